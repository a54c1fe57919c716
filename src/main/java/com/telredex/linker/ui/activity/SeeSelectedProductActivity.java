/*
 * Lists the products held in AppConst.SELECT_PRODUCT_LIST followed by those in
 * SELECT_PRODUCT_LIST_BYFILE, and lets the user confirm or abandon changes to that selection. On
 * opening, each shared list is copied into its matching _TEMP list, and edits are staged there.
 * The confirm button copies the _TEMP lists back over the live lists. The back arrow and the back
 * key only clear some _TEMP lists and close. The adapter reports a new count through its
 * item-click callback, which rewrites the title.
 */
package com.telredex.linker.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.SeeSelectProductAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;

public class SeeSelectedProductActivity extends BaseActivity {
    private RecyclerView rey_seeselectproduct;
    /**
     * Display list, built once in initData: the plain selection first, then the file-based
     * selection.
     */
    private ArrayList<Product> productDetailInfoLists;
    private SeeSelectProductAdapter seeSelectProductAdapter;

    @Override
    protected void initView() {
        rey_seeselectproduct = (RecyclerView) findViewById(R.id.rey_seeselectproduct);
    }

    @Override
    protected void initData() {
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        productDetailInfoLists = new ArrayList<>();
        productDetailInfoLists.addAll(AppConst.SELECT_PRODUCT_LIST);
        productDetailInfoLists.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        // The title shows the combined count, so 3 plain products plus 2 file-based ones gives 5.
        tv_title.setText("已选择数量：" + productDetailInfoLists.size());
        // Each _TEMP list is cleared before addAll so it becomes an exact copy of its source
        // rather than adding to entries left from an earlier visit.
        AppConst.SELECT_PRODUCT_LIST_TEMP.clear();
        AppConst.SELECT_PRODUCT_LIST_BYFILE_TEMP.clear();
        AppConst.SELECT_PRODUCT_LIST_BYFILE_TEMP.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        AppConst.SELECT_PRODUCT_LIST_TEMP.addAll(AppConst.SELECT_PRODUCT_LIST);
        AppConst.PRODUCT_FLIELIST_TEMP.clear();
        AppConst.PRODUCT_FLIELIST_TEMP.addAll(AppConst.PRODUCT_FLIELIST);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rey_seeselectproduct.setLayoutManager(linearLayoutManager);
        seeSelectProductAdapter = new SeeSelectProductAdapter(this, productDetailInfoLists);
        rey_seeselectproduct.setAdapter(seeSelectProductAdapter);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConst.PRODUCT_FLIELIST_TEMP.clear();
                AppConst.SELECT_PRODUCT_LIST_TEMP.clear();
                finish();
            }
        });
        // This line uses the adapter created in initData, so initData has to run before this
        // method or it throws a NullPointerException.
        seeSelectProductAdapter.setOnItemClickListener((view, position, count) -> {
            tv_title.setText("已选择数量：" + count);
            seeSelectProductAdapter.notifyDataSetChanged();
        });
        tv_right.setOnClickListener(view -> {
            // Commit step: each live list is replaced by its staged copy, and clearing first keeps
            // entries from being duplicated.
            AppConst.SELECT_PRODUCT_LIST.clear();
            AppConst.SELECT_PRODUCT_LIST.addAll(AppConst.SELECT_PRODUCT_LIST_TEMP);
            AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();
            AppConst.SELECT_PRODUCT_LIST_BYFILE.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE_TEMP);

            AppConst.PRODUCT_FLIELIST.clear();
            AppConst.PRODUCT_FLIELIST.addAll(AppConst.PRODUCT_FLIELIST_TEMP);
            // The staging lists are emptied after copying so the next visit starts without stale
            // entries.
            AppConst.PRODUCT_FLIELIST_TEMP.clear();

            AppConst.SELECT_PRODUCT_LIST_TEMP.clear();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        AppConst.PRODUCT_FLIELIST_TEMP.clear();
        AppConst.SELECT_PRODUCT_LIST_TEMP.clear();
        finish();
    }

    /**
     * The back key is routed to onBackPressed and consumed, so both back paths clear the same
     * staging lists.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
