/*
 * Shows the users held in AppConst.SELECTLIST and lets the user remove entries before confirming.
 * initData copies the shared list into the local selectList, and the inner adapter reads and
 * removes only from that copy. The shared list stays unchanged until the right-hand button copies
 * selectList back. Rows for users whose id appears in AppConst.NOEDITUSERLIST get no remove icon.
 * The back arrow and confirm both return result code 10000, and the system back key returns 2001;
 * only confirm writes the edits back.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class SeeUserActivity extends BaseActivity {
    private RecyclerView rey_selectfile;
    private MyAdapter adapter;
    /**
     * Working copy of the selection; the shared list is replaced with it only on confirm.
     */
    private List<TeamUser> selectList = new ArrayList<>();
    private LinearLayout ll_empty;

    @Override
    protected void initView() {
        rey_selectfile = (RecyclerView) findViewById(R.id.rey_selectfile);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
    }

    @Override
    protected void initData() {
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);
        tv_title.setText("已选择数量:  " + selectList.size());
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rey_selectfile.setLayoutManager(linearLayoutManager);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                1, getResources().getColor(R.color.line));
        rey_selectfile.addItemDecoration(itemDecoration);
        adapter = new MyAdapter();
        rey_selectfile.setAdapter(adapter);

        // An empty selection shows ll_empty instead of the list, and the same toggle runs again
        // after each removal.
        if (selectList.size() == 0) {
            rey_selectfile.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            rey_selectfile.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This returns 10000 without copying selectList back, so removals made on this
                // screen are not kept.
                Intent intent = new Intent();
                setResult(10000, intent);
                finish();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Clear then addAll replaces the shared selection with the edited copy; for
                // example, 4 users with 1 removed leaves exactly 3 in AppConst.SELECTLIST.
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(selectList);
                setResult(10000, intent);
                finish();
            }
        });
    }

    /**
     * Binds each entry of selectList to a row with the name and, where allowed, a remove icon. It
     * keeps no list of its own and reads the outer field directly.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(SeeUserActivity.this).inflate(R.layout.rv_selectvistor_item,
                    parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.tv.setText(selectList.get(position).getName());
            // Locked users keep their row but cannot be removed, because the icon that carries the
            // remove listener is hidden.
            if (containsUnCheckAble(selectList.get(position))) {
                holder.iv.setVisibility(View.GONE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time. The full notifyDataSetChanged
                    // below rebinds every row, so each listener gets its new index. For example,
                    // removing index 1 of 3 leaves 2 rows bound to 0 and 1, and the title shows 2.
                    selectList.remove(position);
                    tv_title.setText("已选择数量:  " + selectList.size());

                    if (selectList.size() == 0) {
                        rey_selectfile.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        rey_selectfile.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    }
                    MyAdapter.this.notifyDataSetChanged();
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

    /**
     * A linear scan that compares ids with equals, so users match by id value, not by object
     * identity; an empty NOEDITUSERLIST makes every row removable.
     */
    private boolean containsUnCheckAble(TeamUser teamUser) {
        for (int i = 0; i < AppConst.NOEDITUSERLIST.size(); i++) {
            if (AppConst.NOEDITUSERLIST.get(i).getId().equals(teamUser.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Result 2001 lets the caller tell a system-back exit apart from the 10000 returned by the
     * arrow and confirm paths.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(2001, intent);
        finish();
    }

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
        return R.layout.activity_see_selectvistor;
    }
}
