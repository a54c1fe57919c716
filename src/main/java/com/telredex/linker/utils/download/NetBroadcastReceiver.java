package com.telredex.linker.utils.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports connectivity changes to the screen that registered it, when that screen is a NetEvevt:
 * -1 no network, 0 mobile, 1 wifi.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && context instanceof NetEvevt) {
            ((NetEvevt) context).onNetChange(getNetState(context));
        }
    }

    @SuppressWarnings("deprecation")
    private static int getNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
