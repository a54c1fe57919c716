/*
 * Searches either products or organizations by keyword for a chosen year and shows the matches in
 * a list whose rows open a detail screen or, when opened from ProductFlowFragment, are handed back
 * to the caller as a result. initAny reads the launch extras, wires the listeners and adapter,
 * then sets up the two-tab switch. Every search, whether started by the keyboard search key, a
 * swipe refresh or a tab change, goes through initData. initData runs the presenter call on the IO
 * dispatcher, maps the returned rows into QuotaSearchBean items and refreshes the list, the
 * refresh indicator and the empty view.
 */
package com.telredex.linker.functional.quota

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivitySearchQuotaBinding
import com.telredex.linker.functional.main.tabBean
import com.telredex.linker.functional.quota.adapter.QuotaSearchAdapter
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.functional.quota.bean.QuotaSearchBean
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses MainScope as its coroutine scope, so searches run on the main thread by default and all of
 * them stop when onDestroy cancels the scope.
 */
class SearchPOrOActivity : BaseActivity<ActivitySearchQuotaBinding, QuotaPresenter>(),IView,CoroutineScope by MainScope(){
    private lateinit var adapter :QuotaSearchAdapter

    var searchKey :String? = null
    /**
     * Holds 1971 only until initAny overwrites it with the "whichYear" extra, which falls back to
     * the same value when the extra is missing; it is sent with every search and passed on to the
     * detail screens.
     */
    private var whichYear = 1971
    /**
     * Keeps only the newest search; initData cancels it before starting another, so a slow earlier
     * reply cannot overwrite newer results.
     */
    private var searchJob: Job? = null

    // 1: product search, 2: terminal (org) search
    var searchType = 1
    /**
     * The literal "ProductFlowFragment" switches the screen to picker mode: the tabs are hidden
     * and a row tap returns a result instead of opening a detail screen.
     */
    private var from : String? = null
    override fun initAny() {
        // Load-more stays disabled because each search replaces the whole list and no paging is
        // requested.
        vb.sr.setEnableLoadMore(false)
        whichYear = intent.getIntExtra("whichYear",1971)
        searchType = intent.getIntExtra("searchType",1)
        from = intent.getStringExtra("from")
        initListener()
        initAdapter()
        if (from == "ProductFlowFragment"){
            vb.tabLayout.visibility = View.GONE
        }
        // Runs after the visibility check, so the tab data and listener are set even when the tab
        // bar is hidden.
        initTabLayout()
    }

