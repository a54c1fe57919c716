/*
 * An activity that shows three OnOffLineFragment pages in a ViewPager with a sliding tab strip,
 * plus a dropdown panel from the title bar for choosing a date range: today, last 7 days, last 30
 * days or custom. initData stores the "userIdJson" extra, sets the title to the 7-day range, then
 * builds the tabs and the panel. initListener wires the panel toggles, the option views and the
 * date fields. Dates are shown as "yyyy年MM月dd日" text and turned back into dash form whenever they
 * are parsed or searched. The list field holds the four option views in index order, so the index
 * given to setSelect matches tv_0 to tv_3.
 */
package com.telredex.linker.ui.activity_.online

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.flyco.tablayout.SlidingTabLayout
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.online.fragment.OnOffLineFragment
import com.telredex.linker.ui.activity_.sell.adapter.ViewPagerAdapter
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.onClick

class OffLineActivity : BaseActivity_<EmptyView, EmptyPresenter>(){

    private val iv_title by lazy { findViewById<ImageView>(R.id.iv_title) }
    private val tab by lazy { findViewById<SlidingTabLayout>(R.id.tab) }
    private val vp by lazy { findViewById<ViewPager>(R.id.vp) }
    /**
     * Dropdown panel; its visibility is the open or closed state that the title toggles read.
     */
    private val include by lazy { findViewById<LinearLayout>(R.id.include) }
    private val tv_0 by lazy { findViewById<TextView>(R.id.tv_0) }
    private val tv_1 by lazy { findViewById<TextView>(R.id.tv_1) }
    private val tv_2 by lazy { findViewById<TextView>(R.id.tv_2) }
    private val tv_3 by lazy { findViewById<TextView>(R.id.tv_3) }
    /**
     * Holds the custom start and end date fields, and is shown only for option 3.
     */
    private val ll_bottom by lazy { findViewById<LinearLayout>(R.id.ll_bottom) }
    private val tv_startTime by lazy { findViewById<TextView>(R.id.tv_startTime) }
    private val tv_endTime by lazy { findViewById<TextView>(R.id.tv_endTime) }
    private val bt_cancel by lazy { findViewById<Button>(R.id.bt_cancel) }
    private val bt_search by lazy { findViewById<Button>(R.id.bt_search) }
    /**
     * Dimmed overlay behind the panel; tapping it closes the panel.
     */
    private val v_dark by lazy { findViewById<View>(R.id.v_dark) }

    override fun getLayoutId(): Int = R.layout.activity_on_off_line

    /**
     * If the extra is absent, userIdJson keeps its empty default; any value present is stored
     * through toString.
     */
    override fun initData() {
        intent.extras?.apply {
            val userIdJson_ = get("userIdJson")
            if ( userIdJson_ != null ){
                userIdJson = userIdJson_.toString()
            }
        }

        // tv_title is nullable here, so the title text is set only when that view exists.
        tv_title?.apply {
            text = getNear7Days()
        }
        initTab()
        initPop()
    }

    override fun initListener() {
        // The title text and the arrow share the same toggle, which flips the panel based on its
        // current visibility.
        tv_title?.onClick {
            if ( include.visibility == View.VISIBLE ){
                changePop(false)
            }else{
                changePop(true)
            }
        }
        iv_title.onClick {
            if ( include.visibility == View.VISIBLE ){
                changePop(false)
            }else{
                changePop(true)
            }
        }
        v_dark.onClick {
            changePop(false)
        }

        // Each option passes its position in list, as filled by initPop.
        tv_3.onClick {
            setSelect(3)
        }
        tv_1.onClick {
            setSelect(1)
        }
        tv_0.onClick {
            setSelect(0)
        }
        tv_2.onClick {
            setSelect(2)
        }
        bt_cancel.onClick {
            changePop(false)
        }
        bt_search.onClick {

            // Turns "yyyy年MM月dd日" into "yyyy-MM-dd " and appends the start-of-day time, giving
            // "yyyy-MM-dd 00:00:00".
            val start_time = tv_startTime.text.toString().trim().replace("年", "-").replace("月", "-").replace("日", " ") + "00:00:00"

            // The end date gets 23:59:59 so the whole final day falls inside the range.
            val end_time = tv_endTime.text.toString().trim().replace("年", "-").replace("月", "-").replace("日", " ") + "23:59:59"
            changePop(false)
        }
        tv_startTime.onClick {
            startimeClick()
        }
        tv_endTime.onClick {
            endimeClick()
        }
    }

    private fun initTab() {
        // Clearing first keeps a repeated call from adding a second set of pages.
        fragmentLists.clear()
        fragmentLists.apply {
            add(OnOffLineFragment("拜访活动"))
            add(OnOffLineFragment("相关产品"))
            add(OnOffLineFragment("学术活动"))
        }
        val adapter = ViewPagerAdapter(supportFragmentManager, fragmentLists)
        // A limit of 4 is above the three pages, so every page stays loaded while swiping.
        vp.offscreenPageLimit = 4
        vp.adapter = adapter
        //将tabLayout与viewpager连接起来
        tab.setViewPager(vp, tabs)
    }

