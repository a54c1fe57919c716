/*
 * Centered popup that lists TipBean rows vertically, each showing title1 and title2, with a
 * confirm button that only dismisses it. initAdapter binds the list once and relies on onCreate
 * setting vb first.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.telredex.linker.R
import com.telredex.linker.databinding.DialogListLinkerBinding

class CustomListTipPopup(context: Context, val list: List<TipBean>) : CenterPopupView(context) {
    private lateinit var vb: DialogListLinkerBinding

    override fun onCreate() {
        super.onCreate()
        vb = DialogListLinkerBinding.bind(popupImplView)
        vb.run {
            tvConfirm.setOnClickListener {
                dismiss()
            }
        }
        initAdapter()
    }

    private fun initAdapter() {
        // The default vertical layout manager gives one row per list entry; an empty list shows no
        // rows.
        vb.rv.layoutManager = LinearLayoutManager(context)
        val adapter = MyAdapter()
        vb.rv.also {
            it.adapter = adapter
        }
        adapter.setList(list)
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_list_linker
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    /**
     * Binds both title fields for each row. No click listener is attached, so the rows are
     * display-only.
     */
    private class MyAdapter : BaseQuickAdapter<TipBean, BaseViewHolder>(R.layout.item_tip) {
        override fun convert(holder: BaseViewHolder, item: TipBean) {
            holder.setText(R.id.tv_title1, item.title1)
                .setText(R.id.tv_title2, item.title2)
        }

    }
}
