/*
 * Adds two Throwable extension properties that turn a failed request's exception into a numeric
 * code and a message for the user. The branches are checked in the order they are written.
 */
package com.telredex.linker.rxhttpCusAbout.error

import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * 我们自己或得错误的方法扩展
 */
val Throwable.code :Int
    get() {
        // An HTTP status error gives its status code. A ParseException's errorCode string is
        // parsed to an Int, so "404" gives 404, while an empty or non-numeric code gives -1. Any
        // other exception also gives -1.
        return if (this is HttpStatusCodeException) statusCode
        else if (this is ParseException) errorCode.toIntOrNull() ?: -1//状态码统一在这里获得
        else -1//去自己Parser里面去取，也就是说：我们在自定义的项目Parser里面配了哪个键的值为状态码，那状态码就是哪个键的值
    }

val Throwable.msg :String
    get() {
        // The first matching type wins. A ParseException with a null message falls back to its
        // errorCode string, and the three timeout types share one message.
        return when (this) {
            is UnknownHostException -> {
                "当前无网络，请检查你的网络设置"
            }
            is HttpStatusCodeException ->
                "Http状态码异常"
            is ParseException ->
                this.message ?: this.errorCode//msg为空，显示code
            is SocketTimeoutException,
            is TimeoutException,
            is TimeoutCancellationException ->
                "连接超时,请稍后再试"
            is ConnectException ->
                "网络不给力，请稍候重试！"
            is JsonSyntaxException ->
                "数据解析失败,请检查数据是否正确"
            else ->
                "请求失败，请稍后再试"
        }
    }
