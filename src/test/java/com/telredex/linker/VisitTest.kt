/*
 * Covers the visit flows reached from the home grid and the home list: planned, quick, map-picked,
 * WeChat and phone visits, task feedback with sign-out and supplements, pharmacy stock, and the
 * photo album. Each test logs in through Harness, seeds menus or tasks in the server store, walks
 * the screens by building each started activity from its intent and handing results back with
 * receiveResult, and then checks the stored records, list contents and toasts. The two
 * ContentProvider classes answer the app's call-log and contact queries once registered under
 * their authorities. The private helpers find grid items, laid-out rows, started activities and
 * views by text, and atMidday restores the default time zone after its block.
 */
package com.telredex.linker

import android.app.Activity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import com.telredex.linker.functional.main.ContactActivity
import com.telredex.linker.functional.main.CreateCallTaskActivity
import com.telredex.linker.functional.main.UncheckCallListActivity
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.LocationManager
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.luck.picture.lib.PictureOnlyCameraFragment
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.scenephoto.ScenePicActivity
import com.telredex.linker.functional.scenephoto.bean.PhotoBean
import java.io.File
import java.time.LocalDate
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telredex.linker.functional.main.adapter.ContactAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.Harness.tap
import java.time.Duration
import java.util.TimeZone
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.ui.activity.QuickCreateTaskActivity2
import com.telredex.linker.functional.task.MapQuickDoTaskActivity
import com.telredex.linker.utils.bean.Device
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import org.robolectric.shadows.ShadowAlertDialog
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.customer.SelectCustomerActivityNew
import com.telredex.linker.functional.main.FeedbackActivity
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.ui.activity.ShowTaskProductsActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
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

