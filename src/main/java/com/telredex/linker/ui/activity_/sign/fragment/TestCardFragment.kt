/*
 * Shows the user's own punch records for one month or one selected day. A calendar header marks
 * the days that have punches, and the list below groups the fetched records by date, with a nested
 * list for each date's punches. onStart fills in the year and month, builds the adapter and its
 * header (and the header setup starts the first fetch), and onResume resets paging and fetches
 * again. Calendar taps update the shared day, month, year and pageNo fields, which getData reads
 * to build its query, while getTaskPoints reloads the month's marked days and the summary text.
 */
package com.telredex.linker.ui.activity_.sign.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.TextViewDrawable
import com.telredex.linker.functional.task.TaskFootprintActivity
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.adapter_.BaseRecyclerAdapter
import com.telredex.linker.utils.dialog.SignAddressDialog
import com.telredex.linker.utils.gson.SignPersonList
import com.telredex.linker.utils.gson.SignPoint
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

/**
 * 个人签到记录
 */
class TestCardFragment : Fragment() {
    private var mRootView: View? = null

    /**
     * Every lazy view lookup reads mRootView, so none of these may be touched before onCreateView
     * has inflated the layout.
     */
    private val sr: SmartRefreshLayout by lazy { mRootView!!.findViewById(R.id.sr) }
    private val rv: RecyclerView by lazy { mRootView!!.findViewById(R.id.rv)  }
    private val iv_pop: ImageView by lazy { mRootView!!.findViewById(R.id.iv_pop)}
    private val ll_empty: View by lazy { mRootView!!.findViewById(R.id.ll_empty)}
    private val iv_error:ImageView by lazy { mRootView!!.findViewById(R.id.iv_error) }
    private val tv_error:TextView by lazy {mRootView!!.findViewById(R.id.tv_error)}

