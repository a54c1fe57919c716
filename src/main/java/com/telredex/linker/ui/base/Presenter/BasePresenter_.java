package com.telredex.linker.ui.base.Presenter;

import com.telredex.linker.ui.base.activity.BaseActivity_;

import java.lang.ref.WeakReference;

/**
 * Presenter of the {@link BaseActivity_} screens; like {@link BasePresenter}.
 */
public class BasePresenter_<V> {

    protected BaseActivity_<?, ?> mContext;
    protected WeakReference<V> mViewRef;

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
        return mViewRef != null ? mViewRef.get() : null;
    }
}
