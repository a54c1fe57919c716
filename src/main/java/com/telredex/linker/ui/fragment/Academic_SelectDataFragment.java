/*
 * Shows a paged two-column grid of the user's files, filtered by a label, a product name, a file
 * type and a file-name search, and tracks which files are picked for a meeting. initView and
 * initData wire the views, create the grid adapter and start loading. getMoreData builds the query
 * from the filter fields, and its reply flows through transfromListFromJson into
 * showtDatainforList, which appends to fileLists, the list the adapter shows. The label and
 * file-type popups are built only after their option lists arrive, while products sit in an inline
 * panel that a debounced search box refills. Picked files live in AppConst.PRODUCT_FLIELIST, which
 * the sticky EventBus handler replaces and the host activity's two buttons read to preview or
 * save.
 */
package com.telredex.linker.ui.fragment;

import android.annotation.SuppressLint;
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
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.MeetingDataActivity;
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity;
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTestProductPopAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.SelectDataPresenter;
import com.telredex.linker.ui.view.GridSpacingItemDecoration;
import com.telredex.linker.ui.view.SelectDataView;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectDataAdapter;
import com.telredex.linker.utils.bean.Detail;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.FileType;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.myview.FlexBoxLayout;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * mContext is cast to MeetingDataActivity in several methods, so this fragment works only inside
 * that activity; any other host makes those casts throw ClassCastException.
 */
public class Academic_SelectDataFragment extends BaseFragment<SelectDataView, SelectDataPresenter> {
    private TextView tv_file, tv_product, tv_detail;
    private RecyclerView recycle_display_file;
    private SmartRefreshLayout smartrefreshlayout,sr_pop;
    private RecyclerView rv_pop;
    private SelectDataAdapter adapter;
    public CenteredEditText et_search;
    /**
     * 1-based page number sent with each list request. Load-more increments it, every filter
     * change resets it to 1, and a failed request for a later page steps it back.
     */
    private int pageNO = 1;
    /**
     * Incremented for every list request; a reply whose captured number is no longer the latest is
     * dropped, so a slow reply for an old filter can't overwrite newer results.
     */
    private int requestSeq;
    /**
     * True while the latest list request is in flight; load-more does nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Backing list of the grid adapter. Pages accumulate here; it is cleared on filter taps and
     * when a page-1 reply arrives.
     */
    List<File> fileLists = new ArrayList<>();
    /**
     * Holds only the most recently parsed page; transfromListFromJson clears and refills this same
     * list on every reply.
     */
    List<File> fileList = new ArrayList<>();
    public PopupWindow file_popupwindow, detail_popupwindow;
    private LinearLayout ll_empty, ll_tab;
    /**
     * Set once the server's page number times page size reaches the total count; load-more then
     * only shows a toast.
     */
    private boolean isOver;


    /**
     * Filter values sent with the list query; an empty string means the filter is unset. A tab's
     * text stays highlighted while its filter is set and turns black on close only when it is
     * empty.
     */
    public String lableIds = "";
    public String productName = "";
    //文件
    public String fileType = "";

