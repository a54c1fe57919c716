/*
 * Builds the OkHttpClient that ApiRetrofit hands to Retrofit, with a 10 MB disk cache, a cookie
 * jar backed by SharedPreferences and two interceptors. One interceptor stamps every request with
 * a form content type, the current Bearer token, a user agent and a device id. The other marks
 * requests cache-only while offline and rewrites the response Cache-Control so stored replies can
 * be reused offline. The interceptor fields are initialized before the constructor body runs, so
 * the builder can add them.
 */
package com.telredex.linker.api;

import com.telredex.linker.api.persistentcookiejar.PersistentCookieJar;
import com.telredex.linker.api.persistentcookiejar.cache.SetCookieCache;
import com.telredex.linker.api.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.NetUtils;
import com.zhouyou.http.model.HttpHeaders;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseApiRetrofit {

    private final OkHttpClient mClient;
    public OkHttpClient getClient() {
        return mClient;
    }

    /**
     * AppConst.TOKEN is read on every request, so a token set after login applies to later calls
     * without rebuilding the client; the old User-Agent is removed first so only one remains.
     */
    Interceptor REWRITE_HEADER_CONTROL_INTERCEPTOR = (Interceptor.Chain chain) -> {
                Request mRequest = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN).removeHeader("User-Agent")
                        .addHeader("User-Agent", HttpHeaders.getUserAgent()).addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance())).build();

                return chain.proceed(mRequest);
            };

    /**
     * When offline, the outgoing request is marked only-if-cached with zero max-age and a
     * four-week max-stale. The response's Cache-Control is then rewritten according to connectivity at the
     * time the response returns.
     */
    Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = (Interceptor.Chain chain) -> {
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        cacheBuilder.onlyIfCached(); //离线时只使用缓存
        cacheBuilder.maxAge(0, TimeUnit.SECONDS);
        // 60 * 60 * 24 * 28 = 2,419,200 seconds, so an offline request may use a cached response
        // up to 28 days past its expiry.
        cacheBuilder.maxStale(60 * 60 * 24 * 28, TimeUnit.SECONDS);
        CacheControl cacheControl = cacheBuilder.build();
        Request request = chain.request();

        if (!NetUtils.isNetworkAvailable(LinkerApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        // Connectivity is checked again once the response returns, so this branch can differ from
        // the request-side check. When online, max-age=0 makes the stored copy stale at once, so
        // the next online request must revalidate or refetch.
        if (NetUtils.isNetworkAvailable(LinkerApplication.getInstance())) {
            return originalResponse.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", HttpHeaders.getUserAgent())
                    .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                    .header("Cache-Control", "public ,max-age=" + 0)
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", HttpHeaders.getUserAgent())
                    .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                    .build();
        }
    };

    public BaseApiRetrofit() {
        File cacheFile = new File(LinkerApplication.getInstance().getCacheDir(), "response");
        // 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts older entries once the response
        // directory grows past this size.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheFile, cacheSize);
        PersistentCookieJar cookieJar= new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(LinkerApplication.getInstance()));

        // Application interceptors run in the order they were added: the cache rule wraps the
        // header rewrite. Both run before the cache and the cookie jar are consulted. The cache
        // rule also runs as a network interceptor so its response headers reach the cache.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addInterceptor(REWRITE_HEADER_CONTROL_INTERCEPTOR)
                .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .cache(cache)
                .cookieJar(cookieJar)
                .build();
    }

}
