package com.telredex.linker.functional.exam

import androidx.recyclerview.widget.LinearLayoutManager

import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityRvTitle2Binding
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.exam.adapter.ExamDetailAdapter
import com.telredex.linker.functional.exam.bean.BankBean

/**
 * 错题详情
 */
class ExamWrongActivity : BaseActivity<ActivityRvTitle2Binding, BasePresenter>(), IView {

    private lateinit var adapter: ExamDetailAdapter
    /**
     * Flat list of headers and items, filled after it is handed to the adapter.
     */
    private val sections: MutableList<MySection> = mutableListOf()

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "错题详情"

        initAdapter()
    }

    private fun initAdapter() {
        val wrongList = intent.getSerializableExtra("wrongList") as MutableList<BankBean>
        vb.rv.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = ExamDetailAdapter(sections)
        vb.rv.adapter = adapter
        // Groups are keyed by subjectType as a string. A plain mutableMapOf keeps insertion order,
        // so sections follow the order in which each type first appears; types 2, 1, 2 give the
        // 多选题 section first, then 单选题.
        val group: MutableMap<String, MutableList<BankBean>> = mutableMapOf()
        wrongList.forEach {
            var wrongListOneType = group[it.subjectType.toString()]
            if (wrongListOneType == null) {
                wrongListOneType = mutableListOf()
                group[it.subjectType.toString()] = wrongListOneType
            }
            wrongListOneType.add(it)
        }
        group.forEach { (subjectType, wrongList) ->
            sections.add(
                MySection(
                    true,
                    "${getStrBySubjectType(subjectType)}(${wrongList.size})"
                )
            )
            // Numbering restarts at 1 in each group and is written onto the beans themselves; the
            // 多选题 group above gets 1 and 2.
            for (i in 0 until wrongList.size) {
                wrongList[i].myExamNo = i + 1
                sections.add(MySection(false, wrongList[i]))
            }
        }
        // Needed because the sections were added after the adapter was created.
        adapter.notifyDataSetChanged()
    }

    override fun getPresenter(): BasePresenter {
        return BasePresenter()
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

    }

    /**
     * Types 1 to 4 get their own labels, and any other value falls back to the general 题目 label.
     */
    private fun getStrBySubjectType(subjectType: String): String {
        return when (subjectType) {
            "1" -> "单选题"
            "2" -> "多选题"
            "3" -> "判断题"
            "4" -> "填空题"
            else -> "题目"
        }
    }
}
