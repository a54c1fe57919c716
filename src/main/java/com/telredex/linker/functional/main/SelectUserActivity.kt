/*
 * Lets the user pick a person from a list and hands that person's name and id back to the caller
 * through setResult. The "from" extra chooses the mode: with "fxzb", people are fetched page by
 * page through the presenter's getUserList, with pull-to-refresh and load-more; otherwise the
 * GlobalVar.allMember values are filtered locally by name. In both modes, edits to the search box
 * drive the search after a 500 ms debounce. The coroutine scope and the text subscription are both
 * released in onDestroy.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityRecyclerviewPageSearchBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.main.adapter.SelectUserAdapter
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.UIUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 用户列表
 * */
class SelectUserActivity : BaseActivity<ActivityRecyclerviewPageSearchBinding, CommonPresenterKt>(),
    IView, CoroutineScope by MainScope() {

    /**
     * Read on first access; initAny compares it with "fxzb" to choose the remote paged search over
     * local filtering.
     */
    private val from: String? by lazy {
        intent.getStringExtra("from")
    }
    /**
     * Snapshot of GlobalVar.allMember values, filled only in local mode, and the source for name
     * filtering.
     */
    private val allMemberList = mutableListOf<TeamBean>()
    /**
     * Holds the current local matches; it is cleared on every search event before being refilled.
     */
    private var teamListSearch = mutableListOf<TeamBean>()

    private lateinit var adapter: SelectUserAdapter
    /**
     * Paging starts at 1 and is overwritten from each server response, so later loads continue
     * from the page actually returned.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 15
    /**
     * Recomputed after each remote page as pageNo * pageSize < count; for example, page 2 of size
     * 15 with count 40 gives 30 < 40, so one more page exists.
     */
    private var hasMore: Boolean = false
    private var searchKey: String? = null
    private var isDistributor: Boolean = false//是否分销类型查询

    //自动搜索
    private var disposable: Disposable? = null
    /**
     * The mode must be settled before initListener, because the search subscription reads
     * isDistributor.
     */
    override fun initAny() {
        if (from != "fxzb") {
            // Local mode shows the whole in-memory list, so the paging gestures are switched off.
            vb.sr.setEnableLoadMore(false)
            vb.sr.setEnableRefresh(false)
            val list = GlobalVar.allMember.values.toList()
            allMemberList.addAll(list)
        } else isDistributor = true

        vb.includeTitle.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvTitle.text = "选择人员"
        }

        initAdapter()

        initListener()
    }

    private fun initListener() {

        //显示键盘
        openKeyBoard(vb.includeSearch.etSearch)

        //过滤
        disposable =
            vb.includeSearch.etSearch.textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // skip(1) drops the value emitted on subscribing, debounce waits until typing
                    // pauses for 500 ms, and observeOn keeps the adapter calls here on the main
                    // thread.
                    val searchContent = it.toString().trim()
                    searchKey = searchContent
                    teamListSearch.clear()
                    // Remote mode restarts from the first page with the new key; an empty key
                    // sends no name parameter, as initData shows.
                    if (isDistributor) {//分销
                        pageNo = 1
                        initData()
                    } else {
                        // Matching is a case-sensitive substring test on name, so "Li" matches "Li
                        // Wei" but not "li". An empty query leaves the adapter as it is.
                        if (searchContent.isNotEmpty()) {
                            allMemberList.forEach { bean ->
                                if (bean.name.contains(searchContent)) {
                                    teamListSearch.add(bean)
                                }
                            }
                            adapter.setList(teamListSearch)
                            return@subscribe
                        }
                    }
                }

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When the last response showed no further pages, the load-more indicator is
                // stopped and a toast is shown instead of sending a request.
                if (hasMore) {
                    pageNo += 1
                    initData()
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })
    }

    /**
     * Does nothing in local mode. In remote mode, a coroutine in the activity's main scope awaits
     * getUserList, so the views are updated on the main thread after it returns.
     */
    private fun initData() {
        if (isDistributor) {//分销
            launch {
                val parms = mutableMapOf<String, Any>()
                searchKey?.let { if (it.isNotEmpty()) parms["name"] = it }
                parms["pageNo"] = pageNo
                parms["pageSize"] = pageSize
                val result = (mPresenter.getUserList(parms))
                //结束加载
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                result?.let {
                    val list = it.list
                    pageNo = it.pageNo
                    hasMore = pageNo * it.pageSize < it.count
                    val listBean = mutableListOf<TeamBean>()
                    list?.let { list ->
                        list.forEachIndexed { _, any ->
                            val map = TeamBean()
                            val neglect = any
                            // Each raw item becomes a JSONObject, and optString gives an empty
                            // string for a missing field. companyName is set only when a "company"
                            // object is present.
                            val result = JSONObject(neglect)
                            map.name = result.optString("name")
                            map.id = result.optString("id")
                            map.officeName = result.optString("officeName")
                            result.optJSONObject("company")?.let { companyJS ->
                                map.companyName = companyJS.optString("name")
                            }
                            listBean.add(map)
                        }
                    }
                    // Page 1 replaces the list, as after a new search or a refresh; later pages
                    // are appended.
                    if (it.pageNo == 1) {
                        adapter.setList(listBean)
                    } else {
                        adapter.addData(listBean)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // The divider spacing of 12 dp is converted to pixels for the current screen density.
        val decoration = MyItemDecoration(this, LinearLayout.VERTICAL, DensityUtil.dip2px(12f))
        decoration.setDrawable(
            resources.getDrawable(
                R.drawable.divider_qianhui_1dp,
                null
            )
        )
        adapter = SelectUserAdapter()
        vb.rv.addItemDecoration(decoration)
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_search)

        // Tapping a row returns its name and id as "userName" and "userId" with RESULT_OK, then
        // closes the screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            val user = adapter.data[position] as TeamBean
            val intent = Intent()
            intent.putExtra("userName", user.name)
            intent.putExtra("userId", user.id)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun getPresenter(): CommonPresenterKt {
        return CommonPresenterKt()
    }

    override fun handleMessage(message: Message) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    /**
     * Cancelling the scope stops any in-flight getUserList before its code touches the views.
     * Disposing the subscription stops pending debounced searches.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }
}
