package com.telredex.linker.ui.activity_.sell

import android.view.View
import android.view.WindowManager
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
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
import java.util.ArrayList

class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    var monthAdapter: SellMonthAdapter? = null
    var monthAdapter_: SellMonthAdapter? = null

    var mlist = ArrayList<SellProduct>()
    var mlist_ = ArrayList<SellProduct>()
    var cMonth = 0

    private var finishMoneySum  = " -"
    private var mark = 0
    private var year = 0
    private var cYear = 0
    var productId = ""
    var productName = ""
    var productguige = ""
    var productCompany = ""
    var olist = ArrayList<String>()
    var initType = false
    var selectMonthList = ArrayList<String>()
    var circlePercent = false
    var type = 0
    var key = ""

    /**
     * The getter compiles as getUserId_2, so Java callers must use that name.
     */
    @get:JvmName("getUserId_2")
    var userId = ""
    var officeId = ""
    var officeName = ""
    var userName = ""
    var companyName = ""

    var currentList = ArrayList<SellProduct>()
    var mpUtil = MpUtil()
    var useList = ArrayList<String>()

    private val layoutId = R.layout.activity_sell_product_benbu
    private var selectItem = 0

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {

        MobclickAgent.onEvent(LinkerApplication.getInstance(), "sales_target_product_single")

        sell_line.setProgress(0.0f)
        iv_right2.setImageResource(R.drawable.title_wenhao)
        iv_right2.visibility = View.VISIBLE

        //键盘弹出时平移窗口
        val window = window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        cYear = CreateTimeUtils.getYear()
        cMonth = CreateTimeUtils.getMonth()

        if (intent.extras != null) {
            // Each extra is cast without a type check, so "year", "mark" and "selectItem" must be
            // Ints and the others Strings or a list of Strings; an absent extra keeps the field's
            // default.
            val obj = intent.extras!!.get("year")
            if (obj != null) {
                year = obj as Int
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("month")
            if (obj != null) {
                selectMonthList = obj as ArrayList<String>
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("productId")
            if (obj != null) {
                productId = obj as String
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("productName")
            if (obj != null) {
                productName = obj as String
            }
        }

        if (AppConst.ISTEAM) {//如果团队覆盖
            mark = 0
        }

        // Runs after the team-coverage default, so a "mark" extra always wins over the 0 set
        // above.
        if (intent.extras != null) {
            val obj = intent.extras!!.get("mark")
            if (obj != null) {
                mark = obj as Int
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("userId")
            if (obj != null) {
                userId = obj as String
            }
        }

        if (OrgData.selectedTeamIdList .size == 1) {
            officeId = OrgData.selectedTeamIdList[0]
            officeName = OrgData.selectedTeamNameList[0]
        }

        // A passed "officeId" overrides the single-selected-team id taken just above; the team
        // name is kept unless "officeName" is also passed.
        if (intent.extras != null) {
            val obj = intent.extras!!.get("officeId")
            if (obj != null) {
                officeId = obj as String
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("userName")
            if (obj != null) {
                userName = obj as String
                // An empty name is not added, so useList stays empty when no user is passed.
                if (userName.isNotEmpty()){
                    useList.add(userName)
                }
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("officeName")
            if (obj != null) {
                officeName = obj as String
            }
        }


        // A missing extra becomes an empty string, so the labels below never get null.
        companyName = intent.getStringExtra("companyName")?:""

        productguige = intent.getStringExtra("guige")?:""
        productCompany = intent.getStringExtra("factory")?:""

        tv_guige.text = productguige
        tv_factory.text = productCompany
        tv_company.text = productguige + " · " + productCompany

        if (intent.extras != null) {
            val obj = intent.extras!!.get("selectItem")
            if (obj != null) {
                selectItem = obj as Int
            }
        }

        tv_name.text = productName

        tv_product.text = productName
        tv_product_name2.text = productName

        tv_year.text = year.toString()
        tv_year1.text = year.toString()
        tv_year2.text = "$year" + "年"

        initoList()
        chageData()
        initPickerTime()

        // Scrolls both month lists only when viewing the current year and past June, using the
        // month number as the position, e.g. month 9 scrolls to position 9.
        if (cYear == year) {
            if (cMonth > 6) {
                rv_month_.scrollToPosition(cMonth)
            }
            if (cMonth > 6) {
                rv_month.scrollToPosition(cMonth)
            }
        }
    }


    /**
     * Hides the total as "****" when unchecked; shows " -" until finishMoneySum is set.
     */
    fun updateFinishMoneyUI(isChecked: Boolean) {
        if (isChecked) {
            tv2_m.text = finishMoneySum
        } else {
            tv2_m.text = "****"
        }
    }

}
