/*
 * Drives the app's office screens (academic activities, approval flows, department meetings, work
 * reports and attendance) under Robolectric, and checks both the screens and the records in the
 * store behind Harness.server. Robolectric only records the activities the app starts, so each
 * test reaches a screen by tapping, then builds the started activity itself with next. Picker
 * results are fed back by hand with receiveResult, using a request peeked before the picker was
 * built. openFromMenu logs in and sets main; the approval helpers set flowHome and pending; later
 * steps of the same test read these fields. Assertions read toasts, the latest dialog, view texts
 * and store records, mostly polled with waitFor because requests finish asynchronously.
 */
package com.telredex.linker

import android.app.Activity
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.tencent.map.geolocation.TencentLocationManager
import com.telredex.linker.ui.activity.AcademicActivity
import com.telredex.linker.ui.activity.CreateAcademicTaskActivity
import com.telredex.linker.ui.activity.SelectAddressActivity2
import android.Manifest
import androidx.viewpager2.widget.ViewPager2
import com.telredex.linker.ui.activity_.sign.SignActivity
import com.telredex.linker.ui.activity_.sign.SignStatisticsActivity
import com.telredex.linker.ui.activity_.sign.fragment.GroupStatisticsFragment
import com.telredex.linker.ui.activity_.sign.fragment.TestCardFragment
import org.robolectric.RuntimeEnvironment
import com.telredex.linker.ui.activity.ShowAcademicActivity
import com.telredex.linker.ui.activity.ShowAcademic_prepareActivity
import android.os.Looper
import java.time.Duration
import com.telredex.linker.ui.activity.Academic_SelectProductActivity
import com.telredex.linker.ui.activity.CompanyUserActivity
import com.telredex.linker.ui.activity.CompanyUser_TeamActivity
import com.telredex.linker.httpservice.bean.LocationBean
import com.telredex.linker.httpservice.bean.PoiBean
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.telredex.linker.ui.activity_.workreport.WorkReportManagerActivity
import com.telredex.linker.ui.activity_.workreport.WriteReportActivityNew
import com.telredex.linker.ui.activity_.workreport.widgets.EmojiPanelView
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import java.time.LocalDate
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
import com.telredex.linker.functional.customer.SelectCustomerActivityNew
import com.telredex.linker.functional.workflow.AddPersonActivity
import com.telredex.linker.functional.workflow.FormContainerActivity
import com.telredex.linker.functional.workflow.SignListActivity
import com.telredex.linker.functional.workflow.fragment.SignPersonFragment
import com.telredex.linker.functional.workflow.fragment.WorkFlowFormFragment
import com.telredex.linker.functional.workflow.WorkFlowHomeActivity
import com.telredex.linker.functional.workflow.fragment.WorkFlowApplyFragment
import com.telredex.linker.functional.workflow.fragment.WorkFlowAuditFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.TimeZone
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Academic activities, department meetings, approvals, work reports and attendance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OfficeTest {
    /**
     * A getter, not a stored value: every use calls Harness.server.store() again instead of
     * keeping the store that existed when the test instance was built.
     */
    private val store get() = Harness.server.store()

    // The device's clock reads midday, so the meeting that starts at 23:50 today has not begun.
    private var zone: TimeZone? = null

    /**
     * Runs before each test, so every test starts with the same clock and the same server address.
     */
    @Before
    fun setUp() {
        // Whatever clockAtMidday returns is kept in zone so that tearDown can pass it back to
        // TimeZone.setDefault. If it is null, setDefault(null) resets the JVM's default zone to
        // its initial value.
        zone = Harness.clockAtMidday()
        // This must run before any activity is built, so that the first request of every screen,
        // including login, already goes to the harness server.
        Harness.pointAtServer()
    }

    /**
     * Restores the zone saved in setUp. Otherwise a later test class in the same JVM would inherit
     * the changed default.
     */
    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /** Taps [opener] on [from], runs the picker it starts for a result, and hands the picker's result back to [from]. */
    private fun <T : Activity> academicPick(from: Activity, opener: View, cls: Class<T>, act: (T) -> Unit) {
        // The picker is started for a result. peekNextStartedActivityForResult keeps the request
        // without consuming it, so next can still read the started intent, and receiveResult below
        // can still match the request.
        tap(opener)
        // The request's intent is what ties the result delivered below to the call that opened the
        // picker.
        val request = shadowOf(from).peekNextStartedActivityForResult()
        // Builds and resumes the picker, because Robolectric never launches it on its own.
        val picker = next(from, cls)
        // The app's click guard reads the looper's clock, which stands still unless idled forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // act must end by finishing the picker, usually by tapping its confirm button. Otherwise
        // the waitFor below times out.
        act(picker)
        // Finishing happens on a later looper pass, so this waits for it rather than checking
        // once.
        waitFor("the picker to close") { picker.isFinishing }
        // Hands the picker's own result code and intent to from, just as the system would when the
        // picker closes.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Lets from run whatever its onActivityResult posted before the caller inspects it.
        Harness.idle()
    }

    /** The item of [list] showing [text], scrolled into view. */
    private fun academicItem(list: RecyclerView, text: String): View {
        // Written inside the waitFor lambda, and read after the lambda returns true.
        var found: View? = null
        // A waitFor timeout is turned into an error that lists what the list does show.
        try {
            // Each retry scans the whole adapter again, because rows may still be loading when the
            // first pass runs.
            waitFor("the item") {
                // RecyclerView only holds children for visible rows, so the scan scrolls to each
                // adapter position in turn and searches the rows laid out there. With no adapter
                // the range is empty, and the search fails on timeout.
                for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                    list.scrollToPosition(i)
                    // Idling lets the scroll lay out the new rows before they are searched.
                    Harness.idle()
                    // Compares every TextView inside each child with the exact text, so a label
                    // that merely contains the text does not match.
                    found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.text.toString() == text } }
                    // This break ends the for loop inside the lambda, not the waitFor. The lambda
                    // then returns true on its last line.
                    if (found != null) break
                }
                found != null
            }
        } catch (e: AssertionError) {
            // The catch keeps only the texts of the children laid out now, which can be just the
            // rows at the last scrolled position.
            throw AssertionError("no item '$text' in ${texts(list).map { it.text }}")
        }
        // Not null here, because waitFor returns only after its predicate has seen a found row.
        return found!!
    }

    /** Menu 105 -> the activity list, "+" -> the create screen with title, type, product, address and a colleague. */
    private fun academicForm(title: String): Pair<AcademicActivity, CreateAcademicTaskActivity> {
        // Registers the menu as the user's only common menu, logs in and returns the activity list
        // it opens. main is set along the way.
        val list = openFromMenu("m242", AcademicActivity::class.java)
        // The right icon of the list's title bar starts the create screen.
        tap(list.findViewById<View>(R.id.iv_right))
        // Builds the create screen that the list started.
        val create = next(list, CreateAcademicTaskActivity::class.java)
        create.findViewById<EditText>(R.id.et_title).setText(title)
        // The meeting type is an item of the rl_visittype list. It is found by scrolling, because
        // the list may hold more types than fit on screen.
        tap(academicItem(create.findViewById(R.id.rl_visittype), "科室会"))
        // The product picker runs for a result; its selected row comes back to the create screen.
        academicPick(create, create.findViewById<View>(R.id.rl_select_product), Academic_SelectProductActivity::class.java) {
            tap(row(it.findViewById<RecyclerView>(R.id.recycle_produceinfo), "感冒灵颗粒"))
            tap(it.findViewById<View>(R.id.btn_select))
        }
        create.findViewById<EditText>(R.id.et_task_describle).setText("感冒灵颗粒临床用药交流")
        // The address comes from the map picker (a host), as it hands back its place.
        tap(create.findViewById<View>(R.id.select_address))
        // Consumes the map picker's start without building it. The result below is made up in its
        // place.
        val map = shadowOf(create).nextStartedActivityForResult
        // The coordinates are strings, as LocationBean takes them.
        val place = PoiBean().apply { setTitle("市第一医院"); setAddress("东城区王府井大街2号"); setLocation(LocationBean("39.9150", "116.4040")) }
        // The extra key "poiBean" is the one the create screen reads the place from.
        shadowOf(create).receiveResult(map.intent, Activity.RESULT_OK, Intent().putExtra("poiBean", place))
        // Taps the rl inside the 内部人员 item of rv_bottom before the colleague row is used.
        tap(academicItem(create.findViewById(R.id.rv_bottom), "内部人员").findViewById(R.id.rl))
        // 李四 from 按部门 (the office's members), confirmed there, which closes the colleague picker too.
        academicPick(create, create.findViewById<View>(R.id.rl_inner_menber), CompanyUserActivity::class.java) { users ->
            academicPick(users, users.findViewById<View>(R.id.ll_department), CompanyUser_TeamActivity::class.java) { team ->
                tap(row(team.findViewById<View>(R.id.ry_team) as RecyclerView, "李四").findViewById<View>(R.id.rl_root))
                // The screenshot is taken after the selection, so it shows the picked row.
                Harness.screenshot(team.window.decorView, "40-department")
                // The confirm button sits in an included bottom bar, so it is looked up through
                // include_create_task_bottom.
                tap(team.findViewById<View>(R.id.include_create_task_bottom).findViewById<View>(R.id.btn_select))
            }
        }
        // The list is returned as well, so callers can check that it shows the new or saved
        // activity.
        return list to create
    }

    @Test
    fun anAcademicActivityIsCreatedAndShowsInTheListAndAsAHomeTask() {
        // academicForm has already filled every field; this test only publishes and checks the
        // results.
        val (list, create) = academicForm("感冒灵科室会")
        // The colleague picked two screens deep reaches the create screen through both results.
        assertEquals("李四", create.findViewById<TextView>(R.id.tv_inner_user).text.toString())
        Harness.screenshot(create.window.decorView, "40-create")
        // Publishing, unlike tv_save, stores the record with submitStatus "1", as asserted below.
        tap(create.findViewById<View>(R.id.tv_publish))
        // The record is matched by title, because its id is chosen when it is saved.
        waitFor("the activity") { store.all("tasks").any { it.get("title")?.asString == "感冒灵科室会" } }
        // Looked up again after the wait, so the assertions read the stored record.
        val saved = store.all("tasks").first { it.get("title")?.asString == "感冒灵科室会" }
        // The type picked in rl_visittype is stored as a string code in activityType.
        assertEquals("6", saved.get("activityType").asString)
        assertEquals("1", saved.get("submitStatus").asString)
        // The product picked in the picker is sent as its id, p1.
        assertEquals("p1", saved.getAsJsonArray("productIds")[0].asString)
        // The place's title from the map result becomes the activity's short address.
        assertEquals("市第一医院", saved.get("addressAbbr").asString)
        // The colleague is stored as an object in the internal array; u2 is the id of the row
        // picked in the team list.
        assertEquals("u2", saved.getAsJsonArray("internal")[0].asJsonObject.get("id").asString)
        // The create screen closes itself only after the save has answered.
        waitFor("the create screen to close") { create.isFinishing }
        // The list shows the new activity without being reopened.
        row(list.findViewById<View>(R.id.rv) as RecyclerView, "感冒灵科室会")
        Harness.screenshot(list.window.decorView, "40-list")
        // A home task of its day: the home list reloads on the create screen's event.
        row(main.get().supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rv, "感冒灵科室会")
    }

    /** 张三's city meeting ac1, published and not begun: its home row opens the prepare screen. */
    private fun openPrepare(): ShowAcademic_prepareActivity {
        // With the clock at midday, the start of 23:50 today is later the same day, so the
        // activity is published but not yet begun.
        val today = LocalDate.now()
        // Seeded before login, so the home list loads it. Dates follow LocalDate's ISO form
        // followed by a time, giving yyyy-MM-dd HH:mm:ss.
        store.add("tasks", mapOf("id" to "ac1", "taskGroupid" to "ac1", "userId" to "u1", "createById" to "u1", "creatId" to "u1",
            "creatName" to "张三", "mainHead" to "u1", "title" to "阿莫西林城市会", "activityType" to "104", "taskType" to "104",
            "status" to "1", "submitStatus" to "1", "actStatus" to 0, "actStatus2" to 0, "tranferFlage" to false, "content" to "阿莫西林合理用药",
            "addressAbbr" to "市第一医院", "actAdrress" to "东城区王府井大街2号", "adrressLat" to "39.9150", "adrressLon" to "116.4040",
            "startTime" to "$today 23:50:00", "endTime" to "$today 23:59:00", "createDate" to "$today 00:00:01", "productIds" to listOf("p2")))
        // Logs in and returns the home activity that shows today's tasks.
        val home = Harness.loginToHome()
        // The home task list lives in the first PersonTaskFragment of the home screen.
        val tasks = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rv
        // The row is tapped on its view_container child, not on the row itself.
        tap(academicItem(tasks, "阿莫西林城市会").findViewById(R.id.view_container))
        // The stand-in answers at once; holding its records lets the screen lay out its detail page first, as the network's delay would.
        val prepare = synchronized(store) { next(home, ShowAcademic_prepareActivity::class.java) }
        // The detail text carries the 活动内容： label in front of the seeded content.
        waitFor("the activity's detail") { texts(prepare.window.decorView).any { it.text.toString() == "活动内容：阿莫西林合理用药" } }
        return prepare
    }

    /** The prepare screen's top-right menu, its item [id] tapped. */
    private fun prepareMenu(prepare: ShowAcademic_prepareActivity, id: Int) {
        // The right icon opens a PopupWindow rather than a dialog.
        tap(prepare.findViewById(R.id.iv_right))
        // Robolectric's shadow application keeps the latest popup, so the item is looked up by id
        // in its content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id))
    }

    @Test
    fun theActivitysQrCodeIsShownAndItIsHandedToAColleague() {
        // This and the other openPrepare tests start from the seeded activity ac1, owned by u1.
        val prepare = openPrepare()
        prepareMenu(prepare, R.id.ll_code)
        // The QR code is shown in a Dialog, so the latest dialog is the code dialog.
        val code = dialog()
        // The code image is set after the dialog appears, so the test waits for a drawable.
        waitFor("the code") { code.findViewById<android.widget.ImageView>(R.id.iv_code).drawable != null }
        Harness.screenshot(code.window!!.decorView, "41-qr-code")
        // Dismissing it first means the next dialog() call returns the transfer dialog and not
        // this one.
        code.dismiss()
        prepareMenu(prepare, R.id.ll_zhuanban)
        val transfer = dialog()
        // onEditorAction with the search action runs the search, as the keyboard's search key
        // would.
        transfer.findViewById<EditText>(R.id.et_search).apply { setText("李四"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }
        val found = row(transfer.findViewById(R.id.rv), "李四")
        // Confirming with nobody selected must be refused with a toast.
        tap(transfer.findViewById(R.id.tv_sure))
        assertEquals("请选择转办人", toast())
        // Selecting is done by tapping the row's rl_root, not the row itself.
        tap(found.findViewById(R.id.rl_root))
        Harness.screenshot(transfer.window!!.decorView, "41-transfer")
        tap(transfer.findViewById(R.id.tv_sure))
        // Handing over changes the task's mainHead to u2.
        waitFor("the transfer") { store.find("tasks", "ac1").get("mainHead").asString == "u2" }
        // The owner field userId moves with it.
        assertEquals("u2", store.find("tasks", "ac1").get("userId").asString)
        waitFor("the screen to close") { prepare.isFinishing }
        // The success toast comes after the screen has closed.
        assertEquals("学术转办成功", toast())
    }

    @Test
    fun aPictureFromTheChooserIsUploadedAsAnAttachment() {
        // The attachment menu item starts the files screen for a result.
        val prepare = openPrepare()
        prepareMenu(prepare, R.id.ll_fujian)
        // Peeked, so next can still build the screen and the request can be answered later.
        val request = shadowOf(prepare).peekNextStartedActivityForResult()
        val files = next(prepare, com.telredex.linker.ui.activity.MeetingDataActivity::class.java)
        // 本地: the system's chooser hands back a picture.
        tap(files.findViewById(R.id.tv_right))
        val chooser = shadowOf(files).nextStartedActivityForResult
        // The chooser is requested through ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, chooser.intent.action)
        val pic = File(files.cacheDir, "poster.jpg")
        // Writes a real 200×300 JPEG, so code that decodes the picture gets a valid image.
        pic.outputStream().use { android.graphics.Bitmap.createBitmap(200, 300, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        // A file Uri, like the one a gallery would hand back.
        shadowOf(files).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pic)))
        // The upload and the task update happen one after the other; the test waits for the task
        // to carry enclsourceList.
        waitFor("the attachment") { store.find("tasks", "ac1").has("enclsourceList") }
        // The attachment's adress is the fileUrl of the upload just made, the last record in
        // uploads.
        assertEquals(store.all("uploads").last().get("fileUrl").asString,
            store.find("tasks", "ac1").getAsJsonArray("enclsourceList")[0].asJsonObject.get("adress").asString)
        // The button's text ends with the local count, which is 1 after one picture.
        waitFor("the count") { files.findViewById<android.widget.Button>(R.id.btn_selected).text.toString().endsWith("本地资料：1") }
        Harness.screenshot(files.window.decorView, "41-attachments")
        // btn_select closes the files screen with its result.
        tap(files.findViewById(R.id.btn_select))
        waitFor("the files screen to close") { files.isFinishing }
        // Delivers that result to the prepare screen, which shows the attachment count.
        shadowOf(prepare).receiveResult(request.intent, shadowOf(files).resultCode, shadowOf(files).resultIntent)
        // Lets the prepare screen apply the result before its text is read.
        Harness.idle()
        // The count is shown in parentheses, so one attachment reads (1).
        assertEquals("(1)", prepare.findViewById<TextView>(R.id.tv_meeting_data).text.toString())
    }

    @Test
    fun aPublishedActivityIsRevokedToADraft() {
        // Revoking is offered in the same popup menu.
        val prepare = openPrepare()
        prepareMenu(prepare, R.id.ll_chehui)
        (dialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Revoking sets submitStatus to "2".
        waitFor("the revocation") { store.find("tasks", "ac1").get("submitStatus").asString == "2" }
        // The screen closes itself once the revocation succeeds.
        waitFor("the screen to close") { prepare.isFinishing }
    }

    /** Started from its prepare screen: the running screen of ac1, on its feedback tab. */
    private fun openRunning(): ShowAcademicActivity {
        // The running screen can only be reached by starting ac1 from its prepare screen.
        val prepare = openPrepare()
        // Starting asks for confirmation in an AlertDialog.
        tap(prepare.findViewById(R.id.tv_start))
        (dialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The prepare screen finishes as it opens the running screen.
        waitFor("the running screen") { prepare.isFinishing }
        // The same lock as in openPrepare: the running screen lays out before its data arrives.
        val running = synchronized(store) { next(prepare, ShowAcademicActivity::class.java) }
        // The title appearing shows that the running screen has loaded ac1.
        waitFor("the running activity") { texts(running.window.decorView).any { it.text.toString() == "阿莫西林城市会" } }
        // The running screen opens on its feedback tab.
        return running
    }

    @Test
    fun theRunningActivitysFeedbackWithItsPhotosEndsIt() {
        // Granted up front, so the photo cells go straight to the picker instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val running = openRunning()
        // The feedback form is the view of the Academic_feedbackFragment3 inside the running
        // screen.
        val feedback = running.supportFragmentManager.fragments.filterIsInstance<com.telredex.linker.ui.fragment.Academic_feedbackFragment3>().first().requireView()
        // Each cell of this list is one photo column of the feedback.
        val cells = feedback.findViewById<RecyclerView>(R.id.rv)
        // Without a photo layout for its type every column is required.
        tap(feedback.findViewById(R.id.tv_save2))
        // The first missing column is the sign-in sheet, so its message is the one shown.
        assertEquals("签到表不能为空", toast())
        // The four required columns, in the order of the cells.
        feedbackPhotos(running, cells, listOf("jsonEnclosurePic", "jsonYanjingPic", "jsonQuanjingPic", "jsonProductPic"))
        // The attendance count is stored as the string "25", as asserted below.
        feedback.findViewById<EditText>(R.id.et_count).setText("25")
        feedback.findViewById<EditText>(R.id.et_task_describle).setText("讲者反馈良好，3家医院有意向")
        Harness.screenshot(running.window.decorView, "41-feedback")
        // One tap saves the feedback and ends the activity.
        tap(feedback.findViewById(R.id.tv_save2)) // 保存并结束
        // actStatus2 moves from 1 (running) to 2 once the activity has ended.
        waitFor("the activity to end") { store.find("tasks", "ac1").get("actStatus2").asInt == 2 }
        val saved = store.find("tasks", "ac1")
        // Asserted as a string: the count typed above is stored as "25".
        assertEquals("25", saved.get("actualExternalTotal").asString)
        assertEquals("讲者反馈良好，3家医院有意向", saved.get("creatByFeedback").asString)
        // Each picture entry carries the address of its upload, which must not be empty.
        assertTrue(saved.getAsJsonArray("jsonProductPicList")[0].asJsonObject.get("adress").asString.isNotEmpty())
        waitFor("the screen to close") { running.isFinishing }
    }

    /** Taps feedback cells 0.. of [cells] in turn, the camera handing back a picture for each, until [columns] are stored. */
    private fun feedbackPhotos(running: ShowAcademicActivity, cells: RecyclerView, columns: List<String>) {
        // DoubleUtils keeps its last click time in a static field, so the set(null, …) below needs
        // no instance.
        val lastTap = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        // Cell i belongs to columns[i]. The order of the list must match the order of the cells.
        columns.forEachIndexed { i, column ->
            waitFor("the cells") { cells.childCount > i }
            // Setting the library's last click time to zero keeps its double-click check from
            // dropping this tap.
            lastTap.set(null, 0L)
            // The app's own click guard reads the looper clock, so a second is idled away before
            // each tap as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Tapping the cell registers the result listener that the next line calls.
            tap(cells.getChildAt(i).findViewById(R.id.rl))
            // The camera's picture, as the picker hands it back.
            val shot = File(running.cacheDir, "feedback$i.jpg")
            // A decodable 300×400 grey JPEG.
            shot.outputStream().use { android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GRAY) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            // Calls the listener the tap registered on the SelectorProviders singleton directly,
            // with one LocalMedia at the file's path. No picker screen is built.
            com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = shot.path }))
            // Each column is stored under its name plus "List", e.g. jsonEnclosurePic as
            // jsonEnclosurePicList.
            waitFor("the photo of $column") { store.find("tasks", "ac1").has(column + "List") }
        }
    }

    @Test
    fun anExtraPhotoFromTheAddTileIsKeptWhenTheFeedbackEndsTheActivity() {
        // The same permissions as in the four-column test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // This test starts from ac1 running, like the four-column test.
        val running = openRunning()
        val feedback = running.supportFragmentManager.fragments.filterIsInstance<com.telredex.linker.ui.fragment.Academic_feedbackFragment3>().first().requireView()
        // The four columns, then the 添加照片 tile after them.
        feedbackPhotos(running, feedback.findViewById(R.id.rv), listOf("jsonEnclosurePic", "jsonYanjingPic", "jsonQuanjingPic", "jsonProductPic", "jsonOtherPic"))
        // Ends the activity with the five pictures.
        tap(feedback.findViewById(R.id.tv_save2)) // 保存并结束
        // actStatus2 of 2 means the save has ended the activity.
        waitFor("the activity to end") { store.find("tasks", "ac1").get("actStatus2").asInt == 2 }
        // The fifth picture is the last upload, so the last record in uploads must be the one kept
        // in jsonOtherPicList.
        assertEquals(store.all("uploads").last().get("fileUrl").asString,
            store.find("tasks", "ac1").getAsJsonArray("jsonOtherPicList")[0].asJsonObject.get("adress").asString)
        waitFor("the screen to close") { running.isFinishing }
    }

    /** 李四's city meeting ac2 of yesterday, ended, which 张三 attended, opened from its row in the list (menu 105): its read-only detail. */
    private fun openEndedDetail(): com.telredex.linker.ui.activity.ShowAcademicDetailActivity {
        // Yesterday's date puts the whole of ac2 before the clock's midday, so it has ended.
        val day = LocalDate.now().minusDays(1)
        // ac2 belongs to u2 and lists u1 under internal. actStatus 3 and actStatus2 2 are seeded
        // together, as they read after an activity has ended.
        store.add("tasks", mapOf("id" to "ac2", "taskGroupid" to "ac2", "userId" to "u2", "createById" to "u2", "creatId" to "u2", "creatName" to "李四",
            "mainHead" to "u2", "title" to "感冒灵城市会", "activityType" to "104", "taskType" to "104", "status" to "1", "submitStatus" to "1",
            "actStatus" to 3, "actStatus2" to 2, "tranferFlage" to false, "content" to "感冒灵临床交流", "addressAbbr" to "市第一医院", "actAdrress" to "东城区王府井大街2号",
            "adrressLat" to "39.9150", "adrressLon" to "116.4040", "startTime" to "$day 14:00:00", "endTime" to "$day 16:00:00",
            "createDate" to "$day 08:00:00", "internal" to listOf(mapOf("id" to "u1", "name" to "张三"))))
        // Two sign-ins of ac2 with different persionType values; the sign-in screen lists them on
        // different pages.
        store.add("activitySigns", mapOf("activityId" to "ac2", "persionType" to "3", "name" to "张三", "signInDate" to "$day 13:55:00"))
        // Its time differs from the first record's by three minutes.
        store.add("activitySigns", mapOf("activityId" to "ac2", "persionType" to "4", "name" to "陈主任", "signInDate" to "$day 13:58:00"))
        // The list is reached through the menu, not the home list, because ac2 is not a task of
        // today.
        val list = openFromMenu("m242", AcademicActivity::class.java)
        // The row of an ended activity opens the read-only detail screen.
        tap(row(list.findViewById<View>(R.id.rv) as RecyclerView, "感冒灵城市会"))
        // Built under the store's lock, like the other detail screens.
        return synchronized(store) { next(list, com.telredex.linker.ui.activity.ShowAcademicDetailActivity::class.java) }
    }

    @Test
    fun anActivitysDetailShowsItsTimes() {
        val detail = openEndedDetail()
        // The detail splits a time into day and hour: the start "…14:00:00" shows 14:00 in the
        // hour field.
        waitFor("the start") { detail.findViewById<TextView>(R.id.tv_start_time_hour).text.toString() == "14:00" }
        // The day field shows the date in the form LocalDate prints it.
        assertEquals("${LocalDate.now().minusDays(1)}", detail.findViewById<TextView>(R.id.tv_start_time_day).text.toString())
        // The end "…16:00:00" shows as 16:00.
        assertEquals("16:00", detail.findViewById<TextView>(R.id.tv_end_time_hour).text.toString())
        Harness.screenshot(detail.window.decorView, "41-detail")
    }

    @Test
    fun anEndedActivitysSignInRecordsAreListedByKind() {
        val detail = openEndedDetail()
        // The count is the number of sign-in records of ac2: two.
        waitFor("the sign-in count") { detail.findViewById<TextView>(R.id.tv_autosign).text.toString() == "2" }
        // Tapping the count row opens the sign-in list screen.
        tap(detail.findViewById(R.id.rl_autosign))
        // The sign-in screen is started by the detail screen.
        val signs = next(detail, com.telredex.linker.ui.activity.ElectronSignActivity::class.java)
        // Page 0 lists the colleagues, the record of persionType "3".
        waitFor("the colleagues") { texts(signs.window.decorView).any { it.text == "张三" } }
        (signs.findViewById<View>(R.id.vp_mynotify) as androidx.viewpager.widget.ViewPager).setCurrentItem(1)
        // The customer record appears once page 1 has loaded.
        waitFor("the customers") { texts(signs.window.decorView).any { it.text == "陈主任" } }
        Harness.screenshot(signs.window.decorView, "41-sign-ins")
    }

    @Test
    fun aRunningActivityIsCancelled() {
        // The activity must be running before it can be cancelled.
        val running = openRunning()
        // The running screen's menu sits on v_right, not iv_right.
        tap(running.findViewById(R.id.v_right))
        // ll_zuofei is the cancel item.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.ll_zuofei))
        (dialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Cancelling sets submitStatus to "3".
        waitFor("the cancellation") { store.find("tasks", "ac1").get("submitStatus").asString == "3" }
        // The running screen closes once the cancellation is saved.
        waitFor("the screen to close") { running.isFinishing }
    }

    @Test
    fun theActivitysHomeRowOpensItsPrepareScreenWhereStartingItMovesItToRunning() {
        // This test follows the home row of ac1 to its prepare screen.
        val prepare = openPrepare()
        // The prepare screen, shown before the start is confirmed.
        Harness.screenshot(prepare.window.decorView, "41-prepare")
        // Start is a button on the screen, not a menu item.
        tap(prepare.findViewById(R.id.tv_start))
        (dialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Starting sets actStatus2 to 1, before the screen switches.
        waitFor("the activity to start") { store.find("tasks", "ac1").get("actStatus2").asInt == 1 }
        // The prepare screen finishes once the activity has started.
        waitFor("the running screen") { prepare.isFinishing }
        // The running screen is built under the store's lock.
        val running = synchronized(store) { next(prepare, ShowAcademicActivity::class.java) }
        // The title appearing shows the running screen has loaded ac1.
        waitFor("the running activity") { texts(running.window.decorView).any { it.text.toString() == "阿莫西林城市会" } }
        Harness.screenshot(running.window.decorView, "41-running")
    }

    @Test
    fun aDraftReopensFromTheListAndIsUpdated() {
        // The same form as the publishing test, under another title.
        val (list, create) = academicForm("感冒灵培训会草稿")
        // tv_save keeps a draft instead of publishing.
        tap(create.findViewById(R.id.tv_save))
        // The draft is matched by its title, as its id is chosen by the server.
        waitFor("the draft") { store.all("tasks").any { it.get("title")?.asString == "感冒灵培训会草稿" } }
        // The id is read once, so later lookups follow the same record even after its title
        // changes.
        val id = store.all("tasks").first { it.get("title")?.asString == "感冒灵培训会草稿" }.get("id").asString
        // A draft is stored with submitStatus "0".
        assertEquals("0", store.find("tasks", id).get("submitStatus").asString)
        // A draft's row reopens the create screen with it.
        tap(row(list.findViewById<View>(R.id.rv) as RecyclerView, "感冒灵培训会草稿"))
        // Reopening a draft builds the create screen again, not the detail screen.
        val edit = synchronized(store) { next(list, CreateAcademicTaskActivity::class.java) }
        // The description filled in above shows that the draft's fields were loaded.
        waitFor("the draft's content") { edit.findViewById<EditText>(R.id.et_task_describle).text.toString() == "感冒灵颗粒临床用药交流" }
        // Only the title is changed.
        edit.findViewById<EditText>(R.id.et_title).setText("感冒灵培训会")
        // A second save of the reopened draft updates it.
        tap(edit.findViewById(R.id.tv_save))
        // Looked up by the same id: the save changes that record, with no second record needed.
        waitFor("the update") { store.find("tasks", id).get("title").asString == "感冒灵培训会" }
    }

    @Test
    fun aDraftReopensWithItsExamAndDeletingItEmptiesTheList() {
        // ac3 is dated today and carries examId e1.
        val today = LocalDate.now()
        // A draft (submitStatus "0") of u1 that also links exam e1.
        store.add("tasks", mapOf("id" to "ac3", "taskGroupid" to "ac3", "userId" to "u1", "createById" to "u1", "creatId" to "u1", "creatName" to "张三",
            "mainHead" to "u1", "title" to "感冒灵培训会草稿", "activityType" to "5", "taskType" to "5", "status" to "1", "submitStatus" to "0",
            "actStatus" to 0, "actStatus2" to 0, "tranferFlage" to false, "content" to "感冒灵颗粒临床用药交流", "startTime" to "$today 14:00:00",
            "endTime" to "$today 16:00:00", "createDate" to "$today 08:00:00", "productIds" to listOf("p1"), "examId" to "e1"))
        // With ac3 as its only activity, the list opens with one row.
        val list = openFromMenu("m242", AcademicActivity::class.java)
        // Tapping a draft's row reopens the create screen.
        tap(row(list.findViewById<View>(R.id.rv) as RecyclerView, "感冒灵培训会草稿"))
        // Built under the store's lock, like the other reopened screens.
        val edit = synchronized(store) { next(list, CreateAcademicTaskActivity::class.java) }
        // Its exam shows in its row, which a save sends again.
        waitFor("the draft's exam") { edit.findViewById<TextView>(R.id.tv_test).text.toString() == "感冒灵颗粒知识考试" }
        // The exam row is visible only when the draft links an exam.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.rl_test).visibility)
        // Deleted from its menu, the only activity leaves the list empty.
        tap(edit.findViewById(R.id.iv_right))
        // ll_del is the delete item of the popup.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.ll_del))
        (dialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The list reloads and shows its empty view once the deletion is done.
        waitFor("the empty list") { list.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        // The store no longer finds the record.
        assertEquals(null, store.find("tasks", "ac3"))
    }

    @Test
    fun aMissingTitleIsRefused() {
        // An empty title leaves every other field filled, so the title is the only thing missing.
        val (_, create) = academicForm("")
        // Publishing is attempted anyway.
        tap(create.findViewById<View>(R.id.tv_publish))
        // The check runs before any request is sent.
        assertEquals("学术活动主题不能为空", toast())
        // A short real-time pause, so a request sent despite the check would have time to reach
        // the store before it is checked.
        Thread.sleep(300)
        // Only records carrying activityType count, since the published activity's record carries
        // one.
        assertTrue(store.all("tasks").none { it.has("activityType") })
    }

    /**
     * Set by openFromMenu and read by grid() and the home-list checks; reading it before
     * openFromMenu has run throws UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivityNew2>

    /** The home grid (its only item is the menu of the last [openFromMenu]). */
    private fun grid() = main.get().supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu

    /** Logs in with menu item [menuId] as the only common menu, taps it on the home grid and starts what it opens. */
    private fun <T : Activity> openFromMenu(menuId: String, cls: Class<T>): T {
        // Must be added before login, so that the home screen loads this menu as the user's only
        // common menu.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf(menuId)))
        // Logs in through the login screen Harness.login builds.
        val login = Harness.login("demo", "13800000001", "abc123")
        // Peeked, not consumed, so the next line can take the intent.
        waitFor("home") { shadowOf(login).peekNextStartedActivity() != null }
        // setup runs the home screen through create, start and resume, and its fragments load the
        // grid.
        main = Robolectric.buildActivity(MainActivityNew2::class.java, shadowOf(login).nextStartedActivity).setup()
        // Searches the menu tree depth first for menuId, through each item's chilelist. For a
        // child menu, the parent's id does not match, so the search goes into the parent's
        // chilelist and returns the child's name. An item without chilelist gives null and adds
        // nothing.
        fun name(items: com.google.gson.JsonArray?): String? = items?.map { it.asJsonObject }?.firstNotNullOfOrNull {
            if (it.get("id").asString == menuId) it.get("name").asString else name(it.getAsJsonArray("chilelist"))
        }
        // The stored menus are wrapped in one JsonArray to start the search. If menuId is not
        // found, menuName is null, and the wait below can only time out.
        val menuName = name(com.google.gson.JsonArray().apply { store.all("menus").forEach { add(it) } })
        // Waits until the grid has exactly one item and that item shows the menu's name.
        waitFor("the menu $menuName") { grid().childCount == 1 && grid().getChildAt(0).findViewById<TextView>(R.id.tv_app_name)?.text == menuName }
        // Tapping the grid item starts the menu's screen.
        tap(grid().getChildAt(0))
        // The screen started from the home screen must be of the class cls.
        return next(main.get(), cls)
    }

    /** Starts the activity [from] started last, which must be a [cls]. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // setup takes the activity through create, start and resume, so its views and first
        // requests exist when this returns.
        return Robolectric.buildActivity(cls, Harness.startedIntent(from, cls)).setup().get()
    }

    /**
     * Depth first, in child order. EditText and Button are TextViews and so are included. A
     * TextView's own children are not searched, because it is not a ViewGroup.
     */
    private fun texts(v: View): List<TextView> =
        if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** The row of [list] showing [text], once it is there. */
    private fun row(list: RecyclerView, text: String): View {
        // Written inside the waitFor lambda.
        var found: View? = null
        try {
            // Unlike academicItem, no scrolling: only the rows laid out now are searched, so a row
            // off screen times out.
            waitFor("a row") {
                // A row matches when any of its TextViews shows exactly the text.
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.text.toString() == text } }
                found != null
            }
        } catch (e: AssertionError) {
            // Lists the texts of the laid-out rows, to show what was there instead.
            throw AssertionError("no row '$text' in ${texts(list).map { it.text }}")
        }
        // Not null, because waitFor only returns after found was set.
        return found!!
    }

    /**
     * Only Dialog instances are tracked. Layers added to a decor view are reached through layer
     * and fillDialog instead.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * All process instances applied for by the given user.
     */
    private fun instancesOf(userId: String) = store.where("bpmInstances", "applyUserId", userId)

    /**
     * Set by applyForm, openToDo and openMeetingForm; later steps of the same test switch its
     * tabs.
     */
    private lateinit var flowHome: WorkFlowHomeActivity

    private fun applyForm(): WorkFlowFormActivity {
        // Opens the approvals home screen through its menu.
        flowHome = openFromMenu("m231", WorkFlowHomeActivity::class.java)
        // The apply tab's fragment lists the templates.
        val apply = flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowApplyFragment>().first()
        // The 外出申请 row opens that template's form.
        tap(row(apply.requireView().findViewById(R.id.rv), "外出申请"))
        // The form screen is started by the approvals home screen.
        return next(flowHome, WorkFlowFormActivity::class.java)
    }

    @Test
    fun aTemplatesFormIsFilledAndSubmittedAndShowsUnderMySubmissions() {
        // The 外出申请 template's form.
        val form = applyForm()
        val rv = form.findViewById<RecyclerView>(R.id.rv)
        // 经理审批 shows once the template's form has loaded, so the rows below exist.
        row(rv, "经理审批")
        // Text: the field takes what is typed while it has the focus.
        row(rv, "外出事由").findViewById<EditText>(R.id.et_content).apply { requestFocus(); setText("拜访市第一医院") }
        // A select: the options popup.
        tap(row(rv, "交通方式"))
        // The options popup is a Dialog, so its list is reached through dialog().
        tap(row(dialog().findViewById(R.id.rv), "自驾"))
        // An organisation: the popup pages the stored terminals.
        tap(row(rv, "拜访机构"))
        // The terminal list comes from the store, so its row is waited for too.
        tap(row(dialog().findViewById(R.id.rv), "市第一医院"))
        // A picture from the gallery, uploaded.
        tap(row(rv, "照片").findViewById(R.id.iv_add))
        // Consumed; the gallery is never built.
        val pick = shadowOf(form).nextStartedActivityForResult
        // Sixty-four bytes holding 0 to 63. Only the upload of a file counts here, not what it
        // shows.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Both the path and the realPath point at the temp file.
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/jpeg" }
        // extra_result_media is the key under which the form reads the picked media.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media)))
        // The upload starts as soon as the result arrives, before submitting.
        waitFor("the upload") { store.all("uploads").isNotEmpty() }
        Harness.screenshot(form.window.decorView, "43-form")
        // tv_opera submits the form.
        tap(form.findViewById(R.id.tv_opera))
        waitFor("the process") { instancesOf("u1").isNotEmpty() }
        // The form's answers arrive as the instance's variables, keyed by field.
        val vars = instancesOf("u1").first().getAsJsonObject("variables")
        assertEquals("拜访市第一医院", vars.get("reason").asString)
        // A select stores a list of chosen options, each with its name.
        assertEquals("自驾", vars.getAsJsonArray("traffic")[0].asJsonObject.get("name").asString)
        // g2 is the id of the organisation picked.
        assertEquals("g2", vars.getAsJsonArray("org")[0].asJsonObject.get("value").asString)
        // A picture field stores the upload's url as its value.
        assertEquals(store.all("uploads").first().get("url").asString, vars.getAsJsonArray("pics")[0].asJsonObject.get("value").asString)
        // The approver of the template's first node has it to do.
        assertEquals(listOf("u4"), store.where("bpmTasks", "processInstanceId", instancesOf("u1").first().get("id").asString).map { it.get("assigneeUserId").asString })
        // The form closes once the submission has been saved.
        waitFor("the form to close") { form.isFinishing }
        // My submissions list it, under review.
        tap(flowHome.findViewById(R.id.ll_tab3))
        // The audit fragment serves the 我的 tab too.
        val mine = flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowAuditFragment>().first()
        // The submission shows under the template's name.
        val submitted = row(mine.requireView().findViewById(R.id.rv), "外出申请")
        // The number is the process number the server gave to the new instance.
        assertEquals("编号:WC0006", submitted.findViewById<TextView>(R.id.tv_number).text.toString())
        // Shows the 我的 tab with the submission.
        Harness.screenshot(flowHome.window.decorView, "43-my-submissions")
    }

    @Test
    fun aRequiredItemLeftEmptyIsRefused() {
        // A template's text with quotes in it: the form still loads and shows it as written.
        store.find("bpmDefinitions", "pd3").getAsJsonArray("formItems")[1].asJsonObject.getAsJsonObject("props").addProperty("placeholder", "如\"拜访客户\"")
        // The quote in the placeholder must survive the template's JSON and the form's parsing.
        val form = applyForm()
        row(form.findViewById(R.id.rv), "经理审批")
        // The hint shows exactly as stored, quotes included.
        assertEquals("如\"拜访客户\"", row(form.findViewById(R.id.rv), "外出事由").findViewById<EditText>(R.id.et_content).hint.toString())
        // Submitting with the required field empty is refused.
        tap(form.findViewById(R.id.tv_opera))
        // The message names the empty required field.
        assertEquals("外出事由必填", toast())
        // A short real-time pause, so that a process started despite the refusal would reach the
        // store first.
        Thread.sleep(300)
        // No instance was started for u1.
        assertTrue(instancesOf("u1").isEmpty())
    }

    /** The audit tab of the approvals screen (menu 300), its list and the form of the to-do [name]. */
    private fun openToDo(name: String): Pair<RecyclerView, WorkFlowFormActivity> {
        // The approvals home screen, then its audit tab.
        flowHome = openFromMenu("m231", WorkFlowHomeActivity::class.java)
        // The audit tab shows the current user's to-dos.
        tap(flowHome.findViewById(R.id.ll_tab2))
        // The list whose rows are the to-dos.
        val list = flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowAuditFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv)
        // The to-do's row starts its form for a result.
        tap(row(list, name))
        // Kept in pending, so that a test can deliver the form's result to flowHome after the form
        // closes.
        val request = shadowOf(flowHome).peekNextStartedActivityForResult()
        // Returns the list too, so a test can watch the to-do leave it.
        return list to next(flowHome, WorkFlowFormActivity::class.java).also { pending = request }
    }

    /**
     * Null until openToDo runs.
     */
    private var pending: org.robolectric.shadows.ShadowActivity.IntentForResult? = null

    /** Types [text] into the edit dialog shown over [activity] (a layer on its decor view) and confirms. */
    private fun fillDialog(activity: Activity, text: String) {
        // The edit dialog is a view added to the decor, not a Dialog, so ShadowDialog does not see
        // it.
        val decor = activity.window.decorView as ViewGroup
        // The newest layer is the last child of the decor. This holds only while that dialog is
        // the last one shown.
        val layer = decor.getChildAt(decor.childCount - 1)
        // The dialog's text field is et_content.
        layer.findViewById<EditText>(R.id.et_content).setText(text)
        // tv_right confirms. If the dialog refuses the text, it stays the last layer and can be
        // filled again.
        tap(layer.findViewById(R.id.tv_right))
    }

    @Test
    fun aToDoApprovedMovesToDoneAndTheHomeBadgeGoesDown() {
        // The badge of the only grid item, read anew each time it is called.
        val badge = { grid().getChildAt(0).findViewById<TextView>(R.id.tv_unread_num).text.toString() }
        // The 请假申请 to-do's form, from the audit tab.
        val (list, form) = openToDo("请假申请")
        // To-dos bt1, bt2 and the unread copy bc1.
        assertEquals("3", badge())
        // 家中有事, the form's content, shows once the instance has loaded.
        row(form.findViewById(R.id.rv), "家中有事")
        // tv_opera is 通过 on a to-do's form.
        tap(form.findViewById(R.id.tv_opera)) // 通过
        // The reason typed into the dialog is stored on the task.
        fillDialog(form, "同意")
        // Approving sets bt2's taskStatus to "1".
        waitFor("the approval") { store.find("bpmTasks", "bt2").get("taskStatus").asString == "1" }
        // processStatus 2 is the approved state that the other approval tests wait for.
        assertEquals(2, store.find("bpmInstances", "pi2").get("processStatus").asInt)
        assertEquals("同意", store.find("bpmTasks", "bt2").get("reason").asString)
        // The form must both finish and set RESULT_OK.
        waitFor("the form's result") { form.isFinishing && shadowOf(form).resultCode == Activity.RESULT_OK }
        // Delivers the result to flowHome by hand through the saved request, with no data.
        shadowOf(flowHome).receiveResult(pending!!.intent, Activity.RESULT_OK, null)
        // The to-do list reloads without the approved row.
        waitFor("the to-do list without it") { (0 until list.childCount).none { i -> texts(list.getChildAt(i)).any { it.text == "请假申请" } } }
        // The done tab lists it.
        val tabs = flowHome.findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        // The second tab of tab_layout lists the done tasks.
        tap(tabs.getChildAt(1))
        // The same RecyclerView serves the done tab, so it is searched again.
        row(list, "请假申请")
        // Shows the done tab with the approved task.
        Harness.screenshot(flowHome.window.decorView, "44-done")
        // Pausing and resuming main makes the home screen read the count again. With bt2 done it
        // drops from 3 to 2.
        main.pause().resume()
        // The badge updates after the resume.
        waitFor("the home badge") { badge() == "2" }
    }

    @Test
    fun aRejectionNeedsAReasonAndReturnsTheProcess() {
        // The 费用报销申请 to-do's form.
        val (_, form) = openToDo("费用报销申请")
        // 1月差旅 shows once the instance has loaded.
        row(form.findViewById(R.id.rv), "1月差旅")
        // tv_refuse is the reject button.
        tap(form.findViewById(R.id.tv_refuse))
        // An empty reason is refused, and the dialog stays the decor's last layer.
        fillDialog(form, "")
        assertEquals("请填写退回意见", toast())
        // The second entry goes into the same dialog.
        fillDialog(form, "金额有误")
        // Rejecting sets pi1's processStatus to 3.
        waitFor("the rejection") { store.find("bpmInstances", "pi1").get("processStatus").asInt == 3 }
        // The reason is stored on the rejected task.
        assertEquals("金额有误", store.find("bpmTasks", "bt1").get("reason").asString)
        // Still only bt1 for pi1: returning the process creates no further task.
        assertEquals(listOf("bt1"), store.where("bpmTasks", "processInstanceId", "pi1").map { it.get("id").asString })
    }

    /** The form of the tab [a] shows. */
    private fun shownForm(a: FormContainerActivity) = a.supportFragmentManager.fragments.filterIsInstance<WorkFlowFormFragment>().first { !it.isHidden }.requireView()

    /**
     * The rows of the form that is shown.
     */
    private fun formRows(a: FormContainerActivity) = shownForm(a).findViewById<RecyclerView>(R.id.rv)

    /**
     * The bottom action button of the shown form; its label changes with the form's state.
     */
    private fun opera(a: FormContainerActivity) = shownForm(a).findViewById<TextView>(R.id.tv_opera)

    /** The approvals screen (menu 300), tab [tab] (ll_tab1 apply, ll_tab2 audit, ll_tab3 mine): the row [name] opens a FormContainerActivity. */
    private fun openMeetingForm(tab: Int, name: String): FormContainerActivity {
        // The approvals home screen, reached through its menu.
        flowHome = openFromMenu("m231", WorkFlowHomeActivity::class.java)
        // The apply tab is the default one, so it is the only tab not tapped.
        if (tab != R.id.ll_tab1) tap(flowHome.findViewById(tab))
        // The apply tab has one WorkFlowApplyFragment. The other tabs share WorkFlowAuditFragment,
        // so the visible one is taken.
        val list = if (tab == R.id.ll_tab1) flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowApplyFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv)
        else flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowAuditFragment>().first { !it.isHidden }.requireView().findViewById(R.id.rv)
        // The row named after the template or instance opens it.
        tap(row(list, name))
        // Meeting forms open in FormContainerActivity, not in WorkFlowFormActivity.
        return next(flowHome, FormContainerActivity::class.java)
    }

    /** 张三's department meeting pk1, approved; [status] 0 not started ... 3 its records saved; 陈主任 signed in. */
    private fun seedMeeting(status: Int) {
        // Today's date, so the meeting falls on the day the clock reads.
        val today = LocalDate.now()
        // pk1 uses definition pd4, was applied for by u1, and is already approved (processStatus
        // 2).
        store.add("bpmInstances", mapOf("id" to "pk1", "processDefinitionId" to "pd4", "processNo" to "KSH_SQ0009", "applyUserId" to "u1",
            "applyDate" to "$today 08:00:00", "processStatus" to 2, "variables" to mapOf("title" to "感冒灵科室会")))
        // The meeting record is tied to the process through processInstanceId. meetingStatus is
        // the given stage.
        store.add("meetings", mapOf("id" to "mk1", "processInstanceId" to "pk1", "createBy" to "u1", "companyId" to "c1", "title" to "感冒灵科室会",
            "startTime" to "$today 14:00:00", "endTime" to "$today 15:00:00", "internalLecturer" to "张三", "internalLecturerId" to "u1",
            "factoryReplyFee" to "3000", "meetingStatus" to status))
        // One sign-in for pk1, with a phone number; the write-off lists it among the actual
        // attendees.
        store.add("meetingSigns", mapOf("processInstanceId" to "pk1", "userType" to 2, "userName" to "陈主任", "phone" to "13700000001", "signInDate" to "$today 14:01:00"))
    }

    @Test
    fun aDepartmentMeetingIsAppliedForAndItsLastApproverAddsTheFactorysReply() {
        // The 科会申请 template's form.
        val form = openMeetingForm(R.id.ll_tab1, "科会申请")
        val rv = formRows(form)
        // Scrolls down to the last item, so the test knows the whole form has loaded.
        academicItem(rv, "主管审批")
        // Back to the top, because row below only searches the rows laid out now.
        rv.scrollToPosition(0)
        row(rv, "会议主题").findViewById<EditText>(R.id.et_content).apply { requestFocus(); setText("阿莫西林科室会") }
        // A time field opens a picker layer on the decor.
        tap(row(rv, "开始时间"))
        // Confirms the picker's default time.
        tapText(layer(form), "确定")
        tap(row(rv, "结束时间"))
        tapText(layer(form), "确定")
        // The terminal item: the terminal (its address comes with it), one of its departments, that department's
        // customer and a product, each from what its field opens; the product's sales there last month come back.
        store.add("shipments", mapOf("productId" to "p1", "orgId" to "g2", "num" to "30", "date" to LocalDate.now().minusMonths(1).toString()))
        // The terminal item holds several fields, each with its own view.
        val terminal = row(rv, "终端名称")
        // The terminal popup is a Dialog.
        tap(terminal.findViewById(R.id.tv_org))
        tap(row(dialog().findViewById(R.id.rv), "市第一医院"))
        // The department popup allows several choices and needs tv_confirm.
        tap(terminal.findViewById(R.id.tv_department))
        tap(row(dialog().findViewById(R.id.rv), "内科"))
        tap(dialog().findViewById(R.id.tv_confirm))
        // The customer field starts a picker for a result.
        tap(terminal.findViewById(R.id.tv_meeting_user))
        val request = shadowOf(form).peekNextStartedActivityForResult()
        val customers = next(form, SelectCustomerActivityNew::class.java)
        // The customer's row is tapped on its ll_item.
        tap(row(customers.findViewById(R.id.rv_right), "陈主任").findViewById(R.id.ll_item))
        tap(customers.findViewById(R.id.tv_confirm))
        // The chosen customer goes back to the form.
        shadowOf(form).receiveResult(request.intent, shadowOf(customers).resultCode, shadowOf(customers).resultIntent)
        tap(terminal.findViewById(R.id.tv_product))
        // The product label combines name and pack, split by slashes.
        tap(row(dialog().findViewById(R.id.rv), "感冒灵颗粒/10g*9袋/"))
        // The sales come from the shipment added above, dated a month ago: 30 for p1 at g2.
        waitFor("the sales") { terminal.findViewById<TextView>(R.id.et_ago1).text.toString() == "30" }
        Harness.screenshot(form.window.decorView, "42-apply")
        // The next three months' estimated sales and the meeting's fees.
        val estimates = academicItem(rv, "后三个月预估销量")
        // Each field is focused before setText, as the form takes text only into the focused
        // field.
        for ((id, v) in listOf(R.id.et_after1 to "40", R.id.et_after2 to "50", R.id.et_after3 to "60")) estimates.findViewById<EditText>(id).apply { requestFocus(); setText(v) }
        // The fee row lies further down.
        val fees = academicItem(rv, "会议费用(元)")
        // The fees total 1000 + 600 + 400 = 2000.
        for ((id, v) in listOf(R.id.et_teach_fee to "1000", R.id.et_food_fee to "600", R.id.et_other_fee to "400")) fees.findViewById<EditText>(id).apply { requestFocus(); setText(v) }
        Harness.screenshot(form.window.decorView, "42-apply-fees")
        // Submitting saves the meeting as well as the process.
        tap(opera(form)) // 提交
        waitFor("the meeting") { store.all("meetings").isNotEmpty() }
        // The first and only meeting record.
        val meeting = store.all("meetings").first()
        assertEquals("阿莫西林科室会", meeting.get("title").asString)
        assertEquals("u1", meeting.get("internalLecturerId").asString) // the lecturer is the applicant
        // The terminal's address comes with it; k2 is the customer and 3 the department id.
        assertEquals(listOf("g2", "东城区王府井大街2号", "3", "k2", "p1", "30"), listOf(meeting.get("orgId"), meeting.get("activityAddress"),
            meeting.getAsJsonArray("departmentList")[0].asJsonObject.get("departmentId"), meeting.getAsJsonArray("meetingUserList")[0].asJsonObject.get("userId"),
            meeting.getAsJsonArray("productList")[0].asJsonObject.get("id"), meeting.get("recentFirstMonthSales")).map { it.asString })
        // nextThreeMonthEsimatedSales holds the second month's entry, 50, not the sum 40 + 50 +
        // 60; meetingTotalFee is 2000, the sum worked above.
        assertEquals(listOf("40", "50", "1000", "2000"), listOf("nextFirstMonthSales", "nextThreeMonthEsimatedSales", "lectureFee", "meetingTotalFee").map { meeting.get(it).asString })
        // The process of this meeting, for the approval below.
        val pid = meeting.get("processInstanceId").asString
        // The form closes once the submission has been saved.
        waitFor("the form to close") { form.isFinishing }
        // 张三 approves it too (the template's only node): the factory's reply is asked of the last approver.
        tap(flowHome.findViewById(R.id.ll_tab2))
        // u1 is the approver, so the new instance shows on the audit tab.
        tap(row(flowHome.supportFragmentManager.fragments.filterIsInstance<WorkFlowAuditFragment>().first { !it.isHidden }.requireView().findViewById(R.id.rv), "科会申请"))
        // Built from the started intent, like every screen here.
        val audit = next(flowHome, FormContainerActivity::class.java)
        // The audit form shows the answers of the application.
        assertEquals("市第一医院", academicItem(formRows(audit), "终端名称").findViewById<TextView>(R.id.tv_org).text.toString())
        // The reply fee field appears only for the last approver.
        val fee = academicItem(formRows(audit), "厂家批复(元)").findViewById<EditText>(R.id.et_content)
        // 通过 without the reply fee is refused.
        tap(opera(audit)) // 通过
        assertEquals("厂家批复必填", toast())
        // Typing the fee into the focused field.
        fee.apply { requestFocus(); setText("3000") }
        Harness.screenshot(audit.window.decorView, "42-approve")
        // The second 通过 is accepted.
        tap(opera(audit))
        // The reason dialog confirms the approval.
        fillDialog(audit, "同意")
        // processStatus 2 means the instance is approved.
        waitFor("the approval") { store.find("bpmInstances", pid).get("processStatus").asInt == 2 }
        // The reply fee typed in is stored on the meeting record, not on the process.
        assertEquals("3000", store.find("meetings", meeting.get("id").asString).get("factoryReplyFee").asString)
        // The audit form closes once the approval is saved.
        waitFor("the form to close") { audit.isFinishing }
    }

    @Test
    fun aMeetingWithoutATitleIsRefused() {
        // A fresh 科会申请 form.
        val form = openMeetingForm(R.id.ll_tab1, "科会申请")
        // Waits for the last item, so the form has loaded.
        academicItem(formRows(form), "主管审批")
        // Submitting with nothing filled.
        tap(opera(form))
        // The title is the first required field checked.
        assertEquals("会议主题必填", toast())
        // A short real-time pause before checking that nothing was saved.
        Thread.sleep(300)
        // No meeting was stored.
        assertTrue(store.all("meetings").isEmpty())
    }

    @Test
    fun theApprovedMeetingIsHeldAndWrittenOffWithItsActualAttendees() {
        // meetingStatus 0: approved but not started.
        seedMeeting(0)
        // The 我的 tab lists u1's own instance pk1.
        val detail = openMeetingForm(R.id.ll_tab3, "科会申请")
        // The button reads 开始活动 while the meeting has not started.
        waitFor("开始活动") { opera(detail).text == "开始活动" }
        // One button walks through every stage. Each tap advances meetingStatus by one, and the
        // button then shows the next stage's label.
        tap(opera(detail))
        // Started: meetingStatus 1.
        waitFor("the meeting to start") { store.find("meetings", "mk1").get("meetingStatus").asInt == 1 }
        // The feedback tab: paper sign-ins counted, then signed out and its records saved.
        waitFor("签出") { opera(detail).text == "签出" }
        // The paper sign-in count is entered before signing out.
        row(formRows(detail), "纸质签到人数").findViewById<EditText>(R.id.et_content).apply { requestFocus(); setText("12") }
        tap(opera(detail))
        // Signed out: meetingStatus 2.
        waitFor("the sign-out") { store.find("meetings", "mk1").get("meetingStatus").asInt == 2 }
        // The count is stored as offlineSignCount.
        assertEquals("12", store.find("meetings", "mk1").get("offlineSignCount").asString)
        waitFor("保存会议信息") { opera(detail).text == "保存会议信息" }
        // Saving the meeting's records.
        tap(opera(detail))
        // Saved: meetingStatus 3, the stage seedMeeting(3) starts from.
        waitFor("the records saved") { store.find("meetings", "mk1").get("meetingStatus").asInt == 3 }
        // At stage 3 the button offers the write-off.
        waitFor("申请核销") { opera(detail).text == "申请核销" }
        Harness.screenshot(detail.window.decorView, "42-feedback")
        // It opens the write-off form in a new container.
        tap(opera(detail))
        // The write-off form is started by the detail screen.
        val writeOff = next(detail, FormContainerActivity::class.java)
        // The actual attendees: 陈主任 signed in; 刘医生 is added by hand.
        tap(row(formRows(writeOff), "实际参会客户"))
        // The attendee list is started for a result.
        val request = shadowOf(writeOff).peekNextStartedActivityForResult()
        // SignListActivity lists the sign-ins.
        val signs = next(writeOff, SignListActivity::class.java)
        // Page 1 holds the customers.
        signs.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // Lets the page settle before its fragments are searched.
        Harness.idle()
        // Several SignPersonFragments exist; the customers' page is the one whose ll_opera is
        // visible.
        val customers = signs.supportFragmentManager.fragments.filterIsInstance<SignPersonFragment>().first { it.requireView().findViewById<View>(R.id.ll_opera).visibility == View.VISIBLE }.requireView()
        // A row's text begins with the name and may go on, e.g. with a phone number.
        waitFor("陈主任") { texts(customers).any { it.text.startsWith("陈主任") } }
        // tv_opera on that page is 添加.
        tap(customers.findViewById(R.id.tv_opera)) // 添加
        // The add screen is started for a result.
        val addRequest = shadowOf(signs).peekNextStartedActivityForResult()
        val add = next(signs, AddPersonActivity::class.java)
        // Name and phone of the person added by hand.
        add.findViewById<EditText>(R.id.et_content).setText("刘医生")
        add.findViewById<EditText>(R.id.et_content2).setText("13700000002")
        // ll_opera checks and adds the person.
        tap(add.findViewById(R.id.ll_opera))
        // The add screen closes once the person is checked.
        waitFor("the person checked") { add.isFinishing }
        // The new person goes back to the sign-in list.
        shadowOf(signs).receiveResult(addRequest.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        // The added person appears on the customers' page.
        waitFor("刘医生") { texts(customers).any { it.text.startsWith("刘医生") } }
        Harness.screenshot(signs.window.decorView, "42-attendees")
        // Leaving by back press sets no result, so the next line delivers RESULT_OK to the
        // write-off form by hand.
        signs.onBackPressed()
        shadowOf(writeOff).receiveResult(request.intent, Activity.RESULT_OK, null)
        // Two attendees: the one who signed in and the one added.
        waitFor("the count") { row(formRows(writeOff), "实际参会客户").findViewById<TextView>(R.id.tv_content).text == "2" }
        Harness.screenshot(writeOff.window.decorView, "42-write-off")
        // Submitting the write-off.
        tap(opera(writeOff)) // 提交
        // The write-off is stored in meetingVerifies.
        waitFor("the write-off") { store.all("meetingVerifies").isNotEmpty() }
        val verify = store.all("meetingVerifies").first()
        // It links back to the meeting's process pk1.
        assertEquals("pk1", verify.get("departMeetingProcessInstanceId").asString)
        // The order of the stored attendees: the added one first.
        assertEquals(listOf("刘医生", "陈主任"), verify.getAsJsonArray("meetingUserList").map { it.asJsonObject.get("userName").asString })
        // The write-off's process has one task, for u1.
        assertEquals(listOf("u1"), store.where("bpmTasks", "processInstanceId", verify.get("processInstanceId").asString).map { it.get("assigneeUserId").asString })
        // The write-off form closes once it has been saved.
        waitFor("the write-off form to close") { writeOff.isFinishing }
    }

    @Test
    fun anEarlierMeetingImportedFillsTheWriteOffForm() {
        // Stage 3, so the meeting can be written off.
        seedMeeting(3)
        // A write-off form opened from the apply tab, with no meeting yet.
        val form = openMeetingForm(R.id.ll_tab1, "科会核销")
        // 引入表单 starts the search screen for a result.
        tap(row(formRows(form), "引入表单"))
        val request = shadowOf(form).peekNextStartedActivityForResult()
        // The search lists meetings that can be imported.
        val search = next(form, com.telredex.linker.functional.workflow.SearchImportFormActivity::class.java)
        tap(row(search.findViewById(R.id.rv), "感冒灵科室会"))
        // Picking a row finishes the search screen at once, with its result set.
        assertTrue(search.isFinishing)
        // The chosen meeting goes back to the form.
        shadowOf(form).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // Once imported, the meeting's title shows in two text views of the form.
        waitFor("the imported meeting") { texts(formRows(form)).count { it.text.toString() == "感冒灵科室会" } == 2 }
        Harness.screenshot(form.window.decorView, "42-import")
        // Submitting the imported form.
        tap(opera(form)) // 提交
        waitFor("the write-off") { store.all("meetingVerifies").isNotEmpty() }
        // Exactly one write-off, linked to pk1.
        assertEquals("pk1", store.all("meetingVerifies").single().get("departMeetingProcessInstanceId").asString)
    }

    @Test
    fun theWriteOffsLastApproverEntersTheRealFees() {
        // Stage 3, with a write-off already applied for below.
        seedMeeting(3)
        // pv1 runs under definition pd5 and is still open (processStatus 1). Its variables link it
        // to pk1.
        store.add("bpmInstances", mapOf("id" to "pv1", "processDefinitionId" to "pd5", "processNo" to "KSH_HX0010", "applyUserId" to "u1",
            "applyDate" to "${LocalDate.now()} 16:00:00", "processStatus" to 1, "variables" to mapOf("departMeetingProcessInstanceId" to "pk1")))
        // bt9 is u1's open task (taskStatus "0") on pv1, so pv1 shows on u1's audit tab.
        store.add("bpmTasks", mapOf("id" to "bt9", "taskId" to "bt9", "processInstanceId" to "pv1", "taskDefKey" to "n1", "assigneeUserId" to "u1", "taskStatus" to "0"))
        // The write-off record that the approval fills with the actual fees.
        store.add("meetingVerifies", mapOf("id" to "mv1", "processInstanceId" to "pv1", "departMeetingProcessInstanceId" to "pk1", "createBy" to "u1",
            "title" to "感冒灵科室会", "meetingUser" to 1, "lecturer" to "张三", "lecturerId" to "u1"))
        // The write-off opened from u1's audit tab.
        val audit = openMeetingForm(R.id.ll_tab2, "科会核销")
        // The row for the actual fees.
        val fees = row(formRows(audit), "实际费用(元)")
        // A long amount pasted is cut to 12 characters and two decimals.
        fees.findViewById<EditText>(R.id.et_other_fee).apply { requestFocus(); setText("200.123456789012") }
        // The input filter leaves 200.12 of the pasted text.
        assertEquals("200.12", fees.findViewById<EditText>(R.id.et_other_fee).text.toString())
        // The three actual fees are then typed in turn.
        for ((id, v) in listOf(R.id.et_teach_fee to "800", R.id.et_food_fee to "500", R.id.et_other_fee to "200"))
            fees.findViewById<EditText>(id).apply { requestFocus(); setText(v) }
        // The total is kept up to date as the fees change: 800 + 500 + 200 = 1500.
        assertEquals("1500", fees.findViewById<TextView>(R.id.tv_total_fee).text.toString())
        Harness.screenshot(audit.window.decorView, "42-write-off-approve")
        // Approving.
        tap(opera(audit)) // 通过
        // The reason dialog confirms the approval.
        fillDialog(audit, "同意")
        // pv1 is approved.
        waitFor("the approval") { store.find("bpmInstances", "pv1").get("processStatus").asInt == 2 }
        val verify = store.find("meetingVerifies", "mv1")
        // The actual fees are stored on the write-off record with a verify prefix.
        assertEquals("800", verify.get("verifyLectureFee").asString)
        // The total, 1500, is stored as verifyMeetingTotalFee.
        assertEquals("1500", verify.get("verifyMeetingTotalFee").asString)
    }

    /** The last view of [activity]'s decor: a dialog layer (Kongzue stand-in) shown over it. */
    private fun layer(activity: Activity): View = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    /**
     * Takes the first TextView with exactly that text, and fails at once with
     * NoSuchElementException if none exists. There is no waiting.
     */
    private fun tapText(root: View, text: String) = tap(texts(root).first { it.text.toString() == text })

    /** Menu 104 (the team lead's report screen), "写报告" -> 日报. */
    private fun writeDaily(reports: WorkReportManagerActivity = openFromMenu("m241", WorkReportManagerActivity::class.java)): WriteReportActivityNew {
        // The right icon opens the dialog of report kinds.
        tap(reports.findViewById(R.id.iv_right))
        // The dialog of kinds is a Dialog, so its decor is searched for 日报.
        tapText(dialog().window!!.decorView, "日报")
        // The report writer is started by the report screen.
        return next(reports, WriteReportActivityNew::class.java)
    }

    /** The add tile -> 相册 -> a picture file, as the system's chooser hands it back. */
    private fun albumPicture(write: WriteReportActivityNew): File {
        // The writer's picture list.
        val pics = write.findViewById<RecyclerView>(R.id.rv)
        // Only the add tile may be there. The picture must be the first one.
        waitFor("the add tile") { pics.childCount == 1 }
        // The tile's rl_root opens a choice layer on the decor.
        tap(pics.getChildAt(0).findViewById(R.id.rl_root))
        // 相册 starts the chooser.
        tapText(layer(write), "相册")
        // Consumed; the chooser is never built.
        val pick = shadowOf(write).nextStartedActivityForResult
        val photo = File.createTempFile("report", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // keyOfEasyPhotosResult is the key the writer reads the picked Photo from.
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(photo.name, Uri.fromFile(photo), photo.path))))
        // Returned so a caller can delete the file later.
        return photo
    }

    @Test
    fun aDailyReportWithTheAssistantsDraftAndAPictureIsSaved() {
        // The writer for a daily report.
        val write = writeDaily()
        // The assistant drafts from my tasks of today (t1, t2).
        val tip = write.findViewById<TextView>(R.id.tv_tip)
        (tip.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(tip) }
        // The draft is written into et_content.
        val content = write.findViewById<EditText>(R.id.et_content)
        // The draft includes the places of u1's tasks for today.
        waitFor("the draft") { content.text.contains("仁心大药房") && content.text.contains("市第一医院") }
        // Appended, so the saved content must end with it.
        content.append("\n明日跟进")
        // A picture from the album, as the system's chooser hands it back.
        albumPicture(write)
        // Shows the draft and the picture before submitting.
        Harness.screenshot(write.window.decorView, "45-write")
        // tv_right is 提交.
        tap(write.findViewById(R.id.tv_right)) // 提交
        // The report is stored for u1.
        waitFor("the report") { store.where("reports", "userId", "u1").isNotEmpty() }
        val saved = store.where("reports", "userId", "u1").first()
        // A daily report is stored with type 0.
        assertEquals(0, saved.get("type").asInt)
        // The draft plus the appended line.
        assertTrue(saved.get("content").asString.endsWith("明日跟进"))
        // The picture's address is upload/ followed by the stored file name.
        assertEquals("upload/" + store.all("uploads").first().get("fileName").asString, saved.getAsJsonArray("picList")[0].asJsonObject.get("address").asString)
        // The writer closes once the report has been saved.
        waitFor("the writer to close") { write.isFinishing }
    }

    @Test
    fun aDraftWhosePictureIsGoneFromTheDeviceComesBackWithoutIt() {
        // The report screen stays open, so both writers start from it.
        val reports = openFromMenu("m241", WorkReportManagerActivity::class.java)
        // The first writer.
        val first = writeDaily(reports)
        // The draft's text.
        first.findViewById<EditText>(R.id.et_content).setText("拜访三家药房")
        val photo = albumPicture(first)
        // Two items: the add tile and the picture.
        waitFor("the picture") { first.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount == 2 }
        // Leaving keeps a draft (是); the picture is then removed from the device.
        first.onBackPressed()
        // button1 is the positive answer, 是.
        tap(dialog().findViewById(android.R.id.button1))
        // The writer finishes after the answer.
        assertTrue(first.isFinishing)
        // true confirms that the file existed and is now gone.
        assertTrue(photo.delete())
        // The second writer reloads the kept draft.
        val again = writeDaily(reports)
        // The text comes back.
        assertEquals("拜访三家药房", again.findViewById<EditText>(R.id.et_content).text.toString())
        // Only the add tile: no picture without its file.
        assertEquals(1, again.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun anEmptyReportIsRefused() {
        // A writer with nothing entered.
        val write = writeDaily()
        // Submitting the empty report.
        tap(write.findViewById(R.id.tv_right))
        // The empty report is refused with a toast.
        assertEquals("请写报告！", toast())
        // A short real-time pause before checking that nothing was saved.
        Thread.sleep(300)
        // No report was stored for u1.
        assertTrue(store.where("reports", "userId", "u1").isEmpty())
    }

    @Test
    fun theFeedShowsTheReportsWithTodaysFiguresAndACommentIsSavedCountedAndDeleted() {
        // One second after midnight today, so the report counts as today's.
        val now = "${LocalDate.now()} 00:00:01"
        // r9, u2's daily report.
        store.add("reports", mapOf("id" to "r9", "userId" to "u2", "type" to 0, "content" to "今日拜访市第一医院，陈主任同意试用", "createDate" to now))
        // Opens the feed through the report menu.
        val reports = openFromMenu("m241", WorkReportManagerActivity::class.java)
        val feed = reports.findViewById<RecyclerView>(R.id.rv)
        // r9's row, waited for.
        val row = row(feed, "今日拜访市第一医院，陈主任同意试用")
        // Another report shows in the feed as well.
        row(feed, "上周工作小结：完成5家药房拜访")
        // Only r9 is dated today: one person, one report, no comments.
        waitFor("today's figures") { reports.findViewById<TextView>(R.id.tv_notice).text == "今天共1人更新，报告：1篇，评论：0条" }
        // The row's icon opens the comment panel.
        tap(row.findViewById(R.id.img_click_praise_or_comment))
        // The panel is an EmojiPanelView.
        val panel = reports.findViewById<EmojiPanelView>(R.id.emoji_panel_view)
        // The comment is typed into the panel's own field.
        panel.mEditText.setText("不错，继续跟进")
        // tv_submit sends it.
        tap(panel.tv_submit)
        // One comment saved on r9.
        waitFor("the comment") { store.where("reportComments", "contentId", "r9").size == 1 }
        // Assigned inside the wait, and tapped after it.
        var comment: TextView? = null
        waitFor("the comment in the feed") {
            // The row is looked up again on each try, since the feed may rebind it after saving.
            comment = row(feed, "今日拜访市第一医院，陈主任同意试用").findViewById(R.id.tv_comment_content)
            comment?.text?.contains("不错，继续跟进") == true
        }
        // Shows the feed with the comment.
        Harness.screenshot(reports.window.decorView, "46-feed")
        // 李四 has it among the new comments on his reports.
        assertEquals("false", store.where("reportComments", "contentId", "r9").first().get("read").asString)
        // My own comment offers deletion.
        tap(comment!!)
        // button1 confirms the deletion.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1))
        // The comment is removed from the store.
        waitFor("the deletion") { store.where("reportComments", "contentId", "r9").isEmpty() }
    }

    @Test
    fun aDeletedCommentLeavesTheFeedAtOnce() {
        // One second after midnight today, as in the feed test.
        val now = "${LocalDate.now()} 00:00:01"
        // u2's report r9, as in the feed test.
        store.add("reports", mapOf("id" to "r9", "userId" to "u2", "type" to 0, "content" to "今日拜访市第一医院，陈主任同意试用", "createDate" to now))
        // A comment by u1 (replyUserId), so the current user may delete it.
        store.add("reportComments", mapOf("contentId" to "r9", "content" to "请补充用量", "replyUserId" to "u1", "createDate" to now, "read" to true))
        // Opens the feed through the report menu.
        val feed = openFromMenu("m241", WorkReportManagerActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        // Looks the row up on each call, and counts only a shown view, since a hidden one may keep
        // its old text.
        fun comment() = texts(row(feed, "今日拜访市第一医院，陈主任同意试用")).firstOrNull { it.text == "请补充用量" && it.isShown }
        // The comment shows in its row.
        waitFor("the comment in the feed") { comment() != null }
        // Tapping your own comment offers deletion.
        tap(comment()!!)
        // button1 confirms.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1))
        // The comment is removed from the store.
        waitFor("the deletion") { store.where("reportComments", "contentId", "r9").isEmpty() }
        // The row drops the comment without the feed being reopened.
        waitFor("the comment gone from its row") { comment() == null }
    }

    @Test
    fun aPunchIsSavedAtAChosenNearbyPlaceWithARemark() {
        // Granted, so the page asks for positions without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Opens the sign page through its menu.
        val sign = openFromMenu("m245", SignActivity::class.java)
        // The places near the location stand-in's position (Tiananmen), nearest first; Shanghai is too far.
        val places = (sign as Activity).findViewById<RecyclerView>(R.id.rcy_address)
        // The nearest place appears first.
        row(places, "天安门")
        // Choosing a place other than the nearest one.
        tap(row(places, "国家博物馆"))
        // A place far from the position is left out.
        assertTrue(texts(places).none { it.text == "上海中心大厦" })
        tap((sign as Activity).findViewById(R.id.iv_write_remarks))
        // The remark dialog is a layer on the decor, as for approvals.
        fillDialog(sign, "外出拜访前打卡")
        // Shows the chosen place and the remark.
        Harness.screenshot(sign.window.decorView, "47-sign")
        // tv_right is 签到.
        tap(sign.tv_right) // 签到
        // The punch is stored for u1.
        waitFor("the punch") { store.where("punches", "userId", "u1").isNotEmpty() }
        // The first and only punch of u1.
        val punch = store.where("punches", "userId", "u1").first()
        // The place chosen, not the nearest one.
        assertEquals("国家博物馆", punch.get("orgName").asString)
        // The chosen place's address.
        assertEquals("北京市东城区东长安街16号", punch.get("address").asString)
        // Latitude is stored with six decimals.
        assertEquals("39.905100", punch.get("actLat").asString)
        // The remark typed into the dialog.
        assertEquals("外出拜访前打卡", punch.get("remarks").asString)
        // The page closes once the punch has been saved.
        waitFor("the page to close") { sign.isFinishing }
    }

    /** The sign page, opened with the location granted while the location manager has no fix yet (a zero position counts as none). */
    private fun signPageBeforeTheFirstFix(): SignActivity {
        // Granted, so the page asks for positions without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // These are static fields shared across tests, so they are reset to the state before any
        // fix.
        GlobalVar.initMap = false
        // Latitude 0.0 counts as no position.
        AppConst.LATITUDE = 0.0
        // Longitude is reset to 0.0 with it.
        AppConst.LONGITUDE = 0.0
        // Called on the class, so the position set here stays for every later test in the same
        // JVM.
        TencentLocationManager.setPosition(0.0, 0.0, "北京市", "北京市", "东城区", "北京市东城区天安门")
        // Opened only after the reset, so the page starts without a fix.
        return openFromMenu("m245", SignActivity::class.java)
    }

    @Test
    fun aPunchPressedBeforeTheFirstFixIsSavedAtTheFix() {
        // The sign page, opened without a fix.
        val sign = signPageBeforeTheFirstFix()
        tap(sign.tv_right) // 签到: it waits for the fix
        // The fix arrives after the tap.
        TencentLocationManager.setPosition(39.908722, 116.397499, "北京市", "北京市", "东城区", "北京市东城区天安门")
        // Advances the looper clock by three seconds, so the page's wait sees the fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The punch is stored for u1.
        waitFor("the punch") { store.where("punches", "userId", "u1").isNotEmpty() }
        // The punch uses the fix that came after the tap.
        assertEquals("39.908722", store.where("punches", "userId", "u1").first().get("actLat").asString)
    }

    @Test
    fun theSignPageOpenedBeforeTheFirstFixListsThePlacesOnceItComes() {
        // The sign page, opened without a fix.
        val sign = signPageBeforeTheFirstFix()
        // The fix arrives after the page has opened.
        TencentLocationManager.setPosition(39.908722, 116.397499, "北京市", "北京市", "东城区", "北京市东城区天安门")
        // Three seconds let the page see the fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The nearby places are listed once the fix has come.
        row((sign as Activity).findViewById(R.id.rcy_address), "天安门")
    }

    @Test
    fun aPunchWaitingForAFixThatNeverComesGivesUpWithAMessage() {
        // The sign page, opened without a fix.
        val sign = signPageBeforeTheFirstFix()
        // Tapping 签到 while there is no fix.
        tap(sign.tv_right) // 签到: it waits for the fix
        // Each try advances the looper clock by five seconds, until the wait gives up with its
        // message.
        waitFor("the wait to end") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // The message says the position could not be found.
            ShadowToast.getTextOfLatestToast() == "获取位置信息失败"
        }
        // Nothing was punched.
        assertTrue(store.where("punches", "userId", "u1").isEmpty())
        // Puts a real position back, since later tests share this static state.
        TencentLocationManager.setPosition(39.908722, 116.397499, "北京市", "北京市", "东城区", "北京市东城区天安门")
    }

    @Test
    fun myMonthAndTheTeamsPunchesAreCountedFromTheStoredPunches() {
        // The punches below are seeded before the page opens.
        val today = LocalDate.now()
        // u1's later punch today.
        store.add("punches", mapOf("userId" to "u1", "actLat" to "39.9087", "actLon" to "116.3975", "address" to "北京市东城区长安街", "orgName" to "天安门", "createDate" to "$today 08:30:00"))
        // u1's earlier punch today.
        store.add("punches", mapOf("userId" to "u1", "actLat" to "39.9051", "actLon" to "116.4012", "address" to "北京市东城区东长安街16号", "orgName" to "国家博物馆", "createDate" to "$today 00:00:05"))
        // u2's punch today, for the team page.
        store.add("punches", mapOf("userId" to "u2", "actLat" to "39.9051", "actLon" to "116.4012", "address" to "北京市东城区东长安街16号", "orgName" to "国家博物馆", "createDate" to "$today 00:00:09"))
        // Nine older punches of one day: more than a page of ten in all.
        for (i in 1..9) store.add("punches", mapOf("userId" to "u1", "actLat" to "39.9087", "actLon" to "116.3975", "address" to "北京市东城区长安街", "orgName" to "天安门", "createDate" to "2020-01-02 08:0$i:00"))
        // Opens the statistics through its menu.
        val stats = openFromMenu("m243", SignStatisticsActivity::class.java)
        // The first page, TestCardFragment, holds u1's own statistics.
        val mine = stats.supportFragmentManager.fragments.filterIsInstance<TestCardFragment>().first().requireView()
        // The older punches fall outside this month, so one day counts, with two punches today.
        waitFor("my month") { texts(mine).any { it.text == "本月签到1天，今日已签到2次" } }
        // Today's punches show in the list.
        waitFor("my punch list") { texts(mine.findViewById(R.id.rv)).any { it.text.contains("东长安街16号") } }
        // The first page is asked for twice on opening (start and resume); it shows once: the
        // calendar header, today and 01-02.
        Thread.sleep(500)
        // Runs whatever the second request left queued.
        Harness.idle()
        // Three items even though the first page is requested twice.
        assertEquals(3, mine.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // Shows u1's own statistics.
        Harness.screenshot(stats.window.decorView, "47-my-punches")
        // Page 1 is the team.
        stats.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // Lets the page settle before its fragments are searched.
        Harness.idle()
        // The team page is a GroupStatisticsFragment.
        val team = stats.supportFragmentManager.fragments.filterIsInstance<GroupStatisticsFragment>().first().requireView()
        // 张三 and 李四 punched today; 王五 and 赵六 (c1) did not.
        waitFor("the team's day") { team.findViewById<TextView>(R.id.tv_new).text == "2" && team.findViewById<TextView>(R.id.tv_unsign).text == "2" }
        // Shows the team's day.
        Harness.screenshot(stats.window.decorView, "47-team")
    }
}
