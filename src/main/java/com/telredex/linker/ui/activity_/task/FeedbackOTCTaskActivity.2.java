package com.telredex.linker.ui.activity_.task;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.group.GroupItemDecoration;
import com.telredex.linker.ui.activity_.task.adapter.CustomerCallAdapter;
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback screen for an OTC visit task. It restores a locally saved draft, loads the visit
 * layout, then loads the task's products and files, and submits with the right-hand title button.
 */
public class FeedbackOTCTaskActivity extends BaseActivity {

    private RelativeLayout rl_select_followuser, rl_select_product, rl_select_file;
    LinearLayout ll_stay_time,ll_new_time;
    private TextView tv_product, tv_file, tv_sustomer_name, tv_visit_name, tv_quick_time;
    private EditText et_task_describle, et_product_num, et_sales_num, et_jh_num;
    private RelativeLayout rl_main_user;
    private TextView tv_main_user;
    private RelativeLayout rl_bottom;
    private RecyclerView rv_bottom, rv_bottom2;
    private WordAdapter adapter;
    private int companyType = 0;

    private LinearLayout ll_quick_time;
    private LinearLayout ll_select_time;
    private String orgId;
    private String productId;
    private MyAdapter paimianAdapter;
    private MyPOPAdapter popAdapter;
    private MybeizhuAdapter beizhuAdapter;
    private MyjingpinAdapter jingpinAdapter;
    private MyBottomAdapter bottomAdapter;
    private RelativeLayout rl_paimian, rl_beizhu, rl_pop;
    private RecyclerView rv_paimian, rv_beizhu, rv_pop, rv_jingpin, rv_jingpin_1;
    private String deviceLat, deviceLon;
    private ArrayList<Object> fileList;
    private List<Product> productList;
    private String saveDraftKey = "";
    View v_stay_time;
    private Task task;
    private int position;


    private EditText et_jingpin_describle, et_name, et_price;
    List<String> paimianPicList = new ArrayList<>();
    List<String> popPicList = new ArrayList<>();
    List<String> beizhuPicList = new ArrayList<>();
    List<String> jingpinPicList = new ArrayList<>();

    List<String> paimianPicAddressList = new ArrayList<>();
    List<String> paimianFileNameList = new ArrayList<>();
    List<String> popPicAddressList = new ArrayList<>();
    List<String> popFileNameList = new ArrayList<>();
    List<String> beizhuPicAddressList = new ArrayList<>();
    List<String> beizhuFileNameList = new ArrayList<>();


    private LinearLayout llNum, llLinkerPic;
    private RecyclerView recyclerView;
    List<String> bottomNameList = new ArrayList<>();
    List<Integer> bottomPicList = new ArrayList<>();
    private RelativeLayout rl_ybyd;


    private RecyclerView rvPic;
    private TaskLayoutAdapter taskLayoutAdapter;
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    private List<LayoutItemBean> layoutItemBeans;

    private List<OtcDetailTask.DataBean.CustomerBean> customerBeanList = new ArrayList<>();
    private CustomerCallAdapter customerCallAdapter;
    private RecyclerView rv_customer;
    private FeedbackToBackstageBean feedbackToBackstageBean;
    @Override
    protected void initData() {

        LinearLayoutManager WordLayoutManager = new LinearLayoutManager(this);
        WordLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(WordLayoutManager);
        adapter = new WordAdapter();
        recyclerView.setAdapter(adapter);

        LinearLayoutManager WordLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_bottom2.setLayoutManager(WordLayoutManager2);
        rv_bottom2.addItemDecoration(new GroupItemDecoration());

        MyTextUtils.setEditTextInhibitInputSpeChat(et_jingpin_describle, 500);
        MyTextUtils.setEditTextInhibitInputSpeChat(et_name, 20);
        setPricePoint(et_price);

        // The contains() guards keep the bottom bar from listing an entry twice if initData runs
        // again on the same instance.
        if (!bottomNameList.contains("POP")) {
            bottomNameList.add("POP");
            bottomPicList.add(R.drawable.pop);
        }
        if (!bottomNameList.contains("培训")) {
            bottomNameList.add("培训");
            bottomPicList.add(R.drawable.beizhu);
        }
        if (!bottomNameList.contains("竞品")) {
            bottomNameList.add("竞品");
            bottomPicList.add(R.drawable.jingpin);
        }

        tv_title.setText("反馈任务");
        tv_right.setText("提交并签退");
        tv_right.setVisibility(View.VISIBLE);

        task = (Task) getIntent().getSerializableExtra("task");
        position = getIntent().getIntExtra("position", 0);
        fileList = new ArrayList<>();
        productList = new ArrayList<>();
        // A non-empty main task id means this task follows another user's main task, so that
        // user's name is shown instead of a follow-user picker.
        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
            rl_select_followuser.setVisibility(View.GONE);
            rl_main_user.setVisibility(View.VISIBLE);
            tv_main_user.setText(task.getVisitUserName());
        } else {
            rl_select_followuser.setVisibility(View.GONE);
        }
        tv_sustomer_name.setText(task.getOrgName());
        orgId = task.getOrgId();
        tv_visit_name.setText(task.getCusName());

