/*
 * Renders SellProduct buckets as rows with a name and sales progress against quota, using the
 * layout rv_sell_product_list_detail. The value of mark decides two things: where the row's name
 * comes from, and which of the two listener slots a tap goes to. With mark 0, a row shows the
 * office name when the first hit has an officeId and the user name when it does not; any other
 * mark shows the organization name. addList replaces the contents, but skips the copy when the new
 * list prints the same as the current one.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex

import org.jetbrains.anko.onClick

class ProductDetailListAdapter_detail(val context: Context, var list: ArrayList<SellProduct>, var mark: Int) : RecyclerView.Adapter<ProductDetailListAdapter_detail.MyHolder>() {
    var onItemClicklistener: OnItemClickListener? = null
    /**
     * This slot is used only when mark is not 0; onItemClicklistener is used only when mark is 0.
     */
    var onprodutcItemClicklistener: OnprodutcItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.rv_sell_product_list_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        if (mark == 0) {
            // An officeId on the first hit makes the row show officeName and not userName. Every
            // bucket needs at least one hit, or get(0) throws.
            if (item.top_team_hits.hits.hits.get(0)._source.officeId != null) {
                holder.tv_name.text = item.top_team_hits.hits.hits.get(0)._source.officeName
            } else {
                holder.tv_name.text = item.top_team_hits.hits.hits.get(0)._source.userName
            }
            // The click handler is chosen when the row is bound, but the listener field is read at
            // tap time. A listener set later still takes effect.
            holder.ll_root.onClick { onItemClicklistener?.onClick(item) }
        } else {
            holder.tv_name.text = item.top_team_hits.hits.hits.get(0)._source.orgName
            holder.ll_root.onClick { onprodutcItemClicklistener?.onClick(item) }

        }

        // When the quota truncates to 0, the progress bar is hidden and only the sales count is
        // shown, so the division below never runs with a zero quota.
        if (item.total_quota.value.toInt() == 0) {
            holder.sell.visibility = View.GONE
            holder.tv_num.text = item.total_sales.value.toInt().toString()
        } else {
            holder.sell.visibility = View.VISIBLE
            // For example, sales 45 against quota 60 gives progress 75, and the text reads
            // "45/60".
            holder.sell.setProgress((item.total_sales.value * 100 / item.total_quota.value).toFloat())
            holder.tv_num.text = "${item.total_sales.value.toInt()}/${item.total_quota.value.toInt()}"
        }

    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView
        var tv_num: TextView
        var ll_root: LinearLayout
        var sell: SellProgressViewTopIndex

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_num = itemView.findViewById(R.id.tv_num)
            ll_root = itemView.findViewById(R.id.ll_root)
            sell = itemView.findViewById(R.id.sell)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClicklistener = listener
    }

    fun setOnprodutcItemClickListener(listener: OnprodutcItemClickListener) {
        onprodutcItemClicklistener = listener
    }

    interface OnItemClickListener {
        fun onClick(sellProduct: SellProduct)
    }

    interface OnprodutcItemClickListener {
        fun onClick(sellProduct: SellProduct)
    }

    fun addList(buckets: java.util.ArrayList<SellProduct>) {
        // The lists are compared by their toString output. When the two strings match, the
        // existing items are kept and the rows are only redrawn. Otherwise the contents are
        // swapped first.
        if (list.toString() == buckets.toString()) {
            notifyDataSetChanged()
        } else {
            list.clear()
            list.addAll(buckets)
            notifyDataSetChanged()
        }
    }
}
