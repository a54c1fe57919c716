/*
 * Collects a new customer's name, phone, address, department and title, and posts them to the
 * server. initData reads the organization from the "docDetailInfo" extra, sets the title text by
 * whether a "data" extra exists, and asks the presenter for dictionaries. The presenter answers
 * through setPickViewData, which fills the picker lists. The save button validates the input,
 * builds a form map, posts it through OkHttpUtils_, and on success returns the new TeamUser with
 * result code 1003.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.model.response.CustomerByIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddCustomerPresenter;
import com.telredex.linker.ui.view.AddCustomerView;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.AddCustomer;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCustomerActivity extends BaseActivity<AddCustomerView, AddCustomerPresenter> implements AddCustomerView {

    private ScrollView scroll;
    private EditText et_add_name;
    private EditText et_add_phone;
    private EditText et_add_address;
    private TextView tv_select_dapartment;
    private TextView tv_select_professional;
    /**
     * listDepartment and listDepartmentname, like listTitle and listTitlename, are index-aligned:
     * picker position i selects label i and value i.
     */
    private List<DictByKeyResponse.Data> listDepartment;
    private List<TitleDictResopnse.Data> listTitle;
    /**
     * departmentname is shown and passed back to the caller, departmentvalue is sent as
     * "department", and posit holds the title's value.
     */
    private String departmentname;
    private String posit;
    private String departmentvalue;
    private java.util.List<String> listDepartmentname;
    private List<String> listTitlename;
    private String orgID;
    private Device customer;
    private CustomerByIdResponse.Data data;


    /**
     * Used only to post the delayed scroll; handleMessage does nothing.
     */
    Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
        }
    };

    /**
     * 延迟300ms后把ScrollView滚动到底部
     */
    private void changeScrollView() {
        (h).postDelayed(() -> scroll.scrollTo(0, scroll.getHeight() + 100), 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    @Override
    protected void initView() {
        scroll = ((ScrollView) findViewById(R.id.scroll));
        et_add_name = ((EditText) findViewById(R.id.et_add_name));
        et_add_phone = ((EditText) findViewById(R.id.et_add_phone));
        et_add_address = ((EditText) findViewById(R.id.et_add_address));
        tv_select_dapartment = ((TextView) findViewById(R.id.tv_select_dapartment));
        tv_select_professional = ((TextView) findViewById(R.id.tv_select_professional));

    }


    @Override
    protected void initData() {
        tv_right.setVisibility(View.VISIBLE);
        MyTextUtils.setEditTextInhibitInputSpeChat(et_add_name, 10);
        MyTextUtils.setEditTextInhibitInputSpeChat(et_add_address, 199);
        listDepartment = new ArrayList<>();
        listTitle = new ArrayList<>();
        // Without this extra, orgID stays null and the null is still put into the request map as
        // "orgId".
        customer = ((Device) getIntent().getSerializableExtra("docDetailInfo"));
        data = ((CustomerByIdResponse.Data) getIntent().getSerializableExtra("data"));
        if (customer != null) {
            orgID = customer.getId();
        }
        // The "data" extra only changes the title; saving always calls the create endpoint.
        if (data == null) {
            tv_title.setText("新增客户");
        } else {
            tv_title.setText("修改客户");
        }
        // The dictionaries arrive later in setPickViewData, and the pickers stay unusable until
        // then.
        mPresenter.getDictByKey("hos_department");
    }


    @Override
    protected void initListener() {
        et_add_address.setOnFocusChangeListener((view, b) -> {
            if (b) {
                changeScrollView();

            }
        });
        tv_select_dapartment.setOnClickListener(view -> {
            // The name list is null until setPickViewData runs, so taps before the dictionaries
            // load are ignored.
            if (listDepartmentname == null) {
                return;
            }
            OptionsPickerView build1 = new OptionsPickerBuilder(AddCustomerActivity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                departmentname = listDepartmentname.get(options1);
                // options1 indexes both lists, which works only because setPickViewData builds
                // them in the same order.
                departmentvalue = listDepartment.get(options1).getValue();
                tv_select_dapartment.setText(departmentname);
            })
                    .setCyclic(true, true, true)
                    .setTextColorCenter(Color.BLUE)
                    .build();
            build1.setPicker(listDepartmentname, null, null);
            build1.show();

        });
        tv_select_professional.setOnClickListener(view -> {
            if (listTitlename == null) {
                return;
            }
            OptionsPickerView build = new OptionsPickerBuilder(AddCustomerActivity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String titlename = listTitlename.get(options1);
                // The title is optional; posit is sent only when a title was picked.
                posit = listTitle.get(options1).getValue();
                tv_select_professional.setText(titlename);
            })

                    .setCyclic(true, true, true)
                    .setTextColorCenter(Color.BLUE)
                    .build();
            build.setPicker(listTitlename, null, null);
            build.show();
        });
        // Hides the keyboard when the field loses focus; the same is done for the address and
        // phone fields.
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

        tv_right.setOnClickListener(view -> {
            String name = et_add_name.getText().toString().trim();
            String phone = et_add_phone.getText().toString().trim();
            String address = et_add_address.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                UIUtils.showToast("请先输入客户姓名");
                return;
            }
            // A department is required, and only the picker sets departmentvalue, so typing cannot
            // bypass it.
            if (TextUtils.isEmpty(departmentvalue)) {
                UIUtils.showToast("请先选择科室");
                return;
            }
            if (!TextUtils.isEmpty(address)) {
                // The save limit is 20 characters, stricter than the 199 the input filter allows;
                // 21 characters are rejected here.
                if (address.length() > 20) {
                    UIUtils.showToast("地址最长不能超过20个字符");
                    return;
                }
            }
            // A phone rejected by CheckPhoneUtils.isMobileNO stops the save with no toast from
            // this method.
            if (!CheckPhoneUtils.isMobileNO(phone)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("orgId", orgID);

            map.put("cusName", name);
            if (!TextUtils.isEmpty(phone)) {
                map.put("phone", phone);
            }
            map.put("department", departmentvalue);
            if (!TextUtils.isEmpty(posit)) {
                map.put("posit", posit);
            }
            if (!TextUtils.isEmpty(address)) {
                map.put("workAddress", address);
            }
            // Every customer created here is sent with type "4".
            map.put("cusType", "4");
            LogUtils.eMap(map);
            OkHttpUtils_.getInstance(this).doPost("api/customer/createCustomer", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String result) {
                    Gson gson = new Gson();
                    AddCustomer addCustomer = gson.fromJson(result, AddCustomer.class);
                    // When meta.success is false nothing is shown and the form stays open for
                    // another try.
                    if (addCustomer.meta.success) {
                        TeamUser data = addCustomer.data;
                        data.setDepartmentName(departmentname);//没有科室 先把科室名称传过去
                        // The caller reads the new customer from the "selectVistorItem" extra.
                        Intent intent = new Intent();
                        intent.putExtra("selectVistorItem", data);
                        setResult(1003, intent);//1003代表添加成功的返回
                        UIUtils.showToast("添加成功");
                        finish();
                    }

                }

                @Override
                public void failure(String error_msg) {

                }
            });
        });
    }

    @Override
    protected AddCustomerPresenter createPresenter() {
        return new AddCustomerPresenter(this);
    }

    /**
     * Replaces both dictionaries and rebuilds the label lists in the same order, keeping picker
     * positions aligned with their values.
     */
    @Override
    public void setPickViewData(List<DictByKeyResponse.Data> listdepart, List<TitleDictResopnse.Data> listtitle) {
        //把控件的值赋上
        listDepartment.clear();
        listDepartment.addAll(listdepart);
        listTitle.clear();
        listTitle.addAll(listtitle);
        listDepartmentname = new ArrayList<>();
        listTitlename = new ArrayList<>();
        listDepartmentname.clear();
        listTitlename.clear();
        for (DictByKeyResponse.Data data : listdepart) {
            listDepartmentname.add(data.getLabel());
        }
        for (TitleDictResopnse.Data datas : listtitle) {
            listTitlename.add(datas.getLabel());
        }
    }

    @Override
    public void createCustomer() {
        UIUtils.showToast("添加成功");
        setResult(1003);
        finish();
    }

}
