/*
 * Lists SellProduct rows in a RecyclerView, each with a name, a progress view and a sales figure,
 * backed by a list the caller supplies. onBindViewHolder picks the name source from tabFlag and
 * shows progress toward the target when one exists. addList swaps the list contents and requests a
 * full rebind, and row taps go to the OnItemClickListener if one is set.
 */
package com.telredex.linker.ui.activity_.sell2.adapter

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

class ProductDetailListAdapter_detail2(
    val context: Context,
    var list: ArrayList<SellProduct>,
    var mark: Int,
    var tabFlag: Int
) : RecyclerView.Adapter<ProductDetailListAdapter_detail2.MyHolder>() {

    var onItemClicklistener: OnItemClickListener? = null
    var onprodutcItemClicklistener: OnprodutcItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_product_list_detail, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val t = list[position]
        // The listener is reattached on every bind, so the callback carries the row's current item
        // after recycling.
        holder.ll_root.onClick {
            onItemClicklistener?.onClick(t)
        }
        // Tabs 1, 2 and 4 show the bucket key and tab 3 shows the first team hit's orgName; any
        // other flag keeps the text from the holder's previous binding.
        when (tabFlag) {
            1 -> holder.tv_name.text = t.key
            2 -> holder.tv_name.text = t.key
            3 -> holder.tv_name.text = t.top_team_hits.hits.hits[0]._source.orgName
            4 -> holder.tv_name.text = t.key
        }


        // When the target truncates to 0, the progress view is hidden and only sales are shown.
        // Visibility is set in both branches because holders are reused.
        if (t.total_quota.value.toInt() == 0) {
            holder.sell.visibility = View.GONE
            holder.tv_num.text =  t.total_sales.value.toInt().toString()
        } else {
            holder.sell.visibility = View.VISIBLE
            // The percentage is computed from the unconverted values and then passed as a Float;
            // for example, sales 150 and target 200 give 75.0.
            holder.sell.setProgress(((t.total_sales.value * 100 / t.total_quota.value).toFloat()))

            // Shows completed over target, for example "150/200".
            holder.tv_num.text =
                    t.total_sales.value.toInt().toString() + "/" + t.total_quota.value.toInt().toString()
        }

    }

    interface OnItemClickListener {
        fun onClick(t: SellProduct)
    }

    interface OnprodutcItemClickListener {
        fun onClick(t: SellProduct)
    }

    // 绑定监听事件的方法
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }


    fun setOnprodutcItemClickListener(listener: OnprodutcItemClickListener) {
        this.onprodutcItemClicklistener = listener
    }

    fun addList(buckets: ArrayList<SellProduct>) {
        // If both lists have the same string form, the adapter just refreshes; otherwise the same
        // ArrayList passed in is cleared and refilled.
        if (this.list.toString() == buckets.toString()) {
            notifyDataSetChanged()
        } else {
            this.list.clear()
            this.list.addAll(buckets)
            notifyDataSetChanged()
        }

    }

    /**
     * The new flag takes effect only on the next bind, because no refresh is requested here.
     */
    fun setFlag(flag: Int) {
        this.tabFlag = flag
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_num = itemView.findViewById<TextView>(R.id.tv_num)
        var ll_root = itemView.findViewById<LinearLayout>(R.id.ll_root)
        var sell = itemView.findViewById<SellProgressViewTopIndex>(R.id.sell)
    }

}
