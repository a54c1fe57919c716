/*
 * Shows a paged, searchable list of products and, when one is tapped, either hands it back to the
 * caller or opens its detail screen, depending on the "from" extra. initData builds the adapter
 * over productArrayList and asks for page 1. The search action, the cb_top click and load-more all
 * go through getAreaProductLists. That method sends a JSON POST when "from" is "工作台" and a GET
 * otherwise. Each success callback sets hasMore, replaces or appends rows and switches between the
 * list and the empty view. The shared state is pageNo, searchkey, isearch and hasMore, read by the
 * listeners and written by the callbacks.
 */
package com.telredex.linker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.functional.product.ProductDetailActivity;
import com.telredex.linker.model.response.LatelyDataResponse;
import com.telredex.linker.model.response.ProductInforListReponse;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.adapter.SeeProductAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.ProduceInfoPresenter1;
import com.telredex.linker.ui.view.ProduceInfoView1;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Product;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 产品信息
 */

public class SeeProductInforActivity extends BaseActivity<ProduceInfoView1, ProduceInfoPresenter1> implements ProduceInfoView1 {
    private RecyclerView recycle_produceinfo;
    private SmartRefreshLayout smart_refreshlayout;
    /**
     * 1-based page of the last request; load-more increments it before asking, and a new search or
     * cb_top resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Tells load-more whether to send searchkey with the next page, so paging keeps the filter of
     * the last search.
     */
    private boolean isearch = false;
    private CenteredEditText et_search_devices;
    private LinearLayout ll_empty;
    /**
     * The adapter holds this same list instance, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter would keep showing the old rows.
     */
    private ArrayList<Product> productArrayList;
    private SeeProductAdapter selectProductAdapter;
    /**
     * Caller tag read once in initView; it picks the endpoint in getAreaProductLists and the tap
     * behaviour in the item listener.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_productinfo;
    }

    @Override
    protected void initView() {
        from = getIntent().getStringExtra("from");
        isearch = false;
        recycle_produceinfo = findViewById(R.id.recycle_produceinfo);
        smart_refreshlayout = findViewById(R.id.smart_refreshlayout);
        // Pull-to-refresh is off; the layout is used only for load-more at the bottom.
        smart_refreshlayout.setEnableRefresh(false);
        et_search_devices = findViewById(R.id.et_search_devices);
        ll_empty = findViewById(R.id.ll_empty);
    }

    @Override
    protected void initData() {
        MobclickAgent.onEvent(this, "Work_product");
        tv_title.setText("产品列表");
        productArrayList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        selectProductAdapter = new SeeProductAdapter(this, productArrayList, from);
        recycle_produceinfo.setLayoutManager(manager);
        selectProductAdapter.setDownload(true);
        recycle_produceinfo.setAdapter(selectProductAdapter);
        // The waiting dialog is hidden again in both the success and error callbacks of the
        // request.
        showWaitingDialog("");
        getAreaProductLists(pageNo, null);
        selectProductAdapter.setOnItemClickListener(new SeeProductAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                int id = view.getId();
                // cb_top reloads from page 1, keeping the last search text if there is one,
                // otherwise unfiltered.
                if (id == R.id.cb_top) {
                    productArrayList.clear();
                    pageNo = 1;
                    if (!TextUtils.isEmpty(searchkey)) {
                        isearch = true;
                        getAreaProductLists(pageNo, searchkey);
                    } else {
                        isearch = false;
                        getAreaProductLists(pageNo, null);
                    }
                } else if (id == R.id.rl_root) {
                    // In single-select mode the tapped product goes back as RESULT_OK in the
                    // "product" extra and the screen closes; otherwise it opens
                    // ProductDetailActivity. The position indexes productArrayList, the list the
                    // adapter draws.
                    if ("selectSingleProduct".equals(from)) {
                        Product product = productArrayList.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("product", product);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Product product = productArrayList.get(position);
                        startActivity(new Intent(SeeProductInforActivity.this, ProductDetailActivity.class).putExtra("product", product));
                    }
                }
            }
        });

    }

    /**
     * Builds the query with a fixed page size of 30. The raw Map lets Integer values go in beside
     * the String name.
     */
    private void getAreaProductLists(int pageNo, String productName) {
        Map map = new HashMap<String, String>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 30);
        map.put("extendFlag", 1);
        // The name filter is sent only when non-empty, so a blank search returns the unfiltered
        // list.
        if (!TextUtils.isEmpty(productName)) {
            map.put("productName", productName);
        }
        if ("工作台".equals(from)) {
            RxHttp
                    .postJson(AppConst.BASE_URL + "task/api/product/getAreaFranProductList")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addAll(map)
                    .asBaseBeanPageList(Product.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe(pageList -> {
                        hideWaitingDialog();
                        smart_refreshlayout.finishLoadMore();
                        // The POST endpoint reports the end itself through isLastPage.
                        if (!pageList.isLastPage()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // pageNo here is the method parameter captured for this request, not the
                        // field. Page 1 replaces the rows, later pages append.
                        if (pageNo == 1) {
                            productArrayList.clear();
                        }
                        if (pageList.getList() != null && pageList.getList().size() > 0) {
                            productArrayList.addAll(pageList.getList());
                        }
                        // No rows hides the list and shows ll_empty; any rows do the reverse.
                        if (productArrayList == null || productArrayList.size() == 0) {
                            smart_refreshlayout.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            smart_refreshlayout.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        }
                        selectProductAdapter.notifyDataSetChanged();
                    }, (OnError) errorInfo -> {
                        hideWaitingDialog();
                        smart_refreshlayout.finishLoadMore();
                        if (productArrayList == null || productArrayList.size() == 0) {
                            smart_refreshlayout.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            smart_refreshlayout.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        }
                    });
        } else {
            RxHttp
                    .get(AppConst.BASE_URL + "api/product/getAreaFranProductList")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addAll(map)
                    .asBaseBeanPageList(Product.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe(pageList -> {
                        hideWaitingDialog();
                        smart_refreshlayout.finishLoadMore();
                        // The GET endpoint's end is derived: with pageSize 30 and count 75, page 2
                        // gives 60 < 75 so more remain, and page 3 gives 90 >= 75 so paging stops.
                        if (pageList.getPageNo() * pageList.getPageSize() < pageList.getCount()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        if (pageNo == 1) {
                            productArrayList.clear();
                        }
                        if (pageList.getList() != null && pageList.getList().size() > 0) {
                            productArrayList.addAll(pageList.getList());
                        }
                        if (productArrayList == null || productArrayList.size() == 0) {
                            smart_refreshlayout.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            smart_refreshlayout.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        }
                        selectProductAdapter.notifyDataSetChanged();
                    }, (OnError) errorInfo -> {
                        hideWaitingDialog();
                        smart_refreshlayout.finishLoadMore();
                        if (productArrayList == null || productArrayList.size() == 0) {
                            smart_refreshlayout.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            smart_refreshlayout.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        }
                    });
        }

    }

    @Override
    protected void initListener() {

        // Runs for any editor action id. It trims the text and starts again from page 1; an empty
        // box falls back to the unfiltered list. Returning false leaves the action to the default
        // handling too.
        et_search_devices.setOnEditorActionListener((v, actionId, event) -> {
            isearch = true;
            productArrayList.clear();
            pageNo = 1;
            searchkey = v.getText().toString().trim();
            showWaitingDialog("");
            if (!TextUtils.isEmpty(searchkey)) {
                isearch = true;
                getAreaProductLists(pageNo, searchkey);
            } else {
                isearch = false;
                getAreaProductLists(pageNo, null);
            }
            hideKeyboard(v);
            return false;
        });
        // When hasMore is false no request is made: a toast is shown and the loading footer is
        // closed by hand.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pageNo++;
                if (isearch) {
                    getAreaProductLists(pageNo, searchkey);
                } else {
                    getAreaProductLists(pageNo, null);
                }
            } else {
                UIUtils.showToast("没有更多数据");
                smart_refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * Last text submitted from the search box; cb_top and load-more reuse it.
     */
    private String searchkey;


    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected ProduceInfoPresenter1 createPresenter() {
        return new ProduceInfoPresenter1(this);
    }

    /**
     * Both view callbacks are empty: this screen loads its data with RxHttp directly, not through
     * the presenter.
     */
    @Override
    public void setLatelyData(List<LatelyDataResponse.Data> result) {

    }

    /**
     * False until the first successful response, so load-more before then only shows the toast.
     */
    private boolean hasMore = false;

    @Override
    public void setProductInfoCustomeData(ArrayList<ProductInforListReponse.ProductDetailInfoList> result, boolean hasMore, boolean isSearch) {

    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The back key is consumed here and goes through onBackPressed to back(), which closes without
     * setting a result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        finish();
    }

}
