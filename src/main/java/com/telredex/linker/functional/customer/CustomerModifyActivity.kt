/*
 * Lets the user edit an existing customer on two tabbed pages, a customer-details fragment and a
 * tag fragment, held in a ViewPager2 whose tabs a TabLayoutMediator fills. initAny passes the
 * customerId extra to initFragment, which builds the pager and then calls initCheckPw. If the
 * stored setting asks for verification and no unexpired time is saved for the current user, a
 * password panel is shown. A presenter reply with what 13 in handleMessage saves an end-of-day
 * expiry and hides the panel, and onDestroy undoes the registrations made in initFragment.
 */
package com.telredex.linker.functional.customer

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityTabViewpager2ModifyCustomerBinding
import com.telredex.linker.functional.customer.fragment.CustomerOperaFragment
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.product.fragment.ProductTagFragment
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import java.util.ArrayList
import java.util.Calendar

class CustomerModifyActivity : BaseActivity<ActivityTabViewpager2ModifyCustomerBinding, OrgCustomerPresenter>(), IView {
    /**
     * Tab titles; their size sets the adapter's item count, so they must match fragmentList in
     * count and order.
     */
    private val tabs = arrayOf("客户资料", "客户标签")
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Assigned only in initFragment; onDestroy reads it, so that method must have run first or the
     * lateinit access throws.
     */
    private lateinit var changeCallback: ViewPager2.OnPageChangeCallback
    private var mediator: TabLayoutMediator? = null

    override fun initAny() {
        val customerId = intent.getStringExtra("customerId")
        vb.includeTitle.tvTitle.setText("修改客户")
        vb.includeTitle.ivBack.setOnClickListener { this@CustomerModifyActivity.finish() }
        initFragment(customerId)
    }

    private fun initFragment(customerId: String?) {
        // Positions 0 and 1 line up with the two tab titles, and the adapter hands out these same
        // instances instead of creating new ones per position.
        fragmentList.add(CustomerOperaFragment(null, customerId, false, null))
        fragmentList.add(ProductTagFragment(customerId))
        vb.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Swiping is off, so pages change only when a tab is tapped through the mediator.
        vb.viewPager.isUserInputEnabled = false
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        changeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
        vb.viewPager.registerOnPageChangeCallback(changeCallback)
        mediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab: TabLayout.Tab, i -> tab.text = tabs[i] }.apply {
            attach()
        }
        // Runs for any customerId, including null, because this screen always checks the
        // verification setting.
        initCheckPw()
    }

    private fun initCheckPw() {
        //0：不验证  1：验证(修改操作)
        val type = SharedPreferencesUtil.getIntData(this, "app_customer_update_verify", 0)
        val second = System.currentTimeMillis()
        // Per-user expiry in epoch milliseconds, under the same key the other screens in this
        // package read and write; 0 means nothing is stored.
        val enbaleS = SharedPreferencesUtil.getLongData(this, "validatePasswordTime" + AppConst.USER.id, 0L)
        if (type == 1) {
            // Never verified, or the verification has expired
            if (enbaleS == 0L || second > enbaleS) {
                vb.includeTitle.tvTitle.setText("身份验证")
                vb.viewPw.visibility = View.VISIBLE
                vb.tvOpera.setOnClickListener {
                    // Characters up to and including space are stripped from both ends; e.g. "
                    // abc12 " becomes "abc12", length 5, and is rejected with the hint toast.
                    val pw = vb.etPw.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(pw) || pw.length < 6) {
                        UIUtils.showToast(resources.getString(R.string.regist_ps_hint))
                        return@setOnClickListener
                    }
                    showLoading()
                    mPresenter.validatePassword(Message.obtain(this@CustomerModifyActivity),pw)
                }
                vb.cbHidePw.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    if (isChecked) {
                        vb.etPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        vb.etPw.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Keeps the cursor after the last character once the transformation changes.
                    vb.etPw.setSelection(vb.etPw.text.length)
                }
                // Returning here skips the GONE below, so the panel stays visible.
                return
            }
        }
        vb.viewPw.visibility = View.GONE
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
        // With what 13 the expiry becomes today at 23:59:59 with the current milliseconds kept;
        // e.g. a reply at 10:15:30.250 stores 23:59:59.250 today, so later checks skip the panel
        // until the clock passes it.
        if (message.what == 13) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            SharedPreferencesUtil.saveLongData(this, "validatePasswordTime" + AppConst.USER.id, calendar.time.time)
            vb.viewPw.visibility = View.GONE
            vb.includeTitle.tvTitle.setText("修改客户")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (vb != null && vb.viewPager != null) {
            vb.viewPager.unregisterOnPageChangeCallback(changeCallback)
        }
        // Detaches only when attached; mediator stays null if initFragment never ran.
        if (mediator != null && mediator!!.isAttached) {
            mediator!!.detach()
        }
    }
}
