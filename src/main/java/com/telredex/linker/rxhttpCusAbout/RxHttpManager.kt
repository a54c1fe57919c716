/*
 * Builds the OkHttpClient used by RxHttp, with 10-second connect, read and write timeouts and an
 * interceptor that adds identifying headers to each request. It then registers that client with
 * RxHttp along with a cache folder.
 */
package com.telredex.linker.rxhttpCusAbout

import android.content.Context
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.utils.AndroidUtils
import com.zhouyou.http.model.HttpHeaders
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * RxHttp 的初始化：OkHttpClient（带与 EasyHttp 相同的公共请求头）和缓存目录
 */
object RxHttpManager {
    @JvmStatic
    fun init(context: Context) {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("User-Agent", HttpHeaders.getUserAgent())
                    .header("dId", AndroidUtils.getUniqueID(context))
                    .header("jailbreakFlag", GlobalVar.isRoot.toString())
                    .header("versionCode", LinkerApplication.versionName)
                    .header("appFlag", "android")
                    .build())
            }
            .build()
        // Cache files go to a RxHttpCache folder inside the app's cache directory.
        RxHttpPlugins.init(client).setCache(File(context.cacheDir, "RxHttpCache"))
    }
}
