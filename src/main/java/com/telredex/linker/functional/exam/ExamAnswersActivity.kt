/*
 * Runs one exam or practice attempt: questions come either from a saved draft or from the
 * presenter, are shown one at a time, and answers are recorded by setting userSelect on each
 * option bean. A countdown based on the first question's times value counts used seconds into
 * userTime. Leaving by back saves two drafts: the question list, and the start time, used seconds
 * and position, both keyed by exam id and user id. Submitting, after a confirm or on timeout,
 * sends every question's options as JSON. The success message deletes both drafts and leaves the
 * page.
 */
package com.telredex.linker.functional.exam

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityExamAnswersBinding
import com.telredex.linker.functional.exam.adapter.ExamAdapter
import com.telredex.linker.functional.exam.adapter.NumberAdapter
import com.telredex.linker.functional.exam.bean.BankOptionsBean
import com.telredex.linker.functional.exam.bean.ExamDBean
import com.telredex.linker.functional.exam.bean.ExamResultDBean
import com.telredex.linker.functional.utils.DateUtils
import com.telredex.linker.functional.utils.DraftUtils
import com.telredex.linker.functional.utils.TimeUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.MyDialogView
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

/**
 * desc: 考试 ，答题页面
 */
class ExamAnswersActivity : BaseActivity<ActivityExamAnswersBinding, ExamPresenter>(), IView {
    private lateinit var topicAdapter: ExamAdapter
    private lateinit var numberAdapter: NumberAdapter
    private var examId: String? = null
    private var examType: String? = null
    /**
     * Index into topicList of the question on screen. changeUI reads topicList[currentTopic], so
     * it must stay between 0 and topicList.size - 1.
     */
    private var currentTopic = 0 //当前答题位置
    private var ivQuestionType: ImageView? = null
    private var tvSubject: TextView? = null
    /**
     * Number of questions with at least one option whose userSelect is 1. It is only current right
     * after getSelectedTopicNum runs.
     */
    private var selectedNum = 0
    /**
     * Holds all answer state: option beans are changed in place by taps, and this list is what the
     * draft saves and what the submit sends.
     */
    private val topicList = mutableListOf<ExamDBean>()
    /**
     * Replaced by the draft's value when one is restored, so the submitted start time covers the
     * whole attempt across visits.
     */
    private var startTime = CreateTimeUtils.getToday()
    /**
     * Seconds counted by the countdown ticks. When a draft is restored it is subtracted from the
     * allowed time, e.g. 30 minutes with 600 saved seconds restarts the timer at 1800 - 600 =
     * 1200.
     */
    private var userTime = 0L
    private lateinit var saveDraftKey: String
    private lateinit var saveDraftTimeKey: String
    private var timerDispose: Disposable? = null
    /**
     * Chooses what a successful submit does: when true the page only closes, otherwise it also
     * opens the result page. Message -2 resets it.
     */
    private var clickBack = false
    private var examResultDBean: ExamResultDBean? = null

    /**
     * what 1 carries the fetched question list, what 2 the submit result and -2 resets clickBack.
     * Other codes are ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -2 -> {
                clickBack = false
            }

            //考试数据
            1 -> {
                val dataList = message.obj as List<ExamDBean>
                if (dataList.isNotEmpty()) {
                    vb.includeTitle.tvTitle.text = dataList[0].examName ?: ""
                    dataList.forEach {
                        // Fill-in questions (type 4) get one option bean per blank. Splitting the
                        // stem on "____" gives one more piece than there are blanks, so "A ____ B
                        // ____ C" gives three pieces and options "1" and "2".
                        if (it.subjectType == 4) {
                            if (it.bank.bankOptions == null) {
                                it.bank.bankOptions = mutableListOf()
                            }
                            val split = it.bank.subjectContent.split("____")
                            for (index in split.indices) {
                                if (index < split.size - 1) {
                                    it.bank.bankOptions.add(BankOptionsBean("${index + 1}"))
                                }
                            }
                        }
                        topicList.add(it)
                    }
                    // changeUI sets this label again, so this line only matters until that call.
                    if (topicList.size == 1) {
                        vb.tvNext.text = "提交"
                    }
                    // times is read as minutes: "45" becomes 2700 seconds, and a non-numeric value
                    // gives a zero-length countdown.
                    initCuntDown(topicList[0].times.toLongOrNull()?.times(60) ?: 0L)
                    changeUI()
                    numberAdapter.setList(topicList)
                }

            }

            //提交回调
            2 -> {
                // Drafts are deleted so a later visit fetches fresh questions instead of restoring
                // answers that were already submitted.
                DraftUtils.delKeyAndData(saveDraftKey)
                DraftUtils.delKeyAndData(saveDraftTimeKey)
                examResultDBean = message.obj as ExamResultDBean

                if (clickBack) {
                    finish()
                } else {
                    finish()
                    val intent = Intent(mContext, ExamResultActivity::class.java)
                        .putExtra("examId", examId)
                        .putExtra("examType", examType)
                        .putExtra("recordId", examResultDBean?.id)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * initListener and initAdapter must run before initData, because restoring a draft calls
     * changeUI and numberAdapter.setList at once.
     */
    override fun initAny() {
        ImmersionBar.with(this).titleBar(vb.includeTitle.containTitle).init()
        vb.includeTitle.tvTitle.text = intent.getStringExtra("title") ?: "考试"
        examId = intent.getStringExtra("id")
        examType = intent.getStringExtra("examType")
        saveDraftKey = examId + "testDraft${AppConst.USER.id}"
        saveDraftTimeKey = examId + "testDraftTime${AppConst.USER.id}"
        vb.includeTitle.ivBack.setOnClickListener {
            // The title's back arrow takes the same path as the system back, so it also saves the
            // draft.
            onBackPressed()
        }
        initListener()
        initAdapter()
        initData()
    }

