/*
 * Shows a task-statistics dashboard that filters by date range, team members and region, fills its
 * panels from the server result, and opens detail screens. initAny first reads the cached region
 * tree, wires listeners, builds the date picker and the member list, and requests the region tree.
 * It then loads today's data. Every filter change writes the public static fields, and getHomeData
 * builds its request from those fields, so they hold the current filter state between the handlers
 * and the request. Results come back through handleMessage, picker and team choices come back
 * through onActivityResult, and onDestroy resets the static state.
 */
package com.telredex.linker.functional.taskVisualization;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.databinding.ActivityVisualizationBinding;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.functional.taskVisualization.bean.PCABean;
import com.telredex.linker.functional.taskVisualization.bean.PCAChildrenBean;
import com.telredex.linker.functional.taskVisualization.bean.TaskStatisticsHomeBean;
import com.telredex.linker.functional.team.TeamActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.gson.Organization;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisualizationActivity2 extends BaseActivity<ActivityVisualizationBinding, VisualizationPresenter> implements IView {
    /**
     * These filter fields are public static, so they outlive this instance. onDestroy resets most
     * of them so the next visit starts empty.
     */
    public static String cityIdVisualization = "";
    public static String provinceIdVisualization = "";
    public static String areaIdVisualization = "";
    public static String startSelectDateYMDToServiceVisualization;
    public static String endSelectDateYMDToServiceVisualization;
    public static boolean isTodayVisualization;
    public static ArrayList<String> teamUserIdListVisualization = new ArrayList<>();
    /**
     * Scene code sent as sceneType: 1 for today, 2 for the last-7-days option, 3 for the
     * last-30-days option, and 0 for a custom range set by the picker.
     */
    public static int sceneTypeVisualization = 0;
    public static String paramJsonVisualization;
    public static String tenantIdVisualization;
    public static String urlFlagVisualization;
    /**
     * Region tree read from the cached JSON in getPCAMap, keyed by province name; each value's
     * getValue() is used as that province's id.
     */
    public static Map<String, PCAChildrenBean> PACMapVisualization;
    /**
     * Tells which end of the custom range the picker wheel is editing: 1 for the start and 2 for
     * the end, as the touch listeners set it.
     */
    private int flag = 1;
    private TextView tv_end_time, tv_start_time, tv_start, tv_end;
    private LinearLayout ll_start, ll_end;
    /**
     * Working values of the custom picker; they are copied into the static service dates only when
     * the range is confirmed.
     */
    private Date startSelectDate, endSelectDate;
    private String startSelectDateYMD, endSelectDateYMD;
    private TextView tvTitle;
    private ImageView ivBack;
    private PCABean pcaBean;
    private String address = "";
    private List<Organization.SubDeptList> groupData;
    /**
     * Province id needed by the map screens; it is filled from the location or a default province
     * even when no region filter is set.
     */
    private String currentProvinceId = "";

    @Override
    protected void initAny() {
        // Set to true here and set back to false in onDestroy, so the flag is true only while this
        // screen exists.
        AppConst.isSignShaiXuanSure=true;

        MobclickAgent.onEvent(LinkerApplication.getInstance(),"goTaskVisualization");

        isTodayVisualization = false;
        tenantIdVisualization = SharedPreferencesUtil.getStringData(this, "tenantId", "");
        // The first matching substring wins, so a base URL that contains both "otc" and "test"
        // gives "dev"; a URL with none of the three gives "pro".
        if (AppConst.BASE_URL.contains("otc")){
            urlFlagVisualization= "dev";
        }else if (AppConst.BASE_URL.contains("test")){
            urlFlagVisualization= "test";
        }else if (AppConst.BASE_URL.contains("saas")){
            urlFlagVisualization= "saas";
        }else {
            urlFlagVisualization= "pro";
        }

        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle.setText("任务可视化");
        ivBack.setOnClickListener(v -> finish());

        // The order matters: initPickerTime must build pvCustomTime and bind its text views before
        // any listener can show the picker, and requestNDayData(1) runs last so the member list
        // from initGroupData is already filled when the first request is sent.
        getPCAMap();
        initListener();
        initPickerTime();
        initGroupData();
        getCityTree();

        requestNDayData(1);
    }

    /**
     * Panels are zeroed before the request, so old figures never stay on screen next to a new
     * filter. paramJsonVisualization keeps a JSON copy of the exact params that were sent.
     */
    private void getHomeData() {
        clearUIData();
        Map<String, Object> params = new HashMap<>();
        // Only dates are stored, so the day bounds are added here; the same day as start and end
        // covers the whole day.
        params.put("fromDate", startSelectDateYMDToServiceVisualization + " 00:00:00");
        params.put("toDate", endSelectDateYMDToServiceVisualization + " 23:59:59");
        params.put("userIdList", teamUserIdListVisualization);
        params.put("sceneType", sceneTypeVisualization);
        // Only the most specific region is sent. If areaId and cityId are both set, only areaId
        // goes out; with all three empty, no region key is added at all.
        if (!TextUtils.isEmpty(areaIdVisualization)) {
            params.put("areaId", areaIdVisualization);
        } else if (!TextUtils.isEmpty(cityIdVisualization)) {
            params.put("cityId", cityIdVisualization);
        } else if (!TextUtils.isEmpty(provinceIdVisualization)) {
            params.put("provinceId", provinceIdVisualization);
        }
        mPresenter.getHomeData(Message.obtain(this), params);
        paramJsonVisualization = JSONObject.toJSONString(params);
    }

    /**
     * Parses the cached tree only if it is non-empty. The province id is filled only while
     * currentProvinceId is still empty, so a province already chosen is never replaced here.
     */
    private void getPCAMap() {
        String province0;
        String cityTree = SharedPreferencesUtil.getStringData(this, "cityTree", "");
        if (!TextUtils.isEmpty(cityTree)) {
            Type type = new TypeToken<HashMap<String, PCAChildrenBean>>() {
            }.getType();
            PACMapVisualization = new Gson().fromJson(cityTree, type);

            if (!TextUtils.isEmpty(currentProvinceId)) {
            } else {
                // The province name comes from the last location if there is one, or else from a
                // fixed default name. The id is set only when that exact name is a key in the map.
                if (AppConst.tencentLocation != null) {
                    province0 = AppConst.tencentLocation.getProvince();
                } else {
                    province0 = "北京市";
                }
                if (province0 != null) {
                    if (PACMapVisualization != null && PACMapVisualization.get(province0) != null) {
                        String value = PACMapVisualization.get(province0).getValue();
                        currentProvinceId = value;
                    }
                }
            }
        }
    }


    @Override
    public void handleMessage(Message message) {
        String str = message.str;
        int what = message.what;
        switch (what) {
            // The server returns the region tree as a JSON string in str; it is kept so the area
            // picker can be opened with it.
            case 2000://地址三级联动，处理数据
                pcaBean = new Gson().fromJson(str, PCABean.class);
                break;
            // The statistics come as an already parsed object in obj. Each progress bar uses the
            // total task count as its maximum, so its fill shows that category's share of all
            // tasks.
            case 120://任务统计首页数据
                TaskStatisticsHomeBean taskStatisticsHomeBean = (TaskStatisticsHomeBean) message.obj;
                //任务总量
                vb.tvTaskCount.setText("任务总量：" + taskStatisticsHomeBean.getTaskNum());
                //已完成任务
                vb.pbFinishTaskNum.setMax(taskStatisticsHomeBean.getTaskNum());
                vb.pbFinishTaskNum.setProgress(taskStatisticsHomeBean.getTaskCompleteNum());
                vb.tvFinishTaskNum.setText(taskStatisticsHomeBean.getTaskCompleteNum() + "");

                //待办任务
                vb.pbIngTaskNum.setMax(taskStatisticsHomeBean.getTaskNum());
                vb.pbIngTaskNum.setProgress(taskStatisticsHomeBean.getTaskNotCompleteNum());
                vb.tvIngTaskNum.setText(taskStatisticsHomeBean.getTaskNotCompleteNum() + "");

                //电话任务
                vb.pbDhTaskNum.setMax(taskStatisticsHomeBean.getTaskNum());
                vb.pbDhTaskNum.setProgress(taskStatisticsHomeBean.getTaskPhoneNum());
                vb.tvDhTaskNum.setText(taskStatisticsHomeBean.getTaskPhoneNum() + "");

                //拜访终端
                vb.tvBfOrgNum.setText(taskStatisticsHomeBean.getOrgNum() + "");

                //涉及客户
                vb.tvBfCusNum.setText(taskStatisticsHomeBean.getCusNum() + "");

                //执行任务人
                vb.tvZhixingRenwuRenNum.setText(taskStatisticsHomeBean.getUserNum() + "");

                //正在拜访人数
                vb.tvIngBfUserNum.setText(taskStatisticsHomeBean.getVisitNum() + "");

                //客户覆盖率
                String cusRate = taskStatisticsHomeBean.getCusRate();
                // A rate is drawn only when the server sent one. The sweep passed to the circle is
                // the percentage scaled to 360, so "25" becomes 25 / 100 * 360 = 90.
                if (cusRate != null) {
                    float cusRatePost = Float.parseFloat(cusRate);
                    vb.tvCusFugailv.setText(cusRate + "%");
                    vb.circleViewCusFugailv.setCircle(cusRatePost / 100 * 360);
                }

                //终端覆盖率
                String orgRate = taskStatisticsHomeBean.getOrgRate();
                // Same scaling as the customer rate: "50" becomes 180.
                if (orgRate != null) {
                    float orgRatePost = Float.parseFloat(orgRate);
                    vb.tvOrgFugailv.setText(orgRate + "%");
                    vb.circleViewOrgFugailv.setCircle(orgRatePost / 100 * 360);
                }
                break;
        }
    }

    /**
     * Resets every panel to zero, including the progress maxima and both circles, so a request
     * that fails or returns nothing still leaves no stale numbers on screen.
     */
    private void clearUIData() {
//任务总量
        vb.tvTaskCount.setText("任务总量：0");
//已完成任务
        vb.pbFinishTaskNum.setMax(0);
        vb.pbFinishTaskNum.setProgress(0);
        vb.tvFinishTaskNum.setText(0 + "");

//待办任务
        vb.pbIngTaskNum.setMax(0);
        vb.pbIngTaskNum.setProgress(0);
        vb.tvIngTaskNum.setText(0 + "");

//电话任务
        vb.pbDhTaskNum.setMax(0);
        vb.pbDhTaskNum.setProgress(0);
        vb.tvDhTaskNum.setText(0 + "");

//拜访终端
        vb.tvBfOrgNum.setText(0 + "");

//涉及客户
        vb.tvBfCusNum.setText(0 + "");

//执行任务人
        vb.tvZhixingRenwuRenNum.setText(0 + "");

//正在拜访人数
        vb.tvIngBfUserNum.setText(0 + "");

//终端覆盖率
        vb.tvOrgFugailv.setText("0%");

//客户覆盖率
        vb.tvCusFugailv.setText("0%");
        vb.circleViewCusFugailv.setCircle(0);
        vb.circleViewOrgFugailv.setCircle(0);
    }

    private void getCityTree() {
        // The reply arrives in handleMessage with what == 2000 and fills pcaBean. Until then the
        // area selector refuses to open.
        mPresenter.requestProvinceCity(Message.obtain(this));
    }

    /**
     * Fills the shared member list from team state. A user outside a team gets only their own id
     * and the group button is hidden. A team user gets every member id from GlobalVar.allMember,
     * or their own id if that map is empty, so the list is never left empty.
     */
    private void initGroupData() {
        if (!AppConst.ISTEAM) {//不在团队
            vb.tvGroup.setVisibility(View.GONE);
            teamUserIdListVisualization.clear();
            teamUserIdListVisualization.add(AppConst.USER.getId());
        } else {
            vb.tvGroup.setVisibility(View.VISIBLE);
            teamUserIdListVisualization.clear();
            if (GlobalVar.allMember.size() > 0) {
                teamUserIdListVisualization.addAll(GlobalVar.allMember.keySet());
            } else {
                teamUserIdListVisualization.add(AppConst.USER.getId());
            }
        }

    }

    /**
     * Wires all click handlers. Each filter handler ends in getHomeData, either directly or
     * through requestNDayData or onActivityResult.
     */
    private void initListener() {
        vb.tvSelectDate.setOnClickListener(v -> {
            BottomMenu.show(VisualizationActivity2.this, new String[]{"今天", "近7天", "近30天", "自定义时间"}, (text, index) -> {
                switch (index) {
                    // Today does not set the scene type here because requestNDayData(1) sets it to
                    // 1.
                    case 0:
                        requestNDayData(1);
                        break;
                    case 1:
                        sceneTypeVisualization = 2;
                        requestNDayData(7);
                        break;
                    case 2:
                        sceneTypeVisualization = 3;
                        requestNDayData(30);
                        break;
                    case 3:
                        //自定义时间
                        showCusTimePicker();
                        break;
                }
            }).setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#222222")));
        });

        // Passes the current member ids so the team screen can show the current selection; the new
        // list returns through onActivityResult with request code 502.
        vb.tvGroup.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, TeamActivity.class);
            intent.putExtra("from", "visualizationHome");
            intent.putStringArrayListExtra("userIdList", teamUserIdListVisualization);
            startActivityForResult(intent, 502);
        });

        vb.tvSelectArea.setOnClickListener(v -> {

            // Opens only after the region tree has loaded with a successful meta; the chosen
            // region returns with request code 1009.
            if (pcaBean != null && pcaBean.getMeta().isSuccess()) {

                startActivityForResult(new Intent(mContext, SelectAddressDialogActivity.class).putExtra("dataBean", pcaBean), 1009);
            } else {
                UIUtils.showToast("省市区数据获取失败，请重试");
            }
        });

        vb.llBfOrg.setOnClickListener(v -> {
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"work_taskVisible_detail_click","拜访终端");
            startActivity(new Intent(mContext, VisitOrgAndCusActivity.class).putExtra("from", "bfOrgSum"));
        });
        vb.llBfCusSum.setOnClickListener(v -> {
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"work_taskVisible_detail_click","涉及客户");
            startActivity(new Intent(mContext, VisitOrgAndCusActivity.class).putExtra("from", "bfCusSum"));
        });
        // Both map entries need a province id, which is usually filled already by getPCAMap or by
        // the region result.
        vb.tvInputMap.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(currentProvinceId)) {
                startActivity(new Intent(mContext, MapStatisticsActivity.class).putExtra("provinceId", currentProvinceId));
            } else {
                UIUtils.showToast("请至少选择一个省");
            }
        });
        vb.llIngBfUser.setOnClickListener(v -> {
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"work_taskVisible_detail_click","-执行任务人");
            if (!TextUtils.isEmpty(currentProvinceId)) {
                startActivity(new Intent(mContext, MapStatisticsActivity.class).putExtra("provinceId", currentProvinceId).putExtra("ingBfUser", true));
            } else {
                UIUtils.showToast("请至少选择一个省");
            }
        });
        vb.llZhixingrenwuren.setOnClickListener(v -> {
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"work_taskVisible_detail_click","正在拜访人数");
            // userId is added with "?" unless the URL already has a query, in which case "&" is
            // used. The member count sent along is the text shown on screen at the time of the
            // click.
            String domain = AppConst.DOMAIN_URL + "/share/examinationSys/#/taskExecutor";
            StringBuffer url = new StringBuffer(domain);
            if (url.toString().contains("?")) {
                url.append("&userId=" + AppConst.USER.getId());
            } else {
                url.append("?userId=" + AppConst.USER.getId());
            }
            Intent intent = new Intent(mContext, WebViewSystemActivity.class).putExtra("url", url.toString())
                    .putExtra("title", "执行任务人").putExtra("from", "taskVisualization")
                    .putExtra("taskPeople", vb.tvZhixingRenwuRenNum.getText().toString());
            startActivity(intent);
        });

    }

    /**
     * With day == 1, both ends are today's date. Otherwise the start date is getPastDate2(day) and
     * the end date is getPastDate2(1), formatted by getYMD. Callers set sceneType 2 or 3
     * themselves for those ranges.
     */
    private void requestNDayData(int day) {
        if (day == 1) {
            isTodayVisualization = true;
            sceneTypeVisualization = 1;

            vb.tvSelectDate.setText("今天");
            startSelectDateYMDToServiceVisualization = AndroidUtils.getCurrentTimeDay_();
            endSelectDateYMDToServiceVisualization = AndroidUtils.getCurrentTimeDay_();
        } else {
            isTodayVisualization = false;

            vb.tvSelectDate.setText("近" + day + "天");

            startSelectDate = AndroidUtils.getPastDate2(day);
            endSelectDate = AndroidUtils.getPastDate2(1);
            startSelectDateYMDToServiceVisualization = AndroidUtils.getYMD(startSelectDate);
            endSelectDateYMDToServiceVisualization = AndroidUtils.getYMD(endSelectDate);

        }
        getHomeData();
    }


    private TimePickerView pvCustomTime;

    /**
     * Fills the picker's working dates from the last confirmed range. An empty or unparsable date
     * falls back to getPastDate2(30) for the start and getPastDate2(1) for the end. Edits made and
     * then cancelled are therefore dropped on the next open.
     */
    private void showCusTimePicker() {
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(startSelectDateYMDToServiceVisualization)) {
            startSelectDate = AndroidUtils.getPastDate2(30);
            startSelectDateYMD = AndroidUtils.getPastDateYMD(30);
        } else {
            // Each date is stored without a time, so a midnight time is added to match the full
            // pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                startSelectDateYMD = startSelectDateYMDToServiceVisualization;
                Date parse = format.parse(startSelectDateYMDToServiceVisualization + " 00:00:00");
                if (parse != null) {
                    startSelectDate = parse;
                } else {
                    startSelectDate = AndroidUtils.getPastDate2(30);
                    startSelectDateYMD = AndroidUtils.getPastDateYMD(30);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                startSelectDate = AndroidUtils.getPastDate2(30);
                startSelectDateYMD = AndroidUtils.getPastDateYMD(30);
            }

        }
        if (TextUtils.isEmpty(endSelectDateYMDToServiceVisualization)) {
            endSelectDate = AndroidUtils.getPastDate2(1);
            endSelectDateYMD = AndroidUtils.getPastDateYMD(1);
        } else {
            endSelectDateYMD = endSelectDateYMDToServiceVisualization;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date parse = format.parse(endSelectDateYMDToServiceVisualization + " 00:00:00");
                if (parse != null) {
                    endSelectDate = parse;
                } else {
                    endSelectDate = AndroidUtils.getPastDate2(1);
                    endSelectDateYMD = AndroidUtils.getPastDateYMD(1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                endSelectDate = AndroidUtils.getPastDate2(1);
                endSelectDateYMD = AndroidUtils.getPastDateYMD(1);
            }
        }


        // The wheel opens on whichever end was last selected, and flag keeps its value from the
        // previous session.
        if (flag == 1) {
            calendar.setTime(startSelectDate);
        } else {
            calendar.setTime(endSelectDate);
        }
        pvCustomTime.setDate(calendar);

        tv_start_time.setText(AndroidUtils.getYMD(startSelectDate));
        tv_end_time.setText(AndroidUtils.getYMD(endSelectDate));
        pvCustomTime.show();
    }

    /**
     * 自定义时间选择器
     */
    private void initPickerTime() {

        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(AndroidUtils.getPastYear(1));
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(AndroidUtils.getPastDate2(1));


        // The confirm button replaces the built-in select callback, which is why this one is
        // empty.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> { })
                .setLayoutRes(R.layout.pickerview_time_start_end, v -> {
                    final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                    // These views exist only inside this layout callback. The color setup after
                    // build() relies on this callback having run during build().
                    tv_end_time = v.findViewById(R.id.tv_end_time);
                    tv_end = v.findViewById(R.id.tv_end);
                    tv_start_time = v.findViewById(R.id.tv_start_time);
                    tv_start = v.findViewById(R.id.tv_start);
                    ll_start = v.findViewById(R.id.ll_start);
                    ll_end = v.findViewById(R.id.ll_end);

                    tvConfirm.setOnClickListener(view -> {//确认事件

                        // The range runs from the start of the first day to the end of the last
                        // day.
                        long startTimeLong = AndroidUtils.dateToTimeLong(startSelectDateYMD + " 00:00:00");
                        long endTimeLong = AndroidUtils.dateToTimeLong(endSelectDateYMD + " 23:59:59");

                        if (startTimeLong < endTimeLong) {
                            //判断时间间隔方法
                            long subTime = endTimeLong - startTimeLong;
                            // Rejected only when the span is more than 30 days. Day 1 00:00:00 to
                            // day 30 23:59:59 is 30 days minus one second, so it passes. Ending on
                            // day 31 goes over and shows the warning.
                            if (subTime - 30 * 24 * 60 * 60 * 1000L > 0) {
                                UIUtils.showToast("时间跨度最多30天", Toast.LENGTH_SHORT);
                            } else {
                                isTodayVisualization = false;
                                startSelectDateYMDToServiceVisualization = startSelectDateYMD;
                                endSelectDateYMDToServiceVisualization = endSelectDateYMD;
                                vb.tvSelectDate.setText(startSelectDateYMDToServiceVisualization + "\n" + endSelectDateYMDToServiceVisualization);

                                // A confirmed custom range always uses scene 0, whatever its
                                // length.
                                sceneTypeVisualization = 0;
                                getHomeData();
                                pvCustomTime.dismiss();
                            }

                        } else {
                            UIUtils.showToast("开始时间必须小于结束时间", Toast.LENGTH_SHORT);
                        }
                    });

                    // Touch-down switches the wheel to the start date and marks the start tab as
                    // active. Returning true consumes the whole gesture.
                    ll_start.setOnTouchListener((view, motionEvent) -> {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
                            tv_start.setTextColor(Color.parseColor("#FFFFFF"));
                            tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
                            tv_end.setTextColor(Color.parseColor("#05BA9A"));
                            ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
                            ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);

                            flag = 1;
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(startSelectDate);
                            pvCustomTime.setDate(calendar);
                        }
                        return true;
                    });
                    // The mirror of the start tab: the wheel edits the end date, and the highlight
                    // moves to the end tab.
                    ll_end.setOnTouchListener((view, motionEvent) -> {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            flag = 2;
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endSelectDate);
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

                })
                .setTimeSelectChangeListener(date -> {
                    // Each wheel change updates both the Date and its yyyy-MM-dd string for the
                    // active end, which the confirm check reads.
                    String YMDTimeString = AndroidUtils.getYMDTimeString(date.getTime());
                    String YMDTime = AndroidUtils.getYMDTime(date.getTime());
                    if (flag == 1) {
                        startSelectDate = date;
                        startSelectDateYMD = YMDTime;
                        tv_start_time.setText(YMDTimeString);
                    } else {
                        endSelectDate = date;
                        endSelectDateYMD = YMDTime;
                        tv_end_time.setText(YMDTimeString);
                    }

                })
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // The picker starts with the start tab active, which matches flag = 1.
        tv_start_time.setTextColor(Color.parseColor("#FFFFFF"));
        tv_start.setTextColor(Color.parseColor("#FFFFFF"));
        tv_end_time.setTextColor(Color.parseColor("#05BA9A"));
        tv_end.setTextColor(Color.parseColor("#05BA9A"));
        ll_start.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005);
        ll_end.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550);
        flag = 1;
    }

    @Override
    protected VisualizationPresenter getPresenter() {
        return new VisualizationPresenter();
    }

    @Override
    public void showLoading() {
        // Called by the MVP base around presenter requests.
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change no filters and do not reload the data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1009://省市区
                    //返回的省 市 区id
                    String provinceId = data.getStringExtra("provinceId");
                    provinceIdVisualization = provinceId;
                    if (!TextUtils.isEmpty(provinceId)) {
                        currentProvinceId = provinceIdVisualization;
                    }
                    cityIdVisualization = data.getStringExtra("cityId");
                    areaIdVisualization = data.getStringExtra("areaId");

                    //给显示界面的地址赋值
                    address = data.getStringExtra("address");
                    // An empty address or the all-regions label clears all three region filters
                    // and takes the province for the map screens from the location again, the same
                    // way getPCAMap does.
                    if (!TextUtils.isEmpty(address) && !"全部".equals(address)) {
                        vb.tvSelectArea.setText(address);
                    } else {
                        vb.tvSelectArea.setText("全部");
                        provinceIdVisualization = "";
                        cityIdVisualization = "";
                        areaIdVisualization = "";

                        String province0;
                        if (AppConst.tencentLocation != null) {
                            province0 = AppConst.tencentLocation.getProvince();
                        } else {
                            province0 = "北京市";
                        }

                        if (province0 != null) {
                            if (PACMapVisualization != null && PACMapVisualization.get(province0) != null) {
                                String value = PACMapVisualization.get(province0).getValue();
                                currentProvinceId = value;
                            }
                        }

                    }
                    // Reloads with the new region, then logs the filters that were used.
                    getHomeData();
                    LogJ.w("provinceId:" + provinceIdVisualization + ",cityId:" + cityIdVisualization + "areaId,:" + areaIdVisualization);
                    break;
                case 502://用户组
                    //获取团队的用户及手下人的id   userIdList
                    ArrayList<String> userIdList = data.getStringArrayListExtra("userIdList");
                    teamUserIdListVisualization.clear();
                    teamUserIdListVisualization.addAll(userIdList);
                    vb.tvGroup.setText(teamUserIdListVisualization.size() + "");
                    getHomeData();
                    break;
            }

        }
    }

    @Override
    protected boolean statusTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static filter state so it does not leak into the next visit.
        // paramJsonVisualization, sceneTypeVisualization and PACMapVisualization are not reset
        // here.
        startSelectDateYMDToServiceVisualization = "";
        endSelectDateYMDToServiceVisualization = "";
        provinceIdVisualization = "";
        cityIdVisualization = "";
        areaIdVisualization = "";
        teamUserIdListVisualization.clear();

        tenantIdVisualization = "";
        urlFlagVisualization = "";
        AppConst.isSignShaiXuanSure = false;
    }
}
