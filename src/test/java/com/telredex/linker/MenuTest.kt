package com.telredex.linker

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.new_edition.EditMenuActivity
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.ui.activity_.online.CustomerInfoActivity
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.bean.WorkItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home menu grid, the common-menu editor and MenuJump, against the stand-in's menus. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MenuTest {
    @Before
    fun setUp() = Harness.pointAtServer()

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_app_name)?.text.toString()
    }

    /** The common menu ids the stand-in keeps for the seeded user u1. */
    private fun savedIds() = Harness.server.menu.commonIds(Harness.server.store().where("users", "id", "u1").first())

    private fun menuOf(home: MainActivityNew2) =
        home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu

    @Test
    fun homeGridShowsMyCommonMenuAndATapOpensThatCodesScreen() {
        val home = Harness.loginToHome()
        val grid = menuOf(home)
        // The seed's default common menu: m11, m211, m221.
        waitFor("the common menu") { names(grid) == listOf("新建任务", "客户信息", "产品信息") }
        // 客户信息 carries code 101.
        tap(grid.getChildAt(names(grid).indexOf("客户信息")))
        assertEquals(CustomerInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // A code with no branch in MenuJump opens nothing.
        MenuJump.menuGoTo(home, WorkItem().apply { href = "199"; name = "未知" })
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun editorSavesTheCommonMenuAndTheHomeGridReloadsIt() {
        val home = Harness.loginToHome()
        val grid = menuOf(home)
        waitFor("the common menu") { names(grid) == listOf("新建任务", "客户信息", "产品信息") }
        // The "all functions" button opens the editor once the full menu has arrived.
        waitFor("the editor") {
            tap(home.findViewById(R.id.iv_menu))
            shadowOf(home).peekNextStartedActivity() != null
        }
        val request = shadowOf(home).nextStartedActivity
        val editor = Robolectric.buildActivity(EditMenuActivity::class.java, request).setup().get()
        val common = editor.findViewById<RecyclerView>(R.id.rv_apps)
        val all = editor.findViewById<RecyclerView>(R.id.rv_all_apps)
        val edit = editor.findViewById<TextView>(R.id.tv_right)
        tap(edit) // 编辑
        // Remove 新建任务 from the common menu, add 快速任务 from the full list.
        tap(common.getChildAt(names(common).indexOf("新建任务")).findViewById(R.id.iv_option))
        val allNames = (0 until all.childCount).map { all.getChildAt(it).findViewById<TextView?>(R.id.tv_app_name)?.text?.toString() }
        tap(all.getChildAt(allNames.indexOf("快速任务")).findViewById(R.id.iv_option))
        tap(edit) // 完成: saves the new order
        waitFor("the saved menu") { savedIds() == listOf("m211", "m221", "m12") }
        waitFor("the editor's result") { shadowOf(editor).resultCode == Activity.RESULT_OK }

        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null)
        waitFor("the reloaded grid") { names(grid) == listOf("客户信息", "产品信息", "快速任务") }
    }

    @Test
    fun gridBadgesShowTheServersUnreadCountsAndFollowTheStoreOnResume() {
        Harness.server.store().add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m223", "m225", "m231", "m232")))
        val login = Harness.login("demo", "13800000001", "abc123")
        waitFor("home") { shadowOf(login).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(MainActivityNew2::class.java, shadowOf(login).nextStartedActivity).setup()
        val grid = menuOf(controller.get())
        fun badges() = (0 until grid.childCount).map {
            grid.getChildAt(it).findViewById<TextView>(R.id.tv_unread_num).run { if (visibility == View.VISIBLE) text.toString() else "" }
        }
        // One row of the grid (4 codes) is on screen; the exam count (118) is checked in GlobalVar.
        // For u1 the seed has articles a1, a2 unread (a3 read), exam e1 in progress and unanswered
        // (e2 answered, e3 over), daily question d2 unanswered, to-dos bt1, bt2 plus unread copy bc1,
        // and one unread expense-declaration notice.
        waitFor("the badges") { names(grid) == listOf("云课堂", "每日一题", "审批", "费用申报") && badges() == listOf("2", "1", "3", "1") }
        assertEquals(mapOf("108" to 2, "118" to 1, "122" to 1, "300" to 3, "9204" to 1), GlobalVar.unreadNumByMenu)

        // A new to-do for u1: the home screen counts again when it comes back to the front.
        Harness.server.store().add("bpmTasks", mapOf("id" to "bt9", "taskId" to "bt9", "processName" to "请假申请", "assigneeUserId" to "u1", "taskStatus" to "0"))
        // The looper's clock is moved on too, so that a redraw posted for a later frame runs; a count the
        // first start still had on the way may land after this one, so the screen comes back again now and then.
        var tries = 0
        waitFor("the new count") {
            if (tries++ % 40 == 0) controller.pause().resume()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            badges() == listOf("2", "1", "4", "1")
        }
    }
}
