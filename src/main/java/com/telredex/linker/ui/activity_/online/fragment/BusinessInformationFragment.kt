/*
 * Shows a customer's header details and this month's business statistics, filtered by a set of
 * team members the user can pick in a popup. initData works out the current month window, reads
 * teamUser from the host intent and tenantId from preferences, chooses an index prefix from
 * BASE_URL, then fills the header, loads the members and builds the popup. The member load fills
 * list, selectList and upList with every returned member and then runs the statistics queries. The
 * popup edits selectList; confirming copies it into upList and queries again, while any other
 * dismissal restores selectList from upList. Counts and durations come from an Elasticsearch
 * search proxy and two form-post endpoints, and the click handlers open detail screens with the
 * same filter values.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity_.online.BusinessInfoActivity
import com.telredex.linker.ui.activity_.online.SeeCustomerActivity
import com.telredex.linker.ui.activity_.online.XsBfListActivity
import com.telredex.linker.ui.activity_.online.adapter.MenberAdapter
import com.telredex.linker.ui.activity_.online.gson.CustomeDetail
import com.telredex.linker.ui.activity_.online.gson.XxTaskLsBean
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.task.gson.UserList
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import rxhttp.RxHttp

class BusinessInformationFragment : BaseFragment_() {

    /**
     * Each view is looked up lazily from mRootView on first access, so touching one before the
     * root view exists throws at the !! rather than returning null.
     */
    private val fl_head by lazy { mRootView!!.findViewById<FrameLayout>(R.id.fl_head) }
    private val tv_big_name by lazy { mRootView!!.findViewById<TextView>(R.id.tv_big_name) }

    private val iv_head by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_head) }

    private val tv_zhicheng by lazy { mRootView!!.findViewById<TextView>(R.id.tv_zhicheng) }
    private val tv_name by lazy { mRootView!!.findViewById<TextView>(R.id.tv_name) }
    private val tv_keshi by lazy { mRootView!!.findViewById<TextView>(R.id.tv_keshi) }
    private val tv_org by lazy { mRootView!!.findViewById<TextView>(R.id.tv_org) }
    private val rl_menber by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.rl_menber) }
    private val ll_select by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_select) }

    private val tv_num by lazy { mRootView!!.findViewById<TextView>(R.id.tv_num) }

    private val rl_offline by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.rl_offline) }
    private val ll_bfcs by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_bfcs) }
    internal val tv_offline_bfcs by lazy { mRootView!!.findViewById<TextView>(R.id.tv_offline_bfcs) }
    internal val tv_offline_tlsc by lazy { mRootView!!.findViewById<TextView>(R.id.tv_offline_tlsc) }
    private val ll_xgcp by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_xgcp) }
    internal val tv_offline_xgcp by lazy { mRootView!!.findViewById<TextView>(R.id.tv_offline_xgcp) }
    private val ll_cyhd by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_cyhd) }
    private val tv_offline_cyhd by lazy { mRootView!!.findViewById<TextView>(R.id.tv_offline_cyhd) }

    private val rl_xs_liushui by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.rl_xs_liushui) }
    private val ll_ydwz by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_ydwz) }
    private val tv_xs_ydwz by lazy { mRootView!!.findViewById<TextView>(R.id.tv_xs_ydwz) }
    private val tv_xs_ydsc by lazy { mRootView!!.findViewById<TextView>(R.id.tv_xs_ydsc) }

    private val ll_cywj by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_cywj) }
    private val tv_xs_cywj by lazy { mRootView!!.findViewById<TextView>(R.id.tv_xs_cywj) }

    private val ll_empty by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_empty) }

    /**
     * Both are assigned in initTeamData from the popup layout, not from the fragment layout, and
     * stay null until it runs.
     */
    var iv_close: ImageView? = null
    var tv_ok: TextView? = null


    /**
     * isOk is set by the confirm button just before dismiss so the shared dismiss listener can
     * tell a confirmation from a close or outside tap.
     */
    var popupWindow: PopupWindow? = null
    var isOk = false
    var adapter: MenberAdapter? = null
    /**
     * list holds every member; selectList is the working selection the popup edits; upList is the
     * last confirmed selection, which selectList is reset to when the popup closes without
     * confirming.
     */
    var list = ArrayList<TeamUser>()
    var selectList = ArrayList<TeamUser>()
    var upList = ArrayList<TeamUser>()

    var teamUser: TeamUser? = null

    /**
     * Holds the selected ids as a JSON array string. It is rebuilt before each query and passed
     * unchanged to the detail screens, so those screens see the filter of the most recent query.
     */
    var userIdJson = "";
    var urlFlag = ""//用于筛选es索引
    var tenantId = "" //用于筛选es索引
    /**
     * Month window strings in yyyy-MM-dd HH:mm:ss form, used as the range of every statistics
     * request.
     */
    var startTime = ""; var endTime = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_online_business_information
    }

    override fun initData() {
        //月初到月末的时间
        val currentDate = Date();
        val calendar = Calendar.getInstance();
        calendar.time = currentDate;
        // getActualMaximum gives the real length of this month, so a 30-day month yields an end of
        // yyyy-MM-30 23:59:59 and February is handled without special cases.
        val maxDay = calendar.getActualMaximum(Calendar.DATE)
        val yearMonth = SimpleDateFormat("yyyy-MM").format(currentDate)

        startTime = "${yearMonth}-01 00:00:00"
        endTime = "${yearMonth}-${maxDay} 23:59:59"

        teamUser = requireActivity().intent.getSerializableExtra("teamUser") as TeamUser?
        tenantId = SharedPreferencesUtil.getStringData(activity as Context?, "tenantId", "")

        // The branches are tested in order and the first match wins, so a BASE_URL containing both
        // "otc" and "test" maps to "dev". The flag becomes the prefix of the index names in
        // getInfoByEs.
        ll_empty.visibility = View.GONE
        when {
            AppConst.BASE_URL.contains("otc") -> {
                urlFlag = "dev"
            }
            AppConst.BASE_URL.contains("test") -> {
                urlFlag = "test"
            }
            AppConst.BASE_URL.contains("saas") -> {
                urlFlag = "saas"
            }
            else -> {
                urlFlag = "pro"
            }
        }
        // writeUserInfo only renders local data, while getList_2 is asynchronous and triggers the
        // statistics once members arrive. initTeamData builds the popup right away, before that
        // list has loaded.
        writeUserInfo()
        getList_2()
        initTeamData()
    }


    fun writeUserInfo() {
        // A record without a department is treated as incomplete: the full record is fetched in
        // the background while the partial data below is shown at once, and the callback
        // overwrites the title and department labels later.
        if (teamUser?.department == null) {
            getTeamUserInfo()
        }
        tv_name.text = teamUser?.cusName
        if (teamUser?.orgType == "distributor") {
            tv_keshi.text = LinkerHelper.getDepartmentName_sy(context, teamUser?.department)//科室
            tv_zhicheng.text = teamUser?.distributorPost//职称
        } else {
            tv_keshi.text = LinkerHelper.getDepartmentName(context, teamUser?.department)//科室

            tv_zhicheng.text = LinkerHelper.getPosit(mContext, teamUser?.posit)//职称
        }


        tv_org.text = teamUser?.orgName//机构
        teamUser?.cusName?.let {
            if (!TextUtils.isEmpty(it)) {
                // The avatar placeholder shows at most two characters: names of one or two
                // characters are used whole, and a three-character name keeps only its last two.
                tv_big_name.text = if (it.length <= 2) it else it.substring(it.length - 2) //大头像名字
            }
        }

        // A non-empty avatar URL is loaded with rounded options and shown; otherwise the image
        // view is hidden so the text placeholder in the header stays visible.
        if (!TextUtils.isEmpty(teamUser?.avatarUrl)) {
            iv_head.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(teamUser?.avatarUrl)
                .apply(ImageUtils.getRoundRequestOptions())
                .into(iv_head)
        } else {
            iv_head.visibility = View.GONE
        }


    }

    private fun getTeamUserInfo() {
        val userIdJson = teamUser!!.id
        val param = "id=${userIdJson}"
        OkHttpUtils_.getInstance(activity as Context?).doGet(
            "api/customer/getCustomerById",
            param,
            true,
            object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(resultJson: String?) {
                    val value = Gson().fromJson(resultJson, CustomeDetail::class.java)
                    //数据返回了以后也应该更新一下
                    if (value.meta.success) {
                        val data = value.data
                        // Nothing is updated unless the host is a SeeCustomerActivity. When it is,
                        // the fresh record is written to the host as well, so the host and this
                        // fragment hold the same customer data.
                        val host = activity as? SeeCustomerActivity ?: return
                        host.teamUser = data
                        teamUser = data
                        // This title is set first and then replaced by the branch below, which
                        // picks distributorPost for distributors and the mapped posit for everyone
                        // else, as writeUserInfo does.
                        tv_zhicheng.text = LinkerHelper.getPosit(mContext, teamUser?.posit)//职称
                        if (teamUser?.orgType == "distributor") {
                            tv_keshi.text =
                                LinkerHelper.getDepartmentName_sy(context, teamUser?.department)//科室
                            tv_zhicheng.text = teamUser?.distributorPost//职称
                        } else {
                            tv_keshi.text = LinkerHelper.getDepartmentName(
                                context,
                                teamUser?.department
                            )//科室
                            tv_zhicheng.text = LinkerHelper.getPosit(mContext, teamUser?.posit)//职称
                        }
                    }
                }

                override fun failure(failureMsg: String?) {

                }

            })
    }

    /**
     * 根据es查询线下活动的
     * isSearchDuration 判断是查询多少线下活动 还是时长
     */
    private fun getInfoByEs(isSearchDuration: Boolean) {
        // Rebuilding the id string here keeps userIdJson in line with the selection that this
        // query actually used.
        userIdJson = getSelectUserId()
        val json = JsonHelper.searchXxTaskLiuShui(teamUser!!.id, startTime, endTime, userIdJson, isSearchDuration, false, false, null)
        val requestParam = HashMap<String, Any>()
        // Two indices are searched together, separated by a comma; for urlFlag "test" and tenantId
        // "T1" the URI is /test_boya_task_redundancy_T1,test_boya_task_redundancy_otc_T1/_search.
        requestParam["requestUri"] =
            "/" + urlFlag + "_boya_task_redundancy_" + tenantId + "," + urlFlag + "_boya_task_redundancy_otc_" + tenantId + "/_search"
        requestParam["queryJson"] = json

        RxHttp.postForm(AppConst.BASE_URL + "task/api/search/getEsQueryResult")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(requestParam)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))//加入RxLife生命周期管理
            .subscribe({
                // The proxy returns the search result as an escaped string inside data. Dropping
                // backslashes and unquoting the opening brace turns {"data":"{\"a\":1}"} into
                // {"data":{"a":1}"}; cutting the last two characters and adding a brace then gives
                // {"data":{"a":1}}.
                val unescaped = it.replace("\\", "").replace("\"{\"", "{\"")
                val replace = unescaped.substring(0, unescaped.length - 2) + "}"//将数据处理还原为json格式
                if (JsonUtils.getFeedBackStatus(replace)) {
                    val parseObject = Gson().fromJson(replace, XxTaskLsBean::class.java).data
                    // The two calls share this handler: the duration call fills only the talk-time
                    // label, and the count call fills only the visit and product labels.
                    if (isSearchDuration) {//查询如果是时长
                        val actTimeUseSum = parseObject?.aggregations?.actTimeUse_sum?.value
                        if (actTimeUseSum != 0.0) {
                            // The aggregation sums seconds, so dividing by 3600 gives hours; 5400
                            // seconds becomes 1.5 and is shown as "1.5h".
                            val temp = actTimeUseSum?.div(3600.0)
                            tv_offline_tlsc.text = "${temp?.let { value -> formatDouble2(value) }}h"
                        } else {
                            tv_offline_tlsc.text = "0.0h"
                        }
                    } else {
                        val valueBf = parseObject?.aggregations?.id_count?.value
                        tv_offline_bfcs.text = valueBf.toString()
                        val valueZl = parseObject?.aggregations?.product_count?.value
                        tv_offline_xgcp.text = valueZl.toString()
                    }

                }
            }, {
            })
    }

    fun getNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("0.###")
        df.roundingMode = RoundingMode.FLOOR // 设置舍入模式
        return df.format(number)
    }

    /**
     * BigDecimal rounds half up to two places; 1000 seconds in hours is 0.2777… and becomes 0.28.
     */
    internal fun formatDouble2(d: Double): Double {
        return BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }


    override fun initListener() {

        // Opens the member popup at the bottom end of the window and dims the background to 0.6.
        // The adapter is refreshed each time because selectList may have been reset since the
        // popup was last shown.
        ll_select.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance() as Context?, "business_info_select_customer")
            PopwindowUtil.darkenBackground(0.6f, mContext as SeeCustomerActivity)
            popupWindow?.showAtLocation(
                requireActivity().window.decorView,
                Gravity.END or Gravity.BOTTOM,
                0,
                0
            )
            adapter?.notifyDataSetChanged()
        }

        // These listeners rely on initTeamData having created the popup and its views; while those
        // are null, the ?. call attaches nothing.
        iv_close?.onClick {
            popupWindow?.dismiss()
        }

        tv_ok?.onClick {
            // An empty selection is rejected with a toast and the popup stays open, so a committed
            // upList always holds at least one member once a confirmation goes through.
            if (selectList.size == 0) {
                UIUtils.showToast("选择人员不能为空")
            } else {
                isOk = true
                popupWindow?.dismiss()
            }
        }


        // Every dismissal ends here and restores the background brightness. After a confirmation,
        // isOk is cleared first so the next dismissal does not re-commit; the selection is saved
        // to upList, the count label updated, and all three statistics queries run again.
        popupWindow?.setOnDismissListener {
            PopwindowUtil.darkenBackground(1.0f, mContext as SeeCustomerActivity)
            if (isOk) {
                isOk = false
                popupWindow?.dismiss()
                upList.clear()
                upList.addAll(selectList)
                tv_num.text = selectList.size.toString()
                getInfoByEs(false)
                getInfoByEs(true)
                getInfoByJava()
            } else {
                // Without a confirmation, any checks changed in the popup are thrown away by
                // copying the last committed selection back.
                selectList.clear()
                selectList.addAll(upList)
            }
        }
        // The two section rows send no whatPage, so the tab they open is left to the target
        // activity; the item rows below choose one explicitly.
        rl_offline.onClick {
            mContext.startActivity<BusinessInfoActivity>(
                "userIdJson" to userIdJson,
                "urlFlag" to urlFlag,
                "tenantId" to tenantId,
                "cusId" to teamUser!!.id
            )
        }
        rl_xs_liushui.onClick {
            mContext.startActivity<XsBfListActivity>(
                "userIdJson" to userIdJson,
                "urlFlag" to urlFlag,
                "tenantId" to tenantId,
                "cusId" to teamUser!!.id
            )
        }
        ll_bfcs.onClick {
            mContext.startActivity<BusinessInfoActivity>(
                "userIdJson" to userIdJson,
                "urlFlag" to urlFlag,
                "tenantId" to tenantId,
                "cusId" to teamUser!!.id,
                "whatPage" to 0 //0代笔访次数
            )
        }
        ll_xgcp.onClick {
            mContext.startActivity<BusinessInfoActivity>(
                "userIdJson" to userIdJson,
                "urlFlag" to urlFlag,
                "tenantId" to tenantId,
                "cusId" to teamUser!!.id,
                "whatPage" to 1 //1代表相关产品
            )
        }
        ll_cyhd.onClick {
            mContext.startActivity<BusinessInfoActivity>(
                "userIdJson" to userIdJson,
                "urlFlag" to urlFlag,
                "tenantId" to tenantId,
                "cusId" to teamUser!!.id,
                "whatPage" to 2 //2代表参与活动
            )
        }
        // For XsBfListActivity, 1 opens the articles-read view and 2 opens the surveys view,
        // matching the labels these rows show.
        ll_ydwz.onClick {
            mContext.startActivity<XsBfListActivity>(
                "userIdJson" to userIdJson,
                "urlFlag" to urlFlag,
                "tenantId" to tenantId,
                "cusId" to teamUser!!.id,
                "whatPage" to 1
            )
        }
        ll_cywj.onClick {
            mContext.startActivity<XsBfListActivity>(
                "userIdJson" to userIdJson,
                "urlFlag" to urlFlag,
                "tenantId" to tenantId,
                "cusId" to teamUser!!.id,
                "whatPage" to 2
            )
        }

    }


    /**
     * The popup views are kept in fields so initListener can attach handlers. The count shows
     * selectList as it is now, and getList_2's callback sets it again when the members arrive.
     */
    private fun initTeamData() {
        //操作弹窗控件 pop_recycle
        val popupWindowView = PopwindowUtil.createPopWindowView(
            R.layout.pop_recycle,
            mContext
        )
        val tv_top = popupWindowView.findViewById<TextView>(R.id.tv_top)
        val rv = popupWindowView.findViewById<RecyclerView>(R.id.rv)
        iv_close = popupWindowView.findViewById(R.id.iv_close)
        tv_ok = popupWindowView.findViewById(R.id.tv_ok)
        tv_top.text = "选择人员"
        // 创建弹窗，并把视图给过去
        popupWindow = PopwindowUtil.createPopWindow(
            popupWindowView, mContext as SeeCustomerActivity
        )

        userIdJson = getSelectUserId()
        tv_num.text = selectList.size.toString()

        // The adapter is built here from list and selectList, before the member request has
        // returned.
        freshAdapter(rv)
    }


    /**
     * 把选中人员的id拼成json数组字符串
     */
    private fun getSelectUserId(): String {
        val sb = StringBuilder()
        sb.append("[")
        if (selectList.size > 0) {
            for (i in 0 until selectList.size) {
                if (0 == i) {
                    sb.append("\"").append(selectList[i].id).append("\"")
                } else {
                    sb.append(",").append("\"").append(selectList[i].id).append("\"")
                }
            }
        }
        sb.append("]")
        return sb.toString()
    }


    private fun freshAdapter(rv: RecyclerView) {
        // The adapter is created only on the first call and attached with a vertical layout
        // manager; later calls just notify it.
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(mContext)
            adapter =
                MenberAdapter(
                    mContext,
                    list,
                    selectList
                )
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }

    }

    private fun getList_2() {
        val param = "cusId=" + teamUser!!.id
        OkHttpUtils_.getInstance(activity as Context?).doGet(
            "api/business/getCustomerList",
            param,
            true,
            object : OkHttpUtils_.OkHttpCallBackLinener {
                // The three lists are cleared before parsing, so a repeat call does not add the
                // same members twice.
                override fun success(resultJson: String?) {
                    list.clear()
                    selectList.clear()
                    upList.clear()
                    val value = Gson().fromJson(resultJson, UserList::class.java)
                    // A successful response with no members still runs the queries, and they then
                    // receive the empty id array "[]". A failed response or a failed request
                    // changes no statistics.
                    if (value.meta.isSuccess) {
                        val data = value.data as Collection<TeamUser>?
                        if (data != null) {
                            if (!data.isEmpty()) {
                                list.addAll(data)
                                // Every returned member starts out both selected and committed, so
                                // the first statistics cover the whole team.
                                selectList.addAll(data)
                                upList.addAll(data)
                                tv_num.text = selectList.size.toString()
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        getInfoByEs(false)
                        getInfoByEs(true)
                        getInfoByJava()
                    }
                }

                override fun failure(failureMsg: String?) {

                }

            })
    }

    //根据java api接口查询相关数据的
    private fun getInfoByJava() {
        // Two separate posts share the same filter parameters. The first fills the articles-read,
        // reading-time and surveys labels; the second fills the activities-joined count.
        userIdJson = getSelectUserId()
        EasyHttp.post(AppConst.BASE_URL + "api/business/getOnlineStatistics").headers(
            "Authorization",
            "Bearer " + (AppConst.TOKEN)
        )
            .params("cusId", teamUser?.id)
            .params("userIdJson", userIdJson)
            .params("startTime", startTime)
            .params("endTime", endTime)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    if (JsonUtils.getFeedBackStatus(t)) {
                        // Any error while reading the fields is swallowed, and request errors are
                        // ignored, so a failed call leaves the previous label text as it was.
                        try {
                            val JsonObject = JsonUtils.getFeedBackData(t)
                            val readTimes = JsonObject.getString("readTimes")
                            val readNum = JsonObject.getInteger("readNum")
                            val openSurveyNum = JsonObject.getInteger("openSurveyNum")
                            tv_xs_ydwz.text = readNum.toString()
                            tv_xs_ydsc.text = readTimes.toString()
                            tv_xs_cywj.text = openSurveyNum.toString()
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun onError(e: ApiException) {
                }

            })

        EasyHttp.post(AppConst.BASE_URL + "api/business/getActivityInfoNum").headers(
            "Authorization",
            "Bearer " + (AppConst.TOKEN)
        )
            .params("cusId", teamUser?.id)
            .params("userIdJson", userIdJson)
            .params("startTime", startTime)
            .params("endTime", endTime)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    if (JsonUtils.getFeedBackStatus(t)) {
                        try {
                            // Here the data field is read as a single integer, the number of
                            // activities joined, rather than as an object.
                            val readTimes = JsonUtils.getFeedBackDataInteger(t)
                            tv_offline_cyhd.text = readTimes.toString()
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun onError(e: ApiException) {
                }

            })
    }
}
