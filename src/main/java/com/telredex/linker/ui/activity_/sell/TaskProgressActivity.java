/*
 * Shows visit-progress numbers for one product over a 30, 60 or 90 day window, with a header built
 * from the launching intent. initData first runs fromIntentShow, which fills the header and sets
 * userId, officeId, productId, orgId and fxsFlag. It then sends two taskSummary posts (visitType 1
 * and 2) and one online-statistics GET, and each callback writes its counts into text views. A tap
 * on a day tab saves the window, sends the three requests again and recolors the tabs. A tap on a
 * detail link saves a visit type and opens TaskListActivity with the current ids, window and type.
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
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * 拜访明细
 */
public class TaskProgressActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;//抬头
    private TextView tvXxFirstContent;//线下拜访 第一项标题
    private TextView tv_name;//产品名称
    private TextView tv_guige;//产品规格
    private TextView tv_factory;//出厂商
    private TextView tv_office_name;//科室、代表



    /**
     * Label and underline view for each window tab; selectDays recolors them to mark the one
     * chosen, and the LinearLayouts below receive the taps.
     */
    private TextView tv_time_30, tv_time_line_30, tv_time_60, tv_time_line_60, tv_time_90, tv_time_line_90;//近30天-60-90
    private LinearLayout ll_30, ll_60, ll_90;

    private TextView xxbf_detail;//线下拜访 详情
    private TextView tv_xx_times;//线下拜访次数
    private TextView tv_xx_days;//线下拜访 x天
    private TextView tv_xx_duration;//线下拜访 时长

    private TextView dhbf_detail;//电话拜访 详情
    private TextView tv_call_times;//电话拜访 次数
    private TextView tv_call_doctor_num;//电话拜访 客户数
    private TextView tv_call_duration;//电话拜访 时长

    private TextView xsbf_detail;//线上拜访 详情
    private TextView tv_share_num;
    private TextView tv_open_num;
    private TextView tv_open_people_num;

    private TextView vip_doctor_detail;//重点客户 详情
    private TextView tv_num;//编号

    /**
     * Parsed once in initView; selectDays uses green for the chosen tab's text and underline,
     * black for other labels and transparent for other underlines.
     */
    private int color_green;
    private int color_black;
    private int color_transparent;

    /**
     * Overwritten in fromIntentShow by getStringExtra, which gives null for a missing extra, so
     * each check below goes through TextUtils.isEmpty, which treats null as empty.
     */
    private String userId = "";
    private String officeId = "";
    private String productId = "";
    private String orgId = "";
    /**
     * Window in days handed to the detail screen; it starts at 30 to match the first requests in
     * initData and changes only in onClick.
     */
    private int day = 30;
    /**
     * Visit type handed to the detail screen, set in onClick: 1 offline, 2 phone, 3 online, 4 key
     * customers.
     */
    private int type = 1;
    /**
     * When 1, both request builders skip the userId and officeIdsJson filters.
     */
    private int fxsFlag;
    /**
     * The value "org" changes the first offline label in fromIntentShow.
     */
    private String from;

    private LinearLayout ll_name;//科室、代表 条目
    private LinearLayout ll_guige;
    private LinearLayout ll_company;
    private LinearLayout ll_bhcp;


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
        tv_num = findViewById(R.id.tv_num);

        ll_guige = findViewById(R.id.ll_guige);
        ll_company = findViewById(R.id.ll_company);
        ll_bhcp = findViewById(R.id.ll_bhcp);


        tv_title.setText("任务明细进度");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Must run before the requests, because they read the ids and fxsFlag that this call sets.
        fromIntentShow();
        // First load uses 30 days, the same as the default of day.
        requestBf(30, 1);
        requestBf(30, 2);
        requestXsBf(30);
    }

    private void requestXsBf(int days) {
        // GET for online sharing statistics, always scoped by window, org and product.
        GetRequest request = EasyHttp.get(AppConst.BASE_URL + "api/sale/online/OnlineStatistics")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("days", "" + days)
                .params("orgId", orgId)
                .params("productId", productId);
        // Scope rule, shared with requestBf: with no distributor flag, team mode sends userId if
        // set, else officeId in brackets; otherwise only userId is sent. Example: officeId "5"
        // from the intent is turned into "\"5\"" by fromIntentShow, so it is sent as ["5"].
        if (fxsFlag != 1) {
            if (AppConst.ISTEAM) {
                if (!TextUtils.isEmpty(userId)) {
                    request.params("userId", userId);
                } else if (!TextUtils.isEmpty(officeId)) {
                    request.params("officeIdsJson", "[" + officeId + "]");
                }
            } else {
                if (!TextUtils.isEmpty(userId))
                    request.params("userId", userId);
            }
        }
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The three online numbers change only when meta reports success and data is not
                // null; in other cases the old values stay shown.
                TaskXsBfBean bfBean = new Gson().fromJson(s, TaskXsBfBean.class);
                if (bfBean.getMeta().isSuccess()) {
                    TaskXsBfBean.DataBean dataBean = bfBean.getData();
                    if (dataBean != null) {
                        tv_share_num.setText(dataBean.getShareNum() + "");
                        tv_open_num.setText(dataBean.getOpenNum() + "");
                        tv_open_people_num.setText(dataBean.getOpenUserNum() + "");
                    }
                }
            }

            // Failures are silently ignored, so the labels keep their last numbers.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void requestBf(int days, int type) {
        // Body keys mirror the query parameters of requestXsBf, plus visitType to choose offline
        // (1) or phone (2).
        Map<String, Object> map = new HashMap<>();
        map.put("days", days);
        map.put("visitType", type);
        map.put("orgId", orgId);
        map.put("productId", productId);
        if (fxsFlag != 1) {
            if (AppConst.ISTEAM) {
                if (!TextUtils.isEmpty(userId)) {
                    map.put("userId", userId);
                } else if (!TextUtils.isEmpty(officeId)) {
                    map.put("officeIdsJson", "[" + officeId + "]");
                }
            } else {
                if (!TextUtils.isEmpty(userId))
                    map.put("userId", userId);
            }
        }
        // The data payload comes back as a string and is parsed as a JSONObject. Results are
        // observed on the main thread so views can be set, and RxLife ties the subscription to
        // this activity.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/task/statistics/taskSummary")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe((c) -> {
                    JSONObject object = new JSONObject(c);
                    // optInt gives 0 for any missing key, so an absent field shows as 0.
                    int taskNum = object.optInt("taskNum");
                    int callsNum = object.optInt("callsNum");
                    int callsTime = object.optInt("callsTime");
                    // Offline calls fill only the visit count from taskNum; phone calls fill the
                    // call count and the duration, which secToTime formats from seconds.
                    if (type == 1) {
                        tv_xx_times.setText(taskNum + "");
                    } else {
                        tv_call_times.setText(callsNum + "");
                        tv_call_duration.setText(AndroidUtils.secToTime(callsTime) + "");
                    }
                }, (OnError) error -> {
                    // The server or network error text is shown as a toast; the labels keep their
                    // old values.
                    UIUtils.showToast(error.getErrorMsg() + "");
                });
    }

    /**
     * 读取传入参数并显示头部信息
     */
    private void fromIntentShow() {
        // Each extra may be absent, leaving the matching local or field null.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");//产品名称
        String productGuige = intent.getStringExtra("productguige");//产品规格
        String factoryName = intent.getStringExtra("factoryName");//出厂商
        String productCompany = intent.getStringExtra("productCompany");
        String officeName = intent.getStringExtra("officeName");
        String userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        officeId = intent.getStringExtra("officeId");
        productId = intent.getStringExtra("productId");
        orgId = intent.getStringExtra("orgId");
        from = intent.getStringExtra("from");
        String productNum = intent.getStringExtra("productNum");//包含产品
        String productName = intent.getStringExtra("productName");
        fxsFlag = intent.getIntExtra("fxsFlag", 0);//1为分销商
        // In team mode with no userId, officeId becomes either a JSON id array of the selected
        // teams or one quoted id. Outside team mode the stored user_id replaces any userId extra.
        if (AppConst.ISTEAM) {
            if (TextUtils.isEmpty(userId)) {//若点入是部门的
                if (TextUtils.isEmpty(officeId)) {//未传部门时取已选部门列表
                    officeId = JsonHelper.INSTANCE.getIdsJsonArray(OrgData.INSTANCE.getSelectedTeamIdList());
                } else {//单个部门加引号
                    officeId = "\"" + officeId + "\"";
                }
            }
        } else {
            userId = SharedPreferencesUtil.getStringData(this, "user_id", "");
        }

        tv_name.setText(title);
        // The included-products row shows only when productNum is given; tv_num gets its final
        // text further down.
        if (TextUtils.isEmpty(productNum)) {
            ll_bhcp.setVisibility(View.GONE);
        } else {
            ll_bhcp.setVisibility(View.VISIBLE);
            tv_num.setText(productGuige);
        }
        if (TextUtils.isEmpty(productGuige)) {
            ll_guige.setVisibility(View.GONE);
        } else {
            ll_guige.setVisibility(View.VISIBLE);
            tv_guige.setText(productGuige);
        }
        if (TextUtils.isEmpty(factoryName)) {
            ll_company.setVisibility(View.GONE);
        } else {
            ll_company.setVisibility(View.VISIBLE);
            tv_factory.setText(factoryName);
        }
        // First pass: the row shows if a company or an office name is present.
        if (!TextUtils.isEmpty(productCompany) || !TextUtils.isEmpty(officeName)) {
            ll_name.setVisibility(View.VISIBLE);
        } else {
            ll_name.setVisibility(View.GONE);
        }
        // This check sets the row's final visibility by officeName alone. With officeName the
        // label reads office then, if present, user, each behind a marker; without it the row is
        // hidden and the factory name goes into the label.
        if (!TextUtils.isEmpty(officeName)) {
            ll_name.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userName)) {
                tv_office_name.setText("◎ " + officeName + "  ◎ " + userName);
            } else {
                tv_office_name.setText("◎ " + officeName);
            }
        } else {
            ll_name.setVisibility(View.GONE);
            tv_office_name.setText("◎ " + factoryName);
        }
        // Prefers "包含产品：" plus productName, and falls back to the raw productNum; with no
        // productNum the label is hidden.
        if (!TextUtils.isEmpty(productNum)) {
            tv_num.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(productName)) {
                tv_num.setText("包含产品：" + productName);
            } else {
                tv_num.setText(productNum);
            }
        } else {
            tv_num.setVisibility(View.GONE);
        }
        // Label for the first offline figure depends on the screen that opened this one.
        if ("org".equals(from)) {
            tvXxFirstContent.setText("总投入时长");
        } else {
            tvXxFirstContent.setText("拜访天数");
        }
    }

    @Override
    public void onClick(View v) {
        // Day tabs save the window and reload. Detail links save the type and navigate, so the
        // next screen sees the last tab chosen.
        switch (v.getId()) {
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
            case R.id.xxbf_detail://线下拜访
                // Logs a Umeng event before navigating; the key-customer link logs none.
                MobclickAgent.onEvent(LinkerApplication.getInstance(),
                        "terminal_progress_detail", "查看线下拜访明细");
                type = 1;
                toDetail();
                break;
            case R.id.dhbf_detail://电话拜访
                MobclickAgent.onEvent(LinkerApplication.getInstance(),
                        "terminal_progress_detail", "查看电话拜访明细");
                type = 2;
                toDetail();
                break;
            case R.id.xsbf_detail://线上拜访
                MobclickAgent.onEvent(LinkerApplication.getInstance(),
                        "terminal_progress_detail", "查看线上拜访明细");
                type = 3;
                toDetail();
                break;
            case R.id.vip_doctor_detail://重点客户
                type = 4;
                toDetail();
                break;
        }
    }

    /**
     * Passes officeId in its transformed form, the quoted id or the JSON array, not the raw extra.
     * Fields still null are passed as null extras.
     */
    private void toDetail() {
        startActivity(new Intent(this, TaskListActivity.class)
                .putExtra("productId", productId)
                .putExtra("days", day)
                .putExtra("visitType", type)
                .putExtra("officeId", officeId)
                .putExtra("userId", userId)
                .putExtra("orgId", orgId));
    }

    private void selectDays(int days) {
        // Sends the three requests again for the new window. Each response is asynchronous and
        // overwrites its own labels when it arrives.
        requestXsBf(days);
        requestBf(days, 1);
        requestBf(days, 2);
        // Only 30, 60 and 90 are handled. The chosen tab gets green text and a green underline;
        // the other two get black text and a transparent underline.
        switch (days) {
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
