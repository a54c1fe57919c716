/*
 * Shows a customer detail screen from a fixed layout; it loads no data, sets no listeners, and
 * pairs with an EmptyPresenter, so the screen holds no logic of its own.
 */
package com.telredex.linker.ui.activity_.online

import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

/**
 * @Description:  客户详情
 */
class CustomerInfoDetailActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_customer_info_detail
    }
}
