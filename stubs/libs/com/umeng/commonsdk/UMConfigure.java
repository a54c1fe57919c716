// Stand-in for Umeng common/analytics (com.umeng.umsdk:common 9.5.6 + asms), served but unusable here: its
// classes are Java 7 bytecode without stack map frames, so the JVM's verifier rejects them (VerifyError) under
// Robolectric, and once running it reports to Umeng's servers.
package com.umeng.commonsdk;

public class UMConfigure {
    static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
