/*
 * Shows a month-filtered list screen with three pages of XsFragment under a sliding tab bar, and
 * lets the user change the month from the title. initAny reads the tenant, customer, user JSON,
 * URL flag and starting page from the intent. It then fills startTime and endTime with the current
 * month's range before building the tabs, and prepares the month picker. The starting page loads
 * after a short delay. Later, picking a month rewrites the range and reloads the visible page, and
 * swiping reloads whichever page becomes selected.
 */
package com.telredex.linker.ui.activity_.online;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.base.BaseFragment;
import com.telredex.linker.databinding.ActivityBusinessInfoBinding;
import com.telredex.linker.ui.activity_.online.fragment.XsFragment;
import com.telredex.linker.ui.activity_.online.presenter.BusinessInfoPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class XsBfListActivity extends BaseActivity<ActivityBusinessInfoBinding, BusinessInfoPresenter> {

    /**
     * Holds the three page fragments in tab order; pager positions index straight into this list,
     * so its order must match the tab titles.
     */
    private ArrayList<Fragment> fragmentLists = new ArrayList<>();
    /**
     * Index of the page now on screen; requestData reloads only this page, and onPageSelected
     * keeps it current.
     */
    private int currentPos;
    public String tenantId;
    public String cusId;
    public String userIdJson;
    public String urlFlag;
    ImageView ivBack;
    ImageView ivTitle;
    TextView tvTitle;
    SlidingTabLayout tab;
    RelativeLayout rlTitle;
    ViewPager vp;
    /**
     * Bounds of the selected month as "yyyy-MM-dd HH:mm:ss" text; both are public, so any class
     * holding this activity sees the new values after each month change.
     */
    public String startTime;
    public String endTime;
    private TimePickerView pvTime2;
    /**
     * Starting page index from the intent extra, defaulting to 0; it picks the first page shown
     * and the first fragment loaded.
     */
    private int whatPage;
    private XsFragment allActivityFragment;
    private XsFragment readFragment;
    private XsFragment wenJuanFragment;
    @Override
    protected void initAny() {
        ivBack = ((ImageView) findViewById(R.id.iv_back));
        tvTitle = ((TextView) findViewById(R.id.tv_title));
        ivTitle = ((ImageView) findViewById(R.id.iv_title));
        rlTitle = ((RelativeLayout) findViewById(R.id.rl_title));
        tab = ((SlidingTabLayout) findViewById(R.id.tab));
        vp = ((ViewPager) findViewById(R.id.vp));
        findViewById(R.id.iv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        userIdJson = getIntent().getStringExtra("userIdJson");
        urlFlag = getIntent().getStringExtra("urlFlag");
        tenantId = getIntent().getStringExtra("tenantId");
        cusId = getIntent().getStringExtra("cusId");
        currentPos = whatPage = getIntent().getIntExtra("whatPage", 0);
        setTitle();
        initTab();
        initPickerTime2();
        showWaitingDialog(false);
        // The first load runs through a Handler 10 ms later rather than inline. setCurrentItem ran
        // before the page listener was added, so onPageSelected never fires for the starting page,
        // and this runnable is what loads it. A whatPage outside 0 to 2 loads nothing, though the
        // waiting dialog is still hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideWaitingDialog();
                switch (whatPage) {
                    case 0:
                        allActivityFragment.setData();
                        break;
                    case 1:
                        readFragment.setData();
                        break;
                    case 2:
                        wenJuanFragment.setData();
                        break;

                }
            }
        }, 10);

    }

    /**
     * Builds the current month's range: for a 30-day month the start is "yyyy-MM-01 00:00:00" and
     * the end "yyyy-MM-30 23:59:59", and the title shows "yyyy-MM".
     */
    private void setTitle() {
        Date date = new Date();
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.setTime(date);
        // getActualMaximum returns 28 to 31 for the month of the given date, so the day in endTime
        // always has two digits, and February gets 28 or 29 depending on the year.
        int s = cale.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置开始时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String yearAndMonth = format.format(date);
        startTime = yearAndMonth + "-01 00:00:00";
        endTime = yearAndMonth + "-" + s + " 23:59:59";
        tvTitle.setText(yearAndMonth );
    }
    private void initPickerTime2() {
        // Repeats setTitle's computation on the picked date, then reloads only the visible page;
        // the other pages pick up the new range when they are next selected, since onPageSelected
        // reloads them.
        pvTime2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar cale = null;
                cale = Calendar.getInstance();
                cale.setTime(date);
                int s = cale.getActualMaximum(Calendar.DAY_OF_MONTH);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String yearAndMonth = format.format(date);
                tvTitle.setText(yearAndMonth );
                startTime = yearAndMonth  + "-01 00:00:00";
                endTime = yearAndMonth  + "-" + s + " 23:59:59";
                requestData();
            }

        }).setType(new boolean[]{true, true, false, false, false, false}).build();
    }
    @Override
    protected boolean statusWhite() {
        setStatus();
        return false;
    }

    /**
     * The null checks cover a call made before initTab has created the fragments; a position
     * outside 0 to 2 does nothing.
     */
    private void requestData() {
        switch (currentPos) {
            case 0:
                if (allActivityFragment != null) {
                    allActivityFragment.setData();
                }
                break;
            case 1:
                if (readFragment != null) {
                    readFragment.setData();
                }
                break;
            case 2:
                if (wenJuanFragment != null) {
                    wenJuanFragment.setData();
                }

                break;
        }
    }


    private void initTab() {
        // Clearing first keeps the list at exactly three entries if initTab runs again.
        fragmentLists.clear();
        allActivityFragment = new XsFragment("0");
        readFragment = new XsFragment("1");
        wenJuanFragment = new XsFragment("2");
        fragmentLists.add(allActivityFragment);
        fragmentLists.add(readFragment);
        fragmentLists.add(wenJuanFragment);
        tab.setViewPager(vp, new String[]{"全部活动", "阅读文章", "参与问卷"}, this, fragmentLists);
        // Among three pages no page has more than two neighbours, so a limit of 3 keeps every
        // fragment alive while swiping.
        vp.setOffscreenPageLimit(3);
        vp.setCurrentItem(whatPage);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos=position;
                // The cast needs every list entry to be a BaseFragment, or it throws; because each
                // selection calls setData, returning to a page always reloads it.
                BaseFragment fragment = (BaseFragment) fragmentLists.get(position);
                fragment.setData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The back image closes the screen, and the title image or text opens the month picker;
     * pvTime2 is built in initAny, before any of these clicks can arrive.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_title:
            case R.id.tv_title:
                pvTime2.show();
                break;
        }
    }

    @Override
    protected BusinessInfoPresenter getPresenter() {
        return null;
    }
}
