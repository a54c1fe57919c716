/*
 * Lists product hits from a nested aggregation response, one row each for product name, whole
 * sales count and sales amount. The adapter reads the list given to its constructor and has no
 * method to replace it. Tapping a row's image passes that row's hit to the listener stored by
 * setOnItemClickListener, or does nothing if none is set.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.Org_Product_detail

import org.jetbrains.anko.onClick

/**
 * Lists products with their sales count and sales amount.
 */
class OrgDirectionDetailAdapter(val context: Context, var list: ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX>) : RecyclerView.Adapter<OrgDirectionDetailAdapter.MyHolder>() {
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv_org_name = itemView.findViewById(R.id.tv_org_name) as TextView
        var tv_1 = itemView.findViewById(R.id.tv_1) as TextView
        var tv_2 = itemView.findViewById(R.id.tv_2) as TextView
        var iv_data = itemView.findViewById(R.id.iv_data) as ImageView

    }

    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_org_direction_detail, parent, false)
        return MyHolder(view)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        var sellOrg = list.get(position)
        holder.tv_org_name.text = sellOrg._source.productName
        // toInt drops any fraction, so 12.9 shows as "12".
        holder.tv_1.text = "${sellOrg._source.salesCount.toInt()}"
        // A fullwidth yen sign (U+FFE5) is placed before the amount, which is appended without any
        // rounding or formatting.
        holder.tv_2.text = "\uFFE5" + sellOrg._source.salesAmount

        // Only the image view responds to taps, not the rest of the row.
        holder.iv_data.onClick {
            onItemClicklistener?.onClick(sellOrg)
        }



    }

    interface OnItemClickListener {
        fun onClick(item: Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }
}
