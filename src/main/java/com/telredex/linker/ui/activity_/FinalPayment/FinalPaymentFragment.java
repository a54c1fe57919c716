/*
 * Shows a paged list of final-payment progress items in a RecyclerView inside a pull-to-refresh
 * layout, with an empty-state view shown in its place when the list is empty. The fragment loads
 * no data itself. Pull-down and pull-up gestures are passed to the host
 * FinalPaymentProgressActivity2. The list given to the constructor is the one the adapter shows
 * and updateData re-reads, so new rows appear only once that same list object is changed and
 * updateData is called. Tapping a row opens the detail screen for that row's id.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.FinalPaymentAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressItemBean;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FinalPaymentFragment extends BaseFragment {
    RecyclerView rv;
    SmartRefreshLayout sr;
    LinearLayout llEmptyWeight;
    private FinalPaymentAdapter adapter;
    List<FinalPayProgressItemBean> list;

    public FinalPaymentFragment(){
        this(new ArrayList<>());
    }

    public FinalPaymentFragment(List<FinalPayProgressItemBean> list){
        this.list=list;
    }

    @Override
    public void initListener() {
        //事件处理
        FinalPaymentProgressActivity2 instance = (FinalPaymentProgressActivity2) getActivity();
        sr.setOnLoadMoreListener(refreshLayout -> {
            if (instance != null) {
                instance.shanglaGenDuo();
 
            }
        });
        sr.setOnRefreshListener(refreshLayout -> {
            if (instance != null) {
                instance.xialaShuaXin();

            }
        });
    }

    @Override
    protected void initView() {
        // These views must be bound before initListener and initData run, because both use sr and
        // rv directly.
        rv = (RecyclerView) mRootView.findViewById(R.id.rv);
        sr = (SmartRefreshLayout) mRootView.findViewById(R.id.sr);
        llEmptyWeight = (LinearLayout) mRootView.findViewById(R.id.ll_empty_weight);

        //初始化控件
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_final_payment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        //数据初始化
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list reference the fragment holds, so the position in a click
        // callback indexes straight into list.
        adapter = new FinalPaymentAdapter(list);
        rv.setAdapter(adapter);
        // Only clicks on the ll_item child view are reported to the listener below.
        adapter.addChildClickViewIds(R.id.ll_item);
         adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Casting mContext to Activity relies on the fragment's context being its hosting
            // activity.
            FinalPaymentProgressDetailActivity.jumpActivity((Activity) mContext, list.get(position).getId());
        });
    }

    /**
     * Stops both spinners, redraws every row, then picks a view by size. Zero items shows the
     * empty view and hides the refresh layout, so pull-to-refresh is not available while the empty
     * view is showing.
     */
    public void updateData(){
        sr.finishLoadMore();
        sr.finishRefresh();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (list.size() > 0) {
            llEmptyWeight.setVisibility(View.GONE);
            sr.setVisibility(View.VISIBLE);
        } else {
            llEmptyWeight.setVisibility(View.VISIBLE);
            sr.setVisibility(View.GONE);
        }
    }
    /**
     * Ends both spinners only, leaving the rows and the empty-state visibility as they were.
     */
    public   void   closeLoading(){
        sr.finishLoadMore();
        sr.finishRefresh();
    }
}
