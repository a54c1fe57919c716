/*
 * Every method opens the same private preferences file through the application context, so any
 * Context can be passed without holding an activity. Single-value writers use apply, which updates
 * memory at once and writes to disk in the background. saveSetData uses commit and reports whether
 * the write succeeded. Readers return the given default when the key is absent.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's key/value settings, kept in one SharedPreferences file.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "linker_config";

    private static SharedPreferences sp(Context context) {
        // The framework caches SharedPreferences by name, so repeated calls reach the same
        // instance and see each other's applied edits.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * A key saved under another type makes the typed getters throw ClassCastException instead of
     * returning the default.
     */
    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntData(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveLongData(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLongData(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static boolean saveSetData(Context context, String key, Set<String> value) {
        // A copy is stored because sets handed to the store must not be changed afterwards. commit
        // blocks until the write reaches disk.
        return sp(context).edit().putStringSet(key, new HashSet<>(value)).commit();
    }

    /** A modifiable copy of the saved set, empty when nothing is saved. */
    public static Set<String> getSetData(Context context, String key) {
        // The set returned by getStringSet must not be modified, so it is wrapped before being
        // handed out.
        return new LinkedHashSet<>(sp(context).getStringSet(key, new HashSet<String>()));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
