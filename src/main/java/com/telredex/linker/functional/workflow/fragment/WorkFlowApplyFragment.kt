/*
 * Shows a paged list of application templates fetched through WorkPresenter, and opens the
 * matching form screen when a row is tapped. initAny wires the refresh and load-more listener, the
 * adapter, the category request and the first page request. Replies arrive asynchronously in
 * handleMessage, keyed by msg.what. pager, hasMore and selectedSort are shared between the request
 * builder and the handlers: a refresh or a category pick resets pager to 1, so the next page-1
 * reply replaces the rows instead of appending them.
 */
package com.telredex.linker.functional.workflow.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.FragmentWorkFlowApplyBinding
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.dialog.SelectNoticeTypeBottomDialog
import com.telredex.linker.functional.workflow.FormContainerActivity
import com.telredex.linker.functional.workflow.WorkFlowFormActivity
import com.telredex.linker.functional.workflow.WorkPresenter
import com.telredex.linker.functional.workflow.adapter.ApplyAdapter
import com.telredex.linker.functional.workflow.bean.TemplateListBean
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.utils.UIUtils
import org.json.JSONObject

class WorkFlowApplyFragment : BaseFragment<FragmentWorkFlowApplyBinding, WorkPresenter>(), IView {
    private lateinit var adapter: ApplyAdapter
    /**
     * Set only by the template-list reply, so a load-more before the first reply shows the
     * no-more-data toast.
     */
    private var hasMore = false
    /**
     * One-based; after each reply it takes the pageNo echoed by the server, not the value that was
     * sent.
     */
    private var pager = 1
    private val pageSize = 15

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    override fun initAny() {
        initListener()
        initAdapter()
        initFilter()
        initData(true)
    }

    private fun initFilter() {
        //获取分类列表
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["pageNo"] = 1
        // A page size of 1000 aims to fetch the categories in a single page; no later page is ever
        // requested, and the reply is handled as msg.what 16.
        params["pageSize"] = 1000
        params["tagType"] = 9
        mPresenter.getDataLabelList(Message.obtain(this), params)
    }

