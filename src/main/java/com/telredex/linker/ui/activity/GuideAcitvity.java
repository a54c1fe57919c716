/*
 * Shows a three-page intro pager, with a button on the last page that opens the login screen and
 * closes this one. initData inflates the same item layout three times with different backgrounds
 * and hands the views to GuideAdapter. GuideAdapter adds and removes these prebuilt views rather
 * than creating new ones. A page listener shows the button only on the last page.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;
import com.telredex.linker.functional.main.LinkerLoginActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.LoginAtPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuideAcitvity extends BaseActivity {
    private ViewPager vp_guide;
    private Button btn_experience;
    /**
     * Built once in initData and read by GuideAdapter, so it must be filled before the adapter is
     * set.
     */
    private List<View> viewList;
    private View guideview1, guideview2, guideview3;

    @Override
    protected LoginAtPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        vp_guide = (ViewPager)findViewById(R.id.vp_guide);
        btn_experience = (Button)findViewById(R.id.btn_experience);
    }

    @Override
    protected void initData() {
        viewList = new ArrayList<>();

        LayoutInflater inflater = getLayoutInflater();
        guideview1 = inflater.inflate(R.layout.guide_view_item,null);
        guideview2 = inflater.inflate(R.layout.guide_view_item,null);
        guideview3 = inflater.inflate(R.layout.guide_view_item,null);

        RelativeLayout rl_guide1 = (RelativeLayout) guideview1.findViewById(R.id.rl_guide);
        rl_guide1.setBackground(getResources().getDrawable(R.drawable.guide1));
        RelativeLayout rl_guide2 = (RelativeLayout) guideview2.findViewById(R.id.rl_guide);
        rl_guide2.setBackground(getResources().getDrawable(R.drawable.guide2));
        RelativeLayout rl_guide3 = (RelativeLayout) guideview3.findViewById(R.id.rl_guide);
        rl_guide3.setBackground(getResources().getDrawable(R.drawable.guide3));


        viewList.add(guideview1);
        viewList.add(guideview2);
        viewList.add(guideview3);
        vp_guide.setAdapter(new GuideAdapter());
    }

    @Override
    protected void initListener() {
        btn_experience.setOnClickListener(view -> {
            // finish removes this screen, so going back from login does not return to the intro.
            startActivity(new Intent(GuideAcitvity.this,LinkerLoginActivity.class));
            finish();
        });

        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Index 2 is the last of the three pages; adding or removing pages means changing
                // this index.
                if(position == 2){
                    btn_experience.setVisibility(View.VISIBLE);
                }else {
                    btn_experience.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view is added to the container and also returned as the page key, which
            // isViewFromObject then compares by identity.
            container.addView(viewList.get(position));

            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast assumes the item layout's root is a RelativeLayout; any other root type
            // would throw ClassCastException.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
