/*
 * Shows one user's tasks for a chosen date on the home screen, along with a grid of common menu
 * entries, a scrolling notice strip, a target banner and a draggable float that counts time since
 * sign-in. Task, notice and target data load through Main2Presenter, which answers later through
 * handleMessage with a code in message.what. Menus and unread counts come from RxHttp calls run in
 * the fragment's own MainScope coroutines. refreshData is the central reset: it goes back to page
 * 1, stops the stay timer, restarts the float visibility loop and requests the list, and it runs
 * after every date change, pull refresh, sign-in, sign-out and deletion. Fields such as pageNo,
 * itemTask, paramQC and fxsSignMap carry context from a click to the presenter or activity reply
 * that arrives afterwards.
 */
package com.telredex.linker.functional.new_edition.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.FragmentPersonTaskBinding
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.dialog.CalenderBottomDialog
import com.telredex.linker.functional.main.FeedbackActivity
import com.telredex.linker.functional.main.UncheckCallListActivity
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter
import com.telredex.linker.functional.main.bean.CallUnCheckBean
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.functional.new_edition.EditMenuActivity
import com.telredex.linker.functional.new_edition.HomeMenuAdapter
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.functional.utils.TimeUtils
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.map.MapDialogActivity
import com.telredex.linker.map.MyAddressDialog
import com.telredex.linker.myInterface.OnConfirmListener
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity.SelectAddressActivity2
import com.telredex.linker.ui.activity.ShowAcademicActivity
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity
import com.telredex.linker.ui.activity.ShowAcademic_prepareActivity
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.main.gson.ScrollNoticeBean
import com.telredex.linker.ui.activity_.main.home.OtcSignActivity
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignBean
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.NoticeJumpUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.OrgSignTimeBean
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.bean.WorkItem
import com.telredex.linker.utils.dialog.ShowCodeDialog
import com.telredex.linker.utils.utils.ImageUtils
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import rxhttp.RxHttp
import rxhttp.async
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.cahce.CacheMode

/**
 * Delegating CoroutineScope to MainScope() means every bare launch here runs on the main
 * dispatcher under one supervisor job, which onDestroy ends with cancel().
 */
