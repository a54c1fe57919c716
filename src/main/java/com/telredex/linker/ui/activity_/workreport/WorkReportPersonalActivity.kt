/*
 * Shows a paged, searchable list of work reports: the current user's own reports by default, or
 * another user's when a non-empty "userId" extra is passed. freshData posts the filters and a
 * cursor id to the report-list endpoint, merges each page into workReportList and hands it to
 * freshAdapter. freshAdapter builds PersonalAdapter on its first call and then pushes the keyword,
 * new-comment count and list into it. The activity passes itself to PersonalAdapter and implements
 * OnPraiseOrCommentClickListener; its comment callbacks open the emoji input panel, scroll the
 * report above it, and post, reply to or delete a comment before refreshing the adapter. The
 * fields flagId, fresh, hasNext and loadingMore are state shared by the scroll, refresh, search
 * and network callbacks.
 */
package com.telredex.linker.ui.activity_.workreport

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityReportManagerBinding
import com.telredex.linker.ui.activity_.workreport.adapters.PersonalAdapter
import com.telredex.linker.ui.activity_.workreport.beans.Comment
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport
import com.telredex.linker.ui.activity_.workreport.gson.ReportComment
import com.telredex.linker.ui.activity_.workreport.gson.ReportList
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener
import com.telredex.linker.ui.activity_.workreport.others.FriendsCircleAdapterDivideLine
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
import java.util.ArrayList
import java.util.HashMap

class WorkReportPersonalActivity : AppCompatActivity(), OnPraiseOrCommentClickListener {
    /**
     * Scroll offset used when a comment is tapped; it keeps its last value between taps.
     */
    var distance = 0
    var mCommentNum: Int = 0
    /**
     * Stays 0 until SoftKeyBoardListener reports the keyboard as shown; while it is 0,
     * visibleListHeight keeps its default.
     */
    var keybroadHeight = 0
    lateinit var vb: ActivityReportManagerBinding
    var workReportList: ArrayList<WorkReport> = ArrayList()
    /**
     * Set in onScrolled and compared with the list size when scrolling stops, to detect that the
     * last report is on screen.
     */
    var lastVisibleItem = 0
    var pageNo = 1
    /**
     * Id of the last loaded report, sent as the "id" cursor. Empty means the first page, and a
     * successful response then replaces the list instead of appending to it.
     */
    var flagId = ""
    var layoutManager: LinearLayoutManager? = null
    /**
     * Defaults to the signed-in user and is replaced by the "userId" extra in initData.
     */
    var userId: String? = AppConst.USER.id
    /**
     * Copied from each list response; only the value 1 lets scrolling to the end load another
     * page.
     */
    var hasNext = 0
    /**
     * Set by pull-to-refresh and search to choose the OkHttpUtils request path; freshData clears
     * it before sending.
     */
    var fresh = false
    /**
     * Banner text for the adapter; it stays empty unless the server reports more than zero recent
     * comments.
     */
    var newComments = ""
    var adapter: PersonalAdapter? = null
    /**
     * Once true, the no-more-data branch is skipped, so that toast appears at most once per
     * activity instance.
     */
    var flag = false
    /**
     * Blocks a second load-more while one is pending; only the callbacks of the OkHttpUtils_ path
     * reset it.
     */
    var loadingMore = false
    /**
     * Starts as local time in initData and is then overwritten with the server time from each
     * page; the adapter only receives the value present when it is created.
     */
    var now = ""
    /**
     * True only when showing the user's own reports, and passed to the adapter when it is created.
     */
    var showNewComment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val c = this@WorkReportPersonalActivity
        StatusBarUtils.setColor(c, Color.WHITE)
        StatusBarUtils.setTextDark(c, true)

        // The binding must exist before initData, because initData writes the title views and
        // freshData reads the search field.
        vb = ActivityReportManagerBinding.inflate(layoutInflater)
        setContentView(vb.root)

        vb.llFubiao.visibility = View.GONE

