/*
 * Shows a product-detail dashboard with a sales bar chart, a visit bar chart and a drill-down
 * table, each fed by its own presenter request. Every request builds a LinkedHashMap starting from
 * FilterUtils.setParam and adds its own sort or product keys. It passes Message.obtain(this) so
 * the reply comes back to handleMessage, which switches on message.what to draw a chart, fill the
 * table or open a detail popup. Sort and number/money choices live in fields that the request
 * builders read, so click handlers set them before re-requesting. A filter screen result clears
 * the table's page stack and reloads all three sections.
 */
package com.telredex.linker.functional.dataVisualization

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityVproductDetail2Binding
import com.telredex.linker.functional.dataVisualization.adapter.BarProductSalesAdapter
import com.telredex.linker.functional.dataVisualization.adapter.TableFourAdapter
import com.telredex.linker.functional.dataVisualization.bean.MyChartData
import com.telredex.linker.functional.dataVisualization.bean.VProductSalesBean
import com.telredex.linker.functional.dataVisualization.bean.VProductTableBean
import com.telredex.linker.functional.dialog.CusAttachPopup

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

import kotlin.math.pow

/*
* 数据可视化-产品详情
* */
class VProductDetailActivity2 : BaseActivity<ActivityVproductDetail2Binding,VisualizationPresenter>(),
    IView {

    /**
     * Stack of table pages in load order: each code 13 reply pushes one, the previous button pops
     * one, and the stack's size decides whether that button shows.
     */
    private val tableGroupList =mutableListOf<List<VProductTableBean>>()
    private lateinit var tableAdapter: TableFourAdapter
    /**
     * Read by getProductSalesListData as orderType and by setCharSalesDataToUI to choose between
     * sales and money for the scale; its raw value also goes into the sales popup title.
     */
    private var salesNumOrMoney = "number"//number money
    /**
     * salesSort and visitSort are sent as the order value of the sales and visit requests; only
     * the two toggle pairs in initListener change them.
     */
    private var salesSort="desc"
    private var visitSort="desc"
    private lateinit var barProductSalesAdapter: BarProductSalesAdapter
    /**
     * Same adapter class as the sales bars, but given the "task" type and scaled by taskProduct.
     */
    private lateinit var barProductVisitAdapter: BarProductSalesAdapter
    private val mDataList = mutableListOf<MyChartData>()
    /**
     * Sets the filter icon by whether FilterUtils holds the default filter, then wires listeners
     * and adapters before any request is sent.
     */
    override fun initAny() {
        vb.includeTitle.tvTitle.text = "产品详情"
        vb.includeTitle.ivRight.visibility= View.VISIBLE
        if (FilterUtils.isDefaultFilter()){
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        }else{
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
        }
        initListener()
        initAdapter()

        // Must follow initAdapter: getProductOfficeData touches tableAdapter, which is lateinit
        // and would throw if not yet assigned.
        initData()

    }

    private fun initAdapter() {
        barProductSalesAdapter = BarProductSalesAdapter()
        vb.rvSalesBar.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        vb.rvSalesBar.adapter = barProductSalesAdapter
        // Tapping a bar asks for that product's sales detail, keyed by productName, productGuige
        // and productFactory; the type check skips any item that is not a VProductSalesBean.
        barProductSalesAdapter.setOnItemClickListener { _, _, position ->
            val item = barProductSalesAdapter.data[position]
            if (item is VProductSalesBean) {
                getProductSalesInfoData(item.productName,item.productGuige,item.productFactory)
            }
        }
        barProductVisitAdapter = BarProductSalesAdapter()
        vb.rvVisitBar.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        vb.rvVisitBar.adapter = barProductVisitAdapter
        barProductVisitAdapter.setOnItemClickListener { _, _, position ->
            val item = barProductVisitAdapter.data[position]
            if (item is VProductSalesBean) {
                getProductVisitInfoData(item.productName,item.productGuige,item.productFactory)
            }
        }
       vb.rvProduct.layoutManager = LinearLayoutManager(this)
        tableAdapter = TableFourAdapter()
        vb.rvProduct.adapter = tableAdapter
        // Only rows with isOffice equal to 1 drill down, and their reply arrives as code 13 and is
        // pushed as a new page; taps on other rows do nothing.
        tableAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as VProductTableBean
            if (data.isOffice==1) {
                getProductOfficeData(data.officeId ?: "",data.isOffice)
            }
        }

    }

    private fun initData() {
        getProductSalesListData()
        getProductVisitListData()
        // An empty officeId and an isOffice of -1 are left out of the map, so the first table load
        // carries only the filter params.
        getProductOfficeData("",-1)
    }
    /*
    * 数据可视化-产品详情-产品明细
    */
    private fun getProductOfficeData(officeId:String,isOffice:Int) {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        // Each key is added only when it differs from its sentinel, so drill-down requests differ
        // from the top-level one only by these two entries.
        if(officeId!="")map["officeId"] = officeId
        if(isOffice!=-1)map["isOffice"] = isOffice
        // The empty view is removed while loading and set again in both the 13 and -13 branches,
        // so the placeholder does not show under the spinner.
        tableAdapter.removeEmptyView()
        // The table uses this inline GIF spinner instead of showLoading, and only the 13 and -13
        // branches hide it.
        vb.ivLoading.visibility= View.VISIBLE
        Glide.with(LinkerApplication.getInstance()).asGif().load(R.drawable.gif_loading_green).into(vb.ivLoading)// 加载GIF并显示
        mPresenter.getDataVisualizationProductOffice(Message.obtain(this),map)
    }

    /*
    * 数据可视化-产品详情-销售分布
    * */
    private fun getProductSalesListData() {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        // Both values come from fields set by the sort toggles and the number/money popup, so
        // callers assign those fields before calling here.
        map["order"] = salesSort//desc asc
        map["orderType"] = salesNumOrMoney//number money
        showLoading()
        mPresenter.getDataVisualizationProductSales(Message.obtain(this),map)
    }
    /*
       * 数据可视化-产品详情-销售明细
       * */
    private fun getProductSalesInfoData(productName:String?,productGuige:String?,productFactory:String?) {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        // Null fields are sent as empty strings, so all three product keys are always present in
        // the request.
        map["productName"] = productName ?: ""
        map["productGuige"] = productGuige ?: ""
        map["productFactory"] = productFactory ?: ""
        showLoading()
        mPresenter.getDataVisualizationProductSalesInfo(Message.obtain(this),map)
    }
    /*
     * 数据可视化-产品详情-拜访分布
     * */
    private fun getProductVisitListData() {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        map["order"] = visitSort
        showLoading()
        mPresenter.getDataVisualizationProductVisit(Message.obtain(this),map)
    }
    /*
     * 数据可视化-产品详情-拜访明细
     * */
    private fun getProductVisitInfoData(productName:String?,productGuige:String?,productFactory:String?) {
        val map = LinkedHashMap<String, Any>()
        FilterUtils.setParam(map)
        map["productName"] = productName ?: ""
        map["productGuige"] = productGuige ?: ""
        map["productFactory"] = productFactory ?: ""
        showLoading()
        mPresenter.getDataVisualizationProductVisitInfo(Message.obtain(this),map)
    }

    /**
     * Presenter replies arrive keyed by message.what: 11, 12 and 13 carry the sales list, visit
     * list and table page; 111 and 122 carry popup payloads; -11, -12 and -13 switch to the
     * no-data or empty views.
     */
    override fun handleMessage(message: Message) {
        when(message.what){
            11 ->{
                // Unchecked cast: it works only while the presenter sends a list of
                // VProductSalesBean with this code.
                setCharSalesDataToUI(message.obj as MutableList<VProductSalesBean>)
            }
            12 ->{
                setCharVisitDataToUI(message.obj as List<VProductSalesBean>)
            }
            13->{
                vb.ivLoading.visibility= View.GONE
                tableAdapter.setEmptyView(R.layout.view_empty)
                val itemTable = message.obj as List<VProductTableBean>
                // Each page is pushed even when it is empty, so the previous button can still step
                // back from an empty drill-down result.
                tableGroupList.add(itemTable)
                // After the first load the stack holds one page and the button stays hidden; one
                // drill-down makes it two and shows the button.
                if (tableGroupList.size>1){
                    vb.tvPrevious.visibility = View.VISIBLE
                }else{
                    vb.tvPrevious.visibility = View.GONE
                }
                tableAdapter.setList(itemTable)
                // Resets to the top so a newly loaded page starts from its first row.
                vb.rvProduct.scrollToPosition(0)
            }
            -13->{
                vb.ivLoading.visibility= View.GONE
                tableAdapter.setEmptyView(R.layout.view_empty)
            }
            -11 ->{
                vb.llNoData1.visibility = View.VISIBLE
                vb.rlChartSales.visibility = View.GONE
            }
            -12 ->{
                vb.llNoData2.visibility = View.VISIBLE
            }
            111->{
                // The popup is anchored at viewCenter and destroyed on dismiss, so a fresh one is
                // built for every tapped bar.
                val popup1 = XPopup.Builder(this)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .hasShadowBg(false)
                    .atView(vb.viewCenter)
                    .isCenterHorizontal(true)
                // The title embeds the current value of salesNumOrMoney as it stands, so it reads
                // number or money rather than the label text.
                val title = "流向明细-${salesNumOrMoney}"
                popup1.asCustom(this.let {
                    CusAttachPopup(
                        it,
                        R.layout.custom_marker_view4,
                        message.obj,
                        title
                    )
                })
                    .show()
            }
            // Same popup setup as 111, but anchored at viewCenter2 with a fixed title.
            122->{
                val title = "拜访明细"
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .hasShadowBg(false)
                    .atView(vb.viewCenter2)
                    .isCenterHorizontal(true)
                    .asCustom(this.let {
                        CusAttachPopup(
                            it,
                            R.layout.custom_marker_view4,
                            message.obj,
                            title
                        )
                    })
                    .show()
            }

        }
    }

    /*
    * 销售分布
    * */
    private fun setCharSalesDataToUI(dataBean: MutableList<VProductSalesBean>) {
        // maxOf throws on an empty list, so this check must come before the scale is computed.
        if(dataBean.isNotEmpty()){
            vb.llNoData1.visibility=View.GONE
            vb.rlChartSales.visibility=View.VISIBLE
            // In money mode each money value is truncated by toInt, so fractions are dropped
            // before the scale is rounded.
            var max = if(salesNumOrMoney=="number") dataBean.maxOf { it.sales }
            else dataBean.maxOf { it.money.toInt() }
            // One rounded value serves as the line chart's Y maximum, the label and the bar
            // adapter's max, so bars and axis share a scale; for example, a top value of 1234
            // becomes 1500.
            max = getMaxDivide5(max)

            vb.charLineSales.setMaxYNum(max)
            vb.tvMaxYSale.text = "${max}"
            barProductSalesAdapter.setMaxValue(max)
            barProductSalesAdapter.setType(salesNumOrMoney)
            barProductSalesAdapter.setList(dataBean)
            vb.rvSalesBar.scrollToPosition(0)
        }else{
            vb.llNoData1.visibility=View.VISIBLE
            vb.rlChartSales.visibility=View.GONE
        }

    }
    /*
    * 拜访分布
    * */
    private fun setCharVisitDataToUI(dataBean: List<VProductSalesBean>) {
        if(dataBean.isNotEmpty()){
            vb.llNoData2.visibility=View.GONE
            vb.rlChartVisit.visibility=View.VISIBLE
            // Visit bars are scaled by taskProduct only; this chart has no number/money switch.
            var max = dataBean.maxOf { it.taskProduct}
            max = getMaxDivide5(max)

            vb.charLineVisit.setMaxYNum(max)
            vb.tvMaxYVisit.text = "${max}"
            barProductVisitAdapter.setMaxValue(max)
            barProductVisitAdapter.setType("task")
            barProductVisitAdapter.setList(dataBean)
            vb.rvVisitBar.scrollToPosition(0)
        }else{
            vb.llNoData2.visibility=View.VISIBLE
            vb.rlChartVisit.visibility=View.GONE
        }
    }

    // Rounds maxNum + 1 up to a multiple of 5 in its two leading digits, padding the rest with zeros
    private fun getMaxDivide5(maxNum: Int):Int{
        // tempMax starts one above the input so that an exact multiple still rises: 45 becomes 46
        // and then 50, and 50 becomes 51 and then 55.
        var tempMax = maxNum+1
        var maxLength = 0
        // Counts the decimal digits of maxNum; for example, 1234 gives 4.
        var num = maxNum
        if(num!=0){
            while (num != 0) {
                num /= 10
                maxLength++
            }
        }
        // One- and two-digit inputs step straight up to the next multiple of 5; for example, 7
        // gives 10 and 99 gives 100.
        return  if (maxLength == 1 || maxLength == 2) {
            while (tempMax%5!=0){
                tempMax++
            }
            tempMax
        } else {
            // Keeps the two leading digits plus one: 1234 gives a tempMax of 1235, 1235/100
            // truncates to 12, plus 1 gives 13, and the loop below lifts 13 to 15.
            val div =(tempMax/10.0.pow((maxLength - 2).toDouble())).toInt()+1
            var resultDiv = div
            while (resultDiv%5!=0){
                resultDiv++
            }
            var addString = ""
            // Appends maxLength-2 zeros, so 15 for a four-digit input becomes 1500.
            for (i in 1..(maxLength-2)){
                addString += "0"
            }
            (resultDiv.toString()+addString).toInt()
        }
    }


    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener { onBackPressed() }
        vb.includeTitle.ivRight.setOnClickListener { startActivityForResult(Intent(this, VFilterActivity::class.java),1112) }
        // Pops the current page and shows the new top page; the button stays visible only while
        // more than one page is stored.
        vb.tvPrevious.setOnClickListener {
            tableGroupList.removeLast()
            if(tableGroupList.size>1){
                vb.tvPrevious.visibility = View.VISIBLE
            }else{
                vb.tvPrevious.visibility = View.GONE
            }
            if(tableGroupList.size>0){
                val lastList = tableGroupList.last()
                tableAdapter.setList(lastList)
            }
        }
        // Choosing an entry sets both the label and salesNumOrMoney before re-requesting, because
        // getProductSalesListData and the chart scaling both read that field.
        vb.tvNumMoney.setOnClickListener{
            XPopup.Builder(this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .hasShadowBg(false)
                .atView(vb.tvNumMoney)
                .asAttachList(arrayOf("数量","金额"), null
                ) { i, _ ->
                    if(i==0){
                        vb.tvNumMoney.text = "数量"
                        salesNumOrMoney = "number"
                    }else{
                        vb.tvNumMoney.text = "金额"
                        salesNumOrMoney = "money"
                    }
                    getProductSalesListData()
                }.show()
        }
        // The two sales toggles set salesSort, swap highlight styles between themselves and then
        // reload only the sales chart.
        vb.tvLxQian10.setOnClickListener{
            salesSort="desc"
            vb.tvLxQian10.textColor = Color.parseColor("#FF05BA9A")
            vb.tvLxQian10.backgroundResource = R.drawable.bg_lvkuang_qianlvdi_4dp
            vb.tvLxHou10.textColor = Color.parseColor("#FF707070")
            vb.tvLxHou10.backgroundResource = R.drawable.bg_huikuang_baidi_4dp
             getProductSalesListData()
        }
        vb.tvLxHou10.setOnClickListener{
            salesSort="asc"
            vb.tvLxQian10.textColor = Color.parseColor("#FF707070")
            vb.tvLxQian10.backgroundResource = R.drawable.bg_huikuang_baidi_4dp
            vb.tvLxHou10.textColor = Color.parseColor("#FF05BA9A")
            vb.tvLxHou10.backgroundResource = R.drawable.bg_lvkuang_qianlvdi_4dp
             getProductSalesListData()
        }
        // Same pattern for the visit chart, driven by visitSort.
        vb.tvBfQian10.setOnClickListener{
            visitSort="desc"
            vb.tvBfQian10.textColor = Color.parseColor("#FF05BA9A")
            vb.tvBfQian10.backgroundResource = R.drawable.bg_lvkuang_qianlvdi_4dp
            vb.tvBfHou10.textColor = Color.parseColor("#FF707070")
            vb.tvBfHou10.backgroundResource = R.drawable.bg_huikuang_baidi_4dp
             getProductVisitListData()
        }
        vb.tvBfHou10.setOnClickListener{
            visitSort="asc"
            vb.tvBfQian10.textColor = Color.parseColor("#FF707070")
            vb.tvBfQian10.backgroundResource = R.drawable.bg_huikuang_baidi_4dp
            vb.tvBfHou10.textColor = Color.parseColor("#FF05BA9A")
            vb.tvBfHou10.backgroundResource = R.drawable.bg_lvkuang_qianlvdi_4dp
             getProductVisitListData()
        }
    }



    override fun getPresenter()= VisualizationPresenter()


    override fun showLoading() {showWaitingDialog(true)}

    override fun hideLoading() {hideWaitingDialog()}

    override fun showMessage(message: String) {
    }

    /**
     * Code 1112 matches the request started from the filter icon; on RESULT_OK the icon is
     * refreshed and all three sections reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(Activity.RESULT_OK==resultCode&& requestCode==1112){
            if(FilterUtils.isDefaultFilter()){
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
            }else{
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
            }
            FilterUtils.needResetCopy = true
            // Clearing the stack before initData makes the reloaded top-level table the only page,
            // so the previous button stays hidden.
            tableGroupList.clear()
            vb.tvPrevious.visibility = View.GONE
            initData()
        }
    }
}
