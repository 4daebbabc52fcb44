package co.pellevo.mcpe.addonsmaker.Service.Interface;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * dismissProgressDialog takes no argument, so an implementation must keep the dialog it last
 * showed in order to close it.
 */
public interface IDialogService {
    /**
     * Show progress dialog
     */
    ProgressDialog showProgressDialog(Context context);

    /**
     * Show loading dialog
     */
    ProgressDialog showLoadingDialog(Context context);

    /**
     * Show connection error dialog
     */
    AlertDialog showDialogConnectError(Context context);

    /**
     * Dismiss progress dialog
     */
    void dismissProgressDialog();
}
