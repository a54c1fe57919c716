/*
 * Draws a horizontal tab strip, giving the tab at currentItem green text and an underline and
 * every other tab grey text with no line. The selection lives only in currentItem, which starts at
 * 0.
 */
package com.telredex.linker.functional.customer.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.Value

class SelectCustomerTagAdapterNew : BaseQuickAdapter<Value, BaseViewHolder>(R.layout.item_horizontal_tab) {
    private var currentItem = 0

    override fun convert(holder: BaseViewHolder, item: Value) {
        holder.setText(R.id.tv_tab, item.tagName ?: "")
        if (getItemPosition(item) == currentItem) {
            holder.setTextColor(R.id.tv_tab, Color.parseColor("#FF05BA9A"))
                .setVisible(R.id.view_line, true)
        } else {
            holder.setTextColor(R.id.tv_tab, Color.parseColor("#ff555555"))
                .setVisible(R.id.view_line, false)
        }
    }



    /**
     * Rebinds every row so the old and new tabs both repaint; the index is stored unchecked.
     */
    fun setCurrentItem(pos: Int) {
        this.currentItem = pos
        notifyDataSetChanged()
    }

    fun getCurrentItem(): Int {
        return currentItem
    }

}
