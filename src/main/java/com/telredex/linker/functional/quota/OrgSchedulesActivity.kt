/*
 * Shows one organization's per-product quota progress for a chosen year and set of months, with
 * column sorting and a product-name search. initAny reads the intent extras, sets the default
 * month selection, wires the listeners and both adapters, then calls iniData. iniData builds a
 * query map on the IO dispatcher, calls one of two presenter methods depending on whether an area
 * was passed, and stores the result in productListByOrg. fillUI hands that result to the list
 * adapter. Year arrows and month taps re-run iniData, while sort headers and search only reorder
 * or filter the adapter's data. The selectedWhichMonths list is handed by reference to
 * SellMonthAdapter and read again by every iniData call.
 */
package com.telredex.linker.functional.quota

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivitySellOrgNewBinding
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.functional.quota.adapter.OrgDetailListAdapter
import com.telredex.linker.functional.quota.bean.ProductGroupDBean
import com.telredex.linker.functional.quota.dialog.CusLineBottomDialog
import com.telredex.linker.ui.activity.ModifyDeviceActivity
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.TaskProgressActivityNew
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.bean.Device
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrgSchedulesActivity : BaseActivity<ActivitySellOrgNewBinding, QuotaPresenter>(),
  IView, CoroutineScope by MainScope() {
  private lateinit var mouthAdapter: SellMonthAdapter
  private lateinit var adapter: OrgDetailListAdapter

  /**
   * Falls back to an empty string when the extra is absent, so the flow screen then receives a
   * null device.
   */
  val orgId by lazy { intent.getStringExtra("orgId") ?: "" }
  private val orgName by lazy { intent.getStringExtra("orgName") ?: "" }
  private val orgArea by lazy { intent.getStringExtra("orgArea") ?: "" }
  val productNames by lazy { intent.getStringArrayListExtra("productNames") ?: arrayListOf() }
  /**
   * Holds month numbers as strings, "全年" for the whole year, or a cumulative "1-N" label, and is
   * the same list object SellMonthAdapter receives.
   */
  val selectedWhichMonths by lazy {
    intent.getStringArrayListExtra("selectedWhichMonths") ?: arrayListOf()
  }

  /**
   * Set in initAny from a non-empty orgArea; it picks the presenter call, the dialog tag and the
   * visit screen's fxsFlag.
   */
  var isDistribution = false
  /**
   * Keeps the full fetched list so search can filter from it without losing rows; it stays null or
   * empty when nothing was loaded.
   */
  var productListByOrg: List<ProductGroupDBean>? = null

  // 排序、月份筛选
  private var sortType = 1 // 正数升序、负数降序
  private val monthList: ArrayList<String> = ArrayList()
  /**
   * These placeholders are overwritten in initAny before any list is built.
   */
  var currentMonth = 1
  var whichYear = 2020
  private var currentYear = 1971

  override fun initAny() {
    vb.includeTitle.tvTitle.text = "终端进度"
    // currentMonth and currentYear must be set before the default selection below and before
    // createMouthList runs inside initAdapter, since both compare whichYear with currentYear.
    currentMonth = CreateTimeUtils.getCurrentMonth2()
    currentYear = CreateTimeUtils.getYear()
    whichYear = intent.getIntExtra("whichYear", 1971)
    isDistribution = orgArea.isNotEmpty()
    if (isDistribution) {
      vb.tvNum.text = orgArea
    }
    // With no months passed, the current year defaults to the current month and any other year
    // defaults to "全年".
    if (selectedWhichMonths.size == 0) {
      if (whichYear == currentYear) selectedWhichMonths.add("$currentMonth")
      else selectedWhichMonths.add("全年")
    }

    vb.includeTitle.ivBack.setOnClickListener { finish() }

    initListener()
    initAdapter()

    vb.tvYear.text = "$whichYear"
    iniData()
  }

  /**
   * For the current year, the cumulative label is inserted right after the current month, e.g.
   * currentMonth 5 gives 全年, 1 to 5, 1-5, 6 to 12 (14 entries); other years get 13 entries.
   */
  private fun createMouthList() {
    monthList.clear()
    monthList.add("全年")
    // 如果是今年，在当前月份后加上累计选项
    if (whichYear == currentYear) {
      for (i in 1..12) {
        monthList.add("$i")
        if (currentMonth == i) {
          monthList.add("1-$currentMonth")
        }
      }
    } else {
      monthList.addAll((1..12).map { "$it" })
    }
  }

  private fun initListener() {
    vb.ivArrowLeft.setOnClickListener {
      whichYear--
      createMouthList()
      // Leaving the current year while the cumulative label is selected swaps it for the single
      // current month; returning to the current year does not restore it.
      if (whichYear != currentYear && selectedWhichMonths.contains("1-$currentMonth")) {
        // 不是今年，就不能有累计选项了
        selectedWhichMonths.clear()
        selectedWhichMonths.add("$currentMonth")
      }
      // The selection was cleared and refilled in place, so the month adapter, which holds the
      // same list, shows the change after this notify.
      mouthAdapter.notifyDataSetChanged()
      iniData()
    }
    vb.ivArrowRight.setOnClickListener {
      whichYear++
      createMouthList()
      if (whichYear != currentYear && selectedWhichMonths.contains("1-$currentMonth")) {
        // 不是今年，就不能有累计选项了
        selectedWhichMonths.clear()
        selectedWhichMonths.add("$currentMonth")
      }
      mouthAdapter.notifyDataSetChanged()
      iniData()
    }

    vb.llZhongduan.setOnClickListener {
      startActivity(
        Intent(mContext, ModifyDeviceActivity::class.java)
          .putExtra("status", "修改终端").putExtra("id", orgId)
      )
    }
    vb.rlLiuxiang.setOnClickListener {
      startActivity(
        Intent(this, ProductFlowActivity::class.java)
          .putExtra("device", (if (orgId.isNotEmpty()) Device().apply {
            id = orgId; orgName = this@OrgSchedulesActivity.orgName
          } else null) as Serializable?).putExtra("whichYear", whichYear)
      )
    }
    vb.rlBaifang.setOnClickListener {
      startActivity(
        Intent(mContext, TaskProgressActivityNew::class.java)
          .putExtra("from", "org").putExtra("title", orgName).putExtra("orgId", orgId)
          .putExtra("secondTitle", vb.tvNum.text.toString())
          .putExtra("fxsFlag", if (isDistribution) 1 else 0)
      )
    }

    // Tapping the active header flips the sign, and tapping another header starts ascending, e.g.
    // sortType 1 becomes -1, then tapping rl2 makes it 2.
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

    vb.etSearch.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      // Substring match on productName, so empty input keeps every row; nothing happens when no
      // list was fetched, and the current sort is reapplied to the filtered rows.
      override fun afterTextChanged(s: Editable?) {
        val searchInput = s.toString()
        if (productListByOrg.isNullOrEmpty()) return
        val searchedList = arrayListOf<ProductGroupDBean>()
        for (t in productListByOrg!!) {
          if (t.productName.contains(searchInput)) {
            searchedList.add(t)
          }
        }
        adapter.setList(searchedList)
        changeArrow()
      }
    })
  }

  private fun initAdapter() {
    adapter = OrgDetailListAdapter()
    vb.rv.layoutManager = LinearLayoutManager(mContext)
    vb.rv.adapter = adapter
    adapter.setEmptyView(R.layout.view_empty)

    adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
      val bean = adapter.data[position] as ProductGroupDBean
      val dialog = CusLineBottomDialog(
        this@OrgSchedulesActivity, "org_$isDistribution", bean.productId, bean.productName, orgId, orgName, whichYear,
        "地区：${bean.orgArea ?: "-"}" + "   分销商：${bean.userName ?: "-"}"
      )
      XPopup.Builder(this@OrgSchedulesActivity).isDestroyOnDismiss(true).asCustom(dialog).show()
    }
    // mouth adapter
    createMouthList()
    mouthAdapter =
      SellMonthAdapter(this@OrgSchedulesActivity, monthList, selectedWhichMonths)
    vb.rvMonth.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    vb.rvMonth.adapter = mouthAdapter
    // For the current year after June, scrolls the month strip to position 11 so the later months
    // are visible.
    if (CreateTimeUtils.getYear() == whichYear && currentMonth > 6) vb.rvMonth?.smoothScrollToPosition(
      11
    )
    // Month taps only trigger a refetch with the updated selection.
    mouthAdapter.setOnItemClickListener(
      object : SellMonthAdapter.OnItemClicklistener {
        override fun onItemClick(month: ArrayList<String>, position: Int) {
          // 刷新数据
          iniData()
        }
      })
  }

  private fun changeArrow() {
    vb.iv1.setImageResource(R.drawable.shaixuan_moren)
    vb.iv2.setImageResource(R.drawable.shaixuan_moren)
    vb.iv3.setImageResource(R.drawable.shaixuan_moren)
    vb.iv4.setImageResource(R.drawable.shaixuan_moren)
    val dataList = adapter.data
    // The magnitude of sortType picks the column (1 to 4) and the sign picks the direction; every
    // branch reorders adapter.data in place and lights one arrow.
    when (sortType) {
      -1 -> {
        // 降序
        if (dataList.size > 1) dataList.sortByDescending { it.monthQuota }
        vb.iv1.setImageResource(R.drawable.shaixuan_xia)
      }
      -2 -> {
        // 降序累计校区
        if (dataList.size > 1) dataList.sortByDescending { it.salesCount }
        vb.iv2.setImageResource(R.drawable.shaixuan_xia)
      }
      -3 -> {
        // 降序累计上柜
        vb.iv3.setImageResource(R.drawable.shaixuan_xia)
        // Columns 3 and 4 move rows whose monthQuota is 0.0 to the end in their existing order,
        // which also keeps the completion ratio away from division by zero; quota 10 with sales 4
        // gives a key of 6 for column 3 and 0.4 for column 4.
        val noem: ArrayList<ProductGroupDBean> = arrayListOf()
        val em: ArrayList<ProductGroupDBean> = arrayListOf()
        dataList.forEach {
          if (it.monthQuota != 0.0) noem.add(it)
          else em.add(it)
        }
        dataList.clear()
        dataList.addAll(noem.sortedByDescending { it.monthQuota - it.salesCount }) // 项目上柜
        dataList.addAll(em) // 项目为0的放在后面
      }
      -4 -> {
        // 降序累计计划完成率
        vb.iv4.setImageResource(R.drawable.shaixuan_xia)
        val noem: ArrayList<ProductGroupDBean> = arrayListOf()
        val em: ArrayList<ProductGroupDBean> = arrayListOf()
        dataList.forEach {
          if (it.monthQuota != 0.0) noem.add(it)
          else em.add(it)
        }
        dataList.clear()
        dataList.addAll(noem.sortedByDescending { it.salesCount / it.monthQuota })
        dataList.addAll(em) // 项目为0的放在后面
      }
      1 -> {
        // 升序
        // 项目校区相等时 按累计校区排序
        dataList.sortWith(compareBy({ it.monthQuota }, { it.salesCount }))
        vb.iv1.setImageResource(R.drawable.shaixuan_shang)
      }
      2 -> {
        // 升序
        dataList.sortWith(compareBy({ it.salesCount }, { it.monthQuota }))
        vb.iv2.setImageResource(R.drawable.shaixuan_shang)
      }
      3 -> {
        // 升序
        vb.iv3.setImageResource(R.drawable.shaixuan_shang)
        val noem: ArrayList<ProductGroupDBean> = arrayListOf()
        val em: ArrayList<ProductGroupDBean> = arrayListOf()
        dataList.forEach {
          if (it.monthQuota != 0.0) noem.add(it)
          else em.add(it)
        }
        dataList.clear()
        dataList.addAll(noem.sortedWith(compareBy({ it.monthQuota - it.salesCount }, { it.monthQuota })))
        dataList.addAll(em) // 项目为0的放在后面
      }
      4 -> {
        // 升序
        vb.iv4.setImageResource(R.drawable.shaixuan_shang)
        val noem: ArrayList<ProductGroupDBean> = arrayListOf()
        val em: ArrayList<ProductGroupDBean> = arrayListOf()
        dataList.forEach {
          if (it.monthQuota != 0.0) noem.add(it)
          else em.add(it)
        }
        dataList.clear()
        dataList.addAll(noem.sortedBy { it.salesCount / it.monthQuota }) // 计划完成率升序
        dataList.addAll(em) // 项目为0的放在后面
      }
    }
    adapter.notifyDataSetChanged()
  }

  private fun iniData() {
    launch(Dispatchers.Main) {
      showLoading()
      withContext(Dispatchers.IO) {

        val mapOrgDetail = mutableMapOf<String, Any>()
        mapOrgDetail["whichYear"] = whichYear
        val whichmonthsFuc = arrayListOf<String>()
        // "全年" takes priority and expands to 1 to 12, "1-5" expands to 1 to 5, and any other
        // selection is sent as is.
        if (selectedWhichMonths.contains("全年")) whichmonthsFuc.addAll(
          (1..12).map { it.toString() }
        )
        else if (selectedWhichMonths.contains("1-$currentMonth")) whichmonthsFuc.addAll(
          (1..currentMonth).map { it.toString() }
        )
        else whichmonthsFuc.addAll(selectedWhichMonths)
        mapOrgDetail["whichMonths"] = whichmonthsFuc
        mapOrgDetail["orgId"] = orgId
        // The shared team selection adds either the selected user ids or the office id, never
        // both.
        OrgData.selectTeamBean?.let {
          if (it.isUserdata) mapOrgDetail["userIds"] = OrgData.selectedUserIdList
          else mapOrgDetail["officeId"] = it.id
        }

        // The distribution branch also sends productNames; the other branch clears the list first,
        // so a null response leaves it empty, and it updates the header on the main thread.
        if (isDistribution) {
          // 下发的终端直接调OrgQuotaDetail
          mapOrgDetail["productNames"] = productNames
          productListByOrg = mPresenter.orgQuotaDetail(mapOrgDetail)
        } else {
          productListByOrg = null
          val data = mPresenter.targetOrgDetail(mapOrgDetail)
          if (data != null) {
            productListByOrg = data.productList
            withContext(Dispatchers.Main) {
              vb.tvNum.text = "包含产品：" + data.productCount
            }
          }
        }

      }
      // Runs after the IO block completes, so fillUI always sees the result just stored.
      hideLoading()
      fillUI()
    }
  }

  private fun fillUI() {
    vb.tvName.text = orgName
    vb.tvYear.text = "$whichYear"
    // A null or empty result clears the list so stale rows from a previous year or month are not
    // shown.
    if (productListByOrg.isNullOrEmpty()) {
      adapter.data.clear()
      adapter.notifyDataSetChanged()
      return
    }
    adapter.setList(productListByOrg!!)
    // Every refresh forces ascending completion rate, replacing the header the user last chose,
    // and shows the full list regardless of the search text.
    sortType = 4
    changeArrow()
  }

  override fun showMessage(message: String) {
  }

  override fun handleMessage(message: Message) {
  }

  override fun getPresenter() = QuotaPresenter()

  override fun showLoading() {
    showWaitingDialog(false)
  }

  override fun hideLoading() {
    hideWaitingDialog()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels the MainScope so a pending iniData coroutine stops before it updates views of the
    // destroyed activity.
    cancel()
  }
}
