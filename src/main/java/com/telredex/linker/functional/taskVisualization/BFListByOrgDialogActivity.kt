/*
 * Shows a bottom-sheet style activity with a paged list of visits for one organisation, passed in
 * the launching intent. The list is filtered by the date range, team user ids and scene type held
 * statically on VisualizationActivity2. initAny reads the extras, wires the listeners, builds the
 * adapter and loads page one. The presenter's replies arrive in handleMessage, which turns each
 * result into SourceBean entries, adds them to list and redraws. Refresh resets page to 1 and
 * clears list; load-more advances page only while hasMore is true.
 */
package com.telredex.linker.functional.taskVisualization

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityBfListByOrgDialogBinding
import com.telredex.linker.functional.common.ES.EsDataBean
import com.telredex.linker.functional.common.ES.HitsChildBean
import com.telredex.linker.functional.common.ES.SourceBean
import com.telredex.linker.functional.common.EsBean
import com.telredex.linker.functional.taskVisualization.adapter.MapTaskAdapter
import com.telredex.linker.functional.taskVisualization.bean.MapTaskListBean
import com.telredex.linker.functional.taskVisualization.bean.TaskListBean
import com.telredex.linker.utils.UIUtils

class BFListByOrgDialogActivity : BaseActivity<ActivityBfListByOrgDialogBinding, VisualizationPresenter>(), IView {
    private var orgId: String? = null
    private var orgName: String? = null
    /**
     * Passed to MapTaskAdapter at creation. initData and handleMessage change this same list in
     * place and then call notifyDataSetChanged.
     */
    private var list: MutableList<SourceBean> = ArrayList<SourceBean>()
    private lateinit var adapter: MapTaskAdapter
    /**
     * Recomputed from each paged response as pageNo * pageSize < count. The load-more listener
     * reads it to decide whether to request another page.
     */
    var hasMore = false
    private var page = 1
    private val pageSize = 30
    private  var orgAddress:String? =null
    private var finishStatus = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // The same animation pair is applied here on entry and again in finish on exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        super.onCreate(savedInstanceState)
    }

    override fun initAny() {
        orgId = intent.getStringExtra("orgId")
        orgName = intent.getStringExtra("orgName")
        orgAddress = intent.getStringExtra("orgAddress")
        vb.tvOrg.text = orgName ?: ""
        vb.tvOrgAddress.text = orgAddress ?: ""
        initListener()
        // initAdapter must run before initData, because initData(true) calls notifyDataSetChanged
        // on the lateinit adapter. Reversing the order would throw on the first load.
        initAdapter()
        initData(true)
    }

    private fun initData(clear: Boolean) {
        if (clear) {
            page = 1
            list.clear()
            // Redrawing right after clearing keeps the adapter in step with the emptied list while
            // the new request is pending.
            adapter.notifyDataSetChanged()
        }
        getTaskListData()
    }

    private fun getTaskListData() {
        val map: MutableMap<String, Any> = HashMap()
        map["pageNo"] = page
        map["pageSize"] = pageSize
        // orgId is left out of the request when the intent carried no such extra.
        if (null != orgId) map["orgId"] = orgId!!
        // The selected day strings are widened to whole days by appending the start-of-day and
        // end-of-day clock times.
        map["fromDate"] = VisualizationActivity2.startSelectDateYMDToServiceVisualization + " 00:00:00"
        map["toDate"] = VisualizationActivity2.endSelectDateYMDToServiceVisualization + " 23:59:59"
        val teamUserIdList: ArrayList<String> = VisualizationActivity2.teamUserIdListVisualization
        map["userIdList"] = teamUserIdList
        map["sceneType"] = VisualizationActivity2.sceneTypeVisualization
        showLoading()
        // The reply comes back through handleMessage via the Message obtained for this view.
        mPresenter!!.getTaskInfoForList(Message.obtain(this), map)
    }

    private fun initListener() {
        vb.viewYinying.setOnClickListener {
            finish()
        }
        vb.flStretch.setOnClickListener {
            finish()
        }
        vb.sr.setOnLoadMoreListener {
            if (hasMore) {
                // page is advanced before the request is built, so getTaskListData sends the next
                // page number.
                page++
                initData(false)
            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
                // No request is sent in this case, so the load-more indicator has to be stopped
                // here.
                vb.sr.finishLoadMore()
            }
        }
        vb.sr.setOnRefreshListener {
            initData(true)
        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = MapTaskAdapter(list, true)
        vb.rv.adapter = adapter
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
    }

    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }

    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
        // 114 and 122 append a page of results, and 113 replaces the list with aggregated hits.
        // The negative codes stop the loading indicators and redraw; -122 also steps a failed
        // load-more back a page.
        when (message.what) {
            -113 -> {
                adapter.notifyDataSetChanged()
            }
            -114 -> {
                vb.sr.finishLoadMore()
                adapter.notifyDataSetChanged()
            }
            114 -> {
                vb.sr.finishLoadMore()
                var result = message.str
                var bean = Gson().fromJson(result, MapTaskListBean::class.java)
                if (null != bean && bean.meta.isSuccess) {
                    var bean2: MapTaskListBean.DataBean? = bean.data
                    if (null != bean2) {
                        // Example: pageNo 2 with pageSize 30 covers 60 rows. A count of 75 gives
                        // hasMore true, while a count of 60 gives false.
                        hasMore = (bean2.pageNo * pageSize) < bean2.count
                        for (b in bean2.list) {
                            var b2 = SourceBean()
                            b2.userName = b.userName
                            b2.cusName = b.cusName
                            b2.orgName = b.orgName
                            b2.productName = b.productName
                            b2.actTimeUse = b.actTimeUse.toInt()
                            // callsTime is also filled from actTimeUse, so both fields hold the
                            // same value.
                            b2.callsTime = b.actTimeUse.toInt()
                            b2.finishFlag = b.finishFlag.toInt()
                            b2.signInDate = b.signInDate
                            // taskType is converted only when present; otherwise SourceBean keeps
                            // its own default.
                            if (null != b.taskType) {
                                b2.taskType = b.taskType.toInt()
                            }
                            list.add(b2)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            113 -> {
                var str = message.str
                var bean = Gson().fromJson(str, EsBean::class.java)
                if (null != bean && bean.meta.isSuccess) {
                    var data: EsDataBean? = bean.data
                    if (null != data) {
                        var buckets = data.aggregations.es_group.buckets
                        if (null != buckets) {
                            // The list is replaced only when buckets is non-null. Each bucket
                            // contributes the _source of its first top hit, so the list ends up
                            // with one entry per bucket.
                            list.clear()
                            for (bucket in buckets) {
                                list.add((bucket.top_team_hits.hits.hits[0] as HitsChildBean)._source)
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            122 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val taskListBean: TaskListBean = message.obj as TaskListBean
                // This uses the same paging test as the 114 branch, but reads from the
                // TaskListBean already placed in message.obj rather than parsing JSON from
                // message.str.
                hasMore = (taskListBean.pageNo * pageSize) < taskListBean.count
                for (b in taskListBean.list) {
                    var b2 = SourceBean()
                    b2.userName = b.userName
                    // Only the first customer and the first product are kept; an empty list leaves
                    // the field null.
                    b2.cusName = b.cusNameList.getOrNull(0) as String?
                    b2.orgName = b.orgName
                    b2.productName = (b.productList.getOrNull(0) as TaskListBean.ListBean.ProductListBean?)?.productName
                    b2.actTimeUse = b.actTimeUse.toInt()
                    b2.callsTime = b.actTimeUse.toInt()
                    b2.finishFlag = b.finishFlag.toInt()
                    b2.signInDate = b.signInDate
                    if (null != b.taskType) {
                        b2.taskType = b.taskType.toInt()
                    }
                    list.add(b2)
                }
                adapter.notifyDataSetChanged()
            }
            -122 -> {
                if (page > 1) page--
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                adapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }
}
