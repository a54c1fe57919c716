/*
 * Shows a refreshable list of per-product sales progress for one year. Data is fetched through
 * QuotaPresenter on the IO dispatcher and handed to ProductQuotaAdapter. initAny wires up
 * pull-to-refresh and the adapter, then runs a first load behind a waiting dialog. Tapping a row
 * opens ProductSchedulesActivity with that product's fields, the year and the team member or
 * office selected in OrgData. Loads run in the fragment's own MainScope, which onDestroy cancels.
 */
package com.telredex.linker.functional.quota.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.FragmentRecyclerviewPageBinding
import com.telredex.linker.functional.quota.ProductSchedulesActivity
import com.telredex.linker.functional.quota.QuotaPresenter
import com.telredex.linker.functional.quota.adapter.ProductQuotaAdapter
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.ui.activity_.org.utils.OrgData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * whichYear is read on every load and every row tap, so a new value only takes effect on the next
 * getData call or click.
 */
class ProductListFragment(var whichYear: Int = 1971) :
    BaseFragment<FragmentRecyclerviewPageBinding, QuotaPresenter>(), IView, CoroutineScope by MainScope() {
    override fun initAny() {
        vb.sr.setEnableLoadMore(false)
        initListener()
        initAdapter()
        getData(true)
    }

    private fun initListener() {
        vb.sr.setOnRefreshListener {
            getData()
        }
    }

    lateinit var adapter: ProductQuotaAdapter
    private fun initAdapter() {
        adapter = ProductQuotaAdapter()
        vb.rv.layoutManager = LinearLayoutManager(activity)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position] as ProductSaleBean
            val intent = Intent(this.activity, ProductSchedulesActivity::class.java)
            intent.putExtra("whichYear", whichYear).putExtra("productId", data.productId)
                .putExtra("productName", data.productName).putExtra("productGuige", data.productGuige)
                .putExtra("productFactory", data.productFactory)
            OrgData.selectTeamBean?.let {
                // The selected team entry goes out as either userId or officeId, depending on
                // isUserdata; with no selection neither extra is added.
                if (it.isUserdata) intent.putExtra("userId", it.id)
                else intent.putExtra("officeId", it.id)
            }
            startActivity(intent)
        }
    }

    override fun getPresenter(): QuotaPresenter {
        return QuotaPresenter()
    }

    override fun showLoading() {
        showWaitingDialog("", false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
    }

    override fun onDestroy() {
        // Cancelling the scope stops any load still waiting on its IO call, so it never touches
        // the views after the fragment is destroyed.
        cancel()
        super.onDestroy()
    }

    fun getData(isShowLoading: Boolean = false) {
        launch(Dispatchers.Main) {
            if (isShowLoading) showLoading()
            val data = withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, Any>()
                params["whichYear"] = whichYear
                // userIds is sent only when some users are selected; otherwise the request carries
                // just the year.
                if (OrgData.selectedUserIdList.isNotEmpty()) params["userIds"] = OrgData.selectedUserIdList
                mPresenter.productProgress(params)
            }
            hideLoading()
            // Both finish calls run on every completion, whichever gesture started the load.
            vb.sr.finishRefresh()
            vb.sr.finishLoadMore()
            data?.let {
                adapter.setList(data)
            } ?: let {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setYear(year: Int) {
        // Does not reload; call getData afterwards to show the new year.
        whichYear = year
    }
}
