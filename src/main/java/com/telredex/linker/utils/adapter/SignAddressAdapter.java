/*
 * Shows points of interest as address rows with one selected entry, held in mSelectedPositions
 * under the PoiBean id. The first item is selected when the adapter is built. Tapping an
 * unselected row makes it the only selection, every tap rebinds all rows, and the optional
 * listener then receives the tapped position. Selected rows show the title in the default colour
 * together with the iv marker.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.httpservice.bean.PoiBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SignAddressAdapter extends RecyclerView.Adapter<SignAddressAdapter.ListItemViewHolder> {

    private List<PoiBean> poisLists;
    private Context mContext;
    /**
     * setItemChecked clears the map first, so it holds one entry after that call; each bind looks
     * up the row's id here.
     */
    private LinkedHashMap<String, PoiBean> mSelectedPositions = new LinkedHashMap<>();
    public OnItemClickListener itemClickListener;

    public SignAddressAdapter(Context context, List<PoiBean> poisLists) {
        this.poisLists = poisLists;
        // The list must be non-null here, even though getItemCount tolerates null.
        if (poisLists.size() > 0) {
            mSelectedPositions.put(poisLists.get(0).getId(), poisLists.get(0));
        }
        mContext = context;
    }

    public ArrayList<PoiBean> getList() {
        // Casts back to ArrayList, so the list given to the constructor must be one.
        return (ArrayList<PoiBean>) poisLists;
    }

    public void setItemChecked(String position, PoiBean poisLists) {
        mSelectedPositions.clear();
        mSelectedPositions.put(position, poisLists);
    }

    /**
     * Drops the selection for that id, so later binds show the row as unselected.
     */
    public void setItemUnChecked(String position) {
        mSelectedPositions.remove(position);
    }

    /**
     * Returns the selected bean for the row's id, or null when that row is not selected.
     */
    private PoiBean isItemChecked(int position) {
        return mSelectedPositions.get(poisLists.get(position).getId());
    }

    @Override
    public SignAddressAdapter.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_address_item, parent, false);
        return new SignAddressAdapter.ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SignAddressAdapter.ListItemViewHolder holder, final int position) {
        // The view with id view is hidden on the first row and shown on all others.
        if (position == 0) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        holder.tv_address_detail.setText(poisLists.get(position).getTitle());
        holder.tv_address.setText(poisLists.get(position).getAddress());

        if (isItemChecked(position) != null) {
            holder.tv_address_detail.setTextColor(mContext.getResources().getColor(R.color.defult_color));
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.tv_address_detail.setTextColor(Color.BLACK);
            holder.iv.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            // Tapping the already selected row keeps it selected; a tap never deselects.
            if (isItemChecked(position) == null) {
                setItemChecked(poisLists.get(position).getId(), poisLists.get(position));
            }
            notifyDataSetChanged();
            // The listener is optional and receives only the position.
            if (itemClickListener != null) {
                itemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return poisLists == null ? 0 : poisLists.size();
    }

    public void setOnItemClickListener(SignAddressAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address_detail;
        TextView tv_address;
        View view;
        ImageView iv;

        ListItemViewHolder(View view) {
            super(view);
            tv_address_detail = view.findViewById(R.id.tv_address_detail);
            tv_address = view.findViewById(R.id.tv_address);
            this.view = view.findViewById(R.id.view);
            iv = view.findViewById(R.id.iv);
        }
    }

}
