/*
 * Lets the user pick products from a paged server list, optionally filtered by product name, and
 * records the picks in the shared selection lists held in AppConst. initView binds the widgets,
 * initData builds the adapter over the fragment's lists and fetches the first page, and
 * initListener wires search, load-more, select-all and the two buttons; initListener calls into
 * selectProductAdapter, which only initData creates, so initData must have run first. Every fetch
 * goes to the area endpoint when AppConst.PRODUCTAREA is set and to the general endpoint
 * otherwise, and fills productArrayList or seachDetailInfoLists depending on isearch, while pageNo
 * and hasMore track paging for both. onResume folds products named in AppConst.PRODUCT_FLIELIST
 * into the file-derived selection, and the confirm button hands the manual selection back to the
 * host activity. The fetch helpers cast mContext to SelectProductActivity to show and hide the
 * waiting dialog, catching the exception if the host is another type.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.diyview.group.GroupItemDecoration;
import com.telredex.linker.model.response.LatelyDataResponse;
import com.telredex.linker.model.response.ProductInforListReponse;
import com.telredex.linker.ui.activity.SeeSelectedProductActivity;
import com.telredex.linker.ui.activity.SelectProductActivity;
import com.telredex.linker.ui.adapter.SelectProductAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.ProduceInfoPresenter;
import com.telredex.linker.ui.view.ProduceInfoView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息选择界面
 */

public class SelectProductFragment extends BaseFragment<ProduceInfoView, ProduceInfoPresenter> implements ProduceInfoView {
    private RecyclerView recycle_produceinfo;
    private Button btn_select, btn_selected;
    private SmartRefreshLayout smart_refreshlayout;
    private CheckBox ck_selectall;
    /**
     * Browse-mode rows, accumulated page by page; the same list object goes to the adapter in
     * initData, and the fetch callbacks change it in place and then call notifyDataSetChanged.
     */
    private ArrayList<Product> productArrayList = new ArrayList<>();
    /**
     * Filled only by getNewlyProductLists, which replaces its contents whenever the server returns
     * at least one item.
     */
    private ArrayList<Product> newlyLists = new ArrayList<>();
    /**
     * Search-mode rows, cleared when page 1 of a search returns and appended to on later pages.
     */
    private ArrayList<Product> seachDetailInfoLists = new ArrayList<>();
    private SelectProductAdapter selectProductAdapter;
    /**
     * One-based page index shared by both fetch paths: reset to 1 for a new search, an emptied
     * search box or the top checkbox, raised by load-more and lowered again when a later page
     * fails.
     */
    private int pageNo = 1;
    /**
     * Last submitted search text, appended as productName when a fetch runs in search mode.
     */
    private String key;
    private CenteredEditText et_search_devices;
    /**
     * True while search results are shown; decides which list the responses fill and which list
     * select-all copies into the selection.
     */
    private boolean isearch;
    /**
     * Recomputed from the server's count after each successful page; load-more asks for another
     * page only while it is true.
     */
    private boolean hasMore = false;
    private RelativeLayout rl_selectall;
    /**
     * Sent as orgId on area requests only when non-empty, so the no-arg constructor's empty value
     * leaves the parameter out.
     */
    private String orgId = "";
    private String taskType = "";
    private boolean isLoading = false;//是否正在加载
    /**
     * Incremented for each area request; callbacks compare it with the value they captured and
     * drop stale responses. Example: page-1 requests numbered 3 and 4 are both in flight; when 3
     * answers, 3 != 4, so it is ignored and isLoading stays true until 4 answers.
     */
    private int requestSeq = 0;

    /**
     * Supplies the organisation filter for area requests and the task type that initData passes to
     * the adapter.
     */
    public SelectProductFragment(String orgId, String taskType) {
        this.orgId = orgId;
        this.taskType = taskType;
    }

