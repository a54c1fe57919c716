/*
 * Lets the user pick a nearby place on a Tencent map and hands the chosen place back to the
 * calling screen. It marks the point stored in AppConst and any place passed in by the caller,
 * then lists nearby points of interest fetched from the backend. initData reads the intent extras,
 * builds the map and the adapter, and asks for a first list. getRoundListNew sends either a paged
 * keyword search or a location lookup, and its results go through handleData, which filters them
 * by radius and shows or hides the list. A tapped row sets mPosition, which the confirm button
 * uses to return that row as "poiBean".
 */
package com.telredex.linker.ui.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.httpservice.bean.GeocoderLocationDBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.rxhttpCusAbout.PageList;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.adapter.MapAddressAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.MyPermissionHelper3;
import com.telredex.linker.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;

public class SelectAddressActivity2 extends BaseActivity {

    private TencentMap tencentMap;// 声明一个腾讯地图的引用
    /**
     * Marker for the AppConst coordinates; a row click creates it again because that click clears
     * every overlay.
     */
    private Marker marker;
    /**
     * Marker for the selected place; a map POI tap moves it, or creates it if it does not exist
     * yet.
     */
    private Marker marker1;
    private RecyclerView rcy_address;
    private TextureMapView map_view;
    private CenteredEditText et_search;

