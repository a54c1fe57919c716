/*
 * Shows a terminal's detail screen as three tabs (basic info, customer list, flow and visits) in a
 * ViewPager2 linked to a TabLayout. initAny reads the Device extra, builds one fragment per tab
 * from it, then wires the pager. The title's right-hand action opens the customer editing screen
 * with the same device. onDestroy unregisters the page callback and detaches the tab mediator that
 * initFragment set up.
 */
package com.telredex.linker.functional.org

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.databinding.ActivityCommonTabViewpager2Binding
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.functional.customer.fragment.SelectCustomerFragment
import com.telredex.linker.functional.org.fragment.OrgBaseInfoFragment
import com.telredex.linker.functional.org.fragment.SaleAndVisitFragment
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.bean.Device
import java.io.Serializable

class OrgVeryDetailActivity :
    BaseActivity<ActivityCommonTabViewpager2Binding, OrgCustomerPresenter>() {

    /**
     * Filled in tab order by initAny; createFragment hands out these prebuilt instances by
     * position.
     */
    private val fragmentList = ArrayList<Fragment>()

    private val tabs = arrayOf(
        "基本信息", "客户列表", "流向及拜访"
    )
    private lateinit var changeCallback: ViewPager2.OnPageChangeCallback
    private lateinit var mediator: TabLayoutMediator
    private var device: Device? = null

    override fun initAny() {
        // The label reads "新增" only when the app_customer_add preference is 0 or absent, since the
        // default is 0; otherwise the action shows no text.
        if (SharedPreferencesUtil.getIntData(this,"app_customer_add",0) == 0){
            vb.includeTitle.tvRight.text = "新增"
        }else{
            vb.includeTitle.tvRight.text = ""
        }
        // The click listener reads device only when tapped, so setting it up before device is
        // assigned still passes the loaded value.
        initListener()
        device = intent.getSerializableExtra("device") as Device?

        vb.includeTitle.tvTitle.text = "终端详情"
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        device?.let {
            // id wins over orgId, and when both are null the fragments get an empty id.
            val orgId = (it.id ?: it.orgId) ?: ""
            fragmentList.add(OrgBaseInfoFragment(orgId))
            fragmentList.add(SelectCustomerFragment(it))
            fragmentList.add(SaleAndVisitFragment(orgId, it.orgName))
        }
        initFragment()
    }

    private fun initListener() {

        vb.includeTitle.tvRight.setOnClickListener {
            val intent = Intent(this, CustomerOperaActivity::class.java)
            intent.putExtra("device",device as Serializable?)
            startActivity(intent)
        }
    }

    private fun initFragment() {
        vb.viewPager.apply {
            // -1 is ViewPager2's default offscreen limit, which leaves the keeping of offscreen
            // pages to RecyclerView's own caching.
            offscreenPageLimit = -1
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = tabs.size
                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }

            // the right-hand title action is only shown on the customer list tab
            changeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 1) {
                        vb.includeTitle.tvRight.visibility = View.VISIBLE
                    } else {
                        vb.includeTitle.tvRight.visibility = View.GONE
                    }
                }
            }
            registerOnPageChangeCallback(changeCallback)

        }

        mediator = TabLayoutMediator(
            vb.tabLayout, vb.viewPager
        ) { tab, position ->
            tab.text = tabs[position]
        }
        mediator.attach()
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun onDestroy() {
        // Both fields are lateinit, so this step relies on initFragment having run in initAny.
        vb.viewPager.unregisterOnPageChangeCallback(changeCallback)
        if (mediator.isAttached) mediator.detach() // 解绑TabLayout和ViewPager2
        super.onDestroy()
    }


}
