/*
 * Shows a paged customer list from the server that the user can search and filter, and lets them
 * open a customer, bind one, or unbind one after confirming. initData builds the tag popup and
 * then loads page 1. getCustomer builds the query from the shared state pageNo, searchKey, binding
 * and mtag. It replaces or extends customerList and then calls setAdapter, which creates the
 * adapter once and only notifies it afterwards. Every trigger except load-more resets pageNo to 1
 * before calling getCustomer: pull-to-refresh, search, clearing the box, tag choice, setBind,
 * fresh and onResume.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.customer.CustomerDetailActivity
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.online.CustomerBindWXActivity
import com.telredex.linker.ui.activity_.online.adapter.BindCustumerAdapter
import com.telredex.linker.ui.activity_.online.dialog.UnBindWXDialog
import com.telredex.linker.ui.activity_.online.eventbus.FreshEvent
import com.telredex.linker.ui.activity_.task.adapter.MarkAndTextAdapter_vertical
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MeasureUtil
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.gson.GsonResultDataString
import com.telredex.linker.utils.utils.MyTextUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import rxhttp.RxHttp

class CustomerListAllCustomerFragment : BaseFragment_() {
    var adapter: BindCustumerAdapter? = null
    private lateinit var createPopWindow: PopupWindow
    var popAdapter: MarkAndTextAdapter_vertical? = null


    /**
     * These views are found lazily from mRootView on first access, so touching them before the
     * root view exists throws through the !!.
     */
    private val et_search by lazy {mRootView!!.findViewById<EditText>(R.id.et_search)}
    private val tv : TextView by lazy {mRootView!!.findViewById(R.id.tv)}
    private val tv_select: TextView  by lazy {mRootView!!.findViewById(R.id.tv_select)}
    private val sr : SmartRefreshLayout  by lazy {mRootView!!.findViewById(R.id.sr)}
    private val rv : RecyclerView  by lazy {mRootView!!.findViewById(R.id.rv)}
    private val ll_empty : View  by lazy {mRootView!!.findViewById(R.id.ll_empty)}
    private val iv_error : ImageView  by lazy {mRootView!!.findViewById(R.id.iv_error)}
    private val tv_error : TextView  by lazy {mRootView!!.findViewById(R.id.tv_error)}

    private lateinit var viewPopWindow: View
    /**
     * Page numbers start at 1, and a response while pageNo is 1 replaces the list instead of
     * appending.
     */
    var pageNo = 1
    /**
     * The adapter receives this same list instance, so the list is changed in place and then
     * notified rather than replaced.
     */
    var customerList = arrayListOf<TeamUser>()
    var searchKey = ""
    /**
     * The value "-1" means no binding filter, so the parameter is left out of the URL.
     */
    var binding:String = "-1"
    /**
     * Holds the inverse of isLastPage from the latest successful response and decides whether
     * load-more requests another page.
     */
    var hasMore = false
    var fresh = false
    /**
     * Empty means no tag filter; otherwise it holds the id of the tag picked in the popup.
     */
    var mtag = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_online_customer_list_allcustomer
    }

    override fun initData() {
        et_search.hint = "请输入客户姓名搜索"

        //搜素输入框特殊字符过滤和字数限制
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 15)

        // The popup and its adapter are built before the first load so the filter is ready when
        // tv_select is tapped.
        initPopWindow()
        getCustomer()
    }

    private fun setAdapter() {
        // On the first call this creates the layout manager, adapter and divider; later calls only
        // notify, so the divider decoration is not stacked again.
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(context)
            adapter = BindCustumerAdapter(context, customerList,true)
            rv.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, resources.getColor(R.color.bg)))
            // The bind code picks the action: 1 opens the bind screen, 2 asks to confirm an
            // unbind, and any other value opens the customer detail; both screens get the TeamUser
            // as a Serializable extra named "teamUser".
            adapter!!.setOnItemClickListener { teamUser, bind ->
                when (bind) {
                    1 ->{
                        val intent = Intent(context, CustomerBindWXActivity::class.java)
                        intent.putExtra("teamUser",teamUser as Serializable)
                        startActivity(intent)
                    }
                    2 ->{
                        var bindWXDialog = context?.let { UnBindWXDialog(it, R.style.new_circle_progress) }
                        bindWXDialog!!.show()
                        bindWXDialog!!.setCancelClickListener { bindWXDialog!!.dismiss() }
                        bindWXDialog!!.setSureClickListener{
                            bindWXDialog!!.dismiss()
                            val map: MutableMap<String, String> = HashMap()
                            val id: String? = teamUser.id
                            // The !! throws if the customer has no id.
                            map["cusId"] = id!!
                            OkHttpUtils_.getInstance(context).doPost("api/customerBind/untyingCustomer", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                                override fun success(json: String) {
                                    val bindError = Gson().fromJson(json, GsonResultDataString::class.java)
                                    if (bindError.meta.success) {
                                        UIUtils.showToast("解绑成功")
                                        // The event is posted sticky, so a subscriber that
                                        // registers later still receives it; the list itself is
                                        // not reloaded here.
                                        EventBus.getDefault().postSticky(FreshEvent(true))
                                    } else {
                                        UIUtils.showToast(bindError.meta.message)
                                    }
                                }
                                // Failures are ignored, so the user sees no message.
                                override fun failure(e: String) {}
                            })
                        }
                    }
                    else ->{
                        val intent = Intent(context, CustomerDetailActivity::class.java)
                        MobclickAgent.onEvent(context, "client_view")
                        LogUtils.e(teamUser.toString())
                        intent.putExtra("teamUser",teamUser as Serializable)
                        startActivity(intent)
                    }
                }
            }
            rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }
    private fun getCustomer(isShowLoading:Boolean = false) {
        // For example, pageNo 2, search "Li", binding "1" and no tag give a URL ending in
        // newCustomerList?pageNo=2&pageSize=30&cusName=Li&binding=1.
        var url = AppConst.BASE_URL + "api/customerBind/newCustomerList?pageNo=" + pageNo + "&pageSize=30"
        if (!TextUtils.isEmpty(searchKey)) {
            url = "$url&cusName=$searchKey"
        }
        if (binding != "-1") {
            url = "$url&binding=$binding"
        }
        if(mtag.isNotEmpty()){
            url = "$url&cusTags=$mtag"
        }
        // The dialog appears only when a caller asks for it; refresh and load-more rely on the
        // refresh layout's own indicators.
        if (isShowLoading) showWaitingDialog()
        RxHttp.get(url)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .addHeader("Authorization","Bearer ${AppConst.TOKEN}")
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({ bean ->
                hideWaitingDialog()
                sr?.finishRefresh()
                sr?.finishLoadMore()
                // Any earlier error panel is hidden first and shown again below only if the list
                // ends up empty.
                ll_empty.visibility = View.GONE
                // With 30 customers on page 1 and 12 on page 2, the list holds 42 after the second
                // call.
                if (pageNo == 1) customerList.clear()
                hasMore = !bean.isLastPage
                bean.list?.let { customerList.addAll(it) }
                if (customerList.size==0){
                    setEmptyIU("")
                }
                setAdapter()
            }, OnError { info ->
                hideWaitingDialog()
                sr?.finishRefresh()
                sr?.finishLoadMore()
                // On error the list keeps its current contents, and setEmptyIU decides whether the
                // network error panel or the empty panel shows.
                setEmptyIU(info.errorMsg)
            })
    }
    override fun initListener() {
        sr.setOnLoadMoreListener {
            // With no more pages the load-more animation is stopped at once, because no request
            // will finish it.
            if (hasMore) {
                // pageNo is raised before the request and is not lowered if the request fails.
                pageNo++
                getCustomer()
            } else { //没有更多数据啦
                UIUtils.showToast(requireContext().getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }
        sr.setOnRefreshListener {
            pageNo = 1
            fresh = true
            getCustomer()
        }
        // The IME action makes the trimmed text the new searchKey and reloads from page 1 with the
        // dialog; returning false leaves default action handling in place.
        et_search.setOnEditorActionListener { textView, actionId, event ->
            val search = textView.text.toString().trim()
            pageNo = 1
            searchKey = search
            getCustomer(true)
            false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Emptying the box drops the search and reloads page 1 without a dialog.
                if (charSequence.toString().length == 0) {
                    pageNo = 1
                    searchKey = ""
                    getCustomer()
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })

        tv_select.setOnClickListener {
            // The keyboard is hidden first so it does not cover the popup.
            hideKeyboard(et_search)

            //友盟统计自定义事件
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"customer_list_filter")
            showPopWindow()
        }
    }

    /**
     * The tag list is capped at the y240 dimension when its measured height is larger, so long tag
     * lists scroll inside the popup.
     */
    fun initPopWindow() {
        viewPopWindow = PopwindowUtil.createPopWindowView(R.layout.popwindow_customer_tag, mContext)
        val rv_pop: RecyclerView = viewPopWindow.findViewById(R.id.rv_pop)
        freshPopAdapter(rv_pop)
        val height = MeasureUtil.getHeight(rv_pop)
        if (height > resources.getDimension(R.dimen.y240)) {
            val param = resources.getDimension(R.dimen.y240).toInt()
            MeasureUtil.setViewHeight(rv_pop, param)
        }
        // createPopWindow is lateinit, so showPopWindow and the tag click handler depend on this
        // having run during initData.
        createPopWindow = PopwindowUtil.createPopWindow_(viewPopWindow, activity as Activity)
    }

    private fun showPopWindow() {
        // The activity background is dimmed to 0.6 while the popup is open.
        PopwindowUtil.darkenBackground(0.6f, activity as Activity)
        // The company's tags arrive after the list was built (LinkerHelper.getTagList).
        popAdapter?.notifyDataSetChanged()
        // The popup drops below tv_select, shifted by -180 horizontally and 22 vertically.
        createPopWindow.showAsDropDown(tv_select,-180,22)
    }

    private fun freshPopAdapter(rv_pop: RecyclerView) {
        // The guard makes adapter creation one-time, so the menus list is the one fetched at that
        // moment.
        if (null == popAdapter) {

            var menus = LinkerHelper.getTagList(mContext)
            val manager = LinearLayoutManager(mContext)
            rv_pop.layoutManager = manager
            //////////////////////////适配器实现//////////////
            popAdapter = MarkAndTextAdapter_vertical(mContext, menus)
            popAdapter!!.setOnItemClickListener { value ->
                tv_select.text = value!!.tagName
                mtag = value.id

                createPopWindow.dismiss()
                pageNo = 1
                getCustomer(true)
            }
            rv_pop.adapter = popAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(context, "client_all")
        // The flag is global and set outside this class; it is cleared before reloading so only
        // one resume consumes it.
        if (AppConst.NEEDFRESH)
        {
            AppConst.NEEDFRESH = false
            fresh()
        }
    }

    /**
     * This lets a caller change the binding filter; passing "-1" removes it, and the reload starts
     * from page 1.
     */
    fun setBind(s: String) {
        binding = s
        pageNo = 1
        getCustomer(true)
    }

    /**
     * Reloads page 1 with a dialog while keeping the current search, binding and tag filters.
     */
    fun fresh() {
        pageNo = 1
        getCustomer(true)
    }

    private fun setEmptyIU(msg:String)
    {
        // A network error always shows the panel with the network image; otherwise the no-data
        // image is set and the panel is visible only while customerList is empty.
        if(LinkerApplication.getInstance().isNetErrorTip(msg)){
            ll_empty.visibility = View.VISIBLE
            tv_error.text = "网络错误"
            iv_error.setBackgroundResource(R.mipmap.bg_net_error)
        }
        else{
            tv_error.text = "暂无数据"
            iv_error.setBackgroundResource(R.mipmap.bg_no_data)
            if (customerList.size==0){
                ll_empty.visibility = View.VISIBLE
            } else {
                ll_empty.visibility = View.GONE
            }
        }
    }
}
