/*
 * Shows a paged list of a customer's product authorization or flow records and loads each page
 * through OrgCustomerPresenter, which answers asynchronously in handleMessage. queryType picks
 * both the request and the filters. A value of 1 calls getCustomerProductList with date range,
 * product and terminal filters. Any other value calls getAreaFranByIndividualCusId with only a
 * product filter. pager, hasMore, the selected product and org, and the committed dates are shared
 * state: every refresh or filter change resets pager to 1 and calls initData, and every reply
 * overwrites pager and hasMore from the server's page info.
 */
package com.telredex.linker.functional.customer.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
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
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.FragmentCustomerFlowBinding
import com.telredex.linker.functional.customer.CustomerDetailActivity
import com.telredex.linker.functional.customer.adapter.AuthorizeInfoAdapter
import com.telredex.linker.functional.customer.bean.ProductOrgByCusDBean
import com.telredex.linker.functional.dialog.SelectThing2BottomDialog
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.PropsBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.UIUtils
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 客户授权/流向信息列表
 * queryType 1: 可按时间、产品、终端筛选；其他: 仅按产品筛选
 */
@SuppressLint("UseRequireInsteadOfGet")
class CustomerAuthorizeListFragment(val cusId: String? = "", val cusName: String? = "", val queryType: Int = 0) :
    BaseFragment<FragmentCustomerFlowBinding, OrgCustomerPresenter>(), IView,
    CoroutineScope by MainScope() {
    /**
     * Created in initAdapter. handleMessage writes replies into it, so it must exist before the
     * first initData reply arrives.
     */
    private lateinit var adapter: AuthorizeInfoAdapter
    /**
     * Current 1-based page. It is set to 1 before a reload and incremented on load-more. It is
     * rolled back on error and finally overwritten by the pageNo each reply reports.
     */
    private var pager = 1
    private val pageSize = 15
    /**
     * Whether another page exists, per the last successful reply. onLoadMore checks it before
     * asking for the next page.
     */
    private var hasMore = false
    /**
     * Active product filter; null means productId is left out of the request. Its value is sent
     * and its name is shown on the filter button.
     */
    private var selectedProduct: SimpleBean? = null
    /**
     * Active terminal filter. It is only sent, as orgId, when queryType is 1; null leaves it out.
     */
    private var selectedOrg: SimpleBean? = null
    /**
     * Handles the replies to both list requests: the negative codes are failures and the positive
     * ones carry a PageList. Both branches finish the refresh and load-more indicators so the
     * layout does not stay in its loading state.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -17, -16 -> {
                // 错误
                if (pager > 1) {
                    // Undoes the increment from onLoadMore so the next pull asks for the same page
                    // again. Page 1 is never rolled back.
                    pager -= 1
                }
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
            }
            16, 17 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val info = message.obj as PageList<ProductOrgByCusDBean>
                // The page comes from the reply rather than from the local counter.
                pager = info.pageNo
                val pageSize1 = info.pageSize
                val count = info.count
                // More pages exist while the rows covered so far are fewer than the total. With
                // pageNo 2 and pageSize 15, a count of 31 gives 30 < 31, so true; a count of 30
                // gives false.
                hasMore = pager * pageSize1 < count
                // Page 1 replaces the whole list, which also drops rows loaded under a previous
                // filter. Later pages append.
                when (pager) {
                    1 -> {
                        adapter.setList(info.list)
                    }
                    else -> {
                        adapter.addData(info.list)
                    }
                }
            }
        }
    }

    /**
     * The order matters. The picker fields must exist before the time button listener reads them,
     * and the adapter must exist before initData's reply reaches handleMessage.
     */
    override fun initAny() {
        initPickerTime()
        initListener()
        initAdapter()
        initData()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)
        // The adapter gets the same queryType, so the rows match the request type chosen in
        // initData.
        adapter = AuthorizeInfoAdapter(queryType).apply {
            vb.rv.adapter = this
            setEmptyView(R.layout.view_empty)
            // Only these two child views report clicks to the listener below; any other id falls
            // to the empty branch.
            addChildClickViewIds(R.id.tv_opera, R.id.ll_container)
            setOnItemChildClickListener { _, view, position ->
                val bean = this.data[position]
                when (view.id) {
                    R.id.tv_opera -> {
                        // Runs in the fragment's MainScope, so the code after isPrinciple
                        // continues on the main thread. onDestroy's cancelChildren stops this job
                        // if it is still running.
                        launch {
                            if (mPresenter.isPrinciple(bean.productId, bean.orgId)) {
                                // 调用产品负责人接口判断产品负责人
                                val path: String
                                val title: String
                                val contentText: String
                                // queryType 1 links a flow record by product, terminal and
                                // customer name with type=2. Other types link a regional filing
                                // record by the row's own id with type=1.
                                if (queryType == 1) {
                                    path =
                                        "share/examinationSys/#/filingAuthorization?type=2&sendUserId=${AppConst.USER.id}" +
                                                "&userName=${cusName}&productId=${bean.productId}" +
                                                "&orgId=${bean.orgId}"
                                    title = "流向信息"
                                    contentText = "您有一个${bean.productName}的流向信息，请查阅"
                                } else {
                                    path =
                                        "share/examinationSys/#/filingAuthorization?type=1&sendUserId=${AppConst.USER.id}&areaFranId=${bean.id}"
                                    title = "区域备案信息"
                                    contentText = "您有一个${bean.drugsName}的备案授权信息，请查阅"
                                }
                                // The full link is DOMAIN_URL, a slash, then the path and query
                                // built above.
                                LinkerHelper.shareUrlToWx(
                                    activity,
                                    "${AppConst.DOMAIN_URL}/$path",
                                    title,
                                    contentText,
                                    null,
                                    0
                                )
                            } else {
                                UIUtils.showToast("仅产品负责人可分享")
                            }
                        }
                    }
                    // A row tap only navigates for queryType 0 rows whose isShipment is 1. The
                    // host must be a CustomerDetailActivity, otherwise the as? cast yields null
                    // and nothing happens. jumpTo receives 3 plus the product and terminal as
                    // SimpleBeans built from the row's ids and names.
                    R.id.ll_container -> {
                        // 有流向时跳转到详情页，并带入产品和终端
                        if (queryType == 0 && bean.isShipment == 1) {
                            (activity as? CustomerDetailActivity)?.jumpTo(
                                3,
                                SimpleBean(bean.productId, bean.drugsName),
                                SimpleBean(bean.orgId, bean.hosName)
                            )
                        }
                    }
                    else -> {

                    }
                }
            }
        }

    }

    /**
     * Lets outside code preset filters and reload. A null argument keeps the current filter
     * instead of clearing it, so a call with no arguments just reloads page 1.
     */
    fun externalRefreshData(product: SimpleBean? = null, org: SimpleBean? = null) {
        // The work is posted to the main looper with a 1000 ms delay, so vb is touched only after
        // the caller has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            if (product != null) {
                selectedProduct = product
                // Marks the button active without reloading, because refreshData defaults to false
                // here. The single reload happens below, after both filters are applied.
                vb.tvFilterProduct.text = selectedProduct?.name ?: "产品"
                changeBtnColor(vb.tvFilterProduct, true)
            }
            if (org != null) {
                selectedOrg = org
                vb.tvFilterOrg.text = selectedOrg?.name ?: "终端"
                changeBtnColor(vb.tvFilterOrg, true)
            }
            pager = 1
            initData()
        }, 1000)
    }


    /**
     * Builds the request from the shared filter state and sends it to one of two presenter calls.
     * The result returns later through handleMessage, since the Message targets this fragment.
     */
    private fun initData(showLoading: Boolean = true) {
        // 重用OrgCustomerPresenter中的接口
        val map = HashMap<String, Any>()
        map["pageNo"] = pager
        map["pageSize"] = pageSize
        // A null cusId is sent as an empty string rather than leaving the key out.
        map["cusId"] = cusId ?: ""
        // 选中产品后才传productId
        if (selectedProduct != null) {
            map["productId"] = selectedProduct?.value ?: ""
        }
        if (showLoading) {
            // Pull-to-refresh and load-more pass false because the refresh layout already shows
            // its own indicator.
            showLoading()
        }
        when (queryType) {
            1 -> {
                // 时间、产品、终端筛选
                vb.llFilterTime.visibility = View.VISIBLE
                vb.llFilterProduct.visibility = View.VISIBLE
                vb.llFilterOrg.visibility = View.VISIBLE
                // A committed time of 0 means no date filter, so the matching key is left out of
                // the map.
                val stringTime: String =
                    if (startLongTimeToService == 0L) "" else AndroidUtils.getYMDTime(
                        startLongTimeToService
                    )
                val endTime: String =
                    if (endLongTimeToService == 0L) "" else AndroidUtils.getYMDTime(
                        endLongTimeToService
                    )
                if (stringTime.isNotEmpty()) {
                    // The day-only dates are widened to whole days: the start at 00:00:00 and the
                    // end at 23:59:59.
                    map["startDate"] = "$stringTime 00:00:00";
                }
                if (endTime.isNotEmpty()) {
                    map["endDate"] = "$endTime 23:59:59"
                }
                if (selectedOrg != null) {
                    map["orgId"] = selectedOrg?.value ?: ""
                }
                // cusName is sent only for this request type.
                map["userName"] = cusName ?: ""
                mPresenter.getCustomerProductList(Message.obtain(this), map)
            }
            else -> {
                // 仅产品筛选
                vb.llFilterProduct.visibility = View.VISIBLE
                // This branch sends only pageNo, pageSize, cusId and, if one is chosen, productId.
                mPresenter.getAreaFranByIndividualCusId(Message.obtain(this), map)
            }
        }
    }

    private fun initListener() {
        // Refresh restarts at page 1. Load-more asks for the next page only when the previous
        // reply said more exist.
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pager = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pager++
                    initData(false)
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    // No request is made here, so handleMessage will not finish the footer.
                    // Without this call it would stay in its loading state.
                    vb.sr.finishLoadMore()
                }
            }
        })
        // 筛选事件 显示产品 终端等筛选项
        vb.llFilterProduct.setOnClickListener {
            // 展示选择产品
            showFilterProductDialog()

        }
        vb.llFilterOrg.setOnClickListener {
            // 展示选择终端
            showFilterOrgDialog()

        }
        // Moves the wheels to whichever field flag marks as active. Each field uses its committed
        // date, or the pending default when nothing is committed (0). Both labels are filled the
        // same way before the picker opens.
        vb.tvFilterTime.setOnClickListener {
            val mCalendar = Calendar.getInstance()
            if (flag == 1) {
                mCalendar.timeInMillis =
                    if (startLongTimeToService == 0L) startTimeSelect else startLongTimeToService
            } else {
                mCalendar.timeInMillis =
                    if (endLongTimeToService == 0L) endTimeSelect else endLongTimeToService
            }
            pvCustomTime?.setDate(mCalendar)
            tv_start_time?.text =
                AndroidUtils.getYMDTimeString(if (startLongTimeToService == 0L) startTimeSelect else startLongTimeToService)
            tv_end_time?.text =
                AndroidUtils.getYMDTimeString(if (endLongTimeToService == 0L) endTimeSelect else endLongTimeToService)
            pvCustomTime?.show()
        }
    }

    /**
     * Opens a single-pick bottom dialog. The dialog gets a max length of 1, the product endpoint
     * with userId set to cusId, the postJson request type, and a SimpleBean naming the id and
     * productName fields.
     */
    private fun showFilterProductDialog() {
        val formBean = FormBean()
        formBean.props = PropsBean().apply {
            setMaxlength("1")
            urlString =
                "task/api/product/getAreaFranProductByUserIdList"
            paraDict = mapOf("userId" to cusId)
            requestType = "postJson"
            response = SimpleBean("id", "productName")
        }
        // Passes the current choice, keyed by its value, to the dialog. The map is empty when no
        // product is selected.
        val parent = LinkedHashMap<String, SimpleBean>()
        selectedProduct?.let {
            parent[selectedProduct!!.value] = it
        }
        XPopup.Builder(context).isDestroyOnDismiss(true).autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(activity?.let {
                // An empty result clears the filter, resets the button and reloads. Otherwise each
                // entry is applied in turn, so the last one stays selected, and changeBtnColor's
                // refresh flag reloads page 1 for each entry.
                SelectThing2BottomDialog(it, formBean, parent,
                    listener = { s ->
                        val map = s as Map<*, *>
                        if (map.isEmpty()) {
                            // 清空选择的产品 产品按钮恢复
                            selectedProduct = null
                            vb.tvFilterProduct.text = "产品"
                            changeBtnColor(vb.tvFilterProduct, false, true)
                        } else {
                            for ((_, value1) in map.entries) {
                                selectedProduct = value1 as SimpleBean
                                vb.tvFilterProduct.text = selectedProduct?.name ?: "产品"
                                changeBtnColor(vb.tvFilterProduct, true, true)
                            }
                        }

                    })
            }).show()
    }

    /**
     * Works like the product dialog but for terminals: a different endpoint, the orgName field,
     * selectedOrg and the 终端 label.
     */
    private fun showFilterOrgDialog() {
        val formBean = FormBean()
        formBean.props = PropsBean().apply {
            setMaxlength("1")
            urlString =
                "task/api/organize/getAreaFranOrgByUserIdList"
            paraDict = mapOf("userId" to cusId)
            requestType = "postJson"
            response = SimpleBean("id", "orgName")

        }
        val parent = LinkedHashMap<String, SimpleBean>()
        selectedOrg?.let {
            parent[selectedOrg!!.value] = it
        }
        XPopup.Builder(context).isDestroyOnDismiss(true).autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(activity?.let {
                SelectThing2BottomDialog(it, formBean, parent,
                    listener = { s ->
                        val map = s as Map<*, *>
                        if (map.isEmpty()) {
                            // 清空选择的机构 机构按钮恢复
                            selectedOrg = null
                            vb.tvFilterOrg.text = "终端"
                            changeBtnColor(vb.tvFilterOrg, false, true)
                        } else {
                            for ((_, value1) in map.entries) {
                                selectedOrg = value1 as SimpleBean
                                vb.tvFilterOrg.text = selectedOrg?.name ?: "终端"
                                changeBtnColor(vb.tvFilterOrg, true, true)
                            }
                        }

                    })
            }).show()
    }

    /**
     * 修改筛选按钮的颜色和图标
     */
    private fun changeBtnColor(tv: TextView, isChecked: Boolean, refreshData: Boolean = false) {
        // Active filters get green text and the green arrow icon; inactive ones get gray.
        val color =
            if (isChecked) Color.parseColor("#05BA9A") else Color.parseColor("#707070")
        val drawable =
            if (isChecked) resources.getDrawable(R.mipmap.icon_sanjiao_lv) else resources.getDrawable(
                R.mipmap.icon_sanjiao_hui
            )
        tv.setTextColor(color)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. Without this the icon would have empty bounds and not show.
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        tv.setCompoundDrawables(null, null, drawable, null)
        // With refreshData true, a filter change restarts at page 1 and shows the loading dialog.
        if (refreshData) {
            pager = 1
            initData()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request code 1114 refreshes. autoRefresh runs the refresh
        // listener, which resets pager to 1.
        if (Activity.RESULT_OK == resultCode && 1114 == requestCode) {
            vb.sr.autoRefresh()
        }
    }

    override fun getPresenter() = OrgCustomerPresenter()

    /**
     * Both loading hooks go through BaseFragment's waiting dialog.
     */
    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    /**
     * Unlike cancel, cancelChildren leaves the MainScope's own Job active. The launch in the share
     * click can therefore still start jobs after this instance is shown again.
     */
    override fun onDestroy() {
        // Only the jobs: CustomerDetailActivity's pager adds this same instance again when its
        // tab comes back.
        coroutineContext.cancelChildren()
        super.onDestroy()
    }

    override fun useEventBus() = true
    /**
     * Committed date range, sent only when queryType is 1; 0 means no date filter. Both values are
     * set together only when confirm is pressed with the start before the end.
     */
    private var startLongTimeToService: Long = 0
    private var endLongTimeToService: Long = 0
    /**
     * Built once in initPickerTime. Its own select callback is empty, so only the custom confirm
     * button commits a range.
     */
    private var pvCustomTime: TimePickerView? = null
    /**
     * Pending picker values. They start as a default range, are overwritten as the wheels move,
     * and are copied to the committed fields only on confirm.
     */
    private var startTimeSelect: Long = 0
    private var endTimeSelect: Long = 0

    /**
     * Builds the range picker and sets a default range of 30 days ending today.
     */
    private fun initPickerTime() {
        val currentMillis = System.currentTimeMillis()
        // The day start below truncates to a whole UTC day, then subtracts the zone's raw offset.
        // With an offset of +8 h and currentMillis 90,000,000, this gives 86,400,000 − 28,800,000
        // = 57,600,000.
        val oneDayMillis: Long = 86400000L
        // 当天零点（本地时区）
        val todayStartMillis =
            (currentMillis / oneDayMillis * oneDayMillis) - TimeZone.getDefault()
                .rawOffset
        // The last millisecond before the next day start.
        val endMillis = todayStartMillis + oneDayMillis - 1
        // 2,592,000 seconds is 30 days. Subtracting 30 days and adding one back starts the range
        // 29 days before today's start, so start through end spans 30 days.
        val startMillis = todayStartMillis - 2592000 * 1000L + oneDayMillis
        endTimeSelect = endMillis
        startTimeSelect = startMillis

        //时间选择器
        pvCustomTime =
            TimePickerBuilder(
                activity
            ) { _: Date?, _: View? -> }
                .setLayoutRes(R.layout.pickerview_time_start_end) { v: View ->
                    val tv_confirm = v.findViewById<View>(R.id.tv_confirm) as TextView
                    // Kept in fields so the time button, the wheel listener and the code after
                    // build() can update these views later.
                    tv_end_time = v.findViewById<View>(R.id.tv_end_time) as TextView
                    tv_end = v.findViewById<View>(R.id.tv_end) as TextView
                    tv_start_time = v.findViewById<View>(R.id.tv_start_time) as TextView
                    tv_start = v.findViewById<View>(R.id.tv_start) as TextView
                    ll_start = v.findViewById<View>(R.id.ll_start) as LinearLayout
                    ll_end = v.findViewById<View>(R.id.ll_end) as LinearLayout
                    // Confirm commits the pending range only when the start is strictly earlier.
                    // It then marks the time button active, reloads page 1 and closes the picker.
                    // Otherwise a toast appears and the picker stays open.
                    tv_confirm.setOnClickListener {
                        if (startTimeSelect < endTimeSelect) {
                            startLongTimeToService = startTimeSelect
                            endLongTimeToService = endTimeSelect
                            changeBtnColor(vb.tvFilterTime, true, true)
                            pvCustomTime!!.dismiss()
                        } else {
                            UIUtils.showToast("开始时间必须小于结束时间")
                        }
                    }
                    // Pressing the start box switches editing to the start date (flag 1). It
                    // highlights that box, dims the end box and moves the wheels to the pending
                    // start. Returning true consumes every touch event on the box.
                    ll_start?.setOnTouchListener { v, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                tv_start_time?.setTextColor(Color.parseColor("#FFFFFF"))
                                tv_start?.setTextColor(Color.parseColor("#FFFFFF"))
                                tv_end_time?.setTextColor(Color.parseColor("#05BA9A"))
                                tv_end?.setTextColor(Color.parseColor("#05BA9A"))
                                ll_start?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
                                ll_end?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
                                flag = 1
                                val mCalendar = Calendar.getInstance()
                                mCalendar.timeInMillis = startTimeSelect
                                pvCustomTime!!.setDate(mCalendar)
                            }
                            MotionEvent.ACTION_UP -> {}
                            else -> {}
                        }
                        true
                    }
                    // Mirrors the start box for the end date, with flag 2 and the pending end.
                    ll_end?.setOnTouchListener { v, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                flag = 2
                                val mCalendar = Calendar.getInstance()
                                mCalendar.timeInMillis = endTimeSelect
                                pvCustomTime!!.setDate(mCalendar)
                                tv_end_time?.setTextColor(Color.parseColor("#FFFFFF"))
                                tv_end?.setTextColor(Color.parseColor("#FFFFFF"))
                                tv_start_time?.setTextColor(Color.parseColor("#05BA9A"))
                                tv_start?.setTextColor(Color.parseColor("#05BA9A"))
                                ll_end?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550)
                                ll_start?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005)
                            }
                            MotionEvent.ACTION_UP -> {}
                            else -> {}
                        }
                        true
                    }
                }
                .setTimeSelectChangeListener { date: Date ->
                    val timeString = AndroidUtils.getYMDTimeString(date.time)
                    // flag decides which pending value and which label a wheel change updates.
                    if (flag == 1) {
                        startTimeSelect = date.time
                        tv_start_time!!.text = timeString
                    } else {
                        endTimeSelect = date.time
                        tv_end_time!!.text = timeString
                    }
                }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideCancelable(true).setLabel("年", "月", "日", "时", "分", "秒").build()
        // These !! reads rely on the setLayoutRes callback having already assigned the views
        // during build(). They open the picker in the start-editing state, matching flag 1.
        tv_start_time!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_start!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_end_time!!.setTextColor(Color.parseColor("#05BA9A"))
        tv_end!!.setTextColor(Color.parseColor("#05BA9A"))
        ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        flag = 1
    }

    /**
     * Views from the picker's custom layout; they stay null until initPickerTime builds it.
     */
    private var tv_end_time: TextView? = null
    private var tv_end: TextView? = null
    private var tv_start_time: TextView? = null
    private var tv_start: TextView? = null
    private var ll_start: LinearLayout? = null
    private var ll_end: LinearLayout? = null
    /**
     * Which end of the range the wheels edit: 1 for the start, 2 for the end.
     */
    private var flag = 1
}
