/*
 * Shows one location on a Tencent map. initData reads a latitude, a longitude and a title from the
 * launching Intent and puts the title in the header, then initMap centres the camera on that
 * point, places a draggable default marker there and zooms to level 18. initMap uses the map view
 * that initView looks up, so initView must run before initData. Each Activity lifecycle callback
 * is passed on to the TextureMapView so the map starts, pauses and is released along with the
 * screen, and the back key only finishes the Activity.
 */
package com.telredex.linker.map;

import android.view.KeyEvent;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.UIUtils;

/**
 * @des 位置显示
 */

public class ShowMapActivity2 extends BaseActivity {

    /**
     * 地图相关
     */
    private TextureMapView map_view;//地图控件
    private TencentMap tencentMap;//腾讯地图对象
    private Marker marker;//标记
    private String title;
    private double adrressLat, adrressLon;// 地址经纬度

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter, so none is created.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        map_view = findViewById(R.id.map_view);
    }

    @Override
    protected void initData() {

        // Missing extras default to 0, so a launch without coordinates centres the map and marker
        // on latitude 0, longitude 0.
        adrressLat = getIntent().getDoubleExtra("adrressLat", 0);
        adrressLon = getIntent().getDoubleExtra("adrressLon", 0);
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);

        //初始化地图
        initMap();
    }

    @Override
    protected void initListener() {
    }


    /**
     * 地图加载设置
     */

    private void initMap() {
        /**
         * 初始化地图
         *
         */
        tencentMap = map_view.getMap();
        // When getMap gives null, a toast is shown and the method returns early, leaving the
        // marker unset and the camera unmoved.
        if (tencentMap == null) {
            UIUtils.showToast("地图加载失败，请重新进入");
            return;
        }
        //设置建筑物不显示
        tencentMap.setBuildingEnable(false);
        //调整Logo大小
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(adrressLat, adrressLon)));//初始化位置
        /**
         * 添加marker
         */
        marker = tencentMap.addMarker(new MarkerOptions(new LatLng(adrressLat, adrressLon)));
        //设置标点样式
        marker.setIcon(BitmapDescriptorFactory.defaultMarker());
        marker.setDraggable(true);
        // Zoom is a separate camera update applied after centring, so the view stays on the
        // address while it is scaled to level 18.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        UiSettings mapUiSettings = tencentMap.getUiSettings();
        // 设置地图LOGO位置
        mapUiSettings.setLogoPosition(4);
        // This later call decides where the logo sits, because it overwrites the position set on
        // the line above.
        mapUiSettings.setLogoPosition(1);
        // 启用缩放手势
        mapUiSettings.setZoomGesturesEnabled(true);

    }


    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent through onBackPressed, so it only finishes the
        // Activity; returning true stops any further key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();//销毁onDestroy
        map_view.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();//生命周期onResume
        map_view.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();//生命周期onStart
        map_view.onStart();
    }

    @Override
    protected void onPause() {
        // On pause and stop the map view is paused before the base class, the reverse of start and
        // resume, where the base class runs first.
        map_view.onPause();//生命周期onPause
        super.onPause();
    }

    @Override
    protected void onStop() {
        map_view.onStop();//生命周期onStop
        super.onStop();
    }


}
