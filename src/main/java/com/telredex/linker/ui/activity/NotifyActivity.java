package com.telredex.linker.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.NotifyMsgFragment;
import com.telredex.linker.ui.fragment.NotifyNoticeFragment;
import com.telredex.linker.ui.view.MySlidingTabLayout;
import com.telredex.linker.utils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NotifyActivity extends BaseActivity {
    private ViewPager vp_mynotify;
    private MySlidingTabLayout tab_notify_label;
    private String notice = "通知";
    private String affiche =  "公告";

    @Override
    protected void initView() {
        tab_notify_label = (MySlidingTabLayout) findViewById(R.id.tab_notify_label);
        vp_mynotify = (ViewPager) findViewById(R.id.vp_mynotify);
        tv_title.setText("我的通知");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initData() {
        MobclickAgent.onEvent(this,"Work_notice");
        ArrayList<Fragment> notifyFragments = new ArrayList<>();
        NotifyMsgFragment notifyMsgFragment = new NotifyMsgFragment();
        NotifyNoticeFragment notifyNoticeFragment = new NotifyNoticeFragment();
        notifyFragments.add(notifyMsgFragment);
        notifyFragments.add(notifyNoticeFragment);
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),notifyFragments);
        vp_mynotify.setAdapter(commonFragmentPagerAdapter);
        tab_notify_label.setViewPager(vp_mynotify,new String[]{"通知","公告"});
    }

    @Override
    protected void onResume() {
        super.onResume();
        upTitle();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void upTitle() {
        OkHttpUtils.getInstance(this).doGet("api/notice/getMyNoticeListCount", "", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String resultJson) {
                JSONObject jsonObject = JSONObject.parseObject(resultJson);
                JSONObject meta = jsonObject.getJSONObject("meta");
                if (meta.getBoolean("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        int noticeCount  = data.getInteger("noticeCount");
                        int sysNoticeCount  = data.getInteger("sysNoticeCount");
                        if (noticeCount > 0 && noticeCount <= 99){
                            notice = "通知<font color=\"#D81B60\">(" + noticeCount + ")</font>";
                        }
                        if (noticeCount > 99){
                            notice = "通知<font color=\"#D81B60\">(" + "99+" + ")</font>";
                        }
                        if (noticeCount == 0){
                            notice = "通知";
                        }
                        if (sysNoticeCount > 0 && sysNoticeCount <= 99){

                            affiche =  "公告<font color=\"#D81B60\">(" + sysNoticeCount + ")</font>";
                        }
                        if (sysNoticeCount > 99){

                            affiche =  "公告<font color=\"#D81B60\">(" + "99+" + ")</font>";
                        }
                        if (sysNoticeCount == 0){
                            affiche =  "公告";
                        }
                    }
                    tab_notify_label.setViewPager(vp_mynotify, new String[]{notice, affiche});
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }

    @Override
    protected void initListener() {
        vp_mynotify.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });
    }
}
