/*
 * Binds a single-line TextInput form row to a FormBean, filling in the title, the hint and the
 * current value. When perm is "E", it enables editing, with length and numeric limits taken from
 * props. Edits flow back into item.value through a TextWatcher that is attached while the field
 * has focus and removed when focus leaves. For numeric rows with a precision, the watcher also
 * cuts input that passes the maximum length or the allowed number of decimal digits. Rows whose
 * perm is not "E" are disabled and show "无" when empty.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.utils.CreateTimeUtils

class TextInputProvider: BaseItemProvider<FormBean>() {
    override val itemViewType: Int get() {
        return FormTypeEnum.TextInput.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_form_text_input
    }

    override fun convert(helper: BaseViewHolder, item: FormBean) {
        // The marker is hidden unless the row is editable and isRequired is not false.
        helper.setGone(R.id.tv_require, item.perm != "E" || item.props?.isRequired == false)

        helper.setGone(R.id.view_divider, item.isHideDivider)
        var etContent = helper.getView<EditText>(R.id.et_content)
        helper.setText(R.id.tv_title, item.title ?: "")
        // Cleared first so a recycled EditText shows nothing when item.value is not a String.
        etContent.setText("")

        etContent.hint = item.props?.placeholder ?: ""

        if(item.value is String){
            etContent.setText(item.value as String)
        }

        if(item.perm == "E"){
            // An empty FixedTitle field is prefilled with the form name, the user name and today's
            // date joined by hyphens. The same text is stored in item.value, so the bean holds it
            // even if the user never types.
            if(item.name == "FixedTitle"){
                if(etContent.text.isEmpty()){
                    var newFixTitleText = "${GlobalVar.currentFormName ?: ""}-${AppConst.USER.name}-${CreateTimeUtils.getToday2()}"
                    etContent.setText(newFixTitleText)
                    item.value = newFixTitleText
                }

            }

            etContent.isEnabled = true
            with(item.props){
                // 最大位数不能小于小数点精度
                if(maxlength - precision < 0 && this.precision > 0){
                    this.setMaxlength(precision.toString())
                }

                // 如果输入的位数为0
                if (this.maxlength == 0) {
                    this.setMaxlength("1")
                }

                // Copied after the adjustments so the watcher checks against the final limits.
                val _maxlength = maxlength
                val _precision = precision

                // 最大输入多少个字符
                etContent.filters = arrayOf(InputFilter.LengthFilter(this.maxlength))
                // 浮点型 输入限制
                if (this.comType == 1 && this.precision > 0) {
                    etContent.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER

                } else if (this.comType == 1) {
                    // 整型
                    etContent.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    etContent.inputType = InputType.TYPE_CLASS_TEXT
                }

                // A new watcher is built on every bind and closes over this item, so it writes
                // into the bean now shown in the row.
                val contentTextWatcher = object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {

                        var sStr = s.toString()
                        // this@with is item.props.
                        if (this@with.comType == 1 && this@with.precision > 0) {

                            // Example: with maxlength 5, 123456 is cut to 12345. Deleting from s
                            // makes afterTextChanged run again with the shorter text.
                            if(sStr.length > _maxlength && s != null){
                                s.delete(_maxlength, sStr.length)
                            }

                            val dotIndex: Int = sStr.indexOf(".")
                            if (dotIndex >= 0) {
                                // 小数点的精确位数
                                val digit2 = sStr.length - dotIndex - 1
                                if (digit2 > _precision && s != null) {
                                    s.delete(dotIndex + _precision + 1, sStr.length)
                                }
                            }

                            if(s != null){
                                // A trailing dot is left out of the stored value only: the text
                                // 12. keeps showing in the field, but 12 is stored.
                                if (dotIndex >= 0 && dotIndex == s.length - 1) {
                                    // 如果末尾是小数点，去掉最后一个字符
                                    item.value = s.subSequence(0, dotIndex).toString()
                                } else {
                                    item.value = s.toString()
                                }
                            }
                        } else {
                            // Text rows, and numeric rows without a precision, store the raw text
                            // unchanged.
                            item.value = s.toString()
                        }
                    }

                }

                // The focus listener is replaced on every bind. Because the watcher is attached
                // only while the field is focused, setText calls made while it is unfocused do not
                // reach item.value.
                etContent.onFocusChangeListener =
                    OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            etContent.addTextChangedListener(contentTextWatcher)
                        } else {
                            etContent.removeTextChangedListener(contentTextWatcher)
                        }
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


}
