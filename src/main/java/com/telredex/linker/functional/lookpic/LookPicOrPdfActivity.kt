/*
 * Shows a remote file full screen, choosing the viewer by the "url" intent extra. A URL ending in
 * "pdf" is downloaded through RxHttp while a waiting dialog shows, and then rendered in a PDFView.
 * Any other URL is loaded by Glide into a zoomable PhotoView, and a long press offers to save it.
 * Each view is created in code and added to vb.flContain.
 */
package com.telredex.linker.functional.lookpic

import android.net.Uri
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.chrisbanes.photoview.PhotoView
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.v3.BottomMenu
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityLookFileBinding
import com.telredex.linker.rxhttpCusAbout.Android10DownloadFactory
import com.telredex.linker.utils.BitmapUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.ImageUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import rxhttp.RxHttp

/**
 * pdf和图片展示
 */
class LookPicOrPdfActivity : BaseActivity<ActivityLookFileBinding, BasePresenter>() ,IView, CoroutineScope by MainScope(){

    override fun initAny() {
        // A missing extra becomes an empty string, which does not end in "pdf" and so takes the
        // image branch.
        var url = intent.getStringExtra("url") ?: ""
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        vb.includeTitle.tvTitle.text = "查看"
        val fileName = url.substringAfterLast("/")
        // The match ignores case, so "A.PDF" also counts as a PDF.
        if (url.endsWith("pdf",true)){
            val downloadFactory = Android10DownloadFactory(this,fileName)
            showLoading()
            // The result is delivered on the main thread, and RxLife binds the subscription to
            // this activity's lifecycle.
            RxHttp
                .get(url)
                .asDownload(downloadFactory)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`<Uri>(this))
                .subscribe(
                    { uri ->
                        hideLoading()
                        // The viewer is built only after a successful download, so on failure
                        // flContain stays empty.
                        val pdfviewer = PDFView(this,null)
                        pdfviewer.fromUri(uri)
                            .defaultPage(0)
                            .enableAnnotationRendering(true)
                            .scrollHandle(DefaultScrollHandle(this))
                            .onError {  }
                            .onLoad {  }
                            .spacing(10).load()
                        vb.flContain.addView(pdfviewer)
                    }
                ) { throwable ->
                    hideLoading()
                    UIUtils.showToast("下载失败")
                }
        }else{
            val picView = PhotoView(this)
            // The same ImageUtils.getUrl(url) is used for saving, so the saved image comes from
            // the address shown.
            Glide.with(this)
                .load(ImageUtils.getUrl(url))
                .apply(ImageUtils.getErrorOptions(R.drawable.linker_placeholder))
                .into(picView)
            vb.flContain.addView(picView)
            picView.setOnLongClickListener {
                BottomMenu.show(this, arrayOf<String>("保存图片"), OnMenuItemClickListener { text, index ->
                    BitmapUtils.savePicUrlToFile(this, ImageUtils.getUrl(url))
                })
                // Returning false leaves the long press unconsumed.
                false
            }
        }
    }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun handleMessage(message: Message) = Unit

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) = Unit


}
