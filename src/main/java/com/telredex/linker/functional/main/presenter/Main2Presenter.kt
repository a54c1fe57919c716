/*
 * Sends the home screens' HTTP requests through RxHttp with the bearer TOKEN and observes each
 * reply on the main thread. Each subscription is tied to message.target's lifecycle through
 * RxLife, so a destroyed screen stops receiving replies, and the outcome goes back through the
 * same Message. The class keeps no fields but writes process-wide values in AppConst: NEEDFRESH
 * after a successful sign-in or sign-out, orgSignTimeBean after a normal sign-out, and clickCall
 * and upTelError around call-record upload. saveCallByCallRecord stands apart: it takes no
 * Message, is not lifecycle-bound, and reports only through those flags and a stored timestamp.
 */
package com.telredex.linker.functional.main.presenter

import android.content.Context
import android.provider.CallLog
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.AppConst.BASE_URL
import com.telredex.linker.config.AppConst.TOKEN
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.main.bean.CallUnCheckBean
import com.telredex.linker.functional.main.bean.TaskUserSummaryBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.main.gson.ScrollNoticeBean
import com.telredex.linker.ui.activity_.main.home.gson.OtcSignBean
import com.telredex.linker.ui.activity_.task.utils.ContactsMsgUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.bean.OrgSignTimeBean
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.bean.TeamUser
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

/**
 * Presenter of the home screens (my tasks, team tasks) and of the screens that share their
 * requests. Success sets message.what to the code the caller's handleMessage expects, failure the
 * negated code, then HandleMessageToTarget is called; message.target must be a LifecycleOwner.
 */
class Main2Presenter : BasePresenter() {

