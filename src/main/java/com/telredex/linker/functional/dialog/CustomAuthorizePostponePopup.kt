/*
 * Centered popup where the user picks one option from a horizontal row of buttons and types a
 * reason before confirming. The selection lives in the isChecked flags of the caller's DictBean
 * list. An item click clears every flag, sets one and redraws, and confirm rescans the list to
 * read the checked value. Confirm passes the trimmed text and that value to OnConfirmListener, and
 * cancel only dismisses.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.telredex.linker.R
import com.telredex.linker.databinding.DialogAuthorizePostphoneBinding
import com.telredex.linker.functional.common.DictBean

class CustomAuthorizePostponePopup(
    context: Context,
    val list: List<DictBean>,
    private val confirmListener: OnConfirmListener
) : CenterPopupView(context) {
    private lateinit var vb: DialogAuthorizePostphoneBinding
    /**
     * Holds the last chosen value. It starts null and keeps its earlier value when the confirm
     * scan finds nothing checked.
     */
    private var selectedPostponeValue: String? = null

    override fun onCreate() {
        super.onCreate()
        // vb must be bound here, before initAdapter reads vb.rv.
        vb = DialogAuthorizePostphoneBinding.bind(popupImplView)
        vb.run {
            tvCancel.visibility = VISIBLE
            tvCancel.setOnClickListener {
                // CancelListener
                dismiss()
            }
            tvConfirm.setOnClickListener {
                // 申请理由
                val requestInfo = etContent.text.toString().trim()

                // 展期时间
                for (item in list) {
                    if (item.isChecked) {
                        selectedPostponeValue = item.value
                    }
                }

                // ConfirmListener
                confirmListener.onConfirm(requestInfo, selectedPostponeValue)
            }
        }
        initAdapter()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = MyAdapter()
        vb.rv.also {
            it.adapter = adapter
        }

        adapter.setList(list)
        // Every item is reset so that exactly one stays checked. notifyDataSetChanged then re-runs
        // convert for all buttons so their highlights match the flags.
        adapter.setOnItemClickListener { adapter, _, position ->
            for (item in list) {
                item.isChecked = false
            }
            list[position].isChecked = true
            selectedPostponeValue = list[position].value
            adapter.notifyDataSetChanged()
        }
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
        return R.layout.dialog_authorize_postphone
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    interface OnConfirmListener {
        fun onConfirm(requestInfo: String?, postponeDays: String?)
    }

    private class MyAdapter : BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_select_btn) {
        override fun convert(holder: BaseViewHolder, item: DictBean) {
            // A null label shows as empty. A checked item gets bg_lvdi_4dp with white text, and
            // the others get bg_huikuang_baidi_4dp with the other text color.
            holder.setText(R.id.tv_bt_txt, item.label ?: "")
                .setBackgroundResource(
                    R.id.tv_bt_txt,
                    if (item.isChecked) R.drawable.bg_lvdi_4dp else R.drawable.bg_huikuang_baidi_4dp
                ).setTextColor(
                    R.id.tv_bt_txt,
                    if (item.isChecked) Color.WHITE else Color.parseColor("#707070")
                )
        }

    }
}
