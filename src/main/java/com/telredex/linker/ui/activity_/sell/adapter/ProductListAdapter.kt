/*
 * Binds SellProduct rows into a RecyclerView inflated from rv_sell_product_list, showing each key
 * and its sales against quota. A progress bar appears when a quota exists. The owner refills rows
 * through addDatas, which redraws everything, and registers a listener that receives the tapped
 * product.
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

class ProductListAdapter (
        val context: Context,
        var list: ArrayList<SellProduct>
) : RecyclerView.Adapter<ProductListAdapter.MyHolder>() {

    var onItemClickListener : OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
            MyHolder(LayoutInflater.from(context).inflate(R.layout.rv_sell_product_list, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Only the first row hides its separator. The else branch restores it because holders are
        // recycled.
        if (position == 0) {
            holder.view_line.visibility = View.GONE
        } else {
            holder.view_line.visibility = View.VISIBLE
        }
        val item = list[position]
        holder.tv_name.text = item.key
        // A quota whose integer part is 0 hides the bar and shows just the sales count, which also
        // keeps the division below from running on a zero divisor.
        if (item.total_quota.value.toInt() == 0){
            holder.sell.visibility = View.GONE
            holder.tv_num.text = item.total_sales.value.toInt().toString()
        }else{
            holder.sell.visibility = View.VISIBLE
            // Percent of quota: 30 sales on a 120 quota gives 30*100/120 = 25.
            holder.sell.setProgress((item.total_sales.value*100/item.total_quota.value).toFloat())
            holder.tv_num.text = "${item.total_sales.value.toInt()}/${item.total_quota.value.toInt()}"
        }

        // The listener is read at tap time, so one set after binding still fires, with the product
        // bound here.
        holder.ll_root.onClick {
            onItemClickListener?.onClick(item)
        }

    }

    fun addDatas (buckets:List<SellProduct>){
        // If buckets is this very list, clearing first would empty it before the copy. So equal
        // lists only trigger a refresh.
        if (list == buckets){
            this.notifyDataSetChanged()
        }else{
            list.clear()
            list.addAll(buckets)
            this.notifyDataSetChanged()
        }

    }

    fun setOnItemClickLister(onItemClickListener : OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var view_line = itemView.findViewById<View>(R.id.view_line)
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_num = itemView.findViewById<TextView>(R.id.tv_num)
        var ll_root = itemView.findViewById<LinearLayout>(R.id.ll_root)
        var sell = itemView.findViewById<SellProgressViewTopIndex>(R.id.sell)

    }

    interface OnItemClickListener{
        fun onClick(sellProduct: SellProduct)
    }


}
