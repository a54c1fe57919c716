/*
 * Shows team users as selectable rows, with an extra first row that selects or clears them all.
 * Row p shows allList[p-1]. The adapter changes selectList in place, so the caller's list reflects
 * every tap. Users are matched by id rather than by object, through contains and removeUser. After
 * each tap every row is rebound and the registered listener, if any, is told.
 */
package com.telredex.linker.ui.activity_.online.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.utils.bean.TeamUser

import java.util.ArrayList

class MenberAdapter(
    val context: Context,
    var allList: ArrayList<TeamUser>,
    var selectList: ArrayList<TeamUser>
) :
    RecyclerView.Adapter<MenberAdapter.MyHold>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHold {


        val view =
            LayoutInflater.from(context).inflate(R.layout.rv_business_infomation_menber, parent, false)

        return MyHold(view)
    }

    // The first row is the "all" entry
    override fun getItemCount(): Int {
        return allList.size + 1
    }

    override fun onBindViewHolder(holder: MyHold, position: Int) {

        if (position == 0) {
            holder.tv_name.setText("全部")

            // The all row is highlighted when the two lists have equal size, for example 3 users
            // and 3 selected; it compares counts, not members.
            if (allList.size == selectList.size) {
                holder.tv_name.setTextColor(Color.parseColor("#05BA9A"))
            } else {
                holder.tv_name.setTextColor(Color.parseColor("#ff222222"))
            }
        } else {

            // Positions are shifted by one because of the all row, so position 3 shows allList[2].
            holder.tv_name.setText(allList.get(position - 1).name);

            if (contains(allList.get(position - 1))) {
                holder.tv_name.setTextColor(Color.parseColor("#05BA9A"))
            } else {
                holder.tv_name.setTextColor(Color.parseColor("#ff222222"))
            }

        }

        holder.tv_name.setOnClickListener(View.OnClickListener {
            // Tapping the all row when the counts match empties the selection; otherwise the
            // selection becomes a full copy of allList.
            if (position == 0) {
                if (allList.size == selectList.size) {
                    selectList.clear()
                } else {
                    selectList.clear()
                    selectList.addAll(allList)
                }
            } else {

                // A user row toggles: the entry with its id is removed if present, otherwise the
                // user is appended.
                if (contains(allList.get(position - 1))) {
                    removeUser(allList.get(position - 1))
                } else {
                    selectList.add(allList.get(position - 1))
                }

            }
            // Every row is rebound, because one tap can also change the all row's colour.
            notifyDataSetChanged()

            if (onItemClicklistener != null) {
                (onItemClicklistener as OnItemClicklistener).onItemClick()
            }

        })

    }

    /**
     * Removes only the first entry whose id matches, and stops at once so the loop never reads
     * past the shortened list.
     */
    private fun removeUser(teamUser: TeamUser) {
        val size = selectList.size
        for (i in 0 until size) {
            if (selectList.get(i).id == teamUser.id) {
                selectList.removeAt(i)
                break
            }
        }
    }


    public fun contains(teamUser: TeamUser): Boolean {

        var size = selectList.size

        for (i in 0 until size) {
            if (selectList.get(i).id == teamUser.id) {
                return true
            }
        }

        return false
    }


    inner class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        public var tv_name: TextView = itemView.findViewById(R.id.tv_name)

    }


    interface OnItemClicklistener {
        fun onItemClick()
    }

    private var onItemClicklistener: OnItemClicklistener? = null

    fun setOnItemClickListener(listener: OnItemClicklistener) {
        onItemClicklistener = listener
    }

}
