/*
 * Binds each Product to a row in a product-selection sales list. The row shows the name, a new
 * badge, a file badge, the spec and factory, a checked and tinted state for collected items, and a
 * sales progress bar. The name turns green when the product's id appears in either of the two
 * selection lists held in AppConst.
 */
package com.telredex.linker.functional.product.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import com.telredex.linker.utils.bean.Product

class ProductAdapter2 :
    BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_select_product_sales, null) {
    override fun convert(holder: BaseViewHolder, item: Product) {
        val cb = holder.getView<CheckBox>(R.id.cb_top)
        val ll = holder.getView<View>(R.id.rl_root)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        val sellProgress = holder.getView<SellProgressViewTopIndex>(R.id.sell)

        holder.setText(R.id.tv_name, item.productName ?: "")
            .setGone(R.id.iv_new,item.flagxin!=1)
            .setGone(R.id.tv_database,item.fileNum.toIntOrNull()?:0==0)
            .setText(R.id.tv_dispose, item.productGuige + "\n" + item.productFactory)

        if (1 == item.isCollect) {
            ll.setBackgroundColor(Color.parseColor("#F5FFFD"))
            cb.isChecked = true
        } else {
            ll.setBackgroundColor(Color.parseColor("#ffffff"))
            cb.isChecked = false
        }
        // The two shared lists are joined and scanned by id for every bound row.
        if ((AppConst.SELECT_PRODUCT_LIST + AppConst.SELECT_PRODUCT_LIST_BYFILE).any { it.id == item.id }) {
            tvName.setTextColor(Color.parseColor("#05BA9A"))
        } else {
            tvName.setTextColor(Color.parseColor("#ff222222"))
        }
        sellProgress.visibility = View.VISIBLE
        tvNum.visibility = View.VISIBLE
        // With no target, zero sales hide both the bar and the count, and any sales fill the bar
        // and read as, for example, "7/0".
        if (item.target == null) {
            if (item.saleCount == 0.00) {
                sellProgress.visibility = View.GONE
                tvNum.visibility = View.GONE
            } else {
                sellProgress.setProgress(100f)
                tvNum.text = "${item.saleCount.toInt()}/0"
            }
        } else {
            // The bar shows sales as a percentage of target: 30 sold against a target of 120 gives
            // 25 and the text "30/120".
            sellProgress.setProgress((item.saleCount * 100 / item.target!!).toFloat())
            tvNum.text = "${item.saleCount.toInt()}/${item.target!!.toInt()}"
        }
    }
}
