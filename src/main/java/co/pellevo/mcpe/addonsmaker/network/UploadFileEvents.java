package co.pellevo.mcpe.addonsmaker.network;

import com.android.volley.error.VolleyError;

/**
 * Result of an upload: OnSuccess gets the stored file's URL (or the server's answer), OnFailure the
 * request's error. Both are called on the main thread.
 */
public interface UploadFileEvents {
    void OnSuccess(String url);

    void OnFailure(VolleyError e);
}
