package com.telredex.linker.utils;

import android.util.Log;

/**
 * Logcat output, written only while LinkerHelper.DEBUG_ON is set.
 */
public class LogJ {
    private static final String TAG = "LogJ";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (LinkerHelper.DEBUG_ON) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (LinkerHelper.DEBUG_ON) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (LinkerHelper.DEBUG_ON) Log.w(tag, String.valueOf(msg));
    }
}
