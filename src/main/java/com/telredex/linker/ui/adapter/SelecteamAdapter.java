/*
 * Binds a list of DepartmentGroupBo items to checkable rows. Each row shows the name, a checkbox,
 * and either a two-character avatar text or a count view. On each bind, the row's views are set
 * from the item, then clickListenter attaches fresh row-click and checkbox listeners that pass the
 * bound position to whichever listener was registered through the setters. The adapter never
 * writes the checked state back into the items, so a listener that reacts to onCheckedChanged must
 * update the list itself for the state to survive view recycling.
 */
package com.telredex.linker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.levelitem.DepartmentGroupBo;

import java.util.List;

public class SelecteamAdapter extends RecyclerView.Adapter<SelecteamAdapter.ListItemViewHolder> {
    private OnItemClickListener itemClickListener;
    private OnItemCheckboxChangeListener itemCheckboxChangeChangeListener;
    /**
     * Held by reference as passed in. getItemCount treats null as an empty list, but binding reads
     * it without a null check.
     */
    private List<DepartmentGroupBo> departmetGroupList;
    private static final String TAG = "SelecteamAdapter:";

    public SelecteamAdapter(List<DepartmentGroupBo> departmetGroupList) {
        this.departmetGroupList = departmetGroupList;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_team_item, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder,final int position) {
        final String deparemtname =  departmetGroupList.get(position).getDeparemtname();
        holder.tv_head_name.setText(deparemtname);
        // Detach the old listener first: a recycled holder can still carry a listener bound to an
        // earlier position, and setChecked would then report this programmatic change as a user
        // toggle for the wrong row.
        holder.ck_select.setOnCheckedChangeListener(null);
        holder.ck_select.setChecked(departmetGroupList.get(position).isCheked());
        // Sub items hide the avatar and show tv_head_num instead; its text is not set by this
        // adapter.
        if(departmetGroupList.get(position).isSub()){
            holder.tv_head_pic.setVisibility(View.GONE);
            holder.tv_head_num.setVisibility(View.VISIBLE);
        }else{
            // Avatar text: the last two characters of the department name
            String picText=deparemtname.substring(Math.max(0, deparemtname.length()-2));
            // The Math.max above keeps the start index non-negative. "Sales" gives "es", a
            // one-character name gives itself, and an empty name gives an empty string.
            holder.tv_head_pic.setVisibility(View.VISIBLE);
            holder.tv_head_num.setVisibility(View.GONE);
            holder.tv_head_pic.setText(picText);
        }

        // Listeners are re-attached on every bind so they capture this bind's position. They are
        // attached after setChecked, so the programmatic check above fires nothing.
        clickListenter(holder,position);

    }

    /**
     * Both forwarders do nothing while the matching listener field is null.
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
        holder.ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheked) {
                if (itemCheckboxChangeChangeListener != null) {
                    itemCheckboxChangeChangeListener.onCheckedChanged(compoundButton,isCheked,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return (departmetGroupList==null)?0:departmetGroupList.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_head_pic;
        TextView tv_head_name;
        TextView tv_head_num;
        CheckBox ck_select;
        ListItemViewHolder(View view) {
            super(view);
            tv_head_pic =view.findViewById(R.id.tv_head_pic);
            tv_head_name =view.findViewById(R.id.tv_head_name);
            tv_head_num = view.findViewById(R.id.tv_head_num);
            ck_select=view.findViewById(R.id.ck_select);
        }
    }

    public interface  OnItemClickListener{
        void onClick(View view, int index);
    }
    public interface  OnItemCheckboxChangeListener{
        void onCheckedChanged(CompoundButton button,boolean isCheked,int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }
    public void setOnItemCheckboxChangeListener(OnItemCheckboxChangeListener listener){
        this.itemCheckboxChangeChangeListener=listener;
    }
}
