/*
 * A keyword search screen that lists names returned by the presenter and hands the tapped one back
 * to the caller as its result. A caller starts it with jumpActivityForResult, passing a type and a
 * hint. initAny binds the views, reads those extras, wires the keyboard-action and load-more
 * listeners, and attaches the adapter over the list. Submitting a keyword resets the page to 1 and
 * calls requestData, which sends the type, keyword, page and a page size of 10 to
 * requestFinalPayNameList. handleMessage accepts only replies with what == 5, and showMessage
 * rolls back a failed page advance.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivitySearchData2Binding;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.StrAdapter;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题: 搜索页面
 * 包名: com.telredex.linker.ui.activity_.FinalPayment
 * @noinspection ALL
 */
public class SearchDataActivity extends BaseActivity<ActivitySearchData2Binding, FinalPaymentPresenter> implements IView {

    /**
     * Rows given to StrAdapter. handleMessage fills it, and the item click reads the chosen name
     * from it by position.
     */
    private List<String> list = new ArrayList<>();
    private Bundle bundle;
    /**
     * A 1-based page number sent as pageNo. Load-more increments it before requesting, and
     * showMessage decrements it when a later page fails.
     */
    private int pager = 1;
    private StrAdapter adapter;
    /**
     * The last submitted keyword, trimmed. Load-more reuses it, so later pages match the first.
     */
    private String search = "";
    private String type;
    /**
     * Taken from the reply's "hasMore" flag. It is false until the first reply arrives, so
     * load-more before any search only finishes the spinner and shows the done toast.
     */
    private boolean hasMore=false;

    /**
     * Starts the screen for a result. type is forwarded in every request, and hint fills the
     * prompt, so a hint X gives "请输入X关键词".
     */
    public static void jumpActivityForResult(Activity activity,String type,int requestCode,String hint){
        Intent intent = new Intent(activity, SearchDataActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("hint",hint);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initAny() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        rv = (RecyclerView) findViewById(R.id.rv);
        sr = (SmartRefreshLayout) findViewById(R.id.sr);
        llEmptyWeight = (LinearLayout) findViewById(R.id.ll_empty_weight);
        llList = (LinearLayout) findViewById(R.id.ll_list);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDataActivity.this.onViewClicked(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDataActivity.this.onViewClicked(v);
            }
        });
        // Pull-to-refresh starts disabled. Load-more stays on, so the load-more listener set in
        // initListener handles paging.
        sr.setEnableRefresh(false);
        sr.setEnableLoadMore(true);
        type = getIntent().getStringExtra("type");
        String hint = getIntent().getStringExtra("hint");
        etSearch.setHint("请输入" + hint + "关键词");
        initListener();
        initAdapter();
        openKeyBoard(etSearch);
    }

    private void initListener() {
        // Fires on the keyboard action key, and returning false leaves default handling in place.
        // An empty trimmed keyword only shows a toast and keeps the previous search.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search = v.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                UIUtils.showToast("请输入搜索关键字");
            } else {
                // A new search restarts at page 1 and drops the old rows. The empty view stays up
                // until the reply decides the visibility.
                pager = 1;
                list.clear();
                llEmptyWeight.setVisibility(View.VISIBLE);
                sr.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                requestData();
                hideKeyboard(etSearch);
            }
            return false;
        });
        sr.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested only when the last reply reported more. Otherwise the
            // load-more spinner is finished here, because no reply will come to finish it.
            if (hasMore){
                pager++;
                requestData();
            }else {
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });

    }

    private void requestData() {
        // The bundle is rebuilt on every call from the current type, search and pager, so a
        // load-more request repeats the last keyword with the next page number.
        bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("search", search);
        bundle.putInt("pageNo", pager);
        bundle.putInt("pageSize", 10);
        Message message = Message.obtain(this);
        message.setData(bundle);
        showLoading();
        mPresenter.requestFinalPayNameList(message);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new StrAdapter(list);
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_name);
        // Tapping a name returns it under "name" with RESULT_OK and closes the screen, so the
        // caller receives the chosen string.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("name", list.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected FinalPaymentPresenter getPresenter() {
        return new FinalPaymentPresenter();
    }

    @Override
    public void showLoading() {
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {
        // On failure this undoes the load-more increment, so a retry asks for the same page again;
        // page 1 never drops below 1.
        if (pager > 1) {
            pager--;
        }
        sr.finishLoadMore();
    }

    @Override
    public void handleMessage(Message message) {
        // The spinner is finished before the what check, so it stops for every reply.
        sr.finishLoadMore();
        if (message.what == 5) {
            // Page 1 replaces the rows and later pages append. For example, pager 2 with 10 new
            // names on top of 10 existing rows gives 20 rows.
            if (pager == 1) {
                list.clear();
            }
            Bundle data = message.getData();
            // A reply without the key counts as having no more pages, which ends paging.
            hasMore=data.getBoolean("hasMore",false);
            List<String> serializable = (List<String>) data.getSerializable("list");
            if (serializable!=null&&serializable.size()>0){
                list.addAll(serializable);
            }
            adapter.notifyDataSetChanged();
            if (list.size() > 0) {
                llEmptyWeight.setVisibility(View.GONE);
                sr.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
            } else {
                llEmptyWeight.setVisibility(View.VISIBLE);
                sr.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
            }
        }

    }


    ImageView ivBack;
    EditText etSearch;
    TextView tvCancel;
    RecyclerView rv;
    SmartRefreshLayout sr;
    LinearLayout llEmptyWeight;
    LinearLayout llList;
    NestedScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Back closes the screen without setting a result. Cancel only empties the text box; the rows
     * and the stored keyword stay.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                etSearch.setText("");

                break;
        }
    }



}
