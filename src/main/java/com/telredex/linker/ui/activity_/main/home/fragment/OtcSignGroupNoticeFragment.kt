/*
 * Shows the incomplete entries fetched from "api/otcplan/getUnCompleteList", with summary counts
 * above the list and two sortable header columns. initData reads "id" from the host activity's
 * intent and starts the first load. Pull-to-refresh, load-more and both header clicks change the
 * shared pageNo, orderField and orderRule, then call getData. On success, palse parses the JSON
 * with Gson, fills the counters, replaces or appends to mList and refreshes the adapter. When a
 * request or response fails, pageNo is stepped back so the same page can be asked for again.
 */
package com.telredex.linker.ui.activity_.main.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.main.home.OtcSignGroupActivity
import com.telredex.linker.ui.activity_.main.home.adapter.OtcSignGroupAdapter
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignGroup
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import org.jetbrains.anko.onClick

class OtcSignGroupNoticeFragment : BaseFragment_() {

    /**
     * Each view is looked up on first access; mRootView!! throws if that happens before the root
     * view exists.
     */
    private val ll_top: LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_top) }
    private val iv_arrow_left: ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_arrow_left) }
    private val tv_time: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_time) }
    private val iv_arrow_right: ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_arrow_right) }
    private val tv_visit_num: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_visit_num) }
    private val tv_complete: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_complete) }
    private val tv_unvisit_num: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_unvisit_num) }
    private val ll: LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll) }
    private val ll_name: LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_name) }
    private val iv_name: ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_name) }
    private val ll_complete: LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_complete) }
    private val iv_complete: ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_complete) }
    private val sr: SmartRefreshLayout by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv: RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    private val tv_remind_all: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_remind_all) }
    private val ll_empty: LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_empty) }
    private val lottie_likeanim: LottieAnimationView by lazy { mRootView!!.findViewById<LottieAnimationView>(R.id.lottie_likeanim) }

    /**
     * The JVM name keeps this getter from clashing with the inherited Fragment getActivity();
     * getId_2 below does the same for getId().
     */
    @get:JvmName("getActivity_2")
    var activity: OtcSignGroupActivity? = null
    var adapter: OtcSignGroupAdapter? = null
    override fun getLayoutId() = R.layout.fragment_otc_sign_group


    override fun initData() {
        tv_remind_all?.visibility = View.GONE
        // Throws ClassCastException unless the fragment is hosted by OtcSignGroupActivity.
        activity = mContext as OtcSignGroupActivity
        val bundle = activity!!.intent.extras
        bundle?.run {
            get("id")?.let { id = it as String }
        }
        ll_top.visibility = View.GONE
        getData()
    }

    override fun initListener() {

        sr?.run {
            setOnRefreshListener {
                // Going back to page 1 makes palse clear mList instead of appending to it.
                pageNo = 1
                lottie_likeanim.visibility = View.VISIBLE
                getData()
            }
            setOnLoadMoreListener {
                // hasMore is only set by a successful palse, so load-more before any data has
                // arrived just shows the toast.
                if (hasMore) {
                    pageNo++
                    getData()
                } else {
                    UIUtils.showToast(this@OtcSignGroupNoticeFragment.resources.getString(R.string.no_more_data))
                    sr.finishLoadMore()
                }
            }
        }

        ll_complete?.onClick { comleteClick() }

        ll_name?.onClick { nameClick() }
    }

    var orderField = 2  // 排序字段 3 = 名称，2 = 完成情况
    var orderRule = 1  // 排序规则，默认 1，再次点击切换为 2
    /**
     * The first click on the name column sorts ascending (field 3, rule 1). Later clicks toggle
     * between rule 2 and rule 1, and the arrow icon follows. For example: field 2, then click
     * gives 3/1 (up), click gives 3/2 (down), click gives 3/1 (up). The completion icon is reset
     * and paging restarts.
     */
    private fun nameClick() {
        if (orderField == 3) {
            if (orderRule == 1) {
                orderRule = 2
                iv_name?.setImageResource(R.drawable.shaixuan_xia)
            } else {
                orderRule = 1
                iv_name?.setImageResource(R.drawable.shaixuan_shang)
            }
        } else {
            orderField = 3
            orderRule = 1
            iv_name?.setImageResource(R.drawable.shaixuan_shang)
        }
        iv_complete?.setImageResource(R.drawable.shaixuan_moren)
        pageNo = 1
        getData()
    }

    /**
     * Mirrors nameClick for the completion column (field 2), resetting the name icon instead.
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
        iv_name?.setImageResource(R.drawable.shaixuan_moren)
        pageNo = 1
        getData()
    }

    var pageNo = 1
    var hasMore = false
    @get:JvmName("getId_2")
    var id = ""
    var mList = arrayListOf<OtcSignGroup.DataBean.ListBeanX.ListBean>()
    private fun palse(json: String) {
        val gson = Gson()
        val signGroup = gson.fromJson(json, OtcSignGroup::class.java)
        // The counters and list change only when meta reports success.
        if (signGroup.meta.isSuccess) {
            signGroup.data?.run {
                tv_visit_num?.text = targets.toString()
                tv_unvisit_num?.text = unVisitOrgNum.toString()
                // The completed count is derived. For example, 10 targets with 3 not completed
                // shows 7.
                tv_complete?.text = (targets - notCompletions).toString()
                list?.run {
                    val total = count
                    if (total > 0) {
                        sr?.visibility = View.VISIBLE
                        ll_empty?.visibility = View.GONE

                        // The fragment's page number is taken from the server response.
                        this@OtcSignGroupNoticeFragment.pageNo = this.pageNo
                        // With pageSize 1000 and count 1500, page 1 gives 1000 < 1500, so there is
                        // more. Page 2 gives 2000 < 1500, so there is none.
                        hasMore = (pageSize * pageNo) < total
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNo == 1) {
                            mList.clear()
                        }
                        mList.addAll(this.list)
                        freshAdapter()
                    } else {
                        sr?.visibility = View.GONE
                        ll_empty?.visibility = View.VISIBLE
                    }
                } ?: kotlin.run {
                    sr?.visibility = View.GONE
                    ll_empty?.visibility = View.VISIBLE
                }

            }
        } else if (pageNo > 1) {
            // A response without success undoes the increment made by load-more.
            pageNo--
        }

    }

    /**
     * The first call creates the layout manager and an adapter over mList; later calls only notify
     * it of changes.
     */
    private fun freshAdapter() {
        if (adapter == null) {
            rv?.layoutManager = LinearLayoutManager(mContext)
            adapter = OtcSignGroupAdapter(mContext!!, mList, 2)
            rv?.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun getData() {
        // dataType is fixed at 2 and pageSize at 1000. The sort fields come from the header click
        // handlers.
        val params = "endTimeStr=${id}&orderField=${orderField}&orderRule=${orderRule}&dataType=${2}&pageNo=${pageNo}&pageSize=${1000}"
        OkHttpUtils.getInstance(mContext).doGet("api/otcplan/getUnCompleteList", params, object : OkHttpUtils.OkHttpCallBackLinener {
            // Stops both indicators and rolls pageNo back, so the next load-more retries the same
            // page.
            override fun failure(e: Exception?) {
                sr?.finishRefresh()
                if (pageNo > 1) {
                    sr?.finishLoadMore()
                    pageNo--
                }
                lottie_likeanim?.visibility = View.GONE
            }

            // The indicators are stopped before parsing, so they end even if the response reports
            // failure.
            override fun success(json: String) {
                sr?.finishRefresh()
                if (pageNo > 1) {
                    sr?.finishLoadMore()
                }
                lottie_likeanim?.visibility = View.GONE
                palse(json)
            }
        })
    }


}
