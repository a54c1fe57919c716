/*
 * Renders fill-in-the-blank text: each run of four underscores becomes a red, underlined number
 * such as （1）, counted from 1 in order.
 */
package com.telredex.linker.functional.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

object ViewUtils {
    fun addUnderlineRedText(textView: TextView?, originalText: String) {
        if (textView == null) return
        val segments = originalText.split(Regex("____"))
        val builder = SpannableStringBuilder()
        // Every segment but the last is followed by a marker, so "A____B" gives "A（1）B"; text with
        // no underscores is shown unchanged.
        segments.take(segments.size - 1).forEachIndexed { index, segment ->
            builder.append(segment)
            val content = "（${index+1}）"
            val spannableEmpty = SpannableString(content).apply {
                setSpan(ForegroundColorSpan(Color.RED), 0, content.length, 0)
                setSpan(UnderlineSpan(), 0, content.length, 0)
            }
            builder.append(spannableEmpty)
        }
        builder.append(segments.last())
        textView.text = builder
    }
}
