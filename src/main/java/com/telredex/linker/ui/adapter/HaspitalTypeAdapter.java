/*
 * Lists dictionary entries as selectable rows with a check mark, keeping at most one selected
 * entry in a LinkedHashMap keyed by entry id. A row tap does not change the selection by itself.
 * It calls the optional OnItemClickListener and then refreshes all rows, so any change must come
 * from the listener calling setItemChecked or setItemUnChecked, which the refresh then shows.
 * Callers read the choice through getSelectedItem or getSelectedPositions, and clearSelected
 * resets it and redraws.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.response.DictionaryResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HaspitalTypeAdapter extends RecyclerView.Adapter<HaspitalTypeAdapter.ListItemViewHolder> {


    private static final String TAG = "HaspitalTypeAdapter:";

    private List<DictionaryResponse.Data> mList;

    private OnItemClickListener itemClickListener;
    private Context mContext;

    /**
     * Maps entry id to entry; it holds zero or one entry because setItemChecked clears the map
     * first, and its insertion order is the order getSelectedItem returns.
     */
    private LinkedHashMap<String, DictionaryResponse.Data> mSelectedPositions = new LinkedHashMap<>();

    public HaspitalTypeAdapter(Context context, List<DictionaryResponse.Data> tagList)
    {
        this.mContext=context;
        this.mList=tagList;
    }


    /**
     * Clears and redraws at once, unlike setItemUnChecked, which leaves the refresh to the caller.
     */
    public void clearSelected() {
        mSelectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, so edits made by the caller change the adapter's selection
     * directly.
     */
    public LinkedHashMap<String, DictionaryResponse.Data> getSelectedPositions() {
        return mSelectedPositions;
    }

    /**
     * Builds a new list of the selected entries; it is empty when nothing is chosen.
     */
    public ArrayList<DictionaryResponse.Data> getSelectedItem() {
        ArrayList<DictionaryResponse.Data> selectedData = new ArrayList<>();
        for (Map.Entry<String, DictionaryResponse.Data> entry : mSelectedPositions.entrySet()) {
            selectedData.add(entry.getValue());
        }
        return selectedData;
    }


    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_task_visit_type, parent, false);
        return new ListItemViewHolder(rootview);
    }

    /**
     * 设置选择
     *
     * @param id
     */
    public void setItemChecked(String id,DictionaryResponse.Data data) {
        // Clearing before the put keeps a single selection: checking "2" while "1" is selected
        // leaves only "2". Neither this method nor setItemUnChecked redraws; the refresh in the
        // row tap or the caller's own notify call does that.
        mSelectedPositions.clear();
        mSelectedPositions.put(id, data);
    }

    /**
     * 取消选择
     *
     * @param id
     */

    public void setItemUnChecked(String id) {
        mSelectedPositions.remove(id);
    }

    /**
     * 是否选中
     *
     * @param position
     * @return
     */
    private DictionaryResponse.Data isItemChecked(int position) {
        // Null means not selected; the lookup goes through the entry's id, so a selection survives
        // a reordered list as long as the ids match.
        return mSelectedPositions.get(mList.get(position).getId());
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        holder.tvSelected.setText(mList.get(position).getLabel());
        // Each branch sets text colour, check-mark visibility and background, because recycled
        // holders otherwise keep the other state's look.
        if (isItemChecked(position)!=null) {
            holder.tvSelected.setTextColor(Color.parseColor("#05BA9A"));
            holder.ivDuigou.setVisibility(View.VISIBLE);
            holder.viewContainer.setBackgroundResource(R.drawable.bg_qianlvdi_4dp);
        } else {
            holder.tvSelected.setTextColor(Color.parseColor("#404040"));
            holder.ivDuigou.setVisibility(View.GONE);
            holder.viewContainer.setBackgroundResource(R.drawable.bg_huidi_4);
        }
        // The listener runs first, so any selection change it makes is drawn by the refresh that
        // follows; position is the value captured at bind time.
        holder.itemView.setOnClickListener((view) -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(holder.itemView, position);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelected;
        ImageView ivDuigou;
        View viewContainer;


        ListItemViewHolder(View rootview) {
            super(rootview);
            tvSelected = rootview.findViewById(R.id.tv_selected);
            ivDuigou = rootview.findViewById(R.id.iv_duigou);
            viewContainer = rootview.findViewById(R.id.view_container);

        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
