/*
 * Shows a detail page for one area: its sales figures, a pie chart of task counts by type, and a
 * drill-down table of offices. Area code and name come from the launching intent, and three
 * presenter requests are made with the same area and filter parameters. Results return through
 * handleMessage, keyed by message.what. Each table response is pushed onto a pair of parallel
 * stacks. The back link pops them, and a confirmed filter change clears them and repeats all three
 * requests.
 */
package com.telredex.linker.functional.dataVisualization

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.PieEntry
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityVareaDataDetailBinding
import com.telredex.linker.functional.dataVisualization.adapter.TableAreaFourAdapter
import com.telredex.linker.functional.dataVisualization.bean.VAreaTableBean
import com.telredex.linker.functional.dataVisualization.bean.VAreaTableParentBean
import com.telredex.linker.functional.dataVisualization.bean.VOrgSalesBean
import com.telredex.linker.functional.dataVisualization.view.WaveHelper
import com.telredex.linker.functional.utils.MyMathUtils
import com.valvador.githubdemotest.MPAndroidChart.MPChartPieHelper

import org.json.JSONObject

/**
 * Passed as the IView target of every Message, so presenter results come back to handleMessage
 * here.
 */
class VAreaDataDetailActivity : BaseActivity<ActivityVareaDataDetailBinding,VisualizationPresenter>(), IView  {
    private lateinit var tableAdapter : TableAreaFourAdapter
    private var waveHelper: WaveHelper? = null
    private var areaCode : String? =  null
    private var areaName : String? = null
    /**
     * Defaults to 1 when the intent has no usable code. It is also 1 for any code shorter than six
     * characters.
     */
    private var areaType = 1

    /**
     * Stack of table pages, one per table response. It is kept index-aligned with
     * tableUserNumGroupList because both are pushed and popped together.
     */
    private val tableGroupList = ArrayList<MutableList<VAreaTableBean>>()
    private val tableUserNumGroupList = ArrayList<Int>()

    override fun initAny() {
        // The extra is expected as "code-name". Only the first two pieces of the split are used.
        // Without a "-", areaCode and areaName stay null, and the requests fall back to 110000 and
        // 北京市.
        val adCodeAndName = intent.getStringExtra("adCodeAndName")
        if (!adCodeAndName.isNullOrEmpty()){
            val split = adCodeAndName.split("-")
            if(split.size > 1){
                areaCode = split[0]
                areaName = split[1]
                //区域总销售额
                vb.tvAreaSalesTitle.text = "${areaName}区域总销售额"

                areaCode?.let {ad_code->
                    if(ad_code.length>5){
                        val district = ad_code.substring(2,4)
                        val areaAndStreet = ad_code.substring(4,6)
                        // 由编码第3-4位与第5-6位判断区域层级
                        areaType =
                            if(district == "00"){
                                1
                            }else if(areaAndStreet == "00"){
                                2
                            }else {
                                3
                            }
                    }
                }
            }
        }

        //normal行为:中间标题区域
        vb.includeTitle.tvTitle.text = "区域详情"
        //pie-title
        vb.includePie.tvPieRightTitle.text = "各类型任务数量"
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        // The filter icon tracks whether the shared filter is still the default. onActivityResult
        // repeats this check after the filter screen returns.
        if (FilterUtils.isDefaultFilter()){
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        }else{
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
        }
        // The wave starts empty until the sales response sets its level.
        vb.waveView.setWaterLevelRatio(0f)
        initListener()
        // Must run before initData, because getAreaTableData uses the lateinit tableAdapter.
        initAdapter()
        initPie()
        initData()
    }

