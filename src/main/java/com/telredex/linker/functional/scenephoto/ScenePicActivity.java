/*
 * Shows the user's on-site photos in a three-column grid grouped under date headers. It also lets
 * the user shoot and upload a new photo tagged with a location, and either delete photos or return
 * a selection to the calling screen. The "from" extra picks the mode: "work" and "menu" browse and
 * delete, while "feedBackTask" and "h5SelectPic" centre queries on a device's coordinates and
 * return the picked photos as a result. Lists load page by page through the presenter, whose
 * replies come back in handleMessage keyed by message.what and fill both the sections list and the
 * shared AppConst.scenePhotoBeans. The current selection lives in AppConst.scenePhotoSelected,
 * shared with the adapter's checkboxes and cleared on entry, on a fresh reload and on destroy.
 */
package com.telredex.linker.functional.scenephoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.databinding.ActivityScenePicBinding;
import com.telredex.linker.functional.common.MySection;
import com.telredex.linker.functional.scenephoto.bean.IdsFormBean;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.functional.scenephoto.bean.ScenePhotoBean;
import com.telredex.linker.functional.utils.MyUriUtils;
import com.telredex.linker.functional.workManager.UpScenePhotoWorker;
import com.telredex.linker.httpservice.bean.AdInfoBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity.SelectAddressActivity2;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.MyFileUtilsKt;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.MyPermissionHelper3;
import com.telredex.linker.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.Subscriber;

/**
 * 现场拍摄照片
 */
public class ScenePicActivity extends BaseActivity<ActivityScenePicBinding, ScenePhotoPresenter> implements IView {
    private ImageView ivBack;
    private TextView tvTitle;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rv;
    private SectionAdapter sectionAdapter;
    /**
     * Rows for the adapter: one header row per distinct date, followed by that date's photo rows
     * in server order. It is kept in step with AppConst.scenePhotoBeans, so a photo's position
     * among photo rows is its index there.
     */
    private List<MySection> sections = new ArrayList<>();

    /**
     * pageNo counts pages within whichYear and, with pageSize and the server's count, decides
     * hasMore. Example: with pageSize 30 and count 75, pages 1 and 2 leave hasMore true, and page
     * 3 (90 ≥ 75) sets it false.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private boolean hasMore = false;
    private TextView tvRight;
    private LinearLayout llManager;
    private TextView tv_del;
    private TextView tv_select_num;

    /**
     * True while checkboxes are shown; the adapter reads it on each bind, and it is passed on to
     * the photo viewer.
     */
    private boolean managerFlag;
    /**
     * The watermark address sent with each upload. The shutter check also treats this placeholder
     * text as "no location" and then makes the user pick an address.
     */
    private String mapAddress = "暂无位置";
    /**
     * Coordinates sent with an upload. They start from the current fix and are replaced by a
     * picked address or, in task modes, by the device coordinates.
     */
    private double selectLatitude;
    private double selectLongitude;
    private Uri imageUri;
    private int currentYear;
    private int whichYear; //查询年份
    private String fileName;
    private View zhanwei;
    private String from;
    /**
     * maxNum caps how many photos can be checked, and 0 means no cap. picLimit is only shown in
     * the over-limit toast and passed on to the photo viewer.
     */
    private int maxNum;
    private int picLimit;
    private String orgType;
    private String orgName;

    /**
     * Device coordinates from the intent in task modes. They stay 0.0 when the extra is missing or
     * empty, and serve as the query centre and as the point for the distance check before
     * shooting.
     */
    private double deviceLat=0.0;
    private double deviceLon=0.0;

    /**
     * Date strings that already have a header row, so a date seen on an earlier page or year does
     * not get a second header. It is cleared whenever sections is cleared.
     */
    Set set = new HashSet<>();

