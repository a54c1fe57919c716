/*
 * Edits the name and phone of a customer passed in the intent under "custumer", with the customer
 * category taken from the intent extra "type". Saving validates the name and phone, maps the type
 * to a position code and sends both through the presenter. Delete posts the customer id directly
 * to the server and closes the screen on success.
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
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddCustomerOTCPresenter;
import com.telredex.linker.ui.view.AddCustomerOTCView;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Custumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改其他客户
 */

public class ModifyCustomerOtherActivity extends BaseActivity<AddCustomerOTCView, AddCustomerOTCPresenter> implements AddCustomerOTCView {

    private EditText et_add_name;
    private EditText et_add_phone;
    private Custumer customer;
    private TextView tv_delete;

    @Override
    protected void initView() {

        et_add_name = (EditText) findViewById(R.id.et_add_name);
        et_add_phone = (EditText) findViewById(R.id.et_add_phone);
        tv_delete = (TextView) findViewById(R.id.tv_delete);

    }

    @Override
    protected void initData() {
        // customer is used without a null check, so the caller must pass a Custumer under
        // "custumer".
        customer = (Custumer) getIntent().getSerializableExtra("custumer");
        et_add_name.setText(customer.getCusName());
        et_add_phone.setText(customer.getPhone());
        tv_title.setText("修改客户");
        tv_right.setText("修改");
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(view -> {
            String cusName = et_add_name.getText().toString().trim();
            String phone = et_add_phone.getText().toString().trim();
            // The name is required; the check runs on trimmed text, so a name made only of spaces
            // is rejected.
            if (TextUtils.isEmpty(cusName)) {
                UIUtils.showToast("请先输入客户姓名");
                return;
            }
            // No toast here; any feedback for a bad number comes from CheckPhoneUtils.
            if (!CheckPhoneUtils.isMobileNO(phone)) {
                return;
            }
            // The type is read at click time and is sent both as the customer type and as the
            // source of positValue.
            String type = getIntent().getStringExtra("type");
            String positValue = "";
            // Maps each known type to its fixed code, e.g. "manufact" gives "2"; any other type
            // leaves positValue empty.
            switch (type) {
                case "individual":
                    positValue = "1";
                    break;
                case "manufact":
                    positValue = "2";
                    break;
                case "distributor":
                    positValue = "5";
                    break;
            }
            // The WeChat name argument is sent empty since this screen has no such field; the org
            // id and id target the existing record.
            mPresenter.setCustomer(this, customer.getOrgId(), customer.getId(), type, positValue, cusName, phone, "");
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new android.app.AlertDialog.Builder(ModifyCustomerOtherActivity.this)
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
                                // The delete request carries only the customer id.
                                registerMap.put("id", customer.getId());
                                OkHttpUtils.getInstance(ModifyCustomerOtherActivity.this).doPost("api/customer/delCustomerById", registerMap, new OkHttpUtils.OkHttpCallBackLinener() {
                                    @Override
                                    public void success(String response) {
                                        JsonUtils.getInstance();
                                        // Closes only when getFeedBackStatus reports success;
                                        // otherwise a failure toast is shown and the screen stays
                                        // open.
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
        return R.layout.activity_modify_customer_other;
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
        // Presenter callback after a successful save; it shows a toast and closes the screen.
        UIUtils.showToast("添加成功");
        back();
    }

    @Override
    public void setDuties(List<DutiesBean> data) {

    }

    private void back() {
        finish();
    }
}
