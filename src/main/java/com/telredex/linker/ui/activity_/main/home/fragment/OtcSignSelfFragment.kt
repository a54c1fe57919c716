/*
 * Shows a paged, sortable list of organisations for either the current or the previous cycle, with
 * header counters, from the api/otcplan/getUnCompleteList endpoint. initData takes the cycle from
 * the hosting OtcSignActivity and calls changeType, which sets the header and calls getData.
 * getData builds the query from currentFlag, orderField, orderRule and pageNo, and palse fills the
 * counters and mList before freshAdapter shows the rows. The arrows, the sort headers,
 * pull-to-refresh and load-more each set pageNo before calling getData, and the adapter shares
 * mList by reference.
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
import com.telredex.linker.ui.activity_.main.home.OtcSignActivity
import com.telredex.linker.ui.activity_.main.home.adapter.OtcSignSelfAdapter
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignSelf
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.utils.OkHttpUtils_

import org.jetbrains.anko.sdk15.listeners.onClick
import org.jetbrains.anko.startActivity

class OtcSignSelfFragment : BaseFragment_() {

    var activity: OtcSignActivity? = null
    /**
     * Each view is found lazily in mRootView on first use, so none may be touched before the
     * layout is inflated, or the !! throws.
     */
    private val iv_arrow_left:ImageView by lazy {
        mRootView!!.findViewById<ImageView>(R.id.iv_arrow_left)
    }
    private val tv_time:TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_time)
    }
    private val iv_arrow_right:ImageView by lazy {
        mRootView!!.findViewById<ImageView>(R.id.iv_arrow_right)
    }


    private val tv_visit_num:TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_visit_num)
    }
    private val tv_complete:TextView by lazy {  //完成
        mRootView!!.findViewById<TextView>(R.id.tv_complete)
    }
    private val tv_unvisit_num:TextView by lazy {
        mRootView!!.findViewById<TextView>(R.id.tv_unvisit_num)
    }

    private val ll:LinearLayout by lazy {
        mRootView!!.findViewById<LinearLayout>(R.id.ll)
    }
    private val ll_org:LinearLayout by lazy {  //机构
        mRootView!!.findViewById<LinearLayout>(R.id.ll_org)
    }
    private val iv_org:ImageView by lazy {
        mRootView!!.findViewById<ImageView>(R.id.iv_org)
    }
    private val ll_complete:LinearLayout by lazy {  //完成
        mRootView!!.findViewById<LinearLayout>(R.id.ll_complete)
    }
    private val iv_complete:ImageView by lazy {
        mRootView!!.findViewById<ImageView>(R.id.iv_complete)
    }
    private val sr:SmartRefreshLayout by lazy {
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr)
    }
    private val rv:RecyclerView by lazy {
        mRootView!!.findViewById<RecyclerView>(R.id.rv)
    }
    var adapter : OtcSignSelfAdapter? = null
    private val ll_empty:LinearLayout by lazy {  //暂无数据
        mRootView!!.findViewById<LinearLayout>(R.id.ll_empty)
    }


    var currentFlag = 1  //1:本周期；2:上周期
    var orderField = 2  //排序字段;1-机构名称;2-完成情况
    /**
     * Switches between 1 and 2 when the active sort header is clicked again, and is reset to 1
     * when the header changes.
     */
    var orderRule = 1
    var pageNo: Int = 1
    /**
     * True only until the first getData call, so at most one request can take the progress-dialog
     * path.
     */
    var init = true

    /**
     * Set by palse from the server's paging fields and read by the load-more listener.
     */
    var hasMore = false
    /**
     * The adapter is built on this same list, so palse clears it for page 1 and appends for later
     * pages, and notifyDataSetChanged then shows the change.
     */
    var mList = ArrayList<OtcSignSelf.DataBean.ListBeanX.ListBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_otc_sign_self
    }

    override fun initData() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = mContext as OtcSignActivity
        currentFlag = activity!!.currentFlag
        changeType()
    }

    override fun initListener() {
        iv_arrow_left?.onClick { leftClick() }
        iv_arrow_right?.onClick { rightClick() }

        sr?.setOnRefreshListener{
            // Resetting to page 1 makes palse clear mList instead of appending.
            pageNo = 1
            getData()
        }

        sr?.setOnLoadMoreListener {
            if(hasMore){
                pageNo = pageNo + 1
                getData()
            }else{
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                sr?.finishLoadMore()
            }
        }

        ll_complete?.onClick {comleteClick()}
        ll_org?.onClick { orgClick() }
    }

    /**
     * Clicking the active header flips orderRule, and switching to this header starts at rule 1.
     * Either way the other header's icon returns to default and paging restarts at page 1.
     */
    private fun orgClick() {
        if(orderField == 1){
            if(orderRule == 1){
                orderRule = 2
                iv_org?.setImageResource(R.drawable.shaixuan_xia)
            }else{
                orderRule = 1
                iv_org?.setImageResource(R.drawable.shaixuan_shang)
            }
        }else{
            orderField = 1
            orderRule = 1
            iv_org?.setImageResource(R.drawable.shaixuan_shang)
        }

        iv_complete?.setImageResource(R.drawable.shaixuan_moren)
        pageNo = 1
        getData()
    }

    /**
     * Mirrors orgClick for orderField 2, the default sort.
     */
    private fun comleteClick() {
        if(orderField == 2){
            if(orderRule == 1){
                orderRule = 2
                iv_complete?.setImageResource(R.drawable.shaixuan_xia)
            }else{
                orderRule = 1
                iv_complete?.setImageResource(R.drawable.shaixuan_shang)
            }
        }else{
            orderField = 2
            orderRule = 1
            iv_complete?.setImageResource(R.drawable.shaixuan_shang)
        }
        iv_org?.setImageResource(R.drawable.shaixuan_moren)
        pageNo = 1
        getData()
    }

    /**
     * Example: targets 10 and notCompletions 3 show 7 as complete. With count 25 and pageSize 10,
     * page 2 gives 20 < 25, so hasMore is true, and page 3 gives 30 < 25, so it is false. If data
     * is null, nothing on screen changes.
     */
    private fun palse(json: String) {
        val bean = Gson().fromJson<OtcSignSelf>(json,OtcSignSelf::class.java)
        if(bean.meta.isSuccess){
            bean.data?.let {
                val targets = it.targets
                tv_visit_num?.run {
                    text = "$targets"
                }
                val unVisitOrgNum = it.unVisitOrgNum
                tv_unvisit_num?.run {
                    text = "$unVisitOrgNum"
                }
                val notCompletions = it.notCompletions
                tv_complete?.run {
                    text = "${targets - notCompletions}"
                }
                it.list?.let {list ->
                    val count = list.count
                    if(count > 0){
                        sr?.run {
                            visibility = View.VISIBLE
                        }
                        ll_empty?.run {
                            visibility = View.GONE
                        }
                        // The page number the server returns replaces the local one.
                        pageNo = list.pageNo
                        val pageSize = list.pageSize
                        hasMore = pageSize * pageNo < count
                        if(pageNo == 1){
                            mList.clear()
                        }
                        mList.addAll(list.list)
                        freshAdapter()
                    }else{
                        sr?.run {
                            visibility = View.GONE
                        }
                        ll_empty?.run {
                            visibility = View.VISIBLE
                        }
                    }
                }?:kotlin.run {
                    sr?.run {
                        visibility = View.GONE
                    }
                    ll_empty?.run {
                        visibility = View.VISIBLE
                    }
                }
            }
        }else if(pageNo > 1){
            pageNo = pageNo - 1
        }

    }

    private fun freshAdapter() {
        // The first call sets the layout manager and creates the adapter. Later calls only push
        // the current cycle and refresh.
        if(adapter == null && mContext != null){
            rv?.run {
                layoutManager = LinearLayoutManager(mContext)
            }
            adapter = OtcSignSelfAdapter(mContext,mList,currentFlag)
            adapter!!.setOnItemClickListener(object : OtcSignSelfAdapter.OnItemClickListener{
                override fun onClick(listBean: OtcSignSelf.DataBean.ListBeanX.ListBean) {
                    // The tapped organisation is stored in the global AppConst.DEVICE before
                    // CreateTaskActivity is started with showUser set to true.
                    val device = Device()
                    device.orgName = listBean.orgName
                    device.id = listBean.orgId
                    device.orgType = listBean.orgType//机构类型
                    AppConst.DEVICE = device
                    mContext.startActivity<CreateTaskActivity>("showUser" to true)
                }
            })
            // When the activity has group2person set, the adapter always gets flag 2, whatever
            // cycle is shown.
            if(activity!!.group2person){
                adapter!!.currentFlag = 2
            }

            rv?.run {
                adapter = this@OtcSignSelfFragment.adapter
            }
        }else{
            adapter?.currentFlag = currentFlag
            if(activity!!.group2person){
                adapter?.currentFlag = 2
            }
            adapter?.notifyDataSetChanged()
        }
    }

    //右移动
    private fun rightClick() {
        // Moves only from the previous cycle (2) to the current one (1) and keeps the sort
        // settings.
        if(currentFlag == 2){
            pageNo = 1
            currentFlag = 1
            changeType()
        }
    }

    //左移动
    private fun leftClick() {
        // Moves only from the current cycle to the previous one.
        if(currentFlag == 1){
            pageNo = 1
            currentFlag = 2
            changeType()
        }
    }

    /**
     * Swaps the left and right arrow drawables so that only the reachable direction looks active.
     * It always ends by fetching data.
     */
    private fun changeType() {
        if(currentFlag == 1){
            tv_time?.run {
                text = "本周期"
            }
            iv_arrow_left?.run {
                setImageResource(R.drawable.otc_sign_zuo_moren)
            }
            iv_arrow_right?.run {
                setImageResource(R.drawable.otc_sign_you_jinyong)
            }
        }else{
            tv_time?.run {
                text = "上周期"
            }
            iv_arrow_left?.run {
                setImageResource(R.drawable.otc_sign_zuo_jinyong)
            }
            iv_arrow_right?.run {
                setImageResource(R.drawable.otc_sign_you_moren)
            }
        }
        getData()
    }

    private fun getData() {
        // dataType is always 1. userId is added only when the activity holds a non-empty one.
        var params = "currentFlag=${currentFlag}&orderField=${orderField}&orderRule=${orderRule}&dataType=1&pageNo=${pageNo}"
        if(activity!!.userId.length>0)
            params = params + "&userId=${activity!!.userId}"

        // init is cleared before the request is sent, so every later call takes the OkHttpUtils
        // path. A failure on this first path is ignored.
        if(activity!!.showProgress && init){
            init = false
            OkHttpUtils_.getInstance(mContext).doGet("api/otcplan/getUnCompleteList",params,true,object : OkHttpUtils_.OkHttpCallBackLinener{
                override fun success(json: String) {
                    palse(json)
                }

                override fun failure(e: String) {}
            })

        }else{
            OkHttpUtils.getInstance(mContext).doGet("api/otcplan/getUnCompleteList",params,object : OkHttpUtils.OkHttpCallBackLinener{
                override fun success(json: String) {
                    sr?.finishRefresh()
                    // The load-more animation is closed only for pages past the first, because
                    // only load-more raises pageNo.
                    if(pageNo > 1){
                        sr?.finishLoadMore()
                    }

                    palse(json)
                }

                override fun failure(e: Exception) {
                    sr?.finishRefresh()
                    if(pageNo > 1){
                        sr?.finishLoadMore()
                        // Rolls back the load-more increment so a retry asks for the failed page
                        // again.
                        pageNo = pageNo - 1
                    }
                }
            })
        }
    }
}
