/*
 * Shows a centered popup listing the authorization operation log entries passed in at
 * construction, one row per entry with date, user, status label and text. onCreate binds the view,
 * makes the confirm button close the popup, then builds the list. A row whose delayStatement is
 * non-empty shows the iv3 icon. Tapping such a row opens a second confirm popup that shows that
 * statement, while tapping a row without one does nothing.
 */
package com.telredex.linker.functional.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.telredex.linker.R
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogOperaLogBinding
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeOperaLogs

class OperaLogPopup(context: Context, val list: List<AuthorizeOperaLogs>) :
    CenterPopupView(context) {

    /**
     * View binding over popupImplView. It is only usable after onCreate has run, and both
     * initAdapter and the row click handler depend on it.
     */
    private lateinit var vb: DialogOperaLogBinding

    override fun onCreate() {
        super.onCreate()
        // Binding has to come before initAdapter, which reads vb.rv.
        vb = DialogOperaLogBinding.bind(popupImplView)
        vb.tvConfirm.setOnClickListener { dismiss() }
        initAdapter()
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

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(context)
        val adapter = MyAdapter()
        vb.rv.adapter = adapter
        // The adapter shows the popup's own list, so the click handler can index list directly
        // with the clicked position i.
        adapter.setList(list)
        val decoration = MyItemDecoration(context, RecyclerView.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp))
        vb.rv.addItemDecoration(decoration)

        adapter.setOnItemClickListener { _, _, i ->
            val item = list[i]
            // Only entries with a non-empty delayStatement open the detail popup, which matches
            // the rows whose iv3 icon convert leaves visible.
            if (!item.delayStatement.isNullOrEmpty()) {
                // The title is the status label plus a fixed suffix. The empty cancel text and the
                // true flag hide the cancel button, leaving one confirm button in the custom title
                // layout. isDestroyOnDismiss releases this popup once it closes.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "${item.tuneupStatusLable}说明", item.delayStatement ?: "", "", "确定",
                        null, null, true, R.layout.dialog_message_common_title2
                    ).show()
            }
        }

    }


    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_opera_log
    }

    private class MyAdapter : BaseQuickAdapter<AuthorizeOperaLogs, BaseViewHolder>(R.layout.item_opera_log) {

        override fun convert(holder: BaseViewHolder, item: AuthorizeOperaLogs) {
            // Only the first 11 characters of createDate are shown, so a 19-character timestamp is
            // cut down to its first 11 characters.
            val substring = item.createDate.substring(0, 11)
            // Null fields fall back to empty strings so a recycled row never keeps text from an
            // earlier item. iv3 is gone when there is no delayStatement.
            holder.setText(R.id.tv_1, substring)
                .setText(R.id.tv_2, item.userName ?: "")
                .setText(R.id.tv_3, item.tuneupStatusLable ?: "")
                .setText(R.id.tv_4, item.tuneupText ?: "")
                .setGone(R.id.iv3, item.delayStatement.isNullOrEmpty())

        }

    }
}
