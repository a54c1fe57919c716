package com.telredex.linker.ui.activity_.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.scenephoto.bean.IdsFormBean;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.ui.activity.SelectAddressActivity2;
import com.telredex.linker.ui.activity_.customer.AddressBookActivity;
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean;
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.PhotoBitmapUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.telredex.linker.utils.utils.PhotoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 任务反馈页面
 */
public class FeedbackOTCTaskActivity extends BaseActivity {


    private Task task;

    private RelativeLayout rl_bottom;// 底部布局

    private RelativeLayout rl_paimian_plus;// 排面
    private RelativeLayout rl_pop_plus;    // pop
    private RelativeLayout rl_beizhu_plus; // 备注
    private RelativeLayout rl_jingpin_plus;// 竞品
    EditText et_phone; //电话

    private Uri imageUri;//加载的图片

    List<String> paimianPicList = new ArrayList<>();
    List<String> popPicList = new ArrayList<>();
    List<String> beizhuPicList = new ArrayList<>();
    List<String> jingpinPicList = new ArrayList<>();
    List<String> paimianPicAddressList = new ArrayList<>();
    List<String> paimianFileNameList = new ArrayList<>();
    List<String> popPicAddressList = new ArrayList<>();
    List<String> popFileNameList = new ArrayList<>();
    List<String> beizhuPicAddressList = new ArrayList<>();
    List<String> beizhuFileNameList = new ArrayList<>();
    List<String> jingpinPicAddressList = new ArrayList<>();
    List<String> jingpinFileNameList = new ArrayList<>();
    List<String> bottomNameList = new ArrayList<>();

    private String deviceLat;
    private String deviceLon;

    private double selectLongitude;
    private double selectLatitude;
    private PopupWindow mPopupWindow;

    private MyjingpinAdapter jingpinAdapter;
    private MyPOPAdapter popAdapter;
    private MybeizhuAdapter beizhuAdapter;
    private MyAdapter paimianAdapter;
    private MyBottomAdapter bottomAdapter;
    private TaskLayoutAdapter taskLayoutAdapter;

    private List<LayoutItemBean> layoutPicList = new ArrayList<>(); // 整个布局项对应的图片列表

