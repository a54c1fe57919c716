/*
 * Drives the app's first screens under Robolectric: each test builds the splash activity, runs the
 * main looper with idle, and then follows the intent each screen started by building the next
 * activity from it. On a first install the splash shows the privacy dialog, and its confirm button
 * leads to the three-page guide, whose button on the last page opens login. With isFirstInstall
 * saved as false, the dialog is skipped and the splash opens login and finishes.
 * Harness.pointAtServer runs before each test.
 */
package com.telredex.linker

import android.view.View
import android.widget.TextView
import com.telredex.linker.Harness.idle
import com.telredex.linker.Harness.screenshot
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.ui.activity.GuideAcitvity
import com.telredex.linker.ui.activity_.SplashActivity2
import com.telredex.linker.utils.SharedPreferencesUtil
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The program's start: privacy consent on a fresh install, the guide, then the login screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    @Before
    fun setUp() = Harness.pointAtServer()

    @Test
    fun freshInstallAgreesThroughTheGuideToLogin() {
        // setup() runs create, start and resume, and idle then runs queued main-looper work, so
        // the first-start dialog exists before getLatestDialog is asked for it.
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("用户隐私政策概要", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        screenshot(dialog.window!!.decorView, "01-privacy")
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        idle()

        // nextStartedActivity takes the splash's started intent off its list; building the guide
        // from that intent gives the guide whatever extras the splash put there.
        val toGuide = shadowOf(splash.get()).nextStartedActivity
        assertEquals(GuideAcitvity::class.java.name, toGuide.component!!.className)
        val guide = Robolectric.buildActivity(GuideAcitvity::class.java, toGuide).setup().get()
        val pager = guide.findViewById<View>(R.id.vp_guide)
        // The pager is held as a plain View, so getAdapter, getCount and getCurrentItem are
        // reached by reflection.
        val adapter = pager.javaClass.getMethod("getAdapter").invoke(pager)!!
        assertEquals(3, adapter.javaClass.getMethod("getCount").invoke(adapter))
        val go = guide.window.decorView.findViewById<TextView>(R.id.btn_experience)
        // Swiped page by page as a user does; the pages the pager drops on the way are taken out again.
        for (page in 1..2) {
            // Traced: the button is hidden before each of the two swipes, which move the current
            // page to 1 and then to 2, the last of three, where the button becomes visible.
            assertEquals(View.GONE, go.visibility)
            Harness.swipeLeft(pager, guide.window.decorView)
            assertEquals(page, pager.javaClass.getMethod("getCurrentItem").invoke(pager))
        }
        screenshot(guide.window.decorView, "02-guide")
        assertEquals(View.VISIBLE, go.visibility)
        assertEquals("立即体验", go.text.toString())
        go.performClick()

        val toLogin = shadowOf(guide).nextStartedActivity
        assertEquals(LinkerLoginActivity::class.java.name, toLogin.component!!.className)
        val login = Robolectric.buildActivity(LinkerLoginActivity::class.java, toLogin).setup().get()
        screenshot(login.window.decorView, "03-login")
    }

    @Test
    fun secondStartSkipsTheDialog() {
        SharedPreferencesUtil.saveBooleanData(RuntimeEnvironment.getApplication(), "isFirstInstall", false)
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LinkerLoginActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
        assertTrue(splash.get().isFinishing)
    }
}
