// Stand-in for Umeng common/analytics (com.umeng.umsdk:common 9.5.6 + asms), served but unusable here: its
// classes are Java 7 bytecode without stack map frames, so the JVM's verifier rejects them (VerifyError) under
// Robolectric, and once running it reports to Umeng's servers.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {
    /** True in the app's main process, whose name is the package name. */
    public static boolean isMainProgress(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
