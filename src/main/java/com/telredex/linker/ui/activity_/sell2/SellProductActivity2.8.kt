package com.telredex.linker.ui.activity_.sell2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.activity_.sell2.adapter.ProductDetailListAdapter2
import com.telredex.linker.ui.activity_.sell2.adapter.ProductDetailListAdapter_detail2
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.startActivity

class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {
    override fun createPresenter(): EmptyPresenter =
        EmptyPresenter()

    var productId: String = ""
    var tabFlag: Int = 0
    private var initType :Boolean = false

    private var mlist: ArrayList<SellProduct> = ArrayList()
    /**
     * Sorted copy used when no key is given. mlist keeps the received order.
     */
    private var mlist_: ArrayList<SellProduct> = ArrayList()
    private var key: String? = null
    var mark: Int = 0
    var year: Int = 0
    private var currentList :ArrayList<SellProduct> = ArrayList()
    var adapter: ProductDetailListAdapter2? = null
    var adapter_: ProductDetailListAdapter_detail2? = null

    private var belongId: String? = null
    private var orgId :String ? = null

    /**
     * These are scratch buffers shared by both sort methods. Their contents only hold during one
     * call, so the two methods must not run at once.
     */
    private val tempList: ArrayList<SellProduct> = ArrayList<SellProduct>()
    private val tempList_: ArrayList<SellProduct> = ArrayList<SellProduct>()

