/*
 * Plays the first video of a Task that arrives as a sticky EventBus event, in a VideoView with a
 * MediaController, and lets the user switch between portrait and landscape. onGetMessage stores
 * the task, and initData reads it with !!, so the event must be delivered before initData runs.
 * The full-screen and back controls only change the requested orientation. When
 * onConfigurationChanged runs, it resizes the player container for the new orientation.
 */
package com.telredex.linker.ui.activity_.meeting

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.view.WindowManager
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.meeting.eventbus.MeetingHuifangTask
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.utils.ImageUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeetingHuifangActivity :BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Set only by onGetMessage; initData dereferences it with !!, so by then it must hold a task
     * with at least one entry in videoList.
     */
    var task:Task?=null
    private val layout_player by lazy {
        findViewById<RelativeLayout>(R.id.layout_player)
    }
    private val video_view by lazy {
        findViewById<VideoView>(R.id.video_view)
    }
    private val rl_back by lazy {
        findViewById<RelativeLayout>(R.id.rl_back)
    }
    private val rl_quanping by lazy {
        findViewById<RelativeLayout>(R.id.rl_quanping)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_meeting_huifang
    }

    override fun initData() {
        // Only the first entry of videoList is played; the result of ImageUtils.getUrl on its
        // address is kept in url and used as the video path.
        url = ImageUtils.getUrl(task!!.videoList[0].adress)
        LogUtils.e("initdata" + url)
        video_view.setMediaController(MediaController(this))
        val url1 = Uri.parse(url)
        video_view.setVideoPath(url)
        video_view.start()
        video_view.requestFocus()
    }

    override fun initListener() {
        rl_quanping.setOnClickListener {
            // Landscape becomes portrait; any other requested orientation, including the unset
            // default, becomes landscape.
            if (requestedOrientation==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }else{
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        rl_back.setOnClickListener {
            // In landscape, back only rotates to portrait, so leaving from full screen takes two
            // presses.
            if (requestedOrientation==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }else{
                finish()
            }

        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (video_view == null) return

        // Orientation is read from the activity's current resources. Landscape sets
        // FLAG_FULLSCREEN and sizes the player to the full pixel width and height that DensityUtil
        // reports.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            this.window.decorView.invalidate()
            val width: Float = DensityUtil.getWidthInPx(this)
            val height: Float = DensityUtil.getHeightInPx(this)
            layout_player.layoutParams.height = height.toInt()
            layout_player.layoutParams.width = width.toInt()
        } else {
            val attr = window.attributes
            // Clears only the FLAG_FULLSCREEN bit by masking it out of the current flags, so other
            // window flags are kept.
            attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attr
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val width: Float = DensityUtil.getWidthInPx(this)
            // In portrait the player height is fixed at 200 dp, converted to pixels, and the width
            // stays the full screen width.
            val height = DensityUtil.dip2px(200f)
            layout_player.layoutParams.height = height
            layout_player.layoutParams.width = width.toInt()
        }
    }
    /**
     * Sticky delivery hands over the last posted MeetingHuifangTask even if it was posted before
     * this activity registered, and it arrives on the main thread.
     */
    @Subscribe(sticky = true,threadMode= ThreadMode.MAIN)
    fun onGetMessage( meetingHuifangTask : MeetingHuifangTask){
        task = meetingHuifangTask.task
    }
    /**
     * Filled in initData and not read anywhere else in this class.
     */
    var url = ""
}
