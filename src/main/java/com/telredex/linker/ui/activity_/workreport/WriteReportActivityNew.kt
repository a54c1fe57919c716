/*
 * Runs the screen for writing or editing a daily or weekly work report with up to eight pictures,
 * and submits it as a form post. The text box and two parallel lists hold the state: picList holds
 * picture entries for the grid, and fileList holds a local file at the same index, or null for
 * pictures already on the server. On submit, any local files are uploaded first. Their returned
 * addresses are merged with the existing server addresses into netPicList, which createReport
 * serializes. A floating helper can fill the text and pictures from a generated summary. Leaving
 * the screen either saves the state as a per-user draft in preferences or discards it.
 */
package com.telredex.linker.ui.activity_.workreport

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlideEngine
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityWriteReportBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.functional.lookpic.LookPicActivity2
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.workreport.adapters.ImageUploadAdapter
import com.telredex.linker.ui.activity_.workreport.beans.ReportDraft
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport
import com.telredex.linker.utils.GridSpaceItemDecoration
import com.telredex.linker.utils.JsonUtilsNew
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.MyPermissionHelper2
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.File
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rxhttp.RxHttp
import rxhttp.toStr
import rxhttp.tryAwait

/**
 * Coroutines started with launch run on the main thread through MainScope, so the UI can be
 * touched directly after each withContext or await.
 */
class WriteReportActivityNew : BaseActivity<ActivityWriteReportBinding, CommonPresenterKt>(), IView, CoroutineScope by MainScope() {
    private var from: String? = null
    private var reportType = 0
    private var workReport: WorkReport? = null
    /**
     * Each index here must match the same index in fileList; adding, deleting and restoring always
     * change both lists together.
     */
    var picList = ArrayList<File>() //要上传的地址（单个id picJson 或多个 file）
    /**
     * A null slot marks an entry with fileType urlPicType, whose address is already on the server.
     */
    var fileList = ArrayList<java.io.File?>() //要上传的file文件（null的就代表要么已上传或者是缓存又网络，用picJson）
    /**
     * Rebuilt from scratch on each submit, so entries from an earlier failed attempt are not
     * duplicated.
     */
    var netPicList = mutableListOf<FileDBean>() // 要提交的接口网络地址列表

    /**
     * Marks picList entries that came from the server (edit data, generated pictures or restored
     * server entries) rather than from the camera or album.
     */
    val urlPicType = "url"


    lateinit var adapter: ImageUploadAdapter
    private var flTip: View? = null
    /**
     * The preferences key of the draft; it is the user id plus "reportDraft", with the type
     * appended only for weekly reports.
     */
    private var draftKey: String = ""


