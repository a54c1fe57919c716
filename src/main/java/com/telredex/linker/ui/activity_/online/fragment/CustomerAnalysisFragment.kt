/*
 * Shows online activity statistics (daily questions, articles, surveys, study and exams) for one
 * user or a team over either a day count or a custom date range. After lazy loading, views are
 * bound, the range and user ids are set up from the host CustomerAnalysisActivity, and getData
 * sends five independent POST requests that share one params map and fill the cards on the main
 * thread. Tapping a card posts two sticky EventBus events carrying the filters and an endpoint
 * path, then opens the detail screen. The date pickers and the fresh* methods change the range or
 * id list and call getData again.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.dailyQuestion.DailyQuestionPersonActivity
import com.telredex.linker.functional.dailyQuestion.DailyQuestionRecordsActivity
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.online.CustomerAnalysisActivity
import com.telredex.linker.ui.activity_.online.CustomerAnalysisDetailActivity
import com.telredex.linker.ui.activity_.online.eventbus.ParamEvent
import com.telredex.linker.ui.base.fragment.LazyLoadFragment
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.File
import com.telredex.linker.utils.eventbus.MessageEvent
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.RxHttp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 客户分析
 */
class CustomerAnalysisFragment : LazyLoadFragment {

    /**动态赋值*/
    private var days: String = "0"
    /**
     * Held as "yyyy-MM-dd" strings and set only in the "-1" range mode; getData adds the time of
     * day, and the pickers parse and compare these values.
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Rebuilt from scratch on each getData call. Because it is lateinit, reading it before the
     * first getData throws UninitializedPropertyAccessException. initData calls getData before
     * initListener, so the daily-question click always finds it set.
     */
    private lateinit var params: HashMap<String, Any>

    /**
     * 板块
     */
    var rl_top: RelativeLayout? = null
    var rl_article_share: RelativeLayout? = null
    var rl_send_num: RelativeLayout? = null
    var rl_read_num: RelativeLayout? = null
    var rl_open_survey: RelativeLayout? = null
    var rl_survey_submit: RelativeLayout? = null
    var rl_study_num: RelativeLayout? = null
    var rl_study_test_submit: RelativeLayout? = null

    /**
     * 控件
     */
    var tv_start: TextView? = null
    var tv_end: TextView? = null
    var tv_article_share: TextView? = null
    var tv_send_num: TextView? = null
    var tv_read_num: TextView? = null
    var tv_open_survey: TextView? = null
    var tv_survey_submit: TextView? = null
    var tv_study_test_submit: TextView? = null
    var tv_study_num: TextView? = null
    var tv_ave_score: TextView? = null
    var llDailyQuestion: View? = null
    var tv_1_h_: TextView? = null
    var tv_2_h_: TextView? = null
    var tv_3_h_: TextView? = null
    var tv_4_h_: TextView? = null
    var tv_1_h: TextView? = null
    var tv_2_h: TextView? = null
    var tv_3_h: TextView? = null
    var tv_4_h: TextView? = null
    var tv_1_m_: TextView? = null
    var tv_2_m_: TextView? = null
    var tv_3_m_: TextView? = null
    var tv_4_m_: TextView? = null
    var tv_1_m: TextView? = null
    var tv_2_m: TextView? = null
    var tv_3_m: TextView? = null
    var tv_4_m: TextView? = null
    var tvAnswerTimes: TextView? = null
    var tvCorrectRate: TextView? = null

    /*是否是自己的统计,还是团队的统计*/
    var single = true
    /**
     * The fragment's own copy of the ids to query. initData seeds it and the fresh* methods
     * replace it. The team checks in the id helpers look at the host activity's list, but the ids
     * actually sent come from this copy.
     */
    private val selectedUserIdList = ArrayList<String>()

    constructor() : super() {
    }

    /**
     * A value of "-1" selects the custom date range mode with pickers. Any other value is sent
     * unchanged as the "days" parameter. The no-argument constructor leaves it at "0".
     */
    constructor(days: String) : super() {
        this.days = days
    }

