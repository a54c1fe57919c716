/*
 * Shows and edits multi-choice select rows of the SelectInput view type. convert shows the count
 * of chosen entries or the single entry's name from DataUtils.dealFormDataValue, and hides the
 * arrow and required mark by perm. For editable rows, onClick opens a bottom dialog seeded with
 * the current choices, and its callback writes the new list straight into data.value and updates
 * tv_content, with no activity result or GlobalVar state. Read-only rows with two or more entries
 * open SimpleListActivity instead.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telredex.linker.R
import com.telredex.linker.functional.dialog.SelectSimpleThingBottomDialog
import com.telredex.linker.functional.workflow.DataUtils
import com.telredex.linker.functional.workflow.SimpleListActivity
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.bean.SimpleBean
import java.io.Serializable

class SelectInputItemProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int
        get() = FormTypeEnum.SelectInput.ordinal

    override fun convert(helper: BaseViewHolder, item: FormBean) {
        helper.setGone(R.id.view_divider, item.isHideDivider)
        helper.setText(R.id.tv_title, item.title)
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        // Text and arrow are reset on every bind, since holders are recycled and this row may show
        // an older value.
        tvContent.text = ""
        val drawable = context.resources.getDrawable(R.drawable.icon_right_arrow)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvContent.setCompoundDrawables(null, null, drawable, null)
        // the required mark is hidden unless the field is editable and required
        val isEditRequire = if (item.perm == "E") {
            val formProps = item.props
            formProps != null && !formProps.isRequired
        } else true
        helper.setGone(R.id.tv_require, isEditRequire)
        val datas = DataUtils.dealFormDataValue(item)
        val strRes = "请选择"
        tvContent.hint = item.props?.placeholder ?: strRes
        // Two or more entries show their count, for example "2"; one entry shows its name.
        if (datas.size > 1) {
            tvContent.text = datas.size.toString()
        } else if (datas.size == 1) {
            tvContent.text = datas[0].name
        }

        if (item.perm == "R") {
            // Read-only rows keep the arrow only when a tap will open the list, that is, with two
            // or more entries; an empty one shows "无".
            if (datas.size <= 1) {
                tvContent.setCompoundDrawables(null, null, null, null)
            }
            if (datas.isEmpty()) {
                tvContent.text = "无"
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: FormBean, position: Int) {
        // Captured so the dialog callback can update the text without a new bind.
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        if (data.perm == "E") {
            // The LinkedHashMap keeps the current choices in order, keyed by SimpleBean.value;
            // entries sharing a value collapse to the last one.
            val selectData: MutableMap<String, Any> = LinkedHashMap()
            if (data.value != null && data.value is List<*>) {
                (data.value as List<SimpleBean>).forEach {
                    selectData[it.value] = it
                }
            }
            XPopup.Builder(context)
                .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                .autoFocusEditText(false)
                .asCustom(SelectSimpleThingBottomDialog(context, data, selectData) { bean ->
                    val map: Map<String, SimpleBean> = bean as Map<String, SimpleBean>
                    // An empty result changes neither data.value nor the displayed text.
                    if (map.isNotEmpty()) {
                        val list = mutableListOf<SimpleBean>()
                        map.forEach { (_, u) ->
                            list.add(u)
                        }
                        // The new list follows the map's order, and the text uses the same
                        // count-or-name rule as convert.
                        data.value = list
                        if (list.size > 1) {
                            tvContent.text = list.size.toString()
                        } else if (list.size == 1) {
                            tvContent.text = list[0].name
                        }
                    }
                } as BasePopupView).show()
        } else if (data.perm == "R") {
            val datas = DataUtils.dealFormDataValue(data)
            // The list screen opens only for two or more entries, matching the rows that keep
            // their arrow in convert.
            if (datas.size > 1) {
                context.startActivity(
                    Intent(
                        context,
                        SimpleListActivity::class.java
                    ).putExtra("list", datas as Serializable)
                        .putExtra("title", data.title)
                )
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.item_form_select_input
}
