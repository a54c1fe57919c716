package com.telredex.linker.functional.utils

import java.io.File

/**
 * Sizes of files and folders in bytes.
 */
object CacheUtil {
    fun getFileSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFileSize(it) } ?: 0
    }
}
