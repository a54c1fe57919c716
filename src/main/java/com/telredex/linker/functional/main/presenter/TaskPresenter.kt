/*
 * Wraps the task-related backend calls for one screen and hands each result back through a shared
 * Message object. Every Message-based method follows the same path: it builds a GET or form POST
 * against BASE_URL with the Bearer TOKEN header, switches to the main thread, ties the
 * subscription to the target's lifecycle, hides the loading view, and sets a reply code before
 * calling HandleMessageToTarget. Success uses codes 1 to 11, one per method, and failure uses the
 * same number negated. The target must therefore be a LifecycleOwner, or the cast fails. The one
 * suspend method skips Message and returns its parsed list directly.
 */
package com.telredex.linker.functional.main.presenter

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst.BASE_URL
import com.telredex.linker.config.AppConst.PHONETASK
import com.telredex.linker.config.AppConst.TOKEN
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.main.bean.CallUnCheckBean
import com.telredex.linker.functional.main.bean.LastStockBean
import com.telredex.linker.functional.utils.RecordTaskUtils2
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.bean.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait

/**
 * Holds no fields of its own. BASE_URL and TOKEN are read inside each string template at call
 * time, so a token set after login is used by the next request.
 */
class TaskPresenter : BasePresenter() {


    /**
     * 获取任务详情
     */
    fun getTaskDetail(
        message: Message,
        map: Map<String, Any>,
        isOtc: Boolean,
    ) {
        // The OTC flag only swaps the endpoint. Both variants send the same map as query
        // parameters and parse the body into Task.
        var base_url = BASE_URL + "api/task/getTask"
        if (isOtc) base_url = BASE_URL + "api/OTCProduct/getFeedBackOtcById"
        RxHttp.get(base_url)
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBean(Task::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: Task ->
                    message.target.hideLoading()
                    message.what = 1
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // Failure is shown to the user here, so the target only needs to react to what
                    // = -1.
                    Tip.show(error.errorMsg)
                    message.what = -1
                    message.HandleMessageToTarget()
                }
            )
    }


    /**
     * 获取tasko的填写布局
     * @param visitTypeId 拜访类型
     */
    fun getTaskLayout(
        message: Message, visitTypeId: String?,
        visitType: String? = null,
        taskType: Int = 0,
    ) {
        // The choice of endpoint depends on visitTypeId. TextUtils.isEmpty treats null and ""
        // alike, so either one falls through to the visit-type lookup.
        val map: MutableMap<String, Any> = mutableMapOf()
        // This lateinit local is assigned in both branches before the request reads it.
        lateinit var base_url: String
        if (!TextUtils.isEmpty(visitTypeId)) {
            map["dictId"] = visitTypeId ?: ""
            base_url = BASE_URL + "api/taskfield/getTaskFieldInfor"
        } else {
            // For example, getTaskLayout(msg, null, "x") sends visitType=x and the default
            // taskType=0 to the ByVisitType endpoint. A null visitType is sent as an empty string.
            map["visitType"] = visitType ?: ""
            map["taskType"] = taskType
            base_url = BASE_URL + "api/taskfield/getTaskFieldInforByVisitType"
        }


        RxHttp.get(base_url)
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBeanList(LayoutItemBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: MutableList<LayoutItemBean> ->
                    message.target.hideLoading()
                    message.what = 2
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // Unlike most failure paths in this class, no toast is shown. The ErrorInfo
                    // itself goes into obj, so the target decides how to report a layout failure.
                    message.obj = error
                    message.what = -2
                    message.HandleMessageToTarget()
                }
            )
    }


    /**
     * 任务反馈
     * @param signOut 是否是签退
     */
    fun feedback(
        message: Message,
        map: MutableMap<String, Any>,
        isOtc: Boolean,
        signOut: Boolean,
        isForce: Boolean,
    ) {
        var base_url = BASE_URL + "api/task/v2/updateTaskBack"

        // This writes into the caller's map, so firstOrE=1 stays in that map if it is reused for a
        // later call.
        if (isForce) map["firstOrE"] = "1"

        if (isOtc) base_url = BASE_URL + "api/OTCProduct/v2/otcFeedBack"

        RxHttp.postForm(base_url)
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()

                    // The map is captured by the callback and read again below to find the task id
                    // after the server accepts the feedback.
                    message.what = 3
                    // arg2 carries signOut as 1 or 0 so the target can tell a sign-out feedback
                    // from a regular one with the same what = 3.
                    message.arg2 = if (signOut) 1 else 0
                    message.obj = bean
                    // The shared PHONETASK is cleared only on accepted feedback; failure leaves it
                    // set.
                    PHONETASK = null
                    // OTC feedback is keyed by taskInforId, other feedback by id. An absent key
                    // yields the text "null", because toString on a null Any? returns "null".
                    val taskId = if (isOtc) map["taskInforId"].toString() else map["id"].toString()
                    // The target is notified before the local record cleanup, so a cleanup error
                    // can never hold back the success message.
                    message.HandleMessageToTarget()

                    // Any exception from removing the id is dropped, and the feedback still counts
                    // as done for the UI.
                    try {
                        RecordTaskUtils2.delTaskIdSet(taskId)
                    } catch (e: Exception) {

                    }

                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -3
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 补填任务反馈
     */
    fun taskSupplement(
        message: Message,
        id: String,
        text: String,
    ) {
        // Only the two form fields id and suppletNotes are posted. There is no map here, so
        // callers cannot add extra fields.
        RxHttp.postForm(BASE_URL + "api/task/updateTaskSupplet")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("id", id)
            .add("suppletNotes", text)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()

                    message.what = 4
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -4
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 获取上期库存数据
     */
    fun getLastStock(message: Message, orgId: String, productId: String) {
        // Stock is looked up by the pair orgId and productId, sent as query parameters.
        RxHttp.get(BASE_URL + "api/OTCProduct/getLastQuantityInfor")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("orgId", orgId)
            .add("productId", productId)
            .asBaseBean(LastStockBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: LastStockBean ->
                    message.target.hideLoading()

                    message.what = 5
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // The failure is silent: no toast and obj is left untouched, so the target
                    // should rely on what = -5 alone.
                    message.what = -5
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 获取未确认任务详情
     */
    fun getUnConfirmedTaskInfo(message: Message, id: String) {
        // The id is sent as a query parameter and the body is parsed into CallUnCheckBean.
        RxHttp.get(BASE_URL + "api/task/unconfirmed/getUnConfirmedTaskInfo")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("id", id)
            .asBaseBean(CallUnCheckBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: CallUnCheckBean ->
                    message.target.hideLoading()

                    message.what = 6
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    // As with the stock lookup, failure shows nothing and sets only the negative
                    // code.
                    message.what = -6
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 生成未确认任务
     */
    fun createUnconfirmedTask(message: Message, map: MutableMap<String, Any>) {
        // The caller's map is posted as form fields unchanged, and the server's string reply is
        // passed on in obj.
        RxHttp.postForm(BASE_URL + "api/task/unconfirmed/createUnconfirmedTask")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()

                    message.what = 7
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -7
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 删除未确认任务
     */
    fun deleteUnconfirmedTask(message: Message, id: String) {
        // The only field posted for deletion is id. A success reply arrives as what = 8 with the
        // server string in obj.
        RxHttp.postForm(BASE_URL + "api/task/unconfirmed/deleteUnconfirmedTask")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("id", id)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()

                    message.what = 8
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -8
                    message.HandleMessageToTarget()
                }
            )
    }


    /**
     * 创建微信任务
     */
    fun createWxTas(message: Message, map: MutableMap<String, Any>) {
        // It follows the same form-post flow as the other create calls, but targets the WeChat
        // task endpoint and uses codes 9 and -9.
        RxHttp.postForm(BASE_URL + "api/task/wx/createWxTask")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()

                    message.what = 9
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -9
                    message.HandleMessageToTarget()
                }
            )
    }


    /**
     * The organisation type is mapped to a dictionary key. For example, both "manufact" and
     * "hospital" resolve to the same key. Any other value sends an empty type, so an unknown
     * orgType still makes the request and leaves the result to the server.
     */
    fun getTaskVisitType(message: Message, orgType: String) {
        // 根据机构类型生成对应的字典键
        val param = when (orgType) {
            "manufact" -> "orgnanize_visit_type"
            "market" -> "market_visit_type"
            "distributor" -> "distributor_visit_type"
            "clinic" -> "clinic_visit_type"
            "pharmacy" -> "pharmacy_visit_type"
            "hospital" -> "orgnanize_visit_type"
            "individual" -> "individual_visit_type"
            else -> ""
        }

        // The dictionary endpoint returns a list, hence asBaseBeanList. Success hands
        // MutableList<DictBean> to the target as what = 10.
        RxHttp.get(BASE_URL + "api/utils/v2/getDictByKey")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("type", param)
            .asBaseBeanList(DictBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: MutableList<DictBean> ->
                    message.target.hideLoading()

                    message.what = 10
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -10
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * 新生成一个任务
     */
    fun createTask(message: Message, isOtc: Boolean, map: MutableMap<String, Any>) {
        // isOtc selects the OTC product endpoint. Both variants post the same form map and report
        // through codes 11 and -11.
        var base_url = BASE_URL + "api/task/createTask"
        if (isOtc)
            base_url = BASE_URL + "api/OTCProduct/saveOTCProductTask"
        RxHttp.postForm(base_url)
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { bean: String ->
                    message.target.hideLoading()

                    message.what = 11
                    message.obj = bean
                    message.HandleMessageToTarget()
                },
                OnError { error: ErrorInfo ->
                    message.target.hideLoading()
                    Tip.show(error.errorMsg)
                    message.what = -11
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * The opt-in is needed because typeOf(...).javaType is experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getSameCreateTimePicList(taskId: String?): List<SeeTaskPicBean>? {
        // An absent or empty id returns null without any request, the same value the caller gets
        // from a failed request.
        if (taskId.isNullOrEmpty()) return null

        // There is no Message or lifecycle binding here; the call runs in the caller's coroutine.
        // The full generic Type is given to ResponseParser so the List element type survives
        // erasure, and tryAwait returns null instead of throwing on failure.
        return RxHttp.get(BASE_URL + "api/task/getSameCreateTimePicList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("id", taskId)
            .toParser(ResponseParser<List<SeeTaskPicBean>>(typeOf<List<SeeTaskPicBean>>().javaType))
            .tryAwait()
    }
}
