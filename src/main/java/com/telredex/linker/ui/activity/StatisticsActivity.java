/*
 * Opens the web statistics page for the logged-in user inside a WebView. It first records the
 * "Work_statistics" analytics event, then sets the cookies for the page URL. The cookies must be
 * set before loadUrl so that the first request already carries the bearer token and app version.
 */
package com.telredex.linker.ui.activity;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

// 统计分析
public class StatisticsActivity extends BaseActivity {

    private TextView tv_title;
    private WebView webView;
    private TextView tv_toolbar_right;

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.wv);
        tv_toolbar_right = (TextView) findViewById(R.id.tv_right);
    }

    @Override
    protected void initData() {
        MobclickAgent.onEvent(this, "Work_statistics");

        tv_toolbar_right.setVisibility(View.GONE);
        tv_title.setText("统计分析");

        // The page URL is built from the configured domain plus the current user's id as a query
        // parameter.
        String url = AppConst.DOMAIN_URL + "/share/appStatistics.html?userId=" + AppConst.USER.getId();
        syncCookie(url);
        // DOM storage and JavaScript are switched on, so the page's scripts can run and keep local
        // state.
        webView.getSettings().setDomStorageEnabled(true);
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        // Compatibility mode lets the page load some insecure subresources instead of blocking all
        // of them.
        set.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.loadUrl(url);
    }

    /**
     * Every existing cookie, session and persistent, is removed first, so the page sees only the
     * Authorization and appVersion values set here. flush writes them to storage. Any exception is
     * only printed, so the page still loads, possibly without cookies.
     */
    private void syncCookie(String url) {
        try {
            //注意一定要设置setAcceptCookie为true
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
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
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener((v) -> finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }


}
