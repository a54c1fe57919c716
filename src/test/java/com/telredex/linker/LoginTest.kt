/*
 * Robolectric tests that drive the login screen through Harness.login and check what follows a
 * company code, account and password: the session kept in shared preferences, the splash screen's
 * route on a later start, the remembered password, the forced-update path and the rejected inputs.
 * Replies arrive asynchronously, so each check waits with waitFor for its effect (a started
 * activity, a dialog, a message) before asserting. Started intents are read with
 * peekNextStartedActivity while waiting and then taken with nextStartedActivity, so each intent is
 * asserted once.
 */
package com.telredex.linker

import android.app.AlertDialog
import android.content.Intent
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import java.util.zip.ZipFile
import com.telredex.linker.Harness.login
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.ui.activity_.SplashActivity2
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.view.PackageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Logging in with company code, account and password against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit runs this before each test, so every login below comes after it.
     */
    @Before
    fun setUp() = Harness.pointAtServer()

    @Test
    fun rightPasswordSavesTheSessionAndOpensHome() {
        val activity = login("demo", "13800000001", "abc123")
        waitFor("home") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The session is stored as JSON under "loginDBeanJson"; with the entry missing, the
        // default "" fails the contains check.
        val saved = SharedPreferencesUtil.getStringData(RuntimeEnvironment.getApplication(), "loginDBeanJson", "")
        assertTrue(saved.contains("13800000001"))

        // A later start with the saved session goes straight to home.
        val app = RuntimeEnvironment.getApplication()
        // These two entries make the next start a repeat start of the installed version, so the
        // splash screen's choice rests on the saved session.
        SharedPreferencesUtil.saveBooleanData(app, "isFirstInstall", false)
        SharedPreferencesUtil.saveIntData(app, "last_versionCode", PackageUtils.getVersionCode(app))
        // setup() takes the splash activity through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        // Lets the splash screen's posted work run before its started intent is read.
        Harness.idle()
        assertEquals(MainActivityNew2::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePasswordIsKeptOnlyWhenRememberIsTicked() {
        val app = RuntimeEnvironment.getApplication()
        val first = login("demo", "13800000001", "abc123")
        Harness.startedIntent(first, MainActivityNew2::class.java)
        // The first login leaves the remember box unticked, so "password" stays at the default "".
        assertEquals("", SharedPreferencesUtil.getStringData(app, "password", ""))

        // Ticked on the login screen, the next login keeps it and the screen fills it in again.
        first.findViewById<CheckBox>(R.id.cb_remember_pw).isChecked = true
        Harness.startedIntent(login("demo", "13800000001", "abc123"), MainActivityNew2::class.java)
        val again = Robolectric.buildActivity(LinkerLoginActivity::class.java).setup().get()
        assertEquals("abc123", again.findViewById<EditText>(R.id.et_pw).text.toString())
    }

    @Test
    fun anOldVersionIsAskedToUpdateAndGetsThePackage() {
        // One above the app's version code, so this login must hit the update path.
        Harness.server.store().settings.addProperty("minVersionCode", 119) // the app is 118 (4.5.2)
        val activity = login("demo", "13800000001", "abc123")
        val decor = activity.window.decorView as ViewGroup
        // The dialog view is the decor view's last child; the safe calls keep the wait polling
        // while that child has no tv_right.
        waitFor("the update dialog") { decor.getChildAt(decor.childCount - 1).findViewById<TextView>(R.id.tv_right)?.text?.toString() == "去更新" }
        val dialog = decor.getChildAt(decor.childCount - 1)
        assertEquals("取消", dialog.findViewById<TextView>(R.id.tv_left).text.toString())
        // No home screen may start while the update dialog is up.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        dialog.findViewById<TextView>(R.id.tv_right).performClick()
        // The right button leads to a platform AlertDialog, whose title must name 4.5.3.
        waitFor("the upgrade prompt") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(prompt).title.contains("4.5.3"))
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the installer") { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        ZipFile(install.data!!.path!!).use { zip ->
            assertEquals("4.5.3 119", zip.getInputStream(zip.getEntry("version")).readBytes().decodeToString())
        }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val activity = login("demo", "13800000001", "wrong99")
        waitFor("the server's message") {
            activity.window.decorView.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "账号或密码错误"
        }
        // Nothing is started after a refused password.
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun accountAndPasswordRulesStopBeforeAnyRequest() {
        // Each case is checked right after login with no wait, so the toast must be shown before
        // any reply could arrive: an account starting with 2, a 10-digit account, then a
        // 3-character password.
        login("demo", "23800000001", "abc123")
        assertEquals("用户名格式有误", ShadowToast.getTextOfLatestToast())
        login("demo", "1380000000", "abc123")
        assertEquals("用户名格式有误", ShadowToast.getTextOfLatestToast())
        login("demo", "13800000001", "abc")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.regist_ps_hint), ShadowToast.getTextOfLatestToast())
    }
}