    /**
     * Set after each page loads: true while the pages fetched so far hold fewer records than the
     * server's total count.
     */
    var hasMore = false
    var day = -1 //默认-1 选中具体哪天时变正数
    /**
     * Scheme map handed to the calendar; rebuilt from scratch for each month response.
     */
    private var map: MutableMap<String, com.haibin.calendarview.Calendar>? = null
    /**
     * Next page to request; reset to 1 by onResume and by each calendar selection, and advanced
     * only in getData's success handler.
     */
    var pageNo = 1
    /**
     * All records fetched so far for the current query; cleared when page 1 comes back, then
     * regrouped in full after every page.
     */
    var list = mutableListOf<SignPersonList.Data.SignList>()
    /**
     * Records of the first date group from the latest response, which the tv_sign and iv_sign
     * dialogs show when a single day is selected.
     */
    val showDay = arrayListOf<SignPersonList.Data.SignList>()
    var signDays = 0 //本月签到天数
    var todaySignNum = 0 //今日签到次数
    var adapter: MyAdapter? = null
    /**
     * month and year start at 0 and are filled from today's date in initData, then from the
     * calendar in setHeader and on each selection.
     */
    var month = 0
    /**
     * Running vertical scroll offset in pixels, summed from onScrolled deltas and reset when the
     * list is sent back to the top.
     */
    var y = 0
    /**
     * Screen height in pixels, read lazily on the first scroll; scrolling at least this far shows
     * iv_pop.
     */
    var height = 0
    /**
     * These header views are assigned in setHeader, which must run before getData or getTaskPoints
     * write tv_sign.
     */
    internal lateinit var tv_time: TextView
    internal lateinit var calendarView: CalendarView
    internal lateinit var tv_sign: TextView
    internal lateinit var iv_sign: ImageView
    /**
     * Set to 1 when a tapped day is tapped again to clear the selection.
     */
    var mCount = 0
    /**
     * True when the query covers all records, false when it is limited to one selected day;
     * decides whether iv_sign may become visible.
     */
    var all = true
    var year = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout's root layout_ attributes are not applied.
        mRootView = inflater.inflate(R.layout.fragment_sign_testcard, null)
        return mRootView
    }

    /**
     * Setup runs in onStart, so it runs each time the fragment starts; initData relies on the
     * adapter null check so the header is built only once.
     */
    override fun onStart() {
        super.onStart()
        initData()
        initListener()
    }

    private fun initData() {

        // CreateTimeUtils.getToday() is read as a string whose first four characters are the year
        // and whose characters 5–6 are the month.
        if (year == 0) {
            year = CreateTimeUtils.getToday().substring(0, 4).toInt()
        }

        if (month == 0) {
            month = CreateTimeUtils.getToday().substring(5, 7).toInt()
        }
        sr?.setEnableRefresh(false)
        // Building the adapter with an empty list here also inflates the calendar header, which
        // starts the first fetch while day is still -1.
        freshAdapter(arrayListOf())
    }

    override fun onResume() {
        MobclickAgent.onEvent(context, "attendance_me")
        super.onResume()
        // Forces a reload from the first page every time the fragment resumes.
        pageNo = 1
        getData()
    }

    /**
     * On first call, creates the adapter, attaches the header and sets the adapter on rv;
     * afterwards it only passes the new groups to addDatas.
     */
    private fun freshAdapter(map: ArrayList<ArrayList<SignPersonList.Data.SignList>>) {
        if (adapter == null) {
            val manager_ = LinearLayoutManager(activity)
            rv?.layoutManager = manager_
            adapter = context?.let { MyAdapter(it, map) }
            adapter!!.addDatas(map)
            rv?.let { it1 -> setHeader(it1) }
            rv!!.adapter = adapter
        } else {
            adapter!!.addDatas(map)
        }
    }

    /**
     * 分析数据放入list
     */
    private fun getData() {
        // The page number is captured before the request, so the response handler works from the
        // page that was asked for even if pageNo changes meanwhile.
        val requestPage = pageNo
        // Zero-pads the day to two digits, e.g. 5 becomes "05" and 12 stays "12".
        val day_ = if (day < 10) {
            "0$day"
        } else {
            day.toString()
        }
        var url = ""
        // With a selected day the query is startTime plus page, e.g. month 3 and day 5 give
        // "startTime=<year>-03-05&pageNo=1"; otherwise only the page number is sent.
        if (day != -1 && day != 0) {
            all = false
            url = if (month < 10) {
                "startTime=${year}-0$month-$day_&pageNo=$pageNo"
            } else {
                "startTime=${year}-$month-$day_&pageNo=$pageNo"
            }
        } else {
            iv_sign?.visibility = View.GONE
            all = true
            url = "pageNo=$pageNo"
        }
        RxHttp.get(AppConst.BASE_URL + "api/punch/getPunchList?" + url)
                .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({
                    ll_empty?.visibility = View.GONE
                    // The raw string response is parsed into SignPersonList by hand.
                    val signPersonList = Gson().fromJson<SignPersonList>(it, SignPersonList::class.java)
                    signPersonList?.let {
                        if (signPersonList.meta.success) {
                            val allSize = signPersonList.data.page.count
                            var date = ""
                            // A zero total count shows the "no data" view through setEmptyIU with
                            // an empty message.
                            if (allSize == 0) {
                                setEmptyIU("")
                            } else {
                                ll_empty?.visibility = View.GONE
                                if (!all) {
                                    iv_sign?.visibility = View.VISIBLE
                                }
                            }
                            val pageSize = signPersonList.data.page.pageSize
                            todaySignNum = signPersonList.data.todaySignNum
                            // Shows the current signDays together with the new todaySignNum;
                            // signDays comes from getTaskPoints, so until that reply arrives this
                            // may show its previous value.
                            tv_sign.text = "本月签到${signDays}天，今日已签到${todaySignNum}次"
                            if (requestPage == 1) {
                                list.clear()
                            }
                            // Example: page 1 with pageSize 10 and count 25 gives 10 < 25, so
                            // pageNo becomes 2; page 3 gives 30 < 25, so paging stops.
                            hasMore = requestPage * pageSize < allSize
                            if (hasMore) {
                                pageNo = requestPage + 1
                            }
                            showDay.clear()
                            if (allSize > 0) {
                                list.addAll(signPersonList.data.page.list)
                                if (mCount >= 0) {
                                    val timeList = arrayListOf<ArrayList<SignPersonList.Data.SignList>>()
                                    val sameList = arrayListOf<SignPersonList.Data.SignList>()
                                    // Groups neighbouring records whose createDate starts with the
                                    // same 10 characters, so records of one date must already be
                                    // next to each other. Example: dates A, A, B yield [[A, A],
                                    // [B]].
                                    for (position in 0 until list.size) {
                                        if (TextUtils.isEmpty(date)) {
                                            // The first pass takes the first record's date as the
                                            // current group key.
                                            date = list[0].createDate.substring(0, 10)
                                        }
                                        if (list[position].createDate.substring(0, 10) == date) {
                                            //相同日期
                                            sameList.add(list[position])
                                            // The last record closes the open group, since no
                                            // later date change will flush it.
                                            if (position == list.size - 1) {
                                                //加入timelist
                                                val addlist = arrayListOf<SignPersonList.Data.SignList>()
                                                addlist.addAll(sameList)
                                                timeList.add(addlist)
                                            }
                                        } else {
                                            //加入timelist
                                            val addlist = arrayListOf<SignPersonList.Data.SignList>()
                                            // The finished group is copied before sameList is
                                            // cleared, so the group already added to timeList
                                            // keeps its records.
                                            addlist.addAll(sameList)
                                            //将旧数据加入list 添加出去
                                            timeList.add(addlist)
                                            //刷新旧集合
                                            sameList.clear()
                                            date = list[position].createDate.substring(0, 10)
                                            sameList.add(list[position])
                                            if (position == list.size - 1) {
                                                //加入timelist
                                                val addlist = arrayListOf<SignPersonList.Data.SignList>()
                                                addlist.addAll(sameList)
                                                timeList.add(addlist)
                                            }
                                        }

                                    }
                                    // The first group becomes the records for the sign dialogs;
                                    // with a single day selected that is the whole day.
                                    showDay.addAll(timeList[0])
                                    freshAdapter(timeList)
                                }
                            } else {
                                iv_sign?.visibility = View.GONE
                                freshAdapter(arrayListOf())
                            }
                        }
                    }
                }, OnError {
                    // Request failures also go to setEmptyIU, which picks the network-error or
                    // no-data view from the message.
                    setEmptyIU(it.errorMsg)
                })
    }

    /**
     * Inflates the calendar header into the adapter, binds the header views, and on first load
     * scrolls to the current month and starts both requests.
     */
    private fun setHeader(mRecyclerView: RecyclerView) {
        val header = LayoutInflater.from(context).inflate(R.layout.fragment_sign_testcard_header, mRecyclerView, false)
        adapter!!.setHeaderView(header)
        tv_time = header.findViewById(R.id.tv_time)
        tv_sign = header.findViewById(R.id.tv_sign)
        iv_sign = header.findViewById(R.id.iv_sign)
        calendarView = header.findViewById(R.id.calendarView)
        // Shows the calendar's selected year and month as the header title.
        tv_time.text = "${calendarView.selectedCalendar.year}年${calendarView.selectedCalendar.month}月"
        //默认滚动到当月
        if (day == -1) {

            // day == -1 means no single day is chosen, so the month view and the unfiltered list
            // are loaded.
            calendarView.scrollToCalendar(year, month, 0)
            getTaskPoints("${year}-${String.format("%02d", month)}")
            getData()
            iv_sign.visibility = View.GONE
        }
        // After the scroll the fields are set from the calendar's current month and year.
        month = calendarView.curMonth
        year = calendarView.curYear

        //点击日期选中
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

            // Every selection restarts paging and reloads both the month markers and the list.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                pageNo = 1
                // The title is set before year and month are updated from the tapped calendar.
                tv_time.text = "${calendarView.selectedCalendar.year}年${calendarView.selectedCalendar.month}月"
                year = calendar!!.year
                // Tapping the already selected day in the same month clears the day filter and
                // goes back to the whole list; any other tap filters by that day.
                if (day == calendar.day && month == calendar.month) {
                    //取消一次
                    day = -1
                    mCount = 1
                    calendarView.scrollToCalendar(year, month, 0)
                } else {
                    day = calendar.day
                }
                month = calendar.month
                getTaskPoints("${year}-${String.format("%02d", month)}")
                getData()
                // With no day selected there is no single-day group to show, so the iv_sign button
                // is hidden.
                if (day == 0 || day == -1) {
                    iv_sign.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Outer list adapter: each item is one date's group of records, shown as a date label above a
     * nested list of that date's punches.
     */
    inner class MyAdapter(private val mContext: Context, private val list: List<List<SignPersonList.Data.SignList>>) : BaseRecyclerAdapter<ArrayList<SignPersonList.Data.SignList>>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder?, i: Int, data: ArrayList<SignPersonList.Data.SignList>?) {
            if (viewHolder is ListViewHolder) {
                // Every group holds at least one record, so the first one stands for the whole
                // date's label and footprint extras.
                val item = data!![0]
                // Today's group is labelled "今天"; any other date shows characters 5–10 of
                // createDate.
                if (data[0].createDate.substring(0, 10) == CreateTimeUtils.getToday_day()) {
                    viewHolder.tv?.text = "今天"
                } else {
                    viewHolder.tv?.text = data[0].createDate.substring(5, 10)
                }
                var show = false
                // The footprint link appears when any record in the group has trajectoryFlag 1.
                data.forEach {
                    if (it.trajectoryFlag == 1) {
                        show = true
                        return@forEach
                    }
                }
                if (show) {
                    viewHolder.tv_footprint.visibility = View.VISIBLE
                    viewHolder.tv_footprint.setOnClickListener {
                        // Opens TaskFootprintActivity with the group's userId and the 10-character
                        // date.
                        startActivity(Intent(activity, TaskFootprintActivity::class.java).putExtra("userId",item.userId).putExtra("date",item.createDate.substring(0, 10)))
                    }
                } else {
                    viewHolder.tv_footprint.visibility = View.GONE
                }
                // A new layout manager and nested adapter are made on each bind, so a recycled row
                // always shows the records of the group now bound.
                val manager_ = LinearLayoutManager(activity)
                viewHolder.rv_item.layoutManager = manager_
                //创建适配器，并且设置
                val adapter = context?.let { MyAdapter_(it, data) }
                viewHolder.rv_item.adapter = adapter
            }
        }

        override fun onCreate(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_sign_person, parent, false)
            return ListViewHolder(view)

        }

        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var rv_item: RecyclerView
            lateinit var tv: TextView //日期
            lateinit var tv_footprint: TextView

            init {
                tv = view.findViewById(R.id.tv)
                tv_footprint = view.findViewById(R.id.tv_footprint)
                rv_item = view.findViewById(R.id.rv_item)
            }
        }
    }

    /**
     * Inner list adapter for one date's punches, drawn as a vertical timeline row per record.
     */
    inner class MyAdapter_(private val mContext: Context, private val list: List<SignPersonList.Data.SignList>) : RecyclerView.Adapter<MyAdapter_.ListViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_sign_person_item_new, parent, false)
            return ListViewHolder(view)
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            // Characters 11–16 of createDate are shown as the punch time.
            holder.tv_time.text = list[position].createDate.substring(11, 16)
            // The lower connector image is hidden on the last row, and the first row gets a
            // different top icon from the rest.
            if (position == this.list.size - 1) {
                holder.iv_botton.visibility = View.GONE
            } else {
                holder.iv_botton.visibility = View.VISIBLE
            }
            if (position == 0) {
                holder.iv_top.setImageResource(R.drawable.lvquan)
            } else {
                holder.iv_top.setImageResource(R.drawable.huiquan)
            }

            // With an orgName it is shown on top and the address below; otherwise the address
            // moves to the top line and the bottom line is cleared.
            if (list[position].orgName != null && !TextUtils.isEmpty(list[position].orgName)) {
                holder.tv_address_top.text = list[position].orgName
                holder.tv_address_bottom.text = list[position].address
            } else {
                holder.tv_address_top.text = list[position].address
                holder.tv_address_bottom.text = ""
            }

            // The expand icon shows only for records with non-empty remarks; INVISIBLE keeps its
            // space so rows stay aligned.
            if (this.list[position].remarks != null && this.list[position].remarks.length > 0) {
                holder.iv_zhankai.visibility = View.VISIBLE
                holder.tv_remarks.text = this.list[position].remarks
                holder.iv_zhankai.setImageResource(R.mipmap.icon_zhankai_lv)
            } else {
                holder.iv_zhankai.visibility = View.INVISIBLE
            }
            // Tapping the address opens the address dialog with a one-record list holding just
            // this punch.
            holder.tv_address_top.setOnClickListener {
                val list = arrayListOf<SignPersonList.Data.SignList>()
                list.add(this.list[position])
                val diolog = context?.let { it1 -> SignAddressDialog(it1, R.style.new_circle_progress, list) }
                diolog!!.show()
                if (list[0].orgName != null) {
                    diolog?.setText("当前终端:   " + list[0].orgName)
                } else {
                    diolog?.setText("当前终端:   " + list[0].address)
                }
                diolog?.setImageOnclickListener { diolog.dismiss() }
            }

            // Toggles the remarks text and swaps the icon between the expand and collapse images.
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

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var iv_top: ImageView
            lateinit var iv_botton: ImageView
            lateinit var tv_time: TextView
            lateinit var tv_address_top: TextViewDrawable
            lateinit var tv_address_bottom: TextView
            lateinit var iv_zhankai: ImageView
            lateinit var tv_remarks: TextView

            init {
                iv_top = view.findViewById(R.id.iv_top)
                iv_botton = view.findViewById(R.id.iv_botton)
                tv_time = view.findViewById(R.id.tv_time)
                tv_address_top = view.findViewById(R.id.tv_address_top)
                tv_address_bottom = view.findViewById(R.id.tv_address_bottom)
                iv_zhankai = view.findViewById(R.id.iv_zhankai)
                tv_remarks = view.findViewById(R.id.tv_remarks)
            }
        }
    }

    /**
     * Wires paging, the back-to-top button and the two dialog openers; all but the load-more and
     * scroll listeners are plain clicks.
     */
    private fun initListener() {
        //到底部时，有更多数据则加载下一页
        sr?.setOnLoadMoreListener {
            // finishLoadMore is called right after the request starts, not when its response
            // arrives.
            if (hasMore) {
                getData()
                sr?.finishLoadMore()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                sr?.finishLoadMore()
            }
        }

        rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The screen height is read once and cached in height.
                if (height == 0) {
                    val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    height = wm.defaultDisplay.height
                }
                y += dy
                // Example: with a 1920-pixel screen, iv_pop appears once y reaches 1920 and hides
                // again when scrolling back below it.
                if (y >= height) {
                    iv_pop?.visibility = View.VISIBLE
                } else {
                    iv_pop?.visibility = View.GONE
                }
            }
        })

        iv_pop?.setOnClickListener {
            y = 0
            iv_pop?.visibility = View.GONE
            rv.scrollToPosition(0)
        }

        tv_sign?.setOnClickListener {
            // Opens the day's address dialog only while iv_sign is visible, which getData allows
            // only with a single day selected and results found.
            if (iv_sign.visibility == View.VISIBLE) {
                val diolog = context?.let { it1 -> SignAddressDialog(it1, R.style.new_circle_progress, showDay) }
                diolog!!.show()
                if (showDay[0].orgName != null) {
                    diolog?.setText("当前终端:   " + showDay[0].orgName)
                } else {
                    diolog?.setText("当前终端:   " + showDay[0].address)
                }
                diolog?.setImageOnclickListener { diolog.dismiss() }
            }
        }

        iv_sign?.setOnClickListener {
            val diolog = context?.let { it1 -> SignAddressDialog(it1, R.style.new_circle_progress, showDay) }
            diolog!!.show()
            if (showDay[0].orgName != null) {
                diolog?.setText("当前终端:   " + showDay[0].orgName)
            } else {
                diolog?.setText("当前终端:   " + showDay[0].address)
            }
            diolog?.setImageOnclickListener { diolog.dismiss() }
        }
    }

    /**
     * Fetches which days of the given month have punches, e.g. month 3 sends
     * "startTime=<year>-03-01", then updates signDays, the summary text and the calendar markers;
     * failures are ignored.
     */
    private fun getTaskPoints(startTime: String) {
        OkHttpUtils_.getInstance(context)
                .doGet("api/punch/getPunchDayByYearMoth", "startTime=$startTime" + "-01", true, object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(json: String?) {
                        val point = Gson().fromJson(json, SignPoint::class.java)
                        point?.let {
                            if (point.meta.success) {
                                signDays = point.data.signDays
                                val dayAllMoth = point.data.dayAllMoth
                                val dayByYearMothList = ArrayList<String>()
                                // Days are passed on as strings and turned back into day numbers
                                // when the calendar markers are built.
                                if (dayAllMoth != null && dayAllMoth.isNotEmpty()) {
                                    tv_sign.text = "本月签到${signDays}天，今日已签到${todaySignNum}次"
                                    for (i in 0 until dayAllMoth.size) {
                                        dayByYearMothList.add(dayAllMoth[i].toString())
                                    }
                                    getDayByYeahMonth(dayByYearMothList)
                                } else {
                                    // With no signed days listed, the summary shows zero days
                                    // while keeping today's count.
                                    tv_sign.text = "本月签到0天，今日已签到${todaySignNum}次"
                                }
                            }
                        }
                    }

                    override fun failure(e: String?) {
                    }
                })
    }

    //在日历上标记签到的日期
    private fun getDayByYeahMonth(dayByYearMothList: MutableList<String>) {
        // Each key is the Calendar's toString(), built from an identical Calendar to its value, so
        // the calendar can find its marker for that date.
        map = HashMap()
        for (i in dayByYearMothList.indices) {
            // Markers use the fragment's current year and month fields, which the caller must have
            // set to the month that was requested.
            val day = dayByYearMothList[i].toInt()
            map!![getSchemeCalendar(year, month, day,
                    resources.getColor(R.color.defult_color), "假").toString()] = getSchemeCalendar(year, month, day,
                    resources.getColor(R.color.defult_color), "假")
        }
        calendarView.setSchemeDate(map)
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * Public counterpart of the iv_pop click: clears the scroll offset, hides the button and jumps
     * to the first row.
     */
    fun srcollToTop() {
        y = 0
        iv_pop?.visibility = View.GONE
        rv?.scrollToPosition(0)
    }

    private fun setEmptyIU(msg:String?) {
        // The application decides from the message whether it is a network error; empty or other
        // messages show the no-data view.
        if (LinkerApplication.getInstance().isNetErrorTip(msg)) {
            ll_empty?.setVisibility(View.VISIBLE)

            iv_error?.setBackgroundResource(R.mipmap.bg_net_error)
            tv_error?.setText("网络错误")
        } else {
            tv_error?.setText("暂无数据")
            iv_error?.setBackgroundResource(R.mipmap.bg_no_data)
            ll_empty?.setVisibility(View.VISIBLE)
        }
    }
}
