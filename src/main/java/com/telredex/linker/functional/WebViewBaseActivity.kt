/*
 * Shows a URL passed in the intent inside a WebView, under a custom title bar with a progress bar
 * and a tap-to-reload empty view. initAny reads the url and title extras and sets up the immersive
 * title bar. It then configures the WebView and starts loading. The WebViewClient switches between
 * the empty view and the page when a page starts or a main-frame error arrives. The
 * WebChromeClient drives the title text and the progress bar.
 */
package com.telredex.linker.functional

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

import com.gyf.immersionbar.ImmersionBar
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.databinding.ActivityWebViewBaseBinding
import com.telredex.linker.utils.LogJ

/**
 * desc   : 公用的 WebView
 */
class WebViewBaseActivity :
    BaseActivity<ActivityWebViewBaseBinding, BasePresenter>() {
    /**
     * Title taken from the intent; when empty, the page's own title is shown instead. It is
     * lateinit, so it must be assigned before the chrome client reads it.
     */
    private lateinit var titleByIntent: String

    override fun getPresenter(): BasePresenter =
        BasePresenter()

    override fun initAny() {
        initTitleBar()
        // A missing extra becomes an empty string, which is still handed to loadUrl.
        val url = intent.getStringExtra("url") ?: ""
        // Assigned before initWebView starts loading, so onReceivedTitle reads an initialized
        // field.
        titleByIntent = intent.getStringExtra("title") ?: ""

        initWebView(url)

        vb.includeTitle.ivBackWeb.setOnClickListener {
            onBackPressed()
        }
        vb.includeTitle.ivCloseWeb.setOnClickListener {
            finish()
        }
        // Tapping the empty view reloads the page, and onPageStarted then hides the empty view
        // again.
        vb.llEmpty.setOnClickListener {
            vb.webView.reload()
        }
    }

    private fun initTitleBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentBar()
            .titleBar(vb.includeTitle.rlTitleWeb, false)
            .navigationBarAlpha(1.0f) //底部导航栏至透明度
            .fullScreen(false)
            .init()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun initWebView(url: String) {
        val webSettings = vb.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // LOAD_NO_CACHE, together with clearCache(true) below (which also removes disk files),
        // makes each load fetch fresh content.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false
        vb.webView.clearCache(true)
        // Together with loadWithOverviewMode, this honors the page's viewport meta tag and zooms
        // wide pages out to fit the screen width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.loadsImagesAutomatically = true

        vb.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Every new load hides the empty view, so a reload after an error brings the page
                // back.
                vb.llEmpty.visibility = View.GONE
                vb.webView.visibility = View.VISIBLE
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogJ.w("errorCode:" + error?.errorCode)
                val errorCode = error?.errorCode
                // 这两种错误不显示空页面
                if (errorCode == ERROR_UNKNOWN || errorCode == ERROR_CONNECT) {

                } else if (request?.isForMainFrame == true) {
                    vb.llEmpty.visibility = View.VISIBLE
                    vb.webView.visibility = View.INVISIBLE
                }
            }

        }

        vb.webView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A non-empty intent title overrides every title the page reports.
                if (titleByIntent.isNullOrEmpty()) {
                    vb.includeTitle.tvTitleWeb.text = title ?: ""
                } else {
                    vb.includeTitle.tvTitleWeb.text = titleByIntent
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is hidden at 100 and otherwise shown with the new value; for example, 40
                // shows the bar at 40.
                if (newProgress == 100) {
                    vb.progressBar1.visibility = View.GONE
                } else {
                    vb.progressBar1.visibility = View.VISIBLE
                    vb.progressBar1.progress = newProgress
                }
            }
        }

        vb.webView.loadUrl(url)
    }

}
