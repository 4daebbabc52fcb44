package co.pellevo.mcpe.addonsmaker.BaseClass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IDialogService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IVolleyService;
import co.pellevo.mcpe.addonsmaker.application.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.error.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

/**
 * Downloads getAPI_URL() into the path set by setPathOutput, reporting Progress(total, current) as
 * bytes arrive (total is -1 when the server does not say). Response gets the saved path; an HTTP
 * status of 400 or more or an I/O failure goes to Error. All callbacks run on the main thread.
 */
public abstract class DownloadAsyncTask {
    @Inject
    IVolleyService volleyService;
    @Inject
    IDialogService dialogService;

    private final Activity activity;
    private boolean errorAlert;
    private boolean progressAlert;
    private String pathOutput;

    public DownloadAsyncTask(Activity activity) {
        this.activity = activity;
        Application.getInstance().getGeneralComponent().Inject(this);
    }

    public abstract void Response(String path);

    public abstract String getAPI_URL();

    public abstract void Error(VolleyError error);

    public abstract void Progress(long total, long current);

    public void setErrorAlert(boolean errorAlert) {
        this.errorAlert = errorAlert;
    }

    public void setProgressAlert(boolean progressAlert) {
        this.progressAlert = progressAlert;
    }

    public void setPathOutput(String pathOutput) {
        this.pathOutput = pathOutput;
    }

    @SuppressLint("StaticFieldLeak")
    public void execute() {
        final ProgressDialog progress = progressAlert ? dialogService.showProgressDialog(activity) : null;
        new AsyncTask<String, Long, Object>() {
            @Override
            protected Object doInBackground(String... args) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(args[0]).openConnection();
                    try {
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(30000);
                        int status = conn.getResponseCode();
                        if (status >= 400) return new VolleyError(new NetworkResponse(status, new byte[0]));
                        long total = conn.getContentLength();
                        File file = new File(args[1]);
                        if (file.getParentFile() != null) file.getParentFile().mkdirs();
                        InputStream in = conn.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            publishProgress(total, current);
                        }
                        out.close();
                        in.close();
                        return file.getAbsolutePath();
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    return new VolleyError(e);
                }
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                if (progress != null && values[0] > 0) progress.setProgress((int) (values[1] * 100 / values[0]));
                Progress(values[0], values[1]);
            }

            @Override
            protected void onPostExecute(Object result) {
                if (progress != null) dialogService.dismissProgressDialog();
                if (result instanceof String) {
                    Response((String) result);
                } else {
                    if (errorAlert) dialogService.showDialogConnectError(activity);
                    Error((VolleyError) result);
                }
            }
        }.execute(getAPI_URL(), pathOutput);
    }
}
