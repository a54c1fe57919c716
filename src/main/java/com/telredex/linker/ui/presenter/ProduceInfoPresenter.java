/*
 * Binds a ProduceInfoView to the presenter base, forwarding the activity in its constructor and
 * declaring only a log tag string.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.ProduceInfoView;

public class ProduceInfoPresenter extends BasePresenter<ProduceInfoView> {


    public ProduceInfoPresenter(BaseActivity context) {
        super(context);
    }

    private static final String TAG = "CustomerPresenter-";


}
