/*
 * Builds a shareable poster for a live-session task and lets the user send it or save it as an
 * image. initData reads the task and companyId, inflates a small and a normal set of poster
 * templates, shows template 0 and sets up a horizontal picker. Picking a template clears
 * rl_normal, records mPosition and refills the chosen template with the title, host name, times,
 * inviter name and avatar, a cover image and a QR code. The share and save handlers repeat the
 * same screen-height test and read mPosition to find the view to draw into a bitmap, so they must
 * stay in step with the display logic.
 */
package com.telredex.linker.ui.activity_.meeting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.meeting.adapter.BillAdapter
import com.telredex.linker.ui.activity_.meeting.gson.BillImage
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.QRCodeUtil
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.ImageUtils

import org.jetbrains.anko.onClick

class CreateBillActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    var adapter: BillAdapter?=null
    var task: Task? = null
    /**
     * Index of the template on screen. It starts at 0 to match the template initData shows first.
     * The picker click sets it, and all three share handlers read it to pick the view to draw.
     */
    var mPosition :Int = 0


    private val rl_normal: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_normal) }


    private val iv_back_normal :ImageView by lazy { findViewById<ImageView>(R.id.iv_back_normal) }

    private val ll_share :LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_share) }

    private val rl_weixin :RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_weixin) }

    private val rl_pengyouquan :RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_pengyouquan) }

    private val rl_xiangce :RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_xiangce) }

    private val rl_share :RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_share) }
    /**
     * Overwritten in initData with the real screen height. Every height check uses "> 1921", so a
     * 1920 px screen gets the small templates, while this 1922 default would pick the normal ones.
     */
    var heightInPx :Float = 1922F
    /**
     * Both lists are indexed by picker position. Each index holds one inflated view that setLayout
     * or setLayoutSmall refills in place, so the view shown is the same object later drawn for
     * sharing.
     */
    var viewListSmall = arrayListOf<View>()
    var viewListNormal = arrayListOf<View>()
    var imgList = arrayListOf<BillImage>()
    var companyId :String =""
    override fun getLayoutId(): Int {
        return R.layout.activty_meeting_bill
    }

    override fun initData() {
        // companyId is later appended to the QR share URL as the companyId query parameter.
        companyId= SharedPreferencesUtil.getStringData(this,"companyId","")!!
        intent.extras?.let {
            // The extra stored under "task" is cast directly to Task. Later code dereferences task
            // with !!, so opening this screen without it fails once a template is filled.
            it["task"]?.let { t -> task = t as Task }
        }
        heightInPx = DensityUtil.getHeightInPx(this)
        val inflater: LayoutInflater = LayoutInflater.from(this)
        // rl_normal is passed only so the templates get its layout params. attachToRoot is false
        // because views are added to rl_normal one at a time, when selected.
        val view1 = inflater.inflate(R.layout.activity_bill_rl_0_small, rl_normal ,false)
        val view2 = inflater.inflate(R.layout.activity_bill_rl_1_small, rl_normal ,false)
        val view3 = inflater.inflate(R.layout.activity_bill_rl_2_small, rl_normal ,false)
        val view4 = inflater.inflate(R.layout.activity_bill_rl_3_small, rl_normal ,false)
        val view1_big = inflater.inflate(R.layout.activity_bill_rl_0, rl_normal ,false)
        val view2_big = inflater.inflate(R.layout.activity_bill_rl_1, rl_normal ,false)
        val view3_big = inflater.inflate(R.layout.activity_bill_rl_2, rl_normal ,false)
        val view4_big = inflater.inflate(R.layout.activity_bill_rl_3, rl_normal ,false)
        viewListSmall.add(view1)
        viewListSmall.add(view2)
        viewListSmall.add(view3)

        viewListNormal.add(view1_big)
        viewListNormal.add(view2_big)
        viewListNormal.add(view3_big)
        // Shows template 0 from whichever set the screen height selects.
        if (heightInPx>1921){
            rl_normal.addView(setLayout(0))
        }else {
            rl_normal.addView(setLayoutSmall(0))
        }
        // One BillImage per template, in the same order as the view lists, so the adapter's click
        // position maps straight to a template index.
        imgList.add(BillImage().apply {
            img_normal = R.drawable.biil_1
            img_select = R.drawable.bill_1_select
        })

        imgList.add(BillImage().apply {
            img_normal = R.drawable.bill_2
            img_select = R.drawable.bill_2_select
        })

        imgList.add(BillImage().apply {
            img_normal = R.drawable.bill_3
            img_select = R.drawable.bill_3_select
        })


        freshAdapter()
    }

    /**
     * The first call creates the adapter, its horizontal layout manager and its click listener.
     * Any later call only refreshes the data, because the listener and layout manager are already
     * attached.
     */
    private fun freshAdapter() {
        if (adapter == null){
            adapter = BillAdapter(this, imgList)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            adapter!!.setOnItemClickListener(object : BillAdapter.OnItemClicklistener {
                override fun onItemClick(position: Int) {
                    // The clear comes before addView because each template view is reused. A view
                    // that is still attached to rl_normal cannot be added again.
                    rl_normal.removeAllViews()
                    mPosition = position
                    if (heightInPx>1921){
                        rl_normal.addView(setLayout(position))
                    }else {
                        rl_normal.addView(setLayoutSmall(position))
                    }

                }

            })


            rv.adapter = adapter
        }else{
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Fills the small template at position with task and user data and returns it for rl_normal.
     * The caller must pass an index below viewListSmall.size, which is 3.
     */
    fun setLayoutSmall(position: Int):View{
        val rl_0 = viewListSmall[position]
        val iv_logo = rl_0.findViewById<ImageView>(R.id.iv_logo)
        val iv_code = rl_0.findViewById<ImageView>(R.id.iv_code)
        val iv_haibao = rl_0.findViewById<ImageView>(R.id.iv_haibao)
        val tv_logo = rl_0.findViewById<TextView>(R.id.tv_logo)
        val tv_haibao_title = rl_0.findViewById<TextView>(R.id.tv_haibao_title)
        val tv_haibao_time = rl_0.findViewById<TextView>(R.id.tv_haibao_time)
        val tv_main_user_name = rl_0.findViewById<TextView>(R.id.tv_main_user_name)
        val tv_main_user = rl_0.findViewById<TextView>(R.id.tv_main_user)
        val tv_invite = rl_0.findViewById<TextView>(R.id.tv_invite)
        val iv_head :ImageView = rl_0.findViewById(R.id.iv_head)


        try {
            // packageName decides which logo and app-name string the poster shows. Any other
            // package falls back to logo_share and app_name.
            if (packageName=="com.telredex.huluwaotcms"){
                Glide.with(this).load(R.mipmap.logo_huluwa_share).into(iv_logo)
                tv_logo.setText(R.string.app_name_huluwa)
            }else if (packageName=="com.tjgypjgs.chenkang"){
                Glide.with(this).load(R.mipmap.logo_chenkang_share).into(iv_logo)
                tv_logo.setText(R.string.app_name_chenkang)
            }else{
                Glide.with(this).load(R.mipmap.logo_share).into(iv_logo)
                tv_logo.setText(R.string.app_name)
            }
        }catch (e: Exception){}
        // Only template 0 gets the fdbsjw.ttf asset font. A new Typeface is created from the asset
        // on every call.
        if (position ==0){
            val tf = Typeface.createFromAsset(assets,"fdbsjw.ttf")
            tv_haibao_title.setTypeface(tf)
            tv_haibao_time.setTypeface(tf)
            tv_main_user.setTypeface(tf)
            tv_main_user_name.setTypeface(tf)
        }
        tv_haibao_title!!.text = task?.title
        tv_main_user_name!!.text = task?.manName
        // The substring indexes assume startDate and endDate in yyyy-MM-dd HH:mm form. Template 2
        // shows month, day and start-end hours, for example start 09:00 and end 10:30 give the
        // 直播时间 prefix plus "MM月dd日 09:00-10:30".
        if (position == 2){
            val start_month = task!!.startDate!!.substring(5,7)
            val start_day = task!!.startDate!!.substring(8,10)
            val start_hour = task!!.startDate!!.substring(11,16)
            val end_hour = task!!.endDate!!.substring(11,16)
            tv_haibao_time!!.text = "直播时间:"+ start_month + "月" +start_day+"日 "+start_hour+"-"+end_hour
        }else{
            // Other templates keep the first 16 characters of startDate, date plus HH:mm, and
            // append the end HH:mm, giving "yyyy-MM-dd 09:00-10:30".
            val start_time = task!!.startDate!!.substring(0,16)
            val end_time = task!!.endDate!!.substring(11,16)
            tv_haibao_time!!.text =start_time + "-"+ end_time
        }
        try {
            tv_invite.text = AppConst.USER.name.toString()
        }catch (e:Exception){}

        try {
            // The avatar from AppConst.WECHAT_HEADURL takes precedence over USER.avatarUrl. If
            // both are empty, iv_head keeps whatever the layout or an earlier fill left there.
            if (!TextUtils.isEmpty(AppConst.WECHAT_HEADURL)){
                Glide.with(this).load(AppConst.WECHAT_HEADURL).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
            }else if (!TextUtils.isEmpty(AppConst.USER.avatarUrl)) {
                Glide.with(this).load(AppConst.USER.avatarUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
            }
        }catch (e :Exception){}

        try {
            // The cover image URL comes from task.addressAbbr through ImageUtils.get167Url. A
            // failure here is caught, so the remaining fields still fill.
            Glide.with(this).load(ImageUtils.get167Url(task!!.addressAbbr)).apply(ImageUtils.getCustomerRequestOptions()).into(iv_haibao)
        }catch (e: Exception){}




        // The QR code encodes the live-home share URL carrying the task id, the current user id
        // and companyId at size 500. It is then combined with the linker_logo_baibian bitmap.
        // Unlike the steps above, this is not wrapped in try, so an exception propagates to the
        // caller.
        val bm = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode(ImageUtils.getShareUrl("/share/examinationSys/#/liveHome?liveId="+task!!.id+"&sendUserId="+AppConst.USER.id+"&companyId="+companyId), 500),
            BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.linker_logo_baibian))
        Glide.with(this).load(bm).apply(ImageUtils.getCustomerRequestOptions()).into(iv_code)

        return rl_0
    }

    /**
     * Normal-size counterpart of setLayoutSmall. It has extra time and text views and a branch for
     * position 3. The position must still index viewListNormal, which holds 3 views.
     */
    fun setLayout(position: Int) : View{
        val rl_0 = viewListNormal[position]
        val iv_logo = rl_0.findViewById<ImageView>(R.id.iv_logo)
        val iv_code = rl_0.findViewById<ImageView>(R.id.iv_code)
        val iv_haibao = rl_0.findViewById<ImageView>(R.id.iv_haibao)
        val tv_logo = rl_0.findViewById<TextView>(R.id.tv_logo)
        val tv_haibao_title = rl_0.findViewById<TextView>(R.id.tv_haibao_title)
        val tv_haibao_time = rl_0.findViewById<TextView>(R.id.tv_haibao_time)
        val tv_main_user_name = rl_0.findViewById<TextView>(R.id.tv_main_user_name)
        val tv_main_user = rl_0.findViewById<TextView>(R.id.tv_main_user)
        val tv_invite = rl_0.findViewById<TextView>(R.id.tv_invite)
        val tv_invite_text = rl_0.findViewById<TextView>(R.id.tv_invite_text)
        val tv_haibao_time_time = rl_0.findViewById<TextView>(R.id.tv_haibao_time_time)
        val tv_haibao_time_day = rl_0.findViewById<TextView>(R.id.tv_haibao_time_day)
        val tv_zhibo_time = rl_0.findViewById<TextView>(R.id.tv_zhibo_time)
        val tv1 = rl_0.findViewById<TextView>(R.id.tv1)
        val tv2 = rl_0.findViewById<TextView>(R.id.tv2)
        val iv_head :ImageView = rl_0.findViewById(R.id.iv_head)
        try {
            if (packageName=="com.telredex.huluwaotcms"){
                Glide.with(this).load(R.mipmap.logo_huluwa_share).into(iv_logo)
                tv_logo.setText(R.string.app_name_huluwa)
            }else if (packageName=="com.tjgypjgs.chenkang"){
                Glide.with(this).load(R.mipmap.logo_chenkang_share).into(iv_logo)
                tv_logo.setText(R.string.app_name_chenkang)
            }else{
                Glide.with(this).load(R.mipmap.logo_share).into(iv_logo)
                tv_logo.setText(R.string.app_name)
            }
        }catch (e: Exception){}

        // Template 0 uses fdbsjw.ttf on four views. Position 3 applies fzqkb.ttf to its own set of
        // text views instead.
        if (position ==0){
            val tf = Typeface.createFromAsset(assets,"fdbsjw.ttf")
            tv_haibao_title.setTypeface(tf)
            tv_haibao_time.setTypeface(tf)
            tv_main_user.setTypeface(tf)
            tv_main_user_name.setTypeface(tf)
        }else if (position ==3){
            val tf = Typeface.createFromAsset(assets,"fzqkb.ttf")
            tv_invite_text.setTypeface(tf)
            tv_haibao_title.setTypeface(tf)
            tv_haibao_time_time.setTypeface(tf)
            tv_haibao_time_day.setTypeface(tf)
            tv_zhibo_time.setTypeface(tf)
            tv_main_user.setTypeface(tf)
            tv_main_user_name.setTypeface(tf)
            tv1.setTypeface(tf)
            tv2.setTypeface(tf)

        }

        try {
            tv_haibao_title!!.text = task?.title
            tv_main_user_name!!.text = task?.manName
        }catch (e:Exception){}

        if (position==2){
            val start_month = task!!.startDate!!.substring(5,7)
            val start_day = task!!.startDate!!.substring(8,10)
            val start_hour = task!!.startDate!!.substring(11,16)
            val end_hour = task!!.endDate!!.substring(11,16)
            tv_haibao_time!!.text = "直播时间:"+ start_month + "月" +start_day+"日 "+start_hour+"-"+end_hour
        }else if (position==3){
            val start_month = task!!.startDate!!.substring(5,7)
            val start_day = task!!.startDate!!.substring(8,10)
            tv_haibao_time_day!!.text = start_month + "月" + start_day + "日"
            val start_hour = task!!.startDate!!.substring(11,16).replace(":","点")
            val end_hour = task!!.endDate!!.substring(11,16).replace(":","点")
            tv_haibao_time_time.text = start_hour +" | "+ end_hour
        }else{
            val start_time = task!!.startDate!!.substring(0,16)
            val end_time = task!!.endDate!!.substring(11,16)
            tv_haibao_time!!.text =start_time + "-"+ end_time
        }
        try {
            tv_invite.text = AppConst.USER.name.toString()
        }catch (e:Exception){}


        try {
            if (!TextUtils.isEmpty(AppConst.WECHAT_HEADURL)){
                Glide.with(this).load(AppConst.WECHAT_HEADURL).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
            }else if (!TextUtils.isEmpty(AppConst.USER.avatarUrl)) {
                Glide.with(this).load(AppConst.USER.avatarUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
            }
        }catch (e :Exception){}


        try {
            Glide.with(this).load(ImageUtils.get167Url(task!!.addressAbbr)).apply(ImageUtils.getCustomerRequestOptions()).into(iv_haibao)
        }catch (e: Exception){}

        try {
            // Position 3 builds the QR code with QRCode.createQRCode_ff171B7F instead of
            // createQRCode. Here the whole QR step is inside try, unlike setLayoutSmall.
            if (position==3){
                val bm = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode_ff171B7F(ImageUtils.getShareUrl("/share/examinationSys/#/liveHome?liveId="+task!!.id+"&sendUserId="+AppConst.USER.id+"&companyId="+companyId), 500),
                    BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.linker_logo_baibian))
                Glide.with(this).load(bm).apply(ImageUtils.getCustomerRequestOptions()).into(iv_code)
            }else{
                val bm = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode(ImageUtils.getShareUrl("/share/examinationSys/#/liveHome?liveId="+task!!.id+"&sendUserId="+AppConst.USER.id+"&companyId="+companyId), 500),
                    BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.linker_logo_baibian))
                Glide.with(this).load(bm).apply(ImageUtils.getCustomerRequestOptions()).into(iv_code)
            }
        }catch (e:Exception){}

        return rl_0
    }

    override fun initListener() {




        // Closes the poster screen.
        iv_back_normal?.onClick {
            finish()
        }



        // Toggles the share panel each time rl_share is tapped.
        rl_share.onClick {
            ll_share.visibility = if (ll_share.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }


        // Draws the template matching mPosition, from the set chosen by the same height test, and
        // passes it to LinkerHelper.shareImageToWx with the task title and a final argument of 0.
        rl_weixin.onClick {
            var bitmap : Bitmap
            if (heightInPx>1921){
                val v = viewListNormal[mPosition]
                bitmap = loadBitmapFromView(v)
            }else{
                val v = viewListSmall[mPosition]
                bitmap = loadBitmapFromView(v)
            }
            LinkerHelper.shareImageToWx(this@CreateBillActivity, "", bitmap, task!!.title, "", 0)
        }


        rl_pengyouquan.onClick {
            var bitmap : Bitmap
            if (heightInPx>1921){
                val v = viewListNormal[mPosition]
                bitmap = loadBitmapFromView(v)
            }else{
                val v = viewListSmall[mPosition]
                bitmap = loadBitmapFromView(v)
            }
            // Same as the rl_weixin handler except the final argument is 1.
            LinkerHelper.shareImageToWx(this@CreateBillActivity, "", bitmap, task!!.title, "", 1)
        }

        rl_xiangce.onClick {

            var bitmap : Bitmap
            if (heightInPx>1921){
                val v = viewListNormal[mPosition]
                bitmap = loadBitmapFromView(v)
            }else{
                val v = viewListSmall[mPosition]
                bitmap = loadBitmapFromView(v)
            }

            // Draws the current template the same way and hands the bitmap to
            // ImageUtils.saveImageToGallery2 instead of sharing it.
            ImageUtils.saveImageToGallery2(mContext, bitmap, null)
        }

    }


    /**
     * Draws v at its current laid-out size onto a white ARGB_8888 bitmap. v must already be
     * measured, because a zero width or height makes Bitmap.createBitmap throw.
     */
    private  fun loadBitmapFromView(v: View): Bitmap {

        val w = v.width
        val h = v.height
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)

        c.drawColor(Color.WHITE)
        /** 如果不设置canvas画布为白色，则生成透明  */

        v.draw(c)


        return bmp
    }


    /**
     * No presenter logic is needed here, so the screen is wired to EmptyPresenter.
     */
    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

}
