/*
 * Shows one customer's details and a paged, searchable list of that customer's product tags. All
 * network work goes through the presenter, and results come back to handleMessage under numeric
 * codes. initAny wires the listeners, builds the product adapter, then requests the detail and the
 * first page: code 2 fills the detail views and passes tags and info to a CustomerDetailActivity
 * host, codes 6 and -6 finish paging, and codes 20 and -20 answer the certificate reveal. pageNo
 * and hasMore are shared by the refresh and load-more listener, the debounced search and the page
 * handler. Event-bus tags can reload the detail, the tag list or the WeChat views.
 */
package com.telredex.linker.functional.customer.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jakewharton.rxbinding4.widget.textChanges
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentPersonInfoBinding
import com.telredex.linker.functional.customer.CustomerDetailActivity
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.org.adapter.ProductTagAdapter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean
import com.telredex.linker.ui.activity_.online.adapter.TelAdapter
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.ImageUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.simple.eventbus.Subscriber
import java.util.concurrent.TimeUnit

/**
 * teamUser supplies the customer id for every request; when it is null the detail and page
 * requests send an empty id, and the reveal click sends no request.
 */
class PersonInfoFragment @JvmOverloads constructor(val teamUser: TeamUser? = null) :
    BaseFragment<FragmentPersonInfoBinding, OrgCustomerPresenter>(), IView {

    // Core data display fields
    private var pageNo = 1
    /**
     * pageSize is also what the hasMore check relies on, because the server echoes pageNo and
     * pageSize back in the page result.
     */
    private val pageSize = 10
    private lateinit var adapter: ProductTagAdapter
    /**
     * Only the code 6 handler sets hasMore, and onLoadMore reads it to decide whether to ask for
     * the next page.
     */
    private var hasMore: Boolean = false
    /**
     * Holds the certificate code from the last detail result, so hideCertNo can put it back after
     * a revealed value has been shown.
     */
    private var originalCertNo: String? = null

    // Restores the certificate number after it has been revealed
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper five seconds after a reveal succeeds, and removed again in
     * hideCertNo and onDestroy.
     */
    private val runnable = Runnable {
        hideCertNo()
    }
    /**
     * Kept so onDestroy can dispose the search subscription started in initListener.
     */
    private var disposableSearch: Disposable? = null

    // Responds to the customer success message bus
    @Subscriber(tag = "addCustomerSuccess")
    private fun opera(bean: Any) {
        // Refresh core details once data changes successfully
        getCustomerDetail()
    }

    /**
     * Clears the search and reloads the product tag list
     */
    @Subscriber(tag = "updateProductListTag")
    private fun updateList(str: String) {
        // Clearing the field also reaches the debounced search subscription when the text actually
        // changes, which after 500 ms resets pageNo to 1 and requests again with an empty key.
        vb.includeSearch.etSearch.setText("")
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        // This direct call requests whatever page pageNo currently holds, with no search key.
        initData()
    }

    /**
     * WeChat binding state broadcast listener
     */
    @Subscriber(tag = "eventbus_update_bind_wx")
    private fun opera2(bean: Any) {
        // Payloads that are not TeamUser are ignored; binding equal to 1 shows the avatar and
        // nickname, and any other value shows the unbound label.
        if (bean is TeamUser) {
            if (bean.binding == 1) {
                vb.ivWxHead.visibility = View.VISIBLE
                Glide.with(LinkerApplication.getInstance()).load(bean.avatarUrl).apply(ImageUtils.getRoundRequestOptions()).into(vb.ivWxHead)
                vb.tvWxNick.text = bean.nickName ?: ""
            } else {
                vb.tvWxNick.text = "未绑定"
                vb.ivWxHead.visibility = View.GONE
            }
        }
    }

    /**
     * Dispatches presenter results by message.what, and codes not listed here are ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            2 -> {
                // The cast assumes the presenter always sends a TeamUser with code 2.
                val resultData = message.obj as TeamUser
                // Product tags are shown for hospital customers
                if ("hospital" == resultData.orgType) {
                    vb.llCPTag.visibility = View.VISIBLE
                }

                // The phone list and its adapter are rebuilt on every detail load, so a refresh
                // after addCustomerSuccess replaces the old rows.
                initTelAdapter(resultData.boyaCusPhoneList)
                var cusTagList = resultData.cusTagList
                // A key customer gets an extra tag built from the same literal for name and url.
                // It is appended to the result's own list, or to a new list when that is null.
                if (resultData.keyCustomer == 1) {
                    if (cusTagList == null) cusTagList = ArrayList()
                    cusTagList.add(CusTag().apply {
                        tagName = "重点客户"
                        accessUrl = "重点客户"
                    })
                }

                // Pass the details to the host activity
                if (activity is CustomerDetailActivity) {
                    (activity as CustomerDetailActivity).setAttributeAdapter(cusTagList)
                    (activity as CustomerDetailActivity).setCustomerPost(resultData)
                    (activity as CustomerDetailActivity).setBaseInfo(resultData)
                }

                // Authorization image and certificate number
                if (resultData.authStatus == 1) {
                    // Copying accessUrl onto teamUser is what lets the ivAlbum click open the same
                    // image.
                    teamUser?.accessUrl = resultData.accessUrl
                    vb.llAuthorizeInfo.visibility = View.VISIBLE

                    if (resultData.accessUrl.isNullOrEmpty()) {
                        vb.ivAlbum.visibility = View.GONE
                    } else {
                        vb.ivAlbum.visibility = View.VISIBLE
                        Glide.with(LinkerApplication.getInstance()).load(ImageUtils.getUrl(resultData.accessUrl))
                            .apply(ImageUtils.getErrorOptions(R.drawable.linker_placeholder))
                            .transform(CenterCrop(), RoundedCorners(8))
                            .into(vb.ivAlbum)
                    }

                    // The checkbox appears only for a non-empty code, while the text shows "-"
                    // when the code is null.
                    originalCertNo = resultData.certificateCode ?: ""
                    if (originalCertNo!!.isNotEmpty()) {
                        vb.cbHideCertNumber.visibility = View.VISIBLE
                    }
                    vb.tvDoctorCode.text = resultData.certificateCode ?: "-"
                }

                // WeChat binding initial states configuration
                if (resultData.binding != 1) {
                    vb.tvWxNick.text = "未绑定"
                    vb.ivWxHead.visibility = View.GONE
                } else {
                    vb.ivWxHead.visibility = View.VISIBLE
                    Glide.with(LinkerApplication.getInstance()).load(resultData.avatarUrl).apply(ImageUtils.getRoundRequestOptions()).into(vb.ivWxHead)
                    vb.tvWxNick.text = resultData.nickName ?: ""
                }
                // Remarks are shown only for individual customers with non-empty remarks, and
                // hidden in every other case.
                if (resultData.orgType == "individual" && !resultData.remarks.isNullOrEmpty()) {
                    vb.llRemarks.visibility = View.VISIBLE
                    vb.tvRemarks.text = resultData.remarks
                } else {
                    vb.llRemarks.visibility = View.GONE
                }
            }
            -20 -> {
                // A failed reveal unchecks the box, so the user can tap again.
                vb.cbHideCertNumber.isChecked = false
            }
            20 -> {
                // The revealed code replaces the text, and hideCertNo restores the stored value
                // after 5000 ms.
                val code = message.obj as String?
                vb.tvDoctorCode.text = code ?: ""
                handler.postDelayed(runnable, 5000)
            }
            6 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val data = message.obj as PageList<Product>
                val pageList = data.list
                // Example: pageNo 2, pageSize 10, count 25 gives 20 < 25, so more remains; pageNo
                // 3 gives 30 < 25, so loading stops.
                hasMore = data.pageNo * data.pageSize < data.count
                if (data.pageNo == 1) {
                    // The first page replaces the rows, even when it is empty; later pages append,
                    // and a null or empty later page leaves the adapter untouched.
                    adapter.setList(data.list)
                } else if (!pageList.isNullOrEmpty()) {
                    adapter.addData(data.list)
                }
            }
            -6 -> {
                // A failed page undoes the increment from onLoadMore, so the next attempt asks for
                // the same page; page 1 is never taken below 1.
                if (pageNo > 1) {
                    pageNo -= 1
                }
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
        }
    }

    /**
     * initAdapter must run before initData, because the page result handler writes into adapter.
     */
    override fun initAny() {
        initListener()
        initAdapter()
        getCustomerDetail()
        // Initialize pagination loads
        initData()
    }

    private fun initAdapter() {
        // Draws a one-pixel divider drawable between vertical rows.
        vb.rv.addItemDecoration(MyItemDecoration(activity, LinearLayoutManager.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        })
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = ProductTagAdapter(false)
        vb.rv.adapter = adapter
        // The empty layout shows whenever the adapter holds no rows, including after an empty
        // first page.
        adapter.setEmptyView(R.layout.view_empty)
    }

    private fun getCustomerDetail() {
        showLoading()
        mPresenter.getCustomerDetail(Message.obtain(this), teamUser?.id ?: "")
    }

    /**
     * Loads a page of the customer's product tags, optionally filtered by product name
     */
    private fun initData(searchKey: String = "") {
        // productName is added only for a non-empty key, so an empty search lists all tags for the
        // customer.
        val map = linkedMapOf<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["cusId"] = teamUser?.id ?: ""
        if(searchKey.isNotEmpty()){
            map["productName"] = searchKey
        }
        mPresenter.getProductListTag(Message.obtain(this), map)
    }

    private fun initListener() {
        // Requests the certificate number when checked, otherwise keeps it checked
        vb.cbHideCertNumber.setOnClickListener {
            // Checking the box asks the presenter for the code. A tap that would uncheck it is
            // reverted to checked, so only hideCertNo or code -20 clear it.
            if (vb.cbHideCertNumber.isChecked) {
                if (!teamUser?.id.isNullOrEmpty()) {
                    mPresenter.viewAuthCode(Message.obtain(this), teamUser?.id!!)
                }
            } else {
                vb.cbHideCertNumber.isChecked = true
            }
        }

        vb.ivAlbum.setOnClickListener { // open the image
            // Opens the viewer at index 0 with the url copied from the last authorized detail.
            LookPicActivity.jumpActivity(activity, 0, listOf(teamUser?.accessUrl))
        }

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Without more pages the spinner is finished at once and a toast is shown, and
                // pageNo stays as it is.
                if (hasMore) {
                    pageNo++
                    val searchKey = vb.includeSearch.etSearch.text.toString().trim()
                    initData(searchKey)
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh restarts at page 1 and keeps the current trimmed search text.
                pageNo = 1
                val searchKey = vb.includeSearch.etSearch.text.toString().trim()
                initData(searchKey)
            }
        })

        // Debounced search as the user types
        disposableSearch = vb.includeSearch.etSearch.textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { q ->
                val searchKey = q.toString().trim()
                // skip(1) drops the value emitted on subscribe, and debounce waits for 500 ms
                // without typing, so each pause in typing sends one first-page request with the
                // trimmed text.
                pageNo = 1
                initData(searchKey)
            }
    }


    private fun initTelAdapter(boyaCusPhoneList: List<TelNumberBean>?) {
        // Copying into a new list turns a null or empty input into an empty list, and click
        // positions index into this copy.
        val phoneList = ArrayList<TelNumberBean>().apply {
            if (!boyaCusPhoneList.isNullOrEmpty()) {
                addAll(boyaCusPhoneList)
            }
        }
        val telAdapter = TelAdapter(phoneList)
        vb.rvPhone.layoutManager = LinearLayoutManager(activity)
        vb.rvPhone.adapter = telAdapter
        // Only taps on the iv_call view inside a row reach the child click listener.
        telAdapter.addChildClickViewIds(R.id.iv_call)
        telAdapter.setOnItemChildClickListener { adapter, view, position ->
            val phone = phoneList[position].realPhone
            showCallPopWindow(phone, teamUser?.id)
        }
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    private fun showCallPopWindow(phone: String?, cusId: String?) {
        // An empty or null number shows a toast instead of the menu.
        if (phone.isNullOrEmpty()) {
            UIUtils.showToast("电话获取失败")
        } else {
            val actionItems: MutableList<String> = ArrayList()
            // The menu label shows the number as masked by numberMask, while the call itself uses
            // the unmasked phone.
            actionItems.add("呼叫  " + AppValidationMgr.numberMask(phone, 3, 4))
            XPopup.Builder(activity).isDestroyOnDismiss(true).asBottomList(
                null,
                actionItems.toTypedArray()
            ) { i, name ->
                LinkerHelper.call(activity, phone, cusId)
            }.show()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending hide keeps it from touching the views after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable)
        if (disposableSearch != null && !disposableSearch!!.isDisposed) {
            disposableSearch!!.dispose()
        }
    }

    private fun hideCertNo() {
        // Removing callbacks first means a manual call leaves no second hide pending; the text and
        // checkbox are restored only when a stored code exists.
        handler.removeCallbacks(runnable)
        if (!originalCertNo.isNullOrEmpty()) {
            vb.tvDoctorCode.text = originalCertNo
            vb.cbHideCertNumber.isChecked = false
        }
    }
}
