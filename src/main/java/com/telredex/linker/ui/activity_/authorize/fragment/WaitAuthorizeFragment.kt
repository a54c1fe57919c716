/*
 * Shows a paged list of authorization applications, either awaiting review with approve and reject
 * actions (type 0) or as a read-only history (type 1), filtered by a chosen user and by a start
 * and end date picked in a two-sided date picker. initAny wires the listeners, builds the picker
 * and the adapter, then requests page 1. Requests go to the presenter as a parameter map inside a
 * Message, and replies come back through handleMessage, keyed by what. Row selection is held both
 * in each row's isCheck and in the hand-kept selectedNum counter. Opening a row records its index
 * so an event-bus message can later drop that row without reloading.
 */
package com.telredex.linker.ui.activity_.authorize.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.FragmentWaitAuthorizeBinding
import com.telredex.linker.ui.activity_.authorize.AuthorizeEveryDetailActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizePresenter
import com.telredex.linker.ui.activity_.authorize.SelectUserActivity
import com.telredex.linker.ui.activity_.authorize.adapter.WaitAuthorizeAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeTipBean
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent

import java.util.Calendar
import java.util.TimeZone

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.simple.eventbus.Subscriber

/**
 * type 1 hides the selection bar, uses the history endpoint and builds the adapter in mode 1; any
 * other value gives the review list.
 */
class WaitAuthorizeFragment(val type: Int = 0) : BaseFragment<FragmentWaitAuthorizeBinding, AuthorizePresenter>(), IView {
    /**
     * Index into authorizeList of the row last opened for details, or -1. It is reset when page 1
     * arrives, because old indices no longer match the new rows.
     */
    private var detailPosition = -1
    /**
     * User filter set by setDaibiao. While empty, no userId is sent.
     */
    private var daibiaoId = ""
    private var daibiaoName = ""
    /**
     * Count shown in the selection bar. It is updated step by step by checkbox taps, select-all,
     * row removal and reloads, and is not recomputed from the list.
     */
    private var selectedNum = 0
    private var ll_start: LinearLayout? = null
    private var ll_end: LinearLayout? = null
    private var tv_start_time: TextView? = null
    private var tv_start: TextView? = null
    private var tv_end_time: TextView? = null
    private var tv_end: TextView? = null

    /**
     * Built in initPickerTime. The tvDate click handler dereferences it with !!, so the picker
     * must exist before that click can happen.
     */
    private var pvCustomTime: TimePickerView? = null

    //点击左右选择器选择哪一个 即开始还是结束 1开始 2结束
    private var flag = 1

    /**
     * Set from each successful page response and read by load-more.
     */
    var resultHasMore: Boolean = false
    private var pageNo = 1
    /**
     * The confirmed range actually sent. 0 means no bound is sent. These values change only when
     * the picker's confirm button accepts a valid range.
     */
    private var startLongTimeToService = 0L//点了确定后发给后台的开始时间
    private var endLongTimeToService = 0L//点了确定后发给后台的结束时间

    /**
     * Working values that follow the picker wheels before confirmation. initPickerTime gives them
     * defaults.
     */
    private var startTimeSelect = 0L //选中开始时间后的时间戳
    private var endTimeSelect = 0L  //选中结束时间后的时间戳

    @Subscriber(tag = "updateWaitAuthorizeList")
    private fun updateEB(e: String) {
        // detailPosition is set when a row is opened for details, and -1 means no opened row is
        // pending. The row at that index is dropped instead of reloading the list.
        if (detailPosition != -1 && detailPosition < authorizeList.size) {
            authorizeList.removeAt(detailPosition)
            detailPosition = -1
            adapter.notifyDataSetChanged()
            // When the counter is above zero it drops by one. At zero it stays 0 and the
            // select-all box is cleared.
            if (selectedNum > 0) {
                selectedNum--
            } else {
                selectedNum = 0
                vb.cbAll.isChecked = false
            }
            vb.tvSelectedNum.text = "已选择：$selectedNum"
        }
    }

    /**
     * Both branches set the same label and differ only in whether the selection bar shows. The
     * adapter must be created before initData, because handleMessage uses the lateinit adapter as
     * soon as a reply arrives.
     */
    override fun initAny() {
        if (type == 1) {
            vb.tvDate.text = "申请日期"
            vb.rlSelect.visibility = View.GONE
        } else {
            vb.tvDate.text = "申请日期"
            vb.rlSelect.visibility = View.VISIBLE
        }
        initListener()
        initPickerTime()
        initAdapter()
        initData()
    }

