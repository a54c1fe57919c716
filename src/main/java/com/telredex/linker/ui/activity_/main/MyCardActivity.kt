/*
 * Shows the signed-in user's card and lets them save or share a snapshot of it. Each time the
 * screen resumes, getData fetches the card by user id, parses it with Gson into CardDetail and,
 * only when meta reports success, fills the views. Each field has a flag where 0 means show and
 * any other value hides it. The save and image-share rows both turn rl_2 into a bitmap through
 * loadBitmapFromView. The link-share row builds a URL from the user id and the companyId that
 * initData read from shared preferences. Request failures are ignored, so the previous contents
 * stay on screen.
 */
package com.telredex.linker.ui.activity_.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.main.gson.CardDetail
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class MyCardActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    private val rl_2 by lazy { findViewById<RelativeLayout>(R.id.rl_2) }
    private val tv_company by lazy { findViewById<TextView>(R.id.tv_company) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tv_position by lazy { findViewById<TextView>(R.id.tv_position) }
    private val iv_head by lazy { findViewById<ImageView>(R.id.iv_head) }
    private val tv_head by lazy { findViewById<TextView>(R.id.tv_head) }
    private val tv_phone by lazy { findViewById<TextView>(R.id.tv_phone) }
    private val tv_mail by lazy { findViewById<TextView>(R.id.tv_mail) }
    private val tv_address by lazy { findViewById<TextView>(R.id.tv_address) }
    private val ll_1 by lazy { findViewById<LinearLayout>(R.id.ll_1) }
    private val ll_2 by lazy { findViewById<LinearLayout>(R.id.ll_2) }
    private val ll_3 by lazy { findViewById<LinearLayout>(R.id.ll_3) }

    override fun getLayoutId(): Int {
        return R.layout.activity_mycard
    }

    /**
     * Stays empty when no companyId preference is stored, and the shared URL then ends with an
     * empty companyId.
     */
    var companyId = ""

    override fun initData() {
        companyId = SharedPreferencesUtil.getStringData(this, "companyId", "")
        tv_title?.text = "我的名片"
    }

    /**
     * Fetching here rather than in initData means returning from EditMyCardActivity reloads the
     * card with any edits.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData(){
        OkHttpUtils_.getInstance(this).doGet("api/card/userCard/getCard","id=${AppConst.USER.id}",true,object : OkHttpUtils_.OkHttpCallBackLinener{
            // Left empty, so a failed request changes nothing on screen.
            override fun failure(e: String) {

            }

            override fun success(json: String) {
                val cardDetail = Gson().fromJson(json,CardDetail::class.java)
                // When meta reports failure, no view is touched.
                if (cardDetail.meta.isSuccess){
                    cardDetail.data.let {
                        tv_name.text = it.userName
                        // INVISIBLE keeps the view's layout space, so hiding one field does not
                        // shift the others.
                        if (it.isCompany==0){
                            tv_company.visibility = View.VISIBLE
                            tv_company.text = it.office
                        }else{
                            tv_company.visibility = View.INVISIBLE
                        }
                        if (it.isTitle==0){
                            tv_position.visibility = View.VISIBLE
                            tv_position.text = it.title
                        }else{
                            tv_position.visibility = View.INVISIBLE
                        }
                        if (it.isPhone==0){
                            tv_phone.visibility = View.VISIBLE
                            tv_phone.text = it.phone
                        }else{
                            tv_phone.visibility = View.INVISIBLE
                        }
                        if (it.isEmail==0){
                            tv_mail.visibility = View.VISIBLE
                            tv_mail.text = it.email
                        }else{
                            tv_mail.visibility = View.INVISIBLE
                        }
                        // The address also needs a non-null, non-empty detailAddress, so flag 0
                        // with a blank address still hides it.
                        if (it.isAddress==0&&it.detailAddress!=null&&it.detailAddress.isNotEmpty()){
                            tv_address.visibility = View.VISIBLE
                            tv_address.text = it.detailAddress
                        }else{
                            tv_address.visibility = View.INVISIBLE
                        }

                        // With no avatar URL, a text placeholder is used instead. It is taken from
                        // AppConst.USER.name, not the card's userName. Names of up to two
                        // characters are shown whole, and longer ones are cut to their last two
                        // characters, for example "ABCD" becomes "CD".
                        if (it.isPhoto==0){
                            if (it.avatarUrl.isNullOrEmpty()){
                                tv_head.visibility = View.VISIBLE
                                if (AppConst.USER.name.length<=2){
                                    tv_head.text = AppConst.USER.name
                                }else{
                                    tv_head.text = AppConst.USER.name.substring(AppConst.USER.name.length-2)
                                }
                            }else{
                                // Glide loads the avatar asynchronously and crops it to a circle
                                // before putting it into iv_head.
                                Glide.with(this@MyCardActivity).load(it.avatarUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
                                iv_head.visibility = View.VISIBLE
                                tv_head.visibility = View.INVISIBLE
                            }
                        }else{
                            iv_head.visibility = View.INVISIBLE
                            tv_head.visibility = View.INVISIBLE
                        }
                    }
                }
            }

        })
    }

    override fun initListener() {
        iv_back?.onClick {
            finish()
        }

        iv_right?.onClick {
            startActivity<EditMyCardActivity>()
        }

        // Saves a snapshot of the card area rl_2 to the gallery.
        ll_1.onClick {
            ImageUtils.saveImageToGallery2(mContext,loadBitmapFromView(rl_2),null)
        }

        ll_2.onClick {
            // Shares the same rl_2 snapshot as an image.
            LinkerHelper.shareImageToWx(this@MyCardActivity,"",loadBitmapFromView(rl_2),"","",0)
        }

        ll_3.onClick {
            // Shares a link rather than an image, identifying the card by user id and companyId.
            var url = "${AppConst.DOMAIN_URL}/share/examinationSys/#/electronicCard?userId=${AppConst.USER.id}&companyId=$companyId"
            LinkerHelper.shareUrlToWx(this@MyCardActivity,url,"这是我的名片，请惠存",AppConst.USER.name,"",0)
        }
    }

    // Renders the view onto a white-backed bitmap
    private fun loadBitmapFromView(v: View): Bitmap {
        // These are the current laid-out size. A view that has not been measured gives 0, and
        // createBitmap throws for a zero width or height.
        val w = v.getWidth()
        val h = v.getHeight()
        // ARGB_8888 uses 4 bytes per pixel, so a 1000 by 600 view needs about 2.4 MB.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // The fill has to come before draw, or it would paint over the card.
        c.drawColor(Color.WHITE)
        v.draw(c)
        return bmp
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
}
