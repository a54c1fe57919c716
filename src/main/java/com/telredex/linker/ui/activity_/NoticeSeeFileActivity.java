/*
 * Shows a notice attachment from the "url" extra, choosing a viewer by the file's extension.
 * Images load through Glide into an ImageView, and mp4 and mp3 files play in a WebView. A PDF is
 * downloaded to a local file and rendered by PDFView, and ppt or pptx files open through the
 * Office online viewer in a WebView. Urls with any other extension get no viewer made visible. On
 * pause, a visible WebView is given an empty load.
 */
package com.telredex.linker.ui.activity_;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.download.DownloadUtil;
import com.telredex.linker.utils.utils.PdfUtils;

import java.io.File;
import java.util.Locale;

public class NoticeSeeFileActivity extends BaseActivity {
    private ImageView iv;
    PDFView mPdfView;
    TextView mTvError;
    private WebView wv;
    /**
     * Set by initView from the intent and read by initData.
     */
    private String loadUrl = "";
    private String title = "";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_file_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        if (title != null) {
            tv_title.setText(title);
        }
        iv = (ImageView) findViewById(R.id.iv);
        wv = (WebView) findViewById(R.id.wv);
        mTvError = (TextView) findViewById(R.id.tv_error);
        mPdfView = (PDFView) findViewById(R.id.pdfView);
    }

    @Override
    protected void initData() {
        String name = loadUrl;
        // The query string is dropped and the rest is lowercased before the suffix tests, so
        // "a.PDF?t=1" is treated as "a.pdf".
        int queryStart = name.indexOf('?');
        if (queryStart >= 0) {
            name = name.substring(0, queryStart);
        }
        name = name.toLowerCase(Locale.ROOT);
        // Suffixes are checked without the dot, so a name ending in "xpng" also counts as an
        // image.
        if (name.endsWith("jpg") || name.endsWith("jpeg") || name.endsWith("png")) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(this).load(loadUrl).into(iv);
        } else if (name.endsWith("mp4") || name.endsWith("mp3")) {
            wv.setVisibility(View.VISIBLE);
            wv.loadUrl(loadUrl);
        }else if(name.endsWith("pdf")){
            mPdfView.setVisibility(View.VISIBLE);
            // Every PDF is saved under the same name, notice.pdf, so each download replaces the
            // previous one.
            String filePath = PdfUtils.basePDFPath+ "notice.pdf";
            DownloadUtil.download(loadUrl, filePath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    // Opens the file from the fixed filePath rather than from the path argument
                    // the callback receives.
                    File noticeFile = new File(filePath);
                    mPdfView.fromUri(Uri.fromFile(noticeFile))
                            .defaultPage(0)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(NoticeSeeFileActivity.this))
                            .onError(new OnErrorListener() {
                                @Override
                                public void onError(Throwable t) {
                                    // Render errors show the same error text as a failed download.
                                    mTvError.setVisibility(View.VISIBLE);
                                }
                            })
                            .spacing(10)
                            .load();
                }

                @Override
                public void onDownloading(long progress) {
                }

                @Override
                public void onDownloadFailed(String msg) {
                    runOnUiThread(() -> mTvError.setVisibility(View.VISIBLE));
                }
            });
        }else if(name.endsWith("pptx")||name.endsWith("ppt")){
            wv.setVisibility(View.VISIBLE);
            wv.setWebViewClient(new AppWebViewClients());
            wv.getSettings().setJavaScriptEnabled(true);
            wv.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
            // loadUrl is appended to the viewer's src parameter as it is, without encoding.
            String pdfUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + loadUrl;
            wv.loadUrl(pdfUrl);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the media and slide branches make wv visible, so pause clears the WebView only when
        // one of those was loaded.
        if (wv.getVisibility() == View.VISIBLE) {
            wv.loadUrl("");
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Loads every navigated url in the same WebView and reports it as handled.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


    }
}
