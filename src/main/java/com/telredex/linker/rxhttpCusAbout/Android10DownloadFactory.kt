/*
 * Chooses where a download is written. On Android 10 (API 29) and later it inserts a row into
 * MediaStore Downloads under the public Download folder. Below that, or if the insert returns
 * null, it uses a file named fileName in the app's external Download folder, or in internal files
 * when external storage is absent.
 */
package com.telredex.linker.rxhttpCusAbout

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import okhttp3.Response
import rxhttp.wrapper.callback.UriFactory
import java.io.File

/**
 * 下载到 Download 目录：Android 10 及以上经 MediaStore，以下用应用的外部下载目录
 */
class Android10DownloadFactory(context: Context, private val fileName: String) : UriFactory(context) {

    override fun insert(response: Response): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                // RELATIVE_PATH exists only from API 29, which is why it is set inside the version
                // check.
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)?.let { return it }
        }
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal files.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        return Uri.fromFile(File(dir, fileName))
    }
}
