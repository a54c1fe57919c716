/*
 * Lets the user pick a customer to bind to the TeamUser passed in the intent, loading customers
 * page by page from the server with an optional name filter. getCustomer builds its query from
 * pageNo and searchKey. On success it clears the shared customerList when on page one, appends the
 * page, records hasMore and calls setAdapter, which builds the adapter once and afterwards only
 * refreshes it. Load-more, search submit and clearing the search box each set pageNo and searchKey
 * before calling getCustomer. Tapping a row opens a confirmation dialog, and confirming posts both
 * ids to the bind endpoint; on success it posts a sticky FreshEvent and closes.
 */
package com.telredex.linker.ui.activity_.online

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.online.adapter.BindCustumerAdapter
import com.telredex.linker.ui.activity_.online.dialog.BindWXDialog
import com.telredex.linker.ui.activity_.online.eventbus.FreshEvent
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.gson.GsonResultDataString
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp
import java.util.HashMap

/**
 * 微信绑定
 */
class BindWXActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    /**
     * Each view is looked up on first access and then cached by lazy.
     */
    private val et_search by lazy { findViewById<CenteredEditText>(R.id.et_search) }
    private val tv by lazy { findViewById<TextView>(R.id.tv) }
    private val sr by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val rl_empty by lazy { findViewById<RelativeLayout>(R.id.rl_empty) }

    /**
     * Stays null until the first successful load, when setAdapter creates it.
     */
    var adapter: BindCustumerAdapter? = null
    /**
     * Read from the "teamUser" intent extra; its id is sent as "id" in the bind request.
     */
    var teamUser: TeamUser? = null
    /**
     * One-based page index; any new search resets it to 1 so the next response replaces the list
     * instead of appending to it.
     */
    var pageNo = 1
    /**
     * The adapter is given this same list, which is changed in place, so the adapter shows new
     * rows after notifyDataSetChanged.
     */
    var customerList: ArrayList<TeamUser> = ArrayList()
    /**
     * Empty means no filter; otherwise it is added to the query as cusName.
     */
    var searchKey = ""

    override fun initData() {
        // Cast to a nullable type, so a missing extra gives null here, but the confirm handler
        // later dereferences it with !!.
        teamUser = intent.getSerializableExtra("teamUser") as TeamUser?
        tv_title?.text = "客户选择"

        // A nonzero stored "app_customer_add" value hides the right-hand icon while keeping its
        // layout space; the default 0 leaves it visible.
        if (SharedPreferencesUtil.getIntData(this, "app_customer_add", 0) != 0) {
            iv_right!!.visibility = View.INVISIBLE
        }

        getCustomer()

    }

    private fun getCustomer() {
        // For example, pageNo 2 and searchKey "Li" give
        // "pageNo=2&pageSize=30&binding=0&cusName=Li"; the key is appended as typed.
        var url = "pageNo=$pageNo&pageSize=30&binding=0"
        if (!TextUtils.isEmpty(searchKey)) {
            url += "&cusName=$searchKey"
        }
        // The response is parsed as a paged list of TeamUser and delivered on the main thread, and
        // RxLife ties the subscription to this activity's lifecycle.
        RxHttp.get(AppConst.BASE_URL+"api/customerBind/newCustomerList?"+url)
            .connectTimeout(60_000L) //60s为连接超时
            .readTimeout(60_000L) //60s为读取超时
            .writeTimeout(60_000L) //60s为写入超时
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(
                { t ->
                    //请求成功回调
                    if (pageNo == 1) customerList.clear()
                    // The load-more listener reads this to decide whether to request another page.
                    hasMore = !t.isLastPage
                    // A null list adds nothing, but setAdapter still runs, so the empty view is
                    // updated.
                    t.list?.let { customerList.addAll(it) }
                    setAdapter()
                },
                //请求失败回调
                OnError { error ->
                }
            )
    }

    /**
     * Starts false, so a load-more before the first response only shows the no-more-data toast.
     */
    var hasMore = false

    /**
     * Runs after every successful load; only the first call wires the RecyclerView.
     */
    private fun setAdapter() {
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this)
            adapter = BindCustumerAdapter(
                this, customerList, false
            )
            rv.addItemDecoration(
                RecycleViewDivider(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    2,
                    resources.getColor(
                        R.color.bg
                    )
                )
            )
            adapter!!.setOnItemClickListener(object : BindCustumerAdapter.OnItemClicklistener {
                override fun onItemClick(bindUser: TeamUser, bind: Int) {
                    val mDialog = BindWXDialog(this@BindWXActivity, R.style.new_circle_progress)
                    mDialog.show()
                    // Called after show, passing both the bound account and the tapped customer.
                    mDialog.setBind(teamUser, bindUser)
                    mDialog.setCancelClickListener {
                        mDialog.dismiss()
                    }
                    mDialog.setSureClickListener {
                        MobclickAgent.onEvent(this@BindWXActivity, "wechat_success")
                        mDialog.dismiss()
                        // Request body pairs the account id with the chosen customer's id.
                        val map: MutableMap<String, String> =
                            HashMap()
                        map["id"] = teamUser!!.id
                        map["cusId"] = bindUser.id
                        OkHttpUtils_.getInstance(this@BindWXActivity)
                            .doPost(
                                "api/customerBind/bindingCustomer",
                                map,
                                true,
                                object : OkHttpUtils_.OkHttpCallBackLinener {
                                    override fun success(json: String?) {
                                        // The reply is read as a GsonResultDataString, and its
                                        // meta.success decides between closing and showing the
                                        // server message.
                                        val gsonResult = Gson().fromJson(
                                            json,
                                            GsonResultDataString::class.java
                                        ) as GsonResultDataString
                                        LogUtils.e(gsonResult.meta.success.toString())
                                        if (gsonResult.meta.success) {
                                            // Posted sticky, so with EventBus a subscriber that
                                            // registers later still receives it.
                                            EventBus.getDefault().postSticky(FreshEvent(true))
                                            UIUtils.showToast("绑定成功")
                                            finish()
                                        } else {
                                            UIUtils.showToast(gsonResult.meta.message)
                                        }
                                    }

                                    override fun failure(e: String?) {}
                                })
                    }
                }
            })

            rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
        // The empty placeholder is shown only when the list has no rows after this load.
        if (customerList.size == 0) {
            rl_empty.visibility = View.VISIBLE
        } else {
            rl_empty.visibility = View.GONE
        }
    }


    override fun initListener() {
        iv_right?.setOnClickListener {
            jumpToActivity(CustomerOperaActivity::class.java)
        }
        // In both branches the loading footer is closed right away, before the requested page
        // arrives.
        sr.setOnLoadMoreListener {
            if (hasMore) {
                pageNo++
                getCustomer()
                sr.finishLoadMore()
            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }
        // Any editor action resets to page 1 and searches with the trimmed text; returning false
        // leaves the default action handling in place.
        et_search.setOnEditorActionListener { v, actionId, event ->
            var key = v.text.toString().trim()
            pageNo = 1
            searchKey = key
            getCustomer()
            false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Only an empty box triggers a reload, which restores the unfiltered list; typing
            // other text does not search until an editor action.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    pageNo = 1
                    searchKey = ""
                    getCustomer()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_bindwx
    }
}
