/*
 * Shows a server-defined workflow form as a RecyclerView list and lets the user submit, approve,
 * reject or resubmit it through WorkPresenter. initAny reads the intent extras, then
 * getFormTemplate asks the presenter for the form. The answer comes back in handleMessage, either
 * as a ready FormBean list or as detail JSON, and fills listForm. getProcessTemplate then fetches
 * the approval chain, which is appended as a "Process" item before the list reaches the adapter.
 * Pickers started from form items report back through onActivityResult and write into
 * GlobalVar.currentFormBean, static state shared with the adapter that onDestroy clears.
 */
package com.telredex.linker.functional.workflow

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ActivityRvBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.utils.CacheUtil
import com.telredex.linker.functional.utils.MyFileUtilsKt
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.functional.workflow.adaptermoreitem.ProviderMultiAdapter
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.ImportFormBean
import com.telredex.linker.functional.workflow.bean.ProcessChildUserBean
import com.telredex.linker.functional.workflow.bean.ProcessParentUserBean
import com.telredex.linker.functional.workflow.bean.PropsBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import java.io.File
import java.io.Serializable
import org.json.JSONObject

/**
 * 动态表单展示页面
 */

class WorkFlowFormActivity : BaseActivity<ActivityRvBinding, WorkPresenter>(), IView {
    /**
     * Used only for the file and picture uploads started in onActivityResult; their results return
     * to handleMessage.
     */
    private val commonPresenter: CommonPresenterKt = CommonPresenterKt()//通用的presenter
    /**
     * "apply" means a new application, "audit" means an approval and "lookForm" forces read-only
     * queries; any other value opens an existing instance by processInstanceId.
     */
    private var from = "" //从哪里来
    /**
     * Set in the detail-JSON case by comparing applyUserId with the logged-in user; case 6 uses it
     * to decide between reloading and closing.
     */
    private var isSelf = false//是否自己提交的流程
    /**
     * Holds a list tab label that getFormTemplate, getProcessTemplate and operaBtnShowByFrom
     * compare against the literal Chinese strings.
     */
    private var clickFrom: String? = "" //点击列表的列表中的{待处理，已处理等等}
    private var processDefinitionId: String? = "" //模板id
    private var processInstanceId: String? = ""//流程id
    private var taskDefKey: String? = ""//节点key
    /**
     * Filled from the detail JSON; agree and refuse send it only when it is non-empty.
     */
    private var taskId: String? = "" //待办任务ID
    private lateinit var adapter: ProviderMultiAdapter
    /**
     * The list handed to the adapter; cases 2 and 22 replace it, and the process-number item and
     * the "Process" item are added to it.
     */
    private var listForm = mutableListOf<FormBean>()

