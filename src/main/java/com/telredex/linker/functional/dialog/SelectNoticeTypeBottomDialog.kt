/*
 * Presents a bottom sheet for picking one notice type from the given dictionary entries, with the
 * checked entry shown in green. The initial selection is the first entry whose isChecked is true.
 * Tapping a row clears isChecked on every entry, checks the tapped one and redraws the list, so at
 * most one entry is checked afterwards. Confirm passes the current selection to the optional
 * listener and closes the sheet, or shows a prompt toast if nothing is selected, while cancel only
 * closes it. The checked flags are written onto the passed DictBean objects themselves.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogSelectNoticeTypeBinding
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.UIUtils

import io.reactivex.disposables.Disposable

class SelectNoticeTypeBottomDialog(
    context: Context,
    val list: List<DictBean>,
    val listener: OnConfirmObjectListener? = null
) : BottomPopupView(context) {

    private lateinit var myAdapter: MyAdapter
    private lateinit var vb: DialogSelectNoticeTypeBinding
    /**
     * Stays null until an entry is checked, and confirm refuses to proceed while it is null.
     */
    private var selectedValue: DictBean? = null

    private var disposable: Disposable? = null


    override fun onCreate() {
        super.onCreate()
        vb = DialogSelectNoticeTypeBinding.bind(popupImplView)
        initAny()
    }

    fun initAny() {
        vb.tvTitle.text = "选择类型"
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(context)
        myAdapter = MyAdapter()

        val decoration = MyItemDecoration(context, RecyclerView.VERTICAL, DensityUtil.dip2px(12f))
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp,null))
        vb.rv.addItemDecoration(decoration)
        vb.rv.adapter = myAdapter

        //记录第一个已选中的项
        list.find { it.isChecked }?.let {
            // If several entries arrive checked, only the first one becomes selectedValue. convert
            // still colors all of them green until the first tap clears the others.
            selectedValue = it
        }

        myAdapter.setList(list)

        myAdapter.setOnItemClickListener { adapter, view, i ->
            val data = adapter.data as List<DictBean>
            // adapter.data holds the entries given to setList, so the index i matches the tapped
            // row.
            val item = data[i]
            // Clearing every flag before setting the tapped one is what keeps exactly one entry
            // checked.
            data.forEach { it.isChecked = false }
            item.isChecked = true
            selectedValue = item
            // A full refresh is used because the previously checked row, wherever it is, also has
            // to be recolored.
            adapter.notifyDataSetChanged()
        }
    }


    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            //取消
            dismiss()
        }

        vb.tvConfirm.setOnClickListener {
            // With a null listener, confirm still closes the sheet when something is selected but
            // reports nothing.
            if (selectedValue != null) {
                listener?.onConfirm(selectedValue!!)
                dismiss()
            } else {
                UIUtils.showToast("请选择")
            }

        }
    }


    override fun getMaxHeight(): Int {
        // Together with getMinimumHeight this keeps the sheet between 300 and 650 dp tall,
        // whatever the number of entries.
        return UIUtils.dip2Px(650)
    }

    override fun getMinimumHeight(): Int {
        return UIUtils.dip2Px(300)
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_notice_type
    }


    private class MyAdapter() : BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_tv_16sp) {
        override fun convert(
            helper: BaseViewHolder,
            item: DictBean
        ) {
            // The text color comes from isChecked alone: #05BA9A for the checked entry and #404040
            // otherwise. That is why the click handler must update the flags before notifying the
            // adapter.
            helper.setText(R.id.tv, item.label ?: "")
                .setTextColor(R.id.tv, if (item.isChecked) Color.parseColor("#05BA9A") else Color.parseColor("#404040"))
        }
    }

}
