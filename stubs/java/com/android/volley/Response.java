// Small replacement of Volley(Plus)'s API (only the members this app calls), doing real HTTP.
package com.android.volley;

import com.android.volley.error.VolleyError;

/** A parsed result plus the two callback types requests report through. */
public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;

    private Response(T result) {
        this.result = result;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result);
    }
}
