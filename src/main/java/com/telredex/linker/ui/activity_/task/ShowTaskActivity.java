/*
 * Shows one task's details read-only, filled in from two requests that run side by side. initData
 * reads the "task" and "type" extras and sets up the picture list. getTaskDetail then either takes
 * a "jpushId" extra or fills header rows from the passed Task, and calls getTaskDescribe. The
 * detail response is parsed three ways to fill most rows, and it can trigger getPicLayout, which
 * groups feedback pictures by field into nested grids; the second request loads the attachment
 * count and list. The callbacks and the click listeners in initListener share the fields task,
 * deviceLat/deviceLon, tag and fileList.
 */
package com.telredex.linker.ui.activity_.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.ui.activity.SeeSelectFileActivity;
import com.telredex.linker.ui.activity.ShowTaskProductsActivity;
import com.telredex.linker.ui.activity_.task.adapter.MarkAdapter;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import com.telredex.linker.ui.activity_.task.gson.TaskDetail;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CreateTaskPrensenter;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PingPaiUtil;
import com.telredex.linker.utils.ShowBuchongDialog;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.CusTag;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

/**
 * 查看任务详情
 *
 */
public class ShowTaskActivity extends BaseActivity {

    private LinearLayout ll_select_time, ll_quick_time, ll_plus, ll_pic;
    LinearLayout ll_new_time, ll_stay_time;
    private RelativeLayout rl_select_mainuser, rl_select_followuser, rl_select_file, rl_select_product;
    RelativeLayout rl_plan_time, rl_sign_time;

    private ImageView iv_address,iv;
    private TextView tv_task_name, tv_start_time_day, tv_start_time_hour, tv_end_time_day, tv_end_time_hour, tv_visit_name;
    private TextView tv_sustomer_name, tv_task_describe, tv_follow_usr_name, tv_main_usr_name, tv_file, tv_quick_time,
            tv_product, tv_plus, tv_plus_detail, tv_task_feedback, tv_department_name;
    /**
     * Rebuilt from scratch by the attachment callback on each response that reports a count above
     * zero, holding one File per entry of the "list" array.
     */
    private ArrayList<Object> fileList;
    private LinearLayout ll_task_describe;
    private View view_department, ll_department;

    /**
     * Starts as the "task" extra. On the jpushId path getTaskDescribe replaces it with a new Task
     * carrying only that id, and the detail callback later writes taskType, visitTypeId and
     * possibly id into it, so listeners always see the most recent object.
     */
    private Task task;
    /**
     * Only the value "team" changes behaviour: the main-user row is filled from the task user and
     * the right-hand title button is hidden after each detail load.
     */
    private String type;
    //dhbf
    private LinearLayout ll_plan, ll_dhbf;
    private TextView tv_plan_time_, tv_call_num, tv_all_call_time;
    private RelativeLayout rl_call_num;
    /**
     * Coordinates kept as strings. They come from the Task when non-empty; otherwise the detail
     * response fills both, but only while either is still null. The map click listener checks them
     * before parsing.
     */
    private String deviceLat, deviceLon;
    private RecyclerView rv_cus, rvPic;
    //是否预留
    private TextView tv_is_reserve;
    private View ll_reserve, view_describe;
    TextView tv_plan_time, tv_sign_time, tv_stay_time;
    View v_stay_time, v_sign_time;
    private LinearLayout rl_task_feedback;
    private TextView tv_mark;
    /**
     * Held as a field so the cancel and confirm callbacks, and the later POST success callback,
     * all dismiss the same dialog instance created on the last click.
     */
    private ShowBuchongDialog showBuchongDialog;
    /**
     * Set to 1 once getPicLayout receives a non-empty field layout.
     */
    private int companyType = 0;

    /**
     * Looks up every view this screen touches from the layout that getLayoutId returns; any id
     * missing from that layout leaves the field null and the first use throws.
     */
    @Override
    protected void initView() {
        iv_address = findViewById(R.id.iv_address);
        ll_new_time = findViewById(R.id.ll_new_time);
        rl_plan_time = findViewById(R.id.rl_plan_time);
        ll_stay_time = findViewById(R.id.ll_stay_time);
        rl_sign_time = findViewById(R.id.rl_sign_time);
        tv_stay_time = findViewById(R.id.tv_stay_time);
        tv_sign_time = findViewById(R.id.tv_sign_time);
        tv_plan_time = findViewById(R.id.tv_plan_time);
        v_stay_time = findViewById(R.id.v_stay_time);
        v_sign_time = findViewById(R.id.v_sign_time);
        tv_sustomer_name = findViewById(R.id.tv_sustomer_name);
        tv_visit_name = findViewById(R.id.tv_visit_name);
        tv_task_name = findViewById(R.id.tv_task_name);
        tv_start_time_day = findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = findViewById(R.id.tv_end_time_hour);
        tv_task_describe = findViewById(R.id.tv_task_describe);
        rl_select_followuser = findViewById(R.id.rl_select_followuser);
        rl_select_product = findViewById(R.id.rl_select_product);
        ll_task_describe = findViewById(R.id.ll_task_describe);
        tv_product = findViewById(R.id.tv_product);
        tv_follow_usr_name = findViewById(R.id.tv_follow_usr_name);
        rl_select_mainuser = findViewById(R.id.rl_select_mainuser);
        tv_main_usr_name = findViewById(R.id.tv_main_usr_name);
        rl_select_file = findViewById(R.id.rl_select_file);
        tv_file = findViewById(R.id.tv_file);
        tv_task_feedback = findViewById(R.id.tv_task_feedback);
        rl_task_feedback = findViewById(R.id.rl_task_feedback);
        ll_pic = findViewById(R.id.ll_pic);
        iv = findViewById(R.id.iv);
        ll_plus = findViewById(R.id.ll_plus);
        tv_plus = findViewById(R.id.tv_plus);
        tv_plus_detail = findViewById(R.id.tv_plus_detail);
        tv_quick_time = findViewById(R.id.tv_quick_time);
        ll_quick_time = findViewById(R.id.ll_quick_time);
        ll_select_time = findViewById(R.id.ll_select_time);
        view_describe = findViewById(R.id.view_describe);
        //查看带话拜访集合
        ll_dhbf = findViewById(R.id.ll_dhbf);
        tv_plan_time_ = findViewById(R.id.tv_plan_time_);
        ll_plan = findViewById(R.id.ll_plan);
        tv_call_num = findViewById(R.id.tv_call_num);
        tv_all_call_time = findViewById(R.id.tv_all_call_time);
        rl_call_num = findViewById(R.id.rl_call_num);
        rv_cus = findViewById(R.id.rv_cus);
        tv_mark = findViewById(R.id.tv_mark);
        rvPic = findViewById(R.id.rv_pic);
        tv_is_reserve = findViewById(R.id.tv_is_reserve);
        ll_reserve = findViewById(R.id.ll_reserve);
        tv_department_name = findViewById(R.id.tv_department_name);
        view_department = findViewById(R.id.view_department);
        ll_department = findViewById(R.id.ll_department);
    }

