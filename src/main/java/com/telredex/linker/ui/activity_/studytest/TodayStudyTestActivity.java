/*
 * Lists today's exams in a vertical RecyclerView with paged loading through SmartRefreshLayout's
 * load-more gesture; pull-to-refresh is turned off. getdatas fetches the page in pageNo. When the
 * server reports page 1 the list is cleared, and each result's items are appended. hasMore, taken
 * from the response, decides whether the next load-more asks for another page. Tapping an item's
 * action posts either terminateExam or deleteExam for that exam, depending on the adapter's
 * iscompany flag. A successful reply reloads from page 1, and AppConst.NEEDFRESH is set before the
 * request.
 */
package com.telredex.linker.ui.activity_.studytest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTaskAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.StudyTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayStudyTestActivity extends BaseActivity {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rv;

    TextView tv_title;
    private List<StudyTest> studyTestList = new ArrayList<StudyTest>();
    private StudyTaskAdapter unstartAdapter;
     /**
      * Set from each successful response; load-more only requests another page while it is true.
      */
     private boolean hasMore = false;
    /**
     * Page to request next; load-more increments it, and a successful terminate or delete resets
     * it to 1.
     */
    int pageNo = 1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reclyview_title;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);
        tv_title = (TextView) findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
    }

    @Override
    protected void initData() {
        tv_title.setText("今日");

        smartRefreshLayout.setEnableRefresh(false);

        // The adapter and its click handling are created only once; if one already exists, the
        // view is only told to redraw.
        if(unstartAdapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(manager);
            unstartAdapter = new StudyTaskAdapter(this,studyTestList, 1000);
            unstartAdapter.setOnclickListener(new StudyTaskAdapter.OnclickListener() {
                @Override
                public void click(StudyTest test,boolean iscompany) {
                    // Set before the request is sent, so it is true whether or not the terminate
                    // or delete succeeds.
                    AppConst.NEEDFRESH = true;
                    showWaitingDialog("");
                        Map<String,String> map = new HashMap<>();
                        map.put("id",test.getExamId());
                        // iscompany true ends the exam through terminateExam, while false removes
                        // it through deleteExam; both send the exam id under the key id.
                        if(iscompany){
                            OkHttpUtils.getInstance(TodayStudyTestActivity.this).doPost("api/exam/terminateExam", map, new OkHttpUtils.OkHttpCallBackLinener() {
                                @Override
                                public void success(String response) {
                                    hideWaitingDialog();
                                    if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                                        //提交完成自动刷新页面
                                            pageNo = 1;
                                            getdatas();
                                    }
                                }

                                @Override
                                public void failure(Exception e) {
                                    hideWaitingDialog();
                                }
                            });
                        }else{
                            OkHttpUtils.getInstance(TodayStudyTestActivity.this).doPost("api/exam/deleteExam", map, new OkHttpUtils.OkHttpCallBackLinener() {
                                @Override
                                public void success(String response) {
                                    hideWaitingDialog();
                                    if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                                        pageNo = 1;
                                        getdatas();
                                    }

                                }

                                @Override
                                public void failure(Exception e) {
                                    hideWaitingDialog();
                                }
                            });
                        }
                }
            });
            rv.setAdapter(unstartAdapter);
        }else{
            unstartAdapter.notifyDataSetChanged();
        }
        getdatas();
    }

    private void getdatas() {
        // The waiting dialog is hidden on both success and failure, so it never stays open after
        // the request ends.
        showWaitingDialog("");
        String params = "pageNo="+pageNo;
        OkHttpUtils.getInstance(this).doGet("api/exam/getTodayExam", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                hideWaitingDialog();
                LogUtils.e("today"+response);
                if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                    JSONObject object = JsonUtils.getInstance().getFeedBackData(response);
                    if (object == null) return;
                    int count = object.getInteger("count");
                    // This local value is the page number the server reports, and it hides the
                    // field. Only page 1 clears the list: after load-more asks for page 2, a reply
                    // with pageNo 2 keeps the existing items and appends the new ones.
                    int pageNo = object.getInteger("pageNo");
                    if(pageNo == 1){
                        studyTestList.clear();
                        unstartAdapter.notifyDataSetChanged();
                    }
                    hasMore = JsonUtils.getInstance().hasMore(object);
                    // A count of 0 or an empty or missing list adds nothing, but a page-1 reply
                    // has already cleared the list above.
                    if (count != 0) {
                        JSONArray jsonArray = object.getJSONArray("list");

                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int index = 0; index < jsonArray.size(); index++) {
                                JSONObject studyTestObject = (JSONObject) jsonArray.get(index);
                                StudyTest studyTest = JsonUtils.getInstance().getStudyTestFromJSONObject(studyTestObject);
                                studyTestList.add(studyTest);
                            }
                            unstartAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void failure(Exception e) {
                hideWaitingDialog();
            }
        });
    }

    @Override
    protected void initListener() {

        // With more data, the next page is requested and the load-more footer is closed at once,
        // without waiting for the reply. Otherwise a no-more-data toast is shown and the footer is
        // closed.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if(hasMore){
                pageNo++;
                getdatas();
                smartRefreshLayout.finishLoadMore();
            }else{
                UIUtils.showToast("没有更多数据");
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    public void back(View view) {
        finish();
    }
}
