package com.telredex.linker.ui.activity_.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityRvTitleBinding;
import com.telredex.linker.functional.main.FeedbackActivity;
import com.telredex.linker.functional.utils.TaskUtils;
import com.telredex.linker.ui.activity_.online.gson.BfActivityListBean;
import com.telredex.linker.ui.activity_.online.presenter.BusinessInfoPresenter;
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the records of one product for one customer within the time range handed over by the
 * caller. initAny reads the extras, titles the screen as productName,productOption, binds the
 * adapter to the shared list and sends one Elasticsearch query through BusinessInfoPresenter.
 * handleMessage takes the reply tagged what 4, parses it with Gson into BfActivityListBean,
 * flattens the nested aggregation buckets into list, refreshes the adapter and switches between
 * the list and the empty view. Tapping a row opens FeedbackActivity for the task in that row's
 * first hit.
 */
public class ProductTimesListActivity extends BaseActivity<ActivityRvTitleBinding, BusinessInfoPresenter> implements IView {

    //------------------------------------ ↓↓↓↓↓↓↓↓  顶部区域-开始  ↓↓↓↓↓↓↓↓---------------------------------

    private String startTime;
    /**
     * Both bounds arrive as extras and go unchanged into the query, because this screen has no
     * picker to change them.
     */
    private String endTime;
    private String userIdJson;                   //传递过来 当前登录人Id Json数组字符串,用于查询线上客户的接口入参
    private String urlFlag;              //建立ES索引时用到的organId
    private String tenantId;             //租户Id
    private String cusId;                //客户ID

    /**
     * Passed as the last query argument, which BusinessInfoActivity leaves null.
     */
    private String productId;        //产品ID
    private String productName;      //产品名
    private String productOption;    //产品规格

    RecyclerView rv;
    TextView tvTitle;
    LinearLayout llEmpty;

    private MyAdapter myAdapter;
    /**
     * Holds one row per inner userName_group bucket. The adapter is built over this list, and
     * handleMessage clears and refills it in place before notifying the adapter.
     */
    private List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX> list = new ArrayList<>();


    @Override
    protected void initAny() {
        rv = findViewById(R.id.rv);
        tvTitle = findViewById(R.id.tv_title);
        llEmpty = findViewById(R.id.ll_empty);
        findViewById(R.id.tv_title).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked(v));
        userIdJson = getIntent().getStringExtra("userIdJson");
        urlFlag = getIntent().getStringExtra("urlFlag");
        tenantId = getIntent().getStringExtra("tenantId");
        cusId = getIntent().getStringExtra("cusId");

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        productId = getIntent().getStringExtra("productId");

        productName = getIntent().getStringExtra("productName");
        productOption = getIntent().getStringExtra("productOption");

        // A missing productName or productOption extra shows as the text null on its side of the
        // comma.
        tvTitle.setText(productName + "," + productOption);


