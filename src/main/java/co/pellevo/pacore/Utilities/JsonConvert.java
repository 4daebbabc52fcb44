package co.pellevo.pacore.Utilities;

import com.google.gson.Gson;

/** JSON to and from objects with Gson. */
public class JsonConvert {
    private static final Gson gson = new Gson();

    public static String convertToJson(Object object) {
        return gson.toJson(object);
    }

    /** For example getArray(json, UploadItem[].class). */
    public static <T> T getArray(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
