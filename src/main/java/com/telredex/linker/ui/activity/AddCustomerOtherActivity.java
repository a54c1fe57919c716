/*
 * Shows a form for adding or editing a customer of an organization passed in the launching intent,
 * with name, phone and address fields and no duty grid. The title reads as add or edit depending
 * on whether a "data" extra is present. Saving maps the organization's type to a fixed duty id and
 * sends the input through RemoteAPI.setCustomer. On success it returns the created TeamUser under
 * "selectVistorItem" with result code 1003. When the address field gains focus, the scroll view is
 * moved down after a short delay.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.httpservice.RemoteAPI;
import com.telredex.linker.httpservice.bean.DutiesBean;
import com.telredex.linker.model.response.CustomerByIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.AddCustomerOTCPresenter;
import com.telredex.linker.ui.view.AddCustomerOTCView;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.AddCustomer;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerOtherActivity extends BaseActivity<AddCustomerOTCView, AddCustomerOTCPresenter> implements AddCustomerOTCView {
    private EditText et_add_name;
    private EditText et_add_phone;
    private List<DictByKeyResponse.Data> listDepartment;
    private List<TitleDictResopnse.Data> listTitle;
    private TextView et_add_address;
    private ScrollView scroll;
    private Device docDetailInfo;
    private CustomerByIdResponse.Data data;
    /**
     * Its handleMessage is empty, so it serves only to run delayed work through postDelayed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    private void changeScrollView() {
        // After 300 ms the view scrolls to y = its own height + 100; with a 600 px tall view that
        // target is 700, aiming past the visible height toward the lower part of the content.
        handler.postDelayed(() -> {
            scroll.scrollTo(0, scroll.getHeight() + 100);
        }, 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_customer_other;
    }

    @Override
    protected void initView() {
        scroll = findViewById(R.id.scroll);
        et_add_name = findViewById(R.id.et_add_name);
        et_add_phone = findViewById(R.id.et_add_phone);
        et_add_address = findViewById(R.id.et_add_address);
    }

    @Override
    protected void initData() {
        listDepartment = new ArrayList<>();
        listTitle = new ArrayList<>();
        // The organization read here supplies the id and org type for the save request.
        docDetailInfo = (Device) getIntent().getSerializableExtra("docDetailInfo");
        data = (CustomerByIdResponse.Data) getIntent().getSerializableExtra("data");
        // Presence of the data extra alone decides the title; the form fields are not prefilled
        // from it.
        if (data == null) {
            tv_title.setText("新增客户");
        } else {
            tv_title.setText("修改客户");
        }

        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // The delayed scroll is triggered only when the field gains focus; losing focus does
        // nothing.
        et_add_address.setOnFocusChangeListener((view, b) -> {
            if (b) {
                changeScrollView();
            }
        });

        tv_right.setOnClickListener(v -> {
            String name = et_add_name.getText().toString().trim();
            String phone = et_add_phone.getText().toString().trim();
            String address = et_add_address.getText().toString().trim();

            // Name is checked first, then phone; unlike the OTC form there is no duty selection
            // and no address length limit.
            if (TextUtils.isEmpty(name)) {
                UIUtils.showToast("请先输入客户姓名");
                return;
            }

            if (!CheckPhoneUtils.isMobileNO(phone)) {
                return;
            }
            // The duty id comes from the org type: "manufact" yields "2" and "distributor" yields
            // "5", and any type not listed sends an empty id.
            String type = docDetailInfo.getOrgType();
            String dutyTypeId;
            switch (type) {
                case "individual":
                    //个人
                    dutyTypeId = "1";
                    break;
                case "manufact":
                    //厂商
                    dutyTypeId = "2";
                    break;
                case "distributor":
                    //经销商
                    dutyTypeId = "5";
                    break;
                default:
                    dutyTypeId = "";
                    break;
            }
            // Request arguments follow the OTC form: org id, an empty string, the org type, the
            // derived duty id and the three field values.
            RemoteAPI.getInstance().setCustomer(this,
                    docDetailInfo.getId(),
                    "",
                    docDetailInfo.getOrgType(),
                    dutyTypeId,
                    name,
                    phone,
                    address,
                    new HttpServer.HttpResponse() {
                        @Override
                        public void onSucceed(int requestCode, String response) {
                            Gson gsons = new Gson();
                            // When meta.success is false nothing is shown and the screen stays
                            // open.
                            AddCustomer addCustomer = gsons.fromJson(response, AddCustomer.class);
                            if (addCustomer.meta.success) {
                                TeamUser teamUser = addCustomer.data;
                                Intent intent = new Intent();
                                intent.putExtra("selectVistorItem", teamUser);
                                setResult(1003, intent);
                                UIUtils.showToast("添加成功");
                                AddCustomerOtherActivity.this.finish();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, String message) {
                            // Failure text is shown as is; the fields keep their input.
                            UIUtils.showToast(message);
                        }
                    });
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

    /**
     * This form has no duty grid, so duty lists from the presenter are ignored.
     */
    @Override
    public void setDuties(List<DutiesBean> list) {

    }

    @Override
    public void setPickViewData(List<DictByKeyResponse.Data> data, List<TitleDictResopnse.Data> titleData) {

    }

    /**
     * Finishes with result code 1003 and no data intent.
     */
    private void back() {
        setResult(1003);
        finish();
    }
}
