/*
 * Hosts a two-tab screen that swaps a customer list fragment and a device list fragment inside
 * fragment_container. initData opens the customer tab. Each tab click recolors both labels and
 * icons to mark the selected tab and then calls changeToFragment. Both fragments are held as
 * fields, so every switch reuses the same two instances. showBottomDark and hideBottomDark toggle
 * the v_bottom view.
 */
package com.telredex.linker.ui.activity_.online

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.online.fragment.CustomerListFragment
import com.telredex.linker.ui.activity_.online.fragment.DeviceListFragment
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.umeng.analytics.MobclickAgent

/**
 * 铺货的 客户信息 也 上下 分 为 客户列表和 终端列表
 */
class CustomerInfoActivity : BaseActivity_<EmptyView,EmptyPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_online_customer_info
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    private val rl_customer: RelativeLayout by lazy { findViewById(R.id.rl_customer) }
    private val tv_customer: TextView by lazy {  findViewById(R.id.tv_customer) }
    private val iv_customer: ImageView by lazy {  findViewById(R.id.iv_customer) }
    private val rl_device: RelativeLayout by lazy {  findViewById(R.id.rl_device) }
    private val tv_device: TextView by lazy {  findViewById(R.id.tv_device) }
    private val iv_device: ImageView by lazy {  findViewById(R.id.iv_device) }
    private val v_bottom: View by lazy {  findViewById(R.id.v_bottom) }
    /**
     * Created once with the activity and reused on each tab switch.
     */
    var customerListFragment: CustomerListFragment = CustomerListFragment()
    var deviceListFragment: DeviceListFragment = DeviceListFragment()

    override fun initData() {
        // The screen starts on the customer tab.
        changeToFragment(customerListFragment,R.id.fragment_container)
    }

    override fun initListener() {
        rl_customer.setOnClickListener {//显示客户列表
            tv_customer.setTextColor(resources.getColor(R.color.defult_color))
            tv_device.setTextColor(resources.getColor(R.color.icon_text_default))
            iv_customer.setImageResource(R.drawable.kehu_xuanzhong)
            iv_device.setImageResource(R.drawable.zhongduan_moren)
            changeToFragment(customerListFragment,R.id.fragment_container)
        }

        rl_device.setOnClickListener {//显示终端
            // Only the device tab logs an analytics event.
            MobclickAgent.onEvent(this,"client_terminal")
            tv_device.setTextColor(resources.getColor(R.color.defult_color))
            tv_customer.setTextColor(resources.getColor(R.color.icon_text_default))
            iv_customer.setImageResource(R.drawable.kehu_moren)
            iv_device.setImageResource(R.drawable.zhongduan_xuanzhong)
            changeToFragment(deviceListFragment,R.id.fragment_container)
        }

    }

    /**
     * 切换终端和 客户 两个 fragment
     */
    fun changeToFragment(fragment: Fragment, layout:Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment is in the container, so only one of the two is added
        // at a time and switching back adds the other again; commitAllowingStateLoss lets the
        // switch run even after state was saved, at the cost that the change may not be restored.
        if (!fragment!!.isAdded) {
            fragmentTransaction.replace(layout, fragment!!)
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            fragmentTransaction.show(fragment!!)
        }
    }

    /**
     * VISIBLE shows v_bottom, while GONE below also frees the space it takes in the layout.
     */
    fun showBottomDark(){
        v_bottom.visibility = View.VISIBLE
    }
    fun hideBottomDark(){
        v_bottom.visibility = View.GONE
    }

}
