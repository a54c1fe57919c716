/*
 * Shows a paged list of the user's notices fetched with the query flag scopetype=1. Each tap opens
 * the notice in WebViewSystemActivity and then reports it as read. Pages are fetched directly over
 * OkHttp and parsed with fastjson into Notice objects held in msgLists, which the NotifyAdapter
 * displays. Pull-to-refresh is off and only load-more is used. pageNo and hasNext carry the paging
 * state between the response callback and the load-more listener. The read-status update goes
 * through ApiRetrofit on an IO thread, with the result handled on the main thread.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.model.response.MyNoticeListResponse;
import com.telredex.linker.model.response.UdNoticeStatusRespone;
import com.telredex.linker.ui.activity.NotifyActivity;
import com.telredex.linker.ui.adapter.NotifyAdapter;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.MyNotifyPresenter;
import com.telredex.linker.ui.view.NotifyView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Notice;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifyMsgFragment extends BaseFragment<NotifyView,MyNotifyPresenter> implements NotifyView {
    private RecyclerView ryc_notify;
    private SmartRefreshLayout smart_refreshlayout;
    private NotifyAdapter notifyAdapter;
    /**
     * The list is shared with NotifyAdapter. The response parser appends to it and the click and
     * read-status code index into it by adapter position, so it must stay in step with what the
     * adapter shows.
     */
    private List<Notice> msgLists;
    /**
     * Holds the page to request next. It is advanced in the response callback, not in the
     * load-more listener, so the following request already carries the new value.
     */
    private int pageNo = 1;
    private TextView tv_empty;

    @Override
    protected void initView() {
        ryc_notify = (RecyclerView)mRootView.findViewById(R.id.ryc_notify);
        tv_empty = (TextView)mRootView.findViewById(R.id.tv_empty);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        // Only load-more is used. The list is filled from page 1 once in initData and then grows
        // page by page.
        smart_refreshlayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        initRecycleView();
    }

    private void initRecycleView() {
        getMyNoticeList();

        msgLists = new ArrayList<>();
        //线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ryc_notify.setLayoutManager(linearLayoutManager);
        //分割线
        ryc_notify.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        notifyAdapter = new NotifyAdapter(getActivity(), msgLists,"通知");
        ryc_notify.setAdapter(notifyAdapter);

        notifyAdapter.setOnItemClickListener(new NotifyAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                // Builds the page address from the notice's content URL plus its id, type=1 and
                // the current user's id. For example, contentUrl "u", id "7" and user "3" give
                // "u?id=7&type=1&userId=3".
                intent.putExtra("url", msgLists.get(position).getContentUrl()+"?id="+msgLists.get(position).getId()+"&type=1&userId="+ AppConst.USER.getId());
                intent.putExtra("title", "通知");
                mContext.startActivity(intent);

                // The read-status call runs after the page is launched. The row only turns read
                // once the server confirms.
                upDateUI(position);
            }
        });
    }

    private void getMyNoticeList() {
        // This is the query string passed to doGet, for example "pageNo=2&scopetype=1" for the
        // second page.
        String url = "pageNo="+pageNo+"&scopetype=1";
        OkHttpUtils.getInstance(mContext).doGet("api/notice/getMyNoticeList", url, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String data) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                JSONObject metaObject = jsonObject.getJSONObject("meta");
                boolean success = metaObject.getBoolean("success");
                if (success){
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // Only the first page replaces the list. Later pages are appended below the
                    // rows already shown.
                    if (pageNo == 1){
                        msgLists.clear();
                    }
                    int count = dataObject != null ? dataObject.getIntValue("count") : 0;
                    // Pages are taken as 30 items. With count 75, page 1 gives 30<75, so pageNo
                    // becomes 2 and hasNext is true. Page 2 gives 60<75, so pageNo becomes 3. Page
                    // 3 gives 90<75, which is false, so hasNext becomes false and no further
                    // request is made.
                    if (pageNo*30<count){
                        pageNo++;
                        hasNext = true;
                    }else {
                        hasNext = false;
                    }
                    if (dataObject != null) {
                        JSONArray jsonArray = dataObject.getJSONArray("list");
                        // A successful response with an empty or missing list, whichever page it
                        // is for, shows tv_empty and hides the whole refresh layout.
                        if (jsonArray!=null&&jsonArray.size()>0){
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = (JSONObject) jsonArray.get(i);
                                Notice notice = new Notice();
                                notice.setId(object.getString("id"));
                                notice.setTitle(object.getString("title"));
                                notice.setContentUrl(object.getString("contentUrl"));
                                notice.setReadStatus(object.getString("readStatus"));
                                notice.setCreateDate(object.getString("createDate"));
                                notice.setUpdateDate(object.getString("updateDate"));
                                msgLists.add(notice);
                            }
                            notifyAdapter.notifyDataSetChanged();
                            // finishLoadMore is called on every outcome of a successful HTTP call,
                            // so the load-more spinner stops.
                            smart_refreshlayout.finishLoadMore();
                        }else {
                            tv_empty.setVisibility(View.VISIBLE);
                            smart_refreshlayout.finishLoadMore();
                            smart_refreshlayout.setVisibility(View.GONE);
                        }
                    }else {
                        tv_empty.setVisibility(View.VISIBLE);
                        smart_refreshlayout.finishLoadMore();
                        smart_refreshlayout.setVisibility(View.GONE);
                    }
                }else {
                    tv_empty.setVisibility(View.VISIBLE);
                    smart_refreshlayout.finishLoadMore();
                    smart_refreshlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    /**
     * Sends the notice id of the tapped row. On success the callback flips that same position to
     * read.
     */
    private void upDateUI(int postion) {
        ApiRetrofit.getInstance().setNoticeStatus(msgLists.get(postion).getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respone -> getOrgUiData(respone, postion), this::getOrgError);
    }

    /**
     * Requires the hosting context to be a NotifyActivity. The cast would throw in any other host.
     */
    private void getOrgError(Throwable throwable) {
        ((NotifyActivity) mContext).hideWaitingDialog();
    }

    /**
     * Set from the page count in the response callback. The load-more listener reads it to decide
     * between fetching and showing the end-of-list toast.
     */
    boolean hasNext = false;
    private void getOrgUiData(UdNoticeStatusRespone respone, int postion) {
        ((NotifyActivity) mContext).hideWaitingDialog();
        String success = respone.getMeta().getSuccess();
        // The server reports success as a string. Only a non-null value that parses to true marks
        // the row. Anything else, such as "false" or null, leaves it unchanged.
        if (success!=null&& Boolean.parseBoolean(success)){
            // "1" is the read value that the adapter gets to see once the data set is refreshed.
            msgLists.get(postion).setReadStatus("1");
            notifyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        // A fetch happens only while hasNext is true. Otherwise the user is told the bottom is
        // reached and the spinner is stopped by hand, because no response will arrive to stop it.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext){
                getMyNoticeList();
            }else {
                UIUtils.showToast("已经达到底部");
                smart_refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void setEmpty() {

    }

    @Override
    public void getNoticeList(MyNoticeListResponse.Data data, boolean hasNext) {

    }

    @Override
    public void getMyNoticeList(MyNoticeListResponse.Data data, boolean hasNext) {

    }


    @Override
    protected MyNotifyPresenter createPresenter() {
        return new MyNotifyPresenter((BaseActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }
}
