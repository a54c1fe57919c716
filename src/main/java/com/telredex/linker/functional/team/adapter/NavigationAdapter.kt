/*
 * Shows a breadcrumb row of team levels in a RecyclerView, one TeamBean name per item. Each name
 * is clickable and reports its position to the single listener set through
 * setOnItemChildClickListener. The last item is styled as the current level, with no arrow and
 * grey text.
 */
package com.telredex.linker.functional.team.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.functional.team.bean.TeamBean

class NavigationAdapter(val data: List<TeamBean>) :
    RecyclerView.Adapter<NavigationAdapter.ViewHolder>() {
    private var mOnItemChildClickListener: OnItemChildClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_navigation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        holder.tvName.setText(bean.name)

        // The final entry is the current level, so it gets no trailing arrow and grey text;
        // earlier entries show the arrow and accent-coloured text.
        if (position == (data.size-1)) {
            holder.ivArrow.visibility = View.GONE
            holder.tvName.setTextColor(Color.parseColor("#888888"))
        } else {
            holder.ivArrow.visibility = View.VISIBLE
            holder.tvName.setTextColor(Color.parseColor("#05BA9A"))
        }

        //点击事件
        holder.tvName.setOnClickListener {
            // Does nothing until a listener is set; the position reported is the one captured when
            // this row was bound.
            mOnItemChildClickListener?.onItemChildClick(it, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        mOnItemChildClickListener = listener
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvName: TextView = view.findViewById(R.id.tv_name)
        val ivArrow: ImageView = view.findViewById(R.id.iv_arrow)
    }
}
