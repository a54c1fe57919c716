/*
 * Shows one visit task read-only and lets the user sign out of it or, when the server allows, add
 * a supplement note. The task comes in through the intent and fills the header fields. Loading
 * then runs as a chain: getPicLayout fetches the picture field layout, and only after that,
 * whether it succeeded or failed, getTaskDescribe loads the task detail and its file list. The
 * detail response decides which rows are shown and what the right title button does. Signing out
 * posts the current position, swapping in a second stored position when only that one lies within
 * range of the terminal. A known rejection code lets the user retry with the force flag set.
 */
package com.telredex.linker.ui.activity_.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity.SeeSelectFileActivity;
import com.telredex.linker.ui.activity.ShowTaskProductsActivity;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import com.telredex.linker.ui.activity_.task.gson.TaskDetail;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CreateTaskPrensenter;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.ShowBuchongDialog;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.emulatorUtils.EmulatorCheckUtil;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

/**
 * Screen for one task. The Task extra read in initData is required: nearly every method
 * dereferences the task field without a null check.
 */
public class SignOutTaskActivity extends BaseActivity {
    private TextView tv_sustomer_name;//客户名称
    private TextView tv_visit_name;//拜访对象
    private TextView tv_task_name;//拜访任务名称
    private TextView tv_start_time_day;//日期
    private TextView tv_start_time_hour;//开始时间
    private TextView tv_end_time_day;//结束时间
    private TextView tv_end_time_hour;//结束时间
    private TextView tv_task_describe;//任务描述
    private RelativeLayout rl_select_followuser;//跟随人
    private RelativeLayout rl_select_product;//品项
    private RelativeLayout rl_select_mainuser;//主任务人
    private LinearLayout ll_task_describe;//拜访内容
    private RelativeLayout rl_select_file;//资料
    private TextView tv_product;
    private TextView tv_follow_usr_name;
    private TextView tv_main_usr_name;
    private TextView tv_file;
    private TextView tv_task_feedback;
    private RelativeLayout rl_task_feedback;
    private TextView tv_plus;
    private TextView tv_plus_detail;
    private RecyclerView rvPic;
    private TaskLayoutPicAdapter taskLayoutPicAdapter;
    /**
     * Set to 1 once the server returns a non-empty field layout; stays 0 otherwise.
     */
    private int companyType;
    private LinearLayout ll_plus;
    private List<Product> productList = new ArrayList<>();
    private Task task;
    private ShowBuchongDialog showBuchongDialog;
    /**
     * Filled from the detail response's distanceState field on every reload of getTaskDescribe.
     */
    private Boolean distanceState = false;
    /**
     * Terminal coordinates kept as strings, copied from the task only when non-empty, so they stay
     * null when the task carries none; the address button and signOut both test them before
     * parsing.
     */
    private String deviceLat;
    private String deviceLon;
    /**
     * Picture fields with fieldType 1, shared by reference with taskLayoutPicAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    private ImageView iv_address;
    /**
     * Intent extra; "team" selects the branch in initData that also shows the task owner's name.
     */
    private String type;
    /**
     * Rebuilt from the file response each time the count is positive; left as it was when the
     * count is zero.
     */
    private ArrayList<Object> fileList;
    /**
     * List position passed in by the caller, written to AppConst.TASKPOSITION after a successful
     * sign-out.
     */
    private int position;
    private TextView tv_task_feedback_left;
    private TextView tv_is_reserve;
    private View ll_reserve;
    private TextView tv_department_name;
    private View view_department;
    private View ll_department;
    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_signout_task;
    }

    /**
     * Binds every view; the emulator check runs last, after all views are found.
     */
    @Override
    protected void initView() {
        iv_address = findViewById(R.id.iv_address);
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
        ll_plus = findViewById(R.id.ll_plus);
        tv_plus = findViewById(R.id.tv_plus);
        tv_plus_detail = findViewById(R.id.tv_plus_detail);
        rvPic = findViewById(R.id.rv_pic);
        tv_task_feedback_left = findViewById(R.id.tv_task_feedback_left);
        tv_is_reserve = findViewById(R.id.tv_is_reserve);
        ll_reserve = findViewById(R.id.ll_reserve);
        tv_department_name = findViewById(R.id.tv_department_name);
        view_department = findViewById(R.id.view_department);
        ll_department = findViewById(R.id.ll_department);
        // On an emulator this shows a blocking tip whose only button closes the screen.
        checkIsEmulator();
    }

    /**
     * Asks EmulatorCheckUtil whether the device is an emulator and, if so, shows a non-cancelable
     * tip dialog whose confirm finishes the activity.
     */
    private void checkIsEmulator() {
        EmulatorCheckUtil emulatorCheckUtil = EmulatorCheckUtil.getSingleInstance();
        // The second argument is passed as null; the result alone decides whether the dialog
        // appears.
        boolean isEmulator = emulatorCheckUtil.readSysProperty(this, null);
        if (isEmulator) {
            MyDialogView.getInstance().showTipDialog(this, "暂不支持模拟器做任务", "我知道了", false, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * Fills the header from the Task extra, then starts the loading chain. The title button
     * defaults to sign-out text; the detail response may later hide it or turn it into the
     * supplement button.
     */
    @Override
    protected void initData() {
        tv_title.setText("查看任务");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("签退");
        // Read before anything else because the orgType and coordinate checks below need it; a
        // missing extra fails here.
        task = (Task) getIntent().getSerializableExtra("task");
        String orgType = task.getOrgType();
        // Individual-type customers have no terminal to locate, so the map button is hidden for
        // them.
        if ("individual".equals(orgType)) {
            iv_address.setVisibility(View.GONE);

        } else {
            iv_address.setVisibility(View.VISIBLE);
        }
        // Only non-empty values overwrite the coordinate fields, so an empty string stays null and
        // the address button treats it as "no position".
        if (!TextUtils.isEmpty(task.getLat())) {
            deviceLat = task.getLat();
        }
        if (!TextUtils.isEmpty(task.getLon())) {
            deviceLon = task.getLon();
        }
        // The default of 0 applies when the caller did not pass a position.
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);
        // Team view also shows the task owner's name, unless a main task id swaps in the visit
        // user name below.
        if ("team".equals(type)) {
            task = (Task) getIntent().getSerializableExtra("task");
            tv_sustomer_name.setText(task.getOrgName());
            tv_visit_name.setText(task.getCusName());
            // Times are expected as "yyyy-MM-dd HH:mm..." text: substring(0, 10) keeps the date
            // part and substring(11, 16) keeps HH:mm, skipping the separator at index 10. A
            // shorter string throws here.
            tv_start_time_day.setText(task.getStartTime().substring(0, 10));
            tv_end_time_day.setText(task.getEndTime().substring(0, 10));
            tv_start_time_hour.setText(task.getStartTime().substring(11, 16));
            tv_end_time_hour.setText(task.getEndTime().substring(11, 16));
            tv_main_usr_name.setText(task.getUser().getName());
            // A non-empty mainTaskId marks a follower's task: the main-user row is shown with the
            // visit user's name, and the follower row is hidden.
            if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                rl_select_followuser.setVisibility(View.GONE);
                rl_select_mainuser.setVisibility(View.VISIBLE);
                tv_main_usr_name.setText(task.getVisitUserName());
            } else {
                rl_select_mainuser.setVisibility(View.GONE);
                rl_select_followuser.setVisibility(View.GONE);
            }
        } else {
            tv_sustomer_name.setText(task.getOrgName());
            tv_visit_name.setText(task.getCusName());
            tv_start_time_day.setText(task.getStartTime().substring(0, 10));
            tv_end_time_day.setText(task.getEndTime().substring(0, 10));
            tv_start_time_hour.setText(task.getStartTime().substring(11, 16));
            tv_end_time_hour.setText(task.getEndTime().substring(11, 16));
            // Outside team view the main-user row is hidden first and only reopened for follower
            // tasks.
            rl_select_mainuser.setVisibility(View.GONE);
            if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                rl_select_followuser.setVisibility(View.GONE);
                rl_select_mainuser.setVisibility(View.VISIBLE);
                tv_main_usr_name.setText(task.getVisitUserName());
            } else {
                rl_select_followuser.setVisibility(View.GONE);
            }
        }
        //图片显示
        initAdapter();
        // getTaskDescribe is not called here; getPicLayout calls it from both callbacks, so
        // pictures are merged only after the layout list is known.
        getPicLayout();
    }

    /**
     * Binds the outer list, one row per picture field, to layoutPicList in a vertical layout.
     */
    private void initAdapter() {
        taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPic.setLayoutManager(layoutManager);
        rvPic.setAdapter(taskLayoutPicAdapter);

    }

    /**
     * Loads the picture field layout for the task's visit type, keeps the picture fields in
     * layoutPicList, and then always continues with getTaskDescribe.
     */
    private void getPicLayout() {

        // The query is dictId set to the visit type id; the boolean argument is passed through to
        // OkHttpUtils_ as given.
        OkHttpUtils_.getInstance(this).doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true,
                new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String json) {
                        Gson gson = new Gson();
                        TaskLayoutBean bean = gson.fromJson(json, TaskLayoutBean.class);
                        // When meta reports failure, or data is null or empty, layoutPicList is
                        // left untouched and companyType stays as it was.
                        if (bean.getMeta().isSuccess()) {
                            List<LayoutItemBean> data = bean.getData();
                            if (data != null && data.size() > 0) {
                                // A non-empty layout also relabels the feedback row's left
                                // caption.
                                companyType = 1;
                                tv_task_feedback_left.setText("拜访小结");
                                layoutPicList.clear();
                                for (LayoutItemBean itemBean : data) {
                                    // Type 0 entries are skipped; only type 1 entries become
                                    // picture rows. Any other type is dropped too.
                                    if (itemBean.getFieldType() == 0) {
                                    } else if (itemBean.getFieldType() == 1) {
                                        layoutPicList.add(itemBean);
                                    }
                                }


                            }
                        }
                        // Called after parsing in both outcomes so the detail still loads without
                        // a picture layout; it would only be skipped if parsing threw.
                        getTaskDescribe();

                    }

                    @Override
                    public void failure(String error) {
                        // A failed layout request still loads the detail; the picture list is then
                        // empty and no picture rows are filled.
                        getTaskDescribe();
                    }
                });
    }

    /**
     * Sends two independent requests: the task detail, which fills pictures, labels, row
     * visibility and the title button, and the task's file list. It is called again after a
     * supplement is saved and after a failed sign-out, so every branch sets visibility explicitly
     * where it can change.
     */
    private void getTaskDescribe() {
        String mainTaskId = task.getMainTaskId();
        String taskId = task.getId();
        // Follower tasks share their main task's files and products, so the main task id is
        // preferred whenever it is non-empty. Example: mainTaskId "" and id "42" give "id=42".
        String postParam = "id=" + ((mainTaskId != null && !TextUtils.isEmpty(mainTaskId)) ? mainTaskId : taskId);

        // The detail is fetched by the task's own id, unlike the file request below, which uses
        // postParam.
        OkHttpUtils.getInstance(this).doGet("api/task/getTask", "id=" + task.getId(),
                new OkHttpUtils.OkHttpCallBackLinener() {

                    @Override
                    public void success(String json) {
                        // The picture merge runs only on a success status, and any exception
                        // inside it is caught so the field parsing below still runs.
                        if (JsonUtils.getFeedBackStatus(json)) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("data");

                                if (jsonObject != null) {

                                    // picTypeList is an object keyed by picture type, each value
                                    // an array of picture records.
                                    JSONObject picTypeList = jsonObject.getJSONObject("picTypeList");
                                    //图片显示
                                    if (picTypeList == null) {
                                        // With no picture object at all the whole picture list is
                                        // hidden.
                                        rvPic.setVisibility(View.GONE);
                                    }
                                    // Pictures are merged only when the layout has picture fields;
                                    // without them there is nothing to attach the arrays to.
                                    if (layoutPicList.size() > 0 && picTypeList != null) {
                                        for (LayoutItemBean item : layoutPicList) {
                                            List<SeeTaskPicBean> showPicList = item.getShowPicList();
                                            // Cleared before refilling so a reload after a
                                            // supplement does not duplicate pictures.
                                            showPicList.clear();
                                            // Each field takes the array stored under its own
                                            // picType key; a missing key leaves that field with no
                                            // pictures.
                                            JSONArray array = picTypeList.getJSONArray(item.getPicType());
                                            if (array != null) {
                                                for (int i = 0; i < array.size(); i++) {
                                                    SeeTaskPicBean picBean = new SeeTaskPicBean();
                                                    picBean.setFbTitle(item.getFieldName());
                                                    picBean.setFbType(item.getPicType());

                                                    JSONObject o = (JSONObject) array.get(i);
                                                    String fbAddress = o.getString("fbAddress");
                                                    String id = o.getString("id");
                                                    // The stored address is turned into a loadable URL
                                                    // by ImageUtils before display.
                                                    String url = ImageUtils.getUrl(fbAddress);
                                                    picBean.setFbAddress(url);
                                                    picBean.setId(id);
                                                    showPicList.add(picBean);
                                                }
                                            }
                                        }
                                        // One refresh after all fields are filled rebinds every
                                        // row and its nested grid.
                                        taskLayoutPicAdapter.notifyDataSetChanged();

                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        LogUtils.e(this, json);
                        // Parsed again regardless of the status check above, so a response without
                        // a data object simply skips this block.
                        JSONObject object = JSONObject.parseObject(json).getJSONObject("data");
                        if (object != null) {
                            distanceState = object.getBoolean("distanceState");
                            String visitType = object.getString("visitType");
                            tv_task_name.setText(visitType);
                            String remarks = object.getString("remarks");
                            String sumUp = object.getString("sumUp");
                            // An empty summary hides the feedback row. A non-empty one is shown,
                            // and for the phone visit type it also hides the title button.
                            if (sumUp == null || TextUtils.isEmpty(sumUp)) {
                                rl_task_feedback.setVisibility(View.GONE);
                            } else {
                                rl_task_feedback.setVisibility(View.VISIBLE);
                                tv_task_feedback.setText(sumUp);
                                if (visitType.equals("电话拜访")) {
                                    tv_right.setVisibility(View.GONE);
                                }
                            }
                            // Without a follower name both user rows are hidden, including a
                            // main-user row initData may have opened.
                            String followUserName = object.getString("followUserName");
                            if (followUserName == null || TextUtils.isEmpty(followUserName)) {
                                rl_select_followuser.setVisibility(View.GONE);
                                rl_select_mainuser.setVisibility(View.GONE);
                            } else {
                                rl_select_followuser.setVisibility(View.VISIBLE);
                                tv_follow_usr_name.setText(followUserName);
                            }
                            // Follower tasks never show the follower row, even when the server
                            // returns a name.
                            if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                                rl_select_followuser.setVisibility(View.GONE);
                            }
                            if (remarks != null && !TextUtils.isEmpty(remarks)) {
                                ll_task_describe.setVisibility(View.VISIBLE);
                                tv_task_describe.setText("任务描述：" + remarks);
                            }
                            // Example: productNum 3 shows "3", productNum 1 shows the single
                            // product's name from productList[0], and 0 hides the product row.
                            int productNum = object.getInteger("productNum");
                            if (productNum != 0) {
                                // Only a count of exactly one reads productList, and it then
                                // expects at least one entry.
                                if (productNum > 1) {
                                    tv_product.setText(productNum + "");
                                } else {
                                    JSONArray array = object.getJSONArray("productList");
                                    JSONObject jsonObject = (JSONObject) array.get(0);
                                    String productName = jsonObject.getString("productName");
                                    tv_product.setText(productName);
                                }
                            } else {
                                rl_select_product.setVisibility(View.GONE);
                            }
                            // A saved supplement is shown with its date, and the title button is
                            // hidden because a task takes only one supplement here.
                            String suppletNotes = object.getString("suppletNotes");
                            if (suppletNotes != null && !TextUtils.isEmpty(suppletNotes)) {
                                ll_plus.setVisibility(View.VISIBLE);
                                String suppletDate = object.getString("suppletDate");
                                String taskPlus = "任务补充" + "    " + suppletDate;
                                tv_plus.setText(taskPlus);
                                tv_plus_detail.setText(suppletNotes);
                                // Hiding the button also removes access to sign-out on this
                                // screen.
                                tv_right.setVisibility(View.GONE);
                            } else {
                                // Without a supplement, the status decides whether the title
                                // button becomes the supplement button.
                                String status = task.getStatus();
                                // A null status, or any value other than "1", "2" or "3", turns
                                // the button into the supplement button; for those three it keeps
                                // its current text and listener.
                                if (status == null || (!"1".equals(status) && !"2".equals(status) && !"3".equals(status))) {
                                    tv_right.setText("补充");
                                    tv_right.setVisibility(View.VISIBLE);
                                    // Replaces whatever click listener tv_right had, such as the
                                    // sign-out listener from initListener, so while this branch
                                    // holds the button only opens the supplement dialog.
                                    tv_right.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showBuchongDialog = new ShowBuchongDialog(SignOutTaskActivity.this, R.style.new_circle_progress);
                                            showBuchongDialog.setCancelClickListener(new ShowBuchongDialog.onCancelClickListener() {
                                                @Override
                                                public void onCancelClick() {
                                                    showBuchongDialog.dismiss();
                                                }
                                            });
                                            showBuchongDialog.setSureClickListener(new ShowBuchongDialog.onSureClickListener() {
                                                @Override
                                                public void onSureClick(String describe) {
                                                    // The text is checked on the client first: empty is
                                                    // refused with a toast and the dialog stays open.
                                                    if (describe == null || TextUtils.isEmpty(describe)) {
                                                        UIUtils.showToast("添加内容不能为空");
                                                        return;
                                                    }
                                                    // Example: a 501-character note is refused; 500
                                                    // characters are accepted and posted.
                                                    if (describe.length() > 500) {
                                                        UIUtils.showToast("任务补充最多500字");
                                                        return;
                                                    }
                                                    Map<String, String> paramMap = new HashMap<>();
                                                    paramMap.put("id", task.getId());
                                                    paramMap.put("suppletNotes", describe);
                                                    OkHttpUtils.getInstance(SignOutTaskActivity.this).doPost("api/task/updateTaskSupplet", paramMap, new OkHttpUtils.OkHttpCallBackLinener() {
                                                        @Override
                                                        public void success(String json) {
                                                            // On success the dialog closes and the detail
                                                            // reloads, which now takes the supplement branch and
                                                            // hides the button. On a failure status the server
                                                            // message is toasted and the dialog stays open.
                                                            if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                                                                showBuchongDialog.dismiss();
                                                                // Reloading also re-fetches the file list, because
                                                                // getTaskDescribe issues both requests.
                                                                getTaskDescribe();
                                                            } else {
                                                                String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(json);
                                                                UIUtils.showToast(feedBackMessage);
                                                            }

                                                        }

                                                        @Override
                                                        public void failure(Exception error) {

                                                        }
                                                    });
                                                }
                                            });
                                            showBuchongDialog.show();
                                        }
                                    });
                                }

                            }
                        }

                        // The same JSON is parsed a third time into TaskDetail to read the
                        // customer, department and reservation fields.
                        TaskDetail taskDetail = new Gson().fromJson(json, TaskDetail.class);
                        if (taskDetail.meta.success && taskDetail.data != null) {
                            TaskDetail.Data data = taskDetail.data;
                            // The department row is shown only for hospital customers with a
                            // non-empty department name; otherwise it keeps its layout visibility.
                            if (data.customer != null && "hospital".equals(data.orgType)) {
                                String departmentName = data.customer.getDepartmentName();
                                if (!TextUtils.isEmpty(departmentName)) {
                                    view_department.setVisibility(View.VISIBLE);
                                    ll_department.setVisibility(View.VISIBLE);
                                    tv_department_name.setText(departmentName);
                                }
                            }
                            // The reservation row exists only for distributor tasks and is hidden
                            // for every other orgType.
                            if ("distributor".equals(data.orgType)) {
                                ll_reserve.setVisibility(View.VISIBLE);
                                // Only planAdd "2" carries a review state. In that case swfwType
                                // "3" shows the negative text and any other value the positive
                                // one; any other planAdd shows the negative text without a click
                                // handler.
                                if ("2".equals(data.planAdd)) {
                                    // Example: planAdd "2" with swfwType "3" gives the negative
                                    // text and an arrow; swfwType "1" gives the positive text and
                                    // no arrow.
                                    if ("3".equals(data.swfwType)) {
                                        tv_is_reserve.setText("否");
                                    } else {
                                        tv_is_reserve.setText("是");
                                    }
                                    // Bounds must be set before setCompoundDrawables, which,
                                    // unlike the intrinsic-bounds variant, draws nothing without
                                    // them.
                                    Drawable right = getResources().getDrawable(R.drawable.icon_right_arrow);
                                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                                    tv_is_reserve.setCompoundDrawablePadding(20);
                                    // 只要第三个。
                                    if ("1".equals(data.swfwType)) {
                                        // swfwType "1" has no detail dialog, so its arrow is
                                        // removed and the click below does nothing.
                                        tv_is_reserve.setCompoundDrawables(null, null, null, null);
                                    } else {
                                        tv_is_reserve.setCompoundDrawables(null, null, right, null);
                                    }
                                    // The dialog texts are built on each click from the data
                                    // captured here.
                                    ll_reserve.setOnClickListener(v -> {
                                        if ("1".equals(data.swfwType)) {
                                        } else if ("2".equals(data.swfwType)) {
                                            // "-" stays when the record has no check object, so
                                            // the dialog always has three lines.
                                            String checkTime = "-";
                                            String checkName = "-";
                                            if (data.boyaTaskCheck != null) {
                                                checkName = data.boyaTaskCheck.getCheckName();
                                                checkTime = data.boyaTaskCheck.getCheckTime();
                                            }
                                            showReserveDialog("审核状态：已通过", "审核人：" + checkName, "审核时间：" + checkTime);
                                        } else if ("3".equals(data.swfwType)) {
                                            String checkTime = "-";
                                            String checkName = "-";
                                            if (data.boyaTaskCheck != null) {
                                                checkName = data.boyaTaskCheck.getCheckName();
                                                checkTime = data.boyaTaskCheck.getCheckTime();
                                            }
                                            showReserveDialog("审核状态：已驳回", "审核人：" + checkName, "审核时间：" + checkTime);
                                        }
                                    });
                                } else {
                                    tv_is_reserve.setText("否");
                                }
                            } else {
                                ll_reserve.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void failure(Exception error) {

                    }
                });

        // The file request runs alongside the detail request, not after it, and uses the main task
        // id for follower tasks.
        OkHttpUtils.getInstance(this).doGet("api/task/getTaskFile", postParam, new OkHttpUtils.OkHttpCallBackLinener() {


            @Override
            public void success(String json) {
                // The body is parsed as an object; a response without a data object leaves the
                // file row as it is.
                JSONObject data = JSONArray.parseObject(json).getJSONObject("data");
                if (data != null) {
                    // getIntValue gives 0 for a missing count, which hides the file row.
                    int count = data.getIntValue("count");
                    tv_file.setText(count + "");
                    if (count > 0) {
                        rl_select_file.setVisibility(View.VISIBLE);
                        JSONArray array = data.getJSONArray("list");
                        // A new list on each load so a reload does not append to the previous one.
                        fileList = new ArrayList<>();
                        for (int i = 0; i < array.size(); i++) {
                            File file = new File();
                            JSONObject o = (JSONObject) array.get(i);
                            String fileName = o.getString("fileName");
                            file.setFileName(fileName);
                            String storePath = o.getString("storePath");
                            file.setStorePath(storePath);
                            String storeMinPath = o.getString("storeMinPath");
                            file.setStoreMinPath(storeMinPath);
                            String productName = o.getString("productName");
                            file.setProductName(productName);
                            String productId = o.getString("productId");
                            file.setProductId(productId);
                            String fileSuffix = o.getString("fileSuffix");
                            file.setFileSuffix(fileSuffix);
                            fileList.add(file);
                        }
                    } else {
                        rl_select_file.setVisibility(View.GONE);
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
        // Shows the terminal on the map, or a tip naming the customer when no usable coordinates
        // are stored.
        iv_address.setOnClickListener(v -> {
            // Coordinates arrive as strings. null, "0", "null" and any other text that is not a
            // number all mean no terminal position, so parseDouble is reached only with numbers.
            if (deviceLat == null || deviceLon == null || "0".equals(deviceLat) || "0".equals(deviceLon) || "null".equals(deviceLat) || "null".equals(deviceLon) || StringsKt.toDoubleOrNull(deviceLat) == null || StringsKt.toDoubleOrNull(deviceLon) == null) {
                MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
                return;
            }
            // Both strings were checked as numeric above, so parsing here cannot fail. The dialog
            // title uses the customer name already shown on screen.
            MapDialogActivity.jumpActivity(mContext, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), "当前终端:   " + tv_sustomer_name.getText().toString(), task.getOrgType(), 0);
        });
        rl_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignOutTaskActivity.this, ShowTaskProductsActivity.class);
                // Built the same way as in getTaskDescribe, so the product screen sees the same
                // task id as the file request.
                String mainTaskId=task.getMainTaskId();
                String taskId = task.getId();
                // Passed as a ready query string; the target screen is expected to send it as-is.
                String postParam = "id=" + ((mainTaskId != null && !TextUtils.isEmpty(mainTaskId)) ? mainTaskId : taskId);
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });
        rl_select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignOutTaskActivity.this, SeeSelectFileActivity.class);
                String mainTaskId=task.getMainTaskId();
                String taskId = task.getId();
                String postParam = "id=" + ((mainTaskId != null && !TextUtils.isEmpty(mainTaskId)) ? mainTaskId : taskId);
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });
        // Sign-out handler; the detail response may replace it with the supplement handler or hide
        // the button.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOut();

            }
        });

    }

    /**
     * Posts the sign-out with the device's current position. It picks the second stored position
     * when the terminal is out of range from the first but within range from the second, and adds
     * the force marker when the user confirmed a forced sign-out.
     */
    private void signOut() {
        Map<String, String> paramMap = new HashMap<>();
        // The default position sent is AppConst.LATITUDE and LONGITUDE.
        paramMap.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        paramMap.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        paramMap.put("operaId", task.getOrgId());
        paramMap.put("feedbackId", task.getFeedbackId());
        paramMap.put("id", task.getId());
        // Set only by the confirm button of the force dialog.
        if (qiangzhiFlag) {
            paramMap.put("firstOrE", "1");
        }
        // Example: position 1 out of range and position 2 within range of the terminal: position 2
        // is sent. Both within range: position 1 is kept. Skipped when the terminal coordinates
        // are null or "null".
        if (deviceLat != null && deviceLon != null && !"null".equals(deviceLat) && !"null".equals(deviceLon) && !MapUtils.contains(AppConst.LATITUDE, AppConst.LONGITUDE, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())
                &&
                MapUtils.contains(AppConst.LATITUDE2, AppConst.LONGITUDE2, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())) {
            paramMap.put("signOutLat", String.valueOf(AppConst.LATITUDE2));
            paramMap.put("signOutLon", String.valueOf(AppConst.LONGITUDE2));
        }
        // Callbacks run against this activity's views and call back(), so the activity is expected
        // to still be alive.
        OkHttpUtils.getInstance(this).doPost("api/SignInOrOut/miniSignOut", paramMap, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                // Set on any response that arrives, even a rejected one, so the caller's list
                // refreshes either way.
                AppConst.NEEDFRESH = true;
                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                    // The local sign-out time is kept only for normal sign-outs, not forced ones.
                    if (!qiangzhiFlag) {
                        saveSignOutTime();
                    }
                    Toast.makeText(SignOutTaskActivity.this, "签出成功", Toast.LENGTH_LONG).show();
                    // Tells the calling list which entry changed before this screen closes.
                    AppConst.TASKPOSITION = position;
                    back();
                } else {
                    // Code 2005001 offers a forced retry. Any other failure code has no message
                    // here, and the detail is reloaded in both cases.
                    if (2005001 == JsonUtils.getInstance().getFeedBackCode(json)) {
                        showQiangzhiDialog(json);
                    }
                    // Reloads so the rows and title button reflect the server state after a
                    // rejected sign-out.
                    getTaskDescribe();
                }
            }

            @Override
            public void failure(Exception error) {
            }
        });
    }

    /**
     * Saves the organisation, its type, the user id and the current time as JSON under one fixed
     * preferences key, so each call writes to the same key.
     */
    private void saveSignOutTime() {
        //获取签退时间戳
        long currentTimeMillis = System.currentTimeMillis();
        // System.currentTimeMillis() gives milliseconds since the epoch.
        OrgSignTimeBean orgSignTimeBean = new OrgSignTimeBean();
        orgSignTimeBean.setOrgId(task.getOrgId());
        orgSignTimeBean.setOrgType(task.getOrgType());
        orgSignTimeBean.setUserId(AppConst.USER.getId());
        orgSignTimeBean.setSignTime(currentTimeMillis);
        Gson gson1 = new Gson();
        String s = gson1.toJson(orgSignTimeBean);
        // mContext comes from BaseActivity; AppConst.USER must be set at this point because its id
        // is read above.
        SharedPreferencesUtil.saveStringData(mContext, "orgSignTimeBean", s);
    }

    /**
     * Presenter required by BaseActivity.
     */
    @Override
    protected CreateTaskPrensenter createPresenter() {
        return new CreateTaskPrensenter(this);
    }

    /**
     * Back always just finishes the screen, through back().
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The back key is routed to onBackPressed and consumed, so both paths end in the same finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the key from reaching the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single exit path used by back navigation and a successful sign-out.
     */
    private void back() {
        finish();
    }

    /**
     * True from the force dialog's confirm until its cancel; it adds firstOrE to the request and
     * skips saving the local sign-out time.
     */
    private boolean qiangzhiFlag;

    /**
     * Shows the force sign-out confirmation for code 2005001 and otherwise toasts the server
     * message.
     */
    private void showQiangzhiDialog(String json) {
        // A response can arrive after the screen is closed; no dialog is shown on a destroyed
        // activity.
        if (LinkerHelper.isDestroy(this)) {
            return;
        }
        // The code is checked again here, so a call with any other code only toasts the message.
        int feedBackCode = JsonUtils.getInstance().getFeedBackCode(json);
        String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(json);
        if (2005001 == feedBackCode) {
            if (mContext == null) {
                return;
            }
            // The server message is the dialog body; confirming sets the flag and resends the same
            // sign-out with the marker.
            MyDialogView.getInstance().showConfirmDialog(this, "" + feedBackMessage, "强制签出", true, () -> {
                qiangzhiFlag = true;
                signOut();
            }, () -> {
                // Cancelling clears the flag so a later plain sign-out is sent without the marker.
                qiangzhiFlag = false;
            });
        } else {
            UIUtils.showToast(feedBackMessage);
        }
    }

    /**
     * One row per picture field: its title and a nested grid of that field's pictures.
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutPicAdapter(List<LayoutItemBean> list) {
            super(R.layout.item_feedback_layout, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, LayoutItemBean item) {
            holder.setText(R.id.tv_title, item.getFieldName());
            // The required-field marker is hidden because this screen only views pictures.
            holder.setGone(R.id.tv_bitian, true);
            RecyclerView rvItem = holder.getView(R.id.rv_item);
            // A new adapter per bind, over the field's own showPicList, so the grid shows whatever
            // getTaskDescribe last put in that list.
            TaskLayoutPicItemAdapter itemAdapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            // Four pictures per row in the nested grid.
            rvItem.setLayoutManager(new GridLayoutManager(mContext, 4));
            rvItem.setAdapter(itemAdapter);
        }
    }

    /**
     * Shows the pictures of one field and opens the viewer on tap.
     */
    private class TaskLayoutPicItemAdapter extends BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {
        public TaskLayoutPicItemAdapter(List<SeeTaskPicBean> list) {
            super(R.layout.item_album_selected_common, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, SeeTaskPicBean item) {
            // The delete icon is hidden; pictures cannot be removed here.
            holder.setGone(R.id.iv_delete, true);
            ImageView imageView = holder.getView(R.id.iv_album_selected);
            // Loads the URL prepared by ImageUtils in getTaskDescribe.
            Glide.with((Context) mContext).load(item.getFbAddress()).into(imageView);
            holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets only this field's pictures, in adapter order, so the start
                    // index matches the list.
                    List<String> imgList = new ArrayList<>();
                    List<SeeTaskPicBean> data = getData();
                    for (SeeTaskPicBean bean : data) {
                        imgList.add(bean.getFbAddress());
                    }
                    // getItemPosition gives the tapped item's index in this adapter's data, which
                    // is where the viewer opens.
                    LookPicActivity.jumpActivity(mContext, getItemPosition(item), imgList);

                }
            });
        }
    }
    /**
     * Shows a three-line message dialog with one confirm button and returns the dialog.
     */
    private CustomDialog showReserveDialog(String s1, String s2, String s3) {
        // The cast requires mContext to be an AppCompatActivity, which this screen is.
        CustomDialog companyMapPop = CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_message_i_know, (dialog, v) -> {
            TextView tvYes = v.findViewById(R.id.tv_confirm);
            TextView tv_message1 = v.findViewById(R.id.tv_message1);
            TextView tv_message2 = v.findViewById(R.id.tv_message2);
            TextView tv_message3 = v.findViewById(R.id.tv_message3);
            tv_message1.setText(s1);
            tv_message2.setText(s2);
            tv_message3.setText(s3);
            // Confirm only closes the dialog; no other action follows.
            tvYes.setOnClickListener(v1 -> {
                dialog.doDismiss();
            });
        });
        return companyMapPop;
    }

}
