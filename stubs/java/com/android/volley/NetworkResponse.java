// Small replacement of Volley(Plus)'s API (only the members this app calls), doing real HTTP.
package com.android.volley;

/** Status code and raw body of one HTTP answer. */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
