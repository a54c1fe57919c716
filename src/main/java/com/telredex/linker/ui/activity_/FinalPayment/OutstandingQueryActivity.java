/*
 * Collects search filters (product name, system hospital, representative name, distribution
 * manager and a year-month range) and opens SelectFlowToActivity with them as intent extras. The
 * four text filters are filled by launching SearchDataActivity for a result, and onActivityResult
 * routes the returned "name" back to a field by request code. The range comes from a year-month
 * picker built once in initPickerTime. Its wheel writes a pending start or end, chosen by flag,
 * into startTimeSelect/endTimeSelect. Only the confirm button copies these into
 * startLongTimeToService/endLongTimeToService, which the search click reads, and a confirmed start
 * of 0 means no range has been chosen.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.databinding.ActivityOutstandingQueryBinding;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 未到支付查询
 */
public class OutstandingQueryActivity extends BaseActivity<ActivityOutstandingQueryBinding, BasePresenter> {
    /**
     * Each filter field has its own request code, so onActivityResult can tell which field a
     * returned name belongs to.
     */
    private static final int OUTSTANDING_QUERY_PRODUCTNAME_REQUEST=2000;
    private static final int OUTSTANDING_QUERY_XTYY_REQUEST=2001;
    private static final int OUTSTANDING_QUERY_DLMC_REQUEST=2002;
    private static final int OUTSTANDING_QUERY_FXJL_REQUEST=2003;

    TextView tvProductName;
    TextView tvXtyy;
    TextView tvDlmc;
    TextView tvFxjl;
    LinearLayout llSelectTime;
    TextView tvSearch;
    TextView tvStartYm;
    TextView tvEndYm;
    TextView tvLxrq;
    ImageView ivBack;
    private TextView tv_end;
    private LinearLayout ll_end;
    private TextView tv_end_time;
    private TextView tv_start;
    private LinearLayout ll_start;
    private TextView tv_start_time;
    private TimePickerView pvCustomTime;
    /**
     * Side of the range the wheel currently edits: 1 for start, 2 for end. Touches on
     * ll_start/ll_end set it, and the wheel change listener reads it.
     */
    private int flag = 1;
    /**
     * Pending start and end chosen in the picker but not yet confirmed. initPickerTime seeds them
     * with a default range.
     */
    private long startTimeSelect = 0;
    private long endTimeSelect = 0;
    /**
     * Confirmed range in milliseconds that the search click sends. 0 means nothing is confirmed,
     * and confirm always sets both values together.
     */
    private long endLongTimeToService = 0;
    private long startLongTimeToService = 0;


    @Override
    protected void initAny() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        //产品名称
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        //系统医院
        tvXtyy = (TextView) findViewById(R.id.tv_xtyy);
        //代表名称
        tvDlmc = (TextView) findViewById(R.id.tv_dlmc);
        //分销经理
        tvFxjl = (TextView) findViewById(R.id.tv_fxjl);
        //年月选择 布局
        llSelectTime = (LinearLayout) findViewById(R.id.ll_select_time);
        //查询
        tvSearch = (TextView) findViewById(R.id.tv_search);
        //开始日期
        tvStartYm = (TextView) findViewById(R.id.tv_start_ym);
        //结束日期
        tvEndYm = (TextView) findViewById(R.id.tv_end_ym);
        //选择日期
        tvLxrq = (TextView) findViewById(R.id.tv_lxrq);

