/*
 * Checks the work tab's team view against figures computed from the server store: the summary's
 * head counts and per-member rows, the day's team tasks after the switch, and the list narrowed
 * once one member is picked in TeamActivity. setUp adds a finished, signed-in visit for u3 today,
 * so u3's summary row has fixed values while the other expectations are derived from the store.
 * GlobalVar.allMember is cleared before and after each test, so the wait for the org tree passes
 * only once this test's home has filled it.
 */
package com.telredex.linker

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter
import com.telredex.linker.functional.main.adapter.TableSummaryFourAdapter
import com.telredex.linker.functional.new_edition.fragment.TeamTaskFragment
import com.telredex.linker.functional.team.TeamActivity
import com.telredex.linker.utils.bean.Task
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The team's visit tasks for a day on the work tab, the per-person summary, one member picked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TeamTest {
    private val store get() = Harness.server.store()
    /**
     * The ISO date of the run; start times of today are matched by this prefix, since they begin
     * with it followed by the time.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        Harness.pointAtServer()
        // Cleared here and in tearDown so the wait for a non-empty member list depends on this
        // test alone.
        GlobalVar.allMember.clear()
        // 王五 (u3, 销售二组) visited 市第一医院 for half an hour this morning.
        store.add("tasks", mapOf("userId" to "u3", "createById" to "u3", "orgId" to "g2", "cusId" to "k2",
            "taskType" to "2", "status" to "4", "startTime" to "$today 08:00:00", "endTime" to "$today 09:00:00",
            "signInDate" to "$today 08:05:00", "signOutDate" to "$today 08:35:00", "actTimeUse" to "1800"))
    }

    @After
    fun tearDown() {
        GlobalVar.allMember.clear()
    }

    @Test
    fun workTabShowsTheTeamsDayAndPickingAMemberNarrowsIt() {
        val home = Harness.loginToHome()
        home.findViewById<View>(R.id.rl_work).performClick()
        Harness.idle()
        val team = home.supportFragmentManager.fragments.filterIsInstance<TeamTaskFragment>().first()
        val members = store.where("users", "companyId", "c1").map { it.get("id").asString }
        // Ids of every stored task whose user is in ids and whose start time is today, sorted so
        // the comparison ignores the adapter's order.
        fun tasksOf(ids: List<String>) = store.all("tasks")
            .filter { it.get("userId").asString in ids && it.get("startTime").asString.startsWith(today) }
            .map { it.get("id").asString }.sorted()

        // The summary opens first: head counts and one row per member.
        val summary = team.vb.rvSummary.adapter as TableSummaryFourAdapter
        // Both the rows and the total head count are awaited, so neither read below runs on a
        // half-filled view.
        waitFor("the summary") { summary.data.size == members.size && team.vb.tvUserNum.text.isNotEmpty() }
        assertEquals("${members.size}", team.vb.tvUserNum.text.toString())
        // A member counts as working if any of their tasks starting today has a signInDate; u3's
        // task from setUp has one, so u3 is counted.
        val working = members.count { id -> store.where("tasks", "userId", id).any { it.has("signInDate") && it.get("startTime").asString.startsWith(today) } }
        assertEquals("$working", team.vb.tvWorkUserNum.text.toString())
        assertEquals("${members.size - working}", team.vb.tvNotWorkUserNum.text.toString())
        val wang = summary.data.single { it.userId == "u3" }
        // u3's row: the 1800 stored as actTimeUse comes back as the duration, with one org visited
        // and one sign-in.
        assertEquals(listOf("王五", "1800", "1", "1"), listOf(wang.userName, wang.duration, wang.orgNum, wang.signInNum))
        assertEquals("0", summary.data.single { it.userId == "u2" }.orgNum) // planned, not yet visited

        // "任务" switches to the team's tasks of the day.
        team.vb.tvTaskSwitch.performClick()
        val tasks = team.vb.rvTask.adapter as HomeTaskAdapter
        waitFor("the team's tasks") { tasks.data.map(Task::id).sorted() == tasksOf(members) }

        // Picking 王五 in the org tree (TeamActivity) narrows the list to his tasks.
        waitFor("the team tree") { GlobalVar.allMember.isNotEmpty() }
        // Tapped only once allMember has entries; the picker is started for a result so its answer
        // can be fed back.
        team.vb.tvFilterTeam.performClick()
        // The request is kept so its intent can be paired with the picker's result in
        // receiveResult below.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(TeamActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(TeamActivity::class.java, request.intent).setup().get()
        val tree = picker.findViewById<RecyclerView>(R.id.rv_team)
        // Each name is awaited before its tap; the first three open nested levels of the tree and
        // the last ticks the member, which makes the count read 1.
        for (name in listOf("示例医药", "销售部", "销售二组", "王五")) tree.tap(name)
        assertEquals("已选择：1", picker.findViewById<TextView>(R.id.tv_selected_team_num).text.toString())
        picker.findViewById<View>(R.id.btn_selected).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result code and intent are delivered to home by hand, together with the
        // original request intent.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("王五's tasks") { tasks.data.map(Task::id).sorted() == tasksOf(listOf("u3")) }
        // The filter label then shows how many members are picked.
        assertEquals("1", team.vb.tvFilterTeam.text.toString())
    }

    // A terminal not located yet (no coordinates): the address icon of 王五's visit there says so.
    @Test
    fun anAddressIconAtATerminalWithoutCoordinatesSaysSo() {
        store.add("orgs", mapOf("id" to "g9", "name" to "新区医院", "orgType" to "hospital", "companyId" to "c1"))
        store.add("tasks", mapOf("id" to "w9", "userId" to "u3", "createById" to "u3", "orgId" to "g9", "taskType" to "2",
            "status" to "1", "startTime" to "$today 15:00:00", "endTime" to "$today 16:00:00"))
        val home = Harness.loginToHome()
        home.findViewById<View>(R.id.rl_work).performClick()
        Harness.idle()
        val team = home.supportFragmentManager.fragments.filterIsInstance<TeamTaskFragment>().first()
        waitFor("the summary") { (team.vb.rvSummary.adapter as TableSummaryFourAdapter).data.isNotEmpty() }
        team.vb.tvTaskSwitch.performClick()
        val tasks = team.vb.rvTask.adapter as HomeTaskAdapter
        waitFor("the visit") { tasks.data.any { it.id == "w9" } }
        var row: View? = null
        // The same position rule as in the personal list: header count plus the task's index in
        // data, retried until that row is laid out.
        waitFor("its row") { row = team.vb.rvTask.findViewHolderForAdapterPosition(tasks.headerLayoutCount + tasks.data.indexOfFirst { it.id == "w9" })?.itemView; row != null }
        Harness.tap(row!!.findViewById(R.id.iv_address))
        val decor = home.window.decorView as ViewGroup
        assertEquals("暂无新区医院终端位置信息，请联系管理员核实", decor.getChildAt(decor.childCount - 1).findViewById<TextView>(R.id.tv_message).text.toString())
    }

    /** Clicks the row named [name] (its container: enter a department, or tick a member). */
    private fun RecyclerView.tap(name: String) {
        var row: View? = null
        waitFor(name) {
            // The main looper runs 50 ms on every check, so rows that load after the previous tap
            // get laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Only children currently attached to the list are searched, and the first whose
            // tv_name text equals name is taken.
            row = (0 until childCount).map(::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == name }
            row != null
        }
        Harness.tap(row!!.findViewById(R.id.container))
    }
}
