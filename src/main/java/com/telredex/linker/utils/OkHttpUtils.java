/*
 * Sends form POST and query-string GET requests through one shared OkHttp client. Each request
 * carries the bearer token, an escaped User-Agent, a device id, a root flag, the platform and the
 * app version. Callers get the singleton through getInstance, which also caches the version name
 * and stores the Context that getUserAgent reads, so getInstance must run before any request.
 * Replies are read on an OkHttp worker thread and handed to OkHttpCallBackLinener on the main
 * thread through a main-looper Handler. The BASE_URL variants also inspect the JSON code and
 * message before choosing success, failure or a jump to login.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.hjq.toast.ToastUtils;

import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.utils.view.PackageUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    /**
     * Volatile so that the double-checked creation in getInstance shows other threads a fully
     * built instance.
     */
    private static volatile OkHttpUtils sOkHttpUtils;
    private final OkHttpClient mClient;
    /**
     * Bound to the main looper; every listener call is posted through it, so listeners may touch
     * views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the most recent POST and GET call; each new request overwrites its field.
     */
    private Call postCall, getCall;

    /**
     * Last Context passed to getInstance; getUserAgent reads it, so it stays null until
     * getInstance has run.
     */
    private static Context mContext;

    /**
     * Empty until the first successful lookup in getInstance; then reused as versionCode in every
     * form body, query string and header.
     */
    private static String versionName = "";

    private OkHttpUtils() {
        // Connecting may take up to 10 s, and reading and writing up to 20 s each; past that
        // OkHttp calls onFailure.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }


    /**
     * 获取instance单例
     */
    public static OkHttpUtils getInstance(Context context) {
        // The lookup is retried on each call for as long as it keeps returning empty.
        if (TextUtils.isEmpty(versionName)) {
            versionName = PackageUtils.getVersion(context);
        }

        // A set NEWLOGIN flag enters this block and is cleared, but the inner null check keeps any
        // existing instance, so a client is built only on the first call.
        if (null == sOkHttpUtils || AppConst.NEWLOGIN) {
            AppConst.NEWLOGIN = false;
            synchronized (OkHttpUtils.class) {
                if (sOkHttpUtils == null) {
                    sOkHttpUtils = new OkHttpUtils();
                }
            }
        }
        // Written on every call, so the latest caller's Context is the one getUserAgent uses.
        mContext = context;
        return sOkHttpUtils;
    }

    /**
     * @Description: post请求
     * @return: void
     */
    public void doPost(final String url, Map<String, String> params, final OkHttpCallBackLinener callBackLinener) {
        FormBody.Builder body = new FormBody.Builder();
        // Puts appFlag and versionCode into the caller's own map, so the map keeps them
        // afterwards. With null params the body is empty and those values travel only in the
        // headers.
        if (params != null) {
            params.put("appFlag", "android");
            params.put("versionCode", versionName);

            // Fields go into the form body in the map's iteration order.
            for (String key : params.keySet()) {
                body.add(key, params.get(key));
            }
        }
        RequestBody formBody = body.build();
        // Example: url "user/info" is sent to BASE_URL + "user/info". User-Agent is removed before
        // it is added, so only the escaped value is sent.
        Request request = new Request.Builder()
                .post(formBody)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .url(AppConst.BASE_URL + url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag", "android")
                .addHeader("versionCode", versionName)
                .build();
        postCall = mClient.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // onFailure runs on an OkHttp thread, so control moves to the main thread before
                // the network-error toast and the listener call.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("网络错误，请检查网络连接");
                        callBackLinener.failure(e);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                if (null != response & response.isSuccessful()) {
                    // A body can be read only once, so it is read here on the worker thread and
                    // the string is captured for the main-thread runnable.
                    final String json = response.body().string();
                    if (null != callBackLinener) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                int code = JsonUtilsNew.getCodeByJson(json);
                                String errorMsg = JsonUtilsNew.getMessageByJson(json);
                                // Code 1000002 sends the user to login with the server message,
                                // and neither success nor failure is called.
                                if (1000002 == code) {
                                    // 重新登录
                                    LinkerApplication.goToLogin(errorMsg);
                                    return;
                                } else {
                                    // A reply with an empty message counts as a failure with a
                                    // bare Exception. Any non-empty message, whatever the code,
                                    // goes to success with the raw JSON.
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        if (null != callBackLinener)
                                            callBackLinener.failure(new Exception());
                                    } else {
                                        if (null != callBackLinener)
                                            callBackLinener.success(json);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // The non-success branch hands the response to failOnStatus, which closes it
                    // and reports its status.
                    failOnStatus(response, callBackLinener);
                }
            }
        };
        postCall.enqueue(callback);
    }

    /**
     * A non-2xx answer reaches the listener as a failure carrying its status.
     */
    private void failOnStatus(Response response, final OkHttpCallBackLinener callBackLinener) {
        // The status is read before close, since the closed response is released.
        final int status = response.code();
        response.close();
        if (null != callBackLinener) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBackLinener.failure(new IOException("HTTP " + status));
                }
            });
        }
    }

    /**
     * Sends the same request as doPost, but failures are dropped and the reply body is only
     * logged.
     */
    public void doPost(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            params.put("appFlag", "android");
            params.put("versionCode", versionName);
            for (String key : params.keySet()) {
                body.add(key, params.get(key));
            }
        }
        RequestBody formBody = body.build();
        Request request = new Request.Builder()
                .post(formBody)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .url(AppConst.BASE_URL + url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag", "android")
                .addHeader("versionCode", versionName)
                .build();
        postCall = mClient.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // string() reads the whole body and closes it.
                LogUtils.e("doPostUnNeedResponse:" + response.body().string());
            }
        };
        postCall.enqueue(callback);

    }

    /**
     * @Description: post请求，url为完整地址
     * @return: void
     */
    public void doPost1(final String url, Map<String, String> params, final OkHttpCallBackLinener callBackLinener) {
        // Works like doPost, except that url is used as given without BASE_URL and the JSON goes
        // to success without a code or message check.
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            params.put("appFlag", "android");
            params.put("versionCode", versionName);
            for (String key : params.keySet()) {
                body.add(key, params.get(key));
            }
        }
        RequestBody formBody = body.build();
        Request request = new Request.Builder()
                .post(formBody)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag", "android")
                .addHeader("versionCode", versionName)
                .build();
        postCall = mClient.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("网络错误，请检查网络连接");
                        callBackLinener.failure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                if (null != response & response.isSuccessful()) {
                    final String json = response.body().string();
                    if (null != callBackLinener) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBackLinener.success(json);
                            }
                        });
                    }
                } else {
                    failOnStatus(response, callBackLinener);
                }
            }
        };
        postCall.enqueue(callback);
    }

    /**
     * Builds a GET URL from BASE_URL and a ready-made query string, then applies the same code and
     * message rules as doPost.
     */
    public void doGet(String url, String param, final OkHttpCallBackLinener callBack) {
        String get_url;
        if (TextUtils.isEmpty(param)) {
            // Example: url "user/info" with param "id=5" gives BASE_URL +
            // "user/info?id=5&appFlag=android&versionCode=" + versionName. With an empty param,
            // appFlag follows the "?" directly. param is concatenated as is and is not encoded
            // here.
            get_url = AppConst.BASE_URL + url + "?appFlag=android&versionCode=" + versionName;
        } else {
            get_url = AppConst.BASE_URL + url + "?" + param + "&appFlag=android&versionCode=" + versionName;
        }

        Request request = new Request.Builder().get()
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .url(get_url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag", "android")
                .addHeader("versionCode", versionName)
                .build();
        getCall = mClient.newCall(request);
        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("网络错误，请检查网络连接");
                        callBack.failure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // Unlike doPost, the body is read for every status, so error replies also go
                // through the code and message check below.
                final String json = response.body().string();
                if (null != response) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            int code = JsonUtilsNew.getCodeByJson(json);
                            String errorMsg = JsonUtilsNew.getMessageByJson(json);
                            if (1000002 == code) {
                                // 重新登录
                                LinkerApplication.goToLogin(errorMsg);
                                return;
                            } else {
                                if (TextUtils.isEmpty(errorMsg)) {
                                    if (null != callBack)
                                        callBack.failure(new Exception());
                                } else {
                                    if (null != callBack)
                                        callBack.success(json);
                                }
                            }
                        }
                    });
                }
            }
        };
        getCall.enqueue(callback);
    }

    /**
     * Uses url as a full address and always appends param after "?", so an empty param yields
     * "?&appFlag=...". No method is set, so the builder's default GET is used. Any reply body,
     * whatever its status, goes to success.
     */
    public void doGet1(String url, String param, final OkHttpCallBackLinener callBack) {
        Request request = new Request.Builder()
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .url(url + "?" + param + "&appFlag=android&versionCode=" + versionName)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag", "android")
                .addHeader("versionCode", versionName)
                .build();
        getCall = mClient.newCall(request);
        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("网络错误，请检查网络连接");
                        callBack.failure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                final String json = response.body().string();
                if (null != response) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.success(json);
                        }
                    });
                }
            }
        };
        getCall.enqueue(callback);
    }

    /**
     * 默认User-Agent，非可打印ASCII字符转义为\\uXXXX
     */
    public static String getUserAgent() {
        String userAgent = "";
        try {
            // getDefaultUserAgent needs a Context; if it throws, the JVM http.agent property is
            // used instead.
            userAgent = WebSettings.getDefaultUserAgent(mContext);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * @Desc post回调
     */
    public interface OkHttpCallBackLinener {

        /**
         * Called on the main thread with OkHttp's IOException, an "HTTP <status>" IOException, or
         * a bare Exception when the server message is empty.
         */
        void failure(Exception e);

        /**
         * Receives the raw response body text, on the main thread.
         */
        void success(String result);
    }
}
