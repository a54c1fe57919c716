// Stand-in for EasyHttp (com.zhouyou.http, RxEasyHttp), not served by any registry here: the
// global settings (timeouts, interceptor, common headers and params) and the GET/POST entry points;
// requests go over OkHttp.
package com.zhouyou.http;

import android.app.Application;
import android.util.Log;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private OkHttpClient client;

    private EasyHttp() {
    }

    /** Nothing to prepare: the OkHttp client is built on first use from the settings below. */
    public static void init(Application app) {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request's method, URL and status under the tag. */
    public EasyHttp debug(String tag, boolean isPrintException) {
        // Nothing is logged when isPrintException is false, and true gives only a one-line summary
        // rather than EasyHttp's full request and response logging.
        if (isPrintException) {
            builder.addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(chain.request());
                Log.d(tag, chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        return changed();
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return changed();
    }

    public EasyHttp setReadTimeOut(long millis) {
        builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        return changed();
    }

    public EasyHttp setWriteTimeOut(long millis) {
        builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        return changed();
    }

    public EasyHttp setConnectTimeout(long millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        return changed();
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public EasyHttp addCommonParams(HttpParams params) {
        commonParams.putAll(params);
        return this;
    }

    private synchronized EasyHttp changed() {
        client = null;
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (INSTANCE.client == null) INSTANCE.client = INSTANCE.builder.build();
        return INSTANCE.client;
    }

    public static HttpHeaders getCommonHeaders() {
        return INSTANCE.commonHeaders;
    }

    public static HttpParams getCommonParams() {
        return INSTANCE.commonParams;
    }
}
