/*
 * RecyclerView adapter that draws one card per SellOrg: the name from the first search hit, sales
 * against quota as a progress bar and fraction, the sales count and the formatted amount. The
 * adapter keeps the caller's ArrayList, so addDatas changes that same object in place before it
 * triggers a full rebind. Taps are looked up on the single listener field when they happen, so a
 * listener set after binding still gets them.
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
import com.telredex.linker.functional.utils.MyMathUtils
import com.telredex.linker.ui.activity_.sell.gson.SellOrg
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex

import java.util.ArrayList

import org.jetbrains.anko.onClick

class OrgListAdapterNew(val context: Context,
                        var list: ArrayList<SellOrg>) :
        RecyclerView.Adapter<OrgListAdapterNew.MyHolder>() {
    /**
     * Both setOnItemClicklistener and setOnItemClickListener write this field; while it is null,
     * taps do nothing.
     */
    private var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_sell_product_list_benbu, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        // Needs at least one hit: an empty hits list throws IndexOutOfBoundsException, and any
        // missing level throws NullPointerException through the !! operators. Only a null orgName
        // falls back to an empty label.
        holder.tv_name.text = item.top_team_hits!!.hits!!.hits!![0]._source.orgName ?: ""
//      （已完成/计划）百分比

        if (item.total_quota!!.value!!.toInt() == 0) {
            holder.sell.visibility = View.GONE
            holder.tv_num.text = item.total_sales!!.value!!.toInt().toString()
        } else {
            holder.sell.visibility = View.VISIBLE
            // The percentage is computed on the raw values, e.g. sales 30 and quota 120 give 25.
            // Sales above quota give more than 100.
            holder.sell.setProgress(item.total_sales!!.value!! * 100 / item.total_quota!!.value!!)
            // Shown as truncated whole numbers, e.g. "30/120".
            holder.tv_num.text = "${item.total_sales!!.value!!.toInt()}/${item.total_quota!!.value!!.toInt()}"
        }
//        完成数量
        holder.tv_sale_num.text = item.total_sales!!.value!!.toInt().toString()
//        完成金额
        holder.tv_sale_money.text = MyMathUtils.doubleTrans22(item.total_amount!!.value!!).toString()

        // The listener is read inside the click lambda, not captured here, so a later setter call
        // takes effect for rows that are already bound.
        holder.ll_root.onClick {
            onItemClicklistener?.onClick(item)
        }

    }


    fun getOnItemClicklistener(): OnItemClickListener? {
        return onItemClicklistener
    }


    fun setOnItemClicklistener(onItemClicklistener: OnItemClickListener?) {
        this.onItemClicklistener = onItemClicklistener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_sale_num = itemView.findViewById<TextView>(R.id.tv_sale_num)
        var tv_sale_money = itemView.findViewById<TextView>(R.id.tv_sale_money)
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_num = itemView.findViewById<TextView>(R.id.tv_num)
        var ll_root = itemView.findViewById<CardView>(R.id.ll_root)
        var sell = itemView.findViewById<SellProgressViewTopIndex>(R.id.sell)
    }

    /**
     * Clearing first means the old rows never linger. notifyDataSetChanged then rebinds every
     * visible row, with no item animations.
     */
    fun addDatas(buckets: List<SellOrg>) {
        list.clear()
        list.addAll(buckets)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onClick(sell: SellOrg)
    }

    /**
     * Same field as setOnItemClicklistener, but this setter accepts only a non-null listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }

}