    /**
     * Only when true is searchKey added to the query as fileName; the search action sets it from
     * whether the typed text is empty.
     */
    public boolean isSearch = false;
    private View v_dark,include_cloud_product,dark_pop;
    //二级类型
    List<Detail> detailList = new ArrayList<>();
    //产品类型
    private List<Product> productList = new ArrayList<>();
    //文件类型
    List<FileType> fileTypeList = new ArrayList<>();
    private String searchKey;
    /**
     * Index of the highlighted chip in a popup's relativeLayoutList, or -1 when nothing in that
     * popup is selected.
     */
    private int lastFilePosition = -1, lastProductPosition = -1,lastDetailPosition = -1;
    private EditText et_search_product;
    private StudyTestProductPopAdapter productAdapter;
    /**
     * Used both as the request code and as the "code" extra when opening SeeSelectedFileActivity.
     */
    int code = 1002;//已选中
    @Override
    protected void initView() {
        tv_file = mRootView.findViewById(R.id.tv_file);
        tv_product = mRootView.findViewById(R.id.tv_product);
        tv_detail = mRootView.findViewById(R.id.tv_detail);
        recycle_display_file = mRootView.findViewById(R.id.recycle_display_file);
        smartrefreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        ll_empty = mRootView.findViewById(R.id.ll_empty);
        ll_tab = mRootView.findViewById(R.id.ll_tab);
        v_dark = mRootView.findViewById(R.id.v_dark);
        et_search = mRootView.findViewById(R.id.et_search);
        // Pull-to-refresh is off; the grid only grows through load-more.
        smartrefreshlayout.setEnableRefresh(false);

        include_cloud_product = mRootView.findViewById(R.id.include_cloud_product);
        et_search_product = mRootView.findViewById(R.id.et_search_product);
        sr_pop = mRootView.findViewById(R.id.sr_pop);
        // The product panel fills its list from one request with pageSize 10000, so both refresh
        // and load-more are turned off there.
        sr_pop.setEnableRefresh(false);
        sr_pop.setEnableLoadMore(false);
        rv_pop = mRootView.findViewById(R.id.rv_pop);
        dark_pop = mRootView.findViewById(R.id.dark_pop);
        // Tapping the dim area behind the product panel closes it and resets to black each tab
        // whose filter is empty; tabs with a set filter stay highlighted.
        dark_pop.setOnClickListener(view -> {
            include_cloud_product.setVisibility(View.GONE);
            if (TextUtils.isEmpty(lableIds))
                tv_detail.setTextColor(Color.BLACK);
            if (TextUtils.isEmpty(productName))
                tv_product.setTextColor(Color.BLACK);
            if (TextUtils.isEmpty(fileType))
                tv_file.setTextColor(Color.BLACK);
        });
    }

