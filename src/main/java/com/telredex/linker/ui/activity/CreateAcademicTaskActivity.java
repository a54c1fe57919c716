/*
 * Builds the form for creating or editing an academic activity and sends it to the server.
 * initView binds the views and picks the toolbar title from the academic_type extra. initData
 * fills default times, the default contact and the bottom bubble bar, and when a Task extra is
 * present it loads the existing activity by its group id. initListener wires the pickers and the
 * save and publish buttons. Selections pass between this screen and the picker activities through
 * shared AppConst lists (SELECTLIST, SELECT_PRODUCT_LIST, PRODUCT_FLIELIST) and come back in
 * onActivityResult. creatTask validates the fields, builds a string map and posts it to the create
 * or update endpoint.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.main.QuestionnaireActivity;
import com.telredex.linker.functional.main.StudyTestSimpleActivity;
import com.telredex.linker.httpservice.bean.LocationBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.model.response.VisitTypeResponse;
import com.telredex.linker.ui.adapter.Visitype_academicAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CreateTaskPrensenter;
import com.telredex.linker.ui.view.CreateTaskView;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyExpandViewUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.BottomAdapter;
import com.telredex.linker.utils.adapter.MeetingDataAdapter;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.bean.User;
import com.telredex.linker.utils.bean.Value;
import com.telredex.linker.utils.bean.survey.Survey;
import com.telredex.linker.utils.gson.PositJson;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

/**
 * Implements CreateTaskView so the presenter can hand the list of activity types to getVisitType,
 * which builds the horizontal type chooser.
 */
public class CreateAcademicTaskActivity extends BaseActivity<CreateTaskView, CreateTaskPrensenter> implements CreateTaskView {
    private TextView toolbar_title;
    private RecyclerView rl_visittype;
    private SwitchButton switch_view;

    private LinearLayout ll_full, ll_select_time;
    private RelativeLayout rl_select_product;
    private TextView tv_start_time_day, tv_start_time_hour, tv_end_time_day, tv_end_time_hour, tv_full_startime, tv_full_endtime;
    private LinearLayout ll_start_time, ll_end_time;
    private TextView tv_product;
    private EditText et_task_describle;
    private RelativeLayout select_address;

    private RecyclerView rv_bottom;
    private LinearLayout rl_data;
    private RelativeLayout rl_bottom, rl_outter_menber, rl_inner_menber, rl_contact, rl_main_user;
    private ImageView iv_main_user, iv_contact_name, iv_inner_menber, iv_outter_menber, iv_data;
    private TextView tv_contactName, tv_inner_user, tv_outter_user, tv_inner_user_count, tv_outter_user_count;

    private EditText et_title;
    private TextView tv_address_detail;
    private TextView tv_address;

    private TextView tv_save, tv_publish;
    private PopupWindow mPopupWindow;
    private EditText et_main_user_name;

    private RecyclerView rv_meeting_data;
    private MeetingDataAdapter meetingDataAdapter;
    private TextView tv_meeting_data;

    private ImageView iv_back;

    private View view;
    private View view_middle;

    private LinearLayout ll_type;

    // 底部气泡相关的
    private BottomAdapter bottomAdapter;
    /**
     * Parallel lists behind the bottom bubble bar: index i of mipmapList is the icon and index i
     * of mipmapNameList is the label of the same bubble, so every add or remove must touch both
     * lists at the same index. Each bubble stands for an optional section that is currently
     * hidden.
     */
    private List<Integer> mipmapList = new ArrayList<>();
    private List<String> mipmapNameList = new ArrayList<>();

    // 时间按钮点击相关的
    boolean isChecked = false;

    /**
     * Last chosen place, handed to SelectAddressActivity2 as its starting point and replaced by
     * that screen's result, or rebuilt from the saved address when an existing activity is loaded.
     */
    private PoiBean poisList;
    /**
     * Numeric coordinates, filled only when an existing activity is loaded; the request map sends
     * the string latitude and longitude fields instead.
     */
    private Double adrressLon, adrressLat;

    /**
     * Meeting materials shown by meetingDataAdapter, which is built over these same list objects.
     * In-place edits followed by notifyDataSetChanged keep the adapter in step; the 2005 result
     * path swaps albumList for a new object and therefore also passes it to the adapter.
     */
    private List<File> fileList = new ArrayList<>();
    private List<Album> albumList = new ArrayList<>();

    private View rl_wj, rl_test;
    private TextView tv_questionnaire, tv_test;
    private View iv_test, iv_questionnaire;

    /**
     * Label/value pairs filled by getType from the dictionary request; cleared and refilled on
     * each successful response.
     */
    public List<Value> typeList = new ArrayList<>();
    /**
     * Ids of the linked exam and survey; creatTask sends each one only when its row (rl_test,
     * rl_wj) is visible and the id is non-empty.
     */
    private String testId;
    private String surveyId;
    /**
     * Activity type code sent as activityType. It comes from the intent extra, the type chooser
     * click, or the loaded activity, and creatTask refuses to submit while it is empty.
     */
    private String academic_type;

