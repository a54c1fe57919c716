/*
 * Hosts a two-page customer list (all customers and customers still waiting to bind WeChat) in a
 * ViewPager with sliding tabs, plus a filter dropdown for the first page and an "add" popup.
 * initData fills fragmentList and the adapter, then binds the tabs, and initListener wires the
 * clicks and page changes. currentPosition is shared between the page listener and the filter
 * header: the listener records the selected page and the header reads it to decide what a tap
 * does. Opening or closing the dropdown is always paired with showBottomDark or hideBottomDark on
 * the host, so the host must be a CustomerInfoActivity. A sticky FreshEvent reloads both pages and
 * returns to the first one.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.telredex.linker.R
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.ui.activity.AddDeviceActivity
import com.telredex.linker.ui.activity_.online.CustomerInfoActivity
import com.telredex.linker.ui.activity_.online.eventbus.FreshEvent
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerListFragment : BaseFragment_() {

    /**
     * Each view is looked up once, on first access, from mRootView, so none may be touched before
     * the root view exists; the !! throws if it is still null.
     */
    private val iv_back by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_back) }
    private val tv_title by lazy { mRootView!!.findViewById<TextView>(R.id.tv_title) }
    private val iv_right by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_right) }
    private val tab by lazy { mRootView!!.findViewById<SlidingTabLayout>(R.id.tab) }
    private val iv_select by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_select) }
    private val v_left by lazy { mRootView!!.findViewById<View>(R.id.v_left) }
    private val tv_count by lazy { mRootView!!.findViewById<TextView>(R.id.tv_count) }
    private val vp by lazy { mRootView!!.findViewById<ViewPager>(R.id.vp) }
    private val tv_all by lazy { mRootView!!.findViewById<TextView>(R.id.tv_all) }
    private val tv_bind by lazy { mRootView!!.findViewById<TextView>(R.id.tv_bind) }
    private val tv_unbind by lazy { mRootView!!.findViewById<TextView>(R.id.tv_unbind) }
    private val v_dark by lazy { mRootView!!.findViewById<View>(R.id.v_dark) }
    private val pop by lazy { mRootView!!.findViewById<LinearLayout>(R.id.pop) }

    /**
     * Holds the tab titles in page order; the filter handlers replace the first title and rebind
     * the tabs so the label matches the active filter.
     */
    private var tabTitle = arrayOf("全部客户", "待绑定微信")
    /**
     * Backing list for MyAdapter, with index 0 for the all-customer page and index 1 for the
     * unbind page; instantiateItem may swap in restored instances.
     */
    private var fragmentList = mutableListOf<BaseFragment_>()
    /**
     * The filter clicks and the refresh event call this reference directly, so MyAdapter keeps it
     * pointed at the fragment that is actually on screen.
     */
    var customerListAllCustomerFragment = CustomerListAllCustomerFragment()
    var unbindWXCustomerFragment = UnbindWXCustomerFragment()
    var adapter: MyAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_online_customer_list
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    /**
     * Clearing the list first keeps repeated calls from stacking duplicate pages. The adapter is
     * built only once, from the host activity's fragment manager; if there is no activity yet, it
     * stays null and the next call retries.
     */
    override fun initData() {
        tv_title?.text = "客户信息"
        iv_right?.visibility = View.VISIBLE
        fragmentList.clear()
        fragmentList.add(customerListAllCustomerFragment)
        fragmentList.add(unbindWXCustomerFragment)
        if (adapter == null) {
            adapter = activity?.supportFragmentManager?.let { MyAdapter(it) }
            vp.adapter = adapter
        }
        // Runs after the adapter is set, so the tab strip can pair its two titles with the two
        // pages.
        tab.setViewPager(vp, tabTitle)
    }

    override fun initListener() {
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every page change closes the dropdown, resets the arrow icon and clears the host's
            // dim. The filter arrow stays visible only on page 0. Selecting page 1 asks that page
            // to request its data each time.
            override fun onPageSelected(position: Int) {
                LogJ.w("po" + position)
                if (position == 1) {
                    unbindWXCustomerFragment.requestData()
                }
                // Read by the v_left click handler to choose between toggling the dropdown and
                // scrolling back to page 0.
                currentPosition = position
                if (position == 0) {
                    iv_select.visibility = View.VISIBLE
                } else {
                    iv_select.visibility = View.GONE
                }

                pop.visibility = View.GONE
                iv_select.setImageResource(R.drawable.lvsesanjiao_xiali)

                (activity as CustomerInfoActivity).hideBottomDark()
            }
        })

        // On page 0, each tap flips the dropdown, its arrow icon and the host's dim together. On
        // any other page, the tap only scrolls back to page 0 and leaves the dropdown closed.
        v_left.setOnClickListener {
            LogUtils.e("currentPosition" + currentPosition)
            if (currentPosition == 0) {
                if (pop.visibility == View.VISIBLE) {
                    iv_select.setImageResource(R.drawable.lvsesanjiao_xiali)
                    pop.visibility = View.GONE
                    (activity as CustomerInfoActivity).hideBottomDark()
                } else {
                    iv_select.setImageResource(R.drawable.lvsesanjiao_shouqi)
                    pop.visibility = View.VISIBLE
                    (activity as CustomerInfoActivity).showBottomDark()
                }
            } else {
                vp.setCurrentItem(0, true)
            }
        }
        // Tapping the dark overlay closes the dropdown with the same three steps used when a
        // filter is picked.
        v_dark.setOnClickListener {
            iv_select.setImageResource(R.drawable.lvsesanjiao_xiali)
            pop.visibility = View.GONE
            (activity as CustomerInfoActivity).hideBottomDark()
        }

        iv_back?.setOnClickListener {
            activity?.finish()
        }

        // The three filter handlers share the same closing steps and differ only in the first tab
        // title and the value passed to setBind: "1" here, "-1" for all and "0" for unbound.
        tv_bind.setOnClickListener {
            if (customerListAllCustomerFragment != null) {
                tabTitle = arrayOf("已绑定客户", "待绑定微信")
                tab.setViewPager(vp, tabTitle)
                iv_select.setImageResource(R.drawable.lvsesanjiao_xiali)
                pop.visibility = View.GONE
                (activity as CustomerInfoActivity).hideBottomDark()
                customerListAllCustomerFragment.setBind("1")
            }
        }
        // Restores the default first title and passes "-1" to setBind.
        tv_all.setOnClickListener {
            if (customerListAllCustomerFragment != null) {
                tabTitle = arrayOf("全部客户", "待绑定微信")
                tab.setViewPager(vp, tabTitle)
                iv_select.setImageResource(R.drawable.lvsesanjiao_xiali)
                pop.visibility = View.GONE

                (activity as CustomerInfoActivity).hideBottomDark()
                customerListAllCustomerFragment.setBind("-1")
            }
        }

        // Switches the first title to the unbound label and passes "0" to setBind.
        tv_unbind.setOnClickListener {
            if (customerListAllCustomerFragment != null) {
                tabTitle = arrayOf("未绑定客户", "待绑定微信")
                tab.setViewPager(vp, tabTitle)
                iv_select.setImageResource(R.drawable.lvsesanjiao_xiali)
                pop.visibility = View.GONE
                (activity as CustomerInfoActivity).hideBottomDark()
                customerListAllCustomerFragment.setBind("0")
            }
        }

        // Records an analytics event before opening the add popup.
        iv_right.setOnClickListener {
            MobclickAgent.onEvent(context,"client_add")
            showPopWindow()
        }
    }

    /**
     * Starts at 0 to match the ViewPager's first page; only onPageSelected changes it.
     */
    var currentPosition = 0

    private var mPopupWindow: PopupWindow? = null
    /**
     * A new popup is inflated on every tap. The customer entry shows only when the stored int
     * "app_customer_add" is 0, which is also the default when the key is absent. Being focusable
     * and outside-touchable lets a back press or a tap outside dismiss it.
     */
    private fun showPopWindow() {
        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.popwindow_add_device_customer, null)
        val ll_customer = contentView.findViewById<View>(R.id.ll_customer)
        val ll_device = contentView.findViewById<View>(R.id.ll_device)
        if (SharedPreferencesUtil.getIntData(activity, "app_customer_add", 0) == 0) {
            ll_customer.visibility = View.VISIBLE
        } else {
            ll_customer.visibility = View.GONE
        }


        mPopupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isOutsideTouchable = true


        val location = IntArray(2)
        //获得位置坐标
        iv_right!!.getLocationInWindow(location)

        // Placed at a fixed offset of 20 by 200 pixels from the top-end corner of the activity's
        // decor view, which requires context to be a CustomerInfoActivity.
        mPopupWindow!!.showAtLocation(
            (context as CustomerInfoActivity).window.decorView,
            Gravity.END or Gravity.TOP,
            20,
            200
        )


        mPopupWindow!!.setOnDismissListener {
        }

        // Each entry first dismisses the popup, then logs its own analytics event, then opens the
        // matching screen.
        ll_device.setOnClickListener {
            mPopupWindow!!.dismiss()
            MobclickAgent.onEvent(context,"client_addterminal")
            jumpToActivity(AddDeviceActivity::class.java)
        }


        ll_customer.setOnClickListener {
            mPopupWindow!!.dismiss()
            MobclickAgent.onEvent(context,"client_addcustomer")
            jumpToActivity(CustomerOperaActivity::class.java)
        }
    }

    /**
     * Applies bgcolor as the alpha of the whole window and sets the dim-behind flag; a null
     * argument throws at the !!.
     */
    private fun darkenBackground(bgcolor: Float?) {
        val lp = (context as CustomerInfoActivity).window.attributes
        lp.alpha = bgcolor!!
        (context as CustomerInfoActivity).window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        (context as CustomerInfoActivity).window.attributes = lp
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * when the fragment registers. Only an event whose flag is true triggers the reload of both
     * pages and the jump back to page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(freshEvent: FreshEvent) {
        if (freshEvent.getFresh()) {
            customerListAllCustomerFragment.fresh()
            unbindWXCustomerFragment.fresh()
            vp?.let {
                vp.setCurrentItem(0)
            }
        }
    }

    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Position is 0 or 1, matching the order in which initData filled fragmentList.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * The manager may hand back a restored page instead of calling getItem, so the fields
         * and fragmentList are pointed at the page actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The fragment returned by the superclass may be a new or a restored instance; the
            // casts below record whichever one was returned.
            val fragment = super.instantiateItem(container, position)
            (fragment as? CustomerListAllCustomerFragment)?.let { customerListAllCustomerFragment = it }
            (fragment as? UnbindWXCustomerFragment)?.let { unbindWXCustomerFragment = it }
            (fragment as? BaseFragment_)?.let { fragmentList[position] = it }
            return fragment
        }
    }

}
