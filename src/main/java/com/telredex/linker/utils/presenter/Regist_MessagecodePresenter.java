/*
 * Submits a registration. regist posts the phone number, password and SMS code to the register
 * endpoint. When the reply's meta.success is true, it shows a fixed success toast and calls
 * regist() on the IRegist_MessagecodeView; otherwise it toasts the server's message.
 */
package com.telredex.linker.utils.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.IRegist_MessagecodeView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class Regist_MessagecodePresenter  extends BasePresenter<IRegist_MessagecodeView> {

    public Regist_MessagecodePresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * The fields go out as loginName, password and phoneValidate, and no waiting dialog is shown
     * around this request, so the view gets no busy indication while it runs.
     */
    public void regist(String iphone,String mipwd,String code){
        Map<String,String> map = new HashMap<>();
        map.put("loginName",iphone);
        map.put("password",mipwd);
        map.put("phoneValidate",code);
        OkHttpUtils.getInstance(mContext).doPost("api/register", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String str) {
                JSONObject jsonObject = JSONObject.parseObject(str);
                JSONObject mJSONObject = jsonObject.getJSONObject("meta");
                if(mJSONObject.getBoolean("success")){
                    UIUtils.showToast("注册成功");
                    getView().regist();
                }else{
                    UIUtils.showToast(mJSONObject.getString("message"));

                }

            }

            @Override
            public void failure(Exception error) {

            }
        });
    }
}
