/*
 * Shows one day of a team's attendance as two switchable lists under a shared header: members who
 * signed in, as a linear list of records, and members who have not, as a four-column grid of
 * avatars. onViewCreated may seed the tab and date from the constructor, then initData builds the
 * adapter; freshAdapter inflates a new header through setHeader, and setHeader starts a load
 * through getData. getData posts the date and an optional member filter to two paged endpoints.
 * Their callbacks share the two counts, the page counters, hasMore and the active tab's list. Tab
 * switches, calendar picks and the filter result all reset both page counters before reloading.
 */
package com.telredex.linker.ui.activity_.sign.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.mvp.IViewChild
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.TextViewDrawable
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.task.TaskFootprintActivity
import com.telredex.linker.functional.team.TeamActivity
import com.telredex.linker.functional.team.TeamUtils
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.sign.SignCardActivity
import com.telredex.linker.utils.GridSpaceItemDecoration
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.adapter_.BaseRecyclerAdapter
import com.telredex.linker.utils.dialog.SignAddressDialog_
import com.telredex.linker.utils.gson.SignGroupMenber
import com.telredex.linker.utils.gson.SignPoint
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

/**
 * from "unSignIn" opens on the not-signed tab. With from "signIn" or "unSignIn", a non-empty date
 * must be three dash-separated integers, year first, or toInt throws.
 */
