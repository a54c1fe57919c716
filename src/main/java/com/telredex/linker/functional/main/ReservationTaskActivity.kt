/*
 * Creates a scheduled task from a `Task` passed in the intent under "taskBean". `initView` fills
 * in the terminal, customers, follow users and products from that task, and asks `TaskPresenter`
 * for the visit types of its org type. The user picks a start and end time and edits customers,
 * products, files and follow users, and the submit button builds a map for `createTask`.
 * Selections live in the shared `AppConst` holders `DEVICE`, `VISIT_SELETE`,
 * `SELECT_PRODUCT_LIST`, `SELECT_PRODUCT_LIST_BYFILE` and `PRODUCT_FLIELIST`; `onResume` redraws
 * them and `onDestroy` empties them. On success the task can also be written to the device
 * calendar before the screen closes.
 */
package com.telredex.linker.functional.main

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst.DEVICE
import com.telredex.linker.config.AppConst.PRODUCT_FLIELIST
import com.telredex.linker.config.AppConst.SELECT_PRODUCT_LIST
import com.telredex.linker.config.AppConst.SELECT_PRODUCT_LIST_BYFILE
import com.telredex.linker.config.AppConst.USER
import com.telredex.linker.config.AppConst.VISIT_SELETE
import com.telredex.linker.databinding.ActivityReservationTaskBinding
import com.telredex.linker.functional.calendar.CalendarReminderUtils
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.customer.SelectCustomerActivityNew
import com.telredex.linker.functional.main.adapter.TaskVisitTypeAdapter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.team.FollowActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.setPAndF
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.model.save.VisitCustomerBean
import com.telredex.linker.ui.activity.SelectProductActivity
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.bean.Task
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 预约任务创建
 */
class ReservationTaskActivity : BaseActivity<ActivityReservationTaskBinding, TaskPresenter>(), IView {
    /**
     * Visit-type values taken from the task; `handleMessage` pre-checks the matching `DictBean`s.
     * It stays null when no task was passed, so nothing is pre-checked.
     */
    private var visitTypeIds: List<String>? = null
    private lateinit var visitAdapter: TaskVisitTypeAdapter
    /**
     * One picker serves both time fields; `clickTimeType` decides which calendar its callback
     * writes.
     */
    private lateinit var pvTime: TimePickerView
    /**
     * These two calendars are the only source of the times sent in the create request and in the
     * calendar event.
     */
    private lateinit var startCalendar: Calendar
    private lateinit var endCalendar: Calendar
    /**
     * Product selection is refused while this is null or empty.
     */
    private var currentOrgId: String? = null
    private var currentOrgName: String? = null
    private var currentOrgType: String? = null
    /**
     * True when `TaskUtils.getSelectMode` returns 1 for the org type; the visit-type list then
     * behaves as single choice.
     */
    private var visitTypeIsSingle = false
    /**
     * Chooses the request shape: OTC sends joined customer ids plus a product JSON, the other path
     * sends a `cusList` JSON.
     */
    private var isOtc = false
    /**
     * Follow-user ids, sent joined by commas; also passed to `FollowActivity` so it can show the
     * current choice.
     */
    private val followUserIdList = ArrayList<String>()

    /**
     * The adapter is built before `initView`, so the visit-type reply has an adapter to fill. The
     * listeners come last because they use `pvTime` and the calendars set up in `initPickTime`.
     */
    override fun initAny() {
        val taskBean = intent.getSerializableExtra("taskBean")
        initAdapter()
        if (taskBean is Task) {
            initView(taskBean)
        }
        initPickTime()
        initListener()
    }

    private fun initAdapter() {
        visitAdapter = TaskVisitTypeAdapter()
        vb.rlVisitType.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        vb.rlVisitType.adapter = visitAdapter
        // In single mode every item is cleared before the tapped one is flipped. Tapping an item
        // that is already checked therefore leaves it checked: it is cleared to false, then
        // toggled back to true. In multi mode a tap simply toggles the item.
        visitAdapter.setOnItemClickListener { adapter, view, position ->
            val dictBeans = adapter.data as List<DictBean>
            val selectBean = dictBeans[position]
            if (visitTypeIsSingle) {
                dictBeans.forEach {
                    it.isChecked = false
                }
            }
            selectBean.isChecked = !selectBean.isChecked
            adapter.notifyDataSetChanged()
        }
    }