    //读草稿
    private fun readDraft(): Boolean {
        //读取草稿里保存的考试题目和用时信息
        val cacheExam = DraftUtils.getDraft(saveDraftKey)
        val cacheExamTime = DraftUtils.getDraft(saveDraftTimeKey)
        // Returns true only when the draft parses to a non-empty list. In that case it starts the
        // timer and UI itself, and initData skips the fetch. A parse error or empty list returns
        // false and the questions are fetched instead.
        if (cacheExam.isNullOrEmpty().not()) {
            val type = object : TypeToken<List<ExamDBean>>() {}.type
            try {
                val readExamD = Gson().fromJson<List<ExamDBean>>(cacheExam, type)
                topicList.clear()
                topicList.addAll(readExamD)
            } catch (e: Exception) {
                return false
            }
            if (topicList.size == 0) return false
            // Remaining seconds are the allowed minutes × 60 minus the saved userTime, never below
            // 0. Without a time draft the full time is used.
            var examTimes = topicList[0].times.toLongOrNull()?.times(60) ?: 0L
            if (cacheExamTime.isNullOrEmpty().not()) {
                val jsonObject = JSONObject(cacheExamTime)
                val readStartTime = jsonObject.optString("startTime")
                if (readStartTime.isNotEmpty()) {
                    startTime = readStartTime
                }
                userTime = jsonObject.optLong("userTime")
                examTimes -= userTime
                if (examTimes < 0) examTimes = 0
                // optInt gives 0 when the key is missing, so a time draft without a position opens
                // at the first question.
                currentTopic = jsonObject.optInt("answerPosition")
            }
            initCuntDown(examTimes)
            changeUI()
            numberAdapter.setList(topicList)
            return true
        }
        return false
    }

    private fun initCuntDown(examTimes: Long) {
        // The disposable is kept so onDestroy can stop the ticks. Each tick adds one second to
        // userTime and shows the time left as text.
        timerDispose = TimeUtils.startCountDown(examTimes, { timeLeft ->
            userTime++
            vb.tvCountdown.text = DateUtils.convertSecondsToTimeString(timeLeft.toInt())
        }, {
            // When time runs out, the answers are submitted without the confirm dialog. The
            // submit's answer opens the result page with its record id, so the tip only informs.
            commitDataChild()
            MyDialogView.getInstance().showTipDialog(this@ExamAnswersActivity, "考试已结束", null)
        })
    }

    private fun initListener() {
        //答题卡
        vb.tvExamSheet.setOnClickListener {
            // Opening the sheet recounts answered questions for the "answered/total" label and
            // refreshes the number grid, so both show the current selections.
            if (vb.llExamSheet.visibility == View.VISIBLE) {
                vb.llExamSheet.visibility = View.GONE
            } else {
                getSelectedTopicNum()
                vb.tvSelectedTopic.text = "$selectedNum/${topicList.size}"
                vb.llExamSheet.visibility = View.VISIBLE
                numberAdapter.notifyDataSetChanged()
            }
        }

        //要把底下的事件拦截掉
        vb.llExamSheet.setOnClickListener {}

        //提交或者下一个
        vb.tvNext.setOnClickListener {
            // Branches on the label changeUI last set. On the last question that label is the
            // submit text, so the index cannot pass the end here.
            when (vb.tvNext.text) {
                "提交" -> {
                    commitData()
                }

                "下一题" -> {
                    currentTopic++
                    changeUI()
                }
            }
        }

        vb.tvPrevious.setOnClickListener {
            // Guards the lower bound. The grey colour set in changeUI only signals that the button
            // does nothing.
            if (currentTopic > 0) {
                currentTopic--
                changeUI()
            }
        }

        vb.tvContinue.setOnClickListener {
            vb.llExamSheet.visibility = View.GONE
        }

        vb.tvCommit.setOnClickListener {
            commitData()
        }
    }

