/*
 * Draws one horizontal bar for each SummaryUserDurationsBean. The label is a date, a user name or
 * an office name, and the bar length is workDuration (type 0) or duration (other types) scaled
 * against maxLength. The full bar width is measured on first bind: getWidth waits for a layout
 * pass, stores 62% of the row's width in width, and redraws all rows. notifyDataSetChangedByParam
 * changes the metric and the scale together before redrawing. Row taps pass the bean and the
 * current type to the listener.
 */
package com.telredex.linker.ui.activity_.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.main.gson.SummaryUserDurationsBean
import org.jetbrains.anko.onClick

class SummaryAdapter(val context: Context, val list: ArrayList<SummaryUserDurationsBean>, var type: Int, var maxLength: Double) : RecyclerView.Adapter<SummaryAdapter.MyHolder>() {


    private var onItemClicklistener: OnItemClickListener? = null
    private var layoutParams: ViewGroup.LayoutParams? = null

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView
        var v: View
        var tv: TextView
        var rl_root: RelativeLayout

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            v = itemView.findViewById(R.id.v_right)
            tv = itemView.findViewById(R.id.tv)
            rl_root = itemView.findViewById(R.id.rl_root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.rv_main_summary, parent, false)
        return MyHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * -1 means the width has not been measured yet. While it stays -1, each bind registers another
     * measuring listener.
     */
    var width = -1//自身的宽度值，用获取自身宽度的方法获得
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val list = list[position]
        // Detail rows show the date, user rows show userName, and all other rows show officeName.
        // A null value becomes an empty label.
        holder.tv_name.text = if (list.isDetail) {
            list.date ?: ""
        } else {
            if (list.isUserdata) {
                list.userName ?: ""
            } else {
                list.officeName ?: ""
            }
        }

        val length: Double = if (type == 0) {
            list.workDuration
        } else {
            list.duration
        }

        holder.tv.text = length.toString()

        if (width == -1) {
            getWidth(holder)
        }

        //设置默认宽度
        var width_1: Double = width.div(maxLength).times(length)
        //根据长度判断，如果超过最大宽度，按最大宽度显示
        width_1 = if (width_1 > width && width > 0) width.toDouble() else width_1
        //再次重新设置条形的宽度
        layoutParams = holder.v.layoutParams
        // The bar width is width / maxLength × length, capped at width once width is measured. For
        // example, with width 620, maxLength 8.0 and length 4.0 the bar is 310 px. With length
        // 10.0 it would be 775, capped to 620. toInt truncates the fraction.
        layoutParams!!.width = width_1.toInt()
        holder.v.layoutParams = layoutParams
        // The handler captures this row's bean (the local named list) and reads type when tapped,
        // not when bound.
        holder.rl_root.onClick {
            if (onItemClicklistener != null) {
                onItemClicklistener!!.onClick(list, type)
            }
        }
    }

    fun getWidth(holder: MyHolder) {
        //布局完成后取条目宽度的 6.2/10 作为最大条形宽度
        val vto2 = holder.rl_root.viewTreeObserver
        vto2.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so each registration measures only once.
                // notifyDataSetChanged then rebinds every row using the stored width.
                holder.rl_root.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // For example, a row 1000 px wide gives a maximum bar of 620 px.
                width = (holder.rl_root.width * 6.2 / 10).toInt()
                notifyDataSetChanged()
            }
        })
    }

    interface OnItemClickListener {
        fun onClick(listBean: SummaryUserDurationsBean, type: Int)
    }

    fun getOnItemClicklistener(): OnItemClickListener? {
        return onItemClicklistener
    }

    fun setOnItemClicklistener(onItemClicklistener: OnItemClickListener?) {
        this.onItemClicklistener = onItemClicklistener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }

    /**
     * Both values are set before the single refresh so that no row is drawn with a new metric and
     * an old scale.
     */
    fun notifyDataSetChangedByParam(type: Int, maxLength: Double) {
        this.type = type
        this.maxLength = maxLength
        notifyDataSetChanged()
    }
}
