/*
 * Runs a notice-center screen. It first fetches the notice types and records, in
 * GlobalVar.showWxMpTypeMap, the types flagged for WeChat notification. It then pages through the
 * user's notices and groups them into per-day sublists for NoticeListAdapter. A bottom dialog sets
 * the type filter nType, pull-to-refresh and load-more move pageNo, and readAll marks one notice
 * or all notices as read on the server. The loaded rows accumulate in noticeList, and adapterList
 * is rebuilt from it after every successful page response.
 */
package com.telredex.linker.functional.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityRecyclerviewPage2Binding
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.dialog.SelectNoticeTypeBottomDialog
import com.telredex.linker.functional.main.bean.NoticeTypeBean
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.notice.adapter.NoticeListAdapter
import com.telredex.linker.ui.activity_.notice.gson.NoticeList
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.NoticeJumpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class NoticeActivity : BaseActivity<ActivityRecyclerviewPage2Binding, Main2Presenter>(),
    com.telredex.linker.art.mvp.IView {

    var adapter: NoticeListAdapter? = null
    private var from: String? = null

    /**
     * Recomputed on each successful response as pageNo * pageSize < count; onLoadMore only
     * advances pageNo while this is true.
     */
    var hasMore = false
    private val pageSize = 10
    /**
     * One-based page index: reset to 1 on refresh and on a filter change, and stepped back by the
     * list error handler when a later page fails.
     */
    var pageNo = 1

    /**
     * Holds every row loaded so far in server order, and is cleared only when a page-1 response
     * arrives.
     */
    var noticeList: ArrayList<Task> = arrayListOf()
    /**
     * One inner list per calendar day. freshAdapter hands this list to the adapter once and later
     * only calls notifyDataSetChanged, so it is cleared and refilled in place rather than
     * reassigned.
     */
    var adapterList: ArrayList<ArrayList<Task>> = arrayListOf()
    /**
     * An empty value or "0" means no filter; any other value is sent as the nType query parameter.
     */
    var nType: String = ""
    var wxMpUrl = ""
    private val noticeTypeList: MutableList<DictBean> = ArrayList()

    override fun initAny() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "Work_notice")
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "消息中心"
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        vb.includeTitle.ivRight2.visibility = View.VISIBLE
        vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        vb.includeTitle.ivRight2.setImageResource(R.mipmap.icon_shuazi)

        // A missing extra becomes "", so the comparison below simply fails.
        from = intent.getStringExtra("from") ?: ""
        initListener()
        // The ids are the values assigned to nType; "0" stands for all notices.
        noticeTypeList.add(DictBean("0", "全部消息", true))
        noticeTypeList.add(DictBean("1", "任务消息", false))
        noticeTypeList.add(DictBean("2", "学术会议", false))
        noticeTypeList.add(DictBean("3", "公告消息", false))
        noticeTypeList.add(DictBean("4", "考试消息", false))
        noticeTypeList.add(DictBean("5", "视频会议", false))
        noticeTypeList.add(DictBean("6", "直播课堂", false))
        noticeTypeList.add(DictBean("8", "申请授权", false))
        noticeTypeList.add(DictBean("9", "业务通知", false))
        // Opening with from = "applyAuthorize" starts the list filtered to type "8".
        if ("applyAuthorize" == from) { //申请授权消息中心
            noticeTypeList[0].isChecked = false
            noticeTypeList[8].isChecked = true
            nType = "8"
        }
        getShowWxMpNoticeType()
    }

    private fun getShowWxMpNoticeType() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["pageNo"] = pageNo
        // The large page size fetches every type in one request; pageNo is still 1 at this point.
        map["pageSize"] = 10000
        RxHttp.get(AppConst.BASE_URL + "task/api//notifyType/list")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asBaseBeanPageList(NoticeTypeBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<PageList<NoticeTypeBean>>(this))
            .subscribe({ listPageList ->
                val listData= listPageList.list
                // The map is emptied before refilling, so types no longer flagged drop out; only
                // entries with isWxNotify != 0 are stored, keyed by code with their wxAppid.
                GlobalVar.showWxMpTypeMap.clear()
                listData?.forEach {
                    if (it.isWxNotify != 0){
                        val appid = it.wxAppid
                        GlobalVar.showWxMpTypeMap[it.code] = appid
                    }
                }
                // The list loads after the map is filled, and the error branch also loads it, so a
                // failed type request does not block the notices.
                getNoticeList_2()
            }, OnError { getNoticeList_2() })
    }

    /**
     * Shows the empty image when there are no day groups. The first call builds the layout
     * manager, the adapter and the click handler; later calls only notify the adapter.
     */
    private fun freshAdapter() {
        if (adapterList.size == 0) {
            vb.ivEmpty.visibility = View.VISIBLE
        } else {
            vb.ivEmpty.visibility = View.GONE
        }
        if (adapter == null) {
            vb.rv.layoutManager = LinearLayoutManager(this)
            adapter = NoticeListAdapter(this, adapterList as List<List<Task>>)
            // Sends the read request for the clicked task. When the task has a notificationType,
            // every row sharing its id is marked "1" locally without waiting for the server, and
            // the page for that type is opened.
            adapter!!.setOnItemClickListener { t ->
                readAll(t)
                t?.notificationType?.let {
                    //改变列表未读，已读状态
                    for (i in adapterList.indices) {
                        val dataBeans: ArrayList<Task> = adapterList[i]
                        for (j in dataBeans.indices) {
                            if (dataBeans[j].id.equals(t.id)) {
                                dataBeans[j].readStatus = "1"
                            }
                        }
                    }
                    adapter!!.notifyDataSetChanged()

                    //跳转页面
                    NoticeJumpUtils.jumpPage(this@NoticeActivity, it, t)
                }
            }
            vb.rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
            // Scrolls to the top only for page 1, so load-more keeps the current position.
            if (pageNo == 1) {
                vb.rv.scrollToPosition(0)
            }
        }
    }

    private fun initListener() {
        vb.includeTitle.ivRight.setOnClickListener {
            // The checked flags are recomputed from nType each time the dialog opens, so the
            // dialog shows the active filter whatever the flags were before.
            noticeTypeList.forEach {
                it.isChecked = false
                if (it.id.equals(nType)) {
                    it.isChecked = true
                }
            }
            XPopup.Builder(this).isDestroyOnDismiss(false)
                .asCustom(
                    SelectNoticeTypeBottomDialog(
                        this, noticeTypeList
                    ) { t ->
                        pageNo = 1 //每次操作都重置 pageNo
                        if (t is DictBean) {
                            nType = t.id ?: ""
                        }
                        // The green icon marks an active type filter and the plain icon marks all
                        // notices.
                        if (nType.isNotEmpty()&&nType!="0"){
                            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
                        }else{
                            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
                        }
                        getNoticeList_2()
                    }).show()
        }
        vb.includeTitle.ivRight2.setOnClickListener {
            MyDialogView.getInstance()
                .showConfirmDialog(this, "是否确认清除未读消息提醒？") {
                    MobclickAgent.onEvent(this, "information_readall")
                    // readAll sends isAll=1 whenever the given task's id is null or empty.
                    readAll(Task()) //清除全部未读
                }
        }


        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getNoticeList_2()
                // Called right after starting the request, so the spinner stops before the data
                // arrives.
                vb.sr.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    // Incremented before the request; the error handler decrements it so a retry
                    // asks for the same page.
                    pageNo++
                    getNoticeList_2()
                    vb.sr.finishLoadMore()
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    vb.sr.finishLoadMore()
                }
            }
        })
    }

    override fun getPresenter(): Main2Presenter? {
        return Main2Presenter()
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Requests page pageNo and, on success, merges it into noticeList, then regroups every loaded
     * row by day and refreshes the adapter. A response with meta.success false changes nothing.
     */
    private fun getNoticeList_2() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        if (nType.isNotEmpty()&&nType!="0") {
            map["nType"] = nType
        }
        RxHttp.get(AppConst.BASE_URL + "api/notice/getMyNoticeList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<String>(this))
            .subscribe({ s: String? ->
                val noticeList1 = Gson().fromJson(s, NoticeList::class.java)
                if (noticeList1.meta.success) {
                    val data = noticeList1.data
                    // The server's page size shadows the field. For pageNo 2, size 10 and count
                    // 25, 20 < 25 gives hasMore true; at pageNo 3, 30 < 25 gives false.
                    val pageSize = data.pageSize
                    val count = data.count
                    hasMore = pageNo * pageSize < count
                    // Groups are rebuilt from all loaded rows, so a day that spans two pages ends
                    // up as a single group.
                    adapterList.clear()
                    if (pageNo == 1) {
                        noticeList.clear()
                    }
                    val list = data.list
                    if (list != null && list.size > 0) {
                        noticeList.addAll(list)
                    }
                    val itemList = ArrayList<Task>()
                    //按创建日期分组
                    var createDateHeajur = ""
                    for (i in noticeList.indices) {
                        // A fixed placeholder keeps substring(0, 10) from failing; the first ten
                        // characters are taken as the day.
                        if (noticeList[i].createDate == null) {//为了防止服务器传空而报错
                            noticeList[i].createDate = "1970-01-01 00:00:00"
                        }
                        // The first row seeds the current day.
                        if (createDateHeajur.isEmpty()) {
                            createDateHeajur = noticeList[i].createDate.substring(0, 10)
                        }
                        val dayThis = noticeList[i].createDate.substring(0, 10)
                        // Rows are grouped only with adjacent rows, so the server order decides
                        // the groups. Days A, A, B, A give [[A, A], [B], [A]].
                        if (dayThis == createDateHeajur) {
                            itemList.add(noticeList[i])
                        } else {
                            // The group is copied because itemList is reused for the next day.
                            val cItem = ArrayList<Task>()
                            cItem.addAll(itemList)
                            adapterList.add(cItem)
                            itemList.clear()
                            createDateHeajur = noticeList[i].createDate.substring(0, 10)
                            itemList.add(noticeList[i])
                        }
                        // The last row flushes the final group. An empty noticeList adds nothing,
                        // which shows the empty image.
                        if (i == noticeList.size - 1) {
                            adapterList.add(itemList)
                        }
                    }
                    freshAdapter()
                }
            }, OnError { error ->
                if (pageNo > 1) pageNo--
                UIUtils.showToast(error.errorMsg ?: "未知错误")
            })
    }


    override fun handleMessage(message: Message) {


    }

    //标记已读    任务标记为已读(如果id为空则清除全部未读标记)
    private fun readAll(task: Task) {
        // Sends either isAll=1 or the single task id, never both.
        val map = HashMap<String, String?>()
        if (task.id == null || task.id.isEmpty()) {
            map["isAll"] = "1"
        } else {
            map["id"] = task.id
        }
        RxHttp.postForm(AppConst.BASE_URL + "api/notice/updateReadStatus")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<String>(this))
            .subscribe({ s: String? ->
                if (JsonUtils.getFeedBackStatus(s)) {
                    // Only the clear-all case updates local state here; single rows were already
                    // marked by the click handler.
                    if (task.id == null || task.id.isEmpty()) {
                        //改变全部数据未读状态
                        for (i in adapterList.indices) {
                            val dataBeans: ArrayList<Task> = adapterList[i]
                            for (j in dataBeans.indices) {
                                dataBeans[j].readStatus = "1"
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    // A response the server reports as failed shows its message, and no local read
                    // state changes.
                    UIUtils.showToast(JsonUtils.getFeedBackMessage(s))
                }
            }, OnError { error ->
                UIUtils.showToast(error.errorMsg ?: "未知错误")
            })
    }
}
