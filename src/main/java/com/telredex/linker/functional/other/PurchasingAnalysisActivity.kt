/*
 * Shows a paged, filterable list of purchasing-analysis records and opens a detail screen when a
 * row is tapped. initAny wires the listeners, adapter and date picker, then loads page one.
 * initData builds the query from the current filter fields and asks the presenter, which answers
 * through handleMessage with what 19 on success or -19 on failure. Each filter callback ends in
 * changeBtnColor, which restyles the filter label and also resets pageNo to 1 and reloads. The
 * date picker edits working values and copies them into the values sent to the server only on
 * confirm.
 */
package com.telredex.linker.functional.other

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityPurchasingAnalysisBinding
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.dialog.CustomListTipPopup
import com.telredex.linker.functional.dialog.SelectNoticeTypeBottomDialog
import com.telredex.linker.functional.dialog.SelectThing2BottomDialog
import com.telredex.linker.functional.dialog.TipBean
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.other.adapter.OrgProductSalesNoticeAdapter
import com.telredex.linker.functional.other.bean.ProductFlowNoticeDBean
import com.telredex.linker.functional.utils.TimeUtils
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.PropsBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.UIUtils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The activity is its own IView, so the presenter's replies arrive in handleMessage on this
 * instance.
 */
class PurchasingAnalysisActivity : BaseActivity<ActivityPurchasingAnalysisBinding, OrgCustomerPresenter>(), IView {
    private lateinit var adapter: OrgProductSalesNoticeAdapter
    /**
     * One-based page to request. It is raised before a load-more, stepped back on failure and
     * overwritten from each successful reply.
     */
    private var pageNo = 1
    private var pageSize = 15
    /**
     * Derived from the last successful reply. Load-more fetches only while it is true.
     */
    private var hasMore = false
    private var noticeId: String? = null

    //筛选信息start
    private var selectedOrg: SimpleBean? = null
    /**
     * Null means no filter. When set, its value is sent as the id for that filter.
     */
    private var selectedUser: SimpleBean? = null

    private var selectedProduct: SimpleBean? = null
    /**
     * "-2" is the "all" entry of noticeTypeList, and initData does not send it.
     */
    private var selectedNoticeType = "-2"
    /**
     * Filled in initAny. The checked flags are rewritten from selectedNoticeType each time the
     * type dialog opens.
     */
    private val noticeTypeList = mutableListOf<DictBean>()
    private var pvCustomTime: TimePickerView? = null

    /**
     * Working start and end shown in the picker. initPickerTime sets them from TimeUtils, and they
     * reach the server only after confirm copies them into the fields below.
     */
    private var startTimeSelect: Long = 0
    private var endTimeSelect: Long = 0

    /**
     * Views inside the picker's custom layout, assigned by its layout callback in initPickerTime.
     */
    private var tv_start_time: TextView? = null
    private var tv_end_time: TextView? = null
    private var tv_start: TextView? = null
    private var tv_end: TextView? = null
    private var ll_start: LinearLayout? = null
    private var ll_end: LinearLayout? = null

    /**
     * 1 means the picker wheels edit the start date, and 2 means they edit the end date.
     */
    private var flag = 1
    /**
     * Zero means no confirmed range, so initData sends no date filter.
     */
    private var startLongTimeToService: Long = 0//开始时间戳（ms）
    private var endLongTimeToService: Long = 0//结束时间戳(ms）


