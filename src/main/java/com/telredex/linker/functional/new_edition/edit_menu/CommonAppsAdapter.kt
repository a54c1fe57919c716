/*
 * Draws the common-apps grid from a list of WorkItem and lets the user open, remove and reorder
 * entries. Each bind fills the cell through AppsHolder.showApp, tags the holder with the item's
 * id, and wires the listeners. Outside editing, a tap opens the item. In editing, the option
 * button removes REMOVE items and a touch down hands the holder to dragOverListener. Setting
 * inEditing redraws nothing by itself, so cells change only when they are bound again.
 */
package com.telredex.linker.functional.new_edition.edit_menu

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.databinding.ItemHomeAppsBinding
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.bean.WorkItem

/**
 * 常用应用: a tap opens the item; while editing, the option button removes it and a touch on the
 * item starts dragging it to a new place.
 */
class CommonAppsAdapter(private val context: Context) : RecyclerView.Adapter<AppsHolder>() {
    private var items: MutableList<WorkItem> = ArrayList()
    val data: MutableList<WorkItem>
        get() = items
    var inEditing = false
    var maxCount = 8
    var dragOverListener: DragOverListener? = null
    private var onRemoveBtnClickListener: OnRemoveBtnClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<WorkItem>) {
        // The given list itself is kept, not copied, so removals made here also show in the
        // caller's list.
        items = list
        notifyDataSetChanged()
    }

    fun setOnRemoveBtnClickListener(listener: OnRemoveBtnClickListener) {
        onRemoveBtnClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsHolder =
        AppsHolder(ItemHomeAppsBinding.inflate(LayoutInflater.from(context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: AppsHolder, position: Int) {
        val item = data[position]
        holder.funcUrl = item.id ?: ""
        AppsHolder.showApp(holder.itemView, item)
        holder.vb.ivOption.setImageResource(R.mipmap.icon_process_delete)
        holder.vb.ivOption.visibility = if (inEditing && item.option == Option.REMOVE) View.VISIBLE else View.GONE
        holder.vb.ivOption.setOnClickListener { v ->
            val index = holder.adapterPosition
            if (index < 0 || index >= data.size) return@setOnClickListener
            val removed = data.removeAt(index)
            notifyItemRemoved(index)
            // Example: in [A, B, C], removing at index 1 leaves [A, C], then the listener receives
            // B.
            onRemoveBtnClickListener?.onClick(v, removed)
        }
        holder.vb.viewContainer.setOnClickListener {
            if (!inEditing) MenuJump.menuGoTo(context, item)
        }
        holder.vb.viewContainer.setOnTouchListener { _, event ->
            if (inEditing && event.action == MotionEvent.ACTION_DOWN) dragOverListener?.startDragItem(holder)
            // Returning false leaves the event unconsumed, so the click listener still runs.
            false
        }
    }

    override fun getItemCount(): Int = data.size
}
