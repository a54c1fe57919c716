package com.telredex.linker.ui.activity_.sell

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.Gson
import com.telredex.linker.ui.activity_.sell.gson.ProductListDetailJson
import com.telredex.linker.ui.activity_.sell.gson.ResidueJson
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.gson.UserNameGson
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyNumUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

class SellProductBenBuActivity : BaseActivity_<EmptyView,EmptyPresenter>(){

    var data: ProductListDetailJson.Data.Aggregations.Product_group.Buckets? = null
    lateinit var list:ArrayList<String>
    private lateinit var selectMonthList:ArrayList<String>
    private lateinit var productId:String
    private lateinit var userName:String
    private lateinit var officeId:String
    private lateinit var userId: String

    private var finishMoneySum = " -"
    private var year = 0
    private var circlePercent  = false

    private fun setCircleData(){
        if (data!=null && circlePercent) {
            // Zero quota is checked before dividing. The check uses toInt(), so a quota below 1
            // also counts as zero.
            if (data!!.total_quota.value.toInt() == 0){
                tv_circle.text = "0%"
            }else{
                // Percent of quota sold. For example, 45 sold of 60 gives 75.00% in orange, and 60
                // of 50 gives 120.00% in green.
                val percent = (data!!.total_sales.value * 100) / data!!.total_quota.value
                if (percent >= 100){
                    tv_circle.setTextColor(Color.parseColor("#20B488"))
                } else{
                    tv_circle.setTextColor(Color.parseColor("#FF8148"))

                }
                tv_circle.text = String.format("%.2f", percent) + "%"
            }
        }
    }
    //切换年后，改变月份适配器
    private fun chageData(){
        createList()
        tv_year.text = year.toString()
        tv_year1.text = year.toString()
        tv_year2.text = year.toString() + "年"
        setMonthAdapter()
        getData_2()

    }
    //网络请求
    private fun getData_2(){
        LogUtils.e(this,"${selectMonthList.size}----size")
        // Reset so an empty or unparseable response shows " -" instead of the amount from the
        // previous year.
        finishMoneySum = " -"

        // This one map serves all three requests. Only queryJson changes between posts, so
        // requestUri stays "/quota_sales_analysis/_search" for each of them.
        val map = HashMap<String, String>()
        map["requestUri"] = "/quota_sales_analysis/_search"
        map["queryJson"] = JsonHelper.createProductDetail(year, selectMonthList, productId,officeId,userId,userName)
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String) {
                val j = json.replace("\\", "").replace("\"{\"", "{\"")
                val j2 = j.substring(0, j.length - 2)
                val str = "$j2}"
                try {
                    val result = Gson().fromJson(str,ProductListDetailJson::class.java)
                    if (result.meta.success){
                        //数据
                        if (result.data.aggregations.product_group.buckets.isNotEmpty()){
                            data = result.data.aggregations.product_group.buckets[0]
                            tv1.text = data!!.total_quota.value.toInt().toString()
                            tv2.text = data!!.total_sales.value.toInt().toString()
                            finishMoneySum = MyNumUtils.getAmount(data!!.total_amount.value)
                            if (data!!.total_quota.value.toInt() == 0){
                                tv3?.text = "-"


                            }else{
                                // Remaining quota, which goes negative once sales exceed quota.
                                tv3?.text = (data!!.total_quota.value.toInt() - data!!.total_sales.value.toInt()).toString()
                            }
                            setCircleData()

                            if (data!!.total_quota.value.toInt()==0){
                                sell_circle.setCircle(0f)
                                sell_line.setProgress(0f)
                            } else{
                                // The circle is capped at a full 360 degrees once sales pass
                                // quota, while the line still gets the raw percent (for example
                                // 120). Below that, 30 of 40 gives a 270 degree circle and a line
                                // at 75.
                                if ((data!!.total_sales.value * 100) / data!!.total_quota.value > 100f){
                                    sell_circle.setCircle(360f)
                                    sell_line.setProgress((data!!.total_sales.value*100) / data!!.total_quota.value)
                                }else {
                                    sell_circle.setCircle((data!!.total_sales.value * 360) / data!!.total_quota.value)
                                    sell_line.setProgress((data!!.total_sales.value*100) / data!!.total_quota.value)
                                }
                            }
                            // Specification and factory come from the first top hit only. Any
                            // exception here falls to the catch, which still refreshes the money
                            // display.
                            val product = data!!.top_team_hits.hits.hits.get(0)._source
                            tv_guige?.text = product.productGuige
                            tv_factory?.text = product.productFactory
                            // Only the first non-empty specification and factory are kept, so
                            // later requests (for example after a year change) never overwrite
                            // them.
                            if (!TextUtils.isEmpty(product.productGuige) && TextUtils.isEmpty(productguige)) productguige = product.productGuige
                            if (!TextUtils.isEmpty(product.productFactory) && TextUtils.isEmpty(productCompany)) productCompany = product.productFactory
                            tv_company.text = "$productguige · $productCompany"
                            mlist = result.data.aggregations.product_group.buckets[0].detailed_indicators_group.buckets as ArrayList<SellProduct>
                            changeArrow(key)
                        }else{
                            tv1?.text = "-"
                            tv2?.text = "-"
                            tv3?.text = "-"
                            tv_circle.text = ""
                            sell_circle.setCircle(0f)
                            sell_line.setProgress(0f)
                            // The list is cleared and the adapter refreshed so rows from the
                            // previous query disappear.
                            mlist.clear()
                            freshAdapter(mlist)
                        }
                    }
                    // Runs even when meta.success is false, so the money display always reflects
                    // the reset or the new value.
                    updateFinishMoneyUI(show_money.isChecked)
                }catch (e:Exception){
                    LogUtils.e(this@SellProductBenBuActivity, e.toString())
                    updateFinishMoneyUI(show_money.isChecked)
                }
            }

