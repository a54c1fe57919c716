/*
 * Shows a paged list of task records from "api/offline/getOfflineList", filtered by a visit type
 * code (1 to 4) and a day window (30, 60 or 90) picked with two rows of toggle buttons, plus
 * filter values passed in the launching Intent. initView reads the Intent and wires the views.
 * initData paints the starting selection, requests page 1 and also posts a separate search query
 * through requestCallBfDetail. Changing a filter resets pageNo to 1 and reloads, and load-more
 * asks for the next page while hasMore is true. Each row binds through MyAdapter, which builds a
 * nested MyAdapter2 for its statistics rows and tag icons.
 */
package com.telredex.linker.ui.activity_.sell;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CustomDialog;
import com.telredex.linker.ui.activity_.sell.gson.TaskXsBfDetailBean;
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TaskListActivity2 extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private SmartRefreshLayout sr;

    /**
     * Backing list shared with myAdapter by reference, so requestList's clear and addAll show up
     * after notifyDataSetChanged.
     */
    private List<TaskXsBfDetailBean.DataBean.ListBean> list = new ArrayList<TaskXsBfDetailBean.DataBean.ListBean>();
    private MyAdapter myAdapter;
    private RecyclerView rv;
    private TextView tv_30;
    private TextView tv_60;
    private TextView tv_90;
    private TextView tv_xxbf;
    private TextView tv_call_bf;
    private TextView tv_xsbf;
    private TextView tv_vip_doctor;
    private int color_black;
    private int color_white;
    /**
     * day, type and pageNo are read by requestList as request parameters; the defaults here are
     * overwritten from the Intent in initView.
     */
    private int day = 30;
    private int type = 1;
    private int pageNo = 1;
    /**
     * Set after each successful list response by comparing the loaded row count with the server
     * total; the load-more listener reads it.
     */
    private boolean hasMore;
    private String productId = "";
    private String officeId = "";
    private String userId = "";
    /**
     * Filled in initData, which runs before requestCallBfDetail builds the index names that embed
     * it.
     */
    private String tenantId;
    private String orgId = "";
    private CustomDialog mDialogWaiting2;
    private LinearLayout ll_empty_weight;
    /**
     * Prefix for the index names in requestCallBfDetail, chosen in initView from
     * AppConst.BASE_URL.
     */
    private String urlFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        // Substring checks run in order and the first match wins, so a BASE_URL containing both
        // "otc" and "test" yields "dev".
        if (AppConst.BASE_URL.contains("otc")) {
            urlFlag = "dev";
        } else if (AppConst.BASE_URL.contains("test")) {
            urlFlag = "test";
        } else if (AppConst.BASE_URL.contains("saas")) {
            urlFlag = "saas";
        } else {//如果不属于其他环境，则为生产环境
            urlFlag = "pro";
        }
        color_black = Color.parseColor("#ff707070");
        color_white = Color.parseColor("#ffffff");
        // getStringExtra gives null for a missing extra. requestList passes productId and userId
        // through TextUtils.isEmpty, which treats null as empty, while orgId is concatenated, so a
        // missing orgId is sent as the text "null".
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        type = intent.getIntExtra("visitType", 1);
        day = intent.getIntExtra("days", 30);
        officeId = intent.getStringExtra("officeId");
        userId = intent.getStringExtra("userId");

        orgId = intent.getStringExtra("orgId");

        sr = ((SmartRefreshLayout) findViewById(R.id.sr));
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_xxbf = (TextView) findViewById(R.id.tv_xxbf);
        tv_xxbf.setOnClickListener(this);
        tv_call_bf = (TextView) findViewById(R.id.tv_call_bf);
        tv_call_bf.setOnClickListener(this);
        tv_xsbf = (TextView) findViewById(R.id.tv_xsbf);
        tv_xsbf.setOnClickListener(this);
        tv_vip_doctor = (TextView) findViewById(R.id.tv_vip_doctor);
        tv_vip_doctor.setOnClickListener(this);
        tv_30 = (TextView) findViewById(R.id.tv_30);
        tv_30.setOnClickListener(this);
        tv_60 = (TextView) findViewById(R.id.tv_60);
        tv_60.setOnClickListener(this);
        tv_90 = (TextView) findViewById(R.id.tv_90);
        tv_90.setOnClickListener(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        ll_empty_weight = (LinearLayout) findViewById(R.id.ll_empty_weight);

        tv_title.setText("任务列表");
        // Pull-to-refresh is off; new data comes only from load-more paging or from a filter
        // change, which reloads page 1.
        sr.setEnableRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rv.setLayoutManager(layoutManager);
        // The adapter is given the same list instance the request callback later fills.
        myAdapter = new MyAdapter(list);
        rv.setAdapter(myAdapter);
    }

    @Override
    protected void initData() {
        tenantId = SharedPreferencesUtil.getStringData(this, "tenantId", "");
        //初始化选择数据
        selectType(type, true);
        selectDays(day, true);

        //请求统计页列表
        requestList();

        // Fixed at visit type 1 and a 180-day window, independent of the buttons the user selects.
        requestCallBfDetail(1, 180);

    }

    @Override
    protected void initListener() {
        sr.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no more pages the load-more spinner is stopped at once and a toast is shown
                // instead of sending a request.
                if (hasMore) {
                    // pageNo is advanced before the request; onError steps it back so the next
                    // load-more retries the same page.
                    ++pageNo;
                    requestList();
                } else {
                    sr.finishLoadMore();
                    UIUtils.showToast("加载完毕");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each day button maps to a fixed window and each type button to a fixed code, from 1 for
        // tv_xxbf to 4 for tv_vip_doctor.
        switch (v.getId()) {
            case R.id.tv_30:
                selectDays(30, false);
                break;
            case R.id.tv_60:
                selectDays(60, false);
                break;
            case R.id.tv_90:
                selectDays(90, false);
                break;
            case R.id.tv_xxbf:
                selectType(1, false);
                break;
            case R.id.tv_call_bf:
                selectType(2, false);
                break;
            case R.id.tv_xsbf:
                selectType(3, false);
                break;
            case R.id.tv_vip_doctor:
                selectType(4, false);
                break;
        }

    }

    /**
     * Stores the window and resets to page 1 before requesting, so the request already carries the
     * new day. A value other than 30, 60 or 90 is still stored and sent, but no button changes
     * style.
     */
    private void selectDays(int day, boolean isSelf) {
        this.day = day;
        pageNo = 1;
        if (!isSelf)
            requestList();
        switch (day) {
            case 30:
                tv_30.setTextColor(color_white);
                tv_30.setBackgroundResource(R.drawable.bg_lvdi_10);
                tv_60.setTextColor(color_black);
                tv_60.setBackgroundResource(R.drawable.bg_huidi);
                tv_90.setTextColor(color_black);
                tv_90.setBackgroundResource(R.drawable.bg_huidi);
                break;
            case 60:
                tv_60.setTextColor(color_white);
                tv_60.setBackgroundResource(R.drawable.bg_lvdi_10);
                tv_30.setTextColor(color_black);
                tv_30.setBackgroundResource(R.drawable.bg_huidi);
                tv_90.setTextColor(color_black);
                tv_90.setBackgroundResource(R.drawable.bg_huidi);
                break;
            case 90:
                tv_90.setTextColor(color_white);
                tv_90.setBackgroundResource(R.drawable.bg_lvdi_10);
                tv_60.setTextColor(color_black);
                tv_60.setBackgroundResource(R.drawable.bg_huidi);
                tv_30.setTextColor(color_black);
                tv_30.setBackgroundResource(R.drawable.bg_huidi);
                break;
        }
    }

    /**
     * Same flow as selectDays for the type code: store it, reset pageNo, request unless isSelf,
     * then highlight the chosen button and grey out the other three.
     */
    private void selectType(int type, boolean isSelf) {
        this.type = type;
        pageNo = 1;
        if (!isSelf)
            requestList();
        switch (type) {
            case 1:
                tv_xxbf.setTextColor(color_white);
                tv_xxbf.setBackgroundResource(R.drawable.bg_lvdi_10);
                tv_call_bf.setTextColor(color_black);
                tv_call_bf.setBackgroundResource(R.drawable.bg_huidi);
                tv_xsbf.setTextColor(color_black);
                tv_xsbf.setBackgroundResource(R.drawable.bg_huidi);
                tv_vip_doctor.setTextColor(color_black);
                tv_vip_doctor.setBackgroundResource(R.drawable.bg_huidi);
                break;
            case 2:
                tv_call_bf.setTextColor(color_white);
                tv_call_bf.setBackgroundResource(R.drawable.bg_lvdi_10);
                tv_xxbf.setTextColor(color_black);
                tv_xxbf.setBackgroundResource(R.drawable.bg_huidi);
                tv_xsbf.setTextColor(color_black);
                tv_xsbf.setBackgroundResource(R.drawable.bg_huidi);
                tv_vip_doctor.setTextColor(color_black);
                tv_vip_doctor.setBackgroundResource(R.drawable.bg_huidi);
                break;
            case 3:
                tv_xsbf.setTextColor(color_white);
                tv_xsbf.setBackgroundResource(R.drawable.bg_lvdi_10);
                tv_xxbf.setTextColor(color_black);
                tv_xxbf.setBackgroundResource(R.drawable.bg_huidi);
                tv_call_bf.setTextColor(color_black);
                tv_call_bf.setBackgroundResource(R.drawable.bg_huidi);
                tv_vip_doctor.setTextColor(color_black);
                tv_vip_doctor.setBackgroundResource(R.drawable.bg_huidi);
                break;
            case 4:
                tv_vip_doctor.setTextColor(color_white);
                tv_vip_doctor.setBackgroundResource(R.drawable.bg_lvdi_10);
                tv_xxbf.setTextColor(color_black);
                tv_xxbf.setBackgroundResource(R.drawable.bg_huidi);
                tv_call_bf.setTextColor(color_black);
                tv_call_bf.setBackgroundResource(R.drawable.bg_huidi);
                tv_xsbf.setTextColor(color_black);
                tv_xsbf.setBackgroundResource(R.drawable.bg_huidi);
                break;
        }
    }


    private void requestCallBfDetail(int visitType, int days) {
        //取本地时间零点
        long d = (System.currentTimeMillis() / 86400000);//一天的毫秒数
        // d counts whole days since the epoch in UTC; subtracting the raw zone offset turns UTC
        // midnight into local midnight. For UTC+8, with an offset of 28,800,000 ms, the result is
        // 16:00 UTC of the previous day, which is 00:00 local.
        long todayStart = d * 86400000 - TimeZone.getDefault().getRawOffset();
        // For 180 days, 180*24*60*60 is 15,552,000, which fits in an int; the 1000L factor makes
        // the final product 15,552,000,000 a long.
        long beforeStart = todayStart - days * 24 * 60 * 60 * 1000L;
        String startTime = AndroidUtils.getYMDHMSTime(beforeStart);
        // The end is one millisecond before today's midnight, so the window covers the whole days
        // before today and leaves today out.
        String endTime = AndroidUtils.getYMDHMSTime(todayStart - 1);
        String queryStr = JsonHelper.INSTANCE.createCallBfDetailJson(visitType, startTime, endTime, productId, officeId, userId, orgId);
        Map<String, String> params_phone = new HashMap<>();
        // Two index names joined by a comma under one "/_search" path. With urlFlag "test" and
        // tenantId "42" it reads
        // "/test_boya_task_redundancy_42,test_boya_task_redundancy_otc_42/_search".
        params_phone.put("requestUri", "/" + urlFlag + "_boya_task_redundancy_" + tenantId + "," + urlFlag + "_boya_task_redundancy_otc_" + tenantId + "/_search");
        params_phone.put("queryJson", queryStr);
        OkHttpUtils_.getInstance(this)
                .doPost("task/api/search/getEsQueryResult", params_phone, true, new OkHttpUtils_.OkHttpCallBackLinener() {

                    @Override
                    public void success(String result) {
                        // Unwraps a JSON object returned as an escaped string: for
                        // {"data":"{\"a\":1}"} removing backslashes and the quote before the inner
                        // brace gives {"data":{"a":1}"}, and swapping the last two characters for
                        // "}" gives {"data":{"a":1}}.
                        String res = result.replace("\\", "");
                        res = res.replace("\"{\"", "{\"");
                        res = res.substring(0, res.length() - 2) + "}";
                    }

                    @Override
                    public void failure(String msg) {
                    }
                });
    }

    //任务明细
    private void requestList() {
        // Shown before every list request; both callbacks below hide it.
        showWaitingDialog2();
        // pageSize is fixed at 30, the same 30 used in the hasMore check in onSuccess; the two
        // must change together.
        PostRequest request = EasyHttp.post(AppConst.BASE_URL + "api/offline/getOfflineList")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("pageNo", "" + pageNo)
                .params("pageSize", "30")
                .params("days", "" + day)
                .params("visitType", "" + type)
                .params("orgId", "" + orgId);

        if (!TextUtils.isEmpty(productId))
            request.params("productId", productId);
        // userId takes precedence: when it is present officeIdsJson is left out, otherwise
        // officeId is wrapped in brackets, so "5" is sent as "[5]".
        if (!TextUtils.isEmpty(userId))
            request.params("userId", userId);
        else
            request.params("officeIdsJson", "[" + officeId + "]");

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Ends the loading state and rolls back the page advanced by load-more; page 1 is
                // never decremented.
                hideWaitingDialog2();
                sr.finishLoadMore();
                if (pageNo > 1) --pageNo;
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideWaitingDialog2();
                sr.finishLoadMore();
                // Parses the raw body; only a meta success flag leads to the list being updated,
                // otherwise the server message is toasted.
                TaskXsBfDetailBean taskXsBfDataBean = new Gson().fromJson(s, TaskXsBfDetailBean.class);
                if (taskXsBfDataBean.getMeta().isSuccess()) {
                    TaskXsBfDetailBean.DataBean data = taskXsBfDataBean.getData();
                    if (data != null) {
                        int count = data.getCount();
                        // count is the server total across all pages, so a total of 0 swaps the
                        // list for the empty-state layout.
                        if (count > 0) {
                            ll_empty_weight.setVisibility(View.GONE);
                            sr.setVisibility(View.VISIBLE);
                        } else {
                            sr.setVisibility(View.GONE);
                            ll_empty_weight.setVisibility(View.VISIBLE);
                        }
                        //判断是是否有下一页
                        if (pageNo * 30 < count) hasMore = true;
                        else hasMore = false;

                        List<TaskXsBfDetailBean.DataBean.ListBean> lists = data.getList();
                        if (lists != null && lists.size() > 0) {
                            // Page 1 replaces the contents and later pages append. A response with
                            // an empty or null list leaves the current contents unchanged.
                            if (pageNo == 1) list.clear();
                            list.addAll(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                } else UIUtils.showToast("" + taskXsBfDataBean.getMeta().getMessage());
            }
        });


    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Binds one task row: the org name as the heading, then the user name, the optional product
     * name and the start date joined by "  • ", for example "Ann  • Drug  • 2020-01-01".
     */
    public class MyAdapter extends BaseQuickAdapter<TaskXsBfDetailBean.DataBean.ListBean, BaseViewHolder> {
        public MyAdapter(List<TaskXsBfDetailBean.DataBean.ListBean> list) {
            super(R.layout.item_task_detail_head, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskXsBfDetailBean.DataBean.ListBean item) {
            String title2;
            if(!TextUtils.isEmpty(item.getProductName())){
                title2 = item.getUserName() + "  • " + item.getProductName()+"  • "+item.getStartDate();
            }else {
                title2 = item.getUserName() + "  • "+item.getStartDate();
            }
            helper.setText(R.id.tv_title1, item.getOrgName())
                    .setText(R.id.tv_title2, title2);

            RecyclerView rv_item = helper.getView(R.id.rv_item);
            // A fresh layout manager and MyAdapter2 are built on every bind, so a recycled row
            // always shows the current item's statistics list.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(TaskListActivity2.this);
            layoutManager2.setOrientation(RecyclerView.VERTICAL);
            rv_item.setLayoutManager(layoutManager2);
            MyAdapter2 adapter2 = new MyAdapter2(item.getVisitAnalysisStatisticsList());
            rv_item.setAdapter(adapter2);
        }
    }

    /**
     * Binds one statistics entry inside a task row: the customer name, the duration and one icon
     * per customer tag.
     */
    public class MyAdapter2 extends BaseQuickAdapter<TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean, BaseViewHolder> {
        public MyAdapter2(List<TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean> list) {
            super(R.layout.item_task_detail_data, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean item) {

            String duration = item.getDuration();
            List<TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean.CusTagListBean> cusTagList = item.getCusTagList();

            helper.setText(R.id.tv_doctor, item.getCusName())
                    .setText(R.id.tv_duration, "• " + duration);

            LinearLayout ll_iv_group = helper.getView(R.id.ll_iv_group);
            if (cusTagList != null && cusTagList.size() > 0) {
                for (TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean.CusTagListBean tag : cusTagList) {
                    // Each tag gets a new ImageView added to ll_iv_group. Its final size and start
                    // margin come from layoutParams1, which is set after addView and replaces the
                    // first params.
                    ImageView image = new ImageView(TaskListActivity2.this);
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                            TaskListActivity2.this.mContext.getResources().getDimensionPixelSize(R.dimen.text_margin),
                            TaskListActivity2.this.mContext.getResources().getDimensionPixelSize(R.dimen.text_margin));
                    image.setLayoutParams(layoutParams);

                    // A null tag URL is passed to Glide as an empty string rather than null.
                    Glide.with(TaskListActivity2.this).load(tag.getAccessUrl() != null ? tag.getAccessUrl() : "").into(image);
                    ll_iv_group.addView(image);

                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            TaskListActivity2.this.mContext.getResources().getDimensionPixelSize(R.dimen.icon_height),
                            TaskListActivity2.this.mContext.getResources().getDimensionPixelSize(R.dimen.icon_height));
                    layoutParams1.setMarginStart(TaskListActivity2.this.mContext.getResources().getDimensionPixelSize(R.dimen.icon_start));
                    image.setLayoutParams(layoutParams1);
                }
            }

        }
    }

    /**
     * The inflated view is used only when the dialog is created; while mDialogWaiting2 is non-null
     * the existing dialog is reused. show() is wrapped so that an exception is printed instead of
     * thrown.
     */
    private void showWaitingDialog2() {
        View view = View.inflate(mContext, R.layout.dialog_waiting, null);
        if (mDialogWaiting2 == null) {
            mDialogWaiting2 = new CustomDialog(mContext, view, R.style.MyDialog);
            mDialogWaiting2.setCancelable(true);

        }
        if (!mDialogWaiting2.isShowing()) {
            try {
                mDialogWaiting2.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, then drops the reference so the next
     * showWaitingDialog2 builds a new one. A dialog that is not showing keeps its reference.
     */
    private void hideWaitingDialog2() {
        if (mDialogWaiting2 != null) {
            if (mDialogWaiting2.isShowing()) {

                try {
                    mDialogWaiting2.dismiss();
                    mDialogWaiting2 = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
