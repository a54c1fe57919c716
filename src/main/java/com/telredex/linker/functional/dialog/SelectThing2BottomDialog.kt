/*
 * Shows a bottom popup listing records fetched from the URL described by a FormBean's props, and
 * writes the user's picks straight into the caller's selectedMap, keyed by each item's value.
 * onCreate binds the view and calls initAny. initAny sets up the adapter and listeners before the
 * first initData call, because initData fills the adapter. Search, load-more and refresh all
 * re-enter initData and share pageNo, etKey, hasMore and isEnableLoadMore. An array response turns
 * paging off and caches the rows in listCopy for local search, while a paged response drives
 * hasMore. Item clicks, cancel and confirm report the map through listener.onConfirm.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogBottomRvPageBinding
import com.telredex.linker.functional.workflow.DataUtils
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import rxhttp.RxHttp

/**
 * 选择信息页
 * context: Context
 * source: FormBean
 * selectedMap: 选中后的值
 * cancelText: String
 * listener: OnConfirmObjectListener
 */
class SelectThing2BottomDialog(
    context: Context,
    val source: Any,
    val selectedMap: Map<String, Any>,
    private val cancelText: String? = null,
    val listener: OnConfirmObjectListener? = null
) : BottomPopupView(context) {

    private lateinit var vb: DialogBottomRvPageBinding
    private lateinit var myAdapter: MyAdapter
    private var etKey = ""
    /**
     * Upper bound on picks; 1 means single-select mode, where a tap confirms and closes.
     */
    private var selectMaxNum = 1
    private var pageNo = 1
    private var pageSize = 15
    /**
     * Set only from a paged response and read by onLoadMore to decide whether to request the next
     * page.
     */
    private var hasMore = false
    /**
     * Turned off for good once the server returns a plain array; after that, searches filter
     * listCopy locally instead of calling the server.
     */
    private var isEnableLoadMore = true
    private var disposable: Disposable? = null
    /**
     * Full unpaged result from the last array response, kept as the source for local filtering.
     */
    private val listCopy = mutableListOf<SimpleBean>()

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so the binding and that layout must
        // match.
        vb = DialogBottomRvPageBinding.bind(popupImplView)
        initAny()
    }

    fun initAny() {
        if (!cancelText.isNullOrEmpty()) {
            vb.tvCancel.text = cancelText
        }
        // Pull-down refresh is off, so requests come from the first load, load-more and the search
        // action.
        vb.sr.setEnableRefresh(false)
        vb.tvTitle.text = "请选择"
        initAdapter()
        initListener()
        initData()
    }

    private fun initData() {
        // Any other source type sends no request, and the list stays on its empty view.
        if (source is FormBean) {
            val props = source.props
            selectMaxNum = props.maxlength
            // A maxlength of 0 is treated as practically unlimited, so the multi-select cap never
            // triggers.
            if (selectMaxNum == 0) {
                selectMaxNum = 100000
            }
            val searchKey = props.searchKey ?: "name"
            val url = AppConst.BASE_URL + props.urlString
            val map = HashMap<String, Any>()
            map["pageNo"] = pageNo
            map["pageSize"] = pageSize
            // paraDict is added after the paging keys, so a paraDict containing pageNo or pageSize
            // overrides them.
            props.paraDict?.run { map.putAll(this) }
            if (etKey.isNotEmpty()) {
                map[searchKey] = etKey
            }
            // if no loadmore, just search at here
            if (!isEnableLoadMore && etKey.isNotEmpty()) {
                // Case-sensitive substring match on name: the key "an" keeps "Zhang" but not "AN".
                val list = mutableListOf<SimpleBean>()
                for (simpleBean in listCopy) {
                    if (simpleBean.name.contains(etKey)) {
                        list.add(simpleBean)
                    }
                }
                myAdapter.setList(list)
                return
            }
            // "postJson" sends the map as a JSON body and "post" as a form. Any other value, null
            // included, sends a GET with the map as parameters. Each variant carries the bearer
            // token.
            val rxHttp =
                when (props.requestType) {
                    "postJson" -> RxHttp.postJson(url)
                        .addHeader("Authorization", "Bearer ${AppConst.TOKEN}").addAll(map)
                    "post" -> RxHttp.postForm(url)
                        .addHeader("Authorization", "Bearer ${AppConst.TOKEN}").addAll(map)
                    else -> RxHttp.get(url)
                        .addHeader("Authorization", "Bearer ${AppConst.TOKEN}").addAll(map)
                }
            // Results are handled on the main thread, and RxLife ties the subscription to the
            // context's lifecycle, so the context must be a LifecycleOwner or this cast throws. A
            // body of exactly "ok" is ignored.
            rxHttp.asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(context as LifecycleOwner))
                .subscribe({ json ->
                    if (json != "ok") {
                        // The top-level JSON shape picks the mode: an array is a complete unpaged
                        // list, and anything else is read as a PageList.
                        val root = JsonParser.parseString(json)
                        if (root.isJsonArray) {
                            isEnableLoadMore = false
                            vb.sr.setEnableLoadMore(false)
                            val jsonArray = root.asJsonArray
                            val beans = mutableListOf<String>()
                            for (jsonElement in jsonArray) {
                                // Each element is turned back into a JSON string because
                                // DataUtils.mappingBean maps strings through props.response.
                                val jsonString = Gson().toJson(jsonElement)
                                beans.add(jsonString)
                            }
                            val simpleBeans = DataUtils.mappingBean(beans, props.response)
                            listCopy.clear()
                            listCopy.addAll(simpleBeans)
                            if (simpleBeans.isNotEmpty()) {
                                for (simpleBean in simpleBeans) {
                                    // Items whose value is already a key in selectedMap come back
                                    // checked, so earlier picks stay visible after reloads and
                                    // searches.
                                    if (selectedMap[simpleBean.value] != null) {
                                        simpleBean.isChecked = true
                                    }
                                }
                                myAdapter.setList(simpleBeans)
                            }
                        } else {
                            // Stops the load-more spinner whether or not this page has rows.
                            vb.sr.finishLoadMore()
                            val pageList = Gson().fromJson(json, PageList::class.java)
                            val list = pageList.list
                            val beans = mutableListOf<String>()
                            list?.let {
                                for (o in it) {
                                    val jsonString = Gson().toJson(o)
                                    beans.add(jsonString)
                                }
                            }
                            // The page number reported by the server replaces the local one.
                            pageNo = pageList.pageNo
                            // With no count, the server's isLastPage flag decides. Otherwise, for
                            // example, page 2 of size 15 with count 40 gives 30 < 40 (more pages),
                            // while page 3 gives 45 < 40 (no more).
                            hasMore = if (pageList.count == 0) {
                                !pageList.isLastPage
                            } else {
                                pageList.pageNo * pageList.pageSize < pageList.count
                            }
                            val simpleBeans = DataUtils.mappingBean(beans, props.response)
                            if (simpleBeans.isNotEmpty()) {
                                for (simpleBean in simpleBeans) {
                                    if (selectedMap[simpleBean.value] != null) {
                                        simpleBean.isChecked = true
                                    }
                                }
                                // 处理Adapter相关
                                if (pageList.pageNo == 1) {
                                    // Page 1, whether a new search or the first load, replaces the
                                    // list; later pages append.
                                    myAdapter.setList(simpleBeans)
                                } else {
                                    myAdapter.addData(simpleBeans)
                                }
                            } else {
                                if (pageList.pageNo == 1) {
                                    // An empty first page clears the old rows so the empty view
                                    // appears.
                                    myAdapter.data.clear()
                                    myAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }, OnError {
                    vb.sr.finishLoadMore()
                    // Steps back so the next load-more asks for the same page again. A failure
                    // whose message is "ok" shows no toast.
                    if (pageNo > 1) pageNo--
                    if (it.errorMsg != "ok") {
                        Tip.show(it.errorMsg)
                    }
                })

        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = MyLinearLayoutManager(context)
        myAdapter = MyAdapter()
        val itemDecoration = MyItemDecoration(context, LinearLayoutManager.VERTICAL)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(itemDecoration)
        vb.rv.adapter = myAdapter
        // Shown by the adapter whenever its data is empty.
        myAdapter.setEmptyView(R.layout.view_empty)

        myAdapter.setOnItemClickListener { adapter, view, position ->
            val list = adapter.data as MutableList<SimpleBean>
            val simpleBean = list[position]
            if (selectMaxNum == 1) { // 单选
                // In single mode, tapping an unchecked row replaces the whole selection and closes
                // the dialog.
                if (!simpleBean.isChecked) {
                    // Assumes every value in selectedMap is a SimpleBean; clearing their flags
                    // keeps those beans from still rendering as checked.
                    selectedMap.forEach { (s: String, any: Any) ->
                        (any as SimpleBean).isChecked = false // 如果已经有选中项，则清空已选的
                    }
                    (selectedMap as MutableMap<String, Any>).clear()

                    simpleBean.isChecked = true
                    addItem(simpleBean)

                    // Confirms at once with the one-entry map; no redraw is needed because the
                    // dialog dismisses.
                    listener?.onConfirm(selectedMap)
                    dismiss()
                } else {
                    // Tapping the already checked row in single mode only unselects it and keeps
                    // the dialog open.
                    simpleBean.isChecked = false
                    removeItem(simpleBean)
                    adapter.notifyItemChanged(position)
                }
            } else { // 多选
                // The cap blocks only new checks: with a cap of 3 and 3 picked, an unchecked row
                // shows the toast, while a checked row can still be cleared.
                if (!simpleBean.isChecked && selectedMap.size >= selectMaxNum) {
                    UIUtils.showToast("最多只能选${selectMaxNum}个")
                    return@setOnItemClickListener
                }
                simpleBean.isChecked = !simpleBean.isChecked

                if (simpleBean.isChecked) {
                    addItem(simpleBean)
                } else {
                    removeItem(simpleBean)
                }
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Keyed by value, so the same record loaded again on another page or search maps to one entry.
     * Requires the caller's map to be mutable at runtime.
     */
    private fun addItem(item: SimpleBean) {
        (selectedMap as MutableMap<String, Any>)[item.value] = item
    }

    private fun removeItem(item: SimpleBean) {
        (selectedMap as MutableMap<String, Any>).remove(item.value)
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            // When the cancel label was set to 重置, the selection is emptied and reported before
            // closing; any other label just closes.
            if (vb.tvCancel.text == "重置") {
                (selectedMap as MutableMap<String, Any>).clear()
                listener?.onConfirm(selectedMap)
            }
            dismiss()
        }
        vb.tvConfirm.setOnClickListener {
            // Reports whatever the map holds, including an empty map.
            listener?.onConfirm(selectedMap)
            dismiss()
        }
        vb.sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Starts again from page 1 with the current search key.
                pageNo = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the next page only when the last paged response showed more rows.
                if (hasMore) {
                    pageNo += 1
                    initData()
                } else {
                    vb.sr.finishLoadMore()
                    UIUtils.showToast(context.getString(R.string.no_more_data))
                }
            }
        })
        KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)

        // Any editor action runs a search from page 1. Returning false leaves the default editor
        // handling in place.
        vb.includeSearch.etSearch.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)
            etKey = vb.includeSearch.etSearch.text.toString()
            pageNo = 1
            initData()
            false
        }
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Popup height is held between 300dp and 600dp.
     */
    override fun getMaxHeight(): Int {
        return UIUtils.dip2Px(600)
    }

    override fun getMinimumHeight(): Int {
        return UIUtils.dip2Px(300)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_rv_page
    }

    private class MyAdapter : BaseQuickAdapter<SimpleBean, BaseViewHolder>(
        R.layout.item_select_name, null
    ) {

        /**
         * Builds the row label from name plus optional parts of otherValue: name "A" with
         * productGuige "10ml" and productFactory "F" shows "A/10ml/F".
         */
        override fun convert(holder: BaseViewHolder, item: SimpleBean) {
            var name = item.name ?: ""
            item.otherValue?.run {
                if (this is Map<*, *>) {
                    val otherValue = this as Map<String, Any>
                    val productGuige = otherValue["productGuige"]
                    val productFactory = otherValue["productFactory"]
                    if (productGuige != null) {
                        name = "$name/$productGuige"
                    }
                    if (productFactory != null) {
                        name = "$name/$productFactory"
                    }
                }
            }
            // Checked rows use a different text color, so the selection state is visible in the
            // list.
            holder.setText(R.id.tv_name, name)
                .setTextColor(
                    R.id.tv_name,
                    if (item.isChecked) Color.parseColor("#05BA9A") else Color.parseColor("#404040")
                )

        }
    }
}