        // The adapter must exist before requestData, because the reply path calls
        // notifyDataSetChanged on it.
        initAdapter();
        requestData();
    }

    private void initAdapter() {
        myAdapter = new MyAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(myAdapter);
        // Precondition: the tapped row has at least one id_group bucket with at least one hit,
        // since get(0) is called on both lists. The hit's taskType is turned into a label by
        // TaskUtils and passed along with taskId.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {

            BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX.SourceBean sourceBean = list.get(position).getId_group().getBuckets().get(0).getTop_team_hits().getHits().getHits().get(0).get_source();
            int taskType = sourceBean.getTaskType();
            String taskTypeStr = TaskUtils.INSTANCE.getTaskTypeString(taskType);
            Intent i = new Intent();
            i.setClass(mContext, FeedbackActivity.class);
            i.putExtra("taskId", sourceBean.getTaskId());
            i.putExtra("taskTypeStr", taskTypeStr);
            i.putExtra("isTeam", false);
            startActivity(i);

        });
    }

    /**
     * Each row fills item_bf_huodong from the first hit of its first id_group bucket, and shows
     * the bucket key itself in tv_name.
     */
    protected class MyAdapter extends BaseQuickAdapter<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX, BaseViewHolder> {

        public MyAdapter(List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX> data) {
            super(R.layout.item_bf_huodong, data);
        }


        @Override
        protected void convert(BaseViewHolder holder, BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX item) {

            // startTime is split on the space into a date part and a time part; for a time part of
            // 09:30:00, substring(0, 5) leaves 09:30. The value must contain a space and at least
            // five time characters, or reading s[1] or taking the substring fails.
            String[] s = item.getId_group().getBuckets().get(0).getTop_team_hits().getHits().getHits().get(0).get_source().getStartTime().split(" ");
            int finishFlag = item.getId_group().getBuckets().get(0).getTop_team_hits().getHits().getHits().get(0).get_source().getFinishFlag();
            int actTimeUse = item.getId_group().getBuckets().get(0).getTop_team_hits().getHits().getHits().get(0).get_source().getActTimeUse();
            String duration = "";
            // A duration is formatted only for a positive actTimeUse; zero or a negative value
            // leaves it empty, and it is hidden below.
            if (actTimeUse > 0) {
                duration = AndroidUtils.change(actTimeUse);
            }

            // setGone with true hides the view, so the state icon shows only when finishFlag is
            // above 10 and the duration shows only when actTimeUse is positive.
            holder
                    .setText(R.id.tv_name, item.getKey())
                    .setText(R.id.tv_org, item.getId_group().getBuckets().get(0).getTop_team_hits().getHits().getHits().get(0).get_source().getOrgName())
                    .setText(R.id.tv_time, s[1].substring(0, 5))
                    .setText(R.id.tv_date, s[0])
                    .setGone(R.id.iv_state, finishFlag <= 10)
                    .setText(R.id.tv_duration, duration)
                    .setGone(R.id.tv_duration, actTimeUse <= 0);

        }
    }

    @Override
    protected boolean statusWhite() {
       setStatus();
        return false;
    }
    //------------------------------------ ↓↓↓↓↓↓↓↓  netWorking section  ↓↓↓↓↓↓↓↓---------------------------------


    private void requestData() {

        showLoading();

        // This map carries only requestUri and queryJson and has no type entry, unlike the maps in
        // BusinessInfoActivity.
        Map<String, String> map = new HashMap<>();
        Message message1 = Message.obtain(this);

        // Uses the same boolean arguments as the activity query in BusinessInfoActivity, with
        // productId added as the last argument.
        String jsonB = JsonHelper.INSTANCE.searchXxTaskLiuShui(cusId, startTime, endTime, userIdJson, false, true, false,productId);
        // Same two-index search path as BusinessInfoActivity, built from urlFlag and tenantId.
        map.put("requestUri", "/" + urlFlag + "_boya_task_redundancy_" + this.tenantId + "," + urlFlag + "_boya_task_redundancy_otc_" + this.tenantId + "/_search");
        map.put("queryJson", jsonB);
        message1.obj = map;
        mPresenter.getESJson(message1);

    }


    //------------------------------------ ↓↓↓↓↓↓↓↓  MVP模式  ↓↓↓↓↓↓↓↓---------------------------------


    /**
     * 用于设置presenter
     *
     * @return
     */
    @Override
    protected BusinessInfoPresenter getPresenter() {
        return new BusinessInfoPresenter();
    }

    @Override
    public void showLoading() {
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {
        UIUtils.showToast(message);
    }

    /**
     * 显示拿到的数据列表
     *
     * @param message
     */
    @Override
    public void handleMessage(Message message) {

        // Only what 4 is handled; any other tag leaves the list and the views unchanged.
        if (message.what == 4) {
            String bfJson1 = (String) message.str;
            // This status check gates parsing: when it returns false nothing below runs, so the
            // previous list and its visibility stay as they were.
            boolean statusResult = JsonUtils.getFeedBackStatus(bfJson1);
            if (statusResult) {
                BfActivityListBean bfActivityListBean = new Gson().fromJson(bfJson1, BfActivityListBean.class);

                // If meta reports failure or data is null, the refill is skipped, yet the
                // visibility check below still runs against whatever the list held before.
                if (bfActivityListBean.getMeta().isSuccess()) {
                    BfActivityListBean.DataBean dataBean = bfActivityListBean.getData();
                    if (dataBean != null) {

                        list.clear();
                        // Requires data to carry aggregations with one_group; only the resulting
                        // bucket list is checked for null or empty.
                        List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX> buckets = dataBean.getAggregations().getOne_group().getBuckets();
                        if (buckets != null && buckets.size() > 0) {
                            // Flattens two levels in order: for two outer buckets holding three
                            // inner buckets and one inner bucket, list ends with four rows, the
                            // first outer bucket's three coming first.
                            for (BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX bucketsBeanXX : buckets) {
                                // This inner list is iterated without a null check, so every outer
                                // bucket needs a userName_group bucket list.
                                List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX> buckets1 = bucketsBeanXX.getUserName_group().getBuckets();

                                for (BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX bucketsBeanX : buckets1) {
                                    list.add(bucketsBeanX);
                                }
                            }
                        }

                        // Runs after each successful parse even when no buckets came back, so an
                        // emptied list redraws as empty.
                        myAdapter.notifyDataSetChanged();

                    }

                }
                // Shows the empty view in place of the list when no rows remain.
                if (list.size() == 0) {
                    rv.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                }

            }
        }
    }

    public void onViewClicked(View view) {
        // Clicks on tv_title also arrive here but match no branch, so only the back icon does
        // anything.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
