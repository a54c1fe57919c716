/*
 * Turns a URL and a list of HttpBean entries into an OkHttp request and reports the result on the
 * UI thread. The public get() and post() parse the address, then call private overloads. These add
 * fixed device headers and sort each bean into a query or form value, a header or a cookie. Along
 * the way they record mStr and mHeader for the logs. performInterface() checks the network, shows
 * the optional Dialog or PopupWindow and records it in HttpServer.ALL_DIALOG, then enqueues the
 * call. On completion it dismisses the indicator and passes either the cleaned body or a failure
 * code to the HttpResponse.
 */
package com.telredex.linker.network.http;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.network.bean.HttpBaseParams;
import com.telredex.linker.network.bean.HttpBean;
import com.telredex.linker.network.bean.HttpCookieBean;
import com.telredex.linker.network.bean.HttpHeaderBean;
import com.telredex.linker.network.bean.HttpParamsBean;
import com.telredex.linker.network.core.ActivityServer;
import com.telredex.linker.network.core.HttpServer;

import com.telredex.linker.network.util.ZLog;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.OkHttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * http加载类
 */
public class HttpLoader {

    private Activity mActivity;
    private Dialog dialog;
    private PopupWindow popupWindow;
    private HttpServer mServer;
    private String mUrl;
    /**
     * Parameter text used only in logs: key=value pairs joined by '&', with values left unencoded.
     */
    private String mStr;
    /**
     * Header text used only in logs: key=>value pairs joined by '|'. It stays null until a request
     * adds a header bean, or a cookie in a POST.
     */
    private String mHeader = null;

    public HttpLoader(Activity activity, Dialog dialog) {
        this.dialog = dialog;
        mActivity = activity;
        mServer = (HttpServer) FrameContext.getServer(activity, "app_http_server");
    }

    public HttpLoader(Activity activity, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        mActivity = activity;
        mServer = (HttpServer) FrameContext.getServer(activity, "app_http_server");
    }

    public HttpLoader isPrintOriginResponse(boolean isPrint) {
        // The flag is stored on the server object, not on this loader, so it stays in effect for
        // later requests on that server until set again.
        mServer.isPrintOriginResponse = isPrint;
        return this;
    }