    /**
     * 按百分比升序排序
     * key为空的时候，对mlist中的数据进行排序
     * key有数据的时候，对getList(key)中的数据进行排序
     * 总额度为0的项放在最后
     */
    private fun percentage(key: String?) {
        // runOnUiThread lets this be called from a background callback. The sort itself runs on
        // the calling thread.
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            // On an empty list 0..-1 is an empty range. The loop is skipped and an empty list is
            // shown.
            for (index in 0..(mlist.size - 1)) {
                // toInt truncates, so a quota of 0.5 counts as zero. Zero-quota items go to the
                // tail in their input order, which also keeps the ratio sort from dividing by
                // zero.
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(mlist[index])
                } else {
                    tempList.add(mlist[index])

                }

            }
            // Ratio of achievement to quota, e.g. 30 / 120 = 0.25. sortBy is stable, so equal
            // ratios keep their input order.
            tempList.sortBy { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        } else {
            // The list from getList is cleared and refilled below, so it is reordered in place
            // rather than copied.
            val list = getList(key)
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            for (index in 0..(list.size - 1)) {
                if (list[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(list[index])
                } else {
                    tempList.add(list[index])

                }

            }
            tempList.sortBy { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }
    /**
     * 按百分比降序排序
     * key为空的时候，对mlist中的数据进行排序
     * key有数据的时候，对getList(key)中的数据进行排序
     * 总额度为0的项放在最后
     */
    private fun reversePercentage(key: String?) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            for (index in 0..(mlist.size - 1)) {
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(mlist[index])
                } else {
                    tempList.add(mlist[index])
                }
            }
            // Same split as in percentage, with the highest ratio first. Zero-quota items still
            // stay last.
            tempList.sortByDescending { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)

            }
        } else {
            val list = getList(key)
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            for (index in 0..(list.size - 1)) {
                if (list[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(list[index])
                } else {
                    tempList.add(list[index])
                }
            }
            tempList.sortByDescending { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }

    private fun freshAdapter(mlist: java.util.ArrayList<SellProduct>) {

        // ArrayList equality compares elements, so an equal list, including currentList itself,
        // skips the copy. Clearing currentList when it is also the argument would empty both.
        if (currentList != mlist) {
            currentList.clear()
            currentList.addAll(mlist)
        }
        if (currentList.size == 0) {
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
            // Past 30 rows the list height is fixed at 1200 pixels.
            if (currentList.size > 30) {
                val layoutParams = rv.layoutParams
                layoutParams.height = 1200
                rv.layoutParams = layoutParams

            }
        }
        if (initType){
            if (adapter == null) {
                rv.layoutManager = LinearLayoutManager(this)
                adapter = ProductDetailListAdapter2(this, mlist, mark, tabFlag)
                adapter!!.setOnItemClickListener(object : ProductDetailListAdapter2.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        // Only pages with mark 0 drill down. The opened page gets mark 1, so
                        // clicks there show the popup instead.
                        if (mark == 0 && tabFlag != 3) {
                            //传给下一级页面的筛选值
                            val upvalue: String = when (tabFlag) {
                                1 -> {
                                    sellProduct.key
                                }
                                2 -> {
                                    sellProduct.key
                                }
                                3 -> {
                                    // hits[0] throws when a product has no hits, so tab 2 and tab
                                    // 4 need at least one entry in top_team_hits.
                                    sellProduct.top_team_hits.hits.hits[0]._source.orgId

                                }
                                4 -> {
                                    sellProduct.top_team_hits.hits.hits[0]._source.partner

                                }
                                else -> {

                                    ""
                                }
                            }
                            // belongId is only forwarded for tab 2. Other tabs pass an empty
                            // string.
                            val belongId: String = if (tabFlag == 2) {
                                sellProduct.top_team_hits.hits.hits[0]._source.belongId
                            } else
                                ""
                            startActivity<SellProductActivity2>(
                                "year" to year,
                                "month" to selectMonthList,
                                "productId" to productId,
                                "productName" to productName,
                                "factory" to productCompany,
                                "guige" to getProductguige(),
                                "aList" to AList,
                                "mark" to 1,
                                "upTabFlag" to tabFlag,
                                "tabFlag" to tabFlag,
                                "belongId" to belongId,
                                "upValue" to upvalue

                            )
                        } else {
                            showPopwindow(sellProduct)
                        }
                    }

                })
                rv.adapter = adapter}
            else{
                // A reused adapter keeps its click listener. It gets the current tab and the new
                // rows through addList instead of being rebuilt.
                adapter?.flag = tabFlag
                rv.adapter = adapter
                adapter?.addList(mlist)}

        } else {
            if (adapter_ == null) {
                rv.layoutManager = LinearLayoutManager(this)
                adapter_ = ProductDetailListAdapter_detail2(this, mlist, mark, tabFlag)
                adapter_!!.setOnItemClickListener(object : ProductDetailListAdapter_detail2.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        if (mark == 0 && tabFlag != 3) {
                            //传给下一级页面的筛选值
                            val upvalue: String = when (tabFlag) {
                                1 -> {
                                    sellProduct.key
                                }
                                2 -> {
                                    sellProduct.key
                                }
                                3 -> {
                                    sellProduct.top_team_hits.hits.hits[0]._source.orgId

                                }
                                // Here tab 4 forwards key, while the ProductDetailListAdapter2
                                // listener forwards the partner field.
                                4 -> {
                                    sellProduct.key
                                }
                                else -> {

                                    ""
                                }
                            }
                            val belongId: String = if (tabFlag == 2) {
                                sellProduct.top_team_hits.hits.hits[0]._source.belongId
                            } else
                                ""
                            startActivity<SellProductActivity2>(
                                "year" to year,
                                "month" to selectMonthList,
                                "productId" to productId,
                                "productName" to productName,
                                "factory" to productCompany,
                                "guige" to getProductguige(),
                                "aList" to AList,
                                "mark" to 1,
                                "upTabFlag" to tabFlag,
                                "tabFlag" to tabFlag,
                                "belongId" to belongId,
                                "upValue" to upvalue

                            )
                        } else {
                            showPopwindow(sellProduct)
                        }
                    }
                })
                rv.adapter = adapter_
            } else {
                adapter_?.flag = tabFlag
                rv.adapter = adapter_
                adapter_?.addList(mlist)
            }
        }
    }

    private fun showPopwindowAndGetData(sellProduct: SellProduct ){

        // Uses the first hit's orgId, so this throws if the product has no hits.
        val searchJson1: String = RubbishCreateJson.createRubbish1(
   year,productId,sellProduct.top_team_hits.hits.hits[0]._source.orgId)


        val taskParamMap1: MutableMap<String, String> = HashMap()
        // Path and query are handed to the search endpoint. The reply follows the
        // hits.hits._source layout read elsewhere in this class.
        taskParamMap1["requestUri"] = "/quota_sales_individual/_search"
        taskParamMap1["queryJson"] = searchJson1


        LogUtils.eMap(taskParamMap1 as Map<String, String>?)
        OkHttpUtils.getInstance(this)
            .doPost("task/api/search/getEsQueryResult", taskParamMap1, object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String) {

                    //去掉转义符和多余的引号，补全结尾
                    var formatJson = json.replace("\\", "").replace("\"{\"", "{\"")
                    // Together with the replace above, this unwraps a payload sent as an escaped
                    // string. All backslashes and the quote before the inner brace are removed,
                    // the last two characters are dropped and a brace is added, so
                    // {"data":"{\"a\":1}"} becomes {"data":{"a":1}}. Backslashes inside values are
                    // lost too, and a reply shorter than two characters throws here, outside the
                    // try.
                    formatJson = formatJson.substring(0, formatJson.length - 2)
                    formatJson += "}"


                    LogUtils.e(formatJson)
                    // Parse errors are swallowed and the failure callback is empty, so neither
                    // shows anything to the user.
                    try {
                        palseJson(formatJson)
                    } catch (e: Exception) {

                    }

                }

                override fun failure(e: java.lang.Exception?) {}
            })
    }


}