    private fun initTabLayout(){
        val list1 = ArrayList<CustomTabEntity>().apply {
            add(tabBean("产品"))
            add(tabBean("终端"))
        }
        vb.tabLayout.setTabData(list1)
        // The tab index is zero-based while searchType starts at 1, so searchType 2 selects the
        // second tab.
        vb.tabLayout.currentTab = searchType - 1

        vb.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                searchType = position + 1
                // Clears the previous type's rows before fetching, so product rows are not shown
                // under the organization tab while the new request runs.
                if (adapter.data.size >0){
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                initData(true)
            }
            override fun onTabReselect(position: Int) {

            }
        })
    }
    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            finish()
        }
        // Only the IME search action starts a query, and it shows the loading dialog.
        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = vb.etSearch.text.toString().trim()
                initData(true)
                ViewUtil.hideSoftInput(vb.etSearch,this@SearchPOrOActivity)
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            false
        }
        // A pull-to-refresh repeats the search without the loading dialog, since the swipe
        // indicator is already showing.
        vb.sr.setOnRefreshListener {
            initData()
        }
    }

    private fun initAdapter() {
        val footerView = TextView(this)
        footerView.text = "如果未查到所需目标，请精确搜索内容"
        footerView.textSize = 14f
        footerView.gravity = Gravity.CENTER
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        footerView.layoutParams = layoutParams
        footerView.setPadding(UIUtils.dip2Px(20),UIUtils.dip2Px(12),0,0)
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = QuotaSearchAdapter()
        vb.rv.adapter = adapter
        // The footer sits below every result list and asks the user to search more precisely when
        // the target is not found.
        adapter.setFooterView(footerView)

        // Each row is a QuotaSearchBean built by initData; which id and name fields it carries
        // depends on the searchType at tap time.
        adapter.setOnItemClickListener { adapter, view, position ->
            val quotaSearchBean = adapter.data[position] as QuotaSearchBean
            when (searchType) {
                1 -> {
                    // In picker mode the chosen product travels back as a Serializable "product"
                    // extra with RESULT_OK, and the screen closes.
                    if (from == "ProductFlowFragment"){
                        val product = Product().apply {
                            id = quotaSearchBean.productId
                            productName = quotaSearchBean.productName
                        }
                        val intent = Intent()
                        intent.putExtra("product",product as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else{
                        val intent = Intent(mContext,ProductSchedulesActivity::class.java)
                            .putExtra("whichYear",whichYear)
                            .putExtra("productId",quotaSearchBean.productId)
                            .putExtra("productName",quotaSearchBean.productName)
                            .putExtra("productGuige",quotaSearchBean.productGuige)
                            .putExtra("productFactory",quotaSearchBean.productFactory)
                        startActivity(intent)
                    }
                }
                2 -> {
                    if (from == "ProductFlowFragment"){
                        val device = Device().apply {
                            id = quotaSearchBean.orgId
                            orgName = quotaSearchBean.orgName
                        }
                        val intent = Intent()
                        intent.putExtra("device",device as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }else{
                        val intent = Intent(mContext,OrgSchedulesActivity::class.java)
                            .putExtra("whichYear",whichYear)
                            .putExtra("orgId",quotaSearchBean.orgId)
                            .putExtra("orgName",quotaSearchBean.orgName)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * isShowLoading defaults to false, so only callers that pass true get the waiting dialog.
     */
    private fun initData(isShowLoading :Boolean = false) {
        // Re-reads the field on every call, so a refresh or tab change searches the text currently
        // in the box rather than the last submitted key.
        searchKey = vb.etSearch.text.toString().trim()
        // An empty key must still end the refresh animation, or a pull-to-refresh would keep
        // spinning.
        if (searchKey.isNullOrEmpty()){
            UIUtils.showToast("请输入搜索关键字")
            vb.sr.finishRefresh()
            return
        }
        // Hides the dialog of the cancelled job because that job will never reach its own
        // hideLoading call.
        if (searchJob?.isActive == true) {
            searchJob?.cancel()
            hideLoading()
        }
        if (isShowLoading) showLoading()
        searchJob = launch(Dispatchers.Main) {
            val hashMap = HashMap<String, Any>()
            hashMap["whichYear"] = whichYear
            hashMap["searchKey"] = searchKey ?: ""
            // Only the presenter call runs on IO. The name field added there repeats the key, so
            // the request carries both "searchKey" and "productName" or "orgName".
            val data = withContext(Dispatchers.IO) {
                if (searchType == 1){
                    hashMap["productName"] = searchKey?:""
                    mPresenter.productProgress(hashMap)
                }else{
                    hashMap["orgName"] = searchKey?:""
                    mPresenter.orgProgress(hashMap)
                }
            }
            // setType is called before setList so that the adapter binds the new rows for the
            // current type.
            data?.apply {
                adapter.setType(searchType)
                val list = ArrayList<QuotaSearchBean>()
                data.forEach {
                    val bean = QuotaSearchBean()
                    // Rows that are neither ProductSaleBean nor OrgAreaUserGroup are still added
                    // as blank beans.
                    if (it is ProductSaleBean){
                        bean.productId = it.productId
                        bean.productName = it.productName
                        bean.productFactory = it.productFactory
                        bean.productGuige = it.productGuige
                    }else if (it is OrgAreaUserGroup){
                        bean.orgName = it.orgName
                        bean.orgId = it.orgId
                    }
                    list.add(bean)
                }
                adapter.setList(list)
            }
            // A null reply empties the list, so old results are not left on screen.
            if (data == null)  {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            vb.sr.finishRefresh()
            vb.sr.finishLoadMore()

            hideLoading()
            // Runs after both the result and null branches, so the empty view always matches the
            // final adapter contents.
            showEmptyUI()
        }
    }

    override fun getPresenter(): QuotaPresenter {
        return QuotaPresenter()
    }

    /**
     * Cancelling the scope also cancels any pending searchJob, so no reply touches the views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun showLoading() {
        showWaitingDialog(true)

    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }
    /**
     * Toggles only the visibility of the empty view; the list itself stays visible and shows just
     * its footer when there are no results.
     */
    private fun showEmptyUI(){
        if (adapter.data.isEmpty()){
            vb.tvEmpty.text = "搜索无结果"
            vb.llEmpty.visibility = View.VISIBLE
        }else vb.llEmpty.visibility = View.GONE
    }
    override fun handleMessage(message: Message) {

    }
}
