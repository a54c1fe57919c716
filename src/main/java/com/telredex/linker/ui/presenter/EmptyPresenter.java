/*
 * Binds an EmptyView to the BasePresenter_ base, passing a BaseActivity_ through; it adds no
 * requests or state.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter_;
import com.telredex.linker.ui.base.activity.BaseActivity_;
import com.telredex.linker.ui.view.EmptyView;

public class EmptyPresenter extends BasePresenter_<EmptyView> {

    public EmptyPresenter(BaseActivity_ context) {
        super(context);
    }

}
