/*
 * Binds task rows for a team home list, showing the creator, a title or organization, and a status
 * badge worked out from the task-type and status strings. onBindData first wires the two
 * follow-task buttons through createTask. It then takes either the academic branch (types 5 to
 * 500) or the visit branch. It calls setStatus last, and setStatus resets and re-sets the badge
 * views. The two buttons post a follow-task request with visit 1 or 0, and a successful post calls
 * the registered refresh listener so the host can reload. In the visit branch the row tap is
 * routed by organization type in setItemClick.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity;
import com.telredex.linker.ui.activity_.task.SeeFeedbackGroupOTCTaskActivity;
import com.telredex.linker.ui.activity_.task.ShowTaskActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeData_menberAdapter extends BaseRecyclerViewAdapter<Task> {
    private Context mContext;
    /**
     * Set through setOnDeleteClickListener and may be null; both follow-task callbacks check it
     * before calling.
     */
    private OnFreshClickLister mFreshClickListener;

    public HomeData_menberAdapter(Context context, List<Task> data) {
        super(context, data, R.layout.item_homedata_team);
        this.mContext = context;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final Task bean, final int position) {
        // Keeps this holder out of the recycle pool, so the visibility and listeners set below
        // stay with this row rather than being rebound for another one.
        holder.setIsRecyclable(false);
        String taskType = bean.getTaskType();
        // The task type must be a numeric string; anything else makes parseInt throw
        // NumberFormatException during binding.
        int type = Integer.parseInt(taskType);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_time.setText(bean.getTimeKey());
        TextView tv_operate = (TextView) holder.getView(R.id.tv_operate);
        final TextView tv_operate_time = (TextView) holder.getView(R.id.tv_operate_time);
        ImageView iv_operate = (ImageView) holder.getView(R.id.iv_operate);
        ImageView iv_follow = (ImageView) holder.getView(R.id.iv_follow);
        View recycler_white = holder.getView(R.id.recycler_white);
        View recycler_dark = holder.getView(R.id.recycler_dark);
        View ll_right = holder.getView(R.id.ll_right);
        // Hidden by default; only the condition in the visit branch makes the follow-task panel
        // visible again.
        ll_right.setVisibility(View.GONE);
        recycler_white.setTag(position);
        recycler_dark.setTag(position);
        createTask(recycler_white, recycler_dark, bean);
        // Types 5 through 500 are academic tasks; 0 to 4 and anything above 500 (for example 501)
        // take the visit branch.
        if (type > 4 && type <= 500) { //学术任务
            holder.getView(R.id.tv_create_name).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_create_name)).setText(bean.getUser().getName());
            ((TextView) holder.getView(R.id.tv_company)).setText(bean.getTaskTitle());
            // Academic rows open the detail screen with the task and its adapter position; the
            // badge is left hidden by setStatus.
            holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShowAcademicDetailActivity.class);
                    intent.putExtra("task", bean);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });
        } else { //线下访销、拜访
            holder.getView(R.id.tv_create_name).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_company)).setText(bean.getOrgName());
            // Type "501" shows the product name in the guest field, while every other visit type
            // shows the customer name.
            if ("501".equals(taskType)) {
                ((TextView) holder.getView(R.id.tv_guest_name)).setText(bean.getProductName());
            } else {
                ((TextView) holder.getView(R.id.tv_guest_name)).setText(bean.getCusName());
            }
            ((TextView) holder.getView(R.id.tv_create_name)).setText(bean.getUser().getName());
            tv_operate.setVisibility(View.GONE);
            iv_operate.setVisibility(View.GONE);
            tv_operate_time.setVisibility(View.GONE);
            // The follow icon appears only when the task has a non-empty main task id.
            if (bean.getMainTaskId() == null || TextUtils.isEmpty(bean.getMainTaskId())) {
                iv_follow.setVisibility(View.GONE);
            } else {
                iv_follow.setVisibility(View.VISIBLE);
            }
            // Keeps the first 19 characters of the start time; a start time shorter than 19
            // characters throws StringIndexOutOfBoundsException.
            String timeCreate = bean.getStartTime().substring(0, 19);
            CreateTimeUtils.getInstance();
            String timeCurrent = CreateTimeUtils.createCurrentTime_Second();
            CreateTimeUtils createTimeUtils_compare = CreateTimeUtils.getInstance();
            // Only the sign of this comparison is used below, where a negative result is required.
            int i = createTimeUtils_compare.compareTime(timeCreate, timeCurrent);
            // All five conditions must hold: type 0 or above 500, status null, "0" or "1", a
            // creator other than the logged-in user, a negative time comparison, and fllowTask
            // false. For example, another user's type-501 task with status "1" can show the panel,
            // but the same task created by the current user never does.
            if ((type == 0 || type > 500) && (bean.getStatus() == null || "0".equals(bean.getStatus()) || "1".equals(bean.getStatus())) && !bean.getUser().getId().equals(AppConst.USER.getId()) && i < 0 && !bean.fllowTask) {
                ll_right.setVisibility(View.VISIBLE);
            }
            setItemClick(holder, bean);
        }
        // Runs after both branches; for academic types it only hides the badge views and returns.
        setStatus(tv_operate, bean.getStatus(), bean, iv_operate, tv_operate_time);


    }

    /**
     * Chooses between the blue text badge, a status icon and a duration label from the status
     * string. Every run starts from all three hidden, so only the matching case's views end up
     * visible.
     */
    private void setStatus(TextView tv_operate, String status, Task bean, ImageView iv_operate, TextView tv_operate_time) {

        tv_operate.setVisibility(View.GONE);
        tv_operate_time.setVisibility(View.GONE);
        iv_operate.setVisibility(View.GONE);
        String taskType = bean.getTaskType();
        int type = Integer.parseInt(taskType);
        if (type > 4 && type <= 500) {
            return;
        }
        // This is a separate if rather than part of the chain below, so status "0" passes through
        // the else-if chain without matching anything.
        if ("0".equals(status)) {
            tv_operate.setVisibility(View.VISIBLE);
            tv_operate.setText("签");
            tv_operate.setTextColor(Color.BLUE);
        }
        if ("1".equals(status)) {
            String actTimeUse = bean.getActTimeUse();
            // A duration of "00:00:00" gets the same blue badge as status "0" instead of the
            // finished icon.
            if ("00:00:00".equals(actTimeUse)) {
                tv_operate.setVisibility(View.VISIBLE);
                tv_operate.setText("签");
                tv_operate.setTextColor(Color.BLUE);
            } else {
                //已打卡
                tv_operate.setVisibility(View.GONE);
                iv_operate.setVisibility(View.VISIBLE);
                tv_operate_time.setVisibility(View.VISIBLE);
                iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));
                // The duration is read as "HH:mm" from the first five characters. "01:05:30" gives
                // "1小时5分钟", "12:40:00" gives "12小时40分钟", "00:30:00" gives only "30分钟", and
                // "00:00:45" gives an empty label.
                String hour = actTimeUse.substring(0, 2);
                StringBuilder builder = new StringBuilder();
                if (hour.startsWith("0")) {
                    String substring = hour.substring(1, 2);
                    if (!substring.startsWith("0")) {
                        builder.append(substring + "小时");
                    }
                } else {
                    builder.append(hour + "小时");
                }
                String min = actTimeUse.substring(3, 5);
                if (min.startsWith("0")) {
                    String substring = min.substring(1, 2);
                    if (!substring.startsWith("0")) {
                        builder.append(substring + "分钟");
                    }
                } else {
                    builder.append(min + "分钟");
                }
                tv_operate_time.setText(builder.toString());
            }

        } else if ("2".equals(status) || "3".equals(status)) {
            //未完成
            tv_operate.setVisibility(View.GONE);
            iv_operate.setVisibility(View.VISIBLE);
            iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_un_tickling));
        } else if ("4".equals(status)) {
            //已完成
            tv_operate.setVisibility(View.GONE);
            iv_operate.setVisibility(View.VISIBLE);
            tv_operate_time.setVisibility(View.VISIBLE);
            iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_finish));
            // Formats the duration the same way as status "1", but without the "00:00:00" check,
            // so a zero duration shows the finished icon with an empty label.
            String actTimeUse = bean.getActTimeUse();
            String hour = actTimeUse.substring(0, 2);
            StringBuilder builder = new StringBuilder();
            if (hour.startsWith("0")) {
                String substring = hour.substring(1, 2);
                if (!substring.startsWith("0")) {
                    builder.append(substring + "小时");
                }
            } else {
                builder.append(hour + "小时");
            }
            String min = actTimeUse.substring(3, 5);
            if (min.startsWith("0")) {
                String substring = min.substring(1, 2);
                if (!substring.startsWith("0")) {
                    builder.append(substring + "分钟");
                }
            } else {
                builder.append(min + "分钟");
            }
            tv_operate_time.setText(builder.toString());
        } else if ("5".equals(status) || "6".equals(status)) {
            // Statuses 5 and 6 choose the icon by whether a feedback id is present.
            if (bean.getFeedbackId() != null) {
                tv_operate.setVisibility(View.GONE);
                iv_operate.setVisibility(View.VISIBLE);
                iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_tickling));
            } else {
                tv_operate.setVisibility(View.GONE);
                iv_operate.setVisibility(View.VISIBLE);
                iv_operate.setImageDrawable(mContext.getDrawable(R.drawable.home_task_un_tickling));
            }
        }

    }

    /**
     * Pharmacy and market organizations open the OTC feedback screen, and every other organization
     * type opens the general task screen. Both receive the task and the type "team".
     */
    private void setItemClick(RecyclerViewHolder holder, final Task bean) {
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                String orgType = bean.getOrgType();
                if ("pharmacy".equals(orgType) || "market".equals(orgType)) {                         //药店
                    intent = new Intent(mContext, SeeFeedbackGroupOTCTaskActivity.class);
                } else {
                    intent = new Intent(mContext, ShowTaskActivity.class);
                }
                intent.putExtra("type", "team");
                intent.putExtra("task", bean);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Both buttons post to api/task/createFollowTask with the task's id, using visit=1 for the
     * white button and visit=0 for the dark one. The response must carry a meta object with a
     * success flag. When that flag is false, the server's message is toasted. When it is true, a
     * confirmation is toasted and the refresh listener is called.
     */
    private void createTask(View recycler_white, View recycler_dark, final Task bean) {
        recycler_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id sent is the task's own id, taken from the bound bean.
                String orgId = bean.getId();
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("id", orgId);
                stringStringMap.put("visit", String.valueOf(1));
                OkHttpUtils.getInstance(mContext).doPost("api/task/createFollowTask", stringStringMap, new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String result) {
                        JSONObject s = JSONObject.parseObject(result);
                        JSONObject meta = s.getJSONObject("meta");
                        boolean success = meta.getBoolean("success");
                        if (!success) {
                            UIUtils.showToast(meta.getString("message"));
                        } else {
                            UIUtils.showToast("明访成功");
                            if (mFreshClickListener != null) {
                                mFreshClickListener.onFreshClick();
                            }
                        }
                    }

                    // Network failures show nothing to the user and do not trigger a refresh.
                    @Override
                    public void failure(Exception e) {

                    }
                });
            }
        });
        // Mirrors the white button with visit=0 and a different success toast.
        recycler_dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orgId = bean.getId();
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("id", orgId);
                stringStringMap.put("visit", String.valueOf(0));
                OkHttpUtils.getInstance(mContext).doPost("api/task/createFollowTask", stringStringMap, new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String result) {
                        JSONObject s = JSONObject.parseObject(result);
                        JSONObject meta = s.getJSONObject("meta");
                        boolean success = meta.getBoolean("success");
                        if (!success) {
                            UIUtils.showToast(meta.getString("message"));
                        } else {
                            UIUtils.showToast("暗访成功");
                            if (mFreshClickListener != null) {
                                mFreshClickListener.onFreshClick();
                            }
                        }
                    }

                    @Override
                    public void failure(Exception e) {

                    }
                });
            }
        });
    }

    /**
     * 由于复用机制的存在，onViewRecycled方法可以让该item view中的资源进行释放。
     *
     * @param holder
     */
    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Despite its name, this registers the refresh listener that createTask calls; passing null
     * turns the callback off.
     */
    public void setOnDeleteClickListener(OnFreshClickLister type) {
        this.mFreshClickListener = type;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal row positions, so they follow position rather than the task itself.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only ever reused
        // for the same position.
        return position;
    }

    public interface OnFreshClickLister {
        void onFreshClick();
    }
}
