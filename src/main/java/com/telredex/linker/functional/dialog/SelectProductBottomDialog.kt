/*
 * Shows a bottom sheet that loads products page by page from the server and lets the user tick up
 * to four of them into a map supplied by the caller, keyed by product id. onCreate binds the view,
 * then wires the adapter and listeners and requests the first page. Refresh, load-more and search
 * each reset or advance pageNo before calling initData. The response handler then rewrites pageNo
 * and hasMore. The map is changed in place on every tap, so the caller's map reflects the taps
 * even if the sheet is cancelled.
 */
package com.telredex.linker.functional.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogBottomRvPageBinding
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Product
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import rxhttp.RxHttp

@SuppressLint("ViewConstructor")
class SelectProductBottomDialog(
    context: Context,
    private val selectedMap: MutableMap<String, Any>,
    val listener: OnConfirmObjectListener? = null
) :
    BottomPopupView(context) {
    private lateinit var vb: DialogBottomRvPageBinding
    private lateinit var myAdapter: MyAdapter
    /**
     * 1-based page index; after a successful request it is replaced by the page number the server
     * returns.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 15

    /**
     * Holds only the latest request, since each initData call overwrites it; that request is
     * disposed once the sheet has been dismissed.
     */
    private var disposable: Disposable? = null
    private var hasMore: Boolean = false
    private var searchKey: String? = null

    override fun onCreate() {
        super.onCreate()
        vb = DialogBottomRvPageBinding.bind(this.popupImplView)
        initAny()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_rv_page
    override fun getMaxHeight(): Int = UIUtils.dip2Px(600)
    override fun getMinimumHeight(): Int = UIUtils.dip2Px(300)

    fun initAny() {
        vb.tvTitle.text = "请选择产品"
        initAdapter()
        initListener()
        initData()
    }

    private fun initData(key: String? = null) {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["pageNo"] = pageNo
        paramsMap["pageSize"] = pageSize
        paramsMap["flag"] = 0
        if(!key.isNullOrEmpty()){
            paramsMap["inputCondition"] = key
        }
        disposable = RxHttp.get("${AppConst.BASE_URL}api/exambank/findBankProduct")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(paramsMap)
            .asBaseBeanPageList<Product>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val tempList = it.list
                pageNo = it.pageNo
                // When count is zero, the server's isLastPage flag decides. Otherwise, for
                // example, count 40 and pageSize 15 give pageNo 2 → 30 < 40, so more pages exist,
                // and pageNo 3 → 45 < 40, so none remain.
                hasMore = if (it.count == 0) {
                    !it.isLastPage
                } else {
                    it.pageNo * it.pageSize < it.count
                }

                // Products arrive as new objects each time, so the checked state is rebuilt from
                // selectedMap, including ids the caller selected beforehand.
                if (!tempList.isNullOrEmpty()) {
                    // 刷新加载更多产品若在已选择中存在，则显示选中状态
                    tempList.forEach { product ->
                        if (selectedMap[product.productId] != null) {
                            product.isChecked = true
                        }
                    }

                    // The first page replaces the list (refresh or a new search), and later pages
                    // are appended.
                    when (it.pageNo) {
                        1 -> myAdapter.setList(it.list)
                        else -> myAdapter.addData(it.list)
                    }
                } else if (it.pageNo == 1) {
                    myAdapter.data.clear()
                    myAdapter.notifyDataSetChanged()
                }
            }, OnError {
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again. A failed refresh stays at page 1.
                if (pageNo > 1) pageNo--
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                Tip.show(it.errorMsg)
            })
    }

    private fun initAdapter() {
        vb.rv.layoutManager = MyLinearLayoutManager(context)
        myAdapter = MyAdapter()
        val decoration = MyItemDecoration(
            context,
            1, DensityUtil.dip2px(12F)
        )
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)
        vb.rv.adapter = myAdapter

        myAdapter.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.data as MutableList<Product>)[position]
            // The limit of four counts every entry in selectedMap, including ones passed in by the
            // caller, and it only blocks new selections; unticking is always allowed.
            if (!item.isChecked && selectedMap.size >= 4) {
                UIUtils.showToast("最多只能选4个")
                return@setOnItemClickListener
            }
            item.isChecked = !item.isChecked
            if (item.isChecked) {
                addItem(item)
            } else {
                removeItem(item)
            }

            // Redraws only the tapped row, because convert picks the name colour from isChecked.
            adapter.notifyItemChanged(position)
        }
    }

    private fun addItem(product: Product) {
        // Stores an empty string when the name is null, so the value is never null and the
        // non-null check in the response handler still sees the product as selected.
        selectedMap[product.productId] = product.productName ?: ""
    }

    private fun removeItem(product: Product) {
        selectedMap.remove(product.productId)
    }

    private fun initListener() {
        // 操作
        vb.tvCancel.setOnClickListener { dismiss() }
        vb.tvConfirm.setOnClickListener {
            // Hands back the same map instance the dialog was built with, not a copy.
            listener?.onConfirm(selectedMap)
            dismiss()
        }

        // 刷新加载
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                initData(searchKey)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // hasMore comes from the last successful response. Without more pages, the footer
                // is stopped here because no request will finish it.
                if (hasMore) {
                    pageNo++
                    initData(searchKey)
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(context.getString(R.string.no_more_data))
                }
            }

        })

        // 搜索：隐藏键盘，按输入的关键字从第一页重新加载
        KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)
        // Any editor action runs a search. An empty box drops the filter, since initData only
        // sends inputCondition for non-empty text. Returning false leaves the action to the
        // widget's default handling.
        vb.includeSearch.etSearch.setOnEditorActionListener { _, _, _ ->
            KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)

            val key = vb.includeSearch.etSearch.text.toString()
            searchKey = key
            pageNo = 1
            initData(key)
            false
        }
    }

    private class MyAdapter :
        BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_simple) {
        override fun convert(holder: BaseViewHolder, item: Product) {
            // The second line joins the spec and the factory with a dot. A null spec prints as
            // "null", because toString is called on it.
            holder.setText(R.id.tv_product_name, item.productName ?: "")
                .setText(
                    R.id.tv_factory,
                    item.productGuige.toString() + " · " + item.productFactory
                )
                .setTextColor(
                    R.id.tv_product_name,
                    Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040")
                )
        }
    }

    /**
     * Stops a request still in flight so its callbacks do not touch the dismissed view.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }
}
