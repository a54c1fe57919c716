/*
 * Shows task counts on a Tencent map, drilling from one province down to its cities, its districts
 * and then single visiting users or organizations; a marker is red when its node's visiting flag
 * is set and green otherwise. Startup reads the province/city/district tree cached in shared
 * preferences and the filters held in VisualizationActivity2's static fields, centres and zooms
 * the map, then asks VisualizationPresenter for counts. handleMessage writes those counts into the
 * cached tree and setMarker draws the level held in currentLevel. Each finished camera move turns
 * the zoom into a level, reverse-geocodes the map centre through the server, and either redraws
 * or, when the province changed, fetches counts again.
 */
package com.telredex.linker.functional.taskVisualization;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.rxjava.rxlife.RxLife;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.databinding.ActivityMapStatisticsBinding;
import com.telredex.linker.functional.taskVisualization.bean.ChildBean;
import com.telredex.linker.functional.taskVisualization.bean.MapTaskNumDBean;
import com.telredex.linker.functional.taskVisualization.bean.PCAChildrenBean;
import com.telredex.linker.functional.team.TeamActivity;
import com.telredex.linker.httpservice.bean.AdInfoBean;
import com.telredex.linker.httpservice.bean.GeocoderLocationDBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * IView's callbacks are implemented at the end of the class; handleMessage is where count replies
 * are merged into cityMap.
 */
public class MapStatisticsActivity extends BaseActivity<ActivityMapStatisticsBinding, VisualizationPresenter> implements IView {

    private SupportMapFragment supportMapFragment;
    private TencentSearch tencentSearch;
    private FragmentManager fm;
    private TencentMap tencentMap;
    /**
     * Region tree parsed from the cached JSON: keyed by province id, each node's child map holds
     * cities by id, each city's child map holds districts, and each district's children list holds
     * the level-3 points built in handleMessage.
     */
    Map<String, PCAChildrenBean> cityMap;

    /**
     * Province name, compared against the reverse-geocoded province in dealClick to decide whether
     * counts must be fetched again.
     */
    private String currentProvince = "北京市";
    /**
     * Key into cityMap for the shown province; initAny replaces this default with the "provinceId"
     * intent extra.
     */
    private String currentProvinceId = "1";
    /**
     * City and district ids are set by dealClick and setMarker, and the menu forwards them to
     * BFListDialogActivity.
     */
    private String currentCityId;
    private String currentAreaId;

    /**
     * 0 draws the province, 1 its cities, 2 its districts, 3 single users or organizations;
     * setMarker only writes it after a draw that finds the province.
     */
    private int currentLevel;
    private float currentZoom;
    private LatLng currentLatLng;
    /**
     * When true the map shows users who are visiting right now instead of organizations, which
     * changes the title, the menu, the reply parsing and the marker taps.
     */
    private boolean ingBfUser;

    /**
     * User ids from the latest reply in visiting mode, cleared on each reply and handed to
     * TeamActivity by the menu.
     */
    private ArrayList<String> userIdList = new ArrayList<>();

    @Override
    protected void initAny() {
        // Runs before getCityTreeMap, so when no filter is set in VisualizationActivity2 the
        // province comes from this extra.
        currentProvinceId = getIntent().getStringExtra("provinceId");
        ingBfUser = getIntent().getBooleanExtra("ingBfUser", false);
        initView();
        getCityTreeMap();
        // Must follow getCityTreeMap, which sets the currentLatLng and currentLevel used here for
        // the first camera position and zoom.
        initMap();
        initData();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivBack = findViewById(R.id.iv_back);
        tvTitle.setText("地图统计");

        ivBack.setOnClickListener(v -> finish());
        if (ingBfUser) {
            tvTitle.setText("正在拜访");
        }

        // In visiting mode the menu opens the team screen with the collected user ids only when
        // AppConst.ISTEAM is set, and does nothing otherwise; in the other mode it opens the list
        // for the current region.
        vb.tvMenu.setOnClickListener(v -> {
            if (ingBfUser) {
                if (AppConst.ISTEAM) {
                    if (userIdList != null) {
                        startActivity(new Intent(mContext, TeamActivity.class).putExtra("from", "lookBfIng").putStringArrayListExtra("userIdList", userIdList));
                    }
                }
                return;
            }
            startActivity(new Intent(mContext, BFListDialogActivity.class)
                    .putExtra("areaId", currentAreaId)
                    .putExtra("currentCityId", currentCityId)
                    .putExtra("currentProvinceId", currentProvinceId));
        });
    }

