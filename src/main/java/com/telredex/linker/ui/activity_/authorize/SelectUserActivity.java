/*
 * Lists people fetched page by page from one of several server endpoints and returns the tapped
 * person's name and id to the calling screen. The "title" and "from" intent extras read in
 * initView decide which endpoint requestData calls, which bean fields a tapped row yields, and
 * whether a first page loads before any typing. Typing, the keyboard action and load-more all move
 * pageNo and name and then call requestData. handleData merges each reply into userList, which the
 * adapter displays, and showEmptyUI switches between the list and the empty view.
 */
package com.telredex.linker.ui.activity_.authorize;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.customer.CustomerOperaActivity;
import com.telredex.linker.rxhttpCusAbout.PageList;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity_.authorize.adapter.UserListAdapter;
import com.telredex.linker.ui.activity_.authorize.gson.CustomerBean;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpJsonParam;
import rxhttp.RxHttpNoBodyParam;

/**
 * 选择人员
 */
public class SelectUserActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    private EditText edit_query;
    private RecyclerView rv;
    private SmartRefreshLayout sr;
    private UserListAdapter userListAdapter;
    /**
     * Next page to request; handleData overwrites it with the page number echoed in the reply, so
     * load-more counts on from the server's value.
     */
    private int pageNo = 1;
    /**
     * Stays false until a reply says otherwise, so pulling to load more before any reply only
     * shows the finished toast.
     */
    private boolean hasMore = false;
    /**
     * Current search keyword, sent as "userName" in the distribution-manager branch and as "name"
     * elsewhere; an empty string is sent as-is.
     */
    private String name = "";
    /**
     * Handed to the adapter in initView and changed in place, with notifyDataSetChanged after each
     * change; item clicks index into it by adapter position.
     */
    private List<CustomerBean> userList = new ArrayList<>();
    /**
     * Used both as the request's page size and in the hasMore arithmetic in handleData.
     */
    private int pageSize = 20;
    private String title;
    private String from;
    //申请授权->选择人员
    private String productId;
    /**
     * Sent only in the distribution-manager branch; its size also picks the wording of the
     * no-result toast.
     */
    private ArrayList<String> orgIds;
    private LinearLayout ll_empty_weight;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user_z;
    }

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        edit_query = findViewById(R.id.edit_query);
        rv = findViewById(R.id.rv);
        sr = findViewById(R.id.sr);
        ll_empty_weight = findViewById(R.id.ll_empty_weight);
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");
        productId = getIntent().getStringExtra("productId");
        orgIds = getIntent().getStringArrayListExtra("orgIds");
        if (title != null) {
            tv_title.setText(title);
        } else {
            tv_title.setText("选择人员");
        }
        sr.setEnableRefresh(false);//禁止下拉刷新功能
        userListAdapter = new UserListAdapter(userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#F7F7F7")));
        rv.setAdapter(userListAdapter);
        userListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {//userId  Id(name)
                String name = "";
                String userId = "";
                if ("分销经理".equals(title)) {
                    name = userList.get(i).getUserName();
                    userId = userList.get(i).getUserId();
                } else {
                    name = userList.get(i).getName();
                    userId = userList.get(i).getId();
                }

                //如果是从申请授权进来选择的  需要判断自有和待定--
                if ("applyAuthorize".equals(from) && ("待定".equals(name) || "自有".equals(name))) {
                    UIUtils.showToast("自有和待定不可选择");
                } else {
                    finishResult(name, userId);
                }


            }
        });

        // Gives the search box focus as soon as the screen opens.
        edit_query.setFocusable(true);
        edit_query.setFocusableInTouchMode(true);
        edit_query.requestFocus();

    }


    /**
     * 请求数据
     */
    private void requestData() {
        // Branches are tested in order and "from" is checked before most titles, so from
        // "selectRecommender" with title "业务员" calls individualUserList, not getScopeUserList.
        RxHttp<?, ?> request=null;
        Map<String, Object> params =new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        //分销经理
        if (("applyAuthorize".equals(from) || "isIndividual".equals(from)) && "分销经理".equals(title)) {
            if (orgIds!=null){
                params.put("orgIds",orgIds);
            }
            if (productId!=null){
                params.put("productId",productId);
            }
            params.put("userName",name);

            // A JSON POST, so orgIds goes out as a list inside the body.
            request = RxHttp.postJson(AppConst.BASE_URL + "api/fran/apply/v2/getCheckUserList");
        } else if ("selectRecommender".equals(from)) {
            params.put("name", name);
            request = RxHttp.postJson(AppConst.BASE_URL + "task/api/user/individualUserList");
        } else if ("准入".equals(title)) {
            params.put("name", name);
            // GET requests carry no body, so these params are added to the URL query instead.
            request = RxHttp.get(AppConst.BASE_URL + "api/fran/apply/getScopeDevUserList");
            //业务员
        } else if ("业务员".equals(title)) {
            params.put("name", name);
            request = RxHttp.get(AppConst.BASE_URL + "api/fran/apply/getScopeUserList");
        } else {
            //根据名称获取开发大区下的所有开发人员
            params.put("name", name);
            request = RxHttp.get(AppConst.BASE_URL + "api/areafran/getDeveloperList");
        }
        if (request==null){
            return;
        }
        // addAll and the parsing call are reached through the concrete request type; both filled
        // branches send the same token header and handle a reply identically.
        if (request instanceof RxHttpJsonParam){
             ((RxHttpJsonParam)request)
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addAll(params)
                    .asBaseBeanPageList( CustomerBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))//加入感知生命周期的观察者中
                    .subscribe(r -> {
                        handleData(r);
                    }, (OnError) error -> {
                    });

        } else if (request instanceof RxHttpFormParam){

        }else if (request instanceof RxHttpNoBodyParam){
             ((RxHttpNoBodyParam)request)
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addAll(params)
                    .asBaseBeanPageList( CustomerBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))//加入感知生命周期的观察者中
                    .subscribe(r -> {
                        handleData(r);
                    }, (OnError) error -> {
                    });

        }

    }


    /**
     * Takes one page of results, updates paging state, merges rows into userList, and refreshes
     * the visible state.
     */
    private void handleData(PageList<CustomerBean> r) {
        // Ends the load-more spinner for every reply, whether it was a first page or a later one.
        sr.finishLoadMore();
        // A reply for page 1 clears earlier rows, so a new search replaces the list, while later
        // pages append to it.
        pageNo = r.getPageNo();
        if (pageNo == 1) {
            userList.clear();
        }
        int count = r.getCount();
        if (count > 0) {
            // With pageSize 20 and count 45, page 2 gives 40 < 45, so more pages exist; page 3
            // gives 60 < 45, so hasMore turns false.
            hasMore = pageNo * pageSize < count;
        } else {
            // When the server gives no positive count, more pages exist unless this is the last page.
            hasMore = !r.isLastPage();
        }
        List<CustomerBean> plist = r.getList();
        if (plist != null && plist.size() > 0) {
            userList.addAll(plist);
            userListAdapter.notifyDataSetChanged();
        } else {
            // Only the applyAuthorize distribution-manager case explains an empty reply; with more
            // than one org id the toast mentions several regions.
            if ("applyAuthorize".equals(from) && "分销经理".equals(title)) {
                hideKeyboard(edit_query);
                if (orgIds != null && orgIds.size()>1){
                    UIUtils.showToast("所选终端涉及多区域，暂无符合人员");
                }else {
                    UIUtils.showToast("所选终端暂无符合人员");
                }

            }
        }

        // Runs after every reply, so an empty page 1 shows the empty view.
        showEmptyUI();
    }


    /**
     * 控制显示
     */

    private void showEmptyUI() {
        // Decided only by the size of userList, so an empty later page leaves the rows that are
        // already loaded on screen.
        if (userList.size() > 0) {
            ll_empty_weight.setVisibility(View.GONE);
            sr.setVisibility(View.VISIBLE);
        } else {
            sr.setVisibility(View.GONE);
            ll_empty_weight.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initData() {

        // Reads "from" and "title", which initView fills; only these four route and title pairs
        // load a first page unprompted, and the rest wait for typing.
        if (("applyAuthorize".equals(from) || "isIndividual".equals(from)) && ("分销经理".equals(title) || "业务员".equals(title))) {
            requestData();
        }

    }


    /**
     * Returns "userName" and "userId" extras with RESULT_OK, whichever bean fields supplied them,
     * then hides the keyboard and closes.
     */
    private void finishResult(String name, String userId) {
        Intent intent = new Intent();
        intent.putExtra("userName", name);
        intent.putExtra("userId", userId);
        setResult(RESULT_OK, intent);
        hideKeyboard(edit_query);
        finish();

    }

    @Override
    protected void initListener() {
        edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The typed text has already started a request through onTextChanged, so a
                // non-empty keyboard action starts it once more from page 1.
                String keyWord = v.getText().toString().trim();

                if (!TextUtils.isEmpty(keyWord)) {
                    LogUtils.e(keyWord);
                    name = keyWord;
                    pageNo = 1;
                    requestData();
                    hideKeyboard(v);
                } else {
                    // On applyAuthorize with these titles, an empty action requests again with the
                    // current name and pageNo, while other routes clear the list.
                    if ("applyAuthorize".equals(from)) {
                        if ("分销经理".equals(title) || "业务员".equals(title)) {
                            requestData();
                        }
                    } else {
                        name = "";
                        pageNo = 1;
                        userList.clear();
                        userListAdapter.notifyDataSetChanged();
                        showEmptyUI();
                    }
                }


                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Clearing the box empties the list with no request, even on routes that preloaded
                // a first page.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    name = "";
                    pageNo = 1;
                    userList.clear();
                    userListAdapter.notifyDataSetChanged();
                    showEmptyUI();
                } else {
                    // Every non-empty edit sends a new page-1 request, so fast typing can leave
                    // several requests in flight at once.
                    name = s.toString().trim();
                    pageNo = 1;
                    // Old rows are dropped before the reply arrives, and the adapter is notified
                    // at once so no stale row stays clickable.
                    userList.clear();
                    userListAdapter.notifyDataSetChanged();
                    requestData();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the customer screen with "individual" as its route and waits for no result from
        // it.
        tv_right.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CustomerOperaActivity.class);
            intent.putExtra("from", "individual");
            startActivity(intent);
        });
        iv_back.setOnClickListener(view -> {
            onBackPressed();
        });
        sr.setOnLoadMoreListener((layout) -> {
            // hasMore comes from the most recent reply, so each later page is asked for only while
            // the count or last-page flag allows it.
            if (hasMore) {
                pageNo += 1;
                requestData();
            } else {
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Closes without calling setResult, so the caller receives RESULT_CANCELED and no extras.
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through onBackPressed and is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
