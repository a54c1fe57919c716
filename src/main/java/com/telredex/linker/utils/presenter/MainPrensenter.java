/*
 * Presenter tied to a MainView; it only passes the given activity up to BasePresenter and adds no
 * requests of its own.
 */
package com.telredex.linker.utils.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.MainView;

public class MainPrensenter extends BasePresenter<MainView> {
    public MainPrensenter(BaseActivity mContext) {
        super(mContext);
    }
}
