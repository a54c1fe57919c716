/*
 * Lets the user pick a terminal from a paged, searchable list of organizations filtered by the
 * orgType extra. getData posts pageNo, a page size of 30 and the search key as JSON. It then
 * merges the returned page into deviceList, and freshAdapter renders that list. Refresh,
 * load-more, the search action and clearing the search box each adjust pageNo and key before
 * calling getData. Tapping an item posts the device on two event buses and closes the screen. A
 * sticky DeviceEvent handler records the selected name so the adapter can mark it.
 */
package com.telredex.linker.ui.activity_.online

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.online.adapter.DeviceAdapter
import com.telredex.linker.ui.activity_.online.eventbus.DeviceEvent
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp

/**
 * @Description:  选择终端
 */
class SelectDeviceActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    private val et_search by lazy { findViewById<EditText>(R.id.et_search) }
    private val sr by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    /**
     * Set after each successful response and read by load-more to decide whether to request the
     * next page.
     */
    var hasMore = false

    var adapter: DeviceAdapter? = null
    /**
     * One-based page index; replaced by the page number in each response and stepped back when a
     * request fails.
     */
    var pageNo = 1
    var key = "" // 搜索关键字
    var deviceName = ""    //   设备名称（已选择的设备名称）
    /**
     * This same list instance is handed to DeviceAdapter, and getData mutates it in place before
     * calling notifyDataSetChanged.
     */
    var deviceList = ArrayList<Device>()
    var orgType: String? = null

    override fun initData() {
        tv_title?.text = "选择终端"
        orgType = intent.getStringExtra("orgType")
        getData()
    }

    override fun initListener() {
        sr.setOnRefreshListener {
            pageNo = 1
            getData()
            // The refresh indicator is dismissed right away rather than when the request finishes;
            // the waiting dialog covers the request itself.
            sr.finishRefresh()
        }
        sr.setOnLoadMoreListener {
            if (hasMore) {
                pageNo++
                getData()
            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
            }
            sr.finishLoadMore()
        }

        //  设置搜索监听
        et_search.setOnEditorActionListener { view, _, _ ->
            key = view?.text.toString().trim()
            pageNo = 1
            getData()
            false
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Emptying the box drops the filter and reloads page 1 without the user pressing
                // search.
                if (s.toString().isEmpty()) {
                    pageNo = 1
                    key = ""
                    getData()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun getData() {
        // This local map shadows the field named key, which is why the search text is read through
        // this.key.
        val key = LinkedHashMap<String, Any>()
        key["pageNo"] = pageNo
        key["pageSize"] = 30
        key["delType"] = 0
        key["orgName"] = this.key  // 搜索关键字
        key["orgType"] = orgType.orEmpty()
        showWaitingDialog("")

        RxHttp.postJson(AppConst.BASE_URL + "task/api/organize/selectOrganizePage")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(key)
                .asBaseBeanPageList(Device::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`<PageList<Device>>(this))
                .subscribe({
                    hideWaitingDialog()
                    // A server-reported page of 1 clears the list before adding, so refresh and
                    // search replace results while later pages append.
                    pageNo = it.pageNo
                    if (pageNo == 1) {
                        deviceList.clear()
                    }
                    it.list?.let {
                        deviceList.addAll(it)
                    }
                    hasMore = MyHelper.isMorePage(it)
                    freshAdapter()
                }, OnError {
                    UIUtils.showToast(it.errorMsg ?: "未知错误")
                    // Undoes the load-more increment so the next attempt requests the same page.
                    // For example, a failed page 3 sets pageNo back to 2, and the next load-more
                    // asks for 3 again. A failure on page 1 leaves it at 1.
                    if (pageNo > 1) {
                        pageNo--
                    }
                    hideWaitingDialog()
                })
    }

    private fun freshAdapter() {
        // The first response creates the adapter and configures the RecyclerView; every later
        // response only refreshes it.
        if (adapter == null) {
            adapter = DeviceAdapter(this, deviceList, deviceName)
            adapter?.setOnItemClickListener {
                // Publishes the chosen device as a DeviceEvent on the greenrobot bus and as a raw
                // Device tagged "selectDevice" on the simple EventBus, then closes the screen.
                EventBus.getDefault().post(DeviceEvent(it))
                org.simple.eventbus.EventBus.getDefault().post(it, "selectDevice")
                finish()
            }

            rv.layoutManager = LinearLayoutManager(this)
            rv.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, resources.getColor(R.color.bg)))
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    //粘性事件，当然也支持普通事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: DeviceEvent) { //函数名可任意命名，但所带参数和eventBus类型必须一致
        // Events without a device or an orgName are ignored. If one arrives before the adapter
        // exists, the stored deviceName is still passed to the adapter constructor later.
        if (event.getDevice() == null || event.getDevice()?.orgName == null) {
            return
        }
        deviceName = event.getDevice()?.orgName.orEmpty()
        adapter?.key = deviceName
        adapter?.notifyDataSetChanged()
        //有Subscribe注解的方法不能为private
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_device
    }
}
