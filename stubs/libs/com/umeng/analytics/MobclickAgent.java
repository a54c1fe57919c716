// Stand-in for Umeng common/analytics (com.umeng.umsdk:common 9.5.6 + asms), served but unusable here: its
// classes are Java 7 bytecode without stack map frames, so the JVM's verifier rejects them (VerifyError) under
// Robolectric, and once running it reports to Umeng's servers.
// Events are written to the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("MobclickAgent", "event " + eventId + ": " + label);
    }
}
