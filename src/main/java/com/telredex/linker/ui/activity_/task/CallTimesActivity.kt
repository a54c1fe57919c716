/*
 * Pages through a task's call records from the server and lists them, with load-more enabled but
 * pull-to-refresh turned off. initData loads page 1, and each load-more gesture raises pageNo and
 * calls getData again. The network callback replaces the list for page 1 or appends for later
 * pages, then toggles the empty view and refreshes the adapter. The list, pageNo and hasNext are
 * shared between the listener and the callback, so another page is only requested while hasNext
 * says more rows remain.
 */
package com.telredex.linker.ui.activity_.task

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.task.adapter.CallTimesAdapter
import com.telredex.linker.ui.activity_.task.gson.CallRecord
import com.telredex.linker.ui.activity_.task.gson.Record
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.utils.OkHttpUtils_
import android.view.View
import android.widget.LinearLayout

class CallTimesActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val sr by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    var adapter: CallTimesAdapter? = null
    /**
     * Set from the last successful response; the load-more listener checks it before requesting
     * another page.
     */
    var hasNext = false
    var list = ArrayList<Record>()
    /**
     * Page index sent to the server, starting at 1; raised before a load-more request and lowered
     * again if that request fails.
     */
    var pageNo = 1

    override fun createPresenter() = EmptyPresenter(this)

    override fun getLayoutId() = R.layout.reclyview_title_

    override fun initData() {
        tv_title?.text = "通话记录"
        sr.setEnableRefresh(false)
        getData()
    }

    private fun getData() {
        // Read again on every request; the cast throws if the "task" extra is missing.
        val task = intent.getSerializableExtra("task") as Task
        OkHttpUtils_.getInstance(this)
                .doGet("api/phone/getTaskPhoneRecord", "pageNo=$pageNo" + "&taskId=${task.id}", true, object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(json: String) {
                        val record = Gson().fromJson(json, CallRecord::class.java)
                        if (record.meta.success) {
                            val data = record.data
                            // More pages exist while the total count exceeds the rows covered so
                            // far: count 25, pageNo 2 and pageSize 10 give 25 > 20, so page 3 may
                            // be requested.
                            hasNext = data.count > data.pageNo * data.pageSize
                            // Page 1 replaces any earlier rows; later pages only end the load-more
                            // spinner and then append.
                            if (data.pageNo == 1) {
                                list.clear()
                            } else {
                                sr.finishLoadMore()
                            }
                            if (data.list != null) {
                                list.addAll(data.list)
                            }
                            // An empty result hides the refresh layout and shows the empty
                            // placeholder instead.
                            if (list.size == 0) {
                                sr.visibility = View.GONE
                                ll_empty.visibility = View.VISIBLE
                            } else {
                                sr.visibility = View.VISIBLE
                                ll_empty.visibility = View.GONE
                            }
                            freshAdapter()
                        }
                    }

                    override fun failure(e: String) {
                        // Rolls back the page increment so the next load-more retries the same
                        // page; a failed first page leaves the screen unchanged.
                        if (pageNo > 1) {
                            pageNo--
                            sr.finishLoadMore()
                        }
                    }
                })
    }

    private fun freshAdapter() {
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this)
            // The adapter holds the same list object, so later changes to list only need
            // notifyDataSetChanged.
            adapter = CallTimesAdapter(this, list)
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        sr.setOnLoadMoreListener {
            if (hasNext) {
                pageNo++
                getData()
            } else {
                // No request is made when there are no more pages; the spinner is closed right
                // away.
                UIUtils.showToast(getResources().getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }
    }

    override fun openWhiteTitle() = true
}
