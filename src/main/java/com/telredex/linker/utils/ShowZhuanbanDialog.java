/*
 * A dialog for searching team users by name through a paged GET request and picking one of them
 * from a list. onCreate finds the views first, then sets up the list layout, then wires the
 * listeners. The keyboard action starts a search at page 1, and pulling up to load more fetches
 * the next page using the last search key. The flag field keeps a second search from starting
 * while one is running. pageNo and hasMore carry paging state between requests. The checkbox
 * callback stores the picked user in teamUser, which getUserId reads when the host's sure listener
 * runs.
 */
package com.telredex.linker.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.utils.adapter.SelectUserAdapter;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class ShowZhuanbanDialog extends Dialog {

    /**
     * Backing list for the adapter: a page-1 result clears it and later pages append to it.
     */
    private List<TeamUser> userList = new ArrayList<>();
    private Context mContext;
    private RecyclerView rv;
    private SelectUserAdapter adapter;
    private ImageView iv_empty;
    private TextView tv_cancel;
    private TextView tv_sure;
    private onSureClickListener sureClickListener;
    private onCancelClickListener cancelClickListener;
    private CenteredEditText editText;
    /**
     * Starts as an empty TeamUser; becomes the first selected item, or null once the selection is
     * emptied.
     */
    private TeamUser teamUser = new TeamUser();
    /**
     * 1-based page index sent with each request; pageSize stays at 30.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private boolean hasMore = false;
    /**
     * True while a search request is running; both callbacks set it back to false.
     */
    private boolean flag = false;
    /**
     * The last submitted search text, reused when the next page is loaded.
     */
    private String searchKey;
    private SmartRefreshLayout sr;

    public ShowZhuanbanDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showzhuanban_dialog);
        // Touching outside does not close the dialog, so it closes only through the host's
        // handling of the buttons.
        setCanceledOnTouchOutside(false);

        // initView must run first, because initData and initEvent use the views it looks up.
        initView();

        initData();

        initEvent();
    }

    private void initView() {
        editText = (CenteredEditText) findViewById(R.id.et_search);
        rv = (RecyclerView) findViewById(R.id.rv);
        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        sr = findViewById(R.id.sr);
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        // Adds a divider between rows, with thickness argument 2, drawn in the bg colour.
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, mContext.getResources().getColor(R.color.bg)));
    }

    private void initEvent() {

        // Only pull-up loading is active; pull-down refresh is disabled.
        sr.setEnableRefresh(false);
        sr.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            if (hasMore) {
                // pageNo is raised before search so the request asks for the next page.
                pageNo++;
                if (!flag) {
                    flag = true;
                    search(searchKey);
                }
            } else {
                // No request will run, so the load-more indicator is finished here.
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSureClickListener must have been called before this button is tapped.
                sureClickListener.onSureClick();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelClickListener.onCancelClick();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on any editor action, with the text trimmed of surrounding spaces.
                searchKey = v.getText().toString().trim();

                if (!TextUtils.isEmpty(searchKey)) {
                    // A key longer than 18 characters only shows a toast and sends no search.
                    if (searchKey.length() > 18) {
                        UIUtils.showToast("最多输入18个字");
                    } else {
                        hideKeyboard(editText);
                        if (!flag) {
                            flag = true;
                            // A new search restarts at page 1, so the success handler replaces the
                            // list instead of appending.
                            pageNo = 1;
                            search(searchKey);
                        }
                    }
                }
                // Returning false lets the default handling of the editor action continue.
                return false;
            }
        });
    }

    /**
     * May return null after the user clears the selection.
     */
    public TeamUser getTeamUser() {
        return teamUser;
    }

    /**
     * Replaces the list that later search results clear and append to.
     */
    public void setTeamUser(List<TeamUser> teamUserList) {
        this.userList = teamUserList;
    }

    public String getUserId() {
        // A null or id-less selection shows a toast and yields an empty string.
        if (teamUser == null) {
            UIUtils.showToast("请选择转办人");
            return "";
        } else if (TextUtils.isEmpty(teamUser.getId()) || teamUser.getId() == null) {
            UIUtils.showToast("请选择转办人");
            return "";
        }
        return teamUser.getId();
    }

    public void setSureClickListener(onSureClickListener msureClickListener) {
        sureClickListener = msureClickListener;
    }

    public void setCancelClickListener(onCancelClickListener mcancelClickListener) {
        cancelClickListener = mcancelClickListener;
    }

    public interface onSureClickListener {
        void onSureClick();
    }

    public interface onCancelClickListener {
        void onCancelClick();
    }

    private void search(String searchKey) {
        // Parameters are joined into a query string as-is; for example, key "li" on page 2 gives
        // searchCont=li&pageSize=30&pageNo=2.
        OkHttpUtils.getInstance(mContext).doGet("api/activity/nameRetrieval", "searchCont=" + searchKey + "&pageSize=" + pageSize + "&pageNo=" + pageNo, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                // On failure the list is hidden and the empty image shown, and flag is cleared so
                // a new search can start.
                sr.finishLoadMore();
                iv_empty.setVisibility(View.VISIBLE);
                sr.setVisibility(View.GONE);
                flag = false;
            }

            @Override
            public void success(String response) {
                // Clears the loading state first, so another search can start whatever this
                // response holds.
                sr.finishLoadMore();
                flag = false;
                if (!TextUtils.isEmpty(response)) {
                    if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                        JSONObject data = JSONObject.parseObject(response).getJSONObject("data");
                        if (data != null) {
                            // count is the total number of matches across all pages.
                            int count = data.getInteger("count");
                            // For example, count 45: page 1 gives 1*30=30<45, so hasMore is true;
                            // page 2 gives 60, so hasMore is false.
                            if (pageNo * pageSize < count) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            if (count == 0) {
                                iv_empty.setVisibility(View.VISIBLE);
                                sr.setVisibility(View.GONE);
                            } else {
                                // Only the first page replaces earlier results; later pages
                                // append.
                                if (pageNo == 1) {
                                    userList.clear();
                                }
                                JSONArray list = data.getJSONArray("list");
                                // If count is positive but the list is empty, the current views
                                // stay as they are.
                                if (list != null && list.size() > 0) {
                                    iv_empty.setVisibility(View.GONE);
                                    sr.setVisibility(View.VISIBLE);

                                    for (int i = 0; i < list.size(); i++) {
                                        JSONObject jsonObject = (JSONObject) list.get(i);
                                        TeamUser teamUserFromJSONObject = JsonUtils.getInstance().getTeamUserFromJSONObject(jsonObject);
                                        userList.add(teamUserFromJSONObject);
                                    }
                                    LogUtils.e(userList.size() + "");
                                    // The adapter is created on the first non-empty result and
                                    // then reused; later pages only refresh it.
                                    if (adapter == null) {
                                        // The adapter gets the shared userList and a new empty
                                        // selection list.
                                        adapter = new SelectUserAdapter(mContext, userList, new ArrayList<TeamUser>(), 1, false);
                                        rv.setAdapter(adapter);
                                        adapter.setOnCheckBoxClickListener(new SelectUserAdapter.OnCheckBoxClicklistener() {
                                            @Override
                                            public void onCheckBoxClick(List<TeamUser> selectList) {
                                                // An empty selection sets teamUser to null, so
                                                // getUserId then reports that nothing is chosen.
                                                if (selectList == null || selectList.size() <= 0) {
                                                    teamUser = null;
                                                } else {
                                                    TeamUser selectUser = selectList.get(0);
                                                    teamUser = selectUser;
                                                }
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // A missing data object, a failed status or an empty body all show the
                            // empty image.
                            iv_empty.setVisibility(View.VISIBLE);
                            sr.setVisibility(View.GONE);
                        }
                    } else {
                        iv_empty.setVisibility(View.VISIBLE);
                        sr.setVisibility(View.GONE);
                    }
                } else {
                    iv_empty.setVisibility(View.VISIBLE);
                    sr.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Any exception from the input method lookup is printed and otherwise ignored.
     */
    public static void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