    private fun initAdapter(){
        vb.rvProduct.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        tableAdapter = TableAreaFourAdapter()
        vb.rvProduct.adapter = tableAdapter
        //列表项点击事件
        tableAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as VAreaTableBean
            // Only office rows drill down. The request carries that row's officeId with isOffice
            // 1, and the response becomes a new stack level.
            if(item.isOffice == 1){
                getAreaTableData(item.officeId,item.isOffice)
            }
        }

    }

    private fun initPie(){
        MPChartPieHelper.initPieChar(vb.includePie.pieChart)
        MPChartPieHelper.setMarkView(this, vb.includePie.pieChart)
        //数据不需要在这里set
    }

    private fun initData(){
        getAreaSalesData()
        getAreaOrgData()
        // An empty officeId and -1 mean the top level. Both are left out of the parameters.
        getAreaTableData("",-1)
    }

    private fun getAreaTableData(officeId:String?,isOffice:Int){
        val param = LinkedHashMap<String,Any>()
        FilterUtils.setParam(param)
        // These keys are assigned after FilterUtils.setParam, so they hold these values whatever
        // the filter wrote.
        param["areaName"] = areaName?:"北京市"
        param["areaCode"] = areaCode?:"110000"
        param["areaType"] = areaType

        if(!officeId.isNullOrEmpty()){ param["officeId"] = officeId }
        if(isOffice != -1){ param["isOffice"] = isOffice }

        // The empty view is dropped while loading so it does not show under the loading gif. Codes
        // 17 and -17 put it back and hide the gif.
        tableAdapter.removeEmptyView()
        vb.ivLoading.visibility = View.VISIBLE
        //加载动画
        Glide.with(LinkerApplication.getInstance()).asGif().load(R.drawable.gif_loading_green).into(vb.ivLoading)
        val message: Message = Message.obtain(this as IView)
        //指定请求到的数据交由该View处理，方便在View层判断是否需要更新页面
        mPresenter.getDataVisualizationAreaOffice(message, param)
    }

    private fun getAreaSalesData(){
        val param = LinkedHashMap<String,Any>()
        FilterUtils.setParam(param)
        param["areaName"] = areaName?:"北京市"
        param["areaCode"] = areaCode?:"110000"
        param["areaType"] = areaType
        val message: Message = Message.obtain(this as IView)
        //指定请求到的数据交由该View处理，方便在View层判断是否需要更新页面
        mPresenter.getDataVisualizationAreaSales(message, param)
    }

    private fun getAreaOrgData(){
        val param = LinkedHashMap<String,Any>()
        FilterUtils.setParam(param)
        param["areaName"] = areaName?:"北京市"
        param["areaCode"] = areaCode?:"110000"
        param["areaType"] = areaType
        val message: Message = Message.obtain(this as IView)
        //指定请求到的数据交由该View处理，方便在View层判断是否需要更新页面
        mPresenter.getDataVisualizationAreaOrg(message, param)
    }

    private fun initListener(){
        vb.includeTitle.ivBack.setOnClickListener {//返回
            onBackPressed()
        }
        //筛选弹窗
        vb.includeTitle.ivRight.setOnClickListener {
            val intent = Intent(this@VAreaDataDetailActivity, VFilterActivity::class.java)
            startActivityForResult(intent, 111)
        }

        //上一级
        vb.tvPrevious.setOnClickListener {

            // The button is only visible when the stack holds more than one level, so a pop leaves
            // at least one. For example, [top, A, B] becomes [top, A] and the button stays
            // visible. A second click leaves [top], hides the button and shows the top table.
            tableGroupList.removeLast()
            tableUserNumGroupList.removeLast()

            if(tableGroupList.size>1){
                vb.tvPrevious.visibility = View.VISIBLE
            }else{
                vb.tvPrevious.visibility = View.GONE
            }

            // The stored user count and rows of the level now on top are shown again, without a
            // new request.
            if (tableGroupList.size>0){
                val lastGroup = tableGroupList.last()
                val lastUserNum = tableUserNumGroupList.last()
                vb.tvUserNum.text = "业务员：${lastUserNum}名"
                tableAdapter.setList(lastGroup)
            }

        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Message) {
        // Code 17 is table success, -17 is table failure, 16 is the pie data and 15 is sales. Any
        // other code is ignored.
        when (message.what) {
            // 区域门店表格数据
            17 -> {
                // Set before setList, so an empty office list shows view_empty.
                tableAdapter.setEmptyView(R.layout.view_empty)

                val data = message.obj as VAreaTableParentBean
                val userNum = data.userNum
                vb.tvUserNum.text = "业务员：${userNum}名"
                val list = data.areaOfficeList

                // The first table response is also pushed. After initData the stack holds one
                // level and the back link stays hidden.
                tableGroupList.add(list)
                tableUserNumGroupList.add(userNum)

                if(tableGroupList.size>1){
                    vb.tvPrevious.visibility = View.VISIBLE
                }else{
                    vb.tvPrevious.visibility = View.GONE
                }

                tableAdapter.setList(list)
                // Each new level starts at its first row.
                vb.rvProduct.scrollToPosition(0)
                //返回正常操作
                vb.ivLoading.visibility = View.GONE

            }
            // 区域门店表格数据请求失败
            -17 -> {
                //暂无数据...
                tableAdapter.setEmptyView(R.layout.view_empty)
                vb.ivLoading.visibility = View.GONE
            }
            // 各类型任务数量
            16 -> {

                setPieDataToUI(message.obj as MutableList<VOrgSalesBean>)

            }
            // 区域销售数据
            15 -> {

                val dataJson = JSONObject(message.obj as String)
                val money = dataJson.getDouble("money")
                val targets = dataJson.getInt("targets")
                val periodDiff = dataJson.getDouble("periodDiff")
                val complete = dataJson.getDouble("complete")

                vb.tvSales.text = MyMathUtils.moneyNumTrans2(money)//销售额
                vb.tvTarget.text = "${targets}"//目标数量
                val completeFormat = MyMathUtils.doubleTrans22(complete)
                // The completion value is formatted by MyMathUtils.doubleTrans22, then converted
                // to a float for the water level.
                vb.waveView.setWaterLevelRatio(completeFormat.toFloat())
                // A new helper is made on each sales response. onPause and onResume act on the
                // most recent one.
                waveHelper = WaveHelper(vb.waveView)
                waveHelper?.start()

                // periodDiff arrives as a fraction, so 0.125 is passed as 12.5.
                vb.tvTongbi.text = MyMathUtils.percentTrans(periodDiff*100)//同比百分数

                // The sign picks the arrow. Zero hides it, a positive value shows the green rising
                // icon and text, and a negative value shows red falling ones.
                if (periodDiff==0.0){
                    vb.ivTongbi.visibility = View.GONE
                }else if(periodDiff>0){//涨
                    vb.ivTongbi.visibility = View.VISIBLE
                    vb.ivTongbi.setBackgroundResource(R.mipmap.icon_shangshen_lv)
                    vb.tvTongbi.setTextColor(Color.parseColor("#05BA9A"))
                }else{//跌
                    vb.ivTongbi.visibility = View.VISIBLE
                    vb.ivTongbi.setBackgroundResource(R.mipmap.icon_xiajian_hong)
                    vb.tvTongbi.setTextColor(Color.parseColor("#FE5C5C"))
                }
            }
        }
    }

    // 设置UI
    private fun setPieDataToUI(data: MutableList<VOrgSalesBean>) {
        val dataList = mutableListOf<PieEntry>()
        var allNum = 0.0
        // Each known orgName fills its own label. Names not listed still add to allNum.
        data.forEach {
            when (it.orgName) {
                "商业" -> vb.includePie.tvSylx.text = "${it.taskOrg}"
                "商超" -> vb.includePie.tvSclx.text = "${it.taskOrg}"
                "医院" -> vb.includePie.tvYylx.text = "${it.taskOrg}"
                "诊所" -> vb.includePie.tvZslx.text = "${it.taskOrg}"
                "分销" -> vb.includePie.tvFxlx.text = "${it.taskOrg}"
                "药店" -> vb.includePie.tvYdlx.text = "${it.taskOrg}"
            }
            allNum += it.taskOrg
        }
        //准备画图
        if (allNum > 0) {
            data.forEach {
                it.from = "fromAreaDetail"
                if (it.taskOrg > 0) {
                    val orgFormat =
                        MyMathUtils.doubleTrans22(it.taskOrg.toDouble() / allNum)
                    dataList.add(PieEntry(orgFormat.toFloat(), "", it))
                } else {
                    // Types with no tasks still get an entry of value 0 that carries their bean.
                    dataList.add(PieEntry(0f, "", it))
                }
            }
        }
        MPChartPieHelper.setDataPieChar(vb.includePie.pieChart,dataList)
    }

    /**
     * Does nothing, so presenter messages are not shown on this page.
     */
    override fun showMessage(message: String) {

    }

    override fun onPause() {
        super.onPause()
        // Null until the first sales response, so nothing is cancelled before then.
        waveHelper?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the wave animation stopped in onPause.
        waveHelper?.start()
    }


    override fun getPresenter(): VisualizationPresenter = VisualizationPresenter()

    override fun showLoading() = showWaitingDialog(true)

    override fun hideLoading() = hideWaitingDialog()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // Request 111 is the filter screen opened from the title icon. Only a RESULT_OK
                // return is handled.
                111 -> {
                    if (FilterUtils.isDefaultFilter()){
                        vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
                    }else{
                        vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
                    }

                    // needResetCopy is set to true before the reload.
                    FilterUtils.needResetCopy = true
                    //恢复正常
                    tableGroupList.clear()
                    tableUserNumGroupList.clear()
                    vb.tvPrevious.visibility = View.GONE

                    //重新请求本页面数据
                    initData()
                }
            }
            else -> {

            }
        }
    }
}
