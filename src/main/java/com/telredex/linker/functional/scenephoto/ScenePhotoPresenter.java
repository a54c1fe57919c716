/*
 * Wraps three album endpoints as authenticated RxHttp calls whose results return to the calling
 * view through the passed Message. Each request sends a Bearer token from AppConst.TOKEN and
 * observes on the main thread. RxLife binds each request to the lifecycle of message.getTarget(),
 * which therefore must be a LifecycleOwner. On success, message.what is set to the code the view
 * switches on (1 for album JSON, 3 for a photo list, 2 for a delete result), and then
 * HandleMessageToTarget dispatches it.
 */
package com.telredex.linker.functional.scenephoto;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.utils.LogJ;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.RxHttp;

public class ScenePhotoPresenter extends BasePresenter {
    public void requestAlbumList(Message message, Map<String, Object> params) {
        RxHttp.get(AppConst.BASE_URL + "api/album/getAlbumList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(params)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(((LifecycleOwner) message.getTarget())))
                .subscribe(s -> {
                    LogJ.w("scene_json:" + s);
                    // Loading is hidden before dispatch so the view's handler starts with the
                    // indicator gone.
                    message.getTarget().hideLoading();
                    message.what = 1;
                    message.str = s;
                    message.HandleMessageToTarget();
                    Log.w(TAG, "request: " + s);
                }, (OnError) error -> {
                    message.getTarget().hideLoading();
                    message.what = -1;
                    message.str = error.getErrorMsg();
                    message.HandleMessageToTarget();
                });
    }

    public void getAlbumListByRange(Message message, Map<String, Object> params) {
        // The response is parsed into a list of PhotoBean and handed over in message.obj rather
        // than str.
        RxHttp.get(AppConst.BASE_URL + "api/album/getAlbumListByRange")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(params)
                .asBaseBeanList(PhotoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(((LifecycleOwner) message.getTarget())))
                .subscribe(photoBeans -> {
                    message.getTarget().hideLoading();
                    message.what = 3;
                    message.obj = photoBeans;
                    message.HandleMessageToTarget();
                }, throwable -> {
                    // Unlike requestAlbumList, errors are shown through showMessage, and the
                    // Message is recycled without being dispatched, so the view's handler only
                    // ever sees code 3 from this call.
                    message.getTarget().hideLoading();
                    message.getTarget().showMessage(throwable.getMessage());
                    message.recycle();
                    Log.w(TAG, "throwable: " + throwable.getMessage());
                });
    }

    public void delAlbumList(Message message) {
        // The ids come from message.str, so the caller must fill str before calling; on success
        // the raw response string replaces it.
        RxHttp.postForm(AppConst.BASE_URL + "api/album/removePhotoAlbums")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("ids", message.str)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(((LifecycleOwner) message.getTarget())))
                .subscribe(s -> {
                    message.what = 2;
                    message.str = s;
                    message.HandleMessageToTarget();
                    Log.w(TAG, "del: " + s);
                }, throwable -> {
                    message.getTarget().showMessage(throwable.getMessage());
                    message.recycle();
                    Log.w(TAG, "throwable: " + throwable.getMessage());
                });
    }

}
