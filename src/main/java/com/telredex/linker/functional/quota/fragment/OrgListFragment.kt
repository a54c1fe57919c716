/*
 * Shows a pull-to-refresh list of OrgAreaUserGroup rows for one year, fetched through
 * QuotaPresenter.orgProgress on the IO dispatcher and rendered by OrgQuotaAdapter. initAny
 * disables load-more, wires refresh, builds the adapter, then loads once with a waiting dialog.
 * Tapping a row opens OrgSchedulesActivity with the year and that row's orgId and orgName. Loads
 * run in the fragment's own MainScope, whose children are cancelled with the view and the scope
 * itself on onDestroy.
 */
package com.telredex.linker.functional.quota.fragment

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.FragmentRecyclerviewPageBinding
import com.telredex.linker.functional.quota.OrgSchedulesActivity
import com.telredex.linker.functional.quota.QuotaPresenter
import com.telredex.linker.functional.quota.adapter.OrgQuotaAdapter
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import com.telredex.linker.ui.activity_.org.utils.OrgData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrgListFragment(var whichYear: Int = 1971) :
    BaseFragment<FragmentRecyclerviewPageBinding, QuotaPresenter>(), IView,
    CoroutineScope by MainScope() {
    /**
     * Set in initAdapter; getData writes to it when a load finishes, so initAdapter must run
     * before the first getData, as initAny orders it.
     */
    lateinit var adapter: OrgQuotaAdapter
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

    private fun initAdapter() {
        adapter = OrgQuotaAdapter()
        vb.rv.layoutManager = LinearLayoutManager(activity)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as OrgAreaUserGroup
            startActivity(
                Intent(activity, OrgSchedulesActivity::class.java)
                    .putExtra("whichYear", whichYear)
                    .putExtra("orgId", item.orgId)
                    .putExtra("orgName", item.orgName)
            )

        }
    }

    override fun getPresenter(): QuotaPresenter = QuotaPresenter()

    override fun onDestroyView() {
        // Stops pending loads so no result reaches vb after the view is gone, while keeping the
        // scope usable if the view is recreated.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels the whole scope; launches after this do not run.
        cancel()
        super.onDestroy()
    }


    override fun handleMessage(message: Message) {

    }

    override fun showLoading() {
        showWaitingDialog("", false)

    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    fun getData(isShowLoading: Boolean = false) {
        launch(Dispatchers.Main) {
            if (isShowLoading) {
                showLoading()
            }
            var list = withContext(Dispatchers.IO) {
                // whichYear is always sent, while userIds from the shared OrgData selection is
                // left out when the selection is empty.
                val map = mutableMapOf<String, Any>()
                map["whichYear"] = whichYear
                if (OrgData.selectedUserIdList.isNotEmpty())
                    map["userIds"] = OrgData.selectedUserIdList
                mPresenter.orgProgress(map)
            }
            // Runs even when no dialog was shown, as on a pull-to-refresh.
            hideLoading()
            vb.sr.finishRefresh()
            vb.sr.finishLoadMore()
            // A null result clears the rows, so the empty view replaces stale data.
            if (list != null)
                adapter.setList(list)
            else {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setYear(year: Int) {
        // Does not reload; the new year is used only on the next getData.
        whichYear = year
    }
}
