/*
 * Searches records from requestFinalPayList by product name within one of three status tabs, and
 * opens the progress detail screen for a tapped row. initAny binds the views, checks the first
 * tab, shows the empty view, then wires the listeners and the adapter. A typed keyword, a tab
 * change, pull-to-refresh and load-more all go through requestData. requestData sends aStatus,
 * productName, the page and a page size of 30. handleMessage accepts replies with what == 1 and
 * derives hasMore from the total count; showMessage rolls back the page and toasts the error.
 * pager, search and aStatus are shared by all these paths, so each request carries the latest tab
 * and keyword.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivitySearchDataBinding;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.FinalPaymentAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressItemBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressListBean;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题: 尾款模块 搜索
 * 包名: com.telredex.linker.ui.activity_.FinalPayment
 */
public class SearchFinalPayActivity extends BaseActivity<ActivitySearchDataBinding, FinalPaymentPresenter> implements IView {

    /**
     * A 1-based page sent as pageNo. It is reset to 1 by a new keyword, refresh or tab change, and
     * incremented by load-more.
     */
    private int pager = 1;
    /**
     * Sent as pageSize, and multiplied by pager in handleMessage to decide whether more pages
     * exist.
     */
    private int pageSize = 30;
    private boolean hasMore=false;

    /**
     * Rows given to FinalPaymentAdapter. Row clicks read the record id from it by position.
     */
    List<FinalPayProgressItemBean> list = new ArrayList<>();
    private Bundle bundle;
    private FinalPaymentAdapter adapter;
    /**
     * The last submitted keyword. A tab change re-queries only when it is non-empty.
     */
    private String search = "";
    /**
     * The status code sent as aStatus: "1" for rb_wait (the default, matching the initial check),
     * "0" for rb_mine and "2" for rb_done.
     */
    private String aStatus = "1";