    /**
     * 任务列表, 我的(117)或团队(118)
     */
    fun getTaskList(message: Message, map: Map<String, Any?>, team: Boolean) {
        // Separate codes let one target tell the two lists apart: team=true answers 118 or -118,
        // and team=false answers 117 or -117.
        val what = if (team) 118 else 117
        // map is added as query parameters as given; the paging and filter keys are whatever the
        // caller puts in it.
        RxHttp.get(BASE_URL + "api/otc/home/getHomeList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBeanPageList(Task::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: PageList<Task> ->
                    message.target.hideLoading()
                    // hideLoading runs before the message in both branches, so the target's
                    // loading view ends whether or not the list arrived.
                    message.what = what
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // The text is handed on so the target can tell a network error from an
                    // empty day.
                    message.str = error.errorMsg
                    // Failure negates the same code, so a failed team request arrives as -118,
                    // with the reason in message.str.
                    message.what = -what
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 签入, isOtc: 药店、诊所、商超 (the map carries the terminal's lat/lon)
     */
    fun signTask(message: Message, map: Map<String, Any?>, isOtc: Boolean) {
        // isOtc=true posts to otcSignIn and false posts to miniSignIn; both get the same form
        // fields from map.
        val url = BASE_URL + if (isOtc) "api/SignInOrOut/otcSignIn" else "api/SignInOrOut/miniSignIn"
        RxHttp.postForm(url)
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()
                    // Set only on success, before the target hears of it; a failed sign-in leaves
                    // the flag as it was.
                    AppConst.NEEDFRESH = true
                    message.what = 124
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // The reason is shown here instead of being put in message.str, unlike
                    // getTaskList, so the -124 message carries no text.
                    Tip.show(error.errorMsg)
                    message.what = -124
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 签出
     * @param batch 同时签出(miniSignOutBatch), only for non-OTC terminals
     * @param force 1: 强制签出 (firstOrE=1), after the user confirmed the server's warning
     */
    fun signOutTask(message: Message, map: Map<String, Any?>?, orgType: String?, batch: Boolean, force: Int) {
        // toMutableMap makes a new map, so adding firstOrE never writes into the caller's map; a
        // null map starts empty.
        val params = map?.toMutableMap() ?: mutableMapOf()
        // Only 1 counts as forced. Any other value, such as 2, sends "0" and is also treated as a
        // normal sign-out when the wait is saved.
        params["firstOrE"] = if (force == 1) "1" else "0"
        // orgType is checked first: pharmacy, market and clinic always use otcSignOut even when
        // batch is true. batch picks the batch endpoint only for any other type, null included.
        val url = when {
            "pharmacy" == orgType || "market" == orgType || "clinic" == orgType -> "api/SignInOrOut/otcSignOut"
            batch -> "api/SignInOrOut/miniSignOutBatch"
            else -> "api/SignInOrOut/miniSignOut"
        }
        RxHttp.postForm(BASE_URL + url)
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(params)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()
                    // Raised on success only, as after sign-in.
                    AppConst.NEEDFRESH = true
                    // A normal sign-out starts the wait before the same terminal can be signed
                    // in again; a forced one does not.
                    if (force != 1) saveSignOutTime(params["operaId"]?.toString(), orgType)
                    message.what = 125
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // The target shows the text, or on 2005001/2005005 offers a forced sign-out.
                    message.arg1 = error.errorCode
                    message.str = error.errorMsg
                    message.what = -125
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * Keeps a single record: the JSON under orgSignTimeBean is overwritten on each normal
     * sign-out, so signing out of terminal B replaces terminal A's entry, and the same bean is
     * then set in AppConst.
     */
    private fun saveSignOutTime(orgId: String?, orgType: String?) {
        val context = LinkerApplication.getInstance()
        val bean = OrgSignTimeBean()
        bean.orgId = orgId
        bean.orgType = orgType
        // Ties the record to the user who is logged in, read from preferences at the moment of
        // sign-out.
        bean.userId = SharedPreferencesUtil.getStringData(context, "user_id", "")
        // Device clock in epoch milliseconds, so a changed clock shifts any interval measured from
        // this value.
        bean.signTime = System.currentTimeMillis()
        SharedPreferencesUtil.saveStringData(context, "orgSignTimeBean", Gson().toJson(bean))
        // Set after the disk write, so memory and storage hold the same bean once this returns.
        AppConst.orgSignTimeBean = bean
    }

    /**
     * 删除任务
     */
    fun delTask(message: Message, id: String?) {
        // Like signTask, a failure shows its reason here and sends -122 without text.
        RxHttp.postForm(BASE_URL + "api/task/deleteTask")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("id", id)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()
                    message.what = 122
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -122
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 跟访, visit "1" 明访 / "0" 暗访; str carries visit back
     */
    fun createFollowTask(message: Message, id: String?, visit: String) {
        // visit is sent and, on success, echoed in message.str, so the target learns which kind of
        // follow task was created without keeping it itself.
        RxHttp.postForm(BASE_URL + "api/task/createFollowTask")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("id", id)
            .add("visit", visit)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()
                    message.what = 123
                    message.str = visit
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -123
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 滚动公告, answered with the given code (what / -what)
     */
    fun getNoticeList(message: Message, map: Map<String, Any?>, what: Int) {
        // Neither branch calls hideLoading, unlike the paged list requests; the reply only fills
        // the message fields.
        RxHttp.get(BASE_URL + "api/notice/getAppNoticeList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBeanList(ScrollNoticeBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: MutableList<ScrollNoticeBean> ->
                    message.what = what
                    // The caller chooses the code, so screens can share this request and tell the
                    // replies apart; for example, what=200 answers 200 or -200.
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.str = error.errorMsg
                    message.what = -what
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * OTC拜访目标完成情况
     */
    fun getOtcTarget(message: Message) {
        // Sends no parameters beyond the token; the reply is one OtcSignBean under 121, or -121
        // with the reason in message.str.
        RxHttp.get(BASE_URL + "api/otcplan/getUnCompleteNum")
            .addHeader("Authorization", "Bearer $TOKEN")
            .asBaseBean(OtcSignBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: OtcSignBean ->
                    message.what = 121
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.str = error.errorMsg
                    message.what = -121
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 待确认的电话任务 (made by the server from uploaded call records)
     */
    fun getWaitCheckCallTask(message: Message, map: Map<String, Any?>) {
        // map goes through as query parameters, and the results come back paged, each item a
        // CallUnCheckBean.
        RxHttp.get(BASE_URL + "api/task/unconfirmed/getUnConfirmedTaskList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBeanPageList(CallUnCheckBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: PageList<CallUnCheckBean> ->
                    message.target.hideLoading()
                    message.what = 128
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    message.str = error.errorMsg
                    message.what = -128
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 上传通话记录: after a call placed from the app (AppConst.clickCall), the connected outgoing
     * calls to AppConst.PHONENUMBER since the last upload ("phoneTimestamps") are posted. Without
     * a taskId the server keeps each one as a call task waiting to be confirmed.
     */
    fun saveCallByCallRecord(context: Context?, taskId: String?) {
        // Reads the shared AppConst values at call time, so PHONENUMBER, callCusId and the last
        // known LATITUDE and LONGITUDE must be set before this runs.
        val phone = AppConst.PHONENUMBER
        // Returns at once for a null context, when no call was started from the app, or when the
        // number is null or empty.
        if (context == null || !AppConst.clickCall || phone.isNullOrEmpty()) return
        // Cleared before the log is read, so calling this again for the same tap uploads nothing,
        // even if every upload below fails.
        AppConst.clickCall = false
        // The log query is limited to the one number in PHONENUMBER.
        val calls = ContactsMsgUtils.getCallLog(context, listOf(phone), 5)
        for (call in calls) {
            if (call.type != CallLog.Calls.OUTGOING_TYPE) continue
            // One request is sent per call with no lifecycle binding, so uploads go on after the
            // screen closes and their replies may arrive in any order.
            RxHttp.postForm(BASE_URL + "api/phone/savePhoneRecord")
                .addHeader("Authorization", "Bearer $TOKEN")
                .add("taskId", taskId)
                .add("cusId", AppConst.callCusId)
                .add("phone", call.number)
                .add("startTime", ContactsMsgUtils.stampToDate(call.date.toString()))
                .add("duration", call.duration.toString())
                .add("lat", AppConst.LATITUDE.toString())
                .add("lon", AppConst.LONGITUDE.toString())
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A later success clears the flag even after an earlier failure in the
                        // same batch, so the flag reflects the last reply to arrive.
                        AppConst.upTelError = false
                        // Calls up to this one are not read again.
                        if (call.date + 1 > SharedPreferencesUtil.getLongData(context, "phoneTimestamps", 0L))
                            // The stored value only moves forward, and callbacks run on the main
                            // thread, so the read and write don't interleave: calls dated 1000 and
                            // 900 leave 1001, whichever reply comes first.
                            SharedPreferencesUtil.saveLongData(context, "phoneTimestamps", call.date + 1)
                    },
                    OnError {
                        // phoneTimestamps does not advance for a failed call.
                        AppConst.upTelError = true
                    }
                )
        }
    }

    /**
     * 有任务的日期 of a month (yyyy-MM): the day numbers, for the calendar's dots
     */
    fun getHaveTaskDayByYearMoth(message: Message, yearMonth: String?) {
        // yearMonth goes out as the startTime parameter, with appFlag set to android.
        RxHttp.get(BASE_URL + "api/task/getDayByYearMoth")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("appFlag", "android")
            .add("startTime", yearMonth)
            .asBaseBeanList(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: MutableList<String> ->
                    message.what = 119
                    // Delivered under 119 without hideLoading, like the notice, target and
                    // summary-count requests.
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.str = error.errorMsg
                    message.what = -119
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 绑定客户电话; str carries the phone, obj the customer id
     */
    fun bindPhoneByCusId(message: Message, cusId: String?, phone: String) {
        // cusId is sent as the id field. On success, phone and cusId come back in the message, so
        // the target knows which customer got which number.
        RxHttp.postForm(BASE_URL + "api/phone/bingCusPhone")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("id", cusId)
            .add("phone", phone)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { _: String ->
                    message.target.hideLoading()
                    message.what = 126
                    message.str = phone
                    message.obj = cusId
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // Failure shows the reason here and sends -126 without text.
                    Tip.show(error.errorMsg)
                    message.what = -126
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 拜访汇总人数 of a day: the JSON text {userNum, workUserNum, notWorkUserNum}
     */
    fun getTaskSummary(message: Message, dateDay: String?) {
        // Posts dateDay as a JSON body rather than a form, and keeps the reply as an unparsed
        // String for the target.
        RxHttp.postJson(BASE_URL + "task/api/trajectory/summary/summaryData")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("dateDay", dateDay)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.what = 130
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.str = error.errorMsg
                    message.what = -130
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 拜访汇总, one row per person
     */
    fun getTaskSummaryList(message: Message, map: Map<String, Any?>) {
        // map entries become fields of the JSON body, and rows come back paged as
        // TaskUserSummaryBean.
        RxHttp.postJson(BASE_URL + "task/api/trajectory/summary/list")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBeanPageList(TaskUserSummaryBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: PageList<TaskUserSummaryBean> ->
                    message.target.hideLoading()
                    message.what = 131
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    message.str = error.errorMsg
                    message.what = -131
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 通讯录: my customers, paged, filtered by cusName
     */
    fun getCustomerList(message: Message, map: Map<String, Any?>) {
        // map is sent as query parameters, and each page item is a TeamUser of the kind
        // ContactAdapter shows.
        RxHttp.get(BASE_URL + "api/customer/quickPhone/customerList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: PageList<TeamUser> ->
                    message.target.hideLoading()
                    message.what = 129
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // Unlike getTaskList, the reason is shown here and -129 carries no text.
                    Tip.show(error.errorMsg)
                    message.what = -129
                    message.HandleMessageToTarget()
                }
            )
    }
}
