/*
 * Shows one meeting-workflow form (apply, write-off request, audit, feedback or read-only view)
 * and sends the user's actions on it to WorkPresenter. initAny loads a local JSON template into
 * listForm and then, depending on from, fills it from the write-off JSON, fetches the form detail,
 * or fetches audit rights first; presenter replies come back through handleMessage keyed by
 * message.what. The detail handler (10) fills every FormBean from the detail JSON and appends
 * extra rows. For non-feedback entries it then requests the process template, whose handler (3)
 * appends the approval-process row and finally hands listForm to the adapter. The bottom button's
 * current label decides what a click does, so handleMessage and the click listener must agree on
 * the same label strings; most flags (lastAuditNodeUser, processAuditStatus, isSelf) are set by
 * one reply and read by later replies and clicks.
 */
package com.telredex.linker.functional.workflow.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.FragmentRvOperaBinding
import com.telredex.linker.functional.utils.LocalJsonResolutionUtils
import com.telredex.linker.functional.workflow.FormContainerActivity
import com.telredex.linker.functional.workflow.WorkPresenter
import com.telredex.linker.functional.workflow.adaptermoreitem.ProviderMultiAdapter
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.NamePhoneData
import com.telredex.linker.functional.workflow.bean.ProcessParentUserBean
import com.telredex.linker.functional.workflow.bean.PropsBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.RxHttp
import java.io.Serializable

