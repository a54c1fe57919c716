/*
 * Shows customer analysis in four pages, one per time range ("0", "7", "30", "-1"), in a ViewPager
 * tied to a sliding tab strip. In team mode the title bar becomes a personal/team toggle, and the
 * team roster is loaded from the MMKV cache or from CommonPresenterKt into the shared allMember.
 * Members picked in TeamActivity come back under request code 502 and are kept in
 * selectedUserIdList. Each toggle or new pick refreshes only the fragment on the current page, so
 * the other pages keep their earlier data.
 */
package com.telredex.linker.ui.activity_.online

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.mvp.IViewChild
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst.ISTEAM
import com.telredex.linker.config.AppConst.USER
import com.telredex.linker.config.AppConst.isSignShaiXuanSure
import com.telredex.linker.config.GlobalVar.allMember
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.team.TeamActivity
import com.telredex.linker.functional.team.TeamUtils
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity_.online.fragment.CustomerAnalysisFragment
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.umeng.analytics.MobclickAgent

/**
 * 描述：在线统计客户速览-客户分析
 */
class CustomerAnalysisActivity :BaseActivity_<EmptyView, EmptyPresenter>(), IViewChild {
    /**
     * Used only to fetch the team list when no cached TeamBean exists for the user.
     */
    private val commonPresenterKt = CommonPresenterKt()
    private val tab:SlidingTabLayout by lazy { findViewById<SlidingTabLayout>(R.id.tab) }
    private val vp:ViewPager by lazy { findViewById<ViewPager>(R.id.vp) }
    private val tabTitle = arrayOf("今天","近7天","近30天","自定义")
    private val fragmentList:MutableList<CustomerAnalysisFragment> = mutableListOf()
    var flag:Boolean = true
    /**
     * True while the personal view is chosen. The title toggles set it, and the personal toggle
     * passes it to freshData.
     */
    var single:Boolean = true

