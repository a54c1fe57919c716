/*
 * Shows a target point from the launching intent as a marker on a TextureMapView that is added to
 * the layout in code. When showMyself is true, which is the default, it also feeds the user's
 * position from EventBus "location" events into the map's LocationSource and shows the distance to
 * the target. In that mode it centres the camera between the stored user position and the target,
 * and picks the zoom from their distance. onCreate must run getIntentData, initView and initData
 * in that order, because initData reads both the intent fields and the views. The lifecycle
 * overrides forward each stage to mapView.
 */
package com.telredex.linker.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.master.permissionhelper.PermissionHelper;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.centerpoint.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能描述：地图弹窗
 */
public class MapDialogActivity extends AppCompatActivity {
    private Context mContext;
    private double lat;
    private double lon;
    private String orgName;
    /**
     * Raw "distance" extra in metres. When it is non-zero it overrides the radius chosen from
     * orgType.
     */
    private int distance;
    public TextView tv;
    private ImageView iv;
    private TextView tv_between;
    private TextView tv_refresh;
    private Marker marker1;
    /**
     * Accuracy radius given to each pushed Location. It is chosen in initData and capped at 15000.
     */
    private double radius;
    private TencentMap tencentMap;
    private TextureMapView mapView;
    /**
     * Stays null until the map calls activate on the LocationSource installed in initData, and
     * updateLocation checks for that.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private MyLocationStyle locationStyle;
    private String orgType = "";
    private boolean showMyself;
    private PermissionHelper permissionHelper;
    /**
     * Holds the user point at index 0 and the target at index 1 while initData computes the camera
     * centre.
     */
    List<GeoCoordinate> geoCoordinateList = new ArrayList<>();
    /**
     * The value is in kilometres, so getDistance multiplies by 1000 to get metres.
     */
    private static double EARTH_RADIUS = 6378.137;
    /**
     * One-shot flag, so the stale-GPS toast in updateLocation appears at most once per activity
     * instance.
     */
    private boolean showTip = true;


    /**
     * This overload omits showMyself, so getIntentData falls back to true and the user's own
     * position is still shown.
     */
    public static void jumpActivity(Context context, double lat, double lon, String orgName, String orgType, int distance) {
        Intent intent = new Intent(context, MapDialogActivity.class);
        intent.putExtra("orgName", orgName);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("distance", distance);
        intent.putExtra("orgType", orgType);
        context.startActivity(intent);
    }

    public static void jumpActivity(Context context, double lat, double lon, String orgName, String orgType, int distance, boolean showMyself) {
        Intent intent = new Intent(context, MapDialogActivity.class);
        intent.putExtra("orgName", orgName);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("distance", distance);
        intent.putExtra("orgType", orgType);
        intent.putExtra("showMyself", showMyself);
        context.startActivity(intent);
    }

