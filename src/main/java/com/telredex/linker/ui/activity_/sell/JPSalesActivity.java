/*
 * Shows how products of one category sold for an organisation over one calendar year, as a line
 * chart and a percentage pie chart, and lets the user narrow the view to a month range within that
 * year. Loading runs as a chain of network calls: requestBpLei fetches the category,
 * requestDpSales fetches monthly totals, requestJp fills the static candidate list
 * AppConst.SELECT_PRODUCT_LIST_JP and preselects up to three products into
 * AppConst.SELECT_PRODUCT_LIST_Z, and showSelectJpAndRequstSales then requests per-product monthly
 * sales for drawing. Every percentage divides a product's sales over the months in whichMonth by
 * dpSumSalesMouth, the total over those same months. The two static lists and
 * AppConst.lineCharData outlive this screen until onDestroy clears them.
 */
package com.telredex.linker.ui.activity_.sell;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.sell.bean.JpPaiHangBean;
import com.telredex.linker.ui.activity_.sell.gson.DpSumEveryMBean;
import com.telredex.linker.ui.activity_.sell.gson.JpListBean;
import com.telredex.linker.ui.activity_.sell.gson.MouthSalesBean;
import com.telredex.linker.ui.activity_.sell.gson.SelectedProductSalesEveryMBean;
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.ui.activity_.sell.utils.MpUtil;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.UrlHelper;
import com.telredex.linker.utils.bean.Product;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter-free screen; onClick serves the views that registered this activity as their listener,
 * and network callbacks update fields and views directly.
 */