    /**
     * Member ids chosen in TeamActivity. Empty means no choice has been made yet. The list is sent
     * back to TeamActivity so the picker opens with the current choice.
     */
    val selectedUserIdList = arrayListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_online_customer_analysis
    }

    override fun initData() {
        fragmentList.clear()
        // The order must match tabTitle, because the tab strip pairs titles with pages by index;
        // "-1" pairs with "自定义".
        fragmentList.add(CustomerAnalysisFragment("0"))
        fragmentList.add(CustomerAnalysisFragment("7"))
        fragmentList.add(CustomerAnalysisFragment("30"))
        fragmentList.add(CustomerAnalysisFragment("-1"))
        vp.adapter = MyAdapter(supportFragmentManager)
        tab.setViewPager(vp,tabTitle)
        // Opens on index 1, the "近7天" page, not on today.
        vp.currentItem = 1
        if (ISTEAM){
            tv_title_left?.text = "个人统计"
            tv_title_right?.text = "团队统计"
            v_title_left?.visibility = View.VISIBLE
            // INVISIBLE keeps the right icon's space while the filter icon and count take its
            // place.
            iv_right?.visibility = View.INVISIBLE
            iv_left_to_tv_right?.setImageResource(R.drawable.suaixuan)
            tv_right?.text = ""
            getTeamListNew()
            initTeamListener()
        }else{
            tv_title?.text = "线上统计"
        }
    }

    private fun initTeamListener() {
        // Hides the member filter and reloads the visible page with single = true. Pages that are
        // not visible are not refreshed here.
        tv_title_left!!.setOnClickListener {
            MobclickAgent.onEvent(this,"online_me")
            v_title_left?.visibility = View.VISIBLE
            v_title_right?.visibility = View.INVISIBLE
            iv_left_to_tv_right?.visibility = View.GONE
            tv_right?.visibility = View.GONE
            single = true
            val fragPosition = vp.currentItem
            fragmentList[fragPosition].freshData(single)
        }

        tv_title_right!!.setOnClickListener {
            MobclickAgent.onEvent(this,"online_team")
            v_title_left?.visibility = View.INVISIBLE
            v_title_right?.visibility = View.VISIBLE
            iv_left_to_tv_right?.visibility = View.VISIBLE
            tv_right?.visibility = View.VISIBLE
            //如果没有选择全部团队数据或部分团队数据
            single = false
            val fragPosition = vp.currentItem
            // No choice and a full choice both take the all-data path. For example, with 5 members
            // in allMember and 5 ids chosen, freshAllData runs. Only sizes are compared, not the
            // ids themselves.
            if (selectedUserIdList.size == 0 || selectedUserIdList.size == allMember.size) {
                fragmentList[fragPosition].freshAllData()
            } else{
                fragmentList[fragPosition].freshData(selectedUserIdList)
            }
        }
    }

    override fun initListener() {
        iv_left_to_tv_right?.setOnClickListener {
            selectMenber()
        }
        tv_right?.setOnClickListener {
            selectMenber()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the result of the picker opened by selectMenber with code 502.
        if (RESULT_OK == resultCode && 502 == requestCode && data != null) {
            val userIds = data.getStringArrayListExtra("userIdList")
            userIds?.let {
                // An empty returned list leaves the earlier choice and the count unchanged.
                if (it.size > 0){
                    selectedUserIdList.clear()
                    selectedUserIdList.addAll(it)
                    // Shows the number of chosen members next to the filter icon.
                    tv_right?.text = "" + selectedUserIdList.size
                    val fragPosition = vp.currentItem
                    if (selectedUserIdList.size == allMember.size){
                        fragmentList[fragPosition].freshAllData()
                    }else{
                        fragmentList[fragPosition].freshData(selectedUserIdList)
                    }
                }
            }
        }
    }

    private fun selectMenber() {
        // 弹出筛选成员列表
        val startIntent = Intent(this, TeamActivity::class.java)
        startIntent.putStringArrayListExtra("userIdList",selectedUserIdList)
        startActivityForResult(startIntent, 502)
    }

    private fun getTeamListNew() {
        // The cache key is the user's id followed by "teamBean". The !! throws if defaultMMKV
        // returns null.
        val decodeParcelable:TeamBean? = MMKV.defaultMMKV()!!.decodeParcelable(
            USER.id + "teamBean",
            TeamBean::class.java
        )
        if (decodeParcelable != null) {
            handleTeamDataAndRequestDataAndUpdateUI(decodeParcelable)
        } else{
            // Asynchronous fetch. The TeamBean arrives later in handleMessage with what 213.
            commonPresenterKt.getTeamList(Message.obtain(this))
        }
    }

    private fun handleTeamDataAndRequestDataAndUpdateUI(data: TeamBean) {
        // allMember is cleared before TeamUtils.teamListAnalysis reads the new child list. The
        // count label is then restored from the kept selection.
        allMember.clear()
        TeamUtils.teamListAnalysis(data.childList)
        if (selectedUserIdList.size == 0){
            tv_right?.text = ""
        }else{
            tv_right?.text = selectedUserIdList.size.toString()
        }
    }

    /**
     * 加载做顺带刷新
     */
    override fun onResume() {
        super.onResume()
        // Reloads the team only while allMember is empty. Once it is filled, resuming skips the
        // reload.
        if (ISTEAM && allMember.isEmpty()){
            getTeamListNew()
        }
    }

    override fun createPresenter(): EmptyPresenter? {
        return EmptyPresenter(this)
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    /**
     * Pages come straight from fragmentList, so the page count always equals the list size, which
     * is 4 after initData.
     */
    inner class MyAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }


        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * The manager may hand back a restored page instead of calling getItem, so fragmentList is
         * pointed at the page actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            (fragment as? CustomerAnalysisFragment)?.let { fragmentList[position] = it }
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the global isSignShaiXuanSure flag when this screen goes away.
        isSignShaiXuanSure = false;
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            // 213 is the team-list reply from getTeamList. The cast assumes obj holds a TeamBean.
            213 -> {
                val data = message.obj as TeamBean
                handleTeamDataAndRequestDataAndUpdateUI(data)
            }
        }
    }
}
