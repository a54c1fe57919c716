/*
 * Shows a fixed list of products handed in through the "list" intent extra, with no paging,
 * searching or requests of its own. initAny sets up the title bar, then initAdapter decorates the
 * RecyclerView, attaches the adapter and fills it once. handleMessage and showMessage are empty,
 * so no reply changes the list.
 */
package com.telredex.linker.functional.product

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityRecyclerview8dpBinding
import com.telredex.linker.functional.product.adapter.ProductAdapterSimple
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Product

/**
 * 展示产品列表，简单类
 */
class ProductListSimpleActivity :
    BaseActivity<ActivityRecyclerview8dpBinding, TaskPresenter>(),
    IView {

    private lateinit var adapter: ProductAdapterSimple

    /**
     * The back arrow only closes the screen; no result is set.
     */
    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "产品信息"

        initAdapter()
    }

    override fun handleMessage(message: Message) {

    }

    override fun getPresenter(): TaskPresenter = TaskPresenter()

    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    private fun initAdapter() {
        // The cast assumes the list extra holds a list of Product.
        val products = intent.getSerializableExtra("list") as MutableList<Product>?
        val decoration = MyItemDecoration(
            this, RecyclerView.VERTICAL,
            UIUtils.dip2Px(15)
        )
        // Rows are spaced 15 dp apart with a 1 dp divider.
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)
        adapter = ProductAdapterSimple()
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter

        // A missing extra leaves the adapter empty.
        if (products != null) {
            adapter.setList(products)
        }
    }
}
