package com.telredex.linker.ui.activity_.online.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.ui.base.fragment.BaseFragment_

/**
 * Shows the url passed in at construction; the list and refresh views are not wired up here.
 */
class OnOffLineFragment(val url: String) : BaseFragment_() {
    override fun getLayoutId() = R.layout.fragment_on_off_line

    override fun initData() {
        tv.text=url
    }

    override fun initListener() {
    }

    /**
     * Views are looked up on first access, so mRootView must already be set by then, otherwise the
     * !! throws.
     */
    private val tv: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv) }
    private val sr: SmartRefreshLayout by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv: RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
}
