/*
 * Shows shipment flow records for one product, one month at a time, within a year passed in the
 * launching intent. initData reads the extras, builds a month strip and starts getData, which
 * posts a search query to the monthly shipment index and falls back to the daily index (getData_
 * and palseJson) when the monthly buckets are empty. Parsed buckets go through freshAdapter into
 * the list, and tapping a row fills and shows a detail popup. The shared `month` field drives
 * every request and is changed by strip clicks, pull-up (previous month) and pull-down (next
 * month). One loading dialog is opened in getData and closed on whichever path ends the request,
 * sometimes after a delay that grows with the number of hits.
 */
package com.telredex.linker.ui.activity_.sell2

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.functional.dialog.MMLoading
import com.telredex.linker.ui.activity_.sell.adapter.ProductDirectionListAdapter
import com.telredex.linker.ui.activity_.sell.adapter.SellDirectionMonthAdapter
import com.telredex.linker.ui.activity_.sell.gson.ProductDirectionGson
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.utils.OkHttpUtils_

import java.util.ArrayList
import java.util.HashMap

import org.jetbrains.anko.onClick

/**
 * 产品流向
 * 顶部引入月份列表
 */
class ProductDirectionActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {


    /**
     * Holds the one loading dialog in use; showLoading dismisses any previous instance before
     * replacing it, and hideLoading closes whatever is stored here.
     */
    private var mmLoading: MMLoading? = null
    var adapter: ProductDirectionListAdapter? = null
    /**
     * Set true by a pull-up load and reset only by a pull-down refresh, so while it stays true
     * every freshAdapter call, including those triggered by month clicks, scrolls back to the
     * month strip.
     */
    private var loadMoreAction = false

    var createPopWindowView: View? = null
    var monthAdapter: SellDirectionMonthAdapter? = null

    /**
     * Views inside the detail popup; they stay null until the first showPopwindow call looks them
     * up, and are reused for every later row tap.
     */
    var tv_top: TextView? = null
    var tv_price: TextView? = null
    var tv_shangye: TextView? = null
    var tv_pihao: TextView? = null
    var tv_chengqu: TextView? = null
    var tv_org_level: TextView? = null
    var tv_org_fenlei: TextView? = null
    var tv_difangshequ: TextView? = null
    var tv_daibiao: TextView? = null
    var tv_kaifazhe: TextView? = null
    var tv_org_daibiaoguishu: TextView? = null
    var tv_gongsizhuguan: TextView? = null
    var tv_fenxiaozu: TextView? = null
    var tv_fenxiaojingli: TextView? = null
    /**
     * Read from the "tabFlag" extra and passed unchanged into the query builder.
     */
    var tabFlag = 0 //判断tabs的标志

    var createPopWindow: PopupWindow? = null

    private val tv_product_name by lazy { findViewById<TextView>(R.id.tv_product_name) }
    private val tv_guige by lazy { findViewById<TextView>(R.id.tv_guige) }
    private val tv_factory by lazy { findViewById<TextView>(R.id.tv_factory) }

    private val rv_month by lazy { findViewById<RecyclerView>(R.id.rv_month) }



    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { findViewById<RelativeLayout>(R.id.ll_empty) }
    private val ll_zuzhi by lazy { findViewById<LinearLayout>(R.id.ll_zuzhi) }
    private val tv_company by lazy { findViewById<TextView>(R.id.tv_company) }

    private val sr by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val sv by lazy { findViewById<NestedScrollView>(R.id.sv) }
    private val tv_up_tip by lazy { findViewById<TextView>(R.id.tv_up_tip) }

    /**
     * Second month strip bound to the same adapter as rv_month; the scroll listener shows it only
     * after the first strip has scrolled out of view.
     */
    private val rv_month2 by lazy { findViewById<RecyclerView>(R.id.rv_month2) }


    var productId = ""
    var productName = ""
    var productguige = ""
    var productCompany = ""
    var orgId = ""

