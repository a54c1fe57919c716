/*
 * Shows an authorization search screen that filters records by selected products, selected
 * terminals, one chosen team member and a shipment state, and pages the matches from the server.
 * Product and terminal choices live in the shared AppConst.SELECT_PRODUCT_LIST_Z and
 * SELECT_DEVICE_LIST_Z lists, filled by picker activities and read back in onActivityResult. The
 * member comes from an in-page search panel (llSearchPeople) backed by getMenberData and
 * freshMenberAdapter. getResult turns all filters into a POST body and feeds authorizeList, which
 * AuthorizeAdapter shows. Row actions either open AuthorizeChangeActivity or go through the
 * presenter, whose reply arrives in handleMessage and is matched to the row via operaPosition.
 */
package com.telredex.linker.ui.activity_.authorize.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.FragmentAuthorizeNewBinding
import com.telredex.linker.ui.activity_.authorize.AddAuthorizeActivity_z
import com.telredex.linker.ui.activity_.authorize.AuthorizeChangeActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizePresenter
import com.telredex.linker.ui.activity_.authorize.AuthorizeRelevanceOrgActivity
import com.telredex.linker.ui.activity_.authorize.SelectDeviceActivity_z
import com.telredex.linker.ui.activity_.authorize.SelectProductActivity_z
import com.telredex.linker.ui.activity_.authorize.adapter.AuthorizeAdapter
import com.telredex.linker.ui.activity_.authorize.adapter.MenberAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeListJson
import com.telredex.linker.ui.activity_.authorize.gson.MenberJson
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.ViewUtil
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.onClick
import org.simple.eventbus.Subscriber
import java.io.Serializable

class AuthorizeFragment : BaseFragment<FragmentAuthorizeNewBinding,AuthorizePresenter>(), IView {

    /**
     * Supplies the presenter; handleMessage receives its replies through Message.obtain(this).
     */
    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    /**
     * The member picked in the search panel; null means no person filter, and it counts as one of
     * the three filters that enable searching.
     */
    var teamUser: TeamUser? = null
    var adapter: AuthorizeAdapter? = null
    var menberAdapter: MenberAdapter? = null
    /**
     * Terminal, product and person totals from the last result response, shown in the summary
     * line.
     */
    var orgNum:Int = 0
    var proNum:Int = 0
    var userNum:Int = 0
    /**
     * resultHasMore and menberHasMore decide whether a load-more pull fetches the next page;
     * menberInitHasMore keeps that flag for the unfiltered first member page so it can be restored
     * when the name box is emptied.
     */
    var resultHasMore:Boolean = false
    var menberHasMore:Boolean = false
    var menberInitHasMore:Boolean = false


    /**
     * "1", "0", or null for all; it is sent only when non-empty and is not enough on its own to
     * enable a search.
     */
    private var isShipment:String? = null
    /**
     * Index of the row whose presenter request is in flight, or -1 when none; handleMessage reads
     * and resets it.
     */
    private var operaPosition: Int = -1
    /**
     * pageNo pages the member search panel, while resultPageNo pages the authorization results;
     * the two are independent.
     */
    var pageNo: Int = 1 //从1开始
    var resultPageNo: Int = 1 //从1开始
    var key: String = ""

    /**
     * productList and deviceList are copies of the shared selections made each time a query is
     * built.
     */
    var productList: ArrayList<Product> = arrayListOf()
    var deviceList: ArrayList<Device> = arrayListOf()
    var authorizeList: ArrayList<Authorize> = arrayListOf()
    var menberList: ArrayList<TeamUser> = arrayListOf()
    var initMenberList: ArrayList<TeamUser> = arrayListOf()

    //更新列表
    @Subscriber(tag = "updateAuthorizeList")
    private fun updateEB(s: String) {
        // Any event tagged updateAuthorizeList restarts the results from page 1; the string
        // payload is ignored.
        resultPageNo = 1
        getResult()
    }

    override fun initAny() {
        // The selection lists are shared globals, so they are emptied here and in onDestroy to
        // keep picks from leaking between fragment instances.
        AppConst.SELECT_PRODUCT_LIST_Z.clear()
        AppConst.SELECT_DEVICE_LIST_Z.clear()
        // Only load-more is used on the result list; restarting from page 1 happens through
        // search, filters or events instead.
        vb.sr.setEnableRefresh(false)
        initListener()
        changeButtonState()
    }

