/*
 * Shows a bottom calendar popup that opens on the given year, month and day and reports the picked
 * date through OnConfirmYMDListener. onCreate binds the layout, creates a Job-backed coroutine
 * scope, wires the buttons and then loads task days; doAfterDismiss cancels that job. A click on a
 * day or on the today button confirms the date and closes the popup. When isPerson is true, the
 * chosen date is also copied into AppConst, and days of the shown month that have tasks are
 * fetched over HTTP and marked on the calendar.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.DialogCalenderBinding
import com.telredex.linker.myInterface.OnConfirmYMDListener
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.utils.UIUtils
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait

/**
 * 日历弹窗
 * */

//whichYear 等参数是 一开始时选定的日期
class CalenderBottomDialog (
    context: Context,
    private var whichYear: Int = 2020,//当前选定的年
    private var whichMonth: Int = 1,
    private var whichDay: Int = 1,
    private val isPerson: Boolean = false,
    val listener: OnConfirmYMDListener? = null//选定日期时回调
) : BottomPopupView(context), CalendarView.OnYearChangeListener,
    CalendarView.OnCalendarSelectListener {

    /**
     * Bound in onCreate; any use before that throws because the field is lateinit.
     */
    private lateinit var vb: DialogCalenderBinding

    /**
     * Parent of every fetch launched in scope; cancelling it in doAfterDismiss stops requests
     * still running after the popup closes.
     */
    private lateinit var job:CompletableJob
    /**
     * Built with no dispatcher, so launched blocks run on Dispatchers.Default until they switch to
     * Main.
     */
    private lateinit var scope:CoroutineScope


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_calender
    }

    /**
     * Height limits are given in dp and converted to pixels.
     */
    override fun getMaxHeight(): Int {
        return UIUtils.dip2Px(500)
    }

    override fun getMinimumHeight(): Int {
        return UIUtils.dip2Px(400)
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so the binding must match
        // dialog_calender.
        vb = DialogCalenderBinding.bind(popupImplView)
        job = Job()
        scope = CoroutineScope(job)
        initListener()
        drawCalenderHaveTask()
    }

    private fun initListener() {
        vb.tvDate.text = "${whichYear}年${whichMonth}月"
        vb.calendarView.scrollToCalendar(whichYear, whichMonth, whichDay)
        vb.calendarView.setOnYearChangeListener(this)
        vb.calendarView.setOnCalendarSelectListener(this)
        //点击了今天
        vb.tvToday.setOnClickListener {
            // Jumps to today first so that curYear, curMonth and curDay can be read right after.
            vb.calendarView.scrollToCurrent()
            whichYear = vb.calendarView.curYear
            whichMonth = vb.calendarView.curMonth
            whichDay = vb.calendarView.curDay
            listener?.onConfirm(whichYear, whichMonth, whichDay)
            dismiss()

            //更新全局数据
            if(isPerson){
                AppConst.CHECK_DATE = "${whichYear}年${whichMonth}月${whichDay}日"
                AppConst.CHECK_YEAR = whichYear
                AppConst.CHECK_MONTH = whichMonth
                AppConst.CHECK_DATA = whichDay
            }
        }
        //下个月
        vb.ivRight.setOnClickListener {
            vb.calendarView.scrollToNext()
        }
        //上个月
        vb.ivLeft.setOnClickListener {
            vb.calendarView.scrollToPre()
        }

        //点击取消
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        job.cancel()
    }

    //年份改变
    override fun onYearChange(year: Int) {
        // Only the year is stored here; month and day stay until a day is selected.
        whichYear = year
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {}

    //点击了某天
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        //点击了具体某一天
        if (calendar != null) {
            whichYear = calendar.year
            whichMonth = calendar.month
            whichDay = calendar.day
            vb.tvDate.text = "${whichYear}年${whichMonth}月"
            // A click confirms and closes; a selection without a click keeps the popup open and
            // reloads the marks for the new month.
            if (isClick) {
                listener?.onConfirm(whichYear, whichMonth, whichDay)
                dismiss()
            }else{
                drawCalenderHaveTask()
            }

            //更新全局数据
            if(isPerson){
                AppConst.CHECK_DATE = "${whichYear}年${whichMonth}月${whichDay}日"
                AppConst.CHECK_YEAR = calendar.year
                AppConst.CHECK_MONTH = calendar.month
                AppConst.CHECK_DATA = calendar.day
            }
        }
    }

    //当月份变更时
    private fun drawCalenderHaveTask() {
        //加载当月有任务日期
        if(isPerson){
            // Year and month are copied before launching so the result can later be checked
            // against the month shown at that time.
            val year = whichYear
            val month = whichMonth
            scope.launch {
                // Pads the month to two digits, so 2020 and 3 give "2020-03".
                val moth = String.format("%02d", month)
                val dayByYearMothList = gainHaveTaskDate("$year-$moth")
                // A null result (failed request) or an empty list leaves the current marks as they
                // are.
                if (!dayByYearMothList.isNullOrEmpty()){
                    withContext(Dispatchers.Main){
                        // Drops stale results: if the user moves from March to April while March
                        // is loading, whichMonth is 4 and the March days are not drawn.
                        if (year == whichYear && month == whichMonth) {
                            markHaveTaskDay(dayByYearMothList)
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据年月日，返回相对应的Calendar
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String?) : Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色
        calendar.scheme = text
        return calendar
    }

    //网络请求接口
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun gainHaveTaskDate(ym: String): List<String>? {
        // tryAwait yields null instead of throwing when the request or parsing fails.
        return RxHttp.get(AppConst.BASE_URL + "api/task/getDayByYearMoth")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("startTime",ym)
            .toParser(ResponseParser<List<String>>(typeOf<List<String>>().javaType))
            .tryAwait()
    }

    //标记当月有任务的日期
    fun markHaveTaskDay(dayByYearMothList: List<String>){
        val map = HashMap<String, Calendar>()
        dayByYearMothList.forEach {
            // Each string is read as a day number; text that is not a number becomes day 0.
            val calendarScheme: Calendar = getSchemeCalendar(whichYear,
                whichMonth,
                it.toIntOrNull()?:0,
                resources.getColor(R.color.defult_color),
                "假")
            // Keyed by the Calendar's string form, so a day listed twice ends up as one entry.
            map[calendarScheme.toString()] = calendarScheme
        }
        // setSchemeDate replaces the whole set of marks with this month's days.
        vb.calendarView.setSchemeDate(map)
    }
}
