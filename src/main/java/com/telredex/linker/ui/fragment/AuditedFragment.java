/*
 * Shows a paged, searchable list of Device records fetched from the organize-info page endpoint
 * with delType "0", and opens a detail screen when a row is tapped. requestData resets paging and
 * calls getOrgList. The getOrgList response handler merges each page into docDetailInfoLists,
 * advances pageNo, and builds or refreshes the adapter through initRecycleView. Load-more, the
 * keyboard search action, clearing the search box and the "updateOrgList" event all lead back into
 * getOrgList, and they share pageNo, hasNext and key. Events are received only between the
 * EventBus register call in initView and the unregister call in onDestroy.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.org.OrgVeryDetailActivity;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.model.response.OrganizationResopnse;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.adapter.xAuditedAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.MyCustomerPresenter;
import com.telredex.linker.ui.view.MyCustomerView;
import com.telredex.linker.ui.view.SwipeItemLayout;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rxhttp.RxHttp;

public class AuditedFragment extends BaseFragment<MyCustomerView, MyCustomerPresenter> implements MyCustomerView {
    private RecyclerView ryc_audited;//已审核-列表
    private EditText et_search_devices;//搜索
    private SmartRefreshLayout smart_refreshlayout;//刷新
    private xAuditedAdapter xAuditedAdapter;//适配器
    private TextView tvError;//错误提示-标题
    private View llEmpty;//空- 布局
    private ImageView ivError;//错误提示-图片
    /**
     * Page to request next. It is reset to 1 on refresh or a new search, and advanced only after a
     * response reports more pages.
     */
    private int pageNo = 1;//当前页数
    /**
     * The adapter is built over this same list instance, so the list must be cleared and filled in
     * place, never replaced, or the adapter would keep showing the old list. It starts as an
     * ArrayList, which the cast before initRecycleView relies on.
     */
    private List<Device> docDetailInfoLists = new ArrayList<>();//数据点
    /**
     * Set from each successful response; load-more sends a request only while this is true.
     */
    private boolean hasNext;//是否有下一页
    /**
     * Current search text. Null means no orgName is sent, so the unfiltered list is requested.
     */
    private String key = null;
    int count = 0;

    /**
     * Any post on the "updateOrgList" tag reloads from page 1 and keeps the current search key.
     */
    @Subscriber(tag = "updateOrgList")
    private void updateWithTag(String update) {//更新列表
        requestData(true);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ryc_audited = mRootView.findViewById(R.id.ryc_audited);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        et_search_devices = mRootView.findViewById(R.id.et_search);
        llEmpty = mRootView.findViewById(R.id.ll_empty);
        tvError = mRootView.findViewById(R.id.tv_error);
        ivError = mRootView.findViewById(R.id.iv_error);
        // Pull-to-refresh is off. Only load-more paging is used, and full reloads come from
        // search, clearing the box or events.
        smart_refreshlayout.setEnableRefresh(false);
        et_search_devices.setHint("请输入终端名称搜索");
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search_devices, 15);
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
        // A refresh restarts at page 1 and empties the list first, so the page-1 reply replaces
        // rows instead of appending.
        if (isRefresh) {//刷新
            pageNo = 1;//重置页数为第一页
            if (docDetailInfoLists == null) {//容错处理
                docDetailInfoLists = new ArrayList<>();
            } else {
                docDetailInfoLists.clear();
            }
        }
        // With isRefresh false the stored pageNo is reused, so the next page is fetched with the
        // same key.
        getOrgList(key, "0");
    }

    /**
     * 初始化适配器
     *
     * @param docDetailInfoList
     */
    private void initRecycleView(ArrayList<Device> docDetailInfoList) {
        // The first call sets up the layout manager, divider, adapter, click handler and swipe
        // listener once. Later calls only notify the adapter, so decorations and touch listeners
        // are not added twice.
        if (xAuditedAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            ryc_audited.setLayoutManager(linearLayoutManager);
            //设置分隔线
            ryc_audited.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2,
                    getResources().getColor(R.color.bg)));
            xAuditedAdapter = new xAuditedAdapter(getActivity(), docDetailInfoList, 0);
            xAuditedAdapter.setOnItemClickListener((view, position) -> {
                // Position indexes the same list the adapter was built over, so the tapped row
                // matches the Device passed on.
                Device device = docDetailInfoList.get(position);
                startActivity(new Intent(mContext, OrgVeryDetailActivity.class)
                        .putExtra("device", device));
            });
            ryc_audited.setAdapter(xAuditedAdapter);
            //滑动删除配置
            ryc_audited.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        } else {
            xAuditedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取列表
     *
     * @param orgName 如果搜索的话 为搜索的内容
     * @param delType 审核状态
     */
    private void getOrgList(String orgName, String delType) {
        Map<String, Object> map = new HashMap<>();//create参数map
        map.put("pageNo", pageNo);
        map.put("pageSize", 30);
        map.put("delType", delType);
        // A null orgName is left out of the body, so no name filter is sent; any non-null key is
        // included.
        if (orgName != null) {
            map.put("orgName", orgName);
        }
        showWaitingDialog("");
        // POSTs the map as JSON with 60-second connect, read and write timeouts and a bearer
        // token. Results arrive on the main thread, and RxLife ties the subscription to this
        // fragment's lifecycle.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/organize/selectOrganizeInfoPage")
                .connectTimeout(60000L).readTimeout(60000L).writeTimeout(60000L)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(Device.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(AuditedFragment.this))
                .subscribe(response -> {
                    hideWaitingDialog();
                    smart_refreshlayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    // The page number echoed in the reply decides whether to replace or append.
                    // Example: a reply for page 1 with 30 items clears the list and adds 30; a
                    // reply for page 2 adds 30 more, giving 60.
                    if (response.getPageNo() == 1) {//刷新
                        docDetailInfoLists.clear();
                    }
                    if (response.getList() != null) {
                        docDetailInfoLists.addAll(response.getList());
                    }
                    // pageNo moves on only while more pages exist. After replies for pages 1 and 2
                    // of 2, pageNo ends at 2 and hasNext is false.
                    hasNext = MyHelper.INSTANCE.isMorePage(response);
                    if (hasNext) {
                        pageNo++;
                    }
                    initRecycleView((ArrayList<Device>) docDetailInfoLists);
                    smart_refreshlayout.finishLoadMore();
                    // An empty list after merging, such as a search with no matches, hides the
                    // list and shows the empty view.
                    if (docDetailInfoLists.size() == 0) {
                        setEmptyIU("");
                    }
                }, (OnError) (error -> {
                    hideWaitingDialog();
                    // On failure with nothing loaded, the empty view is shown. With rows already
                    // loaded, they stay visible and only the load-more spinner stops.
                    if (docDetailInfoLists.size() == 0) {
                        setEmptyIU("");
                    } else {
                        smart_refreshlayout.finishLoadMore();
                    }
                }));
    }

    @Override
    public void initListener() {
        // Requests the next page with the current key while hasNext is true, otherwise shows an
        // "all loaded" toast. finishLoadMore is called here right after the request as well as in
        // the response handler.
        smart_refreshlayout.setOnLoadMoreListener(refreshlayout -> {
            if (hasNext) {
                getOrgList(key, "0");
            } else {
                UIUtils.showToast("已经全部加载完毕");
            }
            smart_refreshlayout.finishLoadMore();
        });
        //设置键盘搜索
        et_search_devices.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboard(et_search_devices);
                        // 获取输入框内容
                        String search = v.getText().toString().trim();
                        // Blank input sends nothing, but the action is still consumed by returning
                        // true. Non-blank text empties the list on screen, becomes the key, and
                        // page 1 is requested.
                        if (!TextUtils.isEmpty(search)) {//不为空
                            docDetailInfoLists.clear();
                            if (xAuditedAdapter != null) {
                                xAuditedAdapter.notifyDataSetChanged();
                            }
                            key = search;
                            pageNo = 1;
                            getOrgList(key, "0");
                        }
                        return true;
                }
                return false;
            }
        });
        et_search_devices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果文集框为空并且keyword中有值的话，搜索所有机构
                if (TextUtils.isEmpty(s.toString().trim()) && key != null) {
                    key = null;
                    pageNo = 1;
                    docDetailInfoLists.clear();
                    if (xAuditedAdapter != null) {
                        xAuditedAdapter.notifyDataSetChanged();
                    }
                    getOrgList(key, "0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected MyCustomerPresenter createPresenter() {
        // Returns null instead of throwing if the host activity cannot be cast to BaseActivity.
        try {
            return new MyCustomerPresenter((BaseActivity) getActivity());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audited;
    }

    @Override
    public void setCustomeData(ArrayList<OrganizationResopnse.DocDetailInfoList> docDetailInfoList, String nextPage, boolean isRefresh) {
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
