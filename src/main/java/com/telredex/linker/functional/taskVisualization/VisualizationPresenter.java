/*
 * Sends authenticated HTTP requests for the task-visualization screens and returns each result to
 * the view through the Message it was given. Each method builds a form, JSON or GET request with a
 * bearer token taken from AppConst. It moves delivery to the Android main thread and binds the
 * subscription to the target's lifecycle through RxLife. On success it stores the reply in msg.str
 * (raw text) or msg.obj (a parsed bean), sets msg.what to a code the target uses to tell replies
 * apart, and calls HandleMessageToTarget. On failure most methods hide the loading indicator, then
 * either recycle the message without replying or send the negative of the success code. No state
 * is kept between calls.
 */
package com.telredex.linker.functional.taskVisualization;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.taskVisualization.bean.MapTaskNumDBean;
import com.telredex.linker.functional.taskVisualization.bean.TaskListBean;
import com.telredex.linker.functional.taskVisualization.bean.TaskStatisticsCusDBean;
import com.telredex.linker.functional.taskVisualization.bean.TaskStatisticsHomeBean;
import com.telredex.linker.functional.taskVisualization.bean.TaskStatisticsOrgDBean;
import com.telredex.linker.utils.LogJ;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpJsonParam;
import rxhttp.RxHttpNoBodyParam;

/**
 * Has no fields of its own, so its methods do not depend on each other and may be called in any
 * order or at the same time.
 */
public class VisualizationPresenter extends BasePresenter {

