/*
 * Shows one customer's detail screen, built from the TeamUser passed in the launching intent: a
 * header with name, avatar, organisation, level and tags, plus a tabbed pager of fragments whose
 * count depends on the customer's orgType. initAny reads the customer, wires the title bar and the
 * create-visit button, then calls setBaseInfo and initFragment. The tabs and fragmentList lists
 * are filled together and must stay index-aligned, because the adapter, the tab titles and jumpTo
 * all index into them by position. onDestroy undoes the pager wiring, but only when initFragment
 * actually ran.
 */
package com.telredex.linker.functional.customer

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityCustomerDetailBinding
import com.telredex.linker.functional.customer.adapter.AttributeAdapter
import com.telredex.linker.functional.customer.fragment.BusinessInfoFragment
import com.telredex.linker.functional.customer.fragment.CustomerAuthorizeListFragment
import com.telredex.linker.functional.customer.fragment.CustomerVisitListFragment
import com.telredex.linker.functional.customer.fragment.PersonInfoFragment
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.bean.Value
import com.telredex.linker.utils.utils.ImageUtils

class CustomerDetailActivity : BaseActivity<ActivityCustomerDetailBinding, BasePresenter>() {
    override fun getPresenter() = BasePresenter()

    /**
     * Null when the intent carried no "teamUser" extra; then no header data and no pager tabs are
     * set up, and both click handlers do nothing or pass a null customerId.
     */
    private var teamUser: TeamUser? = null
    /**
     * Tab titles; getItemCount reads this list's size, so every title added here needs a fragment
     * added to fragmentList at the same index.
     */
    private val tabs by lazy { mutableListOf<String>() }
    private val fragmentList by lazy { mutableListOf<Fragment>() }
    private lateinit var changeCallback: ViewPager2.OnPageChangeCallback
    private lateinit var mediator: TabLayoutMediator


