/*
 * Binds the options of one question, either as selectable rows or, when the subject type is 4, as
 * text inputs whose typing is written back into each BankOptionsBean. The type is one adapter-wide
 * field read at bind time, so it must be set before data is bound, and changing it later needs a
 * rebind. Typed text goes into userAnswer and sets userSelect, the same flag the selectable branch
 * reads to show its tick.
 */
package com.telredex.linker.functional.exam.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.exam.bean.BankOptionsBean

class ExamAdapter :
    BaseQuickAdapter<BankOptionsBean, BaseViewHolder>(R.layout.item_exam_option) {
    private var subjectType = 1

    fun setSubjectType(subjectType: Int) {
        this.subjectType = subjectType
    }

    override fun convert(holder: BaseViewHolder, item: BankOptionsBean) {
        if (subjectType == 4) {
            val editText = holder.getView<EditText>(R.id.et_option)
            (editText.getTag(R.id.et_option) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            holder.setGone(R.id.ll_option, true)
                .setGone(R.id.ll_et, false)
                .setText(R.id.tv_option_no, "${item.optionNo.toIntOrNull() ?: 1}.")
                .setText(R.id.et_option, item.userAnswer ?:"")

            editText.hint = "请输入（${item.optionNo.toIntOrNull() ?: 1}）答案"

            // 创建 TextWatcher，仅在获得焦点时挂载
            val watcher = MyTextWatcher(item)
            editText.setTag(R.id.et_option, watcher)
            // The watcher is attached only while the field has focus, so setting text during
            // binding never writes back. This check covers a view that is rebound while it already
            // has focus.
            if (editText.hasFocus()) {
                editText.addTextChangedListener(watcher)
            }
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    editText.addTextChangedListener(watcher)
                } else {
                    editText.removeTextChangedListener(watcher)
                }
            }
        } else {
            holder.setText(R.id.tv_content, "${item.optionNo}.${item.optionContent ?: ""}")
                .setGone(R.id.ll_option, false)
                .setGone(R.id.ll_et, true)
                .setGone(R.id.iv_duigou, item.userSelect != 1)
                .setBackgroundResource(
                    R.id.ll_option,
                    if (item.userSelect == 1) R.drawable.bg_qianlvdi_8dp else R.drawable.bg_qianhuidi_8dp
                )
        }
    }
    // 自定义 TextWatcher 类以持有引用
    class MyTextWatcher(val item: BankOptionsBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            item.userAnswer = s.toString()
            // An empty answer sets userSelect to 0, so clearing the field un-marks the option.
            item.userSelect = if (s.toString().isNotEmpty()) 1 else 0
        }
    }
}
