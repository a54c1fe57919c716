/*
 * Shows a form for adding a customer to an organization passed in the launching intent, with name,
 * phone and address fields and a grid of selectable duties. On start the presenter is asked for
 * the duty list of the "pharmacy_cus_type" key. It hands the list back through setDuties, which
 * fills the list the grid adapter shares. Tapping the title bar's right action checks the input
 * and sends it through RemoteAPI.setCustomer. On a successful reply it returns the created
 * TeamUser to the caller under "selectVistorItem" with result code 1003, then finishes.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.httpservice.RemoteAPI;
import com.telredex.linker.httpservice.bean.DutiesBean;
import com.telredex.linker.model.response.CustomerByIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.ui.adapter.CustomerOTCAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddCustomerOTCPresenter;
import com.telredex.linker.ui.view.AddCustomerOTCView;
import com.telredex.linker.ui.view.MyGridView;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.AddCustomer;
import com.telredex.linker.utils.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerOTCActivity extends BaseActivity<AddCustomerOTCView, AddCustomerOTCPresenter> implements AddCustomerOTCView {
    private EditText et_add_name;
    private EditText et_add_phone;
    private List<DictByKeyResponse.Data> listDepartment;
    private List<TitleDictResopnse.Data> listTitle;
    private EditText et_add_address;
    private MyGridView gv_duties;
    /**
     * Backing list shared by reference with customerOTCAdapter; it is only appended to, so the
     * adapter sees new items once notified.
     */
    private List<DutiesBean> list = new ArrayList<>();
    private CustomerOTCAdapter customerOTCAdapter;
    /**
     * Organization read from the "docDetailInfo" extra; its id and org type go into each save
     * request.
     */
    private Device customer;
    private CustomerByIdResponse.Data data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_customer_otc;
    }

    @Override
    protected void initView() {
        et_add_name = findViewById(R.id.et_add_name);
        et_add_phone = findViewById(R.id.et_add_phone);
        et_add_address = findViewById(R.id.et_add_address);
        gv_duties = findViewById(R.id.gv_duties);
        // The adapter is built on the same list instance that setDuties later fills, so that list
        // must not be reassigned.
        customerOTCAdapter = new CustomerOTCAdapter(this, list);
        gv_duties.setAdapter(customerOTCAdapter);

        // Starts the duty fetch; the presenter's answer arrives in setDuties.
        mPresenter.getOrganizationNameList(this, "pharmacy_cus_type");

    }

    @Override
    protected void initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(et_add_name, 16);

        listDepartment = new ArrayList<>();
        listTitle = new ArrayList<>();

        customer = (Device) getIntent().getSerializableExtra("docDetailInfo");
        data = (CustomerByIdResponse.Data) getIntent().getSerializableExtra("data");
        MyTextUtils.setEditTextInhibitInputSpeChat(et_add_name, 10);
        // tv_title and tv_right are inherited from BaseActivity; tv_right acts as the save button
        // wired in initListener.
        tv_title.setText("新增客户");
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

        tv_right.setOnClickListener(v -> {
            String name = et_add_name.getText().toString().trim();
            String phone = et_add_phone.getText().toString().trim();
            String address = et_add_address.getText().toString().trim();
            String dutyTypeId = "";
            boolean isCheck = false;
            // Scans every duty and keeps the value of the last checked one, so with items 1 and 3
            // checked, item 3's value is sent; isCheck records whether any item was checked.
            for (int i = 0; i < list.size(); i++) {
                boolean checked = list.get(i).isCheck();
                if (checked) {
                    dutyTypeId = list.get(i).getValue();
                    isCheck = checked;
                }
            }

            // Checks run in the order name, duty, phone, address length, and the first failure
            // stops the save.
            if (TextUtils.isEmpty(name)) {
                UIUtils.showToast("请先输入客户姓名");
                return;
            }

            if (!isCheck) {
                UIUtils.showToast("请先选择职务");
                return;
            }

            // Returns without a toast of its own when the phone check fails.
            if (!CheckPhoneUtils.isMobileNO(phone)) {
                return;
            }

            // An empty address passes; otherwise more than 18 characters is rejected, so 19
            // characters stops here while exactly 18 goes through.
            if(!TextUtils.isEmpty(address) && address.length()>18) {
                UIUtils.showToast("微信号最多18位");
                return;
            }

            // The third argument is always an empty string, and the org type comes from the
            // passed-in organization, not from the chosen duty.
            RemoteAPI.getInstance().setCustomer(this,
                    customer.getId(),
                    "",
                    customer.getOrgType(),
                    dutyTypeId,
                    name,
                    phone,
                    address,
                    new HttpServer.HttpResponse() {
                        @Override
                        public void onSucceed(int requestCode, String response) {
                            Gson gson = new Gson();
                            // The raw reply is parsed into AddCustomer; when meta.success is false
                            // nothing is shown and the screen stays open.
                            AddCustomer addCustomer = gson.fromJson(response, AddCustomer.class);
                            if (addCustomer.meta.success) {
                                TeamUser teamUser = addCustomer.data;
                                Intent intent = new Intent();
                                intent.putExtra("selectVistorItem", teamUser);
                                // Result code 1003 carries the new TeamUser back to the caller
                                // under the selectVistorItem key.
                                setResult(1003, intent);
                                UIUtils.showToast("添加成功");
                                AddCustomerOTCActivity.this.finish();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, String message) {
                            // Failure text is shown as is, and the form keeps its input for
                            // another try.
                            UIUtils.showToast(message);
                        }
                    });
        });

        // Each of the three fields hides the keyboard when it loses focus, using the inherited
        // hideKeyboard.
        et_add_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(et_add_name);
                }
            }
        });

        et_add_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(et_add_address);
                }
            }
        });

        et_add_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(et_add_phone);
                }
            }
        });
    }

    @Override
    protected AddCustomerOTCPresenter createPresenter() {
        return new AddCustomerOTCPresenter(this);
    }

    @Override
    public void createCustomer() {
        UIUtils.showToast("添加成功");
        back();
    }

    @Override
    public void setDuties(List<DutiesBean> list) {
        // Appends to the shared list instead of replacing it, then notifies the adapter so the
        // grid redraws with the new items.
        this.list.addAll(list);
        customerOTCAdapter.notifyDataSetChanged();
    }


    @Override
    public void setPickViewData(List<DictByKeyResponse.Data> data, List<TitleDictResopnse.Data> titleData) {

    }


    /**
     * Ends the screen with result code 1003 and no data intent.
     */
    private void back() {
        setResult(1003);
        finish();
    }

}
