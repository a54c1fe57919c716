/*
 * Shows a customer's products with their tags, page by page, with search, retagging and deletion.
 * initAny wires the listeners and the adapter, then asks two presenters for the first page and the
 * composite tag list. Replies come back through handleMessage keyed by message.what. operaPosition
 * and oldTagInfoMap link a retag or delete request to its reply. A successful retag or delete
 * posts "updateProductListTag" on EventBus, and an OK result from the add-tag activity clears the
 * search and reloads page 1.
 */
package com.telredex.linker.functional.product.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentRecyclerviewPageSearchBottomOperaBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.TagCustomerProductBean
import com.telredex.linker.functional.dialog.SelectTagBottomDialog
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.org.adapter.ProductTagAdapter
import com.telredex.linker.functional.product.ProductListAddTagActivity
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil
import com.telredex.linker.utils.bean.Product
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.simple.eventbus.EventBus
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * 商品 - 商品打标签
 */
class ProductTagFragment(val customerId: String? = null) :
    BaseFragment<FragmentRecyclerviewPageSearchBottomOperaBinding, OrgCustomerPresenter>(),
    IView {

    /**
     * Used only to fetch the composite tag list, which comes back with code 222.
     */
    private val commonPresenterKt = CommonPresenterKt()

    override fun handleMessage(message: Message) {
        when (message.what) {
            222 -> {
                // 复合标签数据
                val list = message.obj as List<TagCustomerProductBean>
                // An empty reply keeps the previously loaded tags instead of clearing them.
                if (list.isNotEmpty()) {
                    tagList.clear()
                    tagList.addAll(list)
                }
            }

            // 列表数据
            6 -> {
                vb.sr.finishRefresh() // 完成刷新
                vb.sr.finishLoadMore() // 完成加载加载
                val p = message.obj as PageList<Product>
                val list = p.list
                // Example: pageNo 2, pageSize 15, count 40 gives 30 < 40, so there is more; pageNo
                // 3 gives 45 >= 40, so load-more stops.
                hasMore = p.pageNo * p.pageSize < p.count
                // The page number from the reply is kept, so the next load-more counts on from the
                // page actually returned.
                pageNo = p.pageNo
                if (!list.isNullOrEmpty()) {
                    if (p.pageNo == 1) {
                        adapter.setList(p.list)
                    } else {
                        adapter.addData(p.list)
                    }
                } else {
                    // An empty first page empties the list; an empty later page leaves the rows
                    // already loaded as they are.
                    if (p.pageNo == 1) {
                        adapter.data.clear()
                    }
                }
                setEmptyUI()
            }
            // 异常数据
            -6 -> {
                // A failed first page shows the empty view; a failed later page takes back the
                // increment from onLoadMore, so the next load-more asks for the same page again.
                if (pageNo == 1) {
                    adapter.setList(arrayListOf())
                    setEmptyUI()
                } else {
                    pageNo--
                }
                vb.sr.finishRefresh() // 完成刷新
                vb.sr.finishLoadMore() // 完成加载加载
            }
            8 -> {
                // operaPosition was set when the delete button on that row was tapped.
                adapter.removeAt(operaPosition)
                setEmptyUI()
                // 存在CP列表操作
                EventBus.getDefault().post("", "updateProductListTag")
            }
            7 -> {
                // The row's tag fields were already changed before the request, so only a redraw
                // is needed.
                adapter.notifyItemChanged(operaPosition)
                // 存在CP列表操作
                EventBus.getDefault().post("", "updateProductListTag")
            }
            -7 -> {
                // On a failed retag, the tag saved in oldTagInfoMap before the update is put back
                // on the product.
                val product = adapter.data[operaPosition] as Product
                product.tagName = oldTagInfoMap["tagName"]
                product.tagId = oldTagInfoMap["tagId"]
            }
            -8 -> {
                operaPosition = -1
            }
        }
    }

    /**
     * 1-based page of the most recent list request; onLoadMore raises it before requesting.
     */
    private var pageNo = 1
    private var pageSize = 15
    private var hasMore = false
    /**
     * Adapter index of the row being retagged or deleted, or -1 when there is none.
     */
    private var operaPosition = -1
    private lateinit var adapter: ProductTagAdapter
    /**
     * Shared with SelectTagBottomDialog; each row click resets the isChecked flags.
     */
    private val tagList = arrayListOf<TagCustomerProductBean>()
    // 编辑商品标签的信息
    private val oldTagInfoMap: LinkedHashMap<String, String> = linkedMapOf()

    /**
     * Switches between the list and the empty view, based on whether the adapter has any rows.
     */
    private fun setEmptyUI() {
        if (adapter.data.isNotEmpty()) {
            vb.viewRv.visibility = View.VISIBLE
            vb.viewEmpty.visibility = View.GONE
        } else {
            vb.viewRv.visibility = View.GONE
            vb.viewEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Listeners and the adapter are set up before any request, because replies use adapter and
     * vb.sr.
     */
    override fun initAny() {
        vb.tvOpera.text = "添加"
        initListener()
        initAdapter()
        showLoading()
        initData()
        getCPTagList()
    }

    private fun getCPTagList() {
        commonPresenterKt.getDataLabelList(
            Message.obtain(this@ProductTagFragment),
            222,
        )
    }

    private var disposableSearch: Disposable? = null
    private fun initListener() {
        vb.tvOpera.setOnClickListener {
            requestDataLauncher.launch(
                Intent(activity, ProductListAddTagActivity::class.java).putExtra(
                    "customerId",
                    customerId
                )
            )
        }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts from page 1 but keeps the current search text.
                pageNo = 1
                initData(vb.includeSearch.etSearch.text.toString().trim())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData(vb.includeSearch.etSearch.text.toString().trim())
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })
        //动态查询
        disposableSearch =
            vb.includeSearch.etSearch.textChanges().skip(1).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Runs 500 ms after the last keystroke. skip(1) drops the emission made on
                    // subscribe, so opening the page loads only once. Each new key restarts from
                    // page 1.
                    val key = it.toString().trim()
                    pageNo = 1
                    initData(key)
                }
    }

    /**
     * With an empty search key, productName is left out of the query, so the page is not filtered
     * by name.
     */
    private fun initData(searchKey: String = "") {
        val para = LinkedHashMap<String, Any>()
        para["pageNo"] = pageNo
        para["pageSize"] = pageSize
        // A null customerId is sent as an empty string.
        para["cusId"] = customerId ?: ""
        if (searchKey.isNotEmpty()) {
            para["productName"] = searchKey
        }
        mPresenter.getProductListTag(Message.obtain(this), para)
    }

    private fun initAdapter() {
        val itemDecoration = MyItemDecoration(activity, DividerItemDecoration.VERTICAL, UIUtils.dip2Px(12))
        itemDecoration.setDrawable(
            resources.getDrawable(
                R.drawable.divider_qianhui_1dp,
                null
            )
        )
        vb.rv.addItemDecoration(itemDecoration)
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = ProductTagAdapter(true)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        // Only taps on the tag label and the delete button reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_tag, R.id.bt_del)
        adapter.setOnItemChildClickListener { ad, view, position ->
            val op = ad.getItem(position) as Product
            operaPosition = position
            // 匹配复合标签数据
            for (t in tagList) {
                t.isChecked = false
            }
            for (t in tagList) {
                if (t.id == op.tagId) {
                    t.isChecked = true
                    break
                }
            }
            when (view.id) {
                R.id.tv_tag -> {
                    activity?.let { ctx ->
                        ViewUtil.hideSoftInput(vb.includeSearch.etSearch, ctx)
                        XPopup.Builder(ctx)
                            .isDestroyOnDismiss(false)
                            .moveUpToKeyboard(false)
                            .asCustom(SelectTagBottomDialog(ctx, tagList) {
                                // The new tag is written onto the product before the server
                                // answers. A -7 reply reverts it using oldTagInfoMap.
                                if (it is TagCustomerProductBean) {
                                    // 先保存现有的标签
                                    oldTagInfoMap["tagName"] = op.tagName ?: ""
                                    oldTagInfoMap["tagId"] = op.tagId ?: ""
                                    op.tagName = it.tagName
                                    op.tagId = it.id
                                    // 更新标签
                                    updateItemTag(op.id, it.id)
                                }
                            })
                            .show()
                    }
                }
                R.id.bt_del -> {
                    MyDialogView.getInstance()
                        .showConfirmDialog(activity as AppCompatActivity?, "是否确认删除？") {
                            // The delete request is sent only after the user confirms the dialog.
                            delItemTag(op.id)
                        }
                }
            }
        }
    }

    private fun updateItemTag(proId: Any, tagId: String) {
        // The waiting dialog opened here is closed through hideLoading.
        showLoading()
        mPresenter.updateTag(Message.obtain(this), proId, tagId)
    }

    private fun delItemTag(id: Any) {
        showLoading()
        mPresenter.delTag(Message.obtain(this), id)
    }

    /**
     * This launcher is created as a field initializer, so it is registered before the fragment
     * starts, as the Activity Result API requires.
     */
    private val requestDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // After products are added, the search is cleared and page 1 is reloaded without a
                // filter.
                pageNo = 1
                vb.includeSearch.etSearch.setText("")
                initData()
            }
        }

    override fun getPresenter() = OrgCustomerPresenter()
    override fun showLoading() {
        // Shows the shared waiting dialog with an empty message.
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Messages from the presenter are ignored here.
     */
    override fun showMessage(message: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the search subscription stops a pending debounced search from calling initData
        // after the fragment is destroyed.
        disposableSearch?.apply {
            if (!isDisposed) dispose()
        }
    }
}
