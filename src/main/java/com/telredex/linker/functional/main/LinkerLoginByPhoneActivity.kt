/*
 * Runs a login that checks an SMS code, for an account whose phone, user id, password and company
 * code arrive as intent extras. Tapping the code button asks a separate presenter to send a code
 * to the phone in the input field. When a message with what 4 comes back, a 60-second resend
 * countdown starts. Confirming sends the typed code and the extras to the login presenter on an IO
 * coroutine, then either opens the main screen or shows the error. The activity is its own
 * main-thread coroutine scope, cancelled on destroy.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityLoginByPhoneBinding
import com.telredex.linker.functional.main.presenter.LoginPresenterNew
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.rxhttpCusAbout.error.getMsg
import com.telredex.linker.ui.activity_.login.presenter.ForgetPWPresenter
import com.telredex.linker.utils.CountDownTimerUtils
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.UrlHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinkerLoginByPhoneActivity : BaseActivity<ActivityLoginByPhoneBinding, LoginPresenterNew>(), IView,
    CoroutineScope by MainScope() {

    /**
     * Stays null until initAny runs, so the safe call in handleMessage skips a message that
     * arrives earlier.
     */
    private var countDownTimerUtil: CountDownTimerUtils? = null

    override fun handleMessage(message: Message?) {
        // 4: verification code was sent, start the resend countdown
        if (message!!.what == 4) {
            countDownTimerUtil?.start()
        }
    }

    override fun initAny() {
        val loginName = intent.getStringExtra("loginName") ?: ""
        vb.etPhone.setText(loginName)
        initListener()
        // 60000 ms in 1000 ms steps gives 60 ticks on the code button.
        countDownTimerUtil = CountDownTimerUtils(vb!!.tvVerificationCode, 60000, 1000)
    }

    private fun initListener() {
        vb.ivClose.setOnClickListener {
            finish()
        }
        vb.tvVerificationCode.setOnClickListener {
            sendPhoneCode()
        }
        vb.tvConfirm.setOnClickListener {
            showLoading()
            // The code is read on the main thread before the coroutine starts, because the view
            // must not be touched from the IO thread.
            val code = vb.etCode.text.toString().trim()
            launch(Dispatchers.IO) {
                val loginName = intent.getStringExtra("loginName") ?: ""
                val companyCode = intent.getStringExtra("companyCode") ?: ""
                val userId = intent.getStringExtra("userId") ?: ""
                val password = intent.getStringExtra("password") ?: ""
                // LinkedHashMap keeps the keys in the order inserted here.
                val map = LinkedHashMap<String, Any>()
                map["phone"] = loginName
                map["userId"] = userId
                map["phoneValidate"] = code
                map["password"] = password
                map["companyCode"] = companyCode
                try {
                    // Success is any normal return. Any exception skips the toast and navigation
                    // and goes to the catch branch.
                    mPresenter!!.phoneValidateLogin(UrlHelper.getBaseUrl(this@LinkerLoginByPhoneActivity), map)
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        UIUtils.showToast("登录成功")
                        MyHelper.startMainActivity(this@LinkerLoginByPhoneActivity, Intent())
                        finish()
                    }
                } catch (e: Exception) {
                    // The loading dialog is hidden on both outcomes, always from the main thread.
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        Tip.show(getMsg(e))
                    }
                }
            }
        }
    }

    /**
     * Kept as one instance so every tap reuses the same presenter.
     */
    private val forgetPWPresenter = ForgetPWPresenter()

    private fun sendPhoneCode(): Boolean {
        val mobile = vb.etPhone.text
        val postMap = mapOf("phone" to mobile.trim())
        val message = Message.obtain(this)
        message.obj = postMap
        showLoading()
        forgetPWPresenter.sendCode(message, UrlHelper.getBaseUrl(this))
        return false
    }

    override fun getPresenter(): LoginPresenterNew? {
        return LoginPresenterNew()
    }

    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onDestroy() {
        // Cancels this activity's coroutines, so a pending login does not resume its main-thread
        // steps after destruction.
        cancel()
        super.onDestroy()
    }

}