    /**
     * Event bus handler for the "updateAlbum" tag. "update" reloads from page 1 of the current
     * year, and any other non-empty text is shown as a toast. The loading dialog is hidden in
     * every case.
     */
    @Subscriber(tag = "updateAlbum")
    private void updateUserWithTag(String result) {
        hideLoading();
        if ("update".equals(result)) {
            requestData(false);
        } else {
            if (!TextUtils.isEmpty(result))
                UIUtils.showToast(result);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean statusTransparent() {
        return true;
    }

    /**
     * Reads the launch extras, binds views, wires listeners and the adapter, sets the mode's
     * toolbar, seeds the location and loads the first page. The extras are read first because
     * showUI and requestData both branch on from.
     */
    @Override
    protected void initAny() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_photo");
        currentYear = AndroidUtils.getCurrentYear();
        whichYear = currentYear;
        from = getIntent().getStringExtra("from");
        maxNum = getIntent().getIntExtra("maxNum", 0);
        picLimit = getIntent().getIntExtra("picLimit", 0);
        // A null from becomes the empty string, since a switch on a null String throws
        // NullPointerException.
        if (from == null) {
            from = "";
        }

        zhanwei = findViewById(R.id.zhanwei);
        ivBack = findViewById(R.id.iv_back);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        rv = findViewById(R.id.rv);
        llManager = findViewById(R.id.ll_manager);
        tv_del = findViewById(R.id.tv_del);
        tv_select_num = findViewById(R.id.tv_select_num);

        tvTitle.setText("现场照片");
        // The shared selection is emptied before any data arrives, so a count left over from an
        // earlier screen is not shown.
        AppConst.scenePhotoSelected.clear();
        tv_select_num.setText("已选择：" + AppConst.scenePhotoSelected.size());
        initListener();
        initAdapter();
        // showUI runs after initAdapter, so sectionAdapter exists when it refreshes; for "menu" it
        // may open the camera at once.
        showUI();
        // Task modes show a fixed hint instead of the editable address line, so setLocation(false)
        // seeds the coordinates and address without drawing them.
        if ("feedBackTask".equals(from)||"h5SelectPic".equals(from)) {
            vb.tvAddress.setText("只可选择当前终端范围内当天的照片");
            setLocation(false);
            //终端坐标
            String lat= getIntent().getStringExtra("deviceLat");
            String lon= getIntent().getStringExtra("deviceLon");
            orgType= getIntent().getStringExtra("orgType");
            orgName= getIntent().getStringExtra("orgName");
            // An empty or missing extra leaves the coordinate at 0.0; a non-numeric value makes
            // Double.parseDouble throw NumberFormatException.
            if(!TextUtils.isEmpty(lat)){
                deviceLat=Double.parseDouble(lat);
            }
            if(!TextUtils.isEmpty(lon)){
                deviceLon=Double.parseDouble(lon);
            }
        } else {
            setLocation(true);
        }
        requestData(false);
    }

    @Override
    protected ScenePhotoPresenter getPresenter() {
        return new ScenePhotoPresenter();
    }

    /**
     * Loads one page of the album. A fresh load (more false) restarts at page 1 of the current
     * year, while a load-more keeps pageNo and whichYear as the caller set them. In task modes the
     * query also carries applyStatus "0" and the device coordinates, and "h5SelectPic" adds type
     * "2". The reply arrives in handleMessage.
     */
    private void requestData(boolean more) {
        if (!more) {
            pageNo = 1;
            whichYear = currentYear;
        }
        Message message = Message.obtain(ScenePicActivity.this);
        Map<String, Object> map = new HashMap<>();

        if ("feedBackTask".equals(from)||"h5SelectPic".equals(from)) {
            map.put("applyStatus", "0");
            //这里用的还是终端定位范围
            map.put("lon",  deviceLon);
            map.put("lat",  deviceLat);
            if("h5SelectPic".equals(from)){
                map.put("type", "2");
            }
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("whichYear", whichYear);

        showLoading();
        mPresenter.requestAlbumList(message, map);
    }

    /**
     * Builds a query centred on the given point for the current whichYear and sends it through
     * getAlbumListByRange. Task modes add applyStatus "0". The loading dialog stays up until
     * hideLoading runs.
     */
    private void requestRangeData(double latitude, double longitude) {
        Message message = Message.obtain(ScenePicActivity.this);
        Map<String, Object> map = new HashMap<>();
        if ("feedBackTask".equals(from)||"h5SelectPic".equals(from)) {
            map.put("applyStatus", "0");
        }
        map.put("lon", longitude);
        map.put("lat", latitude);
        map.put("whichYear", whichYear);
        showLoading();
        mPresenter.getAlbumListByRange(message, map);
    }

    /**
     * Sets the toolbar for the mode. "work" and "menu" start in browse mode with a "管理" toggle.
     * "menu" also opens the camera at once, but only when MyPermissionHelper.checkLatLon passes;
     * otherwise it stops there. Task modes start in selection mode with a "使用" button and no
     * toggle. Any other from value matches no case and leaves the layout defaults.
     */
    private void showUI() {
        switch (from) {
            case "work":
            case "menu":
                tv_del.setText("删除");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("管理");
                managerFlag = false;
                tvRight.setTextColor(Color.parseColor("#05BA9A"));
                if ("menu".equals(from)) {
                    if (!MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) return;
                    takePhoto();
                }
                break;
            case "feedBackTask":
            case "h5SelectPic":

                tv_del.setText("使用");
                llManager.setVisibility(View.VISIBLE);
                zhanwei.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                managerFlag = true;
                if (sectionAdapter != null)
                    sectionAdapter.notifyDataSetChanged();
                break;
        }
    }



    /**
     * Seeds the selected coordinates from the last fix in AppConst and builds mapAddress from the
     * place fields in LinkerApplication. With no province the placeholder is used, and with no
     * place name the plain address is used. Otherwise the province is prefixed only when it
     * differs from the city: province P, city C, district D and name N give "PCDN", while province
     * and city both C give "CDN". The address line is redrawn only when isNeedRequest is true.
     */
    private void setLocation(boolean isNeedRequest) {
        selectLatitude = AppConst.LATITUDE;
        selectLongitude = AppConst.LONGITUDE;

        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                mapAddress = LinkerApplication.address != null ? LinkerApplication.address : "暂无位置";
            } else {
                mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                if (!LinkerApplication.province.equals(LinkerApplication.city)) {
                    mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                }
            }
        } else {
            mapAddress = "暂无位置";
        }
        if (isNeedRequest) {
            setAddressUI();
        }
    }


