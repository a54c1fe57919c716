/*
 * Renders a list of SellProduct buckets as rows that each show a name and sales progress against
 * quota. The caller passes the list and mark at construction and can later replace the contents
 * through addList. Each row is inflated from rv_sell_product_list, and MyHolder looks up its views
 * once. A tap on a row sends that row's SellProduct to the one registered OnItemClickListener.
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

/**
 * The adapter binds straight from the list passed in, so addList clears and refills that same
 * ArrayList object. When mark is 0, rows are labelled by user name; any other value labels them by
 * organization name.
 */
class ProductDetailListAdapter_(val context: Context, var list: ArrayList<SellProduct>, var mark: Int) : RecyclerView.Adapter<ProductDetailListAdapter_.MyHolder>() {
    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.rv_sell_product_list, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        if (mark == 0) {
            // Only the first top hit is read, so every bucket needs at least one hit, or this
            // get(0) throws.
            holder.tv_name.text = item.top_team_hits.hits.hits.get(0)._source.userName
        } else {
            holder.tv_name.text = item.top_team_hits.hits.hits.get(0)._source.orgName
        }

        // When the quota truncates to 0, the bar is hidden and only the sales count is shown,
        // which also avoids dividing by zero below.
        if (item.total_quota.value.toInt() == 0) {
            holder.sell.visibility = View.GONE
            holder.tv_num.text = item.total_sales.value.toInt().toString()
        } else {
            holder.sell.visibility = View.VISIBLE
            // The bar gets a percentage: sales 30 with quota 120 gives 25.
            holder.sell.setProgress((item.total_sales.value * 100 / item.total_quota.value).toFloat())
            holder.tv_num.text = "${item.total_sales.value.toInt()}/${item.total_quota.value.toInt()}"
        }

        // The listener is read at click time, so a listener set after binding still receives taps.
        holder.ll_root.onClick { onItemClicklistener?.onClick(item) }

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

    interface OnItemClickListener {
        fun onClick(sellProduct: SellProduct)
    }

    /**
     * The whole list is replaced and every row is redrawn.
     */
    fun addList(buckets: java.util.ArrayList<SellProduct>) {
        list.clear()
        list.addAll(buckets)
        notifyDataSetChanged()
    }
}
