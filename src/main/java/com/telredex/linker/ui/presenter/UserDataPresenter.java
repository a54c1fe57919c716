/*
 * Loads the current user's data through ApiRetrofit while a waiting dialog is shown, subscribing
 * on the IO scheduler and observing on the Android main thread. A successful response passes its
 * data object to UserDataView.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.UserDataResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.UserDataView;
import com.telredex.linker.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserDataPresenter extends BasePresenter<UserDataView> {

    public UserDataPresenter(BaseActivity context) {
        super(context);

    }

    public void getUserData(){
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDataResponse -> {
                    String success = userDataResponse.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    // The meta success flag is a string; only text that Boolean.parseBoolean reads
                    // as true reaches the view, and any other value leaves the view without a
                    // callback.
                    if(success!=null&&Boolean.parseBoolean(success)){
                        UserDataResponse.Data data = userDataResponse.getData();
                        getView().getUserData(data);
                    }
                },this::loginError);

    }
    /**
     * Stream errors end here and only dismiss the dialog opened in getUserData.
     */
    private void loginError(Throwable throwable) {
        mContext.hideWaitingDialog();
    }
}