    /**
     * EventBus calls this for events tagged "location" on the instance registered in onCreate. UI
     * work is posted through runOnUiThread, so the method may run off the main thread.
     */
    @Subscriber(tag = "location")
    private void updateLocation(TencentLocation location) {
        if (showMyself) {
            Location location1 = new Location(location.getProvider());
            location1.setLatitude(location.getLatitude());
            location1.setLongitude(location.getLongitude());
            // The accuracy is the org radius rather than the fix's own accuracy, so the circle
            // around the user has the radius chosen in initData.
            location1.setAccuracy((float) radius);
            // A fix whose latitude or longitude is exactly 0 counts as not yet available and is
            // not pushed to the map.
            if (0 != location.getLatitude() && 0 != location.getLongitude()) {
                if (locationChangedListener != null)
                    locationChangedListener.onLocationChanged(location1);
            } else {
                if (showTip) {
                    showTip = false;
                    runOnUiThread(() -> UIUtils.showToast("GPS定位未及时更新，请打开地图刷新位置或到空旷的地方重试"));
                }
            }
            runOnUiThread(() -> {
                if (tv_between != null) {
                    // The distance is measured from the target to the raw event coordinates and
                    // cut to whole metres, so 123.7 shows as "123m". A zero fix still gets a
                    // distance.
                    double distanceBetween = TencentLocationUtils.distanceBetween(lat, lon, location.getLatitude(), location.getLongitude());
                    tv_between.setText("距终端约:" + (int) distanceBetween + "m");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.dialog_device_address_ac);
        StatusBarUtils.setTransparent(this);
        mContext = this;
        getIntentData();
        initView();
        initData();
        initEvent();
        // The permission request and the GPS prompt only happen when the user's own position is
        // shown.
        if (showMyself) {
            checkGps();
            if (!MyPermissionHelper.gpsIsOPen(mContext)) {
                UIUtils.showToast("请开启GPS以确保地图可用");
                MyPermissionHelper.openGPS2(this, 105);
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        lat = intent.getDoubleExtra("lat", 0);
        lon = intent.getDoubleExtra("lon", 0);
        // A NaN extra becomes 0 so the camera and marker code below always gets a number. A
        // missing extra is already 0 through the default.
        if (Double.isNaN(lat)) {
            lat = 0;
        }
        if (Double.isNaN(lon)) {
            lon = 0;
        }
        distance = intent.getIntExtra("distance", 0);
        orgType = intent.getStringExtra("orgType");
        orgName = intent.getStringExtra("orgName");
        // Defaults to true when the extra is absent, which is what the first jumpActivity overload
        // relies on.
        showMyself = intent.getBooleanExtra("showMyself", true);
    }


    public void checkGps() {
        // Requests fine location with request code 100. Every callback is empty, so the activity
        // carries on whatever the user decides.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionDeniedBySystem() {
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }
        });
    }


    /**
     * 初始化view
     */
    private void initView() {
        LinearLayout ll = findViewById(R.id.ll);
        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);
        tv_between = findViewById(R.id.tv_between);
        tv_refresh = findViewById(R.id.tv_refresh);
        // The map view is built from the context and appended to the ll container, not inflated
        // from the layout.
        mapView = new TextureMapView(mContext);
        ll.addView(mapView);
        // With an empty or null orgName the text view keeps its layout text.
        if (!TextUtils.isEmpty(orgName)) {
            tv.setText(orgName);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // An unknown or empty orgType leaves radius at 0 unless a distance extra is given.
        if (!TextUtils.isEmpty(orgType)) {
            switch (orgType) {
                case "hospital":// 医院
                    radius = AppConst.Sign_distance_hospital;
                    break;
                case "clinic":// 诊所
                    radius = AppConst.Sign_distance_clinic;
                    break;
                case "market":// 卖场（商超）
                    radius = AppConst.Sign_distance_market;
                    break;
                case "pharmacy":// 药房
                    radius = AppConst.Sign_distance_pharmacy;
                    break;
                case "distributor":// 商家
                    radius = AppConst.Sign_distance_distributor;
                    break;
                case "individual":
                    radius = AppConst.Sign_distance_individual;
                    break;
            }
        }
        // Example: orgType "clinic" with distance 20000 gives radius 20000, and the cap below
        // lowers it to 15000.
        if (distance != 0)
            radius = distance;
        if (radius > 15000) {
            radius = 15000;
        }
        // The map must be configured before the LocationSource is set, because
        // setMyLocationEnabled(true) can trigger activate.
        tencentMap = mapView.getMap();//创建地图
        tencentMap.setBuilding3dEffectEnable(true);
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoScale(0.7f);
        uiSettings.setLogoPosition(4);
        uiSettings.setLogoPosition(1);
        uiSettings.setZoomGesturesEnabled(true);
        if (showMyself) {

            tv_refresh.setVisibility(View.VISIBLE);
            tencentMap.setLocationSource(new LocationSource() {
                @Override
                public void activate(OnLocationChangedListener onLocationChangedListener) {
                    MapDialogActivity.this.locationChangedListener = onLocationChangedListener;
                }

                @Override
                public void deactivate() {
                }
            });
            tencentMap.setMyLocationEnabled(true);
            setLocMarkerStyle();


            // Clearing the list keeps the index 0 and 1 layout that the distance call below relies
            // on.
            geoCoordinateList.clear();

            GeoCoordinate geoCoordinate1;
            // Reads AppConst.LATITUDE and AppConst.LONGITUDE, not the LATITUDE2 pair written by
            // LocationListenerImp. If either is 0 the target stands in for the user, so the centre
            // equals the target, the distance is 0 and getZoom returns 18.
            if (AppConst.LATITUDE != 0 && AppConst.LONGITUDE != 0)
                geoCoordinate1 = new GeoCoordinate(AppConst.LATITUDE, AppConst.LONGITUDE);
            else {
                UIUtils.showToast("GPS定位未及时更新，请打开地图刷新位置或到空旷的地方重试");
                geoCoordinate1 = new GeoCoordinate(lat, lon);
            }
            geoCoordinateList.add(geoCoordinate1);
            GeoCoordinate geoCoordinate2 = new GeoCoordinate(lat, lon);
            geoCoordinateList.add(geoCoordinate2);

            // With two points this is the spherical midpoint between the user and the target.
            GeoCoordinate centerPointFromListOfCoordinates = this.GetCenterPointFromListOfCoordinates(this.geoCoordinateList);//中心点坐标
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(centerPointFromListOfCoordinates.getLatitude(), centerPointFromListOfCoordinates.getLongitude())));//定位到中心点坐标
            // Measures centre to user, which is about half of the user-to-target separation.
            // Example: points 1 km apart give about 500 m, and getZoom(500) returns 14.
            double distance = getDistance(centerPointFromListOfCoordinates.getLatitude(), centerPointFromListOfCoordinates.getLongitude(), geoCoordinateList.get(0).getLatitude(), geoCoordinateList.get(0).getLongitude());
            tencentMap.moveCamera(CameraUpdateFactory.zoomTo(getZoom(distance)));//手动设置地图放大等级
            // Tapping the location dot toasts its coordinates. Returning true marks the tap as
            // handled.
            tencentMap.setMyLocationClickListener((latLng) -> {
                String address = "当前位置：N" + latLng.latitude + "   E" + latLng.longitude;
                UIUtils.showToast(address, Toast.LENGTH_SHORT);
                return true;
            });


        } else {
            tv_refresh.setVisibility(View.GONE);
            tv_between.setVisibility(View.GONE);
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
        }

        // Clears earlier overlays so that only one target marker exists after each initData call.
        tencentMap.clearAllOverlays();//清除覆盖物
        MarkerOptions convertView = new MarkerOptions(new LatLng(lat, lon));
        marker1 = tencentMap.addMarker(convertView);
        marker1.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hongsedingwei));

        marker1.setDraggable(true);


    }


    /**
     * 设置当前定位点标志
     */
    private void setLocMarkerStyle() {
        // 自定义定位蓝点图标
        locationStyle = new MyLocationStyle();
        locationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
        // 自定义精度范围的圆形边框宽度
        locationStyle.strokeWidth(5);
        // 自定义精度范围的圆形边框颜色
        locationStyle.strokeColor(Color.parseColor("#1A05BA9A"));
        // 设置圆形的填充颜色
        locationStyle.fillColor(Color.parseColor("#4D05BA9A"));
        // 设置定位模式
        locationStyle.myLocationType(2);
        // Applied right after setMyLocationEnabled(true) in initData, so the location dot uses
        // this icon and these circle colours.
        tencentMap.setMyLocationStyle(locationStyle);

    }

    /**
     * 修改marker的图标大小
     * 输入参数只有一个图标的id，然后输出了一个图标大小为55*55的bitmap
     *
     * @param imageId
     * @return
     */
    private Bitmap getBitMap(int imageId) {
        // Scales both axes to 55 pixels independently, so the aspect ratio is not kept. Example:
        // 110x220 gives scales 0.5 and 0.25.
        Bitmap bm0 = BitmapFactory.decodeResource(this.getResources(), imageId);
        // bitmap的实际大小
        int width = bm0.getWidth();
        int height = bm0.getHeight();
        // 设定欲转成Bitmap的图片大小
        int width2 = 55;
        int height2 = 55;
        float scaleWidth = ((float) width2 / width);
        float scaleHeight = ((float) height2 / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        return Bitmap.createBitmap(bm0, 0, 0, width, height,
                matrix, true);
    }

    /**
     * 监听
     */
    private void initEvent() {
        // The close icon goes through the finish override and so plays the custom exit transition.
        iv.setOnClickListener(view -> finish());
        // Refresh plays the rotate animation and invokes the application's openTXSignInScene.
        tv_refresh.setOnClickListener(v -> {
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            tv_refresh.startAnimation(operatingAnim);
            LinkerApplication.getInstance().openTXSignInScene();
        });
    }


    /**
     * 根据距离设置地图缩放级别
     *
     * @param distance
     */
    public int getZoom(double distance) {
        // Thresholds in metres, ascending. The first one strictly greater than the distance gives
        // zoom 18 minus its index.
        String[] distances = new String[]{"50", "100", "200", "500", "1000", "2000", "5000", "10000", "20000", "25000", "50000", "100000", "200000", "500000", "1000000", "2000000"};
        for (int i = 0; i < distances.length; i++) {
            double m = Integer.parseInt(distances[i]) - distance;
            // Because the test is strictly positive, a distance equal to a threshold moves to the
            // next level. Examples: 30 gives 18, 50 gives 17, 500 gives 14, and more than 2000000
            // falls through to 14.
            if (m > 0) {
                return 18 - i;
            }
        }
        return 14;
    }


    /**
     * Averages the points as unit vectors on a sphere and converts the mean back to degrees.
     * Example: (0,0) and (0,90) become (1,0,0) and (0,1,0), their mean is (0.5,0.5,0), and the
     * result is latitude 0, longitude 45. An empty list divides by zero and gives NaN.
     */
    public GeoCoordinate GetCenterPointFromListOfCoordinates(List<GeoCoordinate> geoCoordinateList) {
        double x = 0;
        double y = 0;
        double z = 0;

        //input：输入的几个点的集合
        //首先把经纬度的角度，转换为弧度
        int coordinatesCount = geoCoordinateList.size();
        for (int i = 0; i < coordinatesCount; i++) {
            GeoCoordinate geoCoordinate = geoCoordinateList.get(i);

            double lat = geoCoordinate.getLatitude() * Math.PI / 180;
            double lon = geoCoordinate.getLongitude() * Math.PI / 180;

            double a = Math.cos(lat) * Math.cos(lon);
            double b = Math.cos(lat) * Math.sin(lon);
            double c = Math.sin(lat);

            x += a;
            y += b;
            z += c;
        }

        //计算平均值
        x /= coordinatesCount;
        y /= coordinatesCount;
        z /= coordinatesCount;

        //Convert cartesian coordinates(centre coordinates) to latitude and longitude
        //把平均值的直角坐标转换为弧度，再把弧度转换为经纬度。

        double lon2 = Math.atan2(y, x);
        // Latitude comes from z against the equatorial length of the mean vector, so its length
        // does not matter.
        double hyp = Math.sqrt(x * x + y * y);
        double lat2 = Math.atan2(z, hyp);
        lat2 = lat2 * 180 / Math.PI;
        lon2 = lon2 * 180 / Math.PI;

        return new GeoCoordinate(lat2, lon2);
    }

    /**
     * 计算两点间的距离（米）
     */
    public static double getDistance(double wayLatitude, double wayLongitude, double lat, double lon) {
        //维度
        double radLat1 = rad(wayLatitude);
        double radLat2 = rad(lat);
        //经度差
        double radLonDiff = rad(wayLongitude) - rad(lon);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(radLonDiff / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the kilometre value to 4 decimals, then converts to metres, which gives 0.1 m
        // steps. Example: 1.23456789 km becomes 1.2346, which becomes 1234.6 m.
        return Math.round(s * 10000) / 10000.0 * 1000;
    }


    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    @Override
    public void finish() {
        // The transition override follows super.finish() and applies to every finish, including
        // the close icon.
        super.finish();
        overridePendingTransition(R.anim.enter_ios_anim, R.anim.exit_ios_anim);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mapView != null)
            mapView.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity, the reverse of onResume.
        if (mapView != null)
            mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mapView != null)
            mapView.onStop();
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so no further location events reach
        // this instance.
        EventBus.getDefault().unregister(this);
        if (mapView != null)
            mapView.onDestroy();
    }
}
