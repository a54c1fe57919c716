/*
 * Shows an existing customer passed in the intent under "custumer" and lets the user edit name,
 * phone, address, department and title, then save through the presenter or delete the customer
 * directly over HTTP. initData fills the fields and asks the presenter for the department
 * dictionary. setPickViewData later stores the department and title entries, builds their label
 * lists and preselects the customer's title. The two pickers and the save handler share
 * departmentvalue and posit, which hold dictionary values rather than the labels shown. A
 * successful save or delete closes the screen.
 */
package com.telredex.linker.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telredex.linker.R;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddCustomerPresenter;
import com.telredex.linker.ui.view.AddCustomerView;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Custumer;
import com.telredex.linker.utils.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改我的客户
 */

public class ModifyCustomerActivity extends BaseActivity<AddCustomerView, AddCustomerPresenter> implements AddCustomerView {

    private TextView et_add_name;
    private EditText et_add_phone;
    private EditText et_add_address;
    private TextView tv_select_dapartment;
    private TextView tv_select_professional;
    /**
     * Department entries from the dictionary; index i here matches index i of listDepartmentname
     * because both are filled in the same loop order.
     */
    private List<DictByKeyResponse.Data> listDepartment;
    private List<TitleDictResopnse.Data> listTitle;
    private Custumer customer;
    /**
     * Dictionary value of the chosen department; it stays null until the picker is used or the
     * save handler looks up the shown name.
     */
    private String departmentvalue;
    private List<String> listDepartmentname = new ArrayList<>();
    /**
     * Title labels; this stays null until setPickViewData runs, and the title click handler uses
     * that null as its not-loaded check.
     */
    private List<String> listTitlename;
    /**
     * Dictionary value of the title, set either from the picker or from the customer's stored
     * title in setPickViewData; it is sent as-is on save, possibly null.
     */
    private String posit;
    private TextView tv_delete;

    @Override
    protected void initView() {

        et_add_name = (TextView) findViewById(R.id.et_add_name);
        et_add_phone = (EditText) findViewById(R.id.et_add_phone);
        et_add_address = (EditText) findViewById(R.id.et_add_address);
        tv_select_dapartment = (TextView) findViewById(R.id.tv_select_dapartment);
        tv_select_professional = (TextView) findViewById(R.id.tv_select_professional);
        tv_delete = (TextView) findViewById(R.id.tv_delete);

    }

    @Override
    protected void initData() {
        // Configures the address field through MyTextUtils with a limit argument of 50; the save
        // handler separately rejects addresses longer than 20 characters.
        MyTextUtils.setEditTextInhibitInputSpeChat(et_add_address, 50);
        listDepartment = new ArrayList<>();
        listTitle = new ArrayList<>();
        customer = (Custumer) getIntent().getSerializableExtra("custumer");
        tv_title.setText("查看客户");
        tv_right.setText("修改");
        tv_right.setVisibility(View.VISIBLE);
        // customer is read without a null check, so the caller must put a Custumer under
        // "custumer".
        et_add_name.setText(customer.getCusName());
        et_add_phone.setText(customer.getPhone());
        et_add_address.setText(customer.getWorkAddress());
        tv_select_dapartment.setText(customer.getDepartmentName());
        // Title text starts blank and is filled only once setPickViewData finds the customer's
        // posit among the title entries.
        tv_select_professional.setText("");
        mPresenter.getDictByKey("hos_department");
    }

