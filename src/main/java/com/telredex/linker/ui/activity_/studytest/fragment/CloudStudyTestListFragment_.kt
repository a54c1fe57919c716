/*
 * Shows a paged, filterable list of exams loaded from api/exam/getExamByCondition, with
 * pull-to-refresh, load-more, keyword search and one shared filter panel for time range, exam type
 * and state. The filter fields type, endStatus, time, startTime, endTime and key are shared state.
 * Each handler that changes them resets pageNo to 1 and calls getSearchLists, which builds the
 * query from all of them together. parseJson reads the reply, moves pageNo and searchHasMore
 * forward and fills studyTestSearchList, the list behind StudyTaskAdapter_. Row callbacks open a
 * bottom menu for edit, statistics or QR code, or terminate or delete an exam and then reload page
 * one.
 */
package com.telredex.linker.ui.activity_.studytest.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.exam.ExamStatisticsActivity
import com.telredex.linker.ui.activity_.studytest.CloudClassRoomActivity
import com.telredex.linker.ui.activity_.studytest.CreateStudyTestActivity
import com.telredex.linker.ui.activity_.studytest.TestListActivity
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTaskAdapter_
import com.telredex.linker.ui.activity_.studytest.gson.CloudTestList
import com.telredex.linker.ui.base.activity.BaseActivity
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.StudyTest
import com.telredex.linker.utils.dialog.ShowCodeDialog
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.MyTextUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent

import org.json.JSONObject

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * from is compared only with "ShowAcademicDetailActivity": that value hides the tab filters,
 * search box and add button and, on pull-to-refresh, limits the query to testId. testId is sent as
 * the examId parameter when it is non-empty.
 */
