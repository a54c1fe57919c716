/*
 * Shows one exam's details: its title and question count, the user's score and ranking when a
 * record exists, and every question grouped by question type. initAny reads examId, userRecordId
 * and userId from the Intent, sets up the listeners and the adapter, then asks ExamPresenter for
 * the detail; handleMessage reads the ExamDetailDBean result under what 6. Whether userRecordId is
 * empty decides the request keys, which response fields are read (examInfo and details, or exam
 * and replyDetails), whether the share icon shows, and whether answer views and wrong answers
 * appear. handleMessage fills sections, which the adapter displays, and wrongList, which the
 * wrong-answers button hands to ExamWrongActivity.
 */
package com.telredex.linker.functional.exam

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityExamDetailBinding
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.exam.adapter.ExamDetailAdapter
import com.telredex.linker.functional.exam.bean.BankBean
import com.telredex.linker.functional.exam.bean.ExamDetailDBean
import com.telredex.linker.functional.exam.bean.ExamInfoBean
import com.telredex.linker.functional.utils.DateUtils
import com.telredex.linker.functional.utils.ShareUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import java.io.Serializable

/**
 *
 * @desc 考试详情
 */
class ExamDetailActivity : BaseActivity<ActivityExamDetailBinding, ExamPresenter>(),IView {
    private var examId: String? = null
    private var userRecordId: String? = null
    private var userId: String? = null
    /**
     * A flat list of header and question sections; the adapter holds this same list, so rows
     * appended to it appear after notifyDataSetChanged.
     */
    private val sections = mutableListOf<MySection>()
    /**
     * The questions answered wrongly in the latest response; it stays empty when there is no
     * userRecordId.
     */
    private val wrongList = mutableListOf<BankBean>()
    private lateinit var adapter: ExamDetailAdapter

