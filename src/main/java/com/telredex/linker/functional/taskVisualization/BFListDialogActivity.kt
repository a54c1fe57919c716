/*
 * Shows a paged, filterable list of tasks in a bottom-sliding dialog. Area, province and city ids
 * come from the intent. The date range, user ids and scene type are read from static values on
 * VisualizationActivity2, and the finish status comes from a dropdown. A request goes from
 * initData through getTaskListData to the presenter, and replies arrive in handleMessage, which
 * fills the list shared with MapTaskAdapter. A refresh or a new filter resets page to 1 and clears
 * the list, while load-more advances page only when hasMore is set.
 */
package com.telredex.linker.functional.taskVisualization

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityBfListDialogBinding
import com.telredex.linker.functional.common.ES.BucketsBean
import com.telredex.linker.functional.common.ES.HitsChildBean
import com.telredex.linker.functional.common.ES.SourceBean
import com.telredex.linker.functional.common.EsBean
import com.telredex.linker.functional.taskVisualization.adapter.MapTaskAdapter
import com.telredex.linker.functional.taskVisualization.bean.MapTaskListBean
import com.telredex.linker.functional.taskVisualization.bean.TaskListBean
import com.telredex.linker.utils.UIUtils
import java.util.ArrayList
import java.util.HashMap

