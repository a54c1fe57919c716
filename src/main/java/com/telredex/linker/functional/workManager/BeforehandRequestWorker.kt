/*
 * Fetches the current user's customer list in the background ahead of time. The request uses the
 * NETWORK_SUCCESS_WRITE_CACHE mode, so a successful response fills RxHttp's cache for later reads.
 * doWork starts the request and reports success without inspecting the result.
 */
package com.telredex.linker.functional.workManager

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telredex.linker.config.AppConst
import com.telredex.linker.rxhttpCusAbout.error.OnError

import rxhttp.RxHttp
import rxhttp.wrapper.cahce.CacheMode

/**
 * 类名：提前请求Worker
 */
class BeforehandRequestWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    override fun doWork(): Result {

        requestAbout()
        return Result.success()
    }

    @SuppressLint("CheckResult")
    private fun requestAbout() {

        //请求加载客户列表
        var observable = RxHttp.get("${AppConst.BASE_URL}api/customer/getIndividualList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("userId", AppConst.USER.id)
            .readTimeout(1 * 60 * 1000) //设置读取超时时间
            .writeTimeout(1 * 60 * 1000) //设置写入超时时间
            .setCacheMode(CacheMode.NETWORK_SUCCESS_WRITE_CACHE)
            .asString()

        // Both callbacks are empty, so the body is discarded and errors are swallowed. The only
        // lasting effect is the cache write after a successful network response, and doWork
        // returns success either way.
        observable.subscribe({ s: String? ->}, OnError { e ->})
    }
}
