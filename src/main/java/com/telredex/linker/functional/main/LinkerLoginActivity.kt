/*
 * Runs the login screen: it resets any previous session state, fills the form from intent extras
 * or saved preferences, lists saved accounts from the GreenDao company table, and logs in with a
 * password or with WeChat authorization. initAny sets things up in a fixed order, and the form is
 * filled before the text watchers are attached. Both login paths build a parameter map (loginMap
 * for the password path, wxMap for the WeChat path); each path clears both maps first, so at most
 * one holds data. loginByAccount passes that map to LoginPresenterNew.startLogin on the IO
 * dispatcher. Success opens the main activity; failures go to handleError, which branches on the
 * error code and message.
 */
package com.telredex.linker.functional.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.api.ApiRetrofit
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityLinkerLoginBinding
import com.telredex.linker.functional.WebViewBaseActivity
import com.telredex.linker.functional.main.presenter.LoginPresenterNew
import com.telredex.linker.functional.update.CustomUpdateParser
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.rxhttpCusAbout.error.getCode
import com.telredex.linker.rxhttpCusAbout.error.getMsg
import com.telredex.linker.ui.activity_.login.ForgetPWActivity
import com.telredex.linker.ui.activity_.main.greendao.Company
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.IDUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.UrlHelper
import com.telredex.linker.utils.utils.StatusTextColor
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xuexiang.xupdate.easy.EasyUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
登录界面
 */
