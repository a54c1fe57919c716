/*
 * Binds sign-group entries into rows that show a name, a rate and a cycle, plus a right-side
 * status button. The button's label and style depend on currentFlag and on whether targets minus
 * completions is still above zero. Clicks go out through OnItemClickListener with a type code: 0
 * for the remind button and 1 for a tap on the whole row. Until a listener is set, the safe calls
 * drop every click.
 */
package com.telredex.linker.ui.activity_.main.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignGroup

import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.onClick

/**
 * currentFlag picks the mode: 2 shows a read-only finished or unfinished status, and any other
 * value lets unfinished entries be reminded.
 */
class OtcSignGroupAdapter(var mContext: Context, var list: ArrayList<OtcSignGroup.DataBean.ListBeanX.ListBean>, var currentFlag:Int) :
    RecyclerView.Adapter<OtcSignGroupAdapter.MyHolder>() {


    var onItemClicklistener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = mContext.layoutInflater.inflate(R.layout.rv_otcsign_group_item, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
         val bean=list[position]

         holder.tv_name.text=bean.userName
         holder.tv_middle_.text=bean.comRateStr
         holder.tv_middle.text=bean.cycleStr

       if(currentFlag==2){

           // An entry counts as finished once completions reach targets; for example, targets 5
           // and completions 5 gives 0, so the row shows 已完成.
           if ((bean.targets - bean.completions) <= 0) {
               holder.tv_right?.text = "已完成"
               holder.tv_right.setBackgroundResource(R.drawable.ffeeeeee_bg)
               holder.tv_right.setTextColor(Color.parseColor("#ff888888"))
               // The empty handler replaces any click action left from a recycled row, so a greyed
               // status fires nothing.
               holder.tv_right?.onClick {


               }
           } else {
               holder.tv_right?.text = "未完成"
               holder.tv_right.setBackgroundResource(R.drawable.ffeeeeee_bg)
               holder.tv_right.setTextColor(Color.parseColor("#ff888888"))
               holder.tv_right?.onClick {

               }
           }

       }else{

           if ((bean.targets - bean.completions) <= 0) {
               holder.tv_right?.text = "已完成"
               holder.tv_right.setBackgroundResource(R.drawable.ffeeeeee_bg)
               holder.tv_right.setTextColor(Color.parseColor("#ff888888"))
               holder.tv_right?.onClick {


               }
           } else {
               var reminderNum=bean.reminderNum
               // A reminder is offered only while reminderNum is 0; any other count shows as
               // already reminded and is greyed out.
               if (bean.reminderNum == 0) {
                   holder.tv_right?.text = "提醒"
                   holder.tv_right.setBackgroundResource(R.drawable.academic_defult_bg)
                   holder.tv_right.setTextColor(Color.parseColor("#ffffffff"))
                   holder.tv_right?.onClick {

                       // Type 0 asks the listener to send a reminder for this entry.
                       onItemClicklistener?.onClick(bean,0)
                   }
               } else {
                   holder.tv_right?.text = "已提醒"
                   holder.tv_right.setBackgroundResource(R.drawable.ffeeeeee_bg)
                   holder.tv_right.setTextColor(Color.parseColor("#ff888888"))
                   holder.tv_right?.onClick {

                   }
               }

           }


       }

        // This is set on every bind, so a recycled row reports its current bean with type 1.
        holder.ll_root.onClick {

            onItemClicklistener?.onClick(bean,1)
        }

    }


    /**
     * Looks up the row's views once per holder, so binding avoids repeated findViewById calls.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var tv_name =  itemView.findViewById<TextView>(R.id.tv_name);
        var tv_middle =  itemView.findViewById<TextView>(R.id.tv_middle);
        var tv_middle_ =  itemView.findViewById<TextView>(R.id.tv_middle_);
        var tv_right =  itemView.findViewById<TextView>(R.id.tv_right);
        var ll_root =  itemView.findViewById<LinearLayout>(R.id.ll_root);
    }
    interface OnItemClickListener {
        fun onClick(listBean: OtcSignGroup.DataBean.ListBeanX.ListBean,type:Int)
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClicklistener = listener
    }






}
