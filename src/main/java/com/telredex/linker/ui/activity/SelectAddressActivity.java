/*
 * Lets the user pick an address by combining periodic location fixes, an embedded map and a list
 * of nearby or keyword-matched points of interest. Each successful fix stores the position as
 * "lat,lng" text and derives a search region from the location name. The first fix also draws the
 * markers and circle and loads the initial nearby list. Later keyword searches, map point taps and
 * list taps reload rows or redraw overlays through shared fields. The confirm button and the back
 * key both end in back(), which returns the chosen entry with result code 1002.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.httpservice.RemoteAPI;
import com.telredex.linker.httpservice.bean.LocationBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.network.bean.ParseResult;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.core.JsonParser;
import com.telredex.linker.ui.adapter.MapAddressAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 概述：兴趣点搜索
 */
public class SelectAddressActivity extends BaseActivity implements TencentLocationListener {

    private RecyclerView rcy_address;
    private MapAddressAdapter mapAddressAdapter;
    /**
     * Backing rows for the address list, handed to the adapter in initRcyView; each reload clears
     * and refills it before notifying the adapter, so a tapped position indexes straight into it.
     */
    private List<PoiBean> poisLists = new ArrayList<>();
    private TencentMap tencentMap;
    /**
     * marker shows the device position or the fixed AppConst coordinates; marker1 shows the chosen
     * point and is moved rather than recreated when a map point of interest is tapped.
     */
    private Marker marker, marker1;
    private TextureMapView map_view;
    /**
     * Latest fix as "lat,lng" text, used as the query position when a keyword search is submitted;
     * it stays null until the first successful fix.
     */
    private String location;
    /**
     * Index of the tapped row; -1 means no row has been tapped since the list was last loaded, and
     * both loaders in getRoundList reset it.
     */
    private int mPosition = -1;
    private boolean isFirst = true;//当第一次回调时 为true
    /**
     * Passed to every CircleOptions.radius call; a value of 0 draws the circle with radius 20
     * instead.
     */
    private double radius;//圈层半径
    private String type;//进入时的type
    /**
     * Current choice: read from the intent, replaced by a row tap and cleared by a map point tap;
     * back() returns it only while mPosition is -1.
     */
    private PoiBean poisList;//进入时的poisList
    private String region = "北京";//搜索时传给后台的地区，无法识别省份时默认传递北京
    private CenteredEditText et_search;
    String mapKey;//地图key值
    /**
     * Kilometers, which is why getDistance multiplies by 1000 at the end.
     */
    private static double EARTH_RADIUS = 6378.137;//地球半径

    /**
     * 初始化view
     */

    @Override
    protected void initView() {
        // tv_title and tv_right are inherited from BaseActivity; the right-hand text becomes the
        // confirm button wired in initListener.
        rcy_address = (RecyclerView) findViewById(R.id.rcy_address);
        tv_title.setText("选择地址");
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        map_view = (TextureMapView) findViewById(R.id.map_view);
        et_search = (CenteredEditText) findViewById(R.id.et_search);
    }

