/*
 * Lists the chosen files in a two-column grid, lets the user drop entries and returns what is
 * left. initData takes the list from the "fileList" extra, or copies the shared
 * AppConst.PRODUCT_FLIELIST when there is none. initListener relies on the adapter created there
 * and wires up removal and the confirm button. Confirm sends the list back under the caller's
 * "code" and, when the shared list is not empty, overwrites it with the selection; back simply
 * finishes.
 */
package com.telredex.linker.ui.activity_.knowledge;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.SeeSelectFileAdapter;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.File;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//查看已选文件
public class SeeSelectedFileActivity extends BaseActivity {
    private SeeSelectFileAdapter selectFileAdapter;
    private RecyclerView rey_selectfile;
    private List<File> selectFileList;
    /**
     * Passed to setResult as the result code; defaults to 1001 when the caller gives none.
     */
    private int code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_selectfile;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rey_selectfile=(RecyclerView)findViewById(R.id.rey_selectfile);
    }

    @Override
    protected void initData() {
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        selectFileList = (List<File>) getIntent().getSerializableExtra("fileList");
        if(selectFileList==null) {
            // This is a copy, so removals here leave the shared list alone until confirm.
            selectFileList=new ArrayList<>();
            selectFileList.addAll(AppConst.PRODUCT_FLIELIST);
        }
        code = getIntent().getIntExtra("code",1001);
        tv_title.setText("已选择数量："+selectFileList.size());
        //创建GridLayoutManager对象
        GridLayoutManager manager=new GridLayoutManager(this,2);
        //设置给RecyclerView
        rey_selectfile.setLayoutManager(manager);
        selectFileAdapter=new SeeSelectFileAdapter(this,selectFileList);
        rey_selectfile.setAdapter(selectFileAdapter);

    }

    @Override
    protected void initListener() {
        selectFileAdapter.setOnItemClickListener(new SeeSelectFileAdapter.OnItemClickListener() {//点击取消按钮
            @Override
            public void onClick(View view, int position) {
                // The adapter holds this same list object, so removing here and doing a full
                // refresh keeps both in step; the title count follows.
                selectFileList.remove(position);
                selectFileAdapter.notifyDataSetChanged();
                tv_title.setText("已选择数量："+selectFileList.size());
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("fileList", (Serializable)selectFileList);
                // 其他附件
                if(AppConst.PRODUCT_FLIELIST.size()!=0) {
                    AppConst.PRODUCT_FLIELIST.clear();
                    AppConst.PRODUCT_FLIELIST.addAll(selectFileList);
                }
                setResult(code, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so removals made on this screen are not passed back.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                // Returning true consumes the key, so back is handled only through onBackPressed.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
