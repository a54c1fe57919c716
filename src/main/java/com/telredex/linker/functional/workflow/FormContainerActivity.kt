/*
 * Hosts a workflow form screen with one or two tabs, each a WorkFlowFormFragment, and feeds the
 * results of pickers and uploads back into the form item currently being edited. The fragments and
 * pickers share state through GlobalVar (currentFormBean, currentAdapter, currentViewHolder) and
 * AppConst lists such as SELECTLIST. onActivityResult reads those, writes the picked values into
 * the bean's value, and refreshes the current row or adapter. Uploads go through commonPresenter,
 * and handleMessage appends the returned SimpleBean to the same value list. onDestroy resets all
 * of this shared state so the next form screen starts empty.
 */
package com.telredex.linker.functional.workflow

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.documentfile.provider.DocumentFile
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ActivityContainFragmentTabBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.utils.CacheUtil
import com.telredex.linker.functional.utils.MyFileUtilsKt
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.functional.workflow.bean.ImportFormBean
import com.telredex.linker.functional.workflow.bean.ProcessChildUserBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.functional.workflow.fragment.WorkFlowFormFragment
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import java.io.File
import java.util.Locale

class FormContainerActivity: BaseActivity<ActivityContainFragmentTabBinding, WorkPresenter>(), IView {
    /**
     * Both fragments stay null until their tab is first selected, and after that they are only
     * hidden and shown, so the data entered in them is kept.
     */
    private var fragmentDetail: WorkFlowFormFragment? = null
    private var fragmentFeedback: WorkFlowFormFragment? = null
    /**
     * Filled from the intent on every setTabSelection call, which initAny triggers, so it is set
     * before any picker result comes back.
     */
    private var modelKey: String? = null
    /**
     * Kept apart from the WorkPresenter returned by getPresenter; only the upload calls in
     * onActivityResult use it.
     */
    private val commonPresenter = CommonPresenterKt()
    override fun initAny() {
        vb.tvTitle.text = intent.getStringExtra("title") ?: ""
        vb.ivBack.setOnClickListener { onBackPressed() }
        vb.tvTitle.setOnClickListener {
            setTabSelection(0)
        }
        vb.tvTitle2.setOnClickListener {
            setTabSelection(1)
        }
        vb.ivRight.setOnClickListener {
            MyDialogView.getInstance().showTipDialog(this, "签出时若本页数据不完整，可进行后期补充，补充完整后可申请核销;\n" +
                    "若签出时本页数据已完整，则可直接申请核销;\n" +
                    "签出后需在3天内申请核销。", Gravity.START, null)
        }
        // Runs the first tab selection, which creates and adds the detail fragment and hides the
        // second tab.
        showTwoTab(false)
    }

    /**
     * With true, it only acts while the second tab is hidden, so repeat calls do not reset the
     * titles or jump back to the feedback tab. With false, it selects tab 0 while the second tab
     * may still be visible, then hides that tab.
     */
    fun showTwoTab(showTwo: Boolean) {
        if (showTwo){
            if (vb.tvTitle2.visibility == View.GONE) {
                vb.tvTitle.text = "科会详情"
                vb.tvTitle2.text = "活动反馈"
                vb.tvTitle2.visibility = View.VISIBLE
                setTabSelection(1)
            }
        }else{
            setTabSelection(0)
            vb.tvTitle2.visibility = View.GONE
        }
    }

