/*
 * Shows PositJson.Posit labels as selectable chips, with one highlighted position at a time.
 * selectPosition holds that index and is set either by setPositon or by a tap. Binding colors each
 * row by comparing its position with that index, and a tap redraws all rows and passes the tapped
 * Posit to the listener.
 */
package com.telredex.linker.ui.activity_.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.gson.PositJson;

import java.util.ArrayList;

public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.ListItemViewHolder> {
    private Context mConext;
    private ArrayList<PositJson.Posit> mList;
    private OnItemClickListener itemClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectPosition=-1;

    /**
     * Only stores the index; the caller must refresh the adapter for the highlight to move.
     */
    public void setPositon(int position){
        this.selectPosition = position;
    }

    public DeviceTypeAdapter(Context context, ArrayList<PositJson.Posit> list) {
        mConext = context;
        // A null list is refused at construction, and mList has no setter, so it stays set for the
        // adapter's life.
        if (list == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        mList = list;
    }

    @Override
    public DeviceTypeAdapter.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_type_item,parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        holder.tv_productName.setText(mList.get(position).label);
        if (position != selectPosition){
            holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.select_visit_normal));
            holder.tv_productName.setBackgroundResource(R.drawable.un_duties_bg);
        }else {
            holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.defult_color));
            holder.tv_productName.setBackgroundResource(R.drawable.duties_bg);
        }
        // Padding is set after the background because a background drawable with its own padding
        // replaces the view's padding.
        holder.tv_productName.setPadding(10,0,10,0);
        holder.itemView.setOnClickListener(view -> {
            // position is the one captured at bind time; the full refresh unhighlights the old
            // chip and highlights the new one.
            selectPosition = position;
            notifyDataSetChanged();

            if (itemClickListener != null) {
                itemClickListener.onClick(mList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;


        ListItemViewHolder(View itemView) {
            super(itemView);
            tv_productName = itemView.findViewById(R.id.tv_visittype);
        }
    }

    public interface  OnItemClickListener{
        void onClick(PositJson.Posit posit);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
}
