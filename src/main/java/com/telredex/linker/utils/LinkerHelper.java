/*
 * Static glue for the app: rebuilds the session held in AppConst from saved login JSON, and looks
 * values up in dictionaries stored as JSON strings in SharedPreferences, which are parsed again on
 * each call. Other helpers group users for lists, build view and call intents, and share pages or
 * images to WeChat; every share passes through sendWebpage or shareImageToWx into send, which
 * registers the API and issues the request. Most state lives in AppConst's static fields, so
 * loadData must run before code that reads AppConst.USER, such as getCompany or the account's
 * preference keys.
 */
package com.telredex.linker.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.linker.R;
import com.telredex.linker.api.persistentcookiejar.netprovider.MyTrustManager;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.taskVisualization.bean.PCAChildrenBean;
import com.telredex.linker.greendao.GreenDaoManager;
import com.telredex.linker.ui.activity_.main.greendao.Company;
import com.telredex.linker.ui.activity_.sell.gson.SubDept;
import com.telredex.linker.utils.bean.CusTag;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.bean.User;
import com.telredex.linker.utils.bean.Value;
import com.telredex.linker.utils.dialog.ShowCode_shareWXDialog;
import com.telredex.linker.utils.gson.PositJson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * App-wide helpers: the logged-in session, the dictionaries saved by CommonPresenter
 * (hospital departments "Department", distributor departments "distributor_dept", titles
 * "zhicheng"), calls, WeChat sharing, file intents and small dialogs.
 */
public class LinkerHelper {
    public static boolean DEBUG_ON = true;
    /** Bitmaps larger than this many MB are scaled down before upload. */
    public static int PIC_SIZE = 2;

    /**
     * Only sure is required; cancel does nothing by default, so a lambda can be passed.
     */
    public interface DialogCallBackListener {
        void sure();

        default void cancel() {
        }
    }

    // ---- session ----

    /** Restores the session from the saved login JSON ("loginDBeanJson", or the older "cache"). */
    public static void loadData(Context context) {
        // The newer key holds the login bean itself, while the older "cache" value wraps it in a
        // "data" object that is unwrapped below.
        String json = SharedPreferencesUtil.getStringData(context, "loginDBeanJson", "");
        if (TextUtils.isEmpty(json)) {
            String cache = SharedPreferencesUtil.getStringData(context, "cache", "");
            if (TextUtils.isEmpty(cache)) return;
            JsonElement data = JsonParser.parseString(cache).getAsJsonObject().get("data");
            if (data == null || !data.isJsonObject()) return;
            json = data.toString();
        }
        loadData(context, json);
    }

