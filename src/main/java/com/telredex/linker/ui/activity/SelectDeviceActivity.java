/*
 * Lets the user pick a terminal (an organization record) from a paged list with a debounced
 * keyword search, or by tapping a marker on a Tencent map. In quick-task mode the list comes from
 * a location-sorted endpoint read by hand as JSON, five rows per page. Otherwise it comes from a
 * typed page endpoint filtered by category, thirty rows per page. Both loaders share pageNO,
 * isOver, isKeySearch, key and customerList, and the adapter renders customerList. The picked
 * device is handed back through static AppConst fields, not a result intent. Map mode is built on
 * first use: it registers for EventBus location events and asks TaskPresenter for nearby records,
 * which arrive in handleMessage.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.telredex.linker.R;
import com.telredex.linker.art.mvp.IViewChild;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.customer.SelectCustomerActivityNew;
import com.telredex.linker.functional.task.TaskPresenter;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.adapter.mSelectDevicesAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyLinearLayoutManager;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rxhttp.RxHttp;

/**
 * 关联品牌和选择终端共用页面
 */

public class SelectDeviceActivity extends BaseActivity implements IViewChild {

    /**
     * The two alternate panes; the title's right button swaps their visibility, so one shows while
     * the other is hidden.
     */
    private View viewDefault,viewMap;
    private EditText et_search_devices;
    /**
     * Rows accumulated across pages. It is cleared when page 1 arrives or a new search starts, and
     * is changed in place because this same instance was handed to the adapter.
     */
    private ArrayList<Device> customerList;
    private ArrayList<Device> customerListNewly;
    private mSelectDevicesAdapter selectDevicesAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartrefreshlayout;
    /**
     * One-based page counter. It is bumped before a load-more request and then overwritten with
     * the page number the server sends back.
     */
    private int pageNO ;
    private String key;
    /**
     * Set once a response reports no further pages; load-more then only shows the "reached bottom"
     * toast.
     */
    private boolean isOver;
    /**
     * True while the listing is filtered by a non-empty search text, which makes load-more send
     * the stored key.
     */
    private boolean isKeySearch = false;
    private TaskPresenter taskPresenter = new TaskPresenter();
    private TencentMap tencentMap;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private LatLng currentLatLng;
    private Circle circle;
    /**
     * Makes the zero-coordinate warning toast appear at most once per activity instance.
     */
    private boolean showTip=true;
    /**
     * Radius of the translucent circle drawn around the user's position in map mode.
     */
    private double radius=AppConst.sign_distance_max;
    /**
     * Guards the one-time map setup, EventBus registration and nearby fetch in initMap.
     */
    private boolean initMapFinish=false;
    private String from;
    private String taskType;//终端分类


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_customer;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * In quick-task mode the category is read from the "orgType" extra instead of "taskType". The
     * map toggle is hidden for the "individual" category or when launched with from = "wxbf".
     */
    @Override
    protected void initView() {
        viewDefault=findViewById(R.id.view_default);
        viewMap=findViewById(R.id.view_map);
        et_search_devices = findViewById(R.id.et_search_devices);
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search_devices, 18);
        recyclerView = findViewById(R.id.recyclerView);
        smartrefreshlayout=findViewById(R.id.smart_refreshlayout);
        smartrefreshlayout.setEnableRefresh(false);
        tv_title.setText("选择终端");
        taskType = getIntent().getStringExtra("taskType");
        if (AppConst.QUICKTASK){
            taskType = getIntent().getStringExtra("orgType");
        }

