// Stand-in for the Tencent X5 web core SDK (com.tencent.smtt, com.tencent.tbs:tbssdk): its web core is
// downloaded from the internet at run time, which these machines cannot reach; pages render in the
// system android.webkit.WebView instead.
// WebView calls these from the system web view's own chrome client.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class WebChromeClient {
    public static class FileChooserParams {
        FileChooserParams() {
        }
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        return false;
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onPermissionRequest(PermissionRequest request) {
    }
}
