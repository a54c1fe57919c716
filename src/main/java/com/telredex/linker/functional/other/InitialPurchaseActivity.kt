/*
 * Lists initial-purchase reminder entries for one notice, page by page, with pull-to-refresh and
 * load-more. The notice id arrives as the id extra. initData sends it, along with pageNo and
 * pageSize, to OrgCustomerPresenter.getInitialPurchase. Replies return in handleMessage: what 14
 * carries a PageList on success and -14 signals failure. The shared pageNo, hasMore and adapter
 * state decide what the next gesture loads.
 */
package com.telredex.linker.functional.other

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityRecyclerviewPageBinding
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.other.adapter.InitialPurchaseAdapter
import com.telredex.linker.functional.other.bean.InitialPurchaseBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils

/**
 * 首发进货提醒详情页
 */
class InitialPurchaseActivity : BaseActivity<ActivityRecyclerviewPageBinding, OrgCustomerPresenter>(), IView {
    /**
     * The page to request next. Load-more advances it, refresh resets it to 1, and each successful
     * reply overwrites it with the page number the server reports.
     */
    private var pageNo = 1
    private var pageSize = 15
    private var hasMore = false
    private var noticeId: String? = null
    private lateinit var adapter: InitialPurchaseAdapter

    override fun handleMessage(message: Message) {
        when (message.what) {
            14 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val page = message.obj!! as PageList<InitialPurchaseBean>
                val list = page.list
                pageNo = page.pageNo
                // More pages exist while the rows shown so far are fewer than the total. With
                // pageSize 15 and count 40, page 2 gives 30 < 40, so true, and page 3 gives 45 <
                // 40, so false.
                hasMore = (pageNo * page.pageSize) < page.count
                if (!list.isNullOrEmpty()) {
                    // Page 1 replaces the adapter's rows, so a refresh drops what was shown
                    // before. Later pages are appended.
                    if (page.pageNo == 1) {
                        adapter.setList(page.list)
                    } else {
                        adapter.addData(page.list)
                    }
                }
            }

            -14 -> {
                // This undoes the increment made in onLoadMore, so the next load retries the same
                // page. A failed first page stays at 1.
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                // Both indicators are stopped because the same reply code serves refresh and
                // load-more alike.
                vb.sr.finishLoadMore()
            }
        }
    }

    override fun initAny() {
        noticeId= intent.getStringExtra("id")
        vb.includeTitle.tvTitle.text="首发进货"
        vb.includeTitle.ivBack.setOnClickListener { this.finish() }

        initListener()
        // The lateinit adapter must be created before initData runs, because the reply writes into
        // it.
        initAdapter()
        initData()
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData()
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this@InitialPurchaseActivity)
        adapter = InitialPurchaseAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
    }

    private fun initData() {
        val params = mutableMapOf<String, Any>()
            .apply {
                this["pageNo"] = pageNo
                this["pageSize"] = pageSize
                // When the extra is missing, the request still carries an id key, with an empty
                // value.
                this["id"] = noticeId?:""
            }
        mPresenter.getInitialPurchase(Message.obtain(this), params)
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String?) {
    }
}
