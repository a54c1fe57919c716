/*
 * Shows a paged list of sign persons for one process instance and keeps local deletions in the
 * shared GlobalVar.operaPersonMap. initAny sets up the load-more listener and the adapter, then
 * asks WorkPresenter.getSignList for page 1. The reply arrives in handleMessage, which merges the
 * page into the adapter and, on page 1, re-inserts map entries whose id contains "=". Deleting a
 * row (userType 2 only) toggles its name=phone key in the map, and people returned from
 * AddPersonActivity are prepended locally. showEmptyUI runs after each list change to swap between
 * the list and the empty view.
 */
package com.telredex.linker.functional.workflow.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentRecyclerviewPage4dpBinding
import com.telredex.linker.functional.workflow.AddPersonActivity
import com.telredex.linker.functional.workflow.WorkPresenter
import com.telredex.linker.functional.workflow.adapter.SignPersonAdapter
import com.telredex.linker.functional.workflow.bean.SignPersonBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils

/**
 * id is sent as processInstanceId, and an empty id skips loading entirely. userType goes into the
 * request and, when 2, enables deleting and map entries. from is passed to the presenter and, with
 * perm, decides whether the add button shows.
 */
class SignPersonFragment(
    private val id: String = "",
    private val userType: Int,
    private val from: String = "",
    private val perm: String = ""
) :
    BaseFragment<FragmentRecyclerviewPage4dpBinding, WorkPresenter>(), IView {
    private lateinit var adapter: SignPersonAdapter


    /****************上拉下拉 begin***************/
    private var hasMore = false
    /**
     * The page index starts at 1 and is overwritten with the server's pageNo on each successful
     * reply.
     */
    private var pageNo = 1
    /**
     * This is the page size requested, but hasMore is computed from the pageSize in the reply.
     */
    private val pageSize = 20
    private fun initListener() {
        vb.tvOpera.setOnClickListener {
            startActivityForResult(
                Intent(context, AddPersonActivity::class.java)
                    .putExtra("title", "添加实际参会客户")
                    .putExtra("id", id), AppConst.REQUEST_CODE_ADD_USER
            )
        }

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // hasMore stays false until a reply reports more rows, so a load-more before the
                // first success only shows the no-more toast.
                if (hasMore) {
                    pageNo += 1
                    initData(false)
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })
    }
    /****************上拉下拉 end***************/

    /****************RecyclerView begin***************/
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initAdapter() {
        val divider = MyItemDecoration(
            activity,
            1,
            UIUtils.dip2Px(12)
        )
        divider.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(divider)//设置分割线
        val layoutManager = LinearLayoutManager(activity)
        vb.rv.layoutManager = layoutManager
        adapter = SignPersonAdapter(perm)
        vb.rv.adapter = adapter
        adapter.addChildClickViewIds(R.id.iv_del)
        // The listener fires only for iv_del, the one registered child view, and deleting works
        // only when userType is 2.
        adapter.setOnItemChildClickListener { _adapter, _, position ->
            if (userType == 2) {
                val signPersonBean = _adapter.data[position] as SignPersonBean
                MyDialogView.getInstance()
                    .showConfirmDialog(
                        activity as AppCompatActivity,
                        "确定删除" + signPersonBean.userName + "吗"
                    ) {
                        // On the first delete the key is absent, so the row is stored with delFlag
                        // "1". Deleting a row whose key is already stored removes that entry
                        // instead.
                        val key = signPersonBean.userName + "=" + signPersonBean.phone
                        if (GlobalVar.operaPersonMap[key] == null) {
                            signPersonBean.delFlag = "1"
                            GlobalVar.operaPersonMap[key] = signPersonBean
                        } else {
                            GlobalVar.operaPersonMap.remove(key)
                        }
                        // The row is removed at the position captured at click time, with no
                        // reload from the server.
                        _adapter.data.removeAt(position)
                        _adapter.notifyItemRemoved(position)
                        showEmptyUI()
                    }
            }
        }
    }
    /****************RecyclerView end***************/

    /****************RV额外处理 begin***************/
    private fun addTempUser() {
        if (userType == 2) {
            val operaPersonMap = GlobalVar.operaPersonMap
            // Only values whose id contains "=" are added. Each one is inserted at index 0, so
            // they appear above the server rows in reverse iteration order.
            for ((_, value) in operaPersonMap) {
                val key = value.id
                if (key.contains("=")) {
                    adapter.data.add(0, value)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
    /****************RV额外处理 end***************/

    /****************接口回调 begin***************/
    override fun initAny() {
        // The add button is shown only when from is "shijicanhuirenyuan", userType is 2 and perm
        // is "E".
        if ("shijicanhuirenyuan" == from && userType == 2 && perm == "E") {
            vb.llOpera.visibility = View.VISIBLE
            vb.tvOpera.text = "添加"
        }
        // Pull-down refresh is disabled, so onRefresh does not fire from a pull, and page 1 comes
        // from the call below.
        vb.sr.setEnableRefresh(false)
        initListener()
        initAdapter()
        initData(true)
    }

    private fun initData(readCache: Boolean = false) {
        if (id.isNotEmpty()) {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["pageNo"] = pageNo
            map["pageSize"] = pageSize
            map["processInstanceId"] = id
            map["userType"] = userType
            map["bizType"] = 1
            // Only the first load passes readCache as true, so later pages show no waiting dialog.
            if (readCache) showLoading()
            val message = Message.obtain(this)
            mPresenter.getSignList(message, map, from)
        } else {
            vb.sr.finishRefresh()
            vb.sr.finishLoadMore()
        }
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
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
            13 -> {//人员列表获取成功
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val pageList = message.obj as PageList<SignPersonBean>
                val dataList = pageList.list
                pageNo = pageList.pageNo
                // With pageNo 2, pageSize 20 and count 45, 40 < 45 makes hasMore true. At page 3,
                // 60 ≥ 45 makes it false.
                hasMore = pageNo * pageList.pageSize < pageList.count
                if (!dataList.isNullOrEmpty()) {
                    // Server rows whose id is already a key in operaPersonMap are dropped before
                    // display.
                    dataList.removeAll { GlobalVar.operaPersonMap[it.id] != null }
                    // Page 1 replaces the whole list and then re-adds the map entries, while later
                    // pages append.
                    if (pageList.pageNo == 1) {
                        adapter.setList(dataList)
                        addTempUser()
                    } else {
                        adapter.addData(dataList)
                    }
                } else {
                    // An empty first page leaves only the map entries. An empty later page keeps
                    // the rows already loaded.
                    if (pageNo == 1) {
                        adapter.data.clear()
                        addTempUser()
                    }
                }
                showEmptyUI()
            }
            -13 -> {//人员列表获取失败
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // On failure, page 1 falls back to the map entries alone, and a failed later page
                // keeps the rows already shown.
                if (pageNo == 1) {
                    adapter.data.clear()
                    addTempUser()
                }
                showEmptyUI()
            }
        }
    }
    /****************接口回调 end***************/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {//添加实际参会客户回调
            if (requestCode == AppConst.REQUEST_CODE_ADD_USER) {
                if (data != null) {
                    // A person returned from AddPersonActivity gets userType 3 and is prepended to
                    // the adapter only. Nothing is written to operaPersonMap here.
                    val signPersonBean = SignPersonBean()
                    signPersonBean.userType = 3
                    val name = data.getStringExtra("name")
                    val phone = data.getStringExtra("phone")
                    signPersonBean.userName = name
                    signPersonBean.phone = phone
                    adapter.addData(0, signPersonBean)
                    showEmptyUI()
                }
            }
        }
    }

    private fun showEmptyUI() {
        // The empty view and the list are never visible together.
        if (adapter.data.isEmpty()) {
            vb.llEmpty.visibility = View.VISIBLE
            vb.rv.visibility = View.GONE
        } else {
            vb.llEmpty.visibility = View.GONE
            vb.rv.visibility = View.VISIBLE
        }
    }
}
