/*
 * Lists VideoItem entries in a RecyclerView, each row showing the item name and a formatted
 * duration, with the selected row drawn in the defult_color resource and the others in grey text.
 * Tapping a row makes it the selected one, rebinds the whole list and passes the item and its
 * position to the listener. setSelectItem lets the caller swap in a new list and a selection index
 * together.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.VideoItem;
import com.telredex.linker.utils.utils.MathHelper;

import java.util.List;

public class BodanAdapter extends RecyclerView.Adapter<BodanAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<VideoItem> videoItems;



    public BodanAdapter(Context context,List<VideoItem> videoItems){

        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.videoItems = videoItems;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_bodan, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // Both texts are recolored on every bind, in both branches, because row views are recycled
        // and would otherwise keep the color of an earlier item.
        if(position == selectItem){

            holder.tv_name.setTextColor(mContext.getColor(R.color.defult_color));
            holder.tv_time.setTextColor(mContext.getColor(R.color.defult_color));
        }else{
            holder.tv_name.setTextColor(Color.parseColor("#ff555555"));
            holder.tv_time.setTextColor(Color.parseColor("#ff888888"));
        }

        VideoItem videoItem = videoItems.get(position);

        holder.tv_name.setText(videoItem.name);

        // A duration of 0 shows a single space instead of a formatted time; any other value goes
        // through MathHelper.getTimeFromInteger_.
        if(videoItem.duration == 0){
            holder.tv_time.setText(" ");
        }else{

            holder.tv_time.setText(MathHelper.getTimeFromInteger_(videoItem.duration));
        }

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no same-position check here, so tapping the selected row again still
                // rebinds every row and notifies the listener.
                selectItem = position;
                notifyDataSetChanged();
                if (onItemClicklistener != null){
                    onItemClicklistener.onItemClick(videoItem,position);
                }
            }
        });



    }

    @Override
    public int getItemCount() {


        // videoItems must not be null here, since its size is read without a check.
        return videoItems.size();
    }


    /**
     *
     * @param selectItem 标记选中的位置
     * @param videoItems 新的列表数据
     */
    public void setSelectItem(int selectItem,List<VideoItem> videoItems) {
        // Index and list are both replaced before the single notify, so the rebind pairs the new
        // index with the new list.
        this.selectItem = selectItem;
        this.videoItems = videoItems;
        notifyDataSetChanged();
    }

    private OnItemClicklistener onItemClicklistener;
    private int selectItem = 0;

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_name;
        RelativeLayout rl_root;

        public MyHolder(View view) {
            super(view);

            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        }

    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(VideoItem videoItem, int position);
    }


}
