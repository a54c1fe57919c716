/*
 * Drives the home screen: a calendar whose selected day sets the date for a paged task list, which
 * switches between the user's own tasks and subordinates' team tasks, plus a scrolling notice
 * banner and a visit sign-in summary row. List requests go through mHomePresenter, which calls
 * back getHomeList, getTeamHomeList and getDayByYeahMonth. Notices, deletes, sign-ins and phone
 * lookups are posted directly with RxHttp and bound to a lifecycle with RxLife. Both lists share
 * one RecyclerView, one refresh layout and the isOver flag, and switching tabs swaps the adapter
 * and the calendar marks. Team member ids come from a TeamBean cached in MMKV or fetched through
 * handleMessage, and feed the filter that builds teamUserIdJson.
 */
package com.telredex.linker.ui.activity_.main.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.telredex.linker.R;
import com.telredex.linker.art.mvp.IViewChild;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.common.CommonPresenterKt;
import com.telredex.linker.functional.team.TeamActivity;
import com.telredex.linker.functional.team.TeamUtils;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.SelectAddressActivity2;
import com.telredex.linker.ui.activity_.H5webViewActivity_back_finish;
import com.telredex.linker.ui.activity_.MsgWebViewActivity;
import com.telredex.linker.ui.activity_.authorize.AuthorizeEveryDetailActivity;
import com.telredex.linker.ui.activity_.main.MainActivity;
import com.telredex.linker.ui.activity_.main.SummaryActivity;
import com.telredex.linker.ui.activity_.main.gson.ScrollNoticeBean;
import com.telredex.linker.ui.activity_.main.gson.SummaryNotice;
import com.telredex.linker.ui.activity_.main.home.OtcSignActivity;
import com.telredex.linker.ui.activity_.main.home.gson.OtcSign;
import com.telredex.linker.ui.activity_.task.CallListDialogActivity;
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.view.HomeView;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.MyPermissionHelper2;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.VerticalTextview;
import com.telredex.linker.utils.adapter_.HomeAdapter;
import com.telredex.linker.utils.adapter_.HomeAdapter_team;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.presenter.mHomePresenter;
import com.telredex.linker.utils.reclyview.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.simple.eventbus.EventBus;

import rxhttp.RxHttp;

public class HomeFragment extends BaseFragment<HomeView, mHomePresenter> implements HomeView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, IViewChild {

    private CalendarView mCalendarView;
    private RelativeLayout rel_top;
    private TextView tv_date;
    public Calendar calendar;
    private ImageView iv_left;
    private TextView tv_company;
    private ImageView iv_right;
    private TextView tv_today;
    private CalendarLayout calendarLayout;
    private LinearLayout ll_notice;
    private VerticalTextview text;
    private TextView tv_close;
    private LinearLayout ll_close;
    private LinearLayout ll_on;

    private TextView tv_line;
    private LinearLayout ll_empty;
    private RecyclerView recycler_view_task;
    private SmartRefreshLayout smart_refreshlayout_home_task;

    /**
     * Titles of the notices shown in the banner, cleared and rebuilt on each successful getNotice.
     */
    private ArrayList<String> textNoticeList = new ArrayList<>();

    /**
     * Year and month of the selected day; they are sent to getDayByYearMoth and used to build the
     * marked days, so they must match the month the calendar shows.
     */
    private int year;
    private int month;
    private int day;

    private mHomePresenter homePresenter;
    private CommonPresenterKt commonPresenterKt = new CommonPresenterKt();
    private View view_include_bg;
    /**
     * 1-based page numbers for the team and own lists. Every full reload and every date change
     * resets both to 1, and load-more raises only the one for the visible tab.
     */
    private int teamPageNO = 1;

    private int pageNO = 1;
    private TextView tv_shaixuan;

    /**
     * Date sent as createTime with every task request; it starts as the current day and is
     * replaced by the yyyy-MM-dd string built in onCalendarSelect.
     */
    private String allStartTime = CreateTimeUtils.getInstance().createCurrentTime_Day();

    private boolean isMyTask = true;  //true 我的  false 下属


    /**
     * False until the first onResume finishes, so the team-member reload in onResume is skipped on
     * the first show, right after initData has loaded the team.
     */
    private boolean isNotFirstOpen = false;
    /**
     * Filter argument for team requests, built from selectedUserIdList by TeamUtils. It stays null
     * until team data has been handled, which getTeamTaskList and the tab listener both check for.
     */
    private String teamUserIdJson;

    /**
     * Replaced as a whole by result 502 from TeamActivity and handed back to TeamActivity each
     * time the filter is opened.
     */
    private ArrayList<String> selectedUserIdList = new ArrayList<>();   //筛选的userId列表

