/*
 * Shows the user's position on a map, lists nearby places from a reverse-geocoding request, and
 * posts an attendance check-in for either a chosen place or the application-wide position.
 * initData either asks for location permission when AppConst holds no position, or, once, centres
 * the map and calls getRoundList, whose response fills poisLists, preselects the first place and
 * marks it. The sign button and the permission path share type: checkLocationPermission waits on a
 * worker thread for a position, then on the UI thread calls sign() when type is 1 or initData()
 * when it is 0. poisList holds the place that sign() reads, and remarks from the edit dialog are
 * added when not empty.
 */
package com.telredex.linker.ui.activity_.sign;

import android.Manifest;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.rxjava.rxlife.RxLife;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.httpservice.bean.AdInfoBean;
import com.telredex.linker.httpservice.bean.GeocoderLocationDBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.MyPermissionHelper3;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SignAddressAdapter;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.telredex.linker.utils.utils.ThreadPoolManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 打卡签到相关页面
 *
 */
public class SignActivity extends BaseActivity {
    /**
     * Search box, hidden in initView.
     */
    private CenteredEditText et_search;
    /**
     * Record button, hidden in initView; its listener in initListener is set all the same.
     */
    private ImageView iv_sign;
    /**
     * 地图相关
     */
    private TextureMapView map_view;
    /**
     * Fetched again from map_view each time the map is touched, so every assignment returns the
     * map of the same view.
     */
    private TencentMap tencentMap;
    /**
     * Nearby places from the latest getRoundList response, cleared and refilled on each one; the
     * adapter is built on this same list instance.
     */
    private List<PoiBean> poisLists = new ArrayList<>();
    /**
     * Place the check-in uses; null until a non-empty response arrives or an item is tapped, and
     * sign() falls back to the application-wide position while it is null.
     */
    private PoiBean poisList;
    /**
     * Recreated by initRcyView on every non-empty response.
     */
    private SignAddressAdapter signAddressAdapter;
    /**
     * Position the map was first centred on and the place query was sent for; set only in
     * initData.
     */
    private double latitude, longitude;
    private String remarks;//备注
    private ImageView iv_write_remarks;
    /**
     * Latest marker; overlays are cleared before a new one is added, so one marker shows at a
     * time.
     */
    private Marker marker;
    /**
     * Set to 0 by initData when no position exists and to 1 by the sign button; read once the
     * location wait ends.
     */
    private int type = 0;//0重新定位  1签到
    private RecyclerView rcy_address;
    /**
     * Set once and never reset, so the map is centred and places fetched at most once per activity
     * instance.
     */
    boolean flag = false;//判断是否已经定位

