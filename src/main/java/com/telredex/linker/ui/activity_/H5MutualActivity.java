/*
 * Hosts a single web page in a WebView, taken from the url intent extra, and lets that page drive
 * the native back behaviour through a JavaScript bridge. initData appends a jailbreakFlag query
 * parameter and seeds authorization and version cookies when H5webViewActivity.isAppDomainUrl
 * accepts the URL. It then configures the WebView and loads the page. The page calls
 * Android.getJson to hide or show the back icon, close the screen or pass answer-record
 * identifiers. The back and newBack flags it sets decide in goBack whether leaving needs a
 * confirmation that submits the answers first, and activity pause and resume are forwarded to the
 * page as JavaScript calls.
 */
package com.telredex.linker.ui.activity_;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class H5MutualActivity extends BaseActivity {
    WebView webView;
    private String isSysUser;
    private String scopeId;
    private String userRecordId;
    /**
     * Keeps the URL exactly as received, before jailbreakFlag is appended. The long-click listener
     * copies this value.
     */
    private String urlCopy;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private View llEmpty;
    /*为true时 返回直接关闭页面  不弹交卷并退出的dialog*/
    private boolean back = false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        webView = findViewById(R.id.wv);
        llEmpty=findViewById(R.id.ll_empty);
        // Retry reloads the page, and the next onPageStarted then hides the error view again.
        findViewById(R.id.tv_error).setOnClickListener(view -> webView.reload());


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back(view);
            }
        });
    }

    @Override
    protected void initData() {
        tv_right.setVisibility(View.GONE);

        // The extra must be present, since the next lines call contains on it.
        final String url = getIntent().getStringExtra("url");

        urlCopy = url;
        // The separator depends on whether a query already exists: page becomes
        // page?jailbreakFlag=X, while page?a=1 becomes page?a=1&jailbreakFlag=X, where X is
        // GlobalVar.isRoot.
        String loadUrl = (url.contains("?")) ? url + "&jailbreakFlag=" + GlobalVar.isRoot : url + "?jailbreakFlag=" + GlobalVar.isRoot;
        // The token cookie is set only for URLs this check accepts.
        if (H5webViewActivity.isAppDomainUrl(loadUrl)) {
            syncCookie(loadUrl);
        }
        webView.getSettings().setDomStorageEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The cache is bypassed so each load fetches the page fresh. Compatibility mode lets a
        // secure page load some insecure subresources.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hTR = webView.getHitTestResult();
                // Returning true cancels the navigation inside the WebView. That happens only when
                // the URL is non-empty and no hit-test result is available; otherwise the default
                // handling applies.
                if (!TextUtils.isEmpty(url) && hTR == null) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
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
                // The error view replaces the page until a later load starts, and INVISIBLE keeps
                // the WebView's layout space.
                llEmpty.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title)   //设置Activity的标题
            {
                super.onReceivedTitle(view, title);
                // The title bar follows the page's own title each time one is received.
                tv_title.setText(title);
            }
        };
        webView.setWebChromeClient(webChromeClient);

        webView.loadUrl(loadUrl);
        webView.addJavascriptInterface(new JSInterface(), "Android");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls javaOnPause in the page through a javascript: URL so the page can react to the
        // activity pausing. onResume does the same with javaOnResume.
        webView.loadUrl("javascript:javaOnPause()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.loadUrl("javascript:javaOnResume()");
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    TextView tv_title;
    TextView tv_right;
    ImageView iv_back;
    /**
     * Set by the page's hide command. When true, goBack skips every other check and closes at
     * once, taking priority over back.
     */
    boolean newBack =false;
    public void back(View view) {
        goBack();
    }

    /**
     * js交互
     */
    private class JSInterface {
        /**
         * WebView calls bridge methods on its own background thread, so the view and flag changes
         * for hide, show and close are posted with runOnUiThread.
         */
        @JavascriptInterface
        public void getJson(String json) {
            LogUtils.e(json);
            // Commands are plain strings. hide hides the back icon and enables immediate close,
            // show restores the icon and disables the confirmation, and close runs the page's hide
            // hook and finishes.
            if (json != null && "hide".equals(json)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newBack=true;
                        iv_back.setVisibility(View.GONE);
                    }
                });
            } else if (json != null && "show".equals(json)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_back.setVisibility(View.VISIBLE);
                        back=true;
                    }
                });

            } else if (json != null && "close".equals(json)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:pagehideFunc()");// 退出
                        finish();
                    }
                });

            } else {
                //解析userRecordId
                if (json.contains("userRecordId")) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    userRecordId = jsonObject.getString("userRecordId");
                    isSysUser = jsonObject.getString("isSysUser");
                    scopeId = jsonObject.getString("scopeId");
                }
                if (json.contains("articledId")) {
                    LogUtils.e(json);
                }
            }

        }

        /**
         * These are only logging hooks callable from the page, and they do not touch the activity
         * lifecycle.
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

    /**
     * Three exits apply in priority order: newBack closes directly, back false asks for
     * confirmation and submits the answers before closing, and back true closes directly. Each
     * path calls pagehideFunc in the page before finish.
     */
    private void goBack() {
        //js里的方法
        if (newBack){
            webView.loadUrl("javascript:pagehideFunc()");
            finish();
            return;
        }
        if (!back) {
            MyDialogView.getInstance().showConfirmDialog((AppCompatActivity) mContext, "点击返回视为提交答题，是否返回", () -> {
                webView.loadUrl("javascript:submitPapersFunc()");// 提交问卷
                webView.loadUrl("javascript:pagehideFunc()");// 退出
                finish();
            });
        } else {
            webView.loadUrl("javascript:pagehideFunc()");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /* 返回键与返回按钮同样处理 */
            goBack();
            // Consuming the key stops the default back handling from finishing the activity, so
            // goBack alone decides.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出答题
     */
    private void requestToExit() {
        Map<String, String> params = new HashMap<>();

        // Posts only when both userRecordId and scopeId are non-empty. isSysUser is always sent as
        // 0 and readConRecordId as empty, regardless of the stored isSysUser, and both callbacks
        // ignore the outcome.
        if (userRecordId != null && !TextUtils.isEmpty(userRecordId) && scopeId != null && !TextUtils.isEmpty(scopeId)) {
            params.put("id", userRecordId);
            params.put("readConRecordId", "");
            params.put("scopeId", scopeId);
            params.put("isSysUser", "0");

            LogUtils.eMap(params);
            OkHttpUtils.getInstance(H5MutualActivity.this).doPost("api/answer/exitAnswer", params, new OkHttpUtils.OkHttpCallBackLinener() {
                @Override
                public void success(String json) {

                }

                @Override
                public void failure(Exception e) {

                }
            });
        }
    }

    /**
     * 同步cookie
     */
    private void syncCookie(String url) {
        try {
            // Existing session and persistent cookies are cleared first. Then the bearer token
            // from AppConst.TOKEN and the app version name are set as cookies for this URL and
            // flushed to storage. Any exception is only printed, so loading continues without
            // them.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
            cookieManager.setCookie(url, "Authorization=" + "Bearer " + AppConst.TOKEN);
            cookieManager.setCookie(url, "appVersion=" + LinkerApplication.versionName);
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ClipboardLongClickListener implements View.OnLongClickListener { // Enables the context menu.

        @Override
        public boolean onLongClick(View view) {
            ClipboardManager clipboardManager =
                    (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies urlCopy, the URL without the jailbreakFlag parameter, as plain text with no
            // label, then confirms with a toast.
            ClipData clipData = ClipData.newPlainText(null, urlCopy);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(view.getContext(), "已经复制到粘贴板", Toast.LENGTH_SHORT).show();
            return false;  // Returning false results in the context menu being shown, too.
        }
    }
}
