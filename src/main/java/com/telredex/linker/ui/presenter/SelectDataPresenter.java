/*
 * Loads filter data for a SelectDataView through RemoteAPI callbacks rather than Rx streams. It
 * fetches a list of data entries filtered by name, task type, flow type and the stime and etime
 * strings, plus the detail-type and product-name lists for tabs. Each success callback reads the
 * "meta" part first and toasts its message when its code is not 0. It still goes on to parse the
 * payload with JsonParser and fastjson and hand non-empty lists to the view.
 */
package com.telredex.linker.ui.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.telredex.linker.httpservice.RemoteAPI;
import com.telredex.linker.httpservice.bean.SelectDataBean;
import com.telredex.linker.httpservice.bean.TabDetailBean;
import com.telredex.linker.httpservice.bean.TabProductBean;
import com.telredex.linker.network.bean.ParseResult;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.core.JsonParser;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.SelectDataView;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

public class SelectDataPresenter extends BasePresenter<SelectDataView> {


    public SelectDataPresenter(BaseActivity context) {
        super(context);
    }

    public void getDataList(Activity activity, String dataName, String taskType, String flowType, String stime, String etime) {
        RemoteAPI.getInstance().getSelectDataList(activity, dataName, taskType, flowType, stime, etime, new HttpServer.HttpResponse() {
            @Override
            public void onSucceed(int method, String result) {
                // A non-zero meta code only shows a toast; parsing of the "data>list" part below
                // still runs.
                ParseResult parseResult = JsonParser.parse(result, "meta");
                if (parseResult.code != 0) {
                    UIUtils.showToast(parseResult.message);
                }
                ParseResult parseVisitResult = JsonParser.parse(result, "data>list");
                List<SelectDataBean> visitDataList = JSON.parseArray(parseVisitResult.json, SelectDataBean.class);
                // A null or empty parse result goes to setEmpty and any other list to setData.
                if (visitDataList == null || visitDataList.size() == 0) {
                    getView().setEmpty();
                } else {
                    if (visitDataList != null && visitDataList.size() > 0) {
                        getView().setData(visitDataList);
                    }
                }
            }

            @Override
            public void onFailed(int method, String result) {
                UIUtils.showToast(result);
            }
        });
    }


    /**
     * 获取明细类型列表
     */
    public void getDetailTypeList(Activity activity) {
        RemoteAPI.getInstance().getDetailTypeList(activity, new HttpServer.HttpResponse() {
            @Override
            public void onSucceed(int method, String result) {
                ParseResult parseResult = JsonParser.parse(result, "meta");
                if (parseResult.code != 0) {
                    UIUtils.showToast(parseResult.message);
                }
                // Unlike getDataList, the list is read from "data" directly, and an empty result
                // leaves the view untouched rather than calling an empty state.
                ParseResult parseDetailResult = JsonParser.parse(result, "data");
                List<TabDetailBean> detailList = JSON.parseArray(parseDetailResult.json, TabDetailBean.class);
                if (detailList != null && detailList.size() > 0) {
                    getView().setTabDetail(detailList);
                }
            }

            // Failures of this request are ignored: no toast and no view callback.
            @Override
            public void onFailed(int method, String result) {

            }
        });
    }

    /**
     * 获取医药名称产品名称
     */
    public void getProductNameList(Activity activity) {
        RemoteAPI.getInstance().getProductNameList(activity, new HttpServer.HttpResponse() {
            @Override
            public void onSucceed(int method, String result) {
                ParseResult parseResult = JsonParser.parse(result, "meta");
                if (parseResult.code != 0) {
                    UIUtils.showToast(parseResult.message);
                }
                // Same flow as getDetailTypeList, mapping "data" to TabProductBean items for
                // setTabProduct.
                ParseResult parseProductName = JsonParser.parse(result, "data");
                List<TabProductBean> productBean = JSON.parseArray(parseProductName.json, TabProductBean.class);
                if (productBean != null && productBean.size() > 0) {
                    getView().setTabProduct(productBean);
                }
            }

            @Override
            public void onFailed(int method, String result) {

            }
        });
    }
}
