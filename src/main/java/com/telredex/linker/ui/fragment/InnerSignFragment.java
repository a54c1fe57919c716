/*
 * Shows the sign-in list for one task group, fetched page by page with OkHttpUtils and parsed with
 * fastjson into SignInUser rows. The task comes from the host activity's intent and the person
 * type from the fragment arguments, and both go into each request. pageNo and hasNext change only
 * on a successful response, and load-more asks for the next page only while hasNext is true. The
 * NotifyView presenter callbacks take no part in filling this list.
 */
package com.telredex.linker.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.model.response.MyNoticeListResponse;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.MyNotifyPresenter;
import com.telredex.linker.ui.view.NotifyView;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SignInUserAdapter;
import com.telredex.linker.utils.bean.SignInUser;
import com.telredex.linker.utils.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class InnerSignFragment extends BaseFragment<NotifyView, MyNotifyPresenter> implements NotifyView {
    private RecyclerView rv;

    private List<SignInUser> userList;
    private SignInUserAdapter adapter;
    private SmartRefreshLayout smart_refreshlayout;

    private TextView tv_empty;

    /**
     * Next page to request; bumped inside the success callback, not before the call.
     */
    private int pageNo = 1;

    private Task task;

    @Override
    protected void initView() {
        rv = mRootView.findViewById(R.id.ryc_notify);
        tv_empty = mRootView.findViewById(R.id.tv_empty);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        smart_refreshlayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        initRecycleView();

    }

    private void initRecycleView() {
        // Expects a serializable Task extra named task; its getTaskGroupid() supplies the id
        // parameter.
        task = (Task) getActivity().getIntent().getSerializableExtra("task");
        userList = new ArrayList<>();
        getInnerList();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        adapter = new SignInUserAdapter(getActivity(), userList);
        rv.setAdapter(adapter);
    }

    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before delegating to the base view creation; if the arguments lack type, the
        // request sends the text null as persionType.
        type = getArguments().getString("type");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * True while the server reports more rows than the pages loaded so far.
     */
    boolean hasNext = false;

    private void getInnerList() {
        // The query string is built by concatenating page, task group id and person type.
        String params = "pageNo=" + pageNo + "&id=" + task.getTaskGroupid() + "&persionType=" + type;
        OkHttpUtils.getInstance(mContext).doGet("api/activity/getSignInList", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String notifyList) {
                // A null or empty body is ignored: no rows are added, no empty view is shown and
                // finishLoadMore is not called.
                if (notifyList != null && !TextUtils.isEmpty(notifyList)) {
                    JsonUtils jsonUtils = JsonUtils.getInstance();
                    boolean feedBackStatus = jsonUtils.getFeedBackStatus(notifyList);
                    if (feedBackStatus) {
                        JSONObject allObj = JSONObject.parseObject(notifyList);
                        JSONObject obj = allObj.getJSONObject("data");
                        // Page 1 replaces the list; later pages append.
                        if (pageNo == 1) {
                            userList.clear();
                        }
                        // Missing data counts as zero rows.
                        int count = obj != null ? obj.getIntValue("count") : 0;
                        // Treats each page as 30 rows: with count 65, page 1 gives 30 < 65, so
                        // pageNo becomes 2 and hasNext is true; page 2 gives 60 < 65 and pageNo
                        // becomes 3; page 3 gives 90, so hasNext turns false and pageNo stays 3.
                        if (pageNo * 30 < count) {
                            pageNo++;
                            hasNext = true;
                        } else {
                            hasNext = false;
                        }
                        if (obj != null) {
                            JSONArray objList = obj.getJSONArray("list");
                            if (objList != null && objList.size() > 0) {
                                for (int i = 0; i < objList.size(); i++) {
                                    JSONObject object = (JSONObject) objList.get(i);
                                    SignInUser signInUser = JsonUtils.getInstance().getSignInUserFromJSONObject(object);
                                    userList.add(signInUser);
                                }
                                adapter.notifyDataSetChanged();
                                smart_refreshlayout.finishLoadMore();
                            } else {
                                tv_empty.setVisibility(View.VISIBLE);
                                smart_refreshlayout.finishLoadMore();
                                smart_refreshlayout.setVisibility(View.GONE);
                            }
                        } else {
                            tv_empty.setVisibility(View.VISIBLE);
                            smart_refreshlayout.finishLoadMore();
                            smart_refreshlayout.setVisibility(View.GONE);
                        }

                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        smart_refreshlayout.finishLoadMore();
                        smart_refreshlayout.setVisibility(View.GONE);
                    }

                }
            }

            // A failed request ends the load-more indicator and tells the user.
            @Override
            public void failure(final Exception e) {
                smart_refreshlayout.finishLoadMore(false);
                UIUtils.showToast("加载失败");
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    public void initListener() {
        // Load-more fetches the pageNo already advanced by the previous success; at the end it
        // only shows a toast and stops the indicator.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                getInnerList();
            } else {
                UIUtils.showToast("已经达到底部");
                smart_refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    protected MyNotifyPresenter createPresenter() {
        return new MyNotifyPresenter((BaseActivity) getActivity());
    }

    /**
     * The notice callbacks stay empty; this list is filled only by getInnerList.
     */
    @Override
    public void getMyNoticeList(MyNoticeListResponse.Data data, boolean isCus) {

    }

    @Override
    public void getNoticeList(MyNoticeListResponse.Data data, boolean isCus) {

    }

    @Override
    public void setEmpty() {

    }
}
