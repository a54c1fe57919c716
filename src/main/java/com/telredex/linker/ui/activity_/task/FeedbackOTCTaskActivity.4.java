package com.telredex.linker.ui.activity_.task;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.task.adapter.CustomerCallAdapter;
import com.telredex.linker.ui.activity_.task.bean.BrandFeedTaskBean;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.PingPaiUtil;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import java.util.ArrayList;
import java.util.List;

public class FeedbackOTCTaskActivity extends BaseActivity {
    private WordAdapter adapter;
    private CustomerCallAdapter customerCallAdapter;
    private boolean goCall;
    private String startTime;
    private RecyclerView rv_customer;
    private TextView tv_task_describe;
    private TextView tv_task_feedback;
    private TextView tv_task_name;
    private TextView tv_visit_name;
    private TextView tv_sustomer_name;
    private TextView tv_device_name;
    private TextView tv_main_user;
    private TextView tv_follow_usr_name;
    private TextView tv_call_num;
    private TextView tv_all_call_time;
    private RelativeLayout rl_beizhu;
    private RelativeLayout rl_jingpin;
    private RelativeLayout rl_main_user;
    private LinearLayout ll_brand_gone;
    private RelativeLayout rl_select_product;
    private RelativeLayout rl_jingpin_1;
    private LinearLayout ll_jingpinpic_1;
    private TextView et_name_1;
    private TextView et_price_1;
    private TextView et_jingpin_describle_1;
    private RecyclerView rv_jingpin_1;
    private LinearLayout ll_task_describe;
    private MyjingpinAdapter jingpinAdapter;
    private SwitchButton switchButton;
    private RecyclerView rvPic2;

    List<String> paimianPicList = new ArrayList<>();
    List<String> popPicList = new ArrayList<>();
    List<String> beizhuPicList = new ArrayList<>();
    List<String> jingpinPicList = new ArrayList<>();


    private LinearLayout ll_dhbf;
    private LinearLayout ll_plan;
    private RelativeLayout rl_bottom;
    private RelativeLayout rl_paimian;
    private RelativeLayout rl_bottom2;
    private ImageView iv_paimian_close;
    private ImageView iv_beizhu_close;
    private ImageView iv_pop_close;
    private ImageView iv_jingpin_close;
    private RelativeLayout rl_select_followuser;
    private RelativeLayout rl_ybyd;
    private LinearLayout ll_select_time;
    private RelativeLayout rl_pop;
    private RelativeLayout rl_call_num;
    private EditText et_task_describle;
    private RecyclerView recyclerView;
    private MyPOPAdapter popAdapter;
    private MyAdapter paimianAdapter;
    private MybeizhuAdapter beizhuAdapter;
    private RelativeLayout rl_kehu;
    private ImageView iv_address;
    private String deviceLat;
    private String deviceLon;
    private Task task;
    private String visitType;
    private boolean distanceState = false;
    private RecyclerView rvPic;
    private boolean isLook = false;//只查看
    private EditText et_product_num;
    /**
     * Set when the response holds a feedback id or a summary.
     */
    private boolean onlyShow= false;//只有查看
    private LinearLayout llNum;
    private LinearLayout rl_task_feedback;
    private String orgId;
    private String productId;

    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    private int companyType = 0;
    RelativeLayout rl_sign_time;
    LinearLayout ll_stay_time;
    TextView tv_sign_time;
    TextView tv_plan_time;
    TextView tv_stay_time;
    View v_sign_time;
    View v_stay_time;

    private List<OtcDetailTask.DataBean.CustomerBean> customerBeanList = new ArrayList<>();
    /**
     * 0 means the medical switch is off, and any other value means it is on.
     */
    int isMedical = 0;

