/*
 * Shows a three-tab pager of device records split by review state, with a title bar whose
 * right-hand action opens AddDeviceActivity and whose back icon finishes the screen. initData
 * builds the pager adapter and binds the tab strip to it, and it runs again on every onNewIntent,
 * so a reused instance rebuilds its pages. The in-review fragment is kept in a field across
 * rebuilds. An EventBus event tagged device_modify_success can then refresh that same fragment and
 * switch to its tab, as long as it arrives between registration in onCreate and removal in
 * onDestroy.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.model.response.CustomerByOrgIdAndNewlyCusListResopnse;
import com.telredex.linker.model.response.CustomerByOrgIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.NewlyOrgListResponse;
import com.telredex.linker.model.response.OrganizationResopnse;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.AuditedFragment;
import com.telredex.linker.ui.fragment.AuditedingFragment;
import com.telredex.linker.ui.fragment.UnAuditedFragment;
import com.telredex.linker.ui.presenter.CustomerPresenter;
import com.telredex.linker.ui.view.CustomerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class xCustomerActivity extends BaseActivity<CustomerView, CustomerPresenter> implements CustomerView {

    private TextView tv_title;
    private TextView tv_right;
    private ImageView iv_back;
    private SlidingTabLayout tab_customer_label;
    private ViewPager vp_custom_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xustomer;
    }

    @Override
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_back = findViewById(R.id.iv_back);
        tab_customer_label = findViewById(R.id.tab_customer_label);
        vp_custom_content = findViewById(R.id.vp_custom_content);

        tv_title.setText("终端信息");

        tv_right.setText("新增");
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //更新列表
        initData();
    }

    @Override
    protected void initData() {
        MobclickAgent.onEvent(this, "Work_client");//统计终端自定义事件

        // Created only once per activity instance. opera dereferences this field, so initData must
        // have run before that event arrives.
        if (auditedingFragment == null) {
            auditedingFragment = new AuditedingFragment();
        }

        // List order must match the tag array below: index 0 is audited, index 1 is the in-review
        // fragment and index 2 is not passed.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AuditedFragment());
        fragments.add(auditedingFragment);
        fragments.add(new UnAuditedFragment());
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vp_custom_content.setAdapter(mAdapter);
        String[] tag = {"已审核", "审核中", "未通过"};
        tab_customer_label.setViewPager(vp_custom_content, tag);
    }

    /**
     * Invoked by the event bus for posts with this tag, and the String payload is ignored. Index 1
     * is the in-review tab, so after a device edit the user lands on the refreshed review list.
     */
    @Subscriber(tag = "device_modify_success")
    private void opera(String inf) {
        auditedingFragment.freshData();
        vp_custom_content.setCurrentItem(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

        //新增
        tv_right.setOnClickListener(view -> jumpToActivity(AddDeviceActivity.class));
        // The back icon just finishes the activity, with no confirmation.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    /**
     * These CustomerView callbacks have empty bodies, so any data passed to them is discarded by
     * this screen.
     */
    @Override
    public void setCustomeData(ArrayList<OrganizationResopnse.DocDetailInfoList> docDetailInfoLists, ArrayList<NewlyOrgListResponse.Data> newlyOrgLists) {

    }

    @Override
    public void setDepartment(List<CustomerByOrgIdResponse.DepartmentList> departmentList) {

    }

    @Override
    public void setDepartVisitor(HashMap<String, List<CustomerByOrgIdAndNewlyCusListResopnse.CusListChild>> childrenMap, List<CustomerByOrgIdAndNewlyCusListResopnse.NewlyCusList> newlyCusLists) {

    }

    @Override
    public void setDictByKey(List<DictByKeyResponse.Data> list) {
    }

    @Override
    public void createCustomer() {

    }

    @Override
    public void setEmpty() {

    }

    AuditedingFragment auditedingFragment;

}
