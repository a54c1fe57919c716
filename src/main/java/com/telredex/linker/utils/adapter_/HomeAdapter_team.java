/*
 * Turns team Task records into rows of rv_home_list_team, picking the labels, corner marks and
 * click targets for each row from its taskType parsed as a number. onBindViewHolder first hides
 * the optional views, then lets setStatus draw the status mark. Types 5 to 500 are handled inline;
 * all others go to setTask, which fills the names, may turn on the swipe menu that createTask
 * wires, and sets the address icon and the setItemClick target. The task list belongs to the
 * caller and is refilled in place by setTeamTaskLists. getItemCount adds one blank footer row, and
 * follow-task requests report success through the listener set by setOnDeleteClickListener.
 */
package com.telredex.linker.utils.adapter_;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity;
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity;
import com.telredex.linker.ui.activity_.task.SeeFeedbackGroupOTCTaskActivity;
import com.telredex.linker.ui.activity_.task.ShowTaskActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.dialog.DeviceAddressDialog;
import com.telredex.linker.utils.myview.SwipeMenuLayout;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

/**
 * 首页团队任务的适配器
 *
 */
public class HomeAdapter_team extends RecyclerView.Adapter<HomeAdapter_team.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Task> taskList;
    /**
     * Cap on rows reported by getItemCount; the constructor replaces this default with its count
     * argument.
     */
    private int maxSize = 10000;

    private DeviceAddressDialog deviceAddressDialog;

    public HomeAdapter_team(Context context, List<Task> taskList, int count) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.taskList = taskList;
        this.maxSize = count;
    }

    @Override
    public HomeAdapter_team.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_home_list_team, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeAdapter_team.MyHolder holder, final int position) {
        // Every bind resets the swipe menu to disabled and hides the optional views, because
        // holders are reused and setTask only turns these on for rows that qualify.
        holder.swipeMenuLayout.setIos(false);
        holder.swipeMenuLayout.setLeftSwipe(true);
        holder.swipeMenuLayout.setSwipeEnable(false);
        holder.iv_code.setVisibility(View.GONE);
        holder.tv_create_name.setVisibility(View.GONE);
        holder.iv_address.setVisibility(View.GONE);
        holder.tv_operate.setVisibility(View.GONE);
        holder.iv_operate.setVisibility(View.GONE);
        holder.tv_operate_time.setVisibility(View.GONE);
        // Positions at or past the list size can only be the trailing footer row that getItemCount
        // adds.
        if (position < taskList.size()) {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.view_withe.setVisibility(View.GONE);
            final Task task = taskList.get(position);
            holder.tv_time.setText(task.getTimeKey());
            // The shared product file list in AppConst is cleared each time a data row is bound.
            AppConst.PRODUCT_FLIELIST.clear();
            String taskType = task.getTaskType();

            // A taskType that is null or not a number makes parseInt throw NumberFormatException,
            // so nType stays 0 and the row goes through setTask.
            int nType = 0;
            try {
                nType = Integer.parseInt(taskType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

//                    设置右上角对钩
            String status = task.getStatus();
            // setStatus runs only for a non-null status, and it returns at once for types 5 to
            // 500, so those rows keep the hidden operate views set above.
            if (status != null) {
                setStatus(holder.tv_operate, status, task, holder.iv_operate, holder.tv_operate_time);
            }

            // Types 5 to 500 show only the creator and the title. Types 5 to 150 open the academic
            // detail screen, and 152 opens the player. Types 151 to 500 other than 152 get a click
            // listener that does nothing.
            if (nType > 4 && nType <= 500) {//设置领导任务
                holder.tv_reserve_state.setVisibility(View.GONE);
                holder.iv_follow.setVisibility(View.GONE);
                holder.tv_guest_name.setVisibility(View.GONE);

                holder.tv_create_name.setVisibility(View.VISIBLE);
                holder.tv_create_name.setText(task.getUser().getName());
                holder.tv_company.setText(task.getTaskTitle());
                if (nType > 4 && nType <= 150) {
                    holder.rl_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ShowAcademicDetailActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("pop", false);
                            // The adapter position of the row is passed along with the task.
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);

                        }
                    });
                } else {
                    if (nType == 152) {
                        holder.rl_root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SuperPlayerActivity.class);
                                // Before the player opens, the Task object held in the list gets
                                // its id and title overwritten with the group id and task title,
                                // so this change stays in the adapter's data.
                                task.setId(task.taskGroupid);
                                task.setTitle(task.taskTitle);
                                intent.putExtra("task", task);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // An empty listener is set so a click handler left from an earlier bind of
                        // this holder does nothing here.
                        holder.rl_root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                }
            } else {
                setTask(task, holder, position, nType);
            }
        } else {
            // Footer row: only the view_withe filler shows, and an empty listener replaces any
            // click handler left on the reused holder.
            holder.view_withe.setVisibility(View.VISIBLE);
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Examples: maxSize 5 with 7 tasks gives 5 rows, all data; 3 tasks give 4 rows, the last
        // one the footer; 5 tasks give 6 rows because the cap only applies above maxSize; an empty
        // list gives 0 rows and no footer.
        if (taskList.size() > maxSize) {
            return maxSize;
        } else {
            if (taskList.size() == 0) {
                return 0;
            } else {
                return taskList.size() + 1;
            }
        }
    }

    /**
     * A non-numeric taskType is treated as type 0 here.
     */
    private void setStatus(TextView tv_status, String status, Task task, ImageView iv_status, TextView tv_operate_time) {
        int typeId = 0;
        try {
            typeId = Integer.parseInt(task.getTaskType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Types 5 to 500 get no status mark.
        if (typeId > 4 && typeId <= 500) {
            return;
        }
        // Status "0" shows a blue "签" text mark.
        if ("0".equals(status)) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("签");
            tv_status.setTextColor(Color.BLUE);
        }

        // Status "1" shows the same text mark while actTimeUse is "00:00:00"; any other value
        // shows the finished icon and a duration built from it.
        if ("1".equals(status)) {
            String pauseTime = task.getActTimeUse();
            if ("00:00:00".equals(pauseTime)) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("签");
                tv_status.setTextColor(Color.BLUE);
            } else {
                tv_status.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                tv_operate_time.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));

                // actTimeUse is read as "HH:MM..." with the hour at characters 0 to 1 and the
                // minute at 3 to 4; a leading zero is dropped and a zero part is left out. E.g.
                // "01:05:30" gives "1小时5分钟", "00:30:00" gives "30分钟", and "00:00:45" gives empty
                // text because seconds are ignored.
                String hour = pauseTime.substring(0, 2);
                StringBuilder sb = new StringBuilder();
                if (hour.startsWith("0")) {
                    String hour1 = hour.substring(1, 2);
                    if (!hour1.startsWith("0")) {
                        sb.append(hour1 + "小时");
                    }
                } else {
                    sb.append(hour + "小时");
                }

                String minute = pauseTime.substring(3, 5);
                if (minute.startsWith("0")) {
                    String minute1 = minute.substring(1, 2);
                    if (!minute1.startsWith("0")) {
                        sb.append(minute1 + "分钟");
                    }
                } else {
                    sb.append(minute + "分钟");
                }
                tv_operate_time.setText(sb.toString());
            }
        } else if ("2".equals(status) || "3".equals(status)) {
            tv_status.setVisibility(View.GONE);
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageDrawable(mContext.getDrawable(R.drawable.home_task_un_tickling));

        } else if ("4".equals(status)) {
            tv_status.setVisibility(View.GONE);
            iv_status.setVisibility(View.VISIBLE);
            tv_operate_time.setVisibility(View.VISIBLE);
            iv_status.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));
            String pauseTime = task.getActTimeUse();
            String hour = pauseTime.substring(0, 2);
            StringBuilder sb = new StringBuilder();
            if (hour.startsWith("0")) {
                String hour1 = hour.substring(1, 2);
                if (!hour1.startsWith("0")) {
                    sb.append(hour1 + "小时");
                }
            } else {
                sb.append(hour + "小时");
            }

            String minute = pauseTime.substring(3, 5);
            if (minute.startsWith("0")) {
                String minute1 = minute.substring(1, 2);
                if (!minute1.startsWith("0")) {
                    sb.append(minute1 + "分钟");
                }
            } else {
                sb.append(minute + "分钟");
            }
            tv_operate_time.setText(sb.toString());
        } else if ("5".equals(status)) {
            if (task.getFeedbackId() != null) {
                tv_status.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getDrawable(R.drawable.home_task_tickling));
            } else {
                tv_status.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageDrawable(mContext.getDrawable(R.drawable.home_task_un_tickling));
            }
        }
    }

    /**
     * Fills a row for task types outside 5 to 500, including non-numeric ones parsed as 0, using
     * nType as parsed in onBindViewHolder; the i argument is not read.
     */
    private void setTask(Task task, MyHolder holder, int i, int nType) {
        if (task.getSwfwType() != null) {
            holder.tv_reserve_state.setVisibility(View.VISIBLE);
            String state = task.getSwfwType();
            int s = -1;
            //1待审核，2已预约
            switch (state) {
                case "1":
                    s = 0;
                    break;
                case "2":
                    s = 1;
                    break;
                case "3":
                    s = 2;
                    break;
            }

            switch (s) {
                case 0:
                    holder.tv_reserve_state.setText("待审核");
                    holder.tv_reserve_state.setTextColor(Color.parseColor("#FF8700"));
                    holder.tv_reserve_state.setBackground(mContext.getResources().getDrawable(R.drawable.bg_qianhuangdi_10));
                    break;
                case 1:
                    holder.tv_reserve_state.setText("已预约");
                    holder.tv_reserve_state.setTextColor(Color.parseColor("#05BA9A"));
                    holder.tv_reserve_state.setBackground(mContext.getResources().getDrawable(R.drawable.bg_qianlvdi_10));
                    break;
                default:
                    holder.tv_reserve_state.setText("");
                    holder.tv_reserve_state.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.tv_reserve_state.setVisibility(View.GONE);
        }
        holder.tv_guest_name.setVisibility(View.VISIBLE);

        holder.tv_create_name.setVisibility(View.VISIBLE);
        holder.tv_company.setText(task.getOrgName());
        String orgType = task.getOrgType();

        // The type parsed in onBindViewHolder is used here. Types 501 to 599 and 801 to 899 show the
        // product name, and all others show the customer name.
        if (nType > 500 && nType < 600) {
            holder.tv_guest_name.setText(task.getProductName());
        } else if (nType > 800 && nType < 900) {
            holder.tv_guest_name.setText(task.getProductName());
        } else {
            holder.tv_guest_name.setText(task.getCusName());
        }
        holder.tv_create_name.setText(task.getUser().getName());

        //每日工作加个标志
        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
            holder.iv_follow.setVisibility(View.VISIBLE);
        } else {
            holder.iv_follow.setVisibility(View.GONE);
        }

        // startTime must have at least 19 characters; its first 19 are compared with the current
        // time string from CreateTimeUtils.
        String start_time = task.getStartTime();
        String allTime = start_time.substring(0, 19);

        CreateTimeUtils cti = CreateTimeUtils.getInstance();
        String currentTime = cti.createCurrentTime_Second();

        int position = CreateTimeUtils.getInstance().compareTime(allTime, currentTime);
        // The swipe menu opens only when all of these hold: the type is 0 or above 500; the status
        // is null, "0" or "1"; the task's user is not AppConst.USER; compareTime returned a
        // negative value; and fllowTask is false. Only then does createTask wire the two menu
        // buttons.
        if ((nType == 0 || nType > 500) && (task.getStatus() == null || "0".equals(task.getStatus()) || "1".equals(task.getStatus()))) {
            if (!task.getUser().getId().equals(AppConst.USER.getId())) {
                if (position < 0) {
                    if (!task.fllowTask) {
                        holder.swipeMenuLayout.setSwipeEnable(true);
                        createTask(holder.tv_white, holder.tv_dark, task, holder);
                    }
                }
            }
        }
        // A null orgType gives the row a toast click only, with no address icon and no task
        // screen.
        if (orgType == null) {
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.showToast("资料信息不完整，请联系管理员");
                }
            });
        } else {
            // Only non-"individual" organisations get the address icon. Coordinates that are null,
            // "0", the literal text "null" or not a number lead to the tip dialog instead of the map.
            if (!"individual".equals(orgType)) {
                holder.iv_address.setVisibility(View.VISIBLE);
                holder.iv_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取出终端数据
                        String lat = task.getLat();
                        String lon = task.getLon();
                        if (lat != null && lon != null && !"0".equals(lat) && !"0".equals(lon) && !"null".equals(lat) && !"null".equals(lon) && StringsKt.toDoubleOrNull(lat) != null && StringsKt.toDoubleOrNull(lon) != null) {
                            MapDialogActivity.jumpActivity(mContext, Double.parseDouble(task.getLat()), Double.parseDouble(task.getLon()), "当前终端:   " + task.getOrgName(), task.getOrgType(), 0);
                        } else {//提示无终端位置并请联系管理员核实
                            MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
                        }
                    }
                });

            }
            // Runs after the address icon is set up and replaces the row click handler with the
            // task-screen launcher.
            setItemClick(holder, task);
        }
    }

    /**
     * Wires the two swipe-menu buttons of one row to the same follow-task request, differing only
     * in the visit flag.
     */
    private void createTask(TextView tv_white, TextView tv_dark, Task task, MyHolder holder) {
        //明访
        tv_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = task.getId();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                // visit "1" marks this button's request; the other button sends "0".
                map.put("visit", String.valueOf(1));

                // The menu closes before the request is sent, whatever the result turns out to be.
                holder.swipeMenuLayout.smoothClose();
                OkHttpUtils_.getInstance(mContext).doPost("api/task/createFollowTask", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String s) {
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        JSONObject meta = jsonObject.getJSONObject("meta");
                        // The response's meta.success decides between showing the server's message
                        // and showing a success toast followed by the refresh callback, which lets
                        // the owner reload the list.
                        boolean success = meta.getBoolean("success");
                        if (!success) {
                            String message = meta.getString("message");
                            UIUtils.showToast(message);
                        } else {
                            UIUtils.showToast("明访成功");
                            if (null != mFreshClickListener) {
                                mFreshClickListener.onFreshClick();
                            }
                        }
                    }

                    // On failure the row and list stay as they are.
                    @Override
                    public void failure(String s) {

                    }
                });
            }
        });

        //暗访
        tv_dark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String id = task.getId();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                // Same request as the other button, but with visit "0".
                map.put("visit", String.valueOf(0));

                holder.swipeMenuLayout.smoothClose();
                OkHttpUtils_.getInstance(mContext).doPost("api/task/createFollowTask", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String s) {
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        JSONObject meta = jsonObject.getJSONObject("meta");
                        boolean success = meta.getBoolean("success");
                        if (!success) {
                            String message = meta.getString("message");
                            UIUtils.showToast(message);
                        } else {
                            UIUtils.showToast("暗访成功");
                            if (null != mFreshClickListener) {
                                mFreshClickListener.onFreshClick();
                            }
                        }
                    }

                    @Override
                    public void failure(String s) {

                    }
                });
            }
        });
    }

    /**
     * Pharmacy, clinic and market organisations open SeeFeedbackGroupOTCTaskActivity; every other
     * orgType opens ShowTaskActivity. Both get the task and type "team".
     */
    private void setItemClick(MyHolder holder, Task task) {
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                String orgType = task.getOrgType();
                if ("pharmacy".equals(orgType) || "clinic".equals(orgType) || "market".equals(orgType)) {
                    intent = new Intent(mContext, SeeFeedbackGroupOTCTaskActivity.class);
                } else {
                    intent = new Intent(mContext, ShowTaskActivity.class);
                }

                intent.putExtra("type", "team");
                intent.putExtra("task", task);
                mContext.startActivity(intent);
            }
        });
    }

    private OnItemClickLister itemClickLister;

    public void setOnItemClickListener(OnItemClickLister itemClickLister) {
        this.itemClickLister = itemClickLister;
    }

    /**
     * Called after a successful follow-task request; it is registered through
     * setOnDeleteClickListener.
     */
    private OnFreshClickLister mFreshClickListener;

    public void setOnDeleteClickListener(OnFreshClickLister listener) {
        mFreshClickListener = listener;
    }

    /**
     * Empties and refills the list object passed to the constructor rather than swapping
     * references, so the caller's list sees the change, then rebinds every row.
     */
    public void setTeamTaskLists(List<Task> taskList1) {
        taskList.clear();
        taskList.addAll(taskList1);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_operate;
        TextView tv_operate_time;
        TextView tv_create_name;
        TextView tv_company;
        TextView tv_guest_name;
        ImageView iv_operate;
        ImageView iv_code;
        ImageView iv_follow;
        ImageView iv_address;
        TextView tv_white;
        TextView tv_dark;
        SwipeMenuLayout swipeMenuLayout;
        RelativeLayout rl_root;
        /**
         * Blank filler that is visible only on the footer row.
         */
        View view_withe;
        TextView tv_reserve_state;

        public MyHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_reserve_state = itemView.findViewById(R.id.tv_reserve_state);
            tv_operate = itemView.findViewById(R.id.tv_operate);
            tv_operate_time = itemView.findViewById(R.id.tv_operate_time);
            tv_create_name = itemView.findViewById(R.id.tv_create_name);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_guest_name = itemView.findViewById(R.id.tv_guest_name);
            iv_operate = itemView.findViewById(R.id.iv_operate);
            iv_code = itemView.findViewById(R.id.iv_code);
            iv_follow = itemView.findViewById(R.id.iv_follow);
            iv_address = itemView.findViewById(R.id.iv_address);

            tv_white = itemView.findViewById(R.id.tv_white);
            tv_dark = itemView.findViewById(R.id.tv_dark);
            swipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout);
            rl_root = itemView.findViewById(R.id.rl_root);
            view_withe = itemView.findViewById(R.id.view_withe);
        }
    }

    public interface OnItemClickLister {
        void onitemClick();
    }

    public interface OnFreshClickLister {
        void onFreshClick();
    }
}
