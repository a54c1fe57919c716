/*
 * Lists the videos of the task it was given and lets the hosting SuperPlayerActivity switch
 * playback when a row is tapped. initData builds the adapter from task.videoList, and taps go to
 * the activity's startPlayVideo unless they hit the position the activity already holds in
 * videoListItem. freshVideoData later marks a position as selected in the adapter and scrolls to
 * it after a delay. initData must run before freshVideoData, because bodanAdapter is lateinit.
 */
package com.telredex.linker.ui.activity_.meeting.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.ui.activity_.meeting.adapter.ZhiBoBodanAdapter
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.bean.Task

class ZhiBoMuLuFragment() : BaseFragment_(){
    // Kept in the arguments, so a fragment the system recreates gets its task back.
    val task: Task
        get() = requireArguments().getSerializable("task") as Task

    /**
     * The no-argument constructor is the one the system calls when it recreates the fragment, so
     * the task has to live in the arguments Bundle.
     */
    constructor(task: Task) : this() {
        arguments = Bundle().apply { putSerializable("task", task) }
    }

    private lateinit var bodanAdapter: ZhiBoBodanAdapter
    /**
     * Looked up on first use; mRootView must already be inflated by then, or the !! throws.
     */
    private val rv: RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }

    private fun initAdapter() {
        bodanAdapter = ZhiBoBodanAdapter(activity, task.videoList)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.addItemDecoration(
            RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, 1,
                Color.parseColor("#EEEEEE")
            )
        )
        rv.adapter = bodanAdapter
        // The host must be a SuperPlayerActivity, or this cast throws when a row is tapped.
        bodanAdapter.setOnItemClickListener { item, position ->
            val superPlayerActivity = activity as SuperPlayerActivity
            // Only switch videos when a different entry is tapped
            if (position != superPlayerActivity.videoListItem) {
                (activity as SuperPlayerActivity).startPlayVideo(item, position)
            }
        }

    }

    override fun initData() {
        initAdapter()
    }

    /**
     * Gives the adapter the same videoList it was built with, then scrolls to that position.
     */
    fun freshVideoData(videoListItem: Int) {
        bodanAdapter.setSelectItem(videoListItem, task.videoList)
        rvScrollToPosition(videoListItem)
    }

    fun rvScrollToPosition(videoListItem: Int) {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed({
            // The check runs 500 ms later; -1 and any other negative index cause no scroll.
            if (videoListItem > -1) {
                rv.scrollToPosition(videoListItem)
            }
        }, 500)
    }

    override fun initListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bofang
    }

}
