package com.telredex.linker.functional.lookpic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityLookFileBinding
import com.telredex.linker.utils.utils.ImageUtils
import java.io.File

/**
 * 查看大图: pages through the pictures (server addresses or URLs; local paths when isLocal),
 * opening at position. The title shows "n/total".
 */
class LookPicActivity : BaseActivity<ActivityLookFileBinding, BasePresenter>(), IView {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun jumpActivity(context: Context?, position: Int, list: List<String?>?, isLocal: Boolean = false) {
            if (context == null || list.isNullOrEmpty()) return
            val intent = Intent(context, LookPicActivity::class.java)
            intent.putStringArrayListExtra("list", ArrayList(list.map { it ?: "" }))
            intent.putExtra("position", position)
            intent.putExtra("isLocal", isLocal)
            startPicActivity(context, intent)
        }
    }

    override fun initAny() {
        val list = intent.getStringArrayListExtra("list") ?: arrayListOf()
        val isLocal = intent.getBooleanExtra("isLocal", false)
        showPics(this, vb, list.map { if (isLocal) File(it) else ImageUtils.getUrl(it) }, intent.getIntExtra("position", 0))
    }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun handleMessage(message: Message) = Unit

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showMessage(message: String) = Unit
}

internal fun startPicActivity(context: Context, intent: Intent) {
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Fills the screen's container with a pager of zoomable pictures; each is what Glide loads. */
internal fun showPics(activity: Activity, vb: ActivityLookFileBinding, pics: List<Any>, position: Int) {
    vb.includeTitle.ivBack.setOnClickListener { activity.finish() }
    val pager = ViewPager(activity)
    pager.adapter = object : PagerAdapter() {
        override fun getCount() = pics.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, index: Int): Any {
            val picView = PhotoView(activity)
            Glide.with(activity)
                .load(pics[index])
                .apply(ImageUtils.getErrorOptions(R.drawable.linker_placeholder))
                .into(picView)
            container.addView(picView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return picView
        }

        override fun destroyItem(container: ViewGroup, index: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(index: Int) {
            vb.includeTitle.tvTitle.text = "${index + 1}/${pics.size}"
        }
    })
    vb.flContain.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val start = position.coerceIn(0, (pics.size - 1).coerceAtLeast(0))
    pager.currentItem = start
    vb.includeTitle.tvTitle.text = "${start + 1}/${pics.size}"
}
