/*
 * Shows each string in list as a toggleable chip, highlighted when the same string is in
 * selectList. Tapping a chip adds its string to selectList or removes it, redraws every row, and
 * passes the whole selectList to the registered listener.
 */
package com.telredex.linker.ui.activity_.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import org.jetbrains.anko.onClick

/**
 * The adapter keeps both lists as given and changes selectList in place, so the caller's
 * selectList reflects every toggle.
 */
class OpenInfomationAdapter(val context: Context, var list: ArrayList<String>, var selectList: ArrayList<String>) : RecyclerView.Adapter<OpenInfomationAdapter.MyHolder>() {

    private var onItemClicklistener: OnItemClickListener? = null

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tv_time = itemView.findViewById<TextView>(R.id.tv_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.rv_open_infomation, parent, false)
        return MyHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = list[position]
        holder.tv_time.text = data
        // A selected chip gets the highlighted background with white text. An unselected chip gets
        // the light background with grey text.
        if (select(data)) {
            holder.tv_time.setBackgroundResource(R.drawable.academic_defult_connor6_bg)
            holder.tv_time.setTextColor(Color.WHITE)
        } else {
            holder.tv_time.setBackgroundResource(R.drawable.fff7f7f7_cornor6_bg)
            holder.tv_time.setTextColor(Color.parseColor("#ff707070"))
        }
        // The handler is set again on every bind and captures this row's string rather than its
        // position.
        holder.tv_time.onClick {
            if (select(data)) {
                selectList.remove(data)
            } else {
                selectList.add(data)
            }
            // All rows are refreshed so that each one checks select again and updates its look.
            notifyDataSetChanged()
            if (onItemClicklistener != null) onItemClicklistener!!.onClick(selectList)
        }


    }

    /**
     * This is a linear scan using string equality. For example, with selectList ["9:00"],
     * select("9:00") is true and select("9:30") is false.
     */
    fun select(item: String): Boolean {

        for (selected in selectList) {
            if (selected == item) {
                return true
            }
        }
        return false

    }


    interface OnItemClickListener {
        fun onClick(selectList: ArrayList<String>)
    }


    fun getOnItemClicklistener(): OnItemClickListener? {
        return onItemClicklistener
    }

    fun setOnItemClicklistener(onItemClicklistener: OnItemClickListener?) {
        this.onItemClicklistener = onItemClicklistener
    }

    /**
     * This does the same as setOnItemClicklistener but only takes a non-null listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }
}
