/*
 * Sets up process-wide state when the app starts. It reads manifest meta-data into static fields,
 * installs crash handling, and initialises storage, toasts, both HTTP stacks and the dialog style.
 * The EasyHttp client is set up in onCreate only once the "isFirstInstall" preference is false;
 * Umeng, the Tencent map and the X5 web core start through initThreeSdk2. Lifecycle callbacks keep
 * a static list of live activities and a count of started ones, which drives starting and stopping
 * location updates. Every activity's click listeners are wrapped through reflection with a 500 ms
 * debounce, and goToLogin clears the stack to show the login screen.
 */
package com.telredex.linker.config;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.telredex.linker.R;
import com.telredex.linker.catchCrash.Cockroach;
import com.telredex.linker.catchCrash.ExceptionHandler;
import com.telredex.linker.catchCrash.demo.support.CrashLog;
import com.telredex.linker.catchCrash.demo.support.DebugSafeModeUI;
import com.telredex.linker.functional.main.LinkerLoginActivity;
import com.telredex.linker.functional.workManager.CrashWorker;
import com.telredex.linker.greendao.GreenDaoManager;
import com.telredex.linker.map.LocationListenerImp;
import com.telredex.linker.map.TencentLocationListenerImp;
import com.telredex.linker.network.SimpleInterceptor;
import com.telredex.linker.network.bean.ByContext;
import com.telredex.linker.network.bean.ByDialog;
import com.telredex.linker.network.bean.ByDialogInterface;
import com.telredex.linker.network.bean.ByToken;
import com.telredex.linker.network.bean.HttpCookieBean;
import com.telredex.linker.rxhttpCusAbout.RxHttpManager;
import com.telredex.linker.umeng.UmengHelper;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.view.PackageUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.internal.crash.UMCrashManager;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;
import com.uyumao.sdk.UYMManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers such as goToLogin, clearAll and destroyActivity work on static state, so they can
 * be called without holding a reference to this object.
 */
public class LinkerApplication extends Application {

    /**
     * Counts activities between onStart and onStop; when onActivityStopped brings it to zero, no
     * activity of the app is visible and location updates are removed.
     */
    private int mActivityCount = 0;
    /**
     * Returned as-is by the ByToken callback in initHttps, so whatever is added to this list is
     * what that callback reports.
     */
    public ArrayList<HttpCookieBean> list = new ArrayList<>();
    /**
     * Holds the latest waiting dialog built by createDialog; each call replaces it.
     */
    private Dialog dialog;
    /**
     * Assigned at the start of onCreate and read by goToLogin and the crash handler, so it is null
     * before the application is created.
     */
    private static LinkerApplication instance;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Face liveness options kept as shared static state; this class only sets their starting
     * values.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;
    public static boolean isActionLive = true;

    /**
     * Activities registered by tag for a global exit; putting a second activity under the same tag
     * replaces the first.
     */
    private static Map<String, Activity> destroyMap = new HashMap<>();
    /**
     * Empty until setProviderName gets a non-empty value; getProviderName treats empty as the
     * signal to fall back to the saved preference.
     */
    public static String MY_PROVIDER_AUTHORITIES = "";
    public String UmengAppKey;
    public String UmengMessageSecret;
    public String UmengChannel;
    /**
     * Filled from the package version in onCreate unless already non-empty, then sent as
     * versionCode in the EasyHttp common params and headers.
     */
    public static String versionName = "";
    public static String TENCENT_MEETING_SECRET_KEY = "";
    /**
     * Read with getInt, so it stays 0 when the meta-data key is absent.
     */
    public static int TENCENT_MEETING_SDK_APP_ID=0;
    public static String TencentMapSDK = "";

    public static LinkerApplication getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        // Set before anything else because later steps, such as the isFirstInstall check and the
        // crash handler, use the static instance as their Context.
        instance = this;

