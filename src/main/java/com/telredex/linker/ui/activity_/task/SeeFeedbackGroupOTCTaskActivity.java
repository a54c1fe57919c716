/*
 * Shows a finished field-visit task as a read-only feedback screen, built from a Task passed in
 * the intent and then filled from the server. initData sets the first visibility and text from the
 * intent's Task, then starts a chain of requests. getPicLayout fetches the custom picture fields
 * and, from either callback, calls getTaskDetail. getTaskDetail sends two separate requests: one
 * for the attached file count and one for the feedback detail, whose callback fills text, stock
 * numbers and the photo lists. Those lists, layoutPicList and companyType are shared between the
 * callbacks and the nested adapters, so each list must be filled before its adapter is notified.
 */
package com.telredex.linker.ui.activity_.task;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.ui.activity.SeeSelectFileActivity;
import com.telredex.linker.ui.activity.ShowTaskProductsActivity;
import com.telredex.linker.ui.activity_.task.bean.BrandFeedTaskBean;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PingPaiUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * initData reads views that initView binds, so the base activity has to call initView before
 * initData; initListener also reads task, which initData sets.
 */
public class SeeFeedbackGroupOTCTaskActivity extends BaseActivity {

    private RelativeLayout rl_select_product;
    private RelativeLayout rl_beizhu_plus;
    private RelativeLayout rl_follow_user;
    /**
     * Kept as a plain View because the code only changes its visibility, hiding it when the detail
     * has no visitTypeName.
     */
    private View ll_task_type;
    private LinearLayout ll_dhbf;
    private LinearLayout ll_plan, ll_task_type_brand;
    private LinearLayout ll_select_time;
    private LinearLayout ll_quick_time;
    private TextView tv_quick_time;
    private RelativeLayout rl_select_file;
    private TextView et_task_describle;
    private LinearLayout ll_brand_gone, ll_brand_gone2;
    private TextView tv_product, tv_main_user;
    private EditText et_product_num;
    private TextView tv_visit_name;
    private View rl_visit_name;
    private TextView tv_task_name, tv_file, tv_follow_user;
    private TextView tv_sustomer_name;
    private TextView tv_start_time_day;
    private TextView tv_start_time_hour;
    private TextView tv_end_time_day;
    private TextView tv_end_time_hour;
    /**
     * Rebuilt from the file request each time the server reports a count above zero; the file
     * screen is opened with an id parameter rather than with this list.
     */
    private List<File> fileList;
    private RelativeLayout rl_main_user;
    /**
     * The medical-insurance row is hidden in several places: by task status in initData, when a
     * custom layout exists, for brand or "market" tasks, and for zero or empty stock on status "5"
     * with signState "3".
     */
    RelativeLayout rl_yibao;
    private RecyclerView rv_paimian;
    /**
     * Filled by the detail callback with full image URLs; MyAdapter reads this field directly, so
     * entries must be added before paimianAdapter.notifyDataSetChanged().
     */
    List<String> paimianPicList = new ArrayList<String>();
    /**
     * Point-of-sale photo URLs, read by MyPOPAdapter by position and passed whole to the picture
     * viewer on click.
     */
    List<String> popPicList = new ArrayList<String>();
    /**
     * Remark photo URLs for MybeizhuAdapter; the detail callback adds to it without clearing, so
     * each detail response appends.
     */
    List<String> beizhuPicList = new ArrayList<String>();
    /**
     * Photos of the first competitor entry, read by MyjingpinAdapter.
     */
    List<String> jingpinPicList = new ArrayList<String>();
    private MyAdapter paimianAdapter;
    private RecyclerView rv_pop, rv_beizhu, rv_jingpin;
    private MyPOPAdapter popAdapter;
    private MybeizhuAdapter beizhuAdapter;
    private MyjingpinAdapter jingpinAdapter;
    private RelativeLayout rl_paimian;
    private RelativeLayout rl_beizhu;
    private RelativeLayout rl_jingpin;
    private RelativeLayout rl_pop;
    private TextView et_name;
    private TextView et_price;
    private LinearLayout ll_jingpinpic;
    private TextView et_jingpin_describle;
    private RelativeLayout rl_describe;
    private LinearLayout rl_task_feedback;
    private TextView tv_task_feedback;
    private RelativeLayout rl_jhl;
    private RelativeLayout rl_sales;
    private LinearLayout rl_task_describle;
    /**
     * The Task from the intent's "task" extra; the detail callback can change it, setting orgType
     * from the response and, on a call-count click, the id when it is empty.
     */
    private Task task;
    LinearLayout ll_new_time;
    LinearLayout ll_stay_time;
    RelativeLayout rl_sign_time;
    TextView tv_stay_time;
    TextView tv_sign_time;
    View v_stay_time;
    View v_sign_time;
    TextView tv_plan_time;
    private TextView tv_device_name;
    /**
     * Read from the intent's "type" string extra in initData.
     */
    private String type;
    private SwitchButton switchButton;
    private RelativeLayout rl_product_num;
    private EditText et_jh_num;
    private EditText et_sales_num;
    private RecyclerView rvPic;
    private LinearLayout llNum;
    private LinearLayout llLinkerPic;
    private RelativeLayout rl_plan_time;
    private TextView tv_call_num;
    private TextView tv_all_call_time;
    private RelativeLayout rl_call_num;
    /**
     * Cleared and refilled with one Product from the detail's zhuProduct object; left empty if
     * that object is missing, because the clear runs first.
     */
    private List<Product> productList = new ArrayList<>();
    /**
     * 0 until getPicLayout receives a non-empty field layout, then 1; the feedback text uses it to
     * choose between its two five-character labels.
     */
    private int companyType = 0;
    /**
     * Picture fields (fieldType 1) from the layout request; each item's showPicList is cleared and
     * refilled from the detail's picTypeList under that item's picType key.
     */
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    /**
     * Bound to rvPic in initAdapter; the detail callback notifies it once every field's
     * showPicList is filled.
     */
    private TaskLayoutPicAdapter taskLayoutPicAdapter;
    private ImageView iv_address;
    /**
     * Copied from the task only when non-empty, else left null; the map click checks this value
     * and deviceLon again before parsing them.
     */
    private String deviceLat;
    private String deviceLon;

