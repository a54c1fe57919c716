/*
 * Binds a list of PoiBean to rows inflated from map_address_item, filling each row's title and
 * address text. A tap reports the row's position to the listener given through
 * setOnItemClickListener, and a null list counts as empty.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.httpservice.bean.PoiBean;

import java.util.List;

/**
 * Places found on the map (name and address); a tap reports the place's position.
 */
public class NewMapAddressAdapter extends RecyclerView.Adapter<NewMapAddressAdapter.Holder> {
    public interface OnItemClickListener {
        void onClick(int position);
    }

    private final Context context;
    private final List<PoiBean> list;
    private OnItemClickListener listener;

    public NewMapAddressAdapter(Context context, List<PoiBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so the row's layout params apply, but leaves attaching the
        // row to RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.map_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoiBean poi = list.get(position);
        holder.title.setText(poi.getTitle());
        holder.address.setText(poi.getAddress());
        // Reads the listener and the holder's position at tap time, not at bind time, so a row
        // that has moved since binding reports its current position. While the row is being
        // removed, that position is RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView address;

        Holder(View view) {
            super(view);
            // The title goes into tv_address_detail and the address into tv_address.
            title = view.findViewById(R.id.tv_address_detail);
            address = view.findViewById(R.id.tv_address);
        }
    }
}
