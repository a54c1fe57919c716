/*
 * Runs the home screen: a calendar picks a day, and the fragment loads the user's own tasks for
 * that day or, for team users, the team's tasks or a visit summary. Requests go out through
 * Main2Presenter (and CommonPresenterKt for the team tree) with Message.obtain(this), and
 * presenter answers come back to handleMessage keyed by message.what. There they fill the two task
 * adapters, the summary table, the calendar markers, the notice ticker, the unchecked-call header
 * and the OTC sign row. Shared state decides which request each refresh, load-more, tab switch or
 * day tap sends: the selected day in allStartTime, three page counters, isMyTask and isOver. Taps
 * on a task lead to sign-in, sign-out, maps, phone lookups or detail screens, and some of these
 * return through onActivityResult by request code.
 */
package com.telredex.linker.functional.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseFragment;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.customView.MyItemDecoration;
import com.telredex.linker.databinding.FragmentHomeNewBinding;
import com.telredex.linker.functional.common.CommonPresenterKt;
import com.telredex.linker.functional.dialog.CustomListTipPopup;
import com.telredex.linker.functional.dialog.TipBean;
import com.telredex.linker.functional.main.FeedbackActivity;
import com.telredex.linker.functional.main.MainActivityNew;
import com.telredex.linker.functional.main.NoticeActivity;
import com.telredex.linker.functional.main.UncheckCallListActivity;
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter;
import com.telredex.linker.functional.main.adapter.TableSummaryFourAdapter;
import com.telredex.linker.functional.main.bean.CallUnCheckBean;
import com.telredex.linker.functional.main.bean.TaskUserSummaryBean;
import com.telredex.linker.functional.main.presenter.Main2Presenter;
import com.telredex.linker.functional.main.tabBean;
import com.telredex.linker.functional.task.TaskFootprintActivity;
import com.telredex.linker.functional.team.TeamActivity;
import com.telredex.linker.functional.team.TeamUtils;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.functional.utils.TaskUtils;
import com.telredex.linker.functional.utils.TimeUtils;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.map.MyAddressDialog;
import com.telredex.linker.rxhttpCusAbout.PageList;
import com.telredex.linker.ui.activity.SelectAddressActivity2;
import com.telredex.linker.ui.activity.ShowAcademicActivity;
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity;
import com.telredex.linker.ui.activity.ShowAcademic_prepareActivity;
import com.telredex.linker.ui.activity_.main.gson.ScrollNoticeBean;
import com.telredex.linker.ui.activity_.main.home.OtcSignActivity;
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignBean;
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity;
import com.telredex.linker.ui.activity_.sign.SignStatisticsActivity;
import com.telredex.linker.ui.activity_.task.CallListDialogActivity;
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.DensityUtil;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.NoticeJumpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.dialog.ShowCodeDialog;
import com.telredex.linker.utils.myview.SwipeMenuLayout;
import com.telredex.linker.utils.reclyview.WrapContentLinearLayoutManager;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import rxhttp.RxHttp;

