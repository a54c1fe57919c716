/*
 * Shows PositJson.Posit labels as single-choice chips using the rv_authorize_time_new row layout.
 * It behaves like DelayDatasAdapter. A tap stores the position in selectItem, refreshes every row
 * so the highlight moves, then calls the optional listener. The constructor's selectItem is the
 * initial highlight. An index outside the list leaves every chip unhighlighted.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.utils.gson.PositJson
import java.util.ArrayList
import org.jetbrains.anko.onClick

class NewDatasAdapter(
        val context: Context,
        var list: ArrayList<PositJson.Posit>,
        var selectItem: Int
) : RecyclerView.Adapter<NewDatasAdapter.MyHolder>() {

    /**
     * Null until setOnItemClickListener is called; the selection still changes on tap without it.
     */
    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.rv_authorize_time_new, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.tv_time.text = bean.label

        // Each bind sets both background and text colour, so reused views drop any stale
        // highlight.
        if (selectItem == position) {
            holder.tv_time.setBackgroundResource(R.drawable.academic_defult_connor6_bg)
            holder.tv_time.setTextColor(Color.WHITE)
        } else {
            holder.tv_time.setBackgroundResource(R.drawable.fff7f7f7_cornor6_bg)
            holder.tv_time.setTextColor(Color.parseColor("#ff707070"))
        }

        // Replaces any click handler the reused view carried from another position.
        holder.tv_time.onClick {
            // Set before notifying and calling back, so both the redraw and the listener see the
            // new index.
            selectItem = position
            // A full refresh is used because the prior selected index is not kept anywhere else.
            notifyDataSetChanged()
            onItemClicklistener?.onClick(position)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClicklistener = listener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_time = itemView.findViewById<TextView>(R.id.tv_time)
    }
    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
