/*
 * Shows a row of month numbers and highlights the one equal to select. A tap stores that month in
 * select, redraws every row so the old highlight clears, and then passes the month to the
 * listener. setSelectMonth changes the highlight without calling the listener.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R

class SellDirectionMonthAdapter(val context: Context, var monthList: List<Int>) : RecyclerView.Adapter<SellDirectionMonthAdapter.MyHold>() {


    private var onItemClicklistener: OnItemClicklistener? = null
    /**
     * Holds a month value, not a position; while it matches no entry of monthList, no row is
     * highlighted.
     */
    var select = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHold {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_month_, parent, false)
        return MyHold(view)

    }

    override fun getItemCount(): Int {
       return monthList.size
    }


    override fun onBindViewHolder(holder: MyHold, position: Int) {
        holder.tv_month.setText(monthList.get(position).toString())
        if (monthList.get(position) == select) {
            holder.tv_month.setTextColor(Color.parseColor("#ffffffff"))
            holder.tv_month.setBackgroundResource(R.drawable.academic_defult_bg)
        } else {
            holder.tv_month.setTextColor(Color.parseColor("#ff888888"))
            holder.tv_month.setBackgroundResource(R.drawable.empty_bg)
        }
        holder.ll_root.setOnClickListener {
            select = monthList.get(position)
            // A full refresh is used because both the previously selected row and the new one must
            // be redrawn.
            notifyDataSetChanged()
            onItemClicklistener?.onItemClick(monthList.get(position))
        }
    }

    /**
     * Lets the caller preselect a month; no click callback fires.
     */
    fun setSelectMonth(month: Int) {
        this.select = month
        notifyDataSetChanged()
    }


    interface OnItemClicklistener {
        fun onItemClick(month: Int)
    }

    inner class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_month: TextView = itemView.findViewById(R.id.tv_month)
        var ll_root: LinearLayout = itemView.findViewById(R.id.ll_root)


    }

    fun setOnItemClickListener(listener: OnItemClicklistener) {
        this.onItemClicklistener = listener
    }
}