class PersonTaskFragment : BaseFragment<FragmentPersonTaskBinding, Main2Presenter>(), IView,
    CoroutineScope by MainScope() {
    /**
     * Task whose child view was clicked last; the -125 error branch reads it to pick a dialog and
     * to resend the sign-out with its orgType.
     */
    private var itemTask: Task? = null
    private lateinit var homeTaskAdapter: HomeTaskAdapter
    lateinit var homeMenuAdapter: HomeMenuAdapter
    /**
     * Header inflated once in initAdapter; reply 128 fills its text views, and it is attached to
     * the task list only while unchecked call tasks exist.
     */
    private var headerView: View? = null
    private var tvOrgName: TextView? = null
    private var tvTaskTime: TextView? = null
    private var tvObj: TextView? = null
    private var shuXian: View? = null
    private var tvWaitNum: TextView? = null
    private var firstRequestUnread = true

    /**
     * Seconds since sign-in of the tracked task, -1 when there is none; showHideFloat shows the
     * float only while this is above 0, and refreshData resets it to 0.
     */
    private var forwardTimingCount = 0L
    /**
     * Subscription of the per-second stay timer; it is disposed before every restart, so only one
     * interval updates the float text at a time.
     */
    private var forwardTimingDispose: Disposable? = null
    /**
     * Job of the loop started in openWhileFloatIsShow; cancelled before each restart and in
     * onDestroy.
     */
    private var whileFloatScope: kotlinx.coroutines.Job? = null

    /**
     * 1-based page to request; onLoadMore raises it before asking, reply 117 overwrites it with
     * the page the server returned, and reply -117 steps it back down when above 1.
     */
    private var pageNo = 1
    private var pageSize = 20
    /**
     * Placeholder values only until settingTodayDate fills in today; currentYear decides whether
     * the calendar label includes the year.
     */
    private var whichYear: Int = 2020
    private var currentYear: Int = 2020
    private var whichMonth = 1
    private var whichDay = 1
    /**
     * Set by reply 117 as pageSize * pageNo < count: with 20 per page and 35 tasks, page 1 gives
     * 20 < 35 (more to load) and page 2 gives 40 < 35 (none left).
     */
    private var hasMore = false
    /**
     * Checked by the float loop after each tick; the loop ends when it is false.
     */
    private var whileFloatSwitch = false
    /**
     * Attempt counter for initData's wait for a location fix; it is a field, so it is not reset
     * between calls.
     */
    private var time = 0
    /**
     * Sign-in parameters held while SelectAddressActivity2 is open for an "individual" task;
     * onActivityResult 1002 adds the chosen place and sends them.
     */
    private var fxsSignMap: MutableMap<String, Any>? = null

    //Dialog
    private var editPhonePopupView: ConfirmPopupView? = null
    /**
     * Sign-out parameters built on a status "8" click; the -125 retry dialogs send the same map
     * again.
     */
    private var paramQC: MutableMap<String, Any>? = null
    /**
     * Input field of the current phone dialog; onActivityResult 2000 writes the number picked from
     * the address book into it.
     */
    private var etPhoneInput: EditText? = null
    /**
     * Task chosen by gainStayDuration for the float; a tap on the float opens it.
     */
    private var forwardTimingTaskBean: Task? = null
    //多个滚动消息
    private val noticeList: MutableList<ScrollNoticeBean> = ArrayList()
    /**
     * Titles of noticeList in the same order, so a click position from tvNotice indexes straight
     * into noticeList.
     */
    private val textNoticeList = ArrayList<String>()
    private var showTargetView = false
    /**
     * userType from reply 121, forwarded to OtcSignActivity when the target banner is clicked.
     */
    private var userTypeTarget = 1

    /**
     * Order matters: the date must be set before any request reads whichYear/whichMonth/whichDay,
     * and both adapters must exist before initData and gainHomeApps reach code that touches them.
     */
    override fun initAny() {
        LogJ.w("PersonTaskFragment create")
        settingTodayDate()
        vb.tvNotice.setAnimTime(500)
        vb.tvNotice.setTextStillTime(3000)
        initListener()
        initAdapter()
        initData()
        gainHomeApps()
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; the picked date also goes to the shared
     * AppConst.CHECK_* values so other screens see the same day.
     */
    private fun settingTodayDate() {
        val instance = Calendar.getInstance()
        currentYear = instance[Calendar.YEAR]
        whichYear = currentYear
        whichMonth = instance[Calendar.MONTH] + 1
        whichDay = instance[Calendar.DATE]
        AppConst.CHECK_DATE = "${whichYear}年$whichMonth" + "月" + whichDay + "日"
        AppConst.CHECK_YEAR = whichYear
        AppConst.CHECK_MONTH = whichMonth
        AppConst.CHECK_DATA = whichDay
        // Label shows month and day only, zero padded: month 3, day 5 gives "03-05".
        vb.tvCalender.text = String.format("%02d-%02d", whichMonth, whichDay)
    }

    private fun initListener() {
        // Computed once, when the listener is set: screen height minus float height minus a 500 px
        // margin; drags are clamped to the range 0..maxY.
        val maxY: Float = (resources.displayMetrics.heightPixels - vb.viewFloat.height - 500).toFloat()
        // startX keeps the rawY of the press, used later to tell a tap from a drag; initialX keeps
        // view.y - rawY so the float stays under the same point of the finger while moving.
        var startX = 0F
        var initialX = 0F
        var startTime: Long = 0
        vb.viewFloat.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawY
                    startTime = System.currentTimeMillis()
                    initialX = view.y - event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {

                    // 根据手指移动，更新View的位置，注意这里是Y位
                    var newY = event.rawY + initialX

                    // 确保View不会移动到屏幕外面
                    newY = newY.coerceIn(0F, maxY)

                    // 更新View的位置
                    view.y = newY
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // A release within 500 ms that moved less than 3 px vertically counts as a tap
                    // and opens the tracked task; every handled action returns true, so the touch
                    // is consumed here.
                    if (System.currentTimeMillis() - startTime <= 500 && abs(startX - event.rawY) < 3) {
                        val bean = forwardTimingTaskBean
                        if (bean != null)
                            itemOpera(bean, false, 0)
                    }
                    true
                }
                else -> false
            }
        }
        vb.tvTitleCommonPower.setOnClickListener {

        }
        vb.ivMenu.setOnClickListener {
            // allAppsSections is filled by gainHomeApps; until it has entries a toast asks the
            // user to wait. The REQUEST_CODE_EDIT_MENU result reloads the common menu.
            if (allAppsSections.size > 0) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "start_all_menu")
                startActivityForResult(Intent(activity, EditMenuActivity::class.java)
                    .putExtra("allAppsSections", allAppsSections as java.io.Serializable)
                    .putExtra("commonAppsList", homeMenuAdapter.data as java.io.Serializable),
                    AppConst.REQUEST_CODE_EDIT_MENU
                )
            } else {
                UIUtils.showToast("请稍等片刻，正在请求菜单")
            }
        }
        vb.tvCalender.setOnClickListener {
            activity?.run {
                // Dialog is kept on dismiss; the callback stores the picked date, drops the year
                // from the label when it equals currentYear (otherwise the %d-%02d-%02d form is
                // used) and reloads from page 1.
                XPopup.Builder(this).isDestroyOnDismiss(false)
                    .moveUpToKeyboard(false)
                    .asCustom(
                        CalenderBottomDialog(
                            this,
                            whichYear,
                            whichMonth,
                            whichDay,
                            true
                        ) { year: Int, month: Int, day: Int ->
                            whichYear = year
                            whichMonth = month
                            whichDay = day
                            vb.tvCalender.text = if (whichYear == currentYear)
                                String.format("%02d-%02d", whichMonth, whichDay)
                            else
                                String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
                            refreshData()
                        }
                    )
                    .show()
            }
        }
        // Pull refresh reloads both menus, uploads call records through the presenter, sets
        // MainActivityNew2.viewCurtainHide (which showHideFloat requires) and reloads the list.
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                gainHomeApps()
                saveCallByCallRecord()
                MainActivityNew2.viewCurtainHide = true
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is raised before the request; if the page fails, reply -117 lowers it
                // again.
                if (hasMore) {
                    pageNo++
                    getTaskList()
                } else {
                    UIUtils.showToast("已经到达底部")
                    refreshLayout.finishLoadMore()
                }
            }
        })
        // userTypeTarget holds the value from the last 121 reply, or its starting value 1.
        vb.llTarget.setOnClickListener {
            val intent = Intent(activity, OtcSignActivity::class.java)
            intent.putExtra("userType", userTypeTarget)
            startActivity(intent)
        }
        // The size check covers positions left over from an older list after reply 120 refills
        // noticeList; the clicked notice is turned into a Task for NoticeJumpUtils.
        vb.tvNotice.setOnItemClickListener { position: Int ->
            if (noticeList.size > position && activity != null) {
                MobclickAgent.onEvent(
                    LinkerApplication.getInstance(),
                    "home_scroll_im",
                    "点击滚动消息"
                )
                val bean = noticeList[position]
                val notificationType = bean.notificationType
                val task = Task()
                task.contentUrl = bean.contentUrl
                // activityId is set to bean.id and then to bean.activityId two lines below, so
                // bean.activityId is what reaches jumpPage.
                task.activityId = bean.id
                task.title = bean.title
                task.id = bean.id
                task.activityId = bean.activityId
                NoticeJumpUtils.jumpPage(
                    requireActivity(),
                    notificationType,
                    task,
                    "首页公告"
                )
            }
        }
        // Posts appNoticeStatus 0 and hides the strip only when the call succeeds; the empty
        // OnError ignores failures, and RxLife ties the subscription to this fragment's lifecycle.
        vb.ivCloseNotice.setOnClickListener { v: View? ->
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "home_scroll_im",
                "关闭滚动消息"
            )
            RxHttp.postForm(AppConst.BASE_URL + "api/notice/updateAppNotice")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("appNoticeStatus", 0)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({ s: String ->
                    vb.llNotice.visibility = View.GONE
                    vb.tvNotice.stopAutoScroll()
                }, OnError { })
        }
    }

    /**
     * Flat section list for the edit-menu screen: MySection(true, name) entries are headers,
     * MySection(false, item) entries are the items under them.
     */
    private val allAppsSections: MutableList<MySection> = ArrayList()

    /**
     * Runs the request on an IO thread and reads the per-user cache when the network fails;
     * tryAwait yields null on failure, which leaves the old sections. getUserCommonMenu is called
     * right after the launch, so both requests run side by side.
     */
    private fun gainHomeApps() {
        launch(Dispatchers.IO) {
            firstRequestUnread = false
            val homeAppMsg = RxHttp.get(AppConst.BASE_URL + "api/menu/getMenuList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("menuFlage", "4")
                .setCacheKey("getMenuList" + AppConst.USER.id)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .toParser(ResponseParser<List<WorkItem>>(typeOf<List<WorkItem>>().javaType))
                .tryAwait()
            if (homeAppMsg != null) {
                allAppsSections.clear()
                // Top-level entries with href "task" give one header each followed by their
                // children; "work" entries go one level deeper, with a header for each child and
                // that child's children as items.
                val workTaskMenu = homeAppMsg.filter { it.href == "task" }
                val manageMenuList: List<WorkItem> = homeAppMsg.filter { it.href == "work" }
                for (workItem in workTaskMenu) {
                    allAppsSections.add(MySection(true, workItem.name))
                    for (workData in workItem.chilelist) {
                        allAppsSections.add(MySection(false, workData))
                    }
                }
                for (workItem in manageMenuList) {
                    for (manageItem in workItem.chilelist) {
                        allAppsSections.add(MySection(true, manageItem.name))
                        for (menuData in manageItem.chilelist) {
                            // A menu item with href "114" also stores its non-empty child list in
                            // GlobalVar.lltjList.
                            if (menuData.href == "114") {
                                val menuList = menuData.chilelist
                                if (!menuList.isNullOrEmpty()) {
                                    GlobalVar.lltjList = menuList as ArrayList<WorkItem>?
                                }
                            }
                            allAppsSections.add(MySection(false, menuData))
                        }
                    }
                }
            }
        }
        getUserCommonMenu()
    }

    /**
     * Fetches the user's common menu with the same per-user cache fallback; a null result keeps
     * the list that is shown.
     */
    private fun getUserCommonMenu() {
        launch(Dispatchers.IO) {
            val commonMenu = RxHttp.get(AppConst.BASE_URL + "api/menu/getUserCommonMenu")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .setCacheKey("getUserCommonMenu" + AppConst.USER.id)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .toParser(ResponseParser<List<WorkItem>>(typeOf<List<WorkItem>>().javaType))
                .tryAwait()
            // setList touches views, so the result is handed back to the main thread first.
            withContext(Dispatchers.Main) {
                if (commonMenu != null) {
                    homeMenuAdapter.setList(commonMenu)
                }
            }
        }
    }

    /**
     * Starts all three requests at once with async(this), so they run in parallel, then awaits
     * them in turn; a null or empty reply skips its block. Each value read with optInt is 0 when
     * its key is absent. Always returns 0.
     */
    private suspend fun getUnreadNum(): Int {
        val readRequest = RxHttp.get(AppConst.BASE_URL + "api/notice/unreadInformation")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .toParser(ResponseParser<String>(typeOf<String>().javaType))
            .async(this)

        val procedureTask = RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/task/getTodoTaskCount")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .toParser(ResponseParser<String>(typeOf<String>().javaType))
            .async(this)
        val feeAndBill = RxHttp.get(AppConst.BASE_URL + "task/api/notify/getUserBizUnReadInfo")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .toParser(ResponseParser<String>(typeOf<String>().javaType))
            .async(this)
        val msg = readRequest.tryAwait()
        LogJ.w("=====文章等未读数")
        if (!msg.isNullOrEmpty()) {
            // JSONObject throws JSONException when the text is not a JSON object.
            val jsonObject = JSONObject(msg)
            val unAnswerExam = jsonObject.optInt("unAnswerExam")
            val unWatchUserNum = jsonObject.optInt("unWatchUserNum")
            val unWatchArticleNum = jsonObject.optInt("unWatchArticleNum")
            val unAnswerDaily = jsonObject.optInt("unAnswerDaily")
            // Counts are stored under menu codes in GlobalVar.unreadNumByMenu, where the menu
            // badges look them up.
            GlobalVar.unreadNumByMenu["108"] = unWatchArticleNum
            GlobalVar.unreadNumByMenu["118"] = unAnswerExam
            GlobalVar.unreadNumByMenu["122"] = unAnswerDaily
        }
        val msg1 = procedureTask.tryAwait()
        LogJ.w("=====工作流未读数")
        if (!msg1.isNullOrEmpty()) {
            val jsonObject = JSONObject(msg1)
            GlobalVar.todoTaskCount = jsonObject.optInt("todoTaskCount")
            GlobalVar.copyUnReadCount = jsonObject.optInt("copyUnReadCount")
            // Code "300" gets the sum of both counts: 3 to-do tasks and 2 unread copies give 5.
            GlobalVar.unreadNumByMenu["300"] = GlobalVar.todoTaskCount + GlobalVar.copyUnReadCount
        }

        val feeAndBillMsg = feeAndBill.tryAwait()
        if (!feeAndBillMsg.isNullOrEmpty()) {
            val jsonObject = JSONObject(feeAndBillMsg)
            GlobalVar.expenseDeclareUnRead = jsonObject.optInt("expenseDeclareUnRead")
            GlobalVar.unreadNumByMenu["9204"] = GlobalVar.expenseDeclareUnRead
        }
        LogJ.w("=====费用申报未读数:" + GlobalVar.expenseDeclareUnRead)
        // Once all three replies are handled, this post tells subscribers to redraw their unread
        // badges.
        EventBus.getDefault().post("", "eventbus_update_menu_unread")
        return 0
    }

    /**
     * Waits for a location fix before the first load, since the list request sends
     * AppConst.LATITUDE/LONGITUDE: up to 5 checks 2 s apart (about 10 s), then refreshData once.
     * If no fix arrives, this path loads nothing.
     */
    private fun initData() {
        launch(Dispatchers.IO) {
            while (time < 5) {
                LogJ.w("重试n次$time")
                if (AppConst.LATITUDE != 0.0) {
                    refreshData()
                    break
                } else {
                    delay(2000)
                    time++
                }
            }
        }
    }

    /**
     * Cancels any earlier loop, then calls showHideFloat on the main thread once a second,
     * starting one second after launch.
     */
    private fun openWhileFloatIsShow() {
        whileFloatScope?.cancel()
        whileFloatSwitch = true
        whileFloatScope = launch(Dispatchers.IO) {
            if (!whileFloatSwitch) return@launch
            delay(1000)
            while (true) {
                withContext(Dispatchers.Main) {
                    showHideFloat()
                }
                if (!whileFloatSwitch) return@launch
                delay(1000)
            }
        }
    }

    /**
     * Reloads only when the adapter exists and holds no tasks, so calling it again does not reload
     * a list that is already shown.
     */
    fun refreshDataGetPer() {
        if (this::homeTaskAdapter.isInitialized) {
            if (homeTaskAdapter.data.isEmpty()) {
                refreshData()
            }
        }
    }

    /**
     * Reset order: page and stay counter first, then dispose the timer (a count of 0 hides the
     * float), restart the float loop and request page 1.
     */
    private fun refreshData() {
        pageNo = 1
        forwardTimingCount = 0
        forwardTimingDispose?.dispose()
        whileFloatScope?.cancel()
        openWhileFloatIsShow()
        getTaskList()
    }

    /**
     * On page 1 the picked date is compared as text with today's date; only today shows the
     * unchecked-call header, so any other day removes it.
     */
    private fun getTaskList() {
        if (pageNo == 1) {
            val selectedDateStr = String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
            val currentTime = CreateTimeUtils.getInstance().createCurrentTime_Day()
            if (selectedDateStr == currentTime) {
                getUnCheckTask()
            } else
                homeTaskAdapter.removeAllHeaderView()
        }
        val hashMap = HashMap<String, Any>()
        hashMap["pageNo"] = pageNo
        hashMap["pageSize"] = pageSize
        hashMap["signOutLat"] = AppConst.LATITUDE
        hashMap["signOutLon"] = AppConst.LONGITUDE
        hashMap["startTime"] = String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
        // The single user id is sent as a JSON array literal, for example ["u1"].
        hashMap["userIdJson"] = "[\"" + AppConst.USER.id + "\"]"
        mPresenter?.getTaskList(Message.obtain(this), hashMap, false)
    }

    /**
     * The menu grid has 4 columns. The header is inflated with a null parent and kept in
     * headerView for reply 128.
     */
    private fun initAdapter() {
        vb.rvMenu.layoutManager = GridLayoutManager(activity, 4)
        homeMenuAdapter = HomeMenuAdapter()
        vb.rvMenu.adapter = homeMenuAdapter
        homeMenuAdapter.setEmptyView(R.layout.view_empty_no_menu)
        homeMenuAdapter.setOnItemClickListener { adapter, view, position ->
            MenuJump.menuGoTo(activity, homeMenuAdapter.data[position])
        }
        headerView = layoutInflater.inflate(R.layout.item_home_task_header, null, false)
        headerView?.findViewById<View>(R.id.ll_view)?.setBackgroundResource(R.drawable.bg_huidi_8_fafafa)
        tvOrgName = headerView?.findViewById(R.id.tv_org_name)
        tvTaskTime = headerView?.findViewById(R.id.tv_task_time)
        tvObj = headerView?.findViewById(R.id.tv_obj)
        shuXian = headerView?.findViewById(R.id.shu_xian)
        tvWaitNum = headerView?.findViewById(R.id.tv_wait_num)
        vb.rv.layoutManager = LinearLayoutManager(activity)
        homeTaskAdapter = HomeTaskAdapter(R.layout.item_home_task, true)
        vb.rv.adapter = homeTaskAdapter
        homeTaskAdapter.setEmptyView(R.layout.view_empty_no_task)
        // The header opens UncheckCallListActivity for result 1003; an OK result from it triggers
        // vb.sr.autoRefresh().
        headerView?.setOnClickListener {
            startActivityForResult(Intent(activity, UncheckCallListActivity::class.java), 1003)
        }
        homeTaskAdapter.addChildClickViewIds(R.id.view_container, R.id.bt_del, R.id.iv_address)
        homeTaskAdapter.addChildClickViewIds(R.id.tv_opera)
        // Each click stores the task in itemTask first, so a later -125 sign-out error still knows
        // which task it concerns.
        homeTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as Task?
            itemTask = item
            item?.let { task ->
                when (view.id) {
                    R.id.view_container -> itemOpera(task, false, position)
                    R.id.bt_del -> MyDialogView.getInstance()
                        .showConfirmDialog(activity as AppCompatActivity?, "确认删除此条任务？") {
                            mPresenter?.delTask(
                                Message.obtain(
                                    this@PersonTaskFragment
                                ), task.id
                            )
                        }
                    R.id.iv_address -> showOrgMap(task)
                    R.id.tv_opera -> {
                        // Tasks of type "activity" only show their QR code ("--" when qrstr is
                        // null), with long press saving the image; the status branches below are
                        // skipped.
                        if (TaskUtils.getTaskTypeString(task.taskType) == "activity") {
                            val dialog = ShowCodeDialog(activity as Context, R.style.new_circle_progress)
                            val qrstr = task.qrstr
                            if (qrstr != null) {
                                dialog.setUrl(qrstr)
                            } else {
                                dialog.setUrl("--")
                            }
                            dialog.setImageOnLongClickListener { bitmap: Bitmap? ->
                                ImageUtils.saveImageToGallery2(
                                    activity,
                                    bitmap,
                                    dialog
                                )
                            }
                            dialog.setImageClickListener { dialog.dismiss() }
                            dialog.show()
                            return@setOnItemChildClickListener
                        }
                        // Status "1" signs in. The device location goes as strings, and
                        // "pharmacy", "market" and "clinic" also send the task's own coordinates
                        // with flag true. "individual" first opens a place picker, and other types
                        // send the request at once. Reply 124 then reloads the list.
                        if ("1" == task.status) {
                            val paramSign = LinkedHashMap<String, Any>()
                            paramSign["actLat"] = AppConst.LATITUDE.toString()
                            paramSign["actLon"] = AppConst.LONGITUDE.toString()
                            paramSign["operaId"] = task.orgId
                            paramSign["id"] = task.id
                            when (task.orgType) {
                                "pharmacy", "market", "clinic" -> {
                                    paramSign["lat"] = task.lat
                                    paramSign["lon"] = task.lon
                                    mPresenter?.signTask(
                                        Message.obtain(this@PersonTaskFragment),
                                        paramSign,
                                        true
                                    )
                                }
                                "individual" -> {
                                    val intentPoi = Intent(
                                        activity,
                                        SelectAddressActivity2::class.java
                                    )
                                    intentPoi.putExtra("autoExtend", 0)
                                    intentPoi.putExtra("radius", AppConst.Sign_distance_individual)
                                    fxsSignMap = paramSign
                                    startActivityForResult(intentPoi, 1002)
                                }
                                else -> {
                                    showLoading()
                                    mPresenter?.signTask(
                                        Message.obtain(this@PersonTaskFragment),
                                        paramSign,
                                        false
                                    )
                                }
                            }
                        } else if ("2" == task.status || "3" == task.status || "5" == task.status && TextUtils.isEmpty(
                                task.feedbackId
                            )
                        ) {
                            itemOpera(task, false, position)
                        } else if ("7" == task.status) {
                            // Status "7" opens terminal tasks; any other orgType stores the task
                            // in AppConst.PHONETASK and asks for a phone number to call.
                            when (task.orgType) {
                                "pharmacy", "clinic", "market" ->
                                    itemOpera(task, false, position)
                                else -> {
                                    AppConst.PHONETASK = task
                                    checkPhone(task)
                                }
                            }
                        } else if ("8" == task.status) {
                            // Status "8" signs out; paramQC is kept so the -125 dialogs can resend
                            // it, and those retries pass 1 where this first request passes 0.
                            paramQC = LinkedHashMap()
                            paramQC!!["id"] = task.id
                            paramQC!!["signOutLat"] = AppConst.LATITUDE.toString()
                            paramQC!!["signOutLon"] = AppConst.LONGITUDE.toString()
                            paramQC!!["operaId"] = task.orgId
                            showLoading()
                            mPresenter?.signOutTask(
                                Message.obtain(this@PersonTaskFragment),
                                paramQC, task.orgType, false, 0
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * showEditPhoneDialog runs from a coroutine on the main dispatcher, so it runs on a later turn
     * of the main loop.
     */
    private fun checkPhone(itemTask: Task) {
        launch {
            showEditPhoneDialog(itemTask.orgId, itemTask.orgName)
        }
    }

    /**
     * task!! throws NullPointerException for a null task; "individual" tasks show only the address
     * dialog, all others need usable coordinates before opening the map.
     */
    private fun showOrgMap(task: Task?) {
        if ("individual" == task!!.orgType) {
            val myAddressDialog = MyAddressDialog(activity as Context, R.style.new_circle_progress)
            myAddressDialog.show()
            myAddressDialog.setCanceledOnTouchOutside(true)
            myAddressDialog.setImageOnclickListener { myAddressDialog.dismiss() }
        } else {
            // Coordinates arrive as strings, so the literal texts "0" and "null", and any other
            // text that is not a number, count as missing along with real null.
            if (task.lat == null || task.lon == null || task.lat == "0" || task.lon == "0" ||
                task.lat == "null" || task.lon == "null" ||
                task.lat.toDoubleOrNull() == null || task.lon.toDoubleOrNull() == null
            ) {
                MyDialogView.getInstance()
                    .showTipDialog(activity, "暂无" + task.orgName + "终端位置信息，请联系管理员核实", null)
                return
            }
            MapDialogActivity.jumpActivity(
                activity,
                task.lat.toDouble(),
                task.lon!!.toDouble(),
                "当前终端:   " + task.orgName,
                task.orgType,
                0
            )
        }
    }

    /**
     * The numeric taskType picks the screen, and text that is not a number becomes -1. For
     * example, "7" (5..150) goes to jumpXSHD, "152" opens the player, "200" opens nothing, and "3"
     * or "-1" opens FeedbackActivity.
     */
    private fun itemOpera(itemTask: Task, isTeam: Boolean, position: Int) {
        val task: Task = itemTask
        val taskType: String = task.taskType
        val taskTypeInt = taskType.toIntOrNull() ?: -1
        val status: String? = task.status
        if (taskTypeInt > 4 && taskTypeInt <= 500) {
            if (taskTypeInt <= 150) {
                jumpXSHD(task, position, isTeam)
            } else if (taskTypeInt == 152) {
                val intent = Intent(activity, SuperPlayerActivity::class.java)
                // These two writes change the Task object that was passed in, which for list
                // clicks is the adapter's own item, before it is passed to the player.
                itemTask.id = itemTask.taskGroupid
                itemTask.title = itemTask.taskTitle // 任务标题
                intent.putExtra("task", itemTask as java.io.Serializable?)
                startActivity(intent)
            }
        } else {
            val taskTypeStr = TaskUtils.getTaskTypeString(taskTypeInt)
            startActivity(
                Intent(activity, FeedbackActivity::class.java)
                    .putExtra("taskId", task.id)
                    .putExtra("taskTypeStr", taskTypeStr)
                    .putExtra("isTeam", isTeam)
                    .putExtra("taskStatus", status ?: "")
            )
        }
    }

    /**
     * The prepare/live screens appear only for the main head, with actStatus2 at most 2 and
     * outside team view; everyone else gets the detail screen.
     */
    private fun jumpXSHD(itemTask: Task, position: Int, isTeam: Boolean) {
        val status2 = itemTask.actStatus2
        val intent = Intent()
        intent.putExtra("task", itemTask as java.io.Serializable?)
        intent.putExtra("status", itemTask.status)
        intent.putExtra("position", position)
        if (AppConst.USER.id == itemTask.mainHead && status2 <= 2 && !isTeam) {
            when (status2) {
                0 -> {
                    val currentTime = CreateTimeUtils.createCurrentTime_Second()
                    val startTime = when {
                        // Start text must have at least 19 characters (such as "yyyy-MM-dd
                        // HH:mm:ss"), or substring throws StringIndexOutOfBoundsException;
                        // startDate is the fallback when startTime is empty.
                        !TextUtils.isEmpty(itemTask.startTime) -> itemTask.startTime.substring(
                            0,
                            19
                        )
                        !TextUtils.isEmpty(itemTask.startDate) -> itemTask.startDate.substring(
                            0,
                            19
                        )
                        else -> null
                    }
                    startTime?.let {
                        // A negative compareTime result chooses the prepare screen; a missing
                        // start time falls back to ShowAcademicActivity.
                        if (CreateTimeUtils.getInstance().compareTime(it, currentTime) < 0) {
                            intent.setClass(activity as Context, ShowAcademic_prepareActivity::class.java)
                        } else {
                            intent.setClass(activity as Context, ShowAcademicActivity::class.java)
                        }
                    } ?: intent.setClass(activity as Context, ShowAcademicActivity::class.java)
                }
                else -> intent.setClass(activity as Context, ShowAcademicActivity::class.java)
            }
        } else intent.setClass(activity as Context, ShowAcademicDetailActivity::class.java)
        startActivity(intent)
    }

    /**
     * Page number and page size are both 1 because the header shows only the first record plus the
     * total count.
     */
    private fun getUnCheckTask() {
        val hashMap = LinkedHashMap<String, Any>()
        val i = 1
        hashMap["pageNo"] = i
        hashMap["pageSize"] = i
        mPresenter?.getWaitCheckCallTask(Message.obtain(this), hashMap)
    }

    private fun saveCallByCallRecord() {
        mPresenter?.saveCallByCallRecord(activity, null)
    }

    override fun getPresenter(): Main2Presenter {
        return Main2Presenter()
    }

    override fun showMessage(message: String) {}
    override fun showLoading() {
        showWaitingDialog("", false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Presenter replies arrive here keyed by message.what; negative codes are the failure side of
     * the matching positive ones (117/-117, 120/-120, 128/-128).
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -128 -> {
                // Failure of the unchecked-call request removes the header and puts back the empty
                // view if none is set.
                homeTaskAdapter.removeAllHeaderView()
                if (!homeTaskAdapter.hasEmptyView())
                    homeTaskAdapter.setEmptyView(R.layout.view_empty_no_task)
            }
            -125 -> {
                val errMsg: String? = message.str
                // For codes 2005001 and 2005005 with a remembered task, a confirm dialog lets the
                // user resend the sign-out with mode 1; 2005005 also adds a button that opens the
                // map. Other codes only show a toast.
                if (2005001 == message.arg1 || 2005005 == message.arg1) {
                    if (itemTask != null) {
                        val taskType: String = itemTask!!.taskType
                        val listener: OnConfirmListener? = if (2005005 == message.arg1) {
                            OnConfirmListener { showOrgMap(itemTask) }
                        } else null
                        // Only "hospital" tasks pass the dialog's choice oc through; every other
                        // type always sends false.
                        if ("hospital" == TaskUtils.getTaskTypeString(taskType)) {
                            MyDialogView.getInstance()
                                .showCheckDialog(activity as AppCompatActivity?, "$errMsg", true,
                                    { oc ->
                                        mPresenter?.signOutTask(
                                            Message.obtain(this),
                                            paramQC,
                                            itemTask!!.orgType,
                                            oc,
                                            1
                                        )
                                    }, listener
                                )
                        } else {
                            MyDialogView.getInstance()
                                .showCheckDialog(activity as AppCompatActivity?, "$errMsg", false,
                                    { oc ->
                                        mPresenter?.signOutTask(
                                            Message.obtain(this),
                                            paramQC,
                                            itemTask!!.orgType,
                                            false,
                                            1
                                        )
                                    }, listener
                                )
                        }
                    } else {
                        UIUtils.showToast(errMsg)
                    }
                } else {
                    UIUtils.showToast(errMsg)
                }
            }
            -120 -> {
                vb.llNotice.visibility = View.GONE
                vb.tvNotice.stopAutoScroll()
            }
            -117 -> {
                // setEmpty still sees the failed page number, so it clears data only for page 1.
                // For example, a failed load of page 3 keeps the list and sets pageNo back to 2.
                setEmpty(message.str)
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
            117 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // The local pageNo shadows the field, and the server's page, size and count
                // replace local values before hasMore is computed.
                val pageList = message.obj as PageList<Task>
                val pageNo = pageList.pageNo
                val pageSize = pageList.pageSize
                val totalCount = pageList.count
                this.pageNo = pageNo
                hasMore = pageSize * pageNo < totalCount
                val taskList = pageList.list
                // An empty first page clears the list and shows the empty view; an empty later
                // page only shows a toast and keeps what is loaded.
                if (taskList.isNullOrEmpty()) {
                    if (pageNo == 1) {
                        homeTaskAdapter.data.clear()
                        setEmpty(message.str)
                    } else {
                        UIUtils.showToast("网络错误，请重试！(no data)")
                    }
                    return
                }
                // Saved sign-in info is reloaded before the stay timer starts from the first open
                // task of today.
                gainLastOrgSignInfo()
                if (pageNo == 1) {
                    homeTaskAdapter.setList(taskList)
                } else {
                    homeTaskAdapter.addData(taskList)
                }
                startForwardTiming(gainStayDuration())
            }
            128 -> {
                // Only the first unchecked record is shown in the header; the badge uses a
                // different background from 10 up, and its text is "x" plus the count, e.g. "x12".
                val pageList = message.obj as PageList<CallUnCheckBean>
                val totalCount = pageList.count
                val unCheckDataList: List<CallUnCheckBean> = pageList.list
                if (totalCount > 0) {
                    if (unCheckDataList.isNotEmpty()) {
                        val unCheckData = unCheckDataList[0]
                        tvOrgName?.text = unCheckData.orgName ?: ""
                        if (unCheckData.startTime != null) {
                            tvTaskTime?.text = unCheckData.timeKey
                            if (!TextUtils.isEmpty(unCheckData.cusName)) {
                                shuXian!!.visibility = View.VISIBLE
                                tvObj?.text = unCheckData.cusName
                            }
                        } else {
                            tvTaskTime?.text = "未知"
                            if (!TextUtils.isEmpty(unCheckData.cusName)) {
                                shuXian?.visibility = View.VISIBLE
                                tvObj?.text = unCheckData.cusName
                            }
                        }
                    }
                    if (totalCount < 10)
                        tvWaitNum?.setBackgroundResource(R.drawable.design_red_point_baibian)
                    else
                        tvWaitNum?.setBackgroundResource(R.drawable.design_red_point_mul_baibian)
                    tvWaitNum?.text = "x$totalCount"
                    // The header is added only once, and the empty view is removed so it does not
                    // show under the header.
                    if (!homeTaskAdapter.hasHeaderLayout() && headerView != null)
                        homeTaskAdapter.addHeaderView(headerView!!)
                    homeTaskAdapter.removeEmptyView()
                } else {
                    homeTaskAdapter.removeAllHeaderView()
                    if (!homeTaskAdapter.hasEmptyView()) {
                        homeTaskAdapter.setEmptyView(R.layout.view_empty_no_task)
                    }
                }
            }
            124 -> {
                UIUtils.showToast("签入成功")
                refreshData()
            }
            122 -> {
                refreshData()
                UIUtils.showToast("删除成功")
            }
            123 -> {
                // The returned string "1" selects the first toast; any other value selects the
                // second.
                if ("1" == message.str) UIUtils.showToast("明访成功") else UIUtils.showToast(
                    "暗访成功"
                )
                refreshData()
            }
            125 -> {
                UIUtils.showToast("签出成功")
                refreshData()
            }
            // Both lists are rebuilt in step so their positions match; makeView runs before
            // startAutoScroll, and an empty result hides the strip.
            120 -> {
                textNoticeList.clear()
                noticeList.clear()
                val list = message.obj as List<ScrollNoticeBean>?
                if (list != null) {
                    noticeList.addAll(list)
                }
                if (noticeList.isNotEmpty()) {
                    for (bean in noticeList) {
                        textNoticeList.add(bean.title)
                    }
                    vb.llNotice.visibility = View.VISIBLE
                    vb.tvNotice.setTextList(textNoticeList)
                    vb.tvNotice.makeView()
                    vb.tvNotice.startAutoScroll()
                } else {
                    vb.llNotice.visibility = View.GONE
                    vb.tvNotice.stopAutoScroll()
                }
            }
            121 -> {
                val tagObj = message.obj as OtcSignBean
                val targets = tagObj.targets
                // 0 targets hides the banner. Otherwise it shows done/total, for example 5 targets
                // with 2 not completed gives "(3/5)", and notCompletions at 0 or below picks the
                // finished style.
                if (targets == 0) {
                    vb.llTarget.visibility = View.GONE
                } else {
                    showTargetView = true
                    vb.llTarget.visibility = View.VISIBLE
                    val notCompletions = tagObj.notCompletions
                    userTypeTarget = tagObj.userType
                    vb.tvTargetNum.text = "(${targets - notCompletions}/$targets)"
                    if (notCompletions <= 0) {
                        vb.ivTarget.setImageResource(R.drawable.otc_sign_tubiaohui)
                        vb.tvTarget.setTextColor(Color.parseColor("#ff555555"))
                        vb.tvTargetNum.setTextColor(Color.parseColor("#ff555555"))
                        vb.tvTargetRight.setTextColor(Color.parseColor("#ff979ba2"))
                        vb.tvTargetRight.text = "已完成"
                        vb.ivTargetRight.setImageResource(R.drawable.otc_sign_jiantouhui)
                    } else {
                        vb.ivTarget.setImageResource(R.drawable.otc_sign_tubiaoyellow)
                        vb.tvTarget.setTextColor(Color.parseColor("#73491D"))
                        vb.tvTargetNum.setTextColor(Color.parseColor("#775024"))
                        vb.tvTargetRight.setTextColor(Color.parseColor("#EF5320"))
                        vb.tvTargetRight.text = "去完成"
                        vb.ivTargetRight.setImageResource(R.drawable.otc_sign_jiantoucheng)
                    }
                }
            }
            126 -> {
                // Reply to bindPhoneByCusId: the phone dialog closes and the call sheet opens with
                // the number in str and the customer id in obj.
                editPhonePopupView?.dismiss()
                showCallPopWindow(message.str, message.obj.toString())
            }
            else -> {
            }
        }
    }

    /**
     * Clears data only on page 1; while the unchecked-call header is shown the empty view is left
     * as is, since the header fills the list. Any running stay timer is stopped.
     */
    private fun setEmpty(str: String?) {
        if (pageNo == 1)
            homeTaskAdapter.data.clear()
        if (!homeTaskAdapter.hasHeaderLayout()) {
            if (LinkerApplication.getInstance().isNetErrorTip(str)) {
                homeTaskAdapter.setEmptyView(R.layout.view_empty_net_error)
                homeTaskAdapter.data.clear()
            } else {
                homeTaskAdapter.setEmptyView(R.layout.view_empty_no_task)
            }
        }
        forwardTimingDispose?.dispose()
        // Data is cleared in place, so a full notifyDataSetChanged is needed to redraw.
        homeTaskAdapter.notifyDataSetChanged()
    }


    /**
     * Reloads the saved org sign-time JSON into AppConst.orgSignTimeBean; an empty value keeps the
     * previous bean, and malformed JSON is only logged.
     */
    private fun gainLastOrgSignInfo() {
        try {
            val jsonObj = SharedPreferencesUtil.getStringData(activity, "orgSignTimeBean", "")
            if (!TextUtils.isEmpty(jsonObj)) {
                AppConst.orgSignTimeBean =
                    Gson().fromJson(jsonObj, OrgSignTimeBean::class.java)
            }

        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Scans tasks in list order and takes the first one dated today whose status is "2", "3", "8",
     * or "5" without feedback. The result, even null, becomes forwardTimingTaskBean.
     */
    private fun gainStayDuration(): Int {
        var itemTask: Task? = null
        for (task in homeTaskAdapter.data) {
            val startTimeStr = task.startTime
            val today = TimeUtils.isToday(startTimeStr)
            if (today) {
                val status = task.status
                if ("2" == status || "3" == status || "5" == status && task.feedbackId.isNullOrEmpty()
                    || "8" == status) {
                    itemTask = task
                    break
                }
            }
        }
        forwardTimingTaskBean = itemTask
        return gainStayTime(itemTask)
    }

    /**
     * Returns -1 for no task, 0 when signInDate is empty, otherwise whole seconds since sign-in:
     * signed in 90.7 s ago gives 90.
     */
    private fun gainStayTime(item: Task?): Int {
        var diff = -1
        if (item == null) return diff
        val startTimeStr = item.signInDate
        if (!TextUtils.isEmpty(startTimeStr)) {
            val startTimeStamp = CreateTimeUtils.dateToStamp(startTimeStr).toString()
            val currentTimeStamp = System.currentTimeMillis()
            diff = ((currentTimeStamp - startTimeStamp.toLong()) / 1000).toInt()
        } else {
            diff = 0
        }
        return diff
    }

    /**
     * 任务停留时间
     */
    private fun startForwardTiming(
        startTime: Int = 0
    ) {
        LogJ.w("startTime:$startTime")
        forwardTimingDispose?.dispose()
        forwardTimingCount = startTime.toLong()
        if (startTime == -1) return
        forwardTimingDispose = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.computation())
            .map { it + startTime }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Long> {
                override fun accept(aLong: Long) {
                    forwardTimingCount = aLong
                    vb.tvFloat.text = CreateTimeUtils.secondFormatHMS(aLong.toInt())
                }
            }, { })
    }

    /**
     * Once per calendar day (tracked in preferences) the date resets to today and the list
     * reloads; any exception there is swallowed. Targets, notices and unread counts reload on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        try {
            val firstOpenedToday = SharedPreferencesUtil.getLongData(activity, "firstOpenedToday", 0L)
            if (!TimeUtils.isToday(firstOpenedToday)) {
                SharedPreferencesUtil.saveLongData(activity, "firstOpenedToday", System.currentTimeMillis())
                settingTodayDate()
                refreshData()
            }
        } catch (e: Exception) {
        }
        getTargetInfo()
        getNoticeInfo()
        launch {
            getUnreadNum()
            // homeMenuAdapter is assigned before homeTaskAdapter in initAdapter, so this check
            // also means the menu adapter exists; the redraw picks up the new unread counts.
            if (this@PersonTaskFragment::homeTaskAdapter.isInitialized) {
                if (homeMenuAdapter.data.size > 0)
                    homeMenuAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The float shows only when the global switch is on, a positive stay count exists and
     * MainActivityNew2.viewCurtainHide is set; otherwise it is hidden.
     */
    fun showHideFloat() {
        if (AppConst.showFloatBtn && forwardTimingCount > 0 && MainActivityNew2.viewCurtainHide) {
            vb?.viewFloat?.visibility = View.VISIBLE
        } else {
            vb?.viewFloat?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Scrolling resumes only when there is more than one title to rotate.
        if (textNoticeList.size > 1) vb.tvNotice.startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        vb.tvNotice.stopAutoScroll()
    }

    /**
     * Releases the adapter, timer, float loop and coroutine scope before the base class tears
     * down.
     */
    override fun onDestroy() {
        if (this@PersonTaskFragment::homeTaskAdapter.isInitialized) {
            homeTaskAdapter.destroy()
        }
        forwardTimingDispose?.dispose()
        whileFloatScope?.cancel()
        cancel()
        super.onDestroy()
    }

    private fun getNoticeInfo() {
        val paramNotice = HashMap<String, Any?>()
        // Types are sent as a JSON array literal; the reply comes back as code 120.
        paramNotice["notificationTypeJson"] = "[1,17,18,19]"
        paramNotice["appNoticeStatus"] = 1
        mPresenter?.getNoticeList(Message.obtain(this@PersonTaskFragment), paramNotice, 120)
    }

    private fun getTargetInfo() {
        mPresenter?.getOtcTarget(Message.obtain(this@PersonTaskFragment))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1002 -> {
                    data?.run {
                        val poiBean = getSerializableExtra("poiBean") as PoiBean?
                        if (poiBean != null) {
                            val parseDouble = poiBean.location.lat.toDouble()
                            val parseDouble1 = poiBean.location.lng.toDouble()
                            // The picked place replaces actLat/actLon (set as strings at click
                            // time) with Double values and adds its name and address; a null
                            // fxsSignMap skips the request.
                            fxsSignMap?.apply {
                                put("actLat", parseDouble)
                                put("actLon", parseDouble1)
                                put("orgName", poiBean.title ?: "")
                                put("address", poiBean.address ?: "")
                                mPresenter?.signTask(Message.obtain(this@PersonTaskFragment), this, false)
                            }
                        }
                    }
                }
                2000 -> {
                    if (data != null) {
                        val phoneBean = data.getSerializableExtra("phoneBean") as PhoneBean
                        // Dashes and spaces are removed, so "012-345 678" becomes "012345678".
                        etPhoneInput?.setText(phoneBean.telPhone.replace("-".toRegex(), "").replace(" ", "").trim())
                    }
                }
                1111 -> {
                    if (data != null) {
                        val callNumberStr = data.getStringExtra("phone")
                        val relatedCustomerId = data.getStringExtra("customerId")
                        showCallPopWindow(callNumberStr, relatedCustomerId)
                    }
                }
                // The edit-menu screen may have changed the common entries, so they are fetched
                // again.
                AppConst.REQUEST_CODE_EDIT_MENU -> {
                    getUserCommonMenu()
                }
                1003 -> vb.sr.autoRefresh()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Any post with this tag reloads the list from page 1; the string payload is ignored.
     */
    @Subscriber(tag = "eventbusUpdateHomeList")
    private fun eventbusOpera(s: String) {
        LogJ.w("eventbusUpdateHomeList:--------")
        refreshData()
    }

    /**
     * The popup is destroyed on dismiss, so each call builds a new one and replaces etPhoneInput.
     * The book icon fills the input through result 2000, and confirm checks isPhone before calling
     * bindPhoneByCusId.
     */
    internal fun showEditPhoneDialog(cusId: String, cusName: String?) {
        editPhonePopupView = XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "客户：" + (cusName ?: "未知"), "",
                "取消", "保存并拨号", null, null,
                false, R.layout.dialog_edit_phone
            )
        val ivBook = editPhonePopupView?.findViewById<ImageView>(R.id.iv_book)
        etPhoneInput = editPhonePopupView?.findViewById(R.id.et_input)
        val tvConfirm = editPhonePopupView?.findViewById<TextView>(R.id.tv_confirm2)
        ivBook?.setOnClickListener {
            startActivityForResult(Intent(activity, AddressBookActivity::class.java), 2000)
        }
        tvConfirm?.setOnClickListener {
            val str = etPhoneInput!!.text.toString()
            if (!AppValidationMgr.isPhone(str)) {
                UIUtils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading()
            mPresenter?.bindPhoneByCusId(Message.obtain(this), cusId, str)
        }
        editPhonePopupView?.show()
    }

    /**
     * A null or empty number only shows a toast; the sheet shows a masked number from numberMask,
     * while LinkerHelper.call gets the full one.
     */
    private fun showCallPopWindow(phone: String?, cusId: String?) {
        if (phone.isNullOrEmpty()) {
            UIUtils.showToast("电话获取失败")
        } else {
            val maskPhone = AppValidationMgr.numberMask(phone, 3, 4)
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asBottomList(null, arrayOf("呼叫  $maskPhone")) { position, text ->
                    LinkerHelper.call(activity, phone, cusId)
                }
                .show()
        }
    }
}
