/*
 * OkHttp interceptor that passes each request through unchanged and, when the response body
 * contains code 1000002, sends the user to login before returning the response.
 */
package com.telredex.linker.network;

import com.telredex.linker.config.LinkerApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 简单的拦截器 {@link Interceptor}
 * </pre>
 */
public class SimpleInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        System.nanoTime();
        okhttp3.Response response = chain.proceed(request);
        System.nanoTime();
        // peekBody reads up to 1 MiB without consuming the body, so downstream code can still read
        // it; a match beyond that limit is not seen.
        String json1 = response.peekBody(1024 * 1024).string();
        // session expired: send the user back to login
        if (json1.contains("\"code\":1000002") ) {
            LinkerApplication.goToLogin("您的会话已过期");
        }
        return response;
    }

}
