/*
 * Runs the app's sign-in sequence and saves the resulting session. startLogin finds the server
 * base URL from an optional company code and points UrlHelper at it. It then checks the app
 * version against the version read from the server's key endpoint, and logs in either through the
 * Wx form or through a form carrying an RSA-encrypted password. The login response JSON goes to
 * saveAboutData, which writes account fields to shared preferences, clears the ApiRetrofit
 * instance, runs LinkerHelper.loadData and adds a Company row through GreenDao. phoneValidateLogin
 * ends in the same save step, while getCompanyList and userIdByLogin only query the server.
 */
package com.telredex.linker.functional.main.presenter

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.telredex.linker.api.ApiRetrofit
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.main.bean.LoginDBean
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.getCode
import com.telredex.linker.ui.activity_.main.greendao.Company
import com.telredex.linker.ui.activity_.main.gson.CompanyDBean
import com.telredex.linker.utils.JsonUtilsNew
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MyNumUtils
import com.telredex.linker.utils.RSAUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UrlHelper
import java.util.Locale
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import org.json.JSONObject
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.wrapper.coroutines.Await

class LoginPresenterNew : BasePresenter() {
    /**
     * Steps run in a fixed order, because every later request is built from baseUrl. Any failed
     * request or failed version check throws, and in that case nothing is saved.
     */
    suspend fun startLogin(map: Map<String, Any>, ignoreVersion: Boolean = false , isWxLogin: Boolean = false) {
        // A missing companyCode entry becomes an empty string, which keeps the default
        // BASE_URL_INIT and skips the company lookup.
        val companyCode = if (map["companyCode"] == null) "" else (map["companyCode"]).toString()
        var baseUrl = AppConst.BASE_URL_INIT
        var companyId: String? = null
        if (companyCode.isNotEmpty()) {
            val companyDBean = getCompanyByCode(companyCode).await()
            companyId = companyDBean.companyId
            // A serverDomain D gives the base URL D/linker/, so endpoints resolve to
            // D/linker/api/...
            baseUrl = "${companyDBean.serverDomain}/linker/"
        }
        UrlHelper.setBaseUrl(baseUrl, LinkerApplication.getInstance())

        val appVersion = getPublicKeyEncryptionStr(baseUrl).await()

        val appVersionLinker = JsonUtilsNew.getVersionByJson(appVersion)

        var version = LinkerApplication.versionName
        if (version == null) {
            version = ""
        }
        // A positive compare result means the installed version is above the one the server
        // reports, and login stops here. With no company code the message asks for one, and the
        // version and companyId (null when no lookup ran) are appended after dashes.
        val isNoFormat = MyNumUtils.compareVersionNumbers(version, appVersionLinker) > 0
        if (isNoFormat) {
            if (companyCode.isEmpty())
                throw RuntimeException("请输入公司代码(app版本大于默认公司最高适配的版本)-$appVersionLinker-$companyId")
            else
                throw RuntimeException("当前app版本大于最高适配的版本-$appVersionLinker-$companyId")
        }

        val result: String
        if(isWxLogin){
            result = loginByWx(baseUrl, map)
        }else{
            // toString on a missing entry yields the text "null", not an exception.
            val clearSecretMessage = map["password"].toString()
            val account = map["account"].toString()
            val userId = map["userId"]

            val publicKeyEncryption = getPublicKeyEncryption(baseUrl).await()
            val json = JSONObject(publicKeyEncryption)
            // The parsed key payload must contain both pubKey and id, because getString throws a
            // JSONException if either is absent.
            val publicKey = json.getString("pubKey")
            val keyId = json.getString("id")
            //1.加密口令和验证参数
            val secretText = RSAUtils.rsaEncryption(clearSecretMessage, publicKey)

            val params = mutableMapOf<String, Any?>()
            params["keyId"] = keyId
            params["secretText"] = secretText
            params["loginName"] = account
            params["officeCode"] = companyCode
            params["ignoreVersion"] = ignoreVersion
            params["systemVersion"] = Build.VERSION.RELEASE ?: "12"//主要是去拿android version的
            params["loginTermType"] = "app"
            if (userId != null) {
                params["userId"] = userId
            }
            // When login fails with error code 20011007, the same form is posted again through
            // userIdByLogin to read the user id from the raw response. That id is placed after a
            // dash in the thrown message for the caller to parse. Any other error is rethrown
            // unchanged.
            result = try {
                login(baseUrl, params)
            } catch (e: Exception) {
                if (e.getCode() == 20011007) {
                    val userIdNew = userIdByLogin(baseUrl, params)
                    throw RuntimeException("需要手机号二次登录-$userIdNew")
                } else throw e
            }
        }
        if(isWxLogin){
            // For Wx login a fixed marker string is passed in place of the password, and
            // saveAboutData compares against it to force the remember flag off.
            saveAboutData(result,"微信登录",companyCode)
        }else{
            saveAboutData(result, map["password"].toString(),companyCode)
        }
    }

