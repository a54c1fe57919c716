/*
 * Shows summary counts and a paged, sortable list of organisations for an id read from the host
 * activity's intent. initData reads the id and calls getData, which sends a GET built from id,
 * orderField, orderRule and pageNo. palse parses the reply into OtcSignSelf, fills the counters,
 * and replaces or extends mList before freshAdapter redraws it. Pull-to-refresh, load-more and the
 * two sort headers all change the shared pageNo or sort fields, then call getData again. Tapping a
 * row stores a Device in AppConst.DEVICE and opens CreateTaskActivity.
 */
package com.telredex.linker.ui.activity_.main.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.main.home.OtcSignSelfActivity
import com.telredex.linker.ui.activity_.main.home.adapter.OtcSignSelfAdapter
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignSelf
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class OtcSignSelfOnticeFragment : BaseFragment_() {
    private val iv_arrow_left by lazy {
        mRootView.find<ImageView>(R.id.iv_arrow_left)
    }
    private val tv_time by lazy {
        mRootView.find<TextView>(R.id.tv_time)
    }
    private val iv_arrow_right by lazy {
        mRootView.find<ImageView>(R.id.iv_arrow_right)
    }
    private val tv_visit_num by lazy {
        mRootView.find<TextView>(R.id.tv_visit_num)
    }
    private val tv_complete by lazy {
        mRootView.find<TextView>(R.id.tv_complete)
    }

    private val tv_unvisit_num by lazy {
        mRootView.find<TextView>(R.id.tv_unvisit_num)
    }

    private val ll by lazy {
        mRootView.find<LinearLayout>(R.id.ll)
    }

    private val ll_org by lazy {
        mRootView.find<LinearLayout>(R.id.ll_org)
    }

    private val iv_org by lazy {
        mRootView.find<ImageView>(R.id.iv_org)
    }

    private val ll_complete by lazy {
        mRootView.find<LinearLayout>(R.id.ll_complete)
    }

    private val iv_complete by lazy {
        mRootView.find<ImageView>(R.id.iv_complete)
    }


    private val sr by lazy {
        mRootView.find<SmartRefreshLayout>(R.id.sr)
    }

    private val rv by lazy {
        mRootView.find<RecyclerView>(R.id.rv)
    }

    private val ll_empty by lazy {
        mRootView.find<LinearLayout>(R.id.ll_empty)
    }
    var adapter: OtcSignSelfAdapter? = null

    var orderField = 2 //1 机构名称排序 2 完成率排序
    var orderRule = 1 //1 顺序 2 降序

    /**
     * Page to request next; palse overwrites it with the page number the server reports, and
     * failed loads step it back.
     */
    var pageNo = 1
    var hasMore = false
    /**
     * True only until the first request is sent, so only that request goes through OkHttpUtils_
     * instead of OkHttpUtils.
     */
    var init = true

    var id: String = ""

    var mList = ArrayList<OtcSignSelf.DataBean.ListBeanX.ListBean>()
    var activity: OtcSignSelfActivity? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_otc_sign_self_
    }

    override fun initData() {
        // The host must be OtcSignSelfActivity, or this cast throws; the id stays empty when the
        // intent has no "id" extra.
        activity = mContext as OtcSignSelfActivity
        val extras = activity!!.intent.extras
        if (null != extras) {
            extras["id"]?.let { id = it as String }
        }
        iv_arrow_left.visibility = View.GONE
        iv_arrow_right.visibility = View.GONE

        getData()
    }

    override fun initListener() {
        sr?.run {
            setOnRefreshListener {
                pageNo = 1
                getData()
            }
            setOnLoadMoreListener {
                // hasMore comes from the last palse; without more pages, finishLoadMore still has
                // to be called so the load-more indicator stops.
                if (hasMore){
                    pageNo++
                    getData()
                }else{
                    UIUtils.showToast(this@OtcSignSelfOnticeFragment.resources.getString(R.string.no_more_data))
                    sr?.finishLoadMore()
                }
            }
        }

        ll_complete?.onClick {
            comleteClick()
        }
        ll_org?.onClick {
            orgClick()
        }
    }

    private fun orgClick() {
        // Tapping the active column flips between 1 and 2, while switching columns always restarts
        // at 1; the other column's icon is reset and paging restarts at page 1.
        if (orderField == 1) {
            if (orderRule == 1) {
                orderRule = 2
                iv_org?.setImageResource(R.drawable.shaixuan_xia)
            } else {
                orderRule = 1
                iv_org?.setImageResource(R.drawable.shaixuan_shang)
            }
        } else {
            orderField = 1
            orderRule = 1
            iv_org?.setImageResource(R.drawable.shaixuan_shang)
        }
        iv_complete?.setImageResource(R.drawable.shaixuan_moren)
        pageNo = 1
        getData()
    }


    /**
     * Mirrors orgClick for orderField 2, so repeated taps give rule 1, 2, 1 and so on.
     */
    private fun comleteClick() {
        if (orderField == 2) {
            if (orderRule == 1) {
                orderRule = 2
                iv_complete?.setImageResource(R.drawable.shaixuan_xia)
            } else {
                orderRule = 1
                iv_complete?.setImageResource(R.drawable.shaixuan_shang)
            }
        } else {
            orderField = 2
            orderRule = 1
            iv_complete?.setImageResource(R.drawable.shaixuan_shang)
        }
        iv_org?.setImageResource(R.drawable.shaixuan_moren)
        pageNo = 1
        getData()
    }

    private fun palse(jsonString: String) {
        val oc = Gson().fromJson(jsonString, OtcSignSelf::class.java)
        // If meta reports failure, no views change and a page increment from load-more is undone;
        // a null data block also changes nothing.
        if (oc.meta.isSuccess) {
            oc.data?.run {
                val visits = targets
                tv_visit_num.text = visits.toString()

                val unVisit = unVisitOrgNum
                tv_unvisit_num.text = unVisit.toString()

                val unComplete = notCompletions
                // The completed count is derived, e.g. 12 targets with 5 notCompletions shows 7.
                tv_complete.text = (visits - unComplete).toString()

                tv_time.text = cycleStr

                if (null != list && list.count > 0) {
                    sr?.visibility = View.VISIBLE
                    ll_empty?.visibility = View.GONE

                    val count = list.count
                    this@OtcSignSelfOnticeFragment.pageNo = list.pageNo
                    // Uses the server's page number, e.g. pageSize 10 and count 25 gives true on
                    // page 2 (20 < 25) and false on page 3 (30 < 25).
                    hasMore = list.pageSize * pageNo < count
                    // Page 1 replaces the list, so a refresh or new sort order does not keep older
                    // rows; later pages append.
                    if (pageNo == 1) {
                        mList.clear()
                    }
                    mList.addAll(list.list)
                    freshAdapter()

                } else {
                    // An empty result hides the list and leaves mList and the adapter untouched.
                    sr?.visibility = View.GONE
                    ll_empty?.visibility = View.VISIBLE
                }
            }
        } else if (pageNo > 1) {
            pageNo--
        }
    }


    private fun freshAdapter() {
        // The adapter and layout manager are built once on the first result; later calls only
        // notify the adapter that was given mList.
        if (adapter == null && null != mContext) {
            rv?.layoutManager = LinearLayoutManager(mContext)
            adapter = OtcSignSelfAdapter(mContext, mList, 2)
            adapter!!.setOnItemClickListener(object : OtcSignSelfAdapter.OnItemClickListener {
                override fun onClick(listBean: OtcSignSelf.DataBean.ListBeanX.ListBean) {
                    var dev:Device = Device()
                    dev.orgName = listBean.orgName
                    dev.id = listBean.orgId
                    dev.orgType = listBean.orgType
                    // The chosen organisation is passed through the global AppConst.DEVICE, not
                    // through intent extras, before CreateTaskActivity starts.
                    AppConst.DEVICE = dev
                    mContext.startActivity<CreateTaskActivity>()
                }
            })
            rv?.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }


    private fun getData() {
        // dataType is fixed at 1; the other values are read from fields at call time, so callers
        // set pageNo or the sort fields first.
        val params =
                "id=$id&orderField=$orderField&orderRule=$orderRule&dataType=1&pageNo=$pageNo"

        if (init) {
            init = false
            OkHttpUtils_.getInstance(mContext)
                    .doGet("api/otcplan/getUnCompleteList", params, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                        override fun success(jsonString: String) {
                            palse(jsonString)
                        }
                        // A failed first request leaves pageNo and the views as they were and does
                        // not stop the refresh layout.
                        override fun failure(info: String?) {
                        }
                    })
        } else {
            OkHttpUtils.getInstance(mContext)
                    .doGet("api/otcplan/getUnCompleteList", params, object : OkHttpUtils.OkHttpCallBackLinener {
                        override fun success(jsonString: String) {
                            // Both indicators are stopped before parsing, whatever the response
                            // contains; finishLoadMore only matters when a page after the first
                            // was requested.
                            sr?.finishRefresh()
                            if (pageNo > 1) {
                                sr?.finishLoadMore()
                            }
                            palse(jsonString)
                        }

                        override fun failure(e: Exception?) {
                            sr?.finishRefresh()
                            if (pageNo > 1) {
                                sr?.finishLoadMore()
                                // Steps back the page that load-more added so that the next
                                // load-more requests the same page again.
                                pageNo--
                            }
                        }
                    })
        }
    }


}
