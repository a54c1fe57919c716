/*
 * Caches each child view of an item by id in a SparseArray, so later getView calls for the same id
 * skip findViewById.
 */
package com.telredex.linker.utils.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();


    RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
