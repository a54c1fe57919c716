/*
 * Presenter for creating visit tasks. It also loads the visit-type dictionary. Both create methods
 * build a form map, add location and quickFlag fields when AppConst.QUICKTASK is set, post it
 * through OkHttpUtils_, and parse the reply the same way. On success, the returned task ids are
 * saved under the date part of the start time, and the view gets the first id and the id count. On
 * failure, the server message is shown, along with any data the server sent, and createTaskFail is
 * called.
 */
package com.telredex.linker.ui.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.utils.RecordTaskUtils2;
import com.telredex.linker.model.response.VisitTypeResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.CreateTaskView;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;
import rxhttp.wrapper.cahce.CacheMode;

public class CreateTaskPrensenter extends BasePresenter<CreateTaskView> {
    public CreateTaskPrensenter(BaseActivity context) {
        super(context);
    }

    /**
     * lineUnder is sent as "Mflage", and fymsValue as "timeUse".
     */
    public void createTaskSuccess(String orgId, String orgName, String task_initial_date, String fymsValue, String task_start_time, String task_end_time, String send_cus_list, String follow_name, String follow_id, String task_remark, String lineUnder,boolean sendKey) {
        Map<String, String> parm = new HashMap<>();
        parm.put("orgId", orgId);
        parm.put("orgName", orgName);
        parm.put("startTime", task_start_time);
        parm.put("endTime", task_end_time);
        parm.put("createDate", task_initial_date);
        parm.put("remarks", task_remark);
        parm.put("followName", follow_name);
        parm.put("followId", follow_id);
        parm.put("Mflage", lineUnder);
        parm.put("cusList", send_cus_list);
        parm.put("timeUse", fymsValue);
        // planAdd is sent, with value "2", only when sendKey is true; otherwise the field is left
        // out.
        if(sendKey)
            parm.put("planAdd", "2");
        // The latitude and longitude come from the global AppConst values, so they must be current
        // before a quick task is created.
        if (AppConst.QUICKTASK) {//快捷添加任务时附带经纬度
            parm.put("actLat", "" + AppConst.LATITUDE);
            parm.put("actLon", "" + AppConst.LONGITUDE);
            parm.put("quickFlag", "1");
        }
        OkHttpUtils_.getInstance(mContext).doPost("api/task/createTask", parm, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void failure(String error) {
                // A transport failure gets a generic toast, and the view receives a non-empty
                // reason, unlike the empty reason sent for a server-side rejection.
                UIUtils.showToast("创建任务失败，请稍后再试");
                getView().createTaskFail("系统错误");
            }

            @Override
            public void success(String response) {
                // A null body ends the callback with no view call at all.
                if (response != null) {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    JSONObject meta = jsonObject.getJSONObject("meta");
                    boolean success = meta.getBoolean("success");
                    String id = "";
                    int taskNumFlag = 0;
                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {//保存创建成功的任务Id
                            JSONObject object = data.getJSONObject("taskIds");
                            if (object != null) {
                                // taskIds is an object keyed by position, so "0" gives the first
                                // id. For {"0":"a","1":"b"}, id becomes "a", taskNumFlag 2 and the
                                // saved set {"a","b"}.
                                id = object.getString("0");//取0号位的Id
                                taskNumFlag = object.size();
                                Set<String> set = new HashSet<>();
                                for (Object value : object.values()) {
                                    set.add(value.toString());
                                }
                                // The ids are stored under the text before the first space of the
                                // start time; a start time with no space is used whole.
                                RecordTaskUtils2.INSTANCE.saveTaskIdSet(set,task_start_time.split(" ")[0]);
                            }
                        }
                        LogJ.w("创建成功：" + response);
                        // When data or taskIds is missing, the view still gets a success call,
                        // with id "" and count 0.
                        getView().createTaskSuccess(id, taskNumFlag);
                    } else {//失败
                        // On failure, any data field is treated as the sensitive words that caused
                        // the rejection and is appended to the message after a line break.
                        if (jsonObject.getString("data") != null) {
                            UIUtils.showToast(meta.getString("message") + "\r\n敏感词是:" + jsonObject.getString("data"));
                        } else {
                            UIUtils.showToast(meta.getString("message"));
                        }
                        getView().createTaskFail("");
                    }
                }
            }
        });
    }

    /**
     * This request uses RxHttp and its RxJava 2 schedulers instead of ApiRetrofit.
     */
    public void getVisitType(String type) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ((RxHttpNoBodyParam) RxHttp.get(AppConst.BASE_URL+"api/utils/v2/getDictByKey")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("type",type)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE))
                .asClass(VisitTypeResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mContext))
                .subscribe(visitTypeResponse -> {
                    mContext.hideWaitingDialog();
                    String success = visitTypeResponse.getMeta().getSuccess();
                    // A failed response hides the dialog but leaves the view without visit types.
                    if (success!=null&&Boolean.parseBoolean(success)) {
                        List<VisitTypeResponse.Data> data = visitTypeResponse.getData();
                        ((CreateTaskView)getView()).getVisitType(data);
                    }
                }, this::loginError);
    }

    /**
     * Error handler for getVisitType. It only clears the dialog and shows nothing.
     */
    private void loginError(Throwable throwable) {
        mContext.hideWaitingDialog();
    }

    public void createOTCTaskSuccess(String orgId, String orgName, String task_initial_date, String task_start_time, String task_end_time, String follow_name, String follow_id, int taskNum, String task_remark, String lineUnder,
                                     String customerId, String customerName, String taskProduct, String reservedId, String taskType) {
        Map<String, String> parm = new HashMap<>();
        parm.put("orgId", orgId);
        parm.put("orgName", orgName);
        parm.put("startTime", task_start_time);
        parm.put("endTime", task_end_time);
        parm.put("createDate", task_initial_date);
        parm.put("manProduct", taskProduct);
        parm.put("cusId", customerId);
        parm.put("cusName", customerName);
        parm.put("remarks", task_remark);
        parm.put("followName", follow_name);
        parm.put("followId", follow_id);
        // The follow count goes into the form as its decimal string.
        parm.put("followNum", String.valueOf(taskNum));
        parm.put("Mflage", lineUnder);

        // taskType is sent only when it is non-empty, so the server gets no field rather than an
        // empty value.
        if(!TextUtils.isEmpty(taskType))
            parm.put("taskType", taskType);

        if (AppConst.QUICKTASK) {//快捷添加任务时附带经纬度
            parm.put("actLat", "" + AppConst.LATITUDE);
            parm.put("actLon", "" + AppConst.LONGITUDE);
            parm.put("quickFlag", "1");
        }

        // The complete form map is logged before posting.
        LogUtils.eMap(parm);

        OkHttpUtils_.getInstance(mContext).doPost("api/OTCProduct/saveOTCProductTask", parm, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void failure(String error) {
                UIUtils.showToast("创建任务失败，请稍后再试");
                getView().createTaskFail("系统错误");
            }

            @Override
            public void success(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                JSONObject meta = jsonObject.getJSONObject("meta");
                boolean success = meta.getBoolean("success");
                String id = "";
                int taskNumFlag = 0;
                // The success and failure handling matches createTaskSuccess: ids are saved under
                // the start-time date, and the first id and the count go to the view.
                if (success) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {//保存创建成功的任务Id
                        JSONObject object = data.getJSONObject("taskIds");
                        if (object != null) {
                            id = object.getString("0");//取0号位的Id
                            taskNumFlag = object.size();
                            Set<String> set = new HashSet<>();
                            for (Object value : object.values()) {
                                set.add(value.toString());
                            }
                            RecordTaskUtils2.INSTANCE.saveTaskIdSet(set,task_start_time.split(" ")[0]);
                        }
                    }
                    LogJ.w("创建成功：" + response);
                    getView().createTaskSuccess(id, taskNumFlag);
                } else {//失败
                    if (jsonObject.getString("data") != null) {
                        UIUtils.showToast(meta.getString("message") + "\r\n敏感词是:" + jsonObject.getString("data"));
                    } else {
                        UIUtils.showToast(meta.getString("message"));
                    }
                    getView().createTaskFail("");
                }

            }
        });
    }
}
