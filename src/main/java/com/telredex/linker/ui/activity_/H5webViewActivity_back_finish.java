/*
 * Hosts a web page in a WebView and bridges it to native features. initData builds the URL with a
 * root flag, may write auth cookies, and registers JSInterface under the name Android. The page
 * then calls getJson or getJsonToOpera to toggle the back button, close the activity, set up
 * sharing or request photos. A photo request goes through the camera, the system gallery or
 * ScenePicActivity, and each route ends in sendH5javascript, which calls the page's upload
 * function with a JSON result. Values the page sends (addWater, bizType, activeType,
 * waterNameByH5, coordinates) are kept in fields that takePhoto, onActivityResult and the upload
 * paths read later.
 */
package com.telredex.linker.ui.activity_;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.art.mvp.IViewChild;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.common.CommonPresenterKt;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.functional.scenephoto.ScenePicActivity;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.functional.utils.MyUriUtils;
import com.telredex.linker.functional.utils.PathUtils;
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.SeeFileByUrlAndParamActivity;
import com.telredex.linker.ui.activity_.notice.gson.NoticeContent;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.dialog.ShowCode_shareWXDialog;
import com.telredex.linker.utils.utils.FileUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * H5 页面
 */
public class H5webViewActivity_back_finish extends BaseActivity implements IViewChild {

    WebView webView;
    LinearLayout include;
    View v_dark;
    TextView tv_cancel;    /*取消*/
    TextView tv_paizhao;    /*拍照*/
    TextView tv_album;     /*相册*/
    private TextView tv_linker_album;

    /**
     * Performs the watermarked uploads for the camera and gallery paths; their results come back
     * through handleMessage.
     */
    private CommonPresenterKt commonPresenterKt = new CommonPresenterKt();
    private boolean cache = false;
    private boolean back = false;

    /**
     * Set from the page's photo requests. A value of 1 makes the photo paths pass a null watermark
     * name to the upload. A value of 0 makes the system album ask for location permission first.
     */
    private int addWater = 0;//0是否需要水印 1不需要
    /**
     * Set by getJson's upload message: 1 opens the camera directly, and any other value shows the
     * chooser panel.
     */
    private int carmeraorphoto = 0;
    /**
     * Organization type from the page. MapUtils.getRadiusByOrgType uses it for the distance check,
     * and it is also passed on to ScenePicActivity.
     */
    private String activeType;
    /**
     * Watermark text from the page. Just before upload it is set to an empty string when the
     * device is outside the radius, or to null when addWater is 1.
     */
    private String waterNameByH5;
    /**
     * Target coordinates from the page; optDouble leaves them NaN when the keys are absent.
     */
    private double addressLatByH5;
    private double addressLonByH5;
    /**
     * Maximum number of pictures ScenePicActivity may return; it defaults to 1 when the page omits
     * it.
     */
    private int maxPhotoNumber;
    private int num = 0;
    /**
     * Sent by getJson's upload message. A value above 0 switches upLoadFileToNet to the task
     * upload endpoint, and the value is always forwarded to upFilesGetUrls.
     */
    private int bizType;

    private Uri imageUri;//相册
    private Uri imageUri2;
    public static final int GALLERY_REQUEST_CODE = 100;//相册
    public final static int CAMERA_REQUEST_CODE = 0;//相机
    /**
     * filePath and fileName are both overwritten by each successful upLoadFileToNet response.
     */
    private String filePath = "";
    private String filePathMin = "";
    private String fileName = "";

    /**
     * The intent URL as it was before the jailbreakFlag parameter is added.
     */
    private String urlCopy;
    /**
     * Title from the intent; when it is non-null, onReceivedTitle does not replace it with the
     * page's title.
     */
    private String mtitle;
    private View llEmpty;

    private StudyTest studyTest;

    //--------分享
    private PopupWindow mPopupWindow;  //分享弹窗
    /**
     * Share path set from a getJson message. The intent-driven share button reads it at click
     * time, so a click before the page sends it passes null.
     */
    private String shareAddress;
    /**
     * After a shareAddress message, 1 shows the share button and any other value hides it.
     */
    private int isShare;
    private String shareThumbImage;//图片地址
    private String shareTitle;//标题
    private String shareContentId;//分享内容id
    private String shareDes;//描述

    private ShowCode_shareWXDialog showCodeDialog;


