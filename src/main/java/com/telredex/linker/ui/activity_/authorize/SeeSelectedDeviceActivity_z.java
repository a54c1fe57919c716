/*
 * Shows the devices held in the shared AppConst.SELECT_DEVICE_LIST_Z list and lets the user
 * confirm the selection or go back. initData copies the shared list into a local list that backs
 * the adapter and titles the screen with the count, and item clicks refresh that count. Leaving by
 * the back icon or back key writes the local copy back into the shared list. The confirm button
 * finishes with result code 2222 and does not write the copy back.
 */
package com.telredex.linker.ui.activity_.authorize;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.authorize.adapter.DeviceAdapter_z;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.Device;

import java.util.ArrayList;

/**
 * 已选择设备列表
 */
public class SeeSelectedDeviceActivity_z extends BaseActivity {

    private RecyclerView rey_seeselectproduct;
    private DeviceAdapter_z seeSelectProductAdapter;

    private ArrayList<Device> productDetailInfoLists;

    /**
     * 初始化view
     */
    @Override protected void initView() {
        rey_seeselectproduct = findViewById(R.id.rey_seeselectproduct);
    }

    /**
     * 初始化变量
     */
    @Override protected void initData() {
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);

        // The adapter gets this copy, not the shared list; the back paths later copy it back into
        // the shared list.
        productDetailInfoLists = new ArrayList<>();
        productDetailInfoLists.addAll(AppConst.SELECT_DEVICE_LIST_Z);
        tv_title.setText("已选择数量：" + AppConst.SELECT_DEVICE_LIST_Z.size());

        LinearLayoutManager moreProductManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rey_seeselectproduct.setLayoutManager(moreProductManager);
        rey_seeselectproduct.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, 0xBFC0C2));

        seeSelectProductAdapter = new DeviceAdapter_z(this, productDetailInfoLists, 20);
        rey_seeselectproduct.setAdapter(seeSelectProductAdapter);
    }

    /**
     * 初始化监听器
     */
    @Override protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppConst.SELECT_DEVICE_LIST_Z.clear();
                AppConst.SELECT_DEVICE_LIST_Z.addAll(productDetailInfoLists);
                finish();
            }
        });

        // The title counts the shared list, not the adapter's copy, so it changes only when a
        // click alters AppConst.SELECT_DEVICE_LIST_Z.
        seeSelectProductAdapter.setOnItemClickListener(product -> tv_title.setText("已选择数量：" + AppConst.SELECT_DEVICE_LIST_Z.size()));

        tv_right.setOnClickListener(v -> {
            // Finishes without copying back, so the shared list stays as it is at confirmation;
            // the caller sees result code 2222.
            setResult(2222);
            finish();
        });
    }

    /**
     * 手机返回键
     */
    @Override public void onBackPressed() {
        // Replaces the shared list with the local copy, the same as the back icon does.
        AppConst.SELECT_DEVICE_LIST_Z.clear();
        AppConst.SELECT_DEVICE_LIST_Z.addAll(productDetailInfoLists);
        finish();
    }

    /**
     * 手机返回键
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed and returns true, so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取layoutid
     */
    @Override protected int getLayoutId() {
        return R.layout.activity_see_select_productinfo;
    }

    @Override protected BasePresenter createPresenter() {
        // No presenter is created, and this screen sends no requests of its own.
        return null;
    }

}
