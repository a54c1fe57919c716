/*
 * Sends a form POST of caller-supplied fields to an approval endpoint under AppConst.BASE_URL,
 * authorised with the bearer token. It reports the outcome through the same Message that carried
 * the fields. On a transport error the target shows the error text and the message is recycled
 * without being delivered. On any response the JSON is parsed and the message is delivered to its
 * target.
 */
package com.telredex.linker.newmoudle.face;

import android.text.TextUtils;

import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class FacePresenter extends BasePresenter {

    private void goRealName(Message message){
        // message.obj must be a Map, or this cast throws; its entries become the form parameters.
        Map params = (Map) message.obj;
        ((PostRequest) ((PostRequest) EasyHttp.post(AppConst.BASE_URL + "api/salesbak/approvalClosing")
                .headers("Authorization", "Bearer " + AppConst.TOKEN))
                .params(params))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The loading indicator is hidden and the message recycled, but
                        // HandleMessageToTarget is not called, so the target receives no result.
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // The reply is read as {meta:{success,message},data}. A missing meta,
                            // success or message key throws JSONException, which is only printed,
                            // so what keeps its earlier value.
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            boolean success = meta.getBoolean("success");
                            String errormsg = meta.getString("message");
                            // Only success sets what to 1, and str is set only when data is
                            // non-empty; on failure the server's message is shown instead.
                            if(success){
                                String data = jsonObject.getString("data");
                                if(!TextUtils.isEmpty(data)) {
                                    message.str = data;
                                }
                                message.what = 1;
                            }else {
                                message.getTarget().showMessage(errormsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Delivery happens after success, server failure and parse errors alike,
                        // so the target must tell them apart by what.
                        message.HandleMessageToTarget();
                    }
                });
    }

}
