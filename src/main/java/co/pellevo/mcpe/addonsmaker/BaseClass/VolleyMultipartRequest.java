package co.pellevo.mcpe.addonsmaker.BaseClass;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends getParams() as text fields and getByteData() as file fields of one multipart/form-data
 * body. The listener gets the raw answer.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private final String boundary = "----AddonsMaker" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** File fields by field name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n" + e.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> e : data.entrySet()) {
                    DataPart part = e.getValue();
                    if (part.content == null)
                        throw new AuthFailureError(new IOException("No content for " + part.fileName));
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + part.fileName
                            + "\"\r\nContent-Type: " + part.type + "\r\n\r\n");
                    body.write(part.content);
                    write(body, "\r\n");
                }
            }
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            throw new AuthFailureError(e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response);
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** One file field: its file name and bytes, sent as application/octet-stream. */
    public static class DataPart {
        final String fileName;
        final byte[] content;
        final String type = "application/octet-stream";

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }
}
