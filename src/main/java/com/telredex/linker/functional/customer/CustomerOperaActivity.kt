/*
 * Hosts one customer fragment for adding or editing a customer, picking the mode by whether a
 * customerId extra is present. In edit mode it runs a password gate that reads and writes the same
 * per-user expiry key as the other screens in this package, so a verification made on any of them
 * covers this one until the end of that day. The fragment gets the optional device, the customerId
 * and the from extra.
 */
package com.telredex.linker.functional.customer

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityContainFragmentCustomerPwCheckBinding
import com.telredex.linker.functional.customer.fragment.CustomerOperaFragment
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import java.util.Calendar

/**
 * 有customerId时，是编辑客户页面
 * 没有时，是新增客户页面
 */
class CustomerOperaActivity : BaseActivity<ActivityContainFragmentCustomerPwCheckBinding, OrgCustomerPresenter>(), IView {

    override fun initAny() {
        val from = intent.getStringExtra("from")
        val customerId = intent.getStringExtra("customerId")
        val device = intent.getSerializableExtra("device")
        // Only editing is gated; adding a customer never shows the password panel.
        if (customerId != null) {
            vb.includeTitle.tvTitle.setText("编辑客户")
            //判断是否需要校验密码
            initCheckPw()
        } else {
            vb.includeTitle.tvTitle.setText("新增客户")
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        val transaction = supportFragmentManager.beginTransaction()
        // as? yields null when the device extra is absent or not a Device, so the fragment gets
        // null instead of a cast failure.
        transaction.replace(R.id.fl_fragment, CustomerOperaFragment(device as? Device, customerId, false, from))
        transaction.commit()
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    private fun initCheckPw() {
        //0：不验证  1：验证(修改操作)
        val type = SharedPreferencesUtil.getIntData(this, "app_customer_update_verify", 0)
        val second = System.currentTimeMillis()
        val enbaleS = SharedPreferencesUtil.getLongData(this, "validatePasswordTime" + AppConst.USER.id, 0L)
        if (type == 1) {
            // Never verified, or the verification has expired
            if (enbaleS == 0L || second > enbaleS) {
                vb.includeTitle.tvTitle.setText("身份验证")
                vb.viewPw.visibility = View.VISIBLE
                vb.tvOpera.setOnClickListener {
                    // Input is trimmed before the six-character minimum is checked, so padding
                    // spaces don't count toward it.
                    val pw = vb.etPw.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(pw) || pw.length < 6) {
                        UIUtils.showToast(resources.getString(R.string.regist_ps_hint))
                        return@setOnClickListener
                    }
                    showLoading()
                    // The presenter's reply arrives in handleMessage through the Message bound to
                    // this activity.
                    mPresenter.validatePassword(Message.obtain(this@CustomerOperaActivity), pw)
                }
                vb.cbHidePw.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    if (isChecked) {
                        vb.etPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        vb.etPw.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    vb.etPw.setSelection(vb.etPw.text.length)
                }
                // Returning here keeps the panel visible; every other path falls through to hide
                // it.
                return
            }
        }
        vb.viewPw.visibility = View.GONE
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
        // Same end-of-day expiry as the other screens: today's date at 23:59:59 with the current
        // milliseconds, saved in epoch milliseconds under the user's key.
        if (message.what == 13) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            SharedPreferencesUtil.saveLongData(this, "validatePasswordTime" + AppConst.USER.id, calendar.time.time)
            vb.viewPw.visibility = View.GONE
            // The edit title is restored because the panel only ever appears in edit mode.
            vb.includeTitle.tvTitle.setText("编辑客户")
        }
    }
}
