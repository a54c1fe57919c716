/*
 * A standalone version of the selected-users screen built on the plain Activity, with its own
 * layout and bottom commit and preview buttons in place of title-bar controls. onCreate reads the
 * lookBfIng extra first, then calls initView, initData and initListener in that order. When
 * lookBfIng is true the screen is read-only, and the commit button and every remove icon are
 * hidden. Edits touch only the local selectList. Commit copies it into AppConst.SELECTLIST and
 * returns 10000, while preview and the back key return 2001 without copying.
 */
package com.telredex.linker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class SeeUserActivity_z extends Activity {
    private RecyclerView rey_selectfile;
    private MyAdapter adapter;
    private List<TeamUser> selectList = new ArrayList<>();
    private LinearLayout ll_empty;
    /**
     * Read-only flag taken from the intent extra "lookBfIng"; it is false when the extra is
     * absent.
     */
    private boolean lookBfIng;
    private TextView tv_selected_num;
    private Button btn_preview;
    private Button btn_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_selectvistor_z);
        // Must be read before initView, which uses it to show or hide the commit button.
        lookBfIng = getIntent().getBooleanExtra("lookBfIng", false);
        initView();
        initData();
        initListener();
    }

    protected void initView() {
        rey_selectfile = (RecyclerView) findViewById(R.id.rey_selectfile);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_selected_num = (TextView) findViewById(R.id.tv_selected_num);
        btn_preview = (Button) findViewById(R.id.btn_preview);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        StatusBarUtils.setTransparent(this);

        // Read-only mode hides the only button that writes the selection back.
        if (lookBfIng) {
            btn_commit.setVisibility(View.GONE);
        } else {
            btn_commit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the shared selection into selectList, shows its size in tv_selected_num, and chooses
     * between the list and ll_empty; an empty SELECTLIST shows only ll_empty with a count of 0.
     */
    protected void initData() {
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);
        tv_selected_num.setText("已选择数量:  " + selectList.size());
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rey_selectfile.setLayoutManager(linearLayoutManager);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                1, getResources().getColor(R.color.line));
        rey_selectfile.addItemDecoration(itemDecoration);
        adapter = new MyAdapter();
        rey_selectfile.setAdapter(adapter);

        if (selectList.size() == 0) {
            rey_selectfile.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            rey_selectfile.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    protected void initListener() {
        // Clear then addAll makes AppConst.SELECTLIST equal to the edited copy, and result code
        // 10000 signals a committed change.
        btn_commit.setOnClickListener(view -> {
            Intent intent = new Intent();
            AppConst.SELECTLIST.clear();
            AppConst.SELECTLIST.addAll(selectList);
            setResult(10000, intent);
            finish();
        });
        // Preview shares the back-key path, so it returns 2001 and drops any removals.
        btn_preview.setOnClickListener(view -> onBackPressed());
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(SeeUserActivity_z.this).inflate(R.layout.rv_selectvistor_item,
                    parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.tv.setText(selectList.get(position).getName());
            // The icon shows only for a user not listed in NOEDITUSERLIST and only outside
            // read-only mode; either condition alone hides it.
            if (containsUnCheckAble(selectList.get(position)) || lookBfIng) {
                holder.iv.setVisibility(View.GONE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; notifyDataSetChanged below rebinds
                    // all rows so the remaining listeners get fresh indices. With 2 entries,
                    // removing index 0 leaves one row at index 0 and the count reads 1.
                    selectList.remove(position);
                    tv_selected_num.setText("已选择数量:  " + selectList.size());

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
     * Matches by id through equals across NOEDITUSERLIST, and returns false at once when that list
     * is empty.
     */
    private boolean containsUnCheckAble(TeamUser teamUser) {
        for (int i = 0; i < AppConst.NOEDITUSERLIST.size(); i++) {
            if (AppConst.NOEDITUSERLIST.get(i).getId().equals(teamUser.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(2001, intent);
        finish();
    }

    /**
     * Consumes the back key and routes it to onBackPressed so it returns 2001 like preview; other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
