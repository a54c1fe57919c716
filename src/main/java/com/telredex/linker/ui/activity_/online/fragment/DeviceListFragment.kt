/*
 * Hosts three pages of terminal records in a ViewPager under a sliding tab bar, plus a top-right
 * button that opens a popup for adding a device or a customer. initData builds the pages and the
 * pager adapter, initListener wires the buttons, and freshData lets other code switch pages and
 * reload the second one. The popup dims the host window while it is open and restores it on
 * dismiss. The host must be CustomerInfoActivity, because the window is reached by casting context
 * to it.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.telredex.linker.R
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.ui.activity.AddDeviceActivity
import com.telredex.linker.ui.activity_.online.CustomerInfoActivity
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.ui.fragment.AuditedFragment
import com.telredex.linker.ui.fragment.AuditedingFragment
import com.telredex.linker.ui.fragment.UnAuditedFragment
import com.telredex.linker.utils.SharedPreferencesUtil
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList

/**
 * 终端信息：已审核、审核中、未通过
 */

class DeviceListFragment : BaseFragment_() {


    override fun getLayoutId() = R.layout.fragment_online_device_list
    override fun openWhiteTitle() = true

    /**
     * Each view is found on first access, so none may be touched before mRootView holds the
     * inflated layout.
     */
    private val iv_back by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_back) }
    private val tv_title by lazy { mRootView!!.findViewById<TextView>(R.id.tv_title) }
    private val iv_right by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_right) }
    private val tab_customer_label by lazy { mRootView!!.findViewById<SlidingTabLayout>(R.id.tab_customer_label) }
    private val vp_custom_content by lazy { mRootView!!.findViewById<ViewPager>(R.id.vp_custom_content) }
    private var mPopupWindow: PopupWindow? = null
    var commonFragmentPagerAdapter: CommonFragmentPagerAdapter? = null

    override fun initData() {

        tv_title.text = "终端信息"
        iv_right.visibility = View.VISIBLE

        // The second page is kept in a field and reused across calls, so freshData can reach it.
        if (auditedingFragment == null) {
            auditedingFragment = AuditedingFragment()
        }
        val fragmentList = ArrayList<Fragment>()
        fragmentList.apply {
            add(AuditedFragment())
            add(auditedingFragment!!)
            add(UnAuditedFragment())
        }
        // The elvis branch runs only while no adapter exists, so the pager adapter is created and
        // attached once. Later calls still build a new fragmentList but leave the pager as it is.
        commonFragmentPagerAdapter ?: CommonFragmentPagerAdapter(
            requireActivity().getSupportFragmentManager(), fragmentList
        ).also {
            commonFragmentPagerAdapter = it
            vp_custom_content.adapter = it
        }
        // Tab titles pair by index with the pages above: 0, 1 and 2.
        tab_customer_label.setViewPager(vp_custom_content, arrayOf<String>("已审核", "审核中", "未通过"))


    }


    public var auditedingFragment: AuditedingFragment? = null


    override fun initListener() {

        iv_right.setOnClickListener {

            // Alpha 0.6 dims the window behind the popup; the dismiss listener sets it back to 1.
            darkenBackground(0.6f)

            MobclickAgent.onEvent(context, "client_add")
            showPopWindow()

        }

        iv_back?.setOnClickListener { requireActivity().finish() }
    }


    private fun showPopWindow() {

        var rootView = LayoutInflater.from(context)
            .inflate(R.layout.popwindow_add_device_customer, null)
        var ll_customer = rootView.findViewById<View>(R.id.ll_customer)
        var ll_device = rootView.findViewById<View>(R.id.ll_device)

        // The customer entry is shown only when the stored app_customer_add value is 0, which is
        // also the result when nothing is stored.
        if (SharedPreferencesUtil.getIntData(
                activity, "app_customer_add", 0
            ) == 0
        ) {
            ll_customer.visibility = View.VISIBLE
        } else {
            ll_customer.visibility = View.GONE
        }

        //添加到弹窗中
        mPopupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Focusable and outside-touchable let a tap outside or the back key close the popup, which
        // fires the dismiss listener.
        mPopupWindow?.setFocusable(true)
        mPopupWindow?.setOutsideTouchable(true)
        val location = IntArray(2)
        iv_right?.getLocationInWindow(location)

        // The popup is placed at the window's top end, 20 px in from the side and 200 px down,
        // rather than anchored to the button.
        mPopupWindow?.showAtLocation(
            (context as CustomerInfoActivity).getWindow().getDecorView(),
            Gravity.TOP or Gravity.END, 20, 200
        )

        //弹窗被关闭时，恢复背景不透明
        mPopupWindow?.setOnDismissListener {

            darkenBackground(1f)

        }

        ll_device.setOnClickListener {


            // Dismissing first restores the window alpha through the dismiss listener, before the
            // analytics event and jumpToActivity.
            mPopupWindow?.dismiss()
            MobclickAgent.onEvent(context, "client_addterminal")

            jumpToActivity(AddDeviceActivity::class.java)//添加设备入口


        }

        ll_customer.setOnClickListener {

            mPopupWindow?.dismiss()

            MobclickAgent.onEvent(context, "client_addcustomer")

            jumpToActivity(CustomerOperaActivity::class.java)

        }

    }


    private fun darkenBackground(bgcolor: Float?) {

        // Changes alpha on the host window's attributes and applies them again; the non-null
        // assertion means callers must pass a value.
        val lp = (context as CustomerInfoActivity).getWindow().getAttributes()
        lp.alpha = bgcolor!!

        (context as CustomerInfoActivity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        (context as CustomerInfoActivity).getWindow().setAttributes(lp)


    }




    /**
     * Moves the pager to the given position and, for position 1, first reloads the middle page.
     * auditedingFragment must already be set by initData, or the assertion throws.
     */
    fun freshData(position: Int) {
        if (position == 1) {
            auditedingFragment!!.freshData()
        }
        vp_custom_content.currentItem = position
    }

}
