/*
 * Builds the share sheet's grid in code: the layout supplies the title, the cancel button and a
 * RecyclerView, and each grid cell is a vertical LinearLayout created on the fly with an icon
 * above a label. Binding fills a cell from the ShareBean at the same position in list and wires
 * its click.
 */
package com.telredex.linker.functional.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.databinding.DialogBottomShareBinding
import com.telredex.linker.functional.common.ShareBean
import com.telredex.linker.utils.UIUtils

/**
 * The share targets (icon and name) in a bottom sheet; a tap closes it and reports the target's
 * position.
 */
@SuppressLint("ViewConstructor")
class CusShareBottomPopup(
    context: Context,
    private val list: List<ShareBean>,
    private val listener: (View, Int) -> Unit
) : BottomPopupView(context) {

    /**
     * The layout must contain tvTitle, tvCancel and rv, because onCreate reaches them through
     * DialogBottomShareBinding.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_share

    override fun onCreate() {
        super.onCreate()
        // Binding happens after super.onCreate so that it works on the popup's inflated content
        // view.
        val vb = DialogBottomShareBinding.bind(popupImplView)
        vb.tvTitle.text = "分享到"
        vb.tvCancel.text = "取消"
        vb.tvCancel.setOnClickListener { dismiss() }
        // Four targets per row: eight targets fill two rows, five give a row of four and a row of
        // one.
        vb.rv.layoutManager = GridLayoutManager(context, 4)
        vb.rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val cell = LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(0, UIUtils.dip2Px(12), 0, UIUtils.dip2Px(12))
                    // Child 0 is the 44dp icon and child 1 the label; onBindViewHolder finds them
                    // by these indexes, so changing the order here breaks binding.
                    addView(ImageView(parent.context), LinearLayout.LayoutParams(UIUtils.dip2Px(44), UIUtils.dip2Px(44)))
                    addView(TextView(parent.context).apply {
                        setTextColor(Color.parseColor("#333333"))
                        textSize = 12f
                        gravity = Gravity.CENTER
                    })
                }
                // The holder needs no fields, since binding reads the cell's children by index.
                return object : RecyclerView.ViewHolder(cell) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val cell = holder.itemView as LinearLayout
                val bean = list[position]
                (cell.getChildAt(0) as ImageView).setImageResource(bean.icon)
                (cell.getChildAt(1) as TextView).text = bean.name
                // The sheet is dismissed before the listener runs; layoutPosition equals the index
                // into list because the adapter never changes its items.
                cell.setOnClickListener {
                    dismiss()
                    listener(it, holder.layoutPosition)
                }
            }

            // An empty list shows only the title and the cancel button.
            override fun getItemCount(): Int = list.size
        }
    }
}
