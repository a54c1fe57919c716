/*
 * Shows a paged, searchable list of meeting videos fetched from api/meeting/v2/meetingVideoList,
 * with pull-to-refresh and load-more. getData builds the query from pageNo and searchKey. On
 * success it either replaces the list (page 1) or appends to it, advances pageNo when more pages
 * remain, and calls freshAdapter, which creates the adapter once and afterwards only notifies it.
 * Refresh, search and a resume with AppConst.NEEDFRESH set all reset pageNo to 1 before calling
 * getData; load-more calls it only while hasMore is true. Tapping any item sets NEEDFRESH so the
 * list reloads on return, but only items with activityType "152" open SuperPlayerActivity.
 */
package com.telredex.linker.ui.activity_.meeting

import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.ui.activity_.meeting.adapter.MeetingListAdapter
import com.telredex.linker.ui.activity_.meeting.gson.MeetingList
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.utils.MyTextUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

/**
 * 视频直播列表
 */
class MeetingListAcitivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val sr by lazy {
        findViewById<SmartRefreshLayout>(R.id.sr)
    }
    private val et_search by lazy {
        findViewById<CenteredEditText>(R.id.et_search)
    }
    private val iv_create by lazy {
        findViewById<ImageView>(R.id.iv_create)
    }
    private val iv_join by lazy {
        findViewById<ImageView>(R.id.iv_join)
    }
    private val iv_kaibo by lazy {
        findViewById<ImageView>(R.id.iv_kaibo)
    }
    private val rl_create by lazy {
        findViewById<RelativeLayout>(R.id.rl_create)
    }
    private val rl_join by lazy {
        findViewById<RelativeLayout>(R.id.rl_join)
    }
    private val rv by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    private val ll_empty by lazy {
        findViewById<LinearLayout>(R.id.ll_empty)
    }
    /**
     * Next page to request. A value of 1 makes getData clear meetingList before adding results,
     * and getData increments it only when more pages remain.
     */
    var pageNo = 1
    /**
     * Mutated in place by getData; freshAdapter then notifies the adapter it was handed to.
     */
    var meetingList = arrayListOf<Task>()


    override fun getLayoutId(): Int {
        return R.layout.activity_meeting_list
    }

    override fun initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 30)
        tv_title?.text = "视频直播"
        getData()
    }



    /**
     * Empty means no title filter. It is set only by the search action, so a blank search clears
     * the filter.
     */
    var searchKey = ""
    /**
     * 分页获取会议视频列表
     */
    private fun getData() {
        // For example, pageNo 2 with searchKey "abc" gives "pageNo=2&title=abc".
        var param = "pageNo=$pageNo"
        if (searchKey.isNotEmpty()){
           if (searchKey.length>0){
               param += "&title="+searchKey
           }
        }
        OkHttpUtils_.getInstance(this)
            .doGet("api/meeting/v2/meetingVideoList", param, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String) {
                    val meetingList1 = Gson().fromJson(json, MeetingList::class.java)
                    // When meta.success is false, nothing changes: no list update and no empty
                    // view.
                    if (meetingList1.meta.success){
                        var pageSize = meetingList1.data.pageSize
                        var count = meetingList1.data.count
                        // count is the total number of matches. Zero hides the list and shows
                        // ll_empty, but leaves meetingList as it was.
                        if (count > 0){
                            if (pageNo == 1){
                                meetingList.clear()
                            }
                            // Example with pageSize 10 and count 25: page 1 gives 10<25, so
                            // hasMore is set and pageNo becomes 2. Page 2 gives 20<25, so pageNo
                            // becomes 3. Page 3 gives 30, which is not less than 25, so hasMore is
                            // false and pageNo stays 3.
                            if (pageSize*pageNo<count){
                                hasMore = true
                                pageNo++
                            }else{
                                hasMore = false
                            }
                            meetingList.addAll(meetingList1.data.list)
                            freshAdapter()
                        }else{
                            rv.visibility  = View.GONE
                            ll_empty.visibility = View.VISIBLE
                        }
                     }
                }

                // Failures are ignored, leaving the list, pageNo and hasMore unchanged.
                override fun failure(e: String) {
                }
            })
    }
    /**
     * Written by getData and read by the load-more listener to decide whether to request another
     * page.
     */
    var hasMore = false
    var adapter : MeetingListAdapter?= null
    private fun freshAdapter() {
        rv.visibility = View.VISIBLE
        ll_empty.visibility = View.GONE
        // The first call sets the layout manager and builds the adapter over meetingList. Later
        // calls only refresh the existing adapter.
        if (adapter == null){

            rv.layoutManager = LinearLayoutManager(this)
            adapter = MeetingListAdapter(this,meetingList,false,1000)
            adapter?.setOnItemClickListener {
                AppConst.NEEDFRESH  =true
                // activityType is checked for null before comparing, so items without a type are
                // ignored after NEEDFRESH is set.
                if (it.activityType != null && it.activityType == "152"){
                    val intent = Intent(this, SuperPlayerActivity::class.java)
                    intent.putExtra("task",it)
                    startActivity(intent)
                }
            }
            rv.adapter = adapter
        }else{
            adapter?.notifyDataSetChanged()

        }

    }

    /**
     * Compared against requestCode in onRequestPermissionsResult.
     */
    private val REQ_PERMISSION_CODE: Int = 0x1000
    override fun initListener() {
        // finishRefresh runs right after getData returns, without waiting on the network callback.
        sr.setOnRefreshListener {
            pageNo = 1
            getData()
            sr.finishRefresh()
        }
        sr.setOnLoadMoreListener {
            // With no more pages, load-more only shows a toast and does not request anything.
            if(hasMore){
                getData()
            }else{
                UIUtils.showToast(resources.getString(R.string.no_more_data))
            }
            sr.finishLoadMore()
        }
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed. Other actions return false, so they keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search)
                    val key = v.text.toString().trim()
                    pageNo = 1
                    searchKey = key
                    getData()
                    return true
                }
                return false
            }
        })
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A toast is shown once for each permission that was not granted.
        if (requestCode == REQ_PERMISSION_CODE) {
            for (ret in grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so each item click causes a single reload on the
        // next resume.
        if (com.telredex.linker.config.AppConst.NEEDFRESH){
            com.telredex.linker.config.AppConst.NEEDFRESH = false
            pageNo =1
            getData()
        }
    }
}
