/*
 * Sends three test HTTP calls through RxHttp and logs each response or error message under TAG.
 * request and login post message.obj as form fields, and request2 sends a bearer token and a fixed
 * menu flag and parses a list of WorkItem. Each call ties its subscription to the lifecycle of
 * message.getTarget(), so callers must put a Map<String, String> in obj and a LifecycleOwner in
 * the target, or the casts throw ClassCastException.
 */
package com.telredex.linker.test;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.bean.WorkItem;

import java.util.Map;

import rxhttp.RxHttp;

public class TestPowerPresenter extends BasePresenter {

    public void request(Message message) {
        // This cast is unchecked; a non-map obj fails here, before any request is made.
        Map<String, String> params = (Map<String, String>) message.obj;
        RxHttp.postForm("http://demo.example/demo/mbuser/loginNew.json")
                .addAll(params)
                .asString()
                .as(RxLife.as(((LifecycleOwner) message.getTarget())))
                .subscribe(s -> Log.w(TAG, "request: " + s), throwable -> Log.w(TAG, "throwable: " + throwable.getMessage()));
    }

    public void login(Message message) {
        Map<String, String> params = (Map<String, String>) message.obj;
        RxHttp.postForm(AppConst.BASE_URL + "api/encryptAuthorize")
                .addAll(params)
                .asString()
                .as(RxLife.as(((LifecycleOwner) message.getTarget())))
                .subscribe(s -> Log.w(TAG, "login: " + s), throwable -> Log.w(TAG, "throwable: " + throwable.getMessage()));
    }

    public void request2(Message message) {
        // The Authorization header is built from AppConst.TOKEN each time the method runs.
        RxHttp.get(AppConst.BASE_URL + "api/menu/getMenuList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("menuFlage", "4")
                .asBaseBeanList(WorkItem.class)
                .as(RxLife.as(((LifecycleOwner) message.getTarget())))
                .subscribe(s -> Log.w(TAG, "request: " + s.get(0).id), throwable -> Log.w(TAG, "throwable: " + throwable.getMessage()));
    }
}
