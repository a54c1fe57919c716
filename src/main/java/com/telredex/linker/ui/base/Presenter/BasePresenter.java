package com.telredex.linker.ui.base.Presenter;

import com.telredex.linker.ui.base.activity.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Presenter of the older screens: holds its activity (for the waiting dialog) and a weak
 * reference to its view, set by attachView and cleared by detachView.
 */
public class BasePresenter<V> {

    protected BaseActivity mContext;
    protected WeakReference<V> mViewRef;

    public BasePresenter(BaseActivity context) {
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

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public V getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }
}
