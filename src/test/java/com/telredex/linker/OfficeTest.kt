package com.telredex.linker

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.functional.workflow.WorkFlowFormActivity
import com.telredex.linker.functional.workflow.WorkFlowHomeActivity
import com.telredex.linker.functional.workflow.fragment.WorkFlowApplyFragment
import com.telredex.linker.functional.workflow.fragment.WorkFlowAuditFragment
import java.io.File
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
import org.robolectric.shadows.ShadowToast

/** Jobs 40-47: academic activities, department meetings, approvals, work reports and attendance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OfficeTest {
    private val store get() = Harness.server.store()

    @Before
    fun setUp() = Harness.pointAtServer()

    /** Logs in with menu item [menuId] as the only common menu, taps it on the home grid and starts what it opens. */
    private fun <T : Activity> openFromMenu(menuId: String, cls: Class<T>): T {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf(menuId)))
        val home = Harness.loginToHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        waitFor("the menu") { grid.childCount == 1 }
        tap(grid.getChildAt(0))
        return next(home, cls)
    }

    /** Starts the activity [from] started last, which must be a [cls]. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun texts(v: View): List<TextView> =
        if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** The row of [list] showing [text], once it is there. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        try {
            waitFor("a row") {
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.text.toString() == text } }
                found != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("no row '$text' in ${texts(list).map { it.text }}")
        }
        return found!!
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun instancesOf(userId: String) = store.where("bpmInstances", "applyUserId", userId)

    private lateinit var flowHome: WorkFlowHomeActivity

    private fun applyForm(): WorkFlowFormActivity {
        flowHome = openFromMenu("m231", WorkFlowHomeActivity::class.java)
        val apply = flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowApplyFragment>().first()
        tap(row(apply.requireView().findViewById(R.id.rv), "外出申请"))
        return next(flowHome, WorkFlowFormActivity::class.java)
    }

    @Test
    fun job43_aTemplatesFormIsFilledAndSubmittedAndShowsUnderMySubmissions() {
        val form = applyForm()
        val rv = form.findViewById<RecyclerView>(R.id.rv)
        row(rv, "经理审批")
        // Text: the field takes what is typed while it has the focus.
        row(rv, "外出事由").findViewById<EditText>(R.id.et_content).apply { requestFocus(); setText("拜访市第一医院") }
        // A select: the options popup.
        tap(row(rv, "交通方式"))
        tap(row(dialog().findViewById(R.id.rv), "自驾"))
        // An organisation: the popup pages the stored terminals.
        tap(row(rv, "拜访机构"))
        tap(row(dialog().findViewById(R.id.rv), "市第一医院"))
        // A picture from the gallery, uploaded.
        tap(row(rv, "照片").findViewById(R.id.iv_add))
        val pick = shadowOf(form).nextStartedActivityForResult
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/jpeg" }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media)))
        waitFor("the upload") { store.all("uploads").isNotEmpty() }
        Harness.screenshot(form.window.decorView, "43-form")
        tap(form.findViewById(R.id.tv_opera))
        waitFor("the process") { instancesOf("u1").isNotEmpty() }
        val vars = instancesOf("u1").first().getAsJsonObject("variables")
        assertEquals("拜访市第一医院", vars.get("reason").asString)
        assertEquals("自驾", vars.getAsJsonArray("traffic")[0].asJsonObject.get("name").asString)
        assertEquals("g2", vars.getAsJsonArray("org")[0].asJsonObject.get("value").asString)
        assertEquals(store.all("uploads").first().get("url").asString, vars.getAsJsonArray("pics")[0].asJsonObject.get("value").asString)
        // The approver of the template's first node has it to do.
        assertEquals(listOf("u4"), store.where("bpmTasks", "processInstanceId", instancesOf("u1").first().get("id").asString).map { it.get("assigneeUserId").asString })
        waitFor("the form to close") { form.isFinishing }
        // My submissions list it, under review.
        tap(flowHome.findViewById(R.id.ll_tab3))
        val mine = flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowAuditFragment>().first()
        val submitted = row(mine.requireView().findViewById(R.id.rv), "外出申请")
        assertEquals("编号:WC0006", submitted.findViewById<TextView>(R.id.tv_number).text.toString())
        Harness.screenshot(flowHome.window.decorView, "43-my-submissions")
    }

    @Test
    fun job43_aRequiredItemLeftEmptyIsRefused() {
        val form = applyForm()
        row(form.findViewById(R.id.rv), "经理审批")
        tap(form.findViewById(R.id.tv_opera))
        assertEquals("外出事由必填", toast())
        Thread.sleep(300)
        assertTrue(instancesOf("u1").isEmpty())
    }
}
