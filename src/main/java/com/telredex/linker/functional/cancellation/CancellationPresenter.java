/*
 * Runs the network calls for account cancellation and reports each outcome to the screen through a
 * Message. Every request sends the bearer token from AppConst, and results come back on the main
 * thread. In message.what, 1 and -1 report the cancellation call, while 2 and -2 report password
 * verification. The verification is a chain: it fetches a key, encrypts the password with it, then
 * posts it.
 */
package com.telredex.linker.functional.cancellation;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.RSAUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class CancellationPresenter extends BasePresenter {


    /**
     * 是否可以注销
     */
    public void canCancellation(Message message) {
        // Result codes are 1 on success and -1 on failure, with the response body or error text in
        // message.str.
        RxHttp.postForm(AppConst.BASE_URL + "api/cancelUser")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) message.getTarget()))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    message.what = 1;
                    message.str = s;
                    message.HandleMessageToTarget();
                }, throwable -> {
                    message.what = -1;
                    message.str = throwable.getMessage();
                    message.HandleMessageToTarget();
                });
    }

    /**
     * 验证密码并注销
     */
    public void verifyPasswordAndCancellation(Message message, String pwd) {

        // A fresh RSA public key and its id are fetched first, so the password is encrypted with
        // the key the server expects for that keyId.
        RxHttp.get(AppConst.BASE_URL + "api/getKey")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asBaseBean(String.class)
                .flatMap(s -> {
                    // getString throws if pubKey or id is missing; the error ends in the failure
                    // callback with what = -2.
                    JSONObject jsonObject = new JSONObject(s);
                    String pubKey = jsonObject.getString("pubKey");
                    String id = jsonObject.getString("id");
                    // When pubKey is empty the password is sent as an empty string rather than in
                    // plain text.
                    String pwdEncrypt = "";
                    if (!TextUtils.isEmpty(pubKey)) {

                        pwdEncrypt = RSAUtils.rsaEncryption(pwd, pubKey);
                    }
                    // Both password fields get the same encrypted value; the server checks it
                    // against the key named by keyId.
                    return RxHttp.postForm(AppConst.BASE_URL + "api/verifyPassword")
                            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                            .add("onePassword", pwdEncrypt)
                            .add("twoPassword", pwdEncrypt)
                            .add("keyId", id + "")
                            .asBaseBean(String.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) message.getTarget()))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    // Codes 2 and -2 tell the screen this result came from password verification,
                    // not from the cancellation check.
                    message.what = 2;
                    message.str = s;
                    message.HandleMessageToTarget();
                }, throwable -> {
                    message.what = -2;
                    message.str = throwable.getMessage();
                    message.HandleMessageToTarget();
                });
    }
}