        // Logging is switched off on every launch, whatever value it had before.
        AppConst.IS_PRINT_LOG = false;
        if (TextUtils.isEmpty(versionName)) {
            versionName = PackageUtils.getVersion(this);
        }
        // Besides filling the static keys, this configures the WeChat platform and runs Umeng
        // pre-initialisation before any other SDK starts.
        getGradleInValue();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        //设置空的VmPolicy，关闭文件Uri暴露检测
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // 启动捕获奔溃异常
        installCatch();

        // MMKV初始化
        MMKV.initialize(this);

        // 初始化Toast框架
        ToastUtils.init(this);

        initHttps();
        initRxHttp();

        //初始化数据库
        GreenDaoManager.getInstance();
        // The preference defaults to true, so on a first install initThreeSdk is skipped here and
        // EasyHttp stays uninitialised; the method is public so it can be run later.
        if (!SharedPreferencesUtil.getBooleanData(instance, "isFirstInstall", true)) {
            initThreeSdk();
        }
        // Builds the system LocationManager path only when openSystemGPS is set.
        initGpsLocation();
        initKZDialogSetting();
    }

    public void initThreeSdk() {
        LogJ.d("加载第三方sdk");
        initEasyHttp();
    }

    /**
     * Each init method sets its own GlobalVar flag to true, so a second call skips any SDK that
     * was already started.
     */
    public void initThreeSdk2() {
        if (!GlobalVar.initUM) {
            initUmeng();
        }
        if (!GlobalVar.initMap) {
            initMap();
        }
        if (!GlobalVar.initX5) {
            initTBS();
        }
    }

    private void initTBS() {
        LogJ.w("initTBS start");
        // The flag is set before the asynchronous X5 init so that re-entering initThreeSdk2 does
        // not start it again.
        GlobalVar.initX5 = true;
        // Lets the X5 core download over mobile data and turns on the speedy class loader and dex
        // loader service settings before the environment is initialised.
        QbSdk.setDownloadWithoutWifi(true);
        Map<String, Object> map = new HashMap<>();
        map.put( "use_speedy_classloader", true );
        map.put( "use_dexloader_service", true );
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogJ.w("==onCoreInitFinished");

            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogJ.w("==onViewInitFinished：" + b);
                // A false result means the X5 view could not be initialised; a core download is
                // then started unless one is already running, and any exception from the
                // downloader is ignored.
                if(!b){
                    try {
                        if(!TbsDownloader.isDownloading()){
                            LogJ.w("==下载中...");
                            TbsDownloader.startDownload(LinkerApplication.this);
                        }
                    }catch (Exception e){}
                }
            }
        });
    }

    private void initUmeng() {
        UYMManager.enableYm6(this, false);

        GlobalVar.initUM = true;
        UMConfigure.setLogEnabled(false);
        // In the main process Umeng init runs on a new background thread so onCreate is not held
        // up; other processes initialise it synchronously.
        if (UMUtils.isMainProgress(this)) {
            //放在子线程中操作
            new Thread(() -> UmengHelper.get().init(getApplicationContext())).start();
        } else {
            UmengHelper.get().init(getApplicationContext());
        }
    }

    private void initKZDialogSetting() {
        //全局设定弹窗风格
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // One TextInfo object is shared by menus, buttons, positive buttons and titles, so
        // changing it later changes all four.
        TextInfo textInfo = new TextInfo();
        textInfo.setFontColor(Color.parseColor("#222222"));
        DialogSettings.menuTextInfo = textInfo;
        DialogSettings.buttonTextInfo = textInfo;
        DialogSettings.buttonPositiveTextInfo = textInfo;
        DialogSettings.menuTitleInfo = textInfo;
    }

    /**
     * If the package lookup fails, this returns early and every static key keeps its default.
     */
    private void getGradleInValue() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(appInfo == null){
            return;
        }
        String providerName = appInfo.metaData.getString("MY_PROVIDER_AUTHORITIES");
        setProviderName(providerName);

        TENCENT_MEETING_SECRET_KEY = appInfo.metaData.getString("TENCENT_MEETING_SECRET_KEY");
        TENCENT_MEETING_SDK_APP_ID = appInfo.metaData.getInt("TENCENT_MEETING_SDK_APP_ID");
        TencentMapSDK = appInfo.metaData.getString("TencentMapSDK");

        UmengAppKey = appInfo.metaData.getString("UMENG_APPKEY");
        UmengMessageSecret = appInfo.metaData.getString("UMENG_MESSAGE_SECRET");
        UmengChannel = appInfo.metaData.getString("UMENG_CHANNEL");

        String wxAppId = appInfo.metaData.getString("WXAppID");
        String wxAppSecret = appInfo.metaData.getString("WXAppSecret");
        // If either WeChat value is empty, fixed strings are used for both instead of the manifest
        // values.
        if (TextUtils.isEmpty(wxAppId) || TextUtils.isEmpty(wxAppSecret)) {
            PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        } else {
            PlatformConfig.setWeixin(wxAppId, wxAppSecret);
        }
        // Passes the name exactly as read, even when empty, while setProviderName ignores empty
        // values.
        PlatformConfig.setWXFileProvider(providerName);
        UmengHelper.get().preInit(this);
    }

    /**
     * A null or empty name is ignored, which keeps both the saved preference and the current
     * static value; a non-empty name is saved so getProviderName can recover it in a later
     * process.
     */
    public void setProviderName(String providerName) {
        if(!TextUtils.isEmpty(providerName)){
            SharedPreferencesUtil.saveStringData(this, "linkerProviderName", providerName);
            MY_PROVIDER_AUTHORITIES = providerName;
        }
    }

    /**
     * Lookup order is the static value, then the "linkerProviderName" preference, then the
     * built-in default authority; the result is cached in the static field.
     */
    public String getProviderName() {
        if(TextUtils.isEmpty(MY_PROVIDER_AUTHORITIES)){
            MY_PROVIDER_AUTHORITIES = SharedPreferencesUtil.getStringData(this, "linkerProviderName", "com.telredex.linker.fileprovider");
        }
        return MY_PROVIDER_AUTHORITIES;
    }

    /**
     * Every EasyHttp request gets common parameters and headers: the app flag, the version, a
     * device id from AndroidUtils.getUniqueID, and GlobalVar.isRoot as text, such as "true".
     * Timeouts are in milliseconds: 30 s to read, 6 s to write and to connect.
     */
    private void initEasyHttp() {
        EasyHttp.init(this);
        HttpParams params = new HttpParams();
        params.put("appFlag", "android");
        params.put("versionCode", versionName);
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("User-Agent", HttpHeaders.getUserAgent());
        httpHeaders.put("dId", AndroidUtils.getUniqueID(this));
        httpHeaders.put("jailbreakFlag", GlobalVar.isRoot + "");
        httpHeaders.put("versionCode", versionName);
        httpHeaders.put("appFlag", "android");

        EasyHttp.getInstance()
                .debug("EasyHttp", true) //是否显示请求日志
                .addInterceptor(new SimpleInterceptor())
                .setReadTimeOut(30 * 1000)
                .setWriteTimeOut(6 * 1000)
                .setConnectTimeout(6 * 1000)
                .addCommonHeaders(httpHeaders)//设置全局公共头部信息
                .addCommonParams(params);//设置全局公共参数
    }

    private void initRxHttp() {
        RxHttpManager.init(this);
    }

    private void installCatch() {
        DebugSafeModeUI.init(this);

        // Uncaught exceptions are reported to Umeng, logged, saved to a file and handed to a
        // background job. A possible black screen clears the cache and ends the process.
        Cockroach.install(this, new ExceptionHandler() {

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                // Reporting is wrapped so that a reporting failure does not stop the local log and
                // the upload job below.
                try {
                    UMCrashManager.reportCrash(LinkerApplication.instance, throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                } // 上传错误日志到友盟
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                //输出错误日志到文件中
                String errorLog = CrashLog.saveCrashLog(getApplicationContext(), throwable);
                // 使用WorkManager处理错误日志
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CrashWorker.class)
                        .setInitialDelay(1000, TimeUnit.MILLISECONDS)
                        .setInputData(new Data.Builder().putString("errorLog", errorLog).build())
                        .build();
                // The saved log text goes in as input data under "errorLog", and WorkManager runs
                // CrashWorker after a 1000 ms delay.
                WorkManager.getInstance(LinkerApplication.this).enqueue(request);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // Clears the same "cache" preference that goToLogin clears, then ends the process
                // with status 1.
                SharedPreferencesUtil.saveStringData(instance, "cache", "");
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened(onMayBeBlackScreen):" + Looper.getMainLooper().getThread() + "<---", e);
                System.exit(1);
            }

            @Override
            protected void onEnterSafeMode() {
            }
        });
    }

    //屏幕管理，用于全局退出
    public static void addDestroyActivity(Activity activity, String activityTag) {
        destroyMap.put(activityTag, activity);
    }

    public static void destroyActivity(String activityTag) {
        // Calls finish on each activity registered in destroyMap.
        for (String key : destroyMap.keySet()) {
            destroyMap.get(key).finish();
        }
    }

    private void initHttps() {

        // The token callback always hands back the shared cookie list, and onBeforeFetch always
        // returns false.
        ByContext.init(getApplicationContext(), "1", new ByToken() {
            @Override
            public List<HttpCookieBean> getInterfaceToken(Activity activity) {
                return list;
            }

            @Override
            public boolean onBeforeFetch(Activity activity) {
                return false;
            }
        }, new ByDialogInterface() {

            @Override
            public ByDialog createDialog(Activity activity) {
                // Each call builds a new progress dialog for the given activity with a transparent
                // background; the back key cancels it but touching outside does not.
                dialog = new Dialog(activity, R.style.new_circle_progress);
                View dialogView = UIUtils.inflate(R.layout.dialog_waiting);
                dialogView.setBackgroundColor(UIUtils.getColor(R.color.trans));
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                return new ByDialog(dialog, null);
            }
        });
    }

    /**
     * description: 清除所有Activity
     */
    public static void clearAll() {
        // Walks a copy so that removals made by onActivityDestroyed cannot change the list being
        // iterated.
        List<Activity> acts = new ArrayList<>(activities);
        LogJ.w("clearAll:" + acts.toString());
        for (Activity act : acts) {
            // Activities that are already finishing are left alone.
            if (!act.isFinishing()) {
                act.finish();
            }
        }
    }

    /**
     * Live activities in creation order; goToLogin treats the last element as the top screen.
     */
    public static List<Activity> activities = new ArrayList<>();

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            activities.add(activity);
            // Adds a layout listener that wraps the activity's click listeners after each layout
            // pass.
            fixViewMutiClickInShortTime(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // 计数从0到1表示应用从后台切换到了前台
            mActivityCount++;
            // Runs on every start, not only on the 0-to-1 change; the flags in addLocation make
            // repeat calls do nothing while updates are running.
            addLocation();
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // 计数从1到0表示应用从前台切换到了后台
            mActivityCount--;
            if (mActivityCount == 0) {
                removeLocation();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    /**
     * Each flag is true while its updates are stopped, and requesting updates clears it so the
     * listener is not registered twice. Tencent updates need initMap to have run; before that, the
     * manager, request and listener are null and nothing happens.
     */
    public void addLocation() {
        if(removeTencentLocationFlag){
            if (tencentLocationManager != null && request != null && tencentLocationListenerImp != null) {
                removeTencentLocationFlag = false;
                tencentLocationManager.requestLocationUpdates(request, tencentLocationListenerImp, getMainLooper());
            }
        }
        if (openSystemGPS && removeLocationFlag) {
            if (locationManager != null) {
                // Without fine or coarse location permission it returns before clearing the flag,
                // so the next call tries again.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                removeLocationFlag = false;
                // Asks for GPS fixes no more than every 5000 ms and 5 metres.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5, locationListenerImp);
            }
        }
    }

    /**
     * Sets both flags back to true so the next addLocation, called from an activity start,
     * registers the updates again.
     */
    public void removeLocation() {
        if (tencentLocationManager != null && tencentLocationListenerImp != null) {
            tencentLocationManager.removeUpdates(tencentLocationListenerImp);
            removeTencentLocationFlag = true;
        }
        if (openSystemGPS) {
            if (locationManager != null) {
                locationManager.removeUpdates(locationListenerImp);
                removeLocationFlag = true;
            }
        }
    }

    public void openTXSignInScene() {
        if (tencentLocationManager != null && tencentLocationListenerImp != null) {
            // Does nothing until initMap has created the manager and listener.
            tencentLocationManager.requestLocationWithScene(10, tencentLocationListenerImp);
        }
    }

    private boolean removeLocationFlag, removeTencentLocationFlag;
    /**
     * 是否开启系统GPS
     */
    private boolean openSystemGPS = false;
    private LocationListenerImp locationListenerImp;
    public TencentLocationListenerImp tencentLocationListenerImp;
    public TencentLocationManager tencentLocationManager;
    private LocationManager locationManager;
    private TencentLocationRequest request;

    public static String name, address, province, city, district;

    public int getActivityCount() {
        return mActivityCount;
    }

    /**
     * Gives privacy consent to the map and location SDKs before getting the manager. Builds a
     * request with a 3000 ms interval that uses GPS first with a 5000 ms timeout.
     */
    public void initMap() {
        GlobalVar.initMap = true;
        TencentMapInitializer.setAgreePrivacy(true);
        tencentLocationListenerImp = new TencentLocationListenerImp();
        tencentLocationManager = TencentLocationManager.getInstance(instance);
        TencentLocationManager.setUserAgreePrivacy(true);
        tencentLocationManager.setCoordinateType(1);
        request = TencentLocationRequest.create()
                .setInterval(3000)
                .setAllowGPS(true)//允许gps定位
                .setIndoorLocationMode(true)//设置了室内模式
                .setLocMode(10)//高精度定位模式
                .setGpsFirst(true)//GPS优先
                .setGpsFirstTimeOut(5*1000)//5秒
                .setRequestLevel(3);

        // Marks Tencent updates as stopped so the next addLocation registers them.
        removeTencentLocationFlag = true;
    }

    private void initGpsLocation() {
        if (openSystemGPS) {
            locationListenerImp = new LocationListenerImp();
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            removeLocationFlag = true;
        }
    }

    /**
     * The top-screen check runs once without the lock and again inside it, so a caller that finds
     * the login screen already on top returns without clearing anything.
     */
    public static void goToLogin(String tip) {
        if (LinkerApplication.activities.size() > 0 && LinkerApplication.activities.get(LinkerApplication.activities.size() - 1) instanceof LinkerLoginActivity) {
            return;
        }
        synchronized (LinkerApplication.class) {
            if (LinkerApplication.activities.size() > 0 && LinkerApplication.activities.get(LinkerApplication.activities.size() - 1) instanceof LinkerLoginActivity) {
                return;
            }
            // The current user's Umeng alias is removed before all activities are finished. The
            // login screen needs NEW_TASK because the application context, not an activity, starts
            // it.
            UmengHelper.get().deleteUmengAlias(AppConst.USER.getId());
            clearAll();
            Intent intent = new Intent(instance, LinkerLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            instance.startActivity(intent);
            if (!TextUtils.isEmpty(tip)) {
                Tip.show(tip);
            }
            //清除本地缓存
            SharedPreferencesUtil.saveStringData(instance, "cache", "");
        }
    }

    /**
     * 是否为网络错误提示
     */
    public boolean isNetErrorTip(String message) {
        // Returns true only when the message equals one of four string resources exactly; null
        // gives false.
        if (message == null) {
            return false;
        }
        String error = getString(R.string.network_error);
        String notifyNoNewWork = getString(R.string.notify_no_network);
        String timeOut = getString(R.string.time_out_please_try_again_later);
        String serviceException = getString(R.string.esky_service_exception);

        if (error.equals(message) || notifyNoNewWork.equals(message) || timeOut.equals(message) || serviceException.equals(message)) {
            return true;
        }
        return false;
    }

    /** 防止控件短时间内多次点击
     */
    private void fixViewMutiClickInShortTime(Activity context) {
        // The listener runs on every layout pass of the window, so views added later also get
        // wrapped; the instanceof check in getClickListenerForView stops proxies from stacking.
        context.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                proxyOnlick(context.getWindow().getDecorView(), 5);
            }
        });
    }

    /**
     * 只代理可见的View
     */
    private void proxyOnlick(View view, int level) {
        boolean recursion = false;

        // Invisible views are skipped along with their whole subtree. CheckBox and
        // MyRelativeLayout are left alone, and no child inside a MyRelativeLayout is visited;
        // other visible views have their click listener wrapped.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof CheckBox) {
            } else if(view instanceof MyRelativeLayout){
            }else if (view instanceof ViewGroup) {
                if (level > 0) {
                    recursion = true;
                }
                ViewGroup vg = (ViewGroup) view;
                if (!(vg instanceof AbsListView || vg instanceof ListView) || recursion) {
                    getClickListenerForView(view);
                    if (recursion) {
                        level++;
                    }
                } else {
                    level = 1;
                }
                for (int i = 0, size = vg.getChildCount(); i < size; i++) {
                    View child = vg.getChildAt(i);
                    proxyOnlick(child, level);
                }
            } else {
                getClickListenerForView(view);
            }
        }
    }

    /**
     * Uses reflection on View's hidden getListenerInfo method and the
     * ListenerInfo.mOnClickListener field to swap the click listener for a ProxyOnclickListener
     * that wraps it, even when it is null. Any reflective failure is caught and printed, and the
     * view is left as it was.
     */
    public static void getClickListenerForView(View view) {
        try {
            Class clazz = Class.forName("android.view.View");
            Method method = clazz.getDeclaredMethod("getListenerInfo");
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            Object listenerInfo = method.invoke(view);

            clazz = Class.forName("android.view.View$ListenerInfo");
            Field field = clazz.getDeclaredField("mOnClickListener");
            if (field != null) {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                View.OnClickListener oriListener = (View.OnClickListener) field.get(listenerInfo);
                // Listeners that are already proxies are kept, so repeated layout passes do not
                // wrap a proxy again.
                if (!(oriListener instanceof ProxyOnclickListener)) {
                    field.set(listenerInfo, new ProxyOnclickListener(oriListener));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a click only when more than 500 ms have passed since the previous tap, whether or
     * not that tap was forwarded.
     */
    static class ProxyOnclickListener implements View.OnClickListener {
        private int MIN_CLICK_DELAY_TIME = 500;
        private long lastClickTime = 0;
        private View.OnClickListener onclick;

        public ProxyOnclickListener(View.OnClickListener onclick) {
            this.onclick = onclick;
        }

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // Example: taps at 0, 300 and 700 ms. The first passes; the 300 ms tap is dropped and
            // moves lastClickTime to 300; the 700 ms tap is only 400 ms later, so it is dropped
            // too.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                try {
                    // A null wrapped listener means the view had no handler; the click is
                    // swallowed but still counts for timing.
                    if (onclick != null) {
                        onclick.onClick(v);
                    }
                } catch (Exception e) {
                    LogUtils.e(this, e.toString());
                    e.printStackTrace();
                }
            } else {
                lastClickTime = currentTime;
            }
        }
    }
}
