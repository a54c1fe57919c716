/*
 * Returns the app's own package name, and reads the version name and version code from
 * PackageManager.
 */
package com.telredex.linker.utils.view;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's package name and version.
 */
public class PackageUtils {
    public static String getCurrentPkgName(Context context) {
        return context.getPackageName();
    }

    /**
     * Any lookup failure becomes null. The getters turn that into a null version name and a
     * version code of 0.
     */
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersion(Context context) {
        PackageInfo info = info(context);
        return info == null ? null : info.versionName;
    }

    /**
     * Reads the int versionCode field, which is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }
}
