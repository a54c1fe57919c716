package com.telredex.linker.ui.activity_.sell2

import android.graphics.Color
import com.google.gson.Gson
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell2.bean.DirectorBean
import com.telredex.linker.ui.activity_.sell2.bean.FxsProductDetailBean
import com.telredex.linker.ui.activity_.sell2.bean.FxsShenYuBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import java.util.Calendar

class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {
    private lateinit var productId: String

    private var year = Calendar.getInstance().get(Calendar.YEAR)

    private lateinit var upFxs: String

    private lateinit var upValue: String

    var upTabFlag: Int = 0

    var tabFlag: Int = 0

    var aList: ArrayList<String> = ArrayList()

    private var data: FxsProductDetailBean.DataBean.AggregationsBean? = null

    var list: ArrayList<String> = ArrayList()

    var selectItem: Int = 0

    private var circlePercent: Boolean = false

    /**
     * Builds the list and month adapter and sets the year labels first. Upper tab 1 then queries
     * directly; any other tab loads the area list, which calls getData itself.
     */
    private fun chageData() {
        createList()
        tv_year?.setText(year.toString())
        tv_year1?.setText(year.toString())
        tv_year2?.setText("${year}年")
        setMonthAdapter()
        if (upTabFlag == 1) {
            getData()
        } else {
            getArea()
        }

    }

    private fun setCircleData() {
        // Draws nothing until a result has arrived and circlePercent is set.
        if (data == null || !circlePercent) {
            return
        }
        // The quota is truncated to Int, so any quota below 1 shows "0%" and no ratio is computed.
        if (data?.total_quota?.value?.toInt() == 0) {
            tv_circle.setText("0%")
        } else {
            val total_quota = (data?.total_sales?.value!! * 100) / data?.total_quota?.value!!
            // Green at 100% or more, orange below.
            if (total_quota >= 100) {
                tv_circle.setTextColor(Color.parseColor("#20B488"))
            } else {
                tv_circle.setTextColor(Color.parseColor("#FF8148"))
            }
            tv_circle.setText("${String.format("%.2f", total_quota)}%")

        }
    }

    private var selectMonthList = ArrayList<String>()


    /**
     * 加载指标与销售额汇总，渲染顶部数字、完成率、进度和列表，并加载剩余数
     */
    private fun getData() {
        // Upper tab 1 narrows the query to upValue alone, replacing any areas loaded earlier.
        if (upTabFlag == 1) {
            aList.clear()
            aList.add(upValue)
        }

        val map = hashMapOf<String, String>()
        map["requestUri"] = "/quota_sales_individual/_search"
        // Tab 2 passes upValue in the fifth argument and tab 4 in the sixth. Other tabs pass upFxs
        // in the fifth argument when it is non-empty.
        when (upTabFlag) {
            2 -> {
                map["queryJson"] = JsonHelper.searchJxsProductDetail(
                    year,
                    aList,
                    productId,
                    selectMonthList,
                    upValue,
                    ""
                )
            }

            4 -> {
                map["queryJson"] = JsonHelper.searchJxsProductDetail(
                    year,
                    aList,
                    productId,
                    selectMonthList,
                    "",
                    upValue
                )
            }

            else -> {
                // upFxs is lateinit and is read only on this branch, so it must be assigned before
                // tabs other than 2 and 4 query.
                if (upFxs != "") {
                    map["queryJson"] = JsonHelper.searchJxsProductDetail(
                        year,
                        aList,
                        productId,
                        selectMonthList,
                        upFxs,
                        ""
                    )
                } else {
                    map["queryJson"] =
                        JsonHelper.searchJxsProductDetail(year, aList, productId, selectMonthList, "", "")
                }
            }
        }
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this)
            .doPost("task/api/search/getEsQueryResult", map, true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String) {
                    // 去掉转义，把内嵌的 JSON 字符串还原成可直接解析的对象
                    val replace = json.replace("\\", "").replace("\"{\"", "{\"")
                    // Drops the closing quote and brace of the embedded string, then closes the
                    // outer object. For example, {"data":"{\"a\":1}"} becomes {"data":{"a":1}}.
                    val substring = replace.substring(0, replace.length - 2)
                    val toJson = substring + "}"
                    try {
                        val aggregationsBean =
                            Gson().fromJson(toJson, FxsProductDetailBean::class.java)
                        // When meta is not successful, all views keep what they showed before.
                        if (aggregationsBean.meta.isSuccess()) {
                            if (aggregationsBean.data.aggregations != null) {
                                data = aggregationsBean.data.aggregations
                                tv1?.setText(data!!.total_quota.value.toInt().toString())
                                tv2?.setText(data!!.total_sales.value.toInt().toString())
                                // The remaining figure is truncated quota minus truncated sales.
                                // It goes negative once sales exceed quota.
                                if (data!!.total_quota.value.toInt() == 0) {
                                    tv3?.setText("-")
                                } else {
                                    tv3?.setText("${data!!.total_quota.value.toInt() - data!!.total_sales.value.toInt()}")
                                }

                                setCircleData()

                                if (data!!.total_quota.value.toInt() == 0) {
                                    sell_circle.setCircle(0f)
                                    sell_line.setProgress(0f)
                                } else {

                                    // The circle is capped at 360 degrees, but the line gets the
                                    // raw percent. Sales 150 and quota 100 give 360 and 150; sales
                                    // 50 and quota 200 give 90 and 25.
                                    if (data!!.total_sales.value * 100 / data!!.total_quota.value > 100) {
                                        sell_circle.setCircle(360f)
                                        sell_line.setProgress((data!!.total_sales.value * 100 / data!!.total_quota.value).toFloat())
                                    } else {
                                        sell_circle.setCircle((data!!.total_sales.value * 360 / data!!.total_quota.value).toFloat())
                                        sell_line.setProgress((data!!.total_sales.value * 100 / data!!.total_quota.value).toFloat())

                                    }
                                }

                                // A failed cast or a missing group stops the assignments there,
                                // and the remaining buckets keep their earlier contents.
                                try {
                                    buckets1 =
                                        aggregationsBean.data.aggregations.orgArea_group.buckets as ArrayList<SellProduct>
                                    buckets2 =
                                        aggregationsBean.data.aggregations.userName_group.buckets as ArrayList<SellProduct>
                                    buckets3 =
                                        aggregationsBean.data.aggregations.orgId_group.buckets as ArrayList<SellProduct>
                                    buckets4 = aggregationsBean.data.aggregations.partner_group.buckets as ArrayList<SellProduct>
                                }catch (e:Exception){

                                }

                                mlist.clear()
                                when {
                                    tabFlag == 1 -> mlist.addAll(buckets1)
                                    tabFlag == 2 -> mlist.addAll(buckets2)
                                    tabFlag == 3 -> mlist.addAll(buckets3)
                                    tabFlag == 4 -> mlist.addAll(buckets4)
                                }
                                // Whenever an upper tab is selected, the orgId buckets are
                                // appended after the current tab's buckets, unless tab 3 already
                                // shows them.
                                if (tabFlag != 3) {
                                    if (upTabFlag != 0) {
                                        mlist.addAll(buckets3)
                                    }
                                }


                                changeArrow(key)
                                freshAdapter(mlist)
                            } else {
                                tv1?.setText("-")
                                tv2?.setText("-")
                                tv3?.setText("-")
                                tv_circle.setText("")
                                sell_circle.setCircle(0f)
                                sell_line.setProgress(0f)
                                mlist.clear()
                                freshAdapter(mlist)
                            }
                        }


                    } catch (e: Exception) {
                        LogUtils.e(this@SellProductActivity2, e.toString())
                    }
                }

