/*
 * Shows summary statistics for one customer, narrowed to a chosen set of team members and to the
 * current calendar month. initData builds the month range and an environment prefix, creates the
 * member-picker popup, and loads the member list; that load selects every member and fires three
 * statistics requests. One request goes to a search endpoint as a raw query, and two go to plain
 * business endpoints. The popup edits selectList, while upList holds the last confirmed selection.
 * Confirming the popup reruns the same requests, and closing it without confirming restores the
 * confirmed selection.
 */
package com.telredex.linker.functional.customer.fragment

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity_.online.BusinessInfoActivity
import com.telredex.linker.ui.activity_.online.XsBfListActivity
import com.telredex.linker.ui.activity_.online.adapter.MenberAdapter
import com.telredex.linker.ui.activity_.online.gson.XxTaskLsBean
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.task.gson.UserList
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import rxhttp.RxHttp

//业务信息数据
class BusinessInfoFragment(val teamUser: TeamUser?= null) : BaseFragment_() {

    /**
     * Created in initTeamData; stays null until then, so every use goes through a safe call.
     */
    var popupWindow: PopupWindow? = null
    var adapter: MenberAdapter? = null
    var iv_close: ImageView? = null
    var tv_ok: TextView? = null
    /**
     * Set only by the confirm button, so the dismiss listener can tell a confirm from a plain
     * close; reset there after use.
     */
    var isOk = false

    /**
     * Each lazy view lookup assumes mRootView is already inflated when first touched, and fails on
     * the !! otherwise.
     */
    private val ll_select by lazy { mRootView!!.findViewById(R.id.ll_select) as LinearLayout }
    private val tv_num by lazy { mRootView!!.findViewById(R.id.tv_num) as TextView }
    private val rl_offline by lazy { mRootView!!.findViewById(R.id.rl_offline) as RelativeLayout }
    private val ll_bfcs by lazy { mRootView!!.findViewById(R.id.ll_bfcs) as LinearLayout }
    private val tv_offline_bfcs by lazy { mRootView!!.findViewById(R.id.tv_offline_bfcs) as TextView }
    private val tv_offline_tlsc by lazy { mRootView!!.findViewById(R.id.tv_offline_tlsc) as TextView }
    private val ll_xgcp by lazy { mRootView!!.findViewById(R.id.ll_xgcp) as LinearLayout }
    private val tv_offline_xgcp by lazy { mRootView!!.findViewById(R.id.tv_offline_xgcp) as TextView }
    private val ll_cyhd by lazy { mRootView!!.findViewById(R.id.ll_cyhd) as LinearLayout }
    private val tv_offline_cyhd by lazy { mRootView!!.findViewById(R.id.tv_offline_cyhd) as TextView }
    private val rl_xs_liushui by lazy { mRootView!!.findViewById(R.id.rl_xs_liushui) as RelativeLayout }
    private val ll_ydwz by lazy { mRootView!!.findViewById(R.id.ll_ydwz) as LinearLayout }
    private val tv_xs_ydwz by lazy { mRootView!!.findViewById(R.id.tv_xs_ydwz) as TextView }
    private val tv_xs_ydsc by lazy { mRootView!!.findViewById(R.id.tv_xs_ydsc) as TextView }
    private val ll_cywj by lazy { mRootView!!.findViewById(R.id.ll_cywj) as LinearLayout }
    private val tv_xs_cywj by lazy { mRootView!!.findViewById(R.id.tv_xs_cywj) as TextView }
    private val ll_empty by lazy { mRootView!!.findViewById(R.id.ll_empty) as LinearLayout }


    override fun getLayoutId(): Int = R.layout.fragment_online_business_info
    /**
     * Every member returned for the customer; the adapter is built over this list.
     */
    var list = ArrayList<TeamUser>()
    /**
     * The selection being edited in the popup. It is cleared and refilled in place, so it stays
     * the same object that was handed to MenberAdapter.
     */
    var selectList = ArrayList<TeamUser>()
    /**
     * The last confirmed selection, used to roll selectList back when the popup is closed without
     * confirming.
     */
    var upList = ArrayList<TeamUser>()

