/*
 * Process-wide singleton holding the application Context, a client code, a token provider, a
 * dialog factory and a token blacklist, all reached through static methods. The getters return
 * null until init runs.
 */
package com.telredex.linker.network.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ByContext {

    private static ByContext instance = new ByContext();
    public Context mContext;
    public String clientCode;
    public ByToken byToken;
    public ByDialogInterface byDialog;
    public List<String> tokenBlackList = new ArrayList<>(); // Token黑名单

    private ByContext() {
    }

    public static void init(Context context, String code, ByToken byToken, ByDialogInterface dialogInterface) {
        // A null context makes init a no-op, leaving every earlier value untouched.
        if (context == null) return;
        // Keeping the application context instead of the passed one avoids the singleton holding
        // an Activity.
        instance.mContext = context.getApplicationContext();
        instance.clientCode = code;
        instance.byToken = byToken;
        instance.byDialog = dialogInterface;
    }

    public static void addTokenBlackList(String token) {
        // Duplicates are allowed; each remove call deletes only one occurrence.
        instance.tokenBlackList.add(token);
    }

    public static void removeTokenBlackList(String token) {
        instance.tokenBlackList.remove(token);
    }

    public static List<String> getTokenBlackList() {
        // Returns the live list, so callers' edits change the blacklist directly.
        return instance.tokenBlackList;
    }

    public static Context getContext() {
        return instance.mContext;
    }

    public static String getClient() {
        return instance.clientCode;
    }

    public static ByToken getToken() {
        return instance.byToken;
    }

    public static ByDialogInterface getDialog() {
        return instance.byDialog;
    }

}
