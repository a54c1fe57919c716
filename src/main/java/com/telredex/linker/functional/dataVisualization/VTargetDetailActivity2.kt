/*
 * Shows target-achievement figures in three views: a horizontal bar chart of people or
 * departments, a horizontal bar chart of areas, and a paged, sortable product table. Each load
 * method copies the shared filter from FilterUtils into a parameter map, adds its own keys and
 * asks VisualizationPresenter for the data. Replies arrive in handleMessage keyed by message.what:
 * positive codes fill the charts, the table or the popups, and negative codes handle failed loads.
 * Tapping a department, or an area of type 1 or 2, loads a deeper level. Each level received is
 * pushed onto personGroupList or areaGroupList, and the previous buttons pop back up a level.
 * Returning from the filter screen clears both stacks and reloads everything.
 */
package com.telredex.linker.functional.dataVisualization

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityVtargetDetail2Binding
import com.telredex.linker.functional.dataVisualization.adapter.BarTargetAreaAdapter
import com.telredex.linker.functional.dataVisualization.adapter.BarTargetPersonAdapter
import com.telredex.linker.functional.dataVisualization.adapter.TableProductAdapter
import com.telredex.linker.functional.dataVisualization.bean.VTargetAreaBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetPersonBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetProductBean
import com.telredex.linker.functional.dialog.CusAttachPopup
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import kotlin.math.pow

/**
 * Acts as the presenter's view. Every request passes Message.obtain(this), so its reply is
 * delivered to handleMessage here.
 */
