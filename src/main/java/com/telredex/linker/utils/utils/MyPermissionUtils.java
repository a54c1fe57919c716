/*
 * Opens the system details screen for this app's own package. The NEW_TASK flag lets the screen be
 * started from a Context that is not an activity.
 */
package com.telredex.linker.utils.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the app's permission settings.
 */
public class MyPermissionUtils {
    public static void gotoPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
