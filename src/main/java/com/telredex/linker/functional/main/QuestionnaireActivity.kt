/*
 * Shows a paged list of surveys and returns the one the user picks to the calling screen through
 * setResult. initData sends the current pageNo to TaskPresenter, and the answer comes back in
 * handleMessage, which fills the adapter and works out hasMore. Pull-to-refresh resets pageNo to
 * 1, and load-more asks for the next page only while hasMore holds. If the caller set the
 * showCheckDialog extra, a click first asks for confirmation and binds the survey to the given
 * activity, and the result is returned only when the message with what 16 arrives.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityRecyclerviewPageSearchBinding
import com.telredex.linker.functional.main.adapter.QuestionnaireAdapter
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.Survey

//问卷列表
class QuestionnaireActivity : BaseActivity<ActivityRecyclerviewPageSearchBinding, TaskPresenter>(),
    IView {
    /**
     * Holds the page last asked for or received; handleMessage overwrites it with the pageNo the
     * server reports.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 15
    /**
     * Stays false until a page arrives, so a load-more before the first response only finishes and
     * shows the no-more-data toast.
     */
    private var hasMore: Boolean = false
    private lateinit var adapter: QuestionnaireAdapter
    private var clickItem: Survey? = null
    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        vb.includeTitle.tvTitle.text = "问卷"
        vb.includeSearch.llSearch.visibility = View.GONE
        initAdapter()
        initListener()
        initData()
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData()
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }

        })
    }

    /**
     * Every load, first, refresh or next page, goes through here with the current pageNo; the list
     * arrives later as message 13, or -13 on failure.
     */
    private fun initData() {
        val params = LinkedHashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        params["activityFlag"] = true
        showLoading()
        mPresenter.getBackSurveyList(Message.obtain(this), params)
    }


    private fun initAdapter() {
        adapter = QuestionnaireAdapter()
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { adapter, view, position ->
            clickItem = adapter.data[position] as Survey
            // Both extras are read from the launching intent on each click, so one instance keeps
            // a single mode for its whole life.
            val showCheckDialog = intent.getBooleanExtra("showCheckDialog", false)
            val activityId = intent.getStringExtra("activityId")
            if (showCheckDialog) {
                MyDialogView.getInstance().showConfirmDialog(
                    this, "活动已发布，是否确定变更？"
                ) {
                    showLoading()
                    // clickItem is kept in a field so the handler for message 16 can return the
                    // same survey once the bind call answers.
                    mPresenter.bindSurvey(Message.obtain(this), activityId, clickItem?.id)
                }
            } else {
                // This local intent shadows the activity's intent and carries only the result.
                val intent = Intent()
                intent.putExtra("survey", clickItem)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            -13 -> {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; a failed refresh leaves pageNo at 1.
                if (pageNo > 1) {
                    pageNo--
                }
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
            }
            13 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val bean = message.obj as PageList<Survey>
                val dataList = bean.list
                pageNo = bean.pageNo
                // With pageSize 15 and count 40, page 2 gives 30 < 40 so more remains, and page 3
                // gives 45 < 40, false.
                hasMore = bean.pageNo * bean.pageSize < bean.count
                if (!dataList.isNullOrEmpty() || bean.pageNo == 1) {
                    // Page 1, from the first load or a refresh, replaces the list even when empty;
                    // later pages are appended, and an empty later page leaves the adapter as is.
                    if (bean.pageNo == 1) {
                        adapter.setList(bean.list)
                    } else {
                        adapter.addData(bean.list)
                    }
                }
            }
            16 -> {
                // clickItem is set before any bind request, so the toast branch is reached only if
                // a 16 message arrives without a click.
                if (clickItem != null) {
                    val intent = Intent()
                    intent.putExtra("survey", clickItem)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    UIUtils.showToast("绑定错误")
                }
            }
        }
    }
}
