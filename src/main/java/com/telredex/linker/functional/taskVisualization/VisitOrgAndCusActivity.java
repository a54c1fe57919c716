/*
 * Shows visit statistics either for terminals or for customers, depending on the "from" intent
 * extra. initAny sets the titles for the chosen mode, prepares the pie chart and its palette, and
 * then requests statistics filtered by the region, date range, user list and scene type held in
 * static fields of VisualizationActivity2. The presenter's reply arrives in handleMessage, which
 * fills three count and progress-bar rows. It also rebuilds the parties and baifenbi arrays that
 * setPieData turns into pie slices, or shows an empty image when the type breakdown is missing or
 * empty.
 */
package com.telredex.linker.functional.taskVisualization;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityVisitOrgBinding;
import com.telredex.linker.functional.taskVisualization.bean.TaskStatisticsCusDBean;
import com.telredex.linker.functional.taskVisualization.bean.TaskStatisticsOrgDBean;
import com.telredex.linker.ui.activity_.sell.utils.MpUtil;
import com.telredex.linker.utils.OrgEnglishToChinese;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitOrgAndCusActivity extends BaseActivity<ActivityVisitOrgBinding, VisualizationPresenter> implements IView {
    private MpUtil mpUtil;
    /**
     * Holds the intent extra: "bfOrgSum" selects terminal mode, and any other value, including
     * null, selects customer mode.
     */
    private String from;
    /**
     * Holds the slice labels and their fractions. handleMessage replaces both arrays with arrays
     * of the same length before each setPieData call, because setPieData indexes them in parallel.
     */
    private String[] parties = {"医院终端量", "药店终端量", "诊所终端量", "分销终端量", "商业终端量", "商超终端量"};
    private float[] baifenbi = {100f};
    /**
     * Holds the slice palette, which AddALotOfColors replaces before any chart data is set.
     */
    ArrayList<Integer> colors = new ArrayList<>();

    @Override
    protected void initAny() {
        TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        from = getIntent().getStringExtra("from");
        if ("bfOrgSum".equals(from)) {
            vb.tvZhanbiTitle.setText("终端类型占比");
            tvTitle.setText("拜访终端");
            vb.tvFinishTitle.setText("完成终端量");
            vb.tvIncompleteTitle.setText("未完成终端量");
            vb.tvIngTitle.setText("进行中终端量");
        } else {
            vb.tvZhanbiTitle.setText("客户类型占比");
            tvTitle.setText("涉及客户");
            vb.tvFinishTitle.setText("完成客户量");
            vb.tvIncompleteTitle.setText("未完成客户量");
            vb.tvIngTitle.setText("进行中客户量");
        }
        //图表
        mpUtil = new MpUtil();
        // The colours are built before the chart is initialised and before any request is sent, so
        // they are ready when setPieData first runs.
        AddALotOfColors();
        mpUtil.initPie(vb.pieChart, 10);
        vb.pieChart.setRotationEnabled(true);
        requestData();
    }

    private void requestData() {
        // Type 101 leads to terminal statistics and 102 to customer statistics; handleMessage
        // switches on the same two codes.
        if ("bfOrgSum".equals(from)) {
            requestOrgOrCusStatistics(101);
        } else {
            requestOrgOrCusStatistics(102);
        }
    }

    /**
     * 请求终端或客户统计
     */
    private void requestOrgOrCusStatistics(int type) {
        Map<String, Object> params = new HashMap<>();
        // Only the most specific region is sent: areaId if set, otherwise cityId, otherwise
        // provinceId, otherwise no region key at all.
        if (!TextUtils.isEmpty(VisualizationActivity2.areaIdVisualization)) {
            params.put("areaId", VisualizationActivity2.areaIdVisualization);
        } else if (!TextUtils.isEmpty(VisualizationActivity2.cityIdVisualization)) {
            params.put("cityId", VisualizationActivity2.cityIdVisualization);
        } else if (!TextUtils.isEmpty(VisualizationActivity2.provinceIdVisualization)) {
            params.put("provinceId", VisualizationActivity2.provinceIdVisualization);
        }

        // The dates are widened to whole days, so a start day D becomes "D 00:00:00" and an end
        // day E becomes "E 23:59:59".
        params.put("fromDate", VisualizationActivity2.startSelectDateYMDToServiceVisualization + " 00:00:00");
        params.put("toDate", VisualizationActivity2.endSelectDateYMDToServiceVisualization + " 23:59:59");
        params.put("userIdList", VisualizationActivity2.teamUserIdListVisualization);
        params.put("sceneType", VisualizationActivity2.sceneTypeVisualization);
        // The params map travels both in msg.obj and as a separate argument to
        // getOrgCusStatisticsInfo.
        Message msg = Message.obtain(this);
        msg.obj = params;
        showLoading();
        mPresenter.getOrgCusStatisticsInfo(msg, type, params);
    }

    @Override
    protected boolean statusTransparent() {
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        // what must equal the type code that was requested; any other code is ignored.
        switch (message.what) {
            case 101:
                TaskStatisticsOrgDBean orgDBean = (TaskStatisticsOrgDBean) message.obj;
                vb.tvBfOrgSum.setText("拜访终端总量：" + orgDBean.getVisitNum());

                vb.tvFinishNum.setText("" + orgDBean.getTaskCompleteOrgNum());
                // Each progress bar uses the visit total as its maximum, so a bar shows its count
                // as a share of all visits; for example, 30 completed out of 120 fills a quarter
                // of the bar.
                vb.pbFinishNum.setMax(orgDBean.getVisitNum());
                vb.pbFinishNum.setProgress(orgDBean.getTaskCompleteOrgNum());

                vb.tvIncompleteNum.setText("" + orgDBean.getTaskNotCompleteOrgNum());
                vb.pbIncompleteNum.setMax(orgDBean.getVisitNum());
                vb.pbIncompleteNum.setProgress(orgDBean.getTaskNotCompleteOrgNum());

                vb.tvIngNum.setText("" + orgDBean.getTaskDoingOrgNum());
                vb.pbIngNum.setMax(orgDBean.getVisitNum());
                vb.pbIngNum.setProgress(orgDBean.getTaskDoingOrgNum());

                List<TaskStatisticsOrgDBean.OrgByTypeListBean> orgByTypes = orgDBean.getOrgByTypeList();
                // A null or empty breakdown hides the chart and shows the empty image, and the
                // previous pie data is left untouched.
                if (orgByTypes != null && orgByTypes.size() > 0) {
                    vb.ivEmpty.setVisibility(View.GONE);
                    vb.pieChart.setVisibility(View.VISIBLE);
                    parties = new String[orgByTypes.size()];
                    baifenbi = new float[orgByTypes.size()];
                    for (int i = 0; i < orgByTypes.size(); i++) {
                        parties[i] = orgByTypes.get(i).getOrgTypeName();
                        String rate = orgByTypes.get(i).getRate();
                        // Rates arrive as percentage strings and are scaled to fractions, so "25"
                        // becomes 0.25. A null rate leaves the slot at 0, which setPieData then
                        // drops, and a non-numeric rate makes Float.parseFloat throw
                        // NumberFormatException.
                        if (rate != null) {
                            float f = Float.parseFloat(rate);
                            baifenbi[i] = f * 0.01f;
                        }
                    }
                    setPieData();
                } else {
                    vb.ivEmpty.setVisibility(View.VISIBLE);
                    vb.pieChart.setVisibility(View.GONE);
                }
                break;
            case 102:
                // Customer mode follows the terminal case but uses the customer total and the
                // customer counts.
                TaskStatisticsCusDBean cusDBean = (TaskStatisticsCusDBean) message.obj;
                vb.tvBfOrgSum.setText("涉及客户总量：" + cusDBean.getCusNum());

                vb.tvFinishNum.setText("" + cusDBean.getTaskCompleteCusNum());
                vb.pbFinishNum.setMax(cusDBean.getCusNum());
                vb.pbFinishNum.setProgress(cusDBean.getTaskCompleteCusNum());

                vb.tvIncompleteNum.setText("" + cusDBean.getTaskNotCompleteCusNum());
                vb.pbIncompleteNum.setMax(cusDBean.getCusNum());
                vb.pbIncompleteNum.setProgress(cusDBean.getTaskNotCompleteCusNum());

                vb.tvIngNum.setText("" + cusDBean.getTaskDoingCusNum());
                vb.pbIngNum.setMax(cusDBean.getCusNum());
                vb.pbIngNum.setProgress(cusDBean.getTaskDoingCusNum());

                List<TaskStatisticsCusDBean.CusByTypeListBean> cusByTypes = cusDBean.getCusByTypeList();
                if (cusByTypes != null && cusByTypes.size() > 0) {
                    vb.ivEmpty.setVisibility(View.GONE);
                    vb.pieChart.setVisibility(View.VISIBLE);
                    parties = new String[cusByTypes.size()];
                    baifenbi = new float[cusByTypes.size()];
                    for (int i = 0; i < cusByTypes.size(); i++) {
                        // Customer type names pass through OrgEnglishToChinese before they become
                        // labels, whereas terminal type names are used as received.
                        parties[i] = OrgEnglishToChinese.INSTANCE.eToC(cusByTypes.get(i).getCusTypeName());
                        String rate = cusByTypes.get(i).getRate();
                        float f = 0;
                        if (rate != null) {
                            f = Float.parseFloat(rate);
                            baifenbi[i] = f * 0.01f;
                        }
                    }
                    setPieData();
                } else {
                    vb.ivEmpty.setVisibility(View.VISIBLE);
                    vb.pieChart.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 拜访情况
     */
    private void setPieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < parties.length; i++) {
            // Types with a zero fraction get no slice. Colours are applied to the remaining
            // entries in order, so a skipped type shifts the colours of the types after it.
            if (baifenbi[i] != 0)
                entries.add(new PieEntry(baifenbi[i], parties[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "销量");
        //设置间隔
        dataSet.setSliceSpace(3f);
        //点击某一块会往外移（长出一块）
        dataSet.setSelectionShift(5f);
        //设置各个数据的颜色
        dataSet.setColors(colors);
        //线起点的偏移百分比
        dataSet.setValueLinePart1OffsetPercentage(80f);
        //线的第一部分
        dataSet.setValueLinePart1Length(0.6f);
        //线的第二部分
        dataSet.setValueLinePart2Length(0.4f);
        //线的颜色
        dataSet.setValueLineColor(Color.parseColor("#707070"));

        //设置数值显示在饼图外面
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //设置饼图
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        //设置百分比的字体大小
        pieData.setValueTextSize(11);
        //设置百分比的字体颜色
        pieData.setValueTextColor(Color.parseColor("#707070"));
        //填充数据
        vb.pieChart.setData(pieData);

        // 清除高亮
        vb.pieChart.highlightValues(null);
        // 刷新
        vb.pieChart.invalidate();
    }

    @Override
    protected VisualizationPresenter getPresenter() {
        return new VisualizationPresenter();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    /**
     * 添加颜色
     */
    private void AddALotOfColors() {
        // The six fixed colours come first, so the first six slices use them. The MPAndroidChart
        // ColorTemplate palettes and holo blue follow for datasets with more types, and the
        // dataset cycles back to the start if there are more slices than colours.
        colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#218FFF"));
        colors.add(Color.parseColor("#05B999"));
        colors.add(Color.parseColor("#FFD325"));

        colors.add(Color.parseColor("#15677F"));
        colors.add(Color.parseColor("#f5447d"));
        colors.add(Color.parseColor("#a020f0"));

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
    }

}
