/*
 * Sends authorized HTTP requests for area franchise applications, reviews, notifications, details,
 * sales searches, feedback and related edits, and reports each outcome back through the Message it
 * is given. Every method builds an RxHttp request with a Bearer header from AppConst.TOKEN, moves
 * the callbacks to the main thread, binds the subscription to the lifecycle of
 * message.getTarget(), and hides that target's loading state on both success and failure. Success
 * sets a positive what code with the reply in str or obj, and most failures set the negated code.
 * The presenter keeps no fields, so all per-call state travels in the Message, and methods that
 * read a Map take it from message.obj.
 */
package com.telredex.linker.ui.activity_.authorize;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeDetailDBean;
import com.telredex.linker.utils.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.RxHttp;

public class AuthorizePresenter extends BasePresenter {

    public AuthorizePresenter() {
    }

    /**
     * Looks up dictionary entries for the given type, sent as a GET query parameter; the raw reply
     * string goes to the target as what 1.
     */
    public void getAuthorizePeriod(Message message, String type) {
        // The token is read from AppConst.TOKEN on every call, so a token changed elsewhere
        // applies to the next request without a new presenter.
        RxHttp.get(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("type", type)
                .asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget()))
                .subscribe(o -> {
                    message.getTarget().hideLoading();
                    message.what = 1;
                    message.str = o;
                    message.HandleMessageToTarget();
                }, throwable -> {
                    message.getTarget().hideLoading();
                    message.getTarget().showMessage(throwable.getMessage());
                    // Unlike every other method here, a failure sets no negative what code and
                    // never calls HandleMessageToTarget; the message is recycled, so the target
                    // only sees the error text from showMessage.
                    message.recycle();
                });
    }

    /**
     * message.obj must be a Map of request fields; anything else fails this cast before any
     * request is sent.
     */
    public void getAreaFranApplyList(Message message) {
        Map map = (Map) message.obj;
        // Sent as a form body; success reports what 2 with the raw string, and failure shows the
        // error text and reports -2.
        RxHttp.postForm(AppConst.BASE_URL + "api/fran/apply/getAreaFranApplyList").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();
            message.what = 2;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            // Failure still reaches the target here, marked with the negated success code so it
            // can tell the two outcomes apart.
            message.what = -2;
            message.HandleMessageToTarget();
        });
    }

    public void applyAreaFran(Message message) {
        Map map = (Map) message.obj;
        // Same Map from message.obj, but sent as a JSON body to the v2 endpoint; the outcomes are
        // 3 and -3.
        RxHttp.postJson(AppConst.BASE_URL + "api/fran/apply/v2/applyAreaFran").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();
            message.what = 3;
            message.str = s;
            message.HandleMessageToTarget();

        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -3;
            message.HandleMessageToTarget();

        });
    }

    public void getAreaFranApplyRecordList(Message message) {
        Map map = (Map) message.obj;
        // A GET request, so the Map entries become query parameters; the outcomes are 4 and -4.
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/getAreaFranApplyRecordList").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();
            message.what = 4;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -4;
            message.HandleMessageToTarget();
        });
    }

    /**
     * Three lookups share codes 5 and -5: this one by franId, the next by notification id, and
     * waitCheckAreaFranInfo by apply id. A target that issues more than one of them cannot tell
     * the replies apart by what alone.
     */
    public void applyAreaFranInfo(Message message, String id) {
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/applyAreaFranInfo")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("franId", id)
                .asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();

            message.what = 5;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -5;
            message.HandleMessageToTarget();
        });
    }

    public void applyAreaFranInfoByNotificationId(Message message, String notificationId) {
        // Same reply codes as applyAreaFranInfo, but the query parameter is named id and carries
        // the notification id.
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/applyAreaFranInfoByNotificationId")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("id", notificationId)
                .asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();

            message.what = 5;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -5;
            message.HandleMessageToTarget();
        });
    }

    public void waitCheckAreaFranInfo(Message message, String franApplyId) {
        // Sends franApplyId under the parameter name id and reports 5 or -5 again.
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/waitCheckAreaFranInfo")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("id", franApplyId)
                .asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();

            message.what = 5;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -5;
            message.HandleMessageToTarget();
        });
    }

    public void getWaitCheckFranList(Message message) {
        Map map = (Map) message.obj;
        // Shares codes 6 and -6 with getHistoryFranList, so the str body is the only difference
        // the target sees between the two lists.
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/getWaitCheckFranList").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();
            message.what = 6;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -6;
            message.HandleMessageToTarget();
        });
    }

    public void getHistoryFranList(Message message) {
        Map map = (Map) message.obj;
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/getHistoryFranList").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();
            message.what = 6;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -6;
            message.HandleMessageToTarget();
        });
    }

    public void checkAreaFran(Message message) {
        Map map = (Map) message.obj;
        // Posts a review decision as form fields. The map must hold an Integer under franStatus,
        // because the same value is echoed back in arg1 with code 8.
        RxHttp.postForm(AppConst.BASE_URL + "api/fran/apply/checkAreaFran").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            // Read only after the reply arrives; a missing key or a value that is not an Integer
            // fails this unboxing cast. Example: franStatus 2 in the map gives arg1 2 on success.
            int franStatus = (int) map.get("franStatus");
            message.getTarget().hideLoading();
            message.what = 8;
            message.str = s;
            message.arg1 = franStatus;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -8;
            message.HandleMessageToTarget();
        });
    }

    public void expireFranNotificationList(Message message) {
        Map map = (Map) message.obj;
        // Map entries go as query parameters to the v2 expired-notification list; the outcomes are
        // 9 and -9.
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/v2/expireFranNotificationList").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();
            message.what = 9;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -9;
            message.HandleMessageToTarget();
        });
    }

    public void expireFranNotificationCount(Message message, int count) {

        // Only count 1 selects the plain notification count; any other value, such as 0 or 2,
        // selects the v2 expired count. Both report what 10, so the target must remember which one
        // it asked for.
        String url = (count == 1) ? "api/fran/apply/franNotificationCount" : "api/fran/apply/v2/expireFranNotificationCount";
        RxHttp.get(AppConst.BASE_URL + url).addHeader("Authorization", "Bearer " + AppConst.TOKEN).
                asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(s -> {
            message.getTarget().hideLoading();
            message.what = 10;
            message.str = s;
            message.HandleMessageToTarget();
        }, throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -10;
            message.HandleMessageToTarget();
        });
    }

    public void isIndividual(Message message) {
        // asBaseBean(String.class) unwraps the reply into a String before it reaches str with code
        // 11, unlike the asString calls above, which pass the whole body.
        RxHttp.get(AppConst.BASE_URL + "api/fran/apply/isIndividual").addHeader("Authorization", "Bearer " + AppConst.TOKEN).asBaseBean(String.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(str -> {
            message.getTarget().hideLoading();
            message.what = 11;
            message.str = str;
            message.HandleMessageToTarget();
        },  throwable -> {
            message.getTarget().hideLoading();
            message.getTarget().showMessage(throwable.getMessage());
            message.what = -11;
            message.HandleMessageToTarget();
        });
    }

    //查看授权详情
    public void getAuthorizeDetail(Message message, String id) {
        // The id goes in a JSON body, and the reply is parsed into an AuthorizeDetailDBean that is
        // handed over in obj rather than str, with code 12.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/area/fran/getAreaFranDetail").addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("id", id).asBaseBean(AuthorizeDetailDBean.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(
                response -> {
                    message.getTarget().hideLoading();
                    message.what = 12;
                    message.obj = response;
                    message.HandleMessageToTarget();
                }, (OnError) error -> {
                    message.getTarget().hideLoading();
                    // Only error code 9000001 is passed on, in arg1 with its text in str. Any
                    // other error is shown as a toast, and arg1 and str keep whatever the reused
                    // message held before.
                    if (error.getErrorCode() == 9000001) {
                        message.arg1 = error.getErrorCode();
                        message.str = error.getErrorMsg();
                    } else {
                        Tip.show("" + error.getErrorMsg());
                    }
                    message.what = -12;
                    message.HandleMessageToTarget();
                }
        );
    }

    //获取授权相关销售和销售日报
    public void getAuthorizeAboutSale(Message message, String queryJson, int queryType) {
        // queryType 1 searches the shipment index and any other value the daily shipment index;
        // queryJson is sent unchanged as a form field.
        RxHttp.postForm(AppConst.BASE_URL + "task/api/search/getEsQueryResult").addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("queryJson", queryJson).add("requestUri", (queryType == 1) ? "/ljq_shipment/_search" : "/ljq_shipment_day/_search").asString()
        .observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(response -> {
            message.getTarget().hideLoading();
            // queryType and queryJson are echoed on both outcomes, so the target can tell which
            // search a reply or failure belongs to.
            message.arg1 = queryType;
            message.str = queryJson;
            message.obj = response;
            message.what = 13;
            message.HandleMessageToTarget();

        }, (OnError) error -> {
            // No error text is shown here; the target gets only -13 and the echoed query.
            message.getTarget().hideLoading();
            message.str = queryJson;
            message.arg1 = queryType;
            message.what = -13;
            message.HandleMessageToTarget();
        });

    }

    //修改会员和延保
    public void changeMemberOrPostpone(Message message, Map<String, Object> map, int obj) {
        // The caller's int travels back in arg1 on both outcomes. On success the unwrapped reply
        // goes to obj; a failure is reported through error.show() rather than showMessage.
        RxHttp.postForm(AppConst.BASE_URL + "api/areafran/adjustAreaFran").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map)
                .asBaseBean(String.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(o -> {
            message.getTarget().hideLoading();
            message.obj = o;
            message.what = 14;
            message.arg1 = obj;
            message.HandleMessageToTarget();
        }, (OnError) error -> {
            message.getTarget().hideLoading();
            message.what = -14;
            error.show();
            message.arg1 = obj;
            message.HandleMessageToTarget();
        });

    }

    //关联组织机构
    public void authorizeRelevanceOrg(Message message, Map<String, Object> map, String type) {
        // The type "applyAuthorize" selects the apply-franchise relationship list, and any other
        // value, including null, selects the franchise list.
        RxHttp.postJson("applyAuthorize".equals(type) ? AppConst.BASE_URL + "task/api/central/relationship/applyfran/list" : AppConst.BASE_URL + "task/api/central/relationship/fran/list")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map).asBaseBean(String.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(str -> {
            message.getTarget().hideLoading();
            // A reply body equal to "ok" is reported as -15 and any other string as 15, so the
            // target must read str to tell an "ok" reply from a real failure.
            if ("ok".equals(str)) {
                message.what = -15;
            } else {
                message.what = 15;
            }
            message.str = str;
            message.HandleMessageToTarget();
        }, (OnError) error -> {
            message.getTarget().hideLoading();
            // A toast appears only for a non-empty message other than "ok"; either way the target
            // gets -15 with that message in str.
            if (!TextUtils.isEmpty(error.getErrorMsg()) && !error.getErrorMsg().equals("ok")) {
                Tip.show(error.getErrorMsg());
            }
            message.what = -15;
            message.str = error.getErrorMsg();
            message.HandleMessageToTarget();
        });
    }

    //查询是否有销售
    public void shipmentIsSales(Message message, Map<String, Object> map) {
        // The reply body is discarded, so the target only learns 16, or -16 with the error object
        // itself in obj for its own handling.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/shipment/v2/isSales").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map)
                .asBaseBean(String.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(str -> {
            message.getTarget().hideLoading();
            message.what = 16;
            message.HandleMessageToTarget();
        }, (OnError) error -> {
            message.getTarget().hideLoading();
            message.what = -16;
            message.obj = error;
            message.HandleMessageToTarget();
        });
    }

    //发送反馈
    public void sendFeedBack(Message message, Map<String, Object> map) {
        // The feedback map goes as a JSON body; the unwrapped reply reaches str with code 17.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/feedback/sendFeedBack").addHeader("Authorization", "Bearer " + AppConst.TOKEN).addAll(map)
                .asBaseBean(String.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(str -> {
            message.getTarget().hideLoading();
            message.what = 17;
            message.str = str;
            message.HandleMessageToTarget();
        }, (OnError) error -> {
            message.getTarget().hideLoading();
            // Same toast rule as authorizeRelevanceOrg: empty or "ok" messages stay silent, and
            // the target gets -17 with no text.
            if (!TextUtils.isEmpty(error.getErrorMsg()) && !error.getErrorMsg().equals("ok")) {
                Tip.show(error.getErrorMsg());
            }
            message.what = -17;
            message.HandleMessageToTarget();
        });
    }

    //提交临床状态
    public void addClinicalStatus(Message message, String clinicalStatus, String franId) {
        // Both values go as fields of one JSON body; the outcomes are 18 with the reply in str, or
        // -18.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/area/fran/addClinicalStatus").addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("clinicalStatus", clinicalStatus).add("franId", franId)
                .asBaseBean(String.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(str -> {
            message.getTarget().hideLoading();
            message.what = 18;
            message.str = str;
            message.HandleMessageToTarget();
        }, (OnError) error -> {
            message.getTarget().hideLoading();
            if (!TextUtils.isEmpty(error.getErrorMsg()) && !error.getErrorMsg().equals("ok")) {
                Tip.show(error.getErrorMsg());
            }
            message.what = -18;
            message.HandleMessageToTarget();
        });
    }


    //清除推荐人
    public void clearRecommender(Message message, String id) {
        // The reply body is ignored, so the target gets only 19 on success, or -19 after the usual
        // toast rule.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/area/fran/clearRecommender").addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("id", id).asBaseBean(String.class).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as((LifecycleOwner) message.getTarget())).subscribe(o -> {
            message.getTarget().hideLoading();
            message.what = 19;
            message.HandleMessageToTarget();
        }, (OnError) error -> {
            message.getTarget().hideLoading();
            if (!TextUtils.isEmpty(error.getErrorMsg()) && !error.getErrorMsg().equals("ok")) {
                Tip.show(error.getErrorMsg());
            }
            message.what = -19;
            message.HandleMessageToTarget();
        });
    }


}
