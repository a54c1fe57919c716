/*
 * Shows the user's company, user ID, stored coordinates, network type, current time, device brand
 * and model, OS release and app version on one screen. initAny runs initView, which sets up the
 * header, fills each field once and wires the share actions. A long press on the info block or a
 * tap on the right header text opens a two-item bottom menu. The first item copies the shown
 * values as labelled text to the clipboard, and the other renders the info layout to a bitmap and
 * saves it to the gallery.
 */
package com.telredex.linker.functional.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.kongzue.dialog.v3.BottomMenu
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityPhoneInfoBinding
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.view.PackageUtils

/**
 * 关于本机
 */
class PhoneInfoActivity : BaseActivity<ActivityPhoneInfoBinding, BasePresenter>() {

    override fun initAny() {
        initView()
    }

    private fun showDialog() {
        BottomMenu.show(
            mContext as AppCompatActivity,
            arrayOf(
                "复制文本",
                "生成图片到相册"
            )
        ) { _, index ->
            if (index == 0) {
                // Built from the TextViews' current text, so the copy always matches what the
                // screen shows rather than querying the sources again.
                val info = "公司:${vb.tvCompany.text}" +
                        "\n用户ID:${vb.tvUserId.text}" +
                        "\n当前经度:${vb.tvLon.text}" +
                        "\n当前纬度:${vb.tvLat.text}" +
                        "\n当前网络:${vb.tvNet.text}" +
                        "\n当前时间:${vb.tvTime.text}" +
                        "\n品牌:${vb.tvBrand.text}" +
                        "\n系统版本:${vb.tvSystemVersion.text}" +
                        "\napp版本:${vb.tvAppVersion.text}"
                //获取剪贴板管理器：
                val cm: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText(null, info)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                UIUtils.showToast("复制成功")
            } else {
                // Reached for any index other than 0, so with two menu items this is the image
                // option; the whole llInfo layout is drawn into one bitmap.
                val bitmap = BitMapUtils.createBitmap(vb.llInfo)
                ImageUtils.saveImageToGallery2(mContext,bitmap,null)

            }
        }
    }

    private fun initView() {
        var tv_title = findViewById<TextView>(R.id.tv_title)
        var tv_right = findViewById<TextView>(R.id.tv_right)
        tv_right.visibility = TextView.VISIBLE
        tv_right.setTextColor(Color.parseColor("#202020"))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        vb.llInfo.setOnLongClickListener {
            showDialog()
            // Returning true consumes the long press so it isn't also handled as a plain click.
            return@setOnLongClickListener true
        }
        tv_right.setOnClickListener {

            showDialog()
        }


        tv_title.text = "关于本机"
        tv_right.text = "分享"
        var company = LinkerHelper.getCompany(this)
        // With no company or no name, tvCompany keeps whatever text the layout gives it.
        if (company?.companyName != null) {

            vb.tvCompany.text = company.companyName ?: "-"
        }
        vb.tvUserId.text = AppConst.USER.id ?: "-"

        // Uses the coordinates held in AppConst when the screen opens; they aren't refreshed while
        // it stays visible.
        vb.tvLon.text = AppConst.LONGITUDE.toString()
        vb.tvLat.text = AppConst.LATITUDE.toString()

        // Maps the status code to a label: 0 gives "network error", 1 gives "wifi", 2 gives
        // "mobile data", and any other code, such as 3, gives "unknown".
        vb.tvNet.text = when (AndroidUtils.checkNetworkInfo(this)) {
            0 -> "网络错误"
            1 -> "wifi"
            2 -> "流量"
            else -> "未知"
        }

        vb.tvTime.text = CreateTimeUtils.getToday()?: ""

        // Shown as "brand(model)", with an empty part when either value is null.
        vb.tvBrand.text = "${Build.BRAND?:""}(${Build.MODEL ?: ""})"

        vb.tvSystemVersion.text = "${Build.VERSION.RELEASE ?: "-"}"

        vb.tvAppVersion.text = PackageUtils.getVersion(this) ?: "-"
    }

    override fun getPresenter(): BasePresenter {
       return  BasePresenter()
    }

    override fun statusTransparent(): Boolean {
        return true
    }

}