    /**
     * Dispatches presenter callbacks by msg.what, including upload results that reuse the picker
     * request codes.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            5 -> {
                UIUtils.showToast("提交成功")
                setResult(RESULT_OK)
                finish()
            }
            // When the applicant acts on their own instance, the form is fetched again in place;
            // otherwise the caller gets RESULT_OK and the page closes.
            6 -> {
                UIUtils.showToast("操作成功")
                if (isSelf) {
                    getFormTemplate()
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
            }
            7 -> {
                UIUtils.showToast("操作成功")
                setResult(RESULT_OK)
                finish()
            }
            -7, -6 -> {
                if (!msg.str.isNullOrEmpty())
                    MyDialogView.getInstance().showTipDialog(this, msg.str, null)
            }

            // The detail of an existing instance arrives as a JSON string, and its flags decide
            // which buttons appear.
            22 -> {
                val obj = msg.obj as String
                val jsonObject = JSONObject(obj)

                taskId = jsonObject.optString("taskId")
                val processNo = jsonObject.optString("processNo") //流程编号会用到
                val currentUserAudit = jsonObject.optBoolean("currentUserAudit")//判断是否是当前待办人，是则有操作流程（审批等）
                val processStatus = jsonObject.optInt("processStatus") //当前状态，要根据状态来判断按钮逻辑
                val applyUserId = jsonObject.optString("applyUserId") //申请人id，用来判断是否是自己提交的

                isSelf = applyUserId == AppConst.USER.id
                // For processStatus 3 only the applicant sees the bar, with reject hidden and the
                // main button relabelled. For any other status both buttons appear only for the
                // current auditor who also has a task id.
                if (processStatus == 3) {
                    if (isSelf)//且是自己提交的
                    {
                        vb.llOpera.visibility = View.VISIBLE
                        vb.tvRefuse.visibility = View.GONE
                        vb.tvOpera.text = "重新提交"
                    }
                } else {
                    if (currentUserAudit) {
                        if (!taskId.isNullOrEmpty()) {
                            vb.llOpera.visibility = View.VISIBLE
                            vb.tvRefuse.visibility = View.VISIBLE
                        }
                    }
                }

                // getString throws JSONException when formItems is missing, unlike the opt calls
                // above.
                val formItems = jsonObject.getString("formItems")
                if (!formItems.isNullOrEmpty()) {
                    val listType = object : TypeToken<List<FormBean>>() {}.type
                    listForm = Gson().fromJson(formItems, listType)
                    // Hides the divider of each item that sits just before a "Divider" item, and
                    // of the last item. Example [A, Divider, B]: i=1 sets A.hideDivider, and i=2
                    // is the last index, so B is hidden too.
                    for (i in 0 until listForm.size) {
                        if (i > 0 && listForm[i].name == "Divider") {
                            listForm[i - 1].hideDivider = true
                        } else if (i + 1 == listForm.size) {
                            listForm[i].hideDivider = true
                        }
                    }

                    // Inserted at index 0 after the divider pass, so this item keeps its default
                    // divider.
                    if (processNo.isNotEmpty()) {//流程编号
                        addProcessNoItem(processNo)
                    }
                    // The chain is requested only when formItems is non-empty; otherwise nothing
                    // here calls adapter.setList.
                    getProcessTemplate()
                }

                // Runs after the button flags above, because it reads llOpera visibility and the
                // button text to hide the bar and make items read-only.
                operaBtnShowByFrom()//按钮逻辑业务

            }

            // Receives the template as a FormBean list and applies the same divider rule as the
            // detail case.
            2 -> {
                listForm = msg.obj as MutableList<FormBean>

                for (i in 0 until listForm.size) {
                    if (i > 0 && listForm[i].name == "Divider") {
                        listForm[i - 1].hideDivider = true
                    } else if (i + 1 == listForm.size) {
                        listForm[i].hideDivider = true
                    }
                }

                // On resubmission the previous form arrives as the "listForm" extra, and its
                // values are copied onto template items with the same field. Example: an old item
                // with field "amount" and value 50 sets value 50 on the template's "amount" item.
                if (intent.getSerializableExtra("listForm") != null) {
                    var list: MutableList<FormBean> =
                        intent.getSerializableExtra("listForm") as MutableList<FormBean>
                    //如果是重新提交，需要遍历填充值进去
                    for (form in list) {//list是自己提交的表单的内容
                        if (form.field=="Process"){
                            list.remove(form)
                        }
                        for (bean in listForm) {//listForm是服务区返回的模板中的每项的顺序
                            if (bean.field == form.field) {
                                bean.value = form.value
                            }
                        }
                    }
                }

                // The chain is fetched only after values are merged, so the adapter gets the
                // filled list in case 3.
                getProcessTemplate()
            }
            // A non-empty chain becomes a synthetic item named "Process"; submit and agree later
            // read approver choices from it.
            3 -> {
                val list = msg.obj as List<ProcessParentUserBean>
                if (list.isNotEmpty()) {
                    val bean = FormBean()
                    bean.name = "Process"
                    bean.processParentUserBeanList = list
                    bean.title = "审批流程"
                    listForm.add(bean)
                }
                // Both 3 and -3 push listForm to the adapter, so the form still shows when the
                // chain request fails.
                adapter.setList(listForm)
            }
            -3 -> {
                adapter.setList(listForm)
            }

            // Appends the uploaded picture to the value list of the item that opened the picker.
            // The value must be a MutableList<SimpleBean>, and an item with a null value gets
            // nothing.
            PictureConfig.CHOOSE_REQUEST,
            PictureConfig.REQUEST_CAMERA -> {
                val mSimpleBean = msg.obj as SimpleBean
                val bean = GlobalVar.currentFormBean
                if (null != bean && null != bean.value) {
                    val list = bean.value as MutableList<SimpleBean>
                    list.add(mSimpleBean)
                    GlobalVar.currentAdapter?.notifyDataSetChanged()
                }

            }
            // Same as the picture case, but for an uploaded document, with a success tip.
            AppConst.REQUEST_CODE_SELECT_FILE -> {
                val mSimpleBean = msg.obj as SimpleBean
                Tip.show("上传文件成功")
                val bean = GlobalVar.currentFormBean
                if (null != bean && null != bean.value) {
                    val list = bean.value as MutableList<SimpleBean>
                    list.add(mSimpleBean)
                    GlobalVar.currentAdapter?.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Extras are read first, and the adapter is created before getFormTemplate, because the
     * callbacks call adapter.setList.
     */
    override fun initAny() {
        from =    intent.getStringExtra("from") ?:""
        clickFrom = intent.getStringExtra("clickFrom")?:""
        val title = intent.getStringExtra("title")?:""
        vb.include.tvTitle.text = title
        processDefinitionId = intent.getStringExtra("processDefinitionId")?:""

        // Apply mode shows the bar at once. Audit mode relabels the main button "通过" and keeps
        // taskDefKey for both queries.
        if (from == "apply") {//申请流程
            vb.llOpera.visibility = View.VISIBLE
        } else if (from == "audit") {
            vb.tvOpera.text = "通过"
            taskDefKey = intent.getStringExtra("taskDefKey")?:""
            processInstanceId = intent.getStringExtra("processInstanceId")?:""
        } else {
            processInstanceId = intent.getStringExtra("processInstanceId")?:""
        }


        initListener()
        initAdapter()
        getFormTemplate()
    }

