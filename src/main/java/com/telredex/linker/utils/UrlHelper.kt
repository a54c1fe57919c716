/*
 * Holds the server base URL, a domain URL cut from it, and a company code in AppConst, saving each
 * to shared preferences. Getters read preferences only when the in-memory value is empty.
 */
package com.telredex.linker.utils

import android.content.Context
import android.text.TextUtils
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import java.util.Locale

object UrlHelper{

    //线上SaaS地址
    var saasurl="https://saas.example/linker/"
    //内网测试
    var urlEsJpSale = "http://10.0.10.205/linker"

    // 自定义的baseUrl
    fun setBaseUrl(inUrl: String, context: Context){
        AppConst.BASE_URL = inUrl
        // 去除尾部8个字符得到域名地址
        if( inUrl.length > 8)
            AppConst.DOMAIN_URL = inUrl.substring(0, inUrl.length - 8 )
        SharedPreferencesUtil.saveStringData(context, "baseUrl", inUrl)
    }

    fun getBaseUrl(context: Context): String{
        if( TextUtils.isEmpty(AppConst.BASE_URL))
            AppConst.BASE_URL = SharedPreferencesUtil.getStringData(context, "baseUrl", saasurl)
        return AppConst.BASE_URL
    }

    fun getDomainUrl(): String{
        // The fallback needs BASE_URL to be loaded already, for example by getBaseUrl, and to be
        // at least 8 characters long.
        return if( AppConst.DOMAIN_URL != null && AppConst.DOMAIN_URL.trim().toString() != "")
            AppConst.DOMAIN_URL
        else
            AppConst.BASE_URL.substring(0, AppConst.BASE_URL.length - 8 )
    }

    fun setCompanyCode(code:String){
        var inCode = if( !TextUtils.isEmpty( code))
            // Locale.ROOT keeps the result independent of the device language, and null or empty
            // input is stored as an empty string.
            code.lowercase(Locale.ROOT)
        else
            ""
        AppConst.currentCompanyCode = inCode
        SharedPreferencesUtil.saveStringData(LinkerApplication.getInstance(), "company_code", inCode)
    }

    fun getCompanyCode():String{
        if( TextUtils.isEmpty(AppConst.currentCompanyCode))
            AppConst.currentCompanyCode = SharedPreferencesUtil.getStringData(LinkerApplication.getInstance(), "company_code", "")
        return AppConst.currentCompanyCode
    }

}
