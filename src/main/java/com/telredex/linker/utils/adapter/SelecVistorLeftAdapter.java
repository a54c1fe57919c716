/*
 * Shows a left-hand list of department names in which the row at currentPosition is highlighted.
 * Taps are passed to the OnItemClickListener with the row position, and the host then calls
 * updateData to move the highlight. currentPosition starts at 0, so the first row is highlighted
 * until updateData is called.
 */
package com.telredex.linker.utils.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;

import java.util.List;

public class SelecVistorLeftAdapter extends RecyclerView.Adapter<SelecVistorLeftAdapter.ListItemViewHolder> {
    private static final String TAG = "SelecVistorLeftAdapter" + ":";
    //存放数据的集合，可以根据你自己的类型来定义
    private List<String> departmetname;
    private int currentPosition;

    public SelecVistorLeftAdapter(List<String> departmetname) {
        this.departmetname = departmetname;
    }


    //创建View，被LayoutManager所用
    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_vistor_item_left, parent, false);
        return new ListItemViewHolder(v);
    }

    //数据与View绑定
    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        holder.tv_departname.setText(departmetname.get(position));
        // Both branches set background and text colour because a reused holder keeps whatever
        // style it had before.
        if (position == currentPosition) {
            holder.tv_departname.setBackgroundResource(R.drawable.selector_vistor_left);
            holder.tv_departname.setTextColor(Color.WHITE);
        } else {
            // 0x00ffffff has alpha 00, so it clears the highlight to a fully transparent
            // background.
            holder.tv_departname.setBackgroundColor(0x00ffffff);
            holder.tv_departname.setTextColor(Color.GRAY);
        }
        clickListenter(holder, position);
    }

    private void clickListenter(ListItemViewHolder holder, int position) {
        // The position is captured at bind time. It stays current because updateData rebinds every
        // row through notifyDataSetChanged.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(holder.itemView, position);
            }

        });

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return departmetname == null ? 0 : departmetname.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_departname;

        ListItemViewHolder(View itemView) {
            super(itemView);
            tv_departname = itemView.findViewById(R.id.tv_departname);
        }
    }

    /**
     * Rebinds all rows so both the previously highlighted row and the new one are redrawn.
     */
    public void updateData(int position) {
        currentPosition = position;
        notifyDataSetChanged();

    }


    //定义一个条目监听者点击接口，使用户可以自己为item添加事件监听
    public interface OnItemClickListener {
        public void onClick(View v, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
