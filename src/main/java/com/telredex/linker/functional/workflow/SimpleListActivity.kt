/*
 * Shows a read-only list of SimpleListBean items passed in the intent under "list", titled from
 * the "title" extra, with a back button that finishes the screen. Nothing here sends a request,
 * and handleMessage ignores every message.
 */
package com.telredex.linker.functional.workflow

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityRecyclerview8dpBinding
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.functional.workflow.adapter.SimpleListAdapter
import com.telredex.linker.utils.UIUtils

class SimpleListActivity : BaseActivity<ActivityRecyclerview8dpBinding, TaskPresenter>(), IView {
    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        val title = intent.getStringExtra("title")
        vb.includeTitle.tvTitle.text = title ?: ""
        initAdapter()
    }

    private lateinit var adapter: SimpleListAdapter

    @Suppress("UNCHECKED_CAST")
    private fun initAdapter() {
        val itemDecoration =
            MyItemDecoration(this, LinearLayout.VERTICAL, UIUtils.dip2Px(15))
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(itemDecoration)
        adapter = SimpleListAdapter()
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter

        val data = intent.getSerializableExtra("list")
        // With no "list" extra the adapter stays empty. The unchecked cast assumes a list of
        // SimpleListBean, so a wrong element type would only fail when an item is read.
        data?.let { adapter.setList(it as List<SimpleListBean>) }
    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showMessage(
        message: String
    ) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(
        message: Message
    ) {
    }
}
