/*
 * Shows a menu of WorkItem entries passed in the Intent under "list", falling back to
 * GlobalVar.lltjList. The screen opens with the four_zero_four layout visible while a pooled task
 * counts time down each second and posts message 1000 to the handler, which updates tv_time and
 * finishes the activity when the count runs out. Long-pressing tv_error hides that layout, which
 * stops the handler from acting, and fills the RecyclerView with a WorkDetailAdapter whose taps go
 * to MenuJump.menuGoTo. menuJump maps an item's href to a web page or an activity.
 */
package com.telredex.linker.ui.activity_.work

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.ui.activity.AcademicActivity
import com.telredex.linker.ui.activity.SeeProductInforActivity
import com.telredex.linker.ui.activity_.FinalPayment.FinalPaymentProgressActivity
import com.telredex.linker.ui.activity_.knowledge.KnowledgeFieldActivity
import com.telredex.linker.ui.activity_.meeting.MeetingListAcitivity
import com.telredex.linker.ui.activity_.online.CustomerAnalysisActivity
import com.telredex.linker.ui.activity_.online.CustomerInfoActivity
import com.telredex.linker.ui.activity_.sell.SellIndexActivity_
import com.telredex.linker.ui.activity_.sell2.SellIndexActivity2
import com.telredex.linker.ui.activity_.sign.SignCardActivity
import com.telredex.linker.ui.activity_.sign.SignStatisticsActivity
import com.telredex.linker.ui.activity_.studytest.CloudClassRoomActivity
import com.telredex.linker.ui.activity_.survey.SurveyListAcitivity
import com.telredex.linker.ui.activity_.workreport.WorkReportManagerActivity
import com.telredex.linker.ui.activity_.workreport.WorkReportPersonalActivity
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.bean.WorkItem
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.ThreadPoolManager
import com.umeng.analytics.MobclickAgent

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class FlowStatisicActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val four_zero_four by lazy {
        findViewById<LinearLayout>(R.id.four_zero_four)
    }
    private val tv_error by lazy {
        findViewById<TextView>(R.id.tv_error)
    }
    private val tv_time by lazy {
        findViewById<TextView>(R.id.tv_time)
    }
    private val tv_back by lazy {
        findViewById<TextView>(R.id.tv_back)
    }
    private val rv by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    private val layoutId = R.layout.activity_flow_staticis
    override fun getLayoutId(): Int {
        return layoutId
    }
    /**
     * The extra must hold an ArrayList of WorkItem, since it is cast without a check and any other
     * type would throw.
     */
    override fun initData() {
        tv_title?.text = "流量统计"
        intent.extras?.let {
            if (it.get("list") != null) {
                this.list = it.get("list") as ArrayList<WorkItem>
            }
        }
        // An absent extra and an empty passed list both land here, so the global list is used in
        // either case.
        if (list.isEmpty()) {
            list = GlobalVar.lltjList
        }
        four_zero_four.visibility = View.VISIBLE

        // With time starting at 10, the task sleeps a second, decrements and posts, so tv_time
        // shows 9 down to 1. After about ten seconds time reaches 0 and the activity finishes. One
        // more post at -1 follows before the loop ends.
        ThreadPoolManager.priorityThreadPool.execute(object: ThreadPoolManager.PriorityRunnable(5) {
            override fun priorityRun() {
                while(time>=0){
                    Thread.sleep(1000)
                    time--
                    handler.sendEmptyMessage(1000)
                }
            }
        })

        // Returning true consumes the long press. An empty list keeps the error layout up, so the
        // countdown still closes the screen.
        tv_error.setOnLongClickListener {
            if (this@FlowStatisicActivity.list.size > 0) {
                four_zero_four.visibility = View.GONE

                // The adapter is built only here, so the list stays hidden until the first long
                // press; each further press builds a fresh adapter over the same list.
                val adapter = WorkDetailAdapter(this@FlowStatisicActivity, list)
                adapter.setOnItemClickListener { item ->

                    MenuJump.menuGoTo(this@FlowStatisicActivity, item)

            }

                rv.layoutManager = LinearLayoutManager(this@FlowStatisicActivity)
                rv.adapter = adapter
            } else {
                four_zero_four.visibility = View.VISIBLE
            }
            true
        }
    }

    /**
     * Chooses a destination from href: any value starting with "9" opens the web view on target,
     * other codes are matched exactly below, and an unmatched or null href does nothing.
     */
    private fun menuJump(workItem: WorkItem) {
        if (workItem.href?.startsWith("9") == true) {
            var target = workItem.target
            // ImageUtils.getUrl resolves a relative target, and the user id is added as a query
            // parameter. It is joined with "&" when the resolved URL already holds a "?" and with
            // "?" otherwise. A target starting with "http" is passed through unchanged.
            if (!target.startsWith("http")) {
                if (ImageUtils.getUrl(target).contains("?")) {
                    target = ImageUtils.getUrl(target) + "&userId=" + AppConst.USER.id
                } else {
                    target = ImageUtils.getUrl(target) + "?userId=" + AppConst.USER.id
                }
            }

            val intent = Intent(mContext, WebViewSystemActivity::class.java)
            intent.putExtra("url", target)
            intent.putExtra("title", workItem.name)
            startActivity(intent)
        } else {
            when (workItem.href) {
                "101" -> this@FlowStatisicActivity.startActivity<CustomerInfoActivity>()//我的客户
                "102" -> this@FlowStatisicActivity.startActivity<SeeProductInforActivity>()//商品列表
                "103" -> this@FlowStatisicActivity.startActivity<KnowledgeFieldActivity>()//知识库
                "104" -> {//工作总结
                    MobclickAgent.onEvent(mContext, "work_report")
                    // AppConst.ISTEAM picks the manager screen over the personal one; the same
                    // flag chooses the attendance screens under "109".
                    if (AppConst.ISTEAM) {
                        this@FlowStatisicActivity.startActivity<WorkReportManagerActivity>()
                    } else {
                        this@FlowStatisicActivity.startActivity<WorkReportPersonalActivity>()
                    }
                }
                "105" -> this@FlowStatisicActivity.startActivity<AcademicActivity>()//学术研讨
                "106" -> {//统计分析
                    val intent = Intent(mContext, WebViewSystemActivity::class.java)
                    intent.putExtra("from", "统计分析")
                    mContext!!.startActivity(intent)
                }
                "107" -> {//问卷调查

                    MobclickAgent.onEvent(mContext, "work_questionnaire")

                    this@FlowStatisicActivity.startActivity<SurveyListAcitivity>()

                }
                "108" -> {//云课堂
                    MobclickAgent.onEvent(mContext, "work_classroom")

                    this@FlowStatisicActivity.startActivity<CloudClassRoomActivity>()
                }
                "109" -> {//考勤
                    MobclickAgent.onEvent(mContext, "work_attendance")
                    this@FlowStatisicActivity.startActivity<CustomerInfoActivity>()
                    if (AppConst.ISTEAM) {
                        this@FlowStatisicActivity.startActivity<SignStatisticsActivity>()
                    } else {
                        this@FlowStatisicActivity.startActivity<SignCardActivity>()
                    }
                }
                "110" -> {//在线分析
                    MobclickAgent.onEvent(mContext, "work_online")
                    this@FlowStatisicActivity.startActivity<CustomerAnalysisActivity>()
                }
                "111" -> this@FlowStatisicActivity.startActivity<MeetingListAcitivity>()//会议管理
                "112" -> {
                }
                "113" -> this@FlowStatisicActivity.startActivity<SellIndexActivity_>()
                "114" -> {//流量统计
                    // A new instance of this activity receives the children and reads them back
                    // from the "list" extra in initData. A null or non-ArrayList chilelist makes
                    // this cast throw.
                    val list = workItem.chilelist as ArrayList<WorkItem>
                    val intent = Intent(mContext, FlowStatisicActivity::class.java)
                    intent.putExtra("list", list)
                    startActivity(intent)
                }
                "115" -> this@FlowStatisicActivity.startActivity<FinalPaymentProgressActivity>()//尾款进度信息
                "116" -> this@FlowStatisicActivity.startActivity<SellIndexActivity2>()
            }
        }
    }

    override fun initListener() {
        tv_back.onClick {
            finish()
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
    /**
     * initData replaces this with the extra or with the global list; the long-press check reads it
     * later.
     */
    var list: ArrayList<WorkItem> = ArrayList()

    /**
     * Seconds left before the screen closes; the pooled thread writes it and the handler reads it.
     */
    var time = 10
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1000) {
                // Once the list is shown, the countdown stops updating the label or finishing the
                // activity, though the background loop keeps decrementing time.
                if(four_zero_four.visibility==View.GONE){
                    return
                }
                if(time>0){
                    tv_time.text = time.toString()
                }else{
                    finish()
                }
            }
        }
    }
}
