/*
 * Shows a CloudStudyTestListFragment_ inside the frame layout, passing it the "from" and "testId"
 * string extras from the launching intent. The screen has an empty presenter and registers no
 * listeners of its own. A caller can store a BottonClickListener through setOnBottonClickListener,
 * and this class only holds that reference.
 */
package com.telredex.linker.ui.activity_.studytest

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.studytest.fragment.CloudStudyTestListFragment_
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

class TestListActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    var onBottonClicklistener: BottonClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_frame_layout
    }

    override fun initListener() {

    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initData() {
        val from = intent.getStringExtra("from")
        val testId = intent.getStringExtra("testId")

        // Either extra is null when the intent lacks it, and replace removes any fragment already
        // in the frame.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, CloudStudyTestListFragment_(
                from,
                testId
        )
        ).commit()
    }

    interface BottonClickListener {
        fun bottonClick()
    }

    fun setOnBottonClickListener(listener: BottonClickListener) {
        this.onBottonClicklistener = listener
    }

}
