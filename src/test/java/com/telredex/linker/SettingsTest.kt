/*
 * Drives the app's account, settings and sign-in screens end to end under Robolectric. Each test
 * logs in through Harness, opens a screen from the home drawer or by intent, fills in and taps its
 * views, then checks both what the screens show and the records in the store behind
 * Harness.server. Screens one activity starts are taken from its shadow's started-activity queue
 * and built with Robolectric.buildActivity. Results of screens started for a result are passed
 * back by hand with receiveResult, so each test chains screens in the order the app starts them.
 * Asynchronous answers are awaited with waitFor, while toasts are read straight after the tap.
 */
package com.telredex.linker

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.AppStatus
import com.telredex.linker.config.AppStatusManager
import com.telredex.linker.utils.FileCacheUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huantansheng.easyphotos.ui.EasyPhotosActivity
import com.telredex.linker.functional.WebViewBaseActivity
import com.telredex.linker.functional.realName.RealNameAuthenticationActivity
import com.telredex.linker.functional.realName.RealNameDBean
import com.telredex.linker.functional.authorizeLogin.AuthorizeLoginActivity
import com.telredex.linker.google.zxing.activity.ScannerActivity
import com.telredex.linker.ui.activity_.SearchMapActivity
import com.telredex.linker.ui.activity_.main.CSelectAddressActivity
import com.telredex.linker.ui.activity_.main.EditMyCardActivity
import com.telredex.linker.ui.activity_.main.MyCardActivity
import com.telredex.linker.ui.activity_.main.ScanLoginActivity
import com.telredex.linker.ui.adapter.NewMapAddressAdapter2
import com.telredex.linker.utils.LinkerHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.telredex.linker.functional.cancellation.CancellationActivity
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.other.AboutUsActivity2
import com.telredex.linker.functional.setting.PhoneInfoActivity
import com.telredex.linker.ui.activity.ChangepsActivity
import com.telredex.linker.ui.activity.PreferenceActivity
import com.telredex.linker.ui.activity.SettingActivity
import com.telredex.linker.utils.bean.User
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Account, settings and signing in elsewhere, each reached from the home screen's drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {
    /**
     * A getter rather than a stored value, so every use asks Harness.server for its store at that
     * moment.
     */
    private val store get() = Harness.server.store()

    /**
     * Runs before each test, ahead of any login the test makes.
     */
    @Before
    fun setUp() {
        Harness.pointAtServer()
    }

    @After
    fun tearDown() {
        AppConst.USER = User()
        AppConst.TOKEN = ""
        AppConst.superCompressPic = true
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_RECYCLE)
        AppConst.realNameDBean = RealNameDBean()
    }

    /** The screen [from] started, checked to be [A], created and shown. */
    private inline fun <reified A : Activity> next(from: Activity): A {
        // The started screens are one list for the whole app: earlier ones are passed over.
        val intent = checkNotNull(generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == A::class.java.name }) { "${A::class.java.simpleName} not started" }
        // Builds the screen from the very intent that was started, so its extras reach it, and
        // setup() takes it through create, start and resume.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Logs in and picks the drawer entry [item] of the home screen (2 card, 3 real name, 4 settings, 5 about, 7 scan). */
    private inline fun <reified A : Activity> fromDrawer(item: Int): A {
        // The drawer's menu is only reached after a full login, so every drawer test pays for one.
        val home = Harness.loginToHome()
        // performIdentifierAction runs the menu entry's action as a tap would, with no drawer
        // opened or animated.
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(item, 0)
        return next(home)
    }

    /**
     * Passes when a login with [password] ends on a message dialog and starts no other screen.
     */
    private fun loginRefused(password: String) {
        val login = Harness.login("demo", "13800000001", password)
        waitFor("the refusal") { login.window.decorView.findViewById<TextView>(R.id.tv_message) != null }
        // peekNextStartedActivity leaves the queue as it is, so a refused login shows here as an
        // empty queue.
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    /**
     * Returns null, not an error, while no dialog holding tv_message is attached to the screen's
     * window, so it can be polled inside waitFor.
     */
    private fun dialogText(a: Activity) = (a.window.decorView as ViewGroup).findViewById<TextView>(R.id.tv_message)?.text?.toString()

    @Test
    fun resetPasswordFromSettingsLogsInWithTheNewOneOnly() {
        val settings = fromDrawer<SettingActivity>(4)
        tap(settings.findViewById(R.id.tv_change_pw))
        val change = next<ChangepsActivity>(settings)
        // The old password must match the stored one for the change to be accepted; both new
        // fields hold the same value.
        change.findViewById<EditText>(R.id.et_old_ps).setText("abc123")
        change.findViewById<EditText>(R.id.et_new_ps).setText("new789xy")
        change.findViewById<EditText>(R.id.et_sure_ps).setText("new789xy")
        Harness.screenshot(change.window.decorView, "5-change-password")
        tap(change.findViewById(R.id.tv_right))
        waitFor("the login screen") { shadowOf(change).peekNextStartedActivity() != null }
        // nextStartedActivity, unlike the peek above, takes the intent off the queue.
        assertEquals(LinkerLoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        // The stored record itself is read, so this checks what the server kept, not what the
        // screen shows.
        assertEquals("new789xy", store.find("users", "u1").get("password").asString)

        // After the change, the old password must be refused and the new one must reach the home
        // screen.
        loginRefused("abc123")
        val again = Harness.login("demo", "13800000001", "new789xy")
        waitFor("home") { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew2::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun newPasswordRulesStopBeforeAnyRequest() {
        val settings = fromDrawer<SettingActivity>(4)
        tap(settings.findViewById(R.id.tv_change_pw))
        val change = next<ChangepsActivity>(settings)
        change.findViewById<EditText>(R.id.et_old_ps).setText("abc123")
        // The new-password fields are still empty here, and the format message is read straight
        // after the tap with no waitFor, so the check happens before any request could be made.
        tap(change.findViewById(R.id.tv_right))
        assertEquals("密码格式为6-12位字符，必须包含字母与数字", ShadowToast.getTextOfLatestToast())
        // Eight digits and no letter breaks the rule just as an empty password does.
        change.findViewById<EditText>(R.id.et_new_ps).setText("12345678")
        change.findViewById<EditText>(R.id.et_sure_ps).setText("12345678")
        tap(change.findViewById(R.id.tv_right))
        assertEquals("密码格式为6-12位字符，必须包含字母与数字", ShadowToast.getTextOfLatestToast())
        // The stored password is unchanged, so neither attempt reached the server.
        assertEquals("abc123", store.find("users", "u1").get("password").asString)
    }

    @Test
    fun cancellingTheAccountRefusesAWrongPasswordThenEndsTheAccount() {
        val settings = fromDrawer<SettingActivity>(4)
        tap(settings.findViewById(R.id.tv_cancellation))
        val cancel = next<CancellationActivity>(settings)
        val opera = cancel.findViewById<TextView>(R.id.tv_opera)
        // The first tap only reveals the password form and changes the button's text; the account
        // is ended by a later tap.
        tap(opera)
        waitFor("the password form") { opera.text.toString() == "确认注销" }
        assertEquals(View.VISIBLE, cancel.findViewById<View>(R.id.ll_pw).visibility)

        cancel.findViewById<EditText>(R.id.et_pw).setText("wrong99")
        cancel.findViewById<EditText>(R.id.et_pw_again).setText("wrong99")
        tap(opera)
        waitFor("the refusal") { dialogText(cancel) == "密码错误" }
        // A wrong password leaves the user's record in place.
        assertTrue(store.find("users", "u1") != null)

        cancel.findViewById<EditText>(R.id.et_pw).setText("abc123")
        cancel.findViewById<EditText>(R.id.et_pw_again).setText("abc123")
        tap(opera)
        waitFor("the login screen") { shadowOf(cancel).peekNextStartedActivity() != null }
        assertEquals(LinkerLoginActivity::class.java.name, shadowOf(cancel).nextStartedActivity.component!!.className)
        // The record is gone and the same credentials no longer log in.
        assertNull(store.find("users", "u1"))
        loginRefused("abc123")
    }

    @Test
    fun settingsClearTheCacheKeepSwitchesPerUserAndShowThePhone() {
        val app = RuntimeEnvironment.getApplication()
        // A 3 × 1024-byte file makes the cache large enough for its size label to end in KB before
        // clearing.
        File(app.cacheDir, "page.tmp").writeBytes(ByteArray(3 * 1024))
        val settings = fromDrawer<SettingActivity>(4)
        val size = settings.findViewById<TextView>(R.id.tv_cache_size)
        val before = size.text.toString()
        assertTrue(before, before.endsWith("KB"))
        Harness.screenshot(settings.window.decorView, "6-settings")
        tap(settings.findViewById(R.id.ll_cache))
        // Work in the background can write to the cache between the two readings: the size cleared is checked for its form.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches(Regex("已清除缓存[0-9.]+KB")))
        // The label drops to the cleared form at once, within the same tap.
        assertEquals("0K", size.text.toString())

        tap(settings.findViewById(R.id.tv_pf))
        val prefs = next<PreferenceActivity>(settings)
        prefs.binding().switchButtonCompress.toggle(false)
        // Runs the pending work the switch started before the static field is read.
        Harness.idle()
        assertFalse(AppConst.superCompressPic)
        // A fresh start: logging in again reads the user's switches back.
        AppConst.superCompressPic = true
        val reopened = fromDrawer<SettingActivity>(4)
        tap(reopened.findViewById(R.id.tv_pf))
        val prefs2 = next<PreferenceActivity>(reopened)
        assertFalse(prefs2.binding().switchButtonCompress.isChecked)
        Harness.screenshot(prefs2.window.decorView, "6-preferences")

        tap(reopened.findViewById(R.id.tv_about_phone))
        val phone = next<PhoneInfoActivity>(reopened)
        // The phone page shows the logged-in user's id and the build's own version name.
        assertEquals("u1", phone.findViewById<TextView>(R.id.tv_user_id).text.toString())
        assertEquals(BuildConfig.VERSION_NAME, phone.findViewById<TextView>(R.id.tv_app_version).text.toString())
        Harness.screenshot(phone.window.decorView, "6-phone-info")
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensTheServedPages() {
        val about = fromDrawer<AboutUsActivity2>(5)
        // The version row reads the same BuildConfig value the test is compiled with.
        assertEquals("版本号 ${BuildConfig.VERSION_NAME}", about.findViewById<TextView>(R.id.tv_version).text.toString())
        Harness.screenshot(about.window.decorView, "6-about")
        for ((row, title) in listOf(R.id.rl_server to "服务协议", R.id.rl_aboutus to "联系我们")) {
            tap(about.findViewById(row))
            val page = next<WebViewBaseActivity>(about)
            // The page is chosen by the url extra, not by the activity class, since both rows open
            // WebViewBaseActivity.
            val url = page.intent.getStringExtra("url")!!
            assertTrue(url.startsWith(AppConst.DOMAIN_URL + "/share/appRichText.html"))
            // URL.readText makes a blocking HTTP GET, so the page served at that address is
            // fetched and checked for the row's title.
            assertTrue(URL(url).readText().contains(title))
        }
    }

    /** A camera frame (NV21, [n]x[n]) showing the QR code of [text], drawn with ZXing. */
    private fun qrFrame(text: String, n: Int): ByteArray {
        // BitMatrix of n×n modules as pixels; m[x, y] is true where the module is dark.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, n, n)
        // NV21 holds a full-size luminance plane of n*n bytes followed by interleaved chroma at
        // half that size, so 330 gives 108900 + 54450 = 163350 bytes, all set to 128, a neutral
        // grey.
        val frame = ByteArray(n * n * 3 / 2) { 128.toByte() }
        // Only the luminance plane is drawn: 0 for dark modules and 255 for light, so the decoder
        // sees a black-on-white code.
        for (y in 0 until n) for (x in 0 until n) frame[y * n + x] = (if (m[x, y]) 0 else 255).toByte()
        return frame
    }

    @Test
    fun scanningAConsolesQrCodeFromTheDrawerLogsTheConsoleIn() {
        // Camera permission is granted up front, so the scanner opens the camera without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = Harness.loginToHome()
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(7, 0)
        // The scanner is started for a result, so it is taken from the for-result queue, which
        // keeps the request code the result must carry back.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, started.intent.component!!.className)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, started.intent).setup().get()
        Harness.screenshot(scanner.window.decorView, "9-scanner")
        // The device's camera delivers a frame holding the web console's code.
        val camera = checkNotNull(scanner.camera) { scanner.binding().tv.text.toString() }
        // The preview size must match the 330×330 frame built below, or the decoder would read the
        // bytes with the wrong width.
        camera.parameters = camera.parameters.apply { setPreviewSize(330, 330) }
        shadowOf(camera).invokePreviewCallback(qrFrame("qr1", 330))
        // Decoding happens inside the preview callback, so the scanner is already finishing when
        // it returns.
        assertTrue(scanner.isFinishing)
        // Hands the scanner's result back to the home screen, which answers by starting the
        // confirmation screen.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)

        val confirm = next<ScanLoginActivity>(home)
        Harness.screenshot(confirm.window.decorView, "9-scan-login")
        tap(confirm.findViewById(R.id.tv_sure))
        waitFor("the console's login") { confirm.isFinishing }
        // The session record keyed by the scanned text now names the logged-in user.
        assertEquals("u1", store.find("scanSessions", "qr1").get("userId").asString)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aConsolesCodeSavedAsAPictureIsReadFromTheAlbum() {
        val home = Harness.loginToHome()
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(7, 0)
        val started = shadowOf(home).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, started.intent).setup().get()
        // A clean picture of the code alone, given by the system's chooser.
        val m = QRCodeWriter().encode("bars-web-501", BarcodeFormat.QR_CODE, 330, 330)
        val pic = File(scanner.cacheDir, "code.png")
        val bitmap = android.graphics.Bitmap.createBitmap(330, 330, android.graphics.Bitmap.Config.ARGB_8888)
        for (y in 0 until 330) for (x in 0 until 330) bitmap.setPixel(x, y, if (m[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        // PNG is lossless, so the quality argument of 100 has no effect and the modules stay pure
        // black and white.
        pic.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        tap(scanner.binding().ivRight)
        // The album button starts a chooser for a result, which is answered below with the
        // picture's file URI.
        val chooser = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(chooser.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(pic)))
        assertTrue(scanner.isFinishing)
        // The decoded text comes back in the scanner's result under ScannerActivity.RESULT.
        assertEquals("bars-web-501", shadowOf(scanner).resultIntent.getStringExtra(ScannerActivity.RESULT))
    }

    @Test
    fun theCompanionAppGetsMySessionWhenIAgree() {
        // A session must exist before another app can be handed one.
        Harness.loginToHome()
        val app = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent().setClassName(app.packageName, AuthorizeLoginActivity::class.java.name)
        // Another app can start this screen only if it is exported, so the manifest entry is
        // checked as well.
        assertTrue(app.packageManager.getActivityInfo(intent.component!!, 0).exported)
        val authorize = Robolectric.buildActivity(AuthorizeLoginActivity::class.java, intent).setup().get()
        assertEquals("张三", authorize.findViewById<TextView>(R.id.tv_name).text.toString())
        Harness.screenshot(authorize.window.decorView, "9-authorize-login")
        tap(authorize.findViewById(R.id.tv_agree))
        // last() takes the most recent of every broadcast the application has sent.
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals("com.telredex.linkerPlus.loginLinkerAuthorizeAction", sent.action)
        assertEquals("com.telredex.linkerPlus", sent.`package`)
        // loginName and phone both carry the phone number the user logged in with.
        assertEquals(listOf(AppConst.TOKEN, "u1", "13800000001", "13800000001"),
            listOf("token", "userId", "loginName", "phone").map { sent.getStringExtra(it) })
        // The token sent out is one the server still accepts.
        assertTrue(store.userByToken(AppConst.TOKEN) != null)
    }

    private fun clickText(a: Activity, text: String) {
        // Depth-first search over the view tree, returning the first TextView whose text equals
        // [text] exactly; null if there is none.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // When nothing matches, the failure message is the text that was looked for.
        tap(checkNotNull(find(a.window.decorView)) { text })
    }

    /** Picks a picture through the system's chooser ("相册" of the bottom menu), the device's answer given here. */
    private fun pickPicture(screen: Activity, name: String) {
        val pic = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // A blank 64×40 PNG is enough, since the form only needs a picture to upload.
        pic.outputStream().use { android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        clickText(screen, "相册")
        val request = shadowOf(screen).nextStartedActivityForResult
        // The menu starts the photo picker for a result, and the picker in turn starts the system
        // chooser, so two results are passed back, innermost first.
        val photos = Robolectric.buildActivity(EasyPhotosActivity::class.java, request.intent).setup().get()
        val chooser = shadowOf(photos).nextStartedActivityForResult
        shadowOf(photos).receiveResult(chooser.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(pic)))
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(photos).resultIntent)
        // Runs the work the returned picture starts before the next step reads the form.
        Harness.idle()
    }

    private fun openRealName(): RealNameAuthenticationActivity {
        val home = Harness.loginToHome()
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(3, 0)
        var intent: android.content.Intent? = null
        // The screen is started only after an answer comes back, so the queue is polled until it
        // appears; each poll drains the queue and drops intents for other screens.
        waitFor("the verification state") {
            intent = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == RealNameAuthenticationActivity::class.java.name }
            intent != null
        }
        // intent is certain to be set here, since waitFor returns only once the condition has
        // held.
        return Robolectric.buildActivity(RealNameAuthenticationActivity::class.java, intent).setup().get()
    }

    @Test
    fun realNameIsVerifiedWithTheIdCardPicturesThenUnbound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val form = openRealName()
        // iv_1 and iv_2 take the two sides of the card, each through the same picker flow.
        tap(form.findViewById(R.id.iv_1))
        pickPicture(form, "front.png")
        tap(form.findViewById(R.id.iv_2))
        pickPicture(form, "back.png")
        // The remove button of the second picture shows once that picture is in place.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.close_2).visibility)
        // The OCR stand-in reads nothing: the fields are typed; an empty name is refused first.
        form.findViewById<EditText>(R.id.et_id_card).setText("11010519491231002X")
        form.findViewById<EditText>(R.id.et_id_card_date).setText("2020.01.01-2040.01.01")
        tap(form.findViewById(R.id.tv_go))
        assertEquals("姓名不能为空,请重新识别获取", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.et_name).setText("张三丰")
        Harness.screenshot(form.window.decorView, "7-real-name-form")
        // With the name filled in, the same tap sends the form, and the screen finishes when the
        // answer comes back.
        tap(form.findViewById(R.id.tv_go))
        waitFor("the verification") { form.isFinishing }
        val saved = store.where("realNames", "userId", "u1").single()
        // Status is stored as the string "1" on the verified record.
        assertEquals(listOf("张三丰", "11010519491231002X", "1"), listOf("realName", "idCard", "status").map { saved.get(it).asString })
        // One upload per side of the card.
        assertEquals(2, store.where("uploads", "userId", "u1").size)

        val done = openRealName()
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.ll_certified).visibility)
        // The shown name keeps its first and last characters and masks the one between.
        assertEquals("张*丰", done.findViewById<TextView>(R.id.tv_name).text.toString())
        Harness.screenshot(done.window.decorView, "7-real-name-verified")
        tap(done.findViewById(R.id.tv_right))
        val decor = done.window.decorView as ViewGroup
        // The confirmation is the view most recently added to the screen's decor, and it has its
        // own tv_right; searching from the decor itself would find the screen's tv_right first.
        tap(decor.getChildAt(decor.childCount - 1).findViewById(R.id.tv_right))
        waitFor("the unbinding") { done.isFinishing }
        assertTrue(store.where("realNames", "userId", "u1").isEmpty())
    }

    /** Clicks row [position] of [rv] (laid out first). */
    private fun tapRow(rv: RecyclerView, position: Int) {
        // Rows get view holders only once laid out; width is fixed at 1080 and height may grow to
        // 2400, so every row fits and findViewHolderForAdapterPosition finds it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** My card (drawer), its editor and the editor's address picker, with the places nearby listed. */
    private fun addressPickerOfMyCard(): Triple<MyCardActivity, EditMyCardActivity, CSelectAddressActivity> {
        val card = fromDrawer<MyCardActivity>(2)
        // Each wait is for data loaded from the server, so the next tap acts on a screen already
        // filled in.
        waitFor("my card") { card.findViewById<TextView>(R.id.tv_name).text.toString() == "张三" }
        tap(card.findViewById(R.id.iv_right))
        val edit = next<EditMyCardActivity>(card)
        waitFor("the card in the form") { edit.findViewById<TextView>(R.id.tv_user_company).text.toString() == "销售一组" }
        tap(edit.findViewById(R.id.rl_location))
        val pick = next<CSelectAddressActivity>(edit)
        // The places the stand-in holds, nearest to this device's position first.
        val rv = pick.findViewById<RecyclerView>(R.id.rv)
        // The list is awaited until it holds as many places as the store, so callers see the whole
        // answer and not a partial one.
        waitFor("the places nearby") { (rv.adapter as? NewMapAddressAdapter2)?.data?.size == store.all("places").size }
        return Triple(card, edit, pick)
    }

    @Test
    fun myCardTakesTheEditsAndAnAddressPickedNearby() {
        val (card, edit, pick) = addressPickerOfMyCard()
        edit.findViewById<EditText>(R.id.et_zhiwei).setText("销售经理")
        edit.findViewById<EditText>(R.id.et_mail).setText("zhangsan@example.com")
        val rv = pick.findViewById<RecyclerView>(R.id.rv)
        val places = (rv.adapter as NewMapAddressAdapter2).data
        // All six places are listed, nearest first, whatever their distance.
        assertEquals(listOf("天安门", "天安门广场", "国家博物馆", "王府井步行街", "北京西站", "上海中心大厦"), places.map { it.title })
        // The locating overlay must be gone before the list can be tapped.
        waitFor("the locating veil gone") { pick.findViewById<View>(R.id.rl_saomiao).visibility == View.GONE }
        Harness.screenshot(pick.window.decorView, "8-select-address")
        // Row 0 is the search row, so the place at index 3 is tapped at position 4.
        tapRow(rv, 1 + places.indexOfFirst { it.title == "王府井步行街" }) // after the search row
        // The result intent the picker set up is passed to the editor by hand, with the request
        // the picker was started with.
        shadowOf(edit).receiveResult(pick.intent, 2000, shadowOf(pick).resultIntent)
        // The form shows the picked place's street address, while the card saves the place's title
        // as its address.
        assertEquals("北京市东城区王府井大街", edit.findViewById<TextView>(R.id.tv_user_address).text.toString())
        Harness.screenshot(edit.window.decorView, "8-edit-card")
        tap(edit.findViewById(R.id.tv_right))
        waitFor("the save") { edit.isFinishing }
        val saved = store.where("cards", "userId", "u1").single()
        assertEquals(listOf("销售经理", "zhangsan@example.com", "王府井步行街"), listOf("title", "email", "address").map { saved.get(it).asString })

        // Back on the card, it loads again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(card)
        waitFor("the new card") { card.findViewById<TextView>(R.id.tv_position).text.toString() == "销售经理" }
        assertEquals("北京市东城区王府井大街", card.findViewById<TextView>(R.id.tv_address).text.toString())
        Harness.screenshot(card.window.decorView, "8-my-card")
        // Sharing the card's link meets WeChat, which this device does not have.
        tap(card.findViewById(R.id.ll_3))
        // The share button is tapped, and the helper is asked directly whether the WeChat app is
        // installed, which on this device it is not.
        assertFalse(LinkerHelper.regToWX(card).isWXAppInstalled)
    }

    @Test
    fun aNearbyLookupThatFindsNoPlacesLeavesNoOldRowToTap() {
        val (_, _, pick) = addressPickerOfMyCard()
        val rv = pick.findViewById<RecyclerView>(R.id.rv)
        // Laying the list out first creates real rows, so a row kept from the old list would still
        // be found below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        store.table("places").clear()
        // The picker's next fix, a minute on, finds nothing nearby.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor("the empty answer") { (rv.adapter as NewMapAddressAdapter2).data.isEmpty() }
        // Position 1 was a place row before; with the empty list it has no view holder left.
        assertNull(rv.findViewHolderForAdapterPosition(1))
    }

    @Test
    fun aPlaceSearchedByNameBecomesTheCardsAddress() {
        val (_, edit, pick) = addressPickerOfMyCard()
        val rv = pick.findViewById<RecyclerView>(R.id.rv)
        // The search row heading the list.
        tap(pick.findViewById<View>(R.id.tv_search).parent as View)
        val search = next<SearchMapActivity>(pick)
        tap(search.window.decorView.findViewById(R.id.tv_search))
        // An empty search is refused with a toast before any lookup is made.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        search.window.decorView.findViewById<EditText>(R.id.et_search).setText("西站")
        tap(search.window.decorView.findViewById(R.id.tv_search))
        val found = search.window.decorView.findViewById<RecyclerView>(R.id.rv_address)
        waitFor("the places by name") { found.adapter?.itemCount == 1 }
        Harness.screenshot(search.window.decorView, "8-search-place")
        // The search list has no search row, so its first place is at position 0.
        tapRow(found, 0)
        shadowOf(pick).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        // The searched place replaces the nearby list, leaving one place after the search row.
        assertEquals(listOf("北京西站"), (rv.adapter as NewMapAddressAdapter2).data.map { it.title })
        tapRow(rv, 1)
        shadowOf(edit).receiveResult(pick.intent, 2000, shadowOf(pick).resultIntent)
        tap(edit.findViewById(R.id.tv_right))
        waitFor("the save") { edit.isFinishing }
        // The place's full street address is saved as detailAddress.
        assertEquals("北京市丰台区莲花池东路118号", store.where("cards", "userId", "u1").single().get("detailAddress").asString)
    }
}
