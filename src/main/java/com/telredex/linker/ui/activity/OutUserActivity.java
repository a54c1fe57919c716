/*
 * Shows a two-page pager of fragments for picking team users and returns the picked list to the
 * caller. The starting selection is read from the shared static AppConst.SELECTLIST, not from the
 * intent, while title, type, maxSize and code come from intent extras. The code value also serves
 * as the result code. onActivityResult checks it, and setResult passes it on both exit paths.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.DeviceFragment;
import com.telredex.linker.ui.fragment.DeviceUserFragment;
import com.telredex.linker.ui.view.MySlidingTabLayout;
import com.telredex.linker.utils.bean.TeamUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutUserActivity extends BaseActivity {
    private ViewPager viewPager;
    private MySlidingTabLayout tab_notify_label;

    public String title;
    public String type;

    /**
     * This is the working copy of the selection. It is refilled from AppConst.SELECTLIST at start
     * and after a matching child result, so that static list carries the selection between
     * screens.
     */
    public List<TeamUser> selectList = new ArrayList<>();
    public int maxSize = 0;
    public int code = 0;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    @Override
    protected void initView() {
        tab_notify_label = (MySlidingTabLayout) findViewById(R.id.tab_notify_label);
        viewPager = (ViewPager) findViewById(R.id.vp_mynotify);

    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        tv_title.setText(title);

        //通过AppConst类的静态属性来传值
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);


        // Both extras default to 1 when absent. A caller that sends no code therefore gets result
        // code 1 back, and only child results carrying 1 are handled.
        maxSize = getIntent().getIntExtra("maxSize", 1);

        code = getIntent().getIntExtra("code", 1);


        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new DeviceFragment());
        mFragmentList.add(new DeviceUserFragment());

        // Page order matters. Index 0 is DeviceFragment and index 1 is DeviceUserFragment,
        // matching the order of the two tab labels passed to the tab layout below.
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);
        tab_notify_label.setViewPager(viewPager, new String[]{"按终端", "按人员"});
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results whose resultCode equals the code extra are handled, and requestCode is
        // ignored. The list is reloaded even when the child did not confirm, so whatever the child
        // left in AppConst.SELECTLIST becomes the current selection.
        if (resultCode == code) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            // An ok extra of true means the child confirmed. This screen then closes too and
            // forwards the list to its own caller.
            if (data.getBooleanExtra("ok", false)) {
                Intent intent = new Intent();
                intent.putExtra("selectList", (Serializable) selectList);
                setResult(code, intent);
                finish();
            }

        }

    }

    /**
     * Leaving by back also returns the current list under the code result, so the caller receives
     * a selection whether or not the user confirmed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("selectList", (Serializable) selectList);
        setResult(code, intent);
        super.onBackPressed();
    }
}
