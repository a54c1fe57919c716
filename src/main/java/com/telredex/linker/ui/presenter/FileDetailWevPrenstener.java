/*
 * Extends the raw BasePresenter with no view type and only forwards the activity to its base
 * constructor.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;

public class FileDetailWevPrenstener extends BasePresenter {

    public FileDetailWevPrenstener(BaseActivity context) {
        super(context);
    }



}
