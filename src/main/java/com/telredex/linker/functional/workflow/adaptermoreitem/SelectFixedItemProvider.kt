/*
 * Renders a fixed-option select row with a title, a divider, a required marker and a content
 * TextView. The content shows the single chosen name, or the count when more than one option is
 * chosen. Binding reads the selections through DataUtils.dealFormDataValue. Clicks branch on perm:
 * "E" opens a SelectThing2BottomDialog seeded with the current list and writes the confirmed
 * choice back to item.value as a List<SimpleBean>. "R" opens SimpleListActivity only when there
 * are two or more entries.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telredex.linker.R
import com.telredex.linker.functional.dialog.SelectThing2BottomDialog
import com.telredex.linker.functional.workflow.DataUtils
import com.telredex.linker.functional.workflow.SimpleListActivity
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.bean.SimpleBean
import java.io.Serializable

/**
 * 固定选择器
 */
class SelectFixedItemProvider : BaseItemProvider<FormBean>() {
    override val layoutId: Int
        get() = R.layout.item_form_select_input
    override val itemViewType: Int
        get() = FormTypeEnum.FixedOrg.ordinal

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: FormBean) {
        if (item.isHideDivider)
            helper.setGone(R.id.view_divider, true)
        else {
            helper.setGone(R.id.view_divider, false)
        }
        helper.setText(R.id.tv_title, item.title)
        val et = helper.getView<TextView>(R.id.tv_content)
        // Cleared because the view is recycled; an empty selection would otherwise keep a previous
        // row's text.
        et.text = ""
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws using
        // the bounds already on the drawable.
        val drawable = context.resources.getDrawable(R.drawable.icon_right_arrow)
        val w = drawable.minimumWidth
        val h = drawable.minimumHeight
        drawable.setBounds(0, 0, w, h)
        et.setCompoundDrawables(null, null, drawable, null)

        et.hint = item.props.placeholder ?: "请选择"
        val listData = DataUtils.dealFormDataValue(item)

        // Example: three selections show "3", one shows its name, and none leaves the text empty
        // so the hint is visible.
        if (listData.size > 1) {
            et.text = listData.size.toString()
        } else if (listData.size == 1) {
            val simpleBean = listData[0]
            et.text = simpleBean.name
        }

        // The marker is hidden for non-editable rows and for editable rows whose props are not
        // required; an editable row with null props keeps it visible.
        helper.setGone(
            R.id.tv_require, item.perm == "E" && item.props != null && !item.props.isRequired
                    || item.perm != "E"
        );

        // Read-only rows drop the arrow when there are zero or one entries, matching onClick,
        // which opens the list only for more than one; an empty selection shows "无".
        if (item.perm == "R") {
            if (listData.size <= 1)
                et.setCompoundDrawables(null, null, null, null)
            if (listData.isEmpty())
                et.text = "无"
        }
    }

    // 可编辑时弹出选择框，只读时查看列表
    override fun onClick(helper: BaseViewHolder, view: View, data: FormBean, position: Int) {
        // Captured by the dialog callback so the label updates in place without a rebind.
        val tv = helper.getView<TextView>(R.id.tv_content)
        if (data.perm == "E") {
            // Keyed by SimpleBean.value in insertion order, so entries sharing a value collapse
            // into one and the last entry wins.
            val selects = LinkedHashMap<String, SimpleBean>()
            if (data.value != null) {
                // A non-list value leaves selects empty, so the dialog opens with nothing
                // preselected.
                if (data.value is List<*>) {
                    val tmpData =
                        data.value
                    for (obj in tmpData as List<SimpleBean>) {
                        selects[obj.value] = obj
                    }
                }
            }

            // isDestroyOnDismiss(true), so a new dialog is built on every tap.
            val selectDialog: BasePopupView = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(
                    SelectThing2BottomDialog(
                        context,
                        data,
                        selects
                    ) { o ->
                        val selected = o as Map<*, *>
                        // An empty result is ignored, so confirming with nothing chosen keeps the
                        // previous value and label.
                        if (!selected.isEmpty()) {
                            val list: MutableList<SimpleBean> = ArrayList<SimpleBean>()
                            for ((_, value1) in selected) {
                                val value = value1 as SimpleBean
                                list.add(value)
                            }
                            // Stored in the map's iteration order; the label follows the same
                            // count-or-name rule as convert.
                            data.value = list
                            if (list.size > 1) {
                                tv.text = list.size.toString()
                            } else if (list.size == 1) {
                                tv.text = list[0].name
                            }
                        }
                    })
            selectDialog.show()
        } else if (data.perm == "R") {
            // Read-only taps do nothing unless there are at least two entries, which are passed to
            // SimpleListActivity as a Serializable extra.
            val listData = DataUtils.dealFormDataValue(data)
            if (listData.size > 1) {
                val intent = Intent(context, SimpleListActivity::class.java)
                context.startActivity(intent.putExtra("list", listData as Serializable)
                    .putExtra("title", data.title))
            }

        }
    }

}