    private fun initPickTime() {
        val sdfDay = SimpleDateFormat("yyyy年MM月dd日")
        val sdfHour = SimpleDateFormat("HH:mm")
        startCalendar = Calendar.getInstance()
        // The default start is tomorrow at 08:00:00 and the default end is tomorrow at 09:00:00.
        startCalendar.add(Calendar.DAY_OF_MONTH, 1)
        startCalendar.set(Calendar.HOUR_OF_DAY, 8)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        // A separate copy is used as the picker's lower bound, because `startCalendar` itself
        // changes with each pick.
        val startDate = Calendar.getInstance()
        startDate.time = startCalendar.time

        endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.DAY_OF_MONTH, 1)
        endCalendar.set(Calendar.HOUR_OF_DAY, 9)
        endCalendar.set(Calendar.MINUTE, 0)
        endCalendar.set(Calendar.SECOND, 0)
        val endDate = Calendar.getInstance()
        // The upper bound is 90 days from now, at the current time of day.
        endDate.add(Calendar.DAY_OF_MONTH, 90)
        vb.tvStartTimeDay.text = sdfDay.format(startCalendar.time)
        vb.tvEndTimeDay.text = sdfDay.format(endCalendar.time)
        vb.tvStartTimeHour.text = sdfHour.format(startCalendar.time)
        vb.tvEndTimeHour.text = sdfHour.format(endCalendar.time)

