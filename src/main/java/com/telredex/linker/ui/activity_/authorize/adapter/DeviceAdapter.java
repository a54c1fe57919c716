/*
 * Shows Device entries as one organization name for each row of rv_authorize_device. A tap on a
 * name passes that Device to the registered listener. The list is kept as passed in, and the
 * adapter reads it by position.
 */
package com.telredex.linker.ui.activity_.authorize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Device;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ListItemViewHolder> {

    private ArrayList<Device> mList;
    private Context mContext;
    private OnItemClickListener itemClickListener;

    // 构造器
    public DeviceAdapter(Context context, ArrayList<Device> list) {
        // A null list is rejected at construction with IllegalArgumentException.
        if (list == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_authorize_device, viewGroup, false);
        return new ListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, final int position) {
        //绑定数据 itemView 与 list中的元素一一对应
        holder.itemView.setTag(position);
        // Only the organization name is shown; other Device fields are not bound.
        holder.tv_name.setText(mList.get(position).getOrgName());

        // The handler fetches the item at the position captured at bind time. That position
        // matches the data only while the list is unchanged or the rows are rebound. With no
        // listener set, a tap does nothing.
        holder.tv_name.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    // 自定义ViewHolder
    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        ListItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(Device model);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
