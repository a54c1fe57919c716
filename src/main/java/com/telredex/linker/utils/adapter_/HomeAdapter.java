/*
 * Binds a list of Task rows into a RecyclerView and picks each row's labels, icons, swipe-delete
 * menu and click targets from the task type code, status, org type and start date. A full bind
 * resets every optional view and then hands off by type code. Codes 5 to 150 go to setAcademic,
 * 151 to 500 get a player or empty click, and the rest go to setTask, which calls setItemClick and
 * then setStatus. startTimerUpdateList runs a one-second Timer that changes every task's
 * shenyuTime and tingliuTime and posts one message per row to a main-looper Handler, which
 * triggers a payload rebind of only the time texts. Sign-in and sign-out requests go through
 * OkHttpUtils_, set AppConst.TASKPOSITION and NEEDFRESH on success, and call itemClickLister.
 */
package com.telredex.linker.utils.adapter_;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.map.MyAddressDialog;
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity.ShowAcademicActivity;
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity;
import com.telredex.linker.ui.activity.ShowAcademic_prepareActivity;
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity;
import com.telredex.linker.ui.activity_.task.FeedbackDistributorTaskActivity;
import com.telredex.linker.ui.activity_.task.FeedbackOTCTaskActivity;
import com.telredex.linker.ui.activity_.task.FeedbackTaskActivity;
import com.telredex.linker.ui.activity_.task.SeeFeedbackOTCTaskActivity;
import com.telredex.linker.ui.activity_.task.ShowTaskActivity;
import com.telredex.linker.ui.activity_.task.SignOutTaskActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.dialog.ShowCodeDialog;
import com.telredex.linker.utils.myview.SwipeMenuLayout;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.text.StringsKt;

