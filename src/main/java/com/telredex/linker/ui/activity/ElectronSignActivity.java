/*
 * Shows sign-in records as two swipeable pages under one tab strip, one InnerSignFragment per
 * page. initView binds the tab strip and pager and sets the title; initData then builds the pages,
 * each told which records to load by a "type" argument, and hands them to the pager and the tab
 * strip.
 */
package com.telredex.linker.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.InnerSignFragment;
import com.telredex.linker.ui.view.MySlidingTabLayout;

import java.util.ArrayList;

/**
 * 电子签到记录表
 *
 */

public class ElectronSignActivity extends BaseActivity {

    private MySlidingTabLayout tab_notify_label;
    private ViewPager vp_mynotify;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initView() {
        tab_notify_label = (MySlidingTabLayout) findViewById(R.id.tab_notify_label);
        vp_mynotify = (ViewPager) findViewById(R.id.vp_mynotify);
        tv_title.setText("电子签到记录表");
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        InnerSignFragment fragment = new InnerSignFragment();
        InnerSignFragment fragment2 = new InnerSignFragment();
        Bundle bundle = new Bundle();
        // Type "3" goes to the first page and "4" to the second; each fragment reads its own
        // Bundle, so the two pages need separate Bundles.
        bundle.putString("type", "3");
        fragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "4");
        fragment2.setArguments(bundle2);
        fragments.add(fragment);
        fragments.add(fragment2);

        CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vp_mynotify.setAdapter(pagerAdapter);
        // Titles are matched to pages by index, so this order must stay the same as the order the
        // fragments were added in.
        String[] title = new String[]{"内部人员", "外部人员"};
        tab_notify_label.setViewPager(vp_mynotify,title);
    }

    @Override
    protected void initListener() {
        vp_mynotify.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
