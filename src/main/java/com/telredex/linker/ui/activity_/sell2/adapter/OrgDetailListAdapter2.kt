/*
 * Lists FxsOrgBucketsBean buckets in a RecyclerView, one row each, showing the product name from
 * the bucket's first hit plus quota, sales, remaining and completion percentage. The adapter keeps
 * the list reference it was constructed with, and addList refills that same list in place and
 * redraws every row. Row clicks reach the caller only through the optional OnItemClickListener set
 * with setOnItemClickListener.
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
import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

import org.jetbrains.anko.onClick

class OrgDetailListAdapter2(
    val context: Context,
    var list: ArrayList<FxsOrgBucketsBean>
) :
    RecyclerView.Adapter<OrgDetailListAdapter2.MyHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and while it is null, row clicks do
     * nothing.
     */
    var onItemClicklistener: OnItemClickListener? = null


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_1 = itemView.findViewById<TextView>(R.id.tv_1)
        var tv_2 = itemView.findViewById<TextView>(R.id.tv_2)
        var tv_3 = itemView.findViewById<TextView>(R.id.tv_3)
        var tv_4 = itemView.findViewById<TextView>(R.id.tv_4)
        var ll_root = itemView.findViewById<LinearLayout>(R.id.ll_root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_org_detail_list, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bucket = list[position]
        // Each bucket must hold at least one hit; an empty hits list throws here when the row is
        // bound.
        holder.tv_name.text =
            "" + bucket.top_team_hits.hits.hits[0]._source.productName

        // A zero quota takes this branch so the percentage never divides by zero, and remaining
        // and percentage show "-" instead.
        if (bucket.total_quota.value.toInt() == 0) {
            holder.tv_1.text = "0"
            holder.tv_2.text = "${bucket.total_sales.value.toInt()}"
            holder.tv_3.text = "-"
            holder.tv_4.text = "-"
        } else {
            holder.tv_1.text = "${bucket.total_quota.value.toInt()}"
            holder.tv_2.text = "${bucket.total_sales.value.toInt()}"
            // With quota 200 and sales 50, remaining is 150; sales above quota gives a negative
            // number.
            holder.tv_3.text = "${bucket.total_quota.value.toInt() - bucket.total_sales.value.toInt()}"
            // Integer math truncates the result: sales 50 of quota 200 gives "25%", and sales 1 of
            // quota 3 gives "33%".
            holder.tv_4.text = "${bucket.total_sales.value.toInt() * 100 / bucket.total_quota.value.toInt()}%"
        }

        // The handler reads list[position] when it runs, using the position captured at bind time.
        holder.ll_root.onClick {
            onItemClicklistener?.onClick(list[position])
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClicklistener = listener
    }

    interface OnItemClickListener {
        fun onClick(bean: FxsOrgBucketsBean)
    }

    //替换数据
    fun addList(planList: ArrayList<FxsOrgBucketsBean>) {
        // Clearing and refilling keeps the same list object the constructor received, and
        // notifyDataSetChanged rebinds all rows.
        list.clear()
        list.addAll(planList)
        notifyDataSetChanged()

    }
    /**
     * Returns the same count as getItemCount, for callers outside RecyclerView.
     */
    fun getSize(): Int {
        return list.size
    }
}
