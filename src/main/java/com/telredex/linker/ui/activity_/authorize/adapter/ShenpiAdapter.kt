/*
 * Shows approval log entries in a RecyclerView, one rv_authorize_shenpi row per LogsBean. Binding
 * fills the row from its bean and sends taps on ll3 to the listener set by setOnItemClickListener,
 * passing the row position; add swaps in new entries and redraws.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeDetail

import org.jetbrains.anko.onClick

class ShenpiAdapter(val context: Context, var list: ArrayList<AuthorizeDetail.DataBean.LogsBean>) : RecyclerView.Adapter<ShenpiAdapter.MyHolder>() {


    /**
     * Null until setOnItemClickListener runs, so taps before then do nothing.
     */
    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_authorize_shenpi, parent, false)

        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        val bean = list[position]
        // Keeps the first 11 characters of createDate; a shorter value makes substring throw.
        holder.tv1.text = bean.createDate.substring(0, 11)
        holder.tv2.text = bean.userName
        holder.tv3.text = bean.tuneupStatusLable
        holder.tv4.text = bean.tuneupText
        // iv3 shows only when delayStatement has non-blank text; null or whitespace-only values
        // hide it, and both cases are set because holders are recycled.
        if (bean.delayStatement != null) {

            if ("" != bean.delayStatement.trim()) {
                holder.iv3.visibility = View.VISIBLE
            } else {
                holder.iv3.visibility = View.GONE
            }
        } else {
            holder.iv3.visibility = View.GONE
        }

        // Each bind replaces this handler, so the position passed is the one the holder was last
        // bound to.
        holder.ll3.onClick {
            onItemClicklistener?.onClick(position)
        }


    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv1 = itemView.findViewById<TextView>(R.id.tv1)
        var tv2 = itemView.findViewById<TextView>(R.id.tv2)
        var ll3 = itemView.findViewById<LinearLayout>(R.id.ll3)
        var tv3 = itemView.findViewById<TextView>(R.id.tv3)
        var iv3 = itemView.findViewById<ImageView>(R.id.iv3)
        var tv4 = itemView.findViewById<TextView>(R.id.tv4)

    }


    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }


    /**
     * Clears list, the same object the constructor received, then copies logs in, so it replaces
     * rows rather than appending them.
     */
    fun add(logs: ArrayList<AuthorizeDetail.DataBean.LogsBean>) {
        list.clear()
        list.addAll(logs)
        notifyDataSetChanged()
    }


}
