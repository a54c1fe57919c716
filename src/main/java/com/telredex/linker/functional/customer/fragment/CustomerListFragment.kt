/*
 * Shows a paged, searchable list of customers for one product, with pull-to-refresh and load-more,
 * and opens a customer's detail screen or the add screen. Every load goes from initData to the
 * presenter's getCustomerListTag with a Message aimed at this fragment, and the reply comes back
 * to handleMessage: what 6 carries a PageList and -6 marks a failed load. pageNo is shared state.
 * Refresh, search and a successful add reset it to 1, load-more raises it, and a failure lowers it
 * again. initAny sets up listeners and the adapter before the first load, because replies write
 * into the adapter.
 */
package com.telredex.linker.functional.customer.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentRecyclerviewPageSearchBottomOpera0dpBinding
import com.telredex.linker.functional.customer.CustomerDetailActivity
import com.telredex.linker.functional.customer.CustomerListAddTagActivity
import com.telredex.linker.functional.customer.adapter.CustomerTagAdapter
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CustomerListFragment() :
    BaseFragment<FragmentRecyclerviewPageSearchBottomOpera0dpBinding, OrgCustomerPresenter>(), IView {
    // Kept in the arguments, so a fragment the system recreates lists the same product's customers.
    val productId: String? get() = arguments?.getString("productId")

    constructor(productId: String?) : this() {
        arguments = Bundle().apply { putString("productId", productId) }
    }

    /**
     * pageNo is the page the next request asks for. hasMore stays false until a reply arrives, so
     * load-more before then only ends the gesture and shows the no-more-data toast.
     */
    private var pageNo = 1
    private var pageSize = 15
    private var hasMore = false

    private lateinit var adapter: CustomerTagAdapter

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    private val requestDataLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                pageNo = 1
                // If the field held text, clearing it emits a change, and the debounced subscriber
                // turns that into another page-1 request 500 ms later.
                vb.includeSearch.etSearch.setText("")
                initData("", true)
            }
        }

    override fun initAny() {
        vb.tvOpera.text = "添加"
        initListener()
        initAdapter()
        initData("", true)
    }

    /**
     * A null productId is sent as an empty string, and cusName is sent only when the key is
     * non-empty. The loading dialog is shown only when a caller asks for it: the first load and
     * the reload after an add.
     */
    private fun initData(searchKey: String = "", isShowLoading: Boolean = false) {
        val map = mutableMapOf<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["productId"] = productId ?: ""
        if (searchKey.isNotEmpty()) map["cusName"] = searchKey

        if (isShowLoading) showLoading()
        mPresenter.getCustomerListTag(
            com.telredex.linker.art.mvp.Message.obtain(this),
            map
        )
    }

    private lateinit var disposableSearch: io.reactivex.rxjava3.disposables.Disposable
    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(p0: RefreshLayout) {
                pageNo = 1
                // Refresh reads the current search text, so a refreshed list keeps the active
                // filter.
                val searchKey = vb.includeSearch.etSearch.text.toString().trim()
                initData(searchKey)
            }

            override fun onLoadMore(p0: RefreshLayout) {
                // hasMore comes from the last reply. Requests never start past the last page the
                // server reported.
                if (hasMore) {
                    pageNo += 1
                    val searchKey = vb.includeSearch.etSearch.text.toString().trim()
                    initData(searchKey)
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })

        vb.tvOpera.setOnClickListener {
            requestDataLauncher.launch(
                Intent(
                    activity,
                    CustomerListAddTagActivity::class.java
                ).putExtra("productId", productId)
            )
        }

        // 设置EditText文字改变监听器
        disposableSearch = vb.includeSearch.etSearch.textChanges()
            .skip(1) // 跳过EditText默认Text的改变事件
            .debounce(500, TimeUnit.MILLISECONDS) // 500毫秒内只取最后一次输入
            .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程运行
            .subscribe {
                val searchKey = it.toString().trim()
                pageNo = 1
                initData(searchKey)
            }
    }

    private fun initAdapter() {
        val divider = MyItemDecoration(activity, DividerItemDecoration.VERTICAL, UIUtils.dip2Px(12))
        divider.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(divider)
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = CustomerTagAdapter(false)
        vb.rv.adapter = adapter

        adapter.setEmptyView(R.layout.view_empty)

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TeamUser
            item.apply {
                id = item.cusId
            }
            startActivity(
                Intent(
                    context,
                    CustomerDetailActivity::class.java
                )
                    .putExtra("teamUser", item)
            )
        }
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: com.telredex.linker.art.mvp.Message) {
        when (message.what) {
            6 -> {
                // Both indicators are finished on every reply, because the code does not track
                // whether a refresh or a load-more started the request.
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val pageList: PageList<TeamUser> = message.obj as PageList<TeamUser>
                val list = pageList.list

                // For example, page 2 of size 15 covers 30 rows: a count of 31 gives hasMore true,
                // and a count of 30 gives false.
                hasMore = pageList.pageNo * pageList.pageSize < pageList.count
                if (!list.isNullOrEmpty()) {
                    // The first page replaces the list and later pages append. An empty or null
                    // page 1 clears it; a later empty or null page leaves the adapter unchanged.
                    if (pageList.pageNo == 1) {
                        adapter.setList(pageList.list)
                    } else {
                        adapter.addData(pageList.list)
                    }
                } else if (pageList.pageNo == 1) {
                    adapter.setList(null)
                }
            }
            -6 -> {
                // This undoes the increment from a failed load-more, so the next attempt asks for
                // the same page. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo -= 1
                }
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers a fragment destroyed before initListener ran. Disposing
        // stops debounced searches from reaching a dead view.
        if (::disposableSearch.isInitialized && !disposableSearch.isDisposed) {
            disposableSearch.dispose()
        }
    }
}
