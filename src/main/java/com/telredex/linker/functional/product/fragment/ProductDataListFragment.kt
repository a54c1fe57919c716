/*
 * Shows a paged, searchable list of the files for one product. initAny wires the listeners, builds
 * the adapter and requests page 1 through ProductPresenter. Results come back in handleMessage:
 * code 10 carries a PageList and code -10 reports a failure. Refresh, load-more and search all
 * share pageNo and hasMore with the response handler. They move pageNo before sending a request,
 * and the handler rolls it back or uses it to decide whether to replace or append rows.
 */
package com.telredex.linker.functional.product.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentRecyclerviewPageSearch0dpBinding
import com.telredex.linker.functional.product.ProductPresenter
import com.telredex.linker.functional.product.adapter.ProductFileAdapter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.File
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 产品资料列表
 */
class ProductDataListFragment(val productId: String? = null) :
    BaseFragment<FragmentRecyclerviewPageSearch0dpBinding, ProductPresenter>(), IView {
    /**
     * This is 1-based, and it is raised before a load-more request is sent.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 15
    private lateinit var adapter: ProductFileAdapter
    /**
     * This stays false until a page arrives, so load-more before the first response only stops the
     * spinner and shows a toast.
     */
    private var hasMore: Boolean = false
    private var disposableSearch: Disposable? = null

    override fun getPresenter(): ProductPresenter {
        return ProductPresenter()
    }

    /**
     * The adapter is created before the first request, so the lateinit field is set when the
     * response is handled.
     */
    override fun initAny() {
        initListener()
        initAdapter()
        initData()
    }


    /**
     * When there is no productId, it is sent as an empty string, and fileName is only added when
     * the search text is not blank.
     */
    private fun initData(searchKey: String = "", isShowLoading: Boolean = false) {
        val reqMap: MutableMap<String, Any> = mutableMapOf()
        reqMap["pageNo"] = pageNo
        reqMap["pageSize"] = pageSize
        reqMap["productId"] = productId ?: ""
        if (searchKey.isNotEmpty()) reqMap["fileName"] = searchKey
        val msg: Message = Message.obtain(this)
        mPresenter.getProductFileList(msg, reqMap)
    }


    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts from page 1 but keeps the current search text as the filter.
                pageNo = 1
                val trim = vb.includeSearch.etSearch.text.toString().trim()
                initData(trim, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo += 1
                    val trim = vb.includeSearch.etSearch.text.toString().trim()
                    initData(trim, false)
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }

        })
        // skip(1) drops the value that textChanges emits on subscription. Typing then waits 500 ms
        // after the last change and is moved back to the main thread before it resets to page 1
        // and searches again.
        disposableSearch = vb.includeSearch.etSearch.textChanges().skip(1)
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                val trim = it.toString().trim()
                pageNo = 1
                initData(trim, false)
            }
    }

    private fun initAdapter() {
        val dividerItemDecoration =
            MyItemDecoration(activity, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(12))
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(dividerItemDecoration)
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = ProductFileAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        // Every loaded row is copied into the shared AppConst.ALL_FILE_LIST, so the viewer can
        // move across all of them, starting at the tapped index i.
        adapter.setOnItemClickListener { adapter, view, i ->
            val data = adapter.data as MutableList<File>
            AppConst.ALL_FILE_LIST.clear()
            AppConst.ALL_FILE_LIST.addAll(data)
            startActivity(
                Intent(activity, SeeFileActivity::class.java)
                    .putExtra("position",i)
                    .putExtra("download_",true)
            )
        }
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            -10 -> {
                // This undoes the page increment made by load-more, so the next attempt asks for
                // the same page again.
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
            10 -> {//列表
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val pageList = message.obj as PageList<File>
                val list: MutableList<File>? = pageList.list
                // For example, page 2 of size 15 with count 40 gives 30 < 40, so there is more to
                // load; with count 30 there is none.
                hasMore = pageList.pageNo * pageList.pageSize < pageList.count
                // An empty later page changes nothing; an empty page 1 clears the rows.
                if (list.isNullOrEmpty() && pageList.pageNo != 1) return
                // Page 1 replaces the rows, including clearing them when the page is empty, and
                // later pages are appended.
                if (pageList.pageNo == 1) {
                    adapter.setList(pageList.list)
                } else {
                    adapter.addData(pageList.list)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the search subscription so it cannot call initData after the fragment is
        // destroyed.
        if (disposableSearch != null && !disposableSearch!!.isDisposed) disposableSearch!!.dispose()
    }
}
