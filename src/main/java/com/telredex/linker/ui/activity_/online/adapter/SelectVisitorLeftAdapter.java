/*
 * Shows a left-hand list of string categories with exactly one position highlighted as current.
 * For type "hospital", items other than the two fixed labels 最近 and 已选 are treated as department
 * keys and shown through LinkerHelper.getDepartmentName. Tapping a label moves the highlight,
 * rebinds every row and reports the new position to the listener. setCurrentItem moves the
 * highlight from code, with or without a redraw. Rows are built and bound through the base
 * adapter's onCreate and onBind hooks.
 */
package com.telredex.linker.ui.activity_.online.adapter;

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
import com.telredex.linker.utils.LinkerHelper;

import java.util.Objects;

public class SelectVisitorLeftAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Compared with "hospital" in onBind to decide whether items are looked up as department
     * names.
     */
    public String type;

    public interface OnItemClicklistener {
        void onItemClick(int currentPosition);
    }

    private LayoutInflater inflater;
    
    private Context mContext;
    
    /**
     * Index of the highlighted row; it starts at the first row and is not checked against the data
     * size.
     */
    private int currentPosition=0;

    private OnItemClicklistener onItemClicklistener;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
    public interface OnItemLongClickListener {
        
        void onItemLongClick(int position);
    }

    public SelectVisitorLeftAdapter(Context mContext, String type) {
        this.mContext = mContext;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_select_visit_left, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final String data) {
        if (holder instanceof MyHolder) {
            String name;
            // Objects.equals tolerates a null item, and the two fixed labels are shown as they
            // are, without lookup.
            if ("hospital".equals(type)&&!Objects.equals(data, "最近")&&!Objects.equals(data, "已选")){
                name = LinkerHelper.getDepartmentName(mContext, data);
            }else {
                name = data;
            }
            ((MyHolder) holder).tv.setText(name);

            // Only the row at currentPosition gets the highlight colours and a visible marker
            // icon; the others get a transparent background and INVISIBLE icons, which keep their
            // layout space so labels do not shift.
            if (position==currentPosition){
                ((MyHolder) holder).tv.setBackgroundColor(Color.parseColor("#FF05BA9A"));
                ((MyHolder) holder).tv.setTextColor(Color.parseColor("#ffffffff"));
                ((MyHolder) holder).iv.setVisibility(View.VISIBLE);
            }else {
                ((MyHolder) holder).tv.setBackgroundColor(Color.parseColor("#00ffffff"));
                ((MyHolder) holder).tv.setTextColor(Color.parseColor("#ff555555"));
                ((MyHolder) holder).iv.setVisibility(View.INVISIBLE);
            }

            ((MyHolder) holder).tv.setOnClickListener((v) -> {
                // position is the index captured at bind time; notifyDataSetChanged rebinds every
                // row so the previous highlight is cleared.
                currentPosition = position;
                notifyDataSetChanged();
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(currentPosition);
                }
            });
            ((MyHolder) holder).tv.setOnLongClickListener((v) -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                }
                // Returning false leaves the long press unconsumed, so Android can still deliver
                // the tap listener when the finger lifts.
                return false;
            });
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;
        View view_line;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Moves the highlight and redraws all rows at once.
     */
    public void setCurrentItem(int position){
        currentPosition=position;
        notifyDataSetChanged();
    }

    /**
     * With isNotify false only the index changes; the old highlight stays visible until something
     * rebinds the rows.
     */
    public void setCurrentItem(int position, boolean isNotify){
        currentPosition=position;
        if (isNotify){
            notifyDataSetChanged();
        }

    }
}
