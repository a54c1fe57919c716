/*
 * Shows a strip of index labels and highlights the one that equals the index string. The selection
 * can change in two ways. A tap on a label selects it and then notifies the listener, while
 * setText selects a label from the host without notifying anyone. Either way, every row is redrawn
 * with notifyDataSetChanged, so the old highlight is cleared.
 */
package com.telredex.linker.ui.activity_.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;

import java.util.List;

public class AddressBookIndexAdapter extends RecyclerView.Adapter<AddressBookIndexAdapter.MyHolder> {
    private List<String> indexList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The selected label is compared with equals against each entry, so a null value, or one not
     * in indexList, highlights nothing.
     */
    private String index;

    public AddressBookIndexAdapter(Context mContext, List<String> indexList, String index) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.indexList = indexList;
        this.index = index;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_address_book_index, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        String text = indexList.get(position);
        holder.tv_index.setText(text);

        // Highlight the currently selected index letter
        if (text.equals(this.index)) {
            // Both branches set the text color and the background, because a recycled view would
            // otherwise keep the styling of the row it showed before.
            holder.tv_index.setTextColor(Color.WHITE);
            holder.tv_index.setBackgroundColor(mContext.getColor(R.color.defult_color));
        } else {
            holder.tv_index.setTextColor(Color.BLACK);
            // An alpha of 00 in this ARGB string makes the background fully transparent.
            holder.tv_index.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
        holder.tv_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated before the redraw and the callback, so the listener
                // runs with the adapter already showing the new choice.
                index = text;
                notifyDataSetChanged();
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(text);
                }
            }
        });
    }

    /**
     * Selects a label without firing the click listener, then rebinds every row to move the
     * highlight.
     */
    public void setText(String index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return indexList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_index;

        public MyHolder(@NonNull View view) {
            super(view);
            tv_index = view.findViewById(R.id.tv_index);
        }
    }

    public interface OnItemClicklistener {
        void onItemClick(String text);
    }

    private OnItemClicklistener onItemClicklistener;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
