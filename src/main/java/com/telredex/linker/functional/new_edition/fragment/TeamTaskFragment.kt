/*
 * Shows a team's task data for one chosen day, either as a summary (head counts plus a paged
 * per-user table) or as a paged task list. initAny sets the date, wires listeners and adapters,
 * applies any cached team data, asks for the team list, then calls refreshData, which resets
 * paging and lets initData pick the requests for the visible view. Presenter replies come back
 * through handleMessage, keyed by what codes, which fill the adapters and update pageNo and
 * hasMore. The date fields, paging fields and selected user ids are shared by every request. The
 * team filter returns through onActivityResult with code 502, and onResume resets the date when
 * the day has changed.
 */
package com.telredex.linker.functional.new_edition.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentTeamTaskBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.dialog.CalenderBottomDialog
import com.telredex.linker.functional.dialog.CustomListTipPopup
import com.telredex.linker.functional.dialog.TipBean
import com.telredex.linker.functional.main.FeedbackActivity
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter
import com.telredex.linker.functional.main.adapter.TableSummaryFourAdapter
import com.telredex.linker.functional.main.bean.TaskUserSummaryBean
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.functional.task.TaskFootprintActivity
import com.telredex.linker.functional.team.TeamActivity
import com.telredex.linker.functional.team.TeamUtils
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.ScreenUtils
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.functional.utils.TimeUtils
import com.telredex.linker.map.MapDialogActivity
import com.telredex.linker.map.MyAddressDialog
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.ui.activity_.sign.SignStatisticsActivity
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.myview.SwipeMenuLayout
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONException
import org.json.JSONObject

/**
 * date is an optional dash-separated day string used as the starting day. If it is null, empty or
 * has fewer than three parts, today is used instead.
 */
