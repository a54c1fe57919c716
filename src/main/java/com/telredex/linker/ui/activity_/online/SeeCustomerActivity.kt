/*
 * Shows one customer on two swipeable tabs, personal and business information, backed by fixed
 * fragment instances. The customer arrives as a serialized TeamUser extra. initData fills the
 * fragment list, attaches the pager adapter and binds the tab strip to the pager. The right-hand
 * "编辑" button is shown depending on a stored preference. Tapping it opens CustomerOperaActivity
 * with the customer's id.
 */
package com.telredex.linker.ui.activity_.online

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.telredex.linker.R
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.ui.activity_.online.fragment.BusinessInformationFragment
import com.telredex.linker.ui.activity_.online.fragment.PersonalInformationFragment
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.bean.TeamUser

/**
 * Desc  :  查看客户
 */
class SeeCustomerActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val tab by lazy { findViewById<SlidingTabLayout>(R.id.tab) }
    private val vp by lazy { findViewById<ViewPager>(R.id.vp) }
    var teamUser: TeamUser? = null
    var currentPosition = 0
    //  客户信息
    var orgType = "" // 所属机构
    var posit = "" // 岗位
    var phone = "" // 联系电话
    var workAddress = "" // 工作地点


    private val tabTitle: Array<String?> = arrayOf(
            "个人信息", "业务信息"
    )


    private val fragmentList = kotlin.collections.ArrayList<BaseFragment_>()
    private val personalInformationFragment = PersonalInformationFragment()  //个人信息
    private val businessInformationFragment = BusinessInformationFragment()    //业务信息


    var adapter: MyAdapter? = null

    override fun initData() {
        // The nullable cast gives null when the extra is missing, and the later teamUser?.id then
        // sends a null customerId.
        teamUser = intent.getSerializableExtra("teamUser") as TeamUser?
        tv_title?.text = "查看客户"
        // The default is 0, so a missing "app_customer_update" key also shows the edit button.
        if (SharedPreferencesUtil.getIntData(this@SeeCustomerActivity, "app_customer_update", 0) == 0) {
            tv_right!!.visibility = View.VISIBLE
            tv_right!!.text = "编辑"
        }

        // Clearing first keeps a repeated initData call from adding the two fragments twice.
        fragmentList.clear()

        fragmentList.add(personalInformationFragment) //个人信息
        fragmentList.add(businessInformationFragment)  //业务信息

        if (adapter == null) {
            adapter = MyAdapter(supportFragmentManager)
            vp.adapter = adapter
        }

        tab.apply {
            // Titles map to pages by index, so tabTitle must stay the same length and order as
            // fragmentList: index 0 is personal and index 1 is business.
            setViewPager(vp, tabTitle)
        }

        vp.currentItem = 0
    }

    override fun initListener() {
        //  编辑客户
        tv_right?.setOnClickListener {
            val intent = Intent(this, CustomerOperaActivity::class.java)
            startActivity(intent.putExtra("customerId", teamUser?.id))
        }
    }

    /**
     *  vp适配器
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Returns the activity's own fragment instances rather than building new ones, so both
         * tabs share the fragments created with the activity.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_seecustomer
    }
}
