/*
 * Lets the user edit an existing organization's address, region, level and, for the pharmacy,
 * clinic and market types, a medical-insurance flag, then posts the changes. initData reads the id
 * extra and fetches the organization. That callback fills the views, stores latitude, longitude,
 * hosLevel and type, and then chains a hos_level dictionary request that fills levelMap for
 * getLevelName. The pickers and the address screen (request 1001) update these shared fields.
 * judgeEmptyCreatDevice then turns the shown level label back into a value and posts it. The type
 * field decides which level list and which extra parameter apply.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.httpservice.bean.AdInfoBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.ui.activity_.knowledge.SeePicActivitry;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddDevicesPresenter;
import com.telredex.linker.ui.view.AddDevicesView;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PhotoBitmapUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Picture;
import com.telredex.linker.utils.gson.PositJson;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the AddDevicesView given to AddDevicesPresenter and as its host, so the presenter
 * can push dictionary lists in through setPickViewData and locations through setLocation.
 */
public class ModifyDeviceActivity extends BaseActivity<AddDevicesView, AddDevicesPresenter> implements AddDevicesView {

    /**
     * The most recently chosen point: the bean returned by the address screen, or the first
     * element passed to setLocation.
     */
    private PoiBean poisList;
    private TextView tv_type, tv_address, tv_org_area_name, tv_select_level, tv_select_area, tv_devicename;
    private RelativeLayout select_address;
    private List<DictionaryResponse.Data> listorgtype, listhosleve, listarea;
    private List<String> listorgtypename = new ArrayList<>();
    /**
     * Kept parallel to listhosleve by index: a picker position i reads the name at i here and the
     * value or label at i there.
     */
    private List<String> listhoslevename = new ArrayList<>();
    private List<String> listareaname;
    /**
     * Filled only by setLocation; its first element is handed to the address screen so that screen
     * can start from the current choice.
     */
    private List<PoiBean> poisLists;
    private String latitude;
    private String longitude;
    /**
     * Holds different forms at different steps: the server value such as "1", a picker result that
     * is a label for store types and a value otherwise, and during submit the shown text mapped
     * back to a value.
     */
    private String hosLevel = "";
    private ImageView img_picture, img_pic_delete, img_picture_defalt;
    private String filepath;
    /**
     * Full URL of the first stored picture, or the local path of a new photo; the image click
     * handler reads it when tapped, not when registered.
     */
    private String url = "";
    private TextView tv_add_pic_tips;
    private String id;
    private List<Picture> pictureList = new ArrayList<>();
    /**
     * Request code for the camera, kept distinct from 1001, which onActivityResult uses for the
     * address screen.
     */
    private static final int OPEN_CAMERA = 2; //获取图像
    /**
     * Maps level value to label from the hos_level dictionary; it stays empty until that request
     * succeeds, and until then getLevelName returns "".
     */
    public Map<String, String> levelMap = new HashMap<>();
    /**
     * Set only when the address screen returns administrative info; while it is empty the adcode
     * parameter is left out of the update.
     */
    private String selectedAdCode = "";
    SwitchButton switchButton;
    RelativeLayout rl_yibao;
    /**
     * Pharmacy_level dictionary entries used on submit to map a shown label back to its value for
     * the three store types; empty until getpharmacyType succeeds.
     */
    List<PositJson.Posit> yaodianLevelList = new ArrayList<>();
    /**
     * Defaults to "hospital" until orgType loads; any value other than pharmacy, clinic or market
     * takes the hospital-style branches throughout.
     */
    String type = "hospital";
    /**
     * 0 or 1, mirroring the switch; sent only for the three store types.
     */
    int isMedical = 0;
    String fileName = "";
    private String address;

    @Override
    protected void initView() {
        tv_address = findViewById(R.id.tv_address);
        tv_org_area_name = findViewById(R.id.tv_org_area_name);
        tv_select_level = findViewById(R.id.tv_select_level);
        tv_select_area = findViewById(R.id.tv_select_area);
        tv_devicename = findViewById(R.id.tv_devicename);
        select_address = findViewById(R.id.select_address);

        tv_add_pic_tips = findViewById(R.id.tv_add_pic_tips);
        img_picture = findViewById(R.id.img_picture);
        img_pic_delete = findViewById(R.id.iv_delete);
        img_picture_defalt = findViewById(R.id.img_picture_defalt);
        tv_type = findViewById(R.id.tv_type);

        switchButton = findViewById(R.id.switch_button);
        rl_yibao = findViewById(R.id.rl_yibao);
        initViewContent();
    }

