/*
 * Binds an attachment-upload form row that lists files from the FormBean, shows or hides the
 * upload button and required marker, and starts file selection. convert builds an
 * AttachmentAdapter over the list from DataUtils.dealFormDataValue and wires delete and open
 * clicks. It also chooses, by props.sourceType, between the local picker,
 * SelectFileContainerActivity or a bottom menu offering both. Before any picker is launched, the
 * row's bean and adapter are stored in GlobalVar.currentFormBean and GlobalVar.currentAdapter. The
 * result then comes back to the hosting FragmentActivity under REQUEST_CODE_SELECT_FILE or
 * REQUEST_CODE_SELECT_FILE_NET.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.utils.NetUtils
import com.telredex.linker.functional.workflow.DataUtils
import com.telredex.linker.functional.workflow.SelectFileContainerActivity
import com.telredex.linker.functional.workflow.adapter.AttachmentAdapter
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.MyPermissionHelper2
import com.telredex.linker.utils.UIUtils

class FileUploadItemProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int
        get() = FormTypeEnum.FileUpload.ordinal

    override fun convert(holder: BaseViewHolder, data: FormBean) {
        holder.setGone(R.id.view_divider, data.isHideDivider)
        holder.setText(R.id.tv_title, data.title?:"会议资料")
        val rv = holder.getView<RecyclerView>(R.id.rv)
        val tv_up = holder.getView<TextView>(R.id.tv_up)
        val list = DataUtils.dealFormDataValue(data)
        // The upload button is hidden once the attachment count reaches props.maxlength.
        if (list.size>=data.props.maxlength) {
            tv_up.visibility = View.GONE
        } else {
            tv_up.visibility = View.VISIBLE
        }
        var hideRequired=true
        // A null props or null isRequired counts as required, so the marker is hidden only outside
        // edit mode or when isRequired is explicitly false.
        if (data.perm=="E" && data.props?.isRequired!=false){
            hideRequired=false
        }
        holder.setGone(R.id.tv_require,hideRequired)
        // The list and summary views are reset on every bind before the read-only empty case may
        // flip them, so a row bound earlier with "无" does not carry it over.
        holder.setGone(R.id.ll_rv,false)
            .setGone(R.id.tv_sum,true)
        // Edit mode builds the adapter with false and read-only mode with true. Read-only also
        // always hides the upload button and, when there are no files, shows "无" in place of the
        // list.
        val adapter = if(data.perm=="E"){
            AttachmentAdapter(list, false)
        }else{
            if (list.size==0){
                holder.setGone(R.id.ll_rv,true)
                    .setGone(R.id.tv_sum,false)
                    .setText(R.id.tv_sum,"无")
            }
            tv_up.visibility = View.GONE
            AttachmentAdapter(list, true)
        }//展示模式状态相应变化

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        adapter.addChildClickViewIds(R.id.iv_del,R.id.tv_look)
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.iv_del -> {
                    MyDialogView.getInstance().showConfirmDialog(context as AppCompatActivity, "确认移除该文件") {
                        // After removal the upload button comes back once the count drops below
                        // maxlength, e.g. maxlength 3 with 3 files: deleting one leaves 2 < 3, so
                        // it turns visible.
                        val mutableList = data.value as MutableList<SimpleBean>
                        mutableList.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        if (tv_up.visibility == View.GONE && mutableList.size < data.props.maxlength) {
                            tv_up.visibility = View.VISIBLE
                        }
                    }
                }
                R.id.tv_look -> {
                    // bean.value is what is handed to the browser to open the file.
                    val bean = list[position] as SimpleBean
                    MyDialogView.getInstance().showConfirmDialog(context as AppCompatActivity,"即将打开外部浏览器下载查看"){
                        NetUtils.openBrowser2(context, bean.value)
                    }
                }
            }
        }

        // The upload tap handler is attached only when context is a FragmentActivity, because
        // every launch path below casts context to one.
        if (context is FragmentActivity) {
            tv_up.setOnClickListener {
                // The limit is checked against adapter.data, the adapter's current list, before
                // any picker opens.
                if (adapter.data.size >= data.props.maxlength) {
                    UIUtils.showToast("最多只能选择" + data.props.maxlength + "个")
                    return@setOnClickListener
                }
                val sourceType = data.props.sourceType
                // sourceType 1 goes straight to the local picker, 2 straight to the in-app picker
                // and 0 shows a menu of both; any other value makes the tap do nothing.
                when(sourceType){
                    1->{
                        selectFileByLocal(data,adapter)
                    }
                    2->{
                        GlobalVar.currentFormBean = data
                        GlobalVar.currentAdapter = adapter
                        (context as FragmentActivity).startActivityForResult(
                            Intent(
                                context,
                                SelectFileContainerActivity::class.java
                            ),
                            AppConst.REQUEST_CODE_SELECT_FILE_NET
                        )
                    }
                    0->{
                        XPopup.Builder(context).asBottomList(null,arrayOf("本地选择","知识园地")){ pos,_->
                            when(pos){
                                0->{
                                    selectFileByLocal(data,adapter)
                                }
                                else->{
                                    GlobalVar.currentFormBean = data
                                    GlobalVar.currentAdapter = adapter
                                    val intent = Intent(
                                        context,
                                        SelectFileContainerActivity::class.java
                                    )
                                    // Only this menu path adds the fileTypes and maxNum extras;
                                    // the direct sourceType 2 launch sends neither. maxNum is the
                                    // whole maxlength, not the slots still free.
                                    if (data.props.fileTypes?.isNotEmpty()==true){
                                        intent.putStringArrayListExtra("fileTypes", data.props.fileTypes as ArrayList<String>)
                                    }
                                    if (data.props.maxlength>0){
                                        intent.putExtra("maxNum",data.props.maxlength)
                                    }
                                    (context as FragmentActivity).startActivityForResult(
                                        intent,
                                        AppConst.REQUEST_CODE_SELECT_FILE_NET
                                    )
                                }
                            }
                        }.show()
                    }
                }
            }
        }
    }

    private fun selectFileByLocal(data: FormBean,adapter:AttachmentAdapter) {
        // The picker starts only if the permission callback reports true; a denial ends the tap
        // with no further action.
        MyPermissionHelper2.getInstance().checkReadWritePermission(context as FragmentActivity){
            if (it) {
                GlobalVar.currentFormBean = data
                GlobalVar.currentAdapter = adapter
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*" //设置类型，我这里是任意类型，任意后缀的可以这样写。
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                (context as FragmentActivity).startActivityForResult(intent, AppConst.REQUEST_CODE_SELECT_FILE)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.item_form_file_upload

    fun updateListUI() {
    }


}
