/*
 * Wraps one shared OkHttpClient in a lazily created singleton and sends asynchronous GET and form
 * POST requests to the backend, with a modal waiting dialog while they run. Call getInstance
 * before the other methods: it sets the static context used by the dialog and the user-agent
 * lookup, and it caches the version name sent with every request. Both request methods strip an
 * optional "hide" prefix that turns off the dialog and add the same auth and device headers. They
 * then post each OkHttp result to the main thread through mHandler, where the dialog is dismissed
 * and the JSON code and message choose between success, failure or a redirect to login.
 */
package com.telredex.linker.utils.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.telredex.linker.R;
import com.telredex.linker.api.persistentcookiejar.netprovider.MyTrustManager;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.diyview.CustomDialog;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.JsonUtilsNew;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.view.PackageUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils_ {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile OkHttpUtils_ sOkHttpUtils;
    private final OkHttpClient mClient;
    /**
     * Bound to the main looper: OkHttp runs enqueue callbacks on worker threads, so every dialog,
     * toast and listener call is posted here.
     */
    private final Handler mHandler;
    /**
     * Empty until the first getInstance call fills it from PackageUtils; it is sent as the
     * versionCode header and parameter.
     */
    private static String versionName = "";
    /**
     * Replaced on every getInstance call, so the dialog and user agent use the context of the most
     * recent caller.
     */
    private static Context mContext;
    /**
     * Created lazily by showWaitingDialog and set back to null after a dismiss, so the next show
     * builds a new dialog on the current mContext.
     */
    private CustomDialog mDialogWaiting;

    /**
     * Holds only the latest POST call; each doPost replaces it.
     */
    private Call postCall;
    /**
     * Holds only the latest GET call; each doGet replaces it.
     */
    private Call getCall;

    //interface callback
    public interface OkHttpCallBackLinener {
        /**
         * Called on the main thread with the raw JSON body, only after a 2xx reply whose message
         * is not empty and whose code is not 1000002.
         */
        void success(String result);

        /**
         * Called on the main thread with the exception text, "no response", an empty string, the
         * raw error body or "fail", depending on which path failed.
         */
        void failure(String result);
    }

    private OkHttpUtils_() {
        mHandler = new Handler(Looper.getMainLooper());
        // Connect, read and write each time out after 30 seconds; TLS uses the socket factory from
        // LinkerHelper together with MyTrustManager.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时
                .readTimeout(30, TimeUnit.SECONDS) //设置读取超时
                .writeTimeout(30, TimeUnit.SECONDS) //设置写入超时
                .sslSocketFactory(LinkerHelper.getSSLContext().getSocketFactory(), new MyTrustManager())
                .build();
    }

    //create sOkHttpUtils
    public static OkHttpUtils_ getInstance(Context context) {
        // Looked up only while still empty, so an empty result from PackageUtils is tried again on
        // the next call.
        if (TextUtils.isEmpty(versionName)) {
            versionName = PackageUtils.getVersion(context);
        }
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (sOkHttpUtils == null) {
            synchronized (OkHttpUtils_.class) {
                if (sOkHttpUtils == null) {
                    sOkHttpUtils = new OkHttpUtils_();
                }
            }
        }
        // Assigned on every call, even when the instance already exists.
        mContext = context;
        return sOkHttpUtils;
    }

    public void showWaitingDialog() {
        // Inflated on every call, but the view is used only when the dialog is first created.
        View view = View.inflate(mContext, R.layout.dialog_waiting, null);
        if (mDialogWaiting == null) {
            mDialogWaiting = new CustomDialog(mContext, view, R.style.MyDialog);
            // Not cancelable, so the back key cannot close it while a request is running.
            mDialogWaiting.setCancelable(false);
        }
        if (!mDialogWaiting.isShowing()) {
            // show() can throw, for example when the context's window is no longer valid; the
            // exception is only printed.
            try {
                mDialogWaiting.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideWaitingDialog() {
        if (mDialogWaiting != null && mDialogWaiting.isShowing()) {
            try {
                mDialogWaiting.dismiss();
                // Cleared so that the next showWaitingDialog builds a fresh dialog instead of
                // reusing this one.
                mDialogWaiting = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * get方式访问网络(异步)
     *
     * @param baseUrl 网址  hide开头不显示加载动画
     */
    public void doGet(String baseUrl, String param, boolean isAddBaseUrl, final OkHttpCallBackLinener callBackLinener) {
        // Records whether this request opened the dialog; only those requests close it in their
        // callbacks.
        boolean show = true;
        String path = baseUrl;
        // For example, "hideuser/info" becomes "user/info" and no dialog is shown.
        if (path.startsWith("hide")) {
            path = path.substring(4);
            show = false;
        } else {
            //开启等待框
            showWaitingDialog();
        }
        //建立请求，参数拼接在网址上
        Request request = new Request.Builder()
                .get()
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .url(isAddBaseUrl ? AppConst.BASE_URL + path + "?" + param + "&appFlag=android&versionCode="+versionName : path)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag","android")
                .addHeader("versionCode",versionName)
                .build();

        // With isAddBaseUrl, the URL is BASE_URL + path + "?" + param plus appFlag and
        // versionCode, so path "a/b" with param "id=1" gives BASE_URL +
        // "a/b?id=1&appFlag=android&versionCode=" + versionName. Without it, path is used as given
        // and param is ignored.
        LogUtils.e(this,isAddBaseUrl ? AppConst.BASE_URL + path + "?" + param + "&appFlag=android&versionCode="+versionName : path);
        getCall = mClient.newCall(request);

        // Copies held in effectively final locals so the anonymous callback can capture them.
        String finalPath = path;
        boolean finalShow = show;
        getCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogJ.w("网络错误，请检查网络连接,path:" + finalPath);
                // Toasts and dialog changes must run on the UI thread, so the failure handling is
                // posted to mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalShow) {
                            OkHttpUtils_.this.hideWaitingDialog();
                        }
                        UIUtils.showToast("网络错误，请检查网络连接");
                        if (callBackLinener != null) {
                            callBackLinener.failure(e.toString());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // isSuccessful holds only for HTTP status codes 200 to 299; any other status goes
                // to the else branch.
                if (response != null & response.isSuccessful()) {
                    try {
                        // The body is read on the worker thread before posting, and string()
                        // consumes it, so it can be read only once.
                        String json = response.body().string();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalShow) {
                                    OkHttpUtils_.this.hideWaitingDialog();
                                }
                                int code = JsonUtilsNew.getCodeByJson(json);
                                String message = JsonUtilsNew.getMessageByJson(json);//后台返回的信息
                                // Code 1000002 sends the user to login with the server message,
                                // and neither success nor failure is called.
                                if (1000002 == code){
                                    LinkerApplication.goToLogin(message);
                                }else if(TextUtils.isEmpty(message)){ //没有返回信息
                                    if (callBackLinener != null) {
                                        callBackLinener.failure("no response");
                                    }
                                }else{ //返回完整的json
                                    if (callBackLinener != null) {
                                        callBackLinener.success(json);
                                    }
                                }

                            }
                        });
                    } catch (IOException e) {
                        // Reading the body failed; the dialog is closed and failure receives the
                        // exception text, with no toast.
                        e.printStackTrace();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalShow) {
                                    OkHttpUtils_.this.hideWaitingDialog();
                                }
                                if (callBackLinener != null) {
                                    callBackLinener.failure(e.toString());
                                }
                            }
                        });
                    }

                } else {
                    // On a non-2xx status, a toast is shown and failure receives an empty string.
                    LogJ.w("网络错误，请检查网络连接,path:" + finalPath);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (finalShow) {
                                OkHttpUtils_.this.hideWaitingDialog();
                            }
                            UIUtils.showToast("网络错误，请检查网络连接");
                            if (callBackLinener != null) {
                                callBackLinener.failure("");
                            }
                        }
                    });
                }
            }
        });



    }

    /**
     * post方式访问网络(异步)
     *
     * @param baseUrl  网址  hide开头不显示加载动画
     * @param paramMap 参数
     */
    public void doPost(String baseUrl, Map<String, String> paramMap, boolean isAddBaseUrl, final OkHttpCallBackLinener callBackLinener) {

        // Same dialog rule as doGet: a "hide" prefix is removed and no dialog is shown.
        boolean show = true;

        String path = baseUrl;
        if (path.startsWith("hide")) {
            path = path.substring(4);
            show = false;

        } else {
            //开启等待框
            showWaitingDialog();
        }


        FormBody.Builder builder = new FormBody.Builder();
        //添加参数
        if (paramMap != null) {
            // Changes the caller's map, replacing any existing appFlag or versionCode entries; a
            // null map sends an empty form, and the values then travel only as headers.
            paramMap.put("appFlag", "android");
            paramMap.put("versionCode", versionName);
            Iterator iter = paramMap.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                try {
                    // An entry that add rejects is printed and skipped, and the rest of the form
                    // is still built.
                    builder.add(key, paramMap.get(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //建立请求表单，添加上传服务器的参数
        FormBody formBody = builder.build();
        // Unlike doGet, the URL gets no query string; appFlag and versionCode go in the form body
        // and the headers.
        Request request = new Request.Builder()
                .post(formBody)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .url(isAddBaseUrl ? AppConst.BASE_URL + path : path)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()))
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag","android")
                .addHeader("versionCode",versionName)
                .build();

        LogUtils.e(isAddBaseUrl ? AppConst.BASE_URL + path : path);
        postCall = mClient.newCall(request);

        String finalPath = path;
        boolean finalShow = show;
        postCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogJ.w("网络错误，请检查网络连接,path:" + finalPath);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalShow) {
                            OkHttpUtils_.this.hideWaitingDialog();
                        }
                        UIUtils.showToast("网络错误，请检查网络连接");
                        if (callBackLinener != null) {
                            callBackLinener.failure(e.toString());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response != null & response.isSuccessful()) {
                    try {
                        // Read once on the worker thread, because string() consumes the response
                        // body.
                        String json = response.body().string();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalShow) {
                                    OkHttpUtils_.this.hideWaitingDialog();
                                }
                                int code = JsonUtilsNew.getCodeByJson(json);
                                String message = JsonUtilsNew.getMessageByJson(json);//后台返回的信息
                                if (1000002 == code){
                                    LinkerApplication.goToLogin(message);
                                }else if(TextUtils.isEmpty(message)){ //没有返回信息
                                    if (callBackLinener != null) {
                                        callBackLinener.failure("no response");
                                    }
                                }else{ //返回完整的json
                                    if (callBackLinener != null) {
                                        callBackLinener.success(json);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // This catch takes any Exception, not just IOException, and closes the
                        // dialog and reports the exception text.
                        e.printStackTrace();
                        try {
                            // The post itself is wrapped so that an error while posting is only
                            // printed.
                            mHandler.post(() -> {
                                if (finalShow) {
                                    OkHttpUtils_.this.hideWaitingDialog();
                                }
                                if (callBackLinener != null) {
                                    callBackLinener.failure(e.toString());
                                }
                            });
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    LogJ.w("网络错误，请检查网络连接,path:" + finalPath);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (finalShow) {
                                OkHttpUtils_.this.hideWaitingDialog();
                            }
                            UIUtils.showToast("网络错误，请检查网络连接");
                            try {
                                // For a non-2xx status, the error body is read inside the
                                // runnable, on the main thread, and passed to failure; if reading
                                // throws, failure receives "fail".
                                String result = response.body().string();
                                if (callBackLinener != null) {
                                    callBackLinener.failure(result);
                                }
                            } catch (Exception e) {
                                if (callBackLinener != null) {
                                    callBackLinener.failure("fail");
                                }
                                e.printStackTrace();
                            }

                        }
                    });
                }

            }
        });



    }

    /**
     * 获取UserAgent
     */
    private static String getUserAgent() {
        // Uses the WebView default user agent; if that throws, it falls back to the http.agent
        // system property.
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(mContext);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();

        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
