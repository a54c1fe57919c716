package com.telredex.linker.functional.new_edition

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityMain2Binding
import com.telredex.linker.functional.main.NoticeActivity
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.functional.new_edition.fragment.TeamTaskFragment
import com.telredex.linker.functional.other.AboutUsActivity2
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telredex.linker.functional.realName.AuthenticationPresenter
import com.telredex.linker.functional.realName.RealNameAuthenticationActivity
import com.telredex.linker.functional.realName.RealNameDBean
import com.telredex.linker.functional.workManager.BeforehandRequestWorker
import com.telredex.linker.functional.workManager.GetCityTreeWorker
import com.telredex.linker.functional.workManager.OtherWorker
import com.telredex.linker.google.zxing.activity.ScannerActivity
import com.telredex.linker.ui.activity_.main.ScanLoginActivity
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.ui.activity.SettingActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizeChangeActivity
import com.telredex.linker.ui.activity_.main.MyCardActivity
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.NoticeJumpUtils
import com.telredex.linker.utils.bean.Task

/**
 * Home screen of the new edition: the "首页" tab holds the user's own tasks (PersonTaskFragment),
 * the "工作" tab the team's tasks (TeamTaskFragment); the middle button creates a visit task and
 * the drawer (NavigationView) leads to notices, card, real-name check, settings, about and logout.
 */
class MainActivityNew2 : BaseActivity<ActivityMain2Binding, BasePresenter>(), IView {

    companion object {
        /** Set once the user has pulled the task list down; PersonTaskFragment then shows its timing float. */
        @JvmStatic
        var viewCurtainHide = false

        private const val TAG_HOME = "home"
        private const val TAG_WORK = "work"
        private const val MENU_NOTICE = 1
        private const val MENU_CARD = 2
        private const val MENU_REAL_NAME = 3
        private const val MENU_SETTING = 4
        private const val MENU_ABOUT = 5
        private const val MENU_EXIT = 6
        private const val MENU_SCAN = 7

        /**
         * Opens what a launch link asked for (SplashActivity2 hands it over when home was not
         * running): jumpPage "notiPage" opens the notice's page, "AuthorizeDetail" the
         * authorization; only for the logged-in user.
         */
        @JvmStatic
        fun handleLaunchJump(activity: Activity, intent: Intent?) {
            val jumpPage = intent?.getStringExtra("jumpPage") ?: return
            val id = intent.getStringExtra("id")
            val isSameUser = AppConst.USER != null && AppConst.USER.id == intent.getStringExtra("userId")
            if (!isSameUser) return
            if ("notiPage" == jumpPage) {
                val type = intent.getStringExtra("type") ?: return
                val noticeId = intent.getStringExtra("noticeId")
                if (TextUtils.isEmpty(id) && TextUtils.isEmpty(noticeId)) return
                val task = Task()
                if (!TextUtils.isEmpty(id)) task.activityId = id
                if (!TextUtils.isEmpty(noticeId)) task.id = noticeId
                NoticeJumpUtils.jumpPage(activity, type, task)
            } else if ("AuthorizeDetail" == jumpPage && !TextUtils.isEmpty(id)) {
                activity.startActivity(Intent(activity, AuthorizeChangeActivity::class.java).putExtra("id", id))
            }
        }
    }

    private var currentTag = ""

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun statusTransparent(): Boolean = true

    override fun initAny() {
        viewCurtainHide = false
        // Umeng, the Tencent map/location manager (the app-wide fix the task list signs in with) and X5.
        LinkerApplication.getInstance().initThreeSdk2()
        // The start-up work: the region tree (cityTree, cityTree2), the customer list's cache and the root/emulator check.
        WorkManager.getInstance(this).enqueue(listOf(
            OneTimeWorkRequest.Builder(GetCityTreeWorker::class.java).build(),
            OneTimeWorkRequest.Builder(BeforehandRequestWorker::class.java).build(),
            OneTimeWorkRequest.Builder(OtherWorker::class.java).build()))
        initDrawer()
        vb.rlHome.setOnClickListener { showTab(TAG_HOME) }
        vb.rlWork.setOnClickListener { showTab(TAG_WORK) }
        vb.ivCreateTask.setOnClickListener {
            // Same as menu code 200: a fresh create-task flow, answered in onActivityResult (1001).
            MenuJump.clearCacheCreateTask()
            startActivityForResult(Intent(this, CreateTaskActivity::class.java), 1001)
        }
        vb.ivWorkMark.visibility = View.GONE
        openFromIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        openFromIntent(intent)
    }