    public SelectProductFragment() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_product;
    }

    @Override
    public void initListener() {
        // Submitting non-empty trimmed text starts a fresh search from page 1 and hides the
        // keyboard; empty text does nothing. Returning false leaves the editor action unconsumed.
        et_search_devices.setOnEditorActionListener((textView, i, keyEvent) -> {
            String deviceSn = textView.getText().toString().trim();
            if (deviceSn != null && !TextUtils.isEmpty(deviceSn)) {
                isearch = true;
                key = deviceSn;
                pageNo = 1;
                if(AppConst.PRODUCTAREA){
                    getAreaProductLists(true);
                }else{
                    getProductLists(true);
                }
                hideKeyboard(textView);
            }
            return false;
        });
        et_search_devices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the box, by typing or by any programmatic clear, drops search mode and
                // reloads browse page 1 so the full list returns.
                if (charSequence.length() == 0) {
                    pageNo = 1;
                    isearch = false;
                    selectProductAdapter.setSearch(false);
                    if(AppConst.PRODUCTAREA){
                        getAreaProductLists(false);
                    }else{
                        getProductLists(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        smart_refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the page counter advances here; the current isearch value decides whether
                // the next page belongs to the search or to the browse list.
                if (hasMore) {
                    pageNo++;
                    if(AppConst.PRODUCTAREA){
                        getAreaProductLists(isearch);
                    }else {
                        getProductLists(isearch);
                    }
                } else {
                    smart_refreshlayout.finishLoadMore();
                    UIUtils.showToast("加载完毕");
                }
            }
        });
        // The top checkbox resets to browse page 1; any other click only refreshes the counter,
        // which sums both selection lists, e.g. 3 picked plus 2 from files shows 已选择：5.
        selectProductAdapter.setOnItemClickListener((view, position) -> {
            if (view.getId() == R.id.cb_top) {
                pageNo = 1;
                isearch = false;
                selectProductAdapter.setSearch(false);
                if(AppConst.PRODUCTAREA){
                    getAreaProductLists(false);
                }else{
                    getProductLists(false);
                }
            } else if (view.getId() == R.id.tv_title) {
                btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
            } else {
                btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
            }
        });
        // Request code 1011 is matched in onActivityResult, which refreshes the counter and the
        // rows when that screen returns.
        btn_selected.setOnClickListener(v -> {
            if (AppConst.SELECT_PRODUCT_LIST_BYFILE.size() == 0 && AppConst.SELECT_PRODUCT_LIST.size() == 0) {
                UIUtils.showToast("未选择产品，请先选择");
            } else {
                Intent intent = new Intent(getActivity(), SeeSelectedProductActivity.class);
                startActivityForResult(intent, 1011);
            }

        });
        btn_select.setOnClickListener(v -> {
            // The guard counts both selection lists, but only the manually picked products are
            // copied into the returned list, so a selection made only of file-derived products
            // returns an empty list.
            if (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() > 0) {
                //处理已选择的产品的信息。
                ArrayList<Product> toList = new ArrayList<>();
                toList.clear();
                toList.addAll(AppConst.SELECT_PRODUCT_LIST);
                backTostartActivity(toList);
            } else {
                UIUtils.showToast("请先选择产品");
            }
        });
        // Checking replaces the manual selection with every row loaded so far in the current mode,
        // not the server total; unchecking clears the manual selection but keeps the file-derived
        // entries, so the counter can stay above zero.
        ck_selectall.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                AppConst.SELECT_PRODUCT_LIST.clear();
                if (isearch) {
                    AppConst.SELECT_PRODUCT_LIST.addAll(seachDetailInfoLists);
                } else {
                    AppConst.SELECT_PRODUCT_LIST.addAll(productArrayList);
                }
                btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
            } else {
                AppConst.SELECT_PRODUCT_LIST.clear();
                if (AppConst.SELECT_PRODUCT_LIST_BYFILE.size() == 0) {
                    btn_selected.setText("已选择：0");
                } else {
                    btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
                }
            }
            selectProductAdapter.notifyDataSetChanged();
        });
        // Clicking the row repeats the checkbox logic using the box's current checked state; it
        // does not toggle the box itself.
        rl_selectall.setOnClickListener(v -> {
            if (ck_selectall.isChecked()) {
                AppConst.SELECT_PRODUCT_LIST.clear();
                if (isearch) {
                    AppConst.SELECT_PRODUCT_LIST.addAll(seachDetailInfoLists);
                } else {
                    AppConst.SELECT_PRODUCT_LIST.addAll(productArrayList);
                }
                btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
            } else {
                AppConst.SELECT_PRODUCT_LIST.clear();
                if (AppConst.SELECT_PRODUCT_LIST_BYFILE.size() == 0) {
                    btn_selected.setText("已选择：0");
                } else {
                    btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
                }
            }
            selectProductAdapter.notifyDataSetChanged();
        });
    }

    /**
     * A file counts as already selected when a manual pick has its productId as id, or a
     * file-derived pick has the same non-null productName; ids are compared in the first loop and
     * names in the second.
     */
    private boolean conTains(File file) {
        for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST.size(); i++) {
            if (AppConst.SELECT_PRODUCT_LIST.get(i).getId().equals(file.getProductId())) {
                return true;
            }
        }
        for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST_BYFILE.size(); i++) {
            if (AppConst.SELECT_PRODUCT_LIST_BYFILE.get(i).getProductName()!=null&&AppConst.SELECT_PRODUCT_LIST_BYFILE.get(i).getProductName().equals(file.getProductName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each file with a non-empty product name that is not already selected becomes a Product
        // in SELECT_PRODUCT_LIST_BYFILE; the conTains check keeps repeated resumes from adding it
        // twice.
        for (int i = 0; i < AppConst.PRODUCT_FLIELIST.size(); i++) {
            File file = AppConst.PRODUCT_FLIELIST.get(i);
            if (!conTains(file)) {
                if (file.getProductName() != null && !TextUtils.isEmpty(file.getProductName())) {
                    Product product = new Product();
                    product.setId(file.getProductId());
                    product.setProductName(file.getProductName());
                    product.setProductFactory(file.getProductFactory());
                    AppConst.SELECT_PRODUCT_LIST_BYFILE.add(product);
                }
            }
        }
        // onResume can run before the adapter exists, hence the null check.
        if (selectProductAdapter != null) {
            selectProductAdapter.notifyDataSetChanged();
        }
        // Both branches print the same sum; when it is zero the second branch yields 已选择：0.
        btn_selected.setText(AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() > 0 ? "已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()) : "已选择：0");
    }

    @Override
    protected void initView() {
        isearch = false;
        recycle_produceinfo = (RecyclerView) mRootView.findViewById(R.id.recycle_produceinfo);
        btn_select = (Button) mRootView.findViewById(R.id.btn_select);
        btn_selected = (Button) mRootView.findViewById(R.id.btn_selected);
        smart_refreshlayout = (SmartRefreshLayout) mRootView.findViewById(R.id.smart_refreshlayout);
        // Pull-to-refresh is turned off, so load-more is the only gesture that fetches.
        smart_refreshlayout.setEnableRefresh(false);
        ck_selectall = (CheckBox) mRootView.findViewById(R.id.ck_selectall);
        et_search_devices = mRootView.findViewById(R.id.et_search_devices);
        rl_selectall = (RelativeLayout) mRootView.findViewById(R.id.rl_selectall);
    }

    @Override
    protected void initData() {
        // When nothing is selected the button keeps the text from the layout.
        if (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size() != 0) {
            btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycle_produceinfo.addItemDecoration(new GroupItemDecoration());
        // The adapter receives the fragment's three lists and the starting search flag; setSearch
        // switches its mode later.
        selectProductAdapter = new SelectProductAdapter(getActivity(), productArrayList, newlyLists, seachDetailInfoLists, isearch, taskType);
        recycle_produceinfo.setLayoutManager(linearLayoutManager);
        recycle_produceinfo.setAdapter(selectProductAdapter);
        selectProductAdapter.notifyDataSetChanged();
        if(AppConst.PRODUCTAREA){
            getAreaProductLists(false);
        }else{
            getProductLists(false);
        }
    }
    //获取所有产品
    private void getProductLists(boolean isearch) {
        try {
            ((SelectProductActivity) mContext).showWaitingDialog("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String params = "pageNo=" + pageNo + "&extendFlag=1&pageSize=80";
        if (isearch) {
            params = params + "&productName=" + key;
        }
        OkHttpUtils.getInstance(mContext).doGet("api/product/getOTCProductList", params,
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String response) {
                        smart_refreshlayout.finishLoadMore();
                        JSONObject object = JSONObject.parseObject(response);
                        // When meta.success is false the lists stay as they were, but the dialog
                        // is still hidden below.
                        if (object.getJSONObject("meta").getBoolean("success")) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            int sumcount = jsonObject.getInteger("count");
                            if (pageNo * 80 < sumcount) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            // Search mode hides the select-all row; page 1 clears earlier results
                            // and refreshes even when the response list is empty, so a search with
                            // no hits shows an empty list.
                            if (isearch) {
                                 rl_selectall.setVisibility(View.GONE);
                                selectProductAdapter.setSearch(true);
                                 if (pageNo == 1) {
                                     seachDetailInfoLists.clear();
                                     selectProductAdapter.notifyDataSetChanged();
                                 }
                                 if (jsonArray!=null&&jsonArray.size() > 0) {
                                    if (pageNo == 1) {
                                        seachDetailInfoLists.clear();
                                    }
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JSONObject productinfo = (JSONObject) jsonArray.get(i);
                                        Product detailInfoLists = new Product();
                                        detailInfoLists.setProductName(productinfo.getString("productName"));
                                        detailInfoLists.setProductGuige(productinfo.getString("productGuige"));
                                        detailInfoLists.setProductFactory(productinfo.getString("productFactory"));
                                        detailInfoLists.setFileNum(productinfo.getString("fileNum"));
                                        detailInfoLists.setId(productinfo.getString("id"));
                                        detailInfoLists.setIsCollect(productinfo.getIntValue("isCollect"));
                                        detailInfoLists.setFlagxin(productinfo.getIntValue("flagxin"));
                                        seachDetailInfoLists.add(detailInfoLists);
                                    }
                                    AppConst.ALL_PRODUCT_LIST.clear();
                                    AppConst.ALL_PRODUCT_LIST.addAll(productArrayList);
                                    selectProductAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // In browse mode an empty or missing list leaves the current rows
                                // untouched, even on page 1.
                                rl_selectall.setVisibility(View.VISIBLE);
                                if (jsonArray!=null&&jsonArray.size() > 0) {
                                    if (pageNo == 1) {
                                        productArrayList.clear();
                                    }
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JSONObject productinfo = (JSONObject) jsonArray.get(i);
                                        Product detailInfoLists = new Product();
                                        detailInfoLists.setProductName(productinfo.getString("productName"));
                                        detailInfoLists.setProductGuige(productinfo.getString("productGuige"));
                                        detailInfoLists.setProductFactory(productinfo.getString("productFactory"));
                                        detailInfoLists.setFileNum(productinfo.getString("fileNum"));
                                        detailInfoLists.setId(productinfo.getString("id"));
                                        detailInfoLists.setIsCollect(productinfo.getIntValue("isCollect"));
                                        detailInfoLists.setFlagxin(productinfo.getIntValue("flagxin"));
                                        productArrayList.add(detailInfoLists);
                                    }
                                    AppConst.ALL_PRODUCT_LIST.clear();
                                    AppConst.ALL_PRODUCT_LIST.addAll(productArrayList);
                                    selectProductAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                        try {
                            //关闭窗口
                            ((SelectProductActivity) mContext).hideWaitingDialog();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(Exception ex) {
                        // Rolling pageNo back means the next load-more asks for the same page
                        // again instead of skipping it.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        smart_refreshlayout.finishLoadMore();
                        try {
                            //关闭窗口
                            ((SelectProductActivity) mContext).hideWaitingDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取最新添加的产品
    private void getNewlyProductLists() {
        // Asks for the 80 most recently added products; here data is an array rather than an
        // object with count and list, and failures are ignored.
        String params = "pageSize=80";
        OkHttpUtils.getInstance(mContext).doGet("api/product/getLatelyData", params,
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String response) {
                        JSONObject object = JSONObject.parseObject(response);
                        if (object.getJSONObject("meta").getBoolean("success")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            if (jsonArray!=null&&jsonArray.size() > 0) {
                                newlyLists.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject productinfo = (JSONObject) jsonArray.get(i);
                                    Product detailInfoLists = new Product();
                                    detailInfoLists.setProductName(productinfo.getString("productName"));
                                    detailInfoLists.setProductGuige(productinfo.getString("productGuige"));
                                    detailInfoLists.setProductFactory(productinfo.getString("productFactory"));
                                    detailInfoLists.setFileNum(productinfo.getString("fileNum"));
                                    detailInfoLists.setId(productinfo.getString("id"));
                                    detailInfoLists.setIsCollect(productinfo.getIntValue("isCollect"));
                                    detailInfoLists.setFlagxin(productinfo.getIntValue("flagxin"));
                                    newlyLists.add(detailInfoLists);
                                }
                                selectProductAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void failure(Exception ex) {
                    }
                });
    }
    //获取当前经销商所属区域的产品
    private void  getAreaProductLists(boolean isearch){
        // Only the area list guards against overlapping requests. A load-more made while one is
        // in flight is dropped, not queued; a page-1 request supersedes it, and the older response
        // is ignored. Both the success and failure callbacks clear the flag, so any new exit path
        // added here must clear it too.
        if(!isLoading || pageNo == 1){
            isLoading = true;
            // The request number is captured in a final local so each callback can tell whether it
            // is still the newest request.
            final int seq = ++requestSeq;
            try {
                ((SelectProductActivity) mContext).showWaitingDialog("");
            } catch (Exception ex) {
                 ex.printStackTrace();
            }
            // Area requests use 20 rows per page; with count 60, page 3 gives 60 < 60, which is
            // false, so hasMore ends.
            String params = "pageNo=" + pageNo + "&extendFlag=1&pageSize=20";
            if(!TextUtils.isEmpty(this.orgId)){
                params+="&orgId="+this.orgId;
            }
            if (isearch) {
                params = params + "&productName=" + key;
            }
            OkHttpUtils.getInstance(mContext).doGet("api/product/getAreaFranProductList", params,
                    new OkHttpUtils.OkHttpCallBackLinener() {
                        @Override
                        public void success(String response) {
                            if (seq != requestSeq) {
                                return;
                            }
                            isLoading = false;
                            smart_refreshlayout.finishLoadMore();
                            JSONObject object = JSONObject.parseObject(response);
                            // A false meta.success leaves the lists unchanged but still clears
                            // isLoading and hides the dialog.
                            if (object.getJSONObject("meta").getBoolean("success")) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                int sumcount = jsonObject.getInteger("count");
                                if (pageNo * 20 < sumcount) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                // Search results are cleared on page 1 and then appended to; the
                                // toast appears when the accumulated results are empty, and the
                                // else branch runs only when the response has no list field.
                                if (isearch) {
                                    rl_selectall.setVisibility(View.GONE);
                                    selectProductAdapter.setSearch(true);
                                    if (jsonArray!=null&&jsonArray.size() >= 0) {
                                        if (pageNo == 1) {
                                            seachDetailInfoLists.clear();
                                        }
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JSONObject productinfo = (JSONObject) jsonArray.get(i);
                                            Product detailInfoLists = new Product();
                                            detailInfoLists.setProductName(productinfo.getString("productName"));
                                            detailInfoLists.setProductGuige(productinfo.getString("productGuige"));
                                            detailInfoLists.setProductFactory(productinfo.getString("productFactory"));
                                            detailInfoLists.setFileNum(productinfo.getString("fileNum"));
                                            detailInfoLists.setId(productinfo.getString("id"));
                                            detailInfoLists.setIsCollect(productinfo.getIntValue("isCollect"));
                                            detailInfoLists.setFlagxin(productinfo.getIntValue("flagxin"));
                                            seachDetailInfoLists.add(detailInfoLists);
                                        }
                                        if (seachDetailInfoLists.size() == 0) {
                                            UIUtils.showToast("无搜索结果");
                                        }
                                        selectProductAdapter.notifyDataSetChanged();
                                    }else{
                                        seachDetailInfoLists.clear();
                                        UIUtils.showToast("无搜索结果");
                                        selectProductAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    rl_selectall.setVisibility(View.VISIBLE);
                                    // Browse mode replaces productArrayList only when page 1
                                    // returns rows and mirrors it into AppConst.ALL_PRODUCT_LIST.
                                    if (jsonArray!=null&&jsonArray.size() > 0) {
                                        if (pageNo == 1) {
                                            productArrayList.clear();
                                        }
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JSONObject productinfo = (JSONObject) jsonArray.get(i);
                                            Product detailInfoLists = new Product();
                                            detailInfoLists.setProductName(productinfo.getString("productName"));
                                            detailInfoLists.setProductGuige(productinfo.getString("productGuige"));
                                            detailInfoLists.setProductFactory(productinfo.getString("productFactory"));
                                            detailInfoLists.setFileNum(productinfo.getString("fileNum"));
                                            detailInfoLists.setId(productinfo.getString("id"));
                                            detailInfoLists.setIsCollect(productinfo.getIntValue("isCollect"));
                                            detailInfoLists.setFlagxin(productinfo.getIntValue("flagxin"));
                                            productArrayList.add(detailInfoLists);
                                        }
                                        AppConst.ALL_PRODUCT_LIST.clear();
                                        AppConst.ALL_PRODUCT_LIST.addAll(productArrayList);
                                        selectProductAdapter.notifyDataSetChanged();
                                    }

                                }
                            }
                            try {
                                //关闭窗口
                                ((SelectProductActivity) mContext).hideWaitingDialog();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void failure(Exception ex) {
                            // A stale failure is ignored as well, so it cannot clear isLoading or
                            // roll back pageNo for the newer request.
                            if (seq != requestSeq) {
                                return;
                            }
                            isLoading = false;
                            // The page is rolled back only past page 1, so a failed first page
                            // stays at 1.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            smart_refreshlayout.finishLoadMore();
                            try {
                                //关闭窗口
                                ((SelectProductActivity) mContext).hideWaitingDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }
    /**
     * The presenter gets the host activity cast to BaseActivity.
     */
    @Override
    protected ProduceInfoPresenter createPresenter() {
        return new ProduceInfoPresenter((BaseActivity) getActivity());
    }

    /**
     * Both presenter callbacks have empty bodies; the lists here are filled directly by the HTTP
     * callbacks above.
     */
    @Override
    public void setLatelyData(List<LatelyDataResponse.Data> data) {

    }

    @Override
    public void setProductInfoCustomeData(ArrayList<ProductInforListReponse.ProductDetailInfoList> lists, boolean isearch, boolean hasMore) {


    }

    /**
     * Returns the list under productDetailInfoList with result code 1010 and isDoc false, then
     * closes the host activity.
     */
    private void backTostartActivity(ArrayList<Product> list) {
        Intent intent = new Intent();
        intent.putExtra("productDetailInfoList", list);
        intent.putExtra("isDoc", false);//是否是文件上传的 如果是文件 就true
        getActivity().setResult(1010, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //已选择的产品信息
        if (requestCode == 1011) {
            // The counter is recomputed from the shared lists whatever the result code, and the
            // rows are redrawn to match.
            btn_selected.setText("已选择：" + (AppConst.SELECT_PRODUCT_LIST.size() + AppConst.SELECT_PRODUCT_LIST_BYFILE.size()));
            selectProductAdapter.notifyDataSetChanged();
        }
    }
}
