package com.telredex.linker.ui.activity_.sell

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter_detail
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Sales breakdown for one product. Tapping a row starts this same activity again, one level down,
 * passing an office or a user with the current filters.
 */
class SellProductBenBuActivity : BaseActivity_<EmptyView,EmptyPresenter>() {
    private var mark: Int = 0
    var year: Int = 0
    private var initType:Boolean = false
    lateinit var productId: String

    private var mlist: ArrayList<SellProduct> = arrayListOf()
    private var mlist_: ArrayList<SellProduct> = arrayListOf()
    var adapter: ProductDetailListAdapter? = null
    var adapter_: ProductDetailListAdapter_detail? = null

    private var officeName:String?=null
    private var userId:String?=null
    private var userName:String?=null
    private var officeId:String?=null

    internal var currentList= arrayListOf<SellProduct>()

    internal var tempList_0= arrayListOf<SellProduct>()
    internal var tempList= arrayListOf<SellProduct>()

    /**
     * 百分比排序
     */
    private fun percentage(key: String?) {
        // Only the fourth sort indicator shows a direction; the other three are reset to the
        // default icon.
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)

            iv_4.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until mlist.size) {
                // The quota is truncated to Int before the zero check, so a quota of 0.4 counts as
                // zero and is kept out of the ratio sort. This also keeps division by a zero quota
                // out of the sort key.
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[index])
                } else {
                    tempList.add(mlist[index])
                }
            }

            // 指标为 0 的不参与排序，放在最后
            tempList.sortBy { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            // The dialog and the list can only be touched on the UI thread, so both run there
            // after the sort.
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_);
            }
        } else {
            // The list returned by getList is reordered in place and then handed to freshAdapter.
            // tempList and tempList_0 are shared fields, so they are cleared before every pass.
            var tempList1 = getList(key)
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until tempList1.size) {
                if (tempList1[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(tempList1[index])
                } else {
                    tempList.add(tempList1[index])
                }
            }

            tempList.sortBy { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }
            tempList1.clear()
            tempList1.addAll(tempList)
            tempList1.addAll(tempList_0)

            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(tempList1)
            }
        }
    }

    /**
     * Same split as percentage, but nonzero-quota rows are sorted by sold/quota from highest to
     * lowest. Zero-quota rows still go last in their original order.
     */
    private fun reversePercentage(key: String?) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)

            iv_4.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until mlist.size) {
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[index])
                } else {
                    tempList.add(mlist[index])
                }
            }

            tempList.sortByDescending { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_);
            }
        } else {
            var tempList1 = getList(key)
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until tempList1.size) {
                if (tempList1[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(tempList1[index])
                } else {
                    tempList.add(tempList1[index])
                }
            }

            tempList.sortByDescending { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }
            tempList1.clear()
            tempList1.addAll(tempList)
            tempList1.addAll(tempList_0)

            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(tempList1)
            }
        }

    }

    /**
     * Stores the shown list as currentList; this keeps the reference, not a copy. initType picks
     * which adapter class renders it. The first call for a given adapter builds it and sets a
     * LinearLayoutManager. Later calls reuse that adapter through addList.
     */
    private fun freshAdapter(mlist: ArrayList<SellProduct>) {
        currentList = mlist;
        // An empty list shows the ll_empty placeholder instead of rows.
        if (mlist.size == 0) {

            ll_empty.visibility = View.VISIBLE

        } else {
            ll_empty.visibility = View.GONE
        }

        if(initType) {
            if (adapter == null) {

                rv.layoutManager = LinearLayoutManager(this)

                adapter = ProductDetailListAdapter(this, mlist, mark)
                adapter!!.setOnItemClickListener(object : ProductDetailListAdapter.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        // Reads the first hit, so every row needs at least one hit. A row with an
                        // officeId reopens this screen at office level with mark 0 and an empty
                        // userName. Otherwise it opens with mark -1 for that user.
                        if (sellProduct.top_team_hits.hits.hits[0]._source.officeId != null) {
                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to 0, "officeId" to sellProduct.top_team_hits.hits.hits[0]._source.officeId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to "", "guige" to this@SellProductBenBuActivity.productguige, "factory" to this@SellProductBenBuActivity.productCompany,"selectItem" to selectItem, "companyName" to companyName))
                        } else {
                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to -1, "userId" to sellProduct.top_team_hits.hits.hits[0]._source.userId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to sellProduct.top_team_hits.hits.hits[0]._source.userName, "guige" to this@SellProductBenBuActivity.productguige, "factory" to this@SellProductBenBuActivity.productCompany,"selectItem" to selectItem, "companyName" to companyName))
                        }


                    }
                })
                adapter!!.setOnprodutcItemClickListener(object : ProductDetailListAdapter.OnprodutcItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        showPopwindow(sellProduct)
                    }
                })
                rv.adapter = adapter
            } else {
                // The recycler view is shared by both adapter kinds, so the current one is set
                // again before the new rows are added.
                rv.adapter = adapter
                adapter?.addList(mlist)
            }
        }else{
            if (adapter_ == null) {

                rv.layoutManager = LinearLayoutManager(this)

                adapter_ = ProductDetailListAdapter_detail(this, mlist, mark)
                adapter_!!.setOnItemClickListener(object : ProductDetailListAdapter_detail.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        // Same drill-down as the other adapter, except that selectItem is not
                        // passed along here.
                        if (sellProduct.top_team_hits.hits.hits[0]._source.officeId != null) {

                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to 0, "officeId" to sellProduct.top_team_hits.hits.hits[0]._source.officeId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to "", "guige" to this@SellProductBenBuActivity.productguige,
                                            "factory" to this@SellProductBenBuActivity.productCompany, "companyName" to companyName))

                        } else {
                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to -1, "userId" to sellProduct.top_team_hits.hits.hits[0]._source.userId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to sellProduct.top_team_hits.hits.hits[0]._source.userName, "guige" to this@SellProductBenBuActivity.productguige,
                                            "factory" to this@SellProductBenBuActivity.productCompany,"companyName" to companyName))
                        }


                    }
                })
                adapter_!!.setOnprodutcItemClickListener(object : ProductDetailListAdapter_detail.OnprodutcItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        showPopwindow(sellProduct)
                    }
                })
                rv.adapter = adapter_
            } else {
                rv.adapter = adapter_
                adapter_?.addList(mlist)
            }
        }
    }

    /**
     * 查询同期数据并交给 palseJson 解析
     */
    private fun showPopwindowAndGetData(sellProduct: SellProduct) {
        // The query is scoped by year, product and the orgId of the row's first hit.
        val json = RubbishCreateJson.createRubbish1(year, productId, sellProduct.top_team_hits.hits.hits[0]._source.orgId)

        val params = HashMap<String, String>()
        params.put("requestUri", "/quota_sales_analysis/_search")
        params.put("queryJson", json)

        LogUtils.eMap(params)

        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult",params,object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String) {
                var json = json

                // The server returns the hit list as an escaped JSON string inside JSON, so it is
                // unescaped here. For example, {"data":"{\"a\":1}"} loses its backslashes, the
                // opening quote before the inner object is dropped, then the last two characters
                // are cut and a closing brace is added, giving {"data":{"a":1}}.
                json = json.replace("\\","").replace("\"{\"","{\"")

                // This assumes the response ends with the quote of the embedded string plus the
                // outer closing brace; the added brace closes the outer object again.
                json = json.substring(0,json.length - 2)

                json += "}"

                LogUtils.e(json)

                try {
                    palseJson(json)
                }catch (e:Exception){}
            }

            override fun failure(e: Exception) {
            }
        })


    }

    private var orgId:String?=null
}