    override fun setContentView(): Int {
        return R.layout.fragment_customer_analysis
    }

    /**
     * The order matters: initview must bind the views before initData and initListener dereference
     * them with !!, and initData runs getData, which creates params before any click can read it.
     */
    override fun lazyLoad(file: File?) {
        initview()
        initData()
        initListener()
    }

    /**
     * The nullable casts give null for an id missing from the layout, which later !! calls turn
     * into a NullPointerException. A view of another type throws ClassCastException here.
     */
    private fun initview() {
        rl_top = findViewById(R.id.rl_top) as RelativeLayout?
        rl_article_share = findViewById(R.id.rl_article_share) as RelativeLayout?
        rl_send_num = findViewById(R.id.rl_send_num) as RelativeLayout?
        rl_read_num = findViewById(R.id.rl_read_num) as RelativeLayout?
        rl_open_survey = findViewById(R.id.rl_open_survey) as RelativeLayout?
        rl_survey_submit = findViewById(R.id.rl_survey_submit) as RelativeLayout?
        rl_study_num = findViewById(R.id.rl_study_num) as RelativeLayout?
        rl_study_test_submit = findViewById(R.id.rl_study_test_submit) as RelativeLayout?
        tv_start = findViewById(R.id.tv_start) as TextView?
        tv_end = findViewById(R.id.tv_end) as TextView?
        tv_article_share = findViewById(R.id.tv_article_share) as TextView?
        tv_send_num = findViewById(R.id.tv_send_num) as TextView?
        tv_read_num = findViewById(R.id.tv_read_num) as TextView?
        tv_open_survey = findViewById(R.id.tv_open_survey) as TextView?
        tv_survey_submit = findViewById(R.id.tv_survey_submit) as TextView?
        tv_study_test_submit = findViewById(R.id.tv_study_test_submit) as TextView?
        tv_study_num = findViewById(R.id.tv_study_num) as TextView?
        tv_ave_score = findViewById(R.id.tv_ave_score) as TextView?
        llDailyQuestion = findViewById(R.id.ll_daily_question)

        /**学习与考试时长*/
        tv_1_h_ = findViewById(R.id.tv_1_h_) as TextView?
        tv_2_h_ = findViewById(R.id.tv_2_h_) as TextView?
        tv_3_h_ = findViewById(R.id.tv_3_h_) as TextView?
        tv_4_h_ = findViewById(R.id.tv_4_h_) as TextView?
        tv_1_h = findViewById(R.id.tv_1_h) as TextView?
        tv_2_h = findViewById(R.id.tv_2_h) as TextView?
        tv_3_h = findViewById(R.id.tv_3_h) as TextView?
        tv_4_h = findViewById(R.id.tv_4_h) as TextView?
        tv_1_m_ = findViewById(R.id.tv_1_m_) as TextView?
        tv_2_m_ = findViewById(R.id.tv_2_m_) as TextView?
        tv_3_m_ = findViewById(R.id.tv_3_m_) as TextView?
        tv_4_m_ = findViewById(R.id.tv_4_m_) as TextView?
        tv_1_m = findViewById(R.id.tv_1_m) as TextView?
        tv_2_m = findViewById(R.id.tv_2_m) as TextView?
        tv_3_m = findViewById(R.id.tv_3_m) as TextView?
        tv_4_m = findViewById(R.id.tv_4_m) as TextView?
        tvAnswerTimes = findViewById(R.id.tv_answer_times) as TextView?
        tvCorrectRate = findViewById(R.id.tv_correct_rate) as TextView?
    }