    private fun initAdapter() {
        val dividerItemDecoration = MyItemDecoration(activity, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(12))
        val divider = resources.getDrawable(R.drawable.divider_qianhui_1dp, null)
        dividerItemDecoration.setDrawable(divider)
        vb.rv.addItemDecoration(dividerItemDecoration)
        vb.rv.setLayoutManager(LinearLayoutManager(activity))
        adapter = ApplyAdapter()
        vb.rv.adapter = adapter
        // Routing: formType 1 goes to WorkFlowFormActivity, formType 2 with key KSH_HX or KSH_SQ
        // goes to FormContainerActivity with modelKey added, and every other case only shows a
        // toast.
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = adapter1.data
            val item = data.get(position)
            val item1 = item as TemplateListBean
            if (item1.formType == 1) {
                val intent = Intent(activity, WorkFlowFormActivity::class.java)

                intent.putExtra("processDefinitionId", item1.id)

                intent.putExtra("from", "apply")
                intent.putExtra("title", item1.name ?: "申请")
                // Stored globally only on the formType 1 path; the formType 2 path leaves the
                // previous value in place.
                GlobalVar.currentFormName = item1.name
                startActivity(intent)
            }else if (item1.formType == 2) {
                // Both accepted keys build the same intent; only the key passed as modelKey
                // differs.
                when(item1.key){
                    "KSH_HX"->{
                        val intent = Intent(activity,
                            FormContainerActivity::class.java)
                            .putExtra("processDefinitionId", item1.id)
                            .putExtra("from", "apply")
                            .putExtra("modelKey", item1.key)
                        startActivity(intent.putExtra("title", item1.name ?: "科室会"))
                    }
                    "KSH_SQ"->{
                        val intent = Intent(activity,
                            FormContainerActivity::class.java)
                            .putExtra("processDefinitionId", item1.id)
                            .putExtra("from", "apply")
                            .putExtra("modelKey", item1.key)
                        startActivity(intent.putExtra("title", item1.name ?: "科室会"))
                    }
                    else->{
                        UIUtils.showToast("暂不支持该申请")
                    }
                }
            }else{
                UIUtils.showToast("暂不支持该申请")
            }
        }
    }

    /**
     * show is true only for the first load and a category pick. Pull-to-refresh and load-more pass
     * false because the refresh layout already shows its own indicator.
     */
    private fun initData(show: Boolean) {
        val params: MutableMap<String, Any> = HashMap()
        params["pageNo"] = pager
        params["pageSize"] = pageSize
        params["suspensionState"] = 1
        // An empty selectedSort, set when "全部分类" is picked, leaves out the category key, so the
        // list is unfiltered.
        if (!selectedSort.isNullOrEmpty()){
            params["category"] = selectedSort!!
        }
        if (show) showLoading()
        mPresenter.workTemplateList(Message.obtain(this), params)
    }

    private fun initListener() {
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pager = 1
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Without more pages the load-more indicator must be finished here, because no
                // request is sent and no reply will finish it.
                if (hasMore) {
                    pager++
                    initData(false)
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    vb.sr.finishLoadMore()
                }
            }
        })
        vb.tvSelectTemplate.setOnClickListener {
            if (sortList.isNotEmpty()){
                XPopup.Builder(
                    activity
                )
                    .isDestroyOnDismiss(false)
                    .asCustom(SelectNoticeTypeBottomDialog(
                        activity as Context,
                        sortList,
                        object : OnConfirmObjectListener {
                            override fun onConfirm(`object`: Any?) {
                                if (`object` is DictBean) {
                                    selectedSort = `object`.label
                                    // selectedSort first takes the label. It is then cleared when
                                    // the synthetic entry with id "0" is chosen, so that choice
                                    // sends no filter.
                                    vb.tvSelectTemplate.text = if (`object`.id == "0") {
                                        selectedSort = ""
                                        "全部分类"
                                    } else {
                                        `object`.label
                                    }
                                }
                                // The reset and reload also run if the picked object is not a
                                // DictBean.
                                pager = 1
                                initData(true)
                            }
                        }
                    ))
                    .show()
            }

        }
    }


    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            //申请模板列表
            1 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                // Unchecked cast; the presenter is expected to send a PageList of TemplateListBean
                // for what 1.
                val pageList = msg.obj as PageList<TemplateListBean>
                pager = pageList.pageNo
                val ps = pageList.pageSize
                // Example: pageNo 2, pageSize 15, count 40 gives 30 < 40, so more pages remain;
                // pageNo 3 gives 45 < 40, so hasMore is false.
                hasMore = (pager * ps) < pageList.count
                val list = pageList.list
                // Page 1 replaces the rows, so a refresh or a category change drops the old list.
                if (pager == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                showEmptyUI()
            }

            //申请模板分类列表
            16-> {
                // Each element is a JSON string; optString yields "" for a missing id or tagName,
                // so such rows still appear.
                val pageList = msg.obj as PageList<String>
                val list = pageList.list
                // Cleared and rebuilt with the "0" entry at the head, so a repeated reply does not
                // duplicate the categories.
                sortList.clear()
                sortList.add(DictBean("0", "全部分类", true))
                list.forEach {
                    val json = JSONObject(it)
                    val tagId = json.optString("id")
                    val tagName = json.optString("tagName")
                    sortList.add(DictBean(tagId,tagName,false))
                }
            }

            -1 -> {
                // On failure the rows already loaded are kept, a failed load-more's page is taken
                // back, and the empty view is re-evaluated.
                if (pager > 1) pager--
                vb.sr.finishLoadMore()
                // Both finish calls run whether the failed request was a refresh or a load-more;
                // calling the one that is not active does no harm here.
                vb.sr.finishRefresh()
                showEmptyUI()
            }
        }
    }

    /**
     * 空字段界面的显示和隐藏
     */
    private fun showEmptyUI() {
        // Uses the adapter's current rows, so it is correct after both replace and append.
        if (adapter.data.isEmpty()) {
            vb.llEmpty.visibility = View.VISIBLE
            vb.rv.visibility = View.GONE
        } else {
            vb.llEmpty.visibility = View.GONE
            vb.rv.visibility = View.VISIBLE
        }
    }

    override fun showMessage(msg: String) {

    }

    /**
     * Filled only by the category reply; until then tapping the category selector does nothing.
     */
    private val sortList :MutableList<DictBean> = ArrayList()
    /**
     * Null or empty means no category filter; otherwise it holds the chosen label.
     */
    private var selectedSort : String?= null
}
