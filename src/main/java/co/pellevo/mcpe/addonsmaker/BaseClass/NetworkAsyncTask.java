package co.pellevo.mcpe.addonsmaker.BaseClass;

import android.app.Activity;
import android.app.ProgressDialog;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IDialogService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IVolleyService;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.inject.Inject;

/**
 * One REST call to getAPI_URL() through the app's request queue. A non-null objectParam() is sent
 * as the JSON body, otherwise getListParams() as form fields. Response and Error run on the main
 * thread. The method is POST unless set; the loading and error alerts are off unless set.
 */
public abstract class NetworkAsyncTask {
    @Inject
    IVolleyService volleyService;
    @Inject
    IDialogService dialogService;

    private final Activity activity;
    private int httpMethod = Request.Method.POST;
    private boolean loadingAlert;
    private boolean errorAlert;

    public NetworkAsyncTask(Activity activity) {
        this.activity = activity;
        Application.getInstance().getGeneralComponent().Inject(this);
    }

    public abstract void Response(String response);

    public abstract void Error(VolleyError error);

    public abstract Object objectParam();

    public abstract Map<String, String> getListParams();

    public abstract String getAPI_URL();

    /** One of Request.Method's values. */
    public void setHttpMethod(int httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setLoadingAlert(boolean loadingAlert) {
        this.loadingAlert = loadingAlert;
    }

    public void setErrorAlert(boolean errorAlert) {
        this.errorAlert = errorAlert;
    }

    public void execute() {
        final ProgressDialog loading = loadingAlert ? dialogService.showLoadingDialog(activity) : null;
        StringRequest request = new StringRequest(httpMethod, getAPI_URL(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (loading != null) loading.dismiss();
                Response(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loading != null) loading.dismiss();
                if (errorAlert) dialogService.showDialogConnectError(activity);
                Error(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return getListParams();
            }

            @Override
            public String getBodyContentType() {
                return objectParam() != null ? "application/json; charset=UTF-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                Object body = objectParam();
                return body == null ? super.getBody() : JsonConvert.convertToJson(body).getBytes(StandardCharsets.UTF_8);
            }
        };
        volleyService.getRequestQueue(activity).add(request);
    }
}