        initData()
        initListener()
    }

    /**
     * Opens the input panel and scrolls the item so its bottom sits just above the panel.
     * visibleListHeight starts at 990 and is only recomputed once the keyboard height is known.
     */
    override fun onCommentClick(position: Int, workReport: WorkReport, comment: Comment) {
        vb.emojiPanelView.mEditText.hint = "输入批注内容"
        vb.emojiPanelView.showPanel(this@WorkReportPersonalActivity)
        if (keybroadHeight != 0) {
            // This is the visible height left for the list. With a list 1800 high, a keyboard of
            // 700 and a panel of 120, visibleListHeight is 980. A 1200-high item then gives
            // distance 220, and its top is scrolled 220 above the list top.
            visibleListHeight = layoutManager!!.height - keybroadHeight
            visibleListHeight -= vb.emojiPanelView.layout_input_panel.height
        }
        // findViewByPosition returns null when the item is not laid out; the !! then throws, the
        // catch swallows it, and distance keeps its previous value (0 on the first tap).
        try {
            val childAt = layoutManager!!.findViewByPosition(position)
            distance = childAt!!.height - visibleListHeight
        } catch (e: Exception) {
        }
        layoutManager!!.scrollToPositionWithOffset(position, -distance)
        // The submit listener is replaced on every tap, so the panel always posts for the report
        // most recently tapped.
        vb.emojiPanelView.tv_submit.setOnClickListener {
            val content = vb.emojiPanelView.mEditText.text.toString()
            // Empty text sends nothing and leaves the panel open.
            if (content.isNotEmpty()) {
                val map: MutableMap<String, String> = HashMap()
                map["contentId"] = workReport.id
                map["content"] = content
                MobclickAgent.onEvent(this@WorkReportPersonalActivity, "report_comment")
                OkHttpUtils_.getInstance(this@WorkReportPersonalActivity).doPost(
                    "api/comment/saveReportComment",
                    map,
                    true,
                    object : OkHttpUtils_.OkHttpCallBackLinener {
                        override fun success(json: String?) {
                            vb.emojiPanelView.closePanel()
                            val reportComment = Gson().fromJson(json, ReportComment::class.java)
                            if (reportComment.meta.success) {
                                // The server's full comment list replaces the item's comments
                                // instead of being appended, so the item shows the updated set.
                                workReportList[position].comments = ArrayList()
                                workReportList[position].comments.addAll(reportComment.data)
                                vb.emojiPanelView.mEditText.setText("")
                                freshAdapter(newComments, mCommentNum)
                            }
                            // The server message is shown whether or not the save succeeded.
                            UIUtils.showToast(reportComment.meta.message)
                        }

                        override fun failure(e: String?) {}
                    })
            }
        }
    }

    override fun onPraiseClick(position: Int) {}
    /**
     * A tap on the user's own comment offers to delete it; a tap on anyone else's comment opens a
     * reply to it.
     */
    override fun onCommentContentClick(position: Int, workReport: WorkReport, comment: Comment?) {
        if (comment!!.replyUserId == AppConst.USER.id) {
            LinkerHelper.showAlertDialog(
                this,
                "是否删除此评论",
                "是",
                "否",
                object : LinkerHelper.DialogCallBackListener {
                    override fun sure() {
                        val map: MutableMap<String, String> = HashMap()
                        map["id"] = comment.commentId
                        MobclickAgent.onEvent(
                            LinkerApplication.getInstance(),
                            "report_comment_delete"
                        )
                        OkHttpUtils_.getInstance(this@WorkReportPersonalActivity).doPost(
                            "api/comment/delReportComment",
                            map,
                            true,
                            object : OkHttpUtils_.OkHttpCallBackLinener {
                                override fun success(json: String) {
                                    // The deleted comment stays in the list and is only marked
                                    // with delType "1"; the loop stops at the first matching id.
                                    val arrayList = workReportList[position].comments
                                    for (i in arrayList.indices) {
                                        if (arrayList[i].commentId == comment.commentId) {
                                            arrayList[i].delType = "1"
                                            break
                                        }
                                    }
                                    freshAdapter(newComments, mCommentNum)
                                }

                                override fun failure(e: String) {}
                            })
                    }

                    override fun cancel() {}
                })
        } else {
            // Builds the reply hint from the tapped comment's author, then uses the same scroll
            // steps as onCommentClick.
            vb.emojiPanelView.mEditText.hint = "回复 " + comment.replyUserName + ":"
            vb.emojiPanelView.showPanel(this@WorkReportPersonalActivity)
            if (keybroadHeight != 0) {
                visibleListHeight = layoutManager!!.height - keybroadHeight
                visibleListHeight -= vb.emojiPanelView.layout_input_panel.height
            }
            try {
                val childAt = layoutManager!!.findViewByPosition(position)
                distance = childAt!!.height - visibleListHeight
            } catch (e: Exception) {
            }
            layoutManager!!.scrollToPositionWithOffset(position, -distance)
            vb.emojiPanelView.tv_submit.setOnClickListener {
                val content = vb.emojiPanelView.mEditText.text.toString()
                if (content.isNotEmpty()) {
                    val map: MutableMap<String, String> = HashMap()
                    map["contentId"] = workReport.id
                    map["content"] = content
                    // parentId and parentUserId link the reply to the tapped comment; the rest of
                    // the body matches a top-level comment.
                    map["parentId"] = comment.commentId
                    map["parentUserId"] = comment.replyUserId
                    LogUtils.eMap(map)
                    MobclickAgent.onEvent(this@WorkReportPersonalActivity, "report_comment")
                    OkHttpUtils_.getInstance(this@WorkReportPersonalActivity).doPost(
                        "api/comment/saveReportComment",
                        map,
                        true,
                        object : OkHttpUtils_.OkHttpCallBackLinener {
                            override fun success(json: String?) {
                                vb.emojiPanelView.closePanel()
                                val reportComment = Gson().fromJson(
                                    json,
                                    ReportComment::class.java
                                )
                                if (reportComment.meta.success) {
                                    workReportList[position].comments = ArrayList()
                                    workReportList[position].comments.addAll(reportComment.data)
                                    vb.emojiPanelView.mEditText.setText("")
                                    freshAdapter(newComments, mCommentNum)
                                }
                                UIUtils.showToast(reportComment.meta.message)
                            }

                            override fun failure(e: String?) {}
                        })
                }
            }
        }
    }

    /**
     * A non-empty extra switches to another user's reports: the title comes from the extra, the
     * add button is hidden and the banner is off. The title text set here later decides whether
     * freshData filters by user.
     */
    fun initData() {
        now = CreateTimeUtils.createCurrentTime_Second()
        val userIdTemp = intent.getStringExtra("userId")
        val title = intent.getStringExtra("title")
        val isEmpty = TextUtils.isEmpty(userIdTemp)
        if (!isEmpty) {
            userId = userIdTemp
            vb.includeTitle.ivRight.visibility = View.GONE
            vb.includeTitle.tvTitle.text = title
            showNewComment = false
        } else {
            vb.includeTitle.ivRight.visibility = View.VISIBLE
            vb.includeTitle.tvTitle.text = "工作报告"
            showNewComment = true
        }
        freshData()
    }

    /**
     * Lets content draw under the status bar and makes the bar transparent.
     */
    private fun setStatus() {
        val window = window //获取窗口
        val decorView = window.decorView //获取decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT //设置透明
    }

    /**
     * Builds the request from the cursor, the user filter, a fixed page size and the search text,
     * then loads the recent-comment count in parallel.
     */
    private fun freshData() {
        val map: MutableMap<String, String> = HashMap()
        if (flagId.isNotEmpty()) {
            map["id"] = flagId
        }
        // With the default title "工作报告" no user filter is sent. Otherwise userIdJson is a JSON
        // array holding the one id, such as ["<userId>"].
        if (vb.includeTitle.tvTitle.text != "工作报告") {
            map["userIdJson"] = "[\"$userId\"]"
        }
        // The page size of 15 matches the thresholds used in freshAdapter and in the scroll
        // listener.
        map["pageSize"] = "15"
        val trim = vb.search.text.toString().trim()
        if (trim.isNotEmpty()) {
            map["content"] = trim
        }
        LogUtils.eMap(map)
        // Both branches parse the response the same way; they differ in the HTTP helper used and
        // in resetting loadingMore.
        if (fresh) {
            fresh = false
            OkHttpUtils.getInstance(this).doPost(
                "api/summary/getReportList",
                map,
                object : OkHttpUtils.OkHttpCallBackLinener {
                    override fun success(json: String?) {
                        if (vb.sr.isRefreshing) {
                            vb.sr.isRefreshing = false
                        }
                        val reportList = Gson().fromJson(json, ReportList::class.java)
                        if (reportList.meta.success) {
                            // The list is cleared only for a first-page request, so refresh,
                            // search and reload replace the list while load-more appends to it.
                            if (flagId.isEmpty()) {
                                workReportList.clear()
                            }
                            val now = reportList.data.now
                            this@WorkReportPersonalActivity.now = now
                            val hasNext = reportList.data.hasNext
                            this@WorkReportPersonalActivity.hasNext = hasNext
                            val list = reportList.data.list
                            if (list != null) {
                                if (list.size > 0) {
                                    // The cursor advances only on a non-empty page. For example, a
                                    // page of 15 whose last id is X makes the next request send
                                    // id=X; an empty page leaves flagId unchanged.
                                    flagId = list[list.size - 1].id
                                    workReportList.addAll(list)
                                }
                            }
                            freshAdapter(newComments, mCommentNum)
                        }
                    }

                    override fun failure(e: Exception) {
                        if (vb.sr.isRefreshing) {
                            vb.sr.isRefreshing = false
                        }
                    }
                })
        } else {
            OkHttpUtils_.getInstance(this).doPost(
                "api/summary/getReportList",
                map,
                true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(json: String?) {
                        loadingMore = false
                        if (vb.sr.isRefreshing) {
                            vb.sr.isRefreshing = false
                        }
                        // Same parsing as the fresh branch; loadingMore was already cleared above,
                        // so a failed parse still allows another load-more.
                        val reportList = Gson().fromJson(json, ReportList::class.java)
                        if (reportList.meta.success) {
                            if (flagId.isEmpty()) {
                                workReportList.clear()
                            }
                            val now = reportList.data.now
                            this@WorkReportPersonalActivity.now = now
                            val hasNext = reportList.data.hasNext
                            this@WorkReportPersonalActivity.hasNext = hasNext
                            val list = reportList.data.list
                            if (list != null) {
                                if (list.size > 0) {
                                    flagId = list[list.size - 1].id
                                    workReportList.addAll(list)
                                }
                            }
                            freshAdapter(newComments, mCommentNum)
                        }
                    }

                    override fun failure(e: String?) {
                        loadingMore = false
                        if (vb.sr.isRefreshing) {
                            vb.sr.isRefreshing = false
                        }
                    }
                })
        }
        // The comment count is requested on every freshData call, including each load-more.
        OkHttpUtils.getInstance(this).doGet(
            "api/comment/getRecentCommentCount",
            "",
            object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String?) {
                    try {
                        val feedBackStatus = JsonUtils.getFeedBackStatus(json)
                        if (feedBackStatus) {
                            val jsonObject = JsonUtils.getFeedBackData(json)
                            val commentNum = jsonObject.getInteger("commentNum")
                            LogUtils.e(commentNum.toString())
                            // A count of 3 gives the banner "3条新评论 >" and refreshes the adapter at
                            // once. Zero or a missing count only clears the text, which the
                            // adapter receives on its next freshAdapter call.
                            if (null != commentNum && commentNum > 0) {
                                newComments = "${commentNum}条新评论 >"
                                mCommentNum = commentNum
                                freshAdapter(newComments, mCommentNum)
                            } else {
                                newComments = ""
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.toString())
                    }
                }

                override fun failure(e: Exception?) {}
            })
    }

    /**
     * The first call creates the layout manager, divider and adapter; later calls only push new
     * data into the existing adapter.
     */
    fun freshAdapter(newComments: String?, commentNum: Int) {
        if (adapter == null) {
            layoutManager = LinearLayoutManager(this)
            vb.rv.layoutManager = layoutManager
            vb.rv.addItemDecoration(FriendsCircleAdapterDivideLine())
            adapter = PersonalAdapter(this, showNewComment, now)
            vb.rv.adapter = adapter
        }
        adapter!!.setKeyWord(vb.search.text.toString().trim())
        adapter!!.setNewComments(newComments, commentNum, hasNext)
        adapter!!.setFriendCircleBeans(workReportList)
        if (workReportList.isNotEmpty()) {
            vb.llEmpty.visibility = View.GONE
            // Jumps to the top only while at most one page is loaded. After the first page of 15
            // the list scrolls to the top; after a load-more brings it to 30 it stays where it is.
            if (workReportList.size <= 15) {
                layoutManager!!.scrollToPositionWithOffset(0, -1000)
                vb.rv.smoothScrollToPosition(0)
            }
        } else {
            vb.llEmpty.visibility = View.VISIBLE
        }
    }

    fun initListener() {
        // Returns false so the editor action is not consumed. Resetting flagId and setting fresh
        // make the search results replace the list.
        vb.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                MobclickAgent.onEvent(this@WorkReportPersonalActivity, "report_search", "个人报告搜索")
                flagId = ""
                fresh = true
                freshData()
            }
            false
        }
        // Pull-to-refresh reloads from the first page through the fresh path.
        vb.sr.setOnRefreshListener {
            flagId = ""
            fresh = true
            freshData()
        }
        vb.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only when scrolling has stopped with the last loaded report visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == workReportList.size) {
                    LogUtils.e(newState.toString() + "--0--" + workReportList.size)
                    if (hasNext == 1) {
                        // loadingMore stops repeated idle events from starting overlapping
                        // requests for the same page.
                        if (loadingMore) return
                        loadingMore = true
                        flagId = workReportList[workReportList.size - 1].id
                        freshData()
                    } else if (!flag) {
                        flag = !flag
                        if (workReportList.size >= 15) {
                            UIUtils.showToast(getString(R.string.no_more_data))
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The manager is read from the RecyclerView because the layoutManager field is
                // null until freshAdapter first runs.
                val layoutManager = vb.rv.layoutManager as LinearLayoutManager
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
        })
        SoftKeyBoardListener.setListener(
            this@WorkReportPersonalActivity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // The height is stored for the next comment tap; it does not move the list on
                    // its own.
                    keybroadHeight = height
                }

                override fun keyBoardHide(height: Int) {
                    // Hiding the keyboard also closes the input panel, so the panel never stays
                    // open without the keyboard.
                    vb.emojiPanelView.closePanel()
                }
            })
        vb.emojiPanelView.tv_submit.setOnClickListener {

        }
        vb.includeTitle.ivRight.setOnClickListener {
            MobclickAgent.onEvent(this@WorkReportPersonalActivity, "report_add")
            val builder =
                XPopup.Builder(this@WorkReportPersonalActivity).isDestroyOnDismiss(false)
                    .offsetX(20).hasShadowBg(false).isLightStatusBar(true)
            // The chosen entry's index, 0 for "日报" and 1 for "周报", is passed as reportType, and
            // request code 5001 marks the result handled below.
            builder.atView(vb.includeTitle.ivRight).asAttachList(
                arrayOf("日报", "周报"),
                null
            ) { position: Int, text: String? ->
                val intent = Intent(this@WorkReportPersonalActivity, WriteReportActivityNew::class.java)
                intent.putExtra("reportType", position)
                startActivityForResult(intent, 5001)
            }.show()
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A saved report reloads from the first page; fresh stays false, so the OkHttpUtils_ path
        // is used.
        if (resultCode == Activity.RESULT_OK && requestCode == 5001) {
            flagId = ""
            freshData()
        }
    }

    var visibleListHeight = 990
    /**
     * Skips the first onResume, since onCreate has already started loading.
     */
    var init = true
    override fun onResume() {
        super.onResume()
        if (init) {
            init = false
        } else {
            // NEEDFRESH is a global flag in AppConst; clearing it before reloading means each time
            // it is set causes only one reload.
            if (AppConst.NEEDFRESH) {
                AppConst.NEEDFRESH = false
                flagId = ""
                freshData()
            }
        }
    }
}
