// Stand-in for Umeng's uyumao SDK (com.uyumao.sdk), not served by any registry here: it only keeps the
// switch the app sets.
package com.uyumao.sdk;

import android.content.Context;

public class UYMManager {
    private static boolean ym6Enabled;

    public static void enableYm6(Context context, boolean enable) {
        ym6Enabled = enable;
    }
}
