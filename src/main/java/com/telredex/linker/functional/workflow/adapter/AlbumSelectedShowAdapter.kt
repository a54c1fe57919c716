/*
 * Shows the pictures of one field as cells, each bound from a SimpleBean whose value is turned
 * into an image URL and loaded with Glide. The add cell sits at index size, just past the last
 * picture, and exists only while getItemCount counts it. A single listener, set through
 * setOnItemClickListener, receives each click with the clicked view and the holder's current
 * position, so a caller tells a picture tap from a delete or add tap by the view.
 */
package com.telredex.linker.functional.workflow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.utils.utils.ImageUtils

/**
 * The pictures of a form's image field, with a trailing add cell while the field is editable and
 * not full. Clicks on a picture, its delete button or the add cell go to the listener with the
 * view clicked.
 */
class AlbumSelectedShowAdapter(
    private val context: Context,
    private val list: List<SimpleBean>?,
    private val maxAlbum: Int,
    private val editable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, pos: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Count of pictures; a null list counts as none, so an editable adapter built with null shows
     * only the add cell.
     */
    private val size get() = list?.size ?: 0

    override fun getItemViewType(position: Int): Int = if (position == size) TYPE_ADD else TYPE_COMMON

    /**
     * Example: maxAlbum 9 with 3 pictures gives 4 rows, the fourth being the add cell; with 9
     * pictures, or when not editable, only the pictures show.
     */
    override fun getItemCount(): Int = if (editable && size < maxAlbum) size + 1 else size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_ADD) R.layout.item_album_selected_add2 else R.layout.item_album_selected_common2
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        if (getItemViewType(position) == TYPE_ADD) {
            // Shows the chosen count against the limit, for example 3/9.
            itemView.findViewById<TextView>(R.id.tv_album_selected_num)?.text = "$size/$maxAlbum"
            itemView.findViewById<View>(R.id.iv_add)?.setOnClickListener { listener?.onItemClick(it, holder.layoutPosition) }
            return
        }
        itemView.findViewById<ImageView>(R.id.iv_album_selected)?.let { image ->
            Glide.with(context).load(ImageUtils.getUrl(list!![position].value)).into(image)
            image.setOnClickListener { listener?.onItemClick(it, holder.layoutPosition) }
        }
        itemView.findViewById<View>(R.id.iv_delete)?.let { delete ->
            delete.visibility = if (editable) View.VISIBLE else View.GONE
            delete.setOnClickListener { listener?.onItemClick(it, holder.layoutPosition) }
        }
    }

    private companion object {
        const val TYPE_COMMON = 1
        const val TYPE_ADD = 0
    }
}
