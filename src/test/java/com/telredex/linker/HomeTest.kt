package com.telredex.linker

import com.telredex.linker.Harness.waitFor
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import java.time.LocalDate
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.simple.eventbus.EventBus

/** Job 10: my day's visit tasks on the home screen, from the server's stored tasks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeTest {
    @Before
    fun setUp() = Harness.pointAtServer()

    @Test
    fun myDayListsMyTasksAndReloadsOnTheUpdateEvent() {
        val home = Harness.loginToHome()
        val list = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rv
        val today = LocalDate.now().toString()
        fun mine() = Harness.server.store().where("tasks", "userId", "u1").count { it.get("startTime").asString.startsWith(today) }
        waitFor("today's tasks") { list.adapter?.itemCount == mine() }
        Harness.screenshot(home.window.decorView, "04-home")

        Harness.server.store().add("tasks", mapOf("userId" to "u1", "createById" to "u1", "orgId" to "g3", "cusId" to "k3",
            "taskType" to "2", "status" to "1", "startTime" to "$today 16:00:00", "endTime" to "$today 17:00:00"))
        EventBus.getDefault().post("", "eventbusUpdateHomeList")
        waitFor("the new task") { list.adapter?.itemCount == mine() }
    }
}