    override fun initData() {
        var date = Date()
        var calendar = Calendar.getInstance()
        calendar.time = date
        // The number of days in the current month gives the last day, so the range is correct for
        // months of 28 to 31 days.
        val maxDays: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        var simpleDateFormat = SimpleDateFormat("yyyy-MM")
        var startTime = simpleDateFormat.format(date)
        this.startTime = "$startTime-01 00:00:00"
        // For a 30-day month this gives startTime "<yyyy-MM>-01 00:00:00" and endTime
        // "<yyyy-MM>-30 23:59:59".
        this.endTime  = "$startTime-$maxDays 23:59:59"
        tenantId = SharedPreferencesUtil.getStringData(activity as Context, "tenantId", "")
        ll_empty.visibility = View.GONE

        // Checks run in order, so a base URL containing both "otc" and "test" yields "dev". Any
        // URL matching none of the three yields "pro".
        urlFlag = if (AppConst.BASE_URL!!.contains("otc")) {
            "dev"
        } else if (AppConst.BASE_URL!!.contains("test")) {
            "test"
        } else if (AppConst.BASE_URL!!.contains("saas")) {
            "saas"
        } else {
            "pro";
        }

        // getList_2 is asynchronous, so initTeamData usually builds the popup with empty lists.
        // The adapter is refreshed once the member list arrives.
        getList_2()
        initTeamData()
    }


    /**
     * Rebuilt from selectList before each request. The detail screens are handed whichever value
     * was built last.
     */
    var userIdJson = ""
    var urlFlag = ""
    var tenantId = ""
    var startTime = ""
    var endTime = ""

    /**
     * With isSearchDuration true, fills the total-duration text. Otherwise it fills the count and
     * product texts from the same kind of aggregation response.
     */
    private fun getInfoByEs(isSearchDuration: Boolean) {
        userIdJson = getSelectUserId()
        var searchXxTaskLiuShui = JsonHelper.searchXxTaskLiuShui(teamUser!!.id, startTime, endTime, userIdJson, isSearchDuration, false, false, null)

        var hashMapOf = hashMapOf<String, String>()
        // Searches two indices at once, joined by a comma. With urlFlag "test" and tenant T the
        // URI is "/test_boya_task_redundancy_T,test_boya_task_redundancy_otc_T/_search".
        hashMapOf["requestUri"] = "/" + urlFlag + "_boya_task_redundancy_" + tenantId + "," + "${urlFlag}_boya_task_redundancy_otc_$tenantId" + "/_search"
        hashMapOf["queryJson"] = searchXxTaskLiuShui

        RxHttp.postForm(AppConst.BASE_URL + "task/api/search/getEsQueryResult")
                .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
                .addAll(hashMapOf)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({
                    // Turns a data field sent as a quoted JSON string into a nested object. For
                    // example, {"data":"{\"a\":1}"} loses its backslashes, then "{" quoting, then
                    // its last two chars "\"}", and gains "}", giving {"data":{"a":1}}.
                    var szJson = it.replace("\\", "").replace("\"{\"", "{\"")
                    var json =  szJson.substring(0, szJson.length - 2)+"}"
                    if (JsonUtils.getFeedBackStatus(json)) {
                        var xxTaskLsBean = Gson().fromJson(json, XxTaskLsBean::class.java)
                        var data = xxTaskLsBean.data
                        if (isSearchDuration) {
                            var actTimeUse_sum = data?.aggregations?.actTimeUse_sum
                            // A zero sum shows the fixed text "0.0h" without dividing.
                            if (actTimeUse_sum?.value != 0.0) {
                                // Dividing by 3600 then rounding means a sum of 5400 is shown as
                                // "1.5h".
                                var value = actTimeUse_sum?.value?.div(3600)
                                tv_offline_tlsc.text = "${value?.let { formatDouble2(it) }}h"
                            } else {
                                tv_offline_tlsc.text = "0.0h"
                            }
                        } else {
                            tv_offline_bfcs.text = data?.aggregations?.id_count?.value.toString()
                            tv_offline_xgcp.text = data?.aggregations?.product_count?.value.toString()
                        }

                    }
                }, {

                })
    }