        from=getIntent().getStringExtra("from");
        if("individual".equals(taskType)||"wxbf".equals(from)){
            tv_right.setVisibility(View.GONE);
        }else{
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("地图模式");
        }
    }

    /**
     * Builds the adapter over customerList and loads page 1 from the endpoint that fits the mode.
     * Tapping a list row stores the device in AppConst.BrandDEVICE and closes the screen.
     */
    @Override
    protected void initData() {
        customerList = new ArrayList<>();
        customerListNewly = new ArrayList<>();
        pageNO = 1;
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        selectDevicesAdapter = new mSelectDevicesAdapter(this, customerListNewly, customerList, isKeySearch,from);
        recyclerView.setAdapter(selectDevicesAdapter);
        if (AppConst.QUICKTASK){
            getDevices(null);
        }else {
            getOrgList(String.valueOf(pageNO),null,taskType);
        }

        selectDevicesAdapter.setBrandListener(new mSelectDevicesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Device device) {
                AppConst.BrandDEVICE=device;
                finish();
            }
        });
    }

    /**
     * Null name or type filters are left out of the request, and pageSize is fixed at 30 with
     * delType 0. The list is rebuilt from the page number the server returns, so a late answer
     * still lands in the right place.
     */
    private void getOrgList(String pageNo, String orgName,String orgType){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 30);
        map.put("delType", 0);
        if(orgName!=null){
            map.put("orgName",orgName);
        }
        if(orgType!=null){
            map.put("orgType",orgType);
        }
        showWaitingDialog("");
        RxHttp.postJson(AppConst.BASE_URL +"task/api/organize/selectOrganizePage")
                .addHeader("Authorization","Bearer "+ AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(Device.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(list -> {
                    hideWaitingDialog();
                    pageNO = list.getPageNo();
                    // Page 1 means a fresh load or a new search, so earlier rows are dropped
                    // instead of appended.
                    if (pageNO == 1) {
                        customerList.clear();
                    }
                    if (list.getList() != null) {
                        customerList.addAll(list.getList());
                    }
                    // isMorePage decides from the page info whether another page exists; its
                    // negation stops further load-more requests.
                    isOver = !MyHelper.INSTANCE.isMorePage(list);
                    selectDevicesAdapter.setKeySearch(isKeySearch);
                    selectDevicesAdapter.notifyDataSetChanged();
                    // Scrolls to the first row of the page just added, using the fixed size of 30:
                    // page 3 scrolls to position (3-1)*30 = 60.
                    recyclerView.scrollToPosition((pageNO-1)*30);
                },(OnError) info -> {
                    hideWaitingDialog();
                    UIUtils.showToast("错误："+info.getErrorMsg());
                });
    }

    /**
     * Reads the pageNO field directly and sends the coordinates stored in AppConst so the server
     * can order by distance. The response arrives as a raw string and is checked and unpacked with
     * JsonUtils.
     */
    private void getDevices(String orgName){
        Map<String,Object> map=new HashMap<>();
        map.put("lon", AppConst.LONGITUDE);
        map.put("lat", AppConst.LATITUDE);
        map.put("pageSize", 5);
        map.put("pageNo", pageNO);
        if (AppConst.QUICKTASK){
            map.put("orgType", getIntent().getStringExtra("orgType"));
        }
        if(orgName!=null){
            map.put("orgName",orgName);
        }
        showWaitingDialog("");
        RxHttp.postJson(AppConst.BASE_URL +"task/api/organize/selectOrganizeGeoPage")
                .addHeader("Authorization","Bearer "+ AppConst.TOKEN)
                .addAll(map)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(data -> {
                    hideWaitingDialog();
                    if (JsonUtils.getInstance().getFeedBackStatus(data)) {
                        JSONObject  resultData = JsonUtils.getInstance().getFeedBackData(data);
                        if (null != resultData) {
                            // Trusts the server's page number, so a page-1 answer clears the list
                            // even after local increments.
                            pageNO = resultData.getInteger("pageNo");
                            if (pageNO == 1) {
                                customerList.clear();
                                selectDevicesAdapter.notifyDataSetChanged();
                            }
                            isOver = !JsonUtils.getInstance().hasMore(resultData);
                            JSONArray array = resultData.getJSONArray("list");

                            // Each record is copied field by field into a Device, with lat and lon
                            // turned into strings because Device stores them as text.
                            if (null != array && array.size() > 0) {
                                List<Device> docList = new ArrayList<>();
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject doc=(JSONObject) array.get(i);
                                    Device device=new Device();
                                    device.setLat(String.valueOf(doc.getDouble("lat")));
                                    device.setLon(String.valueOf(doc.getDouble("lon")));
                                    device.setId(doc.getString("id"));
                                    device.setOrgType(doc.getString("orgType"));
                                    device.setOrgName(doc.getString("orgName"));
                                    device.setIsPhone(doc.getIntValue("isPhone"));
                                    docList.add(device);
                                }
                                customerList.addAll(docList);
                                selectDevicesAdapter.setKeySearch(isKeySearch);
                                // Notifying while RecyclerView is laying out throws, so the
                                // refresh is skipped only when the list is both scrolling (state 0
                                // is idle) and mid-layout.
                                if (recyclerView.getScrollState() == 0 || !recyclerView.isComputingLayout()) {
                                    selectDevicesAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                },e->{
                    // Errors here only close the waiting dialog; no message is shown.
                    hideWaitingDialog();
                });
    }
    /**
     * Clears AppConst.DEVICE so the calling screen sees no selection, then closes.
     */
    @Override
    public void onBackPressed() {
        AppConst.DEVICE=null;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed so the shared selection is cleared
        // the same way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListener() {
        // Each tap flips between list and map panes and relabels the button. initMap runs on every
        // switch to the map, but past the GPS check it returns early after the first setup.
        tv_right.setOnClickListener(view -> {
            if(viewDefault.getVisibility()==View.VISIBLE){
                tv_right.setText("列表模式");
                viewDefault.setVisibility(View.GONE);
                viewMap.setVisibility(View.VISIBLE);
                initMap();
            }else{
                tv_right.setText("地图模式");
                viewDefault.setVisibility(View.VISIBLE);
                viewMap.setVisibility(View.GONE);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both branches bump the page and reload, sending the key only during a search.
        // finishLoadMore runs right away, not when the request ends, and the waiting dialog covers
        // the wait.
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (isOver) {
                UIUtils.showToast("已经到达底部");
                refreshLayout.finishLoadMore();
                return;
            }
            if (isKeySearch) {
                pageNO += 1;
                if (AppConst.QUICKTASK){
                    getDevices(key);
                }else {
                    getOrgList(String.valueOf(pageNO),key,taskType);
                }
            } else {
                pageNO += 1;
                if (AppConst.QUICKTASK){
                    getDevices(null);
                }else {
                    getOrgList(String.valueOf(pageNO),null,taskType);
                }
            }
            refreshLayout.finishLoadMore();
        });
        // Consuming IME_ACTION_SEARCH stops the editor's default handling of that key.
        et_search_devices.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only hides the keyboard, because searching is already driven
                // by the debounced text watcher below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search_devices);
                    return true;
                }
                return false;
            }
        });
        // Each text that stays unchanged for 500 ms clears the list and reloads page 1 with isOver
        // reset. An emptied box yields key "" rather than null, so the request still carries an
        // empty orgName.
        RxTextView
                .textChanges(et_search_devices)
                .skip(1)//跳过第一次订阅（程序一进入就会订阅的默认事件）
                .debounce(500, TimeUnit.MILLISECONDS)//500毫秒之前不再发生通知的值，被认定为符合要求的，可以发出去
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())//指定观察者的线程
                .subscribe(o -> {
                    String key = o.toString().trim();
                    setKey(key);
                    customerList.clear();
                    selectDevicesAdapter.notifyDataSetChanged();
                    if (TextUtils.isEmpty(key)) {
                        isKeySearch = false;
                    } else {
                        isKeySearch = true;
                    }
                    pageNO = 1;
                    isOver = false;
                    if (AppConst.QUICKTASK){
                        getDevices(key);
                    }else {
                        getOrgList(String.valueOf(pageNO), key, taskType);
                    }

                });
    }

    /**
     * Stores the settled search text that load-more sends with later pages.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * When the shared refresh flag is set on return to this screen, it is reset and the screen
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConst.NEEDFRESH) {
            AppConst.NEEDFRESH = false;
            finish();
        }
    }

    /**
     * The GPS prompt (request code 105) is shown on every call, before the one-time guard. Setup
     * disables rotation and tilt, centres on the stored coordinates at zoom 15, and turns on the
     * my-location layer.
     */
    private void initMap(){
        if (!MyPermissionHelper.gpsIsOPen(mContext)){
            UIUtils.showToast("请开启GPS以确保地图可用");
            MyPermissionHelper.openGPS2(this, 105);
        }
        if(initMapFinish){
            return;
        }
        // The nearby request and EventBus registration happen before the guard flag is set, so
        // they run once per activity.
        getNearbyOrg();
        EventBus.getDefault().register(this);
        initMapFinish=true;
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        if (mapFragment != null) {
            tencentMap = mapFragment.getMap();
        }
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);//禁止地图旋转
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);//禁止倾斜手势：
        currentLatLng = new LatLng(AppConst.LATITUDE,AppConst.LONGITUDE);
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        tencentMap.setMyLocationEnabled(true);
        //设置我的地理位置标志物
        setLocMarkerStyle();
        currentLatLng=new LatLng(AppConst.LATITUDE,AppConst.LONGITUDE);
        // This location source only captures the map's listener; updateLocation pushes fixes into
        // it.
        tencentMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                SelectDeviceActivity.this.locationChangedListener = onLocationChangedListener;
            }

            @Override
            public void deactivate() {
            }
        });

        // From "brand", the marker's device goes to AppConst.BrandDEVICE and the screen closes.
        // Otherwise VISIT_SELETE is backed up into VISIT_SELETE_copy only while the copy is empty,
        // so repeated taps keep the first snapshot. The list is then cleared, and the customer
        // picker opens for that device. Returning false leaves the map's default marker handling
        // in place.
        tencentMap.setOnMarkerClickListener(marker->{
            if("brand".equals(from)){
                AppConst.BrandDEVICE=(Device) marker.getTag();
                finish();
            }else {
                if(AppConst.VISIT_SELETE_copy.size()==0){
                    AppConst.VISIT_SELETE_copy.addAll(AppConst.VISIT_SELETE);
                }
                AppConst.VISIT_SELETE.clear();
                AppConst.DEVICE = (Device) marker.getTag();
                Intent doctorList = new Intent(mContext, SelectCustomerActivityNew.class);
                doctorList.putExtra("select", true);
                doctorList.putExtra("DocDetailInfo", (Device) marker.getTag());
                doctorList.putExtra("from",from);
                mContext.startActivity(doctorList);
            }
            return false;
        });
    }
    /**
     * Applies type 2 to the my-location indicator on the map.
     */
    private void setLocMarkerStyle(){
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(2);
        tencentMap.setMyLocationStyle(locationStyle);
    }

    /**
     * Receives location events posted with tag "location". A fix with latitude or longitude
     * exactly 0.0 counts as no fix and only triggers the one-time warning. A valid fix moves the
     * map's location dot and the circle.
     */
    @Subscriber(tag="location")
    private void updateLocation(TencentLocation mapLocation) {
        Location location=new Location(mapLocation.getProvider());
        location.setLatitude(mapLocation.getLatitude());
        location.setLongitude(mapLocation.getLongitude());
        if (0.0 == mapLocation.getLatitude() || 0.0 == mapLocation.getLongitude()){
            if(showTip){
                showTip=false;
                // Posted with runOnUiThread so the toast works whichever thread delivers the
                // event.
                runOnUiThread(() -> UIUtils.showToast("GPS定位未及时更新，请打开地图刷新位置或到空旷的地方重试"));
            }
        }else{
            if(locationChangedListener!=null){
                locationChangedListener.onLocationChanged(location);
            }
            // The circle is centred on the coordinates stored in AppConst, not on the event's own
            // values.
            currentLatLng=new LatLng(AppConst.LATITUDE,AppConst.LONGITUDE);
            if(circle!=null){
                circle.setCenter(currentLatLng);
            }else{
                // Created on the first valid fix and moved on later ones, so only one circle
                // exists.
                circle = tencentMap.addCircle(new CircleOptions()
                        .center(currentLatLng)
                        .radius(radius)
                        .fillColor(Color.parseColor("#40437BFE"))
                        .strokeColor(Color.parseColor("#40437BFE"))
                        .strokeWidth(1f));
                circle.setLevel(0);
            }
        }
    }

    /**
     * One inflated view serves every marker: each pass relabels it, then fromView renders its
     * current state into that marker's icon. The device is attached as the tag for the click
     * handler.
     */
    private void setMarker(List<Device> list){
        View view= LayoutInflater.from(mContext).inflate(R.layout.map_custum_mark2,null,false);
        TextView tvName=(TextView) view.findViewById(R.id.tv_name);
        LatLng point;
        for (Device item:list ) {
            double distance= MapUtils.getDistance(Double.parseDouble(item.lat),Double.parseDouble(item.lon),AppConst.LATITUDE,AppConst.LONGITUDE);
            // The distance is cut to whole metres, so 123.9 shows as "(123m)".
            tvName.setText(item.orgName+"("+(int) distance+"m)");
            point=new LatLng(Double.parseDouble(item.lat),Double.parseDouble(item.lon));
            tvName.setBackgroundResource(R.mipmap.bg_qipao_lv3);
            MarkerOptions options=new MarkerOptions(point).tag(item).icon(BitmapDescriptorFactory.fromView(view));
            Marker marker=tencentMap.addMarker(options);
            marker.setClickable(true);
        }
    }

    /**
     * Asks the presenter for records near the stored coordinates in the current category; the 1
     * passed matches the case in handleMessage that draws the results.
     */
    private void getNearbyOrg(){
        Map<String,Object> map=new HashMap<>();
        map.put("lat",AppConst.LATITUDE);
        map.put("lon",AppConst.LONGITUDE);
        map.put("orgType",taskType);
        taskPresenter.getRangeOrgByCoordinate(Message.obtain(this),map,1);
    }

    /**
     * Handles presenter replies: -18 requests the nearby list again, 1 draws markers when the list
     * is non-empty, and 18 inspects the feedback code.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case -18:
                getNearbyOrg();
                break;
            case 1:
                if(msg.obj!=null){
                    List<Device> list=(List<Device>)msg.obj;
                    if(list.size()>0){
                        setMarker(list);
                    }
                }
                break;
            case 18:
                String json=msg.str;
                // Code 2005003 shows the server's message in a dialog that can't be dismissed by
                // touching outside, and OK closes the screen. Any other code requests the nearby
                // list again.
                if(2005003== JsonUtils.getInstance().getFeedBackCode(json)){
                    String message= JsonUtils.getInstance().getFeedBackMessage(json);
                    AlertDialog dialog=new AlertDialog.Builder(this)
                            .setMessage(message)
                            .setPositiveButton("确定",(dialog1, which) -> {
                                hideWaitingDialog();
                                dialog1.dismiss();
                                finish();
                            }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }else{
                    getNearbyOrg();
                }
                break;
        }
    }
    /**
     * Undoes the EventBus registration made in initMap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