    /**
     * Builds the query from the current page, a fixed page size of 10, the optional user and the
     * optional confirmed dates. The start date gets 00:00:00 and the end date 23:59:59, so both
     * bounding days are covered in full.
     */
    private fun initData() {//type=1 为历史记录页面调用的本方法 历史记录只能看
        val message = Message.obtain(this)
        val hashMap = HashMap<String, Any>()
        hashMap["pageNo"] = pageNo
        hashMap["pageSize"] = 10
        if (daibiaoId.isNotEmpty()) {
            hashMap["userId"] = daibiaoId
        }
        if (startLongTimeToService != 0L) {
            hashMap["startTime"] = AndroidUtils.getYMDTime(startLongTimeToService) + " 00:00:00"
        }
        if (endLongTimeToService != 0L) {
            hashMap["endTime"] = AndroidUtils.getYMDTime(endLongTimeToService) + " 23:59:59"
        }
        message.obj = hashMap
        showLoading()
        // Both modes send the same parameters, and the presenter method is chosen by type.
        if (type == 1) {
            mPresenter.getHistoryFranList(message)
        } else {
            mPresenter.getWaitCheckFranList(message)
        }
    }

    private fun initListener() {

        // The host activity launches the user picker with request code 1110, so the result is
        // delivered to that activity rather than to this fragment. setDaibiao is the entry point
        // that applies a chosen user here.
        vb.tvDaibiao.setOnClickListener {
            activity?.startActivityForResult<SelectUserActivity>(
                1110,
                Pair("title", "业务员"),
                Pair("from", "applyAuthorize"),
            )
        }
        // Presets the wheels for the side flag marks, using the confirmed date if there is one and
        // otherwise the working default. Both side labels are refreshed the same way.
        vb.tvDate.setOnClickListener {
            val calendar = Calendar.getInstance()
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
            pvCustomTime!!.setDate(calendar)
            //默认选中
            tv_start_time!!.text =
                AndroidUtils.getYMDTimeString(if (startLongTimeToService == 0L) startTimeSelect else startLongTimeToService)
            tv_end_time!!.text =
                AndroidUtils.getYMDTimeString(if (endLongTimeToService == 0L) endTimeSelect else endLongTimeToService)
            pvCustomTime!!.show()
        }
        // Approves every checked row in one request (status 0).
        vb.btnAgree.setOnClickListener {
            MyDialogView.getInstance()
                .showConfirmDialog(activity as AppCompatActivity?, "是否确认通过？") {
                    operaAuthorize(0)//同意
                }
        }
        // Rejection accepts at most one checked row. Counting stops as soon as a second checked
        // row is found.
        vb.btnReject.setOnClickListener {
            var count = 0
            for (authorize in authorizeList) {
                if (authorize.isCheck) {
                    count++
                    if (count > 1) {
                        UIUtils.showToast("不支持批量驳回")
                        return@setOnClickListener
                    }
                }
            }
            MyDialogView.getInstance()
                .showConfirmDialog(activity as AppCompatActivity?, "是否确认驳回？") {
                    operaAuthorize(2)//驳回
                }
        }
        // Pull-to-refresh restarts from page 1 and clears the selection. Unchecking select-all
        // here also fires its listener, which clears every row's isCheck.
        vb.sr.setOnRefreshListener {
            pageNo = 1
            selectedNum = 0
            vb.tvSelectedNum.text = "已选择：$selectedNum"
            vb.cbAll.isChecked = false
            initData()
        }
        // More pages are requested only when the last reply said more exist. Otherwise the loading
        // indicator is stopped at once.
        vb.sr.setOnLoadMoreListener {
            if (resultHasMore) {
                pageNo += 1
                initData()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                vb.sr.finishLoadMore()
            }
        }
        // This listener also runs when code changes isChecked, so the refresh and updateEB paths
        // that uncheck the box also clear all row flags and the counter.
        vb.cbAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                for (authorize in authorizeList) {
                    authorize.isCheck = true
                }
                selectedNum = authorizeList.size
                vb.tvSelectedNum.text = "已选择：" + authorizeList.size
            } else {
                for (authorize in authorizeList) {
                    authorize.isCheck = false
                }
                selectedNum = 0
                vb.tvSelectedNum.text = "已选择：$selectedNum"
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Holds the same authorizeList reference, so changes to the list appear after
     * notifyDataSetChanged.
     */
    lateinit var adapter: WaitAuthorizeAdapter
    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)
        if (type == 1) {
            adapter = WaitAuthorizeAdapter(authorizeList, 1)
        } else {
            adapter = WaitAuthorizeAdapter(authorizeList)
        }
        vb.rv.adapter = adapter
        // Only the row body and its checkbox report child clicks.
        adapter.addChildClickViewIds(R.id.ll_root, R.id.cb)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean: Authorize = authorizeList[position]
            if (view.id == R.id.ll_root) {
                MobclickAgent.onEvent(
                    LinkerApplication.getInstance(),
                    "query_search",
                    "待审核-授权详情"
                )
                // Remembered so updateEB can remove this row when the detail screen reports a
                // change.
                detailPosition = position
                // A null franState is replaced with an empty string on the bean before the detail
                // screen opens.
                if (bean.franState == null) {
                    bean.franState = ""
                }
                activity?.startActivity<AuthorizeEveryDetailActivity>(
                    Pair("id", bean.id),
                    Pair("title", if (type == 1) "授权详情" else "待审核详情"),
                    Pair("from", if (type == 1) "historyAuthorize" else "waitAuthorize")
                )
            } else if (view.id == R.id.cb) {
                // Flips the row flag and moves the counter with it.
                bean.isCheck = !bean.isCheck
                if (bean.isCheck) {
                    selectedNum++
                } else {
                    selectedNum--
                }
                vb.tvSelectedNum.text = "已选择：$selectedNum"
            }
        }
    }

    /**
     * Default range worked through for UTC+8 (rawOffset 28,800,000 ms) at 10:00 UTC on UTC day D.
     * Flooring to 86,400,000 gives 00:00 UTC of D. Subtracting the offset gives 00:00 local of D.
     * The end default adds one day minus 1 ms, giving 23:59:59.999 local on D. The start default
     * subtracts 30 days and adds one, giving 00:00 local on D-29, a 30-day inclusive span. D is
     * the UTC calendar day, not the local one.
     */
    private fun initPickerTime() {
        val currentTime = System.currentTimeMillis()
        //开始时间 去除时分秒
        startTimeSelect =
            (currentTime / 86400000L) * 86400000L - TimeZone.getDefault().rawOffset - 86400L * 30L * 1000L + 24 * 60 * 60 * 1000L
        //结束时间 去除时分秒
        endTimeSelect =
            (currentTime / 86400000L) * 86400000L - TimeZone.getDefault().rawOffset - 1L + 24 * 60 * 60 * 1000L
        // Values are captured by the select-change listener below as the wheels move, and the
        // layout's confirm button applies them.
        pvCustomTime = TimePickerBuilder(activity, OnTimeSelectListener { date, v ->

        }).setLayoutRes(
            R.layout.pickerview_time_start_end
        ) { v ->
            val tv_confirm: TextView = v.findViewById(R.id.tv_confirm)
            tv_end_time = v.findViewById(R.id.tv_end_time)
            tv_end = v.findViewById(R.id.tv_end)
            tv_start_time = v.findViewById(R.id.tv_start_time)
            tv_start = v.findViewById(R.id.tv_start)
            ll_start = v.findViewById(R.id.ll_start)
            ll_end = v.findViewById(R.id.ll_end)
            tv_confirm.setOnClickListener {
                // The range is accepted only when start is strictly earlier than end. The
                // confirmed values are then copied, shown as two lines on tvDate, and the list
                // reloads from page 1.
                if (startTimeSelect < endTimeSelect) {
                    startLongTimeToService = startTimeSelect
                    endLongTimeToService = endTimeSelect
                    vb.tvDate.text =
                        AndroidUtils.getYMDTime(startLongTimeToService) + "\n" + AndroidUtils.getYMDTime(
                            endLongTimeToService
                        )
                    pageNo = 1
                    initData()
                    if (pvCustomTime != null) {
                        pvCustomTime!!.dismiss()
                    }
                } else {
                    Toast.makeText(activity, "开始时间必须小于结束时间", Toast.LENGTH_SHORT).show()
                }
            }
            //触摸左边时间
            ll_start?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    tv_start_time?.setTextColor(Color.parseColor("#FFFFFF"))
                    tv_start?.setTextColor(Color.parseColor("#FFFFFF"))
                    tv_end_time?.setTextColor(Color.parseColor("#05BA9A"))
                    tv_end?.setTextColor(Color.parseColor("#05BA9A"))
                    ll_start?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
                    ll_end?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
                    flag = 1
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = startTimeSelect
                    pvCustomTime?.setDate(calendar)
                }
                true
            }
            // Mirror of the start side: flag becomes 2, and the wheels move to the working end
            // date.
            ll_end?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    flag = 2
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = endTimeSelect
                    pvCustomTime?.setDate(calendar)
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
            .setTimeSelectChangeListener { date ->
                val time = AndroidUtils.getYMDTimeString(date.time)
                // Wheel changes go to whichever side flag marks, updating both the working
                // timestamp and its label.
                if (flag == 1) {
                    startTimeSelect = date.time
                    tv_start_time?.text = time
                } else {
                    endTimeSelect = date.time
                    tv_end_time?.text = time
                }

            }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            ) // years, months, days, hours, minutes, seconds
            .setOutSideCancelable(false)
            .setLabel("年","月","日","时","分","秒")
            .build()
        // Marks the start side as active and resets flag, so the picker opens editing the start
        // date.
        tv_start_time?.setTextColor(Color.parseColor("#FFFFFF"))
        tv_start?.setTextColor(Color.parseColor("#FFFFFF"))
        tv_end_time?.setTextColor(Color.parseColor("#05BA9A"))
        tv_end?.setTextColor(Color.parseColor("#05BA9A"))
        ll_start?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        flag = 1
    }


    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * what 6 carries a list page, -6 a failed list request, and 8 the result of approve or reject.
     */
    @SuppressLint("SetTextI18n")
    override fun handleMessage(message: Message) {
        when (message.what) {
            6 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val str = message.str
                val authorizeTipBean = Gson().fromJson(str, AuthorizeTipBean::class.java)
                if (authorizeTipBean.meta.isSuccess) {
                    val dataBean = authorizeTipBean.data
                    val data = dataBean.list
                    val pageSize = dataBean.pageSize
                    // The page number is taken from the reply. Example: pageNo 2, pageSize 10 and
                    // count 25 give 20 < 25, so there are more pages. On page 3, 30 < 25 is false.
                    pageNo = dataBean.pageNo
                    val total = dataBean.count
                    resultHasMore = pageNo * pageSize < total
                    // Page 1 replaces the list, so any remembered detail index becomes invalid.
                    if (pageNo == 1) {
                        authorizeList.clear()
                        detailPosition = -1
                    }
                    if (data != null && data.size > 0) {
                        authorizeList.addAll(data)
                    }
                } else {
                    // A rejected load-more gives back the page it advanced, so the next attempt
                    // requests the same page again.
                    if (pageNo > 1) pageNo--
                    UIUtils.showToast(authorizeTipBean.meta.message)
                }
                // Switches between the list and the empty placeholder depending on whether any
                // rows are held.
                if (authorizeList.size > 0) {
                    vb.rv.visibility = View.VISIBLE
                    vb.llEmptyWeight.visibility = View.GONE
                } else {
                    vb.rv.visibility = View.GONE
                    vb.llEmptyWeight.visibility = View.VISIBLE
                }
                adapter.notifyDataSetChanged()
            }
            -6 -> {
                // On a failed load the refresh and load-more indicators stop and a load-more's page
                // is taken back. Rows already loaded stay on screen.
                if (pageNo > 1) pageNo--
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                if (authorizeList.size > 0) {
                    vb.rv.visibility = View.VISIBLE
                    vb.llEmptyWeight.visibility = View.GONE
                } else {
                    vb.rv.visibility = View.GONE
                    vb.llEmptyWeight.visibility = View.VISIBLE
                }
            }
            // On success, the counter is cleared and page 1 reloads, which drops processed rows.
            // The server message is shown either way.
            8 -> {
                val responseStr = message.str
                val status = JsonUtils.getFeedBackStatus(responseStr)
                val msg = JsonUtils.getFeedBackMessage(responseStr)
                if(status){
                    selectedNum = 0
                    vb.tvSelectedNum.text = "已选择：$selectedNum"
                    pageNo = 1
                    initData()
                }
                UIUtils.showToast("$msg")
            }
        }
    }

    /**
     * Sends the ids of all checked rows as a JSON array string, so rows with ids a and b give
     * ["a","b"]. franStatus is 0 from the approve button and 2 from the reject button.
     */
    private fun operaAuthorize(franStatus: Int) {
        val message = Message.obtain(this)
        val hashMap = HashMap<String, Any>()
        val checkedIds = ArrayList<String>()
        for (authorize in authorizeList) {
            if (authorize.isCheck) {
                checkedIds.add(authorize.id)
            }
        }
        val ids: String = Gson().toJson(checkedIds)
        LogJ.w("id数组：$ids")
        hashMap["ids"] = ids
        hashMap["franStatus"] = franStatus
        message.obj = hashMap
        showLoading()
        mPresenter.checkAreaFran(message)
    }

    /**
     * Applies a chosen user as the filter and reloads from page 1. It writes to the view binding,
     * so it needs the fragment's view to exist.
     */
    fun setDaibiao(userName: String, userId: String) {
        daibiaoName = userName
        daibiaoId = userId
        vb.tvDaibiao.text = userName
        pageNo = 1
        initData()
    }

    /**
     * Backing list shared by the adapter, the selection logic, updateEB and handleMessage.
     */
    var authorizeList = arrayListOf<Authorize>()

    override fun useEventBus(): Boolean {
        return true
    }
}
