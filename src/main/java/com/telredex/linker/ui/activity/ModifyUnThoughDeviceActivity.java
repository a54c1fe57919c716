package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.ui.adapter.HaspitalTypeAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddDevicesPresenter;
import com.telredex.linker.ui.view.AddDevicesView;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PhotoBitmapUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Picture;
import com.telredex.linker.utils.eventbus.MessageEvent;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.PhotoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.simple.eventbus.EventBus;

public class ModifyUnThoughDeviceActivity extends BaseActivity<AddDevicesView, AddDevicesPresenter> implements AddDevicesView {

    private static final int OPEN_CAMERA = 2;
    private ImageView img_picture;
    private ImageView img_pic_delete;
    private TextView tv_type, tv_select_level, tv_address, tv_select_area, tv_add_pic_tips;
    private EditText tv_devicename;
    private RelativeLayout select_address;
    private String latitude;
    private String longitude;
    private String id;
    private LinearLayout rl_add_picture, ll_type_and_level, ll_feedback;
    private LinearLayout ll_org_type;
    private RecyclerView rcy_devicetype;
    private HaspitalTypeAdapter haspitalTypeAdapter;
    private Uri imageUri;
    private ImageView img_picture_defalt;
    private TextView tv_feedback;
    private String url = "";
    private PoiBean poisList;
    private List<PoiBean> poisLists;
    private List<DictionaryResponse.Data> listorgtype;
    private List<DictionaryResponse.Data> listhosleve;
    private List<DictionaryResponse.Data> listarea;
    private List<String> listorgtypename;
    private List<String> listhoslevename;
    private List<String> listareaname;
    private String hosLevel;
    private String orgAreaId;
    private String address;
    private String filePathtoJson;
    private List<Picture> pictureList = new ArrayList<>();
    private TextView tv_org_area_name;
    private String orgTypeName;
    private String fileName = "";

    @Override
    protected void initView() {
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_org_area_name = (TextView) findViewById(R.id.tv_org_area_name);
        tv_select_level = (TextView) findViewById(R.id.tv_select_level);
        tv_select_area = (TextView) findViewById(R.id.tv_select_area);
        tv_devicename = (EditText) findViewById(R.id.tv_devicename);
        select_address = (RelativeLayout) findViewById(R.id.select_address);
        rl_add_picture = (LinearLayout) findViewById(R.id.rl_add_picture);
        tv_add_pic_tips = (TextView) findViewById(R.id.tv_add_pic_tips);
        img_picture = (ImageView) findViewById(R.id.img_picture);
        img_pic_delete = (ImageView) findViewById(R.id.iv_delete);
        img_picture_defalt = (ImageView) findViewById(R.id.img_picture_defalt);
        tv_type = (TextView) findViewById(R.id.tv_type);
        ll_type_and_level = (LinearLayout) findViewById(R.id.ll_type_and_level);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
        rcy_devicetype = (RecyclerView) findViewById(R.id.rcy_devicetype);
        ll_org_type = findViewById(R.id.ll_org_type);
        ll_org_type.setVisibility(View.VISIBLE);
        initViewContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_unthoughdevice;
    }

    private void initViewContent() {
        tv_title.setText("未通过");
        tv_right.setText("重新提交");
        tv_right.setVisibility(View.VISIBLE);
        tv_add_pic_tips.setText(Html.fromHtml("<font color='#222222'>点击左侧相机图片进行拍摄或者选择照片<br>类型为营业执照正面或者终端名称<br>拍摄时，需保证 </font><font color='#FF8148'>边框完整、字体清晰</font>"));
    }

    @Override
    protected void initData() {
        ll_type_and_level.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        getOrgInfo();
        Glide.with(this).load(R.drawable.camera_bg).apply(ImageUtils.getCustomerRequestOptions()).into(img_picture_defalt);
        poisLists = new ArrayList<>();
        initRcyView();
        mPresenter.getOrgTypeFromDic("org_type");
    }

