/*
 * Shows the details of an outstanding shipment and submits it for final payment to approvers the
 * user picks. initAny binds the views, seeds the approver list with one entry that has no id, and
 * asks the presenter for the detail. Approvers are chosen in CompanyUserActivity, with the static
 * AppConst.SELECTLIST used to pass the selection both ways. On commit, the shipment id and remark
 * are packed into a JSON string, the chosen user ids go into a JSON array, and both are sent to
 * the presenter. handleMessage shows the detail when what is 7 and leaves the screen when what is
 * 9.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivityOutstandingDetailBinding;
import com.telredex.linker.ui.activity.CompanyUserActivity;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.SelectedUserAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPaySalesDetailBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.UnFinalPayDetailBean;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class OutstandingDetailActivity extends BaseActivity<ActivityOutstandingDetailBinding, FinalPaymentPresenter> implements IView {

    /**
     * Chosen approvers, plus one TeamUser without an id kept at the end as a trailing entry; every
     * reader here skips entries whose id is null.
     */
    private List<TeamUser> followUserList = new ArrayList<>();
    private SelectedUserAdapter adapter;
    private String id;
    private FinalPaySalesDetailBean data;

    public static void jumpActivity(Activity act, String id) {
        Intent intent = new Intent(act, OutstandingDetailActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    ImageView ivBack;
    TextView tvXsgkDetail, tvLxId, tvJyl, tvJyrq, tvCpmc, tvCpgg, tvXtyy, tvDbxm, tvFxjl, tvCommit;
    EditText etOpinion;
    RecyclerView rvPerson;

    @Override
    protected void initAny() {

        this.ivBack = (ImageView) findViewById(R.id.iv_back);
        this.tvXsgkDetail = (TextView) findViewById(R.id.tv_xsgk_detail);
        this.tvLxId = (TextView) findViewById(R.id.tv_lx_id);
        this.tvJyl = (TextView) findViewById(R.id.tv_jyl);
        this.tvJyrq = (TextView) findViewById(R.id.tv_jyrq);
        this.tvCpmc = (TextView) findViewById(R.id.tv_cpmc);
        this.tvCpgg = (TextView) findViewById(R.id.tv_cpgg);
        this.tvXtyy = (TextView) findViewById(R.id.tv_xtyy);
        this.tvDbxm = (TextView) findViewById(R.id.tv_dbxm);
        this.tvFxjl = (TextView) findViewById(R.id.tv_fxjl);
        this.etOpinion = (EditText) findViewById(R.id.et_opinion);
        this.tvCommit = (TextView) findViewById(R.id.tv_commit);
        this.rvPerson = (RecyclerView) findViewById(R.id.rv_person);
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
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

        // The id-less entry is added before the adapter is built, so the grid is never empty.
        followUserList.add(new TeamUser());
        initAdapter();

        this.id = getIntent().getStringExtra("id");
        Message message = Message.obtain(this, id);
        showLoading();
        mPresenter.requestUnFinalPayDetail(message);
    }

    private void initAdapter() {
        rvPerson.setLayoutManager(new GridLayoutManager(this, 4));
        // The limit of 10 given to the adapter matches the maxSize sent to the picker.
        adapter = new SelectedUserAdapter(followUserList, 10);
        rvPerson.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_add, R.id.ll_user);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_add:
                    Intent intent = new Intent(mContext, CompanyUserActivity.class);
                    intent.putExtra("title", "选择审批人");
                    // SELECTLIST is shared static state, so it is cleared and loaded with only
                    // real users before the picker opens; the trailing id-less entry is removed
                    // first so it is not treated as a selection.
                    AppConst.SELECTLIST.clear();
                    if (followUserList.size() > 0 && followUserList.get(followUserList.size() - 1).getId() == null)
                        followUserList.remove(followUserList.size() - 1);
                    AppConst.SELECTLIST.addAll(followUserList);
                    intent.putExtra("maxSize", 10);
                    intent.putExtra("self", false);
                    intent.putExtra("code", 2001);
                    startActivityForResult(intent, 2001);
                    break;
                case R.id.iv_delete:
                    // position indexes followUserList directly, so the adapter must show the list
                    // in the same order.
                    followUserList.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 2001 the list is rebuilt from SELECTLIST no matter what the result code is,
        // then a fresh id-less entry is put back at the end.
        if (requestCode == 2001) {
            followUserList.clear();
            followUserList.addAll(AppConst.SELECTLIST);
            followUserList.add(new TeamUser());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected FinalPaymentPresenter getPresenter() {
        return new FinalPaymentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The trailing id-less entry does not count, so a list holding only that entry is
                // rejected.
                if(!isHaveUser()){
                    UIUtils.showToast("至少选择一个审批人");
                    return;
                }
                commitAction();
                break;
            case R.id.tv_xsgk_detail:
                startActivity(new Intent(mContext, SalesDetailActivity.class).putExtra("data", data));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private boolean isHaveUser() {
        boolean have = false;
        for (TeamUser user: followUserList) {
            if(user.getId() != null){
                have = true;
                break;
            }
        }
        return have;
    }

    private void commitAction() {
        // Nothing is sent until the user confirms; cancelling only closes the dialog.
        new AlertDialog.Builder(this.mContext).setMessage("确认提交").setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).setPositiveButton("确认", (dialogInterface, i) -> {
            String operaContent = etOpinion.getText().toString().trim();
            // For id A1 and remark ok, this builds [{"shipmentId":"A1","userRemarks":"ok"}]. The
            // id is inserted inside quotes without escaping, while the remark goes through Gson.
            StringBuilder sbContent = new StringBuilder("[{");
            sbContent.append("\"shipmentId\"").append(":").append("\"" + id + "\"").append(",");
            // the remark is user input, so it is written as an escaped JSON string
            sbContent.append("\"userRemarks\"").append(":").append(new Gson().toJson(operaContent));
            sbContent.append("}]");

            List<String> idList = new ArrayList<>();
            // Only entries with an id are collected; for two chosen users the result is a JSON
            // array such as ["u1","u2"].
            for (int j = 0; j < followUserList.size(); j++) {
                if(followUserList.get(j).getId() != null)
                    idList.add(followUserList.get(j).getId());
            }
            String userIdStr = new Gson().toJson(idList);

            Map<String, String> map = new HashMap<>();
            // The key shipmentId holds the whole JSON array text, not the bare id.
            map.put("shipmentId", sbContent.toString());
            map.put("userId", userIdStr);
            Message message = Message.obtain(this);
            message.obj = map;
            showLoading();
            mPresenter.CreateFinalPay(message);
            dialogInterface.dismiss();
        }).create().show();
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
        // Uses separate if statements rather than else-if, but a what value can match only one of
        // them.
        if (message.what == 7) {
            UnFinalPayDetailBean data = (UnFinalPayDetailBean) message.obj;
            if (data.getMeta().isSuccess()) {
                this.data = data.getData();
                // The detail is stored in the field before showUI runs, so the sales-detail screen
                // can pass it on afterwards.
                if (this.data != null) {
                    showUI(this.data);
                }
            } else {
                UIUtils.showToast(data.getMeta().getMessage() + "");
            }
        }
        // After a successful submit, this screen opens the progress list without a type extra,
        // posts "0" on the "shenheTag" event, and closes itself.
        if (message.what == 9) {
            UIUtils.showToast(message.str + "");
            startActivity(new Intent(mContext, FinalPaymentProgressActivity2.class));
            EventBus.getDefault().post("0", "shenheTag");
            finish();
        }
    }

    private void showUI(FinalPaySalesDetailBean data) {
        // Unlike the progress detail screen, the lot field here comes from getId, and the date is
        // shown as received without trimming.
        tvLxId.setText(data.getId() == null ? "-" : data.getId());
        tvJyl.setText(data.getSalesCount() == 0 ? "-" : (int) data.getSalesCount() + "");
        tvJyrq.setText(data.getInComeDate() == null ? "-" : data.getInComeDate());
        tvCpmc.setText(data.getProductName() == null ? "-" : data.getProductName());
        tvCpgg.setText(data.getProductUnit() == null ? "-" : data.getProductUnit());
        tvXtyy.setText(data.getOrgName() == null ? "-" : data.getOrgName());
        tvDbxm.setText(data.getUserName() == null ? "-" : data.getUserName());
        tvFxjl.setText(data.getDistributionLeader() == null ? "-" : data.getDistributionLeader());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
