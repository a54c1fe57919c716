/*
 * Shows a list of strings as selectable items and keeps one selected value in select, matched by
 * string equality. A bind paints every row grey and then repaints rows equal to select in the
 * highlight colour. A tap on a grey row stores its string, rebinds all rows and passes the string
 * to the listener. setSelect changes the selection from outside with the same rebind.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;

import java.util.List;

public class StringCommenAdapter extends RecyclerView.Adapter<StringCommenAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> datas;

    public interface OnItemClickListener{
        void click(String item);
    }
    public OnItemClickListener onItemClickListener;

    /**
     * The selection is a value, not a position. If the list holds duplicates, every equal row is
     * highlighted, and an empty string highlights nothing.
     */
    public String select = "";
    public void setSelect(String select){
        this.select = select;
        notifyDataSetChanged();
    }
    public StringCommenAdapter(Context mContext, List<String> datas) {

        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.datas = datas;
        // The first item starts selected, so the list must hold at least one element; an empty
        // list throws IndexOutOfBoundsException here.
        select = datas.get(0);

    }


    @Override
    public StringCommenAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_text_, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final StringCommenAdapter.MyHolder holder, final int position) {
        holder.tv.setText(datas.get(position));
        // The grey default is set first so recycled holders lose any earlier highlight; 0xFF555555
        // is also the colour the click handler tests.
        holder.tv.setBackgroundResource(R.mipmap.huise_button);
        holder.tv.setTextColor(0xFF555555);
        if(!TextUtils.isEmpty(select)){
            if(datas.get(position).equals(select)){
                holder.tv.setBackgroundResource(R.mipmap.renwuleixing);
                holder.tv.setTextColor(0xFF05BA9A);
            }
        }

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only unselected items (grey text) react to clicks
                if(holder.tv.getCurrentTextColor()==0xFF555555){
                    // position is captured at bind time. notifyDataSetChanged rebinds all rows,
                    // which moves the highlight and takes the new row's text off grey, so a second
                    // tap on it does nothing.
                    select = datas.get(position);
                    notifyDataSetChanged();
                    if(onItemClickListener != null){
                        onItemClickListener.click(select);
                    }
                }

            }
        });
    }


    @Override
    public int getItemCount() {

        return datas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
