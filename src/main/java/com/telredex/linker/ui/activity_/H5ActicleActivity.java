/*
 * Shows an H5 page in a WebView and connects it to native features. Page scripts call the
 * JSInterface registered as "Android". Its getJson and getJsonToOpera dispatch each message to
 * sharing, photo capture or picking, address selection or map popups, and results go back by
 * loading javascript: URLs such as upload(...). A photo request stores its settings (addWater,
 * bizType, watermark name, coordinates) in fields that takePhoto, the album buttons and
 * onActivityResult read later. Uploads go through commonPresenterKt with code 201, which
 * handleMessage relays to the page. Back navigation walks the WebView history and asks for
 * confirmation first while an exam is running.
 */
package com.telredex.linker.ui.activity_;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;

import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.telredex.linker.R;
import com.telredex.linker.art.mvp.IViewChild;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.common.CommonPresenterKt;
import com.telredex.linker.functional.scenephoto.ScenePicActivity;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.functional.taskVisualization.VisualizationActivity2;
import com.telredex.linker.functional.utils.MyUriUtils;
import com.telredex.linker.functional.utils.PathUtils;
import com.telredex.linker.httpservice.bean.LocationBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.ui.activity.SelectAddressActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.FileCacheUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.H5DeviceBean;
import com.telredex.linker.utils.bean.H5DeviceDetailBean;
import com.telredex.linker.utils.dialog.ShowArticlePicDialog;
import com.telredex.linker.utils.dialog.ShowCode_shareWXDialog;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.telredex.linker.utils.utils.StatusTextColor;
import com.telredex.linker.utils.view.PackageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class H5ActicleActivity extends BaseActivity implements IViewChild {

    /**
     * Request codes for onActivityResult: GALLERY_REQUEST_CODE serves the system image picker,
     * while the address picker, the page's file chooser and ScenePicActivity use the literals
     * 2021, 3333 and 12345.
     */
    public  static  final  int CAMERA_REQUEST_CODE = 0;
    public static final int GALLERY_REQUEST_CODE = 100;

    WebView webView;
    ImageView iv_share;
    ImageView iv_back;
    ImageView iv_close_;
    RelativeLayout rl;
    private View llEmpty;
    private String mtitle;
    /**
     * Callback handed over by onShowFileChooser. Request 3333 answers it once, with the picked Uri
     * on success or null on cancel, and then clears it so a later chooser starts fresh.
     */
    private ValueCallback<Uri[]> uploadFiles;
    private ValueCallback<Uri> uploadFile;
    private String isSysUser;
    private String userRecordId;

    private String scopeId;

    private String shareContentId;
    private String shareThumbImage;
    private String shareTitle;
    private String shareDes;
    private String shareAddress;
    /**
     * Set from the last share message; 1 shows iv_share and any other value hides it.
     */
    private int isShare;
    /**
     * Kept in a field so the dialog's own listeners can dismiss it and pass it to
     * saveImageToGallery2.
     */
    private ShowCode_shareWXDialog showCodeDialog;
    /**
     * Page URL after jailbreakFlag has been appended in initData; CopyTextLongClickListener copies
     * it through getUrlCopy.
     */
    private String urlCopy;
    /**
     * Held so each share option can dismiss the popup; showPopWindow replaces it every time it
     * runs.
     */
    private PopupWindow mPopupWindow;
    private String shareTime;
    private String from;
    private String taskPeople;
    private String dialogTitle;
    private String dialogContent;
    /**
     * Performs the image uploads. Each call passes a Message bound to this activity with code 201,
     * which is the only code handleMessage acts on.
     */
    private CommonPresenterKt commonPresenterKt = new CommonPresenterKt();

    //答题中退出确认标记
    private boolean back = false;
    private int num = 0;
    private String filePath = "";//原图路径
    private String filePathMin = "";//压缩图路径
    private String fileName = "";//文件名

    /**
     * Overlay offering the camera, system album and scene album choices; cancel, the dark backdrop
     * or starting a picker hides it.
     */
    LinearLayout include;
    View v_dark;
    TextView tv_cancel;
    TextView tv_paizhao;
    TextView tv_album;
    private TextView tv_linker_album;
    TextView tv_title;
    /**
     * When 0, takePhoto and the system album button stop unless MyPermissionHelper.checkLatLon
     * passes. When 1, the upload sends a null watermark name.
     */
    private int addWater = 0;
    private Uri imageUri;
    private Uri imageUri2;
    /**
     * 当前定位的位置纬度
     */
    private double selectLatitude;
    private double selectLongitude;
    /**
     * Seeded before SelectAddressActivity starts and replaced by the PoiBean that request 2021
     * returns; the same object is kept between requests.
     */
    private PoiBean poisList;
    /**
     * Fallback text until initMapAddress builds an address from the application's location fields;
     * it keeps this default when no province is known.
     */
    private String mapAddress = "暂无位置";
    /**
     * Image type passed to upFilesGetUrls. Only getJson upload messages set it, so uploads
     * requested through getJsonToOpera reuse the last value, which starts at 0.
     */
    private int bizType;
    private String activeType;
    private String waterNameByH5;
    /**
     * Set by getJsonToOpera case 5. The coordinates decide whether waterNameByH5 survives the
     * distance check in takePhoto and in the gallery result. They also go to ScenePicActivity
     * together with the photo limit and activeType.
     */
    private int maxPhotoNumber;
    private double addressLatByH5;
    private double addressLonByH5;

    /**
     * Methods annotated with JavascriptInterface run on the WebView's background bridge thread,
     * not on the UI thread, so every view change is posted through runOnUiThread.
     */
    private class JSInterface {
        /**
         * Dispatches on the raw string. Branches are tested in order and the first match wins, so
         * JSON holding both shareContentId and userRecordId counts as a share message. startExam,
         * endExam and close must match exactly; the rest match by substring. A null argument is
         * ignored.
         */
        @JavascriptInterface
        public void getJson(String arg) {
            LogUtils.e("H5ActicleActivity arg:" + arg);
            if (arg != null) {
                LogJ.w("getJson:" + arg);
                // Stores the share metadata that the share popup, copyAddress and
                // showSharePicDialog read later; shareAddress has to arrive here before any of
                // them runs.
                if (arg.contains("shareContentId")) {
                    com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(arg);
                    isShare = obj.getInteger("isShare");
                    shareContentId = obj.getString("shareContentId");
                    shareThumbImage = obj.getString("shareThumbImage");
                    shareTitle = obj.getString("shareTitle");
                    shareDes = obj.getString("shareDes");
                    shareAddress = obj.getString("shareAddress");
                    // Guarded so that a failure reading createdDate leaves shareTime unchanged
                    // without undoing the fields already set.
                    try {
                        shareTime = obj.getString("createdDate");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isShare == 1) {
                                iv_share.setVisibility(View.VISIBLE);
                            } else {
                                iv_share.setVisibility(View.GONE);
                            }
                        }
                    });
                } else if ("startExam".equals(arg)) {
                    // While back is true, goBack asks for confirmation before leaving the page.
                    back = true;
                    setSurveyTitle();
                } else if ("endExam".equals(arg)) {
                    back = false;
                    removeSurveyTitle();
                } else if (arg.contains("userRecordId")) {
                    com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(arg);
                    // Identifiers the page reports for the current user record; readConRecordId is
                    // kept as scopeId.
                    userRecordId = obj.getString("userRecordId");
                    isSysUser = obj.getString("isSysUser");
                    scopeId = obj.getString("readConRecordId");
                } else if ("close".equals(arg)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogJ.w("run: close--------------- ");
                            // The page gets its pagehideFunc hook before the activity finishes, in
                            // the same order close() uses.
                            webView.loadUrl("javascript:pagehideFunc()");
                            finish();
                        }
                    });
                } else if (arg.contains("\"upload\"")) {
                    // The quoted key keeps unrelated text that contains the word upload from
                    // matching. Parsing runs inside the posted lambda. fastjson's getIntValue
                    // reads an absent key as 0, so a message without carmeraorphoto shows the
                    // choice overlay instead of the camera.
                    runOnUiThread(() -> {
                        com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(arg);
                        int carmeraorphoto = 0;
                        try {
                            num = obj.getIntValue("upload");
                            addWater = obj.getIntValue("addWater");
                            bizType = obj.getIntValue("bizType");//上传接口图片类型
                            carmeraorphoto = obj.getIntValue("carmeraorphoto");//1拍照，其他显示选择框
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // carmeraorphoto 1 opens the camera at once; any other value lets the user
                        // choose in the overlay.
                        if (1 == carmeraorphoto) {
                            takePhoto();
                        } else {
                            include.setVisibility(View.VISIBLE);
                        }
                    });
                } else if (arg.contains("app_selectMapAddress_action")) {
                    // Seeds poisList and opens SelectAddressActivity; the chosen place comes back
                    // through request 2021 and is forwarded to appSetLocationAddressFunc.
                    H5DeviceDetailBean h5DeviceBean = new Gson().fromJson(arg, H5DeviceDetailBean.class);
                    if (null == poisList) {
                        poisList = new PoiBean();
                    }
                    // Either coordinate being exactly 0.0 counts as missing. For example, lat 0.0
                    // with lon 120.1 still falls back to the current AppConst position and the
                    // application's place name and address.
                    if (h5DeviceBean.getLat() == 0.0 || h5DeviceBean.getLon() == 0.0) {//未传坐标时使用当前定位
                        poisList.setTitle(LinkerApplication.name);
                        poisList.setAddress(LinkerApplication.address);
                        LocationBean locationBean = new LocationBean();
                        locationBean.setLat(String.valueOf(AppConst.LATITUDE));
                        locationBean.setLng(String.valueOf(AppConst.LONGITUDE));
                        poisList.setLocation(locationBean);
                    } else {
                        // A blank organisation name or address is replaced by placeholder text, so
                        // the picker never shows an empty field.
                        if (!TextUtils.isEmpty(h5DeviceBean.getOrgName())) {
                            poisList.setTitle(h5DeviceBean.getOrgName());
                        } else {
                            poisList.setTitle("未获取到");
                        }
                        if (!TextUtils.isEmpty(h5DeviceBean.getOrgAddress())) {
                            poisList.setAddress(h5DeviceBean.getOrgAddress());
                        } else {
                            poisList.setAddress("未获取到");
                        }
                        LocationBean locationBean = new LocationBean();
                        locationBean.setLat(String.valueOf(h5DeviceBean.getLat()));
                        locationBean.setLng(String.valueOf(h5DeviceBean.getLon()));
                        poisList.setLocation(locationBean);
                    }
                    Intent intent = new Intent(H5ActicleActivity.this, SelectAddressActivity.class);
                    intent.putExtra("poisList", poisList);
                    startActivityForResult(intent, 2021);
                } else if (arg.contains("app_openMapPopup_action")) {
                    // Parsed on the bridge thread, then shown on the UI thread; showAddressDialog
                    // handles the missing-coordinate case.
                    H5DeviceBean h5DeviceBean = new Gson().fromJson(arg, H5DeviceBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAddressDialog(h5DeviceBean);
                        }
                    });
                } else if (arg.contains("\"getLatAndLon\"")) {
                    // Replies at once with the current AppConst coordinates through
                    // submitLatAndLonFunc.
                    sendH5javascriptToOrgLon();
                }
            }
        }

        /**
         * Second bridge entry, which expects {"operaType":n,"data":{...}}. optInt makes a missing
         * operaType 0, which no case handles. A JSONException, from malformed JSON or from a
         * missing title or content in case 6, is caught and only logged.
         */
        @JavascriptInterface
        public void getJsonToOpera(String arg) {
            LogJ.w("通用h5---getJson:" + arg);
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(arg);
                int operaType = jsonObject.optInt("operaType");//1系统微信分享 2app二维码分享 3app分享到wx
                org.json.JSONObject data = jsonObject.optJSONObject("data");
                switch (operaType) {
                    // Shares the link with no thumbnail and type 0; unlike case 3, no share record
                    // is posted.
                    case 1: {
                        String shareAddress = data.optString("shareAddress");
                        String shareTitle = data.optString("shareTitle");
                        String shareDes = data.optString("shareDes");
                        LinkerHelper.shareUrlToWx(mContext, shareAddress, shareTitle, shareDes, "", 0);
                    }
                    break;
                    // Shows the QR dialog on the UI thread; an absent qrcodeAddrApp arrives as an
                    // empty string from optString, not as null.
                    case 2: {
                        String shareAddress = data.optString("shareAddress");
                        String codeUrl = data.optString("qrcodeAddrApp");
                        String shareTitle = data.optString("shareTitle");
                        String shareDes = data.optString("shareDes");
                        runOnUiThread(() -> {
                            showQRDialog(shareTitle, codeUrl, shareAddress, shareDes);
                        });
                    }
                    break;
                    // Goes through the five-argument share, which also posts the share record for
                    // shareContentId.
                    case 3: {
                        String shareAddress = data.optString("shareAddress");
                        String shareTitle = data.optString("shareTitle");
                        String shareDes = data.optString("shareDes");
                        String shareThumbImage = data.optString("shareThumbImage");
                        String shareContentId = data.optString("shareContentId");
                        share(shareContentId, shareAddress, shareTitle, shareDes, shareThumbImage);
                    }
                    break;
                    case 4: {
                        // Hands the page the data that VisualizationActivity2 left in its static
                        // paramJsonVisualization.
                        sendH5javascriptToUserList();
                    }
                    break;
                    case 5: {
                        // Saves every setting the later picker steps read. optInt makes
                        // maxPhotoNumber and cameraType 1 when absent, and optDouble makes a
                        // missing coordinate NaN.
                        num = data.optInt("upload");
                        addWater = data.optInt("addWater");
                        maxPhotoNumber = data.optInt("maxPhotoNumber", 1);//添加图片总数限制
                        int cameraType = data.optInt("cameraType", 1);// 1【默认】拍照 ,2相册   ,3标签相册  ,4 标签相册但是也带相册
                        activeType = data.optString("activeType");
                        waterNameByH5 = data.optString("waterName");//拍照时水印需要上传的水印名
                        addressLatByH5 = data.optDouble("addressLat");// 地址纬度
                        addressLonByH5 = data.optDouble("addressLon");// 地址经度
                        runOnUiThread(() -> {
                            if (1 == cameraType) {//未设置时默认为1，直接拍照
                                takePhoto();
                            } else {
                                // Any value other than 1 shows the overlay; values outside 2 to 4
                                // leave both album buttons as the previous request set them.
                                include.setVisibility(View.VISIBLE);
                                if (2 == cameraType) {
                                    tv_linker_album.setVisibility(View.GONE);
                                    tv_album.setVisibility(View.VISIBLE);
                                } else if (3 == cameraType) {
                                    tv_album.setVisibility(View.GONE);
                                    tv_linker_album.setVisibility(View.VISIBLE);
                                } else if (4 == cameraType) {
                                    tv_linker_album.setVisibility(View.VISIBLE);
                                    tv_album.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                    break;
                    case 6: {
                        // Turns iv_share into a help icon. Once title and content are both
                        // non-empty, its click in initView shows dialogContent instead of the
                        // share popup.
                        dialogTitle = data.getString("title");
                        dialogContent = data.getString("content");
                        runOnUiThread(() -> {
                            iv_share.setVisibility(View.VISIBLE);
                            iv_share.setImageResource(R.drawable.title_wenhao);
                            iv_share.setImageTintList(getColorStateList(R.color.black));
                        });
                    }
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void onPause() {
            LogUtils.e("onPause");
        }

        @JavascriptInterface
        public void onResume() {
            LogUtils.e("onResume");
        }
    }

    public void setSurveyTitle() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void removeSurveyTitle() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Package-private for CopyTextLongClickListener; returns null until initData builds the URL.
     */
    String getUrlCopy() {
        return urlCopy;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acticle;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No BasePresenter is used; uploads go through commonPresenterKt instead.
        return null;
    }

    /**
     * Binds the views and reads the from and taskPeople extras; initData checks from, so this must
     * run first.
     */
    @Override
    protected void initView() {
        webView = findViewById(R.id.wv);
        llEmpty = findViewById(R.id.ll_empty);
        iv_share = findViewById(R.id.iv_share);
        iv_back = findViewById(R.id.iv_back);
        iv_close_ = findViewById(R.id.iv_close_);
        rl = findViewById(R.id.rl);
        v_dark = findViewById(R.id.v_dark);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_paizhao = findViewById(R.id.tv_paizhao);
        tv_album = findViewById(R.id.tv_album);
        tv_linker_album = findViewById(R.id.tv_linker_album);
        tv_title = findViewById(R.id.tv_title);
        include = findViewById(R.id.include);
        from = getIntent().getStringExtra("from");
        taskPeople = getIntent().getStringExtra("taskPeople");
        if ("taskVisualization".equals(from)) {
            iv_share.setVisibility(View.VISIBLE);
            iv_share.setImageResource(R.drawable.title_wenhao);
            iv_share.setImageTintList(getColorStateList(R.color.black));
        }
        // Click priority: a taskVisualization caller gets the fixed tip dialog, then any help text
        // supplied by case 6 of getJsonToOpera, and otherwise the share popup.
        iv_share.setOnClickListener(view -> {
            if ("taskVisualization".equals(from)) {
                CustomDialog.show(this, R.layout.dialog_message_tip, (dialog1, view1) -> {
                    TextView view2 = view1.findViewById(R.id.tv_right);
                    view2.setText("我知道了");
                    view2.setOnClickListener(view3 -> dialog1.doDismiss());
                });
            } else if (!TextUtils.isEmpty(dialogContent) && !TextUtils.isEmpty(dialogTitle)) {
                MyDialogView.getInstance().showTipDialog(this, this.dialogContent, null);
            } else {
                showPopWindow();
            }
        });
        findViewById(R.id.iv_close_).setOnClickListener(view -> close(view));
        findViewById(R.id.iv_back).setOnClickListener(view -> back(view));
        // The error view's retry button reloads the page; onPageStarted then hides the error view
        // again.
        findViewById(R.id.tv_error).setOnClickListener(view -> webView.reload());
    }

    @Override
    public void handleMessage(Message msg) {
        // Acts only on code 201, the one passed to upFilesGetUrls. msg.obj is turned into JSON
        // with Gson and handed to the page's upload function.
        if (msg.what == 201) {
            String data = new Gson().toJson(msg.obj);
            LogJ.w("h5--------data:" + data);
            sendH5javascript(data);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initData() {
        StatusTextColor.setLightStatusBar(this, true);
        mtitle = getIntent().getStringExtra("title");
        // With a title extra, the header keeps that text, except for the title "意见反馈", which
        // onReceivedTitle still replaces with the page's own title.
        if (mtitle != null) {
            tv_title.setText(mtitle);
            StatusTextColor.setLightStatusBar(this, true);
            rl.setBackgroundColor(Color.parseColor("#00ffffff"));
            iv_back.setImageResource(R.drawable.fanhui_hei);
            iv_close_.setImageResource(R.drawable.guanbi);
        }
        String url;
        if ("统计分析".equals(from)) {
            // The statistics page ignores the url extra and is built from DOMAIN_URL and the
            // current user's id.
            mtitle = "统计分析";
            url = AppConst.DOMAIN_URL + "/share/appStatistics.html?userId=" + AppConst.USER.getId();
        } else {
            String title = getIntent().getStringExtra("url");
            url = title;
        }

        //附带设备是否root的标记
        if (url.contains("?")) {
            // Example: "page.html?id=5" gets "&jailbreakFlag=" followed by GlobalVar.isRoot, while
            // "page.html" gets "?jailbreakFlag=" followed by it, so the flag always forms a proper
            // query parameter.
            url = url + "&jailbreakFlag=" + GlobalVar.isRoot;
        } else {
            url = url + "?jailbreakFlag=" + GlobalVar.isRoot;
        }
        LogUtils.e("===" + url);
        // Cookies are injected only for app-domain URLs, and before loadUrl, so the first request
        // already carries them.
        if (H5webViewActivity.isAppDomainUrl(url)) {
            syncCookie(url);
        }
        urlCopy = url;
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true); //设置js可用
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置webview 不使用缓存，不然会出现加载问题
        //支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true); // 手机适屏  自适应宽度
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);  // 允许访问文件
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // setMixedContentMode does not exist before API 21; catching NoSuchMethodError keeps the
        // rest of the setup running.
        try {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // A non-empty URL with a null hit-test result is swallowed by returning true.
                // Everything else goes to the default, which lets the WebView load it itself.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hides the error view on every new load, so a retry after a failure shows the
                // page again.
                llEmpty.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load failures reported here swap the WebView for the error view and its retry
                // button; the WebView is made invisible rather than gone.
                super.onReceivedError(view, errorCode, description, failingUrl);
                llEmpty.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }
        });
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            // 选择文件
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                // Keeps the callback for request 3333 and returns true, which commits the activity
                // to answering it. The system chooser offers any MIME type, whatever the page
                // asked for.
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is shown when no title extra was given, or when the extra was
                // "意见反馈".
                if ((mtitle == null) || mtitle != null && mtitle.equals("意见反馈")) {
                    tv_title.setText(title);
                }
                LogJ.w("tv_title.getText().toString():" + tv_title.getText().toString());
            }

            // Maps video capture to CAMERA and audio capture to RECORD_AUDIO and asks for them
            // through PermissionX. It grants all requested resources only when every permission
            // was granted. Permanently denied permissions lead to a dialog that points to the app
            // settings.
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                String[] resources = request.getResources();
                List<String> permissions = new ArrayList<>();
                for (int i = 0; i < resources.length; i++) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resources[i])) {
                        // 开启摄像头
                        permissions.add(Manifest.permission.CAMERA);
                    } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resources[i])) {
                        permissions.add(Manifest.permission.RECORD_AUDIO);
                    }
                }
                if (permissions.size() > 0) {
                    PermissionX.init(H5ActicleActivity.this).permissions(permissions.toArray(new String[permissions.size()]))
                            .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                                @Override
                                public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                                }
                            })
                            .onForwardToSettings(new ForwardToSettingsCallback() {
                                @Override
                                public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置中手动开启权限", "开启", "稍后");
                                }
                            })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        // 允许调起系统相机，录音
                                        request.grant(request.getResources());
                                    }
                                }
                            });
                }
            }
        };
        webView.setWebChromeClient(mWebChromeClient);
        webView.loadUrl(url);        // 加载需要显示的网页
        // Exposes JSInterface to page scripts as the global object Android.
        webView.addJavascriptInterface(new JSInterface(), "Android");  // 设置js监听
        initMapAddress();//用当前定位初始化默认地址
    }

    private void initMapAddress() {
        // Example with placeholder parts: province P, city C, district D and name N give "PCDN".
        // When the province equals the city, as C and C, the result is "CDN". With no name, the
        // plain address is used, and an empty province keeps the default.
        selectLatitude = AppConst.LATITUDE;
        selectLongitude = AppConst.LONGITUDE;
        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {//没有地址名称 用地址代替
                mapAddress = LinkerApplication.address == null ? "" : LinkerApplication.address;
            } else {
                mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                if (!LinkerApplication.province.equals(LinkerApplication.city))
                    mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
            }
        }
    }

    private void openFileChooseProcess() {
        // Opens the system chooser for any openable file; the result returns as request 3333 and
        // goes to uploadFiles.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "选择文件"), 3333);
    }

    /**
     * 发送当前经纬度到h5页面
     */
    private void sendH5javascriptToOrgLon() {
        // Numbers are written unquoted, so lat 30.5 and lon 120.1 give {"lat":30.5,"lon":120.1},
        // which is passed as an object literal to submitLatAndLonFunc.
        final String jsonString = "{" +
                "\"lat\":" + AppConst.LATITUDE +
                ",\"lon\":" + AppConst.LONGITUDE +
                "}";
        LogJ.w("sendH5javascriptToOrgLon: " + jsonString);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:submitLatAndLonFunc(" + jsonString + ")");
            }
        });
    }

    /**
     * 发送用户列表数据到h5页面
     */
    private void sendH5javascriptToUserList() {
        runOnUiThread(() -> {
            // The static string is inserted as-is into the script, so it must already be a valid
            // JavaScript value such as JSON.
            String jsonString = VisualizationActivity2.paramJsonVisualization;
            webView.loadUrl("javascript:appTransferData(" + jsonString + ")");
        });
    }

    /**
     * 发送选中的地址信息到h5页面
     */
    private void sendH5javascriptToAddressInfo(final String jsonString) {
        LogJ.w("sendH5javascriptToAddressInfo: " + jsonString);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The JSON is wrapped in single quotes, so the page receives a string here, unlike
                // upload and submitLatAndLonFunc, which receive objects.
                webView.loadUrl("javascript:appSetLocationAddressFunc('" + jsonString + "')");
            }
        });
    }


    private void showAddressDialog(H5DeviceBean h5DeviceBean) {
        // A zero latitude or longitude counts as missing, and the user gets a tip naming the
        // terminal instead of a map.
        if (h5DeviceBean.getOrgLat() == 0 || h5DeviceBean.getOrgLon() == 0) {
            MyDialogView.getInstance().showTipDialog(mContext, "暂无" + h5DeviceBean.getOrgName() + "终端位置信息，请联系管理员核实", null);
        } else {
            MapDialogActivity.jumpActivity(mContext, h5DeviceBean.getOrgLat(), h5DeviceBean.getOrgLon(), "当前终端:   " + h5DeviceBean.getOrgName(), h5DeviceBean.getOrgType(), h5DeviceBean.getDistance());
        }
    }

    public void back(View view) {
        goBack();
    }

    public void close(View view) {
        // Lets the page run pagehideFunc and closePageAction before the activity finishes; goBack
        // repeats these calls when no history is left.
        webView.loadUrl("javascript:pagehideFunc()");
        webView.loadUrl("javascript:closePageAction()");
        finish();
    }

    public void share(View view, int type) {
        // Example: "a.html" becomes "a.html?browType=2" and "a.html?x=1" becomes
        // "a.html?x=1&browType=2". That link is copied to the clipboard and shared. type is 0 or
        // 1, depending on which popup option was tapped.
        String shareUrl;
        if (shareAddress.contains("?")) {
            shareUrl = shareAddress + "&browType=2";
        } else {
            shareUrl = shareAddress + "?browType=2";
        }

        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, shareUrl);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        LinkerHelper.shareUrlToWx(this, shareUrl, shareTitle, shareDes, shareThumbImage, type);

        // Records the share with the sourceId from the last share message and source "0"; both
        // callbacks are empty, so the outcome does not affect the UI.
        Map<String, String> param = new HashMap<>();
        param.put("sourceId", shareContentId);
        param.put("source", "0");
        OkHttpUtils_.getInstance(this).doPost("api/share/resourceShare", param, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
            }

            @Override
            public void failure(String errMsg) {

            }
        });
    }

    /**
     * Variant used by getJsonToOpera case 3. It shares the link as given with type 0, without
     * browType or the clipboard, then posts the same share record.
     */
    public void share(String mShareContentId, String shareAddress1, String shareTitle1, String shareDes1, String shareThumbImage1) {
        LinkerHelper.shareUrlToWx(this, shareAddress1, shareTitle1, shareDes1, shareThumbImage1, 0);

        Map<String, String> param = new HashMap<>();
        param.put("sourceId", mShareContentId);
        param.put("source", "0");
        OkHttpUtils_.getInstance(this).doPost("api/share/resourceShare", param, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
            }

            @Override
            public void failure(String errMsg) {

            }
        });
    }

    private void goBack() {
        // While an exam is running, leaving needs confirmation. Confirming clears back and calls
        // goBack again, which then takes the navigation branch. Touching outside the dialog does
        // not dismiss it.
        if (back) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("是否退出")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    back = false;
                    removeSurveyTitle();
                    goBack();
                }
            }).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            // With history, the page is told through backFunc before the WebView steps back.
            // Without history, the page gets its hide and close hooks and the activity finishes.
            if (webView.canGoBack()) {
                webView.loadUrl("javascript:backFunc()");
                webView.goBack();
            } else {
                webView.loadUrl("javascript:pagehideFunc()");
                webView.loadUrl("javascript:closePageAction()");
                finish();
            }
        }
    }

    private void syncCookie(String url) {
        // Clears the existing cookies, then sets the Authorization bearer cookie from
        // AppConst.TOKEN and an appVersion cookie for this URL; flush writes them to storage. Any
        // failure is only logged, and the page then loads without them.
        try {
            // To get instance of CookieManager
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // To remove the all cookies from both session and persistent.
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
            cookieManager.setCookie(url, "Authorization=Bearer " + AppConst.TOKEN);
            cookieManager.setCookie(url, "appVersion=" + LinkerApplication.versionName);
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through goBack and is consumed; other keys follow the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//监听返回键
            goBack();//设置goBack()返回上一页
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListener() {
        // Tapping the dimmed area or cancel hides the choice overlay without starting any picker.
        v_dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                include.setVisibility(View.GONE);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                include.setVisibility(View.GONE);
            }
        });
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same location gate as takePhoto when addWater is 0, but here the overlay stays
                // visible if the check fails.
                if (addWater == 0 && !MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) {
                    return;
                }
                include.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // The picked image comes back as GALLERY_REQUEST_CODE and is uploaded from
                // onActivityResult.
                intent.setDataAndType(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/images"), "image/*");
                startActivityForResult(intent, GALLERY_REQUEST_CODE);
            }
        });
        tv_linker_album.setOnClickListener(view -> {
            include.setVisibility(View.GONE);
            // Opens ScenePicActivity with the limit and location saved by case 5. The coordinates
            // go as strings, and the picked set returns through request 12345.
            startActivityForResult(new Intent(mContext, ScenePicActivity.class).putExtra("maxNum", maxPhotoNumber).putExtra("picLimit", maxPhotoNumber).putExtra("from", "h5SelectPic").putExtra("deviceLat", "" + addressLatByH5).putExtra("deviceLon", "" + addressLonByH5).putExtra("orgType", activeType).putExtra("orgName", waterNameByH5), 12345);
        });
    }

    private void takePhoto() {
        // The overlay is hidden before the location gate, so a failed check closes it without
        // opening the camera.
        include.setVisibility(View.GONE);
        if (addWater == 0 && !MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) {
            return;
        }
        // If the current position is farther from the page's address than the radius for
        // activeType, the watermark name is cleared to an empty string.
        if (MapUtils.getDistance(AppConst.LATITUDE, AppConst.LONGITUDE, addressLatByH5, addressLonByH5) > MapUtils.getRadiusByOrgType(activeType)) {//超出范围则不显示地址
            waterNameByH5 = "";
        }
        PictureSelectionCameraModel pictureSelectionCameraModel = PictureSelector.create(this).openCamera(SelectMimeType.ofImage());
        // Unless photos are saved to the album, shots go to a linkerPhoto folder in the external
        // cache directory.
        if (!AppConst.saveAlbumFlag)
            pictureSelectionCameraModel.setOutputCameraDir(getExternalCacheDir().getAbsolutePath() + "/linkerPhoto");
        pictureSelectionCameraModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                handlePhotoToNet(result);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void handlePhotoToNet(ArrayList<LocalMedia> result) {
        // Only the first returned item is uploaded. With album saving on and API 29 or later, the
        // path is parsed as a content Uri and converted to a File; otherwise it is used as a file
        // path.
        String path = result.get(0).getPath();
        File file;
        if (!AppConst.saveAlbumFlag) {//不保存相册
            file = new File(path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = MyUriUtils.uriToFileApiQ(this, Uri.parse(path));
        } else {
            file = new File(path);
        }
        // addWater 1 sends a null watermark name, overriding whatever the distance check left.
        if (addWater == 1) waterNameByH5 = null;
        showLoading();
        commonPresenterKt.upFilesGetUrls(Message.obtain(this), file, 201, waterNameByH5, -1, bizType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeats the distance and addWater watermark rules of takePhoto, converts the Uri to a
        // File by API level, and uploads only when a File results. Any exception, such as missing
        // data after a cancelled pick, is caught and logged.
        if (requestCode == GALLERY_REQUEST_CODE) {
            try {
                //获取图片路径
                imageUri = data.getData();
                if (imageUri != null) {
                    File file = null;
                    if (MapUtils.getDistance(AppConst.LATITUDE, AppConst.LONGITUDE, addressLatByH5, addressLonByH5) > MapUtils.getRadiusByOrgType(activeType)) {//超出范围则不显示地址
                        waterNameByH5 = "";
                    }
                    if (addWater == 1) waterNameByH5 = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        file = MyUriUtils.uriToFileApiQ(this, imageUri);
                    } else {
                        String filePath = PathUtils.getPath(this, imageUri);
                        if (filePath != null) {
                            file = new File(filePath);
                        }
                    }
                    if (file != null) {
                        showLoading();
                        commonPresenterKt.upFilesGetUrls(Message.obtain(this), file, 201, waterNameByH5, -1, bizType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2021) {
            if (data != null) {
                poisList = (PoiBean) data.getSerializableExtra("poisList");
                // The reply is built by concatenation with every value quoted, for example
                // {"lat":"30.5","lon":"120.1","orgName":"N","addressAbbr":"A","id":"7"}.
                if (poisList != null) {
                    //发送数据到H5
                    final String jsonString = "{" +
                            "\"lat\":" + "\"" + poisList.getLocation().getLat() + "\"" +
                            ",\"lon\":" + "\"" + poisList.getLocation().getLng() + "\"" +
                            ",\"orgName\":" + "\"" + poisList.getTitle() + "\"" +
                            ",\"addressAbbr\":" + "\"" + poisList.getAddress() + "\"" +
                            ",\"id\":" + "\"" + poisList.getId() + "\"" +
                            "}";
                    sendH5javascriptToAddressInfo(jsonString);
                }
            }
        } else if (requestCode == 3333)//选择文件返回
        {
            // The stored callback gets the picked Uri on RESULT_OK and null on RESULT_CANCELED,
            // then is cleared; on RESULT_OK, missing data gives a one-element array holding null.
            if (resultCode == RESULT_OK) {
                if (uploadFile != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }
            }
        } else if (requestCode != CAMERA_REQUEST_CODE && 12345 == requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Each PhotoBean is sent to upload separately as Gson JSON; the set is a HashSet,
                // so the order is not guaranteed.
                HashSet<PhotoBean> picUrlList = (HashSet<PhotoBean>) data.getSerializableExtra("picUrlList");
                if (picUrlList != null && picUrlList.size() > 0) {
                    for (PhotoBean photoBean : picUrlList) {
                        String data2 = new Gson().toJson(photoBean);
                        LogJ.w("h5--------data:" + data2);
                        sendH5javascript(data2);
                    }
                }
            }
        }
    }

    private void sendH5javascript(String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // data is inserted unquoted, so the page's upload function receives it as an
                // object literal.
                webView.loadUrl("javascript:upload(" + data + ")");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the WebView, so its pausable work, such as animations and
        // geolocation, stops while the activity is in the background.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before FileCacheUtils.deleteFolderFile runs on the app's cache
        // folder; a deletion error is only logged.
        if (webView != null) {
            webView.destroy();
        }
        try {
            FileCacheUtils.deleteFolderFile("/data/data/" + PackageUtils.getCurrentPkgName(this) + "/cache", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void showQRDialog(String shareTitle1, String codeUrl, String shareAddress, String shareDes) {
        showCodeDialog = new ShowCode_shareWXDialog(this, R.style.new_circle_progress);
        // A null codeUrl shows "--". A long press saves the loaded image, tapping the image closes
        // the dialog, and tapping the text closes it and shares the link with no thumbnail.
        if (codeUrl != null) {
            showCodeDialog.setUrl(codeUrl);
        } else {
            showCodeDialog.setUrl("--");
        }
        LogUtils.e(codeUrl);
        showCodeDialog.setImageOnLongClickListener(loadedImage -> ImageUtils.saveImageToGallery2(mContext, loadedImage, showCodeDialog));
        showCodeDialog.setImageClickListener(() -> showCodeDialog.dismiss());
        showCodeDialog.setTextClickListener(() -> {
            showCodeDialog.dismiss();
            LinkerHelper.shareUrlToWx(mContext, shareAddress, shareTitle1, shareDes, "", 0);
        });
        showCodeDialog.show();
    }

    private void showPopWindow() {
        // Dims the window to 0.6 alpha; the dismiss listener brings it back to 1.
        darkenBackground(0.6f);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_app, null);
        TextView tv_cancel_ = inflate.findViewById(R.id.tv_cancel);
        LinearLayout ll_weixin = inflate.findViewById(R.id.ll_weixin);
        LinearLayout ll_pengyouquan = inflate.findViewById(R.id.ll_pengyouquan);
        LinearLayout ll_sina_weibo = inflate.findViewById(R.id.ll_sina_weibo);
        LinearLayout ll_qq = inflate.findViewById(R.id.ll_qq);
        LinearLayout ll_url = inflate.findViewById(R.id.ll_url);
        LinearLayout ll_save_pic = inflate.findViewById(R.id.ll_save_pic);

        // Full width and a fixed height of 650 pixels, anchored at the bottom end of the decor
        // view; being focusable and outside-touchable lets a tap outside dismiss it.
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                650);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAtLocation(getWindow().getDecorView(), GravityCompat.END | Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> darkenBackground(1f));
        tv_cancel_.setOnClickListener(view -> {
            if (mPopupWindow != null) mPopupWindow.dismiss();
        });
        ll_weixin.setOnClickListener(view -> {
            if (mPopupWindow != null) mPopupWindow.dismiss();
            share(view, 0);
        });
        ll_pengyouquan.setOnClickListener(view -> {
            if (mPopupWindow != null) mPopupWindow.dismiss();
            share(view, 1);
        });
        // The third and fourth options copy the browType=3 link, then try to open another app, by
        // URL scheme or by package launch intent. If that app is not installed, the thrown
        // exception becomes a toast.
        ll_sina_weibo.setOnClickListener(view -> {
            copyAddress();
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                Uri uri = Uri.parse("sinaweibo://splash");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                UIUtils.showToast("请先安装新浪微博");
            }
        });
        ll_qq.setOnClickListener(view -> {
            copyAddress();
            try {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                startActivity(intent);
            } catch (Exception e) {
                UIUtils.showToast("请先安装QQ");
            }
        });
        ll_url.setOnClickListener(view -> {
            // Copies the browType=3 link and confirms with a toast.
            copyAddress();
            UIUtils.showToast("链接复制成功");
        });
        ll_save_pic.setOnClickListener(view -> showSharePicDialog());
    }

    private void copyAddress() {
        // Example: "a.html" becomes "a.html?browType=3", and the link is placed on the clipboard
        // for pasting into another app.
        String shareTipAddress;
        if (shareAddress.contains("?")) {
            shareTipAddress = shareAddress + "&browType=3";
        } else {
            shareTipAddress = shareAddress + "?browType=3";
        }
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, shareTipAddress);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 设置页面透明度
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the alpha of the whole window with FLAG_DIM_BEHIND; 1f restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    public void showSharePicDialog() {
        String shareUrl;
        // Builds the same browType=2 link as share(View, int) and shows it in ShowArticlePicDialog
        // with the title, creation time and thumbnail from the last share message.
        if (shareAddress.contains("?")) {
            shareUrl = shareAddress + "&browType=2";
        } else {
            shareUrl = shareAddress + "?browType=2";
        }
        new ShowArticlePicDialog(this, R.style.new_circle_progress, shareUrl, shareTitle, shareTime, shareThumbImage).show();
    }

    @Override
    public void showLoading() {
        // Loading indicator shown before each upload, with an empty message string.
        showWaitingDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }
}
