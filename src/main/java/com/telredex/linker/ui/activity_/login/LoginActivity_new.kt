/*
 * Runs the login screen. It restores saved credentials and a local account history, checks the
 * typed account and password, and can turn a company code into a per-company server address before
 * passing the request to the presenter. The presenter answers through login, fail and
 * chooseCompany, and each of these does its UI work on the main thread. fail turns numeric codes
 * into a captcha row, tip dialogs or an update prompt, and stores the code so the next attempt can
 * require the captcha. WeChat login uses the same company-code lookup before it sends an auth
 * request. The history list can refill the fields or delete a stored account.
 */
package com.telredex.linker.ui.activity_.login

import android.Manifest
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.master.permissionhelper.PermissionHelper
import com.rxjava.rxlife.RxLife
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.api.ApiRetrofit
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.update.CustomUpdateParser
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.login.gson.ChooseCompanyJson
import com.telredex.linker.ui.activity_.login.presenter.LoginPresenter
import com.telredex.linker.ui.activity_.login.view.LoginView
import com.telredex.linker.ui.activity_.main.greendao.Company
import com.telredex.linker.ui.activity_.main.gson.Urljson
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.IDUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils.showToast
import com.telredex.linker.utils.UrlHelper
import com.telredex.linker.utils.dialog.CheckPeimissionDialog
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.telredex.linker.utils.utils.StatusTextColor
import com.umeng.analytics.MobclickAgent
import com.xuexiang.xupdate.easy.EasyUpdate

import io.reactivex.android.schedulers.AndroidSchedulers

import java.security.KeyStore
import java.util.Calendar

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import rxhttp.RxHttp
import rxhttp.wrapper.cahce.CacheMode

/**
 * Serves as the LoginView that LoginPresenter calls back; createPresenter binds that presenter to
 * this activity.
 */
class LoginActivity_new : BaseActivity_<LoginView, LoginPresenter>(), LoginView {

    /**
     * Holds the last code passed to fail. It stays set until fail runs again, and gotoLogin
     * requires a captcha while it equals 2000001 or 2000002.
     */
    var failCode: Int = 0
    private var showPassword = false //默认不显示密码
    var showCompanyCode = false //默认不显示公司码
    /**
     * Used by showUpdateDialog as the part before the dash in the stored newAppVersion value.
     */
    private var versionCode = ""
    private var updateAppAddress = ""
    private var updateContent = ""

    /**
     * Each view is looked up on first access and then cached. First access must come after the
     * layout from getLayoutId is inflated, or findViewById returns null and that null is what gets
     * cached.
     */
    private val et_phone by lazy { findViewById<EditText>(R.id.et_phone) }
    private val et_ps by lazy { findViewById<EditText>(R.id.et_ps) }
    private val iv_look by lazy { findViewById<ImageView>(R.id.iv_look) }
    private val rl_login_code by lazy { findViewById<RelativeLayout>(R.id.rl_login_code) }
    private val et_code by lazy { findViewById<EditText>(R.id.et_code) }
    private val iv_code by lazy { findViewById<ImageView>(R.id.iv_code) }
    private val v_login_code by lazy { findViewById<View>(R.id.v_login_code) }
    private val ll_company_code by lazy { findViewById<LinearLayout>(R.id.ll_company_code) }
    private val et_company_code by lazy { findViewById<EditText>(R.id.et_company_code) }
    private val view_company_code by lazy { findViewById<View>(R.id.view_company_code) }
    private val tv_show_company_code by lazy { findViewById<TextView>(R.id.tv_show_company_code) }
    private val ck_remenber by lazy { findViewById<CheckBox>(R.id.ck_remenber) }
    private val bt_login by lazy { findViewById<Button>(R.id.bt_login) }
    private val iv_wechat by lazy { findViewById<ImageView>(R.id.iv_wechat) }
    private val rl_all by lazy { findViewById<RelativeLayout>(R.id.rl_all) }
    private val rv_history by lazy { findViewById<RecyclerView>(R.id.rv_history) }
    private val look_history by lazy { findViewById<ImageView>(R.id.look_history) }
    private val fl_history by lazy { findViewById<FrameLayout>(R.id.fl_history) }
    private val tv_forget_pw by lazy { findViewById<TextView>(R.id.tv_forget_pw) }
    private val tv_agreement by lazy { findViewById<TextView>(R.id.tv_agreement) }
    private val tv_agreement2 by lazy { findViewById<TextView>(R.id.tv_agreement2) }
    private val tv_agreement3 by lazy { findViewById<TextView>(R.id.tv_agreement3) }
    private val cb_agree by lazy { findViewById<CheckBox>(R.id.cb_agree) }

