/*
 * Shows company names in a RecyclerView and reports a tapped entry to an optional
 * OnItemClickListener. Each row hides its checkbox, so the list works as a single-tap chooser.
 */
package com.telredex.linker.ui.activity_.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.login.gson.ChooseCompanyJson
import org.jetbrains.anko.onClick

/**
 * The list is held by reference, so callers that change it must notify the adapter themselves.
 */
class ChooseCompanyAdapter(val context: Context, val list: ArrayList<ChooseCompanyJson.DataBean>) :
    RecyclerView.Adapter<ChooseCompanyAdapter.MyHolder>() {

    interface OnItemClickListener {
        fun onClick(company: ChooseCompanyJson.DataBean)
    }

    inner class MyHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
        var rl_root: RelativeLayout = itemView.findViewById(R.id.rl_root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rv_login_choose_company,
                parent,
                false
            )
        )

    override fun getItemCount() = list.size

    var onItemClicklistener: OnItemClickListener? = null
    /**
     * The click handler reads the item at the position this holder was bound for; with no listener
     * set, taps do nothing.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tv.text = list[position].name
        holder.checkbox.visibility = View.GONE
        holder.rl_root.onClick {
            onItemClicklistener?.onClick(list[position])
        }
    }

    /**
     * Replaces any previous listener; only one is kept.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClicklistener = listener
    }
}
