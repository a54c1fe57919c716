/*
 * Shows a paged list of submission records for one survey and opens a record in a web view when it
 * is tapped. A sticky EventBus `Survey` event supplies the survey id and triggers `getData`, which
 * fetches one page and parses it with Gson. Each page is appended to the shared `surveyList`,
 * which the adapter wraps directly. Load-more on the refresh layout requests the next page while
 * `hasMore` is true. Registration happens in `onCreate` and unregistration in `onDestroy`.
 */
package com.telredex.linker.ui.fragment_

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.Survey
import com.telredex.linker.utils.gson.SurveyTongjiDetail
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SurveyTongjiDetailFragment : Fragment() {
    /**
     * These lazy views resolve against `rootView` on first access, so they need `onCreateView` to
     * have run first; before that, `rootView!!` throws.
     */
    private val sr by lazy {
        rootView!!.findViewById<SmartRefreshLayout>(R.id.sr)
    }
    private val rv by lazy {
        rootView!!.findViewById<RecyclerView>(R.id.rv)
    }
    private val rl_empty by lazy {
        rootView!!.findViewById<RelativeLayout>(R.id.rl_empty)
    }
    private var rootView: View? = null
    // Getter renamed so it does not clash with Fragment.getId()
    @get:JvmName("getId_2")
    var id: String? = null
    /**
     * Holds the survey id taken from the sticky event and sent as the `surId` query parameter.
     */
    var survey:Survey? = null
    var surveyList: MutableList<SurveyTongjiDetail.Data.SurveyList> = ArrayList()
    /**
     * The next page to request; it starts at 1 and advances only when a response shows more
     * records remain.
     */
    var pageNo = 1
    var hasMore = false
    var count = 0
    /**
     * Read from shared preferences in `onCreateView` and added to each record's web URL.
     */
    private var companyId = ""
    var adapter: MyAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        companyId = SharedPreferencesUtil.getStringData(activity, "companyId", "")
        rootView = inflater.inflate(R.layout.fragment_survey_tongji_detail, null)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Pull-to-refresh is off, so paging forward through load-more is the only way to fetch
        // again.
        sr.setEnableRefresh(false)
        // `finishLoadMore` runs as soon as the request is issued, not when its response arrives.
        sr.setOnLoadMoreListener { refreshLayout ->
            if (hasMore) {
                getData()
                sr.finishLoadMore()
            } else {
                UIUtils.showToast("没有更多数据")
                sr.finishLoadMore()
            }
        }
    }

    /**
     * Because the subscription is sticky, the last `Survey` posted before `register` is delivered
     * during `onCreate`, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun recivre(survey: Survey) {
        id = survey.id
        getData()
    }

    private fun getData() {
        LogUtils.e("id=$id")
        OkHttpUtils_.getInstance(activity)
            .doGet("api/survey/getSurDetailList", "surId=" + id + "&pageNo=" + pageNo, true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(json: String) {
                        LogUtils.e("detail$json")
                        var tongjiDetail = Gson().fromJson(json, SurveyTongjiDetail::class.java)
                        if (tongjiDetail.meta.success) {
                            // Page 1 replaces earlier rows; later pages are appended.
                            if (pageNo == 1 ) {
                                surveyList.clear()
                            }
                            count = tongjiDetail.data.count
                            LogUtils.e(count.toString() + "count")
                            if (count > 0) {
                                // If `rootView` is still null, the lazy lookup throws, and the
                                // handler returns without touching the list or paging state.
                                try {
                                    rl_empty.visibility = View.GONE
                                }catch (e:Exception){
                                    return
                                }
                            } else {
                                try {
                                    rl_empty.visibility = View.VISIBLE
                                }catch (e:Exception){
                                    return
                                }
                            }

                            // Example: with pageSize 10 and count 25, page 1 gives 10<25, so
                            // `pageNo` becomes 2. Page 2 gives 20<25, so `pageNo` becomes 3. Page
                            // 3 gives 30>=25, so paging stops.
                            if (pageNo * tongjiDetail.data.pageSize>=count) {
                                hasMore = false
                            } else { //有更多
                                hasMore = true
                                pageNo++
                            }
                            if (tongjiDetail.data.list != null) {
                                surveyList.addAll(tongjiDetail.data.list)
                            }


                            // The adapter is built once around `surveyList` itself, so later pages
                            // only need `notifyDataSetChanged`. If `context` is null, the adapter
                            // stays null and the next response tries again.
                            if (adapter == null) {
                                val layoutManager = LinearLayoutManager(activity)
                                rv.layoutManager = layoutManager
                                adapter = context?.let { MyAdapter(it, surveyList) }
                                rv.adapter = adapter
                            } else {
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            rl_empty.visibility = View.VISIBLE
                        }
                    }

                    override fun failure(e: String) {
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with `unregister` in `onDestroy`, and it also delivers any
        // pending sticky `Survey`.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds each record as a numbered line with its submit time; tapping the line opens that
     * record's page.
     */
    inner class MyAdapter(
        private val mContext: Context,
        private val list: List<SurveyTongjiDetail.Data.SurveyList>?
    ) : RecyclerView.Adapter<MyAdapter.ListViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.rv_survey_tongji_detail_text, parent,false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list!!.size
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            // Drops the last three characters of `submitTime`, so it needs at least three
            // characters or `substring` throws.
            val str = list!![position].submitTime.substring(0,list!![position].submitTime.length-3)
            // The shown number is 1-based, taken from the adapter position.
            holder.tv.setText( (position + 1).toString()+"     提交时间："+ str  )
            holder.tv.setOnClickListener{
                // Built from this row's record id and the `companyId` read when the view was
                // created.
                val url = "${AppConst.DOMAIN_URL}/share/examinationSys/#/questionnaireInfor?recordId=${list[position].id}&companyId=$companyId"
                val intent = Intent(mContext,WebViewSystemActivity :: class.java)
                LogUtils.e(url)
                intent.putExtra("url",url)

                mContext.startActivity(intent)
            }
        }

        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The single text view per row, looked up once when the holder is created.
             */
            var tv: TextView = view.findViewById(R.id.tv)
        }
    }

}
