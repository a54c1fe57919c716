/*
 * Hosts one product-selection fragment in a ViewPager driven by a SlidingTabLayout, with the tab
 * row hidden. The back arrow returns result code 1001 with an empty intent and then finishes.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.Academic_SelectProductFragment;
import com.telredex.linker.ui.presenter.CustomerPresenter;
import com.telredex.linker.ui.view.CustomerView;

import java.util.ArrayList;

public class Academic_SelectProductActivity extends BaseActivity<CustomerView, CustomerPresenter> {
    private RelativeLayout rl_tab;
    private SlidingTabLayout tab_customer_label;
    private ViewPager vp_custom_content;

   /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        rl_tab=findViewById(R.id.rl_tab);
        tab_customer_label= findViewById(R.id.tab_customer_label);
        vp_custom_content= findViewById(R.id.vp_custom_content);
        tv_title.setText("选择产品");
        // The tab layout is still wired to the pager in initData; only its container is hidden.
        rl_tab.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> list = new ArrayList<>();
      list.add(new Academic_SelectProductFragment());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), list);
        vp_custom_content.setAdapter(adapter);
        // The titles array must have as many entries as the adapter has pages: one fragment, one
        // title.
        tab_customer_label.setViewPager(vp_custom_content, new String[]{"产品"});
        // The tab layout's first child is the LinearLayout holding the tab views. Dividers go
        // between tabs with 62px of padding, so with a single tab none is drawn.
        LinearLayout linearLayout = (LinearLayout) tab_customer_label.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical);
        linearLayout.setDividerDrawable(drawable);
        linearLayout.setDividerPadding(62);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only the on-screen back arrow sets 1001; the caller's onActivityResult tells
                // this return apart by that code.
                setResult(1001, intent);
                finish();
            }
        });
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    private void backTostartActivity(){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_product;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }
}
