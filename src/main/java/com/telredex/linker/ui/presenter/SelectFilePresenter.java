/*
 * Fetches one page of a product's file list through RemoteAPI and hands the parsed files to the
 * attached SelectFileView. The success handler reads the meta block for an error, the data>list
 * path for the file array and data.count for the total, then tells the view whether more pages
 * remain. Failed requests reach an empty handler, so the view gets no callback then.
 */
package com.telredex.linker.ui.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.httpservice.RemoteAPI;
import com.telredex.linker.network.bean.ParseResult;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.core.JsonParser;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.SelectFileView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;

import java.util.ArrayList;
import java.util.List;

public class SelectFilePresenter extends BasePresenter<SelectFileView> {
    private static final String TAG = "SelectFilePresenter:";

    public SelectFilePresenter(BaseActivity context) { super(context); }

    public void getProductFileList(Activity context, String id,String name, int page) {
        RemoteAPI.getInstance().getProductFileList(context, id, name, page,
                new HttpServer.HttpResponse() {
                    @Override
                    public void onSucceed(int requestCode, String result) {
                        ParseResult parseResult = JsonParser.parse(result, "meta");
                        // A non-zero meta code only shows a toast; parsing still goes on and the
                        // view is still called below.
                        if (parseResult.code != 0) {
                            UIUtils.showToast(parseResult.message);
                        }
                        ParseResult parse = JsonParser.parse(result, "data>list");
                        JSONObject object = JSONObject.parseObject(result);
                        JSONObject data = object.getJSONObject("data");
                        // A missing data object or count is read as a count of 0.
                        int count = data == null ? 0 : data.getIntValue("count");
                        boolean isMore = false;
                        // Pages are treated as 30 items each: page 2 with count 75 gives 60 < 75,
                        // so isMore is true; page 3 gives 90 >= 75, so it is false.
                        if ((page * 30) < count) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        List<File> fileList = JSON.parseArray(parse.json, File.class);
                        // A null or empty parse result is replaced by a new empty list with isMore
                        // forced to false, so the view never receives null here.
                        if (fileList != null && fileList.size() > 0) {
                            getView().getProductFileList(fileList, isMore);
                        } else {
                            getView().getProductFileList(new ArrayList<>(),false);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String result) {

                    }
                });
    }
}