    public static void loadData(Context context, String loginDBeanJson) {
        JsonObject bean = JsonParser.parseString(loginDBeanJson).getAsJsonObject();
        Gson gson = new Gson();
        // AppConst.USER is replaced only when "user" is an object; otherwise the previous value
        // stays and its id keys the settings below.
        if (bean.has("user") && bean.get("user").isJsonObject()) {
            AppConst.USER = gson.fromJson(bean.get("user"), User.class);
        }
        // The switches of PreferenceActivity, kept per user.
        String uid = AppConst.USER.getId();
        // Each switch is stored under its name plus the user id, so accounts on one device keep
        // separate settings; missing keys default to true.
        AppConst.saveAlbumFlag = SharedPreferencesUtil.getBooleanData(context, "saveAlbumFlag" + uid, true);
        AppConst.superCompressPic = SharedPreferencesUtil.getBooleanData(context, "superCompressPic" + uid, true);
        AppConst.showFloatBtn = SharedPreferencesUtil.getBooleanData(context, "showFloatBtn" + uid, true);
        // A missing or JSON-null token becomes "" through string().
        AppConst.TOKEN = string(bean, "token");
        // An absent flag counts as false.
        AppConst.ISTEAM = bean.has("isTeam") && bean.get("isTeam").getAsBoolean();
        AppConst.WECHATFLAG = bean.has("weChatFlag") && bean.get("weChatFlag").getAsBoolean();
        AppConst.USERNAME = SharedPreferencesUtil.getStringData(context, "username", "");
        AppConst.PASSWORD = SharedPreferencesUtil.getStringData(context, "password", "");
        String domain = SharedPreferencesUtil.getStringData(context, "domain", "");
        // The saved domain replaces the image base URL only when it is non-empty; otherwise the
        // current value stays.
        if (!TextUtils.isEmpty(domain)) AppConst.picBaseUrl = domain;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The saved company of the logged-in account. */
    public static Company getCompany(Context context) {
        // Company rows are matched on lower-cased company code, an underscore and the user id, so
        // the same user id under another code does not match; the first match wins, and null means
        // none is saved.
        String onlyValue = UrlHelper.INSTANCE.getCompanyCode().toLowerCase() + "_" + AppConst.USER.getId();
        List<Company> list = GreenDaoManager.getInstance().queryCompanyList();
        if (list != null) {
            for (Company c : list) {
                if (onlyValue.equals(c.getOnlyValue())) return c;
            }
        }
        return null;
    }

    /** Loads the saved shortcut names of the account into AppConst's tab lists. */
    public static void setTabResource(Context context, String loginName) {
        // Shortcuts are saved per login name as one comma-separated string; when none is saved,
        // four default names are used.
        String names = SharedPreferencesUtil.getStringData(context, loginName + "tab_name_4", "创建任务,快捷拜访,考勤打卡,学术活动");
        // Both lists are cleared and refilled together, so index i of the names matches index i of
        // the icons.
        AppConst.TAB_NAME_LIST.clear();
        AppConst.TAB_RESOURCE_LIST.clear();
        for (String name : names.split(",")) {
            AppConst.TAB_NAME_LIST.add(name);
            AppConst.TAB_RESOURCE_LIST.add(getTabResourceByName(name));
        }
    }

    public static int getTabResourceByName(String name) {
        if ("创建任务".equals(name)) return R.drawable.chuangjian_hui;
        if ("快捷拜访".equals(name)) return R.drawable.kuaijie_hui;
        if ("学术活动".equals(name)) return R.drawable.xueshu_hui;
        // Every other name, including the default 考勤打卡, falls through to R.drawable.daka_hui.
        return R.drawable.daka_hui;
    }

    // ---- dictionaries ----

    private static List<Value> dict(Context context, String key) {
        // Reads and parses the stored JSON on every call, so a newly saved dictionary is seen at
        // once; a missing key gives an empty list.
        List<Value> list = new ArrayList<>();
        String json = SharedPreferencesUtil.getStringData(context, key, "");
        if (TextUtils.isEmpty(json)) return list;
        try {
            PositJson positJson = new Gson().fromJson(json, PositJson.class);
            if (positJson != null && positJson.data != null) {
                for (PositJson.Posit p : positJson.data) list.add(new Value(p.value, p.label));
            }
        } catch (Exception e) {
            // A parse error is logged and swallowed, leaving the list empty.
            LogJ.w(e.toString());
        }
        return list;
    }

    private static String labelOf(Context context, String key, String value) {
        if (value == null) return "";
        for (Value v : dict(context, key)) {
            // The first match wins; a null value, no match or a dictionary not saved yet gives "".
            if (value.equals(v.value)) return v.label;
        }
        return "";
    }

    private static String valueOf(Context context, String key, String label) {
        if (label == null) return "";
        // The reverse lookup, from label to value, with the same first-match and "" rules.
        for (Value v : dict(context, key)) {
            if (label.equals(v.label)) return v.value;
        }
        return "";
    }

    public static List<Value> getDepartmentList(Context context) {
        return dict(context, "Department");
    }

    public static List<Value> getDepartmentList_sy(Context context) {
        return dict(context, "distributor_dept");
    }

    public static List<Value> getPositList(Context context) {
        return dict(context, "zhicheng");
    }

    public static String getDepartmentName(Context context, String department) {
        return labelOf(context, "Department", department);
    }

    public static String getDepartmentName_sy(Context context, String department) {
        return labelOf(context, "distributor_dept", department);
    }

    public static String getPosit(Context context, String posit) {
        return labelOf(context, "zhicheng", posit);
    }

    public static String unGetdepartment(Context context, String name) {
        return valueOf(context, "Department", name);
    }

    public static String unGetdepartment_sy(Context context, String name) {
        return valueOf(context, "distributor_dept", name);
    }

    public static String unGetPosit(Context context, String name) {
        return valueOf(context, "zhicheng", name);
    }

    public static String getAcademicTypeLabel(String type) {
        for (Value v : AppConst.ACADEMICTYPELIST) {
            // A null type never matches because equals(null) is false, so it returns "".
            if (v.value != null && v.value.equals(type)) return v.label;
        }
        return "";
    }

    /**
     * The customer tags to filter by: "全部" (empty id) at once, then the company's tags, which
     * are added to the same list when the server's answer to the tag list request arrives.
     */
    public static List<Value> getTagList(Context context) {
        List<Value> list = new ArrayList<>();
        Value all = new Value("全部");
        // The empty id keeps the all entry apart from real tags, whose ids come from the server.
        all.id = "";
        list.add(all);
        // The request is asynchronous: the list is returned holding only 全部, and tags are appended
        // to that same object later from the callback.
        OkHttpUtils.getInstance(context).doGet(TelredexApi.GETTAGLIST, "pageNo=1&pageSize=1000",
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String json) {
                        JsonElement data = JsonParser.parseString(json).getAsJsonObject().get("data");
                        // Tags are read from data.list or from data itself when it is an array; a
                        // data object without a list, or any other shape, adds nothing.
                        if (data != null && data.isJsonObject()) data = data.getAsJsonObject().get("list");
                        if (data == null || !data.isJsonArray()) return;
                        for (JsonElement e : data.getAsJsonArray()) {
                            // Each tag becomes a Value labelled with its tagName and carrying its
                            // server id.
                            CusTag tag = new Gson().fromJson(e, CusTag.class);
                            Value v = new Value(tag.tagName);
                            v.id = tag.id;
                            list.add(v);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        LogJ.w(String.valueOf(e));
                    }
                });
        return list;
    }

