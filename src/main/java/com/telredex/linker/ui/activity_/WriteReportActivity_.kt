/*
 * Report-writing screen that uses the activity_report_write_ layout and an EmptyPresenter, with no
 * listeners. initData styles the title bar: white background, visible right-hand text, the title
 * "写报告" and dark status-bar icons.
 */
package com.telredex.linker.ui.activity_

import android.graphics.Color
import android.view.View
import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.utils.StatusTextColor

class WriteReportActivity_ : BaseActivity_<EmptyView, EmptyPresenter>() {

    override fun initListener() {

    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_report_write_
    }

    override fun initData() {

        // The title views are nullable, so each step is skipped if that view is null.
        rl_title?.setBackgroundColor(Color.WHITE)
        tv_right?.visibility = View.VISIBLE
        tv_title?.text = "写报告"
        StatusTextColor.setLightStatusBar(this,true)
    }
}
