package com.telredex.linker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.telredex.linker.config.AppConst
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UrlHelper
import java.io.File
import linker.server.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests and the start tour share: the stand-in backend, looper waits, screenshots. */
object Harness {
    val server: StubServer by lazy { StubServer().start() }

    /** Points the app at the stand-in backend through its own settings, before it uses them. */
    fun pointAtServer() {
        val url = server.baseUrl()
        SharedPreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "baseUrl", url)
        UrlHelper.saasurl = url
        UrlHelper.urlEsJpSale = url
        AppConst.BASE_URL_INIT = url
        AppConst.BASE_URL = url
        AppConst.DOMAIN_URL = server.domain()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        idle()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }
}