    /**
     * Records album selections across results within this page.
     */
    private HashSet<IdsFormBean> selectedPicFromAlum = new HashSet<>();// 用于存储已从相册中选择的图片
    /**
     * Passed to createPhoto and createPhoto2 with each captured image; a map pick or customer name
     * replaces it.
     */
    private String mapAddress = "暂无位置";
    private TextView tv_sustomer_name;
    /**
     * Set before a low-version camera capture and read when the camera returns.
     */
    String fileName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (2000 == requestCode) {
            if (data != null) {
                PhoneBean phoneBean = (PhoneBean) data.getSerializableExtra("phoneBean");
                // Address book numbers may contain dashes; they are stripped so the field holds
                // digits only.
                et_phone.setText(phoneBean.telPhone.replaceAll("-", "").trim());
            }
            return;
        }
        if (1001 == requestCode) {  //  地图选点的回调
            if (data != null) {
                // 从选择地址跳转回来，然后显示地图位置并保存对应的数据 ，拍照
                PoiBean bean = (PoiBean) data.getSerializableExtra("poiBean");
                if (bean != null) {
                    selectLatitude = Double.parseDouble(bean.getLocation().getLat());
                    selectLongitude = Double.parseDouble(bean.getLocation().getLng());
                    if (TextUtils.isEmpty(bean.getTitle())) {
                        // Without a POI title the plain address is used, and an empty string when
                        // that is null too.
                        mapAddress = bean.getAddress() != null ? bean.getAddress() : "";
                    } else {
                        mapAddress = bean.getAdInfo().getCity() + bean.getAdInfo().getDistrict() + bean.getTitle();
                        // The province is prefixed only when it differs from the city, so the same
                        // name is not repeated.
                        if (!bean.getAdInfo().getProvince().equals(bean.getAdInfo().getCity())) {
                            mapAddress = bean.getAdInfo().getProvince() + bean.getAdInfo().getCity() + bean.getAdInfo().getDistrict() + bean.getTitle();
                        }
                    }
                    UIUtils.showToast("位置选择成功(" + mapAddress + ")");

                    // The capture position travels through the map picker and defaults to 0 if
                    // absent.
                    int feedbackPicPosition = data.getIntExtra("feedbackPicPosition", 0);

                    addBitmapShoots(feedbackPicPosition,false);
                }
                // Return only after a map pick so the photo branch below never runs; the photo is
                // started by addBitmapShoots with auto=false, which skips the distance check.
                return; // 选择位置回来 不能够继续执行下面的程序
            }
        }else if(1111 == requestCode){

            String call_number=data.getStringExtra("phone");
            showCallPopWindow(call_number);

        } else {

            java.io.File myFile = null;
            if (data != null) { // 从相册跳转回来

                final HashSet<PhotoBean> photoBeanList = (HashSet<PhotoBean>) data.getSerializableExtra("picUrlList");

                List<Photo> photo = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");// 获取图片的信息
                if (photoBeanList != null) {

                    // 选完图片之后，添加到各自布局项的图片列表当中
                    for (LayoutItemBean itemBean : layoutPicList) {
                        // Album results come back with the layout item's picType as the request
                        // code, so the selected paths and names are appended only to the items
                        // whose numeric picType equals it; a non-numeric picType makes parseInt
                        // throw.
                        if (requestCode == Integer.parseInt(itemBean.getPicType())) {
                            for (PhotoBean bean : photoBeanList) {
                                // 给对应的位置的ListView添加地址和名字
                                itemBean.getPicUrlList().add(bean.getAddress());
                                itemBean.getPicNameList().add(bean.getName());
                            }

                        }
                    }
                    // 记录从相册中选择的图片信息
                    for (PhotoBean bean : photoBeanList) {
                        // whichYear is stored as text, and duplicates are dropped only as far as
                        // IdsFormBean equality allows.
                        IdsFormBean idsFormBean = new IdsFormBean(bean.getId(), bean.getWhichYear() + "", bean.getAddress());
                        selectedPicFromAlum.add(idsFormBean);
                    }
                } else if (photo != null && photo.size() > 0
                        && (imageUri = photo.get(0).uri) != null) { //如果是拍照的情况
                    int orientation = 0;
                    Bitmap bitmap = null;// 通过流的方式
                    try {
                        // 用以获取照相的手机旋转的角度
                        orientation = PhotoUtils.getOrientation(this, imageUri);
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    myFile = PhotoUtils.createPhoto2(this, bitmap, orientation, 0, mapAddress);// 添加内容
                    if (myFile != null) {
                        PhotoUtils.upLoadFile(this, myFile, requestCode);// 上传图片
                        updateThisAdapterAndSetList(requestCode, myFile);
                    }
                    if (taskLayoutAdapter != null) {
                        taskLayoutAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // No intent data means the camera wrote the image itself, to imageUri on high
                // versions and to fileName otherwise, both set by addBitmapShoots before the
                // capture started.
                try {
                    if (LinkerHelper.highVersionCode()) {
                        int orientation = PhotoUtils.getOrientation(this, imageUri);
                        if (imageUri != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            myFile = PhotoUtils.createPhoto2(this, bitmap, orientation, 0, mapAddress);
                        }
                    } else {
                        myFile = PhotoUtils.createPhoto(this, fileName, 0, mapAddress);// 添加内容
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (myFile != null) {
                    PhotoUtils.upLoadFile(this, myFile, requestCode);// 上传图片
                    updateThisAdapterAndSetList(requestCode, myFile);
                }
            }
            if (taskLayoutAdapter != null) {
                taskLayoutAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新适配器并且试着设置一下对应位置的list对象
     */
    private void updateThisAdapterAndSetList(int picType, java.io.File myFile) {

        // picType 2 to 5 selects the list for 排面, pop, 备注 and 竞品; other values change nothing.
        // Once a list holds 3 paths its plus button is hidden, e.g. the third capture hides it.
        if (picType == 2) {
            paimianPicList.add(myFile.getPath());
            if (paimianPicList.size() >= 3) {
                rl_paimian_plus.setVisibility(View.GONE);
            } else {
                rl_paimian_plus.setVisibility(View.VISIBLE);
            }
            paimianAdapter.notifyDataSetChanged();
        } else if (picType == 3) {
            popPicList.add(myFile.getPath());
            if (popPicList.size() >= 3) {
                rl_pop_plus.setVisibility(View.GONE);
            } else {
                rl_pop_plus.setVisibility(View.VISIBLE);
            }
            popAdapter.notifyDataSetChanged();
        } else if (picType == 4) {
            beizhuPicList.add(myFile.getPath());
            if (beizhuPicList.size() >= 3) {
                rl_beizhu_plus.setVisibility(View.GONE);
            } else {
                rl_beizhu_plus.setVisibility(View.VISIBLE);
            }
            beizhuAdapter.notifyDataSetChanged();
        } else if (picType == 5) {
            jingpinPicList.add(myFile.getPath());
            if (jingpinPicList.size() >= 3) {
                rl_jingpin_plus.setVisibility(View.GONE);
            } else {
                rl_jingpin_plus.setVisibility(View.VISIBLE);
            }
            jingpinAdapter.notifyDataSetChanged();
        }
    }

    // 拍照；auto 为 true 时先校验当前位置是否在终端范围内
    private void addBitmapShoots(int positon,boolean auto) {

        // Without location permission nothing is captured.
        if (!MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) {
            return;
        }
        double lat;
        double lon;
        // With no device fix, lat/lon fall back to 0,0, which is normally far from the sign-in
        // point, so an auto capture will then ask for a map pick.
        if (deviceLat != null && deviceLon != null) {
            lat = Double.parseDouble(deviceLat);
            lon = Double.parseDouble(deviceLon);
        } else {
            lat = 0;
            lon = 0;
        }
        // 计算此时跟签到时的地址的距离
        double distance = MapUtils.getDistance(
                AppConst.LATITUDE,
                AppConst.LONGITUDE,
                lat,
                lon
        );
        // Manual captures and captures after a map pick are never range-checked.
        if(!auto){
            distance=0;
        }

        // With auto=false the distance was forced to 0, so this dialog only appears for auto
        // captures outside the terminal radius; confirming picks a point on the map, and its
        // result re-enters addBitmapShoots through request 1001.
        if (distance > getRadiusByOrgType(task.getOrgType())) {
            MyDialogView.getInstance().showConfirmDialog(FeedbackOTCTaskActivity.this,
                    "当前定位到的位置不在终端范围内，是否前往选择正确位置",
                    () -> {
                        Intent intent = new Intent(mContext, SelectAddressActivity2.class);
                        intent.putExtra("autoExtend", 0);
                        intent.putExtra("radius", AppConst.Sign_select_pic_distance);
                        intent.putExtra("feedbackPicPosition", positon);
                        startActivityForResult(intent, 1001);
                    });
        } else {

            // On an auto capture inside the range, the visible customer name replaces the address
            // passed on with the photo, unless that name is empty.
            if (auto) {
                String name = tv_sustomer_name.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    mapAddress = name;
                }
            }

            // High versions capture into a content uri, older ones into a named file;
            // onActivityResult reads back whichever one was set here.
            if (LinkerHelper.highVersionCode()) {
                imageUri = PhotoBitmapUtils.getPhotoUri(FeedbackOTCTaskActivity.this);
                PhotoUtils.takePhotos2(FeedbackOTCTaskActivity.this, imageUri, positon);
            } else {
                fileName = PhotoBitmapUtils.getPhotoFileName(FeedbackOTCTaskActivity.this);
                PhotoUtils.takePhotos(FeedbackOTCTaskActivity.this, fileName, positon);

            }
        }

    }

    // 根据终端类型获取签到的位置范围
    private double getRadiusByOrgType(String orgType) {
        // Null, empty or unknown terminal types use the pharmacy radius.
        double radius = AppConst.Sign_distance_pharmacy;
        if (!TextUtils.isEmpty(orgType)) {
            switch (orgType) {
                case "pharmacy":
                    radius = AppConst.Sign_distance_pharmacy;
                    break;
                case "clinic":
                    radius = AppConst.Sign_distance_clinic;
                    break;
                case "market":
                    radius = AppConst.Sign_distance_market;
                    break;
                case "hospital":
                    radius = AppConst.Sign_distance_hospital;
                    break;
                case "individual":
                    radius = AppConst.Sign_distance_individual;
                    break;
                case "distributor":
                    radius = AppConst.Sign_distance_distributor;
                    break;
                default:
                    break;
            }
        }
        return radius;
    }

    // 获取上传文件的信息
    @Override
    public void getUploadFileInfo(String fileName, String filePath, int picType) {
        super.getUploadFileInfo(fileName, filePath, picType);

        // Keeps the uploaded path and name in the per-type lists; types other than 2 to 5 are only
        // added to the matching layout items below.
        if (picType == 2) {
            paimianPicAddressList.add(filePath);
            paimianFileNameList.add(fileName);
        } else if (picType == 3) {
            popPicAddressList.add(filePath);
            popFileNameList.add(fileName);
        } else if (picType == 4) {
            beizhuPicAddressList.add(filePath);
            beizhuFileNameList.add(fileName);
        } else if (picType == 5) {
            jingpinPicAddressList.add(filePath);
            jingpinFileNameList.add(fileName);
        }

        for (LayoutItemBean itemBean : layoutPicList) {
            if (picType == Integer.parseInt(itemBean.getPicType())) {
                LogJ.w("getUploadFileInfo: " + filePath + "------" + fileName);
                itemBean.getPicUrlList().add(filePath);
                itemBean.getPicNameList().add(fileName);
            }
        }

        // Only the adapter refresh is posted to the UI thread; the lists above are changed on
        // whatever thread calls this method.
        runOnUiThread(() -> {
            if (taskLayoutAdapter != null) {
                taskLayoutAdapter.notifyDataSetChanged();
            }
        });
    }


    public void updataBottom() {
        // The bottom area is shown only when it has at least one name.
        if (bottomNameList.size() == 0) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
        }
        bottomAdapter.notifyDataSetChanged();
    }


    // 返回键监听
    @Override
    public void onBackPressed() {
        back();
    }

    // 返回键监听2
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here and routed to back() through onBackPressed.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    // 判断字符是否在集合当中
    private boolean isInclude(List<String> dataList, String id) {
        // Compares with equals, so matching is exact and case-sensitive.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(id)) {
                return true;
            }
        }
        return false;
    }

    private void requestCusPhone(String cusId, String name) {
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", "" + cusId)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(s -> {
                    CustomerPhoneListBean listBean = new Gson().fromJson(s, CustomerPhoneListBean.class);
                    // A failed response or an empty number list opens the popup for binding a new
                    // number; otherwise the user picks one, and the result comes back under
                    // request 1111 as "phone".
                    if (!listBean.meta.success || listBean.data == null || listBean.data.size() <= 0) {
                        showUnCallPopWindow(cusId, name);
                    } else {
                        Intent intent = new Intent(mContext, CallListDialogActivity.class);
                        intent.putExtra("bean", listBean);
                        intent.putExtra("customerId", cusId);
                        startActivityForResult(intent, 1111);
                    }
                }, throwable -> {
                    UIUtils.showToast("错误：" + throwable.getMessage());
                });
    }

    public void showCallPopWindow(String call) {
        // The window is dimmed while the popup shows, and onDismiss restores full opacity.
        darkenBackground(0.6f);

        View contentView = LayoutInflater.from(this).inflate(R.layout.call, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_call = contentView.findViewById(R.id.tv_call);
        // Keeps the first 3 and last 4 characters and masks the rest, e.g. "12345678901" becomes
        // "123****8901". A 7-character number is shown unmasked, and fewer than 4 characters make
        // substring throw.
        String phoneNum = call.substring(0, 3) + getHide(call) + call.substring(call.length() - 4);
        tv_call.setText("呼叫  " + phoneNum);

        RelativeLayout relayoutCall = contentView.findViewById(R.id.rl_call);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, 400);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        relayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();

                needCallPhoneOtc(call);
            }
        });
    }

        public void checkAddress(){
            Intent intent=new Intent(mContext, AddressBookActivity.class);
            startActivityForResult(intent,2000);
        }

        // 弹出popupWindow
        public void showUnCallPopWindow(String cusId,String customerName){
            darkenBackground(0.6f);

            View contentView= LayoutInflater.from(this).inflate(R.layout.uncall, null);
            TextView tv_cancel=contentView.findViewById(R.id.tv_cancel);
            TextView tv_pop_title=contentView.findViewById(R.id.tv_pop_title);
            TextView tv_call=contentView.findViewById(R.id.tv_call);

            // et_phone now points at this popup's field, so a number picked from the address book
            // (request 2000) is written here.
            et_phone=contentView.findViewById(R.id.et_phone);
            et_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ImageView iv_address_book=contentView.findViewById(R.id.iv_address_book);

            String cusName=AppConst.PHONETASK.cusName;


            tv_pop_title.setText("客户："+customerName);
            mPopupWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });

            iv_address_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAddress();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow!=null){
                        mPopupWindow.dismiss();
                    }
                }
            });

            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Spaces are removed before validation; an empty or non-mobile number leaves
                    // the popup open without a message.
                    String phone=et_phone.getText().toString().trim().replaceAll(" ", "");
                    if (TextUtils.isEmpty(phone)){
                        return;
                    }
                    if (!CheckPhoneUtils.isMobileNO(phone)){
                        return;
                    }


                    mPopupWindow.dismiss();

                    Map<String, String> map = new HashMap<>();
                    map.put("id", cusId);
                    map.put("phone", phone);
                    // The number is bound to the customer first, and the call is placed only if
                    // the server reports success.
                    OkHttpUtils_.getInstance(mContext).doPost(
                            "api/phone/bingCusPhone",
                            map,
                            true,
                            new OkHttpUtils_.OkHttpCallBackLinener() {
                                @Override
                                public void success(String jsonObject) {
                                    if (JsonUtils.getFeedBackStatus(jsonObject)){
                                        needCallPhoneOtc(phone);

                                    }else {
                                        UIUtils.showToast(""+JsonUtils.getFeedBackMessage(jsonObject));
                                    }
                                }

                                @Override
                                public void failure(String msg) {
                                    UIUtils.showToast(""+msg);
                                }
                            });
                }
            });
        }

        private void darkenBackground(Float bgcolor){
            WindowManager.LayoutParams lp=getWindow().getAttributes();
            // alpha 1 restores the window; values below 1 dim it.
            lp.alpha=bgcolor;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }

        // 号码隐藏
        private String getHide(String phone) {
            // One star per character beyond 7, so 11 digits give 4 stars; numbers of 7 or fewer
            // characters get none.
            if (phone.length() > 7) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phone.length() - 7; i++) {
                    sb.append("*");
                }
                return sb.toString();
            }
            return "";
        }
    }
