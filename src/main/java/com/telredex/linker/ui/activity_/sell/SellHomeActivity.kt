/*
 * Shows a sales-progress screen with three tabs (products, terminals, product flow) that share one
 * container and are swapped by hiding and showing fragments. A year picker and an optional team
 * chooser change the filters, and the active tab's fragment is then asked to reload. The `tab`
 * field records which tab is active, and `year` holds the chosen year. The team selection lives in
 * the shared `OrgData` lists, which this screen fills on start and clears on destroy. `initAny`
 * builds the picker before registering listeners, so that the year label's click handler finds it.
 */
package com.telredex.linker.ui.activity_.sell

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivitySellHomeBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.product.ProductFlowFragment
import com.telredex.linker.functional.team.TeamSingleChoiceActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.fragment.SellDeviceFragment_
import com.telredex.linker.ui.activity_.sell.fragment.SellProductFragment_
import java.util.Calendar

class SellHomeActivity : BaseActivity<ActivitySellHomeBinding, CommonPresenterKt>(), IView {
    private var productFlowFragment: ProductFlowFragment? = null
    private var sellProductFragment: SellProductFragment_? = null
    private var sellDeviceFragment: SellDeviceFragment_? = null
    /**
     * Stays null until `initPickerTime` runs, so a year tap is ignored before then.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Starts at the current calendar year; it is sent to the search screen and to
     * `ProductFlowFragment` at creation, and the picker replaces it later.
     */
    var year = Calendar.getInstance().get(Calendar.YEAR)
    var companyName: String? = ""
    /**
     * Set only by `setTabSelection` as `index + 1`; `getData` reads it to decide which fragment
     * reloads.
     */
    private var tab = 1 //当前选中的tab：1产品 2终端 3产品流向