    private TencentSearch tencentSearch;//腾讯网络地址服务
    /**
     * Starts as the place sent by the caller and is replaced by whichever row is tapped.
     */
    private PoiBean currentPoi;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<PoiBean> poisLists=new ArrayList<>();
    private MapAddressAdapter mapAddressAdapter;
    /**
     * Index of the chosen row in the adapter list, or -1 when no row is chosen; every successful
     * load resets it, so a stale index is never returned.
     */
    private int mPosition=-1;
    /**
     * Page to request; load-more increments it, refresh or a new search sets it to 1, and each
     * keyword response overwrites it with the page the server returned.
     */
    private int pageNo=1;
    private int pageSize= 10;
    private boolean hasMore=false;
    private SmartRefreshLayout sr;
    /**
     * Delivery range in metres; 0 means no limit. It caps the search radius and also filters the
     * results in handleData.
     */
    private double radius;//配送范围
    private int autoExtend;
    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        rcy_address = findViewById(R.id.rcy_address);
        sr = findViewById(R.id.sr);
        // Stays hidden until isShowRv finds at least one result.
        rcy_address.setVisibility(View.GONE);
        tv_title.setText("选择地址");
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        //获取地图控件引用
        map_view = findViewById(R.id.map_view);
        et_search = findViewById(R.id.et_search);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");//搜索的类别  默认为搜索全部
        // Defaults to 0, which turns off both the radius cap and the distance filter.
        radius=getIntent().getDoubleExtra("radius",0);//配送范围
        autoExtend=getIntent().getIntExtra("autoExtend",1);//搜索是否自动扩大范围 默认是
        Serializable poiBean = getIntent().getSerializableExtra("poiBean");
        if (poiBean!=null){
            currentPoi = (PoiBean) poiBean;//接收的所在的位置
        }
        String[] permissions;
        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The callback is empty, so loading continues whether or not the permission is granted.
        MyPermissionHelper3.INSTANCE.expressPermissionAndRequest(this,"申请位置权限是为了获取您周边位置进行地址选择", permissions, result -> {

        });
        // Runs after currentPoi is read, because initMap draws the caller's place; the adapter
        // must exist before the first response reaches handleData.
        initMap();
        initAdapter();
        getRoundListNew(null);
    }

    private void initAdapter() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcy_address.setLayoutManager(manager);
        mapAddressAdapter = new MapAddressAdapter(this, poisLists,radius);
        rcy_address.setAdapter(mapAddressAdapter);
        // clearAllOverlays removes both markers, so this click re-centres the map on the row and
        // draws both markers again.
        mapAddressAdapter.setOnItemClickListener(position -> {
            mPosition = position;
            currentPoi = poisLists.get(position);
            tencentMap.clearAllOverlays();//清除地图上所有的覆盖物
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(currentPoi.getLocation().getLat()), Double.parseDouble(currentPoi.getLocation().getLng()))));
            //标记当前坐标
            marker = tencentMap.addMarker(new MarkerOptions(new LatLng(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE))));//创建一个点标记，并设置标记点
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
            marker.setDraggable(true);//标志物可以拖动
            if (currentPoi!=null){
                marker1 = tencentMap.addMarker(new MarkerOptions(new LatLng(Double.parseDouble(currentPoi.getLocation().getLat()), Double.parseDouble(currentPoi.getLocation().getLng()))));//创建一个点标记，并设置标记点
                marker1.setIcon(BitmapDescriptorFactory.defaultMarker());
                marker1.setDraggable(true);//标志物可以拖动
            }
        });
    }

    /**
     * With no location given, the request centres on AppConst.LATITUDE and AppConst.LONGITUDE.
     */
    private void getRoundListNew(String keyword) {
        getRoundListNew(keyword,null);
    }

    /**
     * A non-empty keyword takes the paged search endpoint; an empty or null keyword takes the
     * location lookup endpoint, which returns nearby POIs on a single page.
     */
    private void getRoundListNew(String keyword, LatLng latLng) {
        Map<String,Object> map=new HashMap<>();
        if (latLng!=null){
            map.put("lat", latLng.latitude);
            map.put("lng", latLng.longitude);
        }else {
            map.put("lat", AppConst.LATITUDE);
            map.put("lng", AppConst.LONGITUDE);
        }

        if (!TextUtils.isEmpty(keyword)){
            // Paging gestures are switched on only for keyword searches; the lookup branch
            // switches them off again.
            sr.setEnableLoadMore(true);
            sr.setEnableRefresh(true);
            map.put("pageNo",pageNo);
            map.put("pageSize",pageSize);
            if (radius>0){//有配置搜索范围
                // Caps the search radius: 1500 sends 1000, while 800 sends 800.0.
                if (radius>1000){//如果配置的范围大于1000米 则最大值为1000米
                    map.put("radius", 1000);
                }else {
                    map.put("radius",radius);
                }
            }
            if (!TextUtils.isEmpty(keyword))
                map.put("keyword", keyword);
            // Any other category value is left out of the request, so the search covers every
            // category.
            if (!TextUtils.isEmpty(category)&&("医院".equals(category)||"诊所".equals(category)||"药店".equals(category)))
                //category只传“医院、诊所、药店”这几个值
                map.put("category", category);
            map.put("autoExtend",autoExtend);

            showWaitingDialog("");
            ((RxHttpJsonParam) RxHttp.postJson(AppConst.BASE_URL + "task/api/map/tx/search")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN))
                    .addAll(map)
                    .asBaseBeanPageList(PoiBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this)).subscribe(
                    (PageList<PoiBean> pageList) -> {
                        // Both finish calls run because either a refresh or a load-more could have
                        // started this request.
                        sr.finishLoadMore();
                        sr.finishRefresh();
                        hideWaitingDialog();

                        mPosition = -1;
                        hasMore= MyHelper.INSTANCE.isMorePage(pageList);
                        List<PoiBean> data = pageList.getList();
                        // A response for page 1 replaces the list; any later page is appended to
                        // the rows already shown.
                        pageNo=pageList.getPageNo();
                        if (pageNo==1)
                            poisLists.clear();

                        handleData(data);
                    },
                    (OnError) error -> {
                        sr.finishLoadMore();
                        sr.finishRefresh();
                        hideWaitingDialog();

                        // On failure the list keeps its current rows and only its visibility is
                        // re-checked.
                        isShowRv();
                    });
        }else {
            sr.setEnableLoadMore(false);
            sr.setEnableRefresh(false);
            pageNo=1;
            // Asks the lookup endpoint to include nearby POIs in its response.
            map.put("getPoi", "1");
            showWaitingDialog("");
            ((RxHttpJsonParam) RxHttp.postJson(AppConst.BASE_URL + "task/api/map/tx/geocoderLocation")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN))
                    .addAll(map)
                    .asBaseBean(GeocoderLocationDBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this)).subscribe(
                    (GeocoderLocationDBean data) -> {
                        sr.finishLoadMore();
                        sr.finishRefresh();
                        hideWaitingDialog();

                        mPosition=-1;
                        List<PoiBean> list = data.getPois();
                        // This branch always replaces the list, because the lookup has no pages.
                        poisLists.clear();
                        handleData(list);
                    },
                    (OnError) error -> {
                        sr.finishLoadMore();
                        sr.finishRefresh();
                        hideWaitingDialog();

                        isShowRv();
                    });
        }
    }

    /**
     * When radius is above 0, only items with a distance no greater than radius are kept. For
     * example, with radius 500, "320" is kept, while "800" and an empty distance are dropped. When
     * radius is 0, every item is kept.
     */
    private void handleData(List<PoiBean> list) {
        if (list!=null&&list.size()>0){
            for (PoiBean item:list) {
                if (radius>0){
                    String distance = item.getDistance();//距离，单位：米
                    if (!TextUtils.isEmpty(distance)){
                        double juli = Double.parseDouble(distance);
                        if (juli<=radius){
                            poisLists.add(item);
                        }
                    }
                }else {
                    poisLists.add(item);
                }
            }
            // The adapter is notified only when the response held items, even if the distance
            // filter then added none of them.
            mapAddressAdapter.notifyDataSetChanged();
        }

        isShowRv();
    }

    /**
     * Shows the list only when at least one filtered place is present.
     */
    private void isShowRv() {
        if (poisLists.size()>0){
            rcy_address.setVisibility(View.VISIBLE);
        }else {
            rcy_address.setVisibility(View.GONE);
        }
    }

    private void initMap() {
        tencentMap = map_view.getMap();
        //去除3D效果
        tencentMap.setBuilding3dEffectEnable(false);
        //显示Logo比例
        tencentMap.getUiSettings().setLogoScale(0.7f);
        // Sets the initial zoom level of 18 before the camera is centred.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));//可以初始化缩放级别，设置中心点等。

        UiSettings uiSettings = tencentMap.getUiSettings();
        //设置腾讯地图Logo的显示位置
        uiSettings.setLogoPosition(4);
        uiSettings.setLogoPosition(1);
        uiSettings.setZoomGesturesEnabled(true);//设置是否可以通过手势来缩放地图
        // Centres the map on the AppConst coordinates, the same point used for requests that have
        // no location.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)));// 设置新的中心点
        //标记当前坐标
        marker = tencentMap.addMarker(new MarkerOptions(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)));//创建一个点标记，并设置标记点
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
        marker.setDraggable(true);//标志物可以拖动

        if (currentPoi!=null){
            marker1 = tencentMap.addMarker(new MarkerOptions(new LatLng(Double.parseDouble(currentPoi.getLocation().getLat()), Double.parseDouble(currentPoi.getLocation().getLng()))));//创建一个点标记，并设置标记点
            marker1.setIcon(BitmapDescriptorFactory.defaultMarker());
            marker1.setDraggable(true);//标志物可以拖动
        }


        // A POI tap clears the row check marks, loads the places around the tapped point through
        // the location lookup (no keyword), and moves or creates marker1 there.
        tencentMap.setOnMapPoiClickListener((MapPoi mapPoi) -> {//地图上的POI被点击时发生该事件
            mapAddressAdapter.clearChecked();
            LatLng location = mapPoi.position;//被点击POI的经纬度
            getRoundListNew(null,location);

            if (marker1!=null){
                //更新选中地址的坐标
                marker1.setPosition(location);
            }else {
                marker1 = tencentMap.addMarker(new MarkerOptions(location));//创建一个点标记，并设置标记点
                marker1.setIcon(BitmapDescriptorFactory.defaultMarker());
                marker1.setDraggable(true);//标志物可以拖动
            }

        });
    }

    @Override
    protected void initListener() {
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多
                // hasMore comes from the last keyword response; when it is false, the spinner is
                // stopped and the end-of-list toast is shown instead of a request.
                if (hasMore) {
                    pageNo++;
                    String keyword = et_search.getText().toString().trim();
                    getRoundListNew(keyword);
                }else {
                    sr.finishLoadMore();
                    UIUtils.showToast("加载完毕");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 with the current search text; empty text falls back to
                // the location lookup.
                pageNo=1;
                String keyword = et_search.getText().toString().trim();
                getRoundListNew(keyword);
            }
        });

        // Does nothing when the list is empty; otherwise it asks the user to choose a row, or puts
        // the chosen row into the launching intent and returns that intent with RESULT_OK.
        tv_right.setOnClickListener(v -> {
            ArrayList<PoiBean> list = mapAddressAdapter.getList();
            if (list!=null&&list.size()>0){
                if (mPosition==-1)
                    UIUtils.showToast("请选择地址");
                else {
                    getIntent().putExtra("poiBean", list.get(mPosition));
                    setResult(RESULT_OK,getIntent());
                    finish();
                }
            }
        });

        // Any editor action starts a new search from page 1; empty text loads the places around
        // the AppConst point.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                pageNo=1;
                getRoundListNew(et_search.getText().toString().trim());

                hideKeyboard(et_search);
                // Returning false lets the default editor handling run after the search starts.
                return false;
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so super.onKeyDown never sees it.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The map view is given each activity lifecycle event; onPause and onStop pass the event
        // to the map before calling super, while onDestroy passes it after super.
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
        // Guards against map_view being null if the activity is destroyed before initView has run.
        if (map_view!= null) {
            map_view.onDestroy();
        }
    }
}
