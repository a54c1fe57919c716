/*
 * Displays a survey for answering, driven by a sticky Survey event that fills the header and
 * starts a GET to api/survey/getSurveyInfo for the survey's id. On success, the parsed question
 * list replaces surveyItemList, and the outer RecyclerView is created or refreshed with
 * MyEditAdapter. Each question row builds a numbered, type-labelled title, with a coloured star
 * when the question is required. Rows with options nest a RecyclerView driven by MyChooseAdapter.
 * Rating questions show a SeekBar whose numeric label is moved to sit above the thumb.
 */
package com.telredex.linker.ui.activity_.survey

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.survey.Survey
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.gson.SurveyDetail
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter and view are the empty variants, so loading, parsing and binding all happen
 * directly in this activity.
 */
class SurveyAnswerActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val tv_test_title by lazy {
        findViewById(R.id.tv_test_title) as TextView
    }
    private val tv_describer by lazy {
        findViewById(R.id.tv_describer) as TextView
    }
    private val rv by lazy {
        findViewById(R.id.rv) as RecyclerView
    }

    /**
     * Replaced first by the event payload and then by surSurvey from the server response; the
     * share click reads whichever value is current when it fires.
     */
    var survey = Survey()
    /**
     * The same instance is handed to MyEditAdapter, so getData must clear and refill it in place
     * rather than reassign it, or the adapter would keep showing the old list.
     */
    var surveyItemList: MutableList<SurveyItem> = ArrayList()
    /**
     * Overwritten on every question bind, so it only ever references the option adapter of the
     * last bound row.
     */
    private var chooseAdapter: MyChooseAdapter? = null
    private var editAdapter: MyEditAdapter? = null
    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_survey_answer
    }

    /**
     * The title-bar views are not declared here and are used null-safely; the share icon is made
     * visible next to the right icon.
     */
    override fun initData() {
        tv_title?.text = "填写问卷"
        iv_right?.setImageResource(R.drawable.erweima_bai)
        iv_left_to_right?.setImageResource(R.drawable.fenxiang_bai)
        iv_right?.visibility = View.VISIBLE
        iv_left_to_right?.visibility = View.VISIBLE
    }

    override fun initListener() {
        iv_left_to_right?.setOnClickListener { v ->
            LinkerHelper.shareUrlToWx(this, ImageUtils.getUrl(survey.qrcodeAddrApp), "问卷调查", "desc", "", 0)
        }
    }

    /**
     * Being sticky, a Survey posted before this subscriber registered is still delivered once it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(survey: Survey) {
        // Must be assigned before getData, which reads survey.id to build the query.
        this.survey = survey
        getData()
        tv_test_title?.text = survey.surName
        val s = survey.description
        // A null or empty description leaves tv_describer at whatever visibility the layout gives
        // it.
        if (!s.isNullOrEmpty()) {
            tv_describer?.visibility = View.VISIBLE
            tv_describer?.text = "问卷说明：$s"
        }
    }

    private fun getData() {
        // The query string is built by plain concatenation, e.g. id 42 gives "id=42".
        OkHttpUtils_.getInstance(this).doGet("api/survey/getSurveyInfo", "id=" + survey.id, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String?) {
                val surveyDetail = Gson().fromJson(json, SurveyDetail::class.java)
                if (surveyDetail.meta.success) {
                    this@SurveyAnswerActivity.survey = surveyDetail.data.surSurvey
                    val questions = surveyDetail.data.questions
                    // A null or empty question list leaves the current list and adapter untouched.
                    if (questions != null && questions.size > 0) {
                        surveyItemList.clear()
                        surveyItemList.addAll(questions)
                        initEditAdater()
                    }
                }
            }

            override fun failure(e: String?) {
            }
        })
    }

    /**
     * The first call creates the layout manager and adapter; later calls only notify, which works
     * because the adapter holds surveyItemList itself.
     */
    private fun initEditAdater() {
        if (editAdapter == null) {
            val linearLayout = LinearLayoutManager(this)
            rv.layoutManager = linearLayout
            editAdapter = MyEditAdapter(this, surveyItemList)
            rv.adapter = editAdapter
        } else {
            editAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Renders one question's options, each as an optional image plus text; it is only created for
     * non-empty option lists.
     */
    inner class MyChooseAdapter(private val mContext: Context, private val list: List<SurveyItem.Option>?) : RecyclerView.Adapter<MyChooseAdapter.ListViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_edit_text, parent, false)
            return ListViewHolder(view)
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            val option = list?.get(position)
            if (option != null) {
                // True only when address is non-null and non-empty; otherwise the image is hidden,
                // which also resets recycled holders.
                if (option.address?.isEmpty() == false) {
                    holder.iv.visibility = View.VISIBLE
                    Glide.with(mContext).load(BitMapUtils.getMinPath(ImageUtils.getUrl(option.address))).apply(LinkerHelper.centerCropOptions()).into(holder.iv)

                } else {
                    holder.iv.visibility = View.GONE
                }
                // Null or empty content sets an explicit empty string, so a recycled row does not
                // keep an earlier option's text.
                if (option.optionContent?.isEmpty() == false) {
                    holder.tv.setText(option.optionContent)
                } else {
                    holder.tv.setText("")
                }
            }

        }

        override fun getItemCount(): Int {
            return list!!.size
        }


        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var tv = itemView.findViewById(R.id.tv) as TextView
            var iv = itemView.findViewById(R.id.iv) as ImageView

        }
    }

    /**
     * Binds each SurveyItem to a read-only question row: title, nested options list and optional
     * rating bar.
     */
    inner class MyEditAdapter(private val mContext: Context, private val surveyItemList: List<SurveyItem>) : RecyclerView.Adapter<MyEditAdapter.ListViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_edit, parent, false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return surveyItemList.size
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            // The row layout carries move, edit and delete controls and a view, and all of them
            // are hidden on every bind.
            holder.iv_move_pre.visibility = View.GONE
            holder.iv_move_next.visibility = View.GONE
            holder.iv_edit_item.visibility = View.GONE
            holder.iv_delete.visibility = View.GONE
            holder.view.visibility = View.GONE

            val surveyItem = surveyItemList.get(position)
            // For example, position 0 with subjectType "10" gives "1、【单选】" followed by
            // subjectContent; a type outside the four codes gets no label.
            var st = (position + 1).toString() + "、"
            when {
                surveyItem.subjectType == "11" -> st += "【多选】"
                surveyItem.subjectType == "10" -> st += "【单选】"
                surveyItem.subjectType == "12" -> st += "【问答】"
                surveyItem.subjectType == "13" -> st += "【评分条】"
            }
            st += surveyItem.subjectContent
            val required = surveyItem.required
            LogUtils.e("$required:::$position")
            // Only a value of exactly 1 marks a question as required; any other value gets the
            // plain title.
            if (required == 1) {

                // The star occupies index 0 and gets survey_required; index 1 to the end gets
                // survey_title. For st "1、Q", s has length 7 and the second span covers 1..7.
                val s = "*   $st"
                val spannableString = SpannableStringBuilder(s)

                val foregroundColorSpan1 = ForegroundColorSpan(resources.getColor(R.color.survey_required))
                val foregroundColorSpan2 = ForegroundColorSpan(resources.getColor(R.color.survey_title))

                spannableString.setSpan(foregroundColorSpan1, 0, 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(foregroundColorSpan2, 1, s.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.tv_survey_title.text = spannableString
            } else {
                holder.tv_survey_title.text = st
            }
            if (surveyItem.options != null && surveyItem.options.size > 0) {
                holder.rv_item.visibility = View.VISIBLE
                val linearLayoutManager: LinearLayoutManager
                // A layoutMark of "1" lays the options out horizontally; anything else lists them
                // vertically.
                if (surveyItem.layoutMark == "1") {
                    linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    linearLayoutManager = LinearLayoutManager(mContext)
                }
                holder.rv_item.layoutManager = linearLayoutManager
                // A new option adapter is built on each bind, so a recycled row never shows
                // another question's options.
                chooseAdapter = MyChooseAdapter(mContext, surveyItem.options)
                holder.rv_item.adapter = chooseAdapter
            } else {
                holder.rv_item.visibility = View.GONE
            }

            if (surveyItem.subjectType == "13") {
                holder.ll_rating.visibility = View.VISIBLE
                // subjectFormat is expected to hold at least two comma-separated parts, e.g.
                // "Poor,Good" gives left "Poor" and right "Good".
                holder.tv_left.text = surveyItem.subjectFormat.split(",")[0]
                holder.tv_right_.text = surveyItem.subjectFormat.split(",")[1]
                // The listener is replaced on every bind and captures this holder, so the label it
                // moves belongs to the row now shown.
                holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                        // Only progress 0 and 10 get the end-specific thumbs; every other value
                        // gets the default thumb.
                        when (progress) {
                            0 -> {
                                p0!!.thumb = resources.getDrawable(R.drawable.seekbar_thumb_left)
                            }
                            10 -> {
                                p0!!.thumb = resources.getDrawable(R.drawable.seekbar_thumb_right)
                            }
                            else -> {
                                p0!!.thumb = resources.getDrawable(R.drawable.seekbar_thumb)
                            }
                        }

                        holder.tv_progress.text = progress.toString()
                        // Worked example: bar width 700, density 2 gives dpValue 35; with max 10
                        // and progress 5, diff = (700-70)/10*5 = 315. With left 20 and label width
                        // 40, x1 = 20-20+35+315 = 350, centring the label over the thumb.
                        val width = holder.tv_progress.width
                        val left = p0.left
                        val max = Math.abs(p0.max)
                        val dpValue = dip2px(this@SurveyAnswerActivity, 17.5f)
                        val diff = (p0.width.toFloat() - dpValue * 2) / max * progress
                        val x1 = left - width / 2 + dpValue + diff
                        holder.tv_progress.x = x1
                        val thumb = p0.thumb//滑动
                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(p0: SeekBar?) {

                    }

                })
            } else {
                holder.ll_rating.visibility = View.GONE
            }
        }

        inner class ListViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
            var tv_survey_title = itemView?.findViewById(R.id.tv_survey_title) as TextView
            var iv_edit_item = itemView?.findViewById(R.id.iv_edit_item) as ImageView
            var iv_delete = itemView?.findViewById(R.id.iv_delete) as ImageView
            var iv_move_pre = itemView?.findViewById(R.id.iv_move_pre) as ImageView
            var iv_move_next = itemView?.findViewById(R.id.iv_move_next) as ImageView
            var rv_item = itemView?.findViewById(R.id.rv_item) as RecyclerView
            var ll_rating = itemView?.findViewById(R.id.ll_rating) as LinearLayout
            var tv_left = itemView?.findViewById(R.id.tv_left) as TextView
            var tv_right_ = itemView?.findViewById(R.id.tv_right_) as TextView
            /**
             * The progress label is looked up under the id textView.
             */
            var tv_progress = itemView?.findViewById(R.id.textView) as TextView
            var seekBar = itemView?.findViewById(R.id.seekBar) as SeekBar
            var view = itemView?.findViewById(R.id.view) as View
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest integer by adding 0.5 before truncating; for
     * example, 17.5 dp at density 3 gives 53.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
