/*
 * Holds two tab pages in a ViewPager2, with a TabLayoutMediator that is attached in initAny and
 * detached in onDestroy. Both fragments are built once, as fields. Results are sent to a fragment
 * by request code: 1003 goes to the search fragment and 1110 to the waiting-review fragment. Each
 * time, the instance found in the FragmentManager is preferred over the field.
 */
package com.telredex.linker.ui.activity_.authorize

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.databinding.ActivityCommonTabViewpager2Binding
import com.telredex.linker.ui.activity_.authorize.fragment.AuthorizeFragment
import com.telredex.linker.ui.activity_.authorize.fragment.WaitAuthorizeFragment

/*
 * 授权管理: authorisation search (AuthorizeFragment) and the applications waiting for my review
 * (WaitAuthorizeFragment type 0). Results of pages the fragments start through this activity are
 * passed on to them.
 */
class AuthorizeNewActivity : BaseActivity<ActivityCommonTabViewpager2Binding, BasePresenter>() {
    /**
     * The number of titles sets the page count, and their order must match the fragments list,
     * since tab labels and pages are both matched by position.
     */
    private val titles = arrayOf("授权查询", "待我审批")
    private val authorizeFragment = AuthorizeFragment()
    private val waitFragment = WaitAuthorizeFragment(0)
    /**
     * Set in initAny and read in onDestroy, so initAny has to run before the activity is
     * destroyed.
     */
    private lateinit var mediator: TabLayoutMediator

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "授权管理"
        val fragments: List<Fragment> = listOf(authorizeFragment, waitFragment)
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        mediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.text = titles[position]
        }
        mediator.attach()
    }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so the framework's own handling of the result comes before the routing
        // below.
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1003 is passed on whatever its resultCode, so the search fragment decides what a
        // cancel means. Code 1110 acts only on RESULT_OK, and a missing extra reaches setDaibiao
        // as the text "null". Any other code is ignored here.
        when (requestCode) {
            // The change page started from the search list.
            1003 -> (supportFragmentManager.fragments.filterIsInstance<AuthorizeFragment>().firstOrNull() ?: authorizeFragment)
                .onActivityResult(requestCode, resultCode, data)
            // 关联选择代表
            1110 -> if (resultCode == Activity.RESULT_OK) {
                (supportFragmentManager.fragments.filterIsInstance<WaitAuthorizeFragment>().firstOrNull() ?: waitFragment)
                    .setDaibiao("${data?.getStringExtra("userName")}", "${data?.getStringExtra("userId")}")
            }
        }
    }

    override fun onDestroy() {
        // Detached before super so the mediator stops listening to the tab layout and pager ahead
        // of teardown.
        mediator.detach()
        super.onDestroy()
    }
}
