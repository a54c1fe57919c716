/*
 * Shows target-achievement details as two drill-down bar charts, one for persons and one for
 * areas, plus a paged, sortable product table. Each request builds a parameter map on top of the
 * shared FilterUtils parameters and hands it to VisualizationPresenter with a Message bound to
 * this activity. Results come back through handleMessage, keyed by message.what, which draws the
 * charts, fills the table or opens an attached popup. Each chart keeps a stack of loaded levels so
 * its "previous" button can step back without a network call. The paging state (pager, hasMore,
 * finishSumSort) is shared by the refresh listener, the sort toggle, the response handler and the
 * filter result.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityVtargetDetailBinding
import com.telredex.linker.functional.dataVisualization.adapter.TableProductAdapter
import com.telredex.linker.functional.dataVisualization.bean.VTargetAreaBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetPersonBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetProductBean
import com.telredex.linker.functional.dialog.CusAttachPopup
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.valvador.githubdemotest.MPAndroidChart.MPChartBarHelper

/**
 * Implements IView, so the presenter reports back through showLoading, hideLoading and
 * handleMessage.
 */
class VTargetDetailActivity : BaseActivity<ActivityVtargetDetailBinding, VisualizationPresenter>(),
        IView {

    /**
     * Current product page, starting at 1. It is overwritten by the response's pageNo, incremented
     * by load-more, reset to 1 by refresh, sort and filter, and decremented by the -5 branch.
     */
    private var pager: Int = 1
    private val pageSize = 10
    /**
     * Set only by the product response. Load-more reads it to decide whether to request another
     * page.
     */
    private var hasMore: Boolean = false
    /**
     * Row view of the last tapped product. The product popup anchors to it and falls back to the
     * RecyclerView while it is null.
     */
    private var currentClickAdapterView: View? = null
    /**
     * Stack of person chart levels, one list per successful person response. The last entry is the
     * one on screen, and a size above 1 shows the previous button.
     */
    private val personGroupList = ArrayList<List<VTargetPersonBean>>()
    /**
     * Same stack rule as personGroupList, applied to the area chart and tvPreviousArea.
     */
    private val areaGroupList = ArrayList<List<VTargetAreaBean>>()

    private lateinit var tableProductAdapter: TableProductAdapter

    /**
     * Sent as the "order" parameter, holding either "desc" or "asc". The sort tap toggles it, and
     * a non-empty message.str in a product response replaces it.
     */
    private var finishSumSort:String = "desc"


    override fun getPresenter(): VisualizationPresenter = VisualizationPresenter()

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    /**
     * Routes presenter results by message.what. The 4, 6 and 5 branches cast message.obj to the
     * list or page type they expect, so a code paired with another payload type throws
     * ClassCastException.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            44 -> {
                showPersonDetailDialog(message.obj)
            }
            55 -> {
                showProductDetailDialog(message.obj)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val list = message.obj as List<VTargetPersonBean>
                // The list is pushed before drawing, so the previous button appears only from the
                // second level on. For example, the initial load gives size 1 (hidden) and one
                // drill-down gives size 2 (visible).
                personGroupList.add(list)
                if (personGroupList.size > 1){
                    vb.tvPreviousPerson.visibility = View.VISIBLE
                } else {
                    vb.tvPreviousPerson.visibility = View.GONE
                }
                setPersonCharDataToUI(list)
            }
            -4 -> {
                // Only reveals the empty-state layout. The stack and the chart are left unchanged.
                vb.llNoData1.visibility = View.VISIBLE
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val list = message.obj as List<VTargetAreaBean>
                areaGroupList.add(list)
                if (areaGroupList.size > 1){
                    vb.tvPreviousArea.visibility = View.VISIBLE
                } else {
                    vb.tvPreviousArea.visibility = View.GONE
                }
                setAreaCharDataToUI(list)
            }
            -6 -> {
                vb.llNoData2.visibility = View.VISIBLE
            }
            66 -> {
                showAreaDetailDialog(message.obj)
            }
            // One response serves both refresh and load-more, so both indicators are finished
            // whichever started the request.
            5 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()

                @Suppress("UNCHECKED_CAST")
                val entityPage = message.obj as PageList<VTargetProductBean>
                pager = entityPage.pageNo  //分页
                // Worked example: pageNo 2, pageSize 10 and count 25 give 20 < 25, so hasMore is
                // true. With count 20 it is false and load-more only shows a toast.
                hasMore = pager * entityPage.pageSize < entityPage.count //判断是否有下一页
                val list = entityPage.list
                // Page 1 comes from the initial load, refresh, sort or filter and replaces the
                // rows. Later pages append to them.
                if (pager == 1) {
                    tableProductAdapter.setList(list)
                } else {
                    tableProductAdapter.addData(list)
                }

                val copyFinishSumSort = message.str
                // changeFilterUI is called only here, so the sort arrow changes only after a
                // response that carries a non-empty order string.
                if(!copyFinishSumSort.isNullOrEmpty()){
                    finishSumSort = copyFinishSumSort
                    changeFilterUI(finishSumSort)
                }


            }
            -5 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // The page that was not loaded is requested again by the next load-more.
                if (pager > 1) {
                    pager -= 1
                }
            }
        }
    }


    override fun initAny() {
        vb.includeTitle.tvTitle.text = "目标达成详情"
        vb.includeTitle.ivRight.visibility = View.VISIBLE

        // The title icon shows whether the shared filter differs from its default.
        // onActivityResult repeats this check after filtering.
        if (FilterUtils.isDefaultFilter()) {
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        } else {
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
        }
        initListener()
        initChar()
        initData()
        // tableProductAdapter is lateinit and set here, after initData has already sent the
        // product request that the 5 branch later fills into it.
        initAdapter()
    }

    private fun initAdapter() {
        val itemDecoration = MyItemDecoration(mContext, LinearLayoutManager.VERTICAL)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rvProduct.addItemDecoration(itemDecoration)
        vb.rvProduct.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        // also assigns the adapter to the RecyclerView while keeping the reference in the field.
        tableProductAdapter = TableProductAdapter().also {
            vb.rvProduct.adapter = it
        }
        tableProductAdapter.setEmptyView(R.layout.view_empty)
        // Stores the tapped view before requesting details, so showProductDetailDialog can anchor
        // the popup to that row when the result arrives.
        tableProductAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as VTargetProductBean
            currentClickAdapterView = view
            getProductInfoData(item.productName, item.productGuige, item.productFactory)
        }
    }

    /**
     * the dialog when product item click
     */
    private fun showProductDetailDialog(obj: Any) {
        // The popup is destroyed on dismiss, so each result builds a fresh CusAttachPopup around
        // message.obj.
        val popup = CusAttachPopup(this, R.layout.custom_marker_view2, obj)
        XPopup.Builder(this)
                .isDestroyOnDismiss( true)
                .hasShadowBg(false)
                .atView(currentClickAdapterView?: vb.rvProduct)
                .asCustom(popup)
                .show()
    }

    /**
     * the dialog when person item click
     */
    private fun showPersonDetailDialog(obj: Any) {
        // Anchored to vb.viewCenter and centred horizontally, so it appears at a fixed spot
        // instead of beside the touched bar.
        val popup = CusAttachPopup(this, R.layout.custom_marker_view5, obj, "人员达成明细")
        XPopup.Builder(this)
                .isDestroyOnDismiss( true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasShadowBg(false)
                .atView( vb.viewCenter)
                .isCenterHorizontal(true)
                .asCustom(popup)
                .show()
    }

    /**
     * the dialog when area item click
     */
    private fun showAreaDetailDialog(obj: Any) {
        // Same setup as the person popup, but with its own title and anchored to vb.viewCenter2
        // under the area chart.
        val popup = CusAttachPopup(this, R.layout.custom_marker_view5, obj, "区域达成明细")
        XPopup.Builder(this)
                .isDestroyOnDismiss( true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasShadowBg(false)
                .atView( vb.viewCenter2)
                .isCenterHorizontal(true)
                .asCustom(popup)
                .show()
    }


    /**
     * initData use net
     */
    private fun initData() {
        // Loads the top level of each section. An empty id or name and areaType 0 add no extra
        // keys, so only the shared filter parameters and the paging keys are sent.
        getPersonListData("")
        getAreaListData("", "", 0)
        getProductListData()
    }

    private fun getProductListData() {
        // FilterUtils.setParam runs first, so the page keys and "order" put afterwards override
        // any same-named keys it added.
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        map["pageNo"] =  pager
        map["pageSize"] = pageSize

        map["order"] = finishSumSort

        showLoading()
        mPresenter.getDataVisualizationTargetProductList(Message.obtain(this), map)
    }

    /**
     * areaCode is added under the same non-empty-name check as areaName, so an empty name sends
     * neither key. areaType 0 is left out.
     */
    private fun getAreaListData(code: String, name: String, areaType: Int) {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        if (name.isNotEmpty()) {
            map["areaName"] = name
        }
        if (name.isNotEmpty()) {
            map["areaCode"] = code
        }
        if (areaType != 0) {
            map["areaType"] = areaType
        }
        showLoading()
        mPresenter.getDataVisualizationTargetAreaList(Message.obtain(this), map)
    }

    /**
     * Builds the same keys as getAreaListData but asks the presenter for one area's detail rather
     * than the next level's list.
     */
    private fun getAreaInfoData(code: String, name: String, areaTypeRank: Int) {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        if (name.isNotEmpty()) {
            map["areaName"] = name
        }
        if (name.isNotEmpty()) {
            map["areaCode"] = code
        }
        if (areaTypeRank != 0) {
            map["areaType"] = areaTypeRank
        }
        showLoading()
        mPresenter.getDataVisualizationTargetAreaInfo(Message.obtain(this), map)
    }

    /**
     * All three identifying fields are always sent, even when empty.
     */
    private fun getProductInfoData(productName: String, productGuige: String, productFactory: String) {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        map["productName"] = productName
        map["productGuige"] = productGuige
        map["productFactory"] = productFactory
        showLoading()
        mPresenter.getDataVisualizationTargetProductDetail(Message.obtain(this), map)
    }

    /**
     * The id is sent as "officeId" and omitted when empty. Unlike the other loaders, this one does
     * not call showLoading itself.
     */
    private fun getPersonListData(userId: String) {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        if (userId.isNotEmpty()) {
            map["officeId"] = userId
        }
        mPresenter.getDataVisualizationTargetPersonList(Message.obtain(this), map)
    }

    private fun getPersonInfoData(userId: String, isOffice: Int) {
        // 0代表 userId为userId，1代表 officeId为userId
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        // Where the id goes depends on isOffice: userId for 0 and officeId for any other value.
        // "isOffice" itself is always sent.
        if (userId.isNotEmpty()) {
            if (isOffice == 0){
                map["userId"] = userId
            } else {
                map["officeId"] = userId
            }
        }
        map["isOffice"] = isOffice
        showLoading()
        mPresenter.getDataVisualizationTargetPersonInfo(Message.obtain(this), map)
    }

    /**
     * Builds a target series and a sales series that share x indices, and each entry carries its
     * bean as data so the gesture listeners can read it back.
     */
    private fun setPersonCharDataToUI(targetList: List<VTargetPersonBean>) {
        if (targetList.isNotEmpty()) {
            vb.llNoData1.visibility = View.GONE
        } else {
            vb.llNoData1.visibility = View.VISIBLE
        }
        val xAxisLabel = java.util.ArrayList<String>()
        //先添加目标
        val mPersonListBar0 = java.util.ArrayList<BarEntry>()
        //再添加累计
        val mPersonListBar1 = java.util.ArrayList<BarEntry>()
        //添加数据
        for ((index, item) in targetList.withIndex()) {
            //验证数据的有效性
            if (item.sales < 0) {
                // Clamps the bean in place. The same list object sits in personGroupList, so
                // redrawing after "previous" shows the clamped value.
                item.sales = 0
            }
            // Example: index 2 with targets 100 and sales -5 gives entries (2, 100) and (2, 0),
            // labelled by officeName, or "" when null.
            mPersonListBar0.add(BarEntry(index.toFloat(), item.targets.toFloat(), item))
            mPersonListBar1.add(BarEntry(index.toFloat(), item.sales.toFloat(), item))

            xAxisLabel.add(item.officeName ?: "")
        }

        MPChartBarHelper.setAxis(vb.barChartPerson, xAxisLabel)
        MPChartBarHelper.setDataPieChar(vb.barChartPerson, mPersonListBar0, mPersonListBar1)
    }

    /**
     * Mirrors setPersonCharDataToUI for areas, labelled by areaName, and passes two explicit
     * colours to the helper.
     */
    private fun setAreaCharDataToUI(targetList: List<VTargetAreaBean>) {
        if (targetList.isNotEmpty()) {
            vb.llNoData2.visibility = View.GONE
        } else {
            vb.llNoData2.visibility = View.VISIBLE
        }
        val xAxisLabel = java.util.ArrayList<String>()
        //先添加目标
        val mPersonListBar0 = java.util.ArrayList<BarEntry>()
        //再添加累计
        val mPersonListBar1 = java.util.ArrayList<BarEntry>()
        //添加数据
        for ((index, item) in targetList.withIndex()) {
            //验证数据的有效性
            if (item.sales < 0) {
                item.sales = 0
            }
            mPersonListBar0.add(BarEntry(index.toFloat(), item.targets.toFloat(), item))
            mPersonListBar1.add(BarEntry(index.toFloat(), item.sales.toFloat(), item))

            xAxisLabel.add(item.areaName ?: "")
        }

        MPChartBarHelper.setAxis(vb.barChartArea, xAxisLabel)
        MPChartBarHelper.setDataPieChar(
                vb.barChartArea, mPersonListBar0, mPersonListBar1,
                Color.parseColor("#FF9287E7"), Color.parseColor("#FFF5BD27"))
    }


    /**
     * touch listener for bar char
     */
    private fun initChar() {
        // Both charts are initialised before their gesture listeners are attached.
        MPChartBarHelper.initBarChar(vb.barChartPerson)
        MPChartBarHelper.initBarChar(vb.barChartArea)
        vb.barChartPerson.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartLongPressed(me: MotionEvent?) {
                if (me != null) {
                    // Returns null when the touch hits no bar, and that case is ignored.
                    val h = vb.barChartPerson.getHighlightByTouchPoint(me.x, me.y)
                    //针对点击范围有效的才做处理
                    if (h != null) {
                        val barEntry: BarEntry = (vb.barChartPerson.data as BarData).getEntryForHighlight(h)
                        // A safe cast, so entries without a person bean (for example from another
                        // data source) end the gesture quietly.
                        val item: VTargetPersonBean? = barEntry.data as? VTargetPersonBean
                        if (item == null) return
                        else {
                            showLoading()
                            getPersonInfoData(item.officeId, item.isOffice)
                        }
                    }
                }
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {
                if (me != null) {
                    val h = vb.barChartPerson.getHighlightByTouchPoint(me.x, me.y)
                    //针对点击范围有效的才做处理
                    if (h != null) {
                        val barEntry: BarEntry = (vb.barChartPerson.data as BarData).getEntryForHighlight(h)
                        val item: VTargetPersonBean = barEntry.data as? VTargetPersonBean ?: return
                        // isOffice 1 drills down to that office's member list, whose response
                        // pushes a new level. Any other value requests the person's detail popup.
                        if (item.isOffice == 1) {
                            getPersonListData(item.officeId)
                        } else {
                            getPersonInfoData(item.officeId, item.isOffice)
                        }
                    }
                }
            }

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}

        }

        vb.barChartArea.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartLongPressed(me: MotionEvent?) {
                if (me != null) {
                    val h = vb.barChartArea.getHighlightByTouchPoint(me.x, me.y)
                    //针对点击范围有效的才做处理
                    if (h != null) {
                        val barEntry: BarEntry = (vb.barChartArea.data as BarData).getEntryForHighlight(h)
                        // Long press on an area always asks for detail, whatever the area level.
                        val item: VTargetAreaBean = barEntry.data as? VTargetAreaBean ?: return
                        getAreaInfoData(item.areaCode, item.areaName, item.areaType)
                    }
                }
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {
                if (me != null) {
                    val h = vb.barChartArea.getHighlightByTouchPoint(me.x, me.y)
                    //针对点击范围有效的才做处理
                    if (h != null) {
                        val barEntry: BarEntry = (vb.barChartArea.data as BarData).getEntryForHighlight(h)
                        val item: VTargetAreaBean = barEntry.data as? VTargetAreaBean ?: return
                        // Area types 1 and 2 drill into the next level's list, and any other type
                        // opens the detail popup.
                        if (item.areaType == 1 || item.areaType == 2) {
                            getAreaListData(item.areaCode, item.areaName, item.areaType)
                        } else {
                            getAreaInfoData(item.areaCode, item.areaName, item.areaType)
                        }
                    }
                }
            }

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}

        }
    }


    private fun initListener() {
        vb.tvProductFinishSort.setOnClickListener {
            // Tapping toggles the order and reloads. The new order is sent starting from page 1.
            finishSumSort = if (finishSumSort == "desc") "asc" else "desc"
            // The new order is applied from page 1 so rows sorted two ways are never mixed in one
            // list.
            pager = 1
            showLoading()
            getProductListData()
        }

        vb.includeTitle.ivBack.setOnClickListener { onBackPressed() }
        // Request code 111 is matched in onActivityResult.
        vb.includeTitle.ivRight.setOnClickListener { startActivityForResult(Intent(this, VFilterActivity::class.java), 111) }

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // pager is reset before the request, so the response's page 1 replaces the rows.
                pager = 1
                getProductListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no more pages, no request is sent, so the indicator is stopped here because
                // no response will finish it.
                if (hasMore) {
                    pager++
                    getProductListData()
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    vb.sr.finishLoadMore()
                }
            }

        })

        vb.tvPreviousPerson.setOnClickListener {
            // Pops the shown level and redraws the new top from memory. Example: with 3 levels,
            // one tap leaves 2, the button stays visible and level 2 is drawn.
            personGroupList.removeLast()
            if (personGroupList.size > 1){
                vb.tvPreviousPerson.visibility = View.VISIBLE
            } else {
                vb.tvPreviousPerson.visibility = View.GONE
            }
            if (personGroupList.size > 0 ){
                setPersonCharDataToUI(personGroupList.last())
            }
        }

        vb.tvPreviousArea.setOnClickListener {
            areaGroupList.removeLast()
            if (areaGroupList.size > 1){
                vb.tvPreviousArea.visibility = View.VISIBLE
            } else {
                vb.tvPreviousArea.visibility = View.GONE
            }
            if (areaGroupList.size > 0 ){
                setAreaCharDataToUI(areaGroupList.last())
            }
        }
    }

    private fun changeFilterUI(desc: String) {
        val drawable = if (desc == "desc") {
            resources.getDrawable(R.mipmap.icon_filter_jiantou_desc)
        } else {
            resources.getDrawable(R.mipmap.icon_filter_jiantou_asc)
        }
        // setCompoundDrawables uses the drawable's own bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so without setBounds the arrow would have zero
        // size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        vb.tvProductFinishSort.setCompoundDrawables(null, null, drawable, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the filter screen resets the page. Cancelling keeps the
        // current charts and table.
        if (Activity.RESULT_OK == resultCode && requestCode == 111) {
            //判断是否需要改变 图标
            FilterUtils.needResetCopy = true

            if (FilterUtils.isDefaultFilter()) {
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
            } else {
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
            }
            // Clearing the stacks lets the first responses after reload become the only level,
            // with the previous buttons hidden.
            personGroupList.clear()
            areaGroupList.clear()
            vb.tvPreviousPerson.visibility = View.GONE
            vb.tvPreviousArea.visibility = View.GONE
            // Resetting to page 1 makes the product response replace the old rows instead of
            // appending.
            pager = 1
            initData()
        }
    }
}
