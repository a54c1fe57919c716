/*
 * Reflectively inflates every generated view-binding class in the compiled output, first through
 * an inflater on the application themed with AppTheme. If that throws, it tries again through an
 * inflater on a fully set-up FragmentActivity, and only a second failure fails the test, naming
 * the class.
 */
package com.telredex.linker

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Every view-binding class in the build inflates its layout and binds its views. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, and list() returns null when the
        // directory is missing, so the !! fails the test at once.
        val names = File("target/classes/com/telredex/linker/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.sorted()
        // Without this floor, an empty or wrong directory would let the loop pass without checking
        // any binding.
        assertTrue(names.size > 600)
        for (name in names) {
            val type = Class.forName("com.telredex.linker.databinding." + name.removeSuffix(".class"))
            // A one-parameter static inflate is preferred and called with the inflater alone. Only
            // when none exists does the (LayoutInflater, ViewGroup) variant run, with a fresh
            // FrameLayout as parent. An exception from whichever method is called falls through to
            // the catch below.
            fun inflate(inflater: LayoutInflater) = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }?.invoke(null, inflater)
                ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
            try {
                inflate(inflater)
            } catch (e: Throwable) {
                // A layout holding a <fragment> (the map) inflates only in a FragmentActivity, as its screen does.
                val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                try {
                    inflate(LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)))
                } catch (e2: Throwable) {
                    // Only the second failure is kept as the cause, and the first one is dropped.
                    throw AssertionError("${type.simpleName} does not inflate", e2)
                }
            }
        }
    }
}
