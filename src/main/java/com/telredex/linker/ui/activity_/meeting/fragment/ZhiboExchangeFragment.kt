/*
 * Shows a message list for a live-player screen in one of two modes that share a single
 * RecyclerView. In message mode, ImMessage items pushed in through addList/addMessage are kept in
 * list and shown by ZhiboExchangeListAdapter_new, anchored to the bottom. setData switches to
 * comment mode: getData pages comments for task.id from the server using commentId as a cursor,
 * appends them to list_, and freshAdapter_ attaches ZhiboExchangeListAdapter_new_. initData must
 * run first, since it casts mContext to SuperPlayerActivity and may take the task from it.
 */
package com.telredex.linker.ui.activity_.meeting.fragment

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.ui.activity_.meeting.adapter.ZhiboExchangeListAdapter_new
import com.telredex.linker.ui.activity_.meeting.adapter.ZhiboExchangeListAdapter_new_
import com.telredex.linker.ui.activity_.meeting.gson.ImMessage
import com.telredex.linker.ui.activity_.workreport.beans.Comment
import com.telredex.linker.ui.activity_.workreport.gson.ReportCommentList
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.ThreadPoolManager

import org.jetbrains.anko.onClick
import org.jetbrains.anko.runOnUiThread

class ZhiboExchangeFragment : BaseFragment_ {


