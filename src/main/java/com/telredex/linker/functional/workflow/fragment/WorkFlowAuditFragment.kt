/*
 * Shows a paged list of workflow approval items, either under three tabs (pending, processed,
 * copied to me) or, when isMyCommit is set, as the user's own submissions with the tab bar hidden.
 * initAny sets up the tabs, the date-range picker, the listeners and the adapter, loads the status
 * and category filter options, then asks for the first page. Every filter change, tab switch or
 * pull-to-refresh resets pager to 1 and calls initData, which builds the request map from the
 * shared filter fields and hands it to WorkPresenter. Results come back through handleMessage,
 * which replaces or appends adapter rows depending on the returned page number. Tapping an item
 * opens a detail screen for a result, and an OK result triggers an automatic refresh.
 */
package com.telredex.linker.functional.workflow.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentWorkFlowAuditBinding
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.dialog.SelectNoticeTypeBottomDialog
import com.telredex.linker.functional.main.tabBean
import com.telredex.linker.functional.workflow.FormContainerActivity
import com.telredex.linker.functional.workflow.WorkFlowFormActivity
import com.telredex.linker.functional.workflow.WorkFlowHomeActivity
import com.telredex.linker.functional.workflow.WorkPresenter
import com.telredex.linker.functional.workflow.adapter.WorkFlowAuditAdapter
import com.telredex.linker.functional.workflow.bean.WorkFlowAudit
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.UIUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject
import org.simple.eventbus.Subscriber

/**
 * isMyCommit fixes the mode for the fragment's lifetime: true queries type 3 and shows the status
 * filter from the start, false uses the selected tab index as the query type.
 */
class WorkFlowAuditFragment(private val isMyCommit: Boolean=false) : BaseFragment<FragmentWorkFlowAuditBinding, WorkPresenter>(),IView {
    /**
     * One-based page number, set to 1 before any fresh query, incremented by load-more, and
     * overwritten by the page number the server returns.
     */
    private  var pager: Int = 1
    private val pageSize: Int=15
    /**
     * Recomputed from every successful page response; load-more only sends a request while it is
     * true.
     */
    private var hasMore: Boolean = false
    private lateinit var adapter: WorkFlowAuditAdapter
    private var pvCustomTime: TimePickerView? = null

    /**
     * Id of the chosen status entry; null or "0" means no status filter is sent.
     */
    private var selectedAuditStatus:String?=null //审批状态
    /**
     * Holds the chosen category label, or an empty string after the all-categories entry is
     * picked; it is sent as category only when non-empty.
     */
    private var selectedSort:String?=null //筛选分类类型

    /**
     * Values being edited inside the picker; they reach the query only when confirm copies them
     * into the ToService pair, so edits abandoned by dismissing the picker change nothing.
     */
    private var startTimeSelect: Long = 0 //选择的开始时间
    private var endTimeSelect: Long = 0 //选择的结束时间
    /**
     * Confirmed range used by initData; 0 means that bound is not sent.
     */
    private var startLongTimeToService:Long = 0//传给服务器（中间变量）
    private var endLongTimeToService:Long = 0//传给服务器（中间变量）
    private val auditStatusList: java.util.ArrayList<DictBean> = ArrayList()
    private val sortList: java.util.ArrayList<DictBean> = ArrayList()

    private var tv_start: TextView? = null
    private var tv_start_time: TextView? = null
    private var ll_start: LinearLayout? = null
    private var tv_end: TextView? = null
    private var tv_end_time: TextView? = null
    private var ll_end: LinearLayout? = null
    /**
     * Which end of the range the picker is editing, 1 for start and 2 for end; the wheel listener
     * writes to the matching field and the date button reopens the picker at that end's value.
     */
    private var flag = 1
    /**
     * Redraws the dots on tabs 0 and 2 from the global counters whenever the tagged event arrives,
     * repeating the checks initTabLayout makes at setup.
     */
    @Subscriber(tag = "eventbus_update_workFlow_point")
    private fun opera(bean:Any?){
        if (GlobalVar.copyUnReadCount>0) {
            vb.tabLayout.showDot(2)  //小红点
        } else {
            vb.tabLayout.hideMsg(2)
        }
        if (GlobalVar.todoTaskCount>0) {
            vb.tabLayout.showDot(0)  //小红点
        } else {
            vb.tabLayout.hideMsg(0)
        }
    }