    /**
     * Kept unless the "year" extra is present; compared with the current year to decide how many
     * months the strip lists.
     */
    var year = 2021

    /**
     * Overwritten in initData with the current calendar month; this is the month every request
     * queries.
     */
    var month: Int = 9

    ///组织表
    var upValue = ""
    /**
     * Filled from the "aList" extra and, together with pList, handed as-is to the query builder.
     */
    var aList = arrayListOf<String>()
    var pList = arrayListOf<String>()

    var userName = ""
    var officeName = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_product_direction
    }


    override fun initData() {
        LogJ.d("------------------------ProductDirectionActivity2")

        tv_title?.setText("产品流向")

        // Each extra, when present, must carry the type cast here or the cast throws
        // ClassCastException; absent extras leave the defaults above.
        intent.extras?.apply { get("year")?.let { year = it as Int } }
        intent.extras?.apply { get("productId")?.let { productId = it as String } }
        intent.extras?.apply { get("productName")?.let { productName = it as String } }
        intent.extras?.apply { get("productguige")?.let { productguige = it as String } }
        intent.extras?.apply { get("productCompany")?.let { productCompany = it as String } }
        intent.extras?.apply { get("userName")?.let { userName = it as String } }
        intent.extras?.apply { get("officeName")?.let { officeName = it as String } }
        intent.extras?.apply { get("orgId")?.let { orgId = it as String } }
        intent.extras?.apply { get("aList")?.let { aList = it as ArrayList<String> } }
        intent.extras?.apply { get("upValue")?.let { upValue = it as String } }
        intent.extras?.apply { get("tabFlag")?.let { tabFlag = it as Int } }

        // An empty upValue hides the organisation row and leaves the company text empty.
        tv_company.setText(if (upValue.length > 0) upValue else {
            ll_zuzhi.visibility = View.GONE;""
        })

        // Set from the calendar even when a past year was passed, so a past year opens on the
        // current calendar month.
        month = CreateTimeUtils.getMonth()

        tv_product_name.setText(productName)
        tv_factory.setText(productCompany)
        tv_guige.setText(productguige)

        // The current year lists months only up to today's month, e.g. 1..9 in September; any
        // other year lists all 12.
        if (year == CreateTimeUtils.getYear()) {
            initMonthadapter(month)
        } else {
            initMonthadapter(12)
        }
        // First request for the selected month; later requests come from the strip, pull-up and
        // pull-down.
        getData()

    }

    /**
     * Appended to, never cleared, so the strip holds exactly the months added by the single
     * initMonthadapter call.
     */
    var monthList = arrayListOf<Int>()

    private fun initMonthadapter(maxmonth: Int) {
        for (i in 1..maxmonth) {
            monthList.add(i)
        }

        // Both strips share this one adapter, so a selection made on either strip shows on both.
        if (monthAdapter == null) {
            monthAdapter = SellDirectionMonthAdapter(this, monthList)
            rv_month.layoutManager = LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false)
            rv_month.adapter = monthAdapter
            rv_month2.layoutManager = LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false)
            rv_month2.adapter = monthAdapter


            monthAdapter!!.setSelectMonth(month)
            monthAdapter!!.setOnItemClickListener(object : SellDirectionMonthAdapter.OnItemClicklistener {
                override fun onItemClick(imonth: Int) {
                    // A strip tap jumps straight to the tapped month without touching
                    // loadMoreAction.
                    month = imonth
                    getData()
                }
            })

        }
    }


    fun fillRecycleViewHeight(){
        // Stretches the list to fill the screen below its top edge, e.g. display height 1920 and
        // rv.top 600 give a height of 1320.
        rv.layoutParams.height =  windowManager.defaultDisplay.height - rv.top
    }

    private fun getData() {
        // January has no earlier month to pull up to, so the hint for loading the previous month
        // is hidden.
        if (month == 1) {
            tv_up_tip.visibility = View.INVISIBLE
        } else {
            tv_up_tip.visibility = View.VISIBLE
        }

        LogUtils.e(this, month.toString())

        // The query is built from the current filters and month and sent through a proxy endpoint
        // that forwards it to the monthly shipment index named in requestUri.
        var json = RubbishCreateJson.createRubbish3(tabFlag,upValue, year, month, productId, orgId, pList, aList, "orgId")
        val params = HashMap<String, String>()
        params["requestUri"] = ("/ljq_shipment/_search")
        params["queryJson"] = json
        LogUtils.eMap(params)
        // The dialog opened here stays up through the daily-index fallback and is closed by
        // hideLoading, hideLoadingOpera or the failure callbacks.
        showLoading()
        OkHttpUtils_.getInstance(this).doPost(
                "task/api/search/getEsQueryResult",
                params, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String) {
                sr?.finishLoadMore()
                sr?.finishRefresh()
                hideLoading()
            }

            override fun success(json: String) {
                sr?.finishLoadMore()
                sr?.finishRefresh()

                //\的移除
                var json = json.replace("\\", "")
                        .replace("\"{\"", "{\"")

                // The body carries its data as an escaped JSON string; e.g.
                // `{"meta":…,"data":"{\"a\":1}"}` loses its backslashes, `"{"` becomes `{"`, the
                // trailing `"}` is cut here and `}` re-added below, giving
                // `{"meta":…,"data":{"a":1}}`.
                json = json.substring(0, json.length - 2)

                val json1 = "$json}"
                LogUtils.e(json1)
                try {
                    val gson = Gson().fromJson(json1, ProductDirectionGson::class.java)
                    // A response whose meta does not report success only closes the dialog; the
                    // list and empty view keep their previous state.
                    if (gson.meta.isSuccess) {
                        val datas = gson.getData().getAggregations().getDate_group().getBuckets()

                        if (datas != null && datas.isNotEmpty()) {
                            hideLoadingOpera(datas)
                            ll_empty.visibility = View.GONE
                            rv.visibility = View.VISIBLE

                            freshAdapter(datas)
                        } else {
                            // No monthly buckets: query the daily index for the same month
                            // instead, keeping the loading dialog open.
                            getData_()
                        }
                    } else {
                        hideLoading()
                    }

                } catch (e: Exception) {
                    LogUtils.e(this, e.toString())
                    hideLoading()
                }
            }

        })
    }


    private fun getData_() {
        // Same query as getData, aimed at the daily shipment index; showLoading is not called
        // again because the dialog is still open.
        val json = RubbishCreateJson.createRubbish3(tabFlag,upValue, year, month, productId, orgId, pList, aList, "orgId")
        val params = HashMap<String, String>()
        params["requestUri"] = ("/ljq_shipment_day/_search")
        params["queryJson"] = json
        LogUtils.eMap(params)
        OkHttpUtils_.getInstance(this).doPost(
                "task/api/search/getEsQueryResult",
                params, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String) {
                hideLoading()
            }

            override fun success(json: String) {

                //\的移除
                var json = json.replace("\\", "")
                        .replace("\"{\"", "{\"")
                // Same unwrapping as in getData; a malformed or too-short body is logged and the
                // loading dialog closed.
                try {
                    json = json.substring(0, json.length - 2)

                    val json1 = "$json}"
                    LogUtils.e(json1)
                    // A Gson parse failure inside palseJson is caught by the surrounding try and
                    // closes the dialog.
                    palseJson(json1)
                } catch (e: Exception) {
                    LogUtils.e(this, e.toString())
                    hideLoading()
                }

            }

        })
    }


    /**
     * Unlike getData, an empty bucket list here is final: the empty view replaces the list.
     */
    private fun palseJson(result: String) {
        val gson = Gson().fromJson(result, ProductDirectionGson::class.java)
        if (gson.meta.isSuccess) {
            val datas = gson.getData().getAggregations().getDate_group().getBuckets()

            if (datas != null && datas.isNotEmpty()) {
                hideLoadingOpera(datas)
                ll_empty.visibility = View.GONE
                rv.visibility = View.VISIBLE

                freshAdapter(datas)
            } else {
                hideLoading()
                ll_empty.visibility = View.VISIBLE
                rv.visibility = View.GONE
            }
        } else {
            hideLoading()
        }
    }


    /**
     * Creates the list adapter on the first result and hands later results to the existing
     * adapter's add.
     */
    private fun freshAdapter(datas: List<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean>) {
        if (adapter == null) {//列表-------------------------------------------------------
            rv.layoutManager = LinearLayoutManager(this)
            // The cast requires the parsed bucket list to be a java.util.ArrayList, which Gson
            // produces for List fields by default.
            adapter = ProductDirectionListAdapter(this, datas as ArrayList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean>)
            rv.adapter = adapter
            adapter!!.setOnItemClickListener(object : ProductDirectionListAdapter.OnItemClicklistener {
                override fun onItemClick(task: ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
                    showPopwindow(task)
                }
            })
        } else {
            adapter!!.add(datas!!)
        }

        if (loadMoreAction) {//定位到到上个月的开始
            showWaitingDialog("")
            // The 500 ms delay gives the list time to lay out the new rows before scrolling to the
            // month strip's position.
            Handler().postDelayed({
                hideWaitingDialog()

                sv.scrollTo(0, rv_month.y.toInt())

            },500)

        }

    }


    /**
     * The popup and its views are built once on first use; every call then overwrites all fields
     * from the tapped hit's _source.
     */
    private fun showPopwindow(task: ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
        if (createPopWindow == null) {//首次
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_direction_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)

            val iv_close = createPopWindowView!!.findViewById<ImageView>(R.id.iv_close)
            iv_close.onClick {
                createPopWindow!!.dismiss()
            }

            tv_top = createPopWindowView!!.findViewById<TextView>(R.id.tv_top)
            tv_price = createPopWindowView!!.findViewById<TextView>(R.id.tv_price)
            tv_shangye = createPopWindowView!!.findViewById<TextView>(R.id.tv_shangye)
            tv_pihao = createPopWindowView!!.findViewById<TextView>(R.id.tv_pihao)
            tv_chengqu = createPopWindowView!!.findViewById<TextView>(R.id.tv_chengqu)
            tv_org_level = createPopWindowView!!.findViewById<TextView>(R.id.tv_org_level)
            tv_org_fenlei = createPopWindowView!!.findViewById<TextView>(R.id.tv_org_fenlei)
            tv_difangshequ = createPopWindowView!!.findViewById<TextView>(R.id.tv_difangshequ)
            tv_daibiao = createPopWindowView!!.findViewById<TextView>(R.id.tv_daibiao)
            tv_kaifazhe = createPopWindowView!!.findViewById<TextView>(R.id.tv_kaifazhe)
            tv_org_daibiaoguishu = createPopWindowView!!.findViewById<TextView>(R.id.tv_org_daibiaoguishu)
            tv_gongsizhuguan = createPopWindowView!!.findViewById<TextView>(R.id.tv_gongsizhuguan)
            tv_fenxiaozu = createPopWindowView!!.findViewById<TextView>(R.id.tv_fenxiaozu)
            tv_fenxiaojingli = createPopWindowView!!.findViewById<TextView>(R.id.tv_fenxiaojingli)
        }

        val bean = task._source

        tv_top?.setText(bean.orgName)
        tv_price?.setText(bean.productPrice.toString())
        tv_shangye?.setText(bean.business)
        tv_pihao?.setText(bean.batchnumber)
        tv_chengqu?.setText(bean.orgArea)
        tv_org_level?.setText(bean.orgLevel)
        tv_org_fenlei?.setText(bean.orgType)
        tv_difangshequ?.setText(bean.hospitaltype)
        tv_daibiao?.setText(bean.userName)
        tv_kaifazhe?.setText(bean.devBy)
        tv_org_daibiaoguishu?.setText(bean.userBelong)
        tv_gongsizhuguan?.setText(bean.manager)
        tv_fenxiaozu?.setText(bean.partnerGroup)
        tv_fenxiaojingli?.setText(bean.partner)


        // The background is dimmed before the popup is shown at the bottom-end corner of the
        // window.
        PopwindowUtil.darkenBackground(0.6f, this)
        createPopWindow?.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.END, 0, 0)
    }


    override fun initListener() {
        // Pull-up steps to the previous month and flags the load so freshAdapter scrolls back to
        // the month strip.
        sr.setOnLoadMoreListener {
            //上一页
            if (month > 1) {
                month--
                loadMoreAction = true
                monthAdapter?.setSelectMonth(month)
                getData()
            } else {
                // At January there is nothing earlier, so both indicators are finished to stop the
                // spinner without a request.
                sr?.finishLoadMore()
                sr?.finishRefresh()
            }
        }

        // 刷新
        sr.setOnRefreshListener {
            loadMoreAction = false
            // Pull-down steps forward only up to the current calendar month, whatever year is
            // shown; e.g. with month 9 in September it just finishes the indicators.
            if (month < CreateTimeUtils.getMonth()) {
                month++
                monthAdapter?.setSelectMonth(month)
                getData()
            } else {
                sr?.finishLoadMore()
                sr?.finishRefresh()
            }
        }


        sv.setOnScrollChangeListener(View.OnScrollChangeListener {
            v, i, i2, i3, i4 ->

            LogJ.w("rv_month.y:"+rv_month.y)
            LogJ.w("scrollY:"+i2)

            // i2 is the scroll view's scrollY; once the scroll offset passes the first strip's
            // top, the pinned copy is shown, e.g. strip at y 400 and scrollY 450 shows rv_month2.
            if (rv_month.y<i2){//滚动到月份列表消失
                rv_month2.visibility = View.VISIBLE
            }else{
                rv_month2.visibility = View.GONE
            }

        })

    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)


    /**
     * 读条
     * 数据量太大时统一自己关掉
     */
    private fun hideLoadingOpera(
        datas: List<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean>
    ) {
        // Counts every hit across all buckets to size how long the dialog should stay up while the
        // list binds.
        var commonentNum = 0
        for (e in datas) {
            for (task in e.top_team_hits.hits.hits) {
                commonentNum++
            }
        }

        // Thresholds are checked from largest down: e.g. 800 hits fall through to the >500 branch
        // and close after 3000 ms; 300 or fewer close at once.
        if (commonentNum > 5000) {
            delayedHideLoading(5000)
        } else if (commonentNum > 1000) {
            delayedHideLoading(3000)
        } else if (commonentNum > 500) {
            delayedHideLoading(3000)
        } else if (commonentNum > 300) {
            delayedHideLoading(1000)
        } else {
            hideLoading()
        }


    }


    /**
     * Dismisses any existing dialog first so that at most one is referenced; the new one can be
     * cancelled with back but not by touching outside.
     */
    fun showLoading() {
        mmLoading?.dismiss()
        // With no context available, no dialog is created and mmLoading keeps the dismissed
        // instance.
        if (mContext==null) return
        mmLoading = MMLoading.Builder(mContext)
                .setMessage("正在加载中...")
                .setShowMessage(true)
                .setCancelable(true)
                .setCancelOutside(false)
                .create()
        mmLoading!!.show()
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so several paths may call
     * it for the same request.
     */
    fun hideLoading() {
        mmLoading?.apply {
            if (isShowing) dismiss()
        }
    }

    /**
     * Posts the close after the given delay (1000 ms by default) on a Handler bound to the calling
     * thread's looper.
     */
    fun delayedHideLoading(time:Long = 1000) {
        Handler().postDelayed({
            hideLoading()
        },time)
    }

}
