/*
 * Shows a list of Notice items in NotifyItemBinding rows. onBindViewHolder fills the title,
 * creation date and unread dot from the notice at that position, and a tap hands the row view and
 * its current position to the listener from setOnItemClickListener. The adapter only reads the
 * list it was given, so the owner refreshes it after editing the list.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.databinding.NotifyItemBinding;
import com.telredex.linker.utils.bean.Notice;

import java.util.List;

/**
 * Notices or messages: title, date, and a dot while unread (readStatus other than "1").
 */
public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.Holder> {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private final Context context;
    private final List<Notice> list;
    private OnItemClickListener onItemClickListener;

    public NotifyAdapter(Context context, List<Notice> list, String type) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(NotifyItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Notice notice = list.get(position);
        holder.vb.tvNotifyTitle.setText(notice.getTitle());
        holder.vb.tvNotifyTime.setText(notice.getCreateDate());
        // INVISIBLE rather than GONE keeps the dot's space, so the row's layout does not shift
        // when a notice is read.
        holder.vb.tvNotifyCircle.setVisibility("1".equals(notice.getReadStatus()) ? View.INVISIBLE : View.VISIBLE);
        // The position is read at click time, not captured at bind time, so it stays right after
        // items move. It can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final NotifyItemBinding vb;

        Holder(NotifyItemBinding vb) {
            super(vb.getRoot());
            this.vb = vb;
        }
    }
}
