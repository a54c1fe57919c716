/*
 * Ties CustomInfoView to the shared base presenter using the given activity as context; it adds no
 * requests or logic of its own.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.CustomInfoView;

public class CustomInfoPresenter extends BasePresenter<CustomInfoView> {
    public CustomInfoPresenter(BaseActivity context) {
        super(context);
    }
}
