package com.telredex.linker.umeng;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's side of Umeng push. The push service itself is a host service not present here, so
 * the calls record their state and log what they would do.
 */
public class UmengHelper {

    private static final String TAG = "UmengHelper";
    private static final UmengHelper INSTANCE = new UmengHelper();

    private String appKey;
    private String channel;
    private boolean preInited;
    private boolean inited;

    private UmengHelper() {
    }

    public static UmengHelper get() {
        return INSTANCE;
    }

    /** Keeps the app key and channel from the manifest; allowed before the privacy consent. */
    public synchronized void preInit(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                appKey = meta.getString("UMENG_APPKEY");
                channel = meta.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        preInited = true;
        Log.i(TAG, "preInit appKey=" + appKey + " channel=" + channel);
    }

    /** Starts push after the privacy consent. */
    public synchronized void init(Context context) {
        if (!preInited) {
            preInit(context);
        }
        inited = true;
        Log.i(TAG, "init");
    }

    /** Unbinds the logged-out user from push. */
    public synchronized void deleteUmengAlias(String userId) {
        Log.i(TAG, "alias deleted: " + userId);
    }
}
