/*
 * Shows statistics for one exam as a paged, pull-to-refresh list, in one of two modes: a summary
 * of everyone's records, or one person's records when a userId arrives in the intent. initAny
 * reads the intent extras, wires the listeners, sends the first request through ExamPresenter and
 * builds the adapter. Replies come back in handleMessage, which fills the header once and replaces
 * or appends list rows. pageNo, hasMore and the member filter chosen in TeamActivity are shared by
 * the refresh, load-more and filter paths, and all of them feed into initData.
 */
package com.telredex.linker.functional.exam

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityExamStatisticsBinding
import com.telredex.linker.functional.exam.adapter.StatisticsAdapter
import com.telredex.linker.functional.exam.bean.ExamRecordBean
import com.telredex.linker.functional.exam.bean.ExamRecordDBean
import com.telredex.linker.functional.team.TeamActivity
import com.telredex.linker.functional.team.TeamUtils
import com.telredex.linker.functional.utils.ShareUtils
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent

/**
 * 考试统计
 */
class ExamStatisticsActivity : BaseActivity<ActivityExamStatisticsBinding, ExamPresenter>(), IView {

    private lateinit var adapter: StatisticsAdapter
    /**
     * Raw string from the intent; "1" selects the multi-round branches below, and the adapter gets
     * it as an Int, with 0 when it is missing or not numeric.
     */
    private var examType: String? = null
    /**
     * Page to request next; handleMessage overwrites it with the page number the server returns.
     */
    private var pageNo = 1
    private var pageSize = 10
    /**
     * Set in handleMessage from each reply and read by onLoadMore to decide whether to ask for
     * another page.
     */
    private var hasMore = false
    private var examId: String? = null
    private var userId: String? = null
    private var userRecordId: String? = null
    /**
     * True whenever a non-empty userId was passed in, which makes this screen one person's view
     * rather than the summary.
     */
    private var isPerson: Boolean = false
    /**
     * Ids returned by TeamActivity, passed back to it so its earlier selection is shown again.
     */
    private val selectedUserIdList: ArrayList<String> = ArrayList()
    /**
     * Server-ready id string from TeamUtils; initData wraps it in square brackets before sending.
     */
    private var selectedUserIdJson = ""

    override fun initAny() {
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        vb.includeTitle.ivRight.setImageResource(R.drawable.fenxiang_hei)
        examId = intent.getStringExtra("examId")
        examType = intent.getStringExtra("examType")
        userId = intent.getStringExtra("userId")
        userRecordId = intent.getStringExtra("userRecordId")
        // In person mode the filter button is hidden because the list already belongs to one user.
        isPerson = !userId.isNullOrEmpty()
        if (isPerson) {
            vb.ivFilter.visibility = View.GONE
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "考试统计"

        initListener()
        initData()
        initAdapter()
    }

    private fun initAdapter() {
        vb.rv.addItemDecoration(
            MyItemDecoration(this, DividerItemDecoration.VERTICAL, UIUtils.dip2Px(12))
                .apply {
                    setDrawable(
                        resources.getDrawable(
                            R.drawable.divider_qianhui_1dp,
                            null
                        )
                    )
                })
        vb.rv.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Both the type and the mode go to the adapter, so rows can be laid out differently for
        // each combination.
        adapter = StatisticsAdapter(examType?.toIntOrNull() ?: 0, isPerson)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { _adapter, view, position ->
            val item = _adapter.data[position] as ExamRecordBean
            if (item.userTime == 0/*未作答*/) return@setOnItemClickListener
            // A row on a multi-round summary opens this same screen again, now in person mode for
            // that row's user. Any other row opens ExamDetailActivity.
            if (examType == "1" && !isPerson) {
                //多轮考试汇总页　点击后去人员统计页面
                if (item.answerCount == 0) {
                    UIUtils.showToast("没有答题记录")
                    return@setOnItemClickListener
                }
                this@ExamStatisticsActivity.startActivity(
                    Intent(mContext, ExamStatisticsActivity::class.java)
                        .putExtra("examId", examId)
                        .putExtra("examType", examType)
                        .putExtra("userId", item.userId)
                        .putExtra("userRecordId", item.id)
                )
            } else {
                //无轮考试汇总页　点击后去　考试详情页面
                //多轮考试人员统计页　点击后去　考试详情页面
                this@ExamStatisticsActivity.startActivity(
                    Intent(mContext, ExamDetailActivity::class.java)
                        .putExtra("examId", examId)
                        .putExtra("examType", examType)
                        .putExtra("userId", item.userId)
                        .putExtra("userRecordId", item.id)
                )
            }
        }

    }

    private fun initData() {
        val data: MutableMap<String, Any?> = mutableMapOf()
        // The filter is only sent when the selection size differs from the full member count. With
        // 3 of 10 members selected, userIdJson is sent; with all 10 selected, it is left out and
        // every member is included.
        if (selectedUserIdList.size != GlobalVar.allMember.size) {
            if (selectedUserIdJson.isNotEmpty()) {
                data["userIdJson"] = "[${selectedUserIdJson}]"
            }
        }
        data["pageNo"] = pageNo
        data["pageSize"] = pageSize
        data["examId"] = examId ?: ""
        // Person mode also sends userId and isSysUser 0 and uses a separate presenter call; the
        // summary call gets examType so the presenter can pick the right request.
        if (isPerson) {
            data["userId"] = userId ?: ""
            data["isSysUser"] = 0
            presenter.getExamPersonStatistics(Message.obtain(this), data)
        } else {
            presenter.getExamStatistics(Message.obtain(this), data, examType)
        }

    }

    private fun initListener() {
        // companyId is read once, when the listeners are set up, and goes into every share link;
        // it is empty if none is stored.
        val companyId = SharedPreferencesUtil.getStringData(mContext, "companyId", "")
        vb.includeTitle.ivRight.setOnClickListener {
            var title = "考试统计"
            // The share page depends on the mode. Multi-round exams link to a personal or a
            // summary statistics page, and any other type links to a ranking page. Only the
            // personal case changes the title.
            val shareUrl = when (examType) {
                "1" -> {
                    if (isPerson) {
                        title = "个人考试统计"
                        MobclickAgent.onEvent(
                            LinkerApplication.getInstance(),
                            "examination_exam_detail",
                            "个人练习统计"
                        )
                        "${AppConst.DOMAIN_URL}/share/examinationSys/#/perStatisticalData?examId=${examId}&userId=${userId}&companyId=${companyId}"
                    } else {
                        MobclickAgent.onEvent(
                            LinkerApplication.getInstance(),
                            "examination_exam_detail",
                            "练习统计"
                        )
                        "${AppConst.DOMAIN_URL}/share/examinationSys/#/superStatisticalData?examId=${examId}&companyId=${companyId}"
                    }
                }
                else -> {
                    MobclickAgent.onEvent(
                        LinkerApplication.getInstance(),
                        "examination_exam_detail",
                        "考试统计"
                    )
                    "${AppConst.DOMAIN_URL}/share/examinationSys/#/testRanking?examId=${examId}&companyId=${companyId}"
                }
            }
            // The exam name shown in the header becomes the share text, so it is empty until the
            // first reply has arrived.
            ShareUtils.wxAboutShare(
                this,
                shareUrl,
                vb.tvExamName.text.toString(),
                title,
                ""
            )
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.ivFilter.setOnClickListener {
            // Request code 502 is the one onActivityResult checks for the member selection.
            startActivityForResult(
                Intent(this, TeamActivity::class.java).apply {
                    putStringArrayListExtra("userIdList", selectedUserIdList)
                }, 502
            )
        }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh starts over at page 1, and handleMessage then replaces the list instead
                // of appending to it.
                pageNo = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData()
                } else {
                    // With no more pages, the load-more spinner has to be stopped here because no
                    // request is sent.
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }

        })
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

