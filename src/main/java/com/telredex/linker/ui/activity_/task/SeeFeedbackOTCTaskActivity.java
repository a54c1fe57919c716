/*
 * Displays a read-only view of a visit task and the feedback submitted for it, filled mostly from
 * server responses. initData reads the Task extra, prepares the adapters and calls gainTaskDetail,
 * which sets the starting visibility and then calls getTaskDetail. That method sends a file-list
 * request and a feedback-detail request, and the detail response may in turn trigger getPicLayout
 * for the configured picture fields. The task object, the terminal coordinates and four URL lists
 * are shared state: responses write into them, while the map button, the click handlers and the
 * four strip adapters read them at use time.
 */
package com.telredex.linker.ui.activity_.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.google.gson.JsonSyntaxException;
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
import com.telredex.linker.utils.JsonUtils;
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
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Every view is kept as a field so that initView binds it once and the network callbacks can
 * update it later. No presenter is involved; the requests are made directly from this class.
 */
public class SeeFeedbackOTCTaskActivity extends BaseActivity {
    /**
     * ll_new_time is hidden for quick-time tasks. ll_stay_time is hidden when the response has no
     * stay time or the stay time equals 00:00:00.
     */
    LinearLayout ll_new_time,ll_stay_time;
    /**
     * Terminal coordinates kept as text. They are taken from the Task extra when non-empty,
     * otherwise from the feedback response, and they stay null until one of the two supplies a
     * value. The map button validates them before parsing.
     */
    private String deviceLat, deviceLon;
    private RelativeLayout rl_select_product, rl_select_file;
    private RelativeLayout rl_paimian, rl_jingpin;
    private LinearLayout ll_jingpinpic;
    private RelativeLayout rl_beizhu, rl_pop, rl_beizhu_plus, rl_jhl;
    private RelativeLayout rl_product_num, rl_describe, rl_sales;
    private RelativeLayout rl_main_user;
    /**
     * Current task. It is chosen in gainTaskDetail and later written by the response handlers
     * (orgType, visitTypeId, id), so click handlers that run afterwards see those updated values.
     */
    private Task task;
    private TextView tv_sustomer_name;
    private TextView tv_task_name;
    private TextView tv_follow_user, tv_main_user;
    private TextView tv_start_time_day;
    private TextView tv_start_time_hour;
    private TextView tv_end_time_day;
    private TextView tv_end_time_hour;
    private TextView tv_file;
    private TextView tv_product;
    private EditText et_product_num, et_jh_num, et_sales_num;
    private RecyclerView rv_paimian;
    private RecyclerView rv_pop;
    private RecyclerView rv_beizhu;
    private RecyclerView rv_jingpin;
    private TextView et_name, et_price, et_jingpin_describle;
    private MyAdapter paimianAdapter;
    private MyPOPAdapter popAdapter;
    private MybeizhuAdapter beizhuAdapter;
    private MyjingpinAdapter jingpinAdapter;
    private TextView et_task_describle, tv_task_feedback;
    private RelativeLayout rl_follow_user;
    private LinearLayout rl_task_describle, rl_task_feedback;
    /**
     * URL lists for the four horizontal photo strips. Each strip adapter reads its list straight
     * from these fields, and the feedback response only appends to them. getTaskDetail runs once
     * per launch in this class, so each list is filled once.
     */
    List<String> paimianPicList = new ArrayList<String>();
    List<String> popPicList = new ArrayList<String>();
    List<String> beizhuPicList = new ArrayList<String>();
    List<String> jingpinPicList = new ArrayList<String>();
    /**
     * Built from the getTaskFile response only when its count is above zero; in every other case
     * it stays null.
     */
    private List<File> fileList;
    /**
     * Holds at most one entry, built from the zhuProduct object of the feedback response; it is
     * cleared before that entry is added.
     */
    private List<Product> productList = new ArrayList<>();
    private ImageView iv_address;
    TextView tv_sign_time;
    TextView tv_stay_time;
    TextView tv_plan_time;
    View v_stay_time,v_sign_time;
    private LinearLayout llNum, ll_plan;
    private LinearLayout ll_brand_gone, ll_dhbf, ll_brand_gone2;
    private LinearLayout ll_task_type_brand;
    private TextView tv_device_name;
    private TextView tv_call_num;
    private TextView tv_all_call_time;
    private RelativeLayout rl_call_num;
    private SwitchButton switchButton;
    private LinearLayout llLinkerPic;
    private RecyclerView rvPic;
    private TaskLayoutPicAdapter taskLayoutPicAdapter;
    /**
     * Starts at 0 and becomes 1 once the field-layout request returns a successful, non-empty
     * layout.
     */
    private int companyType = 0;
    RelativeLayout rl_yibao;
    /**
     * Read from the "type" extra, both in initData and again in gainTaskDetail when there is no
     * jpushId.
     */
    private String type;
    private RelativeLayout rl_plan_time;
    RelativeLayout rl_sign_time;
    private TextView tv_quick_time;
    private LinearLayout ll_quick_time, ll_select_time;
    /**
     * Backing list of TaskLayoutPicAdapter, shared by reference. getPicLayout clears and refills
     * it and then notifies the adapter, so no new adapter is needed. It only ever holds fields
     * whose fieldType is 1.
     */
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();

