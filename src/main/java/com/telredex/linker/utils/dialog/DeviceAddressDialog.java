package com.telredex.linker.utils.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.master.permissionhelper.PermissionHelper;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.centerpoint.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a map with two draggable markers, the app's current position from AppConst and a target
 * position given to a constructor, plus a circle around the current position whose radius comes
 * from an organisation type or an explicit distance. onCreate binds the views, then initData sets
 * the radius, places the overlays and frames the camera on the spherical midpoint of the two
 * points, choosing the zoom from the distance between that midpoint and the current position.
 * Afterwards it warns when GPS is off and requests fine location permission, whose callbacks do
 * nothing. The context must be an Activity because onCreate casts it.
 */
public class DeviceAddressDialog extends Dialog {
    private Context mContext;
    /**
     * Bound only in onCreate, so setText works only after the dialog has been created.
     */
    public TextView tv;
    private onImageOnclickListener imageOnclickListener;
    private TextureMapView mapView;
    private Marker marker, marker1;
    private TencentMap tencentMap;
    private ImageView iv;
    private PermissionHelper permissionHelper;
    private double lon, lat;
    /**
     * Zero means no explicit distance was given; only the five-argument int constructor sets it.
     */
    private int distance;
    /**
     * Circle radius in metres; stays 0 when neither an orgType nor a distance applies, and the
     * circle then falls back to 2000.
     */
    private double radius;
    //地球半径 KM
    private static double EARTH_RADIUS = 6378.137;
    List<GeoCoordinate> geoCoordinateList = new ArrayList<>();
    private String orgType = "";

    /**
     * Note the parameter order: latitude first, then longitude.
     */
    public DeviceAddressDialog(Context context, int themeResId, double latitude, double longitude) {
        super(context, themeResId);
        this.mContext = context;
        lon = longitude;
        lat = latitude;
    }

    public DeviceAddressDialog(Context context, int themeResId, double lat, double lon, int distance) {
        super(context, themeResId);
        this.mContext = context;
        this.lon = lon;
        this.lat = lat;
        this.distance = distance;
    }

    /**
     * orgType selects one of the AppConst radii in initData; an unknown value leaves radius at 0.
     */
    public DeviceAddressDialog(Context context, int themeResId, double lat, double lon, String orgType) {
        super(context, themeResId);
        this.mContext = context;
        this.lon = lon;
        this.lat = lat;
        this.orgType = orgType;
    }

    public void setImageOnclickListener(DeviceAddressDialog.onImageOnclickListener imageOnclickListener) {
        this.imageOnclickListener = imageOnclickListener;
    }