    private void getCityTreeMap() {
        // The tree is read from shared preferences under "cityTree2"; if it is empty, cityMap and
        // currentLatLng stay null.
        String cityTree = SharedPreferencesUtil.getStringData(MapStatisticsActivity.this, "cityTree2", "");
        if (!TextUtils.isEmpty(cityTree)) {
            Type type = new TypeToken<HashMap<String, PCAChildrenBean>>() {
            }.getType();
            cityMap = new Gson().fromJson(cityTree, type);
            // The most specific filter wins: a district gives level 3, a city level 2, a province
            // level 1, and no filter uses the intent's province at level 0; the chosen node's
            // lat/lng strings become the starting centre.
            if (!TextUtils.isEmpty(VisualizationActivity2.areaIdVisualization)) {
                PCAChildrenBean pcaChildrenBean = cityMap.get(VisualizationActivity2.provinceIdVisualization).getChildMap().get(VisualizationActivity2.cityIdVisualization).getChildMap().get(VisualizationActivity2.areaIdVisualization);
                currentLatLng = new LatLng(Double.parseDouble(pcaChildrenBean.getLat()), Double.parseDouble(pcaChildrenBean.getLng()));
                currentLevel = 3;
            } else if (!TextUtils.isEmpty(VisualizationActivity2.cityIdVisualization)) {
                PCAChildrenBean pcaChildrenBean = cityMap.get(VisualizationActivity2.provinceIdVisualization).getChildMap().get(VisualizationActivity2.cityIdVisualization);
                currentLatLng = new LatLng(Double.parseDouble(pcaChildrenBean.getLat()), Double.parseDouble(pcaChildrenBean.getLng()));
                currentLevel = 2;
            } else if (!TextUtils.isEmpty(VisualizationActivity2.provinceIdVisualization)) {
                PCAChildrenBean pcaChildrenBean = cityMap.get(VisualizationActivity2.provinceIdVisualization);
                currentLatLng = new LatLng(Double.parseDouble(pcaChildrenBean.getLat()), Double.parseDouble(pcaChildrenBean.getLng()));
                currentLevel = 1;
            } else {
                PCAChildrenBean pcaChildrenBean = cityMap.get(currentProvinceId);
                currentLatLng = new LatLng(Double.parseDouble(pcaChildrenBean.getLat()), Double.parseDouble(pcaChildrenBean.getLng()));
                currentLevel = 0;
            }
        }
        // A province filter also replaces currentProvinceId, so the id from the intent only counts
        // when no province filter is set.
        if (cityMap != null) {
            if (!TextUtils.isEmpty(VisualizationActivity2.provinceIdVisualization)) {
                PCAChildrenBean pcaChildrenBean = cityMap.get(VisualizationActivity2.provinceIdVisualization);
                currentProvince = pcaChildrenBean.getLabel();
                currentProvinceId = pcaChildrenBean.getValue();
            } else {
                currentProvince = cityMap.get(currentProvinceId).getLabel();
            }
        }
    }

    private void initData() {
        getMapData(ingBfUser);
    }

