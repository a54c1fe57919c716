/*
 * Lets an RxJava error callback be written as a lambda over ErrorInfo; accept wraps each Throwable
 * before calling onError.
 */
package com.telredex.linker.rxhttpCusAbout.error

import io.reactivex.functions.Consumer

/**
 * 请求失败的回调，把 Throwable 转成 ErrorInfo
 */
fun interface OnError : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        onError(ErrorInfo(throwable))
    }

    @Throws(Exception::class)
    fun onError(error: ErrorInfo)
}
