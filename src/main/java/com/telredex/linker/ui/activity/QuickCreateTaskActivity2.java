/*
 * Shows nearby organizations in five categories (hospital, pharmacy, clinic, distributor, market),
 * each in its own collapsible list that loads five rows per page from a geo-query endpoint using
 * the stored coordinates. Startup runs initView, then initListener, then initData; initData wires
 * the adapters and calls checkData. checkData either closes the screen through a server-message
 * dialog or fans out to getDevices once per category, and each response passes through paseData
 * into that category's list and adapter. UpdateItemCustomer and judgeUpdateItem share
 * currentOrgType and the lastPosition fields so that customers stay selected in at most one row
 * across all five lists. The confirm button copies that selection and its organization into
 * AppConst fields and opens CreateTaskActivity.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.databinding.ActivityQuickCreateTask2Binding;
import com.telredex.linker.ui.activity_.task.CreateTaskActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.QuickCreateTaskAdapter;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.QuickDevice;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.AnimUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class QuickCreateTaskActivity2 extends BaseActivity<ActivityQuickCreateTask2Binding, BasePresenter> {
    /**
     * Title-bar views are looked up with findViewById in initView rather than through the binding,
     * so they are null until initView has run.
     */
    public TextView tv_title;
    public TextView tv_right;
    public ImageView iv_back;
    public ImageView iv_right;
    public RelativeLayout title;
    /**
     * Each counter holds the page number the next getDevices call sends for its category. It
     * starts at 1, pull-to-refresh resets it to 1, and paseData overwrites it from each response.
     */
    int pageNoHos = 1;
    int pageNoOtc = 1;
    int pageNoCli = 1;
    int pageNoDis = 1;
    int pageNoMar = 1;
    /**
     * One adapter per category, each built in initData over the matching quickDeviceList field
     * below.
     */
    private QuickCreateTaskAdapter adapterHos;
    private QuickCreateTaskAdapter adapterOtc;
    private QuickCreateTaskAdapter adapterCli;
    private QuickCreateTaskAdapter adapterDis;
    private QuickCreateTaskAdapter adapterMar;

    /**
     * Row lists per category. paseData appends to them in place and then hands the same list
     * object back to the adapter before notifying it.
     */
    private List<QuickDevice> quickDeviceListHos = new ArrayList<>();
    private List<QuickDevice> quickDeviceListOtc = new ArrayList<>();
    private List<QuickDevice> quickDeviceListCli = new ArrayList<>();
    private List<QuickDevice> quickDeviceListDis = new ArrayList<>();
    private List<QuickDevice> quickDeviceListMar = new ArrayList<>();

    /**
     * Customers currently picked in the selected organization row. UpdateItemCustomer replaces it
     * with the list the adapter passed in, judgeUpdateItem clears it, and the confirm button reads
     * it, using its first element's orgId to find the organization.
     */
    private List<TeamUser> customerList = new ArrayList<>();

    /**
     * Set from each page response in paseData; the "more" buttons only request another page while
     * their flag is true.
     */
    private boolean hasMoreHos;
    private boolean hasMoreOtc;
    private boolean hasMoreCli;
    private boolean hasMoreDis;
    private boolean hasMoreMar;
    /**
     * Copied once from AppConst in initData; a zero in either one makes getDevices show a tip
     * dialog and finish instead of requesting.
     */
    private double latitude;
    private double longitude;
    /**
     * Row index whose customers are selected in each category, or -1 for none. Each time either
     * update method acts, it sets one category's value and resets the other four to -1.
     */
    private int lastPositionHos = -1;
    private int lastPositionOtc = -1;
    private int lastPositionCli = -1;
    private int lastPositionDis = -1;
    private int lastPositionMar = -1;
    /**
     * Category of the current selection; it stays "" until the first row tap or customer pick, and
     * the confirm button switches on it.
     */
    private String currentOrgType = "";

    /**
     * These finals are initialized with literals, which makes them constant variables; that is
     * what allows them as case labels in the switches below. The same values are sent to the
     * server as orgType.
     */
    private final String HOSPITAL = "hospital";
    private final String PHARMACY = "pharmacy";
    private final String MARKET = "market";
    private final String CLINIC = "clinic";
    private final String DISTRIBUTOR = "distributor";

    /**
     * Parallel view groups for the accordion. showListUI and showJiantouUI match entries by view
     * id, not by index, which is why the arrow list may use a different order from the other two.
     */
    private List<View> llListView = new ArrayList<>();
    private List<ImageView> ImageViewList = new ArrayList<>();
    private List<TextView> TextViewList = new ArrayList<>();

    @Override
    protected void initAny() {
        GlobalVar.kuaijieUseActivity.add(this);
        StatusBarUtils.setTextDark(this, false);
        // Order matters: initListener and initData both dereference the title views that initView
        // finds.
        initView();
        initListener();
        initData();
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    protected boolean statusTransparent() {
        return true;
    }

    /**
     * Finds the title-bar views and fills the three accordion lists. Refresh is enabled and
     * load-more disabled because paging is done per category through the "more" buttons.
     */
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_back = findViewById(R.id.iv_back);
        iv_right = findViewById(R.id.iv_right);
        title = findViewById(R.id.rl_title);
        title.setBackgroundResource(R.mipmap.title);
        // Pull-to-refresh is handled in initListener, which resets every page counter and reloads
        // all categories.
        vb.smartRefreshLayout.setEnableRefresh(true);
        vb.smartRefreshLayout.setEnableLoadMore(false);

        //列表
        llListView.add(vb.llHosList);
        llListView.add(vb.llOtcList);
        llListView.add(vb.llClientList);
        llListView.add(vb.llDisList);
        llListView.add(vb.llMarList);

        //箭头
        ImageViewList.add(vb.ivStateHospital);
        ImageViewList.add(vb.ivStateClient);
        ImageViewList.add(vb.ivStateOtc);
        ImageViewList.add(vb.ivStateDis);
        ImageViewList.add(vb.ivStateMar);

        //标题
        TextViewList.add(vb.tvHos);
        TextViewList.add(vb.tvOtc);
        TextViewList.add(vb.tvCli);
        TextViewList.add(vb.tvDis);
        TextViewList.add(vb.tvMar);
    }

    /**
     * Creates one RecyclerView setup per category and then starts the first load. The coordinates
     * are read only here, so a refresh reuses them.
     */
    protected void initData() {
        longitude = AppConst.LONGITUDE;
        latitude = AppConst.LATITUDE;
        tv_title.setText("快捷拜访");
        // Each RecyclerView gets its own LinearLayoutManager, because one LayoutManager instance
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vb.rvHospital.setLayoutManager(manager);
        adapterHos = new QuickCreateTaskAdapter(this, quickDeviceListHos);
        vb.rvHospital.setAdapter(adapterHos);
        // The text callback delivers the customers picked in a row and that row's position, and
        // goes to UpdateItemCustomer. The item callback delivers only a row position and goes to
        // judgeUpdateItem; every category passes its own key.
        adapterHos.setOnTextClickListener((customerList, titlePosition) -> {
            UpdateItemCustomer(customerList, titlePosition, HOSPITAL);
        });
        adapterHos.setOnKjItemClickListener((view, position) -> {
            judgeUpdateItem(position, HOSPITAL);
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vb.rvOtc.setLayoutManager(manager1);
        adapterOtc = new QuickCreateTaskAdapter(this, quickDeviceListOtc);
        vb.rvOtc.setAdapter(adapterOtc);
        adapterOtc.setOnTextClickListener((customerList, titlePosition) -> {
            UpdateItemCustomer(customerList, titlePosition, PHARMACY);
        });
        adapterOtc.setOnKjItemClickListener((view, position) -> {
            judgeUpdateItem(position, PHARMACY);
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vb.rvClient.setLayoutManager(manager2);
        adapterCli = new QuickCreateTaskAdapter(this, quickDeviceListCli);
        vb.rvClient.setAdapter(adapterCli);
        adapterCli.setOnTextClickListener((customerList, titlePosition) -> {
            UpdateItemCustomer(customerList, titlePosition, CLINIC);
        });
        adapterCli.setOnKjItemClickListener((view, position) -> {
            judgeUpdateItem(position, CLINIC);
        });

        LinearLayoutManager manager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vb.rvMar.setLayoutManager(manager3);
        adapterMar = new QuickCreateTaskAdapter(this, quickDeviceListMar);
        vb.rvMar.setAdapter(adapterMar);
        adapterMar.setOnTextClickListener((customerList, titlePosition) -> {
            UpdateItemCustomer(customerList, titlePosition, MARKET);
        });
        adapterMar.setOnKjItemClickListener((view, position) -> {
            judgeUpdateItem(position, MARKET);
        });

        LinearLayoutManager manager4 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vb.rvDis.setLayoutManager(manager4);
        adapterDis = new QuickCreateTaskAdapter(this, quickDeviceListDis);
        vb.rvDis.setAdapter(adapterDis);
        adapterDis.setOnTextClickListener((customerList, titlePosition) -> {
            UpdateItemCustomer(customerList, titlePosition, DISTRIBUTOR);
        });
        adapterDis.setOnKjItemClickListener((view, position) -> {
            judgeUpdateItem(position, DISTRIBUTOR);
        });

        // checkData(true) marks this as the first load, so getDevices will auto-expand a category
        // that has rows.
        checkIsEmulator();
        checkData(true);
    }

    /**
     * Records a customer pick in one row and clears the selection everywhere else. Example: with
     * pharmacy row 1 selected, picking 2 customers in hospital row 3 fails the equality test. The
     * hospital adapter gets the list, the other four get empty lists, lastPositionHos becomes 3
     * with the rest -1, currentOrgType becomes HOSPITAL and the button shows "确认(2)". A further
     * pick in hospital row 3 skips the reset and only updates the count.
     */
    private void UpdateItemCustomer(List<TeamUser> customerListT, int lastPositionT, String orgType) {
        // The field takes the caller's list object itself, so a later customerList.clear() in
        // judgeUpdateItem empties that same object.
        customerList = customerListT;
        switch (orgType) {
            case HOSPITAL:
                if (lastPositionHos != lastPositionT || !currentOrgType.equals(HOSPITAL)) {
                    adapterHos.setSelectList(customerListT);
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionHos = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionCli = -1;
                    lastPositionDis = -1;
                    lastPositionMar = -1;
                    currentOrgType = HOSPITAL;
                }

                // The confirm button is visible only while the selection is non-empty, which the
                // confirm handler relies on when it reads customerList.get(0).
                if (customerList.size() > 0) {
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("确认(" + customerList.size() + ")");
                } else {
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case PHARMACY:
                if (lastPositionOtc != lastPositionT || !currentOrgType.equals(PHARMACY)) {
                    adapterOtc.setSelectList(customerListT);
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionOtc = lastPositionT;
                    lastPositionHos = -1;
                    lastPositionCli = -1;
                    lastPositionDis = -1;
                    lastPositionMar = -1;
                    currentOrgType = PHARMACY;
                }

                if (customerList.size() > 0) {
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("确认(" + customerList.size() + ")");
                } else {
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case CLINIC:
                if (lastPositionCli != lastPositionT || !currentOrgType.equals(CLINIC)) {
                    adapterCli.setSelectList(customerListT);
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionCli = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionHos = -1;
                    lastPositionDis = -1;
                    lastPositionMar = -1;
                    currentOrgType = CLINIC;
                }
                if (customerList.size() > 0) {
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("确认(" + customerList.size() + ")");
                } else {
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case DISTRIBUTOR:
                if (lastPositionDis != lastPositionT || !currentOrgType.equals(DISTRIBUTOR)) {
                    adapterDis.setSelectList(customerListT);
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionDis = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionCli = -1;
                    lastPositionHos = -1;
                    lastPositionMar = -1;
                    currentOrgType = DISTRIBUTOR;
                }
                if (customerList.size() > 0) {
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("确认(" + customerList.size() + ")");
                } else {
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case MARKET:
                if (lastPositionMar != lastPositionT || !currentOrgType.equals(MARKET)) {
                    adapterMar.setSelectList(customerListT);
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());

                    lastPositionMar = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionHos = -1;
                    lastPositionDis = -1;
                    lastPositionCli = -1;
                    currentOrgType = MARKET;
                }
                if (customerList.size() > 0) {
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("确认(" + customerList.size() + ")");
                } else {
                    tv_right.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Handles a tap on a row as a whole. The parameter shadows the field of the same name, so
     * this.currentOrgType is the field and the bare name is the tapped category. When the tap is
     * on a different row or category than the current selection, every adapter's selection is
     * emptied, the tapped row becomes the tracked position, and the confirm button is hidden.
     * Tapping the already selected row changes nothing.
     */
    private void judgeUpdateItem(int lastPositionT, String currentOrgType) {
        switch (currentOrgType) {
            case HOSPITAL:
                if (lastPositionHos != lastPositionT || !this.currentOrgType.equals(currentOrgType)) {
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionHos = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionCli = -1;
                    lastPositionDis = -1;
                    lastPositionMar = -1;
                    this.currentOrgType = currentOrgType;
                    // Clearing the shared list together with hiding the button keeps the confirm
                    // handler from seeing customers of a row that is no longer selected.
                    customerList.clear();
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case PHARMACY:
                if (lastPositionOtc != lastPositionT || !this.currentOrgType.equals(currentOrgType)) {
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionOtc = lastPositionT;
                    lastPositionHos = -1;
                    lastPositionCli = -1;
                    lastPositionDis = -1;
                    lastPositionMar = -1;
                    this.currentOrgType = currentOrgType;
                    customerList.clear();
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case CLINIC:
                if (lastPositionCli != lastPositionT || !this.currentOrgType.equals(currentOrgType)) {
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionCli = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionHos = -1;
                    lastPositionDis = -1;
                    lastPositionMar = -1;
                    this.currentOrgType = currentOrgType;
                    customerList.clear();
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case DISTRIBUTOR:
                if (lastPositionDis != lastPositionT || !this.currentOrgType.equals(currentOrgType)) {
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionDis = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionHos = -1;
                    lastPositionCli = -1;
                    lastPositionMar = -1;
                    this.currentOrgType = currentOrgType;
                    customerList.clear();
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case MARKET:
                if (lastPositionMar != lastPositionT || !this.currentOrgType.equals(currentOrgType)) {
                    adapterHos.setSelectList(new ArrayList<>());
                    adapterOtc.setSelectList(new ArrayList<>());
                    adapterCli.setSelectList(new ArrayList<>());
                    adapterDis.setSelectList(new ArrayList<>());
                    adapterMar.setSelectList(new ArrayList<>());

                    lastPositionMar = lastPositionT;
                    lastPositionOtc = -1;
                    lastPositionHos = -1;
                    lastPositionDis = -1;
                    lastPositionCli = -1;
                    this.currentOrgType = currentOrgType;
                    customerList.clear();
                    tv_right.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs a sign-state GET before any category loads. A failed request still loads all five
     * categories. A successful one whose feedback code is 2005003 instead shows the server message
     * in a dialog whose button finishes the activity; any other code loads all five. isFirst is
     * forwarded to every getDevices call.
     */
    private void checkData(boolean isFirst) {
        showWaitingDialog(false);
        OkHttpUtils.getInstance(this).doGet("api/SignInOrOut/getSignStateByUser", "", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                getDevices(HOSPITAL, isFirst);
                getDevices(PHARMACY, isFirst);
                getDevices(CLINIC, isFirst);
                getDevices(MARKET, isFirst);
                getDevices(DISTRIBUTOR, isFirst);
            }

            @Override
            public void success(String str) {
                hideWaitingDialog();
                if (2005003 == JsonUtils.getInstance().getFeedBackCode(str)) {
                    String message = JsonUtils.getInstance().getFeedBackMessage(str);
                    AlertDialog builder = new AlertDialog.Builder(QuickCreateTaskActivity2.this).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hideWaitingDialog();
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
                    // Touching outside the dialog does not dismiss it, so the screen does not stay
                    // open behind a dismissed message from that path.
                    builder.setCanceledOnTouchOutside(false);
                    builder.show();
                } else {
                    getDevices(HOSPITAL, isFirst);
                    getDevices(PHARMACY, isFirst);
                    getDevices(CLINIC, isFirst);
                    getDevices(MARKET, isFirst);
                    getDevices(DISTRIBUTOR, isFirst);
                }
            }
        });
    }

    /**
     * Requests one page of one category's nearby organizations and refreshes the empty view and
     * the accordion state. Each of the five calls from checkData runs its own request, so their
     * responses may arrive in any order.
     */
    private void getDevices(String OrgType, boolean isFirst) {
        //没有GPS定位时不能请求，弹框提示并关闭当前页面。
        if (longitude == 0 || latitude == 0) {
            MyDialogView.getInstance().showTipDialog(this, "GPS定位未及时更新，请打开地图刷新位置或到空旷的地方重试", () -> {
                finish();
            });
            return;
        }

        // The body carries the coordinates, a fixed page size of 5, the category key and that
        // category's page counter. Example: the first hospital load sends pageNo 1; if that
        // response reports more rows, the next "more" tap sends 2.
        Map<String, Object> map = new HashMap<>();
        map.put("lon", longitude);
        map.put("lat", latitude);
        map.put("pageSize", 5);
        map.put("orgType", OrgType);
        switch (OrgType) {
            case HOSPITAL:
                map.put("pageNo", pageNoHos);
                break;
            case PHARMACY:
                map.put("pageNo", pageNoOtc);
                break;
            case CLINIC:
                map.put("pageNo", pageNoCli);
                break;
            case DISTRIBUTOR:
                map.put("pageNo", pageNoDis);
                break;
            case MARKET:
                map.put("pageNo", pageNoMar);
                break;
        }
        showWaitingDialog(false);
        // POSTs JSON with the bearer token. observeOn switches to the main thread because the
        // callbacks touch views, and RxLife binds the subscription to this activity's lifecycle.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/organize/selectOrganizeGeoPage")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(s -> {
                    hideWaitingDialog();
                    // Only a successful status with a non-null data object reaches paseData;
                    // otherwise the server message is toasted and the lists stay as they were.
                    if (JsonUtils.getInstance().getFeedBackStatus(s)) {
                        JSONObject pageData = JsonUtils.getInstance().getFeedBackData(s);
                        if (pageData != null) {
                            paseData(pageData, OrgType);
                        }
                    } else {
                        UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(s) + "");
                    }
                    // The empty view shows only while all five lists are empty. This runs after
                    // every category's response, so during the first load it reflects only the
                    // categories that have answered so far.
                    if (quickDeviceListHos.size() != 0 || quickDeviceListOtc.size() != 0 || quickDeviceListCli.size() != 0 || quickDeviceListDis.size() != 0 || quickDeviceListMar.size() != 0) {
                        vb.llEmpty.setVisibility(View.GONE);
                        vb.smartRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        vb.llEmpty.setVisibility(View.VISIBLE);
                        vb.smartRefreshLayout.setVisibility(View.GONE);
                    }
                    // The first non-empty category in the fixed order hospital, pharmacy, clinic,
                    // distributor, market is expanded. This check repeats after every first-load
                    // response. Example: if the pharmacy answer arrives first, pharmacy expands;
                    // when a non-empty hospital answer follows, hospital expands and pharmacy
                    // collapses.
                    if (isFirst) {
                        if (quickDeviceListHos.size() > 0) {
                            showListUI(vb.llHosList);
                            showJiantouUI(vb.ivStateHospital);
                            showTitleUI(vb.tvHos);

                        } else if (quickDeviceListOtc.size() > 0) {
                            showListUI(vb.llOtcList);
                            showJiantouUI(vb.ivStateOtc);
                            showTitleUI(vb.tvOtc);
                        } else if (quickDeviceListCli.size() > 0) {
                            showListUI(vb.llClientList);
                            showJiantouUI(vb.ivStateClient);
                            showTitleUI(vb.tvCli);
                        } else if (quickDeviceListDis.size() > 0) {
                            showListUI(vb.llDisList);
                            showJiantouUI(vb.ivStateDis);
                            showTitleUI(vb.tvDis);
                        } else if (quickDeviceListMar.size() > 0) {
                            showListUI(vb.llMarList);
                            showJiantouUI(vb.ivStateMar);
                            showTitleUI(vb.tvMar);
                        } else { //都为0的时候，全部隐藏
                            vb.llOtcList.setVisibility(View.GONE);
                            vb.llHosList.setVisibility(View.GONE);
                            vb.llClientList.setVisibility(View.GONE);
                            vb.llDisList.setVisibility(View.GONE);
                            vb.llMarList.setVisibility(View.GONE);
                        }
                    }
                }, e -> {
                    // Network or parse errors only close the waiting dialog; the lists and headers
                    // keep their previous state.
                    hideWaitingDialog();
                });
    }

    /**
     * Merges one page response into its category. Example: pageNo 1 is requested, the response
     * says pageNo 1 and has more, so the counter becomes 2. Page 2 is then requested, the response
     * says pageNo 2 with no more, so the counter stays at 2 and the "more" button is hidden.
     */
    private void paseData(JSONObject PageData, String OrgType) {
        //判断对应的list是不是需要清空，对应的分页变量是多少，对应的按钮是否隐藏。
        switch (OrgType) {
            case HOSPITAL:
                // Clearing here, when page 1 arrives, rather than in the refresh listener keeps
                // the old rows on screen until the replacement page has loaded.
                if (pageNoHos == 1) {
                    quickDeviceListHos.clear();
                }
                // The counter is taken from the response's pageNo rather than from what was sent;
                // getIntValue yields 0 when the key is missing.
                pageNoHos = PageData.getIntValue("pageNo");
                hasMoreHos = JsonUtils.getInstance().hasMore(PageData);
                if (hasMoreHos) {
                    pageNoHos++;
                } else {
                    vb.tvMoreHos.setVisibility(View.GONE);
                }
                break;
            case PHARMACY:
                if (pageNoOtc == 1) {
                    quickDeviceListOtc.clear();
                }
                pageNoOtc = PageData.getIntValue("pageNo");
                hasMoreOtc = JsonUtils.getInstance().hasMore(PageData);
                if (hasMoreOtc) {
                    pageNoOtc++;
                } else {
                    vb.tvMoreOtc.setVisibility(View.GONE);
                }
                break;
            case CLINIC:
                if (pageNoCli == 1) {
                    quickDeviceListCli.clear();
                }
                pageNoCli = PageData.getIntValue("pageNo");
                hasMoreCli = JsonUtils.getInstance().hasMore(PageData);
                if (hasMoreCli) {
                    pageNoCli++;
                } else {
                    vb.tvMoreClient.setVisibility(View.GONE);
                }
                break;
            case DISTRIBUTOR:
                if (pageNoDis == 1) {
                    quickDeviceListDis.clear();
                }
                pageNoDis = PageData.getIntValue("pageNo");
                hasMoreDis = JsonUtils.getInstance().hasMore(PageData);
                if (hasMoreDis) {
                    pageNoDis++;
                } else {
                    vb.tvMoreDis.setVisibility(View.GONE);
                }
                break;
            case MARKET:
                if (pageNoMar == 1) {
                    quickDeviceListMar.clear();
                }
                pageNoMar = PageData.getIntValue("pageNo");
                hasMoreMar = JsonUtils.getInstance().hasMore(PageData);
                if (hasMoreMar) {
                    pageNoMar++;
                } else {
                    vb.tvMoreMar.setVisibility(View.GONE);
                }
                break;
        }

        // Each entry becomes a QuickDevice, and its customers become TeamUser objects stamped with
        // the parent's orgId. That orgId link is what the confirm handler uses to find the
        // organization again.
        JSONArray list = PageData.getJSONArray("list");
        // An empty or missing list skips the parsing; the adapter update below still runs.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                QuickDevice quickDevice = new QuickDevice();
                JSONObject json = (JSONObject) list.get(i);
                quickDevice.setLat(json.getDouble("lat"));
                quickDevice.setLon(json.getDouble("lon"));
                quickDevice.setOrgId(json.getString("id"));
                quickDevice.setOrgType(json.getString("orgType"));
                quickDevice.setOrgName(json.getString("orgName"));
                JSONArray jsonArray = json.getJSONArray("customerList");
                // A row with a missing or empty customerList array gets no setCustomerList call.
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<TeamUser> customerUser = new ArrayList<>();
                    for (int j = 0; j < jsonArray.size(); j++) {
                        JSONObject customerJosn = (JSONObject) jsonArray.get(j);
                        TeamUser teamUser = new TeamUser();
                        teamUser.setId(customerJosn.getString("id"));
                        teamUser.setOrgId(quickDevice.orgId);
                        teamUser.setCusName(customerJosn.getString("cusName"));  //customerName
                        teamUser.setAuthStatus(customerJosn.getIntValue("authStatus"));
                        customerUser.add(teamUser);
                    }
                    quickDevice.setCustomerList(customerUser);
                }
                // The distance shown for a row comes from the per-category AppConst radius, not
                // from the response, so every row in one category carries the same value.
                switch (OrgType) {
                    case HOSPITAL:
                        quickDevice.setDistance(AppConst.Sign_distance_hospital + "");
                        quickDeviceListHos.add(quickDevice);
                        break;
                    case PHARMACY:
                        quickDevice.setDistance(AppConst.Sign_distance_pharmacy + "");
                        quickDeviceListOtc.add(quickDevice);
                        break;
                    case CLINIC:
                        quickDevice.setDistance(AppConst.Sign_distance_clinic + "");
                        quickDeviceListCli.add(quickDevice);
                        break;
                    case DISTRIBUTOR:
                        quickDevice.setDistance(AppConst.Sign_distance_distributor + "");
                        quickDeviceListDis.add(quickDevice);
                        break;
                    case MARKET:
                        quickDevice.setDistance(AppConst.Sign_distance_market + "");
                        quickDeviceListMar.add(quickDevice);
                        break;
                }
            }
        }

            // A category header shows only when its list has rows. The radius label is parsed from
            // the first row's distance and truncated to an int; for example "500.0" becomes 500
            // and the label reads "500m内". A parse failure leaves the previous label text.
            switch (OrgType) {
                case HOSPITAL:
                    if (quickDeviceListHos.size() > 0) {
                        // The category header becomes visible once its list has rows. It is
                        // hidden again when the list comes back empty.
                        vb.llHos.setVisibility(View.VISIBLE);
                        String distance = quickDeviceListHos.get(0).getDistance();
                        if (!TextUtils.isEmpty(distance)) {
                            try {
                                double d1 = Double.parseDouble(distance);
                                int d = (int) d1;
                                vb.tvRadiusHospital.setText(d + "m内");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        vb.llHos.setVisibility(View.GONE);
                    }
                    // The adapter receives the same list object and notifyDataSetChanged rebinds
                    // every row, including rows from earlier pages.
                    adapterHos.setQuickDeviceList(quickDeviceListHos);
                    adapterHos.notifyDataSetChanged();
                    break;
                case PHARMACY:
                    if (quickDeviceListOtc.size() > 0) {
                        vb.llOtc.setVisibility(View.VISIBLE);
                        String distance = quickDeviceListOtc.get(0).getDistance();
                        if (!TextUtils.isEmpty(distance)) {
                            try {
                                double d1 = Double.parseDouble(distance);
                                int d = (int) d1;
                                vb.tvRadiusOtc.setText(d + "m内");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        vb.llOtc.setVisibility(View.GONE);
                    }
                    adapterOtc.setQuickDeviceList(quickDeviceListOtc);
                    adapterOtc.notifyDataSetChanged();
                    break;
                case CLINIC:
                    if (quickDeviceListCli.size() > 0) {
                        vb.llClient.setVisibility(View.VISIBLE);
                        String distance = quickDeviceListCli.get(0).getDistance();
                        if (!TextUtils.isEmpty(distance)) {
                            try {
                                double d1 = Double.parseDouble(distance);
                                int d = (int) d1;
                                vb.tvRadiusClient.setText(d + "m内");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        vb.llClient.setVisibility(View.GONE);
                    }
                    adapterCli.setQuickDeviceList(quickDeviceListCli);
                    adapterCli.notifyDataSetChanged();
                    break;
                case DISTRIBUTOR:
                    if (quickDeviceListDis.size() > 0) {
                        vb.llDis.setVisibility(View.VISIBLE);
                        String distance = quickDeviceListDis.get(0).getDistance();
                        if (!TextUtils.isEmpty(distance)) {
                            try {
                                double d1 = Double.parseDouble(distance);
                                int d = (int) d1;
                                vb.tvRadiusDis.setText(d + "m内");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        vb.llDis.setVisibility(View.GONE);
                    }
                    adapterDis.setQuickDeviceList(quickDeviceListDis);
                    adapterDis.notifyDataSetChanged();
                    break;
                case MARKET:
                    if (quickDeviceListMar.size() > 0) {
                        vb.llMar.setVisibility(View.VISIBLE);
                        String distance = quickDeviceListMar.get(0).getDistance();
                        if (!TextUtils.isEmpty(distance)) {
                            try {
                                double d1 = Double.parseDouble(distance);
                                int d = (int) d1;
                                vb.tvRadiusMar.setText(d + "m内");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        vb.llMar.setVisibility(View.GONE);
                    }
                    adapterMar.setQuickDeviceList(quickDeviceListMar);
                    adapterMar.notifyDataSetChanged();
                    break;
            }
    }

    /**
     * Wires refresh, back, confirm, the five header toggles and the five "more" buttons.
     */
    protected void initListener() {
        // Refresh resets every counter to 1 so paseData clears each list when its page 1 arrives,
        // re-shows the "more" buttons, and reloads with isFirst false so no category auto-expands.
        // finishRefresh is called right away, so the pull indicator stops while the requests are
        // still running behind the waiting dialog.
        vb.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNoHos = 1;
            pageNoOtc = 1;
            pageNoCli = 1;
            pageNoDis = 1;
            pageNoMar = 1;
            vb.tvMoreHos.setVisibility(View.VISIBLE);
            vb.tvMoreOtc.setVisibility(View.VISIBLE);
            vb.tvMoreClient.setVisibility(View.VISIBLE);
            vb.tvMoreDis.setVisibility(View.VISIBLE);
            vb.tvMoreMar.setVisibility(View.VISIBLE);
            checkData(false);
            refreshLayout.finishRefresh();
        });

        iv_back.setOnClickListener(v -> finish());

        // Hands the selection to CreateTaskActivity through AppConst fields rather than intent
        // extras. The selection lists are cleared, the quick-task flag is set, and the selected
        // customers are copied in. The organization whose id equals the first customer's orgId is
        // then converted to a Device with its coordinates turned into strings. If no row matches,
        // AppConst.DEVICE keeps its previous value.
        tv_right.setOnClickListener(v -> {
            AppConst.VISIT_SELETE_copy.clear();
            AppConst.VISIT_SELETE.clear();
            AppConst.QUICKTASK = true;
            AppConst.TASKTYPELIST.clear();
            switch (currentOrgType) {
                case HOSPITAL:
                    AppConst.VISIT_SELETE.addAll(customerList);
                    for (int i = 0; i < quickDeviceListHos.size(); i++) {
                        // Safe to index 0 here only because the button is visible only while
                        // customerList has at least one entry.
                        if (quickDeviceListHos.get(i).getOrgId().equals(customerList.get(0).getOrgId())) {
                            QuickDevice quickDevice = quickDeviceListHos.get(i);
                            Device device = new Device();
                            device.setId(quickDevice.getOrgId());
                            device.setOrgType(quickDevice.getOrgType());
                            device.setLat(quickDevice.getLat() + "");
                            device.setLon(quickDevice.getLon() + "");
                            device.setOrgName(quickDevice.getOrgName());
                            AppConst.DEVICE = device;
                            break;
                        }
                    }
                    break;
                case PHARMACY:
                    AppConst.VISIT_SELETE.addAll(customerList);
                    for (int i = 0; i < quickDeviceListOtc.size(); i++) {
                        if (quickDeviceListOtc.get(i).getOrgId().equals(customerList.get(0).getOrgId())) {
                            QuickDevice quickDevice = quickDeviceListOtc.get(i);
                            Device device = new Device();
                            device.setId(quickDevice.getOrgId());
                            device.setOrgType(quickDevice.getOrgType());
                            device.setLat(quickDevice.getLat() + "");
                            device.setLon(quickDevice.getLon() + "");
                            device.setOrgName(quickDevice.getOrgName());
                            AppConst.DEVICE = device;
                            break;
                        }
                    }
                    break;
                case CLINIC:
                    AppConst.VISIT_SELETE.addAll(customerList);
                    for (int i = 0; i < quickDeviceListCli.size(); i++) {
                        if (quickDeviceListCli.get(i).getOrgId().equals(customerList.get(0).getOrgId())) {
                            QuickDevice quickDevice = quickDeviceListCli.get(i);
                            Device device = new Device();
                            device.setId(quickDevice.getOrgId());
                            device.setOrgType(quickDevice.getOrgType());
                            device.setLat(quickDevice.getLat() + "");
                            device.setLon(quickDevice.getLon() + "");
                            device.setOrgName(quickDevice.getOrgName());
                            AppConst.DEVICE = device;
                            break;
                        }
                    }
                    break;
                case DISTRIBUTOR:
                    AppConst.VISIT_SELETE.addAll(customerList);
                    for (int i = 0; i < quickDeviceListDis.size(); i++) {
                        if (quickDeviceListDis.get(i).getOrgId().equals(customerList.get(0).getOrgId())) {
                            QuickDevice quickDevice = quickDeviceListDis.get(i);
                            Device device = new Device();
                            device.setId(quickDevice.getOrgId());
                            device.setOrgType(quickDevice.getOrgType());
                            device.setLat(quickDevice.getLat() + "");
                            device.setLon(quickDevice.getLon() + "");
                            device.setOrgName(quickDevice.getOrgName());
                            AppConst.DEVICE = device;
                            break;
                        }
                    }
                    break;
                case MARKET:
                    AppConst.VISIT_SELETE.addAll(customerList);
                    for (int i = 0; i < quickDeviceListMar.size(); i++) {
                        if (quickDeviceListMar.get(i).getOrgId().equals(customerList.get(0).getOrgId())) {
                            QuickDevice quickDevice = quickDeviceListMar.get(i);
                            Device device = new Device();
                            device.setId(quickDevice.getOrgId());
                            device.setOrgType(quickDevice.getOrgType());
                            device.setLat(quickDevice.getLat() + "");
                            device.setLon(quickDevice.getLon() + "");
                            device.setOrgName(quickDevice.getOrgName());
                            AppConst.DEVICE = device;
                            break;
                        }
                    }
                    break;
            }


            Intent intent = new Intent(QuickCreateTaskActivity2.this, CreateTaskActivity.class);
            startActivity(intent);
        });

        // The header toggles its category. Opening it collapses every other list and points every
        // other arrow right; closing it affects only this list and its arrow.
        vb.llTitleHos.setOnClickListener(view -> {
            if (vb.llHosList.getVisibility() == View.GONE) {
                showListUI(vb.llHosList);
                showJiantouUI(vb.ivStateHospital);
                showTitleUI(vb.tvHos);
            } else {
                vb.llHosList.setVisibility(View.GONE);
                vb.ivStateHospital.setImageResource(R.mipmap.jiantou_you);
            }
        });

        vb.llTitleOtc.setOnClickListener(view -> {
            if (vb.llOtcList.getVisibility() == View.GONE) {
                showListUI(vb.llOtcList);
                showJiantouUI(vb.ivStateOtc);
                showTitleUI(vb.tvOtc);

            } else {
                vb.llOtcList.setVisibility(View.GONE);
                vb.ivStateOtc.setImageResource(R.mipmap.jiantou_you);
            }
        });

        vb.llTitleClient.setOnClickListener(view -> {
            if (vb.llClientList.getVisibility() == View.GONE) {
                showListUI(vb.llClientList);
                showJiantouUI(vb.ivStateClient);
                showTitleUI(vb.tvCli);

            } else {
                vb.llClientList.setVisibility(View.GONE);
                vb.ivStateClient.setImageResource(R.mipmap.jiantou_you);
            }
        });

        vb.llTitleMar.setOnClickListener(view -> {
            if (vb.llMarList.getVisibility() == View.GONE) {
                showListUI(vb.llMarList);
                showJiantouUI(vb.ivStateMar);
                showTitleUI(vb.tvMar);

            } else {
                vb.llMarList.setVisibility(View.GONE);
                vb.ivStateMar.setImageResource(R.mipmap.jiantou_you);
            }
        });

        vb.llTitleDis.setOnClickListener(view -> {
            if (vb.llDisList.getVisibility() == View.GONE) {
                showListUI(vb.llDisList);
                showJiantouUI(vb.ivStateDis);
                showTitleUI(vb.tvDis);

            } else {
                vb.llDisList.setVisibility(View.GONE);
                vb.ivStateDis.setImageResource(R.mipmap.jiantou_you);
            }
        });

        // Loads the next page while the last response reported more rows; otherwise the button
        // hides itself and a toast says there are no more.
        vb.tvMoreHos.setOnClickListener(view -> {
            if (hasMoreHos) {
                getDevices(HOSPITAL, false);
            } else {
                vb.tvMoreHos.setVisibility(View.GONE);
                UIUtils.showToast("没有更多了");
            }
        });

        vb.tvMoreOtc.setOnClickListener(view -> {
            if (hasMoreOtc) {
                getDevices(PHARMACY, false);
            } else {
                vb.tvMoreOtc.setVisibility(View.GONE);
                UIUtils.showToast("没有更多了");
            }
        });

        vb.tvMoreClient.setOnClickListener(view -> {
            if (hasMoreCli) {
                getDevices(CLINIC, false);
            } else {
                vb.tvMoreClient.setVisibility(View.GONE);
                UIUtils.showToast("没有更多了");
            }
        });

        vb.tvMoreDis.setOnClickListener(view -> {
            if (hasMoreDis) {
                getDevices(DISTRIBUTOR, false);
            } else {
                vb.tvMoreDis.setVisibility(View.GONE);
                UIUtils.showToast("没有更多了");
            }
        });

        vb.tvMoreMar.setOnClickListener(view -> {
            if (hasMoreMar) {
                getDevices(MARKET, false);
            } else {
                vb.tvMoreMar.setVisibility(View.GONE);
                UIUtils.showToast("没有更多了");
            }
        });
    }

    /**
     * Expands the matching container through AnimUtils.expand and sets every other container to
     * GONE, so at most one category is shown through this path.
     */
    private void showListUI(View curView) {
        for (View listView : llListView) {
            if (curView.getId() == listView.getId()) {
                AnimUtils.expand(listView);
            } else {
                listView.setVisibility(View.GONE);
            }
        }
    }

    private void showTitleUI(TextView curTextView) {

    }

    /**
     * Points the matching arrow down and all others right, keeping the arrows in step with the
     * containers that showListUI opens.
     */
    private void showJiantouUI(ImageView curView) {
        for (ImageView iv : ImageViewList) {
            if (curView.getId() == iv.getId()) {
                iv.setImageResource(R.mipmap.jiantou_xia);
            } else {
                iv.setImageResource(R.mipmap.jiantou_you);
            }
        }
    }

    private void checkIsEmulator() {
    }
}