    /**
     * Routes presenter results by message code: 4 carries a page of audit items, 16 the category
     * tag list, -4 a failed list request.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            4 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh() //在list前面调用
                val labelBeanList = message.obj as PageList<WorkFlowAudit>
                pager = labelBeanList.pageNo
                val pageSize = labelBeanList.pageSize
                val total = labelBeanList.count
                // For example, page 2 of size 15 with a total of 40 gives 30 < 40, so more remain;
                // page 3 gives 45 < 40, false.
                hasMore = pager * pageSize < total
                val list = labelBeanList.list
                // Page 1 replaces the rows, so a refresh, tab switch or filter change drops the
                // old ones; later pages are appended.
                if (pager == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
            }
            16 -> {
                // Each entry is a JSON string from which only id and tagName are read; optString
                // yields an empty string for a missing key.
                val labelBeanList = message.obj as PageList<String>
                val list = labelBeanList.list
                // Cleared first so a repeated response does not duplicate entries; the
                // all-categories entry with id "0" leads the list preselected, and the category
                // handler treats id "0" as clearing the filter.
                sortList.clear()
                sortList.add(DictBean("0", "全部分类", true))

                list.forEach {
                    val optJSONObject = JSONObject(it)
                    val id: String = optJSONObject.optString("id")
                    val tagName: String = optJSONObject.optString("tagName")
                    val constructionInfoBean = DictBean(id, tagName, false)
                    sortList.add(constructionInfoBean)
                }
            }
            -4 ->{
                // On failure, the refresh and load-more indicators are stopped and the list stays
                // as it was. Only load-more requests a page above 1, so a failed one rolls pager back.
                if (pager > 1) pager--
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh() //在list前面调用
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * initTabLayout runs before initData because the query type and status rule read the current
     * tab, and initAdapter must run before the first page arrives because handleMessage writes to
     * the lateinit adapter.
     */
    override fun initAny() {
        if (isMyCommit){
            vb.tabLayout.visibility=View.GONE
            vb.viewTopLine.visibility=View.GONE
            // In tab mode the status filter's visibility is only changed by the tab listener.
            vb.llAuditStatus.visibility=View.VISIBLE
        }else{
            vb.tabLayout.visibility=View.VISIBLE
            vb.viewTopLine.visibility=View.VISIBLE
            initTabLayout(0)
        }
        initPickerTime()  //选择提交日期
        initListener()
        initAdapter()
        initFilter()
        initData(true)
    }
    /**
     * Status options are fixed ids 0 to 3 with "0" meaning all; the category tags are fetched in a
     * single request of up to 1000 entries and arrive as message 16.
     */
    private fun initFilter() {
        auditStatusList.add(DictBean("0","全部",true))
        auditStatusList.add(DictBean("1","审核中",false))
        auditStatusList.add(DictBean("2","已通过",false))
        auditStatusList.add(DictBean("3","已退回",false))

        val params: MutableMap<String, Any> = LinkedHashMap()
        params["pageNo"]=1
        params["pageSize"]=1000
        params["tagType"]=9
        mPresenter.getDataLabelList(Message.obtain(this),params)
    }

