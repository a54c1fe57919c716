/*
 * Shows a paged, filterable list of downloadable knowledge files in either a two-column grid or a
 * one-column list. On start it requests the first file page and, in parallel, the detail labels,
 * the file types and the products; the first two build drop-down chip popups that set lableIds or
 * fileType, and the inline product panel sets productName. Every filter change, search submit or
 * load-more goes through getMoreData, which builds the query from those fields plus searchKey and
 * pageNO, adds the parsed page to fileLists and refreshes the adapter for the current mode.
 * transfromListFromJson sets isOver, which gates load-more, and switches the empty view. Setting
 * pageNO to 1 before calling getMoreData is what makes the response replace the rows instead of
 * appending to them.
 */
package com.telredex.linker.ui.activity_.knowledge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTestProductPopAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.SelectDataPresenter;
import com.telredex.linker.ui.view.GridSpacingItemDecoration;
import com.telredex.linker.ui.view.SelectDataView;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter_.SeeDataAdapter;
import com.telredex.linker.utils.adapter_.SeeDataAdapter_;
import com.telredex.linker.utils.bean.Detail;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.FileType;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.myview.FlexBoxLayout;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class KnowledgeFieldActivity extends BaseActivity<SelectDataView, SelectDataPresenter> {

    /**
     * Grid-mode adapter; adapter_ is the list-mode one. Both are built on the same fileLists, so
     * switching modes keeps every page loaded so far.
     */
    private SeeDataAdapter adapter;
    private TextView tv_file;
    private TextView tv_product;
    private TextView tv_detail;
    private RecyclerView recycle_display_file;
    private RelativeLayout rl_data;
    private View llEmpty;
    private TextView tvError;
    private ImageView ivError;
    private LinearLayout ll_tab;
    private View v_dark;
    /**
     * 1-based index of the last requested page. Every filter or search change resets it to 1,
     * load-more increments it, and a failed later page decrements it again.
     */
    private int pageNO = 1;
    private SmartRefreshLayout smartrefreshlayout;
    /**
     * Rows of all loaded pages, shown by whichever adapter is active and copied into
     * AppConst.ALL_DATA_LIST after each successful page.
     */
    List<File> fileLists = new ArrayList<File>();
    /**
     * Holds one parsed page only: transfromListFromJson clears and refills it on every call, so
     * getMoreData copies its rows into fileLists straight away.
     */
    List<File> fileList = new ArrayList<File>();
    public CenteredEditText et_search;
    private ImageView iv_switch;

    public PopupWindow file_popupwindow;
    /**
     * The three active filters; an empty string means no filter. getMoreData adds a query
     * parameter only for non-empty ones, and the dismiss handlers reset a tab's colour to black
     * only while its filter is empty.
     */
    public String lableIds = "";
    public String productName = "";
    public String fileType = "";
    /**
     * Filled from the server: detailList and fileTypeList supply the chips of the two popups, and
     * productList is the list shown by productAdapter.
     */
    List<Detail> detailList = new ArrayList<>();
    List<Product> productList = new ArrayList<>();
    List<FileType> fileTypeList = new ArrayList<>();
    public PopupWindow detail_popupwindow;
    private SeeDataAdapter_ adapter_;
    /**
     * Product picker shown inline in the layout rather than as a PopupWindow; tv_product toggles
     * it and a tap on dark_pop closes it.
     */
    private View include_cloud_product;
    private SmartRefreshLayout sr_pop;
    private EditText et_search_product;
    private RecyclerView rv_pop;
    private StudyTestProductPopAdapter productAdapter;
    private View dark_pop;

    /**
     * Binds the views and wires the product panel's dim overlay. Pull-to-refresh is turned off on
     * both refresh layouts, and load-more is also off for the product list because getProductList
     * fetches it as one page.
     */
    @Override
    protected void initView() {
        tv_file = findViewById(R.id.tv_file);
        tv_product = findViewById(R.id.tv_product);
        tv_detail = findViewById(R.id.tv_detail);
        recycle_display_file = findViewById(R.id.recycle_display_file);

        smartrefreshlayout = findViewById(R.id.smart_refreshlayout);
        rl_data = findViewById(R.id.rl_data);
        llEmpty = findViewById(R.id.ll_empty);
        tvError = findViewById(R.id.tv_error);
        ivError = findViewById(R.id.iv_error);
        ll_tab = findViewById(R.id.ll_tab);
        v_dark = findViewById(R.id.v_dark);
        et_search = findViewById(R.id.et_search);
        iv_switch = findViewById(R.id.iv_switch);

        include_cloud_product = findViewById(R.id.include_cloud_product);
        et_search_product = findViewById(R.id.et_search_product);
        sr_pop = findViewById(R.id.sr_pop);
        sr_pop.setEnableRefresh(false);
        sr_pop.setEnableLoadMore(false);
        rv_pop = findViewById(R.id.rv_pop);
        dark_pop = findViewById(R.id.dark_pop);
        // Tapping the dim area closes the product panel and, like the popups' dismiss listeners,
        // leaves a tab highlighted only while its filter is set.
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
        // The file list supports load-more only; page 1 is reloaded through filter changes and
        // search instead.
        smartrefreshlayout.setEnableRefresh(false);
    }

    /**
     * initProductPop2 and initReclycle run before the requests are sent, so the adapters already
     * exist when the responses call notifyDataSetChanged.
     */
    @Override
    protected void initData() {

        MobclickAgent.onEvent(this, "Work_material");
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 30);
        tv_title.setText("知识园地");
        tv_right.setText("下载列表");
        tv_right.setVisibility(View.VISIBLE);
        initProductPop2();
        initReclycle();
        // Besides the label and file-type requests, getDataList also requests the first file page.
        getDataList();//全部类型,产品，细节
        // An empty name requests the whole product list, at most 10000 entries.
        getProductList("");//全部类型,产品，细节
    }

    /**
     * Clears focus from the search box each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        et_search.clearFocus();
    }

    /**
     * false means the two-column grid and true the one-column list; iv_switch toggles it and then
     * calls initReclycle.
     */
    private boolean listing = false;
    /**
     * Each call sets a new layout manager and a new adapter for the current mode over fileLists,
     * so rows already loaded show again at once after a switch.
     */
    private void initReclycle() {
        // Created only once, so the instance that grid mode adds is the same one that list mode
        // later removes; two columns, spacing from dimen x10, with edge spacing on.
        if (gridSpacingItemDecoration == null) {
            gridSpacingItemDecoration = new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.x10), true);
        }
        if (!listing) {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recycle_display_file.setLayoutManager(manager);
            recycle_display_file.addItemDecoration(gridSpacingItemDecoration);
            adapter = new SeeDataAdapter(this, fileLists);
            adapter.setDownload_(true);
            recycle_display_file.setAdapter(adapter);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            // Removing the decoration keeps grid spacing off list rows, and because grid mode adds
            // it again on each return, this removal also stops copies from stacking up.
            recycle_display_file.removeItemDecoration(gridSpacingItemDecoration);
            recycle_display_file.setLayoutManager(manager);
            adapter_ = new SeeDataAdapter_(this, fileLists);
            recycle_display_file.setAdapter(adapter_);
        }
    }

    /**
     * Starts true, so a load-more gesture before the first page arrives only shows the
     * bottom-reached toast.
     */
    private boolean isOver = true;

    /**
     * Builds the file query from the current state. Example: pageNO 2, fileType set to value v, no
     * other filter and no search give pageSize=30&isAll=1&pageNo=2&fileType=v.
     */
    private void getMoreData() {
        showWaitingDialog("");
        String sendUrl = "pageSize=30&isAll=1&pageNo=" + pageNO;
        if (!TextUtils.isEmpty(lableIds)) {
            sendUrl += "&lableIds=" + lableIds;
        }
        if (!TextUtils.isEmpty(productName)) {
            sendUrl += "&productName=" + productName;
        }
        if (!TextUtils.isEmpty(fileType)) {
            sendUrl += "&fileType=" + fileType;
        }
        // fileName is sent only after a non-empty search was submitted; the search listener sets
        // isSearch and searchKey together.
        if (isSearch && !TextUtils.isEmpty(searchKey)) {
            sendUrl += "&fileName=" + searchKey;
        }
        // RxLife ties the subscription to this activity, and observeOn delivers the response on
        // the main thread, where views and fileLists are changed.
        RxHttp.get(AppConst.BASE_URL + "api/file/getMyFileList?" + sendUrl)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(s -> {
                    hideWaitingDialog();
                    // When the status check fails, only the dialog is hidden; the rows, pageNO and
                    // isOver stay as they were.
                    if (JsonUtils.getInstance().getFeedBackStatus(s)) {
                        // Page 1 replaces the loaded rows and later pages append to them, so every
                        // path that starts a new query must set pageNO to 1 first.
                        if (pageNO == 1) {
                            fileLists.clear();
                        }
                        try {
                            // Parsing also updates isOver and may switch to the empty view, so
                            // those side effects happen before the rows are added.
                            fileList = transfromListFromJson(s);
                            fileLists.addAll(fileList);
                            AppConst.ALL_DATA_LIST.clear();
                            AppConst.ALL_DATA_LIST.addAll(fileLists);
                            // Only the adapter for the current mode is notified; the other one is
                            // rebuilt from fileLists when the mode is switched.
                            if (adapter != null && !listing) {
                                adapter.notifyDataSetChanged();
                            }
                            if (adapter_ != null && listing) {
                                adapter_.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        hideWaitingDialog();
                        // A failed later page steps pageNO back so the next load-more asks for the
                        // same page again; the rows already shown stay and only a toast appears. A
                        // failure on page 1 switches to the empty or error view.
                        if (pageNO > 1) {
                            pageNO--;
                            UIUtils.showToast(error.getErrorMsg() + "");
                            return;
                        }
                        setEmptyIU(error.getErrorMsg());
                    }
                });
    }

    /**
     * Only an exact 1.0 hides the dim view and any other value shows it; the number itself is
     * never used as an alpha.
     */
    private void darkenBackground(Float bgcolor) {
        if (bgcolor == 1.0f) {
            v_dark.setVisibility(View.GONE);
        } else {
            v_dark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches up to 10000 products whose name matches the argument, as one page. The parameter
     * hides the productName field, so typing in the product search box never changes the active
     * filter.
     */
    private void getProductList(String productName) {
        RxHttp.get(AppConst.BASE_URL + "/api/product/v2/getProductInforNameList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("pageSize", 10000)
                .add("productName",productName)
                .asBaseBeanPageList(Product.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                //用asXxx系列方法时，外层为BaseBean哪个几个字段，只需要传内部data结构的类型即可
                .subscribe(productListPage -> {
                    // The list is cleared before refilling, so a null or empty page leaves the
                    // picker empty.
                    productList.clear();
                    List<Product> list = productListPage.getList();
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

    /**
     * Sends three independent requests with no set order between them. The detail and file-type
     * popups are built only when their responses arrive, and the tv_detail and tv_file click
     * listeners are set inside those builders, so those tabs do nothing until their data has
     * loaded.
     */
    private void getDataList() {
        getMoreData();//全部类型
        //type细节：细节
        OkHttpUtils.getInstance(this).doGet("api/lable/getXiJieType", "pageSize=10000", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String s) {
                // The popup is built only when at least one label came back; with none, tv_detail
                // never gets a click listener.
                detailList.clear();
                JSONArray array = JSONObject.parseObject(s).getJSONArray("data");
                if (array != null && array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        Detail detail = new Detail();
                        JSONObject jsonObject = array.getJSONObject(i);
                        detail.setId(jsonObject.getString("id"));
                        detail.setCreateDate(jsonObject.getString("createDate"));
                        detail.setUpdateDate(jsonObject.getString("updateDate"));
                        detail.setLableType(jsonObject.getString("lableType"));
                        detail.setLableValue(jsonObject.getString("lableValue"));
                        detail.setLableExplain(jsonObject.getString("lableExplain"));
                        detail.setLableOrder(jsonObject.getString("lableOrder"));
                        detailList.add(detail);
                    }
                    initdetailPop();
                }
            }

            // Failures are ignored here, so the detail popup is never built and its tab stays
            // inert.
            @Override
            public void failure(Exception e) {

            }
        });

        //file_type文件类型
        OkHttpUtils.getInstance(this).doGet("api/utils/v2/getDictByKey", "type=file_type", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String s) {
                JSONArray array = JSONObject.parseObject(s).getJSONArray("data");
                // Each dictionary entry becomes one FileType; its value is what the filter sends
                // and its label is the text its chip shows.
                for (int i = 0; i < array.size(); i++) {
                    FileType fileType = new FileType();
                    JSONObject jsonObject = array.getJSONObject(i);
                    fileType.setId(jsonObject.getString("id"));
                    fileType.setRemarks(jsonObject.getString("remarks"));
                    fileType.setValue(jsonObject.getString("value"));
                    fileType.setLabel(jsonObject.getString("label"));
                    fileType.setType(jsonObject.getString("type"));
                    fileType.setDescription(jsonObject.getString("description"));
                    fileType.setSort(jsonObject.getInteger("sort"));
                    fileTypeList.add(fileType);
                }
                initfilePop();
            }

            // Failures are ignored here, so the file-type popup is never built and tv_file stays
            // inert.
            @Override
            public void failure(Exception e) {

            }
        });


    }

    /**
     * Builds the file-type popup with one chip per fileTypeList entry. Chips are single-select,
     * and each tap reloads page 1 right away.
     */
    private void initfilePop() {
        View file_pop = LayoutInflater.from(this).inflate(R.layout.mfragment_select_data_popview_flexboxlayout, null);
        file_popupwindow = new PopupWindow(this);
        file_popupwindow.setContentView(file_pop);
        file_popupwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽度
        // Fixed height of 500 pixels; the chips are laid out inside it.
        file_popupwindow.setHeight(500);//设置高度
        file_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));//宽（高）度小于实际宽（高）度设置背景，可实现点击Popupwindow外部取消显示Popupwindow
        file_popupwindow.setOutsideTouchable(true);
        file_popupwindow.setFocusable(false);
        // Any dismissal, whether by a chip, the buttons or an outside touch, removes the dim view
        // and resets the colour of each tab whose filter is empty.
        file_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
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
        FlexBoxLayout flexBoxLayout = file_pop.findViewById(R.id.flexBoxLayout);
        flexBoxLayout.setHorizontalSpace(10);
        flexBoxLayout.setVerticalSpace(10);
        // Local list captured by the chip listeners; its index matches the fileTypeList index and
        // lastFilePosition.
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        relativeLayoutList.clear();
        for (int i = 0; i < fileTypeList.size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            TextView textView = new TextView(this);
            textView.setText(fileTypeList.get(i).getLabel());
            textView.setPadding(22, 15, 22, 15);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(12);
            textView.setBackgroundColor(0xfff8f8fa);
            ImageView iv = new ImageView(this);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(param);
            // Places the tick roughly at the text's right end by label length: a 3-character label
            // gives 3 * 30 + 20 = 110 pixels.
            iv.setX(fileTypeList.get(i).getLabel().length() * 30 + 20);
            iv.setImageResource(R.drawable.activity_knowledge_selete);
            iv.setVisibility(View.INVISIBLE);
            // Text at child 0 and tick at child 1; the listeners' getChildAt(0) and getChildAt(1)
            // calls rely on this order.
            relativeLayout.addView(textView, 0);
            relativeLayout.addView(iv, 1);
            // Tapping the selected chip clears its highlight and fileType. Tapping another chip
            // first clears the old chip if lastFilePosition is not -1, then highlights this one
            // and stores its value.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalI == lastFilePosition) {//再次点击取消选中
                        ((TextView) (relativeLayoutList.get(lastFilePosition).getChildAt(0))).setTextColor(Color.BLACK);
                        (((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0))).setBackgroundColor(0xfff8f8fa);
                        (relativeLayoutList.get(lastFilePosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        lastFilePosition = -1;
                        fileType = "";
                    } else {
                        if (lastFilePosition != -1) {
                            ((TextView) (relativeLayoutList.get(lastFilePosition).getChildAt(0))).setTextColor(Color.BLACK);
                            (((TextView) relativeLayoutList.get(lastFilePosition).getChildAt(0))).setBackgroundColor(0xfff8f8fa);
                            (relativeLayoutList.get(lastFilePosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        }
                        fileType = fileTypeList.get(finalI).getValue();
                        textView.setTextColor(getResources().getColor(R.color.defult_color));
                        textView.setBackgroundColor(0xffe6f8f5);
                        iv.setVisibility(View.VISIBLE);
                        lastFilePosition = finalI;
                    }
                    // Every chip tap starts a new query from page 1 and closes the popup, so
                    // bt_search only re-runs the current filters.
                    pageNO = 1;
                    getMoreData();
                    file_popupwindow.dismiss();
                }
            });
            relativeLayoutList.add(relativeLayout);
            flexBoxLayout.addView(relativeLayout, i);

        }
        Button bt_cancel = file_pop.findViewById(R.id.bt_cancel);
        Button bt_search = file_pop.findViewById(R.id.bt_search);
        // Closes the product panel, then shows this popup 1 pixel below the tab row, highlights
        // the tab and dims the list.
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(productName)) {
                    tv_product.setTextColor(Color.BLACK);
                }
                include_cloud_product.setVisibility(View.GONE);
                if (file_popupwindow != null && !file_popupwindow.isShowing()) {//判断是否显示弹框
                    file_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_file.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(0.8f);
                }
                if (file_popupwindow != null & !file_popupwindow.isShowing()) {//判断是否显示弹框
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
                // Refuses to search unless at least one of the three filters is set, and shows a
                // toast asking for a type.
                if (TextUtils.isEmpty(lableIds) && TextUtils.isEmpty(productName) && TextUtils.isEmpty(fileType)) {
                    UIUtils.showToast("请选择类型");
                    return;
                }
                pageNO = 1;
                getMoreData();
                file_popupwindow.dismiss();
            }
        });

    }

    /**
     * Index of the selected chip in the file and detail popups' chip lists, or -1 when none is
     * selected.
     */
    private int lastFilePosition = -1;
    private int lastProductPosition = -1;
    private int lastDetailPosition = -1;

    /**
     * Builds the detail-label popup the same way as initfilePop, but a selection stores the
     * label's id in lableIds and each chip gets a width computed from its text.
     */
    private void initdetailPop() {
        View detail_pop = LayoutInflater.from(this).inflate(R.layout.mfragment_select_data_popview_flexboxlayout, null);
        detail_popupwindow = new PopupWindow(this);
        detail_popupwindow.setContentView(detail_pop);
        detail_popupwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽度
        detail_popupwindow.setHeight(500);//设置高度
        detail_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));//宽（高）度小于实际宽（高）度设置背景，可实现点击Popupwindow外部取消显示Popupwindow
        detail_popupwindow.setOutsideTouchable(true);
        detail_popupwindow.setFocusable(false);
        detail_popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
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
        FlexBoxLayout flexBoxLayout = detail_pop.findViewById(R.id.flexBoxLayout);
        flexBoxLayout.setHorizontalSpace(10);
        flexBoxLayout.setVerticalSpace(10);
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        relativeLayoutList.clear();
        for (int i = 0; i < detailList.size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            TextView textView = new TextView(this);
            textView.setText(detailList.get(i).getLableValue());
            textView.setPadding(22, 15, 22, 15);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(12);
            textView.setBackgroundColor(0xfff8f8fa);
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.activity_knowledge_selete);
            iv.setVisibility(View.INVISIBLE);
            relativeLayout.addView(textView, 0);
            relativeLayout.addView(iv, 1);
            // The layout params are read only after addView, because a new view has none until a
            // parent assigns them.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // Width grows with label length: a 4-character label gives 4 * 30 + 100 = 220 pixels,
            // and the tick at 220 - 33 = 187 sits 33 pixels inside the right edge.
            int width = (detailList.get(i).getLableValue().length() * 30) + 100;
            params.width = width;
            textView.setWidth(width);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            iv.setX(width - 33);
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselecting the current chip resets its look through relativeLayoutList,
                    // because textView here belongs to the same chip.
                    if (finalI == lastDetailPosition) {//再次点击取消选中
                        ((TextView) (relativeLayoutList.get(lastDetailPosition).getChildAt(0))).setTextColor(Color.BLACK);
                        (((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0))).setBackgroundColor(0xfff8f8fa);
                        (relativeLayoutList.get(lastDetailPosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        lastDetailPosition = -1;
                        lableIds = "";
                    } else {
                        if (lastDetailPosition != -1) {
                            ((TextView) (relativeLayoutList.get(lastDetailPosition).getChildAt(0))).setTextColor(Color.BLACK);
                            (((TextView) relativeLayoutList.get(lastDetailPosition).getChildAt(0))).setBackgroundColor(0xfff8f8fa);
                            (relativeLayoutList.get(lastDetailPosition).getChildAt(1)).setVisibility(View.INVISIBLE);
                        }
                        // lableIds holds the single selected label's id, not its text.
                        lableIds = detailList.get(finalI).getId();
                        textView.setTextColor(getResources().getColor(R.color.defult_color));
                        textView.setBackgroundColor(0xffe6f8f5);
                        iv.setVisibility(View.VISIBLE);
                        lastDetailPosition = finalI;
                    }
                    pageNO = 1;
                    getMoreData();
                    detail_popupwindow.dismiss();
                }
            });

            relativeLayoutList.add(relativeLayout);
            flexBoxLayout.addView(relativeLayout, i);

        }

        Button bt_cancel = detail_pop.findViewById(R.id.bt_cancel);
        Button bt_search = detail_pop.findViewById(R.id.bt_search);
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(productName)) {
                    tv_product.setTextColor(Color.BLACK);
                }
                include_cloud_product.setVisibility(View.GONE);
                if (detail_popupwindow != null && !detail_popupwindow.isShowing()) {//判断是否显示弹框
                    detail_popupwindow.showAsDropDown(ll_tab, 0, 1);
                    tv_detail.setTextColor(getResources().getColor(R.color.defult_color));
                    darkenBackground(0.8f);
                }
                if (detail_popupwindow != null & !detail_popupwindow.isShowing()) {//判断是否显示弹框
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
                getMoreData();
                detail_popupwindow.dismiss();

            }
        });
    }
    /**
     * Subscription on the product search box, disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Wires the inline product panel: the adapter shows productList, tapping the tab toggles the
     * panel, and search text refreshes the list.
     */
    private void initProductPop2() {
        productAdapter = new StudyTestProductPopAdapter(mContext, productList, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_pop.setLayoutManager(manager);
        rv_pop.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((product, isChoose) -> {
            // Choosing a product sets productName and un-choosing clears it and resets the tab
            // colour; both then reload page 1 and close the panel.
            if (isChoose) {
                productName = product.productName;
            } else {
                tv_product.setTextColor(Color.BLACK);
                productName = "";
            }
            pageNO = 1;
            getMoreData();
            include_cloud_product.setVisibility(View.GONE);
        });
        // The tab is highlighted on every tap; when the tap closes the panel, the highlight is
        // removed again unless a product is selected.
        tv_product.setOnClickListener(v -> {
            tv_product.setTextColor(getResources().getColor(R.color.defult_color));
            if (include_cloud_product.getVisibility() == View.VISIBLE) {
                include_cloud_product.setVisibility(View.GONE);
                if (TextUtils.isEmpty(productName)){
                    tv_product.setTextColor(Color.BLACK);
                }
            } else {
                include_cloud_product.setVisibility(View.VISIBLE);
            }
        });
        // skip(1) drops the current text that RxBinding sends on subscribe, and debounce waits
        // until typing has paused for 500 ms. Each remaining value asks for a new product list for
        // the trimmed text.
        disposable = RxTextView.textChanges(et_search_product)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    getProductList(charSequence.toString().trim());
                });
    }

    /**
     * Parses one page response, updates isOver and the empty view, and returns fileList itself,
     * not a copy, filled with that page's rows.
     */
    public List<File> transfromListFromJson(String jsonString) {
        fileList.clear();
        JSONObject json = JSONObject.parseObject(jsonString);
        JSONObject jsonObject = json.getJSONObject("data");
        int pageNo = jsonObject.getInteger("pageNo");
        int count = jsonObject.getInteger("count");
        jsonObject.getInteger("other").intValue();
        int pageLength = jsonObject.getInteger("pageSize");
        // isOver is true once the pages requested so far cover the total: pageNo 1, pageSize 30,
        // count 45 gives 30 < 45, so more remain; pageNo 2 gives 60 >= 45, so load-more stops.
        int count_ = pageNo * pageLength;
        if (count_ >= count) {
            isOver = true;
        } else {
            isOver = false;
        }
        // A positive count shows the list again after an earlier empty or error state; a count of
        // 0 calls setEmptyIU with an empty message.
        if (count > 0) {
            llEmpty.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
            JSONArray array = jsonObject.getJSONArray("list");
            for (int i = 0; i < array.size(); i++) {
                File file = new File();
                JSONObject jsonObject1 = array.getJSONObject(i);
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
                file.setProductGuige(jsonObject1.getString("productGuige"));
                file.accessUrl = jsonObject1.getString("accessUrl");
                // Reading fileSize is wrapped in its own try, so a failure there skips only the
                // size and the row is still added.
                try {
                    String fileSize = jsonObject1.getString("fileSize");
                    file.setFileSize(fileSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileList.add(file);
            }
        } else {
            //显示空数据提示
            setEmptyIU("");
        }

        return fileList;
    }

    /**
     * Kept as a field so initReclycle can remove exactly the instance it added.
     */
    GridSpacingItemDecoration gridSpacingItemDecoration;
    /**
     * Search text last submitted; getMoreData uses it only while isSearch is true.
     */
    private String searchKey;
    public boolean isSearch = false;

    /**
     * Wires the search action, load-more, the layout switch and the download-list button.
     */
    @Override
    public void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search);
                    String key = v.getText().toString().trim();
                    pageNO = 1;
                    searchKey = key;
                    // Submitting an empty box turns search off, so the fileName parameter is
                    // dropped from the next query.
                    if (TextUtils.isEmpty(key)) {
                        isSearch = false;
                    } else {
                        isSearch = true;
                    }
                    getMoreData();
                    return true;
                }
                return false;
            }
        });
        // Load-more stops with a toast once isOver is set; otherwise it requests the next page.
        // finishLoadMore runs right after the request starts, so the footer closes before the
        // response, while the waiting dialog stays up until it arrives.
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (isOver) {
                UIUtils.showToast("已经到达底部");
                refreshLayout.finishLoadMore();//结束加载刷新
                return;
            }
            ++pageNO;
            getMoreData();
            refreshLayout.finishLoadMore();//结束加载刷新
        });
        iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "knowledge_list_style");
                // Flips the mode, sets the icon for the current mode and rebuilds the list with
                // the matching layout manager and adapter.
                listing = !listing;
                if (listing) {
                    iv_switch.setImageResource(R.drawable.knowledge_doufukuai);
                } else {
                    iv_switch.setImageResource(R.drawable.knowledge_liebiao);
                }
                initReclycle();
            }
        });
        // The right-hand title action opens DownloadAcitvity.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToActivity(DownloadAcitvity.class);
            }
        });
    }


    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_field;
    }

    @Override
    protected SelectDataPresenter createPresenter() {
        return new SelectDataPresenter(this);
    }

    /**
     * Hides the list and shows the empty view; isNetErrorTip on the message chooses between the
     * network-error text and image and the no-data ones.
     */
    private void setEmptyIU(String errorMsg) {
        smartrefreshlayout.setVisibility(View.INVISIBLE);
        llEmpty.setVisibility(View.VISIBLE);
        if (LinkerApplication.getInstance().isNetErrorTip(errorMsg)) {
            tvError.setText("网络错误");
            ivError.setBackgroundResource(R.mipmap.bg_net_error);
        } else {
            tvError.setText("暂无数据");
            ivError.setBackgroundResource(R.mipmap.bg_no_data);
        }
    }

    /**
     * Disposes the product-search subscription before the base teardown, so no debounced value
     * arrives after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
