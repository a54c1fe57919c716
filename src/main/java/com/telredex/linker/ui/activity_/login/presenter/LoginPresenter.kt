/*
 * Runs the app's login: login_new optionally fetches an RSA public key and encrypts the password,
 * then hands everything to requestLogin2, which posts a form to the authorize endpoint. The JSON
 * reply is parsed into LoginData and checked in a fixed order: app version first, then the success
 * flag and the multi-company code, and only then is the session stored. A successful login writes
 * the session into SharedPreferences, adds a Company row through GreenDaoManager, calls
 * LinkerHelper.loadData and finally view.login(). Both requests are wrapped in RetryWithDelay(2,
 * 1000) and tied to the view's lifecycle through RxLife, and the results reach the view through
 * fail, chooseCompany or login.
 */
package com.telredex.linker.ui.activity_.login.presenter

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.rxhttpCusAbout.retry.RetryWithDelay
import com.telredex.linker.ui.activity_.login.gson.LoginData
import com.telredex.linker.ui.activity_.login.view.LoginView
import com.telredex.linker.ui.activity_.main.greendao.Company
import com.telredex.linker.ui.base.Presenter.BasePresenter_
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyNumUtils
import com.telredex.linker.utils.RSAUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UrlHelper
import org.json.JSONObject
import rxhttp.RxHttp
import java.util.HashMap

/**
 * Presenter for LoginView; the view must also be a LifecycleOwner, because both requests cast it
 * to one for RxLife.
 */
class LoginPresenter (context: BaseActivity_<*, *>) : BasePresenter_<LoginView>(context){
    /**
     * The encryption flag picks the path: true fetches a key and sends ciphertext, while false
     * calls requestLogin2 at once with empty afterPw and keyId, so the plain password field is
     * sent instead.
     */
    fun login_new(
            userId: String,
            username: String,
            password: String,
            code: String?,
            companyId: String?,
            phoneCode: String,
            encryption: Boolean,
            remember: Boolean,
            ignoreVersion: Boolean = false
    ) {
        if (encryption) {
                // The getKey reply is unwrapped by asBaseBean into a JSON string that must hold
                // both pubKey and id.
                RxHttp.get(AppConst.BASE_URL + "api/getKey")
                        .addHeader("appFlag", "android")
                        .addHeader("versionCode", LinkerApplication.versionName)
                        .asBaseBean(String::class.java)
                        .retryWhen(RetryWithDelay(2, 1000))
                        .`as`(RxLife.`as`(view as LifecycleOwner))
                        .subscribe(
                                { data ->
                                    val returnInfo = JSONObject(data)
                                    // JSONObject.getString throws if the key is absent, so a reply
                                    // without pubKey or id never reaches the empty check below.
                                    val pubKey: String = returnInfo.getString("pubKey")
                                    val keyId: String = returnInfo.getString("id")
                                    if (!TextUtils.isEmpty(pubKey)) {
                                        // The plain password is still passed on next to the
                                        // ciphertext, because requestLogin2 stores it locally and
                                        // gives it to chooseCompany.
                                        val afterPw = RSAUtils.rsaEncryption(password, pubKey)
                                        // A null or empty ciphertext is reported as failure code
                                        // -110 and no login request is made.
                                        if (afterPw == null || afterPw.isEmpty()) {
                                            this.view?.fail(-110, "登录错误(RSA)，请重试")
                                        } else {
                                            // keyId is sent with the ciphertext as the keyId form
                                            // field.
                                            requestLogin2(
                                                userId,
                                                username,
                                                password,
                                                afterPw,
                                                code,
                                                companyId,
                                                    phoneCode,
                                                keyId,
                                                    remember,
                                                ignoreVersion
                                            )
                                        }
                                    } else {
                                        // The key was present but empty, so no login request is
                                        // made.
                                        this.view?.fail(-110,"登录错误(pubKey为空)，请重试")
                                    }
                                },
                                OnError {
                                    // Errors from the key request, after the retries, go to the
                                    // view with the error's message or a generic network message.
                                    this.view?.fail(-110,it.errorMsg?:"网络错误，请稍后重试")
                                }
                        )
            } else {
                // Plain path: the empty afterPw makes requestLogin2 send the password field, and
                // ignoreVersion is sent as false here.
                requestLogin2(
                        userId,
                        username,
                        password,
                        "",
                        code,
                        companyId,
                        phoneCode,
                        "",
                    remember,
                false
                )
            }


    }

