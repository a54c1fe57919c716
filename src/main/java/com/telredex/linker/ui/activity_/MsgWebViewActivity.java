/*
 * initData reads the url and title extras, then writes the token and app version as cookies. Only
 * after that does it configure the WebView and load the page. Setting the cookies before loadUrl
 * means the very first request already carries them. Links stay inside this WebView. Back presses
 * step through its history before the activity itself closes.
 */
package com.telredex.linker.ui.activity_;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;

/**
 * 消息/公告 H5 页面: loads the "url" extra with the login cookie, titled by the "title" extra.
 */
public class MsgWebViewActivity extends BaseActivity {
    /**
     * Assigned in initView; onBackPressed still checks it for null before use.
     */
    WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        // This screen needs no presenter, so none is created.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.wv);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Both checks are needed: the title view may not exist in the layout and the title extra
        // may be absent, and either way the title is left as it is.
        if (tv_title != null && title != null) {
            tv_title.setText(title);
        }
        // Must run before loadUrl, or the first request would go out without the token and version
        // cookies.
        syncCookie(url);
        WebSettings webSettings = webView.getSettings();
        // DOM storage and JavaScript are turned on for the page's scripts, and LOAD_NO_CACHE makes
        // every load fetch from the network instead of using cached copies.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning false from shouldOverrideUrlLoading lets this WebView load clicked links
        // itself instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history, and only leaves the activity once
        // there is nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void syncCookie(String url) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // The token is stored as a cookie named Authorization with the Bearer prefix, scoped
            // to the page url, so requests to that site carry it.
            cookieManager.setCookie(url, "Authorization=Bearer " + AppConst.TOKEN);
            cookieManager.setCookie(url, "appVersion=" + LinkerApplication.versionName);
            // flush writes the cookies to persistent storage right away rather than waiting for
            // the CookieManager to do it later.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
