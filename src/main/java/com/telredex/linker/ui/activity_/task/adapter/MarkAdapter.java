/*
 * Shows each CusTag's image, loaded with Glide from its accessUrl using the mark request options,
 * and reports taps to a listener set through setOnItemClickListener. The index passed on a tap
 * counts from the end of the list.
 */
package com.telredex.linker.ui.activity_.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.bean.CusTag;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class MarkAdapter extends RecyclerView.Adapter<MarkAdapter.MyHolder> {

    private List<CusTag> tagList;
    private LayoutInflater inflater;
    private Context mContext;

    public MarkAdapter(Context context, List<CusTag> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.tagList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflater.inflate(R.layout.rv_mark, arg0,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        String url=tagList.get(position).accessUrl;
        // Every bind writes the URL to LogUtils.e, so scrolling logs one line per row shown.
        LogUtils.e(url);
        Glide.with(mContext).load(url).apply(ImageUtils.getMarkRequestOptions()).into(holder.iv);
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    // The index is reversed: with 5 tags, position 0 reports 4 and position 4
                    // reports 0.
                    onItemClicklistener.onItemClick(tagList.get(position),tagList.size()-1-position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads tagList live, so changes to the caller's list show once the adapter is notified.
        return tagList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public MyHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
        }
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnItemClicklistener onItemClicklistener;

    public interface OnItemClicklistener {
        public void onItemClick(CusTag tag,int index);
    }

}
