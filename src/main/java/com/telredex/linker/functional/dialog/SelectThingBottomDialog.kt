/*
 * Shows a bottom popup that lists tags of one kind from a paged server query and lets the user
 * check them, writing the picks into a map the caller supplies. onCreate binds the view, then
 * initAny sets the title and wires the adapter, the listeners and the first fetch, in that order.
 * initData requests the page held in pageNo, marks items already in selectedMap as checked, and
 * replaces or appends the list. Refresh, load-more and search each set pageNo before calling it.
 * Confirm hands the same map to the listener, and dismissing disposes the latest request.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogBottomRvPageBinding
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.StudyTest_disease
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import rxhttp.RxHttp

/**
 * selectedMap is edited in place, with item ids as keys and tag names as values, so entries the
 * caller passes in show as checked when pages load.
 */
class SelectThingBottomDialog(
    context: Context,
    val tagType:Int,// 0 科室，1 疾病，2 标签
    val selectedMap: MutableMap<String, Any>,
    val listener: OnConfirmObjectListener? = null
) : BottomPopupView(context) {

    private lateinit var vb: DialogBottomRvPageBinding
    private lateinit var myAdapter: MyAdapter

    /**
     * Holds the page last requested. A successful response overwrites it with the server's pageNo,
     * and a failed later page steps it back.
     */
    private var pageNo = 1
    private var pageSize = 15
    /**
     * Gates onLoadMore. It stays false until the first response arrives.
     */
    private var hasMore = false
    /**
     * Set only by the search action, and reused by refresh and load-more so that paging stays
     * within the same query.
     */
    private var searchKey: String? = null

    /**
     * Holds the latest request so that doAfterDismiss can dispose it.
     */
    private var disposable: Disposable? = null


    override fun onCreate() {
        super.onCreate()

        vb = DialogBottomRvPageBinding.bind(popupImplView)

        initAny()
    }

    fun initAny() {
        vb.tvTitle.text=when(tagType){
            0-> "选择科室"
            1-> "选择疾病"
            2-> "选择标签"
            else-> "请选择"
        }
        initAdapter()
        initListener()
        initData()
    }

    private fun initData(key:String?=null) {
        val param: MutableMap<String, Any> = mutableMapOf()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        param["tagType"] = tagType

        // A null or empty key sends no inputCondition, so clearing the search box and searching
        // again returns the unfiltered list.
        if(!key.isNullOrEmpty()){
            param["inputCondition"] = key
        }

        disposable = RxHttp.get(AppConst.BASE_URL + "api/exambank/findBankTag")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(param)
            .asBaseBeanPageList(StudyTest_disease::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { res: PageList<StudyTest_disease> ->
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                val list = res.list
                pageNo = res.pageNo
                // When count is nonzero it decides by position. With pageSize 15 and count 40,
                // page 2 gives 30 < 40, so there is more, and page 3 gives 45, so there is not.
                // When count is 0 it falls back to isLastPage.
                hasMore = if (res.count == 0) !res.isLastPage else res.pageNo * res.pageSize < res.count
                if (!list.isNullOrEmpty()) {
                    //已选中的项保持勾选状态
                    for (item in list){
                        // Matching by id keeps items checked across refreshes, pages and different
                        // searches.
                        if(selectedMap[item.id]!=null){
                            item.isChecked=true
                        }
                    }

                    // Page 1 replaces the whole list, and any later page is appended.
                    if (res.pageNo == 1) {
                        myAdapter.setList(res.list)
                    } else {
                        myAdapter.addData(res.list)
                    }
                } else if(res.pageNo==1){
                    // An empty first page clears the list, so results from an earlier search do
                    // not linger.
                    myAdapter.data.clear()
                    myAdapter.notifyDataSetChanged()
                }
            }, OnError { error: ErrorInfo ->
                vb.sr.finishRefresh()
                vb.sr.finishLoadMore()
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is left as it is.
                if (pageNo > 1) pageNo--
                Tip.show(error.errorMsg)
            })
    }

    private class MyAdapter : BaseQuickAdapter<StudyTest_disease, BaseViewHolder>(R.layout.item_select_post_center) {
        override fun convert(holder: BaseViewHolder, item: StudyTest_disease) {
            holder.setText(R.id.tv_name, item.tagName ?: "")
                .setTextColor(R.id.tv_name, Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040"))
        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = MyLinearLayoutManager(context)
        myAdapter = MyAdapter()
        val itemDecoration = MyItemDecoration(context, RecyclerView.VERTICAL, DensityUtil.dip2px(12f))
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(itemDecoration)
        vb.rv.adapter = myAdapter
        myAdapter.setOnItemClickListener { adapter1, _, position ->
            val test = adapter1.data[position] as StudyTest_disease
            // The cap applies only when checking an item, and unchecking is always allowed. It
            // counts every entry in the map, including ones passed in or picked under another
            // search.
            if (!test.isChecked && selectedMap.size >= 4) {
                UIUtils.showToast("最多只能选4个")
                return@setOnItemClickListener
            }
            // Toggles the flag, mirrors it into the map, then redraws only this row.
            test.isChecked = !test.isChecked
            if (test.isChecked) {
                addItem(test)
            } else {
                removeItem(test)
            }
            adapter1.notifyItemChanged(position)
        }
    }

    private fun addItem(item: StudyTest_disease) {
        selectedMap[item.id] = item.tagName?:""
    }

    private fun removeItem(item: StudyTest_disease) {
        selectedMap.remove(item.id)
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener { dismiss() }
        vb.tvConfirm.setOnClickListener {
            // The listener receives the same map object that the item clicks edited.
            listener?.onConfirm(selectedMap)
            dismiss()
        }

        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh restarts at page 1 but keeps the current searchKey.
                pageNo = 1
                initData(searchKey)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    initData(searchKey)
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(context.getString(R.string.no_more_data))
                }
            }
        })

        KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)
        // Any editor action triggers a search from page 1. Returning false leaves the action
        // unconsumed.
        vb.includeSearch.etSearch.setOnEditorActionListener{ _, _, _ ->
            KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)
            val key = vb.includeSearch.etSearch.text.toString()
            pageNo = 1
            searchKey = key
            initData(key)
            false
        }
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Disposing stops a pending response from reaching the view after the popup is gone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun getMaxHeight(): Int {
        return UIUtils.dip2Px(600)
    }

    override fun getMinimumHeight(): Int {
        return UIUtils.dip2Px(300)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_rv_page
    }
}
