/*
 * Shows a fixed-height bottom popup that books a follow-up task from an existing Task, prefilled
 * with its organization, customers, products and visit types, and lets the user change times,
 * follow-up people, customers and products before posting to one of two endpoints. The choice
 * between endpoints and payload shapes rests on whether the task type counts as OTC. Customer,
 * product, file and device selections live in shared AppConst collections: initView seeds them,
 * activityResume reads them back into the views, the submit handler serializes them, and
 * doAfterDismiss clears them. The host activity has to call activityResume from its onResume and
 * activityResult from its onActivityResult for picked data to appear here. On success the new task
 * ids are recorded and, if the sync switch is on, a phone calendar event is added.
 */
package com.telredex.linker.functional.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityReservationTaskBinding
import com.telredex.linker.functional.calendar.CalendarReminderUtils
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.customer.SelectCustomerActivityNew
import com.telredex.linker.functional.main.adapter.TaskVisitTypeAdapter
import com.telredex.linker.functional.team.FollowActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.RecordTaskUtils2
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.functional.utils.setPAndF
import com.telredex.linker.model.save.VisitCustomerBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity.SelectProductActivity
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MyPermissionHelper2
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.bean.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import org.json.JSONObject
import rxhttp.RxHttp

/**
 * The context is cast to AppCompatActivity for the calendar permission check and to Activity for
 * the follow-person picker, so it must be such an activity; if it also implements IView, a loading
 * indicator is shown around the create request.
 */
class CusReservationBottomDialog(context: Context, val taskBean:Task): BottomPopupView(context) {
    /**
     * Bound in onCreate, so touching it any earlier throws because it is lateinit.
     */
    private lateinit var vb: ActivityReservationTaskBinding
    /**
     * Set in initView from the task type. It picks the endpoint in createTask, which task field
     * supplies the preselected visit types, and whether customers go out as flat cusId/cusName
     * plus manProduct JSON or as a Gson cusList array.
     */
    private var isOtc = false
    //时间选择器
    private lateinit var pvTime: TimePickerView
    /**
     * After any pick both calendars share the same calendar day, because the picker callback
     * copies the year, month and day from the edited one onto the other.
     */
    private lateinit var startCalendar: Calendar
    private lateinit var endCalendar: Calendar
    //点击的是开始时间还是结束时间，用于设置时间
    private var clickTimeType = 0

    //选中的随访人员id
    private val followUserIdList = ArrayList<String>()
    private lateinit var visitAdapter: TaskVisitTypeAdapter//任务类型adapter
    //已有的任务类型，用于默认选中
    private var visitTypeIds:List<String> ?= null
    //任务类型（单选/多选）
    private var visitTypeIsSingle = false

    /**
     * Copied from the task. An empty orgId blocks product selection, and null values are sent as
     * empty strings.
     */
    private var currentOrgId: String ?= null
    private var currentOrgName: String ?= null
    private var currentOrgType: String ?= null

    /**
     * Kept so doAfterDismiss can cancel requests still in flight.
     */
    private var createTaskDisposable: Disposable ?= null
    private var getDictDisposable: Disposable ?= null

    /**
     * The binding is made from popupImplView, the layout inflated from getImplLayoutId, before
     * initAny runs, because every init step writes through vb.
     */
    override fun onCreate() {
        super.onCreate()
        vb = ActivityReservationTaskBinding.bind(popupImplView)
        initAny()
    }

    /**
     * 650 dp converted to pixels, so the height does not depend on content.
     */
    override fun getPopupHeight(): Int {//固定高度
        return UIUtils.dip2Px(650)
    }

    override fun getImplLayoutId(): Int {//实现类布局
       return R.layout.activity_reservation_task
    }

    /**
     * initAdapter must run before initView, because the dictionary callback started in initView
     * calls visitAdapter.setList.
     */
    fun initAny(){
        initAdapter()
        initView(taskBean)
        initPickTime()
        initListener()
    }

