/*
 * Base screen for activities that use a presenter, run in a fixed order in onCreate. If the app
 * status is not STATUS_RECYCLE, it creates and attaches the presenter, then sets the layout. It
 * then looks up optional title-bar views, makes the status bar transparent, registers with
 * EventBus, and finally calls the subclass hooks initData and initListener. onDestroy unregisters,
 * detaches the presenter and dismisses the single waiting dialog the class keeps. The remaining
 * helpers control status-bar flags, screen navigation and the soft keyboard.
 */
package com.telredex.linker.ui.base.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.telredex.linker.R
import com.telredex.linker.config.AppStatus
import com.telredex.linker.config.AppStatusManager
import com.telredex.linker.diyview.CustomDialog
import com.telredex.linker.ui.activity_.SplashActivity2
import com.telredex.linker.ui.base.Presenter.BasePresenter_
import com.telredex.linker.utils.eventbus.MessageEvent

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @des baseActivity
 */
abstract class BaseActivity_<V, T : BasePresenter_<V>?> : AppCompatActivity() {
    /**
     * Set to the activity itself before the recycle check, so openKeyBoard's delayed callback
     * finds it non-null once onCreate has run.
     */
    var mContext: Context? = null
        protected set
    /**
     * These title-bar views are looked up by id in initBaseView after setContentView, and each
     * stays null when the subclass layout lacks that id.
     */
    var rl_title: View? = null
    var view: View? = null
    var iv_back: ImageView? = null
    var tv_title: TextView? = null
    var tv_right: TextView? = null
    var iv_left_to_right: ImageView? = null
    var iv_left_to_tv_right: ImageView? = null
    var iv_right: ImageView? = null
    var tv_unread: TextView? = null
    var ck_title: CheckBox? = null
    var v_center: View? = null
    var tv_title_left: TextView? = null
    var v_title_left: View? = null
    var tv_title_right: TextView? = null
    var v_title_right: View? = null

    /**
     * Holds at most one dialog: showWaitingDialog replaces it and hideWaitingDialog clears it.
     */
    private var mDialogWaiting: CustomDialog? = null

    /**
     * attachView receives this activity through an unchecked cast to V, so the subclass itself
     * must be a V.
     */
    protected var mPresenter: T? = null

    protected abstract fun createPresenter(): T?
    protected abstract fun initListener()
    protected abstract fun initData()
    protected abstract fun getLayoutId(): Int

    /**
     * Return true for a white title bar with the light-status-bar flag; otherwise the title bar
     * uses the mipmap title background.
     */
    protected open fun openWhiteTitle(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // While the app status is STATUS_RECYCLE, the activity only opens the splash screen and
        // finishes, so no presenter, layout or listeners are set up.
        if (AppStatusManager.getInstance().getAppStatus() == AppStatus.STATUS_RECYCLE) {
            val intent = Intent(this, SplashActivity2::class.java)
            startActivity(intent)
            finish()
            return
        }
        // The presenter is attached before the layout exists, and initData and initListener come
        // last, so subclass code sees both the views and the presenter ready.
        mPresenter = createPresenter()
        if (mPresenter != null) {
            mPresenter!!.attachView(this as V)
        }
        setContentView(getLayoutId())
        initBaseView()
        // Any failure to lock portrait orientation is swallowed so the remaining setup still runs.
        try {
            this@BaseActivity_.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {

        }
        initBaseData()
        EventBus.getDefault().register(this)
        initData()
        initListener()
    }

    private fun initBaseView() {
        rl_title = findViewById(R.id.rl_title)
        view = findViewById(R.id.view)
        iv_back = findViewById(R.id.iv_back)
        tv_title = findViewById(R.id.tv_title)
        tv_right = findViewById(R.id.tv_right)
        iv_left_to_right = findViewById(R.id.iv_left_to_right)
        iv_left_to_tv_right = findViewById(R.id.iv_left_to_tv_right)
        iv_right = findViewById(R.id.iv_right)
        tv_unread = findViewById(R.id.tv_unread)
        ck_title = findViewById(R.id.ck_title)
        v_center = findViewById(R.id.v_center)
        tv_title_left = findViewById(R.id.tv_title_left)
        v_title_left = findViewById(R.id.v_title_left)
        tv_title_right = findViewById(R.id.tv_title_right)
        v_title_right = findViewById(R.id.v_title_right)
    }

    private fun initBaseData() {

        // setStatus runs first, so in the white-title branch the later call replaces its flags,
        // dropping LAYOUT_STABLE.
        setStatus()
        if (rl_title != null) {
            if (openWhiteTitle()) {
                rl_title!!.setBackgroundColor(Color.WHITE)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                rl_title!!.setBackgroundResource(R.mipmap.title)
            }

            // iv_back is dereferenced with !! whenever rl_title exists, so any layout with
            // rl_title must also contain iv_back.
            iv_back!!.setOnClickListener {
                finish()
            }
        }

    }

    private fun setStatus() {
        val window = window
        val decorView = window.decorView
        // Content is laid out behind the status bar, and the bar is made transparent below.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        val window1 = window
        window1.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
        // Clears the waiting dialog and its reference as the activity goes away.
        runOnUiThread { hideWaitingDialog() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onGetMessage(messageEvent: MessageEvent) {
    }

    open fun setMySelectSub() {}

    fun jumpToActivity(activity: Class<*>) {
        val intent = Intent(this, activity)
        startActivity(intent)
    }

    /**
     * Dismisses any existing dialog first, then shows a non-cancelable one inflated from
     * dialog_waiting.
     */
    fun showWaitingDialog(tip: String): Dialog {
        hideWaitingDialog()
        val v = View.inflate(this, R.layout.dialog_waiting, null)
        mDialogWaiting = CustomDialog(this, v, R.style.MyDialog)
        mDialogWaiting!!.show()
        mDialogWaiting!!.setCancelable(false)
        return mDialogWaiting as CustomDialog
    }

    /**
     * Does nothing when no dialog is stored.
     */
    fun hideWaitingDialog() {
        mDialogWaiting?.let {
            it.dismiss()
            mDialogWaiting = null
        }
    }

    /**
     * Both branches overwrite the whole systemUiVisibility value; dark=true asks for dark
     * status-bar icons on a light bar.
     */
    open fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        if (dark) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    companion object {

        /**
         * Undoes the transparent layout set by setStatus: the bar gets a solid color and visible
         * system UI.
         */
        fun setStatusBarColor(activity: Activity, statusColor: Int) {
            val window = activity.window
            // 取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // 添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 设置状态栏颜色
            window.statusBarColor = statusColor
            // 设置系统状态栏处于可见状态
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            //让view不根据系统窗口来调整自己的布局
            val mContentView = window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            // The content root may have no child yet, in which case insets are left as they are.
            val mChildView = mContentView.getChildAt(0)
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false)
                ViewCompat.requestApplyInsets(mChildView)
            }
        }

        /**
         * Errors from the input method service are printed rather than thrown.
         */
        fun hideKeyboard(v: View) {
            try {
                val imm = v.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Focus is taken at once; 200 ms later a Timer thread posts to the UI thread, which shows the
     * keyboard and moves the cursor to the end, e.g. to position 3 for the text "abc".
     */
    open fun openKeyBoard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val inputManager = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(editText, 0)
                    editText.setSelection(editText.text.length)
                }
            }
        }, 200)
    }
}
