/*
 * Renders a workflow form row of the Process type as a nested vertical list of parent entries,
 * each with an add-user control. Tapping that control stores the tapped entry and the inner
 * adapter in shared GlobalVar fields. It then seeds AppConst.SELECTLIST with the previously chosen
 * process users and opens CompanyUserActivity for a result under
 * REQUEST_CODE_SELECT_INNER_USER_PROCESS.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.annotation.SuppressLint
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.workflow.adapter.ProcessParentAdapter
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.ui.activity.CompanyUserActivity

class ProcessProvider : BaseItemProvider<FormBean>() {
    override val layoutId: Int
        get() = R.layout.item_form_process

    override val itemViewType: Int
        get() = FormTypeEnum.Process.ordinal


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: FormBean) {
        // A new ProcessParentAdapter is built and attached on every bind, so no child list state
        // carries over from an earlier bind, and the listener captures this bind's item.
        val recyclerView=helper.getView<RecyclerView>(R.id.rv_process);
        val adapter=ProcessParentAdapter();
        recyclerView.layoutManager= LinearLayoutManager(context);
        recyclerView.adapter=adapter
        // Only taps on tv_user_add reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_user_add);
        adapter.setOnItemChildClickListener { adapter, view, position1 ->
                GlobalVar.currentProcessParentUserBean=item.processParentUserBeanList[position1]
                // These globals are overwritten on every tap, so only the most recently tapped
                // entry and adapter are remembered.
                GlobalVar.currentAdapter=adapter;
                // Clearing first makes the selection screen start from exactly
                // selectedInnerUserList_process instead of adding to earlier picks.
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(GlobalVar.selectedInnerUserList_process)
                (context as AppCompatActivity).startActivityForResult(
                    Intent(
                        this@ProcessProvider.context,
                        CompanyUserActivity::class.java
                    ).putExtra("title", "选择内部人员")
                        .putExtra("maxSize", 9)
                        .putExtra("self", true)
                        .putExtra("code", AppConst.REQUEST_CODE_SELECT_INNER_USER_PROCESS), AppConst.REQUEST_CODE_SELECT_INNER_USER_PROCESS
                )
        }
        // With a null list the adapter keeps its empty data and no rows appear.
        if(item.processParentUserBeanList!=null){
            adapter.setList(item.processParentUserBeanList)
        }
    }
}