    /**
     * Shows one row per layout picture field, each with a four-column grid of that field's
     * pictures.
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {
        public TaskLayoutPicAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName())
                    .setGone(R.id.tv_bitian, false);
            RecyclerView rvItem = helper.getView(R.id.rv_item);
            TaskLayoutPicItemAdapter taskPicItemAdapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            // Each bound row gets its own grid adapter, because recycled rows show a different
            // field's pictures.
            rvItem.setLayoutManager(new GridLayoutManager(FeedbackOTCTaskActivity.this.mContext, 4));
            rvItem.setAdapter(taskPicItemAdapter);
        }
    }

    /**
     * Loads the task by id and fills the screen. There are two typed parses, one for brand tasks
     * and one for other tasks, followed by a shared pass over the raw "data" object. That final
     * pass decides between feedback mode and read-only mode.
     */
    private void getTask() {
        String url;
        // The parameters begin with '&' because they follow "id=<task id>", which gives
        // "id=<id>&signOutLon=<lon>&signOutLat=<lat>" using the current AppConst coordinates.
        String from = "&signOutLon="+AppConst.LONGITUDE+"&signOutLat="+AppConst.LATITUDE;
        url="api/OTCProduct/getFeedBackOtcById";
        OkHttpUtils_.getInstance(FeedbackOTCTaskActivity.this).doGet(url,"id="+task.getId()+from,true,
                new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String s) {
                        // Brand tasks have no product, stock, stay-time or 'ybyd' sections, so
                        // these are hidden before the response is read.
                        if(PingPaiUtil.isPingPaiTask(task.getTaskType())){
                            ll_brand_gone.setVisibility(View.GONE);
                            rl_select_product.setVisibility(View.GONE);
                            ll_stay_time.setVisibility(View.GONE);
                            llNum.setVisibility(View.GONE);
                            rl_ybyd.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            BrandFeedTaskBean brandFeedTaskBean = gson.fromJson(s, BrandFeedTaskBean.class);
                            if(brandFeedTaskBean.getMeta().isSuccess()){
                                BrandFeedTaskBean.DataBean data = brandFeedTaskBean.getData();
                                if(data!=null){
                                    try {
                                        isMedical = data.getIsMedical();
                                        // A value of 0 turns the switch off and any other value
                                        // turns it on. If reading the value throws, the switch
                                        // keeps its current state.
                                        if(isMedical==0){
                                            switchButton.setChecked(false);
                                        }else{
                                            switchButton.setChecked(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The title is "查看任务" when the task belongs to the
                                        // logged-in user, and otherwise the owner's name plus
                                        // "任务". If the user is missing, the exception leaves the
                                        // title unchanged.
                                        if(data.getUser().getId().equals(AppConst.USER.getId())){
                                            tv_title.setText("查看任务");
                                        }else{
                                            tv_title.setText(data.getUser().getName()+"任务");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Shows "yyyy-MM-dd HH:mm~HH:mm". The first 16 characters of
                                    // the start time are followed by characters 11 to 16 of the
                                    // end time. Both strings must be at least 16 characters long;
                                    // there is no try around this.
                                    tv_plan_time.setText(data.getStartTime().substring(0,16)
                                            +"~"+ data.getEndTime().substring(11,16));//计划日期

                                    // With both sign-in and sign-out times, a range is shown. With
                                    // only a sign-in time, that time alone is shown. With neither,
                                    // the row and its divider are hidden.
                                    if(data.getSignInDate()!=null){
                                        if(data.getSignOutDate()!=null){
                                            tv_sign_time.setText(data.getSignInDate().substring(0,16) + "~" + data.getSignOutDate().substring(11,16));
                                        }else{
                                            tv_sign_time.setText(data.getSignInDate().substring(0,16));
                                        }
                                    }else {
                                        rl_sign_time.setVisibility(View.GONE);
                                        v_sign_time.setVisibility(View.GONE);
                                    }
                                    // The stay time is shown as the server sends it. When it is
                                    // absent, the row and its divider are hidden.
                                    if(data.getActTimeUse()!=null){
                                        tv_stay_time.setText(data.getActTimeUse());
                                    }else {
                                        ll_stay_time.setVisibility(View.GONE);
                                        v_stay_time.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }else{
                            OtcDetailTask otcDetailTask = new Gson().fromJson(s, OtcDetailTask.class);
                            if (otcDetailTask.getMeta().isSuccess()) {
                                OtcDetailTask.DataBean otcDetailTaskData = otcDetailTask.getData();
                                if (otcDetailTaskData != null) {
                                    // These are copied into the task only when they are non-empty,
                                    // so a blank response field never clears a value already held.
                                    if (!TextUtils.isEmpty(otcDetailTaskData.getOrgId())) {
                                        task.setOrgId(otcDetailTaskData.getOrgId());
                                    }
                                    if (!TextUtils.isEmpty(otcDetailTaskData.getOrgType())) {
                                        task.setOrgType(otcDetailTaskData.getOrgType());
                                    }
                                    // Market organisations have no stock-count or 'ybyd' rows.
                                    if ("market".equals(task.getOrgType())) {
                                        llNum.setVisibility(View.GONE);
                                        rl_ybyd.setVisibility(View.GONE);
                                    }
                                    // The customer list is replaced, not appended to. A null or
                                    // empty list from the server leaves it empty.
                                    customerBeanList.clear();
                                    List<OtcDetailTask.DataBean.CustomerBean> customerList = otcDetailTaskData.getCustomerList();
                                    if (customerList != null && customerList.size() > 0) {
                                        customerBeanList.addAll(customerList);
                                    }

                                    // When the task has no visit type id yet and the response
                                    // supplies one, the id is stored, getPicLayout runs, and the
                                    // callback returns at once. None of the later fields are
                                    // filled from this response, and neither is the shared "data"
                                    // pass at the end.
                                    if (TextUtils.isEmpty(task.getVisitTypeId())) {
                                        String visitTypeId = otcDetailTaskData.getVisitTypeId();
                                        if (!TextUtils.isEmpty(visitTypeId)) {
                                            task.setVisitTypeId(visitTypeId);
                                           getPicLayout();
                                            return;
                                        }
                                    }
                                    // orgId and productId are taken from the response only when
                                    // they are still empty, so values already held win.
                                    if (TextUtils.isEmpty(orgId)) {
                                        orgId = otcDetailTaskData.getOrgId();
                                        task.setOrgId(orgId);
                                    }
                                    if (TextUtils.isEmpty(productId)) {
                                        productId = otcDetailTaskData.getProductId();
                                    }
                                    // The last stock lookup needs both ids and is skipped for
                                    // market organisations, which have no stock row.
                                    if (!TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(productId) && !"market".equals(task.getOrgType())) {
                                        getLastKuCunInfo();
                                    }

                                    // Device coordinates are replaced only when the response
                                    // carries them.
                                    if(!TextUtils.isEmpty(otcDetailTaskData.getLat())){
                                        deviceLat = otcDetailTaskData.getLat();
                                    }
                                    if(!TextUtils.isEmpty(otcDetailTaskData.getLon())){
                                        deviceLon = otcDetailTaskData.getLon();
                                    }
                                    if (!TextUtils.isEmpty(otcDetailTaskData.getOrgType())) {
                                        task.setOrgType(otcDetailTaskData.getOrgType());
                                    }
                                    if ("individual".equals(otcDetailTaskData.getOrgType())) {
                                        iv_address.setVisibility(View.GONE);
                                    }
                                    if ("market".equals(task.getOrgType())) {
                                        llNum.setVisibility(View.GONE);
                                        rl_ybyd.setVisibility(View.GONE);
                                    }
                                    iv_address.setVisibility(View.VISIBLE);
                                    //任务类型visitType，电话拜访：dhbf
                                    visitType = otcDetailTaskData.getVisitType();
                                    // Phone visits show the customer call list instead of the
                                    // single-customer block and hide time selection. When a
                                    // feedback id already exists, the call actions in the list are
                                    // hidden.
                                    if ("dhbf".equals(visitType)) {
                                        if (!TextUtils.isEmpty(otcDetailTaskData.getFeedBackId())) {
                                            customerCallAdapter.hideCall();
                                        }
                                        tv_sustomer_name.setText(otcDetailTaskData.getOrgName());
                                        tv_title.setText("反馈任务");
                                        customerBeanList.clear();
                                        // This is a local variable, separate from the startTime
                                        // field of the activity.
                                        String startTime = otcDetailTaskData.getStartTime();
                                        List<OtcDetailTask.DataBean.CustomerBean> customerList1 = otcDetailTaskData.getCustomerList();
                                        if (customerList1 != null && customerList1.size() > 0) {
                                            customerBeanList.addAll(customerList1);
                                            // Auto-dialling happens at most once. goCall is
                                            // cleared before the request, and it only fires when
                                            // the first ten characters (yyyy-MM-dd) of the start
                                            // time match today's. The first customer in the list
                                            // is the one dialled.
                                            if (goCall && startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10))) {
                                                goCall = false;
                                                requestCusPhone(customerList1.get(0).getId(),
                                                        customerList1.get(0).getCusName());
                                            }
                                        }
                                        customerCallAdapter.notifyDataSetChanged();
                                        AppConst.PHONETASK = task;
                                        rv_customer.setVisibility(View.VISIBLE);
                                        ll_select_time.setVisibility(View.GONE);
                                        ll_dhbf.setVisibility(View.VISIBLE);
                                        rl_kehu.setVisibility(View.GONE);
                                        int callsNum = otcDetailTaskData.getCallsNum();
                                        int callsTime = otcDetailTaskData.getCallsTime();
                                        tv_right.setText("提交");
                                        // The decision uses callsNum as captured from this
                                        // response. A call made after loading does not change
                                        // which path a tap takes until the task is fetched again.
                                        // Clickability is switched off first, so a second tap
                                        // cannot start a second submit.
                                        tv_right.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tv_right.setClickable(false);
                                                if (callsNum > 0) {
                                                    feedBackAndSignOut(true, false);
                                                } else {
                                                    showCallQiangzhiDialog();
                                                }
                                            }
                                        });
                                        // With at least one recorded call, the count is shown
                                        // along with the total call time formatted by MathHelper,
                                        // and tapping the row opens the call history. With no
                                        // recorded calls, the section is hidden.
                                        if (callsNum > 0) {
                                            ll_plan.setVisibility(View.VISIBLE);
                                            tv_call_num.setText(callsNum + "");
                                            tv_all_call_time.setText(MathHelper.getTimeFromInteger_(callsTime));
                                            rl_call_num.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(FeedbackOTCTaskActivity.this, CallTimesActivity.class);
                                                    // CallTimesActivity receives the task. If the task
                                                    // has no id yet, the taskId from the response is
                                                    // used.
                                                    if(TextUtils.isEmpty(task.getId())){
                                                        task.setId(otcDetailTaskData.getTaskId());
                                                    }
                                                    intent.putExtra("task", task);
                                                    startActivity(intent);
                                                }
                                            });
                                        } else {
                                            ll_plan.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rv_customer.setVisibility(View.GONE);
                                        rl_kehu.setVisibility(View.VISIBLE);
                                    }
                                    // From here on the same rules apply as in the brand branch
                                    // above: the medical switch, the title, the plan time, the
                                    // sign time and the stay time.
                                    try {
                                        isMedical = otcDetailTaskData.getIsMedical();
                                        if(isMedical==0){
                                            switchButton.setChecked(false);
                                        }else{
                                            switchButton.setChecked(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        if(otcDetailTaskData.getUser().getId().equals(AppConst.USER.getId())){
                                            tv_title.setText("查看任务");
                                        }else{
                                            tv_title.setText(otcDetailTaskData.getUser().getName()+"任务");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tv_plan_time.setText(otcDetailTaskData.getStartTime().substring(0,16)
                                            +"~"+ otcDetailTaskData.getEndTime().substring(11,16));//计划日期

                                    if(otcDetailTaskData.getSignInDate()!=null){
                                        if(otcDetailTaskData.getSignOutDate()!=null){
                                            tv_sign_time.setText(otcDetailTaskData.getSignInDate().substring(0,16) + "~" + otcDetailTaskData.getSignOutDate().substring(11,16));
                                        }else{
                                            tv_sign_time.setText(otcDetailTaskData.getSignInDate().substring(0,16));
                                        }
                                    }else {
                                        rl_sign_time.setVisibility(View.GONE);
                                        v_sign_time.setVisibility(View.GONE);
                                    }
                                    if(otcDetailTaskData.getActTimeUse()!=null){
                                        tv_stay_time.setText(otcDetailTaskData.getActTimeUse());
                                    }else {
                                        ll_stay_time.setVisibility(View.GONE);
                                        v_stay_time.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // This pass parses the same response again with fastjson, for both task
                        // kinds, and always runs after the typed branch above. Whenever "data" is
                        // present it sets the title and the right-hand button again, so the title
                        // and listener chosen in the typed branch do not survive it.
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            distanceState = data.getBoolean("distanceState");
                            String remarks = data.getString("remarks");
                            // visitType holds the display name only until it is reassigned from
                            // "visitType" further down. The "dhbf" checks after that reassignment
                            // compare against the code, not the name.
                            visitType = data.getString("visitTypeName");
                            String cusName = data.getString("cusName");

                            String orgKALabel = data.getString("orgKALabel");
                            if (orgKALabel != null) {
                                tv_device_name.setText(orgKALabel);
                            }
                            tv_visit_name.setText(cusName);
                            tv_task_name.setText(visitType);

                            if (remarks != null && !TextUtils.isEmpty(remarks)) {
                                ll_task_describe.setVisibility(View.VISIBLE);
                                tv_task_describe.setText("任务描述：" + remarks);
                                SpannableStringBuilder style = new SpannableStringBuilder(tv_task_describe.getText().toString());
                                ForegroundColorSpan gray = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan gray2 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                ForegroundColorSpan gray3 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                // The label "任务描述：" is five characters. The span [0,4) colours the
                                // four label characters, [4,5) the full-width colon and [5,end)
                                // the text. For the text "abc" the length is 8, giving [0,4),
                                // [4,5) and [5,8). A label of another length needs new offsets.
                                style.setSpan(gray, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.setSpan(gray2, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.setSpan(gray3, 5, tv_task_describe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
                                tv_task_describe.setText(style);
                            } else {
                                ll_task_describe.setVisibility(View.GONE);
                            }

                            // A task with a main task id shows the visit user and does not let the
                            // follower be chosen.
                            if ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()))) {
                                //主副任务都显示  不能自己选
                                rl_select_followuser.setVisibility(View.GONE);
                                try {
                                    String visitUserName = data.getString("visitUserName");
                                    if (visitUserName != null) {
                                        tv_main_user.setText(visitUserName);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            //陪同人员信息
                            String followUserName = data.getString("followUserName");

                            // When there is no follower, both the follower row and the main-user
                            // row are hidden.
                            if (followUserName != null && !TextUtils.isEmpty(followUserName)) {
                                tv_follow_usr_name.setText(followUserName);
                                rl_select_followuser.setVisibility(View.VISIBLE);
                            }else{
                                rl_select_followuser.setVisibility(View.GONE);
                                rl_main_user.setVisibility(View.GONE);
                            }

                            String feedBackId=null;
                            try {
                                feedBackId = data.getString("feedBackId");
                                visitType = data.getString("visitType");
                                String sumUp = data.getString("sumUp");
                                // Either a feedback id or a summary switches the screen to display
                                // mode. The picture area changes from rvPic to rvPic2, which is
                                // built from the layout fields.
                                if(!TextUtils.isEmpty(feedBackId)||!TextUtils.isEmpty(sumUp)){
                                    onlyShow=true;
                                    rvPic.setVisibility(View.GONE);
                                    rvPic2.setVisibility(View.VISIBLE);
                                    JSONObject picTypeList = data.getJSONObject("picTypeList");
                                    // Pictures are only mapped when the layout field list is
                                    // already filled. Each field's list is cleared first, so
                                    // reloading does not duplicate entries. A field with no array
                                    // under its picType key ends up with an empty list.
                                    if (layoutPicList.size() > 0&&picTypeList!=null) {
                                        for (LayoutItemBean itemBean : layoutPicList) {
                                            List<SeeTaskPicBean> showPicList = itemBean.getShowPicList();
                                            showPicList.clear();
                                            // picTypeList is keyed by each field's picType. Every
                                            // entry becomes a picture tagged with that field's
                                            // name and type.
                                            JSONArray jsonArray = picTypeList.getJSONArray(itemBean.getPicType());
                                            if(jsonArray!=null){
                                                for (int i = 0; i < jsonArray.size(); i++) {
                                                    SeeTaskPicBean seePicBean = new SeeTaskPicBean();
                                                    seePicBean.setFbTitle(itemBean.getFieldName());
                                                    seePicBean.setFbType(itemBean.getPicType());
                                                    JSONObject ret = (JSONObject) jsonArray.get(i);
                                                    String fbAddress = ret.getString("fbAddress");
                                                    String id = ret.getString("id");
                                                    seePicBean.setFbAddress(ImageUtils.getUrl(fbAddress));
                                                    seePicBean.setId(id);
                                                    showPicList.add(seePicBean);
                                                }
                                            }
                                        }
                                        // A new adapter is built on every load rather than the old
                                        // one being notified.
                                        TaskLayoutPicAdapter taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(FeedbackOTCTaskActivity.this);
                                        rvPic2.setLayoutManager(layoutManager);
                                        rvPic2.setAdapter(taskLayoutPicAdapter);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // An existing feedback id puts the screen into read-only mode. The
                            // summary, picture groups, competitor entry and stock are filled in,
                            // and every editing control is hidden.
                            if (feedBackId != null && !TextUtils.isEmpty(feedBackId)) {
                                onlyShow=true;
                                String sumUp = data.getString("sumUp");
                                if (sumUp != null && !TextUtils.isEmpty(sumUp)) {
                                    rl_task_feedback.setVisibility(View.VISIBLE);
                                    if(companyType==1){
                                        tv_task_feedback.setText("拜访小结：" + sumUp);
                                    }else{
                                        tv_task_feedback.setText("任务反馈：" + sumUp);
                                    }
                                    SpannableStringBuilder style = new SpannableStringBuilder(tv_task_feedback.getText().toString());
                                    ForegroundColorSpan gray = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                    ForegroundColorSpan gray2 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                    ForegroundColorSpan gray3 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                    // Both labels, "拜访小结：" and "任务反馈：", are five characters long,
                                    // so the same 4 and 5 offsets as the description hold for
                                    // either one.
                                    style.setSpan(gray, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    style.setSpan(gray2, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    style.setSpan(gray3, 5, tv_task_feedback.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
                                    tv_task_feedback.setText(style);
                                }
                                try {
                                    //图片
                                    JSONArray paimian = data.getJSONArray("paimian");
                                    // The same rule applies to each picture group. The group is
                                    // shown only when its array has entries, and it is hidden when
                                    // the array is missing, empty or fails to parse. The list is
                                    // cleared before refilling, and the existing adapter is
                                    // notified.
                                    if (paimian != null && paimian.size() > 0) {
                                        rl_paimian.setVisibility(View.VISIBLE);
                                        paimianPicList.clear();
                                        for (int i = 0; i < paimian.size(); i++) {
                                            JSONObject ret = (JSONObject) paimian.get(i);
                                            String path = ret.getString("fbAddress");
                                            path = ImageUtils.getUrl(path);
                                            paimianPicList.add(path);
                                        }
                                        paimianAdapter.notifyDataSetChanged();
                                    } else {
                                        rl_paimian.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_paimian.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                try {
                                    //图片
                                    JSONArray beizhu = data.getJSONArray("beizhu");
                                    if (beizhu != null && beizhu.size() > 0) {
                                        rl_beizhu.setVisibility(View.VISIBLE);
                                        beizhuPicList.clear();
                                        for (int i = 0; i < beizhu.size(); i++) {
                                            JSONObject ret = (JSONObject) beizhu.get(i);
                                            String path = ret.getString("fbAddress");
                                            path = ImageUtils.getUrl(path);
                                            beizhuPicList.add(path);
                                        }
                                        beizhuAdapter.notifyDataSetChanged();
                                    } else {
                                        rl_beizhu.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_beizhu.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                try {
                                    //图片pop
                                    JSONArray pop = data.getJSONArray("pop");
                                    if (pop != null && pop.size() > 0) {
                                        rl_pop.setVisibility(View.VISIBLE);
                                        popPicList.clear();
                                        for (int i = 0; i < pop.size(); i++) {
                                            JSONObject ret = (JSONObject) pop.get(i);
                                            String path = ret.getString("fbAddress");
                                            path = ImageUtils.getUrl(path);
                                            popPicList.add(path);
                                        }
                                        popAdapter.notifyDataSetChanged();
                                    } else {
                                        rl_pop.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_pop.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                try {
                                    JSONArray jingpinList =data.getJSONArray("jingpinList");
                                    LogUtils.e(jingpinList.toString());
                                    if (jingpinList!=null&& jingpinList.size()>0) {
                                        rl_jingpin.setVisibility(View.GONE);
                                        rl_jingpin_1.setVisibility(View.VISIBLE);
                                        // Only the first competitor entry is shown, in the
                                        // read-only block. The editable block is hidden at the
                                        // same time.
                                        JSONObject jingposuObj = (JSONObject) jingpinList.get(0);
                                        String name = jingposuObj.getString("name");
                                        et_name_1.setText(name);
                                        try {
                                            // The float is printed as is, so a price of 12 shows
                                            // as "12.0" and 12.5 shows as "12.5". A missing or
                                            // unparsable price only leaves the field empty.
                                            float price = jingposuObj.getFloat("price");
                                            et_price_1.setText(price + "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            String remarks1=jingposuObj.getString("remarks");
                                            // A remark that holds the literal text "null" is
                                            // treated like a missing one.
                                            if(remarks1!=null&&!remarks1.equals("null"))
                                                et_jingpin_describle_1.setText(remarks1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        //图片
                                        try {
                                            JSONArray jingPic = jingposuObj.getJSONArray("jingPic");
                                            if (jingPic != null && jingPic.size() > 0) {
                                                ll_jingpinpic_1.setVisibility(View.VISIBLE);
                                                jingpinPicList.clear();
                                                for (int i = 0; i < jingPic.size(); i++) {
                                                    JSONObject ret = (JSONObject) jingPic.get(i);
                                                    String path = ret.getString("fbAddress");
                                                    path = ImageUtils.getUrl(path);
                                                    jingpinPicList.add(path);
                                                }
                                                jingpinAdapter = new MyjingpinAdapter(FeedbackOTCTaskActivity.this, jingpinPicList);
                                                rv_jingpin_1.setAdapter(jingpinAdapter);

                                            } else {
                                                ll_jingpinpic_1.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            rl_jingpin.setVisibility(View.GONE);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        rl_jingpin.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_jingpin.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                // Stock is shown only when the server returns a non-empty value.
                                String nowstock = data.getString("nowstock");
                                if (nowstock != null && !TextUtils.isEmpty(nowstock))
                                    et_product_num.setText(nowstock);
                                // Read-only mode offers only sign-out. Phone visits get an empty
                                // label.
                                tv_title.setText("查看任务");
                                tv_right.setText("签退");
                                if("dhbf".equals(visitType)){
                                    tv_right.setText("");
                                }
                                et_task_describle.setVisibility(View.GONE);
                                rl_bottom2.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                // isLook marks the screen as view-only for the rest of the
                                // activity.
                                isLook = true;
                                et_task_describle.setVisibility(View.GONE);
                                rl_bottom.setVisibility(View.GONE);
                                iv_beizhu_close.setVisibility(View.GONE);
                                iv_paimian_close.setVisibility(View.GONE);
                                iv_jingpin_close.setVisibility(View.GONE);
                                iv_pop_close.setVisibility(View.GONE);
                                // Once a feedback exists, this listener replaces the one set in
                                // the phone-visit branch, so every task kind can then only sign
                                // out. For phone visits the label is empty but the listener is
                                // still attached.
                                tv_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tv_right.setClickable(false);
                                        signOutonly();

                                    }
                                });
                            } else {
                                rl_task_feedback.setVisibility(View.GONE);
                                tv_title.setText("反馈任务");
                                // Phone visits are left out here, so their submit listener from
                                // the typed branch stays in place while no feedback exists.
                                if(!"dhbf".equals(visitType)){
                                    tv_right.setText("提交并签退");
                                    tv_right.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tv_right.setClickable(false);
                                            feedBackAndSignOut(false,false);

                                        }
                                    });
                                }

                            }
                        }
                        // This check repeats the earlier one because the follower block above can
                        // make the row visible again. For a task with a main task id the row must
                        // end up hidden, so this check has to stay after the generic pass.
                        if ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()))) {
                            //主副任务都显示  不能自己选
                            rl_select_followuser.setVisibility(View.GONE);

                        }
                    }

                    // Errors are ignored, and the views keep whatever state they already had.
                    @Override
                    public void failure(String err) {
                    }
                });
    }


}