    /**
     * No presenter is used; this screen calls the HTTP helpers directly from its own methods.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seefeedback_otctask;
    }

    @Override
    protected void initView() {
        iv_address = findViewById(R.id.iv_address);
        ll_new_time = findViewById(R.id.ll_new_time);
        ll_stay_time = findViewById(R.id.ll_stay_time);
        rl_sign_time = findViewById(R.id.rl_sign_time);
        tv_stay_time = findViewById(R.id.tv_stay_time);
        tv_sign_time = findViewById(R.id.tv_sign_time);
        tv_plan_time = findViewById(R.id.tv_plan_time);
        v_stay_time = findViewById(R.id.v_stay_time);
        v_sign_time = findViewById(R.id.v_sign_time);
        tv_sustomer_name = findViewById(R.id.tv_sustomer_name);
        tv_visit_name = findViewById(R.id.tv_visit_name);
        rl_visit_name = findViewById(R.id.rl_visit_name);
        tv_task_name = findViewById(R.id.tv_task_name);
        ll_task_type = findViewById(R.id.ll_task_type);
        tv_start_time_day = findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = findViewById(R.id.tv_end_time_hour);
        tv_product = findViewById(R.id.tv_product);
        et_product_num = findViewById(R.id.et_product_num);
        rv_paimian = findViewById(R.id.rv_paimian);
        rl_paimian = findViewById(R.id.rl_paimian);
        rl_jingpin = findViewById(R.id.rl_jingpin);
        rl_beizhu = findViewById(R.id.rl_beizhu);
        rl_pop = findViewById(R.id.rl_pop);
        et_name = findViewById(R.id.et_name);
        et_price = findViewById(R.id.et_price);
        et_jingpin_describle = findViewById(R.id.et_jingpin_describle);
        rv_pop = findViewById(R.id.rv_pop);
        rv_beizhu = findViewById(R.id.rv_beizhu);
        rv_jingpin = findViewById(R.id.rv_jingpin);
        rl_beizhu_plus = findViewById(R.id.rl_beizhu_plus);
        // A TextView despite its prefix: the layout request sets its hint from a fieldType 0
        // entry, and the detail sets its text from remarks.
        et_task_describle = findViewById(R.id.tv_task_describe);
        rl_follow_user = findViewById(R.id.rl_select_followuser);
        tv_follow_user = findViewById(R.id.tv_follow_usr_name);
        rl_task_describle = findViewById(R.id.ll_task_describe);
        rl_task_feedback = findViewById(R.id.rl_task_feedback);
        tv_task_feedback = findViewById(R.id.tv_task_feedback);
        rl_select_product = findViewById(R.id.rl_select_product);
        rl_select_file = findViewById(R.id.rl_select_file);
        tv_file = findViewById(R.id.tv_file);
        rl_main_user = findViewById(R.id.rl_select_mainuser);
        tv_main_user = findViewById(R.id.tv_main_usr_name);
        rl_product_num = findViewById(R.id.rl_product_num);
        rl_jhl = findViewById(R.id.rl_jhl);
        rl_sales = findViewById(R.id.rl_sales);
        rl_describe = findViewById(R.id.rl_describe);
        ll_jingpinpic = findViewById(R.id.ll_jingpinpic);
        tv_quick_time = findViewById(R.id.tv_quick_time);
        ll_quick_time = findViewById(R.id.ll_quick_time);
        ll_select_time = findViewById(R.id.ll_select_time);
        tv_device_name = findViewById(R.id.tv_device_name);
        switchButton = findViewById(R.id.switch_button);
        rl_yibao = findViewById(R.id.rl_yibao);
        et_product_num = findViewById(R.id.et_product_num);
        et_jh_num = findViewById(R.id.et_jh_num);
        et_sales_num = findViewById(R.id.et_sales_num);
        rvPic = findViewById(R.id.rv_pic);
        llNum = findViewById(R.id.ll_num);
        llLinkerPic = findViewById(R.id.ll_linker_pic);
        rl_yibao = findViewById(R.id.rl_yibao);
        rl_plan_time = findViewById(R.id.rl_plan_time);
        ll_dhbf = findViewById(R.id.ll_dhbf);
        tv_call_num = findViewById(R.id.tv_call_num);
        tv_all_call_time = findViewById(R.id.tv_all_call_time);
        rl_call_num = findViewById(R.id.rl_call_num);
        ll_plan = findViewById(R.id.ll_plan);
        ll_task_type_brand = findViewById(R.id.ll_task_type_brand);
        ll_brand_gone2 = findViewById(R.id.ll_brand_gone2);
        ll_brand_gone = findViewById(R.id.ll_brand_gone);
    }

    @Override
    protected void initData() {
        // Precondition: the intent must carry a Serializable Task under "task"; the next statement
        // calls task.getStatus() with no null check.
        task = (Task) getIntent().getSerializableExtra("task");
        type = getIntent().getStringExtra("type");
        // Statuses "1", "6" and "0", and a null status, hide the stock, intake, sales and
        // insurance rows. Each "x".equals(...) test is false for null, so the trailing null check
        // is reached without an exception.
        if ("1".equals(task.getStatus()) || "6".equals(task.getStatus()) || "0".equals(task.getStatus()) || task.getStatus() == null) {
            rl_product_num.setVisibility(View.GONE);
            rl_jhl.setVisibility(View.GONE);
            rl_sales.setVisibility(View.GONE);
            rl_yibao.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty already treats null as empty, so a non-empty mainTaskId alone selects
        // this branch. Both branches hide the follow-user row; the detail response can show it
        // again when it returns a followUserName.
        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
            rl_follow_user.setVisibility(View.GONE);
            rl_main_user.setVisibility(View.VISIBLE);
            tv_main_user.setText(task.getVisitUserName());
        } else {
            rl_follow_user.setVisibility(View.GONE);
        }
        // Default title; the detail callback keeps it for the signed-in user's own task and
        // replaces it with the task owner's name otherwise.
        tv_title.setText("查看任务");
        tv_sustomer_name.setText(task.getOrgName());
        tv_visit_name.setText(task.getCusName());
        tv_product.setText(task.getProductName());
        // String concatenation turns the count into text; a non-empty nowstock from the detail
        // overwrites it.
        et_product_num.setText(task.getProductNum() + "");
        String quickFlag = task.getQuickFlag();
        // Quick tasks show one start time instead of the range pickers. substring(0, 16) keeps
        // "yyyy-MM-dd HH:mm" from "yyyy-MM-dd HH:mm:ss", so startTime must hold at least 16
        // characters or substring throws.
        if (quickFlag != null && "1".equals(quickFlag)) {
            ll_select_time.setVisibility(View.GONE);
            ll_new_time.setVisibility(View.GONE);
            ll_quick_time.setVisibility(View.VISIBLE);
            tv_quick_time.setText(task.getStartTime().substring(0, 16));
        }
        // Each RecyclerView gets its own manager because a LayoutManager can be attached to only
        // one RecyclerView at a time; all four scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(SeeFeedbackGroupOTCTaskActivity.this, RecyclerView.HORIZONTAL, false);
        rv_paimian.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(SeeFeedbackGroupOTCTaskActivity.this, RecyclerView.HORIZONTAL, false);
        rv_pop.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(SeeFeedbackGroupOTCTaskActivity.this, RecyclerView.HORIZONTAL, false);
        rv_beizhu.setLayoutManager(layoutManager2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(SeeFeedbackGroupOTCTaskActivity.this, RecyclerView.HORIZONTAL, false);
        rv_jingpin.setLayoutManager(layoutManager3);
        // The four adapters start over empty lists; the detail callback appends URLs and then
        // notifies each adapter.
        paimianAdapter = new MyAdapter(SeeFeedbackGroupOTCTaskActivity.this, paimianPicList);
        rv_paimian.setAdapter(paimianAdapter);
        popAdapter = new MyPOPAdapter(SeeFeedbackGroupOTCTaskActivity.this, popPicList);
        rv_pop.setAdapter(popAdapter);
        beizhuAdapter = new MybeizhuAdapter(SeeFeedbackGroupOTCTaskActivity.this, beizhuPicList);
        rv_beizhu.setAdapter(beizhuAdapter);
        jingpinAdapter = new MyjingpinAdapter(SeeFeedbackGroupOTCTaskActivity.this, jingpinPicList);
        rv_jingpin.setAdapter(jingpinAdapter);
        // Must run before getPicLayout so that taskLayoutPicAdapter exists when the detail
        // callback calls notifyDataSetChanged on it.
        initAdapter();
        // Starts the request chain: the field layout is fetched first, and getTaskDetail runs from
        // its callbacks. If the layout request fails, the detail still loads without a layout.
        getPicLayout();

        // The map icon depends on the org type the intent's Task carries at this point; it is not
        // set again when the detail response changes task's orgType.
        if ("individual".equals(task.getOrgType())) {
            iv_address.setVisibility(View.GONE);

        } else {
            iv_address.setVisibility(View.VISIBLE);
        }

        // Values that are null or empty stay null here, which sends the map click to the "no
        // location" tip.
        if (!TextUtils.isEmpty(task.getLat())) {
            deviceLat = task.getLat();
        }
        if (!TextUtils.isEmpty(task.getLon())) {
            deviceLon = task.getLon();
        }

    }

    /**
     * rvPic lists one vertical row per picture field in layoutPicList; each row binds its own
     * four-column grid of that field's photos.
     */
    private void initAdapter() {
        taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SeeFeedbackGroupOTCTaskActivity.this);
        rvPic.setLayoutManager(layoutManager);
        rvPic.setAdapter(taskLayoutPicAdapter);
    }

    /**
     * Fetches the custom field layout for the task's visit type, sent as dictId=visitTypeId;
     * getTaskDetail waits for it so picture fields exist before the feedback photos are matched to
     * them.
     */
    private void getPicLayout() {
        OkHttpUtils_.getInstance(SeeFeedbackGroupOTCTaskActivity.this).doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                TaskLayoutBean bean = new Gson().fromJson(result, TaskLayoutBean.class);
                // getMeta() is dereferenced directly, so the response is expected to always carry
                // a meta object.
                if (bean.getMeta().isSuccess()) {
                    List<LayoutItemBean> data = bean.getData();
                    // A non-empty layout turns on company mode: companyType becomes 1, a fieldType
                    // 0 entry supplies the description hint, and fieldType 1 entries become
                    // picture rows; other field types are skipped. The number block and insurance
                    // row are then hidden.
                    if (data != null && data.size() > 0) {
                        companyType = 1;
                        // Cleared before refilling so a repeated callback doesn't duplicate
                        // picture rows.
                        layoutPicList.clear();
                        for (LayoutItemBean layoutItemBean : data) {
                            if (layoutItemBean.getFieldType() == 0) {
                                et_task_describle.setHint(layoutItemBean.getFieldName());
                            } else if (layoutItemBean.getFieldType() == 1) {
                                layoutPicList.add(layoutItemBean);
                            }
                        }
                        llNum.setVisibility(View.GONE);
                        rl_yibao.setVisibility(View.GONE);
                    }
                }
                // Runs whether or not meta reports success or data is empty; in those cases
                // layoutPicList stays empty and the detail callback skips the picture matching.
                getTaskDetail();
            }

            @Override
            public void failure(String result) {
                // A failed layout request still loads the detail, with companyType left at 0.
                getTaskDetail();
            }
        });
    }

    /**
     * Sends two separate requests whose callbacks may finish in either order: the file list fills
     * tv_file and fileList, and the feedback detail fills the rest of the screen.
     */
    private void getTaskDetail() {
        // The main task id wins when present. Example: mainTaskId "m1" with id "t9" gives "id=m1";
        // an empty or null mainTaskId gives "id=t9". The product and file clicks build the same
        // parameter.
        String postParam = "id=" + (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()) ? task.getMainTaskId() : task.getId());
        // pageSize 10000 asks for every file in a single page, so one response holds the whole
        // list.
        OkHttpUtils.getInstance(SeeFeedbackGroupOTCTaskActivity.this).doGet("api/task/getTaskFile", postParam + "&pageSize=" + 10000, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // JSONArray inherits fastjson's static JSON.parseObject, so this parses the body
                // as an object, not as an array.
                JSONObject array = JSONArray.parseObject(result);
                JSONObject json = array.getJSONObject("data");
                if (json != null) {
                    // getIntValue returns 0 when "count" is missing, which hides the file row.
                    int count = json.getIntValue("count");
                    tv_file.setText(count + "");
                    if (count > 0) {
                        rl_select_file.setVisibility(View.VISIBLE);
                        JSONArray list = json.getJSONArray("list");
                        // A new list is built on each response, so fileList holds only the latest
                        // result.
                        fileList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File();
                            JSONObject o = (JSONObject) list.get(i);
                            file.setFileName(o.getString("fileName"));
                            file.setStorePath(o.getString("storePath"));
                            file.setStoreMinPath(o.getString("storeMinPath"));
                            file.setProductName(o.getString("productName"));
                            file.setProductId(o.getString("productId"));
                            file.setFileSuffix(o.getString("fileSuffix"));
                            fileList.add(file);
                        }
                    } else
                        rl_select_file.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
        // Sends the device's current position from AppConst. Example: LONGITUDE 116.3 and LATITUDE
        // 39.9 give "&signOutLon=116.3&signOutLat=39.9". This request uses task.getId(), not the
        // main task id.
        String sign = "&signOutLon=" + AppConst.LONGITUDE+"&signOutLat="+AppConst.LATITUDE;
        OkHttpUtils_.getInstance(SeeFeedbackGroupOTCTaskActivity.this).doGet("api/OTCProduct/getFeedBackOtcById", "id=" + task.getId() + sign, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // Brand tasks hide the number and other non-brand sections, show the brand block,
                // and parse the body as BrandFeedTaskBean; every other task uses OtcDetailTask.
                // Both kinds then go on to the shared fastjson parsing that follows this if/else.
                if (PingPaiUtil.isPingPaiTask(task.getTaskType())) {
                    ll_brand_gone.setVisibility(View.GONE);
                    ll_brand_gone2.setVisibility(View.GONE);
                    llNum.setVisibility(View.GONE);
                    rl_yibao.setVisibility(View.GONE);
                    ll_task_type_brand.setVisibility(View.VISIBLE);
                    BrandFeedTaskBean bean = new Gson().fromJson(result, BrandFeedTaskBean.class);
                    if (bean.getMeta().isSuccess()) {
                        BrandFeedTaskBean.DataBean data = bean.getData();
                        if (data != null) {
                            // Wrapped so that a failure reading isMedical leaves the switch
                            // unchanged and lets the rest of the callback run.
                            try {
                                if (data.getIsMedical() == 0) {
                                    switchButton.setChecked(false);
                                } else {
                                    switchButton.setChecked(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // A null user or null AppConst.USER throws inside the try and
                                // keeps the default title.
                                if (data.getUser().getId().equals(AppConst.USER.getId())) {
                                    tv_title.setText("查看任务");
                                } else {
                                    tv_title.setText(data.getUser().getName() + "任务");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Start keeps "yyyy-MM-dd HH:mm" and end keeps only characters 11 to
                            // 15, "HH:mm". Example: start "yyyy-MM-dd 09:00:00" and end
                            // "yyyy-MM-dd 10:30:00" show "yyyy-MM-dd 09:00~10:30". Both strings
                            // need at least 16 characters, since no try guards this line.
                            tv_plan_time.setText(data.getStartTime().substring(0, 16) + "~" + data.getEndTime().substring(11, 16));
                            rl_plan_time.setVisibility(View.VISIBLE);
                            // With no sign-in the row and its divider are hidden; with a sign-in
                            // but no sign-out only the sign-in time is shown, in the same
                            // 16-character form.
                            if (data.getSignInDate() != null) {
                                if (data.getSignOutDate() != null) {
                                    tv_sign_time.setText(data.getSignInDate().substring(0, 16) + "~" + data.getSignOutDate().substring(11, 16));
                                } else {
                                    tv_sign_time.setText(data.getSignInDate().substring(0, 16));
                                }
                            } else {
                                rl_sign_time.setVisibility(View.GONE);
                                v_sign_time.setVisibility(View.GONE);
                            }
                            // A stay of exactly "00:00:00" counts as no stay, so the row and
                            // divider are hidden, just as for a null value.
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
                } else {
                    ll_task_type_brand.setVisibility(View.GONE);
                    // This local named task hides the task field, so the field is reached through
                    // SeeFeedbackGroupOTCTaskActivity.this.task in this branch.
                    OtcDetailTask task = new Gson().fromJson(result, OtcDetailTask.class);
                    if (task.getMeta().isSuccess()) {
                        OtcDetailTask.DataBean data = task.getData();
                        if (data != null) {
                            String visitType = data.getVisitType();
                            // A non-empty orgType from the response replaces the one from the
                            // intent, and the "market" test that follows uses it.
                            if (!TextUtils.isEmpty(data.getOrgType())) {
                                SeeFeedbackGroupOTCTaskActivity.this.task.setOrgType(data.getOrgType());
                            }
                            if ("market".equals(SeeFeedbackGroupOTCTaskActivity.this.task.getOrgType())) {
                                llNum.setVisibility(View.GONE);
                                rl_yibao.setVisibility(View.GONE);
                            }
                            // Visit type "dhbf" hides the time pickers. With callsNum above zero
                            // it shows the call count and total call time, formatted by
                            // MathHelper.getTimeFromInteger_, and lets the row open
                            // CallTimesActivity; with zero calls the plan block is hidden.
                            if ("dhbf".equals(visitType)) {
                                ll_select_time.setVisibility(View.GONE);
                                int callsNum = data.getCallsNum();
                                int callsTime = data.getCallsTime();
                                if (callsNum > 0) {
                                    ll_dhbf.setVisibility(View.VISIBLE);
                                    tv_call_num.setText(callsNum+"");
                                    tv_all_call_time.setText(MathHelper.getTimeFromInteger_(callsTime));
                                    rl_call_num.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(SeeFeedbackGroupOTCTaskActivity.this, CallTimesActivity.class);
                                            // Fills in an empty task id from the response's taskId
                                            // before the Task is passed on, so the call list has
                                            // an id to work with.
                                            if(TextUtils.isEmpty(SeeFeedbackGroupOTCTaskActivity.this.task.getId())){
                                                SeeFeedbackGroupOTCTaskActivity.this.task.setId(data.getTaskId());
                                            }
                                            intent.putExtra("task", SeeFeedbackGroupOTCTaskActivity.this.task);
                                            startActivity(intent);
                                        }
                                    });
                                }else {
                                    ll_plan.setVisibility(View.GONE);
                                }
                            }
                            // From here to the end of the branch the switch, title, plan time,
                            // sign time and stay time are handled exactly as in the brand branch,
                            // but read from OtcDetailTask.
                            try {
                                if (data.getIsMedical() == 0) {
                                    switchButton.setChecked(false);
                                } else {
                                    switchButton.setChecked(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (data.getUser().getId().equals(AppConst.USER.getId())) {
                                    tv_title.setText("查看任务");
                                } else {
                                    tv_title.setText(data.getUser().getName() + "任务");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_plan_time.setText(data.getStartTime().substring(0, 16) + "~" + data.getEndTime().substring(11, 16));
                            rl_plan_time.setVisibility(View.VISIBLE);
                            if (data.getSignInDate() != null) {
                                if (data.getSignOutDate() != null) {
                                    tv_sign_time.setText(data.getSignInDate().substring(0, 16) + "~" + data.getSignOutDate().substring(11, 16));
                                } else {
                                    tv_sign_time.setText(data.getSignInDate().substring(0, 16));
                                }
                            } else {
                                rl_sign_time.setVisibility(View.GONE);
                                v_sign_time.setVisibility(View.GONE);
                            }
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




                // Parses the same body a second time with fastjson to read fields shared by both
                // task kinds. meta must be present, or getBoolean is called on null.
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject meta = jsonObject.getJSONObject("meta");
                boolean isSuccess = meta.getBoolean("success");
                if (isSuccess) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        try {
                            // picTypeList maps each picType to an array of photo objects. Example:
                            // a layout field with picType "A" and two entries under "A" gets two
                            // SeeTaskPicBean items titled with that field's name. A missing map
                            // hides rvPic, and any exception is caught so the fields that follow
                            // still load.
                            JSONObject picPathMap = data.getJSONObject("picTypeList");
                            if (picPathMap == null) rvPic.setVisibility(View.GONE);
                            if (layoutPicList.size() > 0 && picPathMap != null) {
                                for (LayoutItemBean layoutItemBean : layoutPicList) {
                                    List<SeeTaskPicBean> showPicList = layoutItemBean.getShowPicList();
                                    // Clearing first keeps each field's photos to exactly this
                                    // response's entries.
                                    showPicList.clear();
                                    JSONArray pic_resultArray = picPathMap.getJSONArray(layoutItemBean.getPicType());
                                    if (pic_resultArray != null) {
                                        for (int j = 0; j < pic_resultArray.size(); j++) {
                                            SeeTaskPicBean picBean = new SeeTaskPicBean();
                                            picBean.setFbTitle(layoutItemBean.getFieldName());
                                            picBean.setFbType(layoutItemBean.getPicType());
                                            JSONObject picObject = (JSONObject) pic_resultArray.get(j);
                                            String fbAddress = picObject.getString("fbAddress");
                                            String id = picObject.getString("id");
                                            // ImageUtils.getUrl turns the stored fbAddress into
                                            // the URL that Glide loads and that the picture viewer
                                            // receives.
                                            picBean.setFbAddress(ImageUtils.getUrl(fbAddress));
                                            picBean.setId(id);
                                            showPicList.add(picBean);
                                        }
                                    }
                                }
                                // One notify for the outer list is enough because each row makes a
                                // fresh inner adapter over its showPicList when bound.
                                taskLayoutPicAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The org KA label replaces the device-name text only when the key is
                        // present.
                        String orgKaLabel = data.getString("orgKALabel");
                        if (orgKaLabel != null) {
                            tv_device_name.setText(orgKaLabel);
                        }
                        // For tasks with a main task id the main-user row shows the response's
                        // visitUserName when given, replacing the name set from the intent.
                        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                            rl_follow_user.setVisibility(View.GONE);
                            try {
                                String visitUserName = data.getString("visitUserName");
                                if (visitUserName != null) {
                                    tv_main_user.setText(visitUserName);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A non-empty followUserName shows the follow-user row. An empty one, or
                        // an exception, hides both user rows, and the main-user row is shown again
                        // just after the stock block for tasks with a main task id.
                        try {
                            String followUserName = data.getString("followUserName");
                            if (!TextUtils.isEmpty(followUserName)) {
                                tv_follow_user.setText(followUserName);
                                rl_follow_user.setVisibility(View.VISIBLE);
                            } else {
                                rl_follow_user.setVisibility(View.GONE);
                                rl_main_user.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            rl_follow_user.setVisibility(View.GONE);
                            rl_main_user.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        // Tasks with a main task id never show the follow-user row, even when
                        // followUserName was set just before.
                        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                            rl_follow_user.setVisibility(View.GONE);
                        }
                        try {
                            String remarks = data.getString("remarks");
                            if (remarks != null && !TextUtils.isEmpty(remarks)) {
                                rl_task_describle.setVisibility(View.VISIBLE);
                                // The prefix is 5 characters, 4 label characters and a full-width
                                // colon, which the spans rely on: 0–4 black, 4–5 the "space"
                                // colour, 5 to the end the description colour. Example: remarks
                                // "abc" gives length 8 and a description span of 5–8.
                                et_task_describle.setText("任务描述：" + remarks);
                                SpannableStringBuilder builder = new SpannableStringBuilder(et_task_describle.getText().toString());
                                ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                ForegroundColorSpan gySpan = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                builder.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(blackSpan1, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(gySpan, 5, et_task_describle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                et_task_describle.setText(builder);
                            } else
                                rl_task_describle.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            rl_task_describle.setVisibility(View.GONE);
                        }
                        try {
                            // An empty productName hides the product row; the name given in the
                            // intent otherwise stays.
                            String productName = data.getString("productName");
                            if (!TextUtils.isEmpty(productName)) {
                                tv_product.setText(productName);
                            } else
                                rl_select_product.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // With no visitTypeName the task-type row is hidden. This read has no try,
                        // because getString on an object doesn't throw for a missing key.
                        String visitTypeName = data.getString("visitTypeName");
                        if (!TextUtils.isEmpty(visitTypeName)) {
                            tv_task_name.setText(visitTypeName);
                        } else
                            ll_task_type.setVisibility(View.GONE);
                        // Each non-empty part is added followed by "\r\n", and the final substring
                        // drops one character. Example: pmianDescription "A" and sumUp "B" give
                        // "A\r\nB\r\n", shown as "A\r\nB\r". Both labels are 5 characters long, so
                        // the same span offsets fit each.
                        try {
                            String pmianDescription = data.getString("pmianDescription");
                            String popDescription = data.getString("popDescription");
                            String remarkDescription = data.getString("remarkDescription");
                            String sumUp = data.getString("sumUp");
                            String txt = "";
                            if (pmianDescription != null && !TextUtils.isEmpty(pmianDescription)) {
                                txt = txt + pmianDescription + "\r\n";
                            }
                            if (popDescription != null && !TextUtils.isEmpty(popDescription)) {
                                txt = txt + popDescription + "\r\n";
                            }
                            if (remarkDescription != null && !TextUtils.isEmpty(remarkDescription)) {
                                txt = txt + remarkDescription + "\r\n";
                            }
                            if (sumUp != null && !TextUtils.isEmpty(sumUp)) {
                                txt = txt + sumUp + "\r\n";
                            }
                            if (txt != null && !TextUtils.isEmpty(txt)) {
                                txt = txt.substring(0, txt.length() - 1);
                                rl_task_feedback.setVisibility(View.VISIBLE);
                                if (companyType == 1) {
                                    tv_task_feedback.setText("拜访小结：" + txt);
                                } else {
                                    tv_task_feedback.setText("任务反馈：" + txt);
                                }
                                SpannableStringBuilder builder = new SpannableStringBuilder(tv_task_feedback.getText().toString());
                                ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                ForegroundColorSpan gySpan = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                builder.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(blackSpan1, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(gySpan, 5, tv_task_feedback.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_task_feedback.setText(builder);
                            } else
                                rl_task_feedback.setVisibility(View.GONE);
                        } catch (Exception e) {
                            rl_task_feedback.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        try {
                            String cusName = data.getString("cusName");
                            if (!TextUtils.isEmpty(cusName)) {
                                tv_visit_name.setText(cusName);
                            } else
                                rl_visit_name.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A non-empty nowstock replaces the number from the intent. Status "5"
                        // with signState "3" hides the stock, intake, sales and insurance rows
                        // when nowstock is "0" or empty.
                        String nowstock = data.getString("nowstock");
                        String quantityIn = data.getString("quantityIn");
                        String quantityOut = data.getString("quantityOut");
                        if (!TextUtils.isEmpty(nowstock)) {
                            et_product_num.setText(nowstock);
                            if ("0".equals(nowstock) && "5".equals(task.getStatus()) && "3".equals(task.getSignState())) {
                                rl_product_num.setVisibility(View.GONE);
                                rl_jhl.setVisibility(View.GONE);
                                rl_sales.setVisibility(View.GONE);
                                rl_yibao.setVisibility(View.GONE);
                            }
                        } else {
                            if ("5".equals(task.getStatus()) && "3".equals(task.getSignState())) {
                                rl_product_num.setVisibility(View.GONE);
                                rl_jhl.setVisibility(View.GONE);
                                rl_sales.setVisibility(View.GONE);
                                rl_yibao.setVisibility(View.GONE);
                            }
                        }
                        // Intake and sales fields keep their layout defaults unless the response
                        // gives non-empty values.
                        if (!TextUtils.isEmpty(quantityIn)) {
                            et_jh_num.setText(quantityIn);
                        }
                        if (!TextUtils.isEmpty(quantityOut)) {
                            et_sales_num.setText(quantityOut);
                        }
                        // Shows the main-user row again for tasks with a main task id, undoing the
                        // hide done when followUserName is empty.
                        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                            rl_follow_user.setVisibility(View.GONE);
                            rl_main_user.setVisibility(View.VISIBLE);
                        }
                        // A missing zhuProduct throws when its fields are read; the catch leaves
                        // productList empty, because it was cleared first.
                        try {
                            JSONObject zhuProduct = data.getJSONObject("zhuProduct");
                            productList.clear();
                            Product product = new Product();
                            product.setId(zhuProduct.getString("id"));
                            product.setProductName(zhuProduct.getString("productName"));
                            product.setProductFactory(zhuProduct.getString("productFactory"));
                            product.setAuthFlag(zhuProduct.getString("authFlag"));
                            product.setProductGuige(zhuProduct.getString("productGuige"));
                            productList.add(product);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Shelf photos are appended as full URLs; a missing or empty array, or a
                        // parse error, hides the whole section.
                        try {
                            JSONArray paimian = data.getJSONArray("paimian");
                            if (paimian != null && paimian.size() > 0) {
                                rl_paimian.setVisibility(View.VISIBLE);
                                for (int i = 0; i < paimian.size(); i++) {
                                    JSONObject object = (JSONObject) paimian.get(i);
                                    String fbAddress = object.getString("fbAddress");
                                    fbAddress = ImageUtils.getUrl(fbAddress);
                                    paimianPicList.add(fbAddress);
                                }
                                paimianAdapter.notifyDataSetChanged();
                            } else
                                rl_paimian.setVisibility(View.GONE);
                        } catch (Exception e) {
                            rl_paimian.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        try {
                            // Remark photos follow the same rule as the shelf photos: append,
                            // notify, or hide the section.
                            JSONArray beizhu = data.getJSONArray("beizhu");
                            if (beizhu != null && beizhu.size() > 0) {
                                rl_beizhu.setVisibility(View.VISIBLE);
                                for (int i = 0; i < beizhu.size(); i++) {
                                    JSONObject object = (JSONObject) beizhu.get(i);
                                    String fbAddress = object.getString("fbAddress");
                                    fbAddress = ImageUtils.getUrl(fbAddress);
                                    beizhuPicList.add(fbAddress);
                                }
                                beizhuAdapter.notifyDataSetChanged();
                            } else
                                rl_beizhu.setVisibility(View.GONE);
                        } catch (Exception e) {
                            rl_beizhu.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        try {
                            // Point-of-sale photos, handled the same way as the shelf and remark
                            // arrays.
                            JSONArray pop = data.getJSONArray("pop");
                            if (pop != null && pop.size() > 0) {
                                rl_pop.setVisibility(View.VISIBLE);
                                for (int i = 0; i < pop.size(); i++) {
                                    JSONObject object = (JSONObject) pop.get(i);
                                    String fbAddress = object.getString("fbAddress");
                                    fbAddress = ImageUtils.getUrl(fbAddress);
                                    popPicList.add(fbAddress);
                                }
                                popAdapter.notifyDataSetChanged();
                            } else
                                rl_pop.setVisibility(View.GONE);
                        } catch (Exception e) {
                            rl_pop.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        try {
                            // Only the first competitor entry is shown. A non-null but empty array
                            // makes get(0) throw, and the catch then hides the competitor section.
                            JSONArray jingpinList = data.getJSONArray("jingpinList");
                            if (jingpinList != null) {
                                rl_jingpin.setVisibility(View.VISIBLE);
                                JSONObject jingpinObj = (JSONObject) jingpinList.get(0);
                                String jingpinName = jingpinObj.getString("name");
                                et_name.setText(jingpinName);
                                try {
                                    // getFloat is unboxed to a float and shown in Java's float
                                    // form, for example 12.5f becomes "12.5"; a failure leaves the
                                    // price field unchanged.
                                    float price = jingpinObj.getFloat("price");
                                    et_price.setText(price + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String jingpin_describle = jingpinObj.getString("remarks");
                                    // The literal text "null" counts as no description, the same
                                    // as a null value, and hides the description row.
                                    if (jingpin_describle != null && !jingpin_describle.equals("null")) {
                                        et_jingpin_describle.setText(jingpin_describle);
                                    } else rl_describe.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Competitor photos fill jingpinPicList; with none, only the photo
                                // strip is hidden and the name and price stay visible.
                                JSONArray jingPic = jingpinObj.getJSONArray("jingPic");
                                if (jingPic != null && jingPic.size() > 0) {
                                    ll_jingpinpic.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < jingPic.size(); i++) {
                                        JSONObject object = (JSONObject) jingPic.get(i);
                                        String fbAddress = object.getString("fbAddress");
                                        fbAddress = ImageUtils.getUrl(fbAddress);
                                        jingpinPicList.add(fbAddress);
                                    }
                                    jingpinAdapter.notifyDataSetChanged();
                                } else
                                    ll_jingpinpic.setVisibility(View.GONE);
                            } else
                                rl_jingpin.setVisibility(View.GONE);
                        } catch (Exception e) {
                            rl_jingpin.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                } else {
                    // On a failed meta the server's message is shown as a toast and nothing else
                    // is filled in.
                    UIUtils.showToast(meta.getString("message"));
                }
            }

            @Override
            public void failure(String result) {
            }
        });
    }

    /**
     * Sets the click handlers for the map icon and the product and file rows; each reads task, so
     * initData must have run first.
     */
    @Override
    protected void initListener() {
        // The map opens only when both coordinates are present, neither is the string "0" or
        // "null", and both are numbers. Otherwise the tip is shown.
        iv_address.setOnClickListener(v -> {
            String lat = deviceLat;
            String lng = deviceLon;
            if (lat != null && lng != null) {
                if (!"0".equals(lat) && !"0".equals(lng) && !"null".equals(lat) && !"null".equals(lng) && StringsKt.toDoubleOrNull(lat) != null && StringsKt.toDoubleOrNull(lng) != null) {
                    // The caption joins a fixed label with the customer name as shown now, and the
                    // task's org type is passed on with the coordinates parsed from the two
                    // strings.
                    MapDialogActivity.jumpActivity(mContext, Double.parseDouble(deviceLat),
                            Double.parseDouble(deviceLon), "当前终端:   " + tv_sustomer_name.getText().toString(), task.getOrgType(), 0);
                } else {
                    MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
                }
            } else {
                MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
            }

        });
        // Opens the product list with the same main-task-first id parameter that getTaskDetail
        // sends for files.
        rl_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeeFeedbackGroupOTCTaskActivity.this, ShowTaskProductsActivity.class);
                String postParam = "id=" + (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()) ? task.getMainTaskId() : task.getId());
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });
        // Opens the file list with the same id parameter. The row is visible only when the file
        // request reported a count above zero.
        rl_select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SeeFeedbackGroupOTCTaskActivity.this, SeeSelectFileActivity.class);
                String postParam = "id=" + (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()) ? task.getMainTaskId() : task.getId());
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });

    }

    /**
     * Back closes this screen through back(), adding no other behaviour.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and returns true so the default key handling doesn't run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only finishes the activity; no result is sent back to the caller.
     */
    private void back() {
        finish();
    }

    /**
     * Shows the shelf photos. Items come from the enclosing activity's paimianPicList, not from
     * the list passed in, so that field is what must change before notifying.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        private Context mContext;
        private LayoutInflater inflater;

        public MyAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            {
                // Holders aren't recycled, so each click listener keeps the position of the image
                // it was bound with.
                holder.setIsRecyclable(false);
                // Glide loads the thumbnail path that BitMapUtils.getMinPath derives from the full
                // URL; a click opens the viewer on the full list at this position.
                Glide.with(mContext).load(BitMapUtils.getMinPath(paimianPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
                holder.iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LookPicActivity.jumpActivity(mContext, position, paimianPicList);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the activity field, matching the list onBindViewHolder indexes
            // into.
            return paimianPicList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            ImageView iv;

            public MyHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }
    }

    /**
     * Same as MyAdapter, but over popPicList for the point-of-sale photos.
     */
    class MyPOPAdapter extends RecyclerView.Adapter<MyPOPAdapter.MyHolder> {
        private Context mContext;
        private LayoutInflater inflater;

        public MyPOPAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            {
                // Not recyclable, so each position stays tied to its own image and click target.
                holder.setIsRecyclable(false);
                Glide.with(mContext).load(BitMapUtils.getMinPath(popPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
                holder.iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LookPicActivity.jumpActivity(mContext, position, popPicList);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return popPicList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            ImageView iv;

            public MyHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }
    }

    /**
     * Same as MyAdapter, but over beizhuPicList for the remark photos.
     */
    class MybeizhuAdapter extends RecyclerView.Adapter<MybeizhuAdapter.MyHolder> {
        private Context mContext;
        private LayoutInflater inflater;

        public MybeizhuAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            {
                // Not recyclable, so the captured position always matches the bound image.
                holder.setIsRecyclable(false);
                Glide.with(mContext).load(BitMapUtils.getMinPath(beizhuPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
                holder.iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LookPicActivity.jumpActivity(mContext, position, beizhuPicList);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return beizhuPicList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            ImageView iv;

            public MyHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }
    }

    /**
     * Same as MyAdapter, but over jingpinPicList for the photos of the first competitor entry.
     */
    class MyjingpinAdapter extends RecyclerView.Adapter<MyjingpinAdapter.MyHolder> {
        private Context mContext;
        private LayoutInflater inflater;

        public MyjingpinAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            {
                // Not recyclable, so the click opens the viewer at the image the user tapped.
                holder.setIsRecyclable(false);
                Glide.with(mContext).load(BitMapUtils.getMinPath(jingpinPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
                holder.iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LookPicActivity.jumpActivity(mContext, position, jingpinPicList);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return jingpinPicList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            ImageView iv;

            public MyHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }
    }


    /**
     * One row per picture field: the title is the field name, and the required-mark view is hidden
     * because the screen is read-only.
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {
        public TaskLayoutPicAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName())
                    .setGone(R.id.tv_bitian, true);
            RecyclerView rvItem = (RecyclerView) helper.getView(R.id.rv_item);
            // A new adapter and grid manager are made on every bind, so a row always shows that
            // item's current showPicList in four columns.
            TaskLayoutPicItemAdapter picItemAdapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            rvItem.setLayoutManager(new GridLayoutManager(SeeFeedbackGroupOTCTaskActivity.this.mContext, 4));
            rvItem.setAdapter(picItemAdapter);
        }
    }

    /**
     * Shows one field's photos in a grid with the delete icon hidden. Tapping a photo opens the
     * viewer on every photo of that field, starting at the tapped one.
     */
    private class TaskLayoutPicItemAdapter extends BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {

        public TaskLayoutPicItemAdapter(List<SeeTaskPicBean> data) {
            super(R.layout.item_album_selected_common, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeeTaskPicBean item) {
            helper.setGone(R.id.iv_delete, true);
            ImageView view = helper.getView(R.id.iv_album_selected);
            Glide.with((Context) SeeFeedbackGroupOTCTaskActivity.this.mContext).load(item.getFbAddress()).into(view);
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> list = new ArrayList<>();
                    // Builds the viewer's list from this adapter's data at click time, so its
                    // indexes line up with getItemPosition(item).
                    for (SeeTaskPicBean picBean : getData()) {
                        list.add(picBean.getFbAddress());
                    }
                    LookPicActivity.jumpActivity(SeeFeedbackGroupOTCTaskActivity.this.mContext, getItemPosition(item), list);
                }
            });
        }
    }


}
