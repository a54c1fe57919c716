/*
 * RecyclerView adapter that shows one row per OtcSignSelf list bean, with the org name, the rate
 * string and a status button on the right. The button's text, colors and click behavior depend on
 * the bean's notCompletions and on currentFlag. Only when currentFlag is not 2 and work remains is
 * the button styled as an action, and tapping it then hands the bean to the listener set through
 * setOnItemClickListener. Each holder looks up its three TextViews once, when it is created.
 */
package com.telredex.linker.ui.activity_.main.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignSelf
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.onClick
import java.util.ArrayList

/**
 * currentFlag selects the mode: 2 means rows only report status, and any other value lets
 * unfinished rows offer an action.
 */
class OtcSignSelfAdapter(
    var mContext: Context,
    var list: ArrayList<OtcSignSelf.DataBean.ListBeanX.ListBean>,
    var currentFlag: Int
) : RecyclerView.Adapter<OtcSignSelfAdapter.MyHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = mContext!!.layoutInflater.inflate(R.layout.rv_otcsign_self_item, parent, false)
        return MyHolder(view!!)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    /**
     * Every branch sets text, background, color and click handler, because holders are reused
     * across positions; skipping one would leave the previous row's state showing.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list!![position]
        holder.tv_name!!.text = bean!!.orgName
        holder.tv_middle!!.text = bean!!.comRateStr

        if (currentFlag == 2) {
            // Zero or below counts as done; for example, notCompletions = 3 with currentFlag 1
            // reaches the actionable branch.
            if (bean!!.notCompletions <= 0) {
                holder.tv_right?.text = "已完成"
                holder.tv_right.setBackgroundResource(R.drawable.ffeeeeee_bg)
                holder.tv_right.setTextColor(Color.parseColor("#ff888888"))
                // The empty handler replaces any handler a recycled holder still carries, so
                // tapping a finished row does nothing.
                holder.tv_right?.onClick {
                }
            } else {
                holder.tv_right?.text = "未完成"
                holder.tv_right.setBackgroundResource(R.drawable.ffeeeeee_bg)
                holder.tv_right.setTextColor(Color.parseColor("#ff888888"))
                holder.tv_right?.onClick {
                }
            }
        } else {

            if (bean!!.notCompletions <= 0) {
                holder.tv_right?.text = "已完成"
                holder.tv_right.setBackgroundResource(R.drawable.ffeeeeee_bg)
                holder.tv_right.setTextColor(Color.parseColor("#ff888888"))
                holder.tv_right?.onClick {
                }
            } else {
                holder.tv_right?.text = "去完成"
                holder.tv_right?.setBackgroundResource(R.drawable.academic_defult_bg)
                holder.tv_right?.setTextColor(Color.parseColor("#ffffffff"))
                holder.tv_right?.onClick {

                    // The listener is read at tap time, so a listener set after binding still
                    // receives the click; with none set, the tap is ignored.
                    onItemClicklistener?.onClick(bean)

                }
            }
        }
    }


    interface OnItemClickListener {
        fun onClick(listBean: OtcSignSelf.DataBean.ListBeanX.ListBean)

    }


    var onItemClicklistener: OnItemClickListener? = null

    public fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }


    /**
     * The findViewById calls run once per holder rather than on every bind.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv_name: TextView
        var tv_middle: TextView
        var tv_right: TextView

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_middle = itemView.findViewById(R.id.tv_middle)
            tv_right = itemView.findViewById(R.id.tv_right)
        }

    }





}
