/*
 * Builds a shareable picture of a product's sales share from data passed in the starting Intent.
 * initData fills a pie chart, a line chart and a ranked list inside a scroll view, then makePic
 * renders that scroll view into a bitmap after a short delay. The bitmap replaces the live views
 * on screen and is what the share and save buttons pass on. Until that delayed task runs, the
 * bitmap field is null.
 */
package com.telredex.linker.ui.activity_.sell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.sell.bean.JpPaiHangBean;
import com.telredex.linker.ui.activity_.sell.utils.MpUtil;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.BitmapUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JPSalesShareActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back2;
    private PieChart pieChart;
    private LineChart lineChart;
    private TextView tv_product;
    private TextView tv_org;
    private TextView tv_time;
    private RecyclerView rv;
    /**
     * Slice labels and their percentages, matched by index; initData replaces both defaults with
     * the Intent arrays, and setPieData reads one percentage per label, so baifenbi must be at
     * least as long as parties.
     */
    private String []parties = new String[]{"其他"};
    private float []baifenbi = new float[]{100f};
    ArrayList<Integer> colors = new ArrayList<Integer>();
    /**
     * Line chart bounds, read from the Intent with defaults 3000 and 0 and truncated to int in
     * showAllLine.
     */
    private double bigNumProduct;
    private double SmallNumProduct;
    private MpUtil mpUtil;
    /**
     * Backing list the adapter was built on; initData refills it in place, so notifyDataSetChanged
     * is enough for the rows to update.
     */
    private ArrayList<JpPaiHangBean> list = new ArrayList<>();
    private MyAdapter myAdapter;
    private ArrayList<JpPaiHangBean> jpPaiHangBeanArrayList;
    private View fl_bg;
    private LinearLayout ll_data;
    private ImageView iv_share;
    private LinearLayout ll_weixin;
    private LinearLayout ll_save_pic;
    private AlphaAnimation alphaAniShow;
    private AlphaAnimation alphaAniHide;
    private NestedScrollView sv;
    /**
     * Snapshot of the scroll view made in makePic, owned by this screen and recycled in onDestroy.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jp_sales_share;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        pieChart = findViewById(R.id.pieChart);
        lineChart = findViewById(R.id.lineChart);
        tv_product = (TextView) findViewById(R.id.tv_product);
        tv_org = (TextView) findViewById(R.id.tv_org);
        tv_time = (TextView) findViewById(R.id.tv_time);
        rv = (RecyclerView) findViewById(R.id.rv);
        fl_bg = findViewById(R.id.fl_bg);
        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        sv = (NestedScrollView) findViewById(R.id.sv);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        ll_save_pic = (LinearLayout) findViewById(R.id.ll_save_pic);
        iv_back2 = (ImageView) findViewById(R.id.iv_back2);

        alphaAnimation();
        mpUtil = new MpUtil();

        initAdapter();
    }

    private void initAdapter() {
        myAdapter = new MyAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(myAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Each extra replaces its field outright, so the caller must pass parties, baifenbi and
        // colors, since setPieData uses them without a null check.
        parties = intent.getStringArrayExtra("parties");
        baifenbi = intent.getFloatArrayExtra("baifenbi");
        colors = intent.getIntegerArrayListExtra("colors");
        bigNumProduct = intent.getDoubleExtra("bigNumProduct", 3000);
        SmallNumProduct = intent.getDoubleExtra("SmallNumProduct", 0);
        String tvDuration = intent.getStringExtra("tvDuration");
        String productName = intent.getStringExtra("productName");
        String orgName = intent.getStringExtra("orgName");
        tv_product.setText(productName);
        tv_org.setText(orgName);
        tv_time.setText(tvDuration);

        // The ranking is optional: when it is null or empty the list stays empty and no rows show.
        jpPaiHangBeanArrayList = (ArrayList<JpPaiHangBean>)intent.getSerializableExtra("jpPaiHangBeanArrayList");
        if(jpPaiHangBeanArrayList!=null && jpPaiHangBeanArrayList.size()>0){
            // Sorts by productBaiFen descending by comparing the second bean against the first,
            // e.g. 12.5, 40, 7 becomes 40, 12.5, 7, so adapter position equals rank.
            Collections.sort(jpPaiHangBeanArrayList, new Comparator<JpPaiHangBean>() {
                @Override
                public int compare(JpPaiHangBean bean1, JpPaiHangBean bean2) {
                    //降序
                    Float o1 = bean1.getProductBaiFen();
                    return Float.valueOf(bean2.getProductBaiFen()).compareTo(o1);

                }
            });
            list.clear();
            list.addAll(jpPaiHangBeanArrayList);
            myAdapter.notifyDataSetChanged();
        }


        showPie();
        showAllLine();


        makePic();
    }

    /**
     * Shows a waiting dialog and, 200 ms later on this thread's looper, draws sv into a bitmap,
     * shows it in iv_share, hides sv and fades fl_bg in; the delay lets the freshly filled charts
     * and list lay out before they are captured.
     */
    private void makePic() {
        showWaitingDialog("生成中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                hideWaitingDialog();
                bitmap = BitmapUtils.INSTANCE.getBitmapByView(sv);
                iv_share.setImageBitmap(bitmap);
                sv.setVisibility(View.GONE);
                fl_bg.startAnimation(alphaAniShow);
                fl_bg.setVisibility(View.VISIBLE);
            }
        }, 200);
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Fade-in runs 500 ms from transparent to opaque; the fade-out runs one second the other way.
     */
    private void alphaAnimation() {
        alphaAniShow = new AlphaAnimation(0, 1);
        alphaAniShow.setDuration(500);
        alphaAniHide = new AlphaAnimation(1, 0);
        alphaAniHide.setDuration(1000);
    }

    @Override
    protected void initListener() {
        iv_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        tv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Both buttons pass the field bitmap, which is set only once makePic's delayed task has
        // run.
        ll_weixin.setOnClickListener(view -> LinkerHelper.shareImageToWx(mContext, "", bitmap, "" ,"bitmapNotRecycle", 0));
        ll_save_pic.setOnClickListener(view -> ImageUtils.saveImageToGallery2(mContext, bitmap, null));

    }

    /**
     *  饼图
     */
    private void showPie() {
        mpUtil.initPie(pieChart, 10);
        pieChart.setRotationEnabled(false);

        //清除动画
        pieChart.clearAnimation();

        //填充数据
        setPieData();
    }

    /**
     * Adds a slice only for a non-zero percentage, and colours are applied in order to the kept
     * slices, e.g. percentages 50, 0, 50 give two slices coloured with colors 0 and 1.
     */
    private void setPieData() {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        for (int i = 0; i < parties.length; i++) {
            if(baifenbi[i]!=0){
                yValues.add(new PieEntry(baifenbi[i], parties[i]));
            }
        }

        //y轴的集合 pie饼状图
        PieDataSet pieDataSet = new PieDataSet(yValues, "销量");
        pieDataSet.setSliceSpace(3f);//设置饼块之间的间隔
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLinePart1Length(0.6f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setValueLineColor(Color.parseColor("#707070"));
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //pie饼状图实现 通过PiedDataSet加载
        PieData pieData = new PieData(pieDataSet);

        pieData.setValueFormatter(new PercentFormatter());//设置百分比
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.parseColor("#707070"));
        //绘制饼状图
        pieChart.setData(pieData);
        //取消 highlight 高亮
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     *  总销量 折线图
     */
    private void showAllLine() {

        // Bounds are truncated to int, e.g. 2999.9 becomes 2999; the data is the static
        // AppConst.lineCharData, so the chart shows whatever series was stored there before this
        // screen opened.
        lineChart.setVisibility(View.VISIBLE);
        mpUtil.initChart2(lineChart, (int) bigNumProduct, (int) SmallNumProduct, true);
        lineChart.setData(AppConst.lineCharData);
        lineChart.invalidate();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once recycled, the bitmap must not be drawn or shared again.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Binds each ranking bean to a row; the first three positions show medal icons, the rest a
     * 1-based number, e.g. position 3 shows 4.
     */
    class MyAdapter extends BaseQuickAdapter<JpPaiHangBean, BaseViewHolder> {

        public MyAdapter(List<JpPaiHangBean> list) {
            super(R.layout.item_product_paiming,list);
        }

        @Override
        protected void convert(BaseViewHolder helper, JpPaiHangBean bean) {
            float productBaiFen =bean.getProductBaiFen();

            // The percentage is rounded to one decimal, e.g. 12.345 becomes round(123.45) = 123,
            // then 12.3, shown as 12.3%.
            helper.setText(R.id.tv_product,bean.getProductName()+"("+bean.getProductOption()+")")
                    .setText(R.id.tv_factory,bean.getProductCompany())
                    .setText(R.id.tv_bfb,Math.round(productBaiFen * 10) / 10.0f +"%");

            TextView  tv_paiming = (TextView)helper.getView(R.id.tv_paiming);
            ImageView iv_paiming = (ImageView) helper.getView(R.id.iv_paiming);
            // Rank comes from the bean's place in the adapter list, which initData sorted
            // descending, so position 0 holds the largest share.
            int itemPosition = getItemPosition(bean);
            switch (itemPosition){
                case 0:
                    iv_paiming.setVisibility(View.VISIBLE);
                    tv_paiming.setVisibility(View.GONE);
                    iv_paiming.setImageResource(R.mipmap.icon_first);
                    break;
                case 1:
                    iv_paiming.setVisibility(View.VISIBLE);
                    tv_paiming.setVisibility(View.GONE);
                    iv_paiming.setImageResource(R.mipmap.icon_scend);
                    break;
                case 2:
                    iv_paiming.setVisibility(View.VISIBLE);
                    tv_paiming.setVisibility(View.GONE);
                    iv_paiming.setImageResource(R.mipmap.icon_thrid);
                    break;
                default:
                    iv_paiming.setVisibility(View.GONE);
                    tv_paiming.setVisibility(View.VISIBLE);
                    tv_paiming.setText(""+(getItemPosition(bean)+1));
                    break;
            }
        }


    }
}