    @Override
    protected void initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 30);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recycle_display_file.setLayoutManager(layoutManager);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, (int) this.getResources().getDimension(R.dimen.x10), true);
        recycle_display_file.addItemDecoration(gridSpacingItemDecoration);
        // The adapter starts with the host's current count of local album items; setAlbumList
        // updates it later.
        adapter = new SelectDataAdapter(mContext, fileLists, ((MeetingDataActivity) mContext).albumList.size());
        recycle_display_file.setAdapter(adapter);
        // Order matters: the product adapter and the grid adapter must exist before the requests
        // below start, because their callbacks notify those adapters.
        initProductPop2();
        getDataList();
        getProductList("");
    }

    /**
     * Builds the query for one page of 30 files and sends it. For example, pageNO 2 with label
     * "7", a file type "t" and no search gives
     * "pageSize=30&isAll=1&pageNo=2&lableIds=7&fileType=t".
     */
    private void getMoreData(String lables, String productName, String fileType) {
        String url = "pageSize=30&isAll=1&pageNo=" + pageNO;
        if (!TextUtils.isEmpty(lables)) {
            url += "&lableIds=" + lables;
        }
        if (!TextUtils.isEmpty(productName)) {
            url += "&productName=" + productName;
        }
        // The third parameter is not read; the type filter always comes from the field, so callers
        // that pass "" still keep the current file type.
        if (!TextUtils.isEmpty(this.fileType)) {
            url += "&fileType=" + this.fileType;
        }
        // The search term is sent only while a search is active, so clearing the box drops
        // fileName from the query.
        if (isSearch && !TextUtils.isEmpty(searchKey)) {
            url += "&fileName=" + searchKey;
        }

        // Each request captures its own number so the callbacks can tell whether they still answer
        // the latest request.
        final int seq = ++requestSeq;
        isLoading = true;
        OkHttpUtils.getInstance(mContext).doGet("api/file/getMyFileList", url, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // A stale reply returns without touching isLoading, since the newer request has
                // set it and will clear it.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                // A page-1 reply replaces the grid instead of appending, so the clear happens
                // before parsing adds the new rows.
                if (pageNO == 1) {
                    fileLists.clear();
                }
                // Parse errors are printed and swallowed; the grid then keeps whatever fileLists
                // holds, which is empty for page 1.
                try {
                    fileList = transfromListFromJson(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception e) {
                // Only the latest request rolls back; stepping pageNO back makes the next
                // load-more ask for the same page again, while page 1 never goes below 1.
                if (seq == requestSeq) {
                    isLoading = false;
                    if (pageNO > 1) {
                        pageNO--;
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getProductList(String productName) {
        // Fetches up to 10000 products whose name matches the given text, where "" asks for all of
        // them. Success replaces productList and an error shows the message and empties it; both
        // paths notify the panel adapter if it exists. RxLife ties the subscription to this
        // fragment's lifecycle.
        RxHttp.get(AppConst.BASE_URL+"/api/product/v2/getProductInforNameList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("pageSize", 10000)
                .add("productName", productName)
                .asBaseBeanPageList(Product.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(listPage -> {
                    // Cleared before adding so a new search replaces the panel's rows instead of
                    // merging with the old ones.
                    productList.clear();
                    List<Product> rows = listPage.getList();
                    if (rows != null && rows.size() > 0) {
                        productList.addAll(rows);
                    }
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }

                }, (OnError) errorInfo -> {
                    UIUtils.showToast(""+errorInfo.getErrorMsg());
                    productList.clear();
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * Starts three independent requests: the first page of files with the current filters, the
     * label options and the file-type options. Each popup is built only when its options arrive,
     * so until then its tab has no click listener.
     */
    private void getDataList() {
        getMoreData("", "", "");

        OkHttpUtils.getInstance(mContext).doGet("api/lable/getXiJieType", "pageSize=100", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // The label list is rebuilt from scratch on each reply, keeping the server's
                // order.
                detailList.clear();
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                if (dataArray != null && dataArray.size() > 0) {
                    for (int i = 0; i < dataArray.size(); i++) {
                        Detail detail = new Detail();
                        JSONObject object = dataArray.getJSONObject(i);
                        detail.setId(object.getString("id"));
                        detail.setCreateDate(object.getString("createDate"));
                        detail.setUpdateDate(object.getString("updateDate"));
                        detail.setLableType(object.getString("lableType"));
                        detail.setLableValue(object.getString("lableValue"));
                        detail.setLableExplain(object.getString("lableExplain"));
                        detail.setLableOrder(object.getString("lableOrder"));
                        detailList.add(detail);
                    }
                }

                try {
                    // The popup is built here because its chips are generated from detailList,
                    // which is filled only just above.
                    initdetailPop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
        // Each file-type entry is appended to fileTypeList without clearing it first; getDataList
        // runs once, from initData.
        OkHttpUtils.getInstance(mContext).doGet("api/utils/v2/getDictByKey", "type=file_type", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        FileType fileType = new FileType();
                        JSONObject object = jsonArray.getJSONObject(i);
                        fileType.setId(object.getString("id"));
                        fileType.setRemarks(object.getString("remarks"));
                        fileType.setValue(object.getString("value"));
                        fileType.setLabel(object.getString("label"));
                        fileType.setType(object.getString("type"));
                        fileType.setDescription(object.getString("description"));
                        fileType.setSort(object.getInteger("sort"));
                        fileTypeList.add(fileType);
                    }

                    // Built inside the try, so a parse failure leaves the file tab without a
                    // popup.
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
     * RelativeLayout whose child 0 is the label and child 1 the check image; the click handlers
     * reach them by these indexes, so the add order must stay as it is.
     */
    private void initfilePop() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.mfragment_select_data_popview_flexboxlayout, null);
        file_popupwindow = new PopupWindow(mContext);
        file_popupwindow.setContentView(view);

        //设置宽度
        file_popupwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed height of 500 px, whatever the number of chips.
        file_popupwindow.setHeight(500);

        //设置点击外部可取消
        file_popupwindow.setOutsideTouchable(true);
        // Outside touches dismiss the popup, and the dismiss listener below then runs.
        file_popupwindow.setFocusable(false);
        file_popupwindow.setBackgroundDrawable(null);
        // On any dismissal the grid is undimmed, and each tab whose filter is empty goes back to
        // black.
        file_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
                if (TextUtils.isEmpty(lableIds))
                    tv_detail.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(productName))
                    tv_product.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(fileType))
                    tv_file.setTextColor(Color.BLACK);
            }
        });
        FlexBoxLayout flexBoxLayout = view.findViewById(R.id.flexBoxLayout);
        flexBoxLayout.setHorizontalSpace(10);
        flexBoxLayout.setVerticalSpace(10);
        // Maps chip index to its layout so a tap can reset the chip selected before it; each click
        // listener captures this list.
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        relativeLayoutList.clear();
        for (int i = 0; i < fileTypeList.size(); i++) {
            RelativeLayout layout = new RelativeLayout(mContext);
            TextView textView = new TextView(mContext);
            textView.setText(fileTypeList.get(i).getLabel());
            textView.setPadding(22, 15, 22, 15);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(12);
            textView.setBackgroundColor(0xfff8f8fa);
            ImageView img = new ImageView(mContext);

            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            img.setLayoutParams(relativeParams);
            // The check image is placed at 30 px per label character plus 20, e.g. a 3-character
            // label puts it at 110 px.
            img.setX(fileTypeList.get(i).getLabel().length() * 30 + 20);
            img.setImageResource(R.drawable.activity_knowledge_selete);
            img.setVisibility(View.INVISIBLE);
            layout.addView(textView, 0);
            layout.addView(img, 1);
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected chip unselects it and clears the type; tapping another
                    // chip resets the old one, if any, and selects the new one.
                    if (finalI == lastFilePosition) {
                        relativeLayoutList.get(lastFilePosition).getChildAt(0).setBackgroundColor(0xfff8f8fa);
                        ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setTextColor(Color.BLACK);
                        (relativeLayoutList.get(lastFilePosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        lastFilePosition = -1;
                        fileType = "";
                    } else {
                        if (lastFilePosition != -1) {
                            ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setTextColor(Color.BLACK);
                            ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setBackgroundColor(0xfff8f8fa);
                            (relativeLayoutList.get(lastFilePosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        }
                        fileType = fileTypeList.get(finalI).getValue();
                        textView.setTextColor(getResources().getColor(R.color.defult_color));
                        textView.setBackgroundColor(0xffe6f8f5);
                        img.setVisibility(View.VISIBLE);
                        lastFilePosition = finalI;
                    }
                    // Any chip tap restarts at page 1 and empties the grid at once before
                    // refetching; the request reads the type from the fileType field.
                    pageNO = 1;
                    fileLists.clear();
                    adapter.notifyDataSetChanged();
                    getMoreData(lableIds, productName, "");
                    file_popupwindow.dismiss();
                }
            });
            relativeLayoutList.add(layout);
            flexBoxLayout.addView(layout, i);
        }
        Button bt_cancel = view.findViewById(R.id.bt_cancel);
        Button bt_search = view.findViewById(R.id.bt_search);

        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (file_popupwindow != null && !file_popupwindow.isShowing()) {
                    // The popup opens under the tab bar, 1 px down, and the tab is highlighted and
                    // the grid dimmed.
                    file_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_file.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(0.4f);

                }
                if (file_popupwindow != null & !file_popupwindow.isShowing()) {
                    file_popupwindow.dismiss();
                }


            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                file_popupwindow.dismiss();
            }
        });
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching needs at least one filter set; otherwise only a toast is shown and the
                // popup stays open.
                if (TextUtils.isEmpty(lableIds) && TextUtils.isEmpty(productName) && TextUtils.isEmpty(fileType)) {
                    UIUtils.showToast("请选择类型");
                    return;
                }
                pageNO = 1;
                fileLists.clear();
                adapter.notifyDataSetChanged();
                getMoreData(lableIds, productName, "");
                file_popupwindow.dismiss();
            }
        });

    }


    /**
     * Builds the label popup with the same chip structure and selection rules as initfilePop, but
     * the chips have a fixed width and the popup a white background.
     */
    private void initdetailPop() {


        View view = LayoutInflater.from(mContext).inflate(R.layout.mfragment_select_data_popview_flexboxlayout, null);
        detail_popupwindow = new PopupWindow(mContext);
        detail_popupwindow.setContentView(view);

        //设置宽度
        detail_popupwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        detail_popupwindow.setHeight(500);

        detail_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        detail_popupwindow.setOutsideTouchable(true);
        detail_popupwindow.setFocusable(false);
        detail_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
                if (TextUtils.isEmpty(lableIds))
                    tv_detail.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(productName))
                    tv_product.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(fileType))
                    tv_file.setTextColor(Color.BLACK);
            }
        });
        FlexBoxLayout flexBoxLayout = view.findViewById(R.id.flexBoxLayout);
        flexBoxLayout.setHorizontalSpace(10);
        flexBoxLayout.setVerticalSpace(10);
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        relativeLayoutList.clear();
        for (int i = 0; i < detailList.size(); i++) {
            RelativeLayout layout = new RelativeLayout(mContext);
            TextView textView = new TextView(mContext);
            textView.setText(detailList.get(i).getLableValue());
            textView.setPadding(22, 15, 22, 15);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(12);
            textView.setBackgroundColor(0xfff8f8fa);
            ImageView img = new ImageView(mContext);
            img.setImageResource(R.drawable.activity_knowledge_selete);
            img.setVisibility(View.INVISIBLE);
            layout.addView(textView, 0);
            layout.addView(img, 1);
            // The text view gets RelativeLayout params only once it has been added to the layout,
            // which is why the width is set after addView.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // Chip width is 100 px plus 30 per character: a 4-character label gives 220 px, with
            // the check image at 187 px, 33 px in from the right edge.
            int w = 100 + detailList.get(i).getLableValue().length() * 30;
            layoutParams.width = w;
            textView.setWidth(w);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            img.setX(w - 33);
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalI == lastDetailPosition) {
                        relativeLayoutList.get(lastDetailPosition).getChildAt(0).setBackgroundColor(0xfff8f8fa);
                        ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setTextColor(Color.BLACK);
                        (relativeLayoutList.get(lastDetailPosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        lastDetailPosition = -1;
                        // Only one label id is kept at a time, so a new selection replaces the
                        // previous one.
                        lableIds = "";
                    } else {
                        if (lastDetailPosition != -1) {
                            ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setTextColor(Color.BLACK);
                            ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setBackgroundColor(0xfff8f8fa);
                            (relativeLayoutList.get(lastDetailPosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        }
                        lableIds = detailList.get(finalI).getId();
                        textView.setTextColor(getResources().getColor(R.color.defult_color));
                        textView.setBackgroundColor(0xffe6f8f5);
                        img.setVisibility(View.VISIBLE);
                        lastDetailPosition = finalI;
                    }
                    pageNO = 1;
                    fileLists.clear();
                    adapter.notifyDataSetChanged();
                    getMoreData(lableIds, productName, "");
                    detail_popupwindow.dismiss();
                }
            });
            relativeLayoutList.add(layout);
            flexBoxLayout.addView(layout, i);
        }
        Button bt_cancel = view.findViewById(R.id.bt_cancel);
        Button bt_search = view.findViewById(R.id.bt_search);

        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail_popupwindow != null && !detail_popupwindow.isShowing()) {
                    detail_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_detail.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(0.4f);
                }
                if (detail_popupwindow != null & !detail_popupwindow.isShowing()) {
                    detail_popupwindow.dismiss();
                }

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detail_popupwindow.dismiss();
            }
        });
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(lableIds) && TextUtils.isEmpty(productName) && TextUtils.isEmpty(fileType)) {
                    UIUtils.showToast("请选择类型");
                    return;
                }
                pageNO = 1;
                fileLists.clear();
                adapter.notifyDataSetChanged();
                getMoreData(lableIds, productName, "");
                detail_popupwindow.dismiss();
            }
        });
    }

    //将数据从 json字符串中取出

    public List<File> transfromListFromJson(String result) {
        // Parses one page reply. The local pageNO shadows the field and holds the page number the
        // server reports, not the one requested.
        fileList.clear();
        JSONObject jsonObject = JSONObject.parseObject(result);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        int pageNO = dataObject.getInteger("pageNo");
        int all = dataObject.getInteger("count");
        int totalpage = dataObject.getInteger("other");
        int single = dataObject.getInteger("pageSize");
        // For example page 2, size 30 and count 55 gives 60 ≥ 55, so the list is over; with a
        // count of 61 it is not.
        if (pageNO * single >= all) {
            isOver = true;
        } else {
            isOver = false;
        }
        // A count of 0 shows the empty view and hides the grid; nothing is appended.
        if (all > 0) {
            ll_empty.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
            JSONArray listArray = dataObject.getJSONArray("list");
            for (int i = 0; i < listArray.size(); i++) {
                File file = new File();
                JSONObject object = listArray.getJSONObject(i);
                file.setId(object.getString("id"));
                file.setCreateDate(object.getString("createDate"));
                file.setUpdateDate(object.getString("updateDate"));
                file.setProductId(object.getString("productId"));
                file.setProductName(object.getString("productName"));
                file.setGiverGaozi(object.getString("giverGaozi"));
                file.setEfficDisease(object.getString("efficDisease"));
                file.setFileName(object.getString("fileName"));
                file.setFileType(object.getString("fileType"));
                file.setDepartment(object.getString("department"));
                file.setKeyWord(object.getString("keyWord"));
                file.setProblemIntroduc(object.getString("problemIntroduc"));
                file.setStorePath(object.getString("storePath"));
                file.setStoreMinPath(object.getString("storeMinPath"));
                file.setFileSuffix(object.getString("fileSuffix"));
                file.setProductFactory(object.getString("productFactory"));
                file.setContentUrl(object.getString("contentUrl"));
                fileList.add(file);
            }
            // ALL_DATA_LIST is replaced by this page only, not by every page loaded so far.
            AppConst.ALL_DATA_LIST.clear();
            AppConst.ALL_DATA_LIST.addAll(fileList);
            // The cast holds because fileList is the ArrayList created for the field, cleared and
            // refilled here.
            showtDatainforList((ArrayList<File>) fileList, isOver);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            smartrefreshlayout.setVisibility(View.INVISIBLE);
        }
        return fileList;
    }

    /**
     * Only compares the value with 1: 1f hides the dark overlay and re-enables grid clicks, and
     * any other value shows the overlay and blocks grid clicks at once.
     */
    private void darkenBackground(Float alpha) {
        if (alpha.floatValue() == 1f) {
            v_dark.setVisibility(View.GONE);
            // Grid clicks come back about 100 ms after the overlay is hidden; the wait runs on a
            // plain thread and the adapter change is posted back to the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(100);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setClickable(true);
                            }
                        });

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
     * Appends a parsed page and scrolls to its first row: with 30 files per page, page 3 scrolls
     * to position 60.
     */
    public void showtDatainforList(ArrayList<File> files, boolean over) {
        this.isOver = over;
        fileLists.addAll(files);
        adapter.notifyDataSetChanged();
        recycle_display_file.scrollToPosition((pageNO - 1) * 30);
    }

    @Override
    public void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
                // The search key resets to page 1 and stores the trimmed text; an empty text ends
                // the search. The grid is not cleared here, as the page-1 reply clears it.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search);
                    String searchContent = textView.getText().toString().trim();
                    pageNO = 1;
                    searchKey = searchContent;
                    if (TextUtils.isEmpty(searchContent)) {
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
        // Every branch ends the load-more spinner at once; the new rows appear later, when the
        // reply arrives.
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (isOver) {
                UIUtils.showToast("已经到达底部");
                refreshLayout.finishLoadMore();
                return;
            }
            if (isLoading) {
                refreshLayout.finishLoadMore();
                return;
            }

            // The page number is raised before the request; if it fails, getMoreData's failure
            // callback lowers it again.
            pageNO++;
            getMoreData(lableIds, productName, fileType);
            refreshLayout.finishLoadMore();

        });
        // When the selection changes, the host button shows the number of picked files and of
        // local album items.
        adapter.setOnCheckChangeListener(new SelectDataAdapter.CheckChangeListener() {
            @Override
            public void onChangeListener() {
                ((MeetingDataActivity) mContext).btn_selected.setText("已选择： " + AppConst.PRODUCT_FLIELIST.size() + "  本地资料：" + ((MeetingDataActivity) mContext).albumList.size());
            }
        });
        ((MeetingDataActivity) mContext).btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview opens only when files are picked; it gets the picked list and the
                // request code.
                if (AppConst.PRODUCT_FLIELIST.size()!=0){
                    Intent intent = new Intent(mContext, SeeSelectedFileActivity.class);
                    intent.putExtra("fileList", AppConst.PRODUCT_FLIELIST);
                    intent.putExtra("code",code);
                    startActivityForResult(intent,code);
                }else{
                    UIUtils.showToast("请先选择资料");
                }
            }
        });
        ((MeetingDataActivity) mContext).btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least one picked file or local album item.
                if (AppConst.PRODUCT_FLIELIST.size()+((MeetingDataActivity) mContext).albumList.size()>0){
                    // For two host activity names the picked ids are posted as attachments of the
                    // host's id; the reply only goes to JsonUtils' feedback handling.
                    if("ShowAcademicActivity".equals(((MeetingDataActivity) mContext).activity) || "ShowAcademic_prepareActivity".equals(((MeetingDataActivity) mContext).activity)) {
                        Map<String,String> param = new HashMap<>();
                        param.put("id",((MeetingDataActivity) mContext).id);
                        param.put("fileIds",getfileJson());
                        OkHttpUtils.getInstance(mContext).doPost("api/activity/uploadActivityEnclosure",param, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String result) {
                                JsonUtils.getInstance().getFeedBackStatus(result);
                            }

                            @Override
                            public void failure(Exception e) {

                            }
                        });

                    }

                    ((MeetingDataActivity) mContext).saveBack();
                }else{
                    UIUtils.showToast("请先选择资料");
                }
            }
        });

    }

    /**
     * Joins the ids of the picked files with commas: files with ids a, b and c give "a,b,c"; an
     * empty selection gives "".
     */
    private String getfileJson(){
        StringBuilder builder = new StringBuilder();
        for (int i =0;i<AppConst.PRODUCT_FLIELIST.size();i++){
            File file = AppConst.PRODUCT_FLIELIST.get(i);
            if (i==0){
                builder.append(file.getId());
            }else{
                builder.append(",").append(file.getId());
            }
        }
        return  builder.toString();
    }

    @Override
    protected SelectDataPresenter createPresenter() {

        // The presenter gets the host activity cast to BaseActivity.
        return new SelectDataPresenter((BaseActivity) getActivity());
    }

    @Override
    public void onResume() {
        // On every resume the counts on the host button and the grid's check marks are redrawn
        // from AppConst.PRODUCT_FLIELIST as it stands now.
        super.onResume();
        ((MeetingDataActivity) mContext).btn_selected.setText("已选择： " + AppConst.PRODUCT_FLIELIST.size() + "  本地资料：" + ((MeetingDataActivity) mContext).albumList.size());

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes a new local album count to the adapter; before initData has run there is no adapter
     * and the call does nothing.
     */
    public void setAlbumList(int albumlist) {
        if (adapter != null) {
            adapter.setAlbumList(albumlist);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_data_academic;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration comes before the view is built, and unregistering comes in onDestroyView,
        // so events arrive only while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(List<File> productGzzs) {
        // A null or empty list is ignored, so such an event never clears the current selection; a
        // non-empty one replaces it entirely.
        if (productGzzs != null && productGzzs.size() != 0) {
            AppConst.PRODUCT_FLIELIST.clear();

            AppConst.PRODUCT_FLIELIST.addAll(productGzzs);
            ((MeetingDataActivity) mContext).btn_selected.setText("已选择： " + AppConst.PRODUCT_FLIELIST.size() + "  本地资料：" + ((MeetingDataActivity) mContext).albumList.size());

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Sets up the inline product panel over productList. Picking an item sets productName,
     * unpicking clears it, and either way the grid restarts at page 1 and the panel closes.
     */
    private void initProductPop2(){
        productAdapter = new StudyTestProductPopAdapter(mContext,productList,true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pop.setLayoutManager(linearLayoutManager);
        rv_pop.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((bean,checked) -> {
            if(checked) {
                productName = bean.productName;
            }else{
                tv_product.setTextColor(Color.BLACK);
                productName = "";
            }

            pageNO = 1;
            fileLists.clear();
            adapter.notifyDataSetChanged();
            getMoreData(lableIds, productName, "");
            include_cloud_product.setVisibility(View.GONE);
        });
        // The product tab toggles the panel: opening it highlights the tab, and closing it turns
        // the tab black again only if no product is chosen.
        tv_product.setOnClickListener(view -> {
            tv_product.setTextColor(getResources().getColor(R.color.defult_color));
            if (include_cloud_product.getVisibility()==View.VISIBLE){
                include_cloud_product.setVisibility(View.GONE);
                if (TextUtils.isEmpty(productName))
                tv_product.setTextColor(Color.BLACK);
            }else{
                include_cloud_product.setVisibility(View.VISIBLE);
            }
        });
        // skip(1) drops the box's starting text so no request is sent at setup, and the 500 ms
        // debounce makes a quick burst of typing send a single request with the final text.
        RxTextView.textChanges(et_search_product).skip(1).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    getProductList(charSequence.toString().trim());
                });
    }
}
