/*
 * Wraps the workflow and department-meeting HTTP endpoints as presenter calls: each public method
 * builds an RxHttp request with a bearer token, parses the reply, moves to the main thread and
 * reports back through the Message it was given. The Message's target is also cast to
 * LifecycleOwner so RxLife can tie the request to its lifecycle, and each callback first hides
 * that target's loading indicator. Results come back in message.what and message.obj, with a
 * success code for each method and the negative of it for failure, so one target can tell the
 * replies of several methods apart. Error texts are shown with Tip unless empty or "ok". The only
 * global state written is the pair of GlobalVar counters set by getTodoTaskCount.
 */
package com.telredex.linker.functional.workflow

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.ImportFormBean
import com.telredex.linker.functional.workflow.bean.ProcessParentUserBean
import com.telredex.linker.functional.workflow.bean.SignPersonBean
import com.telredex.linker.functional.workflow.bean.TemplateListBean
import com.telredex.linker.functional.workflow.bean.WorkFlowAudit
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import org.simple.eventbus.EventBus
import rxhttp.RxHttp

/**
 * Holds no fields of its own; every request reads AppConst.BASE_URL and AppConst.TOKEN when it is
 * built, so a changed token is used by the next call without recreating the presenter. If
 * message.target is not a LifecycleOwner, the cast in each method throws a ClassCastException
 * before any request is sent.
 */
class WorkPresenter : BasePresenter() {