    /**
     * Builds the authorize form, posts it and handles every kind of reply. pw is the plain
     * password, while afterPw and keyId are either both set by the encrypted path or both empty.
     */
    private fun requestLogin2(
            userId: String,
            username: String,
            pw: String,
            afterPw: String,
            officeCode: String?,
            companyId: String?,
            captcha: String,
            keyId: String,
            remenber: Boolean,
            igraoreVersiong: Boolean = false
    ) {
        val params: MutableMap<String, String> = HashMap()
        params["loginName"] = username
        params["companyId"] = companyId ?: ""
        // password and secretText are mutually exclusive: an empty afterPw sends the plain text,
        // otherwise the ciphertext and its keyId.
        if (TextUtils.isEmpty(afterPw)) {
            params["password"] = pw
        } else {
            params.put("secretText", afterPw)
            params.put("keyId", keyId)
        }
        params["loginTermType"] = "app"
        params["officeCode"] = officeCode ?: ""
        if (!TextUtils.isEmpty(captcha)) {
            params["captcha"] = captcha
        }
        params["captcha"] = captcha
        // Build.VERSION.RELEASE falls back to "12" when it is null, and the same value is sent as
        // a header below.
        params["systemVersion"] = Build.VERSION.RELEASE ?: "12"
        // String concatenation turns the Boolean into "true" or "false".
        params["ignoreVersion"] = "" + igraoreVersiong
        // userId is sent only when it is non-empty.
        if (!TextUtils.isEmpty(userId)) {
            params["userId"] = userId
        }
            RxHttp.postForm(AppConst.BASE_URL + "api/v3/authorize")
                    .addHeader("appFlag", "android")
                    .addHeader("versionCode", LinkerApplication.versionName)
                    .addHeader("systemVersion", Build.VERSION.RELEASE ?: "12")
                    .addHeader("ignoreVersion","" + igraoreVersiong)
                    .addAll(params)
                    .asString()
                    .retryWhen(RetryWithDelay(2, 1000))
                    .`as`(RxLife.`as`(view as LifecycleOwner))
                    .subscribe(
                            { json ->
                                LogUtils.e(this, json)
                                LogJ.w("登录：V2AUTHORIZE")

                                // The whole reply is parsed before any check, and the raw json
                                // string is kept for caching below.
                                val data: LoginData = Gson().fromJson(json, LoginData::class.java)
//                                 remoteVersion及版本验证
                                val currentVersion = LinkerApplication.versionName ?: ""
                                // A missing remote version becomes "", so the comparison always
                                // gets two non-null strings.
                                val remoteVersion = data.meta.version ?: ""
                                val compareVN = MyNumUtils.compareVersionNumbers(currentVersion ,remoteVersion)
                                // A positive result is handled as the installed version being
                                // newer than the server allows: failure code -112 is reported,
                                // with companyId, and nothing is stored.
                                if (compareVN > 0){
                                    view.fail(
                                            -112,
                                            "当前app版本(${currentVersion})大于最高适配的版本(${remoteVersion})，请卸载当前app，联系管理员下载正确版本的app",
                                            companyId
                                    )
                                }else{
                                    // Reached only when the version check passes; a failed meta
                                    // either asks for a company choice or forwards the server's
                                    // code and message.
                                    if (false == data.meta.isSuccess) {
                                        val code = data.meta.code
                                        // 2001005: the account belongs to several companies, let the user pick one
                                        if (2001005 == code) {
                                            if (null != view) {
                                                // Gets the plain password and the office code, which
                                                // becomes "" when it is null or empty, so the view
                                                // can repeat the login with a chosen company.
                                                view.chooseCompany(
                                                        username,
                                                        pw,
                                                        if (TextUtils.isEmpty(officeCode)) {
                                                            ""
                                                        } else {
                                                            officeCode.toString()
                                                        }
                                                )
                                            }
                                        } else {
                                            if (null != view) {
                                                // Any other failure code from the server goes to the
                                                // view unchanged, together with the server's
                                                // message.
                                                view.fail(code, data.meta.message)
                                            }
                                        }
                                    } else {
                                        /**
                                         * 保存 password (only when "remenber" is set)
                                         */
                                        if (SharedPreferencesUtil.getBooleanData(
                                                        mContext,
                                                        "remenber",
                                                        false
                                                )
                                        ) {
                                            // Saving the password depends on the stored "remenber"
                                            // preference, not on the remenber argument, which only
                                            // goes into the Company row below.
                                            SharedPreferencesUtil.saveStringData(
                                                    mContext,
                                                    "password",
                                                    pw
                                            )
                                        }
                                        // The office code from the server wins; the caller's
                                        // officeCode is used only when the server's is empty.
                                        var saveDbOC = if ((TextUtils.isEmpty(data.data.officeCode))){ officeCode.toString() } else{ data.data.officeCode.toString() }
                                        UrlHelper.setCompanyCode(saveDbOC)
                                        // Stored in lowercase, so an office code "ABC" is saved as
                                        // "abc".
                                        SharedPreferencesUtil.saveStringData(mContext, "current_company", saveDbOC.lowercase())
                                        // The full reply JSON is cached under "cache" and is also
                                        // stored in the Company row.
                                        SharedPreferencesUtil.saveStringData(mContext, "cache", json)
                                        SharedPreferencesUtil.saveStringData(
                                                mContext,
                                                "username",
                                                username
                                        )
                                        SharedPreferencesUtil.saveStringData(mContext,"user_id", data.data.user.id)
                                        SharedPreferencesUtil.saveStringData(mContext, "tenantId", data.data.tenantId)
                                        SharedPreferencesUtil.saveIntData(mContext, "passwordFlag", data.data.passwordFlag)
                                        // companyId is written only when the server returns one;
                                        // otherwise an earlier stored value stays in place.
                                        if (null != data.data.companyId) {
                                            SharedPreferencesUtil.saveStringData(mContext, "companyId", data.data.companyId.toString())
                                        }
                                        // Read back from preferences, so the Company row gets
                                        // either the fresh companyId or the one kept from before.
                                        val localCompanyId = SharedPreferencesUtil.getStringData(mContext, "companyId", "")
                                        if (!TextUtils.isEmpty(saveDbOC)) {
                                            // The row key joins the lowercase office code and the
                                            // user id, e.g. office "ABC" and user "42" give
                                            // "abc_42". No row is added when saveDbOC is empty.
                                            GreenDaoManager.getInstance().add(Company(
                                                            null,
                                                            saveDbOC.lowercase() + "_" + data.data.user.id,
                                                            "",
                                                            data.data.companyName,
                                                            localCompanyId,
                                                            saveDbOC.lowercase(),
                                                            data.data.tenantId,
                                                            data.data.user.id,
                                                            username,
                                                            pw,
                                                            json,
                                                            true,
                                                            remenber
                                                    )
                                            )
                                        }
                                        // Runs only after all the preference and database writes
                                        // above, and before the view is told that login succeeded.
                                        LinkerHelper.loadData(mContext)
                                        LogJ.w("登录：finish")
                                        view?.login()
                                    }
                                }
                            },
                            OnError {
                                // Errors from the authorize request, after the retries, report
                                // -110 with the error's message or a generic network message.
                                view?.fail(-110, it.errorMsg ?: "网络错误，请稍后重试")
                            }
                    )
    }
}
