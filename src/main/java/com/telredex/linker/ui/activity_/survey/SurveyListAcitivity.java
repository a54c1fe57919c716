/*
 * Shows a paged, filterable list of surveys fetched from api/survey/getSurveyList, with a search
 * box, pull-to-refresh and load-more. Every filter change, search, refresh, matching EventBus
 * message and successful stop or delete sets pageNo back to 1 and calls getData, which builds the
 * query from the shared condition fields. The flag field lets only one list request run at a time.
 * The inner adapter draws each row by its state: "0" rows can be edited and deleted; "1" rows can
 * be stopped, shared, shown as a QR code and counted; other rows show statistics and can be
 * deleted by their creator. Screens opened from a row get their Survey as a sticky EventBus event
 * posted just before startActivity.
 */
package com.telredex.linker.ui.activity_.survey;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wolfspider.autowraplinelayout.AutoWrapLineLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.SurveyPresenter;
import com.telredex.linker.ui.view.IsurveyView;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.survey.Survey;
import com.telredex.linker.utils.dialog.ShowCode_shareWXDialog;
import com.telredex.linker.utils.eventbus.FreshData;
import com.telredex.linker.utils.eventbus.QRcodeString;
import com.telredex.linker.utils.gson.SurveyList;
import com.telredex.linker.utils.myview.SwipeMenuLayout;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyListAcitivity extends BaseActivity<IsurveyView, SurveyPresenter> implements IsurveyView {

    /**
     * Shown while the list has rows; it swaps visibility with rl_empty after each successful load.
     */
    SmartRefreshLayout sr;
    RecyclerView rv;
    CenteredEditText et_search;
    TextView tv_time;
    TextView tv_status;
    LinearLayout pop;
    /**
     * One container shared by both filter groups; whichever group was opened last fills it.
     */
    AutoWrapLineLayout ll;
    TextView tv_top;
    /**
     * Built on the first open of the time group and then reused. It holds only the visible boxes,
     * so its indexes skip blank array entries; index 4 is treated as the custom date range
     * throughout the class.
     */
    List<CheckBox> timeCheckBoxList = new ArrayList<>();
    /**
     * Index 0 maps to state "0" and index 1 to state "1" in selectDatabyCondition; at most one box
     * in the group stays checked.
     */
    List<CheckBox> statusCheckBoxList = new ArrayList<>();
    LinearLayout ll_bottom;
    View view_dark;
    TextView tv_startTime;
    TextView tv_endTime;
    Button bt_cancel;
    Button bt_search;
    List<Survey> surveyItemList = new ArrayList<>();
    RelativeLayout rl_empty;
    private String[] timeArray;
    private String[] surveyArray;
    private MyAdapter adapter;
    /**
     * Page number for the next request. It goes up only after a successful reply that reports more
     * rows, and every reset sets it to 1 so that reply clears the list.
     */
    private int pageNo = 1;
    /**
     * Set from each successful reply; load-more only requests when it is true.
     */
    private boolean hasMore = false;
    /**
     * Conditions are sent as query parameters only when non-empty; an empty string means no
     * filter.
     */
    private String surStateCondition = "";
    /**
     * Start and end are sent only as a pair; if either is empty, neither is sent.
     */
    private String startTimeCondition = "";
    private String endTimeCondition = "";
    private String inputCondition = "";
    /**
     * True while a list request is pending; getData checks it and both callbacks clear it.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_survey;
    }

    @Override
    protected void initView() {
        sr = findViewById(R.id.sr);
        rv = findViewById(R.id.rv);
        et_search = findViewById(R.id.et_search);
        tv_time = findViewById(R.id.tv_time);
        tv_status = findViewById(R.id.tv_status);
        pop = findViewById(R.id.pop);
        ll = findViewById(R.id.ll);
        tv_top = findViewById(R.id.tv_top);
        ll_bottom = findViewById(R.id.ll_bottom);
        view_dark = findViewById(R.id.view_dark);
        tv_startTime = findViewById(R.id.tv_startTime);
        tv_endTime = findViewById(R.id.tv_endTime);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_search = findViewById(R.id.bt_search);
        rl_empty = findViewById(R.id.rl_empty);
        // iv_right is the header's right icon; it opens the create screen through right().
        findViewById(R.id.iv_right).setOnClickListener(this::right);
        /**
         * 搜索按钮
         */
        findViewById(R.id.bt_search).setOnClickListener(this::search);
        /**
         * 取消按钮
         */
        findViewById(R.id.bt_cancel).setOnClickListener(this::cancel);
    }

    @Override
    protected void initData() {
        // tv_title and iv_right come from BaseActivity, and initView must run first so the date
        // labels exist.
        tv_title.setText(getResources().getString(R.string.work_ask));
        iv_right.setVisibility(View.VISIBLE);
        // Defaults the custom-range labels to the current year. The first ten characters of the
        // year-start value are turned from yyyy-MM-dd into yyyy年MM月dd日 by replacing the first dash
        // with 年 and the next with 月, then appending 日.
        tv_startTime.setText(CreateTimeUtils.getYearStart().substring(0, 10).replaceFirst("-", "年").replaceFirst("-", "月") + "日");
        tv_endTime.setText(CreateTimeUtils.getYearEnd().substring(0, 10).replaceFirst("-", "年").replaceFirst("-", "月") + "日");
        // The adapter must exist before the first reply arrives so that rows can be shown.
        initReclyView();
        getData();
    }

    /**
     * 初始化RecylerView
     */
    private void initReclyView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // Draws a two-unit line in the background colour between rows.
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        // The adapter wraps surveyItemList itself, so clear and addAll in getData take effect once
        // notifyDataSetChanged runs.
        if (adapter == null) {
            adapter = new MyAdapter(surveyItemList);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取问卷调查数据
     */
    private void getData() {
        // A call made while another request is pending is ignored, not queued. A refresh or filter
        // change fired during a load sends no request of its own; the pending reply, if it was for
        // another page, requests the reset page instead.
        if (!flag) {
            flag = true;
            // Filter values are joined into the query string as they stand, in the order page,
            // state, time pair, text.
            String params = "pageNo=" + pageNo;
            if (!TextUtils.isEmpty(surStateCondition))
                params += "&surStateCondition=" + surStateCondition;
            // A half-set range is dropped entirely, so the server never gets only one bound.
            if (!TextUtils.isEmpty(startTimeCondition) && !TextUtils.isEmpty(endTimeCondition)) {
                params += "&startTimeCondition=" + startTimeCondition;
                params += "&endTimeCondition=" + endTimeCondition;
            }
            if (!TextUtils.isEmpty(inputCondition))
                params += "&inputCondition=" + inputCondition;
            // Captures the page this request was made for. The success callback compares it with
            // pageNo to see whether a reset happened while the request was in flight.
            final int requestPage = pageNo;
            OkHttpUtils_.getInstance(this).doGet("api/survey/getSurveyList", params, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String feedback) {
                    // A reset made while this request was pending makes its rows stale, so they are
                    // dropped and the reset page is requested instead.
                    if (requestPage != pageNo) {
                        flag = false;
                        getData();
                        return;
                    }
                    // A reply that parses to null or reports failure changes no rows, but flag is
                    // still cleared below.
                    SurveyList surveyList = new Gson().fromJson(feedback, SurveyList.class);
                    if (surveyList != null && surveyList.meta.success) {
                        // Page 1 replaces the list; later pages add to it.
                        if (pageNo == 1)
                            surveyItemList.clear();
                        List<Survey> surveyList1 = surveyList.data.list;
                        // The total count, not this page's size, decides between the list and the
                        // empty view.
                        if (surveyList.data.count > 0) {
                            rl_empty.setVisibility(View.GONE);
                            sr.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            sr.setVisibility(View.GONE);
                        }
                        // More rows exist when the total exceeds the rows covered so far. For
                        // example, count 25, pageNo 2 and pageSize 10 gives 25 > 20, so hasMore is
                        // set and page 3 is requested next. Count 20 gives 20 > 20, which is
                        // false, so loading stops.
                        if (surveyList.data.count > (surveyList.data.pageNo * surveyList.data.pageSize)) {
                            hasMore = true;
                            pageNo += 1;
                        } else
                            hasMore = false;
                        if (surveyList1 != null && surveyList1.size() > 0)
                            surveyItemList.addAll(surveyList1);
                        if (adapter == null) {
                            adapter = new MyAdapter(surveyItemList);
                            rv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Cleared on every reply path except the stale-page one, which clears it
                    // before re-requesting.
                    flag = false;
                }

                @Override
                public void failure(String error) {
                    // pageNo is unchanged on failure, so the next call retries the same page.
                    flag = false;
                }
            });
        }


    }

    @Override
    protected void initListener() {
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner is stopped right away, not when the reply arrives; the rows appear
                // later through notifyDataSetChanged.
                if (hasMore) {
                    getData();
                    refreshLayout.finishLoadMore();
                } else {
                    UIUtils.showToast(getResources().getString(R.string.no_more_data));
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the reply clear the list before adding rows.
                pageNo = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        });

        /**
         * 时间点击事件
         */
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_top's text shows which group the pop is holding. Tapping the time tab while
                // the time group is open closes it; otherwise the time group is loaded into the
                // pop.
                if (pop.getVisibility() == View.VISIBLE && tv_top.getText().toString().equals("快捷选择")) {
                    pop.setVisibility(View.GONE);
                    changeText(tv_time, timeCheckBoxList);
                } else {
                    initTimeArray();
                    // Marks the time tab as active, and recolours the status tab by whether any
                    // status box is checked.
                    tv_time.setTextColor(getResources().getColor(R.color.defult_color));
                    changeText(tv_status, statusCheckBoxList);
                }

            }
        });
        /**
         * 状态点击事件
         */
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the time tab, keyed on the status group's heading.
                if (pop.getVisibility() == View.VISIBLE && tv_top.getText().toString().equals("活动状态")) {
                    pop.setVisibility(View.GONE);
                    changeText(tv_status, statusCheckBoxList);
                } else {
                    initSurveyStatusArray();
                    tv_status.setTextColor(getResources().getColor(R.color.defult_color));
                    changeText(tv_time, timeCheckBoxList);
                    // The custom date row belongs to the time group, so it is hidden while status
                    // options are shown.
                    ll_bottom.setVisibility(View.GONE);
                }

            }
        });
        /**
         * 界面点击事件
         */
        view_dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed area dismisses the pop and clears a non-preset date range
                // without reloading. The checkbox states are kept.
                pop.setVisibility(View.GONE);
                changeText(tv_time, timeCheckBoxList);
                changeText(tv_status, statusCheckBoxList);
                // When the time group was never opened, hasChecked returns false and
                // short-circuits, so get(4) is never reached on an empty list.
                if (!hasChecked(timeCheckBoxList) || timeCheckBoxList.get(4).isChecked()) {
                    startTimeCondition = "";
                    endTimeCondition = "";
                }
            }
        });
        /**
         * 开始时间点击事件
         */
        tv_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startimeClick();
            }
        });
        /**
         * 结束时间点击事件
         */
        tv_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endimeClick();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action starts a search from page 1; empty text clears the text
                // filter. Returning false lets the editor's default handling run as well.
                inputCondition = et_search.getText().toString().trim();
                pageNo = 1;
                getData();
                return false;
            }
        });
    }


    /**
     * Same dismissal as tapping the dimmed area: it closes the pop and drops an unsearched custom
     * range, but does not reload.
     */
    public void cancel(View view) {
        pop.setVisibility(View.GONE);
        changeText(tv_time, timeCheckBoxList);
        changeText(tv_status, statusCheckBoxList);
        if (!hasChecked(timeCheckBoxList) || timeCheckBoxList.get(4).isChecked()) {
            startTimeCondition = "";
            endTimeCondition = "";
        }
    }

    public void search(View view) {
        pop.setVisibility(View.GONE);
        changeText(tv_time, timeCheckBoxList);
        changeText(tv_status, statusCheckBoxList);
        // The custom range is taken from the two labels whatever time box is checked, replacing
        // any preset range. Start is set to the beginning of its day and end to its last second,
        // so the end day is included in full.
        startTimeCondition = LinkerHelper.getFormatTime_day(tv_startTime.getText().toString()) + " 00:00:00";
        endTimeCondition = LinkerHelper.getFormatTime_day(tv_endTime.getText().toString()) + " 23:59:59";
        // Starts a fresh first-page load with the new range.
        pageNo = 1;
        getData();
    }


    public void right(View view) {
        // EventBus keeps one sticky event per class. Posting a blank Survey and an empty list
        // replaces any left from earlier screens, so the create screen starts empty.
        EventBus.getDefault().postSticky(new Survey());//清注解订阅的粘性事件
        EventBus.getDefault().postSticky(new ArrayList<>());//清注解订阅的粘性事件
        // Records an analytics event with the Umeng agent before opening the create screen.
        MobclickAgent.onEvent(this, "questionnaire_add");
        jumpToActivity(SurveyCreateActivity.class);
    }

    /**
     * 按照条件筛选数据
     */
    private void selectDatabyCondition(String text, boolean isChecked) {

        // Checking the custom range only shows the date row and returns without loading; the range
        // is applied when search is pressed. Any other change closes the pop and reloads below.
        if (isChecked) {
            if ("自定义时间段".equals(text)) {
                if (isChecked) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                return;
            } else {
                ll_bottom.setVisibility(View.GONE);
                pop.setVisibility(View.GONE);
                changeText(tv_time, timeCheckBoxList);
                changeText(tv_status, statusCheckBoxList);
            }
        } else {
            ll_bottom.setVisibility(View.GONE);
            pop.setVisibility(View.GONE);
            changeText(tv_time, timeCheckBoxList);
            changeText(tv_status, statusCheckBoxList);
        }
        // The state filter is read from the boxes, not from text. If the status group was never
        // built, get(0) throws, the catch swallows it, and surStateCondition keeps its old value.
        try {
            //0-编辑中、1-进行中
            if (statusCheckBoxList.get(0).isChecked())//按照编辑中
                surStateCondition = "0";
            else if (statusCheckBoxList.get(1).isChecked())//按照进行中搜索
                surStateCondition = "1";
            else
                surStateCondition = "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Preset ranges come from CreateTimeUtils: index 0 this week, 1 this month, 2 the
            // previous month, 3 this year. Index 4 leaves the current range untouched, and no
            // checked box clears it. An unbuilt time list throws here and also leaves the range
            // unchanged.
            if (timeCheckBoxList.get(0).isChecked()) {
                startTimeCondition = CreateTimeUtils.getWeekStart();
                endTimeCondition = CreateTimeUtils.getWeekEnd();
            } else if (timeCheckBoxList.get(1).isChecked()) {
                startTimeCondition = CreateTimeUtils.getMonthStart();
                endTimeCondition = CreateTimeUtils.getMonthEnd();
            } else if (timeCheckBoxList.get(2).isChecked()) {
                startTimeCondition = CreateTimeUtils.getpreMonthFirst();
                endTimeCondition = CreateTimeUtils.getpreMonthLast();
            } else if (timeCheckBoxList.get(3).isChecked()) {
                startTimeCondition = CreateTimeUtils.getYearStart();
                endTimeCondition = CreateTimeUtils.getYearEnd();
            } else if (timeCheckBoxList.get(4).isChecked()) {
                //不做任何操作
            } else {
                startTimeCondition = "";
                endTimeCondition = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every filter change restarts at page 1 so the reply replaces the list.
        pageNo = 1;//重置为第一页,
        getData();
    }

    /**
     * 状态改变时修改tv_status颜色
     */
    private void changeText(TextView textView, List<CheckBox> list) {
        // The tab text uses the highlight colour while any box in its group is checked and the
        // fixed dark colour otherwise.
        boolean checked = hasChecked(list);
        if (checked) {
            textView.setTextColor(getResources().getColor(R.color.defult_color));
        } else {
            textView.setTextColor(0xff222222);
        }
    }

    /**
     * 判断checkbox数组中是否有被选中的checkbox
     */
    private boolean hasChecked(List<CheckBox> checkBoxList) {
        // Returns true at the first checked box; an empty list gives false.
        for (int i = 0; i < checkBoxList.size(); i++) {
            boolean checked = checkBoxList.get(i).isChecked();
            if (checked) {
                return checked;
            }
        }
        return false;
    }

    /**
     * 初始化checkbox数组（时间数组）
     */
    private void initTimeArray() {
        // Removes whichever group was shown before; the CheckBox views are kept in their lists, so
        // their checked state survives.
        ll.removeAllViews();
        tv_top.setText("快捷选择");
        // The boxes are inflated only once, on the first open; later opens re-add the same
        // objects.
        if (timeCheckBoxList.size() == 0) {
            timeArray = getResources().getStringArray(R.array.times);
            for (int i = 0; i < timeArray.length; i++) {
                CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.checkbox, null);
                checkBox.setText(timeArray[i]);
                // A blank entry is added to the layout as an invisible placeholder so the others
                // keep their places. It gets no listener and is not put in the list. Later opens
                // add back only the listed boxes.
                if (TextUtils.isEmpty(timeArray[i].trim())) {
                    checkBox.setVisibility(View.INVISIBLE);
                } else {
                    timeCheckBoxList.add(checkBox);
                    // Passes the entry's index in the string array.
                    setCheckClick(checkBox, i, timeCheckBoxList);
                }
                ll.addView(checkBox);
            }
        } else {
            for (int i = 0; i < timeCheckBoxList.size(); i++) {
                ll.addView(timeCheckBoxList.get(i));
                // Reopening the group with the custom range checked shows its date row again.
                if (i == 4 && timeCheckBoxList.get(i).isChecked()) {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
            }
        }
        pop.setVisibility(View.VISIBLE);
    }

    /**
     * Builds or restores the status group in the shared pop, following the same rules as
     * initTimeArray.
     */
    private void initSurveyStatusArray() {
        ll.removeAllViews();
        tv_top.setText("活动状态");
        if (statusCheckBoxList.size() == 0) {
            surveyArray = getResources().getStringArray(R.array.survey);
            for (int i = 0; i < surveyArray.length; i++) {
                CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.checkbox, null);
                checkBox.setText(surveyArray[i]);
                if (TextUtils.isEmpty(surveyArray[i].trim())) {
                    checkBox.setVisibility(View.INVISIBLE);
                } else {
                    statusCheckBoxList.add(checkBox);
                    setCheckClick(checkBox, i, statusCheckBoxList);
                }
                ll.addView(checkBox);
            }
        } else {
            for (int i = 0; i < statusCheckBoxList.size(); i++) {
                ll.addView(statusCheckBoxList.get(i));
            }
        }
        pop.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件
     */
    private void setCheckClick(CheckBox checkBox, int i, List<CheckBox> checkBoxList) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Makes the group behave like radio buttons. Each sibling that was checked fires
                // its own listener with false, which runs selectDatabyCondition and reloads before
                // this box's own call runs. That second getData is ignored if the first request is
                // still pending.
                if (isChecked) {
                    for (int j = 0; j < checkBoxList.size(); j++) {
                        if (j != i) {
                            checkBoxList.get(j).setChecked(false);
                        }
                    }
                }
                // Blank text never reaches the filter logic.
                String text = checkBox.getText().toString().trim();
                if (!TextUtils.isEmpty(text))
                    selectDatabyCondition(text, isChecked);
            }
        });
    }

    /**
     * 开始时间点击事件
     */
    private void startimeClick() {
        // Turns the label back into yyyy-MM-dd so the picker opens on the date shown, for example
        // yyyy年MM月dd日 becomes yyyy-MM-dd.
        String startTimeContainer = tv_startTime.getText().toString().trim();
        startTimeContainer = startTimeContainer.replace("年", "-").replace("月", "-").replace("日", "");
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
        // Stays null when the label does not parse; the parse error is only printed.
        Calendar nowTime = null;
        try {
            Date date = sfd.parse(startTimeContainer);
            nowTime = Calendar.getInstance();
            nowTime.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The picker library's flags run year, month, day, hour, minute, second, so only date
        // columns are shown.
        boolean[] typeDay = {true, true, true, false, false, false};
        TimePickerBuilder pvTime = new TimePickerBuilder(SurveyListAcitivity.this, (date, v) -> {
            // The chosen date goes back into the label; search reads it from there, and nothing is
            // filtered until search is pressed.
            tv_startTime.setText(AndroidUtils.getSelectDayTime(date));
        })
                .setType(typeDay)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDate(nowTime)
                .setLabel("年", "月", "日", "", "", "");
        TimePickerView pvTime1 = pvTime.build();
        pvTime1.show();

    }


    /**
     * 结束时间点击事件
     */
    private void endimeClick() {
        // Same as startimeClick but for the end label; the local variable holds the end date
        // despite its name.
        String startTimeContainer = tv_endTime.getText().toString().trim();
        startTimeContainer = startTimeContainer.replace("年", "-").replace("月", "-").replace("日", "");
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar nowTime = null;
        try {
            Date date = sfd.parse(startTimeContainer);
            nowTime = Calendar.getInstance();
            nowTime.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean[] typeDay = {true, true, true, false, false, false};
        TimePickerBuilder pvTime = new TimePickerBuilder(SurveyListAcitivity.this, (date, v) -> {
            tv_endTime.setText(AndroidUtils.getSelectDayTime(date));
        })
                .setType(typeDay)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDate(nowTime)
                .setLabel("年", "月", "日", "", "", "");
        TimePickerView pvTime1 = pvTime.build();
        pvTime1.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void recivre(FreshData data) {
        // Another screen posts FreshData with message "survey" to make this list reload from page
        // 1.
        if (data.getMessage().equals("survey")) {
            pageNo = 1;
            getData();
        }
    }

    /**
     * Holds the same list object as surveyItemList, so changes made in getData are what it draws.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        private List<Survey> list;

        public MyAdapter(List<Survey> list) {
            this.list = list;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View root = LayoutInflater.from(SurveyListAcitivity.this).inflate(R.layout.rv_survey_list, viewGroup, false);
            return new MyHolder(root);
        }

        @Override
        public void onBindViewHolder(MyHolder myHolder, int i) {
            // Rows are recycled, so each bind first resets the swipe settings and hides the three
            // icons. Each state branch then turns on only what it needs.
            myHolder.swipeMenuLayout.setIos(false);//是否开启IOS阻塞式交互
            myHolder.swipeMenuLayout.setLeftSwipe(true);//是否开启左滑(设置为false，将开启右滑)

            myHolder.swipeMenuLayout.setSwipeEnable(false);//是否允许滑动

            Survey item = list.get(i);

            myHolder.tv_survey_title.setText(item.surName);
            String endTime = item.endTime;
            // Drops the last three characters of the end time, so a value ending in HH:mm:ss is
            // shown ending in HH:mm.
            myHolder.tv_time.setText(endTime.substring(0, endTime.length() - 3));
            String state = item.surState;//问卷调查状态
            myHolder.iv_code.setVisibility(View.GONE);
            myHolder.iv_tongji.setVisibility(View.GONE);
            myHolder.iv_fenxiang.setVisibility(View.GONE);

            if ("0".equals(state)) {//编辑中,执行删除操作
                //是否允许滑动
                myHolder.swipeMenuLayout.setSwipeEnable(true);
                myHolder.bt_right.setText("删除");
                Drawable delete_bg = getDrawable(R.drawable.survey_delete_bg);
                myHolder.bt_right.setBackground(delete_bg);
                myHolder.bt_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AlertDialog builder = new AlertDialog.Builder(SurveyListAcitivity.this).setMessage("删除后不可再恢复，确定删除？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        myHolder.swipeMenuLayout.smoothClose();
                                        // Removes the row on the server; the list is then reloaded
                                        // from page 1 rather than edited in place.
                                        deleteSurvey(item.id, i);
                                    }
                                }).create();
                        builder.setCanceledOnTouchOutside(false);
                        builder.show();
                    }
                });
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.tv_survey_title.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                myHolder.tv_survey_title.setLayoutParams(layoutParams);
                // setCompoundDrawables uses the drawable's own bounds, so they are set first;
                // without them the icon would not show.
                Drawable drawable = getResources().getDrawable(R.drawable.gao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.tv_survey_title.setCompoundDrawables(null, null, drawable, null);

                myHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//前往编辑界面
                        Intent intent = new Intent(SurveyListAcitivity.this, SurveyEditActivity.class);
                        // The item is posted sticky before startActivity so the edit screen can
                        // pick it up when it subscribes.
                        EventBus.getDefault().postSticky(item);
                        startActivity(intent);
                    }
                });
            } else if ("1".equals(state)) {//1-进行中当前调查的状态是进行中，执行终止操作
                //是否允许滑动
                myHolder.swipeMenuLayout.setSwipeEnable(true);
                myHolder.bt_right.setText("终止");
                // Clears the icon a recycled "0" row may have left on the title.
                myHolder.tv_survey_title.setCompoundDrawables(null, null, null, null);
                myHolder.bt_right.setBackgroundResource(R.drawable.survey_stop_bg);
                myHolder.bt_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AlertDialog builder = new AlertDialog.Builder(SurveyListAcitivity.this).setMessage("确定终止本次问卷吗？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        myHolder.swipeMenuLayout.smoothClose();
                                        // Asks the server to end this survey; the reload
                                        // afterwards redraws the row in its new state.
                                        stopSurvey(item.id, i);
                                    }
                                }).create();
                        builder.setCanceledOnTouchOutside(false);
                        builder.show();
                    }
                });
                myHolder.iv_code.setVisibility(View.VISIBLE);
                myHolder.iv_tongji.setVisibility(View.VISIBLE);
                myHolder.iv_fenxiang.setVisibility(View.VISIBLE);

                // Measures the title with no width limit. If its natural width exceeds the x255
                // dimension it is fixed at that width; otherwise it wraps. For example, a title
                // measuring 300px against a 255px dimension gets width 255px.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.tv_survey_title.getLayoutParams();
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                myHolder.tv_survey_title.measure(w, h);
                int measuredWidth = myHolder.tv_survey_title.getMeasuredWidth();
                if (measuredWidth > (int) getResources().getDimension(R.dimen.x255))
                    layoutParams.width = (int) getResources().getDimension(R.dimen.x255);
                else layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                myHolder.tv_survey_title.setLayoutParams(layoutParams);

                myHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//前往预览调查问卷
                        Intent intent = new Intent(SurveyListAcitivity.this, SurveyPreviewActivity.class);
                        EventBus.getDefault().postSticky(item);
                        startActivity(intent);
                    }
                });

                myHolder.iv_fenxiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//分享问卷到微信
                        if ("1".equals(state)) {
                            // Shares the survey's app QR address with its name and description
                            // through LinkerHelper.
                            LinkerHelper.shareUrlToWx(SurveyListAcitivity.this, item.qrcodeAddrApp, item.surName, item.description, "", 0);
                        }
                    }
                });
                myHolder.iv_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//弹出问卷链接二维码
                        if ("1".equals(state)) {
                            // Opens the QR dialog with the survey's app QR address.
                            showDiolog(item.surName, item.qrcodeAddrApp, item.description);
                        }
                    }
                });

            } else {//已结束，查看调查结果,当前用户所创建的调查问卷执行删除操作
                myHolder.tv_survey_title.setCompoundDrawables(null, null, null, null);
                // A row without a user gets a null id, which the isEmpty check below treats as not
                // owned.
                String id;
                if (item.user != null) {
                    id = item.user.getId();
                } else {
                    id = null;
                }
                // Only the survey's creator, matched against the logged-in AppConst.USER id, gets
                // the swipe delete on a finished survey.
                if (!TextUtils.isEmpty(id) && id.equals(AppConst.USER.getId())) {
                    //是否允许滑动
                    myHolder.swipeMenuLayout.setSwipeEnable(true);
                    myHolder.bt_right.setText("删除");
                    Drawable delete_bg = getDrawable(R.drawable.survey_delete_bg);
                    myHolder.bt_right.setBackground(delete_bg);
                    myHolder.bt_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final AlertDialog builder = new AlertDialog.Builder(SurveyListAcitivity.this).setMessage("删除后不可再恢复，确定删除？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            myHolder.swipeMenuLayout.smoothClose();
                                            deleteSurvey(item.id, i);
                                        }
                                    }).create();
                            builder.setCanceledOnTouchOutside(false);
                            builder.show();
                        }
                    });
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.tv_survey_title.getLayoutParams();
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                myHolder.tv_survey_title.measure(w, h);
                int measuredWidth = myHolder.tv_survey_title.getMeasuredWidth();
                // A natural width above the x300 dimension sets the width to x290; a narrower
                // title wraps.
                if (measuredWidth > (int) getResources().getDimension(R.dimen.x300))
                    layoutParams.width = (int) getResources().getDimension(R.dimen.x290);
                else layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                myHolder.tv_survey_title.setLayoutParams(layoutParams);


                myHolder.tv_survey_title.setCompoundDrawables(null, null, null, null);
                // Finished surveys show only the statistics icon.
                myHolder.iv_tongji.setVisibility(View.VISIBLE);
                myHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//前往预览调查问卷
                        Intent intent = new Intent(SurveyListAcitivity.this, SurveyPreviewActivity.class);
                        EventBus.getDefault().postSticky(item);
                        startActivity(intent);
                    }
                });

            }

            //问卷调查统计
            myHolder.iv_tongji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//前往统计页面
                    Intent intent = new Intent(SurveyListAcitivity.this, SurveyTongjiActivity.class);
                    EventBus.getDefault().postSticky(item);
                    startActivity(intent);
                }
            });


        }

        /**
         * 终止问卷调查
         */
        private void stopSurvey(String id, int i) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);//问卷调查id
            // Success is judged by JsonUtils.getFeedBackStatus on the reply. A failed or rejected
            // request shows nothing and leaves the list as it is.
            OkHttpUtils_.getInstance(SurveyListAcitivity.this).doPost("api/survey/terminateSurvey", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String feedback) {
                    boolean feedBackStatus = JsonUtils.getFeedBackStatus(feedback);
                    if (feedBackStatus) {
                        UIUtils.showToast("问卷已终止");
                        pageNo = 1;
                        getData();
                    }
                }

                @Override
                public void failure(String error) {

                }
            });
        }

        /**
         * 删除问卷调查
         */
        private void deleteSurvey(String id, int i) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);//问卷调查id
            // Same flow as stopSurvey: on reported success it shows a toast and reloads from page
            // 1. Failures are silent.
            OkHttpUtils_.getInstance(SurveyListAcitivity.this).doPost("api/survey/deleteSurvey", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String feedback) {
                    boolean feedBackStatus = JsonUtils.getFeedBackStatus(feedback);
                    if (feedBackStatus) {
                        UIUtils.showToast("删除成功");
                        pageNo = 1;
                        getData();
                    }
                }

                @Override
                public void failure(String error) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so it follows surveyItemList directly.
            return list.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_survey_title;
            TextView tv_time;
            RelativeLayout rl_root;
            ImageView iv_fenxiang;
            ImageView iv_tongji;
            ImageView iv_code;
            SwipeMenuLayout swipeMenuLayout;
            Button bt_right;

            public MyHolder(View itemView) {
                super(itemView);
                tv_survey_title = itemView.findViewById(R.id.tv_survey_title);
                tv_time = itemView.findViewById(R.id.tv_time);
                rl_root = itemView.findViewById(R.id.rl_root);
                iv_fenxiang = itemView.findViewById(R.id.iv_fenxiang);
                iv_tongji = itemView.findViewById(R.id.iv_tongji);
                iv_code = itemView.findViewById(R.id.iv_code);
                swipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout);
                bt_right = itemView.findViewById(R.id.bt_right);
            }
        }
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void recivre(QRcodeString data) {
        // A QR string of type "survey" posted elsewhere shows its dialog here and reloads the list
        // from page 1.
        if ("survey".equals(data.getType())) {
            String url = data.getMessage();
            showDiolog(data.getName(), url, data.getDesc());
            pageNo = 1;
            getData();
        }
    }

    public void showDiolog(String name, String url, String desc) {
        // Each call builds a new dialog and stores it in showCodeDialog, which the listeners below
        // read when they fire.
        showCodeDialog = new ShowCode_shareWXDialog(this, R.style.new_circle_progress);
        // A null url shows "--" in the dialog instead.
        if (url != null) showCodeDialog.setUrl(url);
        else {
            showCodeDialog.setUrl("--");
        }
        LogUtils.e(url);
        showCodeDialog.setImageOnLongClickListener(new ShowCode_shareWXDialog.onImageLongclickListener() {
            @Override
            public void onImageLongclick(Bitmap bitmap) {//保存二维码到相册
                // A long press on the QR image saves the bitmap to the gallery through ImageUtils.
                ImageUtils.saveImageToGallery2(SurveyListAcitivity.this.mContext, bitmap, showCodeDialog);
            }
        });
        showCodeDialog.setImageClickListener(new ShowCode_shareWXDialog.onImageClickListener() {
            @Override
            public void onImageclick() {//关闭当前弹框
                showCodeDialog.dismiss();
            }
        });
        showCodeDialog.setTextClickListener(new ShowCode_shareWXDialog.onTextClickListener() {
            @Override
            public void onTextclick() {//分享到微信
                // The text action closes the dialog and then shares the link, name and description
                // to WeChat.
                showCodeDialog.dismiss();
                LinkerHelper.shareUrlToWx(SurveyListAcitivity.this, url, name, desc, "", 0);
            }
        });
        showCodeDialog.show();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so both recivre subscribers receive main-thread events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }


    @Override
    protected SurveyPresenter createPresenter() {
        return new SurveyPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the most recently built QR dialog.
     */
    private ShowCode_shareWXDialog showCodeDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