    /**
     * The confirm tip changes with two things: whether every question has a selection, and whether
     * examType is "2". The answers are sent only if the dialog is confirmed.
     */
    private fun commitData() {
        getSelectedTopicNum()
        val exam = if (examType == "2") "考试" else "练习"
        val next = if (examType == "2") "提交将记录成绩" else "提交后可再次作答"
        val tip =
            if (selectedNum < topicList.size)
                "还有未答题，确定提交？本次试卷为\"$exam\"，$next"
            else
                "确定提交？本次试卷为\"$exam\"，$next"
        MyDialogView.getInstance().showConfirmDialog(this, tip) {
            commitDataChild()
        }
    }

    /**
     * Builds one map per question: bank id, number, type and a list with every option's
     * userSelect, optionNo, id and userAnswer. Null ids and answers become empty strings because
     * the map values are non-null Any. The whole list goes as one JSON string under bankIds, and
     * the presenter's reply arrives as message 2.
     */
    private fun commitDataChild() {
        val map = linkedMapOf<String, Any>()
        val params = mutableListOf<Map<String, Any>>()
        for (examDBean in topicList) {
            val dataMap = mutableMapOf<String, Any>()
            dataMap["bankId"] = examDBean.bank.id
            dataMap["bankNo"] = examDBean.examNo
            dataMap["subjectType"] = examDBean.subjectType
            val bankOption = mutableListOf<Map<String, Any>>()
            val bankOptions = examDBean.bank.bankOptions
            for (bankOptionsBean in bankOptions) {
                val dataMap1 = mutableMapOf<String, Any>()
                dataMap1["userSelect"] = bankOptionsBean.userSelect
                dataMap1["optionNo"] = bankOptionsBean.optionNo
                dataMap1["userOption"] = bankOptionsBean.id ?: ""
                dataMap1["userAnswer"] = bankOptionsBean.userAnswer ?: ""
                bankOption.add(dataMap1)
            }
            dataMap["bankOption"] = bankOption
            params.add(dataMap)
        }
        map["examId"] = examId ?: ""
        map["startTime"] = startTime
        map["userTime"] = userTime //考试用时
        map["bankIds"] = Gson().toJson(params)
        showLoading()
        val m = Message.obtain(this)
        mPresenter.submitAnswer(m, map)
    }

    /**
     * Redraws the page for currentTopic and must be called after that index or topicList changes.
     * It sets the next/submit label, the previous button colour, the progress values, the option
     * list and the stem header.
     */
    private fun changeUI() {
        //显示下一题还是提交按钮
        if (currentTopic + 1 < topicList.size) {
            vb.tvNext.text = "下一题"
        } else {
            vb.tvNext.text = "提交"
        }
        //判断是否能够选择上一题按钮是否可用
        if (currentTopic == 0) {
            vb.tvPrevious.setTextColor(Color.parseColor("#B5B5B5"))
        } else {
            vb.tvPrevious.setTextColor(Color.parseColor("#05BA9A"))
        }
        //进度
        vb.pb.max = topicList.size
        vb.pb.progress = currentTopic + 1
        vb.tvTopicCurrent.text = "${currentTopic + 1}"
        vb.tvTopicSum.text = "/${topicList.size}"
        //当前题
        val bank = topicList[currentTopic].bank
        //刷新Adapter
        val allList = bank.bankOptions
        // The subject type is passed to the adapter only when there are options. Otherwise the
        // option list is just cleared.
        if (allList.isNullOrEmpty().not()) {
            topicAdapter.setSubjectType(bank.subjectType)
            topicAdapter.setList(bank.bankOptions)
        } else {
            topicAdapter.setList(null)
        }
        // The plain stem is set first. For type 4, addUnderlineGreenText then replaces it with a
        // spanned version that uses the same score prefix.
        tvSubject?.text = "           (${topicList[currentTopic].bankScore}分) ${bank.subjectContent ?: ""}"
        val drawableId = when (bank.subjectType) {
            1 -> {
                R.mipmap.icon_danxuan
            }

            2 -> {
                R.mipmap.icon_duoxuan
            }

            3 -> {
                R.mipmap.icon_panduan
            }

            4 -> {
                // This call is inside the when expression, so it runs before the icon is chosen
                // and set.
                addUnderlineGreenText(tvSubject, bank.subjectContent)
                R.mipmap.icon_tiankong
            }

            else -> {
                R.drawable.bianji
            }
        }
        ivQuestionType?.setImageResource(drawableId)
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vb.rv.layoutManager = layoutManager
        topicAdapter = ExamAdapter()
        vb.rv.adapter = topicAdapter
        val headView = View.inflate(this, R.layout.item_head_exam, null)
        // The header holds tvSubject and ivQuestionType, which are looked up below. Because the
        // header sits at adapter position 0, each option's view position is its data index + 1.
        topicAdapter.setHeaderView(headView)
        topicAdapter.setFooterView(
            View.inflate(
                this,
                R.layout.item_foot_view_60,
                null
            )
        )
        tvSubject = headView.findViewById(R.id.tv_subject)
        ivQuestionType = headView.findViewById(R.id.iv_question_type)
        //选项点击问题
        topicAdapter.setOnItemClickListener { adapter, _, position ->
            val dataChild = adapter.data[position] as BankOptionsBean //当前选项
            val data = topicList[currentTopic] //当前做题
            when (data.subjectType) {
                1, 3 -> {
                    if (dataChild.userSelect == 1) {
                        dataChild.userSelect = 0
                    } else {
                        for (bankOptionsBean in data.bank.bankOptions) {
                            bankOptionsBean.userSelect = 0
                        }
                        dataChild.userSelect = 1
                    }
                    adapter.notifyDataSetChanged()
                }

                4 -> {
                }

                else -> {
                    if (dataChild.userSelect == 1) {
                        dataChild.userSelect = 0
                    } else {
                        dataChild.userSelect = 1
                    }
                    // Adds 1 to skip the header, so the refresh hits the tapped option's view.
                    adapter.notifyItemChanged(position + 1)
                }
            }
        }

        numberAdapter = NumberAdapter()
        // The answer sheet is a 6-column grid of question numbers. Tapping one jumps straight to
        // that question and closes the sheet.
        val manager = GridLayoutManager(mContext, 6)
        vb.rvSheet.layoutManager = manager
        vb.rvSheet.adapter = numberAdapter
        numberAdapter.setOnItemClickListener { _, _, position ->
            currentTopic = position
            changeUI()
            vb.llExamSheet.visibility = View.GONE
        }
    }

