/*
 * Lets the user filter area filing authorization applications by shipment state, one selected
 * product and one selected terminal, then pages through the matches and acts on single entries.
 * The selections live in the shared lists AppConst.SELECT_PRODUCT_LIST_Z and SELECT_DEVICE_LIST_Z.
 * They are cleared when the fragment starts and when it is destroyed, and read back whenever a
 * selector screen returns or a query is built. Each query goes through the presenter's
 * getAreaFranApplyList. The presenter's replies come back to handleMessage, which fills
 * authorizeList, the list the adapter shows. Item clicks record operaPosition, which the later 15
 * or -15 reply uses to open a follow-up screen.
 */
package com.telredex.linker.ui.activity_.authorize.fragment

import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.FragmentApplyAuthorizeBinding
import com.telredex.linker.ui.activity_.authorize.ApplyAuthorizeActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizePresenter
import com.telredex.linker.ui.activity_.authorize.AuthorizeRelevanceOrgActivity
import com.telredex.linker.ui.activity_.authorize.SelectDeviceActivity_z
import com.telredex.linker.ui.activity_.authorize.SelectProductActivity_z
import com.telredex.linker.ui.activity_.authorize.adapter.ApplyAuthorizeAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeTipBean
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product

import java.io.Serializable
import java.util.HashMap

import org.jetbrains.anko.onClick
import org.simple.eventbus.Subscriber

