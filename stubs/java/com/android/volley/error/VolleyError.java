// Small replacement of Volley(Plus)'s API (only the members this app calls), doing real HTTP.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

/** A failed request: an HTTP status of 400 or more (networkResponse set) or an I/O failure. */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
