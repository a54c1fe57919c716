/*
 * Shows the members of one group, picked by index from a list of groups, as rows with a name and,
 * in create-task mode, a checkbox. Checkbox state is read from and written to the shared list
 * AppConst.VISIT_SELETE_TEMP, with members matched by id. Tapping the row container or the
 * checkbox adds or removes that member, then notifies the child-click listener. When
 * AppConst.VISIT_TYPE is "individual", adding stops at 4 members. updateData must supply the
 * groups and the index before any row can bind.
 */
package com.telredex.linker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.model.levelitem.SelectVistorItem;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class SelecVistorRightAdapter extends RecyclerView.Adapter<SelecVistorRightAdapter.ListItemViewHolder>  {
    private List<List<SelectVistorItem>> departmentLists;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    /**
     * Index into departmentLists of the group being shown; only updateData sets it, and every bind
     * and count reads it.
     */
    private int leftpositon;
    /**
     * When false, the checkbox is hidden and rows show only the name, with no selection listeners
     * attached.
     */
    private boolean isCreateTask;

    public void SetisCreateTask(boolean b) {
        isCreateTask = b;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_vistor_item_right, viewGroup, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        // Assumes leftpositon is a valid group index, which getItemCount's zero result guards only
        // for null or empty data.
        holder.tv_visit_name_right.setText(departmentLists.get(leftpositon).get(position).getCusName());
        if (isCreateTask) {
            holder.ck_select.setVisibility(View.VISIBLE);
            // Captured once per bind, so the container listener toggles from the state at bind
            // time rather than from the live checkbox.
            final boolean isChecked = getIsChecked(position);
            holder.ck_select.setChecked(isChecked);

            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit applies only when adding: with 4 members already selected, tapping
                    // an unchecked row shows the toast and puts the checkbox back to unchecked.
                    holder.ck_select.setChecked(!isChecked);
                    if ("individual".equals(AppConst.VISIT_TYPE)) {
                        if (!isChecked && AppConst.VISIT_SELETE_TEMP.size() >= 4) {
                            UIUtils.showToast("选择人员不能超过4个");
                            holder.ck_select.setChecked(false);
                            return;
                        }
                    }
                    if (isChecked) {
                        remove(departmentLists.get(leftpositon).get(position));
                    } else if (!comtains(departmentLists.get(leftpositon).get(position))) {
                        AppConst.VISIT_SELETE_TEMP.add(toTeamUser(departmentLists.get(leftpositon).get(position)));
                    }
                    // Rebinds every row so each checkbox, and the captured isChecked, follows the
                    // updated shared list.
                    notifyDataSetChanged();
                    // Called with no null check, so a listener must be registered before rows are
                    // tapped in create-task mode.
                    itemChildClickListener.onclick();
                }
            });
            holder.ck_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time this runs the CheckBox has already toggled itself, so true means
                    // the user is adding this member.
                    boolean isChecked = holder.ck_select.isChecked();
                    if ("individual".equals(AppConst.VISIT_TYPE)) {
                        if (isChecked && AppConst.VISIT_SELETE_TEMP.size() >= 4) {
                            UIUtils.showToast("选择人员不能超过4个");
                            holder.ck_select.setChecked(false);
                            return;
                        }
                    }

                    if (!isChecked) {
                        remove(departmentLists.get(leftpositon).get(position));
                    } else if (!comtains(departmentLists.get(leftpositon).get(position))) {
                        AppConst.VISIT_SELETE_TEMP.add(toTeamUser(departmentLists.get(leftpositon).get(position)));
                    }
                    // No rebind here, because the checkbox already shows its new state.
                    itemChildClickListener.onclick();
                }
            });

            // Whole-row taps are forwarded only in create-task mode; otherwise no item listener is
            // set here.
            clickListenter(holder, position);
        } else {
            holder.ck_select.setVisibility(View.GONE);
        }

    }

    // The shared selection holds TeamUser rows, matched by id.
    private TeamUser toTeamUser(SelectVistorItem visitItem) {
        TeamUser user = new TeamUser(visitItem.getId());
        user.setCusName(visitItem.getCusName());
        return user;
    }

    /**
     * Returns true when any selected TeamUser has this item's id, which keeps the add paths from
     * storing the same member twice.
     */
    private boolean comtains(SelectVistorItem visitItem) {
        for (int i = 0; i < AppConst.VISIT_SELETE_TEMP.size(); i++) {
            if (AppConst.VISIT_SELETE_TEMP.get(i).getId().equals(visitItem.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the shared selection and removes each entry whose id matches this item.
     */
    private void remove(SelectVistorItem visitItem) {
        for (int i = 0; i < AppConst.VISIT_SELETE_TEMP.size(); i++) {
            if (AppConst.VISIT_SELETE_TEMP.get(i).getId().equals(visitItem.getId())) {
                AppConst.VISIT_SELETE_TEMP.remove(i);
            }
        }
    }

    /**
     * Same id test as comtains, done for the row at this position in the current group.
     */
    private boolean getIsChecked(int position) {
        for (int j = 0; j < AppConst.VISIT_SELETE_TEMP.size(); j++) {
            if (departmentLists.get(leftpositon).get(position).getId().equals(AppConst.VISIT_SELETE_TEMP.get(j).getId())) {
                return true;
            }
        }
        return false;
    }

    private void clickListenter(final ListItemViewHolder holder, final int pos) {
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(holder.itemView, pos);
            }
        });
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_visit_name_right;
        CheckBox ck_select;
        RelativeLayout rl;

        ListItemViewHolder(View itemView) {
            super(itemView);
            tv_visit_name_right = itemView.findViewById(R.id.tv_visit_name_right);
            ck_select = itemView.findViewById(R.id.ck_select);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when no data has been supplied, the group list is empty, or the chosen
        // group is null.
        if (departmentLists == null || departmentLists.size() == 0 || departmentLists.get(leftpositon) == null) {
            return 0;
        }
        return departmentLists.get(leftpositon).size();
    }

    //组数据
    public void updateData(List<List<SelectVistorItem>> departments, int leftpositon) {
        // Replaces both the groups and the selected group index, then rebinds all rows.
        this.departmentLists = departments;
        this.leftpositon = leftpositon;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnitemChildCkickListener(OnItemChildClickListener itemChildCkickListener) {
        this.itemChildClickListener = itemChildCkickListener;
    }

    public interface OnItemClickListener {
        void onClick(View itemView, int pos);
    }

    public interface OnItemChildClickListener {
        void onclick();
    }

}
