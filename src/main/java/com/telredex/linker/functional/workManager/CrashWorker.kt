/*
 * Uploads a crash report in the background. doWork reads the errorLog string from the work input,
 * pairs it with the app version, and posts both as a form carrying the bearer token. The request
 * runs synchronously inside doWork, a success response is logged, failures are ignored, and the
 * job always reports success, so WorkManager never retries it.
 */
package com.telredex.linker.functional.workManager

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.view.PackageUtils

import io.reactivex.Observable

import rxhttp.RxHttp

class CrashWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {


    @SuppressLint("CheckResult")
    override fun doWork(): Result {

        val errorLog = inputData.getString("errorLog")


        val map: MutableMap<String, String> = HashMap()

        // A missing errorLog input is sent as an empty string instead of leaving the field out.
        map["errorLog"] = errorLog ?: ""
        val version = PackageUtils.getVersion(LinkerApplication.getInstance())
        map["version"] = version

        val observable: Observable<String> =
            RxHttp.postForm("https://crash-log.example/linker/api/log/logStorage")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .setSync()
                .asString()
        // The error consumer does nothing, so a failed upload leaves no trace and does not change
        // the returned Result.
        observable.subscribe({ s: String? -> LogJ.w("上传崩溃的异常成功:$s") }) {t ->
        }

        return Result.success()
    }
}
