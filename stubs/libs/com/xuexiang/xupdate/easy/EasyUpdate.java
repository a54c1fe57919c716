// Stand-in for XUpdate (com.xuexiang.xupdate), not served by any registry here: asks the app's URL (GET
// with the params in the query, or a form POST) on a background thread, hands the body to the app's
// parser and, when it reports an update, shows a prompt whose 升级 button downloads the package and
// hands the file to the system's installer.
package com.xuexiang.xupdate.easy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EasyUpdate {
    private final Context context;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private boolean isGet = true;
    private IUpdateParser parser;
    private int themeColor;

    private EasyUpdate(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static EasyUpdate create(Context context, String url) {
        return new EasyUpdate(context, url);
    }

    /**
     * The flag is ignored, so checks run on any network, unlike XUpdate, where true limits them to
     * Wi-Fi.
     */
    public EasyUpdate isWifiOnly(boolean b) { return this; }

    public EasyUpdate isGet(boolean b) { isGet = b; return this; }

    public EasyUpdate param(String key, Object value) { params.put(key, value); return this; }

    public EasyUpdate updateParser(IUpdateParser parser) { this.parser = parser; return this; }

    public EasyUpdate promptThemeColor(int color) { themeColor = color; return this; }

    /**
     * This setting and the next two are ignored here, while in XUpdate they style the update
     * dialog's top image, button text color and height.
     */
    public EasyUpdate promptTopResId(int resId) { return this; }

    public EasyUpdate promptButtonTextColor(int color) { return this; }

    public EasyUpdate promptHeightRatio(float ratio) { return this; }

    public void update() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Request request;
                if (isGet) {
                    HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
                    for (Map.Entry<String, Object> e : params.entrySet()) b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    request = new Request.Builder().url(b.build()).build();
                } else {
                    FormBody.Builder b = new FormBody.Builder();
                    for (Map.Entry<String, Object> e : params.entrySet()) b.add(e.getKey(), String.valueOf(e.getValue()));
                    request = new Request.Builder().url(url).post(b.build()).build();
                }
                String body;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    body = response.body() != null ? response.body().string() : "";
                }
                if (parser.isAsyncParser()) {
                    parser.parseJson(body, entity -> main.post(() -> prompt(entity)));
                } else {
                    UpdateEntity entity = parser.parseJson(body);
                    main.post(() -> prompt(entity));
                }
            } catch (Exception ignored) {
                // as the library does, a failed check just shows nothing
            }
        }).start();
    }

    /** Downloads the package into the cache and opens it with the installer; a failed download shows nothing. */
    private void download(String downloadUrl) {
        // No download progress is shown here, unlike XUpdate, which shows progress while the
        // package downloads.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return;
                File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "xupdate");
                dir.mkdirs();
                File apk = new File(dir, downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1));
                try (FileOutputStream out = new FileOutputStream(apk)) {
                    out.write(response.body().bytes());
                }
                main.post(() -> context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION)));
            } catch (Exception ignored) {
                // as the library does without an error listener
            }
        }).start();
    }

    /**
     * A plain AlertDialog takes the place of XUpdate's own prompt, and only the theme color
     * reaches it, by tinting the 升级 button.
     */
    private void prompt(UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate()) return;
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("升级", (d, w) -> download(entity.getDownloadUrl()));
        if (!entity.isForce()) b.setNegativeButton("取消", null);
        AlertDialog dialog = b.show();
        if (themeColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColor);
    }
}
