/*
 * Renders one work group's child items as rows with a name, a Glide-loaded icon and an optional
 * red count badge. The item's href picks the badge: "108" shows cloudNum, "101" shows clientNum,
 * and any other href keeps it hidden. Counts come from setNum, which the parent adapter calls
 * before attaching. Clicks on a row's root layout go to the registered listener.
 */
package com.telredex.linker.ui.activity_.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.WorkItem;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class WorkDetailAdapter extends RecyclerView.Adapter<WorkDetailAdapter.MyHolder> {
    private Context mContext = null;
    private LayoutInflater inflater;
    private List<WorkItem> workLists;
    private OnItemClicklistener onItemClicklistener;

    private int cloudNum = 0;
    private int clientNum = 0;

    public WorkDetailAdapter(Context context, List<WorkItem> workLists) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.workLists = workLists;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.rv_work_detail, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tv_name.setText(workLists.get(position).name);
        Glide.with(mContext).load(ImageUtils.getUrl(workLists.get(position).icon)).into(holder.iv);

        // Hiding first matters because holders are recycled; without it, an item with another href
        // could keep the badge from a previously bound row.
        holder.tv_point.setVisibility(View.GONE);
        if (workLists.get(position).href.equals("108")) {
            setPointNum(holder, cloudNum);
        } else if (workLists.get(position).href.equals("101")) {
            setPointNum(holder, clientNum);
        }

        // The listener is checked at click time, so one registered after binding still works.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(workLists.get(position));
                }
            }
        });
    }

    /**
     * The parameter shadows the field and holds whichever count was chosen. Zero hides the badge;
     * 1 to 9 show on design_red_point; 10 to 98 show on the wider design_red_point_mul. At 99 or
     * more the wider background shows "99+", so 120 displays "99+". Negative values take the first
     * visible branch and show as is.
     */
    private void setPointNum(MyHolder holder, int cloudNum) {
        if (cloudNum == 0) {
            holder.tv_point.setVisibility(View.GONE);
        } else {
            holder.tv_point.setVisibility(View.VISIBLE);
            holder.tv_point.setText("" + cloudNum);
            if (cloudNum < 10) {
                holder.tv_point.setBackground(mContext.getDrawable(R.drawable.design_red_point));
            } else if (cloudNum < 99) {
                holder.tv_point.setBackground(mContext.getDrawable(R.drawable.design_red_point_mul));
            } else {
                holder.tv_point.setBackground(mContext.getDrawable(R.drawable.design_red_point_mul));
                holder.tv_point.setText("99+");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return workLists != null && workLists.size() > 0 ? workLists.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_point;
        ImageView iv;
        RelativeLayout rl_root;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_point = (TextView) itemView.findViewById(R.id.tv_point);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }

    /**
     * Stores the counts without notifying, so call it before the adapter is attached or refresh
     * afterwards.
     */
    public void setNum(int cloudNum, int clientNum) {
        this.cloudNum = cloudNum;
        this.clientNum = clientNum;
    }

    public interface OnItemClicklistener {
        void onItemClick(WorkItem itemModel);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
