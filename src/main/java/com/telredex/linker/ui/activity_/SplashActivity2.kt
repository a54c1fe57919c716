/*
 * Decides where the app goes at launch. onCreate locks the screen to portrait, keeps the intent's
 * data uri and calls initData. initData creates the database tables. On a first install it shows a
 * privacy dialog, where agreeing starts third-party SDKs and then routes. Otherwise it routes at
 * once through gotoActivity. gotoActivity opens the guide on first install, the login screen after
 * a version upgrade or when no saved login exists, and otherwise restores the saved login and
 * calls gotoHome. gotoHome reads the jumpPage, id, noticeId, type and userId query parameters of
 * the uri. It either opens the target page directly or hands the parameters to the main activity.
 */
package com.telredex.linker.ui.activity_

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.window.SplashScreenView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.AppStatus
import com.telredex.linker.config.AppStatusManager
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.ui.activity.GuideAcitvity
import com.telredex.linker.ui.activity_.authorize.AuthorizeChangeActivity
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.NoticeJumpUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.db.DbManger
import com.telredex.linker.utils.view.PackageUtils

class SplashActivity2 : AppCompatActivity() {
    /**
     * Set once in onCreate from intent.data and read only by gotoHome. It is null for a plain
     * launch.
     */
    private var uri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception here is printed and ignored, so startup continues even if the orientation
        // request fails.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        uri = intent.data
        initData()
    }

    private fun customizeSplashScreenExit() {
        splashScreen.setOnExitAnimationListener { splashScreenView -> showSplashExitAnimator(splashScreenView) }
    }

    /**
     * Slides the splash icon up by twice its height and removes the splash view when the slide
     * ends. For example, a 100 px icon ends at translationY -200. With no icon view it returns at
     * once and animates nothing.
     */
    private fun showSplashExitAnimator(splashScreenView: SplashScreenView) {
        val iconView = splashScreenView.iconView ?: return
        val splashIconExit =
            ObjectAnimator.ofFloat(splashScreenView.iconView, View.TRANSLATION_Y, 0f, -iconView.height * 2f)
        splashIconExit.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                splashScreenView.remove()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        splashIconExit.start()
    }

    /**
     * The tables are created before any routing. isFirstInstall defaults to true, so a missing
     * entry counts as a first run.
     */
    private fun initData() {
        DbManger.initTable(this)
        if (SharedPreferencesUtil.getBooleanData(this, "isFirstInstall", true)) {
            showPrivacyDialog()
        } else {
            gotoActivity()
        }
    }

    /**
     * Back presses and outside touches are turned off, so the dialog closes only through one of
     * its two buttons. "同意" starts the SDKs and routes, and "不同意" finishes the activity.
     */
    private fun showPrivacyDialog() {
        val view = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asConfirm(
                "用户隐私政策概要",
                "",
                "不同意",
                "同意",
                {
                    LinkerApplication.getInstance().initThreeSdk()
                    gotoActivity()
                }, {
                    finish()
                },
                false, R.layout.dialog_privacy
            )
        // Both views come from the custom layout dialog_privacy. The safe calls below skip the
        // click setup if either view is not found.
        val tv_privacy = view.findViewById<TextView>(R.id.tv_privacy)
        val tv_service = view.findViewById<TextView>(R.id.tv_service)
        // The app status is set to normal before the web view opens, as gotoActivity also does.
        tv_privacy?.setOnClickListener {
            AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL)
            startActivity(Intent(this, WebViewSystemActivity::class.java)
                .putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=nigger&type=0")
                .putExtra("title", "隐私政策"))
        }
        tv_service?.setOnClickListener {
            AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL)
            startActivity(Intent(this, WebViewSystemActivity::class.java)
                .putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=protocol&type=0")
                .putExtra("title", "服务协议"))
        }
        view.show()
    }


    /**
     * Each branch starts exactly one next screen, except a saved login JSON that parses to null,
     * which starts nothing. The method then finishes the splash.
     */
    private fun gotoActivity() {
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL)
        // On the path after agreeing, this flag is still true, because only this method clears it.
        // The current version code is stored so later upgrade checks start from it.
        if (SharedPreferencesUtil.getBooleanData(this, "isFirstInstall", true)) {
            SharedPreferencesUtil.saveIntData(this, "last_versionCode", PackageUtils.getVersionCode(this))
            SharedPreferencesUtil.saveBooleanData(this, "isFirstInstall", false)
            startActivity(Intent(this, GuideAcitvity::class.java))
        } else {
            //上次的已经登录过的应用版本
            val last_versionCode = SharedPreferencesUtil.getIntData(this, "last_versionCode", 10)
            //安装过该应用且本次版本高于上一个版本,跳转登录页面
            if (PackageUtils.getVersionCode(this) > last_versionCode) {
                // For example, with a stored 10 (also the default when the entry is missing) and a
                // current 12, 12 is saved and the login screen opens. On the next launch 12 > 12
                // is false, so the saved-login path runs.
                SharedPreferencesUtil.saveIntData(this, "last_versionCode", PackageUtils.getVersionCode(this))
                startActivity(Intent(this, LinkerLoginActivity::class.java))
            } else {
                // Two saved logins are possible. The "cache" string is read only when
                // loginDBeanJson is empty.
                val str = SharedPreferencesUtil.getStringData(this, "cache", "")
                val loginDBeanJson = SharedPreferencesUtil.getStringData(this, "loginDBeanJson", "")
                //如果没有清除掉新的登陆持久化类
                if (!TextUtils.isEmpty(loginDBeanJson)) {
                    // The newer login JSON is loaded through the two-argument loadData overload.
                    if (JSONObject.parseObject(loginDBeanJson) != null) {
                        LinkerHelper.loadData(this, loginDBeanJson)
                        gotoHome()
                    }
                } else if (!TextUtils.isEmpty(str)) {
                    AppConst.USERNAME = SharedPreferencesUtil.getStringData(this, "username", "")
                    // The older cache counts as a login only if it is JSON with a "data" object.
                    // The username is restored before that check.
                    if (JSONObject.parseObject(str).getJSONObject("data") != null) {
                        LinkerHelper.loadData(this)
                        gotoHome()
                    } else {
                        startActivity(Intent(this, LinkerLoginActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, LinkerLoginActivity::class.java))
                }
            }
        }
        finish()
    }

    /**
     * Reads the edition flag for the restored user, defaulting to true. PreferenceActivity later
     * uses this flag to decide whether to show the floating-button row.
     */
    private fun gotoHome() {
        GlobalVar.IS_NEW_EDITION = SharedPreferencesUtil.getBooleanData(this, "new_edition" + AppConst.USER.getId(), true)
        if (uri != null) {
            val id = uri!!.getQueryParameter("id")
            val noticeId = uri!!.getQueryParameter("noticeId")
            val jumpPage = uri!!.getQueryParameter("jumpPage")
            val userId = uri!!.getQueryParameter("userId")
            // False when no user is loaded or when the link's userId differs from the current
            // user's id. A direct jump then never happens.
            val isSameUser = AppConst.USER != null && AppConst.USER.getId() == userId
            if ("notiPage" == jumpPage) {
                val type = uri!!.getQueryParameter("type")
                // This do-while(true) acts as a block that can be left early: any failed check
                // breaks out to the main-activity fallback below. When every check passes, the
                // notice page opens, the activity finishes and the method returns, skipping the
                // finish at the end.
                loop@ do {
                    if (!MyHelper.isExistenceHomeActivity(this)) {
                        break
                    }
                    if (TextUtils.isEmpty(id) && TextUtils.isEmpty(noticeId)) {
                        break
                    }
                    if (type == null || !isSameUser) {
                        break@loop
                    }
                    // For example, with id "5", an empty noticeId, a non-null type, the home
                    // activity running and the same user, the Task gets activityId "5" and keeps
                    // its default id.
                    val task = Task()
                    if (!TextUtils.isEmpty(id)) {
                        task.activityId = id
                    }
                    if (!TextUtils.isEmpty(noticeId)) {
                        task.id = noticeId
                    }
                    NoticeJumpUtils.jumpPage(this, type, task)
                    finish()
                    return
                } while (true)
                // All query parameters are passed on as extras, so the main activity receives the
                // jump request even when this screen could not do it.
                val intent = Intent()
                intent.putExtra("jumpPage", jumpPage)
                intent.putExtra("id", id)
                intent.putExtra("noticeId", noticeId)
                intent.putExtra("type", type)
                intent.putExtra("userId", userId)
                MyHelper.startMainActivity(this, intent)
            } else if ("AuthorizeDetail" == jumpPage) {
                // The authorization page opens directly only when the home activity exists, the id
                // is not empty and the user matches. Otherwise the request goes to the main
                // activity.
                if (MyHelper.isExistenceHomeActivity(this)
                    && !TextUtils.isEmpty(id) && isSameUser
                ) {
                    startActivity(Intent(this, AuthorizeChangeActivity::class.java).putExtra("id", id))
                } else {
                    val intent = Intent()
                    intent.putExtra(
                        "jumpPage",
                        jumpPage
                    ).putExtra("id", id).putExtra("userId", userId)
                    MyHelper.startMainActivity(this, intent)
                }
            } else {
                // Any other jumpPage value, including none, just opens the main activity.
                MyHelper.startMainActivity(this)
            }
        } else MyHelper.startMainActivity(this)
        finish()
    }
}
