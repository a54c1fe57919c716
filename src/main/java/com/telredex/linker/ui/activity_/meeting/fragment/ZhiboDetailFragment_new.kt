/*
 * Shows the detail pane of a live session hosted in SuperPlayerActivity. initData fills the title,
 * speaker and time from task, renders the HTML description in a WebView and starts the first
 * comment fetch through getdata. Each successful fetch appends to list, and freshAdapter hands the
 * whole list to the adapter. Replies rely on shared state: tapping a comment stores the reply
 * target in teamUser and sets the activity's input hint. addData reads teamUser to add parent
 * fields to the post, then clears it once the server answers.
 */
package com.telredex.linker.ui.activity_.meeting.fragment

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst.USER
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.ui.activity_.meeting.adapter.BodanAdapter_new
import com.telredex.linker.ui.activity_.meeting.adapter.ZhiboCommentListAdapter_
import com.telredex.linker.ui.activity_.meeting.gson.CommentListJson
import com.telredex.linker.ui.activity_.workreport.beans.Comment
import com.telredex.linker.ui.activity_.workreport.gson.ReportCommentList
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MeasureUtil
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.ViewUtil
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.dialog.WebViewDiolog
import com.telredex.linker.utils.utils.RecycleHelper
import org.jetbrains.anko.onClick

/**
 * The host context must be a SuperPlayerActivity, because initData and the item-click handler cast
 * mContext to it without a check.
 */
class ZhiboDetailFragment_new() : BaseFragment_(){

