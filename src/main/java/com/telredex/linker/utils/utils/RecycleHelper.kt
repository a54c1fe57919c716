/*
 * Scrolls a RecyclerView so the item at a position sits at the top, skipping -1.
 */
package com.telredex.linker.utils.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecycleHelper {
    fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {
        if (position == -1) {
            return
        }
        mRecyclerView.scrollToPosition(position)

        val linearLayoutManager = mRecyclerView.getLayoutManager() as LinearLayoutManager
        // The cast throws unless the layout manager is a LinearLayoutManager.
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }
}
