/*
 * Shows one product's shipment aggregation buckets for one organisation, one month at a time, and
 * lets the user switch months from a horizontal strip or by pulling the list. initData reads the
 * intent extras, builds the month strip and calls getData. getData posts a search query for the
 * selected month; if it returns no buckets, getData_ repeats the query against a second index and
 * palseJson renders that result. Non-empty results go to freshAdapter, and tapping a row opens a
 * detail popup filled by showPopwindow. The mutable month field drives every request, and the
 * MMLoading dialog opened in getData stays up until one of the result paths hides it.
 */
package com.telredex.linker.ui.activity_.sell2

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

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

class OrgDirectionActivity2 :BaseActivity_<EmptyView,EmptyPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_org_direction
    }

    override fun initData() {
        LogJ.d("--------------------------OrgDirectionActivity2")

        tv_title?.text="终端流向"

        // Each extra is optional, and an absent key leaves the field default below. A present
        // value is cast with as, so a value stored under a different type throws
        // ClassCastException here.
        intent.extras?.let {
            it["year"]?.let { value -> year = value as Int }
        }

        intent.extras?.let {
            it["productId"]?.let { value -> productId = value as String }
        }
        intent.extras?.let {
            it["productName"]?.let { value -> productName = value as String }
        }
        intent.extras?.let {
            it["productguige"]?.let { value -> productguige = value as String }
        }
        intent.extras?.let {
            it["productCompany"]?.let { value -> productCompany = value as String }
        }
        intent.extras?.let {
            it["orgName"]?.let { value -> orgName = value as String }
        }
        intent.extras?.let {
            it["orgId"]?.let { value -> orgId = value as String }
        }
        intent.extras?.let {
            it["pList"]?.let { value -> pList = value as ArrayList<String> }
        }
        intent.extras?.let {
            it["aList"]?.let { value -> aList = value as ArrayList<String> }
        }
        intent.extras?.let {
            it["upValue"]?.let { value -> upValue = value as String }
        }
        intent.extras?.let {
            it["tabFlag"]?.let { value -> tabFlag = value as Int }
        }

        // month always starts at the current calendar month from CreateTimeUtils, even when year
        // is a past year; the strip then offers all 12 months but this month stays selected.
        month= CreateTimeUtils.getMonth()

        tv_org_name.text=orgName
        //若当前年份为今年,当前月份为最大月份
        if (year== CreateTimeUtils.getYear()){
            initMonthadapter(month)
        }else{
            initMonthadapter(12)
        }

        getData()
    }

    /**
     * Appends 1..maxmonth to monthList in ascending order, so maxmonth 4 gives [1, 2, 3, 4]. It is
     * called only once, from initData.
     */
    private fun initMonthadapter(maxmonth:Int) {

        for (i in 1..maxmonth) {
            monthList.add(i)
        }

        // A single adapter instance backs both rv_month and rv_month2, so a setSelectMonth call
        // highlights the same month in both strips.
        if (monthAdapter==null){
            monthAdapter= SellDirectionMonthAdapter(this,monthList)
            rv_month.layoutManager= LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            rv_month.adapter=monthAdapter

            rv_month2.layoutManager= LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            rv_month2.adapter=monthAdapter

            monthAdapter!!.setSelectMonth(month)
            // A tap changes month and refetches, but it does not reset loadMoreAction.
            monthAdapter!!.setOnItemClickListener(
                object : SellDirectionMonthAdapter.OnItemClicklistener {
                    override fun onItemClick(imonth: Int) {
                        month=imonth
                        getData()

                    }
                }
            )
        }

    }


    private fun getData() {


        // The hint is hidden at month 1 because the load-more listener cannot step below January.
        if (month==1){
            tv_up_tip.visibility= View.INVISIBLE
        }else{
            tv_up_tip.visibility= View.VISIBLE
        }

        LogUtils.e(this,month.toString()+"")

        // getData_ builds the same query with the same arguments, so the two requests differ only
        // in requestUri.
        val rubbishJson: String = RubbishCreateJson.createRubbish3(tabFlag,
            upValue,year,month,productId,orgId,pList,aList,"productId")

        val map = HashMap<String,String>()
        map["requestUri"] = "/ljq_shipment/_search"
        map["queryJson"] = rubbishJson
        LogUtils.eMap(map)

        // showLoading dismisses any dialog still open before showing a new one.
        showLoading()

        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult",map,true,
            object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun failure(e: String?) {

                    // Both refresh and load-more states are finished because either gesture can
                    // lead to this request.
                    sr?.finishLoadMore()

                    sr?.finishRefresh()

                    hideLoading()

                }


                override fun success(result: String) {

                    sr?.finishLoadMore()

                    sr?.finishRefresh()

                    //处理转义字符
                    var json = result.replace("\\", "").replace("\"{\"", "{\"")
                    // The body is unwrapped: all backslashes are removed, a quoted "{ is unquoted,
                    // the last two characters are cut and a brace is added. For example,
                    // {"meta":m,"data":"{\"a\":1}"} becomes {"meta":m,"data":{"a":1}}. This works
                    // only when the quoted object ends the body.
                    json = json.substring(0, json.length - 2)
                    json += "}"
                    LogUtils.e(json)
                    try {
                        val mEntity = Gson().fromJson(json, Org_Product_detail::class.java)
                        // When meta reports no success, only the dialog is hidden, and the list
                        // and empty view keep their previous state.
                        if (mEntity.meta.isSuccess()) {

                            tv_num.text = "包含产品:" + mEntity.data.aggregations.classification_count.value

                            // The cast throws if Gson built another List type; the catch below
                            // then hides the dialog.
                            val hits = mEntity.data.aggregations.date_group.buckets as ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean>

                            // With no buckets the dialog stays open and getData_ retries against
                            // the day index, where palseJson or its catch hides it.
                            if (hits.size > 0) {

                                hideLoadingOpera(hits)

                                ll_empty.visibility = View.GONE
                                rv.visibility = View.VISIBLE

                                freshAdapter(hits)

                            } else {

                                getData_()

                            }
                        } else {

                            hideLoading()

                        }

                    } catch (e: Exception) {

                        hideLoading()

                        LogUtils.e(this, e.toString())
                    }

                }
            })


    }

    /**
     * This is the fallback for an empty month. It calls no showLoading and leaves sr alone,
     * because getData already showed the dialog and finished the refresh state.
     */
    private fun getData_() {

        val rubbishJson: String = RubbishCreateJson.createRubbish3(tabFlag,
            upValue,year,month,productId,orgId,pList,aList,"productId")

        val map = HashMap<String,String>()
        map["requestUri"] = "/ljq_shipment_day/_search"
        map["queryJson"] = rubbishJson
        LogUtils.eMap(map)

        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult",map,true,
            object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun failure(e: String?) {

                    hideLoading()

                }


                override fun success(result: String) {

                    // hideWaitingDialog is inherited and separate from mmLoading, which palseJson
                    // or the catch below closes.
                    hideWaitingDialog()

                    try {
                    //处理转义字符
                    var json = result.replace("\\", "").replace("\"{\"", "{\"")
                    json = json.substring(0, json.length - 2)
                    json += "}"
                    LogUtils.e(json)

                    // A malformed body is caught here and only hides the loading dialog.
                    palseJson(json)
                    } catch (e: Exception) {

                        hideLoading()

                        LogUtils.e(this, e.toString())
                    }


                }
            })

    }

    /**
     * It follows the same steps as getData's success path, except that an empty result shows
     * ll_empty. Exceptions thrown here reach the catch in getData_.
     */
    private fun palseJson(result: String) {
        val mEntity = Gson().fromJson(result, Org_Product_detail::class.java)
        if(mEntity.meta.isSuccess()){

            tv_num.text="包含产品:"+mEntity.data.aggregations.classification_count.value

            val hits =mEntity.data.aggregations.date_group.buckets as ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean>

            if (hits.size>0){
                hideLoadingOpera(hits)

                ll_empty.visibility= View.GONE
                rv.visibility= View.VISIBLE

                freshAdapter(hits)

            }else{

                hideLoading()

                ll_empty.visibility= View.VISIBLE
                rv.visibility= View.GONE

            }

        }else{

            hideLoading()

        }
    }

    /**
     * The first non-empty result creates the adapter, its layout manager and its row-click
     * listener. Later results go through add on that same adapter.
     */
    private fun freshAdapter(buckets:ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean>) {

        if (adapter==null){

            rv.layoutManager=LinearLayoutManager(this)

            adapter=OrgDirectionListAdapter(this,buckets)
            rv.adapter=adapter
            adapter!!.setOnItemClickListener(object : OrgDirectionListAdapter.OnItemClicklistener {
                override fun onItemClick(task: Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
                    showPopwindow(task)
                }
            })
        }
        else{
            adapter!!.add(buckets)
        }

        // After a load-more, a waiting dialog shows for 500 ms, then the scroll view jumps so the
        // month strip's top is at the top. The flag stays set until a refresh clears it, so month
        // taps after a load-more also scroll.
        if (loadMoreAction){
            showWaitingDialog("")
            Handler().postDelayed({
                hideWaitingDialog()
                sv.scrollTo(0,rv_month.y.toInt())
            },500)
        }

    }

    /**
     * The popup and its text views are created on the first tap only. Later taps reuse them and
     * only refill the text from the tapped hit.
     */
    private fun showPopwindow(task: Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
        if (createPopWindow==null){
            createPopWindowView =
                PopwindowUtil.createPopWindowView(R.layout.pop_product_org_direction_detail, this)

            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)

            val iv_close =
                createPopWindowView!!.findViewById<ImageView>(R.id.iv_close)

            iv_close.onClick {
                createPopWindow!!.dismiss()
            }
            tv_top=createPopWindowView!!.findViewById(R.id.tv_top)
            tv_price=createPopWindowView!!.findViewById(R.id.tv_price)
            tv_shangye=createPopWindowView!!.findViewById(R.id.tv_shangye)
            tv_pihao=createPopWindowView!!.findViewById(R.id.tv_pihao)
            tv_chengqu=createPopWindowView!!.findViewById(R.id.tv_chengqu)
            tv_org_level=createPopWindowView!!.findViewById(R.id.tv_org_level)
            tv_org_fenlei=createPopWindowView!!.findViewById(R.id.tv_org_fenlei)

            tv_difangshequ=createPopWindowView!!.findViewById(R.id.tv_difangshequ)
            tv_daibiao=createPopWindowView!!.findViewById(R.id.tv_daibiao)
            tv_kaifazhe=createPopWindowView!!.findViewById(R.id.tv_kaifazhe)
            tv_org_daibiaoguishu=createPopWindowView!!.findViewById(R.id.tv_org_daibiaoguishu)
            tv_gongsizhuguan=createPopWindowView!!.findViewById(R.id.tv_gongsizhuguan)
            tv_fenxiaozu=createPopWindowView!!.findViewById(R.id.tv_fenxiaozu)
            tv_fenxiaojingli=createPopWindowView!!.findViewById(R.id.tv_fenxiaojingli)

        }

        // All values come from the hit's _source. productPrice is converted with toString, and the
        // other fields are assigned as they are.
        val bean =task._source

        tv_top?.text=bean.productName
        tv_price?.text=bean.productPrice.toString()
        tv_shangye?.text=bean.business
        tv_pihao?.text=bean.batchnumber
        tv_chengqu?.text=bean.orgArea
        tv_org_level?.text=bean.orgLevel
        tv_org_fenlei?.text=bean.orgType


        tv_difangshequ?.text=bean.hospitaltype
        tv_daibiao?.text=bean.userName
        tv_kaifazhe?.text=bean.devBy
        tv_org_daibiaoguishu?.text=bean.userBelong
        tv_gongsizhuguan?.text=bean.manager
        tv_fenxiaozu?.text=bean.partnerGroup
        tv_fenxiaojingli?.text=bean.partner

        // The background is dimmed to 0.6 alpha before the popup shows at the bottom-end corner of
        // the window.
        PopwindowUtil.darkenBackground(0.6f,this)

        //平移布局展示
        createPopWindow?.showAtLocation(
            window.decorView,
            Gravity.END or Gravity.BOTTOM, 0, 0
        )
    }


    override fun createPresenter() = EmptyPresenter(this)

    /**
     * Pulling up loads the previous month and pulling down loads the next one. Both change month,
     * sync the strip and call getData, so each gesture shows one month's data.
     */
    override fun initListener() {

        //加载更多
        sr.setOnLoadMoreListener {

            // Load-more steps back one month while month is above 1. At month 1 it finishes both
            // states so the spinner does not hang.
            if (month>1) {
                loadMoreAction = true

                month--
                monthAdapter?.setSelectMonth(month)
                getData()

            }else{
                sr.finishLoadMore()

                sr.finishRefresh()
            }

        }

        //刷新
        sr.setOnRefreshListener {
            // Refresh clears loadMoreAction, so results reached by refreshing do not trigger the
            // scroll in freshAdapter.
            loadMoreAction = false

            // The forward step stops at the current calendar month from CreateTimeUtils, whatever
            // year is shown.
            if (month < CreateTimeUtils.getMonth()) {
                month++
                monthAdapter?.setSelectMonth(month)
                getData()

            } else {
                sr.finishLoadMore()

                sr.finishRefresh()
            }

        }

        //月份悬浮
        sv.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            LogJ.w("rv_month.y:"+rv_month.y)
            LogJ.w("scrollY:"+scrollY)

            // rv_month.y is the strip's offset inside the scroll content. Once scrollY passes it,
            // the original strip has scrolled out of view and the second strip is shown in its
            // place.
            if (rv_month.y<scrollY){
                    rv_month2.visibility=View.VISIBLE
            }else{
                rv_month2.visibility=View.GONE
            }

        })

    }


    /**
     * This stays null until the first non-empty result reaches freshAdapter.
     */
    var adapter: OrgDirectionListAdapter?=null

    var monthAdapter:SellDirectionMonthAdapter?=null


    /**
     * Lazy views are looked up on first access, which happens from initData onward.
     */
    private val tv_org_name: TextView by lazy { findViewById<TextView>(R.id.tv_org_name) }
    private val tv_num: TextView by lazy { findViewById<TextView>(R.id.tv_num) }


    private val rv_month: androidx.recyclerview.widget.RecyclerView by lazy { findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_month) }

    private val rv: androidx.recyclerview.widget.RecyclerView by lazy { findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv) }

    private val ll_empty: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.ll_empty) }

    private val sr: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }

    var productId=""
    var orgName=""
    var productName=""
    var productguige=""
    var productCompany=""
    var orgId=""
    /**
     * year keeps this default only when no "year" extra is passed. month is always overwritten in
     * initData.
     */
    var year=2021
    var month=9
    var aList=ArrayList<String>()
    var pList=ArrayList<String>()
    var upValue=""
    var tabFlag=0

    /**
     * This is set by load-more and cleared by refresh, and freshAdapter reads it to decide whether
     * to scroll.
     */
    private var loadMoreAction=false

    /**
     * This holds the one tracked loading dialog. showLoading replaces it, and hideLoading
     * dismisses it only while it is showing.
     */
    private var mmLoading: MMLoading? = null

    var monthList = ArrayList<Int>()



    /**
     * These are null until the first showPopwindow call builds the popup, which is why the text
     * views are set with ?. calls.
     */
    var createPopWindowView: View? = null
    var createPopWindow :PopupWindow?=null

    var tv_top: TextView?=null
    var tv_price: TextView?=null
    var tv_shangye: TextView?=null
    var tv_pihao: TextView?=null
    var tv_chengqu: TextView?=null
    var tv_org_level: TextView?=null
    var tv_org_fenlei: TextView?=null

    var tv_difangshequ: TextView?=null
    var tv_daibiao: TextView?=null
    var tv_kaifazhe: TextView?=null
    var tv_org_daibiaoguishu: TextView?=null
    var tv_gongsizhuguan: TextView?=null
    var tv_fenxiaozu: TextView?=null
    var tv_fenxiaojingli: TextView?=null

    private val sv: androidx.core.widget.NestedScrollView by lazy { findViewById<androidx.core.widget.NestedScrollView>(R.id.sv) }
    private val tv_up_tip: TextView by lazy { findViewById<TextView>(R.id.tv_up_tip) }

    private val rv_month2: androidx.recyclerview.widget.RecyclerView by lazy { findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_month2) }

    /**
     * Counts every hit across all buckets and delays hiding the dialog by that total. For example,
     * three buckets of 200 hits give 600, which is above 500, so the dialog hides after 3000 ms. A
     * total of 300 or fewer hides it at once.
     */
    private fun hideLoadingOpera(hits: ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean>) {
        var count=0
        hits.forEach {
            it.top_team_hits.hits.hits.forEach {
                count++
            }
        }
        if (count>5000){
            delayedHideLoading(5000)
        }else if (count>1000){
            delayedHideLoading(3000)
        }else if (count>500){
            delayedHideLoading(3000)
        }else if (count>300){
            delayedHideLoading(1000)
        }else{
            hideLoading()
        }
    }


    /**
     * Any existing dialog is dismissed first so that only one is tracked. The method returns
     * without showing anything when the inherited mContext is null.
     */
    fun showLoading() {
        if (mmLoading != null) {
            mmLoading!!.dismiss()
        }
        mContext?: return
        val mb = MMLoading.Builder(mContext)
            .setMessage("正在加载中...")
            .setShowMessage(true)
            .setCancelable(true)
            .setCancelOutside(false)
        mmLoading = mb.create()
        mmLoading!!.show()
    }


    fun hideLoading() {
        if (mmLoading != null && mmLoading!!.isShowing) {
            mmLoading!!.dismiss()
        }
    }

    /**
     * The hide is posted through a Handler on the calling thread's looper, and nothing here
     * cancels a pending hide.
     */
    fun delayedHideLoading( timemillis:Long=1000) {
        //延迟 timemillis 毫秒后自动隐藏
        Handler().postDelayed({
            //自动隐藏dialog
            hideLoading()
        }, timemillis)
    }
}
