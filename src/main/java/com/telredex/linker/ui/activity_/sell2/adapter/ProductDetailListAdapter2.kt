/*
 * Shows one row per SellProduct in a RecyclerView, with a name and four figures: target,
 * completed, remaining and completion rate. onBindViewHolder uses tabFlag to choose where each
 * row's name comes from. addList refills the caller's list and asks for a full rebind. Row taps go
 * to the OnItemClickListener if one is set.
 */
package com.telredex.linker.ui.activity_.sell2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.utils.LogJ

import org.jetbrains.anko.onClick

class ProductDetailListAdapter2(
    val context: Context,
    var list: ArrayList<SellProduct>,
    var mark: Int,
    var tabFlag: Int
) : RecyclerView.Adapter<ProductDetailListAdapter2.MyHolder>() {

    var onItemClicklistener: OnItemClickListener? = null
    var onprodutcItemClicklistener: OnprodutcItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_org_detail_list, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        LogJ.w("复用========${position}")
        val t = list[position]
        // The listener is reattached on every bind, so a recycled holder reports the item it shows
        // now rather than the one it held before.
        holder.ll_root.onClick {
            onItemClicklistener?.onClick(t)

        }
        // When the target truncates to 0, the difference and rate show dashes, which keeps the
        // rate below from dividing by zero.
        if (t.total_quota.value.toInt() == 0) {
            holder.tv_1.text = "0"//目标
            holder.tv_2.text = t.total_sales.value.toInt().toString()//已完成
            holder.tv_3.text = "-"//差值
            holder.tv_4.text = "-"//完成率
        } else {
            holder.tv_1.text = t.total_quota.value.toInt().toString()//目标
            holder.tv_2.text = t.total_sales.value.toInt().toString()//已完成
            holder.tv_3.text = (t.total_quota.value - t.total_sales.value).toInt().toString()//差值
            // Both values are truncated before integer division; for example, sales 150 and target
            // 200 give 150*100/200 = 75%, and 1 of 3 gives 33%.
            holder.tv_4.text = (t.total_sales.value.toInt() * 100 / t.total_quota.value.toInt()).toString() + "%"//完成率

        }
        // Tabs 1, 2 and 4 use the bucket key, and tab 3 uses the orgName of the first team hit;
        // any other flag leaves the name from the holder's previous binding.
        when (tabFlag) {
            1 -> holder.tv_name.text = t.key
            2 -> holder.tv_name.text = t.key
            3 -> holder.tv_name.text = t.top_team_hits.hits.hits[0]._source.orgName
            4 -> holder.tv_name.text = t.key
        }

    }

    interface OnItemClickListener {
        fun onClick(t: SellProduct)
    }

    interface OnprodutcItemClickListener {
        fun onClick(t: SellProduct)
    }

    // 绑定监听事件的方法
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }


    fun setOnprodutcItemClickListener(listener: OnprodutcItemClickListener) {
        this.onprodutcItemClicklistener = listener
    }

    fun addList(buckets: ArrayList<SellProduct>) {
        // If both lists have the same string form, the adapter only refreshes; otherwise it
        // replaces the contents of the same ArrayList that was given to the constructor.
        if (this.list.toString() == buckets.toString()) {
            notifyDataSetChanged()
        } else {
            this.list.clear()
            this.list.addAll(buckets)
            notifyDataSetChanged()
        }

    }

    /**
     * No refresh is requested here, so the new flag only shows on rows that are bound afterwards,
     * for example after addList.
     */
    fun setFlag(flag: Int) {
        this.tabFlag = flag
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_1 = itemView.findViewById<TextView>(R.id.tv_1)
        var tv_2 = itemView.findViewById<TextView>(R.id.tv_2)
        var tv_3 = itemView.findViewById<TextView>(R.id.tv_3)
        var tv_4 = itemView.findViewById<TextView>(R.id.tv_4)
        var ll_root = itemView.findViewById<LinearLayout>(R.id.ll_root)
    }

}
