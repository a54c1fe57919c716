/*
 * Hosts an H5 page in a Tencent X5 web view and connects it to native screens, pickers, sharing
 * and uploads. The intent extras "url", "title", "from" and "cache" set up the first load, and
 * "from" keeps choosing per-screen behaviour for the title bar, the back key, the share list and
 * alerts. Pages on the app's own domain send JSON strings to the "Android" JS interface. Its
 * handlers store share data, open photo, album, map and file pickers, and reply by calling page
 * functions through javascript: URLs. Activity results return through onActivityResult by request
 * code. Uploaded photos come back from the presenter as message 201 in handleMessage and are
 * passed to the page's upload function.
 */
package com.telredex.linker.functional

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.config.thridPicSelectorAbout.GlideEngine
import com.telredex.linker.databinding.ActivityWebViewSystemBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.ShareBean
import com.telredex.linker.functional.dialog.CusShareBottomPopup
import com.telredex.linker.functional.dialog.CustomListTipPopup
import com.telredex.linker.functional.dialog.TipBean
import com.telredex.linker.functional.lookpic.LookPicOrPdfActivity
import com.telredex.linker.functional.scenephoto.ScenePicActivity
import com.telredex.linker.functional.scenephoto.bean.PhotoBean
import com.telredex.linker.functional.taskVisualization.VisualizationActivity2
import com.telredex.linker.functional.utils.AndroidBug5497Workaround
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.functional.utils.PictureSelectorStyleUtils
import com.telredex.linker.httpservice.bean.LocationBean
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.map.MapDialogActivity
import com.telredex.linker.ui.activity.SeeFileByUrlAndParamActivity
import com.telredex.linker.ui.activity.SelectAddressActivity2
import com.telredex.linker.ui.activity_.H5webViewActivity
import com.telredex.linker.ui.activity_.NoticeSeeFileActivity
import com.telredex.linker.utils.FileCacheUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MapUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.MyPermissionHelper
import com.telredex.linker.utils.MyPermissionHelper3
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.StudyTest
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.dialog.ShowArticlePicDialog
import com.telredex.linker.utils.view.PackageUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity implements IView so the presenter can hand results back through handleMessage. Its
 * fields are shared between the JS bridge methods, the UI thread and the activity-result path, so
 * they carry state from one step to the next.
 */
