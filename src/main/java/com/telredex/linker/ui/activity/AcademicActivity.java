/*
 * Shows the user's academic activities as a paged list that can be narrowed by keyword, date
 * range, activity type, status and creator. Each filter is held in a field, and getActivityLists
 * rebuilds the whole query string from those fields on every call, so any handler that changes a
 * filter only needs to reset pageNo and call it. The four filter tabs share one popup whose eight
 * option buttons tv_0 to tv_7 are relabelled and given new click handlers by initPw_time,
 * initPw_type, initPw_status or initPw_create each time a tab opens it, and closePop hides it. The
 * network callback fills academicList, the same list AcademicAdapter draws, and advances pageNo
 * for the next load-more. Pull-to-refresh, load-more and an EventBus post tagged
 * eventbusUpdateHomeList all go through that same fetch.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.AcademicAdapter;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.Value;
import com.telredex.linker.utils.gson.PositJson;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 学术活动
 */
public class AcademicActivity extends BaseActivity {

    /**
     * Title-bar icon, made visible in initData; tapping it opens CreateAcademicTaskActivity.
     */
    private ImageView iv_right;
    private LinearLayout ll_empty;
    private RecyclerView rv;
    private AcademicAdapter adapter;
    /**
     * Shared by reference with AcademicAdapter, so rows added here appear after
     * notifyDataSetChanged. Filter handlers clear it before fetching, and a response for server
     * page 1 clears it again before adding rows.
     */
    private List<Task> academicList = new ArrayList<>();
    /**
     * True only after a non-empty keyword is submitted from the search box; it decides whether key
     * is sent as the title parameter.
     */
    private boolean isKeySearch = false;
    /**
     * Page the next request asks for. After a response it holds the following page, or 1 once the
     * last page has arrived.
     */
    private int pageNo = 1;
    private CenteredEditText et_search;
    private SmartRefreshLayout smartrefreshlayout;
    private TextView tv_time;
    private TextView tv_type;
    private TextView tv_status;
    private TextView tv_create;
    /**
     * Popup panel shared by all four filter tabs; its buttons are rebuilt each time a tab opens
     * it.
     */
    private LinearLayout rl_pop;
    /**
     * Dim overlay behind the popup; darkenBackground makes a tap on it close the popup.
     */
    private RelativeLayout rl_dark;
    private TextView tv_name;
    private TextView tv_0;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;
    /**
     * Custom date-range panel holding the start and end date fields and the cancel and search
     * buttons; shown only while the custom range option is selected.
     */
    private LinearLayout ll_bottom;
    private Button bt_cancel;
    private Button bt_search;
    private TextView tv_startTime;
    private TextView tv_endTime;
    /**
     * Trimmed search text, sent as title only when isKeySearch is true.
     */
    private String key;
    private TextView tv_top;
    /**
     * Dictionary value of the chosen activity type, sent as activityType; an empty string means no
     * type filter.
     */
    private String type = "";
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Holds 1 or 2 for the two end-state options. The status handlers clear it whenever
     * submitStatus is set and the reverse, so at most one of the pair is sent.
     */
    private String endStatus;//结束状态
    private String submitStatus;//提交状态
    /**
     * 1 for activities created by the user, 0 for the others, empty for no creator filter.
     */
    private String creatUserFlage;//创建
    /**
     * refresh is set only by pull-to-refresh so the callback knows to stop that animation; isOver
     * is true once the last page has been loaded and blocks further load-more requests.
     */
    private boolean refresh = false, isOver;
    /**
     * The eight option buttons in index order; initPw_type relies on index i matching entry i of
     * typeList.
     */
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Points at the shared AppConst.ACADEMICTYPELIST cache rather than a copy of it.
     */
    private List<Value> typeList;


    //刷新界面
    @Subscriber(tag = "eventbusUpdateHomeList")
    private void eventbusOpera(String data) {
        // Resetting to page 1 is enough to reload: the success callback clears academicList when
        // the server answers for page 1, so old rows are replaced rather than duplicated.
        pageNo = 1;
        getActivityLists();
    }

