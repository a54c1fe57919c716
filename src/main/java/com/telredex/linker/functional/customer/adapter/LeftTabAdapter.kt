/*
 * Vertical tab list in which one position is highlighted with a white-on-green label and a visible
 * marker. Callers move the highlight through setCurrentItem.
 */
package com.telredex.linker.functional.customer.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R

class LeftTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vertical_tab) {

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is selected before any call.
     */
    private var currentItem = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tab, item)
        val vi = holder.getView<View>(R.id.view_selected)
        // The position is looked up from the item value, not taken from the holder.
        if (getItemPosition(item) == currentItem) {
            vi.visibility = View.VISIBLE
            holder.setTextColor(R.id.tv_tab, Color.WHITE)
                .setBackgroundColor(R.id.tv_tab, Color.parseColor("#FF05BA9A"))
                .setVisible(R.id.view_selected, true)
        } else {
            vi.visibility = View.INVISIBLE
            holder.setTextColor(R.id.tv_tab, Color.parseColor("#ff555555"))
                .setBackgroundColor(R.id.tv_tab, Color.WHITE)
                .setVisible(R.id.view_selected, false)
        }

    }

    fun setCurrentItem(pos: Int) {
        currentItem = pos
        // The whole list is rebound so both the old and the new tab repaint.
        notifyDataSetChanged()
    }
}
