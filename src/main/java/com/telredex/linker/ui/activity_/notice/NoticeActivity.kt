/*
 * Shows the user's notices, fetched page by page from api/notice/getMyNoticeList, grouped into one
 * section per day and filtered by a notice type chosen from a horizontal tab bar or a dropdown
 * panel. The filter and paging state lives in pageNo and nType. Every filter change, refresh or
 * load-more adjusts that state and then calls getData. A successful response is merged into
 * noticeList, regrouped by day into adapterList and shown through freshAdapter. Opening one notice
 * or tapping the right title button goes through upDateUI, which posts to
 * api/notice/updateReadStatus and updates readStatus locally.
 */
package com.telredex.linker.ui.activity_.notice

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity_.notice.adapter.NoticeListAdapter
import com.telredex.linker.ui.activity_.notice.gson.NoticeList
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.NoticeJumpUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent

class NoticeActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    /**
     * Created lazily on the first successful load in freshAdapter; later loads only notify it, so
     * it stays null until then.
     */
    var adapter: NoticeListAdapter? = null

    /**
     * Launch extra read once in initData; the value "applyAuthorize" preselects the last type tab
     * and scrolls the tab bar to it.
     */
    private var from: String? = null

    /**
     * Recomputed on each successful page as pageNo * pageSize < total; the load-more listener only
     * increments pageNo and requests again while this is true.
     */
    var hasMore:Boolean = false

    private val rl_tab : RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_tab) }
    private val tv_select : TextView by lazy { findViewById<TextView>(R.id.tv_select) }
    private val iv_select : ImageView by lazy { findViewById<ImageView>(R.id.iv_select) }
    private val rv_type : RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_type) }
    private val sr : SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv : RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty : LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    private val include : LinearLayout by lazy { findViewById<LinearLayout>(R.id.include) }
    private val tv_all : TextView by lazy { findViewById<TextView>(R.id.tv_all) }
    private val tv_task : TextView by lazy { findViewById<TextView>(R.id.tv_task) }
    private val tv_academic : TextView by lazy { findViewById<TextView>(R.id.tv_academic) }
    private val tv_notice : TextView by lazy { findViewById<TextView>(R.id.tv_notice) }
    private val tv_cloud : TextView by lazy { findViewById<TextView>(R.id.tv_cloud) }
    private val tv_vedio : TextView by lazy { findViewById<TextView>(R.id.tv_vedio) }
    private val tv_online : TextView by lazy { findViewById<TextView>(R.id.tv_online) }
    private val v_mark_dark : View by lazy { findViewById<View>(R.id.v_mark_dark) }

    override fun initData() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "Work_notice")
        // A missing extra becomes an empty string, so the "applyAuthorize" comparisons below and
        // in initAdapter simply fail instead of dealing with null.
        from = intent.getStringExtra("from") ?: ""
        // A tab's index is used directly as its nType value, so index 0 (all) sends no filter and
        // index 8 sends "8"; keep this order in step with the server's type codes.
        listType.add(TypeBean("全部",true))
        listType.add(TypeBean("任务",false))
        listType.add(TypeBean("学术",false))
        listType.add(TypeBean("公告",false))
        listType.add(TypeBean("云课堂",false))
        listType.add(TypeBean("视频会议",false))
        listType.add(TypeBean("直播课堂",false))
        listType.add(TypeBean("结款进度",false))
        listType.add(TypeBean("申请授权",false))

        // Must run after listType is filled, since it indexes into it, and before getData, so the
        // first request already carries nType "8".
        if("applyAuthorize" == from){
            listType.get(0).checked = false
            listType.get(8).checked = true

            nType = "8"
        }

        tv_title?.text = "消息中心"
        tv_right?.text = "全部已读"
        tv_right?.visibility = View.VISIBLE
        tv_right?.setTextColor(resources.getColor(R.color.defult_color))
        rl_title!!.setBackgroundColor(resources.getColor(R.color.white))
        StatusBarUtils.setTextDark(this, true)
        // getData is asynchronous, so calling it before initAdapter is harmless; the type bar and
        // the notice list use separate adapters.
        getData()
        initAdapter()
    }

    /**
     * One-based page index; a failed request for a later page rolls it back by one so the next
     * load-more asks for the same page again.
     */
    var pageNo:Int=1
    /**
     * Every notice loaded so far for the current filter; cleared only when page 1 succeeds, so
     * later pages are appended.
     */
    var noticeList = ArrayList<Task>()
    /**
     * Day sections built from noticeList, rebuilt in full on each successful load and cleared and
     * refilled in place, so the list object given to NoticeListAdapter on its first build is the
     * one refilled.
     */
    var adapterList = ArrayList<ArrayList<Task>>()
    /**
     * Empty means no type filter; otherwise a number string sent as the nType query parameter.
     */
    var nType = ""

    private val listType : MutableList<TypeBean> = ArrayList<TypeBean>()
    class TypeBean(val text : String, var checked : Boolean)

    /**
     * Renders the horizontal type tabs from the shared listType list; the checked flag alone
     * decides each tab's look.
     */
    class TypeAdapter(data: MutableList<TypeBean>): BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_button,data) {

        val color_black = Color.parseColor("#ff707070")
        var color_white = Color.parseColor("#ffffff")


        override fun convert(helper: BaseViewHolder, item: TypeBean) {
            helper.setText(R.id.tv_item,item.text)
            val tv_item:TextView? = helper.getView(R.id.tv_item)
            if(item.checked){//绿底  白字
                tv_item?.setTextColor(color_white)
                tv_item?.setBackgroundResource(R.drawable.bg_lvdi_4dp)
            }else{//白底 黑色字
                tv_item?.setTextColor(color_black)
                tv_item?.setBackgroundResource(R.drawable.bg_huikuangbaidi_4dp)
            }

        }
    }

    private fun initAdapter() {
        val adapter = TypeAdapter(listType)
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rv_type.layoutManager = manager
        rv_type.adapter = adapter
        // Clears every checked flag before setting the tapped one, so exactly one tab is
        // highlighted, then redraws the bar and reloads the data.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (item in listType) {
                item.checked = false
            }
            listType.get(position).checked = true
            adapter.notifyDataSetChanged()
            changeUIAndData(position)
        }
        // Scrolls the type bar to its last tab, which initData has already checked for this launch
        // source.
        if("applyAuthorize" == from){
            manager.scrollToPositionWithOffset(listType.size-1,Integer.MIN_VALUE)
        }
    }

    /**
     * Resets paging and maps the tab index to nType, e.g. position 3 gives nType "3" and position
     * 0 gives no filter, then reloads from page 1.
     */
    private fun changeUIAndData(position: Int) {
        try {
            rv.scrollToPosition(position)
        }catch (e:Exception){}
        pageNo = 1
        nType = if(position == 0) "" else position.toString()
        getData()
    }


    /**
     * Builds the query from pageNo and, only when set, nType; with pageNo 2 and nType "5" the
     * parameters are pageNo=2&nType=5.
     */
    private fun getData() {
        iv_select.setImageResource(R.drawable.graysanjiao_xiala)
        var params = "pageNo=" + pageNo
        if (nType.length > 0) {
            params += "&nType=" + nType
        }
        OkHttpUtils_.getInstance(this).doGet("api/notice/getMyNoticeList", params,true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {
                // On a failed page after the first, undoes the load-more increment; on a failed
                // first page, shows the empty view only if nothing has been grouped yet.
                if (pageNo > 1) pageNo-- else if (adapterList.size == 0) ll_empty.visibility = View.VISIBLE
            }

            override fun success(json: String) {
                var noticeList = Gson().fromJson(json, NoticeList::class.java)
                if (noticeList.meta.success) {
                    var listOf = noticeList.data
                    var pageSize = listOf.pageSize
                    var total = listOf.count
                    // With pageSize 10 and count 25, page 2 gives 20 < 25 so more remains, and
                    // page 3 gives 30 < 25 so it stops.
                    hasMore = pageNo * pageSize < total
                    // The sections are rebuilt from the whole of noticeList, so old sections are
                    // dropped before regrouping.
                    adapterList.clear()
                    if (pageNo == 1) {
                        this@NoticeActivity.noticeList.clear()
                    }
                    if (listOf.list != null && listOf.list.size > 0) {
                        this@NoticeActivity.noticeList.addAll(listOf.list)
                    }
                    // group the notices by the day of their creation date
                    var newData = ArrayList<Task>()
                    var lastDate = ""
                    for (i in 0 until this@NoticeActivity.noticeList.size) {
                        // Gives a null createDate a fixed default value so the substring calls
                        // below never run on null.
                        if(this@NoticeActivity.noticeList.get(i).createDate == null){
                            this@NoticeActivity.noticeList.get(i).createDate = "1970-01-01 00:00:00"
                        }
                        // Seeds lastDate from the first notice so that the first item joins the
                        // current group instead of closing an empty one.
                        if (lastDate.length == 0) {
                            lastDate = this@NoticeActivity.noticeList.get(i).createDate.substring(0, 10)
                        }
                        // The first ten characters are taken as the day, so notices are grouped
                        // only when they are consecutive and share that prefix.
                        var date = this@NoticeActivity.noticeList.get(i).createDate.substring(0, 10)
                        if (date == lastDate) {
                            newData.add(this@NoticeActivity.noticeList.get(i))
                        } else {
                            // Copies the finished day into a new list before newData is cleared
                            // and reused for the next day.
                            var arr = ArrayList<Task>()
                            arr.addAll(newData)
                            adapterList.add(arr)
                            newData.clear()
                            lastDate = this@NoticeActivity.noticeList.get(i).createDate.substring(0, 10)
                            newData.add(this@NoticeActivity.noticeList.get(i))
                        }
                        // The last day is never closed by a date change, so it is added here;
                        // dates A, A, B give sections [A, A] and [B].
                        if (i == this@NoticeActivity.noticeList.size - 1) {
                            adapterList.add(newData)
                        }
                    }
                    freshAdapter()
                }
            }
        })
    }

    /**
     * Toggles the empty view on the section count, then either builds the list adapter once or
     * just refreshes it.
     */
    private fun freshAdapter() {
        if (adapterList.size == 0) {
            ll_empty.visibility = View.VISIBLE
        }else{
            ll_empty.visibility = View.GONE
        }
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this@NoticeActivity)
            adapter = NoticeListAdapter(this@NoticeActivity, adapterList)
            adapter!!?.setOnItemClickListener(object : NoticeListAdapter.OnItemClicklistener{
                override fun onItemClick(task: Task) {
                    // Posts the read state for this notice's id; the local readStatus change below
                    // happens at once and does not wait for the response.
                    upDateUI(task)
                    // Only notices with a notificationType are marked read locally and opened
                    // through NoticeJumpUtils; the others only get the server update.
                    if(task.notificationType != null){
                        for(i in 0 until adapterList.size){
                            var list = adapterList.get(i)
                            for(j in 0 until list.size){
                                if(list.get(j).id == task.id){
                                    list.get(j).readStatus = "1"
                                }
                            }
                        }
                        adapter!!.notifyDataSetChanged()
                        NoticeJumpUtils.jumpPage(this@NoticeActivity, task.notificationType, task)
                    }
                }
            })
            rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
            if (pageNo == 1)
                // Returns to the top only when the first page was reloaded, so a load-more keeps
                // the current scroll position.
                rv.scrollToPosition(0)
        }
    }

    /**
     * A task with a null or empty id sends isAll=1, which targets every notice; otherwise only
     * that id is sent.
     */
    private fun upDateUI(task: Task) {
        val map = HashMap<String,String>()
        if(null == task.id || task.id.length == 0){
            map.put("isAll","1")
        }else{
            map.put("id",task.id)
        }
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this).doPost("api/notice/updateReadStatus",map, object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String) {
                if(JsonUtils.getFeedBackStatus(json)){
                    // Only the all-notices case updates readStatus here, because the single-notice
                    // case was already updated in the click listener.
                    if(null == task.id || task.id.length == 0){
                        for(i in 0 until adapterList.size){
                            var list = adapterList.get(i)
                            for(j in 0 until list.size){
                                list.get(j).readStatus = "1"
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }else{
                    UIUtils.showToast(JsonUtils.getFeedBackMessage(json))
                }
            }

            override fun failure(e: Exception) {
            }
        })
    }

    override fun initListener() {
        tv_right?.setOnClickListener {
            MobclickAgent.onEvent(this, "information_readall")
            // An empty Task is passed so that upDateUI takes its all-notices branch.
            upDateUI(Task())}

        // Toggles the dropdown type panel and flips the arrow icon to match its state; tapping the
        // dark mask closes it the same way.
        rl_tab.setOnClickListener {
            if(include.visibility == View.VISIBLE){
                include.visibility = View.GONE
                iv_select.setImageResource(R.drawable.graysanjiao_xiala)
            }else{
                include.visibility = View.VISIBLE
                iv_select.setImageResource(R.drawable.graysanjiao_shouqi)
            }
        }
        v_mark_dark.setOnClickListener {
            include.visibility = View.GONE
            iv_select.setImageResource(R.drawable.graysanjiao_xiala)
        }
        //加载更多
        sr.setOnLoadMoreListener {
            if (hasMore) {
                pageNo++
                getData()
                sr.finishLoadMore()

            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
                sr.finishLoadMore()

            }
        }
        //刷新
        sr.setOnRefreshListener {
            pageNo = 1

            getData()
            sr.finishRefresh()
        }

        // Each dropdown entry closes the panel, resets to page 1, sets nType and the label to
        // match one tab, then reloads; all clears the filter.
        tv_all.setOnClickListener {
            include.visibility = View.GONE
            pageNo = 1
            nType = ""
            tv_select.text = "全部消息"
            getData()
        }

        tv_task.setOnClickListener {
            try {
                rv.scrollToPosition(0)
            }catch (e:Exception){}
            include.visibility = View.GONE
            pageNo = 1
            nType = "1"
            tv_select.text = "任务"
            getData()
        }
        tv_academic.setOnClickListener {
            try {
                rv.scrollToPosition(0)
            }catch (e:Exception){}
            include.visibility = View.GONE
            pageNo = 1
            nType = "2"
            tv_select.text = "学术"
            getData()
        }
        tv_notice.setOnClickListener {
            try {
                rv.scrollToPosition(0)
            }catch (e:Exception){}
            include.visibility = View.GONE
            pageNo = 1
            nType = "3"
            tv_select.text = "公告"
            getData()
        }

        tv_cloud.setOnClickListener {
            include.visibility = View.GONE
            try {
                rv.scrollToPosition(0)
            }catch (e:Exception){}
            pageNo = 1
            nType = "4"
            tv_select.text = "云课堂"
            getData()
        }
        tv_vedio.setOnClickListener {
            include.visibility = View.GONE
            try{
                rv.scrollToPosition(0)
            }catch (e: Exception){}
            pageNo = 1
            nType = "5"
            tv_select.text = "视频会议"
            getData()
        }
        tv_online.setOnClickListener {
            include.visibility = View.GONE
            try{
                rv.scrollToPosition(0)
            }catch (e: Exception){}
            pageNo = 1
            nType = "6"
            tv_select.text = "直播课堂"
            getData()
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notice
    }
}
