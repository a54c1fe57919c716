/*
 * Loads dictionary data for an AddDevicesView and creates organizations on the server.
 * getOrgTypeFromDic, getHosLevelFromDic and getAreaFromDic form a chain. Each runs on the IO
 * scheduler and is observed on the main thread. Each starts the next one only when the response
 * meta reports success, and it carries the lists already fetched along. The last step hands all
 * three lists to setPickViewData. getAuthorizePeriod instead uses RxHttp with the bearer token and
 * answers through the Message's target. creatOrg reports its outcome through createOrgSuc or
 * createOrgFail.
 */
package com.telredex.linker.functional.addCusAndOrg;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.ui.view.AddDevicesView;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rxhttp.RxHttp;

public class AddOrgPresenter extends BasePresenter {
    /**
     * Receives the three dictionary lists and the outcome of organization creation.
     */
    private AddDevicesView addDevicesView;
    public AddOrgPresenter(AddDevicesView view) {
        super();
        addDevicesView = view;
    }


    /**
     * 获取AuthorizePeriod字典
     * @param message
     */
    public void getAuthorizePeriod(Message message) {
        // message.obj is expected to be a Map of query parameters, which addAll copies into the
        // request.
        Map map = (Map) message.obj;
        RxHttp.get(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
                .addHeader("Authorization", "Bearer "+ AppConst.TOKEN)
                .addAll(map)
                .asString()
                .as(RxLife.as((LifecycleOwner) message.getTarget()))
                .subscribe((response) -> {
                    //关闭对话框
                    message.getTarget().hideLoading();
                    //将消息下发给View处理
                    message.what = 1;
                    //将耗时对象返回到界面
                    message.str = response;
                    // The raw response string goes to the target with what = 1.
                    message.HandleMessageToTarget();
                }, (throwable) -> {
                    //关闭对话框
                    message.getTarget().hideLoading();
                    message.getTarget().showMessage(throwable.getMessage());
                    //需要手动回收msg
                    message.recycle();
                });
    }

    public void getOrgTypeFromDic(String key) {
        ApiRetrofit.getInstance().getOrgTypeFromDic(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // Success is a string. parseBoolean accepts only "true", ignoring case, so
                    // null or any other value ends the chain and the view is not called.
                    String  success = response.getMeta().getSuccess();
                    if (success != null) {
                        if (Boolean.parseBoolean(success)) {
                            List<DictionaryResponse.Data> listorgtype = response.getData();
                            // Second step of the chain; the org types travel along so the last
                            // step can deliver them.
                            getHosLevelFromDic("hos_level", listorgtype);
                        }
                    }
                }, this::getOrgError);

    }
    public void getHosLevelFromDic(String key, List<DictionaryResponse.Data> listtype) {
        ApiRetrofit.getInstance().getHosLevelFromDic(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    String  success = response.getMeta().getSuccess();
                    if (success != null) {
                        if (Boolean.parseBoolean(success)) {
                            List<DictionaryResponse.Data> listhostype = response.getData();
                            // Third step; both earlier lists are passed on.
                            getAreaFromDic("area", listtype, listhostype);
                        }
                    }
                },this::getOrgError);

    }

    public void getAreaFromDic(String key, List<DictionaryResponse.Data> listtype, List<DictionaryResponse.Data> listhostype) {
        ApiRetrofit.getInstance().getAreaFromDic(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    String  success = response.getMeta().getSuccess();
                    if (success != null) {
                        if (Boolean.parseBoolean(success)) {
                            List<DictionaryResponse.Data> listArea  =response.getData();
                            // Reached only if all three requests succeeded, so the view gets the
                            // three lists together or not at all.
                            addDevicesView.setPickViewData(listtype, listhostype, listArea);
                        }
                    }
                }, this::getOrgError);
    }

    /**
     * 创建机构
     * @param orgName
     * @param address
     * @param orgType
     * @param latitude
     * @param longitude
     * @param narrationUrl
     * @param auditMode
     * @param certificateDeadline
     */
    public void creatOrg(String orgName,String address,String orgType,String latitude,String longitude,
                         String narrationUrl, String auditMode, String certificateDeadline, String orgMapName,String orgMapType,String adcode){
        ApiRetrofit.getInstance().creatOrg(orgName, address, orgType, latitude, longitude, narrationUrl, auditMode, certificateDeadline, orgMapName, orgMapType, adcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    String  success = response.getMeta().getSuccess();
                    LogUtils.e(response.getMeta().toString());
                    // Same success test as the dictionary chain. Any other meta counts as failure.
                    if (success != null && Boolean.parseBoolean(success)) {
                        addDevicesView.createOrgSuc();
                    }
                    else {
                        String message = response.getMeta().getMessage();
                        if (message != null) {
                            // The server message is toasted only when present. createOrgFail runs
                            // in either case so the view can drop its loading dialog.
                            UIUtils.showToast(message);
                        }
                        addDevicesView.createOrgFail();
                    }
                }, throwable ->{
                    // Network or parsing errors end in createOrgFail without a toast.
                    addDevicesView.createOrgFail();
                });
    }

    /**
     * Error handler for the dictionary chain. It is empty, so a failed step stops the chain and
     * the view is not notified.
     */
    private void getOrgError(Throwable throwable){
    }
}
