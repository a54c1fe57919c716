/*
 * Loads a customer's details and the two lists a picker in SeeSpecificView needs. getCustomerById
 * is a single request. getDictByKey chains into getTitleByKey so that the dictionary list and the
 * title list reach setPickViewData together in one call. Every request runs on the io scheduler
 * and answers on the main thread, and every path (success, failed flag or error) ends by hiding
 * the waiting dialog.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.CustomerByIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.SeeSpecificView;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeeSpecificPresenter extends BasePresenter<SeeSpecificView> {

    public SeeSpecificPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * 根据客户id查询客户详情
     */
    public void getCustomerById(String customerId) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getCustomerById(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        CustomerByIdResponse.Data list = data.getData();
                        getView().getCustomerById(list);
                    }
                }, this::loginError);
    }

    /**
     * Fetches the dictionary for key. On success it does not call the view itself but passes the
     * list on to getTitleByKey with the fixed key "Title"; on a failed flag it only hides the
     * dialog.
     */
    public void getDictByKey(String key) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getDictByKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<DictByKeyResponse.Data> dictList = data.getData();
                        // the waiting dialog is hidden once the titles have loaded
                        getTitleByKey("Title", dictList);
                    } else {
                        mContext.hideWaitingDialog();
                    }
                }, this::loginError);
    }

    /**
     * dictList is carried through unchanged and paired with the fetched titles; if the title
     * request fails, neither list reaches the view.
     */
    public void getTitleByKey(String key, List<DictByKeyResponse.Data> dictList) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getTitleByKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resopnse) -> {
                    // Hidden before the flag check, so the chain started by getDictByKey ends with
                    // the dialog closed whatever the result.
                    mContext.hideWaitingDialog();
                    String success = resopnse.getMeta().getSuccess();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<TitleDictResopnse.Data> titleList = resopnse.getData();
                        getView().setPickViewData(dictList, titleList);
                    }
                }, this::loginError);
    }

    private void loginError(Throwable e) {
        mContext.hideWaitingDialog();
    }
}