class CloudStudyTestListFragment_(val from:String? =null,val testId:String?=null) : BaseFragment_() {
    /**
     * Holds the row menu opened by showPopWindow, so that its own click handlers can dismiss it;
     * it is replaced each time a menu opens.
     */
    private var mPopupWindow: PopupWindow? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_study_test
    }


    override fun openWhiteTitle(): Boolean {
        return true
    }

    /**
     * All views below are looked up lazily on mRootView the first time they are used, so none may
     * be touched before the base fragment has inflated its root; the !! would throw otherwise.
     * Each lookup runs only once and is cached.
     */
    private val iv_back: ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_back) }
    private val tv_title: TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_title) }
    private val iv_right: ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_right) }
    private val et_search: EditText by lazy { mRootView!!.findViewById<EditText>(R.id.et_search) }


    private val smart_refreshlayout:SmartRefreshLayout by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout) }
    private val rv_all:RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv_all) }
    private val ll_empty:LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_empty) }



    /**
     * rl_dark is the dimming overlay behind the filter panel; tapping it closes the panel through
     * darkenBackground.
     */
    private val rl_dark:RelativeLayout by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.rl_dark) }
    /**
     * Each filter tab (time, type, status) has a label, an arrow icon and a clickable container. A
     * label takes the highlight color while its panel is open and goes back to the fixed inactive
     * color once its filter is empty.
     */
    private val tv_time:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_time22) }
    private val iv_time:ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_time) }
    private val ll_time:View by lazy { mRootView!!.findViewById<View>(R.id.ll_time) }
    private val tv_type:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_type22) }
    private val ll_type:View by lazy { mRootView!!.findViewById<View>(R.id.ll_type) }
    private val iv_type:ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_type) }
    private val tv_status:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_status22) }
    private val ll_status:View by lazy { mRootView!!.findViewById<View>(R.id.ll_status) }
    private val iv_status:ImageView by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_status) }
    /**
     * rl_pop is the drop-down filter panel. All three filter tabs share it, and its title is
     * tv_top.
     */
    private val rl_pop:LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.rl_pop) }
    private val tv_top:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_top) }
    /**
     * tv_0 to tv_5 are option buttons shared by the three filter tabs. Each initPw_ method
     * rewrites their text, visibility, backgrounds and click listeners, so the tab opened last
     * decides what they do.
     */
    private val ll_1:LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_1) }
    private val tv_0:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_0) }
    private val tv_1:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_1) }
    private val tv_2:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_2) }
    private val tv_3:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_3) }
    private val ll_2:LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_2) }
    private val tv_4:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_4) }
    private val tv_5:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_5) }
    /**
     * ll_bottom is the custom date-range row with the start and end date fields and the cancel and
     * search buttons. It is shown only while the "自定义时间段" option is selected.
     */
    private val ll_bottom:LinearLayout by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_bottom) }
    private val tv_startTime:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_startTime) }
    private val tv_endTime:TextView by lazy { mRootView!!.findViewById<TextView>(R.id.tv_endTime) }
    private val bt_cancel:Button by lazy { mRootView!!.findViewById<Button>(R.id.bt_cancel) }
    private val bt_search:Button by lazy { mRootView!!.findViewById<Button>(R.id.bt_search) }
    private val ll_tab_child:View by lazy { mRootView!!.findViewById<View>(R.id.ll_tab_child) }

    /**
     * Exam type filter, sent as examType. "2" matches the "考试" button and "1" the "练习" button; an
     * empty or null value sends no filter.
     */
    private var type: String?=null
    /**
     * Exam state filter, sent as examState. "1" matches "发布" and "0" matches "草稿"; an empty or
     * null value sends no filter.
     */
    private var endStatus: String?=null
    /**
     * Next page to request. parseJson sets it to the page the server returned and adds one when
     * more pages remain, so load-more can call getSearchLists without changing it. Every new
     * filter or reload sets it back to 1.
     */
    var pageNo: Int = 1
    /**
     * Keyword typed into the search box, sent as inputCondition. An empty string sends nothing.
     */
    private var key: String?=null
    /**
     * Range bounds sent together as startTime and endTime, and only when startTime is non-empty.
     * The quick-range options fill them from CreateTimeUtils, and the custom search button fills
     * them from the displayed dates.
     */
    private var startTime: String?=null
    private var endTime: String?=null
    /**
     * Set by parseJson. The load-more listener reads it to choose between showing the
     * bottom-reached toast and asking for pageNo.
     */
    private var searchHasMore: Boolean=false
    private var searchAdapter: StudyTaskAdapter_? = null
    /**
     * Every row loaded since the last page-one reply. parseJson clears it on page one and appends
     * each later page, and the same list instance is handed to the adapter.
     */
    private val studyTestSearchList: ArrayList<StudyTest?> = ArrayList()
    /**
     * True when the last query carried any parameter besides pageNo.
     */
    var isSearch: Boolean=false
    var companyId: String = ""
    /**
     * The start and end date fields are filled here for display only; startTime stays null until
     * the custom search button is pressed, so the first load has no time filter.
     */
    override fun initData() {
        if ("ShowAcademicDetailActivity" == from){
            ll_tab_child.visibility = View.GONE
            et_search.visibility = View.GONE
            iv_right?.visibility = View.GONE
        }else{
            iv_right?.visibility = View.VISIBLE
        }
        // The stored value defaults to an empty string, so the !! only guards the declared
        // nullable return.
        companyId = SharedPreferencesUtil.getStringData(activity, "companyId", "")!!
        tv_title?.text = "考试"
        // Keeps the first ten characters of the year bound and replaces the first two hyphens with
        // 年 and 月, then appends 日. A yyyy-MM-dd prefix therefore becomes yyyy年MM月dd日, which is the
        // form bt_search and the date pickers parse back.
        tv_startTime.text = CreateTimeUtils.getYearStart().substring(0,10).replaceFirst("-".toRegex(), "年").replaceFirst("-".toRegex(), "月")+"日"
        tv_endTime.text = CreateTimeUtils.getYearEnd().substring(0,10).replaceFirst("-".toRegex(), "年").replaceFirst("-".toRegex(), "月")+"日"

        getSearchLists()
        // Applies MyTextUtils' input restriction to the search box, with 18 as its numeric
        // argument.
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 18)
    }
    override fun initListener() {
        iv_right.setOnClickListener(View.OnClickListener { view ->
            MobclickAgent.onEvent(context, "classroom_examadd")
            // Request code 1000 starts exam creation. onActivityResult reloads only on result code
            // 1002 and does not check the request code.
            startActivityForResult(
                Intent(activity, CreateStudyTestActivity::class.java),
                1000
            )
        })
        // Pull-to-refresh reloads from page one through getSearchLists_ rather than
        // getSearchLists. The spinner is stopped in parseJson on success or in the failure
        // callback.
        smart_refreshlayout.setOnRefreshListener {
            pageNo = 1
            // Inside CloudClassRoomActivity, the host's getPoint is asked to refresh as well;
            // mContext is cast, which relies on it being the same host activity.
            if (activity is CloudClassRoomActivity){
                (mContext as CloudClassRoomActivity).getPoint()
            }
            getSearchLists_()
        }
        // finishLoadMore is called right after the request is sent, not when the reply arrives.
        // Rows are appended later by parseJson.
        smart_refreshlayout.setOnLoadMoreListener { refreshlayout ->
            if (!searchHasMore) {
                UIUtils.showToast("已经到达底部")
                refreshlayout.finishLoadMore()
            }else{
                getSearchLists()
                refreshlayout.finishLoadMore()
            }

        }
        // Only the keyboard's search action is handled; returning false lets other actions fall
        // through to the default handling.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BaseActivity.hideKeyboard(et_search)
                    // The trim drops every character up to and including a space, and an empty
                    // result clears the keyword filter because getSearchLists sends key only when
                    // it is non-empty.
                    setKey(v.text.toString().trim { it <= ' ' })
                    pageNo = 1
                    getSearchLists()
                    return true
                }
                return false
            }
        })
        // Opening the time tab does not hide ll_bottom, because initPw_time shows it again if the
        // custom range is the current choice. The other two labels fall back to the inactive color
        // when their filters are empty.
        ll_time.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                rl_pop.visibility = View.VISIBLE
                if (TextUtils.isEmpty(type)){
                    tv_type.setTextColor(-0xddddde)
                }
                if (TextUtils.isEmpty(endStatus)){
                    tv_status.setTextColor(-0xddddde)
                }
                tv_time.setTextColor(resources.getColor(R.color.defult_color))
                darkenBackground(0.8f)
                initPw_time()
            }
        })
        // The type and status tabs hide the custom date row first, since it belongs only to the
        // time panel.
        ll_type.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ll_bottom.visibility = View.GONE
                rl_pop.visibility = View.VISIBLE
                if (TextUtils.isEmpty(time)){
                    tv_time.setTextColor(-0xddddde)
                }
                if (TextUtils.isEmpty(endStatus)){
                    tv_status.setTextColor(-0xddddde)
                }
                tv_type.setTextColor(resources.getColor(R.color.defult_color))
                darkenBackground(0.8f)
                initPw_type()
            }
        })
        ll_status.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ll_bottom.visibility = View.GONE
                rl_pop.visibility = View.VISIBLE
                if (TextUtils.isEmpty(time)){
                    tv_time.setTextColor(-0xddddde)
                }
                if (TextUtils.isEmpty(type)){
                    tv_type.setTextColor(-0xddddde)
                }
                tv_status.setTextColor(resources.getColor(R.color.defult_color))
                darkenBackground(0.8f)
                initPw_status()
            }
        })
        // Cancel clears only the quick-range label and hides the date row. startTime and endTime
        // keep their values and no new request is made.
        bt_cancel.setOnClickListener(View.OnClickListener {
            time=""
            ll_bottom.visibility =View.GONE
            closePop()
        })
        // The example "yyyy年MM月dd日" becomes "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd
        // 23:59:59" for the end, so the whole end day is included.
        bt_search.setOnClickListener(View.OnClickListener {
            // Turns the displayed "yyyy年MM月dd日" dates into "yyyy-MM-dd HH:mm:ss" bounds
            startTime = tv_startTime.getText().toString().trim { it <= ' ' }.replace("年", "-").replace("月", "-").replace("日", " ") +"00:00:00"
            endTime = tv_endTime.getText().toString().trim { it <= ' ' }.replace("年", "-").replace("月", "-").replace("日", " ") +"23:59:59"
            pageNo = 1
            getSearchLists()
            closePop()
        })
        tv_startTime.setOnClickListener {
            startimeClick()
        }
        tv_endTime.setOnClickListener {
            endimeClick()
        }
        if (iv_back != null) { iv_back.setOnClickListener(View.OnClickListener { requireActivity().finish() })
        }
    }

    /**
     * Only tv_0 and tv_1 are used here. Tapping the active option again clears endStatus and
     * tapping the other one replaces it, and either way the list reloads from page one and the
     * panel closes.
     */
    private fun initPw_status() {
        tv_2.visibility = View.GONE
        tv_3.visibility = View.GONE
        tv_4.visibility = View.GONE
        tv_5.visibility = View.GONE
        tv_0.setText("发布")
        tv_1.setText("草稿")
        tv_top.setText("活动状态")
        tv_0.setBackgroundResource(R.mipmap.huise_button)
        tv_1.setBackgroundResource(R.mipmap.huise_button)
        // The current endStatus value is highlighted again each time the panel opens, because the
        // same buttons were just repainted gray.
        if (!TextUtils.isEmpty(endStatus)&&"1"==endStatus){
            tv_0.setBackgroundResource(R.mipmap.renwuleixing)
        }else if (!TextUtils.isEmpty(endStatus)&&"0"==endStatus){
            tv_1.setBackgroundResource(R.mipmap.renwuleixing)
        }
        tv_0.setOnClickListener(View.OnClickListener {
            if ("1" == endStatus) {
                endStatus = ""
                tv_0.setBackgroundResource(R.mipmap.huise_button)
            } else {
                endStatus = "1"
                tv_0.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        })
        tv_1.setOnClickListener(View.OnClickListener {
            if ("0" == endStatus) {
                endStatus = ""
                tv_1.setBackgroundResource(R.mipmap.huise_button)
            } else {
                endStatus = "0"
                tv_1.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        })
    }

    /**
     * Same toggle pattern as initPw_status, with tv_0 standing for type "2" and tv_1 for type "1".
     */
    private fun initPw_type() {
        tv_2.visibility = View.GONE
        tv_3.visibility = View.GONE
        tv_4.visibility = View.GONE
        tv_5.visibility = View.GONE
        tv_0.setText("考试")
        tv_1.setText("练习")
        tv_top.setText("考试类型")
        tv_0.setBackgroundResource(R.mipmap.huise_button)
        tv_1.setBackgroundResource(R.mipmap.huise_button)
        if ("2" == type) {
            tv_0.setBackgroundResource(R.mipmap.renwuleixing)
        } else if ("1" == type) {
            tv_1.setBackgroundResource(R.mipmap.renwuleixing)
        }
        tv_0.setOnClickListener(View.OnClickListener {
            if ("2" == type) {
                type = ""
                tv_0.setBackgroundResource(R.mipmap.huise_button)
            } else {
                type = "2"
                tv_0.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        })
        tv_1.setOnClickListener(View.OnClickListener {
            if ("1" == type) {
                type = ""
                tv_1.setBackgroundResource(R.mipmap.huise_button)
            } else {
                type = "1"
                tv_1.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        })
    }
    /**
     * Label of the chosen quick time range, matched against the button texts; it is empty when
     * none is chosen.
     */
    internal var time: String = ""
    /**
     * Uses tv_0 to tv_4 for this week, this month, last month, this year and a custom range. All
     * five are painted gray by clearTime, then the option that matches time is highlighted.
     */
    private fun initPw_time() {
        tv_2.visibility = View.VISIBLE
        tv_3.visibility = View.VISIBLE
        tv_4.visibility = View.VISIBLE
        tv_5.visibility = View.GONE
        tv_0.setBackgroundResource(R.mipmap.renwuleixing)
        tv_1.setBackgroundResource(R.mipmap.renwuleixing)
        tv_2.setBackgroundResource(R.mipmap.renwuleixing)
        tv_3.setBackgroundResource(R.mipmap.renwuleixing)
        tv_4.setBackgroundResource(R.mipmap.renwuleixing)
        tv_0.setText("本周")
        tv_1.setText("本月")
        tv_2.setText("上一月")
        tv_3.setText("本年")
        tv_4.setText("自定义时间段")
        tv_top.setText("快捷选择")
        clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
        if ("本周" == time) {
            tv_0.setBackgroundResource(R.mipmap.renwuleixing)
        } else if ("本月" == time) {
            tv_1.setBackgroundResource(R.mipmap.renwuleixing)
        } else if ("上一月" == time) {
            tv_2.setBackgroundResource(R.mipmap.renwuleixing)
        } else if ("本年" == time) {
            tv_3.setBackgroundResource(R.mipmap.renwuleixing)
        } else if ("自定义时间段" == time) {
            tv_4.setBackgroundResource(R.mipmap.renwuleixing)
            ll_bottom.visibility = View.VISIBLE
        }
        // Each quick option toggles: tapping the active one clears startTime and time. endTime is
        // left behind but has no effect, because getSearchLists sends both bounds only when
        // startTime is non-empty.
        tv_0.setOnClickListener(View.OnClickListener {
            ll_bottom.visibility = View.GONE
            if ("本周" == time) {
                startTime = ""
                time = ""
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
            } else {
                endTime = CreateTimeUtils.getWeekEnd()
                startTime = CreateTimeUtils.getWeekStart()
                time = "本周"
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
                tv_0.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        })
        tv_1.setOnClickListener(View.OnClickListener {
            ll_bottom.visibility = View.GONE
            if ("本月" == time) {
                startTime = ""
                time = ""
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
            } else {
                endTime = CreateTimeUtils.getMonthEnd()
                startTime = CreateTimeUtils.getMonthStart()
                time = "本月"
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
                tv_1.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        })
        tv_2.setOnClickListener {
            ll_bottom.visibility = View.GONE
            if ("上一月" == time) {
                startTime = ""
                time = ""
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
            } else {
                endTime = CreateTimeUtils.getpreMonthLast()
                startTime = CreateTimeUtils.getpreMonthFirst()
                time = "上一月"
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
                tv_2.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        }
        tv_3.setOnClickListener(View.OnClickListener {
            ll_bottom.visibility = View.GONE
            if ("本年" == time) {
                startTime = ""
                time = ""
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
            } else {
                endTime = CreateTimeUtils.getYearEnd()
                startTime = CreateTimeUtils.getYearStart()
                time = "本年"
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
                tv_3.setBackgroundResource(R.mipmap.renwuleixing)
            }
            pageNo=1
            getSearchLists()
            closePop()
        })
        // Turning the custom range off reloads at once. Turning it on does not; the reload waits
        // for bt_search, which reads the dates from the pickers.
        tv_4.setOnClickListener(View.OnClickListener {
            if ("自定义时间段" == time) {
                startTime = ""
                time = ""
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
                ll_bottom.visibility = View.GONE
                pageNo=1
                getSearchLists()
                closePop()
            } else {
                // Custom range: show the date pickers and wait for the search button
                time = "自定义时间段"
                clearTime(tv_0, tv_1, tv_2, tv_3, tv_4)
                tv_4.setBackgroundResource(R.mipmap.renwuleixing)
                ll_bottom.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The parameters shadow the fields of the same names, and every call passes those same five
     * fields.
     */
    private fun clearTime(
        tv_0: TextView,
        tv_1: TextView,
        tv_2: TextView,
        tv_3: TextView,
        tv_4: TextView
    ) {
        tv_0.setBackgroundResource(R.mipmap.huise_button)
        tv_1.setBackgroundResource(R.mipmap.huise_button)
        tv_2.setBackgroundResource(R.mipmap.huise_button)
        tv_3.setBackgroundResource(R.mipmap.huise_button)
        tv_4.setBackgroundResource(R.mipmap.huise_button)
    }

    /**
     * Only the value 0.8f opens the overlay, and any other value closes the panel instead. It also
     * registers closePop as the host's bottom-bar click for TestListActivity or
     * CloudClassRoomActivity, so a tap outside the fragment closes the panel too.
     */
    private fun darkenBackground(bgcolor:Float?) {
        if (bgcolor==0.8f){
            rl_dark.visibility = View.VISIBLE
            if (activity is TestListActivity) {
                (activity as TestListActivity).setOnBottonClickListener(object : TestListActivity.BottonClickListener{
                    override fun bottonClick() {
                        closePop()
                    }
                })
            }else if (activity is CloudClassRoomActivity){
                (activity as CloudClassRoomActivity).showBottomDark()
                (activity as CloudClassRoomActivity).setOnBottonClickListener(object : CloudClassRoomActivity.BottonClickListener{
                    override fun bottonClick() {
                        closePop()
                    }
                })
            }
            rl_dark.setOnClickListener(View.OnClickListener {
               closePop()
            })
        }else{
           closePop()
        }
    }

    /**
     * Labels whose filter is empty go back to the inactive color and the panel is hidden at once.
     */
    private fun closePop() {
        if (TextUtils.isEmpty(time))
            tv_time.setTextColor(-0xddddde)
        if (TextUtils.isEmpty(type))
            tv_type.setTextColor(-0xddddde)
        if(TextUtils.isEmpty(endStatus))
            tv_status.setTextColor(-0xddddde)
        rl_pop.visibility = View.GONE
        // Hides the dark overlay shortly after the filter panel is gone
        object : Thread() {
            override fun run() {
                super.run()
                try {
                    Thread.sleep(10)
                    if (activity is TestListActivity){
                        activity!!.runOnUiThread { rl_dark.visibility = View.GONE }
                    }else if (activity is CloudClassRoomActivity){
                        activity!!.runOnUiThread { rl_dark.visibility = View.GONE
                            (activity as CloudClassRoomActivity).hideBottomDark()
                        }
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Builds the query string with pageNo first and then only the non-empty filters. For example
     * pageNo 1, type "2" and key "abc" give "pageNo=1&examType=2&inputCondition=abc". It adds
     * examId whenever testId is non-empty, whatever the value of from.
     */
    fun getSearchLists() {
        var param = ""
        param = "pageNo=" + pageNo
        if (startTime != null && !TextUtils.isEmpty(startTime)) {
            param += "&startTime=" + startTime + "&endTime=" + endTime
        }
        if (type != null && !TextUtils.isEmpty(type)) {
            param += "&examType=" + type
        }
        if (endStatus != null && !TextUtils.isEmpty(endStatus)) {
            param += "&examState=" + endStatus
        }
        if (key != null && key!!.isNotEmpty()) {
            param += "&inputCondition=" + key
        }

       if (!testId.isNullOrEmpty()){
            param+="&examId="+testId
        }
        LogUtils.e(param)
        // "pageNo=1" alone gives false; any added filter brings in an ampersand and gives true.
        isSearch = param.contains("&")
        // The reply goes to parseJson. A failure leaves the list and any running refresh spinner
        // as they are.
        OkHttpUtils_.getInstance(context).doGet("api/exam/getExamByCondition", param, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(json: String) {
                       parseJson(json)
                    }

                    override fun failure(e: String) {

                    }

                })
    }

    // Pull-to-refresh variant: plain client, examId only when opened from the academic detail screen
    private fun getSearchLists_() {
        // Same query as getSearchLists except for the examId condition and parameter order. It
        // goes through OkHttpUtils and finishes the refresh spinner on failure.
        var param = ""
        param = "pageNo=" + pageNo
        if (startTime != null && !TextUtils.isEmpty(startTime)) {
            param += "&startTime=" + startTime + "&endTime=" + endTime
        }
        if (type != null && !TextUtils.isEmpty(type)) {
            param += "&examType=" + type
        }
        if (endStatus != null && !TextUtils.isEmpty(endStatus)) {
            param += "&examState=" + endStatus
        }
        if (from == "ShowAcademicDetailActivity" && !testId.isNullOrEmpty()){
            param+="&examId="+testId
        }
        if (key != null && key!!.isNotEmpty()) {
            param += "&inputCondition=" + key
        }
        LogUtils.e(param)
        isSearch = param.contains("&")
        OkHttpUtils.getInstance(context).doGet("api/exam/getExamByCondition", param, object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String) {
                try {
                   parseJson(json)
                } catch (e: Exception) {
                }
            }
            override fun failure(e: Exception) {
                try {
                    smart_refreshlayout.finishRefresh()
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * The spinner is stopped first so that it ends whatever the reply holds. A reply that is not
     * successful leaves the list, pageNo and searchHasMore unchanged.
     */
    private fun parseJson(json: String?) {
        try {
            smart_refreshlayout.finishRefresh()
        } catch (e: Exception) {
        }
        LogUtils.e("search$json")
        val search =
            Gson().fromJson(json, CloudTestList::class.java)

        if (search.meta.success) {
            // pageNo is overwritten with the page the server reports, and page one clears the old
            // rows so that a reload does not add duplicates.
            if (search.data.pageNo.also {
                    pageNo = it } == 1) {
                studyTestSearchList.clear()
            }
            val totalCount: Int = search.data.count
            val maxresult: Int = search.data.pageSize
            // With pageSize 10 and count 25: on page 1, 10 < 25 so pageNo becomes 2; on page 2, 20
            // < 25 so pageNo becomes 3; on page 3, 30 < 25 fails and load-more stops.
            if (maxresult * pageNo < totalCount) {
                searchHasMore = true
                pageNo++
            } else {
                searchHasMore = false
            }
            // A count of zero swaps the list for the empty view and leaves studyTestSearchList as
            // it was after the page-one clear. The adapter is not touched.
            if (totalCount ==0){
                try {
                    ll_empty.visibility = View.VISIBLE
                    smart_refreshlayout.visibility = View.GONE
                }catch (e: Exception){}
            }else{
                try {
                    ll_empty.visibility = View.GONE
                    smart_refreshlayout.visibility = View.VISIBLE}catch (e: Exception){}
                val homeTestDatalist: List<StudyTest?> = search.data.list
                studyTestSearchList.addAll(homeTestDatalist)
                initSearchReclyView()
            }
        }
    }

    /**
     * The adapter, layout manager and row callbacks are created only once, on the first non-empty
     * reply while the fragment has a context. Later replies hand the whole accumulated list to the
     * existing adapter's addList.
     */
    private fun initSearchReclyView() {
        if (searchAdapter == null&&context!=null) {
            if (rv_all != null) {
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                rv_all!!.layoutManager = layoutManager
                searchAdapter = StudyTaskAdapter_(context, studyTestSearchList,from)
                // The row's point action opens the action menu; a null row is ignored.
                searchAdapter!!.setOnPointclickListener { test ->
                    if (test != null) {
                        showPopWindow(test)
                    }
                }
                // panduan: true terminates the exam, false deletes it
                searchAdapter!!.setOnclickListener { test, panduan ->
                    val map2: MutableMap<String, String> = HashMap()
                    // examId is required here; a row without one throws at the !!.
                    val examId: String? =
                        test.getExamId()
                    map2["id"] = examId!!
                    // Termination goes through OkHttpUtils_ and deletion through OkHttpUtils. Both
                    // reload from page one only when the reply's meta.success is true, and both
                    // ignore failures.
                    if (panduan)
                        OkHttpUtils_.getInstance(context)
                            .doPost(
                                "api/exam/terminateExam",
                                map2,
                                true,
                                object : OkHttpUtils_.OkHttpCallBackLinener {
                                    override fun success(json: String) {
                                        LogUtils.e("terminateExam$json")
                                        val meta = JSONObject(json).optJSONObject("meta")
                                        if (meta != null && meta.optBoolean("success")) {
                                            UIUtils.showToast("终结成功")
                                            pageNo = 1
                                            getSearchLists()
                                        }
                                    }
                                    override fun failure(e: String) {

                                    }
                                })
                    else
                        OkHttpUtils.getInstance(context)
                            .doPost("api/exam/deleteExam", map2, object : OkHttpUtils.OkHttpCallBackLinener {
                                    override fun success(json: String?) {
                                        LogUtils.e("deleteExam$json")
                                        val meta = JSONObject(json).optJSONObject("meta")
                                        if (meta != null && meta.optBoolean("success")) {
                                            UIUtils.showToast("删除成功")
                                            pageNo = 1
                                            getSearchLists()
                                        }
                                    }

                                    override fun failure(e: Exception?) {
                                    }
                                })
                }
                rv_all!!.adapter = searchAdapter
                rv_all!!.setHasFixedSize(true)
                rv_all!!.isNestedScrollingEnabled = false
            }
        } else {
            searchAdapter?.addList(studyTestSearchList)
        }
    }
    /**
     * Dims the activity window to 0.8 alpha and shows the row menu at the bottom of the screen.
     * Closing it in any way runs the dismiss listener, which restores full alpha.
     */
    private fun showPopWindow(studyTest: StudyTest?) {
        darkenBackground_(0.8f)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.studytext_list_more, null);
        val tv_cancel: TextView = contentView.findViewById<TextView>(R.id.tv_cancel);
        val ll_edit: LinearLayout = contentView.findViewById<LinearLayout>(R.id.ll_edit);
        val ll_tongji: LinearLayout = contentView.findViewById<LinearLayout>(R.id.ll_tongji);
        val ll_code: LinearLayout = contentView.findViewById<LinearLayout>(R.id.ll_code);
        val root: RelativeLayout = contentView.findViewById<RelativeLayout>(R.id.rl_root)
        // Edit is shown only when examLabel is 1 and isCreateUser is "1". A null examLabel hides
        // it.
        if (studyTest!!.examLabel != null) {
            if (studyTest!!.examLabel!=null&&studyTest!!.examLabel == 1&&studyTest.isCreateUser == "1") {
                ll_edit.setVisibility(View.VISIBLE)
            } else {
                ll_edit.setVisibility(View.GONE)
            }
        } else{
            ll_edit.setVisibility(View.GONE)
        }
        // Statistics are hidden only when examLabel is 0, so a null label still shows them.
        if (studyTest!!.examLabel != null && studyTest!!.examLabel == 0) {
            ll_tongji.setVisibility(View.GONE)
        } else {
            ll_tongji.setVisibility(View.VISIBLE)
        }
        val qrAdr: String? = studyTest.getExamQrcodeAddrAPP()
        // The QR entry needs a non-empty address, and then either examLabel 1 or 2 or an
        // isProgress of "1" or "0".
        if (qrAdr != null && !TextUtils.isEmpty(qrAdr) && studyTest.examLabel != null && studyTest.examLabel==1) {
            ll_code.visibility = View.VISIBLE
        } else if (qrAdr != null && !TextUtils.isEmpty(qrAdr) && studyTest.examLabel != null&&studyTest.examLabel ==2) {
            ll_code.visibility = View.VISIBLE
        } else if (qrAdr != null && !TextUtils.isEmpty(qrAdr) && (studyTest.isProgress.equals("1") || studyTest.isProgress.equals("0"))) {
            ll_code.visibility = View.VISIBLE
        } else {
            ll_code.visibility = View.GONE
        }
        mPopupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Focusable with outside touches enabled lets a tap outside or the back key dismiss the
        // menu, which also runs the alpha restore.
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isOutsideTouchable = true

        mPopupWindow!!.showAtLocation(
            requireActivity().window.decorView,
            Gravity.END or Gravity.BOTTOM,
            0,
            0
        );
        mPopupWindow!!.setOnDismissListener { darkenBackground_(1f) }
        root.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (mPopupWindow != null) {
                    mPopupWindow!!.dismiss()
                }
            }

        })
        tv_cancel.setOnClickListener(View.OnClickListener {
            if (mPopupWindow != null) {
                mPopupWindow!!.dismiss()
            }
        })
        ll_edit.setOnClickListener(View.OnClickListener {
            mPopupWindow!!.dismiss()
            val intent = Intent(
                mContext,
                CreateStudyTestActivity::class.java
            )
            intent.putExtra("examId", studyTest!!.getExamId())
            mContext.startActivity(intent)
        })
        ll_tongji.setOnClickListener(View.OnClickListener {
            mPopupWindow!!.dismiss()
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "examination_exam_detail")
            gotoTongji(studyTest)
        })
        ll_code.setOnClickListener(View.OnClickListener {
            mPopupWindow!!.dismiss()
            showCode(studyTest)
        })
    }

    /**
     * Opens exam statistics with the row's examId, examType and userRecordId. Nothing happens if
     * the fragment is no longer attached to an activity.
     */
    private fun gotoTongji(doto: StudyTest?) {
        val activity = activity ?: return
        activity.startActivity(Intent(mContext, ExamStatisticsActivity::class.java).putExtra("examId", doto!!.examId)
                .putExtra("examType", doto.examType)
                .putExtra("userRecordId", doto.userRecordId))

    }
    /**
     * Kept as a field so that saveImageToGallery can dismiss the dialog after a save.
     */
    private var showCodeDialog:ShowCodeDialog?=null
    /**
     * A missing address is shown as "--". Long-pressing the image saves the bitmap through
     * ImageUtils, and tapping it closes the dialog.
     */
    private fun showCode(doto: StudyTest?) {
        showCodeDialog = ShowCodeDialog(mContext, R.style.new_circle_progress)
        val qrAdr = doto!!.examQrcodeAddrAPP
        if (qrAdr != null) {
            showCodeDialog!!.setUrl(qrAdr)
        } else {
            showCodeDialog!!.setUrl("--")
        }
        showCodeDialog!!.setImageOnLongClickListener { bitmap: Bitmap? ->
            ImageUtils.saveImageToGallery2(
                mContext,
                bitmap,
                showCodeDialog
            )
        }
        showCodeDialog!!.setImageClickListener { showCodeDialog!!.dismiss() }

        showCodeDialog!!.show()
    }


    /**
     * Sets the window alpha and adds FLAG_DIM_BEHIND. 0.8f dims the window and 1f restores it, and
     * the flag stays set after the restore.
     */
    private fun darkenBackground_(bgcolor: Float) {
        val lp = requireActivity()
            .window.attributes
        lp.alpha = bgcolor
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current milliseconds into a "linker"
     * folder on external storage. It then inserts the file into MediaStore and broadcasts a media
     * scan for it. It expects showCodeDialog to exist already, because a successful insert
     * dismisses it through !!.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        val appDir = File(Environment.getExternalStorageDirectory(), "linker")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            UIUtils.showToast("保存失败")
            e.printStackTrace()
        } catch (e: IOException) {
            UIUtils.showToast("保存失败")
            e.printStackTrace()
        }

        try {
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath,
                fileName,
                null
            )
            UIUtils.showToast("保存成功")
            showCodeDialog!!.dismiss()
        } catch (e: FileNotFoundException) {
            UIUtils.showToast("保存失败")
            e.printStackTrace()
        }

        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(file.path))
            )
        )
    }

    /**
     * Only result code 1002 triggers a reload from page one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1002) {
            pageNo = 1
            getSearchLists()
        }
    }

    /**
     * Reads the displayed start date back as yyyy-MM-dd to set the picker's first value; if
     * parsing fails, the calendar stays null. The picker shows only year, month and day. The
     * chosen date is written back through AndroidUtils.getSelectDayTime, whose output has to keep
     * the 年月日 form that bt_search and this parser expect.
     */
    private fun startimeClick() {

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var calendar: Calendar? = null
        try {
            val date: Date? = sdf.parse((tv_startTime.getText().toString().trim { it <= ' ' }.replace("年", "-").replace("月", "-").replace("日", "")))
            calendar = Calendar.getInstance()
            calendar.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val pvTime = TimePickerBuilder(
            context
        ) { date, v ->
            tv_startTime.text = AndroidUtils.getSelectDayTime(date)
        }

            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setDate(calendar)
            .setLabel("年", "月", "日", "", "", "")
            .build()
        pvTime.show()
    }

    /**
     * Same as startimeClick, but reads and writes the end date field.
     */
    private fun endimeClick() {

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var calendar: Calendar? = null
        try {
            val date: Date? = sdf.parse((tv_endTime.getText().toString().trim { it <= ' ' }.replace("年", "-").replace("月", "-").replace("日", "")))
            calendar = Calendar.getInstance()
            calendar.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val pvTime = TimePickerBuilder(
            context
        ) { date, v ->
            tv_endTime.text = AndroidUtils.getSelectDayTime(date)
        }

            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setDate(calendar)
            .setLabel("年", "月", "日", "", "", "")
            .build()
        pvTime.show()
    }
    /**
     * Each time the fragment resumes it clears three lists shared through AppConst. It reloads
     * page one only when AppConst.NEEDFRESH is set, then resets the flag so that later resumes do
     * not reload again.
     */
    override fun onResume() {
        super.onResume()
        AppConst.PRODUCT_FLIELIST.clear()
        AppConst.SELECT_PRODUCT_LIST.clear()
        AppConst.EXPAND_PRODUCT_LIST.clear()
        if (AppConst.NEEDFRESH) {
            pageNo = 1
            getSearchLists()
            AppConst.NEEDFRESH = false
        }
    }

    /**
     * Sets the keyword only; callers reset pageNo and call getSearchLists themselves.
     */
    fun setKey(key:String){
        this.key = key
    }
}