    /**
     * Counts a question once when any of its options is selected; break stops at the first
     * selected option. Fill-in blanks count only if their userSelect was set somewhere else.
     */
    private fun getSelectedTopicNum(): Int {
        selectedNum = 0
        topicList.forEach {
            for (bankOptionsBean in it.bank.bankOptions) {
                if (bankOptionsBean.userSelect == 1) {
                    selectedNum++
                    break
                }
            }
        }
        return selectedNum
    }

    private fun initData() {
        // The presenter is asked for the questions only when no usable draft exists. Its reply
        // comes back through handleMessage as message 1.
        if (!readDraft()) {
            val map = linkedMapOf<String, Any>()
            map["id"] = examId ?: ""
            val m = Message.obtain(this)
            mPresenter.getExamBankInfo(m, examId ?: "")
        }
    }

    override fun getPresenter(): ExamPresenter {
        return ExamPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the ticks, so they no longer update views or userTime after the page is
        // gone.
        if (timerDispose?.isDisposed == false) {
            timerDispose?.dispose()
        }
    }

    /**
     * Example: "A____B" splits into ["A", "B"]. The builder gets the score prefix, "A", a coloured
     * and underlined "（1）", then the last piece "B". Blank numbers start at 1, like the option
     * beans made in handleMessage.
     */
    private fun addUnderlineGreenText(textView: TextView?, originalText: String) {
        textView ?: return
        val split = originalText.split("____")
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("           (${topicList[currentTopic].bankScore}分) ")
        for (i in split.indices) {
            if (i < split.size - 1) {
                spannableStringBuilder.append(split[i])
                val originalString = "（${i + 1}）"
                val spannableString = SpannableString(originalString)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#05BA9A")),
                    0,
                    originalString.length,
                    0
                )
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    originalString.length,
                    0
                )
                spannableStringBuilder.append(spannableString)
            }
        }
        spannableStringBuilder.append(split.last())
        textView.setText(spannableStringBuilder)
    }

    override fun onBackPressed() {
        // The first back press only closes an open answer sheet. Otherwise the draft is saved
        // before leaving, so answers and used time carry over to the next visit.
        if (vb.llExamSheet.visibility == View.VISIBLE) {
            vb.llExamSheet.visibility = View.GONE
        } else {
            saveDraft()
            super.onBackPressed()
        }
    }

    private fun saveDraft() {
        // The beans hold userSelect and userAnswer, so restoring this list brings back every
        // answer. The second draft holds the time and position fields that readDraft reads back
        // through JSONObject.
        DraftUtils.saveDraft(saveDraftKey, topicList)
        val map = mutableMapOf<String, Any>()
        map["startTime"] = startTime
        map["userTime"] = userTime
        map["answerPosition"] = currentTopic
        DraftUtils.saveDraft(saveDraftTimeKey, map)
    }

    override fun statusWhite() = false
    override fun showMessage(message: String) {

    }
}
