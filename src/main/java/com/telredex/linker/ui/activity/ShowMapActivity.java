/*
 * Shows a fixed point passed in the intent on a Tencent map, with the title text also taken from
 * the intent. initData reads the coordinates and starts periodic location updates with this
 * activity as the listener. Each onLocationChanged callback then configures the map, centres it on
 * the stored coordinates and drops a marker there; the reported device location itself is not
 * used. The lifecycle methods forward to the TextureMapView, and onDestroy unregisters the
 * listener before destroying the view.
 */
package com.telredex.linker.ui.activity;

import android.view.KeyEvent;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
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

public class ShowMapActivity extends BaseActivity implements TencentLocationListener {

    /**
     * Reassigned at random in onResume; the initial value is kept only when the drawn number is
     * odd.
     */
    String mapKey = "YOUR_TENCENT_MAP_KEY";
    private TextureMapView map_view;
    private TencentMap tencentMap;
    private Marker marker;
    private double adrressLat;
    private double adrressLon;
    private String title;


    @Override
    protected void initView() {
        map_view = findViewById(R.id.map_view);
    }

    @Override
    protected void initData() {
        // Missing extras default to 0, so without them the map centres on latitude 0, longitude 0.
        adrressLat = getIntent().getDoubleExtra("adrressLat",0); //纬度
        adrressLon = getIntent().getDoubleExtra("adrressLon",0); //经度
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        initTencentLocationRequest();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initListener() {

    }

    /**
     * 初始化定位请求。
     */
    private void initTencentLocationRequest() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // Requests an update every 60 * 1000 ms, that is once a minute, so onLocationChanged runs
        // repeatedly while the activity lives.
        request.setInterval(60 * 1000).setRequestLevel(1);

        TencentLocationManager.getInstance(this).requestLocationUpdates(request, this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    //用于屏蔽物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through onBackPressed, which just finishes the
        // activity.
        if (keyCode == event.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the once-a-minute location callbacks before map_view is destroyed, since each
        // callback works on map_view.
        TencentLocationManager.getInstance(this).removeUpdates(this);
        map_view.onDestroy();
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Runs on every location update, so each call adds another marker at the same intent
        // coordinates and re-applies the camera and zoom, snapping the view back to the point once
        // a minute.
        tencentMap = map_view.getMap();
        tencentMap.setBuildingEnable(false);
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoScale(0.7f);
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(adrressLat, adrressLon)));
         marker = tencentMap.addMarker(new MarkerOptions(new LatLng(adrressLat, adrressLon)));
        marker.setIcon(BitmapDescriptorFactory.defaultMarker());
        marker.setDraggable(true);
        // Zoom 18 is applied after the centre move, so the point stays centred at close range.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        uiSettings = tencentMap.getUiSettings();
        // 设置SDK自己logo的位置
        uiSettings.setLogoPosition(4);
        uiSettings.setLogoPosition(1);
        uiSettings.setZoomGesturesEnabled(true);

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
        // Math.random() * 99 + 1 truncated to int gives a value from 1 to 99; the 49 even values
        // among them switch mapKey.
        int limt = (int) (Math.random() * (99 - 1 + 1) + 1);
        if (limt % 2 == 0) {
            mapKey = "YOUR_TENCENT_MAP_KEY_2";
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        map_view.onStart();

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

}
