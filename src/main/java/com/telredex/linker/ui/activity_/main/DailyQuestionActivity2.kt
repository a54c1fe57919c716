/*
 * Shows one daily question passed in through the intent, lets the user pick options, then grades
 * the choice on the device and posts it to the server. onCreate reads the
 * DailyQuestionBean.DataBean extra. initAdapter binds that bean's bankOptions to a RecyclerView
 * whose header holds the question text and the answer panels, and initListener wires the cancel
 * and submit buttons. The options of dataBean are shared state: MyAdapter writes each option's
 * isChecked, and damei, judge and commitAnswer read it after submit. While tvSubmit is visible,
 * the question counts as not yet submitted.
 */
package com.telredex.linker.ui.activity_.main

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.DialogDaillyQuestion2Binding
import com.telredex.linker.functional.exam.bean.BankOptionsBean
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.main.gson.DailyQCommitBean
import com.telredex.linker.ui.activity_.main.gson.DailyQuestionBean
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

class DailyQuestionActivity2 : Activity() {
    private lateinit var vb: DialogDaillyQuestion2Binding
    /**
     * Header views captured in initAdapter; they stay null until then, which is why later code
     * reaches them with ?. calls.
     */
    private var llFalseAnswer: View? = null
    private var llTrueAnswer: View? = null
    private lateinit var myAdapter: MyAdapter
    private var tvAnswer: TextView? = null
    private var tvFalseAnswer: TextView? = null
    /**
     * Null when the intent has no "dataBean" extra; the submit and option handlers dereference it
     * with !!, so they require it to be set.
     */
    private var dataBean: DailyQuestionBean.DataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = DialogDaillyQuestion2Binding.inflate(layoutInflater)
        setContentView(vb.root)
        StatusBarUtils.setTransparent(this)
        // A missing extra casts to null rather than throwing.
        dataBean = intent.getSerializableExtra("dataBean") as DailyQuestionBean.DataBean?
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vb.rvData.layoutManager = layoutManager
        myAdapter = MyAdapter()
        vb.rvData.adapter = myAdapter
        // The header is inflated without a parent and stays in the list after submit clears the
        // option rows, so it can show the answers.
        val headView = LayoutInflater.from(this).inflate(R.layout.item_head_dailly_question, null, false)
        myAdapter.setHeaderView(headView)
        val tvSubject = headView.findViewById<TextView>(R.id.tv_subject)
        val ivQuestionType = headView.findViewById<ImageView>(R.id.iv_question_type)
        llFalseAnswer = headView.findViewById(R.id.ll_false_answer)
        llTrueAnswer = headView.findViewById(R.id.ll_true_answer)
        tvAnswer = headView.findViewById(R.id.tv_answer)
        tvFalseAnswer = headView.findViewById(R.id.tv_false_answer)
        // The local copy lets the compiler smart-cast the nullable property to non-null inside the
        // if.
        val dataBean = dataBean
        if (dataBean != null) {
            myAdapter.setList(dataBean.bankOptions)
            tvSubject.text = "           " + dataBean.subjectContent
            // subjectType 1, 2 and 3 each get their own icon, and any other value falls back to
            // R.drawable.bianji. Elsewhere, types 1 and 3 are graded as single-answer and every
            // other type as multi-answer.
            when (dataBean.subjectType) {
                1 -> {
                    ivQuestionType.setImageResource(R.mipmap.icon_danxuan)
                }

                2 -> {
                    ivQuestionType.setImageResource(R.mipmap.icon_duoxuan)
                }

                3 -> {
                    ivQuestionType.setImageResource(R.mipmap.icon_panduan)
                }

                else -> {
                    ivQuestionType.setImageResource(R.drawable.bianji)
                }
            }
        }
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            // tvSubmit still visible means nothing was submitted. Closing then still stores
            // today's day under "todayIsAnswer" plus user_id, the same key commitAnswer's success
            // callback writes, so leaving without answering marks the day as answered too.
            if (vb.tvSubmit.visibility == View.VISIBLE) {
                SharedPreferencesUtil.saveStringData(
                    this,
                    "todayIsAnswer" + SharedPreferencesUtil.getStringData(this, "user_id", ""),
                    AndroidUtils.getCurrentTimeDay()
                )
            }
            finish()
        }
        vb.tvSubmit.setOnClickListener {
            // commitAnswer starts the request first. The submit button, head image and option rows
            // are then hidden, and judge fills the header answer texts.
            if (damei()) {
                commitAnswer()
                vb.tvSubmit.visibility = View.GONE
                vb.ivCommonHead.visibility = View.GONE
                myAdapter.data.clear()
                myAdapter.notifyDataSetChanged()
                // A correct choice shows only the correct-answer panel and the true icon. A wrong
                // one also shows the chosen-answer panel and the false icon.
                if (judge()) {
                    llTrueAnswer?.visibility = View.VISIBLE
                    vb.ivAnswerTrue.visibility = View.VISIBLE
                } else {
                    llTrueAnswer?.visibility = View.VISIBLE
                    llFalseAnswer?.visibility = View.VISIBLE
                    vb.ivAnswerFalse.visibility = View.VISIBLE
                }
            } else {
                // Nothing is sent while no option is checked.
                UIUtils.showToast("请选择答案")
            }
        }
    }

    // Whether at least one option has been selected
    private fun damei(): Boolean {
        for (bankOption in dataBean!!.bankOptions) {
            if (bankOption.isChecked) {
                return true
            }
        }
        return false
    }

    // Shows the correct and chosen answers and returns whether the selection is correct
    private fun judge(): Boolean {
        val bankOptions = dataBean!!.bankOptions
        // Types 1 and 3 walk the options in order and return true at the first option that is both
        // correct and checked. Example: A (answer 0, checked), B (answer 1): A sets the chosen
        // text, B sets the correct text, no option matches, so the result is false.
        if (dataBean!!.subjectType == 1 || dataBean!!.subjectType == 3) {
            for (bankOption in bankOptions) {
                if (bankOption.answer == 1) {
                    tvAnswer?.text = bankOption.optionContent
                }
                if (bankOption.isChecked) {
                    tvFalseAnswer?.text = bankOption.optionContent
                }
                if (bankOption.answer == 1 && bankOption.isChecked) {
                    return true
                }
            }
            return false
        } else {
            // Each correct and each checked option is joined with ";\n", and trim drops only the
            // final newline. Correct options A and C give "A;\nC;".
            var answerStr = ""
            var falseAnswer = ""
            for (bankOption in bankOptions) {
                if (bankOption.answer == 1) {
                    answerStr = answerStr + bankOption.optionContent + ";\n"
                }
                if (bankOption.isChecked) {
                    falseAnswer = falseAnswer + bankOption.optionContent + ";\n"
                }
            }
            tvAnswer?.text = answerStr.trim()
            tvFalseAnswer?.text = falseAnswer.trim()
            // A multi-answer question is correct only when the checked set equals the answer set.
            // One missing or extra option returns false.
            for (bankOption in bankOptions) {
                if (bankOption.answer == 1 && !bankOption.isChecked) {
                    return false
                } else if (bankOption.answer != 1 && bankOption.isChecked) {
                    return false
                }
            }
        }
        // Reached only from the multi-answer path with no mismatch, including when the option list
        // is empty.
        return true
    }

    private fun commitAnswer() {
        val bankOptions = dataBean!!.bankOptions
        // One commit bean is built, wrapped in a one-element list and serialized by Gson into the
        // "bankIds" form field.
        val commitBean = DailyQCommitBean()
        commitBean.bankId = dataBean!!.id
        commitBean.subjectType = dataBean!!.subjectType.toString() + ""
        val bankOptionBeans: MutableList<DailyQCommitBean.BankOptionBean> = ArrayList()
        for (bankOption in bankOptions) {
            val bankOptionBean = DailyQCommitBean.BankOptionBean()
            bankOptionBean.optionNo = bankOption.optionNo
            bankOptionBean.userOption = bankOption.id
            // Every option is sent, checked or not, with userSelect marking the choice as 1 or 0.
            bankOptionBean.userSelect = if (bankOption.isChecked) 1 else 0
            bankOptionBeans.add(bankOptionBean)
        }
        commitBean.bankOption = bankOptionBeans
        val questionBeans: MutableList<DailyQCommitBean?> = ArrayList()
        questionBeans.add(commitBean)
        val toJson = Gson().toJson(questionBeans)
        // A form POST carrying the bearer token; a null everydayId is sent as an empty string.
        RxHttp.postForm(AppConst.BASE_URL + "api/answer/submitDailyAnswer")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .add("everydayId", dataBean!!.everydayId ?: "")
            .add("bankIds", toJson)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s: String ->
                val userId = SharedPreferencesUtil.getStringData(
                    this,
                    "user_id",
                    ""
                )
                SharedPreferencesUtil.saveStringData(
                    this,
                    "todayIsAnswer$userId",
                    AndroidUtils.getCurrentTimeDay()
                )
            }, OnError { errorInfo: ErrorInfo -> UIUtils.showToast(errorInfo.errorMsg ?: "") })
    }

    /**
     * An inner class, so the click handler can reach the activity's dataBean.
     */
    inner class MyAdapter : BaseQuickAdapter<BankOptionsBean, BaseViewHolder>(R.layout.item_daily_layout) {
        override fun convert(holder: BaseViewHolder, item: BankOptionsBean) {
            holder.setText(R.id.tv_content, item.optionContent)
            val checkBox = holder.getView<CheckBox>(R.id.checkbox)
            val llOption = holder.getView<LinearLayout>(R.id.ll_option)
            val ivDuigou = holder.getView<ImageView>(R.id.iv_duigou)
            // Each bind restyles the row from item.isChecked, since recycled rows keep their
            // previous look.
            if (item.isChecked) {
                llOption.setBackgroundResource(R.drawable.bg_qianlvdi_8dp)
                ivDuigou.visibility = View.VISIBLE
            } else {
                llOption.setBackgroundResource(R.drawable.bg_qianhuidi_8dp)
                ivDuigou.visibility = View.INVISIBLE
            }
            checkBox.isChecked = item.isChecked
            llOption.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                // Single-answer types mark the clicked option checked and clear all others, then
                // redraw every row. Clicking an already-checked option keeps it checked, because
                // item is set true whatever the checkbox toggle did.
                if (dataBean!!.subjectType == 1 || dataBean!!.subjectType == 3) {
                    for (bankOption in dataBean!!.bankOptions) {
                        if (bankOption.id == item.id) {
                            item.isChecked = true
                        } else {
                            bankOption.isChecked = false
                        }
                    }
                    notifyDataSetChanged()
                } else {
                    // Multi-answer types toggle only this option and restyle the row in place,
                    // without a full refresh.
                    item.isChecked = checkBox.isChecked
                    if (item.isChecked) {
                        llOption.setBackgroundResource(R.drawable.bg_qianlvdi_8dp)
                        ivDuigou.visibility = View.VISIBLE
                    } else {
                        llOption.setBackgroundResource(R.drawable.bg_qianhuidi_8dp)
                        ivDuigou.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