    /**消息处理*/
    @Override
    public void handleMessage(Message msg) {
        // Only what code 201 is handled, which is the code the camera and gallery paths pass to
        // upFilesGetUrls. Its result object is serialized with Gson and passed to the page's
        // upload function.
        switch (msg.what)
        {
            case 201:
                String data = new Gson().toJson(msg.obj);
                LogJ.w("h5--------data:"+data);
                sendH5javascript(data);
                break;
        }
    }

    protected void initView() {
        webView = findViewById(R.id.wv);
        include = findViewById(R.id.include);
        v_dark = findViewById(R.id.v_dark);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_paizhao = findViewById(R.id.tv_paizhao);
        tv_album = findViewById(R.id.tv_album);
        tv_linker_album = findViewById(R.id.tv_linker_album);
        llEmpty = findViewById(R.id.ll_empty);
        findViewById(R.id.tv_error).setOnClickListener(v -> webView.reload());

    }

    protected void initData() {
        // The url extra must be present, because contains is called on it directly.
        String url = getIntent().getStringExtra("url");
        urlCopy = url;
        // Adds the flag with ? or & depending on whether the URL already has a query. With
        // isRoot's text X, "h/p" becomes "h/p?jailbreakFlag=X" and "h/p?a=1" becomes
        // "h/p?a=1&jailbreakFlag=X".
        String mUrl = url.contains("?")?url+"&jailbreakFlag="+GlobalVar.isRoot:url+"?jailbreakFlag="+GlobalVar.isRoot; //传参标记是否root过的手机

        mtitle = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("type");
        // A non-null share extra turns on the share button. studyTest must then be present,
        // because its examName is read on click.
        if (null!=getIntent().getStringExtra("share")){
            studyTest = (StudyTest) getIntent().getSerializableExtra("studyTest");
            iv_right.setImageResource(R.drawable.fenxiang_hei);
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopWindow(shareAddress, studyTest.examName, "考试统计");
                }
            });
        }
        Intent intentFile = new Intent().putExtra("type", "file");
        // For type file the task extra must be present. The right-hand text shows contentJson's
        // slaveNum only when it is above 0. Tapping it opens SeeFileByUrlAndParamActivity, so an
        // activityId of 42 sends param examId=42.
        if (null!=type&&type.equals("file")){
            Task task = (Task) getIntent().getSerializableExtra("task");
            tv_right.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.bofang_white);
            drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.setTint(getResources().getColor(R.color.black));
            tv_right.setCompoundDrawablePadding(8);
            tv_right.setCompoundDrawables(drawable, null, null, null);
            String contentJson = task.contentJson;
            NoticeContent noticeContent = new Gson().fromJson(contentJson, NoticeContent.class);
            if (null!=noticeContent &&null!= noticeContent.slaveNum &&noticeContent.slaveNum> 0){
                tv_right.setText(""+noticeContent.slaveNum);

            }
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(H5webViewActivity_back_finish.this, SeeFileByUrlAndParamActivity.class).putExtra("url","api/slave/getExamSlave");
                    String param = "examId="+task.activityId;
                   intent.putExtra("param",param);
                   startActivity(intent);
                }
            });
        }
        cache = getIntent().getBooleanExtra("cache", false);

        if (null!=mtitle){
            tv_title.setText(mtitle);
        }
        //初始化WebView
        if (getIntent().getBooleanExtra("needToken",true)&&H5webViewActivity.isAppDomainUrl(mUrl)) {
            // Cookies are written only when needToken (default true) is set and
            // H5webViewActivity.isAppDomainUrl accepts the final URL with its flag.
            syncCookie(mUrl);//同步cookie
        }
        webView.getSettings().setDomStorageEnabled(true);
        if (cache)
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hit = webView.getHitTestResult();
                // Returns true, which stops the WebView loading the URL, only for a non-empty URL
                // with a null hit-test result. Every other case gets default handling.
                if (!TextUtils.isEmpty(url) && hit == null) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page load hides the error view left by an earlier failure.
                llEmpty.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the WebView is hidden and ll_empty is shown. The tv_error click
                // reloads the page, and onPageStarted then swaps the two views back.
                llEmpty.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(mtitle==null){
                    tv_title.setText(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        LogUtils.e(mUrl);
        webView.loadUrl(mUrl);
        // Exposes JSInterface to page scripts as the global object Android.
        webView.addJavascriptInterface(new JSInterface(), "Android");

    }

    @Override
    protected void initListener() {
        // Tapping the dim area or cancel only hides the chooser; no request is made.
        v_dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                include.setVisibility(View.GONE);
            }
        });
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                include.setVisibility(View.GONE);
            }
        });
        //拍照
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        //相册
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addWater == 0) {//需要水印需判断定位权限
                    // If checkLatLon fails, the handler returns and the chooser stays visible.
                    if (!MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) {
                        return;
                    }
                }
                include.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // The pick result comes back to onActivityResult under GALLERY_REQUEST_CODE.
                intent.setDataAndType(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/images"), "image/*");
                startActivityForResult(intent, GALLERY_REQUEST_CODE);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the page's pagehideFunc before finishing, as onBackPressed and the close
                // message also do.
                webView.loadUrl("javascript:pagehideFunc()");
                finish();
            }
        });
        tv_linker_album.setOnClickListener(v -> {
            include.setVisibility(View.GONE);
            // Coordinates are sent as strings built with "" +. The selection comes back under
            // request code 12345 in onActivityResult.
            Intent intent = new Intent(mContext, ScenePicActivity.class).putExtra("maxNum", maxPhotoNumber)
                    .putExtra("picLimit", maxPhotoNumber)
                    .putExtra("from", "h5SelectPic")
                    .putExtra("deviceLat", "" + addressLatByH5)
                    .putExtra("deviceLon", "" + addressLonByH5)
                    .putExtra("orgType", activeType)
                    .putExtra("orgName", waterNameByH5);
            startActivityForResult(intent, 12345);
        });

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The chooser is hidden before the location check, so a failed check leaves no panel open.
        include.setVisibility(View.GONE);
        /*拍照检查是否打开定位*/
        if (!MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) {
            return;
        }
        //判断距离战队多少距离
        if (MapUtils.getDistance(AppConst.LATITUDE, AppConst.LONGITUDE, addressLatByH5, addressLonByH5) > MapUtils.getRadiusByOrgType(activeType)) {
            // Outside the radius the watermark text is blanked; for example, a distance of 1500
            // against a radius of 1000 sets it to "".
            waterNameByH5 = "";
        }
        PictureSelectionCameraModel pictureSelectionCameraModel = PictureSelector
                .create(this)
                .openCamera(SelectMimeType.ofImage());
        if (!AppConst.saveAlbumFlag) {//不保存到相册时输出到缓存目录
            pictureSelectionCameraModel.setOutputCameraDir(getExternalCacheDir().getAbsolutePath() + "/linkerPhoto");
        }
        // The selection goes to handlePhotoToNet; cancelling does nothing.
        pictureSelectionCameraModel.forResult(new OnResultCallbackListener<LocalMedia>() {
                                                  @Override
                                                  public void onResult(ArrayList<LocalMedia> result) {
                                                      handlePhotoToNet(result);
                                                  }

                                                  @Override
                                                  public void onCancel() {
                                                  }
                                              }
                );
    }

    private void handlePhotoToNet(ArrayList<LocalMedia> media) {
        // Only the first returned item is used, so the list must not be empty.
        String path = media.get(0).getPath();
        File file = null;
        if (!AppConst.saveAlbumFlag) {//不保存就在缓存文件
            file = new File(path);
        } else {
            // When saving to the album on Android 10 or later, the path is parsed as a URI and
            // turned into a File by MyUriUtils.uriToFileApiQ. Otherwise it is used as a plain file
            // path.
            file = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ? MyUriUtils.uriToFileApiQ(this, Uri.parse(path)) : new File(path);
        }
        // addWater 1 forces a null watermark name, overriding any earlier value, including the
        // empty string from the distance check.
        if (addWater == 1) {
            waterNameByH5 = null;
        }
        showLoading();
        // What code 201 sends the upload result back through handleMessage to the page.
        commonPresenterKt.upFilesGetUrls(Message.obtain(this), file, 201, waterNameByH5, -1, bizType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }


    private class JSInterface {
        @JavascriptInterface
        public void getJson(String data) {
            LogUtils.e(data);
            LogJ.w("h5---getJson:" + data);
            // The plain commands hide, show and close are matched exactly before any JSON form is
            // tried.
            if ("hide".equals(data)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_back.setVisibility(View.GONE);
                    }
                });
            } else if ("show".equals(data)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_back.setVisibility(View.VISIBLE);
                        back = true;
                    }
                });
            } else if ("close".equals(data)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:pagehideFunc()");
                        finish();
                    }
                });
            } else if (data.contains("\"upload\"")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = JSONObject.parseObject(data);
                        try {
                            // fastjson's getIntValue gives 0 for a missing key, so an absent field
                            // resets its value to 0; for addWater, 0 means a watermark is wanted.
                            num = object.getIntValue("upload");
                            addWater = object.getIntValue("addWater");
                            carmeraorphoto = object.getIntValue("carmeraorphoto");
                            bizType = object.getIntValue("bizType");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (1 == carmeraorphoto) {
                            takePhoto();
                        } else {
                            include.setVisibility(View.VISIBLE);
                        }

                    }
                });
            } else if (data.contains("shareAddress")) {
                // This branch parses on the calling background thread and writes the share fields
                // before it posts the button change.
                LogUtils.e(data);
                JSONObject object = JSONObject.parseObject(data);
                // Each literal undefined becomes 0, so "s?id=undefined" gives "s?id=0". A trailing
                // empty userRecordId= is then filled from studyTest, so with userRecordId 7,
                // "s?userRecordId=" becomes "s?userRecordId=7".
                shareAddress = object.getString("shareAddress").replace("undefined", "0");
                if (shareAddress.endsWith("userRecordId=") && studyTest != null) {
                    shareAddress = shareAddress.replace("userRecordId=", "userRecordId=" + studyTest.userRecordId);
                }
                isShare = object.getInteger("isShare");
                shareTitle = object.getString("shareTitle");
                shareDes = object.getString("shareDes");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShare == 1) {
                            iv_right.setImageResource(R.drawable.fenxiang_hei);
                            iv_right.setVisibility(View.VISIBLE);
                            iv_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The share link is DOMAIN_URL and shareAddress joined by a
                                    // slash.
                                    showPopWindow(AppConst.DOMAIN_URL + "/" + shareAddress, shareTitle, shareDes);
                                }
                            });
                        } else {
                            iv_right.setVisibility(View.GONE);
                        }
                    }
                });

            }
        }

        /**
         * Expects JSON with an operaType and a data object. Types 1 and 2 share, type 5 requests
         * photos, and other types are ignored. A JSONException only prints a stack trace.
         */
        @JavascriptInterface
        public void getJsonToOpera(String data) {
            LogJ.w("通用h5---getJson:" + data);
            try {
                org.json.JSONObject jsonAll = new org.json.JSONObject(data);
                int operaType = jsonAll.optInt("operaType");
                org.json.JSONObject jsonObject = jsonAll.optJSONObject("data");
                switch (operaType) {
                    case 1://微信好友
                    case 2://生成二维码
                        // Types 1 and 2 read the same share fields. Type 1 calls shareUrlToWx on
                        // the calling thread, while type 2 builds the QR dialog on the main
                        // thread.
                        String shareAddress = jsonObject.optString("shareAddress");
                        String qrcodeAddrApp = jsonObject.optString("qrcodeAddrApp");
                        String shareTitle = jsonObject.optString("shareTitle");
                        String shareDes = jsonObject.optString("shareDes");
                        if (operaType == 1) {
                            LinkerHelper.shareUrlToWx(mContext, shareAddress, shareTitle, shareDes, "", 0);
                        } else {
                            runOnUiThread(() -> {
                                showQRDialog(shareTitle, qrcodeAddrApp, shareAddress, shareDes);
                            });
                        }
                        break;
                    case 5: //拍照
                        // Unlike getJson's upload message, this path does not set bizType, so the
                        // last value received stays in use.
                        num = jsonObject.optInt("upload");
                        addWater = jsonObject.optInt("addWater");
                        maxPhotoNumber = jsonObject.optInt("maxPhotoNumber", 1);
                        // cameraType defaults to 1, which opens the camera directly. 2 shows only
                        // the system album, 3 shows only ScenePicActivity, and 4 shows both. Any
                        // other value shows the chooser with the album buttons left as they were.
                        int cameraType = jsonObject.optInt("cameraType", 1);
                        activeType = jsonObject.optString("activeType");
                        waterNameByH5 = jsonObject.optString("waterName");
                        addressLatByH5 = jsonObject.optDouble("addressLat");
                        addressLonByH5 = jsonObject.optDouble("addressLon");
                        runOnUiThread(() -> {
                            if (1 == cameraType) {//直接拍照
                                takePhoto();
                            } else {//出现弹窗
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
                        break;
                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Page lifecycle hooks that only log.
         */
        @JavascriptInterface
        public void onPause() {
            LogUtils.e("onPause");

        }

        @JavascriptInterface
        public void onResume() {
            LogUtils.e("onResume");

        }
    }

    @Override
    public void onBackPressed() {
        // Lets the page run pagehideFunc before the default back handling finishes the activity.
        webView.loadUrl("javascript:pagehideFunc()");
        super.onBackPressed();
    }

    /**
     * Removes all stored cookies, both session and persistent. It then sets the Authorization
     * bearer token and appVersion for the URL and flushes them to storage; any exception is only
     * printed.
     */
    private void syncCookie(String url) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            //清除所有缓存的cookie-
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
            cookieManager.setCookie(url, "Authorization=" + "Bearer " + AppConst.TOKEN);//设置token
            cookieManager.setCookie(url, "appVersion=" + LinkerApplication.versionName);//设置版本号
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks are uploaded the same way as camera shots, with the same watermark rules
        // and what code 201.
        if(requestCode==GALLERY_REQUEST_CODE)
        {
            try {
                imageUri = data.getData();
                if (imageUri != null) {
                    //判断距离战队多少距离
                    if (MapUtils.getDistance(AppConst.LATITUDE, AppConst.LONGITUDE, addressLatByH5, addressLonByH5) > MapUtils.getRadiusByOrgType(activeType)) {
                        waterNameByH5 = "";
                    }
                    // This runs after the distance check, so addWater 1 leaves the name null even
                    // outside the radius.
                    if (addWater == 1) {
                        waterNameByH5 = null;
                    }
                    File file =null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//安卓10及以上 转为缓存文件
                        file = MyUriUtils.uriToFileApiQ(this, imageUri);
                    } else {
                        // Below Android 10 the URI is resolved to a file path. If that fails,
                        // nothing is uploaded and no loading dialog appears.
                        String path = PathUtils.getPath(this, imageUri);
                        if(path!=null){
                            file = new File(path);
                        }
                    }
                    if (file != null) {
                        showLoading();
                        commonPresenterKt.upFilesGetUrls(Message.obtain(this), file, 201, waterNameByH5, -1, bizType);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(requestCode==CAMERA_REQUEST_CODE)
        {
        }else if (12345 == requestCode) {//linker图库 -批量
            if (resultCode == Activity.RESULT_OK) {//选中的图片逐个回调给h5
                if (null != data) {
                    // The selected PhotoBean items are sent one at a time, each in its own upload
                    // call to the page; a HashSet gives them no fixed order.
                    HashSet<PhotoBean> selectedPhotoList = (HashSet<PhotoBean>) data.getSerializableExtra("picUrlList");
                    if (null != selectedPhotoList && selectedPhotoList.size() > 0) {
                        for (PhotoBean item : selectedPhotoList) {
                            String pic = new Gson().toJson(item);
                            LogJ.w("h5--------data:" + pic);
                            sendH5javascript(pic);
                        }
                    }
                }
            }
        }
    }


    /**
     * 上传文件
     */
    public void upLoadFile(File file) {
        // Compresses the file with Luban into the cache directory, then uploads it. Files under
        // 100 KB, GIFs and empty paths are not compressed.
        showWaitingDialog("图片压缩上传中...");
        Luban.with(this)
        .load(file.getPath())
        .ignoreBy(100)
        .setTargetDir(getCacheDir().getAbsolutePath())
        .filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        })
        .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                upLoadFileToNet(file);
            }

            // If compression fails, the original file is still uploaded.
            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                upLoadFileToNet(file);
            }
        }).launch();//启动压缩

    }

    private void upLoadFileToNet(File file) {
        // bizType above 0 selects the task upload endpoint, with a bizType field and a file part
        // named file. Otherwise the enclosure endpoint is used with a part named img. Both send
        // the bearer token header and use 30-second write and read timeouts.
        String url = 0 < bizType ? AppConst.BASE_URL + "task/api/common/upload" : AppConst.BASE_URL + "api/utils/uploadEnclosure";
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(url).writeTimeout(30000L).readTimeout(30000L)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .setMultiForm();
        if (0 < bizType) {
            rxHttpFormParam.add("bizType", bizType)
                    .addFile("file", file);
        } else {
            rxHttpFormParam.addFile("img", file);
        }
        // RxLife.as(this) ties the request to this activity's lifecycle, and results are handled
        // on the main thread.
        rxHttpFormParam.asBaseBean(FileDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(b -> {
                    hideWaitingDialog();
                    String domain = b.getDomain();
                    filePath = b.getFilePath();
                    b.getAccessUrl();
                    fileName = b.getFileName();
                    // A non-empty domain in the response replaces AppConst.picBaseUrl and is saved
                    // under the preference key domain.
                    if (!TextUtils.isEmpty(domain)) {
                        AppConst.picBaseUrl = domain;
                        try {
                            SharedPreferencesUtil.saveStringData(mContext, "domain", domain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The whole response bean is sent to the page as JSON, and
                    // FileUtils.deleteTakePhotoAboutFile runs afterwards.
                    String data = new Gson().toJson(b);
                    sendH5javascript(data);
                    FileUtils.deleteTakePhotoAboutFile();

                }, (OnError) ex -> {
                    // On failure the dialog is closed and a tip shows the error message; the page
                    // gets no call.
                    hideWaitingDialog();
                    ErrorInfo info = ex;
                    Tip.show("图片上传失败：" + info.getErrorMsg());
                });
    }

    /**
     * 回调给js
     * @param data
     */
    private void sendH5javascript(String data){
        // This is posted to the main thread because WebView calls belong there, and callers
        // include the background JS bridge thread. data is inserted unquoted, so it must be a
        // valid JS expression; for example, {"a":1} gives javascript:upload({"a":1}).
        runOnUiThread(() -> {
            webView.loadUrl("javascript:upload(" + data + ")");
        });
    }


    /**
     * 分享到微信
     *
     * @param shareAddress 分享地址
     * @param shareTitle   分享标题
     * @param shareDes     分享内容描述
     */
    private void showPopWindow(String shareAddress, String shareTitle, String shareDes) {
        // Dims the window to alpha 0.6 while the popup is open; the dismiss listener sets it back
        // to 1.
        darkenBackground(0.6f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_file, null);
        // This local tv_cancel is the popup's own button and, within this method, hides the
        // chooser field of the same name.
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_all = contentView.findViewById(R.id.rl_all);
        rl_all.setVisibility(View.GONE);
        LinearLayout ll_weixin = contentView.findViewById(R.id.ll_weixin);
        LinearLayout ll_pengyouquan = contentView.findViewById(R.id.ll_pengyouquan);
        // A width of -1 means MATCH_PARENT; the height is 600 pixels.
        mPopupWindow = new PopupWindow(contentView ,-1,600);
        //设置pop获取焦点，如果为false 点击返回按钮会退出当前 Activity，如果pop中有Editor的话，focusable必须要为true
        mPopupWindow.setFocusable(true);
        //设置点击pop外侧消失，默认为false；在focusable为true时点击外侧始终消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM| Gravity.END,0,0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        // 取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // 微信
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The last argument is 0 for ll_weixin and 1 for ll_pengyouquan; this is the only
                // difference between the two buttons.
                LinkerHelper.shareUrlToWx(H5webViewActivity_back_finish.this, shareAddress, shareTitle, shareDes, "", 0);
            }
        });
        // 微信朋友圈
        ll_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                LinkerHelper.shareUrlToWx(H5webViewActivity_back_finish.this, shareAddress, shareTitle, shareDes, "", 1);
            }
        });
    }


    //设置屏幕透明度 0.0f - 1.0f
    //value进行设置屏幕透明度
    private void darkenBackground(Float value) {
        // Sets the alpha of the whole window with FLAG_DIM_BEHIND added, so 0.6 fades the activity
        // and 1 restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = value;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 生成二维码dialog
     */
    public void showQRDialog(String title, String qrcodeAddr,String shareAddress, String shareDes) {
        // Each call builds a new dialog. The field keeps only the latest one, which the listeners
        // below dismiss.
        showCodeDialog = new ShowCode_shareWXDialog(this, R.style.new_circle_progress);
        // A null QR address falls back to the text "--".
        if (qrcodeAddr != null) {
            showCodeDialog.setUrl(qrcodeAddr);
        } else {
            showCodeDialog.setUrl("--");
        }
        LogUtils.e(qrcodeAddr);
        // A long press saves the QR bitmap to the gallery, and tapping the image closes the
        // dialog. Tapping the text closes it and shares the link with the given title and
        // description.
        showCodeDialog.setImageOnLongClickListener(bitmap -> {
            ImageUtils.saveImageToGallery2(mContext, bitmap, showCodeDialog);
        });
        showCodeDialog.setImageClickListener(() -> {
            showCodeDialog.dismiss();
        });
        showCodeDialog.setTextClickListener(() -> {
            showCodeDialog.dismiss();
            LinkerHelper.shareUrlToWx(mContext, shareAddress, title, shareDes, "", 0);
        });
        showCodeDialog.show();
    }


    @Override
    public void showLoading() {
        showWaitingDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

}
