package com.telredex.linker.ui.activity_.sign

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.databinding.ActivityCommonTabViewpager2Binding
import com.telredex.linker.ui.activity_.sign.fragment.GroupStatisticsFragment
import com.telredex.linker.ui.activity_.sign.fragment.TestCardFragment

/*
 * 考勤统计 for team users: my own record (TestCardFragment) and the team's (GroupStatisticsFragment).
 * Opened with "from" signIn / unSignIn and a "date" (yyyy-MM-dd), it starts on the team tab at
 * that date.
 */
class SignStatisticsActivity : BaseActivity<ActivityCommonTabViewpager2Binding, BasePresenter>() {
    private val titles = arrayOf("我的", "团队")
    private lateinit var mediator: TabLayoutMediator

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "考勤统计"
        val from = intent.getStringExtra("from") ?: ""
        val date = intent.getStringExtra("date") ?: ""
        val fragments: List<Fragment> = listOf(TestCardFragment(), GroupStatisticsFragment(from, date))
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        mediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.text = titles[position]
        }
        mediator.attach()
        if (from == "signIn" || from == "unSignIn") {
            vb.viewPager.setCurrentItem(1, false)
        }
    }

    override fun getPresenter(): BasePresenter = BasePresenter()

    override fun onDestroy() {
        mediator.detach()
        super.onDestroy()
    }
}
