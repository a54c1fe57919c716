/*
 * Builds and submits a visit task from one Android screen. The user picks an organisation, visit
 * types, customers to visit, products, participants, a time window and a description, and the
 * screen posts them through CreateTaskPrensenter. Most selections live in static lists and fields
 * on AppConst, so they are shared beyond this screen; onResume reads them back after every return
 * and redraws the summary rows, and onDestroy empties them. Intent extras fix the mode up front: a
 * null taskType, "distributor", "BRAND", the "dhbf" entry with organisation and customer already
 * given, or a start from the map. The submit handler validates, turns the shown day and hour texts
 * into "yyyy-MM-dd HH:mm:ss" strings and calls createTaskSuccess or createOTCTaskSuccess depending
 * on organisation type; the presenter's callbacks then decide where the screen goes.
 */
package com.telredex.linker.ui.activity_.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.functional.common.DictBean;
import com.telredex.linker.functional.customer.SelectCustomerActivityNew;
import com.telredex.linker.functional.main.FeedbackActivity;
import com.telredex.linker.functional.team.FollowActivity;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.model.response.VisitTypeResponse;
import com.telredex.linker.model.save.VisitCustomerBean;
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.SelectDeviceActivity;
import com.telredex.linker.ui.activity.SelectProductActivity;
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity;
import com.telredex.linker.ui.adapter.VisitypeAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CreateTaskPrensenter;
import com.telredex.linker.ui.view.CreateTaskView;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectNewlyProductAdapter;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.TeamUser;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import kotlin.text.StringsKt;

import org.simple.eventbus.EventBus;

import rxhttp.RxHttp;

/**
 * Screen class that is also the view the presenter calls back through createTaskSuccess,
 * createTaskFail and getVisitType. Its own fields hold per-screen state only; choices made on the
 * picker screens it starts are read from AppConst.
 */
public class CreateTaskActivity extends BaseActivity<CreateTaskView, CreateTaskPrensenter> implements CreateTaskView {
    private TextView tv_title, tv_sustomer_name, tv_visit_name, tv_right;
    private View tv_quick_input;
    private View tv_org_required;
    private ImageView iv_back, iv_address;
    private RelativeLayout rl_select_device, rl_visitlist, rl_switch, rl_select_product,
            rl_select_followuser, rl_reserve, rl_data;
    private RecyclerView rl_visittype, rv_product, rv_devicetype;
    private SwitchButton switch_view, switch_reserve;
    private LinearLayout ll_start_time, ll_end_time, ll_last_product, ll_type;
    private View ll_full, ll_select_time, ll_select_member;
    private SelectNewlyProductAdapter adapter;
    private TextView tv_start_time_day, tv_start_time_hour,
            tv_end_time_day, tv_end_time_hour, tv_full_startime, tv_full_endtime, tv_visittype;
    private View ll_full_start_time, ll_full_end_time, ll_miaoshu;
    private TextView tv_follow_usr_name, tv_product, tv_file, tv_device_type;
    private EditText et_task_describle;

    private String company_code;
    /**
     * taskType starts as the intent extra and is overwritten with the chosen organisation's
     * orgType in getDeviceAndCustomerInfo, so after a pick it holds values such as "pharmacy" or
     * "hospital". deviceLat and deviceLon feed the map button.
     */
    private String taskType, deviceLat, deviceLon, orgType, taskTypeFlag;
    /**
     * commonTaskFlag is set only when the intent has no taskType; zhijiedhbfflag only when
     * fromVisitType is "dhbf", and in that mode the organisation, customer and product come from
     * intent extras instead of pickers.
     */
    private boolean commonTaskFlag, zhijiedhbfflag;
    /**
     * When the intent sets showUser, initView empties the shared selection lists, and the customer
     * row stays visible even while no customer is chosen.
     */
    private boolean showUser;

    /**
     * Participants come back from FollowActivity under request code 2002; the id list is sent to
     * that screen as the userIdList extra on each opening.
     */
    private List<TeamBean> followUserList = new ArrayList<>();
    private ArrayList<String> followUserIdList = new ArrayList<>();

    /**
     * These mirror the two switches: isChecked selects the full-day path on submit, and isReserve
     * limits the time pickers to next Monday through next Sunday.
     */
    boolean isChecked = false;
    boolean isReserve = false;
    private VisitypeAdapter visitypeAdapter;

    /**
     * Quick-description entries from the last getDictByKey call; a failed call empties it, so the
     * dialog then opens with no entries.
     */
    private ArrayList<DictBean> fastList = new ArrayList<>();
    /**
     * Working copy of AppConst.DEVICE, refreshed from it on each onResume; it keeps its old value
     * while AppConst.DEVICE is null.
     */
    private Device device;
    /**
     * Set during submit and read in createTaskSuccess: userNum 1 together with taskTypeFlag "dhbf"
     * and status 1 opens FeedbackActivity.
     */
    private int userNum, productNum;
    /**
     * oldOrgId is the id of the organisation whose visit types were last loaded, so the dependent
     * lists are cleared and reloaded only when a different organisation comes back.
     */
    private String from, oldOrgId;

    @Override
    protected int getLayoutId() {
        return R.layout.xactivity_create_task_new;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    /**
     * Reads the intent extras and decides which rows show. Order matters: the map start sets
     * AppConst.QUICKTASK before the taskType branch reads it, and a showUser extra later sets it
     * back to false, after that branch has already run.
     */
    @Override
    protected void initView() {
        from = getIntent().getStringExtra("from");
        tv_title = findViewById(R.id.tv_title);
        tv_quick_input = findViewById(R.id.tv_quick_input);
        iv_back = findViewById(R.id.iv_back);
        tv_right = findViewById(R.id.tv_right);
        rl_select_device = findViewById(R.id.rl_select_device);
        rl_visitlist = findViewById(R.id.rl_visitlist);
        tv_sustomer_name = findViewById(R.id.tv_sustomer_name);
        tv_org_required = findViewById(R.id.tv_org_required);
        tv_visit_name = findViewById(R.id.tv_visit_name);
        rl_visittype = findViewById(R.id.rl_visittype);
        switch_view = findViewById(R.id.switch_button);
        switch_reserve = findViewById(R.id.switch_reserve);
        rl_switch = findViewById(R.id.rl_switch);
        rl_reserve = findViewById(R.id.rl_reserve);
        tv_start_time_day = findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = findViewById(R.id.tv_end_time_hour);
        ll_start_time = findViewById(R.id.ll_start_time);
        ll_end_time = findViewById(R.id.ll_end_time);
        ll_full = findViewById(R.id.ll_full);
        ll_select_time = findViewById(R.id.ll_select_time);
        rl_select_followuser = findViewById(R.id.rl_select_followuser);
        rl_select_product = findViewById(R.id.rl_select_product);
        tv_product = findViewById(R.id.tv_product);
        tv_file = findViewById(R.id.tv_file);
        tv_full_startime = findViewById(R.id.tv_full_startime);
        ll_full_start_time = findViewById(R.id.ll_full_start_time);
        tv_full_endtime = findViewById(R.id.tv_full_endtime);
        ll_full_end_time = findViewById(R.id.ll_full_end_time);
        tv_follow_usr_name = findViewById(R.id.tv_follow_usr_name);
        et_task_describle = findViewById(R.id.et_task_describle);
        ll_type = findViewById(R.id.ll_type);
        rl_data = findViewById(R.id.rl_data);
        ll_last_product = findViewById(R.id.ll_last_product);
        rv_product = findViewById(R.id.rv_product);
        tv_device_type = findViewById(R.id.tv_device_type);
        rv_devicetype = findViewById(R.id.rv_devicetype);
        ll_select_member = findViewById(R.id.ll_select_member);
        iv_address = findViewById(R.id.iv_address);
        ll_miaoshu = findViewById(R.id.ll_miaoshu);
        tv_right.setTextColor(Color.parseColor("#05BA9A"));
        tv_visittype = findViewById(R.id.tv_visittype);
        ImageView iv_xzzd = findViewById(R.id.iv_xzzd);
        ImageView iv_xzry = findViewById(R.id.iv_xzry);
        showUser = getIntent().getBooleanExtra("showUser", false);
        taskType = getIntent().getStringExtra("taskType");
        if ("createTaskFromMap".equals(from)) {
            iv_xzzd.setVisibility(View.INVISIBLE);
            AppConst.QUICKTASK = true;
        }
        if (taskType == null) {  //普通任务
            commonTaskFlag = true;
            rl_reserve.setVisibility(View.GONE);//预约
        } else if ("distributor".equals(taskType)) {
            // QUICKTASK is static, so here it may still hold the value left by an earlier screen
            // unless the map start just set it.
            if (AppConst.QUICKTASK) {
                rl_reserve.setVisibility(View.GONE);
            } else {
                rl_reserve.setVisibility(View.VISIBLE);//预约
            }
            rl_switch.setVisibility(View.GONE);//全天需要
        }

        //直接从电话拜访来新建任务
        String fromVisitType = getIntent().getStringExtra("fromVisitType");
        // In the "dhbf" entry the organisation, customer, coordinates and an optional product
        // arrive as extras; the participant, organisation and visit-type pickers are hidden and
        // the submit button gets its own label.
        if ("dhbf".equals(fromVisitType)) {
            rl_reserve.setVisibility(View.GONE);//预约
            tv_right.setText("提交并拨号");
            tv_title.setText("快速创建任务");
            //隐藏参与人
            rl_select_followuser.setVisibility(View.GONE);
            iv_xzzd.setVisibility(View.INVISIBLE);
            iv_xzry.setVisibility(View.INVISIBLE);
            //拜访类型隐藏
            rl_visittype.setVisibility(View.GONE);//拜访类型
            zhijiedhbfflag = true;
            String orgName = getIntent().getStringExtra("orgName");
            orgType = getIntent().getStringExtra("orgType");
            String cusName = getIntent().getStringExtra("cusName");
            deviceLon = getIntent().getStringExtra("deviceLon");
            deviceLat = getIntent().getStringExtra("deviceLat");

            //产品
            String productId = getIntent().getStringExtra("productId");
            String productName = getIntent().getStringExtra("productName");
            // The product is taken only when both id and name are present; it goes straight into
            // the shared direct-product list and the product row is disabled, so its click handler
            // no longer opens the picker.
            if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productName)) {

                Product fileProduct = new Product();
                fileProduct.setProductName(productName);
                fileProduct.setId(productId);
                AppConst.SELECT_PRODUCT_LIST.add(fileProduct);
                tv_product.setText(productName);
                rl_select_product.setEnabled(false);
            }

            tv_sustomer_name.setText(orgName);
            tv_visit_name.setText(cusName);
            tv_visit_name.setVisibility(View.VISIBLE);
            rl_visitlist.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
            tv_visittype.setVisibility(View.VISIBLE);
            tv_visittype.setText("电话拜访");
        } else {
            tv_visittype.setVisibility(View.GONE);
        }

