/*
 * Shows a paged list of final-payment progress records under three status tabs, filtered by a date
 * range and by a user name picked on another screen. Each tab switch or filter change resets the
 * page counter to 1 and calls requestData, which packs the filters into a Bundle and passes a
 * Message to FinalPaymentPresenter. The list result is handled in handleMessage, which replaces or
 * appends rows, sets hasMore and swaps between the list and the empty view. The date picker keeps
 * two pairs of times: pending ones edited on the wheel, and confirmed ones sent with the request.
 * Pending times are copied into the confirmed pair only when the confirm button's start-before-end
 * check passes.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityFinalPaymentProgressBinding;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.FinalPaymentAdapter;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressItemBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressListBean;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

public class FinalPaymentProgressActivity extends BaseActivity<ActivityFinalPaymentProgressBinding, FinalPaymentPresenter> implements IView {

    ImageView ivBack;
    /**
     * Each tab has a big label and an underscored companion view that selectTab shows and
     * unSelectTab hides, plus a LinearLayout that receives the click.
     */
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
    private Bundle bundle;
    /**
     * Built over the shared list field, so rows are changed by editing that list and then
     * notifying the adapter.
     */
    private FinalPaymentAdapter adapter;
    /**
     * Event-bus entry that switches tabs from elsewhere: "2" selects the done tab and "0" the mine
     * tab, each reloading from page 1; any other string is ignored.
     */
    @Subscriber(tag = "shenheTag")
    private void updateData(String s) {
        if("2".equals(s)) {
            banglileixing = "2";
            pager=1;
            selectTab(tvDone_, tvDone);
            unSelectTab(tvWaitDo_, tvWaitDo);
            unSelectTab(tvMine_, tvMine);
            requestData();
        }else if("0".equals(s)) {
            banglileixing = "0";
            pager=1;
            selectTab(tvMine_, tvMine);
            unSelectTab(tvDone_, tvDone);
            unSelectTab(tvWaitDo_, tvWaitDo);
            requestData();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Both loading indicators are closed before the message is inspected, so a pull-to-refresh
        // or load-more spinner stops whatever the message holds.
        sr.finishLoadMore();
        sr.finishRefresh();
        switch (msg.what) {
            case 1:
                FinalPayProgressListBean bean = (FinalPayProgressListBean) msg.obj;
                if(bean.getMeta().isSuccess()) {
                    // Page 1 means a fresh query (tab, filter or refresh), so old rows are
                    // dropped; later pages append to what is already shown.
                    if (pager == 1) {
                        list.clear();

                    }
                    FinalPayProgressListBean.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        int count = dataBean.getCount();
                        List<FinalPayProgressItemBean> beanList = dataBean.getList();
                        // Example with pageSize 30 and count 75: page 2 gives 60 < 75, so hasMore
                        // stays true; page 3 gives 90 >= 75, so load-more stops asking.
                        if (pageSize * pager < count) {
                            hasMore = true;
                        } else {
                            hasMore = false;

                        }
                        if (beanList != null && beanList.size() > 0) {
                            list.addAll(beanList);
                            // The current status value is stored on the first row of the list
                            // after each append.
                            list.get(0).setBanglileixing(banglileixing);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs even when the response failed or carried no data, so the empty view appears
                // whenever the list has no rows.
                if(list.size()>0){
                    llEmptyWeight.setVisibility(View.GONE);
                    sr.setVisibility(View.VISIBLE);
                }else {
                    llEmptyWeight.setVisibility(View.VISIBLE);
                    sr.setVisibility(View.GONE);
                }


                break;
        }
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
        // All clickable views route through onViewClicked, which branches on the view id.
        findViewById(R.id.tv_date).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.tv_daibiao).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.iv_add).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.iv_search).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.ll_mine).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.ll_done).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.ll_wait_do).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.iv_back).setOnClickListener(view -> onViewClicked(view));
        // The picker must be built before any click can reach the tv_date branch, which uses
        // pvCustomTime and the text views that customLayout assigns.
        initPickerTime();
        initAdapter();
        // Load-more advances the page only while the last response reported more rows; otherwise
        // it just closes the footer and shows a toast.
        sr.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pager++;
                requestData();
            } else {
                sr.finishLoadMore();
                UIUtils.showToast("加载完毕");
            }
        });
        // Refresh keeps the current tab, user name and confirmed date range, and only restarts at
        // page 1.
        sr.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            requestData();
        });

        // The first request uses the default status "1". When type is "2", it is made for the
        // done tab instead.
        String type = getIntent().getStringExtra("type");
        if ("2".equals(type)) {
            banglileixing = "2";
            pager = 1;
            selectTab(tvDone_, tvDone);
            unSelectTab(tvWaitDo_, tvWaitDo);
            unSelectTab(tvMine_, tvMine);
            requestData();
        } else {
            requestData();
        }
    }
    /**
     * Child clicks on R.id.ll_item open the detail screen with that row's id, looked up by adapter
     * position in the same list.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        adapter = new FinalPaymentAdapter(list);
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            FinalPaymentProgressDetailActivity.jumpActivity((Activity) mContext,list.get(i).getId());
        });
    }
    /**
     * daibiao is sent as userName; it starts empty and is set from the result of the 1001 request.
     */
    private String daibiao="";
    /**
     * banglileixing is sent as aStatus: "1" for the wait tab (the default), "2" for done and "0"
     * for mine.
     */
    private String banglileixing="1";

    private void requestData() {
        String startTime = "";
        String endTime = "";
        // A confirmed time of 0 means no date filter, and an empty string is sent for that bound.
        if(startLongTimeToService != 0){
            // The start bound is widened to the beginning of its day and the end bound to the last
            // second of its day, so the range covers whole days whatever time of day the picker
            // returned.
            startTime = AndroidUtils.getYMDTime(startLongTimeToService)+" 00:00:00";
        }
        if(endLongTimeToService != 0){
            endTime = AndroidUtils.getYMDTime(endLongTimeToService)+" 23:59:59";
        }
        bundle = new Bundle();
        bundle.putString("userName", daibiao);
        bundle.putString("aStatus", banglileixing);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putInt("pageNo", pager);
        bundle.putInt("pageSize", pageSize);

        // The message is obtained with this view as its target, and the loading dialog is shown
        // before the presenter is called.
        Message msg = Message.obtain(this);
        msg.setData(bundle);
        showLoading();
        mPresenter.requestFinalPayList(msg);

    }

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

    /**
     * When a message arrives for page 2 or later, the page counter steps back one, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void showMessage(String str) {
        if (pager > 1) {
            pager--;
        }
        sr.finishLoadMore();
        sr.finishRefresh();
        UIUtils.showToast(str);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine:
                banglileixing = "0";
                pager = 1;
                selectTab(tvMine_, tvMine);
                unSelectTab(tvDone_, tvDone);
                unSelectTab(tvWaitDo_, tvWaitDo);
                requestData();
                break;
            case R.id.ll_done:
                banglileixing = "2";
                pager = 1;
                selectTab(tvDone_, tvDone);
                unSelectTab(tvWaitDo_, tvWaitDo);
                unSelectTab(tvMine_, tvMine);
                requestData();

                break;
            case R.id.ll_wait_do:
                banglileixing = "1";
                pager = 1;
                selectTab(tvWaitDo_, tvWaitDo);
                unSelectTab(tvDone_, tvDone);
                unSelectTab(tvMine_, tvMine);
                requestData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(mContext,SearchFinalPayActivity.class));
                break;
            // If a range was confirmed before, the pending times are reset to it, so unconfirmed
            // wheel changes from an earlier opening are discarded.
            case R.id.tv_date:

                if (startLongTimeToService != 0) {
                    startTimeSelect = startLongTimeToService;
                    endTimeSelect = endLongTimeToService;
                }
                Calendar instance = Calendar.getInstance();
                // flag records which end (1 start, 2 end) was last active, so the wheel opens on
                // that end's date.
                if(flag==1){
                    if(startLongTimeToService == 0){
                        instance.setTimeInMillis(startTimeSelect);
                    }else {
                        instance.setTimeInMillis(startLongTimeToService);

                    }
                }else {
                    if(endLongTimeToService == 0){
                        instance.setTimeInMillis(endTimeSelect);
                    }else {
                        instance.setTimeInMillis(endLongTimeToService);

                    }

                }
                pvCustomTime.setDate(instance);
                // The two labels show the confirmed times when set, else the pending defaults from
                // initPickerTime.
                tv_start_time.setText(AndroidUtils.getYMDTimeString(startLongTimeToService == 0?startTimeSelect:startLongTimeToService));
                tv_end_time.setText(AndroidUtils.getYMDTimeString(endLongTimeToService == 0?endTimeSelect:endLongTimeToService));
                pvCustomTime.show();
                break;
            case R.id.tv_daibiao:
                // Opens a search screen for request code 1001; the chosen name comes back in
                // onActivityResult.
                SearchDataActivity.jumpActivityForResult(this,"userName2",1001,"业务员");
                break;
            case R.id.iv_add:
                startActivity(new Intent(mContext, OutstandingQueryActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The selected look is dark 18sp bold text with its companion view visible; unSelectTab uses
     * grey 14sp normal text and INVISIBLE, so the companion view keeps its space and the row does
     * not shift.
     */
    private void selectTab(TextView small, TextView big) {
        small.setVisibility(View.VISIBLE);
        big.setTextColor(Color.parseColor("#171717"));
        big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        big.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void unSelectTab(TextView small, TextView big) {
        small.setVisibility(View.INVISIBLE);
        big.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        big.setTextColor(Color.parseColor("#707070"));
        big.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
    /**
     * flag is 1 while the start end is being edited and 2 for the end, and it decides where wheel
     * changes are stored.
     */
    private int flag=1;
    private long startTimeSelect = 0;
    private long endTimeSelect = 0;
    private TextView tv_end_time;
    private TextView tv_end;
    private TextView tv_start_time;
    private TextView tv_start;
    private LinearLayout ll_start;
    private LinearLayout ll_end;
    private TimePickerView pvCustomTime;
    /**
     * Confirmed range sent by requestData; 0 in either field means no filter on that bound.
     */
    private long endLongTimeToService=0;
    private long startLongTimeToService=0;
    //自定义时间选择器
    private void initPickerTime() {
        long millis = System.currentTimeMillis();
        // Rounds the current time down to a whole UTC day and then subtracts the zone's raw
        // offset; in a UTC+8 zone this is 00:00 local time on the current UTC date.
        long zero = millis / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - TimeZone.getDefault().getRawOffset();
        // Default pending start is 29 days before that midnight (minus 30 days, plus 1), so the
        // default span covers 30 calendar days including today.
        startTimeSelect = zero-(30*24*60*60*1000L)+(24*60*60*1000);
        // Default pending end is one millisecond before the next midnight, the last instant of the
        // day.
        endTimeSelect = zero-1+(24*60*60*1000);

        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {


        })
                .setLayoutRes(R.layout.pickerview_time_start_end,
                        new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                                tv_end_time = v.findViewById(R.id.tv_end_time);
                                tv_end = v.findViewById(R.id.tv_end);
                                tv_start_time = v.findViewById(R.id.tv_start_time);
                                tv_start = v.findViewById(R.id.tv_start);
                                ll_start = v.findViewById(R.id.ll_start);
                                ll_end = v.findViewById(R.id.ll_end);

                                // Confirm requires start strictly before end. On success it
                                // commits the pending pair, shows both dates on tvDate, reloads
                                // page 1 and closes the picker; otherwise it shows a toast and
                                // stays open.
                                tv_confirm.setOnClickListener(view -> {

                                    if(startTimeSelect<endTimeSelect){
                                        startLongTimeToService = startTimeSelect;
                                        endLongTimeToService = endTimeSelect;
                                        tvDate.setText(AndroidUtils.getYMDTime(startLongTimeToService)+"\n"+AndroidUtils.getYMDTime(endLongTimeToService));
                                        pager=1;
                                        requestData();
                                        pvCustomTime.dismiss();
                                    }else {
                                        Toast.makeText(FinalPaymentProgressActivity.this, "开始时间必须小于结束时间", Toast.LENGTH_SHORT).show();

                                    }




                                });

                                // On ACTION_DOWN it makes the start end active: it highlights it,
                                // sets flag to 1 and moves the wheel to the pending start.
                                // Returning true consumes every touch event, so the layout handles
                                // none itself.
                                ll_start.setOnTouchListener((view, motionEvent) -> {
                                    if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                                        tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv_start.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
                                        tv_end.setTextColor(Color.parseColor("#05BA9A"));
                                        ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
                                        ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);
                                        flag = 1;
                                        Calendar instance = Calendar.getInstance();
                                        instance.setTimeInMillis(startTimeSelect);
                                        pvCustomTime.setDate(instance);
                                    }
                                    return true;
                                });
                                // Mirror of the start handler for the end bound: flag becomes 2
                                // and the wheel jumps to the pending end time.
                                ll_end.setOnTouchListener((view, motionEvent) -> {
                                    if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                                        flag = 2;
                                        Calendar instance = Calendar.getInstance();
                                        instance.setTimeInMillis(endTimeSelect);
                                        pvCustomTime.setDate(instance);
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
                    // Each wheel change writes the new date into whichever pending time flag
                    // selects, and into its label; the confirmed pair changes only on confirm.
                    String startTimeString = AndroidUtils.getYMDTimeString(date.getTime());
                    if (flag == 1) {
                        startTimeSelect = date.getTime();
                        tv_start_time.setText(startTimeString);
                    } else {
                        endTimeSelect = date.getTime();
                        tv_end_time.setText(startTimeString);
                    }

                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // These views are assigned inside customLayout, so this code expects build() to have run
        // that callback. It puts the start end in its active state to match flag = 1.
        tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
        tv_start.setTextColor(Color.parseColor("#FFFFFF"));
        tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
        tv_end.setTextColor(Color.parseColor("#05BA9A"));
        ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
        ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);
        flag = 1;

    }

    /**
     * Holds every row loaded so far for the current query; handleMessage clears it on page 1 and
     * appends on later pages.
     */
    List<FinalPayProgressItemBean> list = new ArrayList<>();
    private int pager = 1;
    private int pageSize = 30;
    private boolean hasMore = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Only a RESULT_OK return with code 1001 is handled: the returned "name" becomes
                // the user-name filter, is shown on tvDaibiao and triggers a page-1 reload.
                case 1001:
                     pager = 1;
                     daibiao = data.getStringExtra("name");
                     tvDaibiao.setText(daibiao);
                     requestData();
                    break;
            }
        }

    }
}
