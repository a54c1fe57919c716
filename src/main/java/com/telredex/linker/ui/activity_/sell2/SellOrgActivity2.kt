/*
 * Shows one organisation's sales progress by product for a chosen year and set of months, and lets
 * the user sort and filter the product rows. initData reads the intent extras and builds the month
 * labels. chageData then sets up both month bars and calls getData, which posts a search query and
 * parses the reply into mlist. changeArrow runs the sort picked by type on a background thread,
 * locked on the activity, and freshAdapter shows the result on the UI thread. Tapping a row
 * records productId and opens a reused popup; its own request fills a month table and a line chart
 * through mpUtil.
 */
package com.telredex.linker.ui.activity_.sell2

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
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.ui.activity.ModifyDeviceActivity
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.JPSalesActivity
import com.telredex.linker.ui.activity_.sell.TaskProgressActivity
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.dialog.Sell_info_Dialog
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.activity_.sell2.adapter.OrgDetailListAdapter2
import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean
import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgDetailBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

/**
 * Overrides the hook methods of BaseActivity_ and uses its nullable tv_title and iv_right views,
 * so those two are always reached with safe calls.
 */
class SellOrgActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Each view is looked up lazily on first access, so none of these delegates may be read before
     * the layout from getLayoutId is in place.
     */
    private val sv by lazy { findViewById<NestedScrollView>(R.id.sv) }
    private val et_search  by lazy {  findViewById<CenteredEditText>(R.id.et_search) as CenteredEditText}
    private val tv_name  by lazy {  findViewById<TextView>(R.id.tv_name) as TextView}
    private val tv_num  by lazy {  findViewById<TextView>(R.id.tv_num) as TextView}
    private val iv_arrow_left  by lazy {  findViewById<ImageView>(R.id.iv_arrow_left) as ImageView}
    private val tv_year  by lazy {  findViewById<TextView>(R.id.tv_year) as TextView}
    private val iv_arrow_right  by lazy {findViewById<ImageView>(R.id.iv_arrow_right) as ImageView }
    private val ll_zhongduan  by lazy {  findViewById<RelativeLayout>(R.id.ll_zhongduan) as RelativeLayout}
    private val rl_liuxiang  by lazy { findViewById<RelativeLayout>(R.id.rl_liuxiang) as RelativeLayout }
    private val rl_baifang  by lazy {  findViewById<RelativeLayout>(R.id.rl_baifang) as RelativeLayout}
    private val rl_top  by lazy { findViewById<RelativeLayout>(R.id.rl_top) as RelativeLayout}
    private val rv_month  by lazy {  findViewById<RecyclerView>(R.id.rv_month) as RecyclerView}
    private val ll_swap  by lazy {  findViewById<LinearLayout>(R.id.ll_swap) as LinearLayout}
    private val iv_swap  by lazy {  findViewById<ImageView>(R.id.iv_swap) as ImageView}
    private val rl_1  by lazy {  findViewById<RelativeLayout>(R.id.rl_1) as RelativeLayout}
    private val tv_1  by lazy {  findViewById<TextView>(R.id.tv_1) as TextView}
    private val iv_1  by lazy {  findViewById<ImageView>(R.id.iv_1) as ImageView}
    private val rl_2  by lazy {  findViewById<RelativeLayout>(R.id.rl_2) as RelativeLayout}
    private val tv_2  by lazy { findViewById<TextView>(R.id.tv_2) as TextView}
    private val iv_2  by lazy {  findViewById<ImageView>(R.id.iv_2) as ImageView}
    private val rl_3 by lazy {  findViewById<RelativeLayout>(R.id.rl_3) as RelativeLayout}
    private val tv_3  by lazy { findViewById<TextView>(R.id.tv_3) as TextView }
    private val iv_3 by lazy {  findViewById<ImageView>(R.id.iv_3) as ImageView}
    private val rl_4 by lazy { findViewById<RelativeLayout>(R.id.rl_4) as RelativeLayout}
    private val tv_4 by lazy {  findViewById<TextView>(R.id.tv_4) as TextView }
    private val iv_4 by lazy {  findViewById<ImageView>(R.id.iv_4) as ImageView}
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) as RecyclerView }
    private val ll_empty by lazy { findViewById<LinearLayout>(R.id.ll_empty) as LinearLayout }
    /**
     * rl_top_, rv_month_, ll_swap_ and iv_swap_ make up a second copy of the month bar. The scroll
     * listener shows it once the inline bar has scrolled out of view.
     */
    private val rl_top_ by lazy { findViewById<RelativeLayout>(R.id.rl_top_) as RelativeLayout }
    private val rv_month_ by lazy { findViewById<RecyclerView>(R.id.rv_month_) as RecyclerView }
    private val ll_swap_ by lazy { findViewById<LinearLayout>(R.id.ll_swap_) as LinearLayout }
    private val iv_swap_ by lazy { findViewById<ImageView>(R.id.iv_swap_) as ImageView }

    /**
     * Created on the first freshAdapter call and reused after that; rv gets its layout manager
     * only at that moment.
     */
    var adapter: OrgDetailListAdapter2? = null
    /**
     * year is the year being viewed and changes with the arrows. cYear and cMonth are today's year
     * and month, read in initData. The 2020 defaults only matter if an extra is missing.
     */
    var year:Int=2020
    var cYear:Int=2020
    var cMonth = 1
    /**
     * Month labels for years other than the current one: "全年" followed by "1" to "12", 13 entries,
     * built by initoList.
     */
    var olist = arrayListOf<String>()
    var initType = true
    var orgId = ""
    var orgName = ""
    var orgArea = ""
    /**
     * The month keys sent in every query and handed to both month adapters. Either month bar
     * replaces this list on a click.
     */
    var selectMonthList = arrayListOf<String>()
    /**
     * pList and aList are forwarded both to the query and to the screens opened from here. aList
     * always holds exactly one element, orgArea.
     */
    var pList = arrayListOf<String>()
    var aList = arrayListOf<String>()

    override fun getLayoutId() = R.layout.activity_sell_org

    /**
     * The casts assume each extra was put with that exact type. For example, a Long "year" would
     * throw ClassCastException here. Missing extras keep the field defaults.
     */
    override fun initData() {
        tv_title?.text = "终端进度"
        et_search.visibility= View.GONE
        cYear = CreateTimeUtils.getYear()
        cMonth  = CreateTimeUtils.getMonth()
        intent.extras?.get("year")?.let{
            year  = it as Int
        }
        intent.extras?.get("month")?.let{
            selectMonthList  = it as ArrayList<String>
        }
        intent.extras?.get("pList")?.let {
            pList = it as ArrayList<String>
        }
        intent.extras?.get("orgId")?.let {
            orgId = it as String
        }
        intent.extras?.get("orgName")?.let {
            orgName = it as String
        }
        intent.extras?.get("orgArea")?.let {
            orgArea = it as String
        }
        // Cleared first so that aList always holds only the current orgArea.
        aList.clear()
        aList.add(orgArea)

        // A single selected team gives the default officeId. The "officeId" extra is read after
        // it, so the extra wins when both are present.
        if(OrgData.selectedTeamIdList.size==1){
            officeId=OrgData.selectedTeamIdList [0]
        }
        intent.extras?.get("officeId")?.let {

            officeId = it as String
        }
        intent.extras?.get("productName")?.let {

            productName = it as String
        }
        intent.extras?.get("guige")?.let {

            guige = it as String
        }
        intent.extras?.get("factory")?.let {

            factory = it as String
        }
        et_search.hint = "产品名称"
        tv_name.text = orgName
        // initoList has to run before chageData, because createList copies olist whenever year
        // differs from cYear.
        initoList()
        chageData()
        // With cMonth = 9 in the current year, both month bars scroll to position 9. Position 0 is
        // "全年", so this brings the later months into view.
        if(cYear == year && cMonth>6){
            rv_month_.scrollToPosition(cMonth)
            rv_month.scrollToPosition(cMonth)
        }
    }

    /**
     * All click, text and scroll handlers are wired here. Each sort header changes type and then
     * calls changeArrow with the current key.
     */
    override fun initListener() {
        iv_right?.onClick {
            Sell_info_Dialog(this, R.style.new_circle_progress).apply {
                setSureClickListener {
                    dismiss()
                }
                show()
            }
        }
        // Changing year rebuilds the month labels and refetches. selectMonthList is kept, so the
        // same months are asked for in the new year.
        iv_arrow_left.onClick {
            year--
            chageData()
        }
        iv_arrow_right.onClick {
            year++
            chageData()
        }

        ll_swap.onClick {

            if(initType){
                iv_swap.setImageResource(R.drawable.sell_swap_)
            }
            else{
                iv_swap.setImageResource(R.drawable.sell_swap)
            }
            initType = !initType

        }
        // Each header flips between an ascending and a descending code. Starting from the default
        // 7, tapping rl_4 gives 8 and tapping it again gives 7. Tapping rl_1 from 7 gives 1, and a
        // second tap gives 2.
        rl_4.onClick {
            type = if (type == 7) 8 else 7
            changeArrow(key)

        }
        rl_3.onClick {
            type = if (type == 5) 6 else 5
            changeArrow(key)
        }
        rl_2.onClick {
            type = if (type == 3) 4 else 3
            changeArrow(key)

        }
        rl_1.onClick {
            type = if (type == 1) 2 else 1
            changeArrow(key)

        }
        // Every keystroke stores the text in key and sorts again. getList then keeps only products
        // whose name contains key.
        et_search?.addTextChangedListener(object:TextWatcher{

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                LogUtils.e(this,"$type--------type"+mlist.size)

                changeArrow(key)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }


        })
        // rl_top.y below scrollY means the inline month bar has scrolled above the viewport, so
        // the pinned copy is shown. Only positions below 3 or above 10 are scrolled into view
        // again on either bar.
        sv?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(rl_top.y<scrollY) {
                rl_top_.visibility = View.VISIBLE
                if (selectItem != -1 && (selectItem<3||selectItem>10)) {
                    rv_month_.scrollToPosition(selectItem)
                }
            }
            else{
                rl_top_.visibility = View.GONE
                if (selectItem != -1 && (selectItem<3||selectItem>10) ) {
                    rv_month.scrollToPosition(selectItem)
                }
            }
        }
        // Opens the editing screen for this organisation; "修改终端" goes in the "status" extra.
        ll_zhongduan.onClick {
            startActivity<ModifyDeviceActivity>("status" to "修改终端","id" to orgId)
        }
        // productId is the one saved by the last row tap in freshAdapter, or "" if no row has been
        // tapped.
        rl_liuxiang.onClick {
            startActivity<OrgDirectionActivity2>("productId" to productId,"year" to year,"orgId" to orgId,"orgName" to orgName,"productName" to productName,"productguige" to guige,"productCompany" to factory,"pList" to pList,"aList" to aList)
        }
        // tv_num.text holds orgArea once getData has succeeded, so that is what goes out as
        // "productNum".
        rl_baifang.onClick {
            startActivity<TaskProgressActivity>("from" to "org","userId" to "" , "orgId" to orgId,"productNum" to tv_num.text,"title" to orgName,"officeId" to officeId,"productId" to "","pList" to pList,"aList" to aList,"fxsFlag" to 1)
        }
    }

    /**
     * The if guards only the next statement, so the waiting dialog appears only when key is empty.
     * Each sort method hides it in its empty-key branch, and some of the filtered branches hide it
     * as well.
     */
    private fun changeArrow(key:String){
        if(key.isEmpty())
        OkHttpUtils_.getInstance(this@SellOrgActivity2).showWaitingDialog()
        // The sort runs on a new thread, locked on the activity, the same lock getData uses when
        // it replaces or clears mlist. So a sort never sees mlist swapped halfway. Only the sort
        // codes 1 to 8 do anything.
        Thread{ synchronized(this@SellOrgActivity2) {
            when(type){
                1->index(key)
                2->reverseIndex(key)
                3->complete(key)
                4->reverseComplete(key)
                5->inComplete(key)
                6->reverseInComplete(key)
                7->percentage(key)
                8->reversePercentage(key)
            }
        } }.start()
    }
    /**
     * The order matters. The month labels must be built before setMonthAdapter hands list to the
     * adapters, and getData runs last with the refreshed state.
     */
    private fun chageData(){
        createList()
        tv_year.text = year.toString()
        setMonthAdapter()
        getData()
    }
    /**
     * Sends the query built from year, pList, aList, orgId and selectMonthList through the search
     * endpoint. Failures are dropped silently, and the list keeps its last contents.
     */
    private fun getData(){
        val map = hashMapOf<String,String>()
        map["requestUri"]="/quota_sales_individual/_search"
        map["queryJson"]= JsonHelper.searchJxsOrgDetail(year,pList, aList,orgId,selectMonthList)
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult",map,true,object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {
            }
            override fun success(json: String) {
                // 去掉转义，展开嵌套的 JSON 字符串
                val json_ = json.replace("\\","").replace("\"{\"","{\"")
                // The nested JSON string must be the last value of the outer object. For example,
                // {"data":"{\"a\":1}"} loses its backslashes, then "{" becomes {", giving
                // {"data":{"a":1}"}. Dropping the last two characters and adding } gives
                // {"data":{"a":1}}.
                val bean = Gson().fromJson<FxsOrgDetailBean>(json_.substring(0,json_.length-2)+"}", FxsOrgDetailBean::class.java)
                if(bean.meta.isSuccess)
                {
                    // A non-empty result replaces mlist and is re-sorted with the current type and
                    // key. An empty result empties mlist and shows the empty view, so a later sort
                    // shows nothing of the previous year. mlist changes under the sort threads' lock.
                    if(bean.data.aggregations.product_group.buckets.isNotEmpty()) {
                        synchronized(this@SellOrgActivity2) { mlist = bean.data.aggregations.product_group.buckets as ArrayList<FxsOrgBucketsBean> }
                        changeArrow(key)
                    }
                    else {
                        synchronized(this@SellOrgActivity2) { mlist.clear() }
                        freshAdapter(arrayListOf())
                    }
                    // This label is later passed on as "productNum" by the visit-record launches.
                    tv_num?.text = orgArea
                }
            }
        })

    }
    /**
     * Filters mlist by a case-sensitive substring of the product name taken from the first hit. It
     * builds a new list, so sorting the result never reorders mlist. Every bucket must have at
     * least one hit, or the index access throws.
     */
    private fun getList(key: String):ArrayList<FxsOrgBucketsBean>{
        val list = arrayListOf<FxsOrgBucketsBean>()
        for (i in 0 until mlist.size){
            val productName =  mlist[i].top_team_hits.hits.hits[0]._source.productName
            if(productName.contains(key))
                list.add(mlist[i])
        }
     return list
    }
    /**
     * type selects the sort: 1 and 2 by quota, 3 and 4 by sales, 5 and 6 by quota minus sales, 7
     * and 8 by the sales-to-quota ratio. Odd codes sort ascending and even codes descending. The
     * default 7 sorts by ascending ratio.
     */
    var type = 7
    var key = ""
    /**
     * Ascending by quota, with equal quotas ordered by product name. The icon updates are posted
     * to the UI thread because this runs on the sort thread.
     */
    private fun index(key:String) {

        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }
        // Without a key, a copy of mlist is sorted, so mlist keeps the order from the server.
        if (key.isNullOrEmpty()) {
            val list = arrayListOf<FxsOrgBucketsBean>()
            list.addAll(mlist)
            list.sortWith(compareBy<FxsOrgBucketsBean>({ it.total_quota.value }, { it.top_team_hits.hits.hits[0]._source.productName }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            getList(key).apply {
                sortWith(compareBy<FxsOrgBucketsBean>({ it.total_quota.value }, { it.top_team_hits.hits.hits[0]._source.productName }))
                runOnUiThread { freshAdapter(this) }
            }

        }
    }

    /**
     * Descending by quota with no name tiebreak. Kotlin's sort is stable, so equal quotas keep
     * their earlier order.
     */
    private fun reverseIndex(key:String) {

       runOnUiThread {
           iv_2.setImageResource(R.drawable.shaixuan_moren)
           iv_3.setImageResource(R.drawable.shaixuan_moren)
           iv_4.setImageResource(R.drawable.shaixuan_moren)
           iv_1.setImageResource(R.drawable.shaixuan_xia)
       }
        if (key.isNullOrEmpty()) {
            val list = arrayListOf<FxsOrgBucketsBean>()
            list.addAll(mlist)

            list.sortByDescending { it.total_quota.value }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            getList(key).apply {
                sortByDescending { it.total_quota.value }
                runOnUiThread { freshAdapter(this) }
            }

        }

    }

    /**
     * Ascending by sales, then by name. In the empty-key branch mlist itself is sorted and passed
     * on, so its order changes until the next fetch.
     */
    private fun complete(key:String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            mlist.sortWith(compareBy<FxsOrgBucketsBean>({ it.total_sales.value }, { it.top_team_hits.hits.hits[0]._source.productName }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            getList(key).apply {
                sortWith(compareBy<FxsOrgBucketsBean>({ it.total_sales.value }, { it.top_team_hits.hits.hits[0]._source.productName }))
                runOnUiThread { freshAdapter(this) }
            }

        }
    }

    /**
     * Descending by sales. As in complete, the empty-key branch reorders mlist in place.
     */
    private fun reverseComplete(key:String) {
       runOnUiThread {
           iv_1.setImageResource(R.drawable.shaixuan_moren)
           iv_3.setImageResource(R.drawable.shaixuan_moren)
           iv_4.setImageResource(R.drawable.shaixuan_moren)
           iv_2.setImageResource(R.drawable.shaixuan_xia)
       }

        if (key.isNullOrEmpty()) {

            mlist.sortByDescending { it.total_sales.value }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            getList(key).apply {
                sortByDescending { it.total_sales.value }
                runOnUiThread { freshAdapter(this) }
            }

        }

    }
    /**
     * Scratch lists shared by the four quota-based sorts. They are only touched inside the
     * activity lock from changeArrow, and each sort clears them before use.
     */
    var tempList = arrayListOf<FxsOrgBucketsBean>()
    var tempList_0 = arrayListOf<FxsOrgBucketsBean>()
    /**
     * Products with a zero quota are kept apart and appended unsorted at the end. The rest are
     * sorted by remaining quota, then name. For example, quota 50 and sales 45 leaves 5, and comes
     * before quota 100 and sales 60, which leaves 40.
     */
    private fun inComplete(key: String) {
      runOnUiThread {
          iv_1.setImageResource(R.drawable.shaixuan_moren)
          iv_2.setImageResource(R.drawable.shaixuan_moren)
          iv_4.setImageResource(R.drawable.shaixuan_moren)
          iv_3.setImageResource(R.drawable.shaixuan_shang)
      }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()
           for(i in  0 until mlist.size){
               // toInt truncates, so any quota whose integer part is 0, such as 0.4, lands in the
               // zero group.
               if(mlist[i].total_quota.value.toInt() == 0) tempList_0.add(mlist[i])
               else tempList.add(mlist[i])
            }
            tempList.sortWith(compareBy<FxsOrgBucketsBean>({ it.total_quota.value - it.total_sales.value }, { it.top_team_hits.hits.hits[0]._source.productName }))
            val list = arrayListOf<FxsOrgBucketsBean>()
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            // With a key, the filtered list is split the same way and then refilled in place:
            // sorted non-zero rows first, zero-quota rows after.
            getList(key).apply {
                tempList.clear()
                tempList_0.clear()
                for(i in  0 until size){
                    if(this[i].total_quota.value.toInt() == 0) tempList_0.add(this[i])
                    else tempList.add(this[i])
                }
                tempList.sortWith(compareBy<FxsOrgBucketsBean>({ it.total_quota.value - it.total_sales.value }, { it.top_team_hits.hits.hits[0]._source.productName }))
                clear()
                addAll(tempList)
                addAll(tempList_0)
                runOnUiThread { freshAdapter(this)}
            }

        }
    }
    /**
     * Same grouping as inComplete, with the largest remaining quota first. Zero-quota products
     * still come last.
     */
    private fun reverseInComplete(key: String) {
      runOnUiThread {
          iv_1.setImageResource(R.drawable.shaixuan_moren)
          iv_2.setImageResource(R.drawable.shaixuan_moren)
          iv_4.setImageResource(R.drawable.shaixuan_moren)
          iv_3.setImageResource(R.drawable.shaixuan_xia)
      }
        if (key.isNullOrEmpty()) {

            tempList.clear()
            tempList_0.clear()
            for(i in  0 until mlist.size){
                if(mlist[i].total_quota.value.toInt() == 0) tempList_0.add(mlist[i])
                else tempList.add(mlist[i])
            }
            tempList.sortByDescending { it.total_quota.value - it.total_sales.value }
            val list = arrayListOf<FxsOrgBucketsBean>()
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()

                freshAdapter(list)
            }

        } else {
            getList(key).apply {
                tempList.clear()
                tempList_0.clear()
                for(i in  0 until size){
                    if(this[i].total_quota.value.toInt() == 0) tempList_0.add(this[i])
                    else tempList.add(this[i])
                }
                tempList.sortByDescending { it.total_quota.value - it.total_sales.value }
                clear()
                addAll(tempList)
                addAll(tempList_0)
              runOnUiThread {
                  OkHttpUtils_.getInstance(this@SellOrgActivity2).hideWaitingDialog()
                  freshAdapter(this)
              }
            }

        }
    }
    /**
     * Sorts by sales divided by quota, ascending. Zero-quota rows are kept out of the division,
     * where the Double result would be Infinity or NaN, and go last. For example, sales 30 and
     * quota 40 give 0.75, which sorts before 45/50 = 0.9.
     */
    private fun percentage(key: String) {
       runOnUiThread {
           iv_1.setImageResource(R.drawable.shaixuan_moren)
           iv_2.setImageResource(R.drawable.shaixuan_moren)
           iv_3.setImageResource(R.drawable.shaixuan_moren)
           iv_4.setImageResource(R.drawable.shaixuan_shang)
       }
        if (key.isNullOrEmpty()) {
            LogUtils.e(this,"isNullOrEmpty"+mlist.size)

            tempList.clear()
            tempList_0.clear()
            for(i in  0 until mlist.size){
                if(mlist[i].total_quota.value.toInt() == 0) tempList_0.add(mlist[i])
                else tempList.add(mlist[i])
            }
            tempList.sortBy { it.total_sales.value / it.total_quota.value }
            val list = arrayListOf<FxsOrgBucketsBean>()
            list.addAll(tempList)
            list.addAll(tempList_0)
          runOnUiThread {
              OkHttpUtils_.getInstance(this).hideWaitingDialog()
              freshAdapter(list)
          }
        } else {
            LogUtils.e(this,"fafsagsagsaga")
            getList(key).apply {
                tempList.clear()
                tempList_0.clear()
                for(i in  0 until size){
                    if(this[i].total_quota.value.toInt() == 0) tempList_0.add(this[i])
                    else tempList.add(this[i])
                }
                tempList.sortBy { it.total_sales.value / it.total_quota.value }
                clear()
                addAll(tempList)
                addAll(tempList_0)
              runOnUiThread {
                  OkHttpUtils_.getInstance(this@SellOrgActivity2).hideWaitingDialog()
                  freshAdapter(this)
              }
            }

        }
    }
    /**
     * The same ratio as percentage, highest first, with zero-quota rows appended after the sorted
     * ones.
     */
    private fun reversePercentage(key: String) {
       runOnUiThread {
           iv_1.setImageResource(R.drawable.shaixuan_moren)
           iv_2.setImageResource(R.drawable.shaixuan_moren)
           iv_3.setImageResource(R.drawable.shaixuan_moren)
           iv_4.setImageResource(R.drawable.shaixuan_xia)
       }

        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for(i in  0 until mlist.size){
                if(mlist[i].total_quota.value.toInt() == 0) tempList_0.add(mlist[i])
                else tempList.add(mlist[i])
            }
        tempList.sortByDescending { it.total_sales.value / it.total_quota.value }
            val list = arrayListOf<FxsOrgBucketsBean>()
            list.addAll(tempList)
            list.addAll(tempList_0)
          runOnUiThread {
              OkHttpUtils_.getInstance(this).hideWaitingDialog()
              freshAdapter(list)
          }

        } else {
            getList(key).apply {
                tempList.clear()
                tempList_0.clear()
                for(i in  0 until size){
                    if(this[i].total_quota.value.toInt() == 0) tempList_0.add(this[i])
                    else tempList.add(this[i])
                }
                tempList.sortByDescending { it.total_sales.value / it.total_quota.value }

                clear()
                addAll(tempList)
                addAll(tempList_0)
                runOnUiThread {
                    OkHttpUtils_.getInstance(this@SellOrgActivity2).hideWaitingDialog()
                    freshAdapter(this)
                }
            }
        }
    }
    /**
     * Must run on the UI thread, and every caller either posts it there or is already on it. An
     * empty list shows ll_empty. A non-empty one hides it and logs each product name.
     */
    private fun freshAdapter(freshList: ArrayList<FxsOrgBucketsBean>) {
        LogUtils.e(this, freshList.size.toString()+"------------"+mlist.size)

       if(freshList.size==0) ll_empty.visibility = View.VISIBLE
       else{
           for(i in  0 until freshList.size){
               if( freshList[i].top_team_hits.hits.hits[0]._source.productName!=null)
                   LogUtils.e(this, freshList[i].top_team_hits.hits.hits[0]._source.productName   )
           }
           ll_empty.visibility = View.GONE
       }
        // The first call builds the adapter and its row-click handler. Later calls pass the list
        // to addList.
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this)
            adapter = OrgDetailListAdapter2(this, freshList)
            adapter?.setOnItemClickListener(object :
                OrgDetailListAdapter2.OnItemClickListener {
                override fun onClick(bean: FxsOrgBucketsBean) {
                    // The tapped product is saved in productId, which the popup's visit and sales
                    // launches and the rl_liuxiang launch all use.
                    productId = bean.top_team_hits.hits.hits[0]._source.productId
                    showPopwindow(bean)
                }
            })
            rv.adapter = adapter
        } else adapter?.addList(freshList)
    }
    /**
     * Views of the detail popup. They are filled by the first showPopwindow call and then reused
     * for every later row.
     */
    private var rv_pop: RecyclerView? = null
    var iv_close: ImageView? = null
    var tv_lxmx: TextView? = null
    var tv_bfjl: TextView? = null
    var tv_jpxs: TextView? = null
    var tv_laiyuan: TextView? = null
    var tv_liuxiang_detail: TextView? = null
    var tvTop: TextView? = null
    var scrollView: NestedScrollView? = null
    private var lineChart: LineChart? = null
    var createPopWindow: PopupWindow? = null
    var createPopWindowView: View? = null
    /**
     * Inflates the popup once and caches its views. After that it refreshes the title and source
     * line, rebinds the link handlers, starts the detail request and shows the popup at the bottom
     * end of the window over a darkened background.
     */
    private fun showPopwindow(bean: FxsOrgBucketsBean) {
        if (createPopWindow == null) {
            createPopWindowView =
                PopwindowUtil.createPopWindowView(R.layout.pop_product_org_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            iv_close = createPopWindowView!!.findViewById(R.id.iv_close)
            // Closing also scrolls the popup's content back to the top, so the next product opens
            // at its header.
            iv_close!!.onClick {
                createPopWindow!!.dismiss()
                scrollView?.fullScroll(NestedScrollView.FOCUS_UP)
            }
            tv_lxmx = createPopWindowView!!.findViewById(R.id.tv_lxmx)
            tv_bfjl = createPopWindowView!!.findViewById(R.id.tv_bfjl)
            tv_jpxs = createPopWindowView!!.findViewById(R.id.tv_jpxs)
            tvTop = createPopWindowView!!.findViewById(R.id.tv_top)
            scrollView = createPopWindowView!!.findViewById(R.id.scrollView)
            lineChart = createPopWindowView!!.findViewById(R.id.lineChart)
            rv_pop = createPopWindowView!!.findViewById(R.id.rv_pop)
            tv_liuxiang_detail = createPopWindowView!!.findViewById(R.id.tv_liuxiang_detail)
            tv_laiyuan = createPopWindowView!!.findViewById(R.id.tv_laiyuan)
            rv_pop!!.layoutManager = LinearLayoutManager(this)
        }
        // A null product name shows "产品详情" instead.
        tvTop?.text =
            bean.top_team_hits.hits.hits[0]._source.productName?:"产品详情"
        // Shows area and user name when both are present, the area alone when only it is present,
        // and otherwise hides the line. Any exception leaves the line as set just before.
        try {
            tv_laiyuan?.visibility =  View.VISIBLE
            if (bean.top_team_hits.hits.hits[0]._source.orgArea!=null && bean.top_team_hits.hits.hits[0]._source.userName!= null)
            tv_laiyuan?. text ="城区：" + bean.top_team_hits.hits.hits[0]._source.orgArea +"   "+ "分销商：" + bean.top_team_hits.hits.hits[0]._source.userName
             else if(bean.top_team_hits.hits.hits[0]._source.orgArea!=null )
                tv_laiyuan?.text = "城区："+bean.top_team_hits.hits.hits[0]._source.orgArea
            else  tv_laiyuan?.visibility = View.GONE
        }
        catch (e:Exception){

        }
        // The handlers are set again on each show so that they capture the current bean rather
        // than the first product shown.
        tv_lxmx!!.onClick {
            startActivity<OrgDirectionActivity2>("productId" to bean.top_team_hits.hits.hits[0]._source.productId,"year" to year,"orgId" to bean.top_team_hits.hits.hits[0]._source.orgId,"orgName" to orgName,"aList" to aList)

        }
        tv_bfjl!!.onClick {
            startActivity<TaskProgressActivity>("from" to "org","userId" to  "" , "orgId" to bean.top_team_hits.hits.hits[0]._source.orgId,"productNum" to tv_num.text,"title" to orgName,"officeId" to officeId,"productId" to productId,"productName" to bean.top_team_hits.hits.hits[0]._source.productName, "aList" to aList,"fxsFlag" to 1)
        }
        tv_jpxs!!.onClick {
            startActivity<JPSalesActivity>("year" to year  , "productName" to bean.top_team_hits.hits.hits[0]._source.productName,"productId" to productId,"orgName" to orgName)

        }
        tv_liuxiang_detail!!.onClick {
            startActivity<OrgDirectionActivity2>("productId" to bean.top_team_hits.hits.hits[0]._source.productId,"year" to year,"orgId" to bean.top_team_hits.hits.hits[0]._source.orgId,"orgName" to orgName,"aList" to aList)

        }
        // The request starts before the popup appears, so the chart and table fill in once the
        // reply arrives.
        showPopwindowAndGetData(bean)
        PopwindowUtil.darkenBackground(0.6f, this)
        createPopWindow?.showAtLocation(window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0)
    }

    /**
     * Asks for this product's monthly quota and sales at orgId for year. The reply goes through
     * the same string cleanup as getData. Parse errors are logged and leave the popup as it was.
     */
    private fun showPopwindowAndGetData(bean: FxsOrgBucketsBean) {
        val productId = bean.top_team_hits.hits.hits[0]._source.productId

        val json = RubbishCreateJson.createRubbish1(year,productId,orgId)
        val map = hashMapOf<String,String>()
        map["requestUri"]="/quota_sales_individual/_search"
        map["queryJson"]=json
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult",map,object : OkHttpUtils.OkHttpCallBackLinener {
            override fun failure(e: Exception?) {
            }
            override fun success(json: String) {
                val json_ = json.replace("\\","").replace("\"{\"","{\"")
                LogUtils.e(json_.substring(0,json_.length-2)+"}")
                try {
                    palseJson(json_.substring(0,json_.length-2)+"}")
                }

                catch (e:Exception){
                  LogUtils.e( e.toString())
                }

            }
        })

    }

    /**
     * Splits the year buckets so that mList holds the later year and mList2 the earlier one.
     * Missing months are filled with zeros, and the chart is drawn with target, completion,
     * last-year and offset lines. The table adapter gets both lists.
     */
    private fun palseJson(result: String?) {
        val bean = Gson().fromJson(result, Product_org_detail::class.java)
        if(bean.meta.isSuccess){
            val buckets = bean.data.aggregations.whichYear_group.buckets
            val mList = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            var mList2 = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            // With one bucket, mList2 stays empty. With two, keys are compared so that the larger
            // year always goes to mList.
            if(buckets!=null &&  buckets.size==1){

                mList.addAll(buckets[0].whichMonth_group.buckets)

            }
            else  if(buckets!=null && buckets.size==2){
                if(buckets[0].key>buckets[1].key){
                    mList.addAll(buckets[0].whichMonth_group.buckets)
                    mList2.addAll(buckets[1].whichMonth_group.buckets)
                }

                else {
                    mList2 = buckets[0].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                    mList.addAll(buckets[1].whichMonth_group.buckets)
                }
            }
            // Sorting first lets each missing month be inserted at index i. For example, months
            // {1,3} get month 2 inserted at index 1, then months 4 to 12 are appended in order,
            // giving 12 entries.
            mList.sortBy { it.key }
            mList2.sortBy { it.key }
            for(i in  0 until 12){
              val month = i+1
                if(!hasThisMouth(month,mList)){
                    val bean2 = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                    bean2.key = month
                    val totalSales =
                        Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                    totalSales.value = 0.0
                    val totalTarget =
                        Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalQuotaBean()
                    totalTarget.value = 0.0
                    bean2.total_sales = totalSales
                    bean2.total_quota = totalTarget
                    mList.add(i,bean2)
                }
            }

            // Both start at 0, so max is never below 0 and min never above 0. Values are truncated
            // to Int. Only sales of the earlier year widen the range.
            var max = 0
            var min = 0
            for(i  in 0 until mList.size){
                if(mList[i].total_sales.value>max)
                    max = mList[i].total_sales.value.toInt()
                if (mList[i].total_quota.value>max ) max = mList[i].total_quota.value.toInt()
                if(mList[i].total_sales.value<min)
                    min = mList[i].total_sales.value.toInt()
                if (mList[i].total_quota.value< min ) min = mList[i].total_quota.value.toInt()

            }
            if(mList2.size>0){
                for(i in  0 until mList2.size){
                    if(mList2[i].total_sales.value>max)
                        max = mList2[i].total_sales.value.toInt()

                    if(mList2[i].total_sales.value<min)
                        min = mList2[i].total_sales.value.toInt()

                }
            }
            LogUtils.e(this, "$max--$min")
            // initChart sets the axis range before the target and completion lines are drawn from
            // mList. The last-year and offset lines are added to the same chart data afterwards.
            mpUtil.apply {
                initChart(lineChart!!,max,min,false)
                showLineChart(mList,"指标", Color.parseColor("#88B5E8"),lineChart)
                addLine(mList,"完成", Color.parseColor("#05BA9A"),lineChart)
            }
            // The table gets mList after the gap filling, plus mList2 as filled from the reply.
            rv_pop!!.adapter = ProductOrgAdapter(this,mList,mList2)
            var bean2 = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
            // For two years, the earlier year's month list is filled up in place to 12 months with
            // zero sales. bean2 keeps its December entry for the offset line.
            if(buckets.size>1){
                val modifyList = if(buckets[0].key>buckets[1].key) buckets[1].whichMonth_group.buckets
                else buckets[0].whichMonth_group.buckets

                for( i in 0 until 12){
                    val month = i+1
                    if(!hasThisMouth(month,modifyList)){
                        val bean3 =
                            Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                        bean3.key = month
                        val totalSales =
                            Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                        totalSales.value = 0.0
                        bean3.total_sales = totalSales
                        modifyList.add(i,bean3)
                        if(i==11)  bean2 = bean3
                    }else if(i==11) bean2 = modifyList[11]

                }
                addLineLastYear(modifyList,"去年", Color.parseColor("#D9D9D9"))
            }else{

                // Without an earlier year, twelve zero-sales beans stand in for last year, and
                // bean2 is the last of them.
                val modifyList = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
                for( i in 0 until 12) {

                    val bean3 = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                    val totalSales =
                        Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                    totalSales.value = 0.0
                    bean3.total_sales = totalSales
                    modifyList.add(bean3)
                    if(i==11)  bean2 = modifyList[11]
                }
                addLineLastYear(modifyList,"去年", Color.parseColor("#D9D9D9"))
            }
            // Starts with the earlier year's December bean, followed by the first eleven months of
            // mList in order. It is drawn transparent with an empty label.
            val ll = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            ll.add(bean2)
            for(i in  0 until mList.size-1)
            ll.add(mList[i])

            addLineLastMouth(ll,"", Color.parseColor("#00000000"))
            // Clicking the chart asks mpUtil to set its marker view for this chart and year.
            lineChart?.setOnClickListener { mpUtil.setMarkerView(this,lineChart,year) }

        }

    }
    /**
     * A single MpUtil is shared by every popup show, so each palseJson call goes through the same
     * instance.
     */
    var mpUtil = MpUtil()
    /**
     * Linear search for a bucket whose key equals month. It returns false for an empty list.
     */
    private fun hasThisMouth(month: Int, list1: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>): Boolean {

        for(i in 0 until list1.size){
            if (list1[i].key==month)
                return true
        }
        return false
    }
    /**
     * The month position tapped last, or -1 before any tap. The scroll listener reads it to keep
     * that month in view.
     */
    var selectItem = -1
    var monthAdapter: SellMonthAdapter? = null
    var monthAdapter_:SellMonthAdapter? = null
    /**
     * Both bars share list and selectMonthList. A click on either stores the chosen months and
     * position and refetches. Later calls only push the selection and notify both adapters.
     */
    private fun setMonthAdapter() {
        if (this.monthAdapter == null) {
            rv_month.layoutManager =
                LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
            this.monthAdapter = SellMonthAdapter(this, list, selectMonthList)
           if(year == cYear)  monthAdapter?.setSelectMonth(selectMonthList)
            else  monthAdapter?.setSelectMonth(selectMonthList)

            this.monthAdapter!!.setOnItemClickListener(object :
                SellMonthAdapter.OnItemClicklistener {
                override fun onItemClick(month: ArrayList<String>, positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month.adapter = monthAdapter

        } else {
            this.monthAdapter!!.setSelectMonth(selectMonthList)
            if (this.monthAdapter != null) this.monthAdapter!!.notifyDataSetChanged()
        }

        // Built like the first adapter, with its own click handler.
        if (this.monthAdapter_ == null) {
            rv_month_.layoutManager =
                LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
            this.monthAdapter_ = SellMonthAdapter(this, list, selectMonthList)
            monthAdapter_?.setSelectMonth(selectMonthList)
            this.monthAdapter_!!.setOnItemClickListener(object :
                SellMonthAdapter.OnItemClicklistener {
                override fun onItemClick(month: ArrayList<String>, positon: Int) {

                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month_.adapter = monthAdapter

        } else {
            this.monthAdapter_!!.setSelectMonth(selectMonthList)
            if (this.monthAdapter_ != null) this.monthAdapter_!!.notifyDataSetChanged()
        }

    }
    /**
     * Only the current year gets the extra range label. Other years copy the fixed 13 labels from
     * olist.
     */
    private fun createList(){
        if(year == cYear)
            createCList()
        else {
            list.clear()
            list.addAll(olist)
        }
    }
    /**
     * With cMonth = 3, this gives 全年, 1, 2, 3, 1-3, 4 … 12: 14 labels, with the year-to-date range
     * right after the current month.
     */
    private fun createCList(){
        list.clear()
        list.add("全年")
        for(i in 1 until  13){
            list.add(i.toString())
            if(cMonth==i){list.add("1-$i")
            }
        }
    }

    override fun createPresenter() = EmptyPresenter(this)
    private fun initoList(){
        olist.clear()
        olist.add("全年")
        for(i in 1 until  13){
            olist.add(i.toString())
        }
    }

    /**
     * Holds the last successful fetch. It is replaced or cleared only under the activity lock, and
     * read by the sort methods on their thread.
     */
    var mlist = arrayListOf<FxsOrgBucketsBean>()
    var list = arrayListOf<String>()
    var userId = ""
    var productId = ""
    var productName = ""
    var guige = ""
    var factory = ""
    var officeId=""

    /**
     * Sorts a copy by key and plots month n at x = n − 1, so January sits at x 0. It needs the
     * chart data that mpUtil.showLineChart has already set up in palseJson.
     */
    private fun addLineLastYear(
        dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>,
        name: String,
        color: Int
    ) {
        val listLineEntry = arrayListOf<Entry?>()
        dataList.sortedBy { it.key }.forEach {
            listLineEntry.add(Entry((it.key - 1).toFloat(), it.total_sales.value.toFloat()))

        }
        val mLineDataSet = LineDataSet(listLineEntry, name)
        mLineDataSet.setDrawCircles(false)
        mLineDataSet.setDrawValues(false)
        initLineDataSet(mLineDataSet, color, LineDataSet.Mode.LINEAR)
        lineChart!!.lineData.addDataSet(mLineDataSet)
        lineChart!!.invalidate()
    }
    /**
     * Applies the shared line styling. A null mode falls back to cubic Bézier, and both callers
     * here pass LINEAR.
     */
    private fun initLineDataSet(lineDataSet: LineDataSet, color: Int, mode: LineDataSet.Mode?) {
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.lineWidth = 1f //设置线宽
        lineDataSet.circleRadius = 3f //设置焦点圆心的大小
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 10f //设置显示值的文字大小
        lineDataSet.setDrawFilled(false)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f
        if (mode == null) {
            //设置曲线展示为圆滑曲线
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        } else {
            //使用传入的线条模式
            lineDataSet.mode = mode
        }
    }
    /**
     * Unlike addLineLastYear, this keeps the order of the list it is given, so the
     * previous-December entry is plotted first.
     */
    private fun addLineLastMouth(
        dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, name: String,color: Int) {
        val listLineEntry = arrayListOf<Entry?>()

        dataList.forEach {
            listLineEntry.add(Entry((it.key - 1).toFloat(), it.total_sales.value.toFloat()))
        }
        val mLineDataSet = LineDataSet(listLineEntry, name)
        mLineDataSet.setDrawCircles(false)
        mLineDataSet.setDrawValues(false)
        initLineDataSet(mLineDataSet, color, LineDataSet.Mode.LINEAR)
        lineChart!!.lineData.addDataSet(mLineDataSet)
        lineChart!!.invalidate()
    }
}
