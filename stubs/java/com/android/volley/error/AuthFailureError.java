// Small replacement of Volley(Plus)'s API (only the members this app calls), doing real HTTP.
package com.android.volley.error;

/** Declared by Request.getParams and getBody; nothing here throws it. */
public class AuthFailureError extends VolleyError {
    public AuthFailureError(Throwable cause) {
        super(cause);
    }
}