class ApplyAuthorizeFragment : BaseFragment<FragmentApplyAuthorizeBinding, AuthorizePresenter>(),
    IView {
    /**
     * Shipment filter sent as isShipment: "1" or "0", or null to leave the key out and match all
     * states.
     */
    private var isShipment: String? = null
    /**
     * Set from each successful page reply; load-more only asks for another page while this is
     * true.
     */
    var resultHasMore = false
    /**
     * Index of the item whose action is waiting on a presenter reply; -1 means none is pending.
     */
    private var operaPosition = -1
    var pageNo = 1
    /**
     * Page requested by getResult; reset to 1 for a new search and stepped back when a later page
     * fails.
     */
    var resultPageNo = 1
    var key = ""
    var productList = arrayListOf<Product>()
    var deviceList = arrayListOf<Device>()
    lateinit var adapter: ApplyAuthorizeAdapter
    /**
     * This same list object is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged.
     */
    var authorizeList = arrayListOf<Authorize>()

    /**
     * Triggered through the event bus (enabled by useEventBus) and reloads the first page with the
     * current filters.
     */
    @Subscriber(tag = "updateAuthorizeList")
    private fun updateEB(from: String) {
        resultPageNo = 1
        getResult()
    }


    override fun initAny() {
        // Clears selections that another screen may have left in the shared lists, so the first
        // state matches the empty labels.
        AppConst.SELECT_PRODUCT_LIST_Z.clear()
        AppConst.SELECT_DEVICE_LIST_Z.clear()
        // Pull-to-refresh is turned off; only load-more is used, and new searches go through the
        // filter controls.
        vb.sr.setEnableRefresh(false)
        initListener()
        changeButtonState()
        initAdapter()
    }

    fun svScrollSTo0() {
        vb.sv.scrollTo(0, 0)
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = ApplyAuthorizeAdapter(authorizeList)
        vb.rv.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_add_au, R.id.tv_share, R.id.ll_root)
        adapter.setOnItemChildClickListener { _, view, position ->
            val authorize = authorizeList[position]
            // Remembered so the 15 or -15 reply can find which entry the action was for.
            operaPosition = position
            when (view.id) {
                R.id.tv_add_au -> {
                    showLoading()
                    val map = mutableMapOf<String, Any>()
                    // Missing ids are sent as empty strings, not null.
                    map["orgId"] = authorize.orgId.orEmpty()
                    map["productId"] = authorize.productId.orEmpty()
                    mPresenter.authorizeRelevanceOrg(
                        Message.obtain(this), map, "applyAuthorize"
                    )
                }
                R.id.tv_share -> {
                    //分享
                    shareWx(authorize.id)
                }
                R.id.ll_root -> {
                }
            }
        }
    }

    /**
     * Builds a page link from AppConst.DOMAIN_URL with the current user's id and the entry id as
     * areaFranId. It uses the current product label text in the share description, so the text is
     * empty when no product is chosen.
     */
    private fun shareWx(id: String) {
        val share =
            "share/examinationSys/#/filingAuthorization?type=1&sendUserId=${AppConst.USER.id}" +
                    "&areaFranId=${id}"

        LinkerHelper.shareUrlToWx(
            activity,
            "${AppConst.DOMAIN_URL}/${share}",
            "区域备案信息",
            "您有一个${vb.tvProductName.text}的备案授权信息，请查阅",
            null,
            0
        )
    }

    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    /**
     * Greys out the search button while neither a product nor a terminal is chosen. The same empty
     * check is made again on click, so the grey look is only visual.
     */
    private fun changeButtonState() {
        if (AppConst.SELECT_DEVICE_LIST_Z.size == 0 && AppConst.SELECT_PRODUCT_LIST_Z.size == 0) {
            vb.btSearch.background = resources.getDrawable(R.drawable.btn_no)
        } else {
            vb.btSearch.background = resources.getDrawable(R.drawable.btn_selector)
        }
    }


    fun initListener() {
        //有出货 全部状态 没有出货
        vb.run {
            tvHave.setOnClickListener {
                isShipment = "1"
                setSelectedUI(it as TextView)
            }
            tvAll.setOnClickListener {
                isShipment = null
                setSelectedUI(it as TextView)
            }
            tvNotHave.setOnClickListener {
                isShipment = "0"
                setSelectedUI(it as TextView)
            }
            // Both selectors use request code 101 with a limit of one item; onActivityResult tells
            // them apart only by resultCode.
            rlProduct.onClick {
                val intent = Intent(activity, SelectProductActivity_z::class.java)
                intent.putExtra("maxNum", 1)
                startActivityForResult(intent, 101)
            }
            rlDevice.setOnClickListener {
                val intent = Intent(activity, SelectDeviceActivity_z::class.java)
                intent.putExtra("maxNum", 1)
                startActivityForResult(intent, 101)
            }
            // Clearing a selection updates the label and button but does not re-run the query or
            // clear the shown results.
            tvProductCancel.setOnClickListener {
                AppConst.SELECT_PRODUCT_LIST_Z.clear()
                changeButtonState()
                tvProductName.text = ""
                viewProductRight.isVisible = false
                tvProductCancel.isVisible = false
            }
            tvDeviceCancel.setOnClickListener {
                AppConst.SELECT_DEVICE_LIST_Z.clear()
                changeButtonState()
                tvDeviceName.text = ""
                viewDeviceRight.isVisible = false
                tvDeviceCancel.isVisible = false
            }
            // On the last page this stops the spinner and shows a toast instead of requesting
            // more.
            sr.setOnLoadMoreListener {
                if (resultHasMore) {
                    resultPageNo++
                    getResult()
                } else {
                    UIUtils.showToast(getResources().getString(R.string.no_more_data));
                    sr.finishLoadMore()
                }
            }
            btSearch.setOnClickListener {
                if (AppConst.SELECT_DEVICE_LIST_Z.size == 0 && AppConst.SELECT_PRODUCT_LIST_Z.size == 0) {
                    return@setOnClickListener
                }
                resultPageNo = 1
                getResult()
            }
        }
    }

    /**
     * Resets all three filter chips to the unselected style, then highlights the tapped one.
     */
    private fun setSelectedUI(selectedTv: TextView) {

        vb.apply {
            tvHave.setTextColor(Color.parseColor("#B5B5B5"))
            tvHave.setBackgroundResource(R.drawable.bg_baidi_fff_14dp)
            tvAll.setTextColor(Color.parseColor("#B5B5B5"))
            tvAll.setBackgroundResource(R.drawable.bg_baidi_fff_14dp)
            tvNotHave.setTextColor(Color.parseColor("#B5B5B5"))
            tvNotHave.setBackgroundResource(R.drawable.bg_baidi_fff_14dp)
        }

        selectedTv.setTextColor(Color.parseColor("#FFFFFF"))
        selectedTv.setBackgroundResource(R.drawable.bg_lvdi_14dp)

        // The chip choice is kept, but no query is sent until a product or terminal is chosen.
        if (AppConst.SELECT_DEVICE_LIST_Z.size == 0 && AppConst.SELECT_PRODUCT_LIST_Z.size == 0) {
            return
        }

        resultPageNo = 1
        getResult()
    }

    private fun getResult() {
        val map = HashMap<String, String>()

        //1 有出货 其他 全部 0 未出货
        if (!isShipment.isNullOrEmpty()) {
            // An empty string is treated like null, so no key is sent.
            map["isShipment"] = isShipment!!
        }
        map["pageNo"] = resultPageNo.toString()
        map["pageSize"] = "10"

        // Only the first selected entry is sent, which matches the one-item limit given to the
        // selectors.
        if (AppConst.SELECT_PRODUCT_LIST_Z.size > 0) {
            productList.clear()
            productList.addAll(AppConst.SELECT_PRODUCT_LIST_Z)
            val product = productList[0]
            map["productId"] = product.id
            map["drugsName"] = product.productName
            map["productGuige"] = product.productGuige
            map["productFactory"] = product.productFactory
        }
        if (AppConst.SELECT_DEVICE_LIST_Z.size > 0) {
            deviceList.clear()
            deviceList.addAll(AppConst.SELECT_DEVICE_LIST_Z)
            val device = deviceList[0]
            map["orgId"] = device.id
            map["hosName"] = device.orgName
        }

        val msg = Message.obtain(this)
        msg.obj = map
        // The waiting dialog opens here; this fragment's handleMessage never closes it, so closing
        // it depends on hideLoading being called for the reply.
        showLoading()
        mPresenter.getAreaFranApplyList(msg)
    }


    /**
     * The data Intent is not read; labels are rebuilt from the shared lists. One entry shows its
     * name, and more show a count, e.g. 3 products gives the count text with 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 means the product selector returned and 1002 means the terminal selector returned;
        // other codes change nothing.
        if (resultCode == 1001) {
            //产品
            if (AppConst.SELECT_PRODUCT_LIST_Z.size > 0) {
                if (AppConst.SELECT_PRODUCT_LIST_Z.size == 1) {
                    vb.tvProductName.text =
                        AppConst.SELECT_PRODUCT_LIST_Z[0].productName
                } else {
                    vb.tvProductName.text =
                        "已选择" + AppConst.SELECT_PRODUCT_LIST_Z.size + "个产品"
                }

                vb.tvProductCancel.isVisible = true
                vb.viewProductRight.isVisible = true
            } else {
                vb.tvProductName.text = ""
                vb.tvProductCancel.isVisible = false
                vb.viewProductRight.isVisible = false
            }

            changeButtonState()
        } else if (resultCode == 1002) {
            //设备
            if (AppConst.SELECT_DEVICE_LIST_Z.size > 0) {
                if (AppConst.SELECT_DEVICE_LIST_Z.size == 1) {
                    vb.tvDeviceName.text =
                        AppConst.SELECT_DEVICE_LIST_Z[0].orgName
                } else {
                    vb.tvDeviceName.text =
                        "已选择" + AppConst.SELECT_DEVICE_LIST_Z.size + "个终端"
                }
                vb.tvDeviceCancel.isVisible = true
                vb.viewDeviceRight.isVisible = true
            } else {
                vb.tvDeviceName.text = ""
                vb.tvDeviceCancel.isVisible = false
                vb.viewDeviceRight.isVisible = false
            }

            changeButtonState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps selections from leaking into the next screen that uses the same shared lists.
        AppConst.SELECT_PRODUCT_LIST_Z.clear()
        AppConst.SELECT_DEVICE_LIST_Z.clear()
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
            2 -> {
                // The spinner stops first, so it stops on both success and failure.
                vb.sr.finishLoadMore()
                val json = message.str
                val bean = Gson().fromJson(json, AuthorizeTipBean::class.java)
                if (bean.meta.isSuccess) {
                    val data = bean.data
                    val resultList = data.list
                    // For example, pageSize 10 and count 20: page 1 gives 10 < 20, so there is
                    // more; page 2 gives 20 < 20, so there is not.
                    val pageSize = data.pageSize
                    val count = data.count
                    //1*10<20
                    resultHasMore = pageSize * resultPageNo < count
                    // Page 1 replaces the list, and later pages append to it.
                    if (resultPageNo == 1)
                        authorizeList.clear()
                    // The results area is only ever shown here; an empty first page clears the
                    // list but leaves the area visible.
                    if (resultList != null && resultList.size > 0) {
                        vb.llSearchResult.isVisible = true
                        authorizeList.addAll(resultList)
                    }
                } else {
                    // Stepping back means the next load-more asks for the failed page again.
                    if (resultPageNo > 1) resultPageNo--
                    UIUtils.showToast(bean.meta.message)
                }
                adapter.notifyDataSetChanged()
            }
            -15 -> {
                if (operaPosition != -1) {
                    //单个数据操作
                    val authorize = authorizeList[operaPosition]
                    // Reset before use, so a repeated reply for the same click does nothing.
                    operaPosition = -1
                    // The Authorize entry is passed as Serializable only when the reply text is
                    // "ok".
                    if ("ok" == message.str) {
                        startActivity(
                            Intent(activity, ApplyAuthorizeActivity::class.java)
                                .putExtra("authorize", authorize as Serializable)
                        )
                    }
                }
            }
            -2 -> {
                // On this reply the load-more spinner is stopped and its page taken back. The list
                // is left unchanged.
                if (resultPageNo > 1) resultPageNo--
                vb.sr.finishLoadMore()
            }
            15 -> {
                val json = message.str
                if (operaPosition != -1) {
                    val authorize = authorizeList[operaPosition]
                    operaPosition = -1
                    // The raw reply JSON is passed on unparsed, along with the entry's orgId and
                    // the same "applyAuthorize" tag sent with the request.
                    startActivity(
                        Intent(activity, AuthorizeRelevanceOrgActivity::class.java)
                            .putExtra("dataJson", json)
                            .putExtra("orgId", authorize.orgId)
                            .putExtra("from", "applyAuthorize")
                    )
                }
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
