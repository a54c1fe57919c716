/*
 * Shows one sales record, passed in the intent as a serializable FinalPaySalesDetailBean under
 * "data", by filling each label from a bean getter. initAny binds the views, wires the back button
 * to finish, and calls showUI only when a bean is present. A missing value shows as "-". For most
 * text fields that means null, and for the numeric fields it means 0.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.databinding.ActivitySalesDetailBinding;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPaySalesDetailBean;

/**
 * 销售记录详情页
 */
public class SalesDetailActivity extends BaseActivity<ActivitySalesDetailBinding, BasePresenter> {
    TextView tvLxId;
    TextView tvLxTime;
    TextView tvSalesMoney;
    TextView tvJyDate;
    TextView tvJyNum;
    TextView tvSy;
    TextView Cpmc;
    TextView tvCpgg;
    TextView tvSccj;
    TextView tvXtyy;
    TextView tvYyjb;
    TextView tvYydq;
    TextView tvDfsq;
    TextView tvDbxm;
    TextView tvKfz;
    TextView tvDbgs;
    TextView tvGszg;
    TextView tvFxz;
    TextView tvFxjl;
    TextView tvRemarks;
    TextView tvPh;
    ImageView ivBack;
    private FinalPaySalesDetailBean bean;

    @Override
    protected void initAny() {
        ivBack = findViewById(R.id.iv_back);
        tvLxId = findViewById(R.id.tv_lx_id);
        tvLxTime = findViewById(R.id.tv_lx_time);
        tvSalesMoney = findViewById(R.id.tv_sales_money);
        tvJyDate = findViewById(R.id.tv_jy_date);
        tvJyNum = findViewById(R.id.tv_jy_num);
        tvSy = findViewById(R.id.tv_sy);
        Cpmc = findViewById(R.id._cpmc);
        tvCpgg = findViewById(R.id.tv_cpgg);
        tvSccj = findViewById(R.id.tv_sccj);
        tvXtyy = findViewById(R.id.tv_xtyy);
        tvYyjb = findViewById(R.id.tv_yyjb);
        tvYydq = findViewById(R.id.tv_yydq);
        tvDfsq = findViewById(R.id.tv_dfsq);
        tvDbxm = findViewById(R.id.tv_dbxm);
        tvKfz = findViewById(R.id.tv_kfz);
        tvDbgs = findViewById(R.id.tv_dbgs);
        tvGszg = findViewById(R.id.tv_gszg);
        tvFxz = findViewById(R.id.tv_fxz);
        tvFxjl = findViewById(R.id.tv_fxjl);
        tvRemarks = findViewById(R.id.tv_remarks);
        tvPh = findViewById(R.id.tv_ph);
        this.findViewById(R.id.iv_back).setOnClickListener((view) -> {
            onViewClicked();
        });
        // Without a bean, showUI is skipped and the labels keep their layout text.
        bean = (FinalPaySalesDetailBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            showUI();
        }

    }

    private void showUI() {
        // Prefers the shipment id and falls back to id. It shows "-" only when both are null.
        tvLxId.setText(bean.getShipmentId() == null ? (bean.getId() == null ? "-" : bean.getId()) : bean.getShipmentId());//批次id
        // Year 0 shows "-". Otherwise year and month are joined by a dash, with month 0 shown as
        // "-", so year Y with month 0 gives "Y--".
        tvLxTime.setText(bean.getUploadYear()==0?"-":bean.getUploadYear() + "-" + (bean.getUploadMonth() == 0 ? "-" : bean.getUploadMonth()));
        // A zero amount counts as missing. Any other amount uses the default number-to-string
        // form.
        tvSalesMoney.setText(bean.getSalesAmount()==0?"-":bean.getSalesAmount() + "");//销售金额
        try {
            // Keeps only the text before the first space, so a value with a time part after a
            // space shows just its date part.
            tvJyDate.setText(bean.getInComeDate() == null ? "-" : bean.getInComeDate().split(" ")[0]);//计约日期
        } catch (Exception e) {
            tvJyDate.setText(bean.getInComeDate() == null ? "-" : bean.getInComeDate());//计约日期
        }
        // The count is cast to int before display, which drops any fractional part. 0 shows "-".
        tvJyNum.setText(bean.getSalesCount() == 0?"-":(int) bean.getSalesCount() + "");//计约/销售数量
        tvSy.setText(bean.getBusiness() == null ? "-" : bean.getBusiness()); //事业
        Cpmc.setText(bean.getProductName() == null ? "-" : bean.getProductName());//产品名称
        tvCpgg.setText(bean.getProductUnit() == null ? "-" : bean.getProductUnit());//产品规格
        tvSccj.setText(bean.getProductFactory() == null ? "-" : bean.getProductFactory());//生产厂家
        tvXtyy.setText(bean.getOrgName() == null ? "-" : bean.getOrgName());//系统医院
        tvYyjb.setText(bean.getOrgLevel() == null ? "-" : bean.getOrgLevel());//医院级别
        tvYydq.setText(bean.getOrgArea() == null ? "-" : bean.getOrgArea());//医院地区
        tvDfsq.setText(bean.getPlace() == null ? "-" : bean.getPlace());//地方省区
        tvDbxm.setText(bean.getUserName() == null ? "-" : bean.getUserName());//代表姓名
        tvKfz.setText(bean.getDeveloper() == null ? "-" : bean.getDeveloper());//开发者
        tvDbgs.setText(bean.getUserBelong() == null ? "-" : bean.getUserBelong());//代表归属
        tvGszg.setText(bean.getSuperiorName() == null ? "-" : bean.getSuperiorName());//工商主管名称
        tvFxz.setText(bean.getDistributionGroup() == null ? "-" : bean.getDistributionGroup());//分销组
        tvFxjl.setText(bean.getDistributionLeader() == null ? "-" : bean.getDistributionLeader());//分销经理
        tvRemarks.setText(bean.getRemarks() == null ? "-" : bean.getRemarks());//备注
        // Unlike the other text fields, an empty lot number also shows "-".
        tvPh.setText(bean.getLotNumber() == null || bean.getLotNumber().isEmpty() ? "-" : bean.getLotNumber());//批号
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    /**
     * Bound only to the back button. It closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
