/*
 * Runs the network steps of a password-reset flow and hands each result back to its view through
 * the Message it was given. Each method reads form parameters from parentMsg.obj as a String map
 * and calls either the initial or the company base URL. On success it sets a result code in what
 * and calls HandleMessageToTarget; on any failure it hides loading, shows the server or exception
 * text and recycles the message. The message target must be a LifecycleOwner, because RxLife ties
 * each request to it. getPublicKey swaps the plain password in the map for RSA-encrypted text plus
 * the key id.
 */
package com.telredex.linker.ui.activity_.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.main.gson.Urljson;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.RSAUtils;
import com.telredex.linker.utils.UrlHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;

public class ForgetPWPresenter extends BasePresenter {

    public void getPublicKey(Message parentMsg){
         Map<String,String> params = ((Map<String, String>) parentMsg.obj);
         String companyCode = params.get("companyCode");
         String password = params.get("password");
         // An empty or missing company code selects BASE_URL_INIT; any other value selects
         // BASE_URL.
         String BASEURL = TextUtils.isEmpty(companyCode)? AppConst.BASE_URL_INIT:AppConst.BASE_URL;
         RxHttp.get(BASEURL+"api/getKey").asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) parentMsg.getTarget()))
                .subscribe(s -> {
                    // Loading is hidden on every outcome, on success and in the error handler
                    // alike.
                    parentMsg.getTarget().hideLoading();
                    boolean status = JsonUtils.getFeedBackStatus(s);
                    if(status){
                        JSONObject data = JsonUtils.getFeedBackData(s);
                        if(data != null){
                            String pubKey = data.getString("pubKey");
                            String keyId = data.getString("id");
                            if(!TextUtils.isEmpty(pubKey)){
                                // Encrypts the map's password with the server's public key; an
                                // empty result counts as failure.
                                String secretText = RSAUtils.rsaEncryption(password, pubKey);
                                if(!TextUtils.isEmpty(secretText)){
                                    // The same map object is changed and handed back: password
                                    // removed, secretText and keyId added, so a request built from
                                    // it carries no plain password.
                                    params.remove("password");
                                    params.put("secretText",secretText);
                                    params.put("keyId",keyId);
                                    parentMsg.obj = params;
                                    parentMsg.what = 5;
                                    // Delivers the updated map to the target with result code 5.
                                    parentMsg.HandleMessageToTarget();
                                }else {
                                    parentMsg.getTarget().showMessage("密码加密失败");
                                    // Each failure path recycles the message instead of delivering
                                    // it, so the target learns of the failure only through
                                    // showMessage.
                                    parentMsg.recycle();
                                }
                            }else {
                                parentMsg.getTarget().showMessage("公钥获取失败");
                                parentMsg.recycle();
                            }
                        }else {
                            parentMsg.getTarget().showMessage("请求公钥数据失败");
                            parentMsg.recycle();
                        }
                    }else {
                        // Concatenating with an empty string turns a null server message into the
                        // text null.
                        parentMsg.getTarget().showMessage(""+JsonUtils.getFeedBackMessage(s));
                        parentMsg.recycle();
                    }
                },throwable -> {
                    parentMsg.getTarget().hideLoading();
                    parentMsg.getTarget().showMessage(""+throwable.getMessage());
                    parentMsg.recycle();
                });
    }


    public void changePW(Message parentMsg){
        Map<String,String> params = ((Map<String, String>) parentMsg.obj);
        String companyCode = params.get("companyCode");
        String baseUrl = TextUtils.isEmpty(companyCode)? AppConst.BASE_URL_INIT:AppConst.BASE_URL;
        RxHttp.postForm(baseUrl+"api/resetPwd")
                .addAll(params)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) parentMsg.getTarget()))
                .subscribe(s -> {
                    parentMsg.getTarget().hideLoading();
                    boolean status = JsonUtils.getFeedBackStatus(s);
                    if(status){
                        parentMsg.what = 2;
                        parentMsg.HandleMessageToTarget();
                    }else {
                        parentMsg.getTarget().showMessage(""+ JsonUtils.getFeedBackMessage(s));
                        parentMsg.recycle();
                    }
                },throwable -> {
                    parentMsg.getTarget().hideLoading();
                    parentMsg.getTarget().showMessage(""+throwable.getMessage());
                    parentMsg.recycle();
                });
    }

    /**
     * Checks the phone against api/existPhone on a caller-chosen base URL; success reports code 4
     * with an empty str, while requestUrlByCompanyCode puts the company id there.
     */
    public void sendCode(Message parentMsg, String baseUrl){
        Map<String,String> params = ((Map<String, String>) parentMsg.obj);
        RxHttp.postForm(baseUrl+"api/existPhone")
                .addAll(params)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) parentMsg.getTarget()))
                .subscribe(s -> {
                    parentMsg.getTarget().hideLoading();
                    boolean status = JsonUtils.getFeedBackStatus(s);
                    if(status){
                        parentMsg.what = 4;
                        parentMsg.str = "";
                        parentMsg.HandleMessageToTarget();
                    }else {
                        parentMsg.getTarget().showMessage(""+ JsonUtils.getFeedBackMessage(s));
                        parentMsg.recycle();
                    }
                },throwable -> {
                    parentMsg.getTarget().hideLoading();
                    parentMsg.getTarget().showMessage(""+throwable.getMessage());
                    parentMsg.recycle();
                });

    }

    public void requestUrlByCompanyCode(Message parentMsg){
        Map<String, String> params = ((Map<String, String>) parentMsg.obj);

        // Two chained requests: look up the company by code on the initial server, then check the
        // phone on that company's server.
        RxHttp.get(AppConst.BASE_URL_INIT+"api/getCompanyByCode")
                .addAll(params)
                .asString()
                .flatMap(s -> {
                    Gson gson = new Gson();
                    Urljson url = gson.fromJson(s, Urljson.class);
                    // Any exception thrown inside this lambda, for example from a missing meta or
                    // data object, reaches the error handler below.
                    if (url.getMeta().isSuccess()) {
                        String serverDomain = url.getData().getServerDomain();
                        String companyId = url.getData().getCompanyId();
                        // Stores the company server, with /linker/ appended, as the new base URL
                        // before the second request is built.
                        UrlHelper.INSTANCE.setBaseUrl(serverDomain+"/linker/",(Context) parentMsg.getTarget());
                        if(!TextUtils.isEmpty(companyId)){
                            // companyId goes into the same map, so both the existPhone form and
                            // the later str value see it.
                            params.put("companyId", companyId);
                        }
                        return ((RxHttpFormParam) RxHttp.postForm(AppConst.BASE_URL + "api/existPhone")
                                .addAll(params)
                                .setSync())
                                .asString();
                    } else {
                        // A failed lookup becomes an error, which skips the second request and
                        // ends in the error handler with the server's message.
                        return Observable.error(new Throwable("" + JsonUtils.getFeedBackMessage(s)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) parentMsg.getTarget()))
                .subscribe(s -> {
                    parentMsg.getTarget().hideLoading();
                    boolean status = JsonUtils.getFeedBackStatus(s);
                    if(status){
                        parentMsg.what = 4;
                        // Passes the company id, which is null if the lookup returned none and the
                        // caller supplied none.
                        parentMsg.str = params.get("companyId");
                        parentMsg.HandleMessageToTarget();
                    }else {
                        parentMsg.getTarget().showMessage(""+ JsonUtils.getFeedBackMessage(s));
                        parentMsg.recycle();
                    }
                },throwable -> {
                    parentMsg.getTarget().hideLoading();
                    parentMsg.getTarget().showMessage(""+throwable.getMessage());
                    parentMsg.recycle();
                });
    }
}
