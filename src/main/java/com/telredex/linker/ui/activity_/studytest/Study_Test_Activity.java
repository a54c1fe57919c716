/*
 * Runs a web-based exam page inside a WebView and connects it to the native title bar and back
 * handling. Before the page loads, syncCookie clears the stored cookies and sets an Authorization
 * bearer cookie and an appVersion cookie for the page URL. The page sends commands through the
 * object exposed as "Android", mainly getJson with "hide", "show", "close" or a JSON text holding
 * userRecordId. In the other direction, the activity calls the page's javaOnPause and javaOnResume
 * on lifecycle changes, and submitPapersFunc and pagehideFunc when leaving. The back flag decides
 * whether leaving asks for confirmation and submits.
 */
package com.telredex.linker.ui.activity_.studytest;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogUtils;

public class Study_Test_Activity extends BaseActivity{
    WebView webView;

    TextView tv_title,tv_right;
    ImageView iv_back;
    /**
     * Stays false until the page sends "show"; while false, leaving asks for confirmation and
     * submits the paper first.
     */
    private boolean back = false;
    RelativeLayout rl_title;
    private String userRecordId;
    private String isSysUser;
    private String scopeId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_back   = (ImageView) findViewById(R.id.iv_back);
        webView = (WebView) findViewById(R.id.wv);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        tv_title.setText("考试答题");
        tv_right.setVisibility(View.GONE);
        // Sets the title bar colour; the page can later change it through a "hide" message.
        setSurveyTitle("#0c7062");
        String url = getIntent().getStringExtra("url");

        // Cookies must be in place before loadUrl so the first request already carries the token
        // and version.
        syncCookie(url);
        webView.getSettings().setDomStorageEnabled(true);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Returning false keeps every link inside this WebView instead of handing it to another
        // app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The native title follows the page's own document title once it arrives,
                // replacing 考试答题.
                tv_title.setText(title);
            }
        };
        webView.setWebChromeClient(webChromeClient);

        webView.loadUrl(url);
        // Exposes JSInterface to page scripts under the name Android, so they can call
        // Android.getJson(...).
        webView.addJavascriptInterface(new JSInterface(), "Android");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Methods called from page JavaScript. They run on a WebView background thread, which is why
     * every UI change is posted with runOnUiThread.
     */
    private class JSInterface {


        @JavascriptInterface
        public void getJson(String json) {
            LogUtils.e(json);
            // Commands are matched exactly, so "hide" colours the bar and hides the back button,
            // and "show" restores the button and sets back to true so leaving skips the dialog.
            // "close" tells the page it is hidden and then finishes. Any other text containing
            // userRecordId is parsed as JSON into the three record fields. Text matching none of
            // these is only logged.
            if (json != null && "hide".equals(json)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setSurveyTitle("#FF05BA9A");
                        iv_back.setVisibility(View.GONE);
                    }
                });
            }else if(json != null && "show".equals(json)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_back.setVisibility(View.VISIBLE);
                        back = true;
                    }
                });
            }else if(json != null && "close".equals(json)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:pagehideFunc()");
                        finish();
                    }
                });
            }else if(json != null && json.contains("userRecordId")){
                JSONObject object = JSONObject.parseObject(json);
                userRecordId = object.getString("userRecordId");
                isSysUser = object.getString("isSysUser");
                scopeId = object.getString("scopeId");
            }
        }

        @JavascriptInterface
        public void onPause(){
            LogUtils.e("onPause");
        }

        @JavascriptInterface
        public void onResume(){
            LogUtils.e("onResume");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the page the activity was paused by calling its javaOnPause function; onResume
        // below does the same with javaOnResume.
        webView.loadUrl("javascript:javaOnPause()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.loadUrl("javascript:javaOnResume()");
    }

    /**
     * Can be called from any thread, since it posts the colour change to the UI thread; the colour
     * string must be in a form Color.parseColor accepts, such as #0c7062.
     */
    public void setSurveyTitle(final String color){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_title.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    public void back(View view){
        goBack();
    }

    private void goBack(){
        // Before the page sends "show", leaving opens a dialog that cannot be dismissed by tapping
        // outside. Confirm submits the paper, tells the page it is hidden, then finishes; cancel
        // stays on the page. After "show", the activity only notifies the page and finishes.
        if (!back) {
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage("点击返回视为提交答题，是否返回")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            webView.loadUrl("javascript:submitPapersFunc()");
                            webView.loadUrl("javascript:pagehideFunc()");
                            finish();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else{
            webView.loadUrl("javascript:pagehideFunc()");

            finish();
        }
    }

    private void syncCookie(String url) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies and all stored cookies are removed first, so the page sees only the
            // two cookies set here. Any exception is printed and swallowed, and the page then
            // loads anyway.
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
        // The hardware back key goes through the same confirmation as the on-screen button. It is
        // consumed by returning true so the default handling does not finish the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