    @Override
    protected void initAny() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        rv = (RecyclerView) findViewById(R.id.rv);
        sr = (SmartRefreshLayout) findViewById(R.id.sr);
        llEmptyWeight = (LinearLayout) findViewById(R.id.ll_empty_weight);
        rg = (RadioGroup) findViewById(R.id.rg);
        rbWait = (RadioButton) findViewById(R.id.rb_wait);
        rbDone = (RadioButton) findViewById(R.id.rb_done);
        rbMine = (RadioButton) findViewById(R.id.rb_mine);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFinalPayActivity.this.onViewClicked(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFinalPayActivity.this.onViewClicked(v);
            }
        });
        etSearch.setHint("请输入产品关键词");
        // This runs before initListener attaches the RadioGroup listener, so checking the first
        // tab here sends no request.
        rbWait.setChecked(true);
        rg.setVisibility(View.VISIBLE);
        // No results are shown until a reply with rows arrives.
        llEmptyWeight.setVisibility(View.VISIBLE);
        sr.setVisibility(View.GONE);
        initListener();
        initAdapter();
        openKeyBoard(etSearch);
    }

    private void requestData() {
        bundle = new Bundle();
        bundle.putString("aStatus", aStatus);
        bundle.putString("productName", search);
        bundle.putInt("pageNo", pager);
        bundle.putInt("pageSize", pageSize);
        Message message = Message.obtain(this);
        message.setData(bundle);
        showLoading();
        mPresenter.requestFinalPayList(message);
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
                FinalPaymentProgressDetailActivity.jumpActivity((Activity) mContext, list.get(position).getId());
            }
        });
    }

    private void initListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // An empty trimmed keyword returns at once, leaving the stored search, the page and
            // the rows unchanged.
            String keyword = v.getText().toString().trim();
            if (keyword == null || TextUtils.isEmpty(keyword)) {
                return false;
            }
            search = keyword;
            // A new keyword restarts at page 1. The old rows stay visible until the page-1 reply
            // clears them in handleMessage.
            pager=1;
            requestData();
            hideKeyboard(etSearch);
            return false;
        });
        sr.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested only while the last reply implied more. Otherwise the
            // spinner is finished here, because no request is sent.
            if (hasMore){
                pager++;
                requestData();
            }else {
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
        // Reloads page 1 with the current keyword and tab.
        sr.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            requestData();
        });

        //selecttype 选择状态监听
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case whitens the checked button, greys the other two, sets aStatus and
                // resets the paging and rows. It re-queries only if a keyword was already
                // submitted, so a tab change before the first search only resets.
                switch (checkedId) {
                    case R.id.rb_wait:  //待处理 公海
                        rbWait.setTextColor(Color.parseColor("#ffffff"));
                        rbDone.setTextColor(Color.parseColor("#909090"));
                        rbMine.setTextColor(Color.parseColor("#909090"));
                        aStatus = "1";
                        clearData();
                        if (!TextUtils.isEmpty(search)) {
                            requestData();
                        }
                        break;
                    case R.id.rb_mine: //我负责的
                        rbWait.setTextColor(Color.parseColor("#909090"));
                        rbDone.setTextColor(Color.parseColor("#909090"));
                        rbMine.setTextColor(Color.parseColor("#ffffff"));
                        aStatus = "0";
                        clearData();
                        if (!TextUtils.isEmpty(search)) {
                            requestData();
                        }
                        break;
                    case R.id.rb_done: //已完成
                        rbWait.setTextColor(Color.parseColor("#909090"));
                        rbDone.setTextColor(Color.parseColor("#ffffff"));
                        rbMine.setTextColor(Color.parseColor("#909090"));
                        aStatus = "2";
                        clearData();
                        if (!TextUtils.isEmpty(search)) {
                            requestData();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shared reset for tab changes: page back to 1, rows dropped, and the empty view shown in
     * place of the list until the next reply.
     */
    private void clearData() {
        pager = 1;
        list.clear();
        llEmptyWeight.setVisibility(View.VISIBLE);
        sr.setVisibility(View.GONE);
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
        // On failure this undoes the load-more increment so a retry asks for the same page; page 1
        // stays at 1. Both spinners are finished and the message is shown.
        if (pager > 1) {
            pager--;
        }
        sr.finishLoadMore();
        sr.finishRefresh();
        UIUtils.showToast(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Both spinners are finished before any checks, so they stop for every reply.
        sr.finishLoadMore();
        sr.finishRefresh();
        if (message.what == 1) {
            FinalPayProgressListBean listBean = (FinalPayProgressListBean) message.obj;
            // An unsuccessful reply leaves the rows as they are, but the visibility below is still
            // recomputed.
            if (listBean.getMeta().isSuccess()) {
                if (pager == 1) {
                    list.clear();
                }
                FinalPayProgressListBean.DataBean data = listBean.getData();
                if (data != null) {
                    int count = data.getCount();
                    List<FinalPayProgressItemBean> list1 = data.getList();
                    // hasMore compares the rows requested so far with the total. With pageSize 30
                    // and a count of 75, page 2 gives 60 < 75, so there are more; page 3 gives 90
                    // ≥ 75, so paging stops.
                    if (pageSize * pager < count) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    if (list1 != null && list1.size() > 0) {
                        list.addAll(list1);
                        // After appending, the current aStatus is stored on the first row of the
                        // whole list through setBanglileixing.
                        list.get(0).setBanglileixing(aStatus);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Shows the list when any rows exist, otherwise the empty view.
            if (list.size() > 0) {
                llEmptyWeight.setVisibility(View.GONE);
                sr.setVisibility(View.VISIBLE);
            } else {
                llEmptyWeight.setVisibility(View.VISIBLE);
                sr.setVisibility(View.GONE);
            }
        }
    }

    ImageView ivBack;
    EditText etSearch;
    TextView tvCancel;
    RecyclerView rv;
    SmartRefreshLayout sr;
    LinearLayout llEmptyWeight;
    RadioGroup rg;
    RadioButton rbWait;
    RadioButton rbDone;
    RadioButton rbMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Back closes the screen. Cancel only empties the text box; search, the tab and the rows stay.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                etSearch.setText("");

                break;
        }
    }
}
