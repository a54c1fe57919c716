/*
 * Renders a read-only review of answered questions as sections: String headers become titles, and
 * each BankBean becomes a question with its result. Choice questions get a nested
 * ExamOptionAdapter that colours each option by correctness. Subject type 4 hides that list and
 * instead fills the blanks inside the question text with the user's answers, underlined and
 * coloured. Both branches show the correct-answer line only when answerNoString has text.
 */
package com.telredex.linker.functional.exam.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.exam.bean.BankBean
import com.telredex.linker.functional.exam.bean.BankOptionsBean

class ExamDetailAdapter(data: MutableList<MySection>) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(
        R.layout.item_head_tv_16sp_404040,
        R.layout.item_exam_detail,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: MySection) {
        val obj = item.`object`
        if (obj is BankBean) {
            val tvName = holder.getView<TextView>(R.id.tv_exam_name)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_option)

            if (obj.subjectType != 4) {
                recyclerView.visibility = View.VISIBLE
                tvName.text = "${obj.myExamNo}、${obj.subjectContent}"
                // A new layout manager and option adapter are built on every bind, so a recycled
                // row never keeps the previous question's options.
                recyclerView.layoutManager = LinearLayoutManager(context)
                val adapter = ExamOptionAdapter()
                recyclerView.adapter = adapter
                adapter.setList(obj.bankOptions)
                // A null or empty answerNoString hides the line, and the text is set only when
                // there is something to show.
                holder.setGone(
                    R.id.tv_answer,
                    (obj.answerNoString?.isEmpty() ?: true)
                )
                if (obj.answerNoString.isNullOrEmpty().not()) {
                    holder.setText(
                        R.id.tv_answer,
                        "正确答案：${obj.answerNoString}"
                    )
                }
            } else {
                recyclerView.visibility = View.GONE
                // With null bankOptions nothing in this branch is set, so the row keeps the title
                // and answer line it was last bound with.
                if (obj.bankOptions != null) {
                    addUnderlineRedText(
                        tvName,
                        "${obj.myExamNo}、${obj.subjectContent}",
                        obj.bankOptions ?: listOf()
                    )
                    holder.setGone(
                        R.id.tv_answer,
                        (obj.answerNoString?.isEmpty() ?: true)
                    )
                    if (obj.answerNoString.isNullOrEmpty().not()) {
                        holder.setText(
                            R.id.tv_answer,
                            "正确答案：${obj.answerNoString}"
                        )
                    }
                }
            }

        }
    }

    /**
     * Headers carry their title as a String; any other object leaves the header text as it was.
     */
    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        val obj = item.`object`
        if (obj is String) {
            helper.setText(R.id.tv, obj.toString())
        }
    }

    /**
     * Splits the text on each run of four underscores and joins it back, putting the answer of the
     * option at the same index into each gap. Option i fills blank i, so the list is expected to
     * hold at least as many entries as there are blanks.
     */
    private fun addUnderlineRedText(
        textView: TextView?,
        originalText: String,
        answerList: List<BankOptionsBean>
    ) {
        if (textView == null) return

        // 定义正则表达式，匹配四个下划线
        val regex = Regex(pattern = "____")

        // 分割字符串
        val parts = originalText.split(regex)

        // 准备要显示的文本
        val builder = SpannableStringBuilder()

        // split yields one more part than there are blanks, so the loop runs once per blank and
        // the trailing part is appended after it. For example, "A____B____C" splits into [A, B, C]
        // and fills two blanks.
        for (i in 0 until parts.size - 1) {
            // 添加分割后的普通文本
            builder.append(parts[i])
            // 在下划线位置添加带颜色的下划线答案文本（正确为绿色，错误为红色）
            val user = "${answerList[i].userAnswer ?: "    "} "
            val str = " $user"
            val spannableString = SpannableString(str) // 添加空格以提供间隔
            spannableString.setSpan(
                ForegroundColorSpan(
                    if (answerList[i].isAnswer == 1) Color.parseColor(
                        "#05BA9A"
                    ) else Color.parseColor(
                        "#FE5C5C"
                    )
                ), 0,
                str.length, 0
            )
            // Both spans cover the whole padded string, so the surrounding spaces are underlined
            // and coloured too.
            spannableString.setSpan(UnderlineSpan(), 0, str.length, 0)
            builder.append(spannableString)
        }

        // 添加最后一部分普通文本
        builder.append(parts.last())

        // 设置最终文本到TextView
        textView.text = builder
    }
}
