/*
 * Lists VideoItem entries as numbered rows with a name and a duration, highlighting the row at
 * index selectItem. Tapping a row makes it the selected index, rebinds every row so only that one
 * is highlighted, then hands the item and its position to the listener. setSelectItem lets the
 * owner set the list and the highlighted index together.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.VideoItem;
import com.telredex.linker.utils.utils.MathHelper;

import java.util.List;

public class ZhiBoBodanAdapter extends RecyclerView.Adapter<ZhiBoBodanAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<VideoItem> videoItems;

    private OnItemClicklistener onItemClicklistener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap; it isn't checked against the list size, so an out-of-range value highlights no row.
     */
    private int selectItem = 0;

    public interface OnItemClicklistener {
        void onItemClick(VideoItem item, int pos);
    }

    public ZhiBoBodanAdapter(Context mContext, List<VideoItem> videoItems) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.videoItems = videoItems;
    }


    @Override
    public ZhiBoBodanAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_mulu, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ZhiBoBodanAdapter.MyHolder holder, final int position) {
        // The number shown is 1-based: position 0 displays "1" and position 4 displays "5".
        holder.tv_num.setText("" + (position + 1));
        // Both branches set the colour of both text views, so a recycled holder never keeps a
        // stale highlight.
        if (position == selectItem) {
            holder.tv_name.setTextColor(mContext.getColor(R.color.defult_color));
            holder.tv_num.setTextColor(mContext.getColor(R.color.defult_color));
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#ff555555"));
            holder.tv_num.setTextColor(Color.parseColor("#ff888888"));
        }
        final VideoItem videoItem = videoItems.get(position);
        String name = videoItem.name;
        holder.tv_name.setText("" + name);
        // A zero duration shows a single space in place of the label, which clears the row's time
        // text. Other values are formatted by MathHelper.getTimeFromInteger_ after the label.
        if (videoItem.duration == 0) {
            holder.tv_time.setText(" ");
        } else {
            holder.tv_time.setText("视频时长：" + MathHelper.getTimeFromInteger_(videoItem.duration));
        }
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; the full rebind that follows
                // refreshes every row's listener along with its colours.
                selectItem = position;
                notifyDataSetChanged();
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(videoItem, position);
                }
            }
        });
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_num, tv_name;
        LinearLayout rl_root;

        public MyHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_root = itemView.findViewById(R.id.rl_root);
        }
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    /**
     * Sets the index and replaces the list before one full rebind, so both changes appear
     * together.
     */
    public void setSelectItem(int selectItem, List<VideoItem> videoItems) {
        this.selectItem = selectItem;
        this.videoItems = videoItems;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
