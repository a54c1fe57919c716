/*
 * Shows a vertical list of work groups, each row holding the group name and a nested RecyclerView
 * that lists the group's children through WorkDetailAdapter. Badge counts set with setNum are
 * copied into each nested adapter at bind time. A click in any nested row is forwarded to the
 * single listener registered here.
 */
package com.telredex.linker.ui.activity_.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.WorkItem;

import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.MyHolder> {
    private Context mContext = null;
    private LayoutInflater inflater;
    private List<WorkItem> workLists;
    private OnItemClicklistener onItemClicklistener;

    /**
     * These counts are handed to each nested adapter. setNum does not refresh the list, so new
     * values appear only after rows are rebound, for example via setItemList.
     */
    int cloudNum = 0;
    int clientNum = 0;

    public WorkAdapter(Context context, List<WorkItem> workLists) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.workLists = workLists;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.rv_work, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tv_name.setText(workLists.get(position).name);

        // A new layout manager and nested adapter are made on every bind, so a recycled row never
        // keeps the previous group's children or counts.
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
        WorkDetailAdapter itemAdapter = new WorkDetailAdapter(mContext, workLists.get(position).chilelist);
        itemAdapter.setNum(cloudNum, clientNum);
        itemAdapter.setOnItemClickListener(new WorkDetailAdapter.OnItemClicklistener() {
            // The outer listener is read at click time, so one registered after binding still
            // receives clicks.
            @Override
            public void onItemClick(WorkItem itemModel) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(itemModel);
                }
            }
        });
        holder.rv.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return workLists == null ? 0 : workLists.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        RecyclerView rv;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    public void setNum(int cloudNum, int clientNum) {
        this.cloudNum = cloudNum;
        this.clientNum = clientNum;
    }

    /**
     * Replaces the list and rebinds every row, which also pushes the current cloudNum and
     * clientNum into fresh nested adapters.
     */
    public void setItemList(List<WorkItem> workLists) {
        this.workLists = workLists;
        notifyDataSetChanged();
    }

    public interface OnItemClicklistener {
        void onItemClick(WorkItem itemModel);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
