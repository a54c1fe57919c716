/*
 * RecyclerView adapter for SellProduct rows with two modes picked by mark. With mark 0, a row
 * shows the office name, or the user name when there is no officeId, and taps go to
 * onItemClicklistener. With any other mark, a row shows the org name and taps go to
 * onprodutcItemClicklistener. Every row shows quota, sales, what remains and the completion
 * percentage. The money column stays masked until showMoney(true) is called, and addList refills
 * the shared list.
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
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.utils.MyNumUtils

import java.util.ArrayList

import org.jetbrains.anko.onClick

class ProductDetailListAdapter(val context: Context, var list: ArrayList<SellProduct>, var mark: Int) :
        RecyclerView.Adapter<ProductDetailListAdapter.MyHolder>() {
    private var onItemClicklistener: OnItemClickListener? = null
    /**
     * Used only when mark is not 0; a null value means taps on those rows are ignored.
     */
    private var onprodutcItemClicklistener: OnprodutcItemClickListener? = null

    /**
     * Starts false, so amounts are hidden until the caller opts in.
     */
    private var showMoney = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailListAdapter.MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_org_detail_list, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Set on every bind, so a recycled view always shows this section.
        holder.ll_2.visibility = View.VISIBLE

        val item = list[position]
        // mark is a var, so changing it affects only rows bound after the change.
        if (mark == 0) {
            val source = item.top_team_hits!!.hits!!.hits!![0]._source
            // The officeId check picks the label: officeName when officeId is present, userName
            // otherwise.
            if (source.officeId != null) {
                holder.tv_name.setText(source.officeName)
            } else {
                holder.tv_name.setText(source.userName)
            }

            holder.ll_root.onClick {
                onItemClicklistener?.onClick(item)
            }
        } else {
            holder.tv_name.setText(item.top_team_hits!!.hits!!.hits!![0]._source.orgName)
            holder.ll_root.onClick {
                onprodutcItemClicklistener?.onClick(item)
            }
        }



        if (item.total_quota!!.value!!.toInt() == 0) {
            holder.tv_1.text = "0"
            holder.tv_2.text = item.total_sales!!.value!!.toInt().toString()
            holder.tv_3.text = "-"
            holder.tv_4.text = "-"
        } else {
            holder.tv_1.text = item.total_quota!!.value!!.toInt().toString()
            holder.tv_2.text = item.total_sales!!.value!!.toInt().toString()
            // Subtracts the raw doubles and then truncates, so overselling gives a negative
            // figure, e.g. quota 100 and sales 130 give -30.
            holder.tv_3.text = (item.total_quota!!.value!! - item.total_sales!!.value!!).toInt().toString()
            // Integer arithmetic rounds down: sales 7 and quota 9 give 700 / 9 = 77, so "77%".
            holder.tv_4.text = "${(item.total_sales!!.value!!.toInt() * 100 / item.total_quota!!.value!!.toInt())}%"
        }
        // The mask hides the amount but keeps the column filled.
        holder.tv_2_m.text = if (showMoney)MyNumUtils.getAmount(item.total_amount!!.value.toFloat()) else "****"
    }


    /**
     * Calling it with no argument hides the amounts again. The full rebind applies the change to
     * every visible row.
     */
    fun showMoney(showMoney: Boolean = false) {
        this.showMoney = showMoney
        notifyDataSetChanged()
    }

    fun getOnItemClicklistener(): OnItemClickListener? {
        return onItemClicklistener
    }


    fun setOnItemClicklistener(onItemClicklistener: OnItemClickListener?) {
        this.onItemClicklistener = onItemClicklistener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_1 = itemView.findViewById<TextView>(R.id.tv_1)
        var tv_2 = itemView.findViewById<TextView>(R.id.tv_2)
        var tv_2_m = itemView.findViewById<TextView>(R.id.tv_2_m)
        var tv_3 = itemView.findViewById<TextView>(R.id.tv_3)
        var tv_4 = itemView.findViewById<TextView>(R.id.tv_4)
        var ll_root = itemView.findViewById<LinearLayout>(R.id.ll_root)
        var ll_2 = itemView.findViewById<LinearLayout>(R.id.ll_2)
    }

    interface OnItemClickListener {
        fun onClick(item: SellProduct)
    }

    /**
     * Writes the same field as setOnItemClicklistener, which is used only in mark 0 mode.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }

    fun getOnprodutcItemClicklistener(): OnprodutcItemClickListener? {
        return onprodutcItemClicklistener
    }

    fun setOnprodutcItemClicklistener(onprodutcItemClicklistener: OnprodutcItemClickListener?) {
        this.onprodutcItemClicklistener = onprodutcItemClicklistener
    }

    interface OnprodutcItemClickListener {
        fun onClick(item: SellProduct)
    }

    /**
     * Writes the same field as setOnprodutcItemClicklistener.
     */
    fun setOnprodutcItemClickListener(listener: OnprodutcItemClickListener) {
        this.onprodutcItemClicklistener = listener
    }

    fun addList(buckets: ArrayList<SellProduct>) {
        // Compares the string forms of the two lists. When they match, the current contents are
        // kept and the rows are only rebound; otherwise the shared list is cleared and refilled.
        if (list.toString() == buckets.toString()) {
            notifyDataSetChanged()
        } else {
            list.clear()
            list.addAll(buckets)
            notifyDataSetChanged()
        }
    }
}
