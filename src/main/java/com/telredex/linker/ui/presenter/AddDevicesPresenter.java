/*
 * Presenter for adding an organization. It loads three picker lists in a fixed order: the org type
 * from the given dictionary type, then "hos_level", then "area". Each step starts only after the
 * previous one reports success, and it carries the earlier lists forward so that setPickViewData
 * gets all three at once. Two create methods then submit the organization, and on success both
 * report createOrgSuc to the view. A failed step stops the chain silently, with no view update.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.AddDevicesView;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddDevicesPresenter extends BasePresenter<AddDevicesView> {
    public AddDevicesPresenter(BaseActivity context) {
        super(context);
    }

    public void getOrgTypeFromDic(String type) {
        // The dialog is shown only here, at the head of the chain; the later steps do not show it
        // again.
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance().getOrgTypeFromDic(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String success = response.getMeta().getSuccess();
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        getHosLevelFromDic("hos_level",response.getData());
                    }else {
                        // A failed org-type response ends the chain, so the dialog must be cleared
                        // here.
                        mContext.hideWaitingDialog();
                    }
                }, this::getOrgError);
    }

    public void getHosLevelFromDic(String key,List<DictionaryResponse.Data> orgTypeData) {
        ApiRetrofit.getInstance().getHosLevelFromDic(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The dialog is hidden as soon as the hos_level reply arrives. The area
                    // request that follows therefore runs with no dialog on screen.
                    mContext.hideWaitingDialog();
                    String success = response.getMeta().getSuccess();
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        // The area key is fixed. The org-type list from step one and the hos-level
                        // list from step two travel along as arguments.
                        getAreaFromDic("area",orgTypeData,response.getData());
                    }
                }, this::getOrgError);
    }

    public void getAreaFromDic(String key,List<DictionaryResponse.Data> orgTypeData,List<DictionaryResponse.Data> hosLevelData) {
        ApiRetrofit.getInstance().getAreaFromDic(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // This hide comes after the one in getHosLevelFromDic and is still needed for
                    // a direct call to this method.
                    mContext.hideWaitingDialog();
                    String success = response.getMeta().getSuccess();
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        List<DictionaryResponse.Data> areaData = response.getData();
                        ((AddDevicesView)getView()).setPickViewData(orgTypeData,hosLevelData,areaData);
                    }
                }, this::getOrgError);
    }


    /**
     * Shared error handler for every request here. It only clears the dialog.
     */
    private void getOrgError(Throwable throwable) {
        mContext.hideWaitingDialog();
    }

    public void creatOrg(String orgNname, String orgType, String hosLevel, String area, String addr, String contact, String orgTel, String geographicalPosition,String originizationCode,String parentId,String parentName) {
        // The dialog is shown with an empty message, unlike the loading steps, which use the
        // please_wait string.
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().creatOrg(orgNname,orgType,hosLevel,area,addr,contact,orgTel,geographicalPosition,originizationCode,parentId,parentName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mContext.hideWaitingDialog();
                    String success = response.getMeta().getSuccess();
                    // The whole meta object is logged before the success check.
                    LogUtils.e(response.getMeta().toString());

                    if (success!=null&&Boolean.parseBoolean(success)) {
                        ((AddDevicesView)getView()).createOrgSuc();
                    }else {
                        String message = response.getMeta().getMessage();
                        // When success is false, a toast appears only if the server sent a
                        // message; otherwise the failure passes with no feedback.
                        if (message != null) {
                            UIUtils.showToast(message);
                        }
                    }
                }, this::getOrgError);
    }

    public void creathuluwaOrg(String orgNname, String orgType, String hosLevel, String area, String comAdd, String cntMan, String cntTel, String geographicalPosition) {
        // No dialog is shown before this request, although the reply handler hides one. The form
        // fields are sent with the same success and toast handling as creatOrg.
        ApiRetrofit.getInstance().creathuluwaOrg(orgNname,orgType,hosLevel,area,comAdd,cntMan,cntTel,geographicalPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mContext.hideWaitingDialog();
                    String success = response.getMeta().getSuccess();
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        ((AddDevicesView)getView()).createOrgSuc();
                    }else {
                        String message = response.getMeta().getMessage();
                        if (message != null) {
                            UIUtils.showToast(message);
                        }
                    }
                }, this::getOrgError);
    }
}
