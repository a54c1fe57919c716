/*
 * Shows a product detail screen with two bar charts and a table you can drill into, all filled
 * from presenter requests. Each get method builds a parameter map seeded by FilterUtils.setParam,
 * shows the waiting dialog and passes a Message obtained for this view to VisualizationPresenter.
 * Results come back through handleMessage, whose what code picks the sales chart, visit chart,
 * table, no-data or popup branch. The fields salesNumOrMoney, salesSort and visitSort shape the
 * next requests, and tableGroupList keeps table pages as a stack for going back. initAny must
 * finish creating tableAdapter before any table result arrives, and a filter result clears the
 * stack and reloads all three requests.
 */
package com.telredex.linker.functional.dataVisualization

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityVproductDetailBinding
import com.telredex.linker.functional.dataVisualization.adapter.TableFourAdapter
import com.telredex.linker.functional.dataVisualization.bean.VProductSalesBean
import com.telredex.linker.functional.dataVisualization.bean.VProductTableBean
import com.telredex.linker.functional.dialog.CusAttachPopup
import com.valvador.githubdemotest.MPAndroidChart.MPChartBarHelper

class VProductDetailActivity : BaseActivity<ActivityVproductDetailBinding, VisualizationPresenter>(),
    IView {
    /**
     * Stack of table pages, with one entry pushed per table result; the last entry is the page on
     * screen, tvPrevious pops it, and a filter result clears it.
     */
    private val tableGroupList = mutableListOf<MutableList<VProductTableBean>>()

    /**
     * Sent as orderType with the sales request and read by setCharSalesDataToUI to choose the bar
     * height; it is also appended to the title of the 111 popup. Only "number" or "money" is ever
     * assigned.
     */
    private var salesNumOrMoney = "number"//number、money
    /**
     * Sent as order with the sales request; the two sort buttons set it to "desc" or "asc".
     */
    private var salesSort = "desc"
    private var visitSort = "desc"
    /**
     * Created in initAdapter; branch 13 and the tvPrevious click use it, so using it before
     * initAdapter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var tableAdapter: TableFourAdapter

    /**
     * Routes presenter results by message.what and ignores any other code. The casts assume the
     * presenter put the matching type in obj for each code.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            11 -> {//10连销，销量、金额
                setCharSalesDataToUI(message.obj as List<VProductSalesBean>)
            }
            12 -> {//10拜访
                setCharVisitDataToUI( message.obj as List<VProductSalesBean>)
            }

            13 -> {//table
                val list = message.obj as MutableList<VProductTableBean>
                // Each table result is pushed, so a drill-down adds a level. For example, after a
                // reload the first result gives size 1 and hides tvPrevious, and one drill-down
                // gives size 2 and shows it.
                tableGroupList.add(list)
                if (tableGroupList.size > 1) {
                    vb.tvPrevious.visibility = View.VISIBLE
                } else {
                    vb.tvPrevious.visibility = View.GONE
                }
                tableAdapter.setList(list)
            }

            -11 -> {//暂无数据
                // This only shows the placeholder; setCharSalesDataToUI hides it again when a
                // non-empty list arrives.
                vb.llNoData1.visibility = View.VISIBLE
            }

            -12 -> {//暂无数据
                vb.llNoData2.visibility = View.VISIBLE
            }

            111 -> {//流向明细
                // message.obj is passed untyped to CusAttachPopup, and the title carries the
                // current mode, e.g. "流向明细-money" after switching to money.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .hasShadowBg(false)
                    .atView(vb.viewCenter)
                    .isCenterHorizontal(true)
                    .asCustom(
                        CusAttachPopup(
                            this,
                            R.layout.custom_marker_view4,
                            message.obj,
                            "流向明细-${salesNumOrMoney}"
                        )
                    )
                    .show()
            }

        }
    }


    override fun initAny() {
        vb.includeTitle.tvTitle.text = "产品详情"
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        // The filter icon shows whether FilterUtils is still at its default filter;
        // onActivityResult repeats this check after the filter screen returns.
        if (FilterUtils.isDefaultFilter())
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        else
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)

        // Listeners and charts are set up before data is requested, and the adapter is set up
        // before initData so the table result has an adapter to fill.
        initListener()
        initChar()
        initAdapter()
        initData()
    }

    private fun initAdapter() {
        vb.rvProduct.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        tableAdapter = TableFourAdapter()
        vb.rvProduct.adapter = tableAdapter
        // Only rows with isOffice == 1 drill down. They pass their officeId and isOffice, so the
        // next table result pushes a new page; taps on other rows do nothing.
        tableAdapter.setOnItemClickListener { adapter, _, position ->
            val itemClick = adapter.data[position] as VProductTableBean
            //下钻
            if (itemClick.isOffice == 1) {
                getProductOfficeData(itemClick.officeId, itemClick.isOffice)
            }
        }
    }


    /**
     * Sends three independent requests. The office call passes "" and -1, which
     * getProductOfficeData treats as absent, so the first table request carries only the filter
     * parameters.
     */
    private fun initData() {
        getProductSalesListData()
        getProductVisitListData()
        getProductOfficeData("", -1)
    }

    //下钻列表
    private fun getProductOfficeData(officeId: String?, isOffice: Int) {
        val map = mutableMapOf<String, Any>()
        FilterUtils.setParam(map)
        // A null or empty officeId leaves the key out rather than sending an empty value.
        if (!officeId.isNullOrEmpty()) {
            map["officeId"] = officeId
        }
        // -1 marks "no isOffice". A drill-down from a row sends isOffice = 1 together with that
        // row's officeId.
        if (isOffice != -1) {
            map["isOffice"] = isOffice
        }

        // The waiting dialog stays up until hideLoading is called.
        showLoading()
        val message = Message.obtain(this)
        mPresenter.getDataVisualizationProductOffice(message, map)
    }

    /**
     * Reads salesSort and salesNumOrMoney when called, so the click handlers update those fields
     * first and then call this.
     */
    private fun getProductSalesListData() {
        val map = mutableMapOf<String, Any>()
        FilterUtils.setParam(map)
        map["order"] = salesSort
        map["orderType"] = salesNumOrMoney

        showLoading()
        val message = Message.obtain(this)
        mPresenter.getDataVisualizationProductSales(message, map)
    }

    /**
     * Detail request for one tapped sales bar. Null name, spec or factory values become empty
     * strings because the map only holds non-null values.
     */
    private fun getProductSalesInfoData(
        productName: String?,
        productGuige: String?,
        productFactory: String?
    ) {
        val map = mutableMapOf<String, Any>()
        FilterUtils.setParam(map)
        map["productName"] = productName ?: ""
        map["productGuige"] = productGuige ?: ""
        map["productFactory"] = productFactory ?: ""

        showLoading()
        val message = Message.obtain(this)
        mPresenter.getDataVisualizationProductSalesInfo(message, map)
    }

    /**
     * Sends only the sort order; the visit chart always plots taskProduct, so it needs no
     * orderType.
     */
    private fun getProductVisitListData() {
        val map = mutableMapOf<String, Any>()
        FilterUtils.setParam(map)
        map["order"] = visitSort

        showLoading()
        val message = Message.obtain(this)
        mPresenter.getDataVisualizationProductVisit(message, map)
    }

    private fun getProductVisitInfoData(
        productName: String?,
        productGuige: String?,
        productFactory: String?
    ) {
        val map = mutableMapOf<String, Any>()
        FilterUtils.setParam(map)
        map["productName"] = productName ?: ""
        map["productGuige"] = productGuige ?: ""
        map["productFactory"] = productFactory ?: ""

        showLoading()
        val message = Message.obtain(this)
        mPresenter.getDataVisualizationProductVisitInfo(message, map)
    }

    /**
     * Each bar's x is its list index, so bars keep the server's order, and titles is filled in
     * step so label i matches bar i. The chart helpers are called even for an empty list.
     */
    private fun setCharSalesDataToUI(datas: List<VProductSalesBean>) {
        if (datas.isNotEmpty()) {
            vb.llNoData1.visibility = View.GONE
        } else {
            vb.llNoData1.visibility = View.VISIBLE
        }

        val titles = ArrayList<String>()
        val entries = ArrayList<BarEntry>()
        datas.forEachIndexed { index, vProductSalesBean ->
            if (vProductSalesBean.sales < 0) {
                vProductSalesBean.sales = 0
            }
            if ("number" == salesNumOrMoney) {//number，数量 money，金额
                entries.add(BarEntry(index.toFloat(), vProductSalesBean.sales.toFloat(), vProductSalesBean))
            } else {
                entries.add(BarEntry(index.toFloat(), vProductSalesBean.money.toFloat(), vProductSalesBean))
            }
            titles.add(vProductSalesBean.productName ?: "")
        }

        MPChartBarHelper.setAxis(vb.barChartSales, titles)
        MPChartBarHelper.setDataPieChar(vb.barChartSales, entries, null)
    }

    /**
     * Same layout as the sales chart, but bar height is always taskProduct, and the no-data view
     * is llNoData2.
     */
    private fun setCharVisitDataToUI(datas: List<VProductSalesBean>) {
        if (datas.isNotEmpty()) {
            vb.llNoData2.visibility = View.GONE
        } else {
            vb.llNoData2.visibility = View.VISIBLE
        }

        val titles = ArrayList<String>()
        val entries = ArrayList<BarEntry>()
        datas.forEachIndexed { index, vProductSalesBean ->
            if (vProductSalesBean.taskProduct < 0) {
                vProductSalesBean.taskProduct = 0
            }
            entries.add(BarEntry(index.toFloat(), vProductSalesBean.taskProduct.toFloat(), vProductSalesBean))
            titles.add(vProductSalesBean.productName ?: "")
        }

        MPChartBarHelper.setAxis(vb.barChartVisit, titles)
        MPChartBarHelper.setDataPieChar(vb.barChartVisit, entries, null)
    }

    /**
     * Both charts share the helper's bar setup with the legend turned off; of all the gesture
     * callbacks, only single tap does anything.
     */
    private fun initChar() {
        MPChartBarHelper.initBarChar(vb.barChartSales)
        MPChartBarHelper.initBarChar(vb.barChartVisit)
        vb.barChartSales.legend.isEnabled = false
        vb.barChartVisit.legend.isEnabled = false

        //点击图表
        vb.barChartSales.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
                if (me == null) return

                // A tap that hits no bar gives a null highlight and is ignored.
                val highlight = vb.barChartSales.getHighlightByTouchPoint(me.x, me.y) ?: return
                // The entry data is the bean attached in setCharSalesDataToUI, so the tapped bar
                // leads back to its product.
                val data = (vb.barChartSales.data as BarData).getEntryForHighlight(highlight).data
                when (data) {
                    is VProductSalesBean -> {
                        // A sales tap sends a detail request instead of opening a popup straight
                        // away.
                        getProductSalesInfoData(data.productName, data.productGuige, data.productFactory)
                    }
                }
            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
            }
        }

        vb.barChartVisit.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
                if (me == null) return

                val highlight = vb.barChartVisit.getHighlightByTouchPoint(me.x, me.y) ?: return
                val data = (vb.barChartVisit.data as BarData).getEntryForHighlight(highlight).data
                when (data) {
                    is VProductSalesBean -> {
                        // A visit tap opens the popup right away from the tapped bean, anchored at
                        // viewCenter2, with no request.
                        XPopup.Builder(this@VProductDetailActivity)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .hasShadowBg(false)
                            .atView(vb.viewCenter2)
                            .isCenterHorizontal(true)
                            .asCustom(
                                CusAttachPopup(
                                    this@VProductDetailActivity,
                                    R.layout.custom_marker_view4,
                                    data,
                                    "拜访明细"
                                )
                            )
                            .show()
                    }
                }
            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
            }
        }
    }

    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener {
            onBackPressed()
        }
        vb.includeTitle.ivRight.setOnClickListener {
            //过滤布局跳转
            startActivityForResult(Intent(this, VFilterActivity::class.java), 111)
        }
        vb.tvPrevious.setOnClickListener {
            // The button is only visible when the stack has more than one page, so at least one
            // page remains after the pop. For example, size 3 becomes 2, the button stays and page
            // 2 is shown; size 2 becomes 1 and the button hides.
            tableGroupList.removeLast()

            if (tableGroupList.size > 1) {
                vb.tvPrevious.visibility = View.VISIBLE
            } else {
                vb.tvPrevious.visibility = View.GONE
            }
            // Guards last(), which throws on an empty list.
            if (tableGroupList.size > 0) {
                tableAdapter.setList(tableGroupList.last())
            }
        }

        //数量金额选择
        vb.tvNumMoney.setOnClickListener {
            // Position 0 selects "number" and any other position selects "money". The label
            // changes and the sales list reloads with the current salesSort kept.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .atView(vb.tvNumMoney)
                .asAttachList(
                    arrayOf("数量", "金额"), null
                ) { position, _ ->
                    salesNumOrMoney = if (position == 0) {
                        vb.tvNumMoney.text = "数量"
                        "number"
                    } else {
                        vb.tvNumMoney.text = "金额"
                        "money"
                    }
                    getProductSalesListData()
                }
                .show()
        }

        // The top and bottom toggles swap styles so that the chosen one gets the highlighted look,
        // then reload only the sales chart.
        vb.tvLxQian10.setOnClickListener {
            salesSort = "desc"
            vb.tvLxQian10.setTextColor(Color.parseColor("#FF05BA9A"))
            vb.tvLxQian10.setBackgroundResource(R.drawable.bg_lvkuang_qianlvdi_4dp)
            vb.tvLxHou10.setTextColor(Color.parseColor("#FF707070"))
            vb.tvLxHou10.setBackgroundResource(R.drawable.bg_huikuang_baidi_4dp)

            getProductSalesListData()
        }

        vb.tvLxHou10.setOnClickListener {
            salesSort = "asc"
            vb.tvLxQian10.setTextColor(Color.parseColor("#FF707070"))
            vb.tvLxQian10.setBackgroundResource(R.drawable.bg_huikuang_baidi_4dp)
            vb.tvLxHou10.setTextColor(Color.parseColor("#FF05BA9A"))
            vb.tvLxHou10.setBackgroundResource(R.drawable.bg_lvkuang_qianlvdi_4dp)

            getProductSalesListData()
        }

        // Same toggle pattern for the visit chart, driving visitSort and reloading only the visit
        // list.
        vb.tvBfQian10.setOnClickListener {
            visitSort = "desc"
            vb.tvBfQian10.setTextColor(Color.parseColor("#FF05BA9A"))
            vb.tvBfQian10.setBackgroundResource(R.drawable.bg_lvkuang_qianlvdi_4dp)
            vb.tvBfHou10.setTextColor(Color.parseColor("#FF707070"))
            vb.tvBfHou10.setBackgroundResource(R.drawable.bg_huikuang_baidi_4dp)

            getProductVisitListData()
        }

        vb.tvBfHou10.setOnClickListener {
            visitSort = "asc"
            vb.tvBfQian10.setTextColor(Color.parseColor("#FF707070"))
            vb.tvBfQian10.setBackgroundResource(R.drawable.bg_huikuang_baidi_4dp)
            vb.tvBfHou10.setTextColor(Color.parseColor("#FF05BA9A"))
            vb.tvBfHou10.setBackgroundResource(R.drawable.bg_lvkuang_qianlvdi_4dp)

            getProductVisitListData()
        }
    }

    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 111 refreshes the screen; a cancelled filter leaves
        // everything as it was.
        if (Activity.RESULT_OK == resultCode && requestCode == 111) {//过滤布局返回
            if (FilterUtils.isDefaultFilter())
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
            else
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
            FilterUtils.needResetCopy = true

            // The stack is cleared and tvPrevious hidden before initData, so the new table result
            // becomes the only page at size 1.
            tableGroupList.clear()
            vb.tvPrevious.visibility = View.GONE
            initData()
        }
    }

}
