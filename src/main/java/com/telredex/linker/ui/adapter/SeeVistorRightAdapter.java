/*
 * Shows the visitors of one group out of a list of groups, with the group chosen by the index
 * passed to updateData. Rows show only the visitor name with the checkbox hidden, and a tap hands
 * the row position and its SelectVistorItem to the registered listener. getSelectDepartmentLists
 * reports checked items across every group, not just the one shown.
 */
package com.telredex.linker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.levelitem.SelectVistorItem;

import java.util.ArrayList;
import java.util.List;

public class SeeVistorRightAdapter extends RecyclerView.Adapter<SeeVistorRightAdapter.ListItemViewHolder> {

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    /**
     * The outer list holds the groups, and each inner list holds that group's visitors.
     */
    private List<List<SelectVistorItem>> departmentLists;//已经整理之后的数据
    /**
     * Index of the group on display. Binding and counting both read departmentLists.get(positon),
     * so it must be a valid outer index once data is set.
     */
    private int positon = 0;
    private boolean isCreateTask;


    private static final String TAG = "SelecVistorRightAdapter:";

    private int count = 0;

    public void SetisCreateTask(boolean isCreateTask) {
        this.isCreateTask = isCreateTask;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_vistor_item_right, parent, false);

        return new ListItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        holder.tv_visit_name_right.setText(departmentLists.get(positon).get(position).getCusName());
        // Hidden on every bind, so this list never shows the checked state.
        holder.ck_select.setVisibility(View.GONE);
        clickListenter(holder, position);
    }

    private void clickListenter(ListItemViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(holder.itemView, position, departmentLists.get(positon).get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives zero rows when no data has been set yet or the chosen group is null.
        return departmentLists == null || departmentLists.get(positon) == null ? 0 : departmentLists.get(positon).size();
    }

    /**
     * 更新数据
     *
     * @param selectDepartmentListtemp 已经整理之后的数据
     * @param currentposition
     *
     */

    public void updateData(List<List<SelectVistorItem>> selectDepartmentListtemp, int currentposition) {

        // Replaces the stored reference and the group index together, then redraws; before the
        // first call the list is null and nothing is shown.
        departmentLists = selectDepartmentListtemp;
        positon = currentposition;
        notifyDataSetChanged();


    }


    /**
     * 获取已勾选的项
     */

    public List<SelectVistorItem> getSelectDepartmentLists() {
        List<SelectVistorItem> selectteds = new ArrayList<>();
        // Example: groups [[a, b], [c]] with a and c checked return [a, c] in group-then-row
        // order, whichever group is currently shown.
        for (int i = 0; i < departmentLists.size(); i++) {

            for (int j = 0; j < departmentLists.get(i).size(); j++) {
                SelectVistorItem item = departmentLists.get(i).get(j);
                if (item.isChecked()) {
                    selectteds.add(item);
                }
            }
        }
        return selectteds;
    }










    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_visit_name_right;
        CheckBox ck_select;

        ListItemViewHolder(View view) {
            super(view);
            tv_visit_name_right = view.findViewById(R.id.tv_visit_name_right);
            ck_select = view.findViewById(R.id.ck_select);
        }


    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnitemChildCkickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;

    }

    public interface OnItemClickListener {
        void onClick(View view, int position, SelectVistorItem item);
    }

    public interface OnItemChildClickListener {
        void onclick(View view, int postion, int parentPosition);
    }

}
