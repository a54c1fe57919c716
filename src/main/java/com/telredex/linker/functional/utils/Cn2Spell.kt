package com.telredex.linker.functional.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/**
 * Chinese text to pinyin (lower case, no tones); other characters are kept as they are.
 */
object Cn2Spell {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    @JvmStatic
    fun getPinYin(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (c in text) {
            val spells = try {
                PinyinHelper.toHanyuPinyinStringArray(c, format)
            } catch (e: Exception) {
                null
            }
            if (spells.isNullOrEmpty()) sb.append(c) else sb.append(spells[0])
        }
        return sb.toString()
    }
}
