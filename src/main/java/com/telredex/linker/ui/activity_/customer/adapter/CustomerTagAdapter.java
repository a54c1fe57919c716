/*
 * Renders customer tags as tabs with exactly one selected position: its label turns green and its
 * underline view appears, while the other tabs stay grey with no underline. Selection is tracked
 * by position and starts at 0, so the first tag is highlighted before any tap. A tap moves the
 * selection, redraws every row and then passes the tapped Value to the listener.
 */
package com.telredex.linker.ui.activity_.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Value;

import java.util.List;

public class CustomerTagAdapter extends RecyclerView.Adapter<CustomerTagAdapter.MyHolder> {
    private List<Value> valueList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Index of the selected tag, starting at 0; with an empty list, no row matches it.
     */
    private int index=0;

    public CustomerTagAdapter(Context mContext, List<Value> valueList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.valueList = valueList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_customer_tag, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        Value value = valueList.get(position);

        // Both branches set the underline visibility and the text color, because a recycled holder
        // keeps the look of its previous position.
        if (position==index){
            holder.view_line.setVisibility(View.VISIBLE);
            holder.tv.setTextColor(Color.parseColor("#ff05ba9a"));
        }else {
            holder.view_line.setVisibility(View.GONE);
            holder.tv.setTextColor(Color.parseColor("#ff888888"));
        }

        holder.tv.setText(value.tagName);

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time becomes the selection, and
                // notifyDataSetChanged rebinds all rows so that the previous tab loses its
                // highlight before the listener runs.
                index=position;
                notifyDataSetChanged();

                if (onItemClicklistener!=null){
                    onItemClicklistener.onItemClick(value);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return valueList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;
        View view_line;
        LinearLayout ll_root;
        /**
         * The parameter is the whole row view despite its name, and the view_line field is looked
         * up inside it by id.
         */
        public MyHolder(@NonNull View view_line) {
            super(view_line);
            ll_root=view_line.findViewById(R.id.ll_root);
            tv=view_line.findViewById(R.id.tv);
            this.view_line=view_line.findViewById(R.id.view_line);
        }
    }

    public interface OnItemClicklistener{
        void onItemClick(Value value);
    }

    private OnItemClicklistener onItemClicklistener;
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
