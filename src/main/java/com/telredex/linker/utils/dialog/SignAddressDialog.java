/*
 * Shows a map dialog with one numbered marker per sign record and highlights one selected record
 * in green, with its name in a text line; tapping a marker changes the selection. The constructor
 * reverses the records and parses their coordinates. In onCreate, initData fits the camera to the
 * points and then draws the markers half a second later on the UI thread. Centre and zoom come
 * from the spherical centroid of the points and the largest distance from it. The close image goes
 * to an optional listener, or else dismisses the dialog.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.centerpoint.GeoCoordinate;
import com.telredex.linker.utils.gson.SignPersonList;

import java.util.ArrayList;
import java.util.List;

public class SignAddressDialog extends Dialog {

    private Context mContext;
    private TextureMapView mapView;
    private TencentMap tencentMap;

    private onImageOnclickListener imageOnclickListener;


    public interface onImageOnclickListener {
        void onImageOnclick();
    }

    public void setImageOnclickListener(onImageOnclickListener listener) {
        this.imageOnclickListener = listener;
    }


    /**
     * tv is found in onCreate, so this works only after the dialog has been created.
     */
    public void setText(String text){
        tv.setText(text);
    }
    /**
     * Records are stored in the reverse order of the list passed in, and a marker's label and
     * title are its 1-based position in this list.
     */
    public List<SignPersonList.Data.SignList> orgList = new ArrayList<>();
    /**
     * Index into orgList of the highlighted record. It starts at the last entry, which is the
     * first record passed in, and is -1 for an empty list, so nothing is highlighted.
     */
    public int num = 0;
    public SignAddressDialog(Context context, int themeResId, List<SignPersonList.Data.SignList> orgList1) {
        super(context, themeResId);
        this.mContext = context;
        orgList.clear();
        geoCoordinateList.clear();
        for (int i = orgList1.size() - 1; i >= 0; i--) {
            orgList.add(orgList1.get(i));
            // Coordinates arrive as strings, and a value that is not a number makes the
            // constructor throw NumberFormatException.
            GeoCoordinate geoCoordinate = new GeoCoordinate(Double.parseDouble(orgList1.get(i).actLat),Double.parseDouble(orgList1.get(i).actLon));
            geoCoordinateList.add(geoCoordinate);
        }
        num = orgList1.size()-1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_address);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mapView = (TextureMapView) findViewById(R.id.map_view);
        iv = (ImageView) findViewById(R.id.iv);
        tv = (TextView) findViewById(R.id.tv);
    }

    private void initData() {
        tencentMap = mapView.getMap();
        tencentMap.setBuildingEnable(false);
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.clearAllOverlays();
        List<GeoCoordinate> geoCoordinates = geoCoordinateList;

        int zoom = 0;
        double i = 0;
        if (geoCoordinates.size() > 0) {
            GeoCoordinate centerCoordinate = GetCenterPointFromListOfCoordinates(geoCoordinateList);
            //地图中心点居中
            if(geoCoordinateList.size()>1){
                isFirst = false;
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(centerCoordinate.getLatitude(), centerCoordinate.getLongitude())));
            }

            //求离中心点最远的距离
            for (int j = 0; j < geoCoordinateList.size(); j++) {
                double distance = getDistance(centerCoordinate.getLatitude(),centerCoordinate.getLongitude(),geoCoordinateList.get(j).getLatitude(),geoCoordinateList.get(j).getLongitude());
                if(distance>i){
                    i = distance;
                }
            }

        } else {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)));
        }
        // i holds the largest distance from the centroid in metres; it stays 0 with no points or
        // one point.
        zoom = getZoom(i);
        //显示缩放比例
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        // Markers are drawn after a 500 ms pause on a background thread and then posted back
        // through the context, which must therefore be an AppCompatActivity. If the sleep is
        // interrupted, no markers are drawn.
        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    Thread.sleep(500);
                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //第一次进入显示图片
                            setMarker(num);

                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }
    /**
     * Adds a marker for every record, green at index and blue elsewhere, each labelled with its
     * 1-based position. The text line shows the selected record's name, or its address when the
     * name is null.
     */
    private  void setMarker(int index){
        for (int i = 0; i < orgList.size(); i++) {
            View iv_Layout = LayoutInflater.from(mContext).inflate(R.layout.map_sign, null, false);
            ImageView iv = (ImageView) iv_Layout.findViewById(R.id.iv);
            TextView tv = (TextView) iv_Layout.findViewById(R.id.tv);
            tv.setText((i+1) + "");
            if (i == index) {
                iv.setImageResource(R.drawable.lvsedingwei);
                Marker marker = tencentMap.addMarker(new MarkerOptions(new LatLng(Float.parseFloat(orgList.get(i).actLat), Float.parseFloat(orgList.get(i).actLon))));
                marker.setIcon(BitmapDescriptorFactory.fromView(iv_Layout));
                marker.setTitle((i+1)+"");
                marker.setDraggable(true);
                if(orgList.get(i).orgName!=null){
                    setText("当前终端:   "+ orgList.get(i).orgName);
                }else{
                    setText("当前终端:   "+ orgList.get(i).address);
                }

                //地图中心点居中
                if(isFirst){
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Float.parseFloat(orgList.get(i).actLat), Float.parseFloat(orgList.get(i).actLon))));
                }else{
                    isFirst = true;
                }
            } else {
                iv.setImageResource(R.drawable.lansedingwei);
                Marker marker = tencentMap.addMarker(new MarkerOptions(new LatLng(Float.parseFloat(orgList.get(i).actLat), Float.parseFloat(orgList.get(i).actLon))));
                marker.setIcon(BitmapDescriptorFactory.fromView(iv_Layout));
                marker.setTitle((i+1)+"");
                marker.setDraggable(true);
            }

            // Each pass replaces the map's one marker listener with the same handler. A tap turns
            // the 1-based title back into an index, for example title "3" selects orgList.get(2),
            // and then redraws.
            tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {

                    LogUtils.e(marker.getTitle()+"");
                    num = Integer.parseInt(marker.getTitle())-1;
                    setMarker(num);

                    return false;
                }
            });
        }
    }
    // 根据距离来算地图缩放级别
    public int getZoom(double len) {
        // Returns 19 minus the index of the first threshold above len, in metres. For example, 0
        // gives 19, 300 first passes "500" at index 3 and gives 16, and 2000000 or more falls
        // through to 14.
        String[] lens = {"50", "100", "200", "500", "1000", "2000", "5000", "10000",
                "20000", "25000", "50000", "100000", "200000", "500000", "1000000",
                "2000000",};
        for (int i = 0; i < 16; i++) {
            if (Integer.parseInt(lens[i]) - len > 0) {
                return 18 - i + 1;
            }
        }
        return 14;
    }
    /**
     * Averages the points as unit vectors on a sphere and converts the mean back to latitude and
     * longitude in degrees. The list must not be empty because its size is the divisor; initData
     * calls this only when there are points.
     */
    public GeoCoordinate GetCenterPointFromListOfCoordinates(List<GeoCoordinate> geoCoordinates)
    {

        int total = geoCoordinates.size();

        double X = 0;
        double Y = 0;
        double Z = 0;

        for (GeoCoordinate geoCoordinate : geoCoordinates)
        {
            double lat = geoCoordinate.getLatitude() * Math.PI / 180;
            double lon = geoCoordinate.getLongitude() * Math.PI / 180;
            double x = Math.cos(lat) * Math.cos(lon);
            double y = Math.cos(lat) * Math.sin(lon);
            double z = Math.sin(lat);

            X += x;
            Y += y;
            Z += z;
        }

        X = X / total;
        Y = Y / total;
        Z = Z / total;

        double lon = Math.atan2(Y, X);
        double hyp = Math.sqrt(X * X + Y * Y);
        double lat = Math.atan2(Z, hyp);

        return new GeoCoordinate(lat * 180 / Math.PI, lon * 180 / Math.PI);
    }

    public TextView tv;
    private ImageView iv;
    private void initEvent() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the image closes the dialog; with a listener set, the
                // listener decides what happens.
                if (imageOnclickListener != null) {
                    imageOnclickListener.onImageOnclick();
                } else {
                    dismiss();
                }

            }
        });


    }
    List<GeoCoordinate> geoCoordinateList = new ArrayList<>();
    /**
     * 根据两点间的经纬度计算距离
     */
    private static double EARTH_RADIUS = 6378.137;
    /**
     * Haversine distance: the central angle times EARTH_RADIUS in kilometres, rounded to four
     * decimals and then scaled to metres, so results are multiples of 0.1 m.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        return s;
    }

    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        return d * Math.PI / (double) 180;
    }

    /**
     * Cleared in initData when the camera centres on several points, then set again by the first
     * setMarker call.
     */
    boolean isFirst = true;
}
