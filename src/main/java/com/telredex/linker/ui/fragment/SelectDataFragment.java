/*
 * Lets the user pick files from a paged server list, filtered by a detail label, a product name, a
 * file type and a search key, and hands the chosen set back to the host activity. Filter state
 * lives in lableIds, productName, fileType and searchKey. Every filter or search change resets
 * pageNO to 1 and calls getMoreData, whose response is parsed by transfromListFromJson and
 * appended to fileLists through showtDatainforList. The label and file-type filters are
 * PopupWindows built only after their option lists load in getDataList, while the product filter
 * is an inline panel fed by getProductList. The current selection lives in the shared
 * AppConst.PRODUCT_FLIELIST, which is written by the adapter, by a sticky EventBus event and by
 * the result of SeeSelectedFileActivity.
 */
package com.telredex.linker.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.functional.workflow.SelectFileContainerActivity;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity;
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTestProductPopAdapter;
import com.telredex.linker.ui.adapter.SelectDataAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.view.EmptyView;
import com.telredex.linker.ui.view.GridSpacingItemDecoration;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Detail;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.FileType;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.myview.FlexBoxLayout;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * Uses EmptyView and a null presenter, so all loading runs in the fragment itself through
 * OkHttpUtils and RxHttp callbacks.
 */
public class SelectDataFragment extends BaseFragment<EmptyView, BasePresenter<EmptyView>> {
    private CenteredEditText et_search;
    private TextView tv_file;
    private TextView tv_product;
    private TextView tv_detail;
    private SelectDataAdapter adapter;
    private RecyclerView recycle_display_file;
    private SmartRefreshLayout smartrefreshlayout;
    private View dark_pop;
    private View include_cloud_product;
    private EditText et_search_product;
    private SmartRefreshLayout sr_pop;
    private RecyclerView rv_pop;
    private StudyTestProductPopAdapter productAdapter;
    /**
     * True once the last parsed page reaches the server's total count; load-more checks it to stop
     * paging.
     */
    private boolean isOver;
    public Button btn_selected;
    public Button btn_select;
    private RelativeLayout rl_data;
    private LinearLayout ll_empty;
    /**
     * Page number sent as pageNo, starting at 1. Load-more raises it, each filter or search change
     * resets it to 1, and a failed later page steps it back.
     */
    private int pageNO = 1;
    /**
     * Incremented on every getMoreData call. A response whose captured seq no longer matches is
     * dropped, so after two quick filter changes only the second response reaches the grid.
     */
    private int requestSeq;
    /**
     * Set when a page request starts and cleared only by the response or failure of the current
     * seq; load-more uses it to avoid advancing pageNO twice.
     */
    private boolean isLoading;
    /**
     * Backing list handed to SelectDataAdapter. It is only cleared and appended in place, never
     * reassigned.
     */
    List<File> fileLists = new ArrayList<>();
    /**
     * Holds the page just parsed. transfromListFromJson clears and refills it before its items are
     * appended to fileLists.
     */
    List<File> fileList = new ArrayList<>();
    /**
     * Active filters, where an empty string means the filter is off and its query parameter is
     * omitted. They also decide whether a tab title goes back to black when a panel closes.
     */
    public String lableIds = "";
    public String productName = "";
    public String fileType = "";
    List<Detail> detailList = new ArrayList<>();
    List<Product> productList = new ArrayList<>();
    List<FileType> fileTypeList = new ArrayList<>();
    public PopupWindow product_popupwindow;
    public PopupWindow file_popupwindow;
    public PopupWindow detail_popupwindow;
    private LinearLayout ll_tab;
    private View v_dark;

