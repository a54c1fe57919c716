package com.telredex.linker.ui.activity_.sell

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.telredex.linker.R
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.onClick

class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    var year = 0
    private var cYear = 0
    private var cMonth = 0
    var productName : String? = null
    var adapter : ProductDetailListAdapter? = null
    var selectItem: Int = 0
    private var monthAdapter: SellMonthAdapter?=null
    private var monthAdapter_: SellMonthAdapter?=null
    var orgId: String = ""

    private var list = ArrayList<String>()
    private var olist = ArrayList<String>()
    var selectMonthList = ArrayList<String>()

    private var iv_close: ImageView? = null
    private var tv_lxmx: TextView?= null
    var tv_bfjl: TextView ?= null
    var tv_jpxs: TextView ?= null
    private var tvTop: TextView?= null
    var scrollView: NestedScrollView?= null
    private var lineChart: LineChart? = null
    private var createPopWindowView: View? = null
    var createPopWindow: PopupWindow? = null
    private var rv_pop: RecyclerView? = null
    private var tv_liuxiang_detail: TextView? = null

    private fun showPopwindow(sellProduct: SellProduct) {
        // An empty hits list throws here, before any popup work starts.
        orgId = sellProduct.top_team_hits.hits.hits[0]._source.orgId
        // The popup and its child views are inflated only once and then reused. Later calls only
        // refresh the title, the click handlers and the data.
        if (createPopWindow == null) {
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            iv_close = createPopWindowView!!.findViewById(R.id.iv_close)
            // Closing also scrolls the content back to the top, so the next opening does not start
            // part-way down.
            iv_close!!.onClick {
                createPopWindow!!.dismiss()
                scrollView?.fullScroll(View.FOCUS_UP)
            }
            tv_lxmx = createPopWindowView!!.findViewById(R.id.tv_lxmx)
            tv_bfjl = createPopWindowView!!.findViewById(R.id.tv_bfjl)
            tv_jpxs = createPopWindowView!!.findViewById(R.id.tv_jpxs)
            tvTop = createPopWindowView!!.findViewById(R.id.tv_top)
            scrollView = createPopWindowView!!.findViewById(R.id.scrollView)
            lineChart = createPopWindowView!!.findViewById(R.id.lineChart)
            rv_pop = createPopWindowView!!.findViewById(R.id.rv_pop)
            tv_liuxiang_detail = createPopWindowView!!.findViewById(R.id.tv_liuxiang_detail)
            rv_pop!!.layoutManager= LinearLayoutManager(this)
        }
        // A null orgName falls back to the fixed "产品详情" title.
        if (tvTop!=null){
            tvTop!!.text = if(sellProduct.top_team_hits.hits.hits[0]._source.orgName == null) "产品详情" else sellProduct.top_team_hits.hits.hits[0]._source.orgName
        }
        // Handlers are set again on every call so they use the sellProduct passed this time, not
        // the one from the first opening.
        tv_lxmx!!.onClick {
            val product =
                if (productId.isNotEmpty()) Product().apply { run {
                    id = productId
                    productName = this@SellProductBenBuActivity.productName
                } } else null
            val org =
                if (sellProduct.top_team_hits.hits.hits[0]._source.orgId.isNotEmpty()) Device().apply { run {
                    id =  sellProduct.top_team_hits.hits.hits[0]._source.orgId
                    orgName = sellProduct.top_team_hits.hits.hits[0]._source.orgName
                } } else null
            startActivity(Intent(this, ProductFlowActivity::class.java)
                .putExtra("product", product)
                .putExtra("device", org)
                .putExtra("whichYear", year)
                .putExtra("userList", useList))
        }
        tv_bfjl!!.onClick {
            startActivity<TaskProgressActivity>("from" to "product",
                "userId" to userId_2,
                "orgId" to orgId,
                "productId" to productId,
                "title" to productName,
                "productguige" to productguige,
                "officeId" to officeId,
                "officeName" to officeName,
                "factoryName" to productCompany,
                "productCompany" to productCompany,
                "userName" to userName
            )
        }
        tv_jpxs!!.onClick {
            startActivity<JPSalesActivity>("year" to year,
                "productName" to productName,
                "productId" to productId,
                "orgName" to sellProduct.top_team_hits.hits.hits[0]._source.orgName
            )
        }
        tv_liuxiang_detail!!.onClick {
            startActivity<ProductDirectionActivity>("productId" to productId,
                "productName" to productName,
                "productguige" to productguige,
                "productCompany" to productCompany,
                "year" to year,
                "orgId" to  sellProduct.top_team_hits.hits.hits[0]._source.orgId,
                "officeName" to officeName,
                "userName" to userName,
                "companyName" to companyName,
                "userList" to useList
            )
        }
        // Data loading starts before the background is dimmed and the window is shown.
        showPopwindowAndGetData(sellProduct)

        PopwindowUtil.darkenBackground(0.6f, this)
        createPopWindow?.showAtLocation(window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0)
    }
    /**
     * Both month strips are built from the same list and selectMonthList. Each adapter is created
     * only once; later calls just reapply the selection and refresh.
     */
    private fun setMonthAdapter() {
        if (monthAdapter == null){
            val ms = LinearLayoutManager(this)
            ms.orientation = RecyclerView.HORIZONTAL
            rv_month.layoutManager = ms
            monthAdapter = SellMonthAdapter(this, list,selectMonthList)
            monthAdapter!!.run {
                if (year == cYear) {
                    setSelectMonth(selectMonthList)
                } else {
                    // For a year other than cYear, any earlier month choice is dropped and only
                    // "全年" stays selected.
                    selectMonthList.clear()
                    selectMonthList.add(0,"全年")
                    setSelectMonth(selectMonthList)
                }
            }
            monthAdapter!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener{
                override fun onItemClick(month: ArrayList<String>,positon: Int) {
                    // The clicked selection replaces selectMonthList, and selectItem keeps the
                    // position so it can be scrolled back into view.
                    selectMonthList = month
                    selectItem = positon
                    getData_2()
                }

            })
            rv_month.adapter = monthAdapter
            // Scrolling is skipped when selectItem is -1.
            if (selectItem!=-1){
                rv_month.scrollToPosition(selectItem)
            }
        }else{
            if (year == cYear) {
                monthAdapter!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter!!.setSelectMonth(selectMonthList)
            }
            monthAdapter?.notifyDataSetChanged()
        }
        if (monthAdapter_ == null){
            val ms = LinearLayoutManager(this)
            ms.orientation = RecyclerView.HORIZONTAL
            rv_month_.layoutManager = ms
            monthAdapter_ = SellMonthAdapter(this, list,selectMonthList)
            monthAdapter_!!.run {
                if (year == cYear) {
                    setSelectMonth(selectMonthList)
                } else {
                    selectMonthList.clear()
                    selectMonthList.add(0,"全年")
                    setSelectMonth(selectMonthList)
                }
            }
            monthAdapter_!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener{
                override fun onItemClick(month: ArrayList<String>,positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData_2()
                }

            })
            rv_month_.adapter = monthAdapter
            if (selectItem!=-1){
                rv_month_.scrollToPosition(selectItem)
            }
        }else{
            if (year == cYear) {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }
            monthAdapter_?.notifyDataSetChanged()
        }
    }
    /**
     * For other years the list is copied from olist, so initoList must have filled it before this
     * runs.
     */
    private fun createList() {
        if (year == cYear){
            createCList()
        }else{
            list.clear()
            list.addAll(olist)
        }
    }

    // Current year: every month, plus a cumulative "1-n" entry right after the current month
    private fun createCList() {
        list.clear()
        list.add("全年")
        // For cMonth = 3 this gives 全年, 1, 2, 3, 1-3, 4 … 12, which is 14 entries. A cMonth
        // outside 1..12 adds no cumulative entry, leaving 13.
        for (i in 1 until 13){
            list.add(i.toString())
            if (cMonth == i){
                list.add("1-$i")
            }
        }
    }

    /**
     * This gives 13 entries: "全年" followed by "1" to "12", with no cumulative entry.
     */
    private fun initoList() {
        olist.clear()
        olist.add("全年")
        for (i in 1 until 13){
            olist.add(i.toString())
        }

    }


}
