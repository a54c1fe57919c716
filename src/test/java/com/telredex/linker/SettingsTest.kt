package com.telredex.linker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.WebViewBaseActivity
import com.telredex.linker.functional.cancellation.CancellationActivity
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.other.AboutUsActivity2
import com.telredex.linker.functional.setting.PhoneInfoActivity
import com.telredex.linker.ui.activity.ChangepsActivity
import com.telredex.linker.ui.activity.PreferenceActivity
import com.telredex.linker.ui.activity.SettingActivity
import com.telredex.linker.utils.bean.User
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Account, settings and signing in elsewhere (jobs 5-9), each reached from the home screen's drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {
    private val store get() = Harness.server.store()

    @Before
    fun setUp() = Harness.pointAtServer()

    @After
    fun tearDown() {
        AppConst.USER = User()
        AppConst.TOKEN = ""
        AppConst.superCompressPic = true
    }

    /** The screen [from] started, checked to be [A], created and shown. */
    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Logs in and picks the drawer entry [item] of the home screen (2 card, 3 real name, 4 settings, 5 about, 7 scan). */
    private inline fun <reified A : Activity> fromDrawer(item: Int): A {
        val home = Harness.loginToHome()
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(item, 0)
        return next(home)
    }

    private fun loginRefused(password: String) {
        val login = Harness.login("demo", "13800000001", password)
        waitFor("the refusal") { login.window.decorView.findViewById<TextView>(R.id.tv_message) != null }
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    private fun dialogText(a: Activity) = (a.window.decorView as ViewGroup).findViewById<TextView>(R.id.tv_message)?.text?.toString()

    @Test
    fun job5ResetPasswordFromSettingsLogsInWithTheNewOneOnly() {
        val settings = fromDrawer<SettingActivity>(4)
        tap(settings.findViewById(R.id.tv_change_pw))
        val change = next<ChangepsActivity>(settings)
        change.findViewById<EditText>(R.id.et_old_ps).setText("abc123")
        change.findViewById<EditText>(R.id.et_new_ps).setText("new789xy")
        change.findViewById<EditText>(R.id.et_sure_ps).setText("new789xy")
        Harness.screenshot(change.window.decorView, "5-change-password")
        tap(change.findViewById(R.id.tv_right))
        waitFor("the login screen") { shadowOf(change).peekNextStartedActivity() != null }
        assertEquals(LinkerLoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        assertEquals("new789xy", store.find("users", "u1").get("password").asString)

        loginRefused("abc123")
        val again = Harness.login("demo", "13800000001", "new789xy")
        waitFor("home") { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew2::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun job5NewPasswordRulesStopBeforeAnyRequest() {
        val settings = fromDrawer<SettingActivity>(4)
        tap(settings.findViewById(R.id.tv_change_pw))
        val change = next<ChangepsActivity>(settings)
        change.findViewById<EditText>(R.id.et_old_ps).setText("abc123")
        tap(change.findViewById(R.id.tv_right))
        assertEquals("密码格式为6-12位字符，必须包含字母与数字", ShadowToast.getTextOfLatestToast())
        change.findViewById<EditText>(R.id.et_new_ps).setText("12345678")
        change.findViewById<EditText>(R.id.et_sure_ps).setText("12345678")
        tap(change.findViewById(R.id.tv_right))
        assertEquals("密码格式为6-12位字符，必须包含字母与数字", ShadowToast.getTextOfLatestToast())
        assertEquals("abc123", store.find("users", "u1").get("password").asString)
    }

    @Test
    fun job5CancellingTheAccountRefusesAWrongPasswordThenEndsTheAccount() {
        val settings = fromDrawer<SettingActivity>(4)
        tap(settings.findViewById(R.id.tv_cancellation))
        val cancel = next<CancellationActivity>(settings)
        val opera = cancel.findViewById<TextView>(R.id.tv_opera)
        tap(opera)
        waitFor("the password form") { opera.text.toString() == "确认注销" }
        assertEquals(View.VISIBLE, cancel.findViewById<View>(R.id.ll_pw).visibility)

        cancel.findViewById<EditText>(R.id.et_pw).setText("wrong99")
        cancel.findViewById<EditText>(R.id.et_pw_again).setText("wrong99")
        tap(opera)
        waitFor("the refusal") { dialogText(cancel) == "密码错误" }
        assertTrue(store.find("users", "u1") != null)

        cancel.findViewById<EditText>(R.id.et_pw).setText("abc123")
        cancel.findViewById<EditText>(R.id.et_pw_again).setText("abc123")
        tap(opera)
        waitFor("the login screen") { shadowOf(cancel).peekNextStartedActivity() != null }
        assertEquals(LinkerLoginActivity::class.java.name, shadowOf(cancel).nextStartedActivity.component!!.className)
        assertNull(store.find("users", "u1"))
        loginRefused("abc123")
    }

    @Test
    fun job6SettingsClearTheCacheKeepSwitchesPerUserAndShowThePhone() {
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "page.tmp").writeBytes(ByteArray(3 * 1024))
        val settings = fromDrawer<SettingActivity>(4)
        val size = settings.findViewById<TextView>(R.id.tv_cache_size)
        val before = size.text.toString()
        assertTrue(before, before.startsWith("3.") && before.endsWith("KB"))
        Harness.screenshot(settings.window.decorView, "6-settings")
        tap(settings.findViewById(R.id.ll_cache))
        assertEquals("已清除缓存$before", ShadowToast.getTextOfLatestToast())
        assertEquals("0K", size.text.toString())

        tap(settings.findViewById(R.id.tv_pf))
        val prefs = next<PreferenceActivity>(settings)
        prefs.binding().switchButtonCompress.isChecked = false
        assertFalse(AppConst.superCompressPic)
        // A fresh start: logging in again reads the user's switches back.
        AppConst.superCompressPic = true
        val reopened = fromDrawer<SettingActivity>(4)
        tap(reopened.findViewById(R.id.tv_pf))
        val prefs2 = next<PreferenceActivity>(reopened)
        assertFalse(prefs2.binding().switchButtonCompress.isChecked)
        Harness.screenshot(prefs2.window.decorView, "6-preferences")

        tap(reopened.findViewById(R.id.tv_about_phone))
        val phone = next<PhoneInfoActivity>(reopened)
        assertEquals("u1", phone.findViewById<TextView>(R.id.tv_user_id).text.toString())
        assertEquals(BuildConfig.VERSION_NAME, phone.findViewById<TextView>(R.id.tv_app_version).text.toString())
        Harness.screenshot(phone.window.decorView, "6-phone-info")
    }

    @Test
    fun job6AboutUsShowsTheVersionAndOpensTheServedPages() {
        val about = fromDrawer<AboutUsActivity2>(5)
        assertEquals("版本号 ${BuildConfig.VERSION_NAME}", about.findViewById<TextView>(R.id.tv_version).text.toString())
        Harness.screenshot(about.window.decorView, "6-about")
        for ((row, title) in listOf(R.id.rl_server to "服务协议", R.id.rl_aboutus to "联系我们")) {
            tap(about.findViewById(row))
            val page = next<WebViewBaseActivity>(about)
            val url = page.intent.getStringExtra("url")!!
            assertTrue(url.startsWith(AppConst.DOMAIN_URL + "/share/appRichText.html"))
            assertTrue(URL(url).readText().contains(title))
        }
    }
}