    public void setText(String text) {
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_address);
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
        if (!MyPermissionHelper.gpsIsOPen(mContext)) {
            UIUtils.showToast("请开启GPS以确保地图可用");
        }
        // Throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        checkGps((Activity) mContext);
    }

    public void checkGps(Activity activity) {
        permissionHelper = new PermissionHelper(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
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
            public void onIndividualPermissionGranted(String[] individualPermission) {
            }
        });
    }

    private void initView() {
        mapView = findViewById(R.id.map_view);
        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);
    }

    private void initData() {
        // Maps the organisation type to its configured radius; a type outside these six cases
        // leaves radius unchanged.
        if (!TextUtils.isEmpty(orgType)) {
            switch (orgType) {
                case "hospital":
                    radius = AppConst.Sign_distance_hospital;
                    break;
                case "clinic":
                    radius = AppConst.Sign_distance_clinic;
                    break;
                case "pharmacy":
                    radius = AppConst.Sign_distance_pharmacy;
                    break;
                case "market":
                    radius = AppConst.Sign_distance_market;
                    break;
                case "distributor":
                    radius = AppConst.Sign_distance_distributor;
                    break;
                case "individual":
                    radius = AppConst.Sign_distance_individual;
                    break;
            }
        }

        // Runs after the type lookup, so a non-zero distance always wins over an orgType radius.
        if (distance != 0) {
            radius = distance;
        }
        // Caps the circle at 15000 m, whether the value came from orgType or distance.
        if (radius > 15000) {
            radius = 15000;
        }
        tencentMap = mapView.getMap();
        tencentMap.setBuildingEnable(false);
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.clearAllOverlays();
        // The current-position marker comes from AppConst.LATITUDE/LONGITUDE, not from the
        // constructor arguments.
        marker = tencentMap.addMarker(new MarkerOptions(new LatLng(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE))));
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
        marker.setDraggable(true);
        marker1 = tencentMap.addMarker(new MarkerOptions(new LatLng(new LatLng(lat, lon))));
        marker1.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hongsedingwei));
        marker1.setDraggable(true);
        // The circle is centred on the current position, not on the target marker.
        tencentMap.addCircle(new CircleOptions()
                .center(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE))
                //半径，未设置时为2000米
                .radius(radius == 0 ? 2000 : radius)
                .fillColor(0x4405BA9A)
                .strokeColor(0x1133EE00)
                .strokeWidth(5));
        // Clearing first keeps the list at exactly two points, so the midpoint is not skewed if
        // initData runs again.
        geoCoordinateList.clear();
        GeoCoordinate geoCoordinate = new GeoCoordinate(AppConst.LATITUDE, AppConst.LONGITUDE);
        geoCoordinateList.add(geoCoordinate);
        GeoCoordinate geoCoordinate2 = new GeoCoordinate(lat, lon);
        geoCoordinateList.add(geoCoordinate2);
        GeoCoordinate geoCoordinate1 = GetCenterPointFromListOfCoordinates(geoCoordinateList);
        //移动到中心点
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(geoCoordinate1.getLatitude(), geoCoordinate1.getLongitude())));
        //计算缩放级别
        double distance1 = getDistance(geoCoordinate1.getLatitude(), geoCoordinate1.getLongitude(), geoCoordinateList.get(0).getLatitude(), geoCoordinateList.get(0).getLongitude());
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(getZoom(distance1)));
    }


    private void initEvent() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener without a null check, so setImageOnclickListener must be
                // called before the image can be tapped.
                imageOnclickListener.onImageOnclick();
            }
        });
    }


    /**
     * 根据地位距离获取缩放级别
     *
     * @param distance 距离（米）
     * @return 缩放级别
     */
    public int getZoom(double distance) {
        // Returns 19 - i for the first threshold strictly greater than the distance. Example: 300
        // m fails 50, 100 and 200 and passes 500 at i = 3, giving 16; a distance of 0 gives 19,
        // and 2000000 m or more falls through to 14.
        String[] cases = new String[]{"50", "100", "200", "500", "1000", "2000", "5000", "10000", "20000", "25000", "50000", "100000", "200000", "500000", "1000000", "2000000"};
        for (int i = 0; i < 16; i++) {
            if (Integer.parseInt(cases[i]) - distance > 0) {
                return 18 - i + 1;
            }
        }
        return 14;
    }

    /**
     * 计算坐标列表的中心点，用于调整缩放级别
     *
     * @param cord 坐标列表
     * @return GeoCoordinate
     */
    public GeoCoordinate GetCenterPointFromListOfCoordinates(List<GeoCoordinate> cord) {
        // An empty list divides 0 by 0 below and produces NaN coordinates.
        int total = cord.size();

        double lowX = 0;
        double lowY = 0;
        double lowZ = 0;
        for (GeoCoordinate coordinate : cord) {
            double latitude = coordinate.getLatitude() * Math.PI / 180;
            double longitude = coordinate.getLongitude() * Math.PI / 180;
            // Each point becomes a unit vector; averaging vectors instead of raw degrees keeps the
            // midpoint correct across the ±180° longitude seam. Example: (0,0) and (0,90) give
            // (1,0,0) and (0,1,0), average (0.5,0.5,0), so longitude atan2(0.5,0.5) = 45° and
            // latitude 0°.
            double x = Math.cos(latitude) * Math.cos(longitude);
            double y = Math.cos(latitude) * Math.sin(longitude);
            double z = Math.sin(latitude);
            lowX += x;
            lowY += y;
            lowZ += z;
        }
        double avgX = lowX / total;
        double avgY = lowY / total;
        double avgZ = lowZ / total;
        double lon = Math.atan2(avgY, avgX);
        double hyp = Math.sqrt(avgX * avgX + avgY * avgY);
        double lat = Math.atan2(avgZ, hyp);
        return new GeoCoordinate(lat * 180 / Math.PI, lon * 180 / Math.PI);
    }

    /**
     * Geo:两个经纬度点之间距离
     * 计算距离（米）
     *
     * @param lat1 纬度
     * @param lng1 经度
     * @param lat2 纬度
     * @param lng2 经度
     * @return 距离（米）
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine central angle in radians between the two points; multiplied by the earth
        // radius it gives kilometres.
        double s = 2 *
                Math.asin(Math.sqrt(
                        Math.pow(Math.sin(a / 2), 2)
                                + Math.cos(radLat1) * Math.cos(radLat2)
                                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places of a kilometre (0.1 m) before converting to metres.
        // Example: (0,0) to (0,1): angle 0.0174533 rad × 6378.137 = 111.31949 km, rounded to
        // 111.3195, returned as 111319.5.
        s = Math.round(s * 10000) / 10000.0;
        return s * 1000;
    }

    /**
     * Geo:角度值转换为弧度值
     *
     * @param d 角度值
     * @return 弧度值
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    public interface onImageOnclickListener {
        void onImageOnclick();
    }
}
