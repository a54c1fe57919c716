package com.telredex.linker.functional.main

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityMain2Binding
import com.telredex.linker.functional.main.fragment.HomeFragmentNew
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.other.AboutUsActivity2
import com.telredex.linker.functional.realName.RealNameAuthenticationActivity
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.ui.activity.SettingActivity
import com.telredex.linker.ui.activity_.main.HomeMenuActivity
import com.telredex.linker.ui.activity_.main.MyCardActivity
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.UIUtils

/**
 * Home screen of the old edition: HomeFragmentNew (tasks by day, own or team) fills the screen;
 * the "工作" tab opens the full menu (HomeMenuActivity), the middle button creates a visit task
 * and the drawer, opened from the fragment's menu button, leads to notices, card, real-name
 * check, settings, about and logout. HomeFragmentNew calls back for phone calls. A launch link
 * handed over by SplashActivity2 is opened as in MainActivityNew2.
 */
class MainActivityNew : BaseActivity<ActivityMain2Binding, BasePresenter>(), IView {

    private val main2Presenter by lazy { Main2Presenter() }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun statusTransparent(): Boolean = true

    override fun initAny() {
        // As in MainActivityNew2: the location manager gives HomeFragmentNew the fix it waits for before loading the day.
        LinkerApplication.getInstance().initThreeSdk2()
        initDrawer()
        if (supportFragmentManager.findFragmentByTag("home") == null) {
            supportFragmentManager.beginTransaction()
                .add(vb.container.id, HomeFragmentNew(), "home")
                .commitAllowingStateLoss()
        }
        vb.tvHome.setTextColor(Color.parseColor("#3C8BFA"))
        vb.tvWork.setTextColor(Color.parseColor("#999999"))
        vb.ivHome.isSelected = true
        vb.rlWork.setOnClickListener {
            startActivity(Intent(this, HomeMenuActivity::class.java))
        }
        vb.ivCreateTask.setOnClickListener {
            MenuJump.clearCacheCreateTask()
            startActivityForResult(Intent(this, CreateTaskActivity::class.java), 1001)
        }
        MainActivityNew2.handleLaunchJump(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        MainActivityNew2.handleLaunchJump(this, intent)
    }

    private fun initDrawer() {
        val menu = vb.nav.menu
        menu.clear()
        val items = listOf("消息通知", "我的名片", "实名认证", "设置", "关于我们", "退出登录")
        items.forEachIndexed { i, title -> menu.add(0, i + 1, i, title) }
        vb.nav.setNavigationItemSelectedListener { item ->
            vb.activityNa.closeDrawer(Gravity.START)
            when (item.itemId) {
                1 -> startActivity(Intent(this, NoticeActivity::class.java))
                2 -> startActivity(Intent(this, MyCardActivity::class.java))
                3 -> startActivity(Intent(this, RealNameAuthenticationActivity::class.java))
                4 -> startActivity(Intent(this, SettingActivity::class.java))
                5 -> startActivity(Intent(this, AboutUsActivity2::class.java))
                6 -> MyHelper.exitApp(this)
            }
            true
        }
    }

    fun openDrawer() {
        vb.activityNa.openDrawer(Gravity.START)
    }

    /** Uploads the calls made from task screens (the phone's call log) to the server. */
    fun saveCallByCallRecord() {
        main2Presenter.saveCallByCallRecord(this, null)
    }

    /** Offers to call the customer's number; the list shows it masked. */
    fun showCallPopWindow(phone: String?, cusId: String?) {
        if (phone.isNullOrEmpty()) {
            UIUtils.showToast("电话获取失败")
            return
        }
        val maskPhone = AppValidationMgr.numberMask(phone, 3, 4)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asBottomList(null, arrayOf("呼叫  $maskPhone")) { _, _ ->
                LinkerHelper.call(this, phone, cusId)
            }
            .show()
    }

    /** The customer has no phone number on file: asks for one and calls it. */
    fun showEditPhoneDialog() {
        var etInput: EditText? = null
        val popup = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "客户电话", "", "取消", "拨号",
                {
                    val phone = etInput?.text?.toString()?.trim() ?: ""
                    if (AppValidationMgr.isPhone(phone)) {
                        LinkerHelper.call(this, phone)
                    } else {
                        UIUtils.showToast("请输入正确的手机号")
                    }
                }, null, false, R.layout.dialog_edit_phone
            )
        etInput = popup.findViewById(R.id.et_input)
        popup.show()
    }

    override fun onBackPressed() {
        if (vb.activityNa.isDrawerOpen(Gravity.START)) {
            vb.activityNa.closeDrawer(Gravity.START)
        } else {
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

    override fun handleMessage(message: Message) {}
}