    private fun changeButtonState() {
        ViewUtil.hideSoftInput(vb.etName, requireActivity())
        // The button looks disabled until at least one product, terminal or person is chosen; the
        // shipment filter alone does not count.
        if (AppConst.SELECT_DEVICE_LIST_Z.size == 0 && AppConst.SELECT_PRODUCT_LIST_Z.size == 0 && teamUser == null) {
            vb.btSearch.background = resources.getDrawable(R.drawable.btn_no)
        } else {
            vb.btSearch.background = resources.getDrawable(R.drawable.btn_selector)
        }
    }

    /**
     * Resets all three shipment chips to the unselected style, then highlights the tapped one.
     */
    private fun setSelectedUI(selectedTv:TextView){
        vb.tvHave.setTextColor(Color.parseColor("#B5B5B5"))
        vb.tvHave.setBackgroundResource(R.drawable.bg_baidi_fff_14dp)
        vb.tvAll.setTextColor(Color.parseColor("#B5B5B5"))
        vb.tvAll.setBackgroundResource(R.drawable.bg_baidi_fff_14dp)
        vb.tvNotHave.setTextColor(Color.parseColor("#B5B5B5"))
        vb.tvNotHave.setBackgroundResource(R.drawable.bg_baidi_fff_14dp)

        selectedTv.setTextColor(Color.parseColor("#FFFFFF"))
        selectedTv.setBackgroundResource(R.drawable.bg_lvdi_14dp)

        // Changing the shipment filter refetches page 1 only when another filter is already set,
        // matching the rule enforced by btSearch.
        if(AppConst.SELECT_DEVICE_LIST_Z.size == 0 && AppConst.SELECT_PRODUCT_LIST_Z.size == 0 && teamUser == null){
        }else{
            resultPageNo = 1
            getResult()
        }

    }

    fun initListener() {
        vb.tvHave.setOnClickListener {
            isShipment = "1"
            setSelectedUI(it as TextView)
        }
        vb.tvAll.setOnClickListener {
            isShipment = null
            setSelectedUI(it as TextView)
        }
        vb.tvNotHave.setOnClickListener {
            isShipment = "0"
            setSelectedUI(it as TextView)
        }
        // Both pickers use request code 101; onActivityResult tells them apart by result code,
        // 1001 for products and 1002 for terminals.
        vb.rlProduct.onClick {
            startActivityForResult(
                Intent(activity, SelectProductActivity_z::class.java)
                    .putExtra("maxNum", 5),
                101
            )
        }
        vb.rlDevice.setOnClickListener {
            startActivityForResult(
                    Intent(activity, SelectDeviceActivity_z::class.java)
                    .putExtra("maxNum", 20),
                101
            )
        }
        vb.rlPerson.setOnClickListener {
            // The member list is emptied before the panel opens, so freshMenberAdapter shows the
            // empty view until data arrives.
            menberList.clear()
            freshMenberAdapter()
            showPopwindow()
        }
        // Tapping the panel area itself dismisses it, like the cancel button, without changing the
        // selected member.
        vb.llSearchPeople.setOnClickListener {
            vb.llSearchPeople.visibility = View.GONE
            changeButtonState()
        }
        vb.tvCancel.setOnClickListener {
            vb.llSearchPeople.visibility = View.GONE
            changeButtonState()
        }
        // Each cancel button clears one filter, re-evaluates the search button and hides that
        // filter's label and markers; no new query is run.
        vb.tvProductCancel.setOnClickListener {
            AppConst.SELECT_PRODUCT_LIST_Z.clear()
            changeButtonState()
            vb.tvProductName.text = ""
            vb.viewProductRight.visibility = View.GONE
            vb.tvProductCancel.visibility = View.GONE
        }
        vb.tvDeviceCancel.setOnClickListener {
            AppConst.SELECT_DEVICE_LIST_Z.clear()
            changeButtonState()
            vb.tvDeviceName.text = ""
            vb.viewDeviceRight.visibility = View.GONE
            vb.tvDeviceCancel.visibility = View.GONE
        }
        vb.tvPersonCancel.setOnClickListener {
            teamUser = null
            changeButtonState()
            vb.tvPersonName.text = ""
            vb.viewPersonRight.visibility = View.GONE
            vb.tvPersonCancel.visibility = View.GONE
        }

        // Load-more on the member panel advances pageNo optimistically; getMenberData steps it
        // back if the request fails.
        vb.srPop.setOnLoadMoreListener {
            if (menberHasMore){
                pageNo += 1
                getMenberData()
            }else{
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                vb.srPop.finishLoadMore()
            }
        }

        vb.sr.setOnLoadMoreListener {
            if (resultHasMore){
                resultPageNo += 1
                getResult()
            }else{
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                vb.sr.finishLoadMore()
            }
        }

        vb.etName.setOnEditorActionListener { v, actionId, event ->
            key = vb.etName.text.toString().trim()
            // Blank input after trimming is ignored; the method returns false so the editor's
            // default action handling still runs.
            if(key.length > 0){
                ViewUtil.hideSoftInput(vb.etName, requireActivity())
                pageNo = 1
                getMenberData()
            }
            false
        }

        vb.etName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Emptying the box restores the cached first page and its has-more flag without a
                // network call; any other text restarts the search at page 1 on every change.
                if (s.toString().isEmpty()) {
                    pageNo = 1
                    key = ""
                    menberHasMore = menberInitHasMore
                    menberList.clear()
                    menberList.addAll(initMenberList)
                    freshMenberAdapter()
                } else {
                    key = s.toString()
                    pageNo = 1
                    getMenberData()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        vb.btSearch.setOnClickListener {
            if(AppConst.SELECT_DEVICE_LIST_Z.size == 0 && AppConst.SELECT_PRODUCT_LIST_Z.size == 0 && teamUser == null){
            }else{
                // Records an analytics event before the search, and only when a filter is set.
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "query_search", "搜索")
                resultPageNo = 1
                getResult()
            }
        }

    }

