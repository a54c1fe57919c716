/*
 * Shows the details of one purchasing notice, passed as the "bean" extra, in a header, with a
 * paged, pull-to-refresh list of product shipment records for that notice's product, organization
 * and user below it. initAny calls initView before initData. This order matters because initData
 * reads productFlowNoticeDBean, which initView sets, and with no bean nothing is requested. Pages
 * are fetched through ProductPresenter.productShipmentList and arrive in handleMessage under what
 * codes 11 and -11. pageNo and hasMore are shared by the listener, initData and handleMessage in
 * the same way as the notice list: moved before a request, overwritten on 11 and stepped back on
 * -11.
 */
package com.telredex.linker.functional.other

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityPurchasingAnalysisDetailBinding
import com.telredex.linker.functional.other.adapter.ProductFlowSimpleAdapter
import com.telredex.linker.functional.other.bean.ProductFlowNoticeDBean
import com.telredex.linker.functional.product.ProductPresenter
import com.telredex.linker.functional.product.bean.ProductFlowBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils

class PurchasingAnalysisDetailActivity :
    BaseActivity<ActivityPurchasingAnalysisDetailBinding, ProductPresenter>(), IView {

    private lateinit var adapter: ProductFlowSimpleAdapter
    private var hasMore = false
    private var pageNo = 1
    private var pageSize = 15
    /**
     * Null when the "bean" extra is absent; the header then stays unset and initData sends
     * nothing.
     */
    private var productFlowNoticeDBean: ProductFlowNoticeDBean? = null

    override fun initAny() {
        vb.includeTitle.tvTitle.text = "进货分析"
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        initListener()
        initAdapter()
        initView()
        initData()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            11 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val result = message.obj as PageList<ProductFlowBean>
                pageNo = result.pageNo
                // Example: pageNo 1, pageSize 15, count 15 gives 15 < 15, which is false, so
                // onLoadMore only shows the no-more-data toast.
                hasMore = pageNo * result.pageSize < result.count
                if (!result.list.isNullOrEmpty()) {
                    // The list title header is revealed once any non-empty page arrives and is
                    // never hidden again here.
                    vb.llFlowTitle.visibility = View.VISIBLE
                    // Page 1 replaces the adapter contents and later pages append to them.
                    if (result.pageNo == 1) {
                        adapter.setList(result.list)
                    } else {
                        adapter.addData(result.list)
                    }
                }
            }

            -11 -> {
                // Rolls back the page that onLoadMore advanced, keeping pageNo at least 1, so the
                // next attempt asks for the same page.
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
        }
    }

    override fun showMessage(message: String) {
    }

    override fun getPresenter(): ProductPresenter {
        return ProductPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = ProductFlowSimpleAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
    }

    private fun initView() {
        // The nullable cast lets a missing extra become null instead of throwing.
        productFlowNoticeDBean = intent.getSerializableExtra("bean") as ProductFlowNoticeDBean?
        productFlowNoticeDBean?.apply {
            vb.tvProductName.text = productName ?: ""
            vb.tvOrgName.text = orgName ?: ""
            val guige = productGuige ?: ""
            val factory = productFactory ?: ""
            // When either part is null it becomes empty, but the separator is still shown.
            vb.tvFactory.text = "$guige · $factory"
            vb.tvTime.text = createTime ?: ""
            vb.tvUser.text = userName ?: ""
            vb.tvType.text = typeLable ?: ""
            // Types 3 and 4 each get their own text colour and background; every other type value,
            // including null, falls to the default style.
            when (type) {
                3 -> {
                    vb.tvType.setTextColor(Color.parseColor("#05BA9A"))
                    vb.tvType.setBackgroundResource(R.drawable.bg_qianlvdi_2dp)
                }

                4 -> {
                    vb.tvType.setTextColor(Color.parseColor("#FE5C5C"))
                    vb.tvType.setBackgroundResource(R.drawable.bg_qianhong_2dp)
                }

                else -> {
                    vb.tvType.setTextColor(Color.parseColor("#2290FF"))
                    vb.tvType.setBackgroundResource(R.drawable.bg_qianlandi_2dp)
                }
            }
        }
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes the reply replace the list.
                pageNo = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData(false)
                } else {
                    // No request is made here, so the load-more footer is closed directly.
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }

        })
    }

    private fun initData(isShowLoading: Boolean = true) {
        // Without a bean no request is made and the loading dialog is never shown.
        productFlowNoticeDBean?.let {
            val map = HashMap<String, Any>()
            map["pageNo"] = pageNo
            map["pageSize"] = pageSize
            // Null IDs are sent as empty strings rather than left out of the map.
            map["productId"] = it.productId ?: ""
            map["orgId"] = it.orgId ?: ""
            // Sent as a one-element list; a null userName becomes a list holding one empty string.
            map["userNames"] = listOf(it.userName?:"")
            // Only the first load shows the dialog; refresh and load-more pass false.
            if (isShowLoading) showLoading()
            val msg = Message.obtain(this)
            mPresenter.productShipmentList(msg, map)
        }
    }
}
