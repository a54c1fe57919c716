/*
 * Runs a keyword search over quota records for one product and lists the results, either as
 * terminals or as distributors depending on the selected tab. initAny reads the intent extras,
 * then wires the listeners, the adapter and the tabs. A search starts from the keyboard's search
 * action or from a tab change; initData cancels any search still running, queries the presenter
 * off the main thread, fills the adapter and then forces the default sort. The sortType field is
 * shared by the four column-header click handlers and changeArrow, which reorders adapter.data in
 * place. Tapping a row opens a bottom dialog for a terminal or a detail screen for a distributor.
 */
package com.telredex.linker.functional.quota

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivitySearchShowQuotaBinding
import com.telredex.linker.functional.main.tabBean
import com.telredex.linker.functional.quota.adapter.ProductDetailListOrgAdapter
import com.telredex.linker.functional.quota.bean.QuotaSearchBean
import com.telredex.linker.functional.quota.dialog.CusLineBottomDialog
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchShowQuotaActivity :
    BaseActivity<ActivitySearchShowQuotaBinding, QuotaPresenter>(),
    IView, CoroutineScope by MainScope() {
    /**
     * Read lazily on first access; a missing extra becomes an empty string rather than null.
     */
    private val productId by lazy { intent.getStringExtra("productId") ?: "" }
    private val percentType by lazy { intent.getIntExtra("percentType", 0) }
    private val areaList by lazy { intent.getStringArrayListExtra("areaList") ?: arrayListOf() }
    /**
     * Not used in the search itself; it is only passed on to the distributor detail screen.
     */
    private val selectedWhichMonths by lazy { intent.getStringArrayListExtra("selectedWhichMonths") ?: arrayListOf() }  //选中月份

    /**
     * The absolute value picks the column (1 to 4) and the sign picks the direction. Tapping the
     * active column flips the sign, and tapping another column starts it positive; for example, 2
     * followed by a tap on rl2 gives -2, and a tap on rl1 then gives 1.
     */
    private var sortType = 1                        //排序 保存正负   正序（小到大），负序（大到小）
    /**
     * Placeholder only; initAny overwrites it from the intent before any search runs.
     */
    private var whichYear = 1971
    private var searchType = 2
    /**
     * Holds the search in flight so that a newer search can cancel it, and an older response
     * cannot overwrite newer results.
     */
    private var searchJob: Job? = null

    private lateinit var adapter: ProductDetailListOrgAdapter


    override fun getPresenter() = QuotaPresenter()

    /**
     * The extras must be read before initTabLayout, because the initial tab is chosen from
     * searchType. The adapter is lateinit and is touched by every listener, so initAdapter must
     * run before any of them can fire.
     */
    override fun initAny() {
        whichYear = intent.getIntExtra("whichYear", 1971)
        searchType = intent.getIntExtra("searchType", 2)
        initListener()
        initAdapter()
        initTabLayout()
    }

    private fun initTabLayout() {
        val mTabs = arrayListOf<CustomTabEntity>()
        mTabs.add(tabBean("终端"))
        mTabs.add(tabBean("分销商"))
        vb.tabLayout.setTabData(mTabs)
        // A searchType of 2 selects the first tab; any other value selects the second.
        vb.tabLayout.currentTab = if (searchType == 2) 0 else 1
        vb.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position 0 maps to 2 and position 1 maps to 3. Old rows are cleared so results
                // of one type never show under the other tab, and the current keyword is then
                // searched again.
                searchType = position + 2
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                initData()
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener { finish() }
        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                initData()
                ViewUtil.hideSoftInput(vb.etSearch, this)
            }
            // Returning false leaves the editor action to its default handling as well.
            false
        }
        vb.rl1.setOnClickListener {
            sortType = if (sortType == 1) -1 else 1
            changeArrow()
        }
        vb.rl2.setOnClickListener {
            sortType = if (sortType == 2) -2 else 2
            changeArrow()
        }
        vb.rl3.setOnClickListener {
            sortType = if (sortType == 3) -3 else 3
            changeArrow()
        }
        vb.rl4.setOnClickListener {
            sortType = if (sortType == 4) -4 else 4
            changeArrow()
        }
    }

    private fun initAdapter() {
        adapter = ProductDetailListOrgAdapter()
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_search)
        // The position indexes adapter.data, which changeArrow reorders in place, so it matches
        // the sorted order on screen.
        adapter.setOnItemClickListener { _, _, position ->
            itemOpera(adapter.data[position])
        }
    }

    private fun itemOpera(item: QuotaSearchBean) {
        // A terminal row opens a dialog in place; any other type navigates to the distributor
        // schedule screen.
        if (searchType == 2) {
            val bottomDialog = CusLineBottomDialog(
                this, "product_true", productId, item.productName,
                item.orgId, item.orgName,
                whichYear, "地区：${item.orgArea ?: "-"}",
                productGuige = item.productGuige,
                productFactory = item.productFactory,
            )
            XPopup.Builder(this)
                .isDestroyOnDismiss(true).asCustom(bottomDialog).show()
        } else {
            startActivity(
                Intent(mContext, ProductSchedulesDisActivity::class.java)
                    .putExtra("whichYear", whichYear)
                    .putExtra("productId", productId)
                    .putExtra("productName", item.productName)
                    .putExtra("productGuige", item.productGuige)
                    .putExtra("productFactory", item.productFactory)
                    .putExtra("selectedWhichMonths", selectedWhichMonths)
                    .putExtra("tabFlag", 2)
                    .putExtra("percentType", percentType)
                    .putExtra("userName", item.userName)
            )
        }
    }

    //搜索
    private fun initData() {
        val searchKey = vb.etSearch.text.toString().trim()
        // An empty or whitespace-only key sends no request. It also leaves any running search and
        // the current list untouched.
        if (searchKey.isEmpty()) {
            UIUtils.showToast("请输入搜索关键字")
            adapter.setEmptyView(R.layout.view_empty_search)
            return
        }
        searchJob?.cancel()
        searchJob = launch(Dispatchers.Main) {
            val params = HashMap<String, Any>()
            params["whichYear"] = whichYear
            params["searchKey"] = searchKey
            params["searchType"] = searchType //2代表：终端    3代表：分销商
            params["productId"] = productId
            params["orgAreas"] = areaList
            showLoading()
            val result =
                withContext(Dispatchers.IO) { mPresenter.searchQuota(params) }
            hideLoading()
            if (!result.isNullOrEmpty()) {
                adapter.setType(searchType)
                adapter.setList(result)
                // Every successful search resets the sort to column 4 ascending, whatever sort was
                // chosen before.
                sortType = 4
                changeArrow()
            } else {
                // A null or empty result clears the old rows and switches to the no-result empty
                // view.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                adapter.setEmptyView(R.layout.view_empty_search_no_result)
            }
        }
    }

    override fun showMessage(message: String) {}
    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onDestroy() {
        // Cancels the MainScope so that a pending search cannot update views after the activity is
        // destroyed.
        cancel()
        super.onDestroy()
    }

    override fun handleMessage(message: Message) {}

    //排序箭头切换
    private fun changeArrow() {
        // All four arrows are reset first so that only the active column shows a direction.
        vb.iv1.setImageResource(R.drawable.shaixuan_moren)
        vb.iv2.setImageResource(R.drawable.shaixuan_moren)
        vb.iv3.setImageResource(R.drawable.shaixuan_moren)
        vb.iv4.setImageResource(R.drawable.shaixuan_moren)
        when (sortType) {
            1 -> {
                // Ascending by monthQuota, with salesCount breaking ties.
                adapter.data.sortWith(compareBy({ it.monthQuota }, { it.salesCount }))
                vb.iv1.setImageResource(R.drawable.shaixuan_shang)
            }

            -1 -> {
                // The descending sort has no secondary key, and the size check skips sorting when
                // there are 0 or 1 rows.
                if (adapter.data.size > 1) {
                    adapter.data.sortByDescending { it.monthQuota }
                }
                vb.iv1.setImageResource(R.drawable.shaixuan_xia)
            }

            2 -> {
                adapter.data.sortWith(compareBy({ it.salesCount }, { it.monthQuota }))
                vb.iv2.setImageResource(R.drawable.shaixuan_shang)
            }

            -2 -> {
                if (adapter.data.size > 1) {
                    adapter.data.sortByDescending { it.salesCount }
                }
                vb.iv2.setImageResource(R.drawable.shaixuan_xia)
            }

            3 -> {
                vb.iv3.setImageResource(R.drawable.shaixuan_shang)
                // Sorts by remaining quota, which is monthQuota minus salesCount. Rows with zero
                // quota are appended after the sorted rows in their existing order. For example,
                // quota 10 with sales 4 gives 6, and quota 5 with sales 4 gives 1, so the second
                // row comes first.
                val (zeroList, normalList) = adapter.data.partition { it.monthQuota == 0.0 }
                adapter.data.clear()
                // Ties on remaining quota are broken by monthQuota, ascending.
                adapter.data.addAll(normalList.sortedWith(compareBy({ it.monthQuota - it.salesCount }, { it.monthQuota })))
                adapter.data.addAll(zeroList)
            }

            -3 -> {
                vb.iv3.setImageResource(R.drawable.shaixuan_xia)
                val (zeroList, normalList) = adapter.data.partition { it.monthQuota == 0.0 }
                adapter.data.clear()
                // Unlike the ascending case, ties on remaining quota keep their existing relative
                // order.
                adapter.data.addAll(normalList.sortedByDescending { it.monthQuota - it.salesCount })
                adapter.data.addAll(zeroList)
            }

            4 -> {
                vb.iv4.setImageResource(R.drawable.shaixuan_shang)
                val (zeroList, normalList) = adapter.data.partition { it.monthQuota == 0.0 }
                adapter.data.clear()
                // Sorts by completion ratio, which is salesCount divided by monthQuota; zero-quota
                // rows are split off before dividing and placed last. For example, 3/10 = 0.3
                // sorts before 8/10 = 0.8.
                adapter.data.addAll(normalList.sortedBy { it.salesCount / it.monthQuota })
                adapter.data.addAll(zeroList)
            }

            -4 -> {
                val (zeroList, normalList) = adapter.data.partition { it.monthQuota == 0.0 }
                adapter.data.clear()
                // Highest completion ratio first, with zero-quota rows still placed last.
                adapter.data.addAll(normalList.sortedByDescending { it.salesCount / it.monthQuota })
                adapter.data.addAll(zeroList)
                vb.iv4.setImageResource(R.drawable.shaixuan_xia)
            }
        }

        // Each branch mutates adapter.data directly, so one full refresh is needed to redraw the
        // list.
        adapter.notifyDataSetChanged()
    }
}
