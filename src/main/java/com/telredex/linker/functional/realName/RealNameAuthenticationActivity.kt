/*
 * Runs real-name identity verification for the signed-in user, using the shared
 * AppConst.realNameDBean record to pick between a read-only view of verified details with an
 * unbind action and a capture form for an unverified user. In the form, takePhoto stores a Photo
 * for one ID card side, shows it, and calls recIDCard on a worker thread, which fills the form
 * fields from the OCR result. commitData checks both photos and the filled fields, then uploads
 * the front image through commonPresenter. handleMessage receives code 201 and uploads the back
 * image, then receives code 202 and sends both image URLs with the text fields to
 * AuthenticationPresenter.userAuth. A reply of 1 (verified) or 2 (unbound) finishes with
 * RESULT_OK; the photo and URL fields carry state between these steps, so the front URL must be
 * stored before the back upload returns.
 */
package com.telredex.linker.functional.realName

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.kongzue.dialog.v3.BottomMenu
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlideEngine
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityRealNameAuthenticationBinding
import com.telredex.linker.functional.common.CommonPresenter
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.functional.lookpic.LookPicByUriActivity
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.IDUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.MyPermissionHelper3
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent
import java.io.File

class RealNameAuthenticationActivity : BaseActivity<ActivityRealNameAuthenticationBinding, AuthenticationPresenter>(), IView {

    /**
     * Set to true only when the OCR access token request succeeds; while it is false, a chosen
     * photo is shown but not recognised, and the loading dialog is closed at once.
     */
    var hasGotToken:Boolean = false
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvRight by lazy { findViewById<TextView>(R.id.tv_right) }
    /**
     * Separate from mPresenter and used only for the two image uploads; its replies reach
     * handleMessage under code 201 or 202, set by the caller of upFilesGetUrls.
     */
    private val commonPresenter = CommonPresenter()

    /**
     * Chosen photos for the back side (national emblem) and the front side (portrait); null means
     * that side has no picture, and commitData refuses to submit until both are set.
     */
    private var idCardCountryPic: Photo? = null
    private var idCardHeadPic: Photo? = null
    /**
     * Server URLs for the two uploaded images; they are filled in handleMessage during submission
     * and cleared when the user removes a picture.
     */
    private var idCardCountryPicUrl: String = ""
    private var idCardHeadPicUrl: String = ""

