/*
 * Lets a user reset a forgotten password. The activity reads the form and hands maps, wrapped in
 * Message objects, to ForgetPWPresenter, then reacts to the codes that come back through
 * handleMessage. A what 4 reply stores the company id and starts a 60-second countdown on the
 * send-code button. Confirming checks the input and asks for a public key. A what 5 reply passes
 * the map on to changePW, and what 2 closes the screen.
 */
package com.telredex.linker.ui.activity_.login

import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityForgetPWBinding
import com.telredex.linker.ui.activity_.login.presenter.ForgetPWPresenter
import com.telredex.linker.utils.CheckPhoneUtils
import com.telredex.linker.utils.CountDownTimerUtils
import com.telredex.linker.utils.IDUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent

class ForgetPWActivity: BaseActivity<ActivityForgetPWBinding, ForgetPWPresenter>(), IView{
    /**
     * Created in initAny after the listeners are attached; the safe call in handleMessage skips
     * start while it is still null.
     */
    private var countDownTimerUtil: CountDownTimerUtils? = null
    /**
     * Sent as companyId when changing the password; stays empty unless a what 4 reply carried a
     * non-empty str.
     */
    var companyID = ""
    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String?) {
        UIUtils.showToast(message)
    }


    override fun handleMessage(message: Message?) {
        when(message!!.what){
            4->{
                val code = message.str
                if (!code.isNullOrEmpty()) {
                    companyID = code
                }
                countDownTimerUtil?.start()
            }
            5-> {
                //拿到公钥后修改密码
                val map = message.obj as Map<String, String>
                val messageObtain = Message.obtain(this)
                messageObtain.obj = map
                showLoading()
                mPresenter?.changePW(messageObtain)
            }

            2-> {
                LogJ.w("重置成功")
                UIUtils.showToast("重置成功")
                finish()
            }
        }
    }

    override fun initAny() {
        MobclickAgent.onEvent(this, "login_forget")
        initListener()
        initView()
        val sendCode = vb!!.tvVerificationCode
        // 60000 ms in all with 1000 ms ticks gives 60 steps on the send-code text view.
        countDownTimerUtil = CountDownTimerUtils(sendCode, 60000, 1000)
    }

    private fun initView() {
        // A company extra fills its field only when non-empty; the account extra fills its field
        // only when it passes the mobile-number check.
        val company = intent.getStringExtra("company_code")
        val account = intent.getStringExtra("account")
        if (!company.isNullOrEmpty()) {
            vb?.etCompanyCode?.setText(company)
        }
        if (CheckPhoneUtils.isMobile(account)) {
            vb?.etAccount?.setText(account)
        }

    }

    private fun initListener() {
        vb?.ivBack?.setOnClickListener {
            finish()
        }
        vb?.tvVerificationCode?.setOnClickListener {
            sendPhoneCode()
        }
        vb?.tvConfirm?.setOnClickListener {
            changePW()
        }
    }

    /**
     * Returns true once a check fails and a toast was shown, false after the public-key request is
     * sent; the checks run in order, so only the first problem is reported.
     */
    private fun changePW(): Boolean {
        val phone = vb!!.etAccount.text.toString().trim()
        val validate = vb!!.etCode.text.toString().trim()
        val pw = vb?.etPw?.text.toString().trim()
        val companyCode = vb!!.etCompanyCode.text.toString().trim()

        if (phone.isEmpty()) {
            UIUtils.showToast("请输入手机号")
            return true
        }
        if (validate.isEmpty()) {
            UIUtils.showToast("请输入验证码")
            return true
        }
        if (pw.isEmpty()) {
            UIUtils.showToast("请输入密码")
            return true
        }
        // Only the 6-character minimum is checked here; the content rule is left to
        // IDUtils.matchSymbol.
        if (pw.length < 6) {
            UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字")
            return true
        }
        if (!IDUtils.matchSymbol(pw)) {
            UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字")
            return true
        }
        val map = mapOf(
            "companyCode" to companyCode,
            "phone" to phone,
            "phoneValidate" to validate,
            "password" to pw,
            "companyId" to companyID
        )
        val message = Message.obtain(this)
        message.obj = map
        showLoading()
        // The password is not changed here; that continues in handleMessage when a what 5 reply
        // arrives.
        mPresenter?.getPublicKey(message)
        return false
    }

    private fun sendPhoneCode(): Boolean {
        val phone = vb!!.etAccount.text.trim()
        val companyCode = vb!!.etCompanyCode.text.trim()
        if (phone.isEmpty()) {
            UIUtils.showToast("请输入手机号")
            return true
        }
        // Without a company code the code request goes to AppConst.BASE_URL_INIT; with one, the
        // request is keyed by office code through requestUrlByCompanyCode.
        if (companyCode.isEmpty()) {
            val map = mapOf(
                "phone" to phone
            )
            val message = Message.obtain(this)
            message.obj = map
            showLoading()
            mPresenter?.sendCode(message, AppConst.BASE_URL_INIT)

        } else {
            val map = mapOf(
                "officeCode" to companyCode,
                "phone" to phone
            )
            val message = Message.obtain(this)
            message.obj = map
            showLoading()
            mPresenter?.requestUrlByCompanyCode(message)
        }
        return false
    }

    override fun getPresenter(): ForgetPWPresenter? {
        return ForgetPWPresenter()
    }

}
