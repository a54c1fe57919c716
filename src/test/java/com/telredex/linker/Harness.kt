package com.telredex.linker

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.work.impl.WorkManagerImpl
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.AppStatusManager
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UrlHelper
import java.io.File
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import linker.server.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests and the start tour share: the stand-in backend, looper waits, screenshots. */
object Harness {
    val server: StubServer by lazy { StubServer().start() }

    /**
     * What a new process starts without, put back before each test's application starts (ProcessStartEnvironment):
     * WorkManager, kept in WorkManagerImpl's statics, with the earlier test's threads and database; the manifest's
     * WorkManagerInitializer then sets up this test's own.
     */
    fun newProcess() {
        val field = { name: String -> WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true } }
        (field("sDefaultInstance").get(null) as WorkManagerImpl?)?.let {
            (it.configuration.executor as? ExecutorService)?.shutdownNow()
            (it.configuration.taskExecutor as? ExecutorService)?.shutdownNow()
            it.workDatabase.close()
        }
        field("sDelegatedInstance").set(null, null)
        field("sDefaultInstance").set(null, null)
    }

    /** Puts the stand-in's records back to the seed and points the app at it through its own settings, before it uses them. */
    fun pointAtServer() {
        val app = RuntimeEnvironment.getApplication()
        // The device's list of running processes: WorkManager runs work at once (GreedyScheduler) only in the app's own.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply { processName = app.packageName; pid = Process.myPid() }))
        server.store().reseed()
        val url = server.baseUrl()
        SharedPreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "baseUrl", url)
        UrlHelper.saasurl = url
        UrlHelper.urlEsJpSale = url
        AppConst.BASE_URL_INIT = url
        AppConst.BASE_URL = url
        AppConst.DOMAIN_URL = server.domain()
        // The map's web service (https://apis.map.qq.com/), as the RxHttp stand-in reads it.
        System.setProperty("linker.mapWebService", server.mapWebService())
        // What the launcher (SplashActivity2) sets at start-up; the tests begin at login and the older screens check it.
        AppStatusManager.getInstance().setAppStatus(1)
        // Set by the app from an upload's answer; a new process starts without it.
        AppConst.picBaseUrl = ""
        // The pickers' shared selections are process-wide: an earlier test's screen, never destroyed, would leave its picks.
        AppConst.SELECT_PRODUCT_LIST.clear()
        AppConst.SELECT_PRODUCT_LIST_BYFILE.clear()
        AppConst.PRODUCT_FLIELIST.clear()
        // So is the data screens' filter (with OrgData's team picks): a new process starts with this month, no product, no team.
        com.telredex.linker.functional.dataVisualization.FilterUtils.resetDefaultFilter()
        com.telredex.linker.functional.dataVisualization.FilterUtils.needResetCopy = false
        // Retrofit's client (ApiRetrofit) takes BASE_URL when first built; a new process builds it afresh.
        com.telredex.linker.api.ApiRetrofit.mInstance = null
        // The photo picker drops a tap within its double-tap window of the last one, kept in a static across tests.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Both event buses are process-wide: the screens of earlier tests, never destroyed, would still answer their events.
        (org.simple.eventbus.EventBus::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }.get(org.simple.eventbus.EventBus.getDefault()) as MutableList<*>).clear()
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // RxJava's schedulers are too: the home list's one-second ticks (HomeTaskAdapter) of earlier tests' screens would post into this one.
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown()
        io.reactivex.rxjava3.schedulers.Schedulers.start()
    }

    /** Fills the login screen and presses the login button. */
    fun login(code: String, account: String, password: String): LinkerLoginActivity {
        val activity = Robolectric.buildActivity(LinkerLoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_code).setText(code)
        activity.findViewById<EditText>(R.id.et_account).setText(account)
        activity.findViewById<EditText>(R.id.et_pw).setText(password)
        // The account history rows (shown after a first login) hold a cb_agree of their own.
        activity.findViewById<View>(R.id.ll_agreement).findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        activity.findViewById<View>(R.id.tv_login).performClick()
        idle()
        return activity
    }

    /** Logs in as the seeded user and opens the home screen the login starts. */
    /** Moves the device's clock zone so that the local time reads midday on the same date, and gives back the zone it
     *  replaced: steps that need the rest of the day ahead of them then pass at any time of the run. */
    fun clockAtMidday(): TimeZone {
        val zone = TimeZone.getDefault()
        val now = ZonedDateTime.now(zone.toZoneId())
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(now.offset.totalSeconds + (12 - now.hour) * 3600)))
        return zone
    }

    fun loginToHome(): MainActivityNew2 {
        val login = login("demo", "13800000001", "abc123")
        waitFor("home") { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        return Robolectric.buildActivity(MainActivityNew2::class.java, intent).setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val tappedAt = HashMap<View, Long>()

    /** Clicks [view]; the app drops a second click on a view within 500 ms of wall time (LinkerApplication.ProxyOnclickListener). */
    fun tap(view: View) {
        waitFor("the click guard") { System.currentTimeMillis() - (tappedAt[view] ?: 0L) > 600 }
        view.performClick()
        tappedAt[view] = System.currentTimeMillis()
        idle()
    }

    /** The intent of the screen [from] started last, once it is a [cls] (some screens start on a server's answer). */
    fun startedIntent(from: android.app.Activity, cls: Class<*>): android.content.Intent {
        waitFor("${cls.simpleName} to start") { shadowOf(from).peekNextStartedActivity()?.component?.className == cls.name }
        return shadowOf(from).nextStartedActivity
    }

    /** Runs the main looper until [done] holds: background HTTP answers arrive on it. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Draws [view] into target/screens/[name].png. */
    fun screenshot(view: View, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }

    /** A finger's swipe to the left over [view]; frames of [root] are drawn until the pager settles and drops the far page. */
    fun swipeLeft(view: View, root: View) {
        val y = view.height / 2f
        val t0 = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, view.width * 0.8f, y, 0))
        for (i in 1..8) view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 10, MotionEvent.ACTION_MOVE, view.width * (0.8f - i * 0.08f), y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 90, MotionEvent.ACTION_UP, view.width * 0.16f, y, 0))
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
        idle()
    }
}