    /**
     * With the presenter's reply for a list request, stops both refresh indicators and then
     * updates the list.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -19 -> {
                // Failure. The list is cleared only on page one, and pageNo steps back so the next
                // load-more asks for the same page again. For example, a failed page 3 leaves
                // pageNo at 2.
                clearListUpdateAdapter()
                if (pageNo > 1) pageNo--
                binding().sr.finishRefresh()
                binding().sr.finishLoadMore()
            }
            19 -> {
                binding().sr.finishRefresh()
                binding().sr.finishLoadMore()
                val result = message.obj as PageList<ProductFlowNoticeDBean>
                val list = result.list
                pageNo = result.pageNo
                // For example, page 2 with pageSize 15 and count 40 gives 30 < 40, so hasMore is
                // true. Page 3 gives 45 < 40, so it is false. A null count throws here.
                hasMore = pageNo * result.pageSize < result.count!!

                // An empty reply on a later page keeps the rows already shown, because
                // clearListUpdateAdapter acts only on page one.
                if (list == null || list.isEmpty()) {
                    clearListUpdateAdapter()
                } else {
                    // Page one replaces the adapter's rows, and any later page appends to them.
                    if (result.pageNo == 1) {
                        adapter.setList(result.list!!)
                    } else {
                        adapter.addData(result.list!!)
                    }
                }
            }
        }
    }

    /**
     * Depends on pageNo already holding the page just requested or returned.
     */
    private fun clearListUpdateAdapter() {
        if (pageNo == 1) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * The setup order matters. initPickerTime must run before the time filter can open the picker,
     * and initData runs with no confirmed dates, so the first load has no date range.
     */
    override fun initAny() {
        noticeId = intent.getStringExtra("id")
        binding().includeTitle.tvTitle.text = "进货分析"
        binding().includeTitle.ivRight.visibility = View.VISIBLE
        binding().includeTitle.ivRight.setImageResource(R.drawable.about)
        binding().includeTitle.ivBack.setOnClickListener {
            finish()
        }
        initListener()
        initAdapter()
        initPickerTime()
        initData()
        // The first entry's id "-2" matches the default selectedNoticeType, so it starts checked.
        noticeTypeList.add(DictBean("-2", "全部", true))
        noticeTypeList.add(DictBean("-1", "无采终端", false))
        noticeTypeList.add(DictBean("0", "首发进货", false))
        noticeTypeList.add(DictBean("1", "临采终端", false))
        noticeTypeList.add(DictBean("2", "连续两月", false))
        noticeTypeList.add(DictBean("3", "常用终端", false))
        noticeTypeList.add(DictBean("4", "预警终端", false))
        noticeTypeList.add(DictBean("5", "断货终端", false))

    }

    private fun initListener() {
        // The title's right icon opens a popup describing each notice type.
        binding().includeTitle.ivRight.setOnClickListener {
            val listTip = mutableListOf<TipBean>()
            listTip.add(TipBean("首发进货", "首次进货，或已180天未进货后再次进货"))
            listTip.add(TipBean("连续两月", "连续两个月产生进货"))
            listTip.add(TipBean("常用终端", "连续三个月进药且无连续三个月断货"))
            listTip.add(TipBean("预警终端", "常用药终端出现断货大于等于3个月"))
            listTip.add(TipBean("断货终端", "连续6个月不采货"))
            listTip.add(TipBean("无采终端", "没有采购记录的终端"))
            listTip.add(TipBean("临采终端", "不属于其他类型"))
            XPopup.Builder(this).isDestroyOnDismiss(false)
                    .asCustom(CustomListTipPopup(this, listTip))
                    .show()
        }
        binding().llFilterProduct.setOnClickListener {
            showFilterProductDialog()
        }
        binding().llFilterOrg.setOnClickListener {
            showFilterOrgDialog()
        }
        binding().llFilterNoticeType.setOnClickListener {
            showTypeDialog()
        }
        binding().llFilterUser.setOnClickListener {
            showFilterUserDialog()
        }
        // Once a range has been confirmed, it overwrites the working values, so edits from a
        // picker closed without confirm are dropped. Before the first confirm, those edits
        // persist.
        binding().tvFilterTime.setOnClickListener {
            if (startLongTimeToService != 0L) startTimeSelect = startLongTimeToService
            if (endLongTimeToService != 0L) endTimeSelect = endLongTimeToService
            val selectedDate = Calendar.getInstance()
            // flag still holds the side last chosen in the picker, so the wheel reopens on that
            // date.
            if (flag == 1) {
                if (startLongTimeToService == 0L) {
                    selectedDate.timeInMillis = startTimeSelect
                } else {
                    selectedDate.timeInMillis = startLongTimeToService
                }
            } else {
                if (endLongTimeToService == 0L) {
                    selectedDate.timeInMillis = endTimeSelect
                } else {
                    selectedDate.timeInMillis = endLongTimeToService
                }
            }

            // The wheel position and both labels are refreshed before show, so the picker reflects
            // the current range.
            pvCustomTime?.setDate(selectedDate)
            tv_start_time?.text = if (startLongTimeToService == 0L) AndroidUtils.getYMDTimeString(startTimeSelect) else AndroidUtils.getYMDTimeString(startLongTimeToService)
            tv_end_time?.text = if (endLongTimeToService == 0L) AndroidUtils.getYMDTimeString(endTimeSelect) else AndroidUtils.getYMDTimeString(endLongTimeToService)
            pvCustomTime?.show()
        }

        binding().sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh restarts from page one without the waiting dialog, since the refresh layout
            // shows its own indicator.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                initData(false)
            }

            // If nothing is left, the load-more indicator is stopped and a toast is shown instead
            // of a request.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData(false)
                } else {
                    binding().sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })
    }

    /**
     * Resets every flag so that only the entry matching the current type is checked when the
     * dialog opens.
     */
    private fun showTypeDialog() {
        noticeTypeList.forEach {
            it.isChecked = false
            if (it.id == selectedNoticeType) {
                it.isChecked = true
            }
        }

        XPopup.Builder(this).isDestroyOnDismiss(false).asCustom(
                SelectNoticeTypeBottomDialog(
                        this, noticeTypeList
                ) { res ->
                    if (res is DictBean) {
                        // A result with a null id falls back to "-2", meaning no type filter.
                        selectedNoticeType = res.id ?: "-2"
                        binding().tvFilterNoticeType.text = res.label ?: "类型"
                    }
                    // The "all" choice restores the placeholder label and grey style. Either
                    // branch reloads through changeBtnColor.
                    if (selectedNoticeType == "-2") {
                        binding().tvFilterNoticeType.text = "类型"
                        changeBtnColor(binding().tvFilterNoticeType, false)
                    } else {
                        changeBtnColor(binding().tvFilterNoticeType, true)
                    }
                }
        ).show()
    }


    /**
     * Opens a searchable single-selection dialog over product options fetched by the dialog from
     * the given endpoint. The dialog is prefilled with the current product, keyed by its value.
     */
    private fun showFilterProductDialog() {

        val formBean = FormBean()
        var props: PropsBean? = null
        props = PropsBean().apply {
            // Maximum length "1", the postJson request type and the product search key configure
            // the dialog's search, and the response fields map the options to value and label.
            setMaxlength("1")
            urlString = "task/api/product/getOptions"
            requestType = "postJson"
            searchKey = "productName"
        }
        props.response = SimpleBean("value", "label")
        formBean.props = props

        val selectedSources = mutableMapOf<String, Any>()
        // The current product's value must be non-null here, because it becomes the map key.
        selectedProduct?.let { selectedSources[it.value!!] = it }

        XPopup.Builder(this).isDestroyOnDismiss(true).autoFocusEditText(false).moveUpToKeyboard(false).asCustom(
                SelectThing2BottomDialog(
                        this, formBean, selectedSources, "重置"
                ) { result ->
                    result as MutableMap<Any, Any>
                    // An empty result means the selection was cleared, so the filter is dropped
                    // and the placeholder label returns.
                    if (result.isEmpty()) {
                        selectedProduct = null
                        binding().tvFilterProduct.text = "产品"
                        changeBtnColor(binding().tvFilterProduct, false)
                    } else {
                        // The last entry wins. Each pass calls changeBtnColor, and each call
                        // reloads page one.
                        for ((_, value) in result) {
                            val res = value as SimpleBean
                            selectedProduct = res
                            binding().tvFilterProduct.text = selectedProduct?.name
                                    ?: "产品"
                            changeBtnColor(binding().tvFilterProduct, true)
                        }
                    }
                }).show()
    }

    /**
     * Same flow as the product filter, but for organisations, using the organisation endpoint and
     * search key.
     */
    private fun showFilterOrgDialog() {
        val formBean = FormBean()
        var props: PropsBean? = null
        props = PropsBean().apply {
            setMaxlength("1")
            urlString = "task/api/organize/getOptions"
            requestType = "postJson"
            searchKey = "orgName"
        }
        props.response = SimpleBean("value", "label")
        formBean.props = props

        val selectedSources = mutableMapOf<String, Any>()
        // Prefills the dialog with the current organisation, keyed by its value, which must be
        // non-null.
        selectedOrg?.let { selectedSources[it.value!!] = it }

        XPopup.Builder(this).isDestroyOnDismiss(true).autoFocusEditText(false).moveUpToKeyboard(false).asCustom(
                SelectThing2BottomDialog(
                        this, formBean, selectedSources, "重置"
                ) { result ->
                    result as MutableMap<Any, Any>
                    // An empty result drops the organisation filter.
                    if (result.isEmpty()) {
                        selectedOrg = null
                        binding().tvFilterOrg.text = "终端"
                        changeBtnColor(binding().tvFilterOrg, false)
                    } else {
                        for ((_, value) in result) {
                            val res = value as SimpleBean
                            selectedOrg = res
                            binding().tvFilterOrg.text = selectedOrg?.name
                                    ?: "终端"
                            changeBtnColor(binding().tvFilterOrg, true)
                        }
                    }
                }).show()
    }

    /**
     * Same flow for users, but fetched with a GET request and mapped by id and name.
     */
    private fun showFilterUserDialog() {
        val formBean = FormBean()
        var props: PropsBean? = null
        props = PropsBean().apply {
            setMaxlength("1")
            urlString = "api/fran/apply/getScopeUserList"
            requestType = "get"
            searchKey = "name"
        }
        props.response = SimpleBean("id", "name")
        formBean.props = props

        val selectedSources: MutableMap<String, Any> = mutableMapOf()
        selectedUser?.let { selectedSources.put(it.value!!, it) }

        XPopup.Builder(this).isDestroyOnDismiss(true).autoFocusEditText(false).moveUpToKeyboard(false).asCustom(
                SelectThing2BottomDialog(
                        this, formBean, selectedSources, "重置"
                ) { result ->
                    pageNo = 1
                    result as MutableMap<Any, Any>
                    // An empty result drops the user filter.
                    if (result.isEmpty()) {
                        selectedUser = null
                        binding().tvFilterUser.text = "人员"
                        changeBtnColor(binding().tvFilterUser, false)
                    } else {
                        // Takes the last entry. The label and reload follow once, after the loop.
                        for ((_, value) in result) {
                            selectedUser = value as SimpleBean
                        }
                        binding().tvFilterUser.text = selectedUser?.name ?: "人员"
                        changeBtnColor(binding().tvFilterUser, true)
                    }
                }).show()
    }


    /**
     * A tapped row is passed whole to the detail screen as the Serializable extra "bean".
     */
    private fun initAdapter() {
        binding().rv.layoutManager = LinearLayoutManager(this)
        adapter = OrgProductSalesNoticeAdapter(1)
        binding().rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ProductFlowNoticeDBean
            val intent = Intent(this, PurchasingAnalysisDetailActivity::class.java)
            intent.putExtra("bean", item as Serializable)
            startActivity(intent)
        }
    }


    /**
     * The only place the list request is built. Each filter is added only when set. For example,
     * with only a product chosen on page 1 the map is {pageNo=1, pageSize=15, productId=<its
     * value>}.
     */
    private fun initData(showLoading: Boolean = true) {
        val map = mutableMapOf<String, Any?>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        if (startLongTimeToService != 0L) {
            // Dates go out as yyyy-MM-dd in the device's default time zone, so the time of day in
            // the stored milliseconds is dropped.
            map["startTime"] = SimpleDateFormat("yyyy-MM-dd").format(Date(startLongTimeToService))
        }
        if (endLongTimeToService != 0L) {
            map["endTime"] = SimpleDateFormat("yyyy-MM-dd").format(Date(endLongTimeToService))
        }
        if (selectedProduct != null) {
            map["productId"] = selectedProduct!!.value
        }
        if (selectedOrg != null) {
            map["orgId"] = selectedOrg!!.value
        }
        if (selectedUser != null) {
            map["userId"] = selectedUser!!.value
        }
        // An empty type or the "all" id "-2" sends no type filter.
        if (selectedNoticeType.isNotEmpty() && selectedNoticeType != "-2") {
            map["type"] = selectedNoticeType
        }


        if (showLoading) showLoading()
        // The result comes back asynchronously through handleMessage. Callers must set pageNo
        // first.
        mPresenter!!.getPurchasingAnalysisList(Message.obtain(this), map)
    }


    /**
     * Each call creates a new presenter.
     */
    override fun getPresenter(): OrgCustomerPresenter? {
        return OrgCustomerPresenter()
    }

    override fun showMessage(message: String) {
    }

    /**
     * A waiting dialog is shown for the initial load and for filter changes. Refresh and load-more
     * pass false and skip it.
     */
    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }


    /**
     * Green text and arrow mark an active filter, and grey marks an inactive one. The method also
     * resets pageNo to 1 and reloads, so every filter change refetches from the first page.
     */
    private fun changeBtnColor(tv: TextView, isChecked: Boolean) {
        val color = if (isChecked) Color.parseColor("#05BA9A") else Color.parseColor("#707070")
        val drawable = if (isChecked) resources.getDrawable(R.mipmap.icon_sanjiao_lv) else resources.getDrawable(R.mipmap.icon_sanjiao_hui)
        tv.setTextColor(color)
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // the arrow is not drawn.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(null, null, drawable, null)

        pageNo = 1
        initData()
    }

    /**
     * The builder's selection callback is empty. The working values change through the time-change
     * listener, and confirm goes through the custom button in the layout.
     */
    private fun initPickerTime() {
        startTimeSelect = TimeUtils.getNDayAgo0(30)
        endTimeSelect = TimeUtils.getToday59()
        // The layout callback assigns the view fields when build() runs, and the lines after
        // build() rely on that, hence their non-null assertions.
        pvCustomTime = TimePickerBuilder(this) { date: Date?, v: View? -> }
                .setLayoutRes(R.layout.pickerview_time_start_end) { v: View ->
                    val tv_confirm = v.findViewById<TextView>(R.id.tv_confirm)
                    tv_end_time = v.findViewById<TextView>(R.id.tv_end_time)
                    tv_end = v.findViewById<TextView>(R.id.tv_end)
                    tv_start_time = v.findViewById<TextView>(R.id.tv_start_time)
                    tv_start = v.findViewById<TextView>(R.id.tv_start)
                    ll_start = v.findViewById<LinearLayout>(R.id.ll_start)
                    ll_end = v.findViewById<LinearLayout>(R.id.ll_end)
                    // Confirm copies the working range into the values sent to the server,
                    // restyles the time filter, which reloads page one, and closes the picker.
                    tv_confirm.setOnClickListener { v ->
                        if (startTimeSelect < endTimeSelect) {
                            startLongTimeToService = startTimeSelect
                            endLongTimeToService = endTimeSelect
                            changeBtnColor(binding().tvFilterTime, true)
                            pvCustomTime!!.dismiss()
                        } else {
                            UIUtils.showToast("开始时间必须小于结束时间")
                        }

                    }
                    // Pressing the start pane highlights it, switches flag to 1 and moves the
                    // wheels to the working start. Returning true consumes the touch.
                    ll_start?.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            tv_start_time?.setTextColor(Color.parseColor("#FFFFFF"))
                            tv_start?.setTextColor(Color.parseColor("#FFFFFF"))
                            tv_end_time?.setTextColor(Color.parseColor("#05BA9A"))
                            tv_end?.setTextColor(Color.parseColor("#05BA9A"))
                            ll_start?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
                            ll_end?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
                            flag = 1
                            val selectedDate = Calendar.getInstance()
                            selectedDate.timeInMillis = startTimeSelect
                            pvCustomTime!!.setDate(selectedDate)
                        }

                        true
                    }


                    // Mirror of the start pane: switches flag to 2 and moves the wheels to the
                    // working end.
                    ll_end?.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            flag = 2
                            val selectedDate = Calendar.getInstance()
                            selectedDate.timeInMillis = endTimeSelect
                            pvCustomTime!!.setDate(selectedDate)

                            tv_end_time?.setTextColor(Color.parseColor("#FFFFFF"))
                            tv_end?.setTextColor(Color.parseColor("#FFFFFF"))
                            tv_start_time?.setTextColor(Color.parseColor("#05BA9A"))
                            tv_start?.setTextColor(Color.parseColor("#05BA9A"))
                            ll_end?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550)
                            ll_start?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005)

                        }
                        true
                    }
                }
                .setTimeSelectChangeListener { date ->
                    val stringDate = AndroidUtils.getYMDTimeString(date.time)
                    if (flag == 1) {
                        startTimeSelect = date.time
                        tv_start_time!!.text = stringDate
                    } else {
                        endTimeSelect = date.time
                        tv_end_time!!.text = stringDate
                    }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒").build()
        // Starts with the start pane highlighted, matching flag 1.
        tv_start_time!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_start!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_end_time!!.setTextColor(Color.parseColor("#05BA9A"))
        tv_end!!.setTextColor(Color.parseColor("#05BA9A"))
        ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        flag = 1
    }
}
