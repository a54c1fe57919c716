/*
 * Lets the user search import forms one page at a time and return the chosen form to the caller.
 * The search text and paging state live in fields. Each search, pull-to-refresh or load-more
 * builds a request map in initData and passes it to WorkPresenter.importFormSearch, and the answer
 * comes back through handleMessage. A success message replaces or extends the adapter's list
 * depending on the page number and recomputes hasMore, while a failure message rolls the page
 * back. Tapping a row puts the chosen ImportFormBean into the launching intent and finishes with
 * RESULT_OK.
 */
package com.telredex.linker.functional.workflow

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivitySearchCommon12dpBinding
import com.telredex.linker.functional.workflow.adapter.ImportFormAdapter
import com.telredex.linker.functional.workflow.bean.ImportFormBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil

/**
 * 搜索导入表单
 */
class SearchImportFormActivity : BaseActivity<ActivitySearchCommon12dpBinding, WorkPresenter>(), IView {
    private var pager = 1
    private val pageSize = 15
    /**
     * Stays false until a successful page arrives, so a load-more before any result only shows the
     * no-more-data toast.
     */
    private var hasMore: Boolean = false
    /**
     * Null until the user submits a search; a key that trims to empty is left out of the request
     * by initData.
     */
    private var searchKey: String? = null
    private var formType: String? = null
    private var modelKey: String? = null

    override fun initAny() {
        vb.tvEmpty.text = "可搜索标题/申请/编号"
        modelKey = intent.getStringExtra("modelKey")
        // formType falls back to "1" when the caller sends none, and the same value is used for
        // every request.
        formType = intent.getStringExtra("formType") ?: "1"
        initListener()
        initAdapter()
        initData()
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener { finish() }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(
                refreshLayout: RefreshLayout
            ) {
                // A refresh restarts from the first page, so handleMessage replaces the list
                // instead of appending to it.
                pager = 1
                initData(showLoading = false)
            }

            override fun onLoadMore(
                refreshLayout: RefreshLayout
            ) {
                if (hasMore) {
                    // The page number is advanced before the request is sent; if the request
                    // fails, the -15 branch of handleMessage moves it back.
                    pager++
                    initData(showLoading = false)
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    // No request is sent on this path, so nothing in handleMessage would end the
                    // load-more animation; it has to be stopped here.
                    vb.sr.finishLoadMore()
                }
            }
        })
        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = vb.etSearch.text.toString().trim()
                // 新的搜索从第一页开始
                pager = 1
                initData()
                ViewUtil.hideSoftInput(vb.etSearch, this)
            }
            // Returning false reports the editor action as not consumed, so the default handling
            // still runs.
            false
        }
    }

    private fun initData(showLoading: Boolean = true) {
        val mapParam = HashMap<String, Any?>()
        mapParam["pageNo"] = pager
        mapParam["pageSize"] = pageSize
        mapParam["formType"] = formType ?: ""
        mapParam["modelKey"] = modelKey ?: ""
        // searchContent is added only for a non-empty key, so a blank search sends no text filter
        // at all.
        if (!searchKey.isNullOrEmpty()) {
            mapParam["searchContent"] = searchKey!!
        }
        if (showLoading) {
            showLoading()
        }

        mPresenter.importFormSearch(Message.obtain(this), mapParam,formType)
    }

    private lateinit var adapter: ImportFormAdapter

    private fun initAdapter() {
        val processInstanceId = intent.getStringExtra("processInstanceId") ?: ""
        //添加分割
        val itemDecoration = MyItemDecoration(mContext, LinearLayout.VERTICAL)
        //设置分割线的drawable
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(itemDecoration)
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = ImportFormAdapter(processInstanceId)
        vb.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // The result is written onto the intent that launched this screen, so the extras the
            // caller sent come back with the chosen bean.
            intent.putExtra("bean", bean as ImportFormBean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }


    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            -15 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page; page 1 is never lowered.
                if (pager > 1) {
                    pager--
                }
                showEmptyUI()
            }

            15 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()

                val data = message.obj as PageList<ImportFormBean>
                pager = data.pageNo
                // Example: pageNo 2, pageSize 15 and count 31 gives 30 < 31, so another page
                // exists; with count 30 hasMore becomes false.
                hasMore = pager * data.pageSize < data.count

                val list = data.list
                // Page 1 comes from a new search or a refresh and replaces the list; later pages
                // are appended.
                if (pager == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                showEmptyUI()
            }
        }
    }

    /**
     * Once a search has run and returned nothing, the starting hint text is replaced by the
     * no-results message.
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
