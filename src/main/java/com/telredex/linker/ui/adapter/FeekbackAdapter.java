/*
 * Shows a list of plain-text feedback names and styles each row as selected or not from a
 * SparseBooleanArray keyed by position. updateDataSet swaps the list and resets that selection
 * together, so marks tied to old positions do not carry over to new data. Binding only reads the
 * selection; it sets the text and picks one of two backgrounds.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;

import java.util.ArrayList;

public class FeekbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "SelectFileAdapter:";
    private ArrayList<String> feeknamelsit;
    private OnItemClickListener itemClickListener;
    private Context mContext;


    /**
     * Rejects a null list up front with IllegalArgumentException. getItemCount still treats null
     * as zero, because updateDataSet accepts any value.
     */
    public FeekbackAdapter(Context context, ArrayList<String> feeknamelsit) {
        if (feeknamelsit == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        this.feeknamelsit = feeknamelsit;
        this.mContext = context;
    }

    /**
     * Replaces the list and starts a new, empty selection, since positions from the old list would
     * mark the wrong rows in the new one; the caller must call a notify method for the change to
     * show.
     */
    public void updateDataSet(ArrayList<String> feeknamelsit) {
        this.feeknamelsit = feeknamelsit;
        this.mSelectedPositions = new SparseBooleanArray();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.feek_back_item, parent, false);
        return new ListItemViewHolder(rootview);
    }

    /**
     * Keyed by adapter position; SparseBooleanArray.get returns false for positions that were
     * never put, so unmarked rows read as unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;

    /**
     * 设置选择
     *
     * @param position
     * @param isChecked
     */
    private void setItemChecked(int position, boolean isChecked) {
        // put overwrites any earlier value stored for the same position.
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * 是否选中
     *
     * @param position
     * @return
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ListItemViewHolder) holder).tv_feekback_label.setText(feeknamelsit.get(position));
        // Both backgrounds are set explicitly because recycled holders keep the drawable from
        // their previous row.
        if (isItemChecked(position)) {
            ((ListItemViewHolder) holder).tv_feekback_label.setBackgroundResource(R.drawable.selected);
        } else {
            ((ListItemViewHolder) holder).tv_feekback_label.setBackgroundResource(R.drawable.noselected);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible after updateDataSet, shows no rows.
        return feeknamelsit == null ? 0 : feeknamelsit.size();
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

    /**
     * Click callback that carries both a row position and a group position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position, int groupPosition);

    }
}
