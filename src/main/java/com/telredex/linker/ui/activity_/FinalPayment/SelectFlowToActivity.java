/*
 * Shows a paged list of records from requestUnFinalPayList, filtered by criteria passed in the
 * launching Intent, and opens OutstandingDetailActivity2 for a tapped row. initAny binds the views
 * and shows the empty view, then attaches the adapter. getIntentData then copies the six filter
 * extras and issues the page-1 request at once; the refresh and load-more listeners are set after
 * that. Every request goes through requestData, which sends the unchanged filters with pageNo and
 * a page size of 30. handleMessage processes replies with what == 6 and computes hasMore from the
 * total count; showMessage undoes a failed page advance and toasts the error.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivitySelectFlowToBinding;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.FinalPaymentAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressItemBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressListBean;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题: 选择流向  未结账面
 * 包名: com.telredex.linker.ui.activity_.FinalPayment
 */
public class SelectFlowToActivity extends BaseActivity<ActivitySelectFlowToBinding, FinalPaymentPresenter> implements IView {

    /**
     * Rows given to FinalPaymentAdapter. Row clicks read the record id from it by position.
     */
    private List<FinalPayProgressItemBean> list = new ArrayList<>();
    private FinalPaymentAdapter adapter;
    private Bundle bundle;
    /**
     * A 1-based page number. Load-more raises it before requesting, refresh resets it to 1, and
     * showMessage lowers it after a failure.
     */
    private int pageNo = 1;
    /**
     * Sent as pageSize, and used with pageNo and the reply's count to set hasMore.
     */
    private int pageSize = 30;
    private boolean hasMore=false;
    /**
     * Filter values from the Intent extras, resent unchanged with every page. A missing extra is
     * stored as null and put into the bundle as null.
     */
    private String productName;
    private String orgName;
    private String userName;
    private String distributionLeader;
    private String startTime;
    private String endTime;

    @Override
    protected void initAny() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        sr = (SmartRefreshLayout) findViewById(R.id.sr);
        llEmptyWeight = (LinearLayout) findViewById(R.id.ll_empty_weight);
        llList = (LinearLayout) findViewById(R.id.ll_list);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectFlowToActivity.this.onViewClicked();
            }
        });
        // The list area stays hidden until a reply with rows arrives.
        llList.setVisibility(View.GONE);
        llEmptyWeight.setVisibility(View.VISIBLE);
        initAdapter();
        // initAdapter runs before this call because getIntentData sends the first request, and
        // handleMessage notifies the adapter when the reply comes.
        getIntentData();
        initListener();
    }

    private void initListener() {
        sr.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested only while the last reply implied more. Otherwise the
            // spinner is finished here, because no request is sent.
            if (hasMore){
                pageNo++;
                requestData();
            }else {
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
        // Reloads page 1 with the same filters.
        sr.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            requestData();
        });
    }


    private void getIntentData() {
        Intent intent = getIntent();
        productName = intent.getStringExtra("productName");
        orgName = intent.getStringExtra("orgName");
        userName = intent.getStringExtra("userName");
        distributionLeader = intent.getStringExtra("distributionLeader");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        requestData();
    }

    /**
     * Builds the request from the stored filters and the current pageNo, so refresh and load-more
     * differ only in the page number.
     */
    private void requestData() {
        bundle = new Bundle();
        bundle.putInt("pageNo", pageNo);
        bundle.putInt("pageSize", pageSize);
        bundle.putString("productName", productName);
        bundle.putString("orgName", orgName);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("userName", userName);
        bundle.putString("distributionLeader", distributionLeader);
        Message message = Message.obtain(this);
        message.setData(bundle);
        showLoading();
        mPresenter.requestUnFinalPayList(message);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(manager);
        adapter = new FinalPaymentAdapter(list);
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the tapped row's id.
                OutstandingDetailActivity2.jumpActivity((Activity) mContext,list.get(position).getId());
            }
        });
    }

    @Override
    protected FinalPaymentPresenter getPresenter() {
        return new FinalPaymentPresenter();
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
        // Undoes the load-more increment so a retry fetches the same page; page 1 stays at 1. Both
        // spinners are finished and the error is shown.
        if (pageNo > 1) {
            pageNo--;
        }
        sr.finishRefresh();
        sr.finishLoadMore();
        UIUtils.showToast(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Both spinners are finished before the what check, so they stop for every reply.
        sr.finishRefresh();
        sr.finishLoadMore();
        if (message.what == 6) {
            FinalPayProgressListBean listBean = (FinalPayProgressListBean) message.obj;
            if (listBean.getMeta().isSuccess()) {
                FinalPayProgressListBean.DataBean data = listBean.getData();
                if (data != null) {
                    int count = data.getCount();
                    List<FinalPayProgressItemBean> list1 = data.getList();
                    // For example, with pageSize 30, pageNo 1 and a count of 30: 30 < 30 is false,
                    // so load-more will report that everything is loaded.
                    if (pageSize*pageNo<count){
                        hasMore = true;
                    }else {
                        hasMore = false;
                    }
                    if (list1 != null && list1.size() > 0) {
                        // Page 1 replaces the earlier rows and later pages append. An empty page 1
                        // clears them, so the empty view shows.
                        if (pageNo == 1){
                            list.clear();
                        }
                        list.addAll(list1);
                        adapter.notifyDataSetChanged();
                    } else if (pageNo == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Any rows show the refresh layout and the list; no rows show only the empty view. An
            // unsuccessful reply still reaches this step with the rows unchanged.
            if (list.size() > 0) {
                llEmptyWeight.setVisibility(View.GONE);
                sr.setVisibility(View.VISIBLE);
                llList.setVisibility(View.VISIBLE);
            } else {
                llEmptyWeight.setVisibility(View.VISIBLE);
                sr.setVisibility(View.GONE);
                llList.setVisibility(View.GONE);
            }
        }
    }

    ImageView ivBack;
    RecyclerView rv;
    SmartRefreshLayout sr;
    LinearLayout llEmptyWeight;
    LinearLayout llList;

    /**
     * Back closes the screen without setting a result.
     */
    public void onViewClicked() {
        finish();
    }
}
