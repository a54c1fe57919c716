/*
 * Lets the user pick a place from three lists: a nearby list from a reverse lookup of the incoming
 * location, keyword results from a search endpoint, and a per-user search history kept in shared
 * preferences. Tencent location updates keep replacing the location string and the region name
 * that keyword searches send. Tapping a nearby or result row returns that PoiBean under the extra
 * "poisList" with RESULT_OK and closes the screen. The network callbacks and the history code use
 * the adapters that initRcyView creates, so those adapters must exist before any response or
 * search arrives.
 */
package com.telredex.linker.ui.activity_;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.telredex.linker.R;
import com.telredex.linker.httpservice.RemoteAPI;
import com.telredex.linker.httpservice.bean.LocationBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.network.bean.ParseResult;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.core.JsonParser;
import com.telredex.linker.ui.adapter.NewMapAddressAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchMapActivity extends BaseActivity implements TencentLocationListener, View.OnClickListener {

    private ImageView iv_back;
    private EditText et_search;
    private TextView tv_search;
    /**
     * The lists show, in order, the search history, the nearby places and the keyword results.
     */
    private RecyclerView rv_history, rv_nearby, rv_address;

    /**
     * Backs rv_address. Each successful search clears and refills it, and a tap reads it by index.
     */
    private List<PoiBean> poisLists = new ArrayList();
    /**
     * Backs rv_nearby and is filled by getNearList.
     */
    private List<PoiBean> nearList = new ArrayList();

    /**
     * Starts as the "poisList" extra read in initData and is replaced by the tapped result before
     * that result is sent back.
     */
    private PoiBean poisList;
    private String type;
    /**
     * A "lat,lng" string. It comes first from the intent, then each successful location fix
     * overwrites it. Lookups and searches use it as their location.
     */
    private String location;
    private NewMapAddressAdapter mapAddressAdapter, mapNearAddressAdapter;
    /**
     * Index of the last tapped result row, or -1 before any tap.
     */
    private int mPosition = -1;
    /**
     * In kilometres, so getDistance works in km before it scales to metres.
     */
    private static double EARTH_RADIUS = 6378.137;
    /**
     * Sent as the region parameter of keyword searches. onLocationChanged replaces it and falls
     * back to this same default.
     */
    private String region = "北京";
    /**
     * Shared as the backing list of historyAdapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<String> historyList = new ArrayList<>();
    private TextView tv_delete_history;
    private String userId;
    private LinearLayout ll_history;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_map;
    }

    @Override
    protected void initView() {
        setAndroidNativeLightStatusBar(this, true);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        tv_delete_history = findViewById(R.id.tv_delete_history);
        tv_delete_history.setOnClickListener(this);
        rv_history = findViewById(R.id.rv_history);
        rv_nearby = findViewById(R.id.rv_nearby);
        rv_address = findViewById(R.id.rv_address);
        ll_history = findViewById(R.id.ll_history);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String highSearchAddress = v.getText().toString().trim();
                // Only the IME search action is consumed. Other actions return false so the editor
                // handles them itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(highSearchAddress)) {
                        getRoundList(location, highSearchAddress);
                        BaseActivity.hideKeyboard(v);
                    } else {
                        UIUtils.showToast("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
        // getNearList runs at once with the intent's location. If no extra was passed, location is
        // null here.
        location = getIntent().getStringExtra("location");
        getNearList(location);
        // userId must be read before updateMapHistory, because the preference key is "mapHistory"
        // plus userId.
        userId = SharedPreferencesUtil.getStringData(this, "user_id", "");
        updateMapHistory();
    }

    /**
     * Reloads historyList from the comma-joined preference string. That string is newest first
     * because getRoundList prepends. An empty string leaves the list as it was. With more than
     * three entries the first four are kept, so "e,d,c,b,a" gives [e,d,c,b]; with three or fewer,
     * all are kept.
     */
    private void updateMapHistory() {
        String mapHistory = SharedPreferencesUtil.getStringData(this, "mapHistory" + userId, "");
        if (!mapHistory.equals("")) {
            // String.split drops trailing empty strings, so the trailing comma that
            // HistoryAdapter's delete writes adds no empty entry.
            List<String> list = Arrays.asList(mapHistory.split(","));
            historyList.clear();
            if (list.size() > 3) {
                historyList.addAll(list.subList(0, 4));
            } else {
                historyList.addAll(list);
            }
        }
    }

    private HistoryAdapter historyAdapter;

    /**
     * Binds the three lists to vertical layouts. Each adapter is given the field list itself, so
     * later clear and add calls plus a notify are enough to refresh it.
     */
    private void initRcyView() {
        LinearLayoutManager historyManager = new LinearLayoutManager(this);
        historyManager.setOrientation(RecyclerView.VERTICAL);
        rv_history.setLayoutManager(historyManager);
        historyAdapter = new HistoryAdapter(R.layout.rv_map_history_item, historyList);
        rv_history.setAdapter(historyAdapter);

        LinearLayoutManager nearManager = new LinearLayoutManager(this);
        nearManager.setOrientation(RecyclerView.VERTICAL);
        rv_nearby.setLayoutManager(nearManager);
        mapNearAddressAdapter = new NewMapAddressAdapter(this, nearList);
        rv_nearby.setAdapter(mapNearAddressAdapter);
        // A nearby tap returns the nearby entry at that position and ends the activity.
        mapNearAddressAdapter.setOnItemClickListener(new NewMapAddressAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                PoiBean poiBean = nearList.get(position);
                Intent intent = new Intent();
                intent.putExtra("poisList", poiBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        LinearLayoutManager addressManager = new LinearLayoutManager(this);
        addressManager.setOrientation(RecyclerView.VERTICAL);
        rv_address.setLayoutManager(addressManager);
        mapAddressAdapter = new NewMapAddressAdapter(this, poisLists);
        rv_address.setAdapter(mapAddressAdapter);
        // A result tap records the position and the chosen PoiBean, then returns it the same way
        // as a nearby tap.
        mapAddressAdapter.setOnItemClickListener(new NewMapAddressAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                mPosition = position;
                poisList = poisLists.get(position);
                Intent intent = new Intent();
                intent.putExtra("poisList", poisList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        poisList = (PoiBean) getIntent().getSerializableExtra("poisList");
        type = getIntent().getStringExtra("type");
        // type defaults to "three" when the caller passed none.
        if (type == null) {
            type = "three";
        }
        // Location updates are requested before the lists are bound. Their callback only touches
        // location and region, never an adapter.
        initTencentLocationRequest();
        initRcyView();
    }

    private void initTencentLocationRequest() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for an update every 60000 ms at request level 1, with this activity as the
        // listener. onDestroy removes it.
        request.setInterval(60000).setRequestLevel(1);
        TencentLocationManager mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.requestLocationUpdates(request, this);
    }

    // Distance in meters between two lat/lng points
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine formula: a and b are the latitude and longitude differences in radians, and s
        // is the central angle between the points.
        double s = 2 * Math.asin(Math
                .sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the kilometre distance to four decimals (0.1 m) before converting, e.g. 1.23456
        // km becomes 1.2346 km, which is returned as 1234.6.
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        return s;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is routed to onBackPressed and reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TencentLocationManager mLocationManager = TencentLocationManager.getInstance(this);
        // Removing this listener from the same singleton stops the updates that
        // initTencentLocationRequest requested.
        mLocationManager.removeUpdates(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // A fix with any error code is ignored, so location and region keep their previous values.
        if (i != TencentLocation.ERROR_OK) {
            return;
        }
        location = tencentLocation.getLatitude() + "," + tencentLocation.getLongitude();
        try {
            // region becomes the text before the first 省 if the name has one, otherwise the text
            // before the first 市, otherwise the default. For example, "X省Y市" gives "X". A null
            // name throws inside contains, and the catch restores the default.
            region = tencentLocation.getName();
            if (region.contains("省")) {
                region = region.split("省")[0];
            } else if (region.contains("市")) {
                region = region.split("市")[0];
            } else {
                region = "北京";
            }
        } catch (Exception e) {
            region = "北京";
            e.printStackTrace();
        }
    }

    /**
     * Runs the reverse lookup for location. If the meta code is not 0, its message is shown.
     * Otherwise nearList is cleared and refilled from the pois under result in data. The adapter
     * is notified only when at least one poi came back.
     */
    private void getNearList(String location) {

        RemoteAPI.getInstance().getInverseAddressList(this, "1", location, new HttpServer.HttpResponse() {
            @Override
            public void onSucceed(int code, String response) {
                hideWaitingDialog();
                ParseResult result = JsonParser.parse(response, "meta");
                if (result.code != 0) {
                    UIUtils.showToast(result.message);
                } else {
                    nearList.clear();
                    result = JsonParser.parse(response, "data");
                    String json = JsonParser.parse(result.json, "result>pois").json;
                    List<PoiBean> poiBeanList = JSON.parseArray(json, PoiBean.class);
                    if (poiBeanList != null && poiBeanList.size() > 0) {
                        nearList.addAll(poiBeanList);
                        mapNearAddressAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hideWaitingDialog();
            }
        });
    }

    // Whether the keyword is already in the search history
    private boolean sousuoguo(String s) {
        for (String s1 : historyList) {
            if (s.equals(s1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a new keyword to the history, then searches. A blank keyword repeats the reverse lookup
     * into poisLists. Any other keyword queries api/utils/getTencentMapSerach with region,
     * location and keyword. The waiting dialog shown here is hidden in every success and failure
     * callback.
     */
    private void getRoundList(String location, String keyword) {
        showWaitingDialog("");
        LogUtils.e(keyword);
        // Only keywords not already in historyList are recorded. A repeated keyword keeps its old
        // place.
        if (!sousuoguo(keyword)) {
            String mapHistory = SharedPreferencesUtil.getStringData(this, "mapHistory" + userId, "");
            // The keyword is saved only when userId is non-empty. Without one, updateMapHistory
            // reloads the stored string unchanged.
            if (!userId.equals("")) {
                if (TextUtils.isEmpty(mapHistory)) {
                    mapHistory = keyword;
                } else {
                    // Prepending keeps the newest first, e.g. keyword "c" with stored "b,a" gives
                    // "c,b,a".
                    mapHistory = keyword + "," + mapHistory;
                }
                SharedPreferencesUtil.saveStringData(this, "mapHistory" + userId, mapHistory);
            }
            updateMapHistory();
            historyAdapter.notifyDataSetChanged();
        }


        if (TextUtils.isEmpty(keyword)) {

            RemoteAPI.getInstance().getInverseAddressList(this, "1", location, new HttpServer.HttpResponse() {
                @Override
                public void onSucceed(int code, String response) {
                    hideWaitingDialog();
                    ParseResult result = JsonParser.parse(response, "meta");
                    if (result.code != 0) {
                        UIUtils.showToast(result.message);
                    } else {
                        poisLists.clear();
                        result = JsonParser.parse(response, "data");
                        String json = JsonParser.parse(result.json, "result>pois").json;
                        List<PoiBean> poiBeanList = JSON.parseArray(json, PoiBean.class);
                        if (poiBeanList != null && poiBeanList.size() > 0) {
                            poisLists.addAll(poiBeanList);
                            mapAddressAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    hideWaitingDialog();
                }
            });
        } else {
            // Joins the parameters into a plain query string, with values inserted as they are.
            String parmas = "region=" + region + "&location=" + location;
            if (!TextUtils.isEmpty(keyword)) {
                parmas = parmas + "&keyword=" + keyword;
            }
            LogUtils.e(parmas);

            OkHttpUtils.getInstance(this).doGet("api/utils/getTencentMapSerach", parmas, new OkHttpUtils.OkHttpCallBackLinener() {
                @Override
                public void failure(Exception e) {
                    hideWaitingDialog();
                }

                @Override
                public void success(String json) {
                    hideWaitingDialog();
                    // The response is used only when getFeedBackStatus accepts it. Its data field
                    // is itself a JSON object holding a data array of places.
                    if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String data = jsonObject.getString("data");
                        if (data != null) {
                            JSONObject result = JSONObject.parseObject(data);
                            JSONArray datas = result.getJSONArray("data");
                            // A missing or empty array leaves the previous results on screen.
                            if (datas != null && datas.size() > 0) {
                                poisLists.clear();
                                for (int i = 0; i < datas.size(); i++) {
                                    JSONObject item = (JSONObject) datas.get(i);
                                    PoiBean poiBean = new PoiBean();
                                    poiBean.setAddress(item.getString("address"));
                                    poiBean.setTitle(item.getString("title"));
                                    poiBean.setId(item.getString("id"));

                                    LocationBean locationNew = new LocationBean();
                                    // Each item is expected to carry a location object with lat
                                    // and lng, which are copied as strings into a LocationBean.
                                    JSONObject location = item.getJSONObject("location");
                                    locationNew.setLat(location.getString("lat"));
                                    locationNew.setLng(location.getString("lng"));
                                    poiBean.setLocation(locationNew);

                                    poisLists.add(poiBean);
                                    LogUtils.e(item.getString("title"));
                                }
                                mapAddressAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the on-screen list, its adapter and the stored string together, so the
            // history stays empty after a reload.
            case R.id.tv_delete_history:
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                SharedPreferencesUtil.saveStringData(this, "mapHistory" + userId, "");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Same empty-input check as the editor's search action.
                String keyword = et_search.getText().toString().trim();
                if (keyword.equals("")) {
                    UIUtils.showToast("请输入搜索内容");
                    return;
                }
                getRoundList(location, keyword);
                break;
        }
    }

    /**
     * Converts degrees to radians for getDistance.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }


    /**
     * Binds each history keyword to a row. Its data list is historyList itself, so removals show
     * after notifyDataSetChanged.
     */
    public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HistoryAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {

            helper.setText(R.id.tv_data, item);
            helper.getView(R.id.ll_del).setOnClickListener(v -> {
                // Removes the first equal entry, then rebuilds the stored string with a trailing
                // comma, e.g. [c,a] becomes "c,a,".
                historyList.remove(item);
                String historyTmp="";
                for(int i=0;i<historyList.size();i++){
                    String history=historyList.get(i);
                    historyTmp+=history+",";
                }
                notifyDataSetChanged();
                SharedPreferencesUtil.saveStringData(SearchMapActivity.this,
                        "mapHistory" + userId, historyTmp);
            });
            helper.getView(R.id.ll).setOnClickListener(v -> {
                // Reruns the search for this keyword at the current location. The keyword is
                // already in the history, so the history does not change.
                getRoundList(location, item);
            });

        }
    }


}
