/*
 * A bottom popup that loads organizations page by page from a POST endpoint, optionally filtered
 * by a name typed into the search box, and hands the tapped row to the caller through the
 * listener. onCreate binds the views and runs initAny, which builds the adapter, wires the
 * listeners and then requests the first page. The paging state (pageNo, hasMore, searchKey) is
 * shared by the load-more handler, the search action and the response handler, which overwrites
 * pageNo with the page number the server reports. A first page replaces the list, while later
 * pages append to it.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogBottomRvPageBinding
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import rxhttp.RxHttp

class SelectOrgBottomDialog(context: Context, private val selectedId: String? = null, val listener: OnConfirmObjectListener? = null) :
    BottomPopupView(context) {
    private lateinit var vb: DialogBottomRvPageBinding
    private lateinit var myAdapter: MyAdapter
    /**
     * Page numbers start at 1; onLoadMore increments this before each request.
     */
    private var pageNo = 1
    private var pageSize = 15
    /**
     * Refreshed from every successful response; while false, load-more only stops the spinner and
     * shows a toast.
     */
    private var hasMore = false
    private var disposable: Disposable? = null
    /**
     * Last submitted search text, kept so that later pages stay filtered by the same name.
     */
    private var searchKey: String? = null

    override fun onCreate() {
        super.onCreate()
        vb = DialogBottomRvPageBinding.bind(popupImplView)
        initAny()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_rv_page
    }

    fun initAny() {
        // Pull-to-refresh is disabled, so only load-more drives paging from the layout.
        vb.sr.setEnableRefresh(false)
        vb.tvTitle.setText("请选择")
        initAdapter()
        initListener()
        initData()
    }

    private fun initData(key:String? = null) {
        RxHttp
            .postJson(AppConst.BASE_URL + "task/api/organize/selectOrganizeInfoPage")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(
                mapOf(
                    "pageNo" to pageNo,
                    "pageSize" to pageSize,
                    "delType" to 0
                ))
            .let { request ->
                if (!key.isNullOrEmpty()) request.add("orgName", key)
                // The orgName filter is sent only when key is non-empty, so submitting an empty
                // search lists every organization.
                request
            }
            .asBaseBeanPageList(Device::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(context as LifecycleOwner))
            .subscribe(
                { pageList ->
                    vb.sr.finishLoadMore()   //结束加载更多
                    // Trusts the server's page number over the local counter.
                    pageNo = pageList.pageNo  //获取页码
                    hasMore = MyHelper.isMorePage(pageList)

                    val list = pageList.list
                    if (list.isNullOrEmpty()) {
                        // An empty first page clears the old rows, for example after a search with
                        // no matches; an empty later page leaves the shown rows untouched.
                        if (pageList.pageNo == 1) {
                            myAdapter.data.clear()
                            myAdapter.notifyDataSetChanged()
                        }
                    } else {
                        if (pageList.pageNo == 1) {
                            myAdapter.setList(list)
                        } else {
                            myAdapter.addData(list)
                        }
                    }
                }, OnError {
                    vb.sr.finishLoadMore()
                    // Undoes the increment from onLoadMore, so a failed request for page 3 leaves
                    // pageNo at 2 and the next load-more asks for page 3 again.
                    if (pageNo > 1) pageNo--
                    Tip.show(it.errorMsg)
                }
            )
    }

    private fun initAdapter() {
        vb.rv.layoutManager = MyLinearLayoutManager(context)
        // A null selectedId becomes "", which the adapter compares against each row's id.
        myAdapter = MyAdapter(selectedId ?: "")
        vb.rv.addItemDecoration(MyItemDecoration(context, LinearLayoutManager.VERTICAL).apply { setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp,null)) })
        vb.rv.adapter = myAdapter
        myAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.onConfirm((adapter.data[position] as Device))
            dismiss()
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        // Confirm only closes the popup and reports nothing.
        vb.tvConfirm.setOnClickListener {
            dismiss()
        }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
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
        vb.includeSearch.etSearch.setOnEditorActionListener(object:TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)
                val s = vb.includeSearch.etSearch.text.toString()
                // A new search restarts at page 1 so that its response replaces the list;
                // returning false leaves the editor's default action handling in place.
                pageNo = 1
                searchKey = s
                initData(s)
                return false
            }
        })
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        if (disposable?.isDisposed == false) {
            disposable!!.dispose()
        }
    }

    /**
     * 高度
     */
    override fun getMaxHeight(): Int {
        // Converts 600 dp to pixels to cap the sheet's height; the minimum below works the same
        // way with 300 dp.
        return UIUtils.dip2Px(600)
    }

    override fun getMinimumHeight(): Int {
        return UIUtils.dip2Px(300)
    }


    private class MyAdapter(val selectedOrgId:String = "") : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_select_name, null) {
        override fun convert(holder: BaseViewHolder, item: Device) {
            // The row whose id equals selectedOrgId is drawn green and every other row dark gray;
            // a null orgName shows as empty text.
            val color: String = if(item.id == selectedOrgId)
                "#05BA9A"
            else
                "#404040"
            holder
                .setText(R.id.tv_name, item.orgName?:"")
                .setTextColor(R.id.tv_name, Color.parseColor(color))
        }
    }
}
