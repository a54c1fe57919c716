/*
 * Runs a sales screen with three tabs (product, device, product flow), a year picker and, in team
 * mode, a team selector bar. initData builds the three fragments, shows the first one and gets the
 * current team. It reads the team from the MMKV cache, or asks CommonPresenterKt, whose reply
 * comes back through handleMessage. The chosen team tree is flattened into the shared OrgData
 * lists, which are cleared again in onDestroy. Picking a year or returning from
 * TeamSingleChoiceActivity makes the fragments reload their data, and the tab field decides which
 * fragment the year picker and the search screen work on.
 */
package com.telredex.linker.ui.activity_.sell

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.mvp.IViewChild
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.product.ProductFlowFragment
import com.telredex.linker.functional.team.TeamSingleChoiceActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.fragment.SellDeviceFragment_
import com.telredex.linker.ui.activity_.sell.fragment.SellProductFragment_
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.StatusBarUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SellIndexActivity_ : BaseActivity_<EmptyView, EmptyPresenter>(), IViewChild {

    /**
     * Used only to request the team list; the request passes this activity in a Message, so the
     * answer comes back through handleMessage.
     */
    private val commonPresenterKt = CommonPresenterKt()

    private val iv_back2 by lazy { findViewById<ImageView>(R.id.iv_back2) }
    private val iv_search by lazy { findViewById<ImageView>(R.id.iv_search) }
    private val tv_company by lazy { findViewById<TextView>(R.id.tv_company) }
    private val tv_year by lazy { findViewById<TextView>(R.id.tv_year) }

    private val rl_left by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val iv_left by lazy { findViewById<ImageView>(R.id.iv_left) }
    private val tv_left by lazy { findViewById<TextView>(R.id.tv_left) }
    private val rl_device by lazy { findViewById<RelativeLayout>(R.id.rl_device) }
    private val rl_top by lazy { findViewById<RelativeLayout>(R.id.rl_top) }
    private val iv_device by lazy { findViewById<ImageView>(R.id.iv_device) }
    private val tv_device by lazy { findViewById<TextView>(R.id.tv_device) }
    private val rl_3 by lazy { findViewById<RelativeLayout>(R.id.rl_3) }
    private val iv_3 by lazy { findViewById<ImageView>(R.id.iv_3) }
    private val tv_3 by lazy { findViewById<TextView>(R.id.tv_3) }

    /**
     * fragmentList keeps these in a fixed order, product at index 0, device at 1 and product flow
     * at 2, and tab always equals the shown index plus one.
     */
    var sellProductFragment = SellProductFragment_()
    var sellDeviceFragment = SellDeviceFragment_()
    var fragmentList = ArrayList<Fragment>()
    /**
     * Placeholder only; initData replaces it with the device's current calendar year before
     * anything reads it.
     */
    var year = 2022
    /**
     * Read by the search click and the year picker to pick the target fragment; 3 means the
     * product-flow tab, which neither of them refreshes.
     */
    var tab = 1
    /**
     * lateinit, so it must be built by initPickerTime in initData before tv_year can be tapped, or
     * the access throws.
     */
    lateinit var pvTime: TimePickerView
    var companyName: String? = ""

    override fun initData() {
        year = Calendar.getInstance().get(Calendar.YEAR)
        tv_year.text = year.toString()
        StatusBarUtils.setColor(this, Color.WHITE)
        StatusBarUtils.setTextDark(this, true)
        initPickerTime()
        fragmentList.add(sellProductFragment)
        fragmentList.add(sellDeviceFragment)
        // The flow fragment gets the year once, at creation; later picker changes are not passed
        // to it by this class.
        val productFlowFragment = ProductFlowFragment(year, null, null, null)
        fragmentList.add(productFlowFragment)
        changeToFragment(sellProductFragment, R.id.fragment_container)

        // The team bar exists only in team mode; without it no team is loaded and the OrgData
        // lists stay as they were.
        if (AppConst.ISTEAM) {
            rl_top.visibility = View.VISIBLE
            getTeamListNew()
        } else {
            rl_top.visibility = View.GONE
        }
    }

    override fun initListener() {
        // Each tab handler highlights its own icon and text, resets the other two, swaps the
        // fragment and records the tab number.
        rl_left.setOnClickListener {
            iv_search.visibility = View.VISIBLE
            rl_top.visibility = if (AppConst.ISTEAM) View.VISIBLE else View.GONE
            tv_left.setTextColor(resources.getColor(R.color.defult_color))
            iv_left.setImageResource(R.mipmap.icon_product_pressed)
            tv_device.setTextColor(resources.getColor(R.color.icon_text_default))
            iv_device.setImageResource(R.mipmap.icon_org_normal)
            tv_3.setTextColor(resources.getColor(R.color.icon_text_default))
            iv_3.setImageResource(R.mipmap.icon_sales_normal)
            changeToFragment(fragmentList[0], R.id.fragment_container)
            tab = 1
        }

        rl_device.setOnClickListener {
            iv_search.visibility = View.VISIBLE
            rl_top.visibility = if (AppConst.ISTEAM) View.VISIBLE else View.GONE
            tv_left.setTextColor(resources.getColor(R.color.icon_text_default))
            tv_device.setTextColor(resources.getColor(R.color.defult_color))
            iv_left.setImageResource(R.mipmap.icon_product_normal)
            iv_device.setImageResource(R.mipmap.icon_org_pressed)
            changeToFragment(fragmentList[1], R.id.fragment_container)
            tv_3.setTextColor(resources.getColor(R.color.icon_text_default))
            iv_3.setImageResource(R.mipmap.icon_sales_normal)
            tab = 2
        }
        rl_3.setOnClickListener {
            // The flow tab hides the search icon and the team bar even in team mode; INVISIBLE
            // keeps the icon's space in the layout.
            iv_search.visibility = View.INVISIBLE
            rl_top.visibility = View.GONE
            tv_left.setTextColor(resources.getColor(R.color.icon_text_default))
            iv_left.setImageResource(R.mipmap.icon_product_normal)
            tv_device.setTextColor(resources.getColor(R.color.icon_text_default))
            iv_device.setImageResource(R.mipmap.icon_org_normal)
            tv_3.setTextColor(resources.getColor(R.color.defult_color))
            iv_3.setImageResource(R.mipmap.icon_sales_pressed)
            changeToFragment(fragmentList[2], R.id.fragment_container)
            tab = 3
        }

        rl_top.setOnClickListener {
            // The same request code is checked in onActivityResult to trigger refreshData.
            startActivityForResult(Intent(this, TeamSingleChoiceActivity::class.java), 503)
        }

        iv_back2.setOnClickListener { finish() }

        tv_year.setOnClickListener {
            pvTime.show()
        }
        iv_search.setOnClickListener {
            // On tab 3 fromType would stay empty, but the search icon is invisible there, so in
            // practice only tabs 1 and 2 reach this call.
            var fromType = ""
            if (tab == 1) {
                fromType = "产品"
            } else if (tab == 2) {
                fromType = "终端"
            }
            SearchSellDataBenBuActivity.jumpActivityForResult(this, 2020, tab, year, fromType)
        }
    }

    /**
     * A fragment that is not attached is put in with replace, which removes whatever the container
     * held, so the tab you leave is detached and goes through replace again when you pick it
     * later.
     */
    fun changeToFragment(fragment: Fragment, layout: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.replace(layout, fragment)
            transaction.commit()
        } else {
            transaction.show(fragment)
        }

    }

    private fun getTeamListNew() {
        // The cache key is the logged-in user's id followed by "teamBean", so each user on the
        // device has a separate cached team.
        val mmkv = MMKV.defaultMMKV()!!
        val decodeParcelable = mmkv.decodeParcelable(
            AppConst.USER.id + "teamBean",
            TeamBean::class.java
        )
        // A cached team is used at once and the network request is skipped completely.
        if (decodeParcelable != null) {
            handleTeamDataAndRequestDataAndUpdateUI(decodeParcelable)
            return
        }
        val message = Message.obtain(this)
        commonPresenterKt.getTeamList(message)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * OrgData is shared state, so the selection is cleared here to keep this screen's team choice
     * from reaching the next screen that reads it.
     */
    override fun onDestroy() {
        super.onDestroy()
        OrgData.selectedUserNameList.clear()
        OrgData.selectedUserIdList.clear()
        OrgData.selectedTeamIdList.clear()
        OrgData.selectedTeamNameList.clear()
        OrgData.selectTeamBean=null
    }


    private fun initPickerTime() {
        // Only the year column is shown, so only the year is taken from the chosen date; then the
        // current tab's fragment reloads.
        pvTime = TimePickerBuilder(this) { date: Date?, v: View? ->
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.time = date
            year = selectedCalendar.get(Calendar.YEAR)
            tv_year.text = year.toString()
            getData()

        }
            .setType(booleanArrayOf(true, false, false, false, false, false)) //年月日时分秒 的显示与否，不设置则默认全部显示
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setSubmitColor(
                Color.parseColor("#05BA9A")
            ) //确定按钮文字颜色
            .setCancelColor(
                Color.parseColor("#171717")
            ) //取消按钮文字颜色
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build()
    }

    /**
     * Only the visible product or device fragment reloads, and any exception it throws is caught
     * and dropped, so the year text can change while the old data stays on screen.
     */
    private fun getData() {
        try {
            if (tab == 2) {
                (fragmentList[1] as SellDeviceFragment_).getData()
            } else if (tab == 1) {
                (fragmentList[0] as SellProductFragment_).getData()
            }
        } catch (e: Exception) {
        }
    }


    override fun handleMessage(message: Message) {
        // Only message code 213 is handled, and its obj is cast to TeamBean without a type check.
        if (message.what == 213) {
            handleTeamDataAndRequestDataAndUpdateUI(message.obj as TeamBean)
        }
    }

    /**
     * Marks the team as checked and stores it as the shared selection before the id and name lists
     * are rebuilt from it.
     */
    private fun handleTeamDataAndRequestDataAndUpdateUI(bean: TeamBean) {
        companyName = bean.name
        tv_company.text = companyName ?: ""
        bean.isChecked = true
        OrgData.selectTeamBean=bean
        fillSelectList(bean)
    }

    /**
     * Rebuilds all four lists from scratch. A user node adds only itself; a team node adds itself
     * and then its whole subtree. Example: team A with children user U and team B, where B holds
     * user V, gives team ids [A, B] and user ids [U, V].
     */
    private fun fillSelectList(teamBean: TeamBean?) {
        if (teamBean != null) {
            OrgData.selectedUserNameList.clear()
            OrgData.selectedUserIdList.clear()
            OrgData.selectedTeamIdList.clear()
            OrgData.selectedTeamNameList.clear()
            if (teamBean.isUserdata) {
                OrgData.selectedUserIdList.add(teamBean.id)
                OrgData.selectedUserNameList.add(teamBean.name)
            } else {
                OrgData.selectedTeamIdList.add(teamBean.id)
                OrgData.selectedTeamNameList.add(teamBean.name)
                loopData(teamBean.childList)
            }
        }
    }

    // 递归 添加选中的teamId到List
    private fun loopData(teamList: List<TeamBean>?) {
        // Walks the tree depth first, adding each node before its children; ids that appear twice
        // in the tree are added twice.
        if (teamList != null && teamList.isNotEmpty()) {
            for (t in teamList) {
                if (t.isUserdata) {
                    OrgData.selectedUserIdList.add(t.id)
                    OrgData.selectedUserNameList.add(t.name)
                } else {
                    OrgData.selectedTeamIdList.add(t.id)
                    OrgData.selectedTeamNameList.add(t.name)
                    if (t.childList != null && t.childList.isNotEmpty()) {
                        loopData(t.childList)
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled choice screen changes nothing. Only an OK result for request 503 refreshes
        // the data.
        if (Activity.RESULT_OK == resultCode){
            if (requestCode==503){
                refreshData()
            }
        }
    }

    /**
     * Shows the name of whatever OrgData.selectTeamBean holds now, then reloads both the product
     * and device fragments whatever the tab; the flow fragment matches neither branch and is not
     * reloaded.
     */
    private fun refreshData(){
        val tb=OrgData.selectTeamBean
        tv_company.text =tb?.name ?: ""
        fragmentList.forEach {
            when(it){
                is SellProductFragment_->it.getData()
                is SellDeviceFragment_->it.getData()
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sellindex
    }
}
