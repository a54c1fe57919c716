package com.telredex.linker.catchCrash.demo.support;

import android.content.Context;
import android.content.Intent;

import com.telredex.linker.BuildConfig;

/**
 * In debug builds, opens {@link DebugSafeModeTipActivity} when the app enters safe mode, so the
 * crash logs can be read on the device.
 */
public class DebugSafeModeUI {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showSafeModeUI() {
        if (sContext == null || !BuildConfig.DEBUG) {
            return;
        }
        try {
            Intent intent = new Intent(sContext, DebugSafeModeTipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
