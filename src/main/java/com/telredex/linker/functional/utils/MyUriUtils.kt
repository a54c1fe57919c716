package com.telredex.linker.functional.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Android Q+ content URIs as files: the content is copied into the app's cache.
 */
object MyUriUtils {
    @JvmStatic
    @JvmOverloads
    fun uriToFileApiQ(context: Context?, uri: Uri?, fileName: String? = null): File {
        if (uri == null) return File("")
        val ctx = context
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null || ctx == null) return File(uri.path ?: "")
        val resolver = ctx.contentResolver
        var name = fileName
        if (name.isNullOrEmpty()) {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) name = it.getString(0)?.let { n -> File(n).name }?.takeIf { n -> n != "." && n != ".." }
            }
        }
        if (name.isNullOrEmpty()) name = System.currentTimeMillis().toString()
        val file = File(ctx.externalCacheDir ?: ctx.cacheDir, name!!)
        resolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
