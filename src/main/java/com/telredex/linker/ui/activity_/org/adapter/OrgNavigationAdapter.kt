/*
 * Shows a list of strings as a row of labels, each inflated from rv_org, and reports taps by
 * position. Every label except the last shows its image and gets a fixed text colour, while the
 * last hides its image. Clicking a label passes its position to the listener registered through
 * setOnItemClickListener.
 */
package com.telredex.linker.ui.activity_.org.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R

class OrgNavigationAdapter(var context: Context, var list: ArrayList<String>) :
    RecyclerView.Adapter<OrgNavigationAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_org, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Only the final entry hides its image: with three entries, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == (list.size - 1)) {
            holder.iv.visibility = View.GONE
        } else {
            holder.iv.visibility = View.VISIBLE
            // The hex literal is too large for Int, so Kotlin types it as Long, and toInt turns it
            // into the ARGB int that setTextColor takes.
            holder.tv.setTextColor(0xff11b79f.toInt())
        }
        holder.tv.text = list[position]

        holder.tv.setOnClickListener({
            if (itemClickListener != null) {
                itemClickListener?.onClick(position)
            }

        })
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv = itemView.findViewById<TextView>(R.id.tv)
        var iv = itemView.findViewById<ImageView>(R.id.iv)

    }

    interface onItemClickListener {
        fun onClick(position: Int)
    }

    /**
     * Stays null until setOnItemClickListener is called, and label clicks do nothing until then.
     */
    var itemClickListener: onItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: onItemClickListener) {
        itemClickListener = onItemClickListener
    }


}