class TeamTaskFragment(val date: String? = null) :
    BaseFragment<FragmentTeamTaskBinding, Main2Presenter>(),
    IView, CoroutineScope by MainScope() {

    /**
     * Separate presenter used only to ask for the team list. Its reply is handled by the 213
     * branch of handleMessage.
     */
    private val commonPresenterKt = CommonPresenterKt()

    /**
     * One-based page index sent with both paged requests. The success handlers overwrite it with
     * the page number the server returns.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 10
    /**
     * Set to true by refreshData and recomputed from each page reply. onLoadMore only requests
     * another page while it is true.
     */
    private var hasMore: Boolean = false
    /**
     * The defaults are replaced in settingTodayDate before any request reads them. whichMonth is
     * one-based, from 1 to 12.
     */
    private var whichYear: Int = 2020
    private var currentYear: Int = 2020
    private var whichMonth: Int = 1
    private var whichDay: Int = 1
    /**
     * Scroll distance at which the back-to-top button appears. It stays zero until the end of
     * initAny.
     */
    private var currentScreenHeight: Int = 0

    /**
     * Selected user ids as produced by TeamUtils.getSelectedIdListStr. The 213 handler treats null
     * as "no team data applied yet".
     */
    private var teamUserIdJson: String? = null
    /**
     * The task tapped last in the task list, kept for the child-click handler.
     */
    private var itemTask: Task? = null

    //选择的团队（业务员）
    private val selectedUserIdList: ArrayList<String> = ArrayList()

    private lateinit var homeTaskTeamAdapter: HomeTaskAdapter
    private lateinit var tableSummaryFourAdapter: TableSummaryFourAdapter

    /**
     * false means the summary view, so the summary requests run first.
     */
    private var isTaskListPage = false

    override fun initAny() {

        // The date must be set before refreshData below, because every request formats whichYear,
        // whichMonth and whichDay.
        settingTodayDate(date)
        initListener()
        initAdapter()

        // Cached team data is stored under the user id plus "teamBean". It is passed with false,
        // so no task list is requested here; refreshData below loads the current view.
        val teamBean = MMKV.defaultMMKV()?.decodeParcelable(
            AppConst.USER.id + "teamBean",
            TeamBean::class.java
        )
        handleDataAndRequestTaskListAndUpdateUI(teamBean, false)

        // Fresh team data; its reply may request the task list (see the 213 branch).
        commonPresenterKt.getTeamList(Message.obtain(this))

        refreshData()

        // Read last, so the scroll listener compares against zero until this line runs.
        currentScreenHeight = ScreenUtils.getScreenHeight()
    }

    /**
     * Starts from today, then overrides year, month and day from the first three dash parts of
     * date1. A part that doesn't parse keeps today's value, so "abc-3-9" gives the current year,
     * month 3, day 9. A string with fewer than three parts is ignored.
     */
    private fun settingTodayDate(date1: String?) {

        val calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        whichYear = currentYear
        whichMonth = calendar[Calendar.MONTH] + 1
        whichDay = calendar[Calendar.DAY_OF_MONTH]

        if (!date1.isNullOrEmpty()) {
            val split = date1.split("-")
            if (split.size > 2) {
                whichYear = split[0].toIntOrNull() ?: currentYear
                whichMonth = split[1].toIntOrNull() ?: whichMonth
                whichDay = split[2].toIntOrNull() ?: whichDay
            }
        }

        // The year is dropped for the current year, so month 3 day 9 shows "03-09"; any other year
        // shows all three parts.
        vb.tvCalender.text = (if (currentYear == whichYear) String.format(
            "%02d-%02d", whichMonth, whichDay
        )
        else String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay))
    }

    /**
     * Requests the current page for whichever view is shown. The summary view sends two requests:
     * the head counts and the paged per-user table.
     */
    private fun initData() {
        if (isTaskListPage) {
            getTeamTaskList()
        } else {
            getTaskSummary()
            getTaskSummaryList()
        }
    }

    //初始化适配器
    private fun initAdapter() {
        //线样式
        val divider = MyItemDecoration(activity, LinearLayoutManager.VERTICAL)
        // Divider drawn between summary rows only.
        divider.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rvSummary.addItemDecoration(divider)

        //汇总
        vb.rvSummary.layoutManager = LinearLayoutManager(activity)
        tableSummaryFourAdapter = TableSummaryFourAdapter()
        vb.rvSummary.adapter = tableSummaryFourAdapter
        tableSummaryFourAdapter.setEmptyView(R.layout.view_empty_200dp)
        tableSummaryFourAdapter.addChildClickViewIds(
            R.id.tv_1,
        )
        // Tapping tv_1 opens that user's footprint for the chosen day, with "home" as the origin.
        tableSummaryFourAdapter.setOnItemChildClickListener { adapter, view, position ->
            val summaryBean = adapter.data[position] as TaskUserSummaryBean
            startActivity(
                Intent(
                    activity,
                    TaskFootprintActivity::class.java
                ).putExtra("userId", summaryBean.userId)
                    .putExtra("userName", summaryBean.userName).putExtra(
                        "date",
                        String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
                    ).putExtra("from", "home")
            )
        }

        //任务列表
        vb.rvTask.layoutManager = LinearLayoutManager(activity)
        homeTaskTeamAdapter = HomeTaskAdapter(R.layout.item_home_task_team, true)
        vb.rvTask.adapter = homeTaskTeamAdapter
        homeTaskTeamAdapter.setEmptyView(R.layout.view_empty_no_task)
        homeTaskTeamAdapter.addChildClickViewIds(
            R.id.view_container, R.id.iv_address, R.id.bt_light, R.id.bt_shade
        )
        // The container opens the task, the address icon opens the map, and the light and shade
        // buttons ask for a follow task with "1" or "0". The reply (code 123) shows a toast and
        // refreshes. The swipe menu is closed at once, without waiting for the reply.
        homeTaskTeamAdapter.setOnItemChildClickListener { adapter, view, position ->
            itemTask = adapter.data[position] as Task?
            if (itemTask != null) {
                when (view.id) {
                    R.id.view_container -> {
                        itemOpera(itemTask!!, true, position)
                    }

                    R.id.iv_address -> {
                        showOrgMap(itemTask!!)
                    }

                    R.id.bt_light -> {
                        mPresenter.createFollowTask(Message.obtain(this), itemTask!!.id, "1")
                        val layout =
                            adapter.getViewByPosition(position, R.id.swipeMenuLayout) as SwipeMenuLayout
                        layout.smoothClose()
                    }

                    R.id.bt_shade -> {
                        mPresenter.createFollowTask(Message.obtain(this), itemTask!!.id, "0")
                        val layout =
                            adapter.getViewByPosition(position, R.id.swipeMenuLayout) as SwipeMenuLayout
                        layout.smoothClose()
                    }
                }
            }
        }
    }

    /**
     * A null bean returns with nothing changed. Otherwise the shared member list is cleared before
     * TeamUtils.teamListAnalysis is given the child list, and the id string and filter label are
     * rebuilt from the current selection.
     */
    private fun handleDataAndRequestTaskListAndUpdateUI(
        it: TeamBean?, requestTaskList: Boolean = false
    ) {
        if (it == null) return

        GlobalVar.allMember.clear()
        TeamUtils.teamListAnalysis(it.childList)

        teamUserIdJson = TeamUtils.getSelectedIdListStr(selectedUserIdList)

        // The label is blank when no one is selected; otherwise it shows the number selected.
        if (selectedUserIdList.size == 0) {
            vb.tvFilterTeam.text = ""
        } else {
            vb.tvFilterTeam.text = selectedUserIdList.size.toString()
        }

        if (requestTaskList) {
            getTeamTaskList()
        }
    }

    /**
     * Uses the chosen day as startTime and the stored device location, and puts teamUserIdJson
     * inside square brackets as userIdJson.
     */
    private fun getTeamTaskList() {
        val map: HashMap<String, Any> = HashMap()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["signOutLat"] = AppConst.LATITUDE
        map["signOutLon"] = AppConst.LONGITUDE
        map["startTime"] = String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)

        //人员
        map["userIdJson"] = "[$teamUserIdJson]"
        (mPresenter as Main2Presenter).getTaskList(Message.obtain(this), map, true)
    }

    private fun getTaskSummary() {
        val dateSend = String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)

        // The tip icon is shown only when the chosen day matches the string from
        // createCurrentTime_Day.
        vb.ivTip.visibility =
            if (dateSend == CreateTimeUtils.getInstance().createCurrentTime_Day()) View.VISIBLE
            else View.INVISIBLE

        mPresenter.getTaskSummary(Message.obtain(this), dateSend)
    }

    /**
     * Unlike the task list, userIdJson is sent here as the list itself, and only when at least one
     * user is selected.
     */
    private fun getTaskSummaryList() {
        val s = String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
        val map: HashMap<String, Any> = HashMap()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["dateDay"] = s
        //人员
        if (selectedUserIdList.size > 0) {
            map["userIdJson"] = selectedUserIdList
        }
        (mPresenter as Main2Presenter).getTaskSummaryList(Message.obtain(this), map)
    }

    private fun initListener() {
        vb.tvFilterTeam.setOnClickListener {
            // Request code 502 must match onActivityResult. The current selection is passed so the
            // team screen can show it.
            val intent =
                Intent(activity, TeamActivity::class.java)
            intent.putStringArrayListExtra("userIdList", selectedUserIdList)
            startActivityForResult(intent, 502)
        }

        vb.tvCalender.setOnClickListener {
            activity?.let {
                // The picker's callback stores the new day, rewrites the label with the same year
                // rule as settingTodayDate, and reloads from page 1.
                XPopup.Builder(it).isDestroyOnDismiss(false).moveUpToKeyboard(false)
                    .asCustom(CalenderBottomDialog(it, whichYear, whichMonth, whichDay, false) { year, month, day ->
                        whichYear = year
                        whichMonth = month
                        whichDay = day
                        vb.tvCalender.text =
                            if (whichYear == currentYear) String.format("%02d-%02d", whichMonth, whichDay)
                            else String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
                        refreshData()
                    }).show()
            }
        }

        //切换显示的类型
        vb.tvTaskSwitch.setOnClickListener {
            // The button text names the view the user can switch to, not the one shown. Each
            // switch reloads from page 1.
            isTaskListPage = !isTaskListPage
            if (isTaskListPage) {
                vb.tvTaskSwitch.text = "汇总"
                vb.rvTask.visibility = View.VISIBLE
                vb.llSummary.visibility = View.GONE
                vb.rvSummary.visibility = View.GONE
            } else {
                vb.tvTaskSwitch.text = "任务"
                vb.rvTask.visibility = View.GONE
                vb.llSummary.visibility = View.VISIBLE
                vb.rvSummary.visibility = View.VISIBLE
            }
            refreshData()
        }

        // Pull-to-refresh restarts at page 1. Load-more raises pageNo before the request; the
        // failure branches (-131, -118) lower it again so the same page can be retried.
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData()
                } else {
                    UIUtils.showToast("已经到达底部")
                    refreshLayout.finishLoadMore()
                }
            }
        })

        // Static popup that explains each summary metric.
        vb.ivTip.setOnClickListener {

            val list = ArrayList<TipBean>()
            list.add(TipBean("更新频率", "数据每整点更新一次"))
            list.add(TipBean("任务类型", "任务类型包括医院拜访、药店拜访、商业拜访、诊所拜访、商超拜访；" + "不包括电话拜访、微信拜访、分销商拜访（分销商没有终端，无地理位置）"))
            list.add(TipBean("业务员总数", "权限下可见的且角色为业务员的人数"))
            list.add(TipBean("工作人数", "当天有签入了任务的人数"))
            list.add(TipBean("未工作人数", "业务员总数-工作人数。"))
            list.add(TipBean("终端停留时长（个人）", "业务员当天拜访的终端（按签入时间去重）对应的签出时间-签入时间的和"))
            list.add(TipBean("终端数量", "指已签入的任务覆盖的去重后的终端数量"))
            list.add(TipBean("签入次数", "指按签入时间去重的签入任务的次数"))

            XPopup.Builder(activity).isDestroyOnDismiss(false)
                .asCustom(CustomListTipPopup(activity!!, list)).show()
        }

        // Opens sign-in statistics for the chosen day; the next listener does the same with
        // "unSignIn".
        vb.llWorkUser.setOnClickListener {
            val s = String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
            val intent = Intent(activity, SignStatisticsActivity::class.java)
            intent.putExtra("from", "signIn")
            intent.putExtra("date", s)
            startActivity(intent)
        }

        vb.llUnWorkUser.setOnClickListener {
            val s = String.format("%d-%02d-%02d", whichYear, whichMonth, whichDay)
            val intent = Intent(activity, SignStatisticsActivity::class.java)
            intent.putExtra("from", "unSignIn")
            intent.putExtra("date", s)
            startActivity(intent)
        }

        // The back-to-top button appears once the content has scrolled at least one screen height.
        vb.csl.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY >= currentScreenHeight) {
                vb.ivTop.visibility = View.VISIBLE
            } else {
                vb.ivTop.visibility = View.GONE
            }
        }

        vb.ivTop.setOnClickListener {
            vb.csl.scrollTo(0, 0)
        }
    }

    override fun getPresenter(): Main2Presenter {
        return Main2Presenter()
    }

    /**
     * Left empty, so presenter messages sent through this method are not shown.
     */
    override fun showMessage(message: String) {}

    override fun showLoading() {
        showWaitingDialog("", false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Positive codes carry a successful reply and the matching negative codes a failure.
     */
    override fun handleMessage(message: Message) {
        val what = message.what
        when (what) {
            //其他人团队信息
            213 -> {
                // The second argument is true only while teamUserIdJson is still null, that is,
                // when neither cached team data nor a filter result has set it yet.
                handleDataAndRequestTaskListAndUpdateUI(
                    message.obj as TeamBean, teamUserIdJson == null
                )
            }
            //任务汇总人数
            130 -> {
                // optInt returns 0 for a missing key. Only JSON that cannot be parsed shows "-".
                val json = message.obj as String
                try {
                    val jsonObject = JSONObject(json)
                    val userNum = jsonObject.optInt("userNum")
                    val workUserNum = jsonObject.optInt("workUserNum")
                    val notWorkUserNum = jsonObject.optInt("notWorkUserNum")

                    vb.tvUserNum.text = userNum.toString()
                    vb.tvWorkUserNum.text = workUserNum.toString()
                    vb.tvNotWorkUserNum.text = notWorkUserNum.toString()

                } catch (e: JSONException) {
                    vb.tvUserNum.text = "-"
                    vb.tvWorkUserNum.text = "-"
                    vb.tvNotWorkUserNum.text = "-"
                    e.printStackTrace()
                }
            }
            -130 -> {
                vb.tvUserNum.text = "-"
                vb.tvWorkUserNum.text = "-"
                vb.tvNotWorkUserNum.text = "-"
            }
            131 -> {

                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // With pageSize 10 and count 25, page 2 gives 20 < 25, so hasMore is true; page 3
                // gives 30 < 25, so it is false. Page 1 replaces the rows, later pages append, and
                // a null list leaves the table unchanged.
                val taskList: PageList<TaskUserSummaryBean> =
                    message.obj as PageList<TaskUserSummaryBean>

                val pageNo1 = taskList.pageNo
                val pageSize1 = taskList.pageSize
                val count = taskList.count
                this.pageNo = pageNo1
                hasMore = pageSize1 * pageNo1 < count

                if (taskList.list != null) {
                    if (pageNo1 == 1) tableSummaryFourAdapter.setList(taskList.list)
                    else tableSummaryFourAdapter.addData(taskList.list)
                }
            }
            -131 -> {

                // The table is emptied on any failure, including a failed load-more.
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                tableSummaryFourAdapter.data.clear()
                tableSummaryFourAdapter.notifyDataSetChanged()
            }
            118 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // Same paging rule as the summary table. An empty first page clears the rows and
                // picks the empty view from message.str; an empty later page only shows a toast.
                val taskList = message.obj as PageList<Task>
                val pageNo1 = taskList.pageNo
                val pageSize1 = taskList.pageSize
                val count = taskList.count
                this.pageNo = pageNo1
                hasMore = pageSize1 * pageNo1 < count
                val xxxResponseList = taskList.list
                if (xxxResponseList == null || xxxResponseList.isEmpty()) {
                    if (pageNo1 == 1) {
                        homeTaskTeamAdapter.data.clear()
                        setEmpty(message.str)
                    } else {
                        UIUtils.showToast("网络错误，请重试！(no data)")
                    }
                } else {
                    if (pageNo1 == 1) homeTaskTeamAdapter.setList(xxxResponseList)
                    else homeTaskTeamAdapter.addData(xxxResponseList)
                }
            }
            -118 -> {
                // The empty view is chosen before paging is rolled back, and the current rows are
                // kept unless it is a network error.
                setEmpty(message.str)
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
            123 -> {
                // "1" is the light follow and anything else the shade follow. refreshData then
                // reloads from page 1.
                if ("1" == message.str) UIUtils.showToast("明访成功") else UIUtils.showToast("暗访成功")
                refreshData()
            }
        }
    }

    /**
     * Every reload goes through here: page 1 with hasMore true, then the requests for the current
     * view.
     */
    private fun refreshData() {
        pageNo = 1
        hasMore = true
        initData()
    }

    /**
     * A network error shows the error layout and clears the rows. Any other message shows the
     * no-task layout and keeps the rows. Both cases redraw.
     */
    private fun setEmpty(str: String?) {
        val errorInfo = LinkerApplication.getInstance().isNetErrorTip(str)
        if (errorInfo) {
            homeTaskTeamAdapter.setEmptyView(R.layout.view_empty_net_error)
            homeTaskTeamAdapter.data.clear()
        } else {
            homeTaskTeamAdapter.setEmptyView(R.layout.view_empty_no_task)
        }
        homeTaskTeamAdapter.notifyDataSetChanged()
    }

    /**
     * taskType is a string; text that isn't a number becomes -1. Types 5 to 150 open the academic
     * detail screen and 152 opens the player. 151 and 153 to 500 do nothing. Anything outside 5 to
     * 500, including -1, opens the feedback screen.
     */
    private fun itemOpera(itemTask: Task, isTeam: Boolean, position: Int) {
        // 任务类型
        val taskType = itemTask.taskType
        val intTaskType = taskType.toIntOrNull() ?: -1
        // 任务状态
        val status = itemTask.status

        if (intTaskType in 5..500) {
            if (intTaskType <= 150) {
                jumpXSHD(itemTask, position, isTeam)
            } else if (intTaskType == 152) {
                val intent = Intent(activity, SuperPlayerActivity::class.java)
                // This changes the Task object held by the adapter: its id and title are replaced
                // by the group id and the task title before it is sent.
                itemTask.id= itemTask.taskGroupid
                itemTask.title= itemTask.taskTitle
                intent.putExtra("task", itemTask)
                startActivity(intent)
            }
        } else {
            val type = TaskUtils.getTaskTypeString(intTaskType)
            startActivity(
                Intent(activity, FeedbackActivity::class.java)
                    .putExtra("taskId", itemTask.id)
                    .putExtra("taskTypeStr", type)
                    .putExtra("isTeam", isTeam)
                    .putExtra("taskStatus", status ?: "")
            )
        }
    }

    /**
     * Passes the task, its status and its list position to the academic detail screen.
     */
    private fun jumpXSHD(itemTask: Task, position: Int, isTeam: Boolean) {
        val intent = Intent()
        intent.putExtra("task", itemTask)
        intent.putExtra("status", itemTask.status)
        intent.putExtra("position", position)
        intent.setClass(activity!!, ShowAcademicDetailActivity::class.java)
        startActivity(intent)
    }

    private fun showOrgMap(task: Task) {
        // Tasks with the "individual" org type show an address dialog, which closes when its image
        // is tapped or when the user taps outside it.
        if ("individual" == task.orgType) {
            val myAddressDialog = MyAddressDialog(activity!!, R.style.new_circle_progress)
            myAddressDialog.show()
            myAddressDialog.setCanceledOnTouchOutside(true)
            myAddressDialog.setImageOnclickListener {
                myAddressDialog.dismiss()
            }
        } else {
            //判断是否有orgLat 和 orgLon
            val taskLat = task.lat
            val taskLon = task.lon

            // lat and lon are strings. Null, "0", the text "null" and any other text that is not a
            // number all count as having no position.
            if (taskLat != null && taskLon != null && "0" != taskLat && "0" != taskLon && "null" != taskLat && "null" != taskLon && taskLat.toDoubleOrNull() != null && taskLon.toDoubleOrNull() != null) {
                MapDialogActivity.jumpActivity(
                    activity,
                    taskLat.toDouble(),
                    taskLon.toDouble(),
                    "当前终端:   " + task.orgName,
                    task.orgType,
                    0
                )
            } else {
                // With no usable position, a tip dialog names the terminal instead of opening the
                // map.
                MyDialogView.getInstance()
                    .showTipDialog(
                        activity,
                        "暂无" + task.orgName + "终端位置信息，请联系管理员核实",
                        null
                    )
            }
        }
    }

    /**
     * Only code 502 with data is handled. The selection is replaced, not merged; the label and id
     * string are rebuilt and the data reloads from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (502 == requestCode && data != null) {
            val userIdList = data.getStringArrayListExtra("userIdList")!!

            selectedUserIdList.clear()
            selectedUserIdList.addAll(userIdList)

            vb.tvFilterTeam.text = selectedUserIdList.size.toString()
            teamUserIdJson = TeamUtils.getSelectedIdListStr(selectedUserIdList)
            refreshData()
        }
    }

    /**
     * Compares the stored timestamp with today; a missing value reads as 0, so the first resume
     * counts as a new day. On a new day the timestamp is saved, the date is reset from the
     * constructor's date (or today), and the data reloads. Any exception is swallowed, so a
     * failure here leaves the current day and data unchanged.
     */
    override fun onResume() {
        super.onResume()

        //跨天后重置为当天日期并刷新数据
        try {
            val lastCheckTime = SharedPreferencesUtil.getLongData(
                activity, "firstOpenedToday", 0L
            )

            val today = TimeUtils.isToday(lastCheckTime)

            if (!today) {
                //保存firstOpenedToday
                SharedPreferencesUtil.saveLongData(
                    activity, "firstOpenedToday", System.currentTimeMillis()
                )

                settingTodayDate(date)

                refreshData()
            }
        } catch (e: Exception) {
        }
    }
}