public class HomeFragmentNew extends BaseFragment<FragmentHomeNewBinding, Main2Presenter> implements IView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    /**
     * Used only to fetch the team tree. handleMessage reads code 213 as a TeamBean answer, and on
     * -213 it falls back to the cached bean.
     */
    CommonPresenterKt commonPresenterKt = new CommonPresenterKt();
    private TextView tv_org_name, tv_task_time, tv_obj, tv_wait_num;
    private View shu_xian, headerView;
    /**
     * Page counters for the team list, the personal list and the summary table. Each is reset to 1
     * before a fresh load and raised by load-more. A failed page (codes -117, -118, -131) steps it
     * back by one, so the next load-more asks for the same page again.
     */
    private int pageTeam = 1;
    private int page = 1;
    private int pageTaskSummary = 1;
    /**
     * The selected day, in the same form as createCurrentTime_Day, which onCalendarSelect rebuilds
     * with a two-digit month and day. Task lists, summaries and the footprint and statistics
     * screens all use it. Comparing it with today's string decides whether the unchecked-call
     * header and the summary tip appear.
     */
    private String allStartTime = CreateTimeUtils.getInstance().createCurrentTime_Day();
    /**
     * Chooses between the personal flow and the team flow in refreshData, load-more and day
     * selection. The location runnable refreshes only while this is true.
     */
    private boolean isMyTask = true;
    /**
     * Starts false, so the first onResume skips the team refresh; initData has already requested
     * the team tree by then.
     */
    private boolean isNotFirstOpen = false;
    private int year, month, day;
    /**
     * Day markers for the personal calendar, rebuilt on code 119. mapteam is only ever created
     * empty here, so the team calendar gets no markers from this class.
     */
    private Map<String, Calendar> map;
    private Map<String, Calendar> mapteam;
    public Calendar calendar;
    /**
     * Sign-out parameters kept after the sign-out tap so that the -125 confirmation dialog can
     * resend the same map.
     */
    private HashMap<String, Object> paramQC;
    private List<ScrollNoticeBean> noticeList = new ArrayList<>();
    private ArrayList<String> textNoticeList = new ArrayList<>();
    private MainActivityNew xmainActivity;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<String> selectedUserIdList = new ArrayList<>();//存放的是选中的团队的用户id
    private HomeTaskAdapter homeTaskAdapter;
    /**
     * A single end-of-data flag shared by the personal list, the team list and the summary table.
     * Every mode switch resets it to false so load-more is not blocked by the previous mode.
     */
    private boolean isOver = false;
    private TableSummaryFourAdapter tableSummaryFourAdapter;
    private Drawable drawableTaskList;
    private Drawable drawableTaskSummary;
    /**
     * JSON fragment of the selected team user ids, or null until team data has been handled once.
     * showTeamTaskListUI treats null as "fetch the team tree first".
     */
    private String teamUserIdJson;
    /**
     * Tab shown first when the user has a team: 0 is the personal tab and 1, the default, is the
     * team tab. Ignored when AppConst.ISTEAM is false.
     */
    private int homeFragmentShowTabPos = 1;
    private HomeTaskAdapter homeTaskTeamAdapter;
    /**
     * Countdown for the location wait in myRunnable. One step is used per run.
     */
    private int time = 10;
    /**
     * The task last tapped in either list. Deferred code reads it later: the delete confirmation,
     * the -125 retry dialog and showOrgMap inside that dialog.
     */
    private Task itemTask;
    /**
     * Set when the team task list was wanted before any team ids existed. The 213 answer uses it
     * to send that list request once the tree arrives.
     */
    private boolean needRefreshTeamListAgain;
    /**
     * Sign-in parameters for an individual-type task, kept while the address picker (request 1002)
     * is open. The result handler then completes and sends them.
     */
    private Map<String, Object> fxsSignMap;
    /**
     * Optional start day. initData reads it with fixed substrings, so it must follow the
     * year-month-day layout with two-digit month and day.
     */
    private String dateFrom;

    /**
     * Creates the fragment with the given initial tab when the user has a team.
     */
    public HomeFragmentNew(int i) {
        this.homeFragmentShowTabPos = i;
    }

    public HomeFragmentNew() {
    }

    /**
     * Creates the fragment with an initial tab and a start day used in place of today.
     */
    public HomeFragmentNew(int i, String dateFrom) {
        this.homeFragmentShowTabPos = i;
        this.dateFrom = dateFrom;
    }

    /**
     * Any string posted with this tag reloads the current view; the string itself is ignored.
     */
    @Subscriber(tag = "eventbusUpdateHomeList")
    private void eventbusOpera(String str) {
        refreshData();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment. onDestroy removes the pending runnable.
     */
    private final Handler mHandler = new Handler();
    /**
     * Waits for a location fix before the first personal load. Each run lowers time by one. While
     * AppConst.LATITUDE is still 0 and time is above 0, it reposts itself one second later.
     * Starting from 10, the runs that check see time 9 down to 1, so it waits about nine seconds;
     * the tenth run drops time to 0 and stops. Once a fix exists it refreshes only in personal
     * mode, and it does not repost in either mode.
     */
    private final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                if (AppConst.LATITUDE != 0) {
                    if (isMyTask) {
                        refreshData();
                    }
                } else {
                    //间隔1S
                    mHandler.postDelayed(myRunnable, 1000);
                }
            }
        }
    };


    /**
     * The order matters: initAdapter must create both adapters before initView, because the tab
     * setup inside initView already sets the adapter and calls getTaskList, which touches
     * homeTaskAdapter. initData runs last so the listeners are in place before the first answers
     * arrive.
     */
    @Override
    protected void initAny() {
        LogJ.w("initAny:home");
        xmainActivity = (MainActivityNew) getActivity();
        drawableTaskList = getResources().getDrawable(R.mipmap.icon_task_list);
        drawableTaskSummary = getResources().getDrawable(R.mipmap.icon_task_summary);
        // setCompoundDrawables uses a drawable's bounds as they are, so both icons get their
        // intrinsic size here before the task-switch label uses them.
        drawableTaskList.setBounds(0, 0, drawableTaskList.getMinimumWidth(), drawableTaskList.getMinimumHeight());
        drawableTaskSummary.setBounds(0, 0, drawableTaskSummary.getMinimumWidth(), drawableTaskSummary.getMinimumHeight());
        vb.tvTaskSwitch.setCompoundDrawablePadding(DensityUtil.dip2px(3));
        initAdapter();
        initView();
        initListener();
        initData();
    }

    /**
     * Builds the summary table and both task adapters. It also wires the click handlers that read
     * the tapped row from the adapter's data at the given position.
     */
    private void initAdapter() {
        MyItemDecoration myItemDecoration = new MyItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        myItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_qianhui_1dp, null));
        vb.includeTaskSummary.rvSummary.addItemDecoration(myItemDecoration);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        vb.includeTaskSummary.rvSummary.setLayoutManager(layoutManager);
        tableSummaryFourAdapter = new TableSummaryFourAdapter();
        vb.includeTaskSummary.rvSummary.setAdapter(tableSummaryFourAdapter);
        tableSummaryFourAdapter.setEmptyView(R.layout.view_empty_200dp);
        tableSummaryFourAdapter.addChildClickViewIds(R.id.tv_1);
        // Tapping a summary row's name cell opens that user's footprint for the selected day.
        tableSummaryFourAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskUserSummaryBean taskUserSummaryBean = (TaskUserSummaryBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), TaskFootprintActivity.class)
                    .putExtra("userId", taskUserSummaryBean.getUserId())
                    .putExtra("userName", taskUserSummaryBean.getUserName())
                    .putExtra("date", allStartTime)
                    .putExtra("from", "home");
            startActivity(intent);
        });


        // Header for the unchecked-call notice, inflated once. Code 128 attaches it when the count
        // is positive, and code 0, -128 or a non-today list removes it. Tapping it opens the
        // unchecked list with request 1003; an OK result triggers a pull refresh.
        headerView = getLayoutInflater().inflate(R.layout.item_home_task_header, null, false);
        tv_org_name = headerView.findViewById(R.id.tv_org_name);
        tv_task_time = headerView.findViewById(R.id.tv_task_time);
        tv_obj = headerView.findViewById(R.id.tv_obj);
        shu_xian = headerView.findViewById(R.id.shu_xian);
        tv_wait_num = headerView.findViewById(R.id.tv_wait_num);
        headerView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UncheckCallListActivity.class);
            startActivityForResult(intent, 1003);
        });
        WrapContentLinearLayoutManager layoutManagerHomeTask = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        vb.rvHomeTask.setLayoutManager(layoutManagerHomeTask);
        // The personal and team adapters share vb.rvHomeTask. Tab and mode switches swap them with
        // setAdapter instead of creating new ones.
        homeTaskAdapter = new HomeTaskAdapter(R.layout.item_home_task, false);
        homeTaskTeamAdapter = new HomeTaskAdapter(R.layout.item_home_task_team, false);
        vb.rvHomeTask.setAdapter(homeTaskAdapter);
        homeTaskAdapter.addChildClickViewIds(R.id.view_container, R.id.bt_del, R.id.iv_address, R.id.tv_opera);
        // Personal list clicks. A row tap opens the task; the address icon opens the map; the
        // action button signs in, opens the task, looks up phones or signs out depending on
        // status; the delete button asks before deleting.
        homeTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            itemTask = (Task) adapter.getData().get(position);
            String taskType = itemTask.getTaskType();
            String taskStatus = itemTask.getStatus();
            // A task type that is not a number is logged and left at 0, which itemOpera sends to
            // the feedback screen.
            int taskTypeInt = 0;
            try {
                taskTypeInt = Integer.parseInt(taskType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            switch (view.getId()) {
                case R.id.iv_address://点击终端地址图标

                    showOrgMap(itemTask);
                    break;
                case R.id.view_container://点击条目。
                    itemOpera(taskStatus, taskTypeInt, false, position);
                    break;
                case R.id.tv_opera://具体操作
                    // For activity-type tasks the action button only shows the task's QR content.
                    // A long press saves the image, and a tap closes the dialog.
                    if ("activity".equals(TaskUtils.INSTANCE.getTaskTypeString(itemTask.getTaskType()))) {
                        //活动任务只展示二维码
                        ShowCodeDialog showCodeDialog = new ShowCodeDialog(getActivity(), R.style.new_circle_progress);
                        String qrstr = itemTask.getQrstr();
                        if (qrstr != null) {
                            showCodeDialog.setUrl(qrstr);
                        } else {
                            // With no QR string, the dialog gets "--" instead of null.
                            showCodeDialog.setUrl("--");
                        }
                        showCodeDialog.setImageOnLongClickListener(bitmap ->
                                ImageUtils.saveImageToGallery2(getActivity(), bitmap, showCodeDialog)
                        );
                        showCodeDialog.setImageClickListener(showCodeDialog::dismiss);
                        showCodeDialog.show();
                    } else {
                        if ("1".equals(itemTask.status)) {
                            //待签入
                            Map<String, Object> map = new HashMap<>();
                            // The device position goes in as strings from AppConst, with the
                            // terminal id and the task id. The branches below add terminal
                            // coordinates, or an address picked by the user, or nothing.
                            map.put("actLat", String.valueOf(AppConst.LATITUDE));
                            map.put("actLon", String.valueOf(AppConst.LONGITUDE));
                            map.put("operaId", itemTask.getOrgId());
                            map.put("id", itemTask.getId());
                            String orgType = itemTask.getOrgType();
                            if ("pharmacy".equals(orgType) || "market".equals(orgType) || "clinic".equals(orgType)) {
                                //对于药店、诊所、商超，带上终端位置签入
                                map.put("lat", itemTask.getLat());
                                map.put("lon", itemTask.getLon());
                                // Only this branch passes true to signTask and sends the
                                // terminal's own coordinates; it does not call showLoading.
                                mPresenter.signTask(Message.obtain(this), map, true);
                            } else if ("individual".equals(orgType)) {
                                Intent intent1 = new Intent(getActivity(), SelectAddressActivity2.class);
                                intent1.putExtra("autoExtend", 0);
                                intent1.putExtra("radius", AppConst.Sign_distance_individual);
                                // The map is parked in fxsSignMap; the picker result under request
                                // 1002 adds the chosen place and sends it.
                                fxsSignMap = map;
                                startActivityForResult(intent1, 1002);
                            } else {//院-直接签入
                                // Other terminal types sign in straight away; the answer 124 shows
                                // a toast and refreshes.
                                showLoading();
                                mPresenter.signTask(Message.obtain(this), map, false);
                            }
                        } else if ("2".equals(itemTask.status)
                                || "3".equals(itemTask.status)
                                || ("5".equals(itemTask.status) && TextUtils.isEmpty(itemTask.getFeedbackId()))) {
                            // These statuses, including 5 when no feedback id exists yet, open the
                            // task the same way a row tap does.
                            itemOpera(taskStatus, taskTypeInt, false, position);
                        } else if ("7".equals(itemTask.status)) {
                            //根据终端类型，进入任务详情或者查询联系人电话
                            if ("pharmacy".equals(itemTask.getOrgType()) || "clinic".equals(itemTask.getOrgType()) || "market".equals(itemTask.getOrgType())) {
                                itemOpera(taskStatus, taskTypeInt, false, position);
                            } else {
                                // The task is stored globally before the phone lookup. Pharmacy,
                                // clinic and market tasks open the task instead.
                                AppConst.PHONETASK = itemTask;
                                checkPhone(itemTask);
                            }
                        } else if ("8".equals(itemTask.status)) {
                            //签出
                            paramQC = new HashMap<>();
                            // The sign-out map is kept in paramQC so that a -125 answer can resend
                            // it after confirmation; the final 0 becomes 1 on that retry.
                            paramQC.put("id", itemTask.getId());
                            paramQC.put("signOutLat", String.valueOf(AppConst.LATITUDE));
                            paramQC.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
                            paramQC.put("operaId", itemTask.getOrgId());
                            showLoading();
                            mPresenter.signOutTask(Message.obtain(this), paramQC, itemTask.getOrgType(), false, 0);
                        }
                    }
                    break;
                case R.id.bt_del:
                    // Deletion happens only after confirmation. The answer 122 refreshes the list
                    // and shows a toast.
                    MyDialogView.getInstance().showConfirmDialog((AppCompatActivity) getActivity(), "确认删除此条任务？", () -> {
                        mPresenter.delTask(Message.obtain(this), itemTask.getId());
                    });
            }
        });

        homeTaskTeamAdapter.addChildClickViewIds(R.id.view_container, R.id.iv_address, R.id.bt_light, R.id.bt_shade);
        // Team list clicks offer no sign-in, sign-out or delete. The two swipe buttons call
        // createFollowTask with "1" or "0" and then close the swipe menu; on answer 123,
        // handleMessage picks its toast from message.str.
        homeTaskTeamAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            itemTask = (Task) adapter.getData().get(position);
            String taskType = itemTask.getTaskType();
            int taskTypeInt = 0;
            try {
                taskTypeInt = Integer.parseInt(taskType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String taskStatus = itemTask.getStatus();
            switch (view.getId()) {
                case R.id.view_container:
                    itemOpera(taskStatus, taskTypeInt, true, position);
                    break;
                case R.id.iv_address://点击终端地址图标
                    showOrgMap(itemTask);
                    break;
                case R.id.bt_light:
                    mPresenter.createFollowTask(Message.obtain(this), itemTask.getId(), "1");
                    ((SwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipeMenuLayout)).smoothClose();

                    break;
                case R.id.bt_shade:
                    mPresenter.createFollowTask(Message.obtain(this), itemTask.getId(), "0");
                    ((SwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipeMenuLayout)).smoothClose();

                    break;
            }
        });
    }

    /**
     * Routes an opened task by numeric type. Types 5 to 150 go to the academic screens. Type 152
     * opens the video player. Every other type inside 5 to 500 (for example 200) does nothing.
     * Types outside that range (for example 3, or 0 from a failed parse) open FeedbackActivity
     * with the type string, the team flag and the status.
     */
    private void itemOpera(String taskStatus, int taskTypeInt, boolean isTeam, int position) {
        if (taskTypeInt >= 5 && taskTypeInt <= 500) {
            if (taskTypeInt <= 150) {//学术
                int actStatus2 = itemTask.getActStatus2();
                Intent intent = new Intent();
                intent.putExtra("task", itemTask);
                intent.putExtra("status", itemTask.getStatus());
                intent.putExtra("position", position);

                // The owner path applies only when the current user is the task's main head,
                // actStatus2 is at most 2 and the call is not from the team list. Everyone else
                // gets the read-only detail screen.
                if (AppConst.USER.getId().equals(itemTask.getMainHead())
                        && actStatus2 <= 2 && !isTeam) {//是负责人，且不在团队界面部分
                    // Only actStatus2 0 checks the start time. Values 1 and 2 always open
                    // ShowAcademicActivity.
                    if (actStatus2 == 0) {
                        String nowTime = CreateTimeUtils.getInstance().createCurrentTime_Second();
                        String startTime = null;
                        if (!TextUtils.isEmpty(itemTask.getStartTime())) {
                            // The first 19 characters are taken, so a non-empty start time or
                            // start date must be at least that long. startTime wins over startDate
                            // when both exist.
                            startTime = itemTask.getStartTime().substring(0, 19);
                        } else if (!TextUtils.isEmpty(itemTask.getStartDate())) {
                            startTime = itemTask.getStartDate().substring(0, 19);
                        }
                        if (startTime != null) {
                            // A negative compareTime of start against now opens the prepare
                            // screen. Zero, a positive result or no start value at all opens
                            // ShowAcademicActivity.
                            if (CreateTimeUtils.getInstance().compareTime(startTime, nowTime) < 0) {
                                intent.setClass(getActivity(), ShowAcademic_prepareActivity.class);
                            } else {
                                intent.setClass(getActivity(), ShowAcademicActivity.class);
                            }
                        } else {
                            intent.setClass(getActivity(), ShowAcademicActivity.class);
                        }
                    } else {
                        intent.setClass(getActivity(), ShowAcademicActivity.class);
                    }
                } else {
                    intent.setClass(getActivity(), ShowAcademicDetailActivity.class);
                }
                startActivity(intent);
            } else if (taskTypeInt == 152) {//打开视频播放界面
                Intent intent = new Intent(getActivity(), SuperPlayerActivity.class);
                //用taskGroupid和taskTitle替换id和标题
                itemTask.setId(itemTask.taskGroupid);
                itemTask.setTitle(itemTask.taskTitle);
                intent.putExtra("task", itemTask);
                startActivity(intent);
            }
        } else {
            // A null status is sent as an empty string so the extra is never null.
            String taskTypeStr = TaskUtils.INSTANCE.getTaskTypeString(taskTypeInt);
            startActivity(new Intent(getActivity(), FeedbackActivity.class)
                    .putExtra("taskId", itemTask.getId()).putExtra("taskTypeStr", taskTypeStr)
                    .putExtra("isTeam", isTeam)
                    .putExtra("taskStatus", taskStatus == null ? "" : taskStatus));
        }
    }


    /**
     * Applies the cached team bean first so team ids exist at once, then always asks the network
     * for a fresh tree. Next it moves the calendar to the start day and queues the location wait
     * that triggers the first personal load.
     */
    protected void initData() {
        String today;
        if (!TextUtils.isEmpty(dateFrom)) {
            today = dateFrom;
        } else {
            today = CreateTimeUtils.getToday_day();
        }
        if (AppConst.ISTEAM) {//如果有团队，先读取本地缓存teamBean
            TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
            if (teamBean != null) {
                handleDataAndRequestTaskListAndUpdateUI(teamBean);
            }
        }
        getTeamListNewFromNet();
        // Fixed offsets 0-4, 5-7 and 8-10 read year, month and day from a two-digit month and day
        // layout; a month of "03" parses to 3.
        year = Integer.parseInt(today.substring(0, 4));
        month = Integer.parseInt(today.substring(5, 7));
        day = Integer.parseInt(today.substring(8, 10));

        vb.tvDate.setText(year + "年" + month + "月");
        vb.calendarView.scrollToCalendar(year, month, day);

        //等待定位成功后刷新列表
        mHandler.post(myRunnable);
    }

    /**
     * Asks for notices of the listed types with status 1; the answer arrives as 120 or -120.
     */
    private void getNotice() {
        Map<String, Object> map = new HashMap<>();
        map.put("notificationTypeJson", "[1,17,18,19]");
        map.put("appNoticeStatus", 1);
        mPresenter.getNoticeList(Message.obtain(this), map, 120);
    }

    /**
     * Presenter answers by code. Each positive code has its own branch, and a negated code is
     * handled as a separate case where one exists. Several success branches call refreshData to
     * reload the current view.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 120://滚动公告
                // Both lists are cleared first, so a null list or empty answer hides the ticker
                // and shows the divider line instead.
                textNoticeList.clear();
                noticeList.clear();
                List<ScrollNoticeBean> list = (List<ScrollNoticeBean>) message.obj;
                if (list != null) {
                    noticeList.addAll(list);
                }
                if (noticeList.size() > 0) {
                    for (ScrollNoticeBean scrollNoticeBean : noticeList) {
                        textNoticeList.add(scrollNoticeBean.getTitle());
                    }
                    vb.llNotice.setVisibility(View.VISIBLE);
                    vb.tvLine.setVisibility(View.GONE);
                    vb.tvNotice.setTextList(textNoticeList);
                    vb.tvNotice.makeView();
                    vb.tvNotice.startAutoScroll();
                } else {
                    vb.llNotice.setVisibility(View.GONE);
                    vb.tvLine.setVisibility(View.VISIBLE);
                    vb.tvNotice.stopAutoScroll();
                }
                break;
            case -120://滚动公告获取失败
                vb.llNotice.setVisibility(View.GONE);
                vb.tvLine.setVisibility(View.VISIBLE);
                vb.tvNotice.stopAutoScroll();
                break;
            case 119://需要打点的list
                // Every entry is parsed as a day of the month and marked with the year and month
                // held at arrival. For example, "3" and "17" mark those two days in the shown
                // month; the new map replaces all earlier markers.
                List<String> days = (List<String>) message.obj;
                map = new HashMap<>();
                for (int i = 0; i < days.size(); i++) {
                    String day = days.get(i);
                    int dayInt = Integer.parseInt(day);
                    Calendar d = getSchemeCalendar(year, month, dayInt, getResources().
                            getColor(R.color.defult_color), "假");
                    map.put(d.toString(), d);
                }
                vb.calendarView.setSchemeDate(map);
                break;
            case 117://我的
            case 118://团队
                // The same handler serves the personal list (117) and the team list (118). isOver
                // becomes true once pageSize times pageNo reaches count: with 10 per page and 25
                // items, page 2 gives 20 < 25 so more remain, and page 3 gives 30, which ends
                // loading.
                PageList pageList = (PageList) message.obj;
                int pageOfPage = pageList.getPageNo();
                int pageSize = pageList.getPageSize();
                int count = pageList.getCount();
                page = pageOfPage;
                isOver = !(pageSize * pageOfPage < count);

                List<Task> list1 = pageList.getList();
                // Page 1 replaces the adapter's data, and later pages append. The personal branch
                // also reloads the stored sign-time info before the rows change.
                if (pageOfPage == 1) {
                    if (message.what == 117) {
                        gainLastOrgSignInfo();
                        page = pageOfPage;
                        homeTaskAdapter.setList(list1);
                    } else {
                        pageTeam = pageOfPage;
                        homeTaskTeamAdapter.setList(list1);
                    }
                } else {
                    if (message.what == 117) {
                        gainLastOrgSignInfo();
                        page = pageOfPage;
                        homeTaskAdapter.addData(list1);
                    } else {
                        pageTeam = pageOfPage;
                        homeTaskTeamAdapter.addData(list1);
                    }
                }
                setEmptyIU(message.what, message.str);
                break;
            case 128://后台查询未处理的数量
                // Only the first unchecked call is requested (see getUnCheckTask). That one record
                // fills the header text, and the total count fills the badge.
                PageList page1 = (PageList) message.obj;
                int count1 = page1.getCount();
                List<CallUnCheckBean> unCheckList = page1.getList();
                if (count1 > 0) {
                    if (null != unCheckList && unCheckList.size() > 0) {
                        CallUnCheckBean callUnCheckBean = unCheckList.get(0);
                        tv_org_name.setText(callUnCheckBean.getOrgName() + "");
                        // When a start time exists the label shows getTimeKey; when it is missing
                        // the label shows "未知". The customer line and its divider are shown only
                        // when a name exists.
                        if (callUnCheckBean.getStartTime() != null) {
                            tv_task_time.setText(callUnCheckBean.getTimeKey());
                        } else {
                            tv_task_time.setText("未知");
                        }
                        if (!TextUtils.isEmpty(callUnCheckBean.getCusName())) {
                            shu_xian.setVisibility(View.VISIBLE);
                            tv_obj.setText(callUnCheckBean.getCusName());
                        }
                    }

                    // The badge uses one background for counts below 10 and another for 10 and up:
                    // 7 shows "x7" on the first, 12 shows "x12" on the second.
                    if (count1 < 10) {
                        tv_wait_num.setBackgroundResource(R.drawable.design_red_point_baibian);
                    } else {
                        tv_wait_num.setBackgroundResource(R.drawable.design_red_point_mul_baibian);
                    }
                    tv_wait_num.setText("x" + count1);

                    // The header is added only once, and adding it hides the empty view because
                    // the list now has visible content.
                    if (homeTaskAdapter != null && !homeTaskAdapter.hasHeaderLayout() && headerView != null) {
                        homeTaskAdapter.addHeaderView(headerView);
                        vb.llEmpty.setVisibility(View.GONE);
                    }
                } else {
                    homeTaskAdapter.removeAllHeaderView();
                }

                break;
            case -128://未处理的数量获取失败
                homeTaskAdapter.removeAllHeaderView();
                break;
            case 124://签入
                UIUtils.showToast("签入成功");
                refreshData();
                break;
            case 125://签出
                UIUtils.showToast("签出成功");
                refreshData();
                break;
            case -213:
                // When the team tree request fails, the cached tree is used if it exists.
                TeamBean teamBean1 = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
                if (teamBean1 != null) {
                    handleDataAndRequestTaskListAndUpdateUI(teamBean1);
                }
                break;
            case 213:
                // After a fresh tree is handled, a team list that was deferred for lack of ids is
                // requested now. That only happens while the filter button is visible, which means
                // the team tab is showing, and it passes true so a summary is not reloaded.
                handleDataAndRequestTaskListAndUpdateUI(((TeamBean) message.obj));
                if (needRefreshTeamListAgain) {
                    if (vb.tvShaixuan.getVisibility() == View.VISIBLE) {
                        needRefreshTeamListAgain = false;
                        getTeamTaskList(true);
                    }
                }
                break;
            case 121://otc签入
                OtcSignBean otcSignBean = (OtcSignBean) message.obj;
                // A target count of 0 hides the row and leaves the method early. Otherwise the
                // count shows completed out of target: 5 targets with 2 not completed gives
                // "(3/5)" in the "去完成" style, and 0 not completed gives "(5/5)" in the greyed
                // "已完成" style. userType is kept for the tap on the row.
                int targets = otcSignBean.getTargets();
                if (targets == 0) {
                    vb.rlOtcSign.setVisibility(View.GONE);
                    return;
                }
                otcShow = true;
                vb.rlOtcSign.setVisibility(View.VISIBLE);
                int notCompletions = otcSignBean.getNotCompletions();
                userType = otcSignBean.getUserType();
                vb.tvOtcSignNum.setText("(" + (targets - notCompletions) + "/" + targets + ")");
                if (notCompletions <= 0) {
                    vb.ivOtcSign.setImageResource(R.drawable.otc_sign_tubiaohui);
                    vb.tvOtcSign.setTextColor(Color.parseColor("#ff555555"));
                    vb.tvOtcSignNum.setTextColor(Color.parseColor("#ff555555"));
                    vb.tvOtcSignRight.setTextColor(Color.parseColor("#ff979ba2"));
                    vb.tvOtcSignRight.setText("已完成");
                    vb.ivOtcSignRight.setImageResource(R.drawable.otc_sign_jiantouhui);
                    vb.rlOtcSign.setBackgroundColor(Color.parseColor("#fff5f7fa"));
                } else {
                    vb.ivOtcSign.setImageResource(R.drawable.otc_sign_tubiaoyellow);
                    vb.tvOtcSign.setTextColor(Color.parseColor("#73491D"));
                    vb.tvOtcSignNum.setTextColor(Color.parseColor("#775024"));
                    vb.tvOtcSignRight.setTextColor(Color.parseColor("#EF5320"));
                    vb.tvOtcSignRight.setText("去完成");
                    vb.ivOtcSignRight.setImageResource(R.drawable.otc_sign_jiantoucheng);
                    vb.rlOtcSign.setBackground(getResources().getDrawable(R.drawable.change_top_bottom_fffffae9_to_fffdf0dc));
                }
                break;
            case 123:
                //明访和暗访成功
                if ("1".equals(message.str)) {
                    UIUtils.showToast("明访成功");
                } else {
                    UIUtils.showToast("暗访成功");
                }
                refreshData();
                break;
            case 122:
                refreshData();
                UIUtils.showToast("删除成功");
                break;
            case -125:
                // For the two listed error codes, and only while a tapped task exists, a
                // confirmation dialog offers to resend the sign-out in paramQC with 1 as the last
                // argument. Hospital-type tasks pass the dialog's check result through, and the
                // others always pass false. Code 2005005 also adds a map action. Any other error
                // just shows its text.
                if (2005001 == message.arg1 || 2005005 == message.arg1 ) {
                    if(null!=itemTask) {
                        if ("hospital".equals(TaskUtils.INSTANCE.getTaskTypeString(itemTask.taskType)))
                            MyDialogView.getInstance().showCheckDialog((AppCompatActivity) getActivity(), message.str + "", true, confirmCheck -> {
                                mPresenter.signOutTask(Message.obtain(this), paramQC, itemTask.getOrgType(), confirmCheck, 1);
                            }, 2005005 == message.arg1 ? () -> showOrgMap(itemTask) : null);
                        else
                            MyDialogView.getInstance().showCheckDialog((AppCompatActivity) getActivity(), message.str + "", false, confirmCheck -> {
                                mPresenter.signOutTask(Message.obtain(this), paramQC, itemTask.getOrgType(), false, 1);
                            }, 2005005 == message.arg1 ? () -> showOrgMap(itemTask) : null);
                    }else {
                        UIUtils.showToast(message.str);
                    }
                } else {
                    UIUtils.showToast(message.str);
                }
                break;
            case 130://拜访汇总人数
                try {
                    // optInt yields 0 for a missing key. On a parse failure the dashes are set.
                    JSONObject jsonObject = new JSONObject((String) message.obj);
                    int userNum = jsonObject.optInt("userNum");
                    int workUserNum = jsonObject.optInt("workUserNum");
                    int notWorkUserNum = jsonObject.optInt("notWorkUserNum");
                    vb.includeTaskSummary.tvUserNum.setText("" + userNum);
                    vb.includeTaskSummary.tvWorkUserNum.setText("" + workUserNum);
                    vb.includeTaskSummary.tvNotWorkUserNum.setText("" + notWorkUserNum);
                } catch (JSONException e) {
                    vb.includeTaskSummary.tvUserNum.setText("-");
                    vb.includeTaskSummary.tvWorkUserNum.setText("-");
                    vb.includeTaskSummary.tvNotWorkUserNum.setText("-");
                    e.printStackTrace();
                }
                break;
            case -130://拜访汇总人数获取失败
                vb.includeTaskSummary.tvUserNum.setText("-");
                vb.includeTaskSummary.tvWorkUserNum.setText("-");
                vb.includeTaskSummary.tvNotWorkUserNum.setText("-");
                break;
            case 131:
                // Summary table page. isOver follows the same pageSize times pageNo against count
                // rule as the task lists; a null list leaves the table unchanged.
                PageList pageList1 = (PageList) message.obj;
                int pageNo = pageList1.getPageNo();
                int pageSize1 = pageList1.getPageSize();
                int count2 = pageList1.getCount();

                pageTaskSummary = pageNo;

                isOver = !(pageSize1 * pageNo < count2);
                List<TaskUserSummaryBean> list2 = pageList1.getList();
                if (list2 != null) {
                    if (pageTaskSummary == 1) {//初始化
                        tableSummaryFourAdapter.setList(list2);
                    } else {//加载更多
                        tableSummaryFourAdapter.addData(list2);
                    }
                }
                break;
            case -131:
                // On failure the page is stepped back and the table is emptied.
                if (pageTaskSummary > 1) pageTaskSummary--;
                tableSummaryFourAdapter.getData().clear();
                tableSummaryFourAdapter.notifyDataSetChanged();
                break;
            case -117:
            case -118:
                // Each failure steps back only its own list's page counter, then updates the empty
                // view.
                if (message.what == -117 && page > 1) page--;
                if (message.what == -118 && pageTeam > 1) pageTeam--;
                setEmptyIU(message.what, message.str);
                break;
        }
    }

    /**
     * Updates the empty view for the list named by the code; 117 and -117 mean the personal list,
     * and anything else means the team list. A network-error message clears that adapter and shows
     * the network picture. Otherwise the "暂无任务" view appears only when the list is empty.
     */
    private void setEmptyIU(int what, String msg) {
        if (LinkerApplication.getInstance().isNetErrorTip(msg)) {
            vb.llEmpty.setVisibility(View.VISIBLE);
            vb.tvError.setText("网络错误");
            vb.ivError.setBackgroundResource(R.mipmap.bg_net_error);
            if (what == 117 || what == -117) {
                homeTaskAdapter.getData().clear();
                homeTaskAdapter.notifyDataSetChanged();
            } else {
                homeTaskTeamAdapter.getData().clear();
                homeTaskTeamAdapter.notifyDataSetChanged();
            }
        } else {
            vb.tvError.setText("暂无任务");
            vb.ivError.setBackgroundResource(R.mipmap.bg_no_task);

            List<Task> data = homeTaskAdapter.getData();
            if (what != 117 && what != -117) {
                data = homeTaskTeamAdapter.getData();
            }
            // In the personal list, the unchecked-call header counts as content, so an empty list
            // with a header keeps the empty view hidden; the team list has no such header.
            if ((data.size() <= 0) && ((what != 117 && what != -117) || !homeTaskAdapter.hasHeaderLayout())) {
                vb.llEmpty.setVisibility(View.VISIBLE);
            } else {
                vb.llEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected Main2Presenter getPresenter() {
        return new Main2Presenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (1111 == requestCode) {
                // 1111 comes from the phone list launched by checkPhone; the chosen number and
                // customer go to the activity's call popup.
                String phoneStr = data.getStringExtra("phone");
                String cusId = data.getStringExtra("customerId");
                xmainActivity.showCallPopWindow(phoneStr, cusId);

            } else if (502 == requestCode) {
                // 502 returns the team filter. The id list and badge are replaced, and both the
                // team list and the summary table restart from page 1; the list request skips the
                // summary because the summary is reloaded right after.
                ArrayList<String> teamIdList = data.getStringArrayListExtra("userIdList");
                selectedUserIdList.clear();
                selectedUserIdList.addAll(teamIdList);
                vb.tvShaixuan.setText("" + selectedUserIdList.size());
                teamUserIdJson = TeamUtils.INSTANCE.getSelectedIdListStr(selectedUserIdList);
                pageTeam = 1;
                getTeamTaskList(true);
                pageTaskSummary = 1;
                getTaskSummaryList();
            } else if (requestCode == 1002) {
                //选择地址后签入
                if (data != null) {
                    PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
                    if (poiBean != null) {
                        // 1002 completes an individual-type sign-in. The picked place's
                        // coordinates, parsed to doubles, replace the device position put in
                        // fxsSignMap earlier, and its title and address are added before sending.
                        double lat = Double.parseDouble(poiBean.getLocation().getLat());
                        double lng = Double.parseDouble(poiBean.getLocation().getLng());

                        if (fxsSignMap != null) {
                            fxsSignMap.put("actLat", lat);
                            fxsSignMap.put("actLon", lng);
                            fxsSignMap.put("orgName", poiBean.getTitle().toString());
                            fxsSignMap.put("address", poiBean.getAddress().toString());
                            mPresenter.signTask(Message.obtain(this), fxsSignMap, false);
                        }
                    }
                }
            } else if (requestCode == 1003) {
                // 1003 returns from the unchecked-call list. autoRefresh runs the pull-refresh
                // listener, which calls refreshData.
                vb.smartRefreshlayoutHomeTask.autoRefresh();
            }
        }
    }

    private void getOtcSign() {
        mPresenter.getOtcTarget(Message.obtain(this));
    }

    /**
     * otcShow records that a sign target exists, so switching back to the personal tab shows the
     * row again. userType comes from the same answer and is passed to OtcSignActivity.
     */
    boolean otcShow = false;
    int userType = 1;

    /**
     * Team users start on the tab chosen in the constructor. Other users see only the personal
     * list, with the summary and mode switch hidden.
     */
    protected void initView() {
        vb.calendarView.setOnYearChangeListener(this);
        vb.calendarView.setOnCalendarSelectListener(this);
        if (AppConst.ISTEAM) {
            isMyTask = false;
            initTabLayout(homeFragmentShowTabPos);
        } else {
            isMyTask = true;
            vb.includeTaskSummary.getRoot().setVisibility(View.GONE);
            vb.rvHomeTask.setVisibility(View.VISIBLE);
            vb.llTaskShowType.setVisibility(View.GONE);
        }

        vb.tvNotice.setAnimTime(500);
        vb.tvNotice.setTextStillTime(3000);
    }

    /**
     * Builds the two tabs ("我的" and "团队") and applies the initial tab at once through
     * onTabSelectDo, so its data load runs during setup.
     */
    private void initTabLayout(int pos) {
        mTabEntities.clear();
        mTabEntities.add(new tabBean("我的"));
        mTabEntities.add(new tabBean("团队"));
        vb.tabLayout.setTabData(mTabEntities);
        TextView tab1 = vb.tabLayout.getTitleView(0);
        TextView tab2 = vb.tabLayout.getTitleView(1);

        vb.tabLayout.setCurrentTab(pos);
        onTabSelectDo(pos, tab1, tab2);
        vb.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogJ.w("onTabSelect:" + position);
                onTabSelectDo(position, tab1, tab2);
            }

            @Override
            public void onTabReselect(int position) {
                LogJ.w("onTabReselect");
            }
        });
    }

    /**
     * Styles the chosen tab larger and bold and loads its data. Null title views are looked up
     * again, so callers outside this class may pass null.
     */
    public void onTabSelectDo(int position, TextView tab1, TextView tab2) {
        vb.tabLayout.setCurrentTab(position);
        if (tab1 == null) {
            tab1 = vb.tabLayout.getTitleView(0);
        }
        if (tab2 == null) {
            tab2 = vb.tabLayout.getTitleView(1);
        }
        tab1.setTextSize(position == 0 ? 18 : 16);
        tab1.setTypeface(position == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tab2.setTextSize(position == 1 ? 18 : 16);
        tab2.setTypeface(position == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // Personal tab: the personal adapter and markers come back, load-more is enabled, and the
        // month markers and page 1 of the list are requested.
        if (position == 0) {
            vb.includeTaskSummary.getRoot().setVisibility(View.GONE);
            vb.rvHomeTask.setVisibility(View.VISIBLE);
            vb.llTaskShowType.setVisibility(View.GONE);
            vb.smartRefreshlayoutHomeTask.setEnableLoadMore(true);
            isMyTask = true;
            isOver = false;
            page = 1;
            //otc签入
            if (otcShow)
                vb.rlOtcSign.setVisibility(View.VISIBLE);
            vb.calendarLayout.isTeam(false);
            vb.tvShaixuan.setVisibility(View.GONE);
            mPresenter.getHaveTaskDayByYearMoth(Message.obtain(this), year + "-" + String.format("%02d", month));
            vb.rvHomeTask.setAdapter(homeTaskAdapter);
            vb.calendarView.setSchemeDate(map);
            getTaskList();
        } else {
            // Team tab: the OTC row and personal markers are replaced by the filter button and the
            // team calendar mode.
            isOver = false;
            isMyTask = false;
            pageTeam = 1;
            vb.rlOtcSign.setVisibility(View.GONE);
            vb.tvShaixuan.setVisibility(View.VISIBLE);
            vb.calendarLayout.isTeam(true);
            if (mapteam == null) {
                mapteam = new HashMap<>();
            }
            // The mode label remembers whether the team tab last showed the list or the summary,
            // so returning to the tab restores that mode.
            if (vb.tvTaskShowType.getText().toString().equals("任务列表")) {
                showTeamTaskListUI();
            } else {
                showTaskSummaryUI(true);
            }
        }
    }

    /**
     * Wires all screen controls; most of them read the shared state that handleMessage and the
     * calendar keep current.
     */
    public void initListener() {
        vb.tvSummaryTip.setOnClickListener(v -> {
            ArrayList<TipBean> tipBeans = new ArrayList<>();
            tipBeans.add(new TipBean("任务类型", "任务类型包括医院拜访、药店拜访、商业拜访、诊所拜访、商超拜访；不包括电话拜访、微信拜访、分销商拜访（分销商没有终端，无地理位置）"));
            tipBeans.add(new TipBean("业务员总数", "权限下可见的且角色为业务员的人数"));
            tipBeans.add(new TipBean("工作人数", "当天有签入了任务的人数"));
            tipBeans.add(new TipBean("未工作人数", "业务员总数-工作人数。"));
            tipBeans.add(new TipBean("终端停留时长（个人）", "业务员当天拜访的终端（按签入时间去重）对应的签出时间-签入时间的和"));
            tipBeans.add(new TipBean("终端数量", "指已签入的任务覆盖的去重后的终端数量"));
            tipBeans.add(new TipBean("签入次数", "指按签入时间去重的签入任务的次数"));

            new XPopup.Builder(getActivity()).isDestroyOnDismiss(false)
                    .asCustom(new CustomListTipPopup(getActivity(), tipBeans)).show();

        });
        vb.includeTaskSummary.llWorkUser.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SignStatisticsActivity.class)
                    .putExtra("from", "signIn")
                    .putExtra("date", allStartTime);
            startActivity(intent);
        });
        vb.includeTaskSummary.llUnWorkUser.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SignStatisticsActivity.class)
                    .putExtra("from", "unSignIn")
                    .putExtra("date", allStartTime);
            startActivity(intent);
        });
        // The list's visibility tells which team mode is showing; switching always reloads the
        // other mode from page 1.
        vb.tvTaskSwitch.setOnClickListener(v -> {
            isOver = false;
            if (vb.rvHomeTask.getVisibility() == View.VISIBLE) {//当前是任务列表，点击后显示拜访汇总
                showTaskSummaryUI(true);
            } else {
                showTeamTaskListUI();
            }
        });
        vb.flMenu.setOnClickListener(v -> xmainActivity.openDrawer());
        vb.rlOtcSign.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), OtcSignActivity.class);
            intent.putExtra("userType", userType);
            startActivity(intent);
        });

        //下拉刷新
        vb.smartRefreshlayoutHomeTask.setEnableRefresh(true);
        // The spinner is ended right after the requests are sent, not when their answers arrive. A
        // pull also saves calls from the call record when the host is MainActivityNew.
        vb.smartRefreshlayoutHomeTask.setOnRefreshListener(refreshLayout -> {
            refreshData();
            if (getActivity() instanceof MainActivityNew)
                ((MainActivityNew) getActivity()).saveCallByCallRecord();
            vb.smartRefreshlayoutHomeTask.finishRefresh();
        });
        //上拉加载更多
        vb.smartRefreshlayoutHomeTask.setOnLoadMoreListener(refreshLayout -> {
            // When isOver is set, load-more only shows a toast. Otherwise it raises the counter of
            // the mode on screen: personal, team list or summary table.
            if (isOver) {
                UIUtils.showToast("已经到达底部");
            } else {
                if (isMyTask) {
                    page++;
                    getTaskList();
                } else {
                    if (vb.rvHomeTask.getVisibility() == View.VISIBLE) {
                        pageTeam++;
                        getTeamTaskList(false);
                    } else {
                        pageTaskSummary++;
                        getTaskSummaryList();
                    }
                }
            }
            refreshLayout.finishLoadMore();
        });
        vb.calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                if (isMonthView) {
                    if (vb.tvZhankaiShouqi != null)
                        vb.tvZhankaiShouqi.setBackgroundResource(R.mipmap.icon_zhankai_hui);
                } else {
                    if (vb.tvZhankaiShouqi != null)
                        vb.tvZhankaiShouqi.setBackgroundResource(R.mipmap.icon_shouqi_hui);
                }
            }
        });
        vb.tvShaixuan.setOnClickListener(v -> {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "home_team_select");
            Intent intent = new Intent(getActivity(), TeamActivity.class);
            intent.putStringArrayListExtra("userIdList", selectedUserIdList);//把已经选中的传进去
            startActivityForResult(intent, 502);
        });
        // Returns the calendar to today; the selection listener then reloads the current view for
        // that day.
        vb.tvToday.setOnClickListener(v -> {
            vb.calendarView.scrollToCurrent();
        });
        vb.llOn.setOnClickListener(v -> {
            if (vb.calendarLayout.isExpand()) {
                vb.calendarLayout.shrink();
                if (vb.tvZhankaiShouqi != null)
                    vb.tvZhankaiShouqi.setBackgroundResource(R.mipmap.icon_shouqi_hui);
            } else {
                vb.calendarLayout.expand();
                if (vb.tvZhankaiShouqi != null)
                    vb.tvZhankaiShouqi.setBackgroundResource(R.mipmap.icon_zhankai_hui);
            }
        });
        vb.ivRight.setOnClickListener(v -> vb.calendarView.scrollToNext());
        vb.ivLeft.setOnClickListener(v -> vb.calendarView.scrollToPre());
        // Posts status "0" to turn off the scrolling notices for the user. On success the ticker
        // is hidden, and failures are ignored.
        vb.llClose.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("appNoticeStatus", "0");

            MobclickAgent.onEvent(LinkerApplication.getInstance(), "home_scroll_im", "关闭滚动消息");
            RxHttp.postForm(AppConst.BASE_URL + "api/notice/updateAppNotice")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addAll(map)
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))//感知生命周期，出错自动终止请求，防止内存泄漏
                    .subscribe(
                            s -> {
                                UIUtils.showToast("继续查看消息，请到右上角【消息中心】查看");
                                vb.llNotice.setVisibility(View.GONE);
                                vb.tvLine.setVisibility(View.VISIBLE);
                            },
                            throwable -> {
                            }
                    );
        });
        // The index is checked against noticeList before use, because the ticker's titles and
        // noticeList are filled together but the click may come from an older list.
        vb.tvNotice.setOnItemClickListener(i -> {
            if (noticeList != null && noticeList.size() > i) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "home_scroll_im", "点击滚动消息");

                ScrollNoticeBean one = noticeList.get(i);
                String notificationType = one.getNotificationType();

                Task task = new Task();
                task.contentUrl = one.getContentUrl();
                task.activityId = one.getId();
                task.title = one.getTitle();
                task.id = one.getId();
                // This replaces the activityId set two lines above, so the Task ends up with the
                // notice's activityId, and its own id goes into id.
                task.activityId = one.getActivityId();
                NoticeJumpUtils.INSTANCE.jumpPage(getActivity(), notificationType, task, "首页公告");
            }
        });
        vb.flMessage.setOnClickListener(v -> startActivity(new Intent(getActivity(), NoticeActivity.class)));
    }

    /**
     * Shows the team list mode. Without team ids yet, the list request is deferred: the flag is
     * set and the tree is fetched, and the 213 answer then sends the request.
     */
    private void showTeamTaskListUI() {
        vb.llTaskShowType.setVisibility(View.VISIBLE);
        vb.smartRefreshlayoutHomeTask.setEnableLoadMore(true);
        vb.tvTaskShowType.setText("任务列表");
        vb.tvTaskSwitch.setCompoundDrawables(drawableTaskSummary, null, null, null);
        vb.includeTaskSummary.getRoot().setVisibility(View.GONE);
        vb.rvHomeTask.setVisibility(View.VISIBLE);
        vb.tvSummaryTip.setVisibility(View.INVISIBLE);
        vb.tvTaskSwitch.setText("拜访汇总");
        vb.rvHomeTask.setAdapter(homeTaskTeamAdapter);
        pageTeam = 1;
        if (teamUserIdJson != null) {
            needRefreshTeamListAgain = false;
            getTeamTaskList(false);
        } else {
            needRefreshTeamListAgain = true;
            getTeamListNewFromNet();
        }
    }

    /**
     * Shows the summary mode. With isFirst false only the layout changes and nothing is requested.
     */
    private void showTaskSummaryUI(boolean isFirst) {
        vb.llTaskShowType.setVisibility(View.VISIBLE);
        vb.tvTaskShowType.setText("拜访汇总");
        vb.tvTaskSwitch.setCompoundDrawables(drawableTaskList, null, null, null);
        vb.includeTaskSummary.getRoot().setVisibility(View.VISIBLE);
        vb.rvHomeTask.setVisibility(View.GONE);
        vb.tvTaskSwitch.setText("任务列表");
        if (isFirst) {
            getTaskSummary();
        }
    }

    /**
     * The tip icon shows only when the selected day is today. The headline counts come back as 130
     * and the table's first page as 131.
     */
    private void getTaskSummary() {
        LogJ.w("请求拜访汇总");
        if (Objects.equals(allStartTime, CreateTimeUtils.getInstance().createCurrentTime_Day())) {
            vb.tvSummaryTip.setVisibility(View.VISIBLE);

        } else {
            vb.tvSummaryTip.setVisibility(View.INVISIBLE);
        }

        mPresenter.getTaskSummary(Message.obtain(this), allStartTime);
        pageTaskSummary = 1;
        getTaskSummaryList();
    }

    /**
     * Ten rows per page. The user filter is sent only when some users are selected, and it is sent
     * as the list itself rather than as a JSON string.
     */
    private void getTaskSummaryList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageTaskSummary);
        map.put("pageSize", 10);
        map.put("dateDay", allStartTime);
        if (selectedUserIdList.size() > 0)
            map.put("userIdJson", selectedUserIdList);
        mPresenter.getTaskSummaryList(Message.obtain(this), map);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Loads the current page of the user's own tasks for the selected day. The unchecked-call
     * header is requested only for today, and other days remove it.
     */
    private void getTaskList() {
        LogJ.w("getTaskList");
        if (Objects.equals(allStartTime, CreateTimeUtils.getInstance().createCurrentTime_Day())) {
            getUnCheckTask();
        } else {
            homeTaskAdapter.removeAllHeaderView();
        }
        vb.calendarView.setSchemeDate(map);
        Map<String, Object> m1 = new HashMap<>();
        m1.put("pageNo", page);
        m1.put("signOutLat", AppConst.LATITUDE);
        m1.put("signOutLon", AppConst.LONGITUDE);

        m1.put("startTime", allStartTime);//开始时间包含此天
        // A one-element JSON array holding the current user's id in quotes.
        m1.put("userIdJson", "[\"" + AppConst.USER.getId() + "\"]");

        mPresenter.getTaskList(Message.obtain(this), m1, false);
    }

    /**
     * Loads the team list or, in summary mode, the summary unless skipTaskSummary is true; the
     * mode label chooses which.
     */
    private void getTeamTaskList(boolean skipTaskSummary) {
        LogJ.w("getTeamTaskList");
        vb.calendarView.setSchemeDate(mapteam);

        // When team ids are still missing, the cached tree is applied first. With no cache the
        // handler returns at once and teamUserIdJson stays null.
        if (AppConst.ISTEAM && teamUserIdJson == null) {
            TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
            handleDataAndRequestTaskListAndUpdateUI(teamBean);
            needRefreshTeamListAgain = false;
        }
        if ("任务列表".equals(vb.tvTaskShowType.getText().toString())) {
            Map<String, Object> m1 = new HashMap<>();
            m1.put("pageNo", pageTeam);
            m1.put("signOutLat", AppConst.LATITUDE);
            m1.put("signOutLon", AppConst.LONGITUDE);
            m1.put("startTime", allStartTime);
            // teamUserIdJson is wrapped in square brackets here; when it is still null, the text
            // "[null]" is sent.
            m1.put("userIdJson", "[" + teamUserIdJson + "]");
            mPresenter.getTaskList(Message.obtain(this), m1, true);
        } else {
            if (!skipTaskSummary) {
                getTaskSummary();
            }
        }
    }

    /**
     * Reloads the current view from page 1 and clears the global refresh flag. Personal mode also
     * reloads the month's markers, and team mode passes false so a summary is reloaded as well.
     */
    private void refreshData() {
        AppConst.NEEDFRESH = false;
        page = 1;
        pageTeam = 1;
        if (isMyTask) {
            if (mPresenter != null) {
                mPresenter.getHaveTaskDayByYearMoth(Message.obtain(this), year + "-" + String.format("%02d", month));
                getTaskList();
            } else LogJ.w("mPresenter == null");
        } else {
            getTeamTaskList(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the first unchecked record is needed: code 128 reads its fields and the total count.
     */
    private void getUnCheckTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1);
        mPresenter.getWaitCheckCallTask(Message.obtain(this), map);
    }

    /**
     * Each resume reloads the OTC targets and the notices. It rebuilds the team members when they
     * are empty, honours AppConst.NEEDFRESH and keeps the calendar on the current day.
     */
    @Override
    public void onResume() {
        super.onResume();

        /**
         * 获取otc签入状态的数据
         */
        getOtcSign();
        getNotice();

        if (AppConst.ISTEAM) {
            vb.tvPersonTitle.setVisibility(View.GONE);
            vb.tabLayout.setVisibility(View.VISIBLE);
            if (isNotFirstOpen) {
                // From the second resume on, the members are rebuilt from the cache or the network
                // when the global member map is empty.
                if (GlobalVar.allMember.size() == 0) {
                    getTeamListNew();
                }
            }
        } else {
            vb.tvPersonTitle.setVisibility(View.VISIBLE);
            vb.tabLayout.setVisibility(View.GONE);
        }

        isNotFirstOpen = true;
        if (AppConst.NEEDFRESH) {
            refreshData();

        }

        try {
            // When today's day of month differs from the calendar's current day, the calendar's
            // today is updated and it scrolls there. A parse failure skips this step.
            int day = Integer.parseInt(CreateTimeUtils.getToday_day().substring(8, 10));
            if (day != vb.calendarView.getCurDay()) {
                vb.calendarView.updateCurrentDate();
                //会定位到当天
                vb.calendarView.scrollToCurrent();
            }
        } catch (NumberFormatException e) {
        }

        //每天第一次打开会自动切到今日的时间：
        long firstOpenedToday;
        try {
            // The stored time of the first open is compared with today; the first resume of a new
            // day saves the time and jumps the calendar to today. Later resumes that day leave the
            // chosen day alone.
            firstOpenedToday = SharedPreferencesUtil.getLongData(getActivity(), "firstOpenedToday", 0L);
            if (!TimeUtils.INSTANCE.isToday(firstOpenedToday)) {
                SharedPreferencesUtil.saveLongData(getActivity(), "firstOpenedToday", System.currentTimeMillis());
                vb.calendarView.scrollToCurrent();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The null check on vb lets callers use this before the view exists; the badge shows while
     * AppConst.NOTICE_COUNT is above 0.
     */
    public void setUnread() {
        if (vb != null)
            if (AppConst.NOTICE_COUNT > 0) {
                vb.tvUnreadNum.setVisibility(View.VISIBLE);
            } else {
                vb.tvUnreadNum.setVisibility(View.GONE);
            }
    }

    /**
     * 签入时间
     **/
    private void gainLastOrgSignInfo() {
        // Loads the saved sign-time JSON into AppConst.orgSignTimeBean. An empty string leaves it
        // unchanged, and bad JSON is logged with the old value kept.
        try {
            String orgSignTimeBean = SharedPreferencesUtil.getStringData(getActivity(), "orgSignTimeBean", "");
            if (!TextUtils.isEmpty(orgSignTimeBean)) {
                Gson gson = new Gson();
                AppConst.orgSignTimeBean = gson.fromJson(orgSignTimeBean, OrgSignTimeBean.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the year is updated here; month and day change when a day is selected.
     */
    @Override
    public void onYearChange(int year) {
        this.year = year;
    }

    /**
     * 用于更新列表的时间信息
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Every day selection restarts both lists at page 1 and rebuilds allStartTime before
        // reloading the current mode. The chosen date is also copied into the AppConst check
        // fields.
        page = 1;
        pageTeam = 1;
        this.calendar = calendar;
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        LogJ.w("day:" + day);
        // Single-digit values get a leading zero: month 3 and day 9 become "03" and "09".
        String monthS = String.valueOf(month).length() == 1 ? "0" + month : String.valueOf(month);
        String dayS = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        allStartTime = (year + "-" + monthS + "-" + dayS);
        if (isMyTask) {
            mPresenter.getHaveTaskDayByYearMoth(Message.obtain(this), year + "-" + String.format("%02d", month));

            getTaskList();
        } else {
            getTeamTaskList(false);
        }
        vb.tvDate.setText(year + "年" + month + "月");
        AppConst.CHECK_DATE = year + "年" + monthS + "月" + dayS + "日";
        AppConst.CHECK_YEAR = year;
        AppConst.CHECK_MONTH = month;
        AppConst.CHECK_DATA = day;
    }

    /**
     * Builds a marker day. Code 119 uses its toString as the key in the marker map.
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
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Looks up the customer's phones. A successful answer with at least one number opens the phone
     * list under request 1111. Any other answer, including a missing data list, opens the
     * activity's edit-phone dialog, and a request error shows a toast.
     */
    private void checkPhone(Task task) {
        String cusId = task.getCusId();
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", "" + cusId).asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(
                        json -> {
                            CustomerPhoneListBean customerPhoneListBean = new Gson().fromJson(json, CustomerPhoneListBean.class);
                            if (customerPhoneListBean.meta.success) {
                                if (customerPhoneListBean.data != null) {
                                    if (customerPhoneListBean.data.size() > 0) {
                                        Intent intent = new Intent(getActivity(), CallListDialogActivity.class);
                                        intent.putExtra("bean", customerPhoneListBean);
                                        intent.putExtra("customerId", cusId);
                                        startActivityForResult(intent, 1111);
                                        return;
                                    }
                                }
                            }
                            xmainActivity.showEditPhoneDialog();
                        },
                        throwable -> {
                            UIUtils.showToast("错误：" + throwable.getMessage());
                        }
                );
    }

    //获取当前用户的团队信息
    private void getTeamListNew() {
        // Uses the cached tree when it exists, and fetches from the network only when it does not.
        TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(AppConst.USER.getId() + "teamBean", TeamBean.class);
        //先从本地取，如果没取到，就请求网络。
        if (null != teamBean) {
            handleDataAndRequestTaskListAndUpdateUI(teamBean);
        } else {
            getTeamListNewFromNet();
        }
    }

    private void getTeamListNewFromNet() {
        commonPresenterKt.getTeamList(Message.obtain(this));
    }


    /**
     * Rebuilds the global member map from the tree, then recomputes the id JSON and the filter
     * badge from the current selection. The name aside, it sends no request itself. A null bean
     * changes nothing.
     */
    private void handleDataAndRequestTaskListAndUpdateUI(TeamBean teamBean) {
        if (teamBean == null) return;
        GlobalVar.allMember.clear();
        //收集团队中的用户
        teamListAnalysis(teamBean.getChildList());
        // The ids come from selectedUserIdList, the filter's selection, not from the members just
        // collected.
        teamUserIdJson = TeamUtils.INSTANCE.getSelectedIdListStr(selectedUserIdList);
        if (selectedUserIdList.size() == 0) {
            vb.tvShaixuan.setText("");
        } else {
            vb.tvShaixuan.setText("" + selectedUserIdList.size());
        }
    }

    /**
     * Walks the tree depth first: user nodes go into GlobalVar.allMember by id, and every other
     * node is searched through its children. A repeated id keeps the last node found.
     */
    private void teamListAnalysis(List<TeamBean> list) {
        if (list != null) {
            for (TeamBean item : list) {
                if (item.isUserdata()) {
                    GlobalVar.allMember.put(item.getId(), item);
                } else {
                    teamListAnalysis(item.getChildList());
                }
            }
        }
    }

    /**
     * The task argument is ignored; the call only reloads the current view.
     */
    public void setTaskTime(Task task) {
        refreshData();
    }

    /**
     * Individual-type tasks show the address dialog, which closes on image tap or outside touch.
     * Other tasks open the map at the terminal only when both coordinates are usable.
     */
    private void showOrgMap(Task itemTask) {
        if ("individual".equals(itemTask.getOrgType())) {
            MyAddressDialog myAddressDialog = new MyAddressDialog(getActivity(), R.style.new_circle_progress);
            myAddressDialog.show();
            myAddressDialog.setCanceledOnTouchOutside(true);
            myAddressDialog.setImageOnclickListener(() -> myAddressDialog.dismiss());
        } else {
            String lat = itemTask.getLat();
            String lon = itemTask.getLon();
            // Missing coordinates include null, "0", the literal text "null" and any other text
            // that is not a number. In those cases a tip is shown instead of the map.
            if (lat == null || lon == null
                    || ("0").equals(lat)
                    || ("0").equals(lon)
                    || ("null").equals(lat)
                    || ("null").equals(lon)
                    || StringsKt.toDoubleOrNull(lat) == null
                    || StringsKt.toDoubleOrNull(lon) == null) {
                MyDialogView.getInstance().showTipDialog(getActivity(), "暂无" + itemTask.getOrgName() + "终端位置信息，请联系管理员核实", null);
            } else {
                // Both strings passed the numeric check above before they are parsed here.
                MapDialogActivity.jumpActivity(getActivity(), Double.parseDouble(itemTask.getLat()),
                        Double.parseDouble(itemTask.getLon()), "当前终端:   " + itemTask.getOrgName(), itemTask.getOrgType(), 0);
            }

        }

    }

    @Override
    public void showLoading() {
        // A blocking wait dialog with no text; the second argument is false.
        showWaitingDialog("", false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public void onStart() {
        super.onStart();
        // The ticker resumes only with more than one title, since a single line has nothing to
        // scroll to; onStop always stops it.
        if (textNoticeList.size() > 1) {
            vb.tvNotice.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        vb.tvNotice.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        // The runnable is removed first, so a pending location check cannot run after the fragment
        // is gone. The personal adapter is released as well.
        mHandler.removeCallbacks(myRunnable);
        if (homeTaskAdapter != null) {
            homeTaskAdapter.destroy();
        }
        super.onDestroy();
        // The global filter flag is cleared after the base class finishes its own teardown.
        AppConst.isSignShaiXuanSure = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Marks a notice as read on the server; both the answer and any error are ignored.
     */
    private void requestForRead(String id) {
        RxHttp.postForm(AppConst.BASE_URL + "api/notice/updateReadStatus")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", id)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))//感知生命周期，出错自动终止请求，防止内存泄漏
                .subscribe(
                        s -> {
                        },
                        throwable -> {
                        }
                );
    }
}