    @Override
    protected void initData() {
        // The extras are read here and again inside getTaskDetail; both reads return the same
        // extras, so the values match.
        task = (Task) getIntent().getSerializableExtra("task");
        type = getIntent().getStringExtra("type");

        tv_title.setText("查看任务");
        tv_right.setVisibility(View.GONE);
        // The picture adapter must exist before any request is sent, because getPicLayout only
        // mutates layoutPicList and calls notifyDataSetChanged on this adapter.
        initAdapter();
        getTaskDetail();

        // On the jpushId path getTaskDescribe has already replaced task with a bare Task by this
        // point, so this check and the coordinate checks below read that bare object: its org type
        // is then not "individual" and the address icon stays visible.
        if ("individual".equals(task.getOrgType())) {
            iv_address.setVisibility(View.GONE);
        } else {
            iv_address.setVisibility(View.VISIBLE);
        }
        // Empty or null coordinates leave the fields null, which lets the detail response supply
        // them later.
        if (!TextUtils.isEmpty(task.getLat())) {
            deviceLat = task.getLat();
        }
        if (!TextUtils.isEmpty(task.getLon())) {
            deviceLon = task.getLon();
        }


    }

    /**
     * With a "jpushId" extra everything is loaded by that id alone. Otherwise the passed Task
     * fills customer, visitor and main-user rows at once, before the network replies, and the
     * detail call then overwrites most of them.
     */
    private void getTaskDetail() {
        String jpushId = getIntent().getStringExtra("jpushId");
        if (jpushId != null) {
            getTaskDescribe(jpushId);
        } else {
            task = (Task) getIntent().getSerializableExtra("task");
            type = getIntent().getStringExtra("type");

            // For "team" the main-user row first shows the task user's name; a non-empty
            // mainTaskId then switches it to visitUserName and makes the row visible, otherwise
            // the row is hidden.
            if ("team".equals(type)) {
                task = (Task) getIntent().getSerializableExtra("task");
                tv_sustomer_name.setText(task.getOrgName());
                tv_visit_name.setText(task.getCusName());
                tv_main_usr_name.setText(task.getUser().getName());

                // A non-empty mainTaskId marks this task as a subtask, so the row names the user
                // of the main task instead.
                if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                    rl_select_mainuser.setVisibility(View.VISIBLE);
                    tv_main_usr_name.setText(task.getVisitUserName());
                } else {
                    rl_select_mainuser.setVisibility(View.GONE);
                }
            } else {
                tv_sustomer_name.setText(task.getOrgName());
                tv_visit_name.setText(task.getCusName());

                rl_select_mainuser.setVisibility(View.GONE);
                if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())
                ) {
                    rl_select_mainuser.setVisibility(View.VISIBLE);
                    tv_main_usr_name.setText(task.getVisitUserName());
                }
            }
            // A quickFlag of "1" marks a quick task: both time sections are hidden and the first
            // 16 characters of the start time (the "yyyy-MM-dd HH:mm" part) are shown. A start
            // time shorter than 16 characters throws StringIndexOutOfBoundsException.
            String quickFlag = task.getQuickFlag();
            if (quickFlag != null && "1".equals(quickFlag)) {
                ll_select_time.setVisibility(View.GONE);
                ll_new_time.setVisibility(View.GONE);
                ll_quick_time.setVisibility(View.VISIBLE);
                tv_quick_time.setText(task.getStartTime().substring(0, 16));
            }
            // Passing "" makes TextUtils.isEmpty true inside getTaskDescribe, so ids are taken
            // from the Task rather than from a push id.
            getTaskDescribe("");
        }
    }

    /**
     * The adapter wraps the layoutPicList instance itself; getPicLayout clears and refills that
     * same list instead of replacing it, which is what lets notifyDataSetChanged show the new
     * rows.
     */
    private void initAdapter() {
        taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPic.setLayoutManager(linearLayoutManager);
        rvPic.setAdapter(taskLayoutPicAdapter);
    }

    /**
     * Holds only layout entries whose field type is 1 (picture fields); each entry owns the list
     * of pictures shown in its grid.
     */
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    private TaskLayoutPicAdapter taskLayoutPicAdapter;

    /**
     * Fetches the field layout for the task's visit type (dictId=visitTypeId) and matches it
     * against the "picTypeList" object of the detail response. Each picture field gets one
     * SeeTaskPicBean per uploaded picture. A failed meta, null data or an empty list leaves the
     * previous list and views as they were.
     */
    private void getPicLayout(JSONObject jsonObject, String sumUp) {
        OkHttpUtils_ okHttpUtils_ = OkHttpUtils_.getInstance(this);
        okHttpUtils_.doGet("api/taskfield/getTaskFieldInfor",
            "dictId=" + task.getVisitTypeId(), true,
            new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String resp) {
                    TaskLayoutBean mainBean = new Gson()
                        .fromJson(resp, TaskLayoutBean.class);
                    if (mainBean.getMeta().isSuccess()) {
                        List<LayoutItemBean> data = mainBean.getData();
                        if (data != null && data.size() > 0) {
                            companyType = 1;
                            // Clearing before the loop keeps a repeated load, such as the reload
                            // after a supplement is saved, from stacking duplicate rows.
                            layoutPicList.clear();
                            for (LayoutItemBean layoutItemBean : data
                            ) {
                                // Type 0 entries are skipped and only type 1 entries reach the
                                // adapter; other types are dropped as well.
                                if (layoutItemBean.getFieldType() == 0) {

                                } else if (layoutItemBean.getFieldType() == 1) {
                                    layoutPicList.add(layoutItemBean);
                                }
                            }
                            // Replaces the styled feedback text that getTaskDescribe set with an
                            // unstyled label plus sumUp; string concatenation turns a null sumUp
                            // into the text "null".
                            tv_task_feedback.setText("拜访小结：" + sumUp);

                            // picTypeList maps each picture type to an array of objects with
                            // "fbAddress" and "id". Without it the picture list is hidden and no
                            // pictures are filled in.
                            JSONObject picTypeList = jsonObject.getJSONObject("picTypeList");
                            if (picTypeList == null) {
                                rvPic.setVisibility(View.GONE);
                            }
                            // The adapter is notified only in this branch. When picTypeList is
                            // null the list has been refilled but the RecyclerView is hidden
                            // anyway.
                            if (layoutPicList.size() > 0 && picTypeList != null) {
                                for (LayoutItemBean layoutItemBean : layoutPicList
                                ) {
                                    if (layoutItemBean.getPicType() != null) {
                                        List<SeeTaskPicBean> showPicList = layoutItemBean
                                            .getShowPicList();
                                        // Each field's own list is emptied before refilling, so
                                        // the nested grid adapter, which wraps this list, shows
                                        // only the pictures from the current response.
                                        showPicList.clear();
                                        JSONArray jsonArray = picTypeList
                                            .getJSONArray(layoutItemBean.getPicType());
                                        // A picture type that has no key in picTypeList leaves
                                        // that field with an empty grid rather than removing the
                                        // row.
                                        if (jsonArray != null) {
                                            for (int i = 0; i < jsonArray.size(); i++) {
                                                SeeTaskPicBean seeTaskPicBean = new SeeTaskPicBean();
                                                seeTaskPicBean.setFbTitle(layoutItemBean.getFieldName());
                                                seeTaskPicBean.setFbType(layoutItemBean.getPicType());
                                                // Each array element is cast to JSONObject; any
                                                // other element type throws ClassCastException
                                                // inside the callback.
                                                JSONObject result = (JSONObject) jsonArray.get(i);
                                                String fbAddress = result.getString("fbAddress");
                                                String id = result.getString("id");
                                                seeTaskPicBean.setFbAddress(ImageUtils.getUrl(fbAddress));
                                                seeTaskPicBean.setId(id);
                                                showPicList.add(seeTaskPicBean);
                                            }
                                        }
                                    }
                                }
                                taskLayoutPicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void failure(String e) {

                }
            });
    }

    /**獲取任務描述*/
    private void getTaskDescribe(String jpushId) {
        String notice = getIntent().getStringExtra("notice");
        String postParam = "";
        String id;
        if (TextUtils.isEmpty(jpushId)) {
            // The two-part check treats both null and "" as no main task.
            postParam = task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()) ?
                "id=" + task.getMainTaskId() :
                "id=" + task.getId();
            id = task.getId();
            // Notice "1" wins over the main-task choice for both requests.
            if (notice != null && "1".equals(notice)) {
                postParam = "id=" + task.activityId;
                id = task.activityId;
            }

        } else {
            postParam = "id=" + jpushId;
            // Every later read of task in this activity, such as status, org type or product
            // clicks, now sees only this id until the callback sets more fields.
            task = new Task();
            task.setId(jpushId);
            id = jpushId;
        }

        OkHttpUtils_ okHttpUtils_ = OkHttpUtils_.getInstance(this);

        {
            // The detail request. Its success callback fills the screen in three passes over the
            // same response string: a typed TaskDetail, a raw fastjson object, and an
            // OtcDetailTask for the plan, sign-in and stay times. Failures are ignored, so on
            // error the rows keep their layout defaults or the values from getTaskDetail.
            okHttpUtils_.doGet("api/task/getTask", "id=" + id, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String resp) {
                    // Read once from the raw response and used to gate the raw-JSON pass,
                    // independently of whether the typed parse reports success.
                    boolean feedBackStatus = JsonUtils.getFeedBackStatus(resp);
                    TaskDetail taskDetail = new Gson().fromJson(resp, TaskDetail.class);
                    if (taskDetail.meta.success) {
                        TaskDetail.Data data = taskDetail.data;


                        // Only "distributor" tasks show the reservation row. When planAdd is "2",
                        // swfwType "3" shows "否" (no) and any other value shows "是" (yes); the
                        // arrow appears unless swfwType is "1". Any other planAdd shows "否" with
                        // no click handler.
                        if ("distributor".equals(data.orgType)) {
                            ll_reserve.setVisibility(View.VISIBLE);
                            if ("2".equals(data.planAdd)) {
                                if ("3".equals(data.swfwType)) {

                                    tv_is_reserve.setText("否");
                                } else {

                                    tv_is_reserve.setText("是");
                                }
                                // setBounds is required because setCompoundDrawables, unlike the
                                // WithIntrinsicBounds variant, draws a drawable using only the
                                // bounds it already has.
                                Drawable drawable = getResources()
                                    .getDrawable(R.drawable.icon_right_arrow);
                                drawable.setBounds(0, 0, drawable
                                    .getMinimumWidth(), drawable
                                    .getMinimumHeight());
                                tv_is_reserve.setCompoundDrawablePadding(20);
                                if ("1".equals(data.swfwType)) {
                                    tv_is_reserve.setCompoundDrawables(null, null, null,
                                        null);
                                } else {
                                    tv_is_reserve.setCompoundDrawables(null, null, drawable,
                                        null);
                                }
                                // A click shows the approved dialog for swfwType "2" and the
                                // rejected dialog for "3", with checker name and time defaulting
                                // to "-" when boyaTaskCheck is null; other values do nothing. Each
                                // response replaces the previous listener.
                                ll_reserve.setOnClickListener(v -> {
                                    String s1 = "-";
                                    String s2 = "-";
                                    if ("2".equals(data.swfwType)) {
                                        if (data.boyaTaskCheck != null) {
                                            s1 = data.boyaTaskCheck.getCheckName();
                                            s2 = data.boyaTaskCheck.getCheckTime();
                                        }
                                        showReserveDialog("审核状态：已通过",
                                            "审核人：" + s1,
                                            "审核时间：" + s2);
                                    } else if ("3".equals(data.swfwType)) {
                                        if (data.boyaTaskCheck != null) {
                                            s1 = data.boyaTaskCheck.getCheckName();
                                            s2 = data.boyaTaskCheck.getCheckTime();
                                        }
                                        showReserveDialog("审核状态：已驳回",
                                            "审核人：" + s1,
                                            "审核时间：" + s2);
                                    }
                                });
                            } else {
                                tv_is_reserve.setText("否");
                            }
                        } else {
                            ll_reserve.setVisibility(View.GONE);
                        }
                        // Fills the task type from the response's orgType only when the Task has
                        // no org type of its own; PingPaiUtil reads this task type further down.
                        // Any exception is printed and ignored.
                        try {
                            if (TextUtils.isEmpty(task.getOrgType())) {
                                task.setTaskType(data.orgType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The time strings are expected as "yyyy-MM-dd HH:mm…": characters 0–10
                        // give the date and 11–16 give hour and minute, so a start of "yyyy-MM-dd
                        // HH:mm:ss" shows "yyyy-MM-dd" and "HH:mm".
                        if (data != null) {
                            // Response coordinates fill in only when the Task supplied neither
                            // value, or only one.
                            if (deviceLat == null || deviceLon == null) {
                                deviceLat = data.lat;
                                deviceLon = data.lon;
                            }
                            tv_sustomer_name.setText(data.orgName);
                            tv_visit_name.setText(data.cusName);
                            tv_start_time_day.setText(data.startTime.substring(0, 10));
                            tv_end_time_day.setText(data.endTime.substring(0, 10));
                            tv_start_time_hour.setText(data.startTime.substring(11, 16));
                            tv_end_time_hour.setText(data.endTime.substring(11, 16));

                            if (data.customer != null) {
                                // The department row appears only for hospital customers with a
                                // non-empty department name; otherwise it keeps its layout
                                // visibility.
                                if ("hospital".equals(data.orgType)) {
                                    String departmentName = data.customer.getDepartmentName();
                                    if (!TextUtils.isEmpty(departmentName)) {
                                        view_department.setVisibility(View.VISIBLE);
                                        ll_department.setVisibility(View.VISIBLE);
                                        tv_department_name.setText(departmentName);
                                    }
                                }
                                // Customer tags appear as a horizontal list, and a click pops a
                                // label bubble (tv_mark) above the tapped tag.
                                List<CusTag> cusTagList = data.customer.cusTagList;
                                if (cusTagList != null && cusTagList.size() > 0) {
                                    MarkAdapter markAdapter = new MarkAdapter(ShowTaskActivity.this,
                                        cusTagList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                        ShowTaskActivity.this);
                                    linearLayoutManager
                                        .setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rv_cus.setLayoutManager(linearLayoutManager);
                                    markAdapter.setOnItemClickListener(
                                        new MarkAdapter.OnItemClicklistener() {
                                            @Override
                                            public void onItemClick(
                                                CusTag cusTag,
                                                int position) {
                                                // Records the latest clicked tag name so the delayed
                                                // handler message can tell whether it is still
                                                // current.
                                                tag = cusTag.tagName;
                                                tv_mark.setText(cusTag.tagName);
                                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_mark
                                                    .getLayoutParams();
                                                // Moves the bubble from the right by x10 plus
                                                // position times x17. For example, position 2 gives
                                                // x10 + 2·x17 pixels; the bottom margin of -30 lets
                                                // the bubble overlap the list.
                                                layoutParams.setMargins(0, 0, (int) (
                                                    getResources()
                                                        .getDimension(R.dimen.x10)
                                                        +
                                                        position * getResources()
                                                        .getDimension(R.dimen.x17)),
                                                    -30);
                                                tv_mark.setLayoutParams(layoutParams);
                                                tv_mark.setVisibility(View.VISIBLE);
                                                // Two seconds later the handler hides the bubble
                                                // only if no other tag was tapped meanwhile, since
                                                // it compares the message text with tag.
                                                Message message = Message.obtain();
                                                message.what = 1;
                                                message.obj = cusTag.tagName;
                                                handler.sendMessageDelayed(message, 2000);
                                            }
                                        });
                                    rv_cus.setAdapter(markAdapter);

                                }
                            }
                        }
                    }
                    // Raw-JSON pass over the same response, used for fields the typed beans do not
                    // carry: remarks, sumUp, follow user, products, feedback picture, supplement
                    // and the call-visit numbers.
                    if (feedBackStatus) {
                        JSONObject jsonObject = JSONObject.parseObject(resp);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            String remarks = data.getString("remarks");//[任务描述]
                            String sumUp = data.getString("sumUp");//[拜访小结]
                            String visitType = data.getString("visitType");
                            tv_task_name.setText(visitType);
                            if (sumUp != null && !TextUtils.isEmpty(sumUp)) {
                                rl_task_feedback.setVisibility(View.VISIBLE);
                                tv_task_feedback.setText("任务反馈：" + sumUp);
                                // The label plus colon is five characters: indices 0–4 hold the
                                // four label characters and get black, 4–5 is the colon in the
                                // space colour, and 5 to the end is the content colour. The
                                // builder is made from the plain string, so spans never stack on
                                // an earlier Spannable.
                                SpannableStringBuilder builder = new SpannableStringBuilder(
                                    tv_task_feedback
                                        .getText()
                                        .toString());
                                ForegroundColorSpan blackSpan = new ForegroundColorSpan(
                                    getResources()
                                        .getColor(R.color.black));
                                ForegroundColorSpan spaceSpan = new ForegroundColorSpan(
                                    getResources()
                                        .getColor(R.color.space));
                                ForegroundColorSpan contentSpan = new ForegroundColorSpan(
                                    getResources()
                                        .getColor(R.color.task_describe));
                                builder.setSpan(blackSpan, 0, 4,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(spaceSpan, 4, 5,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(contentSpan, 5, tv_task_feedback.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_task_feedback.setText(builder);
                            } else {
                                rl_task_feedback.setVisibility(View.GONE);
                            }

                            // A non-empty followUserName shows the follow-user row when there is
                            // no mainTaskId. For a subtask it shows the main-user row instead,
                            // naming visitUserName when present. An empty name hides both rows,
                            // overriding what getTaskDetail set.
                            String followUserName = data.getString("followUserName");
                            if (!TextUtils.isEmpty(followUserName)) {
                                String mainTaskId = data.getString("mainTaskId");
                                if (TextUtils.isEmpty(mainTaskId)) {
                                    rl_select_followuser.setVisibility(View.VISIBLE);
                                    tv_follow_usr_name.setText(followUserName);
                                } else {
                                    /*代表子任务*/
                                    rl_select_mainuser.setVisibility(View.VISIBLE);
                                    rl_select_followuser.setVisibility(View.GONE);
                                    String taskForName = data.getString("visitUserName");
                                    if (taskForName != null && !TextUtils.isEmpty(taskForName)) {
                                        tv_main_usr_name.setText(taskForName);
                                    }
                                }
                            } else {
                                rl_select_followuser.setVisibility(View.GONE);
                                rl_select_mainuser.setVisibility(View.GONE);
                            }

                            // Uses the same five-character label span layout as the feedback text.
                            // There is no else branch, so an empty description leaves the row at
                            // its layout visibility.
                            if (remarks != null && !TextUtils.isEmpty(remarks)) {
                                ll_task_describe.setVisibility(View.VISIBLE);
                                tv_task_describe.setText("任务描述：" + remarks);
                                SpannableStringBuilder builder = new SpannableStringBuilder(
                                    tv_task_describe
                                        .getText()
                                        .toString());
                                ForegroundColorSpan blackSpan = new ForegroundColorSpan(
                                    getResources()
                                        .getColor(R.color.black));
                                ForegroundColorSpan spaceSpan = new ForegroundColorSpan(
                                    getResources()
                                        .getColor(R.color.space));
                                ForegroundColorSpan contentSpan = new ForegroundColorSpan(
                                    getResources()
                                        .getColor(R.color.task_describe));
                                builder.setSpan(blackSpan, 0, 4,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(spaceSpan, 4, 5,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(contentSpan, 5, tv_task_describe.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_task_describe.setText(builder);
                            }
                            // "productNum" must be present: getInteger gives null for a missing
                            // key, and unboxing that into int throws NullPointerException.
                            int productNum = data.getInteger("productNum");
                            if (productNum != 0) {
                                rl_select_product.setVisibility(View.VISIBLE);
                                // Above 1, the count is shown. Exactly 1, and any negative value,
                                // shows the first product's name from "productList", which then
                                // must hold at least one object.
                                if (productNum > 1) {
                                    tv_product.setText(productNum + "");
                                } else {
                                    JSONArray jsonArray1 = data.getJSONArray("productList");
                                    JSONObject jsonObject1 = (JSONObject) jsonArray1.get(0);
                                    String productName1 = jsonObject1.getString("productName");
                                    tv_product.setText(productName1);
                                }
                            } else {
                                rl_select_product.setVisibility(View.GONE);
                            }
                            // A non-empty feedback picture address is loaded into iv; tapping it
                            // opens the picture viewer at index 0 with a one-item list, the URL
                            // passed through ImageUtils.getUrl again.
                            String feedbackPicAddress = data.getString("feedbackPicAddress");
                            if (feedbackPicAddress != null && !TextUtils.isEmpty(feedbackPicAddress)) {
                                String url = ImageUtils.getUrl(feedbackPicAddress);
                                Glide.with(ShowTaskActivity.this)
                                    .load(url)
                                    .apply(ImageUtils.getCustomerRequestOptions())
                                    .into(iv);
                                ll_pic.setVisibility(View.VISIBLE);
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        List<String> list = new ArrayList<>();
                                        list.add(ImageUtils.getUrl(url));
                                        LookPicActivity.jumpActivity(mContext, 0, list);
                                    }
                                });
                            }

                            // The divider under the description block is hidden only when all five
                            // rows are gone. The file row's visibility is set by the attachment
                            // callback, which may not have answered yet, so the outcome depends on
                            // which response arrives first.
                            if (ll_task_describe.getVisibility() == View.GONE &&
                                rl_select_followuser.getVisibility() == View.GONE &&
                                rl_select_mainuser.getVisibility() == View.GONE &&
                                rl_select_file.getVisibility() == View.GONE &&
                                rl_select_product.getVisibility() == View.GONE) {
                                view_describe.setVisibility(View.GONE);
                            }
                            // An existing supplement is shown with its date and hides the
                            // supplement button. Without one, the button may be offered, depending
                            // on notice and status.
                            String suppletNotes = data.getString("suppletNotes");
                            if (suppletNotes != null && !TextUtils.isEmpty(suppletNotes)) {
                                ll_plus.setVisibility(View.VISIBLE);
                                String suppletDate = data.getString("suppletDate");
                                tv_plus.setText("任务补充" + "    " + suppletDate);
                                tv_plus_detail.setText(suppletNotes);
                                tv_right.setVisibility(View.GONE);
                            } else {

                                // The button is offered only when notice is not "1" and status is
                                // not "1", "2" or "3". Status null or "0" makes it visible with
                                // empty text, still clickable; any other status, such as "4",
                                // labels it "补充".
                                String status = task.getStatus();
                                if (!"1".equals(notice) && !"1".equals(status)
                                    && !"2".equals(status) && !"3".equals(status)) {
                                    if (status == null ||
                                        "0".equals(status)) {
                                        tv_right.setText("");
                                    } else {
                                        tv_right.setText("补充");
                                    }
                                    tv_right.setVisibility(View.VISIBLE);
                                    tv_right.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A new dialog is built on every click, and the field
                                            // is pointed at it so the nested callbacks dismiss
                                            // this instance.
                                            showBuchongDialog = new ShowBuchongDialog(
                                                ShowTaskActivity.this,
                                                R.style.new_circle_progress);
                                            showBuchongDialog
                                                .setCancelClickListener(
                                                    new ShowBuchongDialog.onCancelClickListener() {
                                                        @Override
                                                        public void onCancelClick() {
                                                            showBuchongDialog.dismiss();
                                                        }
                                                    });
                                            showBuchongDialog
                                                .setSureClickListener(
                                                    new ShowBuchongDialog.onSureClickListener() {
                                                        @Override
                                                        public void onSureClick(
                                                            String s) {
                                                            // Empty input shows a toast. Input over 500
                                                            // characters shows a toast and keeps the dialog
                                                            // open. Otherwise the id and text are POSTed to
                                                            // updateTaskSupplet.
                                                            if (s != null && !TextUtils
                                                                .isEmpty(s)) {
                                                                if(s.length() > 500){
                                                                    UIUtils.showToast("任务补充最多500字");
                                                                }else {
                                                                    Map<String, String> map = new HashMap<>();
                                                                    map.put("id", task.getId());
                                                                    map.put("suppletNotes", s);
                                                                    OkHttpUtils.getInstance(ShowTaskActivity.this).doPost("api/task/updateTaskSupplet", map, new OkHttpUtils.OkHttpCallBackLinener() {
                                                                        @Override
                                                                        public void success(String json) {
                                                                            boolean feedBackStatus1 = JsonUtils
                                                                                .getInstance()
                                                                                .getFeedBackStatus(json);
                                                                            // On success the dialog closes and getTaskDescribe
                                                                            // runs again with the same jpushId ("" on the Task
                                                                            // path), reloading both requests so the new
                                                                            // supplement shows and the button hides.
                                                                            if (feedBackStatus1) {
                                                                                showBuchongDialog.dismiss();
                                                                                getTaskDescribe(jpushId);
                                                                            } else {
                                                                                UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(json));
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void failure(Exception e) {

                                                                        }
                                                                    });
                                                                }

                                                            } else {
                                                                UIUtils.showToast("添加内容不能为空");
                                                            }
                                                        }
                                                    });
                                            showBuchongDialog.show();
                                        }
                                    });
                                }
                            }
                            // These checks run after the button may have been shown, so team view,
                            // PingPai task types and clinic org types always end with it hidden.
                            if ("team".equals(type)) {
                                tv_right.setVisibility(View.GONE);
                            }
                            if (PingPaiUtil.isPingPaiTask(task.getTaskType())) {
                                tv_right.setVisibility(View.GONE);
                            }

                            if("clinic".equals(task.getOrgType())) {
                                tv_right.setVisibility(View.GONE);
                            }

                            // getPicLayout reads the visit type from task, so the response's value
                            // is stored there first. When the response has none, the Task's
                            // existing value is used, and with neither no picture layout is
                            // loaded.
                            String visitTypeId = data.getString("visitTypeId");
                            if (!TextUtils.isEmpty(visitTypeId)) {
                                task.setVisitTypeId(visitTypeId);
                                getPicLayout(data, sumUp);
                            } else {
                                if (!TextUtils.isEmpty(task.getVisitTypeId())) {
                                    getPicLayout(data, sumUp);
                                }
                            }

                        }

                        LogUtils.e(this, resp);
                        // A visitValue of "dhbf" switches to the call layout: the time picker is
                        // hidden and the plan reads "yyyy-MM-dd HH:mm~HH:mm". A positive callsNum
                        // shows the call count and total call time, and the call row opens
                        // CallTimesActivity; zero or fewer calls hides the plan block.
                        String visitValue = data.getString("visitValue");
                        if (visitValue != null && "dhbf".equals(visitValue)) {
                            ll_select_time.setVisibility(View.GONE);
                            String startTime = data.getString("startTime");
                            String endTime = data.getString("endTime");
                            tv_plan_time_.setText(
                                startTime.substring(0, 16) + "~" + endTime.substring(11, 16));
                            int callsNum = data.getInteger("callsNum");
                            int callsTime = data.getInteger("callsTime");
                            if (callsNum > 0) {
                                ll_dhbf.setVisibility(View.VISIBLE);
                                ll_new_time.setVisibility(View.GONE);
                                tv_call_num.setText(callsNum + "");
                                tv_all_call_time
                                    .setText(MathHelper.getTimeFromInteger_(callsTime));

                                rl_call_num.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ShowTaskActivity.this,
                                            CallTimesActivity.class);
                                        // A Task built from a push id may still lack an id here,
                                        // so the response's "taskId" is copied in before the Task
                                        // is passed on.
                                        if (TextUtils.isEmpty(task.getId())) {
                                            task.setId(data.getString("taskId"));
                                        }
                                        intent.putExtra("task", task);
                                        startActivity(intent);
                                    }
                                });

                            } else {
                                ll_plan.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Only error code 1003001 gets a handler: a modal message that cannot be
                        // dismissed by touching outside it, whose OK button hides the waiting
                        // dialog and closes this screen. Other failures show nothing.
                        if (JsonUtils.getFeedBackCode(resp) == 1003001) {
                            String msg = JsonUtils.getInstance().getFeedBackMessage(resp);
                            AlertDialog builder = new AlertDialog.Builder(ShowTaskActivity.this)
                                .setMessage(msg)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        hideWaitingDialog();
                                        dialog.dismiss();
                                        finish();

                                    }
                                }).create();
                            builder.setCanceledOnTouchOutside(false);
                            builder.show();
                        }
                    }
                    // Third parse of the same response. The title becomes "查看任务" when the task's
                    // user is the signed-in user, otherwise the user's name followed by "任务"; any
                    // exception, such as a null user, is printed and the title stays as it was.
                    OtcDetailTask work = new Gson().fromJson(resp, OtcDetailTask.class);
                    if (work.getMeta().isSuccess()) {
                        OtcDetailTask.DataBean data = work.getData();
                        if (data != null) {
                            try {
                                if (data.getUser().getId().equals(AppConst.USER.getId())) {
                                    tv_title.setText("查看任务");
                                } else {
                                    tv_title.setText(data.getUser().getName() + "任务");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The plan shows as "yyyy-MM-dd HH:mm~HH:mm". Sign-in shows with the
                            // sign-out time appended when present, and the row and divider are
                            // hidden when there is no sign-in.
                            tv_plan_time.setText(data.getStartTime().substring(0, 16) + "~"
                                + data.getEndTime().substring(11, 16));
                            rl_plan_time.setVisibility(View.VISIBLE);
                            if (data.getSignInDate() != null) {
                                if (data.getSignOutDate() != null) {
                                    tv_sign_time.setText(data.getSignInDate().substring(0, 16)
                                        + "~"
                                        + data.getSignOutDate().substring(11, 16));
                                } else {
                                    tv_sign_time.setText(data.getSignInDate().substring(0, 16));
                                }
                            } else {
                                rl_sign_time.setVisibility(View.GONE);
                                v_sign_time.setVisibility(View.GONE);
                            }
                            // Stay time is hidden when it is missing or exactly "00:00:00".
                            if (data.getActTimeUse() != null) {
                                tv_stay_time.setText(data.getActTimeUse());
                                if (data.getActTimeUse().equals("00:00:00")) {
                                    ll_stay_time.setVisibility(View.GONE);
                                    v_stay_time.setVisibility(View.GONE);
                                }
                            } else {
                                ll_stay_time.setVisibility(View.GONE);
                                v_stay_time.setVisibility(View.GONE);
                            }
                        }

                    }


                }

                @Override
                public void failure(String e) {

                }
            });
        }
        //查询任务附件
        {
            // Attachment request with postParam, so a subtask or notice task lists the files of
            // the main task or activity. Failures are ignored and the row keeps its state.
            OkHttpUtils okHttpUtils = OkHttpUtils.getInstance(ShowTaskActivity.this);
            okHttpUtils.doGet(
                "api/task/getTaskFile",
                postParam,
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String json) {
                        JSONObject jsonObject = JSONArray.parseObject(json);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            // getIntValue yields 0 for a missing count, which hides the file row
                            // the same way an empty list does.
                            int fileNumber = data.getIntValue("count");
                            tv_file.setText("" + fileNumber);
                            if (fileNumber > 0) {
                                rl_select_file.setVisibility(View.VISIBLE);
                                JSONArray result = data.getJSONArray("list");
                                fileList = new ArrayList<>();
                                // The loop trusts "list" to be present whenever count is above
                                // zero, and treats each element as an object.
                                for (int i = 0; i < result.size(); i++) {
                                    File file = new File();
                                    JSONObject result1 = (JSONObject) result.get(i);
                                    file.setFileName(result1.getString("fileName"));
                                    file.setStorePath(result1.getString("storePath"));
                                    file.setStoreMinPath(result1.getString("storeMinPath"));
                                    file.setProductName(result1.getString("productName"));
                                    file.setProductId(result1.getString("productId"));
                                    file.setFileSuffix(result1.getString("fileSuffix"));
                                    fileList.add(file);
                                }
                            } else {
                                rl_select_file.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void failure(Exception e) {

                    }
                });
        }

    }

    /**
     * Shows the three given lines in a fixed message layout whose confirm button dismisses the
     * dialog. The returned dialog is not kept by the callers.
     */
    private CustomDialog showReserveDialog(String s1, String s2, String s3) {
        return CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_message_i_know,
            (dialog, v) -> {
                TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                TextView tv_message1 = (TextView) v.findViewById(R.id.tv_message1);
                TextView tv_message2 = (TextView) v.findViewById(R.id.tv_message2);
                TextView tv_message3 = (TextView) v.findViewById(R.id.tv_message3);
                tv_message1.setText(s1);
                tv_message2.setText(s2);
                tv_message3.setText(s3);
                tv_confirm.setOnClickListener(v11 -> {
                    dialog.doDismiss();
                });
            }
        );
    }

    /**
     * Name of the tag whose bubble was shown last; the handler hides the bubble only for a message
     * that matches it.
     */
    private String tag = "";

    /**
     * Created on the thread that builds the activity, so delayed messages run there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    String o = (String) msg.obj;
                    // A tag tapped within the two seconds changes tag, so an older message no
                    // longer matches and the newer bubble stays visible.
                    if (o.equals(tag)) {
                        tv_mark.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @Override
    protected void initListener() {


        iv_address.setOnClickListener(v -> {

            // "0", the text "null" and any other value that does not parse as a double count as
            // missing coordinates, the same as null.
            if (deviceLat == null || deviceLon == null || "0".equals(deviceLat) || "0"
                .equals(deviceLon) ||
                "null".equals(deviceLat) ||
                "null".equals(deviceLon) ||
                StringsKt.toDoubleOrNull(deviceLat) == null ||
                StringsKt.toDoubleOrNull(deviceLon) == null) {
                MyDialogView.getInstance().showTipDialog(mContext,
                    "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
                return;
            } else {
                double deviceLa = Double.parseDouble(deviceLat);
                double deviceLo = Double.parseDouble(deviceLon);
                MapDialogActivity.jumpActivity(mContext, deviceLa, deviceLo,
                    "当前终端:   " + tv_sustomer_name.getText().toString(), task.getOrgType(),
                    0);
            }
        });


        // The products screen receives "id=mainTaskId" or "id=id", chosen like getTaskDescribe's
        // attachment id. Any non-empty activityId overrides it here, whereas getTaskDescribe uses
        // activityId only when notice is "1".
        rl_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowTaskActivity.this, ShowTaskProductsActivity.class);
                String postParam = task.getMainTaskId() != null
                    && !TextUtils.isEmpty(task.getMainTaskId()) ?
                    "id=" + task.getMainTaskId() :
                    "id=" + task.getId();
                if (task.activityId != null &&
                    !TextUtils.isEmpty(task.activityId)) {
                    intent.putExtra("postParam",
                        "id=" + task.activityId);
                } else {
                    intent.putExtra("postParam", postParam);
                }
                intent.putExtra("orgType", task.getOrgType());
                startActivity(intent);
            }
        });
        // Uses the same id choice as the products row, without the org type.
        rl_select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowTaskActivity.this, SeeSelectFileActivity.class);
                String postParam = task.getMainTaskId() != null
                    && !TextUtils.isEmpty(task.getMainTaskId()) ?
                    "id=" + task.getMainTaskId() :
                    "id=" + task.getId();
                if (task.activityId != null &&
                    !TextUtils.isEmpty(task.activityId)) {
                    intent.putExtra("postParam",
                        "id=" + task.activityId);
                } else {
                    intent.putExtra("postParam", postParam);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Presenter supplied to the base activity; nothing on this screen calls it.
     */
    @Override
    protected CreateTaskPrensenter createPresenter() {
        return new CreateTaskPrensenter(this);
    }

    /**
     * Skips the superclass and simply finishes the activity.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are consumed here and return true, so they never reach the default
        // handling; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xactivity_show_task;
    }

    /**
     * One row per picture field: it shows the field name, hides the tv_bitian view and builds a
     * fresh four-column grid adapter over that field's showPicList on every bind.
     */
    private class TaskLayoutPicAdapter extends
        BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutPicAdapter(List<LayoutItemBean> layoutPicList) {
            super(R.layout.item_feedback_layout, layoutPicList);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName())
                .setGone(R.id.tv_bitian, true);

            RecyclerView rvItem = helper.getView(R.id.rv_item);
            TaskLayoutPicItemAdapter taskLayoutPicItemAdapter = new TaskLayoutPicItemAdapter(
                item.getShowPicList());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(ShowTaskActivity.this.mContext, 4);
            rvItem.setLayoutManager(gridLayoutManager);
            rvItem.setAdapter(taskLayoutPicItemAdapter);


        }

    }

    /**
     * One cell per picture: the delete icon is hidden and the image is loaded by Glide from the
     * stored address.
     */
    private class TaskLayoutPicItemAdapter extends
        BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {

        public TaskLayoutPicItemAdapter(List<SeeTaskPicBean> showPicList) {
            super(R.layout.item_album_selected_common, showPicList);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeeTaskPicBean item) {
            helper.setGone(R.id.iv_delete, true);
            ImageView imageView = helper.getView(R.id.iv_album_selected);
            Glide.with((Context) ShowTaskActivity.this.mContext).load(item.getFbAddress()).into(imageView);

            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> list = new ArrayList<>();
                    // The viewer list comes from this grid's own data, so paging stays within one
                    // field, and getItemPosition gives the start index of the tapped picture.
                    for (SeeTaskPicBean seeTaskPicBean :
                        getData()) {
                        list.add(seeTaskPicBean.getFbAddress());
                    }
                    LookPicActivity.jumpActivity(ShowTaskActivity.this.mContext,
                        getItemPosition(item),
                        list);
                }
            });
        }

    }


}
