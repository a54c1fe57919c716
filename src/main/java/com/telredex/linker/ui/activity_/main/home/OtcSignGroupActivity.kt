/*
 * Shows one group notice fragment in the shared activity_otc_sign layout under a fixed title. It
 * hides the bottom tab bar and its divider because there is only one page. initData does all the
 * work and initListener wires nothing.
 */
package com.telredex.linker.ui.activity_.main.home

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.main.home.fragment.OtcSignGroupNoticeFragment
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

class OtcSignGroupActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val view_line: View by lazy {
        findViewById<View>(
            R.id.view_line
        )
    }
    private val ll_bottom: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_bottom) }
    var otcSignGroupFragment = OtcSignGroupNoticeFragment()
    override fun initData() {
        tv_title?.text = "团队打卡小结"

        ll_bottom.visibility = View.GONE
        view_line.visibility = View.GONE

        changeToFragment(otcSignGroupFragment, R.id.fragment_container)
    }

    override fun initListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_otc_sign
    }

    /**
     * 切换Fragment
     */
    fun changeToFragment(fragment: Fragment, layout: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // On the single call from initData the fragment is not yet added, so it replaces the
        // container's content. commitAllowingStateLoss avoids an exception if state was already
        // saved.
        if (!fragment.isAdded) {
            transaction.replace(layout, fragment)
            transaction.commitAllowingStateLoss()
        } else {
            transaction.show(fragment)
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
}
