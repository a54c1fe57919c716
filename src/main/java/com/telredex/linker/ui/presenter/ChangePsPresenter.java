/*
 * Changes the user's password in two chained requests. It first fetches an RSA public key and its
 * keyId, encrypts the old and new passwords with that key, and then posts both ciphertexts with
 * the keyId and the bearer token. Both requests are bound to the lifecycle of message's target
 * through RxLife. The target must be a LifecycleOwner, or the cast fails. Success is reported by
 * sending message with what set to 1; every failure shows a toast instead.
 */
package com.telredex.linker.ui.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.RSAUtils;
import com.telredex.linker.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class ChangePsPresenter extends BasePresenter {

    public void changePw(Message message, String oldPass,String newPass) {
        // A one-element array lets the lambdas below write and read the keyId. It is filled in the
        // key callback and read when the modify form is built.
        final String[] id = new String[1];//记录公钥对应的keyId
        RxHttp.get(AppConst.BASE_URL + "api/getKey")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) message.getTarget()))
                .subscribe(s -> {
                    // Hides the loading indicator as soon as the key response arrives, whatever
                    // its outcome.
                    message.getTarget().hideLoading();
                    String pubKey = "";
                    if (JsonUtils.getFeedBackStatus(s)) {
                        JSONObject data = JsonUtils.getFeedBackData(s);
                        // A successful status with no data object is treated as a failed key
                        // fetch.
                        if (data != null) {
                            pubKey = data.getString("pubKey");
                            id[0] = data.getString("id");
                        } else {
                            UIUtils.showToast("请求公钥数据失败");
                            return;
                        }
                    } else {
                        UIUtils.showToast("" + JsonUtils.getFeedBackMessage(s));
                        return;
                    }
                    // A missing or empty pubKey in the data means no encryption is tried.
                    if (!TextUtils.isEmpty(pubKey)) {
                        // Both passwords use the same key. The matching keyId is sent alongside so
                        // that the server can pick the private key that decrypts them.
                        String ecod_pw = RSAUtils.rsaEncryption(oldPass, pubKey);
                        String ecod_new_pw = RSAUtils.rsaEncryption(newPass,pubKey);

                        // An empty result from either encryption stops the request.
                        if (!TextUtils.isEmpty(ecod_pw)&&!TextUtils.isEmpty(ecod_new_pw)) {
                            message.getTarget().showLoading();
                            RxHttp.postForm(AppConst.BASE_URL + "api/utils/v2/modifyPassWord")
                                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                                    .add("oldPassword", ecod_pw)
                                    .add("newPassword", ecod_new_pw)
                                    .add("keyId", id[0])
                                    .asBaseBean(String.class)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(RxLife.as((LifecycleOwner) message.getTarget()))
                                    .subscribe(s2 -> {//修改成功
                                        message.getTarget().hideLoading();
                                        // what=1 is the signal to the target that the change
                                        // succeeded.
                                        message.what=1;
                                        message.HandleMessageToTarget();
                                    }, (OnError) error -> {
                                        message.getTarget().hideLoading();
                                        // On failure the message is recycled rather than
                                        // delivered, so the target only sees the toast.
                                        message.recycle();
                                        UIUtils.showToast("错误：" + error.getErrorMsg());
                                    });
                        } else {
                            UIUtils.showToast("密码加密失败");
                        }
                    } else {
                        UIUtils.showToast("公钥获取失败");
                    }
                }, (OnError) error -> {
                    message.getTarget().hideLoading();
                    message.recycle();
                    UIUtils.showToast("错误：" + error.getErrorMsg());
                });
    }
}
