/*
 * Binds a multi-line TextareaInput form row to a FormBean, with the same length and numeric limits
 * as the single-line text row but multi-line input for plain text. Edits reach item.value through
 * a TextWatcher that is attached when the field gains focus and removed when it loses focus. A new
 * watcher and focus listener are installed on every bind. Rows whose perm is not "E" are disabled
 * and show "无" when empty. Taps and long taps on the row only log the position, and a long tap is
 * reported as handled.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum

class TextareaInputItemProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int get() {
        return FormTypeEnum.TextareaInput.ordinal
    }

    /**
     * Delegates unchanged to the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)

    }

    override val layoutId: Int get() {
        return R.layout.item_form_textarea_input
    }

    override fun convert(helper: BaseViewHolder, item: FormBean) {
        helper.setGone(R.id.tv_require, item.perm != "E" || item.props?.isRequired == false)

        helper.setGone(R.id.view_divider, item.isHideDivider)
        val etContent = helper.getView<EditText>(R.id.et_content)
        helper.setText(R.id.tv_title, item.title ?: "")

        etContent.hint = item.props.placeholder ?: ""
        // Text is set on both branches, so a recycled view never keeps the previous item's text.
        if(item.value is String){
            etContent.setText(item.value as String)
        } else {
            etContent.setText("")
        }

        if(item.perm == "E") {
            etContent.isEnabled = true

            // The adjustments below go through this props object, so changed limits persist on the
            // bean for later binds.
            val props = item.props

            helper.setText(R.id.tv_title, item.title ?: "")
            // 最大位数不能小于小数点精度
            if(props.maxlength - props.precision < 0 && props.precision > 0){
                props.setMaxlength(props.precision.toString())
            }
            // 如果输入的位数为0
            if (props.maxlength == 0) {
                props.setMaxlength("1")
            }

            // Copied after the adjustments so the watcher checks against the final limits.
            val _maxlength = props.maxlength
            val _precision = props.precision

            // 最大输入多少个字符
            etContent.filters = arrayOf(InputFilter.LengthFilter( props.maxlength ))
            // 浮点型 输入限制
            if (props.comType == 1 && props.precision > 0) {
                etContent.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER

            } else if (props.comType == 1) {
                // 整型
                etContent.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                // Plain text rows accept line breaks through the multi-line flag.
                etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }

            val contentTextWatcher = object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                    var sStr = s.toString()
                    // This check reads props each time the text changes, while the length and
                    // precision limits use the values captured at bind time.
                    if (props.comType == 1 && props.precision > 0) {


                        // Example: with maxlength 4, 12345 is cut to 1234. Deleting from s makes
                        // afterTextChanged run again.
                        if(sStr.length > _maxlength && s != null){
                            s.delete(_maxlength, sStr.length)
                        }

                        val dotIndex: Int = sStr.indexOf(".")
                        if (dotIndex >= 0) {
                            // 小数点的精确位数
                            val digit2 = sStr.length - dotIndex - 1
                            if (digit2 > _precision && s != null) {
                                // Example: precision 1 and text 2.75 give dotIndex 1 and digit2 2,
                                // so deletion starts at index 3, leaving 2.7.
                                s.delete(dotIndex + _precision + 1, sStr.length)
                            }
                        }

                        if(s != null){
                            // A trailing dot is left out of the stored value only; for example,
                            // the text 8. stores 8.
                            if (dotIndex >= 0 && dotIndex == s.length - 1) {
                                item.value = s.subSequence(0, dotIndex).toString()
                            } else {
                                item.value = s.toString()
                            }
                        }
                    } else {
                        // Text rows, and numeric rows without a precision, store the raw text.
                        item.value = s.toString()
                    }
                }

            }

            // The watcher is active only while the field is focused, so text set programmatically
            // at other times is not written to item.value.
            etContent.onFocusChangeListener =  View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    etContent.addTextChangedListener(contentTextWatcher)
                } else {
                    etContent.removeTextChangedListener(contentTextWatcher)
                }
            }
        }else{
            // Rows that cannot be edited are disabled and show "无" in place of empty text.
            etContent.isEnabled = false
            if (etContent.text.isEmpty()) {
                etContent.setText("无")
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: FormBean, position: Int) {
        Log.w("devlog", "onClick: $position")
    }

    override fun onLongClick(helper: BaseViewHolder, view: View, data: FormBean, position: Int): Boolean {
        Log.w("devlog", "Long Click: $position")

        // Returning true marks the long click as handled.
        return true
    }

}