    private static String encodeValue(String value) {
        try {
            // String.valueOf turns null into the text "null" before encoding, and spaces become
            // '+'. For example, "a b&c" encodes to "a+b%26c". Every Java platform supports UTF-8,
            // so the raw-text fallback below does not run in practice.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    public void get(String url, List<HttpBean> param, HttpServer.HttpResponse response) {
        mUrl = url;
        // A null or empty list leaves the URL unchanged and adds no appFlag to the query; the
        // appFlag header is still sent.
        if (param != null && !param.isEmpty()) {
            StringBuilder str = new StringBuilder();
            StringBuilder reStr = new StringBuilder();

            str.append(url);
            if (!url.contains("?")) {
                str.append("?");
            }
            // The entry is added to the passed list itself, so it remains there after the call.
            param.add(new HttpParamsBean("appFlag", "android"));
            for (HttpBean p : param) {
                if (p instanceof HttpHeaderBean)
                    continue;
                str.append(p.key).append("=").append(encodeValue(p.value)).append("&");
                if (p instanceof HttpBaseParams)
                    continue;
                reStr.append(p.key).append("=").append(p.value).append("&");
            }
            // Both builders end with '&' after the loop, and deleting the last character trims it.
            // str always starts with the URL, so it is never empty.
            if (str.length() > 0)
                str.deleteCharAt(str.length() - 1);
            if (reStr.length() > 0)
                reStr.deleteCharAt(reStr.length() - 1);
            url = str.toString();
            mStr = reStr.toString();
        }
        URL uri = null;
        // A malformed address is only printed; uri stays null and is passed on as is.
        try {
            uri = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        get(uri, param, response);

    }

    /**
     * post请求
     */
    public void post(String url, List<HttpBean> param, HttpServer.HttpResponse response) {
        mUrl = url;
        URL uri = null;
        try {
            uri = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        post(uri, param, response);
    }

    /**
     * get请求
     */
    private void get(URL url, List<HttpBean> param, final HttpServer.HttpResponse response) {
        Request.Builder build = new Request.Builder();
        build.url(url);
        // Replaces the User-Agent with OkHttpUtils' value and adds the root flag, app flag,
        // version name and device id. post() sends the same set.
        build.removeHeader("User-Agent").addHeader("User-Agent", OkHttpUtils.getUserAgent())
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag", "android")
                .addHeader("versionCode", LinkerApplication.versionName)
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()));
        StringBuilder header = new StringBuilder();
        if (param != null)
            for (int i = 0; i < param.size(); i++) {
                // addHeader keeps any header with the same name already set, so a bean named
                // appFlag sends two appFlag headers.
                if (param.get(i) instanceof HttpHeaderBean) {
                    build.addHeader(param.get(i).key, param.get(i).value);
                    header.append(param.get(i).key).append("=>").append(param.get(i).value).append("|");
                }
            }
        // Drops the trailing '|'. When there is no header bean, mHeader keeps whatever value it
        // had before.
        if (header.toString().length() > 0) {
            mHeader = header.substring(0, header.length() - 1);
        }
        performInterface(build, response);
    }



    /**
     * post请求
     */
    private void post(URL url, List<HttpBean> param, final HttpServer.HttpResponse response) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.removeHeader("User-Agent").addHeader("User-Agent", OkHttpUtils.getUserAgent())
                .addHeader("jailbreakFlag", GlobalVar.isRoot + "")
                .addHeader("appFlag", "android")
                .addHeader("versionCode", LinkerApplication.versionName)
                .addHeader("dId", AndroidUtils.getUniqueID(LinkerApplication.getInstance()));
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder str = new StringBuilder();
        StringBuilder header = new StringBuilder();
        final List<Cookie> cookies = new ArrayList<Cookie>();
        if (param != null) {
            // appFlag is appended only when the list is non-null. Because it is an HttpParamsBean,
            // the form check below picks it up.
            param.add(new HttpParamsBean("appFlag", "android"));
            for (int i = 0; i < param.size(); i++) {
                if (param.get(i) instanceof HttpParamsBean || param.get(i) instanceof HttpBaseParams) {
                    // Values are added raw; FormBody.Builder does the form URL-encoding itself.
                    form.add(param.get(i).key, param.get(i).value);
                    str.append(param.get(i).key).append("=").append(param.get(i).value).append("&");
                }
                if (param.get(i) instanceof HttpHeaderBean) {
                    builder.addHeader(param.get(i).key, param.get(i).value);
                    header.append(param.get(i).key).append("=>").append(param.get(i).value).append("|");
                }
                if (param.get(i) instanceof HttpCookieBean) {
                    HttpCookieBean bean = (HttpCookieBean) param.get(i);
                    // The cookie text is split on '='. For example, "sid=abc" gives name sid and
                    // value abc, while "a=b=c" keeps only b. Text like "sid", "sid=" or "=abc" is
                    // skipped because one part is empty. The bean's key becomes the cookie's
                    // host-only domain.
                    String[] arrays = bean.value.split("=");
                    String name = "";
                    String value = "";
                    if (arrays.length > 0) {
                        name = arrays[0];
                    }
                    if (arrays.length > 1) {
                        value = arrays[1];
                    }
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value))
                        continue;
                    cookies.add(new Cookie.Builder().hostOnlyDomain(((HttpCookieBean) param.get(i)).key).name(name).value(value).build());
                    header.append(name).append("=>").append(value).append("|");
                }
            }
        }
        // The jar replaces any earlier one on mHttpClient. It returns this request's cookie list
        // for every URL and ignores cookies sent back in responses. get() sets no jar, so a later
        // GET on the same mHttpClient uses whichever jar was set last.
        mServer.mHttpClient.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return cookies;
            }
        });
        String paramStr = str.toString();
        String headerStr = header.toString();
        if (paramStr.length() > 0) {
            mStr = paramStr.substring(0, paramStr.length() - 1);
        }
        if (headerStr.length() > 0) {
            mHeader = header.substring(0, header.length() - 1);
        }
        // With no parameters the form body is empty, but the request is still sent as a POST.
        builder.post(form.build());
        performInterface(builder, response);
    }

    /**
     * 响应流程
     */
    private void performInterface(Request.Builder builder, final HttpServer.HttpResponse response) {
        // With no network the method returns before showing an indicator or calling the response,
        // so the caller gets no callback at all.
        if (!mServer.checkNet())
            return;

        ActivityServer activityServer = (ActivityServer) FrameContext.getServer(mActivity, "app_activity_server");
        // The Dialog is shown on the calling thread. The popup is posted to the decor view, so it
        // is shown later from that view's UI-thread queue.
        if (activityServer.hasActivity(mActivity) && dialog != null)
            dialog.show();
        if (activityServer.hasActivity(mActivity) && popupWindow != null) {
            mActivity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            });
        }

        // Indicators are grouped per activity in HttpServer.ALL_DIALOG, and onResponse removes
        // them again.
        if (!HttpServer.ALL_DIALOG.containsKey(mActivity))
            HttpServer.ALL_DIALOG.put(mActivity, new ArrayList<>());
        if (dialog != null) {
            HttpServer.ALL_DIALOG.get(mActivity).add(dialog);
        }
        if (popupWindow != null) {
            HttpServer.ALL_DIALOG.get(mActivity).add(popupWindow);
        }

        final long start = System.currentTimeMillis();
        // mHttpClient is built into a client on every call, so the jar set in post() is already in
        // place. enqueue runs the callbacks on an OkHttp worker thread, which is why UI work below
        // goes through runOnUiThread.
        mServer.mHttpClient.build().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Any IOException ends here, not only a timeout. The indicator is dismissed on the
                // UI thread and the caller receives code -1.
                if (dialog != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
                if (popupWindow != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    });
                }
                ZLog.d(mActivity.getClass().getSimpleName(), "地址:" + call.request().url());
                ZLog.d(mActivity.getClass().getSimpleName(), "请求头:" + mHeader);
                ZLog.d(mActivity.getClass().getSimpleName(), "请求参数:" + mStr);
                ZLog.i(mActivity.getClass().getSimpleName(), "网络超时:" + call.request().url() + "\t" + e.toString());
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        response.onFailed(-1, "网络超时");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response1) throws IOException {
                if (dialog != null) {
                    // The list removal runs on this worker thread, while dismiss() is posted to
                    // the UI thread.
                    HttpServer.ALL_DIALOG.get(mActivity).remove(dialog);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
                if (popupWindow != null) {
                    HttpServer.ALL_DIALOG.get(mActivity).remove(popupWindow);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    });
                }
                final int code = response1.code();
                // string() reads the whole body and closes it, so the body can be read only once.
                String json = response1.body().string();
                // An empty body is reported through onFailed even when the code is 200.
                if (TextUtils.isEmpty(json)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            response.onFailed(code, "请求失败");
                            ZLog.d(mActivity.getClass().getSimpleName(), "地址:" + call.request().url());
                            ZLog.d(mActivity.getClass().getSimpleName(), "请求头:" + mHeader);
                            ZLog.d(mActivity.getClass().getSimpleName(), "请求参数:" + mStr);
                            ZLog.i(mActivity.getClass().getSimpleName(), "空响应:" + call.request().url() + "\t请求code:" + code);
                        }
                    });
                    return;
                }
                Pattern p = null;
                Matcher m = null;

                // Tabs, carriage returns and line feeds are removed everywhere in the text. For
                // example, "{\n  \"a\": 1\n}" becomes "{  \"a\": 1}". Escaped two-character
                // sequences such as \n inside strings are untouched. The callback receives this
                // cleaned text, while the optional raw log prints json.
                p = Pattern.compile("\t|\r|\n");
                m = p.matcher(json);
                final String finalJson = m.replaceAll("");


                JSONTokener jsonTokener = new JSONTokener(finalJson);
                if(mServer.isPrintOriginResponse) {
                    ZLog.d(mActivity.getClass().getSimpleName(), "响应结果-地址:" + call.request().url() + " code:" + code + "--json:" + json);
                }

                // Elapsed seconds for the log; for example, 1534 ms gives 1.534.
                double time = (System.currentTimeMillis() - start) / 1000.0;
                try {
                    // Parsing only feeds the log. A JSONException logs the raw text and does not
                    // change how the call is reported.
                    Object object = jsonTokener.nextValue();
                    ZLog.d(mActivity.getClass().getSimpleName(), "地址:" + call.request().url() + "  耗时:" + time + "秒  状态码:" + code);
                    ZLog.d(mActivity.getClass().getSimpleName(), "请求头:" + mHeader);
                    ZLog.d(mActivity.getClass().getSimpleName(), "请求参数:" + mStr);
                    ZLog.d(mActivity.getClass().getSimpleName(), "响应结果:" + object);
                } catch (JSONException e) {
                    ZLog.d(mActivity.getClass().getSimpleName(), "响应结果-地址:" + call.request().url() + " 响应结果:" + json);
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only 200 counts as success. Codes such as 201 or 304 go to onFailed, and
                        // Http's wrapper then turns codes of 500 and above into a toast.
                        if (code == 200) {
                            response.onSucceed(code, finalJson);
                        } else {
                            response.onFailed(code, "请求失败");
                            ZLog.i(mActivity.getClass().getSimpleName(), "请求失败:" + call.request().url() + "\tcode:" + code);
                        }
                    }
                });
            }
        });
    }
}
