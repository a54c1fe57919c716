/*
 * Opens the "url" extra in an uncached WebView with JavaScript enabled. Before loading, it
 * replaces all WebView cookies with an auth token cookie and an app version cookie for that url.
 * The title bar's back icon closes the screen directly.
 */
package com.telredex.linker.ui.activity_;

import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogUtils;

public class H5webView_img extends BaseActivity {
    WebView webView;
    ImageView iv_back;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_img;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.wv);
        // iv_back is looked up here and wired up in initListener.
        iv_back = findViewById(R.id.iv_back);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Runs for every url, with no domain check.
        syncCookie(url);
        webView.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //如果访问的页面中要与JavaScript交互，则应该设置WebView能够支持JavaScript脚本，默认是false
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {//setWebViewClient方法则处理各种通知和请求事件
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView.
                return false;
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {//是辅助WebView处理Javascript的对话框,网站图标,网站标题等等
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only delegates; the received title is not shown anywhere.
                super.onReceivedTitle(view, title);
            }
        };
        webView.setWebChromeClient(webChromeClient);


        LogUtils.e(url);

        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
        // The icon finishes the screen at once, without stepping back through WebView history.
        iv_back.setOnClickListener((v)->{
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Clears every cookie, both session and persistent, then sets "Authorization=Bearer " plus
     * AppConst.TOKEN and "appVersion=" plus the version name for the url; exceptions are only
     * printed.
     */
    private void syncCookie(String url) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);

            StringBuilder sbCookie = new StringBuilder();
            sbCookie.append("Authorization=Bearer " + AppConst.TOKEN);
            String cookieValue = sbCookie.toString();
            cookieManager.setCookie(url, cookieValue);

            StringBuilder sbVersion = new StringBuilder();
            sbVersion.append("appVersion=" + LinkerApplication.versionName);
            String cookieVersion = sbVersion.toString();
            cookieManager.setCookie(url, cookieVersion);

            // flush writes the cookies to persistent storage.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
