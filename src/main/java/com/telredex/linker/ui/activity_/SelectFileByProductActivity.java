/*
 * Shows a product's files in tabs: an "all" tab plus one tab per file label. Loading runs as a
 * chain. initData asks the presenter for labels of type "file_type". getFileLableList stores them
 * and asks for the product's files. getProductFileList then builds the tabs from the stored
 * labels, so it relies on the label callback having arrived first. The "see" mode extra switches
 * to view-only fragments and hides the bottom bar.
 */
package com.telredex.linker.ui.activity_;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.model.response.FileLabelResponse;
import com.telredex.linker.model.response.FileListBean;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.fragment.FileClassifyFragment;
import com.telredex.linker.ui.fragment.SeeFileClassifyFragment;
import com.telredex.linker.ui.presenter.SelectFileLabelPresenter;
import com.telredex.linker.ui.view.SelectFileLabelView;
import com.telredex.linker.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFileByProductActivity extends BaseActivity<SelectFileLabelView, SelectFileLabelPresenter> implements SelectFileLabelView {
    private SlidingTabLayout tab_file_label;
    private ViewPager vp_content;
    /**
     * Set by getFileLableList. Its size fixes the number of tabs.
     */
    private List<FileLabelResponse.Data> fileLabelLists;
    private List<BaseFragment> fragmentList;
    private View include_create_task_bottom;
    private String mode;
    public String productId;

    @Override
    protected void initView() {
        tab_file_label = findViewById(R.id.tab_file_label);
        vp_content = findViewById(R.id.vp_file_classify);
        include_create_task_bottom = findViewById(R.id.include_create_task_bottom);
    }

    @Override
    protected void initData() {
        // productId must be set before the label callback, which passes it to the file request.
        productId = getIntent().getStringExtra("productId");
        mPresenter.getProductFileLabelList("file_type");
        mode = getIntent().getStringExtra("mode");
       // A missing or different mode leaves the selection layout with its bottom bar.
       if("see".equals(mode)){
            include_create_task_bottom.setVisibility(View.GONE);
       }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.xactivity_select_file;
    }

    @Override
    protected SelectFileLabelPresenter createPresenter() {
        return new SelectFileLabelPresenter(this);
    }

    @Override
    public void getFileLableList(List<FileLabelResponse.Data> fileLabelResponse) {
        this.fileLabelLists = fileLabelResponse;
        // Requests the files of productId with an empty second argument. The list of fragments is
        // built only when that response arrives.
        mPresenter.getProductFileList(productId,"");
    }

    @Override
    public void getProductFileList(List<FileListBean> fileList) {
        // One more title than there are labels, because index 0 is the "all" tab. For example, 3
        // labels give 4 titles and 4 fragments.
        String[] titles = new String[fileLabelLists.size() + 1];
        // A new list on each response. MyAdapter reads this field, so it sees the latest
        // fragments.
        fragmentList = new ArrayList<>();
        createFragmentList(titles, fileList);
        LogUtils.e(fragmentList.size() + "fragmentList");
        initViewPager(titles);
    }

    private void initViewPager(String[] titles) {
        vp_content.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tab_file_label.setViewPager(vp_content, titles);
    }

    /**
     * Fills titles and fragmentList in step, so tab i's title matches fragment i. Each fragment
     * gets a "fileLabelvalues" argument: an empty string for the "all" tab, and the label's value
     * for the others. The two branches differ only in the title text and the fragment class.
     */
    private void createFragmentList(String[] titles, List<FileListBean> fileList) {
        if ("see".equals(mode)) {
            tv_title.setText("查看资料");
            SeeFileClassifyFragment classifyFragment = new SeeFileClassifyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fileLabelvalues", "");
            classifyFragment.setArguments(bundle);
            fragmentList.add(classifyFragment);
            titles[0] = "全部";
            for (int i = 0; i < fileLabelLists.size(); i++) {
                titles[i + 1] = fileLabelLists.get(i).getLabel();
                SeeFileClassifyFragment fileClassifyFragment = new SeeFileClassifyFragment();
                Bundle arguments = new Bundle();
                arguments.putString("fileLabelvalues", fileLabelLists.get(i).getValue());
                fileClassifyFragment.setArguments(arguments);
                fragmentList.add(fileClassifyFragment);
            }
        } else {
            tv_title.setText("选择资料");
            titles[0] = "全部";
            FileClassifyFragment classifyFragment0 = new FileClassifyFragment();
            Bundle bundle0 = new Bundle();
            bundle0.putString("fileLabelvalues", "");
            classifyFragment0.setArguments(bundle0);
            fragmentList.add(classifyFragment0);
            for (int i = 0; i < fileLabelLists.size(); i++) {
                titles[i + 1] = fileLabelLists.get(i).getLabel();
                FileClassifyFragment classifyFragment = new FileClassifyFragment();
                Bundle bundle = new Bundle();
                bundle.putString("fileLabelvalues", fileLabelLists.get(i).getValue());
                classifyFragment.setArguments(bundle);
                fragmentList.add(classifyFragment);
                LogUtils.e(fragmentList.size() + "fragmentList--");
            }
        }
    }

    /**
     * Serves fragmentList by position. Its count equals the length of titles, which keeps the tab
     * strip and the pages aligned.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than calling the base back handling.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed and is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
