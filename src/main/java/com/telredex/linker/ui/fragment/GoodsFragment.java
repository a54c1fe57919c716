/*
 * Sets up a product list screen by finding a list, a refresh layout with pull-to-refresh turned
 * off and a centred search field, but it loads no data and attaches no listeners.
 */
package com.telredex.linker.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.SelectFilePresenter;

public class GoodsFragment extends BaseFragment {
    private static final String TAG = "GoodsFragment-";

    private RecyclerView recycle_produceinfo;
    private SmartRefreshLayout smart_refreshlayout;

    //输入框
    private CenteredEditText et_search_devices;

    @Override
    protected void initView() {
        recycle_produceinfo = mRootView.findViewById(R.id.recycle_produceinfo);
        smart_refreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        smart_refreshlayout.setEnableRefresh(false);
        et_search_devices = mRootView.findViewById(R.id.et_search_devices);
    }

    /**
     * Left empty: no request is made and the list gets no adapter.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The presenter is built against the host, which must be a BaseActivity; nothing here calls
     * it.
     */
    @Override
    protected SelectFilePresenter createPresenter() {
        return new SelectFilePresenter((BaseActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }
}