        // The callback keeps start before end. For example, with defaults of 08:00 and 09:00,
        // picking a start of 10:30 pushes the end to 11:30. Picking an end of 07:00 pulls the
        // start back to 06:00.
        pvTime = TimePickerBuilder(this) { date, v ->
            if (date != null) {
                if (clickTimeType == 0) {
                    startCalendar.time = date
                    if (date.after(endCalendar.time)) {
                        endCalendar.time = date
                        endCalendar.add(Calendar.HOUR_OF_DAY, 1)
                        vb.tvEndTimeDay.text = sdfDay.format(endCalendar.time)
                        vb.tvEndTimeHour.text = sdfHour.format(endCalendar.time)
                    }
                    vb.tvStartTimeDay.text = sdfDay.format(startCalendar.time)
                    vb.tvStartTimeHour.text = sdfHour.format(startCalendar.time)
                } else {
                    endCalendar.time = date
                    // Only the start is moved here, and only when it now lies after the chosen
                    // end.
                    if (startCalendar.time.after(date)) {
                        startCalendar.time = date
                        startCalendar.add(Calendar.HOUR_OF_DAY, -1)
                        vb.tvStartTimeDay.text = sdfDay.format(startCalendar.time)
                        vb.tvStartTimeHour.text = sdfHour.format(startCalendar.time)
                    }
                    vb.tvEndTimeDay.text = sdfDay.format(endCalendar.time)
                    vb.tvEndTimeHour.text = sdfHour.format(endCalendar.time)
                }


            }
        }.setType(booleanArrayOf(true, true, true, true, true, false))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setRangDate(startDate, endDate)
            .build()
    }

    /**
     * Set by the two time-row listeners just before `pvTime` opens.
     */
    private var clickTimeType = 0 //0开始时间 1结束时间
    private fun initListener() {
        vb.tvRight.setOnClickListener {
            // `planAdd` and `Mflage` are fixed values sent with every created task. The remaining
            // keys depend on the selections below.
            val createTaskMap = HashMap<String, Any>()
            createTaskMap["planAdd"] = 2
            createTaskMap["Mflage"] = "M"
            // A null terminal becomes an empty string, so the key is always present.
            createTaskMap["orgId"] = if (currentOrgId == null) "" else "$currentOrgId"
            createTaskMap["orgName"] = if (currentOrgName == null) "" else "$currentOrgName"
            val startTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startCalendar.time)
            createTaskMap["startTime"] = startTime
            val endTime = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            ).format(endCalendar.time)
            createTaskMap["endTime"] = endTime
            // The ids are joined with commas and the trailing comma is cut off; for example,
            // ["a","b"] becomes "a,b". The follow keys are left out entirely when no follow user
            // is chosen.
            if (followUserIdList.isNotEmpty()) {
                createTaskMap["followName"] = vb.tvFollowName.text.toString()
                var userIds = ""
                for (item in followUserIdList) {
                    userIds += "$item,"
                }
                userIds = userIds.substring(0, userIds.length - 1)
                createTaskMap["followId"] = userIds
                createTaskMap["followNum"] = followUserIdList.size
            }
            // Each value is prefixed with a comma and the first comma is dropped later, so checked
            // values 1 and 3 give "1,3". If the list is empty or nothing is checked, submission
            // stops with a toast.
            var visitTypeStr = ""
            visitAdapter.data.forEach {
                if (it.isChecked) visitTypeStr += ",${it.value}"
            }
            if (visitTypeStr.isEmpty()) {
                UIUtils.showToast("请选择任务类型")
                return@setOnClickListener
            }
            visitTypeStr = visitTypeStr.substring(1)
            // At least one customer is required. The checks run in order: task type first, then
            // customer.
            if (VISIT_SELETE.isEmpty()) {
                UIUtils.showToast("请选择客户")
                return@setOnClickListener
            } else {
                // OTC path: customer ids and names go in as parallel comma-joined strings.
                // Products go in as the JSON built by `createPAndFileJson`.
                if (isOtc) {
                    var cusIds = ""
                    var cusNames = ""
                    for (user in VISIT_SELETE) {
                        cusIds += ",${user.id}"
                        cusNames += ",${user.cusName}"
                    }
                    cusIds = cusIds.substring(1)
                    createTaskMap["cusId"] = "$cusIds"
                    cusNames = cusNames.substring(1)
                    createTaskMap["cusName"] = cusNames
                    val productStr = createPAndFileJson(visitTypeStr)
                    createTaskMap["manProduct"] = productStr
                } else {
                    // Non-OTC path: one entry per customer, each with the same visit types, file
                    // ids, file count and product ids, serialized with Gson.
                    val cusList = ArrayList<VisitCustomerBean.CusList>()
                    for (user in VISIT_SELETE) {
                        val visit = VisitCustomerBean().CusList()
                        visit.cusId = user.id
                        visit.cusName = user.cusName
                        visit.visitType = visitTypeStr
                        visit.fileNum = "" + PRODUCT_FLIELIST.size
                        visit.filesId = getFileString()
                        visit.productIds = getProductString()
                        visit.swfwType = ""
                        cusList.add(visit)
                    }
                    val cusListStr = Gson().toJson(cusList)
                    createTaskMap["cusList"] = cusListStr
                }
            }
            // `handleMessage` treats what 11 as the created-task reply.
            showLoading()
            mPresenter.createTask(Message.obtain(this), isOtc, createTaskMap)
        }
        vb.llStartTime.setOnClickListener {
            clickTimeType = 0
            // The picker opens on the field's current value.
            pvTime.setDate(startCalendar)
            pvTime.show()
        }
        vb.llEndTime.setOnClickListener {
            clickTimeType = 1
            pvTime.setDate(endCalendar)
            pvTime.show()
        }
        vb.tvCustomer.setOnClickListener {
            val intent = Intent(this, SelectCustomerActivityNew::class.java)
            // `DEVICE` here is the terminal that `initView` built from the task, or null when no
            // task was passed.
            intent.putExtra("select", true)
            intent.putExtra("DocDetailInfo", DEVICE)
            startActivity(intent)
        }
        vb.rlProduct.setOnClickListener {
            // Products are chosen per terminal, so the org id and org type are required extras.
            if (currentOrgId.isNullOrEmpty()) {
                UIUtils.showToast("请先选择终端")
            } else {
                val intent = Intent(this, SelectProductActivity::class.java)
                intent.putExtra("orgId", currentOrgId)
                intent.putExtra("taskType", currentOrgType)
                startActivity(intent)
            }
        }
        vb.rlFile.setOnClickListener {
            startActivity(Intent(this, SeeSelectedFileActivity::class.java))
        }
        vb.rlFollowPerson.setOnClickListener {
            val intent = Intent(this, FollowActivity::class.java)
            intent.putStringArrayListExtra("userIdList", followUserIdList)
            // 2002 is matched in `onActivityResult` to read the returned follow users.
            startActivityForResult(intent, 2002)
        }
    }

    /**
     * Joins the ids of all selected files with commas, or returns an empty string when no file is
     * selected.
     */
    private fun getFileString(): String {
        val stringBuilder = StringBuilder()
        if (PRODUCT_FLIELIST.size > 0) {
            for (i in PRODUCT_FLIELIST.indices) {
                stringBuilder.append(",").append(PRODUCT_FLIELIST[i].id)
            }
            return stringBuilder.toString().substring(1)
        }
        return stringBuilder.toString()
    }

    /**
     * Same joining rule as `getFileString`, applied to the selected products.
     */
    private fun getProductString(): String {
        val stringBuilder = StringBuilder()
        if (SELECT_PRODUCT_LIST.size > 0) {
            for (i in SELECT_PRODUCT_LIST.indices) {
                stringBuilder.append(",").append(SELECT_PRODUCT_LIST[i].id)
            }
            return stringBuilder.toString().substring(1)
        }
        return stringBuilder.toString()
    }

    private fun initView(task: Task) {
        val taskType = task.taskType
        val taskTypeString = TaskUtils.getTaskTypeString(taskType)
        // The OTC flag comes from the task type's string form and decides which field holds the
        // visit types.
        isOtc = TaskUtils.isOtc(taskTypeString)
        currentOrgId = task.orgId
        currentOrgName = task.orgName
        currentOrgType = task.orgType

        // Splitting an empty string yields one empty entry, which matches no visit type that has a
        // non-empty value.
        visitTypeIds = if (isOtc) {
            task.visitType.split(",")
        } else {
            task.visitValue.split(",")
        }
        visitTypeIsSingle = (TaskUtils.getSelectMode(task.orgType) == 1)
        // With no org type the visit-type list is never loaded. Submission then always stops at
        // the task-type toast.
        if (!task.orgType.isNullOrEmpty()) {
            //按终端类型获取任务类型
            getTaskVisitType(task.orgType)
        }
        val device = Device()
        device.id = task.orgId
        device.orgType = task.orgType
        device.orgName = task.orgName
        // Published in the shared slot so the customer picker can receive it as the
        // "DocDetailInfo" extra.
        DEVICE = device
        vb.tvOrg.text = if (task.orgName == null) "" else "" + task.orgName

        val selectCus = task.customerList
        // A non-empty customer list takes precedence over the single customer; only one of them is
        // added to the shared selection.
        if (selectCus != null && selectCus.size > 0) {
            VISIT_SELETE.addAll(selectCus)
            vb.tvCustomer.text = selectCus[0].cusName ?: ""
        } else if (task.getCustomer() != null) {
            vb.tvCustomer.text = task.getCustomer()!!.cusName ?: ""
            VISIT_SELETE.add(task.getCustomer()!!)
        }
        val followUserIds = task.followUserId
        if (!followUserIds.isNullOrEmpty()) {
            followUserIdList.clear()
            followUserIdList.addAll(task.followUserId)
            task.followUserName?.let {
                vb.tvFollowName.text = it
            }
        }
        // OTC tasks carry a single product as an id and name. Other tasks carry a list, shown as
        // the first name plus the count of the rest; for example, three products give "A+2".
        if (isOtc) {
            vb.tvProduct.text = task.productName
            val product = Product()
            product.id = task.productId
            product.productName = task.productName
            SELECT_PRODUCT_LIST.add(product)
        } else {
            val pruductList = task.productList
            if (pruductList != null && pruductList.isNotEmpty()) {
                SELECT_PRODUCT_LIST.addAll(pruductList)
                if (pruductList.size > 1) {
                    vb.tvProduct.text = pruductList[0].productName + "+" + (pruductList.size - 1)
                } else {
                    vb.tvProduct.text = pruductList[0].productName ?: ""
                }
            }
        }
    }

    /**
     * The reply arrives in `handleMessage` under what 10.
     */
    private fun getTaskVisitType(orgType: String) {
        showLoading()
        mPresenter.getTaskVisitType(Message.obtain(this), orgType)
    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            //任务类型列表
            10 -> {
                val visitTypeBeans = message.obj as MutableList<DictBean>
                // Each stored value checks at most the first bean with that value. The beans are
                // checked before `setList`, so the list shows with the choices already made.
                visitTypeIds?.forEach {
                    for (bean in visitTypeBeans) {
                        if (bean.value == it) {
                            bean.isChecked = true
                            break
                        }
                    }
                }
                visitAdapter.setList(visitTypeBeans)
            }
            //任务创建成功
            11 -> {
                // The calendar is written only when the switch is on; the screen closes either
                // way.
                if (vb.switchReserve.isChecked) {
                    val productList = ArrayList<String>()
                    SELECT_PRODUCT_LIST.forEach {
                        productList.add(it.productName)
                    }
                    SELECT_PRODUCT_LIST_BYFILE.forEach {
                        productList.add(it.productName)
                    }
                    val cusList = ArrayList<String>()
                    VISIT_SELETE.forEach {
                        cusList.add(it.cusName)
                    }

                    val visitTypeList = ArrayList<String>()
                    visitAdapter.data.forEach {
                        if (it.isChecked) visitTypeList.add(it.label)
                    }

                    // The lists are inserted with `ArrayList.toString`, so two customers appear as
                    // "[A, B]". Products chosen from files are listed after the directly chosen
                    // ones.
                    val content = "${USER.name}的预约任务\n" +
                            "终端：${currentOrgName}\n" +
                            "任务类型：$visitTypeList\n" +
                            "客户：$cusList\n" +
                            "产品：$productList\n" +
                            "开始时间：${
                                SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                    startCalendar.time
                                )
                            }\n" +
                            "结束时间：${
                                SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                    endCalendar.time
                                )
                            }\n" +
                            "随访人：${vb.tvFollowName.text}"
                    // Returns false on failure, which only shows a toast.
                    val result = CalendarReminderUtils.addCalendarEvent(
                        this,
                        "${USER.name}的预约任务",
                        content,
                        startCalendar.timeInMillis,
                        endCalendar.timeInMillis,
                        60
                    )
                    if (!result) {
                        UIUtils.showToast("同步日历失败")
                    }
                }
                finish()
            }
        }
    }

    /**
     * Redraws the shared selections each time the screen comes to the front, so whatever they hold
     * at that point is shown.
     */
    override fun onResume() {
        super.onResume()
        setCustomerToUI()
        setProductAndFile()
    }

    /**
     * 客户
     */
    private fun setCustomerToUI() {
        // Names are joined with a leading comma, which is removed only when at least one customer
        // exists. Otherwise the label is left unchanged.
        var customerNames = ""
        VISIT_SELETE?.let {
            for (user in it) {
                customerNames += ",${user.cusName}"
            }
        }
        if (VISIT_SELETE.size > 0) {
            customerNames = customerNames.substring(1)
            vb.tvCustomer.text = customerNames
        }
    }

    private fun setProductAndFile() {
        setPAndF(vb.tvProduct, vb.tvFile, vb.rlFile)
    }

    /**
     * The shared holders outlive this activity, so they are emptied here to keep the next screen
     * from starting with these selections.
     */
    override fun onDestroy() {
        super.onDestroy()
        SELECT_PRODUCT_LIST.clear()
        SELECT_PRODUCT_LIST_BYFILE.clear()
        PRODUCT_FLIELIST.clear()
        VISIT_SELETE.clear()
        DEVICE = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Previous follow ids are dropped before reading the result. A missing list leaves no
        // follow users and an empty label.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 2002) {
                followUserIdList.clear()
                val followList = data?.getParcelableArrayListExtra<TeamBean>("followUserList")
                var followName = ""
                followList?.forEach {
                    followUserIdList.add(it.id)
                    followName += "${it.name},"
                }
                if (followName.isNotEmpty()) {
                    followName = followName.substring(0, followName.length - 1)
                }
                vb.tvFollowName.text = followName
            }
        }
    }

    /**
     * 产品来自 资料 拼成json
     */
    private fun createPAndFileJson(visitTypeStr: String): String {
        // Builds the JSON array by hand. Directly chosen products come first, then products from
        // files, each with the same visit types and its own file ids. For example, two products
        // give [{"productId":"p1",...},{"productId":"p2",...}], and no products give [].
        val stringBuilder: StringBuilder = StringBuilder("[")
        val productList = java.util.ArrayList<Product>().apply {
            addAll(SELECT_PRODUCT_LIST)
            addAll(SELECT_PRODUCT_LIST_BYFILE)
        }
        for (i in productList.indices) {
            if (i == 0) {
                stringBuilder
                    .append("{\"productId\":\"")
                    .append(productList[i].id)
                    .append("\",\"visitType\":\"")
                    .append(visitTypeStr)
                    .append("\",\"fileIds\":\"")
                    .append(getFileString(productList[i].id))
                    .append("\"}")
            } else {
                stringBuilder
                    .append(",{\"productId\":\"")
                    .append(productList[i].id)
                    .append("\",\"visitType\":\"")
                    .append(visitTypeStr)
                    .append("\",\"fileIds\":\"")
                    .append(getFileString(productList[i].id))
                    .append("\"}")
            }
        }
        return stringBuilder.append("]").toString()
    }

    /**
     * Keeps only the files whose `productId` matches. When none match, `substring(1)` on the empty
     * builder throws, and the catch returns an empty string.
     */
    private fun getFileString(productId: String): String {
        val stringBuilder = StringBuilder()
        try {
            if (PRODUCT_FLIELIST.size > 0) {
                for (i in PRODUCT_FLIELIST.indices) {
                    if (PRODUCT_FLIELIST[i].productId == productId)
                        stringBuilder.append(",").append(PRODUCT_FLIELIST[i].id)
                }
                return stringBuilder.toString().substring(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }
}
