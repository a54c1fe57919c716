/*
 * Shows one product's task details and visit progress for a chosen 30, 60 or 90 day window. On
 * start, fromIntentShow reads the Intent extras into fields and fills the header rows. Then two
 * taskSummary requests (offline and phone visits) and one OnlineStatistics request fill the
 * counters. The filter fields userId, officeIdList, orgId, productId and fxsFlag are shared by
 * every request and by toDetail, so they must be set before any request runs. Tapping a window tab
 * reloads all three counters; tapping a detail link opens TaskListActivity with the last chosen
 * window and visit type.
 */
package com.telredex.linker.ui.activity_.sell;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity_.org.utils.OrgData;
import com.telredex.linker.ui.activity_.sell.gson.TaskXsBfBean;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * 任务明细及进度
 */
public class TaskProgressActivityNew extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tvXxFirstContent;
    private TextView tv_name;
    private TextView tv_guige;
    private TextView tv_factory;
    /**
     * Starts empty but is always reassigned in fromIntentShow: from the "userId" extra in team
     * mode, or from the stored "user_id" preference otherwise.
     */
    private String userId = "";
    private String productId = "";//产品id
    private String orgId = "";//机构id
    /**
     * Team filter; used only when userId is empty, and may be filled from OrgData's selected
     * teams.
     */
    private ArrayList<String> officeIdList;
    private LinearLayout ll_name;
    private TextView tv_office_name;
    private TextView tv_time_30;
    private TextView tv_time_line_30;
    private LinearLayout ll_30;
    private TextView tv_time_60;
    private TextView tv_time_line_60;
    private LinearLayout ll_60;
    private TextView tv_time_90;
    private TextView tv_time_line_90;
    private LinearLayout ll_90;
    /**
     * Tab colours, parsed once in initView; the selected tab gets green text and underline, the
     * others black text and a transparent underline.
     */
    private int color_green;
    private int color_black;
    private int color_transparent;
    private TextView xxbf_detail;
    private TextView dhbf_detail;
    private TextView tv_xx_days;
    private TextView tv_xx_times;
    private TextView tv_xx_duration;
    private TextView tv_call_times, tv_call_doctor_num, tv_call_duration;
    private TextView tv_share_num, tv_open_num, tv_open_people_num;
    private TextView vip_doctor_detail;
    private TextView xsbf_detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_progress;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        color_green = Color.parseColor("#05B999");
        color_black = Color.parseColor("#212121");
        color_transparent = Color.parseColor("#00000000");
        tv_title = findViewById(R.id.tv_title);
        tvXxFirstContent = findViewById(R.id.tvXxFirstContent);
        tv_name = findViewById(R.id.tv_name);
        tv_guige = findViewById(R.id.tv_guige);
        tv_factory = findViewById(R.id.tv_factory);
        tv_office_name = findViewById(R.id.tv_office_name);
        ll_name = findViewById(R.id.ll_name);
        tv_time_30 = findViewById(R.id.tv_time_30);
        tv_time_line_30 = findViewById(R.id.tv_time_line_30);
        ll_30 = findViewById(R.id.ll_30);
        // The three window tabs and four detail links all route to onClick on this activity.
        ll_30.setOnClickListener(this);
        tv_time_60 = findViewById(R.id.tv_time_60);
        tv_time_line_60 = findViewById(R.id.tv_time_line_60);
        ll_60 = findViewById(R.id.ll_60);
        ll_60.setOnClickListener(this);
        tv_time_90 = findViewById(R.id.tv_time_90);
        tv_time_line_90 = findViewById(R.id.tv_time_line_90);
        ll_90 = findViewById(R.id.ll_90);
        ll_90.setOnClickListener(this);
        xxbf_detail = findViewById(R.id.xxbf_detail);
        xxbf_detail.setOnClickListener(this);
        tv_xx_days = findViewById(R.id.tv_xx_days);
        tv_xx_times = findViewById(R.id.tv_xx_times);
        tv_xx_duration = findViewById(R.id.tv_xx_duration);
        dhbf_detail = findViewById(R.id.dhbf_detail);
        dhbf_detail.setOnClickListener(this);
        tv_call_times = findViewById(R.id.tv_call_times);
        tv_call_doctor_num = findViewById(R.id.tv_call_doctor_num);
        tv_call_duration = findViewById(R.id.tv_call_duration);
        xsbf_detail = findViewById(R.id.xsbf_detail);
        xsbf_detail.setOnClickListener(this);
        tv_share_num = findViewById(R.id.tv_share_num);
        tv_open_num = findViewById(R.id.tv_open_num);
        tv_open_people_num = findViewById(R.id.tv_open_people_num);
        vip_doctor_detail = findViewById(R.id.vip_doctor_detail);
        vip_doctor_detail.setOnClickListener(this);
        ll_guige = findViewById(R.id.ll_guige);
        ll_company = findViewById(R.id.ll_company);
        ll_bhcp = findViewById(R.id.ll_bhcp);
        tv_num = findViewById(R.id.tv_num);
        tv_title.setText("任务明细进度");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Must run first: the requests below read userId, orgId, productId, officeIdList and
        // fxsFlag, which only fromIntentShow sets.
        fromIntentShow();
        // Initial load uses the 30-day window: visitType 1 fills the offline count, visitType 2
        // fills the phone counts.
        requestBf(30,1);
        requestBf(30,2);
        requestXsBf(30);
    }

    /**
     * Fills the share, open and opened-by counters for the last `days` days. The window, org and
     * product are always sent, and the user or office scope is added as in requestBf.
     */
    private void requestXsBf(int days) {
        Map<String, Object> map = new HashMap<>();
        map.put("days", days);
        map.put("orgId", orgId);
        map.put("productId", productId);
        // With fxsFlag 1 no user or office scope is sent. In team mode userId wins over the office
        // list, which is sent as a JSON array string such as ["a","b"]. Outside team mode only
        // userId is sent.
        if(fxsFlag != 1) {
            if (AppConst.ISTEAM) {
                if (!TextUtils.isEmpty(userId)) {
                    map.put("userId", userId);
                } else if (officeIdList != null && !officeIdList.isEmpty()) {
                    map.put("officeIdsJson", new Gson().toJson(officeIdList));
                }
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    map.put("userId", userId);
                }
            }
        }
        // GET with the bearer token. RxLife binds the subscription to this activity's lifecycle,
        // and results are handled on the main thread.
        RxHttp.get(AppConst.BASE_URL + "api/sale/online/OnlineStatistics")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe((s) -> {
                    TaskXsBfBean taskXsBfBean = new Gson().fromJson(s, TaskXsBfBean.class);
                    // Counters change only when meta reports success and data is present. A failed
                    // request falls into the empty error handler and leaves the previous figures
                    // shown. Appending "" turns each count into text before it is set.
                    if (taskXsBfBean.getMeta().isSuccess()) {
                        TaskXsBfBean.DataBean dataBean = taskXsBfBean.getData();
                        if (dataBean != null) {
                            tv_share_num.setText(dataBean.getShareNum()+"");
                            tv_open_num.setText(dataBean.getOpenNum()+"");
                            tv_open_people_num.setText(dataBean.getOpenUserNum()+"");
                        }
                    }
                }, (OnError) errorInfo -> {

                });
    }

    /**
     * Loads task summary figures for one visit type: 1 means offline visits, any other value is
     * treated as phone visits. It posts the same scope fields as requestXsBf plus visitType.
     */
    private void requestBf(int day,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("days", day);
        map.put("visitType", type);
        map.put("orgId", orgId);
        map.put("productId", productId);
        if(fxsFlag != 1) {
            if (AppConst.ISTEAM) {
                if (!TextUtils.isEmpty(userId)) {
                    map.put("userId", userId);
                } else if (officeIdList != null && !officeIdList.isEmpty()) {
                    map.put("officeIdsJson", new Gson().toJson(officeIdList));
                }
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    map.put("userId", userId);
                }
            }
        }
        // asBaseBean(String.class) gives the response's data part as a JSON string, which is
        // parsed below.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/task/statistics/taskSummary")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe((s) -> {
                    // optInt returns 0 for a missing key, so absent figures show as 0 instead of
                    // failing.
                    JSONObject jsonObject = new JSONObject(s);
                    int taskNum = jsonObject.optInt("taskNum");
                    int callsNum = jsonObject.optInt("callsNum");
                    int callsTime = jsonObject.optInt("callsTime");
                    // Type 1 updates only the offline visit count. Otherwise the call count and
                    // call duration are updated, with the duration given in seconds and formatted
                    // by AndroidUtils.secToTime. Errors show the server message as a toast.
                    if(type == 1) {
                        tv_xx_times.setText(taskNum+"");
                    }else {
                        tv_call_times.setText(callsNum+"");
                        tv_call_duration.setText(AndroidUtils.secToTime(callsTime) + "");
                    }
                }, (OnError) errorInfo -> UIUtils.showToast(errorInfo.getErrorMsg() + ""));
    }

    /**
     * Set from the "fxsFlag" extra, default 0; a value of 1 drops the user and office filters from
     * both request methods.
     */
    private int fxsFlag;

    /**
     * Copies the Intent extras into the filter fields and shows the product header. Optional rows
     * are hidden when their text is missing or empty.
     */
    private void fromIntentShow() {
        Intent intent = getIntent();
        String productTitle = intent.getStringExtra("title");
        String productGuige = intent.getStringExtra("productGuige");
        String productFactory = intent.getStringExtra("productFactory");
        userId = intent.getStringExtra("userId");
        officeIdList = intent.getStringArrayListExtra("officeIdList");
        productId = intent.getStringExtra("productId");
        orgId = intent.getStringExtra("orgId");
        from = intent.getStringExtra("from");
        String officeName = intent.getStringExtra("sourceInfo");
        String numText = intent.getStringExtra("secondTitle");
        fxsFlag = intent.getIntExtra("fxsFlag",0);
        if (AppConst.ISTEAM) {
            // fall back to the selected teams when neither a user nor offices were passed in
            if (TextUtils.isEmpty(userId)) {
                if (officeIdList == null || officeIdList.isEmpty()) {
                    officeIdList = (ArrayList<String>) OrgData.INSTANCE.getSelectedTeamIdList();
                }
            }
        } else {
            // Outside team mode the passed "userId" extra is discarded and the logged-in user's
            // stored id is used, or "" if none is stored.
            userId = SharedPreferencesUtil.getStringData(this, "user_id", "");
        }
        //显示
        tv_name.setText(productTitle);
        // The spec and manufacturer rows are hidden when their extra is missing or empty.
        if (TextUtils.isEmpty(productGuige)) {
            ll_guige.setVisibility(View.GONE);
        } else {
            ll_guige.setVisibility(View.VISIBLE);
            tv_guige.setText(productGuige);
        }
        if (TextUtils.isEmpty(productFactory)) {
            ll_company.setVisibility(View.GONE);
        } else {
            ll_company.setVisibility(View.VISIBLE);
            tv_factory.setText(productFactory);
        }
        // The office name row gets a "◎ " prefix and is shown only when "sourceInfo" is non-empty.
        if (!TextUtils.isEmpty(officeName)) {
            ll_name.setVisibility(View.VISIBLE);
            tv_office_name.setText("◎ " + officeName);
        } else {
            ll_name.setVisibility(View.GONE);
        }
        // tv_num is made visible only in this branch. In the else branch its container ll_bhcp is
        // hidden, which also hides it.
        if (!TextUtils.isEmpty(numText)) {
            ll_bhcp.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(numText);
        } else {
            ll_bhcp.setVisibility(View.GONE);
        }
        // Opened from the org screen, the first offline figure is labelled total time invested;
        // otherwise it is labelled visit days.
        if("org".equals(from)){
            tvXxFirstContent.setText("总投入时长");
        } else {
            tvXxFirstContent.setText("拜访天数");
        }

    }

    private String from;
    private LinearLayout ll_guige, ll_company, ll_bhcp;
    private TextView tv_num;

    /**
     * Window tabs store the chosen window in `day` and reload the counters. Detail links store a
     * visit type (1 offline, 2 phone, 3 online, 4 VIP doctor) in `type` and open the list. Only
     * the first three links also log an analytics event.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_30:
                day = 30;
                selectDays(30);
                break;
            case R.id.ll_60:
                day = 60;
                selectDays(60);
                break;
            case R.id.ll_90:
                day = 90;
                selectDays(90);
                break;
            case R.id.xxbf_detail:
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "terminal_progress_detail", "查看线下拜访明细");
                type = 1;
                toDetail();
                break;
            case R.id.dhbf_detail:
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "terminal_progress_detail", "查看电话拜访明细");
                type = 2;
                toDetail();
                break;
            case R.id.xsbf_detail:
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "terminal_progress_detail", "查看线上拜访明细");
                type = 3;
                toDetail();
                break;
            case R.id.vip_doctor_detail:
                type = 4;
                toDetail();
                break;
        }
    }

    /**
     * Both keep the last choice and are read by toDetail. For example, tapping the 60 tab and then
     * the phone link opens the list with days 60 and visitType 2.
     */
    private int type = 1;
    private int day = 30;

    /**
     * Passes the current filters to TaskListActivity. officeIdList is added only when it is
     * non-empty, so the list falls back to the user, org and product filters.
     */
    private void toDetail() {
        Intent intent = new Intent(this, TaskListActivity.class)
                .putExtra("productId", productId)
                .putExtra("days", day)
                .putExtra("visitType", type)
                .putExtra("userId", userId)
                .putExtra("orgId", orgId);
        if (officeIdList != null && !officeIdList.isEmpty()) {
            intent.putStringArrayListExtra("officeIdList", officeIdList);
        }
        startActivity(intent);
    }

    /**
     * Fires all three counter requests for the window, then recolours the tabs. A value other than
     * 30, 60 or 90 would still send the requests but leave the tab colours unchanged.
     */
    private void selectDays(int day) {
        requestXsBf(day);
        requestBf(day,1);
        requestBf(day,2);
        // Each case sets the chosen tab to green text and a green underline, and resets the other
        // two to black text and a transparent underline.
        switch (day) {
            case 30:
                tv_time_30.setTextColor(color_green);
                tv_time_line_30.setBackgroundColor(color_green);
                tv_time_60.setTextColor(color_black);
                tv_time_line_60.setBackgroundColor(color_transparent);
                tv_time_90.setTextColor(color_black);
                tv_time_line_90.setBackgroundColor(color_transparent);
                break;
            case 60:
                tv_time_60.setTextColor(color_green);
                tv_time_line_60.setBackgroundColor(color_green);
                tv_time_30.setTextColor(color_black);
                tv_time_line_30.setBackgroundColor(color_transparent);
                tv_time_90.setTextColor(color_black);
                tv_time_line_90.setBackgroundColor(color_transparent);
                break;
            case 90:
                tv_time_90.setTextColor(color_green);
                tv_time_line_90.setBackgroundColor(color_green);
                tv_time_60.setTextColor(color_black);
                tv_time_line_60.setBackgroundColor(color_transparent);
                tv_time_30.setTextColor(color_black);
                tv_time_line_30.setBackgroundColor(color_transparent);
                break;
        }
    }


}