    /**
     * userRecordId must be read before initData runs, because it chooses the request parameters.
     */
    override fun initAny() {
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        vb.includeTitle.ivRight.setImageResource(R.drawable.fenxiang_hei)
        examId=intent.getStringExtra("examId")
        userRecordId=intent.getStringExtra("userRecordId")
        // With no record there is nothing to share, so the share icon is hidden.
        if (userRecordId.isNullOrEmpty()){//考试未参与 没有该值
            vb.includeTitle.ivRight.visibility=View.GONE
        }
        userId=intent.getStringExtra("userId")
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text="考试详情"
        initListener()
        initAdapter()
        initData()
    }
    private fun initAdapter(){
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        vb.rv.layoutManager = manager
        adapter = ExamDetailAdapter(sections)
        vb.rv.adapter = adapter
    }
    private fun initData(){
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["readOpenId"]= userId?:""
        // An exam without a record is requested by "id"; an exam with a record needs both "examId"
        // and "userRecordId".
        if (userRecordId.isNullOrEmpty()){//未参与历史考试详情
            paramsMap["id"]= examId?:""
        }else {
            paramsMap["examId"]= examId?:""
            // The !! cannot fail here, because this branch only runs when userRecordId is
            // non-empty.
            paramsMap["userRecordId"]= userRecordId!!
        }
        val message = Message.obtain(this)
        mPresenter.getExamDetail(message, paramsMap)
    }
    private fun initListener(){
        vb.tvLookWrong.setOnClickListener {
            val intent = Intent(mContext, ExamWrongActivity::class.java)
            // Passes wrongList as it stands at tap time; the button is only made visible once the
            // list has entries.
            intent.putExtra("wrongList", wrongList as Serializable)
            startActivity(intent)
        }
        // companyId is read once, when the listeners are set up, and not on each tap.
        val companyId = SharedPreferencesUtil.getStringData(mContext, "companyId", "")
        vb.includeTitle.ivRight.setOnClickListener {
            // The share link embeds examId, userRecordId and companyId; its title comes from
            // tvExamName, which stays empty until the detail arrives.
            val str="${AppConst.DOMAIN_URL}/share/examinationSys/#/answerDetails?isSysUser=0&examId=${examId}&userRecordId=${userRecordId}&companyId=${companyId}"
            ShareUtils.wxAboutShare(this,str,vb.tvExamName.text.toString(),"考试详情","")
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

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        when(message.what){
            6->{
                val data = message.obj as ExamDetailDBean
                val examRecord = data.examRecord
                if (examRecord!=null){
                    // Only ranks 1 to 4 show the ranking and a medal; ranks 1 to 3 each have their
                    // own image and 4 takes the else image, while 0 or 5, for example, hide the
                    // ranking text.
                    if (examRecord.ranking<=4&&examRecord.ranking>=1){//前4名
                        vb.tvRanking.visibility=View.VISIBLE
                        vb.tvRanking.text="排名：${examRecord.ranking}"
                        val pai = when (examRecord.ranking) {
                            1 -> R.mipmap.icon_jiangzhang_jin
                            2 -> R.mipmap.icon_jiangzhang_yin
                            3 -> R.mipmap.icon_jiangzhang_tong
                            else -> R.mipmap.icon_jiangzhang_tie
                        }
                        vb.ivPai.setImageResource(pai)
                    }else{
                        vb.tvRanking.visibility=View.GONE
                    }
                    vb.tvAnswer.text="答题人："+(examRecord.userName?:"")
                    vb.tvWrongNum.text="错题数：${examRecord.userWrong}"
                    vb.tvAnswerTime.text="答题日期："+(examRecord.endTime?:"-")
                    vb.tvCore.text="${examRecord.userScore}分"
                    // userTime is a count of seconds that DateUtils turns into display text.
                    vb.tvUseTime.text= "用时：" + DateUtils.convertSecondsToTimeString(examRecord.userTime)
                    // The score block is shown only when the response has an examRecord.
                    vb.rlPai.visibility=View.VISIBLE
                }
                var examInfo:ExamInfoBean?=null
                // The exam header comes from examInfo when there is no record and from exam when
                // there is one.
                if (userRecordId.isNullOrEmpty()){//未考试
                    examInfo=data.examInfo
                }else{
                    examInfo=data.exam
                }
                if (examInfo!=null){
                    vb.tvExamName.text=examInfo.examName?:""
                    vb.tvSum.text="总题数：${examInfo.examNum}"
                }
                var details: List<BankBean>? = null
                // Without a record, the answer-related views are hidden and every question of the
                // exam is listed.
                if (userRecordId.isNullOrEmpty()){//未考试
                    vb.ivYsx.visibility=View.VISIBLE
                    vb.llAnswerRanking.visibility=View.GONE
                    vb.tvWrongNum.visibility=View.GONE
                    vb.tvAnswerTime.visibility=View.GONE
                    details= data.details//所有考题
                }else {
                    details= data.replyDetails
                }
                if (details!=null){
                    val groupedMap = mutableMapOf<String, MutableList<BankBean>>()
                    // Cleared first so that a repeated response does not duplicate the wrong
                    // answers.
                    wrongList.clear()
                    // A question counts as wrong when a record exists and isCorrect is anything
                    // but 1, for example 0. Groups are keyed by subjectType as text, and
                    // mutableMapOf keeps them in the order each type first appears.
                    details.forEach { bankBean->
                        if (!userRecordId.isNullOrEmpty()&&bankBean.isCorrect!=1){
                            wrongList.add(bankBean)
                        }
                        // 获取或创建与subjectType相对应的列表，然后添加当前bean到该列表中
                        groupedMap.getOrPut(bankBean.subjectType.toString()) { mutableListOf() }.add(bankBean)
                    }
                    if (wrongList.size>0){
                        vb.tvLookWrong.visibility=View.VISIBLE
                    }else{
                        vb.tvLookWrong.visibility=View.GONE
                    }
                    // Each group adds a header made of the type label and its count, for example
                    // "单选题(3)", followed by one item per question.
                    groupedMap.forEach { (key, list) ->
                        sections.add(MySection(true, getStrBySubjectType(key)+"("+list.size+")"))
                        // Numbering restarts in each group, so a group of three questions gets 1,
                        // 2 and 3.
                        for (i in list.indices) {//设置考试序号
                            val bankBean = list[i]
                            bankBean.myExamNo=i+1
                            sections.add(MySection(false, list[i]))
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Maps subjectType codes "1" to "4" to their type labels; any other key gets the generic
     * label.
     */
    private fun getStrBySubjectType(value:String):String{
        return when (value) {
            "1" -> "单选题"
            "2" -> "多选题"
            "3" -> "判断题"
            "4" -> "填空题"
            else -> "题目"
        }
    }
}