    // ---- grouping ----

    /** Customers grouped by departmentName, in the order of the given dictionary, others after. */
    private static Map<String, List<TeamUser>> group(List<TeamUser> users, List<Value> order) {
        // LinkedHashMap keeps insertion order, so the dictionary's order decides the order of the
        // groups.
        Map<String, List<TeamUser>> map = new LinkedHashMap<>();
        // First pass: for each dictionary label in order, collect the users whose departmentName
        // equals it.
        for (Value v : order) {
            for (TeamUser u : users) {
                if (v.label != null && v.label.equals(u.getDepartmentName())) {
                    if (!map.containsKey(v.label)) map.put(v.label, new ArrayList<>());
                    map.get(v.label).add(u);
                }
            }
        }
        // Second pass: users not placed yet go into groups named after their own department, after
        // the dictionary ones, with null names under "". Dictionary [内科, 外科] and users A 外科, B 儿科,
        // C 内科 give 内科 [C], 外科 [A], 儿科 [B].
        for (TeamUser u : users) {
            String name = u.getDepartmentName() == null ? "" : u.getDepartmentName();
            // The contains check relies on TeamUser equality to skip users already placed by the
            // first pass.
            if (map.containsKey(name) && map.get(name).contains(u)) continue;
            if (!map.containsKey(name)) map.put(name, new ArrayList<>());
            map.get(name).add(u);
        }
        return map;
    }

    public static Map<String, List<TeamUser>> getMap(List<TeamUser> users) {
        // Uses the application context because callers pass none.
        return group(users, getDepartmentList(LinkerApplication.getInstance()));
    }

    public static Map<String, List<TeamUser>> getMap_sy(List<TeamUser> users) {
        return group(users, getDepartmentList_sy(LinkerApplication.getInstance()));
    }

    /** Map points grouped by their position ("lng,lat"). */
    public static HashMap<String, List<PCAChildrenBean>> getPCAMap(List<PCAChildrenBean> children) {
        HashMap<String, List<PCAChildrenBean>> map = new HashMap<>();
        for (PCAChildrenBean child : children) {
            // Points whose lng and lat text are identical share a key and so a list; HashMap gives
            // no order between positions.
            String key = child.getLng() + "," + child.getLat();
            if (!map.containsKey(key)) map.put(key, new ArrayList<>());
            map.get(key).add(child);
        }
        return map;
    }

    /** Every user of the given departments and their sub-departments, each once. */
    public static ArrayList<TeamUser> getSelectUsersFromDep(List<SubDept> depts) {
        // Keyed by user id, so a user found in several departments appears once, at the place
        // first met.
        Map<String, TeamUser> users = new LinkedHashMap<>();
        collect(depts, users);
        return new ArrayList<>(users.values());
    }

    private static void collect(List<SubDept> depts, Map<String, TeamUser> users) {
        if (depts == null) return;
        for (SubDept dept : depts) {
            if (dept.deptUserList != null) {
                for (TeamUser u : dept.deptUserList) {
                    if (!users.containsKey(u.getId())) users.put(u.getId(), u);
                }
            }
            // Depth-first: a department's own users come before those of its sub-departments; null
            // lists are skipped at both levels.
            collect(dept.subDeptList, users);
        }
    }

