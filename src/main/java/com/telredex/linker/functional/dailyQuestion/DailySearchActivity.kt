/*
 * Search screen that queries answered daily questions by text and shows them in a paged list with
 * pull-to-refresh and load-more. Every query goes through initData, which builds the page
 * parameters from the shared pager counter and calls one of two presenter methods depending on the
 * "from" extra. Results come back asynchronously through handleMessage, which replaces or appends
 * adapter data and updates hasMore. The pager is advanced before a load-more request and rolled
 * back on failure, so pager, hasMore and the adapter contents must stay consistent across those
 * two paths. When from is "statistics", extra filter params and a user id are merged in and item
 * taps are not wired.
 */
package com.telredex.linker.functional.dailyQuestion

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivitySearchCommon12dpBinding
import com.telredex.linker.functional.dailyQuestion.adapter.DailyQuestionAdapter
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil

class DailySearchActivity : BaseActivity<ActivitySearchCommon12dpBinding, DailyQuestionPresenter>(), IView {

    /**
     * Set only from a successful response; until the first page arrives, load-more just shows the
     * no-more-data toast.
     */
    private var hasMore = false
    /**
     * One-based page number sent as pageNo; overwritten with the pageNo the server echoes back.
     */
    private var pager = 1
    private val pageSize = 30
    private lateinit var adapter: DailyQuestionAdapter
    /**
     * Launch mode read from the intent; the value "statistics" switches the request method, adds
     * filter params and disables item clicks.
     */
    private var from: String? = null
    /**
     * Order matters: from must be read before initAdapter and initData consult it. The first
     * initData call has an empty key, so it sends no request and only closes the refresh
     * indicators.
     */
    override fun initAny() {
        from = intent.getStringExtra("from")
        initListener()
        initAdapter()
        initData()
    }

    private fun initListener() {
        vb.apply {
            tvCancel.setOnClickListener {
                finish()
            }


            sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pager = 1
                    initData(etSearch.text.toString().trim())
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Without more pages no request is made, so handleMessage will not run and the
                    // load-more indicator must be finished here.
                    if (hasMore) {
                        // Incremented before the request; the failure branch in handleMessage
                        // decrements it so the same page is retried next time.
                        pager++
                        initData(etSearch.text.toString().trim())
                    } else {
                        UIUtils.showToast(getString(R.string.no_more_data))
                        sr.finishLoadMore()
                    }
                }

            })

            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // a new search starts again from the first page
                    pager = 1
                    initData(etSearch.text.toString().trim())
                    ViewUtil.hideSoftInput(etSearch, this@DailySearchActivity)
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
        }
    }

    /**
     * Fires a request only for a non-empty key; an empty key just stops both indicators, so
     * refreshing with a cleared field keeps the old list on screen.
     */
    private fun initData(key: String = "") {
        val params = HashMap<String, Any>()
        params["pageNo"] = pager
        params["pageSize"] = pageSize
        if ("statistics" == from) {
            intent.extras?.let {
                // Every entry of the serializable params extra is copied in after pageNo and
                // pageSize, so same-named keys there take precedence.
                params.putAll(it.getSerializable("params") as HashMap<String, String>)
            }
            intent.getStringExtra("userId")?.let {
                // The user id is sent as a one-element list under userIdJson.
                params["userIdJson"] = listOf(it)
            }
        }

        if (key.isNotEmpty()) {
            params["examContent"] = key
            showWaitingDialog(true)
            if ("statistics" == from) {
                mPresenter.listAnswer2(Message.obtain(this), params)
            } else {
                mPresenter.listAnswer(Message.obtain(this), params)
            }
        } else {
            vb.sr.finishLoadMore()
            vb.sr.finishRefresh()
        }
    }

    private fun initAdapter() {
        vb.rv.addItemDecoration(MyItemDecoration(mContext, LinearLayoutCompat.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        })
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = DailyQuestionAdapter()
        vb.rv.adapter = adapter

        // In statistics mode rows are not clickable.
        if ("statistics" != from) {
            adapter.setOnItemClickListener { adapter, view, position ->
                val list = adapter.data as List<DailyQuestionBean>
                startActivity(Intent(mContext, QuestionDetailActivity::class.java).apply {
                    // The detail screen sends these two extras as its bankId and createDate
                    // request fields.
                    putExtra("id", list[position].bankId)
                    putExtra("createDate", list[position].createDate)
                })
            }
        }
    }

    override fun getPresenter(): DailyQuestionPresenter {
        return DailyQuestionPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(msg: String) {

    }

    override fun handleMessage(msg: Message) {
        // what == -2 is the failure path and 2 carries a PageList; any other code is ignored.
        when (msg.what) {
            -2 -> {
                vb.apply {
                    sr.finishLoadMore()
                    sr.finishRefresh()
                }
                // Undoes the load-more increment, e.g. pager 3 falls back to 2, while page 1 stays
                // at 1.
                if (pager > 1) {
                    pager--
                }
                showEmptyUI()
            }
            2 -> {
                vb.apply {
                    sr.finishLoadMore()
                    sr.finishRefresh()
                }
                val pageList = msg.obj as PageList<DailyQuestionBean>
                pager = pageList.pageNo
                // E.g. pageSize 30, pageNo 2, count 75: 60 < 75, so more remains; with count 60,
                // 60 < 60 is false and load-more stops.
                hasMore = (pageList.pageSize * pager) < pageList.count
                val rsList = pageList.list
                // Page 1 replaces the list so a new search or refresh drops older results; later
                // pages append.
                if (pager == 1) {
                    adapter.setNewData(rsList)
                } else {
                    adapter.addData(rsList)
                }
                showEmptyUI()
            }
        }
    }

    /**
     * Visibility follows the adapter contents, so after a failed load-more the existing rows stay
     * visible instead of the empty view.
     */
    private fun showEmptyUI() {
        if (adapter.data.isNullOrEmpty()) {
            vb.llEmpty.visibility = View.VISIBLE
            vb.rv.visibility = View.GONE
        } else {
            vb.llEmpty.visibility = View.GONE
            vb.rv.visibility = View.VISIBLE
        }
    }
}
