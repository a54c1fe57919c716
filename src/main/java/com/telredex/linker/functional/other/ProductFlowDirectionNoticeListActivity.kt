/*
 * Shows a paged, pull-to-refresh list of product-flow notices whose IDs come from the
 * "contentJson" intent extra, and opens ProductFlowActivity for a tapped row. initAny sets the
 * title, wires the refresh/load-more listener and builds the adapter before it requests the first
 * page. Requests go through QuotaPresenter.orgProductSalesNoticeList, and handleMessage receives
 * the replies under what codes 9204 and -9204. pageNo and hasMore are shared by the listener,
 * initData and handleMessage. The listener moves pageNo before a request, a 9204 reply overwrites
 * it with the server's page number, and a -9204 reply steps it back.
 */
package com.telredex.linker.functional.other

import android.content.Intent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityRecyclerviewPageBinding
import com.telredex.linker.functional.other.adapter.OrgProductSalesNoticeAdapter
import com.telredex.linker.functional.other.bean.ProductFlowNoticeDBean
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.functional.quota.QuotaPresenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import androidx.recyclerview.widget.LinearLayoutManager
import org.json.JSONObject

class ProductFlowDirectionNoticeListActivity : BaseActivity<ActivityRecyclerviewPageBinding, QuotaPresenter>(),
    IView {

    private lateinit var adapter: OrgProductSalesNoticeAdapter
    /**
     * Set from the last 9204 reply; onLoadMore only requests another page while this is true.
     */
    private var hasMore = false
    /**
     * 1-based page number sent in the next request; after a reply it holds the page the server
     * reported.
     */
    private var pageNo = 1
    private var pageSize = 15

    override fun initAny() {
        val title = intent.getStringExtra("title")
        vb.includeTitle.tvTitle.text = (if (title != null) title else "").toString()
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        initListener()
        initAdapter()
        initData()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            9204 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val result = message.obj as PageList<ProductFlowNoticeDBean>
                pageNo = result.pageNo
                // Example: pageNo 2, pageSize 15, count 40 gives 30 < 40, so more pages remain;
                // with count 30 it gives 30 < 30, so loading stops.
                hasMore = pageNo * result.pageSize < result.count
                // An empty or null list leaves the adapter untouched, so rows already shown stay
                // in place.
                if (!result.list.isNullOrEmpty()) {
                    // Page 1 replaces the whole list, which is how a pull-to-refresh clears old
                    // rows; later pages are appended.
                    if (result.pageNo == 1) {
                        adapter.setList(result.list)
                    } else {
                        adapter.addData(result.list)
                    }
                }
            }
            -9204 -> {
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again; the guard keeps pageNo from going below 1.
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
        }
    }

    override fun showMessage(message: String) {
    }

    override fun getPresenter(): QuotaPresenter {
        return QuotaPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarting at page 1 makes the reply replace the adapter contents instead of
                // appending to them.
                pageNo = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    // The increment happens before the request, so initData sends the new page
                    // number.
                    pageNo++
                    initData(false)
                } else {
                    // No request is made on this branch, so the load-more footer is closed here.
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }

        })
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = OrgProductSalesNoticeAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        // Product and Device extras are built only when their IDs are non-empty; otherwise null is
        // put for that extra.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean: ProductFlowNoticeDBean = adapter.data[position] as ProductFlowNoticeDBean
            val product= if (bean.productId.isNotEmpty()) Product().apply {
                id = bean.productId
                productName = bean.productName
            } else null
            val device= if (bean.orgId.isNotEmpty()) Device().apply {
                id = bean.orgId
                orgName = bean.orgName
            } else null
            startActivity(
                Intent(this, ProductFlowActivity::class.java)
                    .putExtra("device", device)
                    .putExtra("product", product)
                    .putExtra("userName", bean.bizUserName)
                    .putExtra("from", "fxzb")
            )
        }
    }


    private fun initData(isShowLoading: Boolean = true) {
        // Re-read and re-parsed on every call, so refresh and load-more send the same ID list as
        // the first load.
        val contentJson = intent.getStringExtra("contentJson")
        val bizIdArr = arrayListOf<Int>()
        if (contentJson.isNullOrEmpty().not()) {
            val contentObj = JSONObject(contentJson)
            // A missing "bizIds" key yields null and so no IDs; optInt returns 0 for an entry that
            // is not a number.
            val bizIds = contentObj.optJSONArray("bizIds")
            bizIds?.let {
                for (i in 0 until it.length()) {
                    bizIdArr.add(it.optInt(i))
                }
            }
        }
        // Without IDs no request is sent and no loading dialog is shown.
        if (bizIdArr.isEmpty()) return
        val map = mutableMapOf<String, Any>("pageNo" to pageNo, "pageSize" to pageSize, "ids" to bizIdArr)
        // Only the first load shows the dialog; refresh and load-more rely on the refresh layout's
        // own indicators.
        if (isShowLoading) showLoading()
        // The message is obtained with this view and passed to the presenter together with the
        // query map.
        val msg = Message.obtain(this)
        mPresenter.orgProductSalesNoticeList(msg, map)
    }
}