/**
 * Binding writes tingliuTime into the caller's Task objects and the timer writes both counters, so
 * the caller's list sees those changes.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor always replaces this default with its size argument, so getItemCount caps
     * the row count at the caller's value.
     */
    private int maxSize = 10000;//默认list最大长度1万

    /**
     * The adapter holds the caller's list by reference. Every bind and every timer tick reads it
     * by index, so its order must match the rows on screen.
     */
    private List<Task> taskList;
    private OnDeleteClickLister mDeleteClickListener;
    private OnItemClickLister itemClickLister;
    private OnFxsSignClickLister fxsSignClickLister;
    private OnCallLister callLister;
    /**
     * A new dialog is stored here on each QR icon tap. The dialog's click and long-click listeners
     * read this field, so they act on the most recently shown dialog.
     */
    private ShowCodeDialog showCodeDialog;
    /**
     * startTimerUpdateList replaces this instance before scheduling because a TimerTask can be
     * scheduled only once.
     */
    private MyTimerTask myTimerTask;
    /**
     * This stays null until startTimerUpdateList runs. destroy cancels it and sets it back to
     * null, because a cancelled Timer accepts no new tasks and the next start must build a fresh
     * one.
     */
    private Timer mTimer;

    /**
     * The timer runs on its own thread, so it posts messages here instead of touching the adapter.
     * Messages with what == 1 carry the row index in arg1, and this handler turns them into
     * notifyItemChanged calls on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The "update-time" payload makes RecyclerView call the three-argument
                // onBindViewHolder with a non-empty payload list. That refreshes only the time
                // texts instead of running the full bind every second.
                notifyItemChanged(msg.arg1, "update-time");
            }
        }
    };


    /**
     * size becomes maxSize. The timer is not started here; a caller must invoke
     * startTimerUpdateList for the countdown texts to move.
     */
    public HomeAdapter(Context context, List<Task> taskList, int size) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.taskList = taskList;
        this.maxSize = size;
        myTimerTask = new MyTimerTask();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = inflater.inflate(R.layout.rv_home_list, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Task task = taskList.get(position);
            String status = task.getStatus();
            // Live times are shown only when orgType is set and the status is "2" or "3", or the
            // status is "8" and the start date is today. tingliuTime is formatted as hours and
            // minutes into tv_time, and shenyuTime as minutes and seconds into tv_operate.
            if (task.getOrgType() != null && ("2".equals(status) || "3".equals(status) || ("8".equals(status) && isToday(task)))) {//签入时间
                String shenyuText = CreateTimeUtils.secondFormatMS(task.shenyuTime);
                String tingliuText = CreateTimeUtils.secondFormatHM(task.tingliuTime);//签入时间
                holder.tv_time.setText("" + tingliuText);
                holder.tv_time.setTextColor(Color.parseColor("#05BA9A"));

                holder.tv_operate.setVisibility(View.VISIBLE);
                // While the countdown is positive, the button shows the remaining time on the grey
                // background. The timer clamps shenyuTime at 0, so once it reaches zero the button
                // switches to the sign-out text for status "8" or the feedback text otherwise.
                if (task.shenyuTime > 0) {
                    holder.tv_operate.setBackground(mContext.getDrawable(R.drawable.home_view_feedback_background_heihui));
                    holder.tv_operate.setText("" + shenyuText);
                } else {
                    holder.tv_operate.setBackground(mContext.getDrawable(R.drawable.home_view_feedback_background));
                    if ("8".equals(status)) {
                        holder.tv_operate.setText(R.string.home_signout);
                    } else {
                        holder.tv_operate.setText(R.string.home_feedback);
                    }
                }
            } else {
                // Rows without a live timer only get recoloured here. Their text stays whatever
                // the full bind set.
                holder.tv_time.setTextColor(Color.parseColor("#ACACAC"));
            }
        }
    }

    //初始化View
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        //隐藏滑动
        holder.swipeMenuLayout.setIos(false);
        // Holders are recycled, so every optional view is hidden and swipe is turned off before
        // any branch runs. Later code turns back on only what the current row needs. Swipe is
        // enabled again only in setTask, for deletable rows.
        holder.swipeMenuLayout.setLeftSwipe(true);
        holder.swipeMenuLayout.setSwipeEnable(false);
        holder.iv_code.setVisibility(View.GONE);
        holder.iv_follow.setVisibility(View.GONE);
        holder.tv_create_name.setVisibility(View.GONE);

        holder.iv_address.setVisibility(View.GONE);
        holder.iv_address_.setVisibility(View.GONE);
        holder.tv_operate.setVisibility(View.GONE);
        holder.iv_operate.setVisibility(View.GONE);
        holder.tv_operate_time.setVisibility(View.GONE);
        holder.tv_company.setTextColor(Color.parseColor("#FF555555"));
        Task task = taskList.get(position);

        // timeKey is the default time text. The payload refresh and the status "2" branch of
        // setStatus may overwrite it with the elapsed-time text.
        holder.tv_time.setText(task.getTimeKey());

        // A non-empty signInDate resets tingliuTime to the seconds elapsed since that moment. For
        // example, a sign-in 10 minutes ago gives (now − stamp) / 1000 = 600, and each timer tick
        // then adds 1. An empty date keeps the previous value.
        String signInDate = task.signInDate;
        if (!TextUtils.isEmpty(signInDate)) {
            long dateToStamp = CreateTimeUtils.dateToStamp(signInDate);
            long currentTimeMillis = System.currentTimeMillis();
            long tingliuTime = (currentTimeMillis - dateToStamp) / 1000;
            task.tingliuTime = (int) tingliuTime;
        }

        // Each full bind empties the global AppConst.PRODUCT_FLIELIST, so its contents never
        // outlive a rebind of any row.
        AppConst.PRODUCT_FLIELIST.clear();
        String taskType = task.getTaskType();
        int taskTypeCode = 0;
        try {
            // If taskType is not numeric, taskTypeCode stays 0 and the row goes to setTask,
            // which uses this code.
            taskTypeCode = Integer.parseInt(taskType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The call row starts hidden on every bind. setStatus shows it again only for status "7"
        // rows whose signState is null or shorter than 10 characters.
        holder.rl_call.setVisibility(View.GONE);
        // Types 5 to 500 are academic or meeting rows. Types 5 to 150 go to setAcademic, types 151
        // to 500 are handled below, and types above 500 or below 5 are ordinary tasks.
        if (taskTypeCode > 4 && taskTypeCode <= 500) {
            // Academic and meeting rows never show the reservation label or the guest name line.
            holder.tv_reserve_state.setVisibility(View.GONE);
            holder.tv_guest_name.setVisibility(View.GONE);
            //学术活动
            String feedbackId = task.getFeedbackId();
            // feedbackId "1" greys the title text. Any other value, including null, gets the
            // default colour set in the reset.
            if ("1".equals(feedbackId)) {
                holder.tv_company.setTextColor(Color.parseColor("#FFC1C1C1"));//根据状态改变label颜色
            } else {
                holder.tv_company.setTextColor(Color.parseColor("#FF555555"));//根据状态改变label颜色
            }

            //设置名称
            holder.tv_company.setText(task.getTaskTitle());
            if (taskTypeCode > 4 && taskTypeCode <= 150) {
                //学术活动
                setAcademic(task, holder, position);
            } else {
                // Among 151 to 500, only 152 opens the player. The other types get an empty
                // listener, which replaces any click action left on the recycled holder.
                if (taskTypeCode == 152) {//视频直播
                    // Before launching the player, this copies taskGroupid into id and taskTitle
                    // into title on the list's own Task. The Task object passed as the extra
                    // therefore carries those values.
                    holder.rl_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, SuperPlayerActivity.class);
                            task.setId(task.taskGroupid);
                            task.setTitle(task.taskTitle);
                            intent.putExtra("task", task);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    //不是视频直播
                    holder.rl_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
        } else {
            // Codes below 5 or above 500 land here, including 0 from an unparsable taskType.
            // setTask compares this parsed code against its own ranges.
            setTask(task, holder, position, taskTypeCode);//普通任务状态设置，1到9
        }

    }

    @Override
    public int getItemCount() {
        // For example, with 12000 tasks and maxSize 10000, only 10000 rows are bound. MyTimerTask
        // still walks the whole list, not this capped count.
        if (taskList.size() > maxSize) {
            return maxSize;
        } else {
            return taskList.size();
        }
    }

    /**
     * 主会议特殊处理
     */
    private void setAcademic(final Task task, MyHolder holder, final int position) {
        // Only tasks whose mainHead equals the current user's id get the QR icon and routing by
        // actStatus. Every other academic task opens ShowAcademicDetailActivity. isMainActicityId
        // needs a non-null mainHead.
        if (isMainActicityId(task)) {
            int actStatus1 = task.getActStatus();//状态
            // actStatus 0 and 1 show the QR icon. Their row click branches again on actStatus
            // inside the listener, using the value captured at bind time.
            if (actStatus1 == 1 || actStatus1 == 0) {
                //生成二维码
                holder.iv_code.setVisibility(View.VISIBLE);
                holder.iv_code.setImageDrawable(mContext.getDrawable(R.mipmap.erweima));
                holder.iv_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCodeDialog = new ShowCodeDialog(mContext, R.style.new_circle_progress);
                        String qrstr = task.getQrstr();
                        // A null qrstr still opens the dialog, with "--" as its content instead of
                        // a code string.
                        if (qrstr != null) {
                            showCodeDialog.setUrl(qrstr);
                        } else {
                            showCodeDialog.setUrl("--");
                        }

                        // A long press passes the rendered bitmap and the dialog to
                        // ImageUtils.saveImageToGallery2. A plain tap only dismisses the dialog.
                        showCodeDialog.setImageOnLongClickListener(new ShowCodeDialog.onImageLongclickListener() {
                            @Override
                            public void onImageLongclick(Bitmap bitmap) {
                                ImageUtils.saveImageToGallery2(mContext, bitmap, showCodeDialog);
                            }
                        });
                        showCodeDialog.setImageClickListener(new ShowCodeDialog.onImageClickListener() {
                            @Override
                            public void onImageclick() {
                                showCodeDialog.dismiss();
                                //隐藏生成的二维码
                            }
                        });

                        showCodeDialog.show();
                    }
                });
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // actStatus 1 goes straight to ShowAcademicActivity. For actStatus 0 the
                        // screen depends on the start time compared with the current time.
                        Intent intent = null;
                        if (actStatus1 == 1) {
                            intent = new Intent(mContext, ShowAcademicActivity.class);
                        } else if (actStatus1 == 0) {
                            CreateTimeUtils.getInstance();
                            String nowTime = CreateTimeUtils.createCurrentTime_Second();
                            String startTime = task.getStartTime();
                            // The start string is cut to its first 19 characters to line up with
                            // the current-time string from createCurrentTime_Second. It falls back
                            // to getStartDate when startTime is null, and either string needs at
                            // least 19 characters or substring throws.
                            if (startTime != null) {
                                startTime = startTime.substring(0,19);
                            } else {
                                startTime = task.getStartDate().substring(0,19);
                            }
                            // A negative compareTime result opens the preparation screen. Zero or
                            // positive opens ShowAcademicActivity.
                            int i = CreateTimeUtils.getInstance().compareTime(startTime, nowTime);
                            if (i < 0) {
                                intent = new Intent(mContext, ShowAcademic_prepareActivity.class);
                            } else {
                                intent = new Intent(mContext, ShowAcademicActivity.class);
                            }
                        }
                        // position is the adapter position captured when this row was bound. The
                        // receiving screen gets it together with the task and its status string.
                        intent.putExtra("task", task);
                        intent.putExtra("status", task.getStatus());
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }
                });
            } else if (actStatus1 == 2) {
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShowAcademicActivity.class);
                        intent.putExtra("task", task);
                        intent.putExtra("status", task.getStatus());
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }
                });

            } else {
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShowAcademicDetailActivity.class);
                        intent.putExtra("task", task);
                        intent.putExtra("status", task.getStatus());
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            //会议专用页面
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Academic tasks led by another user always use the detail screen, whatever
                    // their actStatus.
                    Intent intent = new Intent(mContext, ShowAcademicDetailActivity.class);
                    intent.putExtra("task", task);
                    intent.putExtra("status", task.getStatus());
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Fills a non-academic row: the reservation label, the name line, the follow icon,
     * swipe-to-delete, and the address icons. It then wires the row click and the status button. A
     * null orgType stops after the delete setup with a toast-only click, so setItemClick and
     * setStatus never run.
     */
    private void setTask(final Task task, final MyHolder holder, final int i, int taskType) {
        int displayColor = Color.parseColor("#FF8700");
        // swfwType "2" gets a green label and "1" an orange label using displayColor. "3", any
        // other value and null hide the label.
        if (task.getSwfwType() != null) {
            holder.tv_reserve_state.setVisibility(View.VISIBLE);
            switch (task.getSwfwType()) {
                case "2": {
                    //已预约
                    holder.tv_reserve_state.setText("已预约");
                    holder.tv_reserve_state.setTextColor(Color.parseColor("#05BA9A"));
                    holder.tv_reserve_state.setBackground(mContext.getResources().getDrawable(R.drawable.bg_qianlvdi_10));

                    break;
                }
                case "1": {
                    //待审核
                    holder.tv_reserve_state.setText("待审核");
                    holder.tv_reserve_state.setTextColor(displayColor);
                    holder.tv_reserve_state.setBackground(mContext.getResources().getDrawable(R.drawable.bg_qianhuangdi_10));

                    break;
                }
                case "3":
                default: {
                    holder.tv_reserve_state.setText("");
                    holder.tv_reserve_state.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            holder.tv_reserve_state.setVisibility(View.GONE);
        }
        holder.tv_guest_name.setVisibility(View.VISIBLE);
        holder.tv_company.setText(task.getOrgName());
        String status = task.getStatus();
        String orgType = task.getOrgType();
        // Type codes 501–599, 801–899 and 1001–1099 show the product name, and everything else
        // shows the customer name. For example, 850 shows the product and 900 or 1000 shows the
        // customer.
        if (taskType > 500 && taskType < 600) {//OTC复访
            holder.tv_guest_name.setText(task.getProductName());
        } else if (taskType > 800 && taskType < 900) {//OTC复访
            holder.tv_guest_name.setText(task.getProductName());
        } else if (taskType > 1000 && taskType < 1100) {//OTC代理
            holder.tv_guest_name.setText(task.getProductName());
        } else {//显示客户
            holder.tv_guest_name.setText(task.getCusName());
        }
        // getUser() may fail. The exception is printed and the row binding continues, so
        // tv_create_name keeps its earlier text and stays hidden from the reset.
        try {
            holder.tv_create_name.setText(task.getUser().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty mainTaskId shows the follow icon. deleteTask refuses deletion under the same
        // condition.
        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
            holder.iv_follow.setVisibility(View.VISIBLE);
        } else {
            holder.iv_follow.setVisibility(View.GONE);
        }

        // 获取当前日期
        String todayTimeStr = CreateTimeUtils.getInstance().createCurrentTime_Day();
        // startTime must be non-null with at least 10 characters. compareTo is a plain string
        // comparison, so it follows date order only when both strings share the same zero-padded
        // layout. A result of 0 or more means today or later.
        String taskTimeStr = task.getStartTime().substring(0, 10);
        int compareTo = taskTimeStr.compareTo(todayTimeStr);

        // Delete is offered only when the row is not reserved ("2"), its date is today or later,
        // the raw type string is non-empty, and the parsed code lies outside 900–1000. For
        // example, 950, 900 and 1000 get no delete menu, while 899 and 1001 do.
        if (!"2".equals(task.getSwfwType()) && compareTo >= 0) {//过去日期不显示删除按钮 ,已预约的不显示删除按钮
            String taskType1 = task.taskType;
            if (!TextUtils.isEmpty(taskType1)){
                if (taskType < 900 || taskType > 1000){
                    holder.swipeMenuLayout.setSwipeEnable(true);
                    holder.bt_right.setText("删除");
                    // A one-element array gives the lambda mutable per-bind state: the first tap
                    // arms, the second deletes. Rebinding creates a new array, which disarms any
                    // pending confirmation.
                    boolean[] isCheck = new boolean[]{false};
                    holder.bt_right.setOnClickListener(view -> deleteTask(holder, task, isCheck));
                }
            }

        }
        // Without an org type, the row shows no status button or address icons, and a tap only
        // shows the incomplete-data toast.
        if (orgType == null) {//资料不完整
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.showToast("资料信息不完整，请联系管理员");
                }
            });
        } else {
            if (!"individual".equals(orgType)) {// 个人选择定位的是不需要显示地址
                holder.iv_address.setVisibility(View.VISIBLE);
                // The post defers the line-count check until after layout, because
                // TextView.getLineCount returns 0 before the text is laid out. Titles longer than
                // one line swap to the second address icon, iv_address_.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                holder.tv_company.measure(w, h);
                int width = holder.tv_company.getMeasuredWidth();

                holder.tv_company.post(new Runnable() {
                    @Override
                    public void run() {
                        int lineCount = holder.tv_company.getLineCount();
                        if (lineCount > 1) {
                            holder.iv_address.setVisibility(View.GONE);
                            holder.iv_address_.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_address_.setVisibility(View.GONE);
                        }
                    }
                });
                // Both address icons open the same map logic, so either one can be the visible one
                // without changing the behaviour.
                holder.iv_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOrgMap(task);
                    }
                });
                holder.iv_address_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOrgMap(task);
                    }
                });
            }
            // The row click is wired before setStatus. setStatus sets listeners on tv_operate and
            // rl_call, not on rl_root.
            setItemClick(holder, status, task, i);
            //其它任务状态
            setStatus(holder.tv_operate, holder.tv_shenyu_time, status, task, holder.iv_operate, holder.tv_operate_time, holder, i);
        }

    }

    /**
     * Individual orgs get the address dialog with no coordinate check. Every other org type needs
     * both lat and lon to parse as numbers, and neither may be "0" or "null", before the map
     * activity opens. Otherwise a tip dialog names the org.
     */
    private void showOrgMap(Task task) {
        if ("individual".equals(task.getOrgType())) {
            MyAddressDialog myAddressDialog = new MyAddressDialog(mContext, R.style.new_circle_progress);
            myAddressDialog.show();
            myAddressDialog.setCanceledOnTouchOutside(true);

            // Tapping the dialog's image is the only wired way to close it besides touching
            // outside.
            myAddressDialog.setImageOnclickListener(() -> myAddressDialog.dismiss());
        } else {
            String lat = task.getLat();
            String lon = task.getLon();
            // Missing coordinates include the literal strings "0" and "null" and any other value
            // that is not a number. Only numbers are parsed as a double.
            if (lat == null || lon == null || "0".equals(lat) || "0".equals(lon) || "null".equals(lat) || "null".equals(lon) || StringsKt.toDoubleOrNull(lat) == null || StringsKt.toDoubleOrNull(lon) == null) {
                //提示，无地址数据
                MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
            } else {
                //跳转到地图界面
                MapDialogActivity.jumpActivity(mContext, Double.parseDouble(task.getLat()), Double.parseDouble(task.getLon()),
                        "当前终端:   " + task.getOrgName(), task.getOrgType(), 0);
            }
        }
    }

    /**
     * item 的点击事件
     */
    private void setItemClick(final MyHolder holder, final String status, final Task task, final int position) {
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The type code is parsed again from the task at tap time, not taken from bind
                // time. An unparsable value falls back to 0, which matches none of the approval
                // ranges.
                String taskTypeString = task.getTaskType();
                int taskType = 0;
                try {
                    taskType = Integer.parseInt(taskTypeString);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String orgType = task.getOrgType();
                String signState = task.getSignState();
                // Routing splits into three groups: pharmacy, clinic and market; individual; and
                // every other org type. A null orgType never gets here because setTask stops
                // before calling this.
                if ("pharmacy".equals(orgType) || "clinic".equals(orgType) ||
                        "market".equals(orgType)) {//otc
                    // For status "7" or "9", the task goes to a read-only screen only if feedback
                    // exists and it is not the case that signState is "2" on the start date.
                    // Otherwise it reopens FeedbackOTCTaskActivity. For example, a non-empty
                    // feedbackId with signState "2" today still goes to the feedback screen.
                    if ("7".equals(status) || "9".equals(status)) {
                        if (!TextUtils.isEmpty(task.getFeedbackId()) && !("2".equals(task.getSignState()) && task.startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10)))) {
                            // The approval ranges are 501–599, 801–899, 901–999 and 1001–1099. The
                            // boundary codes 600, 800, 900, 1000 and 1100 all fall to
                            // ShowTaskActivity.
                            if (taskType > 500 && taskType < 600 || taskType > 800 && taskType < 900
                                    || taskType > 900 && taskType < 1000 || taskType > 1000 && taskType < 1100) {//已反馈
                                intent = new Intent(mContext, SeeFeedbackOTCTaskActivity.class);
                                intent.putExtra("task", task);
                                intent.putExtra("status", status);
                                mContext.startActivity(intent);
                            } else {
                                intent = new Intent(mContext, ShowTaskActivity.class);
                                intent.putExtra("task", task);
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);
                            }
                        } else {

                            //跳转 到OTC
                            intent = new Intent(mContext, FeedbackOTCTaskActivity.class);
                            intent.putExtra("status", status);
                            intent.putExtra("task", task);
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    } else if ("2".equals(status) || "3".equals(status) || "8".equals(status) || ("5".equals(status) && task.startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10)) && !"1".equals(task.signState))) {
                        intent = new Intent(mContext, FeedbackOTCTaskActivity.class);
                        intent.putExtra("status", status);
                        intent.putExtra("task", task);
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    } else {
                        if (taskType > 500 && taskType < 600 || taskType > 800 && taskType < 900
                                || taskType > 900 && taskType < 1000 || taskType > 1000 && taskType < 1100) {// 审批详情
                            intent = new Intent(mContext, SeeFeedbackOTCTaskActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("status", status);
                            mContext.startActivity(intent);
                        } else {
                            intent = new Intent(mContext, ShowTaskActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    }
                } else if ("individual".equals(orgType)) {
                    // Individual orgs with status "2", "3" or "8" go straight to the distributor
                    // report screen without checking feedbackId.
                    if ("3".equals(status) || "2".equals(status) || "8".equals(status)) {//直接跳转到报备页面
                        intent = new Intent(mContext, FeedbackDistributorTaskActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("task", task);
                        mContext.startActivity(intent);
                    } else if ("7".equals(status) || "9".equals(status) || ("5".equals(status) && task.startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10)) && !"1".equals(task.signState))) {
                        // Only a null feedbackId counts as no feedback here. An empty string still
                        // opens SignOutTaskActivity, unlike the TextUtils.isEmpty check in the OTC
                        // branch.
                        if (task.getFeedbackId() != null) {
                            intent = new Intent(mContext, SignOutTaskActivity.class);
                        } else {
                            intent = new Intent(mContext, FeedbackDistributorTaskActivity.class);
                        }
                        intent.putExtra("task", task);
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    } else {
                        if (taskType > 500 && taskType < 600 || taskType > 800 && taskType < 900
                                || taskType > 900 && taskType < 1000 || taskType > 1000 && taskType < 1100) {// 审批详情
                            intent = new Intent(mContext, SeeFeedbackOTCTaskActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("status", status);
                            mContext.startActivity(intent);
                        } else {
                            intent = new Intent(mContext, ShowTaskActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    }
                } else {//终端

                    // All other org types treat statuses "2", "3", "7", "8" and "9", plus status
                    // "5" on its start date with signState not "1", as open work.
                    if ("3".equals(status) || "2".equals(status) || "7".equals(status) || "9".equals(status) || "8".equals(status) || ("5".equals(status) && task.startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10)) && !"1".equals(task.signState))) {
                        // Existing feedback leads to sign-out unless signState is "2", in which
                        // case the feedback screen reopens.
                        if (task.getFeedbackId() != null && !"2".equals(signState)) {
                            intent = new Intent(mContext, SignOutTaskActivity.class);

                        } else {
                            intent = new Intent(mContext, FeedbackTaskActivity.class);
                        }
                        intent.putExtra("task", task);
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    } else {
                        if (taskType > 500 && taskType < 600 || taskType > 800 && taskType < 900
                                || taskType > 900 && taskType < 1000 || taskType > 1000 && taskType < 1100) {// 审批详情
                            intent = new Intent(mContext, SeeFeedbackOTCTaskActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("status", status);
                            mContext.startActivity(intent);
                        } else {
                            intent = new Intent(mContext, ShowTaskActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets tv_operate, iv_operate and tv_operate_time for the row's status, then runs a today-only
     * pass at the end that can override the icon. Status "0", null and unlisted values skip
     * straight to that pass. Each listener captures position from bind time.
     */
    private void setStatus(final TextView tv_operate, final TextView tv_shenyu_time, String status, final Task task, ImageView iv_operate, TextView tv_operate_time, MyHolder holder, int position) {
        if (!"0".equals(status)) {
            if ("1".equals(status)) {//1签入
                String actTimeUse = task.getActTimeUse();
                // Status "1" shows the sign-in button only when actTimeUse is exactly "00:00:00".
                // Any other value, including null, shows the finish icon and a duration built from
                // actTimeUse.
                if ("00:00:00".equals(actTimeUse)) {
                    tv_operate.setVisibility(View.VISIBLE);
                    tv_operate.setText(R.string.home_sign);
                    tv_operate.setBackground(mContext.getDrawable(R.drawable.home_view_sign_background));
                    tv_operate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // actLat and actLon come from the global AppConst location at tap
                            // time. OTC orgs also send the task's own lat and lon. Individual orgs
                            // send nothing here and hand the task id, org id and position to
                            // fxsSignClickLister instead. All other orgs call signIn.
                            Map<String, String> param = new HashMap<>();
                            param.put("actLat", String.valueOf(AppConst.LATITUDE));
                            param.put("actLon", String.valueOf(AppConst.LONGITUDE));
                            param.put("operaId", task.getOrgId());
                            param.put("id", task.getId());
                            String orgType = task.getOrgType();
                            if ("pharmacy".equals(orgType) || "market".equals(orgType) ||
                                    "clinic".equals(orgType)) {//otc
                                param.put("operaId", task.getOrgId());
                                param.put("id", task.getId());
                                param.put("lat", task.getLat());
                                param.put("lon", task.getLon());
                                signInOtc(task, param, position);
                            } else if ("individual".equals(orgType)) {
                                if (fxsSignClickLister != null) {
                                    fxsSignClickLister.onItemClick(task.id, task.getOrgId(), position);
                                }
                            } else {
                                signIn(task, param, position);//终端签入
                            }
                        }
                    });
                } else {
                    iv_operate.setVisibility(View.VISIBLE);
                    iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));
                    // The duration reads hours from characters 0–1 and minutes from 3–4.
                    // substring(3, 5) needs at least five characters, while the length check only
                    // guarantees three.
                    if (actTimeUse != null && actTimeUse.length() > 2) {
                        tv_operate_time.setVisibility(View.VISIBLE);
                        // A leading zero is dropped and a zero part is omitted. For example,
                        // "01:05:00" becomes "1小时5分钟", "00:30:00" becomes "30分钟", and "10:00:00"
                        // becomes "10小时".
                        String hour = actTimeUse.substring(0, 2);
                        StringBuilder stringBuilder = new StringBuilder();
                        String h1 = "";
                        if (hour.startsWith("0")) {
                            h1 = hour.substring(1, 2);
                            if (!h1.startsWith("0")) {
                                stringBuilder.append(h1 + "小时");
                            }
                        } else {
                            h1 = hour;
                            stringBuilder.append(h1 + "小时");
                        }

                        String minute = actTimeUse.substring(3, 5);
                        String m1 = "";
                        if (minute.startsWith("0")) {
                            m1 = minute.substring(1, 2);
                            if (!m1.startsWith("0")) {
                                stringBuilder.append(m1 + "分钟");
                            }
                        } else {
                            m1 = minute;
                            stringBuilder.append(m1 + "分钟");
                        }

                        tv_operate_time.setText(stringBuilder.toString());

                    } else {
                        tv_operate_time.setVisibility(View.GONE);
                    }
                }
            } else if ("8".equals(status)) {
                // Status "8" shows the sign-out button only on the task's start date. On other
                // days this branch leaves the button hidden from the reset.
                if (task.startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10))) {//当天才能签出
                    tv_operate.setVisibility(View.VISIBLE);
                    tv_operate.setText(R.string.home_signout);
                    tv_operate.setBackground(mContext.getDrawable(R.drawable.home_view_feedback_background));

                    // This may load a positive countdown into task.shenyuTime. The full bind keeps
                    // the sign-out text, and the next payload refresh shows the countdown in its
                    // place.
                    showShenyuTime(tv_operate, tv_shenyu_time, task);

                    tv_operate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> param = new HashMap<>();
                            param.put("actLat", String.valueOf(AppConst.LATITUDE));
                            param.put("actLon", String.valueOf(AppConst.LONGITUDE));
                            param.put("operaId", task.getOrgId());
                            param.put("id", task.getId());
                            String orgType = task.getOrgType();
                            if ("pharmacy".equals(orgType) || "market".equals(orgType) ||
                                    "clinic".equals(orgType)) {//otc
                                // firstOrE "0" marks a first, non-forced attempt, so a success
                                // saves the sign-out time. OTC orgs use the otc endpoint and all
                                // others the mini endpoint.
                                paramQC.put("firstOrE", "0");//先不强制签出
                                signOutonly("api/SignInOrOut/otcSignOut", task, position);
                            } else {
                                paramQC.put("firstOrE", "0");//先不强制签出
                                signOutonly("api/SignInOrOut/miniSignOut", task, position);//终端
                            }
                        }
                    });
                }
            } else if ("2".equals(status)) {
                // showShenyuTime runs first so the shenyuTime read just below sees any countdown
                // it loaded.
                showShenyuTime(tv_operate, tv_shenyu_time, task);

                tv_operate.setVisibility(View.VISIBLE);
                // A positive countdown replaces tv_time with the elapsed time and shows the
                // remaining seconds on the grey button. Otherwise the button reads feedback.
                int shenyuTime = task.shenyuTime;
                if (shenyuTime > 0) {
                    String shenyuText = CreateTimeUtils.secondFormatMS(task.shenyuTime);
                    String tingliuText = CreateTimeUtils.secondFormatHM(task.tingliuTime);
                    holder.tv_time.setText("" + tingliuText);
                    holder.tv_time.setTextColor(Color.parseColor("#05BA9A"));
                    holder.tv_operate.setBackground(mContext.getDrawable(R.drawable.home_view_feedback_background_heihui));
                    holder.tv_operate.setText("" + shenyuText);
                } else {
                    tv_operate.setBackground(mContext.getDrawable(R.drawable.home_view_feedback_background));
                    tv_operate.setText(R.string.home_feedback);
                }

                // A tap opens the feedback screen for the org group whether or not the countdown
                // is still running.
                tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String orgType = task.getOrgType();
                        if ("pharmacy".equals(orgType) || "market".equals(orgType) ||
                                "clinic".equals(orgType)) {//otc
                            //直接跳转到报备页面
                            Intent intent1 = new Intent(mContext, FeedbackOTCTaskActivity.class);
                            intent1.putExtra("position", position);
                            intent1.putExtra("task", task);
                            mContext.startActivity(intent1);
                        } else {
                            String orgType1 = task.getOrgType();
                            if (orgType1 != null && "individual".equals(orgType1)) {
                                //分销商报备
                                Intent intent12 = new Intent(mContext, FeedbackDistributorTaskActivity.class);
                                intent12.putExtra("position", position);
                                intent12.putExtra("task", task);
                                mContext.startActivity(intent12);
                            } else {
                                //终端任务反馈
                                Intent intent2 = new Intent(mContext, FeedbackTaskActivity.class);
                                intent2.putExtra("position", position);
                                intent2.putExtra("task", task);
                                mContext.startActivity(intent2);
                            }
                        }
                    }
                });
            } else if ("3".equals(status)) {
                //直接跳转到报备页面
                tv_operate.setVisibility(View.VISIBLE);
                // Status "3" always shows the feedback text on a full bind. The countdown loaded
                // next appears only through the timer's payload refresh, which also covers status
                // "3".
                tv_operate.setBackground(mContext.getDrawable(R.drawable.home_view_feedback_background));
                tv_operate.setText(R.string.home_feedback);

                showShenyuTime(tv_operate, tv_shenyu_time, task);

                tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //放弃签出判断，直接跳转反馈页面
                        String orgType = task.getOrgType();
                        if ("pharmacy".equals(orgType) || "market".equals(orgType) ||
                                "clinic".equals(orgType)) {//otc
                            //otc 跳转反馈 报备

                            Intent intent1 = new Intent(mContext, FeedbackOTCTaskActivity.class);
                            intent1.putExtra("position", position);
                            intent1.putExtra("task", task);
                            mContext.startActivity(intent1);
                        } else {
                            if (orgType != null && "individual".equals(orgType)) {
                                Intent intent11 = new Intent(mContext, FeedbackDistributorTaskActivity.class);
                                intent11.putExtra("position", position);
                                intent11.putExtra("task", task);
                                mContext.startActivity(intent11);
                            } else {
                                Intent intent2 = new Intent(mContext, FeedbackTaskActivity.class);
                                intent2.putExtra("position", position);
                                intent2.putExtra("task", task);
                                mContext.startActivity(intent2);
                            }
                        }

                    }
                });
            } else if ("4".equals(status)) {
                //已结束任务
                tv_operate.setVisibility(View.GONE);
                // Status "4" shows the finish icon and formats actTimeUse with the same hour and
                // minute rules as status "1".
                iv_operate.setVisibility(View.VISIBLE);
                iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));
                String actTimeUse = task.getActTimeUse();
                if (actTimeUse != null && actTimeUse.length() > 2) {
                    tv_operate_time.setVisibility(View.VISIBLE);
                    String hour = actTimeUse.substring(0, 2);
                    StringBuilder stringBuilder = new StringBuilder();
                    String h1 = "";
                    if (hour.startsWith("0")) {
                        h1 = hour.substring(1, 2);
                        if (!h1.startsWith("0")) {
                            stringBuilder.append(h1 + "小时");
                        }
                    } else {
                        h1 = hour;
                        stringBuilder.append(h1 + "小时");
                    }

                    String minute = actTimeUse.substring(3, 5);
                    String m1 = "";
                    if (minute.startsWith("0")) {
                        m1 = minute.substring(1, 2);
                        if (!m1.startsWith("0")) {
                            stringBuilder.append(m1 + "分钟");
                        }
                    } else {
                        m1 = minute;
                        stringBuilder.append(m1 + "分钟");
                    }

                    tv_operate_time.setText(stringBuilder.toString());

                } else {
                    tv_operate_time.setVisibility(View.GONE);
                }

            } else if ("5".equals(status)) {
                //已经跟进的，和未跟进的
                tv_operate_time.setVisibility(View.GONE);
                // Status "5" shows home_task_tickling when feedbackId is non-null and
                // home_task_un_tickling otherwise. An empty string counts as present here.
                if (task.getFeedbackId() != null) {
                    tv_operate.setVisibility(View.GONE);
                    iv_operate.setVisibility(View.VISIBLE);
                    iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_tickling));
                } else {
                    tv_operate.setVisibility(View.GONE);
                    iv_operate.setVisibility(View.VISIBLE);
                    iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_un_tickling));
                }
            } else if ("9".equals(status)) {
                // Status "9" only sets the icon. tv_operate stays hidden from the reset.
                iv_operate.setVisibility(View.VISIBLE);
                iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_tickling));
            } else if ("7".equals(status)) {
                // Zero calls clear the count text and remove the drawable padding. Any other count
                // is shown with 8 px padding. A null callsNum leaves tv_call_num as it was.
                if (task.callsNum != null) {
                    int callsNum = task.callsNum;
                    if (callsNum == 0) {
                        holder.tv_call_num.setText("");
                        holder.tv_call_num.setCompoundDrawablePadding(0);
                    } else {
                        holder.tv_call_num.setText("" + callsNum);
                        holder.tv_call_num.setCompoundDrawablePadding(8);
                    }

                }
                //已签出
                if (task.signState != null && task.signState.length() >= 10) {
                    // A signState of at least 10 characters is treated as the sign-out record.
                    // finishFlag "5" shows the follow-up icon and anything else the finish icon. A
                    // shorter or null signState shows the call row instead.
                    if ("5".equals(task.finishFlag)) {
                        //跟进
                        iv_operate.setVisibility(View.VISIBLE);
                        iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_tickling));
                    } else {
                        //完成
                        iv_operate.setVisibility(View.VISIBLE);
                        iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));
                    }
                } else {

                    // The call row replaces the status icon. Its click is the only entry point to
                    // callLister.
                    iv_operate.setVisibility(View.GONE);
                    holder.rl_call.setVisibility(View.VISIBLE);
                    holder.rl_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OTC orgs reuse setItemClick's status "7" rule: they view feedback
                            // unless it is missing or signState is "2" on the start date, in which
                            // case feedback reopens. All other orgs delegate to callLister, and
                            // nothing happens when it is unset.
                            String orgType = task.getOrgType();
                            if ("pharmacy".equals(orgType) || "market".equals(orgType) ||
                                    "clinic".equals(orgType)) {//otc
                                if (!TextUtils.isEmpty(task.getFeedbackId()) && !("2".equals(task.getSignState()) && task.startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10)))) {
                                    Intent intent = new Intent(mContext, SeeFeedbackOTCTaskActivity.class);
                                    intent.putExtra("task", task);
                                    intent.putExtra("status", status);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, FeedbackOTCTaskActivity.class);
                                    intent.putExtra("status", status);
                                    intent.putExtra("task", task);
                                    intent.putExtra("position", position);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                //回访
                                if (callLister != null) {
                                    callLister.onCall(task);
                                }
                            }
                        }
                    });
                }
            }

        }

        // This pass runs after the status branches and wins over them for tasks starting today. It
        // always hides the duration text first, then may set the icon again.
        if (isToday(task)) {
            tv_operate_time.setVisibility(View.GONE);
            // signState "1" picks the icon by whether feedbackId is empty. This is a
            // TextUtils.isEmpty check, so an empty string counts as missing, unlike status "5"
            // above.
            if ("1".equals(task.signState)) {
                iv_operate.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(task.feedbackId)) {
                    iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_un_tickling));
                } else {
                    iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_tickling));
                }
            } else if (task.signState != null && task.signState.length() >= 10) {
                // A long signState with finishFlag "5" or "9" shows the follow-up icon. Any other
                // flag shows the finish icon and turns the duration text back on.
                if ("5".equals(task.finishFlag) || "9".equals(task.finishFlag)) {
                    iv_operate.setVisibility(View.VISIBLE);
                    iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_tickling));
                } else {
                    iv_operate.setVisibility(View.VISIBLE);
                    tv_operate_time.setVisibility(View.VISIBLE);
                    iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));
                }
            }
        }

    }

    /**
     * The countdown applies only when the stored sign-out record's org matches this task and its
     * user matches the current user. AppConst.orgSignTimeBean and its org id must be non-null. The
     * tv_operate and tv_shenyu_time arguments are not read.
     */
    private void showShenyuTime(TextView tv_operate, TextView tv_shenyu_time, Task task) {
        if (AppConst.orgSignTimeBean.getOrgId().equals(task.orgId) && AppConst.orgSignTimeBean.getUserId().equals(AppConst.USER.getId())) {
            long currentTimeMillis = System.currentTimeMillis();
            long signTime = AppConst.orgSignTimeBean.getSignTime();
            // Seconds since the stored time, truncated toward zero. For example, a record saved
            // 120 500 ms ago gives 120.
            int qujianTime = (int) ((currentTimeMillis - signTime) / 1000);
            String orgType = task.getOrgType();
            long qj = 0;
            // Each org type has its own wait constant, and "901" is matched as a plain key. For
            // example, a constant of 300 with 120 elapsed leaves qj = 180. An unmatched type
            // leaves qj at 0. A null orgType makes the string switch throw.
            switch (orgType) {
                case "distributor":
                    qj = AppConst.Same_org_sign_out_time_distributor - qujianTime;
                    break;
                case "pharmacy":
                    qj = AppConst.Same_org_sign_out_time_pharmacy - qujianTime;
                    break;
                case "clinic":
                    qj = AppConst.Same_org_sign_out_time_clinic - qujianTime;
                    break;
                case "market":
                    qj = AppConst.Same_org_sign_out_time_market - qujianTime;
                    break;
                case "individual":
                    qj = AppConst.Same_org_sign_out_time_individual - qujianTime;
                    break;
                case "901":
                    qj = AppConst.Same_org_sign_out_time_brand - qujianTime;
                    break;
                case "hospital":
                    qj = AppConst.Same_org_sign_out_time_hospital - qujianTime;
                    break;
                default:
                    break;
            }
            // Only a positive remainder is written, so an expired or unmatched record leaves any
            // earlier shenyuTime for the timer to run down.
            int shijian = ((int) qj);
            if (shijian > 0) {
                task.shenyuTime = shijian;
            }
        }
    }

    /**
     * otc 会销签入
     */
    private void signInOtc(Task task, Map<String, String> param, int position) {
        // failure is empty, so a network error shows nothing. On success, meta.success decides
        // between the server's message toast and the refresh path.
        String url = "api/SignInOrOut/otcSignIn";
        OkHttpUtils_.getInstance(mContext).doPost(url, param, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void failure(String error) {
            }

            @Override
            public void success(String json) {
                JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("meta");
                Boolean success = jsonObject.getBoolean("success");
                if (success == false) {
                    UIUtils.showToast(jsonObject.getString("message"));
                } else {
                    // TASKPOSITION and NEEDFRESH are global flags set before itemClickLister runs,
                    // so the host can read them in its callback.
                    AppConst.TASKPOSITION = position;
                    AppConst.NEEDFRESH = true;
                    UIUtils.showToast("签入成功", Toast.LENGTH_LONG);
                    if (itemClickLister != null) {
                        itemClickLister.onitemClick();
                    }
                }

            }
        });
    }

    /**
     * 普通终端进行签入
     */
    private void signIn(Task mtask, Map<String, String> param, int position) {
        // Same flow as signInOtc on the terminal endpoint, with status and message read through
        // JsonUtils instead of the meta object.
        String url = "api/SignInOrOut/miniSignIn";
        OkHttpUtils_.getInstance(mContext).doPost(url, param, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void failure(String error) {
            }

            @Override
            public void success(String json) {
                Boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(json);
                if (!feedBackStatus) {
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(json);
                    UIUtils.showToast(feedBackMessage);
                } else {
                    AppConst.TASKPOSITION = position;
                    AppConst.NEEDFRESH = true;
                    UIUtils.showToast("签入成功", Toast.LENGTH_LONG);
                    if (itemClickLister != null) {
                        itemClickLister.onitemClick();
                    }
                }
            }

        });

    }

    /**
     * 删除任务，第一次点击要求确认
     */
    private void deleteTask(MyHolder holder, final Task task, boolean[] isCheck) {
        // The first tap on an armed-off row only relabels the button to ask for confirmation. The
        // second tap acts.
        if (!isCheck[0]) {
            holder.bt_right.setText("确认删除");
            isCheck[0] = true;
        } else {
            // Follow-up tasks show a centred toast and stay armed, so each later tap shows it
            // again.
            String mainTaskId = task.getMainTaskId();
            // 子主访不能删除
            if (mainTaskId != null && !TextUtils.isEmpty(mainTaskId)) {
                Toast toast = Toast.makeText(mContext, "您不是主访人，无权删除此任务", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // The menu closes before the listener runs. The adapter itself removes nothing
                // from the list; removal and refresh are up to mDeleteClickListener. The flag is
                // then reset for the next use.
                holder.swipeMenuLayout.smoothClose();
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(task);
                }
                isCheck[0] = false;
            }
        }
    }

    /**
     * 判断是会议任务，还是普通的学术会议
     */
    private boolean isMainActicityId(Task task) {
        // Equivalent to task.getMainHead().equals(current user id). A null mainHead throws.
        if (task.getMainHead().equals(AppConst.USER.getId())) {// 主会议任务
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no listener set, a confirmed delete only closes the swipe menu.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }


    /**
     * 条目刷新回調
     */
    public interface OnItemClickLister {
        /**
         * Called after each successful sign-in or sign-out, after TASKPOSITION and NEEDFRESH are
         * set.
         */
        void onitemClick();
    }

    public void setOnItemClickListener(OnItemClickLister clickLister) {
        itemClickLister = clickLister;
    }

    public void setOnItemFxsSignListener(OnFxsSignClickLister clickLister) {
        fxsSignClickLister = clickLister;
    }


    /**
     * 分销商会销签入回调
     */
    public interface OnFxsSignClickLister {
        /**
         * taskId and orgId come from the task whose sign-in button was tapped, and postion is that
         * row's bind-time position.
         */
        void onItemClick(String taskId, String orgId, int postion);
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(Task task);
    }

    public static interface OnCallLister {
        /**
         * Receives the task whose call row was tapped, for non-OTC orgs only.
         */
        void onCall(Task task);
    }

    public void setCallClickListener(OnCallLister calllister) {
        this.callLister = calllister;
    }


    /**
     * A single map shared by every sign-out request and retry from this adapter. Each call
     * overwrites the location and id keys, but firstOrE keeps its last value until a status "8"
     * tap sets it back to "0".
     */
    Map<String, String> paramQC = new HashMap<>();

    /**
     * 只签出不报数
     */
    private void signOutonly(String url, final Task task, final int position) {
        // Location is read from the global AppConst at send time. A forced retry therefore sends
        // the location current at the retry, not at the first tap.
        paramQC.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        paramQC.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        paramQC.put("operaId", task.getOrgId());
        paramQC.put("id", task.getId());
        OkHttpUtils_.getInstance(mContext).doPost(url, paramQC, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void failure(String error) {
                UIUtils.showToast(error);
            }

            @Override
            public void success(String json) {
                Boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(json);
                // The sign-out time is saved only when firstOrE is not "1", so forced retries do
                // not overwrite the stored record that showShenyuTime reads.
                if (feedBackStatus) {
                    //签出成功
                    if (!"1".equals(paramQC.get("firstOrE"))){
                        // 保存签出的时间
                        saveSignOutTime(task);
                    }
                    AppConst.TASKPOSITION = position;
                    AppConst.NEEDFRESH = true;
                    Toast.makeText(mContext, "签出成功", Toast.LENGTH_LONG).show();
                    if (itemClickLister != null) {
                        itemClickLister.onitemClick();
                    }
                } else {
                    // Codes 2005001 and 2005005 open a confirm dialog that offers a forced retry.
                    // 2005005 also passes a confirm action that opens the org map. Every other
                    // code only shows the server message.
                    int feedbackStatus = JsonUtils.getInstance().getFeedBackCode(json);
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(json);
                    if (2005001 == feedbackStatus || 2005005 == feedbackStatus) {
                        // Unlike the bind code, this parse has no fallback, so the task type must
                        // be numeric here.
                        int itemTaskType = Integer.parseInt(task.getTaskType());
                        OnConfirmListener confirmListener = null;
                        if (2005005 == feedbackStatus) {
                            confirmListener = () -> showOrgMap(task);
                        }
                        // Type codes 0–3 get the dialog with its checkbox enabled, and a checked
                        // box switches the retry to the batch endpoint. mContext must be an
                        // AppCompatActivity for the casts.
                        if (itemTaskType >= 0 && itemTaskType < 4) {
                            MyDialogView.getInstance().showCheckDialog(((AppCompatActivity) mContext), feedBackMessage + "", true, checkbox -> {
                                // The retry runs with firstOrE "1", marking it as forced.
                                // notifyDataSetChanged rebinds every row at once, without waiting
                                // for the retry's response.
                                paramQC.put("firstOrE", "1");
                                signOutonly(checkbox ? "api/SignInOrOut/miniSignOutBatch" : url, task, position);//强制签出
                                notifyDataSetChanged();
                            }, confirmListener);
                        } else {
                            MyDialogView.getInstance().showCheckDialog(((AppCompatActivity) mContext), feedBackMessage + "", false, checkbox -> {
                                paramQC.put("firstOrE", "1");
                                signOutonly(url, task, position);//强制签出
                                notifyDataSetChanged();
                            }, confirmListener);
                        }
                    } else {
                        UIUtils.showToast(feedBackMessage);
                    }
                }
            }
        });
    }

    /**
     * The record is stored as JSON under "orgSignTimeBean" and mirrored into
     * AppConst.orgSignTimeBean. showShenyuTime reads that global on later binds, so this is what
     * starts the per-org countdown.
     */
    private void saveSignOutTime(Task task) {
        long currentTimeMillis = System.currentTimeMillis();
        OrgSignTimeBean orgSignTimeBean = new OrgSignTimeBean();
        orgSignTimeBean.setOrgId(task.getOrgId());
        orgSignTimeBean.setOrgType(task.getOrgType());
        // The user id comes from the "user_id" preference, while showShenyuTime compares it with
        // AppConst.USER.getId(). The countdown appears only when the two hold the same id.
        orgSignTimeBean.setUserId(SharedPreferencesUtil.getStringData(mContext,"user_id",""));
        orgSignTimeBean.setSignTime(currentTimeMillis);
        String json = new Gson().toJson(orgSignTimeBean);
        SharedPreferencesUtil.saveStringData(mContext,"orgSignTimeBean",json);
        Log.w("zcq","签出成功保存 签入的时间 终端id  终端类型: "+json);
        AppConst.orgSignTimeBean=orgSignTimeBean;
    }

    private boolean isToday(Task task) {
        // Same text comparison of the first 10 characters as setTask uses. startTime must be
        // non-null with at least 10 characters.
        return CreateTimeUtils.getToday().substring(0, 10).equals(task.startTime.substring(0, 10));
    }

    /**
     * Looks up each child view once when the row is inflated, so binds reuse the references
     * instead of calling findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        ImageView iv_code;
        SwipeMenuLayout swipeMenuLayout;//第二级菜单
        TextView tv_company;//第一行文字显示
        TextView tv_operate; //跳转词条文字
        TextView tv_shenyu_time;
        TextView tv_operate_time;
        TextView tv_create_name;
        TextView tv_guest_name;
        ImageView iv_operate;
        ImageView iv_follow;
        ImageView iv_address;
        ImageView iv_address_;
        Button bt_right;
        RelativeLayout rl_root;
        RelativeLayout rl_call;
        TextView tv_call_num;
        TextView tv_reserve_state;


        public MyHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            swipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_operate = (TextView) itemView.findViewById(R.id.tv_operate);
            tv_shenyu_time = (TextView) itemView.findViewById(R.id.tv_shenyu_time);
            tv_operate_time = (TextView) itemView.findViewById(R.id.tv_operate_time);
            tv_create_name = (TextView) itemView.findViewById(R.id.tv_create_name);
            tv_guest_name = (TextView) itemView.findViewById(R.id.tv_guest_name);
            iv_operate = (ImageView) itemView.findViewById(R.id.iv_operate);
            iv_code = (ImageView) itemView.findViewById(R.id.iv_code);
            iv_follow = (ImageView) itemView.findViewById(R.id.iv_follow);
            iv_address = (ImageView) itemView.findViewById(R.id.iv_address);
            iv_address_ = (ImageView) itemView.findViewById(R.id.iv_address_);

            bt_right = (Button) itemView.findViewById(R.id.bt_right);

            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            rl_call = (RelativeLayout) itemView.findViewById(R.id.rl_call);
            tv_call_num = (TextView) itemView.findViewById(R.id.tv_call_num);
            tv_reserve_state = (TextView) itemView.findViewById(R.id.tv_reserve_state);

        }
    }

    /**
     * Stops any running timer and drops queued tick messages first, so two timers never update the
     * same counters. A full refresh then shows the current values before the first tick.
     */
    public void startTimerUpdateList() {
        destroy();
        notifyDataSetChanged();


        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Scheduled with no delay and a 1000 ms period on the Timer's own background thread.
        myTimerTask = new MyTimerTask();// 新task
        // 立即开始，每秒执行一次
        mTimer.schedule(myTimerTask, 0, 1000);
    }

    /**
     * 定时刷新任务
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (taskList == null || taskList.size() == 0) {
                return;
            } else {
                // The size is read once per tick. If the list shrinks during the loop, get(i)
                // throws and the per-item catch skips that index.
                int taskCount = taskList.size();

                for (int i = 0; i < taskCount; i++) {
                    try {
                        Task task = taskList.get(i);
                        int shenyuTime = task.shenyuTime;
                        int tingliuTime = task.tingliuTime;
                        //实现计时操作
                        shenyuTime = shenyuTime - 1;
                        tingliuTime = tingliuTime + 1;//签入时间，不断累积
                        // For example, shenyuTime 3 reaches 0 after three ticks and then stays 0,
                        // while tingliuTime 600 becomes 601, 602 and so on with no upper bound.
                        if (shenyuTime <= 0) {
                            task.shenyuTime = 0;
                        } else {
                            task.shenyuTime = shenyuTime;
                        }
                        task.tingliuTime = tingliuTime;

                        // Every row index gets a message each second, including rows with no live
                        // timer, whose payload rebind only recolours tv_time.
                        Message message = mHandler.obtainMessage(1);
                        message.arg1 = i;
                        mHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }
    }

    /**
     * Until this runs, the Timer's thread keeps ticking and holds the list and this adapter.
     * startTimerUpdateList also calls it before starting again.
     */
    public void destroy() {
        // Drops tick messages already queued, so no notifyItemChanged arrives after the timer
        // stops.
        mHandler.removeMessages(1);

        // cancel ends the timer thread after any tick in progress, purge clears cancelled tasks,
        // and the null lets the next start create a new Timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

    }

}