    private val ns by lazy { mRootView!!.findViewById<NestedScrollView>(R.id.ns) }
    private val tv_meeting_title by lazy { mRootView!!.findViewById<TextView>(R.id.tv_meeting_title) }
    private val tv_meeting_time by lazy { mRootView!!.findViewById<TextView>(R.id.tv_meeting_time) }
    private val tv_meeting_main by lazy { mRootView!!.findViewById<TextView>(R.id.tv_meeting_main) }
    private val tv_to_pinglun by lazy { mRootView!!.findViewById<TextView>(R.id.tv_to_pinglun) }
    private val tv_content by lazy { mRootView!!.findViewById<WebView>(R.id.tv_content) }
    private val iv_pinglun by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_pinglun) }

    var bodanAdapter : BodanAdapter_new? = null

    private val sr by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }

    /**
     * Built through the no-argument constructor, task keeps a default Task, and initData swaps in
     * the activity's task when its id is null.
     */
    var task: Task = Task()
    constructor(task: Task): this(){
        this.task = task
    }

    /**
     * When non-empty it is sent as the id parameter of the comment query; a top-level post resets
     * it to "" before refetching.
     */
    var commentId: String = ""
    /**
     * When non-zero, freshAdapter scrolls rv to this position once and then resets it to 0.
     */
    var mark = 0
    var list = arrayListOf<Comment>()
    var adapter: ZhiboCommentListAdapter_? = null
    var superPlayerActivity: SuperPlayerActivity? = null

    var teamUser: TeamUser = TeamUser()
    /**
     * Copied from data.hasNext of each successful comment response.
     */
    var hasNext = 0

    override fun getLayoutId(): Int = R.layout.fragment_zhibo_detail

    override fun initData() {
        // Throws ClassCastException if the fragment is attached to any other activity.
        superPlayerActivity = mContext as SuperPlayerActivity
        if (task.id == null) {
            task = superPlayerActivity!!.task
        }
        tv_meeting_title.text = task.title
        val manName = task.manName
        tv_meeting_main.text = "主讲人： $manName"
        // In a "yyyy-MM-dd HH:mm:ss" layout, this keeps the start date plus HH:mm and only the
        // HH:mm of the end. Both strings need at least 16 characters, or substring throws.
        tv_meeting_time.text = task.startDate.substring(0, 16) + "-" + task.endDate.substring(11, 16)
        val manDes = task.manDes
        tv_content.settings.defaultTextEncodingName = "UTF -8"//设置默认为utf-8
        tv_content.settings.javaScriptEnabled = true//设置webview支持javascript脚本
        tv_content.webViewClient = webViewClient
        tv_content.isHorizontalScrollBarEnabled = false//水平不显示
        tv_content.isVerticalScrollBarEnabled = false //垂直不显示
        // manDes is loaded as inline HTML; the null encoding means the data is not base64.
        tv_content.loadData(manDes, "text/html; charset=UTF-8", null)
        getdata()
    }

    private val webViewClient = object : WebViewClient() {
        // Every link the page tries to open is shown in a WebViewDiolog instead, and returning
        // true stops the WebView from navigating itself.
        override fun shouldOverrideUrlLoading(webView: android.webkit.WebView, url: String): Boolean {
            val diolog = WebViewDiolog(mContext, R.style.new_circle_progress, url)
            diolog.setCancelClickListener { diolog.dismiss() }
            diolog.show()
            LogUtils.e(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs after the page finishes so the img elements already exist when the script
            // resizes them.
            imgReset()//重置webview中img标签的图片大小
        }
    }

    private fun getdata() {
        // Sends commentType=1, the same value addData posts, so the query returns the kind of
        // comments this screen saves.
        var param = "contentId=" + task.id + "&userId=" + USER.id + "&commentType=1"
        if (commentId.length > 0) {
            param += "&id=$commentId"
        }
        LogUtils.e(param)
        OkHttpUtils.getInstance(mContext).doGet("living/comment/getRecentComments", param, object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String) {
                // Both indicators are stopped on success and on failure, so whichever gesture
                // started the request is released.
                sr.finishLoadMore()
                sr.finishRefresh()
                val reportCommentList = Gson().fromJson(json, ReportCommentList::class.java)
                if (reportCommentList.meta.success) {
                    val list1 = reportCommentList.data.list
                    hasNext = reportCommentList.data.hasNext
                    // An empty page leaves list untouched and only hides iv_pinglun; a non-empty
                    // page is appended, so a refetch duplicates items unless list was cleared
                    // first.
                    if (list1 != null && list1.size > 0) {
                        list.addAll(list1)
                        freshAdapter()
                    } else {
                        iv_pinglun.visibility = View.GONE
                    }
                }
            }

            override fun failure(e: Exception?) {
                sr.finishLoadMore()
                sr.finishRefresh()
            }
        })
    }

    private fun freshAdapter() {

        if (list.size == 0) {
            iv_pinglun.visibility = View.GONE
        } else {
            iv_pinglun.visibility = View.VISIBLE
        }
        // The layout manager and adapter are created once, on the first non-empty page; later
        // calls only push data.
        if (adapter == null) {
            val manager = LinearLayoutManager(mContext)
            rv.layoutManager = manager

            adapter = ZhiboCommentListAdapter_(mContext)
            adapter!!.setOnItemClickListener(object : ZhiboCommentListAdapter_.OnItemClickListener{
                override fun onItemClick(message: Comment?) {
                    // Focuses the activity's editText, then stores the tapped comment's author and
                    // commentId as the reply target that addData will send.
                    ViewUtil.requestFocusAndShowSoftInput((mContext as SuperPlayerActivity).editText, mContext as SuperPlayerActivity)
                    (mContext as SuperPlayerActivity).editText.hint = "回复" + message!!.replyUserName

                    teamUser.id = message.replyUserId
                    teamUser.name = message.replyUserName
                    teamUser.parentId = message.commentId
                }

            })
            rv.adapter = adapter
        }
        // The adapter gets the full accumulated list each time, not only the new page.
        adapter!!.addImessages(list)
        if (mark != 0) {
            RecycleHelper.moveToPosition(rv, mark)
            mark = 0
        }


    }

    private fun imgReset() {
        // Sets each image to the full container width with automatic height, so wide pictures fit
        // the WebView.
        tv_content.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.width = '100%';       " +
                "img.style.height = 'auto';   " +
                "}" +
                "})()")
    }

    override fun initListener() {
        tv_to_pinglun.onClick {
            // The scroll distance is the WebView's measured height plus 400 px, enough to move
            // past the description toward the comments.
            val i = MeasureUtil.getHeight(tv_content) + 400
            ns.fling(i)
            ns.smoothScrollBy(0, i)
        }
    }

    /**
     * Posts a new comment; it becomes a reply only when teamUser.id is non-empty, which happens
     * after a comment tap.
     */
    fun addData(content: String) {
        val map = HashMap<String, String>()
        map["contentId"] = task.id
        map["commentType"] = "1"
        map["customizeType"] = "1"
        map["content"] = content
        map["replyUserId"] = USER.id
        map["replyUserName"] = USER.name
        if (teamUser.id != null && teamUser.id.isNotEmpty()) {
            map["parentUserId"] = teamUser.id
            map["parentUserName"] = teamUser.name
            map["parentId"] = teamUser.parentId
        }
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(mContext).doPost("living/comment/saveComment", map, object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String) {

                val commentListJson = Gson().fromJson(json, CommentListJson::class.java)
                if (commentListJson.meta.success) {
                    // A null data field makes the screen clear list and reload from the start.
                    // Otherwise the returned replies are attached to the comment whose commentId
                    // equals the stored parentId, and the list is redrawn.
                    if (commentListJson.data == null) {
                        commentId = ""
                        list.clear()
                        getdata()
                    } else {
                        for (i in list.indices) {
                            if (list[i].commentId == teamUser.parentId) {
                                list[i].setComments(commentListJson.data)
                            }
                        }
                        freshAdapter()
                    }
                }
                // Cleared on any server answer, even an unsuccessful one, so the next post is
                // top-level unless another comment is tapped. Network failures skip this, leaving
                // the reply target in place.
                teamUser.id = ""
                teamUser.parentId = ""
                teamUser.name = ""
            }

            override fun failure(e: Exception?) {
            }
        })
    }

    fun freshVideoData(videoListItem: Int) {
        // Does nothing while bodanAdapter is null, because of the safe call.
        bodanAdapter?.setSelectItem(videoListItem,task.videoList)
    }

}