class WebViewSystemActivity : BaseActivity<ActivityWebViewSystemBinding, CommonPresenterKt>(),
    IView {
    /**
     * Set from the page in jsTakePhotoOrAlbum. When it is 0, takePhoto first checks location
     * access. When it is 1, the watermark name is cleared to null before picking.
     */
    private var addWater: Int = 0
    /**
     * Taken from the page's photo request and passed unchanged to upFilesGetUrls when the picked
     * photo is uploaded.
     */
    private var bizType: Int = 0
    private var activeType = ""
    /**
     * Watermark name from the page. takePhoto resets it to "" when the device is outside the org
     * radius and to null when addWater is 1. The upload and the in-app album both receive it.
     */
    private var waterNameByH5: String? = null
    /**
     * Target coordinates sent by the page. takePhoto measures the device's distance to them, and
     * the in-app album receives them as strings.
     */
    private var addressLatByH5 = 0.0
    private var addressLonByH5 = 0.0
    private lateinit var titleByIntent: String
    /**
     * Makes sure a failed hand-off of a non-http URL triggers at most one reload for the life of
     * the activity.
     */
    private var tryAgain = false
    /**
     * The share fields are filled by the bridge's "shareAddress" message or by the "考试统计" extras.
     * shareOpera, shareWx and copyAddress read them later.
     */
    private var shareContentId = ""
    private var shareThumbImage = ""
    private var shareTitle = ""
    private var shareDes = ""
    private var shareAddress = ""
    private var shareTime = ""
    /**
     * Set by operaType 6. When both are non-empty, the more button shows dialogContent in a tip
     * instead of opening the share popup.
     */
    private var dialogTitle = ""
    private var dialogContent = ""
    /**
     * Rebuilt by initPlatforms. The share popup reports a position that indexes this list, so the
     * order of entries decides which target is handled.
     */
    private val shareBeanList: ArrayList<ShareBean> = arrayListOf()
    /**
     * These hold the page's pending file-chooser callback until request 3333 returns. Each is set
     * to null after one delivery, so a late result reaches nobody.
     */
    private var uploadFile: ValueCallback<Uri>? = null
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    // Whether the page shown is on the app's own domain; only such pages may use the JS bridge.
    @Volatile
    private var appDomainPage = false

    /**
     * Set and cleared by bridge messages. While it is true, the back key asks for confirmation
     * before leaving.
     */
    private var showExistReminder: Boolean = false//考试时返回提示
    private var isReadCacheMode = false
    /**
     * Set in initAny before any reader runs. The bridge's "hide" command clears it to "", which
     * ends the "考试" handling of the back key.
     */
    private lateinit var from: String


    /**
     * Code 201 is the value passed to upFilesGetUrls in onActivityResult. The upload result object
     * is serialized with Gson and handed to the page's upload function.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            201 -> {
                val dataStr = Gson().toJson(message.obj)
                sendH5javascript(dataStr)
            }
        }
    }

    /**
     * The order of these steps matters. from must be read before handleUrl, which switches on it.
     * handleUrl must run before initWebView so the cookies are synced before the first load. The
     * listener, title and platform setups all branch on from as well.
     */
    override fun initAny() {
        AndroidBug5497Workaround.assistActivity(this)
        val urlByIntent = intent.getStringExtra("url") ?: ""
        titleByIntent = intent.getStringExtra("title") ?: ""
        from = intent.getStringExtra("from") ?: ""
        isReadCacheMode = intent.getBooleanExtra("cache", false)
        val urlByHandle = handleUrl(urlByIntent)
        initWebView(urlByHandle)
        initTitleBar()
        initListener()
        initPlatforms()
    }

    private fun handleUrl(rawUrl: String): String {
        val urlByHandle = when (from) {
            "统计分析" -> {
                AppConst.DOMAIN_URL + "/share/appStatistics.html?userId=" + AppConst.USER.id
            }

            else -> {
                rawUrl
            }
        }
        val fixUrl = if (urlByHandle.contains("?")) "$urlByHandle&jailbreakFlag=${GlobalVar.isRoot}" else "$urlByHandle?jailbreakFlag=${GlobalVar.isRoot}"
        // Only URLs on the app's domain get the token and version cookies, so other hosts are
        // loaded without them.
        if (H5webViewActivity.isAppDomainUrl(fixUrl)) syncCookie(fixUrl)
        return fixUrl
    }

    /**
     * Sets up the top-right controls for the "from" values that use them. Then it attaches one
     * click handler that picks the action from from, the dialog state and the share data.
     */
    private fun initListener() {
        when (from) {
            "taskVisualization" -> {
                vb.includeTitle.ivMoreWeb.visibility = View.VISIBLE
                vb.includeTitle.ivMoreWeb.setImageResource(R.drawable.about)
            }

            "考试统计" -> {
                vb.includeTitle.ivMoreWeb.visibility = View.VISIBLE
                vb.includeTitle.ivMoreWeb.setImageResource(R.drawable.fenxiang_hei)
                // The share address is used only when the studyTest extra really is a StudyTest.
                // Otherwise the share fields stay empty.
                val testStr = intent.getStringExtra("share") ?: ""
                if (testStr.isNotEmpty()) {
                    val studyTestObj = intent.getSerializableExtra("studyTest")
                    if (studyTestObj is StudyTest) {
                        shareAddress = testStr
                        shareTitle = studyTestObj.examName ?: ""
                        shareDes = "考试统计"
                    }
                }
            }

            "消息中心" -> {
                // Only a "file" message with a Task extra gets a click target. The count shows
                // only when contentJson holds a positive slaveNum. A malformed contentJson makes
                // the JSONObject constructor throw JSONException.
                val type = intent.getStringExtra("type") ?: ""
                if (type == "file") {
                    val taskObj = intent.getSerializableExtra("task")
                    vb.includeTitle.tvMoreWeb.visibility = View.VISIBLE
                    val drawable = resources.getDrawable(R.drawable.bofang_white)
                    // setCompoundDrawables uses the drawable's own bounds, so these are set from
                    // the minimum size first. Without them the icon would have empty bounds and
                    // not appear.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    drawable.setTint(resources.getColor(R.color.black))
                    vb.includeTitle.tvMoreWeb.compoundDrawablePadding = 8
                    vb.includeTitle.tvMoreWeb.setCompoundDrawables(drawable, null, null, null)
                    vb.includeTitle.tvMoreWeb.setTextColor(Color.parseColor("#262626"))
                    if (taskObj is Task) {
                        val content = taskObj.contentJson ?: ""
                        if (content.isNotEmpty()) {
                            val slaveNum = JSONObject(content).optInt("slaveNum")
                            if (slaveNum > 0) {
                                vb.includeTitle.tvMoreWeb.text = slaveNum.toString()
                            }
                        }
                        // Opens the attachment list for this exam by passing the API path and the
                        // task's activityId as the examId parameter.
                        vb.includeTitle.tvMoreWeb.setOnClickListener {
                            val intent = Intent(this, SeeFileByUrlAndParamActivity::class.java)
                            intent.putExtra("url", "api/slave/getExamSlave")
                            intent.putExtra("param", "examId=${taskObj.activityId}")
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        // The checks run in a fixed order. taskVisualization always shows the metric explanations.
        // Otherwise a stored operaType 6 tip wins over sharing. Only dialogContent is shown; the
        // title just has to be non-empty.
        vb.includeTitle.ivMoreWeb.setOnClickListener {
            when {
                from == "taskVisualization" -> {
                    val dataList = arrayListOf<TipBean>()
                    dataList.add(TipBean("任务量", "任务的总数量，包含已完成任务、进行中任务、未完成任务"))
                    dataList.add(TipBean("签到量", "签到的数量"))
                    dataList.add(TipBean("完成量", "任务状态为完成的数量"))
                    XPopup.Builder(this).isDestroyOnDismiss(false)
                        .asCustom(CustomListTipPopup(this, dataList)).show()
                }

                dialogContent.isNotEmpty() && dialogTitle.isNotEmpty() -> {
                    MyDialogView.getInstance().showTipDialog(this, dialogContent, null)
                }

                else -> shareOpera()
            }
        }
        vb.includeTitle.ivBackWeb.setOnClickListener { onBackPressed() }
        // The close button tells the page it is hiding and closing, then finishes directly. This
        // skips every confirmation in onBackPressed.
        vb.includeTitle.ivCloseWeb.setOnClickListener {
            vb.webView.loadUrl("javascript:pagehideFunc()")
            vb.webView.loadUrl("javascript:closePageAction()")
            finish()
        }
        // Tapping the error view reloads the page. onPageStarted then hides the error view again.
        vb.llEmpty.setOnClickListener { vb.webView.reload() }
    }

    /**
     * The "考试" screen hides the close button, so the only way out is the back key and its
     * confirmation, and it switches to the green title style.
     */
    private fun initTitleBar() {
        if (from == "考试") {
            vb.includeTitle.ivCloseWeb.visibility = View.INVISIBLE
            showGreenTitle()
        }
        // Makes the status bar transparent with dark icons and pads the title bar beneath it.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentBar()
            .titleBar(vb.includeTitle.rlTitleWeb, false).navigationBarAlpha(1F).fullScreen(false)
            .init()
    }

    private fun showGreenTitle() {
        vb.includeTitle.rlTitleWeb.setBackgroundColor(Color.parseColor("#FF05BA9A"))
        vb.includeTitle.ivBackWeb.imageTintList = getColorStateList(R.color.white)
        vb.includeTitle.ivCloseWeb.imageTintList = getColorStateList(R.color.white)
        vb.includeTitle.ivMoreWeb.imageTintList = getColorStateList(R.color.white)
        vb.includeTitle.tvTitleWeb.setTextColor(Color.WHITE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(url: String) {
        vb.webView.settings.apply {
            setJavaScriptEnabled(true)
            domStorageEnabled = true
            // LOAD_CACHE_ELSE_NETWORK is used only when the caller passed cache=true. Every other
            // page is always fetched fresh.
            cacheMode = if (isReadCacheMode) WebSettings.LOAD_CACHE_ELSE_NETWORK
            else WebSettings.LOAD_NO_CACHE
            // Notice pages get pinch zoom without the on-screen zoom buttons, and the cache is
            // cleared before they load.
            if (from == "公告") {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                vb.webView.clearCache(true)
            }
            useWideViewPort = true
            loadWithOverviewMode = true

            // 允许访问文件
            allowFileAccess = true
            // 加载图片
            loadsImagesAutomatically = true
        }
        vb.webView.webViewClient = MyWebViewClient()
        vb.webView.webChromeClient = MyWebChromeClient()
        // The bridge gate is set from the initial URL before loading, so early bridge calls are
        // judged by it before onPageStarted runs.
        appDomainPage = H5webViewActivity.isAppDomainUrl(url)
        vb.webView.loadUrl(url)
        // The page reaches the methods of JSInterface as window.Android.getJson and
        // window.Android.getJsonToOpera.
        vb.webView.addJavascriptInterface(JSInterface(), "Android")
    }

    /**
     * Every screen gets the two SHARE_MEDIA.WEIXIN entries. "article" adds four more.
     * FACEBOOK_MESSAGER and FACEBOOK serve only as tags that shareOpera maps to copying the link
     * and to building a picture.
     */
    private fun initPlatforms() {
        shareBeanList.clear()
        shareBeanList.add(ShareBean(R.mipmap.icon_wechat_yuan, "微信", SHARE_MEDIA.WEIXIN))
        shareBeanList.add(ShareBean(R.mipmap.icon_wechat_circle, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE))
        if (from == "article") {
            shareBeanList.add(ShareBean(R.mipmap.icon_sina, "新浪微博", SHARE_MEDIA.SINA))
            shareBeanList.add(ShareBean(R.mipmap.icon_qq, "QQ", SHARE_MEDIA.QQ))
            shareBeanList.add(
                ShareBean(
                    R.mipmap.icon_url, "复制链接",
                    SHARE_MEDIA.FACEBOOK_MESSAGER
                )
            )
            shareBeanList.add(ShareBean(R.mipmap.icon_save_pic2, "生成图片", SHARE_MEDIA.FACEBOOK))
        }
    }

    /**
     * Opens the in-app photo album with request code 12345. Both maxNum and picLimit receive the
     * same limit, and the chosen PhotoBean set comes back in onActivityResult.
     */
    private fun goToLinkerAlbum(
        picLimit: Int,
        lat: Double,
        lon: Double,
        activeType: String
    ) {
        startActivityForResult(
            Intent(mContext, ScenePicActivity::class.java)
                .putExtra("maxNum", picLimit)
                .putExtra("picLimit", picLimit)
                .putExtra("from", "h5SelectPic")
                .putExtra("deviceLat", lat.toString())
                .putExtra("deviceLon", lon.toString())
                .putExtra("orgType", activeType)
                .putExtra("orgName", waterNameByH5), 12345
        )
    }

    /**
     * @param flag 1拍照，2从系统相册选择
     */
    private fun takePhoto(flag: Int = 1) {
        // With addWater 0 the photo needs location, so the whole flow stops if checkLatLon fails.
        if (addWater == 0) {
            if (!MyPermissionHelper.checkLatLon(mContext as AppCompatActivity)) return
        }
        // The camera and storage permissions are requested together. The lambda receives one
        // boolean, and nothing happens unless it is true.
        MyPermissionHelper3.expressPermissionAndRequest(
            this,
            "申请相机权限是为了拍照,申请读取权限是为了选择相册照片",
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            if (it) {
                // For example, a distance of 800 against an org radius of 500 clears the watermark
                // name to "". If addWater is 1, the name then becomes null whatever the distance.
                val distance = MapUtils.getDistance(
                    AppConst.LATITUDE, AppConst.LONGITUDE,
                    addressLatByH5, addressLonByH5
                )
                val orgRadius = MapUtils.getRadiusByOrgType(activeType)
                if (distance > orgRadius) waterNameByH5 = ""
                if (addWater == 1) waterNameByH5 = null

                when (flag) {
                    // When photos are not saved to the album, the camera writes to linkerPhoto
                    // under the external cache. onActivityResult then uses that returned path as a
                    // plain file path.
                    1 -> PictureSelector.create(this@WebViewSystemActivity)
                        .openCamera(SelectMimeType.ofImage()).apply {
                            if (!AppConst.saveAlbumFlag)
                                this.setOutputCameraDir("${externalCacheDir?.absolutePath}/linkerPhoto")
                        }.forResultActivity(PictureConfig.REQUEST_CAMERA)

                    // The gallery runs in single-selection mode with the camera tile hidden, so
                    // exactly one image is expected in the result.
                    2 -> PictureSelector.create(this@WebViewSystemActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectorUIStyle(PictureSelectorStyleUtils.greenStyle(this@WebViewSystemActivity.mContext))
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }
            }
        }
    }

    /**
     * The back key checks cases in order: the exam screen, then any active exit reminder, then web
     * history, and finally leaving the activity. Each exit path notifies the page before
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        when {
            // On the exam screen, confirming the dialog calls the page's submitPapersFunc before
            // leaving. Without the reminder the page is only told it is hiding.
            from == "考试" -> {
                if (showExistReminder) {
                    MyDialogView.getInstance()
                        .showConfirmDialog(this, "点击返回视为提交答题，是否返回") {
                            vb.webView.loadUrl("javascript:submitPapersFunc()")
                            vb.webView.loadUrl("javascript:pagehideFunc()")
                            super.onBackPressed()
                        }
                } else {
                    vb.webView.loadUrl("javascript:pagehideFunc()")
                    super.onBackPressed()
                }
            }

            // Any other screen with the reminder set asks before exiting. It clears the flag so
            // the reminder does not fire again.
            showExistReminder -> {
                MyDialogView.getInstance().showConfirmDialog(this, "是否退出") {
                    showExistReminder = false
                    vb.webView.loadUrl("javascript:pagehideFunc()")
                    vb.webView.loadUrl("javascript:closePageAction()")
                    super.onBackPressed()
                }
            }

            // When the web view has history, backFunc notifies the page before navigating back
            // inside the view instead of closing.
            vb.webView.canGoBack() -> {
                vb.webView.loadUrl("javascript:backFunc()")
                vb.webView.goBack()
            }

            else -> {
                vb.webView.loadUrl("javascript:pagehideFunc()")
                vb.webView.loadUrl("javascript:closePageAction()")
                super.onBackPressed()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            var file: File?
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                    // Only the first selected item is used. Both the camera and the single-select
                    // gallery return one item.
                    val path =
                        PictureSelector.obtainSelectorList(data)[0].path
                    // The source of the path decides how it is read. A camera photo kept in the
                    // app cache is already a file path. On Android Q and later, other results are
                    // parsed as a URI and converted through MyUriUtils, giving an empty path if
                    // conversion returns null. Older versions use the path directly.
                    file = if (requestCode == PictureConfig.REQUEST_CAMERA && !AppConst.saveAlbumFlag) {
                        File(path)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val fileString =
                            MyUriUtils.uriToFileApiQ(this, Uri.parse(path))?.path ?: ""
                        File(fileString)
                    } else File(path)
                    showLoading()
                    val msg = Message.obtain(this)
                    // Uploads the file with watermark name and bizType. The result returns to
                    // handleMessage under code 201.
                    mPresenter.upFilesGetUrls(
                        msg, file, 201,
                        waterNameByH5, -1, bizType
                    )
                }

                12345 -> {
                    // The in-app album returns a set of PhotoBean. Each one is sent to the page as
                    // its own upload call.
                    val hashSet = data?.getSerializableExtra("picUrlList") as HashSet<PhotoBean>?
                    if (hashSet != null && hashSet.size > 0) {
                        for (photoBean in hashSet) {
                            val dataStr = Gson().toJson(photoBean)
                            sendH5javascript(dataStr)
                        }
                    }
                }

                1001 -> {
                    // The address picker result is turned into a JSON string. JSONObject.quote
                    // wraps it as a JS string literal, so the page receives text, not an object.
                    // For example, {"lat":"30.1"} is passed as "{\"lat\":\"30.1\"}".
                    val poiBean = data?.getSerializableExtra("poiBean") as PoiBean?
                    if (poiBean != null) {
                        runOnUiThread {
                            val dataStr = JSONObject()
                                .put("lat", "${poiBean.location.lat}")
                                .put("lon", "${poiBean.location.lng}")
                                .put("orgName", "${poiBean.title}")
                                .put("addressAbbr", "${poiBean.address}")
                                .put("id", "${poiBean.id}")
                                .toString()
                            // 以转义后的字符串字面量传给H5
                            vb.webView.loadUrl("javascript:appSetLocationAddressFunc(${JSONObject.quote(dataStr)})")
                        }
                    }
                }
            }
        }
        // The file chooser result is handed to whichever callback is waiting, then both are
        // cleared. A cancel delivers null so the page's request is finished. A RESULT_OK without
        // data clears both callbacks without delivering anything.
        if (requestCode == 3333) {
            if (resultCode == RESULT_OK) {
                val result: Uri? = data?.data
                result?.let { uploadFile?.onReceiveValue(it) }
                uploadFile = null
                result?.let { uploadFiles?.onReceiveValue(arrayOf(it)) }
                uploadFiles = null
            } else if (resultCode == RESULT_CANCELED) {
                uploadFile?.onReceiveValue(null)
                uploadFile = null
                uploadFiles?.onReceiveValue(null)
                uploadFiles = null
            }
        }
    }

    /**
     * Supplies the presenter that performs uploads and share records, and calls back into
     * handleMessage.
     */
    override fun getPresenter(): CommonPresenterKt = CommonPresenterKt()

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    /**
     * The popup reports a position into shareBeanList, and its SHARE_MEDIA tag selects the action.
     * Links get browType 3 for copy-link, QQ and Weibo, and browType 2 for the SHARE_MEDIA.WEIXIN
     * targets and the picture.
     */
    private fun shareOpera() {
        XPopup.Builder(mContext).asCustom(
            CusShareBottomPopup(
                mContext, shareBeanList
            ) { _, pos ->
                val share = shareBeanList[pos].share_media
                when (share) {
                    SHARE_MEDIA.WEIXIN -> {
                        shareWx(0)
                    }

                    SHARE_MEDIA.WEIXIN_CIRCLE -> {
                        shareWx(1)
                    }

                    SHARE_MEDIA.QQ -> {
                        try {
                            // The link is copied first so it can be pasted in the other app. When
                            // the package has no launch intent, startActivity fails and the catch
                            // shows the install hint.
                            copyAddress(3)
                            startActivity(packageManager.getLaunchIntentForPackage("com.tencent.mobileqq"))
                        } catch (e: Exception) {
                            UIUtils.showToast("请先安装QQ")
                        }
                    }

                    SHARE_MEDIA.SINA -> {
                        try {
                            copyAddress(3)
                            startActivity(packageManager.getLaunchIntentForPackage("com.sina.weibo"))
                        } catch (e: Exception) {
                            UIUtils.showToast("请先安装新浪微博")
                        }
                    }

                    SHARE_MEDIA.FACEBOOK_MESSAGER -> {
                        copyAddress(3)
                        UIUtils.showToast("链接复制成功")
                    }

                    SHARE_MEDIA.FACEBOOK -> {
                        // The picture option builds the browType 2 link without touching the
                        // clipboard. It passes the link to the dialog with the title, time and
                        // thumbnail.
                        val addressResult = copyAddress(2, false)
                        ShowArticlePicDialog(
                            this@WebViewSystemActivity,
                            R.style.new_circle_progress,
                            addressResult, shareTitle, shareTime, shareThumbImage
                        ).show()
                    }
                    else -> {}
                }
            }
        ).show()
    }

    /**
     * intPosition is 0 for SHARE_MEDIA.WEIXIN and 1 for WEIXIN_CIRCLE, passed on unchanged. The
     * link is also copied to the clipboard, and the share is recorded with shareContentId.
     */
    private fun shareWx(intPosition: Int) {
        val address = copyAddress(2)
        LinkerHelper.shareUrlToWx(
            this, address, shareTitle, shareDes,
            shareThumbImage, intPosition
        )
        mPresenter.saveShareToBackend(Message.obtain(this), shareContentId)
    }

    private fun copyAddress(
        intTypePosition: Int,
        copyToClipboard: Boolean = true
    ): String {
        val address = if (shareAddress.contains("?")) {
            "$shareAddress&browType=${intTypePosition}"
        } else {
            "$shareAddress?browType=${intTypePosition}"
        }
        if (copyToClipboard) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager//获取剪贴版
            val clip: ClipData = ClipData.newPlainText(null, address) //复制到粘贴板显示的文字
            clipboard.setPrimaryClip(clip)
        }
        return address
    }

    /**
     * dataStr is placed unquoted as the argument of upload(), so it must be a JSON object or
     * another valid JS expression. runOnUiThread lets presenter and result callbacks use the web
     * view.
     */
    private fun sendH5javascript(dataStr: String) {
        runOnUiThread {
            vb.webView.loadUrl("javascript:upload(${dataStr})")
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        /**
         * Links ending in pdf, png, jpg or jpeg, ignoring case, open in the native viewer. The
         * check uses endsWith, so "a.PDF" matches but "a.pdf?x=1" does not.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.endsWith("pdf", true) || url.endsWith("png", true) || url.endsWith(
                    "jpg",
                    true
                ) || url.endsWith("jpeg", true)
            ) {
                startActivity(
                    Intent(
                        this@WebViewSystemActivity, LookPicOrPdfActivity::class.java
                    ).putExtra("url", url)
                )
                return true //返回true说明自己处理不跳转浏览器
            }
            // http and https links load inside this view. Any other scheme is handed to the system
            // as ACTION_VIEW. If no app takes it, the page reloads once, and true is returned
            // either way.
            return if (url.startsWith("http:") || url.startsWith("https:")) {
                //拦截http请求, 加载自己webView, 不交给其他浏览器
                view.loadUrl(url)
                false
            } else {
                try {
                    //处理唤起其他app
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    true
                } catch (e: Exception) {
                    if (!tryAgain) {
                        tryAgain = true
                        view.reload()
                    }
                    true
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Re-evaluated on every navigation, so bridge calls are accepted only while an
            // app-domain page is loading or shown.
            appDomainPage = H5webViewActivity.isAppDomainUrl(url)
            //加载错误时显示的空白页
            vb.llEmpty.visibility = View.GONE
            vb.webView.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            val errorCode = error?.errorCode
            LogJ.w("errorCode:${error?.errorCode}")
            // 错误码为-1或-6时不显示空白页. Only the page itself failing shows it: a failed image or
            // script leaves the loaded page shown.
            if (errorCode != -1 && errorCode != -6 && request?.isForMainFrame == true) {
                //加载错误时显示的空白页
                vb.llEmpty.visibility = View.VISIBLE
                vb.webView.visibility = View.INVISIBLE
            }
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * On notice screens every page alert opens the notice list and confirms the alert so the
         * page script continues. Other screens use the default handling.
         */
        override fun onJsAlert(
            view: WebView?, url: String?,
            message: String?, result: JsResult?
        ): Boolean {
            if (from == "公告") {
                val intent =
                    Intent(mContext, NoticeSeeFileActivity::class.java)
                intent.putExtra("url", AppConst.DOMAIN_URL + "/message")
                intent.putExtra("title", "公告")
                startActivity(intent)
                result!!.confirm()
                return true
            }
            return super.onJsAlert(view, url, message, result)
        }

        //打开文件选择器
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Keeps the callback until request 3333 returns. Returning true tells the web view
            // that the app will deliver the chosen file.
            uploadFiles = filePathCallback
            openFileChooseProcess()
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A title passed in the intent always wins. The page's own title is used only when the
            // intent title is empty.
            vb.includeTitle.tvTitleWeb.text = titleByIntent.ifEmpty { title ?: "" }
        }

        /**
         * The bar is hidden at 100 and shown with the current value otherwise. Each new load
         * brings it back.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress == 100) {
                vb.progressBar1.visibility = View.GONE
            } else {
                vb.progressBar1.visibility = View.VISIBLE
                vb.progressBar1.progress = newProgress
            }
        }

        /**
         * Only video and audio capture are mapped to the camera and microphone permissions. Other
         * resources are ignored, and nothing is requested when neither appears.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            val resources: Array<out String> = request.resources
            val ayyNo = arrayListOf<String>()
            for (i in resources.indices) {
                if (resources[i] == "android.webkit.resource.VIDEO_CAPTURE")
                    ayyNo.add(android.Manifest.permission.CAMERA)
                else if (resources[i] == "android.webkit.resource.AUDIO_CAPTURE")
                    ayyNo.add(android.Manifest.permission.RECORD_AUDIO)
            }
            if (ayyNo.size > 0) {
                PermissionX.init(this@WebViewSystemActivity)
                    .permissions(*ayyNo.toTypedArray())
                    .onExplainRequestReason { scope, deniedList, beforeRequest -> }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "您需要去应用程序设置中手动开启权限",
                            "开启",
                            "稍后"
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // Grants every resource the page asked for, but only when all mapped
                            // permissions were granted.
                            request.grant(request.resources)
                        }
                    }
            }
        }
    }

    /**
     * Bridge methods run on a web view background thread. Any view work is therefore posted with
     * runOnUiThread, and appDomainPage is volatile so these calls see its latest value.
     */
    private inner class JSInterface {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun getJson(arg: String?) {
            // Null input and calls from pages off the app's domain are dropped before any parsing.
            if (arg == null || !appDomainPage) return
            LogJ.w("h5---getJson:$arg")
            // Exact commands are checked first, then substring matches in this order. A message
            // containing both "shareAddress" and "upload" takes only the share branch. JSON that
            // fails to parse throws JSONException out of the call.
            when {
                arg == "startExam" -> showExistReminder = true
                arg == "endExam" -> showExistReminder = false
                // Hiding the back button also clears from, so later back presses no longer get the
                // exam handling.
                arg == "hide" -> {
                    runOnUiThread {
                        showExistReminder = false
                        vb.includeTitle.ivBackWeb.visibility = View.GONE
                        from = ""
                    }
                }

                arg == "show" -> {
                    runOnUiThread {
                        showExistReminder = true
                        vb.includeTitle.ivBackWeb.visibility = View.VISIBLE
                    }
                }

                arg == "close" -> {
                    runOnUiThread {
                        vb.webView.loadUrl("javascript:pagehideFunc()")
                        finish()
                    }
                }

                // "undefined" anywhere in the address becomes "0", and an address without "http"
                // is prefixed with the domain. For example, "share/a.html?id=undefined" becomes
                // DOMAIN_URL + "/share/a.html?id=0". isShare 1 shows the more button, and any
                // other value hides it.
                arg.contains("shareAddress") -> {
                    val jsonObj = JSONObject(arg)
                    val isShare = jsonObj.optInt("isShare")
                    shareContentId = jsonObj.optString("shareContentId")
                    shareThumbImage = jsonObj.optString("shareThumbImage")
                    shareTitle = jsonObj.optString("shareTitle")
                    shareDes = jsonObj.optString("shareDes")
                    shareAddress = jsonObj.optString("shareAddress").replace("undefined", "0")
                    shareTime = jsonObj.optString("createdDate")
                    if (!shareAddress.contains("http")) {
                        shareAddress = AppConst.DOMAIN_URL + "/" + shareAddress
                    }
                    runOnUiThread {
                        if (isShare == 1) vb.includeTitle.ivMoreWeb.visibility = View.VISIBLE
                        else vb.includeTitle.ivMoreWeb.visibility = View.GONE
                    }
                }

                arg.contains("userRecordId") -> {
                    val jsonObj = JSONObject(arg)
                    jsonObj.optString("userRecordId")// 用户提交记录ID
                    jsonObj.optString("isSysUser")
                    jsonObj.optString("scopeId")// 活动Id
                }

                // Matches the quoted word "upload" and uses the old key set through isOld=true.
                arg.contains("\"upload\"") -> {
                    val jsonObj = JSONObject(arg)
                    jsTakePhotoOrAlbum(jsonObj, true)
                }

                // A zero lat or lon falls back to the app's stored name, address and current
                // device position. The chosen place returns with request code 1001.
                arg.contains("app_selectMapAddress_action") -> { //h5调用原生地图
                    val jsonObj = JSONObject(arg)
                    val lat = jsonObj.optDouble("lat", 0.0)
                    val lon = jsonObj.optDouble("lon", 0.0)
                    val poiBean = PoiBean()
                    if (lat == 0.0 || lon == 0.0) {
                        poiBean.title = LinkerApplication.name
                        poiBean.address = LinkerApplication.address
                        poiBean.location =
                            LocationBean(
                                AppConst.LATITUDE.toString(),
                                AppConst.LONGITUDE.toString()
                            )
                    } else {
                        poiBean.title = jsonObj.optString("orgName")
                        poiBean.address = jsonObj.optString("orgAddress")
                        poiBean.location = LocationBean(lat.toString(), lon.toString())
                    }
                    startActivityForResult(
                        Intent(
                            this@WebViewSystemActivity,
                            SelectAddressActivity2::class.java
                        ).putExtra("poiBean", poiBean), 1001
                    )
                }

                // Missing coordinates show a tip naming the org. Otherwise the map dialog opens
                // with the org type and distance passed through.
                arg.contains("app_openMapPopup_action") -> { //h5调用原生地图
                    runOnUiThread {
                        val jsonObj = JSONObject(arg)
                        val orgLat = jsonObj.optDouble("orgLat", 0.0)
                        val orgLon = jsonObj.optDouble("orgLon", 0.0)
                        val orgName = jsonObj.optString("orgName")
                        val orgType = jsonObj.optString("orgType")
                        val distance = jsonObj.optInt("distance")
                        if (orgLat == 0.0 || orgLon == 0.0) {
                            MyDialogView.getInstance().showTipDialog(
                                this@WebViewSystemActivity, "暂无${orgName}终端位置信息，请联系管理员核实", null
                            )
                        } else {
                            MapDialogActivity.jumpActivity(
                                mContext, orgLat, orgLon, "当前终端:   $orgName", orgType, distance
                            )
                        }
                    }
                }

                // Replies with the device's current coordinates as an object literal passed to
                // submitLatAndLonFunc.
                arg.contains("\"getLatAndLon\"") -> {
                    runOnUiThread {
                        val dataStr =
                            "{\"lat\":${AppConst.LATITUDE},\"lon\":${AppConst.LONGITUDE}}"
                        vb.webView.loadUrl("javascript:submitLatAndLonFunc($dataStr)")
                    }
                }
            }
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun getJsonToOpera(arg: String?) {
            if (arg == null || !appDomainPage) return
            LogJ.w("h5---getJsonToOpera:$arg")
            val jsonObjRoot = JSONObject(arg)
            val typeInt = jsonObjRoot.optInt("operaType")
            val jsonObjData = jsonObjRoot.optJSONObject("data")
            when (typeInt) {
                // Shares the link without a thumbnail and records nothing on the backend.
                1 -> { //分享微信
                    if (jsonObjData != null) {
                        LinkerHelper.shareUrlToWx(
                            this@WebViewSystemActivity,
                            jsonObjData.optString("shareAddress"),
                            jsonObjData.optString("shareTitle"),
                            jsonObjData.optString("shareDes"), "", 0
                        )
                    }
                }

                // Shows the share dialog with the QR code address on the UI thread.
                2 -> { //分享微信
                    if (jsonObjData != null) {
                        runOnUiThread {
                            LinkerHelper.showWxDialog(
                                this@WebViewSystemActivity,
                                jsonObjData.optString("qrcodeAddrApp"),
                                jsonObjData.optString("shareAddress"),
                                jsonObjData.optString("shareTitle"),
                                jsonObjData.optString("shareDes"), 0
                            )
                        }
                    }
                }

                // Shares with the thumbnail, then records the share on the backend using
                // shareContentId.
                3 -> {//分享微信
                    if (jsonObjData != null) {
                        LinkerHelper.shareUrlToWx(
                            this@WebViewSystemActivity,
                            jsonObjData.optString("shareAddress"),
                            jsonObjData.optString("shareTitle"),
                            jsonObjData.optString("shareDes"),
                            jsonObjData.optString("shareThumbImage"), 0
                        )
                        mPresenter.saveShareToBackend(
                            Message.obtain(this@WebViewSystemActivity),
                            jsonObjData.optString("shareContentId")
                        )
                    }
                }

                4 -> {//数据可视化
                    runOnUiThread {
                        // The string template turns a null paramJsonVisualization into the text
                        // "null". The value is inserted unquoted as the JS argument.
                        val dataStr = "${VisualizationActivity2.paramJsonVisualization}"
                        vb.webView.loadUrl("javascript:appTransferData(${dataStr})")
                    }
                }

                5 -> {//支持传递参数的拍照或选择图片
                    jsTakePhotoOrAlbum(jsonObjData)
                }

                // Stores the tip text and switches the more button to the about icon. Its click
                // then shows the tip, as set up in initListener.
                6 -> {//显示右上角的说明
                    if (jsonObjData != null) {
                        dialogTitle = jsonObjData.optString("title")
                        dialogContent = jsonObjData.optString("content")
                    }
                    runOnUiThread {
                        vb.includeTitle.ivMoreWeb.visibility = View.VISIBLE
                        vb.includeTitle.ivMoreWeb.setImageResource(R.drawable.about)
                    }
                }

                // Shows the expiry dialog, and its confirm action sends the user to login.
                7 -> {//登录状态验证失败,跳转到登录界面
                    runOnUiThread {
                        MyDialogView.getInstance()
                            .showTipDialog(this@WebViewSystemActivity, "您的会话已过期") {
                                LinkerApplication.goToLogin("")
                            }
                    }
                }
            }
        }
    }

    /**
     * Reads the page's photo request on the UI thread. Old requests use "carmeraorphoto",
     * defaulting to 0, and new ones use "cameraType", defaulting to 1. For example, an old request
     * without the key gives 0, which offers "拍照" and "从相册选择". The photo limit defaults to 1.
     */
    private fun jsTakePhotoOrAlbum(jsonObjData: JSONObject?, isOld: Boolean = false) {
        runOnUiThread {
            if (jsonObjData != null) {
                addWater = jsonObjData.optInt("addWater")
                bizType = jsonObjData.optInt("bizType")
                val cameraType =
                    if (isOld) jsonObjData.optInt("carmeraorphoto", 0)
                    else jsonObjData.optInt("cameraType", 1)
                val picLimit = jsonObjData.optInt("maxPhotoNumber", 1)
                waterNameByH5 = jsonObjData.optString("waterName")
                addressLatByH5 = jsonObjData.optDouble("addressLat", 0.0)
                addressLonByH5 = jsonObjData.optDouble("addressLon", 0.0)

                activeType = jsonObjData.optString("activeType")

                // Type 1 opens the camera directly. Any other type builds a label list, and the
                // chosen label decides between camera, system gallery and the in-app album.
                if (cameraType == 1) {
                    takePhoto(1)
                } else when (cameraType) {
                    0, 2 -> {
                        arrayOf("拍照", "从相册选择")
                    }

                    3 -> {
                        arrayOf("拍照", "从Linker相册选择")
                    }

                    4 -> {
                        arrayOf("拍照", "从相册选择", "从Linker相册选择")
                    }

                    else -> {
                        arrayOf("拍照", "从相册选择")
                    }

                }.apply {
                    XPopup.Builder(this@WebViewSystemActivity)
                        .isDestroyOnDismiss(true)
                        .asBottomList(null, this) { _, text ->
                            when (text) {
                                "拍照" -> {
                                    takePhoto(1)
                                }

                                "从Linker相册选择" -> {
                                    goToLinkerAlbum(
                                        picLimit, addressLatByH5, addressLonByH5, activeType
                                    )
                                }

                                "从相册选择" -> {
                                    takePhoto(2)
                                }
                            }
                        }.show()
                }
            }
        }
    }

    /**
     * Accepts any openable content type through a system chooser. The result returns under request
     * code 3333.
     */
    private fun openFileChooseProcess() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, "选择文件"), 3333
        )
    }

    override fun onPause() {
        super.onPause()
        // The page is told about pauses and resumes so its scripts can react to the activity
        // lifecycle.
        vb.webView.loadUrl("javascript:javaOnPause()")
    }

    override fun onResume() {
        super.onResume()
        vb.webView.loadUrl("javascript:javaOnResume()")
    }

    /**
     * Clears and destroys the web view, then deletes files under the app's internal cache folder.
     * Deletion errors are only printed.
     */
    override fun onDestroy() {
        vb.webView.clearCache(true)
        vb.webView.destroy()
        try {
            FileCacheUtils.deleteFolderFile(
                "/data/data/" + PackageUtils.getCurrentPkgName(this) + "/cache", false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * 公共属性的内容同步
     */
    private fun syncCookie(url: String) {
        // Existing session and persistent cookies are removed before the bearer token and app
        // version are set for the URL. flush persists them before loading. Failures are only
        // printed.
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookies(null)
            cookieManager.setCookie(url, "Authorization=Bearer ${AppConst.TOKEN}")
            cookieManager.setCookie(url, "appVersion=${LinkerApplication.versionName}")
            cookieManager.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