    // ---- time text ----

    /** A picked time ("yyyy-MM-dd HH:mm" or with 年月日) as "yyyy-MM-dd HH:mm:ss". */
    public static String getFormatTime(String time) {
        String t = time.replace("年", "-").replace("月", "-").replace("日", "").trim();
        // Only a 16-character result (date plus HH:mm) gains ":00"; other lengths, including one
        // that already has seconds, are returned as they are.
        return t.length() == 16 ? t + ":00" : t;
    }

    /** "yyyy年MM月dd日" as "yyyy-MM-dd". */
    public static String getFormatTime_day(String day) {
        return day.replace("年", "-").replace("月", "-").replace("日", "").trim();
    }

    // ---- device ----

    public static boolean highVersionCode() {
        // True from Android 7.0 (N) on; viewFile uses this to switch to FileProvider URIs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so callers can skip UI work with one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static String getMapKey() {
        return LinkerApplication.TencentMapSDK;
    }

    public static RequestOptions centerCropOptions() {
        return new RequestOptions().centerCrop();
    }

    /** The initials shown in place of an avatar: the last two characters of the name. */
    public static void setHeadText(TextView tv, String name) {
        // A name of two characters or fewer is shown whole; a longer one shows its last two.
        tv.setText(name.length() > 2 ? name.substring(name.length() - 2) : name);
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void call(Context context, String phone) {
        call(context, phone, "");
    }

    /** Dials the number; the call-state listeners then record it against the customer. */
    public static void call(Context context, String phone, String cusId) {
        // These static fields are set before the intent starts, so the call-state listeners can
        // read which number and customer the call belongs to.
        AppConst.PHONENUMBER = phone;
        AppConst.callCusId = cusId == null ? "" : cusId;
        AppConst.clickCall = true;
        AppConst.CALL = true;
        Uri uri = Uri.parse("tel:" + phone);
        try {
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission; NEW_TASK
            // lets a context that is not an Activity start it.
            context.startActivity(new Intent(Intent.ACTION_CALL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (SecurityException e) {
            // Without that permission the SecurityException leads to ACTION_DIAL, which only opens
            // the dialer with the number filled in.
            context.startActivity(new Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static SSLContext getSSLContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Trust decisions go to MyTrustManager instead of the platform's default trust
            // managers; any init error is rethrown as an unchecked IllegalStateException.
            context.init(null, new TrustManager[]{new MyTrustManager()}, new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- files ----

    private static Intent viewFile(String path, String type) {
        Context context = LinkerApplication.getInstance();
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open a content URI; NEW_TASK is needed because the
        // context is the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        // From Android 7.0 on, passing a file URI to another app throws FileUriExposedException,
        // so a FileProvider content URI is used instead.
        if (highVersionCode()) {
            // The authority must match a provider declared in the manifest, and getUriForFile
            // throws IllegalArgumentException for a file outside that provider's configured paths.
            String authority = TextUtils.isEmpty(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                    ? context.getPackageName() + ".fileprovider" : LinkerApplication.MY_PROVIDER_AUTHORITIES;
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        return intent;
    }

    /** Opens a document (ppt, pdf, word, excel ...) with an app that can show it. */
    public static Intent getPPTFileIntent(String path) {
        String name = path.toLowerCase();
        // Any other extension, .ppt and .pptx included, keeps the PowerPoint type; matching
        // ignores case because the path is lower-cased.
        String type = "application/vnd.ms-powerpoint";
        if (name.endsWith(".pdf")) type = "application/pdf";
        else if (name.endsWith(".doc") || name.endsWith(".docx")) type = "application/msword";
        else if (name.endsWith(".xls") || name.endsWith(".xlsx")) type = "application/vnd.ms-excel";
        else if (name.endsWith(".txt")) type = "text/plain";
        return viewFile(path, type);
    }

    public static Intent getVideoFileIntent(String path) {
        return viewFile(path, "video/*");
    }

    public static Intent getAudioFileIntent(String path) {
        return viewFile(path, "audio/*");
    }

    // ---- dialogs ----

    public static void showAlertDialog(Context context, String message, String sure, String cancel,
                                       DialogCallBackListener listener) {
        // The listener must be non-null, since both buttons call into it; the dialog is shown at
        // once.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(sure, (d, w) -> listener.sure())
                .setNegativeButton(cancel, (d, w) -> listener.cancel())
                .show();
    }

    /** Shows the QR code of a page; its share button sends the page to WeChat. */
    public static void showWxDialog(Context context, String qrcodeAddr, String shareAddress, String title,
                                    String des, int scene) {
        ShowCode_shareWXDialog dialog = new ShowCode_shareWXDialog(context, R.style.new_circle_progress);
        // An empty QR address is replaced with "--".
        dialog.setUrl(TextUtils.isEmpty(qrcodeAddr) ? "--" : qrcodeAddr);
        dialog.setImageClickListener(dialog::dismiss);
        dialog.setTextClickListener(() -> {
            dialog.dismiss();
            // Dismisses before sharing and passes an empty thumbUrl, so the app logo becomes the
            // thumbnail.
            shareUrlToWx(context, shareAddress, title, des, "", scene);
        });
        dialog.show();
    }

    // ---- WeChat ----

    private static String wxAppId(Context context) {
        try {
            // The app id comes from the manifest meta-data WXAppID; a missing entry or a failed
            // package lookup falls back to the fixed string below.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String id = info.metaData == null ? null : info.metaData.getString("WXAppID");
            if (!TextUtils.isEmpty(id)) return id;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "YOUR_WX_APP_ID";
    }

    public static IWXAPI regToWX(Context context) {
        return regToWX(context, wxAppId(context));
    }

    public static IWXAPI regToWX(Context context, String appId) {
        // checkSignature is true, and registration runs on every call; send calls this once for
        // each share.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    private static byte[] thumb(Bitmap bitmap) {
        // Scaled to exactly 120x120 whatever the source's aspect ratio, then compressed as JPEG at
        // quality 85 to keep thumbData small.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private static void send(Context context, WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current milliseconds tag each request so that responses can be
        // told apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Scene 1 goes to the moments timeline; any other value goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        regToWX(context).sendReq(req);
    }

    private static void sendWebpage(Context context, String url, String title, String desc, Bitmap thumb, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = desc;
        // Without a bitmap the page is sent with no thumbnail.
        if (thumb != null) msg.thumbData = thumb(thumb);
        send(context, msg, "webpage", scene);
    }

    /** Shares a web page; scene 0 is a chat, 1 the moments. The thumbnail is loaded from thumbUrl when given. */
    public static void shareUrlToWx(Context context, String url, String title, String desc, String thumbUrl, int scene) {
        // With no thumbnail URL, the app logo decoded from resources is used at once.
        if (TextUtils.isEmpty(thumbUrl)) {
            sendWebpage(context, url, title, desc, BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo), scene);
            return;
        }
        // Glide loads asynchronously, so the share happens in a callback after this method
        // returns; both success and failure end in exactly one send.
        Glide.with(context).asBitmap().load(thumbUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                sendWebpage(context, url, title, desc, resource, scene);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                sendWebpage(context, url, title, desc, BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo), scene);
            }

            // Nothing to release: the bitmap is used only inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Shares a web page with a drawable as its thumbnail (0 for the app logo). */
    public static void shareUrlToWx_(Context context, String url, String title, String desc, String thumbUrl,
                                     int resource, int scene) {
        // A thumbUrl takes priority over the resource, and resource 0 means no drawable, so both
        // cases go to shareUrlToWx, which uses the logo when thumbUrl is empty.
        if (!TextUtils.isEmpty(thumbUrl) || resource == 0) {
            shareUrlToWx(context, url, title, desc, thumbUrl, scene);
            return;
        }
        sendWebpage(context, url, title, desc, BitmapFactory.decodeResource(context.getResources(), resource), scene);
    }

    /** Shares an image; the bitmap is recycled afterwards unless desc is "bitmapNotRecycle". */
    public static void shareImageToWx(Context context, String url, Bitmap bitmap, String title, String desc, int scene) {
        if (bitmap == null) return;
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        // The thumbnail is made before the recycle below, because a recycled bitmap cannot be
        // scaled.
        msg.thumbData = thumb(bitmap);
        send(context, msg, "img", scene);
        // The recycle runs right after sendReq returns; pass "bitmapNotRecycle" as desc when the
        // caller still needs the bitmap.
        if (!"bitmapNotRecycle".equals(desc)) bitmap.recycle();
    }
}