                override fun failure(e: String) {

                }

            })


        // The same map is reused for the remaining-amount query, with only queryJson replaced.
        // searchJxsShenYu takes the month list before productId.
        when (upTabFlag) {
            2 -> {
                map["queryJson"] = JsonHelper.searchJxsShenYu(
                    year,
                    aList,
                    selectMonthList,
                    productId,
                    upValue,
                    ""
                )
            }

            4 -> {
                map["queryJson"] = JsonHelper.searchJxsShenYu(
                    year,
                    aList,
                    selectMonthList,
                    productId,
                    "",
                    upValue
                )
            }

            else -> {
                if (upFxs != "") {
                    map["queryJson"] = JsonHelper.searchJxsShenYu(
                        year,
                        aList,
                        selectMonthList,
                        productId,
                        upFxs,
                        ""
                    )
                } else {
                    map["queryJson"] = JsonHelper.searchJxsShenYu(
                        year,
                        aList,
                        selectMonthList,
                        productId,
                        "",
                        ""
                    )
                }
            }
        }
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this)
            .doPost("task/api/search/getEsQueryResult", map,
                object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String) {
                    // Uses the same unescaping as the first response.
                    val replace = json.replace("\\", "").replace("\"{\"", "{\"")
                    val substring = replace.substring(0, replace.length - 2)
                    val toJson = substring + "}"
                    try {
                        val directorBean = Gson().fromJson(toJson, FxsShenYuBean::class.java)
                        if (directorBean.meta.isSuccess()) {
                            val totalQuota = directorBean.data.aggregations.total_quota.value.toInt()
                            val totalSales = directorBean.data.aggregations.total_sales.value.toInt()
                            // Remaining equals truncated quota minus truncated sales.
                            tv4?.setText("${totalQuota - totalSales}")
                        } else {
                            tv4?.setText("-")
                        }


                    } catch (e: Exception) {

                    }
                }

                // This client reports failures as an Exception, while OkHttpUtils_ passes a
                // String.
                override fun failure(e: Exception) {

                }

            })
    }

    /**
     * 获取区域列表填充 aList，然后加载数据
     */
    private fun getArea() {
        EasyHttp.get(AppConst.BASE_URL + "api/principle/getPrincipleAreaList")
            .headers("Authorization", "Bearer " + AppConst.TOKEN)
            .params("productId", productId)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    // getData runs only after a successful response. An error leaves the screen
                    // unloaded.
                    val directorBean = Gson().fromJson(s, DirectorBean::class.java)
                    if (directorBean.meta.isSuccess()) {
                        val dataBean = directorBean.data
                        if (dataBean.areaList != null) {
                            // An empty or null area list leaves aList unchanged, so the previous
                            // areas are queried again.
                            if (dataBean.areaList.size > 0) {
                                aList.clear()
                                aList.addAll(dataBean.areaList)
                            }
                        }
                        getData()
                    }
                }

                override fun onError(e: ApiException) {

                }

            })
    }

    private var buckets1 = ArrayList<SellProduct>()

    private var buckets2 = ArrayList<SellProduct>()
    private var buckets3 = ArrayList<SellProduct>()
    private var buckets4 = ArrayList<SellProduct>()

}
