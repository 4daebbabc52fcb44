package co.pellevo.mcpe.addonsmaker.Service.Interface;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Callers share one Volley RequestQueue for network requests instead of creating their own.
 */
public interface IVolleyService {
    /**
     * Use to get Net RequestQueue
     */
    RequestQueue getRequestQueue(Context context);
}