    @Override
    protected void initView() {
        // Registering here is what lets eventbusOpera receive posts tagged eventbusUpdateHomeList.
        EventBus.getDefault().register(this);
        iv_right = findViewById(R.id.iv_right);
        ll_empty = findViewById(R.id.ll_empty);
        rv = findViewById(R.id.rv);
        et_search = findViewById(R.id.et_search);
        smartrefreshlayout = findViewById(R.id.smart_refreshlayout);
        tv_time = findViewById(R.id.tv_time);
        tv_type = findViewById(R.id.tv_type);
        tv_status = findViewById(R.id.tv_status);
        tv_create = findViewById(R.id.tv_create);
        rl_pop = findViewById(R.id.rl_pop);
        tv_name = findViewById(R.id.tv_name);
        rl_dark = findViewById(R.id.rl_dark);
        tv_0 = findViewById(R.id.tv_0);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_7 = findViewById(R.id.tv_7);
        ll_bottom = findViewById(R.id.ll_bottom);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_search = findViewById(R.id.bt_search);
        tv_startTime = findViewById(R.id.tv_startTime);
        tv_endTime = findViewById(R.id.tv_endTime);
        tv_top = findViewById(R.id.tv_top);

    }

    @Override
    protected void initData() {
        MobclickAgent.onEvent(this, "Work_activity");
        tv_title.setText("学术活动");
        iv_right.setVisibility(View.VISIBLE);
        // Turns the first ten characters, a yyyy-MM-dd date, into the yyyy年MM月dd日 form by
        // replacing the first dash with 年 and the second with 月, then appending 日. bt_search and
        // the date pickers parse this form back.
        tv_startTime.setText((CreateTimeUtils.getYearStart().substring(0, 10).replaceFirst("-", "年").replaceFirst("-", "月")) + "日");
        tv_endTime.setText((CreateTimeUtils.getYearEnd().substring(0, 10).replaceFirst("-", "年").replaceFirst("-", "月")) + "日");
        // Besides wiring the list, this issues the first request for page 1.
        initRecycleView();
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 18);
        // Cleared first so that a second call does not add the eight buttons twice.
        textViewList.clear();
        try {
            textViewList.add(tv_0);
            textViewList.add(tv_1);
            textViewList.add(tv_2);
            textViewList.add(tv_3);
            textViewList.add(tv_4);
            textViewList.add(tv_5);
            textViewList.add(tv_6);
            textViewList.add(tv_7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns the shared popup into the two-option creator filter. It hides the unused buttons,
     * highlights the option matching creatUserFlage, and installs click handlers that replace
     * whichever ones the previous popup left on tv_0 and tv_1.
     */
    private void initPw_create() {
        tv_2.setVisibility(View.GONE);
        tv_3.setVisibility(View.GONE);
        tv_4.setVisibility(View.GONE);
        tv_5.setVisibility(View.GONE);
        tv_6.setVisibility(View.GONE);
        tv_7.setVisibility(View.GONE);

        tv_0.setText("我");
        tv_1.setText("其他");
        tv_top.setText("活动创建人");
        tv_0.setBackgroundResource(R.mipmap.huise_button);
        tv_1.setBackgroundResource(R.mipmap.huise_button);
        // Highlights the button for the current flag; an empty flag leaves both gray.
        if (!TextUtils.isEmpty(creatUserFlage)) {
            if ("1".equals(creatUserFlage)) {
                tv_0.setBackgroundResource(R.mipmap.renwuleixing);
            } else if ("0".equals(creatUserFlage)) {
                tv_1.setBackgroundResource(R.mipmap.renwuleixing);
            }
        }

        // Tapping the selected option again clears the filter; otherwise it sets 1. Only this
        // button's background is changed here, and the whole popup is redrawn the next time it
        // opens.
        tv_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的
                if ("1".equals(creatUserFlage)) {
                    creatUserFlage = "";
                    tv_0.setBackgroundResource(R.mipmap.huise_button);
                } else {
                    creatUserFlage = "1";
                    tv_0.setBackgroundResource(R.mipmap.renwuleixing);
                }
                // The list is emptied before the request so that, if the request fails, the
                // failure callback sees zero rows and shows the empty view instead of stale
                // results.
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();

            }
        });


        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //其他
                if ("0".equals(creatUserFlage)) {
                    creatUserFlage = "";
                    tv_1.setBackgroundResource(R.mipmap.huise_button);
                } else {
                    creatUserFlage = "0";
                    tv_1.setBackgroundResource(R.mipmap.renwuleixing);
                }
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

    }

    /**
     * Turns the shared popup into the four-option status filter. The first two options set
     * endStatus and the last two set submitStatus, and each sets-and-clears the pair so only one
     * status value is sent.
     */
    private void initPw_status() {
        tv_2.setVisibility(View.VISIBLE);
        tv_3.setVisibility(View.VISIBLE);
        tv_4.setVisibility(View.GONE);
        tv_5.setVisibility(View.GONE);
        tv_6.setVisibility(View.GONE);
        tv_7.setVisibility(View.GONE);

        tv_0.setText("未结束");
        tv_1.setText("已结束");
        tv_2.setText("草稿");
        tv_3.setText("作废");
        tv_top.setText("活动状态");
        tv_0.setBackgroundResource(R.mipmap.huise_button);
        tv_1.setBackgroundResource(R.mipmap.huise_button);
        tv_2.setBackgroundResource(R.mipmap.huise_button);
        tv_3.setBackgroundResource(R.mipmap.huise_button);

        // The checks form one else-if chain, so at most one button is highlighted even if both
        // fields held a value.
        if (!TextUtils.isEmpty(endStatus) && "1".equals(endStatus)) {
            tv_0.setBackgroundResource(R.mipmap.renwuleixing);
        } else if (!TextUtils.isEmpty(endStatus) && "2".equals(endStatus)) {
            tv_1.setBackgroundResource(R.mipmap.renwuleixing);
        } else if (!TextUtils.isEmpty(submitStatus) && "0".equals(submitStatus)) {
            tv_2.setBackgroundResource(R.mipmap.renwuleixing);
        } else if (!TextUtils.isEmpty(submitStatus) && "3".equals(submitStatus)) {
            tv_3.setBackgroundResource(R.mipmap.renwuleixing);
        }

        // Selecting or deselecting an end-state option also clears submitStatus.
        tv_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未结束
                if ("1".equals(endStatus)) {
                    endStatus = "";
                    submitStatus = "";
                    tv_0.setBackgroundResource(R.mipmap.huise_button);
                } else {
                    endStatus = "1";
                    submitStatus = "";
                    tv_0.setBackgroundResource(R.mipmap.renwuleixing);
                }

                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();

            }
        });

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已结束
                if ("2".equals(endStatus)) {
                    endStatus = "";
                    submitStatus = "";
                    tv_1.setBackgroundResource(R.mipmap.huise_button);
                } else {
                    endStatus = "2";
                    submitStatus = "";
                    tv_1.setBackgroundResource(R.mipmap.renwuleixing);
                }
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //草稿
                if ("0".equals(submitStatus)) {
                    submitStatus = "";
                    tv_2.setBackgroundResource(R.mipmap.huise_button);
                } else {
                    // Selecting a submit-state option clears endStatus; deselecting it leaves
                    // endStatus as it is.
                    submitStatus = "0";
                    endStatus = "";
                    tv_2.setBackgroundResource(R.mipmap.renwuleixing);
                }
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //作废
                if ("3".equals(submitStatus)) {
                    submitStatus = "";
                    tv_3.setBackgroundResource(R.mipmap.huise_button);
                } else {
                    submitStatus = "3";
                    endStatus = "";
                    tv_3.setBackgroundResource(R.mipmap.renwuleixing);
                }

                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

    }

    /**
     * Builds the type popup from the dictionary cache. When the cache is empty it first fetches
     * the dictionary and then calls itself again to draw the buttons.
     */
    private void initPw_type() {
        // typeList and AppConst.ACADEMICTYPELIST are the same list object, so filling the cache
        // also fills typeList.
        typeList = AppConst.ACADEMICTYPELIST;
        if (typeList == null || typeList.size() == 0) {
            String params = "type=act_stu_new";
            // Requests the dictionary for key act_stu_new; the response is read with Gson into
            // PositJson, whose data entries carry label and value.
            OkHttpUtils.getInstance(AcademicActivity.this).doGet("api/utils/v2/getDictByKey", params, new OkHttpUtils.OkHttpCallBackLinener() {
                @Override
                public void success(String result) {
                    Gson gson = new Gson();
                    PositJson postBean = gson.fromJson(result, PositJson.class);
                    if (postBean.meta.success) {
                        List<PositJson.Posit> positList = postBean.data;
                        // The cache is cleared before refilling so a repeated fetch does not
                        // duplicate entries.
                        AppConst.ACADEMICTYPELIST.clear();
                        for (int i = 0; i < positList.size(); i++) {
                            Value value = new Value();
                            value.label = positList.get(i).label;
                            value.value = positList.get(i).value;
                            AppConst.ACADEMICTYPELIST.add(value);
                        }
                        // The cache is now non-empty, so this second call takes the drawing
                        // branch. If meta.success is false nothing is drawn and the cache stays
                        // empty.
                        initPw_type();
                    }
                }

                // Nothing is stored on failure, so the next opening of the type tab asks for the
                // dictionary again.
                @Override
                public void failure(Exception e) {
                }
            });
        } else {
            tv_top.setText("活动类型");
            // All eight buttons are hidden first; only as many as there are types are shown again.
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < typeList.size(); i++) {
                // With more than eight types, textViewList.get(i) throws IndexOutOfBoundsException
                // for i of eight or more; the catch skips those, so only the first eight types get
                // a button.
                try {
                    textViewList.get(i).setVisibility(View.VISIBLE);
                    textViewList.get(i).setText(typeList.get(i).label);
                    textViewList.get(i).setBackgroundResource(R.mipmap.huise_button);
                    // The index is copied into a final local so the click handler can read it
                    // after the loop moves on.
                    final int finalI = i;
                    textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            type = typeList.get(finalI).value;
                            textViewList.get(finalI).setBackgroundResource(R.mipmap.renwuleixing);
                            pageNo = 1;
                            academicList.clear();
                            getActivityLists();
                            closePop();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Second pass for the type already selected: it is highlighted and its handler from
            // the first pass is replaced by one that clears the filter, so tapping it toggles it
            // off.
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).value.equals(type)) {
                    textViewList.get(i).setBackgroundResource(R.mipmap.renwuleixing);
                    textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            type = "";
                            v.setBackgroundResource(R.mipmap.huise_button);
                            pageNo = 1;
                            academicList.clear();
                            getActivityLists();
                            closePop();
                        }
                    });
                }
            }

        }

    }

    /**
     * Label of the selected quick range, matched against the button texts to restore the
     * highlight; empty means no range is selected.
     */
    private String time = "";

    /**
     * Turns the shared popup into the five-option date-range filter. Four options compute
     * startTime and endTime through CreateTimeUtils and fetch at once; the fifth opens the
     * custom-range panel and leaves the fetch to bt_search.
     */
    private void initPw_time() {
        tv_2.setVisibility(View.VISIBLE);
        tv_3.setVisibility(View.VISIBLE);
        tv_4.setVisibility(View.VISIBLE);
        tv_5.setVisibility(View.GONE);
        tv_6.setVisibility(View.GONE);
        tv_7.setVisibility(View.GONE);

        tv_0.setBackgroundResource(R.mipmap.renwuleixing);
        tv_1.setBackgroundResource(R.mipmap.renwuleixing);
        tv_2.setBackgroundResource(R.mipmap.renwuleixing);
        tv_3.setBackgroundResource(R.mipmap.renwuleixing);
        tv_4.setBackgroundResource(R.mipmap.renwuleixing);
        tv_0.setText("本周");
        tv_1.setText("本月");
        tv_2.setText("上一月");
        tv_3.setText("本年");
        tv_4.setText("自定义时间段");
        tv_top.setText("快捷选择");

        // clearTime resets all five to gray, overriding the backgrounds just set, before the
        // current choice is highlighted.
        clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
        if ("本周".equals(time)) {
            tv_0.setBackgroundResource(R.mipmap.renwuleixing);
        } else if ("本月".equals(time)) {
            tv_1.setBackgroundResource(R.mipmap.renwuleixing);
        } else if ("上一月".equals(time)) {
            tv_2.setBackgroundResource(R.mipmap.renwuleixing);
        } else if ("本年".equals(time)) {
            tv_3.setBackgroundResource(R.mipmap.renwuleixing);
        } else if ("自定义时间段".equals(time)) {
            // Reopening with the custom range selected also shows its panel again so the chosen
            // dates stay editable.
            tv_4.setBackgroundResource(R.mipmap.renwuleixing);
            ll_bottom.setVisibility(View.VISIBLE);
        }

        tv_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick range replaces any custom range, so its panel is hidden.
                ll_bottom.setVisibility(View.GONE);
                if ("本周".equals(time)) {
                    // Clearing startTime alone removes the date filter, because getActivityLists
                    // sends both bounds only when startTime is non-empty.
                    startTime = "";
                    time = "";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                } else {
                    // The range runs from the start of the current week to today.
                    endTime = CreateTimeUtils.getToday();
                    startTime = CreateTimeUtils.getWeekStart();
                    time = "本周";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                    tv_0.setBackgroundResource(R.mipmap.renwuleixing);
                }
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bottom.setVisibility(View.GONE);
                if ("本月".equals(time)) {
                    startTime = "";
                    time = "";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                } else {
                    endTime = CreateTimeUtils.getToday();
                    startTime = CreateTimeUtils.getMonthStart();
                    time = "本月";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                    tv_1.setBackgroundResource(R.mipmap.renwuleixing);
                }
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bottom.setVisibility(View.GONE);
                if ("上一月".equals(time)) {
                    startTime = "";
                    time = "";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                } else {
                    // Unlike the other quick ranges, this one ends on the last day of the previous
                    // month instead of today.
                    endTime = CreateTimeUtils.getpreMonthLast();
                    startTime = CreateTimeUtils.getpreMonthFirst();
                    time = "上一月";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                    tv_2.setBackgroundResource(R.mipmap.renwuleixing);
                }
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bottom.setVisibility(View.GONE);
                if ("本年".equals(time)) {
                    startTime = "";
                    time = "";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                } else {
                    endTime = CreateTimeUtils.getToday();
                    startTime = CreateTimeUtils.getYearStart();
                    time = "本年";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                    tv_3.setBackgroundResource(R.mipmap.renwuleixing);
                }
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the selected custom option clears the range and fetches at once.
                // A first tap only highlights it and shows the panel; no request is made until
                // bt_search.
                if ("自定义时间段".equals(time)) {
                    startTime = "";
                    time = "";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                    ll_bottom.setVisibility(View.GONE);
                    pageNo = 1;
                    academicList.clear();
                    getActivityLists();
                    closePop();
                } else {
                    time = "自定义时间段";
                    clearTime(tv_0, tv_1, tv_2, tv_3, tv_4);
                    tv_4.setBackgroundResource(R.mipmap.renwuleixing);
                    ll_bottom.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    /**
     * Sets all five date-range buttons to the unselected background; the parameters shadow the
     * fields of the same names.
     */
    private void clearTime(TextView tv_0, TextView tv_1, TextView tv_2, TextView tv_3, TextView tv_4) {
        tv_0.setBackgroundResource(R.mipmap.huise_button);
        tv_1.setBackgroundResource(R.mipmap.huise_button);
        tv_2.setBackgroundResource(R.mipmap.huise_button);
        tv_3.setBackgroundResource(R.mipmap.huise_button);
        tv_4.setBackgroundResource(R.mipmap.huise_button);
    }


    /**
     * Shows the overlay and makes a tap on it close the popup when given 0.8f; any other value
     * closes the popup. The Float is unboxed for the comparison, and every call in this file
     * passes 0.8f.
     */
    private void darkenBackground(final Float bgcolor) {
        if (bgcolor == 0.8f) {
            rl_dark.setVisibility(View.VISIBLE);
            rl_dark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePop();
                }
            });
        } else {
            closePop();
        }
    }

    private void closePop() {

        // Tabs whose filter is still active keep the highlight color they got when opened, so the
        // tab bar shows which filters apply.
        if (TextUtils.isEmpty(time)) {
            tv_time.setTextColor(0xFF222222);
        }
        if (TextUtils.isEmpty(type)) {
            tv_type.setTextColor(0xFF222222);
        }
        if (TextUtils.isEmpty(endStatus) && TextUtils.isEmpty(submitStatus)) {
            tv_status.setTextColor(0xFF222222);
        }
        if (TextUtils.isEmpty(creatUserFlage)) {
            tv_create.setTextColor(0xFF222222);
        }
        rl_pop.setVisibility(View.GONE);
        // The popup is hidden immediately and the overlay about 10 ms later; the sleep runs on a
        // new thread and the view change is posted back to the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(10);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rl_dark.setVisibility(View.GONE);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }


    //初始化显示界面
    private void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        // Adds a 2-pixel divider between rows in the bg color.
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        // The adapter is handed academicList itself, so later changes to the list only need
        // notifyDataSetChanged.
        adapter = new AcademicAdapter(AcademicActivity.this, academicList);
        rv.setAdapter(adapter);
        getActivityLists();
    }


    /**
     * Builds the query from pageNo and every active filter field, then fetches
     * api/activity/getMyActivityList. On success it reads pageNo, pageSize and count from the
     * response data to decide whether to replace or append rows and what page the next load-more
     * asks for.
     */
    private void getActivityLists() {
        LogJ.w("刷新页面========");
        // Each callback hides this dialog again.
        showWaitingDialog("");
        String params = "pageNo=" + pageNo;
        if(isKeySearch){
            params +="&title="+key;
        }
        // startTime and endTime are sent as a pair, gated on startTime alone.
        if (startTime != null && !TextUtils.isEmpty(startTime)) {
            params += "&startTime=" + startTime + "&endTime=" + endTime;
        }
        if (type != null && !TextUtils.isEmpty(type)) {
            params += "&activityType=" + type;
        }
        if (submitStatus != null && !TextUtils.isEmpty(submitStatus)) {
            params += "&submitStatus=" + submitStatus;
        }
        if (endStatus != null && !TextUtils.isEmpty(endStatus)) {
            params += "&endStatus=" + endStatus;
        }
        if (creatUserFlage != null && !TextUtils.isEmpty(creatUserFlage)) {
            params += "&creatUserFlage=" + creatUserFlage;
        }
        LogUtils.e(params);
        OkHttpUtils.getInstance(AcademicActivity.this).doGet("api/activity/getMyActivityList", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                hideWaitingDialog();
                // Stops the pull-to-refresh animation only when this request came from onRefresh,
                // then drops the flag.
                if (refresh) {
                    smartrefreshlayout.finishRefresh();
                    refresh = false;
                }
                // Rows already shown are kept on failure; the empty view appears only when there
                // are none.
                if (academicList.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }

            }

            @Override
            public void success(String result) {
                hideWaitingDialog();
                if (refresh) {
                    smartrefreshlayout.finishRefresh();
                    refresh = false;
                }
                JsonUtils.getInstance();
                if (JsonUtils.getFeedBackStatus(result)) {
                    JsonUtils.getInstance();
                    JSONObject jsonobject = JsonUtils.getFeedBackData(result);
                    if (jsonobject != null) {
                        // The field is overwritten with the page the server says it returned
                        // before the next page is worked out from it.
                        pageNo = jsonobject.getInteger("pageNo");
                        int pageSize = jsonobject.getInteger("pageSize");
                        int count = jsonobject.getInteger("count");
                        //没有数据，显示没有数据的图片
                        if (count == 0) {
                            // A zero count clears the rows even during a load-more and shows the
                            // empty view; after the clear the size check is true.
                            academicList.clear();
                            adapter.notifyDataSetChanged();
                            if (academicList.size() == 0) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                        } else {
                            // Server page 1 means a fresh query or a reload, so earlier rows are
                            // dropped; later pages are appended.
                            if (pageNo == 1) {
                                academicList.clear();
                            }

                            // Decides the next page. With pageSize 10 and count 25: page 1 gives
                            // 10 < 25 so next is 2; page 2 gives 20 < 25 so next is 3; page 3
                            // gives 30 >= 25, so isOver becomes true and pageNo returns to 1.
                            if (pageNo * pageSize < count) {
                                pageNo++;
                                isOver = false;
                            } else {
                                isOver = true;
                                pageNo = 1;
                            }
                            JSONArray list = jsonobject.getJSONArray("list");
                            // A non-zero count with an empty or missing list adds nothing and
                            // leaves the views as they were.
                            if (list != null && list.size() > 0) {
                                ll_empty.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);

                                for (int temp = 0; temp < list.size(); temp++) {
                                    JSONObject object = (JSONObject) list.get(temp);
                                    // Each JSON item is turned into a Task by JsonUtils before
                                    // being added.
                                    Task task = JsonUtils.getInstance().getAcademicFromJSONObject(object);
                                    academicList.add(task);
                                }
                                // The adapter is created in initRecycleView before the first
                                // request, so this branch normally just redraws.
                                if (adapter == null) {
                                    adapter = new AcademicAdapter(AcademicActivity.this, academicList);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                    } else {
                        // Success status without a data object is handled like a failure: the
                        // empty view is shown only when there are no rows.
                        if (academicList.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A response whose status check fails is handled the same way.
                    if (academicList.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }

                }
            }
        });
    }


    @Override
    protected void initListener() {
        // Opens the create screen and logs an analytics event for the tap.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(AcademicActivity.this, "Create_activity", "点击进入");
                Intent intent = new Intent(AcademicActivity.this, CreateAcademicTaskActivity.class);
                startActivity(intent);
            }
        });
        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the last page is in, load-more only shows the reached-the-bottom toast.
                if (isOver) {
                    UIUtils.showToast("已经到达底部");
                    smartrefreshlayout.finishLoadMore();
                } else {
                    getActivityLists();
                    // The load-more indicator is stopped right away rather than when the response
                    // arrives; the fetch uses the pageNo advanced by the previous response.
                    smartrefreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag makes the callback stop the refresh animation; pageNo 1 makes the
                // response replace the rows.
                refresh = true;
                pageNo = 1;
                getActivityLists();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // and other actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search);
                    String trim = v.getText().toString().trim();
                    setKey(trim);
                    academicList.clear();
                    // An empty search box turns the title filter off instead of sending an empty
                    // title.
                    if (TextUtils.isEmpty(trim)) {
                        isKeySearch = false;
                    } else {
                        isKeySearch = true;
                    }
                    // A new search starts at page 1 and may load more again even if the previous
                    // query had reached its end.
                    isOver = false;
                    pageNo = 1;
                    getActivityLists();
                    return true;
                }
                return false;
            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a tab resets the other tabs' colors when their filter is empty and marks
                // this tab in the highlight color; closePop later decides whether it keeps that
                // color.
                rl_pop.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(type)) {
                    tv_type.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(endStatus) && TextUtils.isEmpty(submitStatus)) {
                    tv_status.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(creatUserFlage)) {
                    tv_create.setTextColor(0xFF222222);
                }
                tv_time.setTextColor(getResources().getColor(R.color.defult_color));
                darkenBackground(0.8f);
                initPw_time();
            }
        });

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom-range panel belongs to the date popup, so the other tabs hide it
                // before showing theirs.
                ll_bottom.setVisibility(View.GONE);
                rl_pop.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(time)) {
                    tv_time.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(endStatus) && TextUtils.isEmpty(submitStatus)) {
                    tv_status.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(creatUserFlage)) {
                    tv_create.setTextColor(0xFF222222);
                }
                tv_type.setTextColor(getResources().getColor(R.color.defult_color));
                darkenBackground(0.8f);
                initPw_type();
            }
        });

        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bottom.setVisibility(View.GONE);
                rl_pop.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(time)) {
                    tv_time.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(type)) {
                    tv_type.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(creatUserFlage)) {
                    tv_create.setTextColor(0xFF222222);
                }
                tv_status.setTextColor(getResources().getColor(R.color.defult_color));
                darkenBackground(0.8f);
                initPw_status();
            }
        });

        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bottom.setVisibility(View.GONE);
                rl_pop.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(time)) {
                    tv_time.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(type)) {
                    tv_type.setTextColor(0xFF222222);
                }
                if (TextUtils.isEmpty(endStatus) && TextUtils.isEmpty(submitStatus)) {
                    tv_status.setTextColor(0xFF222222);
                }
                tv_create.setTextColor(getResources().getColor(R.color.defult_color));
                darkenBackground(0.8f);
                initPw_create();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the range label is cleared and the panel closed; startTime and endTime keep
                // their values and no request is made.
                time = "";
                ll_bottom.setVisibility(View.GONE);
                closePop();
            }
        });

        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the yyyy年MM月dd日 label back into yyyy-MM-dd and adds a time: 日 becomes a
                // space, so start gets 00:00:00 and end gets 23:59:59, covering both whole days.
                startTime = tv_startTime.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", " ") + "00:00:00";
                endTime = tv_endTime.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", " ") + "23:59:59";
                pageNo = 1;
                academicList.clear();
                getActivityLists();
                closePop();
            }
        });

        tv_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startimeClick();
            }
        });
        tv_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endimeClick();
            }
        });
    }


    /**
     * Parses the start-date label back into a Calendar so the picker opens on that day, then
     * writes the picked date back through AndroidUtils.getSelectDayTime.
     */
    private void startimeClick() {
        String birth = tv_startTime.getText().toString().trim().replace("年","-").replace("月","-").replace("日","");
        //String转date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Stays null if the label cannot be parsed, and that null is what setDate receives.
        Calendar selectedDate = null;
        try {
            Date date1 = sdf.parse(birth);
            selectedDate = Calendar.getInstance();
            selectedDate.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The type flags show only year, month and day; the picker can be dismissed by tapping
        // outside it.
        new TimePickerBuilder(this, (date, v) -> {
            String selectTime = AndroidUtils.getSelectDayTime(date);
            tv_startTime.setText(selectTime);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .build().show();

    }

    /**
     * Same as startimeClick but reads and writes the end-date label.
     */
    private void endimeClick() {
        String birth = tv_endTime.getText().toString().trim().replace("年","-").replace("月","-").replace("日","");
        //String转date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = null;
        try {
            Date date1 = sdf.parse(birth);
            selectedDate = Calendar.getInstance();
            selectedDate.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        new TimePickerBuilder(this, (date, v) -> {
            String selectTime = AndroidUtils.getSelectDayTime(date);
            tv_endTime.setText(selectTime);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .build().show();

    }

    @Override
    protected void onResume() {
        // Empties three app-wide lists held in AppConst each time this screen comes back to the
        // foreground.
        super.onResume();
        AppConst.PRODUCT_FLIELIST.clear();
        AppConst.SELECT_PRODUCT_LIST.clear();
        AppConst.EXPAND_PRODUCT_LIST.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_academic;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; network calls are made directly from this activity.
        return null;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    /**
     * Only stores the text; the search handler sets isKeySearch and triggers the fetch.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
