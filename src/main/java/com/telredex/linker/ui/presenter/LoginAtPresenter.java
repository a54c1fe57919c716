/*
 * Binds an ILoginAtView to the shared presenter base and adds nothing beyond forwarding the
 * activity to the base constructor.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.ILoginAtView;

public class LoginAtPresenter extends BasePresenter<ILoginAtView> {


    public LoginAtPresenter(BaseActivity context) {
        super(context);
    }

}