    @Override
    protected void initListener() {
        //选择科室
        tv_select_dapartment.setOnClickListener(view -> {
            // There is nothing to pick until the dictionary arrives, so the click is ignored.
            if (listDepartmentname.isEmpty()) {
                return;
            }
            OptionsPickerView pickerView = new OptionsPickerBuilder(ModifyCustomerActivity.this,
                    (options1, options2, options3, v) -> {
                        // options1 is the row index in the one-level list and picks both the label
                        // and the matching entry, e.g. the third row takes
                        // listDepartmentname.get(2) and listDepartment.get(2).getValue().
                        String text = listDepartmentname.get(options1);
                        departmentvalue = listDepartment.get(options1).getValue();
                        tv_select_dapartment.setText(text);
                    })
                    .setCyclic(true, true, true)
                    .setTextColorCenter(Color.BLUE)
                    .build();
            // Only the first level is given and the other two are null, so a single-column picker
            // is shown.
            pickerView.setPicker(listDepartmentname, null, null);
            pickerView.show();
        });
        //选择职称
        tv_select_professional.setOnClickListener(view -> {
            if (listTitlename == null) {
                return;
            }
            OptionsPickerView pickerView = new OptionsPickerBuilder(ModifyCustomerActivity.this,
                    (options1, options2, options3, v) -> {
                        String text = listTitlename.get(options1);
                        posit = listTitle.get(options1).getValue();
                        tv_select_professional.setText(text);
                    })
                    .setCyclic(true, true, true)
                    .setTextColorCenter(Color.BLUE)
                    .build();
            pickerView.setPicker(listTitlename, null, null);
            pickerView.show();
        });
        et_add_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(et_add_name);
                }
            }
        });
        //修改
        tv_right.setOnClickListener(view -> {
            String cusName = et_add_name.getText().toString().trim();
            String phone = et_add_phone.getText().toString().trim();
            String address = et_add_address.getText().toString().trim();
            // Passes if a value was picked or if the department field is not blank, as when it
            // still shows the customer's stored department name; that name is turned into a value
            // further down.
            if (TextUtils.isEmpty(departmentvalue) && TextUtils.isEmpty(tv_select_dapartment.getText().toString().trim())) {
                UIUtils.showToast("请先选择科室");
                return;
            }
            if (!TextUtils.isEmpty(address) && address.length() > 20) {
                UIUtils.showToast("地址最长不能超过20个字符");
                return;
            }
            // The handler returns here without its own toast; any feedback for a bad number comes
            // from CheckPhoneUtils.
            if (!CheckPhoneUtils.isMobileNO(phone)) {
                return;
            }
            // When no department was picked, the shown name is matched against the labels to
            // recover its value; the loop does not stop at the first hit, so with duplicate labels
            // the last one wins, and with no match departmentvalue stays empty.
            if (TextUtils.isEmpty(departmentvalue)) {
                String departmentname = tv_select_dapartment.getText().toString().trim();
                for (int i = 0; i < listDepartmentname.size(); i++) {
                    if (listDepartmentname.get(i).equals(departmentname)) {
                        departmentvalue = listDepartment.get(i).getValue();
                    }
                }
            }
            // Sends the existing customer's org id and id so the presenter call targets that
            // record.
            mPresenter.createDoctorCustomer(customer.getOrgId(), customer.getId(), cusName, phone, departmentvalue, posit, address);
        });
        //删除客户
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new android.app.AlertDialog.Builder(ModifyCustomerActivity.this)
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
                                // The delete request carries only the customer id.
                                Map<String, String> registerMap = new HashMap<>();
                                registerMap.put("id", customer.getId());
                                OkHttpUtils.getInstance(ModifyCustomerActivity.this).doPost("api/customer/delCustomerById", registerMap, new OkHttpUtils.OkHttpCallBackLinener() {
                                    @Override
                                    public void success(String response) {
                                        JsonUtils.getInstance();
                                        // JsonUtils.getFeedBackStatus decides success from the
                                        // response body; on success the screen closes, otherwise
                                        // it stays open with a failure toast.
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

    //隐藏软键盘
    public static void hideKeyboard(View v) {
        // Uses the view's own context and window token, so the view must be attached to a window
        // for the keyboard to hide.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_customer;
    }

    @Override
    protected AddCustomerPresenter createPresenter() {
        return new AddCustomerPresenter(this);
    }

    @Override
    public void setPickViewData(List<DictByKeyResponse.Data> list, List<TitleDictResopnse.Data> datalist) {
        // Clearing and refilling keeps the same list objects that the picker and save handlers
        // index into.
        listDepartment.clear();
        listDepartment.addAll(list);
        listTitle.clear();
        listTitle.addAll(datalist);

        // Label lists are rebuilt in the same order as the entry lists so their indices line up.
        listDepartmentname = new ArrayList<>();
        listTitlename = new ArrayList<>();
        listDepartmentname.clear();
        listTitlename.clear();

        for (DictByKeyResponse.Data data : list) {
            listDepartmentname.add(data.getLabel());
        }
        for (TitleDictResopnse.Data data : datalist) {
            listTitlename.add(data.getLabel());
        }
        // Preselects the stored title: each title entry whose value equals the customer's posit
        // sets posit and shows the label at the same index.
        if (customer.getPosit() != null && !TextUtils.isEmpty(customer.getPosit())) {
            for (int i = 0; i < datalist.size(); i++) {
                if (datalist.get(i).getValue().equals(customer.getPosit())) {
                    posit = datalist.get(i).getValue();
                    tv_select_professional.setText(listTitlename.get(i));
                }
            }
        }
    }

    @Override
    public void createCustomer() {
        // Presenter callback for a successful save; it shows a toast and closes the screen.
        UIUtils.showToast("修改成功");
        back();
    }

    private void back() {
        finish();
    }
}
