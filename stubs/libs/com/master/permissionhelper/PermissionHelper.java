// Stand-in for PermissionHelper (com.master.permissionhelper), not served by any registry here: asks
// the system for the permissions not yet granted and reports the outcome to the callback.
package com.master.permissionhelper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Results reach the callback only if the activity passes its onRequestPermissionsResult on to this
 * helper, with the request code given to the constructor. When every permission is already held,
 * request calls onPermissionGranted at once and asks the system nothing.
 */
public class PermissionHelper {
    public interface PermissionCallback {
        void onPermissionGranted();

        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }

    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public void request(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) return;
        List<String> granted = new ArrayList<>();
        boolean deniedBySystem = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
            else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) deniedBySystem = true;
        }
        if (granted.size() == permissions.length && permissions.length > 0) {
            callback.onPermissionGranted();
        } else {
            if (!granted.isEmpty()) callback.onIndividualPermissionGranted(granted.toArray(new String[0]));
            if (deniedBySystem) callback.onPermissionDeniedBySystem();
            else callback.onPermissionDenied();
        }
    }
}
