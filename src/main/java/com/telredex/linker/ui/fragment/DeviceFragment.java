/*
 * Lists Device records from the organize page endpoint for selection inside OutUserActivity, with
 * keyboard search and load-more paging. initData builds a SelectAllDevicesAdapter over
 * customerList using the host's maxSize and code, then fetches page 1. getOrgList merges each
 * reply into customerList and sets isOver. The load-more listener and the search action share
 * pageNO, key, isKeySearch and isOver to choose the next page and the filter.
 */
package com.telredex.linker.ui.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.OutUserActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectAllDevicesAdapter;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

public class DeviceFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SelectAllDevicesAdapter selectDevicesAdapter;
    private ArrayList<Device> customerList;
    private EditText et_search_devices;
    private String key;
    private int pageNO;
    private SmartRefreshLayout smartrefreshlayout;
    /**
     * True once a reply reports no further page; it blocks load-more until a new search resets it.
     */
    private boolean isOver;
    /**
     * Decides whether load-more requests carry key as the orgName filter.
     */
    private boolean isKeySearch = false;
    private LinearLayout ll_empty;
    private TextView tv_empty;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests are made directly in getOrgList.
        return null;
    }

    @Override
    protected void initView() {
        et_search_devices = mRootView.findViewById(R.id.et_search_devices);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        smartrefreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        ll_empty = mRootView.findViewById(R.id.ll_empty);
        tv_empty = mRootView.findViewById(R.id.tv_empty);
        smartrefreshlayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        tv_empty.setBackgroundResource(R.drawable.empty_data);
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search_devices, 8);
        customerList = new ArrayList<>();
        pageNO = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        //设置组和的适配器
        recyclerView.setLayoutManager(layoutManager);

        // Casts mContext to OutUserActivity, so this fragment works only when hosted there. The
        // adapter holds customerList, which is later cleared and filled in place.
        selectDevicesAdapter = new SelectAllDevicesAdapter(getActivity(), customerList, ((OutUserActivity) mContext).maxSize, ((OutUserActivity) mContext).code);
        recyclerView.setAdapter(selectDevicesAdapter);
        getOrgList(String.valueOf(pageNO), null);
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 请求终端数据
     *
     * @param page 页码
     * @param key  搜索的关键词
     */
    public void getOrgList(String page, String key) {
        Map<String, Object> map = new HashMap<>();//create参数map
        map.put("pageNo", page);
        map.put("pageSize", 30);
        map.put("delType", 0);
        // A null key leaves orgName out, so all records are requested. pageNo is sent as a string
        // here and delType as the integer 0.
        if (key != null) {
            map.put("orgName", key);
        }
        showWaitingDialog("");
        // No timeouts are set on this request. The reply is observed on the main thread and bound
        // to this fragment by RxLife.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/organize/selectOrganizePage")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(Device.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(DeviceFragment.this))
                .subscribe(response -> {
                    hideWaitingDialog();
                    // Page 1 in the reply clears the list first, so the initial load or a new
                    // search replaces rows; later pages append.
                    if (response.getPageNo() == 1) {//刷新
                        customerList.clear();
                    }
                    if (response.getList() != null) {
                        customerList.addAll(response.getList());
                    }
                    if (customerList.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        smartrefreshlayout.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        smartrefreshlayout.setVisibility(View.VISIBLE);
                    }
                    // isOver is the inverse of MyHelper.isMorePage for this reply.
                    isOver = !MyHelper.INSTANCE.isMorePage(response);
                    selectDevicesAdapter.notifyDataSetChanged();
                    // Scrolls to the first row of the latest page. With pageNO 3 and 30 per page
                    // the target is position 60; for page 1 it is 0.
                    recyclerView.scrollToPosition((pageNO - 1) * 30);
                }, (OnError) (error) -> {
                    // Any error hides the list and shows the empty view, even if earlier pages
                    // were loaded.
                    hideWaitingDialog();
                    ll_empty.setVisibility(View.VISIBLE);
                    smartrefreshlayout.setVisibility(View.GONE);
                });
    }


    @Override
    public void initListener() {
        smartrefreshlayout.setOnLoadMoreListener(refreshlayout -> {
            if (isOver) {
                UIUtils.showToast("已经到达底部");
                refreshlayout.finishLoadMore();
                return;
            }
            // pageNO is incremented before the call, so it already holds the requested page; the
            // key is sent only for a keyword search.
            if (isKeySearch) {
                getOrgList(String.valueOf(++pageNO), key);
            } else {
                getOrgList(String.valueOf(++pageNO), null);
            }
            refreshlayout.finishLoadMore();
        });
        //设置键盘搜索
        et_search_devices.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboard(et_search_devices);
                        //获取输入框内容
                        String search = v.getText().toString().trim();
                        // The trimmed text is stored as key even when blank; isKeySearch records
                        // whether it was non-empty, and isOver is cleared so load-more works again
                        // for the new query.
                        setKey(search);
                        customerList.clear();
                        pageNO = 1;
                        if (TextUtils.isEmpty(search)) {//为空
                            //搜索isKeySearch 为false
                            isKeySearch = false;
                        } else {
                            isKeySearch = true;
                        }
                        isOver = false;
                        // For this first page the trimmed text itself is passed as the key,
                        // whether blank or not.
                        getOrgList(String.valueOf(pageNO), search);
                        return true;
                }
                return false;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

}