@SuppressLint("SetTextI18n")
class GroupStatisticsFragment (val from: String = "", val date: String = ""): Fragment() ,
    IViewChild {

    /**
     * getTeamList is handed a Message obtained for this fragment, and its answer comes back
     * through handleMessage.
     */
    private val commonPresenterKt = CommonPresenterKt()

    /**
     * 界面控件初始化
     */
    private var mRootView: View? = null

    /**
     * These lazy views resolve against mRootView, so they may only be touched after onCreateView
     * has stored it; an earlier access fails on the !! call.
     */
    private val sr: SmartRefreshLayout by lazy { mRootView!!.findViewById(R.id.sr) }
    private val rv: RecyclerView by lazy { mRootView!!.findViewById(R.id.rv) }
    private val iv_pop: ImageView by lazy { mRootView!!.findViewById(R.id.iv_pop) }
    private val ll_empty: View by lazy { mRootView!!.findViewById(R.id.ll_empty) }
    private val iv_error: ImageView by lazy { mRootView!!.findViewById(R.id.iv_error) }
    private val tv_error: TextView by lazy { mRootView!!.findViewById(R.id.tv_error) }


    /**
     * Header
     */
    internal lateinit var tv_time: TextView
    /**
     * The header fields are rebound on every setHeader call, so they always point into the header
     * attached most recently; touching them before the first setHeader throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var calendarView1: com.haibin.calendarview.CalendarView
    internal lateinit var tv_company: TextView
    internal lateinit var rl_top: RelativeLayout
    private lateinit var tv_shaixuan: TextView
    internal lateinit var tv_task_summary: View

    internal lateinit var rl_left: RelativeLayout
    internal lateinit var rl_right: RelativeLayout
    internal lateinit var tv_left: TextView
    internal lateinit var tv_right_: TextView
    internal lateinit var iv_left: ImageView
    internal lateinit var iv_right: ImageView

    internal lateinit var tv_new: TextView
    internal lateinit var tv_unsign: TextView

    /**
     * 日期
     */
    var year = 2019
    /**
     * month is written straight into request dates, so year 2019, month 11, day 5 becomes
     * "2019-11-05".
     */
    var month = 11
    /**
     * -1 means no day is chosen yet; setHeader then takes year, month and day from the calendar's
     * current date before the first load.
     */
    var day = -1

    /**
     * pageNo pages the not-signed list and pageNoNew the signed list; each holds the page to
     * request next.
     */
    var pageNo = 1
    var pageNoNew = 1

    /**
     * 是否还有更多
     */
    var hasMore = false

    /**
     * 日历标记数据
     */
    private var map: MutableMap<String, Calendar>? = null

    /**
     * The layout is inflated with no parent, and the root is kept so the lazy view lookups above
     * can find their views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val commonView = inflater.inflate(R.layout.fragment_sign_testcard, null)
        mRootView = commonView
        return commonView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing newlySign before initData makes freshAdapter build the grid for the not-signed
        // tab.
        if(from == "unSignIn") {
            newlySign = false
        }
        if(from == "unSignIn" || from  == "signIn"){
            // Each part goes through toInt, so a zero-padded "05" gives 5.
            if(date.isNotEmpty()){
                val split = date.split("-")
                year = split[0].toInt()
                month = split[1].toInt()
                day = split[2].toInt()
            }
        }

        // initData runs after tab and date are settled, because the header it builds reads them to
        // pick the adapter and the first request date.
        initData()
    }

    /*
     * 设置数据
     */
    private fun initData() {
        // Only load-more is offered; reloading page one happens through tab switches, calendar
        // picks and the filter.
        sr.setEnableRefresh(false)
        // Asks for the active tab's next page using the stored date. finishLoadMore is called at
        // once rather than when the response arrives.
        sr.setOnLoadMoreListener{
            if(hasMore){
                getData("$year-${String.format("%02d", month)}-${String.format("%02d", day)}")
            }else{
                UIUtils.showToast(resources.getString(R.string.no_more_data))
            }
            sr.finishLoadMore()
        }

        // The pop-up icon is hidden for the whole life of this screen.
        iv_pop.visibility = View.GONE

        // Builds the adapter and header, and setHeader issues the first load because freshAdapter
        // sets flag.
        freshAdapter()

        // The team list is fetched only while the shared member list is empty, since getData
        // compares the selection against that list's size.
        if(GlobalVar.allMember.isEmpty())
        getTeamListNew()

    }


    /**
     * The userIdJson filter is sent only when the selection size differs from the shared member
     * count. With 12 of 12 members selected, it is left out and the request is unfiltered.
     */
    private fun getData(startTime: String) {
        val params = HashMap<String, String>()
        params["startTime"] = startTime

        if (selectedUserIdList.size != GlobalVar.allMember.size) {
            params["userIdJson"] = "[" + selectedUserIdJson + "]"
        }

        LogUtils.eMap(params)

        // Both counters at 1 marks a fresh load (new date, filter or tab), so both endpoints are
        // asked in order to refresh both header counts. Otherwise only the active tab's next page
        // is requested.
        if(pageNoNew == 1 && pageNo == 1){
            getNew(params)
            getUn(params)
        }else{
            if(newlySign)
                getNew(params)
            else
                getUn(params)
        }
    }

    /**
     * The last count from each endpoint is kept so that either callback can redraw both header
     * numbers.
     */
    var unSignNo = 0
    var newlySignNo = 0

    /**
     * Loads one page of members who have not signed in and folds it into unSignList. hasMore is
     * derived here only while this tab is active, so a background response does not change paging
     * of the visible tab.
     */
    private fun getUn(params: HashMap<String, String>) {

        params["pageNo"] = "$pageNo"

        val life = RxHttp.postForm(AppConst.BASE_URL + "api/punch/getNoSignInTeamList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(params).asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this@GroupStatisticsFragment))

        // Results arrive on the main thread and the subscription is bound to this fragment's
        // lifecycle through RxLife.
        life.subscribe({ json ->
            val signGroupMenber = Gson().fromJson(json, SignGroupMenber::class.java)

            if (null != signGroupMenber){
                val data = signGroupMenber.data

                if (null != data) {
                    val count = data.count
                    pageNo = data.pageNo
                    unSignNo = count

                    if (!newlySign)
                        // Example: page 1 of size 20 with count 45 gives 20 < 45, so hasMore is
                        // true; on page 3, 60 < 45 is false.
                        hasMore = pageNo * data.pageSize < count

                    // A first page clears earlier rows so a reload replaces the list instead of
                    // appending to it.
                    if (pageNo == 1) unSignList.clear()
                    // The counter advances only while hasMore is true, so the next load-more asks
                    // for the following page.
                    if (hasMore) pageNo += 1
                    tv_new.text = newlySignNo.toString()
                    tv_unsign.text = count.toString()

                    if (data.list != null) {
                        unSignList.addAll(data.list)
                    } else {
                        // A null page list swaps in a fresh empty list, dropping rows gathered so
                        // far for this tab.
                        unSignList = ArrayList()
                    }
                    // The adapter is given the whole accumulated list, not only the new page.
                    adapter_?.addDatas(unSignList)
                    // The empty view follows this count only while the not-signed tab is shown.
                    if(!newlySign)
                        if (count == 0) {
                            setEmptyIU("")
                        } else {
                            ll_empty.visibility = View.GONE
                        }
                }
            }

        }, OnError {
            // Any failure goes to setEmptyIU, which clears whichever tab is active and shows the
            // error or no-data view.
            setEmptyIU(it.errorMsg)
        })
    }

    /**
     * Loads one page of sign-in records into newlyList, mirroring getUn with pageNoNew, and
     * derives hasMore only while the signed tab is active.
     */
    private fun getNew(params: HashMap<String, String>) {
        params["pageNo"] = "$pageNoNew"

        val life = RxHttp.postForm(AppConst.BASE_URL + "api/punch/getPunchTeamList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(params).asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this@GroupStatisticsFragment))

        life.subscribe({ json ->
            val signGroupMenber = Gson().fromJson(json, SignGroupMenber::class.java)
            if (null != signGroupMenber) {
                val data = signGroupMenber.data
                if (null != data) {
                    val count = data.count
                    pageNoNew = data.pageNo
                    newlySignNo = count

                    // Both numbers are redrawn because the other endpoint's count may already have
                    // changed.
                    tv_new.text = newlySignNo.toString()
                    tv_unsign.text = unSignNo.toString()

                    if (newlySign)
                        hasMore = pageNoNew * data.pageSize < count

                    if (pageNoNew == 1) newlyList.clear()
                    if (hasMore) pageNoNew += 1
                    if (data.list != null) {
                        newlyList.addAll(data.list)
                    } else {
                        newlyList = ArrayList()
                    }

                    // The signed adapter receives the full accumulated list.
                    adapter?.addDatas(newlyList)

                     if(newlySign)
                        if (count == 0) {
                            setEmptyIU("")
                        } else {
                            ll_empty.visibility = View.GONE
                        }
                }
            }

        }, OnError {
            setEmptyIU(it.errorMsg)
        })
    }

    /**
     * Each resume logs an analytics event, then re-applies the current tab. That rebuilds adapter
     * and header and reloads page one for the stored date.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(context, "attendance_team")
        changeLeft(newlySign)
    }

    /**
     * A TeamBean cached in MMKV under the user's id plus "teamBean" is handled at once; without it
     * the presenter fetches the list and handleMessage picks up the answer.
     */
    private fun getTeamListNew() {
        val mmkv = MMKV.defaultMMKV()
        val decodeParcelable =
            mmkv.decodeParcelable(AppConst.USER.id + "teamBean", TeamBean::class.java)

        if (decodeParcelable != null)
            handleTeamDataAndRequestDataAndUpdateUI(decodeParcelable)
        else {
            val message = Message.obtain(this)
            commonPresenterKt.getTeamList(message)
        }
    }


    /**
     * Member ids picked in TeamActivity; an empty list means no explicit selection.
     */
    private val selectedUserIdList = ArrayList<String>()

    /**
     * The selection as built by TeamUtils; getData wraps it in square brackets before sending it.
     */
    private var selectedUserIdJson = ""

    /**
     * Clears the shared member list before handing the team's child list to
     * TeamUtils.teamListAnalysis, then refreshes the filter string and the badge count.
     */
    private fun handleTeamDataAndRequestDataAndUpdateUI(teamBean: TeamBean) {
        GlobalVar.allMember.clear()
        TeamUtils.teamListAnalysis(teamBean.childList)

        selectedUserIdJson = TeamUtils.getSelectedIdListStr(selectedUserIdList)

        // The badge stays blank when nothing is selected and otherwise shows how many members are
        // picked.
        if (selectedUserIdList.size == 0) {
            tv_shaixuan.text = ""
        } else {
            tv_shaixuan.text = "${selectedUserIdList.size}"
        }
    }

    /**
     * Request code 502 pairs with the filter click in setHeader. A missing or empty result list is
     * ignored, so the previous filter stays in force.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (502 == requestCode && data != null) {
                val selectedIdList = data.getStringArrayListExtra("userIdList")
                if (selectedIdList != null && selectedIdList.size > 0) {
                    selectedUserIdList.clear()
                    selectedUserIdList.addAll(selectedIdList)

                    selectedUserIdJson = TeamUtils.getSelectedIdListStr(selectedUserIdList)

                    tv_shaixuan.text = "${selectedUserIdList.size}"
                    // The new filter starts both lists from the first page, so getData fires both
                    // requests.
                    pageNo = 1
                    pageNoNew = 1
                    getData("$year-${String.format("%02d", month)}-${String.format("%02d", day)}")
                }
            }
        }
    }

    /**
     * Sets flag so that the header built here triggers a load. The signed tab gets a linear list
     * and the not-signed tab a four-column grid; each path creates its own adapter and header.
     */
    private fun freshAdapter() {
        flag = true
        if(newlySign){
            val layoutManager = LinearLayoutManager(activity)
            rv.layoutManager = layoutManager
            adapter = context?.let { MyAdapter(it) }
            adapter?.addDatas(newlyList)

            setHeader(rv)
            rv.adapter = adapter
            // Only the signed path sets the empty view here; on the not-signed path it waits for
            // getUn's response.
            if(newlyList.isNotEmpty()){
                ll_empty.visibility = View.GONE
            }else{
                setEmptyIU("")
            }
        }else{
            val layoutManager = GridLayoutManager(activity,4)
            rv.layoutManager = layoutManager
            rv.addItemDecoration(GridSpaceItemDecoration(4, 0, 0, false))
            adapter_ = context?.let { MyAdapter_(it) }
            adapter_?.addDatas(unSignList)
            setHeader(rv)
            rv.adapter = adapter_
        }

    }

    /**
     * Rows gathered page by page for each tab; the tabs keep separate lists so switching does not
     * mix records and members.
     */
    private var newlyList = ArrayList<SignGroupMenber.Data.Menber>()
    private var unSignList = ArrayList<SignGroupMenber.Data.Menber>()

    /**
     * A new header is inflated on each call and attached to the adapter for the current tab, which
     * freshAdapter creates just before.
     */
    private fun setHeader(mRecyclerView: RecyclerView) {
        val mHeaderView: View = LayoutInflater.from(context).inflate(R.layout.fragment_sign_testcard_group_header, mRecyclerView, false)

        if(newlySign)
            adapter!!.setHeaderView(mHeaderView)
        else
            adapter_!!.setHeaderView(mHeaderView)

        tv_time = mHeaderView.findViewById(R.id.tv_time)
        calendarView1 = mHeaderView.findViewById(R.id.calendarView)
        // Jumps the calendar only when a date was given; otherwise it keeps its current day.
        if(day != -1){
            calendarView1.scrollToCalendar(year, month, day)
        }
        tv_company = mHeaderView.findViewById(R.id.tv_company)
        rl_top = mHeaderView.findViewById(R.id.rl_top)
        rl_top.visibility = View.GONE
        tv_shaixuan = mHeaderView.findViewById(R.id.tv_shuaixuan)
        tv_task_summary = mHeaderView.findViewById(R.id.tv_task_summary) as View

        rl_left = mHeaderView.findViewById(R.id.rl_left)
        rl_right = mHeaderView.findViewById(R.id.rl_right)
        tv_left = mHeaderView.findViewById(R.id.tv_left)
        tv_right_ = mHeaderView.findViewById(R.id.tv_right_)
        iv_left = mHeaderView.findViewById(R.id.iv_left)
        iv_right = mHeaderView.findViewById(R.id.iv_right)

        tv_new = mHeaderView.findViewById(R.id.tv_new)
        tv_unsign = mHeaderView.findViewById(R.id.tv_unsign)
        tv_new.text = newlySignNo.toString()
        tv_unsign.text = unSignNo.toString()
        // Shows the year and month of the calendar's selected day.
        tv_time.text = "${calendarView1.selectedCalendar.year}年${calendarView1.selectedCalendar.month}月"


        if (selectedUserIdList.size > 0) {
            tv_shaixuan.text = "${selectedUserIdList.size}"
        } else {
            tv_shaixuan.text = ""
        }

        // Opens the member picker with the current selection; the choice returns through
        // onActivityResult under code 502.
        tv_shaixuan.setOnClickListener {
            val intent = Intent(activity, TeamActivity::class.java)
            intent.putStringArrayListExtra("userIdList", selectedUserIdList)
            startActivityForResult(intent, 502)
        }

        // Left switches to the signed tab and right to the not-signed tab; each switch rebuilds
        // and reloads.
        rl_left.setOnClickListener{
            changeLeft(true)
        }

        rl_right.setOnClickListener{
            changeLeft(false)
        }

        // Passes the date in the same zero-padded year-month-day form the constructor parses.
        tv_task_summary.setOnClickListener{
            MyHelper.startMainActivity(
                this.activity!!,
                Intent().putExtra("from", "GroupStatisticsFragment")
                    .putExtra("date", String.format("%d-%02d-%02d", this.year, this.month, this.day))
            )
        }
        // A picked day resets both counters, stores the new date and reloads both lists.
        calendarView1.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                pageNo = 1
                pageNoNew = 1
                // Reads the calendar's own selection, so it does not depend on the fields being
                // updated below.
                tv_time.text = "${calendarView1.selectedCalendar.year}年${calendarView1.selectedCalendar.month}月"
                year = calendar.year
                month = calendar.month
                day = calendar.day
                getData("$year-${String.format("%02d", month)}-${String.format("%02d", day)}")
            }
        })

        // flag makes exactly one load per header build, and a missing day is first filled from
        // today's calendar date.
        if(flag){
            flag = false
            if (day == -1) {
                day = calendarView1.getCurDay();
                month = calendarView1.getCurMonth();
                year = calendarView1.getCurYear();
            }
            getData("$year-${String.format("%02d", month)}-${String.format("%02d", day)}")
        }
    }

    /**
     * Switches tabs: freshAdapter runs first so the lateinit header views are rebound to the new
     * header before they are recolored. That rebuild also reloads page one.
     */
    private fun changeLeft(newly: Boolean){
        newlySign = newly
        pageNo = 1
        pageNoNew = 1
        freshAdapter()
        if(newly){
            iv_left.visibility = View.VISIBLE
            iv_right.visibility = View.GONE
            tv_left.setTextColor(Color.parseColor("#ff2290ff"))
            tv_new.setTextColor(Color.parseColor("#ff2290ff"))
            tv_right_.setTextColor(Color.parseColor("#ff555555"))
            tv_unsign.setTextColor(Color.parseColor("#ff000000"))
        }else{
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "attendance_sign in_not")
            iv_left.visibility = View.GONE
            iv_right.visibility = View.VISIBLE
            tv_right_.setTextColor(Color.parseColor("#ff2290ff"))
            tv_unsign.setTextColor(Color.parseColor("#ff2290ff"))
            tv_left.setTextColor(Color.parseColor("#ff555555"))
            tv_new.setTextColor(Color.parseColor("#ff000000"))
        }

    }
    /**
     * Recolors the tab labels only, without rebuilding the list, reloading or logging an event.
     */
    private fun changeLeft_(newly: Boolean){
        if(newly){
            iv_left.visibility = View.VISIBLE
            iv_right.visibility = View.GONE
            tv_left.setTextColor(Color.parseColor("#ff2290ff"))
            tv_new.setTextColor(Color.parseColor("#ff2290ff"))
            tv_right_.setTextColor(Color.parseColor("#ff555555"))
            tv_unsign.setTextColor(Color.parseColor("#ff000000"))
        }else{
            iv_left.visibility = View.GONE
            iv_right.visibility = View.VISIBLE
            tv_right_.setTextColor(Color.parseColor("#ff2290ff"))
            tv_unsign.setTextColor(Color.parseColor("#ff2290ff"))
            tv_left.setTextColor(Color.parseColor("#ff555555"))
            tv_new.setTextColor(Color.parseColor("#ff000000"))
        }
    }

    /**
     * 获取计划和打点的日子
     */
    private fun getTaskPoints(startTime: String) {
        // Asks for the marked days of a month; startTime is a year-month and "-01" is appended.
        // The day numbers reach getDayByYeahMonth only when meta.success holds and the list is
        // non-empty.
        OkHttpUtils_.getInstance(context)
            .doGet("api/punch/getPunchDayByYearMoth", "startTime=$startTime-01", true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(result: String) {
                        val signPoint = Gson().fromJson(result, SignPoint::class.java)

                        if (signPoint != null) {
                            if (signPoint.meta.success) {
                                val data = signPoint.data

                                val dayAllMoth = data.dayAllMoth

                                val dayByYearMothList = ArrayList<String>()

                                if (dayAllMoth == null) return
                                val length = dayAllMoth.size
                                if (length != 0) {
                                    for (i in 0 until length) {
                                        dayByYearMothList.add(dayAllMoth[i].toString())
                                    }

                                    getDayByYeahMonth(dayByYearMothList)
                                }
                            }
                        }
                    }

                    override fun failure(msg: String?) {}
                })
    }

    /**
     * Builds a fresh scheme map from day strings, each parsed with toInt, and keys every entry by
     * its Calendar's toString. Marks use the fragment's current year and month fields.
     */
    private fun getDayByYeahMonth(dayByYearMothList: List<String>) {
        map = HashMap()

        val size = dayByYearMothList.size
        for (i in 0 until size) {
            val scheme = dayByYearMothList[i].toInt()
            map!![getSchemeCalendar(
                year, month, scheme, resources.getColor(R.color.defult_color), "假"
            ).toString()] = getSchemeCalendar(
                year, month, scheme, resources.getColor(R.color.defult_color), "假"
            )
        }
        calendarView1.setSchemeDate(map)
    }

    /**
     * Builds a bare Calendar carrying a scheme color and label for the calendar view's day marks.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text

        return calendar
    }

    /**
     * Resets the shared isSignShaiXuanSure flag when this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppConst.isSignShaiXuanSure = false
    }

    /**
     * Only messages with what 213 are handled, and their obj is cast to TeamBean.
     */
    override fun handleMessage(msg: Message) {
        if (msg.what == 213) {
            val teamBean = msg.obj as TeamBean
            handleTeamDataAndRequestDataAndUpdateUI(teamBean)
        }
    }

    /**
     * 显示空数据或网络错误界面，并清空当前列表
     */
    private fun setEmptyIU(msg: String) {
        // Resetting the active tab's counter makes the next load start from page one.
        // isNetErrorTip decides between the network-error and no-data texts and images.
        ll_empty.visibility = View.VISIBLE
        if (newlySign) {
            newlyList.clear()
            pageNoNew = 1
            adapter?.addDatas(newlyList)
        } else {
            unSignList.clear()
            pageNo = 1
            adapter_?.addDatas(unSignList)
        }
        if (LinkerApplication.getInstance().isNetErrorTip(msg)) {
            tv_error.text = "网络错误"
            iv_error.setBackgroundResource(R.mipmap.bg_net_error)
        }else{
            tv_error.text = "暂无数据"
            iv_error.setBackgroundResource(R.mipmap.bg_no_data)
        }
    }

    /**
     * True means the next setHeader call should load data; setHeader clears it once the load is
     * issued.
     */
    var flag = true
    var adapter : MyAdapter? = null
    var adapter_ : MyAdapter_? = null

    /**
     * True shows the signed tab and false the not-signed tab; it steers the adapter, paging and
     * empty view.
     */
    var newlySign = true
    var name = ""
    var size = 1
    /**
     * Lists sign-in records, each with initials, time, place and an optional footprint link.
     */
    inner class MyAdapter(private val mContext: Context) :
        BaseRecyclerAdapter<SignGroupMenber.Data.Menber>() {

        override fun onCreate(parent: ViewGroup, viewType: Int): ListViewHolder {
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.rv_sign_group_new, parent, false)
            return ListViewHolder(itemView)
        }

        override fun onBind(holder: RecyclerView.ViewHolder, pos: Int, data: SignGroupMenber.Data.Menber) {
            if(holder is ListViewHolder){
                val name = data.userName;
                if(name != null){
                    holder.tv_name.text = name
                    // Initials are the last two characters, so a three-character name shows its
                    // second and third.
                    if(name.length <= 2){
                        holder.tv_big_name.text = name
                    }else{
                        holder.tv_big_name.text = name.substring(name.length - 2)
                    }
                }else{
                    holder.tv_name.text = ""
                    holder.tv_big_name.text = ""
                }

                // Takes characters 11 to 15 of createDate, which is the hour and minute when it is
                // laid out as yyyy-MM-dd HH:mm; a shorter string throws.
                holder.tv_count.text = data.createDate.substring(11,16) +"  已签到" + data.todaySignNum + "次"
                // With an org name the place is shown on two lines; without one the address moves
                // up into the first.
                if(data.orgName != null && data.orgName.isNotEmpty()){
                    holder.tv_orgname.text = data.orgName
                    holder.tv_address.text = data.address
                }else{
                    holder.tv_orgname.text = data.address
                    holder.tv_address.text = ""
                }

                // The detail screen gets the fragment's stored date, not the record's own date.
                holder.tv_big_name.setOnClickListener{
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "attendance_sign in_not_view_someone", "签到")
                    val intent = Intent(context,SignCardActivity::class.java)
                    intent.putExtra("title", name)
                    intent.putExtra("id", data.userId)
                    intent.putExtra("year",year)
                    intent.putExtra("month", month)
                    intent.putExtra("day", day)
                    startActivity(intent)
                }

                // Footprint is offered only when trajectoryFlag is not 0.
                if(data.trajectoryFlag == 0 ){
                    holder.tv_footprint.visibility = View.GONE
                }else{
                    holder.tv_footprint.visibility = View.VISIBLE
                }
                // The footprint date is the first ten characters of createDate.
                holder.tv_footprint.setOnClickListener{
                    startActivity(
                        Intent(this@GroupStatisticsFragment.activity, TaskFootprintActivity::class.java)
                            .putExtra("userId", data.userId).putExtra("userName", data.userName)
                            .putExtra("date", data.createDate.substring(0, 10))
                    )
                }

                // Shows a dialog for the row at pos in newlyList, labelled with the org name when
                // present, otherwise with the address; tapping its image closes it.
                holder.tv_orgname.setOnClickListener {
                    val dataList = ArrayList<SignGroupMenber.Data.Menber>()
                    dataList.add(newlyList[pos])
                    var signAddressDialog : SignAddressDialog_? = null
                    context?.let {
                        signAddressDialog = SignAddressDialog_(it, R.style.new_circle_progress, dataList)
                    }
                    signAddressDialog!!.show()
                    if(dataList[0].orgName != null){
                        signAddressDialog?.setText("当前终端:   " + dataList[0].orgName)
                    }else{
                        signAddressDialog?.setText("当前终端:   " + dataList[0].address)
                    }
                    signAddressDialog?.setImageOnclickListener {
                        signAddressDialog?.dismiss()
                    }
                }
            }
        }

        /**
         * Holds the views of one sign-in row.
         */
        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tv_big_name: TextView = view.findViewById(R.id.tv_big_name)
            val tv_name: TextView  = view.findViewById(R.id.tv_name)
            val tv_count: TextView = view.findViewById(R.id.tv_count)
            val tv_address: TextView = view.findViewById(R.id.tv_address)
            val tv_footprint: TextView = view.findViewById(R.id.tv_footprint)
            val tv_orgname: TextViewDrawable = view.findViewById(R.id.tv_orgname)
        }
    }

    /**
     * Circle crop shared by every avatar load in the not-signed grid.
     */
    var options = RequestOptions().transform(CircleCrop()) as RequestOptions

    /**
     * Shows not-signed members in the grid: avatar when a URL exists, otherwise initials only.
     */
    inner class MyAdapter_(private val mContext: Context) :
        BaseRecyclerAdapter<SignGroupMenber.Data.Menber>() {

        override fun onCreate(parent: ViewGroup, viewType: Int): ListViewHolder {
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.rv_sign_group_unsign, parent, false)
            return ListViewHolder(itemView)
        }

        override fun onBind(holder: RecyclerView.ViewHolder, pos: Int, data: SignGroupMenber.Data.Menber) {
            if(holder is ListViewHolder){
                val name = data.userName;
                holder.tv_name.text = name
                // A null avatar URL hides the image so only the initials remain.
                if(data.avatarUrl != null){
                    holder.iv.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(data.avatarUrl)
                        .apply(options)
                        .into(holder.iv)
                }else{
                    holder.iv.visibility = View.GONE
                }

                // A row without a name leaves the initials circle blank.
                if(name == null){
                    holder.tv_big_name.text = ""
                }else if(name.length <= 2){
                    holder.tv_big_name.text = name
                }else{
                    holder.tv_big_name.text = name.substring(name.length - 2)
                }

                // Opens the same detail screen as the signed list, with a different analytics
                // label.
                holder.tv_big_name.setOnClickListener{
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "attendance_sign in_not_view_someone", "未签到")
                    val intent = Intent(context, SignCardActivity::class.java)
                    intent.putExtra("title", name)
                    intent.putExtra("id", data.userId)
                    intent.putExtra("year",year)
                    intent.putExtra("month", month)
                    intent.putExtra("day", day)
                    startActivity(intent)
                }
            }
        }

        /**
         * Holds the views of one grid cell.
         */
        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tv_big_name: TextView = view.findViewById(R.id.tv_big_name)
            val tv_name: TextView  = view.findViewById(R.id.tv_name)
            val iv: ImageView = view.findViewById(R.id.iv)
        }
    }
}
