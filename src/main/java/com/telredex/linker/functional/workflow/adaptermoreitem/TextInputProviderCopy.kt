/*
 * Binds the same TextInput row type and layout as TextInputProvider, but passes edits into
 * item.value in a different way. Decimal rows use the shared addDecimalLimitTextWatcher extension.
 * Integer and text rows subscribe to an RxBinding text stream. That subscription is stored as a
 * tag on the EditText and disposed at the start of the next bind, so a recycled view stops writing
 * into the previous item. Rows whose perm is not "E" are disabled and show "无" when empty.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.textChanges
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.utils.addDecimalLimitTextWatcher
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.utils.CreateTimeUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class TextInputProviderCopy: BaseItemProvider<FormBean>() {
    override val itemViewType: Int get() {
        return FormTypeEnum.TextInput.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_form_text_input
    }

    override fun convert(helper: BaseViewHolder, item: FormBean) {
        helper.setGone(R.id.tv_require, item.perm != "E" || item.props?.isRequired == false)
        helper.setGone(R.id.view_divider, item.isHideDivider)
        var etContent = helper.getView<EditText>(R.id.et_content)
        (etContent.getTag(R.id.et_content) as? Disposable)?.dispose()
        helper.setText(R.id.tv_title, item.title ?: "")
        etContent.hint = item.props.placeholder ?: ""

        // Text is set on both branches, so a recycled view never keeps stale content.
        if(item.value is String){
            etContent.setText(item.value as String)
        } else {
            etContent.setText("")
        }

        if(item.perm == "E"){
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
                    // Example: maxlength 2 with precision 3 becomes 3.
                    this.setMaxlength(precision.toString())
                }

                // 如果输入的位数为0
                if (this.maxlength == 0) {
                    this.setMaxlength("1")
                }



                // 最大输入多少个字符
                etContent.filters = arrayOf(InputFilter.LengthFilter(this.maxlength))

                // 浮点型 输入限制
                if (this.comType == 1 && this.precision > 0) {
                    etContent.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                    // This branch stores no new Disposable tag, so the dispose at the top of
                    // convert has nothing new to cancel for it.
                    etContent.addDecimalLimitTextWatcher(this@with.maxlength, this@with.precision, item)
                } else {

                    if (this.comType == 1) {
                        // 整型
                        etContent.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        etContent.inputType = InputType.TYPE_CLASS_TEXT
                    }

                    // textChanges emits the current text on subscribe, and skip(1) drops it.
                    // debounce waits for 500 ms without a change, and the trimmed text is then
                    // stored. For example, typing " ab " stores "ab" half a second after the last
                    // keystroke.
                    etContent.setTag(R.id.et_content, etContent.textChanges()
                        .skip(1)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            var sStr = it.toString().trim()
                            item.value = sStr
                        })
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
