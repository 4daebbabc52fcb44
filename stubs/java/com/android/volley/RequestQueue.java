// Small replacement of Volley(Plus)'s API (only the members this app calls), doing real HTTP.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs each added request over HttpURLConnection on a background thread and delivers the result
 * or the error on the main looper. A status of 400 or more counts as an error.
 */
public class RequestQueue {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
    /**
     * Volley's queue runs requests on a fixed pool of four network dispatcher threads; this stub
     * runs each added request on a cached pool of daemon threads, so any number can run at once.
     */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "volley-network");
            t.setDaemon(true);
            return t;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                Response<T> response = null;
                VolleyError error;
                try {
                    NetworkResponse networkResponse = perform(request);
                    if (networkResponse.statusCode >= 400) {
                        error = new VolleyError(networkResponse);
                    } else {
                        response = request.parseNetworkResponse(networkResponse);
                        error = null;
                    }
                } catch (Exception e) {
                    error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
                }
                final Response<T> r = response;
                final VolleyError err = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (err != null) request.deliverError(err);
                        else request.deliverResponse(r.result);
                    }
                });
            }
        });
        return request;
    }

    private static NetworkResponse perform(Request<?> request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // Volley's default retry policy times out after 2.5 seconds and retries once; here the
            // call waits up to 15 seconds to connect and 30 to read, and is never retried.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(METHODS[request.getMethod()]);
            boolean hasBody = request.getMethod() == Request.Method.POST || request.getMethod() == Request.Method.PUT;
            byte[] body = hasBody ? request.getBody() : null;
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.getBodyContentType());
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) data.write(buffer, 0, n);
                in.close();
            }
            return new NetworkResponse(status, data.toByteArray());
        } finally {
            conn.disconnect();
        }
    }
}