    @Override
    protected void initView() {
        rcy_address = findViewById(R.id.rcy_address);
        // tv_title and tv_right come from BaseActivity; the right-hand title text serves as the
        // sign button.
        tv_title.setText("考勤打卡");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("签到");
        map_view = (TextureMapView) findViewById(R.id.map_view);
        iv_write_remarks = findViewById(R.id.iv_write_remarks);
        iv_write_remarks.setVisibility(View.VISIBLE);
        et_search = findViewById(R.id.et_search);
        iv_sign = findViewById(R.id.iv_sign);
        et_search.setVisibility(View.GONE);
        iv_sign.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; both network calls are made directly from this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    /**
     * 初始化 地址的Adapter
     */
    private void initRcyView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcy_address.setLayoutManager(linearLayoutManager);
        // A new adapter and click listener are made on each call, and since the adapter wraps
        // poisLists itself, positions passed to onClick index that list.
        signAddressAdapter = new SignAddressAdapter(this, poisLists);
        rcy_address.setAdapter(signAddressAdapter);
        signAddressAdapter.setOnItemClickListener(new SignAddressAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Storing the tapped place makes sign() send its coordinates, region and title
                // instead of the first place's.
                poisList = poisLists.get(position);
                // 重新定位位置
                tencentMap = map_view.getMap();
                tencentMap.setBuildingEnable(false);
                tencentMap.getUiSettings().setLogoScale(0.7f);
                // Removes the previous marker before the tapped place is marked.
                tencentMap.clearAllOverlays();
                /*添加Marker*/
                marker = tencentMap.addMarker(new MarkerOptions(new LatLng(Double.parseDouble(poisList.getLocation().getLat()), Double.parseDouble(poisList.getLocation().getLng()))));
                marker.setIcon(BitmapDescriptorFactory.defaultMarker());
                marker.setDraggable(true);
                // 设置中心点
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)));
                UiSettings settings = tencentMap.getUiSettings();

                settings.setLogoPosition(4);
                settings.setLogoPosition(1);

                settings.setZoomGesturesEnabled(true);//启用缩放手势
            }
        });
    }

    @Override
    protected void initData() {
        // Snapshot of the application-wide position, which is filled elsewhere and may still be 0.
        double currentLatitude = AppConst.LATITUDE;
        double currentLongitude = AppConst.LONGITUDE;
        // A latitude or longitude of exactly 0 means no position is available yet. Location
        // permission is requested instead of centering the map at 0,0; once it is granted, the
        // page waits for the fix and then runs this again.
        if (currentLatitude == 0 || currentLongitude == 0) {
            type = 0;
            // The callback acts only on a granted result; checkLocationPermission then requests
            // through PermissionX again and waits for a position before calling initData once more
            // with type 0.
            MyPermissionHelper3.INSTANCE.expressPermissionAndRequest(this, "申请位置权限是为了获取您当前位置进行地点打卡", new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, result -> {
                if (result) {
                    checkLocationPermission(true);
                }
            });
        } else {
            if (!flag) {
                flag = true;
                latitude = currentLatitude;
                longitude = currentLongitude;
                tencentMap = map_view.getMap();
                tencentMap.setBuildingEnable(false);//设置是否显示楼块
                tencentMap.getUiSettings().setLogoScale(0.7f);//设置腾讯地图logo缩放比例
                // Zoom is applied first, then the centre, as two separate camera moves.
                tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18f));//设置缩放级别
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));//设置中心点
                // The response replaces the centre with the first nearby place and marks it.
                getRoundList(latitude, longitude);

            }
        }
    }

    @Override
    protected void initListener() {
        //打卡记录按钮
        iv_sign.setOnClickListener(v -> {
            // AppConst.ISTEAM picks the statistics page over the user's own record page.
            if (AppConst.ISTEAM) {
                jumpToActivity(SignStatisticsActivity.class);
            } else {
                jumpToActivity(SignCardActivity.class);
            }
        });
        //底部签到按钮
        tv_right.setOnClickListener(v -> {
            // The analytics event is sent on every tap, before any permission check.
            MobclickAgent.onEvent(this, "attendance_sign");
            type = 1;
            // Every tap goes through the permission check and the wait; when AppConst.LATITUDE is
            // already non-zero the loop ends at once and sign() follows.
            checkLocationPermission(true);
        });
        //备注填写
        iv_write_remarks.setOnClickListener(v -> {
            // The dialog opens with the current remarks; the callback stores whatever text comes
            // back, empty included, and the icon shows whether any remark is set.
            MyDialogView.getInstance().showEditDialog(this, "备注", "请填写", remarks, (text, dialog) -> {
                remarks = text;
                if (TextUtils.isEmpty(remarks)) {
                    iv_write_remarks.setImageResource(R.mipmap.icon_unedit_yuan);
                } else {
                    iv_write_remarks.setImageResource(R.mipmap.icon_edited_yuan);
                }
                dialog.doDismiss();
            });
        });
    }

    /**
     * 签到
     */
    private void sign() {
        // All fields are posted as strings.
        Map<String, String> map = new HashMap<>();
        // With no place chosen, the application-wide position, region and address are sent, so a
        // fix that came after the page opened counts too. Concatenating with "" turns a null field
        // into the text "null".
        if (poisList == null) {
            map.put("actLat", AppConst.LATITUDE + "");
            map.put("actLon", AppConst.LONGITUDE + "");
            map.put("provinceName", LinkerApplication.province + "");
            map.put("cityName", LinkerApplication.city + "");
            map.put("areaName", LinkerApplication.district + "");
            map.put("address", LinkerApplication.address + "");
        } else {
            // Coordinates are sent as the place's own strings, unparsed.
            map.put("actLat", poisList.getLocation().getLat());
            map.put("actLon", poisList.getLocation().getLng());
            AdInfoBean adInfo = poisList.getAdInfo();
            String province = adInfo.getProvince();
            String city = adInfo.getCity();
            String area = adInfo.getDistrict();
            // Each empty region field falls back to the application-wide value on its own, e.g. a
            // place with province and city but an empty district sends its own province and city
            // with LinkerApplication.district.
            if (TextUtils.isEmpty(province)) {
                province = LinkerApplication.province;
            }
            if (TextUtils.isEmpty(city)) {
                city = LinkerApplication.city;
            }
            if (TextUtils.isEmpty(area)) {
                area = LinkerApplication.district;
            }
            map.put("provinceName", province + "");
            map.put("cityName", city + "");
            map.put("areaName", area + "");
            // Address and orgName come only from a chosen place; with no place orgName is absent.
            map.put("address", poisList.getAddress());
            map.put("orgName", poisList.getTitle());
        }
        // Remarks are left out when null or empty, so an empty string is never posted.
        if (!TextUtils.isEmpty(remarks)) {
            map.put("remarks", remarks);
        }
        LogUtils.eMap(map);
        OkHttpUtils_.getInstance(this).doPost("api/punch/punchIn", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // On a success status the page shows a toast and closes; otherwise the server
                // message is shown and the page stays open for another try.
                if (JsonUtils.getInstance().getFeedBackStatus(result)) {
                    UIUtils.showToast("签到成功");
                    finish();
                } else {
                    UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(result));
                }
            }

            @Override
            public void failure(String result) {

            }
        });
    }

    /**
     * 请求定位权限
     */
    private void checkLocationPermission(boolean isDo) {
        // Location permission flow: an explanation dialog for denied permissions, a dialog leading
        // to settings when they are permanently denied, then the result callback.
        PermissionX.init(this).permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ).onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, getResources().getString(R.string.permission_location), "去设置", "暂不开启");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                // Denial does nothing further; each call in this class passes isDo as true.
                if (allGranted && isDo) {
                    //等待定位结果
                    OkHttpUtils_.getInstance(mContext).showWaitingDialog();
                    // The wait runs on the shared priority pool so the sleeping loop never blocks
                    // the UI thread.
                    ThreadPoolManager.INSTANCE.getPriorityThreadPool().execute(new ThreadPoolManager.PriorityRunnable(10) {
                        @Override
                        public void priorityRun() {
                            // Polls every 300 ms until AppConst.LATITUDE is non-zero; longitude
                            // is not checked. The wait also ends when the page closes, after 30 s
                            // or on an interrupt.
                            long end = SystemClock.elapsedRealtime() + 30 * 1000;
                            while (AppConst.LATITUDE == 0 && !isFinishing() && SystemClock.elapsedRealtime() < end) {
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException ie) {
                                    break;
                                }
                            }
                            // Control returns to the UI thread because sign() and initData() touch
                            // views and the map. On a closed page only the dialog goes; without
                            // a fix the user is told so; otherwise when type is 1 the sign-in is
                            // posted, else the map is recentered.
                            runOnUiThread(() -> {
                                OkHttpUtils_.getInstance(SignActivity.this).hideWaitingDialog();
                                if (isFinishing()) {
                                    return;
                                }
                                if (AppConst.LATITUDE == 0) {
                                    UIUtils.showToast("获取位置信息失败");
                                } else if (type == 1) {
                                    sign();//签到
                                } else {
                                    initData();//重新定位
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBackPressed().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true keeps the key from reaching the default handling.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the page, leaving no state to restore.
        finish();
    }

    private void getRoundList(double latitude, double longitude) {
        // Request body: the position plus getPoi set to "1".
        Map<String, Object> map = new HashMap<>();
        map.put("lat", latitude);
        map.put("lng", longitude);
        map.put("getPoi", "1");
        // Hidden again in both the success and error callbacks.
        showWaitingDialog("");
        // Posted as JSON with the bearer token, parsed into GeocoderLocationDBean, observed on the
        // main thread and bound to this activity's lifecycle through RxLife.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/map/tx/geocoderLocation")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(GeocoderLocationDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(data -> {
                    hideWaitingDialog();
                    // Cleared before refilling so the list always matches the latest response; an
                    // empty response leaves it empty and skips initRcyView.
                    poisLists.clear();
                    List<PoiBean> poisListss = data.getPois();
                    if (poisListss != null && poisListss.size() > 0) {
                        poisLists.addAll(poisListss);
                        initRcyView();
                    }
                    //没有周边地点时不更新地图
                    if (poisLists.isEmpty()) {
                        return;
                    }
                    // The first place is preselected, so a check-in without a tap uses it; with
                    // three places returned, poisList becomes the first.
                    poisList = poisLists.get(0);

                    tencentMap = map_view.getMap();
                    tencentMap.setBuildingEnable(false);
                    tencentMap.getUiSettings().setLogoScale(0.7f);
                    tencentMap.clearAllOverlays();
                    // Centres on the first place instead of the raw position the query was sent
                    // for.
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(poisList.getLocation().getLat()), Double.parseDouble(poisList.getLocation().getLng()))));//设置中心点
                    /*添加Marker*/
                    marker = tencentMap.addMarker(new MarkerOptions(new LatLng(Double.parseDouble(poisList.getLocation().getLat()), Double.parseDouble(poisList.getLocation().getLng()))));
                    marker.setIcon(BitmapDescriptorFactory.defaultMarker());
                    marker.setDraggable(true);
                    UiSettings settings = tencentMap.getUiSettings();
                    settings.setLogoPosition(4);
                    settings.setLogoPosition(1);

                    settings.setZoomGesturesEnabled(true);//启用缩放手势

                }, (OnError) error -> {
                    hideWaitingDialog();
                    // The error reports itself through show().
                    error.show();
                });
    }


    /**
     * 地图生命周期
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Map view lifecycle follows the activity's: start and resume after super, pause and stop
        // before super, destroy after super.
        map_view.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity does, the reverse of the order used in onResume.
        map_view.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        map_view.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed once the activity's own teardown has run.
        map_view.onDestroy();
    }


}
