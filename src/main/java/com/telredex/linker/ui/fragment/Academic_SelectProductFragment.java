/*
 * Shows a paged product list from "api/product/getAreaFranProductList", plus a separate
 * recent-products list, and lets the user switch into a search mode and pick products. initView
 * binds the views and initData builds one adapter over three lists, then starts the first list
 * page and the recent-products request. initListener wires up search, clearing the search,
 * load-more and the two buttons. Selected products live in the static
 * AppConst.SELECT_PRODUCT_LIST, whose size is re-read into the count label after item clicks, on
 * resume and on return from the selected-products screen. The paging fields pageNo, hasMore,
 * isLoading and requestSeq are shared between the listeners and the response callbacks.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.diyview.group.GroupItemDecoration;
import com.telredex.linker.model.response.LatelyDataResponse;
import com.telredex.linker.model.response.ProductInforListReponse;
import com.telredex.linker.ui.activity.SeeSelectedProductActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.ProduceInfoPresenter;
import com.telredex.linker.ui.view.ProduceInfoView;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectProductAdapter;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品
 */
public class Academic_SelectProductFragment extends BaseFragment<ProduceInfoView, ProduceInfoPresenter> implements ProduceInfoView {
    private RecyclerView recycle_produceinfo;
    private Button btn_select, btn_selected;
    private SmartRefreshLayout smart_refreshlayout;
    private SelectProductAdapter selectProductAdapter;
    /**
     * These three lists are handed to the adapter in initData, and after that they are only
     * cleared and refilled in place, never reassigned.
     */
    private ArrayList<Product> productArrayList=new ArrayList<>();
    private ArrayList<Product> newlyLists=new ArrayList<>();
    private ArrayList<Product> seachDetailInfoLists=new ArrayList<>();
    private CenteredEditText et_search_devices;
    private RelativeLayout rl_selectall;
    /**
     * One-based page index; the page size of 30 is fixed both in the request and in the hasMore
     * check.
     */
    private int pageNo=1;
    /**
     * isearch records the current list mode, so that load-more fetches the next page of search
     * results or of the plain list to match.
     */
    private boolean hasMore=false,isLoading=false,isearch;
    /**
     * Each list request increments this and captures the new value, so only the callback of the
     * latest request changes any state.
     */
    private int requestSeq=0;
    /**
     * Last submitted search text; it is appended to the request only when the search flag is true.
     */
    private String key;

