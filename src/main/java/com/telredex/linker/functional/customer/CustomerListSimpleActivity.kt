/*
 * Shows a read-only list of customers passed in the intent under the key "list", using
 * CustomerAdapterSimple rows with 15 dp dividers. It sends no requests of its own: the presenter
 * is created, but handleMessage has an empty body, and the rows are set once in initAdapter.
 */
package com.telredex.linker.functional.customer

import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityRecyclerview8dpBinding
import com.telredex.linker.functional.customer.adapter.CustomerAdapterSimple
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.utils.UIUtils

class CustomerListSimpleActivity : BaseActivity<ActivityRecyclerview8dpBinding, TaskPresenter>(),
    IView {
    private lateinit var adapter: CustomerAdapterSimple



    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "客户信息"
        initAdapter()
    }

    private fun initAdapter() {
        val myItemDecoration = MyItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(15))
        myItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(myItemDecoration)
        adapter = CustomerAdapterSimple(true)
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter=adapter
        // A missing extra gives null and leaves the adapter with no rows; the cast to
        // List<Nothing> only satisfies the adapter's type parameter and does not check element
        // types.
        val list = intent.getSerializableExtra("list") as List<*>?
        list?.let {
            adapter.setList(it as List<Nothing>)
        }

    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
    }
}