public class JPSalesActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_org_name;
    private TextView tv_1m;
    private TextView tv_3m;
    private TextView tv_6m;
    private TextView tv_12m;
    private TextView tv_bp;
    private TextView tv_select_jp;
    private PieChart pieChart;
    private LineChart lineChart;
    private LinearLayout ll_no_data;
    private LinearLayout ll_time;
    private TextView tv_duration;
    //每个月的总销量
    private List<MouthSalesBean> dpSalesOneYear;
    private MpUtil mpUtil;
    private int selectMouth = 3;
    private String productId;
    private int year;
    private String productName = "";
    private String orgName = "";
    /**
     * Parallel to baifenbi: parties[i] labels baifenbi[i]. showPie rebuilds both with the same
     * length and setPieData indexes both by one counter. The defaults, a single "其他" entry at 100,
     * are what the share screen gets if showPie has not yet run.
     */
    private String[] parties = {"其他"};
    private float[] baifenbi = {100.0f};
    private String productClass = "";
    private int color_black;
    private int color_white;
    /**
     * Month numbers (1 to 12) of the current range in ascending order. requestBpLei sets 1..12 and
     * the picker's confirm sets a sub-range. Every "sum over the range" loops over this array, so
     * it must be set before dpSales has data.
     */
    private int[] whichMonth;
    /**
     * Denominator of all percentages: dpSales summed over whichMonth. It is refreshed by
     * requestDpSales, by showPie and by the picker's confirm.
     */
    private double dpSumSalesMouth = 0;
    private List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX> productSalesList;
    private String whichMonthString;
    /**
     * Index-aligned palette: line series i takes colors.get(i), and pie slices take colors in the
     * order their entries are added. AddALotOfColors replaces this list in initView.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Y-axis bounds passed to mpUtil.initChart and to the share screen. Neither is reset, so
     * bigNumProduct only grows across redraws. SmallNumProduct starts at 0 and only drops if a
     * returned value is negative.
     */
    private double bigNumProduct;
    private double SmallNumProduct;
    /**
     * Cached monthly-total buckets for the current year. The picker reuses them to recompute
     * dpSumSalesMouth when only the month range changes.
     */
    private List<DpSumEveryMBean.DataBean.AggregationsBean.WhichMonthGroupBean.BucketsBean> dpSales = new ArrayList<>();
    private TimePickerView pvCustomTime;
    private TextView tv_end_time;
    private TextView tv_start_time;
    private TextView tv_end;          //结束按钮
    private TextView tv_start;        //开始按钮
    private LinearLayout ll_start;   //开始选择（布局）
    private LinearLayout ll_end;     //结束选择（布局）
    private int flag = 1;  //开始1 结束2
    /**
     * Committed range, shown in tv_duration. startTimeSelect and endTimeSelect below hold the
     * picker's pending choice until confirm copies it here; 0 would mean nothing is committed.
     */
    private long endLongTimeToService = 0;
    private long startLongTimeToService = 0;
    private long startTimeSelect;
    private long endTimeSelect;
    /**
     * Ranking rows (name, percentage, factory, spec) rebuilt by showPie and handed to the share
     * screen.
     */
    private ArrayList<JpPaiHangBean> jpPaiHangBeanArrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jp_sales;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Falls back to 2020 when the caller passes no year. The year also names the index in
        // every query path, for example /jingpin_2020/_search.
        year = intent.getIntExtra("year", 2020);
        productName = intent.getStringExtra("productName");
        productId = intent.getStringExtra("productId");
        orgName = intent.getStringExtra("orgName");

        color_black = Color.parseColor("#ff707070");
        color_white = Color.parseColor("#ffffff");


        tv_title = findViewById(R.id.tv_title);
        tv_org_name = findViewById(R.id.tv_org_name);


        tv_1m = findViewById(R.id.tv_1m);
        tv_1m.setOnClickListener(this);

        tv_3m = findViewById(R.id.tv_3m);
        tv_3m.setOnClickListener(this);

        tv_6m = findViewById(R.id.tv_6m);
        tv_6m.setOnClickListener(this);

        tv_12m = findViewById(R.id.tv_12m);
        tv_12m.setOnClickListener(this);

        tv_bp = findViewById(R.id.tv_bp);

        tv_select_jp = findViewById(R.id.tv_select_jp);
        tv_select_jp.setOnClickListener(this);


        pieChart = findViewById(R.id.pieChart);
        lineChart = findViewById(R.id.lineChart);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_time = findViewById(R.id.ll_time);
        tv_duration = findViewById(R.id.tv_duration);


        // Twelve slots with month 1 at index 0, so a bucket with month key k lands at index k-1.
        // requestDpSales zeroes and refills these slots, and the line chart's total series reads
        // them.
        dpSalesOneYear = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            MouthSalesBean mouthSalesBean = new MouthSalesBean(i + 1, 0);
            dpSalesOneYear.add(mouthSalesBean);
        }

        mpUtil = new MpUtil();

        // Must run before any chart is drawn, because the line and pie code read colors by index.
        AddALotOfColors();


        // Only year, month and day are set, so the time of day stays at the current moment. For
        // year 2021 this gives 1 Jan 2021 as the start and 1 Dec 2021 as the end, which covers the
        // whole year at month granularity.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, year);
        calendar1.set(Calendar.MONTH, 0);
        calendar1.set(Calendar.DATE, 1);
        startLongTimeToService = calendar1.getTimeInMillis();


        Calendar calendarE = Calendar.getInstance();
        calendarE.set(Calendar.YEAR, year);
        calendarE.set(Calendar.MONTH, 11);
        calendarE.set(Calendar.DATE, 1);

        endLongTimeToService = calendarE.getTimeInMillis();

        // Seeds the pending values with the committed range, so the picker first opens on January
        // and December.
        startTimeSelect = startLongTimeToService;
        endTimeSelect = endLongTimeToService;


        tv_duration.setText(AndroidUtils.getYMTime(startLongTimeToService)
                + " 至 " + AndroidUtils.getYMTime(endLongTimeToService));


        // The ll_time listener dereferences pvCustomTime, tv_start_time and tv_end_time, which are
        // assigned only while this picker is built.
        initPickerTime();
    }

    @Override
    protected void initListener() {
        // Share button. The network paths show or hide it depending on whether there is data to
        // share.
        iv_right.setImageResource(R.drawable.fenxiang_bai);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the pie labels, percentages, palette, Y bounds and ranking rows as they
                // stand after the latest showPie and showAllLine, so the share screen mirrors the
                // last draw.
                Intent intent = new Intent(mContext, JPSalesShareActivity.class);
                intent.putExtra("parties", parties);
                intent.putExtra("baifenbi", baifenbi);
                intent.putExtra("colors", colors);
                intent.putExtra("bigNumProduct", bigNumProduct);
                intent.putExtra("SmallNumProduct", SmallNumProduct);
                intent.putExtra("jpPaiHangBeanArrayList", jpPaiHangBeanArrayList);
                intent.putExtra("productName", productName);
                intent.putExtra("orgName", orgName);
                intent.putExtra("tvDuration", tv_duration.getText().toString());
                startActivity(intent);
            }
        });

        // Reopening the picker drops any unconfirmed choice: when a committed range exists, the
        // pending values are reset to it. The wheel is then positioned on the start or the end,
        // depending on which tab flag says was last active.
        ll_time.setOnClickListener(v -> {
            if (startLongTimeToService != 0) {
                startTimeSelect = startLongTimeToService;
                endTimeSelect = endLongTimeToService;
            }
            //重新点击时，定位到上次选择的时间点上
            Calendar calendar1 = Calendar.getInstance();
            if (flag == 1) {
                if (startLongTimeToService == 0) {
                    calendar1.setTimeInMillis(startTimeSelect);
                } else {
                    calendar1.setTimeInMillis(startLongTimeToService);
                }
            } else {
                if (endLongTimeToService == 0) {
                    calendar1.setTimeInMillis(endTimeSelect);
                } else {
                    calendar1.setTimeInMillis(endLongTimeToService);
                }
            }
            pvCustomTime.setDate(calendar1);

            // The tab texts are refreshed from the same values, so they match the wheel position
            // set above.
            tv_start_time.setText(AndroidUtils.getYMTime(startLongTimeToService == 0 ? startTimeSelect : startLongTimeToService));
            tv_end_time.setText(AndroidUtils.getYMTime(endLongTimeToService == 0 ? endTimeSelect : endLongTimeToService));
            pvCustomTime.show();
        });
    }

    @Override
    protected void initData() {

        tv_title.setText("竞品销售");

        tv_org_name.setText(orgName);

        tv_bp.setText(productName);
        // Starts the request chain. Charts appear only after the category, totals and candidate
        // responses have all arrived.
        requestBpLei();
    }

    /**
     * First link of the chain. Reads the product's category and, when it is non-empty, resets the
     * range to the whole year and requests monthly totals. A failed request leaves the screen
     * unchanged.
     */
    private void requestBpLei() {
        EasyHttp.get(AppConst.BASE_URL + "api/principle/getProductCategory")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("productId", productId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject meta = jsonObject.getJSONObject("meta");

                            // getJSONObject, getBoolean and getString throw JSONException when a
                            // key is missing. The catch below then only prints it, and the chain
                            // stops.
                            boolean success = meta.getBoolean("success");
                            String message = meta.getString("message");

                            if (success) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                if (data != null) {
                                    productClass = data.getString("categories");

                                    // Sets the highlight of the month buttons only. The month
                                    // range used for the sums is set separately, just below, to
                                    // all twelve months.
                                    tv_3m.setTextColor(color_white);
                                    tv_3m.setBackgroundResource(R.drawable.bg_lvdi_10);

                                    tv_1m.setTextColor(color_black);
                                    tv_1m.setBackgroundResource(R.drawable.bg_huidi);

                                    tv_6m.setTextColor(color_black);
                                    tv_6m.setBackgroundResource(R.drawable.bg_huidi);

                                    tv_12m.setTextColor(color_black);
                                    tv_12m.setBackgroundResource(R.drawable.bg_huidi);

                                    // An empty category ends the chain here, so no totals or
                                    // charts are requested.
                                    if (!TextUtils.isEmpty(productClass)) {
                                        whichMonth = new int[12];
                                        for (int i = 0; i < 12; i++) {
                                            //这个查询时间之间的月份序号，
                                            // 因为目前查询时间范围都是一年，
                                            // 所以月份value为1到12；
                                            whichMonth[i] = i + 1;
                                        }
                                        whichMonthString = Arrays.toString(whichMonth);


                                        // Continues the chain; requestDpSales calls requestJp once
                                        // the totals arrive.
                                        requestDpSales(productClass);

                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * 某一竞品公司 全年 某类品总销量
     *
     * @param productClass
     */
    private void requestJp(String productClass, String typeName) {
        // Clears the shared competitor lists and hides sharing until this response repopulates
        // them.
        AppConst.SELECT_PRODUCT_LIST_JP.clear();
        AppConst.SELECT_PRODUCT_LIST_Z.clear();
        tv_select_jp.setText("暂无");
        iv_right.setVisibility(View.GONE);
        // The query is built from the year, the organisation and the category. The second argument
        // is null, and typeName is "" from the only caller shown.
        String createJpJson = JsonHelper.INSTANCE.createJpSalesJson(year, null, typeName, orgName, productClass);
        EasyHttp.post(UrlHelper.INSTANCE.getUrlEsJpSale() + "/tongfang/api/search/getEsQueryResult")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("requestUri", "/jingpin_" + year + "/_search")
                .params("queryJson", createJpJson)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        showEmpty();
                    }

                    @Override
                    public void onSuccess(String s) {

                        // The response carries a JSON object embedded as a string. Removing
                        // backslashes, turning "{" after a quote into a bare {, cutting the last
                        // two characters and adding } unwraps it. For example {"data":"{\"a\":1}"}
                        // becomes {"data":{"a":1}"}, then {"data":{"a":1}, then {"data":{"a":1}}.
                        // A reply shorter than two characters makes substring throw.
                        String replace = s.replace("\\", "");
                        String replace1 = replace.replace("\"{\"", "{\"");
                        String substring = replace1.substring(0, replace1.length() - 2);
                        String string = substring + "}";


                        Gson gson = new Gson();
                        JpListBean o = gson.fromJson(string, JpListBean.class);
                        JpListBean.MetaBean meta = o.getMeta();
                        boolean success = meta.isSuccess();
                        if (success) {
                            JpListBean.DataBean data = o.getData();
                            if (data != null) {
                                List<JpListBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBean> buckets
                                        = data.getAggregations().getProductName_group().getBuckets();

                                // Each bucket is one product name; sharing becomes available as
                                // soon as there is at least one.
                                if (buckets != null && buckets.size() > 0) {

                                    iv_right.setVisibility(View.VISIBLE);
                                    for (JpListBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBean bean : buckets) {
                                        Product product = new Product();
                                        product.setProductName(bean.getKey());
                                        // The product's factory, spec and id come from the first
                                        // top hit of the bucket. get(0) throws if a bucket has no
                                        // hits.
                                        product.setProductFactory(bean.getTop_team_hits().getHits().getHits().get(0).get_source().getProductFactory());
                                        product.setProductGuige(bean.getTop_team_hits().getHits().getHits().get(0).get_source().getProductGuige());
                                        product.setId(bean.getTop_team_hits().getHits().getHits().get(0).get_id());
                                        AppConst.SELECT_PRODUCT_LIST_JP.add(product);
                                    }

                                    // Preselects the first min(3, n) candidates, in response
                                    // order, into the shared selection. For example, five
                                    // candidates give the first three, and two candidates give
                                    // both.
                                    if (AppConst.SELECT_PRODUCT_LIST_JP.size() == 1) {
                                        AppConst.SELECT_PRODUCT_LIST_Z.add(AppConst.SELECT_PRODUCT_LIST_JP.get(0));
                                    } else if (AppConst.SELECT_PRODUCT_LIST_JP.size() == 2) {

                                        AppConst.SELECT_PRODUCT_LIST_Z.add(AppConst.SELECT_PRODUCT_LIST_JP.get(0));
                                        AppConst.SELECT_PRODUCT_LIST_Z.add(AppConst.SELECT_PRODUCT_LIST_JP.get(1));
                                    } else if (AppConst.SELECT_PRODUCT_LIST_JP.size() >= 3) {
                                        AppConst.SELECT_PRODUCT_LIST_Z.add(AppConst.SELECT_PRODUCT_LIST_JP.get(0));
                                        AppConst.SELECT_PRODUCT_LIST_Z.add(AppConst.SELECT_PRODUCT_LIST_JP.get(1));
                                        AppConst.SELECT_PRODUCT_LIST_Z.add(AppConst.SELECT_PRODUCT_LIST_JP.get(2));
                                    }
                                } else {
                                    iv_right.setVisibility(View.GONE);
                                    tv_select_jp.setText("暂无");
                                }

                                // Runs even when nothing was found. With an empty
                                // SELECT_PRODUCT_LIST_Z it blanks tv_select_jp, and
                                // showSelectAllJpSales skips its request because the candidate
                                // list is also empty.
                                showSelectJpAndRequstSales(false);
                            }
                        }
                    }
                });

    }


    /**
     * 某一竞品公司 全年 某类品 每月的总销量
     *
     * @param productClass
     */

    private void requestDpSales(String productClass) {
        // Clears only the candidate list. SELECT_PRODUCT_LIST_Z is cleared later by requestJp,
        // which this method calls once the totals arrive.
        AppConst.SELECT_PRODUCT_LIST_JP.clear();
        tv_select_jp.setText("暂无");
        iv_right.setVisibility(View.GONE);
        String createDpMouthSaleJson = JsonHelper.INSTANCE.createDpMouthSaleJson(year, orgName, productClass);
        EasyHttp.post(UrlHelper.INSTANCE.getUrlEsJpSale() + "/tongfang/api/search/getEsQueryResult")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("requestUri", "/jingpin_" + year + "/_search")
                .params("queryJson", createDpMouthSaleJson)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {

                        // Same string-to-object unwrapping as in requestJp.
                        String replace = s.replace("\\", "");
                        String replace1 = replace.replace("\"{\"", "{\"");
                        String substring = replace1.substring(0, replace1.length() - 2);
                        String string = substring + "}";

                        // Pre-check on the unwrapped text through JsonUtils before Gson parses it.
                        // A false result shows the empty state.
                        boolean status = JsonUtils.getFeedBackStatus(string);
                        if (status) {
                            Gson gson = new Gson();
                            DpSumEveryMBean o = gson.fromJson(string, DpSumEveryMBean.class);
                            DpSumEveryMBean.MetaBean meta = o.getMeta();
                            boolean success = meta.isSuccess();
                            if (success) {

                                DpSumEveryMBean.DataBean data = o.getData();
                                if (data != null) {
                                    // Old buckets are discarded and all twelve slots zeroed first,
                                    // so a month missing from the new response plots as 0 instead
                                    // of keeping the previous value.
                                    dpSales.clear();
                                    for (MouthSalesBean mouthSalesBean : dpSalesOneYear) {
                                        mouthSalesBean.setSales(0);
                                    }
                                    dpSales.addAll(data.getAggregations().getWhichMonth_group().getBuckets());
                                    if (dpSales != null && dpSales.size() > 0) {

                                        for (DpSumEveryMBean.DataBean.AggregationsBean.WhichMonthGroupBean.BucketsBean bean : dpSales) {
                                            // A bucket keyed 4 with value 120 sets index 3 to 120.
                                            // A key outside 1..12 throws
                                            // IndexOutOfBoundsException.
                                            dpSalesOneYear.get(bean.getKey() - 1).setSales((float) bean.getSalesCount().getValue());
                                        }
                                        // Computed before requestJp because every later percentage
                                        // divides by this total.
                                        dpSumSalesMouth = getDurationDpSales(dpSales);

                                        requestJp(productClass, "");
                                    } else {
                                        showEmpty();
                                    }
                                }
                            }
                        } else {
                            showEmpty();
                        }
                    }
                });
    }

    //中端企业 某一竞品公司 每月 总销量
    private double getDurationDpSales(List<DpSumEveryMBean.DataBean.AggregationsBean.WhichMonthGroupBean.BucketsBean> dpSales) {
        // Adds up only the buckets whose month key appears in whichMonth. For example, whichMonth
        // [3, 4, 5] with buckets {3:10, 5:20, 7:5} gives 30. Null or empty input gives 0, which
        // showPie treats as no data.
        double daoQiMouth = 0;

        if (dpSales != null && dpSales.size() > 0) {
            //查询 当前时间范围内的 所有 每月 的销量
            for (int i = 0; i < whichMonth.length; i++) {
                int month = whichMonth[i];

                for (DpSumEveryMBean.DataBean.AggregationsBean.WhichMonthGroupBean.BucketsBean bean : dpSales) {
                    if (month == bean.getKey()) {
                        daoQiMouth = daoQiMouth + bean.getSalesCount().getValue();
                    }
                }
            }
            return daoQiMouth;
        } else {
            return daoQiMouth;
        }
    }


    /**
     * Fetches per-month sales for the products in selectJpString, a bracketed list of quoted
     * names. When updateLine is true only the pie is redrawn and the line chart keeps its previous
     * series, which is how a range change within the same year is applied.
     */
    private void requestEveryMouthSales(boolean updateLine, String selectJpString) {
        String everyMouthSales = JsonHelper.INSTANCE.createEveryMouthSales(year, selectJpString, orgName);
        EasyHttp.post(UrlHelper.INSTANCE.getUrlEsJpSale() + "/tongfang/api/search/getEsQueryResult")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("requestUri", "/jingpin_" + year + "/_search")
                .params("queryJson", everyMouthSales)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        showEmpty();
                    }

                    @Override
                    public void onSuccess(String s) {
                        String replace = s.replace("\\", "");
                        String replace1 = replace.replace("\"{\"", "{\"");
                        String substring = replace1.substring(0, replace1.length() - 2);
                        String string = substring + "}";


                        Gson gson = new Gson();
                        SelectedProductSalesEveryMBean o = gson.fromJson(string, SelectedProductSalesEveryMBean.class);
                        SelectedProductSalesEveryMBean.MetaBean meta = o.getMeta();
                        boolean success = meta.isSuccess();
                        if (success) {
                            SelectedProductSalesEveryMBean.DataBean data = o.getData();
                            if (data != null) {
                                productSalesList = data.getAggregations().getProductName_group().getBuckets();
                                if (productSalesList != null && productSalesList.size() > 0) {


                                    // The line chart always plots all twelve months; the pie uses
                                    // only the months in whichMonth.
                                    if (!updateLine)
                                        showAllLine();
                                    showPie();


                                } else {
                                    // No rows for the selection: both charts and the share button
                                    // are hidden, but ll_no_data keeps whatever visibility it had.
                                    iv_right.setVisibility(View.GONE);
                                    lineChart.setVisibility(View.GONE);
                                    pieChart.setVisibility(View.GONE);
                                }
                            } else {
                                showEmpty();
                            }
                        } else {
                            showEmpty();
                        }
                    }
                });
    }


    /**
     * Shared failure state for most error paths. It hides both charts and sharing and shows the
     * no-data layout.
     */
    private void showEmpty() {
        iv_right.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the whole line chart from productSalesList and dpSalesOneYear over all twelve
     * months, whatever whichMonth holds, and stores the result statically.
     */
    private void showAllLine() {
        lineChart.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);

        //设置Y轴最大值
        for (MouthSalesBean mouthSalesBean : dpSalesOneYear) {
            if (bigNumProduct < mouthSalesBean.getSales()) {
                bigNumProduct = mouthSalesBean.getSales();
            }
        }

        // The lower bound scans every product's monthly values; starting from 0, it moves only for
        // negative values.
        for (int i = 0; i < productSalesList.size(); i++) {

            List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> buckets = productSalesList.get(i).getWhichMonth_group().getBuckets();
            for (SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean bean : buckets) {

                if (SmallNumProduct > bean.getSalesCount().getValue()) {
                    SmallNumProduct = bean.getSalesCount().getValue();
                }
            }
        }
        // The int casts truncate; a maximum of 120.7 gives an axis bound of 120.
        mpUtil.initChart(lineChart, (int) bigNumProduct, (int) SmallNumProduct, true);


        List<ILineDataSet> dataSets = new ArrayList<>();
        // The extra pass (i equal to the list size) adds the total series. Each series starts as
        // 12 zero entries at x 0..11, so months absent from the response plot as 0.
        for (int i = 0; i < productSalesList.size() + 1; i++) {
            int color = colors.get(i);
            ArrayList<Entry> yValues = new ArrayList<>();

            for (int j = 0; j < 12; j++) {
                Entry entry = new Entry(j, 0);
                yValues.add(entry);
            }


            LineDataSet one = null;

            if (i < productSalesList.size()) {
                List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> buckets = productSalesList.get(i).getWhichMonth_group().getBuckets();
                for (SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean bean : buckets) {
                    // Month key k sets the entry at x = k-1, matching the slot layout of
                    // dpSalesOneYear.
                    yValues.get(bean.getKey() - 1).setY((float) bean.getSalesCount().getValue());
                }

                one = new LineDataSet(yValues, productSalesList.get(i).getKey());
            } else {
                // The total line takes colors.get(size + 1) and so skips index size. With three
                // products, the lines use colors 0, 1 and 2 and the total uses 4.
                color = colors.get(i + 1);
                for (MouthSalesBean bean : dpSalesOneYear) {
                    yValues.get(bean.getMouth() - 1).setY(bean.getSales());
                }

                one = new LineDataSet(yValues, "终端总销量");

            }
            one.setDrawCircles(false);   //设置点圆不显示
            one.setDrawValues(false);  //设置数字不显示
            mpUtil.initLineDataSet(one, color, LineDataSet.Mode.LINEAR);
            dataSets.add(one);

        }

        // Kept in static state, which onDestroy resets to null.
        AppConst.lineCharData = new LineData(dataSets);

        lineChart.setData(AppConst.lineCharData);
        lineChart.invalidate();
    }


    /**
     * Draws the same series through MpUtil's incremental helpers instead of building LineData
     * here, with the same bounds and the same color indexing as showAllLine, including size + 1
     * for the total.
     */
    private void showLine() {
        lineChart.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);

        for (MouthSalesBean bean : dpSalesOneYear) {
            if (bigNumProduct < bean.getSales()) {
                bigNumProduct = bean.getSales();
            }
        }

        for (int i = 0; i < productSalesList.size(); i++) {
            List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> buckets = productSalesList.get(i).getWhichMonth_group().getBuckets();
            for (SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean bean : buckets) {

                if (SmallNumProduct > bean.getSalesCount().getValue()) {
                    SmallNumProduct = bean.getSalesCount().getValue();
                }
            }
        }
        mpUtil.initChart(lineChart, (int) bigNumProduct, (int) SmallNumProduct, true);

        for (int i = 0; i < productSalesList.size(); i++) {
            List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> buckets = productSalesList.get(i).getWhichMonth_group().getBuckets();
            Integer color = colors.get(i);
            if (i == 0) {
                // The first product starts the chart; each later one is appended to it.
                mpUtil.showLineChart2(buckets, productSalesList.get(i).getKey(), color, lineChart);
            } else {
                mpUtil.addLineChart2(buckets, productSalesList.get(i).getKey(), color, lineChart);
            }
        }

        //显示中端的数据
        mpUtil.addLineChart3(dpSalesOneYear, "终端总销量", colors.get(productSalesList.size() + 1), lineChart);

        lineChart.invalidate();
    }

    /**
     * Fills parties, baifenbi and the ranking rows from productSalesList, then draws the pie. Each
     * slice is a product's share of the range total, plus a remainder slice.
     */
    private void showPie() {

        // Recomputed here because whichMonth may have changed since the totals were loaded.
        dpSumSalesMouth = getDurationDpSales(dpSales);

        // A zero total would make every share a division by zero, so that case hides the pie
        // instead.
        if (productSalesList != null && productSalesList.size() > 0 && dpSumSalesMouth != 0) {

            mpUtil.initPie(pieChart, 1400);
            pieChart.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);

            //中端 其他部分
            parties = new String[productSalesList.size() + 1];
            for (int i = 0; i < productSalesList.size(); i++) {
                parties[i] = productSalesList.get(i).getKey();
            }
            parties[productSalesList.size()] = "其他";

            baifenbi = new float[productSalesList.size() + 1];
            // Cleared so that ranking rows from an earlier draw do not pile up.
            jpPaiHangBeanArrayList.clear();
            float heBaifenbi = 0;
            for (int i = 0; i < productSalesList.size(); i++) {
                List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> buckets = productSalesList.get(i).getWhichMonth_group().getBuckets();


                double daoQiMouth = 0;
                //查询 当前时间范围内的 所有 每月 的销量
                for (int l = 0; l < whichMonth.length; l++) {

                    int month = whichMonth[l];
                    for (SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean bean : buckets) {

                        if (month == bean.getKey()) {

                            daoQiMouth = daoQiMouth + bean.getSalesCount().getValue();
                        }
                    }
                }

                // The product's sales over whichMonth as a percent of the range total. With a
                // total of 200 and product sales of 50, v is 25.0.
                double v = daoQiMouth / dpSumSalesMouth * 100;
                float baifenbiStr = (float) v;

                baifenbi[i] = baifenbiStr;
                heBaifenbi += baifenbiStr;


                //排行 百分比，公司，产品名称，规格；

                try {
                    // A product without a top hit throws inside this block. Only its ranking row
                    // is lost; its percentage was already stored above.
                    JpPaiHangBean jpPaiHangBean = new JpPaiHangBean();
                    jpPaiHangBean.setProductName(productSalesList.get(i).getKey());
                    jpPaiHangBean.setProductBaiFen(baifenbiStr);
                    SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.TopTeamHitsBean.HitsBeanXX.HitsBeanX.SourceBean source = productSalesList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source();
                    jpPaiHangBean.setProductCompany(source.getProductFactory());
                    jpPaiHangBean.setProductOption(source.getProductGuige());

                    jpPaiHangBeanArrayList.add(jpPaiHangBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The remainder after all listed products. With A at 25 and B at 15 the remainder is
            // 60; it goes negative if the listed products add up to more than the total.
            baifenbi[productSalesList.size()] = 100 - heBaifenbi;


            setPieData();
        } else {
            iv_right.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the selection text is handled here; the other registered views match no case.
        switch (v.getId()) {
            case R.id.tv_select_jp:
                // The selection screen opens only when there are candidates. Its return is handled
                // in onActivityResult under request code 1001.
                if (AppConst.SELECT_PRODUCT_LIST_JP.size() > 0) {
                    Intent intent = new Intent(this, SelectProductActivity_jpxs.class);
                    startActivityForResult(intent, 1001);
                } else {
                    tv_select_jp.setText("暂无");
                    iv_right.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setPieData() {
        ArrayList<PieEntry> yValues = new ArrayList<>();

        // Zero-percent entries get no slice. Later slices then take the next colors in the list,
        // so pie colors can differ from the line colors of the same product.
        for (int i = 0; i < parties.length; i++) {
            if (baifenbi[i] != 0) {
                yValues.add(new PieEntry(baifenbi[i], parties[i]));
            }
        }

        PieDataSet dataSet = new PieDataSet(yValues, "销量");
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(5);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.parseColor("#707070"));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        // The values are already percentages computed in showPie; the formatter only controls how
        // they are shown.
        pieData.setValueFormatter(new PercentFormatter());

        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.parseColor("#707070"));

        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void AddALotOfColors() {
        // Six fixed colors come first, followed by MPAndroidChart's template palettes and holo
        // blue. Order matters because both charts pick colors by index.
        colors = new ArrayList<>();
        colors.add(Color.parseColor("#218FFF"));
        colors.add(Color.parseColor("#05B999"));
        colors.add(Color.parseColor("#FFD325"));
        colors.add(Color.parseColor("#15677F"));
        colors.add(Color.parseColor("#f5447d"));
        colors.add(Color.parseColor("#a020f0"));

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the selection screen, whatever resultCode, rereads SELECT_PRODUCT_LIST_Z
        // and redraws both charts.
        if (requestCode == 1001) {
            showSelectJpAndRequstSales(false);

        }
    }

    /**
     * Turns the shared selection into the label text and the query list, then requests the
     * selected products' sales. Whether or not anything is selected, it also refreshes the
     * candidates' percentages through showSelectAllJpSales.
     */
    private void showSelectJpAndRequstSales(boolean updateLine) {

        if (AppConst.SELECT_PRODUCT_LIST_Z.size() > 0) {
            String selectProduct = "";
            for (Product bean : AppConst.SELECT_PRODUCT_LIST_Z) {
                // Names are joined with "、" and the trailing separator is cut below. Products A
                // and B give "A、B".
                selectProduct += bean.getProductName() + "、";
            }

            tv_select_jp.setText(selectProduct.substring(0, selectProduct.length() - 1));
            iv_right.setVisibility(View.VISIBLE);

            // Arrays.toString over the quoted names yields ["A", "B"], the list form the query
            // builder receives.
            String[] aa = new String[AppConst.SELECT_PRODUCT_LIST_Z.size()];
            for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST_Z.size(); i++) {
                aa[i] = "\"" + AppConst.SELECT_PRODUCT_LIST_Z.get(i).getProductName() + "\"";
            }
            requestEveryMouthSales(updateLine, Arrays.toString(aa));
        } else {
            // With nothing selected the label is blank and sharing is hidden. No sales request is
            // sent, so the charts keep their last state.
            tv_select_jp.setText("");
            iv_right.setVisibility(View.GONE);
        }

        showSelectAllJpSales();
    }

    /**
     * Requests monthly sales for every candidate and stores each candidate's share of the range
     * total on its matching Product in SELECT_PRODUCT_LIST_JP. It touches the charts only through
     * showEmpty on error.
     */
    private void showSelectAllJpSales() {
        if (AppConst.SELECT_PRODUCT_LIST_JP.size() > 0) {

            String[] aa = new String[AppConst.SELECT_PRODUCT_LIST_JP.size()];
            for (int i = 0; i < AppConst.SELECT_PRODUCT_LIST_JP.size(); i++) {
                aa[i] = "\"" + AppConst.SELECT_PRODUCT_LIST_JP.get(i).getProductName() + "\"";
            }

            String everyMouthSales = JsonHelper.INSTANCE.createEveryMouthSales(year, Arrays.toString(aa), orgName);
            EasyHttp.post(UrlHelper.INSTANCE.getUrlEsJpSale() + "/tongfang/api/search/getEsQueryResult")
                    .headers("Authorization", "Bearer " + AppConst.TOKEN)
                    .params("requestUri", "/jingpin_" + year + "/_search")
                    .params("queryJson", everyMouthSales)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            showEmpty();
                        }

                        @Override
                        public void onSuccess(String s) {
                            String replace = s.replace("\\", "");
                            String replace1 = replace.replace("\"{\"", "{\"");
                            String substring = replace1.substring(0, replace1.length() - 2);
                            String string = substring + "}";


                            Gson gson = new Gson();
                            SelectedProductSalesEveryMBean o = gson.fromJson(string, SelectedProductSalesEveryMBean.class);
                            SelectedProductSalesEveryMBean.MetaBean meta = o.getMeta();
                            boolean success = meta.isSuccess();
                            if (success) {
                                SelectedProductSalesEveryMBean.DataBean data = o.getData();
                                if (data != null) {
                                    List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX>
                                            jpSales = data.getAggregations().getProductName_group().getBuckets();

                                    if (jpSales != null && jpSales.size() > 0) {

                                        for (int i = 0; i < jpSales.size(); i++) {
                                            List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> buckets = jpSales.get(i).getWhichMonth_group().getBuckets();


                                            double daoQiMouth = 0;
                                            //查询 当前时间范围内的 所有 每月 的销量
                                            for (int j = 0; j < whichMonth.length; j++) {
                                                int month = whichMonth[j];
                                                for (SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean bean : buckets) {
                                                    if (month == bean.getKey()) {
                                                        daoQiMouth = daoQiMouth + bean.getSalesCount().getValue();
                                                    }
                                                }
                                            }
                                            // Double division, so a zero dpSumSalesMouth yields
                                            // Infinity or NaN rather than an exception.
                                            double v = daoQiMouth / dpSumSalesMouth * 100;
                                            float baifenbiStr = (float) v;
                                            jpSales.get(i).setBaifenbi(baifenbiStr);
                                        }

                                        //匹配选中竞品，填充数据
                                        for (SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX x : jpSales) {
                                            // Matched by product name; every candidate with that
                                            // name receives the value.
                                            for (Product product : AppConst.SELECT_PRODUCT_LIST_JP) {
                                                if (product.getProductName().equals(x.getKey())) {
                                                    product.baifenbi = x.getBaifenbi();
                                                }

                                            }
                                        }

                                    }
                                }
                            }

                        }
                    });
        }
    }


    /**
     * Builds the year-month dialog with start and end tabs. flag decides which tab the wheel
     * edits, and only confirm commits the pending values into the committed range and whichMonth.
     */
    private void initPickerTime() {
        // The builder's select callback is left empty. Pending values are written by
        // setTimeSelectChangeListener instead, as the wheel turns.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {

        }).setLayoutRes(R.layout.pickerview_time_start_end, v -> {
            final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
            tv_end_time = v.findViewById(R.id.tv_end_time);
            tv_end = v.findViewById(R.id.tv_end);

            tv_start_time = v.findViewById(R.id.tv_start_time);
            tv_start = v.findViewById(R.id.tv_start);

            ll_start = v.findViewById(R.id.ll_start);
            ll_end = v.findViewById(R.id.ll_end);

            // Parses the year and month texts shown in the dialog ("yyyy年MM月").
            tvConfirm.setOnClickListener(view -> {
                String startTime = tv_start_time.getText().toString().trim();
                String endTime = tv_end_time.getText().toString().trim();

                // Splitting on runs of non-digits turns "2021年03月" into ["2021", "03"], the year
                // and the month.
                String[] startSp = startTime.split("\\D+");
                String[] endSp = endTime.split("\\D+");

                // The range must stay inside one year, because each query targets the index of a
                // single year.
                if (Integer.parseInt(startSp[0]) == Integer.parseInt(endSp[0])) {
                    int month = Integer.parseInt(startSp[1]);
                    // From month 03 to month 05, diffMonth is 3 and whichMonth becomes [3, 4, 5].
                    // If the end is before the start, nothing is committed.
                    int diffMonth = Integer.parseInt(endSp[1]) - Integer.parseInt(startSp[1]) + 1;
                    if (Integer.parseInt(startSp[1]) <= Integer.parseInt(endSp[1])) {
                        startLongTimeToService = startTimeSelect;
                        endLongTimeToService = endTimeSelect;

                        tv_duration.setText(AndroidUtils.getYMTime(startLongTimeToService)
                                + " 至 " + AndroidUtils.getYMTime(endLongTimeToService));
                        pvCustomTime.dismiss();

                        whichMonth = new int[diffMonth];
                        for (int i = 0; i < diffMonth; i++) {
                            //这个查询时间之间的月份序号
                            whichMonth[i] = month + i;
                        }
                        whichMonthString = Arrays.toString(whichMonth);


                        // Recomputed from the cached totals of the current year. If the year
                        // changes, requestDpSales below refetches the totals and recomputes this
                        // value.
                        dpSumSalesMouth = getDurationDpSales(dpSales);

                        if (!TextUtils.isEmpty(productClass)) {
                            if (year != Integer.parseInt(startSp[0])) {
                                year = Integer.parseInt(startSp[0]);
                                // A new year reloads everything: the totals, the candidates, the
                                // selection and both charts.
                                requestDpSales(productClass);
                            } else {
                                // Within the same year only the pie and the candidate percentages
                                // are refreshed; the line chart keeps all twelve months.
                                showSelectJpAndRequstSales(true);
                            }

                        } else {
                            // requestBpLei resets whichMonth to all twelve months, so the chosen
                            // sub-range is not kept on this path.
                            requestBpLei();
                        }
                    } else {
                        UIUtils.showToast("开始时间必须小于等于结束时间", Toast.LENGTH_SHORT);
                    }
                } else {
                    UIUtils.showToast("不能跨年查询，请重新选择年份", Toast.LENGTH_SHORT);
                }
            });

            // Switching tabs moves the wheel to that side's pending value. Returning true consumes
            // the touch.
            ll_start.setOnTouchListener((v1, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    flag = 1;
                    tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_start.setTextColor(Color.parseColor("#FFFFFF"));

                    tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
                    tv_end.setTextColor(Color.parseColor("#05BA9A"));

                    ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
                    ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(startTimeSelect);
                    pvCustomTime.setDate(calendar1);
                }
                return true;
            });

            // Mirror of the start tab with flag 2, so wheel changes update the end value.
            ll_end.setOnTouchListener((v1, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    flag = 2;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(endTimeSelect);
                    pvCustomTime.setDate(calendar2);

                    tv_end_time.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_end.setTextColor(Color.parseColor("#FFFFFF"));

                    tv_start_time.setTextColor(Color.parseColor("#05BA9A"));
                    tv_start.setTextColor(Color.parseColor("#05BA9A"));

                    ll_end.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550);
                    ll_start.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005);
                }
                return true;
            });
        }).setTimeSelectChangeListener(date -> {
            // Writes to the start or end pending value according to flag. Nothing is committed
            // until confirm.
            String YMTime = AndroidUtils.getYMTime(date.getTime());
            if (flag == 1) {
                startTimeSelect = date.getTime();
                tv_start_time.setText(YMTime);
            } else {
                endTimeSelect = date.getTime();
                tv_end_time.setText(YMTime);

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        //默认选中开始时间
        tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
        tv_start.setTextColor(Color.parseColor("#FFFFFF"));

        tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
        tv_end.setTextColor(Color.parseColor("#05BA9A"));

        ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
        ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);
        // Matches the start tab highlighted above, so the first wheel change edits the start.
        // These views exist only because the layout callback captured them while the picker was
        // built.
        flag = 1;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection lists and chart data are static; clearing them keeps the next visit to
        // this screen from starting with stale products or lines.
        AppConst.SELECT_PRODUCT_LIST_JP.clear();
        AppConst.SELECT_PRODUCT_LIST_Z.clear();

        AppConst.lineCharData = null;
    }
}
