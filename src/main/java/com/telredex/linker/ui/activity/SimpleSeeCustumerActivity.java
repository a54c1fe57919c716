/*
 * Shows a read-only list of customers passed in the intent, under a title also taken from the
 * intent. initData sets up a vertical RecyclerView with a divider and hands the list to
 * SimpleCustumerAdapter. The back key and the back button only finish the activity.
 */
package com.telredex.linker.ui.activity;

import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.adapter.SimpleCustumerAdapter;
import com.telredex.linker.utils.bean.Custumer;

import java.util.ArrayList;
import java.util.List;

public class SimpleSeeCustumerActivity extends BaseActivity {
    private SimpleCustumerAdapter adapter;
    private List<Custumer> selectList = new ArrayList<>();
    private RecyclerView rey_selectfile;
    private String title;
    @Override
    protected void initView() {
        rey_selectfile = findViewById(R.id.rey_selectfile);
    }

    @Override
    protected void initData() {
        // The selectList extra replaces the empty list set at declaration, and the adapter is
        // built only after this, so it receives the passed list.
        selectList = (List<Custumer>) getIntent().getSerializableExtra("selectList");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rey_selectfile.setLayoutManager(mLayoutManager);
        //给recyclerview添加分割线
        rey_selectfile.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.line)));

        // The second list is a new empty one created on this line, and nothing in this activity
        // keeps or reads it afterwards.
        adapter = new SimpleCustumerAdapter(this,selectList,new ArrayList<>(),0,false);
        rey_selectfile.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    //用于屏蔽物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackPressed, which finishes the activity.
        if (keyCode == event.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        finish();
    }

    @Override
    protected void initListener() {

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
