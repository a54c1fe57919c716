/*
 * Loads a customer's question records page by page for the host XsBfListActivity and shows them in
 * a load-more list. setData starts from page 1, and load-more raises pager before calling
 * requestData. requestData builds the query from the host activity's filter fields and passes it
 * to the presenter. Replies come back through handleMessage: on success it records the page as
 * loaded, adds the rows and recomputes hasMore. On a failed reply, and whenever showMessage runs,
 * pager falls back to loadedPager. Tapping a submitted row opens its detail page in
 * WebViewSystemActivity.
 */
package com.telredex.linker.ui.activity_.online.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseFragment;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.FragmentRvBinding;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.ui.activity_.online.XsBfListActivity;
import com.telredex.linker.ui.activity_.online.gson.ReadQuestionListBean;
import com.telredex.linker.ui.activity_.online.presenter.BusinessInfoPresenter;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XsFragment extends BaseFragment<FragmentRvBinding, BusinessInfoPresenter> implements IView {
    private List<ReadQuestionListBean.DataBean.ListBean> list = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * pager is the page being asked for, and loadedPager is the last page whose reply succeeded.
     * The two differ while a request is pending or after one has failed.
     */
    private int pager = 1;
    private int pageSize = 30;
    private boolean hasMore = false;
    private int loadedPager = 1;
    private String type;//"0"为全部（不传type字段）
    /**
     * A single map is reused for every request. The type key is written only when type is not "0",
     * and type is fixed for each instance.
     */
    private Map<String, String> params = new HashMap<>();

    public XsFragment(String type) {
        this.type = type;
    }

    @Override
    protected void initAny() {
        initAdapter();
        initListener();
    }

    private void initListener() {
        vb.sr.setEnableRefresh(false);
        // When hasMore is false, the footer closes at once and a "加载完毕" toast is shown, so no
        // request is sent past the last page.
        vb.sr.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pager++;
                requestData();
            } else {
                vb.sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }

        });

        // This reloads from page 1. Pull-to-refresh is switched off just above, so page 1 is
        // normally requested through setData.
        vb.sr.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            requestData();
        });
    }

    private void requestData() {
        // A failure to show the loading dialog is caught, so the request is still sent.
        try {
            showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The host must be XsBfListActivity. Its cusId, userIdJson, startTime and endTime are sent
        // unchanged with every page.
        XsBfListActivity activty = (XsBfListActivity) getActivity();
        Message message = Message.obtain(this);
        params.put("pageNo", "" + pager);
        params.put("pageSize", "" + pageSize);
        params.put("cusId", activty.cusId);
        params.put("userIdJson", activty.userIdJson);
        if (!"0".equals(type)) {
            params.put("type", type);
        }
        params.put("startTime", activty.startTime);
        params.put("endTime", activty.endTime);
        message.obj = params;
        mPresenter.getReadQuestionJson(message);
    }

    private void initAdapter() {
        myAdapter = new MyAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        vb.rv.setLayoutManager(manager);
        vb.rv.setAdapter(myAdapter);

        // Only rows with isSubmit equal to 1 respond to taps; taps on other rows do nothing.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReadQuestionListBean.DataBean.ListBean item = list.get(position);
            int isSubmit = item.getIsSubmit();
            if (isSubmit == 1) {
                // companyId is read from SharedPreferences and is empty if it was never stored.
                // recordId is the tapped row's id.
                String companyId = SharedPreferencesUtil.getStringData(getActivity(), "companyId", "");
                String h5Url = AppConst.DOMAIN_URL+"/share/examinationSys/#/questionnaireInfor?recordId=" + item.getId() + "&companyId=" + companyId;
                Intent intent = new Intent(getActivity(), WebViewSystemActivity.class);
                intent.putExtra("url", h5Url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData() {
        // Every call starts again from page 1, and handleMessage clears the list when page 1 comes
        // back.
        pager = 1;
        requestData();
    }

    @Override
    protected BusinessInfoPresenter getPresenter() {
        return new BusinessInfoPresenter();
    }

    @Override
    public void showLoading() {
        XsFragment.this.showWaitingDialog("", false);
    }

    @Override
    public void hideLoading() {
        XsFragment.this.hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {
        // pager rolls back here so the next load-more asks for the same page again. For example,
        // with loadedPager 2, load-more raises pager to 3; after this rollback pager is 2 again,
        // and the next load-more asks for 3.
        pager = loadedPager;
        try {
            vb.sr.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message message) {
        try {
            vb.sr.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only replies with what 5 are handled. Other codes stop the load-more footer and keep the
        // last loaded page.
        if (message.what == 5) {
            String json = message.str;
            Gson gson = new Gson();
            ReadQuestionListBean rqlb = gson.fromJson(json, ReadQuestionListBean.class);
            if (rqlb.getMeta().isSuccess()) {
                // A page counts as loaded only after meta reports success.
                loadedPager = pager;
                // Page 1 replaces the list; later pages are added to the end.
                if (pager == 1) {
                    list.clear();
                }
                ReadQuestionListBean.DataBean data = rqlb.getData();
                if (data != null) {
                    int count = data.getCount();
                    // Example with pageSize 30 and count 75: page 2 gives 60 < 75, so more pages
                    // remain. Page 3 gives 90, which is not less than 75, so hasMore becomes
                    // false.
                    if ((pageSize * pager) < count) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    List<ReadQuestionListBean.DataBean.ListBean> listBean = data.getList();
                    if (listBean != null && listBean.size() > 0) {
                        list.addAll(listBean);
                        myAdapter.notifyDataSetChanged();
                    }
                }
                if (list.size() == 0) {
                    vb.sr.setVisibility(View.GONE);
                    vb.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    vb.sr.setVisibility(View.VISIBLE);
                    vb.llEmpty.setVisibility(View.GONE);
                }
            } else {
                // On a meta failure the rows already shown stay, and pager rolls back.
                pager = loadedPager;
            }
        } else {
            pager = loadedPager;
        }
    }

    /**
     * 获取活动类型名称
     */
    private String getType(String aType) {
        return LinkerHelper.getAcademicTypeLabel(aType);
    }

    protected class MyAdapter extends BaseQuickAdapter<ReadQuestionListBean.DataBean.ListBean, BaseViewHolder> {


        public MyAdapter(List<ReadQuestionListBean.DataBean.ListBean> list) {
            super(R.layout.item_bf_huodong, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadQuestionListBean.DataBean.ListBean item) {
            // updateDate must hold a date and a time separated by one space, with at least five
            // characters in the time part. The date is shown with the duration text added after
            // two spaces.
            String updateDate = item.getUpdateDate();
            int isSubmit = item.getIsSubmit();
            int readTimes = item.getReadTimes();
            String duration = "";
            // readTimes is formatted by AndroidUtils.secondFormat and shown only when it is
            // positive.
            if (readTimes > 0) {
                duration = "用时" + AndroidUtils.secondFormat(readTimes);
            }
            // The state icon is set to the submitted drawable on every bind, and it is hidden
            // unless isSubmit is 1.
            helper.setText(R.id.tv_name, item.getCusName())
                    .setText(R.id.tv_org, item.getTitle())
                    .setText(R.id.tv_time, (updateDate.split(" "))[1].substring(0, 5))
                    .setText(R.id.tv_date, (updateDate.split(" "))[0] + "  " + duration)
                    .setGone(R.id.iv_state, isSubmit != 1)
                    .setImageDrawable(R.id.iv_state, getContext().getDrawable(R.drawable.yitijiao));
        }
    }
}