    /**
     * No presenter is created; the requests go directly through OkHttpUtils and OkHttpUtils_.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seefeedback_otctask;
    }


    /**
     * Binds every view field by id against the layout from getLayoutId. The network callbacks rely
     * on these fields, so an id missing from the layout would leave its field null and make the
     * matching callback step fail.
     */
    @Override
    protected void initView() {
        iv_address = (ImageView) findViewById(R.id.iv_address);
        ll_new_time = (LinearLayout) findViewById(R.id.ll_new_time);
        ll_stay_time = (LinearLayout) findViewById(R.id.ll_stay_time);
        rl_sign_time = (RelativeLayout) findViewById(R.id.rl_sign_time);
        tv_stay_time = (TextView) findViewById(R.id.tv_stay_time);
        tv_sign_time = (TextView) findViewById(R.id.tv_sign_time);
        tv_plan_time = (TextView) findViewById(R.id.tv_plan_time);
        v_stay_time = findViewById(R.id.v_stay_time);
        v_sign_time = findViewById(R.id.v_sign_time);
        tv_sustomer_name = (TextView) findViewById(R.id.tv_sustomer_name);
        tv_visit_name = (TextView) findViewById(R.id.tv_visit_name);
        tv_task_name = (TextView) findViewById(R.id.tv_task_name);
        tv_start_time_day = (TextView) findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = (TextView) findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = (TextView) findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = (TextView) findViewById(R.id.tv_end_time_hour);
        tv_product = (TextView) findViewById(R.id.tv_product);
        et_product_num = (EditText) findViewById(R.id.et_product_num);
        rv_paimian = (RecyclerView) findViewById(R.id.rv_paimian);
        rl_paimian = (RelativeLayout) findViewById(R.id.rl_paimian);
        rl_jingpin = (RelativeLayout) findViewById(R.id.rl_jingpin);
        rl_beizhu = (RelativeLayout) findViewById(R.id.rl_beizhu);
        rl_pop = (RelativeLayout) findViewById(R.id.rl_pop);
        et_name = (TextView) findViewById(R.id.et_name);
        et_price = (TextView) findViewById(R.id.et_price);
        et_jingpin_describle = (TextView) findViewById(R.id.et_jingpin_describle);
        rv_pop = (RecyclerView) findViewById(R.id.rv_pop);
        rv_beizhu = (RecyclerView) findViewById(R.id.rv_beizhu);
        rv_jingpin = (RecyclerView) findViewById(R.id.rv_jingpin);
        rl_beizhu_plus = (RelativeLayout) findViewById(R.id.rl_beizhu_plus);
        et_task_describle = (TextView) findViewById(R.id.tv_task_describe);
        rl_follow_user = (RelativeLayout) findViewById(R.id.rl_select_followuser);
        tv_follow_user = (TextView) findViewById(R.id.tv_follow_usr_name);
        rl_task_describle = (LinearLayout) findViewById(R.id.ll_task_describe);
        rl_task_feedback = (LinearLayout) findViewById(R.id.rl_task_feedback);
        tv_task_feedback = (TextView) findViewById(R.id.tv_task_feedback);
        rl_select_product = (RelativeLayout) findViewById(R.id.rl_select_product);
        rl_select_file = (RelativeLayout) findViewById(R.id.rl_select_file);
        tv_file = (TextView) findViewById(R.id.tv_file);
        rl_main_user = (RelativeLayout) findViewById(R.id.rl_select_mainuser);
        tv_main_user = (TextView) findViewById(R.id.tv_main_usr_name);
        rl_product_num = (RelativeLayout) findViewById(R.id.rl_product_num);
        rl_jhl = (RelativeLayout) findViewById(R.id.rl_jhl);
        rl_describe = (RelativeLayout) findViewById(R.id.rl_describe);
        rl_sales = (RelativeLayout) findViewById(R.id.rl_sales);
        ll_jingpinpic = (LinearLayout) findViewById(R.id.ll_jingpinpic);
        tv_quick_time = (TextView) findViewById(R.id.tv_quick_time);
        ll_quick_time = (LinearLayout) findViewById(R.id.ll_quick_time);
        ll_select_time = (LinearLayout) findViewById(R.id.ll_select_time);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        et_product_num = (EditText) findViewById(R.id.et_product_num);
        et_jh_num = (EditText) findViewById(R.id.et_jh_num);
        et_sales_num = (EditText) findViewById(R.id.et_sales_num);
        rvPic = (RecyclerView) findViewById(R.id.rv_pic);
        llNum = (LinearLayout) findViewById(R.id.ll_num);
        llLinkerPic = (LinearLayout) findViewById(R.id.ll_linker_pic);
        rl_yibao = (RelativeLayout) findViewById(R.id.rl_yibao);
        ll_brand_gone2 = (LinearLayout) findViewById(R.id.ll_brand_gone2);
        ll_brand_gone = (LinearLayout) findViewById(R.id.ll_brand_gone);
        rl_plan_time = (RelativeLayout) findViewById(R.id.rl_plan_time);
        ll_dhbf = (LinearLayout) findViewById(R.id.ll_dhbf);
        tv_call_num = (TextView) findViewById(R.id.tv_call_num);
        tv_all_call_time = (TextView) findViewById(R.id.tv_all_call_time);
        rl_call_num = (RelativeLayout) findViewById(R.id.rl_call_num);
        ll_plan = (LinearLayout) findViewById(R.id.ll_plan);
        ll_task_type_brand = (LinearLayout) findViewById(R.id.ll_task_type_brand);
    }

    /**
     * Shows the customer name: first the cusName of the Task extra, later the cusName of the
     * feedback response when that is present.
     */
    private TextView tv_visit_name;

    /**
     * Order matters here: initAdapter runs before gainTaskDetail so that rvPic already has its
     * adapter when a layout response arrives.
     */
    @Override
    protected void initData() {
        task = (Task) getIntent().getSerializableExtra("task");
        type = getIntent().getStringExtra("type");

        // Default title; the feedback response replaces it with the owner's name when the task
        // belongs to another user.
        tv_title.setText("查看任务");
        initAdapter();
        gainTaskDetail();
        // Runs after gainTaskDetail, so it checks the Task that method chose. For a notification
        // launch that is the bare Task built there, not the extra.
        if ("individual".equals(task.getOrgType())) {
            iv_address.setVisibility(View.GONE);
        } else {
            iv_address.setVisibility(View.VISIBLE);
        }
        // Empty coordinates are left null on purpose: the feedback response only writes the
        // coordinates when either of them is still null.
        if (!TextUtils.isEmpty(task.getLat()))
            deviceLat = task.getLat();
        if (!TextUtils.isEmpty(task.getLon()))
            deviceLon = task.getLon();
    }

