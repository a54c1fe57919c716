/*
 * Shows, for one product, a list of organizations with their quota, sales count and sales amount,
 * and lets the user sort, search and switch between two list styles. initAny reads the year and
 * current month, wires the listeners, builds the adapters and then starts initData. initData
 * fetches rows through the presenter inside the activity's MainScope, maps them into
 * adapterDataList, copies them into sourceDataList and applies the default sort. Both adapters are
 * built on the same adapterDataList, and changeArrow sorts adapter.data in place before refreshing
 * whichever adapter is currently bound.
 */
package com.telredex.linker.functional.quota

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityShowOrgQuotaByPBinding
import com.telredex.linker.functional.quota.adapter.ProductDetailListAdapter
import com.telredex.linker.functional.quota.adapter.ProductDetailListProgressAdapter
import com.telredex.linker.functional.quota.bean.QuotaDataTeamDBean
import com.telredex.linker.functional.quota.dialog.CusLineBottomDialog
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.ViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 品别 点击
 */
class OrgQuotaByPActivity : BaseActivity<ActivityShowOrgQuotaByPBinding, QuotaPresenter>(),
    IView, CoroutineScope by MainScope() {

    /**
     * Passed to the list adapter and to the item dialog; false when the extra is absent.
     */
    private val showMoney by lazy {
        intent.getBooleanExtra("showMoney", false)
    }

    // 该品别的 productId
    internal val productId by lazy {
        // Empty when the extra is absent; sent as the productId request parameter and passed to
        // the dialog.
        intent.getStringExtra("productId") ?: ""
    }

    private val productName by lazy {
        intent.getStringExtra("productName") ?: ""
    }

    // 用户或部门共用
    internal val userId by lazy {
        // In initData a non-empty userId wins over officeId, and if both are empty the team
        // selected in OrgData is used instead.
        intent.getStringExtra("userId") ?: ""
    }

    internal val officeId by lazy {
        intent.getStringExtra("officeId") ?: ""
    }

    private val sourceInfo by lazy {
        intent.getStringExtra("sourceInfo") ?: ""
    }

    private val productFactory by lazy {
        intent.getStringExtra("productFactory") ?: ""
    }

    private val productGuige by lazy {
        intent.getStringExtra("productGuige") ?: ""
    }

    /**
     * initData matches entries against the literal "全年" and "1-<currentMonth>"; any other entries
     * are sent as they are.
     */
    internal val selectedWhichMonths by lazy {
        intent.getStringArrayListExtra("selectedWhichMonths") ?: arrayListOf()
    }


    //样式切换
    private var lookType: Boolean = false

    //排序方式
    internal var sortType = 1

    //本月是几月
    internal var currentMonth = 1

    /**
     * Backing list shared by both adapters, so filling it once feeds either list style.
     */
    internal val adapterDataList = mutableListOf<QuotaDataTeamDBean>()
    /**
     * Unfiltered copy of the last load; search always filters this list rather than the displayed
     * one, so deleting the search text brings every row back.
     */
    internal val sourceDataList = mutableListOf<QuotaDataTeamDBean>()
    private lateinit var adapter: ProductDetailListAdapter
    private lateinit var adapter2: ProductDetailListProgressAdapter

    internal var whichYear:Int = 2020

    override fun initAny() {
        vb.include.tvTitle.text = "终端"
        whichYear = intent.getIntExtra("whichYear",1971)
        // Must be set before initData runs, because the "1-$currentMonth" month option is matched
        // and expanded using this value.
        currentMonth = CreateTimeUtils.getCurrentMonth2()
        initListener()
        initAdapter()
        initData()
    }

    private fun initListener() {
        vb.include.ivBack.setOnClickListener { finish() }
        vb.rl1.setOnClickListener {
            // Tapping the same column again flips the sign (1 becomes -1 and -1 becomes 1);
            // tapping a different column starts at that column's positive code. The other three
            // headers follow the same pattern.
            sortType = if (sortType == 1) {
                -1
            }else{
                1
            }
            changeArrow()
        }
        vb.rl2.setOnClickListener {
            sortType = if (sortType == 2) {
                -2
            }else{
                2
            }
            changeArrow()
        }
        vb.rl3.setOnClickListener {
            sortType = if (sortType == 3) {
                -3
            }else{
                3
            }
            changeArrow()
        }
        vb.rl4.setOnClickListener {
            sortType = if (sortType == 4) {
                -4
            }else{
                4
            }
            changeArrow()
        }

        vb.ivSwap2.setOnClickListener {
            // Both adapters wrap the same rows, so switching styles only rebinds the RecyclerView,
            // refreshes it and changes the icon.
            lookType = !lookType
            if (lookType){
                vb.rv.adapter = adapter2
                adapter2.notifyDataSetChanged()
                vb.ivSwap2.setImageResource(R.mipmap.icon_qiehuan2)
            }else{
                vb.ivSwap2.setImageResource(R.mipmap.icon_qiehuan)
                vb.rv.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }

        vb.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                val searchKey = s.toString()
                // Case-sensitive substring match; rows with a null name are dropped, and an empty
                // key keeps every other row. changeArrow then re-applies the current sort to the
                // new list.
                val filteredDataList =
                    sourceDataList.filter { it.name != null && it.name.contains(searchKey) } as MutableList<QuotaDataTeamDBean>
                adapter.setList(filteredDataList)

                changeArrow()
            }

        })

        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                ViewUtil.hideSoftInput(vb.etSearch,this)
            }
            // Returning false leaves the editor action to its default handling after the keyboard
            // is hidden.
            return@setOnEditorActionListener false
        }
    }

    private fun initAdapter() {
        adapter = ProductDetailListAdapter(adapterDataList)
        adapter2 = ProductDetailListProgressAdapter(adapterDataList)
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter2.setEmptyView(R.layout.view_empty)

        // Both listeners route to itemOpera, so a click behaves the same in either list style.
        adapter.setOnItemClickListener { _, _, position ->
            itemOpera(adapter.data[position])
        }
        adapter2.setOnItemClickListener { _, _, position ->
            itemOpera(adapter2.data[position])
        }

        adapter.showMoney(showMoney)
    }

    /**
     * 统一item 点击操作
     */
    private fun itemOpera(item: QuotaDataTeamDBean) {
        // officeIdList is null rather than an empty list when no officeId was passed in.
        CusLineBottomDialog(
            this, "product_false", productId, productName, item.id, item.name,
            whichYear, showMoney = showMoney, sourceInfo = sourceInfo, productGuige = productGuige, productFactory = productFactory,
            userId = userId,
            officeIdList = if (officeId.isNotEmpty()) { arrayListOf(officeId) } else { null }
        ).run {
            // isDestroyOnDismiss lets each click build and show a new dialog instead of reusing a
            // dismissed one.
            XPopup.Builder(this@OrgQuotaByPActivity)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show()
        }
    }

    private fun initData() {

        // Read on the main thread before the coroutine starts; the orgName parameter is added only
        // when the trimmed text is non-empty.
        val searchKey = vb.etSearch.text.toString().trim()

        launch(Dispatchers.Main) {
            val params = mutableMapOf<String,Any>()

            if (searchKey.isNotEmpty()) params["orgName"] = searchKey
            params["productId"] = productId
            params["whichYear"] = whichYear

            val whichMon = mutableListOf<String>()

            // "全年" is checked first and sends months "1" to "12". For example, with currentMonth 5
            // and the selection "1-5", months "1" through "5" are sent.
            when {
                selectedWhichMonths.contains("全年") -> {
                    whichMon.addAll((1..12).map { "$it" })
                }
                selectedWhichMonths.contains("1-$currentMonth") -> {
                    whichMon.addAll((1..currentMonth).map { "$it" })
                }
                else -> {
                    whichMon.addAll(selectedWhichMonths)
                }
            }
            params["whichMonths"] = whichMon

            //用户id数组 优先级比OfficeIds高
            if (userId.isNotEmpty()) {
                params["userIds"] = listOf(userId)
            } else if (officeId.isNotEmpty()) {
                params["officeId"] = officeId
            } else {
                //未指定用户或部门时，按左侧所选团队传入用户id列表或部门id
                OrgData.selectTeamBean?.run {
                        if (isUserdata){
                            params["userIds"] = OrgData.selectedUserIdList
                        }else{
                            params["officeId"] = this.id
                        }
                    }
                }
            //显示等待动画
            showLoading()
            // Cleared before the request, so if the response is null or empty the list stays empty
            // and the empty view is shown.
            adapterDataList.clear()

            val data = mPresenter.orgProgress(params)
            if (!data.isNullOrEmpty()){
                adapterDataList.addAll(
                    data.map {
                        QuotaDataTeamDBean().apply {
                            name = it.orgName
                            id = it.orgId
                            salesCount = it.salesCount
                            monthQuota = it.monthQuota
                            salesAmount = it.salesAmount
                        }
                    }
                )
            }

            // Snapshot used by the search filter; taken after mapping so it holds exactly the
            // loaded rows.
            sourceDataList.clear()
            sourceDataList.addAll(adapterDataList)
            // Ascending ratio order is the default after every load. A later tap on the fourth
            // header therefore switches to descending.
            sortType = 4
            changeArrow()
            //关闭等待动画
            hideLoading()

        }

    }

    override fun getPresenter(): QuotaPresenter {
        return QuotaPresenter()
    }

    override fun handleMessage(message: Message) {
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
      hideWaitingDialog()
    }

    override fun onDestroy() {
        // Cancelling the MainScope stops a pending load from touching views after the activity is
        // destroyed.
        cancel()
        super.onDestroy()
    }

    /** 根据选择的排序变换箭头与动作 */
     fun changeArrow() {
        vb.iv1.setImageResource(R.drawable.shaixuan_moren)
        vb.iv2.setImageResource(R.drawable.shaixuan_moren)
        vb.iv3.setImageResource(R.drawable.shaixuan_moren)
        vb.iv4.setImageResource(R.drawable.shaixuan_moren)

        // Sorted in place; this is whatever list the first adapter currently holds, which can be
        // the filtered search result.
        val rvList = adapter.data

        //正数为升序，负数为降序
        when (sortType) {

            1 -> {
                //升序
                rvList.sortWith(compareBy({ it.monthQuota }, { it.salesCount }))
                vb.iv1.setImageResource(R.drawable.shaixuan_shang)
            }
            2 -> {
                rvList.sortWith(compareBy({ it.salesCount }, { it.monthQuota }))
                vb.iv2.setImageResource(R.drawable.shaixuan_shang)
            }
            3 -> {
                //升序
                vb.iv3.setImageResource(R.drawable.shaixuan_shang)
                // Rows with zero quota are split off and always appended last in their original
                // order, in both sort directions, so they never enter the diff or ratio ordering.
                val (nonZero,zero) = rvList.partition { it.monthQuota!= 0.0 }
                rvList.clear()
                // Sorts by the remaining amount (quota minus sales), smallest first. For example,
                // quota 10 with sales 8 (remaining 2) comes before quota 10 with sales 3
                // (remaining 7).
                rvList.addAll(nonZero.sortedWith(compareBy({ it.monthQuota - it.salesCount }, { it.monthQuota })))
                rvList.addAll(zero)
            }
            4 -> {
                vb.iv4.setImageResource(R.drawable.shaixuan_shang)
                val (nonZero,zero) = rvList.partition { it.monthQuota!= 0.0 }
                rvList.clear()
                // Completion ratio, smallest first. For example, sales 4 of quota 10 gives 0.4 and
                // comes before sales 3 of quota 5, which gives 0.6. Splitting off zero quotas
                // first keeps a division by zero out of this ordering.
                rvList.addAll(nonZero.sortedBy { it.salesCount / it.monthQuota })
                rvList.addAll(zero)
            }
            -1 -> {
                vb.iv1.setImageResource(R.drawable.shaixuan_xia)
                // Descending quota only, with no tie-breaker, unlike the ascending case.
                if(rvList.size>1){
                    rvList.sortByDescending { it.monthQuota }
                }
            }
            -2 -> {
                if(rvList.size>1){
                    rvList.sortByDescending { it.salesCount }
                }
                vb.iv2.setImageResource(R.drawable.shaixuan_xia)
            }
            -3 -> {
                vb.iv3.setImageResource(R.drawable.shaixuan_xia)
                val (nonZero,zero) = rvList.partition { it.monthQuota!= 0.0 }
                rvList.clear()
                rvList.addAll(nonZero.sortedByDescending { it.monthQuota - it.salesCount })
                rvList.addAll(zero)
            }
            -4 -> {
                val (nonZero,zero) = rvList.partition { it.monthQuota!= 0.0 }

                rvList.clear()
                rvList.addAll(nonZero.sortedByDescending { it.salesCount / it.monthQuota })
                rvList.addAll(zero)

                vb.iv4.setImageResource(R.drawable.shaixuan_xia)
            }

        }

        // Only the adapter bound to the RecyclerView needs the refresh, because both adapters
        // share the sorted rows.
        if (lookType){
            adapter2.notifyDataSetChanged()
        }else{
            adapter.notifyDataSetChanged()
        }


    }


}
