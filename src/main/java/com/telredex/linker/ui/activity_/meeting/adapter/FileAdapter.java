/*
 * Shows a list of File entries as single text rows and reports the tapped File to the listener set
 * through setOnItemClickListener. The list is held by reference and can be swapped whole with
 * setSelectItem, which triggers a full rebind. A tap stores the row position in selectItem and
 * also rebinds every row before the listener runs.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.File;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<File> videoItems;

    private OnItemClicklistener onItemClicklistener;
    /**
     * Position of the last tapped row; it starts at the first row and is written on each tap.
     */
    private int selectItem=0;

    public interface OnItemClicklistener{
        void onItemClick(File item);
    }
    public FileAdapter(Context mContext, List<File> videoItems){
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.videoItems=videoItems;
    }



    @Override
    public FileAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_zhibo_file,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(FileAdapter.MyHolder holder, final int position) {
        // The colour is reset on every bind because holders are recycled and may still carry the
        // colour of an earlier row.
        holder.tv_name.setTextColor(Color.parseColor("#ff555555"));
        final File videoItem = videoItems.get(position);
        holder.tv_name.setText(videoItem.name);

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; the full rebind that follows gives
                // every row a listener with its current position.
                selectItem=position;
                notifyDataSetChanged();
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(videoItem);
                }
            }
        });
    }

    class MyHolder extends RecyclerView.ViewHolder{

        TextView  tv_name;

        public MyHolder(View itemView) {
            super(itemView);

            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if(videoItems!=null){
            return videoItems.size();
        }
        return 0;
    }
    /**
     * Replaces the whole backing list without touching selectItem and redraws all rows.
     */
    public void setSelectItem(List<File> videoItems){

        this.videoItems=videoItems;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