    /**
     * In "-1" mode the top bar becomes visible and the range defaults to the span from
     * CreateTimeUtils.getLastYear_Today_day() to getToday_day(). Otherwise the bar is hidden and
     * the start and end times stay empty.
     */
    fun initData() {
        if (days != "-1") {
            rl_top!!.visibility = View.GONE
        } else {
            rl_top!!.visibility = View.VISIBLE
            endTime = CreateTimeUtils.getToday_day()
            startTime = CreateTimeUtils.getLastYear_Today_day()
            tv_start!!.text = startTime
            tv_end!!.text = endTime
        }
        // The cast throws ClassCastException if the fragment is hosted by any other activity; the
        // same holds for every such cast below.
        if ((activity as CustomerAnalysisActivity).single) {
            selectedUserIdList.clear()
            selectedUserIdList.add(AppConst.USER.id)
        } else {
            selectedUserIdList.clear()
            selectedUserIdList.addAll((activity as CustomerAnalysisActivity).selectedUserIdList)
        }
        // This must come after the range is set, because getData copies startTime and endTime into
        // params.
        getData()
    }

    @SuppressLint("SetTextI18n")
    fun initListener() {
        // The host activity's single flag picks the target: the records screen for one user, the
        // person screen for a team. Both receive "from" = "statistics" and the params map from the
        // latest getData, so they see the current range and user filter.
        llDailyQuestion!!.setOnClickListener {
            if ((activity as CustomerAnalysisActivity).single) {
                val questionRecordsIntent = Intent(activity, DailyQuestionRecordsActivity::class.java)
                questionRecordsIntent.putExtra("from", "statistics")
                val questionRecordsBundle = Bundle()
                questionRecordsBundle.putSerializable("params", params)
                questionRecordsIntent.putExtras(questionRecordsBundle)
                startActivity(questionRecordsIntent)
            } else {
                val questionPersonIntent = Intent(activity, DailyQuestionPersonActivity::class.java)
                questionPersonIntent.putExtra("from", "statistics")
                val questionRecordsBundle = Bundle()
                questionRecordsBundle.putSerializable("params", params)
                questionPersonIntent.putExtras(questionRecordsBundle)
                startActivity(questionPersonIntent)
            }
        }
        // Each card follows the same steps: an analytics event, a sticky MessageEvent with the
        // card title, and a sticky ParamEvent with the range, the user-id string and the list
        // endpoint, all posted before the detail activity starts. Sticky events stay on the bus,
        // so a subscriber that registers after the activity starts still receives the latest one
        // of each type.
        rl_article_share!!.setOnClickListener {
            /*友盟统计*/
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "work_online_detail_click",
                "文章分享"
            )
            EventBus.getDefault().postSticky(MessageEvent("文章分享"))
            // getSelectUserId supplies the ids here as a JSON-array string, not the list that
            // getData sends.
            EventBus.getDefault()
                .postSticky(ParamEvent(days, startTime, endTime, getSelectUserId(), "api/online/statistics/articleShareList",(activity as CustomerAnalysisActivity).single))// 需要带上过滤条件
            jumpToActivity(CustomerAnalysisDetailActivity::class.java)
        }
        rl_send_num!!.setOnClickListener {
            /*友盟统计*/
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "work_online_detail_click",
                "发送次数"
            )
            EventBus.getDefault().postSticky(MessageEvent("发送次数"))
            EventBus.getDefault()
                .postSticky(ParamEvent(days, startTime, endTime, getSelectUserId(), "api/online/statistics/articleSendList",(activity as CustomerAnalysisActivity).single))// 需要带上过滤条件
            jumpToActivity(CustomerAnalysisDetailActivity::class.java)
        }
        rl_read_num!!.setOnClickListener {
            /*友盟统计*/
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "work_online_detail_click",
                "阅读次数"
            )
            EventBus.getDefault().postSticky(MessageEvent("阅读次数"))
            EventBus.getDefault()
                .postSticky(ParamEvent(days, startTime, endTime, getSelectUserId(), "api/online/statistics/articleReadRecordList",(activity as CustomerAnalysisActivity).single))// 需要带上过滤条件
            jumpToActivity(CustomerAnalysisDetailActivity::class.java)
        }
        rl_open_survey!!.setOnClickListener {
            /*友盟统计*/
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "work_online_detail_click",
                "打开问卷"
            )
            EventBus.getDefault().postSticky(MessageEvent("打开问卷"))
            EventBus.getDefault()
                .postSticky(ParamEvent(days, startTime, endTime, getSelectUserId(), "api/online/statistics/openSurveyList",(activity as CustomerAnalysisActivity).single))// 需要带上过滤条件
            jumpToActivity(CustomerAnalysisDetailActivity::class.java)
        }
        rl_survey_submit!!.setOnClickListener {
            /*友盟统计*/
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "work_online_detail_click",
                "提交问卷"
            )
            EventBus.getDefault().postSticky(MessageEvent("提交问卷"))
            EventBus.getDefault()
                .postSticky(ParamEvent(days, startTime, endTime, getSelectUserId(), "api/online/statistics/submitSurveyList",(activity as CustomerAnalysisActivity).single))// 需要带上过滤条件
            jumpToActivity(CustomerAnalysisDetailActivity::class.java)
        }
        rl_study_num!!.setOnClickListener {
            /*友盟统计*/
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "work_online_detail_click",
                "学习篇数"
            )
            EventBus.getDefault().postSticky(MessageEvent("学习篇数"))
            EventBus.getDefault()
                .postSticky(ParamEvent(days, startTime, endTime, getSelectUserId(), "api/online/statistics/learnArticleList",(activity as CustomerAnalysisActivity).single))// 需要带上过滤条件
            jumpToActivity(CustomerAnalysisDetailActivity::class.java)
        }
        rl_study_test_submit!!.setOnClickListener {
            /*友盟统计*/
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(),
                "work_online_detail_click",
                "考试提交"
            )
            EventBus.getDefault().postSticky(MessageEvent("考试提交"))
            EventBus.getDefault()
                .postSticky(ParamEvent(days, startTime, endTime, getSelectUserId(), "api/online/statistics/submitExamList",(activity as CustomerAnalysisActivity).single))// 需要带上过滤条件
            jumpToActivity(CustomerAnalysisDetailActivity::class.java)
        }
        tv_start!!.setOnClickListener {
            startimeClick()
        }
        tv_end!!.setOnClickListener {
            endtimeClick()
        }
    }

    /**
     * The parameter shadows the fragment's activity property, so the context has to be written as
     * this.activity.
     */
    fun jumpToActivity(activity: Class<*>) {
        val intent = Intent(this.activity, activity)
        startActivity(intent)
    }

    /**
     * Requests go out whether or not the card views are still attached; RxLife ties each
     * subscription to this fragment's lifecycle so it is disposed when the lifecycle ends.
     */
    @SuppressLint("SetTextI18n")
    private fun getData() {
        params = HashMap()
        // In range mode the whole days are covered by sending "yyyy-MM-dd 00:00:00" and
        // "yyyy-MM-dd 23:59:59". In the other mode only the day count is sent.
        if (days == "-1") {
            params["startTime"] = "$startTime 00:00:00"
            params["endTime"] = "$endTime 23:59:59"
        } else {
            params["days"] = days
        }
        // Outside team mode, getSelectUserIdNew returns an empty list. In single mode it returns
        // the current user's id. For a team, the key is left out when the activity's selection is
        // empty or its size equals GlobalVar.allMember; for example, 5 of 5 members selected sends
        // no filter, while 2 of 5 sends the local id list.
        if (!AppConst.ISTEAM) {
            /*非组织*/
            params["userIdJson"] = getSelectUserIdNew()
        } else {
            /*是组织,是自己*/
            if ((activity as CustomerAnalysisActivity).single) {
                params["userIdJson"] = getSelectUserIdNew()
            } else {
                /*是组织,不是自己*/
                if ((activity as CustomerAnalysisActivity).selectedUserIdList.size > 0) {
                    if ((activity as CustomerAnalysisActivity).selectedUserIdList.size != GlobalVar.allMember.size)
                        params["userIdJson"] = getSelectUserIdNew()
                }
            }
        }
        // Each of the five requests carries the same bearer token and params. Results are handled
        // on the main thread, and the empty OnError handler leaves the previous card values in
        // place when a request fails.
        RxHttp
            .postJson("${AppConst.BASE_URL}api/statistics/dailyQuestion")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(params)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                // org.json gives 0 from optInt and NaN from optDouble when a key is missing, so an
                // absent rate shows as "NaN%".
                var json = JSONObject(it)
                val times = json.optInt("times")
                val correctRate = json.optDouble("correctRate")
                tvAnswerTimes?.setText(times.toString())
                tvCorrectRate?.setText("${correctRate}%")
            }, OnError {}
            )
        //文章
        RxHttp
            .postJson("${AppConst.BASE_URL}api/statistics/article")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(params)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                var json = JSONObject(it)
                val share_num = json.optInt("shareNum")
                val send_num = json.optInt("sendNum")
                val read_num = json.optInt("readNum")
                tv_article_share!!.text = "$share_num"
                tv_send_num!!.text = "$send_num"
                tv_read_num!!.text = "$read_num"
            }, OnError {}
            )
        //问卷
        RxHttp
            .postJson("${AppConst.BASE_URL}api/statistics/paper")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(params)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                var json = JSONObject(it)
                val submitSurveyNum = json.optInt("submitSurveyNum")
                val openSurveyNum = json.optInt("openSurveyNum")
                tv_open_survey!!.text = "$openSurveyNum"
                tv_survey_submit!!.text = "$submitSurveyNum"
            }, OnError {}
            )
        //学习
        RxHttp
            .postJson("${AppConst.BASE_URL}api/statistics/study")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(params)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                var json = JSONObject(it)
                val sumStudyTimes = json.optInt("sumStudyTimes")
                val learnArticleNum = json.optInt("learnArticleNum")
                val timeStudyAvg = json.optInt("timeStudyAvg")
                // The total is split as seconds. For example, 5430 gives hour 1 and minute 30
                // (5430/60 = 90, and 90 % 60 = 30); leftover seconds are dropped.
                val hour =
                    sumStudyTimes / (60 * 60)
                val minute =
                    sumStudyTimes / 60 % 60

                if (hour > 0) {
                    tv_1_h_!!.text = "$hour"
                    tv_1_h!!.visibility = View.VISIBLE
                } else {
                    tv_1_h_!!.text = ""
                    tv_1_h!!.visibility = View.GONE
                }
                // Minutes show when non-zero, or as "0" when the hours are also zero, so the card
                // is never blank. On a whole number of hours the minute number is cleared and its
                // label hidden.
                if (minute > 0) {
                    tv_1_m_!!.text = "$minute"
                    tv_1_m!!.visibility = View.VISIBLE
                } else {
                    if (hour == 0) {
                        tv_1_m_!!.text = "$minute"
                        tv_1_m!!.visibility = View.VISIBLE
                    } else {
                        tv_1_m_!!.text = ""
                        tv_1_m!!.visibility = View.GONE
                    }
                }

                // Unlike the total, the average is split as minutes. For example, 135 gives 2
                // hours and 15 minutes, and 45 gives 0 hours with "45" shown as minutes.
                val h_ =
                    timeStudyAvg / 60
                val m_ =
                    timeStudyAvg % 60
                if (h_ > 0) {
                    tv_2_h_!!.text = "$h_"
                    tv_2_h!!.visibility = View.VISIBLE
                } else {
                    tv_2_h_!!.text = ""
                    tv_2_h!!.visibility = View.GONE
                }
                // This uses the same zero rule as the total above, so 0 minutes shows "0" only
                // when the hours are also 0.
                if (m_ > 0) {
                    tv_2_m_!!.text = "$m_"
                    tv_2_m!!.visibility = View.VISIBLE
                } else {
                    if (h_ == 0) {
                        tv_2_m_!!.text = "$m_"
                        tv_2_m!!.visibility = View.VISIBLE
                    } else {
                        tv_2_m_!!.text = ""
                        tv_2_m!!.visibility = View.GONE
                    }
                }

                tv_study_num!!.text = "$learnArticleNum"
            }, OnError {}
            )
        //考试
        RxHttp
            .postJson("${AppConst.BASE_URL}api/statistics/exam")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(params)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                var json = JSONObject(it)
                val submitExamNum = json.optInt("submitExamNum")
                // The score is printed as a Kotlin Double, so a whole value such as 85 shows as
                // "85.0".
                val averageScore = json.optDouble("averageScore")
                val sumTimes = json.optInt("sumTimes")
                val averageTime = json.optInt("averageTime")
                tv_study_test_submit!!.text = "$submitExamNum"
                tv_ave_score!!.text = "$averageScore"

                // Exam time is split as seconds like the study total. For example, 3600 gives hour
                // 1 and minute 0, so the minute number is cleared and its label hidden.
                val hour =
                    sumTimes / (60 * 60)
                val minute =
                    sumTimes / 60 % 60
                if (hour > 0) {
                    tv_3_h_!!.text = "$hour"
                    tv_3_h!!.visibility = View.VISIBLE
                } else {
                    tv_3_h_!!.text = ""
                    tv_3_h!!.visibility = View.GONE
                }
                if (minute > 0) {
                    tv_3_m_!!.text = "$minute"
                    tv_3_m!!.visibility = View.VISIBLE
                } else {
                    if (hour == 0) {
                        tv_3_m_!!.text = "$minute"
                        tv_3_m!!.visibility = View.VISIBLE
                    } else {
                        tv_3_m_!!.text = ""
                        tv_3_m!!.visibility = View.GONE
                    }
                }


                // The average exam time is split as minutes, like the average study time.
                val h =
                    averageTime / 60
                val m =
                    averageTime % 60
                if (h > 0) {
                    tv_4_h_!!.text = "$h"
                    tv_4_h!!.visibility = View.VISIBLE
                } else {
                    tv_4_h_!!.text = ""
                    tv_4_h!!.visibility = View.GONE
                }
                if (m > 0) {
                    tv_4_m_!!.text = "$m"
                    tv_4_m!!.visibility = View.VISIBLE
                } else {
                    if (h == 0) {
                        tv_4_m_!!.text = "$m"
                        tv_4_m!!.visibility = View.VISIBLE
                    } else {
                        tv_4_m_!!.text = ""
                        tv_4_m!!.visibility = View.GONE
                    }
                }
            }, OnError {}
            )
    }

    /**
     * 开始时间点击事件
     */
    private fun startimeClick() {
        // startTime must hold a "yyyy-MM-dd" value, which initData sets only in "-1" mode. An
        // empty string makes parse throw ParseException.
        val parse: Date = SimpleDateFormat("yyyy-MM-dd").parse(startTime)
        val startCalendar = Calendar.getInstance()
        startCalendar.time = parse
        TimePickerBuilder(
            context
        ) { date, view ->
            val d2 = AndroidUtils.getSelectFullTime(date)
            val d1 = endTime
            // String compareTo is lexicographic, and it matches date order only while both strings
            // share the same zero-padded shape.
            LogUtils.e(d2.compareTo(d1).toString())
            // If the picked start is later than the current end, the two are swapped: the old end
            // becomes the start and the picked day becomes the end. This keeps start ≤ end in the
            // request.
            if (d2.compareTo(d1) > 0) {
                tv_start!!.text = d1
                tv_end!!.text = d2
                startTime = d1
                endTime = d2
            } else {
                tv_start!!.text = AndroidUtils.getSelectFullTime(date)
                startTime = AndroidUtils.getSelectFullTime(date)
            }
            // Every pick sends all five requests again with the new range.
            getData()
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setDate(startCalendar)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
            .show()
    }

    /**
     * 结束时间点击事件
     */
    private fun endtimeClick() {
        // endTime must already be a "yyyy-MM-dd" string, for the same reason as startTime above.
        val parse: Date = SimpleDateFormat("yyyy-MM-dd").parse(endTime)
        val endCalendar = Calendar.getInstance()
        endCalendar.time = parse
        TimePickerBuilder(
            context
        ) { date, view ->
            val d2 = AndroidUtils.getSelectFullTime(date)
            val d1 = startTime
            LogUtils.e(d1.compareTo(d2).toString())
            // This mirrors the start picker: if the current start is later than the picked end,
            // the two swap.
            if (d1.compareTo(d2) > 0) {
                tv_start!!.text = d2
                tv_end!!.text = d1
                startTime = d2
                endTime = d1
            } else {
                tv_end!!.text = AndroidUtils.getSelectFullTime(date)
                endTime = AndroidUtils.getSelectFullTime(date)
            }
            getData()
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setDate(endCalendar)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
            .show()
    }

    /**
     * 刷新数据
     */
    fun freshData(selectedUserIdList: ArrayList<String>) {
        // The ids are copied into the fragment's own list, so later changes to the caller's list
        // do not affect later requests.
        this.selectedUserIdList.clear()
        this.selectedUserIdList.addAll(selectedUserIdList)
        getData()
    }

    /**
     * 刷新数据
     */
    fun freshAllData() {
        // After clearing, any path in getSelectUserIdNew that reaches its final check returns an
        // empty list. That means every userIdJson sent from then on is empty, until the list is
        // filled again.
        this.selectedUserIdList.clear()
        getData()
    }

    /**
     * 刷新数据
     */
    fun freshData(single: Boolean) {
        // getData and the id helpers read the host activity's single flag, not this field. The
        // visible effect of this call is that the local list is reset to the current user's id
        // alone before refetching.
        this.single = single
        this.selectedUserIdList.clear()
        selectedUserIdList.add(AppConst.USER.id)
        getData()
    }

    /**
     * This builds the id filter as a string for ParamEvent. It returns "" outside team mode and
     * for an empty or full team selection, and `["<own id>"]` in single mode. Otherwise it
     * serializes the local list.
     */
    private fun getSelectUserId(): String {
        if (!AppConst.ISTEAM) {
            return ""
        }
        if ((activity as CustomerAnalysisActivity).single) {
            return "[\"${AppConst.USER.id}\"]"
        }
        if (AppConst.ISTEAM) {
            if ((activity as CustomerAnalysisActivity).single) {

            } else {
                if ((activity as CustomerAnalysisActivity).selectedUserIdList.size == 0) {
                    return ""
                }else{
                    if ((activity as CustomerAnalysisActivity).selectedUserIdList.size == GlobalVar.allMember.size)
                    {
                        return ""
                    }
                }
            }
        }
        // For local ids a and b, the loop yields ["a","b"]. An empty local list yields "[]".
        var userIdStr = StringBuilder("[")
        if (selectedUserIdList.size > 0) {
            for (i in 0..selectedUserIdList.size - 1) {
                if (i == 0) {
                    userIdStr.append("\"${selectedUserIdList[i]}\"")
                } else {
                    userIdStr.append(",\"${selectedUserIdList[i]}\"")
                }
            }
        }
        userIdStr.append("]")
        return userIdStr.toString()
    }

    /**
     * This is the list form of getSelectUserId and follows the same branches. It returns the local
     * list object itself, so params holds that same instance, and clearing the list also empties
     * the value stored in params.
     */
    private fun getSelectUserIdNew(): List<String> {
        if (!AppConst.ISTEAM) {
            return emptyList()
        }
        if ((activity as CustomerAnalysisActivity).single) {
            return listOf(AppConst.USER.id)
        }
        if (AppConst.ISTEAM) {
            if ((activity as CustomerAnalysisActivity).single) {

            } else {
                if ((activity as CustomerAnalysisActivity).selectedUserIdList.size == 0) {
                    return emptyList()
                }else{
                    if ((activity as CustomerAnalysisActivity).selectedUserIdList.size == GlobalVar.allMember.size)
                    {
                        return emptyList()
                    }
                }
            }
        }
        if (selectedUserIdList.size > 0) {
            return selectedUserIdList
        }
        return emptyList()
    }
}
