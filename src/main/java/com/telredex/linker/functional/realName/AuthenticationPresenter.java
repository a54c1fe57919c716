/*
 * Sends the three real-name authentication requests, each with the current bearer token, and
 * reports results through the Message passed in. Every call binds its subscription to the
 * lifecycle of the Message target and switches to the main thread before touching the view. On
 * success it hides loading, sets message.what to 1, 2 or 3 so the target knows which request
 * finished, and hands the Message over. On failure it shows the error text and recycles the
 * Message instead of delivering it.
 */
package com.telredex.linker.functional.realName;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.simple.eventbus.EventBus;

import rxhttp.RxHttp;

public class AuthenticationPresenter extends BasePresenter {
    public void userAuth(final Message message, final Map<String, Object> map) {
         // The Message target must also be a LifecycleOwner, or the cast for RxLife fails; every
         // map entry is sent as a form field.
         RxHttp.postForm(AppConst.BASE_URL + "api/auth/userAuth")
                 .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                 .addAll(map)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                 .as(RxLife.as((LifecycleOwner) message.getTarget()))
                .subscribe((s)->{
                    message.getTarget().hideLoading();
                    message.what = 1;
                    message.str = s;
                    // Posts "1" on this tag before the Message is delivered; unboundUserAuth posts
                    // "0" on the same tag after an unbind.
                    EventBus.getDefault().post("1", "eventbus_update_bind_real_name");
                    message.HandleMessageToTarget();
                }, (e)->{
                    message.getTarget().hideLoading();
                    message.getTarget().showMessage(e.getMessage());
                    // The Message is recycled here, not delivered, so the target sees only the
                    // shown error text for a failed bind.
                    message.recycle();
                });
    }

    public void unboundUserAuth(Message message){
        RxHttp.postForm(AppConst.BASE_URL + "api/auth/unboundUserAuth")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) message.getTarget()))
                .subscribe((s)->{
                    message.getTarget().hideLoading();
                    message.what = 2;
                    EventBus.getDefault().post("0", "eventbus_update_bind_real_name");
                    message.HandleMessageToTarget();
                }, (e)->{
                    message.getTarget().hideLoading();
                    message.getTarget().showMessage(e.getMessage());
                    message.recycle();
                });
    }

    public void userAuthInfo(Message message){
        // A GET parsed with asString, so s is the raw response body, unlike the two POSTs, which
        // go through asBaseBean; no EventBus post is made.
        RxHttp.get(AppConst.BASE_URL + "api/auth/userAuthInfo")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) message.getTarget()))
                .subscribe((s)->{
                    message.getTarget().hideLoading();
                    message.what = 3;
                    message.str = s;
                    message.HandleMessageToTarget();
                }, (e)->{
                    message.getTarget().hideLoading();
                    message.getTarget().showMessage(e.getMessage());
                    message.recycle();
                });
    }

}
