/*
 * Lists final-payment progress items under three tabs over one shared list, filtered by a
 * salesperson name and a date range, with paged loading. Every change of tab, filter or page goes
 * through requestData, which packs the filters into a Message for the presenter. The answer comes
 * back in handleMessage, which fills the shared list and tells the current tab's fragment to
 * refresh. banlileixing holds the current tab's code, and pager and hasMore drive paging. The date
 * picker keeps working start and end picks apart from the applied range until its confirm button
 * copies them over.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityFinalPaymentProgress2Binding;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.FPAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.FinalPaymentAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressItemBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressListBean;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.MyLinearLayoutManager;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

public class FinalPaymentProgressActivity2 extends BaseActivity<ActivityFinalPaymentProgress2Binding, FinalPaymentPresenter> implements IView {



    /**
     * Each tab has a name TextView and a twin whose name ends in an underscore; selectTab and
     * unSelectTab treat the twin as that tab's underline.
     */
    ImageView ivBack;
    TextView tvWaitDo;
    TextView tvWaitDo_;
    LinearLayout llWaitDo;
    TextView tvDone;
    TextView tvDone_;
    LinearLayout llDone;
    TextView tvMine;
    TextView tvMine_;
    LinearLayout llMine;
    ImageView ivSearch;
    ImageView ivAdd;
    TextView tvDaibiao;
    TextView tvDate;
    RecyclerView rv;
    SmartRefreshLayout sr;
    LinearLayout llEmptyWeight;

    private ViewPager viewPager;
    /**
     * All three pages are built on the same list object, so what handleMessage writes into list is
     * what every page shows.
     */
    private FinalPaymentFragment daibanFragment;
    private FinalPaymentFragment yibanFragment;
    private FinalPaymentFragment wofaqiFragment;


    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Tag "2" moves to the second page and tag "0" to the third; any other tag is ignored. When
     * the page actually changes, the page listener in initAny resets paging and requests the new
     * tab's data.
     */
    @Subscriber(tag = "shenheTag")
    private void updateData(String tag){
        if("2".equals(tag)){
            viewPager.setCurrentItem(1);
        }else if("0".equals(tag)){
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Decides which end of the range the picker wheel edits and which working field the change
     * listener writes.
     */
    private int flag = 1; //1开始，2结束

    /**
     * Working picks shown in the picker; they are seeded in initPickerTime and only reach a
     * request once confirmed.
     */
    private long startTimeSelect = 0;
    private long endTimeSelect = 0;

    /**
     * Range applied to requests; 0 means no date filter is sent.
     */
    private long endLongTimeToService = 0;
    private long startLongTimeToService = 0;

    private TextView tv_end_time;
    private LinearLayout ll_end;

    private TextView tv_end;
    private LinearLayout ll_start;

    private TimePickerView pvCustomTime;

    private TextView tv_start_time;
    private TextView tv_start;

    /**
     * pager is the 1-based page to fetch next; hasMore is recomputed from each reply's total
     * count.
     */
    private int pager = 1;
    private int pageSize = 30;
    private boolean hasMore = false; //是否还有更多数据

    private FPAdapter fpAdapter;


    /**
     * Both refresh and load-more spinners are stopped first, whatever the reply, so neither stays
     * stuck. Only what == 1 is handled.
     */
    @Override
    public void handleMessage(Message message) {
        sr.finishLoadMore();
        sr.finishRefresh();
        if (message.what == 1) {

            FinalPayProgressListBean listBean = (FinalPayProgressListBean) message.obj;

            if (listBean.getMeta().isSuccess()) {

                // On page 1 the old rows are dropped first, so a refresh or a filter change
                // replaces the list rather than appending to it.
                if (pager == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();

                }

                FinalPayProgressListBean.DataBean data = listBean.getData();
                if (data != null) {

                    int count = data.getCount();
                    List<FinalPayProgressItemBean> result = data.getList();
                    // With pageSize 30 and a count of 75, page 2 gives 60 < 75 so hasMore is true;
                    // page 3 gives 90, not below 75, so loading stops.
                    if (pageSize * pager < count) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }

                    if (result != null && result.size() > 0) {
                        list.addAll(result);
                        // Only index 0 is stamped with the tab code, and after a load-more that is
                        // still the first row of page 1.
                        list.get(0).setBanglileixing(banlileixing);
                        adapter.notifyDataSetChanged();

                    }

                }


            }

            // Runs even when meta reports failure, so the empty view reflects whatever the list
            // still holds.
            if (list.size() > 0) {
                llEmptyWeight.setVisibility(View.GONE);
                sr.setVisibility(View.VISIBLE);
            } else {
                llEmptyWeight.setVisibility(View.VISIBLE);
                sr.setVisibility(View.GONE);
            }
            updateFragmentData();
        }
    }


    private void updateFragmentData() {

        // Maps tab codes to pages: "1" is the first page, "2" the second, "0" the third. Only the
        // current tab's fragment is told to update.
        switch (banlileixing){
            case "1":
                daibanFragment.updateData();
                break;
            case "2":
                yibanFragment.updateData();
                break;
            case "0":
                wofaqiFragment.updateData();
                break;
        }
    }

    private void closeFragmentLoading(){
        // Same code-to-page mapping as updateFragmentData, used when loading ends without new
        // data.
        switch (banlileixing){
            case "1":
                daibanFragment.closeLoading();
                break;
            case "2":
                yibanFragment.closeLoading();
                break;
            case "0":
                wofaqiFragment.closeLoading();
                break;
        }
    }

    private Bundle bundle;

    /**
     * initAny builds the three pages anew on the shared list, so saved pages are not restored: a
     * restored one would hold an empty list while the fields above point at pages never shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void initAny() {

        ivBack = findViewById(R.id.iv_back);
        tvWaitDo = findViewById(R.id.tv_wait_do);
        tvWaitDo_ = findViewById(R.id.tv_wait_do_);
        llWaitDo = findViewById(R.id.ll_wait_do);
        tvDone = findViewById(R.id.tv_done);
        tvDone_ = findViewById(R.id.tv_done_);
        llDone = findViewById(R.id.ll_done);
        tvMine = findViewById(R.id.tv_mine);
        tvMine_ = findViewById(R.id.tv_mine_);
        llMine = findViewById(R.id.ll_mine);
        ivSearch = findViewById(R.id.iv_search);
        ivAdd = findViewById(R.id.iv_add);
        tvDaibiao = findViewById(R.id.tv_daibiao);
        tvDate = findViewById(R.id.tv_date);
        rv = findViewById(R.id.rv);
        sr = findViewById(R.id.sr);
        llEmptyWeight = findViewById(R.id.ll_empty_weight);


        // Every click listener funnels into onViewClicked, which switches on the view id.
        findViewById(R.id.tv_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_daibiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_wait_do).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        daibanFragment = new FinalPaymentFragment(list);
        yibanFragment = new FinalPaymentFragment(list);
        wofaqiFragment = new FinalPaymentFragment(list);

        fragments.add(daibanFragment);
        fragments.add(yibanFragment);
        fragments.add(wofaqiFragment);

        // Using the page count as the limit keeps all three pages alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());

        fpAdapter = new FPAdapter(getSupportFragmentManager(), 1, fragments);

        viewPager.setAdapter(fpAdapter);

        initPickerTime();
        initAdapter();
        // Advances the page only when the last reply said more rows exist; otherwise it stops the
        // spinners and shows a toast instead of sending a request.
        sr.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pager++;
                requestData();
            } else {
                closeFragmentLoading();
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
        // A pull-to-refresh restarts at page 1, so handleMessage clears the list before adding
        // rows.
        sr.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            requestData();
        });
        String type = getIntent().getStringExtra("type");
        // The page listener is attached further down, so this jump sets banlileixing and the tab
        // highlight itself before the first request.
        if ("2".equals(type)) {
            viewPager.setCurrentItem(1);
            banlileixing = "2";
            selectTab(tvDone_, tvDone);
            unSelectTab(tvWaitDo_, tvWaitDo);
            unSelectTab(tvMine_, tvMine);
        }
        requestData();

        // Registered after the first requestData call, so the jump for the "type" extra above does
        // not fire it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 maps to code "1", 1 to "2" and 2 to "0", the same mapping that
                // updateFragmentData uses. Each switch resets pager to 1 and refetches.
                switch (position) {
                    case 0:
                        banlileixing = "1"; //待办理事项
                        selectTab(tvWaitDo_, tvWaitDo);
                        unSelectTab(tvDone_, tvDone);
                        unSelectTab(tvMine_, tvMine);
                        break;
                    case 1:
                        banlileixing = "2"; //已办理事项
                        selectTab(tvDone_, tvDone);
                        unSelectTab(tvWaitDo_, tvWaitDo);
                        unSelectTab(tvMine_, tvMine);
                        break;
                    case 2:
                        banlileixing = "0"; //我发起的
                        selectTab(tvMine_, tvMine);
                        unSelectTab(tvDone_, tvDone);
                        unSelectTab(tvWaitDo_, tvWaitDo);
                        break;
                }
                pager = 1;
                requestData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    // 刷新
    public void xialaShuaXin(){
        // Same path as the refresh listener; public so it can be triggered from outside this
        // class.
        pager = 1;
        requestData();
    }

    //加载更多
    public void shanglaGenDuo(){
        // Mirrors the load-more listener: it fetches the next page only while hasMore is true.
        if (hasMore) {
            pager++;
            requestData();
        } else {
            closeFragmentLoading();
            sr.finishLoadMore();
            UIUtils.showToast("加载完毕");
        }
    }

    private FinalPaymentAdapter adapter;

    private void initAdapter() {
        // The RecyclerView adapter is given the same list as the pages, so its rows change
        // whenever handleMessage edits list.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new FinalPaymentAdapter(list);
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The size check skips clicks whose position is no longer in the list, for example
            // after a refresh has cleared it.
            if (list.size() > position) {
                FinalPaymentProgressDetailActivity.jumpActivity((Activity) mContext, list.get(position).getId());
            }

        });

    }

    /**
     * Shared by the adapter and all three fragments; it is edited in place and must not be
     * replaced by a new list.
     */
    List<FinalPayProgressItemBean> list = new ArrayList<>();

    /**
     * Set from the search screen's result in onActivityResult and sent as userName.
     */
    private String daibiao = "";
    /**
     * Current tab code: "1" for the first page, "2" for the second, "0" for the third.
     */
    private String banlileixing = "1";

    private void requestData() {

        String start = "";
        String end = "";
        // Only the date part of the applied range is sent, padded to whole days; 0 leaves the
        // field empty.
        if (startLongTimeToService != 0) {
            start = AndroidUtils.getYMDTime(startLongTimeToService) + " 00:00:00";
        }

        if (endLongTimeToService != 0) {
            end = AndroidUtils.getYMDTime(endLongTimeToService) + " 23:59:59";
        }

        // A fresh Bundle per request carries filters, tab code and paging to the presenter.
        bundle = new Bundle();
        bundle.putString("userName", daibiao);
        bundle.putString("aStatus", banlileixing);
        bundle.putString("startTime", start);
        bundle.putString("endTime", end);
        bundle.putInt("pageNo", pager);
        bundle.putInt("pageSize", pageSize);

        Message message = Message.obtain(this);
        message.setData(bundle);

        showLoading();

        mPresenter.requestFinalPayList(message);

    }

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected FinalPaymentPresenter getPresenter() {
        return new FinalPaymentPresenter();
    }


    @Override
    public void showLoading() {
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String s) {
        // On failure a load-more page is given back, so the next load-more retries it; page 1
        // stays at 1.
        if (pager > 1) {
            pager--;
        }
        closeFragmentLoading();
        sr.finishLoadMore();
        sr.finishRefresh();
        UIUtils.showToast(s);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:

                // Once a range has been applied, reopening the picker throws away unconfirmed
                // picks and starts again from the applied range.
                if (startLongTimeToService != 0) {
                    startTimeSelect = startLongTimeToService;
                    endTimeSelect = endLongTimeToService;
                }
                Calendar calendar = Calendar.getInstance();
                // The wheel opens on whichever end flag last selected.
                if (flag == 1) {
                    if (startLongTimeToService == 0) {
                        calendar.setTimeInMillis(startTimeSelect);
                    } else {
                        calendar.setTimeInMillis(startLongTimeToService);
                    }

                } else {
                    if (endLongTimeToService == 0) {
                        calendar.setTimeInMillis(endTimeSelect);
                    } else {
                        calendar.setTimeInMillis(endLongTimeToService);
                    }

                }
                pvCustomTime.setDate(calendar);
                // Labels show the applied value when one exists, otherwise the working pick.
                tv_start_time.setText(AndroidUtils.getYMDTimeString(startLongTimeToService == 0 ? startTimeSelect : startLongTimeToService));
                tv_end_time.setText(AndroidUtils.getYMDTimeString(endLongTimeToService == 0 ? endTimeSelect : endLongTimeToService));

                pvCustomTime.show();

                break;
            case R.id.tv_daibiao:
                // Request code 1001 is the one onActivityResult checks for.
                SearchDataActivity.jumpActivityForResult(this,"userName2",1001,"业务员");
                break;
            case R.id.iv_add:
                startActivity(new Intent(mContext,OutstandingQueryActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchFinalPayActivity.class));
                break;
            case R.id.ll_mine:
                // These tab clicks only change the page; the page listener does the tab styling
                // and the request.
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_done:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_wait_do:
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void selectTab(TextView line, TextView name){
        line.setVisibility(View.VISIBLE);
        name.setTextColor(Color.parseColor("#171717"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        Typeface font =  Typeface.defaultFromStyle(Typeface.BOLD);
        name.setTypeface(font);
    }

    private void unSelectTab(TextView line, TextView name){
        line.setVisibility(View.INVISIBLE);
        Typeface font =  Typeface.defaultFromStyle(Typeface.NORMAL);
        name.setTypeface(font);
        name.setTextColor(Color.parseColor("#707070"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
    }

    private void initPickerTime() {

        // Whole days since the epoch times one day gives UTC midnight; subtracting the raw offset
        // shifts it to local midnight. At +8h that is UTC midnight minus 28,800,000 ms.
        long currentTimeDayStart = (System.currentTimeMillis() / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24) - TimeZone.getDefault().getRawOffset();

        // 30 days back plus one day puts the default start 29 days before today's start, so the
        // default range spans 30 days including today.
        startTimeSelect = currentTimeDayStart - 30 * 24 * 60 * 60 * 1000L + 1000 * 60 * 60 * 24;
        // One day minus 1 ms past the day start is the last millisecond of today.
        endTimeSelect = currentTimeDayStart - 1 + 1000 * 60 * 60 * 24;

        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
        })
                .setLayoutRes(R.layout.pickerview_time_start_end, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        tv_end_time = v.findViewById(R.id.tv_end_time);
                        tv_end = v.findViewById(R.id.tv_end);
                        tv_start_time = v.findViewById(R.id.tv_start_time);
                        tv_start = v.findViewById(R.id.tv_start);
                        ll_start = v.findViewById(R.id.ll_start);
                        ll_end = v.findViewById(R.id.ll_end);
                        // Confirm applies the range only when start is strictly before end,
                        // compared in raw milliseconds, then restarts at page 1 and closes the
                        // picker.
                        tvConfirm.setOnClickListener(v1 -> {
                            if (startTimeSelect < endTimeSelect) {

                                startLongTimeToService = startTimeSelect;
                                endLongTimeToService = endTimeSelect;

                                tvDate.setText(AndroidUtils.getYMDTime(startLongTimeToService)+
                                        "\n"+AndroidUtils.getYMDTime(endLongTimeToService));
                                pager = 1;
                                requestData();
                                pvCustomTime.dismiss();

                            } else {
                                Toast.makeText(FinalPaymentProgressActivity2.this, "开始时间必须小于结束时间", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Returning true consumes every touch event; only ACTION_DOWN switches the
                        // wheel to the start value and swaps the highlight.
                        ll_start.setOnTouchListener((v12, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
                                tv_start.setTextColor(Color.parseColor("#FFFFFF"));
                                tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
                                tv_end.setTextColor(Color.parseColor("#05BA9A"));
                                ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
                                ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);

                                flag = 1;//开始

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(startTimeSelect);

                                pvCustomTime.setDate(calendar);

                            }
                            return true;
                        });
                        // Mirror of the start handler: it sets flag to 2 and moves the wheel to
                        // the working end value.
                        ll_end.setOnTouchListener((v1, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                flag = 2;//结束

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(endTimeSelect);
                                pvCustomTime.setDate(calendar);

                                tv_end_time.setTextColor(Color.parseColor("#FFFFFF"));
                                tv_end.setTextColor(Color.parseColor("#FFFFFF"));

                                tv_start_time.setTextColor(Color.parseColor("#05BA9A"));
                                tv_start.setTextColor(Color.parseColor("#05BA9A"));

                                ll_end.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550);
                                ll_start.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005);
                            }
                            return true;
                        });
                    }
                })
                .setTimeSelectChangeListener(date -> {
                    // Each wheel change updates only the working value for the end chosen by flag;
                    // nothing is requested until confirm.
                    String s = AndroidUtils.getYMDTimeString(date.getTime());
                    if (flag==1){
                        startTimeSelect = date.getTime();
                        tv_start_time.setText(s);
                    }else {
                        endTimeSelect = date.getTime();
                        tv_end_time.setText(s);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        // These views are stored by customLayout while the picker is built, so these lines must
        // stay after build(). They open the picker in start mode.
        tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
        tv_start.setTextColor(Color.parseColor("#FFFFFF"));
        tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
        tv_end.setTextColor(Color.parseColor("#05BA9A"));
        ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
        ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);

        flag = 1;//开始
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the salesperson search applies the new name, restarts at
        // page 1 and refetches.
        if (resultCode == RESULT_OK && requestCode == 1001){
            pager = 1;
            daibiao = data.getStringExtra("name");
            tvDaibiao.setText(daibiao);
            requestData();
        }
    }
}
