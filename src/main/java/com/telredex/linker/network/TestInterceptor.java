/*
 * OkHttp interceptor that proceeds with the request, parses up to 1 MiB of the response body, and
 * logs a warning when the parsed meta code equals 0.
 */
package com.telredex.linker.network;

import com.telredex.linker.utils.JsonUtilsNew;
import com.telredex.linker.utils.LogJ;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 简单的拦截器 {@link Interceptor}
 * </pre>
 */
public class TestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Timing starts after the response has arrived, so the logged value covers the body peek
        // and JSON parse.
        long l = System.currentTimeMillis();
        if (JsonUtilsNew.getMetaByJson(response.peekBody(1024 * 1024).string()).getCode() == 0) {
            LogJ.w("耗时："+(System.currentTimeMillis() - l));
        }
        return response;
    }

}