        //品牌会的情况下隐藏快捷描述、全天、预约和底下描述
        if ("BRAND".equals(taskType)) {
            tv_quick_input.setVisibility(View.GONE);//快捷描述
            rl_switch.setVisibility(View.GONE);//全天需要
            rl_reserve.setVisibility(View.GONE);//预约
            ll_miaoshu.setVisibility(View.GONE);//底下描述
        }

        //清空之前选择的产品、材料、拜访人等
        if (showUser) {
            AppConst.EXPAND_PRODUCT_LIST.clear();
            AppConst.FILE_SELECTED_MAP.clear();
            AppConst.VISIT_SELETE.clear();//选中的用户列表
            AppConst.SELECT_PRODUCT_LIST.clear();//产品
            AppConst.FILE_SELECTED_NUMBERS.clear();
            AppConst.FileAllList.clear();
            AppConst.PRODUCT_FLIELIST.clear();
            AppConst.ALL_DATA_LIST.clear();
            AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();
            AppConst.QUICKTASK = false;
        }


        //该公司只能通过快捷描述填写任务描述
        if ("zs".equals(AppConst.currentCompanyCode)) {
            et_task_describle.setEnabled(false);
            et_task_describle.setHint("任务描述(请选择快捷描述)");
        }

        checkIsEmulator();
    }

    /**
     * Redraws the organisation, visit-type, reserve, full-day and customer rows from device, or
     * from AppConst.BrandDEVICE for "BRAND"; onResume calls it only outside "dhbf" mode. For a
     * newly picked organisation it also copies its type and coordinates into taskType, deviceLon
     * and deviceLat, clears the dependent selections and asks the presenter for that type's visit
     * types.
     */
    private void getDeviceAndCustomerInfo() {

        if (device != null) {
            LogJ.w("device:" + device.orgName);
        }
        if (AppConst.DEVICE != null) {
            LogJ.w("AppConst.DEVICE:" + AppConst.DEVICE.orgName);
        }

        if ("BRAND".equals(taskType)) {
            if (AppConst.BrandDEVICE != null && AppConst.BrandDEVICE.getId() != null) {
                tv_sustomer_name.setText(AppConst.BrandDEVICE.getOrgName());
                tv_org_required.setVisibility(View.GONE);
            } else {
                tv_sustomer_name.setText("请选择药店名称");
                tv_org_required.setVisibility(View.VISIBLE);
            }
        } else {
            //设备
            if (device != null && device.getOrgType() != null) {
                // From here taskType is the organisation's type, not the intent's; the submit
                // branch and the "BRAND" tests later use this value.
                taskType = device.getOrgType();
                deviceLon = device.getLon();
                deviceLat = device.getLat();
                //选择经销商的情况下
                if ("distributor".equals(device.getOrgType())) {
                    if (!AppConst.QUICKTASK) {
                        rl_reserve.setVisibility(View.VISIBLE);//预约
                    } else {
                        rl_reserve.setVisibility(View.GONE);
                    }
                    rl_switch.setVisibility(View.GONE);
                } else {
                    if (!AppConst.QUICKTASK && !"BRAND".equals(taskType) && !"distributor".equals(device.getOrgType())) {
                        rl_switch.setVisibility(View.VISIBLE);//全天需要
                    }
                    rl_reserve.setVisibility(View.GONE);//预约
                }

                String visitType = "";
                // Each known organisation type maps to a dictionary key passed to getVisitType;
                // pharmacy and market set isOTC, while clinic leaves isOTC as it was. An unknown
                // type leaves visitType empty.
                switch (device.getOrgType()) {
                    case "pharmacy":
                        isOTC = true;
                        tv_device_type.setVisibility(View.VISIBLE);
                        rv_devicetype.setVisibility(View.VISIBLE);
                        visitType = "pharmacy_visit_type";
                        break;
                    case "clinic":
                        tv_device_type.setVisibility(View.VISIBLE);
                        rv_devicetype.setVisibility(View.VISIBLE);
                        visitType = "clinic_visit_type";
                        break;
                    case "market":
                        isOTC = true;
                        tv_device_type.setVisibility(View.VISIBLE);
                        rv_devicetype.setVisibility(View.VISIBLE);
                        visitType = "market_visit_type";
                        break;
                    case "hospital":
                    case "manufact":
                        isOTC = false;
                        tv_device_type.setVisibility(View.GONE);
                        rv_devicetype.setVisibility(View.GONE);
                        visitType = "orgnanize_visit_type";
                        break;
                    case "individual":
                        isOTC = false;
                        tv_device_type.setVisibility(View.GONE);
                        rv_devicetype.setVisibility(View.GONE);
                        visitType = "individual_visit_type";
                        break;
                    case "distributor":
                        isOTC = false;
                        tv_device_type.setVisibility(View.GONE);
                        rv_devicetype.setVisibility(View.GONE);
                        visitType = "distributor_visit_type";
                        break;

                }

                tv_sustomer_name.setText(device.getOrgName());
                tv_org_required.setVisibility(View.GONE);
                // oldOrgId is null on the first pass, so the first organisation always loads its
                // visit types; coming back with the same organisation keeps the earlier type and
                // product selections.
                if (!device.id.equals(oldOrgId)) {
                    oldOrgId = device.id;
                    AppConst.TASKTYPELIST.clear();//选中的拜访类型列表
                    AppConst.SELECT_PRODUCT_LIST.clear();//产品
                    AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();//按材料选中的产品
                    AppConst.PRODUCT_FLIELIST.clear();//材料
                    tv_product.setText("");//选中产品的textview，清空
                    tv_file.setText("");//选中材料的textview，清空
                    mPresenter.getVisitType(visitType);
                }

                // A non-empty VISIT_SELETE_copy replaces VISIT_SELETE on every pass, so its
                // contents win over whatever was chosen since.
                if (AppConst.VISIT_SELETE_copy.size() > 0) {
                    AppConst.VISIT_SELETE.clear();
                    AppConst.VISIT_SELETE.addAll(AppConst.VISIT_SELETE_copy);
                }
                //用户
                if (AppConst.VISIT_SELETE.size() == 0) {
                    if (showUser) {
                        rl_visitlist.setVisibility(View.VISIBLE);
                        ll_select_member.setVisibility(View.VISIBLE);
                    } else {
                        rl_visitlist.setVisibility(View.GONE);//选择客户列表
                    }
                } else {
                    // AppConst.DEVICE is filled from device when empty, so the check that follows
                    // passes whenever device is set.
                    if (AppConst.DEVICE == null) {
                        AppConst.DEVICE = device;
                    }
                    if (AppConst.DEVICE != null) {
                        ll_select_member.setVisibility(View.GONE);
                        String ids = "";
                        // Names are prepended, so the row lists customers in reverse order: A then
                        // B builds "B,A," and cutting the last character gives "B,A".
                        for (TeamUser user : AppConst.VISIT_SELETE) {
                            ids = user.getCusName() + "," + ids;
                        }
                        ids = ids.substring(0, ids.length() - 1);
                        rl_visitlist.setVisibility(View.VISIBLE);
                        tv_visit_name.setText(ids);
                        // The placeholder text set for a missing organisation also hides the type
                        // row; getVisitType uses the same test.
                        if (!"BRAND".equals(taskType) && !"选择终端".equals(tv_sustomer_name.getText().toString().trim())) {
                            ll_type.setVisibility(View.VISIBLE);
                        } else {
                            ll_type.setVisibility(View.GONE);
                        }
                    } else {
                        rl_visitlist.setVisibility(View.GONE);//选择客户列表
                    }
                }
            } else {
                tv_sustomer_name.setText("选择终端");
                tv_org_required.setVisibility(View.VISIBLE);
                rl_visitlist.setVisibility(View.GONE);//选择客户列表
            }
        }
    }

    /**
     * Fills the default times. When isDate2Bigger(today, AppConst.CHECK_DATE) is true, CHECK_DATE
     * is used with fixed hours, start 08:30 and end 09:30, or 11:30 for "BRAND"; otherwise the
     * rounded current hour and one hour later, or three hours later for "BRAND".
     */
    @Override
    protected void initData() {
        tv_right.setVisibility(View.VISIBLE);
        String currentTime = AndroidUtils.getCurrentTimeDay();
        boolean date2Bigger = AndroidUtils.isDate2Bigger(currentTime, AppConst.CHECK_DATE);

        tv_start_time_day.setText(date2Bigger ? AppConst.CHECK_DATE : currentTime);
        String currentTimeHour = AndroidUtils.getCurrentTimeHoursRound();
        tv_start_time_hour.setText(date2Bigger ? "08:30" : currentTimeHour);
        String currentTimeDayLate = AndroidUtils.getCurrentTimeDayLate();
        tv_end_time_day.setText(date2Bigger ? AppConst.CHECK_DATE : currentTimeDayLate);
        if ("BRAND".equals(taskType)) {
            String currentTimeHourPlus3 = AndroidUtils.getCurrentTimeHoursLateRound(3);
            tv_end_time_hour.setText(date2Bigger ? "11:30" : currentTimeHourPlus3);
        } else {
            String currentTimeHourPlus1 = AndroidUtils.getCurrentTimeHoursLateRound(1);
            tv_end_time_hour.setText(date2Bigger ? "09:30" : currentTimeHourPlus1);
        }

        tv_full_startime.setText(date2Bigger ? AppConst.CHECK_DATE : AndroidUtils.getCurrentTimeDay());
        tv_full_endtime.setText(date2Bigger ? AppConst.CHECK_DATE : AndroidUtils.getCurrentTimeDayLate());


        // Quick mode hides every time control, and submit skips its time checks in this mode, so
        // the defaults set above are what gets sent; it also loads the recent-product list.
        if (AppConst.QUICKTASK) {
            ll_select_time.setVisibility(View.GONE);
            ll_full.setVisibility(View.GONE);
            rl_switch.setVisibility(View.GONE);//全天需要
            rl_reserve.setVisibility(View.GONE);
            tv_right.setText("提交并签入");
            initProduct();
            tv_title.setText("快捷拜访");
        } else {
            tv_title.setText("新建拜访");
        }

        //品牌会隐藏类型、选择产品和参与人
        if ("BRAND".equals(taskType)) {
            ll_type.setVisibility(View.GONE);//选择类型
            rl_select_product.setVisibility(View.GONE);//选择产品
            rl_select_followuser.setVisibility(View.GONE);//选择参与人
            tv_title.setText("新增品牌展示");
        }

        //直接从电话拜访来新建任务
        String fromVisitType = getIntent().getStringExtra("fromVisitType");
        if ("dhbf".equals(fromVisitType)) {
            tv_title.setText("快速创建任务");
        }

    }


    //获取快捷描述文案
    private void getFastList() {
        String typeTmp = "1";  //通用类型
        if (!commonTaskFlag) {
            typeTmp = taskType;
        }
        if (!zhijiedhbfflag) {
            if (device != null) {
                typeTmp = device.getOrgType();
            }
        } else {
            typeTmp = getIntent().getStringExtra("orgType");
        }
        if (TextUtils.isEmpty(typeTmp)) {
            typeTmp = "1";
        }

        RxHttp.get(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("type", "describe_" + typeTmp)
                .asBaseBeanList(DictBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(data -> {
                    hideWaitingDialog();
                    fastList.clear();
                    fastList.addAll(data);
                    showSumpDialog();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        hideWaitingDialog();
                        fastList.clear();
                        showSumpDialog();
                    }
                });
    }

    /**
     * On confirm, every checked entry is appended to fbContent, one per line, and unchecked so the
     * next opening starts clear. fbContent is built without reading the text field, so setText
     * replaces any hand edits made since the last pick. Example: fbContent "A" with B and C
     * checked gives A, B and C on three lines.
     */
    private void showSumpDialog() {
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(new CusFastInputDialog(mContext, "快捷描述", fastList, (view, which) -> {
                    // For "zs" the text is reset first, so each pick replaces the description
                    // instead of adding to it.
                    if ("zs".equals(AppConst.currentCompanyCode)) {
                        fbContent = "";
                    }
                    for (DictBean i : fastList) {
                        if (i.isChecked()) {
                            i.setChecked(false);
                            if (TextUtils.isEmpty(fbContent.trim())) {
                                fbContent = i.getLabel();
                            } else {
                                fbContent = fbContent + "\n" + i.getLabel();
                            }
                        }
                    }
                    et_task_describle.setText(fbContent);
                    et_task_describle.setSelection(fbContent.length());
                })).show();


    }

    /**
     * Accumulated quick-description text; it lives as long as the screen and carries over between
     * dialog openings.
     */
    private String fbContent = "";

    /**
     * Loads recently used products for AppConst.DEVICE and lists them under the product row;
     * initData calls it only in quick mode. Nothing is shown when no organisation is set, when
     * meta.success is false, when data is empty, or when the request fails.
     */
    private void initProduct() {
        if (AppConst.DEVICE == null) {
            return;
        }
        OkHttpUtils.getInstance(this).doGet("api/product/getLatelyData", "orgId=" + AppConst.DEVICE.id, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject resObj = JSONObject.parseObject(result);
                JSONObject meta = resObj.getJSONObject("meta");
                boolean isScuess = meta.getBoolean("success");
                if (isScuess) {
                    JSONArray data = resObj.getJSONArray("data");
                    if (data != null && data.size() > 0) {
                        ll_last_product.setVisibility(View.VISIBLE);
                        newlyLists.clear();
                        for (int y = 0; y < data.size(); y++) {
                            JSONObject order = (JSONObject) data.get(y);
                            Product prodectBean = new Product();
                            prodectBean.setProductName(order.getString("productName"));
                            prodectBean.setProductGuige(order.getString("productGuige"));
                            prodectBean.setProductFactory(order.getString("productFactory"));
                            prodectBean.setFileNum(order.getString("fileNum"));
                            prodectBean.setId(order.getString("id"));
                            newlyLists.add(prodectBean);
                        }
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(CreateTaskActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_product.setLayoutManager(linearLayoutManager1);
                        adapter = new SelectNewlyProductAdapter(CreateTaskActivity.this, newlyLists);
                        // The click only refreshes the product summary from the shared lists: a
                        // total of one shows that product's name, preferring the direct list;
                        // otherwise an empty direct list clears the text and a non-empty one shows
                        // the total, e.g. 2 direct plus 1 by file shows "3".
                        adapter.setOnItemClickListener((view, position) -> {
                            tv_product.setVisibility(View.VISIBLE);
                            if (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() == 1) {
                                if (AppConst.SELECT_PRODUCT_LIST.size() == 0) {
                                    tv_product.setText(AppConst.SELECT_PRODUCT_LIST_BYFILE.get(0).getProductName());
                                } else {
                                    tv_product.setText(AppConst.SELECT_PRODUCT_LIST.get(0).getProductName());
                                }
                            } else {
                                if (AppConst.SELECT_PRODUCT_LIST.size() == 0) {
                                    tv_product.setText("");
                                } else {
                                    tv_product.setText(AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() + "");
                                }
                            }

                        });
                        rv_product.setAdapter(adapter);

                    }

                }
            }

            @Override
            public void failure(Exception ex) {

            }
        });

    }

    @Override
    protected void initListener() {
        iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lat = null, lon = null;
                lat = deviceLat;
                lon = deviceLon;
                // A missing location is recognised by null, "0", the text "null" or any other
                // text that is not a number in either coordinate. Only then is the tip shown
                // instead of the map.
                if (lat == null || lon == null || "0".equals(lat) || "0".equals(lon)
                        || "null".equals(lat) || "null".equals(lon)
                        || StringsKt.toDoubleOrNull(lat) == null || StringsKt.toDoubleOrNull(lon) == null) {
                    String orgName = device != null ? device.getOrgName() : tv_sustomer_name.getText().toString();
                    MyDialogView.getInstance().showTipDialog(mContext, "暂无" + orgName + "终端位置信息，请联系管理员核实", null);
                } else {
                    // Both strings passed the numeric check above before being parsed here for the
                    // map dialog.
                    MapDialogActivity.jumpActivity(mContext, Double.parseDouble(deviceLat),
                            Double.parseDouble(deviceLon), "当前终端:   " + tv_sustomer_name.getText().toString(), "", 0);
                }
            }
        });
        // Opens the list of chosen materials; onResume and setProductAndFile show this row only
        // while PRODUCT_FLIELIST is non-empty.
        rl_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateTaskActivity.this, SeeSelectedFileActivity.class);
                startActivity(intent);
            }
        });
        //选择单位
        rl_select_device.setOnClickListener(v -> {
            // Changing the organisation is blocked in "dhbf" mode and for map starts. oldOrgId is
            // refreshed so that getDeviceAndCustomerInfo on return can tell whether a different
            // organisation came back.
            if (!zhijiedhbfflag && !"createTaskFromMap".equals(from)) {
                if (device != null) {
                    oldOrgId = device.id;
                }
                Intent intent = new Intent(mContext, SelectDeviceActivity.class);
                // For "BRAND" the picker is limited to pharmacies; quick mode passes the current
                // organisation's type, which needs AppConst.DEVICE to be set.
                if ("BRAND".equals(taskType)) {
                    intent.putExtra("taskType", "pharmacy");
                    intent.putExtra("from", "brand");
                } else {
                    //非普通任务带上任务类型
                    if (!commonTaskFlag) {
                        intent.putExtra("taskType", taskType);
                    }
                    if (AppConst.QUICKTASK) {
                        intent.putExtra("orgType", AppConst.DEVICE.orgType);
                    }
                }
                startActivity(intent);
            }
        });
        //选择拜访客户
        rl_visitlist.setOnClickListener(v -> {
            // Customers can't be changed in "dhbf" mode; the current organisation goes along as
            // the DocDetailInfo extra.
            if (!zhijiedhbfflag) {
                Intent intent1 = new Intent(CreateTaskActivity.this, SelectCustomerActivityNew.class);
                intent1.putExtra("select", true);
                intent1.putExtra("DocDetailInfo", AppConst.DEVICE);
                startActivity(intent1);
            }
        });
        //全天需要
        switch_view.setOnCheckedChangeListener((view, isChecked) -> {
            this.isChecked = isChecked;
            if (isChecked) {
                ll_select_time.setVisibility(View.GONE);
                ll_full.setVisibility(View.VISIBLE);
            } else {
                ll_select_time.setVisibility(View.VISIBLE);
                ll_full.setVisibility(View.GONE);
            }
        });
        //预约
        switch_reserve.setOnCheckedChangeListener((view, isChecked) -> {
            // Checking reserve moves all four day fields to next Monday, unless CHECK_DATE parses
            // and lies strictly between next Monday and next Sunday, in which case CHECK_DATE is
            // used; the hours reset to 08:30 and 09:30. Unchecking changes no field.
            this.isReserve = isChecked;
            if (isChecked) {
                //从下周一开始
                Date nextMonday = new Date();
                Date monday = AndroidUtils.getNextWeekMonday(nextMonday);
                String monday_ = AndroidUtils.getSelectDayTime(monday);
                Date checkDate = AndroidUtils.string2Date(AppConst.CHECK_DATE);
                //下周一（要大于这个时间）
                Date monday1 = AndroidUtils.getNextWeekMonday(new Date());
                //下周日（要小于这个时间）
                Date sunday1 = AndroidUtils.getNextWeekSunday(new Date());
                if (checkDate != null && (checkDate.getTime() > monday1.getTime() && checkDate.getTime() < sunday1.getTime())) {
                    tv_start_time_day.setText(AppConst.CHECK_DATE);
                    tv_end_time_day.setText(AppConst.CHECK_DATE);
                    tv_full_startime.setText(AppConst.CHECK_DATE);
                    tv_full_endtime.setText(AppConst.CHECK_DATE);
                } else {
                    tv_start_time_day.setText(monday_);
                    tv_end_time_day.setText(monday_);
                    tv_full_startime.setText(monday_);
                    tv_full_endtime.setText(monday_);
                }
                tv_start_time_hour.setText("08:30");
                tv_end_time_hour.setText("09:30");
            }
        });

        //开始时间
        ll_start_time.setOnClickListener(v -> {
            startimeClick();
        });
        //结束时间
        ll_end_time.setOnClickListener(v -> {
            endtimeClick();
        });
        //全天start选择
        ll_full_start_time.setOnClickListener(v -> {
            startTimeFullClick();
        });
        //全天end选择
        ll_full_end_time.setOnClickListener(v -> {
            endtimeFullClick();
        });

        //选择产品
        rl_select_product.setOnClickListener(v -> {
            // The organisation id comes from device, or in "dhbf" mode from the orgID extra.
            // Request 1001 has no case in onActivityResult; the chosen products are read back from
            // the shared lists in onResume.
            String orgId;
            if (!zhijiedhbfflag) {
                if (device != null && device.getId() != null) {
                    orgId = device.getId();
                } else {
                    UIUtils.showToast("请先选择终端信息");
                    tv_right.setClickable(true);
                    return;
                }
            } else {
                orgId = getIntent().getStringExtra("orgID");
            }

            if (TextUtils.isEmpty(orgId)) {
                UIUtils.showToast("请先选择终端");
                return;
            }
            Intent intent = new Intent(CreateTaskActivity.this, SelectProductActivity.class);
            intent.putExtra("orgId", orgId);
            intent.putExtra("taskType", taskType);
            startActivityForResult(intent, 1001);
        });
        //选择参与人
        rl_select_followuser.setOnClickListener(v -> {
            // The returned participants are handled under request code 2002 in onActivityResult.
            Intent intent = new Intent(CreateTaskActivity.this, FollowActivity.class);
            intent.putStringArrayListExtra("userIdList", followUserIdList);
            startActivityForResult(intent, 2002);
        });

        //提交
        tv_right.setOnClickListener(v -> {
            // The button is disabled first and each early return below re-enables it; once the
            // presenter is called it stays disabled until createTaskFail re-enables it or the
            // screen finishes.
            tv_right.setClickable(false);
            String tfOrgId = "", tfOrgName = "", tfuserId = "", tfVisittypes =
                    "", cusIds = "", cusNames = "", followUserName = "";
            String describe = et_task_describle.getText().toString().trim();
            // A description longer than 500 characters is cut to its first 499, so 600 characters
            // become 499.
            if (!TextUtils.isEmpty(describe) && describe.length() > 500) {
                describe = describe.substring(0, 499);
            }
            if (!zhijiedhbfflag) {
                // For "BRAND" only the pharmacy is required; the type, customer and product checks
                // apply only to the other task kinds outside "dhbf" mode.
                if ("BRAND".equals(taskType)) {
                    if (AppConst.BrandDEVICE == null || AppConst.BrandDEVICE.getId() == null) {
                        UIUtils.showToast("请先选择药店");
                        tv_right.setClickable(true);
                        return;
                    }
                    tfOrgId = AppConst.BrandDEVICE.getId();
                    tfOrgName = AppConst.BrandDEVICE.getOrgName();

                } else {

                    //设备选择（单位）
                    if (device == null || device.getId() == null) {
                        UIUtils.showToast("请先选择终端信息");
                        tv_right.setClickable(true);
                        return;
                    }
                    //任务类型（拜访类型）
                    if (AppConst.TASKTYPELIST == null || AppConst.TASKTYPELIST.size() == 0) {
                        UIUtils.showToast("请先选择类型");
                        tv_right.setClickable(true);
                        return;
                    }
                    tfOrgId = device.getId();
                    tfOrgName = device.getOrgName();
                    //挑选拜访用户
                    if (AppConst.VISIT_SELETE.size() == 0) {
                        UIUtils.showToast("请选择拜访人");
                        tv_right.setClickable(true);
                        return;
                    }

                    //参与人

                    if (followUserList.size() > 0) {
                        String userIds = "";
                        for (int i = 0; i < followUserList.size(); i++) {
                            followUserName = followUserList.get(i).getName() + "," + followUserName;
                            userIds = followUserList.get(i).getId() + "," + userIds;
                        }
                        followUserName = followUserName.substring(0, followUserName.length() - 1);
                        tfuserId = userIds.substring(0, userIds.length() - 1);
                    }

                    //产品（数量）
                    if (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() == 0) {
                        UIUtils.showToast("请先选择产品");
                        tv_right.setClickable(true);
                        return;
                    }
                    // These feed the routing in createTaskSuccess; taskTypeFlag is the first
                    // chosen visit type.
                    userNum = AppConst.VISIT_SELETE.size();
                    productNum = AppConst.SELECT_PRODUCT_LIST.size();
                    taskTypeFlag = AppConst.TASKTYPELIST.get(0).getValue();


                }

            } else {
                //产品（数量）
                if (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() == 0) {
                    UIUtils.showToast("请先选择产品");
                    tv_right.setClickable(true);
                    return;
                }
                userNum = 1;
                productNum = AppConst.SELECT_PRODUCT_LIST.size();
                taskTypeFlag = "dhbf";
                tfOrgId = getIntent().getStringExtra("orgID");
                tfOrgName = getIntent().getStringExtra("orgName");
                // "dhbf" leads the visit-type list here; the loop below still appends any values
                // left in TASKTYPELIST.
                tfVisittypes = tfVisittypes + ",dhbf";

            }

            // 拜访类型
            for (VisitTypeResponse.Data vi : AppConst.TASKTYPELIST) {
                tfVisittypes = tfVisittypes + "," + vi.getValue();
            }

            // Picker hours can have one digit, so "8:30" (length 4) becomes "08:30" and ":00"
            // completes HH:mm:ss; the day text has its year, month and day characters turned into
            // dashes, giving a "yyyy-MM-dd HH:mm:ss" string.
            String tmstartHour = tv_start_time_hour.getText().toString().trim();
            if (tmstartHour.length() == 4) {
                tmstartHour = "0" + tmstartHour;
            }
            String tmendHour = tv_end_time_hour.getText().toString().trim();
            if (tmendHour.length() == 4) {
                tmendHour = "0" + tmendHour;
            }
            String tmstartDay = tv_start_time_day.getText().toString().trim().replace("年", "-").replace("月",
                    "-").replace("日", "");
            tmstartDay = tmstartDay + " " + tmstartHour + ":00";
            String tmendDay = tv_end_time_day.getText().toString().trim().replace("年", "-").replace("月",
                    "-").replace("日", "");
            tmendDay = tmendDay + " " + tmendHour + ":00";

            // This value is used only in the full-day branch, where it is overwritten from the
            // full-day start field.
            String tmfullStartDay = tv_start_time_day.getText().toString().trim().replace("年", "-").replace("月",
                    "-").replace("日", "");


            // Quick mode skips every time check and sends the strings built above.
            if (!AppConst.QUICKTASK) {
                // The full-day path runs only when the switch is on and the reserve row is hidden;
                // while reserve is visible the hour fields are checked instead, even with the
                // switch on.
                if (isChecked && rl_reserve.getVisibility() != View.VISIBLE) {
                    String tmfullStartDatetmporary = tv_full_startime.getText().toString().trim().replace("年",
                            "-").replace("月",
                            "-").replace("日", "");
                    String tmfullEndDay = tv_full_endtime.getText().toString().trim().replace("年", "-").replace("月",
                            "-").replace("日", "");

                    if (!tmfullStartDatetmporary.equals(tmfullEndDay)) {
                        Toast.makeText(CreateTaskActivity.this, "开始时间和结束时间必须在同一天", Toast.LENGTH_LONG).show();
                        tv_right.setClickable(true);
                        return;
                    }

                    tmfullStartDay = tmfullStartDatetmporary;
                    CreateTimeUtils instance = CreateTimeUtils.getInstance();
                    String curent_Day = instance.createCurrentTime_Day();

                    // A full day that is today starts at the current rounded hour, any other day
                    // at 00:00:00; both end at 23:59:59.
                    if (curent_Day.equals(tmfullStartDay)) {
                        tmstartDay = tmfullStartDay + " " + AndroidUtils.getCurrentTimeHoursRound() + ":00";
                    } else {
                        tmstartDay = tmfullStartDay + " " + "00:00:00";
                    }
                    tmendDay = tmfullStartDay + " " + "23:59:59";


                } else {
                    // The day fields are compared as shown text, before any reformatting.
                    if (!tv_start_time_day.getText().toString().trim().equals(tv_end_time_day.getText().toString().trim())) {
                        Toast.makeText(CreateTaskActivity.this, "开始时间和结束时间必须在同一天", Toast.LENGTH_LONG).show();
                        tv_right.setClickable(true);
                        return;
                    }
                    if (tmstartDay.equals(tmendDay)) {
                        Toast.makeText(CreateTaskActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_LONG).show();
                        tv_right.setClickable(true);
                        return;
                    }
                    CreateTimeUtils compareOne = CreateTimeUtils.getInstance();
                    // A negative compareTime(start, end) is rejected with the end-before-start
                    // message.
                    int compareOneTime = compareOne.compareTime(tmstartDay, tmendDay);
                    if (compareOneTime < 0) {
                        Toast.makeText(CreateTaskActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_LONG).show();
                        tv_right.setClickable(true);
                        return;
                    }
                    CreateTimeUtils instance = CreateTimeUtils.getInstance();
                    String createCurrentTime_Second = instance.createCurrentTime_Second();
                    // A positive compareTime(end, now) is rejected with the end-before-now
                    // message, so the end must not lie in the past.
                    compareOneTime = compareOne.compareTime(tmendDay, createCurrentTime_Second);
                    if (compareOneTime > 0) {
                        Toast.makeText(CreateTaskActivity.this, "结束时间必须大于当前时间", Toast.LENGTH_LONG).show();
                        tv_right.setClickable(true);
                        return;
                    }

                }
            }

            //按终端类型提交任务
            if (!isOTC && !"BRAND".equals(taskType) && !"clinic".equals(taskType)
                    && !"pharmacy".equals(taskType) && !"market".equals(taskType)) {

                String cutInformation = "";
                if (!zhijiedhbfflag) {
                    // getCusList builds one entry per selected customer; in "dhbf" mode
                    // getCusList2 builds a single entry from the cusId and cusName extras.
                    cutInformation = getCusList();
                } else {
                    cutInformation = getCusList2(getIntent().getStringExtra("cusId"),
                            getIntent().getStringExtra("cusName"));
                }

                mPresenter.createTaskSuccess(tfOrgId, tfOrgName, "", "", tmstartDay, tmendDay,
                        cutInformation, followUserName, tfuserId,
                        describe, "M", isReserve);
            } else if (isOTC || "BRAND".equals(taskType) || "clinic".equals(taskType) ||
                    "pharmacy".equals(taskType) || "market".equals(taskType)) {
                // Ids and names each carry a leading comma that substring(1) cuts when they are
                // passed on: two customers give ",1,2" and then "1,2".
                if (zhijiedhbfflag) {
                    cusIds = "," + getIntent().getStringExtra("cusId");
                    cusNames = "," + getIntent().getStringExtra("cusName");

                } else {
                    for (TeamUser user : AppConst.VISIT_SELETE) {
                        cusIds = cusIds + "," + user.getId();
                        cusNames = cusNames + "," + user.getCusName();
                    }
                }

                int tempCntr = followUserList.size(); //参与人数


                StringBuilder proStr = new StringBuilder("[");
                // This appends the by-file products into the shared SELECT_PRODUCT_LIST itself.
                // While the loop below runs, that list holds both sets, and the loop sends one entry
                // per product in it. The appended entries are taken out again afterwards.
                int directProductCount = AppConst.SELECT_PRODUCT_LIST.size();
                AppConst.SELECT_PRODUCT_LIST.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);//合并按材料选中的产品
                for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST.size(); i++) {
                    if (i == 0) {
                        proStr.append("{\"productId\":\"").append(AppConst.SELECT_PRODUCT_LIST.get(i).getId()).append("\"").append(",\"visitType\":\"").append(tfVisittypes.substring(1)).append("\",\"fileIds\":\"").append(getFileString(AppConst.SELECT_PRODUCT_LIST.get(i).getId())).append("\"}");
                    } else {
                        proStr.append(",{\"productId\":\"").append(AppConst.SELECT_PRODUCT_LIST.get(i).getId()).append("\"").append(",\"visitType\":\"").append(tfVisittypes.substring(1)).append("\",\"fileIds\":\"").append(getFileString(AppConst.SELECT_PRODUCT_LIST.get(i).getId())).append("\"}");
                    }
                }
                proStr.append("]");
                AppConst.SELECT_PRODUCT_LIST.subList(directProductCount, AppConst.SELECT_PRODUCT_LIST.size()).clear();
                // For "BRAND" customers, participants and products are sent empty, with a fixed
                // value as the last argument.
                if ("BRAND".equals(taskType)) {
                    mPresenter.createOTCTaskSuccess(tfOrgId, tfOrgName, "", tmstartDay, tmendDay, "", "",
                            0, describe, "M", "", "", "",
                            "", "901");
                } else {
                    mPresenter.createOTCTaskSuccess(tfOrgId, tfOrgName, "", tmstartDay, tmendDay, followUserName, tfuserId,
                            tempCntr, describe, "M", cusIds.substring(1), cusNames.substring(1), proStr.toString(),
                            "", "");
                }
            }
        });
        // Quick mode keeps VISIT_SELETE and sets no result; the normal path returns result 1002
        // and also clears the customers. onDestroy clears the shared selections again afterwards.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConst.QUICKTASK) {
                    AppConst.SELECT_PRODUCT_LIST.clear();//产品
                    AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();//按材料选中的产品
                    if (visitypeAdapter != null) {
                        visitypeAdapter.freshData();
                    }
                    AppConst.TASKTYPELIST.clear();//选中的拜访类型列表
                    finish();
                } else {
                    setResult(1002);
                    AppConst.VISIT_SELETE.clear();//选中的用户列表
                    AppConst.PRODUCTAREA = true;
                    AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();//按材料选中的产品
                    if (visitypeAdapter != null) {
                        visitypeAdapter.freshData();
                    }
                    AppConst.TASKTYPELIST.clear();//选中的拜访类型列表
                    finish();
                }
            }
        });

        // The waiting dialog stays up until getFastList's request returns.
        tv_quick_input.setOnClickListener(v -> {
            showWaitingDialog("");
            getFastList();
        });
    }

    //在材料列表不是空的情况下，拼接所有材料id
    private String getFileString() {
        StringBuilder fileStr = new StringBuilder();
        if (AppConst.PRODUCT_FLIELIST.size() > 0) {
            for (int i = 0; i < AppConst.PRODUCT_FLIELIST.size(); i++) {
                fileStr.append(",").append(AppConst.PRODUCT_FLIELIST.get(i).getId());
            }
            fileStr = new StringBuilder(fileStr.toString().substring(1));
        }
        return fileStr.toString();
    }

    /**
     * Joins only the material ids whose productId equals proId, for one product entry in the OTC
     * payload. When materials exist but none match, substring(1) on the empty builder throws, the
     * catch takes it and "" is returned.
     */
    private String getFileString(String proId) {
        StringBuilder fileStr = new StringBuilder();
        try {
            if (AppConst.PRODUCT_FLIELIST.size() > 0) {
                for (int i = 0; i < AppConst.PRODUCT_FLIELIST.size(); i++) {
                    //过滤proId
                    if (AppConst.PRODUCT_FLIELIST.get(i).getProductId().equals(proId)) {
                        fileStr.append(",").append(AppConst.PRODUCT_FLIELIST.get(i).getId());
                    }
                }
                fileStr = new StringBuilder(fileStr.toString().substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileStr.toString();
    }

    /**
     * Builds the JSON customer list for createTaskSuccess: every selected customer gets the same
     * visit-type string, product-id list, material count and material ids. Gson has HTML escaping
     * turned off, so characters such as < or = stay literal in names.
     */
    private String getCusList() {
        VisitCustomerBean customer = new VisitCustomerBean();
        List<VisitCustomerBean.CusList> list = new ArrayList();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String visitType = "";
        for (VisitTypeResponse.Data vi : AppConst.TASKTYPELIST) {
            visitType = visitType + "," + vi.getValue();
        }
        // In this path submit has already required at least one visit type, so there is a leading
        // comma to drop; an empty result returns null.
        visitType = visitType.substring(1);
        if (TextUtils.isEmpty(visitType)) {
            return null;
        }
        String productIds = "";
        // Ids are prepended and by-file products come second, so they lead the string: direct 1
        // and 2 plus by-file 3 give "3,2,1".
        for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST.size(); i++) {
            productIds = AppConst.SELECT_PRODUCT_LIST.get(i).getId() + "," + productIds;
        }
        for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST_BYFILE.size(); i++) {
            productIds = AppConst.SELECT_PRODUCT_LIST_BYFILE.get(i).getId() + "," + productIds;
        }
        // With no products the string is empty and substring(0, -1) throws; the catch leaves it
        // empty.
        try {
            productIds = productIds.substring(0, productIds.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (TeamUser user : AppConst.VISIT_SELETE) {
            VisitCustomerBean.CusList data = customer.new CusList();
            data.setCusId(user.getId());
            data.setCusName(user.getCusName());
            data.setVisitType(visitType);
            data.setFileNum(AppConst.PRODUCT_FLIELIST.size() + "");
            data.setFilesId(getFileString());
            data.setProductIds(productIds);
            data.setSwfwType("");
            list.add(data);
        }

        return gson.toJson(list);
    }

    /**
     * Same entry shape as getCusList but for a single customer, with the visit type fixed to
     * "dhbf".
     */
    private String getCusList2(String cusId, String cusName) {
        VisitCustomerBean customer = new VisitCustomerBean();
        List<VisitCustomerBean.CusList> list = new ArrayList();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String visitType = "dhbf";
        String productIds = "";
        for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST.size(); i++) {
            productIds = AppConst.SELECT_PRODUCT_LIST.get(i).getId() + "," + productIds;
        }
        for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST_BYFILE.size(); i++) {
            productIds = AppConst.SELECT_PRODUCT_LIST_BYFILE.get(i).getId() + "," + productIds;
        }
        try {
            productIds = productIds.substring(0, productIds.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VisitCustomerBean.CusList data = customer.new CusList();
        data.setCusId(cusId);
        data.setCusName(cusName);
        data.setVisitType(visitType);
        data.setFileNum(AppConst.PRODUCT_FLIELIST.size() + "");
        data.setFilesId(getFileString());
        data.setProductIds(productIds);
        data.setSwfwType("");
        list.add(data);
        return gson.toJson(list);
    }


    @Override
    protected CreateTaskPrensenter createPresenter() {
        return new CreateTaskPrensenter(this);
    }

    /**
     * Presenter callback after a task is created. It clears the customer, by-file product and
     * visit-type selections, sets AppConst.NEEDFRESH and posts two EventBus tags, then routes:
     * only a "dhbf" task with one customer and status 1 opens FeedbackActivity with task status
     * "7" and goCall; every other case returns RESULT_OK and, for quick or map starts, opens the
     * main screen and finishes each unfinished activity in GlobalVar.kuaijieUseActivity.
     */
    @Override
    public void createTaskSuccess(String taskId, int status) {
        int code = status;
        UIUtils.showToast("创建任务成功");
        AppConst.VISIT_SELETE.clear();//选中的用户列表
        AppConst.NEEDFRESH = true;
        AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();//按材料选中的产品
        if (visitypeAdapter != null) {
            visitypeAdapter.freshData();
        }
        AppConst.TASKTYPELIST.clear();//选中的拜访类型列表
        EventBus.getDefault().post("", "eventbus_jump_person");
        EventBus.getDefault().post("", "eventbusUpdateHomeList");

        if (userNum == 1 && "dhbf".equals(taskTypeFlag)) {
            if (code == 1) {
                if (device != null && device.getOrgType() != null) {
                    orgType = device.getOrgType();
                }
                startActivity(new Intent(this, FeedbackActivity.class).
                        putExtra("taskId", taskId).
                        putExtra("taskTypeStr", taskType).
                        putExtra("taskStatus", "7").
                        putExtra("goCall", true)
                );
                finish();
            } else {
                setResult(RESULT_OK);
                if (AppConst.QUICKTASK || "createTaskFromMap".equals(from)) {
                    MyHelper.INSTANCE.startMainActivity(CreateTaskActivity.this, new Intent());
                    for (Activity ac : GlobalVar.kuaijieUseActivity) {
                        if (!ac.isFinishing()) {
                            ac.finish();
                        }
                    }
                }
                // If this activity was in the tracked list the loop has already finished it, so
                // finish is called only when it isn't finishing yet.
                if (!isFinishing()) {
                    finish();
                }
            }

        } else {
            setResult(RESULT_OK);
            if (AppConst.QUICKTASK || "createTaskFromMap".equals(from)) {
                MyHelper.INSTANCE.startMainActivity(CreateTaskActivity.this, new Intent());

                for (Activity ac : GlobalVar.kuaijieUseActivity) {
                    if (!ac.isFinishing()) {
                        ac.finish();
                    }
                }
            }
            if (!isFinishing()) {
                finish();
            }

        }

    }


    /**
     * Presenter callback with the visit types for the current organisation type. It rebuilds the
     * horizontal list each time, with a select mode read from preferences for device.orgType, so
     * device must be set when it arrives; the type row shows only for a non-"BRAND" task with an
     * organisation chosen and at least one type.
     */
    @Override
    public void getVisitType(List<VisitTypeResponse.Data> datas) {
        if (datas != null && datas.size() > 0) {
            if (!"BRAND".equals(taskType) && !"选择终端".equals(tv_sustomer_name.getText().toString().trim())) {
                ll_type.setVisibility(View.VISIBLE);
            } else {
                ll_type.setVisibility(View.GONE);
            }
        } else {
            ll_type.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_visittype.setLayoutManager(linearLayoutManager);
        String deviceOrgType = device.orgType;
        int selectMode = getSelectMode(deviceOrgType);
        LogUtils.e(this, deviceOrgType + " selectMode:" + selectMode);
        visitypeAdapter = new VisitypeAdapter(this, (ArrayList<VisitTypeResponse.Data>) datas, selectMode);

        // With exactly one type no listener is set, so the participant row keeps its visibility;
        // otherwise the row follows the adapter's open flag and stays hidden for "BRAND".
        if (datas.size() != 1) {
            visitypeAdapter.setOnTypeClickListener(new VisitypeAdapter.OnTypeClickListener() {
                @Override
                public void onClick(boolean open) {
                    if (open) {
                        if ("BRAND".equals(taskType)) {
                            rl_select_followuser.setVisibility(View.GONE);
                        } else {
                            rl_select_followuser.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_select_followuser.setVisibility(View.GONE);
                    }
                }
            });
        }
        rl_visittype.setAdapter(visitypeAdapter);
    }

    /**
     * 按终端类型读取拜访类型的选择模式
     */
    private int getSelectMode(String orgType) {
        // Each known type reads its own preference key with default 0; any other type returns 0
        // without reading preferences. The value goes unchanged to VisitypeAdapter.
        return switch (orgType) {
            case "pharmacy" -> {
                int app_task_visit_pharmacy = SharedPreferencesUtil.getIntData(this,
                        "app_task_visit_pharmacy", 0);
                yield app_task_visit_pharmacy;

            }

            case "clinic" -> {
                int app_task_visit_clinic = SharedPreferencesUtil.getIntData(this,
                        "app_task_visit_clinic", 0);
                yield app_task_visit_clinic;
            }

            case "market" -> {
                int marketI = SharedPreferencesUtil.getIntData(this,
                        "app_task_visit_market", 0);
                yield marketI;
            }

            case "hospital" -> {
                int hospitalI = SharedPreferencesUtil.getIntData(this,
                        "app_task_visit_hospital", 0);

                yield hospitalI;
            }
            case "manufact" -> {
                int manufactI = SharedPreferencesUtil.getIntData(this,
                        "app_task_visit_manufact", 0);

                yield manufactI;
            }
            case "individual" -> {
                int individualI = SharedPreferencesUtil.getIntData(this,
                        "app_task_visit_individual", 0);
                yield individualI;
            }
            case "distributor" -> {
                int distributorI = SharedPreferencesUtil.getIntData(this,
                        "app_task_visit_distributor", 0);
                yield distributorI;
            }

            default -> 0;
        };
    }

    /**
     * Re-enables submit for another try; only the exact message "系统错误" closes the screen.
     */
    @Override
    public void createTaskFail(String msg) {
        tv_right.setClickable(true);
        if ("系统错误".equals(msg)) {
            finish();
        }
    }

    /**
     * Adds one hour through Calendar, so the day rolls over: 23:30 becomes 00:30 on the next day.
     * The start picker uses it for the default end, which then fails the same-day check on submit.
     */
    private Date nextHour(Date date) {
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        c.add(Calendar.HOUR, 1);
        return c.getTime();
    }

    //开始时间选择
    private void startimeClick() {
        Calendar now = Calendar.getInstance();
        if (isReserve) {
            now.setTime(AndroidUtils.getNextWeekMonday(new Date()));
        }
        Calendar date4 = null;
        if (isReserve) {
            date4 = Calendar.getInstance();
            date4.setTime(AndroidUtils.getNextWeekSunday(new Date()));
        }
        String tmstartHour = tv_start_time_hour.getText().toString().trim();
        if (tmstartHour.length() == 4) {
            tmstartHour = "0" + tmstartHour;
        }
        String tmstartDay = tv_start_time_day.getText().toString().trim().replace("年", "-").replace("月",
                "-").replace("日", "");
        tmstartDay = tmstartDay + " " + tmstartHour + ":00";
        Calendar date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(tmstartDay);
            date1 = Calendar.getInstance();
            date1.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean date2Bigger = AndroidUtils.isDate2Bigger(AndroidUtils.getCurrentTimeDay(), AppConst.CHECK_DATE);
        // When isDate2Bigger(today, CHECK_DATE) is true the picker opens on the CHECK day at
        // 08:30; CHECK_MONTH - 1 converts to Calendar's zero-based months, so month 5 is passed as
        // 4.
        if (date2Bigger) {
            date1.set(AppConst.CHECK_YEAR, AppConst.CHECK_MONTH - 1, AppConst.CHECK_DATA, 8, 30);
        }
        TimePickerBuilder startPvBuilder = new TimePickerBuilder(CreateTaskActivity.this, (date, v) -> {
            //获取当前日期
            String currentTimeDay = AndroidUtils.getCurrentTimeDay_();
            //将选择的日期转成年到分的字符串
            String selectedTimestamp = AndroidUtils.getSelectTime_Year_to_minute_(date);
            //当前时间
            String currentTimeHoursRound = AndroidUtils.getCurrentTimeHoursRound();
            //拼接成当前的时间
            String updatedCurrentTime = currentTimeDay + " " + currentTimeHoursRound + ":00";
            //选择的日期
            selectedTimestamp = selectedTimestamp + ":00";
            //比较两个时间
            CreateTimeUtils compareOne = CreateTimeUtils.getInstance();
            // When compareTime(picked, now) returns 1, the pick is replaced by the current rounded
            // time; both strings are "yyyy-MM-dd HH:mm:ss", so that pattern parses it back.
            int compareOneTime = compareOne.compareTime(selectedTimestamp, updatedCurrentTime);
            if (compareOneTime == 1) {
                // 定义一个DateFormat对象
                SimpleDateFormat format_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // 定义一个ParsePostion
                ParsePosition pos = new ParsePosition(0);
                // 调用DateFormat对象的parse方法完成字符串到时间的转换
                date = format_.parse(updatedCurrentTime, pos);
            }
            // Example: picking 14:10 shows start 14:10 and end 15:10 on the same day.
            tv_start_time_hour.setText(AndroidUtils.getSelectHoursTime(date));
            tv_end_time_hour.setText(AndroidUtils.getSelectHoursTime(nextHour(date)));
            tv_start_time_day.setText(AndroidUtils.getSelectDayTime(date));
            tv_end_time_day.setText(AndroidUtils.getSelectDayTime(nextHour(date)));
        });
        TimePickerView pvTime = startPvBuilder.setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)// default is true
                .isCyclic(true)// 是否循环滚动
                .setDate(date1)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(now, date4)
                .build();
        pvTime.show();
    }

    //结束时间选择
    private void endtimeClick() {
        Calendar now = Calendar.getInstance();
        if (isReserve) {
            now.setTime(AndroidUtils.getNextWeekMonday(new Date()));
        }
        Calendar date4 = null;
        if (isReserve) {
            date4 = Calendar.getInstance();
            date4.setTime(AndroidUtils.getNextWeekSunday(new Date()));
        }
        String tmendHour = tv_end_time_hour.getText().toString().trim();
        if (tmendHour.length() == 4) {
            tmendHour = "0" + tmendHour;
        }
        String tmendDay = tv_end_time_day.getText().toString().trim().replace("年", "-").replace("月",
                "-").replace("日", "");
        tmendDay = tmendDay + " " + tmendHour + ":00";

        Calendar date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(tmendDay);
            date1 = Calendar.getInstance();
            date1.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean date2Bigger = AndroidUtils.isDate2Bigger(AndroidUtils.getCurrentTimeDay(), AppConst.CHECK_DATE);
        if (date2Bigger) {
            date1.set(AppConst.CHECK_YEAR, AppConst.CHECK_MONTH - 1, AppConst.CHECK_DATA, 11, 30);
        }

        TimePickerBuilder startPvBuilder = new TimePickerBuilder(CreateTaskActivity.this, (date, v) -> {


            //获取当前日期
            String currentTimeDay = AndroidUtils.getCurrentTimeDay_();
            //将选择的日期转成年到分的字符串
            String selectedTimestamp = AndroidUtils.getSelectTime_Year_to_minute_(date);
            //当前时间
            String currentTimeHoursRound = AndroidUtils.getCurrentTimeHoursRound();
            //拼接成当前的时间
            String updatedCurrentTime = currentTimeDay + " " + currentTimeHoursRound + ":00";
            //选择的日期
            selectedTimestamp = selectedTimestamp + ":00";
            //比较两个时间
            CreateTimeUtils compareOne = CreateTimeUtils.getInstance();
            int compareOneTime = compareOne.compareTime(selectedTimestamp, updatedCurrentTime);
            if (compareOneTime == 1) {
                // 定义一个DateFormat对象
                SimpleDateFormat format_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // 定义一个ParsePostion
                ParsePosition pos = new ParsePosition(0);
                // 调用DateFormat对象的parse方法完成字符串到时间的转换
                date = format_.parse(updatedCurrentTime, pos);
            }
            tv_end_time_day.setText(AndroidUtils.getSelectDayTime(date));
            tv_end_time_hour.setText(AndroidUtils.getSelectHoursTime(date));

        });
        TimePickerView pvTime = startPvBuilder.setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)// default is true
                .isCyclic(true)// 是否循环滚动
                .setDate(date1)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(now, date4)

                .build();
        pvTime.show();
    }

    //全天结束时间选择
    private void endtimeFullClick() {
        Calendar now = Calendar.getInstance();
        if (isReserve) {
            now.setTime(AndroidUtils.getNextWeekMonday(new Date()));
        }

        String tmendDay = tv_full_startime.getText().toString().trim().replace("年", "-").replace("月",
                "-").replace("日", "");
        Calendar date1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(tmendDay);
            date1 = Calendar.getInstance();
            date1.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerBuilder startPvBuilder = new TimePickerBuilder(CreateTaskActivity.this, (date, v) -> {

            tv_full_startime.setText(AndroidUtils.getSelectDayTime(date));
            tv_full_endtime.setText(AndroidUtils.getSelectDayTime(date));
        });
        TimePickerView pvTime = startPvBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)// default is true
                .isCyclic(true)// 是否循环滚动
                .setDate(date1)
                .setLabel("", "", "", "", "", "")
                .setstartDate(now)

                .build();
        pvTime.show();
    }

    //全天开始时间选择
    private void startTimeFullClick() {
        Calendar now = Calendar.getInstance();
        if (isReserve) {
            now.setTime(AndroidUtils.getNextWeekMonday(new Date()));
        }
        String startday = tv_full_startime.getText().toString().trim().replace("年", "-").replace("月",
                "-").replace("日", "");
        Calendar monday = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(startday);
            monday = Calendar.getInstance();
            monday.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerBuilder startPvBuilder = new TimePickerBuilder(CreateTaskActivity.this, (date, v) -> {
            tv_full_startime.setText(AndroidUtils.getSelectDayTime(date));
            tv_full_endtime.setText(AndroidUtils.getSelectDayTime(date));
        });
        TimePickerView pvTime = startPvBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#171717"))
                .setSubmitColor(Color.parseColor("#05BA9A"))
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#202020"))
                .setOutSideCancelable(true)// default is true
                .isCyclic(true)// 是否循环滚动
                .setDate(monday)
                .setLabel("", "", "", "", "", "")
                .setstartDate(now)
                .build();
        pvTime.show();
    }

    /**
     * Only request 2002 with RESULT_OK is handled: the participant list and ids are replaced and
     * the names joined with "、" in reverse pick order, so A then B gives "B、A" once the last
     * separator is cut. onResume runs after this and reads the product choices.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 2002) {
                followUserIdList.clear();
                ArrayList<TeamBean> followusers = data.getParcelableArrayListExtra("followUserList");
                followUserList.clear();
                followUserList.addAll(followusers);
                String userAll = "";
                if (followUserList != null && followUserList.size() != 0) {
                    for (TeamBean follow : followUserList) {
                        followUserIdList.add(follow.getId());
                        userAll = follow.getName() + "、" + userAll;
                    }
                    userAll = userAll.substring(0, userAll.length() - 1);
                }
                tv_follow_usr_name.setText(userAll);


            }
        }
    }


    /**
     * Drops by-file products with no name, then shows one product's name or the combined count for
     * more, plus the material count; the material row hides when no material is chosen. With zero
     * products the text is left as it was.
     */
    private void setProductAndFile() {
        //对按材料选中的产品进行去空
        if (AppConst.SELECT_PRODUCT_LIST_BYFILE.size() > 0) {
            for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST_BYFILE.size(); i++) {
                if (AppConst.SELECT_PRODUCT_LIST_BYFILE.get(i).getProductName() == null) {
                    // Stepping i back keeps the next entry from being skipped: removing index 1 of
                    // [a, null, c] moves c to index 1, which the next round then checks.
                    AppConst.SELECT_PRODUCT_LIST_BYFILE.remove(i);
                    i--;
                }
            }
        }

        if (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() == 1) {
            tv_product.setVisibility(View.VISIBLE);
            if (AppConst.SELECT_PRODUCT_LIST.size() == 0) {
                tv_product.setText(AppConst.SELECT_PRODUCT_LIST_BYFILE.get(0).getProductName());
            } else {
                tv_product.setText(AppConst.SELECT_PRODUCT_LIST.get(0).getProductName());
            }

        } else if (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() > 1) {
            tv_product.setVisibility(View.VISIBLE);
            tv_product.setText((AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()) + "");
        }
        if (AppConst.PRODUCT_FLIELIST.size() <= 0) {
            rl_data.setVisibility(View.GONE);
        } else {
            rl_data.setVisibility(View.VISIBLE);
        }
        tv_file.setText(AppConst.PRODUCT_FLIELIST.size() + "");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after every return to this screen and carries the shared selections into the view. A
     * changed AppConst.DEVICE name resets the visit types before device is replaced; outside
     * "dhbf" mode the organisation rows are redrawn; then the product of each chosen material not
     * yet present joins the by-file list, and the product and material summaries are redrawn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int x = AppConst.PRODUCT_FLIELIST.size();

        if (device != null && AppConst.DEVICE != null) {
            if (AppConst.DEVICE.orgName != null && !AppConst.DEVICE.orgName.equals(device.orgName)) {
                if (visitypeAdapter != null) {
                    visitypeAdapter.freshData();
                }
                AppConst.TASKTYPELIST.clear();//选中的拜访类型列表
            }
        }
        if (AppConst.DEVICE != null) {
            device = AppConst.DEVICE;
        }
        if (!zhijiedhbfflag) {  //非电话拜访模式
            getDeviceAndCustomerInfo();
        }
        if (x == 0) {
            rl_data.setVisibility(View.GONE);
        } else {
            rl_data.setVisibility(View.VISIBLE);
            tv_file.setText(AppConst.PRODUCT_FLIELIST.size() + "");
        }

        //把材料所属的产品加入按材料选中的产品列表（去重）
        for (int i = 0; i < AppConst.PRODUCT_FLIELIST.size(); i++) {
            File file = AppConst.PRODUCT_FLIELIST.get(i);
            // conTains matches direct products by id but by-file products by name, so several
            // materials of one product add it only once.
            if (!conTains(file)) {
                Product fileProduct = new Product();
                fileProduct.setId(file.getProductId());
                fileProduct.setProductName(file.getProductName());
                fileProduct.setProductFactory(file.getProductFactory());
                AppConst.SELECT_PRODUCT_LIST_BYFILE.add(fileProduct);

            }
        }
        setProductAndFile();
        if (AppConst.TASKTYPELIST.size() != 0 && visitypeAdapter != null) {
            visitypeAdapter.notifyDataSetChanged();
        }
    }

    private boolean conTains(File file) {
        for (int x = 0; x < AppConst.SELECT_PRODUCT_LIST.size(); x++) {
            Product product = AppConst.SELECT_PRODUCT_LIST.get(x);
            if (product.getId().equals(file.getProductId())) {
                return true;
            }
        }
        for (int x = 0; x < AppConst.SELECT_PRODUCT_LIST_BYFILE.size(); x++) {
            if (AppConst.SELECT_PRODUCT_LIST_BYFILE.get(x).getProductName() != null) {
                if (AppConst.SELECT_PRODUCT_LIST_BYFILE.get(x).getProductName().equals(file.getProductName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Back is consumed and routed to onBackPressed, so the iv_back handler's clearing and result
     * don't run for the hardware key; the shared selections are then cleared by onDestroy.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empties every shared selection and both organisation fields so the next task screen starts
     * without them; this runs however the screen closes, including after a successful submit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(1002);
        if (visitypeAdapter != null) {
            visitypeAdapter.freshData();
        }
        AppConst.TASKTYPELIST.clear();//选中的拜访类型列表
        AppConst.VISIT_SELETE.clear();//选中的用户列表
        AppConst.PRODUCTAREA = true;
        AppConst.SELECT_PRODUCT_LIST.clear();//产品
        AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();//按材料选中的产品
        AppConst.PRODUCT_FLIELIST.clear();//材料
        AppConst.BrandDEVICE = null;
        AppConst.DEVICE = null;
    }

    /**
     * For "BRAND" the pharmacy row is redrawn from AppConst.BrandDEVICE on return and the customer
     * row hidden; onResume follows and redraws the name through getDeviceAndCustomerInfo.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if ("BRAND".equals(taskType)) {
            if (AppConst.BrandDEVICE != null && AppConst.BrandDEVICE.getId() != null) {
                tv_sustomer_name.setText(AppConst.BrandDEVICE.getOrgName());
                tv_org_required.setVisibility(View.GONE);
                rl_visitlist.setVisibility(View.GONE);
            } else {
                tv_sustomer_name.setText("请选择药店");
                tv_org_required.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set by getDeviceAndCustomerInfo: true for pharmacy and market, false for hospital, manufact,
     * individual and distributor; on submit, true sends the task through createOTCTaskSuccess.
     */
    private boolean isOTC = false;
    /**
     * Recently used products listed by initProduct's adapter; refilled on each successful load.
     */
    private ArrayList<Product> newlyLists = new ArrayList<>();

    private void checkIsEmulator() {
    }
}
