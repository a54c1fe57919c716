/*
 * Lists group names in a single column and highlights the one at currentPosition. A tap only
 * reports the position to the listener; the highlight moves only when the caller passes the new
 * index to updateData.
 */
package com.telredex.linker.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;

import java.util.List;

public class SelecVistorLeftAdapter extends RecyclerView.Adapter<SelecVistorLeftAdapter.ListItemViewHolder> {

    private OnItemClickListener itemClickListener;
    private List<String> departmetname;
    /**
     * Starts at 0, so the first name is highlighted before any updateData call.
     */
    private int currentPosition = 0;

    private static final String TAG = "SelecVistorLeftAdapter:";

    public SelecVistorLeftAdapter(List<String> names) {
        this.departmetname = names;
    }


    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_vistor_item_left, parent, false);

        return new ListItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {

        holder.tv_departname.setText(departmetname.get(position));
        // The highlighted row gets the selector background and white text. Every other row is
        // reset explicitly, because recycled views may still carry the highlight style.
        if (position == currentPosition) {

            holder.tv_departname.setBackgroundResource(R.drawable.selector_vistor_left);
            holder.tv_departname.setTextColor(Color.WHITE);
        } else {
            // fully transparent white
            holder.tv_departname.setBackgroundColor(0x00FFFFFF);
            holder.tv_departname.setTextColor(Color.GRAY);
        }
        clickListenter(holder, position);
    }

    private void clickListenter(ListItemViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return departmetname == null ? 0 : departmetname.size();
    }

    /**
     * Rebinds every row rather than only the old and new ones, so the previous highlight is
     * cleared in the same pass.
     */
    public void updateData(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_departname;

        ListItemViewHolder(View view) {
            super(view);
            tv_departname = view.findViewById(R.id.tv_departname);
        }


    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }


}
