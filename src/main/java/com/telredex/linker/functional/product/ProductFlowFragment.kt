/*
 * Shows a paged list of product shipment records, grouped by income date, plus a one-line summary
 * of counts, filtered by product, terminal and user name. Filters are chosen in activities
 * launched for a result and echoed into text views. Each filter's cancel controls are shown or
 * hidden with it, and their visibility is the record of which filters are active. getResult reads
 * that state to build one parameter map and sends both a list request and a summary request. The
 * presenter replies through handleMessage, where what 11 carries a page, 12 a JSON summary and -11
 * steps the page counter back.
 */
package com.telredex.linker.functional.product

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.FragmentFilterPOrgUserBinding
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.dialog.TipBottomDialog
import com.telredex.linker.functional.main.SelectUserActivity
import com.telredex.linker.functional.product.adapter.ProductFlowAdapter
import com.telredex.linker.functional.product.bean.ProductFlowBean
import com.telredex.linker.functional.quota.SearchPOrOActivity
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import org.jetbrains.anko.onClick
import org.json.JSONObject

/**
 * A whichYear of 0 means no year is sent with the request. from is passed on to
 * SelectUserActivity, and a non-empty userName is pre-filled as the user filter.
 */
class ProductFlowFragment(var whichYear: Int = 0,
                          var userList: List<String>? = null,
                          var device: Device? = null,
                          var product: Product? = null,
                          var userName: String? = null,
                          var from:String? = null) :
    BaseFragment<FragmentFilterPOrgUserBinding, ProductPresenter>(), IView {

    /**
     * One-based number of the page to request next; each page reply overwrites it with the page
     * number the server returns.
     */
    private var pageNo = 1
    private var pageSize = 10
    /**
     * Recomputed from every page reply and read by load-more to decide between fetching and
     * showing the no-more-data toast.
     */
    private var hasMore = false

    /**
     * Flat list of header and item sections backing the adapter, so adapter positions index
     * straight into it.
     */
    private val sections = mutableListOf<MySection>()
    /**
     * Income dates that already have a header; it is cleared only together with page 1, so a date
     * that continues onto a later page gets no second header.
     */
    private val headSet = hashSetOf<String>()
    private lateinit var adapter: ProductFlowAdapter
    /**
     * A null selection means that filter is not applied; the cancel buttons reset these to null.
     */
    private var selectedDevice: Device? = null
    private var selectedProduct: Product? = null

    override fun initAny() {
        vb.tvSummary.text = "终端数：0，产品数：0，人员数：0"
        if (device != null) selectedDevice = device
        if (product != null) selectedProduct = product
        if (!userName.isNullOrEmpty()) {
            vb.tvUserName.text = userName
            vb.viewUserCancel.visibility = View.VISIBLE
            vb.tvUserCancel.visibility = View.VISIBLE
        }
        // Pull-to-refresh is off, so the search button is the only way back to page 1.
        vb.sr.setEnableRefresh(false)
        initListener()
        initAdapter()
        // A user name alone does not trigger the first query; a device or product does, and
        // getResult also writes their names into the views.
        if (device != null || product != null) getResult()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = ProductFlowAdapter(sections)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_200dp)
        adapter.addChildClickViewIds(R.id.tv_org, R.id.tv_share)
        adapter.setOnItemChildClickListener { _, view, position ->
            val mySection = sections[position]
            // Headers hold a date string rather than a bean, so their clicks are ignored before
            // the cast.
            if (mySection.isHeader) return@setOnItemChildClickListener
            val bean = mySection.`object` as ProductFlowBean
            when (view.id) {
                R.id.tv_org -> {
                    val dialog = activity?.let { TipBottomDialog(it, bean) }
                    // The dialog is built from the clicked record and destroyed when dismissed.
                    val popup = XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(dialog)
                    popup.show()
                }
                R.id.tv_share -> {
                    // The link carries the current user's id as sender plus the record's user
                    // name, product id and org id, appended to AppConst.DOMAIN_URL.
                    val shareUrlPart =
                        "share/examinationSys/#/filingAuthorization?type=2&sendUserId=${AppConst.USER.id}&userName=${bean.userName}&productId=${bean.productId}&orgId=${bean.orgId}"
                    LinkerHelper.shareUrlToWx(activity, AppConst.DOMAIN_URL + "/" + shareUrlPart,
                        "流向信息", "您有一个${bean.productName}的流向信息，请查阅", null, 0)
                }
            }
        }
    }

    override fun getPresenter() = ProductPresenter()

    fun initListener() {
        vb.tvProductName.onClick {
            // Request code 101 with searchType 1 picks a product; 102 with searchType 2 picks a
            // terminal; 1112 picks a user; all are handled in onActivityResult.
            startActivityForResult(
                Intent(activity, SearchPOrOActivity::class.java)
                    .putExtra("whichYear", whichYear)
                    .putExtra("searchType", 1)
                    .putExtra("from", "ProductFlowFragment")
                , 101
            )
        }

        vb.tvDeviceName.setOnClickListener {
            startActivityForResult(
                Intent(activity, SearchPOrOActivity::class.java)
                    .putExtra("whichYear", whichYear)
                    .putExtra("searchType", 2)
                    .putExtra("from","ProductFlowFragment")
                , 102
            )
        }

        vb.tvUserName.setOnClickListener {
            startActivityForResult(
                Intent(activity, SelectUserActivity::class.java)
                    .putExtra("from", from),
                1112
            )
        }

        // Cancelling only clears local state and views; the list is not reloaded until search is
        // pressed.
        vb.tvProductCancel.setOnClickListener {
            selectedProduct = null
            vb.tvProductName.text = ""
            vb.viewProductCancel.visibility = View.GONE
            vb.tvProductCancel.visibility = View.GONE
        }

        vb.tvOrgCancel.setOnClickListener {
            selectedDevice = null
            vb.tvDeviceName.text = ""
            vb.viewOrgCancel.visibility = View.GONE
            vb.tvOrgCancel.visibility = View.GONE
        }

        // The user filter lives only in this text, so clearing the text is what removes it from
        // the next request.
        vb.tvUserCancel.setOnClickListener {
            vb.tvUserName.text = ""
            vb.viewUserCancel.visibility = View.GONE
            vb.tvUserCancel.visibility = View.GONE
        }

        vb.sr.setOnLoadMoreListener {
            // pageNo is advanced before the request; a -11 reply undoes it.
            if (hasMore) {
                pageNo++
                getResult()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                vb.sr.finishLoadMore()
            }
        }

        vb.btSearch.setOnClickListener {
            refreshData()
        }
    }

    /**
     * With pageNo reset to 1, the page reply clears the sections and headers before adding rows.
     */
    fun refreshData() {
        pageNo = 1
        getResult()
    }

    /**
     * Picks one background when all three cancel controls are hidden and another otherwise, the
     * same test getResult uses to refuse a query.
     */
    private fun changeButtonState() {
        if (vb.tvOrgCancel.visibility == View.GONE && vb.tvProductCancel.visibility == View.GONE && vb.tvUserCancel.visibility == View.GONE)
            vb.btSearch.background = resources.getDrawable(R.drawable.bg_qianlvdi_4dp)
        else vb.btSearch.background = resources.getDrawable(R.drawable.bg_lvdi_4dp)
    }

    private fun getResult() {
        val params = mutableMapOf<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        if (whichYear != 0) params["whichYear"] = whichYear
        selectedProduct?.let {
            // A product or device without an id is still sent, as an empty string.
            params["productId"] = it.id ?: ""
            vb.tvProductName.text = selectedProduct!!.productName ?: ""
            vb.tvProductCancel.visibility = View.VISIBLE
            vb.viewProductCancel.visibility = View.VISIBLE
        }
        selectedDevice?.let {
            params["orgId"] = it.id ?: ""
            vb.tvDeviceName.text = selectedDevice!!.orgName ?: ""
            vb.tvOrgCancel.visibility = View.VISIBLE
            vb.viewOrgCancel.visibility = View.VISIBLE
        }

        // Whatever name is displayed, whether pre-filled or chosen, is sent as a one-element list
        // under userNames.
        val info = vb.tvUserName.text.toString()
        if (info.isNotEmpty()) {
            val userList = arrayListOf<String>()
            userList.add(info)
            params["userNames"] = userList
        }

        // finishLoadMore is called here so a load-more gesture does not stay pending when the
        // query is refused.
        if (vb.tvOrgCancel.visibility == View.GONE && vb.tvProductCancel.visibility == View.GONE && vb.tvUserCancel.visibility == View.GONE) {
            UIUtils.showToast("产品终端人员必选一项")
            vb.sr.finishLoadMore()
            return
        }

        showLoading()
        // Both requests share the same map, so the summary is fetched again with every page, not
        // only on page 1.
        mPresenter.productShipmentList(Message.obtain(this), params)
        mPresenter.productShipmentListSummary(Message.obtain(this), params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, and null data, leave the filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    data?.let {
                        selectedProduct =
                            it.getSerializableExtra("product") as Product
                        vb.tvProductName.text = selectedProduct!!.productName ?: ""
                        vb.tvProductCancel.visibility = View.VISIBLE
                        vb.viewProductCancel.visibility = View.VISIBLE
                    }
                }
                102 -> {
                    data?.let {
                        selectedDevice =
                            it.getSerializableExtra("device") as Device
                        vb.tvDeviceName.text = selectedDevice!!.orgName ?: ""
                        vb.tvOrgCancel.visibility = View.VISIBLE
                        vb.viewOrgCancel.visibility = View.VISIBLE
                    }
                }
                1112 -> {
                    data?.let {
                        // Only the user name is used; the id is read and discarded.
                        it.getStringExtra("userId")
                        val userName = it.getStringExtra("userName")
                        vb.tvUserName.text = userName ?: ""
                        vb.viewUserCancel.visibility = View.VISIBLE
                        vb.tvUserCancel.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            11 -> {
                vb.sr.finishLoadMore()
                val bean = message.obj as PageList<ProductFlowBean>
                pageNo = bean.pageNo
                // For example, page 2 with size 10 and count 25 gives 20 < 25, so hasMore is true;
                // page 3 gives 30, so it turns false.
                hasMore = bean.pageNo * bean.pageSize < bean.count
                if (pageNo == 1) {
                    sections.clear()
                    headSet.clear()
                }
                // one header per distinct income date, followed by its items
                bean.list.forEach {
                    // add returns false for a date already seen, so dates A, A, B yield header A,
                    // two items, header B, one item.
                    if (headSet.add(it.incomedate))
                        sections.add(MySection(true, it.incomedate))
                    sections.add(MySection(false, it))
                }
                adapter.notifyDataSetChanged()
            }
            12 -> {
                val str = message.obj as String
                // optInt returns 0 for a missing key, so absent counts show as zero.
                val j = JSONObject(str)
                val orgNum = j.optInt("orgNum")
                val userNum = j.optInt("userNum")
                val proNum = j.optInt("proNum")
                vb.tvSummary.text = "终端数：$orgNum，产品数：$proNum，人员数：$userNum"
            }
            -11 -> {
                // Undoes the load-more increment, but never goes below page 1.
                if (pageNo > 1) pageNo--
                vb.sr.finishLoadMore()
            }
        }
    }

    /**
     * Only stores the year; it takes effect on the next search or load-more, and no query is
     * started here.
     */
    fun setYear(year: Int) {
        this.whichYear = year
    }
}
