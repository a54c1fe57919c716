/*
 * Lists nearby organizations with their customers so the user can pick customers at one place and
 * open task creation. Startup first queries the user's sign state. Feedback code 2005003 shows the
 * server message in a dialog that closes the screen. Any other answer, and a request failure, goes
 * on to load the geo-paged organization list around AppConst.LONGITUDE and LATITUDE. Each page is
 * parsed into QuickDevice rows, appended to quickDeviceList and shown by QuickCreateTaskAdapter,
 * and load-more fetches further pages while hasMore is set. The confirm button hands the pick to
 * CreateTaskActivity through static AppConst fields.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.task.CreateTaskActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.QuickCreateTaskAdapter;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.QuickDevice;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class QuickCreateTaskActivity extends BaseActivity {

    private SmartRefreshLayout smart_refreshlayout;
    private LinearLayout ll_empty;
    private TextView tv;
    /**
     * This is the page to request next. It starts at 1, is overwritten with the server's pageNo
     * after each load, and is advanced by one only when more pages remain.
     */
    int pageNo = 1;
    private boolean hasMore;
    private QuickCreateTaskAdapter adapter;
    private RecyclerView rv;
    private List<QuickDevice> quickDeviceList = new ArrayList<>();
    private List<Device> deviceList = new ArrayList<>();

    /**
     * Holds the customers currently picked, as reported by the adapter for one row. Confirm uses
     * the orgId of the first entry to find the matching organization.
     */
    private List<TeamUser> custumerList = new ArrayList<>();
    /**
     * A value of -1 means no row has been clicked yet, so the first click always pushes its list
     * to the adapter.
     */
    private int lastPosition=-1;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_create_task;
    }

    @Override
    protected void initView() {
        rv = findViewById(R.id.rv);
        smart_refreshlayout = findViewById(R.id.smart_refreshlayout);
        ll_empty = findViewById(R.id.ll_empty);
        tv = findViewById(R.id.tv);
        // Pull-to-refresh is off, leaving load-more as the only gesture that fetches data.
        smart_refreshlayout.setEnableRefresh(false);

    }

    @Override
    protected void initData() {
        tv_title.setText("快捷拜访");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new QuickCreateTaskAdapter(QuickCreateTaskActivity.this, quickDeviceList);
        rv.setAdapter(adapter);
        adapter.setOnTextClickListener(new QuickCreateTaskAdapter.TextClickListener() {
            @Override
            public void onClick(List<TeamUser> t,  int position) {
                custumerList=t;
                // setSelectList is called only when the click comes from a different row than last
                // time. Clicks within the same row still replace custumerList and update the
                // count.
                if (lastPosition!=position){
                    adapter.setSelectList(t);
                    lastPosition=position;
                }

                // For example, three picked customers show the confirm text followed by (3). An
                // empty pick hides the button, so the button is made visible here only for a
                // non-empty pick.
                if (custumerList.size()>0){
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("确认("+custumerList.size()+")");
                }else {
                    tv_right.setVisibility(View.GONE);
                }


            }
        });

        checkData();
    }

    private void checkData() {
        showWaitingDialog("");
        OkHttpUtils.getInstance(QuickCreateTaskActivity.this).doGet("api/SignInOrOut/getSignStateByUser","",new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                hideWaitingDialog();
                int feedBackCode = JsonUtils.getInstance().getFeedBackCode(response);
                // Only this code stops the flow. Every other code, successful or not, goes on to
                // getDevices.
                if (2005003 == feedBackCode) {
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(response);
                    AlertDialog builder = new AlertDialog
                            .Builder(QuickCreateTaskActivity.this)
                            .setMessage(feedBackMessage)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    hideWaitingDialog();
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    // With outside touches disabled, the positive button is the way out of the
                    // dialog, and that button finishes the activity.
                    builder.setCanceledOnTouchOutside(false);
                    builder.show();
                } else {
                    getDevices();
                }
            }

            @Override
            public void failure(Exception e) {
                // A failed sign-state request does not block the screen and loads the list anyway.
                getDevices();
            }
        });



    }

    private void getDevices() {
        showWaitingDialog("");
        // The query is built by hand from the last stored coordinates and the page. The first load
        // sends pageNo=1.
        String data = "lon=" + AppConst.LONGITUDE + "&lat=" + AppConst.LATITUDE + "&pageNo=" + pageNo;
        OkHttpUtils.getInstance(QuickCreateTaskActivity.this).doGet("task/api/organize/selectOrganizeGeoPage", data, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                hideWaitingDialog();
                boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(response);
                if (feedBackStatus) {
                    JSONObject feedBackData = JsonUtils.getInstance().getFeedBackData(response);
                    if (feedBackData != null) {
                        // Trace: if the server answers pageNo 1 with more pages, pageNo becomes 2
                        // for the next load-more. If it answers with no more pages, pageNo stays 1
                        // and load-more only shows the bottom-reached toast.
                        pageNo = feedBackData.getInteger("pageNo");
                        hasMore = JsonUtils.getInstance().hasMore(feedBackData);
                        if (hasMore) {
                            pageNo++;
                        }
                        JSONArray arr = feedBackData.getJSONArray("list");
                        // A missing or empty list on any page, including a later load-more, hides
                        // the list and shows the empty view, even if earlier pages were shown.
                        if (arr == null || arr.size() == 0) {
                            tv.setVisibility(View.GONE);
                            smart_refreshlayout.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            // Rebuilt for each page, so it holds only the latest page's
                            // organizations, as Device objects whose coordinates are stored as
                            // strings.
                            deviceList = new ArrayList<>();
                            for (int i = 0; i < arr.size(); i++) {
                                QuickDevice quickDevice = new QuickDevice();
                                JSONObject o = (JSONObject) arr.get(i);
                                quickDevice.setLat(o.getDouble("lat"));
                                quickDevice.setLon(o.getDouble("lon"));
                                quickDevice.setOrgId(o.getString("id"));
                                quickDevice.setOrgType(o.getString("orgType"));
                                quickDevice.setOrgName(o.getString("orgName"));
                                Device dev = new Device();
                                dev.setLat(String.valueOf(o.getDouble("lat")));
                                dev.setLon(String.valueOf(o.getDouble("lon")));
                                dev.setId(o.getString("id"));
                                dev.setOrgType(o.getString("orgType"));
                                dev.setOrgName(o.getString("orgName"));
                                deviceList.add(dev);
                                JSONArray customerList = o.getJSONArray("customerList");
                                // setCustomerList is called only when customerList has entries.
                                // Rows without customers keep whatever customer list QuickDevice
                                // starts with.
                                if (customerList != null && customerList.size() > 0) {
                                    List<TeamUser> teamUsers = new ArrayList<>();
                                    for (int a = 0; a < customerList.size(); a++) {
                                        JSONObject o1 = (JSONObject) customerList.get(a);

                                        TeamUser teamUser = new TeamUser();
                                        teamUser.setId(o1.getString("id"));
                                        teamUser.setOrgId(o1.getString("orgId"));

                                        teamUser.setCusName(o1.getString("cusName"));
                                        // fastjson's getIntValue yields 0 when authStatus is
                                        // missing or null.
                                        teamUser.setAuthStatus(o1.getIntValue("authStatus"));
                                        teamUsers.add(teamUser);
                                    }
                                    quickDevice.setCustomerList(teamUsers);
                                }
                                // Rows are appended and never cleared, so quickDeviceList grows
                                // across pages and the whole list is handed to the adapter each
                                // time.
                                quickDeviceList.add(quickDevice);
                            }
                            adapter.setQuickDeviceList(quickDeviceList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A response without success status is treated the same as an empty list.
                    tv.setVisibility(View.GONE);
                    smart_refreshlayout.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(Exception e) {
                tv.setVisibility(View.GONE);
                smart_refreshlayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                hideWaitingDialog();
            }
        });
    }


    @Override
    protected void initListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the pick over through static state. VISIT_SELETE receives the customers,
                // QUICKTASK is set, and TASKTYPELIST is emptied. DEVICE is then set from the row
                // whose orgId matches, and CreateTaskActivity is started with no extras.
                AppConst.VISIT_SELETE.clear();
                AppConst.VISIT_SELETE.addAll(custumerList);
                AppConst.QUICKTASK=true;
                AppConst.TASKTYPELIST.clear();
                for (int i = 0; i < quickDeviceList.size(); i++) {
                    QuickDevice quickDevice = quickDeviceList.get(i);
                    // This relies on custumerList being non-empty, which holds whenever the button
                    // was shown by the click callback. The first matching row wins through break,
                    // and if none matches, AppConst.DEVICE keeps its previous value.
                    if (quickDevice.getOrgId().equals(custumerList.get(0).getOrgId())){
                        Device device = new Device();
                        device.setId(quickDevice.getOrgId());
                        device.setOrgType(quickDevice.getOrgType());
                        device.setLat(""+quickDevice.getLat());
                        device.setLon(""+quickDevice.getLon());
                        device.setOrgName(quickDevice.getOrgName());
                        AppConst.DEVICE=device;
                        break;
                    }

                }
                Intent intent = new Intent(QuickCreateTaskActivity.this, CreateTaskActivity.class);
                QuickCreateTaskActivity.this.startActivity(intent);

            }
        });

        // finishLoadMore runs right after the request starts, not when it returns. New rows appear
        // later, when the success callback updates the adapter.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (!hasMore) {
                UIUtils.showToast("已经到达底部");
                refreshLayout.finishLoadMore();
                return;
            }
            getDevices();
            refreshLayout.finishLoadMore();

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
