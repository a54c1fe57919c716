/*
 * Shows a paged list of customers that share a phone number, with each name masked. The phone,
 * orgId and cusId extras are read once in initAny, and every getData call sends them with the
 * current pageNo, asking for 30 rows per page. On success the Gson-parsed page replaces or extends
 * the shared list that MyAdapter draws from. It also switches between the list and the empty view
 * and works out hasMore. Pull-to-refresh goes back to page 1, while load-more moves forward only
 * while hasMore is true.
 */
package com.telredex.linker.ui.activity_.customer

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ReclyviewTitleWhiteBinding
import com.telredex.linker.ui.activity_.customer.bean.RepeatPhoneBean
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.UIUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

class RepeatCustomerActivity : BaseActivity<ReclyviewTitleWhiteBinding, BasePresenter>() {

    private val iv_back by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tv_title by lazy { findViewById<TextView>(R.id.tv_title) }
    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { findViewById<LinearLayout>(R.id.ll_empty) }

    private var phone = ""
    private var orgId = ""
    private var cusId = ""
    /**
     * The same list instance is handed to MyAdapter and never reassigned, so changes made here
     * appear after notifyDataSetChanged.
     */
    private var list = mutableListOf<RepeatPhoneBean.DataDTO.ListDTO>()

    var pageNo = 1
    /**
     * Set from the latest response; the load-more listener reads it to decide whether to request
     * another page.
     */
    var hasMore = false
    override fun initAny() {
        tv_title?.text = "重复客户电话"
        phone = intent?.getStringExtra("phone").toString()
        orgId = intent?.getStringExtra("orgId").toString()
        cusId = intent?.getStringExtra("cusId").toString()
        iv_back?.setOnClickListener { finish() }

        // Resetting to page 1 makes onSuccess clear the list rather than append to it.
        smartRefreshLayout.setOnRefreshListener {
            pageNo = 1
            getData()
            smartRefreshLayout.finishRefresh()
        }
        // Only when the last response reported more rows does this step pageNo and fetch;
        // otherwise it just shows a toast.
        smartRefreshLayout.setOnLoadMoreListener {
            if (hasMore){
                pageNo++
                getData()
            }else{
                UIUtils.showToast(getString(R.string.no_more_data))
            }
            smartRefreshLayout.finishLoadMore()
        }
        // This must run before getData, because onSuccess calls notifyDataSetChanged on the
        // lateinit myAdapter.
        initAdapter()

        getData()
    }

    private lateinit var myAdapter: MyAdapter
    private fun initAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = linearLayoutManager
        myAdapter = MyAdapter(list)
        rv.adapter = myAdapter
    }

    private fun getData() {
        EasyHttp.get(AppConst.BASE_URL + "api/customer/getRepeatPhoneCusList")
            .headers("Authorization", "Bearer ${AppConst.TOKEN}")
            .params("id", cusId)
            .params("phone", phone)
            .params("orgId", orgId)
            .params("pageSize", "30")
            .params("pageNo", pageNo.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException?) {
                    UIUtils.showToast(e?.message)
                }

                override fun onSuccess(t: String?) {
                    if (JsonUtils.getFeedBackStatus(t)) {
                        try {
                            val bean = Gson().fromJson(t, RepeatPhoneBean::class.java)
                            val datas = bean.data.list
                            // Page 1 replaces the rows, and any later page is appended after them.
                            if (pageNo == 1) {
                                list.clear()
                                list.addAll(datas)
                            } else {
                                list.addAll(datas)
                            }
                            // count is the total across all pages, so zero means nothing matched
                            // and the empty view replaces the list.
                            if (bean.data.count>0){
                                ll_empty.isVisible = false
                                smartRefreshLayout.isVisible = true
                            }else{
                                ll_empty.isVisible = true
                                smartRefreshLayout.isVisible = false
                            }
                            // For example, with pageSize 30 and count 75, page 2 gives 60 < 75 and
                            // more rows remain, while page 3 gives 90, which is not below 75.
                            hasMore = pageNo * bean.data.pageSize < bean.data.count
                        } catch (e: Exception) {
                        }
                        // This sits outside the try, so the adapter is refreshed even if parsing
                        // stops partway.
                        myAdapter.notifyDataSetChanged()
                    }
                }


            })
    }

    private class MyAdapter(data: MutableList<RepeatPhoneBean.DataDTO.ListDTO>) :
        BaseQuickAdapter<RepeatPhoneBean.DataDTO.ListDTO, BaseViewHolder>(
            R.layout.item_repeat_phone,
            data
        ) {
        /**
         * The name keeps its first character and each later character becomes "*", so "ABC" shows
         * as "A**"; a name of zero or one character shows as a single "*".
         */
        override fun convert(helper: BaseViewHolder, item: RepeatPhoneBean.DataDTO.ListDTO) {
            val cusName = item.cusName
            var shortName = "*"
            if (cusName.length > 1) {
                shortName = cusName[0].toString()
                for (i in 1 until cusName.length) {
                    shortName += "*"
                }
            }
            helper.setText(R.id.tv_org, item.orgName)
                .setText(R.id.tv_content, "$shortName / ${item.phone}")
        }

    }

    override fun statusTransparent(): Boolean {
        return true
    }

    override fun statusWhite(): Boolean {
        return false
    }

    override fun getPresenter(): BasePresenter {
        return BasePresenter()
    }
}
