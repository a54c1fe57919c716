/*
 * Builds a detail screen with a pie chart of sales shares, six progress bars of task counts and a
 * two-column table that can drill down by office, all filtered by the shared FilterUtils
 * parameters. initAny wires the listeners, prepares the chart and sends three presenter requests.
 * Results return asynchronously through handleMessage, which sends each list to its rendering
 * method by message.what. Both table adapters share tableList, while personGroupList keeps every
 * table page loaded so the back button can restore one without a new request. Returning from the
 * filter screen with request code 111 clears that stack and reloads everything.
 */
package com.telredex.linker.functional.dataVisualization

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.PieEntry
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityVorgDetailBinding
import com.telredex.linker.functional.dataVisualization.adapter.MyLeftAdapter
import com.telredex.linker.functional.dataVisualization.adapter.MyRightAdapter
import com.telredex.linker.functional.dataVisualization.bean.VOrgPersonBean
import com.telredex.linker.functional.dataVisualization.bean.VOrgSalesBean
import com.telredex.linker.functional.dialog.CusAttachPopup
import com.telredex.linker.functional.utils.ListUtil
import com.telredex.linker.functional.utils.MyMathUtils
import com.valvador.githubdemotest.MPAndroidChart.MPChartPieHelper

class VOrgDetailActivity : BaseActivity<ActivityVorgDetailBinding, VisualizationPresenter>(), IView {