    //获取结果列表
    private fun getResult() {

        // Builds form fields: paging with a fixed size of 10, then each filter that is present.
        var hashmap = hashMapOf<String,String>()

        hashmap.put("pageNo",resultPageNo.toString())
        hashmap.put("pageSize","10")
        if (!isShipment.isNullOrEmpty()) hashmap.put("isShipment", isShipment!!)

        if (AppConst.SELECT_PRODUCT_LIST_Z.size > 0) {
            var jsonStr: String = ""
            productList.clear()
            productList.addAll(AppConst.SELECT_PRODUCT_LIST_Z)
            // Hand-builds a JSON string array from product ids, e.g. ids a and b give "a","b", and
            // after the trailing comma is cut the value is ["a","b"]; size > 0 guarantees the
            // string is non-empty before trimming.
            for (it in productList) {
                jsonStr += "\"" + it.id + "\","
            }
            jsonStr = jsonStr.substring(0, jsonStr.length - 1)
            jsonStr = "[$jsonStr]"
            hashmap.put("productJson", jsonStr)
        }

        if (AppConst.SELECT_DEVICE_LIST_Z.size > 0) {
            var jsonStr: String = ""
            deviceList.clear()
            deviceList.addAll(AppConst.SELECT_DEVICE_LIST_Z)
            // Same construction for terminals, sent under the orgIdJson key.
            for (it in deviceList) {
                jsonStr += "\"" + it.id + "\","
            }
            jsonStr = jsonStr.substring(0, jsonStr.length - 1)
            jsonStr = "[$jsonStr]"
            hashmap.put("orgIdJson",jsonStr)
        }

        if (teamUser != null) {
            hashmap.put("userId", teamUser!!.id)
            hashmap.put("userName", teamUser!!.name)
        }

        OkHttpUtils_.getInstance(activity).doPost("api/areafran/v2/getAreaFran", hashmap, true,object : OkHttpUtils_.OkHttpCallBackLinener{
            override fun success(json: String) {
                val teamUserJson = Gson().fromJson<AuthorizeListJson>(json,
                    AuthorizeListJson::class.java)
                if (teamUserJson.meta.success) {
                    val data = teamUserJson.data
                    proNum = data.proNum
                    userNum = data.userNum
                    orgNum = data.orgNum
                    vb.llSearchResult.visibility = View.VISIBLE
                    vb.tvSearchResult.text = "终端数:"+orgNum+" 产品数:"+proNum+" 人员数:"+userNum

                    val areaFranList = data.areaFranList
                    val pageSize:Int = areaFranList.pageSize
                    val count:Int = areaFranList.count

                    // More pages exist while fetched rows are fewer than count, e.g. pageSize 10
                    // and count 25: page 2 gives 20 < 25 (more), page 3 gives 30 < 25 (done).
                    resultHasMore = pageSize *resultPageNo < count
                    if(count > 0){
                        // Page 1 replaces the list; later pages append and close the load-more
                        // spinner.
                        if(resultPageNo == 1){
                            authorizeList.clear()
                        }else{
                            vb.sr.finishLoadMore()
                        }
                        if(areaFranList.list != null && areaFranList.list.size > 0){
                            authorizeList.addAll(areaFranList.list)
                        }
                    }else{
                        // An empty result rolls back any page increment and clears the list, so
                        // the adapter shows nothing.
                        undoLoadMore()
                        authorizeList.clear()
                    }

                    freshAdapter()
                } else {
                    // A server-side failure keeps the current list, undoes a pending page
                    // increment and shows the server's message.
                    undoLoadMore()
                    UIUtils.showToast(teamUserJson.meta.message)
                }
            }

            override fun failure(e: String?) {
                undoLoadMore()
            }
        })


    }

