/*
 * Shows sign-in records in two tabs, internal and external people, each a SignPersonFragment for
 * the same id. The intent's id, from and perm extras set the title and build the fragments, and
 * only the external tab receives perm. A TabLayoutMediator links the tab strip to the ViewPager2
 * and is detached in onDestroy along with the page callback. Leaving through back reports
 * RESULT_OK to the caller.
 */
package com.telredex.linker.functional.workflow

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityCommonTabViewpager2Binding
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.functional.workflow.fragment.SignPersonFragment

/*
 * 签到记录
 */
class SignListActivity : BaseActivity<ActivityCommonTabViewpager2Binding, TaskPresenter>(), IView {
    /**
     * The size of this array sets the page count and its entries label the tabs, so it must stay
     * in step with the fragments list.
     */
    private val titles = arrayOf("内部人员", "外部人员")

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener { onBackPressed() }
        initViewpager2()
    }

    private fun initViewpager2() {
        val id = intent.getStringExtra("id") ?: ""
        val from = intent.getStringExtra("from") ?: ""
        val perm = intent.getStringExtra("perm") ?: ""

        // A "from" of shijicanhuirenyuan switches the title to the attended-customers wording; any
        // other value, including a missing one, uses the sign-in sheet title.
        if ("shijicanhuirenyuan" == from) {
            vb.includeTitle.tvTitle.text = "实际参会客户"
        } else {
            vb.includeTitle.tvTitle.text = "电子签到记录表"
        }


        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(SignPersonFragment(id, 1, from))
        fragments.add(SignPersonFragment(id, 2, from, perm))

        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // The same prebuilt instances are returned, so position 0 is always the internal
                // list and position 1 the external one.
                return fragments[position]
            }
        }

        changeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
        vb.viewPager.registerOnPageChangeCallback(changeCallback)

        mediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.text = titles[position]
        }
        //mediator在ViewPager2销毁前必须detach
        mediator.attach()
    }

    private lateinit var changeCallback: ViewPager2.OnPageChangeCallback

    private lateinit var mediator: TabLayoutMediator


    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showMessage(
        message: String
    ) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(
        message: Message
    ) {
    }

    override fun onDestroy() {
        vb.viewPager.unregisterOnPageChangeCallback(changeCallback)
        // The check stops detach from being called on a mediator that is no longer attached.
        if (mediator.isAttached) {
            mediator.detach()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

}
