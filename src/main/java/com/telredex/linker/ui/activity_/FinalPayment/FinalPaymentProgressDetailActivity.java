/*
 * Shows the progress and details of one final-payment record and lets the user approve or reject
 * it. initAny binds the views and reads the record id from the launching intent, then sends two
 * presenter requests with that id: one for the progress list and one for the sales detail. Results
 * come back through handleMessage, sorted by Message.what: 8 refills the progress list, 10 fills
 * the detail fields and decides whether the approval panels show, and 11 ends the flow. An approve
 * or reject tap goes through a confirmation dialog before the shared shenpiMap is sent to the
 * presenter, so the detail must have arrived for the panels to be visible at all.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityFinalPaymentProgressDetailBinding;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.ProgressAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPaySalesDetailBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.ProgressBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.UnFinalPayDetailBean;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class FinalPaymentProgressDetailActivity extends BaseActivity<ActivityFinalPaymentProgressDetailBinding, FinalPaymentPresenter> implements IView {


    /**
     * Backing list that ProgressAdapter was built with; handleMessage clears and refills this same
     * instance, so the adapter must never be given a new list.
     */
    private List<ProgressBean.DataBean> list = new ArrayList<>();
    private ProgressAdapter adapter;
    private String id;
    /**
     * Request body for the approve or reject call; the same map is reused on every confirmation,
     * and its three keys are overwritten each time.
     */
    private Map<String, String> shenpiMap = new HashMap<>();
    /**
     * Set only after a successful detail response; it is also what the sales-detail screen
     * receives, so that screen gets null if the user opens it before the response arrives.
     */
    private FinalPaySalesDetailBean salesData;

    /**
     * Entry point for callers; the id extra is the only input this screen reads from its intent.
     */
    public static void jumpActivity(Activity act, String id) {
        Intent intent = new Intent(act, FinalPaymentProgressDetailActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    ImageView ivBack;
    EditText etOpinion;
    TextView tvMbPerson, tvXsgkDetail, tvLxId, tvJyl, tvJyrq, tvCpmc, tvCpgg, tvXtyy, tvDbxm, tvFxjl, tvAgree, tvRefuse;
    RecyclerView rvProgress;
    LinearLayout llMbPerson, llShenhe, llSpyj;

    @Override
    protected void initAny() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        etOpinion = (EditText) findViewById(R.id.et_opinion);
        tvMbPerson = (TextView) findViewById(R.id.tv_mb_person);
        llMbPerson = (LinearLayout) findViewById(R.id.ll_mb_person);
        rvProgress = (RecyclerView) findViewById(R.id.rv_progress);
        tvXsgkDetail = (TextView) findViewById(R.id.tv_xsgk_detail);
        tvLxId = (TextView) findViewById(R.id.tv_lx_id);
        tvJyl = (TextView) findViewById(R.id.tv_jyl);
        tvJyrq = (TextView) findViewById(R.id.tv_jyrq);
        tvCpmc = (TextView) findViewById(R.id.tv_cpmc);
        tvCpgg = (TextView) findViewById(R.id.tv_cpgg);
        tvXtyy = (TextView) findViewById(R.id.tv_xtyy);
        tvDbxm = (TextView) findViewById(R.id.tv_dbxm);
        tvFxjl = (TextView) findViewById(R.id.tv_fxjl);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        tvRefuse = (TextView) findViewById(R.id.tv_refuse);
        llShenhe = (LinearLayout) findViewById(R.id.ll_shenhe);
        llSpyj = (LinearLayout) findViewById(R.id.ll_spyj);
        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_xsgk_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // The id must be read before requestData and before any approval click, because both send
        // it to the presenter.
        this.id = getIntent().getStringExtra("id");

        initAdapter();
        requestData();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvProgress.setLayoutManager(layoutManager);
        adapter = new ProgressAdapter(list);
        rvProgress.setAdapter(adapter);
    }

    private void requestData() {
        // Both requests are keyed by the same id, so the progress list and the detail always
        // describe the same record.
        Message message = Message.obtain(this, id = getIntent().getStringExtra("id"));
        // One waiting dialog covers both requests.
        showLoading();
        mPresenter.requestFinalPayProgressDetail(message);
        Message message1 = Message.obtain(this, id);
        mPresenter.requestFinalPayIngDetail(message1);
    }

    @Override
    protected FinalPaymentPresenter getPresenter() {
        return new FinalPaymentPresenter();
    }

    @Override
    public void showLoading() {
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Each branch casts message.obj to the bean type it expects, so the presenter must pair
        // these what values with those types.
        if (message.what == 8) {
            ProgressBean progressBean = (ProgressBean) message.obj;
            if (progressBean.getMeta().isSuccess()) {
                List<ProgressBean.DataBean> data = progressBean.getData();
                // A successful response with no data leaves the current list as it is instead of
                // clearing it.
                if (data != null) {
                    list.clear();
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Appending an empty string turns a null message into the text "null" rather than
                // failing.
                UIUtils.showToast(progressBean.getMeta().getMessage() + "");
            }
        } else if (message.what == 10) {
            UnFinalPayDetailBean data = (UnFinalPayDetailBean) message.obj;
            if (data.getMeta().isSuccess()) {
                salesData = data.getData();
                // The fields are filled only when data is present; otherwise the views keep what
                // the layout set.
                if (salesData != null) {
                    showUI(salesData);
                }
            } else {
                UIUtils.showToast(data.getMeta().getMessage() + "");
            }
        } else if (message.what == 11) {
            UIUtils.showToast(message.str + "");
            startActivity(new Intent(mContext, FinalPaymentProgressActivity2.class).putExtra("type", "2"));
            EventBus.getDefault().post("2", "shenheTag");
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agree:
                shenpiAction(1);
                break;
            case R.id.tv_refuse:
                shenpiAction(2);
                break;
            case R.id.tv_xsgk_detail:
                startActivity(new Intent(mContext, SalesDetailActivity.class).putExtra("data", salesData));
                break;
        }
    }

    /**
     * An argument of 1 approves and 2 rejects; the number is sent as operaType, and the dialog
     * title changes to match.
     */
    private void shenpiAction(int i) {
        String title = i == 1 ? "确认批准" : "确认驳回";
        new AlertDialog.Builder(this.mContext).setMessage(title).setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss()).setPositiveButton("确认", (dialogInterface, which) -> {
            shenpiMap.put("id", id);
            shenpiMap.put("operaType", i + "");
            // The trimmed opinion text is sent even when empty, so approval does not require an
            // opinion.
            shenpiMap.put("userRemarks", etOpinion.getText().toString().trim());

            Message message = Message.obtain(this);
            message.obj = shenpiMap;
            showLoading();
            mPresenter.ShenPi(message);
            dialogInterface.dismiss();
        }).create().show();
    }

    /**
     * Every text field shows "-" when its value is null; the count shows "-" when it is zero.
     */
    private void showUI(FinalPaySalesDetailBean data) {
        tvLxId.setText(data.getShipmentId() == null ? "-" : data.getShipmentId());
        tvJyl.setText(data.getSalesCount() == 0 ? "-" : (int) data.getSalesCount() + "");

        try {
            // This keeps only the text before the first space. A value made only of spaces splits
            // into an empty array, so the [0] lookup throws and the catch shows the raw string
            // instead.
            tvJyrq.setText(data.getInComeDate() == null ? "-" : data.getInComeDate().split(" ")[0]);
        } catch (Exception e) {
            tvJyrq.setText(data.getInComeDate() == null ? "-" : data.getInComeDate());
        }

        tvCpmc.setText(data.getProductName() == null ? "-" : data.getProductName());
        tvCpgg.setText(data.getProductUnit() == null ? "-" : data.getProductUnit());
        tvXtyy.setText(data.getOrgName() == null ? "-" : data.getOrgName());
        tvDbxm.setText(data.getUserName() == null ? "-" : data.getUserName());
        tvFxjl.setText(data.getDistributionLeader() == null ? "-" : data.getDistributionLeader());

        String nextUserName = data.getNextUserName();
        // The next-approver row is hidden for both null and empty names.
        if (TextUtils.isEmpty(nextUserName)) {
            llMbPerson.setVisibility(View.GONE);
            tvMbPerson.setText("");
        } else {
            llMbPerson.setVisibility(View.VISIBLE);
            tvMbPerson.setText(nextUserName);
        }

        // Approve/reject buttons and the opinion box appear only for status 1 with operaType 3;
        // any other pair hides both.
        if(data.getStatus() == 1 && data.getOperaType() == 3){
            llShenhe.setVisibility(View.VISIBLE);
            llSpyj.setVisibility(View.VISIBLE);
        }else{
            llShenhe.setVisibility(View.GONE);
            llSpyj.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