    private fun initPop() {
        tv_0.text = "今天"
        tv_1.text = "近7天"
        tv_2.text = "近30天"
        tv_3.text = "自定义"

        // Views are added in index order 0 to 3, which is what setSelect's loop relies on.
        list.add(tv_0)
        list.add(tv_1)
        list.add(tv_2)
        list.add(tv_3)

        // The default highlight on tv_1 matches the 7-day range set as the title in initData.
        tv_1.setBackgroundResource(R.mipmap.renwuleixing)

        // Takes the first 10 characters as "yyyy-MM-dd" and replaces the first two dashes with 年
        // and 月, then appends 日.
        tv_startTime.text = CreateTimeUtils.getYearStart().substring(0, 10).replaceFirst(Regex("-"), "年").replaceFirst(Regex("-"), "月") + "日"

        tv_endTime.text = CreateTimeUtils.getYearEnd().substring(0, 10).replaceFirst(Regex("-"), "年").replaceFirst(Regex("-"), "月") + "日"
    }

    private fun setSelect(i: Int) {
        // Custom (3) shows the date fields and leaves the panel open; the preset options hide
        // them, close the panel and call setTime.
        if ( i == 3 ){
            ll_bottom.visibility = View.VISIBLE
        }else{
            ll_bottom.visibility = View.GONE
            changePop(false)
            setTime(i)
        }

        // Only the chosen index gets the highlighted background; every other option gets the grey
        // one.
        for ( j in list.indices) {
            if ( j == i ){
                list[j].setBackgroundResource(R.mipmap.renwuleixing)
            }else{
                list[j].setBackgroundResource(R.mipmap.huise_button)
            }
        }
    }

    var userIdJson = ""

    private fun setTime(i: Int) {
    }

    /**
     * true opens the panel and shows the collapse arrow; false closes it and shows the dropdown
     * arrow.
     */
    private fun changePop(b: Boolean) {
        if ( b ){
            include.visibility = View.VISIBLE
            iv_title.setImageResource(R.drawable.baisesanjiao_shouqi)
        }else{
            include.visibility = View.GONE
            iv_title.setImageResource(R.drawable.baisesanjiao_xiala)
        }

    }

    var list = arrayListOf<TextView>()
    private fun startimeClick() {
        val toValue = tv_startTime.text.toString().trim()
        // Rebuilds "yyyy-MM-dd" from the shown text so the picker can open on the current value.
        val toValue1 = toValue.replace("年", "-").replace("月", "-").replace("日", "")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date: Date
        var calendar : Calendar?

        try {
            //解析字符串，获取用户默认Date对象
            date = sdf.parse(toValue1)

            calendar = Calendar.getInstance()
            calendar.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
            // On a parse failure, a null calendar is passed to setDate.
            calendar = null
        }

        // The picker shows only year, month and day columns, and the chosen date is written back
        // through AndroidUtils.getSelectDayTime.
        TimePickerBuilder(this) { date, v ->
            //选中事件回调
            tv_startTime.text = (AndroidUtils.getSelectDayTime(date))
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideCancelable(true)// 点击外部dismiss
                .isCyclic(true)// 是否循环滚动
                .setDate(calendar)
                .setLabel("年", "月", "日", "", "", "").build().show()
    }

    /**
     * Same flow as startimeClick, but it reads and writes tv_endTime.
     */
    private fun endimeClick() {
        val toValue = tv_endTime.text.toString().trim()
        val toValue1 = toValue.replace("年", "-").replace("月", "-").replace("日", "")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date: Date
        var calendar : Calendar?
        try {
            //解析字符串，获取用户默认Date对象
            date = sdf.parse(toValue1)
            calendar = Calendar.getInstance()
            calendar.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
            calendar = null
        }
        TimePickerBuilder(this){ date, v ->
            //选中事件回调
            tv_endTime.text = (AndroidUtils.getSelectDayTime(date))
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideCancelable(true)// 点击外部dismiss
                .isCyclic(true)// 是否循环滚动
                .setDate(calendar)
                .setLabel("年", "月", "日", "", "", "").build().show()
    }

    /**
     * Both ends of the range are today, joined by 至.
     */
    fun getToday(): String {
        val today_day = CreateTimeUtils.getToday_day()
        return today_day + "至" + today_day
    }

    fun getNear7Days(): String {

        // The start comes from CreateTimeUtils.getLastNum_day(7) and the end is today, joined by
        // 至; initData shows this as the default title.
        return CreateTimeUtils.getLastNum_day(7) + "至" + CreateTimeUtils.getToday_day()
    }

    fun getNear30Days(): String {
        return CreateTimeUtils.getLastNum_day(30) + "至" + CreateTimeUtils.getToday_day()
    }

    /**
     * Has three titles, one for each fragment built in initTab, in the same order.
     */
    private var tabs = arrayOf("拜访活动", "相关产品", "学术活动")

    private var fragmentLists : ArrayList<BaseFragment_> = arrayListOf()
    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

}