    /**
     * The team summary (from "GroupStatisticsFragment") opens the work tab on its "date"; a
     * launch link opens its page; otherwise the home tab shows.
     */
    private fun openFromIntent(intent: Intent?) {
        val date = intent?.getStringExtra("date")
        if ("GroupStatisticsFragment" == intent?.getStringExtra("from") && !date.isNullOrEmpty()) {
            supportFragmentManager.findFragmentByTag(TAG_WORK)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                if (currentTag == TAG_WORK) currentTag = ""
            }
            showTab(TAG_WORK, date)
        } else {
            showTab(TAG_HOME)
        }
        handleLaunchJump(this, intent)
    }

    private fun initDrawer() {
        val menu = vb.nav.menu
        menu.clear()
        menu.add(0, MENU_NOTICE, 0, "消息通知")
        menu.add(0, MENU_CARD, 1, "我的名片")
        menu.add(0, MENU_REAL_NAME, 2, "实名认证")
        menu.add(0, MENU_SETTING, 3, "设置")
        menu.add(0, MENU_ABOUT, 4, "关于我们")
        menu.add(0, MENU_SCAN, 5, "扫码登录")
        menu.add(0, MENU_EXIT, 6, "退出登录")
        vb.nav.setNavigationItemSelectedListener { item ->
            vb.activityNa.closeDrawer(Gravity.START)
            when (item.itemId) {
                MENU_NOTICE -> startActivity(Intent(this, NoticeActivity::class.java))
                MENU_CARD -> startActivity(Intent(this, MyCardActivity::class.java))
                // The screen shows the state of api/auth/userAuthInfo (AppConst.realNameDBean): loaded first, opened in handleMessage.
                MENU_REAL_NAME -> AuthenticationPresenter().userAuthInfo(Message.obtain(this))
                MENU_SETTING -> startActivity(Intent(this, SettingActivity::class.java))
                MENU_ABOUT -> startActivity(Intent(this, AboutUsActivity2::class.java))
                MENU_SCAN -> startActivityForResult(Intent(this, ScannerActivity::class.java), AppConst.REQUEST_CODE_SCAN)
                MENU_EXIT -> MyHelper.exitApp(this)
            }
            true
        }
    }

    fun openDrawer() {
        vb.activityNa.openDrawer(Gravity.START)
    }

    /** Shows the fragment of the tab, creating it the first time, and marks the tab selected. */
    private fun showTab(tag: String, date: String? = null) {
        if (tag == currentTag) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.findFragmentByTag(currentTag)?.let { transaction.hide(it) }
        val fragment: Fragment? = fm.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(vb.container.id, if (tag == TAG_HOME) PersonTaskFragment() else TeamTaskFragment(date), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
        currentTag = tag
        val selected = Color.parseColor("#3C8BFA")
        val normal = Color.parseColor("#999999")
        vb.tvHome.setTextColor(if (tag == TAG_HOME) selected else normal)
        vb.tvWork.setTextColor(if (tag == TAG_WORK) selected else normal)
        vb.ivHome.isSelected = tag == TAG_HOME
        vb.ivWork.isSelected = tag == TAG_WORK
    }

    override fun onBackPressed() {
        if (vb.activityNa.isDrawerOpen(Gravity.START)) {
            vb.activityNa.closeDrawer(Gravity.START)
        } else {
            // The home screen stays alive in the background instead of closing.
            moveTaskToBack(true)
        }
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {}

    override fun handleMessage(message: Message) {
        if (message.what == 3) {
            val data = JsonParser.parseString(message.str).asJsonObject.get("data")
            AppConst.realNameDBean = if (data != null && data.isJsonObject) Gson().fromJson(data, RealNameDBean::class.java) else RealNameDBean()
            startActivityForResult(Intent(this, RealNameAuthenticationActivity::class.java), AppConst.REQUEST_CODE_REAL_NAME)
        }
    }

    /** A web console's QR code scanned from the drawer: its scanCodeId goes to the confirmation screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scanned = data?.getStringExtra(ScannerActivity.RESULT)
        if (requestCode == AppConst.REQUEST_CODE_SCAN && resultCode == RESULT_OK && !scanned.isNullOrEmpty()) {
            startActivity(Intent(this, ScanLoginActivity::class.java).putExtra("scanCodeId", scanned))
        }
    }
}