class VTargetDetailActivity2 :
    BaseActivity<ActivityVtargetDetail2Binding, VisualizationPresenter>(),
    IView {

    private lateinit var barTargetPersonAdapter: BarTargetPersonAdapter
    private lateinit var barTargetAreaAdapter: BarTargetAreaAdapter
    private lateinit var tableProductAdapter: TableProductAdapter
    /**
     * True while the server reports rows beyond the pages already loaded; it is recomputed in the
     * code 5 branch and read by load-more.
     */
    private var hasMore: Boolean = false
    /**
     * The product row last tapped, kept so that the detail popup can attach to it when the code 55
     * reply arrives.
     */
    private var currentClickAdapterView: View? = null

    /**
     * One-based product page sent as pageNo. It is reset to 1 on refresh, on a sort change and on
     * a filter change, and it is overwritten by the page number the server echoes back.
     */
    private var pager: Int = 1

    private val pageSize: Int = 10

    /**
     * Stack of person chart levels. The last entry is the level on screen, and the earlier entries
     * are what the previous button returns to.
     */
    private val personGroupList: MutableList<List<VTargetPersonBean>> = mutableListOf()

    /**
     * Stack of area chart levels, kept the same way as personGroupList.
     */
    private val areaGroupList: MutableList<List<VTargetAreaBean>> = mutableListOf()

    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }

    override fun initAny() {
        vb.includeTitle.tvTitle.text = "目标达成详情"
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        // The highlighted group icon marks a non-default filter; onActivityResult repeats this
        // check after the filter screen closes.
        if (FilterUtils.isDefaultFilter()) {
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        } else {
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
        }
        initListener()
        // initData only sends requests. The results are applied in handleMessage, which uses the
        // adapters, so initAdapter must have run before any reply is handled.
        initData()
        initAdapter()
    }

    private fun initAdapter() {
        barTargetPersonAdapter = BarTargetPersonAdapter()
        vb.rvBarPerson.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        vb.rvBarPerson.adapter = barTargetPersonAdapter
        barTargetPersonAdapter.addChildClickViewIds(R.id.tv_name, R.id.ll_progerss)
        // Child clicks are enabled only for the name and the progress bar, so these two view ids
        // are the only cases the when below can see.
        barTargetPersonAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (val bean = adapter.data[position]) {
                is VTargetPersonBean -> {
                    when (view.id) {
                        R.id.tv_name -> {
                            // isOffice 1 marks a department row: tapping its name loads that
                            // department's members, while tapping a person's name opens that
                            // person's detail popup.
                            if (bean.isOffice == 1) {
                                //在查看部门列表界面时，点击查看某部门的人员列表
                                getPersonListData(bean.officeId)
                            } else {
                                //在查看人员列表界面时，点击查看某人员的详情
                                getPersonInfoData(bean.officeId, bean.isOffice)
                            }
                        }
                        R.id.ll_progerss -> {
                            //点击查看人员个人详情
                            getPersonInfoData(bean.officeId, bean.isOffice)
                        }
                    }
                }
            }
        }
        barTargetAreaAdapter = BarTargetAreaAdapter()
        vb.rvBarArea.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        vb.rvBarArea.adapter = barTargetAreaAdapter
        barTargetAreaAdapter.addChildClickViewIds(R.id.tv_name, R.id.ll_progerss)
        barTargetAreaAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (val bean = adapter.data[position]) {
                is VTargetAreaBean -> {
                    when (view.id) {
                        R.id.tv_name -> {
                            // Area types 1 and 2 can be drilled into, so tapping the name loads
                            // their sub-areas; any other type opens the area detail popup instead.
                            if (bean.areaType == 1 || bean.areaType == 2) {
                                //点击查看该区域的下级区域列表
                                getAreaListData(bean.areaCode, bean.areaName, bean.areaType)
                            } else {
                                //点击查看该区域的详情
                                getAreaInfoData(bean.areaCode, bean.areaName, bean.areaType)
                            }
                        }
                        R.id.ll_progerss -> {
                            //点击查看区域详情
                            getAreaInfoData(bean.areaCode, bean.areaName, bean.areaType)
                        }
                    }
                }
            }
        }

        // The product table is a vertical list with a 1dp divider between rows, unlike the two
        // horizontal bar charts above it.
        val divider = MyItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rvProduct.addItemDecoration(divider)
        vb.rvProduct.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        tableProductAdapter = TableProductAdapter()
        vb.rvProduct.adapter = tableProductAdapter
        // When the product list is empty, the empty layout is shown in place of the rows.
        tableProductAdapter.setEmptyView(R.layout.view_empty)
        tableProductAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as VTargetProductBean
            // The clicked row is stored before the request is sent, because the popup is built
            // later in handleMessage and needs this row as its anchor.
            currentClickAdapterView = view
            getProductInfoData(bean.productName, bean.productGuige, bean.productFactory)
        }
    }

    private fun showProductDetailDialog(obj: Any) {
        // If no row has been stored, the popup attaches to the whole table.
        val anchorView = currentClickAdapterView ?: vb.rvProduct

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .atView(anchorView) //依附于所点击的View.,必须要在asCustom方法前调用
            .asCustom(CusAttachPopup(this, R.layout.custom_marker_view2, obj))
            .show()
    }

    private fun initData() {
        // Empty IDs and a zero area type add no keys, so these calls load the top level under the
        // current filter.
        getPersonListData("")
        getAreaListData("", "", 0)
        getProductListData()
    }

    private fun getAreaListData(areaCode: String, areaName: String, areaType: Int) {
        // Starts from the shared filter parameters, so each area request carries the filter chosen
        // on VFilterActivity.
        val filterParam: MutableMap<String, Any> = mutableMapOf()
        FilterUtils.setParam(filterParam)
        if (areaName.isNotEmpty()) {
            filterParam["areaName"] = areaName
        }
        if (areaName.isNotEmpty()) {
            filterParam["areaCode"] = areaCode
        }
        // An areaType of 0 means the top level, so the key is left out.
        if (areaType != 0) {
            filterParam["areaType"] = areaType
        }
        showLoading()
        // The reply comes back as code 6 with the list, or as code -6 on failure.
        mPresenter.getDataVisualizationTargetAreaList(Message.obtain(this), filterParam)
    }

    private fun getAreaInfoData(areaCode: String, areaName: String, areaType: Int) {
        val filterParam: MutableMap<String, Any> = mutableMapOf()
        FilterUtils.setParam(filterParam)
        if (areaName.isNotEmpty()) {
            filterParam["areaName"] = areaName
        }
        if (areaName.isNotEmpty()) {
            filterParam["areaCode"] = areaCode
        }
        if (areaType != 0) {
            filterParam["areaType"] = areaType
        }
        showLoading()
        // The reply comes back as code 66, which opens the area detail popup.
        mPresenter.getDataVisualizationTargetAreaInfo(Message.obtain(this), filterParam)
    }


    /**
     * Either "desc" or "asc", sent as the order key. The header click toggles it, and the value
     * the server echoes back in a code 5 reply overwrites it.
     */
    private var finishSumSort: String = "desc"
    private fun getProductListData() {
        val filterParam: MutableMap<String, Any> = mutableMapOf()
        FilterUtils.setParam(filterParam)
        filterParam["pageNo"] = pager
        filterParam["pageSize"] = pageSize
        filterParam["order"] = finishSumSort
        showLoading()
        // The reply is code 5 with a PageList, or code -5 on failure.
        mPresenter.getDataVisualizationTargetProductList(Message.obtain(this), filterParam)
    }

    private fun getProductInfoData(productName: String, productGuige: String, productFactory: String) {
        val filterParam: MutableMap<String, Any> = mutableMapOf()
        FilterUtils.setParam(filterParam)
        filterParam["productName"] = productName
        filterParam["productGuige"] = productGuige
        filterParam["productFactory"] = productFactory
        showLoading()
        // The reply is code 55, which opens the product popup anchored at the clicked row.
        mPresenter.getDataVisualizationTargetProductDetail(Message.obtain(this), filterParam)
    }

    private fun getPersonListData(officeId: String) {
        val filterParam: MutableMap<String, Any> = mutableMapOf()
        FilterUtils.setParam(filterParam)
        if (officeId.isNotEmpty()) {
            filterParam["officeId"] = officeId
        }
        // No loading dialog is shown for this request. The reply is code 4 with the list, or code
        // -4 on failure.
        mPresenter.getDataVisualizationTargetPersonList(Message.obtain(this), filterParam)
    }

    private fun getPersonInfoData(officeId: String, isOffice: Int) {
        val filterParam: MutableMap<String, Any> = mutableMapOf()
        FilterUtils.setParam(filterParam)
        if (officeId.isNotEmpty()) {
            // One id field carries both kinds of row: for a person (isOffice 0) it is sent as
            // userId, and for a department it is sent as officeId.
            if (isOffice == 0) {
                filterParam["userId"] = officeId
            } else {
                filterParam["officeId"] = officeId
            }
        }
        // isOffice is always sent, even when the id is empty and neither id key was added.
        filterParam["isOffice"] = isOffice
        showLoading()
        mPresenter.getDataVisualizationTargetPersonInfo(Message.obtain(this), filterParam)
    }

    private fun setPersonCharDataToUI(targetList: List<VTargetPersonBean>) {
        if (targetList.isNotEmpty()) {
            vb.llNoData1.visibility = View.GONE
            vb.charLinePerson.visibility = View.VISIBLE
            // The chart scale comes from the largest value among both targets and sales, so
            // neither kind of bar goes above the axis.
            val maxTargets = targetList.maxOf { it.targets }
            val maxSales = targetList.maxOf { it.sales }
            val max = if (maxTargets > maxSales) maxTargets.toInt() else maxSales
            // For example, a largest value of 37 gives an axis top of 40, and 1234 gives 1500.
            val maxYNum = getMaxDivide5(max)
            vb.charLinePerson.setMaxYNum(maxYNum)
            vb.tvMaxYPerson.text = maxYNum.toString()
            // The adapter gets the same top value as the axis, so each bar's height is measured
            // against the labelled maximum.
            barTargetPersonAdapter.setMaxValue(maxYNum) // 务必知名集合最大值
            barTargetPersonAdapter.setList(targetList)
            // A new level may have fewer bars than the last one, so the chart scrolls back to the
            // first bar.
            vb.rvBarPerson.scrollToPosition(0)
        } else {
            // An empty level hides the chart and shows the no-data view; the stack entry stays in
            // place.
            vb.llNoData1.visibility = View.VISIBLE
            vb.charLinePerson.visibility = View.GONE
        }
    }

    private fun setAreaCharDataToUI(targetList: List<VTargetAreaBean>) {
        if (targetList.isNotEmpty()) {
            vb.llNoData2.visibility = View.GONE
            vb.rlChartArea.visibility = View.VISIBLE
            val maxTargets = targetList.maxOf { it.targets }
            val maxSales = targetList.maxOf { it.sales }
            val max = if (maxTargets > maxSales) maxTargets.toInt() else maxSales
            val maxYNum = getMaxDivide5(max)
            vb.charLineArea.setMaxYNum(maxYNum)
            vb.tvMaxYArea.text = maxYNum.toString()
            barTargetAreaAdapter.setMaxValue(maxYNum) // 务必知名集合最大值
            barTargetAreaAdapter.setList(targetList)
            vb.rvBarArea.scrollToPosition(0)
        } else {
            vb.llNoData2.visibility = View.VISIBLE
            vb.rlChartArea.visibility = View.GONE
        }
    }

    private fun getMaxDivide5(maxNum: Int): Int {
        // Adding 1 first leaves room above the data even when the value is already a multiple of
        // 5: 40 becomes 41, which rounds up to 45.
        var max = maxNum + 1
        var length = 0 //用来记录位数
        var num: Int = maxNum
        //while循环进行判断位数
        while (num != 0) {
            // Counts decimal digits, for example 3 for 345.
            length++
            num /= 10
        }
        // Values of one or two digits are rounded up to the next multiple of 5: 7 becomes 8, then
        // 10.
        if (length == 1 || length == 2) {
            while (max % 5 != 0)
                max++
            return max
        } else {
            // Longer values keep their two leading digits. For 1234, max is 1235, maxFlag is 2 and
            // newNum is 12.
            var maxFlag: Int = length - 2
            val newNum = (max / 10.0.pow(maxFlag.toDouble())).toInt()

            // The leading digits plus one are rounded up to a multiple of 5: 12 becomes 13, then
            // 15.
            var resultNum = newNum + 1
            while (resultNum % 5 != 0) {
                resultNum++
            }
            var zeroS = ""
            for (i in 1..maxFlag) {
                zeroS += "0"
            }
            // Appending maxFlag zeros restores the magnitude: "15" + "00" gives 1500.
            return (resultNum.toString() + zeroS).toInt()
        }
    }


    private fun initListener() {
        vb.tvProductFinishSort.setOnClickListener {
            // A sort change restarts from the first page, so the reply replaces the table instead
            // of appending to it.
            pager = 1
            finishSumSort = if (finishSumSort == "desc") "asc" else {
                "desc"
            }
            showLoading()
            getProductListData()
        }
        vb.includeTitle.ivBack.setOnClickListener {
            onBackPressed()
        }
        vb.includeTitle.ivRight.setOnClickListener {
            // Request code 111 is matched in onActivityResult to apply the new filter.
            startActivityForResult(Intent(this, VFilterActivity::class.java), 111)
        }

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh reloads page 1 with the current sort order.
                pager = 1
                getProductListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // hasMore comes from the last code 5 reply. Without it, no request is sent, so the
                // load-more spinner is stopped here by hand.
                if (hasMore) {
                    pager += 1
                    getProductListData()
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    vb.sr.finishLoadMore()
                }
            }
        })
        vb.tvPreviousPerson.setOnClickListener {
            // The button is shown only while the stack holds more than one level, so this pop
            // leaves at least one level to display.
            personGroupList.removeLast()
            if (personGroupList.size > 1) {
                vb.tvPreviousPerson.visibility = View.VISIBLE
            } else {
                vb.tvPreviousPerson.visibility = View.GONE
            }
            if (personGroupList.size > 0) {
                val targetList = personGroupList.last()
                setPersonCharDataToUI(targetList)
            }
        }
        vb.tvPreviousArea.setOnClickListener {
            areaGroupList.removeLast()
            if (areaGroupList.size > 1) {
                vb.tvPreviousArea.visibility = View.VISIBLE
            } else {
                vb.tvPreviousArea.visibility = View.GONE
            }
            if (areaGroupList.size > 0) {
                val targetList = areaGroupList.last()
                setAreaCharDataToUI(targetList)
            }
        }
    }

    private fun changeFilterUI(filterType: String) {
        // Sets the arrow beside the sort header to match the order the server reports.
        val drawable: Drawable = if (filterType == "desc") {
            resources.getDrawable(R.mipmap.icon_filter_jiantou_desc)
        } else {
            resources.getDrawable(R.mipmap.icon_filter_jiantou_asc)
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        vb.tvProductFinishSort.setCompoundDrawables(null, null, drawable, null)// 设置图片在文字右侧
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            4 -> { //人员达成数据
                val targetList: List<VTargetPersonBean> = message.obj as List<VTargetPersonBean>
                // Every successful person load becomes a new top level, including the first load
                // and each drill-down.
                personGroupList.add(targetList)
                if (personGroupList.size > 1) {
                    vb.tvPreviousPerson.visibility = View.VISIBLE
                } else {
                    vb.tvPreviousPerson.visibility = View.GONE
                }
                setPersonCharDataToUI(targetList)
            }

            5 -> { //产品达成数据
                // Both spinners are stopped because this reply can answer either a refresh or a
                // load-more.
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val p: PageList<VTargetProductBean> = message.obj as PageList<VTargetProductBean>
                pager = p.pageNo
                val pageSize = p.pageSize
                val totalCount = p.count
                // For example, page 2 of size 10 with a count of 25 gives 20 < 25, so more rows
                // remain; on page 3, 30 < 25 is false.
                hasMore = (pager * pageSize) < totalCount

                val list = p.list
                // Page 1 replaces the rows (initial load, refresh, sort or filter change); later
                // pages are appended.
                if (pager == 1) {
                    tableProductAdapter.setList(list)
                } else tableProductAdapter.addData(list)

                // message.str carries the order the server applied; when it is present, it
                // replaces the local value and the arrow is updated.
                val type = message.str
                if (!type.isNullOrEmpty()) {
                    finishSumSort = type
                    changeFilterUI(finishSumSort)
                }
            }

            6 -> { //区域达成数据
                val targetList: List<VTargetAreaBean> = message.obj as List<VTargetAreaBean>
                areaGroupList.add(targetList)
                if (areaGroupList.size > 1) {
                    vb.tvPreviousArea.visibility = View.VISIBLE
                } else {
                    vb.tvPreviousArea.visibility = View.GONE
                }
                setAreaCharDataToUI(targetList)
            }

            44 -> { //人员详情请求成功，弹出明细弹窗
                // The person detail popup is centred horizontally on a fixed view instead of the
                // tapped bar.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.NoAnimation) //NoAnimation表示禁用动画效果。
                    .hasShadowBg(false)
                    .atView(vb.viewCenter)
                    .isCenterHorizontal(true)
                    .asCustom(CusAttachPopup(this, R.layout.custom_marker_view5, message.obj, "人员达成明细"))
                    .show()
            }

            55 -> { //点击表格Item请求成功，弹出详情弹窗
                showProductDetailDialog(message.obj)
            }

            66 -> { //区域点击弹出弹窗
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.NoAnimation) //NoAnimation表示禁用动画效果。
                    .hasShadowBg(false)
                    .atView(vb.viewCenter2)
                    .isCenterHorizontal(true)
                    .asCustom(CusAttachPopup(this, R.layout.custom_marker_view5, message.obj, "区域达成明细"))
                    .show()
            }

            -4 -> {
                // A failed person load shows the no-data view for the person chart.
                vb.llNoData1.visibility = View.VISIBLE
            }

            -5 -> {
                // The spinners must be stopped on failure as well, or the refresh layout keeps
                // waiting.
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // The page that was not loaded is requested again by the next load-more.
                if (pager > 1) {
                    pager -= 1
                }
            }

            -6 -> {
                // A failed area load shows the no-data view for the area chart.
                vb.llNoData2.visibility = View.VISIBLE
            }
        }
    }

    override fun showMessage(message: String) {}

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the filter screen (request 111) triggers a reload; any
        // other result leaves the screen as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 111) {
                FilterUtils.needResetCopy = true
                if (FilterUtils.isDefaultFilter()) {
                    vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
                } else {
                    vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
                }
                // Both stacks are emptied so that the first replies under the new filter become
                // the base level, with no previous button.
                personGroupList.clear()
                areaGroupList.clear()
                vb.tvPreviousPerson.visibility = View.GONE
                vb.tvPreviousArea.visibility = View.GONE
                pager = 1
                initData()
            }
        }
    }
}
