/*
 * Lets the user pick competing products from AppConst.SELECT_PRODUCT_LIST_JP, with the selection
 * read from the shared AppConst.SELECT_PRODUCT_LIST_Z. initView binds the views and turns off
 * refresh and paging, and initData snapshots the current selection and builds the adapter that
 * initListener needs. The item listener, onResume and onActivityResult keep the count on the
 * selected button in step with the shared list. Confirming finishes with result 1001 and keeps the
 * changes, while back, by arrow or key, restores the snapshot.
 */
package com.telredex.linker.ui.activity_.sell;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.group.GroupItemDecoration;
import com.telredex.linker.ui.activity_.authorize.SeeSelectedProductActivity_z;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectProductAdapter_z;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;

public class SelectProductActivity_jpxs extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private EditText et_search;
    private LinearLayout ll_empty_weight, ll_search;
    private RecyclerView rv;
    private SmartRefreshLayout sr;
    private Button btn_selected, btn_select;
    private RelativeLayout rl_bottom;
    private SelectProductAdapter_z selectProductAdapter;
    private String key;
    /**
     * Snapshot of the selection taken on entry; onBackPressed copies it back into the shared list.
     */
    private ArrayList<Product> productArrayListCopy = new ArrayList<>();
    private ArrayList<Product> productList = new ArrayList<>();
    private int pageNo = 1;
    private boolean hasMore = false;
    private boolean isLoading = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_customer_z;
    }

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        et_search = findViewById(R.id.et_search);
        rv = findViewById(R.id.rv);
        sr = findViewById(R.id.sr);
        btn_selected = findViewById(R.id.btn_selected);
        btn_selected.setOnClickListener(this);
        btn_select = findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);
        rl_bottom = findViewById(R.id.rl_bottom);
        ll_empty_weight = findViewById(R.id.ll_empty);
        ll_empty_weight.setBackgroundColor(Color.WHITE);
        ll_empty_weight.setVisibility(View.GONE);
        ll_search = findViewById(R.id.ll_search);
        ll_search.setVisibility(View.GONE);
        sr.setVisibility(View.VISIBLE);
        // Refresh and load-more are off because the whole list comes from memory in one go.
        sr.setEnableRefresh(false);
        sr.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        tv_title.setText("选择竞品");

        // The copy is taken before any change so that back can restore the entry state.
        productArrayListCopy.clear();
        productArrayListCopy.addAll(AppConst.SELECT_PRODUCT_LIST_Z);

        if (AppConst.SELECT_PRODUCT_LIST_Z.size() != 0) {
            btn_selected.setText("已选择：" + AppConst.SELECT_PRODUCT_LIST_Z.size());
        }

        productList.addAll(AppConst.SELECT_PRODUCT_LIST_JP);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.addItemDecoration(new GroupItemDecoration());
        selectProductAdapter = new SelectProductAdapter_z(this, productList, 6, "jpList");
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(selectProductAdapter);
        selectProductAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        selectProductAdapter.setOnItemClickListener((view, i) -> {
            btn_selected.setText(AppConst.SELECT_PRODUCT_LIST_Z.size() > 0 ? "已选择：" + AppConst.SELECT_PRODUCT_LIST_Z.size() : "已选择：0");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes rows and count on return, since the selection may have changed on another
        // screen.
        if (selectProductAdapter != null) selectProductAdapter.notifyDataSetChanged();
        btn_selected.setText(AppConst.SELECT_PRODUCT_LIST_Z.size() > 0 ? "已选择：" + AppConst.SELECT_PRODUCT_LIST_Z.size() : "已选择：0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回箭头
                onBackPressed();
                break;
            case R.id.btn_selected: //已选择
                if (AppConst.SELECT_PRODUCT_LIST_Z.size() == 0) {
                    UIUtils.showToast("未选择产品，请先选择");
                } else {
                    // The viewer opens only for a non-empty selection, with request code 110.
                    startActivityForResult(new Intent(this, SeeSelectedProductActivity_z.class), 110);
                }
                break;
            case R.id.btn_select: //确认选择
                // Result 1001 leaves SELECT_PRODUCT_LIST_Z as edited, so the caller reads the
                // picks from that list.
                setResult(1001);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Clear-then-addAll refills the same list object rather than replacing it, so every holder
        // of AppConst.SELECT_PRODUCT_LIST_Z sees the restored entries.
        AppConst.SELECT_PRODUCT_LIST_Z.clear();
        AppConst.SELECT_PRODUCT_LIST_Z.addAll(productArrayListCopy);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed and consumed by returning true, so the snapshot
        // restore always runs instead of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //屏蔽/拦截系统掉的  物理返回按钮事件或返回键
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2222 refreshes the count and rows here; other results change nothing.
        if (resultCode == 2222) {
            //已选择的产品list<product>
            int size = AppConst.SELECT_PRODUCT_LIST_Z.size();
            //展示已选择的数量
            if (size > 0) btn_selected.setText("已选择：" + size);
            else btn_selected.setText("已选择：0");
            selectProductAdapter.notifyDataSetChanged();
        }
    }
}
