/*
 * Displays one exam attempt's result. It reads the exam, record and type ids from the launching
 * intent and fetches ranking info for the record id directly with RxHttp, bound to this activity's
 * lifecycle. It then fills in the time, rank label, score, wrong count, correct rate and a
 * rank-based icon. The fetched bean is kept so that the detail button can forward its userId and
 * id to ExamDetailActivity. The presenter and Message callbacks are not used here.
 */
package com.telredex.linker.functional.exam

import android.content.Intent
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityExamResultBinding
import com.telredex.linker.functional.exam.bean.ExamResultDBean
import com.telredex.linker.functional.utils.DateUtils
import com.telredex.linker.rxhttpCusAbout.error.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.imageResource

import rxhttp.RxHttp

/**
 * @desc：考试结果页面
 */
class ExamResultActivity : BaseActivity<ActivityExamResultBinding, BasePresenter>(), IView {

    /**
     * Filled from intent extras in initData and forwarded unchanged to the detail screen.
     */
    private var examId: String? = null
    private var recordId: String? = null //考试记录ID
    private var examType: String? = null //考试类型
    /**
     * Stays null until the ranking request succeeds, which keeps the detail button inert.
     */
    private var resultBean: ExamResultDBean? = null

    override fun initAny() {
        ImmersionBar.with(this)
            .titleBar(vb.includeTitle.containTitle)
            .init()

        vb.includeTitle.ivBack.setOnClickListener { v: View? -> finish() }

        vb.includeTitle.tvTitle.text = "考试结果"

        // Listeners are attached before the request starts. A tap that arrives before the response
        // simply hits the null guard.
        initListener()
        initData()
    }

    private fun initData() {
        // Missing extras become "", so these fields are never null after initData.
        examId = intent.getStringExtra("examId") ?: ""
        recordId = intent.getStringExtra("recordId") ?: ""
        examType = intent.getStringExtra("examType") ?: ""

        getRanking()
    }

    /**
     * 获取答题个人排名
     */
    private fun getRanking() {
        // A failed request is ignored: the views keep their layout defaults and resultBean stays
        // null.
        RxHttp.get(AppConst.BASE_URL + "api/answer/rankingInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id", recordId ?: "")
            .asBaseBean(ExamResultDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({ bean ->
                resultBean = bean

                vb.tvUseTime.text = DateUtils.convertSecondsToTimeString(bean.userTime)

                // With an empty label the layout's original text is kept. A label of "3" shows as
                // "第3名".
                if (!bean.rankingLabel.isNullOrEmpty()) vb.tvRanking.text = "第" + bean.rankingLabel + "名"

                vb.tvScore.text = bean.userScore.toString()
                vb.tvFalse.text = bean.userWrong.toString()
                // A null correctRate is shown as "0%".
                vb.tvTrue.text = (bean.correctRate ?: "0") + "%"

                val ranking = bean.ranking
                // Ranks 1, 2 and 3 get their own icons, and any other value, including 0, falls to
                // icon_jiangbei_tie.
                val record = when(ranking) {
                    1 -> {
                        R.mipmap.icon_jiangbei_jin
                    }
                    2 -> {
                        R.mipmap.icon_jiangbei_yin
                    }
                    3 -> {
                        R.mipmap.icon_jiangbei_tong
                    }
                    else -> {
                        R.mipmap.icon_jiangbei_tie
                    }
                }
                vb.ivJiangbei.imageResource = record
            }, OnError { _ ->

            })
    }

    private fun initListener() {
        //查看解析
        vb.tvLookDetail.setOnClickListener(View.OnClickListener {
            // Without a loaded result there are no user or record ids to forward, so the tap does
            // nothing.
            if (resultBean == null) return@OnClickListener
            // Calling finish first removes this screen from the back stack, so leaving the detail
            // screen does not return here.
            finish()
            startActivity(
                Intent(mContext, ExamDetailActivity::class.java)
                    .putExtra("examId", examId)
                    .putExtra("examType", examType)
                    .putExtra("userId", resultBean!!.userId)
                    .putExtra("userRecordId", resultBean!!.id)
            )
        })

        //关闭
        vb.tvClose.setOnClickListener(View.OnClickListener { finish() })

        //返回
        vb.includeTitle.ivBack.setOnClickListener { finish() }
    }

    override fun statusWhite(): Boolean {
        return false
    }

    override fun getPresenter(): BasePresenter? {
        // Returns a new plain BasePresenter each time it is called.
        return BasePresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Intentionally empty, because this screen surfaces no presenter messages.
     */
    override fun showMessage(message: String?) {
    }

    override fun handleMessage(message: Message) {
    }
}