    /**
     * Draws the current address followed by a two-character edit word. That word is a green link
     * with no underline that opens the address picker with request code 1001 and the allowed
     * radius.
     */
    private void setAddressUI() {
        String content = "当前位置：" + mapAddress + "  修改";
        final SpannableStringBuilder style = new SpannableStringBuilder();

        //设置文字
        style.append(content);
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "photo_address");
                Intent intent = new Intent(mContext, SelectAddressActivity2.class);
                intent.putExtra("autoExtend", 0);
                intent.putExtra("radius", AppConst.Sign_select_pic_distance);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#05BA9A"));    //设置文字颜色
                ds.setUnderlineText(false);      //不显示下划线
            }
        };

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        vb.tvAddress.setMovementMethod(LinkMovementMethod.getInstance());
        // The span covers exactly the last two characters, so it relies on the edit suffix staying
        // two characters long.
        style.setSpan(clickableSpan, content.length() - 2, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        vb.tvAddress.setText(style);
        //点击时不显示高亮背景
        vb.tvAddress.setHighlightColor(Color.parseColor("#00FFFFFF"));
    }

    protected void initListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });

        // Pull-to-refresh always restarts from page 1 of the current year.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            requestData(false);
        });

        // Load-more first pages through the current year, then drops back one year to page 1 when
        // that year runs out. Only one earlier year is reached: once whichYear differs from
        // currentYear and hasMore is false, the spinner stops and a toast reports that everything
        // is loaded.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pageNo++;
                requestData(true);
            } else {
                if (currentYear == whichYear) {
                    //查询前一年
                    whichYear = whichYear - 1;
                    pageNo = 1;
                    requestData(true);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    UIUtils.showToast("加载完毕");
                }
            }
        });

        // The toggle's own text holds the state: "取消" means selection mode is on. Leaving that
        // mode clears isCheck on every selected bean before emptying the shared selection, so
        // rebound checkboxes show unchecked. It also shows the shutter button again, and entering
        // the mode hides it.
        tvRight.setOnClickListener(v -> {
            if ("取消".equals(tvRight.getText().toString())) {
                tvRight.setText("管理");
                llManager.setVisibility(View.GONE);
                zhanwei.setVisibility(View.GONE);
                managerFlag = false;
                vb.ivTakePhoto.setVisibility(View.VISIBLE);
                for (PhotoBean photoBean : AppConst.scenePhotoSelected) {
                    photoBean.isCheck = false;
                }
                AppConst.scenePhotoSelected.clear();
                tv_select_num.setText("已选择：" + AppConst.scenePhotoSelected.size());
                if (sectionAdapter != null)
                    sectionAdapter.notifyDataSetChanged();
            } else {
                tvRight.setText("取消");
                llManager.setVisibility(View.VISIBLE);
                zhanwei.setVisibility(View.VISIBLE);
                managerFlag = true;
                vb.ivTakePhoto.setVisibility(View.GONE);
            }
            if (sectionAdapter != null)
                sectionAdapter.notifyDataSetChanged();
        });

        // In "work" and "menu" the action button deletes after a confirm dialog and refuses an
        // empty selection. In task modes it copies the selection into a HashSet, which is
        // Serializable, and puts it on the launching intent as "picUrlList". It then finishes with
        // RESULT_OK; an empty selection returns an empty set.
        tv_del.setOnClickListener(v -> {
            switch (from) {
                case "work":
                case "menu":
                    if (AppConst.scenePhotoSelected.size() == 0) {
                        UIUtils.showToast("请选择删除的照片");
                        return;
                    }
                    CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_message_common, (dialog, dialogView) -> {
                        TextView tv_right = dialogView.findViewById(R.id.tv_right);
                        TextView tv_left = dialogView.findViewById(R.id.tv_left);
                        TextView tv_message = dialogView.findViewById(R.id.tv_message);

                        tv_right.setText("删除");
                        tv_message.setText("确定要删除该照片？");
                        tv_left.setOnClickListener(v1 -> dialog.doDismiss());
                        tv_right.setOnClickListener(v1 -> {
                            delPhoto();
                            dialog.doDismiss();
                        });
                    });
                    break;
                case "feedBackTask":
                case "h5SelectPic":
                    Intent intent = getIntent();
                    HashSet<PhotoBean> set = new HashSet<>();
                    set.addAll(AppConst.scenePhotoSelected);
                    intent.putExtra("picUrlList", set);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }

        });

        vb.ivTip.setOnClickListener(v -> MyDialogView.getInstance().showTipDialog((AppCompatActivity) mContext, "如果定位不准确，请到空旷地方刷新重试", "我知道了", true, () -> {

        }));

        // Shutter flow: it asks for location and camera permissions with a rationale, then
        // requires GPS to be on, otherwise offering to open the GPS settings with request code
        // 105. If permission is denied, nothing happens.
        vb.ivTakePhoto.setOnClickListener(v -> {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};


            MyPermissionHelper3.INSTANCE.expressPermissionAndRequest(this, "申请位置权限是为了获取您当前位置给照片打地址水印，申请拍照权限是为了进行照片拍摄", permissions, isGrant -> {
                if (isGrant) {
                    if (!MyPermissionHelper.gpsIsOPen(this)) {
                        MyDialogView.getInstance().showConfirmDialog(this, "请开启GPS以确保位置信息准确", () -> {
                            MyPermissionHelper.openGPS2(this, 105);
                        });
                    }else{
                        // Task modes allow shooting only within the org type's radius of the
                        // device. Inside that radius, a non-empty orgName replaces the watermark
                        // address and the device coordinates replace the selected ones. Outside it
                        // the user is offered the address picker, with a radius that depends on
                        // from, and onActivityResult then shoots directly.
                        if ("feedBackTask".equals(from) || "h5SelectPic".equals(from)) {
                            double distance=MapUtils.getDistance(AppConst.LATITUDE, AppConst.LONGITUDE,  deviceLat, deviceLon);
                            if (distance<=getRadiusByOrgType(orgType)) {
                                //水印地址使用终端名称和坐标
                                if(!TextUtils.isEmpty(orgName)) {
                                    mapAddress =orgName;
                                    selectLatitude= deviceLat;
                                    selectLongitude=deviceLon;
                                }
                                takePhoto();
                            } else {
                                MyDialogView.getInstance().showConfirmDialog(this, "当前定位到的位置不在终端范围内，是否前往选择正确位置", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(mContext, SelectAddressActivity2.class);
                                        intent.putExtra("autoExtend", 0);
                                        if ("feedBackTask".equals(from)) {
                                            intent.putExtra("radius", AppConst.Sign_select_pic_distance);
                                        } else {
                                            intent.putExtra("radius", AppConst.Sign_select_pic_distance_h5);
                                        }
                                        startActivityForResult(intent, 1001);//现场照片选择地址
                                    }
                                });
                            }
                        } else {
                            // Other modes refuse to shoot and offer the picker instead when the
                            // selected point is farther than Sign_select_pic_distance from the
                            // current fix, or when the address is the placeholder or empty.
                            if (MapUtils.getDistance(AppConst.LATITUDE, AppConst.LONGITUDE, selectLatitude, selectLongitude) > AppConst.Sign_select_pic_distance || "暂无位置".equals(mapAddress) || "".equals(mapAddress)) {
                                MyDialogView.getInstance().showConfirmDialog(this, "您当前位置与实际定位超出最大偏差" + AppConst.Sign_select_pic_distance + "m,请重新选择当前位置", () -> {
                                    Intent intent = new Intent(mContext, SelectAddressActivity2.class);
                                    intent.putExtra("autoExtend", 0);
                                    intent.putExtra("radius", AppConst.Sign_select_pic_distance);
                                    startActivityForResult(intent, 1001);//现场照片选择地址
                                });
                            } else {
                                takePhoto();
                            }
                        }
                    }

                }
            });
        });
    }

    /**
     * Opens the camera for a single image. When AppConst.saveAlbumFlag is off, the shot is written
     * under linkerPhoto in the app's external cache directory. On result the first item's path is
     * used. With saveAlbumFlag on and Android 10 or later, that path is parsed as a Uri and turned
     * into a file path through MyUriUtils.uriToFileApiQ. If the conversion returns null, a toast
     * is shown and the original path is still uploaded; cancelling does nothing.
     */
    private void takePhoto() {

        PictureSelectionCameraModel model = PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage());

        if (!AppConst.saveAlbumFlag) {
            model.setOutputCameraDir(getExternalCacheDir().getAbsolutePath() + "/linkerPhoto");
        }

        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String filePath = result.get(0).getPath();
                if (filePath != null) {
                    if (AppConst.saveAlbumFlag) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File file1 = MyUriUtils.uriToFileApiQ(ScenePicActivity.this, Uri.parse(filePath));
                            if (file1 != null) {
                                filePath = file1.getPath();
                            } else {
                                UIUtils.showToast("图片生成错误，请杀死app重试（file==null）");
                            }
                        }
                    }
                    upPhotoToNet(filePath);
                } else {
                    UIUtils.showToast("拍照错误，请杀死app重试（filePath==null）");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the delete request. Each selected photo becomes an IdsFormBean of its id and its year
     * as text, and the list goes to the presenter as JSON in message.str. pageNo is reset here,
     * and the reload after a successful reply also starts from page 1.
     */
    private void delPhoto() {
        List<IdsFormBean> dataList = new ArrayList<>();
        for (PhotoBean bean : AppConst.scenePhotoSelected) {
            dataList.add(new IdsFormBean(bean.getId(),bean.getWhichYear() + ""));
        }
        String s = new Gson().toJson(dataList);

        Message message = Message.obtain(ScenePicActivity.this);
        message.str = s;
        pageNo = 1;
        mPresenter.delAlbumList(message);
    }

    /**
     * Three-column grid backed by sections. A tap on a picture opens PhotoViewActivity with that
     * picture's index among photos only, found by counting the header rows before the tapped
     * position and subtracting them. Example: headers at 0 and 3 and a tap at position 5 give 2
     * headers and index 3. That index matches the photo in AppConst.scenePhotoBeans because both
     * lists are filled in the same order.
     */
    private void initAdapter() {
        sectionAdapter = new SectionAdapter(sections);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(sectionAdapter);
        sectionAdapter.setEmptyView(R.layout.view_empty);

        sectionAdapter.addChildClickViewIds(R.id.iv_pic);
        sectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int selfPosition = 0;
            for (int i = 0; i < position; i++) {
                if (sections.get(i).isHeader()) {
                    selfPosition++;
                }
            }
            PhotoViewActivity.jumpActivity(ScenePicActivity.this, position - selfPosition, managerFlag, maxNum, picLimit, from);
        });

    }

    /**
     * Section adapter that uses item_textview for date headers and item_pic_select for photos.
     */
    public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

        public SectionAdapter(List<MySection> sectionList) {
            super(R.layout.item_textview, R.layout.item_pic_select, sectionList);
        }

        @Override
        protected void convertHeader(BaseViewHolder holder, MySection item) {
            // Header rows carry the date string taken from createDate; any other object leaves the
            // text unset.
            if (item.getObject() instanceof String)
                holder.setText(R.id.tv_date, (String) item.getObject());
        }

        /**
         * Binds a photo cell. The checkbox frame follows managerFlag, but in task modes it is then
         * shown only for usableState 1, and the fl_menceng overlay only for usableState 0. The
         * thumbnail comes from MyFileUtilsKt.getMinPath of the access URL, with a placeholder
         * while loading and on error.
         */
        @Override
        protected void convert(BaseViewHolder holder, MySection item) {
            PhotoBean bean = (PhotoBean) item.getObject();
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            CheckBox checkbox = holder.getView(R.id.checkbox);
            FrameLayout fl_checkbox = holder.getView(R.id.fl_checkbox);
            if (managerFlag) {
                fl_checkbox.setVisibility(View.VISIBLE);
            } else {
                fl_checkbox.setVisibility(View.INVISIBLE);
            }

            if (bean != null) {
                checkbox.setChecked(bean.isCheck);
                Glide.with((Context) mContext).load(MyFileUtilsKt.INSTANCE.getMinPath(bean.getAccessUrl())).placeholder(R.drawable.linker_placeholder).error(R.drawable.linker_placeholder).into(iv_pic);
                if (!TextUtils.isEmpty(bean.getActAddress())) {
                    holder.setText(R.id.tv_map_address, "" + bean.getActAddress()).setGone(R.id.tv_map_address, false);
                } else {
                    holder.setGone(R.id.tv_map_address, true);
                }
                if ("feedBackTask".equals(from)||"h5SelectPic".equals(from)) {
                    holder.setGone(R.id.fl_menceng, bean.getUsableState() != 0);
                    holder.setVisible(R.id.fl_checkbox, bean.getUsableState() == 1);
                }
            }

            // Toggles the photo's membership in the shared selection and keeps bean.isCheck in
            // step, since that flag drives the checkbox on rebind. Adding is refused with a toast
            // once the selection has reached maxNum, unless maxNum is 0. Example: with maxNum 3,
            // three checked photos block a fourth, while unchecking always works.
            fl_checkbox.setOnClickListener(v -> {
                if (!bean.isCheck) {
                    if (maxNum != 0) {
                        if (AppConst.scenePhotoSelected.size() >= maxNum) {
                            UIUtils.showToast("最多只能选择上传" + picLimit + "张照片");
                            return;
                        }
                    }
                    bean.isCheck = true;
                    AppConst.scenePhotoSelected.add(bean);
                    checkbox.setChecked(true);
                } else {
                    bean.isCheck = false;
                    AppConst.scenePhotoSelected.remove(bean);
                    checkbox.setChecked(false);
                }
                tv_select_num.setText("已选择：" + AppConst.scenePhotoSelected.size());
            });
        }
    }


    @Override
    public void showLoading() {
        showWaitingDialog(true);
    }

    /**
     * Also ends any pull-to-refresh or load-more animation, so each reply that hides the dialog
     * stops the spinners as well.
     */
    @Override
    public void hideLoading() {
        hideWaitingDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Redraws the count and the checkboxes when returning from another screen, since the shared
     * selection may have changed while this one was stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        tv_select_num.setText("已选择：" + AppConst.scenePhotoSelected.size());
        if (sectionAdapter != null)
            sectionAdapter.notifyDataSetChanged();
    }


    /**
     * Presenter replies are handled by what: -1 is an error, 1 a JSON page of the album, 2 a
     * delete result, and 3 a ready list of photos in message.obj.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case -1:
                // Only an error that isNetErrorTip accepts swaps the empty view to the
                // network-error layout; other errors leave it unchanged.
                if (LinkerApplication.getInstance().isNetErrorTip(message.str)) {
                    sectionAdapter.removeEmptyView();
                    sectionAdapter.setEmptyView(R.layout.view_empty_net_error);
                }
                break;
            case 2:
                try {
                    String feedBackResult = message.str;
                    boolean success = JsonUtils.getFeedBackStatus(feedBackResult);
                    // After a successful delete the selection is cleared and the album reloads
                    // from page 1 of the current year.
                    if (success) {
                        AppConst.scenePhotoSelected.clear();
                        tv_select_num.setText("已选择：" + AppConst.scenePhotoSelected.size());
                        UIUtils.showToast(JsonUtils.getFeedBackMessage(feedBackResult));
                        requestData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A ready list replaces everything: the selection, the shared photo list, the rows and
            // the seen dates are all cleared before regrouping.
            case 3:
                List<PhotoBean> photoList = (List<PhotoBean>) message.obj;
                AppConst.scenePhotoSelected.clear();
                AppConst.scenePhotoBeans.clear();
                sections.clear();
                set.clear();
                if (photoList != null && photoList.size() > 0) {
                    AppConst.scenePhotoBeans.addAll(photoList);
                    for (PhotoBean bean : photoList) {
                        // The header key is the part of createDate before its first space, so
                        // photos from the same day share one header.
                        String[] s = bean.getCreateDate().split(" ");
                        if (set.add(s[0])) {
                            sections.add(new MySection(true, s[0]));
                        }
                        sections.add(new MySection(false, bean));
                    }
                }
                if (sectionAdapter != null)
                    sectionAdapter.notifyDataSetChanged();
                break;
            case 1:
                String data = message.str;
                ScenePhotoBean scenePhotoBean = new Gson().fromJson(data, ScenePhotoBean.class);
                if (scenePhotoBean.getMeta().isSuccess()) {

                    List<PhotoBean> list = scenePhotoBean.getData().getList();

                    // Only page 1 of the current year starts a new list. Later pages and the
                    // previous year's pages append, and the seen-date set keeps a date from
                    // getting two headers.
                    if (pageNo == 1 && whichYear == currentYear) {
                        AppConst.scenePhotoSelected.clear();
                        AppConst.scenePhotoBeans.clear();
                        sections.clear();
                        set.clear();
                    }
                    if (list != null) {
                        AppConst.scenePhotoBeans.addAll(list);
                        for (PhotoBean bean : list) {
                            String[] s = bean.getCreateDate().split(" ");
                            if (set.add(s[0])) {
                                sections.add(new MySection(true, s[0]));
                            }
                            sections.add(new MySection(false, bean));
                        }
                    } else {
                        if (pageNo == 1 && whichYear == currentYear) {
                            AppConst.scenePhotoBeans.clear();
                        }
                    }
                    // An empty result for the current year drops straight to page 1 of the
                    // previous year.
                    if (sections == null || sections.size() == 0) {
                        if (whichYear == currentYear) {
                            //查询前一年
                            whichYear = whichYear - 1;
                            pageNo = 1;
                            requestData(true);
                        }
                    }
                    if (sectionAdapter != null)
                        sectionAdapter.notifyDataSetChanged();

                    int count = scenePhotoBean.getData().getCount();
                    // hasMore compares the rows fetched so far, pageNo times pageSize, with the
                    // server's total. When the current year is used up, page 1 of the previous
                    // year is requested at once.
                    if (pageNo * pageSize < count) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                        if (whichYear == currentYear) {
                            //查询前一年
                            whichYear = whichYear - 1;
                            pageNo = 1;
                            requestData(true);
                        }
                    }
                    tv_select_num.setText("已选择：" + AppConst.scenePhotoSelected.size());
                }
                break;
        }
    }

    /**
     * Handles the address picker (request 1001). The chosen POI supplies the selected coordinates
     * and mapAddress, built as in setLocation. Without a title, or without ad info, the plain
     * address or an empty string is used; otherwise the province is prefixed only when it differs
     * from the city. Browse modes then redraw the address line, and task modes go straight to the
     * camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
                    if (poiBean != null) {
                        // Double.parseDouble throws if the POI's lat or lng text is not numeric.
                        selectLatitude = Double.parseDouble(poiBean.getLocation().getLat());
                        selectLongitude = Double.parseDouble(poiBean.getLocation().getLng());
                        if (TextUtils.isEmpty(poiBean.getTitle())) {
                            mapAddress = poiBean.getAddress() != null ? poiBean.getAddress() : "";
                        } else {
                            AdInfoBean adInfo = poiBean.getAdInfo();
                            if (adInfo != null) {
                                mapAddress = adInfo.getCity() + adInfo.getDistrict() + poiBean.getTitle();
                                if (!adInfo.getProvince().equals(adInfo.getCity())) {
                                    mapAddress = adInfo.getProvince() + adInfo.getCity() + adInfo.getDistrict() + poiBean.getTitle();
                                }
                            } else {
                                mapAddress = poiBean.getAddress() != null ? poiBean.getAddress() : "";
                            }
                        }
                        UIUtils.showToast("位置选择成功(" + mapAddress + ")");
                        if (!"feedBackTask".equals(from) && !"h5SelectPic".equals(from)) {
                            setAddressUI();
                        } else {
                            takePhoto();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the upload to WorkManager as a one-time UpScenePhotoWorker job carrying the file path,
     * watermark address, coordinates and a type of "1" for "feedBackTask" or "2" otherwise. An
     * empty path is ignored. The loading dialog shown here stays up until hideLoading runs, as it
     * does in the updateAlbum event handler.
     */
    private void upPhotoToNet(String picAddress) {
        if (TextUtils.isEmpty(picAddress)) return;
        String type = "2";
        if ("feedBackTask".equals(from)) {
            type = "1";
        }
        showLoading();

        Data data = new Data.Builder().putString("picAddress", picAddress).putString("mapAddress", mapAddress).putString("type", type).putDouble("lat", selectLatitude).putDouble("lon", selectLongitude).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpScenePhotoWorker.class).setInputData(data).build();
        WorkManager.getInstance(LinkerApplication.getInstance()).enqueue(request);
    }

    /**
     * Maps the org type code to its allowed shooting radius from AppConst, which is compared
     * against MapUtils.getDistance. An empty or unknown code falls back to 2000.0.
     */
    private double getRadiusByOrgType(String orgType){
            if (!TextUtils.isEmpty(orgType)) {
                switch (orgType) {
                    case "1":
                        return AppConst.Sign_ksh_distance;
                    case "2":
                        return AppConst.Sign_pxh_distance;
                    case "hospital":
                        return AppConst.Sign_distance_hospital;
                    case "clinic":
                        return AppConst.Sign_distance_clinic;
                    case "pharmacy":
                        return AppConst.Sign_distance_pharmacy;
                    case "market":
                        return AppConst.Sign_distance_market;
                    case "distributor":
                        return AppConst.Sign_distance_distributor;
                    case "individual":
                        return AppConst.Sign_distance_individual;
                    case "3":
                        return AppConst.Sign_xgh_distance;
                    case "4":
                        return AppConst.Sign_csh_distance;
                }
            }
            return 2000.0;
    }

    /**
     * Empties the shared photo list and selection so they do not carry over into the next screen
     * that reads them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConst.scenePhotoBeans.clear();
        AppConst.scenePhotoSelected.clear();
    }
}
