/*
 * Shows each SellOrg as a card with the organization name from its first hit. Tapping a card sends
 * that entry to the listener stored by setOnItemClickListener. addDatas clears the constructor's
 * list in place, refills it and redraws all cards.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.SellOrg

import org.jetbrains.anko.onClick

class OrgListAdapter(val context: Context, var list: ArrayList<SellOrg>) : RecyclerView.Adapter<OrgListAdapter.MyHolder>() {
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv_name = itemView.findViewById(R.id.tv_name) as TextView
        var tv_num = itemView.findViewById(R.id.tv_num) as TextView
        var ll_right = itemView.findViewById(R.id.ll_right) as LinearLayout
        var rl_root = itemView.findViewById(R.id.rl_root) as CardView

    }

    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_org_list_kapian, parent, false)
        return MyHolder(view)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        var item = list.get(position)
        // An entry whose hits list is empty throws IndexOutOfBoundsException here.
        holder.tv_name.text = item.top_team_hits.hits.hits[0]._source.orgName
        val valueNum = item.product_count.value.toFloat()


        // The right-hand section is hidden on every bind, so no card shows it, recycled views
        // included.
        holder.ll_right.visibility = View.GONE

        holder.rl_root.onClick {
            // The captured entry is passed, and the listener is read at tap time, so setting it
            // after binding still works.
            onItemClicklistener?.onClick(item)
        }


    }

    interface OnItemClickListener {
        fun onClick(sellOrg: SellOrg)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }

    /**
     * The incoming entries are copied into the existing list rather than replacing the reference.
     */
    fun addDatas(buckets: List<SellOrg>) {
        list.clear()
        list.addAll(buckets)
        this.notifyDataSetChanged()
    }

}