    @Override
    protected void initView() {
        isearch=false;
        recycle_produceinfo = mRootView.findViewById(R.id.recycle_produceinfo);
        btn_select = mRootView.findViewById(R.id.btn_select);
        btn_selected = mRootView.findViewById(R.id.btn_selected);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        // Pull-to-refresh is off, so load-more is the only gesture that triggers a request.
        smart_refreshlayout.setEnableRefresh(false);
        et_search_devices=mRootView.findViewById(R.id.et_search_devices);
        rl_selectall=mRootView.findViewById(R.id.rl_selectall);
        // The select-all row starts hidden and is hidden again when the search is cleared.
        rl_selectall.setVisibility(View.GONE);
    }
    @Override
    protected void initData() {
        // Restores the count from selections already held in the static list; when there are none,
        // the layout's own text stays.
        if(AppConst.SELECT_PRODUCT_LIST.size()!=0){
            btn_selected.setText("已选择："+ AppConst.SELECT_PRODUCT_LIST.size());
        }
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycle_produceinfo.addItemDecoration(new GroupItemDecoration());
        // isearch is still false here, so the adapter starts in list mode, and the search
        // responses switch it later through setSearch.
        selectProductAdapter = new SelectProductAdapter(getActivity(),productArrayList, newlyLists,seachDetailInfoLists,isearch,1);
        recycle_produceinfo.setLayoutManager(lm);
        recycle_produceinfo.setAdapter(selectProductAdapter);
        selectProductAdapter.notifyDataSetChanged();
        // Loads page 1 of the plain list; the recent-products request runs independently and may
        // finish first.
        getAreaProductLists(false);
        getNewlyProductLists();
    }
    @Override
    public void initListener() {
        et_search_devices.setOnEditorActionListener((v, actionId, event) -> {
            String input = v.getText().toString().trim();
            // Blank or whitespace-only input does nothing, so an empty search never switches the
            // mode.
            if (input != null && !TextUtils.isEmpty(input)) {
                LogUtils.e(input);
                isearch=true;
                this.key=input;
                // Resetting to page 1 lets the request pass the isLoading guard and makes the
                // success callback clear the old search results.
                pageNo=1;
                getAreaProductLists(true);
                hideKeyboard(v);
            }
            return false;
        });
        et_search_devices.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
             *  内容清空时退出搜索，重新加载列表
             */
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires whenever an edit leaves the box empty, for example deleting the last
                // character, and returns the screen to the unfiltered list.
                if(charSequence.length() == 0){
                    // This reload starts from page 1, so it replaces any list request still
                    // running instead of being skipped.
                    pageNo=1;
                    isearch=false;
                    selectProductAdapter.setSearch(false);
                    rl_selectall.setVisibility(View.GONE);
                    getAreaProductLists(false);
                }
            }
            /**
             * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout->{
            // hasMore comes from the last successful response; before any response it is false, so
            // load-more only shows the finished toast.
            if(hasMore){
                // The page is advanced before the request, and the failure callback steps it back.
                pageNo++;
                getAreaProductLists(isearch);
            }else{
                smart_refreshlayout.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
        selectProductAdapter.setOnItemClickListener((view, postion) -> {
            btn_selected.setText(AppConst.SELECT_PRODUCT_LIST.size()>0?"已选择："+ AppConst.SELECT_PRODUCT_LIST.size():"已选择：0");
        });
        btn_selected.setOnClickListener(v->{
            if(AppConst.SELECT_PRODUCT_LIST.size()==0){
                UIUtils.showToast("未选择产品，请先选择");
            }else{
                Intent intent=new Intent(getActivity(), SeeSelectedProductActivity.class);
                // Request code 1011 is matched in onActivityResult to refresh the count and the
                // rows.
                startActivityForResult(intent,1011);
            }

        });
        btn_select.setOnClickListener(v->{
            // The host is finished only when at least one product has been selected.
            if(AppConst.SELECT_PRODUCT_LIST.size()>0)
                backTostartActivity();
            else
                UIUtils.showToast("请先选择产品");
        });



    }
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created in initData, so the check avoids notifying before it exists;
        // redrawing lets the rows reflect the current selection.
        if(null!=selectProductAdapter)
            selectProductAdapter.notifyDataSetChanged();
        btn_selected.setText(AppConst.SELECT_PRODUCT_LIST.size()>0?"已选择："+ AppConst.SELECT_PRODUCT_LIST.size():"已选择：0");

    }

    private void getNewlyProductLists(){
        // Requests recent products with typeTab=1; a successful non-empty reply replaces
        // newlyLists, while an empty reply or a failure keeps what was shown before.
        OkHttpUtils.getInstance(mContext).doGet("api/product/getLatelyData","typeTab=1",new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                JSONObject object = JSONObject.parseObject(response);
                JSONObject metaObject=object.getJSONObject("meta");
                boolean success=metaObject.getBoolean("success");
                if(success){
                    JSONArray infoArray=object.getJSONArray("data");
                    if(null!=infoArray&&infoArray.size()>0){
                        newlyLists.clear();
                        for(int i=0;i<infoArray.size();i++){
                            JSONObject jsb=(JSONObject)infoArray.get(i);
                            Product product=new Product();
                            product.setProductName(jsb.getString("productName"));
                            product.setProductGuige(jsb.getString("productGuige"));
                            product.setProductFactory(jsb.getString("productFactory"));
                            product.setFileNum(jsb.getString("fileNum"));
                            product.setId(jsb.getString("id"));
                            newlyLists.add(product);
                        }
                        selectProductAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void failure(Exception e) {

            }
        });
    }
    private void getAreaProductLists(boolean search){
        // A load-more made while a request is in flight is dropped, not queued. A page-1 request
        // supersedes it, and the older response is ignored. Both success and failure clear
        // isLoading, so paging can resume after either.
        if(isLoading&&pageNo!=1)
            return;
        isLoading=true;
        // The seq is captured so that the callbacks can compare it with requestSeq once the reply
        // arrives.
        final int seq=++requestSeq;
        // For example, pageNo 2 without search gives "pageNo=2&extendFlag=1&pageSize=30", and a
        // search also adds "&productName=" followed by the key.
        String params="pageNo="+pageNo+"&extendFlag=1"+"&pageSize=30";
        if(search){
            params+="&productName="+key;
        }
        OkHttpUtils_.getInstance(mContext).doGet("api/product/getAreaFranProductList", params, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                // A stale reply is dropped without clearing isLoading, because the newer request
                // still holds it.
                if(seq!=requestSeq)
                    return;
                isLoading=false;
                smart_refreshlayout.finishLoadMore();
                JSONObject object = JSONObject.parseObject(response);
                JSONObject metaObject=object.getJSONObject("meta");
                boolean success=metaObject.getBoolean("success");
                if(success){
                    JSONObject infoObject=object.getJSONObject("data");
                    int count=infoObject.getInteger("count");
                    // With count 65: page 1 gives 30<65, so more; page 2 gives 60<65, so more;
                    // page 3 gives 90<65, so false, and paging stops.
                    if(pageNo*30<count){
                        hasMore=true;
                    }else{
                        hasMore=false;
                    }
                    JSONArray infoArray=infoObject.getJSONArray("list");
                    // Search results go into their own list: page 1 clears it and later pages
                    // append; the no-results toast appears only when the whole accumulated list is
                    // empty.
                    if(search){
                        selectProductAdapter.setSearch(true);
                        if(null!=infoArray){
                            if(pageNo==1)
                                seachDetailInfoLists.clear();
                            for(int i=0;i<infoArray.size();i++){
                                JSONObject jsb=(JSONObject)infoArray.get(i);
                                Product product=new Product();
                                product.setProductName(jsb.getString("productName"));
                                product.setProductGuige(jsb.getString("productGuige"));
                                product.setProductFactory(jsb.getString("productFactory"));
                                product.setFileNum(jsb.getString("fileNum"));
                                product.setId(jsb.getString("id"));
                                seachDetailInfoLists.add(product);
                            }
                            if(seachDetailInfoLists.size()==0)
                                UIUtils.showToast("无搜索结果");
                        }
                        selectProductAdapter.notifyDataSetChanged();
                    }else if(null!=infoArray&&infoArray.size()>0){
                        if(pageNo==1)
                            productArrayList.clear();
                        for(int i=0;i<infoArray.size();i++){
                            JSONObject jsb=(JSONObject)infoArray.get(i);
                            Product product=new Product();
                            product.setProductName(jsb.getString("productName"));
                            product.setProductGuige(jsb.getString("productGuige"));
                            product.setProductFactory(jsb.getString("productFactory"));
                            product.setFileNum(jsb.getString("fileNum"));
                            product.setId(jsb.getString("id"));
                            productArrayList.add(product);
                        }
                        // The static ALL_PRODUCT_LIST is rebuilt from the whole accumulated plain
                        // list after each page, not just the new rows.
                        AppConst.ALL_PRODUCT_LIST.clear();
                        AppConst.ALL_PRODUCT_LIST.addAll(productArrayList);
                        selectProductAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void failure(String reason) {
                if(seq!=requestSeq)
                    return;
                isLoading=false;
                // Rolls back the load-more increment so the next attempt asks for the same page;
                // page 1 is never decremented.
                if(pageNo>1)
                    pageNo--;
                smart_refreshlayout.finishLoadMore();
            }
        });
    }
    @Override
    public void setLatelyData(List<LatelyDataResponse.Data> data) {

    }

    @Override
    public void setProductInfoCustomeData(ArrayList<ProductInforListReponse.ProductDetailInfoList> list, boolean success, boolean isSearch) {
    }

    @Override
    protected ProduceInfoPresenter createPresenter() {
        // The cast requires the host activity to be a BaseActivity.
        return new ProduceInfoPresenter((BaseActivity) getActivity());
    }

    private void backTostartActivity(){
        // Result code 1001 goes back to the caller with no Intent data; the chosen products stay
        // in AppConst.SELECT_PRODUCT_LIST.
        getActivity().setResult(1001);
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_product;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the selected-products screen triggers the refresh, because
        // selections there may have changed the static list.
        if(requestCode==1011){
            btn_selected.setText("已选择："+ AppConst.SELECT_PRODUCT_LIST.size());
            selectProductAdapter.notifyDataSetChanged();
        }
    }
}
