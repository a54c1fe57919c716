/*
 * Thin wrappers over android.util.Log. The one-argument forms log under the shared TAG. Every
 * message passes through String.valueOf, so a null message logs as the text null instead of
 * throwing.
 */
package com.telredex.linker.utils;

import android.util.Log;

/**
 * Short logcat output under the tag "LogJ".
 */
public class LogJ {
    private static final String TAG = "LogJ";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
