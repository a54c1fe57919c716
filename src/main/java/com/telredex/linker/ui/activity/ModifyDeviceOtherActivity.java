/*
 * Lets the user edit an existing customer terminal, identified by the intent's "id". It loads the
 * record with a GET and shows its region, name, address, type, level and first picture. The user
 * picks a new address in SelectAddressActivity2, which returns a POI under request 1001 and sets
 * the coordinates and adcode. Submitting posts the id, address, coordinates and optional adcode,
 * then closes on success. The presenter is asked for dictionary data in initData and hands it back
 * through setPickViewData to fill the picker lists. Back always finishes and jumps to
 * xCustomerActivity.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.httpservice.bean.AdInfoBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddDevicesPresenter;
import com.telredex.linker.ui.view.AddDevicesView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PhotoBitmapUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Picture;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改客户终端
 */

public class ModifyDeviceOtherActivity extends BaseActivity<AddDevicesView, AddDevicesPresenter> implements AddDevicesView {

    /**
     * Request code for the camera intent; onActivityResult tells it apart from 1001, the
     * address-picker request.
     */
    private static final int OPEN_CAMERA = 2;

    private TextView tv_address;
    private TextView tv_org_area_name;
    private TextView tv_select_area;
    private TextView tv_devicename;
    private RelativeLayout select_address;
    private TextView tv_select_level;
    private TextView tv_add_pic_tips;
    /**
     * Path of the picture currently shown: the resolved server URL from getOrgInfo, or the local
     * rotated photo path after a camera result.
     */
    private String url= "";
    private LinearLayout rl_add_picture;
    private ImageView img_picture;
    private ImageView img_picture_defalt;
    private ImageView img_pic_delete;
    private TextView tv_type;
    private RelativeLayout rl_level;
    /**
     * Terminal id from the launching intent; it is sent as the GET query parameter and as the "id"
     * field of the update.
     */
    private String id;
    View view;

    /**
     * Holds a single selected POI. poisLists below holds the list from setLocation, whose first
     * entry preselects the address picker.
     */
    private PoiBean poisList;
    private List<PoiBean> poisLists;
    private List<Picture> pictureList = new ArrayList<>();

    //定位到的经纬度
    private String latitude;
    /**
     * latitude and longitude are set only by setLocation or by the address-picker result.
     * getOrgInfo never fills them, so submit refuses until one of those has run.
     */
    private String longitude;
    private String address;
    private String hosLevel;
    private String orgAreaId;
    /**
     * Left empty unless the picked POI carries ad info; when empty, no "adcode" is posted.
     */
    private String selectedAdCode = "";
    /**
     * Each name list is filled in the same order as its data list, so a picker index taken from a
     * name list also indexes the data list.
     */
    private List<DictionaryResponse.Data> listorgtype;
    private List<String> listorgtypename;
    private List<DictionaryResponse.Data> listhosleve;
    private List<String> listhoslevename;
    private List<DictionaryResponse.Data> listarea;
    private List<String> listareaname;

