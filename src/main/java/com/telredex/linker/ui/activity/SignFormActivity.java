/*
 * Shows a sign-in sheet template for a task passed in the intent and lets the user save it as an
 * image. initData fills the title and date text from the task. It then asks the server for the
 * activity linked to the task's group id to fill in the address. The header's right-hand button,
 * labelled as a download, asks for confirmation and then captures the screen through
 * ScreenShotUtils with the title bar hidden.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.ScreenShotUtils;
import com.telredex.linker.utils.bean.Task;

public class SignFormActivity extends BaseActivity {

    private Task task;
    private TextView tv_sign_title;
    private TextView tv_time;
    private TextView tv_address;


    @Override
    protected void initView() {
        tv_sign_title = findViewById(R.id.tv_sign_title);
        tv_time = findViewById(R.id.tv_time);
        tv_address = findViewById(R.id.tv_address);

    }

    @Override
    protected void initData() {
        tv_title.setText("签到表模板");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("下载");
        // The task extra is required, because its title, times and group id are read immediately.
        task = (Task) getIntent().getSerializableExtra("task");
        tv_sign_title.setText(task.getTaskTitle());
        String startTime = task.getStartTime();
        String endTime = task.getEndTime();
        // Keeps the first ten characters, so both times must begin with a YYYY-MM-DD date and be
        // at least that long.
        startTime = startTime.substring(0, 10);
        endTime = endTime.substring(0, 10);
        // A one-day task shows a single date; otherwise start and end are joined with " - ". In
        // each date the first hyphen becomes 年 and the second becomes 月, and 日 is appended,
        // turning YYYY-MM-DD into YYYY年MM月DD日.
        if (startTime.equals(endTime)) {
            tv_time.setText(startTime.replaceFirst("-", "年").replaceFirst("-", "月") + "日");
        } else {
            tv_time.setText(startTime.replaceFirst("-", "年").replaceFirst("-", "月") + "日 - " + endTime.replaceFirst("-", "年").replaceFirst("-", "月") + "日");
        }
        getTask("id=" + task.getTaskGroupid());
    }

    private void getTask(String param) {
        OkHttpUtils.getInstance(this).doGet("api/activity/getAPPActivityByID", param, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String strJson) {
                JsonUtils.getInstance();
                if (JsonUtils.getFeedBackStatus(strJson)) {
                    JSONObject jsonObject = JSONObject.parseObject(strJson);
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        String address1 = data.getString("addressAbbr");
                        String actAdrress = data.getString("actAdrress");
                        // Shows the full address first, followed by the short one.
                        tv_address.setText(actAdrress + address1);
                    }
                }
            }

            @Override
            public void failure(Exception error) {

            }
        });
    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(SignFormActivity.this)
                        .setMessage("下载模板到相册")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The title view is hidden only around the capture call and shown again
                        // right after, so it stays visible for the rest of the screen's life.
                        title.setVisibility(View.GONE);
                        ScreenShotUtils.shotScreen2(SignFormActivity.this);
                        title.setVisibility(View.VISIBLE);
                    }
                }).create().show();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signform;
    }
}
