/*
 * Displays a PDF. If a local copy exists at the intent's filePath, it is opened directly.
 * Otherwise, when a File bean was passed, the PDF is downloaded to that path from a URL derived
 * from the bean and then opened. A download or rendering failure replaces the PDF view with the
 * error text. The download listener posts its work to the UI thread, because showPdf and showError
 * change views.
 */
package com.telredex.linker.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.download.DownloadUtil;
import com.telredex.linker.utils.utils.FileUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.PdfUtils;

/**
 * 查看PDF文件activity
 */

public class LookUpPDFActivity extends BaseActivity {

    PDFView mPdfView;
    TextView mTvError;

    /**
     * The File bean from the intent, possibly null. It supplies both the title and the download
     * URL.
     */
    private com.telredex.linker.utils.bean.File file;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_file_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvError = findViewById(R.id.tv_error);
        mPdfView = findViewById(R.id.pdfView);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPdfView.setVisibility(View.VISIBLE);

        // filePath serves both as the local copy to check for and as the download target.
        String filePath = getIntent().getStringExtra("filePath");
        file = (com.telredex.linker.utils.bean.File) getIntent().getSerializableExtra("file");
        if (file!=null) {
            // The title prefers getFileName and falls back to the public name field. If both are
            // null, the title is left unchanged.
            if (file.getFileName() != null) {
                tv_title.setText(file.getFileName());
            }else if (file.name!=null){
                tv_title.setText(file.name);
            }
        }

        boolean b = FileUtils.fileIsExists(filePath);
        String url=null;
        // The URL is the bean's accessUrl when present; otherwise it is built from the store path
        // by ImageUtils.getUrl. It stays null when no bean was passed.
        if (file!=null && file.accessUrl!=null){
            url = file.accessUrl;
        }else if (file!=null){
            url = ImageUtils.getUrl(file.getStorePath());
        }
        LogUtils.e(b+"=="+url);
        LogUtils.e(filePath);
        // There are three outcomes: open the existing local copy; show the error view when there
        // is neither a local copy nor a bean; otherwise download first.
        if (b){
            showPdf(this, filePath,mPdfView,url,true);
        }else if (file==null){
            showError();
        }else {
            downloadPdf(this,url,filePath,mPdfView);
        }
    }

    /**
     * 显示本地PDF文件
     */
    public void showPdf(Context context, String fileName, PDFView pdfView, String url, boolean b) {

        // Opens at the first page with 10 dp between pages. A load error removes the bad local
        // copy and shows the error view; load completion is ignored.
        java.io.File file = new java.io.File(fileName);
        try {
            pdfView.fromUri(Uri.fromFile(file))
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(context))
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // The broken file is deleted so that the next open finds no local copy
                            // and downloads it again, instead of failing on the same file.
                            file.delete();
                            showError();
                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                        }
                    })
                    .spacing(10) // in dp
                    .load();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pdf不存在文件夹先创建,然后保存文件
     * @param context
     * @param url
     * @param fileName
     * @param pdfView
     */
    public void downloadPdf(Context context, String url, String fileName, PDFView pdfView){
        // Makes sure the base PDF folder exists before the download writes its file.
        boolean b = FileUtils.fileIsExists(PdfUtils.basePDFPath);
        LogUtils.e(""+b);
        if (!b){
            FileUtils.newDirectory(PdfUtils.basePDFPath);
        }

        // On success the file is opened from fileName. Progress callbacks are ignored.
        DownloadUtil.download(url, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {

                // Download callbacks are moved to the UI thread because the code they run touches
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPdf(context,fileName,pdfView,url,false);
                    }
                });

            }

            @Override
            public void onDownloading(long progress) {

            }

            @Override
            public void onDownloadFailed(String errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
            }
        });
    }

    private void showError() {
        mPdfView.setVisibility(View.GONE);
        mTvError.setVisibility(View.VISIBLE);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. The method returns true for every key, so no key event
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

}