    /**
     * Index of the highlighted chip in each popup, or -1 when no chip is chosen.
     */
    private int lastFilePosition = -1;
    private int lastProductPosition = -1;
    private int lastDetailPosition = -1;
    /**
     * The fileName parameter is sent only while isSearch is true and searchKey is non-empty.
     */
    public boolean isSearch = false;
    private String searchKey;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mfragment_select_data;
    }

    @Override
    protected void initView() {
        tv_file = mRootView.findViewById(R.id.tv_file);
        tv_product = mRootView.findViewById(R.id.tv_product);
        tv_detail = mRootView.findViewById(R.id.tv_detail);
        recycle_display_file = mRootView.findViewById(R.id.recycle_display_file);
        btn_selected = mRootView.findViewById(R.id.btn_selected);
        btn_select = mRootView.findViewById(R.id.btn_select);
        smartrefreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        rl_data = mRootView.findViewById(R.id.rl_data);
        ll_empty = mRootView.findViewById(R.id.ll_empty);

        ll_tab = mRootView.findViewById(R.id.ll_tab);
        v_dark = mRootView.findViewById(R.id.v_dark);
        et_search = mRootView.findViewById(R.id.et_search);
        // Pull-to-refresh is off, so the file grid only pages forward through load-more.
        smartrefreshlayout.setEnableRefresh(false);

        include_cloud_product = mRootView.findViewById(R.id.include_cloud_product);
        et_search_product = mRootView.findViewById(R.id.et_search_product);
        sr_pop = mRootView.findViewById(R.id.sr_pop);
        // The product panel shows one unpaged list, so both gestures are disabled on it.
        sr_pop.setEnableRefresh(false);
        sr_pop.setEnableLoadMore(false);
        rv_pop = mRootView.findViewById(R.id.rv_pop);
        dark_pop = mRootView.findViewById(R.id.dark_pop);

        // Tapping the dim layer behind the product panel closes the panel. Tab titles turn back to
        // black only for filters that are still empty, so an active filter keeps its highlight.
        dark_pop.setOnClickListener(v -> {
            include_cloud_product.setVisibility(View.GONE);

            if (TextUtils.isEmpty(lableIds)) {
                tv_detail.setTextColor(Color.BLACK);
            }
            if (TextUtils.isEmpty(productName)) {
                tv_product.setTextColor(Color.BLACK);
            }
            if (TextUtils.isEmpty(fileType)) {
                tv_file.setTextColor(Color.BLACK);
            }
        });

    }

    @Override
    protected void initData() {
        // 上一级页面传进来的筛选条件
        List<String> types = null;
        int num = 0;
        if (getActivity() instanceof SelectFileContainerActivity) {
            types = ((SelectFileContainerActivity) getActivity()).getFileTypes();
            num = ((SelectFileContainerActivity) getActivity()).getMaxNum();
        }
        // 设置搜索框不能有表情符
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 30);
        // 设置两列网格布局
        GridLayoutManager service_gridManager = new GridLayoutManager(mContext, 2);
        recycle_display_file.setLayoutManager(service_gridManager);
        recycle_display_file.addItemDecoration(new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.x10), true));
        adapter = new SelectDataAdapter(mContext, fileLists, types, num);
        recycle_display_file.setAdapter(adapter);

        // The product adapter is created before getProductList runs, so the first response can
        // notify it.
        initProductPop2();

        // getDataList also issues the first, unfiltered page request.
        getDataList();
        getProductList("");
    }

    /**
     * Builds the query by hand from the current pageNO plus each non-empty filter. The fileType
     * argument is not read; the fileType field is. Callers that pass an empty string therefore
     * still filter by the chosen type.
     */
    private void getMoreData(String lableIds, String productName, String fileType) {
        // The page size of 30 matches the 30 used for the scroll position in showtDatainforList;
        // both must change together.
        String param = "pageSize=" + 30 + "&isAll=" + 1 + "&pageNo=" + pageNO;
        if (!TextUtils.isEmpty(lableIds)) {
            param = param + "&lableIds=" + lableIds;
        }
        if (!TextUtils.isEmpty(productName)) {
            param = param + "&productName=" + productName;
        }
        if (!TextUtils.isEmpty(this.fileType)) {
            param = param + "&fileType=" + this.fileType;
        }
        // The name filter is sent only while a search is active. An empty search clears isSearch,
        // so the parameter drops out.
        if (isSearch && !TextUtils.isEmpty(searchKey)) {
            param = param + "&fileName=" + searchKey;
        }
        final int seq = ++requestSeq;
        isLoading = true;
        OkHttpUtils.getInstance(mContext).doGet("api/file/getMyFileList", param, new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void success(String resultBack) {
                // This is a stale response from a superseded request. isLoading stays true because
                // the newer request still owns it.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                // A page-1 response replaces the list. Old rows are dropped here when the response
                // arrives, which also covers the search path, since it does not clear the list
                // beforehand.
                if (pageNO == 1) {
                    fileLists.clear();
                }
                try {
                    // Parsing updates the empty view and appends rows as side effects. A malformed
                    // body is only logged, so on page 1 the grid stays empty.
                    fileList = transfromListFromJson(resultBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(Exception e) {
                if (seq == requestSeq) {
                    isLoading = false;
                    // Stepping pageNO back after a failed later page makes the next load-more
                    // request that same page again. For example, if page 3 fails, pageNO returns
                    // to 2 and the next scroll asks for 3.
                    if (pageNO > 1) {
                        pageNO--;
                    }
                }
            }
        });
    }

    /**
     * Fetches up to 10000 product names matching key in one request and replaces productList; on
     * error the message is shown in a toast and the list is emptied. RxLife ties the subscription
     * to this fragment's lifecycle. Results are observed on the main thread because they notify
     * the adapter.
     */
    private void getProductList(String key) {
        RxHttp.get(AppConst.BASE_URL + "/api/product/v2/getProductInforNameList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("pageSize", 10000)
                .add("productName", key)
                .asBaseBeanPageList(Product.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(pageList -> {
                    productList.clear();
                    List<Product> list = pageList.getList();
                    if (list != null && list.size() > 0) {
                        productList.addAll(list);
                    }
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                }, (OnError) errorInfo -> {
                    UIUtils.showToast("" + errorInfo.getErrorMsg());
                    productList.clear();
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Starts the first page and two independent option loads. Each popup is built in its own
     * success callback, so tv_detail and tv_file do nothing until their request succeeds. Failures
     * of these two loads are ignored.
     */
    private void getDataList() {
        getMoreData("", "", "");
        OkHttpUtils.getInstance(mContext).doGet("api/lable/getXiJieType", "pageSize=100", new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void success(String resultBack) {
                detailList.clear();
                JSONObject jsonObject = JSONObject.parseObject(resultBack);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // A missing or empty label array skips popup creation, so tv_detail never gets a
                // click listener.
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        Detail mDetail = new Detail();
                        JSONObject object = jsonArray.getJSONObject(i);
                        mDetail.setId(object.getString("id"));
                        mDetail.setCreateDate(object.getString("createDate"));
                        mDetail.setUpdateDate(object.getString("updateDate"));
                        mDetail.setLableType(object.getString("lableType"));
                        mDetail.setLableValue(object.getString("lableValue"));
                        mDetail.setLableExplain(object.getString("lableExplain"));
                        mDetail.setLableOrder(object.getString("lableOrder"));
                        detailList.add(mDetail);

                    }
                    try {
                        initdetailPop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });

        // The file-type dictionary fills fileTypeList; entries are appended, not replaced.
        OkHttpUtils.getInstance(mContext).doGet("api/utils/v2/getDictByKey", "type=file_type", new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void success(String resultBack) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(resultBack);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // A missing data array throws here and is caught, which leaves the file-type
                    // popup unbuilt.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        FileType mfileType = new FileType();
                        JSONObject object = jsonArray.getJSONObject(i);
                        mfileType.setId(object.getString("id"));
                        mfileType.setRemarks(object.getString("remarks"));
                        mfileType.setValue(object.getString("value"));
                        mfileType.setLabel(object.getString("label"));
                        mfileType.setType(object.getString("type"));
                        mfileType.setDescription(object.getString("description"));
                        mfileType.setSort(object.getInteger("sort"));
                        fileTypeList.add(mfileType);
                    }
                    initfilePop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    /**
     * Builds the file-type popup with one chip per fileTypeList entry. Each chip is a
     * RelativeLayout holding a label at child 0 and a check mark at child 1. Chips are kept in
     * relativeLayoutList at the same index as their entry, so a saved position can restore the
     * previous chip.
     */
    private void initfilePop() {
        View popview = LayoutInflater.from(mContext).inflate(R.layout.mfragment_select_data_popview_flexboxlayout, null);
        file_popupwindow = new PopupWindow(mContext);
        file_popupwindow.setContentView(popview);
        file_popupwindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The popup has a fixed height of 500 pixels and is anchored under ll_tab when shown.
        file_popupwindow.setHeight(500);
        file_popupwindow.setOutsideTouchable(true);
        // Non-focusable with outside touch enabled, so a tap outside closes the popup through the
        // dismiss listener below.
        file_popupwindow.setFocusable(false);
        file_popupwindow.setBackgroundDrawable(null);
        // On any close, the dimming is undone and each tab title goes back to black unless its
        // filter is set.
        file_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1F);
                if (TextUtils.isEmpty(lableIds)) {
                    tv_detail.setTextColor(Color.BLACK);
                }
                if (TextUtils.isEmpty(productName)) {
                    tv_product.setTextColor(Color.BLACK);
                }
                if (TextUtils.isEmpty(fileType)) {
                    tv_file.setTextColor(Color.BLACK);
                }
            }
        });
        FlexBoxLayout flexboxlayout = (FlexBoxLayout) popview.findViewById(R.id.flexBoxLayout);
        flexboxlayout.setHorizontalSpace(10);
        flexboxlayout.setVerticalSpace(10);

        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        relativeLayoutList.clear();
        for (int i = 0; i < fileTypeList.size(); i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            TextView tv = new TextView(mContext);
            tv.setText(fileTypeList.get(i).getLabel());
            tv.setPadding(22, 15, 22, 15);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(12);
            tv.setBackgroundColor(0xfff8f8fa);

            ImageView iv = new ImageView(mContext);
            RelativeLayout.LayoutParams params_iv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params_iv);
            // The check mark's position is taken from the label length: a 4-character label puts
            // it at x = 4*30+20 = 140.
            iv.setX(fileTypeList.get(i).getLabel().length()  * 30 + 20);
            iv.setImageResource(R.drawable.activity_knowledge_selete);
            iv.setVisibility(View.INVISIBLE);

            rl.addView(tv,0);
            rl.addView(iv,1);
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the chosen chip again clears the file-type filter. Tapping another
                    // chip un-highlights the previous one and sets fileType to the new entry's
                    // value.
                    if (finalI == lastFilePosition) {
                        ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setTextColor(Color.BLACK);
                        ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setBackgroundColor(0xfff8f8fa);
                        relativeLayoutList.get(lastFilePosition).getChildAt(1).setVisibility(View.INVISIBLE);
                        lastFilePosition = -1;
                        fileType = "";
                    } else {
                        if (lastFilePosition != -1) {
                            ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setTextColor(Color.BLACK);
                            ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setBackgroundColor(0xfff8f8fa);
                            relativeLayoutList.get(lastFilePosition).getChildAt(1).setVisibility(View.INVISIBLE);
                        }
                        fileType = fileTypeList.get(finalI).getValue();
                        tv.setTextColor(getResources().getColor(R.color.defult_color));
                        tv.setBackgroundColor(0xffe6f8f5);
                        iv.setVisibility(View.VISIBLE);
                        lastFilePosition = finalI;
                    }
                    // Any chip tap restarts from page 1 and empties the grid at once, before the
                    // new request is sent.
                    pageNO = 1;
                    fileLists.clear();
                    adapter.notifyDataSetChanged();
                    getMoreData(lableIds, productName, "");
                    file_popupwindow.dismiss();
                }
            });
            relativeLayoutList.add(rl);
            flexboxlayout.addView(rl, i);
        }
        Button bt_cancel = (Button) popview.findViewById(R.id.bt_cancel);
        Button bt_search = (Button) popview.findViewById(R.id.bt_search);
        // Opens the popup below the tab row, highlights the tab title and dims the grid. While the
        // popup is showing, taps on tv_file do not reopen it.
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (file_popupwindow != null && !file_popupwindow.isShowing()) {
                    file_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_file.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(0.4f);
                }

                boolean isdefule = file_popupwindow != null ? true : false;
                if (!file_popupwindow.isShowing() & isdefule) {
                    file_popupwindow.dismiss();
                }
            }
        });
        //关闭窗口
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file_popupwindow.dismiss();
            }
        });
        //确定筛选
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming requires at least one active filter. Otherwise a toast is shown and
                // the popup stays open.
                if (TextUtils.isEmpty(lableIds) && TextUtils.isEmpty(productName) && TextUtils.isEmpty(fileType)) {
                    UIUtils.showToast("请选择类型");
                } else {
                    pageNO = 1;
                    fileLists.clear();
                    adapter.notifyDataSetChanged();
                    getMoreData(lableIds, productName, "");
                    file_popupwindow.dismiss();
                }
            }
        });
    }

    /**
     * Uses the same chip layout and toggling as the file-type popup, but over detailList, and sets
     * lableIds to the chosen label's id.
     */
    private void initdetailPop() {
        View popview = LayoutInflater.from(mContext).inflate(R.layout.mfragment_select_data_popview_flexboxlayout, null);
        detail_popupwindow = new PopupWindow(mContext);
        detail_popupwindow.setContentView(popview);
        detail_popupwindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        detail_popupwindow.setHeight(500);
        // Unlike the file-type popup, this one gets a white background drawable.
        detail_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        detail_popupwindow.setOutsideTouchable(true);
        detail_popupwindow.setFocusable(false);
        detail_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1F);
                if (TextUtils.isEmpty(lableIds)) {
                    tv_detail.setTextColor(Color.BLACK);
                }
                if (TextUtils.isEmpty(productName)) {
                    tv_product.setTextColor(Color.BLACK);
                }
                if (TextUtils.isEmpty(fileType)) {
                    tv_file.setTextColor(Color.BLACK);
                }
            }
        });
        FlexBoxLayout flexboxlayout = (FlexBoxLayout) popview.findViewById(R.id.flexBoxLayout);
        flexboxlayout.setHorizontalSpace(10);
        flexboxlayout.setVerticalSpace(10);
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();

        relativeLayoutList.clear();
        for (int i = 0; i < detailList.size(); i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            TextView tv = new TextView(mContext);
            tv.setText(detailList.get(i).getLableValue());
            tv.setPadding(22, 15, 22, 15);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(12);
            tv.setBackgroundColor(0xfff8f8fa);

            ImageView iv = new ImageView(mContext);
            iv.setImageResource(R.drawable.activity_knowledge_selete);
            iv.setVisibility(View.INVISIBLE);
            rl.addView(tv,0);
            rl.addView(iv,1);

            // The layout params exist only because addView above gave tv default RelativeLayout
            // params, so this cast must stay after addView.
            RelativeLayout.LayoutParams tv_para = (RelativeLayout.LayoutParams) tv.getLayoutParams();

            // The chip width comes from the text length. A 4-character label gives 4*30+100 = 220,
            // with the text centered and the check mark at 220-33 = 187, near the right edge.
            tv_para.width = detailList.get(i).getLableValue().length()  * 30 + 100;
            tv.setWidth(tv_para.width);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            iv.setX(tv_para.width - 33);

            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalI == lastDetailPosition) {
                        ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setTextColor(Color.BLACK);
                        ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setBackgroundColor(0xfff8f8fa);
                        relativeLayoutList.get(lastDetailPosition).getChildAt(1).setVisibility(View.INVISIBLE);
                        lastDetailPosition = -1;
                        lableIds = "";
                    } else {
                        if (lastDetailPosition != -1) {
                            ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setTextColor(Color.BLACK);
                            ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setBackgroundColor(0xfff8f8fa);
                            relativeLayoutList.get(lastDetailPosition).getChildAt(1).setVisibility(View.INVISIBLE);
                        }
                        lableIds = detailList.get(finalI).getId();
                        tv.setTextColor(getResources().getColor(R.color.defult_color));
                        tv.setBackgroundColor(0xffe6f8f5);
                        iv.setVisibility(View.VISIBLE);
                        lastDetailPosition = finalI;
                    }
                    pageNO = 1;
                    fileLists.clear();
                    adapter.notifyDataSetChanged();
                    getMoreData(lableIds, productName, "");
                    detail_popupwindow.dismiss();
                }
            });
            relativeLayoutList.add(rl);
            flexboxlayout.addView(rl, i);
        }

        Button bt_cancel = (Button) popview.findViewById(R.id.bt_cancel);
        Button bt_search = (Button) popview.findViewById(R.id.bt_search);
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail_popupwindow != null && !detail_popupwindow.isShowing()) {
                    detail_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_detail.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(0.4f);
                }

                boolean isdefule = detail_popupwindow != null ? true : false;
                if (!detail_popupwindow.isShowing() & isdefule) {
                    detail_popupwindow.dismiss();
                }
            }
        });
        //关闭窗口
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail_popupwindow.dismiss();
            }
        });
        //确定筛选
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(lableIds) && TextUtils.isEmpty(productName) && TextUtils.isEmpty(fileType)) {
                    UIUtils.showToast("请选择类型");
                } else {
                    pageNO = 1;
                    fileLists.clear();
                    adapter.notifyDataSetChanged();
                    getMoreData(lableIds, productName, "");
                    detail_popupwindow.dismiss();
                }
            }
        });

    }

    /**
     * Parses one page and decides paging and empty state. isOver becomes true when pageNo*pageSize
     * reaches count: with pages of 30 and count 75, page 2 gives 60 < 75, so more remains, while
     * page 3 gives 90, so paging is done. Otherwise the rows become File beans and are appended to
     * fileLists.
     */
    public List<File> transfromListFromJson(String resultBack) {
        fileList.clear();
        JSONObject jsonObject = JSONObject.parseObject(resultBack);
        JSONObject data = jsonObject.getJSONObject("data");
        int pageNo = data.getInteger("pageNo");
        int pageSize_sum = data.getInteger("count");
        int pageSize_other = data.getInteger("other");
        int pageSize = data.getInteger("pageSize");
        int sum = pageNo * pageSize;
        if (sum < pageSize_sum) {
            isOver = false;
        } else {
            isOver = true;
        }
        // The empty-state decision uses the server's total count, not the size of this page.
        if (pageSize_sum > 0) {
            ll_empty.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
            JSONArray jsonArray = data.getJSONArray("list");
            for (int i = 0; i < jsonArray.size(); i++) {
                File mfileBean = new File();
                JSONObject object = jsonArray.getJSONObject(i);
                mfileBean.setId(object.getString("id"));
                mfileBean.setCreateDate(object.getString("createDate"));
                mfileBean.setUpdateDate(object.getString("updateDate"));
                mfileBean.setProductId(object.getString("productId"));
                mfileBean.setProductName(object.getString("productName"));
                mfileBean.setGiverGaozi(object.getString("giverGaozi"));
                mfileBean.setEfficDisease(object.getString("efficDisease"));
                mfileBean.setFileName(object.getString("fileName"));
                mfileBean.setFileType(object.getString("fileType"));
                mfileBean.setDepartment(object.getString("department"));
                mfileBean.setKeyWord(object.getString("keyWord"));
                mfileBean.setProblemIntroduc(object.getString("problemIntroduc"));
                mfileBean.setStorePath(object.getString("storePath"));
                mfileBean.setStoreMinPath(object.getString("storeMinPath"));
                mfileBean.setFileSuffix(object.getString("fileSuffix"));
                mfileBean.setProductFactory(object.getString("productFactory"));
                mfileBean.setContentUrl(object.getString("contentUrl"));
                fileList.add(mfileBean);
            }
            // The global list keeps only the latest page, not the accumulated fileLists.
            AppConst.ALL_DATA_LIST.clear();
            AppConst.ALL_DATA_LIST.addAll(fileList);
            showtDatainforList((ArrayList<File>) fileList, isOver);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            smartrefreshlayout.setVisibility(View.INVISIBLE);
        }

        return fileList;
    }

    //背景变暗
    private void darkenBackground(Float bgcolor) {
        if (bgcolor == 1f) {
            v_dark.setVisibility(View.GONE);
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(100);
                        adapter.setClickable(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            v_dark.setVisibility(View.VISIBLE);
            adapter.setClickable(false);
        }

    }

    /**
     * Appends a page and scrolls to its first row; for page 3 that is position (3-1)*30 = 60.
     */
    public void showtDatainforList(ArrayList<File> fileBeans, boolean isOver) {
        this.isOver = isOver;
        fileLists.addAll(fileBeans);
        adapter.notifyDataSetChanged();
        recycle_display_file.scrollToPosition((pageNO - 1) * 30);
    }

    @Override
    public void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other editor actions return false
                // and fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search);
                    String key = v.getText().toString().trim();
                    // Unlike the filter taps, this path does not clear fileLists. The old rows
                    // stay until the page-1 response replaces them.
                    pageNO = 1;
                    searchKey = key;
                    if (TextUtils.isEmpty(key)) {
                        isSearch = false;
                    } else {
                        isSearch = true;
                     }
                    getMoreData(lableIds, productName, fileType);
                    return true;
                }
                return false;
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(refreshlayout -> {
            // finishLoadMore is called right away in every branch, without waiting for the
            // response. isOver reflects the last parsed page.
            if (isOver) {
                UIUtils.showToast("已经到达底部");
                refreshlayout.finishLoadMore();
            } else if (isLoading) {
                refreshlayout.finishLoadMore();
            } else {
                pageNO++;
                getMoreData(lableIds, productName, fileType);
                refreshlayout.finishLoadMore();
            }

        });
        // Refreshes the selection count on the button whenever the adapter reports a check change.
        adapter.setOnCheckChangeListener(new SelectDataAdapter.CheckChangeListener() {
            @Override
            public void onChangeListener() {
                btn_selected.setText("已选择：" + AppConst.PRODUCT_FLIELIST.size());
            }
        });

        btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the review screen with request code 1001, which onActivityResult matches
                // in order to replace the selection.
                if (AppConst.PRODUCT_FLIELIST.size() != 0) {
                    Intent intent = new Intent(mContext, SeeSelectedFileActivity.class);
                    intent.putExtra("fileList", AppConst.PRODUCT_FLIELIST);
                    startActivityForResult(intent, 1001);
                } else {
                    UIUtils.showToast("请先选择资料");
                }

            }
        });

        btn_select.setOnClickListener(view -> {
            // Returns the shared selection to the host under productDetailInfoList with RESULT_OK
            // and finishes the host. An empty selection only shows a toast.
            if (AppConst.PRODUCT_FLIELIST.size() > 0) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "add_task_confirm_select_file");

                Intent intent = new Intent();
                intent.putExtra("productDetailInfoList", AppConst.PRODUCT_FLIELIST);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                UIUtils.showToast("请先选择资料");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null) {
            ArrayList<File> fileList = ((ArrayList<File>) data.getSerializableExtra("fileList"));
            if (fileList != null) {
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(fileList);

                btn_selected.setText("已选择：" + AppConst.PRODUCT_FLIELIST.size());

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Sticky subscriber: a List<File> posted before this fragment registered is delivered on
     * registration and replaces the selection. A null or empty list leaves the selection
     * unchanged. Registration happens before super.onCreateView, so the button and adapter may
     * still be null at delivery, hence the checks.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<File> fileList) {
        if (fileList != null && fileList.size() > 0) {
            AppConst.PRODUCT_FLIELIST.clear();
            AppConst.PRODUCT_FLIELIST.addAll(fileList);

            int size = AppConst.PRODUCT_FLIELIST.size();
            if (btn_selected != null) {
                btn_selected.setText(String.format("已选择：%d", size));
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in view teardown to pair with the registration in onCreateView, so a
        // recreated view registers exactly once again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count on return, since the selection is global and may have changed on
        // another screen.
        btn_selected.setText("已选择：" + AppConst.PRODUCT_FLIELIST.size());
    }

    /**
     * Sets up the inline product panel: a vertical list backed by productList, a show/hide toggle
     * on tv_product, and a debounced name search.
     */
    private void initProductPop2() {
        productAdapter = new StudyTestProductPopAdapter(mContext, productList, true);
        LinearLayoutManager productManager = new LinearLayoutManager(getActivity());
        productManager.setOrientation(RecyclerView.VERTICAL);
        rv_pop.setLayoutManager(productManager);
        rv_pop.setAdapter(productAdapter);
        // When sureDelete is true, the product's name becomes the filter; when false, the filter
        // is cleared and the tab color reset. Either way the grid restarts at page 1 and the panel
        // closes.
        productAdapter.setOnItemClickListener((product, sureDelete) -> {
            if (sureDelete) {
                productName = product.productName;
            } else {

                tv_product.setTextColor(Color.BLACK);
                productName = "";
            }
            pageNO = 1;
            fileLists.clear();
            adapter.notifyDataSetChanged();
            getMoreData(lableIds, productName, "");
            include_cloud_product.setVisibility(View.GONE);
        });

        // The highlight is applied first and then undone when the panel closes with no product
        // filter set.
        tv_product.setOnClickListener(v -> {
            tv_product.setTextColor(getResources().getColor(R.color.defult_color));
            if (include_cloud_product.getVisibility() == View.VISIBLE) {
                include_cloud_product.setVisibility(View.GONE);
                if (TextUtils.isEmpty(productName)) {
                    tv_product.setTextColor(Color.BLACK);
                }
            } else {
                include_cloud_product.setVisibility(View.VISIBLE);
            }
        });

        // skip(1) drops the value RxBinding emits on subscribe, so setup sends no extra request.
        // debounce then waits for 500 ms without typing before querying with the trimmed text.
        RxTextView.textChanges(et_search_product)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    getProductList((o.toString()).trim());
                });
    }

}
