/*
 * Full-screen password check whose result is returned to the screen that started it. A password of
 * at least six characters after trimming goes to the presenter. When handleMessage receives what
 * 13, it saves the same per-user end-of-day expiry the customer screens read, returns RESULT_OK
 * and closes. Closing through ivBack or system back sets no result, so the caller gets the default
 * RESULT_CANCELED.
 */
package com.telredex.linker.functional.customer

import android.app.Activity
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityPasswordVerificationBinding
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import java.util.Calendar

class PasswordVerificationActivity : BaseActivity<ActivityPasswordVerificationBinding, OrgCustomerPresenter>(), IView {

    override fun initAny() {
        vb.includeTitle.tvTitle.setText("身份验证")
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.tvOpera.setOnClickListener {
            val pw = vb.etPw.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(pw) || pw.length < 6) {
                UIUtils.showToast(resources.getString(R.string.regist_ps_hint))
                return@setOnClickListener
            }
            mPresenter.validatePassword(Message.obtain(this@PasswordVerificationActivity), pw)
        }
        vb.cbHidePw.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                vb.etPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                vb.etPw.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Keeps the cursor at the end after switching between shown and hidden text.
            vb.etPw.setSelection(vb.etPw.text.length)
        }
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
        if (message.what == 13) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            // E.g. verifying at 09:00:00.500 stores today 23:59:59.500, so the customer screens
            // skip their panel until then.
            SharedPreferencesUtil.saveLongData(this, "validatePasswordTime" + AppConst.USER.id, calendar.time.time)
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
