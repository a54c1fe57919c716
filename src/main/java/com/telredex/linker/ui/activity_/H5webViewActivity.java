/*
 * Shows a web page from the "url" intent extra in a WebView inside the app's titled screen, adding
 * a jailbreakFlag query parameter and, for app-domain pages, fresh auth and version cookies. Page
 * scripts talk back through JSInterface, registered as "Android": string commands hide or show the
 * back icon or close the screen, and a JSON payload configures a share button. The share button is
 * set up either from that page JSON or from a "share" extra with exam data. It opens a bottom
 * popup whose two entries pass the link to LinkerHelper.shareUrlToWx. Back navigation walks
 * WebView history first and closes the screen only when none remains.
 */
package com.telredex.linker.ui.activity_;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.bean.StudyTest;
import com.umeng.analytics.MobclickAgent;

public class H5webViewActivity extends BaseActivity {
    WebView webView;

    private PopupWindow mPopupWindow;
    /**
     * Set to 1 when the page's JSON asks for a share button; any other value hides the button.
     */
    private int isShare = 0;
    private String shareAddress;
    private String shareTitle;
    private String shareDes;
    private String shareThumbImage;
    private String shareContentId;
    /**
     * The url extra as received, before jailbreakFlag is appended; it is used for clipboard
     * copying and for the exam share link.
     */
    private String urlCopy;
    private View llEmpty;

    // Gives same-package listeners access to the original page url
    static String getUrlCopy(H5webViewActivity activity) {
        return activity.urlCopy;
    }

    /**
     * Page JavaScript calls these methods off the UI thread, so every view change inside them is
     * posted with runOnUiThread.
     */
    private class JSInterface {
        @JavascriptInterface
        public void onResume() {
            LogUtils.e("onResume");
        }

        @JavascriptInterface
        public void onPause() {
            LogUtils.e("onPause");
        }


