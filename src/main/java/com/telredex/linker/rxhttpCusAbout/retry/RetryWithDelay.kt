/*
 * Used with retryWhen: each upstream error other than a ParseException waits delayMillis and then
 * resubscribes, up to maxRetries times.
 */
package com.telredex.linker.rxhttpCusAbout.retry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import rxhttp.wrapper.exception.ParseException
import java.util.concurrent.TimeUnit

/**
 * 失败后隔 delayMillis 毫秒重试，最多 maxRetries 次；服务器已回答的错误（ParseException）不重试
 */
class RetryWithDelay(private val maxRetries: Int, private val delayMillis: Long) :
    Function<Observable<out Throwable>, ObservableSource<*>> {
    /**
     * Kept per instance and never reset, so one instance shared by two chains splits the retry
     * budget between them.
     */
    private var retryCount = 0

    override fun apply(errors: Observable<out Throwable>): ObservableSource<*> =
        errors.flatMap { throwable ->
            if (throwable !is ParseException && ++retryCount <= maxRetries) {
                // The timer's emission triggers the resubscribe; with maxRetries 3, the fourth
                // error is passed on and ends the chain.
                Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(throwable)
            }
        }
}
