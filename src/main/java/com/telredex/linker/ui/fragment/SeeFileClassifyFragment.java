/*
 * Lists the files of one product under one label in a two-column grid, with paging through the
 * presenter. initData reads the download flag from the host intent, the product id from
 * SelectFileByProductActivity and the label from the fragment arguments, then lazyLoad builds the
 * adapter and requests page 1. The presenter answers through getProductFileList with the page's
 * files and whether more exist. That stores hasNest and appends the files, and load-more raises
 * pageNo before asking for the next page.
 */
package com.telredex.linker.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.SelectFileByProductActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.SelectFilePresenter;
import com.telredex.linker.ui.view.SelectFileView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter_.SeeDataAdapter;
import com.telredex.linker.utils.bean.File;

import java.util.ArrayList;
import java.util.List;

public class SeeFileClassifyFragment extends BaseFragment<SelectFileView, SelectFilePresenter> implements SelectFileView {
    private RecyclerView recycle_display_file;
    private LinearLayout ll_empty;
    private String productId;
    private String fileLabelvalues;
    /**
     * Read from the host intent's "dowmload_" extra, false when absent. It is passed to the
     * adapter as its download mode.
     */
    boolean download = false;
    private SeeDataAdapter seeDataAdapter;
    private List<File> fileLists;
    private SmartRefreshLayout smart_refreshlayout;

    @Override
    protected void initView() {
        recycle_display_file = (RecyclerView) mRootView.findViewById(R.id.recycle_display_file);
        ll_empty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        smart_refreshlayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        download = getActivity().getIntent().getBooleanExtra("dowmload_", false);
        // The cast requires the host to be SelectFileByProductActivity. The product id is taken
        // from that activity's public field.
        productId = ((SelectFileByProductActivity)mContext).productId;
        // The label filter comes from the fragment arguments. It falls back to "" when the key is
        // missing, but getArguments itself must not be null.
        fileLabelvalues = getArguments().getString("fileLabelvalues", "");
        lazyLoad();
    }

    /**
     * Whether another page exists. The presenter's callback sets it, and the load-more listener
     * reads it.
     */
    boolean hasNest = false;
    /**
     * The page last requested. Load-more raises it before the request, so the first load-more asks
     * for page 2.
     */
    int pageNo = 1;

    private void lazyLoad() {
        //gridview
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycle_display_file.setLayoutManager(gridLayoutManager);
        fileLists = new ArrayList<>();
        // The adapter receives the same list object that getProductFileList appends to, so
        // notifyDataSetChanged shows the new files.
        seeDataAdapter = new SeeDataAdapter(mContext, (ArrayList<File>) fileLists);
        seeDataAdapter.setDownload_(download);
        recycle_display_file.setAdapter(seeDataAdapter);

        // Requests page 1. The result arrives through getProductFileList.
        mPresenter.getProductFileList(getActivity(), productId, fileLabelvalues,pageNo);
    }

    @Override
    public void initListener() {
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNest){
                // For example, pageNo goes from 1 to 2 and the presenter is asked for page 2 with
                // the same product and label.
                pageNo++;
                mPresenter.getProductFileList(getActivity(), productId, fileLabelvalues,pageNo);
            }else {
                UIUtils.showToast("已经到达底部");
                // With no further page, the spinner is stopped here because no callback will
                // arrive.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected SelectFilePresenter createPresenter() {
        return new SelectFilePresenter((BaseActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_file;
    }

    @Override
    public void getProductFileList(List<File> files,boolean hasNest) {
        this.hasNest = hasNest;
        // Pages accumulate, since nothing clears the list, so page 2's files are added after page
        // 1's.
        fileLists.addAll(files);
        // The empty state depends on the combined list. An empty later page after non-empty ones
        // keeps the grid visible but skips finishLoadMore.
        if (fileLists.size() == 0){
            smart_refreshlayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }else {
            smart_refreshlayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            seeDataAdapter.notifyDataSetChanged();
            smart_refreshlayout.finishLoadMore();
        }
    }
}
