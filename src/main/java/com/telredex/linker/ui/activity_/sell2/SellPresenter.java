/*
 * Sends search requests for the sales screens and hands the replies back to the view that asked.
 * Each public method takes a Message whose obj is a parameter map and posts it, with a bearer
 * token, to the same getEsQueryResult endpoint. On failure each shows the error, hides loading and
 * recycles the message without dispatching it. On success each hides loading and unwraps the JSON
 * body from the response string. The three list methods then parse it with Gson into their own
 * types and, when the bucket list is reached, store it in obj and set what before dispatching
 * through HandleMessageToTarget; requestDetail dispatches without attaching a result.
 */
package com.telredex.linker.ui.activity_.sell2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.sell.gson.OrgListJson;
import com.telredex.linker.ui.activity_.sell.gson.ProductListJson;
import com.telredex.linker.ui.activity_.sell.gson.SellOrg;
import com.telredex.linker.ui.activity_.sell.gson.SellProduct;
import com.telredex.linker.ui.activity_.sell2.bean.FxsProductBean2;
import com.telredex.linker.ui.activity_.sell2.bean.SellFxsBucketsBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;
import java.util.Map;

public class SellPresenter extends BasePresenter {

    /**
     * Loads the grouped bucket list; the message's obj must be a Map of request parameters, and
     * the same message carries the result back.
     */
    public void requestList(Message message){
        Map map = (Map) message.obj;
        // AppConst.TOKEN is read when the request is built, so the header uses whatever token is
        // set at that moment.
        EasyHttp.post(AppConst.BASE_URL + "task/api/search/getEsQueryResult").headers("Authorization", "Bearer "+AppConst.TOKEN)
                .params(map).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                message.getTarget().showMessage(e.getMessage());
                message.getTarget().hideLoading();
                // The message is recycled without being dispatched, so the target's handleMessage
                // is not reached on this path.
                message.recycle();
            }

            @Override
            public void onSuccess(String s) {
                message.getTarget().hideLoading();
                // the response wraps the JSON body in an escaped string; unwrap it
                s = s.replace("\\", "");
                s = s.replace("\"{\"", "{\"");
                // For a body such as {"meta":{...},"data":"{\"a\":1}"}, removing backslashes gives
                // {"meta":{...},"data":"{"a":1}"}, the replace gives
                // {"meta":{...},"data":{"a":1}"}, and dropping the last two characters (") and })
                // before appending } yields {"meta":{...},"data":{"a":1}}.
                s = s.substring(0,s.length()-2)+"}";
                try {
                    FxsProductBean2 bean = new Gson().fromJson(s, FxsProductBean2.class);
                    // Only a successful meta flag with non-null data fills the message; otherwise
                    // what and obj keep the values they had on entry, so obj still holds the
                    // request map.
                    if (bean.getMeta().isSuccess()) {
                        FxsProductBean2.DataBean data = bean.getData();
                        if (data != null) {
                            try {
                                // If any level of this chain is missing, the exception is thrown
                                // inside the inner try, only logged, and what and obj are left
                                // untouched.
                                List<SellFxsBucketsBean> buckets = data.getAggregations().getList_group().getBuckets();
                                message.what = 1;
                                message.obj = buckets;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                } catch(JsonSyntaxException e){
                    e.printStackTrace();
                }
                // Dispatched whether or not parsing succeeded, so the target should check what
                // before treating obj as the bucket list.
                message.HandleMessageToTarget();
            }
        });
    }

    /**
     * Same flow as requestList, but reads data.aggregations.product_group.buckets as SellProduct
     * items and reports them with what = 1 as well.
     */
    public void requestProductListBenBu(Message message){
        Map map = (Map) message.obj;
        EasyHttp.post(AppConst.BASE_URL + "task/api/search/getEsQueryResult").headers("Authorization", "Bearer "+AppConst.TOKEN)
                .params(map).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                message.getTarget().showMessage(e.getMessage());
                message.getTarget().hideLoading();
                message.recycle();
            }

            @Override
            public void onSuccess(String s) {
                message.getTarget().hideLoading();
                s = s.replace("\\", "");
                s = s.replace("\"{\"", "{\"");
                s = s.substring(0,s.length()-2)+"}";
                try {
                    ProductListJson json = new Gson().fromJson(s, ProductListJson.class);
                    if (json.meta.success) {
                        ProductListJson.Data data = json.data;
                        if (data != null) {
                            try {
                                List<SellProduct> buckets = data.aggregations.product_group.buckets;
                                message.what = 1;
                                message.obj = buckets;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                } catch(JsonSyntaxException e){
                    e.printStackTrace();
                }

                message.HandleMessageToTarget();
            }
        });

    }

    /**
     * Same flow for organisations, reading orgName_group buckets as SellOrg items; what = 2 lets a
     * target that also receives product lists tell the two results apart.
     */
    public void requestOrgListBenBu(Message message){
        Map map = (Map) message.obj;
        EasyHttp.post(AppConst.BASE_URL + "task/api/search/getEsQueryResult").headers("Authorization", "Bearer "+AppConst.TOKEN)
                .params(map).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                message.getTarget().showMessage(e.getMessage());
                message.getTarget().hideLoading();
                message.recycle();
            }

            @Override
            public void onSuccess(String s) {
                message.getTarget().hideLoading();
                s = s.replace("\\", "");
                s = s.replace("\"{\"", "{\"");
                s = s.substring(0,s.length()-2)+"}";

                try {
                    OrgListJson json = new Gson().fromJson(s, OrgListJson.class);
                    if (json.meta.success) {
                        OrgListJson.Data data = json.data;
                        if (data != null) {
                            try {
                                List<SellOrg> buckets = data.aggregations.orgName_group.buckets;
                                message.what = 2;
                                message.obj = buckets;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                } catch(JsonSyntaxException e){
                    e.printStackTrace();
                }
                message.HandleMessageToTarget();
            }
        });

    }

    /**
     * Called by SellOrgActivity22; on success it hides loading and unwraps the body like the other
     * methods, then dispatches the message with what and obj as the caller set them.
     */
    public void requestDetail(Message message) {
        Map map = (Map) message.obj;
        EasyHttp.post(AppConst.BASE_URL + "task/api/search/getEsQueryResult").headers("Authorization", "Bearer "+AppConst.TOKEN)
                .params(map).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                message.getTarget().showMessage(e.getMessage());
                message.getTarget().hideLoading();
                message.recycle();
            }

            @Override
            public void onSuccess(String s) {
                message.getTarget().hideLoading();
                s = s.replace("\\", "");
                s = s.replace("\"{\"", "{\"");
                s = s.substring(0,s.length()-2)+"}";
                message.HandleMessageToTarget();
            }
        });
    }
}
