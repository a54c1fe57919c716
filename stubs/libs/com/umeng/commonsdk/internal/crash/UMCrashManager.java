// Stand-in for Umeng common/analytics (com.umeng.umsdk:common 9.5.6 + asms), served but unusable here: its
// classes are Java 7 bytecode without stack map frames, so the JVM's verifier rejects them (VerifyError) under
// Robolectric, and once running it reports to Umeng's servers.
// A reported crash is written to the log.
package com.umeng.commonsdk.internal.crash;

import android.content.Context;
import android.util.Log;

public class UMCrashManager {
    public static void reportCrash(Context context, Throwable t) {
        Log.e("UMCrashManager", "crash reported", t);
    }
}
