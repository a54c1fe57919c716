/*
 * Runs a paged search over workflow audit items and lets the user open one. initAny reads the list
 * type from the intent, sets the hint, then wires the listeners and the adapter. A search action,
 * pull-to-refresh or load-more each set pager and call initData, which sends the query to
 * WorkPresenter. Replies arrive in handleMessage, which updates pager and hasMore and then
 * replaces or appends the adapter data. pager, hasMore and searchKey are shared by all these
 * paths.
 */
package com.telredex.linker.functional.workflow

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivitySearchCommon12dpBinding
import com.telredex.linker.functional.workflow.adapter.WorkFlowAuditAdapter
import com.telredex.linker.functional.workflow.bean.WorkFlowAudit
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil

class WorkFlowAuditSearchActivity : BaseActivity<ActivitySearchCommon12dpBinding, WorkPresenter>(), IView {
    /**
     * List type from the intent, default 0: it picks the hint, is passed to the presenter query,
     * and is mapped to the clickFrom extra.
     */
    private var type = 0
    private var searchKey: String? = null
    /**
     * Stays at -1 until the first search or refresh sets it to 1; after a reply it follows the
     * server's pageNo.
     */
    private var pager = -1
    private val pageSize = 15
    /**
     * Starts false, so a load-more before any reply only shows the no-more-data toast.
     */
    private var hasMore: Boolean = false
    private lateinit var adapter: WorkFlowAuditAdapter
    override fun initAny() {
        type = intent.getIntExtra("type", 0)
        vb.etSearch.hint = if (type == 3) "搜索标题/编号" else "搜索标题/申请人/编号"
        initListener()
        initAdapter()
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            finish()
        }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh reruns page 1 with the last submitted searchKey and no waiting dialog;
                // the layout's own refresh indicator stands in for it.
                pager = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pager++
                    initData(false)
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    vb.sr.finishLoadMore()
                }
            }
        })
        vb.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is kept so later refresh and load-more calls reuse the same
                    // filter.
                    searchKey = vb.etSearch.text.toString().trim()
                    pager = 1
                    initData()
                    ViewUtil.hideSoftInput(vb.etSearch, this@WorkFlowAuditSearchActivity)
                }
                // Returning false leaves the action unconsumed even after a search runs.
                return false
            }

        })
    }

    private fun initData(showLoading: Boolean = true) {
        val m = HashMap<String, Any>()
        m["pageNo"] = pager
        m["pageSize"] = pageSize
        // A null or blank-after-trim key omits searchContent, so the query runs unfiltered; inside
        // this check the key is non-null, so the !! holds.
        if (!searchKey.isNullOrEmpty()) m["searchContent"] = searchKey!!
        if (showLoading) showLoading()
        // The reply comes back through handleMessage on this view.
        mPresenter.workFlowAudit(Message.obtain(this), m, type)


    }

    private fun initAdapter() {
        val decoration = MyItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(12))
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = WorkFlowAuditAdapter()
        vb.rv.adapter = adapter
        adapter.setOnItemClickListener { quickAdapter, view, pos ->
            val bean = quickAdapter.data[pos] as WorkFlowAudit
            var intent: Intent? = null
            // formType 1 opens the form screen; formType 2 opens the container only for the two
            // listed modelKeys; every other case shows a toast and leaves intent null.
            if (bean.formType == 1) {
                intent = Intent(this, WorkFlowFormActivity::class.java)

            } else if (bean.formType == 2) {
                if (bean.modelKey == "KSH_HX" || bean.modelKey == "KSH_SQ") {
                    intent = Intent(this, FormContainerActivity::class.java)

                } else
                    UIUtils.showToast("暂不支持该申请")
            } else {
                UIUtils.showToast("暂不支持该申请")
            }

            intent?.let {
                it.putExtra("processInstanceId", bean.processInstanceId).putExtra("processDefinitionId", bean.processDefinitionId)
                        .putExtra("from", "audit").putExtra("taskDefKey", bean.taskDefKey).putExtra("taskId", bean.taskId).putExtra("modelKey", bean.modelKey).putExtra("title", bean.processName ?: "审批")
                // Types 0 to 3 map to a label; any other type gives an empty string, so no
                // clickFrom extra is added.
                val clickFrom = when (type) {
                    0 -> "待处理"
                    1 -> "已处理"
                    2 -> "抄送我"
                    3 -> "我的提交"
                    else -> ""
                }
                if (clickFrom.isNotEmpty()) {
                    it.putExtra("clickFrom", clickFrom)
                }
                startActivityForResult(it, AppConst.REQUEST_CODE_AUDIT)
            }

        }
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            -4 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                // The -4 branch steps pager back after a failed load-more, so the next load-more
                // asks for the same page again; a refresh failure leaves pager at 1.
                if (pager > 1) {
                    pager--
                }
                showEmptyUI()
            }
            4 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val data = message.obj as PageList<WorkFlowAudit>
                pager = data.pageNo
                // Example: pageNo 2, pageSize 15, count 40 gives 30 < 40, so hasMore is true;
                // pageNo 3 gives 45 < 40, false.
                hasMore = pager * data.pageSize < data.count
                val list = data.list
                // Page 1 replaces the list so a new search drops old rows; later pages append.
                if (pager == 1) adapter.setList(list) else adapter.addData(list)
                showEmptyUI()
            }
        }
    }

    /**
     * Runs after both reply branches and checks the adapter's whole data set, not just the latest
     * page.
     */
    private fun showEmptyUI() {
        if (adapter.data.isEmpty()) {
            vb.tvEmpty.text = "搜索无结果"
            vb.llEmpty.visibility = View.VISIBLE
            vb.rv.visibility = View.GONE
        } else {
            vb.llEmpty.visibility = View.GONE
            vb.rv.visibility = View.VISIBLE
        }
    }
}
