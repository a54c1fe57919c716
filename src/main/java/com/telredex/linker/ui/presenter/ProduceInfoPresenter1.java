/*
 * Binds a ProduceInfoView1 to the presenter base; apart from the constructor it holds only an
 * error handler that closes the waiting dialog.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.ProduceInfoView1;

public class ProduceInfoPresenter1 extends BasePresenter<ProduceInfoView1> {

    public ProduceInfoPresenter1(BaseActivity context) {
        super(context);
    }


    private void getOrgError(Throwable e) {
        mContext.hideWaitingDialog();
    }
}
