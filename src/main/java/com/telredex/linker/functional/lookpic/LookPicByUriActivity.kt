package com.telredex.linker.functional.lookpic

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityLookFileBinding

/**
 * 查看大图 for pictures given by content or file Uri (photos just taken or picked).
 */
class LookPicByUriActivity : BaseActivity<ActivityLookFileBinding, BasePresenter>(), IView {

    companion object {
        @JvmStatic
        fun jumpActivity(context: Context?, position: Int, list: List<Uri?>?) {
            if (context == null || list.isNullOrEmpty()) return
            val intent = Intent(context, LookPicByUriActivity::class.java)
            intent.putParcelableArrayListExtra("list", ArrayList(list.filterNotNull()))
            intent.putExtra("position", position)
            startPicActivity(context, intent)
        }
    }

    override fun initAny() {
        @Suppress("DEPRECATION")
        val list = intent.getParcelableArrayListExtra<Uri>("list") ?: arrayListOf()
        showPics(this, vb, list, intent.getIntExtra("position", 0))
    }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun handleMessage(message: Message) = Unit

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showMessage(message: String) = Unit
}
