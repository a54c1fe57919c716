/*
 * Tests the personal task list on the home screen: each test logs in, waits for tasks t1 and t2,
 * then acts on rows of PersonTaskFragment's HomeTaskAdapter while checking both the server store
 * and the adapter's own data. Day binds one home activity and finds rows by task id, turning the
 * id into an adapter position that counts header views. setUp sets the device position that
 * sign-in is checked against, and tearDown puts back another position and an empty OrgSignTimeBean
 * so later tests do not inherit them.
 */
package com.telredex.linker

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.utils.bean.OrgSignTimeBean
import com.tencent.map.geolocation.TencentLocationManager
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus

/** Acting on my day's tasks from their rows (sign in / out, delete) and choosing another day. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TaskDayTest {
    /**
     * A getter, so every use asks Harness for the server's current store instead of keeping one
     * from construction.
     */
    private val store get() = Harness.server.store()

    @Before
    fun setUp() {
        Harness.pointAtServer()
        // The device stands at the pharmacy g1; each test's application starts its own location manager.
        TencentLocationManager.setPosition(39.9087, 116.3975, "北京市", "北京市", "东城区", "仁心大药房")
        // GlobalVar.initMap is set to false before every test, whatever an earlier test left in
        // it.
        GlobalVar.initMap = false
    }

    @After
    fun tearDown() {
        AppConst.orgSignTimeBean = OrgSignTimeBean()
        TencentLocationManager.setPosition(39.908722, 116.397499, "北京市", "北京市", "东城区", "北京市东城区天安门")
    }

    private fun task(id: String) = store.find("tasks", id)
    /**
     * A missing task or a missing status gives null rather than an exception, so the waits below
     * can poll before a change lands.
     */
    private fun status(id: String) = task(id)?.get("status")?.asString

    private class Day(val home: MainActivityNew2) {
        /**
         * first() throws if no PersonTaskFragment is attached, so a Day is built only after login
         * has reached home.
         */
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first()
        val list = fragment.vb.rv
        val adapter = list.adapter as HomeTaskAdapter
        fun ids() = adapter.data.map { it.id }
        fun item(id: String) = adapter.data.first { it.id == id }

        /** The row of task [id] as the list shows it now. */
        fun row(id: String): View {
            // Adapter positions put header views before data items, so the header count is added
            // to the item's index; for an id absent from the data, indexOfFirst gives -1 and the
            // position points at the last header.
            val position = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.id == id }
            var row: View? = null
            // findViewHolderForAdapterPosition is null until that position is laid out, so the
            // lookup is repeated inside waitFor.
            waitFor("row $id") { row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null }
            return row!!
        }
    }

    private fun openDay(): Day = Day(Harness.loginToHome()).also { d -> waitFor("today's tasks") { d.ids().containsAll(listOf("t1", "t2")) } }

    @Test
    fun signingInAndOutFromTheRowChangesTheTaskOnTheServerAndInTheList() {
        val day = openDay()
        // The app's latitude must equal the one set in setUp before the tap, so the coordinates
        // stored on sign-in are the ones asserted below.
        waitFor("the fix") { AppConst.LATITUDE == 39.9087 }
        Harness.tap(day.row("t1").findViewById(R.id.tv_opera))
        // Both the stored task and the adapter's copy must reach status 2, so the wait covers the
        // list's update as well as the server call.
        waitFor("signed in") { status("t1") == "2" && day.item("t1").status == "2" }
        assertEquals("签入成功", ShadowToast.getTextOfLatestToast())
        // The position sent is the app's fix from the location stand-in.
        assertEquals("39.9087" to "116.3975", task("t1")!!.let { it.get("actLat").asString to it.get("actLon").asString })
        assertEquals(View.VISIBLE, day.row("t1").findViewById<View>(R.id.tv_opera).visibility)

        // A submitted feedback leaves the task waiting for sign-out (8) and reloads the list.
        task("t1")!!.addProperty("status", "8")
        // Posts an empty event under the tag eventbusUpdateHomeList; the wait that follows passes
        // only once the adapter holds status 8.
        EventBus.getDefault().post("", "eventbusUpdateHomeList")
        waitFor("sign-out offered") { day.item("t1").status == "8" }
        Harness.tap(day.row("t1").findViewById(R.id.tv_opera))
        waitFor("signed out") { status("t1") == "4" && day.item("t1").status == "4" }
        assertEquals("签出成功", ShadowToast.getTextOfLatestToast())
        val row = day.row("t1")
        // With status 4 the row's operation button is hidden and its status icon shown.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_opera).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_status).visibility)
    }

    // A terminal not located yet (no coordinates): the row's address icon says so.
    @Test
    fun anAddressIconAtATerminalWithoutCoordinatesSaysSo() {
        // g9 is stored without coordinates, and t9 starts today so that it joins today's list.
        store.add("orgs", mapOf("id" to "g9", "name" to "新区医院", "orgType" to "hospital", "companyId" to "c1"))
        store.add("tasks", mapOf("id" to "t9", "userId" to "u1", "createById" to "u1", "orgId" to "g9", "taskType" to "2",
            "status" to "1", "startTime" to "${LocalDate.now()} 15:00:00", "endTime" to "${LocalDate.now()} 16:00:00"))
        val day = openDay()
        waitFor("the visit") { "t9" in day.ids() }
        Harness.tap(day.row("t9").findViewById(R.id.iv_address))
        val decor = day.home.window.decorView as ViewGroup
        // The message is read from the decor view's last child, so the dialog must be the view
        // most recently added to the window.
        assertEquals("暂无新区医院终端位置信息，请联系管理员核实", decor.getChildAt(decor.childCount - 1).findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun deletingATaskRemovesItFromTheServerAndTheList() {
        val day = openDay()
        day.row("t2").findViewById<View>(R.id.bt_del).performClick()
        val decor = day.home.window.decorView as ViewGroup
        // The delete prompt is the decor view's last child; its tv_right is clicked to confirm.
        decor.getChildAt(decor.childCount - 1).findViewById<View>(R.id.tv_right).performClick()
        waitFor("deleted") { task("t2") == null && "t2" !in day.ids() }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue("t1" in day.ids())
    }

    @Test
    fun choosingTomorrowInTheCalendarListsTomorrowsTasksAndTheCalendarMarksDaysWithTasks() {
        val day = openDay()
        val today = LocalDate.now()
        val tomorrow = today.plusDays(1)
        day.fragment.vb.tvCalender.performClick()
        Harness.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val calendar = dialog.findViewById<CalendarView>(R.id.calendarView)
        // When tomorrow falls in the next month, the arrow advances the calendar once so the month
        // shown contains tomorrow.
        if (tomorrow.monthValue != today.monthValue) dialog.findViewById<View>(R.id.iv_right).performClick()
        // The dots: every day of the shown month on which the server holds one of my tasks.
        val month = tomorrow.toString().substring(0, 7)
        // The month prefix is yyyy-MM; each of u1's start times in that month gives a key of its
        // first ten characters without dashes, yyyyMMdd, and the set keeps one key when two tasks
        // share a day.
        val expected = store.where("tasks", "userId", "u1").map { it.get("startTime").asString }
            .filter { it.startsWith(month) }.map { it.substring(0, 10).replace("-", "") }.toSet()
        // schemes is a private field of CalendarView, made accessible by reflection; its keys are
        // compared with the expected set.
        val marks = CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }
        waitFor("the dots") { (marks.get(calendar) as Map<*, *>).keys == expected }
        Harness.screenshot(dialog.window!!.decorView, "05-calendar")

        // A tap on tomorrow's cell (weeks start on Sunday).
        val monthView = calendar.getChildAt(0)
        val first = tomorrow.withDayOfMonth(1)
        // dayOfWeek.value runs from Monday 1 to Sunday 7, so value % 7 puts Sunday in column 0;
        // with the first on a Wednesday (3) and tomorrow the 10th, cell = 3 + 10 - 1 = 12, which
        // is row 1, column 5.
        val cell = first.dayOfWeek.value % 7 + tomorrow.dayOfMonth - 1
        // Weeks shown are leading blanks plus days, rounded up: a 31-day month starting on a
        // Wednesday needs (3 + 31 + 6) / 7 = 5 rows.
        val rows = (first.dayOfWeek.value % 7 + tomorrow.lengthOfMonth() + 6) / 7
        val w = monthView.width / 7f
        val h = monthView.height / rows.toFloat()
        // A single ACTION_UP at the cell's centre is sent: x is (column + 0.5) cell widths and y
        // is (row + 0.5) row heights, so cell 12 is hit at 5.5w, 1.5h.
        monthView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * w, (cell / 7 + 0.5f) * h, 0))
        waitFor("tomorrow's tasks") { day.ids() == listOf("t3") }
        // Within the same year the label is month and day zero-padded, so month 3 day 2 gives
        // "03-02"; across a year end it is the full ISO date.
        val label = if (tomorrow.year == today.year) String.format("%02d-%02d", tomorrow.monthValue, tomorrow.dayOfMonth)
        else tomorrow.toString()
        assertEquals(label, day.fragment.vb.tvCalender.text.toString())
        assertFalse(dialog.isShowing)
    }
}