    /**
     * Set while loading an existing activity when the server returned data for that section. The
     * bubble rebuild in initTask's callback leaves out the bubble of each section whose flag is
     * true, since that section is already shown.
     */
    private boolean hasContact = false;
    private boolean hasInner = false;
    private boolean hasOutter = false;
    private boolean hasMainUser = false;
    private boolean hasMeetingdata = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_academic_task;
    }

    @Override
    protected void initView() {
        // Resize mode lets the layout shrink above the soft keyboard so the lower fields and
        // buttons stay reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        toolbar_title = findViewById(R.id.toolbar_title);
        rl_visittype = findViewById(R.id.rl_visittype);
        switch_view = findViewById(R.id.switch_button);
        tv_start_time_day = findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = findViewById(R.id.tv_end_time_hour);
        ll_start_time = findViewById(R.id.ll_start_time);
        ll_end_time = findViewById(R.id.ll_end_time);
        ll_full = findViewById(R.id.ll_full);
        ll_select_time = findViewById(R.id.ll_select_time);
        rl_select_product = findViewById(R.id.rl_select_product);
        tv_product = findViewById(R.id.tv_product);
        tv_full_startime = findViewById(R.id.tv_full_startime);
        tv_full_endtime = findViewById(R.id.tv_full_endtime);
        et_task_describle = findViewById(R.id.et_task_describle);
        select_address = findViewById(R.id.select_address);
        tv_address = findViewById(R.id.tv_address);
        // 底部气泡相关
        rl_bottom = findViewById(R.id.rl_bottom);
        rv_bottom = findViewById(R.id.rv_bottom);
        rl_data = findViewById(R.id.rl_data);
        rl_outter_menber = findViewById(R.id.rl_outter_menber);
        rl_inner_menber = findViewById(R.id.rl_inner_menber);
        rl_contact = findViewById(R.id.rl_contact);
        rl_main_user = findViewById(R.id.rl_main_user);
        iv_main_user = findViewById(R.id.iv_main_user);
        iv_contact_name = findViewById(R.id.iv_contact_name);
        iv_inner_menber = findViewById(R.id.iv_inner_menber);
        iv_outter_menber = findViewById(R.id.iv_outter_menber);
        iv_data = findViewById(R.id.iv_data);
        tv_contactName = findViewById(R.id.tv_contactName);
        tv_inner_user = findViewById(R.id.tv_inner_user);
        tv_inner_user_count = findViewById(R.id.tv_inner_user_count);
        tv_outter_user = findViewById(R.id.tv_outter_user);
        tv_outter_user_count = findViewById(R.id.tv_outter_user_count);
        et_title = findViewById(R.id.et_title);
        tv_address_detail = findViewById(R.id.tv_address_detail);
        tv_save = findViewById(R.id.tv_save);
        tv_publish = findViewById(R.id.tv_publish);
        et_main_user_name = findViewById(R.id.et_main_user_name);
        rv_meeting_data = findViewById(R.id.rv_meeting_data);
        tv_meeting_data = findViewById(R.id.tv_meeting_data);


        view = findViewById(R.id.view);
        iv_back = findViewById(R.id.iv_back);
        view_middle = findViewById(R.id.view_middle);
        ll_type = findViewById(R.id.ll_type);

        rl_wj = findViewById(R.id.rl_wj);
        rl_test = findViewById(R.id.rl_test);

        tv_questionnaire = findViewById(R.id.tv_questionnaire);
        tv_test = findViewById(R.id.tv_test);

        iv_test = findViewById(R.id.iv_test);
        iv_questionnaire = findViewById(R.id.iv_questionnaire);


        // A non-empty academic_type extra fixes the type, so the type chooser row ll_type is
        // hidden and the title is picked by code, with unknown codes falling back to the generic
        // title. Without the extra, the type comes from a click in rl_visittype.
        academic_type = getIntent().getStringExtra("academic_type");
        if (!TextUtils.isEmpty(academic_type)) {
            ll_type.setVisibility(View.GONE);
            switch (academic_type) {
                case "5":
                    toolbar_title.setText("创建培训会活动");
                    break;
                case "6":
                    toolbar_title.setText("创建科室会活动");
                    break;
                case "104":
                    toolbar_title.setText("创建城市会活动");
                    break;
                case "107":
                    toolbar_title.setText("创建宣贯活动");
                    break;
                default:
                    toolbar_title.setText("创建活动");
                    break;
            }

        } else {
            toolbar_title.setText("创建活动");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window already uses resize mode when the base class
        // sets up the screen; initView sets the same mode again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        // Starts the dictionary request for activity types; the result only fills typeList, and a
        // failure leaves it unchanged.
        getType();
        //去掉 eidittext表情
        MyTextUtils.setEditTextInhibitInputSpeChat(et_main_user_name, 30);
        // 开始日期
        String starttime = AndroidUtils.getCurrentTimeDay();
        // When isDate2Bigger returns true for today against AppConst.CHECK_DATE, every date field
        // shows CHECK_DATE with fixed hours 08:30 to 12:30. Otherwise the start is today at the
        // rounded current hour and the end uses the four-hour-later helpers.
        boolean check = AndroidUtils.isDate2Bigger(starttime, AppConst.CHECK_DATE);
        tv_start_time_day.setText(check ? AppConst.CHECK_DATE : starttime);

        // 开始时间
        String starttime_hour = AndroidUtils.getCurrentTimeHoursRound();
        tv_start_time_hour.setText(check ? "08:30" : starttime_hour);

        // 结束日期
        String endtime = AndroidUtils.getCurrentTimeDayLate_fourhours();
        tv_end_time_day.setText(check ? AppConst.CHECK_DATE : endtime);

        // 结束时间
        String endtime_hour = AndroidUtils.getCurrentTimeHoursLateRound(4);
        tv_end_time_hour.setText(check ? "12:30" : endtime_hour);

        // 全天时间
        tv_full_startime.setText(check ? AppConst.CHECK_DATE : AndroidUtils.getCurrentTimeDay());
        // Both full-day labels get defaults even though ll_full is shown only after the switch is
        // turned on, so the full-day pickers always have a date to parse.
        tv_full_endtime.setText(check ? AppConst.CHECK_DATE : AndroidUtils.getCurrentTimeDayLate());

        // Asks the presenter for the activity types under the key act_stu_new; the answer arrives
        // in getVisitType, which builds the chooser adapter.
        mPresenter.getVisitType("act_stu_new");

        // The three member lists are created before initTask runs, because its response clears and
        // refills them and the click handlers copy them into AppConst.SELECTLIST.
        contactUser = new ArrayList<>();
        innerUserList = new ArrayList<>();
        outterUserList = new ArrayList<>();
        //默认为自己 ，联系人不能为空
        TeamUser teamUser = new TeamUser();
        teamUser.setId(AppConst.USER.getId());
        teamUser.setName(AppConst.USER.getName());
        teamUser.setPhone(AppConst.USER.getPhone());
        teamUser.setLoginName(AppConst.USER.getLoginName());
        // 设置联系人。默认为自己，联系人不能置空
        tv_contactName.setText(teamUser.getName());
        contactUser.add(teamUser);


        // initBottom must run before initTask: the task response rebuilds the bubble lists and
        // then notifies bottomAdapter, which exists only after initBottom has created it.
        initBottom();
        initMeetingData();


        // A Task extra switches the screen to edit mode. It later makes creatTask post to the
        // update endpoint with the task's group id, blocks product changes, and enables the delete
        // menu built in initTask.
        task = (Task) getIntent().getSerializableExtra("task");
        if (task != null) {
            initTask(task);
        }

    }

    /**
     * Sends a GET for the activity-type dictionary. On a successful meta status it replaces
     * typeList with one Value per returned item, copying label and value; on failure nothing
     * changes.
     */
    private void getType() {
        OkHttpUtils_.getInstance(this).doGet("api/utils/v2/getDictByKey", "type=act_stu_new", true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String back) {
                PositJson json = new Gson().fromJson(back, PositJson.class);
                boolean feedBackStatus = json.meta.success;
                if (feedBackStatus) {
                    // Cleared first so a repeated response replaces the list instead of appending
                    // duplicates.
                    typeList.clear();
                    List<PositJson.Posit> data = json.data;
                    for (int i = 0; i < data.size(); i++) {
                        Value value = new Value();
                        value.label = data.get(i).label;
                        value.value = data.get(i).value;
                        typeList.add(value);
                    }
                }
            }

            @Override
            public void failure(String failure) {

            }
        });
    }

    private ImageView iv_right;
    private Task task;

    /**
     * Turns the screen into edit mode. It shows the overflow icon that opens the delete popup and
     * fills the times and product label straight from the Task. It then fetches the full activity
     * by group id, fills every optional section the server returned, and rebuilds the bubble bar
     * from what is now shown.
     */
    private void initTask(Task task) {


        iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.gengduo);
        MyExpandViewUtils.getInstance().expandViewTouchDelegate(iv_right, 30, 30, 50, 50);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });

        // 获取日期
        tv_start_time_day.setText(task.getStartTime().substring(0, 10));
        tv_end_time_day.setText(task.getEndTime().substring(0, 10));

        // 获取具体时间
        tv_start_time_hour.setText(task.getStartTime().substring(11, 16));
        tv_end_time_hour.setText(task.getEndTime().substring(11, 16));

        // 产品信息默认第一个
        tv_product.setVisibility(View.VISIBLE);
        // The product label takes the title text before the first "·"; for a title "A·B" it shows
        // "A". The extendActivityList data further down can overwrite this label.
        tv_product.setText(task.getTaskTitle().split("·")[0]);

        // 根据id请求
        String param = "id=" + task.getTaskGroupid();
        OkHttpUtils.getInstance(this).doGet("api/activity/getAPPActivityByID", param, new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void success(String back) {

                // Every field is read only when the status check passes and a data object exists;
                // otherwise the screen keeps the values taken from the Task.
                boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(back);
                if (feedBackStatus) {
                    JSONObject jsonObject = JSONObject.parseObject(back).getJSONObject("data");
                    if (jsonObject != null) {
                        JSONObject contactsUser = jsonObject.getJSONObject("contactsUser");
                        String surName = jsonObject.getString("surName");
                        if (!TextUtils.isEmpty(surName)) {
                            // A non-empty survey name shows the survey row and stores its id, so
                            // creatTask sends surId unless the user hides the row again.
                            tv_questionnaire.setText(surName);
                            surveyId = jsonObject.getString("surId");
                            rl_wj.setVisibility(View.VISIBLE);
                        }

                        String examName = jsonObject.getString("examName");
                        if (!TextUtils.isEmpty(examName)) {
                            tv_test.setText(examName);
                            testId = jsonObject.getString("examId");
                            rl_test.setVisibility(View.VISIBLE);
                        }

                        if (contactsUser != null) {
                            String contactName = contactsUser.getString("name");
                            tv_contactName.setText(contactName);

                            // The server contact replaces the default self contact. Its
                            // persionNumber becomes the id and its phone fills both loginName and
                            // phone, because getContactJson sends loginName as the phone field.
                            TeamUser teamUser = new TeamUser();
                            teamUser.setLoginName(contactsUser.getString("phone"));
                            teamUser.setPhone(contactsUser.getString("phone"));
                            teamUser.setName(contactsUser.getString("name"));
                            teamUser.setId(contactsUser.getString("persionNumber"));
                            contactUser.clear();
                            contactUser.add(teamUser);
                            rl_contact.setVisibility(View.VISIBLE);
                            hasContact = true;
                        }

                        String title = jsonObject.getString("title");
                        et_title.setText(title);

                        String activityTypeName = jsonObject.getString("activityTypeName");
                        // academic_type is taken from the response either way. The chooser
                        // highlight happens only when getVisitType has already built
                        // visitypeAdapter; it selects the first entry whose label equals
                        // activityTypeName.
                        academic_type = jsonObject.getString("activityType");
                        if (visitypeAdapter != null) {
                            for (int i = 0; i < visitTypeList.size(); i++) {
                                if (visitTypeList.get(i).getLabel().equals(activityTypeName)) {
                                    visitypeAdapter.setSelectPosition(i);
                                    break;
                                }
                            }
                            visitypeAdapter.notifyDataSetChanged();
                        }

                        String addressAbbr = jsonObject.getString("addressAbbr");
                        String actAdrress = jsonObject.getString("actAdrress");
                        tv_address.setText(addressAbbr);
                        tv_address_detail.setVisibility(View.VISIBLE);
                        tv_address_detail.setText(actAdrress);
                        // Coordinates are kept both as Doubles and as Strings, and the String
                        // copies are what creatTask sends. poisList is rebuilt from the same
                        // values so the map picker opens at the saved place.
                        adrressLat = jsonObject.getDouble("adrressLat");
                        latitude = String.valueOf(jsonObject.getDouble("adrressLat"));
                        adrressLon = jsonObject.getDouble("adrressLon");
                        longitude = String.valueOf(jsonObject.getDouble("adrressLon"));

                        if (poisList == null) {
                            poisList = new PoiBean();
                        }
                        poisList.setTitle(addressAbbr);
                        poisList.setAddress(actAdrress);
                        LocationBean location = new LocationBean();
                        location.setLat(String.valueOf(adrressLat));
                        location.setLng(String.valueOf(adrressLon));
                        poisList.setLocation(location);

                        String mainName = jsonObject.getString("manName");
                        if (mainName != null && !TextUtils.isEmpty(mainName)) {
                            rl_main_user.setVisibility(View.VISIBLE);
                            et_main_user_name.setText(mainName);
                            hasMainUser = true;
                        }

                        // Inner members are rebuilt with persionNumber as id and phoneNumber as
                        // both phone and loginName. Names are joined with "、" and the count is
                        // shown as "(n)", so three members show "(3)".
                        JSONArray innerPersions = jsonObject.getJSONArray("innerPersion");
                        if (innerPersions != null && innerPersions.size() > 0) {
                            rl_inner_menber.setVisibility(View.VISIBLE);
                            innerUserList.clear();
                            StringBuilder usernames = new StringBuilder();
                            for (int i = 0; i < innerPersions.size(); i++) {
                                JSONObject innerPersion = (JSONObject) innerPersions.get(i);
                                TeamUser teamUser = new TeamUser();
                                teamUser.setId(innerPersion.getString("persionNumber"));
                                teamUser.setName(innerPersion.getString("name"));
                                teamUser.setPhone(innerPersion.getString("phoneNumber"));
                                teamUser.setLoginName(innerPersion.getString("phoneNumber"));
                                innerUserList.add(teamUser);
                                if (i == 0) {
                                    usernames.append(innerPersion.getString("name"));
                                } else {
                                    usernames.append("、").append(innerPersion.getString("name"));
                                }
                            }
                            tv_inner_user.setText(usernames.toString());
                            tv_inner_user_count.setText("(" + innerUserList.size() + ")");
                            hasInner = true;
                        }

                        // External members store the name as cusName, the field that getOutterJson
                        // sends and that the 2003 result path uses for the label.
                        JSONArray outerPersions = jsonObject.getJSONArray("extendPersion");
                        if (outerPersions != null && outerPersions.size() > 0) {
                            LogUtils.e("extendPersion" + outerPersions.toString());
                            rl_outter_menber.setVisibility(View.VISIBLE);
                            outterUserList.clear();
                            StringBuilder usernames = new StringBuilder();
                            for (int i = 0; i < outerPersions.size(); i++) {
                                JSONObject outerPersion = (JSONObject) outerPersions.get(i);
                                TeamUser teamUser = new TeamUser();
                                teamUser.setId(outerPersion.getString("persionNumber"));
                                teamUser.setCusName(outerPersion.getString("name"));
                                teamUser.setOrgName(outerPersion.getString("orgName"));
                                teamUser.setDepartmentName(outerPersion.getString("departmentName"));
                                outterUserList.add(teamUser);

                                if (i == 0) {
                                    usernames.append(outerPersion.getString("name"));
                                } else {
                                    usernames.append("、").append(outerPersion.getString("name"));
                                }

                            }
                            tv_outter_user.setText(usernames.toString());
                            tv_outter_user_count.setText("(" + outterUserList.size() + ")");
                            hasOutter = true;
                        }

                        String content = jsonObject.getString("content");
                        if (content != null && !TextUtils.isEmpty(content)) {
                            et_task_describle.setText(content);
                        }

                        // Files are turned into File beans and mirrored into
                        // AppConst.PRODUCT_FLIELIST, the list the 2005 result path copies back
                        // from, so both lists start with the same items.
                        JSONArray fileIdList = jsonObject.getJSONArray("fileIdList");
                        if (fileIdList != null && fileIdList.size() > 0) {
                            rl_data.setVisibility(View.VISIBLE);
                            fileList.clear();
                            for (int i = 0; i < fileIdList.size(); i++) {
                                JSONObject file = (JSONObject) fileIdList.get(i);
                                File file1 = JsonUtils.getInstance().getFileFromJSONObject(file);
                                fileList.add(file1);
                            }

                            AppConst.PRODUCT_FLIELIST.clear();
                            AppConst.PRODUCT_FLIELIST.addAll(fileList);

                            if (meetingDataAdapter == null) {
                                initMeetingData();
                            } else {
                                meetingDataAdapter.notifyDataSetChanged();
                            }

                            // The materials label shows the combined count of files and albums,
                            // for example "(3)" for two files and one album, and is cleared when
                            // both lists are empty.
                            if (fileList.size() + albumList.size() == 0) {
                                tv_meeting_data.setText("");
                            } else {
                                tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
                            }
                            hasMeetingdata = true;

                        }

                        JSONArray enclsourceList = jsonObject.getJSONArray("enclsourceList");
                        if (enclsourceList != null && enclsourceList.size() > 0) {
                            rl_data.setVisibility(View.VISIBLE);
                            albumList.clear();
                            for (int i = 0; i < enclsourceList.size(); i++) {
                                JSONObject album = (JSONObject) enclsourceList.get(i);
                                Album album1 = JsonUtils.getInstance().getAlbumFromJSONObject(album);
                                albumList.add(album1);
                            }

                            if (meetingDataAdapter == null) {
                                initMeetingData();
                            } else {
                                meetingDataAdapter.notifyDataSetChanged();
                            }

                            if (fileList.size() + albumList.size() == 0) {
                                tv_meeting_data.setText("");
                            } else {
                                tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
                            }
                            hasMeetingdata = true;

                        }

                        // The bubble lists are rebuilt from the has flags for the first five
                        // sections and from row visibility for the survey and exam rows, so only
                        // sections still hidden get a bubble.
                        mipmapList.clear();
                        mipmapNameList.clear();
                        if (!hasMainUser) {
                            mipmapList.add(R.mipmap.zhujiangren);
                            mipmapNameList.add("主讲人");
                        }

                        if (!hasContact) {
                            mipmapList.add(R.mipmap.lianxiren);
                            mipmapNameList.add("联系人");
                        }

                        if (!hasInner) {
                            mipmapList.add(R.mipmap.neiburen);
                            mipmapNameList.add("内部人员");
                        }

                        if (!hasOutter) {
                            mipmapList.add(R.mipmap.waiburen);
                            mipmapNameList.add("外部人员");
                        }

                        if (!hasMeetingdata) {
                            mipmapList.add(R.mipmap.huiyiziliao);
                            mipmapNameList.add("会议资料");
                        }

                        if (rl_wj.getVisibility() == View.GONE) {
                            mipmapList.add(R.mipmap.guanlianwenjuan);
                            mipmapNameList.add("关联问卷");
                        }

                        if (rl_test.getVisibility() == View.GONE) {
                            mipmapList.add(R.mipmap.guanliankaoshi);
                            mipmapNameList.add("关联考试");
                        }

                        if (bottomAdapter != null) {
                            bottomAdapter.notifyDataSetChanged();
                        }

                        // Only the first extended entry is used. It is appended to
                        // AppConst.SELECT_PRODUCT_LIST, which makes creatTask's product check pass
                        // and lets getProductIds send its id.
                        JSONArray extendActivityList = jsonObject.getJSONArray("extendActivityList");
                        if (extendActivityList != null && extendActivityList.size() > 0) {

                            JSONObject product = (JSONObject) extendActivityList.get(0);

                            String productName = product.getString("productName");
                            String productFactory = product.getString("productFactory");
                            String productIds = product.getString("id");

                            Product product1 = new Product();
                            product1.setProductFactory(productFactory);
                            product1.setProductName(productName);
                            product1.setId(productIds);

                            AppConst.SELECT_PRODUCT_LIST.add(product1);

                            tv_product.setText(productName);
                        }
                    }
                }
            }

            @Override
            public void failure(Exception failure) {

            }
        });

    }

    /**
     * Creates a horizontal adapter over the shared fileList and albumList and passes the same 2005
     * value that onActivityResult handles. The delete callback removes an item, refreshes the list
     * and updates the count label.
     */
    private void initMeetingData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_meeting_data.setLayoutManager(layoutManager);

        meetingDataAdapter = new MeetingDataAdapter(this, fileList, albumList, 2005, CreateAcademicTaskActivity.class.getSimpleName(), "");
        rv_meeting_data.setAdapter(meetingDataAdapter);

        meetingDataAdapter.setOndeleteClickListener(new MeetingDataAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position, int type) {

                // 0 为文件，其他为图片
                if (type == 0) {
                    // Files are removed only when the position is inside fileList; type 0 marks a
                    // file and any other type marks an album.
                    if (position < fileList.size()) {
                        fileList.remove(position);
                        meetingDataAdapter.notifyDataSetChanged();
                        if (fileList.size() + albumList.size() == 0) {
                            tv_meeting_data.setText("");
                        } else {
                            tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
                        }
                    }
                } else {
                    // The album is removed from the shared albumList, and the count label is then
                    // recomputed as in the file branch.
                    albumList.remove(position);
                    meetingDataAdapter.notifyDataSetChanged();
                    if (fileList.size() + albumList.size() == 0) {
                        tv_meeting_data.setText("");
                    } else {
                        tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
                    }
                }
            }
        });
    }

    /**
     * Wires every click target. The member pickers preload AppConst.SELECTLIST with the current
     * selection and start for a result, the switch toggles between timed and full-day input, and
     * save or publish call creatTask with status "0" or "1".
     */
    @Override
    protected void initListener() {
        // 外部人员
        rl_outter_menber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateAcademicTaskActivity.this, OutUserActivity.class);
                intent.putExtra("title", "选择外部人员");
                intent.putExtra("type", CreateAcademicTaskActivity.class.getSimpleName());
                // SELECTLIST is shared state: it is filled with the current external members so
                // the picker can start from them, and onActivityResult reads the new choice back
                // from it under result code 2003.
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(outterUserList);
                intent.putExtra("maxSize", 100);
                intent.putExtra("code", 2003);
                startActivityForResult(intent, 2003);
            }
        });

        // 内部人员
        rl_inner_menber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateAcademicTaskActivity.this, CompanyUserActivity.class);
                intent.putExtra("title", "选择内部人员");
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(innerUserList);
                intent.putExtra("maxSize", 100);
                intent.putExtra("self", false);
                intent.putExtra("code", 2002);
                startActivityForResult(intent, 2002);

            }
        });

        // 联系人
        rl_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateAcademicTaskActivity.this, CompanyUserActivity.class);
                intent.putExtra("title", "选择联系人");
                // The contact picker allows a single person (maxSize 1) and passes self true; the
                // chosen entry comes back through SELECTLIST under result code 10001.
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(contactUser);
                intent.putExtra("maxSize", 1);
                intent.putExtra("self", true);
                intent.putExtra("code", 10001);
                startActivityForResult(intent, 10001);

            }
        });

        // 地图
        select_address.setOnClickListener(v -> {
            Intent intent = new Intent(CreateAcademicTaskActivity.this, SelectAddressActivity2.class);
            // The current place is passed along so the map screen can start from it; request code
            // 1002 routes the returned PoiBean to the address labels.
            intent.putExtra("poiBean", poisList);
            startActivityForResult(intent, 1002);
        });

        // 时间切换按钮
        switch_view.setOnCheckedChangeListener((view, isChecked) -> {
            // The isChecked field records the mode that creatTask reads: true uses the full-day
            // date labels, false uses the separate start and end day and hour fields.
            this.isChecked = isChecked;
            if (isChecked) {
                ll_select_time.setVisibility(View.GONE);
                ll_full.setVisibility(View.VISIBLE);
            } else {
                ll_select_time.setVisibility(View.VISIBLE);
                ll_full.setVisibility(View.GONE);
            }
        });

        // 开始时间
        ll_start_time.setOnClickListener(v -> startimeClick());

        // 结束时间
        ll_end_time.setOnClickListener(v -> endtimeClick());

        // 全天的开始时间
        tv_full_startime.setOnClickListener(v -> startTimeFullClick());
        tv_full_endtime.setOnClickListener(v -> endtimeFullClick());

        // In edit mode the product is fixed and only a toast is shown. Otherwise the product
        // picker opens with AppConst.PRODUCTAREA set, and its result is read from
        // SELECT_PRODUCT_LIST under result code 1001.
        rl_select_product.setOnClickListener(v -> {
            // 编辑已有活动时不允许修改产品
            if (task != null) {
                UIUtils.showToast("产品不可修改");
            } else {
                Intent intent1 = new Intent(CreateAcademicTaskActivity.this, Academic_SelectProductActivity.class);
                AppConst.PRODUCTAREA = true;
                startActivityForResult(intent1, 1001);
            }
        });

        // 保存
        tv_save.setOnClickListener(view -> {
            // The button is disabled before submitting so it cannot be tapped twice; setClickable
            // turns it back on after a failed check or a failed request.
            tv_save.setClickable(false);
            creatTask("0");
        });

        // 发布
        tv_publish.setOnClickListener(view -> {
            tv_publish.setClickable(false);
            creatTask("1");
        });

        // 退出
        iv_back.setOnClickListener(view -> {
            back();
        });

        rl_wj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionnaireActivity.class);
                startActivityForResult(intent, 2023);
            }
        });

        rl_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StudyTestSimpleActivity.class);
                startActivityForResult(intent, 2024);
            }
        });
    }

    @Override
    protected CreateTaskPrensenter createPresenter() {
        return new CreateTaskPrensenter(this);
    }

    // 创建或更新活动
    private void creatTask(String status) {

        // Validates the form in order (title, type, product, content, address, time), then builds
        // the request map and posts it. status "1" publishes and "0" saves a draft. Each failed
        // check shows a toast, re-enables the button that was tapped, and returns before any
        // request is sent.
        String name = et_title.getText().toString().trim();
        if (name == null || TextUtils.isEmpty(name)) {
            UIUtils.showToast("学术活动主题不能为空");
            setClickable(status);
            return;
        }
        // 类型
        if (academic_type == null || TextUtils.isEmpty(academic_type)) {
            UIUtils.showToast("请选择类型");
            setClickable(status);
            return;
        }
        //产品
        if (AppConst.SELECT_PRODUCT_LIST.size() == 0) {
            UIUtils.showToast("请选择产品");
            setClickable(status);
            return;
        }

        // 活动内容
        String content = et_task_describle.getText().toString().trim();
        if (content == null || TextUtils.isEmpty(content)) {
            UIUtils.showToast("活动内容不能为空");
            setClickable(status);
            return;
        }

        // 地址
        String address = tv_address.getText().toString().trim();
        String addressdetail = tv_address_detail.getText().toString().trim();
        if (address == null || TextUtils.isEmpty(address)) {
            UIUtils.showToast("选择地址不能为空");
            setClickable(status);
            return;
        }

        String start_hour = tv_start_time_hour.getText().toString().trim();
        // Pads a single-digit hour so the text parses as HH:mm; "8:30" has length 4 and becomes
        // "08:30", while "10:30" is left unchanged.
        start_hour = start_hour.length() == 4 ? "0" + start_hour : start_hour;
        String end_hour = tv_end_time_hour.getText().toString().trim();
        end_hour = end_hour.length() == 4 ? "0" + end_hour : end_hour;

        // 日期和时间组合
        String starttime = tv_start_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "") + " " + start_hour + ":00";
        // The day labels may use 年/月/日 separators. Replacing them gives "yyyy-MM-dd", and the
        // result is "yyyy-MM-dd HH:mm:00" for compareTime and the server.
        String endtime = tv_end_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "") + " " + end_hour + ":00";

        // 时间校验
        if (isChecked) {
            // In full-day mode the two labels must show the same day; the picker callbacks always
            // set both labels together, so a mismatch can only come from their separate defaults.
            String tv_full_startime_text = tv_full_startime.getText().toString().trim();
            String tv_full_endtime_text = tv_full_endtime.getText().toString().trim();
            if (!tv_full_startime_text.equals(tv_full_endtime_text)) {
                Toast.makeText(this, "开始时间和结束时间必须在同一天", Toast.LENGTH_LONG).show();
                setClickable(status);
                return;
            }
            // 当前时间为同一天
            tv_full_startime_text = tv_full_startime_text.replace("年", "-").replace("月", "-").replace("日", "");
            // A full day that is today starts at the current rounded hour; any other day starts at
            // 08:30:00. Both end at 23:59:59 of the same day.
            if (CreateTimeUtils.getInstance().createCurrentTime_Day().equals(tv_full_startime_text)) {
                starttime = tv_full_startime_text + " " + AndroidUtils.getCurrentTimeHoursRound() + ":00";
                endtime = tv_full_startime_text + " 23:59:59";
            } else {
                starttime = tv_full_startime_text + " 08:30:00";
                endtime = tv_full_startime_text + " 23:59:59";
            }

        } else {
            // Equal start and end strings are rejected before compareTime is called.
            if (starttime.equals(endtime)) {
                Toast.makeText(this, "结束时间必须大于开始时间", Toast.LENGTH_LONG).show();
                setClickable(status);
                return;
            }

            // Read together with the picker checks, a negative compareTime result means the first
            // time is later than the second, so this rejects a start that falls after the end.
            if (CreateTimeUtils.getInstance().compareTime(starttime, endtime) < 0) {
                Toast.makeText(this, "结束时间必须大于开始时间", Toast.LENGTH_LONG).show();
                setClickable(status);
                return;
            }

            // A positive result here means the end falls before the current time, so the activity
            // is refused.
            if (CreateTimeUtils.getInstance().compareTime(endtime, CreateTimeUtils.getInstance().createCurrentTime_Second()) > 0) {
                Toast.makeText(this, "结束时间必须大于当前时间", Toast.LENGTH_LONG).show();
                setClickable(status);
                return;
            }

        }

        // All values are strings. Coordinates come from the latitude and longitude String fields
        // set by the address picker or by initTask.
        String urlPath = "api/activity/creatActivityApp";
        Map<String, String> map = new HashMap<>();
        map.put("activityType", academic_type);
        map.put("productIds", getProductIds());
        map.put("content", content);
        map.put("actAdrress", addressdetail);
        map.put("addressAbbr", address);
        map.put("startTime", starttime);
        map.put("endTime", endtime);
        map.put("adrressLon", longitude);
        map.put("adrressLat", latitude);
        map.put("submitStatus", status);

        // The survey and exam ids are sent only while their rows are visible, so hiding a row with
        // its close icon drops the link from the request.
        if (rl_wj.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(surveyId)) {
            map.put("surId", surveyId);
        }

        if (rl_test.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(testId)) {
            map.put("examId", testId);
        }

        // Edit mode sends the existing group id and switches to the update endpoint; the title is
        // added after this check for both endpoints.
        if (task != null) {
            map.put("id", task.getTaskGroupid());
            urlPath = "api/activity/updateActivity";
        }

        map.put("title", name);


        String mainName = et_main_user_name.getText().toString().trim();
        if (!TextUtils.isEmpty(mainName) && rl_main_user.getVisibility() == View.VISIBLE) {
            map.put("manName", mainName);
        }

        // 联系人
        if (contactUser != null && contactUser.size() > 0 && rl_contact.getVisibility() == View.VISIBLE) {
            // A visible contact row with a chosen person sends that person; otherwise the
            // logged-in user from AppConst.USER is sent, so contacts always holds a one-element
            // JSON array.
            map.put("contacts", "[" + getContactJson() + "]");
        } else {
            map.put("contacts", "[" + getSelfContactJson() + "]");
        }

        // 内部人员
        if (innerUserList != null && innerUserList.size() > 0 && rl_inner_menber.getVisibility() == View.VISIBLE) {
            // Members are sent as a JSON array string built from comma-joined objects, together
            // with their count as a separate field.
            map.put("internal", "[" + getInnerJson() + "]");
            map.put("internalTotal", "" + innerUserList.size());
            LogUtils.e("internalTotal[" + getInnerJson() + "]");
        }

        // 外部人员
        if (outterUserList != null && outterUserList.size() > 0 && rl_outter_menber.getVisibility() == View.VISIBLE) {
            map.put("external", "[" + getOutterJson() + "]");
            map.put("externalTotal", "" + outterUserList.size());
        }

        if (fileList != null && fileList.size() > 0 && rl_data.getVisibility() == View.VISIBLE) {
            // Files are sent as comma-joined ids, not JSON; albums go as a JSON array under
            // jsonEnclosure. Both are skipped when the materials row is hidden.
            map.put("fileIds", getfileJson());
        }

        if (albumList != null && albumList.size() > 0 && rl_data.getVisibility() == View.VISIBLE) {
            map.put("jsonEnclosure", "[" + getalbumJson() + "]");
        }

        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            LogUtils.e("键 key ：" + entry.getKey() + " 值value ：" + entry.getValue());
        }

        LogUtils.eMap(map);

        // The waiting dialog is hidden in every callback path, whether the request succeeds,
        // returns a failure status or fails outright.
        showWaitingDialog("");

        // Both branches post the same map to urlPath and handle the reply the same way; on success
        // the toast depends only on status.
        if (task == null) {
            OkHttpUtils.getInstance(this).doPost(urlPath, map, new OkHttpUtils.OkHttpCallBackLinener() {
                @Override
                public void success(String back) {
                    boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(back);
                    hideWaitingDialog();

                    if (feedBackStatus) {
                        if ("1".equals(status)) {
                            UIUtils.showToast("创建学术活动成功");
                        } else {
                            UIUtils.showToast("保存学术活动草稿成功");
                        }

                        // Clearing the shared product list stops the next create screen from
                        // starting with these products; onDestroy clears it too.
                        AppConst.SELECT_PRODUCT_LIST.clear();

                        // Tells listeners registered for the tag eventbusUpdateHomeList to refresh
                        // before this screen closes.
                        EventBus.getDefault().post("", "eventbusUpdateHomeList");
                        finish();

                    } else {
                        setClickable(status);
                        UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(back));
                    }
                }

                @Override
                public void failure(Exception failure) {
                    hideWaitingDialog();
                    setClickable(status);
                }
            });
        } else {
            OkHttpUtils.getInstance(this).doPost(urlPath, map, new OkHttpUtils.OkHttpCallBackLinener() {
                @Override
                public void success(String back) {
                    boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(back);
                    hideWaitingDialog();

                    if (feedBackStatus) {
                        if ("1".equals(status)) {
                            UIUtils.showToast("创建学术活动成功");
                        } else {
                            UIUtils.showToast("保存学术活动草稿成功");
                        }

                        AppConst.SELECT_PRODUCT_LIST.clear();
                        EventBus.getDefault().post("", "eventbusUpdateHomeList");
                        finish();

                    } else {
                        setClickable(status);
                        UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(back));
                    }
                }

                @Override
                public void failure(Exception failure) {
                    hideWaitingDialog();
                    setClickable(status);
                }
            });
        }
    }

    @Override
    public void createTaskSuccess(String back, int status) {

    }

    @Override
    public void createTaskFail(String failure) {
    }

    private List<TeamUser> contactUser;
    private List<TeamUser> innerUserList;
    private List<TeamUser> outterUserList;

    /**
     * Builds one contact object from AppConst.USER with id, name, and loginName as phone. A
     * JSONException is printed and null is returned.
     */
    private String getSelfContactJson() {
        User contactUser = AppConst.USER;
        String contactjson = null;
        org.json.JSONObject mJSONObject = new org.json.JSONObject();
        try {
            contactjson = mJSONObject.put("id", contactUser.getId()).put("name", contactUser.getName()).put("phone", contactUser.getLoginName()).toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contactjson;
    }

    /**
     * Serialises each album as {eSize "0", name, adress, descript ""} followed by a comma, then
     * cuts the last character, so two albums give "{…},{…}". creatTask calls it only when
     * albumList is non-empty.
     */
    private String getalbumJson() {

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < albumList.size(); i++) {
            String contactjson = null;
            org.json.JSONObject mJSONObject = new org.json.JSONObject();
            try {
                contactjson = mJSONObject.put("eSize", "0").put("name", albumList.get(i).getName()).put("adress", albumList.get(i).getAdress()).put("descript", "").toString();
                stringBuilder.append(contactjson).append(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    /**
     * Joins file ids with commas and no spaces; three files give "id1,id2,id3".
     */
    private String getfileJson() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            if (i == 0) {
                ids.append(file.getId());
            } else {
                ids.append(",").append(file.getId());
            }
        }
        return ids.toString();
    }

    /**
     * Each external member becomes {id, cusName}, joined with commas; creatTask wraps the result
     * in square brackets.
     */
    private String getOutterJson() {
        StringBuilder outterjson = new StringBuilder();
        List<TeamUser> list = outterUserList;
        for (int i = 0; i < list.size(); i++) {
            TeamUser teamUser = list.get(i);
            String contactjson = null;
            org.json.JSONObject mJSONObject = new org.json.JSONObject();
            try {
                contactjson = mJSONObject.put("id", teamUser.getId()).put("cusName", teamUser.getCusName()).toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (i == 0) {
                outterjson.append(contactjson);
            } else {
                outterjson.append(",").append(contactjson);
            }
        }
        return outterjson.toString();
    }

    /**
     * Re-enables only the button that started the request: publish for "1", save for any other
     * status.
     */
    private void setClickable(String status) {
        if ("1".equals(status)) {
            tv_publish.setClickable(true);
        } else {
            tv_save.setClickable(true);
        }
    }


    /**
     * Each inner member becomes {id, name, phone}, with loginName used as phone, joined with
     * commas for creatTask to wrap in brackets.
     */
    private String getInnerJson() {
        StringBuilder inneruserjson = new StringBuilder();
        List<TeamUser> list = innerUserList;
        for (int i = 0; i < list.size(); i++) {
            TeamUser teamUser = list.get(i);
            String contactjson = null;
            org.json.JSONObject mJSONObject = new org.json.JSONObject();
            try {
                contactjson = mJSONObject.put("id", teamUser.getId()).put("name", teamUser.getName()).put("phone", teamUser.getLoginName()).toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (i == 0) {
                inneruserjson.append(contactjson);
            } else {
                inneruserjson.append(",").append(contactjson);
            }
        }

        return inneruserjson.toString();
    }

    /**
     * Uses only the first entry of contactUser, since the contact picker allows a single
     * selection; the phone field is filled from loginName.
     */
    private String getContactJson() {
        TeamUser contactUser = this.contactUser.get(0);
        String contactjson = null;
        org.json.JSONObject mJSONObject = new org.json.JSONObject();
        try {
            contactjson = mJSONObject.put("id", contactUser.getId()).put("name", contactUser.getName()).put("phone", contactUser.getLoginName()).toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contactjson;
    }

    /**
     * Copies AppConst.SELECT_PRODUCT_LIST and joins the product ids with commas, so two products
     * give "id1,id2"; an empty list gives an empty string.
     */
    private String getProductIds() {
        List<Product> product_list = new ArrayList<>();
        product_list.addAll(AppConst.SELECT_PRODUCT_LIST);
        StringBuilder productIds = new StringBuilder();
        for (int i = 0; i < product_list.size(); i++) {
            if (i == 0) {
                productIds.append(product_list.get(i).getId());
            } else {
                productIds.append(",").append(product_list.get(i).getId());
            }
        }

        return productIds.toString();
    }

    /**
     * String coordinates sent with the request; set by the address result or by initTask.
     */
    private String latitude;
    private String longitude;


    /**
     * The first chain branches on resultCode values that the picker screens return, copying each
     * new selection out of shared AppConst lists. The second part handles requestCode values for
     * the survey, exam and address pickers, and only runs when resultCode is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact list is replaced with whatever SELECTLIST holds and the label shows the
        // first name.
        if (resultCode == 10001) {
            contactUser.clear();
            contactUser.addAll(AppConst.SELECTLIST);
            if (contactUser != null && contactUser.size() > 0) {
                tv_contactName.setText(contactUser.get(0).getName());
            }
        } else if (resultCode == 2002) {
            // Names picked here are joined with ",", whereas names loaded from the server use "、";
            // an empty selection clears both the names and the count.
            innerUserList.clear();
            innerUserList.addAll(AppConst.SELECTLIST);
            if (innerUserList != null && innerUserList.size() > 0) {
                StringBuilder username = new StringBuilder();
                for (int i = 0; i < innerUserList.size(); i++) {
                    if (i == 0) {
                        username.append(innerUserList.get(i).getName());
                    } else {
                        username.append(",").append(innerUserList.get(i).getName());
                    }
                }
                tv_inner_user.setText(username.toString());
                tv_inner_user_count.setText("(" + innerUserList.size() + ")");
            } else {
                tv_inner_user.setText("");
                tv_inner_user_count.setText("");

            }

        } else if (resultCode == 2003) {

            outterUserList.clear();
            outterUserList.addAll(AppConst.SELECTLIST);
            if (outterUserList != null && outterUserList.size() > 0) {
                StringBuilder username = new StringBuilder();
                for (int i = 0; i < outterUserList.size(); i++) {
                    if (i == 0) {
                        username.append(outterUserList.get(i).getCusName());
                    } else {
                        username.append(",").append(outterUserList.get(i).getCusName());
                    }
                }
                tv_outter_user.setText(username.toString());
                tv_outter_user_count.setText("(" + outterUserList.size() + ")");
            } else {
                tv_outter_user.setText("");
                tv_outter_user_count.setText("");
            }
        } else if (resultCode == 1001) {
            // 选择产品
            tv_product.setVisibility(View.VISIBLE);
            // One product shows its name, several show only the count as text, and none hides the
            // label.
            if (AppConst.SELECT_PRODUCT_LIST.size() == 1) {
                tv_product.setText(AppConst.SELECT_PRODUCT_LIST.get(0).getProductName());
            } else if (AppConst.SELECT_PRODUCT_LIST.size() > 1) {
                tv_product.setText("" + AppConst.SELECT_PRODUCT_LIST.size());
            } else {
                tv_product.setVisibility(View.GONE);
            }
        } else if (resultCode == 2005) {
            // Files are copied back from AppConst.PRODUCT_FLIELIST and albums arrive in the intent
            // extra. Because albumList becomes a new object, the adapter is handed the new list
            // before the refresh.
            fileList.clear();
            fileList.addAll(AppConst.PRODUCT_FLIELIST);
            albumList = (List<Album>) data.getSerializableExtra("albumList");
            meetingDataAdapter.setAlbumList(albumList);
            meetingDataAdapter.notifyDataSetChanged();
            if (fileList.size() + albumList.size() == 0) {
                tv_meeting_data.setText("");
            } else {
                tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
            }
        }

        // Survey and exam results store the returned id and show the name if it is non-empty; the
        // rows were already made visible by their bubble click.
        if (RESULT_OK == resultCode) {
            if (requestCode == 2023) {
                if (data != null) {
                    Survey survey = (Survey) data.getSerializableExtra("survey");
                    String surName = survey.surName;
                    surveyId = survey.id;
                    if (!TextUtils.isEmpty(surName)) {
                        tv_questionnaire.setText(surName);
                    }
                }
            } else if (requestCode == 2024) {
                if (data != null) {
                    StudyTest studyTest = (StudyTest) data.getSerializableExtra("studyTest");

                    String examName = studyTest.examName;
                    testId = studyTest.examId;
                    if (!TextUtils.isEmpty(examName)) {
                        tv_test.setText(examName);
                    }
                }
            } else if (requestCode == 1002) {
                // The chosen place fills the short name, the detail line and the string
                // coordinates that creatTask sends.
                poisList = (PoiBean) data.getSerializableExtra("poiBean");
                if (poisList != null) {
                    // 地址详情
                    tv_address_detail.setVisibility(View.VISIBLE);
                    tv_address_detail.setText(poisList.getAddress());
                    tv_address.setText(poisList.getTitle());
                    latitude = poisList.getLocation().getLat();
                    longitude = poisList.getLocation().getLng();
                }
            }
        }
    }

    private Visitype_academicAdapter visitypeAdapter;

    /**
     * Replaced wholesale by getVisitType; initTask searches it by label to highlight the loaded
     * type.
     */
    ArrayList<VisitTypeResponse.Data> visitTypeList = new ArrayList<>();

    /**
     * Presenter callback that builds a fresh horizontal adapter over the returned types. A click
     * on an item stores its type code in academic_type, which creatTask sends as activityType.
     */
    @Override
    public void getVisitType(List<VisitTypeResponse.Data> visitTypeList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为水平
        rl_visittype.setLayoutManager(layoutManager);

        // The presenter's list is cast to ArrayList and kept as is, so this field and the adapter
        // share the same list.
        this.visitTypeList = (ArrayList<VisitTypeResponse.Data>) visitTypeList;

        visitypeAdapter = new Visitype_academicAdapter(CreateAcademicTaskActivity.this, this.visitTypeList);
        rl_visittype.setAdapter(visitypeAdapter);
        visitypeAdapter.setOnItemClickListener(new Visitype_academicAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, String type) {
                academic_type = type;
            }
        });
    }

    /**
     * Creates the bubble adapter over the parallel lists if it does not exist yet, fills them
     * through initBottomList, then wires the bubble clicks and every section close icon.
     */
    private void initBottom() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_bottom.setLayoutManager(layoutManager);
        if (bottomAdapter == null) {
            bottomAdapter = new BottomAdapter(this, mipmapNameList, mipmapList);
            rv_bottom.setAdapter(bottomAdapter);
        } else {
            bottomAdapter.notifyDataSetChanged();
        }

        initBottomList();

        bottomAdapter.setOnItemClickListener(new BottomAdapter.OnItemClickLister() {
            @Override
            public void onitemClick(int position) {
                // A bubble click shows the section whose label matches and removes that bubble, so
                // each section is either shown or offered as a bubble.
                if ("主讲人".equals(mipmapNameList.get(position))) {
                    rl_main_user.setVisibility(View.VISIBLE);
                } else if ("联系人".equals(mipmapNameList.get(position))) {
                    rl_contact.setVisibility(View.VISIBLE);
                } else if ("内部人员".equals(mipmapNameList.get(position))) {
                    rl_inner_menber.setVisibility(View.VISIBLE);
                } else if ("外部人员".equals(mipmapNameList.get(position))) {
                    rl_outter_menber.setVisibility(View.VISIBLE);
                } else if ("会议资料".equals(mipmapNameList.get(position))) {
                    rl_data.setVisibility(View.VISIBLE);
                } else if ("关联问卷".equals(mipmapNameList.get(position))) {
                    rl_wj.setVisibility(View.VISIBLE);
                } else if ("关联考试".equals(mipmapNameList.get(position))) {
                    rl_test.setVisibility(View.VISIBLE);
                }

                // Removing at the same index from both lists keeps icons and labels paired; the
                // bar hides once no bubbles are left.
                mipmapList.remove(position);
                mipmapNameList.remove(position);
                if (mipmapNameList.size() == 0) {
                    rl_bottom.setVisibility(View.GONE);
                }
                // The divider view_middle is hidden only when exactly five bubbles remain.
                if (mipmapList.size() == 5) {
                    view_middle.setVisibility(View.GONE);
                } else {
                    view_middle.setVisibility(View.VISIBLE);
                }
                bottomAdapter.notifyDataSetChanged();

            }
        });

        // Each close icon hides its section and calls initBottomList, which rebuilds the bubbles
        // and so offers that section again.
        iv_main_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_main_user.setVisibility(View.GONE);
                initBottomList();
            }
        });

        iv_contact_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_contact.setVisibility(View.GONE);
                initBottomList();
            }
        });

        iv_inner_menber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_inner_menber.setVisibility(View.GONE);
                initBottomList();
            }
        });

        iv_outter_menber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_outter_menber.setVisibility(View.GONE);
                initBottomList();
            }
        });

        iv_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_data.setVisibility(View.GONE);
                initBottomList();
            }
        });

        iv_questionnaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_wj.setVisibility(View.GONE);
                initBottomList();
            }
        });

        iv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_test.setVisibility(View.GONE);
                initBottomList();
            }
        });

    }

    /**
     * Rebuilds both bubble lists from scratch in a fixed order, adding one bubble for each
     * optional section whose row is GONE. For example, with only the contact row shown, six
     * bubbles are listed and the divider stays visible.
     */
    private void initBottomList() {

        rl_bottom.setVisibility(View.VISIBLE);
        mipmapList.clear();
        mipmapNameList.clear();
        if (rl_main_user.getVisibility() == View.GONE) {
            mipmapList.add(R.mipmap.zhujiangren);
            mipmapNameList.add("主讲人");
        }
        if (rl_contact.getVisibility() == View.GONE) {
            mipmapList.add(R.mipmap.lianxiren);
            mipmapNameList.add("联系人");
        }
        if (rl_inner_menber.getVisibility() == View.GONE) {
            mipmapList.add(R.mipmap.neiburen);
            mipmapNameList.add("内部人员");
        }
        if (rl_outter_menber.getVisibility() == View.GONE) {
            mipmapList.add(R.mipmap.waiburen);
            mipmapNameList.add("外部人员");
        }
        if (rl_data.getVisibility() == View.GONE) {
            mipmapList.add(R.mipmap.huiyiziliao);
            mipmapNameList.add("会议资料");
        }

        if (rl_wj.getVisibility() == View.GONE) {
            mipmapList.add(R.mipmap.guanlianwenjuan);
            mipmapNameList.add("关联问卷");
        }

        if (rl_test.getVisibility() == View.GONE) {
            mipmapList.add(R.mipmap.guanliankaoshi);
            mipmapNameList.add("关联考试");
        }

        if (bottomAdapter != null) {
            bottomAdapter.notifyDataSetChanged();
        }

        // Same divider rule as the click handler: it is hidden only when exactly five bubbles are
        // listed.
        if (mipmapList.size() == 5) {
            view_middle.setVisibility(View.GONE);
        } else {
            view_middle.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows a small top-right menu with one delete entry. Confirming in the follow-up dialog posts
     * the task's group id to the delete endpoint, and on success the home list is told to refresh
     * and the screen closes.
     */
    private void showPopWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_topright_del, null);

        // 测量弹窗内容
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        LinearLayout ll_root = contentView.findViewById(R.id.ll_root);
        // Measuring with UNSPECIFIED lets the root take its natural size before the popup is
        // created with WRAP_CONTENT.
        ll_root.measure(w, h);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        mPopupWindow.setFocusable(true);
        // A focusable popup with outside touches enabled closes when the user taps elsewhere,
        // which fires the dismiss listener.
        mPopupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        view.getLocationInWindow(location);

        // Anchored to the decor view at the top-right corner, offset 20 from the end and 200 from
        // the top.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END | Gravity.TOP, 20, 200);


        // Resets the window alpha to fully opaque whenever the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });

        LinearLayout ll_del = contentView.findViewById(R.id.ll_del);
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭弹窗
                mPopupWindow.dismiss();

                // The delete only runs after the positive button; the negative button just closes
                // the dialog.
                new AlertDialog.Builder(CreateAcademicTaskActivity.this).setMessage("确定删除该活动？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        Map<String, String> map = new HashMap<>();
                        // Uses the same group id that identifies the activity for the detail and
                        // update requests.
                        map.put("id", task.getTaskGroupid());
                        OkHttpUtils.getInstance(CreateAcademicTaskActivity.this).doPost("api/activity/deleteActivity", map, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String back) {
                                boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(back);
                                if (feedBackStatus) {
                                    UIUtils.showToast("删除成功");
                                    // Posts the same refresh tag as a successful save, so the home
                                    // list drops the deleted activity.
                                    EventBus.getDefault().post("", "eventbusUpdateHomeList");
                                    finish();
                                } else {
                                    UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(back));
                                }
                            }

                            @Override
                            public void failure(Exception failure) {

                            }
                        });

                    }
                }).create().show();
            }
        });
    }

    // 主要设置窗口的透明度
    // @param bgAlpha:0.0-1.0
    private void darkenBackground(Float bgAlpha) {
        // Applies bgAlpha from 0.0 to 1.0 to the whole window and sets FLAG_DIM_BEHIND; 1.0f
        // restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 获取4小时后时间
     *
     * @param date
     * @return
     */
    private Date nextFourHour(Date date) {
        // Calendar.HOUR adds across midnight, so 22:15 becomes 02:15 on the following day and the
        // end day label moves forward with it.
        Calendar rightNow = new GregorianCalendar();
        rightNow.setTime(date);
        rightNow.add(Calendar.HOUR, 4);
        return rightNow.getTime();
    }


    /**
     * Opens a date-and-minute picker seeded from the current start labels. A pick earlier than the
     * rounded current time is replaced by that time, and the end is then set to four hours after
     * the start.
     */
    private void startimeClick() {


        String starttime_hour = tv_start_time_hour.getText().toString().trim();
        starttime_hour = starttime_hour.length() == 4 ? "0" + starttime_hour : starttime_hour;
        String starttime = tv_start_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "") + " " + starttime_hour + ":00";
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The calendar stays null if the start text cannot be parsed as "yyyy-MM-dd HH:mm:ss".
        Calendar calendar = null;

        try {
            Date date1 = dataFormat.parse(starttime);
            calendar = Calendar.getInstance();
            calendar.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When today checks as later than CHECK_DATE, the picker opens at
        // CHECK_YEAR/CHECK_MONTH/CHECK_DATA 08:30; the month is reduced by one because Calendar
        // months start at 0.
        boolean check = AndroidUtils.isDate2Bigger(AndroidUtils.getCurrentTimeDay(), AppConst.CHECK_DATE);
        if (check) {
            // 设置为检测日期的 8:30
            calendar.set(AppConst.CHECK_YEAR, AppConst.CHECK_MONTH - 1, AppConst.CHECK_DATA, 8, 30);
        }

        // 时间选择器
        new TimePickerBuilder(this, (date, v) -> {// 选中事件回调
            // Both strings are built to minute precision, then ":00" is appended so compareTime
            // gets full "yyyy-MM-dd HH:mm:ss" values.
            String currentDay = AndroidUtils.getCurrentTimeDay_();
            String selectDayTime = AndroidUtils.getSelectTime_Year_to_minute_(date);
            String currentTimehours = AndroidUtils.getCurrentTimeHoursRound();
            // 选择的时间早于当前时间时，改为当前时间
            int dateRet = CreateTimeUtils.getInstance().compareTime(selectDayTime + ":00", currentDay + " " + currentTimehours + ":00");
            // A result of 1 means the pick falls before the current rounded time, so the date is
            // parsed back from that current time and used instead.
            if (dateRet == 1) {  // 不可选范围
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ParsePosition pos = new ParsePosition(0);
                Date strtodate = formatter.parse(currentDay + " " + currentTimehours + ":00", pos);
                date = strtodate;
            }

            // Picking a start always moves the end to start plus four hours, for example 09:00
            // gives 13:00 and 22:00 gives 02:00 the next day.
            tv_start_time_day.setText(AndroidUtils.getSelectDayTime(date));
            tv_end_time_day.setText(AndroidUtils.getSelectDayTime(nextFourHour(date)));
            tv_start_time_hour.setText(AndroidUtils.getSelectHoursTime(date));
            tv_end_time_hour.setText(AndroidUtils.getSelectHoursTime(nextFourHour(date)));
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)//点击外部消失
                .isCyclic(true)//循环滚动
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setstartDate()
                .build()
                .show();
    }

    //结束时间
    private void endtimeClick() {

        // Same picker as the start, seeded from the end labels and opening at 11:30 on the check
        // date in the special case; it changes only the end fields.
        String endtime_hour = tv_end_time_hour.getText().toString().trim();
        endtime_hour = endtime_hour.length() == 4 ? "0" + endtime_hour : endtime_hour;
        String endtime = tv_end_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "") + " " + endtime_hour + ":00";
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar calendar = null;

        try {
            Date date1 = dataFormat.parse(endtime);
            calendar = Calendar.getInstance();
            calendar.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        boolean check = AndroidUtils.isDate2Bigger(AndroidUtils.getCurrentTimeDay(), AppConst.CHECK_DATE);
        if (check) {
            // 设置为检测日期的 11:30
            calendar.set(AppConst.CHECK_YEAR, AppConst.CHECK_MONTH - 1, AppConst.CHECK_DATA, 11, 30);
        }

        // 时间选择器
        new TimePickerBuilder(this, (date, v) -> {// 选中事件回调
            String currentDay = AndroidUtils.getCurrentTimeDay_();
            String selectDayTime = AndroidUtils.getSelectTime_Year_to_minute_(date);
            String currentTimehours = AndroidUtils.getCurrentTimeHoursRound();
            // 选择的时间早于当前时间时，改为当前时间
            int dateRet = CreateTimeUtils.getInstance().compareTime(selectDayTime + ":00", currentDay + " " + currentTimehours + ":00");
            if (dateRet == 1) {  // 不可选范围
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ParsePosition pos = new ParsePosition(0);
                Date strtodate = formatter.parse(currentDay + " " + currentTimehours + ":00", pos);
                date = strtodate;
            }

            // The end is clamped to the current rounded time but not compared with the start;
            // creatTask catches an end before the start.
            tv_end_time_day.setText(AndroidUtils.getSelectDayTime(date));
            tv_end_time_hour.setText(AndroidUtils.getSelectHoursTime(date));
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)//点击外部消失
                .isCyclic(true)//循环滚动
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setstartDate()
                .build()
                .show();
    }

    //结束时间
    private void endtimeFullClick() {

        // Full-day end picker with the day fields only. It seeds from the start label, since both
        // labels always hold the same day.
        String endtime = tv_full_startime.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = null;
        try {
            Date date1 = dataFormat.parse(endtime);
            calendar = Calendar.getInstance();
            calendar.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // 时间选择器
        new TimePickerBuilder(this, (date, v) -> {// 选中事件回调
            // Writes the chosen day to both labels, which keeps creatTask's same-day check
            // satisfied.
            tv_full_startime.setText(AndroidUtils.getSelectDayTime(date));
            tv_full_endtime.setText(AndroidUtils.getSelectDayTime(date));
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)//点击外部消失
                .isCyclic(true)//循环滚动
                .setDate(calendar)
                .setLabel("", "", "", "", "", "")
                .build()
                .show();

    }

    /**
     * Full-day start picker; like the end picker, it writes the chosen day to both labels so they
     * never differ after a pick.
     */
    private void startTimeFullClick() {
        String endtime = tv_full_startime.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = null;
        try {
            Date date1 = dataFormat.parse(endtime);
            calendar = Calendar.getInstance();
            calendar.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // 时间选择器
        new TimePickerBuilder(this, (date, v) -> {// 选中事件回调
            tv_full_startime.setText(AndroidUtils.getSelectDayTime(date));
            tv_full_endtime.setText(AndroidUtils.getSelectDayTime(date));
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)//点击外部消失
                .isCyclic(true)//循环滚动
                .setDate(calendar)
                .setLabel("", "", "", "", "", "")
                .build()
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the exit dialog instead of closing the screen at once.
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBackPressed, so it always shows the exit
        // dialog; other keys follow the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirmation dialog whose exit button finishes the screen without saving; cancel only closes
     * the dialog.
     */
    private void back() {
        new AlertDialog.Builder(this).setMessage("确认退出").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                finish();
            }
        }).create().show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared product list on exit so products picked or loaded here do not carry
        // over to the next create screen.
        AppConst.SELECT_PRODUCT_LIST.clear();
    }
}
