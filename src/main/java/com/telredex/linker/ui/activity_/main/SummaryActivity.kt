/*
 * Shows a weekly summary for one user, one office or everyone, loaded from the server, with a tab
 * that switches between two duration measures. initData reads the intent extras, sets the labels,
 * builds the tabs and the list adapter, then calls getData. getData picks the endpoint, keeps the
 * response in summaryBean and passes it to analysisData. analysisData fills the counters, the
 * trend icons and colours, and refills durationList, the list the adapter shows. Tapping a row
 * that is not a detail row opens a new instance of this screen for that user or office, with the
 * same dates and measure.
 */
package com.telredex.linker.ui.activity_.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.main.tabBean
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.main.adapter.SummaryAdapter
import com.telredex.linker.ui.activity_.main.dialog.Summary_info_Dialog
import com.telredex.linker.ui.activity_.main.gson.SummaryBean
import com.telredex.linker.ui.activity_.main.gson.SummaryUserDurationsBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.Tip
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.onClick
import rxhttp.RxHttp

class SummaryActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    private val tv_org_num: TextView by lazy { findViewById<TextView>(R.id.tv_org_num) }
    private val iv_org: ImageView by lazy { findViewById<ImageView>(R.id.iv_org) }
    private val tv_org_num_pre: TextView by lazy { findViewById<TextView>(R.id.tv_org_num_pre) }
    private val tv_2_1: TextView by lazy { findViewById<TextView>(R.id.tv_2_1) }
    private val tv_online_num: TextView by lazy { findViewById<TextView>(R.id.tv_online_num) }
    private val iv_online: ImageView by lazy { findViewById<ImageView>(R.id.iv_online) }
    private val tv_online_num_pre: TextView by lazy { findViewById<TextView>(R.id.tv_online_num_pre) }
    private val tv_work_time: TextView by lazy { findViewById<TextView>(R.id.tv_work_time) }
    private val tv_work_time_hour: TextView by lazy { findViewById<TextView>(R.id.tv_work_time_hour) }
    private val iv_during: ImageView by lazy { findViewById<ImageView>(R.id.iv_during) }
    private val tv_work_time_pre: TextView by lazy { findViewById<TextView>(R.id.tv_work_time_pre) }
    private val rv_shape: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_shape) }
    private val tv_3_1 by lazy { findViewById<TextView>(R.id.tv_3_1) }
    private val tv_show by lazy { findViewById<TextView>(R.id.tv_show) }
    private val tab_layout by lazy { findViewById<CommonTabLayout>(R.id.tab_layout) }

    // picks the set of explanation texts shown in the help dialog
    var userType: Int = 0
    /**
     * Java code sees this getter as getUserId_2, not getUserId; Kotlin callers still use userId.
     */
    @get:JvmName("getUserId_2")
    var userId: String = ""
    var userName: String = ""
    var officeId: String = ""
    private var startDate: String? = null
    private var endDate: String? = null
    //0:线下拜访时长
    //1:拜访停留时长
    private var showType = 0
    private var summaryBean: SummaryBean? = null
    /**
     * The adapter is given this same list instance in initAdapter, so analysisData clears and
     * refills it in place and then tells the adapter to refresh, rather than swapping in a new
     * list.
     */
    private val durationList = arrayListOf<SummaryUserDurationsBean>()
    /**
     * Scale passed to the adapter. It is reset to 8 for each list shown and raised to the largest
     * entry duration above 8. For durations 12 then 10, it ends at 12.
     */
    private var maxLength = 8.0
    var adapter: SummaryAdapter? = null
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Order matters here: showType must be read before initTabLayout and initAdapter, because both
     * take it as their starting value, and the request starts only after the labels, tabs and
     * adapter exist.
     */
    override fun initData() {
        rl_title?.setBackgroundResource(R.drawable.defualtbg_sekuai)
        userId = intent.getStringExtra("userId") ?: ""
        userName = intent.getStringExtra("userName") ?: ""
        officeId = intent.getStringExtra("officeId") ?: ""
        startDate = intent.getStringExtra("startDate")
        endDate = intent.getStringExtra("endDate")
        showType = intent.getIntExtra("showType", 0)
        // With a userName the title becomes that name plus the weekly summary label; otherwise
        // analysisData later replaces the plain label with one that carries the dates.
        if (userName.isNotEmpty()) tv_title?.text = "$userName" + "一周小结" else tv_title?.text = "一周小结"
        iv_right?.setImageResource(R.drawable.title_wenhao)
        iv_right?.visibility = View.VISIBLE
        // The branch sets tv_3_1 as a side effect and yields the text for tv_show, so both labels
        // follow showType; any value other than 0 gets the stay-duration texts.
        tv_show.text =
            if (showType == 0) {
                tv_3_1.text = "线下拜访时长"
                "线下拜访时长（小时）"
            } else {
                tv_3_1.text = "拜访停留时长"
                "拜访停留时长（小时）"
            }
        initTabLayout()
        initAdapter()
        getData()
    }

    private fun initTabLayout() {
        // Clearing first keeps repeated calls from adding the tabs twice. The tab order must match
        // the showType values, because a tab position is stored straight into showType.
        mTabEntities.clear()
        mTabEntities.add(tabBean("线下拜访时长"))
        mTabEntities.add(tabBean("拜访停留时长"))
        tab_layout.setTabData(mTabEntities)
        tab_layout.currentTab = showType
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showType = position
                tv_show.text =
                    if (showType == 0) {
                        tv_3_1.text = "线下拜访时长"
                        "线下拜访时长（小时）"
                    } else {
                        tv_3_1.text = "拜访停留时长"
                        "拜访停留时长（小时）"
                    }
                // A tab switch redraws from the cached response without a new request; before the
                // first response arrives, only the labels change.
                if (summaryBean != null) analysisData(summaryBean!!)
            }

            override fun onTabReselect(position: Int) {

            }

        })
    }

    private val layoutId = R.layout.activity_summary
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()

    /**
     * userId wins over officeId when both are set, and with neither the general endpoint gets only
     * the dates. A missing date is sent as an empty string.
     */
    private fun getData() {
        val map = mutableMapOf<String, String>()
        map["startDate"] = startDate ?: ""
        map["endDate"] = endDate ?: ""
        val url = if (userId.isNotEmpty()) {
            map["userId"] = userId
            AppConst.BASE_URL + "task/api/weeksummary/user"
        } else if (officeId.isNotEmpty()) {
            map["officeId"] = officeId
            AppConst.BASE_URL + "task/api/weeksummary/office"
        } else {
            AppConst.BASE_URL + "task/api/weeksummary"
        }
        // The waiting dialog is hidden in both the success and the error callback, so it never
        // stays open after the request ends.
        showWaitingDialog("")
        RxHttp.get(url).run {
            addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            addAll(map)
            this.asBaseBean(SummaryBean::class.java)
        }.observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({ response: SummaryBean ->
                hideWaitingDialog()
                summaryBean = response
                analysisData(response)

            }, OnError { error: ErrorInfo ->
                hideWaitingDialog()
                Tip.show(error.errorMsg)
            })
    }

    /**
     * Chooses bean.visit or bean.stay by showType and renders that block. It can run again for
     * each tab switch on the same cached bean.
     */
    private fun analysisData(bean: SummaryBean) {
        val data = if (showType == 0) bean.visit else bean.stay
        val userDurations = data.userDurations

        val isDetail =
            if (!userDurations.isNullOrEmpty()) userDurations[0].isDetail else false
        val duration = data.duration
        val preWeekDuration = data.preWeekDuration

        // The rank label reads 本组排名 when a userId is set or the first entry is a detail row, and
        // 小组排名 otherwise. The loop below may then replace it with 上线人数.
        if (!(userId.isNotEmpty() || isDetail)) tv_2_1.text =
            "小组排名" else tv_2_1.text = "本组排名"
        // With a null or empty userDurations, durationList, the adapter and maxLength keep what
        // the last non-empty list left there.
        if (!userDurations.isNullOrEmpty()) {
            durationList.clear()
            durationList.addAll(userDurations)
            maxLength = 8.0

            for (durationBean in durationList) {
                if (!durationBean.isDetail) {
                    if (!durationBean.isUserdata)
                        // One entry that is neither a detail row nor user data is enough to switch
                        // the label to 上线人数.
                        tv_2_1.text = "上线人数"
                }
                if (durationBean.duration > maxLength) {
                    maxLength = durationBean.duration
                }
            }
            // The adapter gets the current measure and the scale for this list.
            adapter?.notifyDataSetChangedByParam(showType, maxLength)
        }
        // The label text set above decides which fields feed the middle counter: online counts
        // under 上线人数, rank fields otherwise.
        val order = if (tv_2_1.text != "上线人数") data.order else data.onlineTimes
        val preWeekOrder = if (tv_2_1.text != "上线人数") data.preWeekOrder else data.preOnlineTimes
        if (userName.isNullOrEmpty()) {
            // Cuts the first five characters from each date. The end index used for endDate is the
            // length of startDate, or 5 when startDate is null.
            tv_title?.text = "一周小结" + startDate?.substring(5, startDate!!.length) + "~" + endDate?.substring(
                5,
                startDate?.length ?: 5
            )
        }

        val orgs = data.orgs
        val preWeekOrgs = data.preWeekOrgs
        tv_online_num.text = "$order"
        tv_online_num_pre.text = "$preWeekOrder"
        tv_org_num.text = "$orgs"
        tv_org_num_pre.text = "$preWeekOrgs"
        tv_work_time.text = "$duration"
        tv_work_time_pre.text = "${preWeekDuration}"

        // Below last week shows the down icon in orange, equal hides the icon in grey, and above
        // shows the up icon in blue. The other two counters use the same scheme.
        if (orgs < preWeekOrgs) {
            iv_org.visibility = View.VISIBLE
            iv_org.setImageResource(R.drawable.summary_xiajiang)
            tv_org_num.setTextColor(Color.parseColor("#ED8941"))
        } else if (orgs == preWeekOrgs) {
            iv_org.visibility = View.GONE
            tv_org_num.setTextColor(Color.parseColor("#ff555555"))
        } else {
            iv_org.visibility = View.VISIBLE
            iv_org.setImageResource(R.drawable.summary_shangseng)
            tv_org_num.setTextColor(Color.parseColor("#2290FF"))
        }
        // For online counts a higher number is better, so flag is current minus previous; for a
        // rank a lower number is better, so it is previous minus current. Rank 2 after 3 gives 1,
        // the up icon in blue; 5 online after 7 gives -2, the down icon in orange.
        val flag = if (tv_2_1.text == "上线人数") order - preWeekOrder
        else preWeekOrder - order
        if (flag < 0) {
            iv_online.visibility = View.VISIBLE
            iv_online.setImageResource(R.drawable.summary_xiajiang)
            tv_online_num.setTextColor(Color.parseColor("#ED8941"))
        } else if (flag > 0) {
            iv_online.visibility = View.VISIBLE
            iv_online.setImageResource(R.drawable.summary_shangseng)
            tv_online_num.setTextColor(Color.parseColor("#2290FF"))
        } else {
            iv_online.visibility = View.GONE
            tv_online_num.setTextColor(Color.parseColor("#ff555555"))
        }

        if (duration < preWeekDuration) {
            iv_during.visibility = View.VISIBLE
            iv_during.setImageResource(R.drawable.summary_xiajiang)
            tv_work_time.setTextColor(Color.parseColor("#ED8941"))
            // The hour unit label takes the same colour as the duration number.
            tv_work_time_hour.setTextColor(Color.parseColor("#ED8941"))
        } else if (duration == preWeekDuration) {
            iv_during.visibility = View.GONE
            tv_work_time.setTextColor(Color.parseColor("#ff555555"))
            tv_work_time_hour.setTextColor(Color.parseColor("#ff555555"))
        } else {
            iv_during.visibility = View.VISIBLE
            iv_during.setImageResource(R.drawable.summary_shangseng)
            tv_work_time.setTextColor(Color.parseColor("#2290FF"))
            tv_work_time_hour.setTextColor(Color.parseColor("#2290FF"))
        }
    }

    private fun initAdapter() {
        // The adapter is built with the starting showType and the scale of 8.0; analysisData
        // updates both through notifyDataSetChangedByParam.
        adapter = SummaryAdapter(this, durationList, showType, maxLength)
        rv_shape.layoutManager = LinearLayoutManager(this)
        adapter!!.setOnItemClickListener(object : SummaryAdapter.OnItemClickListener {
            override fun onClick(listBean: SummaryUserDurationsBean, type: Int) {
                // Detail rows do not open anything. User rows pass userId and userName; other rows
                // pass officeId and use officeName as the title name, which makes the new screen
                // request the office endpoint.
                if (!listBean.isDetail) {
                    val intent = Intent(this@SummaryActivity, SummaryActivity::class.java)
                    if (listBean.isUserdata) {
                        intent.putExtra("userId", listBean.userId)
                        intent.putExtra("userName", listBean.userName)
                    } else{
                        intent.putExtra("officeId", listBean.officeId)
                        intent.putExtra("userName", listBean.officeName)
                    }
                    // The current tab, not the one this screen opened with, is passed on, together
                    // with this screen's dates.
                    intent.putExtra("showType", showType)
                    intent.putExtra("startDate", startDate)
                    intent.putExtra("endDate", endDate)
                    startActivity(intent)
                }
            }

        })
        rv_shape.adapter = adapter
    }

    override fun initListener() {
        iv_right?.onClick {
            val maxDailog = Summary_info_Dialog(this@SummaryActivity, R.style.new_circle_progress)
            // Only the values 0 and 1 set texts; for any other userType the dialog opens without
            // these texts set.
            if (userType == 0) {
                maxDailog.setTv_0("拜访终端：每天完成任务中拜访终端之和（去重）")
                maxDailog.setTv_1("本组排名：拜访终端和其他组员组内排名")
                maxDailog.setTv_2("每天平均工作时长：每天有效工作时长之和除以5")
                maxDailog.setTv_3("有效工作时长：最后一次签出减去第一次签入时长")
                maxDailog.setTv_4("停留时长：每次任务停留时长总和，不包含未完成以及强制签出任务")
            } else if (userType == 1) {
                maxDailog.setTv_0("拜访终端：各代表完成任务中拜访终端之和（去重）")
                maxDailog.setTv_1("小组排名：拜访终端除以本组代表数和其他组排名")
                maxDailog.setTv_2("每天平均工作时长：各代表每天平均工作时长之和除以本组代表数")
                maxDailog.setTv_3("有效工作时长：各代表每天有效工作时长（最后一次签出减去第一次签入时长）之和除以5")
                maxDailog.setTv_4("停留时长：每次任务停留时长总和，不包含未完成以及强制签出任务")
            }
            // The confirm button only closes the dialog.
            maxDailog.setSureClickListener {
                maxDailog.dismiss()
            }
            maxDailog.show()
        }
    }

    override fun createPresenter(): EmptyPresenter {
        // This screen needs no presenter logic, so it is given an EmptyPresenter bound to this
        // activity.
        return EmptyPresenter(this)
    }
}
