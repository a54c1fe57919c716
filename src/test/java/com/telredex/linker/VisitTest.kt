package com.telredex.linker

import android.app.Activity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telredex.linker.functional.main.ContactActivity
import com.telredex.linker.functional.main.CreateCallTaskActivity
import com.telredex.linker.functional.main.UncheckCallListActivity
import com.telredex.linker.functional.main.adapter.ContactAdapter
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.Harness.tap
import java.time.Duration
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.AppStatusManager
import com.telredex.linker.ui.activity.QuickCreateTaskActivity2
import org.robolectric.shadows.ShadowAlertDialog
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.customer.SelectCustomerActivityNew
import com.telredex.linker.functional.main.FeedbackActivity
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.ui.activity.ShowTaskProductsActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.robolectric.shadows.ShadowDialog
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.functional.product.fragment.SelectProductFragmentNew
import com.telredex.linker.functional.team.FollowActivity
import com.telredex.linker.ui.activity.SelectDeviceActivity
import com.telredex.linker.ui.activity.SelectProductActivity
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.tencent.map.geolocation.TencentLocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs 18-23: creating visits (menu, quick, WeChat, phone), feedback and scene photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitTest {
    private val store get() = Harness.server.store()

    @Before
    fun setUp() {
        Harness.pointAtServer()
        // The launcher (SplashActivity2) marks the process as started; these tests begin at login.
        AppStatusManager.getInstance().setAppStatus(1)
        // The device stands at the pharmacy g1.
        TencentLocationManager.setPosition(39.9087, 116.3975, "北京市", "北京市", "东城区", "仁心大药房")
        GlobalVar.initMap = false
    }

    @After
    fun tearDown() = TencentLocationManager.setPosition(39.908722, 116.397499, "北京市", "北京市", "东城区", "北京市东城区天安门")

    private fun personal(home: MainActivityNew2) = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first()
    private fun homeIds(home: MainActivityNew2) = (personal(home).vb.rv.adapter as HomeTaskAdapter).data.map { it.id }

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_app_name).text.toString()
    }

    /** Taps the home grid's item [name]; the activity it starts. */
    private fun <T : Activity> openFromGrid(home: MainActivityNew2, name: String, type: Class<T>): ActivityController<T> {
        val g = personal(home).vb.rvMenu
        waitFor("menu $name") { name in names(g) }
        tap(g.getChildAt(names(g).indexOf(name)))
        return next(home, type)
    }

    /** The activity [from] started last, built and resumed. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun <T : View> Activity.v(id: Int): T = window.decorView.findViewById(id)

    /** The row at [position] of [list], once it is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        var v: View? = null
        try { waitFor("row $position") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            v = list.findViewHolderForAdapterPosition(position)?.itemView; v != null
        } } catch (e: AssertionError) { throw AssertionError("row $position: ${list.width}x${list.height} children ${list.childCount} items ${list.adapter?.itemCount} lm ${list.layoutManager} shown ${list.isShown} attached ${list.isAttachedToWindow} parent ${list.parent} ${(list.parent as View).height}") }
        return v ?: error("")
    }

    @Test
    fun job18_aVisitPlannedAtAPharmacyIsStoredAndShowsInTheHomeList() {
        val home = Harness.loginToHome()
        val create = openFromGrid(home, "新建任务", CreateTaskActivity::class.java)
        val c = create.get()
        // The terminal, found by name, then its customer.
        tap(c.v(R.id.rl_select_device))
        val devices = next(c, SelectDeviceActivity::class.java).get()
        devices.v<EditText>(R.id.et_search_devices).setText("仁心")
        val terminals = devices.v<RecyclerView>(R.id.recyclerView)
        waitFor("terminals named 仁心") { terminals.adapter!!.itemCount == 2 }
        tap(row(terminals, 1))
        val customers = next(devices, SelectCustomerActivityNew::class.java).get()
        val right = customers.v<RecyclerView>(R.id.rv_right)
        // 刘店长 twice: under 最近 (u1 visited him in t1) and under 店员.
        waitFor("g1's customers") { right.adapter!!.itemCount == 2 }
        tap(row(right, 0).findViewById(R.id.ll_item))
        tap(customers.v(R.id.tv_confirm))
        assertTrue(customers.isFinishing)
        create.pause().resume()
        assertEquals("仁心大药房", c.v<TextView>(R.id.tv_sustomer_name).text.toString())
        // The pharmacy's visit types from the dictionary: pick 陈列检查.
        val types = c.v<RecyclerView>(R.id.rl_visittype)
        waitFor("visit types") { types.adapter?.itemCount == 2 }
        tap(row(types, 1))
        // A product.
        tap(c.v(R.id.rl_select_product))
        val productsRequest = shadowOf(c).peekNextStartedActivityForResult().intent
        val products = next(c, SelectProductActivity::class.java).get()
        val pick = products.supportFragmentManager.fragments.filterIsInstance<SelectProductFragmentNew>().first().vb
        waitFor("products") { pick.rv.adapter!!.itemCount >= 2 }
        tap(row(pick.rv, 0).findViewById(R.id.rl_root))
        tap(pick.tvOpera)
        shadowOf(c).receiveResult(productsRequest, 1010, shadowOf(products).resultIntent)
        create.pause().resume()
        assertEquals("感冒灵颗粒", c.v<TextView>(R.id.tv_product).text.toString())
        // A co-visitor found by name.
        tap(c.v(R.id.rl_select_followuser))
        val followRequest = shadowOf(c).peekNextStartedActivityForResult().intent
        val follow = next(c, FollowActivity::class.java).get()
        follow.v<EditText>(R.id.search).setText("李四")
        val found = follow.v<RecyclerView>(R.id.rv_search)
        waitFor("李四") { row(found, 0).findViewById<TextView>(R.id.tv_name)?.text?.toString() == "李四" }
        tap(row(found, 0).findViewById(R.id.checkbox))
        assertEquals("已选择：1", follow.v<TextView>(R.id.tv_selected_team_num).text.toString())
        tap(follow.v(R.id.btn_selected))
        assertEquals(Activity.RESULT_OK, shadowOf(follow).resultCode)
        shadowOf(c).receiveResult(followRequest, Activity.RESULT_OK, shadowOf(follow).resultIntent)
        assertEquals("李四", c.v<TextView>(R.id.tv_follow_usr_name).text.toString())
        Harness.screenshot(c.window.decorView, "18-create-task")

        tap(c.v(R.id.tv_right))
        waitFor("the new task") { store.where("tasks", "userId", "u1").size == 4 }
        val task = store.where("tasks", "orgId", "g1").last()
        assertEquals("k1" to "陈列检查", task.get("cusId").asString to task.get("visitType").asString)
        assertEquals("501", task.get("taskType").asString)
        assertEquals("[\"p1\"]" to "[\"u2\"]", task.get("productIds").toString() to task.get("followUserIds").toString())
        assertEquals("创建任务成功", ShadowToast.getTextOfLatestToast())
        waitFor("the home list") { task.get("id").asString in homeIds(home) }
        Harness.screenshot(home.window.decorView, "18-home-with-new-task")
    }

    /** The home list's row of task [id], once it shows. */
    private fun homeRow(home: MainActivityNew2, id: String): View {
        val list = personal(home).vb.rv
        val adapter = list.adapter as HomeTaskAdapter
        waitFor("task $id on the home list") { id in homeIds(home) }
        return row(list, adapter.headerLayoutCount + homeIds(home).indexOf(id))
    }

    /** t2 (市第一医院, 学术拜访) as signed in an hour ago, then its row opened from the home list. */
    private fun openSignedInT2(): Pair<MainActivityNew2, FeedbackActivity> {
        store.find("tasks", "t2")!!.apply {
            addProperty("status", "2"); addProperty("signState", "2")
            addProperty("signInDate", LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        }
        val home = Harness.loginToHome()
        tap(homeRow(home, "t2").findViewById(R.id.view_container))
        val feedback = next(home, FeedbackActivity::class.java).get()
        waitFor("the feedback form") { feedback.binding().includeTitle.tvRight.text.toString() == "提交并签退" && feedback.binding().rvSummary.adapter!!.itemCount == 1 }
        return home to feedback
    }

    @Test
    fun job21_feedbackOnASignedInTaskSignsItOutAndASupplementFollows() {
        val (home, feedback) = openSignedInT2()
        val summary = feedback.binding().rvSummary.adapter as SummaryAdapter
        assertEquals("拜访小结", summary.data[0].fieldName)
        row(feedback.binding().rvSummary, 0).findViewById<EditText>(R.id.et_task_describe).setText("介绍了阿莫西林胶囊的新规格")
        waitFor("the summary typed") { summary.data[0].summaryContent == "介绍了阿莫西林胶囊的新规格" }
        Harness.screenshot(feedback.window.decorView, "21-feedback")
        tap(feedback.binding().includeTitle.tvRight)
        waitFor("feedback and sign-out") { store.find("tasks", "t2")!!.get("status").asString == "4" }
        val t2 = store.find("tasks", "t2")!!
        assertEquals("介绍了阿莫西林胶囊的新规格" to "fb1", t2.get("sumUp").asString to t2.get("feedbackId").asString)
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
        waitFor("the row done") { (personal(home).vb.rv.adapter as HomeTaskAdapter).data.first { it.id == "t2" }.status == "4" }

        // Later: the task opens read-only with 补充; its products; a supplement.
        tap(homeRow(home, "t2").findViewById(R.id.view_container))
        val done = next(home, FeedbackActivity::class.java).get()
        waitFor("补充") { done.binding().includeTitle.tvRight.text.toString() == "补充" }
        tap(done.binding().rlProduct)
        val products = next(done, ShowTaskProductsActivity::class.java).get()
        val rows = products.v<RecyclerView>(R.id.rv)
        waitFor("t2's products") { rows.adapter?.itemCount == 2 }
        tap(done.binding().includeTitle.tvRight)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText("客户要求下周送样品")
        tap(dialog.findViewById(R.id.tv_right))
        waitFor("the supplement") { done.binding().tvTaskSupplement.text.toString() == "客户要求下周送样品" }
        assertEquals("客户要求下周送样品", store.find("tasks", "t2")!!.get("suppletNotes").asString)
        Harness.screenshot(done.window.decorView, "21-feedback-supplement")
    }

    @Test
    fun job21_aRequiredFieldLeftEmptyIsRefused() {
        val (_, feedback) = openSignedInT2()
        tap(feedback.binding().includeTitle.tvRight)
        assertEquals("拜访小结必填", ShadowToast.getTextOfLatestToast())
        assertEquals("2", store.find("tasks", "t2")!!.get("status").asString)
    }

    /** The device's call log: one outgoing call, as the phone app leaves it. */
    class CallLogProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION)).apply {
                addRow(arrayOf<Any>("137-0000-0002", System.currentTimeMillis() - 120_000, CallLog.Calls.OUTGOING_TYPE, 95))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The text view showing [text] under [root]. */
    private fun textView(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return textView(root.getChildAt(i), text) }
        throw NoSuchElementException(text)
    }

    /** Runs the main looper with its clock moving (animations, delayed posts) until [done]. */
    private fun waitMoving(what: String, done: () -> Boolean) = waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done()
    }

    @Test
    fun job22_aCallFromThePhoneBookBecomesAVisitWithFeedback() {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m32", "m11")))
        val home = Harness.loginToHome()
        val contacts = openFromGrid(home, "客户通讯录", ContactActivity::class.java).get()
        val book = contacts.binding().rv.adapter as ContactAdapter
        waitFor("the phone book") { book.data.size == 3 }
        assertEquals("共3位联系人", contacts.binding().tvUserCount.text.toString())
        tap(row(contacts.binding().rv, book.data.indexOfFirst { it.cusName == "陈主任" }).findViewById(R.id.iv_call))
        var numbersRequest: Intent? = null
        waitFor("the numbers") {
            numbersRequest = shadowOf(contacts).nextStartedActivityForResult?.intent
            numbersRequest?.component?.className == CallListDialogActivity::class.java.name
        }
        val numbers = Robolectric.buildActivity(CallListDialogActivity::class.java, numbersRequest).setup().get()
        val phone = row(numbers.v(R.id.rv_phone), 0)
        assertEquals("137****0002(常用)", phone.findViewById<TextView>(R.id.tv_tel).text.toString())
        tap(phone.findViewById(R.id.iv_call))
        shadowOf(contacts).receiveResult(numbersRequest!!, Activity.RESULT_OK, shadowOf(numbers).resultIntent)
        tap(textView(ShadowDialog.getLatestDialog().window!!.decorView, "呼叫  137****0002"))
        val dial = shadowOf(contacts).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "tel:13700000002", dial.action to dial.dataString)

        // Back home the call log is read and the call uploaded; it waits under 待确认任务.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG)
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, CallLogProvider())
        personal(home).vb.sr.autoRefresh()
        waitMoving("the uploaded call") { store.where("unconfirmedTasks", "userId", "u1").size == 1 }
        val call = store.where("unconfirmedTasks", "userId", "u1")[0]
        assertEquals("k2" to 95, call.get("cusId").asString to call.get("duration").asInt)
        // A second pull lists it (the first pull's list may have been read before the upload).
        personal(home).vb.sr.finishRefresh()
        waitMoving("the pull settled") { !personal(home).vb.sr.state.isOpening }
        personal(home).vb.sr.autoRefresh()
        val tasks = personal(home).vb.rv.adapter as HomeTaskAdapter
        waitMoving("the header row") { tasks.headerLayout?.findViewById<TextView>(R.id.tv_obj)?.text?.toString() == "陈主任" }
        tap(tasks.headerLayout!!.getChildAt(0))
        val waiting = next(home, UncheckCallListActivity::class.java).get()
        val rv = waiting.v<RecyclerView>(R.id.rv)
        waitFor("the waiting call") { (rv.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        tap(row(rv, 0))
        val confirm = next(waiting, CreateCallTaskActivity::class.java).get()
        waitFor("the call's detail") { confirm.binding().tvCustomer.text.toString() == "陈主任" }
        tap(confirm.binding().rlProduct)
        val products = next(confirm, SelectProductActivity::class.java).get()
        val pick = products.supportFragmentManager.fragments.filterIsInstance<SelectProductFragmentNew>().first().vb
        waitFor("products") { pick.rv.adapter!!.itemCount >= 2 }
        tap(row(pick.rv, 1).findViewById(R.id.rl_root))
        tap(pick.tvOpera)
        confirm.binding().etSump.setText("电话沟通了用药反馈")
        Harness.screenshot(confirm.window.decorView, "22-confirm-call")
        tap(confirm.binding().includeTitle.tvRight)
        waitFor("the phone visit") { store.where("unconfirmedTasks", "userId", "u1").isEmpty() }
        val task = store.where("tasks", "visitType", "电话拜访").single()
        assertEquals(listOf("g2", "k2", "电话沟通了用药反馈", "4"), listOf("orgId", "cusId", "sumUp", "status").map { task.get(it).asString })
        assertEquals("[\"p2\"]", task.get("productIds").toString())
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
    }

    private fun openQuick(): QuickCreateTaskActivity2 {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m12", "m11")))
        val home = Harness.loginToHome()
        waitFor("the fix") { AppConst.LATITUDE == 39.9087 }
        return openFromGrid(home, "快速任务", QuickCreateTaskActivity2::class.java).get()
    }

    @Test
    fun job19_aQuickVisitAtANearbyPharmacyIsMadeSignedIn() {
        val quick = openQuick()
        val otc = quick.binding().rvOtc
        // Within 2 km of the device: g1 (pharmacy), g2 (hospital), g3 (clinic).
        waitFor("nearby terminals") { otc.adapter!!.itemCount == 1 && quick.binding().rvHospital.adapter!!.itemCount == 1 }
        val strip = row(otc, 0).findViewById<RecyclerView>(R.id.rv_item)
        tap(row(strip, 0).findViewById(R.id.tv))
        Harness.screenshot(quick.window.decorView, "19-quick-visit")
        tap(quick.v(R.id.tv_right))
        val c = next(quick, CreateTaskActivity::class.java).get()
        assertEquals("提交并签入", c.v<TextView>(R.id.tv_right).text.toString())
        val types = c.v<RecyclerView>(R.id.rl_visittype)
        waitFor("visit types") { types.adapter?.itemCount == 2 }
        tap(row(types, 0))
        // The product visited there last time (t1: p1) is offered.
        val recent = c.v<RecyclerView>(R.id.rv_product)
        waitFor("recent products") { recent.adapter?.itemCount == 1 }
        tap(row(recent, 0))
        tap(c.v(R.id.tv_right))
        waitFor("the quick visit") { store.where("tasks", "userId", "u1").size == 4 }
        val task = store.where("tasks", "userId", "u1").last()
        assertEquals(listOf("g1", "k1", "常规拜访", "2", "1"), listOf("orgId", "cusId", "visitType", "status", "quickFlag").map { task.get(it).asString })
        assertEquals("39.9087", task.get("actLat").asString)
    }

    @Test
    fun job19_aQuickVisitIsRefusedWhileAnotherIsSignedIn() {
        store.find("tasks", "t2")!!.addProperty("status", "2")
        val quick = openQuick()
        waitFor("the refusal") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您在市第一医院的拜访尚未签退，请先签退", shadowOf(dialog).message.toString())
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertTrue(quick.isFinishing)
    }

    @Test
    fun job18_savingWithoutATerminalIsRefused() {
        val create = openFromGrid(Harness.loginToHome(), "新建任务", CreateTaskActivity::class.java).get()
        tap(create.v(R.id.tv_right))
        assertEquals("请先选择终端信息", ShadowToast.getTextOfLatestToast())
        assertEquals(3, store.where("tasks", "userId", "u1").size)
    }
}
