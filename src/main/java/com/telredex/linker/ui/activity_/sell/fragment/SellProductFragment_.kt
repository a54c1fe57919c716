/*
 * Shows one year's per-product sales analysis with a live search filter. Each resume reloads the
 * data: getData takes the year from a SellHomeActivity host, posts a search query, cleans and
 * parses the reply, orders the buckets and stores them in list. setkey then filters list by the
 * search text on a worker thread and passes the result to freshAdapter on the UI thread.
 * freshAdapter updates the count, the empty view and the RecyclerView. Tapping a row opens
 * SellProductBenBuActivity with the product, period and selected-user details.
 */
package com.telredex.linker.ui.activity_.sell.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.SellHomeActivity
import com.telredex.linker.ui.activity_.sell.SellProductBenBuActivity
import com.telredex.linker.ui.activity_.sell.adapter.ProductListBenbuAdapter
import com.telredex.linker.ui.activity_.sell.gson.ProductListJson
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.startActivity

class SellProductFragment_ : BaseFragment_(){

    protected override fun getLayoutId(): Int {
        return R.layout.fragment_sell_product
    }

    /**
     * Views are looked up in mRootView on first access, so they must not be touched before the
     * layout is inflated, or the !! throws.
     */
    private val et_search: CenteredEditText by lazy {
        mRootView!!.findViewById<CenteredEditText>(R.id.et_search)
    }
    private val tv_year: TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_year)
    }

    private val tv_total: TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_total)
    }

    private val rv: RecyclerView by lazy {
        mRootView!!.findViewById<RecyclerView>(R.id.rv)
    }
    private val ll_empty: LinearLayout by lazy {
        mRootView!!.findViewById<LinearLayout>(R.id.ll_empty)
    }

    /**
     * Used as is when the host is not a SellHomeActivity; otherwise getData overwrites it before
     * each request.
     */
    var year = 2020
    /**
     * Full ordered result of the last successful load; setkey always filters from this, not from
     * what the adapter shows.
     */
    var list = ArrayList<SellProduct>()
    var month = 1
    /**
     * Last search text, kept so that a reload can apply the same filter again.
     */
    var key = ""

    protected override fun initData() {
        month = CreateTimeUtils.getMonth()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment becomes visible, so a year changed in the host shows on
        // return.
        getData()
    }

    override fun initListener() {
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke, and stores the text for the next reload.
                key = s.toString()
                setkey(key)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    fun getData() {
        if (activity is SellHomeActivity) {
            val act: SellHomeActivity = activity as SellHomeActivity
            year = act.year
        }
        // Shows the year actually queried, which is either the host's year or the previous value.
        tv_year.text = year.toString()
        val body = HashMap<String, String>()
        body["requestUri"] = "/quota_sales_analysis/_search"
        body["queryJson"] = JsonHelper.createProductList(year)
        LogUtils.eMap(body)
        OkHttpUtils_.getInstance(activity).doPost("task/api/search/getEsQueryResult", body, true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(json: String) {
                        // Unescape the embedded JSON and drop the trailing characters before parsing
                        val json0 = json.replace("\\","").replace("\"{\"","{\"")
                        // Removes the last two characters and closes the text with a single brace
                        // before parsing.
                        val json1 = json0.substring(0,json0.length-2)+"}"
                        // A reply that cannot be parsed ends the callback silently, so list and
                        // the screen keep their previous content.
                        var json2 = try {
                            Gson().fromJson(json1, ProductListJson::class.java)
                        } catch (e: Exception) {
                            return
                        }
                        // An unsuccessful meta likewise leaves the current list untouched.
                        if (!json2.meta.success)
                            return
                        val aggregations = json2.data.aggregations.product_group
                        val buckets = aggregations.buckets
                        val sort = ArrayList<SellProduct>() //有指标的品类
                        val notSort = ArrayList<SellProduct>() //没有指标的品类
                        for (i in 0 until buckets.size) {
                            // toInt truncates, so a fractional quota such as 0.4 counts as having
                            // no quota.
                            if (buckets[i].total_quota.value.toInt() != 0) { //有指标
                                sort.add(buckets[i])
                            } else { //没有指标
                                notSort.add(buckets[i])
                            }

                        }

                        //有指标的排序
                        if (sort.size > 1) {
                            // Ascending completion ratio: sales 50 of quota 100 (0.5) comes after
                            // sales 20 of quota 200 (0.1).
                            sort.sortBy {
                                it.total_sales.value / it.total_quota.value
                            }
                        }

                        //没有指标的排序
                        if (notSort.size > 1) {
                            // With no quota there is no ratio, so these buckets are ordered by raw
                            // sales, lowest first.
                            notSort.sortBy {
                                it.total_sales.value
                            }
                        }
                        // Products with a quota always come before those without one.
                        list.clear()
                        list.addAll(sort)
                        list.addAll(notSort)
                        // The parsed buckets are rewritten in the same order as list.
                        buckets.clear()
                        buckets.addAll(list)


                        // Applies the current search text to the new data instead of showing
                        // everything.
                        setkey(key)
                    }

                    // Failures are ignored; whatever was shown before stays on screen.
                    override fun failure(json: String) {

                    }
                })
    }

    /**
     * Matching uses a case-sensitive substring test on the product key, and an empty key matches
     * every item. The result is a new list, so list itself is never changed here.
     */
    fun setkey(key: String) {
        Thread() {
            val mList = ArrayList<SellProduct>()
            for (i in 0 until list.size) {
                if (list[i].key.contains(key)) {
                    mList.add(list[i])
                }
            }
            // If the fragment is detached, activity is null and the filtered result is dropped.
            activity?.runOnUiThread() {
                freshAdapter(mList)
            }


        }.start()
    }

    /**
     * Created on the first refresh only; later refreshes reuse it.
     */
    var adapter: ProductListBenbuAdapter? = null

    private fun freshAdapter(buckets: List<SellProduct>) {
        val size = buckets.size
        tv_total?.let {
            // The total counts the filtered items, not all loaded products.
            tv_total.text = "共" + size + "个品规"
        }


        if (size == 0) {
            ll_empty?.visibility = View.VISIBLE
        } else {
            ll_empty?.visibility = View.GONE
        }
        // The first call sets up the layout manager and adapter, and later calls hand the new
        // filtered list to addDatas.
        if (adapter == null) {
            if (rv != null) {
                activity?.let {
                    rv!!.layoutManager = LinearLayoutManager(activity!!)
                    // The cast holds because setkey always builds an ArrayList.
                    adapter = ProductListBenbuAdapter(requireActivity(), buckets as ArrayList<SellProduct>).apply {
                        setOnItemClickLister(object : ProductListBenbuAdapter.OnItemClickListener {
                            override fun onClick(sellProduct: SellProduct) {
                                val userSize: Int?
                                if (OrgData.selectedUserIdList.size==1 || !AppConst.ISTEAM){
                                    userSize = -1
                                }else{
                                    userSize = 0
                                }
                                val month = ArrayList<String>()
                                month.clear()
                                // Always sends the current calendar month; this local list shadows
                                // the month field.
                                month.add(CreateTimeUtils.getMonth().toString())
                                // Only a SellHomeActivity host supplies a company name; otherwise
                                // an empty string is sent.
                                val companyName = if (activity is SellHomeActivity){
                                    var activity: SellHomeActivity = activity as SellHomeActivity
                                    activity.companyName
                                }else{
                                    null
                                }
                                activity?.let {
                                    // Product id, factory and guige come from the first hit of
                                    // top_team_hits, which must be present and non-empty. userId
                                    // and userName are sent only when exactly one user is
                                    // selected.
                                    it.startActivity<SellProductBenBuActivity>(
                                        "year" to year,
                                        "companyName" to (companyName ?: ""),
                                        "month" to month,
                                        "productId" to sellProduct.top_team_hits!!.hits.hits[0]._source.productId,
                                        "productName" to sellProduct.key,
                                        "factory" to sellProduct.top_team_hits!!.hits.hits[0]._source.productFactory,
                                        "guige" to sellProduct.top_team_hits!!.hits.hits[0]._source.productGuige,
                                        "userId" to if (OrgData.selectedUserIdList.size==1) OrgData.selectedUserIdList[0] else "",
                                        "userName" to if (OrgData.selectedUserNameList.size==1) OrgData.selectedUserNameList[0] else "",
                                        "mark" to userSize

                                    )
                                }

                            }
                        })
                    }
                    rv!!.adapter = adapter
                }
            }
        } else {
            adapter?.addDatas(buckets)
        }
    }
}
