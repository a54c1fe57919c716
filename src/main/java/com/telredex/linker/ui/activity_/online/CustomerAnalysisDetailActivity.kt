/*
 * Shows a paged, searchable list of detail records for one online-analysis statistic. Two sticky
 * EventBus events drive it: a MessageEvent sets the screen title and search hint, and a ParamEvent
 * supplies the date range, user filter, endpoint URL and single flag, then starts the first fetch.
 * getData posts those settings along with the current page and search text. It merges the parsed
 * records into the shared lists collection, and freshAdapter picks one of three adapters by the
 * title text. The title has to be set before records arrive, because both the summary text and the
 * adapter choice read it.
 */
package com.telredex.linker.ui.activity_.online

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.ui.activity_.online.adapter.ArticleShareAdapter
import com.telredex.linker.ui.activity_.online.adapter.ReadCountAdapter
import com.telredex.linker.ui.activity_.online.adapter.SubmitsurveyAdapter
import com.telredex.linker.ui.activity_.online.eventbus.ParamEvent
import com.telredex.linker.ui.activity_.online.gson.OnlineAnalysisStatictisDetail
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.eventbus.MessageEvent

import org.greenrobot.eventbus.Subscribe

/**
 * Has no presenter logic of its own; EmptyPresenter and EmptyView only satisfy the base activity's
 * generic types.
 */
class CustomerAnalysisDetailActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    var articleShareAdapter: ArticleShareAdapter? = null

    override fun openWhiteTitle(): Boolean {
        return true
    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_online_customer_analysis_detail
    }

    override fun initData() {
    }

    /**
     * Total record count the server reported in the last successful response; it drives hasMore,
     * the empty view and the adapters' summary text.
     */
    var count: Int = 0
    var readCountAdapter: ReadCountAdapter? = null
    var submitsurveyAdapter: SubmitsurveyAdapter? = null

    /**
     * Views are looked up lazily on first use, so they must not be touched before the layout from
     * getLayoutId is set.
     */
    private val et_search: CenteredEditText by lazy { findViewById<CenteredEditText>(R.id.et_search) }
    private val sr: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv: androidx.recyclerview.widget.RecyclerView by lazy {
        findViewById<androidx.recyclerview.widget.RecyclerView>(
            R.id.rv
        )
    }
    private val ll_empty: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }

    override fun initListener() {
        // Load-more either asks for the next page or, when the last response said nothing is left,
        // shows a toast and stops the footer spinner itself, since no request will finish it.
        sr.setOnLoadMoreListener {
            if (hasMore) {
                pageNo++
                getData()
            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }

        // Submitting from the keyboard restarts paging at page 1 with the trimmed text; returning
        // false leaves the editor's default action handling in place.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, p1: Int, p2: KeyEvent?): Boolean {
                val search = view.text.toString().trim()
                pageNo = 1
                searchKey = search
                getData()

                return false
            }
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Only an emptied box triggers a reload, which clears the filter so the full list
            // comes back; other typing waits for the editor action.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    pageNo = 1
                    searchKey = ""
                    getData()
                }

            }
        })
    }

    //-----------处理全局的参数---------------
    private var days: String = ""
    var startTime = "";
    var endTime = "";
    var userIdJson: String = ""
    var url: String = ""
    var searchKey: String = ""//用于搜索
    /**
     * Page number sent to the server, starting at 1; it is incremented before a load-more request
     * and stepped back when that request fails.
     */
    var pageNo = 1 //有 无上拉加载更多的时候
    var hasMore: Boolean = false //有无 加载更多
    /**
     * Rows accumulated across all loaded pages; it is cleared on page 1 and appended to otherwise,
     * never replaced, so the reference handed to an adapter stays the one being filled.
     */
    var lists: ArrayList<OnlineAnalysisStatictisDetail.Data.Detail> = arrayListOf()//集合
    var single = true



    /**
     * Sticky, so a title posted before this screen subscribes is still delivered; the title text
     * set here later selects the summary wording and the adapter in freshAdapter.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
    fun recivre(messageEvent: MessageEvent) {
        val message = messageEvent.message
        tv_title?.text=message
        if (message == "文章分享" || message == "发送次数" || message == "阅读次数") {
            et_search.hint = "请输入文章名称搜索"
        } else if(message == "打开问卷" || message == "提交问卷"){
            et_search.hint = "请输入问卷名称搜索"
        }else if (message == "考试提交"){
            et_search.hint = "请输入考试名称搜索"
        }else {
            et_search.hint = "请输入学习名称搜索"
        }

    }


    /**
     * Copies every query setting from the event and loads at once, so this is what first fills the
     * list; until it arrives url is empty.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
    fun recivre(paramEvent: ParamEvent) {

        this.days = paramEvent.getDays()
        this.startTime = paramEvent.getStartDate()
        this.endTime = paramEvent.getEndDate()
        this.userIdJson = paramEvent.getUserIdJson()
        this.url = paramEvent.getUrl()
        this.single = paramEvent.getSingle()


        getData()


    }

    private fun getData() {
        val params = HashMap<String, String>()
        params["pageNo"] = pageNo.toString()
        // A days value of "-1" means a custom range: the bare dates get day-start and day-end
        // times appended so both whole days are covered, and days itself is not sent.
        if (days != "-1") {
            params["days"] = days

        } else {
            params["startTime"] = "$startTime 00:00:00"
            params["endTime"] = "$endTime 23:59:59"
        }

        if (userIdJson.isNotEmpty()) {
            params["userIdJson"] = userIdJson
        }
        if (!TextUtils.isEmpty(searchKey)) {
            params["inputCondition"] = searchKey
        }


        LogUtils.eMap(params)


        // Only the first page shows the blocking dialog; later pages rely on the refresh layout's
        // footer instead.
        if (pageNo == 1) {
            showWaitingDialog("")

        }
        OkHttpUtils.getInstance(this)
            .doPost(url, params, object : OkHttpUtils.OkHttpCallBackLinener {
                override fun failure(e: Exception) {
                    if (pageNo == 1) {
                        hideWaitingDialog()
                    } else {
                        sr.finishLoadMore()
                        pageNo--
                    }
                }

                override fun success(json: String) {
                    LogUtils.e(url + json)

                    val staticisDetail =
                        Gson().fromJson<OnlineAnalysisStatictisDetail>(json, OnlineAnalysisStatictisDetail::class.java)
                    if (staticisDetail.meta.success) {
                        val data: OnlineAnalysisStatictisDetail.Data = staticisDetail.data
                        val pageSize: Int = data.pageSize
                        this@CustomerAnalysisDetailActivity.count = data.count
                        setText(count)
                        // With pageSize 10 and count 25, page 2 gives 20 < 25, so more remains;
                        // page 3 gives 30 < 25, which is false and ends paging.
                        hasMore = pageNo * pageSize < this@CustomerAnalysisDetailActivity.count
                        if (pageNo == 1) {
                            lists.clear()

                        }
                        val list: List<OnlineAnalysisStatictisDetail.Data.Detail>? =
                            data.list
                        // A null or empty list leaves earlier rows untouched, but freshAdapter
                        // still runs so the empty view follows the new count.
                        if (list != null && list.size > 0) {
                            lists.addAll(list)
                        }
                        freshAdapter()

                    }

                    if (pageNo == 1) {
                        hideWaitingDialog()

                    } else {
                        sr.finishLoadMore()
                        // A response that parsed but reported failure also undoes the page
                        // increment, matching the failure path.
                        if (!staticisDetail.meta.success) {
                            pageNo--
                        }
                    }

                }
            })

    }


    /**
     * Builds the summary line "total N records" in the wording that matches the current title; any
     * title not listed gives an empty string.
     */
    private fun setText(count: Int): String {
        val title = tv_title?.text

        if (title == "文章分享") {
            return "共" + count + "条分享文章"
        } else if (title == "发送次数") {
            return "共" + count + "条发送记录"
        } else if (title == "阅读次数") {
            return "共" + count + "条阅读记录"
        }else if(title == "打开问卷"){
            return "共" + count + "条打开记录"
        } else if(title == "提交问卷"){
            return "共" + count + "条提交记录"
        } else if (title == "学习篇数") {
            return "共" + count + "条学习记录"
        } else if (title == "考试提交") {
            return "共" + count + "条考试记录"
        }
        return ""
    }


    private fun freshAdapter() {
        // The empty placeholder depends on the server's total, not on how many rows are in lists.
        if (count > 0) {


            ll_empty.visibility = View.GONE
        } else {
            ll_empty.visibility = View.VISIBLE
        }


        // Titles with no branch here create no adapter, so the list stays blank for them.
        when (tv_title?.text) {
            //打开问卷
            "打开问卷","阅读次数"->{
                // The layout manager and adapter are created only on the first successful load for
                // this screen; after that only a data-change notification is sent, so the count
                // and summary text are passed in just once, at creation.
                if (readCountAdapter == null) {
                    rv.layoutManager = LinearLayoutManager(this@CustomerAnalysisDetailActivity)
                    readCountAdapter = ReadCountAdapter(this@CustomerAnalysisDetailActivity, lists, false,count)
                    readCountAdapter?.setText(setText(count))
                    rv.adapter = readCountAdapter
                } else {
                    readCountAdapter!!.notifyDataSetChanged()
                }
            } "文章分享","发送次数","学习篇数","考试提交"->{
                if (articleShareAdapter == null) {
                    rv.layoutManager = LinearLayoutManager(this@CustomerAnalysisDetailActivity)
                    articleShareAdapter = ArticleShareAdapter(this@CustomerAnalysisDetailActivity, lists, false,count,tv_title?.text as String,single)
                    articleShareAdapter?.setText(setText(count))


                    rv.adapter = articleShareAdapter
                } else {
                    articleShareAdapter!!.notifyDataSetChanged()
                }

            }
            //提交问卷
            "提交问卷"->{

                    if (submitsurveyAdapter == null) {
                        rv.layoutManager = LinearLayoutManager(this@CustomerAnalysisDetailActivity)
                        // The submitted-survey title gets its own adapter over the same shared
                        // rows.
                        submitsurveyAdapter = SubmitsurveyAdapter(this@CustomerAnalysisDetailActivity, lists, false,count)
                        submitsurveyAdapter?.setText(setText(count))
                        rv.adapter = submitsurveyAdapter

                    } else {
                        submitsurveyAdapter!!.notifyDataSetChanged()
                    }


            }


        }
    }


}
