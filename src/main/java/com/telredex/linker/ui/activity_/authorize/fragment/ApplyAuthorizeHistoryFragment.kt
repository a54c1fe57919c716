/*
 * Shows a paged, filterable history of authorization applications. Every status change,
 * pull-to-refresh, event-bus signal or salesperson pick resets pageNo to 1 and calls initData,
 * which sends the current filters to the presenter. handleMessage then merges the reply into
 * authorizeList, which the adapter shares, so one notifyDataSetChanged redraws the rows. Load-more
 * raises pageNo only while resultHasMore is true, and a failed page rolls pageNo back.
 */
package com.telredex.linker.ui.activity_.authorize.fragment

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.FragmentWaitAuthorizeBinding
import com.telredex.linker.ui.activity_.authorize.AuthorizeEveryDetailActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizePresenter
import com.telredex.linker.ui.activity_.authorize.SelectUserActivity
import com.telredex.linker.ui.activity_.authorize.adapter.ApplyAuthorizeAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeTipBean
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.internals.AnkoInternals
import org.simple.eventbus.Subscriber

class ApplyAuthorizeHistoryFragment : BaseFragment<FragmentWaitAuthorizeBinding, AuthorizePresenter>(), IView {

    lateinit var adapter: ApplyAuthorizeAdapter
    /**
     * Set only from a successful reply in handleMessage; load-more checks it before asking for
     * another page.
     */
    var resultHasMore: Boolean = false
    /**
     * 1-based page to request, overwritten by the page number the server reports back.
     */
    private var pageNo = 1
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll, never reassigned.
     */
    var authorizeList = ArrayList<Authorize>()
    private var daibiaoName: String = ""
    /**
     * Empty means no salesperson filter, and initData then leaves userId out.
     */
    private var daibiaoId: String = ""
    private var franStatus = -1//审核状态 -1：全部 0 已通过 1 审核中 2 未通过


    /**
     * A post with this tag reloads from page 1; already loaded rows are dropped once the page-1
     * reply clears the list.
     */
    @Subscriber(tag = "updateAuthorizeList")
    private fun updateEB(str: String) {
        pageNo = 1
        initData()
    }

    override fun initAny() {
        vb.rlSelect.visibility = View.GONE
        vb.tvDate.text = "状态"
        initListener()
        // initAdapter must run before initData, because the reply handler calls
        // notifyDataSetChanged on the lateinit adapter.
        initAdapter()
        initData()
    }

    private fun initData() {
        val message = Message.obtain(this@ApplyAuthorizeHistoryFragment)
        val hashMap = HashMap<String, Any>()
        hashMap["pageNo"] = pageNo
        // Page size goes out as a string while pageNo is an Int; resultHasMore uses the pageSize
        // the reply reports, not this value.
        hashMap["pageSize"] = "10"
        if (daibiaoId.isNotEmpty()) {
            hashMap["userId"] = daibiaoId
        }

        // -1 means all statuses, so the key is omitted rather than sent.
        if (franStatus != -1) {
            hashMap.put("franStatus", franStatus)

        }

        message.obj = hashMap
        showLoading()
        mPresenter.getAreaFranApplyRecordList(message)
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)

        adapter = ApplyAuthorizeAdapter(authorizeList, 1)
        vb.rv.adapter = adapter //设置adapter

