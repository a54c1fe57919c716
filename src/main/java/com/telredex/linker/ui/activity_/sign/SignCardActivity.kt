/*
 * Shows a month calendar of punch records for one user and, below it, those records grouped by
 * day, loaded page by page from the punch API. Intent extras choose the title, the starting year,
 * month and day, and the user; with no user id extra, the logged-in user's id is used. The
 * calendar sits in a recycler header built by setHeader, and the rest of the class reads that
 * header's views. Each calendar pick calls getTaskPoints to mark the month's days and getData to
 * reload the list. getData regroups all loaded records into day groups, which MyAdapter shows as
 * rows, each with a nested MyAdapter_ list and address dialogs.
 */
package com.telredex.linker.ui.activity_.sign

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.TextViewDrawable
import com.telredex.linker.functional.task.TaskFootprintActivity
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.adapter_.BaseRecyclerAdapter
import com.telredex.linker.utils.dialog.SignAddressDialog
import com.telredex.linker.utils.gson.SignPersonList
import com.telredex.linker.utils.gson.SignPoint
import com.telredex.linker.utils.utils.OkHttpUtils_
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class SignCardActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val sr: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val iv_pop: ImageView by lazy { findViewById<ImageView>(R.id.iv_pop) }

    private val ll_empty: View by lazy { findViewById<View>(R.id.ll_empty) }
    private val iv_error: ImageView by lazy { findViewById<ImageView>(R.id.iv_error) }
    private val tv_error: TextView by lazy { findViewById<TextView>(R.id.tv_error) }

    internal lateinit var tv_time: TextView
    internal lateinit var tv_sign: TextView
    internal lateinit var iv_sign: ImageView
    internal lateinit var calendarView: CalendarView

    /**
     * year, month and day hold the date used for queries; a day of -1 or 0 means no day is picked,
     * so getData asks for records by page only.
     */
    var year = 2019
    var month = 11
    var day = -1
    /**
     * pageNo is the next page getData will request; it resets to 1 on resume and on each calendar
     * pick, and advances only when a response reports more pages.
     */
    var pageNo = 1
    /**
     * The header summary combines signDays, set by getTaskPoints, with todaySignNum, set by
     * getData, so it shows whatever the latest responses left in both.
     */
    var todaySignNum = 0
    var signDays = 0
    var adapter: MyAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_sign_card
    override fun openWhiteTitle(): Boolean = true

    override fun initData() {
        if (!AppConst.ISTEAM) {
            tv_right?.text = "签到"
            tv_right?.visibility = View.VISIBLE
            tv_right?.setOnClickListener {
                jumpToActivity(SignActivity::class.java)
            }

        }
        // Sets the scroll distance at which the back-to-top button appears: 425/480 of the display
        // height, e.g. 1700 px on a 1920 px display.
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        height = wm.defaultDisplay.height * 425 / 480
        // Pull-to-refresh is off; only load-more at the bottom is used.
        sr.setEnableRefresh(false)
        titleByIntent = intent.getStringExtra("title")
        // 1000 is the value when no year extra is passed, and setHeader treats it as "no starting
        // date given".
        year = intent.getIntExtra("year", 1000)
        month = intent.getIntExtra("month", 1)
        day = intent.getIntExtra("day", -1)
        id = intent.getStringExtra("id")
        // With no id extra, stored login data is loaded and the current user's id is used; if that
        // is null as well, requests carry no userId.
        if (id == null) {
            LinkerHelper.loadData(this)
            if (AppConst.USER.id != null) id = AppConst.USER.id
        }
        // A passed title replaces the default one, and many branches compare the title text with
        // the default to decide whether the sign icon and address dialogs are offered.
        if (titleByIntent != null) {
            tv_title?.text = titleByIntent
            mCount = 10
        } else {
            tv_title?.text = "考勤统计"
        }

        // Building the adapter here also builds the header, so the lateinit header views are
        // assigned from this point on.
        freshAdapter(ArrayList<ArrayList<SignPersonList.Data.SignList>>())
    }

    /**
     * The layout manager, adapter and header are created only on the first call; every call then
     * hands the given day groups to addDatas.
     */
    private fun freshAdapter(map: ArrayList<ArrayList<SignPersonList.Data.SignList>>) {
        if (adapter == null) {
            val manager = LinearLayoutManager(this)
            rv.layoutManager = manager
            adapter = MyAdapter(this, map)
            setHeader(rv)
            rv.adapter = adapter
        }
        adapter!!.addDatas(map)
    }

    /**
     * list accumulates records across pages, and every response rebuilds all day groups from it.
     */
    var list: MutableList<SignPersonList.Data.SignList> = ArrayList()
    var hasMore = false
    var height = 0
    var y = 0
    var mCount = 0
    val showDay = java.util.ArrayList<SignPersonList.Data.SignList>() //调起弹窗power考勤数据

    var id: String? = null

    //全部考勤数据
    var all = true
    /**
     * Builds the punch-list query from the page, the picked day and the user, then feeds the
     * parsed response into list, showDay and the adapter. Because first starts true, the first
     * call returns without a request.
     */
    private fun getData() {
        if (first) {//第一次调用不请求数据
            first = false
            return
        }
        LogUtils.e(mCount.toString())
        // Pads the day to two digits, e.g. 5 becomes "05".
        val mDay = if (day < 10) "0$day" else "$day"
        // The page is captured now because pageNo may change before the asynchronous response
        // arrives, and the paging math must use the page that was actually requested.
        val requestPage = pageNo
        val time = if (day != -1 && day != 0) {
            all = false
            // The month is re-read from the header text: the four-digit year and 年 fill the first
            // five characters, so text ending in 11月 yields 11. Text in any other form makes toInt
            // throw.
            val s = tv_time.text.subSequence(5, tv_time.text.length).toString().replace("月", "").toInt()
            month = s
            if (month < 10) {
                "startTime=$year-0$month-$mDay&pageNo=$pageNo"
            } else {
                "startTime=$year-$month-$mDay&pageNo=$pageNo"
            }
        } else {
            all = true
            iv_sign.visibility = View.GONE
            "pageNo=$pageNo"
        }
        val time_ = if (id != null) {
            time + "&userId=" + id
        } else {
            time
        }
        // The response is handled on the main thread, and RxLife ties the subscription to this
        // activity's lifecycle.
        RxHttp.get(AppConst.BASE_URL + "api/punch/getPunchList?" + time_)
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                ll_empty.visibility = View.GONE
                val data = Gson().fromJson(it, SignPersonList::class.java)
                // A null parse or an unsuccessful meta leaves the list and header as they were.
                if (data == null) return@subscribe
                if (!data.meta.success) {
                    return@subscribe
                } else {
                    // count is the total number of records across all pages, not the size of this
                    // page.
                    val size = data.data.page.count
                    if (size == 0) {
                        setEmptyIU("")
                    } else {
                        ll_empty.visibility = View.GONE
                        if (!all) {
                            // The sign icon shows only when a day is picked and the title is not
                            // the default one.
                            if (tv_title?.text.toString().trim() == "考勤统计") {
                                iv_sign.visibility = View.GONE
                            } else {
                                iv_sign.visibility = View.VISIBLE
                            }
                        }
                    }
                    val pageSize = data.data.page.pageSize
                    todaySignNum = data.data.todaySignNum
                    tv_sign.text = "本月签到" + signDays + "天，今日已签到" + todaySignNum + "次"
                    // Page 1 starts a fresh list; later pages append to it.
                    if (requestPage == 1) {

                        list.clear()
                    }
                    // Example: with pageSize 10 and count 25, page 1 gives 10 < 25, so pageNo
                    // becomes 2; page 3 gives 30 < 25, which is false, so pageNo stays.
                    hasMore = requestPage * pageSize < size
                    if (hasMore) {
                        pageNo = requestPage + 1
                    }
                    // showDay is refilled below with the first day group, and stays empty when no
                    // records come back.
                    showDay.clear()
                    if (size > 0) {
                        list.addAll(data.data.page.list)
                        // Splits the accumulated list into runs of consecutive records that share
                        // the first ten characters of createDate. Records dated A, A, B, A give
                        // [A, A], [B], [A], so records of the same day must arrive next to each
                        // other to share a row.
                        var rv_datas = ArrayList<ArrayList<SignPersonList.Data.SignList>>()
                        var rv_item = ArrayList<SignPersonList.Data.SignList>()
                        var date: String? = ""
                        for (i in 0 until list.size) {
                            if (TextUtils.isEmpty(date)) date = list[0].createDate.substring(0, 10)
                            var date_ = list[i].createDate.substring(0, 10)
                            if (date_ == date) {//满足第一次循环直接进来
                                rv_item.add(list[i])
                                // Closes the running group when the loop ends on a record of the
                                // current date.
                                if (i == list.size - 1) {//解决如果是所有数据都是同一天的
                                    rv_datas.add(ArrayList<SignPersonList.Data.SignList>().apply { addAll(rv_item) })
                                }
                            } else {
                                // A new date closes the running group as a copy, because rv_item
                                // is cleared and reused for the next group.
                                rv_datas.add(ArrayList<SignPersonList.Data.SignList>().apply { addAll(rv_item) })
                                rv_item.clear()
                                date = list[i].createDate.substring(0, 10)
                                rv_item.add(list[i])
                                if (i == list.size - 1) {//最后一条是新的一天
                                    rv_datas.add(ArrayList<SignPersonList.Data.SignList>().apply { addAll(rv_item) })
                                }
                            }
                        }
                        // The first group is what the sign icon and the summary text open in the
                        // address dialog.
                        showDay.addAll(rv_datas.get(0))
                        freshAdapter(rv_datas)
                    } else {
                        iv_sign.visibility = View.GONE
                        freshAdapter(ArrayList<ArrayList<SignPersonList.Data.SignList>>())
                    }
                }
            }, OnError {
                // The error message decides whether the empty view shows a network error or no
                // data.
                setEmptyIU(it.errorMsg)
            })
    }

    /**
     * Consumed by the first getData call; see getData.
     */
    var first = true
    override fun onResume() {
        super.onResume()

        // Each resume reloads from page 1.
        pageNo = 1
        getData()
    }

    /**
     * Inflates the calendar header, assigns the lateinit views and starts the first loads. The
     * text it writes to tv_time is what getData parses for the month, so code that reads these
     * views needs this method to have run first.
     */
    @SuppressLint("WrongConstant", "SetTextI18n")
    private fun setHeader(mRecyclerView: RecyclerView) {
        val view = LayoutInflater.from(this).inflate(R.layout.fragment_sign_testcard_header, mRecyclerView, false)
        adapter!!.setHeaderView(view)
        tv_time = view.findViewById<TextView>(R.id.tv_time)
        tv_sign = view.findViewById<TextView>(R.id.tv_sign)
        iv_sign = view.findViewById<ImageView>(R.id.iv_sign)
        calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        // When a date was passed, the calendar scrolls to it, then the month's marks and the
        // records are loaded for it.
        if (year != 1000) {
            //第一次打开的时候切换日历
            calendarView.scrollToCalendar(year, month, day)
            getTaskPoints("$year-${String.format("%02d", month)}")
            getData()
            if (day == 0 || day == -1) {
                iv_sign.visibility = View.GONE
            } else {
                if (tv_title?.text.toString().trim() == "考勤统计") {
                    iv_sign.visibility = View.GONE
                } else {
                    iv_sign.visibility = View.VISIBLE
                }
            }
        }

        LogUtils.e("day" + day)
        // Whenever a date was passed, year and month are then read back from the calendar view's
        // current values.
        if (year != 1000) {
            month = calendarView.curMonth
            year = calendarView.curYear
        }
        // With the default title and no day passed, the sign icon is hidden as well.
        if (day == -1 && tv_title?.text == "考勤统计") {
            calendarView.scrollToCalendar(year, month, 0) //默认不选中日期
            iv_sign.visibility = View.GONE
        }
        // The default title triggers its own load; with no year passed, it falls back to the
        // current year and month from CreateTimeUtils.
        if (tv_title?.text ?: null == "考勤统计") {
            if (year == 1000) {
                year = CreateTimeUtils.getYear()
                month = CreateTimeUtils.getMonth()
            }
            getTaskPoints("$year-${String.format("%02d", month)}")
            getData()
        }
        tv_time.text = "${calendarView.selectedCalendar.year}年${calendarView.selectedCalendar.month}月"
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Each pick resets paging to page 1.
                mCount++
                pageNo = 1
                tv_time.text = "${calendarView.selectedCalendar.year}年${calendarView.selectedCalendar.month}月"
                year = calendar!!.year
                // Tapping the day that is already picked in the same month clears the pick: day
                // becomes -1 so getData asks for all records, mCount resets to 1, and the calendar
                // scrolls to day 0.
                if (day == calendar!!.day && month == calendar!!.month) {
                    day = -1
                    mCount = 1
                    calendarView.scrollToCalendar(year, month, 0) //默认不选中日期
                } else {
                    day = calendar!!.day
                }
                month = calendar!!.month

                // year and month are set before these calls because getDayByYeahMonth and getData
                // both read the fields.
                getTaskPoints("$year-${String.format("%02d", month)}")
                getData()
                if (day == 0 || day == -1) {
                    iv_sign.visibility = View.GONE
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {}
        })
    }

    private var titleByIntent: String? = null
    /**
     * Asks for the days of the month that have records, starting from day 01 of startTime, and
     * marks them on the calendar. The userId comes only from the intent extra, so without it no
     * userId is sent, whereas getData falls back to the logged-in user. Failures are ignored.
     */
    private fun getTaskPoints(startTime: String) {
        var url = "startTime=$startTime-01"
        val toString = intent.getStringExtra("id")
        if (toString != null) {
            url = url + "&userId=" + toString
        }
        LogUtils.e(url)
        OkHttpUtils_.getInstance(this)
            .doGet("api/punch/getPunchDayByYearMoth", url, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String?) {
                    var data = Gson().fromJson(json, SignPoint::class.java)
                    if (data == null) return
                    if (!data.meta.success) {
                    } else {
                        // signDays is stored even when the day array is empty, but the summary
                        // then shows 0 days.
                        signDays = data.data.signDays
                        val dayAllMoth: IntArray? = data.data.dayAllMoth
                        // Day numbers are turned into strings here and parsed back to Int in
                        // getDayByYeahMonth.
                        val transmit = ArrayList<String>()
                        if (dayAllMoth != null && dayAllMoth.size != 0) {
                            tv_sign.text = "本月签到" + signDays + "天，今日已签到" + todaySignNum + "次"
                            for (i in dayAllMoth.indices) {
                                transmit.add(dayAllMoth[i].toString())
                            }
                            getDayByYeahMonth(transmit)
                        } else {
                            tv_sign.text = "本月签到" + 0 + "天，今日已签到" + todaySignNum + "次"

                        }
                    }
                }

                override fun failure(errorString: String?) {}
            })
    }


    /**
     * 后台传输返回给你当前月的签到日期，前台将点显示在日期底部
     *
     * @param dayByYearMothList
     */
    private var map: MutableMap<String, Calendar>? = null
    /**
     * Builds a new map on each call, so it holds only this response's days. Each day is placed in
     * the year and month fields as they stand when the response arrives, keyed by the Calendar's
     * toString.
     */
    private fun getDayByYeahMonth(dayByYearMothList: List<String>) {
        map = HashMap<String, Calendar>()
        for (i in dayByYearMothList.indices) {
            val day = dayByYearMothList[i].toInt()
            //得到热点天数
            map!![getSchemeCalendar(year, month, day, resources.getColor(R.color.defult_color), "假").toString()] = getSchemeCalendar(year, month, day, resources.getColor(R.color.defult_color), "假")
        }
        calendarView.setSchemeDate(map)
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * The load-more handler requests the page that getData has already advanced to. finishLoadMore
     * runs at once, not after the response.
     */
    @SuppressLint("SetTextI18n")
    override fun initListener() {
        sr.setOnLoadMoreListener {
            if (hasMore) {
                getData()
                sr.finishLoadMore()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Falls back to the full display height if height is still 0.
                if (height == 0) {
                    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    height = wm.defaultDisplay.height
                }
                // y sums the scroll deltas since the last back-to-top tap, which approximates the
                // distance from the top.
                y += dy
                if (y >= height) {
                    iv_pop.visibility = View.VISIBLE
                } else {
                    iv_pop.visibility = View.GONE
                }
            }
        })
        iv_pop.setOnClickListener {
            // y is reset here by hand because the jump to the top is not subtracted from it.
            y = 0
            iv_pop.visibility = View.GONE
            rv.scrollToPosition(0)
        }

        // Under the default title, the sign icon stays hidden and neither the summary text nor the
        // icon opens a dialog.
        if (tv_title?.text.toString().trim() == "考勤统计") {
            iv_sign.visibility = View.GONE
        } else {
            tv_sign.setOnClickListener {
                // The summary text opens the dialog only while the sign icon is visible.
                if (iv_sign.visibility == View.VISIBLE && showDay.isNotEmpty()) {
                    val signTestDialog = SignAddressDialog(this, R.style.new_circle_progress, showDay)
                    signTestDialog.show()
                    // The dialog label uses the first record's organisation name, or its address
                    // when the name is null.
                    if (showDay.get(0).orgName != null) {
                        signTestDialog.setText("当前终端:   ${showDay.get(0).orgName}")
                    } else {
                        signTestDialog.setText("当前终端:   ${showDay.get(0).address}")
                    }
                    signTestDialog.setImageOnclickListener {
                        signTestDialog.dismiss()
                    }
                }
            }
            iv_sign.setOnClickListener {
                if (showDay.isEmpty()) return@setOnClickListener
                val signTestDialog = SignAddressDialog(this, R.style.new_circle_progress, showDay)
                signTestDialog.show()
                if (showDay.get(0).orgName != null) {
                    signTestDialog.setText("当前终端:   ${showDay.get(0).orgName}")
                } else {
                    signTestDialog.setText("当前终端:   ${showDay.get(0).address}")
                }
                signTestDialog.setImageOnclickListener {
                    signTestDialog.dismiss()
                }
            }
        }
    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    /**
     * Shows the empty view, using the network-error picture and text when LinkerApplication's
     * isNetErrorTip accepts msg, and the no-data ones otherwise. getData passes an empty msg when
     * count is 0.
     */
    private fun setEmptyIU(msg: String) {
        ll_empty.visibility = View.VISIBLE
        if (LinkerApplication.getInstance().isNetErrorTip(msg)) {
            tv_error.text = "网络错误"
            iv_error.setBackgroundResource(R.mipmap.bg_net_error)
        } else {
            tv_error.text = "暂无数据"
            iv_error.setBackgroundResource(R.mipmap.bg_no_data)
        }
    }

    /**
     * Shows one row per day group. Each group holds at least one record, since getData opens every
     * group with a record.
     */
    inner class MyAdapter(private val mContext: Context, list: List<List<SignPersonList.Data.SignList>>?) : BaseRecyclerAdapter<ArrayList<SignPersonList.Data.SignList>>() {
        override fun onCreate(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_sign_person, parent, false)
            return ListViewHolder(view)
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder?, i: Int, data: ArrayList<SignPersonList.Data.SignList>?) {
            if (viewHolder is ListViewHolder) {
                // The first record supplies the day label and the extras for the footprint screen.
                val firstRecord = data!![0]
                var date = data[0].createDate.substring(0, 10)
                // Today's group is labelled as today; other groups show characters 5 to 9 of
                // createDate, the part after the year.
                if (date == CreateTimeUtils.getToday_day()) {
                    viewHolder.tv.text = "今天"
                } else {
                    viewHolder.tv.text = data[0].createDate.substring(5, 10)
                }

                // 当天任一条记录带轨迹即显示足迹入口
                val isTasking = data.any { it.trajectoryFlag == 1 }
                if (isTasking) {
                    viewHolder.tv_footprint.visibility = View.VISIBLE
                    viewHolder.tv_footprint.setOnClickListener {
                        // The footprint screen receives the first record's user id, the intent
                        // title as the user name, and the day.
                        startActivity(Intent(mContext, TaskFootprintActivity::class.java)
                            .putExtra("userId", firstRecord.userId)
                            .putExtra("userName", titleByIntent)
                            .putExtra("date", firstRecord.createDate.substring(0, 10)))
                    }
                } else {
                    viewHolder.tv_footprint.visibility = View.GONE
                }
                // A new layout manager and MyAdapter_ are created on each bind.
                val manager = LinearLayoutManager(this@SignCardActivity)
                viewHolder.rv_item.layoutManager = manager
                val mAdapter = MyAdapter_(this@SignCardActivity, data)
                viewHolder.rv_item.adapter = mAdapter
            }
        }


        private val list: List<List<SignPersonList.Data.SignList>>? = list

        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var tv: TextView = view.findViewById(R.id.tv)
            var rv_item: RecyclerView = view.findViewById(R.id.rv_item)
            var tv_footprint: TextView = view.findViewById(R.id.tv_footprint)
        }
    }

    /**
     * Lists one day's records as a timeline, one row per record.
     */
    inner class MyAdapter_(private val mContext: Context, list: List<SignPersonList.Data.SignList>?) : RecyclerView.Adapter<MyAdapter_.ListViewHolder>() {
        private val list: List<SignPersonList.Data.SignList>? = list
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_sign_person_item_new, parent, false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int = list!!.size
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            // Shows characters 11 to 15 of createDate, the time that follows the date and a
            // separator.
            holder.tv_time.text = list!![position].createDate.substring(11, 16)
            // The last row hides the bottom connector, and the first row uses a different top
            // image from the rest.
            if (position == list.size - 1) {
                holder.iv_botton.visibility = View.GONE
            } else {
                holder.iv_botton.visibility = View.VISIBLE
            }
            if (position == 0) {
                holder.iv_top.setImageResource(R.drawable.lvquan)
            } else {
                holder.iv_top.setImageResource(R.drawable.huiquan)
            }
            // With a non-empty organisation name, the name goes on top and the address below;
            // otherwise the address goes on top.
            if (list[position].orgName != null && !TextUtils.isEmpty(list[position].orgName)) {
                holder.tv_address_top.text = list[position].orgName
                holder.tv_address_bottom.text = list[position].address
            } else {
                holder.tv_address_top.text = list[position].address
            }

            // The expand icon appears only for records with non-empty remarks.
            if (list[position].remarks != null && list[position].remarks.length > 0) {
                holder.iv_zhankai.visibility = View.VISIBLE
                holder.tv_remarks.text = list[position].remarks
                holder.iv_zhankai.setImageResource(R.mipmap.icon_zhankai_lv)
            } else {
                holder.iv_zhankai.visibility = View.INVISIBLE
            }

            // Under the default title, the address has no drawables and no dialog; otherwise a tap
            // opens the dialog for this single record.
            if (tv_title?.text.toString().trim() == "考勤统计") {
                holder.tv_address_top.setCompoundDrawables(null, null, null, null)
            } else {
                holder.tv_address_top.setOnClickListener {
                    var showDay_item = ArrayList<SignPersonList.Data.SignList>()
                    showDay_item.add(list[position])
                    val signTestDialog = SignAddressDialog(mContext, R.style.new_circle_progress, showDay_item)
                    signTestDialog.show()
                    if (showDay_item.get(0).orgName != null) {
                        signTestDialog.setText("当前终端:   ${showDay_item.get(0).orgName}")
                    } else {
                        signTestDialog.setText("当前终端:   ${showDay_item.get(0).address}")
                    }
                    signTestDialog.setImageOnclickListener {
                        signTestDialog.dismiss()
                    }
                }
            }
            // Toggles the remarks and swaps the expand and collapse icons.
            holder.iv_zhankai.setOnClickListener {
                if (holder.tv_remarks.visibility == View.VISIBLE) {
                    holder.tv_remarks.visibility = View.GONE
                    holder.iv_zhankai.setImageResource(R.mipmap.icon_zhankai_lv)
                } else {
                    holder.tv_remarks.visibility = View.VISIBLE
                    holder.iv_zhankai.setImageResource(R.mipmap.icon_shouqi_lv)
                }
            }
        }

        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var iv_top: ImageView = view.findViewById(R.id.iv_top)
            var iv_botton: ImageView = view.findViewById(R.id.iv_botton)
            var tv_time: TextView = view.findViewById(R.id.tv_time)
            var tv_address_top: TextViewDrawable = view.findViewById(R.id.tv_address_top)
            var tv_address_bottom: TextView = view.findViewById(R.id.tv_address_bottom)
            var iv_zhankai: ImageView = view.findViewById(R.id.iv_zhankai)
            var tv_remarks: TextView = view.findViewById(R.id.tv_remarks)
        }

    }
}
