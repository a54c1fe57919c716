/*
 * Shows a bottom popup that lists the given Value entries by label, with a title chosen from the
 * DepartmentEnum passed in. Tapping a row passes the Value at that position in the original list
 * to the listener and then dismisses the popup. Cancel dismisses without calling the listener. The
 * popup's height is capped at 600 dp, converted to pixels.
 */
package com.telredex.linker.functional.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogSelectDictBinding
import com.telredex.linker.functional.myenum.DepartmentEnum
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Value

/**
 * Picks a department, title, post or section from a dictionary list; the picked Value goes to the
 * listener and the popup closes.
 */
@SuppressLint("ViewConstructor")
class CusSelectPostBottomPopup(
    context: Context,
    private val list: List<Value>,
    private val departmentEnum: DepartmentEnum,
    private val listener: OnConfirmObjectListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_select_dict

    override fun getMaxHeight(): Int = UIUtils.dip2Px(600)

    override fun onCreate() {
        super.onCreate()
        val vb = DialogSelectDictBinding.bind(popupImplView)
        // This when is an expression with no else branch, so it must cover every DepartmentEnum
        // value. Adding a value to that enum stops compilation until a title is given for it.
        vb.tvTitle.text = when (departmentEnum) {
            DepartmentEnum.KESHI -> "选择科室"
            DepartmentEnum.ZHICHENG -> "选择职称"
            DepartmentEnum.ZHIWEI -> "选择职位"
            DepartmentEnum.BUMENG -> "选择部门"
        }
        // The adapter works on its own mutable copy, while the click handler reads the original
        // list. Positions line up only while the adapter's data stays unchanged.
        val adapter = object : BaseQuickAdapter<Value, BaseViewHolder>(R.layout.item_select_name_center, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Value) {
                // A null label shows as empty text.
                holder.setText(R.id.tv_name, item.label ?: "")
            }
        }
        vb.rv.layoutManager = MyLinearLayoutManager(context)
        val decoration = MyItemDecoration(context, LinearLayout.VERTICAL, DensityUtil.dip2px(12f))
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)
        vb.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            listener.onConfirm(list[position])
            dismiss()
        }
        vb.tvCancel.setOnClickListener { dismiss() }
    }
}
