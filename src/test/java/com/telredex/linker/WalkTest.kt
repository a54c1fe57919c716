/*
 * Starts the app from its splash activity under Robolectric and walks it by synthetic touches
 * through the privacy dialog, the guide pager, login, the home tabs, two popups and the
 * side-drawer entries. Each screen or dialog reached goes through fits, which saves a screenshot
 * and adds Arrangement's faults, tagged with the screen's name, to one shared list; touch adds a
 * fault when the view it taps is not reachable. Moving on relies on the activity the current one
 * starts: next waits for that intent and builds the activity, so a touch that opens a screen is
 * followed by next on the activity that launched it. Faults are gathered rather than asserted one
 * by one, so a single run reports them all, and the test fails at the end if any were found.
 */
package com.telredex.linker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.telredex.linker.Harness.idle
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.ui.activity_.SplashActivity2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A phone of 360 by 740 dp, walked by touch from the first screen: every screen on the way is usable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class WalkTest {
    @Before
    fun setUp() = Harness.pointAtServer()

    /**
     * Filled across the whole walk and checked only once, after the last screen.
     */
    private val faults = ArrayList<String>()

    /**
     * The screenshot is named walk-<name>, and each fault gets the same name as a prefix, for
     * example "login: ...", so the final report points at the screen.
     */
    private fun fits(name: String, root: View) {
        Harness.screenshot(root, "walk-$name")
        faults += Arrangement.faults(root).map { "$name: $it" }
    }

    /** A finger's tap in the middle of [view], handed to the window as the device does. */
    private fun touch(view: View) {
        // A view that Arrangement.reached rejects is still tapped, so the walk goes on, but the
        // miss is recorded.
        if (!Arrangement.reached(view)) faults += with(Arrangement) { "${view.name()}: not reached by a touch" }
        // The tap lands at the view's centre in window coordinates: a 200 by 100 px view whose
        // top-left is at (40, 600) is tapped at (140, 650).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Dispatching through the root view, instead of calling performClick, runs the normal
        // hit-testing, so a view lying on top of the target takes the touch.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up comes 50 ms after the down, well inside the long-press timeout, so it counts as a
        // tap.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** A finger's drag from the left edge of the screen, as a user opens the side drawer. */
    private fun swipeFromTheLeftEdge(root: View) {
        val y = root.height / 2f
        val t = SystemClock.uptimeMillis()
        // Putting the finger down at x = 2 keeps it inside DrawerLayout's edge zone, where its
        // drag helper captures the start drawer.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2f, y, 0))
        // Ten moves of 60 px, one every 16 ms, carry the finger from x = 2 to 602, about 200 dp at
        // xxhdpi's 3 px per dp.
        for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, 2f + i * 60, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, 602f, y, 0))
        // The drawer settles as frames are drawn (DrawerLayout.computeScroll).
        repeat(4) {
            // Four rounds move the looper clock on by one second in all, each followed by a draw
            // into a throwaway bitmap of the root's size.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            root.rootView.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
        idle()
    }

    /** Taps [opener], checks the popup it shows, and closes it with the back key. */
    private fun popup(name: String, opener: View) {
        touch(opener)
        // Robolectric keeps the dialog shown most recently; it is taken to be the one the tap
        // opened.
        val dialog = ShadowDialog.getLatestDialog()
        fits(name, dialog.window!!.decorView)
        // The popup is closed before returning, so the next touch reaches the activity underneath.
        dialog.onBackPressed()
        idle()
    }

    /**
     * A depth-first search in child order for a TextView whose whole text equals text; it returns
     * the first match, or null when there is none.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && text == this.text.toString()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    /**
     * peekNextStartedActivity only looks, so waitFor can poll it; nextStartedActivity then takes
     * the intent off the queue, and a later call sees the next one. The intent must name a
     * component, or the !! throws.
     */
    private fun next(from: Activity): Activity {
        waitFor("the next screen") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Runs the looper every 30 ms for 1.5 s of wall-clock time, so work that other threads finish
     * in real time can post its results back and have them handled.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(30) }
    }

    @Test
    fun fromTheStartEachScreenWithinThreeTouchesFitsAPhone() {
        // Creating, starting and resuming the splash activity, then idling, is expected to show
        // the privacy dialog.
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        idle()
        val privacy = ShadowDialog.getLatestDialog()
        fits("privacy", privacy.window!!.decorView)
        // Confirming privacy is what makes the splash start the guide.
        touch(privacy.findViewById(R.id.tv_confirm))

        val guide = next(splash)
        fits("guide", guide.window.decorView)
        val pager = guide.findViewById<View>(R.id.vp_guide)
        // The pager is swiped left twice before the last-page shot and the tap on btn_experience.
        repeat(2) { Harness.swipeLeft(pager, guide.window.decorView) }
        fits("guide-last", guide.window.decorView)
        touch(guide.findViewById(R.id.btn_experience))

        val login = next(guide)
        fits("login", login.window.decorView)
        login.findViewById<EditText>(R.id.et_code).setText("demo")
        login.findViewById<EditText>(R.id.et_account).setText("13800000001")
        login.findViewById<EditText>(R.id.et_pw).setText("abc123")
        // The agreement box is ticked by touch, like the fields' neighbours, before login is
        // tapped.
        touch(login.findViewById<View>(R.id.ll_agreement).findViewById(R.id.cb_agree))
        touch(login.findViewById(R.id.tv_login))

        val home = next(login)
        // Home is given time to load before its first shot.
        settle()
        fits("home", home.window.decorView)
        popup("calendar", home.findViewById(R.id.tv_calender))
        // These entries are found by their label text; each one starts a new activity from home,
        // which is why next reads home's queue.
        for (entry in listOf("新建任务", "客户信息", "产品信息")) {
            touch(home.window.decorView.withText(entry)!!)
            val screen = next(home)
            settle()
            fits(entry, screen.window.decorView)
        }
        touch(home.findViewById(R.id.iv_create_task))
        fits("create-task", next(home).window.decorView)
        touch(home.findViewById(R.id.iv_menu))
        fits("menu-editor", next(home).window.decorView)
        // This tab switches inside home without starting an activity, so the same decor view is
        // checked again.
        touch(home.findViewById(R.id.rl_work))
        settle()
        fits("work", home.window.decorView)
        popup("work-tips", home.findViewById(R.id.iv_tip))
        touch(home.findViewById(R.id.tv_filter_team))
        fits("team-filter", next(home).window.decorView)
        touch(home.findViewById(R.id.rl_home))
        val drawer = home.findViewById<DrawerLayout>(R.id.activity_na)
        // The drawer is opened anew by a swipe for each entry; the assert stops the walk if a
        // swipe leaves it closed.
        for (entry in listOf("消息通知", "我的名片", "设置", "关于我们")) {
            swipeFromTheLeftEdge(drawer)
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            fits("drawer", home.window.decorView)
            touch(home.findViewById<View>(R.id.nav).withText(entry)!!)
            val screen = next(home)
            settle()
            fits(entry, screen.window.decorView)
        }
        // Printed first so that every fault is in the test output; comparing with an empty list
        // then shows the whole list in the failure message.
        println(faults.joinToString("\n", "FAULTS\n"))
        assertEquals(emptyList<String>(), faults)
    }
}
