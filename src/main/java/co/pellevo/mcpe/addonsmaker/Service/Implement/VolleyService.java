package co.pellevo.mcpe.addonsmaker.Service.Implement;

import android.content.Context;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IVolleyService;
import co.pellevo.mcpe.addonsmaker.application.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Keeps one RequestQueue for the whole app, made from the Application context on first use, so no
 * Activity is held by it.
 */
public class VolleyService implements IVolleyService {
    private RequestQueue requestQueue;

    public VolleyService() {
    }

    @Override
    public RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(Application.getInstance());
        }
        return requestQueue;
    }
}
