/*
 * Collects a presenter's RxJava subscriptions in one CompositeDisposable, created on first use,
 * and disposes them all when the owning screen calls onDestroy.
 */
package com.telredex.linker.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters. Requests it starts through addSubscribe are disposed in onDestroy.
 */
public class BasePresenter {

    /**
     * TAG is the simple name of the runtime subclass.
     */
    protected final String TAG = getClass().getSimpleName();

    protected CompositeDisposable mCompositeDisposable;

    public BasePresenter() {
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void onDestroy() {
        if (mCompositeDisposable != null) {
            // clear disposes the subscriptions but keeps the container usable, so later
            // addSubscribe calls still work.
            mCompositeDisposable.clear();
        }
    }
}
