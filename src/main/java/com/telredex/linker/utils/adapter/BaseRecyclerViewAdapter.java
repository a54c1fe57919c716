/*
 * Inflates the single layoutId for every row into a RecyclerViewHolder. Each bind is handed to
 * onBindData with that row's item and position. The list is held by reference, so callers change
 * it in place and then call the notify methods. getItemCount treats a null list as empty.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over one item layout; subclasses bind each row through a RecyclerViewHolder.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final Context context;
    private final List<T> data;
    private final int layoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout params from the XML without
        // adding the view. RecyclerView attaches the view itself.
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so a null list is never indexed
        // here.
        onBindData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T bean, int position);
}