            override fun failure(e: String?) {
            }

        })

        map["queryJson"] = JsonHelper.createResidue(year, selectMonthList,productId,officeId,userId)
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult", map,object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String) {
                // Same unwrapping as the detail request: strip backslashes, unquote the inner
                // object, then swap the last two characters for a closing brace.
                val j = json.replace("\\", "").replace("\"{\"", "{\"")
                var j2 = j.substring(0, j.length - 2)
                j2 = "$j2}"
                try {
                    val result = Gson().fromJson(j2,ResidueJson::class.java)
                    if (result.meta.success){
                        if (result.data.aggregations.orgName_group.buckets.isNotEmpty()){
                            val bucket = result.data.aggregations.orgName_group.buckets[0]
                            tv4?.text = bucket?.t_difference?.value?.toInt().toString()
                        }else{
                            tv4?.text = "-"
                        }
                    }
                }catch (e:Exception){
                }

            }

            override fun failure(e: Exception?) {
            }

        })


        // The user-name list is requested only when no user name is set.
        if (userName.isEmpty()){
            map["queryJson"] = JsonHelper.getUserNames(year, selectMonthList, officeId, userId)
            LogUtils.eMap(map)
            OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult", map,object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String) {
                    // Same unwrapping as the other two requests before parsing the user-name
                    // response.
                    val j = json.replace("\\", "").replace("\"{\"", "{\"")
                    var j2 = j.substring(0, j.length - 2)
                    j2 = "$j2}"
                    LogUtils.e(this@SellProductBenBuActivity,j2)
                    try {
                        val gson = Gson().fromJson(j2,UserNameGson::class.java)
                        if (gson.meta.isSuccess){
                            val buckets = gson.data.aggregations.userName_group.buckets
                            if (buckets != null && buckets.size > 0){
                                // useList is cleared only when new buckets arrive, so an empty or
                                // failed response keeps the previous names.
                                useList.clear()
                                for (bucket in buckets){
                                    useList.add(bucket.key)
                                }
                            }
                        }
                    }catch (e:Exception){

                    }

                }


                override fun failure(e: Exception?) {

                }

            })
        }

    }
}
