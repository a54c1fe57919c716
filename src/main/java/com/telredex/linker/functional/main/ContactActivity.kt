/*
 * Shows a paged, searchable customer list and lets the user start a call to a chosen customer.
 * Refresh, load-more and debounced search text reset or advance the shared pager and searchKey,
 * then call initData, which asks Main2Presenter for a page. Results come back through
 * handleMessage by message code, which fills or appends the adapter and recomputes hasMore.
 * Tapping a row's call icon fetches that customer's numbers over HTTP: if there are any,
 * CallListDialogActivity picks one; if not, a dialog binds a new number, and success in either
 * path ends in the call popup.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityContactBinding
import com.telredex.linker.functional.main.adapter.ContactAdapter
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

import rxhttp.RxHttp

class ContactActivity : BaseActivity<ActivityContactBinding, Main2Presenter>(), IView {

    private val pageSize = 10
    /**
     * One-based page number: reset to 1 on refresh and on a new search, advanced by load-more,
     * then overwritten by the pageNo the server returns.
     */
    private var pager = 1
    private var searchKey = ""
    /**
     * Adapter position of the last tapped call icon, or -1; the 126 handler uses it to mark that
     * row as having a phone.
     */
    private var clickPosition = -1
    private var editPhonePopupView: ConfirmPopupView? = null
    /**
     * Input of the open edit-phone dialog, kept so an address-book result (request 2000) can fill
     * it in.
     */
    private var etPhoneInput: EditText? = null
    /**
     * Stays false until a page arrives, so load-more before the first result only shows the
     * no-more toast.
     */
    private var hasMore = false
    private lateinit var adapter: ContactAdapter

    /**
     * The adapter must be created before initData, because handleMessage writes to the lateinit
     * adapter when the first page arrives.
     */
    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "客户通讯录"
        initListener()
        initAdapter()
        initData()

    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                clickPosition = -1
                pager = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pager++
                    initData()
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    // The load-more state still has to be finished here, since no request will
                    // arrive to finish it.
                    vb.sr.finishLoadMore()
                }
            }
        })
        vb.includeSearch.etSearch.apply {
            // textChangeEvents emits the current text on subscribe; skip(1) drops it so opening
            // the screen does not request the list twice. Debounce means quickly typing "abc"
            // sends one request, and results move to the main thread because debounce emits on
            // another scheduler.
            textChangeEvents().skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        searchKey = it.text.toString()
                        pager = 1
                        initData()
                    },
                    {},
                )
        }
    }

    /**
     * Builds the paging query; cusName is sent only when a search key is set, and the waiting
     * dialog is shown only for unfiltered loads.
     */
    private fun initData() {
        val map = mutableMapOf<String, Any?>()
        map["pageNo"] = pager
        map["pageSize"] = pageSize
        if (searchKey.isNotEmpty()) {
            map["cusName"] = searchKey
        }else{
            showLoading()
        }
        mPresenter.getCustomerList(Message.obtain(this), map)
    }


    private fun initAdapter() {
        adapter = ContactAdapter()
        val decoration = MyItemDecoration(mContext, LinearLayoutManager.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)

        val layoutManager = LinearLayoutManager(mContext)
        vb.rv.layoutManager = layoutManager
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.addChildClickViewIds(R.id.iv_call)
        // Rows whose id is null or empty are ignored, though clickPosition is still recorded.
        adapter.setOnItemChildClickListener { adppter, _, position ->
            clickPosition = position
            @Suppress("UNCHECKED_CAST")
            val data = adppter.data as List<TeamUser>
            val id = data[position].id
            val cusName = data[position].cusName
            if (!id.isNullOrEmpty()) {
                goCall(id,cusName)
            }
        }
    }

    /**
     * Posts the customer id with the bearer token and parses the raw JSON. A successful reply with
     * at least one number opens the picker under request 1111. A failed flag, null data or an
     * empty list opens the bind dialog instead. Network errors only show a toast, and RxLife ties
     * the subscription to this activity's lifecycle.
     */
    private fun goCall(cusId: String,cusName:String) {
        RxHttp.postForm("${AppConst.BASE_URL}api/customer/queryCusPhoByCusId")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id", cusId)
            .asString()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                val phoneListBean = Gson().fromJson(it, CustomerPhoneListBean::class.java)
                if (phoneListBean.meta.success && phoneListBean.data!=null&& phoneListBean.data.isNotEmpty()) {
                    val intent = Intent(this, CallListDialogActivity::class.java)
                    intent.putExtra("bean", phoneListBean as Serializable)
                    intent.putExtra("customerId", cusId)
                    startActivityForResult(intent, 1111)
                } else {
                    showEditPhoneDialog(cusId,cusName)
                }

            }, OnError {
                UIUtils.showToast(it.errorMsg ?: "未知错误")
            })
    }

    private fun showCallPopWindow(
        phone: String?,
        customerId: String?,
    ) {
        if (phone.isNullOrEmpty()) {
            UIUtils.showToast("电话获取失败")
            return
        }
        // The masked number is only displayed; the unmasked phone is what LinkerHelper.call
        // receives.
        val maskPhone = AppValidationMgr.numberMask(phone, 3, 4)

        val popupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asBottomList(null, arrayOf("呼叫  $maskPhone")
            ) { _: Int, _: String ->
                LinkerHelper.call(
                    this,
                    phone,
                    customerId,
                )
            }
        popupView.show()
    }

    private fun showEditPhoneDialog(cusId: String,cusName: String) {
        // The confirm popup uses the dialog_edit_phone layout, so the views below are looked up in
        // that layout.
        editPhonePopupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "客户：${cusName}",
                "",
                "取消",
                "保存并拨号",
                null,
                null,
                false,
                R.layout.dialog_edit_phone,
            )

        val ivBook = editPhonePopupView?.findViewById<ImageView>(R.id.iv_book)
        etPhoneInput = editPhonePopupView?.findViewById(R.id.et_input)
        val tvConfirm = editPhonePopupView?.findViewById<TextView>(R.id.tv_confirm2)

        ivBook?.setOnClickListener {
            startActivityForResult(
                Intent(mContext, AddressBookActivity::class.java ), 2000,
            )
        }

        // The dialog stays open after a valid save and is dismissed only when the 126 result
        // arrives.
        tvConfirm?.setOnClickListener {
            val phone = etPhoneInput!!.text.toString()
            if (!AppValidationMgr.isPhone(phone)) {
                UIUtils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading()
            mPresenter.bindPhoneByCusId(Message.obtain(this), cusId, phone)

        }

        editPhonePopupView?.show()
    }

    override fun getPresenter(): Main2Presenter {
        return Main2Presenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(msg: String) {}
    override fun handleMessage(msg: Message) {
        // Both the failure and the success branch finish refresh and load-more, so the layout
        // never stays in a loading state.
        when (msg.what) {
            // request failed
            -129 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }

            // customer list loaded
            129 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                @Suppress("UNCHECKED_CAST")
                val data = msg.obj as PageList<TeamUser>
                pager = data.pageNo
                // This pageSize comes from the server and shadows the field.
                val pageSize = data.pageSize
                val count = data.count
                vb.tvUserCount.text = "共${count}位联系人"

                // Example: pageNo 2, pageSize 10, count 25 gives 20 < 25, so more remain; pageNo 3
                // gives 30, which is not below 25, so loading stops.
                hasMore = (pager * pageSize) < count

                val list = data.list
                // Page 1 replaces the list, so refresh and new searches clear old rows; later
                // pages append.
                if (pager == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
            }

            // phone bound to customer
            126 -> {
                editPhonePopupView?.dismiss()
                // The presenter passes the bound phone in str and the customer id in obj.
                val phone = msg.str
                val customerId = msg.obj.toString()
                showCallPopWindow(phone, customerId)
                // Only the tapped row is marked existPhone = 1 and redrawn, without reloading the
                // list.
                if (clickPosition != -1){
                    val item = adapter.data[clickPosition]
                    item.existPhone = 1
                    adapter.notifyItemChanged(clickPosition)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled picker or address book changes nothing.
        if (RESULT_OK == resultCode) {
            if (1111 == requestCode) {
                // The phone and customerId chosen in CallListDialogActivity go straight to the
                // call popup.
                val phone = data!!.getStringExtra("phone")
                val customerId = data.getStringExtra("customerId")
                showCallPopWindow(phone, customerId)
            } else if (2000 == requestCode) {
                if (data != null) {
                    val bean = data.getSerializableExtra("phoneBean") as PhoneBean?
                    if (bean != null) {
                        // Hyphens and spaces are stripped before filling the input, so "123-456
                        // 7890" becomes "1234567890".
                        etPhoneInput?.setText(bean.telPhone.replace("-", "").replace(" ", "").trim())
                    }
                }
            }
        }
    }

}
