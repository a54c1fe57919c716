/*
 * Lists departments in a RecyclerView, each row with a name and a checkbox, and lets the user
 * select a department together with its whole subtree. A checkbox click flattens the clicked
 * department's subtree into tempList through the two analysis overloads. It then replaces or
 * clears selectList, depending on whether that subtree is already fully selected. Each change is
 * written to the shared OrgData object, turned into selected users by LinkerHelper, and reported
 * to the select listener, while a tap on the row goes to the click listener.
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
import com.telredex.linker.ui.activity_.sell.gson.SubDept
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils

/**
 * list holds the departments shown in the rows; selectList holds a flattened subtree in the order
 * analysis produces, with the clicked department listed twice.
 */
class DeptTreeAdapter(val context: Context, var list: ArrayList<SubDept>, var selectList: ArrayList<SubDept>) : RecyclerView.Adapter<DeptTreeAdapter.MyHold>() {
    /**
     * Scratch list for one subtree; initSelect and clickSelect clear it before each use.
     */
    var tempList: ArrayList<SubDept> = ArrayList()
    private var onItemClicklistener: OnItemClicklistener? = null
    private var onItemSelectlistener: OnItemSelectlistener? = null

    //创建item的ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHold {
        val itemview = LayoutInflater.from(context).inflate(R.layout.activity_selectteam_item_detail, parent, false)
        return MyHold(itemview)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    //进行View的数据绑定
    override fun onBindViewHolder(holder: MyHold, position: Int) {
        holder.tv_num.visibility = View.GONE
        holder.tv_name.text = list[position].name
        //设置选择條件
        initSelect(holder, position)
        holder.rl.setOnClickListener {
            onItemClicklistener?.onItemClick(list[position])
        }
        holder.checkbox.setOnClickListener {
            clickSelect(holder, position)
        }
    }

    private fun initSelect(holder: MyHold, position: Int) {
        // With nothing selected, the box is unchecked without walking the subtree.
        if (selectList.size==0){
            holder.checkbox.isChecked=false
            return
        }
        tempList.clear()
        analysis(list[position])
        // Checked only when every department in this row's subtree, itself included, has its id in
        // selectList.
        holder.checkbox.isChecked = containsList(tempList)


    }

    private fun clickSelect(holder: MyHold, position: Int) {
        tempList.clear()
        analysis(list[position])
        holder.checkbox.isChecked
        // The selection is always one whole subtree or nothing. For example, clicking a leaf A
        // gives tempList A, A; a second click finds both sizes equal to 2 and clears the
        // selection. Clicking a child while its parent's larger subtree is selected finds the
        // child contained but with a smaller size, so the selection becomes the child's subtree.
        if (selectList.size == 0) {
            //第一次
            selectList.clear()
            selectList.addAll(tempList)
            OrgData.office_name = list[position].name
            OrgData.office_id = list[position].id
        } else {
            if (containsList(tempList)) {
                //包含 判断数量
                if (selectList.size == tempList.size) {
                    //清空
                    selectList.clear()
                } else {
                    selectList.clear()
                    selectList.addAll(tempList)
                    OrgData.office_name = list[position].name
                    OrgData.office_id = list[position].id
                }
            } else {
                //从新添加
                selectList.clear()
                selectList.addAll(tempList)
                OrgData.office_name = list[position].name
                OrgData.office_id = list[position].id
            }
        }
        // company is set even when the click cleared the selection, while office_name and
        // office_id change only when a subtree was selected.
        OrgData.company = list[position].name
        // Redraws every row, so initSelect rechecks each checkbox against the new selection.
        notifyDataSetChanged()

        OrgData.selectList = LinkerHelper.getSelectUsersFromDep(selectList)
        LogUtils.e("${OrgData.selectList.size}===")
        // The listener gets the adapter's own selectList, not a copy, so later clicks change the
        // list it holds.
        onItemSelectlistener?.onItemSelect(selectList)
    }

    private fun containsList(tempList: ArrayList<SubDept>): Boolean {
        for (i in 0 until tempList.size) {
            if (!containsTemp(tempList[i])) {
                return false
            }
        }
        return true
    }

    /**
     * Departments are matched by id only.
     */
    private fun containsTemp(subDept: SubDept): Boolean {
        for (i in 0 until selectList.size) {
            if (subDept.id == selectList[i].id) {
                return true
            }
        }
        return false
    }

    /**
     * Puts the department at both the start and the end of tempList, with its descendants depth
     * first in between. For A with a leaf child B and a child C that has a leaf D, tempList
     * becomes A, B, C, D, A.
     */
    private fun analysis(subDept: SubDept) {
        //第一层
        //添加自己
        tempList.add(subDept)
        val subDeptList = subDept.subDeptList
        if (subDeptList == null || subDeptList.size <= 0) {
            tempList.add(subDept)
        } else {
            analysis(subDeptList as ArrayList<SubDept>)
            tempList.add(subDept)
        }
    }

    /**
     * Adds each department before its own descendants, keeping list order.
     */
    private fun analysis(lists: ArrayList<SubDept>) {
        for (j in 0 until lists.size) {
            var item = lists[j]
            val subDeptList = item.subDeptList
            if (subDeptList == null || subDeptList.size <= 0) {
                tempList.add(item)
            } else {
                tempList.add(item)
                analysis(subDeptList as ArrayList<SubDept>)
            }
        }
    }


    //这里进行绑定的初始化
    inner class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
        var tv_num: TextView = itemView.findViewById(R.id.tv_num)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
        var rl: RelativeLayout = itemView.findViewById(R.id.rl)
    }

    fun setOnItemClickListener(listener: OnItemClicklistener) {
        this.onItemClicklistener = listener
    }

    fun setOnItemSelectListener(listener: OnItemSelectlistener) {
        this.onItemSelectlistener = listener
    }

    /**
     * 设置被选择的对象
     */
    fun setMySelect(selectSub: ArrayList<SubDept>) {
        // The adapter keeps this reference and clickSelect clears and refills it, so the caller's
        // list sees every later change.
        this.selectList = selectSub
        this.notifyDataSetChanged()
    }


    interface OnItemClicklistener {
        fun onItemClick(subDept: SubDept)
    }

    interface OnItemSelectlistener {
        fun onItemSelect(list: ArrayList<SubDept>)
    }
}
