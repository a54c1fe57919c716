/*
 * Renders a DateTime form row as a text line with a right arrow, and on tap opens a wheel time
 * picker whose result goes both into the row's text and into the bound FormBean's value. convert
 * runs on every bind and clears the text before filling it, so a recycled row never keeps the
 * previous item's value. onClick acts only when perm is "E". The pattern in props.format sets both
 * which wheels the picker shows, through DateUtils.parseDateTime, and how the chosen Date is
 * turned back into text.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.utils.DateUtils
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.utils.ViewUtil
import java.text.SimpleDateFormat
import java.util.Locale

class SelectTimeItemProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int get() {
        return FormTypeEnum.DateTime.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.item_form_select_input
    }

    override fun convert(helper: BaseViewHolder, item: FormBean) {
        helper.setGone(R.id.view_divider, item.isHideDivider)
        helper.setText(R.id.tv_title, item.title)
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        // Cleared first so a recycled view shows nothing when item.value is not a String.
        tvContent.text = ""

        tvContent.hint = item.props.placeholder ?: "请选择"

        // 下拉箭头
        val drawable =
            context.resources.getDrawable(R.drawable.icon_right_arrow)
        val drawableWidth: Int = drawable.minimumWidth
        val drawableHeight = drawable.minimumHeight
        // Compound drawables need explicit bounds before setCompoundDrawables will draw them, so
        // the drawable's own minimum size is used.
        drawable.setBounds(0, 0, drawableWidth, drawableHeight)
        tvContent.setCompoundDrawables(null, null, drawable, null)

        if(item.value is String){
            tvContent.text = item.value as String
        }

        // The required marker shows only when perm is "E" and isRequired is not false; any other
        // perm, or isRequired false, hides it.
        helper.setGone(R.id.tv_require, item.perm != "E" || item.props?.isRequired == false)

        // For perm "R" the arrow is removed and an empty value is shown as "无"; other perms that
        // are not "E" keep the arrow and the empty text.
        if (item.perm == "R") {
            tvContent.setCompoundDrawables(null, null, null, null)
            if (tvContent.text.isEmpty()) {
                tvContent.text = "无"
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: FormBean, position: Int) {
        if(data.perm == "E"){
            // The keyboard is hidden before the picker opens; the cast throws if this context is
            // not an Activity.
            ViewUtil.hideSoftInput(view, context as Activity)

            var timeFormat = data.props.format ?: ""
            DateUtils.parseDateTime(timeFormat)

            // The selection listener captures this copy, so it formats with the pattern in effect
            // when the picker was built.
            var finalTimeFormat = timeFormat

            var timePickerBuilder = TimePickerBuilder(context,
                OnTimeSelectListener { date, v ->
                    if (date != null) {
                        // The pattern that chose the wheels also formats the result; for example,
                        // yyyy-MM-dd gives a four-digit year, a month and a day joined by hyphens.
                        val formatter = SimpleDateFormat(finalTimeFormat, Locale.getDefault())
                        helper.setText(R.id.tv_content, formatter.format(date))
                        // The stored value is the formatted string, which is what convert reads
                        // back on the next bind.
                        data.value = formatter.format(date)
                    }
                })

            // parseDateTime turns the pattern into the wheel selection that setType expects.
            timePickerBuilder.setType(DateUtils.parseDateTime(timeFormat))

            // A tap outside dismisses the picker without calling the listener, the wheels wrap
            // around, and each wheel gets a label from year down to second.
            var timePicker =  timePickerBuilder.setOutSideCancelable(true)
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()

            timePicker.show()

        }
    }

}
