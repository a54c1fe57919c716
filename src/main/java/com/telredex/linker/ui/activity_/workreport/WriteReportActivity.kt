/*
 * Lets the user write or edit a report, optionally flagged as weekly, with up to eight images,
 * submit it to the server, and keep an unsent report as a per-user draft in shared preferences.
 * initData fills the form either from a WorkReport passed for editing or from a stored draft, then
 * builds the image grid. Two parallel lists hold each image: picList has its metadata and fileList
 * has its local file at the same index, or null for an image that is already on the server. On
 * submit, local files are first uploaded in one multipart POST on a background thread. parseData
 * merges the returned URLs with the existing ones and calls createReport, which posts the form;
 * with no local files, createReport is called directly.
 */
package com.telredex.linker.ui.activity_.workreport

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.kongzue.dialog.v3.BottomMenu
import com.rxjava.rxlife.RxLife
import com.suke.widget.SwitchButton
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlideEngine
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.lookpic.LookPicActivity2
import com.telredex.linker.functional.takePhoto.TakePhotoContract
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.workreport.adapters.ImageUploadAdapter
import com.telredex.linker.ui.activity_.workreport.beans.ReportDraft
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport
import com.telredex.linker.ui.activity_.workreport.gson.ReportImageList
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.GridSpaceItemDecoration
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyPermissionHelper2
import com.telredex.linker.utils.PhotoBitmapUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.File
import com.telredex.linker.utils.utils.FileUtils
import com.telredex.linker.utils.utils.PhotoUtils
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.album.Album
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import rxhttp.RxHttp
import top.zibin.luban.Luban

