/*
 * Lets the user review the products already chosen in the shared AppConst.SELECT_PRODUCT_LIST_Z
 * before returning to the product picker. initData copies the shared list into a local snapshot
 * that backs the adapter, and the title shows the shared list's size, re-read after every item
 * click. Confirming finishes with result code 2222 and keeps whatever the shared list now holds.
 * Backing out, by the title arrow or the hardware key, copies the snapshot back into the shared
 * list, restoring its contents from when the screen opened.
 */
package com.telredex.linker.ui.activity_.authorize;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.adapter.SelectProductAdapter_z;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;

public class SeeSelectedProductActivity_z extends BaseActivity {

    private RecyclerView rey_seeselectproduct;
    private SelectProductAdapter_z seeSelectProductAdapter;
    /**
     * Snapshot of the shared selection taken in initData; it feeds the adapter and is what
     * onBackPressed writes back.
     */
    private ArrayList<Product> productDetailInfoLists;
    @Override
    protected void initView() {
        rey_seeselectproduct =  findViewById(R.id.rey_seeselectproduct);
    }

    @Override
    protected void initData() {
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        productDetailInfoLists = new ArrayList<>();
        productDetailInfoLists.addAll(AppConst.SELECT_PRODUCT_LIST_Z);
        tv_title.setText("已选择数量："+AppConst.SELECT_PRODUCT_LIST_Z.size());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rey_seeselectproduct.setLayoutManager(layoutManager1);
        rey_seeselectproduct.addItemDecoration(new RecycleViewDivider(SeeSelectedProductActivity_z.this, LinearLayoutManager.HORIZONTAL, 2, 0xBFC0C2));
        // The adapter is given the local snapshot rather than the shared list, with 20 in the slot
        // where SelectProductActivity_z passes its maxNum.
        seeSelectProductAdapter = new SelectProductAdapter_z(SeeSelectedProductActivity_z.this,productDetailInfoLists,20,"");
        rey_seeselectproduct.setAdapter(seeSelectProductAdapter);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        seeSelectProductAdapter.setOnItemClickListener(new SelectProductAdapter_z.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Reads the shared list, not the snapshot, so the count reflects the current
                // shared selection after the click.
                tv_title.setText("已选择数量："+AppConst.SELECT_PRODUCT_LIST_Z.size());
            }
        });
        tv_right.setOnClickListener(v -> {
            // 2222 is the result code SelectProductActivity_z checks in onActivityResult to
            // refresh its selected count and rows.
            setResult(2222);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Restores the shared selection to the snapshot taken on open, so leaving without
        // confirming drops any changes made since.
        AppConst.SELECT_PRODUCT_LIST_Z.clear();
        AppConst.SELECT_PRODUCT_LIST_Z.addAll(productDetailInfoLists);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed and returns true so the default back
        // handling doesn't also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_select_productinfo;
    }
}
