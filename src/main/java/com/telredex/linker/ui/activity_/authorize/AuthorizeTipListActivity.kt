/*
 * Shows a paged list of authorization reminders fetched over HTTP, with SmartRefreshLayout
 * load-more fetching further pages into a RecyclerView. initData builds the query from
 * resultPageNo and the launching intent's extras, requests one page, and merges it into
 * authorizeList, which the adapter shows. undoLoadMore and the listeners keep resultPageNo in step
 * with what was actually loaded. When the list holds exactly one reminder the screen may open the
 * change screen directly and close itself, and a RESULT_OK return from the add or change screens
 * reloads from page 1.
 */
package com.telredex.linker.ui.activity_.authorize

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst.BASE_URL
import com.telredex.linker.config.AppConst.TOKEN
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.authorize.adapter.AuthorizeAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeTipBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.UIUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.startActivityForResult

import rxhttp.RxHttp

class AuthorizeTipListActivity : BaseActivity_<EmptyView,EmptyPresenter>() {
    private val  sr by lazy {findViewById<SmartRefreshLayout>(R.id.sr)}
    private val  rv by lazy {findViewById<RecyclerView>(R.id.rv)}
    private val  ll_empty_weight by lazy {findViewById<LinearLayout>(R.id.ll_empty_weight) }
    private val  tv_empty by lazy {findViewById<TextView>(R.id.tv_empty)}
    /**
     * Backing list for the adapter; it is cleared and refilled in place, so after the first load
     * freshAdapter only has to call notifyDataSetChanged.
     */
    var authorizeList: ArrayList<Authorize> = arrayListOf()
    /**
     * 1-based page to request; the load-more listener increments it before requesting, and
     * undoLoadMore rolls it back when that request fails or returns nothing.
     */
    var resultPageNo: Int = 1
    var resultHasMore: Boolean = false
    var adapter: AuthorizeAdapter? = null
    /**
     * Read from the "from" extra; "notice" selects the v3 endpoint, adds the "id" extra to the
     * query and changes the empty-state text.
     */
    var from: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_authorize_tip_list
    }

    override fun initData() {
        tv_title?.text = "授权提醒"
        from = intent.getStringExtra("from") ?: ""
        val createDate = intent.getStringExtra("createDate") ?: ""
        // A LinkedHashMap keeps the query parameters in insertion order; pageSize is fixed at 30
        // per request.
        val map = linkedMapOf<String, Any>().apply {
            put("pageNo", resultPageNo)
            put("pageSize", 30)
            put("createDate", createDate)
        }
        val url = if ("notice" == from) {
            map["id"] = intent.getStringExtra("id") ?: ""
            BASE_URL + "api/areafran/v3/getFranReminderList "
        } else
            BASE_URL + "api/areafran/getFranReminderList"
        RxHttp.get(url).addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                val resultBean: AuthorizeTipBean = Gson().fromJson(it, AuthorizeTipBean::class.java)
                if (resultBean.meta.isSuccess()) {
                    resultBean.data.apply {
                        val datas = list
                        // Uses the page size the response reports; with pageSize 30 and count 45,
                        // page 1 gives 30 < 45 so more exist, while page 2 gives 60 < 45, which is
                        // false.
                        resultHasMore = pageSize * resultPageNo < count
                        if (count > 0) {
                            // Page 1 replaces the list; later pages first end the load-more
                            // spinner and then append.
                            if (resultPageNo == 1)
                                authorizeList.clear()
                            else
                                sr.finishLoadMore()
                            authorizeList.addAll(datas)
                        } else {
                            // A zero count rolls the page back and empties the list, so the empty
                            // state below is shown.
                            undoLoadMore()
                            authorizeList.clear()
                        }
                    }
                    freshAdapter()
                } else {
                    undoLoadMore()
                    UIUtils.showToast(resultBean.meta.message)
                }
                // Visibility is decided from the merged list, so a failed later page still keeps
                // earlier rows on screen.
                if (authorizeList.size > 0) {
                    sr.visibility = View.VISIBLE
                    ll_empty_weight.visibility = View.GONE
                    if (authorizeList.size == 1) {
                        val authorize = authorizeList[0]
                        // A single reminder that is "未授权" with isPrinciple equal to 1 and a
                        // non-null orgId stays listed; any other lone reminder opens the change
                        // screen immediately and this activity finishes.
                        if ("未授权" == authorize.franState && null != authorize.isPrinciple && 1 == authorize.isPrinciple && null != authorize.orgId)
                            return@subscribe
                        clickJump(1, authorize)
                        finish()
                    }
                } else {
                    sr.visibility = View.GONE
                    ll_empty_weight.visibility = View.VISIBLE
                    tv_empty.text = if ("notice" == from) "授权已过期" else "暂无数据"
                }
            }, OnError {
                undoLoadMore()
                UIUtils.showToast(it.errorMsg)
            })
    }

    override fun initListener() {
        sr.setEnableRefresh(false)
        // Refresh is disabled above, so paging only moves forward; with no more pages the spinner
        // is ended at once and a toast is shown.
        sr.setOnLoadMoreListener {
            if (resultHasMore) {
                resultPageNo++
                initData()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }
        sr.setOnRefreshListener {
            resultPageNo = 1
            initData()
            sr.finishRefresh()
        }
    }

    /**
     * Only pages after the first are rolled back, so the counter never drops below 1 and the next
     * load-more retries the same page.
     */
    private fun undoLoadMore() {
        if (resultPageNo > 1) {
            resultPageNo--
            sr.finishLoadMore()
        }
    }

    /**
     * 刷新adapter
     */
    private fun freshAdapter() {
        // The first call sets the layout manager, the adapter and its click handler; every later
        // call only notifies the existing adapter.
        if (null == adapter) {
            rv.layoutManager = LinearLayoutManager(this)
            adapter = AuthorizeAdapter(this, authorizeList)
            // The adapter supplies the click type, which clickJump maps to the add screen (0) or
            // the change screen (1).
            adapter!!.setOnItemClickListener { authorize, type, position ->
                clickJump(type, authorize)
            }
            rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 跳转页面
     */
    private fun clickJump(type: Int, authorize: Authorize) {
        // Request codes 1003 and 1004 are matched in onActivityResult; types other than 0 and 1 do
        // nothing.
        when (type) {
            0 -> {
                startActivityForResult<AddAuthorizeActivity_z>(1003, "authorize" to authorize)
            }
            1 -> {
                // A null state is replaced with an empty string before it is passed as an extra.
                if (null == authorize.franState) {
                    authorize.franState = ""
                }
                startActivityForResult<AuthorizeChangeActivity>(1004, "id" to authorize.id, "franState" to authorize.franState)
            }
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * 授权状态发生改变时执行
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK from either screen means the data changed, so the list is reloaded from page
        // 1.
        if (requestCode == 1003 || requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                resultPageNo = 1
                initData()
            }
        }
    }
}
