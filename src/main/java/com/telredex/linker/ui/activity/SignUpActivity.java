/*
 * Loads a meeting or activity from a URL passed in the intent and signs the current user in to it.
 * getTask fetches the record, shows its title, address and contact, and stores the record's id and
 * type. The sign button then posts the edited name and phone, plus the coordinates stored in
 * AppConst. The stored type picks between two sign-in endpoints, so a tap before getTask has
 * succeeded sends the form request with a null id.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class SignUpActivity extends BaseActivity {
    private String url;
    private TextView tv_middle;
    private TextView tv_name;
    private EditText et_name;
    private EditText et_phone;
    private Button bt_sign;
    private String id;
    /**
     * Zero by default and when the response lacks a type; any positive value selects the JSON
     * meeting sign-in, and every other value selects the form-based activity sign-in.
     */
    private int type;

    @Override
    protected void initView() {
        tv_middle = (TextView) findViewById(R.id.tv_middle);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        bt_sign = (Button) findViewById(R.id.bt_sign);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        tv_title.setText("会议");
        // Prefills name and phone from the logged-in user, so the user edits them only when they
        // differ.
        et_name.setText(AppConst.USER.getName());
        et_phone.setText(AppConst.USER.getLoginName());
        getTask();
        // Called with et_name and a limit of 20, after the prefilled text has been set.
        MyTextUtils.setEditTextInhibitInputSpeChat(et_name, 20);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    private void getTask() {
        showWaitingDialog("");
        // The authorised GET adds dataType=1 and treats the response body as a JSON object string.
        // The result is delivered on the main thread and tied to this activity's lifecycle through
        // RxLife.
        RxHttp.get(url)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("dataType", 1)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    hideWaitingDialog();
                    JSONObject res = new JSONObject(response);
                    id = res.optString("id");
                    String title = res.optString("title");
                    String address = res.optString("address");
                    String name = res.optString("name");
                    String phone = res.optString("phone");
                    // optInt yields 0 when the key is missing, which sends the later sign-in down
                    // the form path.
                    type = res.optInt("type");
                    LogJ.w("type:" + (type));
                    tv_middle.setText("\b\b\b\b\b\b\b当前为《" + title + "》的会议，会议地点位于" + address + "。");
                    tv_name.setText(name + "\b\b" + phone);
                    // ACTION_DIAL opens the dialer with the contact's number filled in and leaves
                    // placing the call to the user.
                    tv_name.setOnClickListener(v -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    });

                }, onError -> {
                    hideWaitingDialog();
                });

    }

    @Override
    protected void initListener() {
        bt_sign.setOnClickListener(v -> {
            String name = et_name.getText().toString().trim();
            String phone = et_phone.getText().toString().trim();
            Map<String, Object> stringObjectMap = new HashMap<>();
            // The coordinates are sent as strings, using AppConst.LATITUDE and LONGITUDE as they
            // stand at tap time.
            stringObjectMap.put("signInLat", String.valueOf(AppConst.LATITUDE));
            stringObjectMap.put("signInLon", String.valueOf(AppConst.LONGITUDE));
            showWaitingDialog("");
            Observable<String> observable;
            // Both branches share the coordinate entries but use different key names for the same
            // data, such as bizId and userName for meetings against activityId and name for
            // activities. The meeting call posts JSON, while the activity call posts a form.
            if (type > 0) {
                stringObjectMap.put("bizId", id);
                stringObjectMap.put("userName", name);
                stringObjectMap.put("phone", phone);
                stringObjectMap.put("bizType", type);
                observable = RxHttp.postJson(AppConst.BASE_URL + "task/api/meeting-sign/sign")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                        .addAll(stringObjectMap)
                        .asBaseBean(String.class);
            } else {
                stringObjectMap.put("name", name);
                stringObjectMap.put("phoneNumber", phone);
                stringObjectMap.put("activityId", id);
                observable = RxHttp.postForm(AppConst.BASE_URL + "api/activity/insertSignPersion")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                        .addAll(stringObjectMap)
                        .asBaseBean(String.class);
            }
            observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe((Consumer<String>) s -> {
                        hideWaitingDialog();
                        // A non-null success message is shown as a toast, and the screen then
                        // closes whether or not there was a message.
                        if (s != null)
                            UIUtils.showToast(s);
                        finish();
                    }, (OnError) e -> {
                        hideWaitingDialog();
                        // On error the dialog is closed and the screen stays open, so the user can
                        // tap again.
                        UIUtils.showToast(e.getErrorMsg()+"");
                    });
        });
    }
}
