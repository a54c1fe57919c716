/*
 * Drives a screen that creates a WeChat-visit task and its feedback in one submit. handleMessage
 * is the single callback for presenter results: it applies the server layout, opens the
 * quick-description dialog, applies upload results and rebuilds the adapters. Each picked
 * screenshot goes into picList, is uploaded and is read by OCR on a background thread; the upload
 * result and the OCR result both write into the last entry of picList. Terminal, customer, product
 * and file choices live in shared AppConst state: onResume reads it, createTaskAndFeedback sends
 * it, and onDestroy clears it.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.config.thridPicSelectorAbout.GlideEngine
import com.telredex.linker.databinding.ActivityFeedbackWxBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.functional.customer.SelectCustomerActivityNew
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.main.adapter.ImageAddAdapter2
import com.telredex.linker.functional.main.adapter.LabelAdapter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.functional.utils.PictureSelectorStyleUtils
import com.telredex.linker.functional.utils.setPAndF
import com.telredex.linker.ui.activity.SelectDeviceActivity
import com.telredex.linker.ui.activity.SelectProductActivity
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity
import com.telredex.linker.ui.activity_.task.CusFastInputDialog
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject
import org.simple.eventbus.EventBus
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.regex.Matcher
import java.util.regex.Pattern

class CreateWXTaskActivity : BaseActivity<ActivityFeedbackWxBinding, TaskPresenter>(), IView {
    /**
     * Dispatches on the code in message.what; each code matches the tag passed by the request that
     * triggered it (for example 223 from the label click and 2222 from upPicToService).
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            // After a successful submit, posts the refresh event for the home list before closing,
            // so the list reloads without a manual refresh.
            9 -> {
                UIUtils.showToast("操作成功")
                EventBus.getDefault().post("", "eventbusUpdateHomeList")
                finish()
            }
            2 -> {
                val layoutList = message.obj as List<LayoutItemBean>
                val dictBeans = ArrayList<DictBean>()
                // Applies only field types 0 and 1 and ignores other types. If several type-0
                // items arrive, dictBeans is cleared for each, so the last one decides the labels.
                for (layoutItemBean in layoutList) {
                    when (layoutItemBean.fieldType) {
                        0 -> {
                            if (layoutItemBean.isRequired == 1){
                                vb.tvSummaryRequired.isVisible = true
                            }

                            if (layoutItemBean.fieldName.isNullOrEmpty().not()) {
                                vb.tvTaskDesTitle.text = layoutItemBean.fieldName
                            }

                            dictBeans.clear()
                            val list = layoutItemBean.childlist
                            choiceType = layoutItemBean.choiceType
                            // The summary box can be edited only when isEditable is 0.
                            vb.etSump.isEnabled = layoutItemBean.isEditable == 0

                            if (list != null && list.isNotEmpty()) {
                                for (childrenBean in list) {
                                    dictBeans.add(
                                        DictBean(
                                            childrenBean.dictId,
                                            childrenBean.summaryType,
                                            childrenBean.fieldName,
                                            true
                                        )
                                    )
                                }
                            }

                            // With exactly one label there is nothing to choose, so it is
                            // preselected and becomes the feedbackId sent on submit.
                            if (dictBeans.size == 1) {
                                dictBeans[0].isChecked = true
                                selectedLabelId = dictBeans[0].id
                                selectedLabelName = dictBeans[0].label
                            }

                        }
                        1 -> {
                            // picLimit replaces the default of 8 before initAdapter builds the
                            // picture adapter, so the new limit takes effect. A picType that does
                            // not parse falls back to 0.
                            maxPicNum = layoutItemBean.picLimit
                            picType = layoutItemBean.picType.toIntOrNull() ?: 0
                            if (layoutItemBean.isRequired == 1){
                                vb.tvPicRequired.isVisible = true
                            }
                            if (layoutItemBean.fieldName.isNullOrEmpty().not()) {
                                vb.tvPicTitle.text = layoutItemBean.fieldName
                            }
                        }
                        else -> {
                        }
                    }
                }

                // initAdapter runs only after maxPicNum has been set above, and labelAdapter
                // exists only after it runs. Because of that, setNewInstance must stay after this
                // call.
                initAdapter()

                labelAdapter.setNewInstance(dictBeans)
            }
            223 -> {
                val dictBeans = message.obj as ArrayList<DictBean>
                // When choiceType is 1, the dialog's picks replace the summary text. Otherwise
                // they are appended to the trimmed existing text.
                XPopup.Builder(this@CreateWXTaskActivity).isDestroyOnDismiss(true)
                    .autoFocusEditText(false)
                    .asCustom(
                        CusFastInputDialog(this@CreateWXTaskActivity, "快捷描述", dictBeans, choiceType == 1) { view, i ->
                            var text = if (choiceType == 1) {
                                vb.etSump.setText("")
                                ""
                            } else {
                                vb.etSump.text.toString().trim()
                            }
                            // Joins every checked quick phrase with a newline and unchecks it, so
                            // the next dialog opens with nothing selected. Example: an empty box
                            // with "A" and "B" checked becomes "A\nB".
                            for (dictBean in dictBeans) {
                                if (dictBean.isChecked) {
                                    dictBean.isChecked = false
                                    if (text.isNotEmpty()) {
                                        text = text + "\n" + dictBean.label
                                    } else {
                                        text = dictBean.label
                                    }
                                }

                            }
                            vb.etSump.setText(text)
                            // Puts the cursor at the end of the new text.
                            vb.etSump.setSelection(vb.etSump.text.length)
                        }
                    )
                    .show()
            }
            2222 -> {
                val fileDBean = message.obj as FileDBean
                // Applies the upload result to the last picture. This assumes no other picture was
                // added while the upload was pending. picList.last() throws if the list is empty.
                val last = picList.last()
                last.accessUrl=fileDBean.accessUrl
                last.fileName=fileDBean.fileName
                last.filePath=fileDBean.filePath
                imageAddAdapter.notifyDataSetChanged()
            }
            -2222 -> {
                // Drops the last picture, the one whose request failed, and recomputes the
                // nickname and duration from the remaining pictures.
                if (picList.size>0){
                    picList.removeAt(picList.lastIndex)
                    imageAddAdapter.notifyDataSetChanged()
                    updateOcrText()
                }
            }
            -2 -> initAdapter()
        }
    }

    /**
     * Rebuilt by initAdapter whenever the layout or code -2 arrives.
     */
    private lateinit var imageAddAdapter: ImageAddAdapter2
    private lateinit var labelAdapter: LabelAdapter
    /**
     * Filled from AppConst.DEVICE in onResume. The product picker needs it, and a submit is
     * blocked without it.
     */
    private var currentOrgId: String? = null
    private var currentOrgType: String? = null
    private var currentCusId: String? = null
    private var currentCusName: String? = null
    /**
     * Sent as feedbackId. It is changed by the label click or by single-label preselection.
     */
    private var selectedLabelId: String? = null
    private var selectedLabelName: String? = null
    /**
     * Read from the layout. A value of 1 makes the quick-description dialog replace the summary
     * instead of appending to it.
     */
    private var choiceType = 0
    /**
     * Sent as fb_type for every picture in getWxPicJson.
     */
    private var picType = 0
    private var maxPicNum = 8
    /**
     * Duration in seconds from the time picker. updateOcrText resets it to 0, so an OCR result
     * overrides a manual entry.
     */
    private var writeDuration = 0
    /**
     * Pictures in the order they were picked. Upload and OCR results always target the last
     * element.
     */
    private val picList =ArrayList<FileDBean>()

    private val commonPresenterKt = CommonPresenterKt()

    override fun initAny() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "微信拜访")
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "新建微信拜访并反馈"
        vb.includeTitle.tvRight.setTextColor(Color.parseColor("#FF05BA9A"))
        vb.includeTitle.tvRight.text = "提交"
        // The OCR token request starts first because addPic accepts pictures only after it
        // succeeds.
        initAccessToken()
        initView()
        initListener()
        initLabel()
        getNetLayout()
    }

    /**
     * 获取网络配置
     */
    private fun getNetLayout() {
        showLoading()
        val message = Message.obtain(this)
        // The result comes back through handleMessage, which applies the layout and builds the
        // adapters.
        mPresenter.getTaskLayout(message,null,"wxbf",1101)
    }

    private fun initLabel() {
        val message = Message.obtain(this)
        commonPresenterKt.getDictByKey(message, "feekback",222)
    }

    private fun initView() {
        // The plan time is always today, covering the whole day.
        vb.tvPlanTime.text = "${AndroidUtils.getSelectFullTime(Date())} 00:00~23:59"
    }

    private fun initAdapter() {
        imageAddAdapter = ImageAddAdapter2(mContext, picList, maxPicNum)
        // The picture grid shows four cells per row.
        vb.rvPic.layoutManager = GridLayoutManager(mContext, 4)
        vb.rvPic.adapter = imageAddAdapter
        imageAddAdapter.setOnItemClickListener { view, position ->
            when (view.id) {
                R.id.iv_add -> {
                    addPic()
                }
                R.id.iv_close -> {
                    // Removing a picture also subtracts its OCR duration and may change the
                    // nickname shown, because both come from the list.
                    picList.removeAt(position)
                    updateOcrText()
                    imageAddAdapter.notifyDataSetChanged()
                }
                R.id.iv_pic -> {
                    val strings = ArrayList<String>()
                    for (fileDBean in picList){
                        // The viewer receives local paths, not uploaded URLs, so it works before
                        // an upload finishes.
                        strings.add(fileDBean.localPath)
                    }
                    LookPicActivity.jumpActivity(mContext, position, strings, true)
                }
            }

        }

        vb.rvSumpLabel.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        labelAdapter = LabelAdapter()
        vb.rvSumpLabel.adapter = labelAdapter
        labelAdapter.setOnItemClickListener { adapter, view, position ->
            val list = adapter.data as List<DictBean>
            val dictBean = list[position]
            for (bean in list) {
                bean.isChecked = false
            }
            // Switching to a different label clears the summary. Tapping the same label again
            // keeps the text.
            if (selectedLabelId != dictBean.id) {
                vb.etSump.setText("")
            }
            dictBean.isChecked = true
            selectedLabelId = dictBean.id
            selectedLabelName = dictBean.label
            adapter.notifyDataSetChanged()
            // Builds the dictionary key for the label's quick phrases. The prefix is added unless
            // the value already has it or the label opts out. Example: value "abc" gives
            // "feekback_abc".
            var dictKey = if (dictBean.value.startsWith("feekback_").not() && dictBean.isNoAddPrefix.not()) {
                "feekback_" + dictBean.value
            } else {
                dictBean.value
            }
            showLoading()
            val message = Message.obtain(this)
            commonPresenterKt.getDictByKey(message, dictKey,223)
        }
    }

    private fun addPic() {
        PictureSelector.create(this@CreateWXTaskActivity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyleUtils.greenStyle(mContext))
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Single selection mode, so only the first result is used.
                    var item = result!!.get(0).path

                    // On Android Q and later the path is a content URI and is converted to a file
                    // path. A conversion with no path becomes an empty string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        item =
                            MyUriUtils.uriToFileApiQ(this@CreateWXTaskActivity, Uri.parse(item)).path ?: ""

                    showLoading()

                    // Without an OCR token the picture is silently dropped. The loading dialog is
                    // closed so the screen does not stay blocked.
                    if (hasGotToken) {
                        val fileDBean = FileDBean().apply {
                            localPath = item
                        }
                        // The picture must be added before the upload and OCR start, because both
                        // write their results into picList.last().
                        picList.add(fileDBean)
                        upPicToService(item)
                        Thread { recText(item) }.start()
                    }else{
                        hideLoading()
                    }

                }

                override fun onCancel() {

                }

            })
    }

    private fun initListener() {

        vb.llDevice.setOnClickListener {
            startActivity(Intent(this@CreateWXTaskActivity, SelectDeviceActivity::class.java).putExtra("from","wxbf"))
        }

        vb.llCustomer2.setOnClickListener {
            // The current terminal is passed along so the customer picker can filter by it.
            startActivity(Intent(this@CreateWXTaskActivity, SelectCustomerActivityNew::class.java).putExtra("select", true)
                .putExtra("DocDetailInfo", AppConst.DEVICE as Serializable?).putExtra("from","wxbf"))
        }

        vb.rlProduct.setOnClickListener {
            // Products depend on the chosen terminal, so that choice must come first.
            if (currentOrgId.isNullOrEmpty()){
                UIUtils.showToast("请先选择终端")
                return@setOnClickListener
            }
            val intent = Intent(this@CreateWXTaskActivity, SelectProductActivity::class.java)
            intent.putExtra("orgId", currentOrgId)
            intent.putExtra("taskType", currentOrgType)
            startActivity(intent)
        }
        vb.rlFile.setOnClickListener {
            startActivity(Intent(this@CreateWXTaskActivity, SeeSelectedFileActivity::class.java))
        }

        vb.includeTitle.tvRight.setOnClickListener {
            createTaskAndFeedback()
        }

        vb.rlWriteDuration.setOnClickListener {
            initTimePicker()
        }
    }


    /**
     * Checks run in this order: terminal, at least one product from either list, at least one
     * picture, a non-zero duration, then the summary if it is required. The first check that fails
     * shows a toast and stops the submit.
     */
    private fun createTaskAndFeedback(){

        if (currentOrgId.isNullOrEmpty()) {
            UIUtils.showToast("请选择终端")
            return
        }

        if (AppConst.SELECT_PRODUCT_LIST.size +  AppConst.SELECT_PRODUCT_LIST_BYFILE.size == 0) {
            UIUtils.showToast("请至少选择一个产品")
            return
        }
        if (picList.size==0) {
            UIUtils.showToast("请至少上传一张照片")
            return
        }
        var duration = 0
        for (fileDBean in picList){
            duration += fileDBean.duration
        }
        // Passes when either the OCR total across all pictures or the manually picked duration is
        // non-zero.
        if (duration == 0 && writeDuration == 0) {
            UIUtils.showToast("请填写通话总时长")
            return
        }

        var feedback = vb.etSump.text.toString().trim()
        val reqTitle = vb.tvTaskDesTitle.text.toString().trim()

        // The summary is required only when the layout marked it as required.
        if (vb.tvSummaryRequired.isVisible && feedback.isEmpty()) {
            UIUtils.showToast("请填写${reqTitle}")
            return
        }

        val map = LinkedHashMap<String, Any>()
        // Uses the current time as the start. If that comes back null, it falls back to midnight
        // today.
        map["startTime"] = AndroidUtils.getSelectTime(Date())?: "${AndroidUtils.getSelectFullTime(Date())} 00:00:00"
        map["endTime"] = "${AndroidUtils.getSelectFullTime(Date())} 23:59:59"
        map["orgId"] = currentOrgId ?: ""

        // Always sends a one-element customer array. Both values are JSON-quoted, and a missing
        // customer becomes empty strings.
        var customListJson
         = "[{\"cusId\":${JSONObject.quote(currentCusId ?: "")},\"cusName\":${JSONObject.quote(currentCusName ?: "")}}]"

        map["cusList"] = customListJson
        map["actLat"] = AppConst.LATITUDE
        map["actLon"] = AppConst.LONGITUDE
        // An empty summary is sent as the placeholder "未填写" rather than as an empty string.
        map["sumUp"] = feedback.ifEmpty { "未填写" }

        map["feedbackId"] = selectedLabelId?:""

        var protIds = ""
        // Combines the ids from both product lists into one comma-separated value. Example: ids 3
        // and 7 give "3,7" once the trailing comma is removed.
        AppConst.SELECT_PRODUCT_LIST.takeIf { it != null }?.forEach {
            protIds += "${it.id},"
        }
        if (AppConst.SELECT_PRODUCT_LIST_BYFILE.isNotEmpty()){
            AppConst.SELECT_PRODUCT_LIST_BYFILE.takeIf { it != null }?.forEach {
                protIds += "${it.id},"
            }
        }
        if (protIds.isNotEmpty()) {
            protIds = protIds.substring(0, protIds.length - 1)
            map["productIds"] = protIds
        }

        // The same buffer is reused to collect file ids. productIds and fileId are added only when
        // they are non-empty.
        protIds = ""
        AppConst.PRODUCT_FLIELIST.takeIf { it != null }?.forEach {
            protIds += "${it.id},"
        }
        if (protIds.isNotEmpty()) {
            protIds = protIds.substring(0, protIds.length - 1)
            map["fileId"] = protIds
        }

        // The nickname comes only from the first picture. picList is not empty here because of the
        // earlier check.
        var nick = picList[0].nick
        if (nick.isNullOrEmpty().not()){
            map["nickName"] = nick
        }

        // Both the OCR total and the manual value are sent, even when one of them is 0.
        map["callsTime"] = duration
        map["actTimeUse"] = writeDuration

        map["livingDescriptionPicture"] = getWxPicJson(picList,picType)

        showLoading()
        val msg = Message.obtain(this)
        mPresenter.createWxTas(msg, map)
    }

    private fun initTimePicker() {
        // Starts the picker at 00:00:00, with only hour, minute and second columns shown.
        val currentTime = Calendar.getInstance()
        currentTime[Calendar.HOUR_OF_DAY] = 0
        currentTime[Calendar.MINUTE] = 0
        currentTime[Calendar.SECOND] = 0

        val build = TimePickerBuilder(this) { date, view ->
            currentTime.time = date
            val h = currentTime[Calendar.HOUR_OF_DAY]
            val m = currentTime[Calendar.MINUTE]
            val s = currentTime[Calendar.SECOND]

            // Converts the picked time to seconds. Example: 01:02:03 gives 3600 + 120 + 3 = 3723.
            // A zero result is rejected, and the label is left unchanged.
            writeDuration = h * 3600 + m * 60 + s
            if (writeDuration == 0) {
                UIUtils.showToast("通话时长不能为0")
                return@TimePickerBuilder
            }

            LogJ.w("h$h,m$m,s$s")
            vb.tvWriteDuration.text = Formatter().format("%02d:%02d:%02d", h, m, s).toString()
        }.setType(booleanArrayOf(false,false,false,true,true,true))
            .isCyclic(true)
            .setDate(currentTime)
            .closeMinuteX10(true)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()

        build.show()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return from a selection screen, so the choices made there appear here.
        setOrgAndCustomer()
        setProductAndFile()
    }

    private fun setOrgAndCustomer() {
        // A terminal is taken only when AppConst.DEVICE has an id. Once taken, the required marker
        // is hidden.
        if (AppConst.DEVICE?.id != null) {
            currentOrgId = AppConst.DEVICE!!.id
            currentOrgType = AppConst.DEVICE!!.orgType
            vb.tvOrg.text = AppConst.DEVICE!!.orgName
            vb.tvOrgRequired.isVisible = false
        }

        // Only the first selected customer is shown and submitted. With none selected, the
        // customer row is hidden.
        if (AppConst.VISIT_SELETE.size > 0) {
            vb.llCustomer2.isVisible = true
            vb.tvCustomer.text = AppConst.VISIT_SELETE[0].cusName
            currentCusId = AppConst.VISIT_SELETE[0].id
            currentCusName = AppConst.VISIT_SELETE[0].cusName
            vb.tvDepartment.text = AppConst.VISIT_SELETE[0].departmentName
        }else{
            vb.llCustomer2.isVisible = false
        }


    }

    private fun setProductAndFile(){
        val tvProduct = vb.tvProduct
        val tvFile = vb.tvFile
        val rlFile = vb.rlFile
        setPAndF(tvProduct,tvFile,rlFile)
    }

    override fun getPresenter(): TaskPresenter = TaskPresenter()

    override fun showLoading() {
        // Opens the waiting dialog, passing false to showWaitingDialog.
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {}

    //region ocr

    private var hasGotToken = false
    private fun initAccessToken() {
        OCR.getInstance(this)
            .initAccessToken(object : OnResultListener<AccessToken?> {
                override fun onResult(accessToken: AccessToken?) {
                    // Reads the token only after a non-null assertion. A null token throws before
                    // the flag is set.
                    accessToken!!.accessToken
                    hasGotToken = true
                }

                override fun onError(error: OCRError?) {
                    error!!.printStackTrace()
                    Tip.show("licence方式获取token失败")
                }
            }, applicationContext)
    }

    /**
     * Runs on the worker thread started in addPic. Its result reaches handleOcrData through the
     * callback.
     */
    fun recText(filePath: String) {
        val param = GeneralBasicParams()
        param.isDetectLanguage = true
        // 设置图片参数
        param.imageFile = java.io.File(filePath)

        // 调用通用文字识别服务
        OCR.getInstance(this).recognizeAccurateBasic(
            param,
            object : OnResultListener<GeneralResult?> {

                override fun onError(p0: OCRError?) {
                    LogJ.w("OCRError:${p0?.message}")
                }

                override fun onResult(p0: GeneralResult?) {
                    handleOcrData(p0)
                }
            })
    }

    private fun upPicToService(path: String) {
        val msg = Message.obtain(this)
        // Tagged 2222. On failure, handleMessage receives -2222 and removes the last picture.
        commonPresenterKt.upFilesGetUrls(msg, java.io.File(path),2222)
    }

    // 识别截图中 "<" 后的昵称与 "通话时长" 后的时长
    private fun handleOcrData(p0: GeneralResult?) {
        // Applies OCR results to the newest picture. Nothing happens if the result is null or the
        // list is empty.
        if (p0!=null && picList.size>0){
            val last = picList.last()

            // Matches a fixed label followed by two-digit groups separated by a fixed separator,
            // with an optional third group. Group 1 captures the label and the digits.
            var pattern = Pattern.compile(".*((\\u901a\\u8bdd\\u65f6\\u957f)+[0-9]{2}+(\\uff1a)+[0-9]{2}((\\uff1a)+[0-9]{2})?).*")
            p0.wordList?.takeIf {
                it != null
            }?.forEachIndexed { index, wordSimple ->

                var idx = index + 1
                var words = wordSimple.words

                // Takes the word right after the first "<" token as the nickname. Once a nickname
                // is set, later matches are ignored, and a "<" that is the last word yields
                // nothing.
                if (words=="<" && last.nick.isNullOrEmpty()){
                    if (p0.wordList.size>idx){
                        last.nick = p0.wordList.get(idx).words
                    }
                }
                var m: Matcher = pattern.matcher(words)
                if (m.find()){
                    val group = m.group(1)
                    if (group != null) {


                        // Removes the label and splits on the full-width colon. With two parts the
                        // value is minutes and seconds: "12：34" gives 754. With three it is hours,
                        // minutes and seconds: "01：02：03" gives 3723.
                        val split = group.replace("通话时长","").split("：")
                        if (split.size == 2 || split.size ==3) {
                            val time = if (split.size == 3) {
                                split[0].toInt() * 3600+split[1].toInt() *60+ split[2].toInt()
                            }else split[0].toInt() * 60 + split[1].toInt()
                            // Adds to the duration rather than replacing it, so several matching
                            // lines in one screenshot are summed.
                            last.duration += time

                        }
                    }
                }
            }
            updateOcrText()
            imageAddAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Rebuilds the nickname and duration labels from picList. It resets writeDuration, so after
     * any picture change only the OCR total counts unless the picker is used again.
     */
    private fun updateOcrText() {
        var duration = 0
        writeDuration = 0
        if (picList.size>0){
            // The nickname shown always comes from the first picture, matching what
            // createTaskAndFeedback submits.
            vb.tvNickname.text = picList[0].nick?:""
            picList.forEach {
                duration +=  it.duration
            }
            vb.tvWriteDuration.text = CreateTimeUtils.secondFormatHMS(duration)
        }else{
            vb.tvNickname.text = ""
            vb.tvWriteDuration.text = ""
        }
    }
    //endregion



    private fun getWxPicJson(fileIds: List<FileDBean>,mark:Int): String {
        // An empty list gives an empty string rather than "[]".
        if (fileIds.isEmpty()) return ""
        val requestPicListJson = StringBuilder()
        requestPicListJson.append("[")
        // Builds the JSON array by hand. The first element has no leading comma, and every other
        // element is preceded by one.
        for (i in 0 until fileIds.size) {
            if (i == 0) {
                requestPicListJson.append("{")
                requestPicListJson.append("\"fb_type\":\"${mark}\"")
                requestPicListJson.append(",\"fb_title\":\"" + fileIds[i].fileName + "\"")
                if (fileIds[i].nick != null) {
                    // Only the nickname goes through JSONObject.quote. A null nickname becomes an
                    // empty string.
                    requestPicListJson.append(",\"nickName\":" + JSONObject.quote(fileIds[i].nick))
                } else {
                    requestPicListJson.append(",\"nickName\":\"\"")
                }
                // The duration is sent as a string, not a number.
                requestPicListJson.append(",\"callsTime\":\"" + fileIds[i].duration + "\"")
                requestPicListJson.append(",\"fb_address\":\"")
                requestPicListJson.append(fileIds[i].filePath)
                requestPicListJson.append("\"}")
            } else {
                requestPicListJson.append(",{")
                requestPicListJson.append("\"fb_type\":\"${mark}\"")
                requestPicListJson.append(",\"fb_title\":\"" + fileIds[i].fileName + "\"")
                if (fileIds[i].nick != null) {
                    requestPicListJson.append(",\"nickName\":" + JSONObject.quote(fileIds[i].nick))
                } else {
                    requestPicListJson.append(",\"nickName\":\"\"")
                }
                requestPicListJson.append(",\"callsTime\":\"" + fileIds[i].duration + "\"")
                requestPicListJson.append(",\"fb_address\":\"")
                requestPicListJson.append(fileIds[i].filePath)
                requestPicListJson.append("\"}")
            }
        }
        requestPicListJson.append("]")
        return requestPicListJson.toString()
    }

    /**
     * Clears the shared selections so the next screen that reads AppConst starts empty.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppConst.SELECT_PRODUCT_LIST.clear()

        AppConst.SELECT_PRODUCT_LIST_BYFILE.clear()
        AppConst.PRODUCT_FLIELIST.clear()
        AppConst.VISIT_SELETE.clear()
        AppConst.DEVICE = null
    }
}
