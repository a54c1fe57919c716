// Stand-in for the Tencent X5 web core SDK (com.tencent.smtt, com.tencent.tbs:tbssdk): its web core is
// downloaded from the internet at run time, which these machines cannot reach; pages render in the
// system android.webkit.WebView instead.
// The system web view is ready at once: initX5Environment reports both steps finished, the view
// successfully, so no core download is asked for; the download and loader settings have nothing to act on.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(true);
    }
}
