/*
 * WebView bridge object: when page script calls takePhoto, it starts the system camera so that it
 * saves a picture at filePath. The file is passed to the camera app through a FileProvider whose
 * authority is the package name plus ".provider". The result returns to the host activity's
 * onActivityResult with request code TAKE_PHOTO.
 */
package com.telredex.linker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;

public class JavaScriptMethods {
    private Activity mActivity;
    private WebView mWebView;
    public static final int TAKE_PHOTO = 1000;
    public static String JSINTERFACE = "jsInterface";
    private Context mContext;
    public String filePath = Environment.getExternalStorageDirectory() + File.separator  + "myH5camera" +
            File.separator + "aaa.jpg";

    public JavaScriptMethods(Activity mActivity, Context mContext, WebView webView) {
        this.mActivity = mActivity;
        this.mWebView = webView;
        this.mContext = mContext;
    }

    @JavascriptInterface
    public void takePhoto() {
        Log.d("调用前置摄像头：", "");
        // Every call uses the same fixed path, so each new photo replaces the previous file.
        startCamera(TAKE_PHOTO, filePath);
    }

    private void startCamera(int requestCode, String path) {
        File file = new File(path);
        try {
            // Only the parent folder is created here, since the camera app writes the file itself;
            // any error is printed and the launch still goes ahead.
            if(!file.exists()) {
                file.getParentFile().mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // FileProvider.getUriForFile throws if this path is not covered by the provider's
        // configured paths.
        Uri imageUri = FileProvider.getUriForFile(mContext,mActivity.getPackageName() + ".provider",file);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
