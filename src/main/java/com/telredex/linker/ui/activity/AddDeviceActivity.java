/*
 * Runs the screen for creating a new terminal record: the user picks a map point, edits the name,
 * chooses a type from a horizontal list, optionally picks a level and an area, and may attach a
 * camera photo. The presenter delivers dictionary data through setPickViewData, which fills the
 * type list and the picker lists. The map result fills location and name and can auto-select a
 * type, and the camera result is uploaded, with its url coming back through getUploadFileInfo.
 * Submitting validates these shared fields, then calls creatOrg, and success broadcasts
 * "updateOrgList" and closes the screen.
 */
package com.telredex.linker.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.telredex.linker.R;
import com.telredex.linker.httpservice.bean.AdInfoBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.ui.activity_.knowledge.SeePicActivity2;
import com.telredex.linker.ui.adapter.HaspitalTypeAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddDevicesPresenter;
import com.telredex.linker.ui.view.AddDevicesView;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.MyPermissionHelper3;
import com.telredex.linker.utils.PhotoBitmapUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.PhotoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AddDeviceActivity extends BaseActivity<AddDevicesView, AddDevicesPresenter> implements AddDevicesView {

    private TextView tv_address;
    private TextView tv_org_area_name;
    private TextView tv_select_level;
    private TextView tv_select_area;
    private EditText et_device_name;
    private RecyclerView rcy_devicetype;
    private RelativeLayout select_address;
    private TextView tv_add_pic_tips;
    private ImageView img_picture;
    private ImageView img_pic_delete;
    private LinearLayout ll_org_type;


    /**
     * Each label list below is built from the data list with the same index, so a picker index
     * such as options1 points at matching entries in both.
     */
    private List<DictionaryResponse.Data> listhosleve;//医院等级；
    private List<DictionaryResponse.Data> listarea;//区
    /**
     * Created in initRcyView and handed to the adapter; it is only appended to later, so the
     * adapter keeps seeing the same instance.
     */
    private List<DictionaryResponse.Data> listorgtype;
    private List<String> listhoslevename;
    private List<String> listareaname;
    private List<String> listorgtypename;
    private HaspitalTypeAdapter haspitalTypeAdapter;

    private ImageView img_picture_defalt;
    private String latitude;
    private String longitude;
    /**
     * Value of the picked area; stays null and is sent as null if the area picker is never used.
     */
    private String orgAreaId;
    private String hosLevel;
    /**
     * Empty means no photo; after an upload it holds {"address":url}, and at submit it becomes a
     * one-element JSON array.
     */
    private String filePathtoJson = "";
    /**
     * Set before the camera starts on the high-version path and read back in onActivityResult to
     * decode the photo.
     */
    private Uri imageUri;
    /**
     * Request code for the camera; 1001 is used for the address picker, and onActivityResult tells
     * the two apart by these codes.
     */
    private static final int OPEN_CAMERA = 2;
    /**
     * Last uploaded url, used to open the full-size picture.
     */
    private String url;
    /**
     * Title of the chosen map point; the entered name is compared with it to decide whether a
     * photo can be skipped.
     */
    private String orgMapName;
    /**
     * Type value auto-matched from the map name; reset to empty on every new map pick.
     */
    private String orgMapType = "";//地图类型code
    private String selectedAdCode = "";//省市区的code


    protected int getLayoutId() {
        return R.layout.activity_add_devices;
    }

    protected boolean openWhiteTitle() {
        return true;
    }

    protected void initView() {

        tv_address = findViewById(R.id.tv_address);
        tv_org_area_name = findViewById(R.id.tv_org_area_name);
        tv_select_level = findViewById(R.id.tv_select_level);
        tv_select_area = findViewById(R.id.tv_select_area);
        et_device_name = findViewById(R.id.et_device_name);
        rcy_devicetype = findViewById(R.id.rcy_devicetype);
        select_address = findViewById(R.id.select_address);
        tv_add_pic_tips = findViewById(R.id.tv_add_pic_tips);
        img_picture = findViewById(R.id.img_picture);
        img_pic_delete = findViewById(R.id.iv_delete);
        img_picture_defalt = findViewById(R.id.img_picture_defalt);
        ll_org_type = findViewById(R.id.ll_org_type);
        initViewContent();
    }

    private void initViewContent() {
        tv_title.setText("新增终端");
        tv_right.setText("提交");
        tv_right.setVisibility(View.VISIBLE);
        // Two font runs give the tip text two colours, with the second run highlighted.
        tv_add_pic_tips.setText(Html.fromHtml("<font color='#222222'>点击左侧相机图片进行拍摄或者选择照片<br>类型为营业执照正面或者终端名称<br>拍摄时需保证 </font>"+"<font color='#FF8148'>边框完整、字体清晰</font>"));
    }

    protected void initData() {
        Glide.with(this).load(R.drawable.camera_bg).into(img_picture_defalt);
        initRcyView();
        // The result comes back asynchronously through setPickViewData.
        mPresenter.getOrgTypeFromDic("org_type");//动态获取机构类型
    }

    /**
     * Must run before the dictionary result arrives, because setPickViewData calls addAll on
     * listorgtype, which is created here.
     */
    private void initRcyView() {
        listorgtype = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_devicetype.setLayoutManager(layoutManager);
        haspitalTypeAdapter = new HaspitalTypeAdapter(this, listorgtype);

        rcy_devicetype.setAdapter(haspitalTypeAdapter);
        haspitalTypeAdapter.setOnItemClickListener(
                (view, position) -> {
                    // Selection is keyed by the dictionary id, and the item is passed along with
                    // it.
                    String type = listorgtype.get(position).getId();
                    haspitalTypeAdapter.setItemChecked(type, listorgtype.get(position));
                }
        );
    }

    protected void initListener() {

        img_pic_delete.setOnClickListener(view -> {
            // Clearing the stored photo makes validation require a photo again, unless the
            // map-match exemption applies.
            filePathtoJson = "";
            img_picture.setVisibility(View.GONE);
            img_pic_delete.setVisibility(View.GONE);
            img_picture_defalt.setVisibility(View.VISIBLE);
        });

        img_picture.setOnClickListener(view -> {
            Intent intent = new Intent(AddDeviceActivity.this, SeePicActivity2.class);
            intent.putExtra("picUrl", ImageUtils.getUrl(url));
            startActivity(intent);
        });

        select_address.setOnClickListener(view -> {
            //打开选址页面
            Intent intent = new Intent(AddDeviceActivity.this, SelectAddressActivity2.class);
            startActivityForResult(intent, 1001);
        });

        tv_select_level.setOnClickListener(view -> {
            // The chosen index looks up both parallel lists: the label is shown, and the value is
            // kept in hosLevel.
            OptionsPickerView pvOptions =
                    new OptionsPickerBuilder(
                            AddDeviceActivity.this,
                            (options1, option2, options3, v) -> {
                                //返回的分别是三个级别的选中位置
                                String tx = listhoslevename.get(options1);
                                hosLevel = listhosleve.get(options1).getValue();
                                tv_select_level.setText(tx);
                            })
                            .setCyclic(true, true, true)
                            .setTextColorCenter(Color.BLUE) // 设置选中项文字颜色
                            .build();
            pvOptions.setPicker(listhoslevename, null, null);
            pvOptions.show();
        });

        tv_select_area.setOnClickListener(view -> {
            // Before the dictionary arrives, or when it has no areas, a tap does nothing.
            if (listareaname == null || listareaname.isEmpty()) {
                return;
            }
            OptionsPickerView pvOptions =
                    new OptionsPickerBuilder(
                            AddDeviceActivity.this,
                            (options1, option2, options3, v) -> {
                                //返回的分别是三个级别的选中位置
                                String tx = listareaname.get(options1);
                                orgAreaId = listarea.get(options1).getValue();
                                tv_select_area.setText(tx);
                            })
                            .setCyclic(true, true, true)
                            .setTextColorCenter(Color.BLUE) // 设置选中项文字颜色
                            .build();
            pvOptions.setPicker(listareaname, null, null);
            pvOptions.show();
        });

        //点击默认添加照片的图片进行拍摄
        img_picture_defalt.setOnClickListener(view -> {
            addBitmapShoots();
        });


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取终端名称和类型后提交
                String name = et_device_name.getText().toString().trim();
                String type = "";
                if (haspitalTypeAdapter.getSelectedItem() != null && haspitalTypeAdapter.getSelectedItem().size() > 0) {
                    // Only the first selected item's value is submitted.
                    type = haspitalTypeAdapter.getSelectedItem().get(0).getValue();
                }

                judgeEmptyCreateDevice(name, type);

            }
        });

        /*允许被监听事件跳过2次*/
        RxTextView.textChanges(et_device_name)
                .skip(2)
                //延迟操作，如果在给定的超时时间内有新的发射物，则对上一次的发射物不做处理
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(name -> {
                    //名称被修改后清除已选的终端类型
                    if (haspitalTypeAdapter.getSelectedPositions().size() > 0 && !name.toString().equals(orgMapName)) {
                        haspitalTypeAdapter.clearSelected();
                    }
                });

    }

    /**
     * Checks run in order: name, type, location, photo. The first failure shows a toast and stops.
     * For hospital, clinic and pharmacy, the photo may be skipped only when both name and type
     * still equal the map-picked ones. For example, with a map pick "X诊所" auto-typed as a clinic,
     * an unchanged name needs no photo, but an edited name does. Any other type always needs a
     * photo.
     */
    private void judgeEmptyCreateDevice(String name, String type) {
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入终端名称");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            UIUtils.showToast("请选择终端类型");
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            UIUtils.showToast("请选择地址");
            return;
        }

        if ("hospital".equals(type) || "clinic".equals(type) || "pharmacy".equals(type)) {
            //名称或类型与地图选点不一致时照片不能为空
            if (!(name.equals(orgMapName) && type.equals(orgMapType))) {

                if (TextUtils.isEmpty(filePathtoJson)) {
                    UIUtils.showToast("请添加照片");
                    return;
                }
            }

        } else {
            //照片不能为空
            if (TextUtils.isEmpty(filePathtoJson)) {
                UIUtils.showToast("请添加照片");
                return;
            }

        }

        if (!TextUtils.isEmpty(filePathtoJson)) {
            // Turns {"address":"u"} into [{"address":"u"}]. The field keeps the wrapped value, so
            // the bracket check stops a second wrap when the user submits again.
            if (!filePathtoJson.contains("[")) {
                filePathtoJson = "[" + filePathtoJson + "]";
            }
        } else {
            filePathtoJson = "";
        }

        String address = tv_address.getText().toString().trim();
        showWaitingDialog("");
        // hosLevel and orgAreaId may be null here if their pickers were never used.
        mPresenter.creatOrg(name, address, type, latitude, longitude, filePathtoJson, hosLevel, orgAreaId, orgMapName, orgMapType, selectedAdCode);
    }

    protected AddDevicesPresenter createPresenter() {
        return new AddDevicesPresenter(this);
    }

    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through onBackPressed and is consumed, so it only finishes
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回页面
     */
    private void back() {
        finish();
    }

    @Override
    public void setPickViewData(List<DictionaryResponse.Data> listorgtype, List<DictionaryResponse.Data> listhosleve, List<DictionaryResponse.Data> listarea2) {
        this.listhosleve = listhosleve;
        listarea = listarea2;
        this.listorgtype.addAll(listorgtype);
        haspitalTypeAdapter.notifyDataSetChanged();
        listorgtypename = new ArrayList<>();
        listhoslevename = new ArrayList<>();
        listareaname = new ArrayList<>();
        for (DictionaryResponse.Data data : listorgtype) {
            listorgtypename.add(data.getLabel());
        }
        for (DictionaryResponse.Data data : listhosleve) {
            listhoslevename.add(data.getLabel());
        }
        for (DictionaryResponse.Data data : listarea2) {
            listareaname.add(data.getLabel());
        }
    }

    @Override
    public void setLocation(List<PoiBean> list, String currentCity, String cityCode) {


    }

    private void filePathToJson(String path) {
        // An empty path is ignored, which leaves any earlier photo state unchanged.
        if (!TextUtils.isEmpty(path)) {
            // View changes are posted to the UI thread, so this callback may arrive on another
            // thread.
            runOnUiThread(() -> {

                img_picture_defalt.setVisibility(View.GONE);
                img_picture.setVisibility(View.VISIBLE);
                img_pic_delete.setVisibility(View.VISIBLE);

                Glide.with((Context) mContext).load(ImageUtils.getUrl(path)).apply(ImageUtils.getCustomerRequestOptions()).into(img_picture);

            });

            JSONObject mJSONObject = new JSONObject();
            try {
                mJSONObject.put("address", path);
                // Android's JSONObject escapes '/' as "\/", so "a/b" would come out as "a\/b"; the
                // replace restores plain slashes in the stored url.
                filePathtoJson = mJSONObject.toString().replace("\\/", "/");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void createOrgSuc() {
        UIUtils.showToast("添加成功");
        // Posts an empty payload under the tag "updateOrgList", so subscribers to that tag can
        // refresh their list.
        EventBus.getDefault().post("", "updateOrgList");
        finish();

    }

    @Override
    public void createOrgFail() {

    }

    /**
     * 申请权限后开启摄像头拍照
     */
    private void addBitmapShoots() {
        // Location and camera permissions are requested together. On grant, the high-version path
        // stores a content Uri in imageUri, and the older path stores a file name in fileName.
        // onActivityResult later reads whichever was set. A denial does nothing.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};
        MyPermissionHelper3.INSTANCE.expressPermissionAndRequest(this,
                "申请位置权限是为了获取您当前位置给照片打地址水印，申请拍照权限是为了进行照片拍摄",
                perms, granted -> {
                    if (granted) {
                        //该用户同意您所拥有的对于该权限的请求。
                        if (LinkerHelper.highVersionCode()) {
                            imageUri = PhotoBitmapUtils.getPhotoUri(AddDeviceActivity.this);
                            PhotoUtils.takePhotos2(AddDeviceActivity.this, imageUri, OPEN_CAMERA);
                        } else {
                            fileName = PhotoBitmapUtils.getPhotoFileName(AddDeviceActivity.this);
                            PhotoUtils.takePhotos(AddDeviceActivity.this, fileName, OPEN_CAMERA);
                        }
                    }
                });

    }

    /**
     * Set just before the camera starts on the older path and read in onActivityResult.
     */
    String fileName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result. The high-version path reads the photo's orientation and decodes the image
        // from imageUri. The older path builds the file from fileName. Any exception is printed
        // and leaves file null, so nothing is uploaded.
        if (resultCode == RESULT_OK && requestCode == OPEN_CAMERA) {

            File file = null;
            try {
                if (LinkerHelper.highVersionCode()) {
                    int photoDegree = PhotoUtils.getOrientation(this, imageUri);
                    if (imageUri != null) {
                        file = PhotoUtils.createPhoto2(this, BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri)), photoDegree, 0, "");
                    }
                } else {
                    file = PhotoUtils.createPhoto(this, fileName, 0, "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (file != null) {
                // The uploaded url comes back through getUploadFileInfo.
                PhotoUtils.upLoadFile(this, file, 0);
            }
        }

        if (resultCode == RESULT_OK && requestCode == 1001 && null != data) {
            PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
            if (null != poiBean) {
                // Resets the previous auto-matched type and selection, so they do not carry over
                // to the new point.
                orgMapType = "";
                haspitalTypeAdapter.clearSelected();
                tv_address.setText(poiBean.getAddress());
                latitude = poiBean.getLocation().getLat();
                longitude = poiBean.getLocation().getLng();
                orgMapName = poiBean.getTitle();
                // This triggers the name watcher, but the text equals orgMapName, so the watcher
                // does not clear the type.
                et_device_name.setText(orgMapName);

                AdInfoBean adInfo = poiBean.getAdInfo();
                if (adInfo != null) {
                    selectedAdCode = adInfo.getAdcode();
                    String province = adInfo.getProvince();
                    String city = adInfo.getCity();
                    String district = adInfo.getDistrict();
                    tv_org_area_name.setText(province + "/" + city + "/" + district);
                }

                // Auto-matching runs only when exactly one keyword is found. "仁和药店" gives 1 and
                // selects "药店", while "某医院药房" gives 2 and selects nothing. The four health-centre
                // keywords all map to the "医院" label.
                if (getKeywordNum() == 1) {
                    //机构名称设置后根据机构名称匹配终端类型--例如终端名称包含 医院 诊所 药店 则终端类型自动匹配
                    if (orgMapName.contains("医院") || orgMapName.contains("卫生服务中心") || orgMapName.contains("卫生服务站") || orgMapName.contains("妇幼保健院")) {
                        setOrgTypeByName("医院");
                    } else if (orgMapName.contains("药店") || orgMapName.contains("药房") || orgMapName.contains("药堂")) {
                        setOrgTypeByName("药店");
                    } else if (orgMapName.contains("诊所")) {
                        setOrgTypeByName("诊所");
                    }
                }

            }
        }

    }

    /**
     * Counts how many of the eight keywords occur in the map title; each keyword adds at most 1,
     * however often it appears.
     */
    private int getKeywordNum() {
        int num = 0;
        if (orgMapName.contains("医院")) {
            num++;
        }
        if (orgMapName.contains("卫生服务中心")) {
            num++;
        }
        if (orgMapName.contains("卫生服务站")) {
            num++;
        }
        if (orgMapName.contains("妇幼保健院")) {
            num++;
        }
        if (orgMapName.contains("药店")) {
            num++;
        }
        if (orgMapName.contains("药房")) {
            num++;
        }
        if (orgMapName.contains("药堂")) {
            num++;
        }
        if (orgMapName.contains("诊所")) {
            num++;
        }
        return num;
    }


    /**
     * Clears the current selection, then looks for the type whose label equals name and checks it,
     * recording its value as orgMapType. If no label matches, nothing is selected and orgMapType
     * stays empty.
     */
    private void setOrgTypeByName(String name) {
        haspitalTypeAdapter.clearSelected();
        if (listorgtype.size() > 0) {
            for (DictionaryResponse.Data data : listorgtype) {
                if (name.equals(data.getLabel())) {
                    orgMapType = data.getValue();
                    haspitalTypeAdapter.setItemChecked(data.getId(), data);
                    haspitalTypeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    @Override
    public void getUploadFileInfo(String fileType, String url, int upType) {
        // The base handling runs first. Then the url is stored both as photo JSON and in the url
        // field used for viewing.
        super.getUploadFileInfo(fileType, url, upType);
        filePathToJson(url);
        this.url = url;
    }
}
