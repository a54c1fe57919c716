/*
 * Shows a paged, searchable list of customers for one product ID taken from the intent, and lets
 * the user attach a tag to a row through a bottom sheet. initData and addItemTag build request
 * maps and pass them to OrgCustomerPresenter, while the tag choices are loaded once through
 * CommonPresenterKt. All replies come back through handleMessage, keyed by message.what. pageNo,
 * hasMore and operaPosition are shared between the request side and handleMessage, so each must be
 * set before its request is sent. A successful tag removes the tagged row and sets RESULT_OK.
 */
package com.telredex.linker.functional.customer

import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityRecyclerviewPageSearchBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.TagCustomerProductBean
import com.telredex.linker.functional.customer.adapter.CustomerTagAdapter
import com.telredex.linker.functional.dialog.SelectTagBottomDialog
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil
import com.telredex.linker.utils.bean.TeamUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class CustomerListAddTagActivity :
    BaseActivity<ActivityRecyclerviewPageSearchBinding, OrgCustomerPresenter>(), IView {
    private val commonPresenterKt = CommonPresenterKt()
    /**
     * Debounced search subscription, disposed in onDestroy so it stops calling initData after the
     * screen is destroyed.
     */
    private var disposableSearch: Disposable? = null
    private lateinit var adapter: CustomerTagAdapter
    /**
     * Set from each page reply as the inverse of isLastPage; load-more only advances pageNo while
     * this is true.
     */
    private var hasMore = false
    private var productId: String? = null
    /**
     * Adapter index of the row whose tag action was opened, or -1 when none; the success branch
     * reads it to remove that row.
     */
    private var operaPosition = -1

    /**
     * 1-based page to request next: reset to 1 for search and refresh, raised before a load-more
     * request and lowered again under -10.
     */
    private var pageNo = 1
    private var pageSize = 15
    private val tagList = mutableListOf<TagCustomerProductBean>()

    /**
     * The adapter must exist before the first page reply reaches handleMessage, so initAdapter
     * runs before initData; only this first load shows the waiting dialog.
     */
    override fun initAny() {
        productId = intent.getStringExtra("productId")
        vb.includeTitle.tvTitle.text = "客户信息"
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        initListener()
        initAdapter()
        initData("", true)
        getCPTagList()
    }

    private fun getCPTagList() {
        // Code 222 routes the tag-list reply to its own branch in handleMessage, apart from the
        // customer-page replies.
        commonPresenterKt.getDataLabelList(Message.obtain(this), 222)
    }

    private fun initListener() {
        // textChanges emits the current text on subscription, so skip(1) drops it and the first
        // load comes only from initAny; typing then reloads page 1 once the text has been
        // unchanged for 500 ms.
        disposableSearch = vb.includeSearch.etSearch.textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                s.toString().trim().let {
                    pageNo = 1
                    initData(it)
                }
            }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh keeps the current search text and restarts at page 1, so the
                // reply replaces the rows.
                pageNo = 1
                vb.includeSearch.etSearch.text.toString().trim()
                    .let { initData(it) }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo += 1
                    vb.includeSearch.etSearch.text.toString().trim()
                        .let { initData(it) }
                } else {
                    // With no further page no request is sent, so the load-more spinner has to be
                    // stopped here.
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))

                }
            }

        })
    }

    /**
     * Builds one page request from pageNo, pageSize and productId; isShowLoading is true only for
     * the first load from initAny.
     */
    private fun initData(searchKey: String, isShowLoading: Boolean = false) {
        if (isShowLoading)
            showLoading()
        val map = mutableMapOf<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["noneProductTag"] = 1
        map["productId"] = productId.orEmpty()
        // A blank search leaves out cusName entirely; e.g. typing only spaces trims to an empty
        // string and lists every customer.
        if (searchKey.isNotEmpty()) {
            map["cusName"] = searchKey
        }
        mPresenter.getCustomerList(Message.obtain(this), map)
    }

    private fun initAdapter() {
        val myItemDecoration = MyItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(12))
        myItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(myItemDecoration)
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = CustomerTagAdapter(true)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.addChildClickViewIds(R.id.tv_opera)
        adapter.setOnItemChildClickListener { baseQuickAdapter, _, position ->
            operaPosition = position
            // The adapter's rows are TeamUser items, and the row's id becomes the cusId of the tag
            // request.
            val userInfo = baseQuickAdapter.data[position] as TeamUser
            // The keyboard is hidden first, and moveUpToKeyboard(false) keeps the sheet anchored
            // at the bottom of the screen.
            ViewUtil.hideSoftInput(vb.includeSearch.etSearch, this)
            XPopup.Builder(this@CustomerListAddTagActivity).isDestroyOnDismiss(false)
                .moveUpToKeyboard(false).asCustom(
                    SelectTagBottomDialog(
                        this@CustomerListAddTagActivity,
                        tagList
                    ) {
                        // The dialog callback delivers an untyped value, so only a
                        // TagCustomerProductBean selection sends a request.
                        if (it is TagCustomerProductBean) {
                            addItemTag(userInfo.id, it.id)
                        }
                    }
                )
                .show()


        }


    }

    /**
     * Shows the waiting dialog and asks the presenter to link one tag to one customer under this
     * productId; the 9 and -9 branches in handleMessage rely on operaPosition set when the row was
     * clicked.
     */
    private fun addItemTag(cusId: String, tagId: String) {
        showLoading()
        val map = mutableMapOf<String, Any>()
        map["cusId"] = cusId
        map["tagId"] = tagId
        map["productId"] = productId.orEmpty()
        mPresenter.addTag(Message.obtain(this), map)
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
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
     * Dispatches presenter replies by what: 222 for the tag list, 10 for a customer page, 9 and -9
     * for tag results, and -10 for undoing a page advance.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            222 -> {
                (message.obj as MutableList<*>).let {
                    // An empty tag list leaves the earlier choices in place instead of clearing
                    // them.
                    if (it.isNotEmpty()) {
                        tagList.clear()
                        tagList.addAll(it as MutableList<TagCustomerProductBean>)
                    }
                }
            }
            10 -> {
                // Both spinners are stopped whichever one started the request.
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()

                val pageList = message.obj as PageList<TeamUser>
                val list = pageList.list
                // Example: if page 3 is the last page, hasMore turns false and the next pull-up
                // only shows the no-more-data toast.
                hasMore = !pageList.isLastPage
                if (!list.isNullOrEmpty()) {
                    // Page 1 replaces the rows and later pages append. A null or empty page 1
                    // clears the rows; a later null or empty page changes nothing.
                    if (pageList.pageNo == 1) {
                        adapter.setList(list as MutableList<TeamUser>)
                    } else {
                        adapter.addData(list as MutableList<TeamUser>)
                    }
                } else if (pageList.pageNo == 1) {
                    adapter.setList(null)
                }

            }
            -9 -> {
                // Clears the pending row so a later 9 reply cannot remove it.
                operaPosition = -1
            }
            -10 -> {
                // Undoes the increment from onLoadMore so the next pull-up asks for the same page
                // again; pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo -= 1
                }
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()

            }
            9 -> {
                UIUtils.showToast("操作成功")
                // The tagged row is removed locally without reloading the page; the guard skips
                // removal when no row is pending.
                if (operaPosition != -1)
                    adapter.removeAt(operaPosition)
                operaPosition = -1
                // RESULT_OK tells the calling screen that at least one tag was added while this
                // screen was open.
                setResult(RESULT_OK)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The isDisposed check avoids disposing the subscription a second time.
        disposableSearch?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

    }
}
