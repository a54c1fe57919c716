package com.telredex.linker.functional.utils

/**
 * Pinyin of text for searches by pinyin.
 */
class TextPinyinUtil private constructor() {
    fun getPinyin2(text: String?): String = Cn2Spell.getPinYin(text)

    companion object {
        private val instance = TextPinyinUtil()

        @JvmStatic
        fun getInstance(): TextPinyinUtil = instance
    }
}