    /**
     * Apply mode fetches a blank template by processDefinitionId; other modes fetch the instance
     * detail by processInstanceId. Case 6 also calls it to reload the applicant's own form.
     */
    private fun getFormTemplate() {
        val hashMap = HashMap<String, Any>()
        showLoading()
        if (from == "apply") {
            hashMap["processDefinitionId"] = processDefinitionId ?:""
            val message = Message.obtain(this@WorkFlowFormActivity)
            mPresenter.getFormTemplate(message, hashMap)
        } else {
            hashMap["processInstanceId"] = processInstanceId ?:""
            // "抄送我" adds copyQuery, and every read-only tab as well as lookForm adds readQuery.
            if (clickFrom=="抄送我"){
                hashMap["copyQuery"] = true
            }

            if (!taskDefKey.isNullOrEmpty()) {
                hashMap["taskDefKey"] = taskDefKey ?:""
            }

            if (clickFrom =="我的提交"||clickFrom=="抄送我"||clickFrom=="已处理"||from=="lookForm") {
                hashMap["readQuery"] = true
            }
            val message = Message.obtain(this@WorkFlowFormActivity)
            mPresenter.getFormTemplateDetail(message, hashMap)
        }

    }

    /**
     * Uses the same parameters as getFormTemplate except copyQuery; the non-apply call passes an
     * extra true to the presenter.
     */
    private fun getProcessTemplate() {

        val hashMap = HashMap<String, Any>()
        showLoading()
        if (from == "apply") {
            hashMap["processDefinitionId"] = processDefinitionId ?:""
            val message = Message.obtain(this@WorkFlowFormActivity)
            mPresenter.getProcessTemplate(message, hashMap)
        } else {
            hashMap["processInstanceId"] = processInstanceId ?:""

            if (!taskDefKey.isNullOrEmpty()) {
                hashMap["taskDefKey"] = taskDefKey ?:""
            }

            if (clickFrom =="我的提交"||clickFrom=="抄送我"||clickFrom=="已处理"||from=="lookForm") {
                hashMap["readQuery"] = true
            }

            val message = Message.obtain(this@WorkFlowFormActivity)
            mPresenter.getProcessTemplate(message, hashMap, true)

        }

    }

