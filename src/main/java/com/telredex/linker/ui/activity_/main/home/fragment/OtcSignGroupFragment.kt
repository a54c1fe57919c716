/*
 * Shows a sortable, paged list of group members' sign progress for one of two periods, loaded from
 * api/otcplan/getUnCompleteList. initData takes the period flag from the host OtcSignActivity and
 * calls changeType, which updates the header and calls getData. Sort taps, period arrows,
 * pull-to-refresh and load-more all set pageNo and then go through getData, whose success callback
 * passes the JSON to palse. palse fills the summary counters, replaces or extends mList and
 * enables or disables remind-all; freshAdapter then builds or refreshes the adapter over mList.
 * Remind actions post to clickReminder and mark entries locally without waiting for the reply.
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
import com.telredex.linker.ui.activity_.main.home.OtcSignActivity
import com.telredex.linker.ui.activity_.main.home.adapter.OtcSignGroupAdapter
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignGroup
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk15.listeners.onClick

class OtcSignGroupFragment : BaseFragment_() {
    /**
     * Gives this property's getter the JVM name getActivity_2 instead of getActivity.
     */
    @get:JvmName("getActivity_2")
    var activity: OtcSignActivity? = null
    /**
     * Every view field is looked up lazily from mRootView on first use, so none may be touched
     * before the root view exists, or the !! throws.
     */
    private val iv_arrow_left by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_arrow_left) }
    private val tv_time by lazy { mRootView!!.findViewById<TextView>(R.id.tv_time) }
    private val iv_arrow_right by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_arrow_right) }
    private val tv_visit_num by lazy { mRootView!!.findViewById<TextView>(R.id.tv_visit_num) }
    private val tv_complete by lazy { mRootView!!.findViewById<TextView>(R.id.tv_complete) }
    private val tv_unvisit_num by lazy { mRootView!!.findViewById<TextView>(R.id.tv_unvisit_num) }
    private val ll_name by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_name) }
    private val iv_name by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_name) }
    private val ll_complete by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_complete) }
    private val iv_complete by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_complete) }
    private val sr by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    private val tv_remind_all by lazy { mRootView!!.findViewById<TextView>(R.id.tv_remind_all) }
    private val ll_empty by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_empty) }
    private val lottie_likeanim by lazy { mRootView!!.findViewById<LottieAnimationView>(R.id.lottie_likeanim) }

    /**
     * Is 1 or 2, is sent to the server as is and is handed to the adapter; leftClick only moves it
     * from 1 to 2 and rightClick only from 2 to 1.
     */
    var currentFlag = 1
    var adapter: OtcSignGroupAdapter? = null
    // 默认orderField=2，按完成度排序
    var orderField = 2
    /**
     * Toggles between 1 and 2; 1 goes with the shaixuan_shang icon and 2 with shaixuan_xia.
     */
    var orderRule = 1
    /**
     * Is raised before a load-more request and lowered again if it fails; on success palse
     * replaces it with the pageNo the server returns.
     */
    var pageNo = 1
    var hasMore = false
    /**
     * Rows gathered across pages: palse clears it on page 1 and appends otherwise. freshAdapter
     * hands it to the adapter when the adapter is created.
     */
    var mList = ArrayList<OtcSignGroup.DataBean.ListBeanX.ListBean>()
    override fun initData() {
        // The cast throws if the host is not an OtcSignActivity.
        activity = mContext as OtcSignActivity
        currentFlag = activity!!.currentFlag
        changeType()
    }

    override fun initListener() {

        iv_arrow_left?.onClick {
            leftClick()
        }

        iv_arrow_right?.onClick {
            rightClick()
        }

        // Refresh restarts at page 1 and shows the Lottie animation, which both getData callbacks
        // hide again.
        sr?.setOnRefreshListener {
            pageNo = 1
            lottie_likeanim.visibility = View.VISIBLE
            getData()
        }

        // With hasMore false no request is sent, and the footer is closed here.
        sr?.setOnLoadMoreListener {
            if (hasMore) {
                pageNo++
                getData()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }

        ll_complete?.onClick {
            comleteClick()
        }

        ll_name?.onClick {
            nameClick()
        }
    }

    /**
     * Tapping the name column flips orderRule if the list is already sorted by name (orderField
     * 3); otherwise it switches to field 3 with rule 1. Example: field 2 → tap → field 3, rule 1 →
     * tap → rule 2. The completion icon is reset and loading restarts at page 1.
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
     * Works like nameClick for field 2. orderField starts at 2, so the first tap here flips
     * orderRule from 1 to 2.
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

    /**
     * Only a successful meta with non-null data touches the UI. On a failed meta during load-more,
     * pageNo is lowered so that the next load-more asks for the same page again.
     */
    private fun palse(json: String) {
        val group = Gson().fromJson<OtcSignGroup>(json, OtcSignGroup::class.java) as OtcSignGroup
        if (group.getMeta().isSuccess()) {
            val data = group.getData()
            if (data != null) {
                val targets = data.targets
                tv_visit_num?.text = targets.toString()
                val unVisitOrgNum = data.unVisitOrgNum
                tv_unvisit_num?.text = unVisitOrgNum.toString()
                val notCompletions = data.notCompletions
                // Completed count is targets minus notCompletions, e.g. 10 − 3 shows 7.
                tv_complete?.text = (targets - notCompletions).toString()

                val listBeanX = data.list
                if (listBeanX != null) {
                    val count = listBeanX.count
                    if (count > 0) {
                        sr?.visibility = View.VISIBLE
                        ll_empty?.visibility = View.GONE
                        pageNo = listBeanX.pageNo
                        val pageSize = listBeanX.pageSize
                        // Example: pageSize 1000, pageNo 1, count 1200 → 1000 < 1200, so hasMore
                        // is true; with count 1000 it is false.
                        hasMore = pageSize * pageNo < count

                        if (pageNo == 1) {
                            mList.clear()
                        }
                        mList.addAll(listBeanX.list)

                        // Remind-all is hidden for period 2. Otherwise it is active only while
                        // getRemindAll finds an entry to remind. Installing an empty click handler
                        // replaces any handler set earlier.
                        if (currentFlag == 2) {
                            tv_remind_all?.visibility = View.GONE
                        } else {
                            tv_remind_all?.visibility = View.VISIBLE
                            if (!getRemindAll()) {
                                tv_remind_all?.setBackgroundResource(R.drawable.ffeeeeee_bg)
                                tv_remind_all?.onClick { }
                            } else {
                                tv_remind_all?.setBackgroundResource(R.drawable.test_add_bg)
                                tv_remind_all?.onClick {
                                    // An empty userId sends no userId key. Afterwards every entry
                                    // with reminderNum 0 is marked 1, complete entries too, and
                                    // the button is disabled.
                                    remind("")
                                    for (i in mList.indices) {
                                        if (mList[i].reminderNum == 0) {
                                            mList[i].reminderNum = 1
                                        }
                                    }
                                    adapter?.notifyDataSetChanged()
                                    tv_remind_all?.setBackgroundResource(R.drawable.ffeeeeee_bg)
                                    tv_remind_all?.onClick { }
                                }
                            }
                        }
                        freshAdapter()
                    } else {
                        // A count of 0 or a missing list shows the empty view, but mList keeps its
                        // old rows.
                        sr?.visibility = View.GONE
                        ll_empty?.visibility = View.VISIBLE
                        tv_remind_all.visibility = View.GONE
                    }
                } else {
                    sr?.visibility = View.GONE
                    ll_empty?.visibility = View.VISIBLE
                    tv_remind_all.visibility = View.GONE
                }
            }
        } else if (pageNo > 1) {
            pageNo--
        }
    }

    /**
     * Returns true as soon as it finds an entry that is incomplete (completions < targets) and has
     * reminderNum 0; returns false for an empty list.
     */
    private fun getRemindAll(): Boolean {
        for (i in 0 until mList.size) {
            if (mList[i].completions < mList[i].targets) {
                if (mList[i].reminderNum == 0) {
                    return true
                }
            }
        }
        return false
    }

    private fun freshAdapter() {
        // The first call sets the layout manager and creates the adapter with mList and
        // currentFlag. Later calls only push the current flag and notify.
        if (adapter == null) {
            rv?.layoutManager = LinearLayoutManager(mContext)
            adapter = OtcSignGroupAdapter(mContext, mList, currentFlag)
            adapter!!.setOnItemClickListener(object : OtcSignGroupAdapter.OnItemClickListener {
                override fun onClick(listBean: OtcSignGroup.DataBean.ListBeanX.ListBean, type: Int) {
                    // Type 0 reminds one user, marks every row with that userId and disables
                    // remind-all if no row is left to remind. Type 1 opens another OtcSignActivity
                    // with the person's id, name and current period.
                    if (type == 0) {
                        remind(listBean.userId)
                        for (i in 0 until mList.size) {
                            if (listBean.userId == mList[i].userId) {
                                try {
                                    mList[i].reminderNum = 1
                                } catch (e: Exception) {
                                }

                            }
                        }
                        adapter?.notifyDataSetChanged()
                        if (!getRemindAll()) {
                            tv_remind_all?.setBackgroundResource(R.drawable.ffeeeeee_bg)
                            tv_remind_all?.onClick { }
                        }
                    } else if (type == 1) {
                        AnkoInternals.internalStartActivity(mContext, OtcSignActivity::class.java, arrayOf(
                                "userType" to 1, "currentFlag" to currentFlag,
                                "group2person" to true, "userId" to listBean.userId,
                                "userName" to listBean.userName))
                    }
                }
            })
            rv?.adapter = adapter
        } else {
            adapter?.currentFlag = currentFlag
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Both callbacks are empty, so the reply is ignored and local reminder marks stay even if the
     * post fails.
     */
    private fun remind(userId: String) {
        val map = HashMap<String, String>()
        if (userId.isNotEmpty()) {
            map["userId"] = userId
        }
        OkHttpUtils_.getInstance(mContext).doPost("api/otcplan/clickReminder",
                map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String) {
            }
            override fun failure(e: String) {
            }
        })
    }

    /**
     * Acts only in period 2 and restarts at page 1; the sort field and rule carry over.
     */
    private fun rightClick() {
        if (currentFlag == 2) {
            pageNo = 1
            currentFlag = 1
            changeType()
        }
    }

    /**
     * Acts only in period 1 and restarts at page 1; the sort field and rule carry over.
     */
    private fun leftClick() {
        if (currentFlag == 1) {
            pageNo = 1
            currentFlag = 2
            changeType()
        }
    }

    /**
     * Sets the period label and gives the arrow that can act in this period its moren image and
     * the other arrow its jinyong image, then reloads.
     */
    private fun changeType() {
        if (currentFlag == 1) {
            tv_time?.text = "本周期"
            iv_arrow_left?.setImageResource(R.drawable.otc_sign_zuo_moren)
            iv_arrow_right?.setImageResource(R.drawable.otc_sign_you_jinyong)
        } else {
            tv_time?.text = "上周期"
            iv_arrow_left?.setImageResource(R.drawable.otc_sign_zuo_jinyong)
            iv_arrow_right?.setImageResource(R.drawable.otc_sign_you_moren)
        }
        getData()
    }


    private fun getData() {
        // dataType is fixed at 2 and pageSize at 1000. Sort and page come from the fields at the
        // moment of the call.
        val params = "currentFlag=$currentFlag&orderField=$orderField&orderRule=$orderRule&dataType=" +
                "2&pageNo=$pageNo&pageSize=1000"
        OkHttpUtils.getInstance(mContext).doGet("api/otcplan/getUnCompleteList", params, object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String) {
                sr?.finishRefresh()
                // Load-more is finished only for pageNo > 1, because page-1 requests come from
                // refresh, sorting or a period change.
                if (pageNo > 1) sr?.finishLoadMore()
                lottie_likeanim?.visibility = View.GONE
                palse(json)
            }

            override fun failure(e: Exception?) {
                sr?.finishRefresh()
                if (pageNo > 1) {
                    sr?.finishLoadMore()
                    // Undoes the increment from the load-more listener so that a retry asks for
                    // the same page.
                    pageNo--
                }
                lottie_likeanim?.visibility = View.GONE
            }
        })
    }

    override fun getLayoutId(): Int {
        // Layout whose ids the lazy view fields look up.
        return R.layout.fragment_otc_sign_group
    }

}
