/*
 * Lists the companies stored locally for the logged-in user and switches the session to the one
 * the user taps. A tap first looks up the company by code on the initial server. It then points
 * the base URL at that company's server and logs in again with the stored credentials,
 * RSA-encrypting the password with a key fetched from the server. A successful login saves session
 * data to shared preferences and opens the main screen, while a failed one opens the login screen.
 * Two lookup error codes are handled specially: one deletes the stored company and forces a login,
 * the other offers to delete it.
 */
package com.telredex.linker.ui.activity_.main

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.api.ApiRetrofit
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.login.LoginActivity_new
import com.telredex.linker.ui.activity_.login.gson.LoginData
import com.telredex.linker.ui.activity_.main.adapter.SwitchCompanyAdapter
import com.telredex.linker.ui.activity_.main.greendao.Company
import com.telredex.linker.ui.activity_.main.gson.CompanyDBean
import com.telredex.linker.ui.activity_.main.gson.Urljson
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.RSAUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.UrlHelper
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.telredex.linker.utils.utils.StatusTextColor
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.startActivity
import rxhttp.RxHttp

@Deprecated(message = "被SwitchRoleActivityNew替代", level = DeprecationLevel.WARNING)
class SwitchRoleActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Resolved on first access in getData rather than at construction, when the activity has no
     * view hierarchy yet.
     */
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    override fun getLayoutId(): Int = R.layout.activity_switch_role
    override fun initData() {
        tv_title?.text = "选择工作身份"
        getData()
    }

    private fun getData() {
        rl_title!!.setBackgroundResource(R.drawable.title_white_bg)
        StatusTextColor.setLightStatusBar(this,true)
        tv_title?.setTextColor(Color.parseColor("#171717"))
        tv_title?.text = "选择工作身份"
        iv_back?.setImageResource(R.drawable.fanhui_hei_new)
        // The cast to ArrayList does not copy, so the removeAt in the error branch works on the
        // same object that is handed to the adapter.
        val list = GreenDaoManager.getInstance().queryCompanys(AppConst.USER.loginName)
        // The third argument is the saved "current_company" value, or an empty string if none was
        // saved.
        val mAdapter =  SwitchCompanyAdapter(this,list as ArrayList<Company>,SharedPreferencesUtil.getStringData(this, "current_company",""))
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { company, position ->
            UrlHelper.setBaseUrl(AppConst.BASE_URL_INIT, this)
            showWaitingDialog("")
            RxHttp.get(AppConst.BASE_URL + "api/getCompanyByCode")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("officeCode", company.companyCode ?:"")
                .asBaseBean(CompanyDBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({
                    hideWaitingDialog()
                    // The cached ApiRetrofit instance and the saved team are cleared before the
                    // base URL moves to the company's server; for example, serverDomain "host"
                    // becomes "host/linker/".
                    ApiRetrofit.mInstance = null
                    SharedPreferencesUtil.saveStringData(this@SwitchRoleActivity, "team", "")
                    UrlHelper.setBaseUrl(it.serverDomain + "/linker/", this@SwitchRoleActivity)
                    SharedPreferencesUtil.saveStringData(mContext, "companyId", it.id)
                    // Passing true takes the RSA path, so the stored password never goes out in
                    // plain form here.
                    mlogin(company,true)
                    mAdapter.notifyDataSetChanged()
                },OnError{
                    hideWaitingDialog()
                    // 2001006: drop the stored company and go back to login; 2001004: unknown company code
                    when(it.errorCode){
                        2001006 ->{
                            GreenDaoManager.getInstance().delCompany(company.id)
                            LinkerApplication.goToLogin(it.errorMsg.toString())
                        }
                        2001004 ->{
                            // Deletion happens only if the user confirms; cancelling leaves both
                            // the database and the list untouched.
                            MyDialogView.getInstance().showConfirmDialog(this,"无此公司代码（${company.companyName}）,是否删除？","删除",true,{
                                GreenDaoManager.getInstance().delCompany(company.id)
                                // The position is the index captured when the item was tapped, and
                                // notifyItemRemoved animates only that row instead of rebuilding
                                // the whole list.
                                list.removeAt(position)
                                mAdapter.notifyItemRemoved(position)
                            },null)
                        }
                        else -> UIUtils.showToast(it.errorMsg.toString())
                    }
                })
        }


    }

    @Throws(Exception::class)
    private fun palse(json: String, company: Company) {
        val dbean = Gson().fromJson(json, Urljson::class.java)
        if (dbean.meta.isSuccess) {
            ApiRetrofit.mInstance = null
            SharedPreferencesUtil.saveStringData(this, "team", "")
            UrlHelper.setBaseUrl(dbean.data.serverDomain + "/linker/", this)
            SharedPreferencesUtil.saveStringData(mContext, "companyId", dbean.data.id)
            mlogin(company,true)
        } else {
            UIUtils.showToast("" + dbean.meta.message)
        }
    }

    /**
     * With encryption set, the method fetches a public key and encrypts the password before
     * calling requestLogin; without it, it calls requestLogin with empty strings, which makes
     * requestLogin send the plain password.
     */
    internal fun mlogin(company: Company,encryption :Boolean) {
        if (encryption) {
            showWaitingDialog("")
            EasyHttp.get(AppConst.BASE_URL + "api/getKey")
                .execute(object : SimpleCallBack<String>() {
                    // A failed key request only hides the dialog, with no message and no
                    // navigation.
                    override fun onError(e: ApiException) {
                        hideWaitingDialog()
                    }

                    override fun onSuccess(t: String) {
                        hideWaitingDialog()
                        // If the status check fails, or the public key is empty, nothing further
                        // happens and the user stays on this screen.
                        if (JsonUtils.getFeedBackStatus(t)) {
                            val data = JsonUtils.getFeedBackData(t)
                            if (data != null) {
                                val pwd = data.getString("pubKey")
                                // The key id is sent with the ciphertext in requestLogin.
                                val keyId = data.getString("id")
                                if (!TextUtils.isEmpty(pwd)) {
                                    val afterPw = RSAUtils.rsaEncryption(
                                        company.password,
                                        pwd
                                    )
                                    // An encryption result that is null or empty shows an RSA
                                    // error toast instead of attempting the login.
                                    if (afterPw != null && afterPw.isNotEmpty()) {
                                        requestLogin(company,afterPw, keyId)
                                    } else {
                                        UIUtils.showToast("登录错误(RSA)，请重试")
                                    }
                                }
                            } else {
                                UIUtils.showToast("data为空")
                            }
                        }
                    }
                })
        } else {
            requestLogin(company,"","")
        }
    }

    /**
     * The ciphertext and key id replace the plain password only when afterPw is non-empty. For
     * example, mlogin(company,false) sends password, loginName, loginTermType "app", officeCode
     * and ignoreVersion "true", plus userId when it is non-empty.
     */
    private fun requestLogin(company: Company,afterPw:String,keyId :String) {
            val map = HashMap<String, String>()
            if(!TextUtils.isEmpty(afterPw)){
                map["secretText"] = afterPw
                map["keyId"] = keyId
            }else{
                map["password"] = company.password
            }
            map["loginName"] =company.loginName
            map["loginTermType"] = "app"
            map["officeCode"] = company.companyCode
            map["ignoreVersion"] = "true"
            if(!TextUtils.isEmpty(company.userId)){
                map["userId"]= company.userId
            }

            showWaitingDialog("")
            OkHttpUtils_.getInstance(this).doPost("api/v3/authorize", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String) {
                    hideWaitingDialog()
                    val entity :LoginData = Gson().fromJson(json, LoginData::class.java)
                    if (entity.meta.isSuccess) {
                        // The password is stored only when the "remenber" flag is set, and the key
                        // must match that spelling exactly.
                        if (SharedPreferencesUtil.getBooleanData(this@SwitchRoleActivity, "remenber", false)) {
                            SharedPreferencesUtil.saveStringData(this@SwitchRoleActivity, "password", company.password)
                        }
                        // This overwrites the companyId saved after the lookup, but only when the
                        // login response carries one.
                        if (entity.data?.companyId != null) {
                            SharedPreferencesUtil.saveStringData(mContext, "companyId", entity.data.companyId)
                        }
                        // The whole raw login JSON is kept under "cache" alongside the individual
                        // fields saved below.
                        SharedPreferencesUtil.saveStringData(this@SwitchRoleActivity, "cache", json)
                        SharedPreferencesUtil.saveStringData(this@SwitchRoleActivity, "username", company.loginName)
                        UrlHelper.setCompanyCode(company.companyCode)
                        // These reads assume data and user are present; a successful response
                        // without them would throw here.
                        SharedPreferencesUtil.saveStringData(this@SwitchRoleActivity, "user_id", entity.data.user.id)
                        SharedPreferencesUtil.saveStringData(this@SwitchRoleActivity, "tenantId", entity.data.tenantId)
                        SharedPreferencesUtil.saveIntData(this@SwitchRoleActivity, "passwordFlag", entity.data.passwordFlag)
                        // Tab resources are set for this login name before shared data is loaded
                        // and the main screen starts.
                        LinkerHelper.setTabResource(this@SwitchRoleActivity,company.loginName)
                        LinkerHelper.loadData(this@SwitchRoleActivity)

                        MyHelper.startMainActivity(this@SwitchRoleActivity)
                    } else {
                        // A rejected login shows the server message and opens the login screen,
                        // leaving this activity on the back stack.
                        UIUtils.showToast(entity.meta.message)
                        startActivity<LoginActivity_new>()
                    }
                }

                // A transport failure opens the login screen with no message.
                override fun failure(message: String) {
                    hideWaitingDialog()
                    startActivity<LoginActivity_new>()
                }

            })

    }


    /**
     * The empty presenter and empty view types mean all the logic lives in this activity.
     */
    override fun createPresenter() = EmptyPresenter(this)
    override fun initListener() {
    }

}
