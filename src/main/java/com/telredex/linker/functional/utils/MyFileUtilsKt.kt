package com.telredex.linker.functional.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build

import com.huantansheng.easyphotos.utils.file.FileUtils
import com.telredex.linker.utils.LogJ

object MyFileUtilsKt {

    /**
     * Declares the exception for Java callers, who must catch it.
     */
    @Throws(Exception::class)
    fun getFilePathByUri(context: Context, uri: Uri?, fileName: String?): String? {
        var path: String? = if (ContentResolver.SCHEME_FILE == uri?.scheme) {
            uri?.path
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri?.toString()
            } else {
                try {
                    FileUtils.getPath(context, uri)
                } catch (e: Exception) {
                    uri?.toString()
                }
            }
        }
        LogJ.w("path:$path")
        //  获取到的路径是content开头时，需要进行特殊处理
        if (path != null && path.startsWith("content://")) {
            //  转为实际文件路径
            path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only this branch uses fileName. The result is the File's path.
                MyUriUtils.uriToFileApiQ(context, uri, fileName).path
            } else {   //  小于Android Q
                PathUtils.getPath(context, uri)
            }
            LogJ.w("path2:$path")
        }
        return path
    }

    fun getMinPath(path: String): String {
        return if (path.startsWith("http")) {
            // Inserts "_MIN" before the last dot, so a path ending in photo.jpg becomes
            // photo_MIN.jpg. The path must contain a dot. Non-http paths are returned unchanged.
            val substring1 = path.substring(0, path.lastIndexOf("."))
            val substring2 = path.substring(path.lastIndexOf("."))
            "${substring1}_MIN${substring2}"
        } else path
    }
}
