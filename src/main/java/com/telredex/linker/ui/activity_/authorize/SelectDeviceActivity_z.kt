/*
 * Lets the user pick devices from a paged, searchable server list, sharing the picked set through
 * the global SELECT_DEVICE_LIST_Z. On start it snapshots that shared list into deviceListCopy and
 * shows only the already selected devices. A search (keyboard action or debounced typing),
 * pull-to-refresh or load-more sets pageNo and calls getData, which posts a request and merges the
 * returned page after the selected devices in deviceList. It then de-duplicates by id and redraws
 * through freshAdapter. Leaving by back restores the snapshot; either confirm button returns
 * result 1002 and keeps the shared list as it is.
 */
package com.telredex.linker.ui.activity_.authorize

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.textChanges
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst.BASE_URL
import com.telredex.linker.config.AppConst.SELECT_DEVICE_LIST_Z
import com.telredex.linker.config.AppConst.TOKEN
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.authorize.adapter.DeviceAdapter_z
import com.telredex.linker.ui.activity_.authorize.gson.DeviceJson
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import rxhttp.RxHttp

class SelectDeviceActivity_z : BaseActivity_<EmptyView?, EmptyPresenter?>() {
    private val et_search: EditText by lazy { findViewById<EditText>(R.id.et_search) }
    private val sr: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty_weight: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    private val btn_selected: Button by lazy { findViewById<Button>(R.id.btn_selected) }
    private val btn_select: Button by lazy { findViewById<Button>(R.id.btn_select) }
    /**
     * One-based page index: reset to 1 on refresh or a new search, and incremented by load-more
     * only while hasMore is true.
     */
    var pageNo = 1
    /**
     * Current search term; when empty, getData sends no orgName filter.
     */
    var key = ""
    var hasMore = false
    var deviceName = ""

    /**
     * Backing list handed to the adapter once, so it is only changed in place (clear/addAll) and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    var deviceList = ArrayList<Device>()
    /**
     * Snapshot of the shared selection taken in initData, so recoverDeviceList can undo any picks
     * made on this screen.
     */
    var deviceListCopy = ArrayList<Device>()
    /**
     * Holds the search-text subscription so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    var adapter: DeviceAdapter_z? = null

    /* 到达最大选择数
    */
    var maxNum = 20

    override fun getLayoutId(): Int {
        return R.layout.activity_select_customer_z
    }

    override fun initData() {
        ll_empty_weight.setBackgroundColor(Color.WHITE)

        // Falls back to 20 when the caller passes no limit; the value only reaches the adapter
        // when freshAdapter first creates it.
        maxNum = intent.getIntExtra("maxNum", 20)

        tv_right?.text = "确认"
        et_search.hint = "请输入终端名称搜索"

        deviceListCopy.clear()
        deviceListCopy.addAll(SELECT_DEVICE_LIST_Z)

        tv_title?.text = "选择终端"
        // With three devices already selected, the button reads "已选择：3".
        val i_size = SELECT_DEVICE_LIST_Z!!.size
        if (i_size > 0) {
            btn_selected.text = "已选择：" + i_size
        } else {
            btn_selected.text = "已选择：0"
        }

        // Before any search the list holds just the selected devices, so an empty selection shows
        // the empty view instead of the list.
        deviceList.addAll(SELECT_DEVICE_LIST_Z!!)
        if (SELECT_DEVICE_LIST_Z.size == 0) {
            sr.visibility = View.GONE
            ll_empty_weight.visibility = View.VISIBLE
        } else {
            ll_empty_weight.visibility = View.GONE
            sr.visibility = View.VISIBLE
        }
        freshAdapter()
        openKeyBoard(et_search)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        recoverDeviceList()
        finish()
    }

    /**
     * Puts the shared selection back to how it was on entry, discarding this screen's changes.
     */
    private fun recoverDeviceList() {
        SELECT_DEVICE_LIST_Z.clear()
        SELECT_DEVICE_LIST_Z.addAll(deviceListCopy)
    }

