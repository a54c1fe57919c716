/*
 * Shows a paged list of recent work-report comments, lets the user delete their own comment and
 * reply to others through an emoji input panel. initData picks the mode and calls freshData, which
 * fetches a page using the cursor flagId and a page size, merges it into commentList, and passes
 * that list to the adapter through freshAdapter. Scrolling to the last row calls freshData again
 * while hasNext is 1. A posted reply raises selfReplyPageSize by one and reloads from the start,
 * so the new reply appears without losing rows already shown.
 */
package com.telredex.linker.ui.activity_.workreport

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity_.workreport.adapters.CommentListAdapter
import com.telredex.linker.ui.activity_.workreport.beans.Comment
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport
import com.telredex.linker.ui.activity_.workreport.gson.ReportComment
import com.telredex.linker.ui.activity_.workreport.gson.ReportCommentList
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener
import com.telredex.linker.ui.activity_.workreport.others.FriendsCircleAdapterDivideLine
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.listener.SoftKeyBoardListener
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import rxhttp.RxHttp

/**
 * The OnPraiseOrCommentClickListener methods handle taps on comment rows. onPraiseClick does
 * nothing.
 */
class WorkReportCommentListActivity : AppCompatActivity(), OnPraiseOrCommentClickListener {
    lateinit var vb: com.telredex.linker.databinding.ActivityReportCommentListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE)
        StatusBarUtils.setTextDark(this, true)
        vb = com.telredex.linker.databinding.ActivityReportCommentListBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // initData runs before initListener. initListener then replaces the tvRight click listener
        // set in initData with one that has the same action.
        initData()
        initListener()
    }

    /**
     * Holds every page loaded so far. It is cleared on a first-page load or after a reply, and the
     * same list is handed to the adapter on each refresh.
     */
    var commentList: ArrayList<Comment> = ArrayList<Comment>()
    var layoutManager: LinearLayoutManager? = null
    /**
     * Updated on every scroll event and compared with commentList.size to detect that the last row
     * is on screen.
     */
    var lastVisibleItem = 0
    /**
     * 1 means the server reported more pages. It is forced to 0 in preview mode, so scrolling
     * there never loads more.
     */
    var hasNext: Int = 0
    var distance = 0 //为了使得点中评论以后列表滚动至刚好合适的位置
    var keybroadHeight = 0 //代表键盘高度
    /**
     * Default list height above the input panel, used until a keyboard height has been recorded.
     */
    var visibleListHeight = 1150
    /**
     * Commentid of the last loaded row, sent as the paging cursor. Empty means load from the first
     * page.
     */
    var flagId: String = ""
    var adapter: CommentListAdapter? = null
    /**
     * 100000 marks full mode, and any other value is the preview cap read from the intent.
     */
    var maxSize = 100000
    /**
     * Becomes true after the first "no more data" toast, so that toast appears only once per
     * activity.
     */
    var flag = false

    /**
     * Zero until the user posts a reply. After that it is the page size of one reload large enough
     * to hold everything shown plus the new reply.
     */
    var selfReplyPageSize = 0
    var mark: String? = null
    var userIdJson = ""
    /**
     * Server time from the latest response, passed to the adapter together with the list.
     */
    var now = ""

    fun initData() {
        now = CreateTimeUtils.createCurrentTime_Second()
        vb.includeTitle.tvTitle?.setText("评论")
        // A missing mark extra means preview mode, capped at maxSize rows with a "更多" button.
        // "showAll" or any other value means full mode.
        mark = intent.getStringExtra("mark")
        if (mark == null) {
            vb.includeTitle.tvRight.text="更多"
            vb.includeTitle.tvRight.visibility=View.VISIBLE
            // Preview mode defaults to 10 rows when the opener passes no maxSize.
            maxSize = intent.getIntExtra("maxSize", 10)
            try {
                // userIdJson stays empty when the extra is absent, empty or unreadable.
                if (!intent.getStringExtra("userIdJson").isNullOrEmpty()) {
                    userIdJson = intent.getStringExtra("userIdJson") ?: ""
                }
            } catch (e: Exception) {
                userIdJson = ""
            }

            vb.includeTitle.tvRight.setOnClickListener {
                val intent = Intent(this@WorkReportCommentListActivity, WorkReportCommentListActivity::class.java)
                intent.putExtra("mark", "showAll")
                startActivity(intent)
            }

            // In preview mode pull-to-refresh only stops the spinner and never reloads.
            vb.sr.setOnRefreshListener {
                if (vb.sr.isRefreshing) {
                    vb.sr.isRefreshing=false
                }
            }
        } else {
            vb.sr.setOnRefreshListener {
                // Clearing the cursor makes the refresh replace the list with the first page.
                flagId = ""
                freshData()
            }
        }

        freshData()
    }

    fun freshData(){
        val map = mutableMapOf<String, Any>()
        // The cursor is omitted during a post-reply reload, because that reload must start from
        // the first comment.
        if (flagId.isNotEmpty() && selfReplyPageSize == 0)
            map["id"] = flagId
        // For example, the first load in full mode asks for 15, a preview opened with maxSize 5
        // asks for 5, and after one reply in full mode the request asks for 16.
        map["pageSize"] = if (selfReplyPageSize > 0) selfReplyPageSize else if (maxSize == 100000) 15 else maxSize
        RxHttp.get(AppConst.BASE_URL + "api/comment/getRecentComments")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(Consumer {
                // The spinner is stopped on both success and error, before the body is parsed.
                if (vb.sr.isRefreshing)
                    vb.sr.isRefreshing = false
                val reportCommentList = Gson().fromJson(it, ReportCommentList::class.java)
                // When meta.success is false, the list and adapter are left as they were.
                if (reportCommentList.meta.success) {
                    // A first-page or post-reply load replaces the list. Otherwise the page is
                    // appended after the existing rows.
                    if (flagId.isEmpty() || selfReplyPageSize > 0) {
                        commentList.clear()
                    }
                    this.hasNext = if (maxSize == 100000) reportCommentList.data.hasNext.toInt() else 0
                    this.now = reportCommentList.data.now
                    val list = reportCommentList.data.list
                    if (list != null && list.size > 0) {
                        // The last row of the new page becomes the cursor for the next page. An
                        // empty page keeps the old cursor.
                        flagId = list[list.size - 1].commentId
                        commentList.addAll(list)
                    }
                    freshAdapter()
                }
            }, Consumer {
                if (vb.sr.isRefreshing)
                    vb.sr.isRefreshing = false
            })
    }

    fun freshAdapter(){
        // The adapter, layout manager and divider are created once, on the first successful load,
        // so the decoration is not added twice.
        if (adapter == null) {
            layoutManager = LinearLayoutManager(this)
            vb.rv.layoutManager = layoutManager
            vb.rv.addItemDecoration(FriendsCircleAdapterDivideLine())
            adapter = CommentListAdapter(this, vb.rv, now)
            vb.rv.adapter = adapter
        }
        adapter!!.setFriendCircleBeans(commentList, now)
    }

    fun initListener() {
        vb.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The end is reached when scrolling stops with the last row visible. For example,
                // with 15 rows and lastVisibleItem 14, 14 + 1 equals 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == commentList.size) {
                    if (hasNext == 1) {
                        flagId = commentList.get(commentList.size - 1).commentId
                        freshData()
                    } else if (!flag) {
                        flag = !flag
                        UIUtils.showToast(getString(R.string.no_more_data))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = vb.rv.layoutManager as LinearLayoutManager?
                lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()
            }
        })

        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {
                // Stored for the height calculation made when a comment is tapped.
                keybroadHeight = height
            }

            override fun keyBoardHide(height: Int) {
                // Hiding the keyboard also closes the emoji panel.
                vb.emojiPanelView.closePanel()
            }
        })

        // Submit does nothing until a comment is tapped, which binds a real handler.
        vb.emojiPanelView.tv_submit.setOnClickListener {  }
        vb.includeTitle.tvRight.setOnClickListener { v: View? ->
            val intent = Intent(
                this@WorkReportCommentListActivity,
                WorkReportCommentListActivity::class.java
            )
            intent.putExtra("mark", "showAll")
            startActivity(intent)
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
    }

    override fun onPraiseClick(position: Int) {
    }

    override fun onCommentContentClick(position: Int, workReport: WorkReport, comment: Comment?) {
        //删除评论
        if (comment!!.replyUserId == AppConst.USER.id) {
            // Tapping your own comment offers deletion. Tapping someone else's comment opens a
            // reply to it.
            LinkerHelper.showAlertDialog(this, "是否删除此评论", "是", "否", object : LinkerHelper.DialogCallBackListener{
                override fun cancel() {

                }

                override fun sure() {
                    val map = HashMap<String, String>()
                    map.put("id", comment.commentId)
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "report_comment_delete")
                    OkHttpUtils_.getInstance(this@WorkReportCommentListActivity)
                        .doPost("api/comment/delReportComment", map, true, object : OkHttpUtils_.OkHttpCallBackLinener{
                            override fun success(response: String?) {
                                // After a delete, the list reloads from the first page.
                                flagId = ""
                                freshData()
                            }

                            override fun failure(error: String?) {
                            }
                        })
                }
            })
        } else {
            // The reply flow here matches onCommentClick. It sets the hint, opens the panel,
            // scrolls the tapped row above the panel and binds submit to this comment.
            vb.emojiPanelView.mEditText.hint = "回复 ${comment.replyUserName}:"
            vb.emojiPanelView.showPanel(this)
            if (keybroadHeight != 0) {
                val keybroadHeightTemp = keybroadHeight
                val height = (layoutManager as LinearLayoutManager).height
                val layoutHeight = vb.emojiPanelView.layout_input_panel.height
                // The list height left above the keyboard and input panel. For example,
                // 1800 - 700 - 150 = 950. Before a keyboard height is known, the default 1150 is
                // used.
                visibleListHeight = height - keybroadHeightTemp - layoutHeight
            }
            // If the row is not laid out, findViewByPosition gives null and the exception is
            // swallowed. The previous distance is then reused for the scroll.
            try {
                val linearLayoutManager = layoutManager as LinearLayoutManager?
                val itemView = linearLayoutManager!!.findViewByPosition(position)
                val msgHeight = itemView!!.height
                // scrollToPositionWithOffset with -distance puts the item's bottom edge at
                // visibleListHeight. For example, an item 300 tall gives distance = 300 - 950 =
                // -650, so the item's top sits at 650 and its bottom at 950, just above the input
                // panel.
                distance = msgHeight - visibleListHeight
            } catch (e: Exception) {
            }
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, -distance)
            // The submit listener is rebound on each tap, so it always posts against the most
            // recently tapped comment and report.
            vb.emojiPanelView.tv_submit.setOnClickListener {
                val content = vb.emojiPanelView.mEditText.text.toString()
                // Empty input is ignored, and the panel stays open.
                if (content.length > 0) {
                    val map = HashMap<String, String>()
                    map.put("contentId", workReport.id)
                    map.put("content", content)
                    map.put("parentId", comment.commentId)
                    map.put("parentUserId", comment.replyUserId)
                    LogUtils.eMap(map)
                    MobclickAgent.onEvent(this, "report_comment")
                    OkHttpUtils_.getInstance(this).doPost("api/comment/saveReportComment", map, true, object : OkHttpUtils_.OkHttpCallBackLinener{
                        override fun success(response: String?) {
                            vb.emojiPanelView.mEditText.setText("")
                            vb.emojiPanelView.closePanel()
                            val reportComment = Gson().fromJson(response, ReportComment::class.java)
                            UIUtils.showToast(reportComment.meta.message)
                            // The list is reloaded only when the response carries non-empty data.
                            if (reportComment.data != null && !reportComment.data.isEmpty()) {
                                // The reload size grows by one per reply. For example, in full
                                // mode the first reply gives 15 + 1 = 16, and a second reply gives
                                // 17.
                                val oldSize = if (selfReplyPageSize == 0) (if (maxSize == 100000) 15 else maxSize) else selfReplyPageSize
                                selfReplyPageSize = oldSize + 1
                                freshData()
                            }
                        }

                        override fun failure(error: String?) {
                        }
                    })
                }
            }
        }
    }

    /**
     * This follows the same reply path as the non-owner branch of onCommentContentClick, with no
     * delete option. It also logs the measured row height and any measuring error.
     */
    override fun onCommentClick(position: Int, workReport: WorkReport, comment: Comment) {
        vb.emojiPanelView.mEditText.hint = "回复 ${comment.replyUserName}:"
        vb.emojiPanelView.showPanel(this)
        if (keybroadHeight != 0) {
            val keybroadHeightTemp = keybroadHeight
            val height = (layoutManager as LinearLayoutManager).height
            val layoutHeight = vb.emojiPanelView.layout_input_panel.height
            // This is the list height left above the keyboard and the input panel, recomputed from
            // the latest keyboard height on each tap.
            visibleListHeight = height - keybroadHeightTemp - layoutHeight
        }
        try {
            val linearLayoutManager = layoutManager as LinearLayoutManager?
            val itemView = linearLayoutManager!!.findViewByPosition(position)
            val msgHeight = itemView!!.height
            LogUtils.e(this, msgHeight.toString())
            // A negative distance moves the row down so that its bottom edge sits at
            // visibleListHeight.
            distance = msgHeight - visibleListHeight
        } catch (e: Exception) {
            LogUtils.e(this, e.toString())
        }
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, -distance)
        // This replaces any earlier submit handler, so only the reply to this comment is posted.
        vb.emojiPanelView.tv_submit.setOnClickListener { submit ->
            val content = vb.emojiPanelView.mEditText.text.toString()
            if (content.length > 0) {
                val map = HashMap<String, String>()
                map.put("contentId", workReport.id)
                map.put("content", content)
                map.put("parentId", comment.commentId)
                map.put("parentUserId", comment.replyUserId)
                LogUtils.eMap(map)
                MobclickAgent.onEvent(this, "report_comment")
                OkHttpUtils_.getInstance(this).doPost("api/comment/saveReportComment", map, true, object : OkHttpUtils_.OkHttpCallBackLinener{
                    override fun success(response: String?) {
                        vb.emojiPanelView.mEditText.setText("")
                        vb.emojiPanelView.closePanel()
                        val reportComment = Gson().fromJson(response, ReportComment::class.java)
                        UIUtils.showToast(reportComment.meta.message)
                        // An empty or missing data field leaves the list unchanged, though the
                        // panel is already closed and the toast already shown.
                        if (reportComment.data != null && !reportComment.data.isEmpty()) {
                            // Starting from the current effective page size keeps every previously
                            // visible row in the single reload, plus the new reply.
                            val oldSize = if (selfReplyPageSize == 0) (if (maxSize == 100000) 15 else maxSize) else selfReplyPageSize
                            selfReplyPageSize = oldSize + 1
                            freshData()
                        }
                    }

                    override fun failure(error: String?) {
                    }
                })
            }
        }
    }

}
