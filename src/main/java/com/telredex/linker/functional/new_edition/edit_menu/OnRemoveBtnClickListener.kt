/*
 * Receives a removed common app after it is already gone from the adapter's list.
 */
package com.telredex.linker.functional.new_edition.edit_menu

import android.view.View
import com.telredex.linker.utils.bean.WorkItem

/**
 * 常用应用被移除后回调
 */
interface OnRemoveBtnClickListener {
    fun onClick(view: View, appBean: WorkItem)
}