class BFListDialogActivity : BaseActivity<ActivityBfListDialogBinding, VisualizationPresenter>(),
    IView {
    /**
     * Each of these three ids is added to the request only when the intent supplied it.
     */
    private var areaId: String? = null
    private var provinceId: String? = null
    private var cityId: String? = null
    /**
     * Set by initAdapter, which must run before initData because initData(true) calls
     * notifyDataSetChanged on it.
     */
    private lateinit var adapter: MapTaskAdapter
    /**
     * Recomputed from each successful page reply and checked by the load-more listener before
     * requesting another page.
     */
    var hasMore = false
    /**
     * The same instance is handed to MapTaskAdapter, so rows change by mutating this list and
     * notifying; assigning a new list here would leave the adapter showing the old one.
     */
    private var list: MutableList<SourceBean> = ArrayList()
    private var orgId: String? = null
    private var finishStatus = 0
    /**
     * One-based page number sent as pageNo.
     */
    private var page = 1
    /**
     * Also used in the hasMore calculation, so it must match the size the server pages by.
     */
    private val pageSize = 30
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        super.onCreate(savedInstanceState)
    }
    override fun initAny() {
        areaId = intent.getStringExtra("areaId")
        provinceId = intent.getStringExtra("currentProvinceId")
        cityId = intent.getStringExtra("currentCityId")
        initListener()
        initAdapter()
        initData(true)

    }
    private fun initData(clear: Boolean) {
        if (clear) {
            page = 1
            list.clear()
            // Old rows are cleared and redrawn before the new request, so they do not stay on
            // screen while the first page loads.
            adapter.notifyDataSetChanged()
        }
        vb.tvIng.visibility = View.VISIBLE
        getTaskListData()

    }

    //获取任务列表数据
    private fun getTaskListData() {
        val request: MutableMap<String, Any> = HashMap()
        request["pageNo"] = page
        request["pageSize"] = pageSize
        if(areaId!=null){
            request["areaId"] = areaId as String
        }
        if(cityId!=null){
            request["cityId"] = cityId as String
        }
        if(provinceId!=null){
            request["provinceId"] = provinceId as String

        }
        // The day strings get times appended so the range covers both end days in full: the start
        // day from 00:00:00 and the end day through 23:59:59.
        request["fromDate"] = VisualizationActivity2.startSelectDateYMDToServiceVisualization+" 00:00:00"
        request["toDate"] = VisualizationActivity2.endSelectDateYMDToServiceVisualization +" 23:59:59"
        request["userIdList"] = VisualizationActivity2.teamUserIdListVisualization
        request["sceneType"] = VisualizationActivity2.sceneTypeVisualization
        //0.全部 1.已完成 2.未完成 3.进行中（未结束）
        request["finished"] = finishStatus
        showLoading()
        mPresenter.getTaskInfoForList(Message.obtain(this), request)
    }
    private fun initListener() {
        vb.viewYinying.setOnClickListener { finish() }
        vb.flStretch.setOnClickListener { finish() }
        // Toggles the status dropdown open or closed.
        vb.tvFinishStatus.setOnClickListener {
            if (vb.llOpera.visibility == View.VISIBLE) vb.llOpera.visibility = View.GONE else vb.llOpera.visibility =
                View.VISIBLE
        }
        // Each status option sets finishStatus and the label, closes the dropdown and reloads from
        // page 1.
        vb.tvAll.setOnClickListener {
            finishStatus = 0
            vb.tvFinishStatus.text = "全部"
            vb.llOpera.visibility = View.GONE
            initData(true)
        }
        vb.tvFinish.setOnClickListener {
            finishStatus = 1
            vb.tvFinishStatus.text = "已完成"
            vb.llOpera.visibility = View.GONE
            initData(true)
        }
        vb.tvNotFinish.setOnClickListener {
            finishStatus = 2
            vb.tvFinishStatus.text = "未完成"
            vb.llOpera.visibility = View.GONE
            initData(true)
        }
        vb.tvIng.setOnClickListener {
            finishStatus = 3
            vb.tvFinishStatus.text = "进行中"
            vb.llOpera.visibility = View.GONE
            initData(true)
        }
        vb.sr.setOnLoadMoreListener {
            if (hasMore) {
                // Page is advanced before the request; the -122 branch steps it back if that load
                // fails.
                page++
                initData(false)
            } else {
                // With no further pages, the load-more spinner is stopped at once with a toast,
                // and no request is sent.
                UIUtils.showToast(getString(R.string.no_more_data))
                vb.sr.finishLoadMore()
            }
        }
        vb.sr.setOnRefreshListener {
            initData(true)
        }
    }
    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = MapTaskAdapter(list)
        vb.rv.adapter = adapter
    }
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
    }
    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }
    override fun showLoading() {
        showWaitingDialog(false)

    }
    override fun hideLoading() {
        hideWaitingDialog()
    }
    override fun showMessage(message: String) {

    }
    override fun handleMessage(message: Message) {
        when (message.what) {
            -122 -> {
                // -122 ends the refresh and load-more states and steps a failed load-more back a
                // page; rows already loaded stay as they are.
                if (page > 1) page--
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                adapter.notifyDataSetChanged()
            }
            122 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                // This branch receives an already parsed TaskListBean in obj, while the 113 and
                // 114 branches parse JSON from message.str.
                val bean: TaskListBean = message.obj as TaskListBean
                // Uses the server's pageNo, not the local page. With pageSize 30 and count 75,
                // pageNo 2 gives 60 < 75 so more remain, and pageNo 3 gives 90 < 75 so loading
                // stops.
                hasMore = bean.pageNo * pageSize < bean.count
                for (listBean in bean.list) {
                    val childBean:SourceBean = SourceBean()
                    childBean.userName = listBean.userName
                    // Only the first customer name and the first product are kept, and an empty
                    // list gives an empty string.
                    childBean.cusName = listBean.cusNameList.firstOrNull() ?: ""
                    childBean.orgName = listBean.orgName
                    childBean.productName = listBean.productList.firstOrNull()?.productName ?: ""
                    childBean.actTimeUse = listBean.actTimeUse.toInt()
                    childBean.callsTime = listBean.actTimeUse.toInt()
                    childBean.finishFlag = listBean.finishFlag.toInt()
                    childBean.signInDate = listBean.signInDate
                    // taskType is converted only when present, otherwise SourceBean keeps its own
                    // default.
                    if(listBean.taskType!=null){
                        childBean.taskType = listBean.taskType.toInt()
                    }
                    // Rows are appended to what is already shown; clearing happens only in
                    // initData(true).
                    list.add(childBean)
                }
                adapter.notifyDataSetChanged()
            }
            -114 -> {
                // Ends load-more but not refresh, then redraws.
                vb.sr.finishLoadMore()
                adapter.notifyDataSetChanged()
            }

            -113 -> {
                adapter.notifyDataSetChanged()
            }
            // Unlike the paged branches, this one replaces the whole list with the first hit of
            // each aggregation bucket. Each bucket must therefore hold at least one hit for the
            // index to succeed.
            113 -> {
                val msg:String = message.str
                val bean = Gson().fromJson(msg, EsBean::class.java)
                // An unsuccessful meta, null data or null buckets leaves the list as it was,
                // though it is still redrawn below.
                if(bean!=null && bean.meta.isSuccess){
                    if(bean.data !=null ){
                        val buckets: List<BucketsBean>? = bean.data.aggregations.es_group.buckets
                        if(buckets!=null){
                            list.clear()
                            for (groupBucketsBean in buckets) {
                                    val sourceBean =
                                        groupBucketsBean.top_team_hits.hits.hits[0] as HitsChildBean
                                list.add(sourceBean._source)
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            114 -> {
                // Parses a MapTaskListBean from the string and applies the same hasMore rule and
                // row mapping as the 122 branch. Here cusName and productName are single fields
                // rather than lists.
                vb.sr.finishLoadMore()
                val msg:String = message.str
                val bean = Gson().fromJson(msg, MapTaskListBean::class.java)
                if(bean!=null && bean.meta.isSuccess){
                    if (bean.data != null) {
                        val data = bean.data!!
                        hasMore = data.pageNo * pageSize < data.count
                        for (listBean in data.list) {
                            val childBean:SourceBean = SourceBean()
                            childBean.userName = listBean.userName
                            childBean.cusName = listBean.cusName
                            childBean.orgName = listBean.orgName
                            childBean.productName = listBean.productName
                            childBean.actTimeUse = listBean.actTimeUse.toInt()
                            childBean.callsTime = listBean.actTimeUse.toInt()
                            childBean.finishFlag = listBean.finishFlag.toInt()
                            childBean.signInDate = listBean.signInDate
                            if(listBean.taskType!=null){
                                childBean.taskType = listBean.taskType.toInt()
                            }
                            list.add(childBean)

                        }
                    }

                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
