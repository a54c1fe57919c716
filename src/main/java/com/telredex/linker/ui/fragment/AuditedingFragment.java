/*
 * Shows a paged list of Device records fetched with delType "2" from the organize-info endpoint,
 * without a search box, and opens SeeDeviceActivity for a tapped row. requestData and freshData
 * reset paging and call getOrgList. Its reply merges pages into docDetailInfoLists, advances
 * pageNo, and builds or refreshes the adapter in initRecycleView. Load-more and the
 * "device_modify_success" and "updateOrgList" events reuse the same path. docDetailInfoLists stays
 * null until the first requestData call, so initData has to run before any other request.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.model.response.OrganizationResopnse;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.SeeDeviceActivity;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.adapter.xAuditedAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.MyCustomerPresenter;
import com.telredex.linker.ui.view.MyCustomerView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rxhttp.RxHttp;

public class AuditedingFragment extends BaseFragment<MyCustomerView, MyCustomerPresenter> implements MyCustomerView {
    private RecyclerView ryc_unaudited;//未审核-列表
    private SmartRefreshLayout smart_refreshlayout;//刷新
    /**
     * Built over docDetailInfoLists and bound to that list instance for its whole life.
     */
    public xAuditedAdapter unAuditedGroupAdapter;//适配器
    private TextView tvError;//错误提示-标题
    private View llEmpty;//空- 布局
    private ImageView ivError;//错误提示-图片
    private int pageNo = 1;//当前页数
    private int pageSize = 30;//每页多少数据
    /**
     * Null until requestData creates it; after that it is cleared and filled in place so the
     * adapter sees every change.
     */
    private List<Device> docDetailInfoLists;
    /**
     * Starts true; from the first reply on, it reflects whether the server reports another page.
     */
    private boolean hasNext = true;//是否有下一页

    /**
     * Both event tags reload the list from page 1.
     */
    @Subscriber(tag = "device_modify_success")//编辑终端成功
    private void opera(String device) {
        requestData(true);
    }

    @Subscriber(tag = "updateOrgList")//更新列表
    private void updateWithTag(String update) {
        requestData(true);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ryc_unaudited = mRootView.findViewById(R.id.ryc_unaudited);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        llEmpty = mRootView.findViewById(R.id.ll_empty);
        tvError = mRootView.findViewById(R.id.tv_error);
        ivError = mRootView.findViewById(R.id.iv_error);
        smart_refreshlayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        requestData(true);
    }

    /**
     * 请求列表，刷新 或加载更多
     *
     * @param isRefresh 是否是刷新
     */
    private void requestData(boolean isRefresh) {
        if (isRefresh) {//刷新
            pageNo = 1;//重置页数为第一页
            if (docDetailInfoLists == null) {//容错处理
                docDetailInfoLists = new ArrayList<>();
            } else {
                docDetailInfoLists.clear();
            }
        }
        // Every request sends an empty orgName and delType "2". With isRefresh false, the stored
        // pageNo fetches the next page.
        getOrgList("", "2");
    }

    /**
     * 初始化适配器
     */
    private void initRecycleView() {
        // Built once on the first successful reply; later replies only notify the adapter, so the
        // divider is not added again.
        if (unAuditedGroupAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            ryc_unaudited.setLayoutManager(linearLayoutManager);
            //设置分隔线
            ryc_unaudited.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2,
                    getResources().getColor(R.color.bg)));
            unAuditedGroupAdapter = new xAuditedAdapter(getActivity(), docDetailInfoLists, 1);
            ryc_unaudited.setAdapter(unAuditedGroupAdapter);
            unAuditedGroupAdapter.setOnItemClickListener((view1, position) -> {
                Intent intent = new Intent(getActivity(), SeeDeviceActivity.class);
                intent.putExtra("status", "审核中");
                // Only the row's id and a fixed status label are passed on; position indexes the
                // shared list, so it matches what the adapter shows.
                intent.putExtra("id", docDetailInfoLists.get(position).getId());
                startActivity(intent);
            });
        } else {
            unAuditedGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param orgName 搜索的关键词
     * @param delType 审核状态
     */
    private void getOrgList(String orgName, String delType) {
        Map<String, Object> map = new HashMap<>();//create参数map
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("delType", delType);
        if (orgName != null) {
            map.put("orgName", orgName);
        }
        showWaitingDialog("");
        // JSON POST with 60-second timeouts and a bearer token, observed on the main thread and
        // bound to the fragment by RxLife.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/organize/selectOrganizeInfoPage")
                .connectTimeout(60000L).readTimeout(60000L).writeTimeout(60000L)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(Device.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(AuditedingFragment.this))
                .subscribe(
                        response -> {
                            hideWaitingDialog();
                            smart_refreshlayout.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            // Page 1 in the reply replaces the list and later pages append; pageNo
                            // then advances only while more pages exist. Example: replies for
                            // pages 1 and 2 of 2 leave 60 rows, pageNo 2 and hasNext false.
                            if (response.getPageNo() == 1) {//刷新
                                docDetailInfoLists.clear();
                            }
                            if (response.getList() != null) {
                                docDetailInfoLists.addAll(response.getList());
                            }
                            hasNext = MyHelper.INSTANCE.isMorePage(response);
                            if (hasNext) {
                                pageNo++;
                            }
                            initRecycleView();
                            smart_refreshlayout.finishLoadMore();
                            if (docDetailInfoLists.size() == 0) {
                                setEmptyIU("");
                            }
                        }, (OnError) (error -> {
                            hideWaitingDialog();
                            // An error with nothing loaded shows the empty view; with rows already
                            // shown, it only stops the spinner.
                            if (docDetailInfoLists.size() == 0) {
                                setEmptyIU("");
                            } else {
                                smart_refreshlayout.finishLoadMore();
                            }
                        }));
    }

    /**
     * 加载更多
     */
    @Override
    public void initListener() {
        // When a request is sent, finishLoadMore is left to the response or error handler; it is
        // called here only in the no-more-pages branch.
        smart_refreshlayout.setOnLoadMoreListener(refreshlayout -> {
            if (hasNext) {
                getOrgList("", "2");
            } else {
                UIUtils.showToast("已经全部加载完毕");
                smart_refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the waiting dialog when the screen is left; any exception from that is printed and
        // ignored.
        try {
            hideWaitingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected MyCustomerPresenter createPresenter() {
        try {
            return new MyCustomerPresenter((BaseActivity) getActivity());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unaudited;
    }

    @Override
    public void setCustomeData(ArrayList<OrganizationResopnse.DocDetailInfoList> docDetailInfoList, String nextPage, boolean isRefresh) {

    }

    /**
     * Restarts at page 1 without clearing first; the page-1 reply clears the list before adding,
     * so old rows stay visible until then. It needs docDetailInfoLists to exist, which initData's
     * requestData ensures.
     */
    public void freshData() {
        pageNo = 1;
        getOrgList("", "2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //空显示
    private void setEmptyIU(String response) {
        smart_refreshlayout.finishLoadMore();
        llEmpty.setVisibility(View.VISIBLE);
        smart_refreshlayout.setVisibility(View.GONE);
        if (LinkerApplication.getInstance().isNetErrorTip(response)) {
            tvError.setText("网络错误");
            ivError.setBackgroundResource(R.mipmap.bg_net_error);
        } else {
            tvError.setText("暂无数据");
            ivError.setBackgroundResource(R.mipmap.bg_no_data);
        }
    }

}
