/*
 * permissionHelper checks both storage permissions; when all are held it marks itself done and
 * runs the callback at once, otherwise it asks for them under REQUEST_STORAGE. The activity must
 * forward its permission result to the returned helper. onRequestPermissionsResult handles only
 * the first result with that code: it removes itself from MainActivity.mPermissionHelpers and runs
 * the callback only if every result is granted.
 */
package co.pellevo.mcpe.addonsmaker.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import co.pellevo.mcpe.addonsmaker.MainActivity;

/**
 * Runs a callback once a permission is held: at once when it already is, otherwise after the user
 * grants it. The activity hands its permission results to onRequestPermissionsResult.
 */
public class PermissionHelper {
    public static final int REQUEST_STORAGE = 1001;

    public interface PermissionAffirmativeCallback {
        void onPermissionConfirmed();
    }

    private final String[] permissions;
    private final PermissionAffirmativeCallback callback;
    private boolean done;

    private PermissionHelper(String[] permissions, PermissionAffirmativeCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }

    /**
     * type is not read; both storage permissions are always checked.
     */
    public static PermissionHelper permissionHelper(String type, Activity activity, PermissionAffirmativeCallback callback) {
        // STORAGE is the only type.
        PermissionHelper helper = new PermissionHelper(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
        boolean held = true;
        // &= keeps held true only if every permission is granted: write granted but read denied
        // gives false and a request.
        for (String permission : helper.permissions)
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (held) {
            // Marks the helper finished, so a later result with the same code cannot run the
            // callback a second time.
            helper.done = true;
            callback.onPermissionConfirmed();
        } else {
            ActivityCompat.requestPermissions(activity, helper.permissions, REQUEST_STORAGE);
        }
        return helper;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (done || requestCode != REQUEST_STORAGE)
            return;
        // Set before the grant checks, so a denied answer also ends this helper.
        done = true;
        MainActivity.mPermissionHelpers.remove(this);
        for (int result : grantResults)
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        // An empty result array, which Android delivers when the request is interrupted, runs
        // nothing.
        if (grantResults.length > 0)
            callback.onPermissionConfirmed();
    }
}
