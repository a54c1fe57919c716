/*
 * Presenter typed to IsurveyView that only passes its activity to BasePresenter and defines no
 * requests or callbacks.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.IsurveyView;

public class SurveyPresenter extends BasePresenter<IsurveyView> {
    public SurveyPresenter(BaseActivity context) {
        super(context);
    }

}
