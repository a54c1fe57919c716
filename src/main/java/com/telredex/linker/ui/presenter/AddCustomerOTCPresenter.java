/*
 * Presenter for the add-OTC-customer screen: it loads two picker lists, looks up organization
 * names and submits a new customer. getDictByKey fetches the requested dictionary and, only on
 * success, chains into getTitleByKey, so the view receives both lists together in one
 * setPickViewData call. Both Rx requests run on the io scheduler and deliver results on the main
 * thread. The organization lookup and the customer submission use RemoteAPI callbacks instead of
 * Rx and never show the waiting dialog.
 */
package com.telredex.linker.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.httpservice.RemoteAPI;
import com.telredex.linker.httpservice.bean.DutiesBean;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.network.bean.ParseResult;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.core.JsonParser;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.AddCustomerOTCView;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCustomerOTCPresenter extends BasePresenter<AddCustomerOTCView> {
    public AddCustomerOTCPresenter(BaseActivity context) {
        super(context);
    }
    /**
     * getTitleByKey or getOrgError hides the dialog shown here. If the dictionary call does
     * not report success, the chain stops and the dialog is hidden here.
     */
    public void getDictByKey(String type) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance().getDictByKey(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String success = response.getMeta().getSuccess();
                    // The server sends success as a string, and only "true" in any letter case
                    // counts as success.
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        // The title key is fixed to "Title". The dictionary list is handed on so
                        // that the view is filled only once both lists have arrived.
                        getTitleByKey("Title",response.getData());
                    } else {
                        mContext.hideWaitingDialog();
                    }
                }, this::getOrgError);
    }

    public void getTitleByKey(String key,List<DictByKeyResponse.Data> dictByKeyData) {
        // When this is reached from getDictByKey the dialog is already showing. The method can
        // also be called on its own, so it shows the dialog itself.
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance().getTitleByKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resopnse -> {
                    // The dialog is hidden before the success check, so a failed title response
                    // still clears the dialog but leaves the view unchanged.
                    mContext.hideWaitingDialog();
                    String success = resopnse.getMeta().getSuccess();
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        List<TitleDictResopnse.Data> data = resopnse.getData();
                        ((AddCustomerOTCView)getView()).setPickViewData(dictByKeyData,data);
                    }
                }, this::getOrgError);
    }

    /**
     * Shared by both Rx requests. It only clears the dialog, so a network error gives the user no
     * message.
     */
    private void getOrgError(Throwable throwable) {
        mContext.hideWaitingDialog();
    }

    public void getOrganizationNameList(Activity activity,String organizationName) {
        RemoteAPI.getInstance().getOrganizationNameList(activity, organizationName, new HttpServer.HttpResponse() {
            @Override
            public void onSucceed(int code, String response) {
                ParseResult parseResult = JsonParser.parse(response, "meta");
                // A nonzero meta code shows the server message but does not stop the method; the
                // data field is still parsed below.
                if (parseResult.code!=0){
                    UIUtils.showToast(parseResult.message);
                }
                ParseResult parseResult1 = JsonParser.parse(response, "data");
                // An empty or missing data field ends the callback without telling the view.
                if (TextUtils.isEmpty(parseResult1.json)){
                    return;
                }
                List<DutiesBean> dutiesBeans = JSON.parseArray(parseResult1.json, DutiesBean.class);
                // An empty list is not passed on, so the view keeps whatever duties it already
                // had.
                if (dutiesBeans!=null&&dutiesBeans.size()>0){
                    getView().setDuties(dutiesBeans);
                }
            }
            @Override
            public void onFailed(int code, String message) {
                UIUtils.showToast(message);
            }
        });
    }

    public void setCustomer(Activity activity,String customerName, String gender, String birthday, String cusPhone,String titleId, String OrganizationalStructure,String title) {
        RemoteAPI.getInstance().setCustomer(activity, customerName,gender, birthday,cusPhone,titleId, OrganizationalStructure,title, new HttpServer.HttpResponse() {
            @Override
            public void onSucceed(int code, String response) {
                JSONObject object = JSONObject.parseObject(response);
                JSONObject meta = object.getJSONObject("meta");
                // When success is false, the server message is shown and the screen stays open for
                // another try.
                if (!meta.getBoolean("success")){
                    UIUtils.showToast(meta.getString("message"));
                    return;
                }
                // Closing the given activity is the only success signal; the view gets no
                // callback.
                activity.finish();
            }
            @Override
            public void onFailed(int code, String message) {
                UIUtils.showToast(message);
            }
        });
    }
}
