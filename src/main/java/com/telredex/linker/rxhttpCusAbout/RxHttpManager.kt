package com.telredex.linker.rxhttpCusAbout

import android.content.Context
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * RxHttp 的初始化：OkHttpClient 和缓存目录
 */
object RxHttpManager {
    @JvmStatic
    fun init(context: Context) {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
        RxHttpPlugins.init(client).setCache(File(context.cacheDir, "RxHttpCache"))
    }
}
