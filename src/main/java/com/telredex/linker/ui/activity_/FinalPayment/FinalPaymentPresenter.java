/*
 * Sends the final-payment HTTP requests and hands each result back through the Message it was
 * given. Each method reads its inputs from the message's Bundle or obj and issues an EasyHttp call
 * with a bearer token taken from AppConst.TOKEN. In the callback it hides the target's loading
 * indicator. On success the result goes into obj, data or str, with a what code unique to that
 * method, before HandleMessageToTarget; the view tells results apart only by that code. On a
 * transport error every method shows the error text and recycles the message without dispatching
 * it.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressListBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.ProgressBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.UnFinalPayDetailBean;
import com.telredex.linker.utils.gson.NewlyUser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinalPaymentPresenter extends BasePresenter  {

    /**
     * 结清申请列表
     */
    public void requestFinalPayList(Message message) {
        // All filters are optional. getString returns null for absent keys, which the params below
        // turn into empty strings, and absent pageNo or pageSize read as 0.
        Bundle data = message.getData();
        String productName = data.getString("productName");
        String aStatus = data.getString("aStatus");
        String userName = data.getString("userName");
        String startTime = data.getString("startTime");
        String endTime = data.getString("endTime");
        int pageNo = data.getInt("pageNo");
        int pageSize = data.getInt("pageSize");
        // Paging and filters go out as query parameters with the bearer token header, and null
        // filters are sent as empty strings.
        EasyHttp.get(AppConst.BASE_URL + "api/salesbak/getClosingList")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("pageNo", "" + pageNo)
                .params("pageSize", "" + pageSize)
                .params("productName", productName == null ? "" : productName)
                .params("aStatus", aStatus == null ? "" : aStatus)
                .params("userName", userName == null ? "" : userName)
                .params("startTime", startTime == null ? "" : startTime)
                .params("endTime", endTime == null ? "" : endTime)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error text is shown and the message is recycled without being
                        // dispatched, so the view gets no what code for a failed list load.
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Loading is hidden before parsing, so a Gson failure on a malformed body
                        // still leaves the spinner off.
                        message.getTarget().hideLoading();
                        // The whole response body is mapped onto FinalPayProgressListBean with no
                        // meta.success check here, so a server-side failure reaches the view as a
                        // bean.
                        FinalPayProgressListBean instance = new Gson().fromJson(s, FinalPayProgressListBean.class);
                        // what 1 marks the settlement-application list result.
                        message.what = 1;
                        message.obj = instance;
                        message.HandleMessageToTarget();

                    }
                });
    }

    /***
     * 筛选项接口，按 type 选择
     * userName2 -> /api/salesbak/getBoyaSaleInfoUserList:代表姓名
     */
    public void requestFinalPayNameList(Message message) {
        Bundle data = message.getData();
        // Defaults apply only when a key is absent: empty search, empty type, page 1 and 30 per
        // page.
        String search = data.getString("search", "");
        String type = data.getString("type", "");
        int pageNo = data.getInt("pageNo", 1);
        int pageSize = data.getInt("pageSize", 30);

        String url = "";
        // type chooses the endpoint, and it also names both the query parameter that carries
        // search and the JSON field read from each returned row.
        switch (type) {
            case "userName2":
                //代表姓名
                url = AppConst.BASE_URL + "/api/salesbak/getBoyaSaleInfoUserList";
                // userName2 uses a different endpoint but the same userName field name, so type is
                // rewritten for the query key and for the JSON lookup below.
                type = "userName";
                break;

            case "distributionLeader":
                //所属分销团队
                url = AppConst.BASE_URL + "api/saleInfo/getBoyaSaleInfoDistributionLeaderList";
                break;

            case "userName":
                //代表
                url = AppConst.BASE_URL + "api/saleInfo/getBoyaSaleInfoUserList";
                break;

            case "orgName":
                //大组名称
                url = AppConst.BASE_URL + "api/saleInfo/getBoyaSaleInfoOrgList";
                break;

            case "productName":
                //商品
                url = AppConst.BASE_URL + "api/saleInfo/getBoyaSaleInfoProductList";
                break;
        }

        // Copied into an effectively final variable because the anonymous callback reads it and
        // type was reassigned above.
        String finalType = type;
        EasyHttp.get(url)
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("pageNo", "" + pageNo)
                .params("pageSize", "" + pageSize)
                .params(type, search == null ? "" : search)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().hideLoading();
                        message.getTarget().showMessage(e.getMessage());
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject meta = object.getJSONObject("meta");
                            // A result is built only when meta.success is true. Otherwise the
                            // server's top-level message is shown and nothing is dispatched.
                            if (meta.getBoolean("success")) {
                                Bundle bundle = new Bundle();
                                JSONObject dataObj = object.getJSONObject("data");
                                // count is the server-side total across all pages and is used only
                                // to compute hasMore.
                                int count = dataObj.getInt("count");
                                JSONArray list = dataObj.getJSONArray("list");
                                if (list != null && list.length() > 0) {
                                    List<String> list1 = new ArrayList<>();
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonObject = list.getJSONObject(i);
                                        // Each row adds only its finalType field, so the view gets
                                        // a flat list of names. A row without that field throws
                                        // JSONException and drops the whole page.
                                        String string = jsonObject.getString(finalType);
                                        list1.add(string);
                                    }
                                    // The ArrayList is stored as Serializable under the key list.
                                    bundle.putSerializable("list", (Serializable) list1);
                                    // hasMore compares the items fetched so far with the total.
                                    // Page 2 of size 30 with count 75 gives 60 < 75, so true; with
                                    // count 60 it gives false.
                                    bundle.putBoolean("hasMore",pageNo*pageSize<count);
                                } else {
                                    // An empty page sets noData only on page 1. An empty later
                                    // page yields a bundle with noData false and no list key.
                                    bundle.putBoolean("noData",pageNo==1);
                                }
                                message.setData(bundle);
                                // what 5 marks a page of filter options. The new bundle replaces
                                // whatever data the message carried in.
                                message.what = 5;
                                message.HandleMessageToTarget();

                            } else {
                                String message1 = object.getString("message");
                                message.getTarget().showMessage(message1);
                                message.recycle();
                            }
                        } catch (JSONException e) {
                            // A body that cannot be parsed, or one missing meta, data, count or
                            // list, shows the parse error and recycles the message without
                            // dispatching it.
                            message.getTarget().showMessage(e.getMessage());
                            message.recycle();
                        }
                    }
                });
    }

    /***
     * 界面请求：/api/saleInfo/getBoyaSaleInfoList
     */
    public void requestUnFinalPayList(Message message) {
        // Reads the unsettled-sales filters. Unlike requestFinalPayList, absent strings are handed
        // to params as null instead of being replaced by empty strings.
        Bundle data = message.getData();
        int pageNo = data.getInt("pageNo");
        int pageSize = data.getInt("pageSize");
        String productName = data.getString("productName");
        String orgName = data.getString("orgName");
        String startTime = data.getString("startTime");
        String endTime = data.getString("endTime");
        String userName = data.getString("userName");
        String distributionLeader = data.getString("distributionLeader");
        EasyHttp.get(AppConst.BASE_URL + "api/saleInfo/getBoyaSaleInfoList")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("pageNo", "" + pageNo)
                .params("pageSize", "" + pageSize)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("productName", productName)
                .params("orgName", orgName)
                .params("userName", userName)
                .params("distributionLeader", distributionLeader)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        FinalPayProgressListBean finalPayProgressListBean = new Gson().fromJson(s, FinalPayProgressListBean.class);
                        // what 6 carries the unsettled-sales list, parsed with the same bean class
                        // as the settlement list.
                        message.what = 6;
                        message.obj = finalPayProgressListBean;
                        message.HandleMessageToTarget();

                    }
                });
    }

    /***
     * 界面请求：/api/saleInfo/getBoyaSaleInfo
     * 参数：id
     */
    public void requestUnFinalPayDetail(Message message) {
        // The record id comes in obj, not in the Bundle. A non-String obj throws
        // ClassCastException before any request is made.
        String id = (String) message.obj;
        EasyHttp.get(AppConst.BASE_URL + "api/saleInfo/getBoyaSaleInfo")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("id", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        UnFinalPayDetailBean instance = new Gson().fromJson(s, UnFinalPayDetailBean.class);
                        // what 7 carries the detail of an unsettled sale.
                        message.what = 7;
                        message.obj = instance;
                        message.HandleMessageToTarget();

                    }
                });
    }

    /***
     * 界面请求：/api/salesbak/getClosingDetailList
     * 参数：id
     */
    public void requestFinalPayProgressDetail(Message message) {
        // As in requestUnFinalPayDetail, the id comes in obj as a String.
        String id = (String) message.obj;
        EasyHttp.get(AppConst.BASE_URL + "api/salesbak/getClosingDetailList")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("id", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        ProgressBean progressBean = new Gson().fromJson(s, ProgressBean.class);
                        // what 8 carries the settlement progress steps as a ProgressBean.
                        message.what = 8;
                        message.obj = progressBean;
                        message.HandleMessageToTarget();

                    }
                });
    }

    /***
     * 界面请求：/api/salesbak/getClosingInfo
     * 参数：id
     */
    public void requestFinalPayIngDetail(Message message) {
        String id = (String) message.obj;
        EasyHttp.get(AppConst.BASE_URL + "api/salesbak/getClosingInfo")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("id", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        // The settlement info reuses UnFinalPayDetailBean but is dispatched as
                        // what 10, so the view can tell it apart from the unsettled detail's 7.
                        UnFinalPayDetailBean instance = new Gson().fromJson(s, UnFinalPayDetailBean.class);
                        message.what = 10;
                        message.obj = instance;
                        message.HandleMessageToTarget();

                    }
                });
    }

    //createSalesBak
    public void CreateFinalPay(Message message) {
        // obj must hold the form fields as a String map, and they are sent as the request
        // parameters of the POST.
        Map<String, String> params = (Map<String, String>) message.obj;
        EasyHttp.post(AppConst.BASE_URL + "api/salesbak/createSalesBak")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            // meta.message is read before branching, so a response without it
                            // fails parsing even when success is true.
                            boolean success = meta.getBoolean("success");
                            String msg = meta.getString("message");
                            if (success) {
                                String data = jsonObject.getString("data");
                                // Non-empty data is passed to the view through message.str. Empty
                                // data leaves str as it was.
                                if (!TextUtils.isEmpty(data)) {
                                    message.str=data;
                                }
                                message.what = 9;
                            } else {
                                // On a refusal the server's message is shown, but the message is
                                // still dispatched below with what left unchanged.
                                message.getTarget().showMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dispatch happens after success, after a server refusal and after a JSON
                        // parse failure alike, so only what 9 tells the target that the settlement
                        // was created.
                        message.HandleMessageToTarget();
                    }
                });
    }

    /***
     * 审批：/api/salesbak/approvalClosing
     */
    public void ShenPi(Message message) {
        // Same handling as CreateFinalPay: obj holds the approval form as a String map, and the
        // reply is parsed the same way apart from its what code.
        Map<String, String> params = (Map<String, String>) message.obj;
        EasyHttp.post(AppConst.BASE_URL + "api/salesbak/approvalClosing")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject meta = jsonObject.getJSONObject("meta");
                            boolean success = meta.getBoolean("success");
                            String msg = meta.getString("message");
                            if (success) {
                                String data = jsonObject.getString("data");
                                if (!TextUtils.isEmpty(data)) {
                                    message.str=data;
                                }
                                // what 11 marks a successful approval.
                                message.what = 11;
                            } else {
                                message.getTarget().showMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Dispatched whatever the outcome, so only what 11 means the approval went
                        // through.
                        message.HandleMessageToTarget();
                    }
                });
    }

    /***
     * 结清单最近的代表：/api/salesbak/listBoyaSalesUserLatest
     */
    public void requestFinalPayUserLatest(Message message) {
        // Sends no parameters beyond the token header; the message serves only to carry the result
        // back.
        EasyHttp.get(AppConst.BASE_URL + "api/salesbak/listBoyaSalesUserLatest")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        message.getTarget().showMessage(e.getMessage());
                        message.getTarget().hideLoading();
                        message.recycle();
                    }

                    @Override
                    public void onSuccess(String s) {
                        message.getTarget().hideLoading();
                        NewlyUser instance = new Gson().fromJson(s, NewlyUser.class);
                        // what 12 carries the recent representatives parsed as NewlyUser.
                        message.what = 12;
                        message.obj = instance;
                        message.HandleMessageToTarget();

                    }
                });
    }
}
