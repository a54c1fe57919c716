/*
 * Shows a paged list of tasks filtered by a visit type and a day range, which the launching intent
 * supplies along with product, user, organisation and office filters. initData highlights the
 * starting chips and fetches page 1. Tapping a type or day chip resets the page to 1 and fetches
 * again, and swiping up for more fetches the next page only when the last response reported
 * further rows. requestList posts the filter fields to one of two endpoints chosen by the type,
 * shows a waiting dialog, and then replaces or appends the rows of the list adapter depending on
 * the page the server echoes back. Two nested adapters render a grouped detail layout with
 * per-customer tag icons.
 */
package com.telredex.linker.ui.activity_.sell;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CustomDialog;
import com.telredex.linker.rxhttpCusAbout.PageList;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity_.sell.adapter.TaskSimpleAdapter;
import com.telredex.linker.ui.activity_.sell.gson.TaskXsBfDetailBean;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Supplies no presenter, so every request is built and sent directly from this activity.
 */
public class TaskListActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout sr;
    /**
     * tv_xxbf, tv_call_bf, tv_xsbf and tv_vip_doctor pick visit types 1 to 4, and tv_30, tv_60 and
     * tv_90 pick the day range; selectType and selectDays restyle the chip matching the current
     * value.
     */
    private TextView tv_title, tv_xxbf, tv_xsbf, tv_call_bf, tv_vip_doctor, tv_30, tv_60, tv_90;
    private LinearLayout ll_empty_weight;
    private RecyclerView rv;

    private MyAdapter myAdapter;
    private List<TaskXsBfDetailBean.DataBean.ListBean> list = new ArrayList<>();

    private int color_black, color_white;
    private int day = 30;//请求的天数
    private int type = 1;//请求的拜访类型
    /**
     * Load-more increments it, a chip change resets it to 1, a failed later page steps it back,
     * and each successful response overwrites it with the page number the server reports.
     */
    private int pageNo = 1;//请求的页数
    /**
     * getStringExtra replaces these defaults with null when an extra is absent; requestList treats
     * null like empty for productId and userId but sends orgId as it stands.
     */
    private String productId = "";
    private String userId = "";
    private String orgId = "";
    /**
     * Sent only when userId is empty, serialised as a JSON array string.
     */
    private List<String> officeIdList;
    /**
     * Computed from the last successful response; the load-more listener reads it to decide
     * whether to ask for another page.
     */
    private boolean hasMore;
    /**
     * The adapter actually attached to rv; requestList feeds it the Task rows.
     */
    private TaskSimpleAdapter homeTaskTeamAdapter;
    /**
     * Created lazily by showWaitingDialog2 and set back to null by hideWaitingDialog2.
     */
    private CustomDialog mDialogWaiting2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Text colours for an unselected chip (grey) and the selected chip (white on the
        // highlighted background).
        color_black = Color.parseColor("#ff707070");
        color_white = Color.parseColor("#ffffff");


        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        // Defaults are type 1 and 30 days; a days value other than 30, 60 or 90 is still sent to
        // the server but leaves no day chip highlighted.
        type = intent.getIntExtra("visitType", 1);
        day = intent.getIntExtra("days", 30);
        officeIdList = intent.getStringArrayListExtra("officeIdList");
        userId = intent.getStringExtra("userId");
        orgId = intent.getStringExtra("orgId");

        sr = findViewById(R.id.sr);
        tv_title = findViewById(R.id.tv_title);

        tv_xxbf = findViewById(R.id.tv_xxbf);
        tv_xxbf.setOnClickListener(this);
        tv_call_bf = findViewById(R.id.tv_call_bf);
        tv_call_bf.setOnClickListener(this);
        tv_xsbf = findViewById(R.id.tv_xsbf);
        tv_xsbf.setOnClickListener(this);
        tv_vip_doctor = findViewById(R.id.tv_vip_doctor);
        tv_vip_doctor.setOnClickListener(this);
        tv_30 = findViewById(R.id.tv_30);
        tv_30.setOnClickListener(this);
        tv_60 = findViewById(R.id.tv_60);
        tv_60.setOnClickListener(this);
        tv_90 = findViewById(R.id.tv_90);
        tv_90.setOnClickListener(this);
        rv = findViewById(R.id.rv);
        ll_empty_weight = findViewById(R.id.ll_empty_weight);

        tv_title.setText("任务列表");
        // Pull-to-refresh is off, so page 1 is reloaded only through the chips; the layout is used
        // for its load-more footer.
        sr.setEnableRefresh(false);
        initAdapter();
    }

    private void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        homeTaskTeamAdapter = new TaskSimpleAdapter();
        rv.setAdapter(homeTaskTeamAdapter);
    }

    @Override
    protected void initData() {
        // Passing true makes both calls only store the value, reset the page and restyle, leaving
        // the single fetch to requestList below; with false, page 1 would be requested three times
        // at start-up.
        selectType(type, true);
        selectDays(day, true);
        requestList();
    }

    @Override
    protected void initListener() {
        sr.setOnLoadMoreListener(refreshLayout -> {
            // For example, after page 2 of 30 rows with a count of 75, 60 < 75 so page 3 is
            // requested; after page 3, 90 >= 75 and the footer just closes.
            if (hasMore){
                pageNo++;
                requestList();
            }else {
                // The footer must be finished here because no request will run to finish it.
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_30:
                selectDays(30,false);
                break;
            case R.id.tv_60:
                selectDays(60,false);
                break;
            case R.id.tv_90:
                selectDays(90,false);
                break;
            case R.id.tv_xxbf:
                selectType(1,false);
                break;
            case R.id.tv_call_bf:
                selectType(2,false);
                break;
            case R.id.tv_xsbf:
                selectType(3,false);
                break;
            case R.id.tv_vip_doctor:
                selectType(4,false);
                break;
        }

    }

    /**
     * Storing the day and resetting the page come before requestList because that method reads
     * both fields; the chip restyle after it runs at once, since the request completes later.
     */
    private void selectDays(int day,boolean isFirstTime) {
        this.day = day;
        pageNo = 1;
        // On a chip change the list is replaced rather than appended, because the reset to page 1
        // makes the response take the setList branch.
        if (!isFirstTime)requestList();

        // Only 30, 60 and 90 have a styling case.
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
     * Same order rule as selectDays; choosing type 3 also switches requestList to the other
     * endpoint.
     */
    private void selectType(int type,boolean isFirstTime) {
        this.type = type;
        pageNo = 1;
        if (!isFirstTime)requestList();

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

    /**
     * Builds the filter parameters from the current fields, picks the endpoint by type, and
     * handles success and failure on the main thread.
     */
    private void requestList() {

        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        // The page size sent is fixed at 30, but hasMore is computed from the page size the server
        // returns.
        param.put("pageSize", 30);
        param.put("days", day);
        param.put("visitType", type);
        param.put("orgId", orgId);
        if (!TextUtils.isEmpty(productId)){
            param.put("productId", productId);
        }
        // A user filter takes precedence: the office list is sent only when userId is empty or
        // null.
        if (!TextUtils.isEmpty(userId)){
            param.put("userId", userId);
        } else if (officeIdList != null && !officeIdList.isEmpty()){
            // Gson turns the list into one string such as ["a","b"], sent as a single parameter.
            param.put("officeIdsJson", new Gson().toJson(officeIdList));
        }

        // Type 3 posts form fields to the offline-list endpoint, every other type posts a JSON
        // body to the statistics endpoint; both are parsed into a PageList of Task with the same
        // bearer token header.
        Observable<PageList<Task>> postFormItemList = type == 3 ?
                RxHttp.postForm(AppConst.BASE_URL + "api/offline/getOfflineList")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                        .addAll(param)
                        .asBaseBeanPageList(Task.class)
                :
                RxHttp.postJson(AppConst.BASE_URL + "task/api/task/statistics/detailList")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                        .addAll(param)
                        .asBaseBeanPageList(Task.class);

        showWaitingDialog2();
        // Results are moved to the main thread because both callbacks touch views, and RxLife ties
        // the subscription to this activity's lifecycle.
        postFormItemList.observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(body -> {
                    hideWaitingDialog2();
                    sr.finishLoadMore();

                    // This local pageNo shadows the field; the field is written explicitly through
                    // this.pageNo below.
                    int pageNo = body.getPageNo();
                    int pageSize = body.getPageSize();
                    int count = body.getCount();

                    // A zero count hides the whole refresh layout and shows the empty view in its
                    // place.
                    if (count > 0){
                        ll_empty_weight.setVisibility(View.GONE);
                        sr.setVisibility(View.VISIBLE);
                    }else {
                        sr.setVisibility(View.GONE);
                        ll_empty_weight.setVisibility(View.VISIBLE);
                    }
                    // Adopting the server's page number keeps later load-more steps counting from
                    // what was actually returned.
                    this.pageNo = pageNo;
                    // Example: page 1, size 30, count 30 gives 30 < 30 = false, so no further page
                    // is requested.
                    hasMore = pageNo * pageSize < count;

                    List<Task> list = body.getList();
                    // Page 1 replaces the adapter contents, so a new chip choice clears old rows;
                    // later pages are appended below them.
                    if (pageNo == 1){
                        homeTaskTeamAdapter.setList(list);
                    }else {
                        homeTaskTeamAdapter.addData(list);
                    }
                }, (OnError) error -> {
                    // On failure the dialog and the load-more footer are closed, the page number
                    // steps back and the message is shown. The current rows stay as they were.
                    hideWaitingDialog2();
                    sr.finishLoadMore();
                    // Here pageNo is the field; stepping back means the next swipe retries the
                    // same page, e.g. a failed page 2 leaves 1 and the next swipe asks for 2
                    // again. The guard keeps it from dropping below 1.
                    if (pageNo > 1) pageNo--;
                    Tip.show("" + error.getErrorMsg());
                });
    }

    /**
     * Renders one group per ListBean: an organisation heading, a summary line, and a nested list
     * of that group's visit rows.
     */
    public class MyAdapter extends BaseQuickAdapter<TaskXsBfDetailBean.DataBean.ListBean, BaseViewHolder> {

        public MyAdapter(List<TaskXsBfDetailBean.DataBean.ListBean> data) {
            super(R.layout.item_task_detail_head, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TaskXsBfDetailBean.DataBean.ListBean item) {

            // The summary joins user name and start date with bullets, with the product name
            // between them only when it is non-empty.
            String tvTitle;
            String productName = item.getProductName();
            if (!TextUtils.isEmpty(productName)) {
                tvTitle = item.getUserName() + "  • " + item.getProductName() + "  • " + item.getStartDate();
            } else {
                tvTitle = item.getUserName() + "  • " + item.getStartDate();
            }

            holder.setText(R.id.tv_title1, item.getOrgName())
                    .setText(R.id.tv_title2, tvTitle);

            // Each bind gives the inner RecyclerView a fresh vertical layout manager and a fresh
            // MyAdapter2 over that group's rows.
            RecyclerView rv_itme = holder.getView(R.id.rv_item);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TaskListActivity.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_itme.setLayoutManager(linearLayoutManager);
            MyAdapter2 myAdapter2 = new MyAdapter2(item.getVisitAnalysisStatisticsList());
            rv_itme.setAdapter(myAdapter2);
        }
    }

    /**
     * Renders one visit row: customer name, a bulleted duration, and one icon per customer tag.
     */
    public class MyAdapter2 extends BaseQuickAdapter<TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean, BaseViewHolder> {

        public MyAdapter2(List<TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean> item_task_detail) {
            super(R.layout.item_task_detail_data, item_task_detail);
        }

        @Override
        protected void convert(BaseViewHolder holder, TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean item) {
            String duration = item.getDuration();
            List<TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean.CusTagListBean> cusTagList = item.getCusTagList();

            holder.setText(R.id.tv_doctor, item.getCusName())
                    .setText(R.id.tv_duration, "• "+duration);

            LinearLayout iv_group = holder.getView(R.id.ll_iv_group);
            // A null or empty tag list adds no icons.
            if (cusTagList != null && cusTagList.size() > 0) {
                for (TaskXsBfDetailBean.DataBean.ListBean.VisitAnalysisStatisticsListBean.CusTagListBean cusTagListBean : cusTagList) {
                    ImageView iv = new ImageView(TaskListActivity.this);
                    //设置layout属性
                    RecyclerView.LayoutParams lay = new RecyclerView.LayoutParams(
                            TaskListActivity.this.mContext.getResources().getDimensionPixelSize(R.dimen.text_margin),
                            TaskListActivity.this.mContext.getResources().getDimensionPixelSize(R.dimen.text_margin));
                    iv.setLayoutParams(lay);
                    String accessUrl = cusTagListBean.getAccessUrl();
                    // A null access URL is replaced with an empty string before Glide loads it
                    // into the icon.
                    Glide.with(TaskListActivity.this).load(accessUrl == null ? "" : accessUrl).into(iv);
                    iv_group.addView(iv);

                    // The icon's final size is a square of icon_height pixels with an icon_start
                    // start margin, set after it joins the LinearLayout group.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            TaskListActivity.this.mContext.getResources().getDimensionPixelSize(R.dimen.icon_height),
                            TaskListActivity.this.mContext.getResources().getDimensionPixelSize(R.dimen.icon_height));
                    layoutParams.setMarginStart(TaskListActivity.this.mContext.getResources().getDimensionPixelSize(R.dimen.icon_start));
                    iv.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Shows one shared, cancelable waiting dialog, building it only if none exists and showing it
     * only when not already visible.
     */
    private void showWaitingDialog2() {

        View view = View.inflate(mContext, R.layout.dialog_waiting, null);
        if (mDialogWaiting2 == null) {
            mDialogWaiting2 = new CustomDialog(mContext, view, R.style.MyDialog);
            mDialogWaiting2.setCancelable(true);
        }

        if (!mDialogWaiting2.isShowing()) {
            // Failures from show are caught and printed, so a dialog that cannot be shown does not
            // stop the request, which is already built.
            try {
                mDialogWaiting2.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Dismisses the waiting dialog if it is showing; both result callbacks call this first.
     */
    private void hideWaitingDialog2() {
        if (mDialogWaiting2 != null && mDialogWaiting2.isShowing()) {
            try {
                mDialogWaiting2.dismiss();
                // Clearing the reference makes the next showWaitingDialog2 build a new dialog
                // instead of reusing the dismissed one.
                mDialogWaiting2 = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
