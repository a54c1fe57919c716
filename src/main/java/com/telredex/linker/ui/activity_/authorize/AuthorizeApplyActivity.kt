/*
 * Puts two fragments into a ViewPager2, with a TabLayoutMediator that labels each tab from titles.
 * The mediator is attached in initAny and detached in onDestroy. Both fragments are created once,
 * as fields, and handed to the adapter by position. A result coming back with code 1110 and
 * RESULT_OK passes its name and id to the records fragment. The FragmentManager's own instance of
 * that fragment is preferred over the field.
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
import com.telredex.linker.ui.activity_.authorize.fragment.ApplyAuthorizeFragment
import com.telredex.linker.ui.activity_.authorize.fragment.ApplyAuthorizeHistoryFragment

/*
 * 授权申请: new applications (ApplyAuthorizeFragment) and my application records
 * (ApplyAuthorizeHistoryFragment). The salesperson picked for the records filter comes back here
 * under request 1110 and is passed on.
 */
class AuthorizeApplyActivity : BaseActivity<ActivityCommonTabViewpager2Binding, BasePresenter>() {
    /**
     * Its length sets both the page count and the tab labels, so its order has to match the
     * fragments list built in initAny.
     */
    private val titles = arrayOf("申请授权", "申请记录")
    /**
     * After the activity is recreated, the FragmentManager can hold restored fragment instances
     * instead of these fields. That is why onActivityResult searches the manager before falling
     * back to the field.
     */
    private val applyFragment = ApplyAuthorizeFragment()
    private val historyFragment = ApplyAuthorizeHistoryFragment()
    /**
     * Set only in initAny; if onDestroy ran without initAny having run, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediator: TabLayoutMediator

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "授权申请"
        val fragments: List<Fragment> = listOf(applyFragment, historyFragment)
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        mediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.text = titles[position]
        }
        // Until attach is called, the tabs are neither created from the adapter nor kept in step
        // with page swipes.
        mediator.attach()
    }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1110 && resultCode == Activity.RESULT_OK) {
            // Prefers the history fragment the manager actually shows; the field is used only when
            // no such fragment has been added yet.
            val shown = supportFragmentManager.fragments.filterIsInstance<ApplyAuthorizeHistoryFragment>().firstOrNull() ?: historyFragment
            // The string templates turn a missing Intent or extra into the text "null", so the
            // fragment receives that text rather than a Kotlin null.
            shown.setDaibiao("${data?.getStringExtra("userName")}", "${data?.getStringExtra("userId")}")
        }
    }

    override fun onDestroy() {
        // Detaching first removes the mediator's listeners from the TabLayout and ViewPager2
        // before the base class tears down the activity.
        mediator.detach()
        super.onDestroy()
    }
}