    override fun initAny() {
        tvTitle.text = "实名认证"
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "ClickRealNameAuth")
        tvRight.visibility = View.VISIBLE
        tvRight.text = "解绑"
        if (null != AppConst.realNameDBean) {
            // The verified view is shown only when a record exists, its idCard is non-empty and
            // its status equals 1; any other case, including a missing record, shows the capture
            // form.
            if (TextUtils.isEmpty(AppConst.realNameDBean?.idCard) || AppConst.realNameDBean?.status != 1) {
                showNoRealNameUI()
            } else {
                //已认证
                showRealNameUI()
            }
        } else {
            showNoRealNameUI()
        }
        initListener()
    }

    private fun showNoRealNameUI() {
        vb.llCertified.visibility = View.GONE
        vb.scRealName.visibility = View.VISIBLE
        vb.llGo.visibility = View.VISIBLE
        tvRight.visibility = View.GONE

        // The OCR token is requested only on this path, because only the capture form runs
        // recognition.
        initAccessToken()
    }

    @SuppressLint("SetTextI18n")
    private fun showRealNameUI() {
        vb.llCertified.visibility = View.VISIBLE
        vb.scRealName.visibility = View.GONE
        vb.llGo.visibility = View.GONE
        tvRight.visibility = View.VISIBLE

        // The masking arguments depend on the name length: a one-character name is shown
        // unchanged, a two-character name uses arguments 1 and 0, and a longer name uses 1 and 1.
        when(AppConst.realNameDBean!!.realName!!.length) {
            1 -> vb.tvName.text = AppConst.realNameDBean!!.realName
            2 -> vb.tvName.text = AppValidationMgr.numberMask(AppConst.realNameDBean!!.realName!!, 1, 0)
            else -> vb.tvName.text = AppValidationMgr.numberMask(AppConst.realNameDBean!!.realName!!, 1, 1)
        }
        // The trailing ?: "" turns a null return from numberMask into an empty label.
        vb.tvIdCard.text = AppValidationMgr.numberMask(AppConst.realNameDBean!!.idCard ?: "", 4, 4)?:""
        vb.tvDate.text = "${AppConst.realNameDBean!!.validatedStartDate?:""} - ${AppConst.realNameDBean!!.validatedEndDate?:""}"
    }

    private fun initListener() {
        ivBack.setOnClickListener { finish() }
        tvRight.setOnClickListener {
            // Unbinding runs only after the user confirms; the presenter's success reply arrives
            // in handleMessage as code 2.
            MyDialogView.getInstance().showConfirmDialog(this as AppCompatActivity, "解除绑定后，实名认证将失效") {
                showLoading()
                mPresenter.unboundUserAuth(Message.obtain(this))
            }
        }

        vb.tvGo.setOnClickListener { commitData() }

        vb.iv1.setOnClickListener {
            //添加正面
            if (vb.close1.visibility == View.VISIBLE){
                if (null != idCardHeadPic){
                    LookPicByUriActivity.jumpActivity(mContext, 0, listOf(idCardHeadPic!!.uri))
                }
            }else {
                // Menu index 0 (camera) or 1 (album) becomes the type argument of takePhoto, and
                // the second argument 0 marks the portrait side.
                BottomMenu.show(this as AppCompatActivity, arrayOf("拍照", "相册")) { _: String, index: Int -> takePhoto(index, 0) }
            }
        }
        vb.iv2.setOnClickListener {
            //添加反面
            if (vb.close2.visibility == View.VISIBLE){
                if (null != idCardCountryPic){
                    LookPicByUriActivity.jumpActivity(mContext, 0, listOf(idCardCountryPic!!.uri))
                }
            }else {
                // Same menu as for the portrait side, with idType 1 so the result goes to the
                // emblem side.
                BottomMenu.show(this as AppCompatActivity, arrayOf("拍照", "相册")) { _: String, index: Int -> takePhoto(index, 1) }
            }
        }
        // Removing the portrait picture also clears the ID number and name, because OCR filled
        // those fields from that image.
        vb.close1.setOnClickListener {
            vb.close1.visibility = View.GONE
            (vb.iv1).setImageResource(R.mipmap.bg_sfz_zm)
            idCardHeadPic = null
            idCardHeadPicUrl = ""
            vb.etIdCard.setText("")
            vb.etName.setText("")
        }
        // Removing the emblem picture also clears the validity dates and issuing office read from
        // it.
        vb.close2.setOnClickListener {
            vb.close2.visibility = View.GONE
            (vb.iv2).setImageResource(R.mipmap.bg_sfz_fm)
            idCardCountryPic = null
            idCardCountryPicUrl = ""
            vb.etIdCardDate.setText("")
            vb.etIdCardOrganization.setText("")
        }
    }

    /**
     * Checks run in a fixed order: portrait photo, emblem photo, name, ID number format, dates.
     * The first failure shows a toast and stops submission.
     */
    private fun commitData() {
        val realName = vb.etName.text.toString().trim()
        val idCard = vb.etIdCard.text.toString().trim()
        val date = vb.etIdCardDate.text.toString().trim()
        if (null == idCardHeadPic) {
            UIUtils.showToast("请上传人像面")
            return
        }
        if (null == idCardCountryPic) {
            UIUtils.showToast("请上传国徽面")
            return
        }
        if (TextUtils.isEmpty(realName)) {
            UIUtils.showToast("姓名不能为空,请重新识别获取")
            return
        }
        if (!IDUtils.isIDNumber(idCard)) {
            UIUtils.showToast("身份证号格式错误,请重新识别获取")
            return
        }
        if (TextUtils.isEmpty(date)) {
            UIUtils.showToast("有效期不能为空,请重新识别获取")
            return
        }
        //校验date
        if (!(date.contains("-") && date.split("-")[0].trim().isNotEmpty() && date.split("-")[1].trim().isNotEmpty())) {
            UIUtils.showToast("有效期识别失败,请重新识别获取")
            return
        }

        val message = Message.obtain(this)
        // Only the portrait image is uploaded here; handleMessage continues the chain when code
        // 201 arrives.
        message.obj = File(idCardHeadPic!!.path!!)
        showLoading()
        //先上传人像面
        commonPresenter.upFilesGetUrls(message, 201, false)
    }

    override fun getPresenter() = AuthenticationPresenter()

    override fun statusTransparent(): Boolean {
        return true
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String?) {
        UIUtils.showToast(message?:"未知错误")
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            //国徽面上传完成，提交认证
            202 -> {
                // The URL for the portrait side was stored under code 201 before this upload
                // began, so the map below carries both image URLs.
                idCardCountryPicUrl = (message.obj as FileDBean).filePath

                val realName = vb.etName.text.toString().trim()
                val idCard = vb.etIdCard.text.toString().trim()
                // Using date[0] and date[1] depends on the "-" check in commitData; for "X-Y" they
                // become the start and end dates.
                val date = vb.etIdCardDate.text.toString().trim().split("-")
                val map = mapOf(
                    "idCard" to idCard,
                    "realName" to realName,
                    "validatedStartDate" to date[0],
                    "validatedEndDate" to date[1],
                    "frontIdcardImage" to idCardHeadPicUrl,
                    "backIdcardImage" to idCardCountryPicUrl)

                showLoading()
                mPresenter.userAuth(Message.obtain(this), map)
            }
            //人像面上传完成，继续上传国徽面
            201 -> {
                // The portrait URL is kept, and the emblem upload is started with reply code 202,
                // so the two uploads run one after the other and never together.
                idCardHeadPicUrl = (message.obj as FileDBean).filePath
                val message2 = Message.obtain(this)
                message2.obj = File(idCardCountryPic!!.path!!)
                commonPresenter.upFilesGetUrls(message2, 202, false)
            }

            -201 -> {
                UIUtils.showToast("上传人像面失败")
            }

            -202 -> {
                UIUtils.showToast("上传国徽面失败")
            }

            //认证成功
            1 -> {
                UIUtils.showToast("认证成功")
                // RESULT_OK tells the calling screen that the verification state has changed.
                setResult(RESULT_OK)
                finish()
            }

            //解绑成功
            2 -> {
                UIUtils.showToast("解绑成功")
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initAccessToken() {
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(accessToken: AccessToken) {
                accessToken.accessToken
                // Other parts of the screen read this flag before starting any recognition.
                hasGotToken = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                // On failure, hasGotToken stays false, so later photos are displayed but never
                // sent for recognition.
                Toast.makeText(this@RealNameAuthenticationActivity, "licence方式获取token失败", Toast.LENGTH_SHORT).show()
            }
        }, applicationContext)
    }

    private fun takePhoto(type:Int, idType: Int){
        // Camera and storage-read permissions are requested together, and the chosen source opens
        // only when the callback reports them granted.
        MyPermissionHelper3.expressPermissionAndRequest(this as FragmentActivity,
            "申请相机权限是为了拍照,申请读取权限是为了选择相册照片",
            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)) { isRight ->
            if (isRight){
                // type 0 opens the camera; any other value opens the album, limited by setCount(1)
                // to a single photo, so photos[0] is the only result read below.
                val start: AlbumBuilder = if (type == 0) {
                    EasyPhotos.createCamera(mContext as Activity, false)
                        .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                }else {
                    EasyPhotos.createAlbum(mContext as Activity, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                        .setCount(1)
                }
                start.start(object : SelectCallback() {
                    override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                        if (idType == 0){
                            idCardHeadPic = photos[0]
                            idCardHeadPic?.let {
                                Glide.with(mContext).load(it.uri).centerCrop().into(vb.iv1)
                                vb.close1.visibility = View.VISIBLE

                                //识别身份证人像面信息
                                showLoading()
                                // The token and path check runs on a new thread; when recognition
                                // cannot start, the loading dialog is closed on the UI thread so
                                // the screen does not stay blocked.
                                Thread{
                                    if(hasGotToken && it.path != null){
                                        recIDCard("front", it.path)
                                    } else {
                                        runOnUiThread { hideLoading() }
                                    }
                                }.start()
                            }
                        }else {
                            idCardCountryPic = photos[0]
                            idCardCountryPic?.let {
                                Glide.with(mContext).load(it.uri).centerCrop().into(vb.iv2)
                                vb.close2.visibility = View.VISIBLE

                                //识别身份证国徽面信息
                                showLoading()
                                // Same flow for the emblem side, which passes "back" so recIDCard
                                // fills the date and office fields.
                                Thread{
                                    if(hasGotToken && it.path != null){
                                        recIDCard("back", it.path)
                                    } else {
                                        runOnUiThread { hideLoading() }
                                    }
                                }.start()
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
            }
        }
    }

    /**
     * Sends one image to the OCR service for the side named by idCardSide, with direction
     * detection turned on. A "front" result fills the ID number and name; any other side fills the
     * dates and issuing office. A null result or an error clears the fields for that side, so
     * stale values from an earlier photo cannot be submitted.
     */
    @SuppressLint("SetTextI18n")
    fun recIDCard(idCardSide: String, filePath: String){
        val param = IDCardParams()
        param.imageFile = File(filePath)
        // 设置身份证正反面(required)
        // 身份证正面 IDCardParams.ID_CARD_SIDE_FRONT
        // 身份证反面 IDCardParams.ID_CARD_SIDE_BACK
        param.idCardSide = idCardSide
        // 设置方向检测
        param.detectDirection = true
        OCR.getInstance(this).recognizeIDCard(param, object :
            OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                hideLoading()
                if (null != result) {
                    LogJ.w(result.toString())
                    if ("front" == idCardSide) {
                        val idNumber = result.idNumber
                        val name = result.name
                        // Each field is written only when OCR returned it, so a partial result
                        // keeps whatever the field held before.
                        if (idNumber != null) {
                            vb.etIdCard.setText(idNumber.toString())
                        }
                        if (name != null) {
                            vb.etName.setText(name.toString())
                        }
                    } else {
                        val beginDate = result.signDate //签发日期
                        val endDate = result.expiryDate //失效日期
                        val office = result.issueAuthority //发证机关

                        if (beginDate != null && endDate != null) {
                            // The dates are joined with "-" in the same "start-end" form that
                            // commitData checks and handleMessage splits; the field is left
                            // unchanged unless both dates are present.
                            vb.etIdCardDate.setText("$beginDate-$endDate")
                        }
                        if (office != null) {
                            vb.etIdCardOrganization.setText(office.toString())
                        }
                    }
                }else{
                    if ("front" == idCardSide) {
                        vb.etIdCard.setText("")
                        vb.etName.setText("")
                    } else {
                        vb.etIdCardDate.setText("")
                        vb.etIdCardOrganization.setText("")
                    }
                }
            }
            // Recognition failure clears the fields for this side, the same way a null result
            // does.
            override fun onError(ocrError: OCRError) {
                hideLoading()
                if ("front" == idCardSide) {
                    vb.etIdCard.setText("")
                    vb.etName.setText("")
                } else {
                    vb.etIdCardDate.setText("")
                    vb.etIdCardOrganization.setText("")
                }
            }
        })
    }
}
