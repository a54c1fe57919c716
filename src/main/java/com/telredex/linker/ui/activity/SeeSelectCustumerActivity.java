/*
 * Shows the customers held in the shared AppConst.SELECTLIST and lets the user change that
 * selection through the adapter callback. Confirming copies the edited list back into
 * AppConst.SELECTLIST and returns "updata" true. Back closes without touching the shared list.
 * Both exits use the "code" extra as the result code rather than RESULT_OK.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.adapter.SelectCustumerAdapter;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class SeeSelectCustumerActivity extends BaseActivity {
    private RecyclerView rey_selectfile;
    /**
     * Working copy, so edits reach AppConst.SELECTLIST only when the user confirms.
     */
    private List<TeamUser> selectList = new ArrayList<>();
    private SelectCustumerAdapter adapter;
    /**
     * Result code given back on both exits; 1 when the caller sends no "code" extra.
     */
    private int code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_selectvistor;
    }

    @Override
    protected void initView() {
        rey_selectfile = findViewById(R.id.rey_selectfile);
    }

    @Override
    protected void initData() {
        // Clearing first keeps the copy from doubling if initData runs again.
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);
        code = getIntent().getIntExtra("code", 1);
        tv_title.setText("已选择数量:  " + selectList.size());
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rey_selectfile.setLayoutManager(manager);
        RecycleViewDivider divider = new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.line));
        rey_selectfile.addItemDecoration(divider);
        adapter = new SelectCustumerAdapter(SeeSelectCustumerActivity.this, selectList, new ArrayList<>(), 0, false);
        rey_selectfile.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnIvClickListener(new SelectCustumerAdapter.OnIvClicklistener() {
            @Override
            public void onIvClick(List<TeamUser> selectedCustumers) {
                // selectList is replaced by the list the adapter reports, so the confirm button
                // stores exactly that; the title count follows it.
                selectList = selectedCustumers;
                tv_title.setText("已选择数量:  " + selectList.size());
                adapter.notifyDataSetChanged();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Clear then addAll overwrites the shared selection in place, so other holders of
                // that list see the new contents.
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(selectList);
                intent.putExtra("updata", true);
                // The caller tells a confirm from a back press by the "updata" extra, since both
                // use the same result code.
                setResult(code, intent);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 这里重写返回键
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns the same code with no extras and leaves AppConst.SELECTLIST as it was, so edits are
     * dropped.
     */
    private void back() {
        Intent intent = new Intent();
        setResult(code, intent);
        finish();
    }
}
