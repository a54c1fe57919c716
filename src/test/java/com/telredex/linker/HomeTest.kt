/*
 * Robolectric tests that drive the app's home screen against the test server that Harness points
 * at before each test, checking each list against the server's store. Each test logs in, finds the
 * day's task fragment and polls with waitFor until the list size equals the matching count in the
 * store. The old-edition test changes global flags and the sign-time bean, so tearDown puts them
 * back for the tests that follow.
 */
package com.telredex.linker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.main.MainActivityNew
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter
import com.telredex.linker.functional.main.fragment.HomeFragmentNew
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.functional.other.AboutUsActivity2
import com.telredex.linker.ui.activity.SettingActivity
import com.telredex.linker.utils.bean.OrgSignTimeBean
import java.time.Duration
import java.time.LocalDate
import org.junit.After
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
import org.simple.eventbus.EventBus

/** The home screen of either edition: my day's visit tasks from the server, the notice bar, the drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeTest {
    /**
     * A getter, so each use reads the server's current store.
     */
    private val store get() = Harness.server.store()

    @Before
    fun setUp() {
        Harness.pointAtServer()
    }

    @After
    fun tearDown() {
        // These globals stay set after a test ends, so they are put back here and the next test
        // opens the new edition.
        GlobalVar.IS_NEW_EDITION = true
        GlobalVar.initMap = false
        AppConst.orgSignTimeBean = OrgSignTimeBean()
    }

    /**
     * Counts u1's tasks whose startTime begins with today's ISO date: "yyyy-MM-dd 16:00:00"
     * matches the prefix "yyyy-MM-dd". The count comes from the store, so a change to the seed
     * data does not break the tests.
     */
    private fun myTasksToday() = store.where("tasks", "userId", "u1").count { it.get("startTime").asString.startsWith(LocalDate.now().toString()) }

    @Test
    fun myDayListsMyTasksAndReloadsOnTheUpdateEvent() {
        val home = Harness.loginToHome()
        val list = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rv
        val today = LocalDate.now().toString()
        waitFor("today's tasks") { list.adapter?.itemCount == myTasksToday() }
        Harness.screenshot(home.window.decorView, "04-home")

        // One more task for u1 today raises myTasksToday() by one, so the wait below passes only
        // after the list reloads.
        store.add("tasks", mapOf("userId" to "u1", "createById" to "u1", "orgId" to "g3", "cusId" to "k3",
            "taskType" to "2", "status" to "1", "startTime" to "$today 16:00:00", "endTime" to "$today 17:00:00"))
        // The reload is triggered by this tag; the empty string payload is ignored by the check.
        EventBus.getDefault().post("", "eventbusUpdateHomeList")
        waitFor("the new task") { list.adapter?.itemCount == myTasksToday() }
    }

    @Test
    fun theNoticeBarTurnsThroughMyBarNoticesUntilClosedAndTheDrawerOpensSettings() {
        val home = Harness.loginToHome()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first()
        fun shown() = (fragment.vb.tvNotice.currentView as TextView).text.toString()
        waitFor("the notice bar") { shown().isNotEmpty() }
        // Mine and my company's, newest first, one every 3 s.
        val first = shown()
        // Running the main looper 3.6 s covers one 3 s turn of the notice flipper, so shown()
        // moves on to the second notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600))
        assertEquals(listOf("反馈提醒", "本月拜访目标已更新"), listOf(first, shown()))
        assertEquals(View.VISIBLE, fragment.vb.llNotice.visibility)

        fragment.vb.ivCloseNotice.performClick()
        waitFor("the bar closed") { fragment.vb.llNotice.visibility == View.GONE }
        // Closing the bar stores "0" as appNoticeStatus on both notices that carry the field.
        assertEquals(listOf("0", "0"), store.all("notices").filter { it.has("appNoticeStatus") }.map { it.get("appNoticeStatus").asString })

        // Menu item 4 is expected to start SettingActivity, as the next line asserts.
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(4, 0)
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOldEditionOpensMainActivityNewWithMyDayAndItsDrawer() {
        GlobalVar.IS_NEW_EDITION = false
        GlobalVar.initMap = false
        // A zero latitude lets the later wait tell when the location fix has arrived.
        AppConst.LATITUDE = 0.0
        val login = Harness.login("demo", "13800000001", "abc123")
        // Login starts home asynchronously; peek leaves the intent queued so the next line can
        // take it.
        waitFor("home") { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(MainActivityNew::class.java.name, intent.component!!.className)
        // Robolectric does not launch started activities, so home is built from the captured
        // intent.
        val home = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().first()
        // It starts the location manager: the fix the day's list and its sign-ins wait for.
        waitFor("the fix") { AppConst.LATITUDE != 0.0 }
        // u1 leads a team: the old home opens on the team tab; its first tab, "我的", lists my day.
        (fragment.vb.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        waitFor("today's tasks") { (fragment.vb.rvHomeTask.adapter as HomeTaskAdapter).data.size == myTasksToday() }

        fragment.vb.flMenu.performClick()
        val drawer = home.findViewById<DrawerLayout>(R.id.activity_na)
        // The drawer slides in as it is drawn.
        Harness.screenshot(home.window.decorView, "06-old-home-drawer")
        // Idling lets the drawer's slide-in finish before isDrawerOpen is checked.
        Harness.idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // Menu item 5 is expected to start AboutUsActivity2.
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(5, 0)
        assertEquals(AboutUsActivity2::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