    /**
     * Camera output path; it must survive from addBitmapShoots until onActivityResult reads it.
     */
    String fileName = "";
    private String filepath;
    private String filePathtoJson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_device;
    }

    @Override
    protected void initView() {
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_org_area_name=(TextView) findViewById(R.id.tv_org_area_name);
        tv_select_level = (TextView) findViewById(R.id.tv_select_level);
        tv_select_area = (TextView) findViewById(R.id.tv_select_area);
        tv_devicename = (TextView)findViewById(R.id.tv_devicename);
        select_address = (RelativeLayout) findViewById(R.id.select_address);

        rl_add_picture = (LinearLayout) findViewById(R.id.rl_add_picture);
        tv_add_pic_tips = (TextView) findViewById(R.id.tv_add_pic_tips);
        img_picture = (ImageView) findViewById(R.id.img_picture);
        img_pic_delete = (ImageView)findViewById(R.id.iv_delete);
        img_picture_defalt = (ImageView) findViewById(R.id.img_picture_defalt);
        tv_type = (TextView) findViewById(R.id.tv_type);
        rl_level = (RelativeLayout) findViewById(R.id.rl_level);
        view = findViewById(R.id.view);

        initViewContent();
    }

    private void initViewContent() {
        tv_title.setText("修改终端");
        tv_right.setText("提交");//菜单标题
        tv_right.setVisibility(View.VISIBLE);
        // Renders the upload hint from HTML: the instructions in dark grey, the final phrase in
        // orange.
        tv_add_pic_tips.setText(Html.fromHtml("<font color='#222222'>点击左侧相机图片进行拍摄或者选择照片" + "<br>类型为营业执照正面或者终端名称" + "<br>拍摄时，需保证 " + "</font>" + "<font color='#FF8148'>边框完整、字体清晰</font>"));
    }

    @Override
    protected void initData() {

        // Both the level row and the extra view start hidden on this screen.
        rl_level.setVisibility(View.GONE);
        view.setVisibility(View.GONE);

        id = getIntent().getStringExtra("id");
        // Asynchronous; views are filled when the response arrives, possibly after initListener
        // has run.
        getOrgInfo();

        Glide.with(this).load(R.drawable.camera_bg).into(img_picture_defalt);

        poisLists = new ArrayList<>();
        // Must run before the dictionary request, because setPickViewData calls addAll on
        // listorgtype and would fail on null.
        initRcyView();
        mPresenter.getOrgTypeFromDic("org_type");
    }

    private void getOrgInfo() {
        String param = "id=" + id;
        // The query string is "id=<id>". Failures are ignored, so views keep their layout
        // defaults.
        OkHttpUtils.getInstance(this).doGet("api/organize/getOrgByID", param, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                // If meta.success is false nothing is shown. A null data object also ends here.
                if (jsonObject.getJSONObject("meta").getBoolean("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (null == data) {
                        return;
                    }
                    String province = data.getString("province");
                    String city = data.getString("city");
                    String area = data.getString("area");
                    // The region line is written only when province is non-empty; city and area
                    // are joined as they are, e.g. "P/C/A".
                    if (!TextUtils.isEmpty(province)) {
                        tv_org_area_name.setText(province + "/" + city + "/" + area);
                    }
                    tv_devicename.setText(data.getString("orgName"));
                    tv_address.setText(data.getString("orgAddress"));
                    tv_type.setText(data.getString("orgTypeName"));
                    tv_select_level.setText(data.getString("hosLevelName"));
                    JSONArray list = data.getJSONArray("list");
                    // Cleared before refilling so a repeated load does not duplicate pictures.
                    pictureList.clear();
                    if(list!=null) {
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject o = (JSONObject) list.get(i);
                            Picture picture = new Picture();
                            picture.setId(o.getString("id"));
                            picture.setCreateDate(o.getString("createDate"));
                            picture.setUpdateDate(o.getString("updateDate"));
                            picture.setOrgId(o.getString("orgId"));
                            picture.setOrgName(o.getString("orgName"));
                            picture.setSort(o.getString("sort"));
                            picture.setAddress(o.getString("address"));
                            pictureList.add(picture);
                        }
                    }
                    // Only the first picture is shown; its stored address is turned into a URL and
                    // the thumbnail path from getMinPath is loaded.
                    if (pictureList.size()>0){
                        img_picture.setVisibility(View.VISIBLE);
                        img_picture_defalt.setVisibility(View.GONE);
                        String address = pictureList.get(0).getAddress();
                        url = ImageUtils.getUrl(address);
                        Glide.with(ModifyDeviceOtherActivity.this).load(BitMapUtils.getMinPath(url)).into(img_picture);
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
    }


    @Override
    protected void initListener() {

        select_address.setOnClickListener(view -> {
            Intent intent_main = new Intent(ModifyDeviceOtherActivity.this, SelectAddressActivity2.class);
            // Preselects the first POI from setLocation, if any; the choice comes back in
            // onActivityResult under 1001.
            if (poisLists.size()>0){
                intent_main.putExtra("poiBean", poisLists.get(0));
            }
            startActivityForResult(intent_main, 1001);
        });

        tv_select_level.setOnClickListener(view -> {
            // options1 is the chosen row. It indexes both the label list for display and
            // listhosleve for the value kept in hosLevel.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(ModifyDeviceOtherActivity.this, (options1, option2, options3, v) -> {
                String tx = listhoslevename.get(options1);
                hosLevel = listhosleve.get(options1).getValue();
                tv_select_level.setText(tx);
            }).setCyclic(true, true, true).setTextColorCenter(Color.BLUE).build();
            pvOptions.setPicker(listhoslevename, null, null);
            pvOptions.show();
        });

        tv_select_area.setOnClickListener(view -> {
            // The area names exist only after setPickViewData, so the picker is skipped until then
            // or when the list is empty.
            if (listareaname == null || listareaname.isEmpty()) {
                return;
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(ModifyDeviceOtherActivity.this, (options1, option2, options3, v) -> {
                String tx = listareaname.get(options1);
                orgAreaId = listarea.get(options1).getValue();
                tv_select_area.setText(tx);
            }).setCyclic(true, true, true).setTextColorCenter(Color.BLUE)
                    .build();
            pvOptions.setPicker(listareaname, null, null);
            pvOptions.show();
        });

        tv_right.setOnClickListener(view -> judgeEmptyCreatDevice());
    }

    //判空操作 提交终端地址
    private void judgeEmptyCreatDevice() {
        // The address comes from the text view, so the loaded orgAddress passes this check, but
        // coordinates must still have been set.
        address = tv_address.getText().toString().trim();
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(address)) {
            UIUtils.showToast("请选择地址");
            return;
        }
        // Only id, address, coordinates and adcode are posted; hosLevel and orgAreaId are not part
        // of this request.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("orgAddress", address);//地址
        params.put("lat", latitude);//纬度
        params.put("lon", longitude);//经度
        if (!TextUtils.isEmpty(selectedAdCode)) {
            params.put("adcode", selectedAdCode);
        }

        // On success it shows a toast and finishes; otherwise the server's meta message is shown.
        // Network failure shows nothing.
        OkHttpUtils.getInstance(this).doPost("api/organize/updateOrgAdressAndLevelById", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                JSONObject meta = jsonObject.getJSONObject("meta");
                if (meta.getBoolean("success")) {
                    UIUtils.showToast("提交信息成功");
                    finish();
                } else {
                    String message = meta.getString("message");
                    UIUtils.showToast(message);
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
    protected AddDevicesPresenter createPresenter() {
        return new AddDevicesPresenter(this);
    }

    @Override
    public void setPickViewData(List<DictionaryResponse.Data> listorgtype, List<DictionaryResponse.Data> listhosleve, List<DictionaryResponse.Data> listarea) {
        this.listhosleve = listhosleve;
        this.listarea = listarea;
        //终端类型下拉数据
        this.listorgtype.addAll(listorgtype);
        listorgtypename = new ArrayList<>();
        listhoslevename = new ArrayList<>();
        listareaname = new ArrayList<>();
        for (DictionaryResponse.Data entity : listorgtype) {
            listorgtypename.add(entity.getLabel());
        }
        for (DictionaryResponse.Data entity : listhosleve) {
            listhoslevename.add(entity.getLabel());
        }
        for (DictionaryResponse.Data entity : listarea) {
            listareaname.add(entity.getLabel());
        }
    }

    @Override
    public void setLocation(List<PoiBean> poisList, String lat, String lng) {
        this.poisLists.clear();
        this.poisLists.addAll(poisList);

        this.poisList = poisList.get(0);
        address = poisList.get(0).getAddress();
        latitude = lat;
        longitude = lng;
        tv_address.setText(address);
    }



    private void addBitmapShoots() {
        // Passes EXTRA_OUTPUT so the camera writes the full image to fileName instead of returning
        // it in the result intent.
        Intent intent3 = new Intent("android.media.action.IMAGE_CAPTURE");
        fileName = PhotoBitmapUtils.getPhotoFileName(this);
        //指定调用相机拍照后照片的储存路径
        File mfile = new File(fileName);
        // Creates an empty target file if needed; an IOException is only printed and the camera is
        // still launched.
        if (!mfile.exists()) {
            try {
                mfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        intent3.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mfile));
        startActivityForResult(intent3, OPEN_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera or picker leaves the
        // previous state.
        if (resultCode == RESULT_OK) {
            //拍照后的照片回调
            if (requestCode == OPEN_CAMERA) {
                // amendRotatePhoto returns the path of an orientation-corrected copy; that path is
                // displayed and stored in url.
                filepath = PhotoBitmapUtils.amendRotatePhoto(fileName, this);
                img_picture_defalt.setVisibility(View.GONE);
                img_picture.setVisibility(View.VISIBLE);
                img_pic_delete.setVisibility(View.VISIBLE);
                url = filepath;
                Glide.with(this).load(filepath).into(img_picture);
            } else if (requestCode == 1001) {
                // Assumes data is non-null for an OK address result. A null POI leaves the address
                // and coordinates unchanged.
                PoiBean poi = (PoiBean) data.getSerializableExtra("poiBean");
                this.poisList = poi;
                if (poi != null) {
                    tv_address.setText(poi.getAddress());
                    // The coordinates come from the POI location. The adcode and region label are
                    // updated only when adInfo is present; otherwise the earlier selectedAdCode
                    // stays.
                    latitude = poisList.getLocation().getLat();
                    longitude = poisList.getLocation().getLng();
                    AdInfoBean adInfo = poisList.getAdInfo();
                    if (null != adInfo) {
                        selectedAdCode = adInfo.getAdcode();
                        String province = adInfo.getProvince();
                        String cityname = adInfo.getCity();
                        String distname = adInfo.getDistrict();
                        tv_org_area_name.setText(province + "/" + cityname + "/" + distname);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key to onBackPressed and returns true so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //返回上层
    private void back() {
        // Finishes this screen and opens xCustomerActivity, whatever screen launched this one.
        finish();
        jumpToActivity(xCustomerActivity.class);
    }
}