class WriteReportActivity : BaseActivity_<EmptyView, EmptyPresenter>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_report_write
    }
    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)
    /**
     * Reads the "from" extra: "edit" loads the passed WorkReport, and any other value or none
     * restores a draft. freshAdapter runs after either branch, because both fill picList before
     * the grid is built.
     */
    override fun initData() {
        tv_title?.text = "写报告"
        tv_right?.text = "提交"
        tv_right?.visibility = View.VISIBLE

        from = intent.getStringExtra("from")
        //edit
        if ("edit" == from) {
            // Edit mode requires a WorkReport extra; the unchecked cast fails if it is absent.
            workReport = intent.getSerializableExtra("workReport") as WorkReport
            initEditData()
        } else {
            initDraft()
        }
        freshAdapter()

        initMapAddress()
    }

    /**
     * Starts from the coordinates in AppConst and builds mapAddress only when a province is known;
     * otherwise mapAddress keeps its default text. With a place name, the address is city +
     * district + name, and the province is prepended only when it differs from the city, so a
     * province equal to its city is not written twice. Without a name, the plain address is used,
     * or an empty string if it is null.
     */
    private fun initMapAddress() {
        selectLatitude = AppConst.LATITUDE
        selectLongitude = AppConst.LONGITUDE

        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                mapAddress = LinkerApplication.address?:""

            } else {
                mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name
                // 省份与城市不同时，地址前加上省份
                if (LinkerApplication.province != LinkerApplication.city) {
                    mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name
                }
            }
        }
    }


    /**
     * Fills the form from the report being edited. Each server picture becomes a File tagged with
     * urlPicType, whose address is the picture's newAddress. A null goes into fileList at the same
     * index, so deletions and uploads stay aligned with picList.
     */
    private fun initEditData() {
        val content = workReport?.content
        val picList = workReport?.picList
        if (!content.isNullOrEmpty()) {
            et_content.setText(content)
        }
        // Type 1 marks a weekly report; any other value, including null, leaves the switch off.
        if (workReport?.type == 1) {
            sw_choose.isChecked = true
            isWeekReport = true
        } else {
            sw_choose.isChecked = false
            isWeekReport = false
        }
        this.picList.clear()
        fileList.clear()
        if (picList != null) {
            for (i in picList.indices) {
                val file = File()
                file.accessUrl = picList[i].accessUrl
                file.address = picList[i].newAddress
                file.fileType = urlPicType
                fileList.add(null)
                this.picList.add(file)
            }
        }
    }

    /**
     * Restores a draft that saveDraft stored under a key made of the user id plus a fixed suffix.
     */
    private fun initDraft() {
        val draftJson =
            SharedPreferencesUtil.getStringData(this, AppConst.USER.id + "reportDraft", "")
        // The stored draft is cleared right after reading, so it is restored at most once; leaving
        // again without saving loses it.
        SharedPreferencesUtil.saveStringData(this, AppConst.USER.id + "reportDraft", "")
        if (draftJson.isNotEmpty()) {
            val reportDraft = JSONObject.parseObject(draftJson, ReportDraft::class.java)
            val content = reportDraft.content
            if (!content.isNullOrEmpty()) {
                et_content.setText(content)
            }
            // Drafts store the type as the string "1" or "0", unlike the integer type of
            // WorkReport.
            if ("1" == reportDraft.type) {
                sw_choose.isChecked = true
                isWeekReport = true
            } else {
                sw_choose.isChecked = false
                isWeekReport = false
            }
            val picJson = reportDraft.picJson
            if (!picJson.isNullOrEmpty()) {
                LogUtils.e(picJson)
                val list = JSONObject.parseArray(picJson, File::class.java)
                picList.clear()
                fileList.clear()
                // Only images whose local file still exists are restored, into both lists at
                // matching indices. For example, a draft with three images, one of which was
                // deleted from storage, comes back with two.
                for (i in list.indices) {
                    val file = java.io.File(list[i].storePath)
                    if (file.exists()) {
                        fileList.add(file)
                        picList.add(list[i])
                    }
                }
            }
        }
    }

    /**
     * Created on the first freshAdapter call and reused afterwards.
     */
    var adapter: ImageUploadAdapter? = null
    var from: String? =null
    /**
     * Mirrors the switch and is sent as type "1" when true and "0" otherwise.
     */
    var isWeekReport: Boolean = false
    private var selectLatitude = 0.0
    private var selectLongitude = 0.0
     var workReport: WorkReport? = null
    private val et_content: EditText by lazy { findViewById<EditText>(R.id.et_content) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val sw_choose: SwitchButton by lazy { findViewById<SwitchButton>(R.id.sw_choose) }
    private val v_dark: View by lazy { findViewById<View>(R.id.v_dark) }
    private val tv_paizhao: TextView by lazy { findViewById<TextView>(R.id.tv_paizhao) }
    private val tv_album: TextView by lazy { findViewById<TextView>(R.id.tv_album) }
    private val tv_cancel: TextView by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val include: LinearLayout by lazy { findViewById<LinearLayout>(R.id.include) }

     /**
      * Image metadata shown in the grid. fileList holds the matching local file at the same index,
      * or null for an image already on the server.
      */
     var picList = ArrayList<File>()
     var fileList = ArrayList<java.io.File?>()
    /**
     * Name of the camera photo requested through PhotoUtils.takePhotos; it is non-empty only
     * between that request and its handling in onActivityResult.
     */
    private var fileName = ""
     /**
      * Request code for the Album picker, matched in onActivityResult.
      */
     val GALLERY_REQUEST_CODE = 100
     /**
      * Images that createReport sends as picJson; the list is rebuilt before each submit.
      */
     var list = ArrayList<ReportImageList.Image>()
    /**
     * fileType value marking an image that already has a server address and needs no upload.
     */
    var urlPicType = "url"
    private var mapAddress = "暂无位置"


    override fun initListener() {
        // Tapping the dimmed backdrop or the cancel text hides the photo-source panel.
        v_dark.setOnClickListener { include.visibility = View.GONE }
        tv_cancel.setOnClickListener { include.visibility = View.GONE }

        // Each change flips isWeekReport instead of copying isChecked, so the flag and the switch
        // must start out matching. initEditData and initDraft always set both together.
        sw_choose.setOnCheckedChangeListener { view, isChecked ->
            isWeekReport = !isWeekReport
        }


        tv_album.setOnClickListener {
            include.visibility = View.GONE

            // The picker limit is the space left out of eight; for example, with five images
            // chosen, at most three more can be picked.
            Album.startAlbum(
                this,
                GALLERY_REQUEST_CODE,
                8 - picList.size,
                ContextCompat.getColor(this, R.color.defult_color),
                ContextCompat.getColor(this, R.color.defult_color)
            )
        }

        tv_paizhao.setOnClickListener {
            include.visibility = View.GONE
            // Remembers the photo file name so that onActivityResult can build the file once the
            // camera returns.
            fileName = PhotoBitmapUtils.getPhotoFileName(this)
            PhotoUtils.takePhotos(this, fileName, 0)
        }

        tv_right?.setOnClickListener {
            // Submitting needs text or at least one image. If any image has a local file, all
            // local files are uploaded first and createReport then runs from parseData. Otherwise
            // only server images go into list and the report is posted at once.
            if (TextUtils.isEmpty(et_content.text) && picList.size == 0) {
                UIUtils.showToast("请写报告！")
                return@setOnClickListener
            }
            if (picList.size != 0) {
                if (fileIsNotNull()) {
                    upLoadFileList(fileList)
                } else {
                    list.clear()
                    for (file in picList) {
                        if (urlPicType == file.fileType) {
                            val image = ReportImageList.Image()
                            image.fileUrl = file.address
                            list.add(image)
                        }
                    }
                    createReport(true)
                }
            } else {
                createReport(true)
            }
        }

        iv_back?.setOnClickListener {
            // Same prompts as the hardware back key in onKeyDown. Because && binds tighter than
            // ||, the plain exit prompt appears when the form is empty or when editing. Otherwise
            // the user chooses between saving a draft and discarding it.
            if (TextUtils.isEmpty(et_content.text) && picList.size <= 0 || "edit" == from) {
                LinkerHelper.showAlertDialog(
                    this, "是否退出编辑", "是", "否", object :
                        LinkerHelper.DialogCallBackListener {
                        override fun sure() {
                            finish()
                        }

                        override fun cancel() {
                        }
                    })
            } else {
                LinkerHelper.showAlertDialog(
                    this, "是否保存草稿", "是", "否", object :
                        LinkerHelper.DialogCallBackListener {
                        override fun cancel() {
                            // Declining clears any stored draft before leaving.
                            SharedPreferencesUtil.saveStringData(
                                this@WriteReportActivity,
                                AppConst.USER.id + "reportDraft",
                                ""
                            )
                            finish()
                        }

                        override fun sure() {
                            // saveDraft stores the form and also finishes the activity.
                            saveDraft()
                        }
                    })
            }
        }
    }

    /**
     * Returns true as soon as one non-null local file is found, which means an upload is needed.
     * An empty list, or one holding only the nulls from edit mode, returns false.
     */
    private fun fileIsNotNull(): Boolean {
        //判断有无本地文件
        for (file in fileList) {
            if (file != null) {
                return true
            }
        }
        return false
    }

     /**
      * Serializes the type, the non-empty content and the image metadata to JSON under the
      * per-user draft key, then closes the screen. initDraft reads it back and keeps only images
      * whose storePath still exists.
      */
     fun saveDraft() {
        val reportDraft = ReportDraft()
        reportDraft.type = if (isWeekReport) "1" else "0"
        val reportContent = et_content.text.toString()
        if (reportContent.isNotEmpty()) {
            reportDraft.content = reportContent
        }
        if (picList.size > 0) {
            reportDraft.picJson = JSON.toJSON(picList).toString()
        }
        val draftJson = JSON.toJSON(reportDraft).toString()
        SharedPreferencesUtil.saveStringData(this, AppConst.USER.id + "reportDraft", draftJson)
        finish()
    }

    /**
     * 保存或提交报告
     */
    private fun createReport(isSubmit: Boolean) {
        // Content and picJson are left out when empty. id is added only in edit mode, as an empty
        // string if the report has no id.
        val map = HashMap<String, String>()
        map["type"] = if (isWeekReport) "1" else "0"
        //1提交，0保存
        map["status"] = if (isSubmit) "1" else "0"
        if ("edit" == from) {
            if (workReport != null) {
                map["id"] = workReport!!.id ?: ""
            }
        }
        val content = et_content.text.toString()
        if (content.isNotEmpty()) {
            map["content"] = content
        }
        if (list.size > 0) {
            // The key fileUrl is renamed to address in the serialized text before sending; for
            // example, [{"fileUrl":"x"}] becomes [{"address":"x"}].
            val picJson = JSON.toJSON(list).toString().replace("fileUrl", "address")
            map["picJson"] = picJson
        }
        if ("edit" == from) {
            // The analytics event differs between editing and a new submission.
            MobclickAgent.onEvent(this,"report_edit")
        } else {
            MobclickAgent.onEvent(this,"report_add_submit")
        }
        showWaitingDialog("")
        // RxLife ties the request to this activity's lifecycle. On success the returned message is
        // shown and the screen closes; on error the error message is shown and the form stays
        // open.
        RxHttp.postForm(AppConst.BASE_URL + "api/summary/saveReport")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map).asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(
                { s ->
                    hideWaitingDialog()
                    UIUtils.showToast(s)

                    finish()
                },
                OnError { errorInfo ->
                    hideWaitingDialog()
                    Tip.show("提交失败：" + errorInfo.errorMsg)
                }
            )
    }

     /**
      * Compares only storePath, so images are deduplicated by their local path.
      */
     fun contain(path: String): Boolean {
        for (file in picList) {
            if (file.storePath == path) {
                return true
            }
        }
        return false
    }


    /**
     * Compresses every existing non-null file and uploads them in one multipart request, each
     * under the form field "file". Building the request runs on a new thread because Luban's get()
     * compresses synchronously. OkHttp's enqueue then calls back on its own thread, so UI work is
     * posted with runOnUiThread.
     */
    fun upLoadFileList(fileList: ArrayList<java.io.File?>) {
        showWaitingDialog("")
        val client = OkHttpClient()
        val urlStr = AppConst.BASE_URL + "api/global/m_upload"
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        Thread {
        for (i in fileList.indices) {
            var file = fileList[i]
            // Null placeholders for server images, and files missing from storage, are skipped, so
            // the request may have fewer parts than fileList has entries.
            if (file != null && file.exists()) {
                // GIFs and empty paths are filtered out of compression, and ignoreBy(100) sets
                // Luban's size threshold in KB. If compression yields no file, the original is
                // sent.
                val photoList: List<java.io.File>? = Luban.with(LinkerApplication.getInstance())
                    .load(file.path)
                    .ignoreBy(100)
                    .filter { path ->
                        !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                            .endsWith(".gif"))
                    }
                    .get()
                //文件压缩
                if (photoList != null && photoList.isNotEmpty() && photoList[0] != null) {
                    // The compressed copy is used for this request only; fileList keeps the
                    // original file.
                    file = photoList[0]
                }
                builder.addFormDataPart(
                    "file",
                    file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

        }
        val body = builder.build()
        client.newCall(
            Request.Builder()
                .url(urlStr)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .post(body)
                .build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e(e.toString())
                runOnUiThread {
                    hideWaitingDialog()
                    // On a network failure nothing is posted, and the form stays as it is for
                    // another try.
                    UIUtils.showToast("上传失败，请稍后重试")

                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the callback thread because reading it does I/O; parsing
                // happens on the UI thread.
                val bodyStr = response.body!!.string()
                LogUtils.e(bodyStr)
                runOnUiThread {
                    hideWaitingDialog()
                    parseData(bodyStr)
                    // FileUtils.deleteTakePhotoAboutFile runs after any server response, whatever
                    // status parseData found.
                    FileUtils.deleteTakePhotoAboutFile()

                }
            }
        })
        }.start()
    }

    /**
     * On a success status, list is rebuilt from the server images in picList followed by the
     * uploaded images in the response, and then the report is submitted. For example, one existing
     * image and two new ones give three entries with the existing one first, whatever their order
     * in the grid. On a failure status, only the server's message is shown.
     */
    private fun parseData(result: String) {
        if (JsonUtils.getFeedBackStatus(result)) {
            val reportImageList = Gson().fromJson(result, ReportImageList::class.java)
            list.clear()
            for (file in picList) {
                if (urlPicType == file.fileType) {
                    val image = ReportImageList.Image()
                    image.fileUrl = file.address
                    list.add(image)
                }
            }
            reportImageList.data?.let {
                if (it.size > 0) {
                    list.addAll(it)
                }
            }

            createReport(true)

        } else {
            UIUtils.showToast(JsonUtils.getFeedBackMessage(result))
        }
    }

    // 监听返回键，提示是否保存草稿
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed here; the activity finishes only through the dialog callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(et_content.text) && picList.size <= 0 || "edit" == from) {
                LinkerHelper.showAlertDialog(
                    this, "是否退出编辑", "是", "否", object :
                        LinkerHelper.DialogCallBackListener {
                        override fun sure() {
                            finish()
                        }

                        override fun cancel() {
                        }
                    })
            } else {
                LinkerHelper.showAlertDialog(
                    this, "是否保存草稿", "是", "否", object :
                        LinkerHelper.DialogCallBackListener {
                        override fun cancel() {
                            SharedPreferencesUtil.saveStringData(
                                this@WriteReportActivity,
                                AppConst.USER.id + "reportDraft",
                                ""
                            )
                            finish()
                        }

                        override fun sure() {
                            saveDraft()
                        }
                    })
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles the camera result from TakePhotoContract; a null Uri adds nothing. The photo is
     * decoded and written to a file by PhotoUtils.createPhoto2, using the orientation read from
     * the image, then appended to both lists.
     */
    private val takePictureLauncher2 =
        registerForActivityResult(TakePhotoContract()) { uri: Uri? ->
            if (uri != null) {
                // 读取照片的方向
                val orientation = PhotoUtils.getOrientation(this,uri)
                val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri))
                val file = PhotoUtils.createPhoto2(this, bitmap, orientation, -1, "")
                val taskPerFeedBack = File()
                taskPerFeedBack.fileName = file.name
                taskPerFeedBack.storePath = file.path
                taskPerFeedBack.fileSuffix = "other_png"
                fileList!!.add(file)
                picList.add(taskPerFeedBack)

                freshAdapter()
            }

        }

     /**
      * The first call builds a four-column grid and an adapter limited to eight images. Later
      * calls only notify the existing adapter, so callers must change picList and fileList first.
      */
     fun freshAdapter() {
        if (adapter == null) {
            rv.layoutManager = GridLayoutManager(this, 4)
            rv.addItemDecoration(GridSpaceItemDecoration(4, 0, 0, false))
            adapter = ImageUploadAdapter(this, picList, 8)
            adapter?.setOnItemClickListener(object : ImageUploadAdapter.OnItemClicklistener {
                override fun onItemClick(feedBack: File, position: Int, isDel: Boolean) {
                    // An item with neither storePath nor accessUrl is the add tile.
                    if (feedBack.storePath == null && feedBack.accessUrl == null) {
                        // 点击的是添加图片项
                        BottomMenu.show(
                            this@WriteReportActivity,
                            arrayOf("拍照", "相册")
                        ) { text, index ->

                            if (index == 0) {
                                // The camera is refused once eight images are chosen; the album
                                // branch instead limits its count to the remaining space.
                                if (8 - picList.size <= 0) {
                                    UIUtils.showToast("最多上传${8}张图片")
                                } else {
                                    MyPermissionHelper2.getInstance().checkCameraPermission(this@WriteReportActivity) {
                                            if (it) {
                                                takePictureLauncher2.launch(null)
                                            }
                                        }

                                }
                            } else {

                                EasyPhotos.createAlbum(
                                    this@WriteReportActivity,
                                    false,
                                    false,
                                    GlideEngine.getInstance()
                                )
                                    .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                                    .setCount(8 - picList.size)
                                    .start(object : SelectCallback() {
                                        override fun onResult(
                                            photos: ArrayList<Photo>,
                                            isOriginal: Boolean
                                        ) {
                                            for (photo in photos) {
                                                // Paths already present are skipped with a toast, so
                                                // the same photo is not added twice.
                                                if (!contain(photo.path)) {
                                                    val file = java.io.File(photo.path)
                                                    val taskPerFeedBack = File()
                                                    taskPerFeedBack.fileName = file.name
                                                    taskPerFeedBack.storePath = photo.path
                                                    taskPerFeedBack.fileSuffix = "other_png"
                                                    fileList.add(file)
                                                    picList.add(taskPerFeedBack)
                                                } else {
                                                    UIUtils.showToast("存在相同照片，已自动过滤")
                                                }
                                            }
                                            freshAdapter()
                                        }

                                        override fun onCancel() {
                                        }
                                    })

                            }
                            return@show
                        }

                    } else if (isDel) {
                        //此时是删除图片
                        picList.removeAt(position)
                        // Removing the same index from both lists keeps each picture paired with
                        // its file.
                        fileList.removeAt(position)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // Any other tap opens a preview starting at the tapped position.
                        LookPicActivity2.jumpActivity(this@WriteReportActivity, position, picList)
                    }
                }
            })
            rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For Album picker results, new paths are appended to both lists, and duplicates by
        // storePath are dropped silently.
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            val result = Album.parseResult(data)
            for (path in result) {
                if (!contain(path)) {

                    val file = java.io.File(path)
                    val taskPerFeedBack = File()
                    taskPerFeedBack.fileName = file.name
                    taskPerFeedBack.storePath = path
                    taskPerFeedBack.fileSuffix = "other_png"

                    fileList.add(file)
                    picList.add(taskPerFeedBack)
                }
            }
            freshAdapter()


        } else {
            // Every other result, including a cancelled one, is handled as a possible camera
            // return. fileName is non-empty only after the camera button was tapped, and it is
            // cleared here so that a later result cannot add the same photo again.
            val file = if (fileName.isEmpty()) null else PhotoUtils.createPhoto(this, fileName, 0, "")
            fileName = ""
            if (file != null) {
                LogUtils.e(file.absolutePath)

                val taskPerFeedBack = File()
                taskPerFeedBack.fileName = file.name
                taskPerFeedBack.storePath = file.absolutePath
                taskPerFeedBack.fileSuffix = "other_png"

                picList.add(taskPerFeedBack)
                fileList.add(file)

                freshAdapter()
            }
        }
    }
}
