/*
 * Shows a year's sales buckets for the products the user is responsible for, ordered by sales
 * against quota. On start the year picker is built and the current year is shown. The user's
 * product names are then fetched once into pList, and every later query reuses them. Each query
 * posts a JsonHelper search body to a search endpoint and reshapes the reply text into JSON. It
 * splits the buckets into non-zero and zero quota groups, sorts each group and passes the merged
 * list to the RecyclerView adapter. Picking a year or a distributor re-runs the query, and tapping
 * a row opens SellProductActivity2.
 */
package com.telredex.linker.ui.activity_.sell2

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.sell.adapter.ProductListAdapter2
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell2.bean.DirectorBean
import com.telredex.linker.ui.activity_.sell2.bean.FxsProductBean2
import com.telredex.linker.ui.activity_.sell2.bean.NameIdBean
import com.telredex.linker.ui.activity_.sell2.bean.SellFxsBucketsBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import java.util.ArrayList
import java.util.HashMap

import org.jetbrains.anko.startActivity

class SellIndexActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val iv_search: ImageView by lazy { findViewById<ImageView>(R.id.iv_search) }
    private val tv_year: TextView by lazy { findViewById<TextView>(R.id.tv_year) }
    private val tv_fxs: TextView by lazy { findViewById<TextView>(R.id.tv_fxs) }
    private val sr: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty_weight: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty_weight) }

    /**
     * Created on the first freshAdapter call when rv is present; later results go to addDatas
     * instead of building a new adapter.
     */
    var adapter: ProductListAdapter2? = null

    lateinit var pvTime: TimePickerView
    /**
     * Holds the merged, sorted buckets of the latest successful query; it is cleared and refilled
     * on each one.
     */
    var list = ArrayList<SellFxsBucketsBean>()
    /**
     * Starts at 2020, but initData replaces it with CreateTimeUtils.getYear() before any query
     * runs, and the picker updates it afterwards.
     */
    var year = 2020
    /**
     * Product names sent with every query; a non-empty list makes getUserFuZeList skip the product
     * fetch.
     */
    var pList = ArrayList<String>()
    /**
     * Distributor name chosen on the search screen and passed to the detail screen; it stays empty
     * until one is chosen.
     */
    var fxs = ""


    /**
     * pvTime is lateinit, so initPickerTime runs here before anything can show the picker; year is
     * set before getUserFuZeList so the first query uses the current year.
     */
    override fun initData() {
        //设置状态栏颜色和字体颜色
        StatusBarUtils.setColor(this, -0x1)
        StatusBarUtils.setTextDark(this, true)

        initPickerTime()
        year = CreateTimeUtils.getYear()
        tv_year.text = year.toString()
        //获取当事人负责的产品列表
        getUserFuZeList()
    }

    private fun getUserFuZeList() {
        // With products already loaded only the sales query runs; while tv_fxs still reads 分销商 no
        // distributor is chosen, so an empty name is sent.
        if (pList.size > 0) {
            var s = tv_fxs.text.toString()
            var q = if ("分销商" == s) "" else s
            requestEsProductSellList(1, q)

        } else {
            EasyHttp.get(AppConst.BASE_URL + "api/principle/getPrincipleProductList")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .execute(object : SimpleCallBack<String>() {
                    override fun onSuccess(t: String?) {
                        val invoiceListBean = Gson().fromJson(t, DirectorBean::class.java)
                        // If meta is unsuccessful or data is null, no query is made and the list
                        // stays as it was; onError does nothing either.
                        if (invoiceListBean.meta.isSuccess) {
                            invoiceListBean.data?.let {
                                it.productList?.forEach {
                                    // Names are appended without clearing, which is only reached
                                    // while pList is empty.
                                    pList.add(it.productName)
                                }

                                var s = tv_fxs.text.toString()
                                var q = if ("分销商" == s) "" else s
                                requestEsProductSellList(1, q)
                            }
                        }
                    }

                    override fun onError(e: ApiException) {

                    }
                }
                )
        }
    }

    private fun requestEsProductSellList(type: Int, userName: String) {
        val map = HashMap<String, String>()
        map["requestUri"] = "/quota_sales_individual/_search"
        // The body combines type, the current year, pList and the name filter; the last argument
        // is always an empty string here.
        map["queryJson"] = JsonHelper.searchJxsList(
            type,
            year,
            pList,
            userName,
            ""
        )

        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost(
            "task/api/search/getEsQueryResult",
            map, true,
            object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(response: String) {
                    // Removes every backslash and turns a quoted opening brace into a bare one,
                    // then drops the last two characters and adds a closing brace. For example,
                    // {"data":"{\"a\":1}"} becomes {"data":{"a":1}"} and then {"data":{"a":1}}.
                    var r = response.replace("\\", "");
                    r = r.replace("\"{\"", "{\"")
                    val r2 = r.substring(0, r.length - 2)
                    r = "$r2}";
                    // Any parse error returns silently and leaves the shown list unchanged.
                    val invoiceListBean = try {
                        Gson().fromJson(r, FxsProductBean2::class.java)
                    } catch (e: Exception) {
                        return//防止返回数据为错误
                    }

                    if (invoiceListBean.meta.isSuccess) {
                        var list=invoiceListBean.data.aggregations.list_group.buckets
                        var deal0= ArrayList<SellFxsBucketsBean>()//配额不为0
                        //按成交率从大到小排序  成交率=成交件数/配额数

                        var deal1= ArrayList<SellFxsBucketsBean>()//配额为0，按成交件数排序
                        for (i in 0 until list.size) {
                            // The quota is compared after toInt, so a quota between 0 and 1 falls
                            // into the zero group.
                            if (list[i].total_quota.value.toInt() != 0) {
                                deal0.add(list[i])
                            } else {
                                deal1.add(list[i])
                            }
                        }
                        if(deal0.size>1){
                            // Sorted by sales divided by quota: 30 sales on a quota of 60 gives
                            // 0.5 and comes before 20 on 80, which gives 0.25.
                            deal0.sortByDescending {
                                it.total_sales.value/it.total_quota.value
                            }
                        }
                        if(deal1.size>1){
                            // With no quota to divide by, these buckets are ordered by raw sales.
                            deal1.sortByDescending {
                                it.total_sales.value
                            }
                        }

                        // The field ends up with non-zero-quota buckets first and zero-quota ones
                        // after. The reply's list object is then refilled in the same order and
                        // handed to freshAdapter.
                        this@SellIndexActivity2.list.clear()
                        this@SellIndexActivity2.list.addAll(deal0)
                        this@SellIndexActivity2.list.addAll(deal1)
                        list.clear()
                        list.addAll(this@SellIndexActivity2.list)
                        freshAdapter(list)
                    }
                }

                override fun failure(msg: String?) {

                }
            }
        )
    }


    override fun initListener() {
        iv_back?.setOnClickListener { finish() }
        tv_year.setOnClickListener {
            pvTime.show()
        }
        // Both search launches use request code 2020 and pass the year and pList; only the type (1
        // or 3) and the label differ.
        iv_search.setOnClickListener {
            SearchSellDataActivity.jumpActivityForResult(
                this,
                2020,
                1,
                year,
                pList,
                "产品"
            )
        }
        tv_fxs.setOnClickListener {
            SearchSellDataActivity.jumpActivityForResult(
                this,
                2020,
                3,
                year,
                pList,
                "分销商"
            )
        }
    }

    private fun initPickerTime() {
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            year = date.year + 1900
            tv_year.text = "$year"
            getUserFuZeList()
            Log.w("zcq", " year: $year")
        })
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .setOutSideCancelable(false).isCyclic(true)
            .setSubmitColor(Color.parseColor("#05BA9A"))
            .setCancelColor(Color.parseColor("#171717"))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .build()
    }

    override fun createPresenter() = EmptyPresenter(this)

    override fun getLayoutId() = R.layout.activity_sell_index2

    private fun freshAdapter(list: List<SellFxsBucketsBean>) {

        // An empty result shows the empty view and hides the refresh layout; otherwise the
        // reverse.
        if (list.size==0) {
            ll_empty_weight?.visibility = View.VISIBLE
            sr.visibility = View.GONE
        } else {
            ll_empty_weight?.visibility = View.GONE
            sr.visibility = View.VISIBLE
        }
        if (adapter == null) {
            if (rv != null) {
                rv.layoutManager = LinearLayoutManager(this)
                // The cast requires an ArrayList; the list passed in is the response's own buckets
                // list.
                adapter = ProductListAdapter2(this, list as ArrayList<SellFxsBucketsBean>)
                adapter?.setOnItemClickLister(object: ProductListAdapter2.OnItemClickListener{
                    override fun onClick(sellBean: SellFxsBucketsBean) {
                        // Every row detail comes from the first hit of top_team_hits, so a bucket
                        // with no hits throws here.
                        val upBelongId = sellBean.top_team_hits.hits.hits[0]._source.belongId
                        var l=ArrayList<String>()
                        l.clear()
                        // The month extra is a one-item list that holds the current month.
                        l.add(CreateTimeUtils.getMonth().toString())
                        startActivity<SellProductActivity2>(
                            "year" to year,
                            "month" to l,
                            "productId" to sellBean.top_team_hits!!.hits.hits[0]._source.productId,
                            "productName" to sellBean.top_team_hits!!.hits.hits[0]._source.productName,
                            "factory" to sellBean.top_team_hits!!.hits.hits[0]._source.productFactory,
                            "guige" to sellBean.top_team_hits!!.hits.hits[0]._source.productGuige,
                            "mark" to 0,  //从哪个页面跳进来
                            "tabFlag" to 1,   //默认哪个tab
                            "fxs" to fxs,
                            "upBelongId" to upBelongId
                        )
                    }
                })
                rv.adapter = adapter
            }
        } else {
            adapter?.addDatas(list)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Both search launches share code 2020, so a result from either is read as a chosen
            // distributor and re-runs the query with its name.
            if (requestCode == 2020) {
                // The cast to the non-null NameIdBean throws if data is null or carries no bean
                // extra.
                val partnerBean = data?.getSerializableExtra("bean") as NameIdBean
                fxs = partnerBean.name
                tv_fxs.text = partnerBean.name
                tv_fxs.setTextColor(Color.parseColor("#ff05ba9a"))
                requestEsProductSellList(1,partnerBean.name)
            }
        }
    }
}
