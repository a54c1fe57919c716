/*
 * Runs a sales-progress screen that swaps three fragments in one container. Each fragment is
 * created on first selection and afterwards only hidden or shown. A year picker writes the chosen
 * year into every fragment created so far and reloads the current one through getData, which
 * switches on the 1-based tab field. When AppConst.ISTEAM is set, a team selection is read from
 * MMKV or requested from the presenter, then flattened into the shared OrgData lists; onDestroy
 * empties those lists. A RESULT_OK reply to request 503 from the team chooser refreshes the label
 * and reloads data.
 */
package com.telredex.linker.functional.quota

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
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
import com.telredex.linker.functional.quota.fragment.OrgListFragment
import com.telredex.linker.functional.quota.fragment.ProductListFragment
import com.telredex.linker.functional.team.TeamSingleChoiceActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity_.org.utils.OrgData
import java.util.Calendar

class QuotaHomeActivity : BaseActivity<ActivitySellHomeBinding, CommonPresenterKt>(), IView {
    private var sellProductFragment: ProductListFragment? = null

    private var sellDeviceFragment: OrgListFragment? = null

    private var productFlowFragment: ProductFlowFragment? = null

    private var pvTime: TimePickerView? = null
    /**
     * Starts at the current calendar year and is passed to each fragment's constructor, so a
     * fragment created later still gets the latest picked year.
     */
    var year = Calendar.getInstance().get(Calendar.YEAR)
    var companyName: String? = ""
    /**
     * Holds the selected index plus one, so index 0 gives 1 and index 2 gives 3. The search screen
     * receives it as searchType, and getData reloads nothing for 3.
     */
    private var tab = 1
    /**
     * initPickerTime runs before initListener, so the year label's click finds a built picker.
     * initFragment adds the first tab before any tab click can arrive.
     */
    override fun initAny() {
        vb.include.tvRight.visibility = View.GONE
        vb.include.ivRight.visibility = View.VISIBLE
        vb.include.ivRight.setImageResource(R.mipmap.icon_search_black)
        vb.include.tvTitle.text = "销售进度"

        vb.tvYear.text = "$year"
        initPickerTime()
        initFragment()
        initListener()
        if (AppConst.ISTEAM) {
            vb.tvCompany.visibility = View.VISIBLE
            getTeamListNew()
        } else {
            vb.tvCompany.visibility = View.GONE
        }
    }

    private fun initFragment() {
        setTabSelection(0)
    }

    /**
     * Every switch is one transaction: all existing fragments are hidden and the chosen one is
     * added or shown before a single commit.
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
        // Header state is reset on every switch because index 2 hides the search icon and company
        // label, and other tabs must bring them back.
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
                if (sellProductFragment == null) {
                    sellProductFragment = ProductListFragment(year)
                    transaction.add(R.id.container, sellProductFragment!!)
                } else {
                    transaction.show(sellProductFragment!!)
                    // The show is not committed yet, so a re-shown fragment is usually still
                    // hidden here. In that case the reload is posted 500 ms later on this thread's
                    // Handler so it runs after the commit.
                    if (sellProductFragment!!.isVisible) {
                        sellProductFragment!!.getData(true)
                    } else {
                        Handler().postDelayed({ sellProductFragment?.getData(true) }, 500)
                    }
                }
            }
            1 -> {
                vb.tvTab2.isSelected = true
                vb.ivTab2.isSelected = true
                if (sellDeviceFragment == null) {
                    sellDeviceFragment = OrgListFragment(year)
                    transaction.add(R.id.container, sellDeviceFragment!!)
                } else {
                    transaction.show(sellDeviceFragment!!)
                    if (sellDeviceFragment!!.isVisible) {
                        sellDeviceFragment!!.getData(true)
                    } else {
                        Handler().postDelayed({ sellDeviceFragment?.getData(true) }, 500)
                    }
                }
            }
            2 -> {
                //产品线用
                vb.include.ivRight.visibility = View.INVISIBLE
                vb.tvCompany.visibility = View.GONE
                vb.tvTab3.isSelected = true
                vb.ivTab3.isSelected = true
                if (productFlowFragment == null) {
                    // Only the year is given; the other three constructor arguments are null.
                    // Re-showing this fragment triggers no reload.
                    productFlowFragment = ProductFlowFragment(year, null, null, null)
                    transaction.add(R.id.container, productFlowFragment!!)
                } else {
                    transaction.show(productFlowFragment!!)
                }
            }
        }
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
        // The search screen gets the current year and the 1-based tab value.
        vb.include.ivRight.setOnClickListener {
            startActivity(
                Intent(mContext, SearchPOrOActivity::class.java)
                    .putExtra("whichYear",year)
                    .putExtra("searchType",tab)
            )
        }
        vb.tvYear.setOnClickListener {
            pvTime?.apply { show() }
        }
        vb.tvCompany.setOnClickListener {
            val intent = Intent(this, TeamSingleChoiceActivity::class.java)
            // Request code 503 is the one onActivityResult reacts to.
            startActivityForResult(intent, 503)
        }
    }

    private fun initPickerTime() {
        // The callback converts the picked Date to its year, for example a date in 2023 gives
        // 2023. It pushes that year into each non-null fragment, updates the label, then reloads
        // the current tab.
        pvTime = TimePickerBuilder(
            this
        ) { date, view ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            year = calendar.get(Calendar.YEAR)
            sellProductFragment?.setYear(year)
            sellDeviceFragment?.setYear(year)
            productFlowFragment?.setYear(year)
            vb.tvYear.text = "$year"
            getData()
        }.apply {
            // Only the first column, the year, is enabled, so the month to second labels below are
            // not shown as columns.
            setType(booleanArrayOf(true, false, false, false, false, false))
            setOutSideCancelable(false)
            isCyclic(true)
            setSubmitColor(Color.parseColor("#05BA9A"))
            setCancelColor(Color.parseColor("#171717"))
            setLabel("年", "月", "日", "时", "分", "秒")
            isCenterLabel(false)
        }.build()
    }

    /**
     * Tab 3 falls into else, so the product-flow fragment receives the new year through setYear
     * but is not reloaded here.
     */
    private fun getData() {
        when (tab) {
            1 -> {
                sellProductFragment?.getData(true)
            }

            2 -> {
                sellDeviceFragment?.getData(true)
            }

            else -> {}
        }
    }

