/*
 * Reports whether a key appears as a case-sensitive substring of the text, or of the string
 * getPinyin2 returns for it.
 */
package com.telredex.linker.functional.utils

object SearchUtils {
    fun isContains(range: String, key: String): Boolean {
        val pinyin2 = TextPinyinUtil.getInstance().getPinyin2(range)//汉字转拼音
        if (range.contains(key) || pinyin2.contains(key)) return true
        return false
    }
}