    private fun getCompanyByCode(companyCode: String): Await<CompanyDBean> {

        // The company lookup always goes to BASE_URL_INIT, because the company's own server is not
        // known yet.
        return RxHttp.get("${AppConst.BASE_URL_INIT}api/getCompanyByCode")
            .add("officeCode", companyCode)
            .toParser(ResponseParser<CompanyDBean>(typeOf<CompanyDBean>().javaType))

    }


    private fun getPublicKeyEncryptionStr(baseUrl: String): Await<String> {
        return RxHttp.get("${baseUrl}api/getKey")
            .toStr()

    }
    private fun getPublicKeyEncryption(baseUrl: String): Await<String> {

        return RxHttp.get("${baseUrl}api/getKey")
            .toParser(ResponseParser<String>(typeOf<String>().javaType))

    }


    /**
     * ResponseParser unwraps the response into the login JSON string, and an error response
     * surfaces as an exception that carries a code for getCode.
     */
    suspend fun login(baseUrl: String, params: Map<String, Any?>): String {
        return RxHttp.postForm("${baseUrl}api/v3/authorize")
            .addAll(params)
            .toParser(ResponseParser<String>(typeOf<String>().javaType))
            .await()
    }

    /**
     * Posts the same form as login but reads the raw body, so an error response can be inspected
     * instead of thrown. The result is empty unless meta.code is "20011007" and data.user.id is
     * present. If data exists but has no user object, getJSONObject throws.
     */
    suspend fun userIdByLogin(baseUrl: String, params: Map<String, Any?>): String {
        val response = RxHttp.postForm("${baseUrl}api/v3/authorize")
            .addAll(params)
            .toStr()
            .await()
        var userId = ""
        val json = JSONObject(response)
        val meta = json.optJSONObject("meta")
        if (meta != null) {
            val code = meta.optString("code")
            if (code == "20011007") {
                val data = json.optJSONObject("data")
                val user = data?.getJSONObject("user")
                userId = user?.optString("id") ?: ""
            }
        }
        return userId
    }

    suspend fun loginByWx(baseUrl: String, params: Map<String, Any?>): String{
        return RxHttp.postForm("${baseUrl}api/wxChetOtcLogin")
            .addAll(params)
            .toParser(ResponseParser<String>(typeOf<String>().javaType))
            .await()
    }

    /**
     * The password and companyCode values are taken from the same params map that was posted, then
     * handed to saveAboutData.
     */
    suspend fun phoneValidateLogin(baseUrl: String,params: Map<String, Any?>) {
        val result = RxHttp.postForm("${baseUrl}api/phoneValidateLogin")
            .addAll(params)
            .toParser(ResponseParser<String>(typeOf<String>().javaType))
            .await()
        saveAboutData(result, params["password"].toString(),params["companyCode"].toString())
    }

