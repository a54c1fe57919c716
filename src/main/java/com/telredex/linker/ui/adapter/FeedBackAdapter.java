/*
 * Renders feedback labels in a RecyclerView where at most one label is selected, and a second tap
 * on that label deselects it. Selection is kept in a LinkedHashMap keyed by each item's id rather
 * than its position, so it follows the data item. Binding reads the map to choose the selected or
 * unselected style. A tap toggles the entry, refreshes every row and then tells the optional
 * OnItemClickListener. getSelectedItem hands the chosen data back in a new list.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.response.FeekbackReponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ListItemViewHolder> {


    private static final String TAG = "SelectProductAdapter:";

    private List<FeekbackReponse.FeekbackData> mList;

    private OnItemClickListener itemClickListener;
    private Context mContext;

    /**
     * Maps item id to item; it holds zero or one entry because setItemChecked clears the map
     * before putting.
     */
    private LinkedHashMap<String, FeekbackReponse.FeekbackData> mSelectedPositions = new LinkedHashMap<>();

    public ArrayList<FeekbackReponse.FeekbackData> getSelectedItem() {
        // Copies the values, in insertion order, into a fresh list, so a caller changing the
        // result does not touch the selection; the list is empty when nothing is chosen.
        ArrayList<FeekbackReponse.FeekbackData> selectedData = new ArrayList<>();
        for (Map.Entry<String, FeekbackReponse.FeekbackData> entry : mSelectedPositions.entrySet()) {
            selectedData.add(entry.getValue());
        }
        return selectedData;
    }

    public FeedBackAdapter(Context context, List<FeekbackReponse.FeekbackData> tagList) {
        this.mContext = context;
        this.mList = tagList;
    }



    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.feek_back_item, parent, false);
        return new ListItemViewHolder(rootview);
    }

    /**
     * 设置选择
     *
     * @param id
     */
    public void setItemChecked(String id, FeekbackReponse.FeekbackData feekbackData) {
        // Clearing first keeps the choice single: checking "b" while "a" is selected leaves only
        // "b".
        mSelectedPositions.clear();
        mSelectedPositions.put(id, feekbackData);
    }

    /**
     * 取消选择
     *
     * @param id
     */

    public void setItemUnChecked(String id) {
        // Removing an id that is not present leaves the map unchanged.
        mSelectedPositions.remove(id);
    }

    /**
     * 是否选中
     *
     * @param position
     * @return
     */
    private FeekbackReponse.FeekbackData isItemChecked(int position) {
        // Returns null when the item at this position is not selected, so callers test the result
        // against null.
        return mSelectedPositions.get(mList.get(position).getId());
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        holder.tv_feekback_label.setText(mList.get(position).getLabel());
        if (isItemChecked(position) != null) {
            // Both branches set background and text colour, because recycled holders would
            // otherwise keep the look of the other state.
            holder.tv_feekback_label.setBackground(mContext.getResources().getDrawable(R.drawable.select_feedback_oval_bg));
            holder.tv_feekback_label.setTextColor(Color.WHITE);
        } else {
            holder.tv_feekback_label.setBackground(mContext.getResources().getDrawable(R.drawable.no_select_feedback_bg));
            holder.tv_feekback_label.setTextColor(mContext.getResources().getColor(R.color.no_select_feedback_color));
        }
        // The listener captures this bind's position. With "a" selected, tapping "a" removes it
        // and leaves nothing selected, while tapping "b" replaces "a" with "b".
        // notifyDataSetChanged redraws all rows so the previously selected row loses its style.
        // The external listener runs after the state has changed, so it can read getSelectedItem.
        holder.itemView.setOnClickListener((view) -> {
            {
                //切换点击条目的选中状态
                if (isItemChecked(position) != null) {
                    setItemUnChecked(mList.get(position).getId());
                } else {
                    setItemChecked(mList.get(position).getId(),mList.get(position));
                }
                //刷新所有条目
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onClick(holder.itemView, position);
                }
            }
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
        private TextView tv_feekback_label;

        ListItemViewHolder(View rootview) {
            super(rootview);
            tv_feekback_label = rootview.findViewById(R.id.tv_feekback_label);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
