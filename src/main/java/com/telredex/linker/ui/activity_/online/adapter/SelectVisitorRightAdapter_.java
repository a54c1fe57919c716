/*
 * Uses the same grouped layout as SelectVisitorRightAdapter, but every nested
 * SelectVisitorDetailAdapter_ gets the same selectList and maxSize. The limit therefore counts
 * selections across all sections. A user selected in one section shows as checked in any other
 * section that contains the same id once that section is bound. Nested callbacks pass the shared
 * list upward unchanged, and this adapter does not rebind anything itself when the selection
 * changes.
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

public class SelectVisitorRightAdapter_ extends BaseRecyclerAdapter<ArrayList<TeamUser>> {
    private String type;

    /**
     * Handed to each nested adapter created by later binds; rows already bound keep the list they
     * were given.
     */
    private List<TeamUser> selectList;
    
    public interface OnItemClicklistener {
        void onItemClick(List<TeamUser> selectList);
    }

    private LayoutInflater inflater;
    
    private Context mContext;

    private List<String> departmentList;

    private OnItemClicklistener onItemClicklistener;

    /**
     * Passed to every nested adapter, where zero or a negative value selects the fixed default
     * limit.
     */
    private int maxSize;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * Refers only to the adapter of the row bound last; adapters of earlier rows stay attached to
     * their own RecyclerViews.
     */
    private SelectVisitorDetailAdapter_ speciallySelectedAdapter;

    public SelectVisitorRightAdapter_(Context mContext, List<String> departmentList, String type, List<TeamUser> selectList,int maxSize) {
        this.mContext = mContext;
        this.departmentList = departmentList;
        this.selectList = selectList;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
        this.maxSize = maxSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_select_visit_right, parent, false);
        return new MyHolder(view);
    }
    
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ArrayList<TeamUser> data) {
        if (holder instanceof MyHolder) {
            // type must not be null here because equals is called on it; 最近 and 已选 skip the
            // department lookup.
            if (type.equals("hospital")&&!"最近".equals(departmentList.get(position))&&!"已选".equals(departmentList.get(position))){
                ((MyHolder) holder).tv.setText(LinkerHelper.getDepartmentName(mContext, departmentList.get(position)));
            }else {
                ((MyHolder) holder).tv.setText(departmentList.get(position));
            }
            ((MyHolder) holder).rv_item.setLayoutManager(new LinearLayoutManager(mContext));
            // All nested adapters share this one list, so an add or remove in any section changes
            // the same list.
            speciallySelectedAdapter = new SelectVisitorDetailAdapter_(mContext,data,selectList,maxSize);
            speciallySelectedAdapter.setOnItemClickListener(new SelectVisitorDetailAdapter_.OnItemClicklistener() {
                @Override
                public void onItemClick(List<TeamUser> selectList) {
                    if (onItemClicklistener != null) {
                        onItemClicklistener.onItemClick(selectList);
                    }
                }
            });
            ((MyHolder) holder).rv_item.setAdapter(speciallySelectedAdapter);
        }
    }

    /**
     * Does not redraw; already bound sections keep the old list until the caller triggers a
     * rebind.
     */
    public void setSelectList(List<TeamUser> selectList) {
        this.selectList = selectList;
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
