/*
 * Shows one product's sales progress for a chosen year and months: headline figures for quota,
 * achieved, outstanding and remaining, plus a breakdown list of offices, users or organizations.
 * Identity and scope come from intent extras. iniData builds a request from the year, the expanded
 * month choice and a scope (userId, then officeId, then the shared OrgData selection), runs the
 * presenter calls on the IO dispatcher, and fills adapterDataList, which both list adapters share,
 * and sourceDataList, which the search box filters. Header taps set sortType and changeArrow
 * reorders the shown rows in place. The year picker and the month strip both reload through
 * iniData, and row taps either open a bottom dialog or open this screen again for the tapped row.
 */
package com.telredex.linker.functional.quota

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivitySellProductNewBinding
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.functional.quota.adapter.ProductDetailListAdapter
import com.telredex.linker.functional.quota.adapter.ProductDetailListProgressAdapter
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.functional.quota.bean.QuotaDataTeamDBean
import com.telredex.linker.functional.quota.dialog.CusLineBottomDialog
import com.telredex.linker.ui.activity_.sell.TaskProgressActivityNew
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.dialog.Sell_info_Dialog
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.MyNumUtils
import com.telredex.linker.utils.ViewUtil
import com.telredex.linker.utils.bean.Product
import com.umeng.analytics.MobclickAgent
import java.io.Serializable
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MainScope delegation makes the launch in iniData start on the main thread and ties it to this
 * activity; onDestroy cancels the scope.
 */
