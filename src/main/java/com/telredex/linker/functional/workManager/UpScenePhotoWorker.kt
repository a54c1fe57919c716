/*
 * Uploads one captured photo to the album service in the background. doWork reads the photo path,
 * address, type and coordinates from the input data and starts the chain. upLoadFileToNet
 * compresses the image with Luban, compressing it a second time when AppConst.superCompressPic is
 * set, stamps the address as a watermark and passes the result to upLoadFileToNet2.
 * upLoadFileToNet2 posts it as a multipart form. The outcome goes out on EventBus under the tag
 * "updateAlbum": "update" on success, or the error message on failure.
 */
package com.telredex.linker.functional.workManager

import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.BitmapUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.utils.FileUtils
import io.reactivex.Flowable
import org.simple.eventbus.EventBus
import rxhttp.RxHttp
import rxhttp.wrapper.cahce.CacheMode
import top.zibin.luban.Luban
import java.io.File
import java.util.Locale

class UpScenePhotoWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    // 在这里执行后台任务
    override fun doWork(): Result {
        // All inputs come from the WorkRequest's data. lat and lon fall back to 0.0 when absent,
        // so a missing location is uploaded as 0.0/0.0.
        val picAddress = inputData.getString("picAddress")
        val mapAddress = inputData.getString("mapAddress")
        val type = inputData.getString("type")
        val lat = inputData.getDouble("lat", 0.0)
        val lon = inputData.getDouble("lon", 0.0)
        // A missing or empty path uploads nothing, yet the work still reports success.
        if (!picAddress.isNullOrEmpty()) {
            // doWork always asks for a watermark, and a missing type is sent as "1".
            upLoadFileToNet(true, File(picAddress), mapAddress, lat, lon, type ?: "1")
        }
        return Result.success()
    }

    private fun upLoadFileToNet(
        addWater: Boolean,
        sourceFile: File,
        address: String?,
        lat: Double,
        lon: Double,
        type: String
    ) {
        // Collects the source file and every intermediate file produced along the chain. On a
        // successful upload the list is cleared and FileUtils.deleteTakePhotoAboutFile is called.
        val delFileList: MutableList<File> = ArrayList()
        delFileList.add(sourceFile)
        Flowable.just(sourceFile).map {
            var files = Luban.with(LinkerApplication.getInstance()).load(it)
                .filter { path: String? ->
                    !TextUtils.isEmpty(path) && !path!!.lowercase(
                        Locale.getDefault()
                    ).endsWith(".gif")
                }.get()
            // In super-compress mode the first Luban output is recorded as an intermediate and
            // then fed through Luban again.
            if (AppConst.superCompressPic) {
                delFileList.add(files[0])
                files = Luban.with(LinkerApplication.getInstance()).load(files).get()
            }
            files
        }.subscribe({
            // Only the first compressed file is used, because exactly one source was loaded.
            var file = it[0]
            delFileList.add(file)
            if (addWater) {
                //水印 文件加水印
                val waterFile =
                    BitmapUtils.createWaterMarkUseFileNew(file, address)
                // If watermarking yields null, the compressed file is uploaded without a
                // watermark.
                if (waterFile != null) {
                    delFileList.add(waterFile)
                    file = waterFile
                }
            }
            val infoMap: MutableMap<String, Any> = HashMap()
            if (file != null) {
                infoMap["file"] = file
                infoMap["type"] = type
                infoMap["lat"] = lat
                infoMap["lon"] = lon
                infoMap["actAddress"] = address ?: ""
                upLoadFileToNet2(infoMap, delFileList)
            }
        }, {
            // Compression or watermark errors reach the album listeners as a plain message string.
            EventBus.getDefault().post(it.message.toString(), "updateAlbum")
            LogJ.w("" + it.message)
        })

    }


    /**
     * 上传文件
     */
    fun upLoadFileToNet2(infoMap: Map<String, Any>, delFileList: MutableList<File>) {
        // Both the read and write timeouts are 30000 ms, and the bearer token is read from
        // AppConst at call time.
        RxHttp.postForm(AppConst.BASE_URL + "api/album/albumUpload")
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .readTimeout(30000)
            .writeTimeout(30000)
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN).setSync()
            .addFile("file", infoMap["file"] as File)
            .add("actAddress", infoMap["actAddress"] as String)
            .add("lat", infoMap["lat"] as Double)
            .add("lon", infoMap["lon"] as Double)
            .add("type", infoMap["type"] as String)
            .asBaseBeanList(FileDBean::class.java)
            .subscribe({
                // An empty response list skips the log and the domain update but still signals
                // "update".
                if (it.isNotEmpty()) {
                    val fileDBean = it[0]
                    LogJ.w("上传图片后台返回的地址: " + fileDBean.accessUrl)
                    if (!fileDBean.domain.isNullOrEmpty()) {
                        // Only a non-empty domain replaces the global picture base URL used
                        // elsewhere.
                        AppConst.picBaseUrl = fileDBean.domain
                    }
                }
                EventBus.getDefault().post("update", "updateAlbum")
                delFileList.clear()
                FileUtils.deleteTakePhotoAboutFile()
            }, OnError { error ->
                EventBus.getDefault().post(error.errorMsg, "updateAlbum")
            })
    }

}
