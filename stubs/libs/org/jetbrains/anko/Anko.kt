// Stand-in for Anko (org.jetbrains.anko: anko-commons and anko-sdk15), not served by any registry
// here: the view, context and activity helpers the app imports.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

fun View?.onClick(l: (v: View?) -> Unit) {
    this?.setOnClickListener(l)
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** The same padding on all four sides. */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

/**
 * Reading this property throws UnsupportedOperationException in this stub, where Anko's own getter
 * throws AnkoException.
 */
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource has no getter")
    set(value) = setImageResource(value)

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

inline fun <reified T : View> View.find(id: Int): T = findViewById<T>(id)!!

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
