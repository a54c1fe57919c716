package com.telredex.linker.functional.utils

import android.view.View
import android.widget.ListView

/**
 * Sizing a ListView inside a scrolling page to show all its rows.
 */
object ListUtil {
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        val adapter = listView.adapter ?: return
        var total = 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
        for (i in 0 until adapter.count) {
            val item = adapter.getView(i, null, listView)
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            total += item.measuredHeight
        }
        val params = listView.layoutParams
        params.height = total + listView.dividerHeight * (adapter.count - 1).coerceAtLeast(0)
        listView.layoutParams = params
    }
}
