package com.telredex.linker.ui.base.Presenter;

import com.telredex.linker.ui.base.activity.BaseActivity_;

import java.lang.ref.WeakReference;

/**
 * Presenter of the {@link BaseActivity_} screens: holds its activity and a weak reference to its
 * view, set by attachView and cleared by detachView. Java, so Kotlin presenters read getView() as
 * the platform-typed property view.
 */
public class BasePresenter_<V> {

    protected final BaseActivity_<?, ?> mContext;

    private WeakReference<V> mViewRef;

    public BasePresenter_(BaseActivity_<?, ?> context) {
        mContext = context;
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
