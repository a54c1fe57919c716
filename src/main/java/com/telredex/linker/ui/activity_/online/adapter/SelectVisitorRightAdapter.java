/*
 * Shows a right-hand grouped list: each row is a section label followed by a nested vertical
 * RecyclerView of that section's TeamUser list. The label is taken from departmentList at the same
 * position as the bound data, so both must stay aligned by index. Each bind creates a fresh
 * SelectVisitorDetailAdapter from the section's users and the select, type and from values. Its
 * item click is forwarded to this adapter's listener and, in select mode, causes every section to
 * be rebound.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectVisitorRightAdapter extends BaseRecyclerAdapter<ArrayList<TeamUser>> {
    private String type;

    /**
     * Passed to every nested adapter and also decides whether a nested click rebinds all sections.
     */
    private boolean select;
    
    public interface OnItemClicklistener {
        void onItemClick();
    }

    private LayoutInflater inflater;
    
    private Context mContext;

    private List<String> departmentList;

    private OnItemClicklistener onItemClicklistener;
    /**
     * Passed unchanged to each nested adapter.
     */
    private String from;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public SelectVisitorRightAdapter(Context mContext, List<String> departmentList, boolean select, String type,String from) {
        this.mContext = mContext;
        this.departmentList = departmentList;
        this.select = select;
        this.type = type;
        this.from = from;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_select_visit_right, parent, false);
        return new MyHolder(view);
    }
    
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ArrayList<TeamUser> data) {
        if (holder instanceof MyHolder) {
            // departmentList needs an entry for every bound position; 最近 and 已选 are shown as they
            // are, and other hospital entries are looked up as department names.
            if ("hospital".equals(type)&&!Objects.equals(departmentList.get(position), "最近")&&!Objects.equals(departmentList.get(position), "已选")){
                ((MyHolder) holder).tv.setText(LinkerHelper.getDepartmentName(mContext, departmentList.get(position)));
            }else {
                ((MyHolder) holder).tv.setText(departmentList.get(position));
            }
            ((MyHolder) holder).rv_item.setLayoutManager(new LinearLayoutManager(mContext));
            // A new nested adapter is made on every bind, so nothing kept only inside an earlier
            // nested adapter survives a rebind.
            SelectVisitorDetailAdapter speciallySelectedAdapter = new SelectVisitorDetailAdapter(mContext,data,select,type,from);
            speciallySelectedAdapter.setOnItemClickListener(new SelectVisitorDetailAdapter.OnItemClicklistener() {
                @Override
                public void onItemClick() {
                    if (onItemClicklistener != null) {
                        onItemClicklistener.onItemClick();
                    }
                    if (select){
                        // Rebinding every section rebuilds all nested adapters so that all
                        // sections show the change made in one of them.
                        notifyDataSetChanged();
                    }
                }
            });
            ((MyHolder) holder).rv_item.setAdapter(speciallySelectedAdapter);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        RecyclerView rv_item;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            rv_item = itemView.findViewById(R.id.rv_item);
        }
    }
}
