package com.telredex.linker.functional.lookpic

import android.content.Context
import android.content.Intent
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityLookFileBinding
import com.telredex.linker.utils.bean.File
import com.telredex.linker.utils.utils.ImageUtils

/**
 * 查看大图 for report pictures: a local picture by its storePath, one on the server by its address.
 */
class LookPicActivity2 : BaseActivity<ActivityLookFileBinding, BasePresenter>(), IView {

    companion object {
        @JvmStatic
        fun jumpActivity(context: Context?, position: Int, list: List<File>?) {
            if (context == null || list.isNullOrEmpty()) return
            val intent = Intent(context, LookPicActivity2::class.java)
            intent.putExtra("list", ArrayList(list))
            intent.putExtra("position", position)
            startPicActivity(context, intent)
        }
    }

    override fun initAny() {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = intent.getSerializableExtra("list") as? ArrayList<File> ?: arrayListOf()
        val pics = list.map { if (it.storePath != null) java.io.File(it.storePath) else ImageUtils.getUrl(it.address) }
        showPics(this, vb, pics, intent.getIntExtra("position", 0))
    }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun handleMessage(message: Message) = Unit

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showMessage(message: String) = Unit
}
