/*
 * Shows a paged list of visit records for one customer, filterable by a date range and by one
 * user. initAny sets up the date picker, listeners and adapter, then initData sends the first
 * request. Every request goes through OrgCustomerPresenter.taskListByCusId, and its reply comes
 * back to handleMessage, which stops the refresh indicators and replaces or extends the adapter's
 * rows. The pager and hasMore fields are shared by handleMessage and the refresh/load-more
 * listener. Picker edits go into draft fields and are copied into the request fields only on
 * confirm, and changing either filter reloads from page 1 through changeBtnColor.
 */
package com.telredex.linker.functional.customer.fragment

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.FragmentCustomerFlowBinding
import com.telredex.linker.functional.customer.adapter.VisitInfoAdapter
import com.telredex.linker.functional.customer.bean.VisitDBean
import com.telredex.linker.functional.dialog.SelectUserBottomDialog
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.TimeUtils
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.UIUtils
import java.util.Calendar
import java.util.HashMap

/**
 * 用户拜访列表
 */
class CustomerVisitListFragment(val cusId: String? = "") :
    BaseFragment<FragmentCustomerFlowBinding, OrgCustomerPresenter>(), IView {

    /** 页码 */
    private var pager = 1

    /** 页容量 */
    private val pageSize = 15

    /** 是否还有更多item */
    private var hasMore = false

    /**
     * Set in initAdapter, which initAny runs before initData, so it is ready before any reply
     * reaches handleMessage.
     */
    private lateinit var adapter: VisitInfoAdapter

    /**
     * Replies from taskListByCusId arrive here: what 18 carries a PageList and -18 marks a failed
     * request.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -18 -> {
                // On a failed first page the list is emptied so the empty view shows; a failed
                // later page keeps the rows already loaded.
                clearListUpdateAdapter()
                // onLoadMore raises pager before sending, so a failed load-more is undone here and
                // the next attempt asks for the same page again.
                if (pager > 1) {
                    pager -= 1
                }
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
            }
            // Both indicators are finished because the same handler serves pull-to-refresh and
            // load-more.
            18 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val pageList = message.obj as PageList<VisitDBean>
                // The server's page number overrides the local counter, so later load-more
                // requests continue from the page that was actually returned.
                pager = pageList.pageNo
                // Example: pageNo 2, pageSize 15 and count 40 give 30 < 40, so there is more;
                // pageNo 3 gives 45 < 40, so there is none.
                hasMore = pager * pageList.pageSize < pageList.count
                val list = pageList.list
                if (list != null && list.isNotEmpty()) {
                    // Page 1 replaces the whole list, as after a refresh or a filter change; later
                    // pages are appended.
                    if (pager == 1) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                } else {
                    // An empty first page clears stale rows; an empty later page leaves the list
                    // unchanged.
                    clearListUpdateAdapter()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Clears only while on page 1, so earlier pages stay on screen when a later page fails or
     * comes back empty.
     */
    private fun clearListUpdateAdapter() {
        if (pager == 1) {
            adapter.data.clear()
            // The data list is changed directly, so the adapter must be told to redraw, which also
            // brings up the empty view.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initAny() {
        vb.llFilterTime.visibility = View.VISIBLE
        vb.llFilterUser.visibility = View.VISIBLE
        initPickerTime()
        initListener()
        // initAdapter must run before initData, because the reply handler writes to the adapter.
        initAdapter()
        initData()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = VisitInfoAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
    }

    /**
     * Builds the request from pager, the committed date range and the selected user. openLoading
     * is false for pull gestures, where the refresh layout already shows progress.
     */
    private fun initData(openLoading: Boolean = true) {
        val param: HashMap<String, Any> = HashMap()
        param["pageNo"] = pager
        param["pageSize"] = pageSize
        param["cusId"] = cusId ?: ""

        // A committed time of 0 means no date filter, and the matching key is then left out of the
        // request.
        val startDate: String = if (startLongTimeToService != 0L) AndroidUtils.getYMDTime(startLongTimeToService) else ""
        val endDate: String = if (endLongTimeToService != 0L) AndroidUtils.getYMDTime(endLongTimeToService) else ""
        if (startDate.isNotEmpty()) {
            // Start and end are widened to 00:00:00 and 23:59:59, so both chosen days are fully
            // included.
            param["startTime"] = "$startDate 00:00:00"
        }
        if (endDate.isNotEmpty()) {
            param["endTime"] = "$endDate 23:59:59"
        }

        // The userId key is sent only while a user filter is active, and a null id is sent as an
        // empty string.
        if (selectedUser != null) {
            param["userId"] = selectedUser!!.id ?: ""
        }
        if (openLoading) {
            showLoading()
        }
        mPresenter.taskListByCusId(Message.obtain(this), param)
    }

    private fun initListener() {

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts again from page 1, and handleMessage then replaces the
                // list.
                pager = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // hasMore comes from the last successful reply. Without more data, finishLoadMore
                // is still called here so the footer spinner stops.
                if (hasMore) {
                    pager += 1
                    initData(false)
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    vb.sr.finishLoadMore()
                }
            }
        })

        vb.llFilterUser.setOnClickListener {
            showFilterUserDialog()
        }

        vb.tvFilterTime.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            // Opens the wheels on whichever end is active (flag), using the committed time if one
            // exists, otherwise the draft default.
            if (flag == 1) {
                if (startLongTimeToService == 0L) {
                    calendar.timeInMillis = startTimeSelect
                } else {
                    calendar.timeInMillis = startLongTimeToService
                }
            } else {
                if (endLongTimeToService == 0L) {
                    calendar.timeInMillis = endTimeSelect
                } else {
                    calendar.timeInMillis = endLongTimeToService
                }
            }
            pvCustomTime?.setDate(calendar)
            // Each label shows the committed value when set, otherwise the draft default.
            tv_start_time?.text = AndroidUtils.getYMDTimeString(
                if (startLongTimeToService == 0L) {
                    startTimeSelect
                } else {
                    startLongTimeToService
                }
            )
            tv_end_time?.text = AndroidUtils.getYMDTimeString(
                if (endLongTimeToService == 0L) {
                    endTimeSelect
                } else {
                    endLongTimeToService
                }
            )
            pvCustomTime?.show()

        }
    }

    private fun showFilterUserDialog() {
        // The current selection, keyed by its id, is passed to the dialog so it opens with that
        // user already chosen.
        val dataMap: HashMap<String, Any> = linkedMapOf()
        if (selectedUser != null) {
            dataMap[selectedUser!!.id!!] = selectedUser!!
        }

        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
            .moveUpToKeyboard(false) //是否移动到软键盘上面
            .asCustom(activity?.let {
                SelectUserBottomDialog(it, dataMap, 1) { res ->
                    val resultMap = res as Map<String, Any>
                    // An empty result removes the user filter and puts back the default label.
                    // Both branches reload through changeBtnColor.
                    if (resultMap.isEmpty()) {
                        selectedUser = null
                        vb.tvFilterUser.text = "代表"
                        changeBtnColor(vb.tvFilterUser, false)
                    } else {
                        // Each entry overwrites selectedUser, so the last one iterated is the one
                        // kept.
                        for ((_, value) in resultMap) {
                            selectedUser = value as TeamBean
                            vb.tvFilterUser.text = selectedUser?.name ?: ""
                            changeBtnColor(vb.tvFilterUser, true)
                        }
                    }
                }
            })
            .show()
    }

    /**
     * Styles a filter button as active (green text and icon) or inactive (grey), then restarts the
     * list at page 1 with the loading dialog shown.
     */
    private fun changeBtnColor(tv: TextView, isChecked: Boolean) {
        val textColor = if (isChecked) Color.parseColor("#05BA9A") else Color.parseColor("#707070")
        val drawable = if (isChecked) {
            resources.getDrawable(R.mipmap.icon_sanjiao_lv)
        } else {
            resources.getDrawable(R.mipmap.icon_sanjiao_hui)
        }
        tv.setTextColor(textColor)
        // setCompoundDrawables draws using the drawable's bounds, so without setting them first
        // the icon would not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        tv.setCompoundDrawables(null, null, drawable, null)
        // Every filter change sends the list back to page 1, so handleMessage replaces the rows
        // instead of adding to them.
        pager = 1
        initData()
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun useEventBus(): Boolean = true

    //*********筛选跟进时间************
    private var pvCustomTime: TimePickerView? = null
    private var tv_end_time: TextView? = null
    private var tv_end: TextView? = null
    private var tv_start_time: TextView? = null
    private var tv_start: TextView? = null
    private var ll_start: LinearLayout? = null
    private var ll_end: LinearLayout? = null

    /**
     * The two draft fields follow the wheels while the picker is open and are never sent to the
     * server themselves.
     */
    private var startTimeSelect: Long = 0  //开始时间
    private var endTimeSelect: Long = 0  //结束时间
    /**
     * The two committed fields are set only by the confirm button and read by initData. 0 means
     * the date filter is not applied.
     */
    private var startLongTimeToService: Long = 0  //接口开始时间
    private var endLongTimeToService: Long = 0  //接口结束时间
    /**
     * Also decides which draft field setTimeSelectChangeListener writes to.
     */
    private var flag = 1   //flag=1 代表点的是开始时间  flag=2 代表点的是结束时间
    /**
     * null means no user filter. Set only by the result callback of the user dialog.
     */
    private var selectedUser: TeamBean? = null

    private fun initPickerTime() {
        // Seeds the draft range that the picker shows before any date has been confirmed.
        startTimeSelect = TimeUtils.getNDayAgo0(30)
        endTimeSelect = TimeUtils.getToday59()
        // The picker's own select callback is empty: the confirm button in the custom layout
        // commits the values, and the draft fields are tracked by the change listener.
        pvCustomTime = TimePickerBuilder(activity) { _, _ -> }
            .setLayoutRes(R.layout.pickerview_time_start_end) { v ->
                tv_end_time = v.findViewById<View>(R.id.tv_end_time) as TextView
                tv_end = v.findViewById<View>(R.id.tv_end) as TextView
                tv_start_time = v.findViewById<View>(R.id.tv_start_time) as TextView
                tv_start = v.findViewById<View>(R.id.tv_start) as TextView
                ll_start = v.findViewById<View>(R.id.ll_start) as LinearLayout
                ll_end = v.findViewById<View>(R.id.ll_end) as LinearLayout
                val tv_submit: TextView = v.findViewById<View>(R.id.tv_confirm) as TextView
                tv_submit.setOnClickListener {
                    // The check is strict, so equal start and end times are rejected. On success
                    // both values are committed, the filter button turns active and the list
                    // reloads.
                    if (startTimeSelect < endTimeSelect) {
                        startLongTimeToService = startTimeSelect
                        endLongTimeToService = endTimeSelect
                        changeBtnColor(vb.tvFilterTime, true)
                        pvCustomTime!!.dismiss()
                    } else {
                        UIUtils.showToast("开始时间必须小于结束时间")
                    }
                }
                // ACTION_DOWN makes the start end active: it highlights the start box, sets flag
                // to 1 and moves the wheels to the start draft.
                ll_start?.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        tv_start_time?.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_start?.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_end_time?.setTextColor(Color.parseColor("#05BA9A"))
                        tv_end?.setTextColor(Color.parseColor("#05BA9A"))
                        ll_start?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
                        ll_end?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
                        flag = 1
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.timeInMillis = startTimeSelect
                        pvCustomTime!!.setDate(calendar)
                    }
                    // Returning true consumes every touch event on the box, not only ACTION_DOWN.
                    true
                }
                ll_end?.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        flag = 2
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.timeInMillis = endTimeSelect
                        pvCustomTime!!.setDate(calendar)
                        tv_end_time?.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_end?.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_start_time?.setTextColor(Color.parseColor("#05BA9A"))
                        tv_start?.setTextColor(Color.parseColor("#05BA9A"))
                        ll_end?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550)
                        ll_start?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005)
                    }
                    true
                }
            }
            .setTimeSelectChangeListener {
                // Writes the wheel value to the start or end draft, depending on flag, and
                // refreshes that end's label.
                val selectDate = AndroidUtils.getYMDTimeString(it.time)
                if (flag == 1) {
                    startTimeSelect = it.time
                    tv_start_time!!.text = selectDate
                } else {
                    endTimeSelect = it.time
                    tv_end_time!!.text = selectDate
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        //默认选中开始时间
        tv_start_time!!.setTextColor(Color.parseColor("#FFFFFF"))
        // These !! calls rely on build() having already run the setLayoutRes callback that assigns
        // the views.
        tv_start!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_end_time!!.setTextColor(Color.parseColor("#05BA9A"))
        tv_end!!.setTextColor(Color.parseColor("#05BA9A"))
        ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        // Matches the start-highlighted styling above, so the picker first opens with the start
        // date active.
        flag = 1
    }


}
