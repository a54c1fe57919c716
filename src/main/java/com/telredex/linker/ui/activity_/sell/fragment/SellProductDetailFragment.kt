/*
 * Shows one month's product sales list inside a parent SellProductFragment, fetching it by posting
 * a search query and parsing the repaired JSON reply into SellProduct buckets. getData requests
 * the current pageNo. On success it computes each item's sort value, sorts the items, replaces the
 * stored list and hands it to freshAdapter. setkey filters the stored list by key on a worker
 * thread and returns the result to freshAdapter on the UI thread. The parent is a lateinit field
 * set only by the four-argument constructor, so it must be set before getData or freshAdapter
 * runs.
 */
package com.telredex.linker.ui.activity_.sell.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.SellProductActivity
import com.telredex.linker.ui.activity_.sell.adapter.ProductListAdapter
import com.telredex.linker.ui.activity_.sell.gson.ProductListJson
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell.utils.ProductSort
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.startActivity
import java.util.Collections

/**
 *
 * 产品详情
 */
class SellProductDetailFragment : BaseFragment_ {
    /**
     * Both lazy lookups need mRootView to be inflated before first access, otherwise the !!
     * throws.
     */
    private val smartRefreshLayout by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }
    private val rv by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    var year = 2020
    var month = 1
    lateinit var fragment: SellProductFragment
    /**
     * Full sorted result of the last successful fetch; setkey always filters from this copy, not
     * from the adapter's contents.
     */
    var list = ArrayList<SellProduct>()
    /**
     * Reset to 1 on refresh; it decides whether a reply finishes the refresh or the load-more
     * animation.
     */
    var pageNo = 1
    var pageSize = 10
    var adapter: ProductListAdapter? = null
    var hasMore = false
    /**
     * This page's index in the parent, compared with fragment.currentPosition to decide whether
     * this page controls the dialog and the total.
     */
    var position = 0

    /**
     * Leaves fragment uninitialized, so getData would throw UninitializedPropertyAccessException.
     */
    constructor()
    constructor(year: Int, month: Int, fragment: SellProductFragment, position: Int) : super() {
        this.fragment = fragment
        this.year = year
        this.month = month
        this.position = position
    }

    /**
     * Size of the last list shown while this page was current; used in the hasMore check.
     */
    var total = 0
    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.reclyview
    }

    fun setTotal() {

    }

    override fun initListener() {
        // Load-more requests no further page; it only shows a toast and stops the animation.
        smartRefreshLayout.setOnLoadMoreListener {
            UIUtils.showToast(resources.getString(R.string.no_more_data))
            smartRefreshLayout.finishLoadMore()
        }
        smartRefreshLayout.setOnRefreshListener {
            pageNo = 1
            getData()
        }

    }

    fun getData() {
        val index = fragment.currentPosition
        val map = HashMap<String, String>()
        map.put("requestUri", "/quota_sales_analysis/_search")
        // Query built from year, an empty string, month and pageNo.
        map.put("queryJson", JsonHelper.createProductList(year, "", month, pageNo))
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(activity).doPost("task/api/search/getEsQueryResult", map,
                object : OkHttpUtils.OkHttpCallBackLinener {
                    override fun success(json: String) {
                        val format = json.replace("\\", "")
                                .replace("\"{\"", "{\"")
                        // These string edits depend on the exact shape of the reply; a body
                        // shorter than two characters makes substring throw.
                        val formatChange = format.substring(0, format.length - 2)
                        val formatChange2 = formatChange + "}"
                        LogUtils.e("===" + formatChange2)
                        // Only the current page hides the waiting dialog, so a reply for the other
                        // page does not close it early.
                        if (fragment.currentPosition == position) OkHttpUtils_.getInstance(activity).hideWaitingDialog()
                        val gson = Gson()
                        val productListJson = gson.fromJson<ProductListJson>(formatChange2, ProductListJson::class.java)
                        // When meta.success is false nothing is updated and the refresh or
                        // load-more animation is not finished.
                        if (productListJson.meta.success) {
                            val list = productListJson.data.aggregations.product_group.buckets
                            if (pageNo == 1) {
                                smartRefreshLayout?.finishRefresh()
                                this@SellProductDetailFragment.list.clear()
                            } else {
                                smartRefreshLayout?.finishLoadMore()
                            }
                            // Example: pageNo 1, pageSize 10, total 10 gives 10 >= 10, so hasMore
                            // is false.
                            hasMore = !(pageNo * pageSize >= total)
                            for (i in 0 until list.size) {
                                // Sort is quota divided by sales, e.g. 50 / 200 = 0.25, set only
                                // when quota's integer part is non-zero. Zero sales gives Infinity
                                // or NaN rather than an exception.
                                if (list[i].total_quota.value.toDouble().toInt() != 0) {
                                    list[i].sort = list[i].total_quota.value.toDouble().toFloat() / list[i].total_sales.value.toDouble().toFloat()
                                }
                            }
                            Collections.sort(list, ProductSort())
                            // The stored list is replaced on every successful reply, so it holds
                            // only the latest reply's buckets.
                            this@SellProductDetailFragment.list.clear()
                            this@SellProductDetailFragment.list.addAll(list)
                            freshAdapter(list)
                        }
                    }

                    // Failure leaves the stored list and the adapter unchanged.
                    override fun failure(e: Exception) {
                        if (pageNo == 1) {
                            smartRefreshLayout?.finishRefresh()
                        } else {
                            smartRefreshLayout?.finishLoadMore()
                        }
                        if (fragment.currentPosition == position)
                            OkHttpUtils_.getInstance(activity).hideWaitingDialog()
                    }
                })
    }

    /**
     * Case-sensitive substring match on key; an empty key matches every item. It builds a new
     * list, so the stored list is untouched.
     */
    fun setkey(key: String) {
        Thread(Runnable {
            val list = ArrayList<SellProduct>()
            for (i in 0 until this.list.size) {
                val key2 = this.list[i].key
                if (key2.contains(key)) {
                    list.add(this.list[i])
                }
            }
            // If the fragment is detached, activity is null and the filtered result is dropped.
            activity?.let {
                it.runOnUiThread {
                    freshAdapter(list)
                }
            }
        }).start()
    }

    private fun freshAdapter(list: MutableList<SellProduct>) {
        // Only the current page reports its count to the parent's header.
        if (fragment.currentPosition == position) {
            total = list.size
            fragment.setTotal(total)
        }
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(activity)
            // The cast needs an ArrayList, which both callers pass.
            adapter = ProductListAdapter(requireActivity(), list as ArrayList<SellProduct>)
            adapter?.setOnItemClickLister(object : ProductListAdapter.OnItemClickListener {
                override fun onClick(sellProduct: SellProduct) {
                    activity?.let {
                        // Throws if top_team_hits is null; the first hit's productId is sent along
                        // with year, month and the product key.
                        val it1 = sellProduct.top_team_hits!!
                        it.startActivity<SellProductActivity>(
                                "year" to year, "month" to month, "productId" to it1.hits.hits[0]._source.productId,
                                "productName" to sellProduct.key
                        )
                    }
                }
            })
            rv?.adapter = adapter
        } else {
            // Later calls hand the new list to the existing adapter.
            adapter?.addDatas(list)
        }
    }
}
