/*
 * Shows one organization's terminal flow records month by month, using data fetched from a search
 * backend and grouped into buckets. initData reads year, productId, orgName, orgId and userList
 * from the intent extras, builds the month selector and calls getData. Month clicks,
 * pull-to-refresh and load-more all change the shared month field and call getData again. getData
 * queries the monthly index; when that returns no buckets, getData_ repeats the query against the
 * daily index and palseJson parses the reply. Parsed buckets go to freshAdapter, and tapping a
 * record opens a reused popup with its details.
 */
package com.telredex.linker.ui.activity_.sell

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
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
import com.telredex.linker.ui.activity_.sell.adapter.OrgDirectionListAdapter
import com.telredex.linker.ui.activity_.sell.adapter.SellDirectionMonthAdapter
import com.telredex.linker.ui.activity_.sell.gson.Org_Product_detail
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.onClick

class OrgDirectionActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    override fun getLayoutId(): Int = R.layout.activity_org_direction
    /**
     * The popup and its view are built on the first showPopwindow call and reused after that. The
     * nullable text views below are looked up once, in that same block.
     */
    var createPopWindowView: View? = null
    var createPopWindow: PopupWindow? = null
    var tv_top  : TextView? = null
    var tv_price  : TextView? = null
    var tv_shangye  : TextView? = null
    var tv_pihao  : TextView? = null
    var tv_chengqu  : TextView? = null

    var tv_org_level  : TextView? = null
    var tv_org_fenlei  : TextView? = null
    var tv_difangshequ  : TextView? = null
    var tv_daibiao  : TextView? = null
    var tv_kaifazhe  : TextView? = null

    var tv_org_daibiaoguishu  : TextView? = null
    var tv_gongsizhuguan  : TextView? = null
    var tv_fenxiaozu  : TextView? = null
    var tv_fenxiaojingli  : TextView? = null
    /**
     * Lazy lookups resolve each view on first access, which comes after the layout from
     * getLayoutId is in place.
     */
    private val tv_org_name: TextView by lazy { findViewById(R.id.tv_org_name) }
    private val tv_num: TextView by lazy { findViewById(R.id.tv_num) }
    private val rv_month: RecyclerView by lazy { findViewById(R.id.rv_month) }
    private val rv: RecyclerView by lazy { findViewById(R.id.rv) }
    private val ll_empty: RelativeLayout by lazy { findViewById(R.id.ll_empty) }
    private val sr: SmartRefreshLayout by lazy { findViewById(R.id.sr) }
    private val sv: NestedScrollView by lazy { findViewById(R.id.sv) }
    private val tv_up_tip: TextView by lazy { findViewById(R.id.tv_up_tip) }
    private val rv_month2: RecyclerView by lazy { findViewById(R.id.rv_month2) }
    /**
     * These are only defaults. initData overwrites month with the current month and may overwrite
     * year from the extras. Every fetch reads month, so it is the state shared by all the
     * listeners.
     */
    var month= 9
    var year= 2021
    var productId = ""
    var orgName = ""
    var orgId = ""
    /**
     * Filled from the "userList" extra and passed into every query built by createRubbish2.
     */
    var useList = ArrayList<String>()
    var adapter: OrgDirectionListAdapter? = null
    var monthAdapter: SellDirectionMonthAdapter? = null
    /**
     * Load-more sets this to true and refresh sets it to false. While it is true, freshAdapter
     * scrolls back to the month bar after appending.
     */
    private var loadMoreAction = false
    override fun initData() {
        LogJ.d("------------------------OrgDirectionActivity")
        tv_title?.text = "终端流向"
        tv_num.text = "包含产品: 0"
        // Each extra is cast directly, so an extra stored with a different type throws
        // ClassCastException here.
        intent.extras?.get("year")?.let {
            year = it as Int
        }
        intent.extras?.get("productId")?.let {
            productId = it as String
        }
        intent.extras?.get("orgName")?.let {
            orgName = it as String
        }
        intent.extras?.get("orgId")?.let {
            orgId = it as String
        }
        intent.extras?.get("userList")?.let {
            useList = it as ArrayList<String>
        }

        // The month is reset to the current month even when year names another year, so that month
        // starts selected while the bar offers all twelve.
        month = CreateTimeUtils.getMonth()
        tv_org_name.text = orgName
        var thisYear = CreateTimeUtils.getYear()
        // For the current year the bar stops at the present month, for example months 1..5 in May.
        // Any other year gets 1..12.
        if (year == thisYear){
            initMonthadapter(month)
        }else{
            initMonthadapter(12)
        }

        getData()
    }
    var monthList = ArrayList<Int>()
    /**
     * Appends 1..maxmonth to monthList without clearing it. It is called only from initData.
     */
    private fun initMonthadapter(maxmonth : Int) {
        for (m in 1..maxmonth){
            monthList.add(m)
        }
        if (monthAdapter == null){
            // One adapter serves both the inline bar and the pinned copy, so a selection shows
            // identically in both.
            monthAdapter = SellDirectionMonthAdapter(this,monthList)
            rv_month.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
            rv_month.adapter = monthAdapter
            rv_month2.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
            rv_month2.adapter = monthAdapter
            monthAdapter!!.setSelectMonth(month)
            monthAdapter!!.setOnItemClickListener(object : SellDirectionMonthAdapter.OnItemClicklistener {
                override fun onItemClick(imonth: Int) {
                    month = imonth
                    // A clicked month is fetched right away. freshAdapter appends its buckets to
                    // the list already shown instead of replacing it.
                    getData()
                }

            })
        }
    }

    private fun getData(){
        showLoading()
        // The tip is hidden in January because load-more cannot step back any further.
        if(month == 1){
            tv_up_tip?.visibility = View.INVISIBLE
        }else{
            tv_up_tip?.visibility = View.VISIBLE

        }
        LogUtils.e(this,month.toString())

        val queryJson = RubbishCreateJson.createRubbish2(year,month,productId,orgId,useList,"productId")
        val postUtils = HashMap<String, String> ()
        postUtils .put("requestUri", "/ljq_shipment/_search")
        postUtils .put("queryJson", queryJson)
        LogUtils.eMap(postUtils)
        // requestUri picks the index path, here the monthly one, and queryJson carries the built
        // query. The true argument is passed through to doPost unchanged.
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", postUtils, true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun failure(e: String?) {
                        sr.finishLoadMore()
                        sr.finishRefresh()
                        hideLoading()
                    }
                    override fun success(json: String?) {
                        sr.finishLoadMore()
                        sr.finishRefresh()
                        // Removes every backslash and turns each quote-brace-quote into
                        // brace-quote, so an embedded JSON string becomes an object. The next line
                        // then replaces the final two characters with a single closing brace.
                        var value = json!!.replace("\\","").replace("\"{\"","{\"")
                        value = value.substring(0,value.length-2)+"}"
                        LogUtils.e(value)
                        try {
                            val gson = Gson()
                            val product_detail = gson.fromJson(value, Org_Product_detail::class.java)
                            // The product count label changes only for a nonzero count, so a zero
                            // result keeps the earlier text.
                            if (product_detail.meta.isSuccess) {
                                val classification_count =
                                    product_detail.getData().getAggregations().getClassification_count()
                                        .getValue()
                                if (product_detail.getData().getAggregations()
                                        .getClassification_count().getValue() != 0
                                ) {
                                    tv_num.text = "包含产品:"+product_detail.getData().getAggregations()
                                        .getClassification_count().getValue()
                                }

                                val buckets: MutableList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean> =
                                    product_detail.getData().getAggregations().getDate_group()
                                        .getBuckets()
                                // The casts to ArrayList assume that Gson built the bucket list as
                                // an ArrayList.
                                if (buckets.size > 0) {
                                    hideLoadingOpera(buckets as ArrayList)
                                    ll_empty.visibility = View.GONE
                                    rv.visibility = View.VISIBLE
                                    freshAdapter(buckets as ArrayList)
                                } else {
                                    // nothing in the monthly index, fall back to the daily one
                                    getData_()
                                }
                            } else {
                                hideLoading()
                            }
                        } catch (e: Exception) {
                            LogUtils.e(this, e.toString())
                        }
                    }
                })
    }

    /**
     * Runs only when the monthly index gave no buckets. The loading dialog shown by getData stays
     * up through this second request.
     */
    private fun getData_() {
        val queryJson = RubbishCreateJson.createRubbish2(year,month,productId,orgId,useList,"productId")
        val postUtils = HashMap<String, String> ()
        postUtils .put("requestUri", "/ljq_shipment_day/_search")
        postUtils .put("queryJson", queryJson)
        LogUtils.eMap(postUtils)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", postUtils, true,
            object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun failure(e: String?) {
                    hideLoading()
                }
                override fun success(json: String?) {
                    var value = json!!.replace("\\","").replace("\"{\"","{\"")
                    value = value.substring(0,value.length-2)+"}"
                    LogUtils.e(value)
                    palseJson(value)
                }
            })

    }

    /**
     * Unlike the monthly path, an empty result here shows the empty view and hides the list. Parse
     * errors are logged and the dialog is hidden.
     */
    private fun palseJson(value : String) {
        try {
        val gson = Gson()
        val product_detail = gson.fromJson(value, Org_Product_detail::class.java)
        if (product_detail.meta.isSuccess) {
            val classification_count =
                product_detail.getData().getAggregations().getClassification_count()
                    .getValue()
            if (product_detail.getData().getAggregations()
                    .getClassification_count().getValue() != 0
            ) {
                tv_num.text = "包含产品:"+product_detail.getData().getAggregations()
                    .getClassification_count().getValue()
            }

            val buckets: MutableList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean> =
                product_detail.getData().getAggregations().getDate_group()
                    .getBuckets()
            if (buckets.size > 0) {
                hideLoadingOpera(buckets as ArrayList)
                ll_empty.visibility = View.GONE
                rv.visibility = View.VISIBLE
                freshAdapter(buckets as ArrayList)
            } else {
                hideLoading()
                ll_empty.visibility = View.VISIBLE
                rv.visibility = View.GONE
            }
        } else {
            hideLoading()
        }
        } catch (e: Exception) {
            LogUtils.e(this, e.toString())
            hideLoading()
        }
    }


    /**
     * The first non-empty batch creates the adapter and its click listener. Later batches go
     * through add, so records build up across month changes.
     */
    private fun freshAdapter(buckets: ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean>) {
        if (adapter == null){
            rv.layoutManager = LinearLayoutManager(this)
            adapter = OrgDirectionListAdapter(this,buckets)
            rv.adapter = adapter
            adapter!!.setOnItemClickListener(object : OrgDirectionListAdapter.OnItemClicklistener{
                override fun onItemClick(task: Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
                    showPopwindow(task)
                }

            })
        }else{
            adapter!!.add(buckets)
        }
        // After a load-more, a waiting dialog covers a 500 ms pause before scrolling. The pause
        // gives the appended rows time to lay out before rv_month.y is read as the scroll target.
        if (loadMoreAction){
            showWaitingDialog("")
            Handler().postDelayed(Runnable {
                hideWaitingDialog()
                val y = rv_month.y
                sv.scrollTo(0, y.toInt())
            } , 500)
        }

    }

    /**
     * The popup views are bound once on first use. Each call then refills all thirteen text fields
     * from the tapped hit's source.
     */
    private fun showPopwindow(task: Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
        if (createPopWindow == null){
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_direction_detail,this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!,this)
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
        val bean = task.get_source()
        tv_top?.text = bean.productName
        tv_price?.text = bean.productPrice.toString()
        tv_shangye?.text = bean.business
        tv_pihao?.text = bean.batchnumber
        tv_chengqu?.text = bean.orgArea

        tv_org_level?.text = bean.orgLevel
        tv_org_fenlei?.text = bean.orgType
        tv_difangshequ?.text = bean.hospitaltype
        tv_daibiao?.text = bean.userName
        tv_kaifazhe?.text = bean.devBy

        tv_org_daibiaoguishu?.text = bean.userBelong
        tv_gongsizhuguan?.text = bean.manager
        tv_fenxiaozu?.text = bean.partnerGroup
        tv_fenxiaojingli?.text = bean.partner




        // The background is dimmed to 0.6 before the popup is anchored at the bottom end of the
        // window's decor view.
        PopwindowUtil.darkenBackground(0.6f,this)
        createPopWindow?.showAtLocation(
            window.decorView,
            Gravity.END or Gravity.BOTTOM,
            0,
            0
        )
    }

    override fun initListener() {
        // Load-more steps month back by one and fetches it. At January it only stops both
        // indicators.
        sr.setOnLoadMoreListener {
            if (month>1){
                month--
                loadMoreAction = true
                monthAdapter?.setSelectMonth(month)
                getData()
            }else{
                sr.finishLoadMore()
                sr.finishRefresh()
            }

        }
        // Refresh steps month forward, but only while it is below CreateTimeUtils.getMonth(). This
        // check ignores which year is selected.
        sr.setOnRefreshListener {
            loadMoreAction = false
            if (month<CreateTimeUtils.getMonth()){
                month++
                monthAdapter?.setSelectMonth(month)
                getData()
            }else{
                sr.finishLoadMore()
                sr.finishRefresh()
            }
        }

        // show the pinned month bar once the inline one has scrolled out of view
        sv.setOnScrollChangeListener { view, i, scrollY, i2, i3 ->
            LogJ.w("rv_month.y:"+rv_month.y)
            LogJ.w("scrollY:"+scrollY)
            // rv_month.y is the inline bar's top offset inside the scroll content. Once scrollY
            // passes it, the bar has left the viewport and the pinned copy takes its place.
            if (rv_month.y < scrollY){
                rv_month2.visibility = View.VISIBLE
            }else{
                rv_month2.visibility = View.GONE
            }
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }


    /**
     * Counts the hits across all buckets and picks how long the loading dialog stays up. For
     * example, 700 or 2000 hits wait 3000 ms, 400 hits wait 1000 ms, and 300 or fewer hide it at
     * once.
     */
    private fun hideLoadingOpera(buckets: ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean>) {
        var count = 0
        for (bean in buckets){
            for (task in bean.top_team_hits.hits.hits){
                count ++
            }
        }
        // keep the loading dialog up longer while large lists are being laid out
        if (count > 5000){
            delayedHideLoading(5000)
        }else if (count > 1000){
            delayedHideLoading(3000)
        }else if (count in 501..1000){
            delayedHideLoading(3000)
        }else if (count in 301..500){
            delayedHideLoading(1000)
        }else{
                hideLoading()
        }
    }

    /**
     * Holds at most one dialog; showLoading replaces any earlier one.
     */
    private var mmLoading: MMLoading? = null

    /**
     * Dismisses any previous dialog before building a new one. When mContext is null, it returns
     * after that dismissal without showing anything.
     */
    fun showLoading() {
        if (mmLoading != null) {
            mmLoading!!.dismiss()
        }

        if (mContext == null) {
            return
        }
        val builder = MMLoading.Builder(mContext)
            .setMessage("正在加载中...")
            .setShowMessage(true)
            .setCancelable(true)
            .setCancelOutside(false)
        mmLoading = builder.create()
        mmLoading!!.show()
    }


    /**
     * Does nothing if no dialog was ever created or the current one is already dismissed.
     */
    fun hideLoading() {
        if (mmLoading != null) {
            if (mmLoading!!.isShowing) {
                mmLoading!!.dismiss()
            }
        }
    }

    /**
     * Handler() with no arguments posts to the calling thread's looper. With the default,
     * hideLoading runs after 1000 ms.
     */
    fun delayedHideLoading(timeWindow: Long = 1000) {
        Handler().postDelayed(Runnable {
            hideLoading()
        } , timeWindow)
    }
}