    /**
     * The adapter is built on the same companyList instance, so updateHistory and the delete
     * handler change the list in place and then call notifyDataSetChanged.
     */
    private lateinit var myAdapter: MyAdapter
    private val companyList = mutableListOf<Company>()

    /**
     * Set by initWX; sendAuth dereferences it with !!, so initWX must have run first.
     */
    private var api: IWXAPI? = null
    /**
     * Kept as a field so that onRequestPermissionsResult can hand system results to the helper
     * that made the request.
     */
    private var permissionHelper: PermissionHelper? = null

    // 指纹相关
    var keyStore: KeyStore? = null
    private val DEFAULT_KEY_NAME = "default_key"

    override fun getLayoutId(): Int {
        return R.layout.activity_login_new
    }

    /**
     * Marks the user as logged out, restores saved fields, then clears cached session data.
     * initAdapter comes last because it runs updateHistory, which needs the lateinit adapter and
     * may hide the WeChat button that initWX has already set up.
     */
    override fun initData() {
        GlobalVar.IS_LOGIN = false
        setEachData()
        clearData()
        // The company code field always starts from AppConst.currentCompanyCode; setEachData never
        // fills it.
        et_company_code.setText(AppConst.currentCompanyCode)

        initWX()
        initAdapter()
    }
    private fun initAdapter() {
        myAdapter = MyAdapter(companyList)
        val layoutManager1 = LinearLayoutManager(this)
        rv_history.layoutManager = layoutManager1
        rv_history.adapter = myAdapter
        // Tapping a history row closes the dropdown and copies that row's account into the form.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            rv_history.visibility=View.GONE
            setSelectCompanyData(companyList[position])
        }
        myAdapter.addChildClickViewIds(R.id.iv_del)
        // Only the iv_del child view is registered, so this handler fires for the delete icon
        // alone. It confirms with a dialog before removing anything.
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            AlertDialog.Builder(mContext)
                .setMessage("确定删除账号" + companyList[position].loginName)
                .setNegativeButton("取消") { dialog, which -> dialog?.dismiss() }
                .setPositiveButton("确定") { dialog, which ->
                    dialog?.dismiss()
                    // Cached team data in MMKV is keyed by userId plus a suffix, so it can only be
                    // removed when the row has a userId.
                    if (companyList[position].userId != null){
                        MMKV.defaultMMKV()?.removeValueForKey(companyList[position].userId  + "teamBean")
                        MMKV.defaultMMKV()?.removeValueForKey(companyList[position].userId  + "followTeamBean")
                    }
                    // The database row goes first, then the list entry, then the adapter is
                    // refreshed. When the last entry is removed, the dropdown and its arrow are
                    // hidden.
                    GreenDaoManager.getInstance().delCompany(companyList[position].id)
                    companyList.removeAt(position)
                    myAdapter.notifyDataSetChanged()
                    if (companyList.size==0){
                        rv_history.visibility=View.GONE
                        look_history.visibility=View.GONE
                    }
                }.create()
                .show()
        }
        // Fills the list from the database now that the adapter exists.
        updateHistory()
    }

    /**
     * The account is set before the password on purpose. Setting et_phone fires the TextWatcher in
     * initListener, which blanks et_ps, so doing it in the other order would wipe the restored
     * password.
     */
    private fun setSelectCompanyData(company: Company) {
        et_phone.setText(company.loginName)
        if (company.remember) {
            ck_remenber.isChecked = true
            et_ps.setText(company.password)
        } else {
            et_ps.setText("")
            ck_remenber.isChecked = false
        }
        et_company_code.setText(company.companyCode)
    }

    /**
     * Drops the shared Retrofit instance and blanks three cached preference entries, so nothing
     * from a previous session is reused on the next login.
     */
    private fun clearData() {
        ApiRetrofit.mInstance = null
        SharedPreferencesUtil.saveStringData(this, "team", "")
        SharedPreferencesUtil.saveStringData(this, "cache", "")
        SharedPreferencesUtil.saveStringData(this, "loginDBeanJson", "")
    }

    override fun initListener() {
        tv_agreement2.setOnClickListener {
            MobclickAgent.onEvent(this, "about_service", "服务协议")
            // This assigns the activity's own intent property, which replaces the Intent that
            // onResume reads. After this link is opened, onResume no longer sees any
            // updateAppShowDialog extra.
            intent = Intent(this, WebViewSystemActivity::class.java)
            intent.putExtra(
                "url",
                AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=protocol&type=0"
            )
            intent.putExtra(
                "title",
                "服务协议"
            )
            startActivity(intent)
        }
        tv_agreement3.setOnClickListener {

            MobclickAgent.onEvent(this, "about_privacy", "隐私政策")
            intent = Intent(this, WebViewSystemActivity::class.java)
            // Same flow as the service agreement above, with a different configKey and title.
            intent.putExtra(
                "url",
                AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=nigger&type=0"
            )
            intent.putExtra(
                "title",
                "隐私政策"
            )
            startActivity(intent)
        }

        // Passes the current trimmed company code and account so the reset screen starts with them
        // filled in.
        tv_forget_pw.setOnClickListener {
            val company = et_company_code.text.toString().trim()
            val phoneNo = et_phone.text.toString().trim()
            startActivity<ForgetPWActivity>("company_code" to company, "account" to phoneNo)
        }

        iv_code.setOnClickListener {
            refreshVerificationCode()
        }
        tv_show_company_code?.onClick { showOrHideCompanyCode() }

        iv_look?.onClick { changePassWordType() }

        // The remember flag is saved to preferences at each toggle, not only when the user logs
        // in.
        ck_remenber?.setOnCheckedChangeListener { _, isChecked ->
            setChecked(isChecked)
        }

        //登录。
        bt_login?.onClick { it ->
            hideKeyboard(bt_login)
            // An account is accepted only if it has 18 chars and passes IDUtils.isIDNumber, or has
            // 11 chars and starts with "1". For example, "12345678901" passes, while "22345678901"
            // and any 10-char value are rejected.
            val phoneNo = et_phone.text.toString().trim()
            val ps = et_ps.text.toString().trim()
            when {
                //判断空
                TextUtils.isEmpty(phoneNo) -> {
                    showToast("请输入用户名")
                    return@onClick
                }
                //判断格式
                phoneNo.length == 18 -> {
                    if (!IDUtils.isIDNumber(phoneNo)) {
                        showToast("用户名格式有误")
                        return@onClick
                    }
                }
                phoneNo.length == 11 -> {
                    if (!phoneNo.startsWith("1")) {
                        showToast("用户名格式有误")
                        return@onClick
                    }
                }
                else -> {
                    showToast("用户名格式有误")
                    return@onClick
                }
            }
            // The trimmed password must be 6 to 12 chars long. A 5-char or 13-char password shows
            // the hint and stops there.
            if (TextUtils.isEmpty(ps) || ps.length < 6 || ps.length > 12) {
                showToast(resources.getString(R.string.regist_ps_hint))
            } else {
                // The clicked view is passed on so that, after the agreement dialog, the matching
                // action can go ahead.
                if (!cb_agree.isChecked) {
                    showAgreementDialog(it)
                } else {
                    btLogin()
                }
            }
        }

        //微信登录。
        iv_wechat?.onClick {
            if (!cb_agree.isChecked) {
                showAgreementDialog(it)
            } else {
                goToWX()
            }
        }

        //下拉
        fl_history?.onClick {
            // The arrow icon follows the dropdown state. If the history is empty, a tap hides the
            // arrow and shows a toast instead.
            if (companyList.size > 0){
                if (rv_history.visibility == View.GONE){
                    look_history.setImageDrawable(mContext?.getDrawable(R.mipmap.xiangshangjiantou_hui))
                    //收起软件盘
                    hideKeyboard(look_history)
                    rv_history?.visibility = View.VISIBLE
                }else{
                    look_history.setImageDrawable(mContext?.getDrawable(R.mipmap.xianxiajiantou_hui))
                    rv_history?.visibility = View.GONE
                }
            }else{
                look_history.visibility = View.GONE
                showToast("暂无更多记录")
            }
        }

        //点击账号输入框收起下拉
        et_phone?.setOnClickListener {
            rv_history.visibility=View.GONE
        }

        //点击其他位置
        rl_all.setOnClickListener {
            look_history?.setImageDrawable(mContext?.getDrawable(R.mipmap.xianxiajiantou_hui))
            rv_history?.visibility = View.GONE
        }
        // Any change to the account text, including one made by setText in code, clears the
        // password field.
        et_phone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                et_ps.setText("")
            }

        })
    }

    /**
     * When the user confirms, the agreement box is ticked and the interrupted action goes ahead:
     * goToWX if the view was iv_wechat, btLogin otherwise.
     */
    private fun showAgreementDialog(v: View?) {
        MyDialogView.getInstance().showAgreementConfirmDialog2(this) {
            cb_agree.isChecked = true
            if (v?.id == R.id.iv_wechat) {
                goToWX()
            } else {
                btLogin()
            }
        }
    }

    //登录
    private fun btLogin() {
        UrlHelper.setBaseUrl(AppConst.BASE_URL_INIT,this)
        var companyCode = et_company_code.text.toString().trim()
        // With a company code, the server address is looked up first.
        // CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE tries the network and falls back to a cached
        // reply. RxLife ties the subscription to this activity's lifecycle, and any exception
        // thrown by palse is only logged.
        if (companyCode.isNotEmpty()) {
            RxHttp.get(AppConst.BASE_URL + "api/getCompanyByCode")
                .add("officeCode", companyCode)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({
                    try {
                        LogJ.w("登录：GETCOMPANYBYCODE")
                        palse(it, companyCode)
                    } catch (e: Exception) {
                        LogUtils.e(this, e.toString())
                    }
                }, OnError {
                    showToast("网络错误，请稍后重试!(${it.errorMsg})")
                })
        }else{
            // With no company code, the stored code is cleared and login goes ahead at once with
            // an empty company code.
            UrlHelper.setCompanyCode("")
            gotoLogin("",false)
        }
    }

    /**
     * Parses the lookup reply. On success the base URL becomes serverDomain plus "/linker/" (a
     * domain d gives d/linker/) and the company id is saved before login starts. On failure, the
     * server message is shown.
     */
    @Throws(Exception::class)
    private fun palse(json: String, companyCode: String) {
        val gson = Gson()
        val json = gson.fromJson(json, Urljson::class.java)
        if (json.meta.isSuccess) {
            UrlHelper.setBaseUrl(json.data.serverDomain + "/linker/", this)
            SharedPreferencesUtil.saveStringData(
                mContext,
                "companyId", json.data.id
            )
            gotoLogin(companyCode,false)
        } else {
            showToast(json.meta.message)
        }
    }

    /**
     * Blocks the attempt when the last failure asked for a captcha and none was typed.
     * ignoreVersion is true only when called from the 2002005 dialog in fail.
     */
    private fun gotoLogin(companyCode: String,ignoreVersion : Boolean) {
        var phoneNo = et_phone.text.toString().trim()
        val ps = et_ps.text.toString().trim()
        val code = et_code.text.toString().trim()
        if ((failCode == 2000001 || failCode == 2000002) && TextUtils.isEmpty(
                        code
                )
        ) {
            showToast("请输入验证码")
            return
        }
        // replace changes every lowercase x, not only the last one. The password was already read
        // above, so the TextWatcher clearing et_ps here does not change what is sent.
        if (phoneNo.endsWith("x")) {
            phoneNo = phoneNo.replace("x", "X")
            et_phone.setText(phoneNo)
        }
        // The waiting dialog is hidden by fail and chooseCompany.
        showWaitingDialog("")
        mPresenter?.login_new(
            "", phoneNo, ps, companyCode, "",
            code, true, ck_remenber.isChecked,ignoreVersion
        )
    }

    //微信登录
    private fun goToWX() {
        // Uses the same company lookup as btLogin, but here the company code is also stored
        // through UrlHelper and the id is saved only when present. AppConst.WECHATLOGIN is set
        // before the auth request is sent.
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "login_wechat")
        UrlHelper.setBaseUrl(AppConst.BASE_URL_INIT,this)
        var companyCode = et_company_code.text.toString().trim()
        if (companyCode.isNotEmpty()) {
            RxHttp.get(AppConst.BASE_URL + "api/getCompanyByCode")
                    .add("officeCode", companyCode)
                    .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(RxLife.`as`(this))
                    .subscribe({
                        try {
                            val gson = Gson()
                            val json = gson.fromJson(it, Urljson::class.java)
                            if (json.meta.isSuccess) {
                                UrlHelper.setBaseUrl(json.data.serverDomain + "/linker/",this)
                                UrlHelper.setCompanyCode(companyCode)
                                if (json?.data?.id != null){
                                    SharedPreferencesUtil.saveStringData(
                                        mContext,
                                        "companyId", json.data?.id
                                    )
                                }
                                AppConst.WECHATLOGIN = true
                                sendAuth()
                            } else {
                                showToast(json.meta.message)
                            }
                        } catch (e: Exception) {
                            LogUtils.e(this, e.toString())
                        }
                    }, OnError {
                        showToast("${it.errorMsg ?: "网络错误，请稍后重试"}")
                    })
            } else {
                // In this branch only, the activity finishes right after the auth request is sent.
                UrlHelper.setCompanyCode("")
                AppConst.WECHATLOGIN = true
                sendAuth()
                finish()
            }
        }

        /**
         * Builds a WeChat SendAuth request with the userinfo scope and sends it through the api
         * registered in initWX.
         */
        private fun sendAuth() {
            var req = SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api!!.sendReq(req)
        }

        /**
         * Saves the checkbox state under the "remenber" key that setEachData reads at startup.
         */
        private fun setChecked(isChecked: Boolean) {
            if (isChecked) {
                SharedPreferencesUtil.saveBooleanData(this, "remenber", true)
            } else {
                SharedPreferencesUtil.saveBooleanData(this, "remenber", false)
            }
        }

        /**
         * showPassword holds the current state. The new input type and icon are applied for the
         * opposite state, and the flag is flipped afterwards.
         */
        private fun changePassWordType() {
            if (showPassword) {
                iv_look?.setImageResource(R.drawable.login_biyan)
                //更改图标
                //密码不可见
                et_ps?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            } else {
                //更改图标
                iv_look?.setImageResource(R.drawable.login_zhengyan)
                //密码可见
                et_ps?.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            }
            showPassword = !showPassword
        }


        //收起展开公司代码view
        private fun showOrHideCompanyCode() {
            showCompanyCode = !showCompanyCode
            if (showCompanyCode) {
                ll_company_code?.visibility = View.VISIBLE
                view_company_code?.visibility = View.VISIBLE
                val drawable: Drawable =
                    resources.getDrawable(R.drawable.login_zuojiantou)

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                tv_show_company_code?.setCompoundDrawables(null, null, drawable, null)
                tv_show_company_code?.text = "收起代码"
            } else {
                ll_company_code?.visibility = View.GONE
                view_company_code?.visibility = View.GONE

                val drawable: Drawable =
                    resources.getDrawable(R.drawable.login_youjiantou)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                tv_show_company_code?.setCompoundDrawables(null, null, drawable, null)

                tv_show_company_code?.text = "公司代码"
            }
        }

        /**
         * The WeChat button is hidden when the client is missing or the current time is before the
         * cutoff. Calendar months are zero-based, so 11 means the twelfth month. set(y, m, d)
         * keeps the current hour and minute, so the exact cutoff instant depends on when this
         * runs.
         */
        private fun initWX() {
            val cuTim=System.currentTimeMillis()
            val cal = Calendar.getInstance()
            cal.set(2022,11,14)
            api = LinkerHelper.regToWX(this)
            //未安装微信客户端或早于 2022-12-14 时隐藏微信登录
            if (!api!!.isWXAppInstalled || cuTim < cal.timeInMillis) {
                try {
                    iv_wechat.visibility= View.GONE
                }catch (e : Exception){

                }
            }
        }


        /**
         * Saves a marker made of versionCode, a dash and CreateTimeUtils.getYear_day(). It then
         * starts EasyUpdate with a GET to upgrade/judgeUpgrade that sends the installed version,
         * parses the reply with CustomUpdateParser, and shows a prompt 0.7 of the screen tall.
         */
        private fun showUpdateDialog() {
            SharedPreferencesUtil.saveStringData(mContext, "newAppVersion", versionCode + "-" + CreateTimeUtils.getYear_day())
            EasyUpdate.create(this, AppConst.BASE_URL + "upgrade/judgeUpgrade")
                    .isWifiOnly(false)
                    .isGet(true)
                    .param("appFlag", "android")
                    .param("versionCode", AndroidUtils.getVersion(LinkerApplication.getInstance()))
                    .updateParser(CustomUpdateParser())
                    .promptThemeColor(ContextCompat.getColor(this, R.color.defult_color))
                    .promptTopResId(R.mipmap.ic_bg_update)
                    .promptButtonTextColor(Color.WHITE)
                    .promptHeightRatio(0.7F)
                    .update()
        }

        /**
         * The stored password is put back only when the remember flag is set. With the
         * delThisUserAccount extra, the current company is deleted from the database and the
         * fields are blanked. This runs before initAdapter, so the deleted row never shows in the
         * history.
         */
        private fun setEachData() {

            //相互配置数据
            val username = SharedPreferencesUtil.getStringData(this, "username", "")
            val remenber = SharedPreferencesUtil.getBooleanData(this, "remenber", false)
            val password = SharedPreferencesUtil.getStringData(this, "password", "")
            StatusTextColor.setLightStatusBar(this, true)
            if (!TextUtils.isEmpty(username)) {
                et_phone.setText(username)
            }
            if (remenber) {
                ck_remenber.isChecked = true
                if (!TextUtils.isEmpty(password)) {
                    et_ps.setText(password)
                }
            } else {
                ck_remenber.isChecked = false
            }
            if (intent.getBooleanExtra("delThisUserAccount", false)) {
                val currentCompany = LinkerHelper.getCompany(this)
                GreenDaoManager.getInstance().delCompany(currentCompany.id)
                et_phone.setText("")
                et_ps.setText("")
                ck_remenber.isChecked = false
                look_history?.setImageDrawable(mContext?.getDrawable(R.mipmap.xianxiajiantou_hui))
            }
        }

        /**
         * Success callback from the presenter. It goes straight to the main screen, and jump
         * touches UI, so it runs on the UI thread.
         */
        override fun login() {
            runOnUiThread(
                    Runnable {
                        jump()
                    }
            )
        }

        /**
         * 弹窗提醒
         */
        fun showCheckPermissionDialog() {
            val permissionDialog = CheckPeimissionDialog(
                this, R.style.new_circle_progress
            )

            permissionDialog.show()
            permissionDialog.setSureClickListener { isLocation, isMemory, isCamera, isReadLog ->
                SharedPreferencesUtil.saveBooleanData(this@LoginActivity_new, "permission", false)
                permissionDialog.dismiss()
                if (!isLocation && !isMemory && !isCamera&&!isReadLog) {
                    jump()
                } else {
                    val p = mutableListOf<String>()
                    if (isLocation) {
                        p.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    if (isMemory) {
                        p.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        p.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (isCamera) {
                        p.add(Manifest.permission.CAMERA)
                    }
                    if (isReadLog) {
                        p.add(Manifest.permission.READ_CALL_LOG)
                    }
                    try {
                        permissionCheck(p.toTypedArray())
                    } catch (e: Exception) {

                    }
                }
            }
        }
        //权限申请
        private fun permissionCheck(permission: Array<String>) {
            permissionHelper = PermissionHelper(this, *permission, requestCode = 100)
            permissionHelper!!.request(object : PermissionHelper.PermissionCallback {
                override fun onPermissionGranted() {
                    jump()
                }

                override fun onIndividualPermissionGranted(grantedPermission: Array<String>) {
                    jump()
                }

                override fun onPermissionDeniedBySystem() {
                    jump()
                }

                override fun onPermissionDenied() {
                    jump()
                }
            })
        }

        /**
         * Shows the success toast, opens the main activity and closes this one so back does not
         * return to the login screen.
         */
        fun jump() {
            showToast("登录成功")
            MyHelper.startMainActivity(this)
            finish()
        }

        /**
         * PermissionHelper gets the system result only through this forwarding, and it is what
         * fires the callbacks set in permissionCheck.
         */
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

        /**
         * Stores the code so gotoLogin can enforce the captcha. The generic toast is skipped for
         * the codes handled below, so each message appears once. For example, 2000001 with a
         * message shows the captcha row and a single toast from its own branch.
         */
        override fun fail(failCode: Int, error: String?, companyId: String?) {
            runOnUiThread {
                hideWaitingDialog()
                this@LoginActivity_new.failCode = failCode
                if (failCode != 2001001 && failCode != 2000001
                    && failCode != 2000002 && failCode != 2002003
                    && failCode != 2002005 && failCode != -112
                    && !error.isNullOrEmpty()
                ) {
                    showToast(error)
                }
                // -112 and 2001001 show a tip dialog, 2002003 offers an update, and 2002005 lets
                // the user go on with ignoreVersion set. That retry calls gotoLogin directly and
                // skips the company lookup.
                when (failCode) {
                    -112 -> {
                        MyDialogView.getInstance().showTipDialog(this, error
                            ?: "登录失败，错误码：$failCode", null)
                    }
                    2000001, 2000002 -> {
                        rl_login_code?.visibility = View.VISIBLE
                        v_login_code?.visibility = View.VISIBLE
                        iv_code?.visibility = View.VISIBLE
                        refreshVerificationCode()
                        if (!error.isNullOrEmpty()) {
                            showToast(error)
                        }
                    }
                    2001001 -> {
                        MyDialogView.getInstance().showTipDialog(this, error
                            ?: "登录失败，错误码：$failCode", null)
                    }
                    2002003 -> {
                        MyDialogView.getInstance().showConfirmDialog(this, error
                            ?: "您当前App版本过低，请更新最新版本"
                            , "去更新", true, {
                            showUpdateDialog()
                        }, null)
                    }
                    2002005 -> {
                        MyDialogView.getInstance().showConfirmDialog(this, "当前手机安卓版本过低，可能会影响部分功能正常使用"
                            , "继续登录", false, {
                            gotoLogin(et_company_code.text.toString().trim(), true)
                        }, null)
                    }
                    else -> {
                        // For any other code, the captcha image is reloaded, but only if the
                        // captcha row is already visible.
                        if (rl_login_code?.visibility == View.VISIBLE) {
                            iv_code?.visibility = View.VISIBLE
                            refreshVerificationCode()
                        }
                    }
                }
            }

        }

        /**
         * 验证码
         */
        private fun refreshVerificationCode() {
            if (et_phone.text.toString().isEmpty()) {
                showToast("请输入账号")
                return
            }
            et_code.setText("")
            val url = AppConst.BASE_URL + "code/getCode?loginName=" + et_phone.text.toString().trim()
            val options = RequestOptions().error(R.mipmap.shuaxinyanzhengma)
                    .placeholder(R.mipmap.shuaxinyanzhengma)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(this).load(url).apply(options).into(iv_code!!)
        }

        //选择公司
        override fun chooseCompany(userName: String?, password: String?, companyCode: String?) {
            runOnUiThread {
                hideWaitingDialog()
                val map = HashMap<String, String>().apply {
                    this["loginName"] = userName ?: ""
                    this["password"] = password ?: ""
                }
                OkHttpUtils_.getInstance(this).doPost("api/getCompanyList", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(json: String) {
                        val selectCompanyJson = Gson().fromJson(json, ChooseCompanyJson::class.java)
                        if (selectCompanyJson.meta.isSuccess) {
                            startActivity(
                                    Intent(
                                            this@LoginActivity_new,
                                            ChooseCompanyActivity::class.java
                                    ).let {
                                        it.putExtra("company", json)
                                        it.putExtra("username", userName)
                                        it.putExtra("password", password)
                                        it.putExtra("companyCode", et_company_code.text.toString())
                                        it.putExtra("code", et_code.text.toString())
                                        it.putExtra("remember", ck_remenber.isChecked)
                                    }

                            )
                        } else {
                            showToast(selectCompanyJson.meta.message)
                        }
                    }

                    override fun failure(e: String?) {
                    }
                })
            }
        }

        override fun createPresenter(): LoginPresenter {
            return LoginPresenter(this)
        }


        //生物识别
        @RequiresApi(Build.VERSION_CODES.M)
        fun supportFingerprint(): Boolean {
            //判断安卓版本的指纹功能是否可用
            val keyguardManager = this.getSystemService(
                KeyguardManager::class.java
            )
            val fingerprintManager = this.getSystemService(
                FingerprintManager::class.java
            )

            // 判断手机是否有指纹硬件
            if (!fingerprintManager.isHardwareDetected) {
                Toast.makeText(this, "您的手机不支持指纹功能", Toast.LENGTH_SHORT).show()
                return false
            }

            // 判断是否开启锁屏密码
            if (!keyguardManager.isKeyguardSecure) {
                Toast.makeText(this, "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT)
                        .show()
                return false
            }

            // 判断是否至少录入一个指纹
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(this, "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show()
                return false
            }
            return true
        }

        // 生成密钥
        @RequiresApi(Build.VERSION_CODES.M)
        private fun initKey() {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore?.load(null)

                val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                        DEFAULT_KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

                // 生成密钥
                KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore"
                )
                        .apply {
                            init(keyGenParameterSpec.build())
                            generateKey()
                        }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        // 准备 Cipher 对象
        @RequiresApi(Build.VERSION_CODES.M)
        private fun initCipher() {
            try {
                val key = keyStore!!.getKey(DEFAULT_KEY_NAME, null) as SecretKey
                val cipher = Cipher.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES + "/"
                                + KeyProperties.BLOCK_MODE_CBC + "/"
                                + KeyProperties.ENCRYPTION_PADDING_PKCS7
                )
                cipher.init(Cipher.ENCRYPT_MODE, key)
                showFingerPrintDialog(cipher)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        // 显示验证指纹的 Dialog
        @RequiresApi(Build.VERSION_CODES.M)
        private fun showFingerPrintDialog(cipher: Cipher) {
            val fragment: FingerprintDialogFragment = FingerprintDialogFragment()
            fragment.setCipher(cipher)

            fragment.show(
                    this.supportFragmentManager,
                    "fingerprint"
            )
        }

        // 验证成功后的回调
        @RequiresApi(Build.VERSION_CODES.M)
        fun onAuthenticated() {
            Toast.makeText(this, "指纹识别成功", Toast.LENGTH_SHORT).show()
        }

        /**
         * Reloads the history from the database and shows the dropdown arrow only when there are
         * entries. The WeChat button is hidden when the list is empty, or when it holds a single
         * entry whose loginName is "10000000000".
         */
        private fun updateHistory() {
            val companies = GreenDaoManager.getInstance().queryCompanyList()
            if (companies != null && companies.size > 0) {
                look_history.visibility = View.VISIBLE
            }else{
                look_history.visibility = View.GONE
            }
            companyList.clear()
            companyList.addAll(companies)
            myAdapter.notifyDataSetChanged()
            if (companyList.isEmpty() || (companyList.size == 1 && companyList[0].loginName =="10000000000")){
                iv_wechat.visibility = View.GONE
            }
        }

        override fun onResume() {
            super.onResume()
            //升级相关
            val str = intent.getStringExtra("updateAppShowDialog")
            // Checked at each resume, so the update prompt comes back on every return while the
            // current intent still carries this extra.
            if (str != null) {
                MyDialogView.getInstance().showConfirmDialog(this, str, "去更新", true, {
                    showUpdateDialog()
                }, null)
            }

        }

        /**
         * A nested, not inner, class, so it holds no reference to the activity. Each row shows
         * loginName and companyName, with an empty string when either is null.
         */
        class MyAdapter(data: MutableList<Company>) :
            BaseQuickAdapter<Company, BaseViewHolder>(R.layout.item_company_history, data) {
            override fun convert(helper: BaseViewHolder, item: Company) {
                helper.setText(R.id.tv_account, item?.loginName ?:"")
                helper.setText(R.id.tv_company_name, item.companyName ?: "")
            }
        }
    }