    /**
     * Runs before any request, so later callbacks find the adapter initialised.
     */
    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = ProviderMultiAdapter()
        vb.rv.adapter = adapter
    }

    /**
     * Reject needs a non-empty opinion; with an empty one the dialog stays open and a toast asks
     * for text.
     */
    private fun initListener() {
        vb.include.ivBack.setOnClickListener { onBackPressed() }
        vb.tvRefuse.setOnClickListener { //退回
            MyDialogView.getInstance()
                .showEditDialog(this, "退回意见", "请填写", "") { content, dialog ->
                    if (content.isNotEmpty()) {
                        refuse(content)
                        dialog.doDismiss()
                    } else {
                        UIUtils.showToast("请填写退回意见")
                    }
                }
        }

        // The action is chosen by the button's current text, which initAny and the detail case
        // set.
        vb.tvOpera.setOnClickListener {
            when (vb.tvOpera.text) {
                "提交" -> {
                    val hashMap = HashMap<String, Any>()
                    hashMap["processDefinitionId"] = processDefinitionId ?:""

                    val data = adapter.data
                    val dataMap: MutableMap<String, Any> = LinkedHashMap()
                    for (bean in data) {
                        if (bean.name == "Process") {
                            val list = bean.processParentUserBeanList
                            val subMap: MutableMap<String, Any> = LinkedHashMap()
                            for (childBean in list) {
                                // Only the first chain node flagged for the applicant to choose an
                                // approver is used (break). An empty auditUserList aborts the
                                // whole submit.
                                if (childBean.isSeleSelectOperator) { //找到选中的审批人加进去
                                    if (childBean.auditUserList.isNullOrEmpty()) {
                                        UIUtils.showToast("审批人不能为空")
                                        return@setOnClickListener
                                    }

                                    subMap["activityId"] = childBean.activityId
                                    subMap["activityName"] = childBean.activityName
                                    subMap["processDefinitionId"] = processDefinitionId ?:""
                                    subMap["ruleType"] = "ASSIGN_USER"

                                    // Each chosen approver is sent as SimpleBean(userId, userName)
                                    // under a fixed ASSIGN_USER rule.
                                    val ruleOption = ArrayList<SimpleBean>()

                                    if (!childBean.auditUserList.isNullOrEmpty()) {
                                        for (childUser in childBean.auditUserList) {
                                            ruleOption.add(
                                                SimpleBean(
                                                    childUser.userId,
                                                    childUser.userName
                                                )
                                            )
                                        }
                                    }

                                    if (ruleOption.isNotEmpty()) {
                                        subMap["ruleOption"] = ruleOption
                                    }

                                    hashMap["customRule"] = subMap
                                    break
                                }
                            }

                        } else {
                            // Checks required items: a null value fails for any type, an empty
                            // String fails when valueType is "String", and an empty list fails
                            // when it is "Array".
                            if (bean.props.isRequired) {
                                val value = bean.value
                                if (null == value || (bean.valueType == "String" && (value as String).isEmpty()) || (bean.valueType == "Array" && (value as List<*>).isEmpty())) {
                                    UIUtils.showToast(bean.title + "必填")
                                    return@setOnClickListener
                                }
                            }

                            val value = bean.value
                            // Values whose text is "null", "" or "[]" are left out, so blank
                            // inputs are not sent; the LinkedHashMap keeps the form order.
                            if (null != value && value.toString() != "null" && value.toString() != "" && value.toString() != "[]") {
                                dataMap[bean.field] = value
                            }
                        }
                    }

                    hashMap["variables"] = dataMap

                    showLoading()
                    val message = Message.obtain(this@WorkFlowFormActivity)
                    mPresenter.createProcess(message, hashMap)

                }
                "通过" -> {
                    MyDialogView.getInstance()
                        .showEditDialog(this, "通过意见", "请填写", "") { content, dialog ->
                            if (content.isNotEmpty()) {
                                agree(content)
                                dialog.doDismiss()
                            } else {
                                UIUtils.showToast("请填写通过意见")
                            }
                        }
                }
                "重新提交" -> {
                    val intent =
                        Intent(this@WorkFlowFormActivity, WorkFlowFormActivity::class.java)
                            .putExtra("from", "apply")
                            .putExtra("title", title)
                            .putExtra("processDefinitionId", processDefinitionId)
                    startActivityForResult(
                        intent.putExtra(
                            "listForm",
                            listForm as Serializable
                        ), AppConst.REQUEST_CODE_CLOSE_PAGE
                    )
                }
            }

        }

    }

    /**
     * Works like submit, but validates and sends only items with perm "E", and adds the opinion as
     * reason and taskId when known.
     */
    private fun agree(opinion: String) {
        val hashMap = HashMap<String, Any>()

        if (!taskId.isNullOrEmpty()) {
            hashMap["taskId"] = taskId ?:""
        }
        hashMap["reason"] = opinion

        val data = adapter.data
        val dataMap: MutableMap<String, Any> = LinkedHashMap()
        for (bean in data) {
            if (bean.name == "Process") {
                val list = bean.processParentUserBeanList
                val subMap: MutableMap<String, Any> = LinkedHashMap()
                for (childBean in list) {
                    if (childBean.isSeleSelectOperator) { //找到选中的审批人加进去
                        if (childBean.auditUserList.isNullOrEmpty()) {
                            UIUtils.showToast("审批人不能为空")
                            return
                        }
                        subMap["activityId"] = childBean.activityId
                        subMap["activityName"] = childBean.activityName
                        subMap["processDefinitionId"] = processDefinitionId ?:""
                        subMap["ruleType"] = "ASSIGN_USER"

                        val ruleOption = ArrayList<SimpleBean>()

                        if (!childBean.auditUserList.isNullOrEmpty()) {
                            for (childUser in childBean.auditUserList) {
                                ruleOption.add(
                                    SimpleBean(
                                        childUser.userId,
                                        childUser.userName
                                    )
                                )
                            }
                        }

                        if (ruleOption.isNotEmpty()) {
                            subMap["ruleOption"] = ruleOption
                        }

                        hashMap["customRule"] = subMap
                        break
                    }
                }

            } else {

                if (bean.perm == "E") {
                    if (bean.perm == "E" && bean.props.isRequired) {
                        val value = bean.value
                        if (null == value || (bean.valueType == "String" && (value as String).isEmpty()) || (bean.valueType == "Array" && (value as List<*>).isEmpty())) {
                            UIUtils.showToast(bean.title + "必填")
                            return
                        }

                    }

                    val value = bean.value
                    if (null != value && value.toString() != "null" && value.toString() != "" && value.toString() != "[]") {
                        dataMap[bean.field] = value
                    }
                }
            }
        }

        hashMap["variables"] = dataMap

        showLoading()
        val message = Message.obtain(this@WorkFlowFormActivity)
        mPresenter.workFlowApprove(message, hashMap)

    }

    /**
     * Rejection skips the required checks and customRule; it sends the editable non-blank values
     * with the opinion.
     */
    private fun refuse(opinion: String) {
        val hashMap = HashMap<String, Any>()

        if (!taskId.isNullOrEmpty()) {
            hashMap["taskId"] = taskId ?:""
        }
        hashMap["reason"] = opinion

        val data = adapter.data
        val dataMap: MutableMap<String, Any> = LinkedHashMap()
        for (bean in data) {
            val value = bean.value
            if (bean.name != "Process") {
                if (bean.perm == "E") {
                    if (null != value && value.toString() != "null" && value.toString() != "" && value.toString() != "[]") {
                        dataMap[bean.field] = value
                    }
                }

            }

        }
        hashMap["variables"] = dataMap
        showLoading()
        val message = Message.obtain(this@WorkFlowFormActivity)
        mPresenter.workFlowReject(message, hashMap)
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    /**
     * Every presenter call above is preceded by this waiting dialog.
     */
    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String?) {
    }

    /**
     * With RESULT_OK the request code picks the handler. Otherwise the result code itself
     * identifies the user pickers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when {
                // The resubmitted copy succeeded, so this page also reports RESULT_OK and closes.
                AppConst.REQUEST_CODE_CLOSE_PAGE == requestCode -> {//重新提交
                    setResult(RESULT_OK)
                    finish()
                }
                // Resolves the picked URI to a real path and takes the file name after the last
                // "/". The lowercased text after the last "." is the type, e.g.
                // "/sdcard/Report.PDF" gives "pdf".
                AppConst.REQUEST_CODE_SELECT_FILE == requestCode -> {//选择文件上传
                    if (GlobalVar.currentFormBean == null) return
                    val fileUri = data!!.data
                    val file =
                        DocumentFile.fromSingleUri(mContext, fileUri!!)
                    val name: String? = file?.name
                    val realFilePath: String? = MyFileUtilsKt.getFilePathByUri(this, fileUri, name)
                    if (!realFilePath.isNullOrEmpty() && realFilePath.contains("/")) {
                        val size = CacheUtil.getFileSize(File(realFilePath))
                        LogJ.w("size:$size")
                        val nameArr: List<String> = realFilePath.split("/")
                        val fileName = nameArr[nameArr.size - 1]
                        if (fileName.contains(".")){ //只能上传有文件类型的
                            val type: String = fileName.substring(fileName.lastIndexOf(".") + 1).lowercase()
                            //看上传的类型对不对
                            val fileType = GlobalVar.currentFormBean!!.props?.fileTypes
                            // The type is checked only when the item's props.fileTypes is
                            // non-empty.
                            if (fileType!=null&&fileType.isNotEmpty())
                                if (!fileType.contains(type)){
                                    Tip.show("上传类型只包括：$fileType")
                                    return
                                }

                            // maxSize is in megabytes: 5 gives a limit of 5*1024*1024 = 5242880
                            // bytes.
                            if (size>GlobalVar.currentFormBean!!.props.maxSize*1024*1024){
                                Tip.show("上传文件请限制在${GlobalVar.currentFormBean!!.props.maxSize}M以内")
                                return
                            }

                            showLoading()
                            val msg = Message.obtain(this@WorkFlowFormActivity)
                            commonPresenter.upFilesGetUrlFromForm(
                                msg,
                                File(realFilePath),
                                requestCode,
                                GlobalVar.currentFormBean!!,
                            )
                        }else{
                            Tip.show("无法添加无后缀的文件")
                        }

                    } else {
                        Tip.show("文件地址获取错误，请重试")
                    }
                }
                else -> {
                    // Only the first selected media is uploaded. On Android Q and later, its path
                    // is turned into a file through MyUriUtils.uriToFileApiQ.
                    if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                        //相册选择照片,拍照

                        val medias = PictureSelector.obtainSelectorList(data)
                        val path = medias[0].path
                        var file: File?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val uri = MyUriUtils.uriToFileApiQ(this, Uri.parse(path))
                            file = File(uri.path ?: "")
                        } else {
                            file = File(path)
                        }
                        showLoading()
                        val msg = Message.obtain(this@WorkFlowFormActivity)
                        commonPresenter.upPicGetUrlFromForm(
                            msg,
                            file,
                            requestCode,
                            GlobalVar.currentFormBean!!,
                        )

                    } else if (requestCode == AppConst.REQUEST_CODE_SELECT_ADDRESS) { //详细地址选择回来
                        if (data != null) {
                            val mPoiBean: PoiBean? = data.getSerializableExtra("poiBean") as PoiBean?

                            val bean = GlobalVar.currentFormBean
                            if (null != mPoiBean && null != bean && null != bean.value) {
                                val list = bean.value as MutableList<SimpleBean>
                                list.clear()
                                list.add(
                                    SimpleBean(
                                        mPoiBean.address ?: "",
                                        mPoiBean.title + "(" + mPoiBean.address + ")"
                                    )
                                )
                                val viewHolder = GlobalVar.currentViewHolder
                                viewHolder?.setText(R.id.tv_content, list[0].name ?: "")
                            }
                        }
                    } else if (requestCode == AppConst.REQUEST_CODE_SELECT_FORM) {
                        if (data != null) {
                            val mImportBean =
                                data.getSerializableExtra("bean") as ImportFormBean

                            val bean = GlobalVar.currentFormBean
                            if (null != bean && null != bean.value) {
                                val list = bean.value as MutableList<SimpleBean>
                                list.clear()
                                list.add(
                                    SimpleBean(
                                        mImportBean.processInstanceId ?: "",
                                        mImportBean.processName ?: ""
                                    )
                                )
                                val viewHolder = GlobalVar.currentViewHolder
                                viewHolder?.setText(R.id.tv_content, list[0].name ?: "")

                            }
                        }
                    } else if (requestCode == AppConst.REQUEST_CODE_SELECT_FILE_NET) {//多媒体选择文件返回
                        val bean = GlobalVar.currentFormBean

                        if (null != bean && null != bean.value) {
                            val list = bean.value as MutableList<SimpleBean>

                            for (temp in AppConst.PRODUCT_FLIELIST) {
                                list.add(SimpleBean(temp.storePath, temp.fileName))
                            }
                            AppConst.PRODUCT_FLIELIST.clear()
                            GlobalVar.currentAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        } else {
            when (resultCode) {
                // With a non-empty selection, copies AppConst.SELECTLIST into the process
                // selection and rebuilds the auditUserList of the chain node that opened the
                // picker, creating that list when it is null.
                AppConst.REQUEST_CODE_SELECT_INNER_USER_PROCESS -> {//审批人选择返回
                    if (AppConst.SELECTLIST.size > 0) {
                        GlobalVar.selectedInnerUserList_process.clear()
                        GlobalVar.selectedInnerUserList_process.addAll(AppConst.SELECTLIST)
                        val parentBean = GlobalVar.currentProcessParentUserBean
                        if (parentBean != null) {
                            var auditUserList = parentBean.auditUserList
                            if (auditUserList == null) {
                                auditUserList = ArrayList()
                                parentBean.auditUserList = auditUserList
                            }
                            auditUserList.clear()
                            for (user in GlobalVar.selectedInnerUserList_process) {
                                auditUserList.add(ProcessChildUserBean(user.name, user.id))
                            }
                            GlobalVar.currentAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                // The inner picker shows user names and the outer one cusName. Both replace the
                // current item's value.
                AppConst.REQUEST_CODE_SELECT_INNER_USER -> {
                    dealSelectedPerson(1)
                }
                AppConst.REQUEST_CODE_SELECT_OUT_USER -> {
                    dealSelectedPerson(2)
                }
            }
        }

    }

    /**
     * Asks for confirmation only when showBackTip reports an editable form that would lose its
     * input.
     */
    override fun onBackPressed() {
        if (showBackTip()) {
            MyDialogView.getInstance().showConfirmDialog(this, "退出后将清空已填写的数据，是否确定?") {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }


    }

    /**
     * True only when the bar and the main button are both visible and the button shows one of the
     * three listed labels.
     */
    private fun showBackTip(): Boolean {
        val tipString = vb.tvOpera.text.toString()
        return vb.llOpera.visibility == View.VISIBLE && vb.tvOpera.visibility == View.VISIBLE && (tipString == "提交" || tipString == "签出" || tipString == "保存会议信息")
    }

    /**
     * Adds a read-only "FixedTitle" row showing the process number at the top. Its perm "R" keeps
     * it out of the variables that agree and refuse send.
     */
    private fun addProcessNoItem(processNo: String) {
        //添加一个流程编号
        val formBean = FormBean()
        formBean.perm = "R" //只读
        formBean.name = "FixedTitle"
        formBean.title = "编号"
        formBean.field = "processNo"
        formBean.valueType = "String"

        formBean.props = PropsBean()
        formBean.props!!.placeholder = ""
        formBean.props!!.isRequired = false
        formBean.props!!.comType = 1
        formBean.props!!.precision = 2
        formBean.props!!.setMaxlength("12")
        formBean.value = processNo

        listForm.add(0, formBean)
    }

    //    选人返回的结果填入当前表单项，dt为2时显示cusName
    private fun dealSelectedPerson(dt: Int) {
        // Replaces the item's value with the picked users and keeps deep copies of them in
        // otherValue. The row shows the count when more than one is picked (3 users give "3"), the
        // name for exactly one, and empty text for none.
        val bean = GlobalVar.currentFormBean
        if (null != bean && null != bean.value) {
            val list = bean.value as MutableList<SimpleBean>
            list.clear()
            val fieldValue = ArrayList<TeamUser>()
            for (user in AppConst.SELECTLIST) {
                list.add(SimpleBean(user.id, if (dt == 2) user.cusName else user.name))
                fieldValue.add(user.deepCopy())

            }

            val viewHolder = GlobalVar.currentViewHolder
            viewHolder?.setText(R.id.tv_content, if (list.size > 1) list.size.toString() +"" else if (list.size==1) (list[0].name ?: "") else "")
            bean.otherValue = fieldValue
        }
    }

    //根据点击来的列表判断操作按钮
    private fun operaBtnShowByFrom() {
        if (clickFrom != null) {
            when (clickFrom) {
                "待处理" -> {
                }
                "已处理" -> {
                    vb.llOpera.visibility = View.GONE
                }
                "抄送我" -> {
                    vb.llOpera.visibility = View.GONE
                }
                "我的提交" -> {
                    if ("重新提交" != vb.tvOpera.text) {
                        vb.llOpera.visibility = View.GONE
                    }
                }
            }
        }

        //处理表单的是否可写问题
        if (vb.llOpera.visibility == View.GONE) {
            for (bean in listForm) {
                bean.perm = "R"
            }
            adapter.notifyDataSetChanged()
        }

    }


    /**
     * Clears the static selection state shared with the adapter and the pickers, so the next form
     * does not start with stale items or users.
     */
    override fun onDestroy() {
        super.onDestroy()
        //清空静态变量
        GlobalVar.currentFormName = null
        GlobalVar.currentFormBean = null
        GlobalVar.currentAdapter = null
        GlobalVar.currentProcessParentUserBean = null
        GlobalVar.selectedInnerUserList_process.clear()
        AppConst.SELECTLIST.clear()
        AppConst.PRODUCT_FLIELIST.clear()
    }




}
