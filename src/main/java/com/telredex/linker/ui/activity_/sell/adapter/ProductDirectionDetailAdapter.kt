/*
 * Lists raw product-direction hits, one row each, with the organization name, sales count and
 * sales amount. Rows are inflated from rv_product_direction_detail, and MyHolder looks up their
 * four views once. Only the iv_data image responds to taps, and it passes that row's hit to the
 * registered OnItemClickListener. The list is fixed at construction, because this adapter has no
 * method to replace its contents.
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
import com.telredex.linker.ui.activity_.sell.gson.ProductDirectionGson

import org.jetbrains.anko.onClick

/**
 * Each item is one hit from the nested response buckets, and every field shown comes from its
 * _source.
 */
class ProductDirectionDetailAdapter(val context: Context, var list: ArrayList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX>) : RecyclerView.Adapter<ProductDirectionDetailAdapter.MyHolder>() {
    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.rv_product_direction_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        holder.tv_org_name.text = item._source.orgName
        // Only the whole-number part of the count is shown, because toInt truncates it.
        holder.tv_1.text = item._source.salesCount.toInt().toString()
        // The amount is printed as given after a yen sign, with no extra formatting.
        holder.tv_2.text = "￥" + item._source.salesAmount

        // Tapping the rest of the row does nothing. Only the image forwards the item, and only if
        // a listener is set at tap time.
        holder.iv_data.onClick { onItemClicklistener?.onClick(item) }

    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_org_name: TextView
        var tv_1: TextView
        var tv_2: TextView
        var iv_data: ImageView

        init {
            tv_org_name = itemView.findViewById(R.id.tv_org_name)
            tv_1 = itemView.findViewById(R.id.tv_1)
            tv_2 = itemView.findViewById(R.id.tv_2)
            iv_data = itemView.findViewById(R.id.iv_data)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClicklistener = listener
    }

    interface OnItemClickListener {
        fun onClick(item: ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX)
    }
}
