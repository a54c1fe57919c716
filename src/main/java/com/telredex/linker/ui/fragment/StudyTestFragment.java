/*
 * Shows one paged list of exam-bank subjects for a single tab of SelectTestActivity, and reports
 * how many of the loaded subjects are selected. The fragment arguments supply the tab type and a
 * query string. initData fetches the first page and each pull-up load requests the next one
 * through getDatas, whose success callback appends rows, builds or refreshes the adapter and
 * recounts selections. selectList is replaced whenever a sticky MessageWrap_List event arrives,
 * and both the item-click handler and each page load count matches against it by subject id before
 * calling setTab. The host must be a SelectTestActivity, since the callbacks cast mContext to it.
 */
package com.telredex.linker.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.studytest.SelectTestActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter_.SelectSubjectAdapter;
import com.telredex.linker.utils.bean.MessageWrap_List;
import com.telredex.linker.utils.bean.Subject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyTestFragment extends BaseFragment {

    RecyclerView rv;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_empty;

    /**
     * Set from the server's reply after each page; when false, a pull-up only shows a toast and
     * requests nothing.
     */
    private boolean hasMore;
    /**
     * Page to request next; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * Tab index kept as a string; it must parse as an integer, because setTab receives
     * Integer.parseInt(type).
     */
    private String type;
    private SelectSubjectAdapter adapter;

    private List<Subject> subjectList = new ArrayList<>();
    /**
     * Selected subjects, refilled from the sticky event; contains tests membership in it by id.
     */
    private List<Subject> selectList = new ArrayList<>();
    /**
     * Query string from the arguments, sent with pageNo appended on every request.
     */
    private String param;

    @Override
    protected int getLayoutId() {
        return R.layout.reclyview;
    }

    @Override
    protected void initView() {
        rv = mRootView.findViewById(R.id.rv);
        smartRefreshLayout = mRootView.findViewById(R.id.smartRefreshLayout);
        ll_empty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // holding type and param.
        type = arguments.getString("type");
        param = arguments.getString("param");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Pull-down refresh is off, so the list only grows through pull-up loads.
        smartRefreshLayout.setEnableRefresh(false);
        getDatas(param);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            if (hasMore) {
                // The page number is raised before the request, and the failure callback lowers it
                // again so the next pull-up retries the same page.
                pageNo++;
                getDatas(param);
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("没有更多数据");
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void getDatas(String param) {
        showWaitingDialog("");
        String url = "api/exambank/findBankByCondition";
        // Example: param "x=1" with pageNo 2 gives "x=1&pageNo=2".
        String p = param + "&pageNo=" + pageNo;
        OkHttpUtils.getInstance(mContext).doGet(url, p,
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void failure(Exception e) {
                        hideWaitingDialog();
                        // A failed later page keeps the rows already shown and only rolls back the
                        // page number; only a failed first page switches to the empty view.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        ll_empty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void success(String response) {
                        LogUtils.e(type + response);
                        hideWaitingDialog();
                        if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                            JSONObject obj = JsonUtils.getInstance().getFeedBackData(response);
                            if (obj != null) {
                                int count = obj.getInteger("count");
                                // This local pageNo is the page number the server reports, and it
                                // hides the field; a reply for page 1 clears the old rows before
                                // the new ones are added.
                                int pageNo = obj.getInteger("pageNo");
                                if (pageNo == 1) {
                                    subjectList.clear();
                                }
                                hasMore = JsonUtils.getInstance().hasMore(obj);
                                // A total count of zero shows the empty layout and leaves the
                                // adapter and the tab count untouched.
                                if (count == 0) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    smartRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    ll_empty.setVisibility(View.GONE);
                                    smartRefreshLayout.setVisibility(View.VISIBLE);

                                    JSONArray data = obj.getJSONArray("list");
                                    if (data != null && data.size() > 0) {
                                        JSONObject object;
                                        for (int i = 0; i < data.size(); i++) {
                                            object = (JSONObject) data.get(i);
                                            Subject subject = JsonUtils.getInstance().getSubjectFromJSONObject(object);
                                            subjectList.add(subject);
                                        }
                                    } else {
                                        // A non-zero count with an empty or missing list stops
                                        // here, so neither the adapter nor the tab count is
                                        // updated.
                                        return;
                                    }

                                    // The adapter is built once, on the first non-empty page, over
                                    // subjectList; later pages only notify it, because their rows
                                    // were added to that same list.
                                    if (adapter == null) {
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                                        rv.setLayoutManager(layoutManager);
                                        adapter = new SelectSubjectAdapter(getActivity(), subjectList, selectList, 10000);
                                        adapter.setOnItemClickListener(new SelectSubjectAdapter.OnItemClicklistener() {
                                            @Override
                                            public void onItemClick(Subject subject, boolean isSelect) {
                                                ((SelectTestActivity) mContext).addSubject(subject, isSelect);
                                                // After forwarding the toggle to the activity, this
                                                // recounts the loaded subjects whose id is in
                                                // selectList. For example, three loaded rows of
                                                // which two match give setTab(type, 2).
                                                int c = 0;
                                                for (int i = 0; i < subjectList.size(); i++) {
                                                    Subject sub = subjectList.get(i);
                                                    if (contains(sub)) {
                                                        c++;
                                                    }
                                                }
                                                ((SelectTestActivity) mContext).setTab(Integer.parseInt(type), c);
                                            }
                                        });
                                        rv.setAdapter(adapter);

                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // The same recount runs after each page, so the tab shows the
                                    // selected count across all rows loaded so far.
                                    int c = 0;
                                    for (int i = 0; i < subjectList.size(); i++) {
                                        Subject sub = subjectList.get(i);
                                        if (contains(sub)) {
                                            c++;
                                        }
                                    }
                                    ((SelectTestActivity) mContext).setTab(Integer.parseInt(type), c);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * A linear scan by id equality, so a selected subject matches a loaded one even when they are
     * different objects; each selected entry must have a non-null id.
     */
    private boolean contains(Subject sub) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(sub.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a sticky MessageWrap_List has already been posted, it is delivered on registration,
        // so selectList can be filled before any page is counted.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; without it EventBus would keep delivering
        // events to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收订阅
     *
     * @param messageWrap_list
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap_List messageWrap_list) {
        // Replaces the whole selection instead of merging it, so entries missing from the latest
        // event are dropped; ThreadMode.MAIN makes this run on the main thread.
        selectList.clear();
        selectList.addAll(messageWrap_list.list);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through OkHttpUtils.
        return null;
    }


}
