/*
 * Shows a list of SellOrg aggregation rows in a RecyclerView, one row per entry with a product
 * name, quota, sales, difference and completion percentage. The list passed to the constructor is
 * used directly, and addList clears and refills that same object before redrawing every row. A tap
 * on a row's root layout hands the entry to whatever listener setOnItemClickListener stored,
 * looked up at tap time.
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
import com.telredex.linker.ui.activity_.sell.gson.SellOrg

import org.jetbrains.anko.onClick

class OrgDetailListAdapter(val context: Context, var list: ArrayList<SellOrg>) : RecyclerView.Adapter<OrgDetailListAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById(R.id.tv_name) as TextView
        var tv_1 = itemView.findViewById(R.id.tv_1) as TextView
        var tv_2 = itemView.findViewById(R.id.tv_2) as TextView
        var tv_3 = itemView.findViewById(R.id.tv_3) as TextView
        var tv_4 = itemView.findViewById(R.id.tv_4) as TextView
        var ll_root = itemView.findViewById(R.id.ll_root) as LinearLayout

    }

    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_org_detail_list, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        val sellOrg = list.get(position)

        // The name comes from the first entry of the nested hits list, so an entry with no hits
        // throws IndexOutOfBoundsException here.
        holder.tv_name.text="${sellOrg.top_team_hits.hits.hits[0]._source.productName}"

        // The quota is truncated to a whole number before the test, so a quota such as 0.6 also
        // counts as zero. This keeps the integer division on the percentage line from running with
        // a zero divisor.
        if (sellOrg.total_quota.value.toFloat().toInt()==0){

            holder.tv_1.text = "0"
            holder.tv_2.text = "${sellOrg.total_sales.value.toFloat().toInt()}"

            holder.tv_3.text = "-"
            holder.tv_4.text = "-"

        }else{

            holder.tv_1.text = "${sellOrg.total_quota.value.toFloat().toInt()}"
            holder.tv_2.text = "${sellOrg.total_sales.value.toFloat().toInt()}"

            holder.tv_3.text = "${sellOrg.t_difference.value.toFloat().toInt()}"
            // Both values are truncated before the integer division, so sales 45.7 and quota 60.2
            // give 45 * 100 / 60 = 75, shown as "75%".
            holder.tv_4.text = "${sellOrg.total_sales.value.toFloat().toInt() * 100 / sellOrg.total_quota.value.toFloat().toInt()}" + "%"
        }





        holder.ll_root.onClick {
            // This uses the position captured when the row was bound, not the holder's current
            // position.
            onItemClicklistener?.onClick(list[position])
        }
    }

    interface OnItemClickListener {
        fun onClick(sellOrg: SellOrg)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }


    /**
     * All rows are redrawn by notifyDataSetChanged, with no per-item change events.
     */
    fun addList(buckets: ArrayList<SellOrg>) {
        list.clear()
        list.addAll(buckets)
        this.notifyDataSetChanged()
    }

    fun getSize(): Int {
        return list.size
    }
}
