/*
 * Binds a MyCustomerView to the presenter base; besides the constructor it holds only getOrgError,
 * which closes the activity's waiting dialog when given a failure.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.MyCustomerView;

public class MyCustomerPresenter extends BasePresenter<MyCustomerView> {


    public MyCustomerPresenter(BaseActivity context) {
        super(context);
    }

    private void getOrgError(Throwable e) {
        mContext.hideWaitingDialog();
    }
}
