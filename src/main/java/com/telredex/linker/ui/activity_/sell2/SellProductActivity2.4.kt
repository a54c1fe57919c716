package com.telredex.linker.ui.activity_.sell2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telredex.linker.R
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.umeng.analytics.MobclickAgent

/**
 * Shows the month-by-month sales of one product for a year, set up from the launch extras.
 */
class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {
    var monthAdapter: SellMonthAdapter?=null
    var monthAdapter_: SellMonthAdapter?=null
    var tabFlag: Int = 0
    var upTabFlag:Int=0

    private val ll_title2:LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_title2) }
    private val iv_back2:ImageView by lazy { findViewById<ImageView>(R.id.iv_back2) }
    private val tv_product_name2:TextView by lazy { findViewById<TextView>(R.id.tv_product_name2) }
    private val tv_year2:TextView by lazy { findViewById<TextView>(R.id.tv_year2) }


    var mark:Int=0
    var year=0
    var cYear=0
    var cMonth=0
    var olist=ArrayList<String>()
    var initType=true
    var selectMonthList= arrayListOf<String>()
    var productId=""
    var productName:String=""
    var productguige:String=""
    var productCompany:String=""
    var mlist=ArrayList<SellProduct>()
    var mlist_=ArrayList<SellProduct>()
    var circlePercent=false
    var type=0

    var key:String=""
    /**
     * On the JVM this getter is getUserId_2(), so Java callers must use that name.
     */
    @get:JvmName("getUserId_2")
    var userId:String=""
    var officeId:String=""
    var userName:String=""
    var officeName: String=""
    var upValue:String=""// 上级名称
    var currentList=ArrayList<SellProduct>()

    var mpUtil:MpUtil=MpUtil()

    var belongId:String=""
    var upBelongId:String=""
    // 分销商id
    var upFxs:String=""

    var aList=ArrayList<String>()

    private val layoutId = R.layout.activity_product2
    private var selectItem = 0


    override fun getLayoutId(): Int {
        return layoutId
    }



    // Reads the launch extras and fills in the screen
    override fun initData() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "distribution_target_product_progress")

        // Start the progress bar from zero before any data is loaded.
        getSell_line().setProgress(0f)
        cYear = CreateTimeUtils.getYear()
        cMonth = CreateTimeUtils.getMonth()
        val e = intent.extras
        if (e != null) {
            // A missing year extra leaves year at 0; a value that is not an Int makes the cast
            // throw ClassCastException, and the same holds for each extra read below.
            val o = e.get("year")
            if (o != null) year = (o as Int)
        }
        getTv_year1().setText("$year")

        val f = intent.extras
        if (f != null) {
            val o = f.get("tabFlag")
            if (o != null) tabFlag = (o as Int)
        }

        val u = intent.extras
        if (u != null) {
            val o = u.get("upTabFlag")
            if (o != null) upTabFlag = (o as Int)
        }

        val g = intent.extras
        if (g != null) {
            val o = g.get("month")
            // The month list is used as passed in, not copied.
            if (o != null) selectMonthList = (o as ArrayList<String>)
        }

        val h = intent.extras
        if (h != null) {
            val o = h.get("aList")
            if (o != null) aList = (o as ArrayList<String>)
        }

        val i = intent.extras
        if (i != null) {
            val o = i.get("productId")
            if (o != null) productId = (o as String)
        }
        val j = intent.extras
        if (j != null) {
            val o = j.get("upValue")
            if (o != null) upValue = (o as String)
        }
        // The name row stays hidden unless a non-empty upValue is passed.
        if (upValue.length>0){
            getLl_name().setVisibility(View.VISIBLE)
            getTv_office_name().setText(upValue)
        }
        val k = intent.extras
        if (k != null) {
            val o = k.get("productName")
            if (o != null) productName = (o as String)
        }
        val l = intent.extras
        if (l != null) {
            val o = l.get("mark")
            if (o != null) mark = (o as Int)
        }
        val m = intent.extras
        if (m != null) {
            val o = m.get("userId")
            if (o != null) userId = (o as String)
        }
        val n = intent.extras
        if (n != null) {
            val o = n.get("fxs")
            if (o != null) upFxs = (o as String)
        }
        val p = intent.extras
        if (p != null) {
            val o = p.get("belongId")
            if (o != null) belongId = (o as String)
        }
        val q= intent.extras
        if (q != null) {
            val o = q.get("upBelongId")
            if (o != null) upBelongId = (o as String)
        }

        // A team from OrgData is used only when exactly one is selected; the officeId and
        // officeName extras read after this replace it, so keep this step first.
        if (OrgData.getSelectedTeamIdList().size==1){
            officeId=OrgData.getSelectedTeamIdList().get(0)
            officeName=OrgData.getSelectedTeamNameList().get(0)
        }

        val r = intent.extras
        if (r != null) {
            val o = r.get("officeId")
            if (o != null) officeId = (o as String)
        }

        val s = intent.extras
        if (s != null) {
            val o = s.get("officeName")
            if (o != null) officeName = (o as String)
        }

        // Missing guige or factory becomes "", so with neither set the company line shows just " ·
        // ".
        productguige=intent.getStringExtra("guige")?:""
        productCompany=intent.getStringExtra("factory")?:""

        getTv_guige().setText(productguige)
        getTv_factory().setText(productCompany)
        // For example guige "10mg" and factory "A" give "10mg · A".
        getTv_company().setText("$productguige · $productCompany")

        val z= intent.extras
        if (z != null) {
            val o = z.get("selectItem")
            if (o != null) selectItem = (o as Int)
        }

        getIv_search().setVisibility(View.INVISIBLE)
        // A non-zero mark locks the screen to the fourth tab: the other tabs are hidden and
        // disabled, and tabFlag is forced to 3 whatever the launch extras said.
        if (mark!=0){
            getLl_cq().setVisibility(View.GONE)
            getLl_fxs().setVisibility(View.GONE)
            getLl_fxjl().setVisibility(View.GONE)
            selectTab(getTv_zd_0(),getTv_zd())
            getLl_cq().setEnabled(false)
            getLl_fxs().setEnabled(false)
            getLl_fxjl().setEnabled(false)
            getLl_zd().setEnabled(false)
            tabFlag=3
            val p = intent.extras
            if (p != null) {
                val o = p.get("belongId")
                if (o != null) belongId = (o as String)
            }
        }
        getTv_name().setText(productName)
        getTv_product().setText(productName)
        getTv_product_name2().setText(productName)

        initoList()
        chageData()
        initPickerTime()

        // Scroll the month lists only for the current year and after June, so later months start
        // in view; the position is cMonth itself, e.g. 9 in September.
        if (cYear == year && cMonth>6) {
            getRv_month_().scrollToPosition(cMonth)
            getRv_month().scrollToPosition(cMonth)
        }
    }

}
