/*
 * Lists FxsOrgBucketsBean buckets in a RecyclerView. tabFlag chooses the row label: the first
 * hit's orgName when it is 1, and the bucket key otherwise. Each row also shows quota, sales,
 * remaining and completion percentage. addList replaces the contents in place and redraws, and
 * setFlag changes the label mode. Because setFlag only stores the value, existing rows keep their
 * old labels until they are rebound, for example by a following addList. Row clicks go to the
 * optional OnItemClickListener.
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

class OrgDetailListSearchAdapter2(
    val context: Context,
    var list: ArrayList<FxsOrgBucketsBean>,
    var tabFlag: Int
) :
    RecyclerView.Adapter<OrgDetailListSearchAdapter2.MyHolder>() {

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
        // A tabFlag of 1 needs at least one hit in the bucket, and any other value uses the
        // bucket's key, which needs no hits.
        if (tabFlag == 1) {
            holder.tv_name.text =
                    "" + bucket.top_team_hits.hits.hits[0]._source.orgName
        } else {
            holder.tv_name.text =
                "" + bucket.key
        }

        // A zero quota avoids the division below and shows "0", the sales figure and two dashes.
        if (bucket.total_quota.value.toInt() == 0) {
            holder.tv_1.text = "0"
            holder.tv_2.text = "${bucket.total_sales.value.toInt()}"
            holder.tv_3.text = "-"
            holder.tv_4.text = "-"
        } else {
            holder.tv_1.text = "${bucket.total_quota.value.toInt()}"
            holder.tv_2.text = "${bucket.total_sales.value.toInt()}"
            holder.tv_3.text = "${bucket.total_quota.value.toInt() - bucket.total_sales.value.toInt()}"
            // Truncating percentage: sales 30 of quota 120 gives 30*100/120 = "25%", and sales 2
            // of quota 3 gives "66%".
            holder.tv_4.text = "${bucket.total_sales.value.toInt() * 100 / bucket.total_quota.value.toInt()}%"
        }

        // The position is captured at bind time, and the bucket is looked up from the list when
        // the click happens.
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
        // The list passed to the constructor is emptied and refilled rather than replaced, then
        // every row rebinds with the current tabFlag.
        list.clear()
        list.addAll(planList)
        notifyDataSetChanged()

    }
    fun getSize(): Int {
        return list.size
    }
    /**
     * Rows already on screen keep their old label; the new mode applies only when a row is bound
     * again.
     */
    fun setFlag(tab: Int) {
        tabFlag = tab
    }
}
