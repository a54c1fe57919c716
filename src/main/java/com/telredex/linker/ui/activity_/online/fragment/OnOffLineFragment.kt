/*
 * Shows the url given to the secondary constructor in the tv text view of the fragment_on_off_line
 * layout.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.ui.base.fragment.BaseFragment_

class OnOffLineFragment() : BaseFragment_() {
    // Kept in the arguments, so a fragment the system recreates shows the same url.
    val url: String get() = requireArguments().getString("url")!!

    /**
     * The system recreates the fragment through the no-argument constructor, so this one only
     * fills the bundle that url reads back.
     */
    constructor(url: String) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    override fun getLayoutId() = R.layout.fragment_on_off_line

    override fun initData() {
        tv.text=url
    }

    override fun initListener() {
    }

    /**
     * Looked up from mRootView on first access, so reading it while mRootView is null throws.
     */
    private val tv: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv) }
    private val sr: SmartRefreshLayout by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr) }
    private val rv: RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
}
