/*
 * Shows where one product was shipped in a chosen year, one month at a time, with a horizontal
 * month picker, a list of shipment groups and a detail popup for a single shipment. initData reads
 * the intent extras, builds the month strip and starts getData. getData posts a search against the
 * monthly shipment index and, if that returns no buckets, getData_ repeats the same query against
 * the daily index. Parsed buckets go to freshAdapter, and tapping a hit opens showPopwindow. The
 * swipe gestures in initListener change the shared month field and run getData again, and the
 * loading dialog is hidden later for larger results.
 */
package com.telredex.linker.ui.activity_.sell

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
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.dialog.MMLoading
import com.telredex.linker.ui.activity_.org.utils.OrgData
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

import org.jetbrains.anko.onClick

/**
 * 产品流向
 */
class ProductDirectionActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Each view is looked up lazily on first access, so none of them may be touched before the
     * layout from getLayoutId is set.
     */
    private val tv_product_name: TextView by lazy { findViewById<TextView>(R.id.tv_product_name) }
    private val tv_guige: TextView by lazy { findViewById<TextView>(R.id.tv_guige) }
    private val tv_company: TextView by lazy { findViewById<TextView>(R.id.tv_company) }
    private val tv_factory: TextView by lazy { findViewById<TextView>(R.id.tv_factory) }
    private val rv_month: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_month) }
    /**
     * A second strip bound to the same month adapter, shown only while the page is scrolled past
     * rv_month.
     */
    private val rv_month2: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_month2) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { findViewById<RelativeLayout>(R.id.ll_empty) }
    private val ll_zuzhi by lazy { findViewById<LinearLayout>(R.id.ll_zuzhi) }
    private val sr by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val sv by lazy { findViewById<NestedScrollView>(R.id.sv) }
    private val tv_up_tip by lazy { findViewById<TextView>(R.id.tv_up_tip) }
    /**
     * Both adapters stay null until first needed and are then reused for every later month load.
     */
    var adapter: ProductDirectionListAdapter? = null
    var monthAdapter: SellDirectionMonthAdapter? = null
    var productId = ""
    var productName = ""
    var productguige = ""
    var productCompany = ""
    var zhuzhi = ""
    var orgId = ""
    /**
     * The defaults are replaced by the "year" extra when present, and month is always overwritten
     * in initData.
     */
    var year = 2021
    var month = 9
    /**
     * Names passed into every query; in team mode getData also appends the OrgData selection to
     * this list.
     */
    var useList: ArrayList<String> = ArrayList()

    var userName = ""
    var officeName = ""
    var companyName = ""

    override fun getLayoutId(): Int
        = R.layout.activity_product_direction

    /**
     * Each extra that is present must have the cast type, or the unchecked cast throws.
     */
    override fun initData() {
        LogJ.d("------------------------ProductDirectionActivity")
        tv_title?.text = "产品流向"
        intent.extras?.get("year")?.let {
            year = it as Int
        }

        intent.extras?.get("productId")?.let {
            productId = it as String
        }
        intent.extras?.get("productName")?.let {
            productName = it as String
        }
        intent.extras?.get("productguige")?.let {
            productguige = it as String
        }
        intent.extras?.get("productCompany")?.let {
            productCompany = it as String
        }
        intent.extras?.get("orgId")?.let {
            orgId = it as String
        }
        intent.extras?.get("userList")?.let {
            useList = it as ArrayList<String>
        }
        intent.extras?.get("userName")?.let {
            userName = it as String
        }
        intent.extras?.get("officeName")?.let {
            officeName = it as String
        }
        intent.extras?.get("companyName")?.let {
            companyName = it as String
        }
        // Builds the organisation label from the first non-empty source, e.g. userName "A" with
        // officeName "B" gives "A(B)", and only companyName "C" gives "C"; when all are empty the
        // row is hidden and the label is "".
        zhuzhi = if (userName.length > 0) {
            if (officeName.length > 0) {
                userName + "(" + officeName + ")"
            } else {
                userName
            }
        } else {
            if (officeName.length > 0) {
                officeName
            } else {
                if (companyName.length > 0) {
                    companyName
                } else {
                    ll_zuzhi.visibility = View.GONE
                    ""
                }
            }
        }
        tv_company.text = zhuzhi

        // The selected month starts at the current calendar month before the month list is built.
        month = CreateTimeUtils.getMonth()
        tv_product_name.text = productName
        tv_factory.text = productCompany
        tv_guige.text = productguige
        // For the current year the picker offers months up to today's month, e.g. 1..9 in
        // September; for any other year it offers all 12.
        if (year == CreateTimeUtils.getYear()) {
            initMonthadapter(month)
        } else {
            initMonthadapter(12)
        }
        getData()
    }

    var monthList = ArrayList<Int>()
    /**
     * Appends 1..maxmonth to monthList, then creates the adapter only once and attaches it to both
     * strips so a selection shows in both; tapping a month stores it in month and reloads.
     */
    private fun initMonthadapter(maxmonth: Int) {
        for (x in 1..maxmonth) {
            monthList.add(x)
        }
        if (monthAdapter == null) {
            monthAdapter = SellDirectionMonthAdapter(this, monthList!!)
            rv_month.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv_month.adapter = monthAdapter
            rv_month2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv_month2.adapter = monthAdapter

            monthAdapter?.setSelectMonth(month)
            monthAdapter?.setOnItemClickListener(object : SellDirectionMonthAdapter.OnItemClicklistener {
                override fun onItemClick(imonth: Int) {
                    month = imonth
                    getData()
                }
            })
        }
    }

    /**
     * True only after a load-more swipe; freshAdapter then scrolls back to the month strip, and a
     * refresh swipe resets it.
     */
    private var loadMoreAction = false
    /**
     * Shows the loading dialog, posts the monthly-index search for year/month, and on an empty
     * result hands over to getData_ without closing the dialog.
     */
    private fun getData() {
        showLoading()
        // January has no earlier month to pull up to, so the tip is hidden while its space is
        // kept.
        if (month == 1) {
            tv_up_tip.visibility = View.INVISIBLE
        } else {
            tv_up_tip.visibility = View.VISIBLE
        }
        LogUtils.e(this, month.toString())
        // In team mode the selected user names are appended to useList before the query JSON is
        // built.
        if (AppConst.ISTEAM) {
            useList.addAll(OrgData.selectedUserNameList)
        }
        val json = RubbishCreateJson.createRubbish2(year, month, productId, orgId, useList, "orgId")
        val okHttpParams: MutableMap<String, String> = HashMap()
        // The server forwards queryJson to this search path; getData_ differs only in this path.
        okHttpParams["requestUri"] = "/ljq_shipment/_search"
        okHttpParams["queryJson"] = json
        LogUtils.eMap(okHttpParams)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", okHttpParams, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            // Both swipe animations are finished on failure as well, so the refresh layout never
            // stays stuck.
            override fun failure(e: String) {
                sr.finishLoadMore()
                sr.finishRefresh()
                hideLoading()
            }

            override fun success(json: String) {
                sr.finishLoadMore()
                sr.finishRefresh()
                // Turns a JSON object sent as a quoted string into a nested object, e.g.
                // {"data":"{\"a\":1}"} becomes {"data":{"a":1}"} after the replaces, then dropping
                // the last two characters and appending } gives {"data":{"a":1}}.
                var result = json.replace("\\", "").replace("\"{\"", "{\"")
                result = result.substring(0, result.length - 2) + "}"
                LogUtils.e(result)
                try {
                    val gson = Gson().fromJson(result, ProductDirectionGson::class.java)
                    // On an unsuccessful meta the dialog is closed and the list keeps what it
                    // showed before.
                    if (gson.meta.isSuccess) {
                        val buckets = gson.data.aggregations.date_group.buckets
                        // With buckets, the dialog is closed after a delay sized by the hit count,
                        // the list replaces the empty view, and the buckets are handed to
                        // freshAdapter.
                        if (buckets != null && buckets.size > 0) {
                            hideLoadingOpera(buckets)
                            ll_empty.visibility = View.GONE
                            rv.visibility = View.VISIBLE
                            freshAdapter(buckets)


                        } else {
                            // An empty monthly result is retried on the daily index, and the
                            // dialog stays up until that call ends.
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
     * Sends the same query to the daily index; the swipe animations were already finished by
     * getData, so only the dialog is handled here.
     */
    private fun getData_() {
        val json = RubbishCreateJson.createRubbish2(year, month, productId, orgId, useList, "orgId")
        val okHttpParams: MutableMap<String, String> = HashMap()
        okHttpParams["requestUri"] = "/ljq_shipment_day/_search"
        okHttpParams["queryJson"] = json
        LogUtils.eMap(okHttpParams)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", okHttpParams, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String) {
                hideLoading()
            }

            override fun success(json: String) {
                var result = json.replace("\\", "").replace("\"{\"", "{\"")
                result = result.substring(0, result.length - 2) + "}"
                LogUtils.e(result)
                // The response is normalised exactly as in getData before it is parsed.
                palseJson(result)
            }
        })
    }

    /**
     * Parses a normalised response like getData's success branch, except that an empty result here
     * shows ll_empty and hides the list.
     */
    private fun palseJson(result: String) {
        try {
        val gson = Gson().fromJson(result, ProductDirectionGson::class.java)
        if (gson.meta.isSuccess) {
            val buckets = gson.data.aggregations.date_group.buckets
            if (buckets != null && buckets.size > 0) {
                hideLoadingOpera(buckets)
                ll_empty.visibility = View.GONE
                rv.visibility = View.VISIBLE
                freshAdapter(buckets)
            } else {
                ll_empty.visibility = View.VISIBLE
                rv.visibility = View.GONE
                hideLoading()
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
     * The first call creates the adapter from these buckets, which throws unless the parsed list
     * is an ArrayList; later calls pass the buckets to adapter.add.
     */
    private fun freshAdapter(buckets: MutableList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean>) {
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this)
            adapter = ProductDirectionListAdapter(this, buckets as ArrayList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean>)
            rv.adapter = adapter
            // A tapped hit inside a bucket opens its detail popup.
            adapter?.setOnItemClickListener(object : ProductDirectionListAdapter.OnItemClicklistener {
                override fun onItemClick(task: ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
                    showPopwindow(task)
                }
            })
        } else {
            adapter?.add(buckets)
        }
        // After a load-more swipe, a waiting dialog covers a 500 ms pause, and the scroll view
        // then returns to the top of the month strip.
        if (loadMoreAction) {
            showWaitingDialog("")
            Handler().postDelayed({
                hideWaitingDialog()
                sv.scrollTo(0, rv_month.y.toInt())
            }, 500)
        }
    }

    /**
     * Popup fields, bound once when the popup is first built and reused by each later call.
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
    var createPopWindow: PopupWindow? = null
    var createPopWindowView: View? = null
    /**
     * Builds the popup and binds its views on first use only; each call fills them from the hit's
     * _source, dims the activity to 0.6 and shows the popup at the bottom-end of the window.
     */
    private fun showPopwindow(task: ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX) {
        if (createPopWindow == null) {
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_direction_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            val iv_close = createPopWindowView!!.findViewById<ImageView>(R.id.iv_close)
            // The close icon only dismisses the popup, which is kept for reuse.
            iv_close.onClick {
                createPopWindow!!.dismiss()
            }
            tv_top = createPopWindowView!!.findViewById(R.id.tv_top)
            tv_price = createPopWindowView!!.findViewById(R.id.tv_price)
            tv_shangye = createPopWindowView!!.findViewById(R.id.tv_shangye)
            tv_pihao = createPopWindowView!!.findViewById(R.id.tv_pihao)
            tv_chengqu = createPopWindowView!!.findViewById(R.id.tv_chengqu)
            tv_org_level = createPopWindowView!!.findViewById(R.id.tv_org_level)
            tv_org_fenlei = createPopWindowView!!.findViewById(R.id.tv_org_fenlei)
            tv_difangshequ = createPopWindowView!!.findViewById(R.id.tv_difangshequ)
            tv_daibiao = createPopWindowView!!.findViewById(R.id.tv_daibiao)
            tv_kaifazhe = createPopWindowView!!.findViewById(R.id.tv_kaifazhe)
            tv_org_daibiaoguishu = createPopWindowView!!.findViewById(R.id.tv_org_daibiaoguishu)
            tv_gongsizhuguan = createPopWindowView!!.findViewById(R.id.tv_gongsizhuguan)
            tv_fenxiaozu = createPopWindowView!!.findViewById(R.id.tv_fenxiaozu)
            tv_fenxiaojingli = createPopWindowView!!.findViewById(R.id.tv_fenxiaojingli)
        }
        val bean = task._source
        tv_top?.text = bean.orgName
        // productPrice goes through toString(), while every other field is assigned directly.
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

        PopwindowUtil.darkenBackground(0.6f, this)
        createPopWindow?.showAtLocation(window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0)
    }

    /**
     * Pulling up at the bottom steps to the previous month and pulling down steps to the next,
     * each reloading through getData.
     */
    override fun initListener() {
        sr.setOnLoadMoreListener {
            // e.g. month 5 becomes 4; at month 1 the gesture is just finished.
            if (month > 1) {
                month -= 1
                loadMoreAction = true
                monthAdapter?.setSelectMonth(month)
                getData()
            } else {
                sr.finishLoadMore()
                sr.finishRefresh()
            }
        }
        sr.setOnRefreshListener {
            loadMoreAction = false
            // Stepping forward stops at the month CreateTimeUtils.getMonth() returns; at that
            // bound both animations are finished with no request.
            if (month < CreateTimeUtils.getMonth()) {
                month += 1
                monthAdapter?.setSelectMonth(month)
                getData()
            } else {
                sr.finishLoadMore()
                sr.finishRefresh()
            }
        }
        // Acts as a sticky header: rv_month2 appears once the scroll offset passes rv_month's top
        // edge and disappears when scrolled back above it.
        sv.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            LogJ.w("rv_month.y:" + rv_month.y)
            LogJ.w("scrollY:" + scrollY)
            if (rv_month.y < scrollY) {
                rv_month2.visibility = View.VISIBLE
            } else {
                rv_month2.visibility = View.GONE
            }
        })

    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Counts the hits in all buckets to choose how long the dialog stays up: more than 5000 waits
     * 5000 ms, more than 500 waits 3000 ms, more than 300 waits 1000 ms, and anything else closes
     * at once; e.g. three buckets of 200 hits give 600 and a 3000 ms wait.
     */
    private fun hideLoadingOpera(buckets: MutableList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean>) {
        var size = 0;
        for (bucketsBean in buckets) {
            for (hit in bucketsBean.top_team_hits.hits.hits) {
                size++
            }
        }
        when {
            size > 5000 -> {
                delayedHideLoading(5000)
            }
            size > 1000 -> {
                delayedHideLoading(3000)
            }
            size > 500 -> {
                delayedHideLoading(3000)
            }
            size > 300 -> {
                delayedHideLoading(1000)
            }
            else -> {
                hideLoading()
            }
        }
    }
    /**
     * Holds at most one loading dialog, which showLoading replaces and hideLoading dismisses.
     */
    private var mmLoading: MMLoading? = null

    /**
     * Dismisses any earlier dialog before creating a new one, and shows nothing when mContext is
     * null; back can cancel it but an outside touch cannot.
     */
    fun showLoading() {
        mmLoading?.dismiss()
        val context = mContext ?: return
        val builder = MMLoading.Builder(context).setMessage("正在加载中...")
                .setShowMessage(true).setCancelable(true).setCancelOutside(false)
        mmLoading = builder.create()
        mmLoading?.show()
    }

    /**
     * Dismisses only a showing dialog and keeps the reference, so calling it repeatedly or after a
     * cancel is harmless.
     */
    fun hideLoading() {
        mmLoading?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The no-argument Handler uses the calling thread's looper, so this must be called from a
     * looper thread such as the UI thread; the delay is in milliseconds.
     */
    fun delayedHideLoading(i: Long = 1000) {
        Handler().postDelayed({
            hideLoading()
        }, i)
    }
}
