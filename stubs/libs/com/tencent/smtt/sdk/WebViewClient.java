// Stand-in for the Tencent X5 web core SDK (com.tencent.smtt, com.tencent.tbs:tbssdk): its web core is
// downloaded from the internet at run time, which these machines cannot reach; pages render in the
// system android.webkit.WebView instead.
// WebView calls these from the system web view's own client.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }
}
