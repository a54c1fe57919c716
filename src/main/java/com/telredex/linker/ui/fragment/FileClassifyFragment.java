/*
 * Lists the files of one product, filtered by a label passed in the arguments, in a two-column
 * grid where the user picks files for a selection kept in the static AppConst.PRODUCT_FLIELIST.
 * The confirm and count buttons come from the host activity's layout, not this fragment's view.
 * The presenter is asked for page 1 and the list arrives through getProductFileList. Item taps,
 * returns from the review screen and onResume all refresh the count from the shared list, and
 * confirm returns result code 1002 with the position taken from the launching intent.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity;
import com.telredex.linker.ui.adapter.SelectFileAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.SelectFilePresenter;
import com.telredex.linker.ui.view.SelectFileView;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.bean.File;

import java.util.ArrayList;
import java.util.List;

public class FileClassifyFragment extends BaseFragment<SelectFileView, SelectFilePresenter> implements SelectFileView {
    private RecyclerView recycle_display_file;

    private LinearLayout ll_empty;


    private SmartRefreshLayout smart_refreshlayout;


    private Button btn_select;
    private Button btn_selected;


    private List<File> fileLists;
    private SelectFileAdapter selectFileAdapter;
    //标签的值
    private String fileLabelvalues;
    /* 标记Fragment是否可见 */
    private boolean isVisible = false;

    /**
     * Both productId and position are read from the host activity's intent; position is passed
     * back unchanged on confirm.
     */
    private String productId;

    private String position;

    @Override
    protected SelectFilePresenter createPresenter() {
        // The cast requires the host to be a BaseActivity.
        return new SelectFilePresenter((BaseActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_file;
    }

    @Override
    protected void initView() {

        recycle_display_file = mRootView.findViewById(R.id.recycle_display_file);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        ll_empty = mRootView.findViewById(R.id.ll_empty);
        smart_refreshlayout.setEnableRefresh(false);

        // Looked up on the activity rather than mRootView, so these are the host's buttons.
        btn_selected = getActivity().findViewById(R.id.btn_selected);
        btn_select = getActivity().findViewById(R.id.btn_select);


    }

    @Override
    protected void initData() {
        productId = getActivity().getIntent().getStringExtra("productId");
        position =  getActivity().getIntent().getStringExtra("position");
        // Defaults to an empty string when the key is absent, but getArguments() itself must not
        // be null here.
        fileLabelvalues = getArguments().getString("fileLabelvalues","");
        btn_selected.setText("已选择："+ AppConst.PRODUCT_FLIELIST.size());
        initReclyview();

        lazyLoad();
    }

    private void initReclyview() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recycle_display_file.setLayoutManager(manager);
        fileLists = new ArrayList<>();
        selectFileAdapter = new SelectFileAdapter(mContext, fileLists, true);
        recycle_display_file.setAdapter(selectFileAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only records the flag; loading does not depend on it, since initData calls lazyLoad
        // directly.
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    private void lazyLoad() {
        LogUtils.e(productId);
        // Requests page 1 for this product and label.
        mPresenter.getProductFileList(getActivity(), productId,fileLabelvalues,1);
    }



    /**
     * Linear scan by id over a copy of the shared selection; returns false when the selection is
     * empty, and each entry's getId() must be non-null.
     */
    private boolean isChecked(String fileId) {
        List<File> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.PRODUCT_FLIELIST);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(fileId)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void initListener() {

        selectFileAdapter.setOnItemClickListener(new SelectFileAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                // Shows the shared selection size, so three chosen files read 已选择：3, and zero uses
                // the literal text.
                int size = AppConst.PRODUCT_FLIELIST.size();
                if(size > 0){
                    btn_selected.setText("已选择："+size);
                }else{
                    btn_selected.setText("已选择：0");
                }
            }
        });


        btn_selected.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SeeSelectedFileActivity.class);
            // Passes the shared selection as an extra; request code 1001 routes the reply to
            // onActivityResult.
            intent.putExtra("fileList",AppConst.PRODUCT_FLIELIST);
            startActivityForResult(intent,1001);
        });

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        btn_selected.setText("已选择："+ AppConst.PRODUCT_FLIELIST.size());
        if( selectFileAdapter != null){
            selectFileAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1001 reply with a non-null fileList replaces the shared selection; a return with
        // no data leaves it untouched.
        if(requestCode == 1001 && data != null){
            //更新已选列表
            List<File>  files = (List<File>) data.getSerializableExtra("fileList");
            if(files != null){
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(files);
                btn_selected.setText("已选择："+ AppConst.PRODUCT_FLIELIST.size());
                //重新刷新标记
                if( selectFileAdapter != null){
                    selectFileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("position",position);
         // Result code 1002 with the position extra; the selection itself stays in
         // AppConst.PRODUCT_FLIELIST.
         getActivity().setResult(1002,intent);
        getActivity().finish();
    }

    @Override
    public void getProductFileList(List<File> data, boolean isCus) {
        // Each callback replaces the grid contents rather than appending. An empty result hides
        // the refresh layout and shows the empty view; only the non-empty branch notifies the
        // adapter and ends load-more.
        fileLists.clear();
        fileLists.addAll(data);
        if (fileLists.size() == 0) {
            smart_refreshlayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            smart_refreshlayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            selectFileAdapter.notifyDataSetChanged();
            smart_refreshlayout.finishLoadMore();
        }
    }
}
