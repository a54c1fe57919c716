/*
 * Asks the server to send a verification code. getCode shows a waiting dialog and posts the phone
 * number and its second argument to the send-phone endpoint. On the reply it hides the dialog and
 * tells the IRegistView either to proceed or to reset its code control.
 */
package com.telredex.linker.utils.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.IRegistView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class RegistPresenter extends BasePresenter<IRegistView> {
    public RegistPresenter(BaseActivity mContext) {
        super(mContext);
    }
    public void getCode(String phoneNumber,String nationCode){

        mContext.showWaitingDialog("");
        Map<String,String> cmap = new HashMap<>();
        cmap.put("iphone",phoneNumber);
        // The second argument goes out under the captcha key, whatever the caller's parameter name
        // suggests.
        cmap.put("captcha",nationCode);

        OkHttpUtils.getInstance(mContext).doPost("api/utils/sendPhone", cmap, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String str) {
                mContext.hideWaitingDialog();
                JSONObject jsonObject = JSONObject.parseObject(str);
                JSONObject mJSONObject = jsonObject.getJSONObject("meta");

                // When meta.success is true, the server's data text is toasted and regist() is
                // called. On a refusal, meta.message is toasted and setCode() is called, and a
                // network failure also calls setCode().
                if(mJSONObject.getBoolean("success")){
                    UIUtils.showToast(jsonObject.getString("data"));
                    getView().regist();
                }else{
                    UIUtils.showToast(mJSONObject.getString("message"));

               getView().setCode();


                }
            }

            @Override
            public void failure(Exception error) {
                mContext.hideWaitingDialog();
                getView().setCode();
            }
        });

    }
}
