/*
 * Form for adding an organization. The user picks a place from an address-picker screen, chooses a
 * type from a horizontal dictionary list, edits the name and may photograph a document. Photos go
 * through CommonPresenter; the uploaded path returns in handleMessage and is stored as a JSON
 * string. The picked place's title and any type inferred from keywords in it are kept in
 * orgMapName and orgMapType. For hospital, clinic and pharmacy types, leaving both unchanged lets
 * the save skip the photo. Saving validates the form, calls AddOrgPresenter.creatOrg, and clears
 * the form when createOrgSuc arrives.
 */
package com.telredex.linker.functional.addCusAndOrg.frament;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseFragment;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.FragmentAddDevicesBinding;
import com.telredex.linker.functional.addCusAndOrg.AddOrgPresenter;
import com.telredex.linker.functional.common.CommonPresenter;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.functional.takePhoto.TakePhotoContract;
import com.telredex.linker.httpservice.bean.AdInfoBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.ui.activity.SelectAddressActivity2;
import com.telredex.linker.ui.activity_.knowledge.SeePicActivity2;
import com.telredex.linker.ui.adapter.HaspitalTypeAdapter;
import com.telredex.linker.ui.view.AddDevicesView;
import com.telredex.linker.utils.BitmapUtils;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.MyPermissionHelper2;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.PhotoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrgFragment extends BaseFragment<FragmentAddDevicesBinding, AddOrgPresenter> implements AddDevicesView, IView {
    /**
     * Handles photo uploads; its replies come back through handleMessage because each Message is
     * obtained for this fragment.
     */
    private CommonPresenter commonPresenter = new CommonPresenter();
    /**
     * Type value inferred from the picked place's name; reset to empty on each new address and
     * after a successful save.
     */
    private String orgMapType = "";
    /**
     * Administrative code of the last picked address, sent with the creation request.
     */
    private String selectedAdCode = "";
    /**
     * Same list instance the adapter shows, so appending to it and notifying refreshes the row.
     */
    private List<DictionaryResponse.Data> listorgtype;
    /**
     * Uploaded photo path as JSON such as {"address":"p"}, wrapped into [{"address":"p"}] on save;
     * empty means no photo.
     */
    private String filePathtoJson;
    private String longitude;
    private String latitude;
    private String address;
    private HaspitalTypeAdapter haspitalTypeAdapter;
    /**
     * The preview bitmap is written to a timestamped file and uploaded the same way as
     * takePictureLauncher2's result.
     */
    private ActivityResultLauncher<Void> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), result -> {
        try {
            File file = BitmapUtils.INSTANCE.bitmapToFile(result, CreateTimeUtils.getInstance()
                    .createTimeStamp());
            Message message = Message.obtain(this);
            message.obj = file;
            showLoading();
            commonPresenter.upFilesGetUrls(message, what_img_url, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    });

    /**
     * Tag for upload replies. handleMessage switches on the literal 222, so the two must stay
     * equal.
     */
    private static int what_img_url = 222;
    /**
     * Uploaded path used for the preview and the full-screen viewer.
     */
    private String picUrl;
    /**
     * Title of the picked place; the name-edit watcher and the photo exemption compare the current
     * name against it.
     */
    private String orgMapName;

    ActivityResultLauncher<Unit> takePictureLauncher2 = registerForActivityResult(new TakePhotoContract(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            try {
                //设置显示图片
                int degree = PhotoUtils.getOrientation(getActivity(), result);
                Uri uri = result;
                // A null Uri, as when capture is cancelled, uploads nothing.
                if (uri != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver()
                            .openInputStream(uri));
                    File file = PhotoUtils.createPhoto2(getActivity(), bitmap, degree, -1, "");
                    Message message = Message.obtain(AddOrgFragment.this);
                    message.obj = file;
                    showLoading();
                    commonPresenter.upFilesGetUrls(message, what_img_url, true);
                }

            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    protected void initAny(){
        // initData fills the list that initRcyView hands to the adapter, and listeners reference
        // the adapter, so views come first.
        initViewContent();
        initListener();
        initData();
    }

    private void initViewContent() {
        // Two colored spans; the second highlights the framing and legibility requirement.
        vb.tvAddPicTips.setText(Html.fromHtml("<font color='" + "#222222" + "'>点击左侧相机图片进行拍摄或者选择照片<br>类型为营业执照正面或者终端名称<br>拍摄时需保证 </font>"
                + "<font color='" + "#FF8148" + "'>边框完整、字体清晰</font>"));
    }

    @Override
    protected AddOrgPresenter getPresenter() {
        return new AddOrgPresenter(this);
    }

    private void initData(){
        Glide.with(getActivity()).load(R.drawable.camera_bg).into(vb.imgPictureDefalt);
        initRcyView();
        // Starts the three-request dictionary chain; only the org types end up shown here.
        mPresenter.getOrgTypeFromDic("org_type");
    }

    private void initRcyView() {
        listorgtype = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vb.rcyDevicetype.setLayoutManager(layoutManager);
        haspitalTypeAdapter = new HaspitalTypeAdapter(getActivity(), listorgtype);
        vb.rcyDevicetype.setAdapter(haspitalTypeAdapter);
        haspitalTypeAdapter.setOnItemClickListener((View view, int position) ->{
            String id = listorgtype.get(position).getId();
            haspitalTypeAdapter.setItemChecked(id, listorgtype.get(position));
        });
    }

    protected void initListener(){
        vb.ivDelete.setOnClickListener((view) -> {
            // Clearing the path makes the save treat the form as having no photo.
            filePathtoJson = "";
            vb.imgPicture.setVisibility(View.GONE);
            vb.ivDelete.setVisibility(View.GONE);
            vb.imgPictureDefalt.setVisibility(View.VISIBLE);
        });
        vb.imgPicture.setOnClickListener((view) -> {
            Intent intent = new Intent(getActivity(), SeePicActivity2.class);
            intent.putExtra("picUrl", ImageUtils.getUrl(picUrl));
            startActivity(intent);
        });
        vb.selectAddress.setOnClickListener(view ->{
            Intent intent = new Intent(getActivity(), SelectAddressActivity2.class);
            // Request code 1001 is the one onActivityResult handles.
            startActivityForResult(intent, 1001);
        });
        vb.imgPictureDefalt.setOnClickListener((view) -> {
            // The camera opens only if MyPermissionHelper.checkLatLon returns true.
            if (!MyPermissionHelper.checkLatLon((AppCompatActivity) getActivity())) {
                return;
            }
            addBitmapShoots();
        });
        vb.tvSave.setOnClickListener((view) -> {
            String creatDeviceName = vb.etDeviceName.getText().toString().trim();
            List list = haspitalTypeAdapter.getSelectedItem();
            // The first selected item's value is the type; with nothing selected it is empty and
            // validation stops the save.
            String creatDeviceType = list != null &&list.size()>0? haspitalTypeAdapter.getSelectedItem().get(0).getValue():"";
            judgeEmptyCreatDevice(creatDeviceName,creatDeviceType);
        });
        // textChanges emits the current text on subscribe; skip(2) drops that and the next change.
        // debounce runs on a background scheduler, hence observeOn the main thread before touching
        // the adapter.
        RxTextView.textChanges(vb.etDeviceName)
                .skip(2)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(stringCharSequence -> {
                    // A name edited away from the picked title clears an auto or manual type. The
                    // setText(orgMapName) in onActivityResult emits a text equal to orgMapName, so
                    // it leaves the inferred type in place.
                    if (haspitalTypeAdapter.getSelectedPositions().size() > 0 && !stringCharSequence.toString().equals(orgMapName)) {
                        haspitalTypeAdapter.clearSelected();
                    }

                });

    }

    private void addBitmapShoots() {
        MyPermissionHelper2.getInstance().checkCameraPermission(getActivity(), (granted) -> {
            // A denied camera permission does nothing.
            if (granted) {
                takePictureLauncher2.launch(null);
            }
        });
    }

    /**
     * Checks run in order: name, type, coordinates, then the photo rule. sourceId is the selected
     * type's value.
     */
    private void judgeEmptyCreatDevice(String targetName, String sourceId) {
        if (TextUtils.isEmpty(targetName)) {
            UIUtils.showToast("请输入终端名称");
            return;
        }
        if (TextUtils.isEmpty(sourceId)) {
            UIUtils.showToast("请选择终端类型");
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            UIUtils.showToast("请选择地址");
            return;
        }
        if ("hospital".equals(sourceId) || "clinic".equals(sourceId) || "pharmacy".equals(sourceId)) {
            // The photo may be skipped only when both name and type still equal the values derived
            // from the picked place. Any edit to either makes a photo required.
            if (targetName.equals(orgMapName) && sourceId.equals(orgMapType)) {

            }
            else {
                if (TextUtils.isEmpty(filePathtoJson)) {
                    UIUtils.showToast("请添加照片");
                    return;
                }
            }
        }
        else {
            if (TextUtils.isEmpty(filePathtoJson)) {
                UIUtils.showToast("请添加照片");
                return;
            }
        }

        if (!TextUtils.isEmpty(filePathtoJson)) {
            // Wrapping makes a JSON array. The bracket check avoids wrapping twice on a retry,
            // since the field keeps the wrapped form after createOrgFail.
            if(!filePathtoJson.contains("["))
            {
                filePathtoJson = "["+filePathtoJson+"]";
            }
        }
        else {
            // Also turns a null path into an empty string for the request.
            filePathtoJson = "";
        }

        address = vb.tvAddress.getText().toString().trim();
        showLoading();

        // Audit mode and certificate deadline are always sent empty from this screen.
        mPresenter.creatOrg(targetName, address, sourceId ,latitude, longitude, filePathtoJson, "", "", orgMapName, orgMapType, selectedAdCode);
    }

    /**
     * Runs only after a successful save. selectedAdCode, picUrl and the area label keep their
     * values until replaced.
     */
    private void clearData() {
        filePathtoJson = "";
        vb.imgPicture.setVisibility(View.GONE);
        vb.ivDelete.setVisibility(View.GONE);
        vb.imgPictureDefalt.setVisibility(View.VISIBLE);
        latitude = "";
        longitude = "";
        haspitalTypeAdapter.clearSelected();
        orgMapType = "";
        vb.etDeviceName.setText("");
        vb.tvAddress.setText("");
        orgMapName = "";
    }
    @Override
    public void setPickViewData(List<DictionaryResponse.Data> listtype, List<DictionaryResponse.Data> listhostype, List<DictionaryResponse.Data> listArea) {
        // Only org types are used; the other lists are ignored. addAll appends, so each delivery
        // adds to what is already listed.
        listorgtype.addAll(listtype);

        haspitalTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 图片
     * @param item
     */
    private void filePathToJson(String item){
        // A null or empty path leaves filePathtoJson as it was.
        if(!TextUtils.isEmpty(item)){
            JSONObject jsonObject2 = new JSONObject();
            LogUtils.e(item);
                try {
                    jsonObject2 = jsonObject2.put("address", item);
                    // JSONObject escapes slashes; the replace turns {"address":"a\/b.jpg"} into
                    // {"address":"a/b.jpg"}.
                    filePathtoJson = jsonObject2.toString().replace("\\/", "/");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 创建机构成功
     */
    @Override
    public void createOrgSuc() {
        hideLoading();
        UIUtils.showToast("添加成功");
        // The form is cleared only on success; on failure the input stays for another try.
        clearData();
    }

    @Override
    public void createOrgFail() {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (data != null) {
                PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
                if (poiBean != null) {
                    // A new address drops any previous type selection before a new one is
                    // inferred.
                    orgMapType = "";
                    haspitalTypeAdapter.clearSelected();
                    vb.tvAddress.setText(poiBean.getAddress());
                    AdInfoBean adInfoBean = poiBean.getAdInfo();
                    if (adInfoBean != null) {
                        selectedAdCode = adInfoBean.getAdcode();
                        String province = adInfoBean.getProvince();
                        String city = adInfoBean.getCity();
                        String dis = adInfoBean.getDistrict();
                        // Shown as province/city/district.
                        vb.tvOrgAreaName.setText(province+"/"+city+"/"+dis);
                    }
                    latitude = poiBean.getLocation().getLat();
                    longitude = poiBean.getLocation().getLng();
                    orgMapName = poiBean.getTitle();
                    // The name field takes the place title, which the watcher treats as unchanged.
                    vb.etDeviceName.setText(orgMapName);
                    int keyNum = getKeywordNum();
                    // A type is inferred only when exactly one keyword appears. A title containing
                    // both 医院 and 药房 counts 2, so the user must choose.
                    if (keyNum == 1) {
                        if (orgMapName.contains("医院") || orgMapName.contains("卫生服务中心") || orgMapName.contains("卫生服务站") || orgMapName.contains("妇幼保健院")) {
                            setOrgTypeByName("医院");
                        }
                        else if (orgMapName.contains("药店") || orgMapName.contains("药房") || orgMapName.contains("药堂")) {
                            setOrgTypeByName("药店");
                        }
                        else if (orgMapName.contains("诊所")) {
                            setOrgTypeByName("诊所");
                        }
                    }

                }

            }
        }
    }

    /**
     * Counts how many of the eight keywords occur in the title, each at most once however often it
     * repeats.
     */
    private int getKeywordNum() {
        int number = 0;
        if (orgMapName.contains("医院")) {
            number = number + 1;
        }
        if (orgMapName.contains("卫生服务中心")) {
            number = number + 1;
        }
        if (orgMapName.contains("卫生服务站")) {
            number = number + 1;
        }
        if (orgMapName.contains("妇幼保健院")) {
            number = number + 1;
        }
        if (orgMapName.contains("药店")) {
            number = number + 1;
        }
        if (orgMapName.contains("药房")) {
            number = number + 1;
        }
        if (orgMapName.contains("药堂")) {
            number = number + 1;
        }
        if (orgMapName.contains("诊所")) {
            number = number + 1;
        }
        return number;
    }

    private void setOrgTypeByName(String keyName) {
        // If no entry's label matches, or the list is still empty, the selection stays cleared and
        // orgMapType keeps the empty value set by onActivityResult.
        haspitalTypeAdapter.clearSelected();
        if (listorgtype.size() > 0) {
            for (DictionaryResponse.Data data : listorgtype) {
                if (keyName.equals(data.getLabel())) {
                    // The matched entry's value becomes orgMapType, which judgeEmptyCreatDevice
                    // compares against the chosen type.
                    orgMapType = data.getValue();
                    haspitalTypeAdapter.setItemChecked(data.getId(), data);
                    haspitalTypeAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void setLocation(List<PoiBean> poiList, String lat, String lng) {
    }

    @Override
    public void showLoading() {
        // Every upload and save shows this dialog; createOrgSuc, createOrgFail and the upload
        // reply paths are where it is hidden.
        showWaitingDialog("",true);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -222:
                // Upload failure reply.
                UIUtils.showToast("图片上传失败");
                break;
            case 222:
                FileDBean bean = (FileDBean) msg.obj;
                String url = bean.getFilePath();
                String domain = bean.getDomain();
                if (!TextUtils.isEmpty(domain)) {
                    // The returned domain is kept in AppConst.picBaseUrl and saved to preferences
                    // under "domain".
                    AppConst.picBaseUrl = domain;
                    SharedPreferencesUtil.saveStringData(getActivity(), "domain", domain);
                }

                // A null path leaves the JSON field as it was but still overwrites picUrl.
                filePathToJson(url);
                picUrl = url;

                // The preview and delete button replace the camera placeholder only when a path
                // came back.
                if (url != null) {
                    vb.imgPictureDefalt.setVisibility(View.GONE);
                    vb.imgPicture.setVisibility(View.VISIBLE);
                    vb.ivDelete.setVisibility(View.VISIBLE);
                    Glide.with(requireActivity()).load(ImageUtils.getUrl(picUrl)).apply(ImageUtils.getCustomerRequestOptions()).into(vb.imgPicture);

                }

                break;
        }
    }
}
