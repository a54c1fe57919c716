/*
 * Sends authenticated HTTP requests for the task screens and reports each outcome back to the
 * calling view through the Message it was given. Every method adds the bearer token from AppConst
 * and ties the subscription to the view's lifecycle through RxLife. When a request ends, each
 * method hides the loading indicator, sets msg.what to a result code and puts the payload in
 * msg.obj or msg.str, then dispatches with HandleMessageToTarget. Success codes are positive, and
 * every method except getRangeOrgByCoordinate reports failure with the same code negated, so the
 * view's handler can tell the outcomes apart by sign. Each Message's target must be a
 * LifecycleOwner, or the cast throws ClassCastException.
 */
package com.telredex.linker.functional.task;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.main.bean.FootprintDBean;
import com.telredex.linker.functional.task.bean.TrajectoryBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.bean.survey.Survey;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import rxhttp.RxHttp;

public class TaskPresenter extends BasePresenter {
    /**
     * Sends params as query parameters and delivers a list of Device under the what code the
     * caller chooses. Results are observed on Schedulers.computation() rather than the Android
     * main thread used by the other methods, so both callbacks run off the UI thread.
     */
    public void getRangeOrgByCoordinate(Message msg, Map<String, Object> params, int what) {
        RxHttp.get(AppConst.BASE_URL+"api/organize/v3/getRangeOrgByCoordinate")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(params)
                .asBaseBeanList(Device.class)
                .observeOn(Schedulers.computation())//异步线程
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = what;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    // On failure the view shows the throwable's text and the message is recycled
                    // without being dispatched, so the target's handler never receives a failure
                    // code for this request.
                    msg.getTarget().hideLoading();
                    msg.getTarget().showMessage(throwable.getMessage());
                    msg.recycle();
                    LogJ.w("throwable: " + throwable.getMessage());
                });
    }


    /**
     * Fetches the user's sign-in state as a raw string and puts the body in msg.str unparsed,
     * leaving its meaning to the handler.
     */
    public void checkCanDoTask(Message msg, int what) {
        RxHttp.get(AppConst.BASE_URL+"api/SignInOrOut/getSignStateByUser")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(str -> {
                    msg.getTarget().hideLoading();
                    msg.what = what;
                    msg.str = str;
                    msg.HandleMessageToTarget();
                }, throwable -> {
                    msg.getTarget().hideLoading();
                    // Failure is signalled only by the negated code, for example what 5 becomes
                    // -5, and no error text is attached.
                    msg.what = -what;
                    msg.HandleMessageToTarget();
                });
    }

    /**
     * 拜访轨迹
     */
    public void trajectoryList(Message msg, Map<String, Object> params) {
        // Posts params as a JSON body and expects a list of TrajectoryBean; the codes are fixed at
        // 11 and -11, so the caller cannot choose them.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/trajectory/list")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(params)
                .asBaseBeanList(TrajectoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = 11;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, (OnError) throwable -> {
                    msg.getTarget().hideLoading();
                    // The empty-string prefix turns a null error message into the text "null"
                    // instead of passing null to Tip.show.
                    Tip.show("" + throwable.getErrorMsg());
                    msg.what = -11;
                    msg.HandleMessageToTarget();
                });
    }

    /**
     * 拜访地图
     */
    public void trajectoryMap(Message msg, Map<String, Object> params) {
        // Uses the same request shape and bean type as trajectoryList against the map endpoint;
        // the handler tells the two results apart only by the codes 12 and -12.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/trajectory/map")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(params)
                .asBaseBeanList(TrajectoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = 12;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, (OnError) throwable -> {
                    msg.getTarget().hideLoading();
                    Tip.show("" + throwable.getErrorMsg());
                    msg.what = -12;
                    msg.HandleMessageToTarget();
                });
    }


    /**
     * Returns a paged list of Survey rather than a plain list, so the handler for code 13 must
     * cast msg.obj to the page type produced by asBaseBeanPageList.
     */
    public void getBackSurveyList(Message msg, Map<String, Object> params) {
        RxHttp.get(AppConst.BASE_URL +"api/surveyback/getBackSurveyList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(params)
                .asBaseBeanPageList(Survey.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = 13;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, (OnError) throwable -> {
                    msg.getTarget().hideLoading();
                    Tip.show("" + throwable.getErrorMsg());
                    msg.what = -13;
                    msg.HandleMessageToTarget();
                });
    }

    /**
     * Returns a paged list of StudyTest under codes 14 and -14, with params sent as query
     * parameters as in getBackSurveyList.
     */
    public void getStudyTestList(Message msg, Map<String, Object> params) {
        RxHttp.get(AppConst.BASE_URL +"api/exam/getExamByCondition")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(params)
                .asBaseBeanPageList(StudyTest.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = 14;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, (OnError) throwable -> {
                    msg.getTarget().hideLoading();
                    Tip.show("" + throwable.getErrorMsg());
                    msg.what = -14;
                    msg.HandleMessageToTarget();
                });
    }


    public void bindStudyTest(Message msg, String tripId, String testId) {
        // Links an exam to an activity with a form POST, sending tripId as activityId and testId
        // as examId; the server's string result goes into msg.obj under code 15.
        RxHttp.postForm(AppConst.BASE_URL + "api/activity/bindExam")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("activityId", tripId)
                .add("examId", testId)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = 15;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, (OnError) throwable -> {
                    msg.getTarget().hideLoading();
                    Tip.show("" + throwable.getErrorMsg());
                    msg.what = -15;
                    msg.HandleMessageToTarget();
                });
    }

    /**
     * Works like bindStudyTest but sends testId under the key surId and reports with codes 16 and
     * -16.
     */
    public void bindSurvey(Message msg, String tripId, String testId) {
        RxHttp.postForm(AppConst.BASE_URL + "api/activity/bindSur")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("activityId", tripId)
                .add("surId", testId)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = 16;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, (OnError) throwable -> {
                    msg.getTarget().hideLoading();
                    Tip.show("" + throwable.getErrorMsg());
                    msg.what = -16;
                    msg.HandleMessageToTarget();
                });
    }

    //查询拜访详情
    public void taskFootprintDetail(Message msg, String id) {
        // Posts a single id as JSON and expects one FootprintDBean under code 17.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/trajectory/map/info")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", id)
                .asBaseBean(FootprintDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) msg.getTarget()))
                .subscribe(obj -> {
                    msg.getTarget().hideLoading();
                    msg.what = 17;
                    msg.obj = obj;
                    msg.HandleMessageToTarget();
                }, (OnError) throwable -> {
                    msg.getTarget().hideLoading();
                    // Error code 2005006 is passed to the view instead of being toasted: its text
                    // goes in msg.str and the code in arg1, so the handler for -17 can check arg1
                    // and present it differently. Any other error is toasted and leaves arg1
                    // unchanged.
                    if (throwable.getErrorCode() == 2005006) {
                        msg.str = throwable.getErrorMsg();
                        msg.arg1 = 2005006;
                    } else {
                        Tip.show("" + throwable.getErrorMsg());
                    }
                    msg.what = -17;
                    msg.HandleMessageToTarget();
                });
    }


}
