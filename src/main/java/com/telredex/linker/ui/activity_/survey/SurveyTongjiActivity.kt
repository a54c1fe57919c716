/*
 * Shows a survey's statistics as two swipeable tabs, holding a results fragment and a
 * detailed-data fragment in a ViewPager. MySlidingTabLayout binds the tab titles to the pager
 * pages. The sticky Survey subscriber and initListener have empty bodies.
 */
package com.telredex.linker.ui.activity_.survey

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter_v4
import com.telredex.linker.ui.fragment_.SurveyTongjiDetailFragment
import com.telredex.linker.ui.fragment_.SurveyTongjiResultFragment
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.ui.view.MySlidingTabLayout
import com.telredex.linker.utils.bean.survey.Survey

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SurveyTongjiActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val tab: MySlidingTabLayout by lazy { findViewById<MySlidingTabLayout>(R.id.tab) }
    private val vp: ViewPager by lazy { findViewById<ViewPager>(R.id.vp) }

    override fun initData() {
        tv_title?.text = "问卷详情"

        val fs = ArrayList<Fragment>()
        fs.add(SurveyTongjiResultFragment())
        fs.add(SurveyTongjiDetailFragment())
        val adapter = CommonFragmentPagerAdapter_v4(supportFragmentManager, fs)
        vp.adapter = adapter
        // The titles match the fragment list by index: 0 is the results fragment and 1 is the
        // detail fragment.
        tab.setViewPager(vp, arrayOf("统计结果","详细数据"))
    }

    override fun createPresenter() : EmptyPresenter = EmptyPresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_survey_tongji

    override fun initListener() {

    }
    /**
     * The sticky Survey event is received here, but nothing is done with it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun recivre(survey: Survey){

    }
}
