/*
 * Shows one customer's products in a paged, searchable list that asks only for untagged products,
 * and lets the user attach a tag to a row. initAny wires the listeners and adapter first, then
 * loads page 1 and fetches the customer's tag list. Each request passes a Message bound to this
 * activity, and the replies come back to handleMessage by code: 1 is a product page, 9 a confirmed
 * tag, 222 the tag list, -1 rolls pageNo back and -9 a cancelled tag. pageNo, hasMore and
 * operaPosition are shared between the list listeners and handleMessage.
 */
package com.telredex.linker.functional.product

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.telredex.linker.functional.dialog.SelectTagBottomDialog
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil
import com.telredex.linker.utils.bean.Product
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.simple.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * 某个客户的商品搜索列表
 * 用于选择商品，进而为其添加标签
 */
class ProductListAddTagActivity :
    BaseActivity<ActivityRecyclerviewPageSearchBinding, ProductPresenter>(),
    IView {

    /**
     * Assigned in initAdapter, which initAny runs before the first request, so replies always find
     * it set.
     */
    private lateinit var adapter: ProductAdapter

    /**
     * Page sent with the next request: reset to 1 by a search or refresh, recomputed from the row
     * count on load more, and stepped back by a -1 reply.
     */
    private var pageNo = 1 //页数
    private var pageSize = 15
    private var hasMore = false

    private var disposableSearch: Disposable? = null

    /**
     * Read once from the intent; when absent, requests send an empty cusId.
     */
    private var customerId: String? = null //客户id

    /**
     * Used only for the tag list request; product and tag-adding requests go through mPresenter.
     */
    private val commonPresenterKt: CommonPresenterKt = CommonPresenterKt()

    //标签列表
    private val tagList = arrayListOf<TagCustomerProductBean>()


    override fun initAny() {
        customerId = intent.getStringExtra("customerId")
        vb.includeTitle.apply {
            tvTitle.text = "产品信息"
            ivBack.setOnClickListener { finish() }
        }

        initListener()
        initAdapter()

        // pageNo is still 1 here, so this reply replaces the list; only this first load shows the
        // waiting dialog.
        initData("", true)

        //获取顾客所有产品标签
        getCPTagList()
    }

    /**
     * Set when a row's tag button is clicked and cleared by reply 9 or -9, so it points at the row
     * the open dialog belongs to.
     */
    private var operaPosition = -1 //当前操作的位置
    override fun handleMessage(message: Message) {
        vb.apply {
            when (message.what) {
                1 -> {
                    sr.finishRefresh()
                    sr.finishLoadMore()
                    val bean = message.obj as PageList<Product>
                    val dataList: MutableList<Product>? = bean.list
                    // For example pageNo 2, pageSize 15 and count 40 gives 30 < 40, so more pages
                    // exist; with count 30 it gives 30 < 30, so none do.
                    hasMore = bean.pageNo * bean.pageSize < bean.count
                    // && binds tighter than ||, so page 1 always replaces the list, even with an
                    // empty one that shows the empty view, while an empty later page changes
                    // nothing.
                    if (dataList != null && dataList.isNotEmpty() || bean.pageNo == 1) {
                        if (bean.pageNo == 1) {
                            //刷新
                            adapter.setList(bean.list)
                        } else {
                            //加载更多
                            // A page asked for after tagging overlaps the rows held; those are
                            // not added twice.
                            adapter.addData(bean.list.filter { p -> adapter.data.none { it.id == p.id } })
                        }
                    }
                }
                9 -> { //添加标签 点击 确定 回调
                    UIUtils.showToast("操作成功")
                    // Removing the row keeps the list in step with a query for untagged products
                    // without reloading it.
                    if (operaPosition != -1) { //原来商品列表有此项
                        adapter.removeAt(operaPosition) //移除这一项
                    }
                    operaPosition = -1
                    //removeAt会刷新之后的列表
                    setResult(RESULT_OK)
                    // Other screens subscribed under the tag "updateProductListTag" are told to
                    // reload.
                    EventBus.getDefault()
                        .post("", "updateProductListTag")
                }
                222 -> {//获取所有标签 成功
                    val list = message.obj as List<TagCustomerProductBean>
                    // An empty reply keeps the tags already held rather than clearing them.
                    if (list.isNotEmpty()) {
                        tagList.clear()
                        tagList.addAll(list)
                    }
                }
                -1 -> {
                    if (pageNo > 1) pageNo--
                    sr.finishRefresh()
                    sr.finishLoadMore()
                }
                -9 -> { //添加标签 点击 取消 回调
                    operaPosition = -1
                }
            }
        }
    }

    private fun getCPTagList() {
        // The reply comes back to handleMessage under code 222.
        val msg: Message = Message.obtain(this)
        commonPresenterKt.getDataLabelList(msg, 222)
    }


    override fun getPresenter(): ProductPresenter = ProductPresenter()

    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    private fun initListener() {
        vb.apply {
            //初始化搜索
            val etSearch = includeSearch.etSearch
            // skip(1) drops the value textChanges emits on subscribe, so the initial load isn't
            // repeated; the debounce emits on a background scheduler, hence observeOn before
            // touching the list.
            disposableSearch = etSearch.textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS) //加抖动 0.5秒 请求一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    val realSearch = text.toString().trim()
                    // A search always starts again at page 1, so its reply replaces the rows.
                    pageNo = 1
                    initData(realSearch)
                }

            //设置刷新
            sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // For example 30 rows shown asks for page 3; after one row is tagged, 29 rows
                // gives 29 / 15 + 1 = 2, and the filter in handleMessage drops the rows of page 2
                // already held.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    //加载更多
                    if (hasMore) {
                        // The next page is the one holding the row after those shown: each tagged
                        // row leaves the server's list, which shifts the later rows up.
                        // onRefresh and a new search reset it to 1.
                        pageNo = adapter.data.size / pageSize + 1
                        val searchString = includeSearch.etSearch.text.toString().trim()
                        initData(searchString)
                    } else {
                        // Without this call the load-more indicator keeps spinning.
                        sr.finishLoadMore()
                        UIUtils.showToast(getString(R.string.no_more_data))
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1
                    val searchString = includeSearch.etSearch.text.toString().trim()
                    initData(searchString)
                }

            })
        }

    }

    //搜索是刷新
    private fun initData(searchKey: String, showLoadingDialog: Boolean = false) {
        if (showLoadingDialog) showLoading()
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["noneCusTag"] = 1 //要为空的标签
        map["cusId"] = customerId.orEmpty() //客户id
        // An empty key sends no productName, so the whole list is requested.
        if (searchKey.isNotEmpty()) {
            map["productName"] = searchKey
        }

        //接受返回数据
        val msg: Message = Message.obtain(this)
        mPresenter.getProductList(msg, map)
    }

    private fun initAdapter() {

        val itemDecoration1 = MyItemDecoration(this, RecyclerView.VERTICAL, UIUtils.dip2Px(12))
        val drawable: Drawable? = resources.getDrawable(R.drawable.divider_qianhui_1dp, null)
        itemDecoration1.setDrawable(drawable)
        vb.rv.addItemDecoration(itemDecoration1)

        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = ProductAdapter()
        vb.rv.adapter = adapter

        // Shown whenever setList receives an empty list.
        adapter.setEmptyView(R.layout.view_empty)

        //item的添加标签
        adapter.addChildClickViewIds(R.id.tv_opera)
        // The row position is kept before the dialog opens, because the reply to addTag removes
        // the row at operaPosition.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            operaPosition = position
            val item = adapter.data[position] as Product
            //关闭键盘
            ViewUtil.hideSoftInput(vb.includeSearch.etSearch, this)

            //标签弹窗
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(SelectTagBottomDialog(this, tagList) {
                    // Only a TagCustomerProductBean selection sends a request.
                    if (it is TagCustomerProductBean) {
                        addItemTag(item.id, it.id)
                    }
                }).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the debounced search from calling initData after the activity is gone.
        if (disposableSearch != null && !disposableSearch!!.isDisposed) {
            disposableSearch?.dispose()
        }
    }

    //添加标签
    private fun addItemTag(productId: String, tagId: String) {
        // The dialog opened here is closed through hideLoading once the presenter replies to
        // handleMessage.
        showLoading()
        val requestMap = mutableMapOf<String, Any>()
        requestMap["productId"] = productId
        requestMap["tagId"] = tagId
        requestMap["cusId"] = customerId.orEmpty()

        val msg = Message.obtain(this)
        mPresenter.addTag(msg, requestMap)
    }
}