    /**
     * Rounds half up to two decimals through BigDecimal, e.g. 1.23456 becomes 1.23 and 1.235 is
     * rounded upward.
     */
    fun formatDouble2(d: Double): Double { // 如果不需要四舍五入，可以使用RoundingMode.DOWN
        return BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }


    override fun initListener() {
        // Opening the picker dims the window and refreshes the adapter, so it reflects selectList
        // as restored by the last dismiss.
        ll_select.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance() as Context, "business_info_select_customer");
            PopwindowUtil.darkenBackground(0.6f, mContext as Activity)
            popupWindow?.showAtLocation(requireActivity().window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0)
            adapter?.notifyDataSetChanged()
        }
        // iv_close, tv_ok and popupWindow are only set in initTeamData. These safe calls attach
        // nothing unless that has already run.
        iv_close?.onClick {
            popupWindow?.dismiss()
        }
        tv_ok?.onClick {
            // Confirming is refused while nothing is selected, so requests never run after a
            // confirm with an empty id array.
            if (selectList.size == 0) {
                UIUtils.showToast("\u9009\u62e9\u4eba\u5458\u4e0d\u80fd\u4e3a\u7a7a")
                return@onClick
            }
            isOk = true
            popupWindow?.dismiss()
        }
        popupWindow?.apply {
            // Every way of closing the popup ends here, and the background brightness is restored
            // first.
            setOnDismissListener {
                PopwindowUtil.darkenBackground(1f, mContext as Activity)
                if (isOk) {
                    isOk = false
                    popupWindow?.dismiss()
                    // On confirm, the confirmed snapshot is replaced and all three requests rerun
                    // with the new selection.
                    upList.clear()
                    upList.addAll(selectList)
                    tv_num.text = selectList.size.toString()
                    getInfoByEs(false)
                    getInfoByEs(true)
                    getInfoByJava()
                } else {
                    // On a plain close, the edits are discarded by copying the confirmed snapshot
                    // back into the list the adapter shows.
                    selectList.clear()
                    selectList.addAll(upList)
                }
            }
        }
        // Both summary rows open their lists without a whatPage extra. The tiles below pass 0, 1
        // or 2 to choose a tab.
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
                    "whatPage" to 0
            )
        }
        ll_xgcp.onClick {
            mContext.startActivity<BusinessInfoActivity>(
                    "userIdJson" to userIdJson,
                    "urlFlag" to urlFlag,
                    "tenantId" to tenantId,
                    "cusId" to teamUser!!.id,
                    "whatPage" to 1
            )
        }
        ll_cyhd.onClick {
            mContext.startActivity<BusinessInfoActivity>(
                    "userIdJson" to userIdJson,
                    "urlFlag" to urlFlag,
                    "tenantId" to tenantId,
                    "cusId" to teamUser!!.id,
                    "whatPage" to 2
            )
        }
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
     * Builds the picker from the pop_recycle layout and keeps its close and confirm views in
     * fields for initListener. Runs once from initData.
     */
    private fun initTeamData() {
        val contentView = PopwindowUtil.createPopWindowView(R.layout.pop_recycle, mContext)
        val tv_top = contentView.findViewById(R.id.tv_top) as TextView
        val rv = contentView.findViewById(R.id.rv) as RecyclerView
        iv_close = contentView.findViewById(R.id.iv_close) as ImageView
        tv_ok = contentView.findViewById(R.id.tv_ok) as TextView
        tv_top.text = "\u9009\u62e9\u4eba\u5458"
        popupWindow = PopwindowUtil.createPopWindow(contentView, mContext as Activity)
        // selectList is normally still empty at this point, so this yields "[]" and the counter
        // shows 0.
        userIdJson = getSelectUserId()
        tv_num.text = selectList.size.toString()
        freshAdapter(rv)
    }

    /**
     * Builds a JSON array of the selected ids by hand. Ids a and b give ["a","b"], and an empty
     * selection gives [].
     */
    private fun getSelectUserId(): String {
        var jsonArr = StringBuilder("[")
        if (selectList.size > 0) {
            for (i in 0 until selectList.size) {
                if (i == 0) {
                    jsonArr.append("\"").append(selectList.get(i).id).append("\"")
                } else {
                    jsonArr.append(",\"").append(selectList.get(i).id).append("\"")
                }
            }
        }
        return jsonArr.append("]").toString()
    }

    /**
     * The first call creates the layout manager and adapter. Any later call only notifies, because
     * the adapter keeps the same list objects.
     */
    private fun freshAdapter(rv: RecyclerView) {
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(mContext)
            adapter = MenberAdapter(mContext!!, list, selectList)
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun getList_2() {
        // Sent as a query body for the GET. The customer id is required here, and teamUser!!
        // throws if the fragment was built without a user.
        val body = "cusId=${teamUser!!.id}"
        OkHttpUtils_.getInstance(activity as Context).doGet("api/business/getCustomerList", body, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String) {

            }
            override fun success(json: String) {
                // All three lists are reset on each response, so a repeated load never duplicates
                // members.
                list.clear()
                selectList.clear()
                upList.clear()
                val userList = Gson().fromJson(json, UserList::class.java)
                if (userList.meta.isSuccess()) {
                    val data = userList.data
                    if (data != null && data.isNotEmpty()) {
                        list.addAll(data)
                        // The initial state has every member selected and confirmed, so the first
                        // statistics cover the whole team.
                        selectList.addAll(list)
                        upList.addAll(list)
                        tv_num.text = selectList.size.toString()
                        adapter?.notifyDataSetChanged()
                    }
                    // The requests run even when the list is empty, and then cover an empty id
                    // array. They are skipped only when meta reports failure.
                    getInfoByEs(false)
                    getInfoByEs(true)
                    getInfoByJava()
                }
            }
        })
    }


    /**
     * Two independent posts share the same customer, id array and month range. Each updates its
     * own texts and ignores errors and parse exceptions.
     */
    private fun getInfoByJava() {
        //业务信息
        userIdJson = getSelectUserId()
        EasyHttp.post(AppConst.BASE_URL + "api/business/getOnlineStatistics")
                .headers("Authorization", "Bearer ${AppConst.TOKEN}")
                .params("cusId", teamUser?.id)
                .params("userIdJson", userIdJson)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {}
                    override fun onSuccess(json: String) {
                        if (JsonUtils.getFeedBackStatus(json)) {
                            try {
                                var jsonObject = JsonUtils.getFeedBackData(json);
                                // readTimes is read as a string and shown as sent, while the two
                                // counts are read as integers.
                                var readTimes = jsonObject.getString("readTimes")
                                var readNum = jsonObject.getInteger("readNum")
                                var openSurveyNum = jsonObject.getInteger("openSurveyNum");

                                tv_xs_ydwz.text = readNum.toString()
                                tv_xs_ydsc.text = readTimes.toString()
                                tv_xs_cywj.text = openSurveyNum.toString()
                            } catch (e: Exception) {
                            }
                        }
                    }
                })

        //获取活动数
        EasyHttp.post(AppConst.BASE_URL + "api/business/getActivityInfoNum")
                .headers("Authorization", "Bearer ${AppConst.TOKEN}")
                .params("cusId", teamUser?.id)
                .params("userIdJson", userIdJson)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {}
                    override fun onSuccess(json: String) {
                        if (JsonUtils.getFeedBackStatus(json)) {
                            try {
                                // The response data is a single integer, the activity count, shown
                                // directly in tv_offline_cyhd.
                                var cyhd = JsonUtils.getFeedBackDataInteger(json);
                                tv_offline_cyhd.text = cyhd.toString()
                            } catch (e: Exception) {
                            }
                        }
                    }
                })
    }
}
