/*
 * Edits an existing pharmacy customer: name, phone, a WeChat name and one duty chosen from a grid.
 * initView binds the grid to the shared list and asks the presenter for the "pharmacy_cus_type"
 * duties, which arrive in setDuties and are preselected from the customer's type. initData fills
 * the text fields from the Custumer in the intent. Saving reads the checked duty from the list and
 * sends it with the type "pharmacy" through the presenter, while delete posts the customer id
 * straight to the server and closes on success.
 */
package com.telredex.linker.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.httpservice.bean.DutiesBean;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.ui.adapter.CustomerOTCAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddCustomerOTCPresenter;
import com.telredex.linker.ui.view.AddCustomerOTCView;
import com.telredex.linker.ui.view.MyGridView;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Custumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OTC修改客户
 */

public class ModifyCustomerOTCActivity extends BaseActivity<AddCustomerOTCView, AddCustomerOTCPresenter> implements AddCustomerOTCView {

    private TextView et_add_name;
    private EditText et_add_phone;
    private TextView et_add_address;
    private MyGridView gv_duties;
    /**
     * Duty items shown by the grid; the adapter holds this same list, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<DutiesBean> list = new ArrayList<>();
    private CustomerOTCAdapter customerOTCAdapter;
    private Custumer customer;
    private TextView tv_delete;

    @Override
    protected void initView() {
        et_add_name = (TextView) findViewById(R.id.et_add_name);
        et_add_phone = (EditText) findViewById(R.id.et_add_phone);
        et_add_address = (TextView) findViewById(R.id.et_add_address);
        gv_duties = (MyGridView) findViewById(R.id.gv_duties);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        customerOTCAdapter = new CustomerOTCAdapter(ModifyCustomerOTCActivity.this, list);
        gv_duties.setAdapter(customerOTCAdapter);
        // Requests the duty dictionary for pharmacy customers; the result comes back through
        // setDuties.
        mPresenter.getOrganizationNameList(this, "pharmacy_cus_type");
    }

    @Override
    protected void initData() {
        customer = (Custumer) getIntent().getSerializableExtra("custumer");
        et_add_name.setText(customer.getCusName());
        et_add_phone.setText(customer.getPhone());
        // The field named address holds the customer's WeChat name on this screen, and the save
        // handler reads it back as wechatName.
        et_add_address.setText(customer.getWechatName());
        tv_title.setText("修改客户");
        tv_right.setText("修改");
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(view -> {
            String cusName = et_add_name.getText().toString().trim();
            String phone = et_add_phone.getText().toString().trim();
            String wechatName = et_add_address.getText().toString().trim();
            String positValue = "";
            boolean isCheck = false;
            // Scans every item rather than stopping at the first checked one, so if several were
            // checked the last one's value is sent.
            for (int i = 0; i < list.size(); i++) {
                boolean check = list.get(i).isCheck();
                if (check) {
                    positValue = list.get(i).getValue();
                    isCheck = true;
                }
            }
            // At least one duty must be checked; this runs before the phone check, so a missing
            // duty is reported first.
            if (!isCheck) {
                UIUtils.showToast("请先选择职务");
                return;
            }
            if (!CheckPhoneUtils.isMobileNO(phone)) {
                return;
            }
            // Empty WeChat names are allowed; non-empty ones may have at most 18 characters, so 18
            // passes and 19 is rejected.
            if (!TextUtils.isEmpty(wechatName) && wechatName.length() > 18) {
                UIUtils.showToast("微信号最多18位");
                return;
            }
            // Reuses the customer's org id and id so the presenter call targets this record.
            mPresenter.setCustomer(this, customer.getOrgId(), customer.getId(), "pharmacy", positValue, cusName, phone, wechatName);
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new android.app.AlertDialog.Builder(ModifyCustomerOTCActivity.this)
                        .setMessage("确认删除？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                Map<String, String> registerMap = new HashMap<>();
                                // Only the id is sent to delete the customer.
                                registerMap.put("id", customer.getId());
                                OkHttpUtils.getInstance(ModifyCustomerOTCActivity.this).doPost("api/customer/delCustomerById", registerMap, new OkHttpUtils.OkHttpCallBackLinener() {
                                    @Override
                                    public void success(String response) {
                                        JsonUtils.getInstance();
                                        // Closes the screen only when getFeedBackStatus reports
                                        // success for the response; otherwise a failure toast is
                                        // shown.
                                        if (JsonUtils.getFeedBackStatus(response)) {
                                            UIUtils.showToast("删除成功");
                                            finish();
                                        } else {
                                            UIUtils.showToast("删除失败");
                                        }
                                    }

                                    @Override
                                    public void failure(Exception e) {

                                    }
                                });
                            }
                        }).create().show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_customer_otc;
    }

    @Override
    protected AddCustomerOTCPresenter createPresenter() {
        return new AddCustomerOTCPresenter(this);
    }

    @Override
    public void setPickViewData(List<DictByKeyResponse.Data> list, List<TitleDictResopnse.Data> datalist) {

    }

    @Override
    public void createCustomer() {
        // Presenter callback after a successful save; it closes the screen without a toast.
        back();
    }

    @Override
    public void setDuties(List<DutiesBean> data) {
        // addAll copies the item references, so checking items in data below also checks them in
        // list.
        list.addAll(data);
        String cusType = customer.getCusType();
        // With two or more items, cusType "6" checks the first item and any other type, including
        // null, checks the second, e.g. cusType "7" leaves item 1 checked; with one or no items
        // nothing is preselected.
        if (data.size() > 1) {
            if ("6".equals(cusType)) {
                data.get(0).setCheck(true);
                data.get(1).setCheck(false);
            } else {
                data.get(1).setCheck(true);
                data.get(0).setCheck(false);
            }
        }
        customerOTCAdapter.notifyDataSetChanged();
    }

    private void back() {
        finish();
    }
}