class ProductSchedulesActivity : BaseActivity<ActivitySellProductNewBinding, QuotaPresenter>(),
    IView, CoroutineScope by MainScope() {

    /**
     * Empty when the extra is missing; with an empty productId the flow button passes a null
     * product.
     */
    internal val productId:String by lazy {
        intent.getStringExtra("productId") ?: ""
    }

    private val productName:String by lazy {
        intent.getStringExtra("productName") ?: ""
    }

    private val productGuige:String by lazy {
        intent.getStringExtra("productGuige") ?: ""
    }

    private val productFactory:String by lazy {
        intent.getStringExtra("productFactory") ?: ""
    }

    /**
     * A non-empty userId means employee scope: the request sends userIds, the rows come from the
     * organization list, and row taps open a dialog instead of going one level down.
     */
    internal val userId:String by lazy {
        intent.getStringExtra("userId") ?: ""
    }

    /**
     * Used as the request scope only when userId is empty.
     */
    internal val officeId:String by lazy {
        intent.getStringExtra("officeId") ?: ""
    }

    /**
     * Label passed to the visit and org screens; iniData may replace it with the name of the
     * OrgData selection.
     */
    internal var sourceInfo = ""

    /**
     * Replaced in initAny by the "whichYear" extra, which falls back to 1971.
     */
    internal var whichYear = 2020

    var productQuotaDetailBean: ProductSaleBean? = null

    /**
     * Formatted achieved amount; the header shows it only while showMoney is checked.
     */
    private var finishMoneySum = " -"

    /**
     * false shows adapter (plain list), true shows adapter2 (progress bars); both are built over
     * adapterDataList.
     */
    private var lookType = false

    /**
     * The sign gives the direction: positive sorts ascending with the up arrow, negative sorts
     * descending. Tapping the active header flips the sign; tapping another header selects that
     * column ascending.
     */
    private var sortType = 1//1目标 2达成 3 欠款 4完成率

    /**
     * Entries of the horizontal month strip; createMouthList refills this same instance so
     * mouthAdapter keeps its reference.
     */
    private val monthList = ArrayList<String>()

    /**
     * Filled in iniData from the loaded rows and passed to the visit progress screen.
     */
    internal val officeIdList = ArrayList<String>()

    /**
     * Holds "全年", a cumulative "1-N" entry, or month numbers as strings. This same list is given
     * to SellMonthAdapter and passed to child screens.
     */
    private val selectedWhichMonths: ArrayList<String> by lazy {
        intent.getStringArrayListExtra("selectedWhichMonths") ?: ArrayList()
    }

    /**
     * Real current month; it builds the "1-N" entry and its expansion.
     */
    internal var currentMonth = 1
    private var currentYear = 1971

    internal val adapterDataList: MutableList<QuotaDataTeamDBean> = ArrayList()

    /**
     * Unfiltered copy of the last load; the search box filters from it, so clearing the search
     * brings back every row.
     */
    internal val sourceDataList: MutableList<QuotaDataTeamDBean> = ArrayList()

    private lateinit var adapter: ProductDetailListAdapter

    private lateinit var adapter2: ProductDetailListProgressAdapter

    private lateinit var pvTime: TimePickerView

    private lateinit var mouthAdapter: SellMonthAdapter

    override fun getPresenter(): QuotaPresenter {
        return QuotaPresenter()
    }

    override fun statusWhite(): Boolean {
        return false
    }

    /**
     * The year and month selection are read before initAdapter because createMouthList and
     * SellMonthAdapter use them; iniData runs last because it fills the adapters.
     */
    override fun initAny() {
        ImmersionBar.with(this)
            .titleBar(vb.includeTitle.containTitle).init()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        vb.includeTitle.tvTitle.text = "产品进度"
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        vb.includeTitle.ivRight.setImageResource(R.drawable.title_wenhao)
        currentMonth = CreateTimeUtils.getCurrentMonth2()
        currentYear = CreateTimeUtils.getYear()
        whichYear = intent.getIntExtra("whichYear",1971)
        sourceInfo = intent.getStringExtra("sourceInfo") ?: ""
        // With no months passed in, the current year defaults to the current month and any other
        // year defaults to the whole year.
        if (selectedWhichMonths.size == 0){
            if (whichYear == currentYear){
                selectedWhichMonths.add(currentMonth.toString())
            }else{
                selectedWhichMonths.add("全年")
            }
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        initListener()
        initAdapter()
        initPickerTime()
        vb.tvYear1.text = whichYear.toString()
        iniData()
    }


    /**
     * For the current year a cumulative entry follows the current month. With month 5:
     * 全年,1,2,3,4,5,1-5,6,…,12, which is 14 entries. Other years get 13 entries with no cumulative
     * entry.
     */
    private fun createMouthList(){
        monthList.clear()
        monthList.add("全年")
        if (whichYear == currentYear) {
            for (i in 1..12) {
                monthList.add(i.toString())
                if (currentMonth == i) {
                    monthList.add("1-$currentMonth")
                }
            }
        }else{
            (1..12).forEach {
                monthList.add(it.toString())
            }
        }

    }

    private fun initListener() {

        vb.includeTitle.ivRight.setOnClickListener {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_tips");
            val dialog = Sell_info_Dialog(this, R.style.new_circle_progress)
            dialog.setSureClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        // One switch masks amounts both in the list rows and in the header total.
        vb.showMoney.setOnCheckedChangeListener { _, isChecked ->
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_hide");
            adapter.showMoney(isChecked)
            updateFinishMoneyUI(isChecked)
        }

        vb.tvYear1.setOnClickListener {
            pvTime.show()
        }

        vb.flKc.setOnClickListener {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail","产品进度-库存");
            startActivity(
                Intent(mContext, WebViewSystemActivity::class.java)
                    .putExtra("title", "库存信息")
                    .putExtra("url",  AppConst.DOMAIN_URL+"/inventory/#/homePage" + "?productId=" + productId + "&productName=" + productName)
            )
        }

        vb.flLx.setOnClickListener {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail","产品进度-流向");
            // A Product is built only when an id exists; otherwise the flow screen receives a null
            // "product" extra.
            val product = if (productId.isEmpty()) {
                null
            }else{
                Product().apply {
                    this.id = productId
                    this.productName = this@ProductSchedulesActivity.productName
                }
            }
            startActivity(
                Intent(this, ProductFlowActivity::class.java)
                    .putExtra("product", product as Serializable?)
                    .putExtra("whichYear",whichYear)
            )
        }

        vb.flBf.setOnClickListener {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail","产品进度-拜访");
            // Visit progress receives officeIdList as gathered by the latest iniData.
            startActivity(
                Intent(mContext, TaskProgressActivityNew::class.java)
                    .putExtra("from", "product")
                    .putExtra("title", productName)
                    .putExtra("productId", productId)
                    .putExtra("productGuige", productGuige)
                    .putExtra("productFactory", productFactory)
                    .putExtra("fxsFlag", 0)
                    .putExtra("userId", userId)
                    .putStringArrayListExtra("officeIdList", officeIdList)
                    .putExtra("sourceInfo", sourceInfo)
            )
        }

        vb.flOrg.setOnClickListener {
            startActivity(
                Intent(mContext, OrgQuotaByPActivity::class.java)
                    .putExtra("whichYear",whichYear)
                    .putExtra("selectedWhichMonths",selectedWhichMonths as Serializable)
                    .putExtra("productId",productId)
                    .putExtra("productName",productName)
                    .putExtra("productFactory",productFactory)
                    .putExtra("productGuige",productGuige)
                    .putExtra("sourceInfo", sourceInfo)
                    .putExtra("userId", userId)
                    .putExtra("officeId", officeId)
                    .putExtra("showMoney",vb.showMoney.isChecked)
            )
        }

        vb.rl1.setOnClickListener {
            sortType = if (sortType == 1){
                -1
            }else{
                1
            }
            changeArrow()
        }

        vb.rl2.setOnClickListener {
            sortType = if (sortType == 2){
                -2
            }else{
                2
            }
            changeArrow()
        }

        vb.rl3.setOnClickListener {
            sortType = if (sortType == 3){
                -3
            }else{
                3
            }
            changeArrow()
        }

        vb.rl4.setOnClickListener {
            sortType = if (sortType == 4){
                -4
            }else{
                4
            }
            changeArrow()
        }

        // Only the attached adapter is notified by changeArrow, so the newly attached one is
        // notified here to show sorting done while it was detached.
        vb.ivSwap2.setOnClickListener {
            lookType = !lookType
            if (lookType) {
                vb.rv.adapter = adapter2
                adapter2.notifyDataSetChanged()
                vb.ivSwap2.setImageResource(R.mipmap.icon_qiehuan2)
            } else {
                vb.ivSwap2.setImageResource(R.mipmap.icon_qiehuan)
                vb.rv.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }

        vb.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Case-sensitive substring match on name over sourceDataList; an empty query matches
            // every row. changeArrow then reapplies the current sort to the result.
            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                val filterList = ArrayList<QuotaDataTeamDBean>()
                for (obj in sourceDataList){
                    if (obj.name.contains(string)){
                        filterList.add(obj)
                    }
                }
                adapter.setList(filterList)
                changeArrow()
            }

        })

        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtil.hideSoftInput(vb.etSearch, this)
            }
            // Returning false lets the default editor action still run after the keyboard is
            // hidden.
            false
        }
    }

    private fun initAdapter() {
        adapter = ProductDetailListAdapter(adapterDataList)
        adapter2 = ProductDetailListProgressAdapter(adapterDataList)
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter

        adapter.setEmptyView(R.layout.view_empty)
        adapter2.setEmptyView(R.layout.view_empty)
        // Each handler reads from its own adapter's data, so the position matches the row shown.
        adapter.setOnItemClickListener { _, _, position -> itemOpera(adapter.data[position] as QuotaDataTeamDBean)  }
        adapter2.setOnItemClickListener { _, _, position -> itemOpera(adapter2.data[position] as QuotaDataTeamDBean) }

        createMouthList()
        mouthAdapter = SellMonthAdapter(this, monthList, selectedWhichMonths)
        vb.rvMonth.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        vb.rvMonth.adapter = mouthAdapter
        // In the second half of the current year the strip scrolls toward the end so recent months
        // are visible.
        if (CreateTimeUtils.getYear() == whichYear && currentMonth > 6){
            vb.rvMonth.scrollToPosition(11)
        }
        mouthAdapter.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener{
            override fun onItemClick(month: ArrayList<String>, position: Int) {
                // Any month tap reloads with the selection as it stands in selectedWhichMonths.
                iniData()
            }
        })

    }


    /**
     * In employee scope the tapped organization opens in a bottom dialog. Otherwise a new instance
     * of this screen opens, scoped to the tapped row with the same year and months and the row
     * name as sourceInfo.
     */
    private fun itemOpera(item: QuotaDataTeamDBean){
        if (userId.isNotEmpty()) {//员工
            val dialog = CusLineBottomDialog(
                this,
                "product_false",
                productId,
                productName,
                item.id,
                item.name,
                whichYear,
                "",
                vb.showMoney.isChecked,
                sourceInfo,
                productGuige,
                productFactory,
                userId
            )
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show()
        } else {
            val intent = Intent(mContext, ProductSchedulesActivity::class.java)
                .putExtra("whichYear", whichYear)
                .putExtra("productId", productId)
                .putExtra("productName", productName)
                .putExtra("productGuige", productGuige)
                .putExtra("productFactory", productFactory)
                .putExtra("selectedWhichMonths",selectedWhichMonths as Serializable)
                .putExtra("sourceInfo",item.name)
            // A user row becomes the child's userId, so the child runs in employee scope; an
            // office row becomes its officeId.
            if (item.isUserdata){
                intent.putExtra("userId",item.id)
            }else{
                intent.putExtra("officeId",item.id)
            }
            startActivity(intent)
        }
    }

    /**
     * All four arrows are reset first, so only the active column shows a direction.
     */
    private fun changeArrow() {
        vb.iv1.setImageResource(R.drawable.shaixuan_moren)
        vb.iv2.setImageResource(R.drawable.shaixuan_moren)
        vb.iv3.setImageResource(R.drawable.shaixuan_moren)
        vb.iv4.setImageResource(R.drawable.shaixuan_moren)
        val data = adapter.data
        when (sortType) {
            1 -> { //目标正
                // Ascending by quota, with ties broken by achieved count; the descending branch
                // below sorts by quota alone and skips lists of zero or one row.
                data.sortWith(compareBy({ it.monthQuota }, { it.salesCount }))
                vb.iv1.setImageResource(R.drawable.shaixuan_shang)
            }
            -1 -> { //目标反
                if (data.size > 1) {
                    data.sortByDescending { it.monthQuota }
                }
                vb.iv1.setImageResource(R.drawable.shaixuan_xia)
            }
            2 -> { //达成正
                data.sortWith(compareBy({ it.salesCount }, { it.monthQuota }))
                vb.iv2.setImageResource(R.drawable.shaixuan_shang)
            }
            -2 -> { //达成反
                if (data.size > 1) {
                    data.sortByDescending { it.salesCount }
                }
                vb.iv2.setImageResource(R.drawable.shaixuan_xia)
            }
            //3欠款正 -3欠款反
            3 -> {
                vb.iv3.setImageResource(R.drawable.shaixuan_shang)
                // Rows with a quota of 0.0 are split off and appended unsorted in their old order.
                // The sort covers only rows with a quota. For outstanding, quota 100 and sales 80
                // gives 20, quota 50 and sales 50 gives 0, so ascending puts the second row first.
                val partition = data.partition {
                    it.monthQuota != 0.0
                }
                data.clear()
                data.addAll(partition.first.sortedWith(compareBy({ it.monthQuota - it.salesCount }, { it.monthQuota })))
                data.addAll(partition.second)
            }
            -3 -> {
                vb.iv3.setImageResource(R.drawable.shaixuan_xia)
                val partition = data.partition {
                    it.monthQuota != 0.0
                }
                data.clear()
                data.addAll(partition.first.sortedByDescending { it.monthQuota - it.salesCount })
                data.addAll(partition.second)
            }
            // 完成率
            4 -> {
                vb.iv4.setImageResource(R.drawable.shaixuan_shang)
                // The split keeps a zero quota out of the division. Quota 100 with sales 80 gives
                // 0.8 and quota 50 with sales 50 gives 1.0, so ascending is 0.8, 1.0, then any
                // zero-quota rows.
                val partition = data.partition {
                    it.monthQuota != 0.0
                }
                data.clear()
                data.addAll(partition.first.sortedBy { (it.salesCount/it.monthQuota) })
                data.addAll(partition.second)
            }
            -4 -> {
                vb.iv4.setImageResource(R.drawable.shaixuan_xia)
                val partition = data.partition {
                    it.monthQuota != 0.0
                }
                data.clear()
                data.addAll(partition.first.sortedByDescending { (it.salesCount/it.monthQuota) })
                data.addAll(partition.second)
            }
        }
        // Only the attached adapter is refreshed; the swap button notifies the other one when it
        // is shown.
        if (lookType) {
            adapter2.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    private fun iniData() {
        launch(Dispatchers.Main) {
            showLoading()
            val loadedList = ArrayList<QuotaDataTeamDBean>()
            withContext(Dispatchers.IO) {
                val params = LinkedHashMap<String,Any>()
                params["productId"] = productId
                params["whichYear"] = whichYear
                val whichMonths = ArrayList<Any>()
                // "全年" wins over the other entries and becomes months 1–12. "1-5" becomes 1..5.
                // Otherwise the selected month strings are sent as they are.
                if(selectedWhichMonths.contains("全年")){
                    whichMonths.addAll((1..12).map { it.toString() })
                }else if (selectedWhichMonths.contains("1-$currentMonth")){
                    whichMonths.addAll((1..currentMonth).map { it.toString() })
                }else{
                    whichMonths.addAll(selectedWhichMonths)
                }
                params["whichMonths"] = whichMonths
                // Scope priority is userId, then officeId, then the shared OrgData team selection;
                // with none of these, no scope key is sent.
                if (userId.isNotEmpty()){
                    params["userIds"] = listOf(userId)
                }else if (officeId.isNotEmpty()){
                    params["officeId"] = officeId
                }else if (OrgData.selectTeamBean != null) {
                    if (OrgData.selectTeamBean!!.isUserdata) {
                        params["userIds"] = OrgData.selectedUserIdList
                    } else {
                        params["officeId"] = OrgData.selectTeamBean!!.id
                        // sourceInfo is replaced with the selected team's name so child screens
                        // get that label.
                        sourceInfo = OrgData.selectTeamBean!!.name
                    }
                }
                productQuotaDetailBean = mPresenter.productDetail(params)//产品达成情况
                // Employee scope reads the organization list and copies its fields into
                // QuotaDataTeamDBean rows, so both adapters can show it.
                if (userId.isNotEmpty()) {//员工/机构
                    val orgDetail = mPresenter.productDetailOrgList(params)
                    if (!orgDetail.isNullOrEmpty()) {
                        for (detailBean in orgDetail) {
                            val item = QuotaDataTeamDBean().apply {
                                name = detailBean.orgName
                                id = detailBean.orgId
                                salesCount = detailBean.salesCount
                                monthQuota = detailBean.monthQuota
                                salesAmount = detailBean.salesAmount
                            }
                            loadedList.add(item)
                        }
                    }
                }else {
                    val detailList = mPresenter.productDetailOfficeList(params)
                    if (!detailList.isNullOrEmpty()) {
                        loadedList.addAll(detailList)
                        // The loop stops at the first user row and adds this screen's officeId, if
                        // any. Office rows before it each add the first of their officeIds.
                        for(item in detailList){
                            if (item.isUserdata){
                                if (officeId.isNotEmpty()){
                                    officeIdList.add(officeId)
                                }
                                break
                            }else{
                                if (!item.officeIds.isNullOrEmpty()) {
                                    officeIdList.add(item.officeIds[0])
                                }
                            }

                        }
                    }
                }
            }
            // Back on the main thread both lists are replaced together. sortType is reset to 4, so
            // each load shows ascending completion rate whatever sort was chosen before.
            adapterDataList.clear()
            adapterDataList.addAll(loadedList)
            sourceDataList.clear()
            sourceDataList.addAll(adapterDataList)
            sortType = 4
            changeArrow()
            hideLoading()
            fillUI(productQuotaDetailBean)
            updateFinishMoneyUI(vb.showMoney.isChecked)
        }
    }


    private fun fillUI(bean: ProductSaleBean?) {
        vb.tvProduct.text = productName
        vb.tvCompany.text = "$productGuige · $productFactory"
        vb.tvYear1.text = whichYear.toString()
        if (bean != null) {
            if (bean.salesAmount != null) {
                // An amount that does not parse as a float is shown as 0; a null amount keeps the
                // previous total.
                finishMoneySum = MyNumUtils.getAmount(bean.salesAmount?.toFloatOrNull() ?: 0f)
            }
            // The percentage uses rounded integers. Quota 199.6 → 200 and sales 149.5 → 150 give
            // 150 × 100 / 200 = 75. A quota that rounds to 0 shows 0 instead of dividing.
            if (bean.monthQuota.roundToInt() == 0){
                vb.sellLine.setProgress(0f)
            }else {
                vb.sellLine.setProgress(
                    bean.salesCount.roundToInt() * 100f / bean.monthQuota.roundToInt())
            }
            vb.tv1.text = "${(bean.monthQuota.roundToInt())}"
            vb.tv2.text = "${(bean.salesCount.roundToInt())}"
            // Outstanding is rounded quota minus rounded sales and goes negative when sales exceed
            // quota.
            vb.tv3.text = "${(bean.monthQuota.roundToInt()) - (bean.salesCount.roundToInt())}"
            // Without residualQuota, tv4 keeps whatever it showed before.
            if (bean.residualQuota != null) {
                vb.tv4.text =
                    "${(bean.residualQuota.monthQuota.roundToInt()) - (bean.residualQuota.salesCount.roundToInt())}"
            }
        }
        // No result clears every figure to "-" and resets the stored money text before redrawing
        // it.
        if (bean == null) {
            vb.sellLine.setProgress(0f)
            vb.tv1.text = "-"
            vb.tv2.text = "-"
            vb.tv3.text = "-"
            vb.tv4.text = "-"
            finishMoneySum = " -"
            updateFinishMoneyUI(vb.showMoney.isChecked)
        }
    }

    private fun initPickerTime() {
        pvTime = TimePickerBuilder(this
        ) { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            whichYear = calendar.get(Calendar.YEAR)
            vb.tvYear1.text = whichYear.toString()
            // monthList is rebuilt in place, so the "1-N" entry appears only when the picked year
            // is the current year.
            createMouthList()
            // The cumulative entry does not exist for other years, so that choice is turned into
            // the plain current month before reloading.
            if (whichYear != currentYear && selectedWhichMonths.contains("1-$currentMonth")){
                selectedWhichMonths.clear()
                selectedWhichMonths.add(currentMonth.toString())
            }
            mouthAdapter.notifyDataSetChanged()
            iniData()
        }.setType(booleanArrayOf(true, false, false, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setSubmitColor(Color.parseColor("#05BA9A"))
            .setCancelColor(Color.parseColor("#171717"))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false).build()
    }

    override fun handleMessage(message: Message) {
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onDestroy() {
        // Cancelling the scope stops a running iniData before the views are torn down.
        cancel()
        super.onDestroy()
    }

    /**
     * While amounts are hidden the header shows a fixed mask instead of finishMoneySum.
     */
    private fun updateFinishMoneyUI(isChecked: Boolean){
        if (isChecked){
            vb.tv2M.text = finishMoneySum
        }else{
            vb.tv2M.text = "****"
        }
    }
}