    private MainActivity xmainActivity;
    private WrapContentLinearLayoutManager wrapContentLinearLayoutManager;
    /**
     * Calendar marks for own tasks keyed by Calendar.toString() and rebuilt in getDayByYeahMonth;
     * mapteam is given an empty map the first time the team tab opens.
     */
    private Map<String, Calendar> map;
    private Map<String, Calendar> mapteam;
    /**
     * The user's own id wrapped in double quotes, e.g. id 42 becomes "42" with the quote marks
     * included; it is the user filter for own-task requests.
     */
    private String userIdJson;
    private String searchKey;
    private boolean isSearch = false;
    /**
     * Set when the team tab opens before team ids are known, so that handleMessage issues the team
     * task request once the team list arrives. It is cleared as soon as such a request is made.
     */
    private boolean needRefreshTeamListAgain;
    /**
     * Countdown for myRunnale; it starts at 10 and each run takes one off before testing it.
     */
    private int time = 10;
    private HomeAdapter homeDataAdapter; //我的
    private HomeAdapter_team homeData_menberAdapter; //下属
    /**
     * Backing list shared with homeDataAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<Task> myTaskLists;
    private Handler mHandler = new Handler();
    /**
     * Polls for a location fix after initData. Each run lowers time, and while time stays above 0
     * it either reloads once through freshData1 when AppConst.LATITUDE is non-zero and stops, or
     * reposts itself one second later. Starting from 10, the runs leave 9 down to 0, and the run
     * that reaches 0 does nothing, so latitude is checked on at most nine runs.
     */
    private Runnable myRunnale = new Runnable() {
        public void run() {
            time--;
            if (time > 0) {
                if (AppConst.LATITUDE != 0) {
                    freshData1(isMyTask, false);
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    private ReentrantLock lock;

    ImageView ivOtcSign;
    TextView tvOtcSign;
    TextView tvOtcSignNum;
    ImageView ivOtcSignRight;
    TextView tvOtcSignRight;
    RelativeLayout rlOtcSign;

    /**
     * Set once getOtcSign sees a non-zero target count, so that switching back to the own tab can
     * show the sign-in row again.
     */
    boolean otcShow = false;
    /**
     * User type from the last sign-in summary, passed to OtcSignActivity; it stays 1 until a
     * summary with targets arrives.
     */
    int userType = 1;

    /**
     * Only RESULT_OK results are handled. 1111 from CallListDialogActivity passes the chosen phone
     * to the activity's call popup. 502 from TeamActivity replaces the member filter, shows its
     * count, rebuilds teamUserIdJson and reloads team tasks from page 1. 1002 from
     * SelectAddressActivity2 finishes the sign-in started in setHomeDataAdapter: the picked
     * point's coordinates go into fxsSignMap, and the map is posted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (1111 == requestCode) {
                String phone = data.getStringExtra("phone");

                xmainActivity.showCallPopWindow(phone);
            } else if (502 == requestCode) {  //筛选下属列表

                ArrayList<String> selectedUserIdList_temp = data.getStringArrayListExtra("userIdList");
                selectedUserIdList.clear();
                selectedUserIdList.addAll(selectedUserIdList_temp);
                tv_shaixuan.setText(selectedUserIdList.size() + "");
                teamUserIdJson = TeamUtils.INSTANCE.getSelectedIdListStr(selectedUserIdList);

                teamPageNO = 1;

                // Cleared before the request so the list starts over, even though getTeamTaskList
                // is called with freshData false here.
                teamTaskLists.clear();
                getTeamTaskList(allStartTime, teamUserIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, teamPageNO + "",
                        false, isSearch ? searchKey : "", true);

            } else {
                if (requestCode == 1002) {
                    if (data != null) {
                        PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");

                        if (poiBean != null) {
                            // The location fields arrive as strings; parseDouble throws on a value
                            // that is not a number.
                            double lat = Double.parseDouble(poiBean.getLocation().getLat());
                            double lng = Double.parseDouble(poiBean.getLocation().getLng());

                            if (fxsSignMap != null) {
                                fxsSignMap.put("actLat", lat);
                                fxsSignMap.put("actLon", lng);

                                // currentPos is taken out before posting so only the sign-in
                                // fields are sent. If it is missing the position falls back to 0,
                                // which getHomeList treats as no saved position.
                                int position = 0;
                                Object currentPos = fxsSignMap.get("currentPos");
                                if (currentPos instanceof Integer) {
                                    position = (int) currentPos;
                                    fxsSignMap.remove("currentPos");
                                }

                                int finalPosition = position;
                                RxHttp.postForm(AppConst.BASE_URL + "api/SignInOrOut/miniSignIn")
                                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                                        .addAll(fxsSignMap)
                                        .asBaseBean(String.class)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .as(RxLife.as(this))
                                        .subscribe(o -> {
                                                    // getHomeList reads TASKPOSITION on its next call,
                                                    // scrolls back to the signed-in row and resets it to
                                                    // 0.
                                                    AppConst.TASKPOSITION = finalPosition;

                                                    AppConst.NEEDFRESH = true;

                                                    UIUtils.showToast("签入成功", Toast.LENGTH_LONG);

                                                    freshData(isMyTask, false);

                                                },
                                                (OnError) error -> {
                                                    UIUtils.showToast(error.getErrorMsg());

                                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取任务列表
     */
    @Override
    public void getHomeList(List<Task> taskList, boolean isFresh, boolean hasData) {
        // Presenter callback with one page of own tasks. hasData false means no further page: on a
        // fresh load it disables load-more, and it always sets isOver for the load-more listener.
        // The saved org sign-in info is reloaded from preferences on every delivery.
        gainLastOrgSignInfo();
        smart_refreshlayout_home_task.setEnableRefresh(true);
        if (isFresh) {

            if (!hasData) {
                smart_refreshlayout_home_task.setEnableLoadMore(false);
            } else {
                smart_refreshlayout_home_task.setEnableLoadMore(true);

            }

            myTaskLists.clear();


            // The empty placeholder is updated only on a fresh load and follows the size of this
            // page alone.
            if (taskList.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.GONE);
            }

        }
        isOver = !hasData;

        // Page 1 always clears, even when isFresh is false, so a first page never stacks on old
        // rows.
        if (pageNO == 1) {
            myTaskLists.clear();
        }
        myTaskLists.addAll(taskList);

        // The adapter is made once and keeps myTaskLists as its backing list, so later pages only
        // need a change notification. Its call handler stores the task in AppConst.PHONETASK
        // before the phone lookup.
        if (homeDataAdapter == null) {
            homeDataAdapter = new HomeAdapter(getActivity(), myTaskLists, 10000);
            homeDataAdapter.setCallClickListener(new HomeAdapter.OnCallLister() {
                @Override
                public void onCall(Task task) {
                    AppConst.PHONETASK = task;

                    checkPhone(task);
                }
            });
            recycler_view_task.setAdapter(homeDataAdapter);
        } else {
            homeDataAdapter.notifyDataSetChanged();
        }

        // Called on every delivery; the adapter itself is destroyed in onDestroyView.
        homeDataAdapter.startTimerUpdateList();

        // A position saved by a sign-in is used once. Otherwise the list scrolls to just before
        // the start of the newest page, treating pages as 30 rows: page 3 gives (3 - 1) * 30 - 3 =
        // 57. The try keeps an exception from the scroll from leaving the callback.
        if (AppConst.TASKPOSITION != 0) {

            recycler_view_task.scrollToPosition(AppConst.TASKPOSITION);
            AppConst.TASKPOSITION = 0;

        } else {
            try {
                recycler_view_task.scrollToPosition((pageNO - 1) * 30 - 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The delete, item-click and sign-in handlers are set again on every delivery.
        setHomeDataAdapter();

    }

    /**
     * Backing list of homeData_menberAdapter, filled by getTeamHomeList.
     */
    List<Task> teamTaskLists;

    /**
     * 获取团队任务列表
     */
    @Override
    public void getTeamHomeList(List<Task> taskList, boolean isFresh, boolean hasData) {
        // Team counterpart of getHomeList. Here the empty placeholder follows the whole
        // accumulated list rather than the last page. The isOver flag is shared with the own list,
        // so it reflects whichever tab loaded last.
        smart_refreshlayout_home_task.setEnableRefresh(true);
        if (isFresh) {
            teamTaskLists.clear();
            if (!hasData) {
                smart_refreshlayout_home_task.setEnableLoadMore(false);
            } else {
                smart_refreshlayout_home_task.setEnableLoadMore(true);

            }


        }
        if (teamPageNO == 1) {
            teamTaskLists.clear();
        }
        isOver = !hasData;

        teamTaskLists.addAll(taskList);


        if (teamTaskLists.size() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);

        }

        // Created on the first team delivery with teamTaskLists as its backing list; later
        // deliveries only notify it.
        if (homeData_menberAdapter == null) {
            homeData_menberAdapter = new HomeAdapter_team(getActivity(), teamTaskLists, 10000);
            recycler_view_task.setAdapter(homeData_menberAdapter);
        } else {
            homeData_menberAdapter.notifyDataSetChanged();

        }

        // Same scroll rule as the own list, using teamPageNO.
        if (AppConst.TASKPOSITION != 0) {

            recycler_view_task.scrollToPosition(AppConst.TASKPOSITION);
            AppConst.TASKPOSITION = 0;

        } else {
            try {
                recycler_view_task.scrollToPosition((teamPageNO - 1) * 30 - 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A delete in the team list reloads the visible tab from page 1.
        homeData_menberAdapter.setOnDeleteClickListener(() -> {

            freshData(isMyTask, false);
        });
    }

    /**
     * Required by HomeView; it does nothing here.
     */
    @Override
    public void getTeamUserList() {

    }


    /**
     * Only the sign-in row is routed here; clicks on any other view are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_otc_sign) {//常规拜访跳转签到页面
            goToOtcSign();
        }
    }

    /**
     * Opens the visit sign-in page with the userType from the last summary.
     */
    private void goToOtcSign() {
        Intent otcSignIntent = new Intent(mContext, OtcSignActivity.class);
        otcSignIntent.putExtra("userType", userType);
        mContext.startActivity(otcSignIntent);
    }

    /**
     * Looks up every view from mRootView and wires the calendar, pull-to-refresh and the sign-in
     * row. The banner shows each line for 3000 ms with 500 ms animations.
     */
    @Override
    protected void initView() {
        lock = new ReentrantLock();


        ivOtcSign = (ImageView) mRootView.findViewById(R.id.iv_otc_sign);
        tvOtcSign = (TextView) mRootView.findViewById(R.id.tv_otc_sign);
        tvOtcSignNum = (TextView) mRootView.findViewById(R.id.tv_otc_sign_num);
        ivOtcSignRight = (ImageView) mRootView.findViewById(R.id.iv_otc_sign_right);
        tvOtcSignRight = (TextView) mRootView.findViewById(R.id.tv_otc_sign_right);
        rlOtcSign = (RelativeLayout) mRootView.findViewById(R.id.rl_otc_sign);


        tv_shaixuan = (TextView) mRootView.findViewById(R.id.tv_shaixuan);
        tv_date = (TextView) mRootView.findViewById(R.id.tv_date);
        mCalendarView = (CalendarView) mRootView.findViewById(R.id.calendarView);

        ll_notice = (LinearLayout) mRootView.findViewById(R.id.ll_notice);
        text = (VerticalTextview) mRootView.findViewById(R.id.tv_notice);
        tv_close = (TextView) mRootView.findViewById(R.id.tv_close);
        ll_close = (LinearLayout) mRootView.findViewById(R.id.ll_close);
        tv_today = (TextView) mRootView.findViewById(R.id.tv_today);
        rel_top = (RelativeLayout) mRootView.findViewById(R.id.rel_top);
        calendarLayout = mRootView.findViewById(R.id.calendarLayout);

        tv_line = (TextView) mRootView.findViewById(R.id.tv_line);
        ll_empty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
        recycler_view_task = (RecyclerView) mRootView.findViewById(R.id.rl_home_task);
        iv_left = (ImageView) mRootView.findViewById(R.id.iv_left);
        tv_company = (TextView) mRootView.findViewById(R.id.tv_company);
        iv_right = (ImageView) mRootView.findViewById(R.id.iv_right);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        ll_on = (LinearLayout) mRootView.findViewById(R.id.ll_on);

        view_include_bg = mRootView.findViewById(R.id.view_include_bg);
        view_include_bg.setVisibility(View.VISIBLE);

        //刷新列表
        smart_refreshlayout_home_task = (SmartRefreshLayout) mRootView.findViewById(R.id.smart_refreshlayout_home_task);
        smart_refreshlayout_home_task.setEnableRefresh(true);
        // Pull-to-refresh rechecks location permission, reloads the visible tab through freshData1
        // and posts an empty event tagged eb_refresh_call on the EventBus. The indicator is closed
        // at once rather than when the data arrives.
        smart_refreshlayout_home_task.setOnRefreshListener(refreshlayout -> {
            MyPermissionHelper2.getInstance().checkLatLon((AppCompatActivity) getActivity(), false);
            freshData1(isMyTask, false);

            EventBus.getDefault().post("", "eb_refresh_call");
            smart_refreshlayout_home_task.finishRefresh();
        });

        mRootView.findViewById(R.id.rl_otc_sign).setOnClickListener(new View.OnClickListener() {//常规拜访跳转签到页面
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        text.setAnimTime(500);
        text.setTextStillTime(3000);

    }

    /**
     * Both task lists are created before any request, because the presenter callbacks add to them.
     * For team users a cached TeamBean is applied at once and a fresh copy is requested. Then the
     * calendar jumps to today and own tasks load, and myRunnale starts polling so the list reloads
     * once a location fix exists.
     */
    @Override
    protected void initData() {
        LogJ.w("home f initData ");
        xmainActivity = (MainActivity) getActivity();
        myTaskLists = new ArrayList<>();
        teamTaskLists = new ArrayList<>();

        wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view_task.setLayoutManager(
                wrapContentLinearLayoutManager
        );
        userIdJson = "\"" + AppConst.USER.getId() + "\"";

        if (AppConst.ISTEAM) {
            isTeam = true;
            // The cache key is the user id followed by "teamBean"; getTeamTaskList, getTeamListNew
            // and handleMessage read the same key.
            TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
            if (teamBean != null) {
                handleDataAndRequestTaskListAndUpdateUI(teamBean);
            }

            //联网 更新团队列表数据
            getTeamListNewFromNet();
        } else {
            isTeam = false;

        }

        // 获取当前日期
        String day = CreateTimeUtils.getToday_day();//默认选中当天
        // The date string is read as yyyy-MM-dd: characters 0-4 give the year, 5-7 the month and
        // 8-10 the day.
        year = Integer.parseInt(day.substring(0, 4));
        month = Integer.parseInt(day.substring(5, 7));
        this.day = Integer.parseInt(day.substring(8, 10));
        tv_date.setText(year + "年" + month + "月");

        mCalendarView.scrollToCalendar(year, month, this.day);

        // This first load sends AppConst.LATITUDE and LONGITUDE as they are now, which is 0 before
        // a fix; myRunnale repeats the load once latitude is non-zero.
        freshData(isMyTask, true);

        //等待定位结果，每秒检查一次，最多检查十次，取到经纬度后刷新列表
        mHandler.post(myRunnale);

    }

    /**
     * True when the last page delivery reported no more data; the load-more listener then shows a
     * toast instead of requesting. Both lists share it.
     */
    boolean isOver = false;
    /**
     * Number of notices last given to the banner.
     */
    int lastSize = 0;

    /**
     * Fetches the visit sign-in summary and styles the row from it. No targets hides the row.
     * Otherwise the count shows as (done/total), where done is targets minus not-completed, so 5
     * targets with 2 left shows (3/5). Zero or fewer left uses the grey finished style, and any
     * more uses the highlighted style. Bad data is caught and logged, and request errors are
     * ignored.
     */
    private void getOtcSign() {
        //加载OTC签到数据
        String otcSignParmas = AppConst.BASE_URL + "api/otcplan/getUnCompleteNum";
        RxHttp.get(otcSignParmas)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (JsonUtils.getFeedBackStatus(response)) {

                        OtcSign otcSign = new Gson().fromJson(response, OtcSign.class);
                        try {
                            int signTotalNum = otcSign.getData().getTargets();

                            if (signTotalNum == 0) {
                                rlOtcSign.setVisibility(View.GONE);
                            } else {
                                otcShow = true;
                                rlOtcSign.setVisibility(View.VISIBLE);
                                int notSignNum = otcSign.getData().getNotCompletions();

                                userType = otcSign.getData().getUserType();
                                tvOtcSignNum.setText("(" + (signTotalNum - notSignNum) + "/" + signTotalNum + ")");
                                if (notSignNum <= 0) {
                                    ivOtcSign.setImageResource(R.drawable.otc_sign_tubiaohui);
                                    tvOtcSign.setTextColor(Color.parseColor("#ff555555"));
                                    tvOtcSignNum.setTextColor(Color.parseColor("#ff555555"));
                                    tvOtcSignRight.setTextColor(Color.parseColor("#ff979ba2"));
                                    tvOtcSignRight.setText("已完成");
                                    ivOtcSignRight.setImageResource(R.drawable.otc_sign_jiantouhui);
                                    rlOtcSign.setBackgroundColor(Color.parseColor("#fff5f7fa"));
                                } else {
                                    ivOtcSign.setImageResource(R.drawable.otc_sign_tubiaoyellow);
                                    tvOtcSign.setTextColor(Color.parseColor("#73491D"));
                                    tvOtcSignNum.setTextColor(Color.parseColor("#775024"));
                                    tvOtcSignRight.setTextColor(Color.parseColor("#EF5320"));
                                    tvOtcSignRight.setText("去完成");
                                    ivOtcSignRight.setImageResource(R.drawable.otc_sign_jiantoucheng);
                                    rlOtcSign.setBackground(getResources().getDrawable(R.drawable.change_top_bottom_fffffae9_to_fffdf0dc));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, error -> {


                });
    }

    @Override
    public void initListener() {
        // Load-more raises the page of the visible tab and asks for the next page with freshData
        // false. The search key is kept only while isSearch is set, and the indicator is closed
        // immediately.
        smart_refreshlayout_home_task.setOnLoadMoreListener(refreshlayout -> {

            if (isOver) {
                UIUtils.showToast("已经到达底部");
            } else {
                if (isMyTask) {
                    pageNO++;
                    getTaskList(allStartTime, userIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, pageNO + "",
                            false, isSearch ? searchKey : "");
                } else {
                    teamPageNO++;

                    getTeamTaskList(allStartTime, teamUserIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, teamPageNO + "",
                            false, isSearch ? searchKey : "", false);
                }
            }
            refreshlayout.finishLoadMore();
        });

        mCalendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                // The expand bar shows only while the calendar is in week view.
                ll_on.setVisibility(isMonthView ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // Opens the member filter with the current selection; its answer returns as request 502.
        tv_shaixuan.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TeamActivity.class);
            intent.putStringArrayListExtra("userIdList", selectedUserIdList);
            startActivityForResult(intent, 502);

        });
        tv_today.setOnClickListener(v -> mCalendarView.scrollToCurrent());
        // The tab switch from MainActivity resets both page numbers, then swaps the adapter, the
        // calendar marks and the filter button to match the chosen tab before loading page 1.
        xmainActivity.setOnTeamBtnClickListener(new MainActivity.TeamBtnClickListener() {
            @Override
            public void onClick(boolean isMyTabSelected) {
                isMyTask = isMyTabSelected;
                pageNO = 1;
                teamPageNO = 1;
                if (isMyTask) {
                    if (otcShow) {
                        rlOtcSign.setVisibility(View.VISIBLE);
                    }
                    calendarLayout.isTeam(false);
                    rel_top.setVisibility(View.GONE);
                    tv_shaixuan.setVisibility(View.GONE);

                    // Marked days for the shown month are requested again, with the month padded
                    // to two digits, so month 3 is sent as "03".
                    mPresenter.getDayByYearMoth(year + "-" + String.format("%02d", month));
                    recycler_view_task.setAdapter(homeDataAdapter);
                    mCalendarView.setSchemeDate(map);
                    getTaskList(allStartTime, userIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, pageNO + "",
                            true, isSearch ? searchKey : "");
                } else {//我的团队
                    rlOtcSign.setVisibility(View.GONE);
                    calendarLayout.isTeam(true);
                    if (mapteam == null) {//为避免初始化NPE
                        mapteam = new HashMap<>();
                    }
                    mCalendarView.setSchemeDate(mapteam);
                    rel_top.setVisibility(View.GONE);
                    tv_shaixuan.setVisibility(View.VISIBLE);
                    recycler_view_task.setAdapter(homeData_menberAdapter);
                    // With team ids known the list loads now. Otherwise the team is fetched, and
                    // handleMessage loads the list once it arrives.
                    if (teamUserIdJson != null) {
                        needRefreshTeamListAgain = false;
                        getTeamTaskList(allStartTime, teamUserIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, teamPageNO + "",
                                true, isSearch ? searchKey : "", false);
                    } else {

                        needRefreshTeamListAgain = true;//进入团队界面第一次刷新完以后，再请求一次

                        getTeamListNewFromNet();
                    }

                }
            }
        });
        ll_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the calendar, then hides this bar only if the layout reports that it is
                // expanded.
                calendarLayout.expand();
                ll_on.setVisibility(calendarLayout.isExpand() ? View.GONE : View.VISIBLE);

            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre();
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns off the notice banner on the server. The banner is hidden only after the
                // request succeeds, and an error leaves it showing.
                Map<String, Object> map = new HashMap<>();
                map.put("appNoticeStatus", "0");
                RxHttp.postForm(AppConst.BASE_URL + "api/notice/updateAppNotice")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                        .addAll(map)

                        .asString()
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as(HomeFragment.this))
                        .subscribe(s -> {

                            UIUtils.showToast("继续查看消息，请到【个人中心】->【我的通知】查看");
                            ll_notice.setVisibility(View.GONE);
                            tv_line.setVisibility(View.VISIBLE);
                        }, error -> {
                        });

            }
        });


    }

    //隐藏手机键盘
    public static void hideKeyboard(View view) {
        // Only the view's context and window token are used, so any view in the window can be
        // passed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);  //强制隐藏键盘
    }

    /**
     * 获取任务列表
     */
    private void getTaskList(String createTime, String userIdJson, double latitude, double longitude, String pageNOL, boolean freshData, String mKey) {
        // Own-tab requests first put the own marks back on the calendar, then let the presenter
        // load the page.
        mCalendarView.setSchemeDate(map);
        homePresenter.getTaskList(createTime, userIdJson, latitude, longitude, pageNOL, freshData, mKey);
    }

    /**
     * 获取团队任务列表
     */
    private void getTeamTaskList(String createTime, String userIdList, double latitude, double longitude, String pageNO, boolean freshData, String mKey, boolean leaveSelect) {
        // When team ids are not yet known, the cached TeamBean is applied synchronously to rebuild
        // teamUserIdJson before the request. needRefreshTeamListAgain is cleared so that
        // handleMessage does not request again.
        mCalendarView.setSchemeDate(mapteam);
        if (AppConst.ISTEAM && userIdList == null) {
            TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
            handleDataAndRequestTaskListAndUpdateUI(teamBean);
            needRefreshTeamListAgain = false;
            userIdList = teamUserIdJson;
        }
        homePresenter.getTeamTaskList(createTime, userIdList, latitude, longitude, pageNO, freshData, mKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops search mode, so later requests send an empty key.
        isSearch = false;
    }

    /**
     * Full reload of the visible tab from page 1 that also clears AppConst.NEEDFRESH; on the own
     * tab it refreshes the marked days too. Deletes, item clicks, sign-ins and onResume use it.
     */
    private void freshData(boolean isMyTask, boolean freshData) {
        //清除任务列表待刷新标记
        AppConst.NEEDFRESH = false;
        pageNO = 1;
        teamPageNO = 1;
        if (isMyTask) {
            mPresenter.getDayByYearMoth(year + "-" + String.format("%02d", month));
            mCalendarView.setSchemeDate(map);
            getTaskList(allStartTime, userIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, pageNO + "", true, isSearch ? searchKey : "");
        } else {
            mCalendarView.setSchemeDate(mapteam);
            getTeamTaskList(allStartTime, teamUserIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, teamPageNO + "",
                    true, isSearch ? searchKey : "", freshData);
        }
    }

    /**
     * Same reset as freshData, but it calls the presenter's getTaskList1 and getTeamTaskList1
     * directly. The own request sends an empty string instead of userIdJson, and the team request
     * skips the cached-team step in getTeamTaskList. It also reports an analytics event holding
     * the user's name and id, the time and the coordinates; any failure while building it is only
     * logged.
     */
    private void freshData1(boolean isMyTask, boolean freshData) {
        //清除任务列表待刷新标记
        AppConst.NEEDFRESH = false;
        pageNO = 1;
        teamPageNO = 1;
        if (isMyTask) {
            mPresenter.getDayByYearMoth(year + "-" + String.format("%02d", month));
            mCalendarView.setSchemeDate(map);
            homePresenter.getTaskList1(allStartTime, "", AppConst.LATITUDE, AppConst.LONGITUDE, pageNO + "", true, isSearch ? searchKey : "");
        } else {
            mCalendarView.setSchemeDate(mapteam);
            homePresenter.getTeamTaskList1(allStartTime, teamUserIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, teamPageNO + "",
                    true, isSearch ? searchKey : "");
        }

        //上报刷新首页列表事件
        try {
            String nowTime = CreateTimeUtils.getToday();
            String soltL = "用户：" + AppConst.USER.getName() + AppConst.USER.getId() +
                    "，时间：" + nowTime + "，经纬度:latitude--" + AppConst.LATITUDE + ",longitude--" + AppConst.LONGITUDE;

            MobclickAgent.onEvent(LinkerApplication.getInstance(), "cus_refresh_home_list", soltL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Form fields for the sign-in in progress. They are set when a row's sign-in action is tapped
     * and posted in onActivityResult for request 1002: id, operaId and, until posting, currentPos.
     */
    private Map<String, Object> fxsSignMap;

    /**
     * 设置适配器
     */
    private void setHomeDataAdapter() {
        // A delete posts the task id and reloads the visible tab on success; a failure shows the
        // server's message.
        homeDataAdapter.setOnDeleteClickListener(new HomeAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(Task bean) {
                RxHttp.postForm(AppConst.BASE_URL + "api/task/deleteTask")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                        .add("id", bean.getId())
                        .asBaseBean(String.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as(HomeFragment.this))
                        .subscribe(s -> {
                                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                                    freshData(isMyTask, false);
                                }, (OnError) error -> {
                                    UIUtils.showToast(error.getErrorMsg());
                                }
                        );
            }
        });
        homeDataAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickLister() {
            @Override
            public void onitemClick() {
                // Any item click reloads the visible tab from page 1.
                freshData(isMyTask, false);
            }
        });

        //个代签到
        homeDataAdapter.setOnItemFxsSignListener(new HomeAdapter.OnFxsSignClickLister() {
            // Starts a sign-in for a task row. The fields are stored in fxsSignMap, and the
            // address picker opens with the individual sign-in radius, returning request 1002.
            @Override
            public void onItemClick(String personId, String operaId, int position) {
                Intent intent = new Intent(mContext, SelectAddressActivity2.class);
                intent.putExtra("autoExtend", 0);
                intent.putExtra("radius", AppConst.Sign_distance_individual);

                fxsSignMap = new HashMap<>();
                fxsSignMap.put("id", personId);
                fxsSignMap.put("operaId", operaId);
                fxsSignMap.put("currentPos", position);

                startActivityForResult(intent, 1002);

            }
        });


    }

    /**
     * 重新获取焦点，数据重新获取一次
     */
    @Override
    public void onResume() {
        // Refreshes the sign-in summary, the toolbar, the unread count and the banner on every
        // return. For team users, after the first show, the member list is reloaded only when
        // GlobalVar.allMember is empty.
        super.onResume();
        getOtcSign();
        xmainActivity.toolbar.setVisibility(View.VISIBLE);
        xmainActivity.setTab();

        //查看未读通知
        xmainActivity.getNoticeCount();
        getNotice();

        if (AppConst.ISTEAM && isNotFirstOpen) {

            if (GlobalVar.allMember.size() == 0) {

                getTeamListNew();
            }


        }

        isNotFirstOpen = true;





        // A pending refresh flag runs both reload paths, and each of them clears the flag.
        if (AppConst.NEEDFRESH) {
            //更新
            freshData1(isMyTask, false);
            freshData(isMyTask, false);

        }

        // Only the day of the month is compared with the calendar's current day. A return on the
        // same day changes nothing, while a return on another day moves the calendar to the new
        // today; a malformed date string is ignored.
        try {
            String today_day = CreateTimeUtils.getToday_day();
            int day_2 = Integer.parseInt(today_day.substring(8, 10));
            if (day_2 != mCalendarView.getCurDay()) {
                mCalendarView.updateCurrentDate();
                mCalendarView.scrollToCurrent();
            }
        } catch (NumberFormatException e) {
        }

    }

    /**
     * 获取上次签到信息
     */
    private void gainLastOrgSignInfo() {
        // Loads the saved org sign-in time from preferences into AppConst.orgSignTimeBean. An
        // empty value leaves the current one, and bad JSON is logged.
        try {
            String gsonOrgStr = SharedPreferencesUtil.getStringData(getActivity(), "orgSignTimeBean", "");
            if (!TextUtils.isEmpty(gsonOrgStr)) {
                AppConst.orgSignTimeBean = new Gson().fromJson(gsonOrgStr, OrgSignTimeBean.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知
     */
    private void getNotice() {
        // Pauses the banner, then requests unread notices of types 1, 13, 18 and 19. The banner is
        // shown only if the body does not contain "data":0, the status check passes, meta reports
        // success and the list is non-empty; every other outcome hides it and shows the divider
        // line.
        try {
            text.stopAutoScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttp.get(AppConst.BASE_URL + "api/notice/getAppNoticeList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("notificationTypeJson", "[1,13,18,19]")
                .add("appNoticeStatus", "1")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(s -> {
                            LogJ.i("公告：" + s);

                            if (!s.contains("\"data\":0") && (JsonUtils.getFeedBackStatus(s))) {
                                SummaryNotice noticeList = new Gson().fromJson(s, SummaryNotice.class);

                                if (noticeList.getMeta().isSuccess()) {
                                    textNoticeList.clear();

                                    try {
                                        text.startAutoScroll();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    List<ScrollNoticeBean> data = noticeList.getData();
                                    if (data != null && data.size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            textNoticeList.add(data.get(i).getTitle());
                                        }

                                        /** ll_notice 显示*/
                                        ll_notice.setVisibility(View.VISIBLE);
                                        tv_line.setVisibility(View.GONE);

                                        text.setTextList(textNoticeList);
                                        text.makeView();
                                        lastSize = textNoticeList.size();
                                        // A single notice is kept still, since there is nothing to
                                        // scroll to.
                                        if (textNoticeList.size() == 1) {
                                            text.stopAutoScroll();
                                        }
                                        // Taps are routed by notification type. 13 marks the
                                        // notice read and opens the summary screen. 18 opens the
                                        // review detail by activityId. 19 opens its content URL in
                                        // a web page with the token, using a default title when
                                        // none is given. Any other type opens the message page
                                        // with the id, type=1 and the user id appended to the URL.
                                        text.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                if (data.get(position).getNotificationType() != null && "13".equals(data.get(position).getNotificationType())) {
                                                    requestForRead(data.get(position).getId());

                                                    Intent intent = new Intent(mContext, SummaryActivity.class);
                                                    mContext.startActivity(intent);
                                                } else if (data.get(position).getNotificationType() != null && "18".equals(data.get(position).getNotificationType())) {
                                                    Intent intent = new Intent(mContext, AuthorizeEveryDetailActivity.class);
                                                    intent.putExtra("id", data.get(position).getActivityId());//审核流id
                                                    intent.putExtra("title", "待审核详情");
                                                    intent.putExtra("from", "waitAuthorizeByNotice");
                                                    mContext.startActivity(intent);

                                                } else if (data.get(position).getNotificationType() != null && "19".equals(data.get(position).getNotificationType())) {
                                                    Intent intent = new Intent(mContext, H5webViewActivity_back_finish.class);
                                                    intent.putExtra("url", data.get(position).getContentUrl() + "");
                                                    intent.putExtra("title", data.get(position).getTitle() == null ? "反馈提醒" : data.get(position).getTitle());
                                                    intent.putExtra("needToken", true);
                                                    mContext.startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(mContext, MsgWebViewActivity.class);
                                                    intent.putExtra("url", data.get(position).getContentUrl() + "?id=" + data.get(position).getId() + "&type=1&userId=" + AppConst.USER.getId());
                                                    intent.putExtra("title", "公告");
                                                    mContext.startActivity(intent);
                                                }

                                            }
                                        });

                                    } else {//无
                                        ll_notice.setVisibility(View.GONE);
                                        tv_line.setVisibility(View.VISIBLE);
                                        try {
                                            text.stopAutoScroll();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    ll_notice.setVisibility(View.GONE);
                                    tv_line.setVisibility(View.VISIBLE);
                                    try {
                                        text.stopAutoScroll();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ll_notice.setVisibility(View.GONE);
                                tv_line.setVisibility(View.VISIBLE);
                                try {
                                    text.stopAutoScroll();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        , error -> {

                        });
    }

    /**
     * Marks one notice read on the server; the result and any error are ignored.
     */
    private void requestForRead(String id) {
        RxHttp.postForm(AppConst.BASE_URL + "api/notice/updateReadStatus")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", id)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(s -> {

                        }
                        , error -> {

                        });
    }

    /**
     * Also keeps the presenter in homePresenter for the direct calls in getTaskList,
     * getTeamTaskList and freshData1.
     */
    @Override
    protected mHomePresenter createPresenter() {
        homePresenter = new mHomePresenter((BaseActivity) getActivity());
        return homePresenter;
    }

    /**
     * Only the year is updated; month and marks change when a day is selected.
     */
    @Override
    public void onYearChange(int year) {
        this.year = year;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Selecting a day resets both pages and stores the date as yyyy-MM-dd with zero padding, so
     * month 3 and day 7 become "03" and "07". It then reloads the visible tab and publishes the
     * same date in AppConst for other screens.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        pageNO = 1;
        teamPageNO = 1;

        this.calendar = calendar;

        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        String smonth = String.valueOf(month).length() == 1 ? "0" + month : String.valueOf(month);
        String sday = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        allStartTime = year + "-" + smonth + "-" + sday;


        if (isMyTask) {
            //当天加载

            mPresenter.getDayByYearMoth(year + "-" + String.format("%02d", month));
            mCalendarView.setSchemeDate(map);

            getTaskList(allStartTime, userIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, pageNO + "", true, isSearch ? searchKey : "");
        } else {
            mCalendarView.setSchemeDate(mapteam);
            getTeamTaskList(allStartTime, teamUserIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, teamPageNO + "",
                    true, isSearch ? searchKey : "", false);
        }
        tv_date.setText(year + "年" + month + "月");
        AppConst.CHECK_DATE = year + "年" + smonth + "月" + sday + "日";
        AppConst.CHECK_YEAR = year;
        AppConst.CHECK_MONTH = month;
        AppConst.CHECK_DATA = day;

    }

    /**
     * Each entry must parse as a day of the month for the current year and month; it becomes a
     * marked day keyed by Calendar.toString(). An entry that is not a number throws
     * NumberFormatException.
     */
    @Override
    public void getDayByYeahMonth(List<String> list) {
        map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            int scheme = Integer.parseInt(list.get(i));
            map.put(getSchemeCalendar(year, month, scheme, getResources().getColor(R.color.defult_color), "假").toString(),
                    getSchemeCalendar(year, month, scheme, getResources().getColor(R.color.defult_color), "假"));
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a marked day whose color and text the calendar shows for that date.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Looks up the customer's phone numbers. A failed or empty result opens the no-number popup;
     * otherwise the number list opens, and its choice comes back as request 1111. This request is
     * bound to the activity's lifecycle, not the fragment's.
     */
    private void checkPhone(final Task task) {
        String customerid = task.getCusId();
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", customerid + "")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(getActivity()))
                .subscribe(s -> {
                    CustomerPhoneListBean bean = new Gson().fromJson(s, CustomerPhoneListBean.class);
                    if (!bean.meta.success || bean.data == null || bean.data.size() <= 0) {

                        xmainActivity.showUnCallPopWindow();
                    } else {
                        Intent intent = new Intent(mContext, CallListDialogActivity.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("customerId", customerid);
                        startActivityForResult(intent, 1111);
                    }

                }, error -> {
                    UIUtils.showToast("错误：" + error.getMessage());

                });
    }

    /**
     * Adds one call to every own task whose id equals the given task's id, then redraws; a null
     * task does nothing.
     */
    public void setTaskTime(Task task) {

        if (task != null) {
            for (int i = 0; i < myTaskLists.size(); i++) {
                if ((myTaskLists.get(i).id).equals(task.id)) {
                    myTaskLists.get(i).setCallsNum(myTaskLists.get(i).getCallsNum() + 1);
                }
            }

            if (homeDataAdapter != null) {
                homeDataAdapter.notifyDataSetChanged();

            }

        }

    }

    /**
     * Resets the shared AppConst.isSignShaiXuanSure flag when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConst.isSignShaiXuanSure = false;
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter whose timer was started in getHomeList before the view is torn
        // down.
        if (homeDataAdapter != null) {
            homeDataAdapter.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Mirrors AppConst.ISTEAM as read in initData.
     */
    private boolean isTeam = false;

    /**
     * Prefers the cached team and fetches from the network only when no cache exists.
     */
    private void getTeamListNew() {
        TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
        if (teamBean != null) {
            handleDataAndRequestTaskListAndUpdateUI(teamBean);
        } else {
            getTeamListNewFromNet();
        }
    }

    /**
     * The result arrives in handleMessage.
     */
    private void getTeamListNewFromNet() {
        commonPresenterKt.getTeamList(Message.obtain(this));
    }

    /**
     * Rebuilds GlobalVar.allMember from the tree, then rebuilds teamUserIdJson from the current
     * selection and shows the selection count, blank when nothing is selected. A null bean leaves
     * everything as it was.
     */
    private void handleDataAndRequestTaskListAndUpdateUI(TeamBean teamBean) {

        if (teamBean == null) {
            return;
        }
        GlobalVar.allMember.clear();
        teamListAnalysis(teamBean.getChildList());

        teamUserIdJson = TeamUtils.INSTANCE.getSelectedIdListStr(selectedUserIdList);


        if (selectedUserIdList.size() == 0) {
            tv_shaixuan.setText("");
        } else {
            tv_shaixuan.setText(selectedUserIdList.size() + "");

        }


    }

    /**
     * Walks the tree depth first. User nodes are stored in GlobalVar.allMember by id, and a later
     * node with the same id replaces the earlier one. Only non-user nodes have their children
     * visited.
     */
    private void teamListAnalysis(List<TeamBean> list) {
        if (list != null) {
            for (TeamBean bean : list) {
                if (bean.isUserdata()) {
                    GlobalVar.allMember.put(bean.getId(), bean);
                } else {
                    teamListAnalysis(bean.getChildList());
                }

            }
        }
    }

    /**
     * 213 carries a fresh TeamBean in msg.obj, and -213 falls back to the cached one. After fresh
     * data, a pending team request runs only if the filter button is visible, which the tab
     * listener sets only for the team tab.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == 213) {
            TeamBean team = (TeamBean) msg.obj;

            handleDataAndRequestTaskListAndUpdateUI(team);

            //联网更新团队列表后，直接请求一次团队列表接口，更新
            if (needRefreshTeamListAgain) {
                if (tv_shaixuan.getVisibility() == View.VISIBLE) {
                    needRefreshTeamListAgain = false;
                    getTeamTaskList(allStartTime, teamUserIdJson, AppConst.LATITUDE, AppConst.LONGITUDE, teamPageNO + "",
                            true, isSearch ? searchKey : "", false);
                }

            }

        } else if ((msg.what == -213)) {
            //从本地缓存中取值
            TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
            if (teamBean != null) {
                handleDataAndRequestTaskListAndUpdateUI(teamBean);
            }

        }
    }

}
