package com.telredex.linker

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

/** What a user can't use on a shown screen: a control or text of 0 px, one that falls off the screen, one a touch doesn't reach. */
object Arrangement {
    fun View.name() = (if (id == View.NO_ID) javaClass.simpleName else try { resources.getResourceEntryName(id) } catch (e: Exception) { "#$id" }) +
        ((this as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().take(12)}\"" } ?: "")

    /** A view that the user can scroll, page or slide into sight. */
    private fun View.scrolls() = this is ScrollView || this is NestedScrollView || this is HorizontalScrollView || this is RecyclerView ||
        this is AbsListView || this is WebView || this is DrawerLayout || javaClass.name.let { n -> listOf("ViewPager", "RefreshLayout", "ConsecutiveScroller", "Banner", "SwipeMenuLayout", "SwipeItemLayout", "ViewFlipper", "TextSwitcher", "Marquee").any { it in n } }

    private fun View.underScroller(): Boolean = (parent as? View)?.let { it.scrolls() || it.underScroller() } ?: false

    /** A control a user taps or types into, or a text or image the screen shows. */
    private fun View.used() = isClickable || (this is TextView && text.isNotEmpty()) || (this is ImageView && drawable != null)

    private fun shown(root: View, out: MutableList<View>) {
        if (root.visibility != View.VISIBLE) return
        out += root
        // Under an open side drawer only the drawer is in reach.
        val open = (root as? DrawerLayout)?.let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filter { (it.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && d.isDrawerOpen(it) } }
        if (!open.isNullOrEmpty()) open.forEach { shown(it, out) }
        else if (root is ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), out)
    }

    /** The view a touch at ([x], [y]) of the window goes to, as ViewGroup hands it on: the topmost child under it that takes it. */
    private fun touched(group: ViewGroup, x: Int, y: Int): View? {
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            val r = Rect()
            if (child.visibility != View.VISIBLE || !child.getGlobalVisibleRect(r) || !r.contains(x, y)) continue
            val inner = (child as? ViewGroup)?.let { touched(it, x, y) }
            if (inner != null) return inner
            if (child.isClickable || child.isLongClickable || child.scrolls()) return child
        }
        return null
    }

    private fun View.within(other: View): Boolean = this === other || (parent as? View)?.within(other) ?: false

    /** Whether a touch in the middle of [view]'s shown part reaches it (or a control inside it). */
    fun reached(view: View): Boolean {
        val r = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(r)) return false
        val hit = touched(view.rootView as ViewGroup, r.centerX(), r.centerY())
        return hit != null && (hit.within(view) || view.within(hit))
    }

    fun faults(root: View): List<String> {
        val views = ArrayList<View>().also { shown(root, it) }
        val faults = LinkedHashSet<String>()
        for (v in views) {
            if (!v.used()) continue
            val p = v.parent as? ViewGroup
            if (v.width == 0 || v.height == 0) {
                if (p == null || p.width > 0 && p.height > 0) faults += "${v.name()}: 0 px (${v.width}x${v.height}) in ${p?.name()}"
                continue
            }
            if (p != null && !p.scrolls() && (v.left < -2 || v.top < -2 || v.right > p.width + 2 || v.bottom > p.height + 2)) {
                faults += "${v.name()}: runs past ${p.name()} (${v.left},${v.top},${v.right},${v.bottom} in ${p.width}x${p.height})"
                continue
            }
            val r = Rect()
            val visible = v.getGlobalVisibleRect(r)
            if (!v.underScroller() && (!visible || r.width() < v.width - 2 || r.height() < v.height - 2)) {
                faults += "${v.name()}: off the screen (${v.width}x${v.height}, shows $r)"
                continue
            }
            if (visible && v.isClickable && v.isEnabled && v.id != View.NO_ID && !reached(v)) {
                faults += "${v.name()}: a touch goes to ${touched(root as ViewGroup, r.centerX(), r.centerY())?.name()}"
            }
        }
        return faults.toList()
    }
}
