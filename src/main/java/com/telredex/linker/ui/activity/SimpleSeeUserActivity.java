/*
 * Shows a read-only list of the team users passed in the "selectList" extra, under an optional
 * "title" extra. The rows reuse the selection row layout with the checkbox hidden, so nothing can
 * be picked here. Both the back key and onBackPressed only finish the screen and set no result.
 */
package com.telredex.linker.ui.activity;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class SimpleSeeUserActivity extends BaseActivity {

    private TextView tv_title;
    private RecyclerView rey_selectfile;
    private List<TeamUser> selectList = new ArrayList<>();
    private List<TeamUser> selectListbefore = new ArrayList<>();
    private MyAdapter adapter;
    private String title;

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_simple_teamuser;
    }

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        rey_selectfile = (RecyclerView) findViewById(R.id.rey_selectfile);
    }

    @Override
    protected void initData() {
        // The "selectList" extra is required, because addAll on the next lines and the adapter's
        // getItemCount both read it directly.
        selectList = (List<TeamUser>) getIntent().getSerializableExtra("selectList");
        title = getIntent().getStringExtra("title");
        selectListbefore = new ArrayList<>();
        selectListbefore.addAll(selectList);
        
        // When no title extra is given, the title text from the layout stays as it is.
        if (title != null) {
        	tv_title.setText(title);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rey_selectfile.setLayoutManager(manager);
        rey_selectfile.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.line)));
        adapter = new MyAdapter();
        rey_selectfile.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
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

    /**
     * Rows come straight from the activity's selectList field, so each position is one user from
     * the intent extra.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SimpleSeeUserActivity.this).inflate(R.layout.activity_selectteam_item, parent, false);
            return new MyAdapter.MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.MyHolder holder, int position) {
            String name = selectList.get(position).getName();
            holder.textView.setText(name);
            // The avatar bubble shows the whole name when it has at most two characters, and
            // otherwise its last two. For example, "ABCD" gives "CD".
            if (name.length() <= 2) {
                holder.textview_pic.setText(name);
            } else {
                holder.textview_pic.setText(name.substring(name.length() - 2));
            }

            holder.textView.setText(name);
            // The row layout is the same one the selection screen uses with a live checkbox, so it
            // is hidden here to keep the list view-only.
            holder.checkBox.setVisibility(View.GONE);
           
        }

        @Override
        public int getItemCount() {
            return selectList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            TextView textView;
            TextView textview_pic;
            CheckBox checkBox;

            public MyHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.textview);
                textview_pic = (TextView) itemView.findViewById(R.id.textview_pic);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            }
        }
    }
}
