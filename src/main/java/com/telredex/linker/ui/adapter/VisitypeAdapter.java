/*
 * Shows visit types as tappable tiles and keeps the selection in two stores: a per-position
 * SparseBooleanArray local to the adapter, and the static AppConst.TASKTYPELIST shared with other
 * code and matched by label. Each tap goes through clickItemDo, which updates both stores
 * according to selectMode. It then reports the count from getSelectedItem, tells the type listener
 * the result of show(), and rebinds every row. Binding takes its final styling from the shared
 * list, so selections already present in TASKTYPELIST appear here. A one-item list is
 * auto-selected during binding and gets no click handler.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.model.response.VisitTypeResponse;

import java.util.ArrayList;

public class VisitypeAdapter extends RecyclerView.Adapter<VisitypeAdapter.ListItemViewHolder> {
    private Context mConext;
    private ArrayList<VisitTypeResponse.Data> mList;
    private OnItemClickListener itemClickListener;
    /**
     * Keys are adapter positions. Unset keys read as false, so replacing the array with an empty
     * one unchecks everything.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private OnTypeClickListener typeClickListener;
    /**
     * A value of 1 selects one type at a time. Any other value allows several, with the
     * fixed-label exclusion rule in clickItemDo.
     */
    private int selectMode;

    public VisitypeAdapter(Context context, ArrayList<VisitTypeResponse.Data> mData, int mSelectMode) {
        this.mConext = context;
        if(mData == null){
            throw new IllegalArgumentException("model Data must not be null");
        }
        mList=mData;
        selectMode=mSelectMode;
    }

    /**
     * Resets only the local position flags. TASKTYPELIST is untouched and nothing is notified, so
     * tiles keep their styling, which binding reads from the shared list.
     */
    public void freshData(){
        mSelectedPositions = new SparseBooleanArray();
    }

    /**
     * Walks positions in order and keeps items checked locally, skipping duplicate ids. For
     * example, if positions 0 and 2 are checked and share id X, only the item at 0 is returned.
     */
    public ArrayList<VisitTypeResponse.Data> getSelectedItem(){
        ArrayList<VisitTypeResponse.Data> selectedTDatas = new ArrayList<>();
        for(int i=0;i<mList.size();i++){
            if(isItemChecked(i)){
                if(!isContain(selectedTDatas, mList.get(i))) {
                    selectedTDatas.add(mList.get(i));
                }
            }
        }
        return selectedTDatas;
    }
    /**
     * Returns false as soon as either fixed label is found in the shared list, and true otherwise,
     * including when that list is empty.
     */
    public boolean show(){
        for(int i=0;i<AppConst.TASKTYPELIST.size();i++){
            if(AppConst.TASKTYPELIST.get(i).getLabel().equals("电话拜访")||AppConst.TASKTYPELIST.get(i).getLabel().equals("电话拜访m")){
                return false;
            }
        }
        return true;
    }
    /**
     * Matches by label, not by id, so two types with equal labels count as the same selection.
     */
    public boolean hasSelectedItem(VisitTypeResponse.Data data){
        for(int i=0;i<AppConst.TASKTYPELIST.size();i++){
            if(AppConst.TASKTYPELIST.get(i).getLabel().equals(data.getLabel())){
                return true;
            }
        }
        return false;
    }
    private boolean isContain(ArrayList<VisitTypeResponse.Data> mTDatas,VisitTypeResponse.Data model){
        for(int i=0;i<mTDatas.size();i++){
            if(mTDatas.get(i).getId().equals(model.getId())){
                return true;
            }
        }
        return false;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_type_item2, parent, false);
        return new ListItemViewHolder(view);
    }

    private void setItemChecked(int position, boolean checked) {
        mSelectedPositions.put(position, checked);
    }

    /**
     * SparseBooleanArray.get returns false for positions never set.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }



    @Override
    public void onBindViewHolder(ListItemViewHolder holder, final int position) {
        holder.tv_productName.setText(mList.get(position).getLabel());
        // Local flags style the tile first, but the hasSelectedItem branch below always overwrites
        // that, so the shared list decides the final look.
        if(!isItemChecked(position)) {
            holder.tv_productName.setTextColor(Color.parseColor("#404040"));
            holder.rl_item.setBackgroundResource(R.drawable.bg_huidi_4);
        }else{
            holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.defult_color));
            holder.rl_item.setBackgroundResource(R.drawable.bg_selected);
        }
        if(hasSelectedItem(mList.get(position))){
            holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.defult_color));
            holder.rl_item.setBackgroundResource(R.drawable.bg_selected);
        }else{
            holder.tv_productName.setTextColor(Color.parseColor("#404040"));
            holder.rl_item.setBackgroundResource(R.drawable.bg_huidi_4);
        }
        // With exactly one type, binding replaces the shared list with that item and marks
        // position 0. No click listener is attached, so it cannot be toggled off.
        if(mList.size()==1){
            AppConst.TASKTYPELIST.clear();
            AppConst.TASKTYPELIST.add(mList.get(0));
            setItemChecked(0,true);
            holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.defult_color));
            holder.rl_item.setBackgroundResource(R.drawable.bg_selected);
        }else {
            holder.itemView.setOnClickListener(view -> clickItemDo(holder,position));
        }
    }

    private void clickItemDo(ListItemViewHolder holder, int position) {

        // In single mode, tapping the selected tile clears it. Tapping another tile first empties
        // both stores, so only the new item remains.
        if(selectMode==1){
            if(hasSelectedItem(mList.get(position))){
                remove(mList.get(position));
                setItemChecked(position, false);
                holder.tv_productName.setTextColor(Color.parseColor("#404040"));
                holder.rl_item.setBackgroundResource(R.drawable.bg_huidi_4);
            }else {
                AppConst.TASKTYPELIST.clear();
                mSelectedPositions.clear();
                // add returns true when the label is already in the shared list, so the item is
                // appended only when absent.
                if(!add(mList.get(position))) {
                    AppConst.TASKTYPELIST.add(mList.get(position));
                }
                setItemChecked(position, true);
                holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.defult_color));
                holder.rl_item.setBackgroundResource(R.drawable.bg_selected);
            }
            if (itemClickListener != null) {
                // The count comes from the local flags, not from TASKTYPELIST.
                int selectedNum = getSelectedItem().size();
                itemClickListener.onClick(holder.itemView, position, selectedNum);
            }
        }else {
            if(hasSelectedItem(mList.get(position))){
                remove(mList.get(position));
                setItemChecked(position, false);
                holder.tv_productName.setTextColor(Color.parseColor("#404040"));
                holder.rl_item.setBackgroundResource(R.drawable.bg_huidi_4);
            }else{
                // In multi mode, a fixed label excludes all others. Selecting it empties both
                // stores, while selecting any other type drops fixed-label entries from the shared
                // list. For example, with [A, fixed] selected, tapping B leaves [A, B].
                if(mList.get(position).getLabel().equals("电话拜访")||mList.get(position).getLabel().equals("电话拜访m")){
                    AppConst.TASKTYPELIST.clear();
                    mSelectedPositions.clear();
                }else{
                    for(int i=0;i<AppConst.TASKTYPELIST.size();i++){
                        if(AppConst.TASKTYPELIST.get(i).getLabel().equals("电话拜访")||AppConst.TASKTYPELIST.get(i).getLabel().equals("电话拜访m")){
                            AppConst.TASKTYPELIST.remove(i);
                        }
                    }
                }
                if(!add(mList.get(position))) {
                    AppConst.TASKTYPELIST.add(mList.get(position));
                }
                setItemChecked(position, true);
                holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.defult_color));
                holder.rl_item.setBackgroundResource(R.drawable.bg_selected);
            }
            if (itemClickListener != null) {
                int selectedNum = getSelectedItem().size();
                itemClickListener.onClick(holder.itemView, position, selectedNum);
            }
        }
        // show() is evaluated after both stores are updated, so the listener sees the new state.
        if(typeClickListener!=null){
            typeClickListener.onClick(show());
        }
        // Rebinds every tile so others pick up cleared flags and shared-list changes; only the
        // tapped tile was restyled directly above.
        notifyDataSetChanged();
    }

    /**
     * Despite its name, this only checks membership by label and never modifies the list.
     */
    private boolean add(VisitTypeResponse.Data model){
        for(int i=0;i<AppConst.TASKTYPELIST.size();i++){
            if(AppConst.TASKTYPELIST.get(i).getLabel().equals(model.getLabel())){
                return true;
            }
        }
        return false;
    }

    /**
     * Removes shared-list entries whose label matches the model's; local flags are handled
     * separately by the caller.
     */
    private void remove(VisitTypeResponse.Data model){
        for(int i=0;i<AppConst.TASKTYPELIST.size();i++){
            if(AppConst.TASKTYPELIST.get(i).getLabel().equals(model.getLabel())){
                AppConst.TASKTYPELIST.remove(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (mList==null)?0:mList.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        View rl_item;
        ListItemViewHolder(View view) {
            super(view);
            tv_productName=view.findViewById(R.id.tv_visittype);
            rl_item=view.findViewById(R.id.rl_item);

        }
    }

    public interface  OnItemClickListener{
        void onClick(View view, int index, int selectedNum);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }
    public interface  OnTypeClickListener{
        void onClick(boolean show);
    }

    public void setOnTypeClickListener(OnTypeClickListener listener){
        this.typeClickListener=listener;
    }
}
