/*
 * Presenter for a HomeView whose constructor only forwards the activity to its base; it declares a
 * log tag and latitude and longitude strings.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    private static final String TAG = "HomePresenter:";

    public HomePresenter(BaseActivity context) {
        super(context);


    }
    private String latitude;
    private String longitude;
}
