package com.telredex.linker.ui.base.Presenter

import com.telredex.linker.ui.base.activity.BaseActivity_
import java.lang.ref.WeakReference

/**
 * Presenter of the [BaseActivity_] screens: holds its activity and a weak reference to its view,
 * set by attachView and cleared by detachView. V is `out`, so a presenter of LoginView also
 * serves a screen declared with LoginView?.
 */
open class BasePresenter_<out V>(context: BaseActivity_<*, *>) {

    @JvmField
    protected val mContext: BaseActivity_<*, *> = context

    private var mViewRef: WeakReference<@UnsafeVariance V>? = null

    fun attachView(view: @UnsafeVariance V) {
        mViewRef = WeakReference(view)
    }

    fun detachView() {
        mViewRef?.clear()
        mViewRef = null
    }

    fun getView(): V? = mViewRef?.get()
}
