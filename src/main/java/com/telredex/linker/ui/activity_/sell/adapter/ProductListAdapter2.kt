/*
 * Binds SellFxsBucketsBean buckets into a RecyclerView inflated from item_sell_product_list2, each
 * card naming the product of its first search hit. Each card shows sales against quota, with a
 * progress bar when a quota exists. addDatas refills the backing list in place and redraws all
 * cards, and a registered listener receives the tapped bucket.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import com.telredex.linker.ui.activity_.sell2.bean.SellFxsBucketsBean
import org.jetbrains.anko.onClick

class ProductListAdapter2(
        val context: Context,
        var list: ArrayList<SellFxsBucketsBean>
) : RecyclerView.Adapter<ProductListAdapter2.MyHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
            MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sell_product_list2, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        // Each bucket must carry at least one hit. The product name always comes from the first.
        holder.tv_name.text = item.top_team_hits.hits.hits.get(0)._source.productName


        // Quota is truncated before the zero test, so any quota below 1 hides the bar and avoids
        // dividing by it.
        if (item.total_quota.value.toInt() == 0) {
            holder.sell.visibility = View.GONE
            // Sales are printed with their own toString here and below, while quota is converted
            // to Int.
            holder.tv_num.text = item.total_sales.value.toString()
        } else {
            holder.sell.visibility = View.VISIBLE
            // Example: 45 sales against a 60 quota set the bar to 45*100/60 = 75.
            holder.sell.setProgress((item.total_sales.value * 100 / item.total_quota.value).toFloat())
            holder.tv_num.text = "${item.total_sales.value}/${item.total_quota.value.toInt()}"
        }

        holder.ll_root.onClick {
            onItemClickListener?.onClick(item)
        }

    }

    fun addDatas(buckets: List<SellFxsBucketsBean>) {
        // An identical list only needs a refresh. Clearing it first would wipe the source before
        // addAll copies from it.
        if (list == buckets) {
            this.notifyDataSetChanged()
        } else {
            list.clear()
            list.addAll(buckets)
            this.notifyDataSetChanged()
        }

    }

    fun setOnItemClickLister(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_num = itemView.findViewById<TextView>(R.id.tv_num)
        var ll_root = itemView.findViewById<CardView>(R.id.ll_root)
        var sell = itemView.findViewById<SellProgressViewTopIndex>(R.id.sell)

    }

    interface OnItemClickListener {
        fun onClick(bean: SellFxsBucketsBean)
    }


}
