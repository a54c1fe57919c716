/*
 * Lists the files attached to one product, page by page through load-more only. The product comes
 * from the "file" intent extra, and getData sends its productId with pageNo to
 * api/product/getProductFileList. On success, page 1 clears fileList first, then
 * transfromListFromJson parses the page. That call also writes the title with the total count,
 * sets hasMore and toggles the empty view. freshAdapter creates the adapter on the first delivery
 * and only notifies it afterwards, and a failed later page steps pageNo back.
 */
package com.telredex.linker.ui.activity_.knowledge

import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.knowledge.adapter.SeeFileByProductIdAdapter
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.File
import com.telredex.linker.utils.utils.OkHttpUtils_

class SeeFileByProductActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    var adapter: SeeFileByProductIdAdapter? = null

    private val sr by lazy { findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    var file: File? = null

    /**
     * Shared with the adapter built in freshAdapter; it is cleared and appended to but never
     * replaced.
     */
    var fileList =ArrayList<File>()

    override fun getLayoutId(): Int =
        R.layout.reclyview_title_

    override fun initData() {
        sr.setEnableRefresh(false) //禁用下拉刷新
        // The intent must carry a File under "file"; the later file!! uses throw if it is absent.
        file = intent.getSerializableExtra("file") as File?
        if (file!!.productName != null) {
            tv_title?.text = file!!.productName
        }
        getData()
    }

    /**
     * This is a 1-based page number, raised by the load-more listener and lowered again when a
     * later page fails.
     */
    var pageNo =1


    private fun getData() {
        // The query string is built by hand, and pageNo is the page being requested.
        val params = "productId=${file!!.productId}&pageNo=${pageNo}"
        LogUtils.e(params)

        OkHttpUtils_.getInstance(this).doGet("api/product/getProductFileList", params, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(params: String?) {
                // Only load-more requests (page 2 onward) have a loading indicator to close and a
                // page number to step back, so the same page is asked for again next time.
                if (pageNo > 1) {
                    sr.finishLoadMore()
                    pageNo--
                }
            }

            override fun success(result: String?) {
                // Later pages close the load-more indicator; page 1 starts from an empty list.
                if (pageNo > 1) {
                    sr.finishLoadMore()
                } else {
                    fileList.clear()
                }
                // If parsing fails, the error is logged and the adapter is not notified.
                if (JsonUtils.getFeedBackStatus(result)) {
                    try {
                        val list = transfromListFromJson(result)
                        fileList.addAll(list)
                        freshAdapter()
                    } catch (e: Exception) {
                        LogUtils.e(e.toString())
                        e.printStackTrace()
                    }
                }
            }
        })


    }

    /**
     * Written by transfromListFromJson from count and pageSize, and read by the load-more
     * listener.
     */
    var hasMore: Boolean = false

    private fun freshAdapter() {
        // The first call sets the layout manager and binds a new adapter to fileList, and later
        // calls only notify it.
        adapter?.let { it.notifyDataSetChanged() } ?: run {
            var context = this
            rv.layoutManager = LinearLayoutManager(context)
            adapter = SeeFileByProductIdAdapter(context, fileList)
            rv.adapter = adapter
        }
    }

    override fun initListener() {
        sr.setOnLoadMoreListener {
            if (hasMore) {
                pageNo++
                getData()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                // No request is made on this path, so the indicator has to be closed here.
                sr.finishLoadMore()
            }
        }
    }

    override fun createPresenter(): EmptyPresenter  {
        return EmptyPresenter(this)
    }

    /**
     * This reads data.count and data.pageSize, updates the title, hasMore and empty view as a side
     * effect, and copies each entry of data.list field by field into a new File.
     */
    fun transfromListFromJson(result: String?): ArrayList<File> {
        val list = ArrayList<File>()
        val jsonObject = com.alibaba.fastjson.JSON.parseObject(result).getJSONObject("data")
        val count = jsonObject.getInteger("count")
        val pageSize = jsonObject.getInteger("pageSize")
        if (count > 0) {
            tv_title?.text = file!!.productName + "( " + count + " )"

            // For example, with pageSize 20 and count 45, page 2 gives 40 < 45 and more remain,
            // while page 3 gives 60, which ends paging.
            if (pageSize * pageNo < count) {
                hasMore = true
            } else {
                hasMore = false
            }
            ll_empty.isVisible = false
            sr.isVisible = true
            val outList = jsonObject.getJSONArray("list")
            for (i in 0 until outList.size) {
                val productFile = File()
                val innerJson = outList.getJSONObject(i)
                productFile.id = innerJson.getString("id")
                productFile.createDate = innerJson.getString("createDate")
                productFile.updateDate = innerJson.getString("updateDate")
                productFile.setProductId(innerJson.getString("productId"))
                productFile.setProductName(innerJson.getString("productName"))
                productFile.giverGaozi = innerJson.getString("giverGaozi")
                productFile.efficDisease = innerJson.getString("efficDisease")
                productFile.fileName = innerJson.getString("fileName")
                productFile.fileType = innerJson.getString("fileType")
                productFile.department = innerJson.getString("department")
                productFile.keyWord = innerJson.getString("keyWord")
                productFile.problemIntroduc = innerJson.getString("problemIntroduc")
                productFile.storePath = innerJson.getString("storePath")
                productFile.storeMinPath = innerJson.getString("storeMinPath")
                productFile.fileSuffix = innerJson.getString("fileSuffix")
                productFile.productFactory = innerJson.getString("productFactory")
                productFile.contentUrl = innerJson.getString("contentUrl")
                productFile.productGuige = innerJson.getString("productGuige")
                // fileSize has its own try, so a failure on that field is logged and the entry is
                // still added.
                try {
                    productFile.fileSize = innerJson.getString("fileSize")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                list.add(productFile)
            }
        } else {
            ll_empty.isVisible = true
            sr.isVisible = false
            tv_title?.text = file!!.productName
        }
        return list
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }
}
