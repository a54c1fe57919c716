/*
 * Derives the path of a reduced image variant by inserting _MIN before the extension of http
 * paths.
 */
package com.telredex.linker.utils

/**
 * 此文件专门处理图片 绑定数据路径层的方法
 * 如处理路径 MIN
 */
object MyFileUtilsKt {

    /**
     * 字符串处理之拼接MIN
     */
    fun getMinPath(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        var minImageUrl = path
        // ".../a.jpg" becomes ".../a_MIN.jpg"; other paths return unchanged.
        if (path.startsWith("http")) {
            val left = path.substring(0, path.lastIndexOf("."))
            val right = path.substring(path.lastIndexOf("."))
            minImageUrl = "${left}_MIN${right}"
        }
        return minImageUrl
    }
}
