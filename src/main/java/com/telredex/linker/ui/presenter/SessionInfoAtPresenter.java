/*
 * Presenter bound to a BaseActivity that adds nothing beyond the BasePresenter constructor.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;

public class SessionInfoAtPresenter extends BasePresenter {

    public SessionInfoAtPresenter(BaseActivity context) {
        super(context);
    }
}
