/*
 * Shows month labels as tappable rows and keeps the selection in selectMonthList, a list owned by
 * the caller that is edited in place. Each tap changes that list, redraws every row through
 * notifyDataSetChanged and then passes the same list to the optional listener. "全年" and labels
 * containing "-" each replace the whole selection. Other labels are toggled and can be combined
 * with each other.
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
import com.telredex.linker.utils.LogUtils

import org.jetbrains.anko.onClick

class SellMonthAdapter(
    val context: Context,
    var monthList: List<String>,
    var selectMonthList: ArrayList<String>
) : RecyclerView.Adapter<SellMonthAdapter.MyHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHold {
        return MyHold(LayoutInflater.from(context).inflate(R.layout.rv_sell_month, parent, false))
    }

    override fun getItemCount() = monthList.size

    override fun onBindViewHolder(holder: MyHold, position: Int) {
        holder.tv_month.text = monthList[position]
        // Selected rows get white text on academic_defult_bg and all other rows get grey text on
        // empty_bg, so the look always follows the current selectMonthList.
        if (contains(monthList[position])) {
            holder.tv_month.setTextColor(Color.parseColor("#ffffffff"))
            holder.tv_month.setBackgroundResource(R.drawable.academic_defult_bg)
        } else {
            holder.tv_month.setTextColor(Color.parseColor("#ff888888"))
            holder.tv_month.setBackgroundResource(R.drawable.empty_bg)
        }

        holder.ll_root.onClick {
            LogUtils.e(this@SellMonthAdapter, monthList[position] + "----------")
            if(selectMonthList.size > 0){
                LogUtils.e(this@SellMonthAdapter, selectMonthList[0] + "========")
            }

            when {
                monthList[position] == "全年" -> {
                    // Tapping an entry that is already the only selection returns early, so there
                    // is no redraw and no listener call.
                    if (selectMonthList.size == 1 && selectMonthList[0] == "全年") {
                        return@onClick
                    }
                    selectMonthList.clear()
                    selectMonthList.add(monthList[position])
                }
                monthList[position].contains("-") -> {
                    // Returns when the tapped "-" entry is already the only selection.
                    if(selectMonthList.size == 1 && selectMonthList[0] == monthList[position]) {
                        return@onClick
                    }
                    selectMonthList.clear()
                    selectMonthList.add(monthList[position])
                }
                else -> {
                    // Before a plain label is toggled, "全年" and any "-" entries are taken out. For
                    // example, with ["全年"] selected and "3月" tapped, the loop removes "全年",
                    // contains then finds nothing, and the selection becomes ["3月"].
                    for (index in 0 until selectMonthList.size) {
                        if(selectMonthList[index] == "全年"){
                            selectMonthList.remove("全年")
                        } else {
                            if (selectMonthList[index].contains("-")) {
                                selectMonthList.removeAt(index)
                            }
                        }
                    }
                    when {
                        contains(monthList[position]) -> {
                            // A label cannot be deselected when it is the last item left, so the
                            // selection never becomes empty through a tap.
                            if(selectMonthList.size == 1) {
                                return@onClick
                            }
                            selectMonthList.remove(monthList[position])
                        }
                        else -> {
                            selectMonthList.add(monthList[position])
                        }
                    }
                }
            }
            notifyDataSetChanged()
            // The listener gets the live list, not a copy, so any later tap also changes what the
            // listener already holds.
            onItemClicklistener?.onItemClick(selectMonthList, position)
        }
    }

    /**
     * Compares each selected entry with == (string content), so it gives the same result as
     * selectMonthList.contains(key).
     */
    fun contains(key: String): Boolean {
        selectMonthList.forEach {
            if (it == key) {
                return true
            }
        }
        return false
    }

    inner class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_month: TextView = itemView.findViewById(R.id.tv_month)
        var ll_root: LinearLayout = itemView.findViewById(R.id.ll_root)
    }

    /**
     * Redraws every row from the current selectMonthList. To change the selection, mutate that
     * list or assign a new one before calling this.
     */
    fun setSelectMonth(selectList: ArrayList<String>) {
        notifyDataSetChanged()
    }

    /**
     * Stays null until setOnItemClickListener is called. Taps still change the selection without a
     * listener.
     */
    private var onItemClicklistener: OnItemClicklistener? = null
    interface OnItemClicklistener {
        fun onItemClick(month: ArrayList<String>, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClicklistener) {
        onItemClicklistener = listener
    }
}
