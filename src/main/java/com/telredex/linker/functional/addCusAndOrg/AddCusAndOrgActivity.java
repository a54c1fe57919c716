/*
 * Builds a screen with two pager pages, AddCusFragment then AddOrgFragment, labelled in that order
 * by titles. A back icon finishes the activity.
 */
package com.telredex.linker.functional.addCusAndOrg;

import androidx.fragment.app.Fragment;

import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.databinding.ActivityAddCusAndOrgBinding;
import com.telredex.linker.functional.addCusAndOrg.frament.AddCusFragment;
import com.telredex.linker.functional.addCusAndOrg.frament.AddOrgFragment;

import java.util.ArrayList;

/**
 * 新增客户 / 新增终端: two tabs, AddCusFragment and AddOrgFragment, opened from menu code 120.
 */
public class AddCusAndOrgActivity extends BaseActivity<ActivityAddCusAndOrgBinding, BasePresenter> {

    /**
     * Matched to the fragment list in initAny by index: titles[0] labels the first page and
     * titles[1] the second. Reordering one list means reordering the other.
     */
    private final String[] titles = {"新增客户", "新增终端"};

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    protected boolean statusWhite() {
        return true;
    }

    @Override
    protected void initAny() {
        vb.ivBack.setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddCusFragment());
        fragments.add(new AddOrgFragment());
        vb.tab.setViewPager(vb.vp, titles, this, fragments);
    }
}
