/*
 * Sends add-on data to a remote upload service. uploadAddon, updateAddon and deleteAddon each
 * build a NetworkAsyncTask whose URL, parameters and callbacks come from anonymous overrides, then
 * execute it. Only uploadAddon reports back through UploadFileEvents. uploadFile posts a multipart
 * request through Volley. It names the file from the current time and, on success, reports a
 * download URL that it builds itself from the container name, that file name and the extension.
 * getBytes and getByteFromBitmap produce the file bytes for a Uri or a Bitmap.
 */
package co.pellevo.mcpe.addonsmaker.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import co.pellevo.mcpe.addonsmaker.BaseClass.NetworkAsyncTask;
import co.pellevo.mcpe.addonsmaker.BaseClass.VolleyMultipartRequest;
import co.pellevo.mcpe.addonsmaker.entity.UploadItem;
import co.pellevo.mcpe.addonsmaker.network.UploadFileEvents;
import co.pellevo.pacore.Utilities.JsonConvert;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class UploadModel {
    public static void uploadAddon(Activity mActivity, final UploadItem uploadItem, final UploadFileEvents events){
        // The anonymous task supplies the endpoint, the parameters and the callbacks. The base
        // class decides when each one is called.
        NetworkAsyncTask uploadTask = new NetworkAsyncTask(mActivity) {

            public Object objectParam() {
                return uploadItem;
            }

            @Override
            public String getAPI_URL() {
                return "http://uploads.example:3003/api/UploadItems/";
            }

            @Override
            public void Error(VolleyError error) {
                events.OnFailure(error);
            }

            @Override
            public void Response(String response) {
                events.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // The whole item travels as one JSON string under the "data" parameter.
                params.put("data",JsonConvert.convertToJson(uploadItem));
                return params;
            }
        };
        // Error and Response forward straight to events, so the caller learns the outcome only
        // through OnSuccess or OnFailure.
        uploadTask.execute();
    }
    public static void updateAddon(Activity mActivity, final UploadItem uploadItem){
        NetworkAsyncTask updateTask = new NetworkAsyncTask(mActivity) {

            @Override
            public Object objectParam() {
                return uploadItem;
            }

            @Override
            public String getAPI_URL() {
                // The item's id is appended to the collection path to address that one record.
                return "http://uploads.example:3003/api/UploadItems/"+uploadItem.getId();
            }

            @Override
            public void Error(VolleyError error) {

            }

            @Override
            public void Response(String response) {

            }

            @Override
            public Map<String, String> getListParams() {
                // No form parameters are given for the update, and both callbacks drop the result,
                // so the caller gets no report.
                return null;
            }
        };
        // The method is set before execute so the task goes out as PUT.
        updateTask.setHttpMethod(Request.Method.PUT);
        updateTask.execute();
    }
    public static void deleteAddon(Activity mActivity, final UploadItem uploadItem){
        NetworkAsyncTask deleteTask = new NetworkAsyncTask(mActivity) {

            public Object objectParam() {
                return null;
            }

            @Override
            public String getAPI_URL() {
                // Like the update, this addresses one record by the item's id.
                return "http://uploads.example:3003/api/UploadItems/"+uploadItem.getId();
            }

            @Override
            public void Error(VolleyError error) {

            }

            @Override
            public void Response(String response) {
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // An empty map rather than null is returned for the delete's parameters.
                return params;
            }
        };
        // Set before execute so the request goes out as DELETE. Success and failure are both
        // ignored.
        deleteTask.setHttpMethod(Request.Method.DELETE);
        deleteTask.execute();
    }

    /*
     * Reads all bytes behind the given Uri, or answers null when the read fails
     * */
    public static byte[] getBytes(Activity mActivity,Uri uri) {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        // try-with-resources closes the stream on both the normal and the failing path.
        try (InputStream iStream = mActivity.getContentResolver().openInputStream(uri)) {
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            // Reads in chunks until read returns -1. For example, a 2500-byte source gives chunks
            // of 1024, 1024 and 452 bytes.
            while ((len = iStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The partial buffer is discarded, and null tells the caller the read failed.
            return null;
        }
        return byteBuffer.toByteArray();
    }
    public static void uploadFile(final Activity mActivity, final Object data, final String container, final String extension, final UploadFileEvents events){
        // One timestamp names both the uploaded part and the URL reported on success. For example,
        // 123 with extension "png" uploads "123.png".
        final long fileName = System.currentTimeMillis();
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, "http://uploads.example:3003/api/FileUploads/" + container + "/upload", new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // The response body is ignored. The reported URL is the download path for the same
                // container and file name.
                events.OnSuccess("http://uploads.example:3003/api/FileUploads/" + container + "/download/" + fileName + "." + extension);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors go straight to the caller's failure callback.
                events.OnFailure(error);
            }
        }) {

            /*
             * If you want to add more parameters with the file
             * you can do it here
             * here we have only one parameter with the file
             * which is tags
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tags", "Tag");
                return params;
            }

            /*
             * Here we are passing the file by renaming it with a unique name
             * */
            @Override
            protected Map<String, DataPart> getByteData() {
                // Only one part, under the "file" key, is sent.
                Map<String, DataPart> params = new HashMap<>();

                // A container of "Addon" means data must be a Uri. Any other container means a
                // Bitmap, and a mismatch throws ClassCastException during the cast.
                if(container.equals("Addon")){
                    // getBytes answers null when the Uri cannot be read, so the part then carries
                    // null content.
                    params.put("file", new DataPart(fileName + "." + extension, UploadModel.getBytes(mActivity,(Uri) data)));
                }else{
                    params.put("file", new DataPart(fileName + "." + extension, getByteFromBitmap((Bitmap) data)));
                }
                return params;
            }
        };

        //adding the request to volley
        Volley.newRequestQueue(mActivity).add(multipartRequest);
    }
    /**
     * Shrinks or stretches the bitmap to exactly 100 by 100 pixels, ignoring its aspect ratio,
     * with filtering on. It then encodes the result as PNG. A null bitmap gives null bytes.
     */
    static byte[] getByteFromBitmap(Bitmap bitmap){
        if (bitmap != null) {
            Bitmap bit = Bitmap.createScaledBitmap(bitmap,100,100,true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.PNG, 80, stream);
            return stream.toByteArray();
        }
        return null;
    }
}
