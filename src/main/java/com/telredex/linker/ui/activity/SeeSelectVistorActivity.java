/*
 * Lets the user review a list of selected visitors, remove some, and confirm. The list comes from
 * the "selectList" intent extra, or, when there is none, from a copy of AppConst.VISIT_SELETE, and
 * flag records which one it was. On confirm, a list from the shared store is written back into it,
 * while a list from the intent is returned to the caller as result code 1001. Leaving with back
 * finishes without either step, so the changes are lost.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.TeamUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeeSelectVistorActivity extends BaseActivity {

    private List<TeamUser> selectList;
    private RecyclerView rey_selectfile;
    private MyAdapter adapter;
    /**
     * True when the list was copied from AppConst.VISIT_SELETE instead of read from the intent;
     * decides where confirm writes the result.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_selectvistor;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rey_selectfile = findViewById(R.id.rey_selectfile);
    }

    @Override
    protected void initData() {
        selectList = (List<TeamUser>) getIntent().getSerializableExtra("selectList");
        // Without the extra the shared selection is copied, so removals change the shared store
        // only after confirm.
        if (selectList == null) {
            flag = true;
            selectList = new ArrayList<>();
            selectList.addAll(AppConst.VISIT_SELETE);
        } else {
            flag = false;
        }
        tv_title.setText("已选择数量:  " + selectList.size());
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rey_selectfile.setLayoutManager(gridLayoutManager);
        rey_selectfile.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.line)));
        adapter = new MyAdapter();
        rey_selectfile.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shared-store case: its contents are replaced by the remaining visitors, and no
                // result is set for the caller.
                if (flag) {
                    AppConst.VISIT_SELETE.clear();
                    AppConst.VISIT_SELETE.addAll(selectList);
                    back();
                } else {
                    // Intent case: the remaining list goes back under the same "selectList" key it
                    // arrived with, with result code 1001.
                    Intent intent = new Intent();
                    intent.putExtra("selectList", (Serializable) selectList);
                    setResult(1001, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Back finishes without setResult, so a caller that passed a list receives no 1001 result and
     * keeps its own selection.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and routes it through onBackPressed, so it too leaves without
        // saving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * * 返回
     */
    private void back() {
        finish();
    }

    /**
     * Lists the visitors in selectList, one name per row with an icon that removes that visitor.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View inflate = LayoutInflater.from(SeeSelectVistorActivity.this).inflate(R.layout.rv_selectvistor_item, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            holder.tv.setText(selectList.get(position).getCusName());

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at bind time; the full refresh below
                    // rebinds every row so each handler gets its new position.
                    selectList.remove(position);
                    tv_title.setText("已选择数量:  " + selectList.size());
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return selectList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView iv;

            public MyHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv = itemView.findViewById(R.id.iv);

            }
        }

    }
}
