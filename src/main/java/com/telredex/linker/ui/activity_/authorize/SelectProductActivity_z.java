/*
 * Product picker that searches the server's product list by name while the user builds a selection
 * in the shared AppConst.SELECT_PRODUCT_LIST_Z; the adapter receives maxNum from the intent,
 * defaulting to 5. A search runs on the keyboard action or 500 ms after typing stops, and results
 * load 30 per page through getAreaProductLists, which allows one request at a time and queues a
 * newer first-page search. After a successful search the displayed list starts with the current
 * selection, followed by the results with duplicate ids pruned. The review screen
 * SeeSelectedProductActivity_z opens for request 110 and its 2222 result refreshes the count;
 * confirming returns 1001, while back restores the selection captured on open.
 */
package com.telredex.linker.ui.activity_.authorize;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.group.GroupItemDecoration;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectProductAdapter_z;
import com.telredex.linker.utils.bean.Product;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SelectProductActivity_z extends BaseActivity  implements View.OnClickListener {
    private View view;
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    private RelativeLayout rl_title;
    private TextView tv_title_left;
    private TextView tv_title_right;
    private View v_title_left;
    private View v_title_right;
    private EditText et_search;
    private RecyclerView rv;
    private SmartRefreshLayout sr;
    private Button btn_select;
    private Button btn_selected;
    private ImageView iv_left_to_right;
    private ImageView iv_left_to_tv_right;
    private ImageView iv_right;
    private RelativeLayout rl_bottom;
    private CheckBox ck_title;
    private LinearLayout ll_empty_weight;
    private View v_center;


    /**
     * Copy of the shared selection taken in initData; onBackPressed writes it back, so leaving by
     * back discards selection changes made here or in the review screen.
     */
    private ArrayList<Product> productArrayListCopy = new ArrayList<>();
    /**
     * Rows backing the adapter: the selected products first, then search results.
     */
    private ArrayList<Product> productList = new ArrayList<>();
    private SelectProductAdapter_z selectProductAdapter;
    /**
     * 1-based page index; a new search resets it to 1 before calling getAreaProductLists, and
     * load-more increments it.
     */
    private int pageNo = 1;
    /**
     * Set from the last response: true while pageNo * 30 is below the server's count.
     */
    private boolean hasMore = false;
    /**
     * True while a request is in flight; getAreaProductLists starts no new request while it is
     * set.
     */
    private boolean isLoading = false;
    /**
     * Set when a page-1 search is requested during a request; the callback then re-runs
     * getAreaProductLists with the latest key.
     */
    private boolean searchPending = false;
    private int maxNum = 5;
    /**
     * Subscription to the search box's text changes, disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Current search term sent as productName; it stays null until the first non-empty search.
     */
    private String key;

    @Override
    protected void initView() {
        view = findViewById(R.id.view);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确认");
        iv_left_to_right = findViewById(R.id.iv_left_to_right);
        iv_left_to_tv_right = findViewById(R.id.iv_left_to_tv_right);
        iv_right = findViewById(R.id.iv_right);
        ck_title = findViewById(R.id.ck_title);
        v_center = findViewById(R.id.v_center);
        tv_title_left = findViewById(R.id.tv_title_left);
        v_title_left = findViewById(R.id.v_title_left);
        tv_title_right = findViewById(R.id.tv_title_right);
        v_title_right = findViewById(R.id.v_title_right);
        rl_title = findViewById(R.id.rl_title);
        et_search = findViewById(R.id.et_search);
        rv = findViewById(R.id.rv);
        sr = findViewById(R.id.sr);
        btn_selected = findViewById(R.id.btn_selected);
        btn_selected.setOnClickListener(this);
        btn_select = findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);
        rl_bottom = findViewById(R.id.rl_bottom);
        ll_empty_weight = findViewById(R.id.ll_empty);
        ll_empty_weight.setBackgroundColor(Color.WHITE);
        // Only load-more is enabled on the refresh layout; there is no pull-to-refresh.
        sr.setEnableRefresh(false);
        et_search.setHint("请输入产品名称搜索");
        openKeyBoard(et_search);
    }

    @Override
    protected void initData() {

        maxNum = getIntent().getIntExtra("maxNum",5);
        tv_title.setText("选择产品");
        productArrayListCopy.clear();
        productArrayListCopy.addAll(AppConst.SELECT_PRODUCT_LIST_Z);

        if (AppConst.SELECT_PRODUCT_LIST_Z.size() != 0) {
            btn_selected.setText("已选择："+AppConst.SELECT_PRODUCT_LIST_Z.size());
        }

        // The list opens with just the current selection, so chosen products show before any
        // search; with nothing chosen the empty view shows instead.
        productList.addAll(AppConst.SELECT_PRODUCT_LIST_Z);
        if (AppConst.SELECT_PRODUCT_LIST_Z.size() == 0) {
            sr.setVisibility(View.GONE);
            ll_empty_weight.setVisibility(View.VISIBLE);
        } else {
            ll_empty_weight.setVisibility(View.GONE);
            sr.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        rv.addItemDecoration(new GroupItemDecoration());

        // The adapter shares productList, so each change to that list below is followed by a
        // notify call.
        selectProductAdapter = new SelectProductAdapter_z(SelectProductActivity_z.this, productList, maxNum, "");
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(selectProductAdapter);

        selectProductAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
         tv_right.setOnClickListener( view -> {
             // 1001 is the confirm result for this screen's caller; the shared list keeps the
             // selection as it stands.
             setResult(1001);
             finish();
         });

        et_search.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            String searchKey = v.getText().toString().trim();
            if (!TextUtils.isEmpty(searchKey)) {
                LogUtils.e(searchKey);
                this.key = searchKey;
                pageNo = 1;
                getAreaProductLists();
                hideKeyboard(v);
            }
            // Returning false lets the editor's default action handling run as well.
            return false;
        });
        // search automatically once typing pauses
        disposable = RxTextView.textChanges(et_search)
                .skip(1).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // skip(1) ignores the text present at subscription, and debounce emits on a
                    // background scheduler, hence observeOn before touching fields and views; a
                    // cleared box sends no request and the last results stay.
                    String searchKey = charSequence.toString().trim();
                    if (!TextUtils.isEmpty(searchKey)) {
                        key = searchKey;
                        pageNo = 1;
                        getAreaProductLists();
                    }
                });

        selectProductAdapter.setOnItemClickListener((v, position) -> {
            // Re-reads the shared list's size after each row click so the button's count follows
            // the selection.
            btn_selected.setText(AppConst.SELECT_PRODUCT_LIST_Z.size()>0?"已选择："+AppConst.SELECT_PRODUCT_LIST_Z.size():"已选择：0");

        });
        sr.setOnLoadMoreListener(refreshLayout -> {
            // Without another page the load-more spinner is closed at once and a done toast is
            // shown.
            if (hasMore) {
                pageNo++;
                getAreaProductLists();
            } else {
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
    }

    private void getAreaProductLists(){
        if (!isLoading) {
            isLoading = true;
            // pageSize 30 must stay in step with the 30 in the hasMore test below.
            GetRequest getRequest = EasyHttp.get(AppConst.BASE_URL+"api/areafran/getProductList")
                    .headers("Authorization",  "Bearer " + AppConst.TOKEN)
                    .params("pageNo", pageNo + "")
                    .params("pageSize", 30 + "")
                    .params("productName", key);
            getRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // isLoading must be cleared before re-running the pending search, or the
                    // re-run would only set searchPending again.
                    isLoading = false;
                    sr.finishLoadMore();
                    if (searchPending) {
                        searchPending = false;
                        getAreaProductLists();
                    }
                }

                @Override
                public void onSuccess(String o) {
                    isLoading = false;
                    sr.finishLoadMore();
                    // The stale response is dropped before parsing, so its rows never reach the
                    // list.
                    if (searchPending) {
                        // a newer search arrived while this one was loading; run it instead
                        searchPending = false;
                        getAreaProductLists();
                        return;
                    }
                    JSONObject jsonObject1 = JSONObject.parseObject(o);
                    JSONObject metaJsonObject = jsonObject1.getJSONObject("meta");
                    // When meta.success is false nothing on screen changes apart from the finished
                    // load-more.
                    boolean mark = metaJsonObject.getBoolean("success");
                    if (mark) {
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");
                        int count = jsonObject.getInteger("count");

                        // With zero hits the list stays visible while something is selected,
                        // because the selected rows are still shown.
                        if (count > 0) {
                            ll_empty_weight.setVisibility(View.GONE);
                            sr.setVisibility(View.VISIBLE);
                        } else {
                            if (AppConst.SELECT_PRODUCT_LIST_Z.size() == 0) {
                                sr.setVisibility(View.GONE);
                                ll_empty_weight.setVisibility(View.VISIBLE);
                            } else {
                                ll_empty_weight.setVisibility(View.GONE);
                                sr.setVisibility(View.VISIBLE);
                            }
                        }
                        // Example with count 75: page 1 (30 < 75) and page 2 (60 < 75) set
                        // hasMore, page 3 (90 >= 75) clears it.
                        if (pageNo * 30 < count) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        if (jsonArray != null) {
                            if (jsonArray.size() >= 0) {
                                // Page 1 starts over from the selection, so an older search's
                                // results are replaced; later pages append.
                                if (pageNo == 1) {
                                    productList.clear();
                                    productList.addAll(AppConst.SELECT_PRODUCT_LIST_Z);

                                }
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                    Product pruductBean = new Product();
                                    pruductBean.setProductName(jsonObject2.getString("productName"));
                                    pruductBean.setProductGuige(jsonObject2.getString("productGuige"));
                                    pruductBean.setProductFactory(jsonObject2.getString("productFactory"));
                                    pruductBean.setFileNum(jsonObject2.getString("fileNum"));
                                    pruductBean.setId(jsonObject2.getString("id"));
                                    productList.add(pruductBean);

                                }

                                // drop products whose id already appears earlier in the list
                                for (int i = 0; i < productList.size(); i++) {
                                    for (int j = i + 1; j < productList.size(); j++) {
                                        // Removes the later entry, so a selected product at the
                                        // front is kept over the server's copy with the same id.
                                        if (productList.get(i).getId().equals(productList.get(j).getId())) {
                                            productList.remove(j);

                                        }
                                    }
                                }
                                selectProductAdapter.notifyDataSetChanged();
                            } else {
                                productList.clear();
                                selectProductAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A response without a list empties the display entirely, selected
                            // rows included.
                            productList.clear();
                            selectProductAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else if (pageNo == 1) {
            // Only a new search (page 1) is queued while loading; the queued run reads key and
            // pageNo when it fires, so the latest term is used.
            searchPending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes rows and the count on return from the review screen, which may have replaced
        // the shared list's contents.
        if (null != selectProductAdapter) {
            selectProductAdapter.notifyDataSetChanged();
        }
        btn_selected.setText(AppConst.SELECT_PRODUCT_LIST_Z.size()>0?"已选择："+AppConst.SELECT_PRODUCT_LIST_Z.size():"已选择：0");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select://确认
                setResult(1001);
                finish();
                break;
            case R.id.btn_selected://已选
                // The review screen opens only when something is selected; request code 110 is not
                // checked in onActivityResult.
                if (AppConst.SELECT_PRODUCT_LIST_Z.size() == 0) {
                    UIUtils.showToast("未选择产品，请先选择");
                } else {
                    Intent intent = new Intent(this, SeeSelectedProductActivity_z.class);
                    startActivityForResult(intent, 110);
                }
                break;
            case R.id.iv_back://返回键
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Puts back the selection captured in initData, so exiting by back undoes the picks made
        // on this visit.
        AppConst.SELECT_PRODUCT_LIST_Z.clear();
        AppConst.SELECT_PRODUCT_LIST_Z.addAll(productArrayListCopy);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through onBackPressed so it also restores the snapshot, and
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_customer_z;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on the result code alone; 2222 comes from the review screen's confirm, and
        // other results leave the refresh to onResume.
        switch(resultCode) {
            case 2222:
                int num = AppConst.SELECT_PRODUCT_LIST_Z.size();
                if (num >0) {
                    btn_selected.setText("已选择：" + num);
                }else {
                    btn_selected.setText("已选择：" + 0);
                }
                selectProductAdapter.notifyDataSetChanged();
                break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending debounced search from calling getAreaProductLists after the
        // activity is destroyed.
        if (disposable!=null){
            if (!disposable.isDisposed()){
                disposable.dispose();
            }
        }
    }
}
