/*
 * Shows a paged, searchable product list from ProductPresenter and lets the user pick products
 * into the global AppConst.SELECT_PRODUCT_LIST. Selection state lives in
 * AppConst.SELECT_PRODUCT_LIST and SELECT_PRODUCT_LIST_BYFILE rather than in the fragment, so
 * after each change the "已选择" counter and the adapter rows are re-read from those lists. pageNo
 * and hasMore are shared by initData, the refresh and load-more listener and the search
 * subscription, and each caller sets pageNo before calling initData. The finish button hands a
 * copy of SELECT_PRODUCT_LIST back to the host activity with result code 1010 and closes it.
 */
package com.telredex.linker.functional.product.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentRecyclerviewPageSearchBottomOpera20dpBinding
import com.telredex.linker.functional.product.ProductPresenter
import com.telredex.linker.functional.product.adapter.ProductAdapter2
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.getMsg
import com.telredex.linker.ui.activity.SeeSelectedProductActivity
import com.telredex.linker.ui.activity_.SelectFileByProductActivity
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.utils.MyTextUtils
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 带有收藏功能的从产品库里选择产品
 * */
class SelectProductFragmentNew(val orgId: String? = "",val taskType:String?="") :
        BaseFragment<FragmentRecyclerviewPageSearchBottomOpera20dpBinding, ProductPresenter>(),
        IView,
        CoroutineScope by MainScope() {

    private lateinit var adapter: ProductAdapter2
    private var disposableSearch: Disposable? = null

    /**
     * Page to request next; it is reset to 1 on refresh and on a new search, and moved back if a
     * load fails.
     */
    private var pageNo = 1
    private var pageSize = 15
    /**
     * Set from each page result; load-more only requests another page while this is true.
     */
    private var hasMore = false
    /**
     * Tracks the long-press select-all toggle on tvSelectAll.
     */
    private var isSelectAll = false
    override fun initAny() {
        // The counter text is only written when something is already selected; otherwise the
        // layout's own text stays.
        if (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size != 0)
            vb.tvSelected.text = "已选择：" + (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size)

        vb.tvSelectAll.visibility = View.VISIBLE

        MyTextUtils.setEditTextInhibitInputSpeChat(vb.includeSearch.etSearch, 18)

        // initAdapter must assign the lateinit adapter before initData's result is written into
        // it.
        initListener()
        initAdapter()

        initData()
    }

    /**
     * toString is the trimmed search keyword; an empty value sends no productName, so the list is
     * unfiltered.
     */
    private fun initData(toString:String="",isShowLoading:Boolean=false) {
        if(isShowLoading)showLoading()
        val map = mutableMapOf<String, Any?>(
                "pageNo" to pageNo,
                "pageSize" to pageSize,
        )
        if (toString.isNotEmpty()) {
            map["productName"] = toString
        }

        if (!orgId.isNullOrEmpty()) {
            map["orgId"] =orgId
        }
        launch(Dispatchers.Main)  {
            val apiResult = mPresenter.getDealProductList(map)
            vb?.sr?.finishRefresh()
            vb?.sr?.finishLoadMore()

            // A failed load (null result) steps pageNo back so the next load-more asks for the
            // same page again, e.g. a failed page 3 leaves pageNo at 2 and the retry requests 3.
            if (apiResult == null && pageNo > 1) pageNo -= 1
            apiResult?.let {
                val datas = it.list
                // When count is positive, more pages exist while loaded rows are fewer than count:
                // pageNo 2, pageSize 15, count 40 gives 30 < 40, so true; page 3 gives 45 < 40, so
                // false. Otherwise isLastPage decides.
                if (it.count > 0) {
                    hasMore = it.pageNo * it.pageSize < it.count
                } else {
                    hasMore = !it.isLastPage
                }

                // Page 1 always replaces the list, so a search with no hits clears it and shows
                // the empty view; an empty later page leaves the rows unchanged.
                if (!datas.isNullOrEmpty() || it.pageNo == 1) {
                    if (it.pageNo == 1)
                        adapter.setList(it.list)
                    else
                        adapter.addData(it.list)
                }
            }
        }
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from page 1 and keeps the current search text.
                pageNo = 1
                initData(vb.includeSearch.etSearch.text.toString().trim())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo += 1
                    initData(vb.includeSearch.etSearch.text.toString().trim())
                } else {
                    // With no more pages, the load-more spinner must still be stopped by hand.
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })

        // skip(1) drops the value textChanges emits on subscribe, so the first load from initAny
        // is not repeated. debounce waits for 500 ms of no typing, and observeOn moves the result
        // back to the main thread because debounce emits on RxJava's computation scheduler.
        disposableSearch = vb.includeSearch.etSearch.textChanges().skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val toString = it.toString().trim()
                    pageNo = 1
                    initData(toString)
                }

        vb.tvSelected.setOnClickListener {
            if (AppConst.SELECT_PRODUCT_LIST_BYFILE.size == 0 && AppConst.SELECT_PRODUCT_LIST.size == 0) {
                UIUtils.showToast("未选择产品，请先选择")
                return@setOnClickListener
            }
            // Request code 1011 is handled in onActivityResult, which refreshes the counter and
            // rows from the global lists.
            startActivityForResult(Intent(activity, SeeSelectedProductActivity::class.java), 1011)
        }

        vb.tvOpera.setOnClickListener {

            // The check counts both lists, but only SELECT_PRODUCT_LIST is copied into the result.
            if ( AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size > 0) {
                // A fresh ArrayList holds a snapshot of the selection for the Intent extra.
                val list = arrayListOf<Product>().apply {
                    clear()
                    addAll(AppConst.SELECT_PRODUCT_LIST)
                }

                var tran = Intent().apply {
                    putExtra("productDetailInfoList", list)
                    putExtra("isDoc", false)
                }

                // The caller receives result code 1010 with extras productDetailInfoList and isDoc
                // = false.
                activity?.setResult(1010, tran)
                activity?.finish()

            } else {
                UIUtils.showToast("请先选择产品")
            }
        }

        // Only acts when taskType is "distributor". It toggles between clearing
        // SELECT_PRODUCT_LIST and filling it with the loaded rows in adapter.data (only the pages
        // fetched so far). SELECT_PRODUCT_LIST_BYFILE is left as it is.
        vb.tvSelectAll.setOnLongClickListener {
            if ("distributor" == taskType){
                if (isSelectAll) {
                    isSelectAll = false
                    AppConst.SELECT_PRODUCT_LIST.clear()
                } else {
                    isSelectAll = true
                    AppConst.SELECT_PRODUCT_LIST.clear()
                    AppConst.SELECT_PRODUCT_LIST.addAll(adapter.data)
                }

                adapter.notifyDataSetChanged()
                vb.tvSelected.text = "已选择：" + (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size)
            }
            // Returning false leaves the long click unconsumed.
            false
        }
    }

    /**
     * The opt-in is needed for typeOf<String>().javaType in the collect request.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun initAdapter() {
        var decoration = MyItemDecoration(activity, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(12))
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = ProductAdapter2()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)

        // Clicks on rl_root, the row root, fall to the else branch and toggle selection.
        adapter.addChildClickViewIds(R.id.cb_top,R.id.tv_database,R.id.rl_root)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as Product
            when(view.id){
                R.id.cb_top ->{
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_Topping")
                    // The request runs in the fragment's MainScope, and await suspends until the
                    // server answers.
                    launch {
                        try {
                            RxHttp.postForm(AppConst.BASE_URL + "api/product/insertProductCollect")
                                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                                    .add("productId", item.id)
                                    .add("isCollect", if (item.isCollect == 1) 0 else 1)
                                    .toParser(ResponseParser<String>(typeOf<String>().javaType))
                                    .await()
                            // The collect flag is flipped only after the request succeeds: 1
                            // becomes 0 and 0 becomes 1.
                            item.isCollect = 1 - item.isCollect
                            adapter.notifyItemChanged(position)
                        } catch (t: Exception) {
                            UIUtils.showToast(t.getMsg())
                        }
                    }
                }
                // Passes the row position as a string, the product id and the product itself to
                // the file picker under request code 1000.
                R.id.tv_database -> startActivityForResult(Intent(activity, SelectFileByProductActivity::class.java)
                    .putExtra("position", position.toString())
                    .putExtra("productId", item.id)
                    .putExtra("SelectProductGroup", item),1000)
                else -> {
                    // toggle the product in the selection
                    if (isInclude(item)) {
                        // Deselecting removes by id from both lists, so a product picked through a
                        // file is also cleared by tapping its row.
                        AppConst.SELECT_PRODUCT_LIST.removeIf { it.id == item.id }
                        AppConst.SELECT_PRODUCT_LIST_BYFILE.removeIf { it.id == item.id }
                    } else {
                        AppConst.SELECT_PRODUCT_LIST.add(item)
                    }

                    vb.tvSelected.text = "已选择：" + (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size)
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Matches by id across both selection lists, not by object identity.
     */
    private fun isInclude(item: Product): Boolean {
        (AppConst.SELECT_PRODUCT_LIST+AppConst.SELECT_PRODUCT_LIST_BYFILE).forEach {
            if(it.id == item.id)return true
        }
        return false
    }

    override fun getPresenter(): ProductPresenter {
        return ProductPresenter()
    }

    override fun showLoading() {
        showWaitingDialog("",true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            -1 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
            // Unlike initData, this path sets hasMore from count alone and leaves the list as it
            // is for any empty page, including page 1.
            1 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val it = message.obj as PageList<Product>
                val datas = it.list
                hasMore = it.pageNo * it.pageSize < it.count
                if (!datas.isNullOrEmpty()) {
                    if (it.pageNo == 1)
                        adapter.setList(it.list)
                    else
                        adapter.addData(it.list)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Returning from SeeSelectedProductActivity re-reads the global lists, because the selection
     * is not held locally.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1011 -> {
                vb.tvSelected.text = "已选择：" + (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending debounced search from calling initData after the fragment is
        // destroyed.
        if (disposableSearch != null && !disposableSearch!!.isDisposed)
            disposableSearch!!.dispose()
    }
}
