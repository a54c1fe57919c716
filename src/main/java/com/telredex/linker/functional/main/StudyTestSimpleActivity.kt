/*
 * Lists study tests page by page in a pull-to-refresh list and lets the user pick one. initAny
 * sets up the adapter, the refresh and load-more listener and the first request. Each request goes
 * to TaskPresenter with Message.obtain(this), and the reply comes back to handleMessage, which
 * replaces or appends items and updates pageNo and hasMore. A tapped item is returned to the
 * caller as a Serializable extra under "studyTest". When the showCheckDialog extra is true, the
 * item's examId is first bound to the activityId extra after a confirmation, and the item is
 * returned only once the bind reply (what 15) arrives.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityRecyclerviewPageSearchBinding
import com.telredex.linker.functional.main.adapter.StudyTestSimpleAdapter
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.StudyTest
import java.io.Serializable

/**
 * 考试简单版选择页面 传参activityId + showCheckDialog判断是否是编辑还是新建 true 为编辑直接绑定 false 是新添加需要返回给创建页面
 */
class StudyTestSimpleActivity : BaseActivity<ActivityRecyclerviewPageSearchBinding, TaskPresenter>(), IView {

    /**
     * Next page to request. Refresh sets it to 1 and load-more adds 1, then each successful reply
     * overwrites it with the server's pageNo and each failed reply rolls it back.
     */
    private var pageNo = 1
    private var pageSize = 15
    /**
     * Starts false, so a load-more before the first reply only shows the no-more-data toast.
     */
    private var hasMore = false
    /**
     * Keeps the tapped item across the asynchronous bind request so branch 15 can return it.
     */
    private var clickItem: StudyTest? = null
    private lateinit var adapter: StudyTestSimpleAdapter

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "考试"
        vb.includeSearch.llSearch.visibility = View.GONE
        initAdapter()
        initListener()
        initData()
    }

    private fun initListener() {
        // Load-more stops the footer itself when nothing remains, because no request is sent and
        // so no reply will stop it.
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo += 1
                    initData()
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(getString(R.string.no_more_data))
                }
            }
        })
    }

    private fun initData() {
        val param = mutableMapOf<String, Any>()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        param["activityFlag"] = true
        showLoading()
        // The reply reaches handleMessage with what 14 and a PageList on success, or -14 on
        // failure.
        mPresenter.getStudyTestList(Message.obtain(this), param)
    }

    private fun initAdapter() {
        adapter = StudyTestSimpleAdapter()
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)

        adapter.setOnItemClickListener { mQuickAdapter, view, i ->
            clickItem = (mQuickAdapter.data as MutableList<StudyTest>)[i]
            // The extras are read on each click, so the mode follows the intent that started this
            // screen.
            val showCheckDialog = intent.getBooleanExtra("showCheckDialog", false)
            val activityId = intent.getStringExtra("activityId")
            if (showCheckDialog) {//编辑状态，确认后把examId与活动绑定
                MyDialogView.getInstance().showConfirmDialog(this, "活动已发布，是否确定变更？") {
                    showLoading()
                    mPresenter.bindStudyTest(
                        Message.obtain(this),
                        activityId,
                        clickItem?.examId
                    )
                }
            } else {
                val intent = Intent()
                intent.putExtra("studyTest", clickItem as Serializable?)
                setResult(AppCompatActivity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showLoading() = showWaitingDialog(false)

    override fun hideLoading() = hideWaitingDialog()

    override fun showMessage(message: String) {}

    override fun handleMessage(message: Message) {
        when (message.what) {
            14 -> {
                // Both indicators are stopped because this branch cannot tell whether a refresh or
                // a load-more sent the request.
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val map = message.obj as PageList<StudyTest>
                val list = map.list
                pageNo = map.pageNo
                // With pageNo 2, pageSize 15 and count 40, 30 < 40 gives true; with count 30, 30 <
                // 30 gives false.
                hasMore = map.pageNo * map.pageSize < map.count//还有更多数据
                // Page 1 replaces the whole list, as on the first load or a refresh. A later page
                // is appended, and a null or empty later page adds nothing.
                when (map.pageNo) {
                    1 -> adapter.setList(map.list)
                    else -> if (!(list.isNullOrEmpty())) adapter.addData(map.list)
                }
            }
            -14 -> {
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (pageNo > 1) pageNo -= 1
            }
            15 -> {//绑定成功，把考试返回给上一页面
                // Without a stored item, the bind reply cannot be returned, so only a toast is
                // shown and the screen stays open.
                if (clickItem != null) {
                    val intent = Intent()
                    intent.putExtra("studyTest", clickItem as Serializable?)
                    setResult(AppCompatActivity.RESULT_OK, intent)
                    finish()
                } else {
                    UIUtils.showToast("绑定错误")
                }
            }
        }
    }

}