/*
*
* 表单详情
*
* */
class WorkFlowFormFragment(
    private val processDefinitionId: String = "",
    private var processInstanceId: String = "",
    private val taskDefKey: String = "",
    private var taskId: String = "",
    private val from: String,//apply 申请  write_off 申请核销  audit审批
    private val khDetailJson: String? = null,
    private val modelKey: String? = null,
    private var kshId: String? = null,
    private val listFormSByIntent: Serializable? = null,
    private val clickFrom: String = ""//待处理  已处理 抄送我 我的提交
) : BaseFragment<FragmentRvOperaBinding, WorkPresenter>(), IView {

    /**
     * Form rows shown by the adapter; assigned in initAny from getForm, then edited in place
     * (values, perm, hideDivider) and grown with add/addAll by the message handlers, so every step
     * that changes it must be followed by setList or notifyDataSetChanged to show up.
     */
    private lateinit var listForm: MutableList<FormBean>
    private lateinit var adapter: ProviderMultiAdapter
    /**
     * Set from the code 22 reply; together with a non-empty taskId it decides whether the
     * approve/reject bar is shown and whether fee fields become editable.
     */
    private var currentUserAudit = false
    private var lastAuditNode = false//是否是最后一个节点
    /**
     * Only read from the code 22 reply when clickFrom is "待处理"; from every other entry it stays
     * false, which keeps the last-node editable fee and factory-reply rows read-only and skips the
     * extra validation in the approve click.
     */
    private var lastAuditNodeUser = false//是否是最后一个节点操作人
    private var processAuditStatus = 0//1 审核中  2审核通过  3审核失败  0未发起
    private var meetingStatus = 0//活动状态
    private var signUrl: String? = null//签到码
    private var formName: String? = null//表单名称
    private var isSelf = false//是否为当前用户创建
    private var createBy: String? = null//创建人
    private var processDefinitionIdHx: String? = null//核销流程定义id
    private var detailJson: String? = null//表单详情json
    /**
     * Whole days since the end of the sign-out day, computed only when feedback shows "申请核销"; it
     * stays 0 otherwise, so the time limit check in the click handler passes when no sign-out date
     * was seen.
     */
    private var nDay = 0L//活动结束日期距当前日期天数
    /**
     * Compared with nDay both to grey out the write-off button and to block the click; a value of
     * 90 means the button fails from the 90th whole day after the sign-out day.
     */
    private val hexiaoLimitDays: Int = 90//活动核销限制天数

    /**
     * Called once the view binding exists; listeners and adapter are set up before listForm is
     * loaded, and nothing reaches the adapter until a later step calls setList.
     */
    override fun initAny() {
        initListener()
        initAdapter()
        // The template is loaded before the divider pass and before writeHXForm, both of which
        // edit these rows.
        listForm = getForm()
        // Hides the bottom line of the row just above each Divider and of the last row. Example:
        // rows [A, Divider, B] give A.hideDivider = true and B.hideDivider = true; the Divider
        // itself is skipped by the early return, so a Divider that is the last row keeps its own
        // line.
        listForm.forEachIndexed { index, it ->
            if (index > 0 && it.name == "Divider") {
                listForm[index - 1].hideDivider = true
                return@forEachIndexed
            }
            if (index + 1 == listForm.size) listForm[index].hideDivider = true
        }
        // Any from value not listed here does nothing beyond loading the template, so no request
        // is made and the list stays empty on screen.
        when (from) {
            //表单详情
            "lookForm" -> {
                vb.llOpera.visibility = View.GONE
                getDetail()
            }
            "feedback_look" -> {
                vb.llOpera.visibility = View.GONE
                getDetail()
            }
            //申请提交
            "apply", "write_off" -> {
                vb.tvOpera.text = "提交"
                vb.llOpera.visibility = View.VISIBLE
                // Only acts for "write_off"; it must run before the process template reply,
                // because that reply (code 3) is what finally puts listForm on screen.
                writeHXForm(khDetailJson)
                // For apply and write_off this asks by processDefinitionId, as no instance exists
                // yet.
                getProcessTemplate()
            }
            //反馈
            "feedback" -> {
                vb.llOpera.visibility = View.GONE
                getDetail()
            }
            //审核
            "audit" -> {
                // Only the label is set here; the bar itself becomes visible in the code 22
                // handler, and only when the current user may audit this task.
                vb.tvOpera.text = "通过"
                getAuditPower()
            }
        }
    }

    /**
     * Shows the loading dialog and asks the presenter for the form detail by processInstanceId and
     * modelKey; the result is handled under code 10.
     */
    private fun getDetail() {
        showLoading()
        val message = Message.obtain(this)
        mPresenter.getMeetingDetail(message, processInstanceId, modelKey ?: "")
    }

    /**
     * Builds the audit-rights query. Example: clickFrom "抄送我" with a taskDefKey sends
     * processInstanceId, taskDefKey, copyQuery = true and readQuery = true.
     */
    private fun getAuditPower() {
        val params = mutableMapOf<String, Any>(
            "processInstanceId" to processInstanceId
        )
        if (taskDefKey.isNotEmpty()) params["taskDefKey"] = taskDefKey
        if (clickFrom == "抄送我") params["copyQuery"] = true
        // Every entry except "待处理" and plain audit gets readQuery, as does a lookForm view.
        if (clickFrom == "我的提交" || clickFrom == "抄送我" || clickFrom == "已处理" || from == "lookForm") params["readQuery"] =
            true
        val message = Message.obtain(this)
        mPresenter.getFormTemplateDetail(message, params)
    }

    //填入核销表单
    private fun writeHXForm(ksDetailJson: String?) {
        // Returns at once for "apply" or when no JSON was passed, leaving the template values
        // untouched.
        if (ksDetailJson.isNullOrEmpty() || from != "write_off") return
        val jsonObject = JSONObject(ksDetailJson)
        val electronicSignCount = jsonObject.optInt("electronicSignCount")//电子签到人数
        // Replaces the constructor's processInstanceId with the one in the JSON; later steps (the
        // participant row id, the resubmit intent, updateDataForImportForm) use this new value.
        processInstanceId = jsonObject.optString("processInstanceId")//当前实例id
        processDefinitionIdHx = jsonObject.optString("processDefinitionId")//核销流程定义id
        listForm.forEach { it ->
            when (it.field) {
                "recentThreeMonthTotalSales", "recentFirstMonthSales", "recentTwoMonthSales", "nextThreeMonthEsimatedSales", "recentThreeMonthSales" -> {
                    // Sales figures copied from the source form are shown read-only.
                    it.perm = "R"
                    it.value = jsonObject.optString(it.field)
                }
                "fenGeXian" -> {}
                "yinRuBiaoDan" -> {
                    it.perm = "R"
                    val departMeetingTitle = jsonObject.optString("title")
                    // Reads the same "processInstanceId" key as above, so the linked form is the
                    // instance this write-off comes from.
                    val departMeetingProcessInstanceId = jsonObject.optString("processInstanceId")
                    // The row keeps the modelKey it was opened with, alongside a single entry of
                    // (instance id, title).
                    it.props.modelKey = modelKey ?: ""
                    it.value = mutableListOf<SimpleBean>().apply {
                        add(SimpleBean(departMeetingProcessInstanceId, departMeetingTitle))
                    }
                }
                "shijicanhuirenyuan" -> {
                    // optInt returns 0 when the key is missing, so the row then shows "0".
                    it.id = processInstanceId//选人 id=当前实例id
                    it.value = electronicSignCount.toString()//已选人员
                }
                "internalLecturer" -> {
                    // One-entry list of (lecturerId, lecturer name); a missing key gives empty
                    // strings, not an empty list.
                    val lecturer = jsonObject.optString("internalLecturer")
                    val lecturerId = jsonObject.optString("internalLecturerId")
                    it.value = mutableListOf<SimpleBean>().apply {
                        add(SimpleBean(lecturerId, lecturer))
                    }
                }
                "reportMeetingTotalFee", "verifyMeetingTotalFee", "meetingTotalFee" -> {
                    // The fee row's id names four JSON keys joined by "-". Example: id "a-b-c-d"
                    // yields a map {a: json.a, b: json.b, c: json.c, d: json.d}, in that order
                    // because it is a LinkedHashMap; an id with three or fewer parts leaves the
                    // value as it was.
                    it.perm = "E"
                    val splitArray = it.id.split("-") //id
                    if (splitArray.size > 3) {
                        val pMap: MutableMap<String, String> = LinkedHashMap()
                        pMap[splitArray[0]] = jsonObject.optString(splitArray[0])
                        pMap[splitArray[1]] = jsonObject.optString(splitArray[1])
                        pMap[splitArray[2]] = jsonObject.optString(splitArray[2])
                        pMap[splitArray[3]] = jsonObject.optString(splitArray[3])
                        it.value = pMap
                    }
                }
                else -> it.value = jsonObject.optString(it.field)
            }
        }
    }

    /**
     * Dispatch of presenter replies by message.what; a code not listed is ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -22 -> getDetail()
            //所有流程（申请 同意 拒绝流程）执行成功
            6 -> {
                // Reply after an approve, reject or submit. The creator gets a fresh template and
                // a new detail fetch so the form is rebuilt in its new state; anyone else gets
                // RESULT_OK and the page closes.
                UIUtils.showToast("操作成功")
                if (createBy == AppConst.USER.id) {
                    listForm.clear()
                    listForm = getForm()
                    getDetail()
                } else {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
            7 -> {
                UIUtils.showToast("操作成功")
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            14 -> {
                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
            -7 -> {
                // Code -7 shows the message text in a tip dialog only when it is not empty.
                if (!message.str.isNullOrEmpty())
                    MyDialogView.getInstance().showTipDialog(
                        activity,
                        message.str,
                        null
                    )
            }
            //申请 提交成功
            9 -> {
                // Submit success closes the page with RESULT_OK so the caller can refresh.
                UIUtils.showToast("提交成功")
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            //审批流程
            3 -> {
                // Extra rows are added only on apply/write-off pages; view and audit pages got
                // theirs in the detail handler before this reply.
                if (from == "apply" || from == "write_off") {
                    if (modelKey == "KSH_SQ") {
                        if (lastAuditNodeUser) addFactoryReplyFeeItem()
                        if (processAuditStatus == 2) addErCodeItem()
                    } else if (modelKey == "KSH_HX" && lastAuditNodeUser && processAuditStatus == 1) {
                        listForm.addAll(getRealFeeForm())
                    }
                }
                //重新提交时带入原表单的值
                listFormSByIntent?.let { intentForm ->
                    @Suppress("UNCHECKED_CAST")
                    (intentForm as MutableList<FormBean>).forEach { oldBean ->
                        listForm.forEach { item ->
                            if (item.field == oldBean.field) {
                                // Resubmission: each template row whose field matches a row from
                                // the previous form takes that row's value. The linked-form row
                                // becomes read-only, and the participant row keeps the old id and
                                // stays editable. Several old rows with the same field are applied
                                // in turn, so the last one wins.
                                if (item.field == "yinRuBiaoDan") item.perm = "R"
                                if (item.field == "shijicanhuirenyuan") {
                                    item.id = oldBean.id
                                    item.perm = "E"
                                }
                                item.value = oldBean.value
                            }
                        }
                    }
                }
                // A non-empty list becomes one "Process" row at the end of the form, which the
                // submit and approve code later scan for a node with a chosen operator.
                @Suppress("UNCHECKED_CAST")
                val processList = message.obj as List<ProcessParentUserBean>
                if (processList.isNotEmpty()) {
                    FormBean().apply {
                        name = "Process"
                        processParentUserBeanList = processList
                        title = "审批流程"
                        listForm.add(this)
                    }
                }
                // The form first appears here for every flow that requests the process template.
                adapter.setList(listForm)
            }
            22 -> {
                // Audit-rights reply: the JSON decides whether the approve/reject bar is shown and
                // which task the later approve or reject acts on.
                val object1 = JSONObject(message.obj as String)
                currentUserAudit = object1.optBoolean("currentUserAudit")//当前用户是否可以审核
                // optString gives "" when the key is missing, which keeps the bar hidden and drops
                // taskId from approve and reject requests.
                taskId = object1.optString("taskId")
                //是否是最后一个节点
                lastAuditNode = object1.optBoolean("lastAuditNode")
                //最后一个节点操作人
                if (clickFrom == "待处理")
                    lastAuditNodeUser = object1.optBoolean("lastAuditNodeUser")
                // Both checks must pass; currentUserAudit alone with no task id shows nothing.
                if (currentUserAudit && taskId.isNotEmpty()) {
                    vb.tvOpera.text = "通过"
                    vb.llOpera.visibility = View.VISIBLE
                    vb.tvRefuse.visibility = View.VISIBLE
                }
                // The detail is fetched only after these flags are set, because the detail handler
                // reads lastAuditNodeUser and currentUserAudit when deciding row permissions.
                getDetail()
            }
            10 -> {
                // Kept as raw text so the "申请核销" click can pass the whole detail to the write-off
                // page.
                detailJson = message.obj as String//核销申请时候需要表单详情
                // kshId is replaced by the detail's "id" and is later sent as the record id on
                // sign, approve and resubmit.
                val jsonObject = JSONObject(detailJson!!)
                kshId = jsonObject.optString("id")//会议id
                val processNo = jsonObject.optString("processNo")//编号
                processDefinitionIdHx = jsonObject.optString("processDefinitionId")
                formName = jsonObject.optString("formName")
                val factoryReplyFee = jsonObject.optString("factoryReplyFee")
                signUrl = jsonObject.optString("signUrl")
                processAuditStatus = jsonObject.optInt("processAuditStatus")//1 审核中  2审核通过  3审核失败  0未发起
                meetingStatus = jsonObject.optInt("meetingStatus")//活动状态
                val zhiQianRenShuValue = jsonObject.optInt("offlineSignCount")
                val electronicSignCount = jsonObject.optInt("electronicSignCount")
                createBy = jsonObject.optString("createBy")
                isSelf = createBy == AppConst.USER.id
                // The second tab is opened only for an approved form with meetingStatus 1 to 4.
                // The creator always gets it; other users only from status 3. Example: status 2
                // opened by someone else shows no tab.
                if (activity is FormContainerActivity && processAuditStatus == 2) {
                    if (meetingStatus in 1..4) {
                        if (isSelf || (meetingStatus > 2))
                            (activity as FormContainerActivity).showTwoTab(true)
                    }
                }
                // Feedback pages show no number row; elsewhere addProcessNoItem puts it at the
                // top.
                if (from != "feedback" && from != "feedback_look") {
                    if (processNo.isNotEmpty()) addProcessNoItem(processNo)//编号
                }
                //SQ 申请流程 HX 核销流程
                if (modelKey == "KSH_SQ") {//申请流程
                    // Rows and the bottom button depend on the application status: 1 under review,
                    // 2 approved, 3 rejected.
                    when (processAuditStatus) {
                        1 -> {//审核中
                            //最后节点审核人显示厂家批复
                            if (from != "feedback" && from != "feedback_look" && clickFrom != "我的提交" && lastAuditNodeUser) {
                                // During review, only the last-node auditor (not a "我的提交" viewer)
                                // gets the factory reply row.
                                addFactoryReplyFeeItem()
                            }
                        }
                        // Approved: the factory reply and check-in code rows are appended; the
                        // creator of a meeting that has not started yet (meetingStatus 0) gets the
                        // "开始活动" button.
                        2 -> {
                            if (from != "feedback" && from != "feedback_look") {
                                addFactoryReplyFeeItem()
                                addErCodeItem()
                                if (isSelf && meetingStatus == 0) {
                                    vb.llOpera.visibility = View.VISIBLE
                                    vb.tvOpera.text = "开始活动"
                                    vb.tvRefuse.visibility = View.GONE
                                }
                            }
                        }
                        3 -> {//驳回 重新提交
                            // The creator may resubmit a rejected application only when
                            // meetingStatus is 6.
                            if (isSelf && meetingStatus == 6) {
                                vb.llOpera.visibility = View.VISIBLE
                                vb.tvOpera.text = "重新提交"
                                vb.tvRefuse.visibility = View.GONE
                            }
                        }
                    }
                } else if (modelKey == "KSH_HX") {//核销流程
                    when (processAuditStatus) {
                        1 -> {//审核中
                            //最后节点审核人 实际费用
                            if (lastAuditNodeUser)
                                // The real-fee rows from form_business_real_fee.json are appended
                                // for the last-node auditor during review and always once
                                // approved.
                                listForm.addAll(getRealFeeForm())
                        }
                        2 -> {
                            listForm.addAll(getRealFeeForm()) //实际费用
                        }
                        3 -> {//驳回 重新提交
                            // Resubmission of a rejected write-off also needs the server's
                            // isSubmit flag and verifyStatus 6.
                            val isSubmit = jsonObject.optBoolean("isSubmit")//是否显示重新提交按钮
                            val verifyStatus = jsonObject.optInt("verifyStatus")//核销状态
                            if (isSelf && verifyStatus == 6 && isSubmit) {
                                vb.llOpera.visibility = View.VISIBLE
                                vb.tvOpera.text = "重新提交"
                                vb.tvRefuse.visibility = View.GONE
                            }
                        }
                    }

                }
                // Each row is first made read-only, or editable on a feedback page while
                // meetingStatus is 1 or 2; field cases below may change perm again, and the check
                // after the switch overrides all of them for view-only pages. An offline sign
                // count of 0 leaves the template value of zhiQianRenShu as it was.
                listForm.forEach {
                    if (from != "feedback" && from != "feedback_look") it.perm = "R"
                    else {//反馈
                        //只有已签出 和保存了会议信息 才可编辑
                        if (meetingStatus == 1 || meetingStatus == 2)
                            it.perm = "E" else it.perm = "R"
                    }
                    when (it.field) {
                        "chanPin" -> {//终端名称产品
                            // The terminal/product row holds one flat map: terminal, location and
                            // coordinates, product, three past sales figures, and the customer and
                            // department lists.
                            val pMap: MutableMap<String, Any> = LinkedHashMap()
                            val orgId = jsonObject.optString("orgId")//id
                            val orgName = jsonObject.optString("orgName")//终端单位
                            val adrressLon = jsonObject.optString("adrressLon")//经度
                            val adrressLat = jsonObject.optString("adrressLat")//纬度
                            val activityAddress = jsonObject.optString("activityAddress")//活动地点id
                            val activityAddressName = jsonObject.optString("activityAddressName")//活动地点名称
                            pMap["orgId"] = orgId
                            pMap["orgName"] = orgName
                            pMap["activityAddress"] = activityAddress
                            pMap["activityAddressName"] = activityAddressName
                            pMap["adrressLon"] = adrressLon
                            pMap["adrressLat"] = adrressLat
                            var productId = ""//产品id
                            var productName = ""//产品名称
                            var productGuige = ""//产品规格
                            var productFactory = ""//厂家
                            // Each product overwrites the same four keys, so with several products
                            // the map holds the last one; a missing array leaves the product keys
                            // out.
                            val products: JSONArray? = jsonObject.optJSONArray("productList")
                            if (products != null) {
                                val len = products.length()
                                for (i in 0 until len) {
                                    val product = products.getJSONObject(i)
                                    productId = product.optString("id")
                                    productName = product.optString("productName")
                                    productGuige = product.optString("productGuige")
                                    productFactory = product.optString("productFactory")
                                    pMap["productId"] = productId
                                    pMap["productName"] = productName
                                    pMap["productGuige"] = productGuige
                                    pMap["productFactory"] = productFactory
                                }
                            }
                            val recentThreeMonthTotalSales =
                                jsonObject.optString("recentThreeMonthTotalSales")//最近3个月总销量
                            val recentFirstMonthSales =
                                jsonObject.optString("recentFirstMonthSales")//最近(第一个月)月销量
                            val recentTwoMonthSales =
                                jsonObject.optString("recentTwoMonthSales")//最近(第二个月)月销量
                            val recentThreeMonthSales =
                                jsonObject.optString("recentThreeMonthSales")//最近(第三个月)月销量
                            pMap["recentThreeMonthTotalSales"] = recentThreeMonthTotalSales
                            pMap["recentFirstMonthSales"] = recentFirstMonthSales
                            pMap["recentTwoMonthSales"] = recentTwoMonthSales
                            pMap["recentThreeMonthSales"] = recentThreeMonthSales

                            // The key is set only when the array exists; without it commit() stops
                            // with "参会客户必填".
                            val meetingUsers =
                                jsonObject.optJSONArray("meetingUserList")//参会客户数据
                            if (meetingUsers != null) {
                                val users: MutableList<Map<String, String>> = mutableListOf()

                                val len = meetingUsers.length()
                                for (i in 0 until len) {
                                    val user = meetingUsers.getJSONObject(i)
                                    val userId = user.optString("userId")
                                    val userName = user.optString("userName")
                                    users.add(mapOf(Pair("userId", userId), Pair("userName", userName)))
                                }
                                pMap["meetingUserList"] = users
                            }
                            // Same rule as the customer list: no array means no departmentList
                            // key, which commit() reports as "科室必填".
                            val departmentList =
                                jsonObject.optJSONArray("departmentList")//客户科室数据
                            if (departmentList != null) {
                                val department: MutableList<Map<String, String>> = mutableListOf()
                                val len = departmentList.length()
                                for (i in 0 until len) {
                                    val dept = departmentList.getJSONObject(i)
                                    val departmentId = dept.optString("departmentId")
                                    val departmentName = dept.optString("departmentName")
                                    department.add(
                                        mapOf(
                                            Pair("departmentId", departmentId),
                                            Pair("departmentName", departmentName)
                                        )
                                    )
                                }
                                pMap["departmentList"] = department
                            }
                            it.value = pMap
                        }
                        "huiYiQuanJingZhaoPian" -> it.value = getNetFileToValue(jsonObject, 2)
                        "hanJiangZhePPTZhaoPian" -> it.value = getNetFileToValue(jsonObject, 3)
                        "qiTaZhaoPian" -> it.value = getNetFileToValue(jsonObject, 4)
                        "qiandaoma", "fenGeXian" -> {}//签到码已在上面赋值  二维码
                        "internalLecturer" -> {//内部讲师
                            // Write-off detail stores the lecturer under lecturer/lecturerId, the
                            // application under internalLecturer/internalLecturerId; either way
                            // the row gets one (id, name) entry.
                            val list =
                                if (modelKey == "KSH_HX") {//内部讲师 核销
                                    val lecturer = jsonObject.optString("lecturer")
                                    val lecturerId = jsonObject.optString("lecturerId")
                                    mutableListOf(SimpleBean(lecturerId, lecturer))
                                } else {//内部讲师 申请
                                    val lecturer = jsonObject.optString("internalLecturer")
                                    val lecturerId = jsonObject.optString("internalLecturerId")
                                    mutableListOf<SimpleBean>().apply {
                                        add(SimpleBean(lecturerId, lecturer))
                                    }
                                }
                            it.value = list
                        }
                        "afterSales" -> {
                            // Next-three-month estimates are kept as one map; commit() checks the
                            // first three keys and flattens the map into the form data.
                            val afterSales: MutableMap<String, Any> = LinkedHashMap()
                            val nextFirstMonthSales =
                                jsonObject.optString("nextFirstMonthSales")//后第一个月预估销量
                            val nextTwoMonthSales =
                                jsonObject.optString("nextTwoMonthSales")//后第二个月预估销量
                            val nextThreeMonthSales =
                                jsonObject.optString("nextThreeMonthSales")//后第三个月预估销量
                            val nextThreeMonthEsimatedSales =
                                jsonObject.optString("nextThreeMonthEsimatedSales")//后三个月总预估销量
                            afterSales["nextFirstMonthSales"] = nextFirstMonthSales
                            afterSales["nextTwoMonthSales"] = nextTwoMonthSales
                            afterSales["nextThreeMonthSales"] = nextThreeMonthSales
                            afterSales["nextThreeMonthEsimatedSales"] = nextThreeMonthEsimatedSales
                            it.value = afterSales
                        }
                        "zhiQianRenShu" -> {
                            //线下签到人数
                            if (zhiQianRenShuValue != 0) it.value = zhiQianRenShuValue.toString()
                        }
                        "dianZiQianDao" -> {
                            // The e-signature row uses the instance id as its id, and the sign
                            // count as its value.
                            it.id = processInstanceId
                            it.value = electronicSignCount.toString()//已选人员
                        }
                        "shijicanhuirenyuan" -> {
                            // The actual-participants row also uses the instance id; its value is
                            // the meetingUser string on write-off forms and the e-sign count on
                            // applications.
                            it.id = processInstanceId//选人 id=当前实例id
                            it.value =//核销取参会人员  申请取电子签到人数
                                if (modelKey == "KSH_HX") jsonObject.optString("meetingUser") else jsonObject.optString(
                                    "electronicSignCount"
                                )
                        }
                        "yinRuBiaoDan" -> {
                            // Only an apply page of a write-off form can change the linked form.
                            if (from == "apply" && modelKey == "KSH_HX") it.perm =
                                "E"//核销申请时可编辑
                            else it.perm = "R"
                            val departMeetingTitle = jsonObject.optString("departMeetingTitle")
                            val departMeetingProcessInstanceId =
                                jsonObject.optString("departMeetingProcessInstanceId")
                            it.props.modelKey = modelKey ?: ""
                            it.value = mutableListOf<SimpleBean>().apply {
                                add(SimpleBean(departMeetingProcessInstanceId, departMeetingTitle))
                            }
                        }
                        "factoryReplyFee" -> {//厂家批复
                            // Editable only for the last-node auditor, while under review, when
                            // the user may audit; otherwise read-only.
                            if (lastAuditNodeUser && processAuditStatus == 1 && currentUserAudit)
                                it.perm = "E"//最后节点审核人审核时可编辑
                            else it.perm = "R"
                            // An empty reply keeps the template's value.
                            if (factoryReplyFee.isNotEmpty()) it.value = factoryReplyFee
                        }
                        "reportMeetingTotalFee", "verifyMeetingTotalFee", "meetingTotalFee" -> {
                            // Report and verify fees follow the same rule as the factory reply;
                            // meetingTotalFee is never made editable here.
                            if (lastAuditNodeUser && processAuditStatus == 1 && currentUserAudit && it.field != "meetingTotalFee")
                                it.perm = "E"
                            else it.perm = "R"
                            val splitArray = it.id.split("-") //id
                            if (splitArray.size > 3) {
                                val pMap: MutableMap<String, String> = LinkedHashMap()
                                pMap[splitArray[0]] = jsonObject.optString(splitArray[0])
                                pMap[splitArray[1]] = jsonObject.optString(splitArray[1])
                                pMap[splitArray[2]] = jsonObject.optString(splitArray[2])
                                pMap[splitArray[3]] = jsonObject.optString(splitArray[3])
                                it.value = pMap
                            }
                        }
                        "fileList" -> {
                            // Only type 1 (meeting material) entries go into this row; the photo
                            // rows use getNetFileToValue for types 2 to 4.
                            val fileList =
                                jsonObject.optJSONArray("fileList")//会议资料  departFileType 类型 1会议资料 2会议全景照片 3汉江者PPT照片 4其他照片
                            if (fileList != null) {
                                val files = mutableListOf<SimpleBean>().apply {
                                    val len = fileList.length()
                                    for (i in 0 until len) {
                                        val fileObj = fileList.getJSONObject(i)
                                        val fileName = fileObj.optString("fileName")
                                        val fileAddress = fileObj.optString("fileAddress")
                                        if (fileObj.optInt("departFileType") == 1) {
                                            add(SimpleBean(fileAddress, fileName))
                                        }
                                    }
                                }
                                it.value = files
                            }
                        }
                        "type" -> {
                            // Stored as one (type, typeName) entry; commit() sends back only the
                            // type.
                            val typeName = jsonObject.optString("typeName")
                            val type = jsonObject.optString("type")
                            it.value = mutableListOf(SimpleBean(type, typeName))
                        }
                        "linkmain" -> {
                            // The contact is stored as both id and name, as the detail gives only
                            // one string.
                            val linkmain = jsonObject.optString("linkmain")
                            it.value = mutableListOf(SimpleBean(linkmain, linkmain))
                        }
                        else -> {
                            // Any other field takes the same-named JSON string, or "" when the key
                            // is missing.
                            it.value = jsonObject.optString(it.field)
                        }
                    }
                    // Applied after the field switch so view-only pages stay read-only even where
                    // a case above set "E".
                    if (from == "lookForm" || from == "feedback_look")//查看表单时只读
                        it.perm = "R"
                }
                when {
                    // Non-feedback pages go on to request the process template, and its reply
                    // (code 3) shows the list. Feedback pages show the list now.
                    from != "feedback" && from != "feedback_look" -> {
                        getProcessTemplate()
                    }
                    else -> {
                        adapter.setList(listForm)
                        // Only the creator on an editable feedback page gets a button; its label
                        // follows meetingStatus, and 0 or any value above 3 hides the bar.
                        if (isSelf && from == "feedback") {
                            vb.llOpera.visibility = View.VISIBLE
                            vb.tvRefuse.visibility = View.GONE
                            vb.tvOpera.text = when (meetingStatus) {
                                0 -> {
                                    vb.llOpera.visibility = View.GONE
                                    ""
                                }
                                1 -> {
                                    "签出"
                                }

                                2 -> {
                                    "保存会议信息"
                                }
                                3 -> {
                                    //核销
                                    val signOutTime = jsonObject.optString("meetingOutDate")
                                    // No sign-out time leaves nDay at 0, so write-off stays
                                    // allowed.
                                    if (signOutTime.isNotEmpty()) {
                                        //签出当天结束起算天数
                                        val endTime =
                                            CreateTimeUtils.dateToStamp(
                                                "${
                                                    signOutTime.split(" ")[0]
                                                } 23:59:59"
                                            )
                                        // endTime is taken as 23:59:59 of the sign-out day in
                                        // milliseconds, and the difference is divided by
                                        // 86,400,000 and truncated. Example: 90 days and 3 hours
                                        // after that moment gives nDay = 90, which reaches the
                                        // limit; any time still inside the sign-out day gives 0.
                                        nDay =
                                            (System.currentTimeMillis() - endTime) / (24 * 60 * 60 * 1000)
                                        // Only the look changes here; the click handler checks
                                        // nDay again and refuses with a toast.
                                        if (nDay >= hexiaoLimitDays) {//超过限制天数变灰
                                            vb.tvOpera.background = activity?.getDrawable(
                                                R.drawable.bg_huikuanghuidi_4dp
                                            )
                                        }
                                    }
                                    "申请核销"
                                }
                                else -> {
                                    vb.llOpera.visibility = View.GONE
                                    ""
                                }
                            }
                        }
                    }
                }
                // View-only pages never show the bar, whatever the branches above set.
                if (from == "lookForm" || from == "feedback_look") vb.llOpera.visibility = View.GONE
                // Runs last so it sees the final label and visibility and can turn the whole form
                // read-only.
                operaBtnShowByFrom()
            }
            // Approval parameters arrive already built in message.obj and are forwarded to
            // workFlowApprove with a new message for this view.
            11 -> {
                showLoading()
                //点击通过
                val message1 = Message.obtain(this)
                @Suppress("UNCHECKED_CAST")
                mPresenter.workFlowApprove(message1, message.obj as Map<String, Any>)
            }
            // After "开始活动" succeeds the bar is hidden and the second tab opened without a refetch;
            // after sign-out or save the detail is reloaded so the form reflects the new
            // meetingStatus.
            12 -> {
                //签到状态更新成功
                if (vb.tvOpera.text == "开始活动") {
                    vb.llOpera.visibility = View.GONE
                    if (activity is FormContainerActivity)
                        (activity as FormContainerActivity).showTwoTab(true)
                } else getDetail()
            }
            -3 -> adapter.setList(listForm)
            -6 -> {
                // Code -6 shows a non-empty error text in a tip dialog, the same way as -7.
                if (!message.str.isNullOrEmpty())
                    MyDialogView.getInstance().showTipDialog(activity, message.str, null)
            }
        }
    }

    //获取网络图片  departFileType 类型 1会议资料  2会议全景照片 3汉江者PPT照片 4其他照片
    private fun getNetFileToValue(jsonObject: JSONObject, departFileType: Int): MutableList<SimpleBean> {
        // Returns entries of the given departFileType as (fileAddress, fileName). Example: types
        // [1, 2, 2] with departFileType 2 give two entries; a missing fileList gives an empty
        // list.
        val fileList = jsonObject.optJSONArray("fileList")//会议资料
        if (fileList != null) return mutableListOf<SimpleBean>().apply {
            val len = fileList.length()
            for (i in 0 until len) {
                val fileObj = fileList.getJSONObject(i)
                val fileName = fileObj.optString("fileName")
                val fileAddress = fileObj.optString("fileAddress")
                if (departFileType == fileObj.optInt("departFileType")) {
                    add(SimpleBean(fileAddress, fileName))
                }
            }
        }
        // Returns a new empty list, so the photo rows always get a list value, never null.
        return mutableListOf()
    }

    /**
     * Appends a divider and then the factory reply input, editable under the same rule used in the
     * detail handler; it allows two decimals and up to 12 characters and is marked required.
     */
    private fun addFactoryReplyFeeItem() {
        addDivider()
        FormBean().apply {
            if (lastAuditNodeUser && processAuditStatus == 1 && currentUserAudit)
                perm = "E"//最后节点审核人审核时可编辑
            else perm = "R"
            name = "TextInput"
            title = "厂家批复(元)"
            field = "factoryReplyFee"
            valueType = "String"
            props = PropsBean()
            props.placeholder = "请输入"
            props.isRequired = true
            props.comType = 1
            props.precision = 2
            props.setMaxlength("12")
            // The row ends a section, so its own bottom line is hidden.
            hideDivider = true
            value = ""
            listForm.add(this)
        }
    }

    /**
     * Only the creator sees the check-in code row; its value is the signUrl read from the detail.
     */
    private fun addErCodeItem() {
        if (isSelf) {
            addDivider()
            FormBean().apply {
                perm = "R"
                name = "FixedJumpOpera"
                title = "签到码"
                field = "qiandaoma"
                valueType = "String"
                value = signUrl//存放地址
                hideDivider = true
                listForm.add(this)
            }
        }
    }

    /**
     * Inserted at index 0 so the number is the first row, with no divider before it.
     */
    private fun addProcessNoItem(processNo: String) {
        FormBean().apply {
            perm = "R"
            name = "FixedTitle"
            title = "编号"
            field = "processNo"
            valueType = "String"
            props = PropsBean()
            props.placeholder = ""
            props.isRequired = false
            props.comType = 1
            props.precision = 2
            props.setMaxlength("12")
            value =
                processNo
            listForm.add(0, this)
        }
    }

    /**
     * Divider rows have field "fenGeXian", which every fill and submit loop skips.
     */
    private fun addDivider() {
        FormBean().apply {
            name = "Divider"
            title = "分割线"
            field = "fenGeXian"
            valueType = "String"
            listForm.add(this)
        }
    }

    /**
     * Both buttons are wired once in initAny; the main button acts on its current label, so the
     * labels set in handleMessage double as the page state.
     */
    private fun initListener() {
        // Reject requires a non-empty reason; the dialog stays open until one is entered.
        vb.tvRefuse.setOnClickListener {
            MyDialogView.getInstance().showEditDialog(
                activity as AppCompatActivity, "退回意见", "请填写", ""
            ) { tags, myDialog ->
                if (tags.isNotEmpty()) {
                    refuse(tags)
                    myDialog.doDismiss()
                } else UIUtils.showToast("请填写退回意见")
            }
        }
        vb.tvOpera.setOnClickListener {
            when (vb.tvOpera.text) {
                "重新提交" -> {
                    // Opens a fresh form page in resubmit mode: the from value comes from
                    // modelKey, and the current rows are passed as "listForm" so the new page's
                    // code 3 handler can copy their values.
                    activity?.let {
                        val intent =
                            Intent(
                                it,
                                FormContainerActivity::class.java
                            ).putExtra(
                                "processDefinitionId",
                                processDefinitionId
                            ).putExtra(
                                "processInstanceId",
                                processInstanceId
                            ).putExtra(
                                "from",
                                if (modelKey == "KSH_HX") "write_off" else "apply"
                            ).putExtra(
                                "modelKey",
                                modelKey
                            ).putExtra(
                                "id",
                                kshId
                            ).putExtra(
                                "listForm",
                                listForm as Serializable
                            ).putExtra(
                                "title",
                                if (activity is FormContainerActivity) (activity as FormContainerActivity).getFormTitle() else ""
                            )
                        // REQUEST_CODE_CLOSE_PAGE is the request code the host page's result
                        // handling is tied to.
                        it.startActivityForResult(intent, AppConst.REQUEST_CODE_CLOSE_PAGE)
                    }
                }
                "提交" -> {
                    // Write-off forms use commitHX, which builds a different payload; everything
                    // else uses commit.
                    if (from == "write_off" || modelKey == "KSH_HX") commitHX() else commit()
                }
                "开始活动" -> {
                    // sign takes 1 to start the activity, 2 to sign out and 3 to save meeting
                    // info; the reply is handled under code 12.
                    sign(1)
                }
                "签出" -> {
                    sign(2)
                }
                "保存会议信息" -> {
                    sign(3)
                }
                "申请核销" -> {
                    // Uses the nDay computed when the label was set; a value of 90 or more blocks
                    // the request.
                    if (nDay >= hexiaoLimitDays) {
                        UIUtils.showToast("已超出可核销时间")
                        return@setOnClickListener
                    }
                    // The write-off page gets the write-off definition id, the current instance id
                    // and the raw detail JSON, which its writeHXForm reads as khDetailJson.
                    activity?.let {
                        val intent =
                            Intent(it, FormContainerActivity::class.java).putExtra(
                                "processDefinitionId",
                                processDefinitionIdHx
                            ).putExtra(
                                "processInstanceId",
                                processInstanceId
                            ).putExtra(
                                "detailJson",
                                detailJson
                            ).putExtra(
                                "from",
                                "write_off"
                            )
                                .putExtra(
                                    "modelKey",
                                    "KSH_HX"
                                ).putExtra(
                                    "title",
                                    "申请核销"
                                )
                        // REQUEST_CODE_CLOSE_PAGE is also used for resubmission. Both return through
                        // the host page's result handler.
                        it.startActivityForResult(intent, AppConst.REQUEST_CODE_CLOSE_PAGE)
                    }
                }
                "通过" -> {
                    // Stays "" unless an application's factory reply is found below; agree sends
                    // it only for KSH_SQ.
                    var factoryReplyFeeValue = ""
                    val formMap: MutableMap<String, Any?> = mutableMapOf(
                        "id" to (kshId ?: "")
                    )//id
                    // Collects the chosen approver rule and, for the last node, the editable
                    // values, stopping with a toast at the first missing required value.
                    for (it in listForm) {
                        if (it.name == "Process") {
                            for (item in it.processParentUserBeanList) {
                                // Only the first node marked for operator selection is used, and
                                // it must have at least one approver.
                                if (item.isSeleSelectOperator) {
                                    if (item.auditUserList.isNullOrEmpty()) {
                                        UIUtils.showToast("审批人不能为空")
                                        return@setOnClickListener
                                    }
                                    formMap["customRule"] = initProcessMap(item)
                                    break
                                }
                            }
                        } else {
                            //最后一个节点有权限变为可编辑 需要判断非空
                            if (lastAuditNodeUser) {
                                // Extra checks run only for the last-node auditor; other auditors
                                // send just the reason and approver rule.
                                if (modelKey == "KSH_HX") {//核销审批
                                    // Write-off rows checked here are the linked form row and any
                                    // row made editable.
                                    if (it.field == "yinRuBiaoDan" || it.perm == "E") {//有权限的必填字段
                                        if (it.props != null && it.props.isRequired) {
                                            // A required row fails when its value is null, an
                                            // empty String (valueType "String") or an empty list
                                            // (valueType "Array"). Example: an Array row holding
                                            // [] shows "<title>必填" and stops.
                                            if (it.value == null || ((it.valueType == "String") && (it.value as String).isEmpty()) || ((it.valueType == "Array") && (it.value as List<*>).isEmpty())) {
                                                UIUtils.showToast(it.title + "必填")
                                                return@setOnClickListener
                                            }
                                        }

                                        if (it.field == "yinRuBiaoDan") {//引入拜访表单
                                            // The linked form's instance id is taken from its
                                            // first entry.
                                            if (it.value is MutableList<*>) {
                                                formMap["departMeetingProcessInstanceId"] =
                                                    (it.value as MutableList<SimpleBean>)[0].value
                                            }
                                        } else if (it.field == "meetingTotalFee" || it.field == "reportMeetingTotalFee" || it.field == "verifyMeetingTotalFee") {
                                            // The first three keys named by the fee row's id
                                            // (lecture fee, meal fee, other fees) must be filled;
                                            // the fourth key is not checked.
                                            val splitArray = it.id.split("-") //id
                                            if ((it.value as? Map<String, String>)?.get(splitArray[0])
                                                    .isNullOrEmpty()
                                            ) {
                                                UIUtils.showToast("讲课费必填")
                                                return@setOnClickListener
                                            }
                                            if ((it.value as? Map<String, String>)?.get(splitArray[1])
                                                    .isNullOrEmpty()
                                            ) {
                                                UIUtils.showToast("餐费必填")
                                                return@setOnClickListener
                                            }
                                            if ((it.value as? Map<String, String>)?.get(splitArray[2])
                                                    .isNullOrEmpty()
                                            ) {
                                                UIUtils.showToast("其他费用必填")
                                                return@setOnClickListener
                                            }
                                        }
                                        if (it.perm == "E") {
                                            //费用字段平铺提交
                                            if (it.field == "meetingTotalFee" || it.field == "reportMeetingTotalFee" || it.field == "verifyMeetingTotalFee") {
                                                @Suppress(
                                                    "UNCHECKED_CAST"
                                                )
                                                // Editable fee maps are merged key by key into the
                                                // form data; other editable rows go in under their
                                                // field name.
                                                val value = it.value as MutableMap<String, Any?>
                                                formMap.putAll(value)
                                            } else formMap[it.field] = it.value
                                        }
                                    }
                                } else if (modelKey == "KSH_SQ" && it.field == "factoryReplyFee") {//厂家批复 必填
                                    // A null value, or one printing as "null" or "", stops
                                    // approval.
                                    if (it.value == null || it.value.toString() == "null" || it.value.toString() == "")
                                        return@setOnClickListener UIUtils.showToast("厂家批复必填")
                                    // The loop ends at the factory reply row, so rows after it are
                                    // not examined.
                                    factoryReplyFeeValue = it.value as String
                                    break
                                }
                            }
                        }
                    }
                    // Approval also needs a non-empty opinion; agree runs only after one is
                    // entered.
                    MyDialogView.getInstance().showEditDialog(
                        activity as AppCompatActivity, "通过意见", "请填写", ""
                    ) { tags, myDialog ->
                        if (tags.isNotEmpty()) {
                            agree(tags, factoryReplyFeeValue, formMap)
                            myDialog.doDismiss()
                        } else UIUtils.showToast("请填写通过意见")
                    }
                }
            }
        }
    }

    /**
     * Builds the meeting status update: the record id, the new meetingStatus (opera) and the
     * device's current coordinates from AppConst.
     */
    private fun sign(opera: Int) {
        val commitMap: MutableMap<String, Any?> = mutableMapOf(
            "id" to (kshId ?: "")
        )
        //1-开始活动 2-签出 3-保存会议信息
        commitMap["meetingStatus"] = opera
        commitMap["adrressLon"] = AppConst.LONGITUDE//当前经纬度  字符串
        commitMap["adrressLat"] = AppConst.LATITUDE //当前经纬度  字符串
        // Starting the activity sends no files; signing out and saving also send the offline count
        // and the three photo rows.
        if (opera == 2 || opera == 3) {//线下活动  签出 保存信息
            val fileList = mutableListOf<Map<String, Any?>>()
            listForm.forEach {
                when (it.field) {
                    "zhiQianRenShu" -> {
                        // The offline count is sent only when the row holds a non-empty String.
                        it.value?.let { it1 ->
                            if (it1 is String && it1.isNotEmpty()) commitMap["offlineSignCount"] =
                                it1
                        }
                    }
                    "huiYiQuanJingZhaoPian" -> {
                        // Each photo becomes {fileAddress, fileName, departFileType}, with types
                        // 2, 3 and 4 matching the rows read in by getNetFileToValue.
                        @Suppress("UNCHECKED_CAST") val list = (it.value as MutableList<SimpleBean>)
                        fileList.addAll(list.map {
                            mapOf(
                                Pair("fileAddress", it.value),
                                Pair("fileName", it.name),
                                Pair("departFileType", 2)
                            )
                        }.toMutableList())
                    }
                    "hanJiangZhePPTZhaoPian" -> {
                        @Suppress("UNCHECKED_CAST") val list = (it.value as MutableList<SimpleBean>)
                        fileList.addAll(list.map {
                            mapOf(
                                Pair("fileAddress", it.value),
                                Pair("fileName", it.name),
                                Pair("departFileType", 3)
                            )
                        }.toMutableList())
                    }
                    "qiTaZhaoPian" -> {
                        @Suppress("UNCHECKED_CAST") val list = (it.value as MutableList<SimpleBean>)
                        fileList.addAll(list.map {
                            mapOf(
                                Pair("fileAddress", it.value),
                                Pair("fileName", it.name),
                                Pair("departFileType", 4)
                            )
                        }.toMutableList())
                    }
                }
            }
            // fileList is left out when no photos were chosen.
            if (fileList.isNotEmpty()) commitMap["fileList"] = fileList
        }
        // The reply comes back as code 12, which decides between hiding the bar and refetching.
        showLoading()
        val message = Message.obtain(this)
        mPresenter.meetingUpdateSign(message, commitMap, opera)
    }

    //提交
    private fun commit() {
        // Application submit: validates the rows, flattens them into formData, adds the approver
        // rule and the definition id, and sends them through meetingCreate.
        val commitMap: MutableMap<String, Any?> = mutableMapOf()
        // Reads the adapter's current data rather than listForm, so it checks what is on screen.
        val list: List<FormBean> = adapter.data
        val formMap: MutableMap<String, Any?> = mutableMapOf()
        // The first failing check shows a toast and returns, and nothing is sent.
        list.forEach {
            if (it.name == "Process") {
                for (item in it.processParentUserBeanList) {
                    if (item.isSeleSelectOperator) {
                        if (item.auditUserList.isNullOrEmpty()) {
                            UIUtils.showToast("审批人不能为空")
                            return
                        }
                        commitMap["customRule"] = initProcessMap(item)
                        break
                    }
                }
            } else {
                // Composite sales and fee rows skip the generic check and are checked field by
                // field below.
                if (it.props.isRequired && it.name != "SelectProductShowSales" && it.name != "TextInputSales" && it.name != "TextInputFee") {
                    if (it.value == null || ((it.valueType == "String") && (it.value as String).isEmpty()) || ((it.valueType == "Array") && (it.value as List<*>).isEmpty())) {
                        UIUtils.showToast(it.title + "必填")
                        return
                    }
                }
                // The terminal row is checked in a fixed order (terminal, location, departments,
                // customers, product), and the first gap found is reported.
                if (it.field == "chanPin") {
                    //终端名称-选择产品
                    if (it.value == null || it.value.toString() == "null" || it.value.toString() == "")
                        return UIUtils.showToast("终端必填")
                    // The casts assume the value is a map, as the detail handler or the row's
                    // editor leaves it.
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, Any?>)["orgId"]?.toString().isNullOrEmpty()
                    )
                        return UIUtils.showToast("终端必填")
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, Any?>)["activityAddress"]?.toString().isNullOrEmpty()
                    ) return UIUtils.showToast("活动地点必填")
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, Any?>)["departmentList"] == null
                    ) return UIUtils.showToast("科室必填")
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, Any?>)["meetingUserList"] == null
                    ) return UIUtils.showToast("参会客户必填")
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, Any?>)["productId"]?.toString().isNullOrEmpty()
                    ) return UIUtils.showToast("产品必填")
                }
                // Each of the three monthly estimates must be non-empty.
                if (it.field == "afterSales") {//后三个月预估销量
                    if (it.value == null || it.value.toString() == "null" || it.value.toString() == "")
                        return UIUtils.showToast("后第一个月预估销量必填")
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, String>)["nextFirstMonthSales"].isNullOrEmpty())
                        return UIUtils.showToast("后第一个月预估销量必填")
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, String>)["nextTwoMonthSales"].isNullOrEmpty())
                        return UIUtils.showToast("后第二个月预估销量必填")
                    if (@Suppress("UNCHECKED_CAST") (it.value as Map<String, String>)["nextThreeMonthSales"].isNullOrEmpty())
                        return UIUtils.showToast("后第三个月预估销量必填")
                }
                // Same fee checks as the approve click: the first three keys named by the row id
                // must be filled.
                if (it.field == "meetingTotalFee" || it.field == "reportMeetingTotalFee" || it.field == "verifyMeetingTotalFee") {
                    val splitArray = it.id.split("-") //id
                    if ((it.value as? Map<String, String>)?.get(splitArray[0])
                            .isNullOrEmpty()
                    ) {
                        UIUtils.showToast("讲课费必填")
                        return
                    }
                    if ((it.value as? Map<String, String>)?.get(splitArray[1])
                            .isNullOrEmpty()
                    ) {
                        UIUtils.showToast("餐费必填")
                        return
                    }
                    if ((it.value as? Map<String, String>)?.get(splitArray[2])
                            .isNullOrEmpty()
                    ) {
                        UIUtils.showToast("其他费用必填")
                        return
                    }
                }
                // Empty values (null, "", or an empty list printing as "[]") are left out of
                // formData.
                if (it.value != null && it.value.toString() != "null" && it.value.toString() != "" && it.value.toString() != "[]") {
                    when (it.field) {
                        "linkmain" -> {
                            (it.value as MutableList<SimpleBean>).forEach { it1 ->
                                formMap[it.field] = it1.name//key: name
                            }
                        }
                        "internalLecturer" -> {
                            (it.value as MutableList<SimpleBean>).forEach { it1 ->
                                formMap[it.field] = it1.name//key: name
                                // Each entry overwrites the same two keys, so with several
                                // lecturers only the last is sent.
                                formMap["internalLecturerId"] = it1.value//key: id
                            }
                        }
                        "afterSales" -> {
                            if (it.value is MutableMap<*, *>) {
                                val value = it.value as MutableMap<String, Any?>
                                formMap.putAll(value)
                            }
                        }
                        "endTime" -> {
                            // A time ending in minutes gets its seconds. Example: "10:30" is sent
                            // as "10:30:59" for the end and "10:30:00" for the start.
                            formMap[it.field] = it.value.toString() + ":" + "59"
                        }
                        "startTime" -> {
                            formMap[it.field] = it.value.toString() + ":" + "00"
                        }
                        //费用字段平铺提交
                        "reportMeetingTotalFee", "verifyMeetingTotalFee", "meetingTotalFee" -> {
                            @Suppress("UNCHECKED_CAST") val value =
                                it.value as MutableMap<String, Any?>
                            formMap.putAll(value)
                        }
                        "chanPin" -> {
                            if (it.value is MutableMap<*, *>) {
                                val obj: MutableMap<String, Any?> =
                                    (it.value as MutableMap<String, Any?>)
                                val productList = mutableListOf<MutableMap<String, Any?>>()
                                // The single product in the row map is sent as a one-element
                                // productList, while the same map is also flattened into formData.
                                val p = mutableMapOf(
                                    Pair("id", obj["productId"]),
                                    Pair("productName", obj["productName"]),
                                    Pair("productGuige", obj["productGuige"]),
                                    Pair("productFactory", obj["productFactory"])
                                )
                                productList.add(p)
                                formMap["productList"] = productList
                                val value = it.value as MutableMap<String, Any?>
                                // Flattening also sends productId, meetingUserList, departmentList
                                // and the sales figures as top-level keys.
                                formMap.putAll(value)
                            }
                        }
                        "type" -> {
                            (it.value as MutableList<SimpleBean>).forEach { it1 ->
                                formMap[it.field] = it1.value
                            }
                        }
                        "fileList" -> { //会议资料 继续提交
                            // Only the row titled "会议资料" is sent, with every entry tagged
                            // departFileType 1.
                            if (it.title == "会议资料") {
                                val fileList = mutableListOf<Map<String, Any?>>()
                                @Suppress("UNCHECKED_CAST") val list =
                                    (it.value as MutableList<SimpleBean>)
                                fileList.addAll(list.map {
                                    mapOf(
                                        Pair("fileAddress", it.value),
                                        Pair("fileName", it.name),
                                        Pair("departFileType", 1)
                                    )
                                }.toMutableList())
                                formMap[it.field] = fileList
                            }
                        }
                        "fenGeXian" -> {

                        }
                        else -> {
                            formMap[it.field] = it.value
                        }
                    }
                }
            }
        }
        // A resubmission (previous rows passed in) carries the record id so the same record is
        // updated.
        if (listFormSByIntent != null) formMap["id"] = kshId ?: ""//id 重新提交时
        commitMap["formData"] = formMap
        commitMap["processDefinitionId"] = processDefinitionId
        showLoading()//提交
        val message = Message.obtain(this)
        mPresenter.meetingCreate(message, commitMap)
    }

    /**
     * Builds the approver rule for one process node: node id and name, this form's definition id,
     * rule type ASSIGN_USER, and the chosen users as (userId, userName) pairs.
     */
    private fun initProcessMap(p: ProcessParentUserBean): Map<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf(
            Pair("activityId", p.activityId),
            Pair("activityName", p.activityName),
            Pair("processDefinitionId", processDefinitionId),
            Pair("ruleType", "ASSIGN_USER")
        )
        // A null or empty user list leaves ruleOption out.
        val ruleOption = p.auditUserList?.map { it2 ->
            SimpleBean(
                it2.userId, it2.userName
            )
        } ?: emptyList()
        if (ruleOption.isNotEmpty()) map["ruleOption"] = ruleOption
        return map
    }

    //核销提交
    private fun commitHX() {
        //核销专用 整个表单作为一个提交表格
        val commitMap: MutableMap<String, Any?> = mutableMapOf()
        // Write-off submit works like commit, with three differences: the required check covers
        // every row, the lecturer goes under lecturer/lecturerId, and participants come from
        // GlobalVar.operaPersonMap.
        val list: List<FormBean> = adapter.data
        val formMap: MutableMap<String, Any?> = mutableMapOf()
        list.forEach {
            if (it.name == "Process") {
                for (item in it.processParentUserBeanList) {
                    if (item.isSeleSelectOperator) {
                        if (item.auditUserList.isNullOrEmpty()) {
                            UIUtils.showToast("审批人不能为空")
                            return
                        }
                        commitMap["customRule"] = initProcessMap(item)
                        break
                    }
                }
            } else {
                // Unlike commit, no row type is exempt from the required check here.
                if (it.props.isRequired) {
                    if (it.value == null || ((it.valueType == "String") && (it.value as String).isEmpty()) || ((it.valueType == "Array") && (it.value as List<*>).isEmpty())) {
                        UIUtils.showToast(it.title + "必填")
                        return
                    }
                }

                if (it.field == "meetingTotalFee" || it.field == "reportMeetingTotalFee" || it.field == "verifyMeetingTotalFee") {
                    val splitArray = it.id.split("-") //id
                    if ((it.value as? Map<String, String>)?.get(splitArray[0])
                            .isNullOrEmpty()
                    ) {
                        UIUtils.showToast("讲课费必填")
                        return
                    }
                    if ((it.value as? Map<String, String>)?.get(splitArray[1])
                            .isNullOrEmpty()
                    ) {
                        UIUtils.showToast("餐费必填")
                        return
                    }
                    if ((it.value as? Map<String, String>)?.get(splitArray[2])
                            .isNullOrEmpty()
                    ) {
                        UIUtils.showToast("其他费用必填")
                        return
                    }
                }

                // The same empty-value filter as commit keeps blank rows out of formData.
                if (it.value != null && it.value.toString() != "null" && it.value.toString() != "" && it.value.toString() != "[]") {
                    when (it.field) {
                        "internalLecturer" -> {
                            (it.value as MutableList<SimpleBean>).forEach { it1 ->
                                formMap["lecturer"] = it1.name//key: name
                                formMap["lecturerId"] = it1.value//key: id
                            }
                        }
                        //费用字段平铺提交
                        "reportMeetingTotalFee", "verifyMeetingTotalFee", "meetingTotalFee" -> {
                            @Suppress("UNCHECKED_CAST") val value =
                                it.value as MutableMap<String, Any?>
                            formMap.putAll(value)
                        }

                        "yinRuBiaoDan" -> {
                            (it.value as MutableList<SimpleBean>).apply {
                                // Only the first linked entry is used; an empty list sends
                                // nothing.
                                if (isNotEmpty()) formMap["departMeetingProcessInstanceId"] =
                                    this[0].value
                            }
                        }

                        "fenGeXian" -> {

                        }

                        "shijicanhuirenyuan" -> {//如果有已选参会人员，提交完整参会人员数据
                            // The participant list is built from the shared
                            // GlobalVar.operaPersonMap rather than the row value; if that map is
                            // empty, no meetingUserList is sent.
                            if (GlobalVar.operaPersonMap.isNotEmpty()) {
                                val list = mutableListOf<NamePhoneData>()
                                // An id containing "=" is sent as "", and a missing delFlag as
                                // "0".
                                GlobalVar.operaPersonMap.forEach { item ->
                                    val id =
                                        if (item.value.id.contains("=")) "" else item.value.id
                                    list.add(
                                        NamePhoneData(
                                            id,
                                            item.value.userName,
                                            item.value.phone,
                                            item.value.delFlag ?: "0"
                                        )
                                    )
                                }
                                formMap["meetingUserList"] = list
                            }
                        }
                        else -> {
                            formMap[it.field] = it.value
                        }
                    }
                }
            }
        }
        if (listFormSByIntent != null) formMap["id"] = kshId ?: ""//id 重新提交时
        commitMap["formData"] = formMap
        commitMap["processDefinitionId"] = processDefinitionId
        showLoading()//提交
        val message = Message.obtain(this)
        mPresenter.meetingCreateHX(message, commitMap)
    }

    /**
     * Sends the approval. The approver rule moves from formMap to the top level so it is not sent
     * twice. The last-node auditor's form data goes through updateMeetingDetail; other auditors go
     * through workFlowApprove with only the task id, reason and rule.
     */
    private fun agree(
        reason: String, factoryReplyFee: String, formMap: MutableMap<String, Any?>
    ) {
        val commitMap: MutableMap<String, Any?> = mutableMapOf()
        if (taskId.isNotEmpty()) commitMap["taskId"] = taskId
        commitMap["reason"] = reason
        formMap["customRule"]?.let {
            commitMap["customRule"] = it
            formMap.remove("customRule")
        }
        if (lastAuditNodeUser) {
            // Write-off sends the collected editable values; the application adds the record id
            // and the factory reply; any other modelKey sends no formData.
            if (modelKey == "KSH_HX") commitMap["formData"] = formMap
            else if (modelKey == "KSH_SQ") {
                formMap["id"] = kshId ?: ""
                formMap["factoryReplyFee"] = factoryReplyFee
                commitMap["formData"] = formMap
            }
            showLoading()
            val message = Message.obtain(this)
            mPresenter.updateMeetingDetail(message, commitMap, modelKey ?: "")
        } else {
            showLoading()
            val message = Message.obtain(this)
            mPresenter.workFlowApprove(message, commitMap)
        }
    }

    /**
     * Rejects the current task with the given reason; with no taskId only the reason is sent.
     */
    private fun refuse(reason: String) {
        val params: MutableMap<String, Any?> = mutableMapOf()
        if (taskId.isNotEmpty())
            params["taskId"] = taskId
        params["reason"] = reason
        showLoading()
        val message = Message.obtain(this)
        mPresenter.workFlowReject(message, params)
    }

    //取表单流程 如果是新建或者重新提交则按流程定义查  其他则按流程实例查
    private fun getProcessTemplate() {
        val params: MutableMap<String, Any> = mutableMapOf()
        showLoading()
        // Viewing or auditing an existing instance queries by instance, passing true as the third
        // argument; new applications and resubmissions query by definition id.
        if (from != "apply" && from != "write_off" && listFormSByIntent == null) {
            params["processInstanceId"] = processInstanceId
            if (taskDefKey.isNotEmpty()) {
                params["taskDefKey"] = taskDefKey
            }
            // Same readQuery rule as getAuditPower.
            if (clickFrom == "我的提交" || clickFrom == "抄送我" || clickFrom == "已处理" || from == "lookForm") {
                params["readQuery"] =
                    true
            }
            val message = Message.obtain(this)
            mPresenter.getProcessTemplate(message, params, true)
        } else {
            params["processDefinitionId"] = processDefinitionId
            val message = Message.obtain(this)
            mPresenter.getProcessTemplate(message, params)
        }
    }

    /**
     * One vertical list with the multi-type adapter; rows are drawn by FormBean.name.
     */
    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = ProviderMultiAdapter()
        vb.rv.adapter = adapter
    }

    //按modelKey和from选取本地表单模板
    private fun getForm(): MutableList<FormBean> {
        // The template depends on modelKey first: KSH_HX always takes the write-off template, even
        // on feedback pages; other forms take the feedback template only when from is feedback or
        // feedback_look.
        val str =
            if (modelKey == "KSH_HX")//核销
                LocalJsonResolutionUtils.getJson(activity, "form_business_write_off.json")
            else if (from != "feedback" && from != "feedback_look")//申请
                LocalJsonResolutionUtils.getJson(activity, "form_business.json")
            else //会议反馈
                LocalJsonResolutionUtils.getJson(activity, "form_business_feedback.json")
        // TypeToken keeps the generic type, so Gson builds a list of FormBean rather than of plain
        // maps.
        val type = object : TypeToken<MutableList<FormBean>>() {}.type
        return Gson().fromJson(str, type)
    }

    //实际费用
    private fun getRealFeeForm(): MutableList<FormBean> {
        // Parsed afresh on every call, so each addAll gets new FormBean objects.
        val str = LocalJsonResolutionUtils.getJson(activity, "form_business_real_fee.json")
        val type = object : TypeToken<MutableList<FormBean>>() {}.type
        return Gson().fromJson(str, type)
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    /**
     * The waiting dialog is shown with an empty message.
     */
    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    //引入表单后更新部分数据
    fun updateDataForImportForm(processInstanceId: String) {
        this.processInstanceId = processInstanceId
        showLoading()
        // Direct GET with the bearer token, bypassing the presenter; the subscription is bound to
        // this fragment's lifecycle through RxLife and its result is handled on the main thread.
        RxHttp.get(AppConst.BASE_URL + "task/api/depart-meeting/get").addHeader(
            "Authorization", "Bearer " + AppConst.TOKEN
        ).add("processInstanceId", processInstanceId).asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread()).`as`(RxLife.`as`(this)).subscribe({
                hideLoading()
                val jsonObject = JSONObject(it)
                listForm.forEach { formBean ->
                    when (formBean.field) {
                        "yinRuBiaoDan", "fenGeXian" -> {}
                        "shijicanhuirenyuan" -> {
                            formBean.id = processInstanceId//选人 id=当前实例id
                            formBean.value =
                                jsonObject.optString("electronicSignCount")
                        }
                        "internalLecturer" -> {
                            // Clears the lecturer row's other value before setting the new (id,
                            // name) pair.
                            formBean.otherValue = null
                            val lecturer = jsonObject.optString("internalLecturer")
                            val lecturerId = jsonObject.optString("internalLecturerId")
                            formBean.value = mutableListOf(SimpleBean(lecturerId, lecturer))
                        }
                        "reportMeetingTotalFee", "verifyMeetingTotalFee", "meetingTotalFee" -> {
                            // Fee rows become editable and take the four keys named by their id,
                            // in the same way as writeHXForm.
                            formBean.perm = "E"
                            val splitArray = formBean.id.split("-") //id
                            if (splitArray.size > 3) {
                                val pMap: MutableMap<String, String> = LinkedHashMap()
                                pMap[splitArray[0]] = jsonObject.optString(splitArray[0])
                                pMap[splitArray[1]] = jsonObject.optString(splitArray[1])
                                pMap[splitArray[2]] = jsonObject.optString(splitArray[2])
                                pMap[splitArray[3]] = jsonObject.optString(splitArray[3])
                                formBean.value = pMap
                            }
                        }
                        else -> formBean.value = jsonObject.optString(formBean.field)

                    }
                }
                // The row objects are edited in place, so a redraw is enough.
                adapter.notifyDataSetChanged()
            }, OnError {
                hideLoading()
                // An error text of "ok" is treated as no error and not shown.
                if (!it.errorMsg.isNullOrEmpty() && it.errorMsg != "ok")
                    Tip.show(it.errorMsg)
            })
    }

    //按入口隐藏操作按钮
    private fun operaBtnShowByFrom() {
        // Hides the bar according to where the page was opened from; "待处理" and an empty clickFrom
        // leave it as the handlers set it.
        when (clickFrom) {

            "待处理" -> {
                //不改变按钮显示
            }
            "已处理" -> vb.llOpera.visibility = View.GONE
            "我的提交" -> {
                // From "我的提交" the bar stays only for resubmit, start activity, or a feedback page.
                if (vb.tvOpera.text.toString() != "重新提交" && vb.tvOpera.text.toString() != "开始活动" && from != "feedback") {
                    vb.llOpera.visibility = View.GONE
                }
            }
            "抄送我" -> {
                vb.llOpera.visibility = View.GONE
            }
        }
        //按钮隐藏时所有项只读
        if (vb.llOpera.visibility == View.GONE){
            // Once the bar is hidden, every row becomes read-only, so nothing can be edited that
            // could not be submitted.
            listForm.forEach {
                it.perm = "R"
            }
            adapter.notifyDataSetChanged()
        }
    }

    //返回键提示
    fun showBackTip(): Boolean {
        // Returns true only while the bar and button are both visible and the label is one of the
        // input-saving actions: submit, sign out, or save meeting info.
        val title = vb.tvOpera.text.toString()
        return vb.llOpera.visibility == View.VISIBLE && vb.tvOpera.visibility == View.VISIBLE
                && (title == "提交" || title == "签出" || title == "保存会议信息")
    }
}
