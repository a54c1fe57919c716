/*
 * Searches workflow templates by name and shows the matches in a paged list with pull-to-refresh
 * and load-more. A search action stores the trimmed key, resets `pager` to 1 and calls `initData`,
 * which builds the query map and passes it to `WorkPresenter`. The reply arrives in
 * `handleMessage` with what 1 for a page or -1 for a failure. That handler syncs `pager` and
 * `hasMore`, replaces or appends adapter rows, and toggles the empty view. Tapping a row opens a
 * form screen chosen by the template's `formType` and `key`.
 */
package com.telredex.linker.functional.workflow

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivitySearchCommon12dpBinding
import com.telredex.linker.functional.workflow.adapter.ApplyAdapter
import com.telredex.linker.functional.workflow.bean.TemplateListBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil
import java.util.HashMap

class WorkFlowSearchActivity : BaseActivity<ActivitySearchCommon12dpBinding, WorkPresenter>(),
    IView {

    private lateinit var adapter: ApplyAdapter
    /**
     * 1-based page to request. It is advanced before a load-more, overwritten with the returned
     * pageNo on success and stepped back on failure.
     */
    private var pager = 1
    private val pageSize = 15
    /**
     * Stays false until the first successful page, so load-more before any result only shows the
     * no-more-data toast.
     */
    private var hasMore = false
    /**
     * Null until the first search. Null or empty means no name filter is sent.
     */
    private var searchKey: String? = null

    override fun initAny() {
        initListener()
        initAdapter()
    }

    private fun initListener() {
        //返回
        vb.tvCancel.setOnClickListener {
            finish()
        }

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh reloads page 1 with the current key and no waiting dialog.
                pager = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    // The page is advanced before the request. The -1 branch of handleMessage
                    // steps it back if the request fails.
                    pager++
                    initData(false)
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    // No request is made here, so handleMessage will not end the load-more state,
                    // and it must be ended directly.
                    vb.sr.finishLoadMore()
                }
            }

        })

        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank input trims to empty, and initData then omits the name filter.
                searchKey = vb.etSearch.text.toString().trim()
                pager = 1
                initData(true)
                ViewUtil.hideSoftInput(vb.etSearch, this)
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }

    }

    private fun initData(showLoading: Boolean = true) {
        val map = HashMap<String, Any>()
        map["pageNo"] = pager
        map["pageSize"] = pageSize
        // Sent as 1 on every request, whatever the key.
        map["suspensionState"] = 1
        if (!searchKey.isNullOrEmpty()) {
            // The key is added only when non-empty, so an empty search queries without a name.
            map["name"] = searchKey!!
        }
        if (showLoading) showLoading()
        // Message.obtain(this) ties the request to this view, and its result is handled in
        // handleMessage.
        mPresenter.workTemplateList(Message.obtain(this), map)
    }

    private fun initAdapter() {
        val dec = MyItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(12))
        dec.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(dec)
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = ApplyAdapter()
        vb.rv.adapter = adapter
        // formType 1 opens WorkFlowFormActivity. formType 2 with key KSH_HX or KSH_SQ opens
        // FormContainerActivity. Any other template only shows a toast.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as TemplateListBean
            if (data.formType == 1) {
                val intent = Intent(this, WorkFlowFormActivity::class.java)
                intent.putExtra("processDefinitionId", data.id)
                intent.putExtra("from", "apply")
                intent.putExtra("title", data.name ?: "申请")
                // Set only on the formType 1 path, just before that screen starts.
                GlobalVar.currentFormName = data.name
                startActivity(intent)
            } else if (data.formType == 2 && (data.key == "KSH_HX" || data.key == "KSH_SQ")) {
                val intent = Intent(this, FormContainerActivity::class.java)
                    .putExtra(
                        "processDefinitionId",
                        data.id
                    ).putExtra("from", "apply")
                intent.putExtra("title", data.name ?: "科室会")
                startActivity(intent)
            } else {
                UIUtils.showToast("暂不支持该申请")
            }
        }
    }

    override fun getPresenter() = WorkPresenter()

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            1 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                // Both refresh states are ended first, so the spinners stop whichever gesture
                // started the request.
                val data = message.obj as PageList<TemplateListBean>
                pager = data.pageNo
                // Uses the returned pageSize, not the local one. For example, pageSize 15 and
                // pageNo 2 give 30, so a count of 31 leaves hasMore true and a count of 30 makes
                // it false.
                val total = data.pageSize * pager
                hasMore = total < data.count
                val list = data.list
                // Page 1 (a new search or a refresh) replaces the rows. Later pages append.
                if (pager == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                showEmptyUI()
            }

            -1 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again. Page 1 is never decremented.
                if (pager > 1) {
                    pager--
                }
                showEmptyUI()
            }

            else -> {}
        }
    }

    override fun showMessage(message: String?) {

    }

    /**
     * Visibility follows the rows the adapter holds, not the last response, so a failed load-more
     * keeps earlier results on screen.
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