    /**
     * Sends the hardware back key through onBackPressed so the selection is restored, and returns
     * true to consume the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initListener() {
        iv_back?.setOnClickListener {
            recoverDeviceList()
            finish()
        }
        tv_right?.visibility = View.VISIBLE
        // Confirming keeps the shared list as modified and reports result code 1002 to the caller.
        tv_right?.setOnClickListener { v: View? ->
            setResult(1002)
            finish()
        }
        // 确认
        btn_select.setOnClickListener { v: View? ->
            setResult(1002)
            finish()
        }
        // 查看已选终端列表
        btn_selected.setOnClickListener { v: View? ->
            startActivityForResult(Intent(mContext, SeeSelectedDeviceActivity_z::class.java), 2001)
        }
        // Refresh restarts from page 1; finishRefresh runs right away rather than when the
        // asynchronous request returns.
        sr.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageNo = 1
            getData()
            sr.finishRefresh()
        }
        sr.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (hasMore) {
                pageNo++
                getData()
            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
            }
            sr.finishLoadMore()
        }

        // The keyboard action searches even with an empty box, which clears the filter; returning
        // false leaves the event unconsumed.
        et_search.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            key = v.text.toString().trim()
            pageNo = 1
            getData()
            hideKeyboard(v)
            false
        }
        // skip(1) drops the value textChanges emits on subscribe, and the 500 ms debounce waits
        // for typing to pause. Empty text is ignored here, so clearing the box does not reload.
        disposable = et_search.textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { charSequence: CharSequence ->
                val key = charSequence.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(key)) {
                    this.key = key
                    pageNo = 1
                    getData()
                }
            }
    }

    // 根据名字查找设备
    private fun getData() {
        val param: MutableMap<String, Any> = HashMap()
        param["pageNo"] = pageNo
        param["pageSize"] = 30
        // The search term is sent as the orgName filter.
        if (key.isNotEmpty()) param["orgName"] = key
        RxHttp.postJson(BASE_URL + "task/api/organize/selectCompanyOrganizePage")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(param)
            .asString()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({ json: String? ->
                val deviceJson = Gson().fromJson(json, DeviceJson::class.java)
                if (deviceJson.meta.success) {
                    val pageSize = deviceJson.data.pageSize
                    val count = deviceJson.data.count
                    // A first page rebuilds the list with the selected devices at the top.
                    if (pageNo == 1) {
                        this.deviceList.clear()
                        this.deviceList.addAll(SELECT_DEVICE_LIST_Z)
                    }
                    if (count > 0) {
                        // Example: pageSize 30 and count 75 give page 2 → 60 < 75, so more remain;
                        // page 3 → 90 < 75 is false.
                        hasMore = pageNo * pageSize < count
                    } else {
                        // Without a positive count, more pages exist unless this is the last page.
                        hasMore = !deviceJson.data.lastPage
                    }
                    val list: List<Device>? = deviceJson.data.list
                    if (null != list && list.size > 0) {
                        sr.visibility = View.VISIBLE
                        ll_empty_weight.visibility = View.GONE
                        this.deviceList.addAll(list)
                        // distinctBy keeps the first entry per id, so a selected device placed
                        // first wins over the server's copy, and overlapping pages add no
                        // duplicates.
                        val singletonList = this.deviceList.distinctBy { it.id }.toMutableList()
                        this.deviceList.clear()
                        this.deviceList.addAll(singletonList)
                    } else {
                        // An empty page shows the empty view only if nothing, selected devices
                        // included, is listed.
                        if (this.deviceList.size == 0) {
                            sr.visibility = View.GONE
                            ll_empty_weight.visibility = View.VISIBLE
                        } else {
                            ll_empty_weight.visibility = View.GONE
                            sr.visibility = View.VISIBLE
                        }
                    }
                    freshAdapter()
                }
            }, OnError { error: ErrorInfo -> })
    }


    /**
     * The first call creates the adapter and sets up the RecyclerView; later calls just redraw it
     * from deviceList.
     */
    private fun freshAdapter(){
        if(adapter == null){
            adapter = DeviceAdapter_z(this,deviceList, maxNum)
            // After each item click the counter is re-read from the shared list, so it reflects
            // whatever the adapter changed.
            adapter!!.setOnItemClickListener(object: DeviceAdapter_z.OnItemClicklistener{
                override fun onItemClick(device: Device?) {
                    val size = SELECT_DEVICE_LIST_Z.size
                    if (size > 0) {
                        btn_selected.text = "已选择：" + size
                    } else {
                        btn_selected.text = "已选择：0"
                    }
                }
            })
            rv.layoutManager = LinearLayoutManager(this)
            // Draws a 2-pixel divider between rows in the bg color.
            rv.addItemDecoration(
                RecycleViewDivider(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    2,
                    resources.getColor(R.color.bg)
                )
            )
            rv.adapter = adapter
        }else{
            adapter?.notifyDataSetChanged()
        }

    }

    override fun createPresenter(): EmptyPresenter? {
        return EmptyPresenter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes the counter and rows when the selected-list screen returns 2222; requestCode
        // is not checked.
        if (resultCode == 2222) {
            val size = SELECT_DEVICE_LIST_Z.size
            if (size > 0) {
                btn_selected.text = "已选择：" + size
            } else {
                btn_selected.text = "已选择：0"
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Stops the debounced search subscription so it cannot call getData after the activity is
     * gone.
     */
    override fun onDestroy() {
        if (null != disposable && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDestroy()
    }
}
