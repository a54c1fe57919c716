/*
 * Lets the common-apps adapter hand a touched holder over for dragging.
 */
package com.telredex.linker.functional.new_edition.edit_menu

import androidx.recyclerview.widget.RecyclerView

/**
 * 常用应用开始拖动排序
 */
interface DragOverListener {
    fun startDragItem(holder: RecyclerView.ViewHolder)
}