    private void getOrgInfo() {
        String params = "id=" + id;
        OkHttpUtils.getInstance(this).doGet("api/organize/getOrgByID", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String resultJson) {
                JSONObject jsonObject = JSONObject.parseObject(resultJson);
                JSONObject meta = jsonObject.getJSONObject("meta");
                if (meta.getBoolean("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        String province = data.getString("province");
                        String cityName = data.getString("city");
                        String areaName = data.getString("area");
                        if (!TextUtils.isEmpty(province)) {
                            tv_org_area_name.setText(province + "/" + cityName + "/" + areaName);
                        }
                        orgTypeName = data.getString("orgTypeName");
                        tv_devicename.setText(data.getString("orgName"));
                        tv_address.setText(data.getString("orgAddress"));
                        if (!TextUtils.isEmpty(orgTypeName)) {
                            tv_type.setText(orgTypeName);
                        }
                        tv_select_level.setText(data.getString("hosLevelName"));
                        String rejection = data.getString("rejection");
                        if (rejection != null && !TextUtils.isEmpty(rejection)) {
                            ll_feedback.setVisibility(View.VISIBLE);
                            tv_feedback.setText(rejection);
                        }
                        latitude = data.getString("lat");
                        longitude = data.getString("lon");
                        JSONArray list = data.getJSONArray("list");
                        pictureList.clear();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject object = (JSONObject) list.get(i);
                                Picture picture = new Picture();
                                picture.setId(object.getString("id"));
                                picture.setCreateDate(object.getString("createDate"));
                                picture.setUpdateDate(object.getString("updateDate"));
                                picture.setOrgId(object.getString("orgId"));
                                picture.setOrgName(object.getString("orgName"));
                                picture.setSort(object.getString("sort"));
                                picture.setAddress(object.getString("address"));
                                pictureList.add(picture);
                            }
                        }
                        if (pictureList.size() > 0) {
                            img_picture.setVisibility(View.VISIBLE);
                            img_picture_defalt.setVisibility(View.GONE);
                            img_pic_delete.setVisibility(View.VISIBLE);
                            String address = pictureList.get(0).getAddress();
                            url = ImageUtils.getUrl(address);
                            filePathTOjson(pictureList.get(0).getAddress());
                            Glide.with(ModifyUnThoughDeviceActivity.this).load(BitMapUtils.getMinPath(url)).apply(ImageUtils.getCustomerRequestOptions()).into(img_picture);
                        }
                    }
                }
            }
            @Override
            public void failure(Exception e) {
            }
        });
    }

    private void initRcyView() {
        listorgtype = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 默认的是 垂直所以你需要设置
        rcy_devicetype.setLayoutManager(mLayoutManager);        //水平的layoutmanager
        haspitalTypeAdapter = new HaspitalTypeAdapter(this, listorgtype);
        rcy_devicetype.setAdapter(haspitalTypeAdapter);
        haspitalTypeAdapter.setOnItemClickListener((v, position) -> {
            haspitalTypeAdapter.setItemChecked(listorgtype.get(position).getId(), listorgtype.get(position));
        });
    }

    @Override
    protected void initListener() {
        img_pic_delete.setOnClickListener(v -> {
            img_picture.setVisibility(View.GONE);
            img_pic_delete.setVisibility(View.GONE);
            img_picture_defalt.setVisibility(View.VISIBLE);
            filePathtoJson = "";
        });
        img_picture.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                List<String> picPaths = new ArrayList<>();
                picPaths.add(ImageUtils.getUrl(url));
                LookPicActivity.jumpActivity(mContext, 0, picPaths);
            }
        });
        select_address.setOnClickListener(view -> {
            Intent intent = new Intent(ModifyUnThoughDeviceActivity.this, SelectAddressActivity2.class);                            //跳转
            if (poisLists.size() > 0) {
                intent.putExtra("poiBean", poisLists.get(0));
            }
            startActivityForResult(intent, 1001);
        });
        tv_select_level.setOnClickListener(view -> {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String level = listhoslevename.get(options1);
                hosLevel = listhosleve.get(options1).getValue();        //选择医院的等级
                tv_select_level.setText(level);
            }).setCyclic(true, true, true)
                    .setTextColorCenter(Color.BLUE).build();
            pvOptions.setPicker(listhoslevename, null, null);
            pvOptions.show();
        });
        tv_select_area.setOnClickListener(view -> {
            if (listareaname == null || listareaname.isEmpty()) {
                return;
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String area = listareaname.get(options1);
                orgAreaId = listarea.get(options1).getValue();
                tv_select_area.setText(area);
            }).setCyclic(true, true, true)
                    .setTextColorCenter(Color.BLUE).build();
            pvOptions.setPicker(listareaname, null, null);
            pvOptions.show();
        });
        img_picture_defalt.setOnClickListener(v -> {
            addBitmapShoots();
        });
        tv_right.setOnClickListener(v -> {
            judgeEmptyCreatDevice();
        });
    }

    private void judgeEmptyCreatDevice() {
        String type = "";
        List selectedItem = haspitalTypeAdapter.getSelectedItem();
        if (selectedItem != null && selectedItem.size() > 0) {
            type = haspitalTypeAdapter.getSelectedItem().get(0).getValue();
        }
        address = tv_address.getText().toString().trim();
        String deviceName = tv_devicename.getText().toString().trim();
        if (TextUtils.isEmpty(deviceName)) {
            UIUtils.showToast("请填写终端名称");
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(address)) {
            UIUtils.showToast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            UIUtils.showToast("请输入终端类型");
            return;
        }
        if (TextUtils.isEmpty(filePathtoJson)) {
            UIUtils.showToast("请添加照片");
            return;
        }
        if (!filePathtoJson.contains("[")) {
            filePathtoJson = "[" + filePathtoJson + "]";
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("orgName", deviceName);
        map.put("orgAddress", address);
        map.put("lat", latitude);
        map.put("lon", longitude);
        map.put("addressJson", filePathtoJson);
        map.put("orgType", type);
        OkHttpUtils.getInstance(this).doPost("api/organize/creatOrg", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String resultJson) {
                JSONObject jsonObject1 = JSONObject.parseObject(resultJson);
                JSONObject meta = jsonObject1.getJSONObject("meta");
                if (meta.getBoolean("success")) {
                    UIUtils.showToast("提交信息成功");
                    EventBus.getDefault().post("", "device_modify_success");
                    finish();
                } else {
                    UIUtils.showToast(meta.getString("message"));
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    @Override
    public void createOrgSuc() {
    }

    @Override
    public void createOrgFail() {
    }

    @Override
    public void setLocation(List<PoiBean> poiBeanList, String lat, String log) {

    }

    @Override
    protected AddDevicesPresenter createPresenter() {
        return new AddDevicesPresenter(this);
    }

    @Override
    public void setPickViewData(List<DictionaryResponse.Data> listorgType, List<DictionaryResponse.Data> listhoslevels, List<DictionaryResponse.Data> listareas) {
        listhosleve = listhoslevels;
        listarea = listareas;
        this.listorgtype.addAll(listorgType);
        for (DictionaryResponse.Data type : listorgType) {
            if (type.getLabel().equals(orgTypeName)) {
                haspitalTypeAdapter.setItemChecked(type.getId(), type);
            }
        }
        haspitalTypeAdapter.notifyDataSetChanged();
        listorgtypename = new ArrayList<>();
        listhoslevename = new ArrayList<>();
        listareaname = new ArrayList<>();
        for (DictionaryResponse.Data d : listorgType) {
            listorgtypename.add(d.getLabel());
        }
        for (DictionaryResponse.Data d : listhoslevels) {
            listhoslevename.add(d.getLabel());
        }
        for (DictionaryResponse.Data d : listareas) {
            listareaname.add(d.getLabel());
        }
    }

    @Override
    public void getUploadFileInfo(String objUrl, String url, int index) {
        super.getUploadFileInfo(objUrl, url, index);
        filePathTOjson(url);
        this.url = url;
    }


    private void filePathTOjson(String url) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            filePathtoJson = jsonObject.put("address", url).toString().replace("\\/", "/");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addBitmapShoots() {
        if (!MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) {
            return;
        }
        if (LinkerHelper.highVersionCode()) {
            imageUri = PhotoBitmapUtils.getPhotoUri(this);
            PhotoUtils.takePhotos2(this, imageUri, OPEN_CAMERA);
        } else {

            fileName = PhotoBitmapUtils.getPhotoFileName(this);
            PhotoUtils.takePhotos(this, fileName, OPEN_CAMERA);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int local = 0;
        if (resultCode == RESULT_OK) {
            File file = null;
            switch (requestCode) {
                case OPEN_CAMERA:
                    try {
                        if (LinkerHelper.highVersionCode()) {
                            int degree = PhotoUtils.getOrientation(ModifyUnThoughDeviceActivity.this, imageUri);
                            if (imageUri != null) {
                                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                                file = PhotoUtils.createPhoto2(this, bitmap, degree, 0, "");
                            }
                        } else {
                            file = PhotoUtils.createPhoto(this, fileName, 0, "");
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (file != null) {
                        img_picture_defalt.setVisibility(View.GONE);
                        img_picture.setVisibility(View.VISIBLE);
                        img_pic_delete.setVisibility(View.VISIBLE);
                        Glide.with(this).load(file).into(img_picture);
                        PhotoUtils.upLoadFile(this, file, local);
                    }
                    break;
                case 1001:
                    PoiBean poiBeans = (PoiBean) data.getSerializableExtra("poiBean");
                    poisList = poiBeans;
                    if (poisList != null) {
                        tv_address.setText(poiBeans.getAddress());
                        latitude = poisList.getLocation().getLat();
                        longitude = poisList.getLocation().getLng();
                    }
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageEvent event) {

    }
}
