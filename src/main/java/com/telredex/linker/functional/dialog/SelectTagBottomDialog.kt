/*
 * Shows a four-column grid of tags in a bottom sheet, lets the user pick exactly one, and passes
 * the chosen TagCustomerProductBean to the listener on confirm. The checked flags live on the
 * beans of the given list and are changed in place, while selectedValue tracks the bean that is
 * currently checked. onCreate binds the layout before calling initAdapter and initListener, since
 * both rely on vb.
 */
package com.telredex.linker.functional.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.databinding.DialogSelectTagBinding
import com.telredex.linker.functional.common.TagCustomerProductBean
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.utils.UIUtils

import io.reactivex.disposables.Disposable

@SuppressLint("ViewConstructor")
class SelectTagBottomDialog(
    context: Context,
    val list: List<TagCustomerProductBean>,
    val listener: OnConfirmObjectListener? = null
) :
    BottomPopupView(context) {
    private lateinit var vb: DialogSelectTagBinding
    private lateinit var myAdapter: MyAdapter
    /**
     * Starts as the first bean already checked in list, or null if none is, so confirm can accept
     * an unchanged preselection.
     */
    private var selectedValue: TagCustomerProductBean? = null
    private var disposable: Disposable? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_tag
    }

    override fun getPopupHeight(): Int {
        return UIUtils.dip2Px(400)
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogSelectTagBinding.bind(popupImplView)
        initAny()
    }

    fun initAny() {
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = GridLayoutManager(context, 4)
        myAdapter = MyAdapter()
        vb.rv.adapter = myAdapter
        for (bean in list) {
            if (bean.isChecked) {
                selectedValue = bean
                break
            }
        }
        myAdapter.setList(list)
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data as List<TagCustomerProductBean>
            val bean = data[position]
            // Clearing every flag before setting the tapped one keeps at most one tag checked, and
            // notifyDataSetChanged redraws all cells because any of them may have changed.
            data.forEach {
                it.isChecked = false
            }
            bean.isChecked = true
            selectedValue = bean
            adapter.notifyDataSetChanged()
        }
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        vb.tvConfirm.setOnClickListener {
            // Confirm shows a toast and stays open while nothing is chosen, so the listener only
            // receives a non-null bean.
            if (selectedValue != null) {
                listener?.onConfirm(selectedValue!!)
                dismiss()
            } else {
                UIUtils.showToast("请选择标签")
            }

        }
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Disposes the held subscription, if one is set and still active, once the dismiss has
        // finished.
        if (null != disposable && !disposable!!.isDisposed)
            disposable!!.dispose()
    }

    private class MyAdapter :
        BaseQuickAdapter<TagCustomerProductBean, BaseViewHolder>(R.layout.item_select_type_gride) {
        /**
         * A checked tag gets the green background, a visible tick and green text; an unchecked tag
         * gets the grey background, a hidden tick and dark grey text.
         */
        override fun convert(holder: BaseViewHolder, item: TagCustomerProductBean) {
            holder.setText(R.id.tv_selected, item.tagName ?: "")
                .setBackgroundResource(
                    R.id.view_container,
                    if (item.isChecked) R.drawable.bg_qianlvdi_4dp else R.drawable.bg_huidi_4
                )
                .setGone(R.id.iv_duigou, item.isChecked.not())
                .setTextColor(
                    R.id.tv_selected,
                    Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040")
                )
        }

    }
}
