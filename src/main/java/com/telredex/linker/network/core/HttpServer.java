/*
 * Holds one shared OkHttpClient.Builder with a 15-second connect timeout and 30-second read and
 * write timeouts. It also offers a connectivity check, factories for HttpLoader, and a static map
 * of per-activity progress dialogs that ActivityServer clears when an activity is destroyed.
 * initServer must run before the builder or checkNet is used.
 */
package com.telredex.linker.network.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.PopupWindow;

import com.telredex.linker.network.http.HttpLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The framework's HTTP server: one OkHttp client builder shared by the loaders it hands out.
 */
public class HttpServer implements AppServer {

    /** the progress dialogs and popups of the requests running per activity */
    public static final Map<Activity, List<Object>> ALL_DIALOG = new HashMap<>();

    /**
     * Public and mutable: anything added to this builder affects every client built from it
     * afterwards.
     */
    public OkHttpClient.Builder mHttpClient;
    public boolean isPrintOriginResponse;
    private Context mContext;

    public interface HttpResponse {
        void onSucceed(int code, String json);

        void onFailed(int code, String content);
    }

    @Override
    public void initServer(Context context) {
        mContext = context;
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public boolean checkNet() {
        // Before initServer there is no context, so the check assumes a connection instead of
        // blocking requests.
        if (mContext == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            // A missing connectivity service is treated as offline.
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected, or no active network at all, counts as
        // offline.
        return info != null && info.isConnected();
    }

    public HttpLoader http(Dialog dialog, Activity activity) {
        // The loader takes the activity first and the dialog second, the reverse of this method's
        // parameters.
        return new HttpLoader(activity, dialog);
    }

    public HttpLoader http(PopupWindow popupWindow, String tag, Activity activity) {
        return new HttpLoader(activity, popupWindow);
    }
}
