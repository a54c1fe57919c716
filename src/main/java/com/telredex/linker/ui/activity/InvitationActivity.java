/*
 * Shows one task as an invitation card and can save a screenshot of it to the album. The Task
 * passed in the launching intent fills the title, product, date and time views. A GET request by
 * the task's group id then fills the location. Tapping the card opens a confirm dialog that
 * captures the screen. initView must run before initData and initListener, because both use the
 * views it looks up.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.ScreenShotUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;

public class InvitationActivity extends BaseActivity{
    private TextView tv_date;
    private TextView tv_title;
    private TextView tv_product;
    private TextView tv_location;
    private TextView tv_time;
    private ImageView iv_back;
    private RelativeLayout rl_root;
    private Task task;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tv_date = (TextView)findViewById(R.id.tv_date);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_product = (TextView)findViewById(R.id.tv_product);
        tv_location = (TextView)findViewById(R.id.tv_location);
        tv_time = (TextView)findViewById(R.id.tv_time);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        rl_root = (RelativeLayout)findViewById(R.id.rl_root);
        setStatusBarColor(InvitationActivity.this,0xff0C695D);
    }
    @Override
    protected void initData() {
        // The intent must carry a serializable Task under "task", with a non-null title and
        // non-null start and end times, since all three are read directly.
        task = (Task) getIntent().getSerializableExtra("task");
        tv_title.setText(task.getTaskTitle());
        // The product is the part of the title before the first "·"; a title with no "·" is shown
        // whole.
        tv_product.setText("产品:"+task.getTaskTitle().split("·")[0]);
        // Times are sliced by character position, so they must use a "YYYY-MM-DD hh:mm" layout.
        // Characters 5–9 give "MM-DD" and characters 11–15 give "hh:mm"; a shorter string throws
        // StringIndexOutOfBoundsException.
        String startDate = task.getStartTime().substring(5, 10);
        String endDate = task.getEndTime().substring(5, 10);
        String startTime = task.getStartTime().substring(11, 16);
        String endTime = task.getEndTime().substring(11, 16);
        // When both ends fall on the same day, the date appears once as MM/DD and the time as a
        // "start - end" range. Otherwise each line shows its own date and time, and both lines
        // drop to 18 sp.
        if (startDate.equals(endDate)){
            tv_date.setText(startDate.replace("-","/"));
            tv_time.setText(startTime+" - "+endTime);
        }else {
            tv_time.setTextSize(18);
            tv_date.setTextSize(18);
            tv_date.setText(startDate.replace("-","/")+"  "+startTime);
            tv_time.setText(endDate.replace("-","/")+"  "+endTime);
        }

        // The location is looked up by the task's group id, not its own id, and is sent as a
        // ready-made "id=..." query string.
        getTask("id="+task.getTaskGroupid());
    }

    /**
     * Sends the query string to the activity-by-ID endpoint. Only when the feedback status is good
     * and a "data" object exists does the location become actAdrress followed directly by
     * addressAbbr. Failures are ignored, so the location view keeps its layout text.
     */
    private void getTask(String getUrl) {

                OkHttpUtils.getInstance(InvitationActivity.this)
                        .doGet("api/activity/getAPPActivityByID", getUrl, new OkHttpUtils.OkHttpCallBackLinener() {

                            @Override
                            public void success(String result) {
                                JsonUtils jsonUtils = JsonUtils.getInstance();
                                if (jsonUtils.getFeedBackStatus(result)) {
                                    JSONObject jsonObject = JSONObject.parseObject(result);
                                    JSONObject obj = jsonObject.getJSONObject("data");
                                    if (obj != null) {
                                        String addressAbbr = obj.getString("addressAbbr");
                                        String actAdrress = obj.getString("actAdrress");
                                        tv_location.setText(actAdrress+addressAbbr);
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
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tap anywhere on the card root asks whether to save the card to the album.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialog=new AlertDialog.Builder(InvitationActivity.this);
                dialog.setMessage("保存到相册").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The back arrow is hidden for the shotScreen2 call and shown again after
                        // it returns, so the capture is meant to leave it out. The toast follows
                        // the call without checking any result.
                        iv_back.setVisibility(View.GONE);
                        ScreenShotUtils.shotScreen2(InvitationActivity.this);
                        iv_back.setVisibility(View.VISIBLE);
                        UIUtils.showToast("保存成功");

                    }
                }).create().show();



            }
        });
    }

}
