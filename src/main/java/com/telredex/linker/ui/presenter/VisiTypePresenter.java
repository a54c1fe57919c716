/*
 * Loads the visit type list through ApiRetrofit under a waiting dialog, running the request on the
 * IO scheduler and delivering on the Android main thread. A response whose success flag parses as
 * true passes its data list to VisiTypeView.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.VisitTypeResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.VisiTypeView;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisiTypePresenter extends BasePresenter<VisiTypeView> {

    public VisiTypePresenter(BaseActivity context) {
        super(context);

    }

    public void getVisitType() {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        // The fixed string "m_visit_type" is the only argument sent with this request.
        ApiRetrofit.getInstance().getVisitType("m_visit_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visitTypeResponse -> {
                    String success = visitTypeResponse.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    // Any other flag value, including null, closes the dialog without calling the
                    // view.
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<VisitTypeResponse.Data> data = visitTypeResponse.getData();
                        getView().getVisitType(data);
                    }
                }, this::loginError);

    }

    /**
     * Errors from the stream only dismiss the dialog opened in getVisitType.
     */
    private void loginError(Throwable throwable) {
        mContext.hideWaitingDialog();
    }
}