    /**
     * 初始化列表
     */
    private void initRcyView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcy_address.setLayoutManager(layoutManager);
        mapAddressAdapter = new MapAddressAdapter(this, poisLists);
        rcy_address.setAdapter(mapAddressAdapter);
        mapAddressAdapter.setOnItemClickListener(new MapAddressAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Recording the index makes back() return this row instead of falling back to
                // poisList or the first row.
                mPosition = position;
                poisList = poisLists.get(position);
                tencentMap = map_view.getMap();
                tencentMap.setBuildingEnable(false);
                tencentMap.getUiSettings().setLogoScale(0.7f);
                // Clearing first removes the previous markers and circle, so overlays from earlier
                // draws don't pile up.
                tencentMap.clearAllOverlays();
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(poisList.getLocation().getLat()), Double.parseDouble(poisList.getLocation().getLng()))));
                // The current-position marker and the circle sit at AppConst.LATITUDE/LONGITUDE,
                // not at the tapped row; only marker1 and the camera follow the row.
                marker = tencentMap.addMarker(new MarkerOptions(new LatLng(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(AppConst.LATITUDE, AppConst.LONGITUDE))));
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
                marker.setDraggable(true);
                marker1 = tencentMap.addMarker(new MarkerOptions(new LatLng(Double.parseDouble(poisList.getLocation().getLat()), Double.parseDouble(poisList.getLocation().getLng()))));
                marker1.setIcon(BitmapDescriptorFactory.defaultMarker());
                marker1.setDraggable(true);
                com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(AppConst.LATITUDE, AppConst.LONGITUDE);
                CircleOptions circleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(radius == 0 ? 20 : radius)
                        .fillColor(0x4405BA9A)
                        .strokeColor(0x1133EE00)
                        .strokeWidth(5);
                tencentMap.addCircle(circleOptions);
                // Zoom is applied after centering, so the view ends at level 18 over the chosen
                // row.
                tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                UiSettings uiSettings = tencentMap.getUiSettings();
                uiSettings.setLogoPosition(4);
                uiSettings.setLogoPosition(1);
                uiSettings.setZoomGesturesEnabled(true);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        mapKey = LinkerHelper.getMapKey();

        // An entry passed in by the caller preselects a point; when it is null the first fix draws
        // the device position instead.
        poisList = (PoiBean) getIntent().getSerializableExtra("poisList");
        type = getIntent().getStringExtra("type");
        // A missing type defaults to "three".
        if (type == null) {
            type = "three";
        }
        // Starts location updates; their callback performs the first nearby lookup once a fix
        // succeeds.
        initTencentLocationRequest();
        initRcyView();
    }

    /**
     * 初始化定位
     */
    private void initTencentLocationRequest() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for a fix every 60 seconds; this activity is the listener, so onLocationChanged
        // receives each fix until onDestroy removes it.
        request.setInterval(60 * 1000l)
                .setRequestLevel(1);

        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);

        locationManager.requestLocationUpdates(request, this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        // Confirm and back share back(), so both return the same choice and result code.
        tv_right.setOnClickListener(v ->
                back()
        );
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action searches with the trimmed text: empty text takes the nearby
                // lookup at the last fix, non-empty text takes the keyword search. Returning false
                // leaves the action unconsumed.
                String searStr_ = et_search.getText().toString().trim();
                getRoundList(location, searStr_);
                return false;
            }
        });
    }

    /**
     * 根据两点间经纬度坐标（double值），计算两点间距离，单位为米
     * @return 距离：单位为米
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine great-circle distance: the central angle s in radians times the radius in km,
        // rounded to four decimals of a kilometer, then turned into meters. Example: two points
        // one degree of latitude apart on one meridian give s ≈ 0.0174533, then 111.3194908 km,
        // rounded to 111.3195 km, returned as 111319.5 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounding happens in kilometers, so the returned meters are a multiple of 0.1.
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it closes through back() and sets a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Priority for the returned entry: a tapped row, then poisList, then the first row. Example: 5
     * rows and mPosition 2 returns row 2; mPosition -1 with poisList null returns row 0. A null or
     * empty list sends an intent with no extra, and result code 1002 is set in each case.
     */
    private void back() {
        Intent intent = new Intent();
        ArrayList<PoiBean> list = mapAddressAdapter.getList();
        if (list != null && list.size() > 0) {
            if (mPosition == -1) {
                if (poisList != null) {
                    intent.putExtra("poisList", poisList);
                } else {
                    intent.putExtra("poisList", list.get(0));
                }
            } else {
                intent.putExtra("poisList", list.get(mPosition));
            }
        }
        setResult(1002, intent);
        finish();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Failed fixes are ignored, so nothing is drawn and no lookup runs until a fix succeeds.
        if (error != TencentLocation.ERROR_OK) {
            return;
        }
        tencentMap = map_view.getMap();
        tencentMap.setBuildingEnable(false);
        tencentMap.getUiSettings().setLogoScale(0.7f);
        // Overlays are drawn only on the first successful fix; later fixes update location and
        // region but leave the markers alone.
        if (isFirst) {
            // With no incoming entry, one default marker and the circle mark the device position.
            if (poisList == null) {
                tencentMap.clearAllOverlays();
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                marker = tencentMap.addMarker(new MarkerOptions(new LatLng(location.getLatitude(), location.getLongitude())));
                marker.setIcon(BitmapDescriptorFactory.defaultMarker());
                marker.setDraggable(true);

                com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(location.getLatitude(), location.getLongitude());
                CircleOptions circleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(radius == 0 ? 20 : radius)
                        .fillColor(0x4405BA9A)
                        .strokeColor(0x1133EE00)
                        .strokeWidth(5);
                tencentMap.addCircle(circleOptions);
            } else {
                // With an incoming entry, the camera centers on it, the device gets the
                // current-position icon, marker1 marks the entry and the circle stays on the
                // device.
                tencentMap.clearAllOverlays();
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(poisList.getLocation().getLat()), Double.parseDouble(poisList.getLocation().getLng()))));
                marker = tencentMap.addMarker(new MarkerOptions(new LatLng(location.getLatitude(), location.getLongitude())));
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
                marker.setDraggable(true);
                marker1 = tencentMap.addMarker(new MarkerOptions(new LatLng(Double.parseDouble(poisList.getLocation().getLat()), Double.parseDouble(poisList.getLocation().getLng()))));
                marker1.setIcon(BitmapDescriptorFactory.defaultMarker());
                marker1.setDraggable(true);

                com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(location.getLatitude(), location.getLongitude());
                CircleOptions circleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(radius == 0 ? 20 : radius)
                        .fillColor(0x4405BA9A)
                        .strokeColor(0x1133EE00)
                        .strokeWidth(5);
                tencentMap.addCircle(circleOptions);
            }
        }
        this.location = location.getLatitude() + "," + location.getLongitude();

        //从定位名称中截取省或市作为搜索地区
        try {
            region = location.getName();
            // Example: a name containing 省 keeps only the text before its first 省; otherwise the
            // text before its first 市; with neither, 北京. A null name throws in contains, and the
            // catch also falls back to 北京.
            if (region.contains("省")) {
                region = region.split("省")[0];
            } else {
                if (region.contains("市"))
                    region = region.split("市")[0];
                else
                    region = "北京";
            }
        } catch (Exception e) {
            region = "北京";
            e.printStackTrace();
        }
        // The initial nearby lookup runs once, after region is set; clearing isFirst stops later
        // fixes from redrawing overlays or reloading the list.
        if (isFirst) {
            getRoundList(this.location, "");
            isFirst = false;
        }
        tencentMap = map_view.getMap();
        tencentMap.setBuildingEnable(false);
        tencentMap.getUiSettings().setLogoScale(0.7f);
        // The zoom resets to 18 on every successful fix, not only the first, and the POI click
        // listener is set again each time.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoPosition(4);
        uiSettings.setLogoPosition(1);
        uiSettings.setZoomGesturesEnabled(true);
        //地图兴趣点点击事件
        // A tapped point of interest becomes the choice: the incoming entry is dropped and the
        // list is loaded again around the tapped point, so confirming returns its first row.
        tencentMap.setOnMapPoiClickListener(pOI -> {
            com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng = pOI.position;
            poisList = null;
            getRoundList(latLng.latitude + "," + latLng.longitude, "");
            // Reuses marker1 when it exists, otherwise creates it with the default icon.
            if (marker1 != null) {
                marker1.setPosition(latLng);
            } else {
                marker1 = tencentMap.addMarker(new MarkerOptions(latLng));
                marker1.setIcon(BitmapDescriptorFactory.defaultMarker());
                marker1.setDraggable(true);
            }

        });

    }

    /**
     * Status changes from the location SDK are not acted on.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    /**
     * Empty searStr queries the reverse-address endpoint at location; otherwise the keyword
     * endpoint with region. Both paths hide the waiting dialog on success and failure, and reset
     * mPosition only when they replace the rows.
     */
    private void getRoundList(String location, String searStr) {
        showWaitingDialog("");
        LogUtils.e(searStr);
        if (TextUtils.isEmpty(searStr)) {
            RemoteAPI.getInstance().getInverseAddressList(this, "1", location, new HttpServer.HttpResponse() {
                @Override
                public void onSucceed(int requestId, String bizMessage) {
                    hideWaitingDialog();
                    ParseResult meta = JsonParser.parse(bizMessage, "meta");
                    // A nonzero meta code shows its message and keeps the current rows.
                    if (meta.code != 0) {
                        UIUtils.showToast(meta.message);
                        return;
                    }
                    poisLists.clear();
                    mPosition = -1;
                    ParseResult data = JsonParser.parse(bizMessage, "data");
                    // Rows come from result > pois inside data; the list was already cleared, so a
                    // response without pois leaves it empty.
                    ParseResult isOver = JsonParser.parse(data.json, "result>pois");
                    List<PoiBean> poiBeans = JSON.parseArray(isOver.json, PoiBean.class);
                    if (poiBeans != null && poiBeans.size() > 0) {
                        poisLists.addAll(poiBeans);
                    }
                    mapAddressAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int requestId, String bizMessage) {
                    hideWaitingDialog();
                }
            });
        } else {
            // The query string is built by plain concatenation, so region, location and keyword go
            // out unencoded.
            String param = "region=" + region + "&location=" + location;
            if (!TextUtils.isEmpty(searStr))
                param = param + "&keyword=" + searStr;
            LogUtils.e(param);
            OkHttpUtils.getInstance(this).doGet("api/utils/getTencentMapSerach", param, new OkHttpUtils.OkHttpCallBackLinener() {
                @Override
                public void failure(Exception e) {
                    hideWaitingDialog();
                }

                @Override
                public void success(String json) {
                    hideWaitingDialog();
                    JsonUtils.getInstance();
                    // Rows are replaced only when the status check passes and data.data holds at
                    // least one item; otherwise the current rows and map stay.
                    if (JsonUtils.getFeedBackStatus(json)) {
                        String string = JSONObject.parseObject(json).getString("data");
                        if (string != null) {
                            JSONObject jsonObject = JSONObject.parseObject(string);
                            JSONArray array = jsonObject.getJSONArray("data");
                            if (array != null && array.size() > 0) {
                                poisLists.clear();
                                mPosition = -1;
                                for (int i = 0; i < array.size(); i++) {
                                    // Each item is copied field by field into a PoiBean, keeping
                                    // lat and lng as strings that the map code parses later.
                                    JSONObject iJson = (JSONObject) array.get(i);
                                    PoiBean data = new PoiBean();
                                    data.setAddress(iJson.getString("address"));
                                    data.setTitle(iJson.getString("title"));
                                    data.setId(iJson.getString("id"));
                                    LocationBean locationBean = new LocationBean();
                                    JSONObject location = iJson.getJSONObject("location");
                                    locationBean.setLat(location.getString("lat"));
                                    locationBean.setLng(location.getString("lng"));
                                    data.setLocation(locationBean);
                                    poisLists.add(data);
                                    LogUtils.e(iJson.getString("title"));
                                }

                                // The map is redrawn around the first result with the same
                                // overlays a tap on row 0 would draw.
                                tencentMap.clearAllOverlays();
                                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(poisLists.get(0).getLocation().getLat()), Double.parseDouble(poisLists.get(0).getLocation().getLng()))));
                                marker = tencentMap.addMarker(new MarkerOptions(new LatLng(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(AppConst.LATITUDE, AppConst.LONGITUDE))));
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
                                marker.setDraggable(true);
                                marker1 = tencentMap.addMarker(new MarkerOptions(new LatLng(Double.parseDouble(poisLists.get(0).getLocation().getLat()), Double.parseDouble(poisLists.get(0).getLocation().getLng()))));
                                marker1.setIcon(BitmapDescriptorFactory.defaultMarker());
                                marker1.setDraggable(true);
                                com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(AppConst.LATITUDE, AppConst.LONGITUDE));
                                CircleOptions circleOptions = new CircleOptions()
                                        .center(latLng)
                                        .radius(radius == 0 ? 20 : radius)
                                        .fillColor(0x4405BA9A)
                                        .strokeColor(0x1133EE00)
                                        .strokeWidth(5);
                                tencentMap.addCircle(circleOptions);
                                mapAddressAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The map view follows the activity lifecycle: it starts and resumes after super, and
        // pauses and stops before super.
        map_view.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    protected void onPause() {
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
        // Removing this listener ends the onLocationChanged calls once the activity is destroyed.
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        locationManager.removeUpdates(this);
        if (map_view != null) {
            map_view.onDestroy();
        }
    }

}
