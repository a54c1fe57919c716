/*
 * Dialog that marks the device's current position, read from AppConst.LATITUDE and
 * AppConst.LONGITUDE, on a TextureMapView from its layout. If latitude is still 0 at creation, a
 * pool thread polls every 300 ms until it changes and then runs setData on the UI thread.
 * Otherwise setData runs at once. setData places the marker, zooms to 15 and posts a reverse
 * geocode request whose first POI title, or else its address, is shown in tv. dismiss destroys the
 * map and disposes a pending request.
 */
package com.telredex.linker.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.httpservice.bean.GeocoderLocationDBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.MyPermissionHelper2;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.ThreadPoolManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 功能描述：地图弹窗
 */
public class MyAddressDialog extends Dialog {

    /**
     * Cast to FragmentActivity and Activity elsewhere, so the dialog must be built with an
     * activity context.
     */
    private Context mContext;
    private TextView tv;
    private TextureMapView mapView;
    private ImageView iv;
    private TextView tv_refresh;
    private Marker marker;
    private TencentMap tencentMap;
    /**
     * Holds the geocode request from setData so that dismiss can cancel it.
     */
    private Disposable disposable;

    /**
     * Called when the close icon is tapped. The dialog does not dismiss itself there.
     */
    private onImageOnclickListener imageOnclickListener;

    public MyAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setImageOnclickListener(onImageOnclickListener imageOnclickListener) {
        this.imageOnclickListener = imageOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_address);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
        // The cast throws if the constructor context is not a FragmentActivity.
        MyPermissionHelper2.getInstance().checkLocationPermission((FragmentActivity) mContext, null);
        if (!MyPermissionHelper.gpsIsOPen(mContext)) {
            UIUtils.showToast("请开启GPS以确保地图可用");
            MyPermissionHelper.openGPS2((Activity) mContext, 105);
        }
    }


    /**
     * 初始化view
     */
    private void initView() {
        mapView = findViewById(R.id.map_view);
        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);
        tv_refresh = findViewById(R.id.tv_refresh);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only latitude is tested, so a stored longitude of 0 alone does not delay the map.
        if (AppConst.LATITUDE == 0) {
            // 等待定位结果后再显示地图
            ThreadPoolManager.INSTANCE.getPriorityThreadPool().execute(new ThreadPoolManager.PriorityRunnable(10) {
                @Override
                public void priorityRun() {
                    // The loop exits only when latitude becomes non-zero. An interrupt is printed
                    // and polling continues.
                    while (AppConst.LATITUDE == 0)
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    ((Activity) mContext).runOnUiThread(() -> {
                        try {
                            setData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } else {
            try {
                setData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every step is on the UI thread. Exceptions are printed by both callers in initData.
     */
    private void setData() throws Exception {
        tencentMap = mapView.getMap();//创建地图
        tencentMap.setBuildingEnable(false);
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.getUiSettings().setScaleViewEnabled(true);
        tencentMap.clearAllOverlays();//清除覆盖物
        MarkerOptions convertView = new MarkerOptions(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE));
        marker = tencentMap.addMarker(convertView);
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqianweizhi));
        // The title puts N and E coordinates on two lines, and showInfoWindow below displays it.
        marker.setTitle("N " + AppConst.LATITUDE + "\r\nE " + AppConst.LONGITUDE);

        marker.setDraggable(true);
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)));//定位到当前位置
        marker.showInfoWindow();
        tencentMap.animateCamera(CameraUpdateFactory.zoomTo(15), 500, new TencentMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });

        // JSON body keys lat, lng and getPoi, sent with the current global coordinates.
        Map map = new HashMap();
        map.put("lat", AppConst.LATITUDE);
        map.put("lng", AppConst.LONGITUDE);
        map.put("getPoi", "1");
        // The request carries the bearer token from AppConst.TOKEN, and its result is observed on
        // the main thread so tv can be updated directly.
        disposable = RxHttp.postJson(AppConst.BASE_URL + "task/api/map/tx/geocoderLocation")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(GeocoderLocationDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<PoiBean> pois = bean.getPois();
                    // The first POI title wins. Otherwise a non-empty address is shown. Otherwise
                    // tv keeps its state.
                    if (pois != null && pois.size() > 0) {
                        String title = pois.get(0).getTitle();
                        tv.setText(title);
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        if (!TextUtils.isEmpty(bean.getAddress())) {
                            tv.setText(bean.getAddress());
                            tv.setVisibility(View.VISIBLE);
                        }
                    }

                }, (OnError) error -> {

                });
    }

    public interface onImageOnclickListener {
        void onImageOnclick();
    }

    /**
     * 监听
     */
    private void initEvent() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setImageOnclickListener must be called before the icon is tapped, because the
                // field is used without a null check.
                imageOnclickListener.onImageOnclick();
            }
        });
        // Same refresh behaviour as the activity: a rotate animation, then openTXSignInScene.
        tv_refresh.setOnClickListener(v -> {
            Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate);
            tv_refresh.startAnimation(operatingAnim);
            LinkerApplication.getInstance().openTXSignInScene();
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (mapView != null)
            mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null)
            mapView.onStop();
    }

    /**
     * The map is destroyed on dismiss, not in onStop. Disposing the request stops the callback
     * from writing to tv after dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mapView != null)
            mapView.onDestroy();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

    }


}