    /**
     * 0：待处理 1：已处理 2：抄送我
     */
    private fun initTabLayout(currentTabPos :Int) {
        val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
        mTabEntities.add(tabBean("待处理"))
        mTabEntities.add(tabBean("已处理"))
        mTabEntities.add(tabBean("抄送我"))

        vb.tabLayout.setTabData(mTabEntities)
        if (GlobalVar.copyUnReadCount>0) {
            vb.tabLayout.showDot(2)  //小红点
        } else {
            vb.tabLayout.hideMsg(2)
        }
        if (GlobalVar.todoTaskCount>0) {
            vb.tabLayout.showDot(0)  //小红点
        } else {
            vb.tabLayout.hideMsg(0)
        }
        vb.tabLayout.currentTab=currentTabPos
        vb.tabLayout. setOnTabSelectListener(object :OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // When hosted by WorkFlowHomeActivity, the host is told about the new position as
                // well.
                if (activity is WorkFlowHomeActivity){
                    (activity as WorkFlowHomeActivity).setCurrentPage(position)
                }
                // Tab 0 hides the status filter, and initData likewise omits processStatus on tab
                // 0, so a status picked on another tab is not applied there.
                if (position==0){
                    vb.llAuditStatus.visibility=View.GONE
                }else{
                    vb.llAuditStatus.visibility=View.VISIBLE
                }
                // Clearing the rows at once keeps the previous tab's items from showing while the
                // new first page loads.
                pager=1
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                initData(true)
            }

            override fun onTabReselect(position: Int) {

            }

        })
    }
    private fun initAdapter() {
        // Vertical divider from the project's MyItemDecoration with a 12 dp value and a light-grey
        // 1 dp drawable.
        val divider = MyItemDecoration(activity, DividerItemDecoration.VERTICAL, UIUtils.dip2Px(12))
        val divider1 = resources.getDrawable(R.drawable.divider_qianhui_1dp,null)
        divider.setDrawable(divider1)
        vb.rv.addItemDecoration(divider)
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = WorkFlowAuditAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        // The target screen depends on formType: 1 opens the dynamic form screen; 2 opens the form
        // container only for modelKey KSH_HX or KSH_SQ; every other case shows a not-supported
        // toast and opens nothing.
        adapter.setOnItemClickListener { adapter, view, i ->
            val audit = adapter.data[i] as WorkFlowAudit
            var intent: Intent? = null
            if (audit.formType == 1) { //动态表单
                intent = Intent(activity, WorkFlowFormActivity::class.java)
            } else if (audit.formType == 2) { //业务单（工程进度审批、表单合并）
                if (audit.modelKey.equals("KSH_HX")) {
                    intent = Intent(activity, FormContainerActivity::class.java)
                } else if (audit.modelKey.equals("KSH_SQ")) {
                    intent = Intent(activity, FormContainerActivity::class.java)
                } else {
                    UIUtils.showToast("暂不支持该申请")
                }
            } else {
                UIUtils.showToast("暂不支持该申请")
            }
            if (intent != null) {
                // The process and task identifiers travel as extras, with the title falling back
                // to "审批" when processName is null.
                intent.putExtra("processInstanceId", audit.processInstanceId)
                        .putExtra("processDefinitionId", audit.processDefinitionId)
                        .putExtra("from", "audit")
                        .putExtra("taskDefKey", audit.taskDefKey)
                        .putExtra("taskId", audit.taskId)
                        .putExtra("modelKey", audit.modelKey)
                        .putExtra("title", audit.processName ?: "审批")

                // Label of where the tap came from: "我的提交" in submission mode, otherwise the name
                // of the current tab; an empty label is not attached.
                var clickFrom=""
                if (isMyCommit){
                    clickFrom="我的提交"
                }else{
                    clickFrom= when(vb.tabLayout.currentTab){
                        0->"待处理"
                        1->"已处理"
                        2->"抄送我"
                        else->""
                    }
                }
                if (clickFrom.isNotEmpty()){
                    intent.putExtra("clickFrom",clickFrom)
                }
                // Opening an item from the copied-to-me tab marks it read locally and redraws only
                // that row; no request is sent from here.
                if (clickFrom=="抄送我"){
                    audit.markread = 1
                    adapter.notifyItemChanged(i)
                }
                // The result comes back in onActivityResult, which refreshes the list on
                // RESULT_OK.
                startActivityForResult(intent, AppConst.REQUEST_CODE_AUDIT)
            }
        }
    }

    /**
     * 获取列表数据   status: 0：待处理 1：已处理 2：抄送我  3：我的提交
     */
    private fun initData(isLoad: Boolean) {
        val map: MutableMap<String, Any?> = HashMap()
        map["pageNo"]=pager
        map["pageSize"]=pageSize

        // Status is sent only for a specific status and only in submission mode or on a tab other
        // than 0.
        if (!selectedAuditStatus.isNullOrEmpty() && selectedAuditStatus!="0"){ //审核状态
            if (isMyCommit){
                map["processStatus"]=selectedAuditStatus //① 审核中 ② 已通过 ③ 已退回
            }else{
                if (vb.tabLayout.currentTab!=0){
                    map["processStatus"]=selectedAuditStatus
                }
            }
        }
        if (!selectedSort.isNullOrEmpty()){ //分类类型
            map["category"] = selectedSort
        }

        // Confirmed bounds are formatted as dates and widened to whole days, start at 00:00:00 and
        // end at 23:59:59, so a one-day range covers that entire day.
        val startString: String = if (startLongTimeToService!=0L){
            AndroidUtils.getYMDTime(startLongTimeToService)
        }else {
            ""
        }
        val endString: String = if (endLongTimeToService!=0L){
            AndroidUtils.getYMDTime(endLongTimeToService)
        }else {
            ""
        }
        if (startString.isNotEmpty()){
            map["startProcessCreateDate"]="$startString 00:00:00"//开始提交日期
        }
        if (endString.isNotEmpty()){
            map["endProcessCreateDate"]="$endString 23:59:59"//结束提交日期
        }
        if (isLoad) showLoading()
        // The third argument is the query type: 3 for own submissions, otherwise the tab index 0
        // to 2 as listed above.
        if (isMyCommit) {
            mPresenter.workFlowAudit(Message.obtain(this),map,3)
        } else {
            val currentTab = vb.tabLayout.currentTab
            mPresenter.workFlowAudit(Message.obtain(this),map,currentTab)
        }
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener {
            // Pull-to-refresh reloads page 1 without the dialog and also asks for the to-do count.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pager = 1
                initData(false)
                mPresenter.getTodoTaskCount(Message.obtain(this@WorkFlowAuditFragment))
            }

            // With nothing more to load no request is made, so the indicator must be stopped here
            // instead of in handleMessage.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pager++
                    initData(false)
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data)) //没有更多数据
                    vb.sr.finishLoadMore()
                }
            }

        })

        // Choosing id "0" restores the placeholder text and grey style; any other id shows its
        // label in the selected style. Either way the list reloads from page 1.
        vb.llAuditStatus.setOnClickListener {
            XPopup.Builder(activity).isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置这个
                    .asCustom(SelectNoticeTypeBottomDialog(
                        activity as Context, auditStatusList,
                        OnConfirmObjectListener { o ->
                            if (o is DictBean) {
                                selectedAuditStatus = o.id
                                vb.tvAuditStatus.text = if (selectedAuditStatus.equals("0")) {
                                    changeBtnColor(vb.tvAuditStatus, false)
                                    "审批状态"
                                } else {
                                    changeBtnColor(vb.tvAuditStatus,true)
                                    o.label
                                }
                            }
                            pager = 1
                            initData(true)
                        })
                    )
                    .show()
        }

        vb.llSort.setOnClickListener {
            // The category dialog opens only after message 16 has filled sortList.
            if (sortList.isNotEmpty()){
                XPopup.Builder(activity).isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置这个
                        .asCustom(SelectNoticeTypeBottomDialog(
                            activity as Context, sortList,
                            OnConfirmObjectListener { o ->
                                if (o is DictBean) {
                                    selectedSort = o.label
                                    vb.tvSort.text =
                                        if (o.id.equals("0")) {
                                            selectedSort = ""
                                            changeBtnColor(vb.tvSort, false)
                                            "分类"
                                        } else{
                                            changeBtnColor(vb.tvSort,true)
                                            o.label
                                        }
                                }
                                pager = 1
                                initData(true)
                            })
                        )
                        .show()
            }
        }
        // Opens the picker at the end chosen by flag, using the confirmed value when one exists
        // and the default range otherwise; both box labels are refreshed by the same rule before
        // showing.
        vb.tvCommitDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis =if (flag==1){
                if (startLongTimeToService==0L) startTimeSelect else startLongTimeToService
            }else{
                if (endLongTimeToService==0L) endTimeSelect else endLongTimeToService
            }
            pvCustomTime?.setDate(calendar)
            tv_start_time?.text = AndroidUtils.getYMDTimeString(
                    if (startLongTimeToService==0L)startTimeSelect else startLongTimeToService)
            tv_end_time?.text = AndroidUtils.getYMDTimeString(
                    if (endLongTimeToService==0L) endTimeSelect else endLongTimeToService)
            pvCustomTime?.show()
        }
    }
    /**
     * Selected gives green text and the green arrow, unselected grey text and the grey arrow.
     * Bounds are set explicitly because setCompoundDrawables draws with the drawable's existing
     * bounds.
     */
    private fun changeBtnColor(tv: TextView, selected:Boolean){
        val contentColor: Int
        val drawable: Drawable?
        if (selected){
            contentColor = Color.parseColor("#05BA9A") //选中数字颜色
            drawable = resources.getDrawable(R.mipmap.icon_sanjiao_lv)  //下拉箭头
        }else{
            contentColor = Color.parseColor("#707070") //未选中数字颜色
            drawable = resources.getDrawable(R.mipmap.icon_sanjiao_hui)  //未选中的下拉箭头
        }
        tv.setTextColor(contentColor)
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(null,null, drawable, null)
    }

    /**
     * An OK result for the audit request calls autoRefresh, which runs onRefresh and so reloads
     * page 1 and the to-do count.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && AppConst.REQUEST_CODE_AUDIT == requestCode) { //审批回调结果
            vb.sr.autoRefresh()
        }
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    override fun showMessage(message: String) {
    }

    /**
     * Waiting dialog shown for every initData call made with isLoad true.
     */
    override fun showLoading() {
        showWaitingDialog("",true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Builds the start/end date picker with a default range ending today and wires its custom
     * layout: two boxes pick which end the wheels edit, and a confirm button applies the range.
     */
    private fun initPickerTime() {
        // Millisecond of the current UTC day's midnight, shifted back by the zone's raw offset; in
        // a zone at +8 h during daytime this lands on local midnight of today.
        val todayStart = (System.currentTimeMillis()/86400000)*86400000-TimeZone.getDefault().rawOffset
        startTimeSelect = todayStart
        // 3600*24*30*1000L is 2592000000 ms, thirty days; adding one day back leaves the start 29
        // days before today, so the default range spans 30 days counting today.
        startTimeSelect -= 3600*24*30*1000L  //初始化开始时间--1个月前
        startTimeSelect += 1000 * 60 * 60 *24

        // One millisecond before tomorrow's start, i.e. the last millisecond of today.
        endTimeSelect = todayStart - 1 + 1000 * 60 * 60 *24  //初始化结束时间--今天结束

        // The builder's own selection callback does nothing; values are captured by the
        // wheel-change listener and applied only by the custom confirm button.
        pvCustomTime = TimePickerBuilder(activity) { date: Date, v: View -> }
                .setLayoutRes(R.layout.pickerview_time_start_end) { v ->
                    val tvSubmit = v.findViewById<View>(R.id.tv_confirm) as TextView
                    tv_end_time = v.findViewById<View>(R.id.tv_end_time) as TextView
                    tv_end = v.findViewById<View>(R.id.tv_end) as TextView
                    tv_start_time = v.findViewById<View>(R.id.tv_start_time) as TextView
                    tv_start = v.findViewById<View>(R.id.tv_start) as TextView
                    ll_start = v.findViewById<View>(R.id.ll_start) as LinearLayout
                    ll_end = v.findViewById<View>(R.id.ll_end) as LinearLayout
                    tvSubmit.setOnClickListener {
                        // Start must be strictly before end; on success the pending values become
                        // the query range, the date button turns to the selected style, and page 1
                        // reloads.
                        if (startTimeSelect < endTimeSelect){ //开始时间比较结束时间
                            startLongTimeToService = startTimeSelect //保存传给服务器
                            endLongTimeToService = endTimeSelect //保存传给服务器

                            changeBtnColor(vb.tvCommitDate,true)
                            pager=1
                            initData(true)
                            pvCustomTime!!.dismiss()
                        } else {
                            UIUtils.showToast("开始时间必须小于结束时间")
                        }
                    }
                    // Touching the start box highlights it, sets flag to 1 and moves the wheels to
                    // the pending start; returning true consumes the touch.
                    ll_start?.setOnTouchListener{_,event ->
                        if (event.action == MotionEvent.ACTION_DOWN){
                            tv_start_time?.setTextColor(Color.parseColor("#FFFFFF"))
                            tv_start?.setTextColor(Color.parseColor("#FFFFFF"))

                            tv_end_time?.setTextColor(Color.parseColor("#05BA9A"))
                            tv_end?.setTextColor(Color.parseColor("#05BA9A"))

                            ll_start?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
                            ll_end?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
                            flag = 1
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = startTimeSelect
                            pvCustomTime!!.setDate(calendar)
                        }
                        true //默认(false）是 点击事件会触发时间监听器，代表着没完全拦截事件
                    }
                    // Mirror of the start box: flag becomes 2, the wheels move to the pending end
                    // and the end box is highlighted.
                    ll_end?.setOnTouchListener{_,event ->
                        if (event.action == MotionEvent.ACTION_DOWN){
                            flag = 2
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = endTimeSelect
                            pvCustomTime!!.setDate(calendar)

                            tv_end_time?.setTextColor(Color.parseColor("#FFFFFF"))
                            tv_end?.setTextColor(Color.parseColor("#FFFFFF"))

                            tv_start_time?.setTextColor(Color.parseColor("#05BA9A"))
                            tv_start?.setTextColor(Color.parseColor("#05BA9A"))

                            ll_end?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550)
                            ll_start?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005)
                        }
                        true //默认(false）是 点击事件会触发时间监听器，代表着没完全拦截事件
                    }
                }
                .setTimeSelectChangeListener { date ->
                    val startTime = AndroidUtils.getYMDTimeString(date.time)
                    if (flag == 1) {
                        startTimeSelect = date.time
                        tv_start_time!!.text = startTime
                    } else {
                        endTimeSelect = date.time
                        tv_end_time!!.text = startTime
                    }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideCancelable(true)
                .setLabel("年","月","日","时","分","秒")
                .build()

        // Initial look matches flag 1, with the start box highlighted and the end box plain.
        tv_start_time!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_start!!.setTextColor(Color.parseColor("#FFFFFF"))

        tv_end_time!!.setTextColor(Color.parseColor("#05BA9A"))
        tv_end!!.setTextColor(Color.parseColor("#05BA9A"))

        ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        flag = 1
    }

    /**
     * Callable from outside; after a 200 ms delay it resets to page 1 and reloads with the dialog,
     * on the looper of the calling thread.
     */
    fun refreshCurrentData() {
        Handler().postDelayed({
            pager=1
            initData(true)
        },200)
    }

}
