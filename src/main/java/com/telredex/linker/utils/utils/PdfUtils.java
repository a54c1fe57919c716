/*
 * Downloads a PDF into the app's linkerPdf folder and shows it in a PDFView, making an error
 * TextView visible when loading fails. downloadPdf creates the folder if needed, downloads through
 * DownloadUtil and then calls showPdf with download false. showPdf with download true downloads
 * once more when rendering fails, so a damaged local file gets a single retry before the error
 * view appears.
 */
package com.telredex.linker.utils.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.download.DownloadUtil;

import java.io.File;

/**
 * pdf 显示相关
 */

public class PdfUtils {

    //pdf路径
    public static String basePDFPath = LinkerApplication.getInstance().getExternalFilesDir(null).getAbsolutePath()+"/linkerPdf/";
    //pdf文件夹路径（无结尾斜杠）
    public static String deleteBasePDFPath = LinkerApplication.getInstance().getExternalFilesDir(null).getAbsolutePath()+"/linkerPdf";


    /**
     * 下载pdf并展示
     * @param context
     * @param url
     * @param fileName
     * @param mPdfView
     * @param mTvError
     */
    public static void downloadPdf(final Context context, final String url, final String fileName, final PDFView mPdfView, final TextView mTvError){

        //判断文件夹是否存在，不存在则去创建
        if (!FileUtils.fileIsExists(basePDFPath)){
            //创建文件夹
            FileUtils.newDirectory(basePDFPath);
        }
        //下载pdf文件
        DownloadUtil.download(url, fileName, new DownloadUtil.OnDownloadListener() {
            // After the download, the file is opened by the fileName passed in, not by savePath.
            @Override
            public void onDownloadSuccess(String savePath) {
                // Passing false means a render error after a fresh download shows the error view
                // instead of starting another download, which ends the retry loop.
                showPdf(context,fileName,mPdfView,mTvError,url,false);
            }
            // Progress is ignored; no progress is shown.
            @Override
            public void onDownloading(long progress) {

            }
            // Posted through the view so the visibility change runs on the thread that owns the
            // view.
            @Override
            public void onDownloadFailed(String errorInfo) {
                //下载失败，显示错误
                mTvError.post(() -> mTvError.setVisibility(View.VISIBLE));
            }
        });
    }

    /**
     * 展示pdf
     * @param context
     * @param fileName
     * @param mPdfView
     * @param mTvError
     */
    public static void showPdf(final Context context, final String fileName, final PDFView mPdfView, final TextView mTvError, final String url, boolean download){

        // fileName is used as a file path and turned into a file URI; the document opens on page 0
        // with annotations, a scroll handle and 10 units of spacing between pages.
        mPdfView.fromUri(Uri.fromFile(new File(fileName)))
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(context))
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // Logs the download flag to show which branch the error takes.
                        LogUtils.e(download+"");
                        //有可能发生下载本地文件损坏等情况，重新下载文件
                        if (download){//重新下载文件
                            // For example, showPdf(..., true) fails, downloadPdf runs, and its
                            // success calls showPdf(..., false); a second failure then shows the
                            // error view.
                            PdfUtils.downloadPdf(context,url,fileName,mPdfView,mTvError);
                        }else{//不再下载，显示错误
                            // Unlike the download failure path, this sets visibility directly
                            // without posting through the view.
                            mTvError.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .spacing(10)
                .load();
    }

}