        @JavascriptInterface
        public void getJson(String result) {
            LogUtils.e(result);
            // Plain commands are matched exactly: "hide" and "show" toggle the back icon, and
            // "close" runs the same exit as back() when no history is left.
            if (result != null && "hide".equals(result)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_back.setVisibility(View.GONE);
                    }
                });
            } else if (result != null && "show".equals(result)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_back.setVisibility(View.VISIBLE);
                    }
                });
            } else if (result != null && "close".equals(result)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Lets the page run its pagehideFunc hook before the activity finishes.
                        webView.loadUrl("javascript:pagehideFunc()");
                        finish();
                    }
                });
            } else if (result.contains("\"upload\"")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            } else if (result.contains("shareAddress")) {
                LogUtils.e(result);
                JSONObject jo = JSONObject.parseObject(result);
                shareAddress = jo.getString("shareAddress").replace("undefined", "0");
                isShare = jo.getInteger("isShare");
                shareTitle = jo.getString("shareTitle");
                shareDes = jo.getString("shareDes");
                // The share fields are written on the JavaScript thread and read later on the UI
                // thread by this runnable and by the click listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShare == 1) {
                            iv_right.setImageResource(R.drawable.fenxiang_hei);
                            iv_right.setVisibility(View.VISIBLE);
                            iv_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The link is the app domain joined to the page-supplied
                                    // address with a single slash.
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

    @Override
    protected void initView() {
        webView = findViewById(R.id.wv);
        llEmpty = findViewById(R.id.ll_empty);

        // Retry reloads the page; onPageStarted then hides the error view again.
        findViewById(R.id.tv_error).setOnClickListener((v) -> {
            webView.reload();
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the title bar's back icon through the same history-aware back().
                back(v);
            }
        });

    }

    @Override
    protected void initData() {
        tv_right.setVisibility(View.GONE);
        // Example: "page" becomes "page?jailbreakFlag=" plus GlobalVar.isRoot, while "page?a=1"
        // becomes "page?a=1&jailbreakFlag=" plus the same value.
        String prevUrl = getIntent().getStringExtra("url");
        urlCopy = prevUrl;
        String url;

        if (prevUrl.contains("?")) {
            url = prevUrl + "&jailbreakFlag=" + GlobalVar.isRoot;
        } else {
            url = prevUrl + "?jailbreakFlag=" + GlobalVar.isRoot;
        }

        // Cookies carrying the token are written only for urls that pass the domain check in
        // isAppDomainUrl.
        if (isAppDomainUrl(url)) {
            syncCookie(url);
        }
        // A non-null "share" extra turns on the share button for an exam, which shares the
        // unmodified url with the exam name as its title.
        if (getIntent().getStringExtra("share") != null) {
            StudyTest studyTest = (StudyTest) getIntent().getSerializableExtra("studyTest");
            iv_right.setImageResource(R.drawable.fenxiang_hei);
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "examination_exam_share");
                    showPopWindow(urlCopy, studyTest.examName, "考试统计");
                }
            });
        }


        webView.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //如果访问的页面中要与JavaScript交互，则应该设置WebView能够支持JavaScript脚本，默认是false
        // Pages are always fetched from the network, never from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() { //setWebViewClient方法则处理各种通知和请求事件
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When getHitTestResult gives null, any non-empty url is blocked by returning
                // true; otherwise super's handling applies and the WebView loads the url itself.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load clears the error view shown by onReceivedError, so a retry that
                // succeeds shows the page again.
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
                // On a load error the page is hidden but keeps its layout space (INVISIBLE), and
                // the retry view is shown.
                llEmpty.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

        });
        WebChromeClient webChromeClient = new WebChromeClient() {//是辅助WebView处理Javascript的对话框,网站图标,网站标题等等
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's document title becomes the screen title.
                tv_title.setText(title);
            }
        };
        webView.setWebChromeClient(webChromeClient);


        LogUtils.e(url);

        webView.loadUrl(url);

        // Exposes JSInterface to page scripts as the global "Android" object, the channel through
        // which getJson is called.
        webView.addJavascriptInterface(new JSInterface(), "Android");


    }

    /**
     * Goes one step back in WebView history if it can; otherwise it notifies the page through
     * pagehideFunc and closes the screen.
     */
    public void back(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.loadUrl("javascript:pagehideFunc()");
            finish();
        }
    }

    @Override
    protected void initListener() {
    }


    /**
     * Clears every cookie in the WebView store, both session and persistent, then sets
     * Authorization and appVersion cookies for the url and flushes them to storage; any exception
     * is only printed.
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

            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A case-insensitive prefix test against AppConst.DOMAIN_URL with a boundary check. For a
     * domain D, the urls D, D + "/x", D + "?q" and D + "#f" match, but D + "x" does not, so a
     * longer host sharing the prefix is rejected. A null url or an empty domain returns false.
     */
    public static boolean isAppDomainUrl(String url) {
        String domain = AppConst.DOMAIN_URL;
        if (url == null || TextUtils.isEmpty(domain)
                || !url.regionMatches(true, 0, domain, 0, domain.length())) {
            return false;
        }
        // A domain that already ends in "/" supplies its own boundary.
        if (url.length() == domain.length() || domain.endsWith("/")) {
            return true;
        }
        char next = url.charAt(domain.length());
        return next == '/' || next == '?' || next == '#';
    }


    /**
     * Dims the window to 0.6 alpha and shows a 600-pixel-high share sheet at the bottom.
     * Dismissing it, whether by cancel, an outside touch or either share entry, restores alpha 1.0
     * through the dismiss listener.
     */
    private void showPopWindow(String shareAddress, String shareTitle, String shareDes) {
        darkenBackground(0.6f);
        View view = LayoutInflater.from(this).inflate(R.layout.share_file, null);
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancel);
        RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
        rlAll.setVisibility(View.GONE);
        LinearLayout wxShare = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout friendShare = (LinearLayout) view.findViewById(R.id.ll_pengyouquan);
        mPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, 600);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Both share entries call LinkerHelper.shareUrlToWx with the same link, title and
        // description; they differ only in the last argument, 0 here and 1 for ll_pengyouquan.
        wxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                LinkerHelper.shareUrlToWx(H5webViewActivity.this, shareAddress, shareTitle, shareDes, "", 0);
            }
        });

        friendShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                LinkerHelper.shareUrlToWx(H5webViewActivity.this, shareAddress, shareTitle, shareDes, "", 1);
            }
        });
    }

    /**
     * Sets the whole window's alpha; FLAG_DIM_BEHIND is added on every call, including the restore
     * to 1.0.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks WebView history first; with no history left it passes to the
        // superclass, and unlike back() it does not call pagehideFunc.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