    /**
     * 流程模板
     */
    @SuppressLint("CheckResult")
    fun workTemplateList(message: Message, map: Map<String, Any>) {
        // Posts the map as a JSON body and parses the reply as a page of TemplateListBean. On
        // success what is 1 and obj holds that page; on failure what is -1 and obj keeps whatever
        // the caller put there.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/process-definition/list")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(TemplateListBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 1
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    // Errors are toasted only when the text is non-empty and not exactly "ok". The
                    // failure code is delivered in every case, so the target can react even when
                    // nothing was shown.
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -1
                    message.HandleMessageToTarget()
                })
    }
    /**
     * 流程模板
     */
    @SuppressLint("CheckResult")
    fun getFormTemplate(message: Message, map: Map<String, Any>) {
        // Fetches the form definition as a String holding escaped JSON text. That text is turned
        // into a List<FormBean> here before delivery, unlike the other String replies in this
        // class, which are passed on raw.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/form/get")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    // The server may send the text "null" as its data. This is reported with the
                    // failure code -2 and obj left untouched, before any unescaping or parsing is
                    // done, so the target sees the same code as for a failed request.
                    if("null".equals(bean)){
                        message.what = -2
                        message.HandleMessageToTarget()
                        return@subscribe
                    }
                    // Undoes one level of string escaping so that escaped JSON text becomes parseable as a
                    // List<FormBean>. For example, `[{\"a\":1}]` becomes `[{"a":1}]`.
                    val strJson=unescapeOnce(bean)
                    var gson=Gson();
                    // TypeToken keeps the generic List<FormBean> type for Gson, which a plain
                    // class literal cannot carry because of type erasure.
                    val typeOf = object : TypeToken<List<FormBean>>() {}.type
                    val dataList = gson.fromJson<List<FormBean>>(strJson, typeOf)
                    // Success code 2 with the parsed list as obj; the target receives FormBean
                    // objects rather than text.
                    message.what = 2
                    message.obj = dataList
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -2
                    message.HandleMessageToTarget()
                })
    }
    /**
     * 流程模板
     */
    @SuppressLint("CheckResult")
    fun getFormTemplateDetail(message: Message, map: Map<String, Any>) {
        // Loads one process instance. Unlike getFormTemplate, the data string is not parsed here:
        // it is delivered as is under what = 22, and any parsing is left to the target.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/process-instance/get")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    // A literal "null" payload gives what = -22, the same code used when the
                    // request itself fails.
                    if("null".equals(bean)){
                        message.what = -22
                        message.HandleMessageToTarget()
                        return@subscribe
                    }
                    message.what = 22
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -22
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 可用审批人
     */
    @SuppressLint("CheckResult")
    fun getProcessTemplate(message: Message, map: Map<String, Any>, isDetail: Boolean = false) {
        // isDetail true selects getProcessApprovalNode and the default false selects
        // getCreateProcessApprovalNode. This is the only method here that sends its map
        // form-encoded through postForm. The reply is parsed as a plain list of
        // ProcessParentUserBean, not as a page, and is delivered under 3 or -3.
        RxHttp.postForm(if (isDetail) AppConst.BASE_URL + "task/api/bpm/process-definition/getProcessApprovalNode" else AppConst.BASE_URL + "task/api/bpm/process-definition/getCreateProcessApprovalNode")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanList(ProcessParentUserBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 3
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -3
                    message.HandleMessageToTarget()
                })
    }

    /**
     *
     * 待我审批列表
     * 0=默认待审批列表，1=已审批列表，2=抄送我的,3=我发起的
     */
    @SuppressLint("CheckResult")
    fun workFlowAudit(message: Message, map: Map<String, Any?>, type: Int = 0) {
        // type picks the list endpoint: 0 for queryTodoTaskList, 1 for queryDoneTaskList, 2 for
        // queryCopyProcessList. Any other value, for example 3 or -1, falls to
        // process-instance/list. All four share the WorkFlowAudit page parser and the codes 4 and
        // -4, so what alone does not tell the target which list came back; it has to remember the
        // type it asked for.
        var url: String = when (type) {
            0 -> {
                AppConst.BASE_URL + "task/api/bpm/task/queryTodoTaskList"
            }
            1 -> {
                AppConst.BASE_URL + "task/api/bpm/task/queryDoneTaskList"
            }
            2 -> {
                AppConst.BASE_URL + "task/api/bpm/copy/queryCopyProcessList"
            }
            else -> {
                AppConst.BASE_URL + "task/api/bpm/process-instance/list"
            }
        }
        // The map may hold null values, since its type is Map<String, Any?>; it is added to the
        // JSON body as given.
        RxHttp.postJson(url)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(WorkFlowAudit::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 4
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -4
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 创建流程
     */
    @SuppressLint("CheckResult")
    fun createProcess(message: Message, map: Map<String, Any>) {
        // Creates a process instance. The server's data string is passed through unparsed as obj
        // with what = 5, and failure gives -5.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/process-instance/create")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 5
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -5
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 流程驳回
     */
    @SuppressLint("CheckResult")
    fun workFlowReject(message: Message, map: Map<String, Any?>) {
        // Rejects a task. It uses the same request shape as the other JSON posts and returns codes
        // 6 and -6, but it handles one error code in its own way.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/task/reject")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 6
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        // With error code 20010 the text is not toasted but stored in message.str,
                        // so the target decides how to present it. With any other code the text is
                        // toasted and str keeps its previous value. An empty or "ok" text skips
                        // both branches.
                        if (error.errorCode == 20010) {
                            message.str = error.errorMsg
                        } else {
                            Tip.show(error.errorMsg)
                        }

                    }
                    message.what = -6
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 会议审批
     */
    @SuppressLint("CheckResult")
    fun workFlowApprove(message: Message, map: Map<String, Any?>) {
        // Approves a task. Same shape as workFlowReject, with codes 7 and -7 and the same 20010
        // handling, where the text goes to message.str instead of a toast.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/task/approve")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 7
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        if (error.errorCode == 20010) {
                            message.str = error.errorMsg
                        } else {
                            Tip.show(error.errorMsg)
                        }
                    }
                    message.what = -7
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 待办消息点
     */
    @SuppressLint("CheckResult")
    fun getTodoTaskCount(message: Message) {
        // Takes no map, so the request carries only the auth header. On failure no error text is
        // toasted and only -8 is delivered.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/task/getTodoTaskCount")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 8
                    // obj is the raw JSON string. The counts parsed from it are also kept globally
                    // below.
                    message.obj = bean
                    // bean must be JSON object text for JSONObject to accept it. optInt gives 0
                    // for a key that is missing or not numeric, so an absent field resets the
                    // matching global counter to 0.
                    var jsonObject = JSONObject(bean)
                    GlobalVar.todoTaskCount = jsonObject.optInt("todoTaskCount");
                    GlobalVar.copyUnReadCount = jsonObject.optInt("copyUnReadCount");
                    // Posted after both globals are written, so subscribers on the tag
                    // eventbus_update_workFlow_point read the new counts when they handle it. The
                    // target's own message is sent only after that.
                    EventBus.getDefault().post("", "eventbus_update_workFlow_point");
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    message.what = -8
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 部门会议
     */
    @SuppressLint("CheckResult")
    fun meetingCreate(message: Message, map: Map<String, Any?>) {
        // Creates a department meeting from the map. The data string is passed on as obj under 9;
        // failure gives -9.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/depart-meeting/create")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 9
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -9
                    message.HandleMessageToTarget()
                })
    }


    /**
     * 获取部门会议详情
     */
    @SuppressLint("CheckResult")
    fun getMeetingDetail(message: Message, processInstanceId: String, modelKey: String) {
        // modelKey "KSH_HX" switches to the depart-meeting-verify service. Any other key, an empty
        // one included, stays on depart-meeting. updateMeetingDetail makes the same switch, so for
        // a given key the get and update calls go to the same service.
        var url = AppConst.BASE_URL + "task/api/depart-meeting/get"
        if ("KSH_HX" == modelKey) {
            url = AppConst.BASE_URL + "task/api/depart-meeting-verify/get"
        }
        // Sent as GET with processInstanceId as the only parameter. The raw data string comes back
        // as obj under what = 10.
        RxHttp.get(url)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("processInstanceId", processInstanceId)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 10
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -10
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 更新部门会议详情
     */
    @SuppressLint("CheckResult")
    fun updateMeetingDetail(message: Message, map: Map<String, Any?>, modelKey: String) {
        // Uses the same "KSH_HX" switch as getMeetingDetail to choose between the depart-meeting
        // and depart-meeting-verify update paths.
        var url = AppConst.BASE_URL + "task/api/depart-meeting/update"
        if ("KSH_HX" == modelKey) {
            url = AppConst.BASE_URL + "task/api/depart-meeting-verify/update"
        }
        RxHttp.postJson(url)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 11
                    // obj is the request map, not the reply, so the target receives the values it
                    // just sent. The reply bean is not used.
                    message.obj = map
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -11
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 会签，提交，暂存会议底稿
     * opera =1, 更新上传底稿，2 签出，3 提交，暂存文件附件
     */
    @SuppressLint("CheckResult")
    fun meetingUpdateSign(message: Message, map: Map<String, Any?>, opera: Int) {
        // opera 3 posts to updateSignFile; 1, 2 and any other value post to updateSign. Success is
        // what = 12 for every opera value, so the target must remember which opera it requested.
        RxHttp.postJson(if (opera == 3) AppConst.BASE_URL + "task/api/depart-meeting/updateSignFile" else AppConst.BASE_URL + "task/api/depart-meeting/updateSign")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 12
                    message.obj = bean
                    // Only opera 2 and 3 show a toast here; for opera 1 or any other value,
                    // showing success is left to the target. The toast appears before the message
                    // is handed over.
                    if(opera==2){
                        UIUtils.showToast("签出成功，请在三天内进行核销");
                    }else if(opera==3){
                        UIUtils.showToast("保存成功");
                    }

                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -12
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 获取可核销人列表
     */
    @SuppressLint("CheckResult")
    fun getSignList(message: Message, map: Map<String, Any>, from: String) {
        // Sent as GET, so the map's entries become request parameters rather than a JSON body. The
        // result is a page of SignPersonBean under 13, or -13 on failure.
        RxHttp.get(AppConst.BASE_URL + "task/api/depart-meeting-verify/getWriteOffUserList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(SignPersonBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 13
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -13
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 核销 创建
     */
    @SuppressLint("CheckResult")
    fun meetingCreateHX(message: Message, map: Map<String, Any?>) {
        // Creates the write-off record through the depart-meeting-verify service. The data string
        // is passed on under 14; failure gives -14.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/depart-meeting-verify/create")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 14
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -14
                    message.HandleMessageToTarget()
                })
    }

    /**
     * 搜索列表形式 1办公 2会议
     */
    @SuppressLint("CheckResult")
    fun importFormSearch(message: Message, map: Map<String, Any?>, formType: String?) {
        // Both branches produce a builder typed RxHttp<*, *>, so a single parse-and-subscribe
        // chain below serves either request.
        var observable: RxHttp<*, *>
        // formType "1" posts JSON to process-instance/selectList. Any other value, null included,
        // sends a GET to depart-meeting/formList. Both replies are parsed as ImportFormBean pages
        // and share the codes 15 and -15.
        observable = if ("1" == formType) {
            RxHttp.postJson(AppConst.BASE_URL + "task/api/bpm/process-instance/selectList")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addAll(map)
        } else {
            RxHttp.get(AppConst.BASE_URL + "task/api/depart-meeting/formList")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addAll(map)
        }
        observable.asBaseBeanPageList(ImportFormBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 15
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -15
                    message.HandleMessageToTarget()
                })
    }


    /**
     * Wraps text in double quotes and lets Gson read the result as one JSON string literal, which
     * resolves each escape sequence once: for example \" becomes " and \\ becomes a single
     * backslash. If Gson throws a JsonParseException, the input is returned unchanged, so the
     * caller goes on to parse the original text.
     */
    private fun unescapeOnce(text: String): String =
            try {
                Gson().fromJson("\"" + text + "\"", String::class.java)
            } catch (e: JsonParseException) {
                text
            }

    /**
     * 调查问卷的资料标签
     */
    @SuppressLint("CheckResult")
    fun getDataLabelList(message: Message, map: Map<String, Any>) {
        // Calls the api/exambank path instead of the task/api paths used by the rest of this
        // class. The reply is a page of plain Strings, delivered under 16, or -16 on failure.
        RxHttp.get(AppConst.BASE_URL + "api/exambank/findBankTag")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(message.target as LifecycleOwner))
                .subscribe({ bean ->
                    message.target.hideLoading()
                    message.what = 16
                    message.obj = bean
                    message.HandleMessageToTarget()
                }, OnError { error ->
                    message.target.hideLoading()
                    if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok") {
                        Tip.show(error.errorMsg)
                    }
                    message.what = -16
                    message.HandleMessageToTarget()
                })
    }
}
