/*
 * Lists Device records by organisation name. Tapping the name text opens AddCustomerActivity, with
 * the Device passed as the Serializable extra "DocDetailInfoList". Tapping elsewhere on the row
 * passes its position to the registered onRecycleViewClickListener. refreshItem swaps in a new
 * list and rebinds a single row.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity.AddCustomerActivity;
import com.telredex.linker.utils.bean.Device;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHoler> {

    private Context mContext;
    private ArrayList<Device> customerList;

    public CustomerAdapter(Context context, ArrayList<Device> customers) {
        mContext = context;
        customerList = customers;

    }

    @Override
    public CustomerAdapter.CustomerViewHoler onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_customer_item, parent, false);
        return new CustomerViewHoler(view);
    }

    @Override
    public void onBindViewHolder(CustomerViewHoler holder, final int position) {
        holder.displayView(position);
        // setonRecycleViewClickListener must be called before a row tap, or this throws
        // NullPointerException. The name TextView gets its own listener in displayView, so taps on
        // it are handled there instead.
        holder.itemView.setOnClickListener(v-> onRecycleViewClickListener.onRecycleViewClick(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so the adapter can be built before data is
        // loaded.
        if (customerList != null && customerList.size() != 0) {
            return customerList.size();
        } else {
            return 0;
        }
    }


    public interface onRecycleViewClickListener {
        void onRecycleViewClick(int position);
    }

    private onRecycleViewClickListener onRecycleViewClickListener;

    public void setonRecycleViewClickListener(CustomerAdapter.onRecycleViewClickListener onRecycleViewClickListener) {
        this.onRecycleViewClickListener = onRecycleViewClickListener;
    }

    public interface onRccycleViewLongClickListener {
        void onRccycleViewLongClick();
    }

    private onRccycleViewLongClickListener onRccycleViewLongClickListener;

    public void setOnRccycleViewLongClickListener(CustomerAdapter.onRccycleViewLongClickListener onRccycleViewLongClickListener) {
        this.onRccycleViewLongClickListener = onRccycleViewLongClickListener;
    }


    public class CustomerViewHoler extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tv_hasptial_name;
        public CustomerViewHoler(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_hasptial_name = (TextView) itemView.findViewById(R.id.tv_hasptial_name);

        }

        /**
         * Reads the Device at position from the adapter's current list, so binding after
         * refreshItem uses the new list.
         */
        public void displayView(int position) {
            String orgName = customerList.get(position).getOrgName();
            tv_hasptial_name.setText(orgName);
            tv_hasptial_name.setOnClickListener(view-> {
                Intent intent = new Intent(mContext, AddCustomerActivity.class);
                // Device must implement Serializable, or this cast throws ClassCastException when
                // the name is tapped.
                intent.putExtra("DocDetailInfoList", (Serializable) customerList.get(position));
                mContext.startActivity(intent);
            });
        }

    }

    /**
     * Only the row at position is rebound; other rows keep their last bound data until something
     * rebinds them.
     */
    public void refreshItem(ArrayList<Device> customerList, int position) {
        this.customerList = customerList;
        notifyItemChanged(position);
    }
}