        // Every clickable view forwards to onViewClicked, which dispatches on the view id.
        this.findViewById(R.id.tv_search).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.ll_select_time).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.tv_fxjl).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.tv_dlmc).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.tv_xtyy).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.tv_product_name).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.tv_select_time).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.iv_back).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        this.findViewById(R.id.tv_lxrq).setOnClickListener((view) -> {
            onViewClicked(view);
        });
        // onViewClicked relies on pvCustomTime and the picker's label views, which are set up
        // here.
        initPickerTime();
        //首页显示选择日期
        tvLxrq.setVisibility(View.VISIBLE);
        llSelectTime.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with a non-empty name changes a field. A cancelled result or an
        // empty name leaves the earlier text in place.
        if (resultCode == RESULT_OK ) {
            String s = data.getStringExtra("name");
            if(!TextUtils.isEmpty(s)){
                // The request code picks the field, and unknown codes are ignored.
                switch (requestCode) {
                    case OUTSTANDING_QUERY_PRODUCTNAME_REQUEST://产品名称
                        tvProductName.setText(s);
                        break;
                    case OUTSTANDING_QUERY_XTYY_REQUEST://系统医院
                        tvXtyy.setText(s);
                        break;
                    case OUTSTANDING_QUERY_DLMC_REQUEST://代表名称
                        tvDlmc.setText(s);
                        break;
                    case OUTSTANDING_QUERY_FXJL_REQUEST://分销经理
                        tvFxjl.setText(s);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_product_name:
                // Each picker screen is opened with the query key, this screen's request code and
                // a title. Its result comes back through onActivityResult.
                SearchDataActivity.jumpActivityForResult(this, "productName", OUTSTANDING_QUERY_PRODUCTNAME_REQUEST, "产品名称");
                break;
            case R.id.tv_xtyy:
                SearchDataActivity.jumpActivityForResult(this, "orgName", OUTSTANDING_QUERY_XTYY_REQUEST, "系统医院");
                break;
            case R.id.tv_dlmc:
                SearchDataActivity.jumpActivityForResult(this, "userName", OUTSTANDING_QUERY_DLMC_REQUEST, "代表名称");
                break;
            case R.id.tv_fxjl:
                SearchDataActivity.jumpActivityForResult(this, "distributionLeader", OUTSTANDING_QUERY_FXJL_REQUEST, "分销经理");
                break;
            case R.id.tv_search:
                // At least one filter must be set. The range is tested through
                // startLongTimeToService alone, since confirm sets start and end together.
                if (TextUtils.isEmpty(tvProductName.getText().toString().trim()) &&
                        TextUtils.isEmpty(tvXtyy.getText().toString().trim()) &&
                        TextUtils.isEmpty(tvDlmc.getText().toString().trim()) &&
                        TextUtils.isEmpty(tvFxjl.getText().toString().trim()) &&
                        startLongTimeToService == 0) {
                    UIUtils.showToast("至少选择一个筛选项");
                    return;
                }
                Intent intent = new Intent(this, SelectFlowToActivity.class);
                intent.putExtra("productName", tvProductName.getText().toString().trim());
                intent.putExtra("orgName", tvXtyy.getText().toString().trim());
                intent.putExtra("userName", tvDlmc.getText().toString().trim());
                intent.putExtra("distributionLeader", tvFxjl.getText().toString().trim());
                // Unset dates are sent as empty strings rather than left out, so both keys are
                // always present in the intent.
                if (startLongTimeToService == 0) {
                    intent.putExtra("startTime", "");
                } else {
                    intent.putExtra("startTime", AndroidUtils.getYMTime(startLongTimeToService));
                }
                if (endLongTimeToService == 0) {
                    intent.putExtra("endTime", "");
                } else {
                    intent.putExtra("endTime", AndroidUtils.getYMTime(endLongTimeToService));
                }
                // Opened without waiting for a result, so the filters on this screen stay as they
                // were.
                startActivity(intent);

                break;
            case R.id.tv_select_time:
            case R.id.ll_select_time:
            case R.id.tv_lxrq:
                // Once a range is confirmed, the pending values restart from it each time the
                // picker opens.
                if (startLongTimeToService != 0) {
                    startTimeSelect = startLongTimeToService;
                    endTimeSelect = endLongTimeToService;
                }
                Calendar calendar = Calendar.getInstance();
                // The wheel opens on the side that flag names: at its pending value when nothing
                // is confirmed, otherwise at the confirmed value.
                if (flag == 1) {
                    if (startLongTimeToService == 0) {
                        calendar.setTimeInMillis(startTimeSelect);
                    } else {
                        calendar.setTimeInMillis(startLongTimeToService);
                    }
                } else {
                    if (endLongTimeToService == 0) {
                        calendar.setTimeInMillis(endTimeSelect);
                    } else {
                        calendar.setTimeInMillis(endLongTimeToService);

                    }
                }
                pvCustomTime.setDate(calendar);
                // The labels are refreshed as well, because the confirm check parses these texts
                // rather than the long values.
                tv_start_time.setText(AndroidUtils.getYMTime(startLongTimeToService == 0 ? startTimeSelect : startLongTimeToService));
                tv_end_time.setText(AndroidUtils.getYMTime(endLongTimeToService == 0 ? endTimeSelect : endLongTimeToService));
                pvCustomTime.show();
                break;
            default:
                break;
        }
    }

    private void initPickerTime() {
        // Rounds the current time down to midnight UTC, then subtracts the zone's raw offset,
        // giving local midnight of that date. For example, at UTC+8 the offset is 28,800,000 ms,
        // so 00:00 UTC minus 8 h is 00:00 local. getRawOffset leaves daylight saving out.
        long nowTimeDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000) - TimeZone.getDefault().getRawOffset();

        // 12*5 days is 60 days (5,184,000,000 ms, held as a long because of the trailing L).
        // Adding one day back puts the default start 59 days before today's midnight.
        startTimeSelect = nowTimeDay - (12 * 5 * 24 * 60 * 60 * 1000L) + (1000 * 60 * 60 * 24);
        // The default end is the last millisecond of today: midnight plus 86,400,000 ms, minus 1.
        endTimeSelect = nowTimeDay - 1 + (1000 * 60 * 60 * 24);
        // The select callback is empty. Choices are tracked by the change listener below and
        // committed by the custom confirm button.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调

        })
                .setLayoutRes(R.layout.pickerview_time_start_end, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The layout's views are kept in fields so onViewClicked and
                        // initPickerTime can relabel and recolor them later.
                        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                        tv_end_time = v.findViewById(R.id.tv_end_time);
                        tv_end = v.findViewById(R.id.tv_end);
                        tv_start_time = v.findViewById(R.id.tv_start_time);
                        tv_start = v.findViewById(R.id.tv_start);
                        ll_start = v.findViewById(R.id.ll_start);
                        ll_end = v.findViewById(R.id.ll_end);

                        // The range is checked on the label texts ("yyyy年MM月"), year then month.
                        tv_confirm.setOnClickListener((view) -> {
                            String start = tv_start_time.getText().toString().trim();
                            String tv_end_time_text = tv_end_time.getText().toString().trim();
                            String[] split = start.split("\\D+");
                            String[] endSplit = tv_end_time_text.split("\\D+");
                            // Splitting on runs of non-digits turns each label into [year, month].
                            // The range passes when the start year is earlier, or when the years
                            // match and the start month is not later. Start month 11 and end month
                            // 2 fail in the same year but pass when the end falls in the following
                            // year.
                            if (Integer.parseInt(split[0]) <= Integer.parseInt(endSplit[0])) {
                                if (Integer.parseInt(split[0]) == Integer.parseInt(endSplit[0])) {
                                    if (Integer.parseInt(split[1]) <= Integer.parseInt(endSplit[1])) {
                                        tvLxrq.setVisibility(View.GONE);
                                        llSelectTime.setVisibility(View.VISIBLE);
                                        // Only here do the pending values become the confirmed
                                        // range that search sends. The prompt is hidden and the
                                        // start/end row is shown.
                                        startLongTimeToService = startTimeSelect;
                                        endLongTimeToService = endTimeSelect;
                                        tvStartYm.setText("起：" + AndroidUtils.getYMTime(startLongTimeToService));
                                        tvEndYm.setText("止：" + AndroidUtils.getYMTime(endLongTimeToService));
                                        pvCustomTime.dismiss();
                                    } else {
                                        // An invalid range shows a toast and keeps the picker
                                        // open, leaving the confirmed range unchanged.
                                        UIUtils.showToast("开始时间必须小于等于结束时间", Toast.LENGTH_SHORT);
                                    }
                                } else {
                                    tvLxrq.setVisibility(View.GONE);
                                    llSelectTime.setVisibility(View.VISIBLE);
                                    startLongTimeToService = startTimeSelect;
                                    endLongTimeToService = endTimeSelect;
                                    tvStartYm.setText("起：" + AndroidUtils.getYMTime(startLongTimeToService));
                                    tvEndYm.setText("止：" + AndroidUtils.getYMTime(endLongTimeToService));
                                    pvCustomTime.dismiss();
                                }
                            } else {
                                UIUtils.showToast("开始时间必须小于等于结束时间", Toast.LENGTH_SHORT);
                            }

                        });
                        // Touching a side makes it the one the wheel edits, highlights it and
                        // moves the wheel to that side's pending value. Returning true consumes
                        // every event on the row.
                        ll_start.setOnTouchListener((view, event) -> {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    flag = 1;
                                    tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_start.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
                                    tv_end.setTextColor(Color.parseColor("#05BA9A"));
                                    ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
                                    ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);
                                    Calendar calendar_start = Calendar.getInstance();
                                    calendar_start.setTimeInMillis(startTimeSelect);
                                    pvCustomTime.setDate(calendar_start);
                                    break;
                            }
                            return true;
                        });
                        ll_end.setOnTouchListener((view, event) -> {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // Mirrors the start row for the end side: the end becomes the
                                    // edited value and the wheel jumps to endTimeSelect.
                                    flag = 2;
                                    Calendar calendar_end = Calendar.getInstance();
                                    calendar_end.setTimeInMillis(endTimeSelect);
                                    pvCustomTime.setDate(calendar_end);

                                    tv_end_time.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_end.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_start_time.setTextColor(Color.parseColor("#05BA9A"));
                                    tv_start.setTextColor(Color.parseColor("#05BA9A"));

                                    ll_end.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550);
                                    ll_start.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005);
                                    break;
                            }
                            return true;
                        });
                    }
                }).setTimeSelectChangeListener((date) -> {
                    // Each wheel change updates the pending value and label of the side flag
                    // points at, so the confirm check always compares the latest choices.
                    String ym = AndroidUtils.getYMTime(date.getTime());
                    if (flag == 1) {
                        startTimeSelect = date.getTime();
                        tv_start_time.setText(ym);
                    } else {
                        endTimeSelect = date.getTime();
                        tv_end_time.setText(ym);

                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // Relies on customLayout having assigned these views during build(). The picker starts
        // with the start side highlighted and edited.
        tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
        tv_start.setTextColor(Color.parseColor("#FFFFFF"));
        tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
        tv_end.setTextColor(Color.parseColor("#05BA9A"));
        ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
        ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);
        flag = 1;
    }
}
