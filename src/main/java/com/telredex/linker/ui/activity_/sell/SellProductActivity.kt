/*
 * Shows one product's sales progress for a selected year and set of months, scoped to a team, an
 * office or a single user depending on the launch extras. initData reads the extras and calls
 * chageData, which rebuilds the month labels, month strips and server queries. getData_2 posts
 * search queries and fills the summary numbers, the progress ring and the row list mlist. Header
 * taps set type and call changeArrow, which filters and sorts on a background thread under the
 * activity's lock and then hands a copy to freshAdapter. Tapping a row either reopens this
 * activity one level down, or opens a popup with a monthly line chart built by palseJson.
 */
package com.telredex.linker.ui.activity_.sell

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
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
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter_detail
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.dialog.Sell_info_Dialog
import com.telredex.linker.ui.activity_.sell.gson.ProductListDetailJson
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.gson.ResidueJson
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.gson.UserNameGson
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.activity_.sell.view.SellCircleView
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.utils.OkHttpUtils_
import java.util.ArrayList
import java.util.HashMap
import org.jetbrains.anko.internals.AnkoInternals

class SellProductActivity : BaseActivity_<EmptyView, EmptyPresenter>(){

    /**
     * Every view is looked up lazily on first use, so none of these may be touched before the
     * layout from getLayoutId is in place.
     */
    private val sv: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.sv) }
    private val et_search: CenteredEditText by lazy { findViewById<CenteredEditText>(R.id.et_search) }
    private val sell_circle: SellCircleView by lazy { findViewById<SellCircleView>(R.id.sell_circle) }
    private val tv_circle: TextView by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tv_name: TextView by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tv_guige: TextView by lazy { findViewById<TextView>(R.id.tv_guige) }
    private val tv_factory: TextView by lazy { findViewById<TextView>(R.id.tv_factory) }
    private val ll_name: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_name) }
    private val tv_office_name: TextView by lazy { findViewById<TextView>(R.id.tv_office_name) }
    private val iv_arrow_left: ImageView by lazy { findViewById<ImageView>(R.id.iv_arrow_left) }
    private val tv_year: TextView by lazy { findViewById<TextView>(R.id.tv_year) }
    private val iv_arrow_right: ImageView by lazy { findViewById<ImageView>(R.id.iv_arrow_right) }

    private val ll_kucun: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.ll_kucun) }
    private val tv_kucun_num: TextView by lazy { findViewById<TextView>(R.id.tv_kucun_num) }

    private val rl_liuxiang: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_liuxiang) }
    private val rl_baifang: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_baifang) }

    private val rl_top: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_top) }
    private val rv_month: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_month) }
    private val ll_swap: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_swap) }
    private val iv_swap: ImageView by lazy { findViewById<ImageView>(R.id.iv_swap) }
    private val tv1: TextView by lazy { findViewById<TextView>(R.id.tv1) }
    private val tv2: TextView by lazy { findViewById<TextView>(R.id.tv2) }
    private val tv3: TextView by lazy { findViewById<TextView>(R.id.tv3) }
    private val tv4: TextView by lazy { findViewById<TextView>(R.id.tv4) }

    private val ll_zhankai: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_zhankai) }
    private val ll_shouqi: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_shouqi) }
    private val ll_liebiao: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_liebiao) }
    private val ll_index: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_index) }
    private val rl_1: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_1) }
    private val tv_1: TextView by lazy { findViewById<TextView>(R.id.tv_1) }
    private val iv_1: ImageView by lazy { findViewById<ImageView>(R.id.iv_1) }
    private val rl_2: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_2) }
    private val tv_2: TextView by lazy { findViewById<TextView>(R.id.tv_2) }
    private val iv_2: ImageView by lazy { findViewById<ImageView>(R.id.iv_2) }
    private val rl_3: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_3) }
    private val tv_3: TextView by lazy { findViewById<TextView>(R.id.tv_3) }
    private val iv_3: ImageView by lazy { findViewById<ImageView>(R.id.iv_3) }
    private val rl_4: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_4) }
    private val tv_4: TextView by lazy { findViewById<TextView>(R.id.tv_4) }
    private val iv_4: ImageView by lazy { findViewById<ImageView>(R.id.iv_4) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    /**
     * rl_top_, rv_month_, ll_swap_ and iv_swap_ repeat rl_top, rv_month, ll_swap and iv_swap; the
     * scroll listener shows this copy once the original header scrolls out of view.
     */
    private val rl_top_: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_top_) }
    private val rv_month_: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_month_) }
    private val ll_swap_: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_swap_) }
    private val iv_swap_: ImageView by lazy { findViewById<ImageView>(R.id.iv_swap_) }


    /**
     * Decides what the rows are. It is 0 when AppConst.ISTEAM is set or when the caller passes 0:
     * rows are then offices or people, the swap toggle shows and the search matches names. Any
     * other value, such as the default -1, means rows are matched by orgName.
     */
    var mark = -1
    /**
     * The year being viewed. The default is replaced by the "year" extra, and the arrow buttons
     * move it by one before chageData reloads.
     */
    var year = 2020
    /**
     * cYear and cMonth are read from CreateTimeUtils in initData. Only when year equals cYear does
     * the month strip get the extra "1-<cMonth>" entry and keep the selection passed in.
     */
    var cYear = 2020
    var cMonth = 1
    /**
     * Month labels for any year other than cYear: the whole-year entry followed by "1" to "12".
     * initoList builds it once.
     */
    var olist = ArrayList<String>()
    var monthAdapter: SellMonthAdapter? = null
    var monthAdapter_: SellMonthAdapter? = null
    /**
     * true shows rows through ProductDetailListAdapter with ll_index visible; false uses
     * ProductDetailListAdapter_detail and hides ll_index. Both swap buttons flip it.
     */
    var initType = true
    /**
     * Month labels sent with every query in getData_2. Either month adapter's click listener
     * replaces it, and setMonthAdapter resets it to the whole-year entry when its adapters are
     * first built for a year other than cYear.
     */
    var selectMonthList = ArrayList<String>()
    var productId = ""
    var productName = ""
    var productguige = ""
    var productCompany = ""


    /**
     * mlist holds the unfiltered rows from the last detail query. Sorts with an empty key reorder
     * it in place. mlist_ is the output buffer for sort types 5 to 8, which leave mlist in its own
     * order.
     */
    var mlist = ArrayList<SellProduct>()
    var mlist_ = ArrayList<SellProduct>()

    /**
     * Chooses what tv_circle shows: the completion percentage when true, or the formatted
     * total_amount when false. Tapping tv_circle flips it.
     */
    var circlePercent = true
    /**
     * Sort code handled by changeArrow: 1/2 for rl_1, 3/4 for rl_2, 5/6 for rl_3, 7/8 for rl_4,
     * where odd is ascending and even is descending. The starting value 7 means the first load is
     * ordered by ascending completion percentage.
     */
    var type = 7
    /**
     * Current search text. It is kept so a header tap re-sorts within the same filter. An empty
     * key means no filtering, and only then does a sort show and hide the waiting dialog.
     */
    var key = ""
    var adapter: ProductDetailListAdapter? = null
    var adapter_: ProductDetailListAdapter_detail? = null


    var userId = ""
    var officeId = ""
    var userName = ""
    var officeName = ""
    var factoryName = ""

    /**
     * Copy of the list most recently passed to freshAdapter, made under the activity's lock. The
     * swap buttons redraw from this copy, so switching adapters keeps the current order and
     * filter.
     */
    var currentList: ArrayList<SellProduct> =ArrayList<SellProduct>()
    var mpUtil: MpUtil = MpUtil()
    /**
     * Names passed to ProductDirectionActivity as "userList". It starts with the userName extra,
     * and getData_2 replaces it with the names the server returns when userName is empty.
     */
    var useList = ArrayList<String>()

    var companyName = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_sell_product
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Order matters here. Extras are read before chageData because the queries are built from
     * year, months, productId, officeId, userId and userName. Later extras override earlier
     * defaults: "mark" beats the ISTEAM default, and "officeId"/"officeName" beat the values taken
     * from OrgData.
     */
    override fun initData() {
        tv_title?.setText("产品进度")
        iv_right?.setImageResource(R.drawable.title_wenhao)
        iv_right?.setVisibility(View.VISIBLE)

        ll_liebiao.visibility = View.GONE
        ll_zhankai.visibility = View.VISIBLE
        ll_shouqi.visibility = View.GONE

        cYear = CreateTimeUtils.getYear()
        cMonth = CreateTimeUtils.getMonth()

        intent.extras?.get("year")?.let { year = it as Int }
        intent.extras?.get("month")?.let { selectMonthList = it as ArrayList<String> }
        intent.extras?.get("companyName")?.let { companyName = it as String }
        intent.extras?.get("productId")?.let { productId = it as String }
        intent.extras?.get("productName")?.let { productName = it as String }

        if(AppConst.ISTEAM){
            mark = 0
        }
        intent.extras?.get("mark")?.let { mark = it as Int }
        intent.extras?.get("userId")?.let { userId = it as String }

        // When exactly one team is selected in OrgData, its id and name become the default scope.
        // With zero or several teams, officeId stays empty unless an extra supplies it.
        var officeList = OrgData.selectedTeamIdList.size
        if(officeList==1){
            officeId = OrgData.selectedTeamIdList.get(0) as String
            officeName = OrgData.selectedTeamNameList.get(0) as String
        }

        intent.extras?.get("officeId")?.let { officeId = it as String }
        // userName is also seeded into useList, so the flow screens get a name even when getData_2
        // skips the name query because userName is set.
        intent.extras?.get("userName")?.let { userName = it as String
            useList.add(userName)
        }
        intent.extras?.get("officeName")?.let { officeName = it as String }
        intent.extras?.get("guige")?.let { tv_guige.text = it as String }
        intent.extras?.get("factory")?.let {
            tv_factory.text = it as String
            factoryName = it
        }
        // A drill-down passes the month position tapped on the parent screen, so this screen can
        // scroll its strips to the same place.
        intent.extras?.get("selectItem")?.let { selectItem = it as Int }

        if(mark==0){
            ll_swap.visibility = View.VISIBLE
            ll_swap_.visibility = View.VISIBLE

            et_search.hint = "姓名搜索"
        }else{
            ll_swap.visibility = View.GONE
            ll_swap_.visibility = View.GONE

            et_search.hint = "终端名称"
        }

        tv_name.text = productName

        // The scope label prefers a user, shown as "userName(officeName)" or just userName, then
        // an office, then the "office_name" extra. ll_name stays hidden when none of these is
        // present.
        if(userId.length>0){
            ll_name.visibility = View.VISIBLE
            if(officeName.isEmpty()){
                tv_office_name.text = userName
            }else{
                tv_office_name.text = userName+"("+officeName+")"
            }
        }else if(officeId.length>0){
            ll_name.visibility = View.VISIBLE
            tv_office_name.text = officeName
        }else{
            intent.extras?.get("office_name")?.let {
                ll_name.visibility = View.VISIBLE
                tv_office_name.text = it as String
            }
        }

        initoList()
        chageData()

        // Aligns the strip near the current month in the second half of the year. For example,
        // with cMonth 8 the list is the whole-year entry, "1" to "8", "1-8", "9" to "12", so
        // position 8 is the label "8".
        if(cYear==year){
            if(cMonth>6){
                rv_month_.scrollToPosition(cMonth)
                rv_month.scrollToPosition(cMonth)
            }
        }

        getKucun()
    }

    /**
     * Reads a single integer total for the product by name and shows it in tv_kucun_num. Nothing
     * changes when the status check fails or the request fails.
     */
    private fun getKucun(){
        OkHttpUtils.getInstance(this).doGet1(AppConst.DOMAIN_URL+"task/api/trade/getTotalNumberByName","name="+productName,object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String?) {
               if(JsonUtils.getFeedBackStatus(json)){
                   var data = JsonUtils.getFeedBackDataInteger(json)
                   tv_kucun_num.text = data.toString()
               }
            }

            override fun failure(e: Exception?) {

            }

        })
    }

    override fun initListener() {

        ll_zhankai.setOnClickListener {
            ll_liebiao.visibility = View.VISIBLE
            ll_zhankai.visibility = View.GONE
            ll_shouqi.visibility = View.VISIBLE
        }

        ll_shouqi.setOnClickListener {
            ll_liebiao.visibility = View.GONE
            ll_zhankai.visibility = View.VISIBLE
            ll_shouqi.visibility = View.GONE
        }

        iv_right?.setOnClickListener {
            val dialog= Sell_info_Dialog(this,R.style.new_circle_progress)
            dialog.setSureClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        // Each arrow changes year by one and then reruns chageData. That rebuilds the month labels
        // for the new year and issues every query again.
        iv_arrow_left.setOnClickListener {
            year--
            chageData()
        }

        iv_arrow_right.setOnClickListener {
            year++
            chageData()
        }

        // Both swap buttons run the same code, so the icons on the main header and the pinned
        // header stay in step. The flag is flipped before freshAdapter so it builds or reuses the
        // adapter for the new mode.
        ll_swap.setOnClickListener {
            if(initType){
                ll_index.visibility = View.GONE
                iv_swap.setImageResource(R.drawable.sell_swap_)
                iv_swap_.setImageResource(R.drawable.sell_swap_)

            }else{
                ll_index.visibility = View.VISIBLE
                iv_swap.setImageResource(R.drawable.sell_swap)
                iv_swap_.setImageResource(R.drawable.sell_swap)
            }
            initType = !initType
            freshAdapter(currentList)
        }

        ll_swap_.setOnClickListener {
            if(initType){
                ll_index.visibility = View.GONE
                iv_swap.setImageResource(R.drawable.sell_swap_)
                iv_swap_.setImageResource(R.drawable.sell_swap_)

            }else{
                ll_index.visibility = View.VISIBLE
                iv_swap.setImageResource(R.drawable.sell_swap)
                iv_swap_.setImageResource(R.drawable.sell_swap)


            }
            initType = !initType
            freshAdapter(currentList)
        }

        // Tapping the header that is already active reverses its direction. Tapping another header
        // starts that one ascending, for example type 3 on rl_4 becomes 7.
        rl_4.setOnClickListener {
            type = if(type==7){
                8
            }else{
                7
            }
            changeArrow(key)
        }

        rl_3.setOnClickListener {
            type = if(type==5){
                6
            }else{
                5
            }
            changeArrow(key)
        }

        rl_2.setOnClickListener {
            type = if(type==3){
                4
            }else{
                3
            }
            changeArrow(key)
        }

        rl_1.setOnClickListener {
            type = if(type==1){
                2
            }else{
                1
            }
            changeArrow(key)
        }

        // Every keystroke starts a new filter and sort through changeArrow, each on its own
        // thread. The threads are serialised by the activity lock, so the last one to finish
        // decides what is shown.
        et_search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                changeArrow(key)
            }
        })

        tv_circle.setOnClickListener {
            circlePercent = !circlePercent
            setCircleData()
        }

        // rl_top.y is compared with the scroll offset to decide whether the pinned copy of the
        // header shows. Only selections near either end of the strip (positions below 3 or above
        // 10) are scrolled into view on the visible strip.
        sv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if(rl_top.y<scrollY){
                    rl_top_.visibility = View.VISIBLE
                    if(selectItem!=-1 && (selectItem<3 || selectItem>10)){
                        rv_month_.scrollToPosition(selectItem)
                    }
                }else{
                    rl_top_.visibility = View.GONE
                    if(selectItem!=-1 && (selectItem<3 || selectItem>10)){
                        rv_month.scrollToPosition(selectItem)
                    }
                }
        }

        // Passes the current product, year and scope to ProductDirectionActivity. productguige and
        // productCompany are only filled once a detail response has arrived, so they are empty
        // before that.
        rl_liuxiang.setOnClickListener {
            AnkoInternals.internalStartActivity(this, ProductDirectionActivity::class.java,
                arrayOf("productId" to productId,"productName" to productName,"productguige" to productguige,
                    "productCompany" to productCompany,"year" to year,"officeName" to officeName,"userName" to userName,"companyName" to companyName,"userList" to useList))
        }

        rl_baifang.setOnClickListener {
            AnkoInternals.internalStartActivity(this, TaskProgressActivity::class.java,
                arrayOf("from" to "product","userId" to userId,"orgId" to "","productId" to productId,
                "title" to productName,"productguige" to productguige,"officeId" to officeId,"officeName" to officeName,
                "factoryName" to factoryName,"productCompany" to productCompany,"userName" to userName))
        }

        // The product name is added to the query string as it is, without URL encoding.
        ll_kucun.setOnClickListener {
            AnkoInternals.internalStartActivity(this, WebViewSystemActivity::class.java, arrayOf("title" to "库存信息", "url" to AppConst.DOMAIN_URL + "/inventory/#/homePage?productId="+productId+"&productName="+productName))
        }
    }

    /**
     * Does nothing until getData_2 has stored a bucket in data. Example: sales 45 and quota 60
     * give 45*100/60 = 75.00%, drawn in the orange colour because it is under 100. Zero quota
     * shows "0%" with no colour change.
     */
    private fun setCircleData() {
        if(data==null){
            return
        }
        if(circlePercent){
            if(data!!.total_quota.value.toFloat().toInt() == 0){
                tv_circle.text = "0%"
            }else{
                val percent = data!!.total_sales.value.toFloat() * 100 / (data!!.total_quota.value.toFloat())
                if(percent>=100){
                    tv_circle.setTextColor(Color.parseColor("#20B488"))

                }else{
                    tv_circle.setTextColor(Color.parseColor("#FF8148"))
                }
                val percentString = String.format("%.2f", percent)
                tv_circle.text = "$percentString%"
            }
        }else{
            tv_circle.setTextColor(Color.parseColor("#20B488"))
            var amount = getAmount(data!!.total_amount.value.toFloat())
            tv_circle.text = amount

        }
    }

    /**
     * Values below 1000 are printed with two decimals. Values below 10,000,000 are divided by
     * 10000 and get the 万 suffix, so 5000 becomes "0.50万". Larger values are divided by
     * 100,000,000 and get the 亿 suffix.
     */
    private fun getAmount(amount:Float): String {
        if (amount < 10 * 100) {
            return String.format("%.2f", amount)
        }
        if (amount < 10 * 100 * 10000) {
            return String.format("%.2f", amount / 10000) + "万"
        }
        return String.format("%.2f", amount / (10 * 100 * 100000)) + "亿"

    }

    /**
     * The label list must be rebuilt before setMonthAdapter, because both month adapters are given
     * that same list instance and only refresh it.
     */
    private fun chageData() {
        createList()
        tv_year.text = year.toString()
        setMonthAdapter()
        getData_2()

    }

    /**
     * Sends up to three search queries through the same map: product detail, remaining difference,
     * and user names, the last only when userName is empty. Each reply goes through the same
     * string cleanup before Gson parsing, and any parse error is caught and dropped.
     */
    private fun getData_2() {
        LogUtils.e(this,selectMonthList.size.toString()+"----size")

        var map = HashMap<String, String>()
        map.put("requestUri","/quota_sales_analysis/_search")
        map.put("queryJson",JsonHelper.createProductDetail(year, selectMonthList, productId, officeId, userId, userName))
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String?) {
                // Removes the escaping around a JSON string embedded in the reply. For example
                // {"data":"{\"a\":1}"} becomes {"data":{"a":1}"}, then dropping the last two
                // characters and adding } gives {"data":{"a":1}}. This relies on the reply ending
                // with the embedded string's closing quote and one brace.
                var s = json!!.replace("\\", "").replace("\"{\"", "{\"")
                var substring = s.substring(0, s.length - 2)
                var s1 = substring + "}"
                try {
                    var productListDetailJson = Gson().fromJson<ProductListDetailJson>(s1, ProductListDetailJson::class.java)
                    if(productListDetailJson.meta.success){


                        if(productListDetailJson.data.aggregations.product_group.buckets.isNotEmpty()){
                            // Only the first product bucket is used. It is kept in data so
                            // setCircleData can redraw when tv_circle is tapped without a new
                            // request.
                            data = productListDetailJson.data.aggregations.product_group.buckets!!.get(0)
                            data!!.let {
                                tv1.text = it.total_quota.value.toFloat().toInt().toString()
                                tv2.text = it.total_sales.value.toFloat().toInt().toString()
                                // The third figure is quota minus sales, both cut to whole
                                // numbers, for example 60-45 = 15. It shows "-" when the quota is
                                // zero.
                                if(it.total_quota.value.toFloat().toInt() == 0){
                                    tv3.text = "-"
                                }else{
                                    tv3.text = (it.total_quota.value.toFloat().toInt()-it.total_sales.value.toFloat().toInt()).toString()
                                }

                                setCircleData()

                                // Ring angle is sales*360/quota, capped at a full circle once
                                // sales pass the quota. For example, 45 of 60 gives 270 degrees,
                                // and zero quota gives 0.
                                if(it.total_quota.value.toFloat().toInt() == 0){
                                    sell_circle.setCircle(0F)
                                }else{
                                    if(it.total_sales.value.toFloat() * 100 / it.total_quota.value.toFloat() > 100){
                                        sell_circle.setCircle(360F)
                                    }else{
                                        sell_circle.setCircle(it.total_sales.value.toFloat()*360 / it.total_quota.value.toFloat())
                                    }
                                }

                                //设置产品信息
                                val productInfo =  it.top_team_hits.hits.hits!![0]!!.`_source`!!

                                tv_guige.text =  productInfo.productGuige
                                tv_factory.text = productInfo.productFactory
                                productguige = productInfo.productGuige!!
                                productCompany =  productInfo.productFactory!!

                                // The detail rows replace mlist and are re-sorted with the current
                                // type and key, so a month or year change keeps the chosen order
                                // and filter.
                                var dataList = productListDetailJson.data.aggregations.product_group.buckets!!.get(0).detailed_indicators_group.buckets
                                mlist = dataList as ArrayList<SellProduct>
                                changeArrow(key)
                            }
                        }else{
                            tv1.text = "-"
                            tv2.text = "-"
                            tv3.text = "-"
                            tv_circle.text = ""
                            sell_circle.setCircle(0F)
                            // Cleared under the same lock the sorting threads hold, so a
                            // background sort never sees the list change midway.
                            synchronized(this@SellProductActivity) { mlist.clear() }
                            freshAdapter(mlist)
                        }
                    }
                }catch (e:Exception){
                    LogUtils.e(this@SellProductActivity,e.toString())


                }


            }

            override fun failure(e: String?) {

            }

        })

        // The residue query reuses the map and only swaps queryJson, so the requestUri set above
        // is sent again.
        map.put("queryJson", JsonHelper.createResidue(year, selectMonthList, productId, officeId, userId))
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult",map,object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String?) {
                val s = json!!.replace("\\", "").replace("\"{\"", "{\"")
                val substring = s.substring(0, s.length - 2)
                val s1 = substring + "}"
                try {
                    val residueJson = Gson().fromJson<ResidueJson>(s1, ResidueJson::class.java)
                    if(residueJson.meta.success){
                        if(residueJson.data.aggregations.orgName_group.buckets.isNotEmpty()){
                            var residueJsonBean = residueJson.data.aggregations.orgName_group.buckets!!.get(0)
                            // Shows the first org bucket's t_difference cut to an integer. When
                            // that chain is null the safe calls give the text "null".
                            tv4.text = residueJsonBean?.t_difference?.value?.toInt().toString()
                        }else{
                            tv4.text = "-"
                        }
                    }
                }catch (e:Exception){

                }
            }

            override fun failure(e: Exception?) {
            }

        })

        // Names are only fetched when no user is fixed. Their bucket keys replace useList only
        // when at least one bucket comes back.
        if(userName.isEmpty()){
            map.put("queryJson", JsonHelper.getUserNames(year, selectMonthList, officeId, userId))
            LogUtils.eMap(map)
            OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult",map,object : OkHttpUtils.OkHttpCallBackLinener{
                override fun success(json: String?) {
                    val s = json!!.replace("\\", "").replace("\"{\"", "{\"")
                    val substring = s.substring(0, s.length - 2)
                    val s1 = substring + "}"
                    LogUtils.e(this@SellProductActivity,s1)
                    try {
                        val bucketsBeans = Gson().fromJson(s1, UserNameGson::class.java)
                        if(bucketsBeans.meta.isSuccess){
                            val buckets = bucketsBeans.data.aggregations.userName_group.buckets
                            if(buckets!=null && buckets.size>0){
                                useList.clear()
                                var size = buckets.size
                                for (i in 0 until size) {
                                    useList.add(buckets[i].key)
                                }
                            }
                        }
                    }catch (e:Exception){

                    }
                }

                override fun failure(e: Exception?) {
                }

            })
        }
    }

    /**
     * The waiting dialog is opened here only when there is no search key. Sorting runs on a new
     * thread that holds the activity lock for the whole run, and the sort methods post their UI
     * work back with runOnUiThread.
     */
    private fun changeArrow(key: String) {
        if(key.isEmpty()) OkHttpUtils_.getInstance(this@SellProductActivity).showWaitingDialog()
        Thread(Runnable {
            synchronized(this@SellProductActivity) {
            when(type){
                1 -> index(key)
                2 -> reverseIndex(key)
                3 -> complete(key)
                4 -> reverseComplete(key)
                5 -> inComplete(key)
                6 -> reverseInComplete(key)
                7 -> percentage(key)
                8 -> reversePercentage(key)
            }
            }
        }).start()
    }

    /**
     * Filters mlist by substring match, where an empty key keeps every row. Rows are matched by
     * orgName when mark is not 0. When mark is 0, rows are matched by officeName if the first row
     * has an officeId, otherwise by userName. The first row's shape is taken to apply to all rows.
     */
    private fun getList(key: String): ArrayList<SellProduct> {
        var tempList = ArrayList<SellProduct>()
        if(mark!=0){
            val size = mlist.size
            for (i in 0 until size) {
                val orgName = mlist[i].top_team_hits.hits.hits!![0]!!.`_source`!!.orgName
                if(orgName.contains(key)){
                    tempList.add(mlist[i])
                }
            }
        }else{
            if(mlist.size>0 && mlist[0].top_team_hits.hits.hits!![0]!!.`_source`!!.officeId!=null){
                val size = mlist.size
                for (i in 0 until size) {
                    var officeName = mlist[i].top_team_hits.hits.hits!![0]!!.`_source`!!.officeName
                    if(officeName.contains(key)){
                        tempList.add(mlist[i])
                    }
                }
            }else{
                val size = mlist.size
                for (i in 0 until size) {
                    var userName = mlist[i].top_team_hits.hits.hits!![0]!!.`_source`!!.userName
                    if(userName.contains(key)){
                        tempList.add(mlist[i])
                    }
                }
            }
        }
        return tempList
    }

    /**
     * Ascending by t_difference, with rows that have a zero quota moved to the end, because
     * compareBy orders false before true. An empty key sorts mlist itself; a key sorts a filtered
     * copy and leaves mlist as it was.
     */
    private fun index(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }
        if(key.isEmpty()){
            mlist.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() == 0 }, { it.t_difference.value.toDouble() }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()
                freshAdapter(mlist)
            }
        }else{
            var list = getList(key)
            list.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() == 0 }, { it.t_difference.value.toDouble() }))

            runOnUiThread {
                freshAdapter(list)
            }
        }
    }


    private fun reverseIndex(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_xia)
        }
        if(key.isEmpty()){
            // Descending by t_difference. A zero-quota row gets -Double.MAX_VALUE, so it lands
            // after every real value.
            if(mlist.size>1) mlist.sortWith(Comparator<SellProduct> { o1, o2 ->
                val t_difference1:Double
                val t_difference2:Double
                if(o1.total_quota.value.toDouble().toInt() == 0){
                    t_difference1 = -Double.MAX_VALUE
                }else{
                    t_difference1 = o1.t_difference.value.toDouble()
                }
                if(o2.total_quota.value.toDouble().toInt() == 0){
                    t_difference2 = -Double.MAX_VALUE
                }else{
                    t_difference2 = o2.t_difference.value.toDouble()
                }
                t_difference2.compareTo(t_difference1)

            })

            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()
                freshAdapter(mlist)
            }
        }else{
            var list = getList(key)
            if(list.size>1) list.sortWith(Comparator<SellProduct> { o1, o2 ->
                val t_difference1:Double
                val t_difference2:Double
                if(o1.total_quota.value.toDouble().toInt() == 0){
                    t_difference1 = -Double.MAX_VALUE
                }else{
                    t_difference1 = o1.t_difference.value.toDouble()
                }
                if(o2.total_quota.value.toDouble().toInt() == 0){
                    t_difference2 = -Double.MAX_VALUE
                }else{
                    t_difference2 = o2.t_difference.value.toDouble()
                }
                t_difference2.compareTo(t_difference1)

            })
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Ascending by total_sales, with zero-quota rows placed after every row that has a quota.
     */
    private fun complete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if(key.isEmpty()){
            mlist.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() == 0 }, { it.total_sales.value.toDouble() }))

            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()
                freshAdapter(mlist)
            }
        }else{
            var list = getList(key)
            list.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() == 0 }, { it.total_sales.value.toDouble() }))

            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    private fun reverseComplete(key: String) {
        runOnUiThread {

            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_xia)
        }
        if(key.isEmpty()){
            // Descending by total_sales, but a zero-quota row counts as 0. It therefore sorts
            // among the rows with no sales rather than always at the end.
            if(mlist.size>1) mlist.sortWith(Comparator<SellProduct> { o1, o2 ->
                val o2quota = if(o2.total_quota.value.toDouble().toInt() == 0) 0 else o2.total_sales.value.toDouble().toInt()
                val o1quota = if(o1.total_quota.value.toDouble().toInt() == 0) 0 else o1.total_sales.value.toDouble().toInt()
                o2quota.compareTo(o1quota)
            })

            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()
                freshAdapter(mlist)
            }
        }else{
            var list = getList(key)
            if(list.size>1) list.sortWith(Comparator<SellProduct> { o1, o2 ->
                val o2quota = if(o2.total_quota.value.toDouble().toInt() == 0) 0 else o2.total_sales.value.toDouble().toInt()
                val o1quota = if(o1.total_quota.value.toDouble().toInt() == 0) 0 else o1.total_sales.value.toDouble().toInt()
                o2quota.compareTo(o1quota)
            })
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Rows with a quota are ordered by quota minus sales ascending, ties broken by sales;
     * zero-quota rows follow in their original order. tempList and tempList_0 are shared scratch
     * lists, which is why every sort runs under the activity lock.
     */
    private fun inComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_shang)
        }

        if(key.isEmpty()){
            tempList.clear()
            tempList_0.clear()
            val size = mlist!!.size
            for (i in 0 until size) {
                if(mlist!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(mlist[i])
                }else{
                    tempList.add(mlist[i])
                }
            }

           tempList.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble() - it.total_sales.value.toDouble() }, { it.total_sales.value.toDouble() }))

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        }else{
            // getList returns a new list, so clearing and refilling it here leaves mlist
            // untouched.
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            val size = list!!.size
            for (i in 0 until size) {
                if(list!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(list[i])
                }else{
                    tempList.add(list[i])
                }
            }

            tempList.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble() - it.total_sales.value.toDouble() }, { it.total_sales.value.toDouble() }))


            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {

                freshAdapter(list!!)
            }
        }
    }

    /**
     * Descending by quota minus sales. Only the rows with a quota are sorted, and zero-quota rows
     * are appended after them.
     */
    private fun reverseInComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_xia)
        }

        if(key.isEmpty()){
            tempList.clear()
            tempList_0.clear()
            val size = mlist!!.size
            for (i in 0 until size) {
                if(mlist!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(mlist[i])
                }else{
                    tempList.add(mlist[i])
                }
            }
            if(tempList.size>1) tempList.sortWith(Comparator<SellProduct> { o1, o2 ->
                (o2.total_quota.value.toDouble()-o2.total_sales.value.toDouble()).compareTo( (o1.total_quota.value.toDouble()-o1.total_sales.value.toDouble()))
            })
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()

                freshAdapter(mlist_)
            }
        }else{
            var list = getList(key)

            tempList.clear()
            tempList_0.clear()
            val size = list!!.size
            for (i in 0 until size) {
                if(list!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(list[i])
                }else{
                    tempList.add(list[i])
                }
            }
            if(tempList.size>1) tempList.sortWith(Comparator<SellProduct> { o1, o2 ->
                (o2.total_quota.value.toDouble()-o2.total_sales.value.toDouble()).compareTo( (o1.total_quota.value.toDouble()-o1.total_sales.value.toDouble()))
            })
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()

                freshAdapter(list!!)
            }
        }
    }

    /**
     * Ascending by sales*100/quota. Zero-quota rows are split off first so the comparator never
     * divides by zero. For example, rows at 30% and 80% come out as 30 then 80, followed by any
     * zero-quota rows.
     */
    private fun percentage(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_shang)
        }
        if(key.isEmpty()){
            tempList.clear()
            tempList_0.clear()
            val size = mlist!!.size
            for (i in 0 until size) {
                if(mlist!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(mlist[i])
                }else{
                    tempList.add(mlist[i])
                }
            }
            if(tempList.size>1) tempList.sortWith(Comparator<SellProduct> { o1, o2 ->
                (o1.total_sales.value.toDouble() * 100/ o1.total_quota.value.toDouble()).compareTo( (o2.total_sales.value.toDouble() * 100/ o2.total_quota.value.toDouble()))
            })
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()

                freshAdapter(mlist_)
            }
        }else{
            var list = getList(key)

            tempList.clear()
            tempList_0.clear()
            val size = list!!.size
            for (i in 0 until size) {
                if(list!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(list[i])
                }else{
                    tempList.add(list[i])
                }
            }
            if(tempList.size>1) tempList.sortWith(Comparator<SellProduct> { o1, o2 ->
                (o1.total_sales.value.toDouble() * 100/ o1.total_quota.value.toDouble()).compareTo( (o2.total_sales.value.toDouble() * 100/ o2.total_quota.value.toDouble()))
            })
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()

                freshAdapter(list!!)
            }

        }
    }

    /**
     * Same split as percentage, but with the comparator's arguments swapped, so the highest
     * completion comes first and zero-quota rows still come last.
     */
    private fun reversePercentage(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_xia)
        }


        if(key.isEmpty()){
            tempList.clear()
            tempList_0.clear()
            val size = mlist!!.size
            for (i in 0 until size) {
                if(mlist!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(mlist[i])
                }else{
                    tempList.add(mlist[i])
                }
            }
            if(tempList.size>1) tempList.sortWith(Comparator<SellProduct> { o1, o2 ->
                (o2.total_sales.value.toDouble() * 100/ o2.total_quota.value.toDouble()).compareTo( (o1.total_sales.value.toDouble() * 100/ o1.total_quota.value.toDouble()))
            })
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        }else{
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            val size = list.size
            for (i in 0 until size) {
                if(list!![i]!!.total_quota.value.toDouble().toInt() == 0){
                    tempList_0.add(list[i])
                }else{
                    tempList.add(list[i])
                }
            }
            if(tempList.size>1) tempList.sortWith(Comparator<SellProduct> { o1, o2 ->
                (o2.total_sales.value.toDouble() * 100/ o2.total_quota.value.toDouble()).compareTo( (o1.total_sales.value.toDouble() * 100/ o1.total_quota.value.toDouble()))
            })
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellProductActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }


    /**
     * The parameter hides the mlist field. The list is copied into currentList under the lock, so
     * later in-place sorts of mlist cannot change what the adapter holds. Each mode creates its
     * adapter once and later only reassigns it and calls addList.
     */
    private fun freshAdapter(mlist: ArrayList<SellProduct>) {
         if(mlist.size==0){
             ll_empty.visibility = View.VISIBLE
         }else{
             ll_empty.visibility = View.GONE
         }
         currentList = synchronized(this) { ArrayList(mlist) }
         if(initType){
             if(adapter==null){
                 rv.layoutManager = LinearLayoutManager(this)
                 adapter = ProductDetailListAdapter(this,currentList,mark)
                 adapter?.setOnItemClickListener(object : ProductDetailListAdapter.OnItemClickListener{
                     override fun onClick(sellProduct: SellProduct) {
                         // A row whose source has an officeId opens this screen again scoped to
                         // that office with mark 0, which lists people or sub-offices. Otherwise
                         // it opens a screen for that user with mark -1, which lists orgs.
                         if(sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.officeId!=null){
                             AnkoInternals.internalStartActivity(this@SellProductActivity, SellProductActivity::class.java,
                                 arrayOf("year" to year,"month" to selectMonthList,"productId" to productId,"productName" to productName,"mark" to 0,"officeId" to sellProduct.top_team_hits.hits.hits[0]!!.`_source`!!.officeId
                                     ,"officeName" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.officeName,"userName" to ""
                                     ,"guige" to tv_guige.text.toString(),"factory" to tv_factory.text.toString(),"selectItem" to selectItem))
                         }else{
                             AnkoInternals.internalStartActivity(this@SellProductActivity, SellProductActivity::class.java,
                                 arrayOf("year" to year,"month" to selectMonthList,"productId" to productId,"productName" to productName,"mark" to -1,"userId" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.userId,
                                     "officeName" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.officeName,"userName" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.userName,
                                     "guige" to tv_guige.text.toString(),"factory" to tv_factory.text.toString(),"selectItem" to selectItem))
                         }
                     }
                 })

                 // The product part of a row opens the org detail popup instead of drilling down.
                 adapter!!.setOnprodutcItemClickListener(object : ProductDetailListAdapter.OnprodutcItemClickListener {
                     override fun onClick(sellProduct: SellProduct) {
                         showPopwindow(sellProduct)
                     }

                 })
                 rv.adapter = adapter
             }else{
                 rv.adapter = adapter
                 adapter?.addList(currentList)
             }
         }else{
             if(adapter_==null){
                 rv.layoutManager = LinearLayoutManager(this)
                 adapter_ = ProductDetailListAdapter_detail(this,currentList,mark)
                 adapter_?.setOnItemClickListener(object : ProductDetailListAdapter_detail.OnItemClickListener{
                     override fun onClick(sellProduct: SellProduct) {
                         if(sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.officeId!=null){
                             AnkoInternals.internalStartActivity(this@SellProductActivity, SellProductActivity::class.java,
                                 arrayOf("year" to year,"month" to selectMonthList,"productId" to productId,"productName" to productName,"mark" to 0,"officeId" to sellProduct.top_team_hits.hits.hits[0]!!.`_source`!!.officeId
                                     ,"officeName" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.officeName,"userName" to ""
                                     ,"guige" to tv_guige.text.toString(),"factory" to tv_factory.text.toString()))
                         }else{
                             AnkoInternals.internalStartActivity(this@SellProductActivity, SellProductActivity::class.java,
                                 arrayOf("year" to year,"month" to selectMonthList,"productId" to productId,"productName" to productName,"mark" to -1,"userId" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.userId,
                                     "officeName" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.officeName,"userName" to sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.userName,
                                     "guige" to tv_guige.text.toString(),"factory" to tv_factory.text.toString()))
                         }
                     }
                 })

                 adapter_!!.setOnprodutcItemClickListener(object : ProductDetailListAdapter_detail.OnprodutcItemClickListener {
                     override fun onClick(sellProduct: SellProduct) {
                         showPopwindow(sellProduct)

                     }

                 })
                 rv.adapter = adapter_
             }else{
                 rv.adapter = adapter_
                 adapter_?.addList(currentList)
             }
         }

    }


    //---------------------------- pop code ---------------------------------
    var tv_lxmx:TextView?=null  //流向明细
    /**
     * Views inside the org detail popup. They are looked up once, the first time showPopwindow
     * builds the popup, and stay null until then.
     */
    var tv_bfjl:TextView?=null   //拜访记录
    var tv_jpxs:TextView?=null
    var tv_liuxiang_detail:TextView?=null
    private var tvTop:TextView?=null
    var scrollView:NestedScrollView?=null
    private var lineChart: LineChart?=null   //折线图
    private var rv_pop:RecyclerView?=null
    var iv_close:ImageView?=null
    var createPopWindow: PopupWindow?=null
    var createPopWindowView:View?=null

    /**
     * Requests year and month figures for one org and this product, then hands the cleaned reply
     * to palseJson. Parse errors are caught and dropped, and a failure leaves the previous chart
     * in place.
     */
    private fun showPopwindowAndGetData(sellProduct: SellProduct) {

        var json = RubbishCreateJson.createRubbish1(year,productId,sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.orgId)
        var map = HashMap<String, String>()
        map.put("requestUri","/quota_sales_analysis/_search")
        map.put("queryJson",json)
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult",map,object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String?) {
               var s = json!!.replace("\\", "").replace("\"{\"", "{\"")
                var substring = s.substring(0, s.length - 2)
                var s1 = substring + "}"
                LogUtils.e(s1)
                try {
                    palseJson(s1)
                }catch (e:Exception){

                }
            }

            override fun failure(e: Exception?) {
            }

        })
    }

    /**
     * Expects one or two year buckets. With two, the larger key supplies the plotted months
     * (bucketsBeans2) and the smaller supplies buckets1, which is shown in the popup list and used
     * as the grey comparison line.
     */
    @Throws(Exception::class)
    private fun palseJson(result: String?) {
        val productOrgDetail = Gson().fromJson(result, Product_org_detail::class.java)
        if(productOrgDetail.meta.isSuccess){
            val buckets = productOrgDetail.data.aggregations.whichYear_group.buckets
            var bucketsBeans2 = ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            var buckets1 = ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()

            if(buckets!=null && buckets.size==1){
                bucketsBeans2 = buckets[0].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
            }else if(buckets!=null && buckets.size==2){
                if(buckets[0].key > buckets[1].key){
                    bucketsBeans2 = buckets[0].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                    buckets1.addAll(buckets[1].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>)
                }else{
                    buckets1 = buckets[0].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                    bucketsBeans2.addAll(buckets[1].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>)

                }

            }

            // buckets2 is the same list object as bucketsBeans2, so filling gaps below also fills
            // what ProductOrgAdapter and the offset line later read.
            val buckets2 = bucketsBeans2
            if(buckets2.size>1) buckets2.sortWith(object :Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>{
                override fun compare(o1: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean?, o2: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean?): Int {
                    return o1!!.key.compareTo(o2!!.key)
                }
            })

            // After the sort by month key, each missing month i+1 is inserted at index i as a zero
            // bean, so index i always holds month i+1. For example, months [1,3] become [1,2,3]
            // when month 2 is inserted at index 1.
            for (i in 0..11){
                if(!hasThisMouth(i+1,buckets2)){
                    //没有该月份数据，设为0
                    var bean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                    bean.key = i+1
                    var totalSalesBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                    totalSalesBean.value = 0.0
                    var totalQuotaBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalQuotaBean()
                    totalQuotaBean.value = 0.0
                    bean.total_sales = totalSalesBean
                    bean.total_quota = totalQuotaBean
                    buckets2.add(i,bean)
                }
            }



            if(buckets1.size>1) buckets1.sortWith(object :Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>{
                override fun compare(o1: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean?, o2: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean?): Int {
                    return o1!!.key.compareTo(o2!!.key)
                }
            })

            // The axis range covers the current year's sales and quotas and the other year's
            // sales. min starts at 0, so it only drops for negative values, and max is cut to an
            // integer.
            var max:Int = 0
            var min:Int = 0
            var size = buckets2.size
            for (i in 0 until size) {
                if(buckets2[i]!!.total_sales.value>max){
                    max = buckets2[i]!!.total_sales.value.toInt()
                }
                if(buckets2[i]!!.total_quota.value>max){
                    max = buckets2[i]!!.total_quota.value.toInt()
                }

                if(buckets2[i]!!.total_sales.value<min){
                    min = buckets2[i]!!.total_sales.value.toInt()
                }
                if(buckets2[i]!!.total_quota.value<min){
                    min = buckets2[i]!!.total_quota.value.toInt()
                }
            }

            if(buckets1.size>0) {
                var size1 = buckets1.size
                for (i in 0 until size1) {
                    if (buckets1!![i]!!.total_sales.value > max) {
                        max = buckets1!![i]!!.total_sales.value.toInt()
                    }
                    if (buckets1!![i]!!.total_sales.value < min) {
                        min = buckets1!![i]!!.total_sales.value.toInt()
                    }


                }
            }
            mpUtil.initChart(lineChart!!,max,min,false)
            mpUtil.showLineChart(buckets2,"指标",Color.parseColor("#88B5E8"),lineChart!!)
            mpUtil.addLine(buckets2,"完成",Color.parseColor("#05BA9A"),lineChart!!)
            rv_pop!!.adapter = ProductOrgAdapter(this,bucketsBeans2,buckets1)

            // Holds December of the comparison year. It is put in front of the current year's
            // months for the offset line below.
            var lastMouth = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()


            // The other year's months are filled with zero sales for gaps, and are plotted in grey
            // under the label "去年". With a single year bucket, twelve zero-sales beans with no key
            // set are plotted instead.
            if(buckets.size>1){
                var bucketsBeans3 = if(buckets[0].key > buckets[1].key) buckets[1].whichMonth_group.buckets else buckets[0].whichMonth_group.buckets
                for (i in 0..11){
                    if(!hasThisMouth(i+1,bucketsBeans3)){
                        //没有该月份数据，设为0
                        var bean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                        bean.key = i+1
                        var totalSalesBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                        totalSalesBean.value = 0.0
                        bean.total_sales = totalSalesBean
                        bucketsBeans3.add(i,bean)
                        if(i==11){
                            lastMouth = bean
                        }
                    }else{
                        if(i==11){
                            lastMouth = bucketsBeans3[11] as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
                        }
                    }
                }
                addLineLastYear(bucketsBeans3,"去年", Color.parseColor("#D9D9D9"));
            }else{
                var bean3 = ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()

                for (i in 0..11){
                        //没有该月份数据，设为0
                        var bean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                        var totalSalesBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                        totalSalesBean.value = 0.0
                        bean.total_sales = totalSalesBean
                        bean3.add(bean)
                        if(i==11){
                            lastMouth = bean3[11] as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
                        }
                }
                addLineLastYear(bean3,"去年", Color.parseColor("#D9D9D9"));

            }

            // Built from the comparison December plus the current year's first eleven months,
            // since the last entry is skipped. It is drawn in a colour with zero alpha and no
            // label, so it is not visible.
            var bean3 = ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            bean3.add(lastMouth)
            for(i in 0 until bucketsBeans2.size-1){
                bean3.add(bucketsBeans2[i])
            }

            addLineLastMouth(bean3,"", Color.parseColor("#00000000"));

            // The marker view is only attached after the chart has been tapped once. It is given
            // the viewed year.
            lineChart!!.setOnClickListener {
                mpUtil.setMarkerView(this,lineChart,year)
            }
        }
    }

    /**
     * The popup and its views are built once and reused. The click listeners are set again on
     * every call so they act on the row just tapped, and orgId is stored in a field for the
     * visit-record link.
     */
    private fun showPopwindow(sellProduct: SellProduct) {
        orgId = sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.orgId!!
        if(createPopWindow==null){
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_detail,this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!,this)
            iv_close = createPopWindowView!!.findViewById(R.id.iv_close) as ImageView
            iv_close?.setOnClickListener {
                createPopWindow!!.dismiss()
                scrollView?.fullScroll(View.FOCUS_UP);
            }
            tv_lxmx = createPopWindowView!!.findViewById(R.id.tv_lxmx) as TextView
            tv_bfjl = createPopWindowView!!.findViewById(R.id.tv_bfjl) as TextView
            tv_jpxs = createPopWindowView!!.findViewById(R.id.tv_jpxs) as TextView
            tvTop = createPopWindowView!!.findViewById(R.id.tv_top) as TextView
            scrollView = createPopWindowView!!.findViewById(R.id.scrollView) as NestedScrollView
            lineChart = createPopWindowView!!.findViewById(R.id.lineChart) as LineChart
            rv_pop = createPopWindowView!!.findViewById(R.id.rv_pop) as RecyclerView
            tv_liuxiang_detail = createPopWindowView!!.findViewById(R.id.tv_liuxiang_detail) as TextView
            rv_pop!!.layoutManager = LinearLayoutManager(this@SellProductActivity)
        }
        if(tvTop!=null){
            // Falls back to "产品详情" when the row's orgName is null.
            tvTop!!.text = sellProduct.top_team_hits.hits.hits!![0]!!.`_source`!!.orgName ?: "产品详情"
        }

        tv_lxmx!!.setOnClickListener {
            AnkoInternals.internalStartActivity(this, ProductDirectionActivity::class.java,
                arrayOf("productId" to productId,"productName" to productName,"productguige" to productguige,
                    "productCompany" to productCompany,"year" to year,"orgId" to sellProduct.top_team_hits.hits.hits[0]!!.`_source`!!.orgId
                    ,"officeName" to officeName,"userName" to userName,"userList" to useList))
        }

        tv_bfjl!!.setOnClickListener {
            AnkoInternals.internalStartActivity(this, TaskProgressActivity::class.java,
                arrayOf("from" to "product","userId" to userId,"orgId" to orgId,"productId" to productId,
                    "title" to productName,"productguige" to productguige,"officeId" to officeId,"officeName" to officeName,
                    "factoryName" to factoryName,"productCompany" to productCompany,"userName" to userName))
        }

        tv_jpxs!!.setOnClickListener {
            AnkoInternals.internalStartActivity(this, JPSalesActivity::class.java, arrayOf("year" to year,"productName" to productName, "productId" to productId,"orgName" to sellProduct.top_team_hits.hits.hits[0]!!.`_source`!!.orgName))
        }

        tv_liuxiang_detail!!.setOnClickListener {
            AnkoInternals.internalStartActivity(this, ProductDirectionActivity::class.java, arrayOf("productId" to productId,"productName" to productName,
            "productguige" to productguige,"productCompany" to productCompany,"year" to year,"orgId" to sellProduct.top_team_hits.hits.hits[0]!!.`_source`!!.orgId,"officeName" to officeName,"userName" to userName,"userList" to useList))
        }

        // Data is requested before the popup shows. The chart is filled when the reply arrives, so
        // until then the popup shows the previous org's chart.
        showPopwindowAndGetData(sellProduct)
        PopwindowUtil.darkenBackground(0.6f,this)
        createPopWindow?.showAtLocation(window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0);
    }

    /**
     * Position of the last tapped month label, or -1 if none. It is taken from the "selectItem"
     * extra or a strip click, and passed on with drill-downs from the default row adapter.
     */
    var selectItem = -1

    /**
     * Builds both horizontal month strips the first time. Later it only pushes selectMonthList and
     * refreshes them. Either strip's click stores the new months and position and reloads all
     * figures through getData_2, without rebuilding the label list.
     */
    private fun setMonthAdapter() {
        if(monthAdapter==null){
            var manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rv_month.layoutManager = manager
            monthAdapter = SellMonthAdapter(this, list,selectMonthList)
            if(year==cYear){
                monthAdapter!!.setSelectMonth(selectMonthList)
            }else{
                // When the year differs from cYear at first build, the incoming selection is
                // replaced with the whole-year entry. Later year changes keep the current
                // selection.
                selectMonthList.clear()
                selectMonthList.add("全年")
                monthAdapter!!.setSelectMonth(selectMonthList)
            }
            monthAdapter!!.setOnItemClickListener(object :SellMonthAdapter.OnItemClicklistener{
                override fun onItemClick(month: ArrayList<String>,positon:Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData_2()
                }
            })
            rv_month.adapter = monthAdapter
            if(selectItem!=-1) rv_month.scrollToPosition(selectItem);
        }else{
            if(year==cYear){
                monthAdapter!!.setSelectMonth(selectMonthList)
            }else{
                monthAdapter!!.setSelectMonth(selectMonthList)
            }
            monthAdapter!!.notifyDataSetChanged()
        }
        if(monthAdapter_==null){
            var manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rv_month_.layoutManager = manager
            monthAdapter_ = SellMonthAdapter(this, list,selectMonthList)
            if(year==cYear){
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }else{
                selectMonthList.clear()
                selectMonthList.add("全年")
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }
            monthAdapter_!!.setOnItemClickListener(object :SellMonthAdapter.OnItemClicklistener{
                override fun onItemClick(month: ArrayList<String>,positon:Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData_2()
                }
            })
            rv_month_.adapter = monthAdapter
            if(selectItem!=-1) rv_month_.scrollToPosition(selectItem);
        }else{
            if(year==cYear){
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }else{
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }
            monthAdapter_!!.notifyDataSetChanged()
        }
    }

    /**
     * Fills the shared label list that both month adapters were given, so rebuilding it in place
     * is what changes the strips when the year moves to or from cYear.
     */
    private fun createList() {
        if(year==cYear){
            createCList()
        }else{
            list.clear()
            list.addAll(olist)
        }
    }

    /**
     * Adds a running-total label right after the current month. For example, with cMonth 3 the
     * list becomes the whole-year entry, "1", "2", "3", "1-3", "4" to "12", which is 14 entries.
     */
    private fun createCList() {
        list.clear()
        list.add("全年")
        for (i in 1..12){
            list.add(i.toString())
            if(cMonth==i){
                list.add("1-$i")
            }
        }
    }

    private fun initoList() {
        olist.clear()
        olist.add("全年")
        for (i in 1..12){
            olist.add(i.toString())
        }
    }


    /**
     * Common style for a chart line. A null mode falls back to CUBIC_BEZIER; both callers here
     * pass LINEAR.
     */
    private fun initLineDataSet(lineDataSet: LineDataSet, color: Int, mode: LineDataSet.Mode?) {
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 10f
        lineDataSet.setDrawFilled(false)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f
        if (mode == null) {
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        } else {
            lineDataSet.mode = mode
        }

    }

    /**
     * Linear search for a bucket whose key equals month i. It is used to find which of the 12
     * months are missing.
     */
    private fun hasThisMouth(i: Int, buckets2: MutableList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>): Boolean {

        val size = buckets2!!.size
        for (j in 0 until size) {
            if(buckets2[j]!!.key==i){
                return true
            }
        }
        return false
    }

    /**
     * Works on a copy sorted by month key, so the caller's list keeps its order. Month keys 1 to
     * 12 become x values 0 to 11, and y is total_sales, added to the chart data already set by
     * MpUtil.
     */
    private fun addLineLastYear(dataList: MutableList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, name: String, color: Int) {
        val entries = ArrayList<Entry>()
        var dataList = dataList.sortedWith(object :Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>{
            override fun compare(o1: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean?, o2: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean?): Int {
                return o1!!.key- o2!!.key
            }

        })

        val size = dataList!!.size

        for (i in 0 until size) {
            val s = dataList.get(i)

            entries.add(Entry( (s.key-1).toFloat(),s.total_sales.value.toFloat())) // Float   0~11

        }
        val lineDataSet = LineDataSet(entries, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        lineChart!!.data.addDataSet(lineDataSet)
        lineChart!!.invalidate()

    }
    /**
     * Plots the entries in the order given, with x = key - 1, so the prepended December (key 12)
     * gets x 11. It needs lineChart to already have data from mpUtil.showLineChart.
     */
    private fun addLineLastMouth(dataList: MutableList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, name: String, color: Int) {
        val entries = ArrayList<Entry>()

        val size = dataList.size

        for (i in 0 until size) {
            val s = dataList.get(i)

            entries.add(Entry( (s.key-1).toFloat(),s.total_sales.value.toFloat())) // Float   0~11

        }
        val lineDataSet = LineDataSet(entries, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        lineChart!!.data.addDataSet(lineDataSet)
        lineChart!!.invalidate()

    }

    /**
     * Month labels shown by both strips. It is the same instance inside both adapters, so it must
     * be changed in place and never reassigned.
     */
    var list: ArrayList<String> = ArrayList<String>()
    var tempList: ArrayList<SellProduct> = ArrayList<SellProduct>()
    var tempList_0: ArrayList<SellProduct> = ArrayList<SellProduct>()
    var orgId = ""
    /**
     * First product bucket from the last successful detail query. setCircleData reads it, and it
     * stays from the previous load when a later query returns no buckets.
     */
    var data :ProductListDetailJson.Data.Aggregations.Product_group.Buckets ?= null
}