    suspend fun getCompanyList(loginName: String, password: String): List<CompanyDBean> {
        // This request uses AppConst.BASE_URL rather than BASE_URL_INIT or a company-specific URL.
        return RxHttp.postForm("${AppConst.BASE_URL}api/getCompanyList")
            .add("loginName", loginName)
            .add("password", password)
            .toParser(ResponseParser<List<CompanyDBean>>(typeOf<List<CompanyDBean>>().javaType))
            .await()
    }


    /**
     * The password parameter is either the real password or the Wx marker string, and companyCode
     * may be empty.
     */
    private fun saveAboutData(
        loginDBeanJson: String,
        password: String? = null,
        companyCode: String,
    ) {
        val gson = Gson()
        val bean = gson.fromJson(loginDBeanJson, LoginDBean::class.java)
        var loginJson = loginDBeanJson
        // The server's officeCode takes priority and is lowercased; otherwise the entered code is
        // lowercased, so "ABC" becomes "abc".
        val officeCodeLower =
            bean.officeCode?.lowercase(Locale.ROOT) ?: companyCode.lowercase(Locale.ROOT)
        // When the server omitted officeCode, the entered code is written into the bean and
        // re-serialized, so every stored copy of the JSON carries it.
        if (bean.officeCode == null&&companyCode.isNotEmpty()) {
            bean.officeCode = companyCode.lowercase(Locale.ROOT)
            loginJson = gson.toJson(bean)
        }

        ApiRetrofit.mInstance = null
        SharedPreferencesUtil.saveStringData(LinkerApplication.getInstance(), "team", "")
        SharedPreferencesUtil.saveStringData(
            LinkerApplication.getInstance(),
            "loginDBeanJson",
            loginJson
        )
        SharedPreferencesUtil.saveStringData(
            LinkerApplication.getInstance(),
            "username",
            bean.user.loginName ?: ""
        )
        AppConst.USERNAME = bean.user.loginName ?: ""
        // The password is kept in preferences only when the "remenber" flag is set; otherwise an
        // empty string is stored.
        SharedPreferencesUtil.saveStringData(
            LinkerApplication.getInstance(),
            "password",
            if (SharedPreferencesUtil.getBooleanData(LinkerApplication.getInstance(), "remenber", false)) password ?: "" else ""
        )
        SharedPreferencesUtil.saveStringData(
            LinkerApplication.getInstance(),
            "companyId",
            bean.companyId
        )
        UrlHelper.setCompanyCode(bean.officeCode);
        SharedPreferencesUtil.saveStringData(
            LinkerApplication.getInstance(),
            "user_id",
            bean.user.id
        )
        SharedPreferencesUtil.saveStringData(
            LinkerApplication.getInstance(),
            "tenantId",
            bean.tenantId
        )
        SharedPreferencesUtil.saveIntData(
            LinkerApplication.getInstance(),
            "passwordFlag",
            bean.passwordFlag
        )
        SharedPreferencesUtil.saveIntData(
            LinkerApplication.getInstance(),
            "unUpdatePasswordAlert",
            bean.unUpdatePasswordAlert
        )

        LinkerHelper.loadData(LinkerApplication.getInstance())
        // A Company row is added only when some office code is known. Its key joins the code and
        // user id, so "abc" and user 42 give "abc_42".
        if (!TextUtils.isEmpty(officeCodeLower)) {
            // The Wx marker always yields false; otherwise the stored "remenber" preference
            // decides.
            val isRemember =
                if (password != "微信登录") SharedPreferencesUtil.getBooleanData(LinkerApplication.getInstance(), "remenber", false) else false
            GreenDaoManager.getInstance().add(
                Company(
                    null,
                    "${
                        officeCodeLower.lowercase(
                            Locale.ROOT
                        )
                    }_${bean.user.id}",
                    "",
                    bean.companyName,
                    bean.companyId,
                    officeCodeLower.lowercase(Locale.ROOT),
                    bean.tenantId,
                    bean.user.id,
                    bean.user.loginName,
                    password ?: "",
                    loginJson,
                    true,
                    isRemember
                )
            )
        }
    }



}
