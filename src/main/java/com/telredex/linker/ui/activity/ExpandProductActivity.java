/*
 * Shows a paged list of extension products from the server, with a bottom selection bar only when
 * the intent type is "select". initData builds the adapter over productLists and requests page 1.
 * The success callback parses a page, appends its items and moves pageNo forward only when the
 * server reports more pages. The load-more listener requests the next page only while more pages
 * exist and no request is in flight. The selected count is read from AppConst.EXPAND_PRODUCT_LIST
 * and refreshed through the adapter's click callback.
 */
package com.telredex.linker.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.ExpandProductAdapter;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;

public class ExpandProductActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ExpandProductAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private ArrayList<Product> productLists = new ArrayList<>();
    /**
     * Page to request next; each response overwrites it, and it is then incremented when more
     * pages remain.
     */
    private int pageNo = 1;
    private boolean hasMore = false;
    /**
     * True while a request is in flight, so load-more does not start a second, overlapping
     * request.
     */
    private boolean loading = false;
    private String type;
    private Button btn_select;
    private Button btn_selected;
    private View botton;
    private View view_empty;

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand_product;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        view_empty = findViewById(R.id.view_empty);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        btn_selected = (Button) findViewById(R.id.btn_selected);
        btn_select = (Button) findViewById(R.id.btn_select);
        botton = findViewById(R.id.botton);
        // Pull-to-refresh is turned off, so only load-more gestures trigger requests.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        tv_title.setText("扩展产品");
        // Any type other than "select", including a missing extra (null), hides the bottom bar.
        if (!"select".equals(type)) {
            botton.setVisibility(View.GONE);
        }
        btn_selected.setText("已选择：" + AppConst.EXPAND_PRODUCT_LIST.size() + "");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        adapter = new ExpandProductAdapter(this, productLists, type);
        adapter.setOnItemClickListener(new ExpandProductAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                btn_selected.setText("已选择：" + AppConst.EXPAND_PRODUCT_LIST.size() + "");
            }
        });
        recyclerView.setAdapter(adapter);
        getProductLists();

    }

    private void getProductLists() {

        // Only the first page shows the waiting dialog; later pages load without it.
        if (pageNo == 1) {
            showWaitingDialog("");
        }

        loading = true;
        // Query string asking for extension products (extendFlag=1) at the current page.
        String requestStr = "extendFlag=1&pageNo=" + pageNo;
        OkHttpUtils.getInstance(this).doGet("api/product/getProductList", requestStr, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                // Clearing the flag lets a later load-more retry; pageNo is unchanged, so the
                // retry asks for the same page.
                loading = false;
                if (pageNo == 1) {

                    hideWaitingDialog();
                }
            }

            @Override
            public void success(String string) {
                loading = false;
                if (pageNo == 1) {

                    hideWaitingDialog();
                }
                if (string != null) {
                    if (JsonUtils.getInstance().getFeedBackStatus(string)) {
                        JSONObject jsonObject = JsonUtils.getInstance().getFeedBackData(string);
                        if (jsonObject != null) {
                            hasMore = JsonUtils.getInstance().hasMore(jsonObject);
                            // The server's page number replaces the local counter before any
                            // increment.
                            pageNo = jsonObject.getInteger("pageNo");
                            // A page-1 response empties the list first, so reloading from the
                            // start replaces the items instead of duplicating them.
                            if (pageNo == 1) {

                                productLists.clear();
                            }
                            // For example, a response for page 2 with more pages leaves pageNo at
                            // 3. With no more pages, it stays at 2 and load-more shows the
                            // end-of-list toast instead of requesting.
                            if (hasMore) {
                                pageNo++;
                            }
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                    Product module = JsonUtils.getInstance().getProductFromJSONObject(jsonObject1);
                                    productLists.add(module);
                                }
                                // initData sets the adapter before the first request, so this
                                // branch builds one only if the field is still null.
                                if (adapter == null) {
                                    adapter = new ExpandProductAdapter(ExpandProductActivity.this, productLists, type);
                                    recyclerView.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new ExpandProductAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick() {
                                            btn_selected.setText("已选择：" + AppConst.EXPAND_PRODUCT_LIST.size() + "");
                                        }
                                    });
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

                // This method only ever hides the empty view, once at least one product is
                // present.
                if (productLists.size() > 0) {
                    view_empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // finishLoadMore is called at once, without waiting for the request started here to
        // return.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!hasMore) {
                UIUtils.showToast("已经到达底部");
            } else if (!loading) {
                getProductLists();
            }
            refreshLayout.finishLoadMore();
        });
        btn_select.setOnClickListener(v -> ExpandProductActivity.this.finish());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The back key is routed to onBackPressed, which simply finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
