/*
 * Paged, read-only grid of file entries fetched from a URL and query string given as intent
 * extras, shown two per row through SeeDataAdapter with downloads turned off. Pull-to-refresh is
 * disabled; the first page loads in initData and each load-more increments pageNo and calls
 * initList again. Responses are mapped into File objects and appended to the static
 * selectFileList, which is cleared when the server reports page 1. When a request fails or returns
 * no data, undoPageAdvance rolls pageNo back so the next load-more retries the same page.
 */
package com.telredex.linker.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter_.SeeDataAdapter;
import com.telredex.linker.utils.bean.File;

import java.util.ArrayList;
import java.util.List;

public class SeeFileByUrlAndParamActivity extends BaseActivity {
    private SmartRefreshLayout smart_refreshlayout;
    private RecyclerView rey_selectfile;
    /**
     * Static, so its contents outlive this activity and any code that reads the field sees the
     * same list.
     */
    public static List<File> selectFileList = new ArrayList<>();
    private SeeDataAdapter selectFileAdapter;
    /**
     * Starts false and is set from each successful response; load-more only fetches while it is
     * true.
     */
    private boolean hasMore;
    /**
     * Page requested next; it starts at 1, is advanced by load-more and rolled back by
     * undoPageAdvance, and is never taken below 1.
     */
    private int pageNo = 1;
    private String url, param;

    @Override
    protected void initView() {
        smart_refreshlayout = findViewById(R.id.smart_refreshlayout);
        rey_selectfile = findViewById(R.id.rey_selectfile);
        smart_refreshlayout.setEnableRefresh(false);
    }

    /**
     * Passed to SeeDataAdapter; the "num" intent extra overrides it and defaults to 6.
     */
    int num = 6;

    @Override
    protected void initData() {
        num = getIntent().getIntExtra("num",6);
        param = getIntent().getStringExtra("param");
        url = getIntent().getStringExtra("url");
        tv_title.setText("资料信息");
        GridLayoutManager layoutManager = new GridLayoutManager(SeeFileByUrlAndParamActivity.this, 2);
        rey_selectfile.setLayoutManager(layoutManager);
        selectFileAdapter = new SeeDataAdapter(this, selectFileList, num);
        selectFileAdapter.setDownload(false);
        rey_selectfile.setAdapter(selectFileAdapter);
        initList();
    }

    private void initList() {
        showWaitingDialog("");
        // The page number is appended to the caller's query: param "a=1" on page 2 sends
        // "a=1&pageNo=2".
        OkHttpUtils.getInstance(this).doGet(url, param + "&pageNo=" + pageNo,
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String jsonStrings) {
                        hideWaitingDialog();
                        boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(jsonStrings);
                        if (feedBackStatus) {
                            JSONObject feedBackDataJo = JsonUtils.getInstance().getFeedBackData(jsonStrings);
                            if (feedBackDataJo != null) {
                                int count = feedBackDataJo.getInteger("count");
                                // This local pageNo is the server's page number and shadows the
                                // field; it decides both the clearing and the hasMore check.
                                int pageNo = feedBackDataJo.getInteger("pageNo");
                                // Page 1 replaces the list, later pages append to it.
                                if (pageNo == 1) {
                                    selectFileList.clear();
                                }
                                if (count > 0) {
                                    JSONArray list = feedBackDataJo.getJSONArray("list");
                                    String domain="";
                                    for (int i = 0; i < list.size(); i++) {
                                        File file = new File();
                                        JSONObject jo = (JSONObject) list.get(i);
                                        String fileName = jo.getString("fileName");
                                       // domain is overwritten on every item, so after the loop it
                                       // holds the last item's value.
                                       domain= jo.getString("domain");

                                        // Each field falls back to its slave-prefixed counterpart
                                        // when the primary key is absent: fileName to slaveName,
                                        // storePath to slaveAddr, storeMinPath to slaveMinPath.
                                        if (fileName == null) {
                                            fileName = jo.getString("slaveName");
                                        }
                                        file.setFileName(fileName);

                                        String storePath = jo.getString("storePath");
                                        if (storePath == null) {
                                            storePath = jo.getString("slaveAddr");
                                        }
                                        file.setStorePath(storePath);
                                        String storeMinPath = jo.getString("storeMinPath");
                                        if (storeMinPath == null) {
                                            storeMinPath = jo.getString("slaveMinPath");
                                        }
                                        file.setStoreMinPath(storeMinPath);
                                        file.setFileSuffix(jo.getString("fileSuffix"));
                                        file.setProductName(jo.getString("productName"));
                                        file.setProductId(jo.getString("productId"));
                                        file.setId(jo.getString("fileId"));
                                        file.setTaskFileId(jo.getString("taskFileId"));
                                        selectFileList.add(file);
                                    }
                                    // An empty or missing last domain leaves the global picture
                                    // base URL and the stored "domain" preference unchanged.
                                    if(!TextUtils.isEmpty(domain)){
                                        AppConst.picBaseUrl=domain;
                                        try {
                                            SharedPreferencesUtil.saveStringData(SeeFileByUrlAndParamActivity.this.mContext, "domain",domain);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                smart_refreshlayout.finishLoadMore();
                                selectFileAdapter.notifyDataSetChanged();
                                // Pages are counted as 30 items: with count 75, page 2 gives 60 <
                                // 75 so more remain, while page 3 gives 90 and load-more stops.
                                if (pageNo * 30 < count) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                            } else {
                                undoPageAdvance();
                            }
                        } else {
                            undoPageAdvance();
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        hideWaitingDialog();
                        undoPageAdvance();
                    }
                });
    }

    /**
     * Closes the load-more spinner and takes back the increment made by the load-more listener, so
     * a failed page 3 leaves pageNo at 2 and the next attempt asks for page 3 again; page 1 is
     * never decremented.
     */
    private void undoPageAdvance() {
        smart_refreshlayout.finishLoadMore();
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    protected void initListener() {
        // With no more pages the spinner is closed at once and a toast says there is no more data.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pageNo++;
                initList();
            } else {
                UIUtils.showToast("没有更多数据");
                smart_refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The back key is routed to onBackPressed, which only finishes the activity, and the event is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * No presenter; all loading goes through OkHttpUtils directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_selectfile;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }
}