    /**
     * Sets the header title, turns the right-hand header text into the visible submit action (its
     * click is wired in initListener), and renders the photo tip as HTML in two colours.
     */
    private void initViewContent() {
        tv_title.setText("修改终端");
        tv_right.setText("提交");
        tv_right.setVisibility(View.VISIBLE);

        tv_add_pic_tips.setText(Html.fromHtml("" +
                "<font color='#222222'>点击左侧相机图片进行拍摄或者选择照片<br>" +
                "类型为营业执照正面或者终端名称<br>" +
                "拍摄时，需保证 </font>" +
                "<font color='#FF8148'>边框完整、字体清晰</font>"));
    }

    /**
     * The network calls report through callbacks, so completion order is not call order.
     * createMorenList runs at once and gives the level picker a five-entry default until
     * setPickViewData replaces it.
     */
    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        getOrgInfo();
        Glide.with(ModifyDeviceActivity.this).load(R.mipmap.bg_no_pic).into(img_picture_defalt);
        poisLists = new ArrayList<>();
        // Must run before setPickViewData, which appends to listorgtype rather than assigning it.
        initRcyView();
        // Requests the org_type dictionary through the presenter; setPickViewData is the view
        // method through which dictionary lists enter this screen.
        mPresenter.getOrgTypeFromDic("org_type");
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                isMedical = 1;
            } else {
                isMedical = 0;
            }
        });

        createMorenList();
        getpharmacyType();
    }

    /**
     * Builds the fixed five levels, labels 一级 to 五级 with values "1" to "5". It creates a new
     * listhosleve but clears and refills the existing name list, so indexes in both stay aligned,
     * e.g. index 2 is 三级 / "3".
     */
    private void createMorenList() {
        listhosleve = new ArrayList<>();
        DictionaryResponse.Data data = new DictionaryResponse.Data();
        data.setLabel("一级");
        data.setValue("1");
        listhosleve.add(data);
        data = new DictionaryResponse.Data();
        data.setLabel("二级");
        data.setValue("2");
        listhosleve.add(data);
        data = new DictionaryResponse.Data();
        data.setLabel("三级");
        data.setValue("3");
        listhosleve.add(data);
        data = new DictionaryResponse.Data();
        data.setLabel("四级");
        data.setValue("4");
        listhosleve.add(data);
        data = new DictionaryResponse.Data();
        data.setLabel("五级");
        data.setValue("5");
        listhosleve.add(data);
        listhoslevename.clear();
        listhoslevename.add("一级");
        listhoslevename.add("二级");
        listhoslevename.add("三级");
        listhoslevename.add("四级");
        listhoslevename.add("五级");
    }

    /**
     * Fetches the pharmacy_level dictionary and replaces yaodianLevelList on success. On failure
     * the list keeps its previous contents, so submit matches the shown level text against
     * whatever entries it already holds.
     */
    private void getpharmacyType() {
        OkHttpUtils.getInstance(this).doGet("api/utils/v2/getDictByKey", "type=pharmacy_level", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                PositJson data = new Gson().fromJson(json, PositJson.class);
                if (data.meta.success) {
                    yaodianLevelList = data.data;

                }

            }

            @Override
            public void failure(Exception e) {
            }
        });
    }


    /**
     * Loads the organization by id and fills the form. Only when meta.success is true does it go
     * on to request the hos_level dictionary, and it does so even if data is null.
     */
    private void getOrgInfo() {
        String param = "id=" + id;
        OkHttpUtils.getInstance(this).doGet("api/organize/getOrgByID", param, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject meta = jsonObject.getJSONObject("meta");
                Boolean success = meta.getBoolean("success");
                if (success) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        String province = data.getString("province");
                        String city = data.getString("city");
                        String area = data.getString("area");
                        // The region line is set only when a province is present; otherwise the
                        // view keeps its layout text until an address is picked.
                        if (!TextUtils.isEmpty(province))
                            tv_org_area_name.setText(province + "/" + city + "/" + area);
                        tv_devicename.setText(data.getString("orgName"));
                        tv_address.setText(data.getString("orgAddress"));

                        latitude = data.getString("lat");
                        longitude = data.getString("lon");
                        // The server sends the level as a value such as "1", which the branches
                        // below turn into display text.
                        hosLevel = data.getString("hosLevel");
                        tv_type.setText(data.getString("orgTypeName"));
                        type = data.getString("orgType");
                        // Store types show the level through the fixed 1 to 5 mapping rather than
                        // the dictionary, and they reveal the insurance row.
                        if (("pharmacy").equals(type) || "clinic".equals(type) || "market".equals(type)) {
                            if (hosLevel != null && !TextUtils.isEmpty(hosLevel)) {
                                if ("1".equals(hosLevel)) {
                                    tv_select_level.setText("一级");
                                } else if ("2".equals(hosLevel)) {
                                    tv_select_level.setText("二级");
                                } else if ("3".equals(hosLevel)) {
                                    tv_select_level.setText("三级");
                                } else if ("4".equals(hosLevel)) {
                                    tv_select_level.setText("四级");
                                } else if ("5".equals(hosLevel)) {
                                    tv_select_level.setText("五级");
                                }
                            }
                            rl_yibao.setVisibility(View.VISIBLE);
                            // getInteger returns an Integer, so a missing isMedical yields null
                            // and unboxing throws; the catch keeps the switch at its current state
                            // in that case.
                            try {
                                isMedical = data.getInteger("isMedical");
                                if (isMedical == 0) {
                                    switchButton.setChecked(false);
                                } else {
                                    switchButton.setChecked(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // For other types levelMap is usually still empty here, so this often
                            // sets ""; the chained hos_level request sets the text again once
                            // labels are known.
                            if (hosLevel != null) {
                                tv_select_level.setText(getLevelName(hosLevel));
                            }
                        }

                        // Cleared before refilling so that a repeated load does not duplicate
                        // pictures; each entry of the list array becomes one Picture.
                        JSONArray list = data.getJSONArray("list");
                        pictureList.clear();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject picObj = (JSONObject) list.get(i);
                                Picture picInfo = new Picture();
                                picInfo.setId(picObj.getString("id"));
                                picInfo.setCreateDate(picObj.getString("createDate"));
                                picInfo.setUpdateDate(picObj.getString("updateDate"));
                                picInfo.setOrgId(picObj.getString("orgId"));
                                picInfo.setOrgName(picObj.getString("orgName"));
                                picInfo.setSort(picObj.getString("sort"));
                                picInfo.setAddress(picObj.getString("address"));
                                pictureList.add(picInfo);
                            }
                        }

                        // Only the first picture is shown. Its stored address becomes a URL
                        // through ImageUtils.getUrl, the image view loads BitMapUtils.getMinPath
                        // of that URL, and a tap passes the unmodified url to SeePicActivitry.
                        if (pictureList.size() > 0) {
                            img_picture.setVisibility(View.VISIBLE);
                            img_picture_defalt.setVisibility(View.GONE);
                            String path = pictureList.get(0).getAddress();
                            url = ImageUtils.getUrl(path);
                            Glide.with(ModifyDeviceActivity.this).load(BitMapUtils.getMinPath(url)).into(img_picture);
                            // The listener reads the url field at click time, so a later photo
                            // path replaces what the tap opens.
                            img_picture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent intent1 = new Intent(ModifyDeviceActivity.this, SeePicActivitry.class);
                                    File file = new File();
                                    file.storePath = url;
                                    intent1.putExtra("file", file);
                                    startActivity(intent1);
                                }
                            });
                        }

                    }
                    //查询医院等级
                    OkHttpUtils.getInstance(ModifyDeviceActivity.this).doGet("api/utils/v2/getDictByKey", "type=hos_level", new OkHttpUtils.OkHttpCallBackLinener() {
                        @Override
                        public void success(String json) {
                            PositJson data = new Gson().fromJson(json, PositJson.class);
                            if (data.meta.success) {
                                // Cleared before refilling so the map mirrors only the latest
                                // dictionary; each entry maps a value to its label.
                                levelMap.clear();
                                List<PositJson.Posit> valueList = data.data;
                                for (int i = 0; i < valueList.size(); i++) {
                                    levelMap.put(valueList.get(i).value, valueList.get(i).label);
                                }
                                // Re-applies the level text now that labels are known, but only
                                // for non-store types; store types keep the fixed label set
                                // earlier.
                                if (hosLevel != null && !TextUtils.isEmpty(hosLevel)) {
                                    if (("pharmacy").equals(type) || "clinic".equals(type) || "market".equals(type)) {

                                    } else {
                                        tv_select_level.setText(getLevelName(hosLevel));
                                    }
                                }

                            }

                        }

                        @Override
                        public void failure(Exception e) {
                        }
                    });
                }

            }

            @Override
            public void failure(Exception e) {

            }
        });

    }

    /**
     * Returns the label for a level value, or "" when the map is empty, the key is absent or the
     * label is empty; it never returns null.
     */
    public String getLevelName(String s) {

        if (levelMap.size() == 0) {
            return "";
        }
        if (levelMap.get(s) != null && !TextUtils.isEmpty(levelMap.get(s))) {
            return levelMap.get(s);
        }
        return "";
    }

    /**
     * Only creates listorgtype, which setPickViewData later appends to.
     */
    private void initRcyView() {

        listorgtype = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        // Passes the first known location if there is one; the chosen point comes back under
        // request 1001 in onActivityResult.
        select_address.setOnClickListener(view -> {
            Intent intent = new Intent(ModifyDeviceActivity.this, SelectAddressActivity2.class);
            if (poisLists.size() > 0)
                intent.putExtra("poiBean", poisLists.get(0));
            startActivityForResult(intent, 1001);
        });
        tv_select_level.setOnClickListener(view -> {
            // Store types rebuild the fixed list on every click, replacing any dictionary list
            // from setPickViewData. A pick stores the label, e.g. index 1 gives "二级"; submit maps
            // the label back later.
            if (("pharmacy").equals(type) || "clinic".equals(type) || "market".equals(type)) {
                createMorenList();
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {


                    String s = listhoslevename.get(options1);
                    hosLevel = listhosleve.get(options1).getLabel();
                    tv_select_level.setText(s);
                }).setCyclic(true, true, true)
                        .setTextColorCenter(Color.BLUE)//设置选中项的颜色
                        .build();
                pvCustomOptions.setPicker(listhoslevename, null, null);
                pvCustomOptions.show();
            } else {
                // Other types use whichever listhosleve is current and store its value, e.g. index
                // 1 in the fixed list gives "2". This relies on listhoslevename and listhosleve
                // sharing order.
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {


                    String s = listhoslevename.get(options1);
                    hosLevel = listhosleve.get(options1).getValue();
                    tv_select_level.setText(s);
                }).setCyclic(true, true, true)
                        .setTextColorCenter(Color.BLUE)//设置选中项的颜色
                        .build();
                pvCustomOptions.setPicker(listhoslevename, null, null);
                pvCustomOptions.show();
            }


        });
        // Does nothing until setPickViewData has supplied area names; a pick only changes the text
        // and stores no value.
        tv_select_area.setOnClickListener(view -> {
            if (listareaname == null || listareaname.isEmpty()) {
                return;
            }
            OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

                String s = listareaname.get(options1);
                tv_select_area.setText(s);
            }).setCyclic(true, true, true)
                    .setTextColorCenter(Color.BLUE)//设置选中项的颜色
                    .build();
            pvCustomOptions.setPicker(listareaname, null, null);
            pvCustomOptions.show();
        });

        tv_right.setOnClickListener(v -> {
            judgeEmptyCreatDevice();
        });
    }


    /**
     * Checks that an address and coordinates exist, converts the shown level into a value, builds
     * the update map and posts it; it closes the screen only when the server reports success.
     */
    private void judgeEmptyCreatDevice() {
        address = tv_address.getText().toString().trim();
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(address)) {
            UIUtils.showToast("请选择地址");
            return;
        } else {
            // The level is re-read from the displayed text, which overwrites whatever the picker
            // stored. Matching labels turns the text into a value: with the fixed list, "三级"
            // becomes "3". The loops never break, so the last matching entry wins. With no match
            // the text itself is kept.
            hosLevel = tv_select_level.getText().toString().trim();
            if (("pharmacy").equals(type) || "clinic".equals(type) || "market".equals(type)) {
                if (yaodianLevelList != null && yaodianLevelList.size() > 0) {
                    for (int i = 0; i < yaodianLevelList.size(); i++) {
                        if (yaodianLevelList.get(i).label.equals(hosLevel)) {
                            hosLevel = yaodianLevelList.get(i).value;
                        }
                    }
                }
            } else {
                if (listhosleve != null && listhosleve.size() > 0) {
                    for (int i = 0; i < listhosleve.size(); i++) {
                        if (listhosleve.get(i).getLabel().equals(hosLevel)) {
                            hosLevel = listhosleve.get(i).getValue();
                        }
                    }
                }
            }
            // Empty only when no level text is shown, because an unmatched label still leaves
            // non-empty text.
            if (TextUtils.isEmpty(hosLevel)) {
                UIUtils.showToast("请先选择等级");
                return;
            }
            Map<String, String> param = new HashMap<>();
            param.put("id", id);
            param.put("orgAddress", address);
            param.put("lat", latitude);
            param.put("lon", longitude);
            param.put("hosLevel", hosLevel);

            // Included only after the address screen returned administrative info; a loaded
            // organization alone does not set it.
            if (!TextUtils.isEmpty(selectedAdCode)) {
                param.put("adcode", selectedAdCode);
            }
            // The insurance flag is sent as "0" or "1" for store types only.
            if (("pharmacy").equals(type) || "clinic".equals(type) || "market".equals(type)) {
                param.put("isMedical", isMedical + "");
            }
            LogUtils.eMap(param);
            OkHttpUtils.getInstance(ModifyDeviceActivity.this)
                    .doPost("api/organize/updateOrgAdressAndLevelById", param, new OkHttpUtils.OkHttpCallBackLinener() {
                        @Override
                        public void success(String response) {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            Boolean success = meta.getBoolean("success");
                            // On success the screen finishes; otherwise the server's meta message
                            // is shown and the form stays open for correction.
                            if (success) {
                                UIUtils.showToast("提交信息成功");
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
    }

    @Override
    protected AddDevicesPresenter createPresenter() {
        return new AddDevicesPresenter(this);
    }


    /**
     * Replaces listhosleve and listarea and appends to listorgtype, then rebuilds the three name
     * lists as new lists from the arguments alone. Each name list follows its data list's order,
     * so picker indexes line up.
     */
    @Override
    public void setPickViewData(List<DictionaryResponse.Data> listorgtype, List<DictionaryResponse.Data> listhosleve, List<DictionaryResponse.Data> listarea) {
        this.listhosleve = listhosleve;
        this.listarea = listarea;
        this.listorgtype.addAll(listorgtype);

        listorgtypename = new ArrayList<>();
        listhoslevename = new ArrayList<>();
        listareaname = new ArrayList<>();
        for (DictionaryResponse.Data d : listorgtype) {
            listorgtypename.add(d.getLabel());
        }
        for (DictionaryResponse.Data d : listhosleve) {
            listhoslevename.add(d.getLabel());
        }
        for (DictionaryResponse.Data d : listarea) {
            listareaname.add(d.getLabel());
        }
    }

    /**
     * Expects a non-empty list: the first bean supplies the address text, and the coordinates come
     * from the separate arguments rather than from the bean.
     */
    @Override
    public void setLocation(List<PoiBean> bean, String orglatitude, String orglongitude) {
        poisLists.clear();
        poisLists.addAll(bean);
        poisList = bean.get(0);
        address = bean.get(0).getAddress();
        latitude = orglatitude;
        longitude = orglongitude;
        tv_address.setText(address);
    }

    private void addBitmapShoots() {//拍照添加图片
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String currentPicPath = PhotoBitmapUtils.getPhotoFileName(this);
        java.io.File photoFile = new java.io.File(currentPicPath);
        fileName = currentPicPath;
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intentFromCapture, OPEN_CAMERA);

    }

    /**
     * Only RESULT_OK is handled, so cancelling either screen leaves every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == OPEN_CAMERA) {
                filepath = PhotoBitmapUtils.amendRotatePhoto(fileName, this);
                img_picture_defalt.setVisibility(View.GONE);
                img_picture.setVisibility(View.VISIBLE);
                img_pic_delete.setVisibility(View.VISIBLE);
                url = filepath;
                Glide.with(ModifyDeviceActivity.this).load(filepath).into(img_picture);
            } else if (requestCode == 1001) {
                // A missing poiBean extra leaves address and coordinates unchanged. When the bean
                // has no admin info, an earlier selectedAdCode and region text are kept.
                PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
                poisList = poiBean;
                if (poisList != null) {
                    tv_address.setText(poisList.getAddress());
                    tv_address.setText(poisList.getAddress());
                    latitude = poisList.getLocation().getLat();
                    longitude = poisList.getLocation().getLng();
                    AdInfoBean adInfoBean = poisList.getAdInfo();
                    if (adInfoBean != null) {
                        selectedAdCode = adInfoBean.getAdcode();
                        String province = adInfoBean.getProvince();
                        String city = adInfoBean.getCity();
                        String district = adInfoBean.getDistrict();
                        tv_org_area_name.setText(province + "/" + city + "/" + district);
                    }
                }
            }
        }
    }

    /**
     * Required by AddDevicesView; this screen takes no action when an organization is created.
     */
    @Override
    public void createOrgSuc() {

    }

    /**
     * Required by AddDevicesView; this screen takes no action on a failed creation.
     */
    @Override
    public void createOrgFail() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_device;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Routes the back key through onBackPressed and returns true so the event is consumed and not
     * handled twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes without setting a result, so a caller waiting for one receives the default
     * cancelled result.
     */
    private void back() {
        finish();
    }
}
