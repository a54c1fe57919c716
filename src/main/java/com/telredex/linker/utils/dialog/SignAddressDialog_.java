/*
 * Shows a map dialog with one numbered marker per group member; the selected member is drawn in
 * green and centred, and tapping a marker changes the selection. The constructor stores the
 * members in reverse order and selects the last entry. In onCreate, initData draws the markers and
 * then sets zoom 16. Every redraw clears all overlays first, so only one set of markers is on the
 * map at a time.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.gson.SignGroupMenber;

import java.util.ArrayList;
import java.util.List;

public class SignAddressDialog_ extends Dialog {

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
     * tv is assigned only in onCreate, so call this after the dialog has been created.
     */
    public void setText(String text){
        tv.setText(text);
    }
    public List<SignGroupMenber.Data.Menber> orgList = new ArrayList<>();
    public int num = 0;
    /**
     * num starts at the last reversed entry, which is the first member passed in, and is -1 for an
     * empty list, so no marker is highlighted.
     */
    public SignAddressDialog_(Context context, int themeResId, List<SignGroupMenber.Data.Menber> orgList1) {
        super(context, themeResId);
        this.mContext = context;
        orgList.clear();
        for (int i = orgList1.size() - 1; i >= 0; i--) {
            orgList.add(orgList1.get(i));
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
        // setMarker has already moved the camera to the selected member, and the zoom is applied
        // after that.
        setMarker(num);
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
    }

    /**
     * Rebuilds every marker from orgList, green at index and blue elsewhere, labelled with 1-based
     * positions. actLat and actLon are parsed as floats, and a non-numeric value throws
     * NumberFormatException.
     */
    private void setMarker(int index) {
        tencentMap.clearAllOverlays();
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
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Float.parseFloat(orgList.get(i).actLat), Float.parseFloat(orgList.get(i).actLon))));
            } else {
                iv.setImageResource(R.drawable.lansedingwei);
                Marker marker = tencentMap.addMarker(new MarkerOptions(new LatLng(Float.parseFloat(orgList.get(i).actLat), Float.parseFloat(orgList.get(i).actLon))));
                marker.setIcon(BitmapDescriptorFactory.fromView(iv_Layout));
                marker.setTitle((i+1)+"");
                marker.setDraggable(true);
            }

            // A tap maps the 1-based title back to an index, for example "2" selects
            // orgList.get(1), and redraws every marker with that one selected.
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

    public TextView tv;
    private ImageView iv;
    private void initEvent() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close image only forwards to the listener set through
                // setImageOnclickListener and does not dismiss the dialog by itself.
                imageOnclickListener.onImageOnclick();
            }
        });


    }

}
