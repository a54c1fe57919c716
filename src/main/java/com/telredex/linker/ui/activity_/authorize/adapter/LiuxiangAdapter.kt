/*
 * Lists LiuxiangDetail hit entries as rows of three text columns taken from each hit's _source:
 * incomedate, salesCount and salesAmount. Rows read the list by position on each bind, so the
 * owner must notify after replacing or changing it. Row taps forward the bound position to an
 * optional listener. No selection state is kept.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.authorize.gson.LiuxiangDetail
import java.util.ArrayList

class LiuxiangAdapter(
        val context: Context,
        var list: ArrayList<LiuxiangDetail.DataBean.HitsBeanX.HitsBean>
) : RecyclerView.Adapter<LiuxiangAdapter.MyHolder>() {

    /**
     * Optional; taps do nothing until setOnItemClickListener sets it.
     */
    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.rv_authorize_liuxiang, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.tv1.text = bean._source.incomedate
        // String templates give text a CharSequence whatever numeric type the counts have.
        holder.tv2.text = "${bean._source.salesCount}"
        holder.tv3.text = "${bean._source.salesAmount}"
        // The listener is looked up at click time, so one set after binding still gets taps, with
        // the position captured at bind.
        holder.itemView.setOnClickListener { onItemClicklistener?.onClick(position) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClicklistener = listener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv1 = itemView.findViewById<TextView>(R.id.tv1)
        var tv2 = itemView.findViewById<TextView>(R.id.tv2)
        var tv3 = itemView.findViewById<TextView>(R.id.tv3)
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
