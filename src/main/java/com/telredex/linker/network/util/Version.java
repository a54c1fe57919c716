/*
 * Reads this app's own version code from the package manager, returning 0 if the lookup throws.
 */
package com.telredex.linker.network.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's version code, sent with signed requests.
 */
public class Version {

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers cannot tell this failure value from a real version code of 0.
            return 0;
        }
    }
}