    private void getMapData(boolean ingBfUser) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Dates are plain year-month-day strings, padded to cover the whole first and last day.
        paramsMap.put("fromDate", VisualizationActivity2.startSelectDateYMDToServiceVisualization + " 00:00:00");
        paramsMap.put("toDate", VisualizationActivity2.endSelectDateYMDToServiceVisualization + " 23:59:59");
        paramsMap.put("userIdList", VisualizationActivity2.teamUserIdListVisualization);
        paramsMap.put("sceneType", VisualizationActivity2.sceneTypeVisualization);
        // Only one region key is sent, the most specific one set: district, then city, then the
        // current province.
        if (!TextUtils.isEmpty(VisualizationActivity2.areaIdVisualization)) {
            paramsMap.put("areaId", VisualizationActivity2.areaIdVisualization);
        } else if (!TextUtils.isEmpty(VisualizationActivity2.cityIdVisualization)) {
            paramsMap.put("cityId", VisualizationActivity2.cityIdVisualization);
        } else if (!TextUtils.isEmpty(currentProvinceId)) {
            paramsMap.put("provinceId", currentProvinceId);
        }
        showLoading();
        // handleMessage reads a MapTaskNumDBean from messages whose what is 121, and that is where
        // these counts land in cityMap.
        mPresenter.getMapNumData(Message.obtain(this), paramsMap, ingBfUser);
    }

    private void initMap() {
        fm = getSupportFragmentManager();
        supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frag);
        tencentMap = supportMapFragment.getMap();
        tencentMap.getUiSettings().setLogoScale(0.7f);
        // Rotation and tilt are turned off so that camera changes come only from panning and
        // zooming, which drive the level logic.
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);

        // Offset 0 zooms to the level chosen in getCityTreeMap, e.g. level 2 gives zoom 8.
        mapZoomToByLevel(0);
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));

        // 设置地图事件监听器
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                LogJ.w("onCameraChangeFinished---------------" + cameraPosition.target.latitude + "," + cameraPosition.target.longitude + "suofang:" + cameraPosition.zoom);
                currentZoom = cameraPosition.zoom;
                currentLatLng = cameraPosition.target;

                // Zoom above 5 up to 7.6 is level 1, above 7.6 and below 10.3 is level 2, and 10.3
                // up to below 20 is level 3; anything else stays 0. The zooms set by
                // mapZoomToByLevel (5, 6, 8, 11) land on levels 0, 1, 2, 3.
                int level = 0;
                if (currentZoom > 5 && currentZoom <= 7.6) {
                    level = 1;
                } else if (currentZoom < 10.3 && currentZoom > 7.6) {
                    level = 2;
                } else if (currentZoom < 20 && currentZoom >= 10.3) {
                    level = 3;
                }
                // The computed level is only drawn after the centre has been reverse-geocoded, or
                // at once if that request fails.
                settingCurrentMap(level);

            }
        });
        tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "taskVisualization_map_click");
                // Below level 3 a tap centres on the marker and zooms one level deeper; the camera
                // listener then recomputes the level and redraws.
                if (currentLevel != 3) {
                    // Level 0 is raised to 1 first, so a province tap zooms straight to 8 (level
                    // 2, districts) instead of 6.
                    if (currentLevel == 0) {
                        currentLevel++;
                    }
                    LatLng tag = (LatLng) marker.getTag();
                    if (tag != null) {
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(tag));
                    }
                    mapZoomToByLevel(1);
                } else {
                    // At level 3 each marker's tag is the PCAChildrenBean built in handleMessage,
                    // not a LatLng.
                    PCAChildrenBean tag = (PCAChildrenBean) marker.getTag();
                    if (tag != null) {
                        if (ingBfUser) {
                            String orgIds = tag.getAdcode();
                            // In visiting mode adcode holds the user id, or ids joined by commas
                            // when several users were merged into one point.
                            if (orgIds.contains(",")) {
                                String[] names = tag.getLabel().split(",");
                                String[] userIds = orgIds.split(",");
                                List<String> userName = new ArrayList<>();
                                for (String name : names) {
                                    // Each merged label entry is "name count", so the part before
                                    // the first space is the name shown in the menu.
                                    String[] split = name.split(" ");
                                    userName.add(split[0]);
                                }
                                BottomMenu.show((AppCompatActivity) mContext, userName.toArray(new String[0]), new OnMenuItemClickListener() {
                                    @Override
                                    public void onClick(String text, int index) {
                                        // The menu index also picks the user id, because
                                        // handleMessage appends labels and ids in the same order.
                                        startActivity(new Intent(mContext, BFListByUserIdDialogActivity.class)
                                                .putExtra("userId", userIds[index])
                                                .putExtra("orgId", tag.getValue()));
                                    }
                                });

                            } else {
                                startActivity(new Intent(mContext, BFListByUserIdDialogActivity.class)
                                        .putExtra("userId", tag.getAdcode())
                                        .putExtra("orgId", tag.getValue())
                                        .putExtra("orgName", tag.getLabel())
                                );
                            }
                        } else {
                            // In organization mode adcode holds the organization address, set in
                            // handleMessage.
                            startActivity(new Intent(mContext, BFListByOrgDialogActivity.class)
                                    .putExtra("orgId", tag.getValue())
                                    .putExtra("orgName", tag.getLabel())
                                    .putExtra("orgAddress", tag.getAdcode())
                            );
                        }
                    }
                }
                // Returning true consumes the tap.
                return true;
            }
        });
    }

    /**
     * The target level is currentLevel plus the offset, mapped to zoom 0→5, 1→6, 2→8, 3→11; for
     * example currentLevel 2 with offset 1 gives zoom 11. currentLevel itself is not changed here.
     */
    private void mapZoomToByLevel(int isNext) {
        int level = currentLevel + isNext;
        switch (level) {
            case 0:
                currentZoom = 5;
                break;
            case 1:
                currentZoom = 6;
                break;
            case 2:
                currentZoom = 8;
                break;
            case 3:
                currentZoom = 11;
                break;
        }
        // A sum outside 0–3 leaves currentZoom unchanged, so the previous zoom is applied again.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
    }

    private void settingCurrentMap(int level) {
        Map<String, Object> paramMap = new HashMap<>();
        if (currentLatLng != null) {
            paramMap.put("lat", currentLatLng.latitude);
            paramMap.put("lng", currentLatLng.longitude);
        }
        // The reverse geocode is sent to the app's own server with the bearer token; "getPoi" is
        // sent as "0".
        paramMap.put("getPoi", "0");
        // The reply is observed on the main thread and bound to this activity's lifecycle through
        // RxLife.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/map/tx/geocoderLocation")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(paramMap)
                .asBaseBean(GeocoderLocationDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(data -> {
                    AdInfoBean adInfo = data.getAdInfo();
                    // Province, city and district come back as names, which dealClick resolves to
                    // ids.
                    dealClick(adInfo.getProvince(), adInfo.getCity(), adInfo.getDistrict(), level);
                }, (OnError) e -> {
                    // On failure the markers are redrawn at the new level from the counts already
                    // held.
                    setMarker(level);
                });
    }

    /**
     * Does nothing when the province is null. The level is drawn only if the province changed or
     * the level differs from the one last drawn.
     */
    private void dealClick(String province, String city, String district, int level) {
        if (province != null) {
            try {
                // PACMapVisualization is looked up by name; any exception is caught, which leaves
                // the earlier ids in place.
                currentCityId = VisualizationActivity2.PACMapVisualization.get(city).getValue();
                currentAreaId = VisualizationActivity2.PACMapVisualization.get(district).getValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // currentProvince is updated before the id lookup, so when the name is not in
            // PACMapVisualization the new name is kept but the old id stays and nothing is
            // redrawn.
            if (!currentProvince.equals(province)) {
                currentProvince = province;
                if (VisualizationActivity2.PACMapVisualization != null) {
                    PCAChildrenBean pcaPoiChildren = VisualizationActivity2.PACMapVisualization.get(currentProvince);
                    if (pcaPoiChildren != null) {
                        currentProvinceId = pcaPoiChildren.getValue();
                        setMarker(level);
                        // Markers are drawn first from the counts cached for the new province,
                        // then fetched again; handleMessage redraws when the reply arrives.
                        initData();
                    }
                }
            } else {
                if (level != currentLevel) {
                    setMarker(level);
                }
            }
        }
    }

    /**
     * The parameter hides the field: the level passed in is drawn, and it is copied to the field
     * only at the end. If the province id is missing from cityMap, the method returns early and
     * the field keeps its old value.
     */
    private void setMarker(int currentLevel) {
        // The menu starts visible only in visiting mode with the team flag; level 3 may turn it on
        // again below.
        if (ingBfUser && AppConst.ISTEAM) {
            vb.tvMenu.setVisibility(View.VISIBLE);
        } else {
            vb.tvMenu.setVisibility(View.GONE);
        }
        // All markers are cleared before each draw, so every call redraws the whole level.
        tencentMap.clearAllOverlays();
        PCAChildrenBean pcaChildrenBean = cityMap.get(currentProvinceId);
        if (pcaChildrenBean == null) {
            return;
        }
        // One inflated view is refilled for each marker; its text and background must be set
        // before fromView is called for that marker.
        View mapMark = LayoutInflater.from(mContext).inflate(R.layout.map_custum_mark, null, false);
        ImageView iv = (ImageView) mapMark.findViewById(R.id.iv);
        TextView name = (TextView) mapMark.findViewById(R.id.tv_name);
        TextView count = (TextView) mapMark.findViewById(R.id.tv_num);
        // Level 0 draws a single marker for the province total. Levels 0 to 2 tag markers with
        // their LatLng, which the tap handler centres on.
        if (currentLevel == 0) {
            name.setText("" + pcaChildrenBean.getLabel());
            count.setText("" + pcaChildrenBean.getTaskCount());
            LatLng latLng = new LatLng(Double.parseDouble(pcaChildrenBean.getLat()), Double.parseDouble(pcaChildrenBean.getLng()));
            if (pcaChildrenBean.getFlag() == 1) {
                iv.setBackgroundResource(R.mipmap.bg_yuan_red);
            } else {
                iv.setBackgroundResource(R.mipmap.bg_yuan_green);
            }
            MarkerOptions markerOptions1 = new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromView(mapMark));
            Marker marker1 = tencentMap.addMarker(markerOptions1);
            marker1.setTag(latLng);
            marker1.setClickable(true);
        } else if (currentLevel == 1) {
            Map<String, PCAChildrenBean> listCitys = pcaChildrenBean.getChildMap();
            for (String cityId : listCitys.keySet()) {
                PCAChildrenBean cityBean = listCitys.get(cityId);
                // Cities with no tasks get no marker.
                if (cityBean.getTaskCount() <= 0) {
                    continue;
                }
                name.setText("" + cityBean.getLabel());
                count.setText("" + cityBean.getTaskCount());
                LatLng latLng = new LatLng(Double.parseDouble(cityBean.getLat()), Double.parseDouble(cityBean.getLng()));
                if (cityBean.getFlag() == 1) {
                    iv.setBackgroundResource(R.mipmap.bg_yuan_red);
                } else {
                    iv.setBackgroundResource(R.mipmap.bg_yuan_green);
                }
                MarkerOptions markerOptions1 = new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromView(mapMark));
                Marker marker1 = tencentMap.addMarker(markerOptions1);
                marker1.setTag(latLng);
                marker1.setClickable(true);
            }
        } else if (currentLevel == 2) {
            // Level 2 draws districts from every city of the province, skipping those with no
            // tasks.
            Map<String, PCAChildrenBean> listCitys = pcaChildrenBean.getChildMap();
            for (String cityId : listCitys.keySet()) {
                Map<String, PCAChildrenBean> listAreas = listCitys.get(cityId).getChildMap();
                for (String areaId : listAreas.keySet()) {
                    PCAChildrenBean areaBean = listAreas.get(areaId);
                    if (areaBean.getTaskCount() <= 0) {
                        continue;
                    }
                    name.setText("" + areaBean.getLabel());
                    count.setText("" + areaBean.getTaskCount());
                    if (areaBean.getFlag() == 1) {
                        iv.setBackgroundResource(R.mipmap.bg_yuan_red);
                    } else {
                        iv.setBackgroundResource(R.mipmap.bg_yuan_green);
                    }
                    LatLng latLng = new LatLng(Double.parseDouble(areaBean.getLat()), Double.parseDouble(areaBean.getLng()));
                    MarkerOptions markerOptions1 = new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromView(mapMark));
                    Marker marker1 = tencentMap.addMarker(markerOptions1);
                    marker1.setTag(latLng);
                    marker1.setClickable(true);
                }
            }
        } else if (currentLevel == 3) {
            // Level 3 uses a speech-bubble layout holding a single text line.
            View mapMark2 = LayoutInflater.from(mContext).inflate(R.layout.map_custum_mark2, null, false);
            TextView name2 = mapMark2.findViewById(R.id.tv_name);
            Map<String, PCAChildrenBean> listCitys = pcaChildrenBean.getChildMap();
            for (String cityId : listCitys.keySet()) {
                PCAChildrenBean childMap = listCitys.get(cityId);
                // currentCityId is overwritten for each city in turn, so after the draw it holds
                // the last city iterated.
                currentCityId = childMap.getValue();
                Map<String, PCAChildrenBean> listAreas = childMap.getChildMap();
                for (String areaId : listAreas.keySet()) {
                    PCAChildrenBean _areaBean = listAreas.get(areaId);
                    // The menu turns visible as soon as any district is reached, whatever the
                    // mode.
                    vb.tvMenu.setVisibility(View.VISIBLE);
                    List<PCAChildrenBean> children = _areaBean.getChildren();
                    if (children == null) {
                        continue;
                    }
                    for (PCAChildrenBean child : children) {
                        // A label with a comma is a merged group and already carries its counts;
                        // otherwise the count is appended, e.g. "Li 3".
                        if (!TextUtils.isEmpty(child.getLabel()) && child.getLabel().contains(",")) {
                            name2.setText(child.getLabel());
                        } else {
                            name2.setText(child.getLabel() + " " + child.getTaskCount());
                        }
                        LatLng latLng = new LatLng(Double.parseDouble(child.getLat()), Double.parseDouble(child.getLng()));
                        if (child.getFlag() == 1) {
                            name2.setBackgroundResource(R.mipmap.bg_qipao_hong3);
                        } else {
                            name2.setBackgroundResource(R.mipmap.bg_qipao_lv3);
                        }
                        // The child bean is the tag, which the tap handler casts back to open the
                        // user or organization list.
                        MarkerOptions markerOptions1 = new MarkerOptions(latLng).tag(child).icon(BitmapDescriptorFactory.fromView(mapMark2));
                        Marker marker = tencentMap.addMarker(markerOptions1);
                        if (marker != null) {
                            marker.setClickable(true);
                        }
                    }
                }
            }
        }
        // Stored after drawing; dealClick compares against it and the tap handler branches on it.
        this.currentLevel = currentLevel;
    }

    @Override
    protected boolean statusTransparent() {
        // A transparent status bar is requested from BaseActivity.
        return true;
    }

    @Override
    protected VisualizationPresenter getPresenter() {
        // BaseActivity stores this presenter as mPresenter, used by getMapData.
        return new VisualizationPresenter();
    }

    @Override
    public void showLoading() {
        // The loading dialog opens before each count request; false is passed on to
        // showWaitingDialog.
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {
        // 121 carries the count reply: province, then cities, then districts, then users or
        // organizations per district.
        if (message.what == 121) {
            MapTaskNumDBean data = (MapTaskNumDBean) message.obj;
            if (data == null) {
                return;
            }
            int taskCount = data.getTaskNum();
            // The reply belongs to the current province id, which must be a key in cityMap.
            PCAChildrenBean pcaChildrenBean = cityMap.get(currentProvinceId);
            pcaChildrenBean.setTaskCount(taskCount);
            pcaChildrenBean.setFlag(data.isVisiting() ? 1 : 0);
            // The ids are rebuilt from this reply only.
            userIdList.clear();
            for (ChildBean city : data.getChildList()) {
                int cityCount = city.getTaskNum();
                String cityName = city.getLocationName();
                String cityId = city.getLocationId();
                LogJ.w("city:" + cityName);
                PCAChildrenBean childer_city = pcaChildrenBean.getChildMap().get(cityId);
                // Cities or districts whose id is not in the cached tree are skipped.
                if (childer_city == null) {
                    continue;
                }
                childer_city.setTaskCount(cityCount);
                childer_city.setFlag(city.isVisiting() ? 1 : 0);

                LogJ.w("cityCount:" + cityCount);
                for (ChildBean area : city.getChildList()) {
                    int areaCount = area.getTaskNum();
                    String areaName = area.getLocationName();
                    String areaId = area.getLocationId();
                    LogJ.w("areaName:" + areaName);
                    PCAChildrenBean childer_area = childer_city.getChildMap().get(areaId);
                    // A reply district id of "0" is mapped onto the city's only district when the
                    // city has exactly one.
                    if ("0".equals(area.getLocationId()) && childer_city.getChildMap().size() == 1) {
                        Collection<PCAChildrenBean> values = childer_city.getChildMap().values();
                        for (PCAChildrenBean pcaChildrenBean1 : values) {
                            childer_area = pcaChildrenBean1;
                        }
                    }
                    if (childer_area == null) {
                        continue;
                    }
                    childer_area.setTaskCount(areaCount);
                    childer_area.setFlag(area.isVisiting() ? 1 : 0);
                    LogJ.w("areaCount:" + areaCount);
                    // Children are replaced with a new list on every reply, so repeated fetches do
                    // not stack points.
                    childer_area.setChildren(new ArrayList<>());
                    if (ingBfUser) {
                        List<ChildBean> childList = area.getChildList();
                        if (childList == null) {
                            continue;
                        }
                        for (ChildBean childBean2 : childList) {
                            // Each user id is collected here for the team menu, including users
                            // later merged into a group.
                            userIdList.add(childBean2.getUserId());
                            String userName = childBean2.getUserName();
                            PCAChildrenBean child = new PCAChildrenBean();
                            child.setLabel(userName);
                            child.setLng("" + childBean2.getLon());
                            child.setLat("" + childBean2.getLat());
                            child.setValue("" + childBean2.getLocationId());
                            // The user id is stored in adcode; the tap handler reads it back from
                            // there.
                            child.setAdcode("" + childBean2.getUserId());
                            child.setTaskCount(childBean2.getTaskNum());
                            child.setFlag(childBean2.isVisiting() ? 1 : 0);
                            childer_area.getChildren().add(child);
                            LogJ.w("做任务的用户：" + userName);
                        }
                        // Each group of two or more returned by LinkerHelper.getPCAMap is merged:
                        // every member gets the same label and ids, e.g. users u1 "A" with 3 and
                        // u2 "B" with 1 both become label "A 3,B 1" and adcode "u1,u2".
                        HashMap<String, List<PCAChildrenBean>> pcaMap = LinkerHelper.getPCAMap(childer_area.getChildren());
                        for (String key : pcaMap.keySet()) {
                            List<PCAChildrenBean> pcaChildrenBeans = pcaMap.get(key);
                            if (pcaChildrenBeans == null) {
                                continue;
                            }
                            if (pcaChildrenBeans.size() > 1) {
                                StringBuilder allLabel = new StringBuilder();
                                StringBuilder allUserId = new StringBuilder();
                                for (PCAChildrenBean pca :
                                        pcaChildrenBeans) {
                                    if ("".equals(allLabel.toString())) {
                                        allLabel.append(pca.getLabel() + " " + pca.getTaskCount());
                                    } else {
                                        allLabel.append(",").append(pca.getLabel() + " " + pca.getTaskCount());
                                    }
                                    if ("".equals(allUserId.toString())) {
                                        allUserId.append(pca.getAdcode());
                                    } else {
                                        allUserId.append(",").append(pca.getAdcode());
                                    }
                                }
                                // Merging happens after the labels are joined, so each entry's own
                                // name and count are read before being overwritten.
                                for (PCAChildrenBean pca :
                                        pcaChildrenBeans) {
                                    pca.setLabel(allLabel.toString());
                                    pca.setAdcode(allUserId.toString());
                                }
                            }

                        }
                    } else {
                        List<ChildBean> childList = area.getChildList();
                        if (childList != null) {
                            for (ChildBean childBean2 : childList) {
                                String orgName = childBean2.getLocationName();
                                PCAChildrenBean child = new PCAChildrenBean();
                                child.setLabel(orgName);
                                child.setLng("" + childBean2.getLon());
                                child.setLat("" + childBean2.getLat());
                                child.setValue("" + childBean2.getLocationId());
                                // Here adcode carries the organization address, and value carries
                                // the location id used as orgId.
                                child.setAdcode("" + childBean2.getOrgAddress());
                                child.setFlag(childBean2.isVisiting() ? 1 : 0);
                                child.setOrgType("hospital");
                                child.setTaskCount(childBean2.getTaskNum());
                                childer_area.getChildren().add(child);
                                LogJ.w("有的终端：" + orgName);
                            }
                        }

                    }
                }
            }
            // Redraws at the level last drawn, using the counts just written into cityMap.
            setMarker(currentLevel);
        }
    }
}
