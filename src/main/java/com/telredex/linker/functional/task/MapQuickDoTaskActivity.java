/*
 * Map screen for starting a task from a nearby organisation's device. initAny sets up the map and
 * first asks the presenter whether a task may be started. handleMessage then either shows the
 * server's message in a dialog that closes the screen, or requests organisations around
 * AppConst.LATITUDE/LONGITUDE and draws each returned Device as a clickable marker. Location
 * events with tag "location" arrive over the event bus; they feed the map's own location layer and
 * move a circle of radius AppConst.sign_distance_max. Tapping a marker stores its device in
 * AppConst.DEVICE and opens customer selection.
 */
package com.telredex.linker.functional.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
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
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivityMapQuickDoTaskBinding;
import com.telredex.linker.functional.customer.SelectCustomerActivityNew;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class MapQuickDoTaskActivity extends BaseActivity<ActivityMapQuickDoTaskBinding, TaskPresenter> implements IView {

    private LatLng currentLatLng;
    /**
     * Radius of the drawn circle; initMap also derives the starting zoom from it.
     */
    private double radius = AppConst.sign_distance_max;
    private TencentMap tencentMap;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private Circle circle;
    /**
     * Ensures the missing-fix toast appears at most once per activity instance.
     */
    private boolean showTip = true;

    /**
     * The event bus delivers this because useEventBus returns true; the method converts the fix
     * into an Android Location for the map's location source.
     */
    @Subscriber(tag = "location")
    private void updateLocation(TencentLocation loc) {
        Location location = new Location(loc.getProvider());//定位来源
        location.setLatitude(loc.getLatitude());//纬度
        location.setLongitude(loc.getLongitude());//经度
        // A latitude or longitude of exactly 0.0 is treated as no fix, and the update is dropped
        // before it reaches the map or the circle.
        if (0.0 == loc.getLatitude() || 0.0 == loc.getLongitude()) {
            if (showTip) {
                showTip = false;
                // Posted with runOnUiThread so the toast runs on the main thread whatever thread
                // delivered the event.
                runOnUiThread(() -> {
                    UIUtils.showToast("GPS定位未及时更新，请打开地图刷新位置或到空旷的地方重试");
                });
            }
            return;
        }
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(location);
        }
        // The circle follows the coordinates held in AppConst, not the fields of loc.
        currentLatLng = new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE);
        // Only the first valid fix creates the circle; later fixes just move its centre, and since
        // circle is never cleared, this method adds one circle at most.
        if (circle != null) {
            circle.setCenter(currentLatLng);
            return;
        }

        circle = tencentMap.addCircle(new CircleOptions().center(currentLatLng)
                .radius(radius)
                .fillColor(Color.parseColor("#40437BFE"))
                .strokeColor(Color.parseColor("#40437BFE"))
                .strokeWidth(1));
        circle.setLevel(0);
    }

    /**
     * 标题视图初始化
     */
    @Override
    protected void initAny() {
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        tv_title.setText("创建任务");
        iv_back.setOnClickListener(v -> finish());
        // If GPS is off, the user is told and sent to enable it, but setup continues without
        // waiting for the outcome.
        if (!MyPermissionHelper.gpsIsOPen(mContext)) {
            UIUtils.showToast("请开启GPS以确保地图可用");
            MyPermissionHelper.openGPS2(this, 105);
        }
        // initMap runs before the check so that tencentMap exists by the time markers are drawn
        // from the later reply.
        initMap();
        checkCanDoTask();
    }

    private void checkCanDoTask() {
        // The reply comes back through handleMessage, where both 18 and -18 lead on to the
        // organisation lookup.
        mPresenter.checkCanDoTask(Message.obtain(this), 18);
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // The search centre is the app-wide coordinate pair, not currentLatLng; the device list it
        // returns is handled under case 1.
        params.put("lat", AppConst.LATITUDE);
        params.put("lon", AppConst.LONGITUDE);
        ((TaskPresenter) mPresenter).getRangeOrgByCoordinate(Message.obtain(this), params, 1);
    }

    private void initMap() {
        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map));
        if (mapFragment != null) {
            tencentMap = mapFragment.getMap();
        }
        tencentMap.getUiSettings().setLogoScale(0.7f);
        // 禁止旋转手势
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        currentLatLng = new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE);
        CameraUpdate update = CameraUpdateFactory.newLatLng(currentLatLng);
        tencentMap.moveCamera(update);
        // Zoom is one level higher than MapUtils.getZoom gives for radius; higher levels show more
        // detail.
        CameraUpdate zoomTo = CameraUpdateFactory.zoomTo(1 + MapUtils.getZoom(radius));//缩放级别越大，地图越详细
        tencentMap.moveCamera(zoomTo);
        tencentMap.setMyLocationEnabled(true);
        setLocMarkerStyle();
        currentLatLng = new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE);
        // The map calls activate with its listener. Keeping that listener lets updateLocation push
        // fixes into the built-in location display. deactivate leaves the stored listener in
        // place.
        tencentMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                locationChangedListener = onLocationChangedListener;
            }

            @Override
            public void deactivate() {
            }
        });
        tencentMap.setOnMarkerClickListener(marker -> {
            // The tag is the Device attached in setMarker. It is stored globally in
            // AppConst.DEVICE and also passed as an extra, and customer selection opens in select
            // mode with from set to "createTaskFromMap".
            Device device = (Device) marker.getTag();
            AppConst.DEVICE = device;
            Intent intent = new Intent(mContext, SelectCustomerActivityNew.class);
            intent.putExtra("select", true);
            intent.putExtra("DocDetailInfo", device);
            intent.putExtra("from", "createTaskFromMap");
            mContext.startActivity(intent);
            return false;
        });
    }

    private void setMarker(List<Device> data) {
        /*
         * 页面绘制
         */
        View markerView = LayoutInflater.from(mContext).inflate(R.layout.map_custum_mark2, null, false);
        TextView tv_mydw = markerView.findViewById(R.id.tv_name);
        for (Device device : data) {
            // The int cast truncates the distance, e.g. 152.8 becomes "(152m)"; lat or lon strings
            // that are not numbers make parseDouble throw NumberFormatException.
            double distance = MapUtils.getDistance(Double.parseDouble(device.lat), Double.parseDouble(device.lon),
                    AppConst.LATITUDE, AppConst.LONGITUDE);
            tv_mydw.setText(device.orgName + "(" + (int) distance + "m)");
            LatLng latLng = new LatLng(Double.parseDouble(device.lat), Double.parseDouble(device.lon));
            tv_mydw.setBackgroundResource(R.mipmap.bg_qipao_lv3);
            MarkerOptions optionsbd = new MarkerOptions(latLng).tag(device).icon(BitmapDescriptorFactory.fromView(markerView));
            Marker markerArr = tencentMap.addMarker(optionsbd);
            //允许设置点击marker
            markerArr.setClickable(true);

        }
    }

    private void setLocMarkerStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(2);
        tencentMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    protected TaskPresenter getPresenter() {
        return new TaskPresenter();
    }

    @Override
    public void showLoading() {
        showWaitingDialog(true);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    /**
     * 处理mHandler消息
     *
     * @param message 消息
     */
    @Override
    public void handleMessage(Message message) {
        // Only codes 1, 18 and -18 are acted on; any other code is ignored.
        switch (message.what) {
            case 1:
                // A null or empty list adds no markers.
                if (message.obj != null) {
                    List<Device> data = (List<Device>) message.obj;
                    if (data.size() > 0) {
                        setMarker(data);
                    }
                }
                break;
            case -18:
                // -18 goes straight to the organisation lookup, just as 18 does when the blocking
                // code is absent.
                initData();
                break;
            case 18:
                String str = message.str;
                // Feedback code 2005003 shows the server message in a dialog that tapping outside
                // cannot dismiss. Its button hides the waiting dialog and finishes the screen, and
                // the lookup is skipped.
                if (2005003 == JsonUtils.getInstance().getFeedBackCode(str)) {
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(str);
                    AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                            .setMessage(feedBackMessage)
                            .setPositiveButton("确定", (dialogInterface, which) -> {
                                hideWaitingDialog();
                                dialogInterface.dismiss();
                                finish();
                            })
                            .create();
                    alertDialog1.setCanceledOnTouchOutside(false);
                    alertDialog1.show();
                    return;
                }
                initData();
                break;
        }
    }

    /**
     * Messages the presenter sends through showMessage are not displayed on this screen.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    protected boolean useEventBus() {
        // Returning true here is what lets updateLocation receive location events.
        return true;
    }

    @Override
    protected boolean statusTransparent() {
        return true;
    }
}