    private fun initAdapter(){
        visitAdapter = TaskVisitTypeAdapter()
        vb.rlVisitType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        vb.rlVisitType.adapter = visitAdapter
        // In multi mode a click simply toggles the item. In single mode every item is cleared
        // first and the clicked one is then negated, so a checked item stays checked: true becomes
        // false, then !false gives true. A single-select choice can therefore be moved but never
        // emptied.
        visitAdapter.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as List<DictBean>
            val bean:DictBean = list[position]
            if(visitTypeIsSingle){//单选把其他都设置为没选中
                list.forEach { data ->
                    data.isChecked = false
                }
            }
            bean.isChecked = !bean.isChecked
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The defaults are tomorrow from 08:00:00 to 09:00:00. The picker may range from that default
     * start up to the current time 90 days ahead.
     */
    private fun initPickTime(){
        val format = SimpleDateFormat("yyyy年MM月dd日")
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        startCalendar = Calendar.getInstance()
        startCalendar.add(Calendar.DATE, 1)
        startCalendar.set(Calendar.HOUR_OF_DAY, 8)//默认开始时间8点
        startCalendar.set(Calendar.MINUTE, 0)//默认开始时间8点
        startCalendar.set(Calendar.SECOND, 0)//默认开始时间8点
        //取开始时间细分到年月日时分
        val minCalendar: Calendar = Calendar.getInstance()
        // minCalendar is a separate Calendar that takes the start instant, so later picks that
        // move startCalendar do not move the lower bound.
        minCalendar.time = startCalendar.time
        endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.DATE, 1)
        endCalendar.set(Calendar.HOUR_OF_DAY, 9)//默认结束时间9点
        endCalendar.set(Calendar.MINUTE, 0)//默认结束时间9点
        endCalendar.set(Calendar.SECOND, 0)//默认结束时间9点
        //最大日期选当天加90天后时间
        val maxCalendar: Calendar = Calendar.getInstance()
        val beforeDays: Int = 90
        // Only the date is advanced, so the upper bound keeps the current time of day.
        maxCalendar.add(Calendar.DATE, beforeDays)
        vb.tvStartTimeDay.text = format.format(startCalendar.time)
        vb.tvEndTimeDay.text = format.format(endCalendar.time)
        vb.tvStartTimeHour.text = simpleDateFormat.format(startCalendar.time)
        vb.tvEndTimeHour.text = simpleDateFormat.format(endCalendar.time)
        val builder =
            TimePickerBuilder(context) { date, _ ->
                if(date != null){
                    // Start edited. Example: end at 09:00 and the user picks 10:30 on the same
                    // day, so end becomes 11:30. If the new start hour is 23, for example 23:15,
                    // the end is set to 23:15 as well, and the submit handler then rejects the
                    // equal times.
                    if(clickTimeType == 0){
                        startCalendar.time = date//设置开始时间
                        endCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR))//结束日期与开始日期一致
                        endCalendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH))//结束日期与开始日期一致
                        endCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH))//结束日期与开始日期一致
                        if(date.after(endCalendar.time)){//设置的开始时间晚于结束时间，把结束时间改为开始时间后一小时
                            endCalendar.time = date
                            // Skipping the add at hour 23 keeps the end from rolling into the next
                            // day.
                            if(endCalendar.get(Calendar.HOUR_OF_DAY) != 23){
                                endCalendar.add(Calendar.HOUR_OF_DAY, 1)
                            }
                            vb.tvEndTimeHour.text = simpleDateFormat.format(endCalendar.time)
                        }
                        vb.tvStartTimeHour.text = simpleDateFormat.format(startCalendar.time)
                        vb.tvStartTimeDay.text = format.format(startCalendar.time)
                        vb.tvEndTimeDay.text = format.format(endCalendar.time)
                    }else{
                        // End edited, mirroring the start case. A pick earlier than the start
                        // pulls the start to one hour before, except at hour 0, where both become
                        // equal. For example, start 08:00 and a picked end of 07:00 give a start
                        // of 06:00.
                        endCalendar.time = date
                        startCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR))//开始日期与结束日期一致
                        startCalendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH))//开始日期与结束日期一致
                        startCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH))//开始日期与结束日期一致
                        if(startCalendar.time.after(date)){//设置的结束时间早于开始时间，把开始时间改为结束时间前一小时
                            startCalendar.time = date
                            if(startCalendar.get(Calendar.HOUR_OF_DAY) != 0){
                                startCalendar.add(Calendar.HOUR_OF_DAY, -1)
                            }

                            vb.tvStartTimeHour.text = simpleDateFormat.format(startCalendar.time)
                        }
                        vb.tvEndTimeHour.text = simpleDateFormat.format(endCalendar.time)
                        vb.tvStartTimeDay.text = format.format(startCalendar.time)
                        vb.tvEndTimeDay.text = format.format(endCalendar.time)
                    }
                }
            }
        // The wheels show year through minute with seconds hidden, and they wrap around within the
        // range set above.
        builder.setType(booleanArrayOf(true, true, true, true, true, false))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setRangDate(minCalendar, maxCalendar)
        // The picker is attached to the popup dialog's window decor view so it draws above the
        // popup. The window must exist at this point, or the non-null assertion throws.
        pvTime = builder.setDecorView(dialog.window!!.decorView as ViewGroup).build()
    }

    private fun initListener(){
        // Builds form parameters, stopping early with a toast on three checks in this order: equal
        // times, no visit type checked, and no customer selected.
        vb.tvRight.setOnClickListener {
            val params: MutableMap<String, Any> = HashMap()
            params["Mflage"] = "M"
            params["orgId"] = if(currentOrgId.isNullOrEmpty()) "" else currentOrgId!!
            params["orgName"] = if(currentOrgName.isNullOrEmpty()) "" else currentOrgName!!
            // Date equality compares down to the millisecond, and both calendars keep the
            // millisecond value from creation, so only exact matches such as the hour-23 and
            // hour-0 cases above trip this check.
            if(startCalendar.time == endCalendar.time){
                UIUtils.showToast("开始时间不能等于结束时间")
                return@setOnClickListener
            }
            // Both timestamps are formatted in the device's default time zone.
            var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            params["startTime"] = format.format(startCalendar.time)
            format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            params["endTime"] = format.format(endCalendar.time)
            if(followUserIdList.isNotEmpty()){
                params["followName"] = vb.tvFollowName.text.toString()
                var users = ""
                for (user in followUserIdList) {
                    users += "$user,"
                }
                //去掉最后一个逗号
                params["followId"] = users.substring(0, users.length - 1)
                params["followNum"] = followUserIdList.size
            }
            //拜访的类型
            val datas: List<DictBean?> = visitAdapter.data
            var stringBuilder = ""
            for (dictBean in datas) {
                if (dictBean!!.isChecked) {
                    stringBuilder = stringBuilder + "," + dictBean.value
                }
            }
            if(stringBuilder.isEmpty()){
                UIUtils.showToast("请选择任务类型")
                return@setOnClickListener
            }
            val visisitType = stringBuilder.substring(1)
            // The shared customer list seeded by initView and read here at submit time.
            if(AppConst.VISIT_SELETE.isEmpty()){
                UIUtils.showToast("请选择客户")
                return@setOnClickListener
            }

            // OTC: customer ids and names are sent as parallel comma lists in the same order, with
            // products and files packed by createPAndFileJson.
            if(isOtc){
                var cusIds = ""
                var cusNames = ""
                for (customer in AppConst.VISIT_SELETE) {//数量根据选中客户数量定
                    cusIds = cusIds + "," + customer.id
                    cusNames = cusNames + "," + customer.cusName
                }
                params["cusId"] = cusIds.substring(1)
                params["cusName"] = cusNames.substring(1)
                params["manProduct"] = createPAndFileJson(visisitType)
            }else{
                // Non-OTC: one entry per customer, each carrying the same visit types, file count,
                // file ids and product ids.
                val visitArray = ArrayList<VisitCustomerBean.CusList>()
                for (customer in AppConst.VISIT_SELETE) {//数量根据选中客户数量定
                    val json = VisitCustomerBean().CusList()
                    json.cusId = customer.id
                    json.cusName = customer.cusName
                    json.visitType = visisitType
                    json.setFileNum("" + AppConst.PRODUCT_FLIELIST.size)
                    json.setFilesId(getFileString())
                    json.productIds = getProductString()
                    json.swfwType = ""
                    visitArray.add(json)
                }
                val cusListJson = Gson().toJson(visitArray)
                params["cusList"] = cusListJson
            }
            // With calendar sync on, the task is created only after calendar permission is
            // granted. A refusal shows a toast and sends nothing, so the later calendar write
            // always runs with permission.
            if (vb.switchReserve.isChecked) {
                MyPermissionHelper2.getInstance()
                    .checkCalendarPermission(context as AppCompatActivity) { hasPermission: Boolean ->
                        if (hasPermission) {
                            //添加任务
                            createTask(params)
                        } else {
                            UIUtils.showToast("预约下次任务失败，请给予app日历权限或者关闭【同步至手机日历提醒】功能")
                        }
                    }
            } else {
                //添加任务
                createTask(params)
            }
        }
        //开始时间
        vb.llStartTime.setOnClickListener {
            // The type is set before show so the shared callback writes to the right calendar.
            clickTimeType = 0
            pvTime.setDate(startCalendar)
            pvTime.show()
        }
        //结束时间
        vb.llEndTime.setOnClickListener {
            clickTimeType = 1
            pvTime.setDate(endCalendar)
            pvTime.show()
        }
        //选择客户
        vb.tvCustomer.setOnClickListener {
            val intent = Intent(context, SelectCustomerActivityNew::class.java)
            intent.putExtra("select", true)
            // Passes the Device that initView built from the task.
            intent.putExtra("DocDetailInfo", AppConst.DEVICE as Serializable?)
            context.startActivity(intent)
        }

        //选择产品
        vb.rlProduct.setOnClickListener {
            // Products are looked up per organization, so an org id is required first.
            if(currentOrgId.isNullOrEmpty()){
                UIUtils.showToast("请先选择终端")
                return@setOnClickListener
            }
            val intent = Intent(context, SelectProductActivity::class.java)
            intent.putExtra("orgId", currentOrgId)
            intent.putExtra("taskType", currentOrgType)
            context.startActivity(intent)
        }
        //查看资料
        vb.rlFile.setOnClickListener {
            val intent = Intent(context, SeeSelectedFileActivity::class.java)
            context.startActivity(intent)
        }
        //随访人员
        vb.rlFollowPerson.setOnClickListener {
            val intent = Intent(context, FollowActivity::class.java)
            // The current ids go to the picker. The result goes to the host activity's
            // onActivityResult under request code 2002, which must be forwarded to activityResult.
            intent.putStringArrayListExtra("userIdList", followUserIdList)
            (context as Activity).startActivityForResult(intent, 2002)
        }
    }

    /**
     * Joins every selected file id regardless of product, for example ids 4 and 7 give "4,7", and
     * an empty list gives "".
     */
    private fun getFileString(): String {
        val stringBuffer = StringBuilder()
        if (AppConst.PRODUCT_FLIELIST.size > 0) {
            for (file in AppConst.PRODUCT_FLIELIST) {
                stringBuffer.append(",").append(file.id)
            }
            return stringBuffer.toString().substring(1)
        } else {
            return stringBuffer.toString()
        }
    }

    /**
     * Joins ids from both product lists in order without removing repeats, for example [1] and
     * [5,6] give "1,5,6". With no products it returns "".
     */
    private fun getProductString(): String {
        val stringBuffer = StringBuilder()
        for (product in AppConst.SELECT_PRODUCT_LIST) {
            stringBuffer.append(",").append(product.id)
        }
        for (product in AppConst.SELECT_PRODUCT_LIST_BYFILE) {
            stringBuffer.append(",").append(product.id)
        }
        return if (stringBuffer.isNotEmpty()) {
            stringBuffer.toString().substring(1)
        } else {
            stringBuffer.toString()
        }
    }

    private fun initView(task: Task){
        val taskTypeString = TaskUtils.getTaskTypeString(task.taskType)
        // The OTC decision comes from the task type's string form via TaskUtils.
        isOtc = TaskUtils.isOtc(taskTypeString)
        currentOrgId = task.orgId
        currentOrgName = task.orgName
        currentOrgType = task.orgType
        // A value such as "a,b" becomes ids a and b for prechecking once the dictionary loads.
        visitTypeIds = if(isOtc){
            task.visitType.split(",")
        }else{
            task.visitValue.split(",")
        }
        visitTypeIsSingle = TaskUtils.getSelectMode(task.orgType) == 1
        // With no orgType no dictionary is requested, the visit type list stays empty, and submit
        // cannot get past the visit type check.
        if(!task.orgType.isNullOrEmpty()){
            getTaskVisitType(task.orgType)
        }

        // Stored in AppConst.DEVICE for the customer picker and reset to null on dismiss.
        val device = Device()
        device.id = task.orgId
        device.orgType = task.orgType
        device.orgName = task.orgName
        AppConst.DEVICE = device
        vb.tvOrg.text = task.orgName ?: ""

        //客户
        if (task.customerList != null && task.customerList.size > 0) {
            // Appends rather than replaces, relying on doAfterDismiss having emptied the shared
            // list.
            AppConst.VISIT_SELETE.addAll(task.customerList)
            setCustomerToUI()
        } else {
            if (task.customer != null) {
                vb.tvCustomer.text = task.customer.cusName ?: ""
                AppConst.VISIT_SELETE.add(task.customer)
            }
        }
        //产品
        if (isOtc) {
            vb.tvProduct.text = task.productName
            val pro = Product()
            pro.id = task.productId
            pro.productName = task.productName
            AppConst.SELECT_PRODUCT_LIST.add(pro)
        } else {
            if (task.productList != null && task.productList.size > 0) {
                AppConst.SELECT_PRODUCT_LIST.addAll(task.productList)
                if (task.productList.size > 1) {
                    // Three products named A, B and C display as "A+2".
                    vb.tvProduct.text = (task.productList[0].productName + "+"
                            + (task.productList.size - 1))
                } else {
                    vb.tvProduct.text = task.productList[0].productName ?: ""
                }
            }
        }
    }

    /**
     * The endpoint depends on isOtc, and the loading indicator is hidden in both the success and
     * the error callback.
     */
    private fun createTask(params:Map<String, Any>){
        val url = if(isOtc){
            AppConst.BASE_URL + "api/OTCProduct/saveOTCProductTask"
        }else{
            AppConst.BASE_URL + "api/task/createTask"
        }
        if(context is IView){
            (context as IView).showLoading()
        }
        // Posts the form with the bearer token. asBaseBean yields the response data as a string
        // that is parsed below, and the callbacks run on the main thread.
        createTaskDisposable = RxHttp.postForm(url)
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(params)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({//成功
                if(context is IView){
                    (context as IView).hideLoading()
                }
                // Each value of the taskIds object is a task id. Empty values are skipped, and the
                // HashSet drops repeats.
                val jsonObject = JSONObject(it)
                val taskIdsObj = jsonObject.getJSONObject("taskIds")
                val keys =  taskIdsObj.keys()
                val taskIds = HashSet<String>()
                while (keys.hasNext()) {//过滤掉空的任务id
                    val key = keys.next()
                    val taskId = taskIdsObj.optString(key)
                    if (taskId.isNotEmpty()) {
                        taskIds.add(taskId)
                    }
                }
                LogJ.w("预约任务id" + taskIds.toString())
                // Records the ids under the date part of startTime, the text before the space in
                // "yyyy-MM-dd HH:mm:ss".
                RecordTaskUtils2.saveTaskIdSet(taskIds, (params["startTime"].toString()).split(" ")[0])
                //是否同步手机日历提醒
                if (vb.switchReserve.isChecked) {
                    val product = ArrayList<String>()
                    for (pdt in AppConst.SELECT_PRODUCT_LIST) {
                        product.add(pdt.productName)
                    }
                    for (file in AppConst.SELECT_PRODUCT_LIST_BYFILE) {
                        product.add(file.productName)
                    }
                    val cusName: MutableList<String> = ArrayList()
                    for (customer in AppConst.VISIT_SELETE) {
                        cusName.add(customer.cusName)
                    }
                    val visitTypes = visitAdapter.data
                    val checkedKey:MutableList<String> = ArrayList()
                    for (visitType in visitTypes) {
                        if(visitType.isChecked){
                            checkedKey.add(visitType.label)
                        }
                    }
                    val notesBuilder = StringBuilder()
                    notesBuilder.append(AppConst.USER.name).append("的预约任务")
                        .append("\n终端：").append(currentOrgName)
                        .append("\n任务类型：").append(checkedKey)
                        .append("\n客户：").append(cusName)
                        .append("\n产品：").append(product)
                        .append("\n开始时间：")
                        .append(SimpleDateFormat("yyyy-MM-dd HH:mm").format(startCalendar.time))
                        .append("\n结束时间：")
                        .append(SimpleDateFormat("yyyy-MM-dd HH:mm").format(endCalendar.time))
                        .append("\n随访人：").append(vb.tvFollowName.text)

                    val title = AppConst.USER.name + "的预约任务"
                    val startTime = startCalendar.timeInMillis
                    val endTime = endCalendar.timeInMillis
                    val notes = notesBuilder.toString()
                    val addCalendarEvent = CalendarReminderUtils.addCalendarEvent(
                        context,
                        title,
                        notes,
                        startTime,
                        endTime,
                        60
                    )
                    // Calendar failure does not undo the booking; it only changes the toast text.
                    if (!addCalendarEvent) {
                        UIUtils.showToast("预约成功，同步手机日历失败")
                    } else {
                        UIUtils.showToast("预约成功，同步手机日历成功")
                    }
                } else {
                    UIUtils.showToast("预约成功")
                }
                // Dismissed only on success. On error the popup stays open with its inputs so the
                // user can resubmit.
                dismiss()
            }, OnError {
                if(context is IView){
                    (context as IView).hideLoading()
                }
                Tip.show(it.errorMsg)
            })
    }

    //根据任务类型，获取下级任务选择时可选类型
    private fun getTaskVisitType(orgType: String){
        // Maps orgType to a dictionary key, with hospital and manufact sharing one key. An
        // unmatched type still sends the request with an empty type.
        val type = when (orgType) {
            "individual" -> {//个体
                "individual_visit_type"
            }

            "pharmacy" -> {//连锁药店
                "pharmacy_visit_type"
            }

            "market" -> {//商超
                "market_visit_type"
            }

            "distributor" -> {//配送商
                "distributor_visit_type"
            }

            "clinic" -> {//诊所
                "clinic_visit_type"
            }

            "hospital",  //医院
                "manufact" -> {//生产商
                "orgnanize_visit_type"
            }
            else -> {
                ""
            }
        }

        // For each preselected id, only the first bean with an equal value is checked, and then
        // setList replaces the adapter data.
        getDictDisposable = RxHttp.get(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("type", type)
            .asBaseBeanList(DictBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //根据传入的已有visitType判断选中
                if(visitTypeIds != null){
                    visitTypeIds?.forEach { id ->
                        for (bean in it) {
                            if(bean.value == id){
                                bean.isChecked = true
                                break
                            }
                        }
                    }
                }
                visitAdapter.setList(it)
            }, OnError {
                Tip.show(it.errorMsg)
            })
    }
    
    //业务方法：更新界面数据
    private fun setCustomerToUI() {
        // Names are joined with commas. The text is updated only when the list is non-empty, so an
        // emptied list leaves the previous text showing.
        var names = ""
        AppConst.VISIT_SELETE?.forEach {
            names += "," + it.cusName
        }
        if (AppConst.VISIT_SELETE.size > 0) {
            vb.tvCustomer.text = names.substring(1)
        }
    }

    private fun setProductAndFile(){
        // Delegates to setPAndF with the product text, the file text and the file row.
        setPAndF(vb.tvProduct,vb.tvFile,vb.rlFile)
    }

    /**
     * Clears the shared selections so the next popup starts empty, and disposes pending requests
     * so their callbacks cannot write to a dismissed popup.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        LogJ.w("CusReservationBottomDialog.doAfterDismiss=====")
        AppConst.SELECT_PRODUCT_LIST.clear()
        AppConst.SELECT_PRODUCT_LIST_BYFILE.clear()
        AppConst.PRODUCT_FLIELIST.clear()
        AppConst.VISIT_SELETE.clear()
        AppConst.DEVICE = null

        // Each disposable is null until its request has been started.
        if(createTaskDisposable != null){
            if(!createTaskDisposable!!.isDisposed){
                createTaskDisposable!!.dispose()
            }
        }
        if(getDictDisposable != null){
            if(!getDictDisposable!!.isDisposed){
                getDictDisposable!!.dispose()
            }
        }
    }

    //供外部activity在onResume中调用，更新界面数据
    fun activityResume(){
        // Rereads the shared customer, product and file selections into the views after the host
        // returns from a picker screen.
        LogJ.w("CusReservationBottomDialog.activityResume=====")
        setCustomerToUI()
        setProductAndFile()
    }

    //供外部activity在onActivityResult中调用
    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?){
        // Only RESULT_OK with request code 2002 is handled. The id list is replaced outright, so a
        // null or empty returned list clears the ids and blanks the name text.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                2002->{//随访人选择后处理
                    followUserIdList.clear()
                    val followUserList = data?.getParcelableArrayListExtra<TeamBean>("followUserList")
                    var users = ""
                    followUserList?.forEach {
                        followUserIdList.add(it.id)
                        users += "," +it.name
                    }
                    if(users.isNotEmpty()){
                        users = users.substring(1)
                    }
                    vb.tvFollowName.text = users
                }
            }
        }
    }

    //拼接产品和资料，Json格式
    private fun createPAndFileJson(visisitType: String): String {
        // Builds the JSON by hand, with one object per product across both lists, all sharing the
        // same visitType. Example: products 1 and 2, visit type v1 and file 9 belonging to product
        // 1 give
        // [{"productId":"1","visitType":"v1","fileIds":"9"},{"productId":"2","visitType":"v1","fileIds":""}].
        // With no products the result is "[]".
        val sb = StringBuilder("[")
        val proList = ArrayList<Product>()
        proList.addAll(AppConst.SELECT_PRODUCT_LIST)
        proList.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE)
        for (i in proList.indices) {
            // Only the first object is written without a leading comma, which keeps the array well
            // formed.
            if (i == 0) {
                sb.append("{\"productId\":\"")
                    .append(proList[i].id)
                    .append("\",\"visitType\":\"")
                    .append(visisitType)
                    .append("\",\"fileIds\":\"")
                    .append(getFileString(proList[i].id))
                    .append("\"}")
            } else {
                sb.append(",{\"productId\":\"")
                    .append(proList[i].id)
                    .append("\",\"visitType\":\"")
                    .append(visisitType).append("\",\"fileIds\":\"")
                    .append(getFileString(proList[i].id))
                    .append("\"}")
            }
        }
        sb.append("]")
        return sb.toString()
    }
    //获取产品对应的资料id
    private fun getFileString(productId: String): String {
        // Keeps only the file ids whose productId equals the given id. When files exist but none
        // match, substring(1) on the empty buffer throws and the catch returns "", as the second
        // product in the example above shows.
        val stringBuffer = StringBuilder()
        try {
            if (AppConst.PRODUCT_FLIELIST.size > 0) {
                for (i in AppConst.PRODUCT_FLIELIST.indices) {
                    if (AppConst.PRODUCT_FLIELIST[i].productId == productId) {
                        stringBuffer.append(",").append(AppConst.PRODUCT_FLIELIST[i].id)
                    }
                }
                return stringBuffer.toString().substring(1)
            } else {
                return stringBuffer.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return stringBuffer.toString()
        }
    }


}
