/*
 * Lists VideoItem names as tappable labels in a RecyclerView, using rv_bodan_new rows that hold
 * only a name field. The selected label gets defult_color text on the ebfaf7 rounded background,
 * the others grey text on the f6f7f8 background. A tap selects that position, rebinds every row
 * and reports the item and position to the listener; setSelectItem replaces list and selection at
 * once.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.VideoItem;

import java.util.List;

public class BodanAdapter_new extends RecyclerView.Adapter<BodanAdapter_new.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<VideoItem> videoItems;



    public BodanAdapter_new(Context context, List<VideoItem> videoItems){

        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.videoItems = videoItems;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_bodan_new, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // With a single item no highlight is drawn, even though selectItem defaults to 0 and would
        // match it; the lone label always uses the unselected style.
        if(videoItems.size() > 1){
            if(position == selectItem){

                holder.tv_name.setTextColor(mContext.getColor(R.color.defult_color));
                // Text color and background are set in every branch so recycled views do not carry
                // over a previous row's look.
                holder.tv_name.setBackground(mContext.getDrawable(R.drawable.ebfaf7_bg_corner_5));
            }else{
                holder.tv_name.setTextColor(Color.parseColor("#ff555555"));
                holder.tv_name.setBackground(mContext.getDrawable(R.drawable.f6f7f8_bg_corner_5));
            }
        }else{
            holder.tv_name.setTextColor(Color.parseColor("#ff555555"));
            holder.tv_name.setBackground(mContext.getDrawable(R.drawable.f6f7f8_bg_corner_5));

        }

        VideoItem videoItem = videoItems.get(position);

        holder.tv_name.setText(videoItem.name);

        // Only the name label takes taps, not the whole row, and a repeat tap on the selected
        // label still notifies the listener.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


        // videoItems must be non-null, since its size is read unchecked.
        return videoItems.size();
    }


    /**
     *
     * @param selectItem 标记选中的位置
     * @param videoItems 新的列表数据
     */
    public void setSelectItem(int selectItem,List<VideoItem> videoItems) {
        // Both fields change before one notifyDataSetChanged, so every visible row is rebound
        // against the new list and index.
        this.selectItem = selectItem;
        this.videoItems = videoItems;
        notifyDataSetChanged();
    }

    private OnItemClicklistener onItemClicklistener;
    private int selectItem = 0;

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public MyHolder(View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }

    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(VideoItem videoItem, int position);
    }


}