    override fun getPresenter() = CommonPresenterKt()

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }



    override fun initAny() {
        vb.include.tvRight.visibility =View.GONE
        vb.include.ivRight.visibility =View.VISIBLE
        vb.include.ivRight.setImageResource(R.mipmap.icon_search_black)
        vb.include.tvTitle.text = "销售进度"
        vb.tvYear.text = year.toString()
        initPickerTime()
        initFragment()
        initListener()
        // The same flag also decides whether each tab switch shows the company label again.
        if (AppConst.ISTEAM){
            vb.tvCompany.visibility = View.VISIBLE
            getTeamListNew()
        }else{
            vb.tvCompany.visibility = View.GONE
        }
    }

    private fun initFragment() {
        setTabSelection(0)
    }

    /**
     * Clears all selection states, hides every fragment that exists, and then creates or shows the
     * one for `index` in a single transaction. For example, `setTabSelection(1)` sets `tab` to 2
     * and builds `SellDeviceFragment_` only on its first visit.
     */
    private fun setTabSelection(index: Int) {
        tab = index + 1
        val transaction = supportFragmentManager.beginTransaction()
        vb.tvTab1.isSelected = false
        vb.ivTab1.isSelected = false
        vb.tvTab2.isSelected = false
        vb.ivTab2.isSelected = false
        vb.tvTab3.isSelected = false
        vb.ivTab3.isSelected = false
        sellProductFragment?.let {
            transaction.hide(it)
        }
        sellDeviceFragment?.let {
            transaction.hide(it)
        }
        productFlowFragment?.let {
            transaction.hide(it)
        }
        // Restored on every call because the flow tab hides the search icon and the company label.
        vb.include.ivRight.visibility = View.VISIBLE
        if (AppConst.ISTEAM) {
            vb.tvCompany.visibility = View.VISIBLE
        } else {
            vb.tvCompany.visibility = View.GONE
        }
        when (index) {
            0 -> {
                vb.tvTab1.isSelected = true
                vb.ivTab1.isSelected = true
                // Only the first visit adds the fragment; later visits reuse the same instance, so
                // its state survives tab switches.
                if (sellProductFragment == null) {
                    sellProductFragment = SellProductFragment_()
                    transaction.add(R.id.container, sellProductFragment!!)
                } else {
                    transaction.show(sellProductFragment!!)
                    // `isVisible` reflects the state before this transaction commits. Tapping the
                    // tab that is already shown reloads at once. Coming back from another tab
                    // waits 500 ms before reloading, by which time the show has been applied.
                    if (sellProductFragment!!.isVisible) {
                        sellProductFragment?.getData()
                    } else {
                        Handler().postDelayed(Runnable { sellProductFragment?.getData() }, 500)
                    }
                }
            }
            1 -> {
                vb.tvTab2.isSelected = true
                vb.ivTab2.isSelected = true
                if (sellDeviceFragment == null) {
                    sellDeviceFragment = SellDeviceFragment_()
                    transaction.add(R.id.container, sellDeviceFragment!!)
                } else {
                    transaction.show(sellDeviceFragment!!)
                    if (sellDeviceFragment!!.isVisible) {
                        sellDeviceFragment?.getData()
                    } else {
                        Handler().postDelayed(Runnable { sellDeviceFragment?.getData() }, 500)
                    }
                }
            }
            2 -> {
                vb.include.ivRight.visibility = View.INVISIBLE
                vb.tvCompany.visibility = View.GONE
                vb.tvTab3.isSelected = true
                vb.ivTab3.isSelected = true
                if (productFlowFragment == null) {
                    // The year is fixed at construction; later changes reach this fragment through
                    // `setYear` in the picker callback.
                    productFlowFragment = ProductFlowFragment(year, null, null, null)
                    transaction.add(R.id.container, productFlowFragment!!)
                } else {
                    // Unlike the other two tabs, showing this tab again does not trigger a reload.
                    transaction.show(productFlowFragment!!)
                }
            }
        }
        // One commit applies the hides and the add or show together.
        transaction.commit()
    }


    private fun initListener() {
        vb.include.ivBack.setOnClickListener {
            finish()
        }

        vb.llTab1.setOnClickListener {
            setTabSelection(0)
        }

        vb.llTab2.setOnClickListener {
            setTabSelection(1)
        }

        vb.llTab3.setOnClickListener {
            setTabSelection(2)
        }

        vb.include.ivRight.setOnClickListener {
            // Tab 3 falls into the empty hint, but the search icon is invisible on that tab.
            val hint = when (tab) {
                1 -> "产品"
                2 -> "终端"
                else -> {
                    ""
                }
            }
            SearchSellDataBenBuActivity.jumpActivityForResult(this, 2020, tab, year, hint)
        }

        vb.tvYear.setOnClickListener {
            pvTime?.show()
        }

        // The request code 503 must match the one checked in `onActivityResult`, or the refresh
        // never runs.
        vb.tvCompany.setOnClickListener {
            startActivityForResult(
                Intent(this@SellHomeActivity, TeamSingleChoiceActivity::class.java),
                503
            )
        }
    }

    /**
     * Only the year column is enabled, so just the first of the six labels shows. Cyclic scrolling
     * lets the year wheel wrap around.
     */
    private fun initPickerTime() {
        pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v -> //选中事件回调
                val selectedDate = Calendar.getInstance()
                selectedDate.time = date
                // Only the year is kept from the picked date. It is pushed to the flow fragment,
                // shown in the label, and the active tab is reloaded.
                year = selectedDate[Calendar.YEAR]
                productFlowFragment?.setYear(year)
                vb.tvYear.text = year.toString()
                getData()
            })
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setSubmitColor(Color.parseColor("#05BA9A"))
            .setCancelColor(Color.parseColor("#171717"))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .build()
    }

    /**
     * The flow tab is not reloaded here; it only receives the new year through `setYear`.
     */
    private fun getData() {
        if (tab == 1) {
            sellProductFragment?.getData()
        } else if (tab == 2) {
            sellDeviceFragment?.getData()
        }
    }


    private fun getTeamListNew() {
        // A `TeamBean` cached in MMKV under the current user's id plus "teamBean" skips the
        // request. Otherwise the presenter's answer arrives in `handleMessage`.
        val bean = MMKV.defaultMMKV()!!.decodeParcelable(AppConst.USER.id + "teamBean", TeamBean::class.java)
        if (bean != null) {
            handleTeamDataAndRequestDataAndUpdateUI(bean)

        } else {
            val msg = Message.obtain(this)
            mPresenter.getTeamList(msg)
        }
    }

    /**
     * Marks the root team as checked, stores it as the shared selection, and flattens it into the
     * `OrgData` lists.
     */
    private fun handleTeamDataAndRequestDataAndUpdateUI(data: TeamBean) {
        companyName = data.name
        vb.tvCompany.text = companyName ?: ""
        //默认全选
        data.isChecked = true
        OrgData.selectTeamBean = data
        fillSelectList(data)
    }

    private fun fillSelectList(teamBean: TeamBean?) {
        if (teamBean != null) {
            // All four lists are emptied first, so the selection holds only this bean's tree and
            // never keeps leftovers.
            OrgData.selectedUserNameList.clear()
            OrgData.selectedUserIdList.clear()
            OrgData.selectedTeamIdList.clear()
            OrgData.selectedTeamNameList.clear()
            // A user node selects just itself; a team node selects itself and then every
            // descendant.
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

    /**
     * Walks the tree depth-first, appending each node before its children. For example, a root
     * team A whose children are user u and team B, where B holds user v, yields team ids [A, B]
     * and user ids [u, v].
     */
    private fun loopData(teamList: MutableList<TeamBean>?) {
        if (teamList.isNullOrEmpty()) return
        teamList.forEach {
            if (it.isUserdata) {
                OrgData.selectedUserIdList.add(it.id)
                OrgData.selectedUserNameList.add(it.name)
            } else {
                OrgData.selectedTeamIdList.add(it.id)
                OrgData.selectedTeamNameList.add(it.name)
                val childList = it.childList
                if (!childList.isNullOrEmpty()) {
                    loopData(childList)
                }
            }
        }
    }


    /**
     * Only `what` 213 is handled; its `obj` must be a `TeamBean`, or the cast throws.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            213 -> {
                handleTeamDataAndRequestDataAndUpdateUI(message.obj as TeamBean)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not `RESULT_OK`, and any other request code, leave the screen
        // unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 503) {
                refreshData()
            }
        }
    }

    /**
     * Reads the name from `OrgData.selectTeamBean`, so it relies on the chooser having stored the
     * new team there before returning.
     */
    private fun refreshData() {
        vb.tvCompany.text = OrgData.selectTeamBean?.name ?: ""
        getData()
    }

    /**
     * Clears the shared selection so that the next screen using `OrgData` does not inherit this
     * one's team filter.
     */
    override fun onDestroy() {
        super.onDestroy()
        OrgData.selectedUserNameList.clear()
        OrgData.selectedUserIdList.clear()
        OrgData.selectedTeamIdList.clear()
        OrgData.selectedTeamNameList.clear()
        OrgData.selectTeamBean = null
    }
}
