/*
 * Shows a paged, searchable feed of work reports with a daily statistics banner, and lets the user
 * comment on, reply to and delete comments inline. freshData drives loading: it sends the
 * statistics request, then a page request that uses the last loaded report id as a cursor, then a
 * recent-comment count request. Page responses append to workReportList, and freshAdapter pushes
 * the list to FriendCircleAdapter. A request counter, pageRequestId, drops stale page responses.
 * flagId, selectedUserIdList and the search text together decide which page and which filter the
 * next request uses.
 */
package com.telredex.linker.ui.activity_.workreport

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.mvp.IViewChild
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityReportManagerBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.team.TeamActivity
import com.telredex.linker.functional.team.TeamUtils
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity_.workreport.adapters.FriendCircleAdapter
import com.telredex.linker.ui.activity_.workreport.beans.Comment
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport
import com.telredex.linker.ui.activity_.workreport.gson.ReportComment
import com.telredex.linker.ui.activity_.workreport.gson.ReportList
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.listener.SoftKeyBoardListener
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent

/**
 * Receives the adapter's praise and comment callbacks, and gets presenter results through
 * handleMessage.
 */
class WorkReportManagerActivity : AppCompatActivity(), OnPraiseOrCommentClickListener,
        IViewChild {
    lateinit var vb: ActivityReportManagerBinding
    private val commonPresenterKt: CommonPresenterKt = CommonPresenterKt()
    /**
     * Built by TeamUtils from selectedUserIdList and sent wrapped in brackets as userIdJson; while
     * empty, no user filter is sent.
     */
    private var selectedUserIdJson = ""
    /**
     * Together with mShouldScroll, holds a scroll target that smoothMoveToPosition could not reach
     * in one step; the scroll listener finishes the move once scrolling goes idle.
     */
    private var mToPosition = 0
    private var mShouldScroll = false
    var workReportList = ArrayList<WorkReport>()
    var adapter: FriendCircleAdapter? = null
    var keybroadHeight = 0
    var layoutManager: LinearLayoutManager? = null
    var visibleListHeight = 990
    /**
     * Offset used by the comment handlers; if the item view cannot be found, the value from the
     * previous call is reused.
     */
    var distance = 0
    var firstVisibleItem = 0
    var lastVisibleItem = 0
    /**
     * Set the first time the list end is reached with no next page, so the no-more-data toast
     * appears at most once while it stays true.
     */
    var flag = false
    var mCommentNum = 0
    /**
     * Cursor holding the id of the last loaded report; empty means the next load starts from the
     * first page and replaces the list.
     */
    var flagId = ""
    var listy = 0
    var newComments = ""
    var now = "" //当前服务器时间
    var hasNext = 0 //是否有下一页
    private val selectedUserIdList = ArrayList<String>()
    /**
     * Selects the request branch that also stops the swipe-refresh spinner; it is cleared as soon
     * as that branch is taken.
     */
    var fresh = false
    /**
     * Incremented by every freshData call; a page response whose captured id differs from the
     * current value is ignored.
     */
    private var pageRequestId = 0
    /**
     * True while the newest page request is outstanding; the scroll listener will not ask for
     * another page until it clears.
     */
    private var loadingMore = false
    var personNum = 0//共计人员数
    var reportNum = 0 //共计报告数
    /**
     * The binding must be inflated and set before initData and initListener, because both read
     * views through vb.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE)
        StatusBarUtils.setTextDark(this, true)
        vb = ActivityReportManagerBinding.inflate(layoutInflater)
        setContentView(vb.root)
        initData()
        initListener()
    }

    fun initData() {
        // Local time is used only until the first page response replaces it with the server's now
        // value.
        now = CreateTimeUtils.createCurrentTime_Second()
        vb.includeTitle.tvTitle.text = "工作报告"
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        // The team load and the first page load start together; the page request does not wait for
        // the member list.
        if (GlobalVar.allMember.isEmpty()) {
            getTeamListNew()
        }
        freshData()
    }

    /**
     * Sends userIdJson only when a strict subset of members is selected, so with all members or no
     * selection the banner totals cover everyone. A failed request or an unsuccessful status
     * leaves the banner text as it was.
     */
    private fun initNotice() {
        val map = HashMap<String, String>()
        if (selectedUserIdList.size == GlobalVar.allMember.size || selectedUserIdJson.isEmpty()) {
        } else {
            map["userIdJson"] = "[$selectedUserIdJson]"
        }
        OkHttpUtils.getInstance(this@WorkReportManagerActivity).doPost("api/summary/reportStatistics", map, object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(getdata: String) {
                if (JsonUtils.getFeedBackStatus(getdata)) {
                    val jsonObject = JsonUtils.getFeedBackData(getdata)
                    personNum = jsonObject.getIntValue("personNum")
                    reportNum = jsonObject.getIntValue("reportNum")
                    val commentNum = jsonObject.getIntValue("commentNum")
                    vb.tvNotice.text = "今天共${personNum}人更新，报告：${reportNum}篇，评论：${commentNum}条"
                }
            }

            override fun failure(e: Exception) {
            }
        })

    }

    /**
     * Stores the comment count and clears the banner label, so the next freshAdapter call passes
     * an empty label with this count.
     */
    fun setNo(mCommentNum: Int) {
        this.mCommentNum = mCommentNum
        newComments = ""
    }

    /**
     * Builds one set of request parameters from the cursor, the member filter and the search text,
     * and uses them for both request branches.
     */
    private fun freshData() {
        initNotice()
        // The id is taken before the request is sent, so a response that arrives after a newer
        // call fails the equality check.
        val requestId = ++pageRequestId
        loadingMore = true
        val map = HashMap<String, String>()
        if (flagId.isNotEmpty()) {
            map["id"] = flagId
        }
        // The page size of 15 matches the 15-item checks in freshAdapter and in the scroll
        // listener.
        map["pageSize"] = "15"
        if (selectedUserIdList.size == GlobalVar.allMember.size || selectedUserIdJson.isEmpty()) {
        } else {
            map["userIdJson"] = "[$selectedUserIdJson]"
        }
        val searchKey = vb.search.text.toString()
        if (searchKey.isNotEmpty()) {
            map["content"] = searchKey
        }
        // A pull-to-refresh or a search goes through OkHttpUtils, which can stop the spinner.
        // Loads started by paging or by activity results go through OkHttpUtils_.
        if (fresh) {
            fresh = false
            OkHttpUtils.getInstance(this@WorkReportManagerActivity).doPost("api/summary/getReportList", map, object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(getdata: String) {
                    // The spinner is stopped before the stale check, so it stops even when the
                    // response itself is ignored.
                    if (vb.sr.isRefreshing) vb.sr.isRefreshing = false
                    if (requestId != pageRequestId) return
                    loadingMore = false
                    val reportList = Gson().fromJson(getdata, ReportList::class.java)
                    if (reportList.meta.success) {
                        // An empty cursor means the first page: the list and the unread map are
                        // cleared before appending. A scroll load keeps flagId as the last id, so
                        // its page is added after the existing items.
                        if (flagId.isEmpty()) {
                            workReportList.clear()
                            AppConst.REPORTMAP.clear()
                        }
                        hasNext = reportList.data.hasNext
                        now = reportList.data.now
                        val list = reportList.data.list
                        if (list != null && list.size > 0) {
                            // Moves the cursor to the last report of this page, so the next scroll
                            // load continues after it.
                            flagId = list[list.size - 1].id
                            for (i in list.indices) {
                                // Keyed by author id, so when one author has several reports in a
                                // page, the later report's unread value overwrites the earlier
                                // one.
                                AppConst.REPORTMAP[list[i].user.id] = list[i].unReads
                            }
                            // After the loop, the current user's own entry is set to null.
                            AppConst.REPORTMAP[AppConst.USER.id] = null
                            workReportList.addAll(list)
                        }
                        // Passes whatever banner label is known now; if the comment-count response
                        // arrives later, it redraws again with the new label.
                        freshAdapter(newComments, mCommentNum)
                    }
                }

                override fun failure(e: Exception) {
                    if (vb.sr.isRefreshing) vb.sr.isRefreshing = false
                    if (requestId == pageRequestId) loadingMore = false
                }

            })
        } else {
            OkHttpUtils_.getInstance(this@WorkReportManagerActivity).doPost("api/summary/getReportList", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(getdata: String) {
                    if (requestId != pageRequestId) return
                    loadingMore = false
                    val reportList = Gson().fromJson(getdata, ReportList::class.java)
                    if (reportList.meta.success) {
                        if (flagId.isEmpty()) {
                            workReportList.clear()
                            AppConst.REPORTMAP.clear()
                        }
                        hasNext = reportList.data.hasNext
                        now = reportList.data.now
                        val list = reportList.data.list
                        if (list != null && list.size > 0) {
                            flagId = list[list.size - 1].id
                            for (i in list.indices) {
                                AppConst.REPORTMAP[list[i].user.id] = list[i].unReads
                            }
                            AppConst.REPORTMAP[AppConst.USER.id] = null
                            workReportList.addAll(list)
                        }
                        freshAdapter(newComments, mCommentNum)
                    }
                }

                override fun failure(e: String) {
                    if (requestId == pageRequestId) loadingMore = false
                }
            })
        }

        // This request is not tied to pageRequestId. A count above zero, such as 3, sets the label
        // to "3条新评论 >" and redraws. Zero or a missing count clears the label without redrawing,
        // and parse errors are swallowed.
        OkHttpUtils.getInstance(this@WorkReportManagerActivity).doGet("api/comment/getRecentCommentCount", "", object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(getdata: String) {
                try {
                    if (JsonUtils.getFeedBackStatus(getdata)) {
                        val jsonObject = JsonUtils.getFeedBackData(getdata)
                        val num = jsonObject.getInteger("commentNum")
                        if (num != null && num > 0) {
                            newComments = num.toString() + "条新评论 >"
                            mCommentNum = num
                            freshAdapter(newComments, mCommentNum)
                        } else {
                            newComments = ""
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun failure(e: Exception) {}
        })
    }

    /**
     * When the shared AppConst.NEEDFRESH flag is set, it is cleared and the current list is
     * redrawn with no network request.
     */
    override fun onResume() {
        super.onResume()
        if (AppConst.NEEDFRESH) {
            AppConst.NEEDFRESH = false
            freshAdapter(newComments, mCommentNum)
        }
    }

    /**
     * Creates the layout manager, the divider and the adapter on the first call only, with the now
     * value known at that time. Every call then pushes the trimmed search keyword, the banner
     * label and the list, in that order.
     */
    fun freshAdapter(newComments: String, mCommentNum: Int) {
        if (adapter == null) {
            layoutManager = LinearLayoutManager(this)
            vb.rv.layoutManager = layoutManager
            // Adds a divider of thickness 2 in the bg colour.
            this.let { it.resources.getColor(R.color.bg) }?.let { RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, it) }
                    ?.let { vb.rv.addItemDecoration(it) }
            adapter = FriendCircleAdapter(this, vb.rv, now)
            vb.rv.adapter = adapter
        }
        adapter!!.setKeyWord(vb.search.text.toString().trim())
        adapter!!.setNewComments(newComments, mCommentNum, "")
        adapter!!.setFriendCircleBeans(workReportList, now)
        if (workReportList.size > 0) {
            vb.llEmpty.visibility = View.GONE
            vb.viewBg.visibility = View.GONE
            // With one page or less, for example 10 or 15 items, the list is scrolled back to the
            // top. With 30 items after a second page, the position is kept. This also applies to
            // the redraws after commenting.
            if (workReportList.size <= 15) {
                layoutManager!!.scrollToPositionWithOffset(0, -1000)
                vb.rv.smoothScrollToPosition(0)
            }
        } else {
            vb.viewBg.visibility = View.VISIBLE
            vb.llEmpty.visibility = View.VISIBLE
        }
    }

    fun initListener() {
        vb.sr.setOnRefreshListener {
            // Pull-to-refresh resets the cursor and sets fresh, so the first page replaces the
            // list and the spinner is stopped.
            flagId = ""
            fresh = true
            freshData()
        }
        vb.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when scrolling stops on the final item; with 15 reports, lastVisibleItem
                // must be 14.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == workReportList.size) {
                    //最后一个可见的item是列表的最后一项
                    if (hasNext == 1) {
                        // Skips paging while a page request is outstanding, so repeated idle
                        // events do not send duplicate loads.
                        if (!loadingMore) {
                            // Sets the cursor from the last item in the list before loading the
                            // next page.
                            flagId = workReportList[workReportList.size - 1].id
                            freshData()
                        }
                    } else {
                        if (!flag) {
                            flag = !flag
                            // The toast appears only when at least one full page of 15 was loaded.
                            if (workReportList.size >= 15) UIUtils.showToast(getString(R.string.no_more_data))
                        }
                    }
                }
                // Second stage of smoothMoveToPosition: once the first long scroll settles, the
                // move is run again to line up the target.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false
                    smoothMoveToPosition(vb.rv, mToPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Updated on every scroll event; the idle check above reads lastVisibleItem.
                listy += dy
                val manager = vb.rv.layoutManager as LinearLayoutManager?
                lastVisibleItem = manager!!.findLastVisibleItemPosition()
                firstVisibleItem = manager.findFirstVisibleItemPosition()
            }
        })
        // The keyboard height is stored for the comment scroll calculation, and hiding the
        // keyboard also closes the emoji panel.
        SoftKeyBoardListener.setListener(this@WorkReportManagerActivity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                keybroadHeight = height
            }

            override fun keyBoardHide(height: Int) {
                vb.emojiPanelView.closePanel()
            }
        })
        // Starts as a no-op; each comment or reply tap installs its own submit handler in its
        // place.
        vb.emojiPanelView.tv_submit.setOnClickListener(View.OnClickListener { v: View? -> })
        vb.includeTitle.ivRight.setOnClickListener {
            //写报告
            MobclickAgent.onEvent(this@WorkReportManagerActivity, "report_add")
            val itemList = arrayOf("日报", "周报")
            // The chosen menu index, 0 or 1, is sent as reportType, and a RESULT_OK return with
            // request code 5001 reloads from the first page.
            XPopup.Builder(this@WorkReportManagerActivity)
                    .isDestroyOnDismiss(false)
                    .offsetX(20)
                    .hasShadowBg(false)
                    .isLightStatusBar(true)
                    .atView(vb.includeTitle.ivRight)
                    .asAttachList(itemList, null) { position, text ->
                        val intent = Intent(this@WorkReportManagerActivity, WriteReportActivityNew::class.java)
                        intent.putExtra("reportType", position)
                        startActivityForResult(intent, 5001)
                    }
                    .show()
        }
        vb.includeTitle.ivBack.setOnClickListener { v: View? -> finish() }
        // Passes the current selection to TeamActivity so it can be edited there; the result comes
        // back under request code 502.
        vb.tvTeamFilter.setOnClickListener {
            MobclickAgent.onEvent(this@WorkReportManagerActivity, "report_teamview")
            val intent = Intent(this@WorkReportManagerActivity, TeamActivity::class.java)
            intent.putStringArrayListExtra("userIdList", selectedUserIdList)
            startActivityForResult(intent, 502)
        }
        // The search key resets the cursor and uses the refresh branch, so the results replace the
        // list.
        vb.search.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    MobclickAgent.onEvent(this@WorkReportManagerActivity, "report_search", "团队报告搜索")
                    flagId = ""
                    fresh = true
                    freshData()
                }
                else -> {
                }
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
    }


    /**
     * 滑动到指定位置
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView
                .getChildAt(mRecyclerView.getChildCount() - 1))
        // Three cases. Given visible items 3 to 7: a target of 1 is a plain smooth scroll. A
        // target of 5 gives movePosition 2, and the list scrolls by that child's top so item 5
        // reaches the top. A target of 10 scrolls toward it and stores the target, so the scroll
        // listener calls this method again once idle.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItem
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position)
            // 这里这个变量是用在RecyclerView滚动监听里面的
            mToPosition = position
            mShouldScroll = true
        }

    }

    override fun onPraiseClick(position: Int) {
    }

    /**
     * Opens the input panel, scrolls the tapped report so its bottom sits just above the panel,
     * and installs a submit handler that posts a top-level comment on this report.
     */
    override fun onCommentClick(position: Int, workReport: WorkReport, comment: Comment) {
        vb.emojiPanelView.mEditText.setHint("输入批注内容")
        vb.emojiPanelView.showPanel(this@WorkReportManagerActivity)
        //弹起软键盘多出的黑色区域
        if (keybroadHeight != 0) {
            // Space left for the list above the keyboard and the input panel. With a list height
            // of 1800, a keyboard of 700 and a panel of 150, visibleListHeight is 950. An item
            // 400 high gives a distance of -550, so the offset of 550 puts its bottom edge at
            // 950, just above the panel. Until the keyboard height is known, visibleListHeight
            // keeps its previous value, which starts at 990.
            visibleListHeight = layoutManager!!.height - keybroadHeight
            visibleListHeight = visibleListHeight - vb.emojiPanelView.layout_input_panel.getHeight()
        }
        try {
            // findViewByPosition returns null when the item is not laid out; the resulting
            // exception is caught and distance keeps its old value.
            val view = layoutManager!!.findViewByPosition(position)
            distance = view!!.height - visibleListHeight
        } catch (e: Exception) {
        }
        // The offset is the negative of distance, so a positive distance moves the item's top
        // above the list top.
        layoutManager!!.scrollToPositionWithOffset(position, -distance)
        // Replacing the listener on each tap binds submit to the latest report and position.
        vb.emojiPanelView.tv_submit.setOnClickListener { v: View? ->
            val content = vb.emojiPanelView.mEditText.text.toString()
            // Empty input sends nothing, and the panel stays open.
            if (content.isNotEmpty()) {
                val map = HashMap<String, String>()
                map["contentId"] = workReport.id
                map["content"] = content
                MobclickAgent.onEvent(this@WorkReportManagerActivity, "report_comment")
                OkHttpUtils_.getInstance(this@WorkReportManagerActivity).doPost("api/comment/saveReportComment", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                    public override fun failure(e: String) {
                    }

                    public override fun success(getdata: String) {
                        // The panel closes on any response that reaches success, even when
                        // meta.success is false; the server message is toasted in both cases.
                        vb.emojiPanelView.closePanel()
                        val reportComment = Gson().fromJson(getdata, ReportComment::class.java)
                        if (reportComment.meta.success) {
                            val comments = reportComment.data
                            // The report's comments are replaced with the list returned by the
                            // server, at the position captured when the panel opened.
                            workReportList[position].comments = ArrayList()
                            workReportList[position].comments.addAll(comments)
                            vb.emojiPanelView.mEditText.setText("")
                            freshAdapter(newComments, mCommentNum)
                        }
                        UIUtils.showToast(reportComment.meta.message)
                    }
                })
            }
        }
    }

    /**
     * A comment written by the current user, judged by replyUserId, offers deletion; any other
     * comment opens a reply to its author. comment must not be null.
     */
    override fun onCommentContentClick(position: Int, workReport: WorkReport, comment: Comment?) {
        if (comment!!.replyUserId == AppConst.USER.id) {
            LinkerHelper.showAlertDialog(this@WorkReportManagerActivity, "是否删除此评论", "是", "否", object : LinkerHelper.DialogCallBackListener {
                override fun sure() {
                    val map = HashMap<String, String>()
                    map["id"] = comment.commentId
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "report_comment_delete")
                    OkHttpUtils_.getInstance(this@WorkReportManagerActivity).doPost("api/comment/delReportComment", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                        public override fun failure(e: String) {
                        }

                        public override fun success(getdata: String) {
                            val workReportListComments = workReportList[position].comments
                            // Deletion marks the first matching comment with delType "1" rather
                            // than removing it from the list, and the redraw leaves the display to
                            // the adapter.
                            for (i in 0 until workReportListComments.size) {
                                if (workReportListComments[i].commentId == comment.commentId) {
                                    workReportListComments[i].delType = "1"
                                    break
                                }
                            }
                            freshAdapter(newComments, mCommentNum)
                        }
                    })
                }

                override fun cancel() {}
            })
        } else {
            // Reply mode uses the same panel and scroll logic as onCommentClick, with the hint
            // naming the author being answered.
            vb.emojiPanelView.mEditText.setHint("回复 " + comment.replyUserName + ":")
            vb.emojiPanelView.showPanel(this@WorkReportManagerActivity)
            //弹起软键盘多出的黑色区域
            if (keybroadHeight != 0) {
                visibleListHeight = layoutManager!!.height - keybroadHeight
                visibleListHeight = visibleListHeight - vb.emojiPanelView.layout_input_panel.getHeight()
            }
            try {
                val view = layoutManager!!.findViewByPosition(position)
                distance = view!!.height - visibleListHeight
            } catch (e: Exception) {
            }
            layoutManager!!.scrollToPositionWithOffset(position, -distance)
            vb.emojiPanelView.tv_submit.setOnClickListener { v: View? ->
                val content = vb.emojiPanelView.mEditText.text.toString()
                if (content.isNotEmpty()) {
                    val map = HashMap<String, String>()
                    map["contentId"] = workReport.id
                    map["content"] = content
                    // parentId and parentUserId link the new comment to the one being answered;
                    // otherwise the request matches a top-level comment.
                    map["parentId"] = comment.commentId
                    map["parentUserId"] = comment.replyUserId
                    LogUtils.eMap(map)
                    MobclickAgent.onEvent(this@WorkReportManagerActivity, "report_comment")
                    OkHttpUtils_.getInstance(this@WorkReportManagerActivity).doPost("api/comment/saveReportComment", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                        public override fun failure(e: String) {
                        }

                        public override fun success(getdata: String) {
                            vb.emojiPanelView.closePanel()
                            val reportComment = Gson().fromJson(getdata, ReportComment::class.java)
                            if (reportComment.meta.success) {
                                val comments = reportComment.data
                                workReportList[position].comments = ArrayList()
                                workReportList[position].comments.addAll(comments)
                                vb.emojiPanelView.mEditText.setText("")
                                freshAdapter(newComments, mCommentNum)
                            }
                            UIUtils.showToast(reportComment.meta.message)
                        }
                    })
                }
            }
        }
    }


    /**
     * 新版 请求团队列表
     */
    private fun getTeamListNew() {
        // Looks for a TeamBean cached in MMKV under the current user's id plus "teamBean". On a
        // miss, the presenter is asked with a Message obtained for this view, and its reply
        // arrives in handleMessage.
        val mmkv = MMKV.defaultMMKV()!!
        val teamBean = mmkv.decodeParcelable(AppConst.USER.id + "teamBean", TeamBean::class.java)
        if (teamBean == null) {
            val message: Message = Message.obtain(this)
            commonPresenterKt.getTeamList(message)
        } else {
            handleTeamDataAndRequestDataAndUpdateUI(teamBean)
        }
    }

    /**
     * Only RESULT_OK is handled. For 502, a non-empty list replaces the selection, rebuilds the
     * JSON, shows the count and reloads from the first page, while an empty or missing list keeps
     * the old filter. For 5001, the first page is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (502 == requestCode) {
                data?.let {
                    val userIdList = data.getStringArrayListExtra("userIdList")
                    if (null != userIdList && userIdList.size > 0) {
                        selectedUserIdList.clear()
                        selectedUserIdList.addAll(userIdList)
                        selectedUserIdJson = TeamUtils.getSelectedIdListStr(selectedUserIdList)
                        vb.tvTeamFilter.text = "${selectedUserIdList.size}"
                        flagId = ""
                        freshData()
                    }
                }
            } else if (requestCode == 5001) {
                flagId = ""
                freshData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared AppConst.isSignShaiXuanSure flag when the screen is destroyed.
        AppConst.isSignShaiXuanSure = false
    }

    /**
     * Only what 213 is handled; its obj is cast to TeamBean, and other codes are ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            213 -> {
                val teamBean = message.obj as TeamBean
                handleTeamDataAndRequestDataAndUpdateUI(teamBean)
            }
        }
    }

    /**
     * Clears GlobalVar.allMember and then passes the team's childList to
     * TeamUtils.teamListAnalysis. It also rebuilds the filter JSON and the selection-count label,
     * but does not reload the report list.
     */
    private fun handleTeamDataAndRequestDataAndUpdateUI(teamBean: TeamBean) {
        GlobalVar.allMember.clear()
        TeamUtils.teamListAnalysis(teamBean.childList)
        selectedUserIdJson = TeamUtils.getSelectedIdListStr(selectedUserIdList)
        if (selectedUserIdList.size == 0) {
            vb.tvTeamFilter.text = ""
        } else {
            vb.tvTeamFilter.text = "${selectedUserIdList.size}"
        }
    }
}