    /**
     * The caller puts the form fields in msg.obj as a Map, and the message target must be a
     * LifecycleOwner, since the target is cast for RxLife. The what argument lets the caller
     * choose the reply code, unlike the sibling methods, which fix theirs.
     */
    public void requestTaskNum(Message msg, int what) {

        // This is an unchecked cast, so a msg.obj that is not a Map fails here with a
        // ClassCastException before any request is sent.
        Map<String, Object> params = (Map<String, Object>) msg.obj;

        // requestMapTaskNum and requestMapTaskList post to this same search endpoint; only the
        // form fields and the reply code differ between the three methods.
        RxHttpFormParam postForm = RxHttp.postForm(AppConst.BASE_URL + "task/api/search/getEsQueryResult")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        postForm.addAll(params).asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    LogJ.w("scene_json:" + s);
                    msg.getTarget().hideLoading();
                    // The code is set before parsing, so the target reads it together with the
                    // rewritten body in msg.str.
                    msg.what = what;
                    // data arrives as a JSON string holding the search result; it is parsed and
                    // put back as an object, so {"data":"{\"n\":1}"} becomes {"data":{"n":1}},
                    // with the escapes inside its text kept.
                    JsonObject body = JsonParser.parseString(s).getAsJsonObject();
                    // If the reply has no data key, get returns null, instanceof is false, and the
                    // body is forwarded unchanged; a data value that is already an object or array
                    // is also left as it is.
                    if (body.get("data") instanceof JsonPrimitive)
                        body.add("data", JsonParser.parseString(body.get("data").getAsString()));
                    msg.str = body.toString();
                    LogJ.w("result:" + msg.str);
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.getTarget().showMessage(throwable.getMessage());
                    // On failure no reply reaches the target; the view only sees the text from
                    // showMessage, and the message goes back to its pool.
                    msg.recycle();
                    LogJ.w("throwable: " + throwable.getMessage());
                });
    }

    /**
     * Takes no parameters and answers with code 2000 and the raw city tree text; neither branch
     * calls hideLoading.
     */
    public void requestProvinceCity(Message msg) {

        RxHttpNoBodyParam get = RxHttp.get(AppConst.BASE_URL + "api/utils/getCityTree")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);

        get.asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    LogJ.w("scene_json:" + s);
                    msg.what = 2000;
                    msg.str = s;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    // A failure only recycles the message and logs it, so the view receives no
                    // callback and no error text.
                    msg.recycle();
                    LogJ.w("scene_json:" + throwable.getMessage());
                });
    }


    public void geTaskStatistics(final Message msg) {
        Map<String, Object> params = (Map<String, Object>) msg.obj;

        RxHttpFormParam postForm = RxHttp.postForm(AppConst.BASE_URL + "api/data/statistics/v2/getTaskStatistics")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        // Both timeouts are set to 60 * 1000 = 60000, which RxHttp takes as milliseconds, i.e. one
        // minute each for reading and writing.
        postForm.addAll(params).readTimeout(60 * 1000)
                .writeTimeout(60 * 1000)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    // The same analytics event id is logged on success and on failure, with a
                    // different label, so the two outcomes can be counted apart.
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "taskVisualization_selectDate", "点击今天数据刷新出来");
                    LogJ.w("geTaskStatistics:" + s);
                    msg.getTarget().hideLoading();
                    // Code 100 carries the raw statistics text in msg.str; a failure recycles the
                    // message, so the target gets no reply.
                    msg.what = 100;
                    msg.str = s;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "taskVisualization_selectDate", "点击今天数据没刷新出来");
                    msg.getTarget().hideLoading();
                    msg.recycle();
                    LogJ.w("geTaskStatistics:" + throwable.getMessage());
                });
    }

    /**
     * type chooses both the endpoint and the bean class. 101 posts to statictisOrg and parses
     * TaskStatisticsOrgDBean, and 102 posts to statictisCus and parses TaskStatisticsCusDBean.
     * Only these two values set the class.
     */
    public void getOrgCusStatisticsInfo(final Message msg, int type, Map<String, Object> params) {
        String baseurl =AppConst.BASE_URL + "task/api/task/statistics/statictisOrg";
        Class clazz = null;
        if (type == 101) {
            clazz = TaskStatisticsOrgDBean.class;
            baseurl = AppConst.BASE_URL + "task/api/task/statistics/statictisOrg";

        } else if (type == 102) {
            clazz = TaskStatisticsCusDBean.class;
            baseurl = AppConst.BASE_URL + "task/api/task/statistics/statictisCus";
        }

        // The parameters come as an argument rather than from msg.obj, which leaves msg.obj free
        // to carry the parsed bean back in the success branch.
        RxHttpJsonParam json = RxHttp.postJson(baseurl)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);

        ((ObservableLife) json.addAll(params)
                .asBaseBean(clazz)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget())))
                .subscribe(c -> {
                    msg.getTarget().hideLoading();
                    // The reply code is the type itself, so the view receives 101 for organisation
                    // data and 102 for customer data.
                    msg.what = type;
                    msg.obj = c;
                    msg.HandleMessageToTarget();
                }, (Consumer<Throwable>) throwable -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                    LogJ.w("geTaskStatistics:" + throwable.getMessage());
                });
    }

    /**
     * isTaskNum true posts to getVisitingUserMap, and false to getVisitingTaskMap; both reply with
     * code 103 and the raw text.
     */
    public void getVisitingTaskMap(final Message msg, boolean isTaskNum) {
        String baseurl =AppConst.BASE_URL + "api/data/statistics/getVisitingTaskMap";
        if (isTaskNum) {
            baseurl = AppConst.BASE_URL + "api/data/statistics/getVisitingUserMap";
        }

        Map<String, Object> params = (Map<String, Object>) msg.obj;

        RxHttpFormParam postForm = RxHttp.postForm(baseurl)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        postForm.addAll(params).readTimeout(60 * 1000)
                .writeTimeout(60 * 1000)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "taskVisualization_clickVistPage", "从“今天”进入正在拜访，数据刷新出来了");
                    LogJ.w("geTaskStatistics:" + s);
                    msg.getTarget().hideLoading();
                    msg.what = 103;
                    msg.str = s;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "taskVisualization_clickVistPage", "从“今天”进入正在拜访，数据没刷新出来了");
                    msg.getTarget().hideLoading();
                    // Unlike the recycling branches, this failure sends -103 to the target, so the
                    // view always gets a callback and can leave its waiting state.
                    msg.what = -103;
                    msg.HandleMessageToTarget();
                    LogJ.w("geTaskStatistics:" + throwable.getMessage());
                });
    }


    /**
     * The coordinates are sent as lon and lat query fields on a GET request; the reply uses code
     * 111, and a failure recycles the message without replying.
     */
    public void getCurrentPosition(final Message msg, double startLongitude, double startLatitude) {
        RxHttpNoBodyParam get = RxHttp.get(AppConst.BASE_URL + "api/data/statistics/getCurrentPosition")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);

        get.add("lon", startLongitude).
                add("lat", startLatitude).asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    LogJ.w("geTaskStatistics:" + s);
                    msg.getTarget().hideLoading();
                    msg.what = 111;
                    msg.str = s;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.recycle();
                    LogJ.w("geTaskStatistics:" + throwable.getMessage());
                });
    }


    public void requestMapTaskNum(Message msg) {

        Map<String, Object> params = (Map<String, Object>) msg.obj;

        RxHttpFormParam postForm = RxHttp.postForm(AppConst.BASE_URL + "task/api/search/getEsQueryResult")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        postForm.addAll(params).asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    LogJ.w("scene_json:" + s);
                    msg.getTarget().hideLoading();
                    // Code 112 marks map task counts. On failure the target gets both a toast and
                    // a -112 message, so the view must handle both.
                    msg.what = 112;
                    // The same unwrapping as in requestTaskNum: data's JSON string is parsed and
                    // put back as an object.
                    JsonObject body = JsonParser.parseString(s).getAsJsonObject();
                    if (body.get("data") instanceof JsonPrimitive)
                        body.add("data", JsonParser.parseString(body.get("data").getAsString()));
                    msg.str = body.toString();
                    LogJ.w("result:" + msg.str);
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.what = -112;
                    msg.getTarget().showMessage(throwable.getMessage());
                    msg.HandleMessageToTarget();
                    LogJ.w("throwable: " + throwable.getMessage());
                });
    }


    public void requestMapTaskList(Message msg) {

        Map<String, Object> params = (Map<String, Object>) msg.obj;

        RxHttpFormParam postForm = RxHttp.postForm(AppConst.BASE_URL + "task/api/search/getEsQueryResult")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        postForm.addAll(params).asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    LogJ.w("scene_json:" + s);
                    msg.getTarget().hideLoading();
                    // Code 113 marks the map task list; its failure path mirrors requestMapTaskNum
                    // with -113.
                    msg.what = 113;
                    // The same unwrapping as in requestTaskNum: data's JSON string is parsed and
                    // put back as an object.
                    JsonObject body = JsonParser.parseString(s).getAsJsonObject();
                    if (body.get("data") instanceof JsonPrimitive)
                        body.add("data", JsonParser.parseString(body.get("data").getAsString()));
                    msg.str = body.toString();
                    LogJ.w("result:" + msg.str);
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.what = -113;
                    msg.getTarget().showMessage(throwable.getMessage());
                    msg.HandleMessageToTarget();
                    LogJ.w("throwable: " + throwable.getMessage());
                });
    }

    public void getVisitingTaskMapList(final Message msg) {
        // Lists visiting tasks for an organisation using the form fields in msg.obj, with
        // one-minute timeouts. Success replies 114 with raw text, and failure replies -114 without
        // a toast.
        String baseurl =AppConst.BASE_URL + "api/data/statistics/getVisitingTaskMapByOrgId";

        Map<String, Object> params = (Map<String, Object>) msg.obj;

        RxHttpFormParam postForm = RxHttp.postForm(baseurl)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        postForm.addAll(params).readTimeout(60 * 1000)
                .writeTimeout(60 * 1000)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    LogJ.w("geTaskStatistics:" + s);
                    msg.getTarget().hideLoading();
                    msg.what = 114;
                    msg.str = s;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.what = -114;
                    msg.HandleMessageToTarget();
                    LogJ.w("geTaskStatistics:" + throwable.getMessage());
                });
    }

    public void getVisitingMapByUserId(final Message msg) {
        // Same flow as getVisitingTaskMapList but keyed by user, replying 115 or -115. This call
        // sets no custom timeouts, so it uses the client defaults.
        String baseurl =AppConst.BASE_URL + "api/data/statistics/getVisitingMapByUserId";

        Map<String, Object> params = (Map<String, Object>) msg.obj;
        RxHttpFormParam postForm = RxHttp.postForm(baseurl)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        postForm.addAll(params)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    LogJ.w("geTaskStatistics:" + s);
                    msg.getTarget().hideLoading();
                    msg.what = 115;
                    msg.str = s;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.what = -115;
                    msg.HandleMessageToTarget();
                    LogJ.w("geTaskStatistics:" + throwable.getMessage());
                });
    }

    //得到基本数据
    public void getBasicData(final Message msg, Map<String, Object> params) {

        // The parameters come as an argument. Success replies 116 with the raw text. Failure
        // replies -116 with no toast and no log, so the view alone decides what to show.
        RxHttpFormParam postForm = RxHttp.postForm(AppConst.BASE_URL + "api/data/statistics/getBasicData")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        postForm.addAll(params)
                .readTimeout(60 * 1000)
                .writeTimeout(60 * 1000).asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(s -> {
                    msg.getTarget().hideLoading();
                    msg.what = 116;
                    msg.str = s;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.what = -116;
                    msg.HandleMessageToTarget();
                });
    }


    //首页数据
    public void getHomeData(final Message msg, Map<String, Object> params) {

        // Posts the parameters as a JSON body and lets RxHttp parse the reply into a
        // TaskStatisticsHomeBean, which is delivered in msg.obj with code 120.
        RxHttpJsonParam json = RxHttp.postJson(AppConst.BASE_URL + "task/api/task/statistics/mhome")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        json.addAll(params)
                .asBaseBean(TaskStatisticsHomeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(c -> {
                    msg.getTarget().hideLoading();
                    msg.what = 120;
                    msg.obj = c;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    // The analytics event is logged only when the home request fails; success
                    // records nothing.
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_task_visible_fail");
                    msg.getTarget().hideLoading();
                    msg.what = -120;
                    // Concatenating with "" turns a null exception message into the text "null",
                    // so showMessage never receives null; the same guard appears in the next two
                    // methods.
                    msg.getTarget().showMessage("" + throwable.getMessage());
                    msg.HandleMessageToTarget();
                });
    }


    //地图任务数量
    public void getMapNumData(final Message msg, Map<String, Object> params, boolean isVisiting) {
        // isVisiting switches from the total task count endpoint to the visiting task endpoint.
        // Both replies parse into MapTaskNumDBean and use code 121.
        String url = AppConst.BASE_URL + "task/api/task/statistics/statictisTaskNum";
        if (isVisiting)
            url = AppConst.BASE_URL + "task/api/task/statistics/statictisVisitingTask";

        RxHttpJsonParam json = RxHttp.postJson(url)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        json.addAll(params)
                .asBaseBean(MapTaskNumDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(c -> {
                    msg.getTarget().hideLoading();
                    msg.what = 121;
                    msg.obj = c;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.what = -121;
                    msg.getTarget().showMessage("" + throwable.getMessage());
                    msg.HandleMessageToTarget();
                });
    }

    //任务列表
    public void getTaskInfoForList(final Message msg, Map<String, Object> params) {

        // Fetches the task list as a TaskListBean for msg.obj with code 122. A failure sends -122
        // and a toast, matching getMapNumData.
        RxHttpJsonParam json = RxHttp.postJson(AppConst.BASE_URL + "task/api/task/statistics/getTaskInfoForList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN);
        json.addAll(params).asBaseBean(TaskListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(c -> {
                    msg.getTarget().hideLoading();
                    msg.what = 122;
                    msg.obj = c;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    msg.what = -122;
                    msg.getTarget().showMessage("" + throwable.getMessage());
                    msg.HandleMessageToTarget();
                });
    }

}
