/*
 * Binds Task records to meeting rows: title, joined product names, a date and time line, an
 * optional image, a status badge and, for one activity type, a viewer count. Each bind first hides
 * the optional views so a recycled row never keeps state from the Task it showed before. It then
 * turns on only what the current Task supports. Taps on the row root go to the listener set by
 * setOnItemClickListener. The list is held by reference and must be non-null, since getItemCount
 * reads its size directly.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Task> meetingList;

    private OnItemClicklistener onItemClicklistener;

    private boolean swipe;
    private int count;
    private String type;
    private String text = "";

    public interface OnItemClicklistener {
        void onItemClick(Task item);
    }

    public MeetingListAdapter(Context mContext, List<Task> meetingList, boolean swipe, int count) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.meetingList = meetingList;
        this.swipe = swipe;
        this.count = count;


    }


    @Override
    public MeetingListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rvmeeting_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MeetingListAdapter.MyHolder holder, final int position) {

        holder.tv_foot.setVisibility(View.GONE);

        holder.iv_guankan.setVisibility(View.GONE);
        holder.tv_guankan.setVisibility(View.GONE);
        holder.rl_right.setVisibility(View.GONE);
        final Task task = meetingList.get(position);
        holder.tv_name.setText(task.title);
        // An empty or null product list yields "", which hides the product line below.
        String product = getProductName(task.extendActivityList);
        if(!TextUtils.isEmpty(product)){
            holder.tv_product_name.setVisibility(View.VISIBLE);
            holder.tv_product_name.setText(product);
        }else{
            holder.tv_product_name.setVisibility(View.GONE);
        }
        // Takes characters 5–9 of startDate and 11–15 of both dates. For a value laid out as
        // yyyy-MM-dd HH:mm these are MM-dd and HH:mm, and the last two are joined as start-end. A
        // string shorter than 16 characters throws StringIndexOutOfBoundsException.
        String datetime = task.startDate.substring(5, 10);
        String start = task.startDate.substring(11, 16);
        String end = task.endDate.substring(11, 16);
        String hezi = start + "-" + end;

        // This stays empty unless actualInternalTotal is non-empty. In that case activity type
        // "152" shows actualInternalTotal in the dedicated views, and any other type appends
        // internalTotal as text after the time.
        String renshu = "";
        if (task.actualInternalTotal != null&&!TextUtils.isEmpty(task.actualInternalTotal)) {

            if(task.activityType.equals("152")){
                holder.iv_guankan.setVisibility(View.VISIBLE);
                holder.tv_guankan.setVisibility(View.VISIBLE);
                holder.rl_right.setVisibility(View.VISIBLE);
                holder.tv_guankan.setText(task.actualInternalTotal);
            }else{
                renshu = "  参与人数: " + task.internalTotal;
            }
        }
        String address = task.addressAbbr;
        if (address != null) {
            holder.iv.setVisibility(View.VISIBLE);

            // The image loads only when addressAbbr is non-null; the URL comes from
            // ImageUtils.get167Url, and Glide applies the shared request options.
            Glide.with(mContext).load(ImageUtils.get167Url(address)).
                    apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
        } else {
            holder.iv.setVisibility(View.GONE);
        }

        Integer meetStatus = task.meetStatus;
        if (meetStatus != null) {
            holder.tv_status.setVisibility(View.VISIBLE);
            // Only status 1 shows the full start-end range; 0, 4 and any other value show just the
            // start time. Other codes hide the badge but still set the time text.
            if (meetStatus == 1) {
                holder.tv_status.setBackgroundResource(R.drawable.academic_fei_bg);
                holder.tv_status.setText("进行中");
                holder.tv_time.setText(datetime + " " + hezi + renshu);
            } else if (meetStatus == 0) {
                holder.tv_status.setBackgroundResource(R.drawable.academic_defult_bg);
                holder.tv_status.setText("未开始");
                holder.tv_time.setText(datetime + " " + start + renshu);
            } else if (meetStatus == 4) {
                holder.tv_status.setBackgroundResource(R.drawable.meeting_huifang_bg);
                holder.tv_status.setText("回看");
                holder.tv_time.setText(datetime + " " + start + renshu);
            } else {
                holder.tv_status.setVisibility(View.GONE);
                holder.tv_time.setText(datetime + " " + start + renshu);
            }
        } else {
            holder.tv_status.setVisibility(View.GONE);
            holder.tv_status.setText("");
        }
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(task);
                }
            }
        });

    }
    /**
     * Appends each productName followed by one space, so products "A" and "B" give "A B " with a
     * trailing space. Null or empty input returns "".
     */
    private String getProductName(List<Product> list){
        if(list != null&&list.size()>0){
            StringBuilder stringBuilder0=new StringBuilder();
            for(int i =0;i<list.size();i++){
                stringBuilder0.append(list.get(i).productName+" ");
            }
            return stringBuilder0.toString();
        }
        return "";
    }
    public void setText(String t) {
        this.text = t;
    }


    /**
     * Holds the row's views, looked up once per inflated layout so that binds don't repeat
     * findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_root;
        TextView tv_time;
        ImageView iv;
        TextView tv_status,tv_name,tv_product_name,tv_foot;

        TextView tv_guankan;
        ImageView iv_guankan;
        RelativeLayout rl_right;
        public MyHolder(View itemView) {
            super(itemView);
            tv_product_name=itemView.findViewById(R.id.tv_product_name);
            tv_name=itemView.findViewById(R.id.tv_name);
            ll_root = itemView.findViewById(R.id.ll_root);

            tv_foot = itemView.findViewById(R.id.tv_foot);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv = itemView.findViewById(R.id.iv);

            tv_guankan = itemView.findViewById(R.id.tv_guankan);
            iv_guankan = itemView.findViewById(R.id.iv_guankan);
            rl_right = itemView.findViewById(R.id.rl_right);
        }
    }

    @Override
    public int getItemCount() {
        return meetingList.size();
    }


    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
