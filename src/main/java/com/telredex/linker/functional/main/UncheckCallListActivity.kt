/*
 * Lists calls awaiting confirmation in pages of 30, driven by a refresh layout. Pull-to-refresh
 * resets to page 1, and load-more advances the page while hasMore allows; both go through initData
 * to Main2Presenter.getWaitCheckCallTask. handleMessage stops the animations, takes the page
 * number back from the reply, recomputes hasMore, and replaces or extends the list. Tapping a row
 * opens CreateCallTaskActivity for that call, and a successful return refreshes the list and
 * passes RESULT_OK up to this screen's caller.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityRecyclerviewPageBinding
import com.telredex.linker.functional.main.adapter.UnCheckCallAdapter
import com.telredex.linker.functional.main.bean.CallUnCheckBean
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils

class UncheckCallListActivity : BaseActivity<ActivityRecyclerviewPageBinding, Main2Presenter>(),
    IView {

    private lateinit var adapter: UnCheckCallAdapter

    // 当前分页
    private var pager = 1

    // 每页条数
    private val pageSize = 30

    // 判断是否还有更多
    private var hasMore = false

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }

        vb.includeTitle.tvTitle.text = "待确认任务"

        initAdapter()

        initListener()

        initData()
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pager = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    // The page is advanced before the request. The failure branch of handleMessage
                    // undoes this, so a later load-more asks for the same page again.
                    ++pager
                    initData()
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    // With no more pages no request is sent, so the load-more animation must be
                    // stopped here.
                    vb.sr.finishLoadMore()
                }
            }
        })
    }

    private fun initData() {
        // Built from the current pager, so both refresh and load-more must set pager before
        // calling this.
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("pageNo", pager), Pair("pageSize", pageSize)
        )

        showLoading()
        mPresenter.getWaitCheckCallTask(Message.obtain(this), params)
    }

    private fun initAdapter() {
        adapter = UnCheckCallAdapter()
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter

        adapter.setEmptyView(R.layout.view_empty)

        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val bean = baseQuickAdapter.data[i] as CallUnCheckBean
            // Request code 111 is the value onActivityResult checks before refreshing.
            startActivityForResult(
                Intent(this, CreateCallTaskActivity::class.java).putExtra("id", bean.id), 111
            )
        }

    }

    override fun getPresenter() = Main2Presenter()

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            128 -> {
                //获取成功
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()

                val data = message.obj as PageList<CallUnCheckBean>
                // The server's pageNo replaces the local counter.
                pager = data.pageNo
                val psize: Int = data.pageSize
                val total: Int = data.count

                // For example, pageNo 2, pageSize 30 and count 75 give 60 < 75, so more remain. On
                // page 3, 90 is not below 75, and load-more stops.
                hasMore = pager * psize < total


                val list = data.list

                // Page 1 replaces the whole list, so a refresh drops rows loaded from later pages.
                // Later pages are appended.
                if (pager == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }

            }
            else -> {
                // Any other what counts as failure. A failed load-more rolls the counter back,
                // while page 1 stays at 1.
                if (pager > 1) --pager
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            if (requestCode == 111) {
                // autoRefresh runs onRefresh, so the list reloads from page 1.
                vb.sr.autoRefresh()

                // Forwarded so the screen that opened this one also learns that a call changed.
                setResult(RESULT_OK)
            }
        }
    }
}
