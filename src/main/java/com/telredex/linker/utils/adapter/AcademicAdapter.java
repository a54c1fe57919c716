/*
 * Binds a list of Task objects to rows of rv_academic_item. Each row shows the title, creator, a
 * trimmed creation time, a type label, and up to two badges. A row tap opens one of four screens.
 * The screen is chosen by the submit status, then by whether the signed-in user in AppConst.USER
 * is the task's main head, then by actStatus2. Each screen receives the Task and the row position
 * as the extras "task" and "position". setTask replaces the list the adapter reads from.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity.CreateAcademicTaskActivity;
import com.telredex.linker.ui.activity.ShowAcademicActivity;
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity;
import com.telredex.linker.ui.activity.ShowAcademic_prepareActivity;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.bean.Task;

import java.util.List;

public class AcademicAdapter extends RecyclerView.Adapter<AcademicAdapter.MyHolder> {

    public Context mContext;

    private LayoutInflater inflater;
    private List<Task> mList;

    /**
     * When false, onBindViewHolder attaches no click listener to the row container.
     */
    private boolean clickAble = true;

    public AcademicAdapter(Context context, List<Task> taskList) {


        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mList = taskList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.rv_academic_item, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // Hide the status badge first so a reused holder does not keep the previous row's badge;
        // only one of the three branches below shows it again.
        holder.tv_status.setVisibility(View.GONE);
        final Task task = mList.get(position);
        holder.tv_title.setText(task.getTaskTitle());
        holder.tv_name.setText(task.getCreatName());
        // createDate must have at least 16 characters, or substring throws
        // StringIndexOutOfBoundsException; a longer value keeps only its first 16 characters, e.g.
        // 19 characters are cut to 16.
        holder.tv_time.setText(task.getCreateDate().substring(0, 16));
        final String activityType = task.getActivityType();
        holder.tv_type.setText(getType(activityType));
        final int actStatus2 = task.getActStatus2();
        final String submitStatus = task.getSubmitStatus();

        // The transfer badge appears only when getTransferActivity is "1"; any other value,
        // including null, hides and clears it, which also resets a reused holder.
        if (task.getTransferActivity() != null && "1".equals(task.getTransferActivity())) {
            holder.tv_transfor.setVisibility(View.VISIBLE);
            holder.tv_transfor.setText("转");
            holder.tv_transfor.setBackgroundResource(R.drawable.academic_zhuan_bg);
        } else {
            holder.tv_transfor.setVisibility(View.GONE);
            holder.tv_transfor.setText("");
        }


        // Badge precedence is submitStatus "3", then "0", then actStatus2 == 1. For example,
        // submitStatus "0" with actStatus2 1 shows the "稿" badge, not "未结束". Any other combination
        // leaves the badge hidden from the reset above.
        if ("3".equals(submitStatus)) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("废");
            holder.tv_status.setBackgroundResource(R.drawable.academic_fei_bg);

        } else if ("0".equals(submitStatus)) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("稿");
            holder.tv_status.setBackgroundResource(R.drawable.academic_gao_bg);

        } else if (actStatus2 == 1) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("未结束");
            holder.tv_status.setBackgroundResource(R.drawable.academic_defult_bg);
        }
        if (clickAble){

            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Routing follows the same order as the badges: status "0" opens the create
                    // screen with the task, status "3" opens the detail screen, and only other
                    // statuses reach the ownership check.
                    if ("0".equals(submitStatus)) {
                        Intent intent = new Intent(mContext, CreateAcademicTaskActivity.class);
                        intent.putExtra("task", task);
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }else if("3".equals(submitStatus)){
                        Intent intent = new Intent(mContext, ShowAcademicDetailActivity.class);
                        intent.putExtra("task", task);
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }else {
                        // A user who is not the task's main head always gets the detail screen,
                        // whatever actStatus2 is.
                        if (!isMainActicityId(task)) {
                            Intent intent = new Intent(mContext, ShowAcademicDetailActivity.class);
                            intent.putExtra("task", task);
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        } else {
                            //未开始--准备界面   其他情况
                            if (actStatus2 == 0 || actStatus2 == 1) {
                                Intent intent = null;
                                if (actStatus2 == 0) {
                                    intent = new Intent(mContext, ShowAcademic_prepareActivity.class);
                                } else if (actStatus2 == 1) {
                                    intent = new Intent(mContext, ShowAcademicActivity.class);
                                }
                                // intent is non-null here because the enclosing condition allows
                                // only 0 or 1, and each of those assigns it.
                                intent.putExtra("task", task);
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);
                            } else if (actStatus2 == 2) {
                                Intent intent = new Intent(mContext, ShowAcademicActivity.class);
                                intent.putExtra("task", task);
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);

                            } else {
                                Intent intent = new Intent(mContext, ShowAcademicDetailActivity.class);
                                intent.putExtra("task", task);
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);
                            }


                        }
                    }
                }
            });
        } // end if clickable

    }

    /**
     * The mapping from activity type code to display label lives in LinkerHelper.
     */
    private String getType(String activityType) {

        return LinkerHelper.getAcademicTypeLabel(activityType);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_status;
        TextView tv_type;
        TextView tv_time;
        TextView tv_name;
        TextView tv_transfor;
        LinearLayout ll;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_transfor = itemView.findViewById(R.id.tv_transfor);
            ll = itemView.findViewById(R.id.ll);

        }
    }


    /**
     * True only when the task's mainHead equals the current user's id; a null mainHead throws
     * NullPointerException.
     */
    private boolean isMainActicityId(Task task) {

        if (task.getMainHead().equals(AppConst.USER.getId())) {

            return true;
        }

        return false;

    }

    /**
     * Only the reference is swapped and no notify method is called, so the RecyclerView shows the
     * new rows only after the caller notifies it.
     */
    public void setTask(List<Task> list) {

        mList = list;
    }

    public void setOnItemClickListener(OnItemClickLister onItemClickListener) {

        this.itemClickLister = onItemClickListener;
    }

    private OnItemClickLister itemClickLister;

    public interface OnItemClickLister {
        public void onitemClick();
    }
}