    override fun initAny() {
        teamUser = intent.getSerializableExtra("teamUser") as TeamUser?

        if (intent.getBooleanExtra("hideCreateTask", false)) {
            vb.llCommit.visibility = View.GONE
        }
        vb.includeTitle.tvTitle.text = "客户详情"
        // The edit button shows only when the stored flag is 0, and a missing key also reads as 0.
        if (SharedPreferencesUtil.getIntData(this, "app_customer_update",0) == 0){
            vb.includeTitle.tvRight.visibility = View.VISIBLE
            vb.includeTitle.tvRight.text = "编辑"
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvRight.setOnClickListener {
            // Hospital customers open CustomerModifyActivity, and every other orgType opens
            // CustomerOperaActivity, both keyed by the customer id.
            if ("hospital" == teamUser?.orgType){
                startActivity(Intent(mContext, CustomerModifyActivity::class.java).putExtra("customerId", teamUser?.id))
            }else{
                startActivity(Intent(mContext, CustomerOperaActivity::class.java).putExtra("customerId", teamUser?.id))
            }
        }
        teamUser?.apply {
            setBaseInfo(this)
            initFragment(this)
        }
        vb.tvCommit.setOnClickListener {
            teamUser?.apply {
                // Only hospital customers are checked: when the app_cus_auth_on flag is 1 and
                // authStatus is anything but 1, a toast is shown and the visit screen is not
                // opened.
                if (orgType == "hospital"){
                    val authOn = SharedPreferencesUtil.getIntData(mContext, "app_cus_auth_on", 0)
                    if (authStatus != 1 && 1 == authOn){
                        UIUtils.showToast("未认证的客户不可创建拜访")
                        return@setOnClickListener
                    }
                }
                // The cached create-task state is cleared first, and only then does the customer
                // go into AppConst.VISIT_SELETE and its organisation into AppConst.DEVICE, which
                // CreateTaskActivity is launched to use.
                MenuJump.clearCacheCreateTask()
                AppConst.VISIT_SELETE.add(this)
                val device = Device()
                device.setId(orgId)
                device.setOrgType(orgType)
                device.setOrgName(orgName)
                AppConst.DEVICE = device
                startActivity(Intent(mContext, CreateTaskActivity::class.java))
            }
        }
    }

    private fun initFragment(teamUser: TeamUser) {
        tabs.add("个人信息")
        tabs.add("业务信息")
        fragmentList.add(PersonInfoFragment(teamUser))
        fragmentList.add(BusinessInfoFragment(teamUser))

        // Only "individual" customers get the three extra tabs, giving five in total; every other
        // type gets two.
        if (teamUser.orgType == "individual") {
            tabs.add("授权信息")
            tabs.add("流向信息")
            tabs.add("拜访信息")
            // Index 2 is built with 0 and index 3 with 1; jumpTo depends on the second one sitting
            // at index 3.
            fragmentList.add(
                CustomerAuthorizeListFragment(
                    teamUser.id,
                    teamUser.cusName,
                    0
                )
            )
            fragmentList.add(
                CustomerAuthorizeListFragment(
                    teamUser.id,
                    teamUser.cusName,
                    1
                )
            )
            fragmentList.add(CustomerVisitListFragment(teamUser.id))
        }

        vb.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The adapter returns the fragment instances built above rather than creating new ones per
        // position.
        vb.viewPager.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        // Kept in a field so onDestroy can unregister the same instance.
        changeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
        vb.viewPager.registerOnPageChangeCallback(changeCallback)

        mediator = TabLayoutMediator(
            vb.tabLayout, vb.viewPager
        ) { tab: TabLayout.Tab?, position: Int ->
            tab!!.setText(tabs[position])
        }
        mediator.attach() // 别忘了attach啊

    }

    /**
     * Both the tab and the pager are moved. For position 3, which holds the authorize list built
     * with 1 in the five-tab layout, the product and org filters are then passed to that fragment
     * through externalRefreshData.
     */
    fun jumpTo(position: Int,product: SimpleBean? = null, org: SimpleBean? = null) {
        vb.tabLayout.getTabAt(position)?.select()
        vb.viewPager.setCurrentItem(position)
        if (position == 3){
            when(val fragment = fragmentList[position]){
                is CustomerAuthorizeListFragment -> {
                    fragment.externalRefreshData(product,org)
                }
            }
        }

    }

    /**
     * Also replaces the stored customer, so later edit and create-visit clicks use the new one.
     */
    fun setBaseInfo(teamUser: TeamUser) {
        this.teamUser = teamUser
        // 客户姓名
        val cusName = teamUser.cusName

        vb.ivAuthentication.apply {
            visibility = if (teamUser.authStatus == 1) View.VISIBLE else View.GONE
        }
        // The large name badge shows at most the last two characters, for example "ABCD" gives
        // "CD" and "AB" stays "AB". An empty name leaves the badge's earlier text.
        if (!TextUtils.isEmpty(cusName)) {
            if (cusName.length <= 2) {
                vb.tvBigName.text = cusName
            } else {
                vb.tvBigName.text = cusName.substring(cusName.length - 2)
            }
        }
        val cusHead = teamUser.avatarUrl
        if (!TextUtils.isEmpty(cusHead)) {
            vb.ivHead.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(cusHead)
                .apply(ImageUtils.getRoundRequestOptions())
                .into(vb.ivHead)
        } else {
            vb.ivHead.visibility = View.GONE
        }
        vb.tvName.text = teamUser.cusName
        vb.tvOrg.text = teamUser.orgName
    }

    /**
     * A new horizontal adapter is created on each call. A null or empty list hides the row.
     */
    fun setAttributeAdapter(cusTagList: MutableList<CusTag>?) {
        if (!cusTagList.isNullOrEmpty()) {
            vb.rvAttribute.visibility = View.VISIBLE
            vb.rvAttribute.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val mAdapter = AttributeAdapter()
            vb.rvAttribute.adapter = mAdapter
            mAdapter.setList(cusTagList)


        } else {
            vb.rvAttribute.visibility = View.GONE
        }
    }

    fun setCustomerPost(teamUser: TeamUser){
        // An empty level name leaves tvLevel's text and visibility as they were.
        if (!teamUser.hosLevelName.isNullOrEmpty()){
            vb.tvLevel.text = teamUser.hosLevelName
            vb.tvLevel.visibility = View.VISIBLE
        }
        // This first pass sets the department and post text for every orgType, and the when below
        // then overrides it per type.
        if (teamUser.orgType =="distributor"){
            vb.tvKeshi.text = LinkerHelper.getDepartmentName_sy(this,teamUser.department)
            vb.tvZhicheng.text = teamUser.distributorPost ?: ""
        }else{
            vb.tvKeshi.text = LinkerHelper.getDepartmentName(this,teamUser.department)
            vb.tvZhicheng.text = LinkerHelper.getPosit(mContext,teamUser.posit)
        }


        when (teamUser.orgType) {
            "hospital" -> {
                vb.tvKeshi.text = LinkerHelper.getDepartmentName(this,teamUser.department)
                // A null posit keeps the text written by the first pass.
                if (teamUser.posit != null){
                    vb.tvZhicheng.text = LinkerHelper.getPosit(this,teamUser.posit)
                }
            }
            "distributor" -> {
                vb.tvKeshi.text = LinkerHelper.getDepartmentName_sy(this,teamUser.department)
                vb.tvZhicheng.text = teamUser.distributorPost ?: ""
            }
            "pharmacy", "clinic", "market" -> {
                val posit = teamUser.posit
                // For these three types the first label whose value equals posit is written into
                // tvKeshi, replacing the department name. For example, a pharmacy posit of "3"
                // matches the second fixed entry. If nothing matches, the department name from the
                // first pass remains.
                for (value in getPhaPostList(teamUser.orgType)) {
                    if (posit == value.value) {
                        vb.tvKeshi.text = value.label
                        return
                    }
                }
            }
            else -> return
        }
    }

    /**
     * Clinic and market copy their entries from AppConst lists into Value objects. Every other
     * orgType, including pharmacy, gets two fixed entries with values "6" and "3".
     */
    private fun getPhaPostList(orgType: String): List<Value> {
        val list: MutableList<Value>
        if (orgType == "clinic") {
            list = mutableListOf()
            for (bean in AppConst.ZhenSuoZhiWeilist) {
                list.add(Value(bean.value, bean.label))
            }
        } else if (orgType == "market") {
            list = mutableListOf()
            for (bean in AppConst.shangChaoZhiWeiList) {
                list.add(Value(bean.value, bean.label))
            }
        } else { //（薬店）
            list = mutableListOf()
            list.add(Value("6", "店长"))
            list.add(Value("3", "店员"))
        }
        return list
    }

    override fun onDestroy() {
        // Pager setup only happens when a customer was passed in
        if (::changeCallback.isInitialized) {
            vb.viewPager.unregisterOnPageChangeCallback(changeCallback)
        }
        if (::mediator.isInitialized && mediator.isAttached) {
            mediator.detach()
        }
        super.onDestroy()
    }
}