    internal val sr: SmartRefreshLayout by lazy {
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr)
    }

    private val rv: RecyclerView by lazy {
        mRootView!!.findViewById<RecyclerView>(R.id.rv)
    }

    private val tvLogout by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_logout)
    }
    var superPlayerActivity: SuperPlayerActivity? = null
    var task = Task()
    var list = ArrayList<ImMessage>()
    var list_ = ArrayList<Comment>()
    var teamUser = TeamUser()
    /**
     * Set from the server's data.hasNext; 0 makes load-more stop with a "no more data" toast.
     */
    var hasNext = 0
    var tempList = ArrayList<ImMessage>()
    var back = false
    constructor(task: Task) {
        this.task = task
    }

    /**
     * Leaves the default Task, whose null id makes initData fall back to the activity's task.
     */
    constructor()

    override fun initData() {
        teamUser!!.setId("")
        superPlayerActivity = mContext as SuperPlayerActivity

        if (task.id == null)
            task = superPlayerActivity!!.task

        // Load-more stays off in message mode; setData turns it back on.
        sr.setEnableLoadMore(false)

        freshAdapter(true)


        val str = tvLogout.text.toString()
        val builder = SpannableStringBuilder(str)
        // The first colour covers indexes 0 to length-6 and the second the last four characters,
        // so the character at length-5 keeps its default colour; for a 10-character label that is
        // 0–4, then 6–9, with index 5 plain. The label needs at least five characters or setSpan
        // gets a negative end.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#C19E00")), 0, str.length - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#05BA9A")), str.length - 4, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLogout.text = builder
    }

    override fun initListener() {
        tvLogout.onClick {
            logIn()
        }
        //下拉刷新

        sr!!.setOnRefreshListener {
            ThreadPoolManager.priorityThreadPool.execute(object : ThreadPoolManager.PriorityRunnable(10) {
                override fun priorityRun() {
                    //模拟请求网络
                    Thread.sleep(1000)
                    mContext!!.runOnUiThread {
                        sr.finishRefresh()
                    }
                }

            })

        }


    }


    /**
     * 隐藏登录入口
     */
    fun logIn() {
        tvLogout.visibility = View.GONE
    }


    /**
     * 刷新适配器
     *
     * @param b
     */
    fun freshAdapter(b: Boolean) {


        // The adapter is built once; if mContext is null none is made, and the safe call below
        // then does nothing.
        if (adapter == null) {
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.setStackFromEnd(true)//列表从底部开始展示
            rv.layoutManager = layoutManager

            if (mContext != null) {
                adapter = ZhiboExchangeListAdapter_new(mContext)
                rv!!.adapter = adapter
            }
        }
        // The whole list is handed over on every refresh, not just new items.
        adapter?.addImessages(list)
        rv!!.scrollToPosition(list.size - 1)

    }

    /**
     * 加消息 批量
     *
     * @param temp
     */
    fun addList(temp: ArrayList<ImMessage>) {

        // Copies the batch first so the adapter is refreshed once rather than per item.
        for (i in temp.indices) {
            list.add(temp[i]!!)
        }
        freshAdapter(false)
    }

    /**
     * 加消息 单个
     *
     *
     * @param temp
     */
    fun addMessage(temp: ImMessage) {
        list.add(temp)

        freshAdapter(true)
    }


    /**
     * 发送消息 本地上传到服务器
     */
    fun sendChatRoomDefineMessage(context: Context, task: Task, message: String) {

        val parm = HashMap<String, String>()
        parm.put("contentId", task.id)
        parm.put("content", message)
        parm.put("customizeType", "2")
        parm.put("replyUserId", AppConst.USER.id)
        parm.put("replyUserName", AppConst.USER.name)

        // On success the cursor and list are reset, so getData clears list_ and reloads the first
        // page. Failure leaves everything unchanged.
        OkHttpUtils.getInstance(context!!).doPost("living/comment/saveComment" ,parm,object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String) {
                //发送完成 刷新列表
                commentId  =""
                list.clear()
                getData()
            }

            override fun failure(e: Exception?) {

            }

        })

    }

    fun addMessage(temp: Comment) {
        list_.add(temp!!)
        freshAdapter_()
    }

    /**
     * 展示操作
     */
    fun showLogout() {
        tvLogout.visibility = View.VISIBLE
    }

    /**
     * Switches to comment mode by enabling both gestures and replacing the placeholder refresh
     * listener.
     */
    fun setData() {
        sr.setEnableLoadMore(true)
        sr.setEnableRefresh(true)
        //下拉刷新
        sr.setOnRefreshListener { refreshLayout ->
            list_.clear()
            commentId = ""
            hasNext = 0
            getData()
        }
        //上拉加载
        sr.setOnLoadMoreListener {
            if (hasNext == 0) {
                UIUtils.showToast(getString(R.string.no_more_data))
                sr.finishLoadMore()
            } else {
                // The last loaded comment's commentId becomes the cursor that getData sends as id.
                commentId = list_!![list_!!.size - 1].commentId
                getData()
            }

        }
        getData()
    }

    var commentId = ""

    private fun getData() {


        // With task id 7 and user id 3 this gives "contentId=7&userId=3&commentType=2", plus
        // "&id=42" when the cursor is 42; an empty cursor means a first page, so list_ is emptied.
        var string = "contentId=" + task.id + "&userId=" + AppConst.USER!!.id + "&commentType=2"
        if (commentId.length > 0)
            string += "&id=" + commentId
        else
            list_!!.clear()


        OkHttpUtils.getInstance(mContext).doGet("living/comment/getRecentComments", string, object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String?) {
                // Both indicators are stopped whatever gesture started the request, and any
                // exception from them is ignored.
                try {
                    sr.finishLoadMore()
                    sr.finishRefresh()
                } catch (e: Exception) {

                }

                val list =
                    Gson().fromJson<ReportCommentList>(json, ReportCommentList::class.java!!)
                LogUtils.e(list.meta.success.toString() + "")
                // hasNext is updated even when the page is empty, but the adapter is refreshed
                // only when comments arrive.
                if (list.meta.success) {
                    val alist = list.data.list
                    hasNext = list.data.hasNext
                    if (alist != null && alist.size > 0) {
                        list_!!.addAll(alist)
                        freshAdapter_()
                    }

                }


            }

            override fun failure(e: Exception?) {

                try {
                    sr.finishLoadMore()
                    sr.finishRefresh()
                } catch (e: Exception) {

                }
            }

        })

    }


    /**
     * Its layout manager does not stack from the end, so comment mode lists from the top, and the
     * attached adapter stays until freshAdapter attaches its own.
     */
    private fun freshAdapter_() {

        if (adapter_ == null) {
            val layoutManager = LinearLayoutManager(mContext)
            rv!!.layoutManager = layoutManager
            adapter_ = ZhiboExchangeListAdapter_new_(mContext)
            rv!!.adapter = adapter_
        }
        // Like freshAdapter, this passes the full list_ each time.
        adapter_!!.addImessages(list_)
    }

    var adapter_: ZhiboExchangeListAdapter_new_? = null
    var adapter: ZhiboExchangeListAdapter_new? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_zhibo_comment
    }
}