    /**
     * The order matters: reportType from the intent picks the draft key before the draft or edit
     * data is loaded, and that data may then change reportType. The length limit and title are
     * applied after, so they follow the final type. The adapter is created last, over the picList
     * that loading has already filled.
     */
    override fun initAny() {
        vb.includeTitle.tvRight.visibility = View.VISIBLE
        vb.includeTitle.tvRight.text = "提交"
        from = intent.getStringExtra("from")
        reportType = intent.getIntExtra("reportType", 0)

        // Example: user id "42" gives "42reportDraft1" for a weekly report and "42reportDraft" for
        // a daily one.
        draftKey = if (reportType == 1) {
            AppConst.USER.id + "reportDraft" + reportType
        } else {
            AppConst.USER.id + "reportDraft"
        }

        if ("edit" == from) {
            workReport = intent.getSerializableExtra("workReport") as WorkReport
            initEditData()
        } else {
            initDraft()
        }
        // Weekly reports allow 2000 characters and daily reports allow 1000.
        vb.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (reportType == 1) 2000 else 1000))
        vb.includeTitle.tvTitle.text = if (reportType == 1) "周报" else "日报"
        initFloat()
        initListener()
        initAdapter()

    }

    /**
     * Builds the floating helper bubble. Only the trailing "点击生成" part of the tip text is
     * clickable and blue, because both spans start at title1.length.
     */
    private fun initFloat() {
        val biaoshi = if (reportType == 1) "周报" else "日报"
        val title1 = "试试${biaoshi}小助手，根据您的行为自动帮您生成${biaoshi}，"
        val title2 = "点击生成"
        val content = title1 + title2

        val click1 = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // Generated text replaces the whole text box, so confirmation is asked only when
                // something is already written.
                if (vb.etContent.text.toString().isNotEmpty()) {
                    MyDialogView.getInstance().showConfirmDialog(this@WriteReportActivityNew, "自动生成将清除您已填写的内容，是否确认") {
                        createAIData()
                    }
                } else {
                    createAIData()
                }
            }

            override fun updateDrawState(p0: TextPaint) {
                super.updateDrawState(p0)
                p0?.isUnderlineText = false
                p0?.bgColor
            }
        }
        val spanableInfo = SpannableString(content)
        spanableInfo.setSpan(click1, title1.length, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(ForegroundColorSpan(Color.BLUE), title1.length, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The float is registered under "tag_1", and onDestroy dismisses it by the same tag.
        EasyFloat.with(this).apply {
            setLayout(R.layout.view_report_float) { view ->
                flTip = view.findViewById(R.id.fl_tip)
                val tvTip = view.findViewById<TextView>(R.id.tv_tip)
                val iv = view.findViewById<View>(R.id.iv_ai)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                iv.setOnClickListener {
                    // The AI icon toggles the tip panel, and the close icon only hides it. The
                    // panel reference is kept so createAIData can hide it after a request.
                    flTip?.let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
                }
                ivClose.setOnClickListener {
                    flTip?.visibility = View.GONE
                }
                tvTip.movementMethod = LinkMovementMethod.getInstance()
                tvTip.highlightColor = resources.getColor(R.color.trans)
                tvTip.text = spanableInfo
            }
            setTag("tag_1")// 设置浮窗的标签，用于区分多个浮窗
            setSidePattern(SidePattern.RIGHT)// 设置浮窗吸边
            setDragEnable(true)// 设置浮窗是否可拖拽
            setGravity(Gravity.END, 0, 500)// 设置浮窗的对齐方式和坐标偏移量
            show() // 显示浮窗
        }

    }

    //联通接口
    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener { onBackPressed() }

        // The submit flow has three paths. With no pictures, it submits directly. If any picture
        // is new, it uploads first. If all pictures are already on the server, it reuses their
        // addresses.
        vb.includeTitle.tvRight.setOnClickListener {
            val content = vb.etContent.text
            // Submitting needs either text or at least one picture.
            if (content.isEmpty() && picList.size == 0) {
                UIUtils.showToast("请写报告！")
                return@setOnClickListener
            }

            //选择了图片的情况
            if (picList.size != 0) {

                // Uploading is needed as soon as one fileList slot holds a real file.
                if (fileIsNotNull()) {
                    //需要上传新图片,并获取新网络地址
                    launch {
                        //先上传新文件
                        showLoading()

                        val upFilesGetUrlsFromReport = withContext(Dispatchers.IO) {
                            // The whole fileList, null slots included, is passed to the presenter
                            // on the IO dispatcher.
                            mPresenter.upFilesGetUrlsFromReport(fileList)
                        }

                        // A null or empty upload result counts as a failure. No report is created
                        // then, and the loading dialog is still hidden below.
                        if (upFilesGetUrlsFromReport != null && upFilesGetUrlsFromReport.isNotEmpty()) {
                            netPicList.clear()
                            // Server pictures go into netPicList before the newly uploaded ones,
                            // so the submitted order is old pictures first, then new ones.
                            val filterOldNetPics = picList.filter { it.fileType == urlPicType }
                            filterOldNetPics.forEach {
                                val fileDBean = FileDBean()
                                fileDBean.fileUrl = it.address
                                netPicList.add(fileDBean)
                            }

                            netPicList.addAll(upFilesGetUrlsFromReport)
                            createReport()
                        } else {
                            UIUtils.showToast("图片上传失败")
                        }
                        hideLoading()
                    }
                } else {

                    netPicList.clear()
                    val filterOldNetPics = picList.filter { it.fileType == urlPicType }

                    filterOldNetPics.forEach {
                        val fileDBean = FileDBean()
                        fileDBean.fileUrl = it.address
                        netPicList.add(fileDBean)
                    }
                    createReport()
                }
            } else { //没有选择图片的情况
                createReport()

            }
        }

    }

    /**
     * Asks the server for a generated weekly or daily summary. The text box is overwritten with
     * the result, and weekly results can also add pictures.
     */
    private fun createAIData() {
        var url = "";
        if (reportType == 1) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "ai_create_report", "周报")
            url = "${AppConst.BASE_URL}task/api/summary/generateWeekReport"
        } else {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "ai_create_report", "日报")
            url = "${AppConst.BASE_URL}task/api/summary/generateDailyReport"
        }

        launch {
            showLoading()

            // tryAwait gives a result instead of throwing on a network error; a bad result then
            // follows the failure branch below.
            val result = RxHttp.get(url).addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
                    .toStr().tryAwait()
            if (JsonUtilsNew.getJsonStatusIsSuccess(result)) {


                flTip?.visibility = View.GONE

                var tipConent = ""
                if (reportType == 1) {
                    val json = JsonUtilsNew.getDataByJson(result)
                    // A weekly result is an object with a list of per-period entries and a list of
                    // pictures.
                    val weekDatas = json.optJSONArray("dailyReportVOS")  //周数日志
                    val pics = json.optJSONArray("reportPics")  //照片信息

                    if (weekDatas != null) {
                        for (i in 0 until weekDatas.length()) {
                            val pojsonData = weekDatas.optJSONObject(i)
                            if (pojsonData != null) {

                                val weekDate = pojsonData.optString("week") //周期时间
                                val originReports = pojsonData.optJSONArray("originReports") //原始数据
                                val autoReports = pojsonData.optJSONArray("autoReports") //处理后的数据
                                tipConent = "$tipConent$weekDate\n"
                                // Raw lines (originReports) win over processed lines (autoReports)
                                // when both are present. Example: week "W1" with autoReports
                                // ["a","b"] adds "W1\n1)a\n2)b\n\n", and with originReports ["a"]
                                // adds "W1\na\n\n".
                                if (originReports != null) {
                                    for (k in 0 until originReports.length()) {
                                        tipConent = "$tipConent${originReports.optString(k)}\n\n"
                                    }
                                } else if (autoReports != null) {
                                    for (k in 0 until autoReports.length()) {
                                        tipConent = "$tipConent${k + 1})${autoReports.optString(k)}\n"
                                        if (k + 1 == autoReports.length()) {
                                            tipConent = "$tipConent\n"
                                        }
                                    }
                                }


                            }
                        }
                    }

                    // The size check is made once before the loop. Every returned picture is then
                    // added as a server entry, with a null file slot to keep both lists aligned.
                    if (pics != null && picList.size < 8) {
                        for (i in 0 until pics.length()) {
                            val pojsonData = pics.optJSONObject(i)
                            if (pojsonData != null) {
                                val address = pojsonData.optString("address")
                                val accessUrl = pojsonData.optString("accessUrl")
                                val file = File()
                                file.accessUrl = accessUrl
                                file.address = address
                                file.fileType = urlPicType
                                fileList.add(null)
                                picList.add(file)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                } else {

                    // A daily result is a plain array of strings. It is numbered from 1, so
                    // ["a","b"] becomes "1) a\n2) b".
                    val data = JsonUtilsNew.getDataArrayByJson(result)
                    if (data != null) {
                        val dataList = mutableListOf<String>()
                        for (i in 0 until data.length()) {
                            val optString = data.optString(i)
                            dataList.add(optString)
                        }

                        if (dataList.isNotEmpty()) {
                            tipConent = dataList.joinToString("\n") { "${dataList.indexOf(it) + 1}) $it" }
                        }
                    }
                }

                vb.etContent.setText(tipConent)
                //设置光标尾部
                vb.etContent.setSelection(vb.etContent.text.length)
            } else {
                // On failure the tip panel is also hidden, and the server's message is shown as a
                // toast.
                flTip?.visibility = View.GONE
                UIUtils.showToast(JsonUtilsNew.getMessageByJson(result))
            }
            hideLoading()
        }
    }

    /**
     * Submits the report form. status is always "1", and id is sent only when editing, so a
     * missing id creates a new report. Empty text and an empty picture list are left out of the
     * form.
     */
    fun createReport() {
        val map = HashMap<String, String>()
        map["type"] = reportType.toString()
        map["status"] = "1"

        if ("edit" == from && workReport != null) {
            map["id"] = workReport?.id ?: ""
        }

        val content = vb.etContent.text.toString()
        if (content.isNotEmpty()) {
            map["content"] = content
        }


        if (netPicList.size > 0) {
            // netPicList is serialized with the key fileUrl, which is renamed by text replacement.
            // For example, [{"fileUrl":"x"}] is sent as [{"address":"x"}].
            map["picJson"] = JSON.toJSON(netPicList).toString().replace("fileUrl", "address")
        }

        MobclickAgent.onEvent(this, if ("edit" == from) "report_edit" else "report_add_submit", if (reportType == 1) "周报" else "日报")

        // The submit button stays disabled until the request succeeds or fails, so repeated taps
        // cannot send it twice. RxLife ties the subscription to this activity.
        vb.includeTitle.tvRight.isEnabled = false
        RxHttp.postForm("${AppConst.BASE_URL}api/summary/saveReport").addHeader("Authorization", "Bearer ${AppConst.TOKEN}").addAll(map).asBaseBean(String::class.java).observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this)).subscribe(
                        {
                            vb.includeTitle.tvRight.isEnabled = true
                            hideWaitingDialog()
                            UIUtils.showToast(it)
                            // RESULT_OK tells the calling screen that a report was saved.
                            setResult(RESULT_OK)
                            finish()
                        }, OnError {
                    vb.includeTitle.tvRight.isEnabled = true
                    hideWaitingDialog()
                    Tip.show("提交失败：" + it.errorMsg)
                })
    }

    /**
     * True when at least one picture still needs uploading; an empty list or all-null slots give
     * false.
     */
    private fun fileIsNotNull(): Boolean {
        for (file in fileList) {
            if (file != null) {
                return true
            }
        }
        return false
    }

    private fun initAdapter() {
        val layoutManager = GridLayoutManager(this, 4)
        vb.rv.layoutManager = layoutManager
        vb.rv.addItemDecoration(GridSpaceItemDecoration(4, 0, 0, false))
        // The adapter shares this activity's picList instance, so changes to the list show after
        // notifyDataSetChanged. The grid has 4 columns and a limit of 8.
        adapter = ImageUploadAdapter(this, picList, 8)
        adapter.setOnItemClickListener(object : ImageUploadAdapter.OnItemClicklistener {
            override fun onItemClick(file: File?, position: Int, isDel: Boolean) {
                // An item with neither a local path nor an access URL is the add cell. It opens
                // the camera or album menu, and every other item is deleted or previewed.
                if (null == file!!.storePath && null == file.accessUrl) {
                    BottomMenu.show(this@WriteReportActivityNew, arrayOf("拍照", "相册")) { text, index ->

                        if (index == 0) {
                            // Example: with 8 pictures, 8 - 8 = 0, so the camera is refused.
                            if (8 - picList.size <= 0) {
                                UIUtils.showToast("最多上传8张图片")
                                return@show
                            }

                            MyPermissionHelper2.getInstance().checkCameraPermission(this@WriteReportActivityNew) { hasCamera ->
                                if (!hasCamera) {
                                    return@checkCameraPermission
                                }

                                PictureSelector.create(this@WriteReportActivityNew).openCamera(SelectMimeType.ofImage()).forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>?) {
                                        if (result != null) {
                                            // Only the first captured item is used. On Android Q
                                            // and later, the returned path is turned into a real
                                            // file through MyUriUtils, while storePath keeps the
                                            // path as returned.
                                            val path = result[0].path
                                            val imageFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                java.io.File(MyUriUtils.uriToFileApiQ(this@WriteReportActivityNew, Uri.parse(path)).path ?: "")
                                            } else {
                                                java.io.File(path)
                                            }
                                            fileList.add(imageFile)
                                            val file = File()
                                            file.fileName = imageFile.name
                                            file.storePath = path
                                            file.fileSuffix = "other_png"
                                            picList.add(file)
                                        }
                                        adapter.notifyDataSetChanged()
                                    }

                                    override fun onCancel() {

                                    }
                                })
                            }
                        } else {
                            EasyPhotos.createAlbum(this@WriteReportActivityNew, false, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），[配置Glide为图片加载引擎]
                                    .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                                    .setCount(8 - picList.size)
                                    .start(object : SelectCallback() {
                                        override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                                            for (photo in photos) {
                                                // Album picks are compared by storePath against
                                                // current entries, and duplicates are skipped with a
                                                // toast; camera shots are not checked.
                                                if (!this@WriteReportActivityNew.contain(photo.path)) {
                                                    val imageFile = java.io.File(photo.path)
                                                    val file = File()
                                                    file.fileName = imageFile.name
                                                    file.storePath = photo.path
                                                    file.fileSuffix = "other_png"
                                                    fileList.add(imageFile)
                                                    picList.add(file)
                                                } else {
                                                    UIUtils.showToast("存在相同照片，已自动过滤")
                                                }
                                            }
                                            adapter.notifyDataSetChanged()

                                        }

                                        override fun onCancel() {
                                        }
                                    })
                        }
                    }
                } else {
                    if (isDel) {
                        // The same index is removed from both lists so they stay aligned.
                        picList.removeAt(position)
                        fileList.removeAt(position)
                        adapter.notifyDataSetChanged()
                    } else {
                        LookPicActivity2.jumpActivity(this@WriteReportActivityNew, position, picList)
                    }
                }
            }
        })
        vb.rv.adapter = adapter
    }

    //查询图片是否已经存在
    fun contain(url: String?): Boolean {
        return (0 until picList.size).any {
            picList[it].storePath == url
        }
    }

    /**
     * Loads the report being edited. The local picList shadows the field, which is why the field
     * is reached through this.picList. Each server picture becomes a url entry using newAddress,
     * with a null file slot.
     */
    private fun initEditData() {
        val reportContent = workReport?.content
        val picList = workReport?.picList
        if (!reportContent.isNullOrEmpty()) {
            vb.etContent.setText(reportContent)
        }
        vb.includeTitle.tvTitle.text = if (1 == workReport?.type) {
            // The type stored on the report overrides the intent, and a weekly report also
            // switches the draft key.
            reportType = 1
            draftKey = AppConst.USER.id + "reportDraft" + reportType
            "周报"
        } else {
            reportType = 0
            "日报"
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
     * Restores and then consumes the draft. The stored value is blanked right after reading, so a
     * draft is loaded at most once unless it is saved again on exit.
     */
    private fun initDraft() {
        //获取草稿
        var draft = SharedPreferencesUtil.getStringData(this, draftKey, "")
        //清除草稿
        SharedPreferencesUtil.saveStringData(this, draftKey, "")

        if (draft.isNotEmpty()) {
            // The type is stored as the string "1" for weekly; any other value, or a missing one,
            // means daily.
            val reportDraft = JSONObject.parseObject(draft, ReportDraft::class.java)
            val content = reportDraft.content
            if (!content.isNullOrEmpty()) {
                vb.etContent.setText(content)
            }
            val type = reportDraft.type ?: ""
            vb.includeTitle.tvTitle.text = if ("1" == type) {
                reportType = 1
                "周报"
            } else {
                reportType = 0
                "日报"
            }

            val picJson = reportDraft.picJson
            if (!picJson.isNullOrEmpty()) {
                LogUtils.e(picJson)
                // Entries are restored exactly as saveDraft serialized them, including storePath
                // and fileType.
                val picList = JSONObject.parseArray(picJson, File::class.java)
                this.picList.clear()
                fileList.clear()
                for (i in picList.indices) {
                    // A draft entry without storePath was a server picture and gets a null slot.
                    // Local entries whose file is gone from disk are left out of both lists.
                    if (picList[i].storePath == null) {
                        fileList.add(null)
                    } else {
                        val imageFile = java.io.File(picList[i].storePath)
                        if (imageFile.exists()) {
                            fileList.add(imageFile)
                        } else {
                            continue
                        }
                    }
                    this.picList.add(picList[i])
                }
            }
        }
    }

    override fun getPresenter(): CommonPresenterKt {
        return CommonPresenterKt()
    }

    override fun handleMessage(message: Message) {}

    /**
     * Called by the submit and generate coroutines around their network work.
     */
    override fun showLoading() {
        showWaitingDialog(false)


    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {}


    /**
     * Stores type, text and the full picList as JSON under draftKey, then closes the screen.
     * fileList is not stored; initDraft rebuilds it from each entry's storePath.
     */
    fun saveDraft() {
        val draft = ReportDraft()
        draft.type = reportType.toString()
        val content = vb.etContent.text.toString()
        if (content.isNotEmpty()) {
            draft.content = content
        }

        if (picList.size > 0) {
            draft.picJson = JSON.toJSON(picList).toString()
        }
        val jsonData = JSON.toJSON(draft).toString()
        SharedPreferencesUtil.saveStringData(this, draftKey, jsonData)
        finish()
    }

    /**
     * The system back action never closes the screen directly; every exit goes through this
     * dialog.
     */
    override fun onBackPressed() {
        val content = vb.etContent.text
        var tip = "是否保存草稿"
        var shenhe = true
        // With nothing entered, or when editing, the prompt only asks to quit. "是" closes the
        // screen and "否" stays on it, and no draft is written.
        if ((content.isEmpty() && picList.size <= 0) || ("edit" == from)) {
            tip = "是否退出编辑"
            shenhe = true
        } else {
            tip = "是否保存草稿"
            shenhe = false
        }
        LinkerHelper.showAlertDialog(this, tip, "是", "否", object : LinkerHelper.DialogCallBackListener {
            // Declining to save a draft also blanks any stored draft before closing.
            override fun cancel() {
                if (!shenhe) {
                    SharedPreferencesUtil.saveStringData(this@WriteReportActivityNew, draftKey, "")
                    finish()
                }

            }

            override fun sure() {
                if (shenhe) {
                    finish()
                } else {
                    saveDraft()
                }
            }
        })

    }

    /**
     * Removes the floating helper, which otherwise is not tied to this activity's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        EasyFloat.dismiss("tag_1", true)
    }
}