    override fun getPresenter(): CommonPresenterKt {
        return CommonPresenterKt()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    /**
     * Code 213 is treated as team data, and obj is cast to TeamBean. An obj of any other type
     * would throw ClassCastException.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            213 -> {
                val data = message.obj as TeamBean
                handleTeamDataAndRequestDataAndUpdateUI(data)
            }
        }
    }

    /**
     * The cache key is the current user's id followed by "teamBean", so each user has a separate
     * entry. Without a cached entry the presenter is asked with a Message that targets this view.
     */
    private fun getTeamListNew() {
        val mmkv = MMKV.defaultMMKV()!!
        val teamBean: TeamBean? =
            mmkv.decodeParcelable(AppConst.USER.id.toString() + "teamBean", TeamBean::class.java)
        if (teamBean != null) {
            handleTeamDataAndRequestDataAndUpdateUI(teamBean)
        } else {
            mPresenter.getTeamList(Message.obtain(this))
        }
    }

    /**
     * The bean is marked checked and stored as OrgData.selectTeamBean before its ids and names are
     * flattened into the selection lists.
     */
    private fun handleTeamDataAndRequestDataAndUpdateUI(data: TeamBean) {
        companyName = data.name
        vb.tvCompany.text = companyName ?: ""
        data.isChecked = true
        OrgData.selectTeamBean = data
        fillSelectList(data)
    }

    /**
     * The four lists are cleared first, so a repeated selection replaces the old one instead of
     * adding to it. A user bean contributes only itself. For a team T with child user U and child
     * team S holding user V, team ids become [T, S] and user ids [U, V].
     */
    private fun fillSelectList(bean: TeamBean?) {
        if (bean != null) {
            OrgData.selectedUserNameList.clear()
            OrgData.selectedUserIdList.clear()
            OrgData.selectedTeamIdList.clear()
            OrgData.selectedTeamNameList.clear()
            if (bean.isUserdata) {
                OrgData.selectedUserIdList.add(bean.id)
                OrgData.selectedUserNameList.add(bean.name)
            } else {
                OrgData.selectedTeamIdList.add(bean.id)
                OrgData.selectedTeamNameList.add(bean.name)
                loopData(bean.childList)
            }
        }
    }

    /**
     * Walks the tree depth-first. Users are leaves, and a team is added before its children. Empty
     * or null child lists end a branch.
     */
    private fun loopData(data: List<TeamBean>?) {
        if (data.isNullOrEmpty()) return
        for (bean in data) {
            if (bean.isUserdata) {
                OrgData.selectedUserIdList.add(bean.id)
                OrgData.selectedUserNameList.add(bean.name)
            } else {
                OrgData.selectedTeamIdList.add(bean.id)
                OrgData.selectedTeamNameList.add(bean.name)
                if (!bean.childList.isNullOrEmpty()) {
                    loopData(bean.childList)
                }
            }
        }
    }

    /**
     * Only RESULT_OK with request 503 refreshes. A cancelled chooser leaves the label and data
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            Activity.RESULT_OK == resultCode -> {
                when (requestCode) {
                    503 -> {
                        refreshData()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * The name comes from OrgData.selectTeamBean rather than from the result intent, then the
     * current tab reloads.
     */
    private fun refreshData() {
        vb.tvCompany.text = OrgData.selectTeamBean?.name ?: ""
        getData()
    }

    /**
     * OrgData is reached statically and outlives this activity, so the selection lists and bean
     * are emptied when the screen is destroyed.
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
