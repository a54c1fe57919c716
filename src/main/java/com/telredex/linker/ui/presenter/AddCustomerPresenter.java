/*
 * Presenter for the add-doctor-customer screen. It loads the dictionary and title picker lists in
 * the same two-step Rx chain as the OTC screen and submits a new doctor customer. Each request
 * works on the io scheduler and handles its reply on the main thread. Every request funnels its
 * errors into getOrgError, which only hides the waiting dialog.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.CreateDocCustomerResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.AddCustomerView;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCustomerPresenter extends BasePresenter<AddCustomerView> {
    private static final String TAG = "AddCustomerPresenter:";

    public AddCustomerPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Same two-step load as the OTC screen. getTitleByKey, getOrgError or a failed dictionary
     * response hides the dialog shown here.
     */
    public void getDictByKey(String type) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance().getDictByKey(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String success = response.getMeta().getSuccess();
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        getTitleByKey("Title",response.getData());
                    } else {
                        mContext.hideWaitingDialog();
                    }
                }, this::getOrgError);
    }

    public void getTitleByKey(String key,List<DictByKeyResponse.Data> dictByKeyData) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance().getTitleByKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resopnse -> {
                    // The dialog is hidden before the success flag is read, so a failed title
                    // response clears it and leaves the pickers unfilled.
                    mContext.hideWaitingDialog();
                    String success = resopnse.getMeta().getSuccess();
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        List<TitleDictResopnse.Data> data = resopnse.getData();
                        ((AddCustomerView)getView()).setPickViewData(dictByKeyData,data);
                    }
                }, this::getOrgError);
    }

    public void createDoctorCustomer(String cusName, String cusPhone, String gender, String birthDay, String comAdd, String orgId, String duty) {
        // The dialog stays up until the create response or an error arrives.
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance().createDoctorCustomer(cusName,cusPhone,gender,birthDay,comAdd,orgId,duty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mContext.hideWaitingDialog();
                    String success = response.getMeta().getSuccess();
                    // The server message is logged on both success and failure.
                    LogUtils.e(response.getMeta().getMessage());
                    // On success the view is told through createCustomer with no arguments, so
                    // none of the response data reaches it.
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        CreateDocCustomerResponse.Data data = response.getData();
                        ((AddCustomerView)getView()).createCustomer();
                    }else {
                        // A failed create shows the server message and leaves the form as it was
                        // for a retry.
                        UIUtils.showToast(response.getMeta().getMessage());
                    }
                }, this::getOrgError);
    }
    /**
     * Shared error handler. It clears the dialog and shows no message.
     */
    private void getOrgError(Throwable throwable) {
        mContext.hideWaitingDialog();
    }

}