        adapter.addChildClickViewIds(R.id.tv_add_au, R.id.ll_root)
        adapter.setOnItemChildClickListener { _, view, position ->
            val authorize = authorizeList[position]

            when (view.id) {
                R.id.ll_root -> {
                    // A null franState is replaced with an empty string on the list item itself
                    // before the detail screen opens.
                    if (authorize.franState == null) {
                        authorize.franState = ""
                    }
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "apply_authorization_apply_record_details") //申请授权-申请记录-详情
                    activity?.let {
                        // The detail screen gets the application id plus a from marker naming this
                        // list.
                        AnkoInternals.internalStartActivity(it, AuthorizeEveryDetailActivity::class.java,
                                arrayOf("id" to authorize.franId, "title" to "授权详情", "from" to "applyAuthorizeHistory"))
                    }
                }
            }
        }
    }

    private fun initListener() {
        vb.tvDaibiao.setOnClickListener {
            activity?.let {
                // Request code 1110; the chosen user is not read in this fragment, and setDaibiao
                // is the public way to apply it.
                AnkoInternals.internalStartActivityForResult(it, SelectUserActivity::class.java, 1110,
                        arrayOf("title" to "业务员", "from" to "applyAuthorize"))
            }
        }

        vb.tvDate.setOnClickListener {
            BottomMenu
                .show(activity as AppCompatActivity, arrayOf("全部", "审核中", "已通过", "未通过") as Array<out String>) { text, index ->
                    vb.tvDate.text = text
                    // Menu order differs from the status codes: index 1 (in review) maps to 1,
                    // index 2 (passed) to 0, index 3 (not passed) to 2, and index 0 clears the
                    // filter with -1.
                    franStatus = when (index) {
                        0 -> -1
                        1 -> 1
                        2 -> 0
                        3 -> 2
                        else -> franStatus
                    }
                    pageNo = 1
                    initData()
                }
                .setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#222222")))

        }

        vb.sr.setOnRefreshListener {
            pageNo = 1
            initData()
        }

        vb.sr.setOnLoadMoreListener {
            // When there are no more pages no request is sent, so the load-more spinner has to be
            // closed here.
            if (resultHasMore) {
                pageNo++
                initData()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                vb.sr.finishLoadMore()
            }
        }
    }

    override fun getPresenter(): AuthorizePresenter = AuthorizePresenter()

    override fun useEventBus() = true
    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {}

    /**
     * -4 leaves the list as it is, takes back a load-more's page, closes both spinners and redraws
     * the empty state.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -4 -> {
                if (pageNo > 1) pageNo--
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                if (authorizeList.size > 0) {
                    vb.rv.visibility = View.VISIBLE
                    vb.llEmptyWeight.visibility = View.GONE
                } else {
                    vb.rv.visibility = View.GONE
                    vb.llEmptyWeight.visibility = View.VISIBLE
                }
            }
            4 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val str=message.str
                // Gson returns null for a null string and throws on malformed JSON; neither case
                // is caught here.
                val bean = Gson().fromJson(str, AuthorizeTipBean::class.java)
                if (bean.meta.isSuccess) {
                    val data = bean.data
                    val list = data.list
                    // Adopting the server's page number keeps pageNo in step even if it differs
                    // from the one requested.
                    pageNo = data.pageNo
                    val pageSize = data.pageSize
                    val count = data.count
                    // Example: with pageSize 10 and count 25, page 2 gives true (20 < 25) and page
                    // 3 gives false (30 is not below 25).
                    resultHasMore = pageSize * pageNo < count
                    // Page 1 replaces the list and later pages append; an empty or null page adds
                    // nothing but keeps the earlier rows.
                    if (pageNo == 1) {
                        authorizeList.clear()
                    }
                    if (list != null && list.size > 0) {
                        authorizeList.addAll(list)
                    }
                } else {
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again.
                    if (pageNo > 1) pageNo--
                    UIUtils.showToast(bean.meta.message)
                }
                adapter.notifyDataSetChanged()
                if (authorizeList.size > 0) {
                    vb.rv.visibility = View.VISIBLE
                    vb.llEmptyWeight.visibility = View.GONE
                } else {
                    vb.rv.visibility = View.GONE
                    vb.llEmptyWeight.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * daibiaoName is only displayed; daibiaoId is what filters the request.
     */
    fun setDaibiao(userName: String, userId: String) {
        daibiaoName = userName
        daibiaoId = userId
        vb.tvDaibiao.text = daibiaoName
        pageNo = 1
        initData()
    }
}
