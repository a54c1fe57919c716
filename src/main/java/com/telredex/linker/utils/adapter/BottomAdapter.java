/*
 * Shows icon-and-label items built from two parallel lists, names and drawable resource ids, and
 * reports the tapped index to an OnItemClickLister. The item count comes from nameList, so picList
 * needs at least as many entries, or binding throws IndexOutOfBoundsException.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;

import java.util.List;

public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> nameList;
    private List<Integer> picList;

    public BottomAdapter(Context mContext, List<String> nameList, List<Integer> picList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.nameList = nameList;
        this.picList = picList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recycler_image_bottom_item, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // The holder is marked non-recyclable, so RecyclerView creates fresh holders rather than
        // reusing bound ones.
        holder.setIsRecyclable(false);
        holder.iv_icon.setImageResource(picList.get(position));
        holder.tv.setText(nameList.get(position));

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any tap; otherwise this throws
                // NullPointerException. The position passed is the one captured when the row was
                // bound.
                itemClickLister.onitemClick(position);
            }
        });


    }




    @Override
    public int getItemCount() {
        return nameList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        TextView tv;
        RelativeLayout rl;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv = itemView.findViewById(R.id.tv);
            rl = itemView.findViewById(R.id.rl);

        }
    }


    /**
     * Replaces any previously registered listener; only one is kept.
     */
    public void setOnItemClickListener(OnItemClickLister onItemClickListener) {

        this.itemClickLister = onItemClickListener;
    }

    private OnItemClickLister itemClickLister;

    public interface OnItemClickLister {
        public void onitemClick(int position);

    }
}