    /**
     * Gives each of the four photo strips its own horizontal layout manager and adapter, then
     * picks the Task source: a bare Task for a notification launch, or the Task extra together
     * with its visibility rules. Both paths end in getTaskDetail, which fills the rest
     * asynchronously.
     */
    private void gainTaskDetail() {
        String notice = getIntent().getStringExtra("notice");
        String jpushId = getIntent().getStringExtra("jpushId");//通知id
        // Each RecyclerView needs a separate LinearLayoutManager instance, because a layout
        // manager already attached to one RecyclerView cannot be attached to another.
        LinearLayoutManager imagelayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_paimian.setLayoutManager(imagelayoutManager);
        LinearLayoutManager imagelayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_pop.setLayoutManager(imagelayoutManager1);
        LinearLayoutManager imagelayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_beizhu.setLayoutManager(imagelayoutManager2);
        LinearLayoutManager imagelayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_jingpin.setLayoutManager(imagelayoutManager3);
        // The adapters receive the field lists but read those fields directly. Appending to a
        // field and calling notifyDataSetChanged is what makes new photos appear in its strip.
        paimianAdapter = new MyAdapter(SeeFeedbackOTCTaskActivity.this, paimianPicList);
        rv_paimian.setAdapter(paimianAdapter);
        popAdapter = new MyPOPAdapter(SeeFeedbackOTCTaskActivity.this, popPicList);
        rv_pop.setAdapter(popAdapter);
        beizhuAdapter = new MybeizhuAdapter(SeeFeedbackOTCTaskActivity.this, beizhuPicList);
        rv_beizhu.setAdapter(beizhuAdapter);
        jingpinAdapter = new MyjingpinAdapter(SeeFeedbackOTCTaskActivity.this, jingpinPicList);
        rv_jingpin.setAdapter(jingpinAdapter);
        // A notification launch carries only an id, so a bare Task is built and all display data
        // comes from getTaskDetail. The visibility setup below is skipped in this path.
        if (jpushId != null) {
            task = new Task();
            task.setId(jpushId);
            getTaskDetail();
        } else {
            // Read again so that this branch works on the Task from the extra; the jpushId branch
            // above replaces it with a bare Task instead.
            task = (Task) getIntent().getSerializableExtra("task");
            type = getIntent().getStringExtra("type");
            // The stock, purchase, sales and yibao rows are hidden for a "随访" task only when
            // notice is "1". For any other title they are hidden when the status is "1" or null.
            if ("随访".equals(task.getTitle())) {
                if ("1".equals(notice)) {
                    rl_product_num.setVisibility(View.GONE);
                    rl_jhl.setVisibility(View.GONE);
                    rl_sales.setVisibility(View.GONE);
                    rl_yibao.setVisibility(View.GONE);
                }
            } else {
                if ("1".equals(task.getStatus()) || task.getStatus() == null) {
                    rl_product_num.setVisibility(View.GONE);
                    rl_jhl.setVisibility(View.GONE);
                    rl_sales.setVisibility(View.GONE);
                    rl_yibao.setVisibility(View.GONE);
                }
            }

            // With a main task id, the main-user row shows the visit user. The follow-user row is
            // hidden in both cases here; getTaskDetail may show it again once the response names a
            // follow user.
            if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                rl_follow_user.setVisibility(View.GONE);
                rl_main_user.setVisibility(View.VISIBLE);
                tv_main_user.setText(task.getVisitUserName());
            } else {
                rl_follow_user.setVisibility(View.GONE);
            }
            tv_sustomer_name.setText(task.getOrgName());
            tv_visit_name.setText(task.getCusName());
            tv_product.setText(task.getProductName());
            // Concatenation with an empty string turns the count into text. The field is replaced
            // later by nowstock when the response has a non-empty value.
            et_product_num.setText("" + task.getProductNum());

            String quickFlag = task.getQuickFlag();
            //快捷时间
            if (task.getStartTime() == null || TextUtils.isEmpty(task.getStartTime())) {
                task.setStartTime(task.pubDate);
                task.setEndTime(task.endDate);
            }
            // A quick-flag task shows one fixed time instead of the start/end pickers.
            // substring(0, 16) keeps yyyy-MM-dd HH:mm from a yyyy-MM-dd HH:mm:ss value and needs
            // at least 16 characters.
            if (quickFlag != null) {
                if ("1".equals(quickFlag)) {
                    ll_select_time.setVisibility(View.GONE);
                    ll_new_time.setVisibility(View.GONE);
                    ll_quick_time.setVisibility(View.VISIBLE);
                    tv_quick_time.setText(task.getStartTime().substring(0, 16));
                }
            }


            // Called last so that the response handlers can override the values set from the Task
            // extra above.
            getTaskDetail();
        }
    }

    /**
     * Attaches TaskLayoutPicAdapter to rvPic as a vertical list. The adapter holds a reference to
     * layoutPicList, so getPicLayout only refills that list and notifies.
     */
    private void initAdapter() {
        taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPic.setLayoutManager(manager);
        rvPic.setAdapter(taskLayoutPicAdapter);
    }

    /**
     * Fetches the field layout for the task's visitTypeId and maps the feedback's pictures onto
     * it. data1 is the feedback data object, whose picTypeList maps each picType key to an array
     * of pictures; content is the combined feedback text built in getTaskDetail. A failed request,
     * a false meta or an empty layout changes nothing.
     */
    private void getPicLayout(JSONObject data1, String content) {
        // dictId comes from task.getVisitTypeId(), which getTaskDetail stores just before this
        // call when the feedback response carries one.
        OkHttpUtils_.getInstance(this).doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                TaskLayoutBean bean = new Gson().fromJson(json, TaskLayoutBean.class);
                // Both checks return before companyType or layoutPicList change, so a failed or
                // empty layout response leaves any layout already shown in place.
                if (!bean.getMeta().isSuccess()) return;
                List<LayoutItemBean> data = bean.getData();
                if (data == null || data.size() <= 0) return;
                companyType = 1;
                layoutPicList.clear();
                for (LayoutItemBean datum : data) {
                    // A type-0 field only supplies the hint of the description view; when there
                    // are several, the last one processed wins. Types other than 0 and 1 are
                    // skipped.
                    if (datum.getFieldType() == 0) {// 0 文字内容  1 图片类型
                        et_task_describle.setHint(datum.getFieldName());
                    } else if (datum.getFieldType() == 1) {

                        layoutPicList.add(datum);//图片类型列表
                    }
                }


                // A configured layout replaces the number rows and the yibao row, and rewrites the
                // feedback text with the 拜访小结： prefix. This plain text replaces the coloured spans
                // that getTaskDetail set on the same view.
                llNum.setVisibility(View.GONE);
                rl_yibao.setVisibility(View.GONE);
                tv_task_feedback.setText("拜访小结：" + content);
                // When the feedback has no picTypeList, the picture list is hidden and the adapter
                // is not notified, even though layoutPicList was already refilled above.
                JSONObject picTypeList = data1.getJSONObject("picTypeList");
                if (picTypeList == null)
                    rvPic.setVisibility(View.GONE);
                if (layoutPicList.size() > 0 && picTypeList != null) {
                    for (LayoutItemBean datum : layoutPicList) {//图片类型列表
                        // Fields without a picType are left untouched. For the others, showPicList
                        // is cleared in place and refilled, so a second response does not
                        // duplicate pictures, and a key missing from picTypeList leaves the field
                        // with an empty grid. Example: picType P with a two-element array under P
                        // yields two SeeTaskPicBean entries titled with that field's name.
                        if (datum.getPicType() != null) {
                            List<SeeTaskPicBean> showPicList = datum.getShowPicList();
                            // The list is cleared in place rather than replaced, so it has to be
                            // non-null for every field with a picType; the nested grid adapter
                            // built in convert reads this same list.
                            showPicList.clear();
                            JSONArray jsonArray = picTypeList.getJSONArray(datum.getPicType());
                            if (jsonArray == null) continue;
                            for (int j = 0; j < jsonArray.size(); j++) {
                                SeeTaskPicBean picBean = new SeeTaskPicBean();
                                picBean.setFbTitle(datum.getFieldName());
                                picBean.setFbType(datum.getPicType());
                                JSONObject jsonObject = (JSONObject) jsonArray.get(j);
                                String fbAddress = jsonObject.getString("fbAddress");
                                String id = jsonObject.getString("id");
                                // Stored addresses become loadable URLs through ImageUtils.getUrl,
                                // the same conversion the photo strips use.
                                picBean.setFbAddress(ImageUtils.getUrl(fbAddress));
                                picBean.setId(id);
                                showPicList.add(picBean);
                            }
                        }
                    }
                    // A single notify after every field is filled; each row then builds its own
                    // grid adapter when it is bound.
                    taskLayoutPicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    // 获取任务详情
    private void getTaskDetail() {
        // The file list belongs to the main task when there is one: a non-empty mainTaskId wins
        // over the task's own id.
        String id;
        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
            id = task.getMainTaskId();
        } else {
            id = task.getId();
        }
        // pageSize=10000 asks for the files in one page, and only that page is read. The file
        // request and the feedback request below are sent back to back without waiting, so their
        // callbacks may finish in either order; they update different views.
        OkHttpUtils.getInstance(SeeFeedbackOTCTaskActivity.this).doGet("api/task/getTaskFile", "id=" + id + "&pageSize=10000",
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String json) {
                        // A response without a data object leaves the file row as the layout
                        // defined it.
                        JSONObject root = JSONArray.parseObject(json);
                        JSONObject data = root.getJSONObject("data");
                        if (data != null) {
                            // getIntValue yields 0 when count is absent, which hides the file row.
                            // Example: a count of 3 shows "3" in tv_file, shows the row and
                            // rebuilds fileList from the list array.
                            int count = data.getIntValue("count");
                            tv_file.setText("" + count);
                            if (count > 0) {
                                rl_select_file.setVisibility(View.VISIBLE);
                                JSONArray arr2 = data.getJSONArray("list");
                                fileList = new ArrayList<>();
                                for (int i = 0; i < arr2.size(); i++) {
                                    File bean = new File();
                                    JSONObject obj = (JSONObject) arr2.get(i);
                                    bean.setFileName(obj.getString("fileName"));
                                    bean.setStorePath(obj.getString("storePath"));
                                    bean.setStoreMinPath(obj.getString("storeMinPath"));
                                    bean.setProductName(obj.getString("productName"));
                                    bean.setProductId(obj.getString("productId"));
                                    bean.setFileSuffix(obj.getString("fileSuffix"));
                                    fileList.add(bean);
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
        // When notice is "1" the feedback is looked up by task.activityId instead of the task id.
        // In both cases the app's stored longitude and latitude are sent as signOutLon and
        // signOutLat.
        String notice = getIntent().getStringExtra("notice");
        String param;
        if ("1".equals(notice)) {
            param = "id=" + task.activityId + "&signOutLon=" + AppConst.LONGITUDE + "&signOutLat=" + AppConst.LATITUDE;
        } else {
            param = "id=" + task.getId() + "&signOutLon=" + AppConst.LONGITUDE + "&signOutLat=" + AppConst.LATITUDE;
        }
        // The success handler fills the screen in two passes over the same JSON: first a typed
        // Gson parse whose class depends on the task type, then a fastjson pass over the shared
        // fields. The outer catch covers JsonSyntaxException; the inner try around the second pass
        // catches any Exception.
        OkHttpUtils_.getInstance(this).doGet("api/OTCProduct/getFeedBackOtcById", param, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                try {
                    // Brand tasks hide the general number and brand-gone sections, show
                    // ll_task_type_brand, and parse the response as BrandFeedTaskBean.
                    if (PingPaiUtil.isPingPaiTask(task.getTaskType())) {
                        ll_brand_gone.setVisibility(View.GONE);
                        ll_brand_gone2.setVisibility(View.GONE);
                        llNum.setVisibility(View.GONE);
                        rl_yibao.setVisibility(View.GONE);
                        ll_task_type_brand.setVisibility(View.VISIBLE);
                        BrandFeedTaskBean brandFeedTaskBean = new Gson().fromJson(json, BrandFeedTaskBean.class);
                        if (brandFeedTaskBean.getMeta().isSuccess()) {
                            BrandFeedTaskBean.DataBean data = brandFeedTaskBean.getData();
                            if (data != null) {
                                try {
                                    // isMedical 0 switches the toggle off and any other value
                                    // switches it on; an exception while reading it leaves the
                                    // toggle as it was.
                                    if (data.getIsMedical() == 0) {
                                        switchButton.setChecked(false);
                                    } else {
                                        switchButton.setChecked(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The title stays 查看任务 when the task's user is the signed-in
                                    // user, and otherwise becomes that user's name followed by 任务.
                                    // A missing user throws into the catch and keeps the current
                                    // title.
                                    if (data.getUser().getId().equals(AppConst.USER.getId())) {
                                        tv_title.setText("查看任务");
                                    } else {
                                        tv_title.setText(data.getUser().getName() + "任务");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Plan time shows the full start minute but only the clock part of
                                // the end: for values shaped yyyy-MM-dd HH:mm:ss the text is
                                // yyyy-MM-dd HH:mm~HH:mm. Both strings need at least 16
                                // characters.
                                tv_plan_time.setText(data.getStartTime().substring(0, 16) + "~" + data.getEndTime().substring(11, 16));
                                rl_plan_time.setVisibility(View.VISIBLE);
                                // Sign time uses the same shape. With no sign-out only the sign-in
                                // minute is shown, and with no sign-in both the row and its
                                // divider are hidden.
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
                                // A stay time of exactly 00:00:00 counts as none: the text is
                                // still set, but the row and its divider are hidden.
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
                                // The follow user is shown only for a task without a main task id
                                // that was not opened with notice "1", and only when the response
                                // names one. Every other case shows the visit user in the
                                // main-user row.
                                if (TextUtils.isEmpty(task.getMainTaskId()) && !"1".equals(notice)) {
                                    String followUserName = data.getFollowUserName();
                                    rl_main_user.setVisibility(View.GONE);
                                    if (TextUtils.isEmpty(followUserName)) {
                                        rl_follow_user.setVisibility(View.GONE);
                                    } else {
                                        tv_follow_user.setText(followUserName);
                                        rl_follow_user.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rl_follow_user.setVisibility(View.GONE);
                                    rl_main_user.setVisibility(View.VISIBLE);
                                    String visitUserName = data.getVisitUserName();
                                    if (visitUserName != null) {
                                        tv_main_user.setText(visitUserName);
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-brand tasks hide the brand section and parse the response as
                        // OtcDetailTask; a false meta skips this pass, but the second pass below
                        // still runs.
                        ll_task_type_brand.setVisibility(View.GONE);
                        OtcDetailTask feedbackOTCTask = new Gson().fromJson(json, OtcDetailTask.class);
                        if (feedbackOTCTask.getMeta().isSuccess()) {
                            OtcDetailTask.DataBean data = feedbackOTCTask.getData();
                            if (data != null) {
                                try {
                                    // orgType from the response is used only when the Task had
                                    // none, so a value from the extra takes precedence. The market
                                    // check below and the map call read the updated field.
                                    if (TextUtils.isEmpty(task.getOrgType())) {
                                        task.setOrgType(data.getOrgType());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Tasks whose orgType is "market" hide the number rows and the
                                // yibao row.
                                if ("market".equals(task.getOrgType())) {
                                    llNum.setVisibility(View.GONE);
                                    rl_yibao.setVisibility(View.GONE);
                                }
                                // Coordinates from the extra win. The response fills both only
                                // when either is still null, so a half-filled pair is replaced as
                                // a whole.
                                if (deviceLat == null || deviceLon == null) {
                                    deviceLat = data.getLat();
                                    deviceLon = data.getLon();
                                }
                                // "dhbf" visits hide the time pickers. With at least one call, the
                                // call count, the total call time formatted by
                                // MathHelper.getTimeFromInteger_ and a link to CallTimesActivity
                                // appear; with zero calls the plan block is hidden instead.
                                if ("dhbf".equals(data.getVisitType())) {
                                    ll_select_time.setVisibility(View.GONE);
                                    int callsNum = data.getCallsNum();
                                    int callsTime = data.getCallsTime();
                                    if (callsNum > 0) {
                                        ll_dhbf.setVisibility(View.VISIBLE);
                                        tv_call_num.setText("" + callsNum);
                                        tv_all_call_time.setText(MathHelper.getTimeFromInteger_(callsTime));
                                        rl_call_num.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(SeeFeedbackOTCTaskActivity.this, CallTimesActivity.class);
                                                // The listener runs at click time, so it copies the
                                                // response's taskId into the Task only if the Task
                                                // still has no id then. The Task, possibly with that
                                                // id, is passed on to CallTimesActivity.
                                                if (TextUtils.isEmpty(task.getId())) {
                                                    task.setId(data.getTaskId());
                                                }
                                                intent.putExtra("task", task);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        ll_plan.setVisibility(View.GONE);
                                    }
                                }
                                // The toggle, title, plan time, sign time and stay time follow the
                                // same rules as in the brand branch above.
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
                    // Second pass, for both task types. It runs only when getFeedBackStatus
                    // returns true; otherwise the response code is checked for the blocking dialog
                    // further down. Any exception here is caught and printed, leaving the views
                    // filled so far in place.
                    boolean b = JsonUtils.getFeedBackStatus(json);
                    try {
                        if (b) {
                            // The raw JSON is parsed again with fastjson, independently of the
                            // typed beans used in the first pass.
                            JSONObject object = JSONObject.parseObject(json);
                            JSONObject meta = object.getJSONObject("meta");
                            // A false success flag shows the server message as a toast and stops.
                            // A missing success key makes getBoolean return null, and unboxing it
                            // throws into the catch below.
                            if (!meta.getBoolean("success")) {
                                UIUtils.showToast(meta.getString("message"));
                                return;
                            }
                            JSONObject jsonObject = object.getJSONObject("data");
                            if (jsonObject == null) {
                                return;
                            }
                            // Each of these texts is applied only when present, so values already
                            // set from the Task extra survive a missing key.
                            String orgName = jsonObject.getString("orgName");
                            if (orgName != null) {
                                tv_sustomer_name.setText(orgName);
                            }
                            String orgKALabel = jsonObject.getString("orgKALabel");
                            if (orgKALabel != null) {
                                tv_device_name.setText(orgKALabel);
                            }
                            // Start and end are split into the day, the first 10 characters
                            // (yyyy-MM-dd), and the clock, characters 11 to 16 (HH:mm). A missing
                            // startTime or endTime throws and ends this pass.
                            String startTime = jsonObject.getString("startTime");
                            String endTime = jsonObject.getString("endTime");
                            tv_start_time_day.setText(startTime.substring(0, 10));
                            tv_end_time_day.setText(endTime.substring(0, 10));
                            tv_start_time_hour.setText(startTime.substring(11, 16));
                            tv_end_time_hour.setText(endTime.substring(11, 16));

                            // Applies the same user-row rule to every task type: with no main task
                            // id and notice not "1", the follow user is shown when named; every
                            // other case shows the visit user in the main-user row.
                            if (task.getMainTaskId() == null || TextUtils.isEmpty(task.getMainTaskId())) {
                                if (notice != null && "1".equals(notice)) {
                                    rl_follow_user.setVisibility(View.GONE);
                                    rl_main_user.setVisibility(View.VISIBLE);
                                    String visitUserName = jsonObject.getString("visitUserName");
                                    if (visitUserName != null) {
                                        tv_main_user.setText(visitUserName);
                                    }
                                } else {
                                    String followUserName = jsonObject.getString("followUserName");
                                    rl_main_user.setVisibility(View.GONE);
                                    if (followUserName != null && !TextUtils.isEmpty(followUserName)) {
                                        tv_follow_user.setText(followUserName);
                                        rl_follow_user.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_follow_user.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                rl_follow_user.setVisibility(View.GONE);
                                rl_main_user.setVisibility(View.VISIBLE);
                                String visitUserName = jsonObject.getString("visitUserName");
                                if (visitUserName != null) {
                                    tv_main_user.setText(visitUserName);
                                }
                            }
                            // visitTypeName is applied even when absent; TextView shows null as
                            // empty text.
                            String visitTypeName = jsonObject.getString("visitTypeName");
                            tv_task_name.setText(visitTypeName);

                            // The prefix 任务描述： is five characters long, so span 0–4 colours the
                            // four-character label black, span 4–5 colours the colon with the
                            // space colour, and span 5 to the end colours the remark. The text is
                            // set first so that length() measures the full string.
                            String remarks = jsonObject.getString("remarks");
                            if (remarks != null && !TextUtils.isEmpty(remarks)) {
                                rl_task_describle.setVisibility(View.VISIBLE);
                                et_task_describle.setText("任务描述：" + remarks);
                                SpannableStringBuilder builder = new SpannableStringBuilder(et_task_describle.getText().toString());
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan foregroundColorSpan_1 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                ForegroundColorSpan foregroundColorSpan_2 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                builder.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(foregroundColorSpan_1, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(foregroundColorSpan_2, 5, et_task_describle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                et_task_describle.setText(builder);
                            } else {
                                rl_task_describle.setVisibility(View.GONE);
                            }

                            // The response's productName is used only when the product view is
                            // still blank after the Task extra was applied.
                            String productName = jsonObject.getString("productName");
                            if (productName != null) {
                                if (TextUtils.isEmpty(tv_product.getText().toString().trim()))
                                    tv_product.setText(productName);
                            }

                            // The feedback text joins the non-empty descriptions in a fixed order
                            // (pmian, pop, remark, sumUp), each followed by \r\n. Example: pmian A
                            // and sumUp B build A\r\nB\r\n, and the substring below drops only the
                            // final \n, leaving A\r\nB\r. The result is also passed on to
                            // getPicLayout.
                            String pmianDescription = jsonObject.getString("pmianDescription");
                            String popDescription = jsonObject.getString("popDescription");
                            String remarkDescription = jsonObject.getString("remarkDescription");
                            String sumUp = jsonObject.getString("sumUp");
                            String current = "";
                            if (pmianDescription != null && !TextUtils.isEmpty(pmianDescription)) {
                                current = current + pmianDescription + "\r\n";
                            }
                            if (popDescription != null && !TextUtils.isEmpty(popDescription)) {
                                current = current + popDescription + "\r\n";
                            }
                            if (remarkDescription != null && !TextUtils.isEmpty(remarkDescription)) {
                                current = current + remarkDescription + "\r\n";
                            }
                            if (sumUp != null && !TextUtils.isEmpty(sumUp)) {
                                current = current + sumUp + "\r\n";
                            }
                            // Same five-character prefix colouring as the description: 任务反馈： is
                            // split into spans 0–4, 4–5 and 5 to the end.
                            if (current != null && !TextUtils.isEmpty(current)) {
                                current = current.substring(0, current.length() - 1);
                                rl_task_feedback.setVisibility(View.VISIBLE);
                                tv_task_feedback.setText("任务反馈：" + current);
                                SpannableStringBuilder builder = new SpannableStringBuilder(tv_task_feedback.getText().toString());
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan foregroundColorSpan_1 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                ForegroundColorSpan foregroundColorSpan_2 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                builder.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(foregroundColorSpan_1, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(foregroundColorSpan_2, 5, tv_task_feedback.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_task_feedback.setText(builder);
                            } else {
                                rl_task_feedback.setVisibility(View.GONE);
                            }
                            String cusName = jsonObject.getString("cusName");
                            if (cusName != null) {
                                tv_visit_name.setText(cusName);
                            }
                            // The stock, purchase and sales numbers replace the values from the
                            // Task extra only when present and non-empty.
                            String nowstock = jsonObject.getString("nowstock");
                            String quantityIn = jsonObject.getString("quantityIn");
                            String quantityOut = jsonObject.getString("quantityOut");
                            if (nowstock != null && !TextUtils.isEmpty(nowstock)) {
                                et_product_num.setText(nowstock);
                            }
                            if (quantityIn != null && !TextUtils.isEmpty(quantityIn)) {
                                et_jh_num.setText(quantityIn);
                            }
                            if (quantityOut != null && !TextUtils.isEmpty(quantityOut)) {
                                et_sales_num.setText(quantityOut);
                            }

                            // A missing zhuProduct makes getJSONObject return null and the first
                            // getString throw. The catch then leaves productList empty, because it
                            // was cleared first.
                            try {
                                JSONObject zhuProduct = jsonObject.getJSONObject("zhuProduct");
                                productList.clear();
                                Product pro = new Product();
                                pro.setId(zhuProduct.getString("id"));
                                pro.setProductName(zhuProduct.getString("productName"));
                                pro.setProductFactory(zhuProduct.getString("productFactory"));
                                pro.setAuthFlag(zhuProduct.getString("authFlag"));
                                pro.setProductGuige(zhuProduct.getString("productGuige"));
                                productList.add(pro);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Photo-strip handling, repeated for paimian, beizhu and pop: a
                            // non-empty array shows the section, converts each fbAddress with
                            // ImageUtils.getUrl, appends the URL and notifies the adapter. An
                            // absent or empty array, or any exception while reading it, hides the
                            // section.
                            try {
                                JSONArray paimian = jsonObject.getJSONArray("paimian");
                                if (paimian != null && paimian.size() > 0) {
                                    rl_paimian.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < paimian.size(); i++) {
                                        JSONObject jsonObject1 = (JSONObject) paimian.get(i);
                                        String fbAddress = jsonObject1.getString("fbAddress");
                                        String url = ImageUtils.getUrl(fbAddress);
                                        paimianPicList.add(url);
                                    }
                                    paimianAdapter.notifyDataSetChanged();
                                } else {
                                    rl_paimian.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                rl_paimian.setVisibility(View.GONE);
                                e.printStackTrace();
                            }

                            // Same steps as the paimian strip, for beizhuPicList and its adapter.
                            try {
                                JSONArray beizhu = jsonObject.getJSONArray("beizhu");
                                if (beizhu != null && beizhu.size() > 0) {
                                    rl_beizhu.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < beizhu.size(); i++) {
                                        JSONObject jsonObject1 = (JSONObject) beizhu.get(i);
                                        String fbAddress = jsonObject1.getString("fbAddress");
                                        String url = ImageUtils.getUrl(fbAddress);
                                        beizhuPicList.add(url);
                                    }
                                    beizhuAdapter.notifyDataSetChanged();
                                } else {
                                    rl_beizhu.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                rl_beizhu.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            // Same steps again, for popPicList and its adapter.
                            try {
                                JSONArray pop = jsonObject.getJSONArray("pop");
                                if (pop != null && pop.size() > 0) {
                                    rl_pop.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < pop.size(); i++) {
                                        JSONObject jsonObject1 = (JSONObject) pop.get(i);
                                        String fbAddress = jsonObject1.getString("fbAddress");
                                        String url = ImageUtils.getUrl(fbAddress);
                                        popPicList.add(url);
                                    }
                                    popAdapter.notifyDataSetChanged();
                                } else {
                                    rl_pop.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                rl_pop.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            // Only the first competitor entry is read. An empty array makes get(0)
                            // throw, which the catch turns into a hidden section, the same result
                            // as an absent key.
                            try {
                                JSONArray jingpinList = jsonObject.getJSONArray("jingpinList");
                                if (jingpinList != null) {
                                    rl_jingpin.setVisibility(View.VISIBLE);
                                    JSONObject jsonObject1 = (JSONObject) jingpinList.get(0);
                                    String name = jsonObject1.getString("name");
                                    et_name.setText(name);
                                    try {
                                        // getFloat returns a boxed value, so a missing price
                                        // throws when it is assigned to a float. The inner catch
                                        // absorbs that and leaves the price view unchanged.
                                        float price = jsonObject1.getFloat("price");
                                        et_price.setText("" + price);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        String remarks1 = jsonObject1.getString("remarks");
                                        // The literal text "null" is treated the same as a missing
                                        // remark.
                                        if (remarks1 != null && !remarks1.equals("null")) {
                                            et_jingpin_describle.setText(remarks1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Competitor photos have their own visibility inside the
                                    // section, so the section can appear with only a name and a
                                    // price.
                                    JSONArray jingPic = jsonObject1.getJSONArray("jingPic");
                                    if (jingPic != null && jingPic.size() > 0) {
                                        ll_jingpinpic.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < jingPic.size(); i++) {
                                            JSONObject jsonObject2 = (JSONObject) jingPic.get(i);
                                            String fbAddress = jsonObject2.getString("fbAddress");
                                            String url = ImageUtils.getUrl(fbAddress);
                                            jingpinPicList.add(url);
                                        }
                                        jingpinAdapter.notifyDataSetChanged();
                                    } else {
                                        ll_jingpinpic.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_jingpin.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                rl_jingpin.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            // The response's visitTypeId is stored on the Task and wins. Without
                            // it, a visitTypeId already on the Task is used. Either way
                            // getPicLayout then requests the field layout; with neither, no layout
                            // request is made.
                            String taskTypeId = jsonObject.getString("visitTypeId");
                            if (!TextUtils.isEmpty(taskTypeId)) {
                                task.setVisitTypeId(taskTypeId);
                                getPicLayout(jsonObject, current);
                            } else {
                                if (!TextUtils.isEmpty(task.getVisitTypeId())) {
                                    getPicLayout(jsonObject, current);
                                }
                            }
                        } else {
                            // When the status check fails, only code 1003001 gets a reaction: a
                            // dialog with the server message that touching outside cannot dismiss.
                            // Its button hides the waiting dialog, closes the dialog and finishes
                            // this screen. Any other code leaves the screen as it is.
                            int code = JsonUtils.getFeedBackCode(json);
                            if (code == 1003001) {
                                JsonUtils.getInstance();
                                String msg = JsonUtils.getFeedBackMessage(json);
                                AlertDialog alertDialog = new AlertDialog.Builder(SeeFeedbackOTCTaskActivity.this)
                                        .setMessage(msg)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                hideWaitingDialog();
                                                dialog.dismiss();
                                                finish();
                                            }
                                        }).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored; the screen keeps the values taken from the Task extra.
            @Override
            public void failure(String error) {
            }
        });
    }

    /**
     * Registers the map, product and file handlers. Each reads the task field at click time, so
     * values written by the responses are the ones used.
     */
    @Override
    protected void initListener() {
        // "0", "null", any other text that is not a number and missing coordinates all count as
        // having no location. Only numbers reach parseDouble.
        iv_address.setOnClickListener(v -> {
            if (deviceLat != null && deviceLon != null && !"0".equals(deviceLat) && !"0".equals(deviceLon)
                    && !"null".equals(deviceLat) && !"null".equals(deviceLon)
                    && StringsKt.toDoubleOrNull(deviceLat) != null && StringsKt.toDoubleOrNull(deviceLon) != null) {
                String name = tv_sustomer_name.getText().toString();
                // The label uses the current text of tv_sustomer_name, which the feedback response
                // may already have replaced with its orgName.
                MapDialogActivity.jumpActivity(mContext, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), "当前终端:   " + name, task.getOrgType(), 0);
            } else {
                // Without usable coordinates, a tip dialog names the org from the Task instead of
                // opening the map.
                MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
            }
        });
        rl_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeeFeedbackOTCTaskActivity.this, ShowTaskProductsActivity.class);
                String postParam;
                String id;
                // Id precedence for the product list: activityId when non-empty, else mainTaskId
                // when non-empty, else the task's own id. The chosen value goes to the next screen
                // as a ready-made postParam string.
                if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                    id = task.getMainTaskId();
                } else {
                    id = task.getId();
                }
                postParam = "id=" + id;

                if (task.activityId != null && !TextUtils.isEmpty(task.activityId)) {
                    String idDbf = task.activityId;
                    postParam = "id=" + idDbf;
                }
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });
        rl_select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeeFeedbackOTCTaskActivity.this, SeeSelectFileActivity.class);
                String postParam;
                String id;
                // Same id precedence as the product list: activityId, then mainTaskId, then the
                // task id.
                if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                    id = task.getMainTaskId();

                } else {
                    id = task.getId();
                }
                postParam = "id=" + id;
                if (task.activityId != null && !TextUtils.isEmpty(task.activityId)) {
                    String idDbf = task.activityId;
                    postParam = "id=" + idDbf;
                }
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });
    }

    /**
     * Back only finishes this screen, through back().
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The back key is routed to onBackPressed and consumed by returning true; every other key goes
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void back() {
        finish();
    }

    /**
     * Paimian photo strip. It reads paimianPicList from the activity on every call, so its count
     * and content always follow that field rather than the list argument.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        private LayoutInflater inflater;
        private Context mContext;

        public MyAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Holders are not recycled, so each bound position keeps its own view and click
            // listener, at the cost of a new view per item.
            holder.setIsRecyclable(false);
            // The thumbnail loads the path from BitMapUtils.getMinPath, while a tap passes the
            // full URL list to LookPicActivity, starting at the tapped position.
            Glide.with(mContext).load(BitMapUtils.getMinPath(paimianPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, paimianPicList);
                }
            });
        }

        @Override
        public int getItemCount() {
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
     * Pop photo strip; the same as the paimian strip, but every call reads popPicList.
     */
    class MyPOPAdapter extends RecyclerView.Adapter<MyPOPAdapter.MyHolder> {
        private LayoutInflater inflater;
        private Context mContext;

        public MyPOPAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            holder.setIsRecyclable(false);
            // Thumbnail from the getMinPath form of the URL; the viewer gets the full popPicList
            // and the tapped position.
            Glide.with(mContext).load(BitMapUtils.getMinPath(popPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, popPicList);
                }
            });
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
     * Beizhu photo strip; the same as the paimian strip, but every call reads beizhuPicList.
     */
    class MybeizhuAdapter extends RecyclerView.Adapter<MybeizhuAdapter.MyHolder> {
        private LayoutInflater inflater;
        private Context mContext;

        public MybeizhuAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            holder.setIsRecyclable(false);
            // Thumbnail from the getMinPath form of the URL; the viewer gets the full
            // beizhuPicList and the tapped position.
            Glide.with(mContext).load(BitMapUtils.getMinPath(beizhuPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, beizhuPicList);
                }
            });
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
     * Competitor photo strip; the same as the paimian strip, but every call reads jingpinPicList.
     */
    class MyjingpinAdapter extends RecyclerView.Adapter<MyjingpinAdapter.MyHolder> {
        private LayoutInflater inflater;
        private Context mContext;

        public MyjingpinAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            holder.setIsRecyclable(false);
            // Thumbnail from the getMinPath form of the URL; the viewer gets the full
            // jingpinPicList and the tapped position.
            Glide.with(mContext).load(BitMapUtils.getMinPath(jingpinPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, jingpinPicList);
                }
            });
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
     * One row per picture field in layoutPicList: the field name as title and a nested grid of
     * that field's pictures.
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {
        public TaskLayoutPicAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName()).setGone(R.id.tv_bitian, false);
            RecyclerView rvItem = helper.getView(R.id.rv_item);
            // A new item adapter is built on every bind, over item.getShowPicList(), which
            // getPicLayout filled before notifying. A rebind therefore always shows the current
            // list, in four columns.
            TaskLayoutPicItemAdapter taskLayoutPicItemAdapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            rvItem.setLayoutManager(new GridLayoutManager(SeeFeedbackOTCTaskActivity.this.mContext, 4));
            rvItem.setAdapter(taskLayoutPicItemAdapter);
        }
    }

    /**
     * Grid cell for one picture of a layout field; the full address is loaded directly, without a
     * smaller path.
     */
    private class TaskLayoutPicItemAdapter extends BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {
        public TaskLayoutPicItemAdapter(List<SeeTaskPicBean> data) {
            super(R.layout.item_album_selected_common, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeeTaskPicBean item) {
            helper.setGone(R.id.iv_delete, false);
            ImageView iv = helper.getView(R.id.iv_album_selected);
            Glide.with(SeeFeedbackOTCTaskActivity.this.mContext).load(item.getFbAddress()).into(iv);
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer's list is built from every picture in this one grid only, not
                    // from other fields, and opens at this item's index in that grid. Example:
                    // tapping the third of four pictures opens the viewer at position 2 over those
                    // four URLs.
                    List<String> addressList = new ArrayList<>();
                    Iterator<SeeTaskPicBean> iterator = getData().iterator();
                    while (iterator.hasNext()) {
                        SeeTaskPicBean next = iterator.next();
                        addressList.add(next.getFbAddress());
                    }
                    LookPicActivity.jumpActivity(SeeFeedbackOTCTaskActivity.this.mContext, getItemPosition(item),addressList);
                }
            });
        }
    }
}
