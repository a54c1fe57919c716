/*
 * Lists TeamUser entries with a name, a short avatar text and a checkbox, and keeps the selection
 * in the shared OrgData object rather than in the adapter. A row shows as checked when
 * OrgData.selectList holds a user with the same id. Tapping a row or its checkbox clears both
 * OrgData selections, stores at most that one user, redraws every row and then notifies the
 * listener. setSearch decides whether each row also shows a company/office line.
 */
package com.telredex.linker.ui.activity_.org.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.TeamUser

class OrgUserAdapter(val context: Context, var list: ArrayList<TeamUser>) :
    RecyclerView.Adapter<OrgUserAdapter.MyHolder>() {
    var flag = false//决定是否开启检索模式 显示旗下对应部门
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.activity_selectteam_item, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        val user = list[position]
        val s = user.name
        holder.textView.text = s
        // Names of one or two characters are shown whole; for a five-character name, substring(3)
        // keeps the last two.
        if (s.length <= 2) {
            holder.textview_pic.text = s
        } else {
            // 头像处显示名字的最后两个字
            holder.textview_pic.text = s.substring(s.length - 2)

        }
        holder.textView.text = s
        val checkBox = holder.checkBox
        // A checked box is also disabled, so a selected user cannot be unchecked from this row.
        checkBox.isChecked = getSelect(list[position])
        checkBox.isEnabled = !checkBox.isChecked
        // A search result can come from any department, so the row names the company and office it
        // belongs to.
        if (flag) {//开启检索模式
            //显示 公司/部门
            try {
                holder.tv_company.visibility = View.VISIBLE
                // With both values set this shows e.g. "A/B"; with no company name it shows the
                // office name alone.
                if (user.company.name != null) {
                    holder.tv_company.text = "${user.company.name}/${user.officeName}"
                } else {
                    holder.tv_company.text = user.officeName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.tv_company.visibility = View.GONE
        }



        //选中后该CheckBox不再可点击
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                holder.checkBox.isEnabled = false
            }
        }

        //复选框监听
        holder.checkBox.setOnClickListener {
            val checked = holder.checkBox.isChecked
            LogUtils.e("${checked.toString()}===")
            // Clearing the department and user selections first keeps the selection to a single
            // user.
            OrgData.selectSub.clear()
            OrgData.selectList.clear()
            // An unchecked box leaves the selection empty.
            if (checked) {
                OrgData.selectList.add(list[position])
            }
            // Every row is rebound so that the previously selected user loses its check.
            notifyDataSetChanged()
            onItemClicklistener?.onItemClick()
        }

        //点击整行选中该成员
        holder.rl_root.setOnClickListener {
            OrgData.selectSub.clear()
            OrgData.selectList.clear()
            OrgData.selectList.add(list[position])
            notifyDataSetChanged()
            onItemClicklistener?.onItemClick()

        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView = itemView.findViewById<TextView>(R.id.textview)
        var textview_pic = itemView.findViewById<TextView>(R.id.textview_pic)
        var checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)
        var rl_root = itemView.findViewById<RelativeLayout>(R.id.rl_root)
        var tv_company = itemView.findViewById<TextView>(R.id.tv_company)

    }

    /**
     * Compares by id with a linear scan, so a different TeamUser object with the same id still
     * counts as selected; an empty selection returns false at once.
     */
    private fun getSelect(teamUser: TeamUser): Boolean {
        if (OrgData.selectList.size == 0) {
            return false
        }
        for (index in 0 until OrgData.selectList.size) {
            if (OrgData.selectList[index].id == teamUser.id) {
                return true
            }
        }
        return false
    }

    interface OnItemClicklistener {
        fun onItemClick()
    }

    /**
     * Stays null until setOnItemClickListener is called, and the safe calls skip the notification
     * before then.
     */
    private var onItemClicklistener: OnItemClicklistener? = null

    fun setOnItemClickListener(listener: OnItemClicklistener) {
        this.onItemClicklistener = listener
    }

    fun setSearch(search: Boolean) {
        flag = search
    }

}