    override fun handleMessage(message: Message) {
        when (message.what) {
            -5 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
            5/*考试统计*/ -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val statisticalData = message.obj as ExamRecordDBean
                statisticalData.examInfo?.let {
                    // The header is filled only while the exam name is still blank, so in practice
                    // only by the first reply; later pages and refreshes leave it alone.
                    if (vb.tvExamName.text.toString().isEmpty()) {
                        vb.tvExamName.text = it.examName ?: "-"
                        vb.tvCreateName.text = "创建人：${it.createByName ?: "-"}"
                        val updateDate = it.updateDate
                        if (!updateDate.isNullOrEmpty()) {
                            // Keeps only the text before the first space of updateDate.
                            vb.tvCreateDate.text = "创建日期：${updateDate.split(" ")[0]}"
                        }
                        vb.tvExamNum.text = "总题数：${it.examNum}"
                        if (isPerson) {
                            vb.tvSendNum.text = "答题人：${it.userName}"
                        } else {
                            vb.tvSendNum.text = "送达人数：${it.deliverNum}"
                            vb.tvUnAnswerNum.text = "未答人数：${it.notAnswerUserNum}"
                        }
                    }
                }
                // Each mode reads its own list: the person list in person mode, the round list for
                // multi-round summaries, and the single list for any other exam type.
                val pageList: PageList<ExamRecordBean>? = if (isPerson) {
                    statisticalData.personRoundExamList
                } else {
                    when (examType) {
                        "1" -> {
                            statisticalData.teamRoundExamList
                        }
                        else -> {
                            statisticalData.onceExamList
                        }
                    }
                }
                pageList?.let {
                    pageNo = it.pageNo
                    val records = it.list
                    // Page 1 replaces the adapter contents, and any later page is appended.
                    if (pageNo == 1) {
                        adapter.setList(records)
                    } else {
                        adapter.addData(records)
                    }
                    // Worked example with pageSize 10 and count 25: page 2 gives 20 < 25, so more
                    // exists; page 3 gives 30, so none. When count is 0 or less, more exist unless
                    // the server's isLastPage flag is set.
                    hasMore = if (it.count > 0) {
                        (it.pageNo * it.pageSize) < it.count
                    } else {
                        !it.isLastPage
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // when(502) with a requestCode branch matches only when requestCode equals 502.
            when (502) {
                requestCode -> {
                    if (data != null) {
                        val idList = data.getStringArrayListExtra("userIdList")
                        // A null or empty selection is ignored, so the earlier filter and list
                        // stay as they were.
                        if (idList != null && idList.size > 0) {
                            selectedUserIdList.clear()
                            selectedUserIdList.addAll(idList)
                            //遍历后返给后台的id
                            selectedUserIdJson = TeamUtils.getSelectedIdListStr(selectedUserIdList)
                            //刷新页面并清空老数据
                            pageNo = 1
                            initData()
                        }
                    }
                }
            }
        }
    }

    override fun showMessage(message: String) {
    }


}
