/*
 * Builds the app's standard dialogs on the supplied Context: a horizontal progress bar, a
 * connection-error alert and a spinner. Each is shown before it is returned. Only the progress
 * dialog is kept in a field, so dismissProgressDialog closes the most recent one created by
 * showProgressDialog, and a second call to showProgressDialog replaces it.
 */
package co.pellevo.mcpe.addonsmaker.Service.Implement;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IDialogService;

public class DialogService implements IDialogService {
    private ProgressDialog progressDialog;

    public DialogService() {
    }

    @Override
    public ProgressDialog showProgressDialog(Context context) {
        // Not cancellable, with a 0–100 range starting at 0, so callers set progress as a
        // percentage and must close it through dismissProgressDialog.
        progressDialog = new ProgressDialog(context, R.style.DialogCustomTheme);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Connecting...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        try {
            progressDialog.show();
            // Window size, gravity and animation are set after show(). Any exception here is
            // ignored, and the dialog is returned as it stands.
            progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } catch (Exception e) {
        }
        return progressDialog;
    }

    @Override
    public void dismissProgressDialog() {
        // Safe to call before any progress dialog exists or after it has already closed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public AlertDialog showDialogConnectError(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogCustomTheme);
        builder.setCancelable(false);
        builder.setTitle("Connect to server fail !");
        builder.setMessage("Please try again!");
        // A null listener means the button only dismisses the dialog; any retry is left to the
        // caller.
        builder.setPositiveButton("Try again", null);
        AlertDialog dialog = builder.create();
        try {
            dialog.show();
            // getButton returns the button only once the dialog has been shown. The cast below
            // expects LinearLayout params; if it fails, the catch skips the centering.
            Button btPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btPositive.getLayoutParams();
            params.gravity = Gravity.CENTER;
            btPositive.setGravity(Gravity.CENTER);
            btPositive.setLayoutParams(params);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override
    public ProgressDialog showLoadingDialog(Context context) {
        // Kept in a local variable rather than the field, so dismissProgressDialog never closes
        // it; the caller must dismiss the returned dialog.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Waiting ...");
        progressDialog.show();
        return progressDialog;
    }
}
