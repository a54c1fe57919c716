/*
 * Shows a list of Product records in a RecyclerView, one rv_authorize_product row each, and
 * reports row taps to an optional listener. The constructor keeps the caller's list by reference.
 * onCreateViewHolder inflates a row and caches its child views in a ListItemViewHolder.
 * onBindViewHolder then fills the name, factory and guige texts for a position and wires up the
 * tap handler.
 */
package com.telredex.linker.ui.activity_.authorize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ListItemViewHolder> {

    private Context             mContext;
    private ArrayList<Product>  mList;
    private OnItemClickListener itemClickListener;

    /**
     * Rejects a null list at once. The list object is kept as it is, so later edits to it show on
     * screen only after the adapter is notified.
     */
    public ProductAdapter(Context context, ArrayList<Product> list) {
        if (list == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        mContext = context;
        mList = list;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the row gets the right layout params, but does not attach it, because
        // RecyclerView adds the view itself.
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_authorize_product, parent, false);
        return new ListItemViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        holder.tv_productName.setText(mList.get(position).getProductName());
        holder.tv_productcompany.setText(mList.get(position).getProductFactory());
        holder.tv_info.setText(mList.get(position).getProductGuige());

        // The lambda keeps the bound position, so a tap reports whatever product sits at that
        // index of mList. The listener is read at tap time, so one set after binding still gets
        // taps, and taps with no listener set are dropped.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(mList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        TextView tv_productcompany;
        TextView tv_select_file_num;//已选
        ImageView img_data;
        TextView tv_info;
        RelativeLayout rl_right;

        ListItemViewHolder(View itemView) {
            super(itemView);

            // Each child view is found once per holder here, so later binds reuse these references
            // instead of searching the row again.
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
            tv_productcompany = (TextView) itemView.findViewById(R.id.tv_productcompany);
            img_data = (ImageView) itemView.findViewById(R.id.img_data);
            tv_select_file_num = (TextView) itemView.findViewById(R.id.tv_select_file_num);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            rl_right = (RelativeLayout) itemView.findViewById(R.id.rl_right);

        }
    }

    public interface OnItemClickListener {
        void onClick(Product item);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