    /**
     * Returns the intent title, not the header text, which showTwoTab(true) replaces with a fixed
     * label.
     */
    fun getFormTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    /**
     * Index 0 is the detail tab and any other value is the feedback tab. The selected title gets
     * the highlight color, and the tip icon is shown only on the feedback tab. The tab colors are
     * set only when the second tab is visible, because with one tab there is nothing to contrast.
     */
    private fun setTabSelection(index: Int){
        if (index == 0){
            if (vb.tvTitle2.visibility == View.VISIBLE) {
                vb.tvTitle.setTextColor(Color.parseColor("#05BA9A"))
                vb.tvTitle2.setTextColor(Color.parseColor("#404040"))
            }
            vb.ivRight.visibility = View.GONE
        }else{
            vb.tvTitle.setTextColor(Color.parseColor("#404040"))
            vb.tvTitle2.setTextColor(Color.parseColor("#05BA9A"))
            vb.ivRight.visibility = View.VISIBLE
        }

        // The intent extras are read again on each call, but they only matter the first time a
        // fragment is built.
        val processDefinitionId = intent.getStringExtra("processDefinitionId") ?: ""
        val processInstanceId = intent.getStringExtra("processInstanceId") ?: ""
        val taskDefKey = intent.getStringExtra("taskDefKey") ?: ""
        val taskId = intent.getStringExtra("taskId") ?: ""
        val from = intent.getStringExtra("from") ?: ""
        val detailJson = intent.getStringExtra("detailJson")
        modelKey = intent.getStringExtra("modelKey")
        val clickFrom = intent.getStringExtra("clickFrom") ?: ""
        val listForm = intent.getSerializableExtra("listForm")
        val id = intent.getStringExtra("id")

        // Every existing fragment is hidden first, and then the chosen one is added or shown, all
        // in one commit. So exactly one is visible after commit.
        val ft = supportFragmentManager.beginTransaction()
        fragmentDetail?.let {
            ft.hide(it)
        }
        fragmentFeedback?.let {
            ft.hide(it)
        }
        when(index){
            0 -> {
                if (fragmentDetail == null) {
                    fragmentDetail = WorkFlowFormFragment(
                        processDefinitionId, processInstanceId, taskDefKey, taskId, from, detailJson,
                        modelKey, id, listForm, clickFrom
                    )
                    ft.add(R.id.container, fragmentDetail!!)
                } else {
                    ft.show(fragmentDetail!!)
                }
            }
            1 -> {
                if (fragmentFeedback == null) {
                    // The feedback fragment reuses the process ids but gets no detailJson, id or
                    // listForm. Its mode is "feedback_look" when the screen was opened with
                    // "lookForm", and "feedback" otherwise.
                    fragmentFeedback = WorkFlowFormFragment(
                        processDefinitionId, processInstanceId, taskDefKey, taskId, if (from == "lookForm") "feedback_look" else
                            "feedback", null,
                        modelKey, clickFrom = clickFrom)
                    ft.add(R.id.container, fragmentFeedback!!)
                } else {
                    ft.show(fragmentFeedback!!)
                }
            }
        }
        ft.commit()
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Takes the SimpleBean delivered for an image or file upload and appends it to the current
     * item's value list, which must be a MutableList<SimpleBean>. If no item or value is set, the
     * result is dropped, although the file case still shows its toast.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                val bean = message.obj as SimpleBean
                if (GlobalVar.currentFormBean != null && GlobalVar.currentFormBean.getValue() != null) {
                    val list = GlobalVar.currentFormBean.getValue() as MutableList<SimpleBean>
                    list.add(bean)
                    GlobalVar.currentAdapter?.notifyDataSetChanged()
                }
            }
            AppConst.REQUEST_CODE_SELECT_FILE -> {
                val bean2 = message.obj as SimpleBean
                UIUtils.showToast("上传文件成功")
                if (GlobalVar.currentFormBean != null && GlobalVar.currentFormBean.getValue() != null) {
                    val list = GlobalVar.currentFormBean.getValue() as MutableList<SimpleBean>
                    list.add(bean2)
                    GlobalVar.currentAdapter?.notifyDataSetChanged()
                }
            }
            else -> {
            }
        }
    }

    /**
     * The selection screens report through resultCode itself (the REQUEST_CODE_SELECT_* values).
     * All other results must come back as RESULT_OK and are then sorted by requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            AppConst.REQUEST_CODE_SELECT_INNER_USER -> {
                dealSelectedPerson(1)
            }
            AppConst.REQUEST_CODE_SELECT_OUT_USER -> {
                dealSelectedPerson(2)
            }
            AppConst.REQUEST_CODE_SELECT_OUT_USER_link -> {
                // For the meeting-user field, the value is a map. Its "meetingUserList" entry is
                // replaced with userId/userName maps, and deep copies of the selected users are
                // stored as the second extra value.
                if (GlobalVar.currentFormBean != null && GlobalVar.currentFormBean.getValue() != null) {
                    val map = GlobalVar.currentFormBean.getValue() as MutableMap<String, Any>
                    val list = mutableListOf<Map<String, Any>>()

                    val otherValue = mutableListOf<TeamUser>()
                    for (bean: TeamUser in AppConst.SELECTLIST) {
                        list.add(mapOf("userId" to bean.id, "userName" to bean.cusName))
                        otherValue.add(bean.deepCopy())
                    }
                    map["meetingUserList"] = list
                    val holder = GlobalVar.currentViewHolder
                    if (holder != null) {
                        var showStr = ""
                        // The row shows the count when more than one user is picked, the single
                        // name for one, and an empty string for none. For example, 3 users display
                        // "3".
                        if (list.size > 1) {
                            showStr = list.size.toString()
                        } else if (list.size == 1) {
                            showStr = list[0]["userName"] as String?
                                ?: ""
                        }
                        holder.setText(R.id.tv_meeting_user, showStr)
                    }
                    GlobalVar.currentFormBean.setOtherValue2(otherValue)
                }
            }
            AppConst.REQUEST_CODE_SELECT_INNER_USER_PROCESS -> {
                // An empty selection leaves the previous audit users unchanged. Otherwise the
                // selection is copied to GlobalVar, and the parent bean's audit list is created if
                // it is missing, then rebuilt as ProcessChildUserBean(name, id) entries.
                if (AppConst.SELECTLIST.size > 0) {
                    GlobalVar.selectedInnerUserList_process.clear()
                    GlobalVar.selectedInnerUserList_process.addAll(AppConst.SELECTLIST)
                    if (GlobalVar.currentProcessParentUserBean != null) {
                        var auditUserList = GlobalVar.currentProcessParentUserBean.getAuditUserList()
                        if (auditUserList == null) {
                            auditUserList = mutableListOf()
                            GlobalVar.currentProcessParentUserBean.setAuditUserList(auditUserList)
                        }
                        auditUserList.clear()
                        for (user in GlobalVar.selectedInnerUserList_process) {
                            auditUserList.add(ProcessChildUserBean(user.name, user.id))
                        }
                        GlobalVar.currentAdapter?.notifyDataSetChanged()
                    }
                }
            }
            // REQUEST_CODE_CLOSE_PAGE passes RESULT_OK back to the caller and closes this screen.
            RESULT_OK -> if (AppConst.REQUEST_CODE_CLOSE_PAGE == requestCode) {
                setResult(RESULT_OK)
                finish()
            } else if (AppConst.REQUEST_CODE_SELECT_FILE == requestCode) {
                // Without a current form item there is nowhere to put the file, so the result is
                // ignored.
                if (GlobalVar.currentFormBean == null) return
                val uri = data?.data
                val mContext = mContext
                val file = DocumentFile.fromSingleUri(mContext, uri!!)
                val fileName = file?.name
                val realFilePath = MyFileUtilsKt.getFilePathByUri(this@FormContainerActivity, uri, fileName)
                // A path without "/" has no file name to split out, so it is treated as a failed
                // lookup.
                if (realFilePath != null && realFilePath.isNotEmpty() && realFilePath.contains("/")) {
                    val size = CacheUtil.getFileSize(File(realFilePath))
                    LogJ.w("size:$size")
                    val names = realFilePath.split("/")
                    val name = names[names.size - 1]
                    if (name.contains(".")) {
                        // The extension is the text after the last dot, lower-cased, so
                        // "a.Report.PDF" gives "pdf". It is compared exactly against fileTypes, so
                        // only lower-case entries there can match.
                        val ext = name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
                        // An empty or null fileTypes list puts no limit on the file type.
                        if (GlobalVar.currentFormBean.getProps().getFileTypes() != null && GlobalVar.currentFormBean.getProps()
                                .getFileTypes().isNotEmpty()
                        ) {
                            val suffix_yes = GlobalVar.currentFormBean.getProps().getFileTypes()
                            var isYes = false
                            for (suffix: String in suffix_yes!!) {
                                if (ext == suffix) {
                                    isYes = true
                                    break
                                }
                            }
                            if (!isYes) {
                                UIUtils.showToast("上传类型只包括：$suffix_yes")
                                return
                            }
                        }
                        // maxSize is scaled by 1024*1024 before the comparison. For example, a
                        // maxSize of 10 gives a limit of 10,485,760, which is compared with the
                        // value getFileSize returns.
                        if (size <= (GlobalVar.currentFormBean.getProps().getMaxSize() * 1024 * 1024).toDouble()) {
                            showLoading()
                            // The loading dialog is shown before the upload starts.
                            // REQUEST_CODE_SELECT_FILE is the same what value that handleMessage
                            // matches when it adds the uploaded file.
                            commonPresenter.upFilesGetUrlFromForm(
                                Message.obtain(this@FormContainerActivity),
                                File(realFilePath),
                                AppConst.REQUEST_CODE_SELECT_FILE,
                                GlobalVar.currentFormBean
                            )
                        } else {
                            UIUtils.showToast("上传文件请限制在" + GlobalVar.currentFormBean.getProps().getMaxSize() + "M以内")
                        }
                    } else {
                        UIUtils.showToast("无法添加无后缀的文件")
                    }
                } else {
                    UIUtils.showToast("文件地址获取错误，请重试")
                }
            } else when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                    // Only the first selected item is uploaded.
                    val selectList = PictureSelector.obtainSelectorList(data)
                    val imgPath = selectList[0].path
                    val file: File
                    // From Android Q on, the picker path is parsed as a Uri and converted to a
                    // file through MyUriUtils. On older versions the path is used directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        file = File(
                            MyUriUtils.uriToFileApiQ(
                                this@FormContainerActivity,
                                Uri.parse(imgPath)
                            ).path
                                ?: ""
                        )
                    } else {
                        file = File(imgPath)
                    }
                    showLoading()
                    commonPresenter.upPicGetUrlFromForm(
                        Message.obtain(this@FormContainerActivity), file, requestCode, GlobalVar.currentFormBean); }
                AppConst.REQUEST_CODE_SELECT_ADDRESS -> {
                    if (data != null){
                        val poiBean = data.getSerializableExtra("poiBean") as PoiBean?
                        if (poiBean != null){
                            val holder = GlobalVar.currentViewHolder
                            holder?.setText(R.id.tv_address, "${poiBean.title}(${poiBean.address})")
                            // A value that is not already a map is replaced by an empty mutable
                            // map, which discards it, so the address keys below always have
                            // somewhere to go.
                            if (GlobalVar.currentFormBean.getValue() !is Map<*, *>){
                                GlobalVar.currentFormBean.setValue(mutableMapOf<String, Any>())
                            }
                            val map = GlobalVar.currentFormBean.getValue() as MutableMap<String, Any>
                            // These key names are written exactly as the readers of this map must
                            // look them up. Coordinates are added only when the POI has a
                            // location.
                            map.put("activityAddress", poiBean.address)
                            map.put("activityAddressName", poiBean.title)
                            if (poiBean.location != null) {
                                map.put("adrressLon", poiBean.location!!.lng)
                                map.put("adrressLat", poiBean.location!!.lat)
                            }
                        }
                    }
                }
                AppConst.REQUEST_CODE_SELECT_FORM -> {
                    if (data != null){
                        val bean = data.getSerializableExtra("bean") as ImportFormBean
                        if (GlobalVar.currentFormBean != null && GlobalVar.currentFormBean.getValue() != null) {
                            // The import-form field holds at most one entry: the list is cleared
                            // and refilled with the picked process instance.
                            val list = GlobalVar.currentFormBean.getValue() as MutableList<SimpleBean>
                            list.clear()
                            list.add(SimpleBean(bean.processInstanceId ?: "", bean.processName ?: ""))
                            val holder = GlobalVar.currentViewHolder
                            holder?.setText(R.id.tv_content, list[0].name?: "")

                            // Only the "KSH_HX" model reloads the detail fragment from the
                            // imported instance.
                            if ("KSH_HX" == modelKey){
                                fragmentDetail?.updateDataForImportForm(bean.processInstanceId)
                            }
                        }
                    }
                }
                AppConst.REQUEST_CODE_SELECT_SIGN_USER -> {
                    if (GlobalVar.currentFormBean != null && GlobalVar.currentFormBean.getValue() != null) {
                        // Each entry in operaPersonMap adds 1 unless its delFlag is "1", in which
                        // case it subtracts 1. The result is added to the current value parsed as
                        // an integer, with 0 if it is not numeric. For example, a value of "3"
                        // with two entries flagged "0" and one flagged "1" shows 4. Only the row
                        // text changes, not the bean value.
                        var deleteNum = 0
                        for ((k, v) in GlobalVar.operaPersonMap) {
                            if (v.delFlag != "1") {
                                deleteNum++
                            } else {
                                deleteNum--
                            }
                        }
                        val holder = GlobalVar.currentViewHolder
                        holder?.setText(R.id.tv_content, ((GlobalVar.currentFormBean.getValue().toString().toIntOrNull() ?: 0) + deleteNum).toString())
                    }
                }
                AppConst.REQUEST_CODE_SELECT_FILE_NET -> {
                    if (GlobalVar.currentFormBean != null && GlobalVar.currentFormBean.getValue() != null) {
                        val list = GlobalVar.currentFormBean.getValue() as MutableList<SimpleBean>
                        // The shared list is cleared after copying, so returning again does not
                        // append the same files twice.
                        for (bean in AppConst.PRODUCT_FLIELIST) {
                            list.add(SimpleBean(bean.storePath, bean.fileName))
                        }
                        AppConst.PRODUCT_FLIELIST.clear()
                        GlobalVar.currentAdapter?.notifyDataSetChanged()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Replaces the field's list with the current SELECTLIST. A value of 2 labels users by cusName,
     * and any other value labels them by name. Deep copies are stored as the item's extra value,
     * and the row shows the count, the single name, or an empty string, the same way as for
     * meeting users.
     */
    private fun dealSelectedPerson(integer: Int) {
        if (GlobalVar.currentFormBean != null && GlobalVar.currentFormBean.getValue() != null) {
            val list = GlobalVar.currentFormBean.getValue() as MutableList<SimpleBean>
            list.clear()
            val otherValue = mutableListOf<TeamUser>()
            for (bean in AppConst.SELECTLIST) {
                list.add(
                    SimpleBean(
                        bean.id, if (integer == 2) bean.cusName else bean.name
                    )
                )
                otherValue.add(bean.deepCopy())
            }
            val holder = GlobalVar.currentViewHolder
            holder?.setText(R.id.tv_content, if (list.size > 1) "${list.size}" else if (list.size == 1) list[0].name ?: "" else "")
            GlobalVar.currentFormBean.setOtherValue(otherValue)
        }
    }

    /**
     * These globals outlive the activity, so they are reset here to keep the next form screen from
     * seeing this form's item, adapter, or selections.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalVar.currentFormName = null
        GlobalVar.currentAdapter = null
        GlobalVar.currentFormBean = null
        GlobalVar.currentProcessParentUserBean = null
        GlobalVar.selectedInnerUserList_process.clear()
        GlobalVar.operaPersonMap.clear()
        AppConst.SELECTLIST.clear()
        AppConst.PRODUCT_FLIELIST.clear()
    }

    override fun onBackPressed() {
        //任一表单需要提示时，先弹出确认框
        val isBack1 = fragmentDetail?.showBackTip()
        val isBack2 = fragmentFeedback?.showBackTip()
        if (isBack1 == true || isBack2 == true){
            // The back action runs only when the user confirms, from inside the dialog's callback.
            MyDialogView.getInstance()
                .showConfirmDialog(this, "退出后将清空已填写的数据，是否确定?") { super.onBackPressed() }
        }else{
            super.onBackPressed()
        }
    }
}