/** Creating visits (menu, quick, WeChat, phone), feedback and scene photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitTest {
    /**
     * A getter, so each use reads the server's current store through Harness.
     */
    private val store get() = Harness.server.store()

    @Before
    fun setUp() {
        Harness.pointAtServer()
        // The device stands at the pharmacy g1.
        TencentLocationManager.setPosition(39.9087, 116.3975, "北京市", "北京市", "东城区", "仁心大药房")
        // GlobalVar.initMap is set to false before every test, whatever an earlier test left.
        GlobalVar.initMap = false
    }

    /** The device's call log (CallLog.Calls), as rows of number, date, type, duration. */
    class CallLogOfTheDevice : ContentProvider() {
        override fun onCreate() = true
        /**
         * Rows are sorted by their second value, the date in milliseconds, newest first; each row
         * holds four values, so a query must ask for exactly four columns in the order number,
         * date, type, duration, or MatrixCursor rejects the row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { callRows.sortedByDescending { it[1] as Long }.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        /**
         * Kept in the companion, so one list is shared by every instance and every test; the phone
         * test clears it before adding rows.
         */
        companion object { val callRows = mutableListOf<Array<Any>>() }
    }

    /** The device's contacts (ContactsContract phone rows), by column name. */
    class ContactsOfTheDevice : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each row is built by looking up every requested column name in the contact's map, so a
         * column the map lacks yields null; the query must pass a projection.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { contacts.forEach { c -> addRow(projection!!.map { c[it] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object {
            /**
             * A single contact whose number is written with dashes; the tests expect the app to
             * pass it on as digits only.
             */
            val contacts = listOf(mapOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to "周医生", ContactsContract.CommonDataKinds.Phone.NUMBER to "137-0000-0003"))
        }
    }

    @Test
    fun aNumberFromTheAddressBookIsBoundToACustomerWithoutOne() {
        // With no phone on k3, the call button asks for a number instead of offering one.
        store.find("customers", "k3")!!.remove("phone")
        // Adds menu m83 to u1's common menus; the test then expects the phone visit item on the
        // home grid.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m83")))
        val home = Harness.loginToHome()
        // Granted on the application's shadow, so the app's permission checks pass for this test.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE)
        // Registers the provider under the contacts authority, so the app's contact queries are
        // answered from ContactsOfTheDevice.
        Robolectric.setupContentProvider(ContactsOfTheDevice::class.java, ContactsContract.AUTHORITY)
        val contact = openFromGrid(home, "电话拜访", ContactActivity::class.java).get()
        val rv = contact.v<RecyclerView>(R.id.rv)
        waitFor("周医生") { (rv.adapter as ContactAdapter).data.any { it.cusName == "周医生" } }
        // The row is found by the customer's index in the adapter's data, and row then waits for
        // it to be laid out.
        tap(row(rv, (rv.adapter as ContactAdapter).data.indexOfFirst { it.cusName == "周医生" }).findViewById(R.id.iv_call))
        // No number known: the number is asked for, here from the address book.
        waitFor("the number dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_book) != null }
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(R.id.iv_book))
        // The request is taken off the list; its intent later pairs the address book's result with
        // it in receiveResult.
        val request = shadowOf(contact).nextStartedActivityForResult
        val book = Robolectric.buildActivity(com.telredex.linker.ui.activity_.customer.AddressBookActivity::class.java, request.intent).setup().get()
        // The address book's outer list holds one group per index letter, and the single contact
        // gives one group at row 0.
        val group = row(book.v(R.id.rv), 0)
        assertEquals("Z", group.findViewById<TextView>(R.id.tv_index).text.toString())
        Harness.screenshot(book.window.decorView, "22-address-book")
        // Each group holds an inner list; its first entry is the contact.
        tap(row(group.findViewById(R.id.rv), 0).findViewById(R.id.ll_root))
        shadowOf(contact).receiveResult(request.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        // The field now holds the contact's number with its dashes gone: 137-0000-0003 becomes
        // 13700000003.
        assertEquals("13700000003", dialog.findViewById<EditText>(R.id.et_input).text.toString())
        tap(dialog.findViewById(R.id.tv_confirm2))
        waitFor("the number bound") { store.find("customers", "k3")!!.has("phone") }
        assertEquals("13700000003", store.find("customers", "k3")!!.get("phone").asString)
        // callText throws when no view shows the text, so runCatching turns each attempt into true
        // or false for the wait; the text must match exactly, both spaces included.
        waitFor("the call offered") { runCatching { callText(ShadowDialog.getLatestDialog().window!!.decorView, "呼叫  137****0003") }.isSuccess }
    }

    @Test
    fun aNumberFromTheAddressBookFillsTheNumberAskedForWhenAWaitingCallsCustomerHasNone() {
        store.find("customers", "k3")!!.remove("phone")
        val k3 = mapOf("cusId" to "k3", "cusName" to "周医生", "orgId" to "g3", "orgName" to "康宁诊所", "orgType" to "clinic")
        // A waiting call of 40 s to k3, stored with k3's fields and with k3 as its only customer.
        store.add("unconfirmedTasks", k3 + mapOf("userId" to "u1", "phone" to "13700000003", "startTime" to "2026-01-05 10:00:00", "endTime" to "2026-01-05 10:00:40", "duration" to 40, "customerList" to listOf(k3)))
        val home = Harness.loginToHome()
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(ContactsOfTheDevice::class.java, ContactsContract.AUTHORITY)
        val adapter = personal(home).vb.rv.adapter as HomeTaskAdapter
        // The header row appears only with waiting calls; its count x1 confirms the single call
        // stored above.
        waitFor("the 待确认任务 row") { adapter.hasHeaderLayout() && adapter.headerLayout!!.getChildAt(0).findViewById<TextView>(R.id.tv_wait_num).text.toString() == "x1" }
        tap(adapter.headerLayout!!.getChildAt(0))
        // next builds the activity that home started, from its intent.
        val list = next(home, UncheckCallListActivity::class.java).get()
        waitFor("the call") { (list.v<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        tap(row(list.v(R.id.rv), 0))
        val task = next(list, CreateCallTaskActivity::class.java).get()
        waitFor("周医生") { task.v<TextView>(R.id.tv_customer).text.toString() == "周医生" }
        tap(task.v(R.id.iv_call))
        waitFor("the number dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_book) != null }
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(R.id.iv_book))
        val request = shadowOf(task).nextStartedActivityForResult
        val book = Robolectric.buildActivity(com.telredex.linker.ui.activity_.customer.AddressBookActivity::class.java, request.intent).setup().get()
        tap(row(row(book.v(R.id.rv), 0).findViewById(R.id.rv), 0).findViewById(R.id.ll_root))
        shadowOf(task).receiveResult(request.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertEquals("13700000003", dialog.findViewById<EditText>(R.id.et_input).text.toString())
    }

    /** The view showing [text] under [root]. */
    private fun callText(root: View, text: String): View {
        // A TextView with exactly this text ends the search at once.
        if (root is TextView && root.text.toString() == text) return root
        // Depth-first: a child's subtree without the text throws, runCatching swallows that and
        // the loop moves on, while a found view returns straight out of callText, since the lambda
        // is inline.
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return callText(root.getChildAt(i), text) }
        // Reached when neither this view nor any of its children shows the text.
        throw AssertionError("no view shows $text")
    }

    @Test
    fun callsToACustomerFromThePhoneBookWaitOnTheHomeListOneBecomesAVisitOneIsDiscarded() {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m83")))
        val home = Harness.loginToHome()
        shadowOf(home.application).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG)
        val contact = openFromGrid(home, "电话拜访", ContactActivity::class.java).get()
        // The expected count is every customer of company c1 in the store.
        val book = store.where("customers", "companyId", "c1").size
        waitFor("the phone book") { contact.v<TextView>(R.id.tv_user_count).text.toString() == "共${book}位联系人" }
        val rv = contact.v<RecyclerView>(R.id.rv)
        assertEquals("刘店长", row(rv, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        tap(row(rv, 0).findViewById(R.id.iv_call))
        // 刘店长's numbers, masked; the one picked goes to the dialer.
        // The started-activity lists are the app's, in order: skip to the numbers' screen.
        var pending: ShadowActivity.IntentForResult? = null
        // Started requests are taken off the list one at a time, and pending keeps the last one
        // seen, so the wait ends only when that one is for CallListDialogActivity.
        waitFor("the numbers") { pending = shadowOf(contact).nextStartedActivityForResult ?: pending; pending?.intent?.component?.className == CallListDialogActivity::class.java.name }
        val request = pending!!
        val numbers = Robolectric.buildActivity(CallListDialogActivity::class.java, request.intent).setup().get()
        val phones = numbers.v<RecyclerView>(R.id.rv_phone)
        // The first number is shown masked with its label; the unmasked value is what reaches the
        // dialer below.
        assertEquals("137****0001(常用)", row(phones, 0).findViewById<TextView>(R.id.tv_tel).text.toString())
        Harness.screenshot(numbers.window.decorView, "22-call-list")
        tap(row(phones, 0).findViewById(R.id.iv_call))
        // Hands the numbers screen's result back to the contact screen, which then shows the call
        // dialog searched next.
        shadowOf(contact).receiveResult(request.intent, shadowOf(numbers).resultCode, shadowOf(numbers).resultIntent)
        tap(callText(ShadowDialog.getLatestDialog().window!!.decorView, "呼叫  137****0001"))
        // Consumes started intents until the first with ACTION_CALL; first() throws if they run
        // out without one.
        val dial = generateSequence { shadowOf(contact).nextStartedActivity }.first { it.action == Intent.ACTION_CALL }
        assertEquals(Intent.ACTION_CALL to "tel:13700000001", dial.action to dial.data.toString())
        contact.finish()

        // Two calls to him today, 95 s and 40 s, are in the device's log; pulling the home list uploads them.
        CallLogOfTheDevice.callRows.clear()
        // Two outgoing calls, 120 s and 60 s ago; sorted newest first, the 40 s call becomes row 0
        // and the 95 s call row 1.
        CallLogOfTheDevice.callRows.add(arrayOf("13700000001", System.currentTimeMillis() - 120_000, CallLog.Calls.OUTGOING_TYPE, 95))
        CallLogOfTheDevice.callRows.add(arrayOf("13700000001", System.currentTimeMillis() - 60_000, CallLog.Calls.OUTGOING_TYPE, 40))
        // From here the app's call-log queries are answered from CallLogOfTheDevice's rows.
        Robolectric.setupContentProvider(CallLogOfTheDevice::class.java, CallLog.AUTHORITY)
        personal(home).vb.sr.autoRefresh()
        // Each check runs the main looper 200 ms and then counts u1's waiting calls on the server.
        waitFor("the calls uploaded") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); store.where("unconfirmedTasks", "userId", "u1").size == 2 }
        // Both calls went to 13700000001, and both are stored for customer k1.
        assertEquals(listOf("k1", "k1"), store.where("unconfirmedTasks", "userId", "u1").map { it.get("cusId").asString })
        val adapter = personal(home).vb.rv.adapter as HomeTaskAdapter
        // The list's own request for waiting calls may have gone before the upload: pull again until the row shows.
        waitFor("the 待确认任务 row") { personal(home).vb.sr.autoRefresh(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); adapter.hasHeaderLayout() && adapter.headerLayout!!.getChildAt(0).findViewById<TextView>(R.id.tv_wait_num).text.toString() == "x2" }
        val header = adapter.headerLayout!!.getChildAt(0)
        assertEquals("仁心大药房", header.findViewById<TextView>(R.id.tv_org_name).text.toString())
        tap(header)
        val list = next(home, UncheckCallListActivity::class.java)
        val calls = list.get().v<RecyclerView>(R.id.rv)
        // Two rows, one per uploaded call.
        waitFor("the calls") { calls.adapter!!.itemCount == 2 }
        assertEquals("刘店长", row(calls, 0).findViewById<TextView>(R.id.tv_obj).text.toString())

        // The latest call (40 s) becomes a phone visit with its product and feedback.
        tap(row(calls, 0))
        var started: ShadowActivity.IntentForResult? = null
        // Peeks at the next started request; while it is for another activity, that one is removed
        // and the loop peeks again, so started ends on the CreateCallTaskActivity request, which
        // stays on the list.
        while (started?.intent?.component?.className != CreateCallTaskActivity::class.java.name) started = shadowOf(list.get()).peekNextStartedActivityForResult().also { if (it.intent.component?.className != CreateCallTaskActivity::class.java.name) shadowOf(list.get()).nextStartedActivityForResult }
        val first = started!!
        // next then builds the activity from that same request's intent.
        val create = next(list.get(), CreateCallTaskActivity::class.java)
        val task = create.get()
        // 40 s is shown as 40秒, and the label list holds one item.
        waitFor("the call's detail") { task.v<TextView>(R.id.tv_call_duration).text.toString() == "40秒" && task.v<RecyclerView>(R.id.rv_sump_label).adapter!!.itemCount == 1 }
        assertEquals("刘店长" to "仁心大药房", task.v<TextView>(R.id.tv_customer).text.toString() to task.v<TextView>(R.id.tv_org).text.toString())
        tap(task.v(R.id.rl_product))
        val products = next(task, SelectProductActivity::class.java).get()
        val pick = products.supportFragmentManager.fragments.filterIsInstance<SelectProductFragmentNew>().first().vb
        waitFor("products") { pick.rv.adapter!!.itemCount >= 2 }
        tap(row(pick.rv, 0).findViewById(R.id.rl_root))
        tap(pick.tvOpera)
        // pause then resume makes the form run onPause and onResume again after the product pick.
        create.pause().resume()
        task.v<EditText>(R.id.et_sump).setText("电话介绍了感冒灵颗粒")
        Harness.screenshot(task.window.decorView, "22-create-call-task")
        tap(task.v(R.id.tv_right))
        // u1 had three tasks before; the phone visit is the fourth.
        waitFor("the phone visit") { store.where("tasks", "userId", "u1").size == 4 }
        val visit = store.where("tasks", "userId", "u1").last()
        // Array fields are compared as JSON text, so productIds reads ["p1"]; other fields are
        // read as strings.
        assertEquals(listOf("g1", "k1", "电话介绍了感冒灵颗粒", "fb3", "[\"p1\"]", "4"), listOf("orgId", "cusId", "sumUp", "feedbackId", "productIds", "status").map { visit.get(it).let { v -> if (v.isJsonArray) v.toString() else v.asString } })
        waitFor("反馈成功 and closed") { ShadowToast.getTextOfLatestToast() == "反馈成功" && task.isFinishing }
        // Answers the list's first request with RESULT_OK and no data; the next wait expects the
        // converted call to be gone.
        shadowOf(list.get()).receiveResult(first.intent, Activity.RESULT_OK, null)
        // Each check runs the main looper 300 ms before counting rows.
        waitFor("the other call left") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); calls.adapter!!.itemCount == 1 }

        // The other is not a visit: discarded.
        tap(row(calls, 0))
        val other = next(list.get(), CreateCallTaskActivity::class.java).get()
        // The remaining call is the 95 s one: 95 = 1 × 60 + 35, shown as 1分钟35秒.
        waitFor("its detail") { other.v<TextView>(R.id.tv_call_duration).text.toString() == "1分钟35秒" }
        tap(other.v(R.id.ll_opera))
        val layer = other.window.decorView as ViewGroup
        // The confirm prompt is the decor view's last child, and its tv_right confirms the
        // discard.
        tap(layer.getChildAt(layer.childCount - 1).findViewById(R.id.tv_right))
        waitFor("the discard") { store.where("unconfirmedTasks", "userId", "u1").isEmpty() }
        waitFor("删除成功 and closed") { ShadowToast.getTextOfLatestToast() == "删除成功" && other.isFinishing }
    }

    /** The photo album (menu 240) opened from the home grid, with the camera and GPS the device has, once the position is known. */
    private fun sceneAlbum(): ScenePicActivity {
        // Menu m81 puts the album item on u1's grid.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m81")))
        val home = Harness.loginToHome()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // GPS is enabled on the shadow LocationManager before the album asks for a position.
        shadowOf(home.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Waits until the app holds a place name and a non-zero latitude, so the album's address
        // line can be checked.
        waitFor("the position") { LinkerApplication.name == "仁心大药房" && AppConst.LATITUDE != 0.0 }
        return openFromGrid(home, "我的相册", ScenePicActivity::class.java).get()
    }

    /** The album's rows: a date header's text or a photo's id. */
    private fun sceneRows(album: ScenePicActivity) = (album.v<RecyclerView>(R.id.rv).adapter as BaseSectionQuickAdapter<*, *>).data.map {
        (it as MySection).`object`.let { o -> if (o is PhotoBean) o.id else o.toString() }
    }

    @Test
    fun aPhotoTakenIsWatermarkedUploadedListedByYearAndDeleted() {
        val album = sceneAlbum()
        // The year the upload is expected to be filed under.
        val year = LocalDate.now().year
        // u1's photos: one of this year, one of last year (loaded when this year's run out); not u2's.
        waitFor("both years") { sceneRows(album) == listOf(LocalDate.now().toString(), "al1", LocalDate.now().minusYears(1).toString(), "al2") }
        // The address line starts with the place set for the device in setUp.
        assertTrue(album.v<TextView>(R.id.tv_address).text.toString().startsWith("当前位置：北京市东城区仁心大药房"))
        // The camera gives a dark 300x400 picture (the picker drops a tap within 600 ms of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(album.v(R.id.iv_take_photo))
        // A 300 by 400 dark gray JPEG at quality 90 is written to the cache and later returned as
        // the camera's picture.
        val shot = File(album.cacheDir, "shot.jpg")
        shot.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The camera fragment is found by its tag; if it is absent, the error carries the last
        // toast and the window's layer count.
        val camera = album.supportFragmentManager.findFragmentByTag(PictureOnlyCameraFragment.TAG)
            ?: error("no camera: ${ShadowToast.getTextOfLatestToast()} ${album.window.decorView.let { it as ViewGroup }.childCount}")
        // selectorConfig is a private field of PictureCommonFragment, read by reflection so its
        // result listener can be called directly with the written file as the taken photo.
        val config = PictureCommonFragment::class.java.getDeclaredField("selectorConfig").apply { isAccessible = true }.get(camera) as SelectorConfig
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = shot.path }))
        // u1 had two photos; the upload makes three.
        waitFor("the upload") { store.where("albums", "userId", "u1").size == 3 }
        val up = store.where("albums", "userId", "u1").last()
        // The stored record carries the address from the set location and type 2.
        assertEquals("北京市东城区仁心大药房" to "2", up.get("actAddress").asString to up.get("type").asString)
        assertEquals(year.toString(), up.get("whichYear").asString)
        // The watermark: light text at the bottom of the compressed picture.
        val bytes = java.util.Base64.getDecoder().decode(up.get("image").asString)
        // The stored image is base64; decoding gives a bitmap of the picture the app sent.
        val pic = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The bottom quarter is scanned, rows from height × 3 / 4 to the end, so rows 300 to 399
        // of a 400-high picture; dark gray has red 0x44, so pixels with red above 200 come from
        // the watermark.
        val light = (0 until pic.width).flatMap { x -> (pic.height * 3 / 4 until pic.height).map { y -> pic.getPixel(x, y) } }.count { Color.red(it) > 200 }
        assertTrue("watermark pixels: $light", light > 10)
        // Under today's header the new photo may come before or after al1, so index 1 or 2 is
        // accepted.
        waitFor("the new photo listed") { sceneRows(album).getOrNull(1) == up.get("id").asString || sceneRows(album).getOrNull(2) == up.get("id").asString }
        Harness.screenshot(album.window.decorView, "23-scene-album")

        // Manage: pick the new photo and delete it.
        tap(album.v(R.id.tv_right))
        val rv = album.v<RecyclerView>(R.id.rv)
        // sceneRows includes the date headers, so its index is the adapter position of the photo's
        // row.
        tap(row(rv, sceneRows(album).indexOf(up.get("id").asString)).findViewById(R.id.fl_checkbox))
        assertEquals("已选择：1", album.v<TextView>(R.id.tv_select_num).text.toString())
        tap(album.v(R.id.tv_del))
        val layer = album.window.decorView as ViewGroup
        // The confirm prompt is the decor view's last child, and its tv_right confirms the delete.
        tap(layer.getChildAt(layer.childCount - 1).findViewById(R.id.tv_right))
        // Back to u1's two earlier photos.
        waitFor("the delete") { store.where("albums", "userId", "u1").size == 2 }
        waitFor("the list without it") { up.get("id").asString !in sceneRows(album) && "al1" in sceneRows(album) }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingWithNothingPickedIsRefused() {
        val album = sceneAlbum()
        waitFor("the album") { "al1" in sceneRows(album) }
        tap(album.v(R.id.tv_right))
        tap(album.v(R.id.tv_del))
        // With nothing ticked, delete only shows a toast, and the store keeps both photos.
        assertEquals("请选择删除的照片", ShadowToast.getTextOfLatestToast())
        assertEquals(2, store.where("albums", "userId", "u1").size)
    }

    @After
    fun tearDown() = TencentLocationManager.setPosition(39.908722, 116.397499, "北京市", "北京市", "东城区", "北京市东城区天安门")

    /**
     * first() throws unless home has attached a PersonTaskFragment.
     */
    private fun personal(home: MainActivityNew2) = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first()
    /**
     * Task ids in adapter order, header views not included.
     */
    private fun homeIds(home: MainActivityNew2) = (personal(home).vb.rv.adapter as HomeTaskAdapter).data.map { it.id }

    /** Runs [block] with the device's clock at midday: a new task's default hour and the hour after it then fall on
     *  one day, as the create screen requires. */
    private fun atMidday(block: () -> Unit) {
        // clockAtMidday returns the zone in effect before it; finally restores that zone even when
        // the block throws.
        val zone = Harness.clockAtMidday()
        try { block() } finally { TimeZone.setDefault(zone) }
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        // A child without tv_app_name gives null text, which toString turns into "null", so such
        // children never match a menu name.
        list.getChildAt(it).findViewById<TextView>(R.id.tv_app_name)?.text.toString()
    }

    /** Taps the home grid's item [name]; the activity it starts. */
    private fun <T : Activity> openFromGrid(home: MainActivityNew2, name: String, type: Class<T>): ActivityController<T> {
        val g = personal(home).vb.rvMenu
        // Waits until the laid-out grid shows the name; the child index equals the name's index
        // because names are read from children in order.
        waitFor("menu $name") { name in names(g) }
        tap(g.getChildAt(names(g).indexOf(name)))
        return next(home, type)
    }

    /** The activity [from] started last, built and resumed. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        // The intent comes from Harness.startedIntent for type, and setup creates, starts and
        // resumes the activity built from it.
        return Robolectric.buildActivity(type, Harness.startedIntent(from, type)).setup()
    }

    /**
     * Looked up from the window's decor view; the type T is taken from the call site.
     */
    private fun <T : View> Activity.v(id: Int): T = window.decorView.findViewById(id)

    /** The row at [position] of [list], once it is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        var v: View? = null
        // Each check runs the main looper 50 ms; if waitFor throws an AssertionError, it is
        // replaced by one listing the list's size, children, item count, layout manager and
        // attachment, to show why the row never appeared.
        try { waitFor("row $position") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            v = list.findViewHolderForAdapterPosition(position)?.itemView; v != null
        } } catch (e: AssertionError) { throw AssertionError("row $position: ${list.width}x${list.height} children ${list.childCount} items ${list.adapter?.itemCount} lm ${list.layoutManager} shown ${list.isShown} attached ${list.isAttachedToWindow} parent ${list.parent} ${(list.parent as View).height}") }
        return v ?: error("")
    }

    /** [form]'s terminal row -> 仁心大药房 found by name -> its first customer (刘店长, under 最近: u1 visited him in t1) confirmed. */
    private fun pickPharmacyAndItsCustomer(form: Activity, terminalRow: Int): SelectCustomerActivityNew {
        // Opens the terminal picker from the form's given row.
        tap(form.v(terminalRow))
        val devices = next(form, SelectDeviceActivity::class.java).get()
        devices.v<EditText>(R.id.et_search_devices).setText("仁心")
        val terminals = devices.v<RecyclerView>(R.id.recyclerView)
        // The search text leaves two terminals, and the second row is taken.
        waitFor("terminals named 仁心") { terminals.adapter!!.itemCount == 2 }
        tap(row(terminals, 1))
        val customers = next(devices, SelectCustomerActivityNew::class.java).get()
        val right = customers.v<RecyclerView>(R.id.rv_right)
        // g1 has two customers; the first is ticked and confirmed, and the picker finishes.
        waitFor("g1's customers") { right.adapter!!.itemCount == 2 }
        tap(row(right, 0).findViewById(R.id.ll_item))
        tap(customers.v(R.id.tv_confirm))
        return customers
    }

    @Test
    fun aVisitPlannedAtAPharmacyIsStoredAndShowsInTheHomeList() = atMidday {
        val home = Harness.loginToHome()
        val create = openFromGrid(home, "新建任务", CreateTaskActivity::class.java)
        val c = create.get()
        // The terminal, found by name, then its customer.
        assertTrue(pickPharmacyAndItsCustomer(c, R.id.rl_select_device).isFinishing)
        // pause and resume make the form run onResume again after the picker closes.
        create.pause().resume()
        assertEquals("仁心大药房", c.v<TextView>(R.id.tv_sustomer_name).text.toString())
        // The pharmacy's visit types from the dictionary: pick 陈列检查.
        val types = c.v<RecyclerView>(R.id.rl_visittype)
        // Two visit types are listed for the pharmacy; row 1 is the one stored below.
        waitFor("visit types") { types.adapter?.itemCount == 2 }
        tap(row(types, 1))
        // A product.
        tap(c.v(R.id.rl_select_product))
        // peek leaves the request on the list, so next can still build the products screen from it
        // while its intent is kept for receiveResult.
        val productsRequest = shadowOf(c).peekNextStartedActivityForResult().intent
        val products = next(c, SelectProductActivity::class.java).get()
        val pick = products.supportFragmentManager.fragments.filterIsInstance<SelectProductFragmentNew>().first().vb
        waitFor("products") { pick.rv.adapter!!.itemCount >= 2 }
        tap(row(pick.rv, 0).findViewById(R.id.rl_root))
        tap(pick.tvOpera)
        // The result is passed back with code 1010 and the products screen's result intent.
        shadowOf(c).receiveResult(productsRequest, 1010, shadowOf(products).resultIntent)
        create.pause().resume()
        assertEquals("感冒灵颗粒", c.v<TextView>(R.id.tv_product).text.toString())
        // A co-visitor found by name.
        tap(c.v(R.id.rl_select_followuser))
        val followRequest = shadowOf(c).peekNextStartedActivityForResult().intent
        val follow = next(c, FollowActivity::class.java).get()
        follow.v<EditText>(R.id.search).setText("李四")
        val found = follow.v<RecyclerView>(R.id.rv_search)
        // row itself waits for the first hit to be laid out, and the outer wait repeats until that
        // hit's name matches.
        waitFor("李四") { row(found, 0).findViewById<TextView>(R.id.tv_name)?.text?.toString() == "李四" }
        tap(row(found, 0).findViewById(R.id.checkbox))
        assertEquals("已选择：1", follow.v<TextView>(R.id.tv_selected_team_num).text.toString())
        tap(follow.v(R.id.btn_selected))
        assertEquals(Activity.RESULT_OK, shadowOf(follow).resultCode)
        shadowOf(c).receiveResult(followRequest, Activity.RESULT_OK, shadowOf(follow).resultIntent)
        assertEquals("李四", c.v<TextView>(R.id.tv_follow_usr_name).text.toString())
        Harness.screenshot(c.window.decorView, "18-create-task")

        tap(c.v(R.id.tv_right))
        // u1 had three tasks before saving; the new one is the fourth.
        waitFor("the new task") { store.where("tasks", "userId", "u1").size == 4 }
        // The newest of g1's stored tasks is the one just created.
        val task = store.where("tasks", "orgId", "g1").last()
        assertEquals("k1" to "陈列检查", task.get("cusId").asString to task.get("visitType").asString)
        assertEquals("501", task.get("taskType").asString)
        // Array fields are compared as JSON text: one product id and one co-visitor id.
        assertEquals("[\"p1\"]" to "[\"u2\"]", task.get("productIds").toString() to task.get("followUserIds").toString())
        waitFor("创建任务成功") { ShadowToast.getTextOfLatestToast() == "创建任务成功" }
        // The new task's id must also reach the home list.
        waitFor("the home list") { task.get("id").asString in homeIds(home) }
        Harness.screenshot(home.window.decorView, "18-home-with-new-task")
    }

    /** The home list's row of task [id], once it shows. */
    private fun homeRow(home: MainActivityNew2, id: String): View {
        val list = personal(home).vb.rv
        val adapter = list.adapter as HomeTaskAdapter
        waitFor("task $id on the home list") { id in homeIds(home) }
        // Position is the header count plus the id's index in the home list.
        return row(list, adapter.headerLayoutCount + homeIds(home).indexOf(id))
    }

    /** t2 (市第一医院, 学术拜访) as signed in an hour ago, then its row opened from the home list. */
    private fun openSignedInT2(): Pair<MainActivityNew2, FeedbackActivity> {
        // t2 is put into the signed-in state with a sign-in an hour ago, formatted as yyyy-MM-dd
        // HH:mm:ss like the other stored times.
        store.find("tasks", "t2")!!.apply {
            addProperty("status", "2"); addProperty("signState", "2")
            addProperty("signInDate", LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        }
        val home = Harness.loginToHome()
        tap(homeRow(home, "t2").findViewById(R.id.view_container))
        val feedback = next(home, FeedbackActivity::class.java).get()
        // The form is ready when the title button reads 提交并签退 and the summary holds one field.
        waitFor("the feedback form") { feedback.binding().includeTitle.tvRight.text.toString() == "提交并签退" && feedback.binding().rvSummary.adapter!!.itemCount == 1 }
        return home to feedback
    }

    @Test
    fun feedbackOnASignedInTaskSignsItOutAndASupplementFollows() {
        // Gives t2 one file id, f1, for the file screen below.
        store.find("tasks", "t2")!!.add("fileIds", com.google.gson.JsonArray().apply { add("f1") })
        val (home, feedback) = openSignedInT2()
        val summary = feedback.binding().rvSummary.adapter as SummaryAdapter
        assertEquals("拜访小结", summary.data[0].fieldName)
        row(feedback.binding().rvSummary, 0).findViewById<EditText>(R.id.et_task_describe).setText("介绍了阿莫西林胶囊的新规格")
        waitFor("the summary typed") { summary.data[0].summaryContent == "介绍了阿莫西林胶囊的新规格" }
        Harness.screenshot(feedback.window.decorView, "21-feedback")
        tap(feedback.binding().includeTitle.tvRight)
        // Submitting the feedback signs t2 out, status 4.
        waitFor("feedback and sign-out") { store.find("tasks", "t2")!!.get("status").asString == "4" }
        val t2 = store.find("tasks", "t2")!!
        assertEquals("介绍了阿莫西林胶囊的新规格" to "fb1", t2.get("sumUp").asString to t2.get("feedbackId").asString)
        waitFor("操作成功 and closed") { ShadowToast.getTextOfLatestToast() == "操作成功" && feedback.isFinishing }
        waitFor("the row done") { (personal(home).vb.rv.adapter as HomeTaskAdapter).data.first { it.id == "t2" }.status == "4" }

        // Later: the task opens read-only with 补充; its products; a supplement.
        tap(homeRow(home, "t2").findViewById(R.id.view_container))
        val done = next(home, FeedbackActivity::class.java).get()
        // The finished task's form shows 补充 as its title button.
        waitFor("补充") { done.binding().includeTitle.tvRight.text.toString() == "补充" }
        tap(done.binding().rlProduct)
        val products = next(done, ShowTaskProductsActivity::class.java).get()
        val rows = products.v<RecyclerView>(R.id.rv)
        // t2's two products.
        waitFor("t2's products") { rows.adapter?.itemCount == 2 }
        // Its file.
        tap(done.binding().rlFile)
        val files = next(done, com.telredex.linker.ui.activity.SeeSelectFileActivity::class.java).get()
        waitFor("t2's file") { files.v<RecyclerView>(R.id.rey_selectfile).adapter?.itemCount == 1 }
        // The file names are read from SeeSelectFileActivity's companion list.
        assertEquals("感冒灵颗粒说明书", com.telredex.linker.ui.activity.SeeSelectFileActivity.selectFileList[0].fileName)
        Harness.screenshot(files.window.decorView, "21-task-files")
        tap(done.binding().includeTitle.tvRight)
        // The supplement dialog is the latest one shown after the tap.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText("客户要求下周送样品")
        tap(dialog.findViewById(R.id.tv_right))
        waitFor("the supplement") { done.binding().tvTaskSupplement.text.toString() == "客户要求下周送样品" }
        assertEquals("客户要求下周送样品", store.find("tasks", "t2")!!.get("suppletNotes").asString)
        Harness.screenshot(done.window.decorView, "21-feedback-supplement")
    }

    @Test
    fun theFeedbackFormPicksAPhotoFromTheAlbum() {
        val (_, feedback) = openSignedInT2()
        // 现场照片's add cell: 从linker相册选择 opens the album to pick from.
        val pics = feedback.binding().rvPicLayout
        // Row 0 of the picture layout has its own list, and its first cell is the add cell that
        // offers the album choice.
        tap(row(row(pics, 0).findViewById(R.id.rv_item), 0))
        tap(callText(feedback.window.decorView, "从linker相册选择"))
        val request = shadowOf(feedback).nextStartedActivityForResult
        // The album is started with the extra from = feedBackTask; in that mode tv_del below ends
        // the album, as the finishing check shows.
        assertEquals("feedBackTask", request.intent.getStringExtra("from"))
        val album = Robolectric.buildActivity(ScenePicActivity::class.java, request.intent).setup().get()
        // Today's photo at 仁心大药房, within range of the hospital: it can be used.
        waitFor("the album") { "al1" in sceneRows(album) }
        tap(row(album.v(R.id.rv), sceneRows(album).indexOf("al1")).findViewById(R.id.fl_checkbox))
        Harness.screenshot(album.window.decorView, "23-album-pick")
        tap(album.v(R.id.tv_del))
        assertTrue(album.isFinishing)
        shadowOf(feedback).receiveResult(request.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        // The inner list holds two cells once the photo arrives.
        waitFor("the photo shown") { row(pics, 0).findViewById<RecyclerView>(R.id.rv_item).adapter!!.itemCount == 2 }
        row(feedback.binding().rvSummary, 0).findViewById<EditText>(R.id.et_task_describe).setText("送了样品")
        waitFor("the summary typed") { (feedback.binding().rvSummary.adapter as SummaryAdapter).data[0].summaryContent == "送了样品" }
        Harness.screenshot(feedback.window.decorView, "23-feedback-album-photo")
        tap(feedback.binding().includeTitle.tvRight)
        // On timeout the error shows the last toast and the stored t2.
        try { waitFor("the feedback") { store.find("tasks", "t2")!!.get("status").asString == "4" } }
        catch (e: AssertionError) { throw AssertionError("${ShadowToast.getTextOfLatestToast()} ${store.find("tasks", "t2")}") }
        // picTypeList is stored as a JSON string; key "1" holds a list of photos, and its first
        // entry must be al1 with its album path.
        val pic = com.google.gson.JsonParser.parseString(store.find("tasks", "t2")!!.get("picTypeList").asString).asJsonObject.getAsJsonArray("1")[0].asJsonObject
        assertEquals("al1" to "album/al1.jpg", pic.get("picId").asString to pic.get("fbAddress").asString)
    }

    @Test
    fun aRequiredFieldLeftEmptyIsRefused() {
        val (_, feedback) = openSignedInT2()
        tap(feedback.binding().includeTitle.tvRight)
        // The empty summary field stops the submit with a toast, and t2 keeps status 2.
        assertEquals("拜访小结必填", ShadowToast.getTextOfLatestToast())
        assertEquals("2", store.find("tasks", "t2")!!.get("status").asString)
    }

    @Test
    fun eachSummaryKeepsItsOwnTextWhenTheRowsAreBoundToOtherItems() {
        val (_, feedback) = openSignedInT2()
        val summary = feedback.binding().rvSummary.adapter as SummaryAdapter
        // A second field, 下次计划, makes two summary rows.
        summary.addData(com.telredex.linker.ui.activity_.task.bean.LayoutItemBean().apply { fieldName = "下次计划" })
        // The two items are captured before their order changes.
        val (first, second) = summary.data
        row(feedback.binding().rvSummary, 0).findViewById<EditText>(R.id.et_task_describe).setText("介绍了新规格")
        row(feedback.binding().rvSummary, 1).findViewById<EditText>(R.id.et_task_describe).setText("下周送样品")
        waitFor("both typed") { first.summaryContent == "介绍了新规格" && second.summaryContent == "下周送样品" }
        // The same two items shown in the other order: each box is bound to the other item.
        summary.setList(listOf(second, first))
        // Waits until position 1 is laid out again after the reorder.
        row(feedback.binding().rvSummary, 1)
        Thread.sleep(700)
        Harness.idle()
        // Each item must still hold the text typed for it.
        assertEquals("介绍了新规格" to "下周送样品", first.summaryContent to second.summaryContent)
    }

    @Test
    fun aPharmacyVisitShowsTheLastStockCountedThereAndSalesComeFromIt() {
        // Earlier visits' feedback at 仁心大药房 counted 感冒灵颗粒's stock: 20, then 12 (the last).
        val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Two earlier feedbacks, 9 and 2 days ago, with stock 20 and then 12; each also records 6
        // purchased and 8 sold.
        val dates = listOf(9L, 2L).map { LocalDateTime.now().minusDays(it).format(time) }
        for ((date, stock) in dates.zip(listOf("20", "12"))) store.add("tasks", mapOf("userId" to "u2", "orgId" to "g1", "taskType" to "501", "status" to "4",
            "feedbackDate" to date, "feedback" to mapOf("productId" to "p1", "nowstock" to stock, "quantityIn" to "6", "quantityOut" to "8")))
        store.find("tasks", "t1")!!.apply {
            // t1 becomes a signed-in visit of taskType 501, the type of the earlier stock
            // feedbacks.
            addProperty("taskType", "501"); addProperty("status", "2"); addProperty("signState", "2")
            addProperty("signInDate", LocalDateTime.now().minusHours(1).format(time))
        }
        val home = Harness.loginToHome()
        tap(homeRow(home, "t1").findViewById(R.id.view_container))
        val vb = next(home, FeedbackActivity::class.java).get().binding()
        // The hint shows 12, the newer count, not 20.
        waitFor("the last stock") { vb.etKucun.hint?.toString() == "上次库存 12" }
        assertEquals("上次进货 6" to "上次销售 8", vb.etJinhuo.hint.toString() to vb.etXiaoshou.hint.toString())
        // take(16) keeps yyyy-MM-dd HH:mm and drops the seconds.
        assertEquals("最后更新时间 " + dates[1].take(16), vb.tvStockUpdateDate.text.toString().trim())
        // Sales = purchases + the last stock - this stock.
        vb.etJinhuo.setText("5")
        vb.etKucun.setText("10")
        // 5 purchased + 12 last stock - 10 now = 7 sold.
        waitFor("the sales") { vb.etXiaoshou.text.toString() == "7" }
        // Scrolls the stock block into view before the screenshot.
        vb.llPharmacyStock.requestRectangleOnScreen(android.graphics.Rect(0, 0, vb.llPharmacyStock.width, vb.llPharmacyStock.height), true)
        Harness.screenshot(vb.root, "21-pharmacy-stock")
    }

    private fun openQuick(): QuickCreateTaskActivity2 {
        // Menus m12 and m11 go on u1's grid, and the quick visit item is opened from among them.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m12", "m11")))
        val home = Harness.loginToHome()
        // Waits until the app's latitude matches the set position before opening the quick screen.
        waitFor("the fix") { AppConst.LATITUDE == 39.9087 }
        return openFromGrid(home, "快速任务", QuickCreateTaskActivity2::class.java).get()
    }

    @Test
    fun aQuickVisitAtANearbyPharmacyIsMadeSignedIn() {
        val quick = openQuick()
        // The wait expects one strip row each for pharmacies and hospitals.
        val otc = quick.binding().rvOtc
        // Within 2 km of the device: g1 (pharmacy), g2 (hospital), g3 (clinic).
        waitFor("nearby terminals") { otc.adapter!!.itemCount == 1 && quick.binding().rvHospital.adapter!!.itemCount == 1 }
        // Each strip row holds its own list of terminals; the first is tapped.
        val strip = row(otc, 0).findViewById<RecyclerView>(R.id.rv_item)
        tap(row(strip, 0).findViewById(R.id.tv))
        Harness.screenshot(quick.window.decorView, "19-quick-visit")
        tap(quick.v(R.id.tv_right))
        val c = next(quick, CreateTaskActivity::class.java).get()
        // A quick visit's form offers 提交并签入.
        assertEquals("提交并签入", c.v<TextView>(R.id.tv_right).text.toString())
        pickFirstTypeAndRecentProduct(c)
        tap(c.v(R.id.tv_right))
        waitFor("the quick visit") { store.where("tasks", "userId", "u1").size == 4 }
        val task = store.where("tasks", "userId", "u1").last()
        // The quick visit is stored signed in, status 2, with quickFlag 1.
        assertEquals(listOf("g1", "k1", "常规拜访", "2", "1"), listOf("orgId", "cusId", "visitType", "status", "quickFlag").map { task.get(it).asString })
        assertEquals("39.9087", task.get("actLat").asString)
    }

    @Test
    fun aRefreshDropsAPharmacyNoLongerNearby() {
        val quick = openQuick()
        val otc = quick.binding().rvOtc
        waitFor("nearby terminals") { otc.adapter!!.itemCount == 1 }
        // 仁心大药房 (g1), the only pharmacy near, is gone when the list is pulled again.
        store.remove("orgs", "g1")
        // g1 is gone from the store, and the refresh reloads the nearby list.
        quick.binding().smartRefreshLayout.autoRefresh()
        // Each check runs the main looper 300 ms; the pharmacy block is hidden once no pharmacy is
        // left.
        waitFor("no pharmacy") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); quick.binding().llOtc.visibility == View.GONE }
    }

    /** On a quick visit's CreateTaskActivity [c]: the first of g1's two visit types, and the product visited there last time (t1: p1). */
    private fun pickFirstTypeAndRecentProduct(c: CreateTaskActivity) {
        val types = c.v<RecyclerView>(R.id.rl_visittype)
        waitFor("visit types") { types.adapter?.itemCount == 2 }
        // Takes the first of the two visit types, which the tests then expect stored as 常规拜访.
        tap(row(types, 0))
        val recent = c.v<RecyclerView>(R.id.rv_product)
        waitFor("recent products") { recent.adapter?.itemCount == 1 }
        // Takes the single recent product.
        tap(row(recent, 0))
    }

    @Test
    fun aTerminalPickedOnTheMapBecomesASignedInVisit() {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m31")))
        val home = Harness.loginToHome()
        waitFor("the fix") { AppConst.LATITUDE == 39.9087 }
        val map = openFromGrid(home, "地图拜访", MapQuickDoTaskActivity::class.java).get()
        // The map stand-in keeps its markers and the click listener the screen sets.
        val tencent = (map.supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment).map
        // Reads a private field of TencentMap by name through reflection; the cast to T is
        // unchecked.
        fun <T> field(name: String) = TencentMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(tencent) as T
        val markers = field<List<Marker>>("markers")
        // The terminals within 2 km of the device, as markers: not 安康药店 (2.4 km) nor 惠民诊所.
        waitFor("the markers") { markers.size == 4 }
        // Marker tags carry Device objects; their ids must be these four, in this order.
        assertEquals(listOf("g1", "g2", "g3", "g4"), markers.map { (it.tag as Device).id })
        assertEquals("创建任务", map.v<TextView>(R.id.tv_title).text.toString())
        // The screen's listener is called directly with g1's marker.
        field<TencentMap.OnMarkerClickListener>("markerClickListener").onMarkerClick(markers[0])
        val customers = next(map, SelectCustomerActivityNew::class.java).get()
        val right = customers.v<RecyclerView>(R.id.rv_right)
        waitFor("g1's customers") { right.adapter!!.itemCount == 2 }
        tap(row(right, 0).findViewById(R.id.ll_item))
        tap(customers.v(R.id.tv_confirm))
        val c = next(customers, CreateTaskActivity::class.java).get()
        // The form opens with the terminal already set and offers 提交并签入.
        assertEquals("仁心大药房" to "提交并签入", c.v<TextView>(R.id.tv_sustomer_name).text.toString() to c.v<TextView>(R.id.tv_right).text.toString())
        pickFirstTypeAndRecentProduct(c)
        Harness.screenshot(c.window.decorView, "19-map-visit")
        tap(c.v(R.id.tv_right))
        waitFor("the visit") { store.where("tasks", "userId", "u1").size == 4 }
        val task = store.where("tasks", "userId", "u1").last()
        assertEquals(listOf("g1", "k1", "常规拜访", "2"), listOf("orgId", "cusId", "visitType", "status").map { task.get(it).asString })
    }

    @Test
    fun aQuickVisitIsRefusedWhileAnotherIsSignedIn() {
        // With t2 signed in (status 2), opening the quick screen is expected to be refused.
        store.find("tasks", "t2")!!.addProperty("status", "2")
        val quick = openQuick()
        waitFor("the refusal") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您在市第一医院的拜访尚未签退，请先签退", shadowOf(dialog).message.toString())
        // Confirming the refusal closes the quick screen.
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertTrue(quick.isFinishing)
    }

    @Test
    fun savingWithoutATerminalIsRefused() {
        val create = openFromGrid(Harness.loginToHome(), "新建任务", CreateTaskActivity::class.java).get()
        tap(create.v(R.id.tv_right))
        assertEquals("请先选择终端信息", ShadowToast.getTextOfLatestToast())
        // u1 keeps three tasks.
        assertEquals(3, store.where("tasks", "userId", "u1").size)
    }

    /** Menu 233 with a terminal, a product, a chat screenshot (the gallery's pick) uploaded and a call of some minutes. */
    private fun wxVisitFilled(): com.telredex.linker.functional.main.CreateWXTaskActivity {
        // Menu m33 puts the WeChat visit item on u1's grid.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m33")))
        val home = Harness.loginToHome()
        val create = openFromGrid(home, "微信拜访", com.telredex.linker.functional.main.CreateWXTaskActivity::class.java)
        val wx = create.get()
        // The WeChat visit type's fields (tf4, tf5).
        waitFor("the feedback fields") { wx.v<TextView>(R.id.tv_pic_title).text.toString() == "聊天截图" }
        // Both field titles come from the WeChat visit type.
        assertEquals("沟通内容", wx.v<TextView>(R.id.tv_task_des_title).text.toString())
        pickPharmacyAndItsCustomer(wx, R.id.ll_device)
        create.pause().resume()
        tap(wx.v(R.id.rl_product))
        val pick = next(wx, SelectProductActivity::class.java).get().supportFragmentManager.fragments.filterIsInstance<SelectProductFragmentNew>().first().vb
        waitFor("products") { pick.rv.adapter!!.itemCount >= 2 }
        tap(row(pick.rv, 0).findViewById(R.id.rl_root))
        tap(pick.tvOpera)
        create.pause().resume()
        assertEquals("仁心大药房" to "刘店长", wx.v<TextView>(R.id.tv_org).text.toString() to wx.v<TextView>(R.id.tv_customer).text.toString())
        // The chat screenshot, handed back by the system's gallery chooser; uploaded (OCR reads nothing from it).
        // The picker drops a tap within 600 ms of its last one (a static time, kept across tests): cleared before and after.
        val lastTap = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        // lastClickTime is a static field, so it is set with a null receiver.
        lastTap.set(null, 0L)
        // The main looper runs a second before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(row(wx.v(R.id.rv_pic), 0).findViewById(R.id.iv_add))
        lastTap.set(null, 0L)
        val shot = File(wx.cacheDir, "chat.jpg")
        shot.outputStream().use { Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The add cell starts the picker's activity; nextStartedActivity consumes that intent.
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity::class.java.name, shadowOf(wx).nextStartedActivity.component!!.className)
        // The pick is delivered through the SelectorProviders instance's config listener, with the
        // written JPEG as the chosen file.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = shot.path }))
        // One upload is stored for u1.
        waitFor("the upload") { store.where("uploads", "userId", "u1").size == 1 }
        // Two cells once the screenshot shows; each check runs the main looper 100 ms.
        waitFor("the screenshot shown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); wx.v<RecyclerView>(R.id.rv_pic).adapter!!.itemCount == 2 }
        // The call's length on the time picker: the minute wheel turned, then 确定.
        tap(wx.v(R.id.rl_write_duration))
        val wheels = mutableListOf<com.contrarywind.view.WheelView>()
        // Collects every WheelView under the view, depth-first in child order.
        fun collect(v: View) { if (v is com.contrarywind.view.WheelView) wheels.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(wx.window.decorView)
        // The second-to-last wheel found is the one turned.
        val minute = wheels[wheels.size - 2]
        // DOWN at y 600, then UP at y 0 ten milliseconds later, drags the wheel upward by 600
        // pixels.
        minute.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 600f, 0))
        minute.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10f, 0f, 0))
        tap(callText(wx.window.decorView, "确定"))
        // The chosen length reads 00 hours and 00 seconds, with any minute from 00 to 59.
        assertTrue(wx.v<TextView>(R.id.tv_write_duration).text.toString().matches(Regex("00:[0-5][0-9]:00")))
        return wx
    }

    @Test
    fun aWeChatVisitWithItsScreenshotIsStoredFinished() {
        val wx = wxVisitFilled()
        wx.v<EditText>(R.id.et_sump).setText("微信沟通了感冒灵颗粒的进货")
        Harness.screenshot(wx.window.decorView, "20-create-wx-task")
        tap(wx.v(R.id.tv_right))
        waitFor("the WeChat visit") { store.where("tasks", "userId", "u1").size == 4 }
        val visit = store.where("tasks", "userId", "u1").last()
        assertEquals(listOf("g1", "k1", "微信沟通了感冒灵颗粒的进货", "微信拜访", "fb2", "[\"p1\"]", "4"), listOf("orgId", "cusId", "sumUp", "visitType", "feedbackId", "productIds", "status").map { visit.get(it).let { v -> if (v.isJsonArray) v.toString() else v.asString } })
        // picTypeList must contain the URL of the uploaded screenshot.
        assertTrue(visit.get("picTypeList").asString.contains(store.where("uploads", "userId", "u1")[0].get("fileUrl").asString))
        // The call length from the wheel is stored as a positive callsTime.
        assertTrue(visit.get("callsTime").asInt > 0)
        waitFor("closed") { wx.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWeChatVisitWithoutItsRequiredSummaryIsRefused() {
        val wx = wxVisitFilled()
        tap(wx.v(R.id.tv_right))
        // Without the required text, saving shows this toast, and u1 keeps three tasks.
        assertEquals("请填写沟通内容", ShadowToast.getTextOfLatestToast())
        assertEquals(3, store.where("tasks", "userId", "u1").size)
    }
}
