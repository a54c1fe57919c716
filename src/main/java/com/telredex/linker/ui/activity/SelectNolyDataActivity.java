/*
 * Lets the user pick files from a paged server list, filter it by detail label, product name, file
 * type and a name search, and return the chosen files to the caller. The chosen files live in
 * selectFileLists, which the grid adapter, the preview screen's result and a sticky EventBus event
 * all update. Each filter change sets pageNO back to 1, clears fileLists and calls getMoreData.
 * Its callback parses the reply in transfromListFromJson and appends the rows through
 * showtDatainforList. The detail and file-type popups are built only after their lists arrive;
 * products are shown in an in-layout panel whose list reloads as its search text changes.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity;
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTestProductPopAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.GridSpacingItemDecoration;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter_.SelectNolyDataAdapter;
import com.telredex.linker.utils.bean.Detail;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.FileType;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.myview.FlexBoxLayout;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

public class SelectNolyDataActivity extends BaseActivity {

    /**
     * Dimmed area behind the product panel; tapping it closes the panel.
     */
    private View dark_pop;
    private SelectNolyDataAdapter adapter;
    /**
     * Container of the product panel; opening and closing the panel only toggles this view between
     * VISIBLE and GONE.
     */
    private View include_cloud_product;
    private EditText et_search_product;
    /**
     * Stays null until initProductPop2 runs, which is why getProductList checks it before
     * notifying.
     */
    private StudyTestProductPopAdapter productAdapter;
    private SmartRefreshLayout sr_pop;
    private RecyclerView rv_pop;
    TextView tv_right, tv_title, tv_file, tv_product, tv_detail;
    View v_dark;
    RecyclerView recycle_display_file;
    CenteredEditText et_search;
    SmartRefreshLayout smartrefreshlayout;
    LinearLayout ll_empty, ll_tab;
    Button btn_selected, btn_select;
    /**
     * Set once pageNo * pageSize reaches the server's count; while true, load-more only shows a
     * toast and fetches nothing.
     */
    private boolean isOver;
    /**
     * Request code from the intent, with 1001 when absent. It is sent to the preview screen,
     * compared with the result code in onActivityResult, and returned as this screen's own result
     * code.
     */
    private int code;
    public PopupWindow product_popupwindow;
    /**
     * True only while the last submitted search key is non-empty; getMoreData adds the fileName
     * parameter only when this is set.
     */
    public boolean isSearch = false;
    List<Detail> detailList = new ArrayList<>();
    List<Product> productList = new ArrayList<>();
    List<FileType> fileTypeList = new ArrayList<>();
    public PopupWindow file_popupwindow;
    public PopupWindow detail_popupwindow;
    private String searchKey;
    /**
     * Index of the highlighted tag in the file-type popup, or -1 when none is chosen;
     * lastDetailPosition plays the same role for the detail popup.
     */
    private int lastFilePosition = -1;
    private int lastProductPosition = -1;
    private int lastDetailPosition = -1;
    /**
     * All loaded pages in display order. The adapter is given this exact instance, so it is only
     * cleared and appended to, never reassigned.
     */
    List<File> fileLists = new ArrayList<>();
    /**
     * Current selection. The adapter listener and onActivityResult replace it; onGetMessage
     * refills it in place.
     */
    List<File> selectFileLists = new ArrayList<>();
    /**
     * Buffer for the most recently parsed page; transfromListFromJson clears it before each parse.
     */
    List<File> fileList = new ArrayList<>();
    /**
     * Active filters; an empty string means that filter is off and it is left out of the query.
     */
    public String lableIds = "";
    public String productName = "";
    public String fileType = "";
    /**
     * One-based page number for the file list.
     */
    private int pageNO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Because the subscriber is sticky, a List<File>
        // event posted earlier is delivered as soon as this registers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data is loaded directly through OkHttpUtils and RxHttp.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_data_only;
    }

    @Override
    protected void initView() {
        tv_right = findViewById(R.id.tv_right);
        tv_title = findViewById(R.id.tv_title);
        tv_file = findViewById(R.id.tv_file);
        tv_product = findViewById(R.id.tv_product);
        tv_detail = findViewById(R.id.tv_detail);
        v_dark = findViewById(R.id.v_dark);
        recycle_display_file = findViewById(R.id.recycle_display_file);
        smartrefreshlayout = findViewById(R.id.smart_refreshlayout);
        ll_empty = findViewById(R.id.ll_empty);
        ll_tab = findViewById(R.id.ll_tab);
        et_search = findViewById(R.id.et_search);
        btn_selected = findViewById(R.id.btn_selected);
        btn_select = findViewById(R.id.btn_select);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        include_cloud_product = findViewById(R.id.include_cloud_product);
        et_search_product = findViewById(R.id.et_search_product);
        sr_pop = findViewById(R.id.sr_pop);
        // The product list comes back in one response, so its refresh layout has both pulling
        // gestures turned off.
        sr_pop.setEnableRefresh(false);
        sr_pop.setEnableLoadMore(false);
        rv_pop = findViewById(R.id.rv_pop);
        dark_pop = findViewById(R.id.dark_pop);
        // Closing the panel through the dimmed area puts each tab back to black when its filter is
        // empty, so only tabs with an active filter stay highlighted.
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
        tv_right.setVisibility(View.GONE);
        tv_title.setText("选择资料");
        // Only load-more is used on the file grid; pull-to-refresh is off.
        smartrefreshlayout.setEnableRefresh(false);
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 30);
        // Files the caller already chose become the starting selection, and the button shows their
        // count. Otherwise the empty list from the field is used.
        List<File> intentFileList = (List<File>) getIntent().getSerializableExtra("fileList");
        if (intentFileList != null) {
            selectFileLists = intentFileList;
            btn_selected.setText("已选择： " + selectFileLists.size());
        }
        code = getIntent().getIntExtra("code", 1001);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycle_display_file.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.x10), true);
        recycle_display_file.addItemDecoration(itemDecoration);
        // The adapter keeps references to fileLists and selectFileLists, so later in-place changes
        // to these lists show after notifyDataSetChanged.
        adapter = new SelectNolyDataAdapter(this, fileLists, selectFileLists, 9);
        recycle_display_file.setAdapter(adapter);

        // The product panel and its adapter are set up before getProductList starts, so the reply
        // can notify a ready adapter.
        initProductPop2();
        // 获取资料列表并展示
        getDataList();
        // 获取产品列表并展示
        getProductList("");
    }
    /**
     * Uses adapter, which initData creates, so initData must run before this.
     */
    @Override
    protected void initListener() {
        // 按资料名搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key action is consumed; returning false for others leaves their
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search);  // 关闭键盘并进行搜索
                    String key = v.getText().toString().trim();
                    // Only the page is reset here; the success callback clears fileLists because
                    // pageNO is 1.
                    pageNO = 1;
                    searchKey = key;
                    if (TextUtils.isEmpty(searchKey)) {
                        isSearch = false;
                    } else {
                        isSearch = true;
                    }
                    // The name search is combined with the current detail, product and type
                    // filters.
                    getMoreData(lableIds, productName, fileType);
                    return true;
                }
                return false;
            }
        });

        // finishLoadMore is called right after the request is sent, not when its data arrives.
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (isOver) {
                UIUtils.showToast("已经到达底部");
                refreshLayout.finishLoadMore();
            } else {
                // If the request fails, the failure callback steps pageNO back so the next pull
                // asks for the same page again.
                pageNO++;
                getMoreData(lableIds, productName, fileType);
                refreshLayout.finishLoadMore();
            }
        });

        adapter.setOnCheckChangeListener(new SelectNolyDataAdapter.CheckChangeListener() {
            @Override
            public void onChangeListener(List<File> selectFileLists) {
                // Adopts the list instance the adapter reports as the new selection.
                SelectNolyDataActivity.this.selectFileLists = selectFileLists;
                btn_selected.setText("已选择： " + selectFileLists.size());
            }
        });

        btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens only when at least one file is chosen. It receives the list
                // and the code, and its result comes back to onActivityResult.
                if (selectFileLists.size() != 0) {
                    Intent intent = new Intent(SelectNolyDataActivity.this, SeeSelectedFileActivity.class);
                    intent.putExtra("fileList", (Serializable) selectFileLists);
                    intent.putExtra("code", code);
                    startActivityForResult(intent, code);
                } else {
                    UIUtils.showToast("请先选择资料");
                }
            }
        });
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the selection with code as the result code rather than RESULT_OK, so the
                // caller must compare the result against its own request code.
                Intent intent = new Intent();
                intent.putExtra("fileList", (Serializable) selectFileLists);
                setResult(code, intent);
                finish();
            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this screen's code are read; in that case data is expected to
        // carry "fileList".
        if (resultCode == code) {
            selectFileLists = (List<File>) data.getSerializableExtra("fileList");
            btn_selected.setText("已选择： " + selectFileLists.size());
            // The adapter gets the returned list and redraws, so the checked state matches edits
            // made on the preview screen.
            adapter.setSelectList(selectFileLists);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Runs on the main thread. It copies the posted files into the existing selectFileLists
     * instead of replacing it, so a list of 3 files leaves the button at "已选择： 3".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<File> myFileList) {
        selectFileLists.clear();
        selectFileLists.addAll(myFileList);
        btn_selected.setText("已选择： " + selectFileLists.size());
        adapter.setSelectList(selectFileLists);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds the query string from the fixed page size 30, isAll=1, the page and the active
     * filters. For example, pageNO 2 with lableIds "7" and no other filter gives
     * "pageSize=30&isAll=1&pageNo=2&lableIds=7".
     */
    private void getMoreData(String labelIds, String product, String type) {
        String url = "pageSize=" + 30 + "&isAll=" + 1 + "&pageNo=" + pageNO;
        if (!TextUtils.isEmpty(labelIds)) {
            url += "&lableIds=" + labelIds;
        }
        if (!TextUtils.isEmpty(product)) {
            url += "&productName=" + product;
        }
        // The type filter is read from the fileType field, not from the type argument, so callers
        // passing "" still get the current file-type filter.
        if (!TextUtils.isEmpty(fileType)) {
            url += "&fileType=" + fileType;
        }
        // The name is added only when the search flag is set and the key is non-empty.
        if (isSearch && !TextUtils.isEmpty(searchKey)) {
            url += "&fileName=" + searchKey;
        }
        OkHttpUtils.getInstance(this).doGet("api/file/getMyFileList", url, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // The first page replaces what is shown, so the clear happens here and not when
                // the request is sent.
                if (pageNO == 1) {
                    fileLists.clear();
                }

                try {
                    // Parsing also updates the empty view and appends the rows to fileLists. The
                    // returned list is the same fileList instance.
                    fileList = transfromListFromJson(result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception e) {
                // Undoes the load-more increment so the page is not skipped; a failed first page
                // leaves pageNO at 1.
                if (pageNO > 1) {
                    pageNO--;
                }
            }
        });
    }

    // 获取资料列表,集合
    public List<File> transfromListFromJson(String result) {
        // Clears the shared buffer so it holds only this response's rows.
        fileList.clear();
        JSONObject jsonObject = JSONObject.parseObject(result);
        JSONObject data_OBJ = jsonObject.getJSONObject("data");
        // This local pageNO is the server's page number and hides the field of the same name
        // inside this method.
        int pageNO = data_OBJ.getInteger("pageNo");
        int count = data_OBJ.getInteger("count");
        int other = data_OBJ.getInteger("other");
        int pageSize = data_OBJ.getInteger("pageSize");
        // For example, pageNo 3 and pageSize 30 give 90 rows so far: count 85 sets isOver true,
        // and count 100 leaves it false.
        int rowsThroughPage = pageNO * pageSize;
        if (rowsThroughPage >= count) {
            isOver = true;
        } else {
            isOver = false;
        }
        // A count of 0 shows the empty view and hides the grid without appending anything; for
        // page 1 the grid list was already cleared in the callback.
        if (count > 0) {
            ll_empty.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);

            JSONArray jsonArray = data_OBJ.getJSONArray("list");
            for (int i = 0; i < jsonArray.size(); i++) {
                File file = new File();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                file.setId(jsonObject1.getString("id"));
                file.setCreateDate(jsonObject1.getString("createDate"));
                file.setUpdateDate(jsonObject1.getString("updateDate"));
                file.setProductId(jsonObject1.getString("productId"));
                file.setProductName(jsonObject1.getString("productName"));

                file.setGiverGaozi(jsonObject1.getString("giverGaozi"));
                file.setEfficDisease(jsonObject1.getString("efficDisease"));
                file.setFileName(jsonObject1.getString("fileName"));
                file.setFileType(jsonObject1.getString("fileType"));
                file.setDepartment(jsonObject1.getString("department"));
                file.setKeyWord(jsonObject1.getString("keyWord"));
                file.setProblemIntroduc(jsonObject1.getString("problemIntroduc"));
                file.setStorePath(jsonObject1.getString("storePath"));
                file.setStoreMinPath(jsonObject1.getString("storeMinPath"));
                file.setFileSuffix(jsonObject1.getString("fileSuffix"));
                file.setProductFactory(jsonObject1.getString("productFactory"));
                file.setContentUrl(jsonObject1.getString("contentUrl"));
                fileList.add(file);
            }
            // The shared AppConst.ALL_DATA_LIST is replaced with this page's rows only, not with
            // all loaded pages.
            AppConst.ALL_DATA_LIST.clear();
            AppConst.ALL_DATA_LIST.addAll(fileList);
            // The cast holds because fileList is created as an ArrayList and is only cleared and
            // refilled.
            showtDatainforList((ArrayList<File>) fileList, isOver);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            smartrefreshlayout.setVisibility(View.INVISIBLE);
        }
        return fileList;
    }


    /**
     * Appends the page to the displayed list and scrolls to its first row. With 30 rows per page,
     * page 3 scrolls to position 60.
     */
    public void showtDatainforList(ArrayList<File> fileList, boolean isbottom) {
        isOver = isbottom;
        fileLists.addAll(fileList);
        adapter.notifyDataSetChanged();
        recycle_display_file.scrollToPosition((pageNO - 1) * 30);
    }

    private void getProductList(String filter) {
        // Requests every product name in one call (pageSize 10000), sends the token as a Bearer
        // header and filters by name; "" means no filter. RxLife ties the subscription to this
        // activity.
        RxHttp.get(AppConst.BASE_URL + "/api/product/v2/getProductInforNameList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("pageSize", 10000)
                .add("productName", filter)
                .asBaseBeanPageList(Product.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(SelectNolyDataActivity.this))
                .subscribe(data -> {
                    // The list is cleared before filling and also on error, so the panel never
                    // shows results from an earlier query.
                    productList.clear();
                    List<Product> list = data.getList();
                    if (list != null && list.size() > 0) {
                        productList.addAll(list);
                    }
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                }, (OnError) error -> {
                    UIUtils.showToast(error.getErrorMsg() + "");
                    productList.clear();
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                });
    }

    /*
     * 获取基本资料数据---条件列表 Detail
     * */
    private void getDataList() {
        // Loads the first page with no detail or product filter, while the detail and file-type
        // lists below load at the same time.
        getMoreData("", "", "");
        // 获取详情类型列表
        OkHttpUtils.getInstance(this).doGet("api/lable/getXiJieType", "pageSize=" + 100, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                detailList.clear();
                JSONObject BaseJo = JSONObject.parseObject(result);
                JSONArray DataJa = BaseJo.getJSONArray("data");

                // A null or empty array still builds the popup, just with no tags.
                if (null != DataJa && DataJa.size() > 0) {
                    for (int i = 0; i < DataJa.size(); i++) {
                        Detail detail = new Detail();
                        JSONObject detailJo = DataJa.getJSONObject(i);
                        detail.setId(detailJo.getString("id"));
                        detail.setCreateDate(detailJo.getString("createDate"));
                        detail.setUpdateDate(detailJo.getString("updateDate"));
                        detail.setLableType(detailJo.getString("lableType"));
                        detail.setLableValue(detailJo.getString("lableValue"));
                        detail.setLableExplain(detailJo.getString("lableExplain"));
                        detail.setLableOrder(detailJo.getString("lableOrder"));
                        detailList.add(detail);
                    }
                }
                try {
                    initdetailPop();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On failure the detail popup is never built, so tapping tv_detail does nothing.
            @Override
            public void failure(Exception e) {

            }
        });
        // 获取资料类型列表
        OkHttpUtils.getInstance(this).doGet("api/utils/v2/getDictByKey", "type=file_type", new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject BaseJo = JSONObject.parseObject(result);
                    JSONArray DataJa = BaseJo.getJSONArray("data");
                    for (int i = 0; i < DataJa.size(); i++) {
                        FileType fileType = new FileType();
                        JSONObject detailJo = DataJa.getJSONObject(i);
                        fileType.setId(detailJo.getString("id"));
                        fileType.setRemarks(detailJo.getString("remarks"));
                        fileType.setValue(detailJo.getString("value"));
                        fileType.setLabel(detailJo.getString("label"));
                        fileType.setType(detailJo.getString("type"));
                        fileType.setDescription(detailJo.getString("description"));
                        fileType.setSort(detailJo.getInteger("sort"));
                        fileTypeList.add(fileType);
                    }
                    // Built only after the list is filled; any parse error skips it and leaves
                    // tv_file without a click listener.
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

    /*
     * 外部黑色蒙版控制
     * */
    private void darkenBackground(Float bgcolor) {
        // Only the value 1f counts: it removes the dim layer, and any other value shows it and
        // blocks grid clicks.
        if (bgcolor == 1f) {
            v_dark.setVisibility(View.GONE);
            // Grid clicks come back on only after a 100 ms delay. The adapter call is posted back
            // to the UI thread.
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(100);
                        runOnUiThread(new Runnable() {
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
            // Grid items cannot be tapped while a filter popup is open.
            adapter.setClickable(false);
        }
    }

    /*
     * 初始化资料类型列表
     * */
    private void initfilePop() {
        // Builds the file-type popup: one tag per fileTypeList entry inside a FlexBoxLayout, full
        // width and 500 px high.
        View contentView = LayoutInflater.from(this).inflate(R.layout.mfragment_select_data_popview_flexboxlayout,
                null);
        file_popupwindow = new PopupWindow(this);
        file_popupwindow.setContentView(contentView);
        file_popupwindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        file_popupwindow.setHeight(500);
        file_popupwindow.setOutsideTouchable(true);
        file_popupwindow.setFocusable(false);

        file_popupwindow.setBackgroundDrawable(null);

        // On every dismiss the grid is enabled again, and tabs with no active filter go back to
        // black.
        file_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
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
        FlexBoxLayout flexBoxLayout = (FlexBoxLayout) contentView.findViewById(R.id.flexBoxLayout);
        flexBoxLayout.setHorizontalSpace(10);
        flexBoxLayout.setVerticalSpace(10);
        // 取消
        Button bt_cancle = (Button) contentView.findViewById(R.id.bt_cancel);
        // 搜索
        Button bt_search = (Button) contentView.findViewById(R.id.bt_search);
        // Holds one container per tag in fileTypeList order, so lastFilePosition indexes both
        // lists. In each container, child 0 is the label and child 1 is the check icon.
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        relativeLayoutList.clear();
        for (int i = 0; i < fileTypeList.size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            TextView contentTv = new TextView(this);
            contentTv.setText(fileTypeList.get(i).getLabel());
            contentTv.setPadding(22, 15, 22, 15);
            contentTv.setTextColor(Color.BLACK);
            contentTv.setTextSize(12);
            contentTv.setBackgroundColor(0xfff8f8fa);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Places the check icon after the label by its length: a 4-character label puts it at
            // 4 * 30 + 20 = 140 px.
            imageView.setX(fileTypeList.get(i).getLabel().length() * 30 + 20);
            imageView.setImageResource(R.drawable.activity_knowledge_selete);
            imageView.setVisibility(View.INVISIBLE);


            relativeLayout.addView(contentTv, 0);
            relativeLayout.addView(imageView, 1);
            final int finalI = i;
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the highlighted tag again clears it and the filter. Tapping another
                    // tag resets the old one, if any, and sets fileType to the new tag's value.
                    if (finalI == lastFilePosition) {
                        ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setTextColor(Color.BLACK);

                        relativeLayoutList.get(lastFilePosition).getChildAt(0).setBackgroundColor(0xfff8f8fa);

                        relativeLayoutList.get(lastFilePosition).getChildAt(1).setVisibility(View.INVISIBLE);

                        lastFilePosition = -1;
                        fileType = "";
                    } else {
                        if (lastFilePosition != -1) {

                            ((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0)).setTextColor(Color.BLACK);
                            relativeLayoutList.get(lastFilePosition).getChildAt(0).setBackgroundColor(0xfff8f8fa);

                            relativeLayoutList.get(lastFilePosition).getChildAt(1).setVisibility(View.INVISIBLE);
                        }
                        fileType = fileTypeList.get(finalI).getValue();
                        contentTv.setTextColor(getResources().getColor(R.color.defult_color));
                        contentTv.setBackgroundColor(0xffe6f8f5);

                        imageView.setVisibility(View.VISIBLE);
                        lastFilePosition = finalI;
                    }
                    // Each tap reloads from page 1 at once and closes the popup; the "" argument
                    // does not matter because getMoreData reads fileType itself.
                    pageNO = 1;
                    fileLists.clear();
                    getMoreData(lableIds, productName, "");
                    file_popupwindow.dismiss();
                }
            });
            relativeLayoutList.add(relativeLayout);
            flexBoxLayout.addView(relativeLayout, i);

        }

        // Opens the popup below the tab bar, 1 px down, highlights the tab and dims the grid.
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file_popupwindow != null && !file_popupwindow.isShowing()) {
                    file_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_file.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(.4f);
                }

                if (file_popupwindow != null & !file_popupwindow.isShowing()) {
                    file_popupwindow.dismiss();
                }
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file_popupwindow.dismiss();
            }
        });
        // Search needs at least one active filter; otherwise it only shows a toast.
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(lableIds) && TextUtils.isEmpty(productName) && TextUtils.isEmpty(fileType)) {
                    UIUtils.showToast("请选择类型");
                } else {
                    pageNO = 1;
                    fileLists.clear();
                    getMoreData(lableIds, productName, "");
                    file_popupwindow.dismiss();
                }

            }
        });

    }

    /*
     * 初始化详情列表弹窗
     * */
    private void initdetailPop() {
        // Builds the detail popup the same way as the file-type one, but with a white background
        // and tags for detailList.
        View contentView = LayoutInflater.from(this).inflate(R.layout.mfragment_select_data_popview_flexboxlayout,
                null);
        detail_popupwindow = new PopupWindow(this);
        detail_popupwindow.setContentView(contentView);
        detail_popupwindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        detail_popupwindow.setHeight(500);
        detail_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        detail_popupwindow.setOutsideTouchable(true);
        detail_popupwindow.setFocusable(false);
        detail_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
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

        FlexBoxLayout flexBoxLayout = (FlexBoxLayout) contentView.findViewById(R.id.flexBoxLayout);
        flexBoxLayout.setHorizontalSpace(10);
        flexBoxLayout.setVerticalSpace(10);
        // 标签容器列表
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        relativeLayoutList.clear();

        for (int i = 0; i < detailList.size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            TextView contentTv = new TextView(this);
            contentTv.setText(detailList.get(i).getLableValue());
            contentTv.setPadding(22, 15, 22, 15);
            contentTv.setTextColor(Color.BLACK);
            contentTv.setTextSize(12);
            contentTv.setBackgroundColor(0xfff8f8fa);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.activity_knowledge_selete);
            imageView.setVisibility(View.INVISIBLE);

            relativeLayout.addView(contentTv, 0);

            relativeLayout.addView(imageView, 1);

            // The cast works only after addView, when the RelativeLayout has given the label
            // RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams_label = (RelativeLayout.LayoutParams) contentTv.getLayoutParams();
            // Tag width grows with the label: 5 characters give 5 * 30 + 100 = 250 px, and the
            // icon sits at 250 - 33 = 217 px.
            int width = detailList.get(i).getLableValue().length() * 30 + 100;
            layoutParams_label.width = width;
            contentTv.setWidth(width);
            contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
            imageView.setX(width - 33);

            final int finalI = i;
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalI == lastDetailPosition) {
                        ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setTextColor(Color.BLACK);

                        relativeLayoutList.get(lastDetailPosition).getChildAt(0).setBackgroundColor(0xfff8f8fa);

                        relativeLayoutList.get(lastDetailPosition).getChildAt(1).setVisibility(View.INVISIBLE);

                        lastDetailPosition = -1;
                        lableIds = "";
                    } else {
                        if (lastDetailPosition != -1) {

                            ((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0)).setTextColor(Color.BLACK);
                            relativeLayoutList.get(lastDetailPosition).getChildAt(0).setBackgroundColor(0xfff8f8fa);

                            relativeLayoutList.get(lastDetailPosition).getChildAt(1).setVisibility(View.INVISIBLE);
                        }
                        // The filter uses the Detail id, not the shown label text.
                        lableIds = detailList.get(finalI).getId();
                        contentTv.setTextColor(getResources().getColor(R.color.defult_color));
                        contentTv.setBackgroundColor(0xffe6f8f5);

                        imageView.setVisibility(View.VISIBLE);
                        lastDetailPosition = finalI;
                    }

                    pageNO = 1;
                    fileLists.clear();
                    // As in the file-type popup, each tap starts again from page 1 with the
                    // updated lableIds.
                    getMoreData(lableIds, productName, "");
                    detail_popupwindow.dismiss();
                }
            });
            relativeLayoutList.add(relativeLayout);
            flexBoxLayout.addView(relativeLayout, i);

        }
        // 取消
        Button bt_cancle = (Button) contentView.findViewById(R.id.bt_cancel);
        // 搜索
        Button bt_search = (Button) contentView.findViewById(R.id.bt_search);
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens under the tab bar like the file-type popup and dims the grid behind it.
                if (detail_popupwindow != null && !detail_popupwindow.isShowing()) {
                    detail_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_detail.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(.4f);
                }

                if (detail_popupwindow != null & !detail_popupwindow.isShowing()) {
                    detail_popupwindow.dismiss();
                }
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail_popupwindow.dismiss();
            }
        });
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs at least one active filter; otherwise it only shows a toast.
                if (TextUtils.isEmpty(lableIds) && TextUtils.isEmpty(productName) && TextUtils.isEmpty(fileType)) {
                    UIUtils.showToast("请选择类型");
                } else {
                    pageNO = 1;
                    fileLists.clear();
                    getMoreData(lableIds, productName, "");
                    detail_popupwindow.dismiss();
                }

            }
        });
    }

    /**
     * Sets up the product panel: a vertical list bound to productList, a toggle on tv_product and
     * a search box that reloads products as its text changes.
     */
    private void initProductPop2() {

        productAdapter = new StudyTestProductPopAdapter(mContext, productList, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectNolyDataActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pop.setLayoutManager(linearLayoutManager);
        rv_pop.setAdapter(productAdapter);

        // Selecting a product sets productName; deselecting clears it and resets the tab color.
        // Either way the file list reloads from page 1 and the panel closes.
        productAdapter.setOnItemClickListener((product, isSelect) -> {
            if (isSelect) {
                productName = product.productName;
            } else {
                tv_product.setTextColor(Color.BLACK);
                productName = "";
            }
            pageNO = 1;
            fileLists.clear();
            getMoreData(lableIds, productName, "");
            include_cloud_product.setVisibility(View.GONE);
        });

        // The tab is highlighted on each tap. If the tap closes the panel and no product is
        // chosen, the tab goes back to black.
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

        // skip(1) drops the value emitted when subscribing, and debounce waits for 500 ms without
        // typing before asking the server again with the trimmed text.
        RxTextView.textChanges(et_search_product)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    getProductList(charSequence.toString().trim());
                });
    }

}
