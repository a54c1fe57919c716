package com.telredex.linker.ui.activity_.sell2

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
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity_.sell.JPSalesActivity
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell2.adapter.ProductDetailListAdapter2
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {

    var adapter: ProductDetailListAdapter2? = null
    private var monthAdapter: SellMonthAdapter? = null
    private var monthAdapter_: SellMonthAdapter? = null

    var year: Int = 0
    private var cYear: Int = 0
    var selectMonthList: ArrayList<String> = ArrayList()
    var productName: String = ""
    private var userName: String? = null

    var selectItem: Int = 0
    private var list: ArrayList<String> = ArrayList()
    private var tvTop: TextView? = null
    private var tv_lxmx: TextView? = null
    private var tv_jpxs: TextView? = null
    private var tv_bfjl: TextView? = null
    private var iv_close: ImageView? = null
    private var tv_laiyuan: TextView? = null
    private var lineChart: LineChart? = null
    var scrollView: NestedScrollView? = null
    private var rv_pop: RecyclerView? = null
    private var tv_liuxiang_detail: TextView? = null
    var createPopWindow: PopupWindow? = null
    private var createPopWindowView: View? = null
    var orgId: String = ""

    /**
     * Binds the organisation detail popup to the first hit of sellProduct. An empty hit list
     * throws here, before anything is shown.
     */
    private fun showPopwindow(sellProduct: SellProduct) {
        orgId = sellProduct.top_team_hits.hits.hits[0]._source.orgId

        // The popup and its child views are built only on the first call and reused afterwards.
        // Later calls rebind the texts and click handlers, so the handlers capture the latest
        // sellProduct.
        if (createPopWindow == null) {
            createPopWindowView = PopwindowUtil.createPopWindowView(com.telredex.linker.R.layout.pop_product_org_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            iv_close = createPopWindowView!!.findViewById(com.telredex.linker.R.id.iv_close)
            // Closing also scrolls the popup content back to the top, so the next opening starts
            // at the header.
            iv_close!!.onClick {
                createPopWindow!!.dismiss()
                scrollView?.let { it.fullScroll(View.FOCUS_UP) }
            }
            tv_lxmx = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_lxmx)
            tv_bfjl = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_bfjl)
            tv_jpxs = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_jpxs)
            tvTop = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_top)
            tv_laiyuan = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_laiyuan)
            scrollView = createPopWindowView!!.findViewById(com.telredex.linker.R.id.scrollView)
            lineChart = createPopWindowView!!.findViewById(com.telredex.linker.R.id.lineChart)
            rv_pop = createPopWindowView!!.findViewById(com.telredex.linker.R.id.rv_pop)
            tv_liuxiang_detail = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_liuxiang_detail)
            rv_pop!!.apply {
                layoutManager = LinearLayoutManager(this@SellProductActivity2)
            }
        }


        // Uses the "产品详情" title when the org name is null.
        tvTop?.text = sellProduct.top_team_hits.hits.hits[0]._source.orgName ?: "产品详情"
        try {
            // Set visible first because an earlier call may have hidden this line.
            tv_laiyuan?.visibility = View.VISIBLE
            var bd: String? = sellProduct.top_team_hits.hits.hits[0]._source.orgArea
            var fxs: String? = sellProduct.top_team_hits.hits.hits[0]._source.userName
            // Shows area and distributor when both exist, and area alone when the distributor is
            // null. The line is hidden when the area is null, even if a distributor name exists.
            if (bd != null && fxs != null) {
                tv_laiyuan?.text = "城区：${sellProduct.top_team_hits.hits.hits[0]._source.orgArea}   分销商：${sellProduct.top_team_hits.hits.hits[0]._source.userName}"
            } else if (bd != null) {
                tv_laiyuan?.text = "城区：${sellProduct.top_team_hits.hits.hits[0]._source.orgArea}"
            } else {
                tv_laiyuan?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        // product stays null when productId is empty, and device stays null when orgId is null or
        // empty. ProductFlowActivity then receives null for those extras.
        tv_lxmx!!.onClick {

            var product: Product? = null
            if (productId.length > 0) {
                product  = Product()
                product.id = productId
                product.productName = productName
            }

            var device: Device? = null
            var sn = sellProduct.top_team_hits.hits.hits[0]._source.orgId ?: ""
            if (sn.length > 0) {
                device = Device()
                device.id = sn
                device.orgName = sellProduct.top_team_hits.hits.hits[0]._source.orgName ?: ""
            }


            startActivity(Intent(this@SellProductActivity2, ProductFlowActivity::class.java)
                    .putExtra("product", product)
                    .putExtra("device", device)
                    .putExtra("whichYear", this.year))
        }
        tv_bfjl!!.onClick {
            // Passes this activity along with the same sellProduct the popup is showing.
            showPopwindow3(sellProduct, this)
        }

        // The org name is passed as given and may be null.
        tv_jpxs!!.onClick {
            startActivity<JPSalesActivity>("year" to this.year,
                    "productName" to productName,
                    "productId" to productId,
                    "orgName" to sellProduct.top_team_hits.hits.hits[0]._source.orgName)

        }
        tv_liuxiang_detail!!.onClick {

            var product: Product? = null
            if (productId.length > 0) {
                product  = Product()
                product.id = productId
                product.productName = productName
            }

            var device: Device? = null
            var sn = sellProduct.top_team_hits.hits.hits[0]._source.orgId ?: ""
            if (sn.length > 0) {
                device = Device()
                device.id = sn
                device.orgName = sellProduct.top_team_hits.hits.hits[0]._source.orgName ?: ""
            }

            startActivity(Intent(this@SellProductActivity2,
                    ProductFlowActivity::class.java)
                    .putExtra("product", product)
                    .putExtra("device", device)
                    .putExtra("whichYear", this.year))
        }


        // Loading starts before the popup is dimmed and shown, so requests run while it opens.
        showPopwindowAndGetData(sellProduct)

        PopwindowUtil.darkenBackground(0.6f, this)

        // Anchored to the window's decor view at the bottom-end corner with no offset.
        createPopWindow?.apply {
            showAtLocation(
                    window.decorView,
                    Gravity.END or Gravity.BOTTOM, 0, 0
            )
        }

    }

    /**
     * 设置[销售月份]数据并根据选择月份渲染页面
     */
    private fun setMonthAdapter() {
        // The first call sets up the horizontal month strip. Later calls only push the current
        // selection and refresh.
        if (monthAdapter == null) {
            rv_month.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            monthAdapter = SellMonthAdapter(this, list, selectMonthList)

            // When the viewed year differs from cYear, the selection resets to the single entry
            // "全年". This mutates the same list instance the adapter was just given.
            if (year == cYear) {
                monthAdapter!!.setSelectMonth(selectMonthList)
            } else {
                selectMonthList.clear()
                selectMonthList.add("全年")
                monthAdapter!!.setSelectMonth(selectMonthList)
            }


            monthAdapter!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener {
                override fun onItemClick(month: ArrayList<String>, positon: Int) {
                    // The adapter's list becomes selectMonthList, so later setMonthAdapter calls
                    // pass that list back to both strips.
                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month.adapter = monthAdapter
            // -1 means there is no position to restore.
            if (selectItem != -1) {
                rv_month.scrollToPosition(selectItem)
            }

        } else {
            if (year == cYear) {
                monthAdapter!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter!!.setSelectMonth(selectMonthList)
            }
            monthAdapter?.notifyDataSetChanged()
        }

        // The second month strip uses the same month labels and the same selectMonthList, so both
        // strips reflect one selection.
        if (monthAdapter_ == null) {
            rv_month_.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            monthAdapter_ = SellMonthAdapter(this, list, selectMonthList)

            if (year == cYear) {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            } else {
                // Clearing again here leaves the same single "全年" entry when the first strip has
                // already reset it.
                selectMonthList.clear()
                selectMonthList.add("全年")
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }


            monthAdapter_!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener {
                override fun onItemClick(month: ArrayList<String>, positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month_.adapter = monthAdapter
            if (selectItem != -1) {
                rv_month_.scrollToPosition(selectItem)
            }

        } else {
            if (year == cYear) {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }
            monthAdapter_?.notifyDataSetChanged()
        }
    }
}
