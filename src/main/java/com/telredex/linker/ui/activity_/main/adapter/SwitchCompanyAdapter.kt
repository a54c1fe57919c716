/*
 * Lists Company entries for choosing one. The row whose companyCode equals code is drawn in the
 * default colour with a visible checked box, and the other rows hide the box. A tap stores that
 * row's companyCode in code and reports the company and its position to the listener. Row
 * appearance follows code only when rows are bound again.
 */
package com.telredex.linker.ui.activity_.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.main.greendao.Company
import org.jetbrains.anko.onClick

class SwitchCompanyAdapter(val context: Context, val list: ArrayList<Company>, var code: String) : RecyclerView.Adapter<SwitchCompanyAdapter.MyHolder>() {

    private var onItemClicklistener: OnItemClickListener? = null

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView
        var checkbox: CheckBox
        var rl_root: RelativeLayout

        init {
            tv = itemView.findViewById(R.id.tv)
            checkbox = itemView.findViewById(R.id.checkbox)
            rl_root = itemView.findViewById(R.id.rl_root)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.rv_login_choose_company, parent, false)
        return MyHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Selection is matched by code equality, so every company with the same companyCode as
        // code is shown as checked.
        if (list[position].companyCode == code) {
            holder.tv.setTextColor(context.resources.getColor(R.color.defult_color))
            holder.checkbox.setChecked(true)
            holder.checkbox.visibility = View.VISIBLE
        } else {
            holder.tv.setTextColor(Color.parseColor("#ff404040"))
            holder.checkbox.setChecked(false)
            holder.checkbox.visibility = View.GONE
        }
        holder.tv.text = list[position].companyName
        // The handler captures the position at bind time and updates code before notifying the
        // listener. The listener can therefore read the new code from the adapter.
        holder.rl_root.onClick {
            code = list[position].companyCode
            if (onItemClicklistener != null) {
                onItemClicklistener!!.onClick(list[position],position)
            }
        }

    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed wherever an OnItemClickListener
     * is expected.
     */
    fun interface OnItemClickListener {
        fun onClick(company: Company,position: Int)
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
