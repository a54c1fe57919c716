/*
 * Loads academic activities page by page, using query parameters that the caller supplies through
 * setData, and shows them in a load-more list. setData stores the parameter map and asks for page
 * 1. requestData adds the paging keys and passes the map to the presenter. handleMessage parses
 * what 3 replies, adds the rows and decides whether more pages remain. Tapping a row opens
 * ShowAcademicDetailActivity with a Task that carries the row's id.
 */
package com.telredex.linker.ui.activity_.online.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseFragment;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.FragmentRvBinding;
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity;
import com.telredex.linker.ui.activity_.online.gson.XueshuListBean;
import com.telredex.linker.ui.activity_.online.presenter.BusinessInfoPresenter;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XueshuFragment extends BaseFragment<FragmentRvBinding, BusinessInfoPresenter> implements IView {
    private List<XueshuListBean.DataBean.ListBean> list = new ArrayList<>();
    private MyAdapter myAdapter;
    private int pager = 1;
    /**
     * loadedPager moves only when a reply succeeds, and load-more asks for loadedPager + 1. A page
     * whose request failed is therefore asked for again rather than skipped.
     */
    private int loadedPager = 1;
    private int pageSize = 30;
    private boolean hasMore = false;
    /**
     * This stays null until setData runs, and requestData needs it to be set.
     */
    private Map<String, String> params;

    @Override
    protected void initAny() {
        initAdapter();
        initListener();
    }

    private void initListener() {
        vb.sr.setEnableRefresh(false);
        vb.sr.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                // Example: with loadedPager 2, if the request for page 3 fails, the next load-more
                // asks for page 3 again.
                pager = loadedPager + 1;
                requestData();
            } else {
                vb.sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }

        });

        vb.sr.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            requestData();
        });
    }

    private void requestData() {
        // A presenter is created here if none is attached yet, so the request can still be sent.
        if (mPresenter == null) {
            mPresenter = new BusinessInfoPresenter();
        }
        Message message = Message.obtain(this);
        // params is the very map passed to setData, so the caller's map gains the pageNo and
        // pageSize entries.
        params.put("pageNo", "" + pager);
        params.put("pageSize", "" + pageSize);
        message.obj = params;
        mPresenter.getXueShuListJson(message);
    }

    private void initAdapter() {
        myAdapter = new MyAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        vb.rv.setLayoutManager(manager);
        vb.rv.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                XueshuListBean.DataBean.ListBean item = list.get(position);
                // Only the group id is set on the Task; the detail screen also receives the tapped
                // position.
                Task task = new Task();
                task.setTaskGroupid(item.getId());
                Intent intent = new Intent(getActivity(), ShowAcademicDetailActivity.class);
                intent.putExtra("task", task);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData(Object o) {
        // A non-Map argument fails this cast with a ClassCastException.
        params = (Map<String, String>) o;
        pager = 1;
        requestData();
    }

    @Override
    protected BusinessInfoPresenter getPresenter() {
        return new BusinessInfoPresenter();
    }

    @Override
    public void showLoading() {
        XueshuFragment.this.showWaitingDialog("", false);
    }

    @Override
    public void hideLoading() {
        XueshuFragment.this.hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {
        try {
            // The footer and the header are both closed here, so neither stays in its loading
            // state.
            vb.sr.finishLoadMore();
            vb.sr.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message message) {
        try {
            vb.sr.finishLoadMore();
            vb.sr.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only what 3 replies are parsed. Other codes, and replies whose meta reports failure,
        // leave the rows, pager and loadedPager as they are.
        if (message.what == 3) {
            String json = message.str;
            Gson gson = new Gson();
            XueshuListBean rqlb = gson.fromJson(json, XueshuListBean.class);
            if (rqlb.getMeta().isSuccess()) {
                loadedPager = pager;
                if (pager == 1) {
                    list.clear();
                }
                XueshuListBean.DataBean data = rqlb.getData();
                if (data != null) {
                    int count = data.getCount();
                    // Example with pageSize 30 and count 45: page 1 gives 30 < 45, so more remain.
                    // Page 2 gives 60, so hasMore becomes false.
                    if ((pageSize * pager) < count) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<XueshuListBean.DataBean.ListBean> listBean = data.getList();
                    if (listBean != null && listBean.size() > 0) {
                        list.addAll(listBean);
                        myAdapter.notifyDataSetChanged();
                    }
                }
                // The list and the empty view switch only after a successful reply; after a
                // failure the current view stays.
                if (list.size() == 0) {
                    vb.sr.setVisibility(View.GONE);
                    vb.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    vb.sr.setVisibility(View.VISIBLE);
                    vb.llEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 获取活动类型名称
     */
    private String getType(String aType) {
        return LinkerHelper.getAcademicTypeLabel(aType);
    }

    protected class MyAdapter extends BaseQuickAdapter<XueshuListBean.DataBean.ListBean, BaseViewHolder> {


        public MyAdapter(List<XueshuListBean.DataBean.ListBean> list) {
            super(R.layout.item_xueshu_huodong, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, XueshuListBean.DataBean.ListBean item) {
            // startDate is shown exactly as received, and the activity type is turned into a label
            // through getType.
            helper.setText(R.id.tv_name, item.getCreatName())
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_type, getType(item.getActivityType()))
                    .setText(R.id.tv_time, item.getStartDate());

        }
    }
}
