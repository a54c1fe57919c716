/*
 * Shows a paged, searchable list of people who answered daily questions and opens a person's
 * records when a row is tapped. Typing in the search box (debounced), pull-to-refresh and
 * load-more all go through initData, which sends the current page and search text to
 * DailyQuestionPresenter. The presenter replies through handleMessage with what 5 on success or -5
 * on failure. The fields pager, hasMore and maxCount are shared between the request side and the
 * reply side, so each request has to set pager before it calls initData.
 */
package com.telredex.linker.functional.dailyQuestion

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityRecyclerviewPageSearch2Binding
import com.telredex.linker.functional.dailyQuestion.adapter.DailyQuestionPersonAdapter
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionUserBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class DailyQuestionPersonActivity: BaseActivity<ActivityRecyclerviewPageSearch2Binding, DailyQuestionPresenter>(), IView{

    /**
     * Holds the largest total count seen so far, so the header never shrinks; a total of 40
     * followed by a search total of 3 still shows 40.
     */
    private var maxCount=0
    private var disposableSearch:Disposable?=null
    /**
     * The page number starts at 1 and is reset to 1 for every new query. Load-more raises it, and
     * a failed reply lowers it again.
     */
    private var pager=1
    private val pageSize=30
    private var hasMore = false
    private lateinit var adapter: DailyQuestionPersonAdapter
    private var from:String?=null

    override fun showMessage(message: String) {

    }

    override fun initAny() {
        vb.sr.setEnableLoadMore(true)
        vb.tvContent.visibility=View.VISIBLE
        from=intent.getStringExtra("from")
        vb.includeTitle.tvTitle.text="答题人员"
        initListener()
        initAdapter()
        initData()
    }

    private fun initAdapter() {
        val mItemDecoration= MyItemDecoration(mContext, LinearLayoutManager.VERTICAL)
        mItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp,null))
        vb.rv.addItemDecoration(mItemDecoration)
        vb.rv.layoutManager=LinearLayoutManager(this)
        adapter=DailyQuestionPersonAdapter()
        vb.rv.adapter=adapter
        // The next screen gets from, userId and this screen's extras only when from is
        // "statistics"; otherwise it starts with no extras.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item=adapter.data[position] as DailyQuestionUserBean
            val intent=Intent(mContext,DailyQuestionRecordsActivity::class.java)
            if ("statistics"==from){
                intent.putExtra("from",from)
                intent.putExtra("userId",item.userId)
                val params = this.intent.extras
                params?.let {
                    intent.putExtras(it)
                }
            }
            startActivity(intent)
        }
    }

    private fun initData(key: String="") {
        val params= hashMapOf<String,Any>()
        intent.extras?.let {
            // When this screen has any extras, they are expected to hold a HashMap under "params".
            val hashMap = it.getSerializable("params") as HashMap<String,Any>
            params.putAll(hashMap)
        }
        // These keys are set after the copy, so they replace any keys of the same name passed in
        // through the extras.
        params["pageNo"] = pager
        params["pageSize"] = pageSize
        params["name"] = key
        mPresenter.dailyQuestionUser(Message.obtain(this), params)
    }

    private fun initListener() {
        //防抖搜索
        disposableSearch=vb.includeSearch.etSearch.textChanges()
            .skip(1)
            .debounce((500), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                pager=1
                initData(it.trim().toString())
            }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pager=1
                initData(vb.includeSearch.etSearch.text.toString().trim())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no further page, the code sends no request and only stops the load-more
                // spinner.
                if (hasMore) {
                    pager++
                    initData(vb.includeSearch.etSearch.text.toString().trim())
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    vb.sr.finishLoadMore()
                }
            }
        })
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            5 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                val pageList = message.obj as PageList<DailyQuestionUserBean>
                if (pageList.count>=maxCount){
                    maxCount=pageList.count
                    vb.tvContent.text="答题人数：${maxCount}人"
                }
                // The count uses the page size returned by the server. With a count of 75 and a
                // size of 30, page 2 gives 60 < 75, so hasMore is true; page 3 gives 90, so
                // hasMore is false.
                hasMore = pager*pageList.pageSize < pageList.count
                // Page 1 replaces the whole list, because a refresh or a new search starts over;
                // later pages are appended.
                when (pager) {
                    1 -> adapter.setList(pageList.list)
                    else -> adapter.addData(pageList.list)
                }
                showEmptyUI()
            }
            -5 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                // Stepping back keeps pager on the last loaded page, so the next load-more asks
                // for the same page again.
                if (pager > 1) {
                    pager--
                }
                showEmptyUI()
            }
        }
    }

    private fun showEmptyUI() {
        // Shows the empty image instead of the list whenever the adapter holds no rows, after both
        // success and failure.
        if (adapter.data.isEmpty()){
            vb.ivEmpty.visibility = View.VISIBLE
            vb.rv.visibility = View.GONE
        }else{
            vb.ivEmpty.visibility = View.GONE
            vb.rv.visibility = View.VISIBLE
        }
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

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the search stream stops debounced text from calling initData after the screen
        // is gone.
        disposableSearch?.also {
            if (!it.isDisposed){
                it.dispose()
            }
        }
    }

}