        String quickFlag = task.getQuickFlag();
        ll_select_time.setVisibility(View.GONE);
        if ("1".equals(quickFlag)) {
            ll_new_time.setVisibility(View.GONE);
            ll_quick_time.setVisibility(View.VISIBLE);
            // Keeps only the first 16 characters of startTime. A start time shorter than 16
            // characters throws StringIndexOutOfBoundsException here.
            tv_quick_time.setText(task.getStartTime().substring(0, 16));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_paimian.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_bottom.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_pop.setLayoutManager(layoutManager2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_beizhu.setLayoutManager(layoutManager3);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_jingpin.setLayoutManager(layoutManager4);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_jingpin_1.setLayoutManager(layoutManager5);

        paimianAdapter = new MyAdapter(this, paimianPicList);
        rv_paimian.setAdapter(paimianAdapter);

        bottomAdapter = new MyBottomAdapter(this, bottomNameList, bottomPicList);
        rv_bottom.setAdapter(bottomAdapter);

        popAdapter = new MyPOPAdapter(this, popPicList);
        rv_pop.setAdapter(popAdapter);

        beizhuAdapter = new MybeizhuAdapter(this, beizhuPicList);
        rv_beizhu.setAdapter(beizhuAdapter);

        jingpinAdapter = new MyjingpinAdapter(this, jingpinPicList);
        rv_jingpin.setAdapter(jingpinAdapter);

        ll_stay_time.setVisibility(View.GONE);
        v_stay_time.setVisibility(View.GONE);

        // Task type "901" sets companyType to 1 and hides the bottom bar, numbers, pictures and
        // shelf sections. Later code reads companyType to tell the two layouts apart.
        if ("901".equals(task.getTaskType())) {
            companyType = 1;
            rl_bottom.setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
            llLinkerPic.setVisibility(View.GONE);
            rl_ybyd.setVisibility(View.GONE);
            rl_paimian.setVisibility(View.GONE);

        }
        if ("market".equals(task.getOrgType())) {
            llNum.setVisibility(View.GONE);
            rl_ybyd.setVisibility(View.GONE);
        }
        // The coordinates are only taken from the task when present. Otherwise deviceLat and
        // deviceLon keep their current values.
        if (!TextUtils.isEmpty(task.getLat())) {
            deviceLat = task.getLat();
            LogJ.w("getLat: " + task.getLat());
        }
        if (!TextUtils.isEmpty(task.getLon())) {
            deviceLon = task.getLon();
        }


        // restore a saved feedback draft for this task and user
        saveDraftKey = task.id + "fbDraft" + AppConst.USER.getId();
        String strDraft = SharedPreferencesUtil.getStringData(mContext, saveDraftKey, "");
        // An empty or missing draft skips restoring entirely and the defaults built above remain.
        if (!TextUtils.isEmpty(strDraft)) {

            feedbackToBackstageBean = new Gson().fromJson(strDraft, FeedbackToBackstageBean.class);
            if (!TextUtils.isEmpty(feedbackToBackstageBean.getSumUp())) {
                et_task_describle.setText(feedbackToBackstageBean.getSumUp());}
             layoutItemBeans = feedbackToBackstageBean.getLayoutPicList();
            // The fixed fields and picture groups are only restored when the draft has no layout
            // picture list. A draft with a layout list leaves it in layoutItemBeans.
            if (layoutItemBeans== null) {

                if (!TextUtils.isEmpty(feedbackToBackstageBean.getProductNum())) {
                    et_product_num.setText(feedbackToBackstageBean.getProductNum());
                }
                if (!TextUtils.isEmpty(feedbackToBackstageBean.getSalesNum())) {
                    et_sales_num.setText(feedbackToBackstageBean.getSalesNum());
                }
                if (!TextUtils.isEmpty(feedbackToBackstageBean.getJhNum())) {
                    et_jh_num.setText(feedbackToBackstageBean.getJhNum());
                }
                // The bottom bar is rebuilt from scratch so it offers only the categories that
                // have no saved pictures.
                bottomNameList.clear();
                bottomPicList.clear();

                // The shelf section stays hidden unless its pictures are restored below.
                rl_paimian.setVisibility(View.GONE);

                // A group counts as restored only when all three of its lists are non-null. If any
                // is missing, its bottom entry is offered again and the section stays as before.
                if (feedbackToBackstageBean.getPopPicAddressList() == null || feedbackToBackstageBean.getPopFileNameList() == null || feedbackToBackstageBean.getPopPicList() == null) {
                    bottomNameList.add("POP");
                    bottomPicList.add(R.drawable.pop);
                } else {
                    popFileNameList = feedbackToBackstageBean.getPopFileNameList();
                    popPicAddressList = feedbackToBackstageBean.getPopPicAddressList();
                    popPicList = feedbackToBackstageBean.getPopPicList();
                    rl_pop.setVisibility(View.VISIBLE);
                    popAdapter.notifyDataSetChanged();

                }
                if (feedbackToBackstageBean.getBeizhuPicAddressList() == null || feedbackToBackstageBean.getBeizhuFileNameList() == null || feedbackToBackstageBean.getBeizhuPicList() == null) {
                    bottomNameList.add("培训");
                    bottomPicList.add(R.drawable.beizhu);
                } else {
                    beizhuFileNameList = feedbackToBackstageBean.getBeizhuFileNameList();
                    beizhuPicList = feedbackToBackstageBean.getBeizhuPicList();
                    beizhuPicAddressList = feedbackToBackstageBean.getBeizhuPicAddressList();
                    rl_beizhu.setVisibility(View.VISIBLE);
                    beizhuAdapter.notifyDataSetChanged();
                }
                if (feedbackToBackstageBean.getPaimianPicAddressList() == null || feedbackToBackstageBean.getPaimianFileNameList() == null || feedbackToBackstageBean.getPaimianPicList() == null) {
                    bottomNameList.add("排面");
                    bottomPicList.add(R.drawable.paimian);
                } else {
                    paimianFileNameList = feedbackToBackstageBean.getPaimianFileNameList();
                    paimianPicAddressList = feedbackToBackstageBean.getPaimianPicAddressList();
                    paimianPicList = feedbackToBackstageBean.getPaimianPicList();
                    paimianAdapter.notifyDataSetChanged();
                    rl_paimian.setVisibility(View.VISIBLE);
                }
                // "竞品" is always offered and always placed last, whatever the draft held.
                bottomNameList.add("竞品");
                bottomPicList.add(R.drawable.jingpin);
                updataBottom();
            }

        }
        // Runs after the draft is restored, so the loaded layout and task data are applied on top
        // of the restored fields.
        getPicLayout();

    }

    //金额的输入只能保留小数点后两位
    public static void setPricePoint(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {  // 判断小数点后只允许输入两位
                    // Counts the characters after the first dot. For "1.234" that is 5 - 1 - 1 =
                    // 3, so the text is cut at indexOf(".") + 3 to give "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // Calling setText inside onTextChanged fires this watcher again. The
                        // second pass changes nothing because the text already meets every rule.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // Matches only when the whole trimmed text is ".". The cursor moves to 2, just
                // after "0.".
                if (s.toString().trim().substring(0).equals(".")) {  // 如果第一个输入.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // "0.5" is kept because its second character is ".". "00" and "07" both collapse
                // to "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) { //如果输入0后后面没有输入.时
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initTask() {
        // The file request uses the main task id when there is one. The product request below
        // always uses this task's own id.
        String id = (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) ? "id=" + task.getMainTaskId() : "id=" + task.getId();
        OkHttpUtils_.getInstance(this).doGet("api/task/getTaskProductList", "id=" + task.getId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                JSONObject obj_data = JSONObject.parseObject(response);
                JSONArray list = obj_data.getJSONObject("data").getJSONArray("list");
                productList.clear();
                // An empty or missing list falls back to the product name carried on the task.
                if (list != null && list.size() >= 1) {
                    rl_select_product.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        Product product = new Product();
                        JSONObject obj = list.getJSONObject(i);
                        product.setId(obj.getString("productId"));
                        // Overwritten on every pass, so productId ends up as the id of the last
                        // product in the list.
                        productId = obj.getString("productId");
                        product.setProductName(obj.getString("productName"));
                        product.setProductFactory(obj.getString("productFactory"));
                        product.setAuthFlag(obj.getString("authFlag"));
                        product.setProductGuige(obj.getString("productGuige"));
                        productList.add(product);
                    }
                    // Shows the product name for a single product and the count for several.
                    if (productList.size() == 1) {
                        tv_product.setText(productList.get(0).getProductName());
                    } else {
                        tv_product.setText("" + productList.size());
                    }
                } else {
                    tv_product.setText(task.getProductName());
                }
            }

            @Override
            public void failure(String errMsg) {

            }
        });
        OkHttpUtils_.getInstance(this).doGet("api/task/getTaskFile", id, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                JSONObject obj_data = JSONArray.parseObject(response);
                JSONObject data = obj_data.getJSONObject("data");
                if (data != null) {
                    int count = data.getIntValue("count");
                    tv_file.setText("" + count);
                    // The count from the response, not the list size, decides whether the file row
                    // is shown.
                    if (count > 0) {
                        rl_select_file.setVisibility(View.VISIBLE);
                        JSONArray list = data.getJSONArray("list");
                        // Replaced with a fresh list on each success, so earlier results are
                        // discarded rather than appended to.
                        fileList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            com.telredex.linker.utils.bean.File file = new File();
                            JSONObject obj = (JSONObject) list.get(i);
                            file.setFileName(obj.getString("fileName"));
                            file.setStorePath(obj.getString("storePath"));
                            file.setStoreMinPath(obj.getString("storeMinPath"));
                            file.setProductName(obj.getString("productName"));
                            file.setProductId(obj.getString("productId"));
                            file.setFileSuffix(obj.getString("fileSuffix"));
                            fileList.add(file);
                        }
                    } else {
                        rl_select_file.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failure(String errMsg) {

            }
        });
        // getTask is called right after the two requests are issued, not from their callbacks.
        getTask();
    }

    private void initAdapter() {
        taskLayoutAdapter = new TaskLayoutAdapter(layoutPicList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPic.setLayoutManager(linearLayoutManager);
        rvPic.setAdapter(taskLayoutAdapter);


        customerCallAdapter = new CustomerCallAdapter(customerBeanList);
        LinearLayoutManager customer = new LinearLayoutManager(this);
        rv_customer.setLayoutManager(customer);
        rv_customer.setAdapter(customerCallAdapter);

        customerCallAdapter.addChildClickViewIds(R.id.tv_customer);
        customerCallAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Calling a customer is blocked while the title reads "查看任务". The lambda's position is
            // the clicked row, not the activity's position field.
            if (!"查看任务".equals(tv_title.getText().toString().trim())) {
                OtcDetailTask.DataBean.CustomerBean customerBean = customerBeanList.get(position);
                requestCusPhone(customerBean.getId(),customerBean.getCusName());
            }
        });

    }

    /**
     * Without a visit type the layout step is skipped and task data loads directly. Otherwise the
     * layout is fetched first and initTask runs from its success callback.
     */
    private void getPicLayout() {
        if (TextUtils.isEmpty(task.getVisitTypeId())) {
            initTask();
        } else {
            OkHttpUtils_.getInstance(this).doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String response) {
                    TaskLayoutBean taskLayoutBean = new Gson().fromJson(response, TaskLayoutBean.class);
                    // A response whose meta is not successful, or whose data is empty, leaves the
                    // layout unchanged but still goes on to initTask.
                    if (taskLayoutBean.getMeta().isSuccess()) {
                        List<LayoutItemBean> data = taskLayoutBean.getData();
                        if (data != null&& data.size()>0) {
                            dealLayoutList(data);
                        }
                    }
                    initTask();
                }

                // On failure initTask is not called, so products and files are not loaded for this
                // screen.
                @Override
                public void failure(String errMsg) {

                }
            });
        }

    }
}
