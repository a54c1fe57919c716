/*
 * Shows the statistics for one survey. The fragment registers with EventBus in onCreate, and a
 * sticky Survey event gives it the id it sends to "api/survey/getSurStatisticsResult". A
 * successful reply fills the header counters and a RecyclerView with one row per question. Each
 * row shows one of three things: a nested option list with proportion bars, a max/min/average
 * block for type "13", or a button that hands the question to SurveySeeDetailActivity. The lazy
 * view fields dereference mRootView, so nothing may touch them before onCreateView has inflated
 * it.
 */
package com.telredex.linker.ui.fragment_

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity
import com.telredex.linker.ui.activity_.survey.SurveySeeDetailActivity
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.survey.Survey
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.gson.SurveyTongjiResult
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import java.io.Serializable
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SurveyTongjiResultFragment : Fragment() {
    private var mRootView: View? = null
    private var editAdapter: MyEditAdapter? = null
    private var chooseAdapter: MyChooseAdapter? = null
    /**
     * Each lazy delegate runs findViewById once on first access and keeps that view afterwards;
     * the !! throws if mRootView is still null.
     */
    private val tv_test_title: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_test_title) }
    private val tv_time: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_time) }
    private val tv_songda: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_songda) }
    private val tv_liulan: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_liulan) }
    private val tv_submit: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_submit) }
    private val tv_describer: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_describer) }
    private val rv_tongji_result: RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv_tongji_result) }

    /**
     * Replaced with the server's survey on every successful response, with its question list
     * attached.
     */
    var survey: Survey? = null


    /**
     * Copied from the received Survey and sent as the request's only query parameter; a null id is
     * concatenated as the text "null".
     */
    var id: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_survey_tongji_result, null)
        initData()
        return mRootView
    }

    //初始化数据
    private fun initData() {


    }

    /**
     * Because the subscription is sticky, a Survey posted before onCreate registers the fragment
     * is still delivered, on the main thread. Every delivery starts a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(survey: Survey) {
        id = survey.id
        getData()
    }

    private fun getData() {
        LogUtils.e("id=" + id)
        OkHttpUtils_.getInstance(activity).doGet("api/survey/getSurStatisticsResult", "id=" + id, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String) {

                LogUtils.e("tongji" + json)
                // Only a reply whose meta.success is true changes the UI; the empty failure
                // callback leaves the views as they were.
                val res = Gson().fromJson(json, SurveyTongjiResult::class.java)
                if (res.meta.success) {
                    //主试卷--------
                    survey = res.data.surSurvey
                    // The questions travel separately in the reply, so they are attached to the
                    // survey before the list is drawn from it.
                    survey!!.setSurveyItemList(res.data.questions)
                    tv_test_title.text = survey!!.surName
                    // Drops the last three characters of endTime, e.g. "yyyy-MM-dd HH:mm:ss"
                    // becomes "yyyy-MM-dd HH:mm". A null endTime leaves the time unset.
                    survey!!.endTime?.let { tv_time.text = "  失效时间 " + it.substring(0, it.length - 3) }
                    if (!survey!!.description.isNullOrEmpty()) {
                        tv_describer.visibility = View.VISIBLE
                        tv_describer.text = "问卷说明：" + survey!!.description
                    }
                    tv_songda.text = "送达：" + res.data.forwardNum
                    tv_liulan.text = "浏览：" + res.data.readNum
                    tv_submit.text = "提交：" + res.data.commitNum


                    // A null question list leaves the RecyclerView as it was.
                    if (survey!!.surveyItemList != null) {
                        freshAdapter(survey!!.surveyItemList!!)
                    }

                    //主试卷结束-------

                }
            }

            override fun failure(e: String) {
            }
        })
    }

    /**
     * The first call sets up the layout manager and an adapter bound to the list passed in. Later
     * calls only ask that existing adapter to rebind; it still holds the list it was created with.
     */
    private fun freshAdapter(surveyItemList: List<SurveyItem>) {

        if (editAdapter == null) {
            val mLayoutManager = LinearLayoutManager(activity)
            rv_tongji_result.layoutManager = mLayoutManager
            // If the fragment has no context, editAdapter stays null, so the next call goes
            // through this setup branch again.
            editAdapter = context?.let { MyEditAdapter(it, surveyItemList) }
            rv_tongji_result.adapter = editAdapter
            rv_tongji_result.setHasFixedSize(true)
            rv_tongji_result.isNestedScrollingEnabled = false
        } else {
            editAdapter!!.notifyDataSetChanged()
        }
    }

    inner class MyEditAdapter(private val mContext: Context, private val surveyItemList: List<SurveyItem>) : RecyclerView.Adapter<MyEditAdapter.ListViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_tongji_result, viewGroup, false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return surveyItemList.size
        }


        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            val name: String?
            var title: String?
            val item = surveyItemList[position]
            // Maps the question type code to a bracketed label; an unknown code gives an empty
            // label.
            when (item.subjectType) {
                "10" -> title = "【单选】"
                "11" -> title = "【多选】"
                "12" -> title = "【问答】"
                "13" -> title = "【评分条】"
                else -> title = ""
            }
            // For example, position 0, type "10" and content "Color?" give "1、【单选】Color?".
            title = (position + 1).toString() + "、" + title
            title += item.subjectContent
            name = title
            LogUtils.e(item.required.toString() + ":::" + position)
            run {
                // Required questions get "*   " in front. The first span colours only index 0 to
                // 1, the star, and the second colours the rest of the text.
                if (item.required == 1) {
                    var str = "*   $name"
                    // 将文字修改成两种颜色显示
                    val style = SpannableStringBuilder(str)
                    val starSpan = ForegroundColorSpan(resources.getColor(R.color.survey_required))
                    val titleSpan = ForegroundColorSpan(resources.getColor(R.color.survey_title))
                    style.setSpan(starSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    style.setSpan(titleSpan, 1, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.tv_survey_title.setText(style)

                } else {
                    holder.tv_survey_title.text = name
                }
            }

            // Holders are recycled, so all three answer blocks are hidden first and then at most
            // one is shown again.
            holder.ll_rating.visibility = View.GONE
            holder.rv_item.visibility = View.GONE
            holder.bt.visibility = View.GONE


            // A non-empty option list takes precedence over the rating check, so a type "13"
            // question that has options shows them as a list.
            if (item.options != null && item.options.size > 0) {
                holder.rv_item.visibility = View.VISIBLE
                val mLayoutManager = LinearLayoutManager(mContext)
                holder.rv_item.layoutManager = mLayoutManager
                // The field is overwritten on every bind, so it only refers to the adapter of the
                // most recently bound row.
                chooseAdapter = MyChooseAdapter(mContext, item.options)
                holder.rv_item.adapter = chooseAdapter
            } else if (item.subjectType == "13") {
                holder.ll_rating.visibility = View.VISIBLE
                holder.tv_max.text = "最高分: " + item.maxScore
                holder.tv_min.text = "最低分: " + item.minScore
                holder.tv_ave.text = "平均分: " + item.average
            } else {
                holder.bt.visibility = View.VISIBLE
                holder.bt.setOnClickListener {
                    // The question is posted as a sticky event so the detail activity can still
                    // receive it after it starts and registers.
                    EventBus.getDefault().postSticky(surveyItemList[position])
                    val intent = Intent(activity, SurveySeeDetailActivity::class.java)
                    activity!!.startActivity(intent)
                }
            }
        }

        inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var tv_survey_title: TextView
            var tv_max: TextView
            var tv_min: TextView
            var tv_ave: TextView
            var rv_item: RecyclerView
            var ll_rating: LinearLayout
            var bt: TextView

            init {
                tv_survey_title = itemView.findViewById(R.id.tv_survey_title)
                tv_max = itemView.findViewById(R.id.tv_max)
                tv_min = itemView.findViewById(R.id.tv_min)
                tv_ave = itemView.findViewById(R.id.tv_ave)
                rv_item = itemView.findViewById(R.id.rv_item)
                ll_rating = itemView.findViewById(R.id.ll_rating)
                bt = itemView.findViewById(R.id.bt)
            }
        }
    }

    /**
     * One row per answer option of a single question. The list parameter is nullable, but
     * getItemCount dereferences it with !!; the code above only builds this adapter with a
     * non-empty list.
     */
    inner class MyChooseAdapter(private val mContext: Context, private val list: List<SurveyItem.Option>?) : RecyclerView.Adapter<MyChooseAdapter.ListViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_choose_result, viewGroup, false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list!!.size
        }


        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            val mOption = list?.get(position)
            if (mOption != null) {
                // Shows a thumbnail built from BitMapUtils.getMinPath; a tap opens SeeFileActivity
                // with a one-element list holding this option's full image URL.
                if (!mOption.address.isNullOrEmpty()) {
                    holder.iv.visibility = View.VISIBLE
                    Glide.with(mContext).load(ImageUtils.getUrl(BitMapUtils.getMinPath(mOption.address))).apply(LinkerHelper.centerCropOptions()).into(holder.iv)
                    holder.iv.setOnClickListener {
                        val intent = Intent(mContext, SeeFileActivity::class.java)
                        val urlList = ArrayList<String>()
                        urlList.add(ImageUtils.getUrl(list!![position].address))
                        intent.putExtra("urlList", urlList as Serializable)
                        intent.putExtra("position", position)
                        intent.putExtra("title", "图片")
                        startActivity(intent)
                    }

                } else {
                    holder.iv.visibility = View.GONE
                }
                if (!mOption.optionContent.isNullOrEmpty()) {
                    // For example, content "Red", proportion 40 and 2 users give "Red (40%,2人)".
                    // Without content, only the bracketed part is shown.
                    holder.tv.text = mOption.optionContent + " (" + mOption.proportion + "%," + mOption.selectUserNum + "人)"
                } else {
                    holder.tv.text = " (" + mOption.proportion + "%," + mOption.selectUserNum + "人)"
                }
                val prog = mOption.proportion
                val params = holder.view1.layoutParams
                // The bar width is the x290 dimension scaled by the percentage, plus 2 px. With a
                // 290 px dimension and 40%, that is 116 + 2 = 118 px; at 0% the bar is still 2 px
                // wide.
                params.width = (resources.getDimension(R.dimen.x290) * prog / 100f + 2).toInt()
                holder.view1.layoutParams = params

            }
        }

        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            var tv: TextView = view.findViewById(R.id.tv)
            var iv: ImageView = view.findViewById(R.id.iv)
            var view1: View = view.findViewById(R.id.view_1)


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before the view exists, lets a pending sticky Survey arrive straight
        // away; onDestroy undoes the registration.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Converts dp to pixels using the screen density; adding 0.5 before truncating rounds to the
     * nearest pixel, so 10 dp at density 2.0 gives (20 + 0.5) truncated to 20. The !! requires the
     * fragment to be attached.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = context!!.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