    /**
     * Both adapters receive this same list instance, so it is cleared and refilled in place;
     * assigning a new list would leave the adapters showing the old rows.
     */
    private val tableList: MutableList<VOrgPersonBean> = ArrayList()
    /**
     * Stack of table pages with the newest last; more than one entry means an earlier level exists
     * and the previous-page button is shown.
     */
    private val personGroupList: MutableList<List<VOrgPersonBean>> = ArrayList()
    /**
     * Both adapters stay null until the first initOrgTable call, and their state there chooses
     * between first-time setup and a plain refresh.
     */
    private var leftTableAdapter: MyLeftAdapter? = null
    private var rightTableAdapter: MyRightAdapter? = null

    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }

    override fun initAny() {
        vb!!.includeTitle.tvTitle.text = "终端详情"

        vb!!.includeTitle.ivRight.visibility = View.VISIBLE

        // The title icon reflects whether the filter still holds its defaults; onActivityResult
        // repeats this check after the filter screen closes.
        if (FilterUtils.isDefaultFilter()) {
            vb!!.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        } else {
            vb!!.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
        }

        initListener()
        initPie()
        initData()
    }

    private fun initData() {
        //饼图数据
        getOrgSale()
        //进度数据
        getOrgTimes()
        //表格数据
        getOrgPerson("", -1)
    }

    /**
     * An empty officeId and an isOffice of -1 leave those keys out, so the first call sends only
     * the filter parameters; clicking a row with isOffice 1 adds its officeId and isOffice=1.
     */
    private fun getOrgPerson(officeId: String, isOffice: Int) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        FilterUtils.setParam(map)

        if (officeId.isNotEmpty()) {
            map["officeId"] = officeId
        }
        if (isOffice != -1) {
            map["isOffice"] = isOffice
        }
        // This inline GIF, not the waiting dialog, marks the table request; only the branches for
        // 10 and -10 in handleMessage hide it again.
        vb!!.ivLoading.visibility = View.VISIBLE
        Glide.with(LinkerApplication.getInstance()).asGif()
            .load(R.drawable.gif_loading_green).into(vb!!.ivLoading)
        mPresenter!!.getDataVisualizationOrgPerson(
            Message.obtain(this@VOrgDetailActivity),
            map
        )
    }

    private fun getOrgSale() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        FilterUtils.setParam(map)
        mPresenter!!.getDataVisualizationOrgSales(
            Message.obtain(this@VOrgDetailActivity),
            map
        )
    }

    private fun getOrgTimes() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        FilterUtils.setParam(map)
        mPresenter!!.getDataVisualizationOrgTaskTimes(
            Message.obtain(this@VOrgDetailActivity),
            map
        )
    }

    /**
     * Unlike the table request, this opens the waiting dialog through showLoading, and in this
     * class only hideLoading closes it.
     */
    private fun getOrgTimesDetail(orgName: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        FilterUtils.setParam(map)

        if (orgName.isNotEmpty()) {
            map["orgName"] = orgName
        }
        showLoading()
        mPresenter!!.getDataVisualizationOrgTaskTimesDetail(
            Message.obtain(this@VOrgDetailActivity),
            map
        )
    }

    /**
     * Each branch casts message.obj without a check, so the list type must match the branch.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            10 -> {
                vb!!.ivLoading.visibility = View.GONE
                val l = message.obj as List<VOrgPersonBean>
                tableList.clear()
                tableList.addAll(l)
                // Every table result is pushed, including drill-down results; the back button
                // reads from this stack and sends no request, so popping never pushes again.
                personGroupList.add(l)
                if (personGroupList.size > 1) {
                    vb!!.tvPreviousPerson.visibility = View.VISIBLE
                } else {
                    vb!!.tvPreviousPerson.visibility = View.GONE
                }
                initOrgTable()
            }
            -10 -> {
                vb!!.ivLoading.visibility = View.GONE
            }
            7 -> {
                val l = message.obj as List<VOrgSalesBean>
                setPieDataToUI(l)
            }
            8 -> {
                val l = message.obj as List<VOrgSalesBean>
                setProgressOrgDataToUI(l)
            }
            9 -> {
                // message.str must be one of the six category names for the popup to anchor to the
                // matching bar row.
                showDetailDialog(message.str, message.obj)
            }
        }
    }

    private fun initOrgTable() {

        // Once built, the adapters already point at tableList, so notifying them and measuring the
        // lists' heights again is enough to show the new rows.
        if (leftTableAdapter != null && rightTableAdapter != null) {
            leftTableAdapter!!.notifyDataSetChanged()
            rightTableAdapter!!.notifyDataSetChanged()
            ListUtil.setListViewHeightBasedOnChildren(vb!!.includeOrgTable.rvLeftContainer)
            ListUtil.setListViewHeightBasedOnChildren(vb!!.includeOrgTable.rvRightContainer)
        } else {
            //监听滑动事件
            vb!!.includeOrgTable.llContainer.setScrollView(vb!!.sv)
            // The title and content horizontal scroll views are handed each other, once, alongside
            // the adapter setup.
            vb!!.includeOrgTable.horSvTitle.setScrollView(vb!!.includeOrgTable.horSvContent)
            vb!!.includeOrgTable.horSvContent.setScrollView(vb!!.includeOrgTable.horSvTitle)

            val mContext = this@VOrgDetailActivity
            //左边
            leftTableAdapter = MyLeftAdapter(mContext, tableList)
            vb!!.includeOrgTable.rvLeftContainer.setAdapter(leftTableAdapter)
            ListUtil.setListViewHeightBasedOnChildren(vb!!.includeOrgTable.rvLeftContainer)
            //右边
            rightTableAdapter = MyRightAdapter(mContext, tableList)
            vb!!.includeOrgTable.rvRightContainer.setAdapter(rightTableAdapter)
            ListUtil.setListViewHeightBasedOnChildren(vb!!.includeOrgTable.rvRightContainer)

            val mActivity = this@VOrgDetailActivity
            // Only the left list reacts to clicks; position indexes the current page in tableList,
            // and rows whose isOffice is not 1 do nothing.
            leftTableAdapter?.setOnItemClickListener { _, position ->
                val visualBean = mActivity.tableList[position]
                if (visualBean.isOffice == 1) {
                    val officeId = visualBean.officeId
                    mActivity.getOrgPerson(officeId, visualBean.isOffice)
                }
            }
        }

    }

    private fun initPie() {
        MPChartPieHelper.initPieChar(vb!!.includePie.pieChart)
        MPChartPieHelper.setMarkView(this@VOrgDetailActivity, vb!!.includePie.pieChart)

    }

    /**
     * Each known category's sales go to its label, but every bean, including ones with an unknown
     * name, adds to mTotal. For example, sales of 30 and 70 give a total of 100 and slice values
     * from doubleTrans22 of 0.3 and 0.7. An empty list or a total of 0 passes an empty entry list
     * to the chart.
     */
    private fun setPieDataToUI(visualBean: List<VOrgSalesBean>) {
        var mTotal = 0.0
        for (bean in visualBean) {
            when (bean.orgName) {
                "分销" -> vb!!.includePie.tvFxlx.text = bean.sales.toString()
                "商业" -> vb!!.includePie.tvSylx.text = bean.sales.toString()
                "医院" -> vb!!.includePie.tvYylx.text = bean.sales.toString()
                "商超" -> vb!!.includePie.tvSclx.text = bean.sales.toString()
                "药店" -> vb!!.includePie.tvYdlx.text = bean.sales.toString()
                "诊所" -> vb!!.includePie.tvZslx.text = bean.sales.toString()
            }
            mTotal += bean.sales
        }

        val list: MutableList<PieEntry> = ArrayList()
        //计算总份额
        if (mTotal > 0) {
            for (bean in visualBean) {
                // A bean with zero or negative sales still gets an entry, set to 0, so it stays
                // attached to the chart data.
                if (bean.sales > 0) {
                    val transProcent = MyMathUtils.doubleTrans22(bean.sales / mTotal)
                    list.add(PieEntry(transProcent.toFloat(), "", bean))
                } else {
                    list.add(PieEntry(0f, "", bean))
                }
            }
        }

        MPChartPieHelper.setDataPieChar(vb!!.includePie.pieChart, list)
    }

    /**
     * Categories missing from the list stay 0, and if a name appears twice the later bean wins.
     */
    private fun setProgressOrgDataToUI(visualBean: List<VOrgSalesBean>) {
        var yy = 0
        var yd = 0
        var zs = 0
        var fx = 0
        var sy = 0
        var sc = 0

        for (bean in visualBean) {
            when (bean.orgName) {
                "医院" -> yy = bean.taskOrg
                "药店" -> yd = bean.taskOrg
                "诊所" -> zs = bean.taskOrg
                "分销" -> fx = bean.taskOrg
                "商业" -> sy = bean.taskOrg
                "商超" -> sc = bean.taskOrg
            }
        }
        val data = listOf(yy, yd, zs, fx, sy, sc)
        // The list always has six values, so maxOf cannot fail on an empty list.
        var maxValue = data.maxOf { it }

        // The maximum is raised to the next multiple of 4; for example, a maximum of 13 becomes 16
        // and that bar is set to 0.8125, while 12 stays 12.
        if (maxValue % 4 > 0) {//确保是4的倍数
            while (maxValue % 4 > 0) {
                maxValue++
            }
        }

        // A maximum of 0 means every count is 0. The divisions are skipped and the bars are set
        // to 0, matching the labels below.
        if (maxValue > 0) {
            vb!!.includeProgress.pv1.setProgress1(yy.toFloat() / maxValue.toFloat())
            vb!!.includeProgress.pv2.setProgress1(yd.toFloat() / maxValue.toFloat())
            vb!!.includeProgress.pv3.setProgress1(zs.toFloat() / maxValue.toFloat())
            vb!!.includeProgress.pv4.setProgress1(fx.toFloat() / maxValue.toFloat())
            vb!!.includeProgress.pv5.setProgress1(sy.toFloat() / maxValue.toFloat())
            vb!!.includeProgress.pv6.setProgress1(sc.toFloat() / maxValue.toFloat())
        } else {
            vb!!.includeProgress.pv1.setProgress1(0f)
            vb!!.includeProgress.pv2.setProgress1(0f)
            vb!!.includeProgress.pv3.setProgress1(0f)
            vb!!.includeProgress.pv4.setProgress1(0f)
            vb!!.includeProgress.pv5.setProgress1(0f)
            vb!!.includeProgress.pv6.setProgress1(0f)
        }

        vb!!.includeProgress.tv1.text = yy.toString()
        vb!!.includeProgress.tv2.text = yd.toString()
        vb!!.includeProgress.tv3.text = zs.toString()
        vb!!.includeProgress.tv4.text = fx.toString()
        vb!!.includeProgress.tv5.text = sy.toString()
        vb!!.includeProgress.tv6.text = sc.toString()
        // The dashed line receives the same rounded maximum used as the divisor, so its label and
        // the bar lengths agree.
        vb!!.includeProgress.dashedLine.setXMaxText(maxValue)

    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code used when the filter screen is started from the title icon.
        if (RESULT_OK == resultCode && requestCode == 111) {

            if (FilterUtils.isDefaultFilter()) {
                vb!!.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
            } else {
                vb!!.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
            }
            FilterUtils.needResetCopy = true
            // The stack is emptied before reloading, so the next table result becomes the only
            // page and the back button stays hidden.
            personGroupList.clear()
            vb!!.tvPreviousPerson.visibility = View.GONE
            initData()
        }
    }

    private fun initListener() {
        val mActivity = this@VOrgDetailActivity

        vb!!.includeTitle.ivBack.setOnClickListener { mActivity.onBackPressed() }

        vb!!.includeTitle.ivRight.setOnClickListener {
            startActivityForResult(
                Intent(mActivity, VFilterActivity::class.java), 111
            )
        }

        // Each row asks for detail with the same category string that showDetailDialog maps back
        // to that row as the popup anchor.
        vb!!.includeProgress.ll1.setOnClickListener { getOrgTimesDetail("医院") }
        vb!!.includeProgress.ll2.setOnClickListener { getOrgTimesDetail("药店") }
        vb!!.includeProgress.ll3.setOnClickListener { getOrgTimesDetail("诊所") }
        vb!!.includeProgress.ll4.setOnClickListener { getOrgTimesDetail("分销") }
        vb!!.includeProgress.ll5.setOnClickListener { getOrgTimesDetail("商业") }
        vb!!.includeProgress.ll6.setOnClickListener { getOrgTimesDetail("商超") }

        vb!!.tvPreviousPerson.setOnClickListener {
            // The button is visible only while the stack holds more than one page, so this pop
            // leaves at least one page and the last one is shown without a new request.
            personGroupList.removeLast()
            if (personGroupList.size > 1) {
                vb!!.tvPreviousPerson.visibility = View.VISIBLE
            } else {
                vb!!.tvPreviousPerson.visibility = View.GONE
            }

            if (personGroupList.size > 0) {
                val visualBeans = personGroupList.last()
                tableList.clear()
                tableList.addAll(visualBeans)
                initOrgTable()
            }
        }
    }

    /**
     * An unknown name falls back to the first row as the anchor; the popup is destroyed on dismiss
     * and draws no shadow behind it.
     */
    private fun showDetailDialog(orgName: String, o: Any) {

        val view: View = when (orgName) {
            "医院" -> {
                vb!!.includeProgress.ll1

            }
            "药店" -> {
                vb!!.includeProgress.ll2
            }
            "诊所" -> {
                vb!!.includeProgress.ll3
            }
            "分销" -> {
                vb!!.includeProgress.ll4
            }
            "商业" -> {
                vb!!.includeProgress.ll5
            }
            "商超" -> {
                vb!!.includeProgress.ll6
            }
            else -> {
                vb!!.includeProgress.ll1
            }
        }

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .atView(view) // 依附于所点击的View
            .asCustom(
                CusAttachPopup(
                    this, R.layout.custom_marker_view3, o, orgName
                )
            )
            .show()
    }
}