class LinkerLoginActivity : BaseActivity<ActivityLinkerLoginBinding, LoginPresenterNew>(),
    IView, CoroutineScope by MainScope() {

    /**
     * Set in initAdapter; the delete handler and updateAccountHistory use it later, so initAdapter
     * must run before either.
     */
    private lateinit var accountAdapter: AccountAdapter
    /**
     * Parameters for the password path. handleError reads it to choose which map to resend, so it
     * is only left non-empty when the last attempt used a password.
     */
    private var loginMap = mutableMapOf<String, Any>()


    /**
     * Parameters for the WeChat path, filled from the authorization result in loginByWx.
     */
    private val wxMap: MutableMap<String, Any> = mutableMapOf()
    /**
     * Saved accounts backing the history list. The same list is given to AccountAdapter, and click
     * handlers look rows up in it by position.
     */
    private val companyList = mutableListOf<Company>()


    /**
     * setEachData must run before initListener. If the account watcher were attached first,
     * filling the account field would clear the password that showUI just restored.
     */
    override fun initAny() {
        GlobalVar.IS_LOGIN = false
        clearData()
        setEachData()
        initAdapter()
        initListener()
    }


    /**
     * Resets session state so a new login starts empty: the cached API client, the team, cache and
     * current-user preferences, and the global unread and to-do counters.
     */
    private fun clearData() {
        // Clears the static ApiRetrofit instance reference.
        ApiRetrofit.mInstance = null
        SharedPreferencesUtil.saveStringData(this, "team", "")//切换企业置为空，重新初始化登录
        SharedPreferencesUtil.saveStringData(this, "cache", "")//缓存全部数据置为空
        SharedPreferencesUtil.saveStringData(this, "loginDBeanJson", "")//当前用户置为空
        GlobalVar.unreadNumByMenu.clear()
        GlobalVar.todoTaskCount = 0
        GlobalVar.expenseDeclareUnRead = 0 //费用报销的未读数量
    }

    /**
     * Chooses how to fill the form from intent extras. A delete flag removes the current account.
     * The WeChat marker in the "password" extra starts WeChat login again. Any other non-empty
     * value is used as a password for automatic login. With no extras, the last saved credentials
     * are shown.
     */
    private fun setEachData() {
        StatusTextColor.setLightStatusBar(this, true)

        // Removes the account returned by LinkerHelper.getCompany from the database and resets the
        // form fields.
        val isDel = intent.getBooleanExtra("delThisUserAccount", false)//是否要清除当前账号
        // The "password" extra holds either a real password or the WeChat-login marker. A missing
        // extra becomes "", which selects the last branch.
        val from = intent.getStringExtra("password") ?: ""
        if (isDel) {
            val companyBean = LinkerHelper.getCompany(this)
            GreenDaoManager.getInstance().delCompany(companyBean.id)
            vb.etAccount.setText("")
            vb.etPw.setText("")
            vb.cbRememberPw.isChecked = false
            vb.lookAccountHistory.setImageDrawable(getDrawable(R.mipmap.xianxiajiantou_hui))

        } else if (from == "微信登录") {
            vb.cbAgree.isChecked = true //登录后退出登录返回界面之后，自动勾选
            loginMap.clear()
            wxMap.clear()
            vb.etCode.setText(intent.getStringExtra("companyCode").toString())
            loginByWx()

        } else if (from.isNotEmpty()) {
            vb.cbAgree.isChecked = true //登录后退出登录返回界面之后，自动勾选
            loginMap.clear()
            wxMap.clear()
            val companyCode: String = intent.getStringExtra("companyCode").toString()
            val userName = intent.getStringExtra("account").toString()
            val remember = intent.getBooleanExtra("remember", false)
            showUI(userName, from, companyCode, remember)


            // This map also carries userId from the extras, which the manual login path in goLogin
            // does not set.
            loginMap["companyCode"] = companyCode
            loginMap["password"] = from
            loginMap["account"] = userName
            loginMap["userId"] = intent.getStringExtra("userId").toString()
            // Passes ignoreVersion as true to the presenter for this automatic attempt.
            loginByAccount(loginMap, true, false)
        } else {
            // The remember flag is read under the key "remenber", the same key the remember
            // checkbox listener writes.
            val userName = SharedPreferencesUtil.getStringData(this, "username", "")
            val remember = SharedPreferencesUtil.getBooleanData(this, "remenber", false)
            val password = SharedPreferencesUtil.getStringData(this, "password", "")
            val companyCode = AppConst.currentCompanyCode
            showUI(userName, password, companyCode, remember)
        }
    }

    /**
     * Fills the form fields. The password is filled only when remember is true and the stored
     * value is not the WeChat marker, so a WeChat account never shows the marker text as a
     * password.
     */
    private fun showUI(userName: String, password: String, companyCode: String, remember: Boolean) {
        vb.etCode.setText(companyCode)

        vb.etAccount.setText(userName)
        if (remember) {
            if (password != "微信登录") {
                vb.etPw.setText(password)
            }
        }
        vb.cbRememberPw.isChecked = remember

    }


    /**
     * Loads saved accounts into companyList, sets the visibility of the history toggle and the
     * WeChat button, and wires the row delete and select actions.
     */
    private fun initAdapter() {

        val accountList = GreenDaoManager.getInstance().queryCompanyList()
        // A null or empty query result hides the history toggle and leaves companyList empty.
        if (!accountList.isNullOrEmpty()) {
            vb.lookAccountHistory.visibility = View.VISIBLE
            companyList.clear()
            companyList.addAll(accountList)

        } else {
            vb.lookAccountHistory.visibility = View.GONE
        }


        // The WeChat button is hidden when there are no saved accounts, or when the only one has
        // login name "10000000001". Two or more saved accounts always keep it visible.
        if (companyList.isEmpty() || (companyList.size == 1 && companyList[0].loginName == "10000000001")) {
            vb.ivWeChat.visibility = View.GONE
        }

        vb.rvAccountHistory.layoutManager = LinearLayoutManager(this)
        accountAdapter = AccountAdapter(companyList)
        vb.rvAccountHistory.adapter = accountAdapter

        // Only these two child views raise item clicks, so the when below needs no other branches.
        accountAdapter.addChildClickViewIds(R.id.iv_del, R.id.ll_account_item)
        accountAdapter.setOnItemChildClickListener { _, view, position ->
            val company = companyList[position]
            when (view.id) {
                R.id.iv_del -> {
                    MyDialogView.getInstance()
                        .showConfirmDialog(
                            this,
                            "确认删除\n${companyList[position].loginName}"
                        ) {
                            //删除这个用户缓存的团队数据
                            if (companyList[position].userId != null) {
                                // Removes this user's cached team entries from MMKV. The keys are
                                // the userId with a suffix appended, for example "42" gives
                                // "42teamBean".
                                MMKV.defaultMMKV()?.removeValueForKey(companyList[position].userId + "teamBean")
                                MMKV.defaultMMKV()?.removeValueForKey(companyList[position].userId + "followTeamBean")
                            }

                            // The account is deleted from the database before the row is removed
                            // from the adapter.
                            GreenDaoManager.getInstance().delCompany(companyList[position].id)
                            updateAccountHistory(position)
                        }
                }

                // The account is set first, which fires the watcher and clears the password; the
                // saved password is then filled in. A WeChat account ends with an empty password.
                R.id.ll_account_item -> {//登录历史账号被选中

                    vb.etAccount.setText(company.loginName)
                    if (company.password != "微信登录") {
                        vb.etPw.setText(company.password)
                    }

                    vb.etCode.setText(company.companyCode)
                    vb.lookAccountHistory.setImageDrawable(getDrawable(R.mipmap.xianxiajiantou_hui))
                    vb.rvAccountHistory.visibility = View.GONE
                    vb.cbHidePw.isChecked = false
                    vb.etPw.clearFocus()
                }
            }
        }

    }


    /**
     * Wires every control: the agreement pages, forgot password, the history dropdown, password
     * masking, showing or hiding the company code, the remember flag, and both login buttons.
     */
    private fun initListener() {
        vb.tvAgreement2.setOnClickListener {
            MobclickAgent.onEvent(this, "about_service", "服务协议")
            startActivity(
                Intent(
                    this, WebViewBaseActivity::class.java
                ).putExtra(
                    "url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=protocol&type=0"
                ).putExtra(
                    "title", "服务协议"
                )
            )
        }
        vb.tvAgreement3.setOnClickListener {
            MobclickAgent.onEvent(this, "about_privacy", "隐私政策")
            startActivity(
                Intent(
                    this, WebViewBaseActivity::class.java
                ).putExtra(
                    "url",
                    AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=nigger&type=0"
                ).putExtra(
                    "title", "隐私政策"
                )
            )
        }
        // Sends the current trimmed company code and account to the reset screen so the user does
        // not type them again.
        vb.tvForgetPw.setOnClickListener {
            val companyCode = vb.etCode.text.toString().trim()
            val account = vb.etAccount.text.toString().trim()
            startActivity(
                Intent(this, ForgetPWActivity::class.java)
                    .putExtra("company_code", companyCode)
                    .putExtra("account", account)
            )

        }

        //打开账号的下拉历史账号记录
        vb.lookAccountHistory.setOnClickListener {
            // Toggles the history list and its arrow icon. With no saved accounts, a toast is
            // shown instead and the list stays hidden.
            if (companyList.size > 0) {
                if (vb.rvAccountHistory.visibility == View.GONE) {
                    vb.lookAccountHistory.setImageDrawable(getDrawable(R.mipmap.xiangshangjiantou_hui))
                    vb.rvAccountHistory.visibility = View.VISIBLE
                    vb.etPw.clearFocus()
                    hideKeyboard(vb.etAccount)
                } else {
                    vb.lookAccountHistory.setImageDrawable(getDrawable(R.mipmap.xianxiajiantou_hui))
                    vb.rvAccountHistory.visibility = View.GONE
                }
            } else {
                vb.rvAccountHistory.visibility = View.GONE
                UIUtils.showToast("暂无更多记录")
            }
        }

        //当用户名改变时，清空密码框中的内容
        vb.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Any edit to the account field, including setText from code, empties the password
            // field.
            override fun afterTextChanged(s: Editable) {
                vb.etPw.setText("")
            }
        })
        // When checked, the password is shown as plain text; when unchecked, it is masked.
        vb.cbHidePw.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                vb.etPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                vb.etPw.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            vb.etPw.setSelection(vb.etPw.text.length)
        }
        //点击空白处隐藏账号记录
        vb.llRoot.setOnClickListener {
            vb.lookAccountHistory.setImageDrawable(getDrawable(R.mipmap.xianxiajiantou_hui))
            vb.rvAccountHistory.visibility = View.GONE
        }
        //显示与隐藏公司代码
        vb.tvCode.setOnClickListener {
            showOrHideCompanyCode()
        }
        //点击“记住密码”时的状态变化
        vb.cbRememberPw.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Saves the remember choice as soon as the box changes, under the same "remenber"
                // key that setEachData reads.
                SharedPreferencesUtil.saveBooleanData(this, "remenber", true)
            } else {
                SharedPreferencesUtil.saveBooleanData(this, "remenber", false)
            }
        }

        vb.tvLogin.setOnClickListener {
            goLogin(it)
        }

        vb.ivWeChat.setOnClickListener {
            // When the share SDK has not been initialized, it is initialized now and login waits
            // 1000 ms. If the agreement is unticked, the delay drops to 0, because the dialog
            // appears first and login only starts after the user confirms.
            var delay = 0L
            if (!GlobalVar.initUM) {//SDK尚未初始化时先初始化，并延迟执行登录
                LinkerApplication.getInstance().initThreeSdk2()
                delay = 1000
            }
            if (!vb.cbAgree.isChecked) {
                delay = 0L
            }
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                if (!vb.cbAgree.isChecked) {
                    // it is the WeChat button, so the dialog's id check sends confirmation to
                    // loginByWx.
                    showAgreementDialog(it, wxMap)
                } else {
                    loginByWx()
                }
            }, delay)
        }
    }

    /**
     * Validates the form, then fills loginMap and logs in, or first asks for agreement consent.
     */
    private fun goLogin(view: View) {
        hideKeyboard(vb.tvLogin)
        val account = vb.etAccount.text.toString().trim()
        val pw = vb.etPw.text.toString().trim()
        val companyCode = vb.etCode.text.toString().trim()
        if (account.isEmpty()) {
            UIUtils.showToast("请输入用户名")
            return
        } else if (account.length == 18) {//身份证登录
            if (!IDUtils.isIDNumber(account)) {
                UIUtils.showToast("用户名格式有误")
                return
            }
        } else if (account.length != 11) {
            UIUtils.showToast("用户名格式有误")
            return
        } else {
            if (!account.startsWith("1")) {
                UIUtils.showToast("用户名格式有误")
                return
            }
        }
        // The password, after trimming, must be 6 to 12 characters; "abc12" (5) fails.
        if (TextUtils.isEmpty(pw) || pw.length < 6 || pw.length > 12) {
            UIUtils.showToast(resources.getString(R.string.regist_ps_hint))
            return
        }
        // An empty company code resets the code held by UrlHelper before logging in.
        if (companyCode.isEmpty()) {
            UrlHelper.setCompanyCode("")
        }

        loginMap.clear()
        wxMap.clear()
        loginMap["companyCode"] = companyCode
        loginMap["password"] = pw
        loginMap["account"] = account

        if (!vb.cbAgree.isChecked) {
            showAgreementDialog(view, loginMap)
        } else {
            loginByAccount(loginMap)
        }
    }


    /**
     * Ticks the agreement box once the user confirms, then resumes the action the user started:
     * WeChat login when the clicked view is the WeChat button, otherwise password login with the
     * given map or an empty map.
     */
    private fun showAgreementDialog(view: View, map: MutableMap<String, Any>? = null) {
        MyDialogView.getInstance().showAgreementConfirmDialog2(this) {
            vb.cbAgree.isChecked = true //勾选同意协议
            if (view.id == R.id.iv_we_chat) {
                loginByWx()
            } else {
                loginByAccount(map ?: mutableMapOf())
            }
        }
    }


    //第三方授权登录
    private fun loginByWx() {
        // Login stops with a toast when WeChat is not installed.
        val shareAPI = UMShareAPI.get(mContext)
        val isInstall = shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)
        if (isInstall) {

            //是否需要每次获取用户信息时弹出授权
            val shareConfig = UMShareConfig()
            // Requests authorization every time user info is fetched, rather than reusing an
            // earlier authorization.
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(mContext).setShareConfig(shareConfig)

            UMShareAPI.get(mContext)
                .getPlatformInfo(this@LinkerLoginActivity, SHARE_MEDIA.WEIXIN, object :
                    UMAuthListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                        showLoading()
                    }

                    // Builds wxMap from the platform result: unionid becomes unionId, uid becomes
                    // openId, and name becomes nickName. A missing key becomes the text "null"
                    // through toString.
                    override fun onComplete(
                        share_media: SHARE_MEDIA, i: Int, map: Map<String, String>
                    ) {
                        hideLoading()
                        LogJ.w("wxMap:${map.keys}")
                        val companyCode = vb.etCode.text.toString().trim()
                        if (companyCode.isEmpty()) {
                            UrlHelper.setCompanyCode("")
                        }

                        // Clearing loginMap here makes handleError resend wxMap if the user later
                        // chooses to continue despite the OS-version warning.
                        loginMap.clear()
                        wxMap.clear()
                        wxMap["companyCode"] = companyCode
                        wxMap["loginTermType"] = "app"
                        wxMap["unionId"] = map["unionid"].toString()
                        wxMap["openId"] = map["uid"].toString()
                        wxMap["nickName"] = map["name"].toString()
                        // Uses "12" when the OS release string is null.
                        wxMap["systemVersion"] = if (Build.VERSION.RELEASE == null) {
                            "12"
                        } else {
                            Build.VERSION.RELEASE
                        }
                        loginByAccount(wxMap, false, true)
                    }

                    override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                        hideLoading()
                    }

                    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                        hideLoading()
                    }
                })

        } else {
            UIUtils.showToast("没有安装微信")
        }
    }


    /**
     * 使用账号或微信信息登录
     */
    private fun loginByAccount(
        map: Map<String, Any>,
        ignoreVersion: Boolean = false,
        isWxLogin: Boolean = false
    ) {
        // The base URL is reset to the initial value before each attempt.
        UrlHelper.setBaseUrl(AppConst.BASE_URL_INIT, this)
        showLoading()
        // startLogin runs on the IO dispatcher and is expected to throw on failure. Any exception
        // skips the success block and goes to handleError on the main thread.
        launch(Dispatchers.IO) {
            try {
                mPresenter.startLogin(map, ignoreVersion, isWxLogin)
                withContext(Dispatchers.Main) {
                    hideLoading()
                    UIUtils.showToast("登录成功")
                    MyHelper.startMainActivity(this@LinkerLoginActivity, Intent())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    handleError(e)
                }
            }
        }
    }


    /**
     * Chooses a reaction from the error code given by getCode, using getMsg for the displayed
     * text. Code -1 also looks at prefixes of the raw message, whose extra fields are separated by
     * "-".
     */
    private fun handleError(e: Exception) {
        val msg = e.getMsg()
        when (e.getCode()) {
            -1 -> {
                e.message?.let {
                    when {
                        // The version-mismatch message must split into exactly 3 parts, and the
                        // middle one is shown as the highest supported version. For example,
                        // "prefix-3.2.0-x" shows "3.2.0". Any other shape shows nothing.
                        it.startsWith("当前app版本大于最高适配的版本") -> {
                            val split = it.split("-")
                            if (split.size == 3) {
                                val last = split[1]
                                XPopup.Builder(this)
                                    .isDestroyOnDismiss(true)
                                    .asConfirm(
                                        "当前app版本(" + LinkerApplication.versionName + ")大于最高适配的版本(" + last + ")",
                                        "1.卸载当前app\n2.打开浏览器，粘贴app下载地址进行下载并安装\n3.上述两步若无法自主完成，也可联系管理员获取正确版本的app",
                                        "取消",
                                        "复制下载地址并卸载"
                                        , {
                                            // Copies the download page address, then starts
                                            // uninstalling this app's package.
                                            LinkerHelper.copy(
                                                this,
                                                AppConst.DOMAIN_URL + "/share/examinationSys/#/appDownload"
                                            )
                                            UIUtils.showToast("app下载地址复制成功")
                                            AndroidUtils.uninstallAPK(this, packageName)
                                        }, null, false, R.layout.dialog_message_common_title3_left
                                    )
                                    .show()
                            }
                        }
                        // Only the text before the first "-" is shown.
                        it.startsWith("请输入公司代码") -> {
                            UIUtils.showToast(it.split("-")[0])
                        }
                        // Opens phone verification with the typed credentials. The part after the
                        // first "-" is passed as userId, so "prefix-12345" gives "12345". The
                        // message must contain a "-", or split[1] fails.
                        it.startsWith("需要手机号二次登录") -> {
                            val split = it.split("-")

                            val account = vb.etAccount.text.toString().trim()
                            val pw = vb.etPw.text.toString().trim()
                            val companyCode = vb.etCode.text.toString().trim()
                            startActivity(
                                Intent(
                                    mContext,
                                    LinkerLoginByPhoneActivity::class.java
                                ).putExtra("loginName", account).putExtra("password", pw)
                                    .putExtra("companyCode", companyCode)
                                    .putExtra("userId", split[1])
                            )
                        }
                        // When the mapped message equals the generic request-failure text, the raw
                        // exception message is shown instead.
                        msg == "请求失败，请稍后再试" -> {
                            UIUtils.showToast(it)
                        }
                        else -> {
                            UIUtils.showToast(msg)
                        }
                    }
                } ?: UIUtils.showToast(msg)
            }
            2001001 -> {
                MyDialogView.getInstance().showTipDialog(this, msg, null)
            }
            // Deletes the saved account whose id came in the "deleteCompanyId" extra. The default
            // of 0 means no extra was given, and nothing is deleted.
            2001004 -> {
                val id = intent.getLongExtra("deleteCompanyId", 0)
                if (id != 0L) {
                    GreenDaoManager.getInstance().delCompany(id)
                }
                UIUtils.showToast(msg)
            }
            // Opens the role switch screen with the typed credentials and the remember flag so the
            // login can continue there.
            2001005 -> {
                val account = vb.etAccount.text.toString().trim()
                val pw = vb.etPw.text.toString().trim()
                val companyCode = vb.etCode.text.toString().trim()
                startActivity(
                    Intent(
                        mContext,
                        SwitchRoleActivityNew::class.java
                    ).putExtra("from", "login").putExtra("loginName", account)
                        .putExtra("password", pw).putExtra("remember", vb.cbRememberPw.isChecked)
                        .putExtra("companyCode", companyCode)
                )
            }

            2002005 -> {//手机安卓版本过低，可继续登录
                MyDialogView.getInstance().showConfirmDialog(
                    this, "当前手机安卓版本过低，可能会影响部分功能正常使用", "继续登录",
                    false, {
                        // After the user confirms, login is resent with ignoreVersion true.
                        // loginMap is used when it is non-empty, otherwise wxMap is used as a
                        // WeChat login.
                        if (loginMap.isNotEmpty()) {
                            loginByAccount(loginMap, true)
                        } else {
                            loginByAccount(wxMap, true, true)
                        }
                    }, null
                )
            }
            // The confirm action opens the update check in showUpdateDialog.
            2002003 -> {//请更新app版本
                MyDialogView.getInstance()
                    .showConfirmDialog(this, msg, "去更新", true, {
                        showUpdateDialog()
                    }, null)
            }
            else -> {
                UIUtils.showToast(msg)
            }
        }
    }


    //显示与隐藏公司代码
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showOrHideCompanyCode() {
        // Toggles the company code row. The label and the right-hand arrow change to match.
        val drawable: Drawable
        if (vb.llCompanyCode.visibility == View.GONE) {
            vb.llCompanyCode.visibility = View.VISIBLE
            vb.tvCode.text = "收起代码"
            drawable = resources.getDrawable(R.drawable.login_zuojiantou, null)
        } else {
            vb.llCompanyCode.visibility = View.GONE
            vb.tvCode.text = "公司代码"
            drawable = resources.getDrawable(R.drawable.login_youjiantou, null)
        }

        // setCompoundDrawables does not size the drawable itself, so bounds are set to its minimum
        // size; without them it would not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        vb.tvCode.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * 更新账号记录的页面
     * @param removePosition 删除的位置
     */
    private fun updateAccountHistory(removePosition: Int = -1) {
        // -1 means nothing is removed and only visibility is refreshed. When the list becomes
        // empty, the form is cleared and both history views are hidden.
        if (removePosition != -1) {
            accountAdapter.removeAt(removePosition)
        }
        if (accountAdapter.data.size > 0) {
            vb.lookAccountHistory.visibility = View.VISIBLE
            vb.rvAccountHistory.visibility = View.VISIBLE

        } else {
            vb.rvAccountHistory.visibility = View.GONE
            vb.etAccount.setText("")
            vb.etPw.setText("")
            vb.etCode.setText("")
            vb.lookAccountHistory.visibility = View.GONE
        }
    }

    /**
     * Shows each saved account's login name and company name. A null value is shown as empty text.
     */
    class AccountAdapter(data: MutableList<Company>) :
        BaseQuickAdapter<Company, BaseViewHolder>(R.layout.item_company_history, data) {
        override fun convert(holder: BaseViewHolder, item: Company) {
            holder
                .setText(R.id.tv_account, item.loginName ?: "")
                .setText(R.id.tv_company_name, item.companyName ?: "")
        }

    }

    /**
     * Presenter messages are not used here; login results come from startLogin returning or
     * throwing.
     */
    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
    }

    /**
     * Supplies the presenter that BaseActivity exposes as mPresenter, which loginByAccount calls.
     */
    override fun getPresenter(): LoginPresenterNew {
        return LoginPresenterNew()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Cancelling the MainScope before super.onDestroy stops any running login coroutine, so its
     * main-thread steps do not run against a destroyed screen.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }


    //版本更新
    private fun showUpdateDialog() {
        // Checks for an upgrade with a GET request over any network. The app flag and current
        // version are sent, and CustomUpdateParser reads the response.
        EasyUpdate.create(this, AppConst.BASE_URL + "upgrade/judgeUpgrade")
            .isWifiOnly(false).isGet(true)
            .param("appFlag", "android")
            .param("versionCode", AndroidUtils.getVersion(LinkerApplication.getInstance()))
            .updateParser(CustomUpdateParser())
            .promptThemeColor(ContextCompat.getColor(this, R.color.defult_color))
            .promptTopResId(R.mipmap.ic_bg_update)
            .promptButtonTextColor(Color.WHITE)
            .promptHeightRatio(0.7f)
            .update()
    }


}
