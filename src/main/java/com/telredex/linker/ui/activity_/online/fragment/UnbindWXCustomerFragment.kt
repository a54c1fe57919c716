/*
 * Shows the customers waiting for a WeChat binding as a paged, searchable list split into sections
 * by creation day, and lets the user bind one of them to a customer picked from a popup list.
 * getData, or getData_ on pull-to-refresh, fetches a page and regroups the whole of userList into
 * adapterList for freshAdapter. Tapping an item stores it in teamUser, reloads page one of the
 * popup's candidates through initPopData and shows the popup. Picking a candidate opens a
 * confirmation dialog whose confirm button posts the binding. The main list and the popup keep
 * separate paging and search state (pageNo, searchKey, hasMore, userList versus mPageNo,
 * mSearchKey, mHasMore, customerList), so each is paged and searched on its own.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.online.CustomerInfoActivity
import com.telredex.linker.ui.activity_.online.adapter.BindCustumerAdapter
import com.telredex.linker.ui.activity_.online.adapter.UnBindWXListAdapter
import com.telredex.linker.ui.activity_.online.dialog.BindWXDialog
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.onClick

import rxhttp.RxHttp

import com.google.gson.Gson
import com.telredex.linker.ui.activity_.online.eventbus.FreshEvent
import com.telredex.linker.utils.gson.GsonResultDataString

import org.greenrobot.eventbus.EventBus

class UnbindWXCustomerFragment : BaseFragment_() {
    /**
     * Holds the waiting entry tapped in the main list; the popup's confirm handler dereferences it
     * with !!, so it must be set before the popup is shown.
     */
    var teamUser: TeamUser? = null
    override fun onResume() {
        super.onResume()
        // Logs an analytics event on every resume, so each return to the fragment counts again.
        MobclickAgent.onEvent(context, "client_unbound")
    }
    override fun getLayoutId(): Int = R.layout.fragment_online_unbind_wx
    /**
     * Each lazy lookup dereferences mRootView on first access, so these views must not be touched
     * before the root view exists; the found view is then cached.
     */
    private val et_search by lazy { mRootView!!.findViewById<EditText>(R.id.et_search) }
    private val view_line:View by lazy { mRootView!!.findViewById<View>(R.id.view_line) }
    private val sr:SmartRefreshLayout by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv:RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty:View by lazy { mRootView!!.findViewById<View>(R.id.ll_empty) }
    private val iv_error:ImageView by lazy { mRootView!!.findViewById(R.id.iv_error) }
    private val tv_error:TextView by lazy { mRootView!!.findViewById(R.id.tv_error) }
    var searchKey:String =  ""
    /**
     * Reset to 1 by refresh, search and fresh, so the next response replaces userList instead of
     * appending to it.
     */
    var pageNo:Int = 1
    var hasMore:Boolean = false
    var userList = ArrayList<TeamUser>()
    /**
     * One inner list per day section, rebuilt from userList after every response.
     */
    var adapterList = ArrayList<ArrayList<TeamUser>>()
    var adapter: UnBindWXListAdapter? = null


    override fun initData() {
        et_search.setHint("请搜索客户微信名")
        // Builds the popup and its views; initListener reaches those views through ?., so their
        // listeners are attached only if this has already run.
        initpop()
    }

    fun requestData() {
        getData()
    }

    /**
     * Popup state, used only by initPopData, setAdapter and the popup listeners.
     */
    var sr_: SmartRefreshLayout? = null
    var rv_:RecyclerView? = null
    var ll_empty_: LinearLayout? = null
    var mHasMore = false
    var mPageNo = 1
    var popupWindow:PopupWindow? = null
    var iv_close:View? = null
    var et_search_ :EditText? = null
    var mSearchKey =  ""
    var customerList = ArrayList<TeamUser>()

    private fun initpop() {
        val view = PopwindowUtil.createPopWindowView(R.layout.pop_recycle_sr_search, mContext)
        val tv_top:TextView = view.findViewById(R.id.tv_top)
        rv_ = view.findViewById(R.id.rv)
        sr_ = view.findViewById(R.id.sr)
        iv_close = view.findViewById(R.id.iv_close)
        ll_empty_ = view.findViewById(R.id.ll_empty)
        et_search_ = view.findViewById(R.id.et_search)
        tv_top.text = "请选择绑定客户"
        // The cast requires the host to be CustomerInfoActivity; any other host throws
        // ClassCastException here.
        popupWindow = PopwindowUtil.createPopWindow(view, mContext as CustomerInfoActivity)
        if (customerList.size == 0) {
            ll_empty_?.visibility = View.VISIBLE
        }else{
            ll_empty_?.visibility = View.GONE
        }

    }

    private fun initPopData() {
        // Asks for page mPageNo with 30 items; binding=0 is always sent, and cusName only when a
        // popup search key is set.
        var param = "pageNo=$mPageNo&pageSize=${30}&binding=0"
        if (!TextUtils.isEmpty(mSearchKey)) {
            param += "&cusName=${mSearchKey}"
        }
        // Sends the token as a Bearer header with 60-second timeouts; RxLife ties the subscription
        // to this fragment's lifecycle.
        RxHttp.get(AppConst.BASE_URL + "api/customerBind/newCustomerList?" + param)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<PageList<TeamUser>>(this))
            .subscribe({ bean ->
                sr_?.finishRefresh()
                sr_?.finishLoadMore()
                // Page 1 replaces the list and later pages append: page 1 with 30 items followed
                // by page 2 with 12 leaves 42 in customerList.
                if (mPageNo == 1) {
                    customerList.clear()
                }
                // Decides whether the popup's load-more listener asks for mPageNo + 1 or only
                // shows the no-more-data toast.
                mHasMore = !bean.isLastPage
                if (bean.list != null) customerList.addAll(bean.list)
                setAdapter()
            }, OnError { i ->
                sr_?.finishRefresh()
                sr_?.finishLoadMore()
                // On failure the loaded rows stay; the empty view shows only if nothing was loaded
                // before.
                if (customerList.size == 0) {
                    ll_empty_?.visibility = View.VISIBLE
                }else{
                    ll_empty_?.visibility = View.GONE
                }
            })
    }
    var mAdapter: BindCustumerAdapter? = null
    private fun setAdapter() {
        // The adapter is created once over customerList, and later calls only notify it. While
        // mContext is null, creation is skipped and mAdapter stays null, so the next response
        // tries again.
        if (mAdapter == null) {
            if (mContext != null) {
                rv_?.layoutManager = LinearLayoutManager(mContext)
                mAdapter = BindCustumerAdapter(mContext, customerList, false)
                // Added only in this one-time branch, so dividers do not pile up on reloads.
                rv_?.addItemDecoration(RecycleViewDivider(
                    mContext, LinearLayout.HORIZONTAL,2,
                    resources.getColor(R.color.bg)
                ))
                mAdapter!!.setOnItemClickListener(object : BindCustumerAdapter.OnItemClicklistener {
                    // Each tap builds a new dialog, and setBind fills it with the waiting entry
                    // and the tapped candidate after show().
                    override fun onItemClick(bindUser: TeamUser, bind: Int) {
                        val mCountdownMobileDialog = BindWXDialog(mContext, R.style.new_circle_progress)

                        mCountdownMobileDialog.show()
                        mCountdownMobileDialog.setBind(teamUser, bindUser)
                        mCountdownMobileDialog.setCancelClickListener {
                            mCountdownMobileDialog.dismiss()
                        }
                        mCountdownMobileDialog.setSureClickListener {
                            MobclickAgent.onEvent(mContext, "wechat_success")
                            mCountdownMobileDialog.dismiss()
                            val param = HashMap<String, String>()
                            // Sends the waiting entry's id as id and the candidate's id as cusId.
                            param["id"] = teamUser!!.id
                            param["cusId"] = bindUser.id
                            OkHttpUtils_.getInstance(mContext).doPost(
                                "api/customerBind/bindingCustomer", param, true,
                                object : OkHttpUtils_.OkHttpCallBackLinener {
                                    override fun success(json: String) {
                                        val base = Gson().fromJson(
                                            json,
                                            GsonResultDataString::class.java)
                                        // Only meta.success counts as bound. Otherwise the server
                                        // message is shown and the popup stays open, so another
                                        // candidate can be chosen.
                                        if (base.meta.success) {
                                            // Posted sticky, so a subscriber that registers later
                                            // still receives it.
                                            EventBus.getDefault().postSticky(FreshEvent(true))
                                            UIUtils.showToast("绑定成功")
                                            popupWindow?.dismiss()
                                        } else {
                                            UIUtils.showToast(base.meta.message)
                                        }
                                    }

                                    override fun failure(e: String) {}
                                })
                        }
                    }
                })
                rv_?.adapter = mAdapter
            }
        } else {
            mAdapter!!.notifyDataSetChanged()
        }

        // Runs after both branches, so the empty view follows customerList even when adapter
        // creation was skipped.
        if (customerList.size == 0) {
            ll_empty_?.visibility = View.VISIBLE
        }else{
            ll_empty_?.visibility = View.GONE
        }
    }
    private fun getData() {
        var param = "pageNo=${pageNo}&pageSize=${30}"
        if (!TextUtils.isEmpty(searchKey)) {
            param += "&nickName=${searchKey}"
        }
        // Hidden again in both the success and the error callback.
        showWaitingDialog()
        RxHttp.get(AppConst.BASE_URL + "api/customerBind/newWaitBindingList?" + param)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<PageList<TeamUser>>(this))
            .subscribe({ bean ->
                hideWaitingDialog()
                hasMore = !bean.isLastPage()
                // Taken from the response, so the next load-more counts up from the page the
                // server reported.
                pageNo = bean.pageNo
                // Sections are rebuilt from all of userList each time, not only from the new page.
                adapterList.clear()
                if (pageNo == 1) {
                    userList.clear()
                }
                // A null or empty page leaves userList unchanged, so page 1 then stays empty.
                bean.list?.let { if (it.size > 0) userList.addAll(it) }

                // Group users into sections by creation day (first 10 chars of createDate)
                var  listTmp = ArrayList<TeamUser>()
                var createTime=""
                for ( i in userList.indices) {
                    if (createTime.isEmpty()) {
                        createTime = userList[i].createDate.substring(0,10)
                    }
                    var data = userList[i].createDate.substring(0,10)
                    if (data == createTime) {
                        listTmp.add(userList[i])
                    }else{
                        var listTmp2 = ArrayList<TeamUser>()
                        // A copy is stored because listTmp is cleared and reused for the next
                        // section.
                        listTmp2.addAll(listTmp)
                        adapterList.add(listTmp2)
                        listTmp.clear()
                        createTime=userList[i].createDate.substring(0,10)
                        listTmp.add(userList[i])
                    }
                    // The section still open at the last index is stored as listTmp itself; for an
                    // empty userList the loop never runs and adapterList stays empty.
                    if(i == userList.size-1){
                        adapterList.add(listTmp)
                    }
                }
                // freshAdapter also updates the empty view through setEmptyIU.
                freshAdapter()
            }, OnError { i ->
                hideWaitingDialog()
                // The error text decides between the network-error state and the no-data state.
                setEmptyIU(i.errorMsg)
            })

    }
    /**
     * Same request and grouping as getData, except that pageNo is not overwritten from the
     * response; pull-to-refresh calls this one.
     */
    private fun getData_() {
        var param = "pageNo=${pageNo}&pageSize=${30}"
        if (!TextUtils.isEmpty(searchKey)) {
            param += "&nickName=${searchKey}"
        }
        showWaitingDialog()
        RxHttp.get(AppConst.BASE_URL + "api/customerBind/newWaitBindingList?" + param)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<PageList<TeamUser>>(this))
            .subscribe({ bean ->
                hideWaitingDialog()
                hasMore = !bean.isLastPage()
                adapterList.clear()
                if (pageNo == 1) {
                    userList.clear()
                }
                bean.list?.let { if (it.size > 0) userList.addAll(it) }

                // Group users into sections by creation day (first 10 chars of createDate)
                var  listTmp = ArrayList<TeamUser>()
                var createTime=""
                for ( i in userList.indices) {
                    if (createTime.isEmpty()) {
                        createTime = userList[i].createDate.substring(0,10)
                    }
                    var data = userList[i].createDate.substring(0,10)
                    if (data == createTime) {
                        listTmp.add(userList[i])
                    }else{
                        var listTmp2 = ArrayList<TeamUser>()
                        listTmp2.addAll(listTmp)
                        adapterList.add(listTmp2)
                        listTmp.clear()
                        createTime=userList[i].createDate.substring(0,10)
                        listTmp.add(userList[i])
                    }
                    if(i == userList.size-1){
                        adapterList.add(listTmp)
                    }
                }
                freshAdapter()
            }, OnError { i ->
                hideWaitingDialog()
                setEmptyIU(i.errorMsg)
            })

    }

    private fun freshAdapter() {
        var tip = ""
        setEmptyIU(tip)

        // Created only once, with a non-null context; later responses only notify it.
        if (adapter == null && context != null) {
            rv.layoutManager = LinearLayoutManager(context)
            adapter = UnBindWXListAdapter(context, adapterList as List<List<TeamUser>>)
            adapter!!.setOnItemClickListener(object :UnBindWXListAdapter.OnItemClicklistener{
                override fun onItemClick(team: TeamUser?) {
                    // Stores the tapped entry for the confirm handler, then reloads the candidates
                    // from page 1 with any mSearchKey already set.
                    teamUser = team
                    mPageNo = 1
                    initPopData()
                    // Dims the background to 0.6; the popup's dismiss listener restores it to 1.0.
                    PopwindowUtil.darkenBackground(0.6f, mContext as CustomerInfoActivity)
                    popupWindow?.showAtLocation(
                        activity!!.window.decorView,
                        Gravity.END or Gravity.BOTTOM,
                        0, 0
                    )
                }
            })
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        sr.setOnLoadMoreListener {
            // finishLoadMore runs right after the request starts, so the footer stops before the
            // response arrives; hasMore reflects only the last response.
            if (hasMore) {
                pageNo++
                getData()
                sr.finishLoadMore()
            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }

        sr.setOnRefreshListener {
            pageNo = 1
            // getData_ keeps the pageNo of 1 set just above, because it does not take the page
            // number from the response.
            getData_()
            sr.finishRefresh()
        }

        et_search.setOnEditorActionListener { v, _, _ ->
            val key = v.text.toString().trim()
            pageNo = 1
            searchKey = key
            getData()
            // Returning false leaves the editor action unconsumed, so the default keyboard
            // handling still runs.
            false
        }

        // Same as the main search field, but it resets only the popup's paging and search key.
        et_search_?.setOnEditorActionListener { v, _, _ ->
            val key = v.text.toString().trim()
            mPageNo = 1
            mSearchKey = key
            initPopData()
            false
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Clearing the field resets the search and reloads page 1 unfiltered, so no submit
                // is needed to leave a search. This fires a request each time the text becomes
                // empty.
                if (s.toString().isEmpty()) {
                    pageNo = 1
                    searchKey = ""
                    getData()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        et_search_?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().isEmpty()) {
                    mPageNo = 1
                    mSearchKey = ""
                    initPopData()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })


        iv_close?.onClick {
            popupWindow?.dismiss()
        }
        // Restores the background however the popup closes: by the close icon, by a successful
        // bind or otherwise.
        popupWindow?.setOnDismissListener {
            PopwindowUtil.darkenBackground(1.0f, mContext as CustomerInfoActivity)
        }

        sr_?.setOnRefreshListener {
            mPageNo = 1
            initPopData()
        }
        // Here, unlike the main list, the footer is finished by initPopData's callbacks; only the
        // no-more branch finishes it directly.
        sr_?.setOnLoadMoreListener {
            if (mHasMore) {
                mPageNo++
                initPopData()
            } else {
                sr_?.finishLoadMore()
                UIUtils.showToast(getString(R.string.no_more_data))
            }
        }
    }

    /**
     * Public reload of the main list from page 1 with the current search key.
     */
    fun fresh() {
        pageNo = 1
        getData()
    }

    private fun setEmptyIU( msg:String) {

        // A message recognised as a network error always shows the error image and text, whatever
        // adapterList holds. Any other message shows the no-data state only when there are no
        // sections, and toggles view_line with it.
        if(LinkerApplication.getInstance().isNetErrorTip(msg)){
            ll_empty.visibility = View.VISIBLE
            tv_error.text="网络错误"
            iv_error.setBackgroundResource(R.mipmap.bg_net_error)
        }else{
            tv_error.text="暂无数据"
            iv_error.setBackgroundResource(R.mipmap.bg_no_data)
            if (adapterList.size == 0) {
                ll_empty.visibility = View.VISIBLE
                view_line.visibility = View.VISIBLE
            }else{
                ll_empty.visibility = View.GONE
                view_line.visibility = View.GONE
            }
        }

    }

}
