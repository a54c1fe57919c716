/*
 * Shows a paged, pull-to-refresh list of daily-question answer records in one of two modes, chosen
 * by the "from" extra. With "statistics", the filter bar is hidden and listAnswer2 is queried with
 * parameters passed in the intent. With any other value, date-range and correctness filters are
 * enabled, today's question is requested and listAnswer is queried. Every query goes through
 * initData, which builds the request map from pager, pageSize and the filter fields. Results
 * arrive asynchronously in handleMessage, which replaces or appends adapter data and updates pager
 * and hasMore. The picker keeps a pending range that the wheel edits and a confirmed range that
 * initData reads.
 */
package com.telredex.linker.functional.dailyQuestion

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityDailyQuestionRecordsBinding
import com.telredex.linker.functional.dailyQuestion.adapter.DailyQuestionAdapter
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.ui.activity_.main.DailyQuestionActivity2
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DailyQuestionRecordsActivity :
    BaseActivity<ActivityDailyQuestionRecordsBinding, DailyQuestionPresenter>(), IView {
    /**
     * Late-initialised in initAdapter; it must be set before any list response reaches
     * handleMessage, which is why initAdapter runs before initData in initAny.
     */
    private lateinit var adapter: DailyQuestionAdapter
    /**
     * Read once from the intent. Every branch in this class compares it against "statistics"; null
     * or any other value selects the filterable mode.
     */
    private var from: String? = null
    override fun initAny() {
        from = intent.getStringExtra("from")
        // Builds the picker first so that pvCustomTime and the picker's text views are already in
        // place when the listeners and the first query run.
        initPickerTime()
        initListener()
        initAdapter()
        if ("statistics" == from) {
            vb.llFilter.visibility = View.GONE
            vb.tvTitle1.text = "题目"
        } else {
            vb.tvTitle1.text = "每日一题"
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_day_test")
            val message = Message.obtain(this)
            // The reply comes back through handleMessage; codes 1 and 4 there handle the results
            // of this call.
            mPresenter.getTodayQuestion(message)
        }
        // The first page load runs in both modes, after the mode-specific setup above.
        initData()
    }

    private fun initAdapter() {
        val decoration = MyItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = DailyQuestionAdapter()
        vb.rv.setAdapter(adapter)
        // Item clicks open a detail screen only outside statistics mode; in statistics mode the
        // rows are not clickable.
        if ("statistics" != from) {
            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data as List<DailyQuestionBean>

                // Passes the row's bankId as "id" together with its createDate.
                startActivity(
                    Intent(mContext, QuestionDetailActivity::class.java)
                        .putExtra("id", data[position]!!.bankId)
                        .putExtra("createDate", data[position]!!.createDate)
                )
            }
        }
    }

    override fun getPresenter(): DailyQuestionPresenter? {
        return DailyQuestionPresenter()
    }

    /**
     * A 1-based page number. Load-more raises it before the request, refresh and every filter
     * change reset it to 1, and a successful reply overwrites it with the server's pageNo.
     */
    private var pager = 1
    private val pageSize = 30
    private fun initData() {
        val map: MutableMap<String, Any> = HashMap()
        map["pageNo"] = pager
        map["pageSize"] = pageSize
        if (
            "statistics" == from
        ) {
            // In statistics mode, the filter map comes from the serialized "params" extra. Because
            // putAll runs after pageNo and pageSize are set, any matching keys in params override
            // them.
            val userId = intent.getStringExtra("userId")
            val extras = intent.extras
            if (extras != null) {
                val params =
                    extras.getSerializable("params") as HashMap<String, Any>
                map.putAll(params)
                if (userId != null) {
                    // A single userId is sent as a one-element list under userIdJson. The key is
                    // added only when both the extras and userId are present.
                    map["userIdJson"] = listOf(userId)
                }
            }
            showLoading()
            val message = Message.obtain(this)
            mPresenter.listAnswer2(message, map)
        } else {
            // A confirmed time of 0 means no range is chosen, so the key is left out entirely.
            // Otherwise the day string is padded to cover the whole day: the start gets 00:00:00
            // and the end gets 23:59:59.
            val startTime =
                if (startLongTimeToService != 0L) AndroidUtils.getYMDTime(
                    startLongTimeToService
                ) + " 00:00:00" else ""
            val endTime =
                if (endLongTimeToService != 0L) AndroidUtils.getYMDTime(
                    endLongTimeToService
                ) + " 23:59:59" else ""
            if (startTime.isNotEmpty()) {
                map["startTime"] = startTime
            }
            if (endTime.isNotEmpty()) {
                map["endTime"] = endTime
            }
            // Uses -1 for "all", which sends no isCorrect key. The bottom menu sets 1 for correct
            // and 0 for incorrect.
            val isCorrect = isCorrect
            //状态默认是“全部”即-1，前端用户选“正确”则传1，用户选不正确则传0
            if (isCorrect != -1) {
                map["isCorrect"] = isCorrect
            }
            showLoading()
            val message = Message.obtain(this)
            // Passes from along with the map and the message; the result is delivered to
            // handleMessage as code 2 or -2.
            mPresenter.listAnswer(message, map, from)
        }
    }

    //状态默认是“全部”即-1，前端用户选“正确”则传1，用户选不正确则传0
    private var isCorrect = -1
    private fun initListener() {
        vb.ivBack.setOnClickListener { view: View? -> finish() }
        vb.ivSearch.setOnClickListener { view: View? ->
            val intent = Intent(this, DailySearchActivity::class.java)
            // In statistics mode, the search screen receives the userId, the mode and a copy of
            // every extra this screen got, so it can repeat the same scoped query. Otherwise the
            // intent carries no extras.
            if ("statistics" == from) {
                val userId =
                    this@DailyQuestionRecordsActivity.intent.getStringExtra("userId")
                if (userId != null) intent.putExtra(
                    "userId",
                    userId
                )
                intent.putExtra("from", from)
                val extras = this@DailyQuestionRecordsActivity.intent.extras
                if (extras != null) {
                    intent.putExtras(extras)
                }
            }
            startActivity(intent)
        }
        vb.sr.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // hasMore comes from the last successful reply. When it is false, the
                    // load-more spinner is stopped here, because no request will arrive to stop it
                    // in handleMessage.
                    if (hasMore) {
                        // Raises pager before the request. If the request fails, handleMessage
                        // code -2 steps it back so the next attempt asks for the same page.
                        pager++
                        initData()
                    } else {
                        UIUtils.showToast(getString(R.string.no_more_data))
                        vb.sr.finishLoadMore()
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pager = 1
                    initData()
                }

            })
        }

        vb.tvSelectTime.setOnClickListener { view ->
            val calendar = Calendar.getInstance()
            // Reopens the picker on the side last touched (flag). It shows the confirmed date if
            // one exists; otherwise it shows the pending default, so unconfirmed wheel edits from
            // an earlier opening are not shown.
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

            if (pvCustomTime != null) {
                pvCustomTime!!.setDate(calendar)
            }
            // The two labels use the same confirmed-or-pending rule, so both halves of the range
            // are in sync with the wheel when the picker opens.
            if (tv_start_time != null) {
                tv_start_time!!.text = AndroidUtils.getYMDTimeString(
                    if (startLongTimeToService == 0L) startTimeSelect else startLongTimeToService
                )
            }
            if (tv_end_time != null) {
                tv_end_time!!.text = AndroidUtils.getYMDTimeString(
                    if (endLongTimeToService == 0L) endTimeSelect else endLongTimeToService
                )
            }
            if (pvCustomTime != null) {
                pvCustomTime!!.show()
            }
        }


        vb.tvStatus.setOnClickListener { view ->
            BottomMenu.show(
                mContext as AppCompatActivity,
                arrayOf("全部", "正确", "错误")
            ) { text, index ->
                vb.tvStatus.text = text
                // Maps menu index to the API value: index 0 gives -1 and restores the placeholder
                // label, index 1 gives 1, and index 2 gives 0. Any choice resets to page 1 and
                // reloads.
                isCorrect = when (index) {
                    0 -> {
                        vb.tvStatus.text = "状态"
                        -1
                    }
                    1 -> {
                        1
                    }
                    2 -> {
                        0
                    }
                    else -> {
                        0
                    }
                }
                pager = 1
                initData()
            }.setCancelButtonTextInfo(
                TextInfo().setFontColor(Color.parseColor("#222222"))
            )
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // Code 2 carries a PageList. Page 1 replaces the rows and later pages append. For
            // example, pageNo 2, pageSize 30 and count 75 give 60 < 75, so hasMore stays true; at
            // pageNo 3, 90 < 75 is false.
            2 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val pageList = msg.obj as PageList<DailyQuestionBean>
                // Trusts the server's page number over the local one, and requires pageNo,
                // pageSize and count to be non-null.
                pager = pageList.pageNo!!
                hasMore = pager * pageList.pageSize!! < pageList.count!!
                val data = pageList.list
                if (pager == 1) {
                    adapter.setNewData(data)
                } else {
                    adapter.addData(data)
                }
                showEmptyUI()
            }
            -2 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                if (pager > 1) {
                    pager--
                }
                showEmptyUI()
            }
            // Code 1 only acts on a Boolean payload of true, which triggers another
            // getTodayQuestion request. Any other payload is ignored.
            1 -> {
                val isRecord = msg.obj
                if (isRecord is Boolean) {
                    if (isRecord) {
                        val todayQuestion = Message.obtain(this)
                        mPresenter.getTodayQuestion(todayQuestion)
                    }
                }
            }
            // Code 4 opens the answering screen with the payload. It casts to the DataBean type
            // from the main gson package, not the list's DailyQuestionBean.
            4 -> {
                startActivity(
                    Intent(mContext, DailyQuestionActivity2::class.java)
                        .putExtra(
                            "dataBean",
                            msg.obj as com.telredex.linker.ui.activity_.main.gson.DailyQuestionBean.DataBean
                        )
                )
            }
        }
    }

    /**
     * Runs after every reply, success or failure, so an empty adapter always shows the empty image
     * in place of the list.
     */
    private fun showEmptyUI() {
        if (adapter.data.isEmpty()) {
            vb.ivEmpty.visibility = View.VISIBLE
            vb.rv.visibility = View.GONE
        } else {
            vb.ivEmpty.visibility = View.GONE
            vb.rv.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Set only from a successful reply. It starts false, so load-more shows "no more data" until
     * the first page arrives.
     */
    private var hasMore = false
    /**
     * Selects which half of the range the wheel edits: 1 means start and 2 means end. The touch
     * listeners set it, and it persists between picker openings.
     */
    private var flag = 1
    /**
     * The pending range, edited by the wheel and read only when the picker opens or confirm is
     * pressed.
     */
    private var startTimeSelect: Long = 0
    private var endTimeSelect: Long = 0
    /**
     * The confirmed range, copied from the pending one on confirm. While it is 0, initData sends
     * no time filter.
     */
    private var startLongTimeToService: Long = 0
    private var endLongTimeToService: Long = 0
    private var pvCustomTime: TimePickerView? = null
    private var tv_start_time: TextView? = null
    private var tv_start: TextView? = null
    private var tv_end_time: TextView? = null
    private var tv_end: TextView? = null
    private var ll_start: LinearLayout? = null
    private var ll_end: LinearLayout? = null

    /**
     * Sets the default pending range and builds the picker with a custom layout. It also wires the
     * view fields that the rest of the class reads.
     */
    private fun initPickerTime() {
        // start of the current day, shifted by the default time zone's raw offset
        val currentTime =
            System.currentTimeMillis() / 86400000L * 86400000L - TimeZone.getDefault().rawOffset
        // The default start is 29 days before the day base. For example, currentTime -
        // 2,592,000,000 + 86,400,000 equals currentTime - 2,505,600,000 ms.
        startTimeSelect =
            (currentTime - 2592000L * 1000) + 1 * 1000 * 60 * 60 * 24
        // The default end is the last millisecond of the base day: base + 86,400,000 - 1.
        endTimeSelect = (currentTime - 1) + 1 * 1000 * 60 * 60 * 24

        pvCustomTime = TimePickerBuilder(
            this
        ) { date: Date?, v: View? -> }
            .setLayoutRes(R.layout.pickerview_time_start_end
            ) { v: View ->
                val tv_confirm =
                    v.findViewById<TextView>(R.id.tv_confirm)
                // Captures the custom layout's views into fields. This lets the open-picker click
                // handler and the change listener update their text and colours later.
                tv_end_time = v.findViewById(R.id.tv_end_time)
                tv_end = v.findViewById(R.id.tv_end)
                tv_start_time = v.findViewById(R.id.tv_start_time)
                tv_start = v.findViewById(R.id.tv_start)
                ll_start = v.findViewById(R.id.ll_start)
                ll_end = v.findViewById(R.id.ll_end)
                tv_confirm.setOnClickListener { view ->
                    if (startTimeSelect < endTimeSelect) {
                        startLongTimeToService = startTimeSelect
                        endLongTimeToService = endTimeSelect
                        // Shows the confirmed start and end on two lines. Confirming then resets
                        // to page 1 and reloads with the new range.
                        vb.tvSelectTime.text = (AndroidUtils.getYMDTime(startLongTimeToService)
                                + "\n"
                                + AndroidUtils.getYMDTime(endLongTimeToService))

                        pager = 1
                        initData()
                        pvCustomTime!!.dismiss()
                    } else {
                        UIUtils.showToast("开始时间必须小于结束时间")
                    }
                }
                if (ll_start != null) {
                    // Consuming ACTION_DOWN, by returning true, makes the start box the active
                    // side. It highlights the start box, sets flag to 1 and moves the wheel to the
                    // pending start.
                    ll_start!!.setOnTouchListener { v1: View?, event: MotionEvent ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                if (tv_start_time != null) {
                                    tv_start_time!!.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                                if (tv_start != null) {
                                    tv_start!!.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                                if (tv_end_time != null) {
                                    tv_end_time!!.setTextColor(Color.parseColor("#05BA9A"))
                                }
                                if (tv_end != null) {
                                    tv_end!!.setTextColor(Color.parseColor("#05BA9A"))
                                }
                                if (ll_start != null) {
                                    ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
                                }
                                if (ll_end != null) {
                                    ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
                                }
                                flag = 1
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = startTimeSelect
                                pvCustomTime!!.setDate(calendar)
                            }
                        }
                        true
                    }
                }
                if (ll_end != null) {
                    // Mirrors the start box for the end side: it sets flag to 2, moves the wheel
                    // to the pending end and swaps the highlight.
                    ll_end!!.setOnTouchListener { v1: View?, event: MotionEvent ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                flag = 2
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = endTimeSelect
                                pvCustomTime!!.setDate(calendar)
                                if (tv_end_time != null) {
                                    tv_end_time!!.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                                if (tv_end != null) {
                                    tv_end!!.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                                if (tv_start_time != null) {
                                    tv_start_time!!.setTextColor(Color.parseColor("#05BA9A"))
                                }
                                if (tv_start != null) {
                                    tv_start!!.setTextColor(Color.parseColor("#05BA9A"))
                                }
                                if (ll_end != null) {
                                    ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550)
                                }
                                if (ll_start != null) {
                                    ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005)
                                }
                            }
                        }
                        true
                    }
                }
            }
            .setTimeSelectChangeListener { date: Date ->
                val time = AndroidUtils.getYMDTimeString(date.time)
                // Each wheel change is written only to the pending value of the active side, and
                // its label is updated immediately. Nothing is sent until confirm is pressed.
                if (flag == 1) {
                    startTimeSelect = date.time
                    tv_start_time!!.text = time
                } else {
                    endTimeSelect = date.time
                    tv_end_time!!.text = time
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        // These non-null assertions need the layout callback above to have already assigned the
        // view fields; if any field is null, this throws. The lines restore the default start-side
        // highlight.
        tv_start_time!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_start!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_end_time!!.setTextColor(Color.parseColor("#05BA9A"))
        tv_end!!.setTextColor(Color.parseColor("#05BA9A"))
        ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        flag = 1
    }

}
