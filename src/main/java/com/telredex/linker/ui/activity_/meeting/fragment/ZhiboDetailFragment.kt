/*
 * Shows one task's details: its title, its speaker, a start-to-end time line and an HTML
 * description in a WebView. The task lives in the fragment arguments, and initData reads it to
 * fill the views. The WebView's client sends link clicks to a dialog instead of navigating. After
 * each page load, the client also injects script that resizes images.
 */
package com.telredex.linker.ui.activity_.meeting.fragment

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.telredex.linker.R
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.dialog.WebViewDiolog

class ZhiboDetailFragment() : BaseFragment_() {
    // Kept in the arguments, so a fragment the system recreates gets its task back.
    var task: Task
        get() = requireArguments().getSerializable("task") as Task
        set(value) { arguments = Bundle().apply { putSerializable("task", value) } }

    /**
     * Goes through the task setter, so any earlier arguments Bundle is replaced by a new one
     * holding only the task.
     */
    constructor(task: Task) : this() {
        this.task = task
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zhibo_detail
    }

    /**
     * Each lazy lookup needs mRootView already set and caches the first view it finds.
     */
    private val tv_meeting_title: TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_meeting_title)
    }
    private val tv_meeting_time: TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_meeting_time)
    }
    private val tv_meeting_main: TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_meeting_main)
    }

    private val tv_content: WebView by lazy {
        mRootView!!.findViewById<WebView>(R.id.tv_content)
    }

    override fun initListener() {

    }

    override fun initData() {
        tv_meeting_title.text = task.title
        val manName = task.manName
        tv_meeting_main.text = "主讲人： $manName"

        // Expects both dates to be at least 16 characters with the time at offsets 11 to 16. For
        // example, "yyyy-MM-dd HH:mm:ss" start and end values yield "yyyy-MM-dd HH:mm-HH:mm".
        // Shorter strings throw StringIndexOutOfBoundsException.
        tv_meeting_time.text = "${task.startDate.substring(0, 16)}-${task.endDate.substring(11, 16)}"
        val manDes = task.manDes

        tv_content.getSettings().setDefaultTextEncodingName("UTF -8")
        tv_content.getSettings().setJavaScriptEnabled(true)
        tv_content.setWebViewClient(webViewClient)
        tv_content.setHorizontalScrollBarEnabled(false)
        tv_content.setVerticalScrollBarEnabled(false)

        tv_content.loadData(manDes, "text/html; charset=UTF-8", null)
    }

    // Links are opened in a dialog instead of the embedded WebView
    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Returning true stops the WebView from loading the URL itself. Each click builds and
        // shows a new dialog.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val diolog = WebViewDiolog(mContext, R.style.new_circle_progress, url)
            diolog.setCancelClickListener {
                diolog.dismiss()
            }
            diolog.show()
            LogUtils.e(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Also fires for the HTML passed to loadData, so images are resized after the first
            // render.
            imgReset()
        }
    }


    /**
     * 缩放图片
     */
    private fun imgReset() {
        // Works only because JavaScript is enabled in initData. Every img gets full width with
        // automatic height, keeping its aspect ratio.
        tv_content.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "      img.style.width = '100%'; " +
                "      img.style.height = 'auto'; " +
                "  }" +
                "})()")

    }


}
