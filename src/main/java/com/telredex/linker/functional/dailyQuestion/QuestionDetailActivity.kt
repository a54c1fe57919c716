/*
 * Shows the result of one answered daily question. It logs an analytics event, requests the detail
 * using the bankId and createDate extras passed by the search list, and fills the views when the
 * presenter replies. The reply arrives in handleMessage with what == 3 carrying a
 * QuestionDetailBean; other codes are ignored. The status icon, status text and answer colour
 * depend on isCorrect, and the options list is shown through DailyQuestionOptionAdapter.
 */
package com.telredex.linker.functional.dailyQuestion

import android.graphics.Color
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityQuestionDetailBinding
import com.telredex.linker.functional.dailyQuestion.adapter.DailyQuestionOptionAdapter
import com.telredex.linker.functional.dailyQuestion.bean.QuestionDetailBean
import com.umeng.analytics.MobclickAgent

class QuestionDetailActivity : BaseActivity<ActivityQuestionDetailBinding, DailyQuestionPresenter>(), IView {
    private lateinit var adapter: DailyQuestionOptionAdapter

    override fun initAny() {
        MobclickAgent.onEvent(
            LinkerApplication.getInstance(),
            "day_test_detail"
        );


        vb.ivBack.setOnClickListener {
            finish()
        }

        // The adapter must exist before initData, since the reply fills it in handleMessage.
        initAdapter()

        initData()
    }

    private fun initData() {
        val id = intent.getStringExtra("id")
        val createDate = intent.getStringExtra("createDate")
        mPresenter.getAnswerDetail(
            Message.obtain(this), HashMap<String, String>().apply {
                // Missing extras are sent as empty strings rather than left out of the map.
                this["bankId"] = id ?: ""
                this["createDate"] = createDate ?: ""
            }
        )
    }

    private fun initAdapter() {
        vb.rv.addItemDecoration(MyItemDecoration(mContext, LinearLayoutCompat.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        })
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = DailyQuestionOptionAdapter()
        vb.rv.adapter = adapter
    }

    override fun getPresenter(): DailyQuestionPresenter {
        return DailyQuestionPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(msg: String) {

    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            3 -> {
                val data = msg.obj as QuestionDetailBean
                // Only isCorrect == 0 counts as wrong; any other value shows the correct-answer
                // state.
                if (data.isCorrect == 0) {
                    vb.ivStatus.setBackgroundResource(R.mipmap.icon_error)
                    vb.tvStatus.text = "很遗憾回答错误"
                    vb.tvYourKey.setTextColor(Color.parseColor("#FE5C5C"))
                } else {
                    vb.ivStatus.setBackgroundResource(R.mipmap.icon_face_success)
                    vb.tvStatus.text = "恭喜回答正确"
                    vb.tvYourKey.setTextColor(Color.parseColor("#05BA9A"))
                }


                // subjectType "1", "2" and "3" prefix the question text with a type label; any
                // other value, including null, shows the bare text.
                vb.tvContent.text = when (data.subjectType) {
                    "1" -> "【单选题】" + data.examContent
                    "2" -> "【多选题】" + data.examContent
                    "3" -> "【判断题】" + data.examContent
                    else -> data.examContent
                }
                vb.apply {
                    // Comma-separated option letters are joined, e.g. "A,C" becomes "AC"; a null
                    // value sets null text.
                    tvYourKey.text = data.optionNoString?.replace(",", "")
                    tvRightKey.text = data.correctAnswer?.replace(",", "")
                }
                vb.tvAnswerTime.text = "答题时间：" + data.createDate

                data.bankOptions?.let {
                    // A null or empty options list leaves the adapter untouched rather than
                    // clearing it.
                    if (it.isNotEmpty()) adapter.setNewData(it)
                }
            }
        }
    }
}