    /**
     * Steps resultPageNo back after a failed or empty load-more, so the next pull asks for the
     * same page again; on page 1 there is nothing to undo.
     */
    private fun undoLoadMore() {
        if (resultPageNo > 1) {
            resultPageNo--
            vb.sr.finishLoadMore()
        }
    }

    //列表adapter
    private fun freshAdapter() {
        // The adapter is created once over authorizeList itself, so later in-place changes to that
        // list only need notifyDataSetChanged.
        if (adapter == null) {
            vb.rv.layoutManager = LinearLayoutManager(activity)
            adapter = AuthorizeAdapter(activity, authorizeList)
            adapter?.setOnItemClickListener(object : AuthorizeAdapter.OnItemClickListener{
                // position selects the action, while po is the row index saved in operaPosition
                // for the presenter's reply.
                override fun onClick(authorize: Authorize, position: Int, po: Int) {
                    operaPosition = po
                    when (position) {
                        0 -> {
                            showLoading()
                            val hashmap = LinkedHashMap<String, Any>()
                            // Missing ids are sent as empty strings rather than null.
                            hashmap["orgId"] = authorize.orgId ?: ""
                            hashmap["productId"] = authorize.productId ?: ""
                            (mPresenter as AuthorizePresenter).authorizeRelevanceOrg(Message.obtain(this@AuthorizeFragment), hashmap, "addAuthorize")
                        }
                        1 -> {
                            // A null franState is replaced with an empty string before it is
                            // passed on.
                            if (authorize.franState == null) authorize.franState = ""
                            activity?.startActivityForResult(Intent(activity, AuthorizeChangeActivity::class.java)
                                .putExtra("id", authorize.id)
                                .putExtra("franState", authorize.franState), 1003)
                        }
                    }
                }
            })
            vb.rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }


    private fun getMenberData() {
        // The member query is sent as a hand-built GET query string; name is added only when a
        // search key exists.
        var p = "pageNo=$pageNo&pageSize=10"
        if(key.length > 0) p+= "&name=$key"
        OkHttpUtils.getInstance(activity).doGet("api/areafran/getUserList", p, object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String) {
                val teamUserJson = Gson().fromJson<MenberJson>(json, MenberJson::class.java)
                if (teamUserJson.meta.success) {
                    val pageSize:Int = teamUserJson.data.pageSize
                    val count:Int = teamUserJson.data.count

                    // Page 1 replaces the member list; later pages append and close the panel's
                    // load-more spinner.
                    if(pageNo == 1){
                        menberList.clear()
                    }else{
                        vb.srPop.finishLoadMore()
                    }

                    if(count > 0){
                        val list: List<TeamUser> = teamUserJson.data.list
                        // On the unfiltered first page, resets initMenberList and records whether
                        // more unfiltered pages exist, for restoring when the search text is
                        // cleared.
                        if(pageNo == 1 && key.isEmpty()){
                            //记录初始列表
                            initMenberList.clear()
                            menberInitHasMore = pageNo * pageSize < count
                        }
                        menberHasMore = pageSize *pageNo < count
                        menberList.addAll(list)

                        //数量大于0，且提示框在显示时才能刷新adapter
                        if (vb.llSearchPeople.visibility == View.VISIBLE) freshMenberAdapter()
                    }else{
                        // No matches: stop paging and switch the panel to its empty view.
                        menberHasMore = false
                        vb.srPop.visibility = View.GONE
                        vb.llEmpty.visibility = View.VISIBLE
                    }
                } else if (pageNo > 1) {
                    pageNo--
                    vb.srPop.finishLoadMore()
                }
            }

            override fun failure(e: Exception) {
                if (pageNo > 1) {
                    pageNo--
                    vb.srPop.finishLoadMore()
                }
            }
        })
    }


    private fun freshMenberAdapter() {
        // Toggles between list and empty view, creating the member adapter once over menberList.
        if (menberList.size == 0) {
            vb.srPop.visibility = View.GONE
            vb.llEmpty.visibility = View.VISIBLE
        } else {
            vb.srPop.visibility = View.VISIBLE
            vb.llEmpty.visibility = View.GONE
            if (menberAdapter == null) {
                menberAdapter = MenberAdapter(activity, menberList)
                menberAdapter?.setOnItemClickListener(object : MenberAdapter.OnItemClickListener {
                    // Choosing a member closes the panel, stores it as the person filter and shows
                    // its name with a cancel control.
                    override fun onClick(t: TeamUser) {
                        vb.llSearchPeople.visibility = View.GONE
                        vb.tvPersonCancel.visibility = View.VISIBLE
                        vb.viewPersonRight.visibility = View.VISIBLE
                        teamUser = t
                        changeButtonState()
                        vb.tvPersonName.text = teamUser!!.name
                    }
                })
            }
            // On page 1 the layout manager and adapter are attached again, which also resets the
            // list position; later pages only notify.
            if (pageNo == 1) {
                vb.rvPop.layoutManager = LinearLayoutManager(activity)
                vb.rvPop.adapter = menberAdapter
            }
            menberAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Opens the member panel with focus and keyboard on the name box, starting from an empty key
     * and empty text.
     */
    private fun showPopwindow() {
        vb.tvLeft.text = "人员"
        vb.llSearchPeople.visibility = View.VISIBLE
        ViewUtil.requestFocusAndShowSoftInput(vb.etName, requireActivity())
        key = ""
        vb.etName.setText("")
    }

    //选择产品，终端
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode, not requestCode, because both pickers share request code 101;
        // the label shows the single name or a count.
        when (resultCode) {
            1001 -> {
                if (AppConst.SELECT_PRODUCT_LIST_Z.size > 0) {
                    if (AppConst.SELECT_PRODUCT_LIST_Z.size == 1) {
                        vb.tvProductName.text = AppConst.SELECT_PRODUCT_LIST_Z[0].productName
                    } else {
                        vb.tvProductName.text = "已选择" + AppConst.SELECT_PRODUCT_LIST_Z.size + "个产品"
                    }
                    vb.tvProductCancel.visibility = View.VISIBLE
                    vb.viewProductRight.visibility = View.VISIBLE
                } else {
                    vb.tvProductName.text = ""
                    vb.tvProductCancel.visibility = View.GONE
                    vb.viewProductRight.visibility = View.GONE
                }
                changeButtonState()
            }

            1002 -> {
                if (AppConst.SELECT_DEVICE_LIST_Z.size > 0) {
                    if (AppConst.SELECT_DEVICE_LIST_Z.size == 1) {
                        vb.tvDeviceName.text = AppConst.SELECT_DEVICE_LIST_Z[0].orgName
                    } else {
                        vb.tvDeviceName.text = "已选择" + AppConst.SELECT_DEVICE_LIST_Z.size + "个终端"
                    }
                    vb.tvDeviceCancel.visibility = View.VISIBLE
                    vb.viewDeviceRight.visibility = View.VISIBLE
                } else {
                    vb.tvDeviceName.text = ""
                    vb.tvDeviceCancel.visibility = View.GONE
                    vb.viewDeviceRight.visibility = View.GONE
                }
                changeButtonState()
            }
        }
        // A successful edit result (request 1003) reloads the results from page 1.
        if(resultCode == Activity.RESULT_OK && requestCode == 1003){
            resultPageNo = 1
            getResult()
        }
    }

    /**
     * Clears the shared selections so the next screen starts with no product or terminal filter.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppConst.SELECT_PRODUCT_LIST_Z.clear()
        AppConst.SELECT_DEVICE_LIST_Z.clear()
    }


    override fun showMessage(message: String) {}

    /**
     * The waiting dialog shown before the presenter request; hideLoading closes it.
     */
    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            // What 15 carries: presenter data in message.str, passed with the tapped row's orgId
            // to the relevance screen.
            15 -> {
                if (operaPosition != -1) {
                    val authorize = authorizeList[operaPosition]
                    operaPosition = -1
                    startActivity(Intent(activity, AuthorizeRelevanceOrgActivity::class.java)
                        .putExtra("dataJson", message.str)
                        .putExtra("orgId", authorize.orgId)
                        .putExtra("from", "addAuthorize"))
                }
            }
            -15 -> {
                // For -15, the add screen opens only when message.str is "ok"; operaPosition is
                // reset first, so a reply without a new tap is ignored.
                if (operaPosition != -1) {
                    val authorize = authorizeList[operaPosition]
                    operaPosition = -1
                    if ("ok" == message.str) {
                        startActivity(Intent(activity, AddAuthorizeActivity_z::class.java)
                            .putExtra("authorize", authorize as Serializable))
                    }
                }
            }
        }
    }

    /**
     * Returning true enables event bus delivery, which updateEB relies on for its
     * updateAuthorizeList events.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
