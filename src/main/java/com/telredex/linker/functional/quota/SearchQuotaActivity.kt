/*
 * An Android screen that searches quota records by a typed keyword in one of three categories
 * (product, terminal, distributor), picked on a tab strip, and lists the matches. The year and the
 * product-name list come from intent extras and go out with every query. The keyboard's search
 * action or a tab change calls initData, which cancels any running search, calls the presenter's
 * searchQuota on the IO dispatcher, then fills the adapter and toggles the empty view on the main
 * thread. Tapping a product or terminal row opens a detail screen, while a distributor row returns
 * its user name to the caller.
 */
package com.telredex.linker.functional.quota

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.telredex.linker.functional.quota.bean.QuotaSearchBean
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The CoroutineScope is implemented by handing out mainScope's context, so the plain launch in
 * initData is tied to this activity and ends when onDestroy cancels mainScope.
 */
class SearchQuotaActivity : BaseActivity<ActivitySearchQuotaBinding, QuotaPresenter>(), IView,
    CoroutineScope {
    private val mainScope = MainScope()
    /**
     * Holds the latest search so that a new query can cancel one still running, and a cancelled
     * search never writes stale rows into the adapter.
     */
    private var searchJob: Job? = null
    private lateinit var adapter: QuotaSearchAdapter

    var searchKey: String? = null //搜索关键词
    /**
     * Overwritten from the "whichYear" extra in initAny, and 1971 is kept only when that extra is
     * absent.
     */
    var whichYear: Int = 1971 //表明目前按年份指标，查询
    /**
     * Always the selected tab index plus one, and it chooses both the category sent to the
     * presenter and what a row click does.
     */
    var searchType = 1 //1产品2终端3分销商
    var productNameList: ArrayList<String>? = null //产品名字列表

    /**
     * initAdapter must run before initTabLayout, because the tab listener reads the lateinit
     * adapter, which throws if it is read before it is assigned.
     */
    override fun initAny() {
        // Paging and pull-to-refresh are off, since each search loads its whole result list in one
        // request.
        vb.sr.setEnableRefresh(false)
        vb.sr.setEnableLoadMore(false)
        productNameList = intent.getStringArrayListExtra("productNameList")
        whichYear = intent.getIntExtra("whichYear", 1971)
        initListener()
        initAdapter()
        initTabLayout()
    }

    private fun initTabLayout() {
        var list = ArrayList<CustomTabEntity>()
        list.add(tabBean("产品"))
        list.add(tabBean("终端"))
        list.add(tabBean("分销商"))
        vb.tabLayout.setTabData(list)
        vb.tabLayout.setCurrentTab(0)
        vb.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // For example, choosing the third tab "分销商" (position 2) sets searchType to 3. Old
                // rows are cleared first so items of the previous category are never shown under
                // the new one, then the current keyword is searched again, or a toast appears if
                // it is empty.
                searchType = position + 1
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                initData()
            }

            override fun onTabReselect(position: Int) {
            }
        })

    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            finish()
        }

        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // initData reads the text field again, so this assignment does not change which
                // keyword gets searched.
                searchKey = vb.etSearch.getText().toString().trim()
                initData()
                ViewUtil.hideSoftInput(vb.etSearch, this)
            }
            // Returning false leaves the action marked as unhandled, so the editor's default
            // handling still runs.
            false
        }
    }


    private fun initAdapter() {
        var textView = TextView(this)
        textView.text = "如果未查到所需目标，请精确搜索内容"
        textView.textSize = 14f
        textView.gravity = Gravity.CENTER
        textView.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.setPadding(UIUtils.dip2Px(20), UIUtils.dip2Px(12), 0, 0)

        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = QuotaSearchAdapter()
        vb.rv.adapter = adapter
        adapter.setFooterView(textView)
        adapter.setOnItemClickListener { adapter, view, position ->
            var data = adapter.data[position] as QuotaSearchBean
            when (searchType) {
                1 -> {
                    //产品查询
                    var intent = Intent(mContext, ProductSchedulesDisActivity::class.java)
                        .putExtra("whichYear", whichYear)
                        .putExtra("productId", data.productId)
                        .putExtra("productName", data.productName)
                        .putExtra("productGuige", data.productGuige)
                        .putExtra("productFactory", data.productFactory)
                    startActivity(intent)
                }

                2 -> {
                    //终端
                    var intent = Intent(mContext, OrgSchedulesActivity::class.java)
                        .putExtra("whichYear", whichYear)
                        .putExtra("productNames", productNameList)
                        .putExtra("orgId", data.orgId)
                        .putExtra("orgName", data.orgName)
                        .putExtra("orgArea", data.orgArea)
                    startActivity(intent)
                }

                3 -> {
                    //分销商
                    var intent = Intent()
                        .putExtra("key", "userName")
                        .putExtra("value", data.userName)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }


        }
    }

    private fun initData() {
        searchKey = vb.etSearch.getText().toString().trim()
        if (searchKey.isNullOrEmpty()) {
            UIUtils.showToast("请输入搜索关键字")
        } else {
            // Cancels the earlier search before starting a new one, so only the newest query's
            // results reach the list.
            searchJob?.cancel()
            searchJob = launch(Dispatchers.Main) {
                showLoading()
                var list =
                    withContext(Dispatchers.IO) {
                        var map = HashMap<String, Any>()
                        map.put("whichYear", whichYear)
                        map.put("searchKey", searchKey ?: "")
                        map.put("searchType", searchType)
                        // When there are no product names, an empty string is sent instead of a
                        // list, so this map value can be either type.
                        map.put("productNames", productNameList ?: "")
                        mPresenter.searchQuota(
                            map
                        )
                    }
                hideLoading()
                // A null or empty result clears any rows left from an earlier search.
                if (!list.isNullOrEmpty()) {
                    adapter.setType(searchType)
                    adapter.setList(list)
                } else {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                // Must run after the adapter has been updated, because it decides what to show
                // from adapter.data.
                showEmptyUI()
            }
        }
    }

    override fun getPresenter(): QuotaPresenter = QuotaPresenter()

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()

    }

    override fun onDestroy() {
        // Cancelling mainScope also stops any running searchJob, so no result arrives after the
        // views are gone.
        mainScope.cancel()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
    }

    /**
     * 展示空页面
     */
    private fun showEmptyUI() {
        if (adapter.data.isEmpty()) {
            vb.tvEmpty.text = "搜索无结果"
            vb.llEmpty.visibility = View.VISIBLE
        } else
            vb.llEmpty.visibility = View.GONE
    }

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
}
