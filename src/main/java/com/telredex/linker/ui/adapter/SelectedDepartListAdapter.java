/*
 * Shows the selected SelectVistorItem entries as rows, each with its customer name and a close
 * area. Each bind rewires two listeners. A tap on the row goes to OnItemClickListener. A tap on
 * rl_cloes goes to OnItemChildClickListener, along with the delete image view and the position.
 * Removing an entry from the list and notifying the adapter are left to the listener's owner,
 * since the adapter only holds the list by reference.
 */
package com.telredex.linker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.levelitem.SelectVistorItem;

import java.util.List;

public class SelectedDepartListAdapter extends RecyclerView.Adapter<SelectedDepartListAdapter.ListItemViewHolder> {
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private List<SelectVistorItem> departmentListselected;
    private static final String TAG = "SelectedDepartListAdapter:";

    public SelectedDepartListAdapter(List<SelectVistorItem> departmentListselected) {
        this.departmentListselected = departmentListselected;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_departlist, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder,final int position) {
        // Only the customer name is displayed; no other field of the item is read.
        holder.tv_selected_departlist.setText(departmentListselected.get(position).getCusName());
        clickListenter(holder,position);

    }

    /**
     * The position is captured at bind time. After the owner removes an entry, the adapter must be
     * notified so the remaining rows rebind with their new positions.
     */
    private void clickListenter(final ListItemViewHolder holder,final int position){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onClick(holder.itemView, position);
                }
            }
        });
        // The child listener receives img_delete_selected_depart, not the tapped rl_cloes layout.
        // It is invoked with no null check, so setOnItemChildClickListener must be called before
        // rows can be tapped.
        holder.rl_cloes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChildClickListener.onClick(holder.img_delete_selected_depart,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (departmentListselected==null)?0:departmentListselected.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_selected_departlist;
        ImageView img_delete_selected_depart;
        RelativeLayout rl_cloes;
        ListItemViewHolder(View view) {
            super(view);
            tv_selected_departlist =view.findViewById(R.id.tv_selected_departlist);
            img_delete_selected_depart =view.findViewById(R.id.img_delete_selected_depart);
            rl_cloes = view.findViewById(R.id.rl_cloes);
        }
    }

    public interface  OnItemClickListener{
        void onClick(View view, int index);
    }
    public interface  OnItemChildClickListener{
        void onClick(View view,int index);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }
    public void setOnItemChildClickListener(OnItemChildClickListener listener){
        this.onItemChildClickListener=listener;
    }
}
